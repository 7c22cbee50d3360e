/*
 * Abstract binding for a trip summary layout. It exposes an action button, a recycler view, and
 * title and subtitle texts, plus the AddFenneTorViewModel the implementation reads. Two setters
 * are declared: one for that view model and one for a SummaryFenneTorViewModel listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.fennetor.summary.SummaryFenneTorViewModel;
import app.calendar.AddFenneTorViewModel;

public abstract class TripSummaryBinding extends ViewDataBinding {

    public final Button actionButton;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;

    public AddFenneTorViewModel mViewModel;

    /**
     * The parameter order matches the casts in the implementation's constructor: slots 3, 5, 1 and
     * 2.
     */
    public TripSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, RecyclerView recyclerView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(AddFenneTorViewModel viewModel);

    public abstract void setListener(SummaryFenneTorViewModel listener);

}
