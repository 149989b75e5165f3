/*
 * Carries one response of the bill endpoint, filled through the setters: the day's totals at the
 * top level and, nested inside, the page count and the bill entries. The nested list starts empty,
 * so a missing list reads as empty unless a null is set.
 */
package com.quaralix.jiajiadriver.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's income and order count, and one page of the bill list. Amounts are stored as double and
 * handed out as two-decimal text, as in MainHomeDataBean.
 */
public class AccountDetailBean {

    private double dayBill;
    private int dayTotalOrder;
    /**
     * Starts non-null, so getDriverBillInfoList().getList() still works when the response lacked
     * this object.
     */
    private DriverBillInfoList driverBillInfoList = new DriverBillInfoList();

    public String getDayBill() {
        // Formats with the default locale. For example, 12.456 gives "12.46", and a value never
        // set gives "0.00".
        return String.format("%.2f", dayBill);
    }

    public void setDayBill(double dayBill) {
        this.dayBill = dayBill;
    }

    public int getDayTotalOrder() {
        return dayTotalOrder;
    }

    public void setDayTotalOrder(int dayTotalOrder) {
        this.dayTotalOrder = dayTotalOrder;
    }

    public DriverBillInfoList getDriverBillInfoList() {
        return driverBillInfoList;
    }

    public void setDriverBillInfoList(DriverBillInfoList driverBillInfoList) {
        this.driverBillInfoList = driverBillInfoList;
    }

    public static class DriverBillInfoList {

        private int lastPage;
        private List<getList> list = new ArrayList<>();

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
    }

    /**
     * One bill entry: its time, driver order number and amount, with the amount formatted the same
     * way as dayBill.
     */
    public static class getList {

        private String createTime;
        private String driverOrderNum;
        private double amount;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDriverOrderNum() {
            return driverOrderNum;
        }

        public void setDriverOrderNum(String driverOrderNum) {
            this.driverOrderNum = driverOrderNum;
        }

        public String getAmount() {
            return String.format("%.2f", amount);
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
