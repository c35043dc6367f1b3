/*
 * UI tests of the all-orders screen and its filter, built on UiTestBase. order places a visit
 * directly through rstVisitController, as if another waiter had sent it, and returns the server's
 * echo with its assigned code. rows reads the order list on screen back as "code tables" strings,
 * so each assertion compares plain text. The filter choice stays set between tests, so
 * sessionFilter sets it back to 0 after each test.
 */
package com.elrorix.Mizan_Android_Rest.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Context;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.Fragment.AllVisitOrdersWithSectionsFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.FilterHeaderVisitsFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.VisitFragment;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.PosItem;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.StandInServerRule;
import com.elrorix.Mizan_Android_Rest.StandInServerRule.Reply;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;

import org.json.JSONObject;
import com.tokopedia.expandable.ExpandableOptionRadio;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/** Jobs 13 and 14: all orders, and their filter. */
public class AllOrdersTest extends UiTestBase
{
    /**
     * order gives tables above 10 the GARDEN section and the others HALL.
     */
    static final String HALL = "5ec00000-0000-4000-8000-000000000001", GARDEN = "5ec00000-0000-4000-8000-000000000002";

    /** Another waiter's order on the table with this code (1-4 Hall, 11-12 Garden): 2 coffees in the given session. */
    static rstVisit order(Context app, int table, String session)
    {
        rstVisit visit = new rstVisit();
        rstTableAction action = new rstTableAction();
        // The table number fills the last two digits of the table ID, for example 11 gives an ID
        // ending in 0011, and 1 gives one ending in 0001.
        action.setRstTable_ID(String.format(Locale.ROOT, "7ab00000-0000-4000-8000-0000000000%02d", table));
        // Reads the open action type from the current device profile, so tests call this only
        // after login().
        action.setRstTableActionType_ID(GlobalVriable.getRstDeviceProfile().getOpenTableActionType_ID());
        action.setRstVisit_ID(visit.getID());
        visit.getRstTableActions().add(action);
        visit.setRstSection_ID(table > 10 ? GARDEN : HALL);
        visit.setPersonNo(2);
        PosHead head = new PosHead();
        head.setRstVisit_ID(visit.getID());
        // Each head carries the given session, which the session filter test uses to hide the
        // order placed in a different session.
        head.setPosSession_ID(session);
        PosItem item = new PosItem();
        item.setMat_ID("3a700000-0000-4000-8000-000000000001");
        item.setQty(2);
        item.setUnitPrice(2000);
        item.setPosHead_ID(head.getID());
        head.getPosItems().add(item);
        visit.getPosHeads().add(head);
        Reply<JSONObject> reply = new Reply<>();
        rstVisitController.SendToServerAndResponse(app, visit, reply, reply);
        // The echo carries the server-assigned code that the list rows show.
        return MyGson.Get().fromJson(reply.get().toString(), rstVisit.class);
    }

    @After
    public void sessionFilter()
    {
        // Choice 0 is the one the filter test finds checked as the session option when the filter
        // first opens.
        FilterHeaderVisitsFragment.setFilterOptionChoice(0);
    }

    /** The rows of the order list shown, as "code tables". */
    List<String> rows()
    {
        // Lets pending work finish first. Each shown code view is paired with the tables view of
        // the same row, for example "2 11" for code 2 on table 11.
        settle();
        return views(main.findViewById(R.id.content), v -> v.getId() == R.id.VisitOrderCode && v.isShown()).stream()
                .map(v -> ((TextView) v).getText() + " " + ((TextView) ((View) v.getParent()).findViewById(R.id.VisitOrderTables)).getText())
                .collect(Collectors.toList());
    }

    @Test
    public void aTabPerSectionListsItsOrdersOneOpensAndOneIsFoundByNumber()
    {
        login();
        order(rule.app(), 1, StandInServerRule.SESSION_ID);
        rstVisit garden = order(rule.app(), 11, StandInServerRule.SESSION_ID);
        order(rule.app(), 12, StandInServerRule.SESSION_ID);
        clickNav(R.string.ShowAllOrders);
        waitForScreen(AllVisitOrdersWithSectionsFragment.class);
        assertEquals(List.of("1 1"), rows());
        tab("Garden");
        assertEquals(List.of("2 11", "3 12"), rows());

        // Entering code 2 in the by-number dialog leaves only that order's row.
        clickMenu(R.id.action_GetOrderByNumber);
        ((EditText) views(dialog().getWindow().getDecorView(), v -> v instanceof EditText).get(0)).setText("2");
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("2 11"), rows());

