/*
 * Runs the registration call in viewModelScope and publishes its result as LiveData, so a response
 * that arrives while the activity is being recreated still reaches the new observer.
 */
package pl.nortalor.app.activity.auth

import okhttp3.ResponseBody
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.nortalor.app.App
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.api.ApiResponse

class RegisterViewModel : BaseViewModel() {
    private val _registerResponse = MutableLiveData<ApiResponse<ResponseBody>>()
    val registerResponse: LiveData<ApiResponse<ResponseBody>> = _registerResponse

    fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        newsletter: Boolean
    ) {
        // viewModelScope runs on the main dispatcher, which lets the result be assigned to value
        // directly; each call starts a separate request.
        viewModelScope.launch {
            _registerResponse.value =
                App.authManager.register(firstName, lastName, email, password, newsletter)
        }
    }
}
