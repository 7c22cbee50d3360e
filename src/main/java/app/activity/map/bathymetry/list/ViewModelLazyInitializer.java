/*
 * Resolves BathymetryListViewModel through Koin when the surrounding Lazy is first read. It takes
 * the ViewModelStore from the owner that scopeProvider gives and combines it with the fragment's
 * default creation extras and Koin scope, passing qualifier and parameters through unchanged.
 */
package app.activity.map.bathymetry.list;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

public final class ViewModelLazyInitializer extends Lambda implements Function0 {

    public final Fragment fragment;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final Function0 scopeProvider;
    public final Function0 parameters;

    @Override
    @NotNull
    public final ViewModel invoke() {
        // Each invoke repeats the lookup; the Lazy calls it only once per fragment instance, and
        // the ViewModelStore then decides whether an existing view model is returned or a new one
        // is built with the given parameters.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(BathymetryListViewModel.class), ((org.koin.androidx.viewmodel.ViewModelOwner) this.scopeProvider.invoke()).getStoreOwner().getViewModelStore(), null, this.fragment.getDefaultViewModelCreationExtras(), this.qualifier, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment), this.parameters);
    }

    public ViewModelLazyInitializer(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 scopeProvider, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.scopeProvider = scopeProvider;
        this.parameters = parameters;
    }
}
