/*
 * Declares a view model that holds no state and defines no methods.
 */
package pl.nortalor.app.activity.fennetor.list

import androidx.lifecycle.ViewModel

class CatchesListViewModel : ViewModel() {
}
