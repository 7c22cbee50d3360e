package app.activity.map.bathymetry.list;

import androidx.fragment.app.Fragment;

import j.c0.c.Function0;
import j.c0.d.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Provides the fragment-based owner that is used as the scope for the state view model.
 */
public final class ScopeProvider extends Lambda<n.b.a.c.a> implements Function0<n.b.a.c.a> {

    public final Fragment $this_getStateViewModel;

    @Override
    @NotNull
    public final n.b.a.c.a invoke() {
        // Built on each call, so it reflects the fragment's state at that moment.
        return n.b.a.c.a.b.a(this.$this_getStateViewModel);
    }

    public ScopeProvider(Fragment fragment) {
        super(0);
        this.$this_getStateViewModel = fragment;
    }
}
