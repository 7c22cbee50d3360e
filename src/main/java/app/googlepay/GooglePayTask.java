/*
 * Sends a Google Pay token to the payment RPC endpoint on a background thread and turns the JSON
 * reply into one listener call on the main thread. doInBackground posts the first RpcParam as a
 * form field and yields the body only on HTTP 200, otherwise null. onPostExecute passes the body
 * to handleResponse, which parses it and picks an action in dispatchAction. A null body or any
 * parse error ends in onFailed, and cancelling clears the listener.
 */
package app.googlepay;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import modules.sdk.core.util.FormEncoder;
import modules.sdk.core.util.HttpUtils;
import modules.sdk.core.util.PaymentConstants;

public class GooglePayTask extends AsyncTask<RpcParam, Void, String> {

    /**
     * Not final because onCancelled sets it to null.
     */
    public GooglePayListener listener;
    public final RpcUrl rpcUrl;

    public GooglePayTask(GooglePayListener listener, RpcUrl rpcUrl) {
        this.listener = listener;
        this.rpcUrl = rpcUrl;
    }

    public static GooglePayTask create(GooglePayListener listener, boolean isSandbox) {
        return new GooglePayTask(listener, RpcUrl.forEnvironment(isSandbox));
    }

    @Override
    public String doInBackground(RpcParam... params) {
        return sendRequest(params);
    }

    public String sendRequest(RpcParam... params) {
        try {
            String urlString = rpcUrl.toString();
            Map<String, String> parameters = new HashMap<>();
            // Only the first parameter is sent; with none, the index error is caught and the task
            // yields null.
            parameters.put(PaymentConstants.GP_TRN_TOKEN.toString(), params[0].toString());
            HttpsURLConnection conn = HttpUtils.postForm(urlString, parameters);
            if (conn.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                return HttpUtils.readResponse(conn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs on the main thread through onPostExecute; the return after parseResponse keeps a
     * successful dispatch from also calling onFailed.
     */
    public void handleResponse(String response) {
        super.onPostExecute(response);
        if (response != null) {
            try {
                parseResponse(response);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        listener.onFailed();
    }

    /**
     * The response field may be an array of action objects: the action of the first element is
     * read, and if it is ACTION_5 the second element becomes the action body instead. If the field
     * is not an array, the body stays null and the action defaults to ACTION_3, which reads the
     * error code from the top level.
     */
    public final void parseResponse(String response) throws JSONException {
        JSONObject actionBody = null;
        JSONObject jsonObject = new JSONObject(response);
        String actionString = PaymentConstants.RPC_INIT_ACTION_3.toString();
        Object actionObject = jsonObject.get(PaymentConstants.RPC_INIT_RESPONSE.toString());
        if (actionObject instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) actionObject;
            actionBody = (JSONObject) jsonArray.get(0);
            actionString = actionBody.getString(PaymentConstants.RPC_INIT_ACTION.toString());
            int dataIndex = 0;
            if (actionString.equals(PaymentConstants.RPC_INIT_ACTION_5.toString())) {
                dataIndex = 1;
            }
            actionBody = (JSONObject) jsonArray.get(dataIndex);
            actionString = actionBody.getString(PaymentConstants.RPC_INIT_ACTION.toString());
        }
        dispatchAction(jsonObject, actionBody, actionString);
    }

    /**
     * ACTION_1 and ACTION_2 open a URL, ACTION_6 posts a form, ACTION_3 reports an error code,
     * ACTION_4 finishes, and any other action fails.
     */
    public final void dispatchAction(JSONObject jsonObject, JSONObject actionBody, String action) throws JSONException {
        if (action.equals(PaymentConstants.RPC_INIT_ACTION_1.toString()) || action.equals(PaymentConstants.RPC_INIT_ACTION_2.toString())) {
            listener.onUrl(actionBody.getString("url"));
        } else if (action.equals(PaymentConstants.RPC_INIT_ACTION_6.toString())) {
            String url = actionBody.getString("url");
            JSONObject data = actionBody.getJSONObject("data");
            byte[] params = buildParams(data);
            listener.onRedirectForm(url, params);
        } else if (action.equals(PaymentConstants.RPC_INIT_ACTION_3.toString())) {
            String errorCode = readErrorCode(jsonObject);
            listener.onErrorCode(errorCode);
        } else if (action.equals(PaymentConstants.RPC_INIT_ACTION_4.toString())) {
            listener.onFinished();
        } else {
            listener.onFailed();
        }
    }

    /**
     * Turns each top-level value of data into a string with newlines stripped, then form-encodes
     * the map into default-charset bytes for onRedirectForm.
     */
    public final byte[] buildParams(JSONObject data) throws JSONException {
        Map<String, String> params = new HashMap<>();
        Iterator<String> iterator = data.keys();
        for (String key : FormEncoder.asIterable(iterator)) {
            Object o = data.get(key);
            String value = String.valueOf(o).replaceAll("\n", "");
            params.put(key, value);
        }
        return FormEncoder.encode(params).getBytes();
    }

    /**
     * Reads errorCode from the top-level errors object, not from the action body.
     */
    public final String readErrorCode(JSONObject jsonObject) throws JSONException {
        JSONObject errors = jsonObject.getJSONObject("errors");
        return errors.getString("errorCode");
    }

    @Override
    public void onPostExecute(String s) {
        handleResponse(s);
    }

    /**
     * AsyncTask skips onPostExecute after cancellation, so the cleared listener is not reached
     * from there.
     */
    @Override
    public void onCancelled() {
        super.onCancelled();
        listener = null;
    }

    public interface GooglePayListener {
        void onUrl(String url);

        void onErrorCode(String errorCode);

        void onFinished();

        void onFailed();

        void onRedirectForm(String url, byte[] params);
    }

}
