/*
 * Opening tables, new orders on several tables, and reservations, driven through the table grid.
 * Another waiter is simulated by sending visits and close events straight to the stub server
 * through the app's controllers, and each Reply is used as both the success and error listener.
 * State is read back per table from the server, so the tests check what was sent, not just what is
 * drawn. Table ids are built by appending a table's code to the TABLE prefix.
 */
package com.elrorix.Mizan_Android_Rest.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.elrorix.Mizan_Android_Rest.Controller.TableStateController;
import com.elrorix.Mizan_Android_Rest.Controller.VisitEventController;
import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.VisitEventType;
import com.elrorix.Mizan_Android_Rest.Fragment.ReserveVisitFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.SectionFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.VisitFragment;
import com.elrorix.Mizan_Android_Rest.Model.VisitEvent;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.StandInServerRule.Reply;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.UUID;
import java.util.function.Consumer;

/** Jobs 3, 4 and 5: open a table, a new order on several tables, reserve a table. */
public class OpenTableTest extends UiTestBase
{
    /**
     * TABLE is only a prefix: state and openElsewhere append the code, so table 3 becomes the
     * prefix followed by "3". HALL is the section given to orders opened elsewhere.
     */
    static final String HALL = "5ec00000-0000-4000-8000-000000000001", TABLE = "7ab00000-0000-4000-8000-00000000000";
    /**
     * The agent account id the reservation must carry after the lookup picks the agent.
     */
    static final String AL_NOUR = "ac000000-0000-4000-8000-000000000002";

    JSONObject state(int code)
    {
        Reply<JSONObject> reply = new Reply<>();
        TableStateController.GetFromServerAndResponse(main, UUID.fromString(TABLE + code), reply, reply);
        // The returned JSON holds the table's Status and rstVisit_ID as the server sees them.
        return reply.get();
    }

    rstVisit serverVisit(String id)
    {
        Reply<JSONObject> reply = new Reply<>();
        rstVisitController.GetFromServerAndResponse(main, UUID.fromString(id), reply, reply);
        // Parsed with the app's own Gson setup, so the dates and fields compare through rstVisit's
        // getters.
        return MyGson.Get().fromJson(reply.get().toString(), rstVisit.class);
    }

    /** Another waiter opens an order on the table; its id. */
    String openElsewhere(int code)
    {
        return openElsewhere(code, visit -> { });
    }

    /** The same, with the visit filled in first (a reservation, its name, ...). */
    String openElsewhere(int code, Consumer<rstVisit> fill)
    {
        rstVisit visit = new rstVisit();
        rstTableAction action = new rstTableAction();
        action.setRstTable_ID(TABLE + code);
        // The action is linked through the id the new rstVisit already carries, so the visit and
        // its table refer to each other before sending.
        action.setRstVisit_ID(visit.getID());
        visit.getRstTableActions().add(action);
        visit.setRstSection_ID(HALL);
        // fill runs before the send, so changes such as a reservation action type reach the server
        // in the same request.
        fill.accept(visit);
        sendElsewhere(visit);
        return visit.getID();
    }

    void sendElsewhere(rstVisit visit)
    {
        Reply<JSONObject> reply = new Reply<>();
        rstVisitController.SendToServerAndResponse(main, visit, reply, reply);
        reply.get();
    }

    void closeElsewhere(String visit)
    {
        VisitEvent event = new VisitEvent();
        event.setEventType(VisitEventType.Close);
        // A Close event for the given visit id, as another device would send it when it closes the
        // order.
        event.setVisit_ID(visit);
        Reply<JSONObject> reply = new Reply<>();
        VisitEventController.SendToServerAndResponse(main, event, reply, reply);
        reply.get();
    }

    void tables()
    {
        login();
        waitForScreen(SectionFragment.class);
        // Waits until the section grid is drawn and settled, so table cards can be looked up.
        settle();
    }

    int colour(int code)
    {
        // The table's state is read from its background colour, which must be a GradientDrawable.
        return ((GradientDrawable) table(code).getBackground()).getColor().getDefaultColor();
    }

    <T extends androidx.fragment.app.Fragment> T await(Class<T> screen)
    {
        T shown = waitForScreen(screen);
        settle();
        return shown;
    }

    void back()
    {
        // Goes back and waits for the grid, so the next step starts from the tables.
        main.onBackPressed();
        await(SectionFragment.class);
    }

    /** Holds a finger on the table until its menu shows, lifts it, and taps the menu's item. */
    void longPress(int code, int item)
    {
        View card = table(code);
        // The same down time is reused for the lift, so both events form one gesture.
        long down = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advances the main looper a full second, past the long-press timeout, while the finger is
        // held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        card.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        // Lifting the finger must not also count as a tap that opens an order or a dialog.
        assertTrue("lifting the finger taps the table too", current() instanceof SectionFragment && (dialog() == null || !dialog().isShowing()));
        clickPopup(item);
        settle();
    }

    // The table picker
    EditText codes()
    {
        // The picker's comma-separated codes field, which stays in step with the checkbox rows.
        return dialog().findViewById(R.id.EditTables);
    }

