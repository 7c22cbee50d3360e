/*
 * Lists the imported bathymetry items and lets the user add new files and attach depth CSV files
 * to an item. Its list view model, resolved through Koin with the app files directory, provides
 * items, storage-access signals and the selected item as LiveData; setupObservers subscribes to
 * these once onViewCreated has set the binding. A tapped row goes to selectItem, and the resulting
 * selection opens the details dialog, whose callbacks call back into the view model. Files chosen
 * in a picker come back through onActivityResult and are passed to the view model together with
 * the TileImporter and the files directory.
 */
package app.activity.map.bathymetry.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import abhishekti7.unicorn.filepicker.UnicornFilePicker;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bathymetry.ui.BathymetryViewModel;
import app.bathymetry.ui.TileImporter;
import app.bathymetry.details.BathymetryDetailsFragment;
import app.ui.binding.FragmentBathymetryListBinding;
import app.ui.base.BaseFragment;
import app.analytics.SnackbarUtils;
import app.client.core.view.dialog.DialogHelper;

import pl.nortalor.app.R;
import pl.nortalor.app.service.room.entity.BathymetryItem;

public final class BathymetryListFragment extends BaseFragment {

    /**
     * Set by onAddDepth just before the depth CSV picker is launched, and read in the 1998 branch
     * of onActivityResult to tell the view model which item the CSV belongs to.
     */
    public BathymetryItem selectedItem;
    /**
     * Assigned in onCreateView; onViewCreated and setupObservers use it afterwards, so they must
     * run after that.
     */
    public FragmentBathymetryListBinding binding;

