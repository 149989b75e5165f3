/*
 * Backs a picture-picking grid capped at maxSize, which shows an extra add tile in first place
 * while the list is below the cap. getCount, getItem and getView shift positions by one when the
 * add tile is present. Taps go to the registered listener: the add tile reports its position and
 * the current picture count, a picture reports its index and path, and a close icon reports the
 * index to delete. Pictures are added with setAddData, removed with setDeleteData and read back
 * with getListData.
 */
package com.quaralix.jiajiadriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.util.MyGlide;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：添加图片适配器
 */
public class DriverAttestationThirdAdapter extends BaseAdapter {
    private List<String> list = new ArrayList<>();
    private Context context;
    /**
     * This is the picture cap at which the add tile disappears. getCount and getView read it on
     * each call, so changing it alters the grid on the next refresh.
     */
    public int maxSize;
    /**
     * --点击事件--
     **/
    private onItemClickListener onItemClickListener;

    public DriverAttestationThirdAdapter(Context context, int maxSize) {
        this.context = context;
        this.maxSize = maxSize;
    }

    public void setAddData(String picture) {
        list.add(picture);
        notifyDataSetChanged();
    }

    public void setAddData(List<String> pictures) {
        list.addAll(pictures);
        notifyDataSetChanged();
    }

    public void setDeleteData(int position) {
        if (list.size() > position) {
            list.remove(position);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取图片集合
     **/
    public List<String> getListData() {
        // This returns the live backing list rather than a copy, so a caller's changes show up
        // after the next refresh.
        return list;
    }

    @Override
    public int getCount() {
        // Example: with maxSize 3 and 2 pictures the grid has 3 cells, the add tile plus 2
        // pictures. With 3 pictures it has 3 cells and no tile.
        return list != null ? (list.size() < maxSize ? list.size() + 1 : list.size()) : 1;
    }

    @Override
    public Object getItem(int position) {
        String picture = null;
        if (list != null) {
            // At the cap, positions map straight to list indexes. Below the cap, position 0 is the
            // add tile and yields null, and position n maps to list index n-1.
            if (list.size() == maxSize) {
                picture = list.get(position);
            } else {
                if (position == 0) {
                    return picture;
                } else {
                    picture = list.get(position - 1);
                }
            }
        }
        return picture;
    }

    @Override
    public long getItemId(int position) {
        return list == null ? 0 : position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The cell is inflated with a null parent, and its holder is kept as the view's tag so
            // a recycled cell skips the view lookup.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_driver_attestation_third_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners and close-icon visibility are set again on every bind because cells are
        // reused. layoutInit receives the list index, so position 2 below the cap shows list item
        // 1.
        if (list.size() < maxSize) {
            if (position == 0) {
                holder.itemDriverAttestationThirdSrc.setImageResource(R.mipmap.tjzp);
                holder.itemDriverAttestationThirdClose.setVisibility(View.GONE);
                holder.itemDriverAttestationThirdSrc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.setOnItemAddClickListener(position, list.size());
                        }
                    }
                });
            } else {
                layoutInit(holder, position - 1);
            }
        } else {
            layoutInit(holder, position);
        }

        return convertView;
    }

    /**
     * Here position is a list index, not a grid position. The click handlers capture it at bind
     * time and read the path at tap time.
     */
    private void layoutInit(ViewHolder holder, final int position) {
        /**加载图片**/
        MyGlide.loadImage(context, list.get(position), holder.itemDriverAttestationThirdSrc);
        holder.itemDriverAttestationThirdClose.setVisibility(View.VISIBLE);
        /**相关点击事件**/
        holder.itemDriverAttestationThirdSrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setOnItemClickListener(position, list.get(position));
                }
            }
        });
        holder.itemDriverAttestationThirdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setOnItemDeleteClickListener(position);
                }
            }
        });
    }

    static class ViewHolder {
        @BindView(R.id.item_driver_attestation_third_src)
        ImageView itemDriverAttestationThirdSrc;
        @BindView(R.id.item_driver_attestation_third_close)
        ImageView itemDriverAttestationThirdClose;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * 添加图片点击事件
     **/
    public interface onItemClickListener {
        void setOnItemAddClickListener(int position, int size);

        void setOnItemClickListener(int position, String picture);

        void setOnItemDeleteClickListener(int position);
    }
}
