/*
 * Swaps the fragment in the activity's R.id.content container for the given one and commits the
 * transaction.
 */
package app.ui.fragment2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.FragmentTransaction;

import pl.nortalor.app.R;

public final class FragmentExtKt {

    public static final void replaceFragment(FragmentActivity $this$replace, Fragment fragment, Boolean shouldAddToBackStack) {
        FragmentTransaction transaction = $this$replace.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragment);

        // A null flag counts as true, so only an explicit false keeps the change off the back
        // stack.
        if (shouldAddToBackStack == null || shouldAddToBackStack.booleanValue()) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
