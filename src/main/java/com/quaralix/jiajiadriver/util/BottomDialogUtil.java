/*
 * Builds a full-width Android dialog anchored to the bottom of the screen, in one of three forms
 * chosen by the constructor's type: a single wheel that picks one string, a year/month/day wheel
 * set for a date from today forward, or the same three wheels for a date in the past. The
 * constructor inflates the layout and shows the dialog at once. Chained setters then fill the
 * wheels, so the single-wheel and past-date forms show no items until a setter runs. Year and
 * month wheel listeners rebuild the lower wheels so the months and days on offer stay inside the
 * allowed range, using static helpers that return zero-padded string lists. Confirm and cancel
 * dismiss the dialog, then pass it (and on confirm the selected strings) to whichever listener
 * interface the caller registered.
 */
package com.quaralix.jiajiadriver.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.widget.WheelListView;

import com.quaralix.jiajiadriver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance drives one dialog; only the view fields of the layout the constructor inflated are
 * assigned, and those of the other forms stay null.
 */
public class BottomDialogUtil{

    /**
     * Values for the constructor's type argument; any other value sets no content view, yet the
     * dialog is still shown.
     */
    public static final int DIALOG_SHOW_JOIN_COMPANY = 1;
    public static final int DIALOG_SHOW_ID_CARD_INDATE = 2;
    public static final int DIALOG_SHOW_MONEY_DETAIL = 3;

    /**
     * Root of the inflated layout; the money-detail setters look up their buttons through it after
     * construction.
     */
    public View view;
    private Context context;
    private Dialog dialog;

    /**
     * One LineConfig shared by every wheel; setPickerViewStyles sets its colour again before each
     * wheel uses it.
     */
    private LineConfig lineConfig = new LineConfig();

    private TextView titleText;//标题
    /**
     * Type 1 assigns only joinCompanyPicker; types 2 and 3 assign only the year, month and day
     * wheels.
     */
    private WheelListView joinCompanyPicker,pickerViewYear,pickerViewMonth,pickerViewDay;

    private OnJoinCompanyViewClickListener onJoinCompanyViewClickListener;
    private OnIDCardIndateViewClickListener onIDCardIndateViewClickListener;
    private OnMoneyDetailViewClickListener onMoneyDetailViewClickListener;

    /**
     * Selects the range rule the end-date month listener applies (0 to 3); it starts at 0, which
     * is the rule for a start date in the current year.
     */
    private int endDateType = 0;
    
    //代替选择对话框
    public BottomDialogUtil(Context context, int type){
        // Kept for inflating layouts and reading colours; the dialog uses the DialogTheme style.
        this.context = context;
        this.dialog = new Dialog(this.context, R.style.DialogTheme);
        switch (type){
            case DIALOG_SHOW_JOIN_COMPANY:
                setJoinCompany();
                break;
            case DIALOG_SHOW_ID_CARD_INDATE:
                setIDCardIndate();
                break;
            case DIALOG_SHOW_MONEY_DETAIL:
                setMoneyDetail();
                break;
        }
        // Runs before the caller can chain any data setter, so those setters fill wheels in a
        // dialog already on screen.
        showDialog();
    }

