// Stand-in for update_app's update dialog (built in code): the top picture, the title with the new version,
// the update log and an update button in the theme colour. The button downloads the APK through the
// HttpManager, showing the progress, and opens it for install (ACTION_VIEW of a FileProvider content URI,
// authority <package>.fileprovider). Unless the update is a constrained one, "以后再说" or back closes the
// dialog and tells the IUpdateDialogFragmentListener; a constrained update can't be dismissed, and its
// button installs again after the download.
package com.vector.update_app;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

class UpdateDialog extends Dialog {

    private final Activity activity;
    private final UpdateAppManager manager;
    private final UpdateAppBean bean;
    private final TextView updateButton;
    private File apk;

    UpdateDialog(UpdateAppManager manager, final UpdateAppBean bean) {
        super(manager.activity);
        this.activity = manager.activity;
        this.manager = manager;
        this.bean = bean;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int dp = (int) activity.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(0, 0, 0, 16 * dp);
        if (manager.topPic != 0) {
            ImageView top = new ImageView(activity);
            top.setImageResource(manager.topPic);
            top.setAdjustViewBounds(true);
            root.addView(top, new LinearLayout.LayoutParams(-1, -2));
        }
        String title = bean.getUpdateDefDialogTitle();
        root.addView(text(title != null && !title.isEmpty() ? title : "是否升级到" + bean.getNewVersion() + "版本？", 18, dp));
        if (bean.getUpdateLog() != null) {
            root.addView(text(bean.getUpdateLog(), 14, dp));
        }
        updateButton = text("立即升级", 16, dp);
        updateButton.setGravity(Gravity.CENTER);
        updateButton.setTextColor(Color.WHITE);
        updateButton.setBackgroundColor(manager.themeColor);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (apk != null) {
                    install();
                } else {
                    download();
                }
            }
        });
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-1, -2);
        buttonParams.setMargins(16 * dp, 16 * dp, 16 * dp, 0);
        root.addView(updateButton, buttonParams);
        if (!bean.isConstraint()) {
            TextView later = text("以后再说", 14, dp);
            later.setGravity(Gravity.CENTER);
            later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
            root.addView(later);
        }
        setContentView(root);
        setCancelable(!bean.isConstraint());
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (UpdateDialog.this.manager.dialogListener != null) {
                    UpdateDialog.this.manager.dialogListener.onUpdateNotifyDialogCancel(bean);
                }
            }
        });
    }

    private TextView text(String text, int sp, int dp) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(Color.DKGRAY);
        view.setPadding(16 * dp, 12 * dp, 16 * dp, 0);
        return view;
    }

    private void download() {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        String name = Uri.parse(bean.getApkFileUrl()).getLastPathSegment();
        if (name == null || !name.endsWith(".apk")) {
            name = "update_" + bean.getNewVersion() + ".apk";
        }
        updateButton.setEnabled(false);
        // The download runs here while the dialog lives and shows its progress only on the button;
        // the library's dialog hands it to a download service that shows the progress in a
        // notification.
        manager.httpManager.download(bean.getApkFileUrl(), dir.getPath(), name, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                updateButton.setText("正在下载 0%");
            }

            @Override
            public void onProgress(float progress, long total) {
                updateButton.setText("正在下载 " + (int) (progress * 100) + "%");
            }

            @Override
            public void onError(String error) {
                updateButton.setEnabled(true);
                updateButton.setText("下载失败，点击重试");
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(File file) {
                apk = file;
                updateButton.setEnabled(true);
                updateButton.setText("立即安装");
                if (!bean.isConstraint()) {
                    dismiss();
                }
                install();
            }
        });
    }

    private void install() {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk),
                        "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "无法打开安装程序", Toast.LENGTH_SHORT).show();
        }
    }
}
