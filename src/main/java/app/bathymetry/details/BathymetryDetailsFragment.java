package app.bathymetry.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import g.l.d.c;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.bathymetry.ui.BathymetryViewModel;
import app.activity.map.bathymetry.list.BathymetryDetailListener;
import app.ui.binding.DialogBathymetryDetailsBinding;

import pl.nortalor.app.service.room.entity.BathymetryItem;

/**
 * Dialog showing one bathymetry item and routing its actions to the shared view model or the
 * listener.
 */
public final class BathymetryDetailsFragment extends c {

    public DialogBathymetryDetailsBinding binding;
    public BathymetryDetailListener callback;

    public final Lazy<ViewModel> detailsViewModel;
    public final Lazy<BathymetryViewModel> sharedViewModel;

    public BathymetryDetailsFragment() {
        // The details view model is resolved through Koin, owned by this dialog
        Function0<n.b.a.c.a> ownerProducer = () -> n.b.a.c.a.b.a(this);
        detailsViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> n.b.a.c.e.a.b.a(this, null, ownerProducer, Reflection.getOrCreateKotlinClass(BathymetryDetailsViewModel.class), null));
        sharedViewModel = LazyKt.lazy(() -> new ViewModelProvider(g2()).get(BathymetryViewModel.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The binding must already be inflated by onCreateView before this runs.
        binding.setViewModel(getDetailsViewModel());

        observeItems();
    }

    /**
     * Each event is consumed once through getContentIfNotHandled, so a value redelivered to a new
     * observer does nothing, and each handled event closes the dialog via J2().
     */
    public final void observeItems() {
        getDetailsViewModel().getDetailsEvent().f(I0(), event -> {
            BathymetryItem item = event.getContentIfNotHandled();
            if (item != null) {
                // The details action goes to the shared view model, not the listener, so it works
                // even without a callback.
                getSharedViewModel().selectItem(item);
                J2();
            }
        });

        getDetailsViewModel().getRemoveEvent().f(I0(), event -> {
            BathymetryItem item = event.getContentIfNotHandled();
            if (item != null) {
                // The other three actions dereference callback, so showForItem must have been
                // called with a non-null listener before they can fire.
                callback.onEdit(item);
                J2();
            }
        });

        getDetailsViewModel().getPlainEvent().f(I0(), event -> {
            BathymetryItem item = event.getContentIfNotHandled();
            if (item != null) {
                callback.onAddDepth(item);
                J2();
            }
        });

        getDetailsViewModel().getCsvEvent().f(I0(), event -> {
            BathymetryItem item = event.getContentIfNotHandled();
            if (item != null) {
                callback.onDelete(item);
                J2();
            }
        });
    }

    public final BathymetryDetailsViewModel getDetailsViewModel() {
        return (BathymetryDetailsViewModel) this.detailsViewModel.getValue();
    }

    public final BathymetryViewModel getSharedViewModel() {
        return this.sharedViewModel.getValue();
    }

    /**
     * Stores the item in the view model and the listener here; both must be set before the user
     * acts, or the publish calls in the view model emit nothing.
     */
    public final void showForItem(BathymetryItem bathymetryItem, BathymetryDetailListener callback) {
        getDetailsViewModel().setBathymetry(bathymetryItem);
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DialogBathymetryDetailsBinding.inflate(inflater, container, false);
        View view = this.binding.getRoot();
        return view;
    }
}
