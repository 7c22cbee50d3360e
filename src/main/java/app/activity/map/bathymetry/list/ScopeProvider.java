/*
 * Gives Koin a ViewModelOwner built from a fragment, so view models resolved with it are kept in
 * that fragment's own ViewModelStore.
 */
package app.activity.map.bathymetry.list;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ScopeProvider extends Lambda<org.koin.androidx.viewmodel.ViewModelOwner> implements Function0<org.koin.androidx.viewmodel.ViewModelOwner> {

    public final Fragment $this_getStateViewModel;

    @Override
    @NotNull
    public final org.koin.androidx.viewmodel.ViewModelOwner invoke() {
        // ViewModelLazyInitializer calls this each time it resolves the view model, and uses the
        // resulting owner's ViewModelStore.
        return org.koin.androidx.viewmodel.ViewModelOwner.Companion.from(this.$this_getStateViewModel);
    }

    public ScopeProvider(Fragment fragment) {
        super(0);
        this.$this_getStateViewModel = fragment;
    }
}
