/*
 * Shows account-detail entries in a RecyclerView, one row per entry with its creation time, driver
 * order number and amount. Callers replace the backing list with setNewData, append with
 * setAddData, drop one position with setDeleteData or empty it with clearData. Each of these ends
 * in a full notifyDataSetChanged refresh. Row holders get their text views through the ButterKnife
 * binding class for ViewHolder.
 */
package com.quaralix.jiajiadriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.model.AccountDetailBean;
import com.quaralix.jiajiadriver.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：账户明细适配器
 */
public class AccountDetailAdapter extends RecyclerView.Adapter<AccountDetailAdapter.ViewHolder> {
    private List<AccountDetailBean.getList> list = new ArrayList<>();
    private Context context;
    private View view;
    /**--点击事件--**/
    private onItemClickListener onItemClickListener;

    public AccountDetailAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<AccountDetailBean.getList> list) {
        // The given list itself becomes the backing list, so later appends, removals and clears
        // act on the caller's list. A null list leaves getItemCount at 0, but setAddData and
        // clearData would then throw NullPointerException.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setAddData(List<AccountDetailBean.getList> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setDeleteData(int position) {
        // Positions at or past the end are ignored, so position 5 on a 5-item list removes
        // nothing, yet the view still refreshes.
        if (list.size() > position) {
            list.remove(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false takes the layout params from the parent and lets
        // RecyclerView attach the row itself.
        view = LayoutInflater.from(context).inflate(
                R.layout.adapter_account_detail_item, parent, false);
        return new ViewHolder(view);
    }

    // 每个Item需要显示的数据在这里设置
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.adapterAccountDetailTime.setText(StringUtil.getString(list.get(position).getCreateTime()));
        holder.adapterAccountDetailOrderNumber.setText(StringUtil.getString(list.get(position).getDriverOrderNum()));
        holder.adapterAccountDetailMoney.setText(list.get(position).getAmount());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_account_detail_time)
        TextView adapterAccountDetailTime;
        @BindView(R.id.adapter_account_detail_order_number)
        TextView adapterAccountDetailOrderNumber;
        @BindView(R.id.adapter_account_detail_money)
        TextView adapterAccountDetailMoney;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface onItemClickListener {
        void setOnItemClickListener(int position);
    }
}
