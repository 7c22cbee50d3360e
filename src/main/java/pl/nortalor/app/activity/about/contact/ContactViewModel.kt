/*
 * Holds the last clicked contact link as LiveData; each click method sets it, and linkHandled
 * clears it to null so an observer sees each click once.
 */
package pl.nortalor.app.activity.about.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Clicks of the contact screen's links, handed to the fragment once each.
 */
class ContactViewModel : ViewModel() {

    enum class Link { EMAIL, TERMS, PRIVACY_POLICY }

    /**
     * Null means no click is waiting to be handled.
     */
    private val _clickedLink = MutableLiveData<Link?>()
    val clickedLink: LiveData<Link?> get() = _clickedLink

    fun emailClicked() { _clickedLink.value = Link.EMAIL }

    fun termsClicked() { _clickedLink.value = Link.TERMS }

    fun privacyPolicyClicked() { _clickedLink.value = Link.PRIVACY_POLICY }

    fun linkHandled() { _clickedLink.value = null }
}
