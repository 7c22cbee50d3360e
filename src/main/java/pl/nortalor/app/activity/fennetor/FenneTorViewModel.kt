/*
 * Declares a view model that holds no state and defines no behaviour.
 */
package pl.nortalor.app.activity.fennetor

import androidx.lifecycle.ViewModel

class FenneTorViewModel : ViewModel() {
}
