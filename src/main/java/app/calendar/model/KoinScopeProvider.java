/*
 * Zero-argument function that, on each call, wraps the held fragment in a Koin ViewModelOwner, so
 * view models are looked up in that fragment's own store.
 */
package app.calendar.model;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KoinScopeProvider extends Lambda<org.koin.androidx.viewmodel.ViewModelOwner>
        implements Function0<org.koin.androidx.viewmodel.ViewModelOwner>
{
    public final Fragment fragment;

    public KoinScopeProvider(Fragment receiver)
    {
        super(0);
        fragment = receiver;
    }

    @Override
    public final org.koin.androidx.viewmodel.ViewModelOwner invoke()
    {
        return org.koin.androidx.viewmodel.ViewModelOwner.Companion.from(fragment);
    }
}
