/*
 * Abstract binding for a license row. It exposes the logo, name and owner views and holds the
 * License that the implementation renders into them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.model.License;

public abstract class ItemLicenseBinding extends ViewDataBinding {

    public final ImageView logoView;
    public final TextView nameView;
    public final TextView ownerView;

    public License mLicense;

    /**
     * The parameter order matches the casts in the implementation's constructor: slots 1, 5, 2, 4
     * and 3.
     */
    public ItemLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoView, ImageView avatarView, TextView nameView, TextView numberView, TextView ownerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = logoView;
        this.nameView = nameView;
        this.ownerView = ownerView;
    }

}
