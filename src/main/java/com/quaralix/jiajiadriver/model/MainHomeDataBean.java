/*
 * Carries the data for a driver's daily home view: the day's bill total, order count, driver type,
 * name, online state, photo and a list of that day's orders, each held in the nested bean. Values
 * are plain fields set through setters and read back through getters. The two money amounts, the
 * day bill and each order's amount, are kept as doubles but are only read out as text rounded to
 * two decimals. The order list is stored and returned by reference, not copied.
 */
package com.quaralix.jiajiadriver.model;

import java.util.List;

public class MainHomeDataBean {

    private double dayBill;
    private int dayOrder;
    private int isDriverType;
    private String name;
    private int onLineState;
    private String photo;
    /**
     * Null until setDayDriverOrderList is called; nothing here creates an empty list.
     */
    private List<DayDriverOrderListBean> dayDriverOrderList;

    /**
     * Formats with two decimals in the default locale, so 7.5 becomes "7.50" and an unset bill of
     * 0 becomes "0.00"; under a locale with a comma separator the text uses a comma instead. There
     * is no numeric getter, so a caller that needs the number must parse this string.
     */
    public String getDayBill() {
        return String.format("%.2f",dayBill);
    }

    public void setDayBill(double dayBill) {
        this.dayBill = dayBill;
    }

    /**
     * Returns the same list object given to the setter, or null if none was set, so a caller's
     * changes to it show up in this bean and a missing list must be checked before iterating.
     */
    public List<DayDriverOrderListBean> getDayDriverOrderList() {
        return dayDriverOrderList;
    }

    public void setDayDriverOrderList(List<DayDriverOrderListBean> dayDriverOrderList) {
        this.dayDriverOrderList = dayDriverOrderList;
    }

    public int getDayOrder() {
        return dayOrder;
    }

    public void setDayOrder(int dayOrder) {
        this.dayOrder = dayOrder;
    }

    public int getIsDriverType() {
        return isDriverType;
    }

    public void setIsDriverType(int isDriverType) {
        this.isDriverType = isDriverType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOnLineState() {
        return onLineState;
    }

    public void setOnLineState(int onLineState) {
        this.onLineState = onLineState;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Describes one order in the day's list. Its fields match OrderListBean's except that it has
     * no carUserCount or driverOverTime, and its amount getter returns formatted text where
     * OrderListBean returns the raw double.
     */
    public static class DayDriverOrderListBean {

        private String createTime;
        private int currentState;
        private String currentStateStr;
        private String departDatatime;
        private String getOffPoint;
        private String getOnPoint;
        private String id;
        private int intercityLineType;
        private String lineName;
        private String lineNameReverse;
        private double orderAmount;
        private int orderState;
        private int orderStateInside;
        private String orderStateInsideText;
        private String orderStateText;
        private int orderType;


        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }


        public String getCurrentStateStr() {
            return currentStateStr;
        }

        public void setCurrentStateStr(String currentStateStr) {
            this.currentStateStr = currentStateStr;
        }

        public int getOrderStateInside() {
            return orderStateInside;
        }

        public void setOrderStateInside(int orderStateInside) {
            this.orderStateInside = orderStateInside;
        }

        public String getOrderStateInsideText() {
            return orderStateInsideText;
        }

        public void setOrderStateInsideText(String orderStateInsideText) {
            this.orderStateInsideText = orderStateInsideText;
        }

        public String getOrderStateText() {
            return orderStateText;
        }

        public void setOrderStateText(String orderStateText) {
            this.orderStateText = orderStateText;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCurrentState() {
            return currentState;
        }

        public void setCurrentState(int currentState) {
            this.currentState = currentState;
        }

        public String getDepartDatatime() {
            return departDatatime;
        }

        public void setDepartDatatime(String departDatatime) {
            this.departDatatime = departDatatime;
        }

        public String getGetOffPoint() {
            return getOffPoint;
        }

        public void setGetOffPoint(String getOffPoint) {
            this.getOffPoint = getOffPoint;
        }

        public String getGetOnPoint() {
            return getOnPoint;
        }

        public void setGetOnPoint(String getOnPoint) {
            this.getOnPoint = getOnPoint;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIntercityLineType() {
            return intercityLineType;
        }

        public void setIntercityLineType(int intercityLineType) {
            this.intercityLineType = intercityLineType;
        }

        public String getLineName() {
            return lineName;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public String getLineNameReverse() {
            return lineNameReverse;
        }

        public void setLineNameReverse(String lineNameReverse) {
            this.lineNameReverse = lineNameReverse;
        }

        /**
         * Uses the same two-decimal default-locale formatting as getDayBill, so 25 becomes
         * "25.00". The setter still takes a double, so reading and writing use different types.
         */
        public String getOrderAmount() {
            return String.format("%.2f",orderAmount);
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }
    }
}
