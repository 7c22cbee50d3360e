package app.activity.map.bathymetry.list;

import j.c0.c.Function0;
import j.c0.d.Lambda;
import j.c0.d.Reflection;

import org.jetbrains.annotations.NotNull;

import app.bathymetry.details.BathymetryDetailsFragment;

/**
 * Lazily resolves the bathymetry details dialog from the component's dependency container, using
 * the given qualifier and parameters.
 */
public final class DialogLazyInitializer extends Lambda implements Function0 {

    public final n.b.c.c.a $this_inject;
    public final n.b.c.k.a $qualifier;
    public final Function0 $parameters;

    @Override
    @NotNull
    public final Object invoke() {
        // Every call resolves the dialog again; reuse comes only from wrapping this initializer in
        // a Lazy.
        return this.$this_inject.M().f().j().i(Reflection.getOrCreateKotlinClass(BathymetryDetailsFragment.class), this.$qualifier, this.$parameters);
    }

    public DialogLazyInitializer(n.b.c.c.a component, n.b.c.k.a qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = component;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }
}
