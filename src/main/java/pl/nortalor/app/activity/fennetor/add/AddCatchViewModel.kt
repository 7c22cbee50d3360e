/*
 * Declares a view model that holds no state and defines no methods.
 */
package pl.nortalor.app.activity.fennetor.add

import androidx.lifecycle.ViewModel

class AddCatchViewModel : ViewModel() {
}
