// Stand-in for the Unicorn file picker: forResult opens the system document picker for that request code; the
// chosen document's Uri comes back in the result's data.
package abhishekti7.unicorn.filepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class UnicornFilePicker {
    private final Fragment fragment;
    private final ConfigBuilder config = new ConfigBuilder(this);

    private UnicornFilePicker(Fragment fragment) { this.fragment = fragment; }

    public static UnicornFilePicker from(Fragment fragment) { return new UnicornFilePicker(fragment); }

    public ConfigBuilder addConfigBuilder() { return config; }

    @SuppressWarnings("deprecation")
    public void forResult(int requestCode) {
        // Honours only multiple selection and opens the system picker, not the library's own
        // browser.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.selectMultipleFiles);
        fragment.startActivityForResult(intent, requestCode);
    }
}
