/*
 * Shows the driver's saved withdrawal accounts and routes three kinds of tap back to the caller.
 * The list is replaced, extended or shortened through setters, and each one refreshes every row.
 * Binding writes the bank name, the account holder name and the card number, then hooks whole-row,
 * amend and delete taps to one listener interface, each passing the bind-time position and the
 * bean at that index.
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
import com.quaralix.jiajiadriver.model.WithdrawAccountBean;
import com.quaralix.jiajiadriver.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WithdrawAccountAdapter extends RecyclerView.Adapter<WithdrawAccountAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty. setNewData keeps the caller's list itself, so setAddData and setDeleteData
     * then change that list.
     */
    private List<WithdrawAccountBean.getList> list = new ArrayList<>();
    private View view;

    public WithdrawAccountAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<WithdrawAccountBean.getList> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public void setAddData(List<WithdrawAccountBean.getList> data) {
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Ignored when the position is not below the size; for example, with 2 accounts, position 2
     * removes nothing. The full refresh still runs, rebinding visible rows so their listeners
     * capture their new positions.
     */
    public void setDeleteData(int position) {
        if (this.list.size() > position) {
            this.list.remove(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(context).inflate(R.layout.adapter_withdraw_account_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.adapterWithdrawAccountBankName.setText(StringUtil.getString(list.get(i).getBankName()));
        viewHolder.adapterWithdrawAccountUserName.setText(StringUtil.getString(list.get(i).getName()));
        // The card number goes through formatIdCard, while the two name fields go through
        // getString.
        viewHolder.adapterWithdrawAccountBankNumber.setText(StringUtil.formatIdCard(list.get(i).getCardNumber()));
        // Each bind sets three listeners that replace those of the holder's previous row. Each
        // listener reads list at the captured index at tap time and does nothing while no listener
        // is registered.
        viewHolder.adapterWithdrawAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.setOnItemClickListener(i,list.get(i));
                }
            }
        });
        viewHolder.adapterWithdrawAccountAmend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.setOnItemAmendClickListener(i,list.get(i));
                }
            }
        });
        viewHolder.adapterWithdrawAccountDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.setOnItemDeleteClickListener(i,list.get(i));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Null until setOnItemClickListener is called; all three tap kinds share it.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(WithdrawAccountAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * All three callbacks pass the position first and then the bean, so a caller handling a delete
     * can hand the same position to setDeleteData.
     */
    public interface onItemClickListener {
        void setOnItemClickListener(int position,WithdrawAccountBean.getList bean);

        void setOnItemAmendClickListener(int position,WithdrawAccountBean.getList bean);

        void setOnItemDeleteClickListener(int position,WithdrawAccountBean.getList bean);
    }

    /**
     * The fields are package-visible so that WithdrawAccountAdapter$ViewHolder_ViewBinding,
     * invoked through ButterKnife.bind, can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_withdraw_account_bank_name)
        TextView adapterWithdrawAccountBankName;
        @BindView(R.id.adapter_withdraw_account_user_name)
        TextView adapterWithdrawAccountUserName;
        @BindView(R.id.adapter_withdraw_account_bank_number)
        TextView adapterWithdrawAccountBankNumber;
        @BindView(R.id.adapter_withdraw_account_select)
        ImageView adapterWithdrawAccountSelect;
        @BindView(R.id.adapter_withdraw_account)
        LinearLayout adapterWithdrawAccount;
        @BindView(R.id.adapter_withdraw_account_amend)
        TextView adapterWithdrawAccountAmend;
        @BindView(R.id.adapter_withdraw_account_delete)
        TextView adapterWithdrawAccountDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
