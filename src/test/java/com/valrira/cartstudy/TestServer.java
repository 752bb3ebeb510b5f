/*
 * Starts one StubServer per run on a free port, serving files from stubs/data. It sets the
 * cartstudy.server property that RetrofitClient reads, so the app's calls reach that server.
 * Answers are posted to the main looper, so waitFor idles that looper between checks.
 */
package com.valrira.cartstudy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Runs the stand-in server from stubs/ for the tests and points the app at it.
 */
public final class TestServer {
    private static StubServer server;

    public static synchronized StubServer start() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port, which is read back through port().
            server = new StubServer(0, Paths.get("stubs/data"));
        }
        // Set on every start, even when the server is already running, so it undoes an earlier
        // unreachable().
        System.setProperty("cartstudy.server", "http://localhost:" + server.port() + "/");
        return server;
    }

    /**
     * Points the app at a port where nothing listens, so that its requests fail.
     */
    public static void unreachable() {
        System.setProperty("cartstudy.server", "http://localhost:1/");
    }

    /**
     * Runs the main thread, where the answers arrive, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs the callbacks the network thread has already posted; the sleep below gives that
            // thread time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // fail throws, so the loop ends after about ten seconds of false checks.
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
