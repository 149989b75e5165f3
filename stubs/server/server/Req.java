// Replacement backend (stubs/server): one request, its parameters merged from the query, a form, a
// multipart or a JSON body, and the driver its Authorization token belongs to.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

final class Req {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"(; filename=)?");
    final String path;
    final JSONObject params = new JSONObject();
    final JSONObject driver;
    /** The uploaded file (a multipart part with a file name). */
    byte[] file;

    Req(RecordedRequest q) {
        HttpUrl url = q.getRequestUrl();
        path = url.encodedPath();
        for (String n : url.queryParameterNames()) {
            params.put(n, url.queryParameter(n));
        }
        String type = String.valueOf(q.getHeader("Content-Type"));
        byte[] body = q.getBody().readByteArray();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("application/json") && text.startsWith("{")) {
            params.putAll(JSON.parseObject(text));
        } else if (type.startsWith("application/x-www-form-urlencoded") && !text.isEmpty()) {
            for (String kv : text.split("&")) {
                String[] p = kv.split("=", 2);
                params.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8),
                        p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
        } else if (type.startsWith("multipart/")) {
            multipart("--" + type.substring(type.indexOf("boundary=") + 9), new String(body, StandardCharsets.ISO_8859_1));
        }
        driver = State.driverByToken(q.getHeader("Authorization"));
    }

    private void multipart(String boundary, String body) {
        for (String part : body.split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = NAME.matcher(h < 0 ? "" : part.substring(0, h));
            if (!m.find()) {
                continue;
            }
            byte[] content = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (m.group(2) != null) {
                file = content;
            } else {
                params.put(m.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    /** A parameter as trimmed text, "" when absent. */
    String str(String key) {
        String s = params.getString(key);
        return s == null ? "" : s.trim();
    }

    int num(String key) {
        return params.getIntValue(key);
    }

    double dbl(String key) {
        return params.getDoubleValue(key);
    }
}
