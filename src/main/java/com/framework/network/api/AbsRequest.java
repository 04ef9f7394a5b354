/*
 * Base Volley request that posts its parameters as a form and turns the reply into a typed result.
 * Null form values are stripped at construction, and the remaining map is served through
 * getParams. The reply is parsed as a JSON object. Its "code" member is stored in the shared
 * static Code.code, and then its "data" member is deserialized with Gson into the class given at
 * construction. Code that reads Code.code therefore sees the value from the most recently parsed
 * reply. Failed requests show a toast by error category after the error listener has run.
 */
package com.framework.network.api;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.utils.ActivityUtils;
import com.framework.exception.HeaderCodeError;
import com.framework.gson.GsonHelper;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsRequest<PARAMS extends Map, RESULT> extends
        Request<RESULT> {
    private Class<RESULT> mClass;
    /**
     * Success callback; deliverResponse calls it directly, so it must not be null.
     */
    private Response.Listener<RESULT> mListener;
    public static final int MY_SOCKET_TIMEOUT_MS = 5000;

    private Map<String, String> mParamsMap;

    public AbsRequest(int method, String url, PARAMS mParams,
                      Response.Listener<RESULT> listener,
                      Response.ErrorListener errorListener,
                      Class<RESULT> clazz) {
        super(Method.POST, url, errorListener);
        Log.i("devlog", "devlog params:" + GsonHelper.writeValue(mParams));
        mClass = clazz;
        mListener = listener;
        // The caller's map is returned from getParams without its null values (fields left
        // empty): Volley fails a whole request that has a null form value.
        mParamsMap = mParams;
        // removeAll on the values view deletes every entry whose value is null and changes the
        // caller's map itself, so {a=1, b=null} becomes {a=1}.
        mParamsMap.values().removeAll(Collections.singleton(null));
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 1, 1.0F);
    }

    @Override
    protected void deliverResponse(RESULT response) {
        mListener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        // The error listener is notified before any toast is shown.
        super.deliverError(error);
        if (error instanceof ParseError) {
            // The toasts read "parse error", "server error", "server connection failed" and, for
            // header code 21013, "request error".
            ActivityUtils.toast("解析错误!");
        } else if (error instanceof ServerError) {
            ActivityUtils.toast("服务器错误!");
        } else if (error instanceof NoConnectionError) {
            ActivityUtils.toast("服务器连接失败!");
        } else if (error instanceof HeaderCodeError) {
            if (((HeaderCodeError) error).getStatusCode() == 21013) {
                ActivityUtils.toast("请求错误!");
            }

        }
        Log.e("devlog", "devlog: " + error.toString());
    }

    /**
     * 处理自定义头部
     */
    protected void parseHeaders(NetworkResponse response)
            throws HeaderCodeError, JSONException {
        Log.i("devlog", "devlog parseHeaders:" + response.headers.toString());
        Log.i("devlog", "devlog response.headers.get(\"code\").toString():" + response.headers.get("code").toString());
        // A missing "code" header throws NullPointerException, and a non-numeric one throws
        // NumberFormatException.
        int StatusCode = Integer.parseInt(response.headers.get("code").toString());
    }

    protected RESULT parseData(NetworkResponse response)
            throws UnsupportedEncodingException, JSONException {
        String json = new String(response.data,
                HttpHeaderParser.parseCharset(response.headers));
        Log.i("devlog", "devlog NetworkResponse:" + json);
        JSONObject mJSONObject = new JSONObject(json);

        // Code.code is written before "data" is read, so it is updated even when the steps below
        // throw.
        Code.code = Integer.valueOf(mJSONObject.getString("code"));
        Log.i("devlog", "devlog NetworkResponse code:" + Integer.valueOf(mJSONObject.getString("code")));
        // "data" is read as a string, so an object value reaches Gson as its JSON text; a missing
        // member throws JSONException.
        RESULT result = GsonHelper.getDeserializer().fromJson(
                mJSONObject.getString("data"), mClass);
        return result;
    }

    @Override
    protected Response<RESULT> parseNetworkResponse(NetworkResponse response) {
        Response<RESULT> mResponse;
        try {
            RESULT result = parseData(response);
            mResponse = Response.success(result,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            mResponse = Response.error(new ParseError(e));
        } catch (JSONException e) {
            mResponse = Response.error(new ParseError(e));
        }
        return mResponse;
    }


    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley URL-encodes this map into the POST body with getParamsEncoding(), which is UTF-8
        // by default.
        return mParamsMap;
    }
}
