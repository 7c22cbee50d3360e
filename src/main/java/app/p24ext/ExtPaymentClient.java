/*
 * Posts an order id and an optional token to the extended payment endpoint on a background thread
 * and maps the JSON reply to one callback. execute runs a new ExtPaymentTask on the shared thread
 * pool. Request failures are posted to the main thread by notifyError and return null, which
 * handleResponse then ignores, so onError fires once. A non-null body is dispatched on the main
 * thread by its action.
 */
package app.p24ext;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import app.payment.sdk.http.ResponseChecker;
import modules.sdk.core.util.HttpUtils;
import modules.sdk.core.util.PaymentConstants;

public class ExtPaymentClient {

    public void execute(String url, PaymentInfo paymentInfo, ExtPaymentCallback callback) {
        ExtPaymentTask task = new ExtPaymentTask(url, paymentInfo, callback);
        // THREAD_POOL_EXECUTOR lets several tasks run at once instead of queuing on the serial
        // default executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static class ExtPaymentTask extends AsyncTask<Object, Void, String> {

        public String url;
        public final PaymentInfo info;
        public final ExtPaymentCallback callback;
        public Handler handler;

        public ExtPaymentTask(String url, PaymentInfo info, ExtPaymentCallback callback) {
            this.url = url;
            this.info = info;
            this.callback = callback;
            // Bound to the main looper, so notifyError reaches the callback on the main thread
            // even when called from doInBackground.
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public String doInBackground(Object... params) {
            return request(params);
        }

        public String request(Object[] params) {
            try {
                // The endpoint constant is appended to the base URL through its toString.
                String payment = url + PaymentConstants.EXTENDED_PAYMENT_ENDPOINT;
                Map<String, String> parameters = new HashMap<>();
                parameters.put(PaymentConstants.RPC_INIT_PARAM_1.toString(), info.getOrderId());
                // Only a null token is left out; an empty token is still sent.
                if (info.hasToken())
                    parameters.put(PaymentConstants.RPC_INIT_PARAM_2.toString(), info.getToken());
                HttpsURLConnection conn = HttpUtils.postForm(payment, parameters);
                // Both the validity check and HTTP 200 must pass before the body is read;
                // otherwise the error is posted and null returned.
                if (ResponseChecker.isValid(conn)) {
                    if (conn.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                        return HttpUtils.readResponse(conn);
                    }
                }
                notifyError();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            notifyError();
            return null;
        }

        public final void notifyError() {
            handler.post((new Runnable() {
                @Override
                public void run() {
                    callback.onError();
                }
            }));
        }

        @Override
        public void onPostExecute(String s) {
            handleResponse(s);
        }

        /**
         * A null response means notifyError already ran, so nothing more is called; a parse
         * failure calls onError here instead.
         */
        public void handleResponse(String response) {
            super.onPostExecute(response);
            try {
                if (response != null) {
                    dispatchResponse(response, callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError();
            }
        }

        /**
         * Unlike GooglePayTask, this reads the response field as a single object, not an array.
         */
        public final void dispatchResponse(String response, ExtPaymentCallback callback) throws JSONException {
            JSONObject jsonObject = new JSONObject(response);

            JSONObject actionBody = jsonObject.getJSONObject(PaymentConstants.RPC_INIT_RESPONSE.toString());
            String action = actionBody.getString(PaymentConstants.RPC_INIT_ACTION.toString());

            // ACTION_1 and ACTION_2 redirect, ACTION_3 reports an error code, ACTION_4 is done,
            // and any other action is an error.
            if (action.equals(PaymentConstants.RPC_INIT_ACTION_1.toString()) || action.equals(PaymentConstants.RPC_INIT_ACTION_2.toString())) {
                callback.onRedirect(actionBody.getString("url"));
            } else if (action.equals(PaymentConstants.RPC_INIT_ACTION_3.toString())) {
                String errorCode = parseErrorCode(jsonObject);
                callback.onErrorCode(errorCode);
            } else if (action.equals(PaymentConstants.RPC_INIT_ACTION_4.toString())) {
                callback.onDone();
            } else {
                callback.onError();
            }
        }

        public final String parseErrorCode(JSONObject jsonObject) throws JSONException {
            // Reads the code from the top-level error object.
            JSONObject errors = jsonObject.getJSONObject("error");
            return errors.getString("errorCode");
        }
    }

    public interface ExtPaymentCallback {
        void onErrorCode(String errorCode);

        void onRedirect(String url);

        void onError();

        void onDone();
    }


}
