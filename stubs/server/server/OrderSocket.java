// Replacement backend (stubs/server): the order websocket wss://api.example/socket/driver/{id}. It keeps
// every text the app sends, answers heartbeats, records the driver's position and driven trail from
// location messages, and pushes order news (newsType 3: the passenger cancelled) to the driver.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

import static server.Backend.*;

final class OrderSocket {

    static MockResponse upgrade(final String driverId) {
        if (State.find(State.data.getJSONArray("drivers"), "id", driverId) == null) {
            return notFound();
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (State.class) {
                    State.sockets.put(driverId, webSocket);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                synchronized (State.class) {
                    State.received.add(text);
                    try {
                        received(driverId, webSocket, JSON.parseObject(text));
                    } catch (RuntimeException e) {
                        System.out.println("[backend] unreadable socket message: " + text);
                    }
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                synchronized (State.class) {
                    State.sockets.remove(driverId, webSocket);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                onClosed(webSocket, 0, null);
            }
        });
    }

    private static void received(String driverId, WebSocket webSocket, JSONObject m) {
        JSONObject d = State.find(State.data.getJSONArray("drivers"), "id", driverId);
        if (d == null || m.getString("userToken") == null || !m.getString("userToken").equals(d.getString("accessToken"))) {
            return;
        }
        if (m.getIntValue("newsType") == 0) {
            webSocket.send("{\"data\":{\"newsType\":0}}");
            return;
        }
        JSONObject o = State.find(State.data.getJSONArray("cityOrders"), "id", m.getString("driverOrderId"));
        if (m.getIntValue("newsType") != 1 || o == null || !driverId.equals(o.getString("driverId"))) {
            return;
        }
        o.put("driverNowLat", m.getDoubleValue("nowLat"));
        o.put("driverNowLon", m.getDoubleValue("nowLon"));
        int s = o.getIntValue("orderStateInside");
        if (s == 5 || s == 8) {
            String key = s == 5 ? "polylineDrivergoOld" : "driverOldLine";
            if (o.getJSONArray(key) == null) {
                o.put(key, new JSONArray());
            }
            o.getJSONArray(key).add(new JSONObject().fluentPut("lat", m.get("nowLat")).fluentPut("lon", m.get("nowLon")));
        }
    }

    /** Sends the driver order news about this city order, if the driver's websocket is open. */
    static void push(String driverId, int newsType, JSONObject order) {
        WebSocket webSocket = State.sockets.get(driverId);
        if (webSocket != null) {
            JSONObject data = State.pick(order, "orderStateInside", "cityCode").fluentPut("newsType", newsType)
                    .fluentPut("driverOrderId", order.get("id")).fluentPut("userOrderId", order.get("orderId"));
            webSocket.send(JSON.toJSONString(new JSONObject().fluentPut("data", data)));
        }
    }
}
