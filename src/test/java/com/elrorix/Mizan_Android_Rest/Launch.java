/*
 * Drives the app as a user would under Robolectric. It finds the launcher activity through the
 * package manager rather than naming a class. It reaches SettingsActivity by clicking the settings
 * button and using the intent the login screen started. It then relies on SettingsActivity.finish
 * to apply the new address before the login request. Screenshots draw the decor view into a bitmap
 * and save it as PNG.
 */
package com.elrorix.Mizan_Android_Rest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

import stubserver.RestServer;

/**
 * The start (README): boots the manifest's launcher against the stand-in server, sets the server
 * address and port on the Settings screen as a user would, and writes target/launch-login.png;
 * then logs in with the stand-in's login and writes target/launch-tables.png.
 * Not a test: surefire's default includes leave it out; run it with -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
    @Test
    public void start() throws Exception
    {
        // The seed file path comes from the basedir system property, with ".." when it is unset.
        RestServer server = RestServer.start(0, System.getProperty("basedir", "..") + "/stubs/seed.json");
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Taking the entry activity from the manifest keeps this working if another activity
        // becomes the launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity login = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();

        login.findViewById(R.id.btnLoginSettings).performClick();
        // Built from the intent the click started, so it carries whatever extras the login screen
        // put on it.
        PreferenceActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditTextPreference) settings.findPreference("server_ip")).setText("127.0.0.1");
        ((EditTextPreference) settings.findPreference("server_port")).setText(String.valueOf(server.getPort()));
        // finish runs ApplySettings, which moves the new address and port into ServiceUrl before
        // the login click below.
        settings.finish();
        screenshot(login, "launch-login.png");

        ((EditText) login.findViewById(R.id.LoginUserName)).setText("waiter");
        ((EditText) login.findViewById(R.id.LoginPassword)).setText("1234");
        ((EditText) login.findViewById(R.id.LoginServerAndDataBaseName)).setText(StandInServerRule.DATABASE);
        // The login request completes off the main thread, so waitFor polls until the login screen
        // finishes itself.
        login.findViewById(R.id.btnLogin).performClick();
        StandInServerRule.waitFor(login::isFinishing);
        // MainActivity is built from the intent the login screen started once the login succeeded.
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        StandInServerRule.waitFor(() -> main.findViewById(R.id.cardviewTable) != null);
        screenshot(main, "launch-tables.png");
        server.stop();
        // Closing the store here lets the next getBoxStore call in the same process open it again.
        app.getBoxStore().close();
    }

    static void screenshot(Activity activity, String name) throws Exception
    {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out by setup().
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The name is relative, so the file lands in the working directory, which the message
        // below gives as target.
        try (FileOutputStream out = new FileOutputStream(name))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Prints the Robolectric qualifiers so it is known which device configuration the picture
        // shows.
        System.out.println("Screenshot: target/" + name + " (" + RuntimeEnvironment.getQualifiers() + ")");
    }
}
