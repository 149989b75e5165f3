/*
 * Lists the driver's identities and lets the user switch to one or go finish its certification.
 * The list is fetched on every onResume, and each reply hides the loading dialog that initData
 * shows. A tap is ignored when the item's nowIdentityId is 1. Otherwise the item's isStatus and
 * checkState choose between an immediate switch, a waiting notice, or a dialog leading to
 * DriverAttestationThirdActivity. A successful switch reloads the list and posts an EventMessage
 * with MyCode.CODE_1000 on the default EventBus.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.adapter.IdentitySwitchAdapter;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.model.EventMessage;
import com.quaralix.jiajiadriver.model.IdentityBean;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.MyCode;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.quaralix.jiajiadriver.util.UniversalDialogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：身份切换
 * @packname com.quaralix.jiajiadriver.ui.activity
 */
public class IdentitySwitchActivity extends BaseActivity {

    /**
     * Created in initView. initListener dereferences it, so initView must run first.
     */
    private IdentitySwitchAdapter identitySwitchAdapter;
    @BindView(R.id.identity_switch_recycler_view)
    RecyclerView identitySwitchRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_switch;
    }

    @Override
    protected void initView() {
        identitySwitchAdapter = new IdentitySwitchAdapter(IdentitySwitchActivity.this);
        identitySwitchRecyclerView.setAdapter(identitySwitchAdapter);
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @Override
    protected void initData() {
        showLoadDialog();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // 刷新身份列表
        identityList();
    }

    @Override
    protected void initListener() {
        identitySwitchAdapter.setOnItemClickListener(new IdentitySwitchAdapter.onItemClickListener() {
            @Override
            public void setOnItemOrderClickListener(IdentityBean bean, int position) {


                if (bean.getNowIdentityId() == 1){
                    return;
                }

                // 审核状态  0 审核中  1 审核通过  2 审核未通过

                if (bean.getIsStatus() == 0){
                    // checkState is read only when isStatus is 0. A value of 0 shows a notice
                    // whose buttons only dismiss (type 1), 1 switches at once, and 2 offers
                    // resubmission (type 2). Any other value does nothing.
                    switch (bean.getCheckState()){
                        case 0:
                            errorDialog("温馨提示",bean.getTitle() + "正在审核中，请耐心等待！",1,""); break;
                        case 1:
                            identitySwitch(bean.getId());break;
                        case 2:
                            errorDialog("温馨提示",bean.getTitle() + "正在审核未通过，是否重新提交资料？",2, StringUtil.getString(bean.getId()));break;
                    }
                }else{
                    // Any non-zero isStatus offers certification (type 3), passing the item id as
                    // text.
                    errorDialog("温馨提示",bean.getTitle() + "未进行认证，是否现在去认证？",3, StringUtil.getString(bean.getId()));
                }

            }
        });
    }

    /**
     * type sets the button behaviour. With 0, either button closes this screen. With 1, the
     * buttons only dismiss. With 2 or 3, confirm opens DriverAttestationThirdActivity with
     * driverType as its type extra. driverType is ignored for 0 and 1.
     */
    private void errorDialog(String title, String message, final int type, final String driverType){
        showDialogs(title, message, true, false)
                .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void setOnCancelClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                        if (type == 0){ finish(); }

                    }

                    @Override
                    public void setOnConfirmClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                        switch (type){
                            case 0: finish();break;
                            case 1: break;
                            case 2:
                            case 3:
                                startActivity(new Intent(IdentitySwitchActivity.this, DriverAttestationThirdActivity.class).putExtra("type",driverType));break;
                        }
                    }

                    @Override
                    public void setOnCancelListener() {

                    }
                });
    }


    /* 获取身份列表*/
    private void identityList(){
        // Called from onResume and after a successful switch, so coming back from certification
        // also refreshes the list.
        MyRequest.driverIdentityList(IdentitySwitchActivity.this, new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                hideLoading();

                try {
                    // Any exception, whether from parsing or from setData, opens a type 0 dialog,
                    // and closing it leaves the screen.
                    List<IdentityBean> list = JSON.parseArray(result, IdentityBean.class);
                    identitySwitchAdapter.setData(list);
                }catch (Exception e){
                    e.printStackTrace();
                    errorDialog("错误提示","身份信息加载错误。请重试！",0,"");
                }



            }

            @Override
            public void error(int code, String message) {
                // On error the adapter keeps whatever list it last had.
                hideLoading();
                showToast(message);
            }

            @Override
            public void noNetwork(int code, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    /*选择身份*/
    private void identitySwitch(int id){
        // The dialog stays up through the follow-up identityList call, whose reply hides it. The
        // catch hides it only if starting that call or posting the event throws.
        showLoadDialog();
        MyRequest.driverIdentitySwitch(IdentitySwitchActivity.this, id, new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                try {
                    identityList();
                    // Posted as soon as the refresh request is started, not after the refreshed
                    // list arrives.
                    EventBus.getDefault().post(new EventMessage(MyCode.CODE_1000, "切换身份成功"));
                }catch (Exception e){
                    hideLoading();
                    showToast(e.getMessage());
                    e.printStackTrace();
                }



            }

            @Override
            public void error(int code, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void noNetwork(int code, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }


    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }
}
