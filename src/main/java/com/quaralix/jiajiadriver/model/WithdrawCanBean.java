/*
 * Holds the three balance figures for a withdrawal screen. Each is kept as a double and read out
 * only as two-decimal text in the default locale, so an outBalance of 3.1 reads as "3.10".
 */
package com.quaralix.jiajiadriver.model;

public class WithdrawCanBean {

    private double availableBalance;
    private double balance;
    private double outBalance;

    public String getOutBalance() {
        return String.format("%.2f",outBalance);
    }

    public void setOutBalance(double outBalance) {
        this.outBalance = outBalance;
    }

    public String getAvailableBalance() {
        return String.format("%.2f",availableBalance);
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getBalance() {
        return String.format("%.2f",balance);
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
