/*
 * Shows the catches of the add flow grouped into CatchGroup rows. A summary view model is resolved
 * through Koin in this fragment's own store. AddFenneTorViewModel comes from the host activity's
 * store, so any other reader of that store sees the same instance. onCreateView inflates the
 * binding, and onViewCreated wires both view models into it and starts observing. Each change to
 * the catch list is handed to the summary view model, and each emission of its group LiveData
 * replaces the outer adapter.
 */
package app.activity.fennetor.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import app.ui.binding.TripSummaryBinding;
import app.calendar.AddFenneTorViewModel;
import app.ui.base.BaseFragment;

import pl.nortalor.app.R;
import pl.nortalor.app.service.room.entity.FenneTor;

public final class CatchSummaryFragment extends BaseFragment {
    /**
     * Assigned in onCreateView and null before it, so onViewCreated and the observers depend on
     * that call having run first.
     */
    public TripSummaryBinding binding;
    /**
     * LazyThreadSafetyMode.NONE means no locking. First access must come from one thread, here the
     * main thread through the lifecycle callbacks.
     */
    public final Lazy summaryViewModel;
    public final Lazy catchViewModel;

    public CatchSummaryFragment() {
        ScopeProvider scopeProvider = new ScopeProvider(this);
        // Koin resolution waits until getSummaryViewModel is first called. The ScopeProvider makes
        // this fragment the store owner, so the summary view model lives with the fragment.
        summaryViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new KoinViewModelProvider(this, null, scopeProvider, null));
        // shared with the host activity
        catchViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddFenneTorViewModel.class), new ActivityStoreProvider(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ActivityFactoryProvider(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // listener and viewModel are data binding variables of the layout. They can be set here
        // because onCreateView has already assigned binding.
        binding.setListener(getSummaryViewModel());
        binding.setViewModel(getCatchViewModel());
        observeCatches();
    }

    public final void observeCatches() {
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so an
        // old view's binding gets no updates.
        getCatchViewModel().getCatchesList().observe(getViewLifecycleOwner(), new Observer<List<FenneTor>>() {
            @Override
            public void onChanged(List<FenneTor> catches) {
                // A null list is skipped, and the groups keep their last value.
                if (catches != null) {
                    // This one-argument call receives the catches. The adapter is updated only
                    // from the LiveData returned by the no-argument overload observed below.
                    getSummaryViewModel().getCatchGroups(catches);
                }
            }
        });
        getSummaryViewModel().getCatchGroups().observe(getViewLifecycleOwner(), new Observer<List<CatchGroup>>() {
            @Override
            public void onChanged(List<CatchGroup> groups) {
                RecyclerView recyclerView = getBinding().recyclerView;
                // Each emission sets a new adapter, which redraws the whole list without diffing.
                recyclerView.setAdapter(new CatchGroupAdapter(groups));
            }
        });
    }

    public final AddFenneTorViewModel getCatchViewModel() {
        return (AddFenneTorViewModel) catchViewModel.getValue();
    }

    public final TripSummaryBinding getBinding() {
        return binding;
    }

    public final SummaryFenneTorViewModel getSummaryViewModel() {
        return (SummaryFenneTorViewModel) summaryViewModel.getValue();
    }

    public int getLayoutId() {
        return R.layout.fragment_add_fish_catch_summary;
    }

    @Override
    public int getTitle() {
        return R.string.choose_catch_date;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching because the fragment manager adds the returned root. The cast
        // only succeeds if getLayoutId's layout generates TripSummaryBinding.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding = (TripSummaryBinding) inflated;
        return binding.getRoot();
    }
}
