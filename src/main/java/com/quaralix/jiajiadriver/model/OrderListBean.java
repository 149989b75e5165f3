/*
 * Holds one order row for an order list: ids, line names in both directions, pickup and drop-off
 * points, times, state codes with their display texts, order type, amount, carUserCount and
 * driverOverTime. Every field is a plain value read and written through a matching getter and
 * setter, with no checks, defaults or conversions, so unset strings are null and unset numbers are
 * zero.
 */
package com.quaralix.jiajiadriver.model;

public class OrderListBean {

    /**
     * Kept as a String rather than a number, so callers get back whatever text was set and must
     * parse it themselves to do any arithmetic.
     */
    private String carUserCount;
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
    /**
     * orderState and orderStateInside are each paired with a text field, and currentState with
     * currentStateStr. The setters do not keep a code and its text in step, so both must be set
     * together.
     */
    private int orderState;
    private int orderStateInside;
    private String orderStateInsideText;
    private String orderStateText;
    private int orderType;
    private String driverOverTime;

    public String getDriverOverTime() {
        return driverOverTime;
    }

    public void setDriverOverTime(String driverOverTime) {
        this.driverOverTime = driverOverTime;
    }

    public String getCarUserCount() {
        return carUserCount;
    }

    public void setCarUserCount(String carUserCount) {
        this.carUserCount = carUserCount;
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

    public String getCurrentStateStr() {
        return currentStateStr;
    }

    public void setCurrentStateStr(String currentStateStr) {
        this.currentStateStr = currentStateStr;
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
     * Returns the raw double with no rounding, unlike the nested order bean in MainHomeDataBean,
     * which formats its amount to two decimals. A display of this value must do its own
     * formatting; otherwise 12.5 shows as "12.5" rather than "12.50".
     */
    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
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
}
