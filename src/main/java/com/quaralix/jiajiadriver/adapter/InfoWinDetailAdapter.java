/*
 * Builds the custom info window for an AMap marker whose object is a passenger order. The window
 * shows the last four phone digits and the pickup point, and tapping it hands the marker to the
 * registered navigation listener. getInfoWindow stores the marker and then inflates a fresh view
 * on every call, while getInfoContents returns null.
 */
package com.quaralix.jiajiadriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.model.JourneyDetailBean;
import com.quaralix.jiajiadriver.util.StringUtil;

/**
 * 功能：创建InfoWind，用于显示水滴标记订单信息
 */
public class InfoWinDetailAdapter implements AMap.InfoWindowAdapter {
    private Context mContext;
    /**
     * This is the marker last passed to getInfoWindow. The click handler reads this field at tap
     * time, so it refers to the most recently shown marker.
     */
    private Marker marker;
    /**
     * --点击事件--
     **/
    private onItemClickListener onItemClickListener;

    public InfoWinDetailAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        initData(marker);
        return initView();
    }

    /**
     * 数据处理
     **/
    private void initData(Marker marker) {
        this.marker = marker;
    }

    /**
     * 创建界面
     **/
    private View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_info_win_detail, null);
        TextView infoDetailTitle = view.findViewById(R.id.adapter_info_win_detail_title);
        LinearLayout linearLayout = view.findViewById(R.id.adapter_info_win_detail_lin);
        TextView infoDetailDetail = view.findViewById(R.id.adapter_info_win_detail_detail);
        try {
            JourneyDetailBean.getPassengerOrderList bean = (JourneyDetailBean.getPassengerOrderList) marker.getObject();
            // For an 11-digit phone, substring starts at index 7 and keeps the last 4 digits. A
            // shorter phone, a null phone or a non-order object throws here, and the empty catch
            // leaves the title and detail at their layout defaults.
            infoDetailTitle.setText(String.format("尾号：%s", StringUtil.getString(bean.getTelephone()).substring(bean.getTelephone().length() - 4)));
            infoDetailDetail.setText(bean.getGetOnPoint());
            marker.setTitle(bean.getGetOnPoint());
        } catch (Exception e) {
        }
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setOnNavigationListener(marker);
                }
            }
        });
        return view;
    }

    /**
     * 自定义点击事件
     **/
    public void setOnItemClickListener(InfoWinDetailAdapter.onItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * item点击事件
     **/
    public interface onItemClickListener {
        void setOnNavigationListener(Marker marker);
    }
}
