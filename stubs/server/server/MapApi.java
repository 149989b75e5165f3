// Replacement backend (stubs/server): stand-in for the map company's geocoding web API over the seeded
// places: /v3/geocode/geo (address → city, adcode, location) and /v3/geocode/regeo ("lng,lat" → address).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import okhttp3.mockwebserver.MockResponse;

import static server.Backend.*;

final class MapApi {

    static MockResponse handle(Req r, String call) {
        JSONArray places = State.data.getJSONArray("places"), spots = State.data.getJSONArray("spots");
        String[] lngLat = r.str("location").split(",");
        if (r.str("key").isEmpty()) {
            return json(reply("0", "INVALID_USER_KEY", "10001"));
        }
        if ("geo".equals(call) && !r.str("address").isEmpty()) {
            JSONArray geocodes = new JSONArray();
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
        if (!"regeo".equals(call) || lngLat.length != 2) {
            return json(reply("0", "INVALID_PARAMS", "20000"));
        }
        JSONObject spot = null;
        for (int i = 0, best = Integer.MAX_VALUE; i < spots.size(); i++) {
            String[] at = spots.getJSONObject(i).getString("location").split(",");
            int m = OrderApi.distance(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]),
                    Double.parseDouble(at[1]), Double.parseDouble(at[0]));
            if (m < best) {
                best = m;
                spot = spots.getJSONObject(i);
            }
        }
        JSONObject place = State.find(places, "name", spot.getString("city"));
        JSONObject regeocode = new JSONObject().fluentPut("addressComponent", State.pick(spot, "city", "district", "adcode",
                "township").fluentPut("country", "中国").fluentPut("province", place.get("province")).fluentPut("citycode", place.get("citycode")));
        regeocode.put("formatted_address", place.getString("province") + spot.getString("city") + spot.getString("district")
                + spot.getString("township") + spot.getString("aoi"));
        if ("all".equals(r.str("extensions"))) {
            regeocode.put("aois", new JSONArray().fluentAdd(new JSONObject().fluentPut("name", spot.get("aoi"))));
            regeocode.put("roads", new JSONArray().fluentAdd(new JSONObject().fluentPut("name", spot.get("road"))));
        }
        return json(reply("1", "OK", "10000").fluentPut("regeocode", regeocode));
    }

    private static JSONObject reply(String status, String info, String infocode) {
        return new JSONObject().fluentPut("status", status).fluentPut("info", info).fluentPut("infocode", infocode);
    }
}
