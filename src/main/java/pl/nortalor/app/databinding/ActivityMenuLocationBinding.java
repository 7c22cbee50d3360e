/*
 * Binds the location menu screen, giving typed access to its menu entries, a title text and two
 * layout containers. inflate creates the activity_menu_location layout and passes its root to
 * bind, which checks the required children in a fixed order and throws on the first one missing.
 * The rl field is not looked up: bind passes the root RelativeLayout for it, so rl and getRoot()
 * return the same view.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

/**
 * The type Activity menu location binding.
 */
public final class ActivityMenuLocationBinding implements ViewBinding {
    /**
     * Cast from the given view in bind, so the layout's top element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The L 1.
     */
    @NonNull
    public final LinearLayout l1;
    /**
     * The Location menu text.
     */
    @NonNull
    public final TextView locationMenuText;
    /**
     * The Menu fisheries.
     */
    @NonNull
    public final LinearLayout menuFisheries;
    /**
     * The Menu mylocation.
     */
    @NonNull
    public final LinearLayout menuMylocation;
    /**
     * The Menu psr.
     */
    @NonNull
    public final LinearLayout menuPsr;
    /**
     * The Menu stores.
     */
    @NonNull
    public final LinearLayout menuStores;
    /**
     * The Rl.
     */
    @NonNull
    public final RelativeLayout rl;

    /**
     * Only bind calls this, after all lookups succeeded; the last argument is the root again and
     * becomes rl.
     */
    private ActivityMenuLocationBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout l1,
                                        @NonNull TextView locationMenuText,
                                        @NonNull LinearLayout menuFisheries,
                                        @NonNull LinearLayout menuMylocation,
                                        @NonNull LinearLayout menuPsr,
                                        @NonNull LinearLayout menuStores,
                                        @NonNull RelativeLayout rl) {
        this.rootView = rootView;
        this.l1 = l1;
        this.locationMenuText = locationMenuText;
        this.menuFisheries = menuFisheries;
        this.menuMylocation = menuMylocation;
        this.menuPsr = menuPsr;
        this.menuStores = menuStores;
        // Same object as rootView, because bind passes the root for this parameter.
        this.rl = rl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate activity menu location binding.
     *
     * @param inflater the inflater
     * @return the activity menu location binding
     */
    @NonNull
    public static ActivityMenuLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate; the caller is responsible for placing getRoot() in a window or
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate activity menu location binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent boolean
     * @return the activity menu location binding
     */
    @NonNull
    public static ActivityMenuLocationBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Not attached during inflation so the layout root itself reaches bind; passing
        // attachToParent true with a null parent makes addView fail.
        View root = inflater.inflate(R.layout.activity_menu_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind view.
     *
     * @param rootView the root view
     * @return the activity menu location binding
     */
    @NonNull
    public static ActivityMenuLocationBinding bind(@NonNull View rootView) {
        // Holds the ID whose lookup is in progress; after an early exit from the block it
        // identifies the missing view.
        int id;
        missingId:
        {
            // Checked in the order l1, location_menu_text, menu_fisheries, menu_mylocation,
            // menu_psr, menu_stores; the first null result ends the search.
            id = R.id.l1;
            LinearLayout l1 = rootView.findViewById(id);
            if (l1 != null) {
                id = R.id.location_menu_text;
                TextView locationMenuText = rootView.findViewById(id);
                if (locationMenuText != null) {
                    id = R.id.menu_fisheries;
                    LinearLayout menuFisheries = rootView.findViewById(id);
                    if (menuFisheries != null) {
                        id = R.id.menu_mylocation;
                        LinearLayout menuMylocation = rootView.findViewById(id);
                        if (menuMylocation != null) {
                            id = R.id.menu_psr;
                            LinearLayout menuPsr = rootView.findViewById(id);
                            if (menuPsr != null) {
                                id = R.id.menu_stores;
                                LinearLayout menuStores = rootView.findViewById(id);
                                if (menuStores != null) {

                                    // Reached only when all six lookups succeeded; no lookup for
                                    // rl is made, the root is passed in its place.
                                    return new ActivityMenuLocationBinding((RelativeLayout) rootView, l1,
                                            locationMenuText, menuFisheries, menuMylocation, menuPsr,
                                            menuStores, (RelativeLayout) rootView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if menu_psr is absent, id still equals R.id.menu_psr, so the message ends in
        // ':id/menu_psr' and menu_stores is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
