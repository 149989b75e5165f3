// Stand-in for OkGo 3.x (com.lzy.okgo.model.HttpHeaders): the headers of a request. A null value is ignored.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class HttpHeaders {

    private final Map<String, String> headers = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
    }

    public void put(HttpHeaders other) {
        headers.putAll(other.headers);
    }

    public String get(String key) {
        return headers.get(key);
    }

    public Set<String> getNames() {
        return headers.keySet();
    }
}
