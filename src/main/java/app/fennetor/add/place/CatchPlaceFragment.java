package app.fennetor.add.place;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import g.l.d.w;
import g.n.e0;
import g.n.f0;
import g.n.v;

import j.c0.c.l_2;
import j.c0.d.j_2;
import j.c0.d.r_2;
import j.f_2;
import j.x.p_2;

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
    public RecyclerBaseBinding binding;
    public final f_2 sharedViewModel$delegate;
    public final f_2 viewModel$delegate;

    public CatchPlaceFragment() {
        j.c0.c.a<n.b.a.c.a> owner = new j.c0.c.a<n.b.a.c.a>() {
            @Override
            public final n.b.a.c.a b() {
                return n.b.a.c.a.b.a(CatchPlaceFragment.this);
            }
        };
        // The fragment's own view model is created only on first access, not at construction.
        this.viewModel$delegate = j.h_2.a(j.i_2.NONE, new j.c0.c.a<g.n.b0>() {
            @Override
            public final g.n.b0 b() {
                return n.b.a.c.e.a.b.a(CatchPlaceFragment.this, null, owner, r_2.a(PlaceFenneTorViewModel.class), null);
            }
        });
        // The shared model uses the activity's store and factory, so every step fragment in the
        // flow gets the same instance. It must not be read before the fragment is attached, since
        // requireActivity throws then.
        this.sharedViewModel$delegate = w.a(this, r_2.a(AddFenneTorViewModel.class), new j.c0.c.a<f0>() {
            @Override
            public final f0 b() {
                ComponentActivity componentActivity = CatchPlaceFragment.this.requireActivity();
                j_2.d(componentActivity, "requireActivity()");
                f0 viewModelStore = componentActivity.getViewModelStore();
                j_2.d(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
        }, new j.c0.c.a<e0.b>() {
            @Override
            public final e0.b b() {
                ComponentActivity componentActivity = CatchPlaceFragment.this.requireActivity();
                j_2.d(componentActivity, "requireActivity()");
                return componentActivity.getDefaultViewModelProviderFactory();
            }
        });
    }

    public static final AddFenneTorViewModel access$getSharedViewModel$p(CatchPlaceFragment catchPlaceFragment) {
        return catchPlaceFragment.getSharedViewModel();
    }

    /**
     * Needs a live view: observers are bound to the view lifecycle and stop when the view is
     * destroyed.
     */
    public final void observeViewModels() {
        this.getViewModel().getFisheries().observe(this.getViewLifecycleOwner(), new v<Resource<List<ShortFishery>>>() {
            @Override
            public final void d(Resource<List<ShortFishery>> resource) {
                j_2.d(resource, "resource");
                // Only a successful result replaces the list. Other states leave the current
                // adapter in place.
                ResourceKt.ifSuccess(resource, new l_2<List<ShortFishery>, j.v>() {
                    @Override
                    public j.v invoke(List<ShortFishery> list) {
                        j_2.e(list, "it");
                        RecyclerView recyclerView = CatchPlaceFragment.this.getBinding().recyclerView;
                        j_2.d(recyclerView, "binding.recyclerView");
                        // Each emission builds a fresh adapter over a copy sorted by name.
                        recyclerView.setAdapter(new FisheryAdapter(p_2.K(list, new FisheryNameComparator<>()), new l_2<ShortFishery, j.v>() {
                            @Override
                            public j.v invoke(ShortFishery shortFishery) {
                                j_2.e(shortFishery, "fishery");
                                // The fishery is stored before advancing so that the next step
                                // already sees it.
                                CatchPlaceFragment.access$getSharedViewModel$p(CatchPlaceFragment.this).setFishery(shortFishery);
                                CatchPlaceFragment.access$getSharedViewModel$p(CatchPlaceFragment.this).goToNextStep();
                                return j.v.a;
                            }
                        }));
                        return j.v.a;
                    }
                });
            }
        });
        // This lets the view model select a fishery without a tap. A null content means the event
        // was already used, so the step does not advance twice.
        this.getViewModel().getFisheriesEvent().observe(this.getViewLifecycleOwner(), new v<Event<ShortFishery>>() {
            @Override
            public final void d(Event<ShortFishery> event) {
                ShortFishery shortFishery = event.getContentIfNotHandled();
                if (shortFishery != null) {
                    CatchPlaceFragment.access$getSharedViewModel$p(CatchPlaceFragment.this).setFishery(shortFishery);
                    CatchPlaceFragment.access$getSharedViewModel$p(CatchPlaceFragment.this).goToNextStep();
                }
            }
        });
    }

    /**
     * The binding is assigned only in onCreateView, so it is unset before then.
     */
    public final RecyclerBaseBinding getBinding() {
        RecyclerBaseBinding recyclerBaseBinding = this.binding;
        if (recyclerBaseBinding == null) {
            j_2.t("binding");
        }
        return recyclerBaseBinding;
    }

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
        j_2.e(layoutInflater, "inflater");
        ViewDataBinding viewDataBinding = g.k.f_2.e(layoutInflater, this.getLayoutId(), viewGroup, false);
        j_2.d(viewDataBinding, "DataBindingUtil.inflate(\u2026utId(), container, false)");
        this.binding = (RecyclerBaseBinding) viewDataBinding;
        RecyclerBaseBinding recyclerBaseBinding = this.binding;
        if (recyclerBaseBinding == null) {
            j_2.t("binding");
        }
        return recyclerBaseBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j_2.e(view, "view");
        super.onViewCreated(view, bundle);
        RecyclerBaseBinding recyclerBaseBinding = this.binding;
        if (recyclerBaseBinding == null) {
            j_2.t("binding");
        }
        // The view model is attached as adapter listener before loading starts.
        recyclerBaseBinding.setAdapterListener(this.getViewModel());
        PlaceFenneTorViewModel viewModel = this.getViewModel();
        Integer licenseId = this.getSharedViewModel().getLicenseId();
        WodyInfoApp.Companion companion = WodyInfoApp.Companion;
        Context context = this.requireContext();
        j_2.d(context, "requireContext()");
        // The license id comes from the shared model and may be null. It is passed on unchanged.
        viewModel.loadFisheries(licenseId, companion.getUser(context));
        this.observeViewModels();
    }

}
