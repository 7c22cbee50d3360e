package app.calendar.model;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Passed to KoinViewModelProvider as its scope supplier for this fragment.
 */
public final class KoinScopeProvider extends Lambda<n.b.a.c.a>
        implements Function0<n.b.a.c.a>
{
    public final Fragment fragment;

    public KoinScopeProvider(Fragment receiver)
    {
        super(0);
        fragment = receiver;
    }

    @Override
    public final n.b.a.c.a invoke()
    {
        // Evaluated lazily, only when the view model is first created.
        return n.b.a.c.a.b.a(fragment);
    }
}
