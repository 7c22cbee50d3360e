/*
 * Base for activities that get dependencies from Koin. getKoin delegates to the KoinComponent
 * default implementation. onCreate installs Koin's fragment factory before the superclass runs.
 * Each lifecycle callback calls super first, then logs the callback name and the concrete class
 * through Timber.
 */
package pl.nortalor.app.core.ui.mvvm;

import android.os.Bundle;

import pl.nortalor.app.core.ui.AbstractActivityImpl;

public abstract class BaseActivity extends AbstractActivityImpl implements org.koin.core.component.KoinComponent {

        @Override
        public org.koin.core.Koin getKoin() {

            return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {

            // The factory has to be set before super.onCreate, because that is where restored
            // fragments are recreated.
            org.koin.androidx.fragment.android.ActivityExtKt.setupKoinFragmentFactory(this, null);

            super.onCreate(savedInstanceState);

            timber.log.Timber.d("Lifecycle - onCreate " + this.getClass().getSimpleName());

        }

        @Override
        public void onDestroy() {

            super.onDestroy();

            timber.log.Timber.d("Lifecycle - onDestroy " + this.getClass().getSimpleName());
        }

        @Override
        public void onStart() {

            super.onStart();

            timber.log.Timber.d("Lifecycle - onStart " + this.getClass().getSimpleName());
        }

        @Override
        public void onStop() {

            super.onStop();

            timber.log.Timber.d("Lifecycle - onStop " + this.getClass().getSimpleName());
        }
}
