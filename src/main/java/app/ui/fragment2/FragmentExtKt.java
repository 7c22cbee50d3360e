package app.ui.fragment2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import g.l.d.r_2;

import pl.nortalor.app.R;

public final class FragmentExtKt {

    /**
     * Puts fragment into the R.id.content container and commits the transaction.
     */
    public static final void replaceFragment(FragmentActivity $this$replace, Fragment fragment, Boolean shouldAddToBackStack) {
        r_2 transaction = $this$replace.getSupportFragmentManager().l();
        transaction.t(R.id.content, fragment);

        if (shouldAddToBackStack != null) {
            shouldAddToBackStack.booleanValue();
        }
        transaction.h(null);
        transaction.j();
    }
}
