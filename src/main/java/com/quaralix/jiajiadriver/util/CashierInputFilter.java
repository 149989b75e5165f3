/*
 * Checks each edit of a money field by building the text as it would read after the edit and
 * testing that against one pattern, so the edit is kept or refused as a whole.
 */
package com.quaralix.jiajiadriver.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a money amount well formed while it is typed: digits with at most one '.', at most two
 * decimals, no leading zero and a digit before the '.', so that the text parses. An edit that
 * would break this is refused.
 */
public class CashierInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Built from dest before the replaced range, the new characters, then dest after it:
        // typing "5" at the end of "1.2" gives "1.25".
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Empty text passes so the field can be cleared; returning null keeps the edit as typed,
        // while "01", ".5" and "1.234" fail the pattern.
        if (result.isEmpty() || result.matches("(0|[1-9]\\d*)(\\.\\d{0,2})?")) {
            return null;
        }
        // Returning the replaced part of dest cancels the edit, deletions included.
        return dest.subSequence(dstart, dend);
    }
}
