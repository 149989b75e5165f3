/*
 * Asks the server whether a newer app build exists and, if one does, hands the update library a
 * filled-in UpdateAppBean so it can offer the update. Both entry points build an UpdateAppManager
 * the same way: OkGoUpdateHttpUtil as transport, a POST to url with the getParams map, and an
 * UpdateCallback whose parseJson compares the server's versionNum with the installed version code.
 * post shows the no-update and parse-error toasts only when showToast is true. postShowLoad always
 * reports through the activity and closes a caller-supplied loading dialog once the response
 * arrives.
 */
package com.quaralix.jiajiadriver.network;

import android.graphics.Color;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.util.AppUtils;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.quaralix.jiajiadriver.widget.LoadingDialog;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionUpdatingUtil {
    /**
     * Public and mutable, so a reassignment changes the endpoint for every later check made by
     * either method.
     */
    public static String url = "https://api.example/driver/appconfig/getversion";

    /**
     * Returns a fresh map on each call, with appOs fixed to "1" as the only field the version
     * endpoint receives.
     */
    public static Map<String, String> getParams(){
        Map<String,String> params = new HashMap<>();
        params.put("appOs", "1");
        return params;
    }

    /**
     * showToast controls only the no-update and parse-error messages; transport failures never
     * produce a toast, because the exception handler below only prints them.
     */
    public static void post(final AppCompatActivity activity, final boolean showToast){
        new UpdateAppManager.Builder()
                .setActivity(activity)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl(url)
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                .setPost(true)
                .setParams(getParams())
                .setTopPic(R.mipmap.ljgx)
                .setThemeColor(activity.getResources().getColor(R.color.colorAccent))
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    // Left empty: cancelling the update dialog triggers no action here.
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateAppBean) {
                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {
                    // Every path returns a bean, but only the newer-build path sets update to
                    // "Yes"; the other paths return it exactly as constructed.
                    @Override
                    protected UpdateAppBean parseJson(String json) {

                        Log.e("版本更新: ",json);
                        Log.e("parseJson: ", AppUtils.getAppVersionCode(activity));
                        Log.e("parseJson: ", AppUtils.getAppVersionName(activity));

                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {

                            JSONObject object = new JSONObject(json);
                            JSONObject jsonObject = object.optJSONObject("data");
                            // optInt yields 0 when versionNum is missing or not a number, and 0
                            // never exceeds an installed version code, so such a response falls
                            // into the already-latest branch.
                            int build = jsonObject.optInt("versionNum");
                            // Unlike the opt calls, getBoolean throws JSONException when isMust is
                            // absent or not a boolean, so such a response goes to the catch block
                            // even if a newer build exists.
                            boolean isMust = jsonObject.getBoolean("isMust");
                            // The comparison is strict and the installed code arrives as a string
                            // that is parsed here: versionNum 12 against an installed "10" offers
                            // the update, while versionNum 10 takes the else branch.
                            if (build > Integer.parseInt(AppUtils.getAppVersionCode(activity))) {
                                String version = jsonObject.optString("version");
                                String apkurl = jsonObject.optString("apkUrl");
                                // The forced-update flag comes straight from isMust, and the
                                // dialog title embeds the version string, so version "2.1" gives
                                // 是否升级到2.1版本？; the log text is padded with a newline on each side.
                                updateAppBean
                                        .setUpdate("Yes")
                                        //（必须）是否更新Yes,No
                                        .setNewVersion(version)
                                        //（必须）新版本号，
                                        .setApkFileUrl(StringUtil.getString(apkurl))
                                        //下载地址
                                        .setUpdateDefDialogTitle(String.format("是否升级到%s版本？", version))
                                        .setUpdateLog("\n" + jsonObject.optString("discribe") + "\n")
                                        //（必须）更新内容
                                        .setConstraint(isMust);
                                //强制更新
                            } else {
                                // Reached only when the server build is not newer; the bean keeps
                                // no update flag.
                                if (showToast) {
                                    ToastUtils.showShort("已是最新版本了~");
                                }
                            }
                        } catch (JSONException e) {
                            // JSON syntax errors and a missing isMust both land here, and the bean
                            // returned below is still the untouched one.
                            if (showToast) {
                                ToastUtils.showShort("未知错误~");
                            }
                            e.printStackTrace();
                        }
                        return updateAppBean;
                    }
                });
    }

    /**
     * Same check as post, but for a BaseActivity and a LoadingDialog the caller has already shown;
     * it sets no top picture and always reports results through activity.showToast.
     */
    public static void postShowLoad(final BaseActivity activity, final LoadingDialog dialog){
        new UpdateAppManager.Builder()
                .setActivity(activity)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl(url)
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                .setPost(true)
                .setParams(getParams())
                .setThemeColor(Color.parseColor(activity.getString(R.color.colorAccent)))
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateAppBean) {
                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // The dialog is dismissed before any parsing, so it closes whether the
                        // response leads to an update, a toast or an exception.
                        dialog.dismiss();
                        Log.e("版本更新: ",json);
                        Log.e("parseJson: ", AppUtils.getAppVersionCode(activity));
                        Log.e("parseJson: ", AppUtils.getAppVersionName(activity));

                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {

                            JSONObject object = new JSONObject(json);
                            JSONObject jsonObject = object.optJSONObject("data");
                            int build = jsonObject.optInt("versionNum");
                            boolean isMust = jsonObject.getBoolean("isMust");
                            if (build > Integer.parseInt(AppUtils.getAppVersionCode(activity))) {
                                String version = jsonObject.optString("version");
                                String apkurl = jsonObject.optString("apkUrl");

                                updateAppBean
                                        .setUpdate("Yes")
                                        //（必须）是否更新Yes,No
                                        .setNewVersion(version)
                                        //（必须）新版本号，
                                        .setApkFileUrl(StringUtil.getString(apkurl))
                                        //下载地址
                                        .setUpdateDefDialogTitle(String.format("是否升级到%s版本？", version))
                                        .setUpdateLog("\n" + jsonObject.optString("discribe") + "\n")
                                        //（必须）更新内容
                                        .setConstraint(isMust);
                                //强制更新
                            } else {
                                // Unlike post, these messages are shown unconditionally.
                                activity.showToast("已是最新版本了~");
                            }
                        } catch (JSONException e) {
                            activity.showToast("未知错误~");
                            e.printStackTrace();
                        }
                        return updateAppBean;
                    }

                    // Dismissing here as well closes the loading dialog when the library calls
                    // noNewApp instead.
                    @Override
                    protected void noNewApp(String error) {
                        dialog.dismiss();
                    }
                });
    }
}
