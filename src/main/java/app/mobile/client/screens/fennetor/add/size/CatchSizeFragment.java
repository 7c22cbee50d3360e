/*
 * Collects a catch's size and writes it into the activity-scoped AddFenneTorViewModel.
 * onViewCreated binds the fragment-scoped CatchSizeViewModel as the form's selection and the
 * shared model as its item listener, then observes the local result. Each result carries two
 * numbers and a flag. When the flag is true they are recorded as weight and amount; when false, as
 * weight and length. In both cases the catch is appended to the shared model before it advances a
 * step.
 */
package app.mobile.client.screens.fennetor.add.size;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.Triple;

import app.ui.base.BaseFragment;
import app.event.Event;
import app.ui.binding.SettingsFormBinding;
import app.calendar.AddFenneTorViewModel;

import pl.nortalor.app.R;

public final class CatchSizeFragment
extends BaseFragment {
    /**
     * Set in onCreateView. Each later read is checked because the field stays unset until
     * inflation.
     */
    public SettingsFormBinding binding;
    /**
     * Resolved from the host activity's store, so values written here land in the same instance
     * other fragments of that activity get.
     */
    public final Lazy sharedViewModel$delegate;
    /**
     * Resolved through Koin from this fragment's own store and scope, so form input lives only as
     * long as that store.
     */
    public final Lazy viewModel$delegate;

    public CatchSizeFragment() {
        kotlin.jvm.functions.Function0<org.koin.androidx.viewmodel.ViewModelOwner> owner = new kotlin.jvm.functions.Function0<org.koin.androidx.viewmodel.ViewModelOwner>() {
            @Override
            public final org.koin.androidx.viewmodel.ViewModelOwner invoke() {
                return org.koin.androidx.viewmodel.ViewModelOwner.Companion.from(CatchSizeFragment.this);
            }
        };
        // NONE mode does not guard against concurrent first access, so keep calls on the main
        // thread.
        this.viewModel$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModel>() {
            @Override
            public final androidx.lifecycle.ViewModel invoke() {
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CatchSizeViewModel.class), ((org.koin.androidx.viewmodel.ViewModelOwner) owner.invoke()).getStoreOwner().getViewModelStore(), null, CatchSizeFragment.this.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(CatchSizeFragment.this), null);
            }
        });
        // Store, extras and factory all come from the host activity, resolved on first access,
        // which requires the fragment to be attached.
        this.sharedViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddFenneTorViewModel.class), new kotlin.jvm.functions.Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                ComponentActivity componentActivity = CatchSizeFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(componentActivity, "requireActivity()");
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
        }, () -> requireActivity().getDefaultViewModelCreationExtras(), new kotlin.jvm.functions.Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                ComponentActivity componentActivity = CatchSizeFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(componentActivity, "requireActivity()");
                return componentActivity.getDefaultViewModelProviderFactory();
            }
        });
    }

    /**
     * Lets the anonymous observer reach the shared model. The first call resolves the lazy.
     */
    public static final AddFenneTorViewModel access$getSharedViewModel$p(CatchSizeFragment catchSizeFragment) {
        return catchSizeFragment.getSharedViewModel();
    }

    /**
     * Uses the view lifecycle owner, so the subscription ends with the view and onViewCreated
     * registers a new one for each view.
     */
    public final void observeViewModel() {
        this.getViewModel().getResult().observe(this.getViewLifecycleOwner(), new Observer<Event<Triple<Double, Double, Boolean>>>() {
            @Override
            public final void onChanged(Event<Triple<Double, Double, Boolean>> event) {
                // A null here leaves the shared model untouched, so nothing is appended and the
                // step does not change.
                Triple<Double, Double, Boolean> values = event.getContentIfNotHandled();
                if (values != null) {
                    if (values.getThird().booleanValue()) {
                        // The second value is truncated to an int for the amount, e.g. 3.9 becomes
                        // 3 and -0.5 becomes 0.
                        CatchSizeFragment.access$getSharedViewModel$p(CatchSizeFragment.this).setWeightAndAmount(((Number) values.getFirst()).doubleValue(), (int) ((Number) values.getSecond()).doubleValue());
                    } else {
                        CatchSizeFragment.access$getSharedViewModel$p(CatchSizeFragment.this).setWeightAndLength(((Number) values.getFirst()).doubleValue(), ((Number) values.getSecond()).doubleValue());
                    }
                    // The append comes after the size setters, so the catch is stored with the
                    // values just set. Only then does the shared model move to the next step.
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
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned root.
        ViewDataBinding viewDataBinding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, this.getLayoutId(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "DataBindingUtil.inflate(\u2026utId(), container, false)");
        // The layout must generate SettingsFormBinding, or this cast throws.
        this.binding = (SettingsFormBinding) viewDataBinding;
        SettingsFormBinding settingsFormBinding = this.binding;
        if (settingsFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return settingsFormBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SettingsFormBinding settingsFormBinding = this.binding;
        if (settingsFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Hands the local model to the form. The result observed below comes only from that
        // model's updateResult.
        settingsFormBinding.setSelection(this.getViewModel());
        settingsFormBinding = this.binding;
        if (settingsFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The shared model is the form's item listener, so the layout can also call it directly.
        settingsFormBinding.setItemListener(this.getSharedViewModel());
        // Observation starts only after both binding variables are set.
        this.observeViewModel();
    }

}
