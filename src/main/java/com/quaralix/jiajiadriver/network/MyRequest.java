/*
 * Wraps each driver-server endpoint in one static method. Each method appends a fixed path to the
 * URL base, packs its arguments into a map and passes the map, the calling Activity and the
 * callback to a RequestUtil helper. Form-style calls use params, which turns every value into a
 * String; calls that need JSON numbers, booleans or lists use objects with postBodyObject. Results
 * arrive only through the RequestCallBack: nothing is returned or stored here, and the one
 * geocoding call goes to the map service instead of the driver server.
 */
package com.quaralix.jiajiadriver.network;

import android.app.Activity;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.quaralix.jiajiadriver.model.PolyLineBean;
import com.quaralix.jiajiadriver.util.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务器接口，每个接口一个方法，经 RequestUtil 发出
 */
public class MyRequest {
    /**
     * Every path is appended directly, as in URL + "user/info", so the base must keep its trailing
     * slash.
     */
    private static final String URL = "https://api.example/driver/";
    // 地图 Web 服务（地理编码）
    private static final String GEOCODE_URL = "https://restapi.amap.com/v3/geocode/geo";
    /**
     * Sent as the key query parameter; only siteOrLocation uses it.
     */
    private static final String MAP_KEY = "YOUR_MAP_KEY";

    /**
     * 发送短信验证码，data 为 {uuid}
     */
    public static void sendMessage(Activity act, String phone, RequestCallBack callBack) {
        // The uuid in the reply is what loginCode and forgetLoginPassword take, together with the
        // code the user receives.
        RequestUtil.postBody(act, URL + "user/sendmessage", params("phone", phone), callBack);
    }

    /**
     * 验证码登录，data 为 UserInfoBean
     */
    public static void loginCode(Activity act, String code, String phone, String uuid, RequestCallBack callBack) {
        // Takes the uuid returned by an earlier sendMessage call.
        RequestUtil.postBody(act, URL + "user/logincode", params("code", code, "phone", phone, "uuid", uuid), callBack);
    }

    /**
     * 密码登录，data 为 UserInfoBean
     */
    public static void loginPassword(Activity act, String phone, String password, RequestCallBack callBack) {
        RequestUtil.postBody(act, URL + "user/loginpassword", params("phone", phone, "password", password), callBack);
    }

    /**
     * 找回登录密码
     */
    public static void forgetLoginPassword(Activity act, String phone, String code, String uuid, String password,
                                           String confirmPassword, RequestCallBack callBack) {
        // Nothing here checks that password equals confirmPassword; both are sent as given.
        RequestUtil.postBody(act, URL + "user/forgetpassword", params("phone", phone, "code", code, "uuid", uuid,
                "password", password, "confirmPassword", confirmPassword), callBack);
    }

    /**
     * 设置登录密码，data 为 UserInfoBean
     */
    public static void settingLoginPassword(Activity act, String password, String confirmPassword, RequestCallBack callBack) {
        // Takes no phone or code, unlike forgetLoginPassword.
        RequestUtil.postBody(act, URL + "user/setpassword", params("password", password, "confirmPassword", confirmPassword), callBack);
    }

    /**
     * 退出登录
     */
    public static void outLogin(Activity act, RequestCallBack callBack) {
        // Passes null instead of a map because this call carries no fields.
        RequestUtil.postBodyObject(act, URL + "user/outlogin", null, callBack);
    }

    /**
     * 注销账户
     */
    public static void userCancel(Activity act, RequestCallBack callBack) {
        // Like outLogin, sends no fields; MyApp.stopOrderService describes itself as the step for
        // logout and for account cancellation.
        RequestUtil.postBodyObject(act, URL + "user/cancel", null, callBack);
    }

    /**
     * 当前用户信息，data 为 UserInfoBean
     */
    public static void userTokenInfo(Activity act, RequestCallBack callBack) {
        // getHead takes only the address, so the request carries no parameters of its own.
        RequestUtil.getHead(act, URL + "user/info", callBack);
    }

    /**
     * 个人中心，data 为 PersonalCenterBean
     */
    public static void setPersonalCenterInfo(Activity act, RequestCallBack callBack) {
        RequestUtil.getHead(act, URL + "user/center", callBack);
    }

    /**
     * 首页数据，data 为 MainHomeDataBean
     */
    public static void driverHomeData(Activity act, RequestCallBack callBack) {
        RequestUtil.getHead(act, URL + "home/data", callBack);
    }

    /**
     * 上线（1）/下线（0），data 为 {onLineState}
     */
    public static void driverOnLineState(Activity act, int onLineState, RequestCallBack callBack) {
        // onLineState goes through objects, so it is sent as a number rather than the string "1".
        RequestUtil.postBodyObject(act, URL + "home/onlinestate", objects("onLineState", onLineState), callBack);
    }

