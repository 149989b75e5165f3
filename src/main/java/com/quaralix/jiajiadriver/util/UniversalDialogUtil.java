/*
 * Builds an AlertDialog from a custom layout with an optional title, a message and cancel/confirm
 * buttons, and shows it at once. Builder collects the settings and build() passes them to the
 * constructor, which copies them into fields, inflates the layout, wires the callbacks and calls
 * showDialog(), so the dialog is already on screen when build() returns. The callback interface is
 * attached later through setOnTextViewClickListener. Each handler reads the listener field when
 * its event fires, so events before a listener is set are dropped. Neither button closes the
 * dialog by itself.
 */
package com.quaralix.jiajiadriver.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quaralix.jiajiadriver.R;

import java.io.Serializable;

public class UniversalDialogUtil {

    private String title;
    private Context context;
    private String detail;
    private String cancel;
    private String confirm;
    private AlertDialog dialog;
    private boolean titleVisible;//控件是否可见
    private boolean cancelable;//点击返回键是否可关闭
    /**
     * Passed straight to setVisibility of both the cancel button and the divider, so it must be
     * View.VISIBLE, View.INVISIBLE or View.GONE; the builder defaults it to VISIBLE.
     */
    private int cancelVisible;
    /**
     * Null until setOnTextViewClickListener is called; every handler checks it before calling
     * through.
     */
    private onListener listener;

    public UniversalDialogUtil(Builder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.detail = builder.detail;
        this.cancel = builder.cancel;
        this.confirm = builder.confirm;
        this.titleVisible = builder.title_visible;
        this.cancelable = builder.cancelable;
        this.cancelVisible = builder.cancelVisible;
        // Setup ends in showDialog(), so constructing this object puts a dialog on screen and
        // needs a context that can host one.
        initAlertDialog();
    }

    /**
     * dialog基本配置
     */
    private void initAlertDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_universal, null);
        TextView title = view.findViewById(R.id.dialog_universal_title);
        TextView detail = view.findViewById(R.id.dialog_universal_detail);
        TextView cancel = view.findViewById(R.id.dialog_universal_cancel);
        TextView confirm = view.findViewById(R.id.dialog_universal_confirm);
        View divider = view.findViewById(R.id.dialog_universal_view);
        cancel.setVisibility(cancelVisible);
        divider.setVisibility(cancelVisible);
        // titleVisible is false unless setTitleVisible(true) was called, so by default the title
        // is hidden; when it is shown and StringUtil.isEmpty reports the title empty, a fixed
        // default text is used instead.
        if (titleVisible){
            title.setVisibility(View.VISIBLE);
            if (!(StringUtil.isEmpty(this.title))){
                title.setText(this.title);
            }else {
                title.setText("提示");
            }
        }else {
            title.setVisibility(View.GONE);
        }
        detail.setText(this.detail);
        // A null label keeps whatever text the layout gives that button.
        if (this.cancel != null){
            cancel.setText(this.cancel);
        }
        if (this.confirm != null){
            confirm.setText(this.confirm);
        }
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(cancelable);
        dialog.setView(view);
        // Runs on any cancel of the dialog, such as the back key; with cancelable false the back
        // key does not cancel, so this only fires if the builder set cancelable true or cancel()
        // is called in code.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null){
                    listener.setOnCancelListener();
                }
            }
        });
        // The click only forwards the dialog to the listener, which must dismiss it itself; with
        // no listener the dialog stays open.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.setOnCancelClickListener(dialog);
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.setOnConfirmClickListener(dialog);
                }
            }
        });
        showDialog();
    }

    /**
     * dialog控件配置
     */
    public void showDialog(){
        if (dialog == null){
            return;
        }
        // A dialog already showing is left alone, so repeated calls do not reapply the size.
        if (!dialog.isShowing()){
            dialog.show();
            // Size is set after show(). The width is 80% of the screen width in portrait, or of
            // getScreenHeight in landscape, with division done first: 1080 gives 1080 / 10 * 8 =
            // 864, and 1085 gives 864 too.
            Window window = dialog.getWindow();
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                params.width = AppUtils.getScreenHeight(context.getApplicationContext()) / 10 * 8;
            }else {
                params.width = AppUtils.getScreenWidth(context.getApplicationContext()) / 10 * 8;
            }
            window.setAttributes(params);
        }
    }
    /**
     * The dialog is created in the constructor, so after build() this does not return null.
     */
    public AlertDialog getDialog() {
        if (dialog == null){
            return null;
        }
        return dialog;
    }

    /**
     * Settings wait here until build(); setters return the builder for chaining, and anything left
     * unset keeps its default: null texts, title hidden, not cancelable, cancel button visible.
     */
    public static class Builder implements Serializable{
        private Context context;
        private String title;
        private String detail;
        private String cancel;
        private String confirm;
        private boolean title_visible;
        private boolean cancelable = false;//是否可以取消
        private int cancelVisible = View.VISIBLE;//取消按钮是否可见

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTitle(String content){
            this.title = content;
            return this;
        }

        public Builder setDetail(String content){
            this.detail = content;
            return this;
        }

        public Builder setTitleVisible(boolean visible){
            this.title_visible = visible;
            return this;
        }

        public Builder setCancel(String content){
            this.cancel = content;
            return this;
        }

        public Builder setConfirm(String content){
            this.confirm = content;
            return this;
        }

        public Builder setCancelable(boolean cancelable){
            this.cancelable = cancelable;
            return this;
        }
        public Builder setCancelVisible(int visible){
            this.cancelVisible = visible;
            return this;
        }

        public UniversalDialogUtil build(){
            return new UniversalDialogUtil(this);
        }

    }

    public interface onListener{
        void setOnCancelListener();//当点击dialog以外区域执行此操作
        void setOnCancelClickListener(AlertDialog dialog);//点击取消按钮
        void setOnConfirmClickListener(AlertDialog dialog);//点击确定按钮
    }

    /**
     * Replaces any earlier listener and applies to the next event, since the handlers look the
     * field up at event time.
     */
    public void setOnTextViewClickListener(onListener listener){
        this.listener = listener;
    }
}
