/*
 * Base Volley request that posts a JSON body and turns the reply into a typed result. The body is
 * the text of the BaseParams object. The reply body is decoded and parsed as a JSON object, and
 * its "info" member is handed to the Gson deserializer with the class given at construction.
 * Encoding and JSON failures become ParseError, and each delivered error is logged by category
 * after the error listener has run.
 */
package com.framework.network.api;

import android.app.Activity;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.HttpHeaderParser;
import com.framework.exception.HeaderCodeError;
import com.framework.gson.GsonHelper;
import com.framework.network.params.BaseParams;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class AbsJSONRequest<PARAMS extends BaseParams, RESULT> extends
        JsonRequest<RESULT> {
    /**
     * Class that Gson builds from the "info" member in parseData.
     */
    private Class<RESULT> mClass;
    public static final int MY_SOCKET_TIMEOUT_MS = 5000;

    public AbsJSONRequest(int method, String url, PARAMS mParams,
                          Response.Listener<RESULT> listener,
                          Response.ErrorListener errorListener, Activity context,
                          Class<RESULT> clazz) {
        super(Method.POST, url, mParams.toString(), listener, errorListener);
        Log.i("devlog", "devlog url: " + url + "  form: "
                + mParams.toString());
        mClass = clazz;
    }

@Override
public RetryPolicy getRetryPolicy() {
    // 5000 ms socket timeout, one retry, backoff multiplier 1.0.
    return new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 1, 1.0F);
}

    @Override
    protected void deliverResponse(RESULT response) {
        super.deliverResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        // The error listener runs first; the branches below only add log lines.
        super.deliverError(error);
        if (error instanceof ParseError) {
            Log.i("devlog", "devlog ParseError: "
                    + error.toString());
        } else if (error instanceof ServerError) {
            Log.i("devlog", "devlog ServerError: "
                    + error.toString());
        } else if (error instanceof NoConnectionError) {
            Log.i("devlog", "devlog NoConnectionError: "
                    + error.toString());
        } else if (error instanceof HeaderCodeError) {
            // Of the header codes, only 21013 gets its own log line; the others reach only the
            // general error log below.
            if (((HeaderCodeError) error).getStatusCode() == 21013) {
                Log.i("devlog", "devlog 21013: "
                        + error.toString());
            }

        }
        Log.e("devlog", "devlog: " + error.toString());
    }


    /**
     * 处理自定义头部
     */
    protected void parseHeaders( NetworkResponse response) throws HeaderCodeError, JSONException {
        Log.i("devlog", "devlog:" + response.headers.toString());
        // A missing header throws NullPointerException and a non-numeric value throws
        // NumberFormatException, not HeaderCodeError.
        String statusCode = response.headers.get("HTTP_HEADER_CODE").toString();
        int intCode = Integer.parseInt(statusCode);
        String statusMsg = response.headers.get("HTTP_HEADER_MSG");
        // A non-empty message is itself a JSON value, so it is decoded first; a quoted string, for
        // example, loses its quotes and escapes.
        if (!statusMsg.equals("")) {
            statusMsg = new JSONTokener(statusMsg).nextValue().toString();
        }
        // Any code other than 200 becomes a HeaderCodeError carrying the decoded message.
        if (intCode != 200) {
            throw new HeaderCodeError(intCode, statusMsg);
        }
    }

    protected RESULT parseData(NetworkResponse response)
            throws UnsupportedEncodingException, JSONException {
        // The charset comes from the Content-Type header; HttpHeaderParser falls back to
        // ISO-8859-1 when none is given.
        String json = new String(response.data,
                HttpHeaderParser.parseCharset(response.headers));
        Log.i("devlog", "devlog NetworkResponse:" + json);
        JSONObject mJSONObject = new JSONObject(json);
        // getString throws JSONException when "info" is absent; an object or array value reaches
        // Gson as its JSON text.
        RESULT result = GsonHelper.getDeserializer().fromJson(
                mJSONObject.getString("info"), mClass);
        return result;
    }

    @Override
    protected Response<RESULT> parseNetworkResponse(NetworkResponse response) {
        Response<RESULT> mResponse;
        try {
            RESULT result = parseData(response);
            // Cache metadata is derived from the response headers so that Volley's cache can
            // honour them.
            mResponse = Response.success(result,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both failure kinds map to ParseError, which deliverError logs under its own label.
            mResponse = Response.error(new ParseError(e));
        } catch (JSONException e) {
            mResponse = Response.error(new ParseError(e));
        }
        return mResponse;
    }
}
