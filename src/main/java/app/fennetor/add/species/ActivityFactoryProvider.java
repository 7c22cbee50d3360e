/*
 * Supplies the activity's default factory to the AddFenneTorViewModel lazy in FishPickFragment. It
 * runs only when that view model is first read, and the store comes from the matching
 * ActivityStoreProvider.
 */
package app.fennetor.add.species;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This provider will give you the default ViewModelFactory of the parent activity
 */
public final class ActivityFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException if the fragment is detached, so the lazy
        // must not be read before attachment.
        ComponentActivity activity = fragment.requireActivity();
        return activity.getDefaultViewModelProviderFactory();
    }
}
