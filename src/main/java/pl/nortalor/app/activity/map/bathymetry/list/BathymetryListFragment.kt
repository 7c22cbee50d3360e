/*
 * Hosts the bathymetry list. Its adapter is fed from the list view model's items. A tap chooses a
 * bathymetry in the activity-wide view model, a long press asks the list view model to remove the
 * item, and the CSV button starts a depth-file request. New mbtiles files come from either the
 * picker opened on addAction or the document chooser opened on showDialog. onActivityResult routes
 * the picked URI by request code to the view model handlers, along with a FileCache and the app
 * files directory.
 */
package pl.nortalor.app.activity.map.bathymetry.list

import abhishekti7.unicorn.filepicker.UnicornFilePicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import pl.nortalor.app.R
import pl.nortalor.app.activity.map.bathymetry.BathymetryViewModel
import pl.nortalor.app.activity.map.bathymetry.FileCache
import pl.nortalor.app.core.ui.mvvm.BaseFragment
import pl.nortalor.app.databinding.FragmentBathymetryListBinding
import pl.nortalor.app.service.room.entity.BathymetryItem
import pl.nortalor.app.utils.SnackbarFactory
import pl.nortalor.app.view.dialog.BaseDialog

class BathymetryListFragment : BaseFragment() {

    /**
     * Koin builds the view model with the app files directory as its parameter.
     */
    private val fragmentViewModel by viewModel<BathymetryListViewModel> {
        parametersOf(requireContext().filesDir)
    }

    /**
     * Scoped to the activity, so a choice made here is seen by everything sharing that activity's
     * BathymetryViewModel.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity())[BathymetryViewModel::class.java]
    }

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val fc by lazy {
        FileCache(requireContext())
    }

    /**
     * Set when the CSV button is tapped and read when the chooser returns. It keeps the last
     * tapped row until another tap replaces it.
     */
    private var chosenBathymetryItem: BathymetryItem? = null
    private lateinit var binding: FragmentBathymetryListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBathymetryListBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = fragmentViewModel

        val adapter = createAdapter()
        binding.items.adapter = adapter

        fragmentViewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // A value already held when the view is created belongs to an earlier press and is skipped.
        var skipAdd = fragmentViewModel.addAction.value != null
        fragmentViewModel.addAction.observe(viewLifecycleOwner) {
            if (skipAdd) skipAdd = false else openFileManager()
        }
        // Same rule as for addAction: a value held from before, for example after the view is
        // recreated, does not reopen the dialog.
        var skipDialog = fragmentViewModel.showDialog.value != null
        fragmentViewModel.showDialog.observe(viewLifecycleOwner) {
            if (skipDialog) {
                skipDialog = false
            } else {
                showFileManagerDialog(R.string.add_bathymetry,R.string.add_bathymetry_description, REQ_FILE_MANAGER_MBTILES)
            }
        }
    }

    private fun createAdapter(): BathymetryListAdapter {
        // Starts with an empty list, which the items observer fills.
        return BathymetryListAdapter(ArrayList(), object : Callback {
            override fun onItemClick(item: BathymetryItem) {
                activityViewModel.chooseBathymetry(item)
            }

            override fun onAddCsvClicked(item: BathymetryItem) {
                // Only a row with no depth CSV yet opens the chooser; otherwise a warning snackbar
                // is shown and nothing is recorded.
                if(item.depthCsvFile == null) {
                    chosenBathymetryItem = item
                    showFileManagerDialog(R.string.add_depth, R.string.add_depth_description, REQ_FILE_MANAGER_CSV)
                } else {
                    SnackbarFactory.showWarningSnackbar(view, "Plik csv jes już dodany")
                }
            }

            override fun onLongClick(bathymetryItem: BathymetryItem) {
                fragmentViewModel.removeItem(bathymetryItem)
            }
        })
    }

    private fun openFileManager() {

        // Single file, starting at the external storage root, showing only mbtiles files. The
        // result uses the same request code as the mbtiles document chooser, so both paths share
        // one branch in onActivityResult.
        UnicornFilePicker.from(this)
            .addConfigBuilder()
            .selectMultipleFiles(false)
            .setRootDirectory(Environment.getExternalStorageDirectory().absolutePath)
            .showHiddenFiles(false)
            .setFilters(arrayOf("mbtiles"))
            .addItemDivider(true)
            .theme(R.style.UnicornFilePicker_Zimo)
            .build()
            .forResult(REQ_FILE_MANAGER_MBTILES)
    }

    private fun showFileManagerDialog(title : Int, message : Int, requestCode : Int) {
        BaseDialog.createActionDialog(
            requireContext(),
            getString(title),
            getString(message),
            getString(R.string.ok),
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Any openable file of any MIME type can be picked here; the request code
                    // alone decides which handler later receives the URI.
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "*/*"
                    startActivityForResult(intent, requestCode)
                }
            }
        ).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A missing result intent yields a null URI, which is passed on unchanged.
        val uri = if (data != null) data.data else null
        // Results that are cancelled or carry another request code fall through and are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_FILE_MANAGER_MBTILES) {
            fragmentViewModel.handleFileMbtilesUri(uri, fc, requireContext().filesDir)
        } else if(resultCode == Activity.RESULT_OK && requestCode == REQ_FILE_MANAGER_CSV) {
            // Passes the row recorded at the CSV tap, so the depth file is attached to that item.
            fragmentViewModel.handleFileCsvUri(uri, fc, requireContext().filesDir, chosenBathymetryItem)
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bathymetry_list
    }

    override fun getTitle(): Int {
        return R.string.bathymetry
    }

    /**
     * Implemented inline in createAdapter and invoked by the adapter's row listeners.
     */
    interface Callback {
        fun onItemClick(item : BathymetryItem)
        fun onAddCsvClicked(item: BathymetryItem)
        fun onLongClick(bathymetryItem: BathymetryItem)
    }
}
