/*
 * Static helpers that send HTTP requests through OkGo and report each outcome to a
 * RequestCallBack. Each signed method first checks connectivity and a non-empty URL, then tags the
 * request with the activity, adds an Authorization header from getSignHeaders, and sends params as
 * a query string, form, JSON body or multipart upload. A delivered body goes to parseResponse,
 * which forwards the data field when the JSON statusCode equals CODE_SUCCESS and otherwise hands
 * the body to handleErrorStatus. For code 40301 that method opens the login screen instead of
 * calling back. getSite and getAddress skip these steps and reshape geocoding replies keyed by
 * infocode instead.
 */
package com.quaralix.jiajiadriver.network;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.base.MyApp;
import com.quaralix.jiajiadriver.ui.activity.LoginVerificationActivity;
import com.quaralix.jiajiadriver.util.AppUtils;
import com.quaralix.jiajiadriver.util.JSONTools;
import com.quaralix.jiajiadriver.util.NetworkUtil;
import com.quaralix.jiajiadriver.util.SpHelper;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.io.File;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no instance state; the only mutable shared field is isGoLogin, and every other field is a
 * constant.
 */
public class RequestUtil {
    /**
     * Passed to getSignHeaders by each signed request method; the header that method builds comes
     * from the stored user info.
     */
    private static final String PALMBLE_KEY = "YOUR_SIGN_KEY";
    /**
     * Public and static, so one value is shared by every caller; parseResponse sets it back to
     * false after any response whose statusCode is CODE_SUCCESS.
     */
    public static boolean isGoLogin = false;
    /**
     * Compared with the statusCode field inside the response JSON, not with the HTTP status.
     * getSite and getAddress also pass it to callback.response when their own success check
     * passes.
     */
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_NO_DATA = 2;
    // 服务器响应时：网络超时
    private static final int ERR_TIMEOUT = 903;
    // 服务器连接时：网络超时
    private static final int ERR_CONNECT = 905;
    // 网络不可用
    private static final int ERR_NETWORK = 902;
    // 地址错误
    private static final int ERR_ADDRESS = 901;
    // 服务端异常
    private static final int ERR_SERVER = 904;

    /**
     * Form POST with no files; delegates to the five-argument post with a null file list.
     */
    static void post(final Activity activity, String url, Map<String, String> params, final RequestCallBack callback) {
        post(activity, url, params, null, callback);
    }

