// Stand-in for androidx.fragment (Fragment): the members the app calls, handed on to the host activity.
// No fragment manager, and no screen of the app hosts a fragment, so nothing attaches one.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    private FragmentActivity mHost;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onDestroyView() {
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    /**
     * mHost is never set, so this and the calls below throw NullPointerException, where androidx
     * throws IllegalStateException for an unattached fragment.
     */
    public final String getString(int resId) {
        return mHost.getString(resId);
    }

    public void startActivity(Intent intent) {
        mHost.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        mHost.startActivityForResult(intent, requestCode);
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return mHost.shouldShowRequestPermissionRationale(permission);
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        mHost.requestPermissions(permissions, requestCode);
    }
}
