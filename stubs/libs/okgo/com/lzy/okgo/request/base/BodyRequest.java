// Stand-in for OkGo 3.x (com.lzy.okgo.request.base.BodyRequest): a request with a body. The body is, first
// found: the given RequestBody, the JSON text, a multipart form when files are added, else a url-encoded form.
// isSpliceUrl(true) also puts the params in the URL's query.
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private final String method;
    private final Map<String, List<File>> fileParams = new LinkedHashMap<>();
    private RequestBody requestBody;
    private String json;
    private boolean spliceUrl;

    protected BodyRequest(String url, String method) {
        super(url);
        this.method = method;
    }

    public R params(String key, File file) {
        if (file != null) {
            files(key).add(file);
        }
        return (R) this;
    }

    public R addFileParams(String key, List<File> files) {
        if (files != null) {
            files(key).addAll(files);
        }
        return (R) this;
    }

    public R upRequestBody(RequestBody body) {
        requestBody = body;
        return (R) this;
    }

    public R isSpliceUrl(boolean isSpliceUrl) {
        spliceUrl = isSpliceUrl;
        return (R) this;
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    private List<File> files(String key) {
        List<File> files = fileParams.get(key);
        if (files == null) {
            files = new ArrayList<>();
            fileParams.put(key, files);
        }
        return files;
    }

    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        if (spliceUrl) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                httpUrl.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.url(httpUrl.build()).method(method, body()).build();
    }

    private RequestBody body() {
        if (requestBody != null) {
            return requestBody;
        }
        if (json != null) {
            return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        }
        if (!fileParams.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (Map.Entry<String, List<File>> entry : fileParams.entrySet()) {
                for (File file : entry.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(
                            MediaType.parse(type != null ? type : "application/octet-stream"), file));
                }
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        return form.build();
    }
}
