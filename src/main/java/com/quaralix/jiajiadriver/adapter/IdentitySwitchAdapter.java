/*
 * Lists the user's identities in a RecyclerView, one row each with a title, a checkbox for the
 * current identity, a status text, an optional reason and a background chosen by identity id.
 * setData replaces the list and refreshes the view. onBindViewHolder works out the status text
 * from isStatus and checkState. Tapping a row sends its bean and position to the registered
 * listener.
 */
package com.quaralix.jiajiadriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.model.IdentityBean;
import com.quaralix.jiajiadriver.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：身份选择列表
 */
public class IdentitySwitchAdapter extends RecyclerView.Adapter<IdentitySwitchAdapter.ViewHolder> {
    private Context mContext;
    private List<IdentityBean> list = new ArrayList<>();
    /**
     * --点击事件--
     **/
    private onItemClickListener onItemClickListener;

    public IdentitySwitchAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 数据处理
     **/
    public void setData(List<IdentityBean> list) {
        // An empty list is ignored, so the previous rows stay on screen. A null list would throw
        // here.
        if (list.size() == 0)
            return;
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 创建ViewHolder
     **/
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without attaching it, so RecyclerView adds it itself with the
        // parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_identity_switch_item, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * 绑定ViewHolder
     **/
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        /**身份名称、选择框**/
        holder.identitySelectStatus.setChecked(list.get(position).getNowIdentityId() == 1);
        holder.identitySelectTitle.setText(StringUtil.getString(list.get(position).getTitle()));
        /**身份状态**/
        String strStatus = null;
        // Trace: isStatus 0 with checkState 2 gives "未通过" and shows the reason line. isStatus 0
        // with checkState 3 matches no case and leaves strStatus null. Any other isStatus gives
        // "未认证".
        if (list.get(position).getIsStatus() == 0) {//认证状态为0时按审核结果显示，否则显示未认证
            /**已认证**/
            switch (list.get(position).getCheckState()) {//认证状态：0=审核中，1=通过，2=未通过
                case 0:
                    strStatus = "审核中";
                    holder.identitySelectReason.setVisibility(View.GONE);
                    break;
                case 1:
                    strStatus = "已通过";
                    holder.identitySelectReason.setVisibility(View.GONE);
                    break;
                case 2:
                    strStatus = "未通过";
                    holder.identitySelectReason.setVisibility(View.VISIBLE);
                    holder.identitySelectReason.setText(String.format("原因：%s",StringUtil.getString(list.get(position).getCheckReason())));
                    break;
            }
        } else {
            /**未认证**/
            strStatus = "未认证";
            holder.identitySelectReason.setVisibility(View.GONE);
        }
        // A null status, which only comes from an unmatched checkState, hides the status label
        // entirely.
        if (strStatus == null) {
            holder.identitySelectStatusType.setVisibility(View.GONE);
        } else {
            holder.identitySelectStatusType.setVisibility(View.VISIBLE);
            holder.identitySelectStatusType.setText(strStatus);
        }
        /**不同类别背景**/
        switch (list.get(position).getId()) {//不同的身份类别
            // Identity id 1 gets one background and every other id gets the other.
            case 1:
                holder.identitySelectLin.setBackgroundResource(R.mipmap.cjsj);
                break;
            default:
                holder.identitySelectLin.setBackgroundResource(R.mipmap.zcsi);
                break;
        }
        /**设置点击监听**/
        holder.identitySelectLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is captured at bind time, but list.get runs at tap time, so the
                    // bean sent is whatever sits at that index then.
                    onItemClickListener.setOnItemOrderClickListener(list.get(position), position);
                }
            }
        });
    }

    /**
     * 数据条数
     **/
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Item id设置
     **/
    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they do not identify a bean across data changes.
        return i;
    }

    /**
     * ViewHolder绑定
     **/
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.identity_select_title)
        TextView identitySelectTitle;
        @BindView(R.id.identity_select_status)
        CheckBox identitySelectStatus;
        @BindView(R.id.identity_select_lin)
        LinearLayout identitySelectLin;
        @BindView(R.id.identity_select_status_type)
        TextView identitySelectStatusType;
        @BindView(R.id.identity_select_reason)
        TextView identitySelectReason;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 自定义点击事件
     **/
    public void setOnItemClickListener(onItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * item点击事件
     **/
    public interface onItemClickListener {
        void setOnItemOrderClickListener(IdentityBean bean, int position);
    }
}
