/*
 * Carries one withdrawal-record response: lastPage and a list whose items pair a numeric state
 * with the server's text for it, a creation time and an amount.
 */
package com.quaralix.jiajiadriver.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the withdrawal records. orderState 0, 1 and 2 are drawn in different colours; the
 * amount is stored as double and handed out as two-decimal text.
 */
public class WithdrawCanListBean {

    private int lastPage;
    /**
     * Starts empty, so a missing list reads as empty.
     */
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

    public static class getList {

        /**
         * The state text the server supplies, kept apart from orderState, which stays numeric.
         */
        private String orderStateStr;
        private String createTime;
        private double money;
        private int orderState;

        public String getOrderStateStr() {
            return orderStateStr;
        }

        public void setOrderStateStr(String orderStateStr) {
            this.orderStateStr = orderStateStr;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMoney() {
            // Two-decimal text in the default locale; 100 gives "100.00".
            return String.format("%.2f", money);
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }
    }
}
