/*
 * Builds a modal loading dialog in code. The Builder collects a message and two cancel flags, and
 * create() lays out a centred vertical LinearLayout with a ProgressBar above a TextView, then
 * wraps it in a title-less LoadingDialog. The setters return the builder so calls can be chained.
 * Nothing is built until create(), and each create() call makes a new dialog and new views from
 * the builder's current values.
 */
package com.quaralix.jiajiadriver.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.util.DensityUtils;

/**
 * A modal spinner with a line of text, built in code. The text defaults to R.string.loading.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String message;
        /**
         * Defaults: the back key closes the dialog and a touch outside does not. create() passes
         * both values straight to the Dialog.
         */
        private boolean cancelable = true;
        private boolean cancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Whether the back key closes the dialog.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Whether a touch outside closes the dialog.
         */
        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDialog create() {
            // One padding value, 20dp converted to pixels, serves the outer border and, halved,
            // the gap above the text.
            int padding = DensityUtils.dp2px(context, 20);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(context));
            TextView textView = new TextView(context);
            // Only a null message falls back to the string resource. Any message that was set is
            // shown as given.
            textView.setText(message == null ? context.getString(R.string.loading) : message);
            textView.setPadding(0, padding / 2, 0, 0);
            layout.addView(textView);

            LoadingDialog dialog = new LoadingDialog(context);
            // Must run before setContentView, because a window feature cannot be requested once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
