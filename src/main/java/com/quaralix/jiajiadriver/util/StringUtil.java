/*
 * Formats and checks text for display. Each string helper first passes its input through
 * getString(String), so null input gives "" or an unchanged short result instead of an exception.
 * formatIdCard builds on formatIdCardTail for its last four characters.
 */
package com.quaralix.jiajiadriver.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Null-safe text helpers. getString never returns null.
 */
public class StringUtil {

    public static String getString(String str) {
        return str == null ? "" : str;
    }

    public static String getString(int value) {
        return String.valueOf(value);
    }

    /**
     * String.valueOf keeps the double form: 12.5 gives "12.5" and 12 gives "12.0".
     */
    public static String getString(double value) {
        return String.valueOf(value);
    }

    /**
     * null, "" and the texts "null" and "[]" (an empty value in the map API's JSON, or a JSON null
     * read as text) count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty() || "null".equals(str) || "[]".equals(str);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneNo(String phone) {
        // matches needs the whole text to fit: "13800138000" passes, while "+8613800138000" and
        // 10-digit text fail.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * A short message for a failed request, from the response's description; it carries the HTTP
     * code when the description names one.
     */
    public static String getStringHttp(String str) {
        // The first "code=" followed by digits wins: text holding "code=502" gives the message
        // with 502, and null or text without it gives the message without a code.
        Matcher matcher = Pattern.compile("code=(\\d+)").matcher(getString(str));
        if (matcher.find()) {
            return "服务器异常(" + matcher.group(1) + ")，请稍后再试~";
        }
        return "服务器异常，请稍后再试~";
    }

    /**
     * The last 4 characters, e.g. of a phone or card number.
     */
    public static String formatIdCardTail(String str) {
        String s = getString(str);
        // Text of 4 or fewer characters comes back whole: "123" gives "123", and "6222021234"
        // gives "1234".
        return s.length() <= 4 ? s : s.substring(s.length() - 4);
    }

    /**
     * A card number with all but the last 4 digits hidden: "**** **** **** 1234".
     */
    public static String formatIdCard(String str) {
        String s = getString(str);
        if (s.length() <= 4) {
            return s;
        }
        // There are always three masked groups whatever the length, so a 16-digit and a 19-digit
        // number look the same.
        return "**** **** **** " + formatIdCardTail(s);
    }

    /**
     * A phone number with its middle 4 digits hidden: "138****1234".
     */
    public static String formatPhoneNo(String phone) {
        String s = getString(phone);
        // Only 11-character text is masked, since the cut points assume that length; anything else
        // is shown unchanged. "13912345678" gives "139****5678".
        if (s.length() != 11) {
            return s;
        }
        return s.substring(0, 3) + "****" + s.substring(7);
    }

    /**
     * The driver's surname and 师傅, e.g. "张师傅".
     */
    public static String formatDriverName(String name) {
        // Trimmed first so leading spaces do not become the surname; blank input gives "". Only
        // the first character is kept.
        String s = getString(name).trim();
        if (s.isEmpty()) {
            return s;
        }
        return s.substring(0, 1) + "师傅";
    }
}
