package app.fennetor.add.species;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model owner built from this fragment.
 */
public final class ScopeProvider extends Lambda<n.b.a.c.a> implements Function0<n.b.a.c.a> {
    /**
     * The fragment is kept so the owner is built when invoked, not in the fragment's constructor.
     */
    public final Fragment fragment;

    public ScopeProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final n.b.a.c.a invoke() {
        return n.b.a.c.a.b.a(fragment);
    }
}
