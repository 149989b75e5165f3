/*
 * Lists messages from MessageListBean.getList items, drawing each row in one of two colour styles
 * by its read state. Callers replace, append to or clear the list, each followed by a full redraw.
 * Tapping a row's detail view, when a listener is set, first moves an item with read state 0 to 1
 * and redraws, then hands position and item to the listener.
 */
package com.quaralix.jiajiadriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.model.MessageListBean;
import com.quaralix.jiajiadriver.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表适配器
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private Context context;
    /**
     * Last inflated row view; each onCreateViewHolder replaces it.
     */
    private View view;
    private List<MessageListBean.getList> list = new ArrayList<>();
    private onItemClickListener onItemClickListener;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<MessageListBean.getList> data) {
        // Keeps the caller's list object, so setAddData and clearData later change that same list.
        list = data;
        notifyDataSetChanged();
    }

    public void setAddData(List<MessageListBean.getList> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        // Empties the held list in place rather than swapping in a new one.
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        view = LayoutInflater.from(context).inflate(R.layout.adapter_message_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.adapterMessageTitle.setText(StringUtil.getString(list.get(position).getTitile()));
        holder.adapterMessageTime.setText(StringUtil.getString(list.get(position).getCreatedAt()));
        holder.adapterMessageContent.setText(StringUtil.getString(list.get(position).getContent()));
        // Read state 0 shows the hint image with color_333333, color_B3B3B3 and color_999999; any
        // other value hides it and switches title, time and content to color_999999, color_DEDCDC
        // and color_DEDCDC.
        if (list.get(position).getReadState() == 0) {
            holder.adapterMessageTitle.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.adapterMessageTime.setTextColor(context.getResources().getColor(R.color.color_B3B3B3));
            holder.adapterMessageContent.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.adapterMessageHint.setVisibility(View.VISIBLE);
        } else {
            holder.adapterMessageTitle.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.adapterMessageTime.setTextColor(context.getResources().getColor(R.color.color_DEDCDC));
            holder.adapterMessageContent.setTextColor(context.getResources().getColor(R.color.color_DEDCDC));
            holder.adapterMessageHint.setVisibility(View.GONE);
        }
        holder.adapterMessageDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing, so the read state stays 0.
                if (onItemClickListener != null) {
                    // Example: an item with read state 0 is set to 1, every row redraws so this
                    // one loses its hint, and the listener receives the item already showing 1.
                    if (list.get(position).getReadState() == 0) {
                        list.get(position).setReadState(1);
                        notifyDataSetChanged();
                    }
                    onItemClickListener.setOnItemClickListener(position, list.get(position));
                }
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
        void setOnItemClickListener(int position, MessageListBean.getList bean);
    }

    /**
     * 在Adapter中实现viewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind in the constructor through
         * MessageAdapter$ViewHolder_ViewBinding.
         */
        @BindView(R.id.adapter_message_title)
        TextView adapterMessageTitle;
        @BindView(R.id.adapter_message_time)
        TextView adapterMessageTime;
        @BindView(R.id.adapter_message_content)
        TextView adapterMessageContent;
        @BindView(R.id.adapter_message_detail)
        TextView adapterMessageDetail;
        @BindView(R.id.adapter_message_hint)
        ImageView adapterMessageHint;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
