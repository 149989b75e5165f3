/*
 * Lists orders that a driver can grab, one RecyclerView row per order. Each row shows an icon and
 * time line that depend on whether the order is booked ahead, the boarding and drop-off points,
 * the distance to the driver and the trip length in metres or kilometres, and a styled amount.
 * Callers manage the list through setNewData, setAddData and setDeleteData, and each of these
 * refreshes every row. A tap on the confirm view passes the position and the order to the
 * registered listener.
 */
package com.quaralix.jiajiadriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.model.LootOrderBean;
import com.quaralix.jiajiadriver.util.StringUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：抢单列表数据适配器
 */
public class LootOrderAdapter extends RecyclerView.Adapter<LootOrderAdapter.ViewHolder> {
    private Context context;
    private View view;
    /**
     * Begins empty so appends and item counts work before setNewData. setNewData later replaces it
     * with the caller's own list object.
     */
    private List<LootOrderBean.getList> list=new ArrayList<>();

    public LootOrderAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<LootOrderBean.getList> list){
        this.list=list;
        notifyDataSetChanged();
    }

    public void setAddData(List<LootOrderBean.getList> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Indexes at or beyond the size are skipped, but the list is refreshed either way.
     */
    public void setDeleteData(int index){
        if(list.size()>index)
            list.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params without attaching the row, which
        // RecyclerView does itself.
        view = LayoutInflater.from(context).inflate(R.layout.adapter_loot_order_item, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // A value of 1 selects the booked-ahead icon and shows the depart time. Any other value
        // shows the other icon and the creation time.
        if(list.get(position).getIsAppointment()==1){
            viewHolder.adapterLootOrderStatus.setImageResource(R.mipmap.yyd);
            viewHolder.adapterLootOrderStartTime.setText(String.format("预约时间：%s", StringUtil.getString(list.get(position).getDepartDatatime())));
        }else{
            viewHolder.adapterLootOrderStatus.setImageResource(R.mipmap.jsd);
            viewHolder.adapterLootOrderStartTime.setText(String.format("发车时间：%s", StringUtil.getString(list.get(position).getCreateTime())));
        }
        viewHolder.adapterLootOrderStart.setText(StringUtil.getString(list.get(position).getGetOnPoint()));
        viewHolder.adapterLootOrderEnd.setText(StringUtil.getString(list.get(position).getGetOffPoint()));
        // Always prints two decimals and at least one integer digit. For example, 1500 metres
        // becomes 1500/1000 = 1.5, which prints as "1.50".
        DecimalFormat decimalFormat=new DecimalFormat("######0.00");
        // Values below 1000 are shown as raw metres, for example "850 m". Values from 1000 up are
        // divided into kilometres; the float cast before dividing keeps the fraction.
        if(list.get(position).getDistanceDriver()<1000){
            viewHolder.adapterLootOrderDriverDistance.setText(String.format("距您 %s m",list.get(position).getDistanceDriver()));
        }else{
            viewHolder.adapterLootOrderDriverDistance.setText(String.format("距您 %s km",decimalFormat.format((float)list.get(position).getDistanceDriver()/1000)));
        }
        // Uses the same metre and kilometre rule for the trip's estimated mileage.
        if(list.get(position).getEstimateMileage()<1000){
            viewHolder.adapterLootOrderDistance.setText(String.format("全程 %s m",list.get(position).getEstimateMileage()));
        }else{
            viewHolder.adapterLootOrderDistance.setText(String.format("全程 %s km",decimalFormat.format((float)list.get(position).getEstimateMileage()/1000)));
        }
        // getDimension turns the sp dimensions into pixels, which is the unit that
        // setFontSize(int) takes. The currency sign is drawn at the smaller size and the amount at
        // the larger, both bold.
        SpanUtils.with(viewHolder.adapterLootOrderMoney)
                .append("¥ ").setFontSize((int) context.getResources().getDimension(R.dimen.sp_14)).setBold()
                .append(list.get(position).getOrderAmount()).setFontSize((int) context.getResources().getDimension(R.dimen.sp_20)).setBold()
                .create();
        // The listener is replaced on each bind and captures the bound position. The full refresh
        // after every list change keeps that position current.
        viewHolder.adapterLootOrderConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.setOnItemClickListener(position,list.get(position));
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Returns 0 when setNewData has stored a null list.
        return list==null?0:list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_loot_order_start_time)
        TextView adapterLootOrderStartTime;
        @BindView(R.id.adapter_loot_order_driver_distance)
        TextView adapterLootOrderDriverDistance;
        @BindView(R.id.adapter_loot_order_start)
        TextView adapterLootOrderStart;
        @BindView(R.id.adapter_loot_order_end)
        TextView adapterLootOrderEnd;
        @BindView(R.id.adapter_loot_order_distance)
        TextView adapterLootOrderDistance;
        @BindView(R.id.item_my_journey_three_rel)
        RelativeLayout itemMyJourneyThreeRel;
        @BindView(R.id.adapter_loot_order_money)
        TextView adapterLootOrderMoney;
        @BindView(R.id.adapter_loot_order_confirm)
        TextView adapterLootOrderConfirm;
        @BindView(R.id.adapter_loot_order_status)
        ImageView adapterLootOrderStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the row position and the order whose confirm view was tapped.
     */
    public interface onItemClickListener {
        void setOnItemClickListener(int position,LootOrderBean.getList bean);
    }

    /**
     * Null until set, and clicks are ignored while it stays null.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(
            onItemClickListener onItemClickListener
    ) {
        this.onItemClickListener = onItemClickListener;
    }
}
