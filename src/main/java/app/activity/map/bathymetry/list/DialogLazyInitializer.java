/*
 * Looks up a BathymetryDetailsFragment in Koin's root scope so it can serve as a lazy initializer.
 * Each invoke asks the scope again, so whether a new fragment is returned depends on its Koin
 * definition, and reuse comes from the Lazy wrapping it.
 */
package app.activity.map.bathymetry.list;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

import app.bathymetry.details.BathymetryDetailsFragment;

public final class DialogLazyInitializer extends Lambda implements Function0 {

    public final org.koin.core.component.KoinComponent $this_inject;
    public final org.koin.core.qualifier.Qualifier $qualifier;
    public final Function0 $parameters;

    @Override
    @NotNull
    public final Object invoke() {
        // The fragment passes null for both qualifier and parameters, so the unqualified
        // definition is resolved without parameters.
        return this.$this_inject.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BathymetryDetailsFragment.class), this.$qualifier, this.$parameters);
    }

    public DialogLazyInitializer(org.koin.core.component.KoinComponent component, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = component;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }
}
