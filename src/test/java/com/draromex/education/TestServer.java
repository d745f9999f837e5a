/*
 * JUnit rule that, before each test, loads the sample data JSON into an ApiServer, starts it on
 * the port taken from R.string.api_base_url and initialises the RetrofitClient singleton so the
 * app's requests reach it, then stops the server after the test. Tests read and change the live
 * server state through api(). Network replies are handled on the main looper, so waitFor keeps
 * idling that looper while it polls a condition.
 */
package com.draromex.education;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.chenwei.riyu.R;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import http.RetrofitClient;

/**
 * JUnit rule: the API server stand-in (stubs/apiserver) with its sample data, started in-process on
 * the port of R.string.api_base_url, with the app's RetrofitClient set up to call it.
 */
public class TestServer extends ExternalResource {
    /**
     * Set in before() and used by after() and api(), so it is null until the rule has run
     * before().
     */
    private ApiServer api;

    @Override
    protected void before() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        api = ApiServer.load(new File("stubs/apiserver/sample-data.json"));
        // The port comes from the same base URL the app calls, so the app's requests land on this
        // server; a URL ending in ":8080" starts it on 8080.
        api.start(URI.create(app.getString(R.string.api_base_url)).getPort());
        RetrofitClient.getInstance().init(app, "test", "102");
    }

    @Override
    protected void after() {
        api.stop();
    }

    public ApiServer api() {
        return api;
    }

    /** Runs the main looper until the condition holds; fails after about 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of idling plus a 20 ms sleep gives roughly the 10 s bound, plus the
        // time the checks themselves take.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("condition not met within 10 s");
    }
}
