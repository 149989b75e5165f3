/*
 * Builds the launcher screen visible at full size, draws its window into a bitmap and overlays any
 * showing dialog centred on a dimmed backdrop. It prints every visible text depth-first and writes
 * the image as a PNG.
 */
package com.quaralix.jiajiadriver;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.quaralix.jiajiadriver.ui.activity.LoginVerificationActivity;

/**
 * The start (README): starts the backend and opens the manifest's launcher screen,
 * LoginVerificationActivity, by its class, prints the texts it shows and saves a screenshot to target/start.png. Run it alone with
 * {@code mvn -B -q test -Dtest=StartApp}; the normal test run leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // setup().visible() attaches and lays out the window. Without that the decor view has zero
        // size and createBitmap would throw.
        Activity screen = Robolectric.buildActivity(LoginVerificationActivity.class).setup().visible().get();
        View root = screen.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        root.draw(canvas);
        System.out.println("== " + screen.getClass().getSimpleName());
        print(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // Dims the screen with black at alpha 0x99, then centres the dialog. For example, a
            // 1080-pixel-wide shot and a 900-pixel-wide dialog shift it right by 90 pixels.
            canvas.drawColor(0x99000000);
            canvas.translate((shot.getWidth() - window.getWidth()) / 2f, (shot.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            System.out.println("== dialog");
            print(window);
        }
        // The path is relative to the working directory, so the target directory must already
        // exist there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    private static void print(View view) {
        // A view that is not VISIBLE skips its whole subtree, so hidden texts never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
