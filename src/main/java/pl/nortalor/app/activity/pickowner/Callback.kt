/*
 * Declares the listener through which a picked owner is handed back to its caller.
 */
package pl.nortalor.app.activity.pickowner

import pl.nortalor.app.model.OwnerModel

interface Callback {
    fun onItemSelected(owner: OwnerModel)
}
