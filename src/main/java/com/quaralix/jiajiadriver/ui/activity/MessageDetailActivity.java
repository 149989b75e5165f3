/*
 * Loads one message by the id passed in the launching intent and fills the title, time and content
 * text views from the reply. The request starts from initData with a loading dialog. The reply is
 * parsed as the same item type that the message list uses. An error or a missing network hides the
 * dialog and shows the returned text as a toast.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.model.MessageListBean;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.StringUtil;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.message_detail_title)
    TextView messageDetailTitle;
    @BindView(R.id.message_detail_time)
    TextView messageDetailTime;
    @BindView(R.id.message_detail_content)
    TextView messageDetailContent;


    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        userMessageDetail();
    }

    @Override
    protected void initListener() {

    }

    private void userMessageDetail() {
        // The dialog is shown here rather than in initData, so every call of this method shows one
        // and each of its callbacks hides it.
        showLoadDialog();
        // The id comes from the "id" extra that the message list puts on its intent.
        MyRequest.userMessageDetail(this, StringUtil.getString(getIntent().getStringExtra("id")), new RequestCallBack() {
            @Override
            public void response(int what, String result) {
                hideLoading();
                try {
                    // If parsing fails, the exception is printed and the three views keep their
                    // current text.
                    MessageListBean.getList message = JSON.parseObject(result, MessageListBean.getList.class);
                    messageDetailTitle.setText(StringUtil.getString(message.getTitile()));
                    messageDetailTime.setText(StringUtil.getString(message.getCreatedAt()));
                    messageDetailContent.setText(StringUtil.getString(message.getContent()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int what, String result) {
                hideLoading();
                showToast(result);
            }

            @Override
            public void noNetwork(int what, String result) {
                hideLoading();
                showToast(result);
            }
        });
    }
}
