// Replacement backend (stubs/server): a small working stand-in for the app's own server
// (https://api.example/driver/..., wss://api.example/socket/driver/{id}) and for the map company's
// geocoding web API (restapi.amap.com/v3/geocode/...), on okhttp3 MockWebServer at 127.0.0.1:443 over TLS
// (stubs/hosts maps both hosts there; the JVM trusts the certificate made at start). Replies are computed from State; each area has its own class.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class Backend {
    /** Calls that need no login; every other /driver/ call answers 40301 without a valid token. */
    private static final List<String> PUBLIC = Arrays.asList("user/sendmessage", "user/logincode",
            "user/loginpassword", "user/forgetpassword", "webview", "appconfig", "files");
    private static MockWebServer server;
    private static HeldCertificate certificate;

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        MockWebServer s = new MockWebServer();
        s.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (State.class) {
                    State.calls.add(request.getPath());
                    try {
                        return route(new Req(request));
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        return fail("参数错误");
                    }
                }
            }
        });
        try {
            if (certificate == null) { // kept over a restart: the app's clients trust it already
                certificate = new HeldCertificate.Builder()
                        .addSubjectAlternativeName("api.example")
                        .addSubjectAlternativeName("restapi.amap.com")
                        .build();
                trust(certificate);
            }
            s.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build()
                    .sslSocketFactory(), false);
            s.start(InetAddress.getByName("127.0.0.1"), 443);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("The backend cannot listen on 127.0.0.1:443", e);
        }
        server = s;
    }

    /** Makes the JVM's default trust store (which the app's HTTP clients use) hold only the backend's certificate. */
    private static void trust(HeldCertificate certificate) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("backend", certificate.certificate());
        File file = File.createTempFile("backend", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, "backend".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "backend");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public static synchronized void stop() throws IOException {
        if (server != null) {
            server.shutdown();
            server = null;
        }
    }

    private static MockResponse route(Req r) {
        String[] p = r.path.split("/");
        if (r.path.startsWith("/v3/geocode/")) {
            return MapApi.handle(r, p[3]);
        }
        if (r.path.startsWith("/socket/driver/") && p.length == 4) {
            return OrderSocket.upgrade(p[3]);
        }
        if (p.length != 4 || !"driver".equals(p[1])) {
            return notFound();
        }
        String call = p[2] + "/" + p[3];
        if (r.driver == null && !PUBLIC.contains(p[2]) && !PUBLIC.contains(call)) {
            return fail(40301, "登录已失效，请重新登录");
        }
        switch (p[2]) {
            case "user":
                return AccountApi.handle(r, call);
            case "attestation":
            case "identity":
            case "files":
                return AttestationApi.handle(r, call);
            case "home":
            case "order":
            case "cityorder":
            case "intercity":
                return OrderApi.handle(r, call);
            case "wallet":
            case "bankcard":
                return WalletApi.handle(r, call);
            default:
                return MessageApi.handle(r, call);
        }
    }

    /** The app's reply envelope with statusCode 200. */
    static MockResponse ok(Object data) {
        return env(200, "操作成功", data);
    }

    /** A refused call: the envelope with statusCode 400 and a message the app shows. */
    static MockResponse fail(String message) {
        return fail(400, message);
    }

    static MockResponse fail(int code, String message) {
        return env(code, message, null);
    }

    private static MockResponse env(int code, String message, Object data) {
        return json(new JSONObject().fluentPut("statusCode", code).fluentPut("message", message).fluentPut("data", data));
    }

    static MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(JSON.toJSONString(body));
    }

    static MockResponse notFound() {
        return new MockResponse().setResponseCode(404);
    }
}