    /**
     * 网页文档（类型见 WebViewActivity），data 为 WebViewDataBean
     */
    public static void getWebViewData(Activity act, int type, RequestCallBack callBack) {
        // The int is turned into text here because params accepts only strings; type 3 is sent as
        // "3".
        RequestUtil.get(act, URL + "webview/data", params("type", String.valueOf(type)), callBack);
    }

    /**
     * 城市列表，及所选城市的运营商与司机类型，data 为 DriverGetCompany
     */
    public static void driverGetCompany(Activity act, String cityCode, RequestCallBack callBack) {
        RequestUtil.get(act, URL + "attestation/company", params("cityCode", cityCode), callBack);
    }

    /**
     * 司机认证第一步：运营商与司机类型
     */
    public static void driverAttestationSubmit(Activity act, String companyId, String driverTypeId, RequestCallBack callBack) {
        // companyId and driverTypeId are the ids from the CompanyListInfo and DriverTypeROList
        // entries of DriverGetCompany.
        RequestUtil.postBody(act, URL + "attestation/submit1", params("companyId", companyId, "driverTypeId", driverTypeId), callBack);
    }

    /**
     * 上传证件照片，data 为图片地址
     */
    public static void driverUpPhoto(Activity act, String localImagePath, RequestCallBack callBack) {
        // Sends one file with an empty field map; constructing the File does not check that the
        // path exists.
        RequestUtil.postFile(act, URL + "attestation/upphoto", new HashMap<String, String>(), new File(localImagePath), callBack);
    }

    /**
     * 司机认证第二步：个人证件
     */
    public static void driverAttestationSubmit2(Activity act, String idCardFImage, String idCardIndate, String idCardNo,
                                                String idCardZImage, String drivingFImage, String drivingIndate,
                                                String drivingZImage, String name, String onlineIndate, String onlineFImage,
                                                String onlineZImage, String personImage, RequestCallBack callBack) {
        // All twelve values go as strings, and null ones are sent empty rather than left out of
        // the body.
        RequestUtil.postBody(act, URL + "attestation/submit2", params("idCardFImage", idCardFImage, "idCardIndate", idCardIndate,
                "idCardNo", idCardNo, "idCardZImage", idCardZImage, "drivingFImage", drivingFImage, "drivingIndate", drivingIndate,
                "drivingZImage", drivingZImage, "name", name, "onlineIndate", onlineIndate, "onlineFImage", onlineFImage,
                "onlineZImage", onlineZImage, "personImage", personImage), callBack);
    }

    /**
     * 司机认证第三步：车辆证件（每种证件一个有效期，两张照片）
     */
    public static void driverAttestationSubmit3(Activity act, String carNumber, String carBrand, String carType, String carColor,
                                                String carSeats, String drivingIndate, String driving0, String driving1,
                                                String networkIndate, String network0, String network1,
                                                String shippedIndate, String shipped0, String shipped1,
                                                String compulsoryIndate, String compulsory0, String compulsory1,
                                                String businessIndate, String business0, String business1,
                                                String carPhoto, String carWithPersonPhoto, String driverType,
                                                RequestCallBack callBack) {
        // All 24 fields go as strings in one map; carSeats and driverType travel as text too, so
        // nothing here checks that they are numbers.
        RequestUtil.postBody(act, URL + "attestation/submit3", params("carNumber", carNumber, "carBrand", carBrand,
                "carType", carType, "carColor", carColor, "carSeats", carSeats,
                "drivingIndate", drivingIndate, "driving0", driving0, "driving1", driving1,
                "networkIndate", networkIndate, "network0", network0, "network1", network1,
                "shippedIndate", shippedIndate, "shipped0", shipped0, "shipped1", shipped1,
                "compulsoryIndate", compulsoryIndate, "compulsory0", compulsory0, "compulsory1", compulsory1,
                "businessIndate", businessIndate, "business0", business0, "business1", business1,
                "carPhoto", carPhoto, "carWithPersonPhoto", carWithPersonPhoto, "driverType", driverType), callBack);
    }

    /**
     * 司机身份列表，data 为 IdentityBean 数组
     */
    public static void driverIdentityList(Activity act, RequestCallBack callBack) {
        RequestUtil.getHead(act, URL + "identity/list", callBack);
    }

    /**
     * 切换司机身份
     */
    public static void driverIdentitySwitch(Activity act, int identityId, RequestCallBack callBack) {
        // identityId is sent as a JSON number through objects.
        RequestUtil.postBodyObject(act, URL + "identity/switch", objects("identityId", identityId), callBack);
    }

