// Replacement backend (stubs/server): the in-memory state of the stand-in server, loaded from seed.json.
// Seed strings "@N HH:mm" are dates N days from today. Tests read and change it through the public methods.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.WebSocket;

public final class State {
    static final int PAGE_SIZE = 10;
    static JSONObject data;
    /** uuid → {phone, code, time} of each SMS code not used yet. */
    static final Map<String, JSONObject> pending = new HashMap<>();
    static final Map<String, String> lastCode = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    /** Open websockets by driver id, and every text the app sent on them. */
    static final Map<String, WebSocket> sockets = new HashMap<>();
    static final List<String> received = new ArrayList<>();
    /** The path of each request since the reset. */
    static final List<String> calls = new ArrayList<>();
    static int seq = 9000;

    static {
        reset();
    }

    /** Back to the seed data (open websockets stay). */
    public static synchronized void reset() {
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            data = (JSONObject) shift(JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        pending.clear();
        lastCode.clear();
        files.clear();
        received.clear();
        calls.clear();
    }

    /** The code last sent to this phone by SMS, or null. */
    public static synchronized String smsCode(String phone) {
        return lastCode.get(phone);
    }

    /** The driver account with this phone, or null (live object: changes show in the replies). */
    public static synchronized JSONObject driver(String phone) {
        return find(data.getJSONArray("drivers"), "telephone", phone);
    }

    /** A city order by its passenger order id or its driver order id, or null. */
    public static synchronized JSONObject cityOrder(String id) {
        JSONArray orders = data.getJSONArray("cityOrders");
        JSONObject o = find(orders, "orderId", id);
        return o != null ? o : find(orders, "id", id);
    }

    public static synchronized int cityOrderState(String id) {
        return cityOrder(id).getIntValue("orderStateInside");
    }

    /** An intercity journey by its id, or null. */
    public static synchronized JSONObject journey(String id) {
        return find(data.getJSONArray("journeys"), "id", id);
    }

    /** The paths (with the query) of the requests the backend received since the reset, oldest first. */
    public static synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** The texts the app sent over the order websocket, oldest first. */
    public static synchronized List<String> socketMessages() {
        return new ArrayList<>(received);
    }

    /**
     * The passenger cancels a city order: its state becomes 1 and, if a driver holds it, the driver's
     * websocket gets a newsType 3 push. False if the order is unknown or already over.
     */
    public static synchronized boolean cancelByPassenger(String id, String reason) {
        JSONObject o = cityOrder(id);
        int s = o == null ? 0 : o.getIntValue("orderStateInside");
        if (s < 3 || s > 8) {
            return false;
        }
        o.put("orderStateInside", 1);
        o.put("userCancelTime", now());
        o.put("userCancelMsg", reason);
        if (o.containsKey("driverId")) {
            OrderSocket.push(o.getString("driverId"), 3, o);
        }
        return true;
    }

    /** Publishes a new newest Android app version (versionNum compared with the app's version code). */
    public static synchronized void newestVersion(int versionNum, String version) {
        data.getJSONObject("versions").getJSONObject("1").fluentPut("versionNum", versionNum).put("version", version);
    }

    static JSONObject driverByToken(String token) {
        return token == null || token.isEmpty() ? null : find(data.getJSONArray("drivers"), "accessToken", token);
    }

    static JSONObject find(JSONArray list, String key, Object value) {
        for (int i = 0; value != null && i < list.size(); i++) {
            if (value.toString().equals(list.getJSONObject(i).getString(key))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject();
        for (String k : keys) {
            o.put(k, from.get(k));
        }
        return o;
    }

    /** One page of a list: {list, total, lastPage}; lastPage is 0 for an empty list. */
    static JSONObject page(List<?> all, int page) {
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        JSONObject p = new JSONObject();
        p.put("list", new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size()))));
        p.put("total", all.size());
        p.put("lastPage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return p;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    static String nextId(String prefix) {
        return prefix + (++seq);
    }

    private static Object shift(Object o) {
        if (o instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) o).entrySet()) {
                e.setValue(shift(e.getValue()));
            }
        } else if (o instanceof JSONArray) {
            JSONArray a = (JSONArray) o;
            for (int i = 0; i < a.size(); i++) {
                a.set(i, shift(a.get(i)));
            }
        } else if (o instanceof String && ((String) o).startsWith("@")) {
            String[] p = ((String) o).substring(1).split(" ");
            return LocalDate.now().plusDays(Integer.parseInt(p[0])) + " " + p[1] + ":00";
        }
        return o;
    }
}
