/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more, and opens a
 * message's detail screen when an item is tapped. initData starts the first request, the refresh
 * layout's callbacks request again, and each reply either replaces the list (page 1) or appends to
 * it. The page field is the only state shared between a request and its reply. It names the page
 * requested and is advanced only after a reply shows that more pages remain.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.adapter.MessageAdapter;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.base.PublicVariate;
import com.quaralix.jiajiadriver.model.MessageListBean;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.message_recycler_view)
    RecyclerView messageRecyclerView;
    @BindView(R.id.message_smart)
    SmartRefreshLayout messageSmart;
    @BindView(R.id.message_null)
    TextView messageNull;
    private MessageAdapter messageAdapter;
    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh, and is increased only by a
     * successful reply that is not the last page.
     */
    private int page = 1;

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
        return R.layout.activity_message;
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @Override
    protected void initView() {
        // The adapter is created here because initListener dereferences messageAdapter to attach
        // the item listener.
        messageAdapter = new MessageAdapter(this);
        messageRecyclerView.setAdapter(messageAdapter);
    }

    @Override
    protected void initData() {
        showLoadDialog();
        userMessageList();
    }

    @Override
    protected void initListener() {
        messageSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                PublicVariate.onLoading(messageSmart);
                userMessageList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                PublicVariate.onRefresh(messageSmart);
                page = 1;
                userMessageList();
            }
        });

        messageAdapter.setOnItemClickListener(new MessageAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int position, MessageListBean.getList data) {
                // MessageDetailActivity reads the message id back under the same "id" key.
                startActivity(new Intent(MessageActivity.this, MessageDetailActivity.class).putExtra("id", data.getId()));
            }
        });
    }

    private void userMessageList() {
        MyRequest.userMessageList(this, page, new RequestCallBack() {
            @Override
            public void response(int what, String result) {
                // The dialog and refresh indicators are stopped before parsing, so they stop even
                // when the reply cannot be parsed.
                hideLoading();
                PublicVariate.smartStop(messageSmart);
                try {
                    MessageListBean messageListBean = JSON.parseObject(result, MessageListBean.class);
                    // A page 1 reply replaces the list; an empty or missing list on page 1 clears
                    // the adapter and shows the empty-state text instead.
                    if (page == 1) {
                        if (messageListBean.getList() != null && messageListBean.getList().size() > 0) {
                            messageNull.setVisibility(View.GONE);
                            messageAdapter.setNewData(messageListBean.getList());
                        } else {
                            messageNull.setVisibility(View.VISIBLE);
                            messageAdapter.clearData();
                        }
                    } else {
                        messageAdapter.setAddData(messageListBean.getList());
                    }

                    // Example: with lastPage 3, the replies for pages 1 and 2 move page to 2 and
                    // then to 3. The reply for page 3 matches lastPage, so load-more is closed and
                    // page stays 3 until a refresh.
                    if (messageListBean.getList() == null || messageListBean.getList().size() == 0 || messageListBean.getLastPage() == page) {
                        messageSmart.finishLoadMoreWithNoMoreData();
                    } else {
                        messageSmart.setNoMoreData(false);
                        page++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int what, String result) {
                hideLoading();
                PublicVariate.smartStop(messageSmart);
                showToast(result);
            }

            @Override
            public void noNetwork(int what, String result) {
                hideLoading();
                PublicVariate.smartStop(messageSmart);
                showToast(result);
            }
        });
    }
}