    /**
     * Query-string GET carrying the signed header. params must not be null, because it is logged
     * with toString before the request is built.
     */
    static void get(final Activity activity, String url, Map<String, String> params, final RequestCallBack callback) {
        // Fails fast when there is no connection. noNetwork is called directly, so callback must
        // be non-null here, even though checkUrl tolerates a null one.
        if (!NetworkUtil.isNetworkConnected(activity)) {
            callback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net));
            return;
        }
        // Second check by active link type: a mobile or wifi link that reports itself down gets
        // its own message, and any other type goes straight on to the URL check.
        final int netType = NetworkUtil.getConnectedType(activity);
        switch (netType) {
            case ConnectivityManager.TYPE_MOBILE: {
                if (!NetworkUtil.isMobileConnected(activity)) {
                    callback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
                break;
            }
            case ConnectivityManager.TYPE_WIFI: {
                if (!NetworkUtil.isWifiConnected(activity)) {
                    callback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
                break;
            }
            default:
                break;
        }
        // A null or empty URL stops here; checkUrl has already reported ERR_ADDRESS.
        if (!checkUrl(url, callback)) {
            return;
        }
        LogUtils.i("传参" + params.toString());
        // Tagging with the activity lets all requests started from that screen be cancelled
        // together through OkGo's cancel-by-tag call.
        OkGo.<String> get(url)
                .tag(activity)
                .headers(getSignHeaders(PALMBLE_KEY))
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        // Only the body text reaches parseResponse, so success or failure is
                        // decided by the statusCode inside the JSON.
                        parseResponse(activity, callback, response.body());
                    }

                    // onStart and onFinish only defer to StringCallback's defaults, here and in
                    // every other request method.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        // A failure with no body reports the generic load_error text. Otherwise
                        // the text comes from StringUtil.getStringHttp applied to the whole
                        // Response's string form, not to the body alone.
                        if (response.body() == null) {
                            callback.error(response.code(), activity.getString(R.string.load_error));
                        } else {
                            callback.error(response.code(), StringUtil.getStringHttp(response.toString()));
                        }
                    }
                });
    }

    /**
     * Form POST: params become form fields, and each file in the list is added under the field
     * name "file". params must not be null, because it is logged before sending.
     */
    static void post(final Activity activity, String url, Map<String, String> params,
                     List<File> files, final RequestCallBack callback) {
        if (!NetworkUtil.isNetworkConnected(activity)) {
            callback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net));
            return;
        }
        final int netType = NetworkUtil.getConnectedType(activity);
        switch (netType) {
            case ConnectivityManager.TYPE_MOBILE: {
                if (!NetworkUtil.isMobileConnected(activity)) {
                    callback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
                break;
            }
            case ConnectivityManager.TYPE_WIFI: {
                if (!NetworkUtil.isWifiConnected(activity)) {
                    callback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
                break;
            }
            default:
                break;
        }
        if (!checkUrl(url, callback)) {
            return;
        }
        LogUtils.i("传参" + params.toString());
        // Here params are always sent as form fields. This differs from postHead and postBody,
        // which send them as JSON when there are no files.
        OkGo.<String> post(url)
                .tag(activity)
                .params(params)
                .headers(getSignHeaders(PALMBLE_KEY))
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        parseResponse(activity, callback, response.body());
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        if (response.body() == null) {
                            callback.error(response.code(), activity.getString(R.string.load_error));
                        } else {
                            callback.error(response.code(), StringUtil.getStringHttp(response.toString()));
                        }
                    }
                });
    }

    /**
     * JSON POST of params with no files.
     */
    static void postHead(final Activity activity, String url, Map<String, String> params, final RequestCallBack callback) {
        postHead(activity, url, params, null, callback);
    }

    /**
     * Neither params nor files; postHead's null checks on both cover this call.
     */
    static void postHead(final Activity activity, String url, final RequestCallBack callback) {
        postHead(activity, url, null, null, callback);
    }

    /**
     * JSON-body POST; with files, a form of the params with the files under "file". params may be
     * null here.
     */
    static void postHead(final Activity activity, String url, Map<String, String> params,
                         List<File> files, final RequestCallBack callback) {
        if (!NetworkUtil.isNetworkConnected(activity)) {
            callback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net));
            return;
        }
        final int netType = NetworkUtil.getConnectedType(activity);
        switch (netType) {
            case ConnectivityManager.TYPE_MOBILE: {
                if (!NetworkUtil.isMobileConnected(activity)) {
                    callback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
                break;
            }
            case ConnectivityManager.TYPE_WIFI: {
                if (!NetworkUtil.isWifiConnected(activity)) {
                    callback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
                break;
            }
            default:
                break;
        }
        if (!checkUrl(url, callback)) {
            return;
        }
        // Unlike get and post, a null params map is only skipped in the log, not dereferenced.
        if(params != null)
            LogUtils.i("传参" + params.toString());

        // The JSON body is built before the file check, but it is attached only when the file list
        // is null or empty.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(params));
        OkGo.<String> post(url)
                .tag(activity)
                .upRequestBody(files == null || files.isEmpty() ? requestBody : null)
                .params(params)
                .headers(getSignHeaders(PALMBLE_KEY))
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        parseResponse(activity, callback, response.body());
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        if (response.body() == null) {
                            callback.error(response.code(), activity.getString(R.string.load_error));
                        } else {
                            callback.error(response.code(), StringUtil.getStringHttp(response.toString()));
                        }
                    }
                });
    }

    /**
     * GET with the signed header and no params.
     */
    static void getHead(final Activity activity, String url, final RequestCallBack callback) {
        getHead(activity, url, null, callback);
    }

    /**
     * Same flow as get, except that a null params map is allowed: it is only logged when present.
     */
    static void getHead(final Activity activity, String url, Map<String, String> params, final RequestCallBack callback) {
        if (!NetworkUtil.isNetworkConnected(activity)) {
            callback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net));
            return;
        }
        final int netType = NetworkUtil.getConnectedType(activity);
        switch (netType) {
            case ConnectivityManager.TYPE_MOBILE: {
                if (!NetworkUtil.isMobileConnected(activity)) {
                    callback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
                break;
            }
            case ConnectivityManager.TYPE_WIFI: {
                if (!NetworkUtil.isWifiConnected(activity)) {
                    callback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
                break;
            }
            default:
                break;
        }
        if (!checkUrl(url, callback)) {
            return;
        }
        if(params != null)
            LogUtils.i("传参" + params.toString());

        OkGo.<String> get(url)
                .tag(activity)
                .headers(getSignHeaders(PALMBLE_KEY))
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        parseResponse(activity, callback, response.body());
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        if (response.body() == null) {
                            callback.error(response.code(), activity.getString(R.string.load_error));
                        } else {
                            callback.error(response.code(), StringUtil.getStringHttp(response.toString()));
                        }
                    }
                });
    }

    /**
     * JSON POST of params with no files.
     */
    static void postBody(final Activity activity, String url, Map<String, String> params, final RequestCallBack callback) {
        postBody(activity, url, params, null, callback);
    }

    /**
     * JSON POST of a mixed-value map with no files.
     */
    static void postBodyObject(final Activity activity, String url, Map<String, Object> params, final RequestCallBack callback) {
        postBodyObject(activity, url, params, null, callback);
    }

    /**
     * JSON-body POST; with files, a form of the params with the files under "file". params must not
     * be null because it is logged.
     */
    static void postBody(final Activity activity, String url, Map<String, String> params,
                         List<File> files, final RequestCallBack callback) {
        if (!NetworkUtil.isNetworkConnected(activity)) {
            callback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net));
            return;
        }
        final int netType = NetworkUtil.getConnectedType(activity);
        switch (netType) {
            case ConnectivityManager.TYPE_MOBILE: {
                if (!NetworkUtil.isMobileConnected(activity)) {
                    callback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
                break;
            }
            case ConnectivityManager.TYPE_WIFI: {
                if (!NetworkUtil.isWifiConnected(activity)) {
                    callback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
                break;
            }
            default:
                break;
        }
        if (!checkUrl(url, callback)) {
            return;
        }
        // params must not be null: it is logged here and serialised on the next step.
        LogUtils.i("传参" + params.toString());
        OkGo.<String> post(url)
                .tag(activity)
                .upJson(files == null || files.isEmpty() ? JSON.toJSONString(params) : null)
                .params(params)
                .headers(getSignHeaders(PALMBLE_KEY))
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        parseResponse(activity, callback, response.body());
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        if (response.body() == null) {
                            // When the body is null, the response message is preferred over the
                            // generic load_error text. postBody, postFile, postBodyObject and
                            // deleteBody have this fallback; get, post, postHead, getHead, getSite
                            // and getAddress do not.
                            if (response.message() == null) {
                                callback.error(response.code(), activity.getString(R.string.load_error));
                            } else {
                                callback.error(response.code(), response.message());
                            }
                        } else {
                            callback.error(response.code(), StringUtil.getStringHttp(response.toString()));
                        }
                    }
                });
    }

    /**
     * Single-file form POST: the file goes in as a "file" parameter beside the params. params must
     * not be null, because it is logged.
     */
    static void postFile(final Activity activity, String url, Map<String, String> params,
                         File file, final RequestCallBack callback) {
        if (!NetworkUtil.isNetworkConnected(activity)) {
            callback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net));
            return;
        }
        final int netType = NetworkUtil.getConnectedType(activity);
        switch (netType) {
            case ConnectivityManager.TYPE_MOBILE: {
                if (!NetworkUtil.isMobileConnected(activity)) {
                    callback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
                break;
            }
            case ConnectivityManager.TYPE_WIFI: {
                if (!NetworkUtil.isWifiConnected(activity)) {
                    callback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
                break;
            }
            default:
                break;
        }
        if (!checkUrl(url, callback)) {
            return;
        }
        LogUtils.i("传参" + params.toString());
        // Unlike post, this takes one File rather than a list, and adds it with params instead of
        // addFileParams.
        OkGo.<String> post(url)
                .tag(activity)
                .params(params)
                .params("file",file)
                .headers(getSignHeaders(PALMBLE_KEY))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        parseResponse(activity, callback, response.body());
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        if (response.body() == null) {
                            if (response.message() == null) {
                                callback.error(response.code(), activity.getString(R.string.load_error));
                            } else {
                                callback.error(response.code(), response.message());
                            }
                        } else {
                            callback.error(response.code(), StringUtil.getStringHttp(response.toString()));
                        }
                    }
                });
    }

    /**
     * Mixed-type values are serialised to a JSON body; with files, to a form with the files under
     * "file".
     */
    static void postBodyObject(final Activity activity, String url, final Map<String, Object> params,
                         List<File> files, final RequestCallBack callback) {
        if (!NetworkUtil.isNetworkConnected(activity)) {
            callback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net));
            return;
        }
        final int netType = NetworkUtil.getConnectedType(activity);
        switch (netType) {
            case ConnectivityManager.TYPE_MOBILE: {
                if (!NetworkUtil.isMobileConnected(activity)) {
                    callback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
                break;
            }
            case ConnectivityManager.TYPE_WIFI: {
                if (!NetworkUtil.isWifiConnected(activity)) {
                    callback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
                break;
            }
            default:
                break;
        }
        if (!checkUrl(url, callback)) {
            return;
        }
        // A null params map is replaced by an empty one, so the log and the JSON serialisation
        // below never see null. For example, null params with no files send a body of {}.
        Map<String,Object> map = params;
        if (params == null)
            map = new HashMap<>();
        LogUtils.i("传参" + map.toString());
        OkGo.<String> post(url)
                .tag(activity)
                .upJson(files == null || files.isEmpty() ? JSON.toJSONString(map) : null)
                .params(files == null || files.isEmpty() ? null
                        : JSON.parseObject(JSON.toJSONString(map), new TypeReference<Map<String, String>>() {}))
                .headers(getSignHeaders(PALMBLE_KEY))
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        parseResponse(activity, callback, response.body());
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        if (response.body() == null) {
                            if (response.message() == null) {
                                callback.error(response.code(), activity.getString(R.string.load_error));
                            } else {
                                callback.error(response.code(), response.message());
                            }
                        } else {
                            callback.error(response.code(), StringUtil.getStringHttp(response.toString()));
                        }
                    }
                });
    }

    /**
     * POST of the array as a JSON body, with the params in the URL's query. A JSON body carries no
     * files.
     */
    static void postBody(final Activity activity, String url, Map<String, String> params,JSONArray jsonArray,
                         List<File> files, final RequestCallBack callback) {
        if (!NetworkUtil.isNetworkConnected(activity)) {
            callback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net));
            return;
        }
        final int netType = NetworkUtil.getConnectedType(activity);
        switch (netType) {
            case ConnectivityManager.TYPE_MOBILE: {
                if (!NetworkUtil.isMobileConnected(activity)) {
                    callback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
                break;
            }
            case ConnectivityManager.TYPE_WIFI: {
                if (!NetworkUtil.isWifiConnected(activity)) {
                    callback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
                break;
            }
            default:
                break;
        }
        if (!checkUrl(url, callback)) {
            return;
        }
        LogUtils.i("传参" + params.toString());
        OkGo.<String> post(url)
                .tag(activity)
                .isSpliceUrl(true)
                .params(params)
                .upJson(jsonArray.toString())
                .headers(getSignHeaders(PALMBLE_KEY))
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        parseResponse(activity, callback, response.body());
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        if (response.body() == null) {
                            if (response.message() == null) {
                                callback.error(response.code(), activity.getString(R.string.load_error));
                            } else {
                                callback.error(response.code(), response.message());
                            }
                        } else {
                            callback.error(response.code(), StringUtil.getStringHttp(response.toString()));
                        }
                    }
                });
    }

    /**
     * DELETE with params and no files.
     */
    static void deleteBody(final Activity activity, String url, Map<String, String> params, final RequestCallBack callback) {
        deleteBody(activity, url, params, null, callback);
    }

    /**
     * Same connectivity and URL checks as post, sent as an HTTP DELETE with params, the signed
     * header and any files under "file". params must not be null, because it is logged.
     */
    static void deleteBody(final Activity activity, String url, Map<String, String> params,
                           List<File> files, final RequestCallBack callback) {
        if (!NetworkUtil.isNetworkConnected(activity)) {
            callback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net));
            return;
        }
        final int netType = NetworkUtil.getConnectedType(activity);
        switch (netType) {
            case ConnectivityManager.TYPE_MOBILE: {
                if (!NetworkUtil.isMobileConnected(activity)) {
                    callback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
                break;
            }
            case ConnectivityManager.TYPE_WIFI: {
                if (!NetworkUtil.isWifiConnected(activity)) {
                    callback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
                break;
            }
            default:
                break;
        }
        if (!checkUrl(url, callback)) {
            return;
        }
        LogUtils.i("传参" + params.toString());
        // Params and files are attached exactly as in post; only the HTTP method differs.
        OkGo.<String> delete(url)
                .tag(activity)
                .params(params)
                .headers(getSignHeaders(PALMBLE_KEY))
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        parseResponse(activity, callback, response.body());
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        if (response.body() == null) {
                            if (response.message() == null) {
                                callback.error(response.code(), activity.getString(R.string.load_error));
                            } else {
                                callback.error(response.code(), response.message());
                            }
                        } else {
                            callback.error(response.code(), StringUtil.getStringHttp(response.toString()));
                        }
                    }
                });
    }

    /**
     * 解析服务器响应，成功时回调数据，否则交给 handleErrorStatus 处理
     */
    private static void parseResponse(Activity activity, RequestCallBack callback, String result) {
        // With no callback the response is dropped entirely, including the 40301 relogin handling
        // in handleErrorStatus.
        if (callback != null) {
            // An empty or null body counts as a server fault and reports ERR_SERVER without
            // reaching handleErrorStatus.
            if (StringUtil.isEmpty(result)) {
                callback.error(ERR_SERVER, "The server is busy. Please try again later");
            } else {
                // The body is parsed here and again in handleErrorStatus. Only the second parse is
                // inside a try that maps failures to ERR_SERVER.
                JSONObject object = JSONTools.parseJSON(result);
                // statusCode is the code inside the JSON body, not the HTTP status. Only
                // CODE_SUCCESS counts as success; everything else goes to handleErrorStatus.
                int code = JSONTools.getInt(object, "statusCode");
                String data = JSONTools.getString(object, "data");
                if (CODE_SUCCESS == code) {
                    LogUtils.i("请求结果成功");
                    // On success the callback gets CODE_SUCCESS and only the data field's string,
                    // not the whole body. For example, {"statusCode":200,"data":{"id":1}} passes
                    // 200 and the text of {"id":1}.
                    callback.response(code, data);
                    // The flag is cleared after the callback has run, so it stays set only until
                    // the first successful response.
                    if (RequestUtil.isGoLogin) {
                        RequestUtil.isGoLogin = false;
                    }
                } else {
                    // The raw body string is handed on, not the parsed object; handleErrorStatus
                    // reads statusCode and message from it again.
                    handleErrorStatus(activity, callback, result);
                }
            }
        }
    }

    /**
     * 请求地理编码（地址转坐标）
     *
     * @param url      地址
     * @param postData 请求参数
     * @param callback 结果回调
     */
    static void getSite(final Activity activity, String url, Map<String, String> postData, final RequestCallBack callback) {
        // Unlike the signed helpers, this sends no Authorization header and skips the connectivity
        // and URL checks. postData must not be null, because it is logged.
        LogUtils.i("传参" + postData.toString());
        OkGo.<String> get(url)
                .tag(activity)
                .params(postData)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        // An empty body reports ERR_SERVER. Anything else is read inside a try, so
                        // a missing field or an empty geocodes array becomes an ERR_ADDRESS error
                        // rather than an uncaught exception.
                        if (TextUtils.isEmpty(response.body())) {
                            callback.error(ERR_SERVER, "The server is busy. Please try again later");
                        } else {
                            try {
                                JSONObject object = JSONTools.parseJSON(response.body());
                                Log.e("onSuccess: JSONObject", object.toString());
                                int code = JSONTools.getInt(object, "infocode");
                                // Only an infocode of 10000 counts as success; any other value
                                // reports ERR_ADDRESS with a fixed message.
                                if (10000 == code) {
                                    LogUtils.i("请求结果成功");
                                    JSONArray array = object.getJSONArray("geocodes");
                                    // Only the first geocode is kept, and its whole object is
                                    // returned as the data string with CODE_SUCCESS. location is
                                    // read just for the log, but a missing location still throws
                                    // into the catch.
                                    JSONObject data = array.getJSONObject(0);
                                    String location = data.getString("location");
                                    Log.e("onSuccess: ", location + "=============");
                                    callback.response(CODE_SUCCESS, data.toString());
                                } else {
                                    LogUtils.i("请求结果失败");
                                    callback.error(ERR_ADDRESS, "获取位置错误");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.error(ERR_ADDRESS, "获取位置异常");
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        // Transport failures follow the same rule as get: no body gives
                        // load_error, otherwise the getStringHttp text.
                        if (response.body() == null) {
                            callback.error(response.code(), activity.getString(R.string.load_error));
                        } else {
                            callback.error(response.code(), StringUtil.getStringHttp(response.toString()));
                        }
                    }
                });
    }

    /**
     * 请求地址（地理位置转汉字）
     *
     * @param url      地址
     * @param postData 请求参数
     * @param callback 结果回调
     */
    static void getAddress(final Activity activity, String url, Map<String, String> postData, final RequestCallBack callback) {
        // Reshapes a reverse-geocoding reply into a small JSON object. Like getSite, it sends no
        // Authorization header and skips the connectivity and URL checks; postData must not be
        // null.
        LogUtils.i("传参" + postData.toString());
        OkGo.<String> get(url)
                .tag(activity)
                .params(postData)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        if (TextUtils.isEmpty(response.body())) {
                            callback.error(ERR_SERVER, "The server is busy. Please try again later");
                        } else {
                            try {
                                JSONObject object = JSONTools.parseJSON(response.body());
                                Log.e("onSuccess: JSONObject", object.toString());
                                int code = JSONTools.getInt(object, "infocode");
                                if (10000 == code) {
                                    LogUtils.i("请求结果成功");
                                    // The result is built fresh instead of forwarding the reply,
                                    // so callers only ever see the keys adCode, CityName and
                                    // pioName, and each success path sets all three.
                                    JSONObject addressdata = new JSONObject();
                                    JSONObject regeocode = object.getJSONObject("regeocode");
                                    JSONObject addressComponent = regeocode.getJSONObject("addressComponent");
                                    String cityName = addressComponent.getString("city");
                                    String adcode = addressComponent.getString("adcode");
                                    String provinceName = addressComponent.getString("province");
                                    addressdata.put("adCode", StringUtil.getString(adcode));
                                    // An empty city falls back to the province name. For example,
                                    // city "" with province "P" gives CityName "P".
                                    if (StringUtil.isEmpty(cityName)) {
                                        addressdata.put("CityName", StringUtil.getString(provinceName));
                                    } else {
                                        addressdata.put("CityName", StringUtil.getString(cityName));
                                    }
                                    // pioName is chosen in this order of preference: the first aoi
                                    // name, then a name built from the first road, then the
                                    // township, and last the formatted address.
                                    String aois = regeocode.getString("aois");
                                    if (StringUtil.isEmpty(aois)) {
                                        String formatted_address = regeocode.getString("formatted_address");
                                        String township = addressComponent.getString("township");
                                        String roads = regeocode.getString("roads");
                                        // With no roads, the township wins over formatted_address.
                                        // For example, township "T" gives pioName "T", and
                                        // township "" gives the full formatted address.
                                        if (StringUtil.isEmpty(roads)) {
                                            if (StringUtil.isEmpty(township)) {
                                                addressdata.put("pioName", StringUtil.getString(formatted_address));
                                            } else {
                                                addressdata.put("pioName", StringUtil.getString(township));
                                            }
                                        } else {
                                            JSONArray roadsArray = regeocode.getJSONArray("roads");
                                            // Only the first road is used; isEmpty counts an empty
                                            // array ("[]") as empty, so one is there.
                                            JSONObject roadsObject = roadsArray.getJSONObject(0);
                                            String roadName = roadsObject.getString("name");
                                            // The road name is prefixed with the township or, if
                                            // that is empty, the district. For example, township
                                            // "", district "D" and road "R" give "DR"; with
                                            // district "" too the result is just "R".
                                            if (StringUtil.isEmpty(township)) {
                                                String district = addressComponent.getString("district");
                                                if (StringUtil.isEmpty(district)) {
                                                    addressdata.put("pioName", StringUtil.getString(roadName));
                                                } else {
                                                    addressdata.put("pioName", StringUtil.getString(district) + StringUtil.getString(roadName));
                                                }
                                            } else {
                                                addressdata.put("pioName", StringUtil.getString(township) + StringUtil.getString(roadName));
                                            }
                                        }
                                    } else {
                                        JSONArray array = regeocode.getJSONArray("aois");
                                        // Only the first aoi is used; isEmpty counts an empty
                                        // array ("[]") as empty, so one is there.
                                        JSONObject data = array.getJSONObject(0);
                                        String aoiName = data.getString("name");
                                        addressdata.put("pioName", StringUtil.getString(aoiName));
                                    }
                                    // The assembled object is sent as a string with CODE_SUCCESS,
                                    // the same code parseResponse uses, so callers can treat both
                                    // paths alike.
                                    callback.response(CODE_SUCCESS, addressdata.toString());
                                } else {
                                    LogUtils.i("请求结果失败");
                                    callback.error(ERR_ADDRESS, "获取位置错误");
                                }
                            } catch (Exception e) {
                                // Any lookup failure, such as a missing regeocode,
                                // addressComponent or name field, ends here as ERR_ADDRESS with
                                // its own message, distinct from the wrong-infocode case.
                                e.printStackTrace();
                                callback.error(ERR_ADDRESS, "获取位置异常");
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        if (response.body() == null) {
                            // Transport failures are reported the same way as in getSite.
                            callback.error(response.code(), activity.getString(R.string.load_error));
                        } else {
                            callback.error(response.code(), StringUtil.getStringHttp(response.toString()));
                        }
                    }
                });

    }


    /**
     * 处理非成功状态码：登录失效时跳转登录页，否则回调错误信息
     *
     * @param activity Activity
     * @param result   String
     */
    private static void handleErrorStatus(Activity activity, RequestCallBack callback, String result) {
        // Any exception while reading the body ends in the catch with ERR_SERVER and the generic
        // message, so the callback still gets exactly one error.
        try {
            JSONObject object = JSONTools.parseJSON(result);
            int code = JSONTools.getInt(object, "statusCode");
            String message = JSONTools.getString(object, "message");
            // Code 40301 takes the login path and never calls the callback. Callers therefore
            // receive neither response nor error for this code.
            if (code == 40301) {
                //未登录或登录过期，请重新登录
                if (!AppUtils.isForeground(activity, LoginVerificationActivity.class.getName())) {
                    // If the login screen is already in front, the block is skipped and the
                    // response is dropped silently, so repeated 40301 replies do not stack login
                    // screens.
                    ToastUtil.getInstance()._short(activity, "身份信息已失效，请重新登录！");
                    // SpHelper is cleared before the login screen is started, so that screen
                    // starts with the stored data already gone.
                    SpHelper.clearAll();
                    Intent intent = new Intent(activity, LoginVerificationActivity.class);
                    activity.startActivity(intent);
                    // Called only after startActivity, with the login class as its argument.
                    MyApp.getInstance().finishOtherActivity(LoginVerificationActivity.class);
                }
            } else {
                // Any other code reaches the callback with the server message, or the generic text
                // when that message is empty. For example, {"statusCode":500,"message":""} gives
                // error(500, generic text).
                callback.error(code, StringUtil.isEmpty(message) ? "服务器异常，请稍后再试~" : message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.error(ERR_SERVER, "服务器异常，请稍后再试~");
        }
    }

    /**
     * 验证地址
     *
     * @param url      String
     * @param callback RequestCallBack
     * @return boolean
     */
    private static boolean checkUrl(String url, RequestCallBack callback) {
        // Only null or empty counts as invalid; no format check is made. A null callback is
        // allowed here and only skips the report.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.error(ERR_ADDRESS, "地址错误，请检查后重试");
            }
            return false;
        }
        return true;
    }

    /**
     * 获取请求头，携带用户的 Authorization 令牌
     *
     * @return HttpHeaders
     */
    public static HttpHeaders getSignHeaders(String key) {
        // A new header set is built on each call, so the token is read when the request is made
        // and a changed token applies to the next request.
        HttpHeaders headers = new HttpHeaders();
        // Authorization carries the stored access token as it is, with no scheme prefix added
        // here.
        headers.put("Authorization", SpHelper.getUserInfo().getAccessToken());
        return headers;
    }

    /**
     * 使用 Map按key进行排序
     *
     * @param map
     * @return
     */
    private static Map<String, String> sortMapByKey(Map<String, String> map) {
        // Null and empty input both return null rather than an empty map, so callers must check
        // the result.
        if (map == null || map.isEmpty()) {
            return null;
        }

        // Keys use natural String order, compared by UTF-16 code units. For example, "B" sorts
        // before "a", and "10" before "9". A null key would make compareTo throw during putAll.
        Map<String, String> sortMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });

        // putAll copies the entries into the sorted map, leaving the input map unchanged.
        sortMap.putAll(map);

        return sortMap;
    }
}
