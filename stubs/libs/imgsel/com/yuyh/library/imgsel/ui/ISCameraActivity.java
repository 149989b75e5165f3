// Stand-in for the image selector's camera screen: asks the platform's camera (ACTION_IMAGE_CAPTURE) for a
// shot into a new file in the app's external pictures dir (handed over as a FileProvider content URI,
// authority <package>.fileprovider) and returns the file's path in the extra "result"
// (cropped to the configured size when the config asks for a crop). With no camera it returns canceled.
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.yuyh.library.imgsel.config.ISCameraConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ISCameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    private ISCameraConfig config;
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ISCameraConfig) getIntent().getSerializableExtra("config");
        if (savedInstanceState != null) {
            file = new File(savedInstanceState.getString("file"));
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("file", file.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && file.length() > 0) {
            String path = config.needCrop
                    ? crop(this, file.getPath(), config.aspectX, config.aspectY, config.outputX, config.outputY)
                    : file.getPath();
            setResult(RESULT_OK, new Intent().putExtra("result", path));
        }
        finish();
    }

    /**
     * Cuts the largest centred part of the aspect ratio, scales it to outputX x outputY and saves it as a
     * JPEG in the cache dir. Returns the new path, or the given one when the image can't be read or saved.
     */
    static String crop(Context context, String path, int aspectX, int aspectY, int outputX, int outputY) {
        Bitmap source;
        try (FileInputStream in = new FileInputStream(path)) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return path;
        }
        if (source == null) {
            return path;
        }
        int width = Math.min(source.getWidth(), source.getHeight() * aspectX / aspectY);
        int height = width * aspectY / aspectX;
        Bitmap part = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        Bitmap scaled = Bitmap.createScaledBitmap(part, outputX, outputY, true);
        File out = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return path;
        }
        return out.getPath();
    }
}
