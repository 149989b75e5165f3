// Stand-in for androidx.appcompat (AppCompatActivity): a plain platform Activity, through FragmentActivity.
// The app uses only the Activity and Context API through it.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
