package com.dh.door;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dh.base_module.bean.LoginData;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import standin.BackendServer;
import utils.AppUtils;

/** The stand-in server for the tests: started once on a free loopback port, with the app's host setting pointed at it. */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    /**
     * synchronized, so all callers share one server. Port 0 lets the system pick a free port.
     */
    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = new BackendServer(0, Files.createTempDirectory("door-test"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            server.start();
            // Set only after start, so the published host holds the bound port.
            System.setProperty("door.host", server.host());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, while requests run on other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        // Ten-second limit. Each round runs the main looper, then sleeps 20 ms so work on other
        // threads can move on.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One more idle after the condition holds, so main-thread tasks it triggered also run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts a body to a route of the server, with the token when one is given; returns the answer. */
    public static String post(String route, String body, String token) {
        // route is appended to host() as is, with no separator added.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server().host() + route)).POST(HttpRequest.BodyPublishers.ofString(body));
        if (token != null) {
            // The token is sent bare, with no scheme prefix.
            request.header("Authorization", token);
        }
        try {
            return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the phone in at the server with the SMS code it sent, and holds the login as the app stores it. */
    public static LoginData logIn(String phone) {
        // phone goes into the JSON unescaped, so it must hold no quote or backslash. The code
        // request comes first, so the server has a code for smsCode to return.
        post("getVerifyCodePath", "{\"phone\":\"" + phone + "\"}", null);
        String answer = post("getLoginPath", "{\"phone\":\"" + phone + "\",\"smsCode\":\"" + server().smsCode(phone) + "\"}", null);
        // Only the data member of the answer is parsed. setLoginData then holds and stores it as a
        // real login would.
        LoginData login = new Gson().fromJson(JsonParser.parseString(answer).getAsJsonObject().get("data"), LoginData.class);
        AppUtils.setLoginData(login);
        return login;
    }
}
