/*
 * Drives the navigation drawer's items: updating data from the server, changing settings, changing
 * user, and logging out, plus the agent dialog when offline. Settings are applied through the real
 * SettingsActivity, and main is rebuilt from the intent that activity starts. Language, work mode,
 * table and button sizes and the default Locale are global, so the method run after each test
 * writes them back and later tests start from the same values.
 */
package com.elrorix.Mizan_Android_Rest.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;
import com.elrorix.Mizan_Android_Rest.Fragment.PosButtonFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.SectionFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.Updatedata;
import com.elrorix.Mizan_Android_Rest.Fragment.VisitFragment;
import com.elrorix.Mizan_Android_Rest.LoginActivity;
import com.elrorix.Mizan_Android_Rest.Model.Mat;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.Model.rstTable_;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.SettingsActivity;
import com.elrorix.Mizan_Android_Rest.StandInServerRule;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.function.Consumer;

import io.objectbox.BoxStore;
import stubserver.RestServer;

/** Jobs 15, 16 and 17: update data, settings, change user and log out (the drawer's items). */
public class DrawerTest extends UiTestBase
{
    /**
     * Captured when the test object is built, before any test changes the default, so
     * builtInSettings can restore it.
     */
    final Locale locale = Locale.getDefault();

    @After
    public void builtInSettings()
    {
        // These values undo what settingsTakeEffect sets ("ar", "offline", "150", "200"); without
        // them later tests would inherit that language, mode and those sizes.
        localization.setLanguage("en");
        localization.setWork_Mode("online");
        localization.setSize_Table("80");
        localization.setSize_PosButton("120");
        Locale.setDefault(locale);
    }

    TableStatus status(BoxStore store, int code)
    {
        // Reads the local ObjectBox copy of the table; a table with this code must exist, or
        // findFirst yields null and getStatus fails.
        return store.boxFor(rstTable.class).query().equal(rstTable_.Code, code).build().findFirst().getStatus();
    }

    @Test
    public void updateDataFollowsTheServer()
    {
        login();
        BoxStore store = rule.app().getBoxStore();
        // All Mat rows are deleted first, so a count of 6 afterwards shows that the update
        // downloaded them again.
        store.boxFor(Mat.class).removeAll();
        // Puts an order on table 2 on the server, so Opened in the local store shows that the
        // update followed the server.
        AllOrdersTest.order(rule.app(), 2, StandInServerRule.SESSION_ID);
        clickNav(R.string.updatedata);
        waitForScreen(Updatedata.class);
        waitFor(() -> main.getString(R.string.DataUpdated).equals(text(main, R.id.UpdateState)));
        assertEquals(TableStatus.Opened, status(store, 2));
        assertEquals(6, store.boxFor(Mat.class).count());

        // With the server stopped, the second update must report ServerNotReached and leave the
        // local status and the 6 Mat rows unchanged.
        rule.server.stop();
        main.findViewById(R.id.btnUpdatedata).performClick();
        waitFor(() -> main.getString(R.string.ServerNotReached).equals(text(main, R.id.UpdateState)));
        assertEquals(TableStatus.Opened, status(store, 2));
        assertEquals(6, store.boxFor(Mat.class).count());
    }

    /** Opens Settings from the drawer, changes it there, and goes back, which opens the main screen again. */
    void settings(Consumer<PreferenceActivity> change)
    {
        clickNav(R.string.settings);
        // The drawer item finishes main, and the intent it started is used to build the
        // SettingsActivity.
        assertTrue(main.isFinishing());
        PreferenceActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        change.accept(settings);
        settings.finish(); // back (Robolectric's onBackPressed skips the activity's own finish())
        // Leaving settings starts the main screen again; that intent becomes the new main.
        openMain(shadowOf(settings).getNextStartedActivity());
        waitForScreen(SectionFragment.class);
        settle();
    }

    static void set(PreferenceActivity settings, String key, String value)
    {
        // The setter is chosen by preference type; any key that is not a ListPreference is cast to
        // EditTextPreference.
        if (settings.findPreference(key) instanceof ListPreference)
            ((ListPreference) settings.findPreference(key)).setValue(value);
        else
            ((EditTextPreference) settings.findPreference(key)).setText(value);
    }

