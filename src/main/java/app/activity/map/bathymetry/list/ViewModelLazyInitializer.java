package app.activity.map.bathymetry.list;

import androidx.fragment.app.Fragment;

import g.n.ViewModel;

import j.c0.c.Function0;
import j.c0.d.Lambda;
import j.c0.d.Reflection;

import org.jetbrains.annotations.NotNull;

/**
 * Creates BathymetryListViewModel for the fragment using the qualifier, the scope from
 * scopeProvider and the given parameters.
 */
public final class ViewModelLazyInitializer extends Lambda implements Function0 {

    public final Fragment fragment;
    public final n.b.c.k.a qualifier;
    public final Function0 scopeProvider;
    public final Function0 parameters;

    @Override
    @NotNull
    public final ViewModel invoke() {
        // Parameters are produced at this moment, so the fragment must already have a context by
        // then.
        return n.b.a.c.e.a.b.a(this.fragment, this.qualifier, this.scopeProvider, Reflection.getOrCreateKotlinClass(BathymetryListViewModel.class), this.parameters);
    }

    public ViewModelLazyInitializer(Fragment fragment, n.b.c.k.a qualifier, Function0 scopeProvider, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.scopeProvider = scopeProvider;
        this.parameters = parameters;
    }
}