    /**
     * The details dialog is created by Koin on the first getDialog call under a synchronized lazy
     * and then reused, which is why showDetailDialog checks isAdded before showing it.
     */
    public final Lazy dialogLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DialogLazyInitializer(
            (org.koin.core.component.KoinComponent)this, (org.koin.core.qualifier.Qualifier)null, (Function0)null));
    public final Lazy viewModelLazy;
    /**
     * Resolved through ViewModelProvider on requireActivity, so the instance lives in the
     * activity's ViewModelStore and is shared with other fragments of that activity.
     */
    public final Lazy sharedViewModelLazy;
    public final Lazy fileManagerLazy;

    /**
     * The constructor only builds lazy initializers. Nothing here touches the context, so each
     * requireContext inside them runs only when its value is first read.
     */
    public BathymetryListFragment() {
        // The list view model is created with the app's files directory as its parameter
        final class ParametersInitializer extends Lambda<org.koin.core.parameter.ParametersHolder> implements Function0<org.koin.core.parameter.ParametersHolder> {
            public ParametersInitializer() {
                super(0);
            }

            @Override
            public final org.koin.core.parameter.ParametersHolder invoke() {
                Object[] parameters = new Object[1];
                Context context = BathymetryListFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                parameters[0] = context.getFilesDir();
                // Koin passes this single value, the files directory, as the list view model's
                // constructor parameter.
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(parameters);
            }
        }
        ParametersInitializer parameters = new ParametersInitializer();
        ScopeProvider scopeProvider = new ScopeProvider(this);
        // NONE mode uses no locking, so this lazy must be read from one thread only; in the code
        // shown that is the main thread of the lifecycle callbacks.
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInitializer(this, null, scopeProvider, parameters));
        final class SharedViewModelInitializer extends Lambda<BathymetryViewModel> implements Function0<BathymetryViewModel> {
            public SharedViewModelInitializer() {
                super(0);
            }

            @Override
            public final BathymetryViewModel invoke() {
                ViewModel viewModel = new ViewModelProvider(BathymetryListFragment.this.requireActivity()).get(BathymetryViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026tryViewModel::class.java)");
                return (BathymetryViewModel) viewModel;
            }
        }
        sharedViewModelLazy = LazyKt.lazy(new SharedViewModelInitializer());
        final class FileManagerInitializer extends Lambda<TileImporter> implements Function0<TileImporter> {
            public FileManagerInitializer() {
                super(0);
            }

            @Override
            public final TileImporter invoke() {
                Context context = BathymetryListFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The fragment creates one TileImporter on the first getFileManager call, which
                // happens in onActivityResult.
                return new TileImporter(context);
            }
        }
        fileManagerLazy = LazyKt.lazy(new FileManagerInitializer());
    }

    public final BathymetryDetailsFragment getDialog() {
        return (BathymetryDetailsFragment)this.dialogLazy.getValue();
    }

    public final TileImporter getFileManager() {
        Lazy lazy = this.fileManagerLazy;
        return (TileImporter)lazy.getValue();
    }

    public final BathymetryListViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy;

        return (BathymetryListViewModel)lazy.getValue();
    }

    @Override
    public int getTitle() {
        return R.string.bathymetry;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        FragmentBathymetryListBinding inflated = FragmentBathymetryListBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "FragmentBathymetryListBi\u2026flater, container, false)");
        this.binding = inflated;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        View root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Sets the list view model as a layout variable, so the layout's data binding expressions
        // can read from it and call it.
        binding.setBathymetry(this.getViewModel());
        this.setupObservers();
    }

    /**
     * Opens a picker for a single mbtiles file, starting at the external storage root with hidden
     * files hidden, and asks for its result under request code 1999.
     */
    public final void openFilePicker() {

        abhishekti7.unicorn.filepicker.ConfigBuilder config = UnicornFilePicker.from(this).addConfigBuilder();
        config.selectMultipleFiles(false);
        File rootDirectory = Environment.getExternalStorageDirectory();
        Intrinsics.checkNotNullExpressionValue(rootDirectory, "Environment.getExternalStorageDirectory()");
        config.setRootDirectory(rootDirectory.getAbsolutePath());
        config.showHiddenFiles(false);
        String[] filters = new String[]{"mbtiles"};
        config.setFilters(filters);
        config.addItemDivider(true);
        config.theme(R.style.UnicornFilePicker_Zimo);
        config.build().forResult(1999);
    }

    /**
     * Creates a new adapter on each call and registers every observer with the view lifecycle
     * owner. LiveData drops these observers when the view is destroyed, and onViewCreated adds
     * them again for the next view.
     */
    public final void setupObservers() {
        final BathymetryAdapter adapter = this.createAdapter();
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        RecyclerView it = this.binding.bathymetryList;
        Intrinsics.checkNotNullExpressionValue(it, "binding.items");
        it.setAdapter((RecyclerView.Adapter)adapter);
        // LiveData sends its current list as soon as the view becomes active, so a recreated view
        // shows items again without a new load.
        this.getViewModel().getBathymetryItems().observe(this.getViewLifecycleOwner(), new ItemsObserver<>(adapter));
        // Any new value opens the picker; the Boolean itself is never read. A value already held
        // when the view is created belongs to an earlier press and is skipped.
        this.getViewModel().getLegacyStorageAccess().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            // For example, if the value is already true when the view is recreated, stale starts
            // as true; the first onChanged only clears it, and the next new value opens the
            // picker.
            private boolean stale = BathymetryListFragment.this.getViewModel().getLegacyStorageAccess().getValue() != null;

            @Override
            public final void onChanged(Boolean it) {
                if (stale) stale = false; else BathymetryListFragment.this.openFilePicker();
            }
        });
        // Any new value shows the explanation dialog and then the system document picker with
        // request code 1999. A value already held when the view is created is skipped.
        this.getViewModel().getStorageAccess().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            private boolean stale = BathymetryListFragment.this.getViewModel().getStorageAccess().getValue() != null;

            @Override
            public final void onChanged(Boolean it) {
                if (stale) stale = false; else BathymetryListFragment.this.showInfoDialog(R.string.add_bathymetry, R.string.add_bathymetry_description, 1999);
            }
        });
        // This also fires with the value already held when the view is recreated, so a selection
        // kept in the view model opens the dialog again unless it is null or the dialog is already
        // added.
        this.getViewModel().getSelectedItem().observe(this.getViewLifecycleOwner(), new Observer<BathymetryItem>() {
            @Override
            public final void onChanged(BathymetryItem it) {
                BathymetryListFragment.this.showDetailDialog(it);
            }
        });
    }

    /**
     * The adapter starts with an empty list and fills it on the first emission from
     * getBathymetryItems.
     */
    public final BathymetryAdapter createAdapter() {
        return new BathymetryAdapter(new ArrayList(),

                new ItemClickListener() {
                    @Override
                    public void onItemClick(@NotNull BathymetryItem item) {
                        Intrinsics.checkNotNullParameter(item, "item");
                        BathymetryListFragment.this.getViewModel().selectItem(item);
                    }
                });
    }

    /**
     * A null item is ignored, and the isAdded check stops the single Koin-provided dialog from
     * being shown twice. The item and listener are passed right after show is called on the same
     * instance.
     */
    public final void showDetailDialog(final BathymetryItem item) {
        if (item != null && !this.getDialog().isAdded()) {
            this.getDialog().show(this.getParentFragmentManager(), "TAG");
            this.getDialog().showForItem(item, (BathymetryListFragment.BathymetryDetailListener)(new BathymetryListFragment.BathymetryDetailListener() {
                @Override
                public void onDelete(@NotNull BathymetryItem item) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    // Deleting from the dialog asks the view model to remove the item's CSV file.
                    BathymetryListFragment.this.getViewModel().removeCsvFile(item);
                }

                @Override
                public void onEdit(@NotNull BathymetryItem bathymetryItem) {
                    Intrinsics.checkNotNullParameter(bathymetryItem, "bathymetryItem");
                    // Editing from the dialog calls removeItem on the view model with the item.
                    BathymetryListFragment.this.getViewModel().removeItem(bathymetryItem);
                }

                @Override
                public void onAddDepth(@NotNull BathymetryItem item) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    // A depth CSV is requested only when the item has none. The item is stored
                    // first so the 1998 result can be matched to it; otherwise a snackbar message
                    // is shown and no picker opens.
                    if (item.getDepthCsvFile() == null) {
                        BathymetryListFragment.this.selectedItem = item;
                        BathymetryListFragment.this.showInfoDialog(R.string.add_depth, R.string.add_depth_description, 1998);
                    } else {
                        SnackbarUtils.instance.showSnackbar(BathymetryListFragment.this.getView(), "Plik csv jes ju\u017c dodany");
                    }
                }
            }));
        }
    }

    /**
     * Shows a dialog with the given title and message and an OK button. Pressing OK opens the
     * system document picker, whose result comes back to onActivityResult under the given
     * requestCode.
     */
    public final void showInfoDialog(final int title, int message, final int requestCode) {
        DialogHelper dialogHelper = DialogHelper.instance;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String titleText = this.getString(title);
        Intrinsics.checkNotNullExpressionValue(titleText, "getString(title)");
        String messageText = this.getString(message);
        Intrinsics.checkNotNullExpressionValue(messageText, "getString(message)");
        String okText = this.getString(R.string.ok);
        Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.ok)");
        dialogHelper.createDialog(context, titleText, messageText, okText, (View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                BathymetryListFragment.this.startActivityForResult(intent, requestCode);
            }
        })).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // -1 is Activity.RESULT_OK, so cancelled pickers and any other request codes fall through
        // and do nothing.
        super.onActivityResult(requestCode, resultCode, data);
        // 1999: picked bathymetry file, 1998: picked depth csv file for the selected item
        if (resultCode == -1 && requestCode == 1999) {
            BathymetryListViewModel viewModel = this.getViewModel();
            // When no data Intent is returned, uri stays null and is passed to the view model as
            // null.
            Uri uri = data != null ? data.getData() : null;
            TileImporter fileManager = this.getFileManager();
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            File filesDir = context.getFilesDir();
            Intrinsics.checkNotNullExpressionValue(filesDir, "requireContext().filesDir");
            viewModel.saveFileFromUri(uri, fileManager, filesDir);
        } else if (resultCode == -1 && requestCode == 1998) {
            BathymetryListViewModel viewModel = this.getViewModel();
            Uri uri = null;
            if (data != null) {
                uri = data.getData();
            }

            TileImporter fileManager = this.getFileManager();
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            File filesDir = context.getFilesDir();
            Intrinsics.checkNotNullExpressionValue(filesDir, "requireContext().filesDir");
            // This is whatever onAddDepth stored last. It is passed as it is and is null if no
            // depth request was made on this fragment instance.
            BathymetryItem item = this.selectedItem;

            viewModel.handleFileCsvUri(uri, fileManager, filesDir, item);
        }

    }

    /**
     * Implemented in createAdapter so that the adapter reports taps without knowing about the view
     * model.
     */
    public interface ItemClickListener {
        void onItemClick(@NotNull BathymetryItem item);
    }

    /**
     * Callbacks from the details dialog; showDetailDialog maps each one to a view model call or to
     * the depth CSV picker.
     */
    public interface BathymetryDetailListener {
        void onEdit(@NotNull BathymetryItem item);

        void onDelete(@NotNull BathymetryItem item);

        void onAddDepth(@NotNull BathymetryItem item);
    }
}
