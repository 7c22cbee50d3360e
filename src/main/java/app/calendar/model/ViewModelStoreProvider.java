/*
 * Zero-argument function returning the hosting activity's ViewModelStore, so view models obtained
 * through it are shared by the fragments of that activity.
 */
package app.calendar.model;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore>
{
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment receiver)
    {
        super(0);
        fragment = receiver;
    }

    @Override
    public final ViewModelStore invoke()
    {
        // requireActivity throws IllegalStateException when the fragment is detached, so call this
        // only while attached.
        ComponentActivity localObject = fragment.requireActivity();
        ViewModelStore viewModelStore = localObject.getViewModelStore();
        return viewModelStore;
    }
}
