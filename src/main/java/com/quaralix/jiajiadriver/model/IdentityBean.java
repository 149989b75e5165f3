/*
 * Holds one identity record as six fields with plain getters and setters and no validation; the
 * ints default to 0 and the two strings to null until set.
 */
package com.quaralix.jiajiadriver.model;

public class IdentityBean {

    private String checkReason;
    private int id;
    private String title;
    private int checkState;
    private int isStatus;
    private int nowIdentityId;

    public String getCheckReason() {
        return checkReason;
    }

    public void setCheckReason(String checkReason) {
        this.checkReason = checkReason;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public int getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(int isStatus) {
        this.isStatus = isStatus;
    }

    /**
     * nowIdentityId is a separate field from id, and neither setter touches the other.
     */
    public int getNowIdentityId() {
        return nowIdentityId;
    }

    public void setNowIdentityId(int nowIdentityId) {
        this.nowIdentityId = nowIdentityId;
    }

    /**
     * Lists five of the six fields. checkReason is left out, so it never appears in output built
     * from this method.
     */
    @Override
    public String toString() {
        return "IdentityBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", checkState=" + checkState +
                ", isStatus=" + isStatus +
                ", nowIdentityId=" + nowIdentityId +
                '}';
    }
}
