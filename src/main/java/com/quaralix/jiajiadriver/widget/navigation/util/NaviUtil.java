/*
 * Formats a metre count for navigation text: whole metres below 1000, and kilometres to one
 * decimal from 1000 up.
 */
package com.quaralix.jiajiadriver.widget.navigation.util;

/**
 * Text for navigation distances.
 */
public class NaviUtil {

    /**
     * Metres under 1000 as "850米", from 1000 on kilometres with one decimal, e.g. "1.2公里".
     */
    public static String formatKM(int metres) {
        if (metres < 1000) {
            return metres + "米";
        }
        return String.format("%.1f公里", metres / 1000.0);
    }
}
