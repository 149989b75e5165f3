// Replacement backend (stubs/server): driver attestation (steps 1-3, photo uploads served back under
// /driver/files/) and driver identities (/driver/attestation/..., /driver/identity/...).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import okhttp3.mockwebserver.MockResponse;

import static server.Backend.*;
import okio.Buffer;

final class AttestationApi {
    static MockResponse handle(Req r, String call) {
        JSONObject d = r.driver;
        JSONArray cities = State.data.getJSONArray("cities");
        JSONArray types = State.data.getJSONArray("driverTypes");
        if (call.startsWith("files/")) {
            byte[] file = State.files.get(call.substring(6));
            return file == null ? notFound() : new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(file));
        }
        switch (call) {
            case "attestation/company": {
                JSONObject city = State.find(cities, "cityCode", r.str("cityCode"));
                JSONArray open = new JSONArray();
                for (int i = 0; city != null && i < types.size(); i++) {
                    if (city.getJSONArray("driverTypes").contains(types.getJSONObject(i).getString("id"))) {
                        open.add(types.get(i));
                    }
                }
                return ok(new JSONObject().fluentPut("cityListROList", cities).fluentPut("driverTypeROList", open)
                        .fluentPut("companyListInfo", city == null ? new JSONArray() : city.get("companies")));
            }
            case "attestation/submit1": {
                JSONObject city = null;
                for (int i = 0; city == null && i < cities.size(); i++) {
                    if (State.find(cities.getJSONObject(i).getJSONArray("companies"), "companyId", r.str("companyId")) != null) {
                        city = cities.getJSONObject(i);
                    }
                }
                if (city == null) {
                    return fail("运营商不存在");
                }
                if (!city.getJSONArray("driverTypes").contains(r.str("driverTypeId"))) {
                    return fail("该城市暂未开放此类型");
                }
                d.put("companyId", r.str("companyId"));
                d.put("isDriverType", r.num("driverTypeId"));
                d.put("isAuthentication", 1);
                d.put("checkState", 0);
                return ok(null);
            }
            case "attestation/upphoto": {
                if (r.file == null || r.file.length == 0) {
                    return fail("请选择要上传的图片");
                }
                String name = State.nextId("f") + ".jpg";
                State.files.put(name, r.file);
                return ok("https://api.example/driver/files/" + name);
            }
            case "attestation/submit2":
                if (!complete(r, 12, d, "personal")) {
                    return fail("请完善个人资料");
                }
                d.put("name", r.str("name"));
                if (d.getIntValue("isAuthentication") < 2) {
                    d.put("isAuthentication", 2);
                }
                return ok(null);
            case "attestation/submit3": {
                String type = r.str("driverType").isEmpty() ? d.getString("isDriverType") : r.str("driverType");
                if (State.find(types, "id", type) == null) {
                    return fail("请先选择司机类型");
                }
                if (!complete(r, 22, d, "vehicle" + type)) {
                    return fail("请完善车辆资料");
                }
                JSONObject identity = new JSONObject();
                identity.put("isStatus", 0);
                identity.put("checkState", 0);
                identity.put("checkReason", "");
                d.getJSONObject("identities").put(type, identity);
                d.put("plateNo", r.str("carNumber"));
                int auth = d.getIntValue("isAuthentication");
                if (auth < 3 || auth == 6) {
                    d.put("isAuthentication", 3);
                }
                return ok(null);
            }
            case "identity/list": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < types.size(); i++) {
                    String id = types.getJSONObject(i).getString("id");
                    JSONObject state = d.getJSONObject("identities").getJSONObject(id);
                    JSONObject row = new JSONObject();
                    row.put("id", Integer.parseInt(id));
                    row.put("title", types.getJSONObject(i).get("name"));
                    row.put("isStatus", state == null ? 1 : state.getIntValue("isStatus"));
                    row.put("checkState", state == null ? 0 : state.getIntValue("checkState"));
                    row.put("checkReason", state == null ? "" : state.getString("checkReason"));
                    row.put("nowIdentityId", id.equals(d.getString("isDriverType")) ? 1 : 0);
                    list.add(row);
                }
                return ok(list);
            }
            case "identity/switch": {
                JSONObject state = d.getJSONObject("identities").getJSONObject(r.str("identityId"));
                if (state == null || state.getIntValue("isStatus") != 0 || state.getIntValue("checkState") != 1) {
                    return fail("该身份尚未通过认证");
                }
                d.put("isDriverType", r.num("identityId"));
                return ok(null);
            }
            default:
                return notFound();
        }
    }

    /** Stores the submitted fields (driverType aside) under d[key] if there are n of them and none is empty. */
    private static boolean complete(Req r, int n, JSONObject d, String key) {
        JSONObject values = (JSONObject) r.params.clone();
        values.remove("driverType");
        for (Object v : values.values()) {
            if (String.valueOf(v).trim().isEmpty()) {
                return false;
            }
        }
        if (values.size() < n) {
            return false;
        }
        d.put(key, values);
        return true;
    }
}
