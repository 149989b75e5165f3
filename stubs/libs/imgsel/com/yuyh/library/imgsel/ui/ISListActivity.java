// Stand-in for the image selector's picker list (built in code): lists the image files in the device's
// picture storage and in the app's external pictures dir, newest first, with thumbnails through the
// ImageLoader given to ISNav. A tap returns the image at once (single choice) or marks it (multiple choice,
// up to maxNum, returned by the confirm button); "拍照" takes a photo with ISCameraActivity and returns it.
// The paths come back as an ArrayList<String> in the extra "result", cropped when the config asks for it.
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ISListActivity extends Activity {

    private static final int REQUEST_CAMERA = 1;

    private ISListConfig config;
    private final List<File> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private TextView confirm;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        config = (ISListConfig) getIntent().getSerializableExtra("config");
        getWindow().setStatusBarColor(config.statusBarColor);
        // This stub finds images by walking the public pictures folder and the app's own pictures
        // folder on disk, with subfolders, unlike the library's picker, which queries the
        // MediaStore, so images stored anywhere else on the device are not listed.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collect(getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        final int dp = (int) getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(config.titleBgColor);
        bar.setPadding(16 * dp, 12 * dp, 16 * dp, 12 * dp);
        TextView title = new TextView(this);
        title.setText(config.title);
        title.setTextColor(config.titleColor);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        if (config.needCamera) {
            TextView camera = button("拍照", 16 * dp);
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ISListActivity.this, ISCameraActivity.class);
                    startActivityForResult(intent.putExtra("config", new ISCameraConfig.Builder().build()), REQUEST_CAMERA);
                }
            });
            bar.addView(camera);
        }
        if (config.multiSelect) {
            confirm = button("确定", 16 * dp);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selected.isEmpty()) {
                        done(selected);
                    }
                }
            });
            bar.addView(confirm);
        }
        root.addView(bar);

        ListView list = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new LinearLayout.LayoutParams(-1, -1));
        root.addView(list, new LinearLayout.LayoutParams(-1, -1));
        list.setEmptyView(empty);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                File file = images.get(position);
                LinearLayout row = new LinearLayout(ISListActivity.this);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(8 * dp, 4 * dp, 8 * dp, 4 * dp);
                ImageView thumb = new ImageView(ISListActivity.this);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(thumb, new LinearLayout.LayoutParams(64 * dp, 64 * dp));
                if (ISNav.getInstance().getImageLoader() != null) {
                    ISNav.getInstance().getImageLoader().displayImage(ISListActivity.this, file.getPath(), thumb);
                }
                TextView name = new TextView(ISListActivity.this);
                boolean chosen = selected.contains(file.getPath());
                name.setText((chosen ? "✓ " : "") + file.getName());
                name.setPadding(12 * dp, 0, 0, 0);
                row.addView(name);
                row.setBackgroundColor(chosen ? 0xFFDDDDDD : Color.TRANSPARENT);
                return row;
            }
        };
        list.setAdapter(adapter);
        if (config.multiSelect) {
            updateConfirm();
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position).getPath();
                if (!config.multiSelect) {
                    done(Collections.singletonList(path));
                } else if (selected.remove(path)) {
                    updateConfirm();
                } else if (selected.size() >= config.maxNum) {
                    Toast.makeText(ISListActivity.this, "最多选择" + config.maxNum + "张图片", Toast.LENGTH_SHORT).show();
                } else {
                    selected.add(path);
                    updateConfirm();
                }
            }
        });
        setContentView(root);
    }

    private TextView button(String text, int paddingLeft) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(config.btnTextColor);
        button.setTextSize(16);
        button.setPadding(paddingLeft, 0, 0, 0);
        return button;
    }

    private void updateConfirm() {
        confirm.setText("确定(" + selected.size() + "/" + config.maxNum + ")");
        adapter.notifyDataSetChanged();
    }

    private void collect(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp")) {
                images.add(file);
            }
        }
    }

    private void done(List<String> paths) {
        ArrayList<String> result = new ArrayList<>();
        for (String path : paths) {
            result.add(config.needCrop
                    ? ISCameraActivity.crop(this, path, config.aspectX, config.aspectY, config.outputX, config.outputY)
                    : path);
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", result));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null) {
            done(Collections.singletonList(data.getStringExtra("result")));
        }
    }
}