    CheckBox row(String code)
    {
        // get(0) requires a checkbox with this exact text in the picker.
        return (CheckBox) views(dialog().getWindow().getDecorView(), v -> v instanceof CheckBox
                && ((CheckBox) v).getText().toString().equals(code)).get(0);
    }

    boolean okEnabled()
    {
        return dialog().getButton(DialogInterface.BUTTON_POSITIVE).isEnabled();
    }

    EditText edit(int id)
    {
        return main.findViewById(id);
    }

    @Test
    public void openTables()
    {
        tables();
        // An available table: a new order on it, sent at once.
        VisitFragment visit = table1();
        // A new order is sent at once, so the server already links table 1 to this id.
        String first = visit.getRstVisit().getID();
        assertEquals("1", text(main, R.id.TableNumberValue));
        assertEquals(first, state(1).optString("rstVisit_ID"));
        assertEquals("Opened", state(1).optString("Status"));
        back();
        // Back on the grid, table 1 shows the colour for a table with an order.
        assertEquals(main.getColor(R.color.color_with_statut_table_with_order), colour(1));
        // The table with the order opens that order, kept on the phone.
        assertEquals(first, table1().getRstVisit().getID());
        // The second visit to table 1 opened the same id, kept on the phone.
        back();

        // An order opened elsewhere comes from the server.
        String other = openElsewhere(2);
        // The grid knows of the order opened elsewhere only after a refresh.
        clickMenu(R.id.action_refreshStatusTables);
        settle();
        table(2).performClick();
        visit = await(VisitFragment.class);
        assertEquals(other, visit.getRstVisit().getID());
        assertEquals(Integer.valueOf(2), visit.getRstVisit().getCode());
        assertEquals("2", text(main, R.id.TableNumberValue));
        back();
        // An order on a table of the second section, then back to the tables.
        tab("Garden");
        // Table 11 belongs to the Garden tab, so the tab is switched before clicking it.
        settle();
        table(11).performClick();
        await(VisitFragment.class);
        back();

        // Table 1's order was closed and another opened there since the grid was drawn.
        closeElsewhere(first);
        // The grid was drawn before the close and reopen, so tapping table 1 raises the
        // thisTableChanged dialog; OK opens the newer order, not the closed one.
        String third = openElsewhere(1);
        table(1).performClick();
        waitFor(() -> dialog() != null && dialog().isShowing()
                && main.getString(R.string.thisTableChanged).equals(shadowOf(dialog()).getMessage().toString()));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(third, await(VisitFragment.class).getRstVisit().getID());
    }

    VisitFragment table1()
    {
        table(1).performClick();
        return await(VisitFragment.class);
    }

    @Test
    public void aNewOrderOnSeveralTables() throws Exception
    {
        tables();
        longPress(1, R.id.action_Add_New_Order_Multi_Tables);
        // The picker starts with the pressed table already ticked.
        assertEquals("1", codes().getText().toString());
        assertTrue(row("1").isChecked());
        // Typing codes ticks the rows, and ticking a row appends its code to the text: "1, 3" plus
        // row 4 gives "1, 3, 4".
        codes().setText("1, 3");
        assertTrue(row("3").isChecked());
        row("4").performClick();
        assertEquals("1, 3, 4", codes().getText().toString());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        String id = await(VisitFragment.class).getRstVisit().getID();
        assertEquals("1+3+4", text(main, R.id.TableNumberValue));
        // All three tables point to the single new order on the server.
        for (int code : new int[]{1, 3, 4})
            assertEquals(id, state(code).getString("rstVisit_ID"));
        // Table 2 was not picked and keeps the status text the server reports for a free table.
        assertEquals("Avaliable", state(2).getString("Status"));
    }

    @Test
    public void aCodeThatIsNotOfferedDisablesOk()
    {
        tables();
        // Table 2 now has an order elsewhere, so after the refresh it is not offered.
        openElsewhere(2);
        clickMenu(R.id.action_refreshStatusTables);
        settle();
        longPress(1, R.id.action_Add_New_Order_Multi_Tables);
        // OK stays disabled for a table that is not offered, for text that is not a code, and for
        // empty text.
        for (String typed : new String[]{"1, 2", "1, x", ""})
        {
            codes().setText(typed);
            assertFalse(typed, okEnabled());
        }
        codes().setText("3");
        assertTrue(okEnabled());
        // The typed text replaces the selection, so "3" unticks the pressed table 1.
        assertFalse(row("1").isChecked());
    }

