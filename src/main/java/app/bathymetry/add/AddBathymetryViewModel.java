/*
 * Takes a picked file location and, when it names an existing regular file, opens it read-only as
 * an SQLite database and logs its version. Null or non-file URIs are logged, missing files and
 * directories are skipped, and SQLite failures are logged instead of thrown.
 */
package app.bathymetry.add;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import java.io.File;
import java.net.URI;

public final class AddBathymetryViewModel extends ViewModel {

    public final void importDatabase(Uri uri) {
        try {
            // File(URI) accepts only absolute file: URIs; a null uri or any other scheme is logged
            // and skipped.
            if (uri == null || !"file".equals(uri.getScheme())) {
                timber.log.Timber.w("Unsupported uri: " + uri);
                return;
            }
            // new URI can throw the checked URISyntaxException, which reaches the outer catch and
            // is rethrown unchanged.
            File path = new File(new URI(String.valueOf(uri)));
            if (path.exists() && path.isFile()) {
                try {
                    SQLiteDatabase db = SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                    timber.log.Timber.d("Połączono, wersja: " + db.getVersion());
                } catch (SQLiteException ex) {
                    timber.log.Timber.e(ex);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as URISyntaxException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast never fails and the original throwable propagates as
        // is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
