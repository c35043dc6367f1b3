/*
 * Gives every test a freshly seeded REST server and an app that talks to it. before starts the
 * server on a free port and writes its address into the default shared preferences. It then calls
 * MyApplication.ApplySettings so the app uses that address, and fills GlobalVriable with the
 * profile, database and session the tests expect the seed to accept. after stops the server and
 * closes the app's BoxStore. Volley delivers replies on the main looper, which in Robolectric only
 * moves forward when a test idles it, so Reply and waitFor do that while they wait.
 */
package com.elrorix.Mizan_Android_Rest;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.RestServer;

/**
 * Starts the stand-in REST server (stubs/) on 127.0.0.1 and a free port, points the app at it
 * through its server_ip/server_port settings, and logs in as the seed's profile. Stops the server
 * and closes the ObjectBox store afterwards.
 */
public class StandInServerRule extends ExternalResource
{
    /**
     * Tests compare login and sync replies with these values, so they must match the seed file.
     */
    public static final String PROFILE_ID = "d0000000-0000-4000-8000-000000000001";
    public static final String DATABASE = "StandIn/Mizan";
    public static final String SESSION_ID = "5e550000-0000-4000-8000-000000000001";

    public RestServer server;

    public MyApplication app()
    {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    @Override
    protected void before() throws Throwable
    {
        // Port 0 lets the server pick a free port, which getPort reports. The basedir system
        // property, or ".." if it is not set, locates the stubs folder that holds the seed.
        server = RestServer.start(0, System.getProperty("basedir", "..") + "/stubs/seed.json");
        // commit writes the preferences before ApplySettings runs on the next line, so the app
        // reads the new address.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString("server_ip", "127.0.0.1")
                .putString("server_port", String.valueOf(server.getPort())).commit();
        MyApplication.ApplySettings(app());
        GlobalVriable.setProfile_ID(PROFILE_ID);
        GlobalVriable.setServerAndDataBaseName(DATABASE);
        GlobalVriable.setPosSession_ID(SESSION_ID);
    }

    @Override
    protected void after()
    {
        server.stop();
        app().getBoxStore().close();
    }

    /** Runs the main looper (where Volley delivers) until done, for at most 10 s. */
    public static void waitFor(BooleanSupplier done)
    {
        // Each pass idles the main looper, which delivers any waiting Volley callbacks, then
        // sleeps 5 ms so the network threads can progress. After 10000 ms the test fails instead
        // of hanging.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean())
        {
            if (System.currentTimeMillis() > deadline)
                throw new AssertionError("No answer in time");
            shadowOf(Looper.getMainLooper()).idle();
            try
            {
                Thread.sleep(5);
            } catch (InterruptedException e)
            {
                throw new AssertionError(e);
            }
        }
    }

    /** Listener pair for a controller call; await() waits for either outcome. */
    public static class Reply<T> implements Response.Listener<T>, Response.ErrorListener
    {
        /**
         * These fields are set by listener calls that run while the test thread idles the looper
         * inside waitFor.
         */
        public T value;
        public VolleyError error;

        @Override
        public void onResponse(T response)
        {
            value = response;
        }

        @Override
        public void onErrorResponse(VolleyError e)
        {
            error = e;
        }

        public Reply<T> await()
        {
            // Returns as soon as either field is set, and nothing clears them, so each Reply
            // serves a single call.
            waitFor(() -> value != null || error != null);
            return this;
        }

        /** The reply, failing with the server's status and message on an error. */
        public T get()
        {
            await();
            if (error != null)
                throw new AssertionError("Server error " + (error.networkResponse == null ? error.toString()
                        : error.networkResponse.statusCode + ": " + new String(error.networkResponse.data)));
            return value;
        }

        public int status()
        {
            await();
            // 200 stands for any reply without an HTTP error status, including an error that has
            // no network response.
            return error != null && error.networkResponse != null ? error.networkResponse.statusCode : 200;
        }
    }
}
