/*
 * Shows a trip's passenger orders as RecyclerView rows. Each row has the passenger's photo, a
 * phone tail with a ticket count, an address, and labels and a button chosen by the order's state.
 * Callers replace, append to or remove from the backing list, and each of these calls refreshes
 * the whole list. onBindViewHolder reads the order at a position and picks the texts, backgrounds
 * and visibility from getOrderState. Taps on the call, navigation and status views go to the
 * listener registered with setOnItemClickListener, together with the position and the order; a
 * status tap is passed on only for states 2 to 4.
 */
package com.quaralix.jiajiadriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.model.JourneyDetailBean;
import com.quaralix.jiajiadriver.util.MyGlide;
import com.quaralix.jiajiadriver.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：行程详情
 */
public class JourneyDetailAdapter extends RecyclerView.Adapter<JourneyDetailAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and to load the head images.
     */
    private Context context;
    /**
     * Holds only the row most recently inflated; each call to onCreateViewHolder overwrites it.
     */
    private View view;
    /**
     * Starts as an empty list, so setAddData, setDeleteData and getIdData work before any
     * setNewData call.
     */
    private List<JourneyDetailBean.getPassengerOrderList> list=new ArrayList<>();

    public JourneyDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference as given. Later appends and removals therefore act on
     * that same list object, and a null list shows zero rows through getItemCount.
     */
    public void setNewData(List<JourneyDetailBean.getPassengerOrderList> list){
        this.list=list;
        notifyDataSetChanged();
    }

    /**
     * Scans the list in order and returns the first order whose id equals the argument. When no
     * order matches, it returns a new empty bean instead of null, so callers always receive an
     * object.
     */
    public JourneyDetailBean.getPassengerOrderList getIdData(String id){
        for (int i = 0; i <list.size() ; i++) {
            if(list.get(i).getOrderId().equals(id)){
                return list.get(i);
            }
        }
        return new JourneyDetailBean.getPassengerOrderList();
    }

    /**
     * Appends to whatever list is current, including a list passed earlier to setNewData.
     */
    public void setAddData(List<JourneyDetailBean.getPassengerOrderList> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * An index at or past the end removes nothing, yet the list is still refreshed. For example,
     * with size 3, index 3 is skipped and index 2 removes the last row.
     */
    public void setDeleteData(int index){
        if(list.size()>index)
            list.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, and attachToRoot is false
        // because RecyclerView attaches the row itself.
        view = LayoutInflater.from(context).inflate(R.layout.adapter_journey_detail_item, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyGlide.loadCircleImages(context, list.get(position).getPhoto(), holder.adapterJourneyDetailHead);
        // The %d specifier requires getTicketNum to return an integral value; otherwise
        // String.format throws.
        holder.adapterJourneyDetailPhoneNumber.setText(String.format("尾号%s（%d人）", StringUtil.formatIdCardTail(list.get(position).getTelephone()),list.get(position).getTicketNum()));
        // Holders are recycled, and state 5 or the default branch may have left these views
        // GONE. They must be shown again before the state switch.
        holder.adapterJourneyDetailStatus.setVisibility(View.VISIBLE);
        holder.adapterJourneyDetailHeadName.setVisibility(View.VISIBLE);
        holder.adapterJourneyDetailTvState.setVisibility(View.VISIBLE);
        holder.adapterJourneyDetailLin.setVisibility(View.VISIBLE);
        // States 2 and 3 show the boarding point, while state 4, state 5 and any other value show
        // the drop-off point. Each known state sets its own background and text on both the head
        // label and the status view.
        switch (list.get(position).getOrderState()){
            case 2:
                holder.adapterJourneyDetailTvState.setText("待接驾");
                holder.adapterJourneyDetailHeadName.setBackgroundResource(R.drawable.shape_border_radius_white_50_orange);
                holder.adapterJourneyDetailHeadName.setText("待接驾");
                holder.adapterJourneyDetailStatus.setBackgroundResource(R.drawable.shape_radius_all_orange_50);
                holder.adapterJourneyDetailStatus.setText("去接乘客");
                holder.adapterJourneyDetailAddress.setText(StringUtil.getString(list.get(position).getGetOnPoint()));
                break;
            case 3:
                holder.adapterJourneyDetailTvState.setText("正在接驾");
                holder.adapterJourneyDetailHeadName.setBackgroundResource(R.drawable.shape_border_radius_white_50_red);
                holder.adapterJourneyDetailHeadName.setText("正在接驾");
                holder.adapterJourneyDetailStatus.setBackgroundResource(R.drawable.shape_radius_all_red_50);
                holder.adapterJourneyDetailStatus.setText("乘客已上车");
                holder.adapterJourneyDetailAddress.setText(StringUtil.getString(list.get(position).getGetOnPoint()));
                break;
            case 4:
                holder.adapterJourneyDetailTvState.setText("进行中");
                holder.adapterJourneyDetailHeadName.setBackgroundResource(R.drawable.shape_border_radius_white_50_greed);
                holder.adapterJourneyDetailHeadName.setText("进行中");
                holder.adapterJourneyDetailStatus.setBackgroundResource(R.drawable.shape_radius_all_greed_50);
                holder.adapterJourneyDetailStatus.setText("已送达");
                holder.adapterJourneyDetailAddress.setText(StringUtil.getString(list.get(position).getGetOffPoint()));
                break;
            // The delivered state hides only the action button. The head label stays visible and
            // uses the gray background.
            case 5:
                holder.adapterJourneyDetailTvState.setText("已送达");
                holder.adapterJourneyDetailStatus.setVisibility(View.GONE);
                holder.adapterJourneyDetailHeadName.setBackgroundResource(R.drawable.shape_border_radius_white_50_gray);
                holder.adapterJourneyDetailHeadName.setText("已送达");
                holder.adapterJourneyDetailAddress.setText(StringUtil.getString(list.get(position).getGetOffPoint()));
                break;
            // For any unlisted state, the row keeps only the photo, phone line and address, and
            // hides both labels, the action button and the lin container.
            default:
                holder.adapterJourneyDetailTvState.setVisibility(View.GONE);
                holder.adapterJourneyDetailStatus.setVisibility(View.GONE);
                holder.adapterJourneyDetailHeadName.setVisibility(View.GONE);
                holder.adapterJourneyDetailLin.setVisibility(View.GONE);
                holder.adapterJourneyDetailAddress.setText(StringUtil.getString(list.get(position).getGetOffPoint()));
        }
        // Listeners are set again on every bind, replacing those left on a recycled holder. Each
        // one captures the bound position. Every list change calls notifyDataSetChanged, which
        // rebinds the rows, so that captured position matches the list again after each change.
        holder.adapterJourneyDetailCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    onItemClickListener.setOnItemCallClickListener(position,list.get(position));
                }
            }
        });
        holder.adapterJourneyDetailNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    onItemClickListener.setOnItemNavigationClickListener(position,list.get(position));
                }
            }
        });
        holder.adapterJourneyDetailStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is read again when the view is clicked, so a status tap goes to the
                // listener only while the order is in state 2, 3 or 4.
                if(list.get(position).getOrderState()==2||list.get(position).getOrderState()==3||list.get(position).getOrderState()==4){
                    if(onItemClickListener!=null){
                        onItemClickListener.setOnItemStatusClickListener(position,list.get(position));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Treats a null list, which setNewData can store, as empty.
        return list==null?0:list.size();
    }

    /**
     * The fields are left package-visible so the binding class in the same package can assign and
     * clear them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_journey_detail_head)
        ImageView adapterJourneyDetailHead;
        @BindView(R.id.adapter_journey_detail_head_name)
        TextView adapterJourneyDetailHeadName;
        @BindView(R.id.adapter_journey_detail_phone_number)
        TextView adapterJourneyDetailPhoneNumber;
        @BindView(R.id.adapter_journey_detail_address)
        TextView adapterJourneyDetailAddress;
        @BindView(R.id.adapter_journey_detail_distance)
        TextView adapterJourneyDetailDistance;
        @BindView(R.id.adapter_journey_detail_call)
        LinearLayout adapterJourneyDetailCall;
        @BindView(R.id.adapter_journey_detail_navigation)
        LinearLayout adapterJourneyDetailNavigation;
        @BindView(R.id.adapter_journey_detail_status)
        TextView adapterJourneyDetailStatus;
        @BindView(R.id.adapter_journey_detail_tv_state)
        TextView adapterJourneyDetailTvState;
        @BindView(R.id.adapter_journey_detail_lin)
        LinearLayout adapterJourneyDetailLin;

        ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the row, or throws if a required view is missing.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One callback per tappable view in a row. Each callback receives the row position and the
     * order read from the list at click time.
     */
    public interface onItemClickListener {
        void setOnItemCallClickListener(int position,JourneyDetailBean.getPassengerOrderList bean);

        void setOnItemNavigationClickListener(int position,JourneyDetailBean.getPassengerOrderList bean);

        void setOnItemStatusClickListener(int position,JourneyDetailBean.getPassengerOrderList bean);
    }

    /**
     * Stays null until setOnItemClickListener is called. Every click handler checks for null, so
     * taps are ignored while no listener is set.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(
            onItemClickListener onItemClickListener
    ) {
        this.onItemClickListener = onItemClickListener;
    }
}
