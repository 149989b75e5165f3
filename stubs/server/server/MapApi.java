// Replacement backend (stubs/server): stand-in for the map company's geocoding web API over the seeded
// places: /v3/geocode/geo (address → city, adcode, location).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import okhttp3.mockwebserver.MockResponse;

import static server.Backend.*;

final class MapApi {

    static MockResponse handle(Req r, String call) {
        JSONArray places = State.data.getJSONArray("places");
        // Any non-empty key passes, while AMap refuses unknown keys with this reply.
        if (r.str("key").isEmpty()) {
            return json(reply("0", "INVALID_USER_KEY", "10001"));
        }
        if ("geo".equals(call) && !r.str("address").isEmpty()) {
            JSONArray geocodes = new JSONArray();
            // At most one match returns, where AMap's batch mode can give several.
            for (int i = 0; i < places.size() && geocodes.isEmpty(); i++) {
                JSONObject p = places.getJSONObject(i);
                if (r.str("address").contains(p.getString("name"))) {
                    geocodes.add(State.pick(p, "province", "citycode", "adcode", "location").fluentPut("city", p.get("name"))
                            .fluentPut("formatted_address", p.getString("province") + p.getString("name"))
                            .fluentPut("country", "中国").fluentPut("district", new JSONArray()).fluentPut("level", "市"));
                }
            }
            return json(reply("1", "OK", "10000").fluentPut("count", "" + geocodes.size()).fluentPut("geocodes", geocodes));
        }
        return json(reply("0", "INVALID_PARAMS", "20000"));
    }

    private static JSONObject reply(String status, String info, String infocode) {
        return new JSONObject().fluentPut("status", status).fluentPut("info", info).fluentPut("infocode", infocode);
    }
}
