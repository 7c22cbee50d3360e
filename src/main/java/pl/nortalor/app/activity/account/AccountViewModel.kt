/*
 * A view model with no state or behaviour beyond what ViewModel itself gives.
 */
package pl.nortalor.app.activity.account

import androidx.lifecycle.ViewModel

class AccountViewModel : ViewModel()
