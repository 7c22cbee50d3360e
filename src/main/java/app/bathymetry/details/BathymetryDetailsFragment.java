package app.bathymetry.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.DialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.bathymetry.ui.BathymetryViewModel;
import app.activity.map.bathymetry.list.BathymetryListFragment.BathymetryDetailListener;
import app.ui.binding.DialogBathymetryDetailsBinding;

import pl.nortalor.app.service.room.entity.BathymetryItem;

/**
 * Dialog showing one bathymetry item and routing its actions to the shared view model or the
 * listener.
 */
public final class BathymetryDetailsFragment extends DialogFragment {

    public DialogBathymetryDetailsBinding binding;
    public BathymetryDetailListener callback;
    private BathymetryItem item;

    public final Lazy<ViewModel> detailsViewModel;
    public final Lazy<BathymetryViewModel> sharedViewModel;

    public BathymetryDetailsFragment() {
        // The details view model is resolved through Koin, owned by this dialog
        Function0<org.koin.androidx.viewmodel.ViewModelOwner> ownerProducer = () -> org.koin.androidx.viewmodel.ViewModelOwner.Companion.from(this);
        detailsViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(BathymetryDetailsViewModel.class), ((org.koin.androidx.viewmodel.ViewModelOwner) ownerProducer.invoke()).getStoreOwner().getViewModelStore(), null, this.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this), null));
        sharedViewModel = LazyKt.lazy(() -> new ViewModelProvider(requireActivity()).get(BathymetryViewModel.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system without its listener: the list shows a fresh dialog for the
        // selection it keeps, so this one closes.
        if (callback == null) {
            dismiss();
            return;
        }
        getDetailsViewModel().setBathymetry(item);

        // The binding must already be inflated by onCreateView before this runs.
        binding.setViewModel(getDetailsViewModel());

        observeItems();
    }

    /**
     * Each event is consumed once through getContentIfNotHandled, so a value redelivered to a new
     * observer does nothing, and each handled event closes the dialog via dismiss().
     */
    public final void observeItems() {
        getDetailsViewModel().getDetailsEvent().observe(getViewLifecycleOwner(), event -> {
            BathymetryItem item = event.getContentIfNotHandled();
            if (item != null) {
                // The details action goes to the shared view model, not the listener, so it works
                // even without a callback.
                getSharedViewModel().selectItem(item);
                dismiss();
            }
        });

        getDetailsViewModel().getRemoveEvent().observe(getViewLifecycleOwner(), event -> {
            BathymetryItem item = event.getContentIfNotHandled();
            if (item != null) {
                // The other three actions dereference callback, so showForItem must have been
                // called with a non-null listener before they can fire.
                callback.onEdit(item);
                dismiss();
            }
        });

        getDetailsViewModel().getPlainEvent().observe(getViewLifecycleOwner(), event -> {
            BathymetryItem item = event.getContentIfNotHandled();
            if (item != null) {
                callback.onAddDepth(item);
                dismiss();
            }
        });

        getDetailsViewModel().getCsvEvent().observe(getViewLifecycleOwner(), event -> {
            BathymetryItem item = event.getContentIfNotHandled();
            if (item != null) {
                callback.onDelete(item);
                dismiss();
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
     * Keeps the item and the listener; the item goes to the view model when the view is created,
     * since the view model can only be reached once the dialog is attached.
     */
    public final void showForItem(BathymetryItem bathymetryItem, BathymetryDetailListener callback) {
        this.item = bathymetryItem;
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DialogBathymetryDetailsBinding.inflate(inflater, container, false);
        View view = this.binding.getRoot();
        return view;
    }
}