    /**
     * 抢单大厅，data 为 LootOrderBean；type：空为全部，0 即时单，1 预约单
     */
    public static void setCityOrder(Activity act, int page, String cityCode, LatLng latLng, String type, String sort,
                                    RequestCallBack callBack) {
        // page becomes text. A null latLng sends lat and lon as empty strings, while LatLng(31.2,
        // 121.5) sends "31.2" and "121.5"; type and sort are passed through as given.
        RequestUtil.get(act, URL + "cityorder/hall", params("page", String.valueOf(page), "cityCode", cityCode,
                "lat", latLng == null ? "" : String.valueOf(latLng.latitude),
                "lon", latLng == null ? "" : String.valueOf(latLng.longitude), "type", type, "sort", sort), callBack);
    }

    /**
     * 抢单，data 为 {orderId}（司机订单 id）
     */
    public static void robCityOrder(Activity act, String orderId, String cityCode, String cityAreaCode, LatLng latLng,
                                    RequestCallBack callBack) {
        // Same empty lat and lon rule as setCityOrder when latLng is null; orderId here is the
        // hall order id.
        RequestUtil.postBody(act, URL + "cityorder/rob", params("orderId", orderId, "cityCode", cityCode, "cityAreaCode", cityAreaCode,
                "lat", latLng == null ? "" : String.valueOf(latLng.latitude),
                "lon", latLng == null ? "" : String.valueOf(latLng.longitude)), callBack);
    }

    /**
     * 城市订单详情，data 为 CityOrderDetailBean
     */
    public static void getCityOrderDetail(Activity act, String id, RequestCallBack callBack) {
        RequestUtil.get(act, URL + "cityorder/detail", params("id", id), callBack);
    }

    /**
     * 城市订单状态：2 司机取消，5-9 依次推进
     */
    public static void cityOrderStatusAlter(Activity act, String orderId, int status, RequestCallBack callBack) {
        // status is a JSON number, and orderId is a string in the same body.
        RequestUtil.postBodyObject(act, URL + "cityorder/status", objects("orderId", orderId, "status", status), callBack);
    }

    /**
     * 上传规划路线（isPickup：去接乘客的路线），coord 为空时不传当前位置
     */
    public static void cityOrderUpPolyLineJoin(Activity act, boolean isPickup, int allTime, int allLength, String orderDriverDetailId,
                                               String orderPassengerId, List<PolyLineBean> path, NaviLatLng coord,
                                               int pathRetainDistance, RequestCallBack callBack) {
        // Mixing null with a double in each conditional makes its type Double, so a null coord
        // puts null into the map without unboxing; path goes in as the list object itself.
        RequestUtil.postBodyObject(act, URL + "cityorder/polyline", objects("isPickup", isPickup, "allTime", allTime,
                "allLength", allLength, "orderDriverDetailId", orderDriverDetailId, "orderPassengerId", orderPassengerId,
                "path", path, "lat", coord == null ? null : coord.getLatitude(), "lon", coord == null ? null : coord.getLongitude(),
                "pathRetainDistance", pathRetainDistance), callBack);
    }

    /**
     * 城际订单详情，data 为 JourneyDetailBean
     */
    public static void getIntercityOrderDetail(Activity act, String id, RequestCallBack callBack) {
        RequestUtil.get(act, URL + "intercity/detail", params("id", id), callBack);
    }

    /**
     * 城际乘客订单状态：3 去接乘客，4 乘客已上车，5 已送达
     */
    public static void orderStatusAlter(Activity act, String id, int orderStatus, String passengerOrderId, RequestCallBack callBack) {
        // orderStatus travels as a number alongside the two string ids.
        RequestUtil.postBodyObject(act, URL + "intercity/status", objects("id", id, "orderStatus", orderStatus,
                "passengerOrderId", passengerOrderId), callBack);
    }

    /**
     * 我的行程，data 为 OrderListBean 数组
     */
    public static void driverMyOrderList(Activity act, int page, RequestCallBack callBack) {
        RequestUtil.get(act, URL + "order/list", params("page", String.valueOf(page)), callBack);
    }

    /**
     * 城市名转行政区编码（地图地理编码），data 为第一个地理编码结果
     */
    public static void siteOrLocation(Activity act, String cityName, RequestCallBack callBack) {
        // Goes through getSite to the map service instead of the driver server; cityName is sent
        // as the address to resolve.
        RequestUtil.getSite(act, GEOCODE_URL, params("key", MAP_KEY, "address", cityName), callBack);
    }

