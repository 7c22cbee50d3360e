/*
 * Base fragment that gives subclasses Koin lookup through the KoinComponent default implementation
 * and a default title of the app name string. It also writes a debug log line naming the concrete
 * subclass when its view is created and destroyed. onCreateView only checks the inflater, logs and
 * delegates to Fragment, so a subclass that needs a view must override it.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import pl.nortalor.app.R;

import timber.log.Timber;

/**
 * Base fragment with Koin access and lifecycle logging.
 */
public abstract class BaseFragment extends Fragment
        implements TitleProvider, KoinComponent {

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public int getTitle() {
        return R.string.app_name;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Timber.d("Lifecycle - onCreateView " + this.getClass().getSimpleName());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.d("Lifecycle - onDestroyView " + this.getClass().getSimpleName());
    }

}
