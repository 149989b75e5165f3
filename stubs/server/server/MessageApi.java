// Replacement backend (stubs/server): messages, web documents (served as small HTML pages) and the
// app update check (/driver/message/..., /driver/webview/..., /driver/appconfig/getversion).
package server;

import com.alibaba.fastjson.JSONObject;

import okhttp3.mockwebserver.MockResponse;

import static server.Backend.*;

final class MessageApi {

    static MockResponse handle(Req r, String call) {
        String doc = State.data.getJSONObject("docs").getString(r.str("type"));
        switch (call) {
            case "message/list":
                return ok(State.page(r.driver.getJSONArray("messages"), r.num("page")));
            case "message/detail": {
                JSONObject message = State.find(r.driver.getJSONArray("messages"), "id", r.str("id"));
                if (message == null) {
                    return fail("消息不存在");
                }
                message.put("readState", 1);
                return ok(message);
            }
            case "webview/data": {
                if (doc == null) {
                    return fail("文档不存在");
                }
                return ok(new JSONObject().fluentPut("title", doc)
                        .fluentPut("linkUrl", "https://api.example/driver/webview/doc?type=" + r.str("type")));
            }
            case "webview/doc":
                return doc == null ? notFound() : new MockResponse()
                        .setHeader("Content-Type", "text/html; charset=utf-8")
                        .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + doc
                                + "</title></head><body><h3>" + doc + "</h3><p>" + doc + "的全文。</p></body></html>");
            case "appconfig/getversion": {
                JSONObject version = State.data.getJSONObject("versions").getJSONObject(r.str("appOs"));
                return version == null ? fail("不支持的系统类型") : ok(version);
            }
            default:
                return notFound();
        }
    }
}