    /**
     * 消息列表，data 为 MessageListBean
     */
    public static void userMessageList(Activity act, int page, RequestCallBack callBack) {
        // Same paging as driverMyOrderList: the int page is sent as text.
        RequestUtil.get(act, URL + "message/list", params("page", String.valueOf(page)), callBack);
    }

    /**
     * 消息详情，data 为 MessageListBean.getList
     */
    public static void userMessageDetail(Activity act, String id, RequestCallBack callBack) {
        RequestUtil.get(act, URL + "message/detail", params("id", id), callBack);
    }

    /**
     * 收入明细（日期 yyyy-MM-dd），data 为 AccountDetailBean
     */
    public static void driverRunningWaterDetail(Activity act, int page, String startDate, String endDate, RequestCallBack callBack) {
        // The dates are passed as given; nothing here checks that startDate comes before endDate
        // or that either matches the format.
        RequestUtil.get(act, URL + "wallet/bill", params("page", String.valueOf(page), "startDate", startDate, "endDate", endDate), callBack);
    }

    /**
     * 余额，data 为 WithdrawCanBean
     */
    public static void setDriverWithdrawBalance(Activity act, RequestCallBack callBack) {
        RequestUtil.getHead(act, URL + "wallet/balance", callBack);
    }

    /**
     * 提现记录，data 为 WithdrawCanListBean
     */
    public static void setDriverWithdrawBalanceList(Activity act, int page, RequestCallBack callBack) {
        RequestUtil.get(act, URL + "wallet/withdrawlist", params("page", String.valueOf(page)), callBack);
    }

    /**
     * 申请提现
     */
    public static void setDriverWithdraw(Activity act, String amount, String accountId, RequestCallBack callBack) {
        // amount is sent as the caller's text without parsing, so "10.5" and "10.50" reach the
        // server as written.
        RequestUtil.postBody(act, URL + "wallet/withdraw", params("amount", amount, "accountId", accountId), callBack);
    }

    /**
     * 提现银行卡，data 为 WithdrawAccountBean
     */
    public static void setDriverWithdrawAccount(Activity act, int page, RequestCallBack callBack) {
        RequestUtil.get(act, URL + "bankcard/list", params("page", String.valueOf(page)), callBack);
    }

    /**
     * 删除银行卡
     */
    public static void setDriverWithdrawAccountDelete(Activity act, String id, RequestCallBack callBack) {
        // The only call that uses deleteBody.
        RequestUtil.deleteBody(act, URL + "bankcard/delete", params("id", id), callBack);
    }

    /**
     * 可选的开户银行，data 为银行名数组
     */
    public static void setDriverWithdrawAccountList(Activity act, RequestCallBack callBack) {
        RequestUtil.getHead(act, URL + "bankcard/banks", callBack);
    }

    /**
     * 添加银行卡
     */
    public static void setDriverWithdrawAccountAdd(Activity act, String name, String bankName, String cardNumber,
                                                   String openingBank, RequestCallBack callBack) {
        RequestUtil.postBody(act, URL + "bankcard/add", params("name", name, "bankName", bankName, "cardNumber", cardNumber,
                "openingBank", openingBank), callBack);
    }

    /**
     * 修改银行卡
     */
    public static void setDriverWithdrawAccountAlter(Activity act, String id, String name, String bankName, String cardNumber,
                                                     String openingBank, RequestCallBack callBack) {
        // Same fields as setDriverWithdrawAccountAdd plus id, which picks the card to change.
        RequestUtil.postBody(act, URL + "bankcard/alter", params("id", id, "name", name, "bankName", bankName,
                "cardNumber", cardNumber, "openingBank", openingBank), callBack);
    }

    /**
     * 键值对（键、值交替）组成参数，空值按空字符串传
     */
    private static Map<String, String> params(String... keyValues) {
        // Walks the array two at a time, with index i as the key and i + 1 as its value; for
        // example, params("page", "2", "id", "7") gives {page=2, id=7}. An odd count makes
        // keyValues[i + 1] throw ArrayIndexOutOfBoundsException, and a repeated key keeps its last
        // value.
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], StringUtil.getString(keyValues[i + 1]));
        }
        // A HashMap, so the order of keys in the map is not the argument order.
        return params;
    }

    /**
     * 键值对（键、值交替）组成 JSON 参数，空值不传
     */
    private static Map<String, Object> objects(Object... keyValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            // Keys are cast to String, so a non-String key throws ClassCastException. Primitives
            // arrive boxed: int 1 is stored as Integer 1 and true as Boolean.TRUE. An odd length
            // and repeated keys behave as they do in params.
            params.put((String) keyValues[i], keyValues[i + 1]);
        }
        return params;
    }
}
