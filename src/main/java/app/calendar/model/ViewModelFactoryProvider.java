/*
 * Zero-argument function returning the hosting activity's default ViewModelProvider.Factory, so
 * view models are created with the activity's factory rather than the fragment's.
 */
package app.calendar.model;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory>
{
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment receiver)
    {
        super(0);
        fragment = receiver;
    }

    @Override
    public final ViewModelProvider.Factory invoke()
    {
        // requireActivity throws IllegalStateException if the fragment is not attached, so invoke
        // this only while attached.
        ComponentActivity localObject = fragment.requireActivity();
        return localObject.getDefaultViewModelProviderFactory();
    }
}
