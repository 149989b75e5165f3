/*
 * Every check starts from the active network that ConnectivityManager reports; a null manager or
 * no active network means not connected. isConnected narrows isNetworkConnected to one transport
 * type for the mobile and Wi-Fi checks. getConnectedType tests availability rather than
 * connection.
 */
package com.quaralix.jiajiadriver.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The state of the device's network connection.
 */
public class NetworkUtil {

    private static NetworkInfo getActiveInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    private static boolean isConnected(Context context, int type) {
        NetworkInfo info = getActiveInfo(context);
        // The active network must be of that type, so on Wi-Fi isMobileConnected is false even
        // when mobile data is also on.
        return info != null && info.getType() == type && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * The active connection's ConnectivityManager.TYPE_*, or -1 when there is none.
     */
    public static int getConnectedType(Context context) {
        NetworkInfo info = getActiveInfo(context);
        // Tests isAvailable rather than isConnected, so a type can be given for a network that is
        // not yet connected.
        return info != null && info.isAvailable() ? info.getType() : -1;
    }

    public static boolean isMobileConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_MOBILE);
    }

    public static boolean isWifiConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_WIFI);
    }
}
