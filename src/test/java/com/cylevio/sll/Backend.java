/*
 * The helpers share static state. start sets server and the sll.server property that
 * Utils.serverUrl reads, so every app request goes to the stub until stop clears the property.
 * await drives Robolectric's paused main looper, so callbacks posted from network threads can run.
 */
package com.cylevio.sll;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Test helper: the stub server on a free port, the app pointed at it, and waiting on the paused main looper. */
public final class Backend {
    public static StubServer server;

    public static StubServer start() {
        server = StubServer.start(0);
        System.setProperty("sll.server", server.url());
        return server;
    }

    public static void stop() {
        server.stop();
        System.clearProperty("sll.server");
    }

    /** Points the app at a closed port, so every request fails to connect. */
    public static void unreachable() {
        // The socket only finds a free port number and is closed when the block ends, so nothing
        // listens there afterward.
        try (ServerSocket s = new ServerSocket(0)) {
            System.setProperty("sll.server", "http://127.0.0.1:" + s.getLocalPort());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stores the logged-in user as LoginActivity does. */
    public static void login(String id) {
        // commit writes synchronously, so the user is stored before any activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserState", Context.MODE_PRIVATE)
                .edit().putString("id", id).putBoolean("state", true).commit();
    }

    /** Runs the main looper until the condition holds (30 s at most). */
    public static void await(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                // Idling runs everything already posted to the main thread before each check. The
                // 20 ms sleep lets background threads make progress.
                shadowOf(Looper.getMainLooper()).idle();
                if (done.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            // A timeout, or a failed assertion inside the condition, passes through unchanged; any
            // other exception is wrapped.
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