    void pickDate(int id, int year, int month, int day)
    {
        edit(id).performClick();
        // The click opens the picker as the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    void pickTime(int id, int hour, int minute)
    {
        edit(id).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void reserveATableThenItsInformationAndItsOrder() throws Exception
    {
        tables();
        longPress(3, R.id.action_Reserve_Table);
        await(ReserveVisitFragment.class);
        EditText agent = main.findViewById(R.id.AgentValue).findViewById(R.id.lookup_edit);
        agent.requestFocus();
        agent.setText("nour");
        main.findViewById(R.id.AgentValue).findViewById(R.id.lookup_image).performClick();
        waitFor(() -> agent.getText().toString().equals("Al Nour company"));
        edit(R.id.MrValue).setText("Mr Haddad");
        edit(R.id.PersonNoValue).setText("6");
        // DatePickerDialog counts months from 0, so 5 is June; only the year, hour and minute are
        // checked later.
        pickDate(R.id.StartDateReserveValue, 2030, 5, 1);
        pickTime(R.id.StartTimeReserveValue, 12, 30);
        pickDate(R.id.EndDateReserveValue, 2030, 5, 1);
        pickTime(R.id.EndTimeReserveValue, 14, 0);
        edit(R.id.RemarksReserveValue).setText("By the window");
        edit(R.id.TablesValue).performClick();
        settle();
        // The reserved table is preselected in the picker.
        assertEquals("3", codes().getText().toString());
        row("4").performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("3+4", edit(R.id.TablesValue).getText().toString());
        main.findViewById(R.id.btnSendServer).performClick();
        // Waits for the toolbar subtitle to change from "0" after sending; a null subtitle becomes
        // "null" here, which also ends the wait.
        waitFor(() -> !"0".equals(String.valueOf(((android.widget.Toolbar) main.findViewById(R.id.toolbar)).getSubtitle())));

        // The reservation id is read from table 3's state, and table 4 must share it.
        String id = state(3).getString("rstVisit_ID");
        assertEquals("Reserved", state(4).getString("Status"));
        assertEquals(id, state(4).getString("rstVisit_ID"));
        rstVisit sent = serverVisit(id);
        assertEquals(AL_NOUR, sent.getAgentAcc_ID());
        assertEquals("Mr Haddad", sent.getMr());
        assertEquals(6, sent.getPersonNo());
        assertEquals("By the window", sent.getRemarks());
        Calendar start = Calendar.getInstance();
        start.setTime(sent.getStartReserve());
        assertEquals(12, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, start.get(Calendar.MINUTE));
        assertEquals(2030, start.get(Calendar.YEAR));
        start.setTime(sent.getEndReserve());
        assertEquals(14, start.get(Calendar.HOUR_OF_DAY));

        // A reserved table offers the reservation's information ...
        back();
        // The reserved table takes the reservation colour.
        assertEquals(main.getColor(R.color.color_with_statut_table_with_reserve), colour(4));
        // A short tap on a reserved table shows a popup menu instead of opening an order.
        table(4).performClick();
        clickPopup(R.id.action_Reserve_Information);
        await(ReserveVisitFragment.class);
        assertEquals("Mr Haddad", edit(R.id.MrValue).getText().toString());
        assertEquals("6", edit(R.id.PersonNoValue).getText().toString());
        assertEquals("12:30", edit(R.id.StartTimeReserveValue).getText().toString());
        assertEquals("3+4", edit(R.id.TablesValue).getText().toString());
        assertEquals("Al Nour company", ((EditText) main.findViewById(R.id.AgentValue).findViewById(R.id.lookup_edit)).getText().toString());
        back();
        // ... and a new order for the reservation.
        table(3).performClick();
        clickPopup(R.id.action_Add_New_Order_Reserve);
        VisitFragment order = await(VisitFragment.class);
        // The order for a reservation reuses the reservation's id, tables and person count.
        assertEquals(id, order.getRstVisit().getID());
        assertEquals("3+4", text(main, R.id.TableNumberValue));
        assertEquals("6", text(main, R.id.PersonNumberValue));
        back();

        // Another phone changes this reservation and reserves table 2: the details show the server's copies.
        rstVisit changed = serverVisit(id);
        // The server's copy of the reservation is changed to 8 persons, and table 2 is reserved
        // elsewhere using the device profile's reserve action type.
        changed.setPersonNo(8);
        sendElsewhere(changed);
        openElsewhere(2, visit -> {
            visit.getRstTableActions().get(0).setRstTableActionType_ID(GlobalVriable.getRstDeviceProfile().getReserveTableActionType_ID());
            visit.setMr("Ms Salem");
            visit.setPersonNo(7);
        });
        clickMenu(R.id.action_refreshStatusTables);
        settle();
        // After the refresh, the reservation details come from the server's copies, not from the
        // phone's earlier ones.
        longPress(3, R.id.action_Reserve_Information);
        assertEquals("8", edit(R.id.PersonNoValue).getText().toString());
        back();
        longPress(2, R.id.action_Reserve_Information);
        assertEquals("Ms Salem", edit(R.id.MrValue).getText().toString());
        assertEquals("7", edit(R.id.PersonNoValue).getText().toString());
        // Table 2's details list only table 2, the one table of the reservation made elsewhere.
        assertEquals("2", edit(R.id.TablesValue).getText().toString());
        // Sent, and left before the server's reply comes.
        main.findViewById(R.id.btnSendServer).performClick();
        back();
    }

}
