// Replacement backend (stubs/server): the home screen, the order hall and city orders, intercity
// journeys and the order history (/driver/home/..., /driver/cityorder/..., /driver/intercity/..., /driver/order/...).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import static server.Backend.*;

final class OrderApi {
    /** Texts of a city order's orderStateInside and of an intercity journey's orderState. */
    static final String[] CITY = {"", "乘客已取消", "司机已取消", "待接单", "已接单", "去接乘客", "等待乘客上车", "乘客已上车", "行程中", "已完成"};
    static final String[] TRIP = {"", "", "待出发", "接乘客中", "行程中", "已完成"};

    static MockResponse handle(Req r, String call) {
        JSONObject d = r.driver;
        JSONArray cityOrders = State.data.getJSONArray("cityOrders");
        switch (call) {
            case "home/data": {
                JSONObject data = State.pick(d, "isDriverType", "name", "photo");
                data.put("onLineState", d.getIntValue("onlineState"));
                List<JSONObject> bills = WalletApi.bills(d, State.today(), State.today());
                data.put("dayBill", WalletApi.sum(bills));
                data.put("dayOrder", bills.size());
                List<JSONObject> list = rows(d);
                list.removeIf(o -> !o.getString("createTime").startsWith(State.today()));
                // Home rows show departDatatime as the order time: without one, when the order was made.
                list.stream().filter(o -> empty(o, "departDatatime")).forEach(o -> o.put("departDatatime", o.get("createTime")));
                data.put("dayDriverOrderList", list);
                return ok(data);
            }
            case "home/onlinestate": {
                int s = r.num("onLineState");
                if (s != 0 && (s != 1 || d.getIntValue("isAuthentication") != 5)) {
                    return fail(s == 1 ? "您还未通过司机认证，暂不能上线" : "参数错误");
                }
                d.put("onlineState", s);
                return ok(new JSONObject().fluentPut("onLineState", s));
            }
            case "cityorder/hall": {
                List<JSONObject> list = new ArrayList<>();
                for (int i = 0; i < cityOrders.size(); i++) {
                    JSONObject o = cityOrders.getJSONObject(i);
                    if (o.getIntValue("orderStateInside") == 3 && o.getString("cityCode").equals(r.str("cityCode"))
                            && (r.str("type").isEmpty() || r.str("type").equals(o.getString("isAppointment")))) {
                        JSONObject row = State.pick(o, "orderId", "isAppointment", "departDatatime", "createTime",
                                "getOnPoint", "getOffPoint", "estimateMileage", "orderAmount");
                        row.put("distanceDriver", r.str("lat").isEmpty() ? 0
                                : distance(r.dbl("lat"), r.dbl("lon"), o.getDoubleValue("getOnLat"), o.getDoubleValue("getOnLon")));
                        list.add(row);
                    }
                }
                list.sort(Comparator.comparingInt(o -> o.getIntValue("distanceDriver")));
                return ok(State.page(list, r.num("page")));
            }
            case "cityorder/rob": {
                JSONObject o = State.find(cityOrders, "orderId", r.str("orderId"));
                if (o == null) {
                    return fail("订单不存在");
                }
                if (d.getIntValue("isAuthentication") != 5) {
                    return fail("您还未通过司机认证，暂不能接单");
                }
                if (o.getIntValue("orderStateInside") != 3) {
                    return fail(o.containsKey("driverId") ? "手慢了，该订单已被其他司机抢走" : "该订单已取消");
                }
                o.put("id", State.nextId("D"));
                o.put("orderNum", State.nextId("C" + State.today().replace("-", "")));
                o.put("driverId", d.getString("id"));
                o.put("orderStateInside", 4);
                o.put("driverNowLat", r.dbl("lat"));
                o.put("driverNowLon", r.dbl("lon"));
                return ok(new JSONObject().fluentPut("orderId", o.getString("id")));
            }
            case "cityorder/detail": {
                JSONObject o = mine(cityOrders, r.str("id"), d);
                if (o == null) {
                    return fail("订单不存在");
                }
                JSONObject data = (JSONObject) o.clone();
                data.put("orderStateInsideText", CITY[o.getIntValue("orderStateInside")]);
                if (!o.containsKey("passengerOrderList")) { // an order given its own list is answered with it
                    data.put("passengerOrderList", new JSONArray());
                    data.getJSONArray("passengerOrderList").add(State.pick(o, "orderId", "photo", "telephone", "getOnPoint",
                            "getOnLat", "getOnLon", "getOffPoint", "getOffLat", "getOffLon", "isAppointment", "createTime"));
                }
                return ok(data);
            }
            case "cityorder/status": {
                JSONObject o = mine(cityOrders, r.str("orderId"), d);
                int from = o == null ? 0 : o.getIntValue("orderStateInside"), to = r.num("status");
                if (to == 2 ? from < 4 || from > 8 : to != from + 1 || to < 5 || to > 9) {
                    return fail("订单状态已变更，请刷新后重试");
                }
                o.put("orderStateInside", to);
                if (to == 2) {
                    o.put("driverCancelTime", State.now());
                    o.put("driverCancelMsg", "司机取消");
                } else if (to == 6) {
                    o.put("driverArriveTime", State.now());
                } else if (to == 8) {
                    o.put("startMillis", System.currentTimeMillis());
                } else if (to == 9) {
                    o.put("driverOverTime", State.now());
                    o.put("orderTime", Math.max(1, (System.currentTimeMillis() - o.getLongValue("startMillis")) / 60000));
                    o.put("orderMileage", o.get("estimateMileage"));
                    WalletApi.credit(d, o.getString("orderNum"), o.getDoubleValue("orderAmount"));
                }
                return ok(null);
            }
            case "cityorder/polyline": {
                JSONObject o = mine(cityOrders, r.str("orderDriverDetailId"), d);
                JSONArray path = r.params.getJSONArray("path");
                if (o == null || path == null || path.isEmpty()) {
                    return fail("订单不存在");
                }
                String leg = r.params.getBooleanValue("isPickup") ? "Drivergo" : "";
                o.put("polyline" + leg, path);
                o.put("realTimeSurplusMileage" + leg, r.num("allLength"));
                o.put("realTimeSurplusTime" + leg, r.num("allTime"));
                if (!r.str("lat").isEmpty()) {
                    o.put("driverNowLat", r.dbl("lat"));
                    o.put("driverNowLon", r.dbl("lon"));
                }
                return ok(null);
            }
            case "intercity/detail": {
                JSONObject j = mine(State.data.getJSONArray("journeys"), r.str("id"), d);
                if (j == null) {
                    return fail("订单不存在");
                }
                JSONObject data = (JSONObject) j.clone();
                data.put("currentStateStr", TRIP[j.getIntValue("currentState")]);
                return ok(data);
            }
            case "intercity/status":
                return journeyStatus(r, d);
            case "order/list":
                return ok(State.page(rows(d), r.num("page")).getJSONArray("list"));
            default:
                return notFound();
        }
    }

