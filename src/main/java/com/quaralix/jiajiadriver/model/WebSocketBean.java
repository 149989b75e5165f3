/*
 * Builds one socket message: a type code, the sender name and token, the user type and, for order
 * and location messages, the order ids, inner order state, city codes, position, remaining mileage
 * and time, and the car's angle. The field initializers fill in the sender name and token from
 * SpHelper.getUserInfo() each time an instance is made, before any constructor body runs. Each
 * constructor then sets only the fields its message type uses, so fields a constructor does not
 * take keep zero or null.
 */
package com.quaralix.jiajiadriver.model;

import com.quaralix.jiajiadriver.util.SpHelper;

public class WebSocketBean {

    /*上传经纬度*/
    public static int WebSocket_Location = 1;
    /*订单状态*/
    public static int WebSocket_Order = 2;
    /*费用明*/
    public static int WebSocket_Cost = 3;
    /*实时轨迹*/
    public static int WebSocket_Path = 4;
    /*心跳*/
    public static int WebSocket_Heartbeat = 0;
    /*消息ID*/
    private int newsType;
    /*发送者昵称*/
    private String fromName = "driver" + SpHelper.getUserInfo().getId();
    //登录用户token
    private String userToken = SpHelper.getUserInfo().getAccessToken();
    //1乘客，2司机
    private int userType = 2;


    /*以下scoket需要,其它不需要*/
    //订单ID
    private String driverOrderId;
    //关联订单ID
    private String userOrderId;
    //订单内部状态
    private int orderStateInside;
    //乘客当前位置的城市短码
    private String cityAreaCode;
    //乘客当前位置的城市区域
    private String cityCode;
    //乘客当前位置纬度
    private double nowLat;
    //乘客当前位置经度
    private double nowLon;
    //距乘客公里数
    private int surplusMileage;
    //距乘客分钟数
    private int surplusTime;

    //司机角度
    private float carAngle;

    /**
     * Leaves newsType at 0, which equals WebSocket_Heartbeat, so a bean made this way and never
     * given a type counts as a heartbeat.
     */
    public WebSocketBean() {
    }

    /*发送心跳*/
    public WebSocketBean(int newsType) {
        // Any type code can be passed here; all order and location fields stay null or zero.
        this.newsType = newsType;
    }

    /*发送订单ID*/
    public WebSocketBean(int newsType, String driverOrderId, String userOrderId) {
        // Sets only the two order ids. orderStateInside stays 0 and the position, mileage, time
        // and angle fields stay zero.
        this.newsType = newsType;
        this.driverOrderId = driverOrderId;
        this.userOrderId = userOrderId;
    }

    public WebSocketBean(int newsType,String driverOrderId, String userOrderId, int orderStateInside) {
        this.newsType = newsType;
        this.driverOrderId = driverOrderId;
        this.userOrderId = userOrderId;
        this.orderStateInside = orderStateInside;
    }

    /*上传经纬度*/
    public WebSocketBean(int newsType, String driverOrderId, String userOrderId, int orderStateInside, String cityAreaCode, String cityCode, double nowLat, double nowLon, int surplusMileage, int surplusTime,float carAngle) {
        // Every field is copied straight from its argument, with no range check on latitude,
        // longitude or angle. The sender name and token were already filled in by the initializers
        // before this body runs.
        this.newsType = newsType;
        this.driverOrderId = driverOrderId;
        this.userOrderId = userOrderId;
        this.orderStateInside = orderStateInside;
        this.cityAreaCode = cityAreaCode;
        this.cityCode = cityCode;
        this.nowLat = nowLat;
        this.nowLon = nowLon;
        this.surplusMileage = surplusMileage;
        this.surplusTime = surplusTime;
        this.carAngle = carAngle;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    /**
     * Holds "driver" followed by the user id read at construction, so an id of "57" gives
     * "driver57". A later change to the stored user info does not reach beans already built,
     * unless setFromName is called.
     */
    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getDriverOrderId() {
        return driverOrderId;
    }

    public void setDriverOrderId(String driverOrderId) {
        this.driverOrderId = driverOrderId;
    }

    public String getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(String userOrderId) {
        this.userOrderId = userOrderId;
    }

    public int getOrderStateInside() {
        return orderStateInside;
    }

    public void setOrderStateInside(int orderStateInside) {
        this.orderStateInside = orderStateInside;
    }

    public String getCityAreaCode() {
        return cityAreaCode;
    }

    public void setCityAreaCode(String cityAreaCode) {
        this.cityAreaCode = cityAreaCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getNowLat() {
        return nowLat;
    }

    public void setNowLat(double nowLat) {
        this.nowLat = nowLat;
    }

    public double getNowLon() {
        return nowLon;
    }

    public void setNowLon(double nowLon) {
        this.nowLon = nowLon;
    }

    public int getSurplusMileage() {
        return surplusMileage;
    }

    public void setSurplusMileage(int surplusMileage) {
        this.surplusMileage = surplusMileage;
    }

    public int getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(int surplusTime) {
        this.surplusTime = surplusTime;
    }

    public float getCarAngle() {
        return carAngle;
    }

    public void setCarAngle(float carAngle) {
        this.carAngle = carAngle;
    }
}
