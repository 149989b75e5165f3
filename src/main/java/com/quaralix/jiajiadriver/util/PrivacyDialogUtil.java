/*
 * Builds and immediately shows a privacy consent dialog whose message highlights two protocol
 * strings, and forwards its two buttons to a listener set afterwards. The dialog window is sized
 * to eight tenths of the screen.
 */
package com.quaralix.jiajiadriver.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quaralix.jiajiadriver.R;

public class PrivacyDialogUtil {
    private Activity context;
    private AlertDialog dialog;
    private onListener listener;

    public PrivacyDialogUtil(Activity context){
        this.context = context;
        initAlertDialog();
    }

    /**
     * Since back and outside taps cannot dismiss it, the dialog closes only when the listener
     * dismisses the dialog it is handed; the listener is read at click time, so setting it after
     * the constructor still works, and clicks before that do nothing.
     */
    private void initAlertDialog() {
        View convertView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_privacy, null);
        TextView mMessage = convertView.findViewById(R.id.dialog_privacy_tv_message);
        TextView mOut = convertView.findViewById(R.id.dialog_privacy_tv_out);
        TextView mConsent = convertView.findViewById(R.id.dialog_privacy_tv_consent);

        // The message comes from R.string.dialog_privacy, with the two protocol strings passed for
        // MyTextUtil to mark in colorPrimary.
        mMessage.setText(MyTextUtil.matcherSearchOnclickLink(mMessage, context, R.color.colorPrimary,
                context.getString(R.string.dialog_privacy)
                , context.getString(R.string.privacy_protocol)
                , context.getString(R.string.privacy_protect)));
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setView(convertView);
        mOut.setOnClickListener((v -> {
            if(listener!=null){
                listener.setOnCancelClickListener(dialog);
            }
        }));
        mConsent.setOnClickListener((v->{
            if(listener!=null){
                listener.setOnConfirmClickListener(dialog);
            }
        }));
        showDialog();
    }
    /**
     * Window sizing runs only on the call that actually shows the dialog; a call while it is
     * visible returns first. The width uses integer division before multiplying: a 1080 px width
     * gives 108 * 8 = 864 px, and in landscape the screen height is used instead.
     */
    public void showDialog(){
        if(dialog == null){
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            return;
        }
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if(context.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
            lp.width = AppUtils.getScreenHeight(context.getApplicationContext())/10*8;
        }else{
            lp.width = AppUtils.getScreenWidth(context.getApplicationContext())/10*8;
        }

        dialogWindow.setAttributes(lp);
    }

    public AlertDialog getDialog(){
        if(dialog == null){
            return null;
        }else{
            return dialog;
        }
    }

    public interface onListener {

        void setOnCancelClickListener(AlertDialog dialog);

        void setOnConfirmClickListener(AlertDialog dialog);

    }

    public void setOnTextViewClickListener(onListener listener) {
        this.listener = listener;
    }

}
