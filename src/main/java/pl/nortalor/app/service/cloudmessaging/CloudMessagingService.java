/*
 * Receives Firebase Cloud Messaging events. A new token is stored in Prefs and also set as the
 * user id in LocationState. An incoming message is handled only if its data has a "content" JSON
 * string; that string is parsed into a ResultHolder. When the code is 1, a notification is shown
 * that opens LicensesActivity with the value passed as the "circuit" extra.
 */
package pl.nortalor.app.service.cloudmessaging;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import app.prefs.Prefs;
import app.prefs.PrefType;
import app.location.LocationState;
import app.model.data.ResultHolder;
import app.notification.NotificationHelper;

import pl.nortalor.app.activity.licenses.LicensesActivity;

public final class CloudMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        handleNotification(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is saved in preferences first, then set as the location user id.
        Prefs.INSTANCE.save(PrefType.FCM_TOKEN, token);
        LocationState.setUserId(token);
    }

    public final void handleNotification(RemoteMessage message) {
        String title;
        String body;
        // Messages without a "content" entry produce no notification.
        if (message.getData().get("content") != null) {
            // Gson throws on malformed JSON, and nothing here catches it.
            ResultHolder resultHolder = (ResultHolder) new Gson().fromJson((String) message.getData().get("content"), ResultHolder.class);
            // Only code 1 is handled; any other code ends here with no notification.
            if (resultHolder.getCode() == 1) {
                // The value is turned into text for the extra, so a value of 12 is passed as "12".
                String circuit = String.valueOf(resultHolder.getValue());
                Context context = getApplicationContext();
                Intent intent = new Intent(context, LicensesActivity.class);
                intent.putExtra("circuit", circuit);
                Context applicationContext = getApplicationContext();
                NotificationHelper notificationHelper = new NotificationHelper(applicationContext);
                // str starts as "" and serves both as the default title and as the body when
                // "body" is missing; a message with neither key shows empty title and body.
                String str = "";
                if (message.getData().get("title") == null) {
                    title = str;
                } else {
                    title = (String) message.getData().get("title");
                }
                if (message.getData().get("body") != null) {
                    str = (String) message.getData().get("body");
                }
                notificationHelper.showNotification(title, str, intent);
            }
        }
    }
}
