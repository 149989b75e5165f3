/*
 * Builds colored, clickable or blurred spans over display text, and wraps clipboard, soft-keyboard
 * and focus calls. The span helpers copy the input into a spannable string, find ranges by prefix
 * length, a first indexOf hit or regex matches, and attach a span to each range. Every matcher
 * method except matcherSearchText compiles its search argument as a regular expression, so
 * characters such as '.' keep their regex meaning. matcherSearchOnclickLink opens WebViewActivity
 * with a page type under MyCode.TYPE when the privacy_protocol or privacy_protect text is tapped.
 */
package com.quaralix.jiajiadriver.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.ui.activity.WebViewActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyTextUtil {

    /**
     * Colors the first search_text.length() characters from index 0, whatever text actually
     * contains. For example, "Total: 5" with "Total" colors "Total", and a search_text longer than
     * text makes setSpan throw.
     */
    public static CharSequence setColor(int color, Context context, String text, String search_text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        builder.setSpan(colorSpan, 0, search_text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Plain substring search, so only the first occurrence is colored: "abcab" with "ab" colors
     * range 0 to 2 only. If search is absent, the text comes back uncolored.
     */
    public static CharSequence matcherSearchText(int color, String string, String search) {
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        int index = string.indexOf(search);
        if (index != -1)
            builder.setSpan(new ForegroundColorSpan(color), index, index + search.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 将text 中的 pattern 改变颜色
     *
     * @param color
     * @param text
     * @param pattern
     * @return
     */
    public static SpannableString matcherSearchTextA(int color, final String text,
                                                     final String pattern) {
        SpannableString spannableString = new SpannableString(text);
        // pattern is a regex; for example, "\\d+" on "a12b3" colors ranges 1 to 3 and 4 to 5.
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(spannableString);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static SpannableString matcherSearchTextA(int color, final String text,
                                                     final String... pattern) {
        SpannableString spannableString = new SpannableString(text);
        // Each pattern is matched against the same original text, so overlapping matches simply
        // receive more than one span of the same color.
        for (String strP : pattern) {
            Pattern p = Pattern.compile(strP);
            Matcher m = p.matcher(spannableString);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }
    /**
     * 将text 中的 pattern 忽略大小写改变颜色
     *
     * @param color
     * @param text
     * @param pattern
     * @return
     */
    public static SpannableString matcherSearchTitle(int color, String text, final String pattern) {
        // Both sides are lower-cased to match case-insensitively. Offsets found in the lower-cased
        // copy are applied to the original text, so positions line up only while toLowerCase keeps
        // each character's length, as it does for ASCII.
        String t = text.toLowerCase();
        final String p = pattern.toLowerCase();
        Pattern q = Pattern.compile(p);
        Matcher m = q.matcher(t);
        SpannableString spannableString = new SpannableString(text);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 将pattern 中的 每个字符都改变颜色
     *
     * @param color
     * @param text
     * @param pattern
     * @return
     */
    public static SpannableString matcherSearchColor(int color, String text, String pattern) {
        SpannableString spannableString = new SpannableString(text);
        // Each character of pattern is its own regex, so "ab" colors every 'a' and every 'b' in
        // text, not only the sequence "ab".
        for (int i = 0; i < pattern.length(); i++) {
            String str = pattern.substring(i, i + 1);
            Pattern p = Pattern.compile(str);
            Matcher m = p.matcher(spannableString);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }


    /**
     * Replaces the current primary clip with content under a fixed label, then shows a short
     * toast.
     */
    public static void textCopy(Context context, String content) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.
                getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", content);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        Toast.makeText(context, "已复制到剪切板", Toast.LENGTH_SHORT).show();

    }

    /**
     * 显示或隐藏键盘
     *
     * @return
     */
    public static boolean isShowKeyboard(Context context, View view) {
        // First asks to hide the keyboard for the view's window. Only if that call reports a
        // change does it show the keyboard again on view and return true; otherwise it returns
        // false.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.hideSoftInputFromWindow(view.getWindowToken(), 0)) {
            imm.showSoftInput(view, 0);
            return true;
        }
        return false;
    }

    /**
     * 显示软键盘
     *
     * @param editText 输入框
     */
    public static void showInput(Activity mActivity, EditText editText) {
        // Focus is requested first because showSoftInput acts on the focused view. SHOW_IMPLICIT
        // asks for the keyboard without forcing it.
        editText.requestFocus();
        // 调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) mActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

    }


    /**
     * 隐藏软键盘
     */
    public static void hideInput(Activity mActivity) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor view yet, and in that case
        // there is no window token to hide from.
        View v = mActivity.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 文本模糊
     *
     * @param
     */
    public static void textBlurry(TextView textView, String text) {
        // BlurMaskFilter is drawn only on a software layer on many Android versions, so the view
        // switches to one before the text is set.
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        SpannableString spannableString = new SpannableString(text);
        // The radius-10 blur covers the whole string, and INCLUSIVE_EXCLUSIVE lets text inserted
        // at the start pick up the blur too.
        spannableString.setSpan(new MaskFilterSpan(new BlurMaskFilter(10,
                        BlurMaskFilter.Blur.NORMAL)),
                0, spannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * 1到9的数字 前面补0
     *
     * @param number
     */
    public static String textNumber(int number) {
        // Pads only 1 to 9, so 7 gives "07". Zero, negatives and larger numbers are returned as
        // they are, so 0 gives "0" and -3 gives "-3".
        if (number > 0 && number < 10) {
            return "0" + number;
        } else {
            return String.valueOf(number);
        }
    }

    public static void editFocusable(TextView editText, boolean focusable) {
        // Setting both flags to false stops the view from taking focus by touch or by any other
        // means.
        editText.setFocusableInTouchMode(focusable);
        editText.setFocusable(focusable);
    }

    public static SpannableString matcherSearchOnclickLink(TextView textView, Activity activity,
                                                           int color, String text, final String... strings) {
        SpannableString spannableString = new SpannableString(text);
        for (final String strP : strings) {
            Pattern p = Pattern.compile(strP);
            Matcher m = p.matcher(spannableString);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Each span checks its own pattern at click time. A match with
                        // privacy_protocol opens type 4, privacy_protect opens type 2, and any
                        // other string does nothing.
                        if (strP.equals(activity.getString(R.string.privacy_protocol))) {
                            activity.startActivity(new Intent(activity,
                                    WebViewActivity.class)
                                    .putExtra(MyCode.TYPE, 4));
                        } else if (strP.equals(activity.getString(R.string.privacy_protect))) {
                            activity.startActivity(new Intent(activity,
                                    WebViewActivity.class)
                                    .putExtra(MyCode.TYPE, 2));
                        }

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Here color is a color resource id, resolved on every redraw, not a color
                        // int as in the other helpers.
                        ds.setColor(activity.getResources().getColor(color));
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod. The caller
        // still has to set the returned text on this view.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return spannableString;
    }
}
