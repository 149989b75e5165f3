/*
 * Holds the detail of one order as plain mutable fields, with a nested passenger list and four
 * route lists, and exposes them through getters and setters that do no checking. Coordinates are
 * kept as separate latitude and longitude doubles. They become AMap LatLng objects only on demand,
 * either for the driver's current position or for each point of a route list. The three price
 * fields are stored as doubles but read back as two-decimal strings, so their setters and getters
 * take different types. No method needs another to be called first: unset numbers read as zero,
 * unset strings as null and unset lists as empty.
 */
package com.quaralix.jiajiadriver.model;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * No field is final and no access is synchronized. Each setter overwrites its field and each
 * getter reads it directly, with no null or range checks.
 */
public class CityOrderDetailBean {
    private String createTime;
    private String departDatatime;
    private String driverArriveTime;
    private String driverCancelMsg;
    /**
     * This field, orderAmount and userCancelPrice have no getter that returns the raw double. Code
     * that needs the number must keep its own copy or parse the formatted string.
     */
    private double driverCancelPrice;
    private String driverCancelTime;
    /**
     * Defaults to 0.0, like driverNowLon, so getDriverNowLatLng yields the point (0, 0) until both
     * are set.
     */
    private double driverNowLat;
    private double driverNowLon;
    private String driverOverTime;
    private String getOffPoint;
    private String getOnPoint;
    private String id;
    private int isAppointment;
    private double orderAmount;
    private int orderMileage;
    private String orderNum;
    /**
     * orderStateInside and orderStateInsideText are set separately; nothing here keeps the text in
     * step with the number.
     */
    private int orderStateInside;
    private String orderStateInsideText;
    private int orderTime;
    private double realTimePrice;
    private int realTimeSurplusMileage;
    private int realTimeSurplusMileageDrivergo;
    private int realTimeSurplusTime;
    private int realTimeSurplusTimeDrivergo;
    private String startPickupDate;
    private String userCancelMsg;
    private double userCancelPrice;
    private String userCancelTime;

    public int getRealTimeSurplusTimeDrivergo() {
        return realTimeSurplusTimeDrivergo;
    }

    public void setRealTimeSurplusTimeDrivergo(int realTimeSurplusTimeDrivergo) {
        this.realTimeSurplusTimeDrivergo = realTimeSurplusTimeDrivergo;
    }

    public int getRealTimeSurplusMileageDrivergo() {
        return realTimeSurplusMileageDrivergo;
    }

    public void setRealTimeSurplusMileageDrivergo(int realTimeSurplusMileageDrivergo) {
        this.realTimeSurplusMileageDrivergo = realTimeSurplusMileageDrivergo;
    }

    /**
     * Returns the internal list itself rather than a copy, so adding or removing points through
     * the result changes this bean.
     */
    public List<getPoly> getPolylineDrivergoOld() {
        return polylineDrivergoOld;
    }

    /**
     * Keeps the caller's list by reference. Passing null replaces the default empty list, after
     * which getPolylineDrivergoOld returns null.
     */
    public void setPolylineDrivergoOld(List<getPoly> polylineDrivergoOld) {
        this.polylineDrivergoOld = polylineDrivergoOld;
    }

    /**
     * Each of the four route lists holds instances of this point type; both coordinates are 0.0
     * until set.
     */
    public static class getPoly{
        private double lon;
        private double lat;

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        /**
         * Builds a new LatLng on each call, latitude first and longitude second. For example, lat
         * 31.2 and lon 121.4 must reach the constructor in that order, or the point is misplaced.
         */
        public LatLng getLatLng(){
            return new LatLng(getLat(),getLon());
        }

        /**
         * Prints lon before lat, the reverse of the LatLng argument order, so log output such as
         * getPoly{lon=121.4, lat=31.2} must not be read as a (lat, lon) pair.
         */
        @Override
        public String toString() {
            return "getPoly{" +
                    "lon=" + lon +
                    ", lat=" + lat +
                    '}';
        }
    }

    /**
     * Uses the same lat-then-lon construction as getPoly.getLatLng, but reads the driver position
     * fields. The LatLng is built fresh each time, so a held result does not follow later
     * setDriverNowLat or setDriverNowLon calls.
     */
    public LatLng getDriverNowLatLng(){
        return new LatLng(getDriverNowLat(),getDriverNowLon());
    }

    public double getDriverNowLon() {
        return driverNowLon;
    }

    public void setDriverNowLon(double driverNowLon) {
        this.driverNowLon = driverNowLon;
    }

    public double getDriverNowLat() {
        return driverNowLat;
    }

    public void setDriverNowLat(double driverNowLat) {
        this.driverNowLat = driverNowLat;
    }

    public double getRealTimePrice() {
        return realTimePrice;
    }

    public void setRealTimePrice(double realTimePrice) {
        this.realTimePrice = realTimePrice;
    }

    public int getRealTimeSurplusMileage() {
        return realTimeSurplusMileage;
    }

    public void setRealTimeSurplusMileage(int realTimeSurplusMileage) {
        this.realTimeSurplusMileage = realTimeSurplusMileage;
    }

    public int getRealTimeSurplusTime() {
        return realTimeSurplusTime;
    }

    public void setRealTimeSurplusTime(int realTimeSurplusTime) {
        this.realTimeSurplusTime = realTimeSurplusTime;
    }

    public List<getPoly> getDriverOldLine() {
        return driverOldLine;
    }

    public void setDriverOldLine(List<getPoly> driverOldLine) {
        this.driverOldLine = driverOldLine;
    }

