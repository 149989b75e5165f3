/*
 * Shows a driver's journey orders in a RecyclerView and reports row taps. Callers replace, extend
 * or shrink a list of OrderListBean, and each change triggers a full refresh. Binding chooses the
 * status text, its colour and one of two route panels from orderType and the order state fields. A
 * tap hands the row's bean and position to the registered listener.
 */
package com.quaralix.jiajiadriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.model.OrderListBean;
import com.quaralix.jiajiadriver.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MyJourneyAdapter extends RecyclerView.Adapter<MyJourneyAdapter.ViewHolder> {
    /**
     * Starts empty, so the count is 0 before data arrives. setNewData stores the caller's own
     * list, so later add and delete calls change that same list object.
     */
    private List<OrderListBean> list = new ArrayList<>();
    private Context context;
    /**
     * Overwritten by each onCreateViewHolder call with the latest inflated row.
     */
    private View view;

    public MyJourneyAdapter(Context context) {
        this.context = context;
    }

    public int getDataSize() {
        return list == null ? 0 : list.size();
    }

    public void setNewData(List<OrderListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends in place and refreshes every row rather than only the inserted range; for example,
     * 10 rows plus a page of 10 gives 20.
     */
    public void setAddData(List<OrderListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Positions at or past the end are ignored; for example, with 3 rows a position of 3 removes
     * nothing, but the refresh still runs.
     */
    public void setDeleteData(int position) {
        if (list.size() > position) {
            list.remove(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(context).inflate(R.layout.adapter_my_journey_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // For orderType 1, the status text and colour come from orderState. For any other type
        // they come from orderStateInside, while the panel choice still reads orderState.
        if (list.get(position).getOrderType() == 1) {
            viewHolder.itemMyJourneyTime.setText(String.format("派单时间：%s",StringUtil.getString(list.get(position).getCreateTime())));
            viewHolder.itemMyJourneyStatus.setText(StringUtil.getString(list.get(position).getOrderStateText()));
            // States 2, 3 and 4 each get their own colour resource, and any other state gets
            // color_B3B3B3. A colour is set on every path because a reused holder keeps the
            // previous row's colour.
            switch (list.get(position).getOrderState()) {
                case 2:
                    viewHolder.itemMyJourneyStatus.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    break;
                case 3:
                    viewHolder.itemMyJourneyStatus.setTextColor(context.getResources().getColor(R.color.color_FF7200));
                    break;
                case 4:
                    viewHolder.itemMyJourneyStatus.setTextColor(context.getResources().getColor(R.color.color_FF0029));
                    break;
                default:
                    viewHolder.itemMyJourneyStatus.setTextColor(context.getResources().getColor(R.color.color_B3B3B3));
                    break;
            }
            // Only state 5 shows the second panel, which carries the completion time from
            // getDriverOverTime. Both visibilities are set each time, so a reused holder never
            // shows both panels or neither.
            if (list.get(position).getOrderState() == 5) {
                viewHolder.itemMyJourneyTwoRel.setVisibility(View.GONE);
                viewHolder.itemMyJourneyThreeRel.setVisibility(View.VISIBLE);
                viewHolder.itemMyJourneyThreeStart.setText(StringUtil.getString(list.get(position).getGetOnPoint()));
                viewHolder.itemMyJourneyThreeEnd.setText(StringUtil.getString(list.get(position).getGetOffPoint()));
                viewHolder.itemMyJourneyThreeTime.setText(String.format("完成时间：%s",StringUtil.getString(list.get(position).getDriverOverTime())));
            } else {
                viewHolder.itemMyJourneyTwoRel.setVisibility(View.VISIBLE);
                viewHolder.itemMyJourneyThreeRel.setVisibility(View.GONE);
                viewHolder.itemMyJourneyTwoStart.setText(StringUtil.getString(list.get(position).getGetOnPoint()));
                viewHolder.itemMyJourneyTwoEnd.setText(StringUtil.getString(list.get(position).getGetOffPoint()));
            }
        }else {
            viewHolder.itemMyJourneyTime.setText(String.format("接单时间：%s",StringUtil.getString(list.get(position).getCreateTime())));
            viewHolder.itemMyJourneyStatus.setText(StringUtil.getString(list.get(position).getOrderStateInsideText()));
            // Inside states 5 through 8 share color_FF0029; for example, inside state 7 turns
            // red-named, and inside state 4 uses colorAccent.
            switch (list.get(position).getOrderStateInside()) {
                case 4:
                    viewHolder.itemMyJourneyStatus.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    break;
                case 9:
                    viewHolder.itemMyJourneyStatus.setTextColor(context.getResources().getColor(R.color.color_FF7200));
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                    viewHolder.itemMyJourneyStatus.setTextColor(context.getResources().getColor(R.color.color_FF0029));
                    break;
                default:
                    viewHolder.itemMyJourneyStatus.setTextColor(context.getResources().getColor(R.color.color_B3B3B3));
                    break;
            }
            // Here orderState 9, 10 or 11 selects the completed panel, whereas the orderType 1
            // branch uses only 5.
            if (list.get(position).getOrderState() == 9||list.get(position).getOrderState() == 10||list.get(position).getOrderState()==11) {
                viewHolder.itemMyJourneyTwoRel.setVisibility(View.GONE);
                viewHolder.itemMyJourneyThreeRel.setVisibility(View.VISIBLE);
                viewHolder.itemMyJourneyThreeStart.setText(StringUtil.getString(list.get(position).getGetOnPoint()));
                viewHolder.itemMyJourneyThreeEnd.setText(StringUtil.getString(list.get(position).getGetOffPoint()));
                viewHolder.itemMyJourneyThreeTime.setText(String.format("完成时间：%s",StringUtil.getString(list.get(position).getDriverOverTime())));
            } else {
                viewHolder.itemMyJourneyTwoRel.setVisibility(View.VISIBLE);
                viewHolder.itemMyJourneyThreeRel.setVisibility(View.GONE);
                viewHolder.itemMyJourneyTwoStart.setText(StringUtil.getString(list.get(position).getGetOnPoint()));
                viewHolder.itemMyJourneyTwoEnd.setText(StringUtil.getString(list.get(position).getGetOffPoint()));
            }
        }
        // Each bind replaces the listener left from the holder's previous row. The listener
        // captures this bind's position and reads list at that index when tapped.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.setOnItemClickListener(list.get(position), position);
                }
            }
        });
    }

    /**
     * The annotated fields are package-visible so that MyJourneyAdapter$ViewHolder_ViewBinding,
     * invoked through ButterKnife.bind below, can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_my_journey_time)
        TextView itemMyJourneyTime;
        @BindView(R.id.item_my_journey_status)
        TextView itemMyJourneyStatus;
        @BindView(R.id.item_my_journey_two_start)
        TextView itemMyJourneyTwoStart;
        @BindView(R.id.item_my_journey_two_end)
        TextView itemMyJourneyTwoEnd;
        @BindView(R.id.item_my_journey_two_rel)
        RelativeLayout itemMyJourneyTwoRel;
        @BindView(R.id.item_my_journey_three_start)
        TextView itemMyJourneyThreeStart;
        @BindView(R.id.item_my_journey_three_end)
        TextView itemMyJourneyThreeEnd;
        @BindView(R.id.item_my_journey_three_time)
        TextView itemMyJourneyThreeTime;
        @BindView(R.id.item_my_journey_three_rel)
        RelativeLayout itemMyJourneyThreeRel;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private MyJourneyAdapter.onItemClickListener onItemClickListener;

    public void setOnItemClickListener(MyJourneyAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void setOnItemClickListener(OrderListBean data, int position);
    }

}
