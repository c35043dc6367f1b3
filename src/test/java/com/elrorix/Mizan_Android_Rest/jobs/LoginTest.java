/*
 * Covers signing in: a good login syncs data and reaches the table grid, a wrong password keeps
 * the login screen, and a kept login skips it on the next start. The stored "LogIn" flag in the
 * "Main" preferences is what connects the first and last tests.
 */
package com.elrorix.Mizan_Android_Rest.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elrorix.Mizan_Android_Rest.LoginActivity;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.StandInServerRule;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 1: log in. */
public class LoginTest extends UiTestBase
{
    @Test
    public void loginReachesTheTablesWithTheSyncedData()
    {
        login();
        assertEquals(StandInServerRule.PROFILE_ID, GlobalVriable.getProfile_ID());
        // The default is false, so true means login stored the flag.
        assertTrue(main.getSharedPreferences("Main", 0).getBoolean("LogIn", false));
        // The 7 tables in the store come from the sync done during login.
        assertEquals(7, rule.app().getBoxStore().boxFor(rstTable.class).count());
        // The grid draws its cards later, so the test waits for at least one before looking up
        // table 1.
        waitFor(() -> !views(main.getWindow().getDecorView(), v -> v.getId() == R.id.cardviewTable).isEmpty());
        assertNotNull(table(1));
        assertEquals(main.getString(R.string.Tables), ((android.widget.Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void wrongPasswordIsRefusedAndTheLoginScreenStays()
    {
        LoginActivity login = launch();
        typeLogin(login, USER, "wrong");
        // Waits for the refusal toast before checking, since the login reply arrives
        // asynchronously.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.Message_YouHaveToMakeLogin), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // A refused login must not store the flag that would skip the login next time.
        assertFalse(login.getSharedPreferences("Main", 0).getBoolean("LogIn", false));
    }

    @Test
    public void aLaterStartWithTheLoginKeptSkipsTheLogin()
    {
        login();
        LoginActivity again = launch();
        // With the login kept, the new login screen finishes at once and starts MainActivity.
        assertTrue(again.isFinishing());
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
