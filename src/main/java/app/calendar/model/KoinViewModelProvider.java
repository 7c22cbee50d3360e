/*
 * Lazily resolves CatchResultViewModel through Koin for the held fragment. On invoke it asks
 * scopeProvider for a ViewModelOwner and takes that owner's ViewModelStore. It passes the store to
 * resolveViewModel together with the fragment's default creation extras, the qualifier, the
 * fragment's Koin scope and parametersProvider.
 */
package app.calendar.model;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class KoinViewModelProvider extends Lambda<ViewModel>
        implements Function0<ViewModel>
{
    public final Fragment fragment;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final Function0 scopeProvider;
    public final Function0 parametersProvider;

    public KoinViewModelProvider(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 scopeProvider, Function0 parametersProvider)
    {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.scopeProvider = scopeProvider;
        this.parametersProvider = parametersProvider;
    }

    @Override
    public final ViewModel invoke()
    {
        // scopeProvider must return a ViewModelOwner or the cast throws ClassCastException; the
        // class resolved is always CatchResultViewModel, whatever the qualifier.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CatchResultViewModel.class), ((org.koin.androidx.viewmodel.ViewModelOwner) this.scopeProvider.invoke()).getStoreOwner().getViewModelStore(), null, this.fragment.getDefaultViewModelCreationExtras(), this.qualifier, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment), this.parametersProvider);
    }
}
