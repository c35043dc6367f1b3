/*
 * Base class for the UI tests, run under Robolectric with a fresh StandInServerRule for each test.
 * login() builds LoginActivity from a launcher intent, types the credentials and waits for the
 * screen to finish. It then builds MainActivity from the intent the login screen started and
 * stores it in main, which all later helpers use. Robolectric runs the main looper only when told,
 * so every helper that taps something idles it afterwards, and waitFor and settle cover answers
 * that arrive later. The finders walk the view tree themselves, matching ids, texts and shown
 * state rather than positions.
 */
package com.elrorix.Mizan_Android_Rest.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.fragment.app.Fragment;

import com.elrorix.Mizan_Android_Rest.LoginActivity;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.StandInServerRule;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Drives the app's real screens against the stand-in server started for each test: the login
 * screen, then MainActivity with its fragments, menus and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UiTestBase
{
    /**
     * These are the user and password that login() types. login() waits for the login screen to
     * finish, so the server must accept them.
     */
    public static final String USER = "waiter", PASSWORD = "1234";

    @Rule
    public final StandInServerRule rule = new StandInServerRule();
    /**
     * Set by openMain and null until a test logs in or opens the main screen, so every helper that
     * reads it needs that step first.
     */
    protected MainActivity main;

    /** Opens the launcher's login screen as the launcher does. */
    protected LoginActivity launch()
    {
        // An ACTION_MAIN intent aimed at LoginActivity, as the launcher would send it.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(rule.app(), LoginActivity.class);
        // setup() takes the activity through create, start and resume, so its views exist on
        // return.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Types the login and taps Log in. */
    protected static void typeLogin(LoginActivity login, String user, String password)
    {
        ((EditText) login.findViewById(R.id.LoginUserName)).setText(user);
        ((EditText) login.findViewById(R.id.LoginPassword)).setText(password);
        ((EditText) login.findViewById(R.id.LoginServerAndDataBaseName)).setText(StandInServerRule.DATABASE);
        // Also fills the server-and-database field with StandInServerRule.DATABASE before tapping
        // Log in.
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** Logs in with the stand-in's login and shows the main screen (the tables). */
    protected MainActivity login()
    {
        LoginActivity login = launch();
        typeLogin(login, USER, PASSWORD);
        // Robolectric does not start the next activity itself. Once login finishes, the intent it
        // started is read from its shadow and used to build MainActivity.
        waitFor(login::isFinishing);
        return openMain(shadowOf(login).getNextStartedActivity());
    }

    protected MainActivity openMain(Intent intent)
    {
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the work the main screen posted during setup before its dialog is checked.
        idle();
        // The tables are drawn when the server's table states come and their progress dialog closes.
        waitFor(() -> !(dialog() instanceof ProgressDialog && dialog().isShowing()));
        return main;
    }

    public static void waitFor(BooleanSupplier done)
    {
        StandInServerRule.waitFor(done);
    }

    /** Lets Volley's answers and the queued UI work run until nothing is pending for a moment. */
    public static void settle()
    {
        // Always runs the full 300 ms, idling the main looper every 10 ms so that answers posted
        // from other threads in that time get run. It does not return early when nothing is
        // pending.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end)
        {
            idle();
            try
            {
                Thread.sleep(10);
            } catch (InterruptedException e)
            {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    public static void idle()
    {
        // Runs the tasks on the paused main looper that are due now; later ones stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Fragment current()
    {
        // Returns the fragment in the content container, or null when none is there.
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Waits until R.id.content holds a fragment of the given type. */
    protected <T extends Fragment> T waitForScreen(Class<T> type)
    {
        waitFor(() -> type.isInstance(current()));
        // Idles once more so that work posted by the new fragment has run before the fragment is
        // returned.
        idle();
        return type.cast(current());
    }

    /** Taps an item of the action bar's menu (or its overflow). */
    protected void clickMenu(int id)
    {
        idle();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // performIdentifierAction returns false when no item has this id or the item is disabled.
        // The failure message names the item's resource entry.
        if (!toolbar.getMenu().performIdentifierAction(id, 0))
            throw new AssertionError("No menu item " + main.getResources().getResourceEntryName(id));
        idle();
    }

    /** Taps an item of the last popup menu shown. */
    protected static void clickPopup(int id)
    {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's click listener directly with the item found by id, instead of tapping.
        // A popup must already have been shown and given a listener.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        idle();
    }

    protected static AlertDialog dialog()
    {
        // Returns the latest dialog of any kind, cast to the platform AlertDialog, or null when
        // none has been shown. A ProgressDialog passes the cast because it is an AlertDialog.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE, ...) of the last dialog shown. */
    protected static void clickDialog(int which)
    {
        dialog().getButton(which).performClick();
        idle();
    }

    /** The views under root that match, depth first. */
    public static List<View> views(View root, Predicate<View> match)
    {
        List<View> found = new ArrayList<>();
        // Adds the root first, then each child's subtree in order, so results come in depth-first
        // pre-order. Hidden views are included; callers test isShown themselves.
        if (match.test(root)) found.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                found.addAll(views(((ViewGroup) root).getChildAt(i), match));
        return found;
    }

    /** The shown view with this id whose text view with textId reads text, e.g. a table card by its code. */
    protected View item(int id, int textId, String text)
    {
        // Returns the first match in tree order. Because findViewById on v returns v itself when
        // its id is textId, passing the same id twice matches a text view by its own text. A match
        // that is not a TextView throws ClassCastException.
        for (View v : views(main.getWindow().getDecorView(), v -> v.getId() == id && v.isShown()))
            if (((TextView) v.findViewById(textId)).getText().toString().equals(text)) return v;
        throw new AssertionError("No " + main.getResources().getResourceEntryName(id) + " reading " + text);
    }

    protected View table(int code)
    {
        // A table card is matched by its Table_Name text, which is the code as a decimal string;
        // for example, 13 matches a card reading 13.
        return item(R.id.cardviewTable, R.id.Table_Name, String.valueOf(code));
    }

    /** Taps the drawer's item whose title is the string titleId. */
    protected void clickNav(int titleId)
    {
        String title = main.getString(titleId);
        // Matches the drawer's text views by exact title. get(0) throws IndexOutOfBoundsException
        // when none matches.
        views(main.findViewById(R.id.nav_view), v -> v instanceof TextView
                && ((TextView) v).getText().toString().equals(title)).get(0).performClick();
        idle();
    }

    /** Taps the pager's tab with this title. */
    protected void tab(String title)
    {
        // Unlike clickNav, no idle follows the tap, so callers settle or idle before reading the
        // new tab.
        views(main.findViewById(R.id.tabs), v -> v instanceof TextView && title.equals(((TextView) v).getText().toString()))
                .get(0).performClick();
    }

    /** Types text into the first text field of the last dialog shown. */
    protected static void typeInDialog(String text)
    {
        ((EditText) views(dialog().getWindow().getDecorView(), v -> v instanceof EditText).get(0)).setText(text);
    }

    protected static String text(Activity activity, int id)
    {
        // The view must be a TextView. A missing id gives null here and then a
        // NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
