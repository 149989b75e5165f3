/*
 * Abstract base fragment. onCreateView inflates getLayoutId() into the container without attaching
 * it and binds views. It then runs initView with the saved state, initData and initListener in
 * that order, and returns the view. The view is kept for getMyView, and onDestroyView unbinds and
 * hides any loading dialog. The loading, toast, phone and dialog helpers use the host context, and
 * dialogs are returned without being stored.
 */
package com.quaralix.jiajiadriver.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.util.UniversalDialogUtil;
import com.quaralix.jiajiadriver.widget.LoadingDialog;

public abstract class BaseFragment extends Fragment {

    private Unbinder bind;
    private LoadingDialog dialog;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // passing container still lets the root's layout parameters resolve.
        view = inflater.inflate(getLayoutId(), container, false);
        bind = ButterKnife.bind(this, view);
        initView(savedInstanceState);
        initData();
        initListener();
        return view;
    }

    @Nullable
    public View getMyView() {
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
        }
        // Dismissing here keeps a loading dialog from staying up after the fragment's view is
        // gone.
        hideLoading();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * show默认的Loading 加载框
     */
    protected void showLoadDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();

        }
        // getContext() is null while the fragment is detached, so these helpers need an attached
        // fragment.
        dialog = new LoadingDialog.Builder(getContext())
                .setCancelable(true)
                .setMessage(getString(R.string.loading))
                .setCancelOutside(false)
                .create();
        dialog.show();
    }

    /**
     * show定义的Loading 加载框
     */
    protected void showLoadDialog(String load) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new LoadingDialog.Builder(getContext())
                .setMessage(load)
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        dialog.show();
    }

    /**
     * 当前的Loading 加载框隐藏
     */
    protected void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * show当前的Toast
     *
     * @param msg
     */
    public void showToast(String msg) {
        if (msg != null) {
            // getActivity() is null once the fragment is detached.
            ToastUtil.getInstance()._short(getActivity(), msg);
        }
    }

    public void callPhone(String phone) {
        // Unlike the activity version, this starts ACTION_CALL without requesting CALL_PHONE, so
        // the permission must already be granted.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * show 当前的自定义dialog
     * dialog 包含 确认按钮 和 取消按钮
     *
     * @param title
     * @param detail
     * @return 带确认按钮和取消按钮的展示二
     */
    public UniversalDialogUtil showDialogs(String title, String detail, boolean titleVisible) {
        // Each call returns a new dialog with no stored reference, so nothing here dismisses it in
        // onDestroyView.
        return new UniversalDialogUtil.Builder()
                .setContext(getActivity())
                .setTitle(title)
                .setDetail(detail)
                .setTitleVisible(titleVisible)
                .build();
    }

    /**
     * show 当前的自定义dialog
     * 可设置标题是否显示以及是否可取消
     *
     * @param title
     * @param detail
     * @return
     */
    public UniversalDialogUtil showDialogs(String title, String detail, boolean titleVisible, boolean cancelable) {
        return new UniversalDialogUtil.Builder()
                .setContext(getActivity())
                .setTitle(title)
                .setDetail(detail)
                .setCancelable(cancelable)
                .setTitleVisible(titleVisible)
                .build();
    }
}
