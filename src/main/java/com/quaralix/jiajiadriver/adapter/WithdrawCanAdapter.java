/*
 * Lists WithdrawCanListBean.getList items in a RecyclerView, showing each item's order state text,
 * creation time and money, coloured by its order state. Callers replace, append or remove items
 * through the set* methods, and each of these redraws the whole list. An optional listener
 * receives the position of the tapped row.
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
import com.quaralix.jiajiadriver.model.WithdrawCanListBean;
import com.quaralix.jiajiadriver.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WithdrawCanAdapter extends RecyclerView.Adapter<WithdrawCanAdapter.ViewHolder> {

    /**
     * Starts empty so setAddData works before setNewData; setNewData swaps in the caller's own
     * list object, which setAddData and setDeleteData then change in place.
     */
    private List<WithdrawCanListBean.getList> list = new ArrayList<>();
    private Context context;
    private View view;
    private onItemClickListener onItemClickListener;

    public WithdrawCanAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<WithdrawCanListBean.getList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setAddData(List<WithdrawCanListBean.getList> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Positions at or past the end are ignored (size 3 and position 3 removes nothing), but the
     * list is still redrawn.
     */
    public void setDeleteData(int position) {
        if (list.size() > position) {
            list.remove(position);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the view field keeps
        // only the last inflated row.
        view = LayoutInflater.from(context).inflate(R.layout.adapter_withdraw_can_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.adapterWithdrawCanTitle.setText(StringUtil.getString(list.get(position).getOrderStateStr()));
        holder.adapterWithdrawCanTime.setText(StringUtil.getString(list.get(position).getCreateTime()));
        holder.adapterWithdrawCanMoney.setText(StringUtil.getString(list.get(position).getMoney()));

        // a rebound row first gets the layout's colours; text colors depend on the order state
        holder.adapterWithdrawCanTitle.setTextColor(context.getResources().getColor(R.color.color_333333));
        holder.adapterWithdrawCanMoney.setTextColor(context.getResources().getColor(R.color.color_333333));
        // States other than 0, 1 and 2 keep the default colour set just above.
        switch (list.get(position).getOrderState()) {
            case 0:
                holder.adapterWithdrawCanTitle.setTextColor(context.getResources().getColor(R.color.colorAccent));
                break;

            case 1:
                holder.adapterWithdrawCanTitle.setTextColor(context.getResources().getColor(R.color.color_333333));
                break;

            case 2:
                holder.adapterWithdrawCanMoney.setTextColor(context.getResources().getColor(R.color.color_FF2626));
                holder.adapterWithdrawCanTitle.setTextColor(context.getResources().getColor(R.color.color_FF2626));
                break;
        }

        // The listener is read at click time, so one set after binding still applies; position is
        // the one captured at bind, and it stays current because every data change redraws all
        // rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.setOnItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to setNewData shows as empty.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_withdraw_can_title)
        TextView adapterWithdrawCanTitle;
        @BindView(R.id.adapter_withdraw_can_time)
        TextView adapterWithdrawCanTime;
        @BindView(R.id.adapter_withdraw_can_money)
        TextView adapterWithdrawCanMoney;

        ViewHolder(View view) {
            super(view);
            // Fills the three fields through the generated binding class; the returned Unbinder is
            // not kept.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(WithdrawCanAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void setOnItemClickListener(int position);
    }
}
