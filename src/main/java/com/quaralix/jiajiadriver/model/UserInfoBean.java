/*
 * Holds a user's account record: access token, id and times, check and authentication states,
 * driver type, online state, password flag, the unread-booking count and the latest reasons for
 * failed checks or locks. Most String getters pass the stored value through StringUtil.getString
 * before returning it. The four reason getters and all int getters return the field as stored. It
 * is Serializable and its fields are only Strings and ints, so an instance can be written out and
 * read back with every field intact.
 */
package com.quaralix.jiajiadriver.model;

import com.quaralix.jiajiadriver.util.StringUtil;

import java.io.Serializable;

/**
 * <p>说明: 用户信息</p>
 */
public class UserInfoBean implements Serializable {

    private String accessToken;
    private int checkState;
    private String createTime;
    private String id;
    private int isAuthentication;
    private int isDriverType;
    //是否设置密码0没设置1设置过
    private int isSetPassWord;
    private String name;
    private int onlineState;
    private String photo;
    private String telephone;
    private String updateTime;
    //是否存在未读的预约单
    private int isReadStateCount;
    //最新审核未通过材料原因
    private String checkReason;
    //最新被锁机消息
    private String lockingReason;
    //最新车辆审核不通过原因
    private String carCheckReason;
    //最新车辆被锁机消息
    private String carLockingReason;

    public int getIsReadStateCount() {
        return isReadStateCount;
    }

    public void setIsReadStateCount(int isReadStateCount) {
        this.isReadStateCount = isReadStateCount;
    }

    /**
     * Returns the raw field, unlike getName, getId and the other StringUtil-wrapped getters, so
     * this getter and the other three reason getters give back null when nothing was set.
     */
    public String getCheckReason() {
        return checkReason;
    }

    public void setCheckReason(String checkReason) {
        this.checkReason = checkReason;
    }

    public String getLockingReason() {
        return lockingReason;
    }

    public void setLockingReason(String lockingReason) {
        this.lockingReason = lockingReason;
    }

    public String getCarCheckReason() {
        return carCheckReason;
    }

    public void setCarCheckReason(String carCheckReason) {
        this.carCheckReason = carCheckReason;
    }

    public String getCarLockingReason() {
        return carLockingReason;
    }

    public void setCarLockingReason(String carLockingReason) {
        this.carLockingReason = carLockingReason;
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public int getIsAuthentication() {
        return isAuthentication;
    }

    public void setIsAuthentication(int isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public int getIsDriverType() {
        return isDriverType;
    }

    public void setIsDriverType(int isDriverType) {
        this.isDriverType = isDriverType;
    }
    /**
     * Spelled onlineState here, while MainHomeDataBean uses onLineState. The two beans keep their
     * values separately.
     */
    public int getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }


    /**
     * Wraps the stored token in StringUtil.getString, so what callers get may differ from what
     * toString prints, since toString uses the raw field.
     */
    public String getAccessToken() {
        return StringUtil.getString(accessToken);
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getCreateTime() {
        return StringUtil.getString(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return StringUtil.getString(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsSetPassWord() {
        return isSetPassWord;
    }

    public void setIsSetPassWord(int isSetPassWord) {
        this.isSetPassWord = isSetPassWord;
    }

    public String getName() {
        return StringUtil.getString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return StringUtil.getString(photo);
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTelephone() {
        return StringUtil.getString(telephone);
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUpdateTime() {
        return StringUtil.getString(updateTime);
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Built from the raw fields rather than the getters, so it shows exactly what was set,
        // including the access token. isReadStateCount and the four reason fields are left out.
        return "UserInfoBean{" +
                "accessToken='" + accessToken + '\'' +
                ", checkState=" + checkState +
                ", createTime='" + createTime + '\'' +
                ", id='" + id + '\'' +
                ", isAuthentication=" + isAuthentication +
                ", isDriverType=" + isDriverType +
                ", isSetPassWord=" + isSetPassWord +
                ", name='" + name + '\'' +
                ", onlineState=" + onlineState +
                ", photo='" + photo + '\'' +
                ", telephone='" + telephone + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
