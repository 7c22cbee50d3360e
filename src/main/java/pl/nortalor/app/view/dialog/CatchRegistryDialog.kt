/*
 * Builds a dialog whose body is the inflated catch registry layout, added as content inside the
 * base dialog's configure block.
 */
package pl.nortalor.app.view.dialog

import pl.nortalor.app.database.catchregistry.CatchRegistryEntry
import pl.nortalor.app.databinding.DialogCatchRegistryBinding

class CatchRegistryDialog(private val entry: CatchRegistryEntry) : BaseDialog<CatchRegistryDialog>() {

    /**
     * Assigned only in the configure block, so reading it before that runs throws.
     */
    private lateinit var binding: DialogCatchRegistryBinding

    init {
        configure {
            binding = DialogCatchRegistryBinding.inflate(layoutInflater)
            addContent(binding.root)
        }
    }
}
