package pl.nortalor.app.core.ui.mvvm;

import android.os.Bundle;
import android.os.PersistableBundle;

import pl.nortalor.app.core.ui.AbstractActivityImpl;

/**
 * Base for screens that log lifecycle transitions under their simple class name.
 */
public abstract class BaseActivity extends AbstractActivityImpl implements n.b.c.c.a {

        @Override
        public n.b.c.a M() {

            return n.b.c.c.a.a_2.a(this);
        }

        @Override
        public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {

            // Runs before super.onCreate, so it is done before the base activity sets anything up.
            n.b.b.a.a.a.b(this, null, 1, null);

            super.onCreate(savedInstanceState, persistentState);

            r.a.a.a("Lifecycle - onCreate " + this.getClass().getSimpleName());

        }

        @Override
        public void onDestroy() {

            super.onDestroy();

            r.a.a.a("Lifecycle - onDestroy " + this.getClass().getSimpleName());
        }

        @Override
        public void onStart() {

            super.onStart();

            r.a.a.a("Lifecycle - onStart " + this.getClass().getSimpleName());
        }

        @Override
        public void onStop() {

            super.onStop();

            r.a.a.a("Lifecycle - onStop " + this.getClass().getSimpleName());
        }
}