    /**
     * Window size, gravity and animation are set before show, and the content view must already be
     * set by one of the set methods.
     */
    private void showDialog(){
        Window window = dialog.getWindow();
        //底部显示
        window.setGravity(Gravity.BOTTOM);
        //动画
        window.setWindowAnimations(R.style.dialog_anim_style);
        //设置对话框大小
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
    
    /**
     * The confirm handler reads joinCompanyPicker only when clicked, so assigning the wheel after
     * the listeners are attached is fine.
     */
    private void setJoinCompany(){
        view = View.inflate(context, R.layout.layout_dialog_join_company, null);
        dialog.setContentView(view);

        titleText = view.findViewById(R.id.dialog_join_company_title);//标题

        view.findViewById(R.id.dialog_join_company_cancel).setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                // Dismisses first, then notifies; with no listener registered the button only
                // closes the dialog.
                dialog.dismiss();
                if (onJoinCompanyViewClickListener != null)
                    onJoinCompanyViewClickListener.setOnCancelClickListener(dialog);
            }
        });

        view.findViewById(R.id.dialog_join_company_confirm).setOnClickListener(new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The index is the position in the list passed to setJoinCompanyData, and it is
                // read together with the string at click time.
                if (onJoinCompanyViewClickListener != null)
                    onJoinCompanyViewClickListener.setOnConfirmClickListener(dialog, joinCompanyPicker.getSelectedItem(),joinCompanyPicker.getSelectedIndex());
            }
        });
         
        //滚轮选择器并设置样式
        joinCompanyPicker = view.findViewById(R.id.dialog_join_company_picker_view);
        setPickerViewStyles(joinCompanyPicker);
    }

    /**
     * Only valid on a DIALOG_SHOW_JOIN_COMPANY instance, since setJoinCompany alone assigns
     * titleText and joinCompanyPicker; returns this for chaining.
     */
    public BottomDialogUtil setJoinCompanyData(List<String> data,String title){
        titleText.setText(title);//标题
        joinCompanyPicker.setItems(data);
        return this;
    }
    
    /**
     * Offers only dates from today forward: the first year entry is the current year, and while it
     * and the first month are selected, the lower wheels start at the current month and at today.
     */
    private void setIDCardIndate(){
        view = View.inflate(context, R.layout.layout_dialog_id_card_indate, null);
        dialog.setContentView(view);

        //滚轮选择器并设置样式
        pickerViewYear = view.findViewById(R.id.dialog_id_card_indate_picker_view_year);
        pickerViewMonth = view.findViewById(R.id.dialog_id_card_indate_picker_view_month);
        pickerViewDay = view.findViewById(R.id.dialog_id_card_indate_picker_view_day);
        setPickerViewStyles(pickerViewYear);
        setPickerViewStyles(pickerViewMonth);
        setPickerViewStyles(pickerViewDay);

        // The initial lists assume the first year and the first month are selected, which is why
        // months start at the current month and days at today.
        pickerViewYear.setItems(getLastYear());//设置开始默认值
        pickerViewMonth.setItems(getYearOrMonth());//设置开始默认值
        pickerViewDay.setItems(getMonthOrDay());//设置开始默认值

        view.findViewById(R.id.dialog_id_card_indate_cancel).setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onIDCardIndateViewClickListener != null)
                    onIDCardIndateViewClickListener.setOnCancelClickListener(dialog);
            }
        });

        view.findViewById(R.id.dialog_id_card_indate_confirm).setOnClickListener(new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onIDCardIndateViewClickListener != null)
                    onIDCardIndateViewClickListener.setOnConfirmClickListener(dialog,pickerViewYear.getSelectedItem(),pickerViewMonth.getSelectedItem(),pickerViewDay.getSelectedItem());
            }
        });

        pickerViewYear.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(int position, String item)
            {
                // Index 0 is the current year, because getLastYear starts there, so only that year
                // limits the months; with current month 10 it gives 10 to 12, and any later year
                // gives 01 to 12.
                if (position == 0){
                    pickerViewMonth.setItems(getYearOrMonth());
                    pickerViewDay.setItems(getMonthOrDay());
                }
                else{
                    pickerViewMonth.setItems(getAllMonth());
                    // The day count is taken for the selected year and for whatever month the
                    // wheel reports after its reload, so February's length follows the year.
                    pickerViewDay.setItems(getMonthAllDay(pickerViewYear.getSelectedItem(),pickerViewMonth.getSelectedItem()));
                }
            }
        });
        
        pickerViewMonth.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(int position, String item)
            {
                // Only the first month of the first year is the current month; every other pair
                // gets the whole month from 01.
                if (pickerViewYear.getSelectedIndex() == 0 && position == 0)
                    pickerViewDay.setItems(getMonthOrDay());
                else
                    pickerViewDay.setItems(getMonthAllDay(pickerViewYear.getSelectedItem(),pickerViewMonth.getSelectedItem()));
            }
        });

    }

    /**
     * Same layout and ids as the ID-card form, but no styles, items or listeners are set here;
     * setMoneyDetailStartData or setMoneyDetailEndData must follow, and both need these three
     * wheels to be assigned.
     */
    private void setMoneyDetail(){
        view = View.inflate(context, R.layout.layout_dialog_id_card_indate, null);
        dialog.setContentView(view);

        //滚轮选择器并设置样式
        pickerViewYear = view.findViewById(R.id.dialog_id_card_indate_picker_view_year);
        pickerViewMonth = view.findViewById(R.id.dialog_id_card_indate_picker_view_month);
        pickerViewDay = view.findViewById(R.id.dialog_id_card_indate_picker_view_day);
    }

    /**
     * Offers a past date no later than today: years, months and days all descend, so the first
     * entries are the current year, the current month and today; returns this for chaining.
     */
    public BottomDialogUtil setMoneyDetailStartData(){
        //滚轮选择器并设置样式
        setPickerViewStyles(pickerViewYear);
        setPickerViewStyles(pickerViewMonth);
        setPickerViewStyles(pickerViewDay);

        pickerViewYear.setItems(getBeforeYear());//设置开始默认值
        pickerViewMonth.setItems(getYearBeforeMonth());//设置开始默认值
        pickerViewDay.setItems(getMonthBeforeDay());//设置开始默认值

        view.findViewById(R.id.dialog_id_card_indate_cancel).setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onMoneyDetailViewClickListener != null)
                    onMoneyDetailViewClickListener.setOnCancelClickListener(dialog);
            }
        });

        view.findViewById(R.id.dialog_id_card_indate_confirm).setOnClickListener(new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onMoneyDetailViewClickListener != null)
                    onMoneyDetailViewClickListener.setOnConfirmClickListener(dialog,pickerViewYear.getSelectedItem(),pickerViewMonth.getSelectedItem(),pickerViewDay.getSelectedItem());
            }
        });

        // Position 0 is the current year, because getBeforeYear starts there, so only that year
        // caps months at the current month and days at today; earlier years get 12 down to 01 and
        // full months.
        pickerViewYear.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(int position, String item)
            {
                if (position == 0){
                    pickerViewMonth.setItems(getYearBeforeMonth());
                    pickerViewDay.setItems(getMonthBeforeDay());
                }
                else{
                    pickerViewMonth.setItems(getAllMonthInverted());
                    pickerViewDay.setItems(getMonthAllDayInverted(pickerViewYear.getSelectedItem(),pickerViewMonth.getSelectedItem()));
                }
            }
        });

        pickerViewMonth.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(int position, String item)
            {
                // Only the first month of the first year is the current month, whose days stop at
                // today.
                if (pickerViewYear.getSelectedIndex() == 0 && position == 0)
                    pickerViewDay.setItems(getMonthBeforeDay());
                else
                    pickerViewDay.setItems(getMonthAllDayInverted(pickerViewYear.getSelectedItem(),pickerViewMonth.getSelectedItem()));
            }
        });

        return this;
    }

    /**
     * Fills the wheels for an end date between the given start date and today, newest first. It
     * expects startYear no later than the current year, since otherwise yearList is empty.
     */
    public BottomDialogUtil setMoneyDetailEndData(final int startYear,final int startMonth,final int startDay){
        setPickerViewStyles(pickerViewYear);
        setPickerViewStyles(pickerViewMonth);
        setPickerViewStyles(pickerViewDay);

        // Built once and reused by both listeners; with the current month 5, today 20 and a start
        // of month 3 day 10 they are endMonthList 05..01, startMonthList 05..03, startEndMonthList
        // 12..03, endDayList 20..01 and startDayList 20..10.
        final List<String> endMonthList = getYearBeforeMonth(),startMonthList = getYearBeforeMonth(startMonth),startEndMonthList = getYearBeforeMonthS(startMonth);
        final List<String> monthList = getAllMonthInverted();
        final List<String> endDayList = getMonthBeforeDay(),startDayList = getMonthBeforeDay(startDay);
        final List<String> yearList = getBeforeYear(startYear);

        pickerViewYear.setItems(yearList);//设置开始默认值
        // For a start in the current year, the first month shown is the current month, so its days
        // stop at today, and also at startDay when it is startMonth; endDateType keeps its initial
        // 0, the matching rule.
        if (startYear == TimeUtil.getYear()){
            pickerViewMonth.setItems(startMonthList);//设置开始默认值
            if (startMonth == TimeUtil.getMonth())
                pickerViewDay.setItems(startDayList);//设置开始默认值
            else
                pickerViewDay.setItems(endDayList);
        }
        else{
            // yearList begins at the current year, so for an earlier startYear the wheel's first
            // entry is the current year and rule 1 applies; the monthList branch leaves the day
            // wheel unfilled.
            if (Integer.parseInt(pickerViewYear.getSelectedItem()) == TimeUtil.getYear()){
                endDateType = 1;
                pickerViewMonth.setItems(endMonthList);
                pickerViewDay.setItems(endDayList);
            }
            else
                pickerViewMonth.setItems(monthList);
        }

        view.findViewById(R.id.dialog_id_card_indate_cancel).setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onMoneyDetailViewClickListener != null)
                    onMoneyDetailViewClickListener.setOnCancelClickListener(dialog);
            }
        });

        view.findViewById(R.id.dialog_id_card_indate_confirm).setOnClickListener(new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onMoneyDetailViewClickListener != null)
                    onMoneyDetailViewClickListener.setOnConfirmClickListener(dialog,pickerViewYear.getSelectedItem(),pickerViewMonth.getSelectedItem(),pickerViewDay.getSelectedItem());
            }
        });

        pickerViewYear.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(int position, String item) {
                // Each branch picks the months an end date may use, so it is neither after today
                // nor before the start date, and records the case in endDateType for the month
                // listener. The combined test must come first, or a start in the current year
                // would fall into case 1 and allow months before startMonth.
                if (Integer.parseInt(item) == TimeUtil.getYear() && Integer.parseInt(item) == startYear){
                    endDateType = 0;
                    //显示这些月份
                    pickerViewMonth.setItems(startMonthList);
                    // The first month listed is the current month, so days stop at today, and also
                    // at startDay when that month is startMonth.
                    pickerViewDay.setItems(startMonth == TimeUtil.getMonth() ? startDayList : endDayList);
                }
                else if (Integer.parseInt(item) == TimeUtil.getYear()){
                    endDateType = 1;
                    //显示这些月份
                    pickerViewMonth.setItems(endMonthList);
                    pickerViewDay.setItems(endDayList);
                }
                else if (Integer.parseInt(item) == startYear){
                    endDateType = 2;
                    //显示这些月份
                    pickerViewMonth.setItems(startEndMonthList);
                    // December is first in startEndMonthList, so December's days are loaded, down
                    // to startDay only when December is startMonth; e.g. startDay 25 with a
                    // maximum of 31 gives 31 down to 25.
                    pickerViewDay.setItems(startMonth == 12 ? getMonthBeforeDayAll(startDay,item,"12") : getMonthAllDayInverted(item,"12"));
                }
                else{
                    endDateType = 3;
                    //显示这些月份
                    pickerViewMonth.setItems(monthList);
                    // A year strictly between startYear and the current year allows every month
                    // and day; December leads monthList, so its days are loaded.
                    pickerViewDay.setItems(getMonthAllDayInverted(item,"12"));
                }
            }
        });

        pickerViewMonth.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(int position, String item) {
                // endDateType follows the year selected (first set when the dialog opens, then by the
                // year wheel listener): 0 when it is both the current year and startYear, 1 when it
                // is only the current year, 2 when it is only startYear, 3 otherwise.
                switch (endDateType){
                    // The month that is both the current month and startMonth is tested first, so
                    // its days are bounded on both sides; e.g. today 20 and startDay 10 gives 20
                    // down to 10.
                    case 0:
                        if (Integer.parseInt(item) == TimeUtil.getMonth() && Integer.parseInt(item) == startMonth)
                            pickerViewDay.setItems(startDayList);
                        else if (Integer.parseInt(item) == TimeUtil.getMonth())
                            pickerViewDay.setItems(endDayList);
                        else if (Integer.parseInt(item) == startMonth)
                            pickerViewDay.setItems(getMonthBeforeDayAll(startDay,pickerViewYear.getSelectedItem(),pickerViewMonth.getSelectedItem()));
                        else
                            pickerViewDay.setItems(getMonthAllDayInverted(pickerViewYear.getSelectedItem(),pickerViewMonth.getSelectedItem()));
                        break;
                    // In the current year only the current month is capped at today; earlier
                    // months are complete.
                    case 1:
                        if (Integer.parseInt(item) == TimeUtil.getMonth())
                            pickerViewDay.setItems(endDayList);
                        else
                            pickerViewDay.setItems(getMonthAllDayInverted(pickerViewYear.getSelectedItem(),pickerViewMonth.getSelectedItem()));
                        break;
                    // In startYear only startMonth is cut off at startDay, counted down from its
                    // last day; later months are complete.
                    case 2:
                        if (Integer.parseInt(item) == startMonth)
                            pickerViewDay.setItems(getMonthBeforeDayAll(startDay,pickerViewYear.getSelectedItem(),pickerViewMonth.getSelectedItem()));
                        else
                            pickerViewDay.setItems(getMonthAllDayInverted(pickerViewYear.getSelectedItem(),pickerViewMonth.getSelectedItem()));
                        break;
                    // No bound applies in a year strictly between startYear and the current year.
                    case 3:
                        pickerViewDay.setItems(getMonthAllDayInverted(pickerViewYear.getSelectedItem(),pickerViewMonth.getSelectedItem()));
                        break;
                }
            }
        });

        return this;
    }

    //滚轮选择器并设置样式
    private void setPickerViewStyles(WheelListView wheelListView){
        // Sets the colour on the shared lineConfig before attaching it, so every wheel gets the
        // same divider colour.
        lineConfig.setColor(context.getResources().getColor(R.color.color_F5F5F5));//线颜色
        wheelListView.setLineConfig(lineConfig);
        wheelListView.setSelectedTextColor(context.getResources().getColor(R.color.colorAccent));//选中文字颜色
        wheelListView.setUnSelectedTextColor(context.getResources().getColor(R.color.color_333333));//非选中文字颜色
        wheelListView.setTextSize(15);
    }

    /**
     * Callbacks for the single-wheel dialog; confirm passes the selected string and its index.
     */
    public interface OnJoinCompanyViewClickListener{
        void setOnCancelClickListener(Dialog dialog);
        void setOnConfirmClickListener(Dialog dialog,String text,int position);
    }

    /**
     * Year, month and day arrive as the wheel strings, with month and day zero-padded to two
     * digits.
     */
    public interface OnIDCardIndateViewClickListener{
        void setOnCancelClickListener(Dialog dialog);
        void setOnConfirmClickListener(Dialog dialog,String year,String month,String day);
    }

    /**
     * Same callback shape as the ID-card listener, used by both money-detail setters.
     */
    public interface OnMoneyDetailViewClickListener{
        void setOnCancelClickListener(Dialog dialog);
        void setOnConfirmClickListener(Dialog dialog,String year,String month,String day);
    }

    public void setOnJoinCompanyViewClickListener(OnJoinCompanyViewClickListener onJoinCompanyViewClickListener){
        this.onJoinCompanyViewClickListener = onJoinCompanyViewClickListener;
    }

    public void setOnIDCardIndateViewClickListener(OnIDCardIndateViewClickListener onIDCardIndateViewClickListener){
        this.onIDCardIndateViewClickListener = onIDCardIndateViewClickListener;
    }

    public void setOnMoneyDetailViewClickListener(OnMoneyDetailViewClickListener onMoneyDetailViewClickListener){
        this.onMoneyDetailViewClickListener = onMoneyDetailViewClickListener;
    }

    /**
     * Thirty-one year strings, ascending from the TimeUtil year.
     */
    public static List<String> getLastYear(){
        List<String> mData = new ArrayList<>();
        
        int current_year = TimeUtil.getYear();
        for (int i = 0; i < 31; i++)
            mData.add(String.valueOf(current_year + i));
        
        return mData;
    }

    /**
     * From the current month to 12, padded to two digits; e.g. month 9 gives 09, 10, 11, 12.
     */
    public static List<String> getYearOrMonth(){
        List<String> mData = new ArrayList<>();
        int current_month = TimeUtil.getMonth();
        for (int i = current_month; i <= 12; i++){
            if (i < 10)
                mData.add("0" + i);
            else
                mData.add(String.valueOf(i));
        }
        return mData;
    }

    /**
     * Counts down from the current month to beforeMonth inclusive, and is empty when beforeMonth
     * is larger; e.g. current 5 with beforeMonth 3 gives 05, 04, 03.
     */
    public static List<String> getBeforeMonth(int beforeMonth){
        List<String> mData = new ArrayList<>();
        int current_month = TimeUtil.getMonth();
        for (int i = current_month; i >= beforeMonth; i--){
            if (i < 10)
                mData.add("0" + i);
            else
                mData.add(String.valueOf(i));
        }
        return mData;
    }

    /**
     * From the current month down to 01.
     */
    public static List<String> getYearBeforeMonth(){
        List<String> mData = new ArrayList<>();
        int current_month = TimeUtil.getMonth();
        for (int i = current_month; i > 0; i--){
            if (i < 10)
                mData.add("0" + i);
            else
                mData.add(String.valueOf(i));
        }
        return mData;
    }

    /**
     * Starts at a fixed 12 instead of the current month: beforeMonth 7 gives 12, 11, 10, 09, 08,
     * 07, and a value above 12 gives an empty list.
     */
    public static List<String> getYearBeforeMonthS(int beforeMonth){
        List<String> mData = new ArrayList<>();
        int current_month = 12;
        for (int i = current_month; i >= beforeMonth; i--){
            if (i < 10)
                mData.add("0" + i);
            else
                mData.add(String.valueOf(i));
        }
        return mData;
    }

    /**
     * Builds the same list as getBeforeMonth, from the current month down to beforeMonth.
     */
    public static List<String> getYearBeforeMonth(int beforeMonth){
        List<String> mData = new ArrayList<>();
        int current_month = TimeUtil.getMonth();
        for (int i = current_month; i >= beforeMonth; i--){
            if (i < 10)
                mData.add("0" + i);
            else
                mData.add(String.valueOf(i));
        }
        return mData;
    }

    /**
     * 01 to 12 ascending.
     */
    public static List<String> getAllMonth(){
        List<String> mData = new ArrayList<>();
        for (int i = 1; i <= 12; i++){
            if (i < 10)
                mData.add("0" + i);
            else
                mData.add(String.valueOf(i));
        }
        return mData;
    }

    /**
     * 12 down to 01.
     */
    public static List<String> getAllMonthInverted(){
        List<String> mData = new ArrayList<>();
        for (int i = 12; i > 0; i--){
            if (i < 10)
                mData.add("0" + i);
            else
                mData.add(String.valueOf(i));
        }
        return mData;
    }

    /**
     * From today up to the last day TimeUtil.getMaxDay gives for the current year and month; e.g.
     * today 28 with a maximum of 30 gives 28, 29, 30.
     */
    public static List<String> getMonthOrDay(){
        List<String> mData = new ArrayList<>();
        int current_day = TimeUtil.getDay();
        int current_day_max = TimeUtil.getMaxDay(TimeUtil.getYear(),TimeUtil.getMonth());
        for (int i = current_day; i <= current_day_max; i++){
            if (i < 10)
                mData.add("0" + i);
            else
                mData.add(String.valueOf(i));
        }
        return mData;
    }

    /**
     * From today down to 01.
     */
    public static List<String> getMonthBeforeDay(){
        List<String> mData = new ArrayList<>();
        int current_day = TimeUtil.getDay();
        for (int i = current_day; i > 0; i--){
            if (i < 10)
                mData.add("0" + i);
            else
                mData.add(String.valueOf(i));
        }
        return mData;
    }

    /**
     * From today down to beforeDay inclusive, and empty when beforeDay is later than today.
     */
    public static List<String> getMonthBeforeDay(int beforeDay){
        List<String> mData = new ArrayList<>();
        int current_day = TimeUtil.getDay();
        for (int i = current_day; i >= beforeDay; i--){
            if (i < 10)
                mData.add("0" + i);
            else
                mData.add(String.valueOf(i));
        }
        return mData;
    }

    /**
     * From the month's last day down to beforeDay; year and month are parsed as integers, which
     * the zero-padded wheel strings allow. E.g. a maximum of 30 with beforeDay 28 gives 30, 29,
     * 28.
     */
    public static List<String> getMonthBeforeDayAll(int beforeDay,String year,String month){
        List<String> mData = new ArrayList<>();
        int days = TimeUtil.getMaxDay(Integer.parseInt(year),Integer.parseInt(month));
        for (int i = days; i >= beforeDay; i--){
            if (i < 10)
                mData.add("0" + i);
            else
                mData.add(String.valueOf(i));
        }
        return mData;
    }

    /**
     * From 01 up to the day count getMaxDay gives for the parsed year and month.
     */
    public static List<String> getMonthAllDay(String year,String month){
        List<String> mData = new ArrayList<>();
        int days = TimeUtil.getMaxDay(Integer.parseInt(year),Integer.parseInt(month));
        for (int i = 1; i <= days; i++){
            if (i < 10)
                mData.add("0" + i);
            else
                mData.add(String.valueOf(i));
        }
        return mData;
    }

    /**
     * The same range as getMonthAllDay, listed from the last day down to 01.
     */
    public static List<String> getMonthAllDayInverted(String year,String month){
        List<String> mData = new ArrayList<>();
        int days = TimeUtil.getMaxDay(Integer.parseInt(year),Integer.parseInt(month));
        for (int i = days; i > 0; i--){
            if (i < 10)
                mData.add("0" + i);
            else
                mData.add(String.valueOf(i));
        }
        return mData;
    }

    /**
     * Five years, newest first: the current year and the four before it.
     */
    public static List<String> getBeforeYear(){
        List<String> mData = new ArrayList<>();

        int current_year = TimeUtil.getYear();
        for (int i = current_year; i > current_year - 5; i--)
            mData.add(String.valueOf(i));

        return mData;
    }

    /**
     * From the current year down to beforeYear inclusive, and empty when beforeYear is later.
     */
    public static List<String> getBeforeYear(int beforeYear){
        List<String> mData = new ArrayList<>();
        int current_year = TimeUtil.getYear();
        for (int i = current_year; i >= beforeYear; i--)
            mData.add(String.valueOf(i));
        return mData;
    }
    
}
