/*
 * Carries one bank-card response, filled through the setters: lastPage and a list of cards, each
 * with an id, holder name, bank, card number and opening branch. Only the item class is
 * Serializable, so a single card can be put into an Intent but the page wrapper cannot.
 */
package com.quaralix.jiajiadriver.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the driver's bank cards. A card travels between screens as an Intent extra.
 */
public class WithdrawAccountBean {

    private int lastPage;
    /**
     * Starts empty, so a response without a list reads as empty.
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

    /**
     * Every field is a String, and String is Serializable, so the whole card goes through default
     * serialization.
     */
    public static class getList implements Serializable {

        /**
         * The id that MyRequest sends to delete or alter this card.
         */
        private String id;
        private String name;
        private String bankName;
        private String cardNumber;
        private String openingBank;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getOpeningBank() {
            return openingBank;
        }

        public void setOpeningBank(String openingBank) {
            this.openingBank = openingBank;
        }
    }
}
