package app.mobile.client.screens.fennetor.add.size;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;

import g.l.d.w;
import g.n.e0;
import g.n.f0;
import g.n.v;

import j.c0.d.j_2;
import j.c0.d.r_2;
import j.f_2;
import j.q_2;

import app.ui.base.BaseFragment;
import app.event.Event;
import app.ui.binding.SettingsFormBinding;
import app.calendar.AddFenneTorViewModel;

import pl.nortalor.app.R;

/**
 * Size step of adding a catch. It turns the form values into weight plus amount, or weight plus
 * length, on the shared model.
 */
public final class CatchSizeFragment
extends BaseFragment {
    public SettingsFormBinding binding;
    public final f_2 sharedViewModel$delegate;
    public final f_2 viewModel$delegate;

    public CatchSizeFragment() {
        j.c0.c.a<n.b.a.c.a> owner = new j.c0.c.a<n.b.a.c.a>() {
            @Override
            public final n.b.a.c.a b() {
                return n.b.a.c.a.b.a(CatchSizeFragment.this);
            }
        };
        this.viewModel$delegate = j.h_2.a(j.i_2.NONE, new j.c0.c.a<g.n.b0>() {
            @Override
            public final g.n.b0 b() {
                return n.b.a.c.e.a.b.a(CatchSizeFragment.this, null, owner, r_2.a(CatchSizeViewModel.class), null);
            }
        });
        this.sharedViewModel$delegate = w.a(this, r_2.a(AddFenneTorViewModel.class), new j.c0.c.a<f0>() {
            @Override
            public final f0 b() {
                ComponentActivity componentActivity = CatchSizeFragment.this.requireActivity();
                j_2.d(componentActivity, "requireActivity()");
                f0 viewModelStore = componentActivity.getViewModelStore();
                j_2.d(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
        }, new j.c0.c.a<e0.b>() {
            @Override
            public final e0.b b() {
                ComponentActivity componentActivity = CatchSizeFragment.this.requireActivity();
                j_2.d(componentActivity, "requireActivity()");
                return componentActivity.getDefaultViewModelProviderFactory();
            }
        });
    }

    public static final AddFenneTorViewModel access$getSharedViewModel$p(CatchSizeFragment catchSizeFragment) {
        return catchSizeFragment.getSharedViewModel();
    }

    public final void observeViewModel() {
        // Each result event is consumed once, so a re-observed value does not append the same
        // catch again.
        this.getViewModel().getResult().observe(this.getViewLifecycleOwner(), new v<Event<q_2<Double, Double, Boolean>>>() {
            @Override
            public final void d(Event<q_2<Double, Double, Boolean>> event) {
                q_2<Double, Double, Boolean> values = event.getContentIfNotHandled();
                if (values != null) {
                    // When the flag is true, the second value is an amount. It is cast to int,
                    // which truncates: 3.9 becomes 3.
                    if (values.e().booleanValue()) {
                        CatchSizeFragment.access$getSharedViewModel$p(CatchSizeFragment.this).setWeightAndAmount(((Number) values.b()).doubleValue(), (int) ((Number) values.d()).doubleValue());
                    } else {
                        CatchSizeFragment.access$getSharedViewModel$p(CatchSizeFragment.this).setWeightAndLength(((Number) values.b()).doubleValue(), ((Number) values.d()).doubleValue());
                    }
                    // Order matters: values are set, the catch is appended, then the flow
                    // advances. Appending first would store the old values.
                    CatchSizeFragment.access$getSharedViewModel$p(CatchSizeFragment.this).appendCurrentCatch();
                    CatchSizeFragment.access$getSharedViewModel$p(CatchSizeFragment.this).goToNextStep();
                }
            }
        });
    }

    public int getLayoutId() {
        return R.layout.fragment_add_fish_catch_size;
    }

    public final AddFenneTorViewModel getSharedViewModel() {
        return (AddFenneTorViewModel) this.sharedViewModel$delegate.getValue();
    }

    @Override
    public int getTitle() {
        return R.string.choose_catch_date;
    }

    public final CatchSizeViewModel getViewModel() {
        return (CatchSizeViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j_2.e(layoutInflater, "inflater");
        ViewDataBinding viewDataBinding = g.k.f_2.e(layoutInflater, this.getLayoutId(), viewGroup, false);
        j_2.d(viewDataBinding, "DataBindingUtil.inflate(\u2026utId(), container, false)");
        this.binding = (SettingsFormBinding) viewDataBinding;
        SettingsFormBinding settingsFormBinding = this.binding;
        if (settingsFormBinding == null) {
            j_2.t("binding");
        }
        return settingsFormBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j_2.e(view, "view");
        super.onViewCreated(view, bundle);
        SettingsFormBinding settingsFormBinding = this.binding;
        if (settingsFormBinding == null) {
            j_2.t("binding");
        }
        // Form fields bind to this fragment's view model, and item events go to the shared model.
        settingsFormBinding.setSelection(this.getViewModel());
        settingsFormBinding = this.binding;
        if (settingsFormBinding == null) {
            j_2.t("binding");
        }
        settingsFormBinding.setItemListener(this.getSharedViewModel());
        this.observeViewModel();
    }

}
