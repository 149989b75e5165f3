/*
 * checkGPSIsOpen and checkLocationIsOpen both read the LocationManager. checkLocationIsOpen
 * accepts either GPS or network location and shows the plain dialog by itself when both are off.
 * The three public dialog methods all go through showDialog and differ only in message, request
 * code and whether cancel finishes the activity.
 */
package com.quaralix.jiajiadriver.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Checks the location switches and asks the user to turn GPS on. The dialogs open the location
 * settings for a result: GPS_REQUEST_CODE, or GPS_REQUEST_FINISH_CODE for the Finish variants,
 * whose cancel button also closes the activity.
 */
public class GPSSettingsUtil {

    /**
     * Request codes the calling activity can match in onActivityResult to tell the two dialog
     * kinds apart.
     */
    public static final int GPS_REQUEST_CODE = 1200;
    public static final int GPS_REQUEST_FINISH_CODE = 1210;

    private static final String GPS_MESSAGE = "GPS未开启，请先开启GPS定位服务";

    public static boolean checkGPSIsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A null manager counts as GPS off.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Whether any location provider is on. When none is, the GPS dialog is shown.
     */
    public static boolean checkLocationIsOpen(Activity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Network location alone is enough here, unlike in checkGPSIsOpen.
        boolean open = locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        if (!open) {
            ShowAlertDialog(activity);
        }
        return open;
    }

    public static void ShowAlertDialog(Activity activity) {
        showDialog(activity, GPS_MESSAGE, GPS_REQUEST_CODE, false);
    }

    public static void ShowAlertDialogFinish(Activity activity) {
        showDialog(activity, GPS_MESSAGE, GPS_REQUEST_FINISH_CODE, true);
    }

    public static void ShowAlertDialogFinish(Activity activity, String msg) {
        showDialog(activity, msg, GPS_REQUEST_FINISH_CODE, true);
    }

    private static void showDialog(final Activity activity, String msg, final int requestCode, final boolean finish) {
        new AlertDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opened for a result so the activity is called back with requestCode when
                        // the user returns from the settings screen.
                        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only the Finish variants close the activity when the user refuses.
                        if (finish) {
                            activity.finish();
                        }
                    }
                })
                .show();
    }
}
