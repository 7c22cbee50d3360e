package pl.nortalor.app.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import pl.nortalor.app.R
import pl.nortalor.app.utils.ext.view.showToast

/**
 * Utility class for handling common Android Intent actions.
 */
object IntentUtils {
    /**
     * Tries to start an activity for the provided intent, displaying an error toast if not found.
     *
     * @param context The context from which the activity is started.
     * @param intent The intent to be handled.
     */
    private fun tryToStartActivity(context: Context, intent: Intent) {
        // Only ActivityNotFoundException becomes a toast; any other exception from startActivity
        // reaches the caller.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.showToast(R.string.activity_not_found_error)
        }
    }

    /**
     * Opens the dialer app with the provided phone number.
     *
     * @param context The context from which the dialer is opened.
     * @param phoneNumber The phone number to dial.
     */
    fun dialTo(context: Context, phoneNumber: String) {
        // ACTION_DIAL only fills in the dialer and places no call.
        tryToStartActivity(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    /**
     * Opens the email app with the provided email address, subject, and text.
     *
     * @param context The context from which the email app is opened.
     * @param email The email address to send an email to.
     * @param subject The subject of the email (optional).
     * @param text The pre-filled text of the email (optional).
     */
    fun emailTo(context: Context, email: String, subject: String? = null, text: String? = null) {
        // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
        val emailIntent = Intent(
            Intent.ACTION_SENDTO,
            Uri.fromParts("mailto", email, null)
        )
        // Extras are added only when non-null; an empty string is still added.
        if (subject != null) {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        if (text != null) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, text)
        }
        // The chooser asks for an app each time, and "email" is its title.
        tryToStartActivity(context, Intent.createChooser(emailIntent, "email"))
    }

    /**
     * Opens the device's application settings.
     *
     * @param context The context from which the settings are opened.
     */
    fun goToSettings(context: Context) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
        // This call has no try/catch, so a missing settings screen throws
        // ActivityNotFoundException to the caller.
        context.startActivity(intent)
    }

    /**
     * Launches Google Maps for navigation to the specified latitude and longitude.
     *
     * @param context The context from which the navigation is launched.
     * @param latitude The latitude coordinate of the destination.
     * @param longitude The longitude coordinate of the destination.
     */
    fun navigateTo(context: Context, latitude: Double, longitude: Double) {
        // The coordinates use Double.toString, for example daddr=52.23,21.01.
        val gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=${latitude},${longitude}")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // The package is fixed, so without that app installed the toast is shown and no browser
        // opens instead.
        mapIntent.setPackage("com.google.android.apps.maps")
        tryToStartActivity(context, mapIntent)
    }

    /**
     * Opens the provided URL in the default web browser.
     *
     * @param context The context from which the browser is opened.
     * @param url The URL to open in the browser.
     */
    fun openBrowser(context: Context, url: String) {
        tryToStartActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Opens the messaging app with the provided phone number and SMS body.
     *
     * @param context The context from which the messaging app is opened.
     * @param phoneNumber The phone number to send an SMS to.
     * @param body The pre-filled SMS body.
     */
    fun smsTo(context: Context, phoneNumber: String, body: String) {
        val uri = Uri.parse("smsto:$phoneNumber")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // "sms_body" is a plain string key that messaging apps read, not an Intent constant.
        intent.putExtra("sms_body", body)
        tryToStartActivity(context, intent)
    }
}
