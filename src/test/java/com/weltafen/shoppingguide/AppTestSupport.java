/*
 * Base class for the Robolectric tests. One ApiServer runs per test class, and an RxJava schedule
 * hook counts the tasks that are running. The After step waits for that count to fall and for the
 * main looper to go idle, then closes every activity opened through open. Tests open activities
 * through open so they get closed, and they use waitUntil to keep the main looper running while
 * answers arrive from other threads.
 */
package com.weltafen.shoppingguide;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.weltafen.shoppingguide.util.common.LoginUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

import stubserver.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API stand-in for a test class and waits for the app's answers on the main looper.
 */
public abstract class AppTestSupport {
    protected static ApiServer server;
    /**
     * Static because the static open records controllers here; the list is emptied after each
     * test.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Belongs to each test instance, since JUnit makes a new instance for every test, and the hook
     * set in countRunningTasks captures this counter.
     */
    private final AtomicInteger running = new AtomicInteger();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Counts the RxJava tasks (requests and their answers) that are running. */
    @Before
    public void countRunningTasks() {
        // Each scheduled Runnable is wrapped so the counter goes up before it runs and comes down
        // in finally, even when it throws.
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            running.incrementAndGet();
            try {
                task.run();
            } finally {
                running.decrementAndGet();
            }
        });
    }

    /** Sets the activity up; it is closed when the test ends. */
    public static <T extends Activity> T open(ActivityController<T> controller) {
        opened.add(controller);
        // setup takes the activity through create, start, resume and making it visible before the
        // activity is returned.
        return controller.setup().get();
    }

    /**
     * Ends the test with nothing of it left to run: its requests answer, then its activities close,
     * and their windows and picture loads with them. What was left would run while the next test's
     * app is being made, when Android has no application yet, and fail there.
     */
    @After
    public void closeActivities() throws InterruptedException {
        // Waits five seconds at most; after that, closing goes ahead whatever is still running.
        long end = System.currentTimeMillis() + 5000;
        do {
            // idleFor runs the main-looper messages due within 20 ms of looper time, and the real
            // sleep gives background threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        } while ((running.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end);
        // The hook is removed before closing, so tasks started by closing the activities are not
        // counted.
        RxJavaPlugins.reset();
        for (ActivityController<?> controller : opened) {
            controller.close();
        }
        opened.clear();
        // A final idle runs whatever closing the activities posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, frames included, until the condition holds; fails after ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition that holds right at
            // the limit still passes.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt becomes an AssertionError so that callers need no throws clause.
                throw new AssertionError(e);
            }
        }
    }

    public static boolean shown(View view) {
        // isShown is false unless the view and all its ancestors are visible and attached to a
        // window.
        return view != null && view.isShown();
    }

    public static void login(String token) {
        LoginUtil.saveToken(RuntimeEnvironment.getApplication(), token);
    }
}
