package app.activity.fennetor.summary;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This provider will give you the ViewModelStore of the parent activity
 */
public final class ActivityStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached. The
        // activity's store gives this fragment the same AddFenneTorViewModel as the other steps.
        ComponentActivity activity = fragment.requireActivity();
        return activity.getViewModelStore();
    }
}
