/*
 * Carries one hall response, filled through the setters: total and lastPage describe the whole
 * result, and list holds this page's orders. Each order keeps its ids and times as server text,
 * its distances as whole metres and its fare as a double read back through getOrderAmount.
 */
package com.quaralix.jiajiadriver.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the order hall: the number of open orders near the driver and the orders. Distances
 * are in metres; the amount is stored as double and handed out as two-decimal text.
 */
public class LootOrderBean {

    /**
     * Counts the open orders rather than this page's items, so it need not equal list.size().
     */
    private int total;
    private int lastPage;
    /**
     * Starts empty, so a response without a list reads as empty.
     */
    private List<getList> list = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public List<getList> getList() {
        return list;
    }

    public void setList(List<getList> list) {
        this.list = list;
    }

    public static class getList {

        private String orderId;
        private int isAppointment;
        private String departDatatime;
        private String createTime;
        private String getOnPoint;
        private String getOffPoint;
        /**
         * Whole metres, so 1500 means 1.5 km.
         */
        private int distanceDriver;
        /**
         * Also in whole metres.
         */
        private int estimateMileage;
        private double orderAmount;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getIsAppointment() {
            return isAppointment;
        }

        public void setIsAppointment(int isAppointment) {
            this.isAppointment = isAppointment;
        }

        public String getDepartDatatime() {
            return departDatatime;
        }

        public void setDepartDatatime(String departDatatime) {
            this.departDatatime = departDatatime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getGetOnPoint() {
            return getOnPoint;
        }

        public void setGetOnPoint(String getOnPoint) {
            this.getOnPoint = getOnPoint;
        }

        public String getGetOffPoint() {
            return getOffPoint;
        }

        public void setGetOffPoint(String getOffPoint) {
            this.getOffPoint = getOffPoint;
        }

        public int getDistanceDriver() {
            return distanceDriver;
        }

        public void setDistanceDriver(int distanceDriver) {
            this.distanceDriver = distanceDriver;
        }

        public int getEstimateMileage() {
            return estimateMileage;
        }

        public void setEstimateMileage(int estimateMileage) {
            this.estimateMileage = estimateMileage;
        }

        public String getOrderAmount() {
            // Rounds to two places in the default locale: 12.456 gives "12.46" and 30 gives
            // "30.00".
            return String.format("%.2f", orderAmount);
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }
    }
}
