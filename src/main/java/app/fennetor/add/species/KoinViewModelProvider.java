/*
 * Used lazily by FishPickFragment. On invoke, it resolves SpeciesFenneTorViewModel through Koin in
 * the store of the ViewModelOwner that scopeProvider supplies, with the fragment's default
 * creation extras and Koin scope. The qualifier and parametersProvider are forwarded unchanged,
 * and the fragment passes null for both.
 */
package app.fennetor.add.species;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the species view model for the given fragment.
 */
public final class KoinViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final Function0 scopeProvider;
    public final Function0 parametersProvider;

    public KoinViewModelProvider(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 scopeProvider, Function0 parametersProvider) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.scopeProvider = scopeProvider;
        this.parametersProvider = parametersProvider;
    }

    @Override
    public final ViewModel invoke() {
        // scopeProvider must return a ViewModelOwner, or the cast throws ClassCastException. With
        // ScopeProvider that owner is the fragment, so the instance is kept in the fragment's
        // store and lasts as long as it does.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SpeciesFenneTorViewModel.class), ((org.koin.androidx.viewmodel.ViewModelOwner) scopeProvider.invoke()).getStoreOwner().getViewModelStore(), null, fragment.getDefaultViewModelCreationExtras(), qualifier, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), parametersProvider);
    }
}
