/*
 * Requests Android runtime permissions through one shared instance: get() picks an Activity or
 * Fragment host, requestPermissions() and requestCodes() set what to ask for, and request() either
 * asks the system directly, shows a numbered rationale dialog first, or reports success at once.
 * The host's permission result is then passed to one of the onRequestPermissionsResult overloads.
 * These re-check each permission and either show dialogs leading to the app's system Settings page
 * or call granted(). All state lives in fields of the singleton and in static arrays, so the
 * result handlers use the callback, host and request code set by the latest request().
 */
package com.quaralix.jiajiadriver.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionManager {
    /**
     * Request code passed to startActivityForResult when either dialog opens the app's Settings
     * page, so the host can tell that return apart from others.
     */
    private int mSettingCode = MyCode.CODE_1110;
    /**
     * Chooses which host request() uses: true after get(Activity), false after get(Fragment); the
     * last get() call wins.
     */
    private boolean isActivity;
    private Activity mActivity;
    private Fragment mFragment;
    private static PermissionManager ourInstance;
    private RequestPermissionCallBack mRequestPermissionCallBack;
    /**
     * -1 marks that requestCodes() was not called; the result handlers only act when the incoming
     * code equals this value.
     */
    private int mRequestCode = -1;
    /**
     * Default set asked for by request(); being static, it is replaced for every later caller when
     * requestPermissions() is used, not just for the current request.
     */
    public static String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION
            , Manifest.permission.ACCESS_FINE_LOCATION
            , Manifest.permission.RECORD_AUDIO
            , Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.CALL_PHONE
    };
    /**
     * Prompt text for each entry of permissions, matched by position; the result handlers index it
     * with the same index as the permissions array they receive, so both arrays must stay
     * parallel.
     */
    public static String[] permissionTips = {"允许程序读取定位权限"
            , "允许程序读取定位权限"
            ,"允许程序进行录音权限，用于紧急报警"
            , "允许程序访问文件"
            , "允许程序修改文件"
            , "允许程序访问电话，用于紧急报警或司乘联系"
    };

    /**
     * Ready-made permission and tip pairs for callers to pass to requestPermissions(); each tips
     * array lines up with its permissions array by position.
     */
    public static String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static String[] locationPermissionTips = {"允许程序读取定位权限"
    };

    public static String[] permissions2 = {Manifest.permission.ACCESS_FINE_LOCATION
    };
    public static String[] permissionTips2 = {"允许程序读取定位权限"
    };

    public static String[] permissions3 = {Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.RECORD_AUDIO
    };

    public static String[] permissionTips3 = {"允许程序访问文件"
            ,"允许程序进行录音"
    };

    public static String[] CALL_PHONE_PERMISSION = {Manifest.permission.CALL_PHONE
    };

    public static String[] CALL_PHONE_TITLE = {"允许程序访问电话，用于紧急报警或司乘联系"
    };


    private PermissionManager() {

    }

    /**
     * Returns the one shared instance, creating it on first use; after cancel() the next call
     * builds a fresh instance with no host, callback or request code.
     */
    public static PermissionManager getInstance() {
        if (ourInstance == null) {
            synchronized (PermissionManager.class) {
                ourInstance = new PermissionManager();
            }
        }
        return ourInstance;
    }

    /**
     * Binds the shared instance to an Activity host and returns it for chaining before request().
     */
    public PermissionManager get(Activity activity) {
        this.mActivity = activity;
        isActivity = true;
        return this;
    }

    public PermissionManager get(Fragment fragment) {
        this.mFragment = fragment;
        isActivity = false;
        return this;
    }

    /**
     * Drops the shared instance; anyone still holding the old reference keeps using it.
     */
    public void cancel() {
        if (ourInstance != null)
            ourInstance = null;
    }

    /**
     * 判断sdk是否为6.0以上
     *
     * @return true 是 false 否
     */
    private boolean isM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 动态设置权限(此方法不设置则使用静态默认的)
     *
     * @param permiss     数组形式的权限集合
     * @param permissTips 每项权限对应的提示文字(与数组顺序对应)
     * @return this 因为返回this所以支持链式调用
     */
    public PermissionManager requestPermissions(String[] permiss, String[] permissTips) {
        // Assigns the static arrays themselves, so the change outlives this request and also
        // drives the tip lookup in the result handlers.
        permissions = permiss;
        permissionTips = permissTips;
        return this;
    }

    /**
     * 动态设置请求码requestCode
     *
     * @param requestCode 请求码
     * @return this 因为返回this所以支持链式调用
     */
    public PermissionManager requestCodes(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    /**
     * Below Android 6.0 it only calls noM(). Otherwise it stops at the first denied permission and
     * asks for the whole array, through a dialog first when the system says a rationale should be
     * shown. granted() is called synchronously only when no permission is denied; after a system
     * request the outcome arrives later through onRequestPermissionsResult.
     */
    public void request(RequestPermissionCallBack callBack) {
        if (mRequestCode == -1)
            try {
                throw new NullPointerException("requestCode is null");
            } catch (Exception e) {
                e.printStackTrace();
            }
        // Stored so the result handlers and the Settings prompt can report back; a later request()
        // overwrites it.
        mRequestPermissionCallBack = callBack;
        if (isM()) {
            boolean mGrant = true;
            // Numbered list of every tip, built before the loop whether or not anything is
            // missing; with tips A and B it reads "1、A", blank line, "2、B", blank line.
            StringBuilder buffer = new StringBuilder();
            for (int i = 0; i < permissionTips.length; i++) {
                buffer.append(i + 1).append("、").append(permissionTips[i]).append("\n\n");
            }
            // Returns on the first denied permission, so later entries are not examined here; the
            // system request still covers all of them because the full array is passed.
            for (String permission : permissions) {
                if (isActivity) {
                    if (ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_DENIED) {
                        mGrant = false;
                        // True when the user has denied before without blocking further prompts,
                        // so the explanation dialog is shown and the system request waits for the
                        // confirm button.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {
                            UniversalDialogUtil dialogUtil = new UniversalDialogUtil.Builder()
                                    .setContext(mActivity)
                                    .setTitle("系统需要以下权限：")
                                    .setDetail(buffer.toString() + "请授权,否则将影响系统部分功能的正常使用。")
                                    .setConfirm("确定")
                                    .setTitleVisible(true)
                                    .build();
                            dialogUtil.setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                                @Override
                                public void setOnCancelClickListener(AlertDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void setOnCancelListener() {

                                }

                                @Override
                                public void setOnConfirmClickListener(AlertDialog dialog) {
                                    // The request is issued only from the confirm handler, so
                                    // closing with cancel sends no request and calls no callback.
                                    dialog.dismiss();
                                    ActivityCompat.requestPermissions(mActivity, permissions, mRequestCode);
                                }
                            });

                            return;
                        } else {
                            ActivityCompat.requestPermissions(mActivity, permissions, mRequestCode);
                            return;
                        }
                    }
                } else {
                    // Mirrors the Activity branch but checks against the Fragment's Activity and
                    // requests through the Fragment, so the result arrives in the Fragment's own
                    // callback.
                    if (ContextCompat.checkSelfPermission(mFragment.getActivity(), permission) == PackageManager.PERMISSION_DENIED) {
                        mGrant = false;
                        if (mFragment.shouldShowRequestPermissionRationale(permission)) {
                            UniversalDialogUtil dialogUtil = new UniversalDialogUtil.Builder()
                                    .setContext(mFragment.getActivity())
                                    .setTitle("系统需要以下权限：")
                                    .setDetail(buffer.toString() + "请授权,否则将影响系统部分功能的正常使用。")
                                    .setConfirm("确定")
                                    .setTitleVisible(true)
                                    .build();
                            dialogUtil.setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                                @Override
                                public void setOnCancelClickListener(AlertDialog dialog) {
                                    dialog.dismiss();

                                }

                                @Override
                                public void setOnCancelListener() {

                                }

                                @Override
                                public void setOnConfirmClickListener(AlertDialog dialog) {
                                    dialog.dismiss();
                                    mFragment.requestPermissions(permissions, mRequestCode);
                                }
                            });

                            return;
                        } else {
                            mFragment.requestPermissions(permissions, mRequestCode);
                            return;
                        }
                    }
                }
            }
            // Reached only when the loop found nothing denied, because every denial path returns
            // above.
            if (mGrant) {
                mRequestPermissionCallBack.granted();
            }
        } else {
            mRequestPermissionCallBack.noM();
        }
    }

    /**
     * Activity中权限申请回调
     *
     * @param activity     activity
     * @param requestCode  请求码
     * @param permissions  请求权限的集合(同请求时相同)
     * @param grantResults 授权结果
     */
    public void onRequestPermissionsResult(final Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        StringBuilder mPermissionAgainNotTips = new StringBuilder();
        if (requestCode == mRequestCode) {
            // A null or empty result array changes nothing and calls no callback.
            if (grantResults == null || grantResults.length <= 0) {
                return;
            }
            boolean isAgainTips = false;
            boolean isDenied = false;
            boolean isGranted = true;
            for (int i = 0; i < grantResults.length; i++) {
                // State is read again from the system rather than from grantResults, whose length
                // only bounds the loop; permissions and the static permissionTips must have at
                // least that many entries.
                if (!isPermissionGranted(activity, permissions[i])) {
                    isGranted = false;
                    // No rationale right after a denial means the system will not prompt again, so
                    // only the Settings page can grant it.
                    if (!isShouldShowRequestPermissionRationale(activity, permissions[i])) {
                        isAgainTips = true;
                        mPermissionAgainNotTips.append("\t\t").append(permissionTips[i]).append("\n\n");
                    } else {
                        isDenied = true;
                        mPermissionAgainNotTips.append("\t\t").append(permissionTips[i]).append("\n\n");
                    }
                }
            }
            if (isAgainTips) {
                showShouldShowRequestDialog(activity, mPermissionAgainNotTips);
            }
            if (isDenied) {
                showDeniedDialog(activity, mPermissionAgainNotTips);
            }
            if (isGranted) {
                mRequestPermissionCallBack.granted();
            }
        }
    }

    /**
     * Same decisions as the overload above, but the dialogs show only the caller's pre text; tips
     * of the missing permissions are not added.
     */
    public void onRequestPermissionsResult(final Activity activity, int requestCode, String[] permissions, int[] grantResults, String pre) {
        StringBuilder mPermissionAgainNotTips = new StringBuilder();
        mPermissionAgainNotTips.append(pre);
        if (requestCode == mRequestCode) {
            if (grantResults == null || grantResults.length <= 0) {
                return;
            }
            boolean isAgainTips = false;
            boolean isDenied = false;
            boolean isGranted = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (!isPermissionGranted(activity, permissions[i])) {
                    isGranted = false;
                    if (!isShouldShowRequestPermissionRationale(activity, permissions[i])) {
                        isAgainTips = true;
                    } else {
                        isDenied = true;
                    }
                }
            }
            if (isAgainTips) {
                showShouldShowRequestDialog(activity, mPermissionAgainNotTips);
            }
            if (isDenied) {
                showDeniedDialog(activity, mPermissionAgainNotTips);
            }
            if (isGranted) {
                mRequestPermissionCallBack.granted();
            }
        }
    }


    /**
     * 提示缺少权限并让用户手动开启
     */
    public void showDeniedDialog(final Activity mActivity, StringBuilder mPermissionAgainNotTips) {
        // The dialog and Settings are opened from the parameter. The count shown is the total
        // number of configured tips, not the number still missing.
        UniversalDialogUtil dialogUtil = new UniversalDialogUtil.Builder()
                .setContext(mActivity)
                .setTitle("使用本应用须打开:")
                .setDetail(mPermissionAgainNotTips + "等" + permissionTips.length + "项权限")
                .setConfirm("转至\"设置\"")
                .setTitleVisible(true)
                .build();
        // Cancel only closes the dialog and calls no callback, unlike the Settings prompt below;
        // confirm opens this app's details page in system Settings, with the return reported under
        // mSettingCode.
        dialogUtil.setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
            @Override
            public void setOnCancelClickListener(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void setOnConfirmClickListener(AlertDialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                intent.setData(uri);
                mActivity.startActivityForResult(intent, mSettingCode);
            }

            @Override
            public void setOnCancelListener() {

            }
        });

    }

    /**
     * 显示授权弹框
     *
     * @param mActivity                 activity
     * @param mPermissionAgainNotTipStr 描述信息
     */
    private void showShouldShowRequestDialog(final Activity mActivity, StringBuilder mPermissionAgainNotTipStr) {
        // Prompt with no title, used when a permission can no longer be requested in-app; the text
        // is the list of missing tips wrapped by fixed lines.
        UniversalDialogUtil dialogUtil = new UniversalDialogUtil.Builder()
                .setContext(mActivity)
                .setDetail("系统获取相关权限失败:\n\n" + mPermissionAgainNotTipStr + "\n授权失败将导致部分功能无法正常使用，需要到设置页面手动授权")
                .setConfirm("去授权")
                .setTitleVisible(false)
                .build();
        dialogUtil.setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
            @Override
            public void setOnCancelClickListener(AlertDialog dialog) {
                // Within this class, this cancel path is the only place denied() is called.
                dialog.dismiss();
                mRequestPermissionCallBack.denied();
            }

            @Override
            public void setOnConfirmClickListener(AlertDialog dialog) {
                dialog.dismiss();
                // Opens the system details page for this package; the host sees the return under
                // mSettingCode, and this class does not re-run the request on that return.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                intent.setData(uri);
                mActivity.startActivityForResult(intent, mSettingCode);
            }

            @Override
            public void setOnCancelListener() {

            }
        });
    }

    /**
     * 判断是否已授权
     *
     * @param activity   activity
     * @param permission 请求的权限
     * @return true 是 false 否
     */
    private boolean isPermissionGranted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断是否应该提示
     *
     * @param activity   activity
     * @param permission 请求的权限
     * @return true 是 false 否
     */
    private boolean isShouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * 请求权限回调接口
     */
    public interface RequestPermissionCallBack {

        /**
         * 权限申请成功回调
         */
        void granted();

        /**
         * 权限申请被拒绝
         */
        void denied();

        /**
         * 6.0以下无需申请权限
         */
        void noM();
    }
}
