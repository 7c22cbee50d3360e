/*
 * Drives a two-page pager of license lists. The constructor builds an available-licenses fragment
 * and a my-licenses fragment once. getItem hands them out by position, and getPageTitle reads each
 * page's title from string resources.
 */
package app.license;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.licenses.fragment.AvailableLicensesFragment;
import app.licenses.fragment.BaseLicensesFragment;
import app.licenses.fragment.mylicenses.MyLicensesFragment;

import pl.nortalor.app.R;

public final class LicensesPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<BaseLicensesFragment> fragments;
    public final Context context;

    public LicensesPagerAdapter (Context context, FragmentManager fragmentManager) {
        super(fragmentManager);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.context = context;
        this.fragments = new ArrayList();
        this.fragments.add(new AvailableLicensesFragment());
        this.fragments.add(new MyLicensesFragment());
    }


    @Override
    public int getCount() {
        // Fixed at 2 to match the two fragments added in the constructor, so adding a page means
        // changing both places.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title;
        switch(position) {
            case 0:
                Context ctx = this.context;
                title = ctx.getString(R.string.available_licenses);
                break;
            case 1:
                ctx = this.context;
                title = ctx.getString(R.string.mylicenses);
                break;
            default:
                // Title for any position other than 0 or 1; getItem has no such fallback and would
                // throw IndexOutOfBoundsException from the list.
                title = (CharSequence)".";
        }

        return title;
    }

    @Override
    public BaseLicensesFragment getItem(int position) {
        // Returns the same instance built in the constructor for a position rather than creating a
        // new fragment.
        BaseLicensesFragment fragment = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(fragment, "fragments[position]");
        return fragment;
    }
}
