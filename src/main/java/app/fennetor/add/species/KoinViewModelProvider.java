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
    public final n.b.c.k.a qualifier;
    public final Function0 scopeProvider;
    public final Function0 parametersProvider;

    public KoinViewModelProvider(Fragment fragment, n.b.c.k.a qualifier, Function0 scopeProvider, Function0 parametersProvider) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.scopeProvider = scopeProvider;
        this.parametersProvider = parametersProvider;
    }

    @Override
    public final ViewModel invoke() {
        // This runs on the first read of the fragment's lazy, which happens in onViewCreated. The
        // qualifier and the parameters provider are passed through as given, and FishPickFragment
        // passes null for both.
        return n.b.a.c.e.a.b.a(fragment, qualifier, scopeProvider, Reflection.getOrCreateKotlinClass(SpeciesFenneTorViewModel.class), parametersProvider);
    }
}
