/*
 * Holds the figures for a driver's personal page: available balance, driver type, name, the
 * overOrderSum count, photo, plate number, a service phone and the driver's phone, each read and
 * written through a plain getter and setter.
 */
package com.quaralix.jiajiadriver.model;

public class PersonalCenterBean {

    private double availableBalance;
    private int isDriverType;
    private String name;
    private int overOrderSum;
    private String photo;
    private String plateNo;
    private String serviceTel;
    private String telephone;

    /**
     * Returns the balance as text with two decimals in the default locale, so 100 becomes
     * "100.00". The double in the field is kept unrounded.
     */
    public String getAvailableBalance() {
        return String.format("%.2f",availableBalance);
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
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

    public int getOverOrderSum() {
        return overOrderSum;
    }

    public void setOverOrderSum(int overOrderSum) {
        this.overOrderSum = overOrderSum;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