        ((View) views(main.findViewById(R.id.content), v -> v.getId() == R.id.VisitOrderCode && v.isShown()).get(0)
                .getParent()).performClick();
        VisitFragment visit = waitForScreen(VisitFragment.class);
        waitFor(() -> "11".equals(text(main, R.id.TableNumberValue)));
        assertEquals(garden.getCode(), visit.getRstVisit().getCode());
        assertEquals("4000", text(main, R.id.TotalPriceValue));
        // Going back shows the unfiltered first tab again.
        main.onBackPressed();
        waitForScreen(AllVisitOrdersWithSectionsFragment.class);
        assertEquals(List.of("1 1"), rows());
    }

    ExpandableOptionRadio option(int id)
    {
        return main.findViewById(id);
    }

    /** Taps the date field and picks the day in its date picker. */
    void pickDate(int field, Calendar day)
    {
        main.findViewById(field).performClick();
        // The click on the date field has just opened this date picker, so it is the most recent
        // dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Confirming and idling lets the chosen date reach the field before the test reads it or
        // goes back.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void theFilterIsSavedAndUsedWhenGoingBack()
    {
        login();
        order(rule.app(), 1, StandInServerRule.SESSION_ID);
        // This order is in a different session, so the default session filter hides it.
        order(rule.app(), 2, "5e550000-0000-4000-8000-000000000009");
        clickNav(R.string.ShowAllOrders);
        waitForScreen(AllVisitOrdersWithSectionsFragment.class);
        assertEquals(List.of("1 1"), rows());

        clickMenu(R.id.action_Scopping);
        waitForScreen(FilterHeaderVisitsFragment.class);
        assertTrue(option(R.id.radio_session).isChecked());
        ((ViewGroup) option(R.id.radio_day)).getChildAt(0).performClick();
        ((NumberPicker) main.findViewById(R.id.numberpicker)).setValue(3);
        main.onBackPressed();
        waitForScreen(AllVisitOrdersWithSectionsFragment.class);
        assertEquals(List.of("1 1", "2 2"), rows());

        clickMenu(R.id.action_Scopping);
        waitForScreen(FilterHeaderVisitsFragment.class);
        // Reopening the filter shows the saved day option and its value of 3.
        assertTrue(option(R.id.radio_day).isChecked());
        assertEquals(3, ((NumberPicker) main.findViewById(R.id.numberpicker)).getValue());
        ((ViewGroup) option(R.id.radio_date)).getChildAt(0).performClick();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // A range of only yesterday leaves out both orders placed today, so the list is empty.
        pickDate(R.id.start_date, yesterday);
        pickDate(R.id.end_date, yesterday);
        main.onBackPressed();
        waitForScreen(AllVisitOrdersWithSectionsFragment.class);
        assertEquals(List.of(), rows());

        clickMenu(R.id.action_Scopping);
        waitForScreen(FilterHeaderVisitsFragment.class);
        assertTrue(option(R.id.radio_date).isChecked());
        // The start date field shows the chosen day as dd/MM/yyyy.
        String day = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(yesterday.getTime());
        assertEquals(day, text(main, R.id.start_date));
        ((ViewGroup) option(R.id.radio_day)).getChildAt(0).performClick();
        // Switching back to the day option shows both orders again.
        main.onBackPressed();
        waitForScreen(AllVisitOrdersWithSectionsFragment.class);
        assertEquals(List.of("1 1", "2 2"), rows());

        clickMenu(R.id.action_Scopping);
        waitForScreen(FilterHeaderVisitsFragment.class);
        ((ViewGroup) option(R.id.radio_session)).getChildAt(0).performClick();
        // Going back to the session option hides the other session's order again.
        main.onBackPressed();
        waitForScreen(AllVisitOrdersWithSectionsFragment.class);
        assertEquals(List.of("1 1"), rows());
    }
}
