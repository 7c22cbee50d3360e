/*
 * Screen that lets the user pick a file and hands it to AddBathymetryViewModel for import.
 * onCreate registers a GetContent picker whose result goes to importDatabase, and onCreateView
 * inflates the binding. onViewCreated then wires the button to launch that picker, so the picker
 * must exist before the view is created. Both view models are lazy, so neither is built until it
 * is first read.
 */
package app.bathymetry.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.bathymetry.ui.BathymetryViewModel;
import app.ui.base.BaseFragment;
import app.ui.binding.FragmentAddBathymetryMapBinding;

import pl.nortalor.app.R;

public final class AddBathymetryFragment extends BaseFragment {

    public final Lazy<ViewModel> viewModel;
    public final Lazy<BathymetryViewModel> sharedViewModel;

    public FragmentAddBathymetryMapBinding binding;
    public ActivityResultLauncher<String> picker;

    public AddBathymetryFragment() {
        // The view model is resolved through Koin, owned by this fragment
        Function0<org.koin.androidx.viewmodel.ViewModelOwner> ownerProducer = () -> org.koin.androidx.viewmodel.ViewModelOwner.Companion.from(this);
        // NONE skips locking, so the first getValue must not race across threads; in this file it
        // is read only from the picker result callback.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AddBathymetryViewModel.class), ((org.koin.androidx.viewmodel.ViewModelOwner) ownerProducer.invoke()).getStoreOwner().getViewModelStore(), null, this.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this), null));
        // Synchronized default lazy, resolved from the requireActivity() owner rather than this fragment.
        sharedViewModel = LazyKt.lazy(() -> new ViewModelProvider(requireActivity()).get(BathymetryViewModel.class));
    }

    public final AddBathymetryViewModel getViewModel() {
        // The cast is needed because the lazy field is typed as ViewModel; the Koin lookup runs on
        // this first call.
        return (AddBathymetryViewModel) viewModel.getValue();
    }

    @Override
    public int getTitle() {
        return R.string.add_bathymetry;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button opens the system picker for any file type.
        view.findViewById(R.id.btnCsvFile).setOnClickListener(v -> picker.launch("*/*"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration has to happen here, before the fragment is started, since registering later
        // throws; a cancelled pick yields a null uri, which importDatabase logs and ignores.
        picker = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(), uri -> getViewModel().importDatabase(uri));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddBathymetryMapBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

}
