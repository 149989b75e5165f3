/*
 * Static helpers that turn JSON text into org.json objects and read typed values out of them,
 * falling back to defaults instead of throwing or returning null. Nested objects and arrays are
 * read back as strings and reparsed through parseJSON or parseArray, so those getters yield an
 * empty container when the key or index is missing or unparsable. A shared emptiness test,
 * isEmpty, treats text made only of "null", braces, brackets and whitespace as empty, and the
 * parsers, getFloat, toString and format all depend on it. Parse errors are printed and swallowed
 * rather than passed to the caller.
 */
package com.quaralix.jiajiadriver.util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONTools {

    /**
     * 解析对象
     *
     * @param ret
     * @return
     */
    public static JSONObject parseJSON(String ret) {
        // Starting from an empty object means callers never get null; input that isEmpty rejects,
        // such as "{}", "null" or "[ ]", never reaches the parser, and malformed text leaves this
        // empty object in place after the stack trace.
        JSONObject jsonObject = new JSONObject();
        if (JSONTools.notEmpty(ret)) {
            try {
                jsonObject = new JSONObject(ret);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * 解析数组
     *
     * @param ret
     * @return
     */
    public static JSONArray parseArray(String ret) {
        // Same pattern as parseJSON: a blank, "[]" or unparsable string yields an empty array
        // rather than null.
        JSONArray jsonArray = new JSONArray();
        if (JSONTools.notEmpty(ret)) {
            try {
                jsonArray = new JSONArray(ret);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    /**
     * 获取
     *
     * @param jObj
     * @param name
     * @param defaultValue
     * @return
     */
    public static String getString(JSONObject jObj, String name, String defaultValue) {
        // A null object or a missing key gives defaultValue; a present value comes back in its
        // string form.
        return jObj != null ? jObj.optString(name, defaultValue) : defaultValue;
    }

    public static String getString(JSONObject jObj, String name) {
        return getString(jObj, name, "");
    }

    public static String getString(String ret, String name) {
        return getString(parseJSON(ret), name);
    }

    public static String getString(JSONArray jArr, int index, String defaultValue) {
        // The length checks mean a null or empty array, or an index at or past the end, returns
        // defaultValue without touching the array.
        return (jArr != null && jArr.length() > 0) && (jArr.length() > index) ? jArr.optString(index, defaultValue) : defaultValue;
    }

    public static String getString(JSONArray jArr, int index) {
        return getString(jArr, index, "");
    }

    public static JSONObject getJSONObject(JSONObject jObj, String name) {
        // The member is fetched as text and reparsed, so a missing key or a non-object value such
        // as 5 gives a new empty JSONObject, while a string value that holds object text is parsed
        // as an object too.
        return parseJSON(JSONTools.getString(jObj, name));
    }

    public static JSONArray getJSONArray(JSONObject jObj, String name) {

        // Same reparse route for arrays: a missing key or a value that is not array text gives an
        // empty array.
        return parseArray(getString(jObj, name));
    }

    public static JSONObject getJSONObject(JSONArray jArr, int index) {
        return parseJSON(getString(jArr, index));
    }

    public static JSONArray getJSONArray(JSONArray jArr, int index) {
        return parseArray(getString(jArr, index));
    }

    public static Object getObject(JSONObject jObj, String name, Object defaultValue) {
        // Unlike the getters built on getString, this returns the stored value itself, so a nested
        // value keeps its org.json type; only a null object or an absent key falls back.
        return jObj != null && jObj.has(name) ? jObj.opt(name) : defaultValue;
    }

    public static Object getObject(JSONObject jObj, String name) {
        return getObject(jObj, name, "");
    }

    public static boolean getBoolean(JSONObject jObj, String name, boolean defaultValue) {
        // Only the exact strings "1", "true", "0" and "false" override defaultValue; "TRUE", "yes"
        // or a missing key leave it unchanged.
        String value = getString(jObj, name);
        if ("1".equals(value) || "true".equals(value)) {
            defaultValue = true;
        } else if ("0".equals(value) || "false".equals(value)) {
            defaultValue = false;
        }
        return defaultValue;
    }

    public static int getInt(JSONObject jObj, String name) {
        return getInt(jObj, name, 0);
    }

    public static int getInt(JSONObject jObj, String name, int defaultValue) {
        return jObj != null ? jObj.optInt(name, defaultValue) : defaultValue;
    }

    public static float getFloat(JSONObject jObj, String name) {
        return getFloat(jObj, name, 0f);
    }

    public static float getFloat(JSONObject jObj, String name, float defaultValue) {
        // Going through getString and isEmpty means a missing key or the text "null" returns
        // defaultValue before parsing; "2.5" gives 2.5f, and "abc" prints a stack trace and also
        // returns defaultValue.
        String value = getString(jObj, name);
        if (isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static BigDecimal getBigDecimal(JSONObject jObj, String name) {
        // A missing key or a null object is read as "0"; a JSON null, empty or non-numeric text
        // also gives BigDecimal zero.
        String value = getString(jObj, name, "0");
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return BigDecimal.ZERO;
    }

    public static double getDouble(JSONObject jObj, String name) {
        return getDouble(jObj, name, 0f);
    }

    public static double getDouble(JSONObject jObj, String name, double defaultValue) {
        return jObj != null ? jObj.optDouble(name, defaultValue) : defaultValue;
    }

    public static long getLong(JSONObject jObj, String name, long defaultValue) {
        return jObj != null ? jObj.optLong(name, defaultValue) : defaultValue;
    }

    public static long getLong(JSONObject jObj, String name) {
        return getLong(jObj, name, 0);
    }

    public static String getDate(JSONObject jObj, String name, String dateFormat, String defaultValue) {
        // The stored number is taken as seconds and scaled to milliseconds, so 90 becomes a Date
        // 90000 ms after the epoch; a present but non-numeric value reads as 0 and formats as the
        // epoch itself, and only an absent key or null object yields defaultValue.
        return jObj != null && jObj.has(name) ? format(new Date(getLong(jObj, name) * 1000), dateFormat) : defaultValue;
    }

    public static String getDate(JSONObject jObj, String name, String dateFormat) {
        return getDate(jObj, name, dateFormat, "");
    }

    public static String getDate(JSONObject jObj, String name) {
        // An empty pattern makes format fall back to "yyyy-MM-dd HH:mm:ss".
        return getDate(jObj, name, "");
    }

    public static String toString(JSONObject jObj) {
        String ret = "";
        if (jObj != null) {
            ret = jObj.toString();
        }
        // Passing the text through notEmpty turns an empty object's "{}" into "" as well.
        return notEmpty(ret) ? ret : "";
    }

    public static String toString(JSONArray jArr) {
        String ret = "";
        // An empty array yields "" rather than "[]".
        if (jArr != null && jArr.length() > 0) {
            ret = jArr.toString();
        }
        return notEmpty(ret) ? ret : "";
    }

    public static List<String> toList(JSONArray jArr) {
        List<String> list = new ArrayList<>();
        if (jArr != null && jArr.length() > 0) {
            // Each element goes through getString, so nested objects or arrays appear as their
            // JSON text, and the list keeps the array's length and order.
            int length = jArr.length();
            for (int i = 0; i < length; i++) {
                String str = JSONTools.getString(jArr, i);
                list.add(str);
            }
        }
        return list;
    }

    /**
     * 将List装成JSONArray
     * <br/>例如 src = [a,b,c]
     * <br/>return ["a","b","c"]
     *
     * @param list
     * @return
     */
    public static JSONArray toJSONArray(List<? extends Object> list) {
        JSONArray jsonArray = new JSONArray();
        if (list != null && list.size() > 0) {
            for (Object obj : list) {
                jsonArray.put(obj);
            }
        }
        return jsonArray;
    }

    /**
     * 将List装成JSONArray字符串
     * <br/>例如 list = [a,b,c]
     * <br/>return ["a","b","c"]
     *
     * @param list
     * @return
     */
    public static String toJSONArrayString(List<? extends Object> list) {
        JSONArray jsonArray = new JSONArray();
        if (list != null && list.size() > 0) {
            for (Object obj : list) {
                jsonArray.put(obj);
            }
        }
        // Because toString(JSONArray) is used, a null or empty list returns "" rather than "[]".
        return toString(jsonArray);
    }

    /**
     * 	将list装成JSONObject
     * 	<br/>key和value一一对应
     * 	<br/>例如 keys = [A,B,C], values = [1,2,3]
     * 	<br/>return {"A":1, "B":2, "C":3}
     * @param keys
     * @param values
     * @return
     */
    public static JSONObject toJSONObject(List<String> keys, List<Object> values) {
        JSONObject jsonObject = new JSONObject();
        // Either list being null or empty yields an empty object; otherwise keys drive the loop,
        // so values beyond the last key are dropped.
        if (keys != null && keys.size() > 0 && values != null && values.size() > 0) {
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                // Keys past the end of values get "", so keys [A,B,C] with values [1] give
                // {"A":1,"B":"","C":""}.
                Object value = i<values.size() ? values.get(i):"";
                // A key that isEmpty rejects, such as "" or "null", is skipped; a repeated key
                // overwrites the earlier value because put replaces it.
                if (notEmpty(key)) {
                    try {
                        jsonObject.put(key, value == null ? "": value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return jsonObject;
    }

    /**
     * 判断字符换是否为空
     *
     * @param str
     * @return
     */
    public static boolean isEmpty(String str) {
        // Every "null", brace and bracket is removed before the blank test, so "{}", "[null]" and
        // "null" count as empty, while "nullable" leaves "able" and does not.
        if (str != null) {
            str = str.replace("null", "");
            str = str.replace("{", "");
            str = str.replace("}", "");
            str = str.replace("[", "");
            str = str.replace("]", "");
        }
        return (str == null || "".equals(str.trim()));
    }

    public static boolean notEmpty(String str) {
        return !isEmpty(str);
    }

    public static String format(Date date, String dateFormat) {
        // A null or blank pattern falls back to the default; a new SimpleDateFormat is built on
        // each call, using the default locale and time zone.
        if (isEmpty(dateFormat)) {
            dateFormat = "yyyy-MM-dd HH:mm:ss";
        }
        if (date == null) {
            return "";
        } else {
            return new SimpleDateFormat(dateFormat).format(date);
        }
    }

}
