/*
 * Shows strings as popup rows and marks the selected row by showing its image. One adapter serves
 * two lists told apart by the type flag given to setList, keeping screenSelect for true and
 * sortSelect for false. setList builds the visibility map from the stored index; a tap reports to
 * the listener, stores the index, then setOtherSelect redraws the marks.
 */
package com.quaralix.jiajiadriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiadriver.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LootOrderPopupAdapter extends RecyclerView.Adapter<LootOrderPopupAdapter.ViewHolder> {
    private Context context;
    private List<String> list = new ArrayList<>();
    /**
     * Picks which stored index setList reads and which one a tap updates.
     */
    private boolean type;
    private onItemClickListener onItemClickListener;
    private int screenSelect = 0;
    private int sortSelect = 0;
    /**
     * Position to View.VISIBLE or View.GONE, with keys 0 to size minus one; onBindViewHolder reads
     * it for every row, so it must hold each position of list.
     */
    private Map<Integer, Integer> imageVisibility = new HashMap<>();

    public LootOrderPopupAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<String> list, boolean type) {
        this.list = list;
        this.type = type;
        imageVisibility = new HashMap<>();
        // Example: three items, type true and screenSelect 1 give {0: GONE, 1: VISIBLE, 2: GONE};
        // a stored index at or past the size leaves every mark hidden.
        if (type) {
            for (int i = 0; i < list.size(); i++) {
                if (i == screenSelect)
                    imageVisibility.put(i, View.VISIBLE);
                else
                    imageVisibility.put(i, View.GONE);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (i == sortSelect)
                    imageVisibility.put(i, View.VISIBLE);
                else
                    imageVisibility.put(i, View.GONE);
            }
        }
        notifyDataSetChanged();
    }

    public void setOtherSelect(int position) {
        // Walks the keys that setList created, so a position outside them hides every mark without
        // adding an entry.
        for (int i = 0; i < imageVisibility.size(); i++) {
            if (position == i)
                imageVisibility.put(i, View.VISIBLE);
            else
                imageVisibility.put(i, View.GONE);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_loot_order_popup_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.adapterLootOrderPopupTitle.setText(list.get(position));
        holder.adapterLootOrderPopupImage.setVisibility(imageVisibility.get(position));
        holder.adapterLootOrderPopupLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Called before the marks change, so select is true only when the tapped row
                    // was not already marked: tapping row 2 while row 0 is marked passes true,
                    // tapping row 0 again passes false.
                    onItemClickListener.setOnItemClickListener(list.get(position), position, type, imageVisibility.get(position) != View.VISIBLE);
                }
                // Storing the index lets a later setList with the same type restore this
                // selection.
                if (type)
                    screenSelect = position;
                else
                    sortSelect = position;
                setOtherSelect(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface onItemClickListener {
        void setOnItemClickListener(String data, int position, boolean type, boolean select);
    }

    /**
     * 在Adapter中实现viewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_loot_order_popup_title)
        TextView adapterLootOrderPopupTitle;
        @BindView(R.id.adapter_loot_order_popup_image)
        ImageView adapterLootOrderPopupImage;
        @BindView(R.id.adapter_loot_order_popup_lin)
        LinearLayout adapterLootOrderPopupLin;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
