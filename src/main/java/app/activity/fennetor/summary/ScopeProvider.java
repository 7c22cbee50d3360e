/*
 * Builds a Koin ViewModelOwner from the fragment on each invoke. This gives KoinViewModelProvider
 * the fragment's own store, so the resolved view model is scoped to the fragment and not to its
 * activity.
 */
package app.activity.fennetor.summary;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model owner built from this fragment.
 */
public final class ScopeProvider extends Lambda<org.koin.androidx.viewmodel.ViewModelOwner> implements Function0<org.koin.androidx.viewmodel.ViewModelOwner> {
    public final Fragment fragment;

    public ScopeProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final org.koin.androidx.viewmodel.ViewModelOwner invoke() {
        return org.koin.androidx.viewmodel.ViewModelOwner.Companion.from(fragment);
    }
}