    /**
     * These list fields sit after the methods that use them, which Java allows. Their initializers
     * still run when the object is constructed, so each list starts as its own empty ArrayList
     * rather than null.
     */
    private List<getPoly> driverOldLine = new ArrayList<>();
    private List<getPoly> polyline = new ArrayList<>();
    private List<getPoly> polylineDrivergo = new ArrayList<>();
    private List<getPoly> polylineDrivergoOld = new ArrayList<>();

    public List<getPoly> getPolylineDrivergo() {
        return polylineDrivergo;
    }

    public void setPolylineDrivergo(List<getPoly> polylineDrivergo) {
        this.polylineDrivergo = polylineDrivergo;
    }

    /**
     * Starts empty. getPassengerOrderList returns this same list, so adding to the result adds a
     * passenger to this order.
     */
    private List<PassengerOrderList> passengerOrderList = new ArrayList<>();

    public List<getPoly> getPolyline() {
        return polyline;
    }

    public void setPolyline(List<getPoly> polyline) {
        this.polyline = polyline;
    }

    public int getOrderMileage() {
        return orderMileage;
    }

    public void setOrderMileage(int orderMileage) {
        this.orderMileage = orderMileage;
    }

    public int getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(int orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Formats with "%.2f" in the default locale, rounding to two places: 12.5 gives "12.50" and an
     * unset amount gives "0.00". In a locale with a comma separator the result is "12,50", which
     * Double.parseDouble rejects.
     */
    public String getOrderAmount() {
        return String.format("%.2f",orderAmount);
    }

    /**
     * Takes a double although the matching getter returns a String, so a value read with
     * getOrderAmount cannot be passed straight back here.
     */
    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * Applies the same two-decimal formatting to userCancelPrice, so a stored 5 reads back as
     * "5.00".
     */
    public String getUserCancelPrice() {
        return String.format("%.2f",userCancelPrice);
    }

    public void setUserCancelPrice(double userCancelPrice) {
        this.userCancelPrice = userCancelPrice;
    }

    /**
     * Applies the same formatting to driverCancelPrice. Rounding happens only on read, so the
     * stored double keeps its full precision.
     */
    public String getDriverCancelPrice() {
        return String.format("%.2f",driverCancelPrice);
    }

    public void setDriverCancelPrice(double driverCancelPrice) {
        this.driverCancelPrice = driverCancelPrice;
    }

    public String getDriverArriveTime() {
        return driverArriveTime;
    }

    public void setDriverArriveTime(String driverArriveTime) {
        this.driverArriveTime = driverArriveTime;
    }

    public String getDriverOverTime() {
        return driverOverTime;
    }

    public void setDriverOverTime(String driverOverTime) {
        this.driverOverTime = driverOverTime;
    }

    public String getUserCancelMsg() {
        return userCancelMsg;
    }

    public void setUserCancelMsg(String userCancelMsg) {
        this.userCancelMsg = userCancelMsg;
    }

    public String getUserCancelTime() {
        return userCancelTime;
    }

    public void setUserCancelTime(String userCancelTime) {
        this.userCancelTime = userCancelTime;
    }

    public String getDriverCancelMsg() {
        return driverCancelMsg;
    }

    public void setDriverCancelMsg(String driverCancelMsg) {
        this.driverCancelMsg = driverCancelMsg;
    }

    public String getDriverCancelTime() {
        return driverCancelTime;
    }

    public void setDriverCancelTime(String driverCancelTime) {
        this.driverCancelTime = driverCancelTime;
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

    public String getGetOffPoint() {
        return getOffPoint;
    }

    public void setGetOffPoint(String getOffPoint) {
        this.getOffPoint = getOffPoint;
    }

    public String getGetOnPoint() {
        return getOnPoint;
    }

    public void setGetOnPoint(String getOnPoint) {
        this.getOnPoint = getOnPoint;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public List<PassengerOrderList> getPassengerOrderList() {
        return passengerOrderList;
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to it show through
     * this bean.
     */
    public void setPassengerOrderList(List<PassengerOrderList> passengerOrderList) {
        this.passengerOrderList = passengerOrderList;
    }

    public String getStartPickupDate() {
        return startPickupDate;
    }

    public void setStartPickupDate(String startPickupDate) {
        this.startPickupDate = startPickupDate;
    }

    /**
     * Holds one passenger's order within this order, with the getOn and getOff positions as
     * separate lat and lon doubles beside their text points. Unlike getPoly it has no LatLng
     * helper, so callers build one from the getters themselves. It does not override toString, so
     * it prints in Object's default class-and-hash form.
     */
    public static class PassengerOrderList{
        private String createTime;
        private String departDatatime;
        private String endCityAreaCode;
        private String endCityCode;
        /**
         * Defaults to 0.0, like the other three coordinate fields, so a passenger whose
         * coordinates were never set sits at (0, 0).
         */
        private double getOffLat;
        private double getOffLon;
        private String getOffPoint;
        private double getOnLat;
        private double getOnLon;
        private String getOnPoint;
        private int isAppointment;
        private String orderId;
        private int orderState;
        private int orderStateInside;
        private String orderStateInsideText;
        private String orderStateText;
        private int orderType;
        private String photo;
        private String startCityAreaCode;
        private String startCityCode;
        private String telephone;
        private int ticketNum;

        public String getDepartDatatime() {
            return departDatatime;
        }

        public void setDepartDatatime(String departDatatime) {
            this.departDatatime = departDatatime;
        }

        public int getIsAppointment() {
            return isAppointment;
        }

        public void setIsAppointment(int isAppointment) {
            this.isAppointment = isAppointment;
        }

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
    }
}
