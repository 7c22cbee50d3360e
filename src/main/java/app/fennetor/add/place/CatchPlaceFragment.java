/*
 * Loads fisheries into a fragment-scoped PlaceFenneTorViewModel and shows them in a RecyclerView.
 * onCreateView inflates the data binding. onViewCreated then wires the local model as the
 * binding's adapter listener, calls loadFisheries with the shared model's license id and the app's
 * login user, and subscribes to two LiveData streams. A successful list becomes a name-sorted
 * FisheryAdapter. A row tap or a fishery event both end the same way: the fishery is set on the
 * activity-scoped model and that model is told to advance.
 */
package app.fennetor.add.place;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

import java.util.List;

import app.ui.base.BaseFragment;
import app.event.Event;
import app.ui.binding.RecyclerBaseBinding;
import app.calendar.AddFenneTorViewModel;

import pl.nortalor.app.R;
import pl.nortalor.app.WodyInfoApp;
import pl.nortalor.app.model.ShortFishery;
import pl.nortalor.app.retrofit.Resource;
import pl.nortalor.app.retrofit.ResourceKt;

/**
 * First step of adding a catch. It lists the fisheries for the current license and passes the
 * chosen one to the activity-wide AddFenneTorViewModel.
 */
public final class CatchPlaceFragment
extends BaseFragment {
    /**
     * Set only in onCreateView. Read it through getBinding, which throws before then instead of
     * returning null.
     */
    public RecyclerBaseBinding binding;
    /**
     * Lazily resolves AddFenneTorViewModel from the host activity's ViewModelStore, so fragments
     * using that store share one instance with this one.
     */
    public final Lazy sharedViewModel$delegate;
    /**
     * Fragment-scoped model, resolved through Koin from this fragment's own ViewModelStore on
     * first access.
     */
    public final Lazy viewModel$delegate;

    /**
     * Only builds the two lazies and resolves nothing yet, since requireActivity would throw while
     * the fragment is not attached.
     */
    public CatchPlaceFragment() {
        kotlin.jvm.functions.Function0<org.koin.androidx.viewmodel.ViewModelOwner> owner = new kotlin.jvm.functions.Function0<org.koin.androidx.viewmodel.ViewModelOwner>() {
            @Override
            public final org.koin.androidx.viewmodel.ViewModelOwner invoke() {
                return org.koin.androidx.viewmodel.ViewModelOwner.Companion.from(CatchPlaceFragment.this);
            }
        };
        // NONE mode does not guard against concurrent first access, so keep every getViewModel
        // call on the main thread.
        this.viewModel$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModel>() {
            @Override
            public final androidx.lifecycle.ViewModel invoke() {
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PlaceFenneTorViewModel.class), ((org.koin.androidx.viewmodel.ViewModelOwner) owner.invoke()).getStoreOwner().getViewModelStore(), null, CatchPlaceFragment.this.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(CatchPlaceFragment.this), null);
            }
        });
        // Store, creation extras and factory all come from the host activity. The producers run on
        // first access, which throws if the fragment is detached at that moment.
        this.sharedViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddFenneTorViewModel.class), new kotlin.jvm.functions.Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                ComponentActivity componentActivity = CatchPlaceFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(componentActivity, "requireActivity()");
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
        }, () -> requireActivity().getDefaultViewModelCreationExtras(), new kotlin.jvm.functions.Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                ComponentActivity componentActivity = CatchPlaceFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(componentActivity, "requireActivity()");
                return componentActivity.getDefaultViewModelProviderFactory();
            }
        });
    }

    /**
     * Static bridge used by the anonymous observer and click classes below. Each call goes through
     * getSharedViewModel, so the first one triggers the lazy resolution.
     */
    public static final AddFenneTorViewModel access$getSharedViewModel$p(CatchPlaceFragment catchPlaceFragment) {
        return catchPlaceFragment.getSharedViewModel();
    }

    /**
     * Called from onViewCreated after loadFisheries. LiveData hands its latest value to a newly
     * active observer, so a result set before these calls is not lost. Both observers are tied to
     * the view lifecycle, so they end with the view, and a recreated view registers fresh ones.
     */
    public final void observeViewModels() {
        this.getViewModel().getFisheriesResource().observe(this.getViewLifecycleOwner(), new Observer<Resource<List<ShortFishery>>>() {
            @Override
            public final void onChanged(Resource<List<ShortFishery>> resource) {
                Intrinsics.checkNotNullExpressionValue(resource, "resource");
                // The list callback below is the only Resource handling in this fragment; the
                // current adapter is replaced only when that callback runs.
                ResourceKt.ifSuccess(resource, new Function1<List<ShortFishery>, kotlin.Unit>() {
                    @Override
                    public kotlin.Unit invoke(List<ShortFishery> list) {
                        Intrinsics.checkNotNullParameter(list, "it");
                        RecyclerView recyclerView = CatchPlaceFragment.this.getBinding().recyclerView;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                        // Each delivered list builds a new adapter rather than updating the old
                        // one. sortedWith returns a new list ordered by name: items named C, A, B
                        // are shown as A, B, C, while the resource's own list keeps its order.
                        recyclerView.setAdapter(new FisheryAdapter(CollectionsKt.sortedWith(list, new FisheryNameComparator<>()), new Function1<ShortFishery, kotlin.Unit>() {
                            @Override
                            public kotlin.Unit invoke(ShortFishery shortFishery) {
                                Intrinsics.checkNotNullParameter(shortFishery, "fishery");
                                // The fishery is stored on the shared model before it is asked to
                                // advance, so the step change happens with the selection already
                                // in place.
                                CatchPlaceFragment.access$getSharedViewModel$p(CatchPlaceFragment.this).setFishery(shortFishery);
                                CatchPlaceFragment.access$getSharedViewModel$p(CatchPlaceFragment.this).goToNextStep();
                                return kotlin.Unit.INSTANCE;
                            }
                        }));
                        return kotlin.Unit.INSTANCE;
                    }
                });
            }
        });
        // Second path to the same selection. A fishery sent as an event by the local model is
        // applied only when getContentIfNotHandled returns non-null; a null leaves the shared
        // model untouched.
        this.getViewModel().getFisheriesEvent().observe(this.getViewLifecycleOwner(), new Observer<Event<ShortFishery>>() {
            @Override
            public final void onChanged(Event<ShortFishery> event) {
                ShortFishery shortFishery = event.getContentIfNotHandled();
                if (shortFishery != null) {
                    CatchPlaceFragment.access$getSharedViewModel$p(CatchPlaceFragment.this).setFishery(shortFishery);
                    CatchPlaceFragment.access$getSharedViewModel$p(CatchPlaceFragment.this).goToNextStep();
                }
            }
        });
    }

    public final RecyclerBaseBinding getBinding() {
        RecyclerBaseBinding recyclerBaseBinding = this.binding;
        if (recyclerBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return recyclerBaseBinding;
    }

    /**
     * Inflated by onCreateView. The layout must generate RecyclerBaseBinding, or the cast there
     * throws a ClassCastException.
     */
    public int getLayoutId() {
        return R.layout.fragment_add_fish_catch_place;
    }

    public final AddFenneTorViewModel getSharedViewModel() {
        return (AddFenneTorViewModel) this.sharedViewModel$delegate.getValue();
    }

    @Override
    public int getTitle() {
        return R.string.choose_catch_place;
    }

    public final PlaceFenneTorViewModel getViewModel() {
        return (PlaceFenneTorViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        ViewDataBinding viewDataBinding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, this.getLayoutId(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "DataBindingUtil.inflate(\u2026utId(), container, false)");
        this.binding = (RecyclerBaseBinding) viewDataBinding;
        RecyclerBaseBinding recyclerBaseBinding = this.binding;
        if (recyclerBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return recyclerBaseBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RecyclerBaseBinding recyclerBaseBinding = this.binding;
        if (recyclerBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The local model becomes the binding's adapter listener, so the layout can report list
        // actions to it.
        recyclerBaseBinding.setAdapterListener(this.getViewModel());
        PlaceFenneTorViewModel viewModel = this.getViewModel();
        Integer licenseId = this.getSharedViewModel().getLicenseId();
        WodyInfoApp.Companion companion = WodyInfoApp.Companion;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The license id comes from the shared model and may be null. It is passed on unchanged; the older
        // login's user is null after a sign-in of the newer one.
        viewModel.loadFisheries(licenseId, ((WodyInfoApp) context.getApplicationContext()).getLoginUser());
        this.observeViewModels();
    }

}
