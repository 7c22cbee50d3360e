package app.calendar.model;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Creates the CatchResultViewModel when the lazy value is first read; qualifier and parameters may
 * be null.
 */
public final class KoinViewModelProvider extends Lambda
        implements Function0<ViewModel>
{
    public final Fragment fragment;
    public final n.b.c.k.a qualifier;
    public final Function0 scopeProvider;
    public final Function0 parametersProvider;

    public KoinViewModelProvider(Fragment fragment, n.b.c.k.a qualifier, Function0 scopeProvider, Function0 parametersProvider)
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
        // The class is fixed here, so this provider only ever yields a CatchResultViewModel.
        return n.b.a.c.e.a.b.a(this.fragment, this.qualifier, this.scopeProvider, Reflection.getOrCreateKotlinClass(CatchResultViewModel.class), this.parametersProvider);
    }
}
