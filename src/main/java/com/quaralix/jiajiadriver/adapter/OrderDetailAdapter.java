/*
 * Lists the passengers of one order, drawn from either an intercity list or a city list. The type
 * flag, set by whichever setter ran last, decides which list getItemCount counts and
 * onBindViewHolder reads, so only one source is shown at a time. Each row shows a round avatar, a
 * phone-tail label, boarding and alighting points, and a divider hidden under the last row.
 */
package com.quaralix.jiajiadriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.model.CityOrderDetailBean;
import com.quaralix.jiajiadriver.model.JourneyDetailBean;
import com.quaralix.jiajiadriver.util.MyGlide;
import com.quaralix.jiajiadriver.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.ViewHolder> {
    private List<JourneyDetailBean.getPassengerOrderList> intercityData = new ArrayList<>();
    private List<CityOrderDetailBean.PassengerOrderList> cityData = new ArrayList<>();
    private Context context;
    private View view;
    /**
     * True after setIntercityData and false after setCityData. It starts false, so before either
     * setter runs, the empty cityData list gives a count of 0.
     */
    private boolean type;

    public OrderDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list and switches to intercity mode. The stored city list stays but is
     * no longer counted or shown.
     */
    public void setIntercityData(List<JourneyDetailBean.getPassengerOrderList> data) {
        this.intercityData = data;
        type = true;
        this.notifyDataSetChanged();
    }

    public void setCityData(List<CityOrderDetailBean.PassengerOrderList> data) {
        this.cityData = data;
        type = false;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(context).inflate(R.layout.adapter_order_detail_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        if (type) {
            MyGlide.loadCircleImages(context, intercityData.get(i).getPhoto(), viewHolder.adapterOrderDetailHead);
            // The %d slot takes getTicketNum, so intercity labels also carry the passenger count;
            // city labels below show only the tail.
            viewHolder.adapterOrderDetailPhone.setText(String.format("尾号%s（%d人）", StringUtil.formatIdCardTail(intercityData.get(i).getTelephone()), intercityData.get(i).getTicketNum()));
            viewHolder.adapterOrderDetailStart.setText(StringUtil.getString(intercityData.get(i).getGetOnPoint()));
            viewHolder.adapterOrderDetailEnd.setText(StringUtil.getString(intercityData.get(i).getGetOffPoint()));
            // The divider is hidden only at the last index; for example, with three passengers it
            // shows under rows 0 and 1 and is hidden under row 2. Both states are set because
            // holders are reused.
            if (i == intercityData.size() - 1) {
                viewHolder.adapterOrderDetailLine.setVisibility(View.GONE);
            } else {
                viewHolder.adapterOrderDetailLine.setVisibility(View.VISIBLE);
            }
        } else {
            MyGlide.loadCircleImages(context, cityData.get(i).getPhoto(), viewHolder.adapterOrderDetailHead);
            viewHolder.adapterOrderDetailPhone.setText(String.format("尾号:%s", StringUtil.formatIdCardTail(cityData.get(i).getTelephone())));
            viewHolder.adapterOrderDetailStart.setText(StringUtil.getString(cityData.get(i).getGetOnPoint()));
            viewHolder.adapterOrderDetailEnd.setText(StringUtil.getString(cityData.get(i).getGetOffPoint()));
            if (i == cityData.size() - 1) {
                viewHolder.adapterOrderDetailLine.setVisibility(View.GONE);
            } else {
                viewHolder.adapterOrderDetailLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return type ? intercityData.size() : cityData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_order_detail_head)
        ImageView adapterOrderDetailHead;
        @BindView(R.id.adapter_order_detail_phone)
        TextView adapterOrderDetailPhone;
        @BindView(R.id.adapter_order_detail_start)
        TextView adapterOrderDetailStart;
        @BindView(R.id.adapter_order_detail_end)
        TextView adapterOrderDetailEnd;
        @BindView(R.id.adapter_order_detail_line)
        View adapterOrderDetailLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