    /** A passenger of a journey moves on one state (3 picking up, 4 aboard, 5 delivered); the journey follows. */
    private static MockResponse journeyStatus(Req r, JSONObject d) {
        JSONObject j = mine(State.data.getJSONArray("journeys"), r.str("id"), d);
        JSONObject p = j == null ? null : State.find(j.getJSONArray("passengerOrderList"), "orderId", r.str("passengerOrderId"));
        if (p == null) {
            return fail("订单不存在");
        }
        int to = r.num("orderStatus");
        if (to != p.getIntValue("orderState") + 1 || to < 3 || to > 5) {
            return fail("乘客订单状态已变更，请刷新后重试");
        }
        p.put("orderState", to);
        int min = 5, max = 2;
        for (int i = 0; i < j.getJSONArray("passengerOrderList").size(); i++) {
            int s = j.getJSONArray("passengerOrderList").getJSONObject(i).getIntValue("orderState");
            min = Math.min(min, s);
            max = Math.max(max, s);
        }
        int state = min == 5 ? 5 : Math.min(max, 4);
        j.put("orderState", state);
        j.put("currentState", state);
        if (to == 3 && empty(j, "startPickupDate")) {
            j.put("startPickupDate", State.now());
        } else if (to == 4 && empty(j, "startDate")) {
            j.put("startDate", State.now());
        } else if (state == 5) {
            j.put("endDate", State.now());
            WalletApi.credit(d, j.getString("driverOrderNum"), j.getDoubleValue("orderAmount"));
        }
        return ok(null);
    }

    /** The driver's city orders and journeys as history rows, newest first. */
    static List<JSONObject> rows(JSONObject d) {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray cityOrders = State.data.getJSONArray("cityOrders"), journeys = State.data.getJSONArray("journeys");
        for (int i = 0; i < cityOrders.size(); i++) {
            JSONObject o = cityOrders.getJSONObject(i);
            if (d.getString("id").equals(o.getString("driverId"))) {
                JSONObject row = State.pick(o, "id", "createTime", "departDatatime", "getOnPoint", "getOffPoint", "orderAmount",
                        "driverOverTime", "orderStateInside");
                row.put("orderType", 2);
                row.put("orderState", o.getIntValue("orderStateInside"));
                row.put("orderStateText", CITY[o.getIntValue("orderStateInside")]);
                row.put("orderStateInsideText", CITY[o.getIntValue("orderStateInside")]);
                rows.add(row);
            }
        }
        for (int i = 0; i < journeys.size(); i++) {
            JSONObject j = journeys.getJSONObject(i);
            if (d.getString("id").equals(j.getString("driverId"))) {
                JSONObject row = State.pick(j, "id", "createTime", "orderAmount", "orderState");
                row.put("orderType", 1);
                row.put("orderStateText", TRIP[j.getIntValue("orderState")]);
                row.put("getOnPoint", j.get("intercityLineNameStart"));
                row.put("getOffPoint", j.get("intercityLineNameEnd"));
                row.put("departDatatime", j.get("startDate"));
                row.put("driverOverTime", j.get("endDate"));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JSONObject o) -> o.getString("createTime")).reversed());
        return rows;
    }

    private static boolean empty(JSONObject o, String key) {
        return o.getString(key) == null || o.getString(key).isEmpty();
    }

    private static JSONObject mine(JSONArray list, String id, JSONObject d) {
        JSONObject o = State.find(list, "id", id);
        return o != null && d.getString("id").equals(o.getString("driverId")) ? o : null;
    }

    /** Great-circle distance in metres. */
    static int distance(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }
}
