// Stand-in for androidx.fragment (FragmentActivity): the Activity type that Fragment.getActivity() returns.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
