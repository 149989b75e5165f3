/*
 * Holds one journey's header fields plus a list of passenger orders, and supports Java
 * serialization. Both the outer class and the nested passenger type implement Serializable, and
 * the default ArrayList is serializable too. Every member is a plain getter or setter with no
 * checks: unset numbers read as zero, strings as null and the passenger list as empty. Unlike
 * CityOrderDetailBean, orderAmount is both set and read as a raw double. Passenger entries carry
 * their coordinates only as separate doubles, with no LatLng helper.
 */
package com.quaralix.jiajiadriver.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes it, and bytes written before that change then fail to
 * deserialize with InvalidClassException.
 */
public class JourneyDetailBean implements Serializable{

    private String driverOrderNum;
    private String endDate;
    /**
     * Kept as a raw double, so any two-decimal display must be formatted by the caller.
     */
    private double orderAmount;
    private int carUserCount;
    /**
     * currentState and currentStateStr are set independently, and nothing keeps the text in step
     * with the number; the same holds for orderState and orderStateText.
     */
    private int currentState;
    private String currentStateStr;
    private String id;
    private String intercityLineName;
    private String intercityLineNameEnd;
    private String intercityLineNameStart;
    private int orderState;
    private String orderStateText;
    /**
     * Starts as an empty ArrayList, so getPassengerOrderList is non-null unless a setter passes
     * null. The list is serialized with this object, so a list given to setPassengerOrderList must
     * itself be serializable, or writeObject throws NotSerializableException.
     */
    private List<getPassengerOrderList> passengerOrderList = new ArrayList<>();
    private String startDate;
    private String startPickupDate;

    public String getDriverOrderNum() {
        return driverOrderNum;
    }

    public void setDriverOrderNum(String driverOrderNum) {
        this.driverOrderNum = driverOrderNum;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getCarUserCount() {
        return carUserCount;
    }

    public void setCarUserCount(int carUserCount) {
        this.carUserCount = carUserCount;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntercityLineName() {
        return intercityLineName;
    }

    public void setIntercityLineName(String intercityLineName) {
        this.intercityLineName = intercityLineName;
    }

    public String getIntercityLineNameEnd() {
        return intercityLineNameEnd;
    }

    public void setIntercityLineNameEnd(String intercityLineNameEnd) {
        this.intercityLineNameEnd = intercityLineNameEnd;
    }

    public String getIntercityLineNameStart() {
        return intercityLineNameStart;
    }

    public void setIntercityLineNameStart(String intercityLineNameStart) {
        this.intercityLineNameStart = intercityLineNameStart;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getOrderStateText() {
        return orderStateText;
    }

    public void setOrderStateText(String orderStateText) {
        this.orderStateText = orderStateText;
    }

    /**
     * Returns the internal list, so edits through the result change this journey directly.
     */
    public List<getPassengerOrderList> getPassengerOrderList() {
        return passengerOrderList;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setPassengerOrderList(List<getPassengerOrderList> passengerOrderList) {
        this.passengerOrderList = passengerOrderList;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartPickupDate() {
        return startPickupDate;
    }

    public void setStartPickupDate(String startPickupDate) {
        this.startPickupDate = startPickupDate;
    }

    /**
     * Declared static, so its instances hold no hidden reference to an enclosing
     * JourneyDetailBean. It needs its own Serializable marker because serializing the outer list
     * writes each element in turn, and it has no serialVersionUID either.
     */
    public static class getPassengerOrderList implements Serializable{

        private String createTime;
        private String endCityAreaCode;
        private String endCityCode;
        /**
         * The getOn and getOff positions are four separate doubles, each 0.0 until set, with their
         * text in getOnPoint and getOffPoint.
         */
        private double getOffLat;
        private double getOffLon;
        private String getOffPoint;
        private double getOnLat;
        private double getOnLon;
        private String getOnPoint;
        private String orderId;
        private int orderState;
        /**
         * orderStateInside and orderStateInsideText are also set separately, with no link between
         * number and text.
         */
        private int orderStateInside;
        private String orderStateInsideText;
        private String orderStateText;
        private int orderType;
        private String photo;
        private String startCityAreaCode;
        private String startCityCode;
        private String telephone;
        private int ticketNum;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEndCityAreaCode() {
            return endCityAreaCode;
        }

        public void setEndCityAreaCode(String endCityAreaCode) {
            this.endCityAreaCode = endCityAreaCode;
        }

        public String getEndCityCode() {
            return endCityCode;
        }

        public void setEndCityCode(String endCityCode) {
            this.endCityCode = endCityCode;
        }

        public double getGetOffLat() {
            return getOffLat;
        }

        public void setGetOffLat(double getOffLat) {
            this.getOffLat = getOffLat;
        }

        public double getGetOffLon() {
            return getOffLon;
        }

        public void setGetOffLon(double getOffLon) {
            this.getOffLon = getOffLon;
        }

        public String getGetOffPoint() {
            return getOffPoint;
        }

        public void setGetOffPoint(String getOffPoint) {
            this.getOffPoint = getOffPoint;
        }

        public double getGetOnLat() {
            return getOnLat;
        }

        public void setGetOnLat(double getOnLat) {
            this.getOnLat = getOnLat;
        }

        public double getGetOnLon() {
            return getOnLon;
        }

        public void setGetOnLon(double getOnLon) {
            this.getOnLon = getOnLon;
        }

        public String getGetOnPoint() {
            return getOnPoint;
        }

        public void setGetOnPoint(String getOnPoint) {
            this.getOnPoint = getOnPoint;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getStartCityAreaCode() {
            return startCityAreaCode;
        }

        public void setStartCityAreaCode(String startCityAreaCode) {
            this.startCityAreaCode = startCityAreaCode;
        }

        public String getStartCityCode() {
            return startCityCode;
        }

        public void setStartCityCode(String startCityCode) {
            this.startCityCode = startCityCode;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public int getTicketNum() {
            return ticketNum;
        }

        public void setTicketNum(int ticketNum) {
            this.ticketNum = ticketNum;
        }

        /**
         * Lists all twenty fields in declaration order, with string fields in single quotes and
         * numbers bare. A null string prints as null inside the quotes, so an unset orderId shows
         * as orderId='null'.
         */
        @Override
        public String toString() {
            return "getPassengerOrderList{" +
                    "createTime='" + createTime + '\'' +
                    ", endCityAreaCode='" + endCityAreaCode + '\'' +
                    ", endCityCode='" + endCityCode + '\'' +
                    ", getOffLat=" + getOffLat +
                    ", getOffLon=" + getOffLon +
                    ", getOffPoint='" + getOffPoint + '\'' +
                    ", getOnLat=" + getOnLat +
                    ", getOnLon=" + getOnLon +
                    ", getOnPoint='" + getOnPoint + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", orderState=" + orderState +
                    ", orderStateInside=" + orderStateInside +
                    ", orderStateInsideText='" + orderStateInsideText + '\'' +
                    ", orderStateText='" + orderStateText + '\'' +
                    ", orderType=" + orderType +
                    ", photo='" + photo + '\'' +
                    ", startCityAreaCode='" + startCityAreaCode + '\'' +
                    ", startCityCode='" + startCityCode + '\'' +
                    ", telephone='" + telephone + '\'' +
                    ", ticketNum=" + ticketNum +
                    '}';
        }
    }

}