    @Test
    public void settingsTakeEffect() throws Exception
    {
        login();
        RestServer other = RestServer.start(0, System.getProperty("basedir", "..") + "/stubs/seed.json");
        try
        {
            settings(s -> {
                set(s, "list_lang", "ar");
                set(s, "server_ip", "127.0.0.1");
                set(s, "server_port", String.valueOf(other.getPort()));
                set(s, "work_mode", "offline");
                set(s, "size_table", "150");
                set(s, "size_posbutton", "200");
            });
            // Sizes are in dp, so with density 2 the 150 table height becomes 300 pixels.
            float density = main.getResources().getDisplayMetrics().density;
            assertEquals(View.LAYOUT_DIRECTION_RTL, main.findViewById(R.id.tabs).getLayoutDirection());
            // After the language switch, exactly one tab text equals the given string.
            assertEquals(1, views(main.findViewById(R.id.tabs), v -> v instanceof TextView
                    && "\u0627\u0644\u0635\u0627\u0644\u0629".equals(((TextView) v).getText().toString())).size());
            assertEquals(Math.round(150 * density), table(1).getLayoutParams().height);
            clickMenu(R.id.action_refreshStatusTables);
            // In offline mode the status refresh is refused with the ErrorNotOnline toast and does
            // not reach the server.
            assertEquals(main.getString(R.string.ErrorNotOnline), ShadowToast.getTextOfLatestToast());

            // The order goes in while the app is offline; only after switching back to online does
            // the refresh colour table 2 as having an order.
            AllOrdersTest.order(rule.app(), 2, StandInServerRule.SESSION_ID);
            settings(s -> set(s, "work_mode", "online"));
            clickMenu(R.id.action_refreshStatusTables);
            waitFor(() -> ((GradientDrawable) table(2).getBackground()).getColor().getDefaultColor()
                    == main.getColor(R.color.color_with_statut_table_with_order));

            table(1).performClick();
            waitForScreen(VisitFragment.class);
            main.findViewById(R.id.GoToCategories).performClick();
            waitForScreen(PosButtonFragment.class);
            settle();
            // The POS button size applies on a later screen, so its height is checked only after
            // opening an order and its categories: 200 dp times density.
            assertEquals(Math.round(200 * density), main.findViewById(R.id.cardviewPosButton).getLayoutParams().height);
        } finally
        {
            // Runs even when an assertion fails, so the extra server never outlives the test.
            other.stop();
        }
    }

    @Test
    public void changeUserAsksForTheLoginAndLogOutCloses()
    {
        login();
        clickNav(R.string.nav_ChangUser);
        assertTrue(main.isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertFalse(login.isFinishing());
        // The login screen comes back with the server and database name already filled in.
        assertEquals(StandInServerRule.DATABASE, text(login, R.id.LoginServerAndDataBaseName));
        typeLogin(login, USER, PASSWORD);
        waitFor(login::isFinishing);
        // Signing in again starts a new main screen, which the log-out part of the test uses.
        openMain(shadowOf(login).getNextStartedActivity());

        clickNav(R.string.nav_LogOutAndClose);
        assertTrue(main.isFinishing());
        // The default passed here is true, so false proves that log-out wrote the flag.
        assertFalse(main.getSharedPreferences("Main", 0).getBoolean("LogIn", true));
        // A fresh launch stays on the login screen instead of skipping it.
        assertFalse(launch().isFinishing());
    }

    @Test
    public void offlineTheAgentDialogDoesNotAskTheServer()
    {
        login();
        settle();
        table(1).performClick();
        waitForScreen(VisitFragment.class);
        settle();
        clickMenu(R.id.action_change_agent_mr);
        View agent = dialog().getWindow().getDecorView();
        EditText search = agent.findViewById(R.id.lookup_edit);
        search.requestFocus();
        search.setText("nour");
        agent.findViewById(R.id.lookup_image).performClick();
        // Online, the lookup asks the server and fills the field with the found agent's name.
        waitFor(() -> text(agent).equals("Al Nour company"));
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        // After switching to offline, the dialog opens with an empty search field, showing no
        // server lookup was made.
        localization.setWork_Mode("offline");
        clickMenu(R.id.action_change_agent_mr);
        View again = dialog().getWindow().getDecorView();
        settle();
        assertEquals("", text(again));
    }

    static String text(View dialog)
    {
        // Reads the lookup field inside the given dialog view, so the same helper serves both
        // dialogs.
        return ((TextView) dialog.findViewById(R.id.lookup_edit)).getText().toString();
    }
}
