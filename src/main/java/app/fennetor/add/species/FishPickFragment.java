/*
 * Species step of the add flow. It loads the fish list from a Koin-resolved species view model
 * scoped to this fragment, sorts it by normalized name, and shows it. Picking a fish stores it in
 * the AddFenneTorViewModel kept in the activity's store and moves to the next step. onCreateView
 * must assign binding before onViewCreated uses it.
 */
package app.fennetor.add.species;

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
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import app.ui.binding.RecyclerBinding;
import app.calendar.AddFenneTorViewModel;
import app.ui.base.BaseFragment;

import pl.nortalor.app.R;
import pl.nortalor.app.service.room.entity.Fish;

public final class FishPickFragment extends BaseFragment {
    /**
     * Set in onCreateView, so it is null until the view exists.
     */
    public RecyclerBinding binding;
    public final Lazy pickViewModel;
    public final Lazy catchViewModel;

    public FishPickFragment() {
        ScopeProvider scopeProvider = new ScopeProvider(this);
        // NONE mode skips locking, so Koin resolves the species view model on the first
        // main-thread call to getPickViewModel.
        pickViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new KoinViewModelProvider(this, null, scopeProvider, null));
        // shared with the host activity
        catchViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddFenneTorViewModel.class), new ActivityStoreProvider(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ActivityFactoryProvider(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout's adapter variable receives the view model itself.
        binding.setAdapter(getPickViewModel());
        observeFishList();
    }

    public final void observeFishList() {
        getPickViewModel().getFishesResult().observe(getViewLifecycleOwner(), new Observer<List<Fish>>() {
            @Override
            public void onChanged(List<Fish> fishes) {
                // A null list is ignored, and the previous adapter stays in place.
                if (fishes != null) {
                    RecyclerView recyclerView = getBinding().recyclerView;
                    // sortedWith returns a new sorted list and leaves the LiveData's list as it
                    // is. For example, normalized names "perch" and "bream" put bream at position
                    // 0.
                    recyclerView.setAdapter(new FishPickAdapter(CollectionsKt.sortedWith(fishes, new FishNameComparator<>()), fish -> {
                        // setFish runs before goToNextStep so the next step already sees the
                        // chosen fish.
                        getCatchViewModel().setFish(fish);
                        getCatchViewModel().goToNextStep();
                        // A Function1 typed to Unit must return Unit.INSTANCE from Java.
                        return Unit.INSTANCE;
                    }));
                }
            }
        });
    }

    public final AddFenneTorViewModel getCatchViewModel() {
        return (AddFenneTorViewModel) catchViewModel.getValue();
    }

    public final RecyclerBinding getBinding() {
        return binding;
    }

    public final SpeciesFenneTorViewModel getPickViewModel() {
        return (SpeciesFenneTorViewModel) pickViewModel.getValue();
    }

    public int getLayoutId() {
        return R.layout.fragment_add_fish_catch_spieces;
    }

    @Override
    public int getTitle() {
        return R.string.pick_fish_spices;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // The cast requires the layout from getLayoutId to generate RecyclerBinding.
        binding = (RecyclerBinding) inflated;
        return binding.getRoot();
    }
}
