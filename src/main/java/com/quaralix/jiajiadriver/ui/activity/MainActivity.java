/*
 * Shows the driver's home page and keeps it in step with the server. initView registers for events
 * and sets the adapter, and initData opens the loading dialog and calls driverHomeData. Every
 * later path also ends in driverHomeData: pull to refresh, a type-1000 event, or a successful
 * on-line switch. driverHomeData first sends a separate unread-count request, then loads the home
 * data, stores it in mainHomeDataBean and fills the name, photo, today's figures, the
 * state-dependent slider and the order list. The slider reads mainHomeDataBean to pick the
 * opposite state, so it needs at least one reply first.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.adapter.MainAdapter;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.base.PublicVariate;
import com.quaralix.jiajiadriver.model.EventMessage;
import com.quaralix.jiajiadriver.model.MainHomeDataBean;
import com.quaralix.jiajiadriver.model.OrderListBean;
import com.quaralix.jiajiadriver.model.UserInfoBean;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.GPSSettingsUtil;
import com.quaralix.jiajiadriver.util.MyCode;
import com.quaralix.jiajiadriver.util.MyGlide;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.quaralix.jiajiadriver.widget.SlideRightViewDragHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: the driver's name, photo and on-line state, today's income and finished orders, and
 * today's orders. Sliding the bar goes on or off line. It also connects the order service, so the
 * websocket runs while the driver is logged in.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.main_slide_right_view_on_back)
    TextView mainSlideRightViewOnBack;
    @BindView(R.id.main_slide_right_view)
    SlideRightViewDragHelper mainSlideRightView;
    @BindView(R.id.main_slide_right_view_on_text)
    TextView mainSlideRightViewOnText;
    @BindView(R.id.main_message_hint)
    ImageView mainMessageHint;
    @BindView(R.id.main_today_money)
    TextView mainTodayMoney;
    @BindView(R.id.main_finish_order)
    TextView mainFinishOrder;
    @BindView(R.id.main_head_src)
    ImageView mainHeadSrc;
    @BindView(R.id.main_user_name)
    TextView mainUserName;
    @BindView(R.id.main_user_state)
    TextView mainUserState;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.main_recycler_view)
    RecyclerView mainRecyclerView;
    @BindView(R.id.main_smart)
    SmartRefreshLayout mainSmart;
    @BindView(R.id.main_preempt_hall)
    ImageView mainPreemptHall;

    private MainAdapter mainAdapter;
    /**
     * The last home data received; null until the first reply, and the slide bar does nothing
     * before it.
     */
    private MainHomeDataBean mainHomeDataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Location fixes are ignored on this page.
     */
    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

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
    protected void initView() {
        // Registered here and unregistered in onDestroy: order and identity changes posted
        // elsewhere (type 1000) reload this page.
        EventBus.getDefault().register(this);
        mainAdapter = new MainAdapter(this);
        mainRecyclerView.setAdapter(mainAdapter);
        connectService();
    }

    @Override
    protected void initData() {
        // The dialog opened here is closed by whichever of driverHomeData's callbacks answers,
        // success or failure.
        showLoadDialog();
        driverHomeData();
    }

    @Override
    protected void initListener() {
        mainAdapter.setOnItemClickListener(new MainAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int position, MainHomeDataBean.DayDriverOrderListBean bean) {
                // Checked and routed as MyJourneyActivity's rows are (the two beans hold the same
                // order fields).
                if (GPSSettingsUtil.checkLocationIsOpen(MainActivity.this)) {
                    // checkLocationIsOpen already shows the GPS dialog when it returns false, so
                    // only the case of location on but GPS off needs its own dialog here, and in
                    // both cases the row is not opened.
                    if (GPSSettingsUtil.checkGPSIsOpen(MainActivity.this)) {
                        // The bean is turned into an OrderListBean by a JSON round trip, so fields
                        // are matched by name and any field OrderListBean lacks is dropped.
                        MyJourneyActivity.itemOnClick(MainActivity.this, JSON.parseObject(JSON.toJSONString(bean), OrderListBean.class));
                    } else {
                        GPSSettingsUtil.ShowAlertDialog(MainActivity.this);
                    }
                }
            }
        });
        mainSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Today's orders come in one piece: there is no next page.
                mainSmart.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                PublicVariate.onRefresh(mainSmart);
                // Reloads the whole page; the callbacks in driverHomeData stop the refresh
                // animation on every outcome.
                driverHomeData();
            }
        });
        // Releasing the slider switches the state: on line (1) goes off line (0) and back.
        mainSlideRightView.setOnReleasedListener(new SlideRightViewDragHelper.OnReleasedListener() {
            @Override
            public void onReleased() {
                if (mainHomeDataBean != null) {
                    // Any state other than 1 counts as off line and sends 1, so an unknown value
                    // such as 2 also asks to go on line.
                    driverOnLineState(mainHomeDataBean.getOnLineState() == 1 ? 0 : 1);
                }
            }
        });
    }

    @OnClick({R.id.main_head_src, R.id.main_preempt_hall, R.id.main_today_money_lin, R.id.main_finish_order_lin, R.id.main_personal_center, R.id.main_message})
    public void onViewClicked(View view) {
        // The head image and the personal-centre entry fall through to the same screen.
        switch (view.getId()) {
            case R.id.main_head_src://个人中心
            case R.id.main_personal_center:
                startActivity(new Intent(this, PersonalCenterActivity.class));
                break;
            case R.id.main_preempt_hall://抢单大厅
                startActivity(new Intent(this, LootOrderActivity.class));
                break;
            case R.id.main_today_money_lin://今日收入
                startActivity(new Intent(this, AccountDetailActivity.class));
                break;
            case R.id.main_finish_order_lin://完成订单
                startActivity(new Intent(this, MyJourneyActivity.class));
                break;
            case R.id.main_message://消息
                startActivity(new Intent(this, MessageActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep this destroyed
        // activity as a subscriber and reload its views.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage msg) {
        // Other event types are ignored by this page.
        if (msg.getType() == MyCode.CODE_1000) {//订单或身份变化
            driverHomeData();
        }
    }


    private void driverHomeData() {
        // The unread dot is refreshed by its own request, sent before the home data request, and
        // its outcome does not affect the page load.
        unreadMessageHint();
        MyRequest.driverHomeData(this, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                // Dialog and refresh are stopped before parsing, so a parse failure still leaves
                // the page usable.
                hideLoading();
                PublicVariate.smartStop(mainSmart);
                // Any exception while parsing or filling views is printed and swallowed; views
                // already filled keep their new values and the rest keep their old ones.
                try {
                    mainHomeDataBean = JSON.parseObject(data, MainHomeDataBean.class);
                    mainUserName.setText(StringUtil.getString(mainHomeDataBean.getName()));
                    MyGlide.loadCircleImage(MainActivity.this, StringUtil.getString(mainHomeDataBean.getPhoto()), mainHeadSrc);
                    mainTodayMoney.setText(mainHomeDataBean.getDayBill());
                    mainFinishOrder.setText(StringUtil.getString(mainHomeDataBean.getDayOrder()));
                    // Only 1 counts as on line; every other value gets the off-line label, colour
                    // and slider text.
                    if (mainHomeDataBean.getOnLineState() == 1) {
                        mainUserState.setText("在线");
                        mainSlideRightViewOnBack.setBackgroundColor(getResources().getColor(R.color.color_FFAE00));
                        mainSlideRightViewOnText.setText("> > 下线休息");
                    } else {
                        mainUserState.setText("离线");
                        mainSlideRightViewOnBack.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                        mainSlideRightViewOnText.setText("> > 上线接单");
                    }
                    mainAdapter.setNewData(mainHomeDataBean.getDayDriverOrderList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String error) {
                hideLoading();
                PublicVariate.smartStop(mainSmart);
                // On failure mainHomeDataBean keeps its previous value, so the slider still
                // toggles from the last known state.
                showToast(error);
            }

            @Override
            public void noNetwork(int code, String noNetwork) {
                hideLoading();
                PublicVariate.smartStop(mainSmart);
                showToast(noNetwork);
            }
        });
    }

    /** Shows the message dot while the driver has unread messages; errors leave it as it is. */
    private void unreadMessageHint() {
        MyRequest.userTokenInfo(this, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                try {
                    // A count of 0 or less hides the dot.
                    mainMessageHint.setVisibility(JSON.parseObject(data, UserInfoBean.class).getIsReadStateCount() > 0
                            ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String error) {

            }

            @Override
            public void noNetwork(int code, String noNetwork) {

            }
        });
    }

    private void driverOnLineState(int onLineState) {
        // This dialog is closed by driverHomeData's callbacks on success, or by the callbacks
        // below on failure.
        showLoadDialog();
        MyRequest.driverOnLineState(this, onLineState, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                // The reply holds only the new state; the whole page is reloaded instead.
                driverHomeData();
            }

            @Override
            public void error(int code, String error) {
                // The page is not reloaded on failure, so it keeps showing the state it had before
                // the slide.
                hideLoading();
                showToast(error);
            }

            @Override
            public void noNetwork(int code, String noNetwork) {
                hideLoading();
                showToast(noNetwork);
            }
        });
    }
}
