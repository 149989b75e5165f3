// Stand-in for the shinichi image preview library: the full-screen preview (built in code). It shows one image
// at a time with its number; a horizontal swipe shows the next or previous one, a vertical drag closes it
// when dragging that way is enabled, and a tap closes it.
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImagePreviewActivity extends Activity {

    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_DRAG_CLOSE = "dragClose";
    public static final String EXTRA_UP_DRAG_CLOSE = "upDragClose";

    private List<String> images;
    private int index;
    private ImageView imageView;
    private TextView indicator;
    private float downX;
    private float downY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        final boolean dragClose = getIntent().getBooleanExtra(EXTRA_DRAG_CLOSE, false);
        final boolean upDragClose = getIntent().getBooleanExtra(EXTRA_UP_DRAG_CLOSE, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        // A plain ImageView that can't be zoomed, unlike the library's preview, where the user can
        // pinch to zoom the image.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        root.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        final int distance = (int) (80 * getResources().getDisplayMetrics().density);
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    if (Math.abs(dx) > distance && Math.abs(dx) > Math.abs(dy)) {
                        show(index + (dx < 0 ? 1 : -1));
                    } else if (dy > distance && dragClose || -dy > distance && upDragClose
                            || Math.abs(dx) < distance && Math.abs(dy) < distance) {
                        finish();
                    }
                }
                return true;
            }
        });
        show(index);
    }

    private void show(int position) {
        if (images == null || images.isEmpty()) {
            return;
        }
        index = Math.max(0, Math.min(position, images.size() - 1));
        indicator.setText((index + 1) + "/" + images.size());
        Glide.with(this).load(images.get(index)).into(imageView);
    }
}
