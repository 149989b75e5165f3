/*
 * Lists order rows for the home screen from MainHomeDataBean.DayDriverOrderListBean items. Callers
 * replace the list with setNewData, append with setAddData or drop one row with setDeleteData, and
 * each call redraws every row. onBindViewHolder fills time, route points and amount, then picks
 * the status text and colour from the order type and one of two state fields; a tap on the row's
 * shadow layout passes position and item to the listener.
 */
package com.quaralix.jiajiadriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.model.MainHomeDataBean;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.lihang.ShadowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页订单列表适配器
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {
    private Context context;
    /**
     * Last row view inflated; each onCreateViewHolder overwrites it.
     */
    private View view;
    private List<MainHomeDataBean.DayDriverOrderListBean> list = new ArrayList<>();
    private onItemClickListener onItemClickListener;

    public MainAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<MainHomeDataBean.DayDriverOrderListBean> data) {
        // Keeps the caller's list object, so later setAddData and setDeleteData change that same
        // list.
        list = data;
        notifyDataSetChanged();
    }

    public void setAddData(List<MainHomeDataBean.DayDriverOrderListBean> data) {
        // Appends to whatever list is held, which after setNewData is the caller's own.
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void setDeleteData(int position) {
        // A position at or past the size removes nothing, but the refresh still runs.
        if (list.size() > position)
            list.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed so
        // the layout's params are resolved against it.
        view = LayoutInflater.from(context).inflate(R.layout.adapter_main_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemMainTime.setText(String.format("下单时间：%s", StringUtil.getString(list.get(position).getDepartDatatime())));
        holder.itemMainStart.setText(StringUtil.getString(list.get(position).getGetOnPoint()));
        holder.itemMainEnd.setText(StringUtil.getString(list.get(position).getGetOffPoint()));
        holder.itemMainMoney.setText(String.format("费用：%s元", list.get(position).getOrderAmount()));
        // Type 1 reads getOrderStateText and colours by getOrderState: 2 uses colorAccent, 3
        // color_FF7200, 4 color_FF0029, anything else color_B3B3B3. Other order types set neither
        // the status text nor its colour.
        switch (list.get(position).getOrderType()) {
            case 1:
                holder.itemMainStatus.setText(StringUtil.getString(list.get(position).getOrderStateText()));
                switch (list.get(position).getOrderState()) {
                    case 2:
                        holder.itemMainStatus.setTextColor(context.getResources().getColor(R.color.colorAccent));
                        break;
                    case 3:
                        holder.itemMainStatus.setTextColor(context.getResources().getColor(R.color.color_FF7200));
                        break;
                    case 4:
                        holder.itemMainStatus.setTextColor(context.getResources().getColor(R.color.color_FF0029));
                        break;
                    default:
                        holder.itemMainStatus.setTextColor(context.getResources().getColor(R.color.color_B3B3B3));
                        break;
                }
                break;
            case 2:
                // Type 2 reads the inside state instead: 4 takes colorAccent, 9 color_FF7200, 5
                // through 8 color_FF0029 and other values color_B3B3B3. Example: inside state 7
                // gives the same colour as type 1 with state 4.
                holder.itemMainStatus.setText(StringUtil.getString(list.get(position).getOrderStateInsideText()));
                switch (list.get(position).getOrderStateInside()) {
                    case 4:
                        holder.itemMainStatus.setTextColor(context.getResources().getColor(R.color.colorAccent));
                        break;
                    case 9:
                        holder.itemMainStatus.setTextColor(context.getResources().getColor(R.color.color_FF7200));
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        holder.itemMainStatus.setTextColor(context.getResources().getColor(R.color.color_FF0029));
                        break;
                    default:
                        holder.itemMainStatus.setTextColor(context.getResources().getColor(R.color.color_B3B3B3));
                        break;
                }
                break;
        }
        holder.itemMainShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read from list when tapped, not when bound.
                if (onItemClickListener != null)
                    onItemClickListener.setOnItemClickListener(position, list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface onItemClickListener {
        /**
         * Receives the adapter position and the item at that position when a row is tapped.
         */
        void setOnItemClickListener(int position, MainHomeDataBean.DayDriverOrderListBean bean);
    }

    /**
     * 在Adapter中实现viewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind in the constructor through
         * MainAdapter$ViewHolder_ViewBinding.
         */
        @BindView(R.id.item_main_time)
        TextView itemMainTime;
        @BindView(R.id.item_main_status)
        TextView itemMainStatus;
        @BindView(R.id.item_main_start)
        TextView itemMainStart;
        @BindView(R.id.item_main_end)
        TextView itemMainEnd;
        @BindView(R.id.item_main_money)
        TextView itemMainMoney;
        @BindView(R.id.item_main_shadow)
        ShadowLayout itemMainShadow;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
