/*
 * Title bar view that inflates its own layout into itself, binds the child views and applies XML
 * attributes for background, texts, colours, icons and visibility. Order in the constructor
 * matters: inflation must come before ButterKnife.bind, which fills the annotated fields and wires
 * the right-text click, and binding must come before initializeAttributes, which writes into those
 * fields. In the layout editor the constructor returns early, so no children exist and every bound
 * field stays null. Clicks on the right-hand text go to an optional OnRightClickListener, and
 * getters expose the child views for changes in code.
 */
package com.quaralix.jiajiadriver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.util.StringUtil;

public class TitleBar extends FrameLayout{
    /**
     * Package-private so the binding class in this package can assign them; null until
     * ButterKnife.bind runs.
     */
    @BindView(R.id.title_bar_close)
    ImageView titleBarClose;
    @BindView(R.id.title_bar_title_left)
    TextView titleBarTitleLeft;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.title_bar_title_right)
    TextView titleBarTitleRight;
    @BindView(R.id.title_bar_image_right)
    ImageView titleBarImageRight;
    @BindView(R.id.title_bar_lin)
    RelativeLayout titleBarLin;
    @BindView(R.id.title_bar_bottom_line)
    View titleBarBottomLine;

    /**
     * Null unless set, and then right-text clicks do nothing.
     */
    private OnRightClickListener onRightClickListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The editor preview gets an empty frame: no layout, no bindings, no attributes.
        if (isInEditMode()) {
            return;
        }

        inflate(getContext(), R.layout.layout_title_bar, this);

        ButterKnife.bind(this);
        initializeAttributes(context, attrs);
    }

    private void initializeAttributes(Context context, AttributeSet attrs) {

        // The one-argument constructor passes null, which leaves every child exactly as the layout
        // defines it.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TitleBar);
        //背景
        int drawableId = a.getResourceId(R.styleable.TitleBar_titleBarBackground, -1);
        // -1 marks an unset attribute in every getResourceId call here, so only attributes that
        // are present change the layout's values.
        if (drawableId != -1) {
            titleBarLin.setBackgroundResource(drawableId);
        }
        //标题
        titleBarTitle.setText(a.getText(R.styleable.TitleBar_titleBarTitleText));
        // Colours are read as resource ids, so the attribute must reference a colour resource; a
        // literal colour is not a resource, yields -1 and is ignored.
        int titleColor = a.getResourceId(R.styleable.TitleBar_titleBarTitleColor, -1);
        if (titleColor != -1){
            titleBarTitle.setTextColor(getResources().getColor(titleColor));
        }
        //返回键
        drawableId = a.getResourceId(R.styleable.TitleBar_titleBarCloseIcon, -1);
        if (drawableId != -1) {
            titleBarClose.setImageResource(drawableId);
        }

        //返回键右方自定义
        drawableId = a.getResourceId(R.styleable.TitleBar_titleBarImageRight, -1);
        if (drawableId != -1) {
            titleBarImageRight.setImageResource(drawableId);
        }
        //右方自定义文字
        titleBarTitleRight.setText(a.getText(R.styleable.TitleBar_titleBarTitleTextRight));
        titleColor = a.getResourceId(R.styleable.TitleBar_titleBarTitleColorRight, -1);
        if (titleColor != -1){
            titleBarTitleRight.setTextColor(getResources().getColor(titleColor));
        }

        // The getResourceId result is always overwritten by the string switch below, so only the
        // attribute's string decides: "0" VISIBLE, "1" INVISIBLE, "2" GONE; any other string gives
        // -1, which no case of the second switch matches, so the layout's visibility stays.
        int mode = a.getResourceId(R.styleable.TitleBar_titleBarTitleTextRightVisibility, 2);
        switch (StringUtil.getString(a.getString(R.styleable.TitleBar_titleBarTitleTextRightVisibility))){
            case "0":
                mode = 0;
                break;
            case "1":
                mode = 1;
                break;
            case "2":
                mode = 2;
                break;
            default:
                mode = -1;
                break;
        }
        switch (mode){
            case 0:
                this.titleBarTitleRight.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.titleBarTitleRight.setVisibility(View.INVISIBLE);
                break;
            case 2:
                this.titleBarTitleRight.setVisibility(View.GONE);
                break;
        }
//======================================================================================================
        //左方自定义文字
        titleBarTitleLeft.setText(a.getText(R.styleable.TitleBar_titleBarTitleTextLeft));
        titleColor = a.getResourceId(R.styleable.TitleBar_titleBarTitleColorLeft, -1);
        if (titleColor != -1){
            titleBarTitleLeft.setTextColor(getResources().getColor(titleColor));
        }


        // Same string mapping for the left text; the default 2 passed here is overwritten just the
        // same.
        mode = a.getResourceId(R.styleable.TitleBar_titleBarTitleTextLeftVisibility, 2);
        switch (StringUtil.getString(a.getString(R.styleable.TitleBar_titleBarTitleTextLeftVisibility))){
            case "0":
                mode = 0;
                break;
            case "1":
                mode = 1;
                break;
            case "2":
                mode = 2;
                break;
            default:
                mode = -1;
                break;
        }
        switch (mode) {
            case 0:
                this.titleBarTitleLeft.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.titleBarTitleLeft.setVisibility(View.INVISIBLE);
                break;
            case 2:
                this.titleBarTitleLeft.setVisibility(View.GONE);
                break;
        }
//======================================================================================================
        //底部分割线控件
        mode = a.getResourceId(R.styleable.TitleBar_titleBarBottomLineVisibility, 0);
        // Bottom line follows the same mapping, and its default of 0 is likewise replaced by the
        // switch result.
        switch (StringUtil.getString(a.getString(R.styleable.TitleBar_titleBarBottomLineVisibility))){
            case "0":
                mode = 0;
                break;
            case "1":
                mode = 1;
                break;
            case "2":
                mode = 2;
                break;
            default:
                mode = -1;
                break;
        }
        switch (mode) {
            case 0:
                this.titleBarBottomLine.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.titleBarBottomLine.setVisibility(View.INVISIBLE);
                break;
            case 2:
                this.titleBarBottomLine.setVisibility(View.GONE);
                break;
        }
//======================================================================================================
        //右侧图标
        mode = a.getResourceId(R.styleable.TitleBar_titleBarImageRightVisibility, 0);
        // Right icon uses the same mapping; a string other than "0", "1" or "2" keeps its layout
        // visibility.
        switch (StringUtil.getString(a.getString(R.styleable.TitleBar_titleBarImageRightVisibility))){
            case "0":
                mode = 0;
                break;
            case "1":
                mode = 1;
                break;
            case "2":
                mode = 2;
                break;
            default:
                mode = -1;
                break;
        }
        switch (mode) {
            case 0:
                this.titleBarImageRight.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.titleBarImageRight.setVisibility(View.INVISIBLE);
                break;
            case 2:
                this.titleBarImageRight.setVisibility(View.GONE);
                break;
        }
//======================================================================================================
        a.recycle();
    }

    /**
     * These getters return null in the layout editor, where nothing is bound.
     */
    public ImageView getTitleBarClose() {
        return titleBarClose;
    }

    public TextView getTitleBarTitle() {
        return titleBarTitle;
    }

    public RelativeLayout getTitleBarLin() {
        return titleBarLin;
    }

    public TextView getTitleBarTitleRight() {
        return titleBarTitleRight;
    }

    public ImageView getTitleBarImageRight() {
        return titleBarImageRight;
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }



    /**
     * Only the right-hand text is wired to this method, through the binding class's debounced
     * listener; without a listener set the click is dropped.
     */
    @OnClick({R.id.title_bar_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_title_right:
                if (onRightClickListener != null) {
                    onRightClickListener.onRightClick(view);
                }
                break;
        }
    }

    /**
     * Returns the same view as getTitleBarTitle.
     */
    public TextView getTitle() {
        return titleBarTitle;
    }

    public interface OnRightClickListener{
        void onRightClick(View view);
    }
}
