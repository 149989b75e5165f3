/*
 * Drives one TextView through a countdown, and send must be called first to set that view. start
 * saves the view's text, disables it and runs a CountDownTimer; both the timer's end and finish
 * put the saved text back through restore. The timer field marks whether a countdown runs, so
 * calling start again first ends the running one.
 */
package com.quaralix.jiajiadriver.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a "get code" button: while it runs the button is disabled and shows the seconds
 * left ("59s"), then it gets its text back and is enabled again.
 */
public class CountDownTool {

    private TextView textView;
    private CharSequence text;
    private CountDownTimer timer;

    /**
     * The button that start drives.
     */
    public void send(TextView textView) {
        this.textView = textView;
    }

    public void start(int seconds) {
        // Ending a running countdown restores the saved label first, so the text saved next is the
        // button's own label and not something like "12s".
        finish();
        text = textView.getText();
        textView.setEnabled(false);
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up so the first tick shows the full count: 59,500 ms left gives (59500 +
                // 999) / 1000 = 60, shown as "60s".
                textView.setText(String.format("%ds", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // Cleared before restore so a later finish finds no timer and does not restore a
                // second time.
                timer = null;
                restore();
            }
        }.start();
    }

    /**
     * Stops a running countdown and gives the button back.
     */
    public void finish() {
        // Does nothing when no countdown runs, so it can be called at any time, even before start.
        if (timer != null) {
            timer.cancel();
            timer = null;
            restore();
        }
    }

    private void restore() {
        textView.setText(text);
        textView.setEnabled(true);
    }
}
