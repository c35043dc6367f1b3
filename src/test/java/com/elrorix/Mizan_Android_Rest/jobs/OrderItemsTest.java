/*
 * Drives the order screen through its views, on top of UiTestBase's helpers. A table is opened
 * into a VisitFragment, and items are picked on the PosButtonFragment item list and accepted into
 * order lines or cancelled. Lines are then edited through their buttons, popup menus and dialogs,
 * and orders are sent and read back from the server. The private helpers share `main` and keep
 * `visit` on the order screen that is showing, because openTable and close reassign it each time
 * that screen comes back. Rows are always found by the text they show, so the seeded item names
 * must match exactly.
 */
package com.elrorix.Mizan_Android_Rest.jobs;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.res.Configuration;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.widget.SearchView;

import com.elrorix.Mizan_Android_Rest.Controller.VisitEventController;
import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.VisitEventType;
import com.elrorix.Mizan_Android_Rest.Fragment.PosButtonFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.SectionFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.VisitFragment;
import com.elrorix.Mizan_Android_Rest.Model.VisitEvent;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.StandInServerRule.Reply;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

/** Jobs 6-8: add items, edit the order lines, send the order. */
public class OrderItemsTest extends UiTestBase
{
    /**
     * Set by openTable and close; total() reads it, so one of them must run first.
     */
    private VisitFragment visit;

    /** Opens an available table: a new order. */
    private void openTable(int code)
    {
        table(code).performClick();
        visit = waitForScreen(VisitFragment.class);
        settle();
    }

    /** Insert, then the category path down to the item list. */
    private void insert(String... path)
    {
        // Each name in path is clicked in turn, and idle() after every click lets the next level's
        // buttons appear before the next name is looked up.
        main.findViewById(R.id.GoToCategories).performClick();
        waitForScreen(PosButtonFragment.class);
        for (String group : path)
        {
            item(R.id.cardviewPosButton, R.id.PosButton_Name, group).performClick();
            idle();
        }
    }

    /**
     * Finds the item list row by its name, goes up to the row's parent, and clicks the button with
     * this id there, so plus and minus always hit the named item's own row.
     */
    private void tap(String item, int button)
    {
        ((View) item(R.id.itemnameHelper, R.id.itemnameHelper, item).getParent()).findViewById(button).performClick();
    }

    /**
     * Reads the quantity shown on the same row that tap() clicks.
     */
    private String helperQty(String item)
    {
        return ((TextView) ((View) item(R.id.itemnameHelper, R.id.itemnameHelper, item).getParent()).findViewById(R.id.quntityHelper)).getText().toString();
    }

    /**
     * Works for both Accept and Cancel: either one leaves the item list and returns to the order
     * screen, whose fragment is taken afresh.
     */
    private void close(int button)
    {
        main.findViewById(button).performClick();
        visit = waitForScreen(VisitFragment.class);
        idle();
    }

    /**
     * The order line card whose item name text equals item; line(item, id) reads a text view
     * inside that card.
     */
    private View line(String item)
    {
        return item(R.id.cardviewOrderDetail, R.id.itemnameOrder, item);
    }

    private String line(String item, int id)
    {
        return ((TextView) line(item).findViewById(id)).getText().toString();
    }

    private int lines()
    {
        // Only cards that are shown count, so the result is the number of order lines on screen.
        return views(main.getWindow().getDecorView(), v -> v.getId() == R.id.cardviewOrderDetail && v.isShown()).size();
    }

    private String total()
    {
        return visit.TotalPrice.getText().toString();
    }

    /**
     * Opens the line's dropdown, then picks the popup entry with this id.
     */
    private void lineMenu(String item, int id)
    {
        line(item).findViewById(R.id.dropdownabOrder).performClick();
        clickPopup(id);
    }

    private void search(String text)
    {
        ((SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView()).setQuery(text, false);
        idle();
    }

    @Test
    public void addItemsThroughTheCategoriesAndTheItemList()
    {
        login();
        openTable(1);
        insert("Drinks");
        // Drinks shows exactly two shown group buttons, one of them Hot drinks.
        assertEquals(2, views(main.getWindow().getDecorView(), v -> v.getId() == R.id.cardviewPosButton && v.isShown()).size());
        item(R.id.cardviewPosButton, R.id.PosButton_Name, "Hot drinks").performClick();
        idle();
        // Three plus taps and one minus leave Coffee at 2; minus on Tea at 0 leaves it at 0, as
        // checked below.
        for (int i = 0; i < 3; i++) tap("Coffee", R.id.plusHelper);
        tap("Coffee", R.id.minusHelper);
        tap("Tea", R.id.minusHelper);
        main.onConfigurationChanged(new Configuration(main.getResources().getConfiguration())); // e.g. turned
        // The helper quantities must survive the configuration change above.
        assertEquals("2", helperQty("Coffee"));
        assertEquals("0", helperQty("Tea"));
        search("Te");
        // "Te" leaves one visible item row, Tea.
        assertEquals(1, views(main.getWindow().getDecorView(), v -> v.getId() == R.id.itemnameHelper && v.isShown()).size());
        tap("Tea", R.id.plusHelper);
        close(R.id.Aceept); // Coffee, hidden by the search, is added too
        assertEquals(2, lines());
        assertEquals("2", line("Coffee", R.id.quntityOrder));
        // 5500 is 2 Coffee plus 1 Tea. The next Accept of one Coffee brings it to 7500, so one
        // Coffee is 2000 and one Tea is 1500.
        assertEquals("5500", total());
        // Send becomes enabled once the order has accepted lines.
        assertTrue(main.findViewById(R.id.btnSendServer).isEnabled());

        // The same item again adds up on its line; Cancel changes nothing.
        insert("Drinks", "Hot drinks");
        tap("Coffee", R.id.plusHelper);
        close(R.id.Aceept);
        // Coffee already has a line, so its quantity rises from 2 to 3 on that line instead of a
        // third line appearing.
        assertEquals(2, lines());
        assertEquals("3", line("Coffee", R.id.quntityOrder));
        assertEquals("7500", total());
        insert("Drinks", "Hot drinks");
        tap("Tea", R.id.plusHelper);
        close(R.id.Cancel);
        // Cancel drops Tea's extra plus: still 1 Tea and the same total.
        assertEquals("1", line("Tea", R.id.quntityOrder));
        assertEquals("7500", total());
    }

    @Test
    public void editTheOrderLines()
    {
        login();
        openTable(1);
        insert("Drinks", "Hot drinks");
        tap("Coffee", R.id.plusHelper);
        tap("Tea", R.id.plusHelper);
        close(R.id.Aceept);
        line("Coffee").findViewById(R.id.operateaddOrder).performClick();
        // One Coffee and one Tea make 3500; the line's plus adds a Coffee at 2000, giving 5500,
        // and its minus brings it back.
        assertEquals("5500", total());
        line("Coffee").findViewById(R.id.operateminusOrder).performClick();
        assertEquals("3500", total());
        line("Tea").findViewById(R.id.quntityOrder).performClick();
        typeInDialog("3");
        clickDialog(BUTTON_POSITIVE);
        // Tea set to 3: 2000 + 3 × 1500 = 6500.
        assertEquals("6500", total());
        line("Tea").findViewById(R.id.quntityOrder).performClick();
        typeInDialog(""); // not a number: the line stays as it was
        clickDialog(BUTTON_POSITIVE);
        assertEquals("3", line("Tea", R.id.quntityOrder));
        assertEquals("6500", total());

        // A note: a predefined remark of the item plus free text
        line("Coffee").findViewById(R.id.noteOrder).performClick();
        idle();
        // Item 1 of the note dialog is one of the item's predefined remarks; the note joins it and
        // each free text line with newlines.
        shadowOf(dialog()).clickOnItem(1);
        typeInDialog("hot\nquick");
        clickDialog(BUTTON_POSITIVE);
        assertEquals("سكر زيادة\nhot\nquick", line("Coffee", R.id.noteOrder));
        line("Coffee").findViewById(R.id.noteOrder).performClick(); // again: the free text keeps its lines
        idle();
        // Reopening and confirming without typing must keep the note exactly, including the free
        // text's line breaks.
        clickDialog(BUTTON_POSITIVE);
        assertEquals("سكر زيادة\nhot\nquick", line("Coffee", R.id.noteOrder));

        // Another unit: the price follows (a pot of coffee)
        lineMenu("Coffee", R.id.action_changeUnit_OrderDetails);
        // Item 1 of the unit dialog is the second unit, priced 7000, so the total is 7000 + 4500 =
        // 11500.
        shadowOf(dialog()).clickOnItem(1);
        clickDialog(BUTTON_POSITIVE);
        assertEquals("7000", line("Coffee", R.id.priceOrderDetail));
        assertEquals("11500", total());

        lineMenu("Coffee", R.id.action_change_discrate);
        typeInDialog("10");
        clickDialog(BUTTON_POSITIVE);
        assertEquals("(-10%)", line("Coffee", R.id.RateValue));
        // 10% off 7000 leaves 6300, and the total drops by 700 to 10800.
        assertEquals("6300", line("Coffee", R.id.priceTotalOrderDetail));
        assertEquals("10800", total());
        lineMenu("Coffee", R.id.action_change_discrate);
        // Reopened, the discount dialog shows the discount as a value, 10% of 7000, not as the
        // rate.
        assertEquals("700.0", ((EditText) dialog().findViewById(R.id.editvalue)).getText().toString());
        clickDialog(AlertDialog.BUTTON_NEGATIVE);

        lineMenu("Tea", R.id.action_change_unitprice);
        typeInDialog("1000");
        clickDialog(BUTTON_POSITIVE);
        // Tea at 1000 each: 6300 + 3 × 1000 = 9300.
        assertEquals("9300", total());

        lineMenu("Coffee", R.id.action_make_item_free);
        assertEquals("0", line("Coffee", R.id.priceTotalOrderDetail));
        // A free Coffee line totals 0, leaving only Tea's 3000.
        assertEquals("3000", total());

        // A return adds a line with the negative quantity, once
        lineMenu("Tea", R.id.action_return_mat);
        assertEquals(3, lines());
        // The return line holds -3 Tea at 1000, cancelling the 3000.
        assertEquals("0", total());
        lineMenu("Tea", R.id.action_return_mat);
        // A second return on the same line must not add another return line.
        assertEquals(3, lines());
        View back = item(R.id.cardviewOrderDetail, R.id.quntityOrder, "-3");
        back.findViewById(R.id.operateaddOrder).performClick(); // a return line's plus steps toward zero
        // Plus on the -3 line makes it -2, so -2000, and the total becomes 3000 - 2000 = 1000.
        assertEquals("-2000", ((TextView) back.findViewById(R.id.priceTotalOrderDetail)).getText().toString());
        assertEquals("1000", total());

        lineMenu("Coffee", R.id.action_delete_OrderDetails);
        assertEquals(2, lines());
        // Tea never had a discount, so its rate label stays empty after the discounted Coffee line
        // is gone.
        assertEquals("", line("Tea", R.id.RateValue));
        assertEquals("1000", total());
        item(R.id.cardviewOrderDetail, R.id.quntityOrder, "-2").findViewById(R.id.dropdownabOrder).performClick();
        clickPopup(R.id.action_delete_OrderDetails);
        // Deleting the -2 return line brings Tea's 3000 back.
        assertEquals("3000", total());
        assertTrue(main.findViewById(R.id.btnSendServer).isEnabled());
    }

    @Test
    public void sendAnOrderWithoutAgent()
    {
        login();
        // With no default agent, opening a new order asks for an agent first.
        GlobalVriable.setAgentAcc(null); // a profile that names no default agent
        openTable(2);
        // The new order is sent at once, so the agent dialog asks first.
        DialogFragment agent = (DialogFragment) main.getFragmentManager().findFragmentByTag("Mydialog");
        View form = agent.getDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.lookup_edit)).setText("Nour");
        form.findViewById(R.id.lookup_image).performClick();
        // The search opens a new fragment under the same "Mydialog" tag, so the wait is for that
        // tag to name a different fragment than agent.
        waitFor(() -> main.getFragmentManager().findFragmentByTag("Mydialog") != agent);
        idle();
        ListView found = ((DialogFragment) main.getFragmentManager().findFragmentByTag("Mydialog")).getDialog().findViewById(R.id.lookup_list);
        shadowOf(found).performItemClick(0);
        ((AlertDialog) agent.getDialog()).getButton(BUTTON_POSITIVE).performClick();
        idle();

        insert("Food");
        tap("Pizza", R.id.plusHelper);
        close(R.id.Aceept);
        main.findViewById(R.id.btnSendServer).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        idle();
        // After the send, the latest toast must be the sent-order message and Send must be
        // disabled.
        assertEquals(main.getString(R.string.TheVisitSend), ShadowToast.getTextOfLatestToast());
        assertFalse(main.findViewById(R.id.btnSendServer).isEnabled());

        String id = visit.getRstVisit().getID();
        Reply<JSONObject> reply = new Reply<>();
        rstVisitController.GetFromServerAndResponse(main, UUID.fromString(id), reply, reply);
        JSONObject stored = reply.get();
        assertEquals("ac000000-0000-4000-8000-000000000002", stored.optString("AgentAcc_ID"));
        assertEquals("Al Nour company", stored.optString("Mr"));
        JSONObject head = stored.optJSONArray("PosHeads").optJSONObject(0);
        // Pizza's default unit costs 12000 before VAT; the on-screen total of 13200 adds its 10%.
        assertEquals(12000, head.optJSONArray("PosItems").optJSONObject(0).optDouble("UnitPrice"), 0);
        // The screen holds the server's copy: its code and stamp
        assertEquals(String.valueOf(head.optInt("Code")), ((Toolbar) main.findViewById(R.id.toolbar)).getSubtitle().toString());
        assertEquals(stored.optLong("TimeStamp"), (long) visit.getRstVisit().getTimeStamp());
        assertEquals("13200", total());

        // Sent again, and left before the server's reply comes.
        insert("Food");
        tap("Pizza", R.id.plusHelper);
        close(R.id.Aceept);
        main.findViewById(R.id.btnSendServer).performClick();
        // Leaving right after Send, before the reply: the tables screen must still come up without
        // failing.
        main.onBackPressed();
        waitForScreen(SectionFragment.class);
        settle();
    }

    @Test
    public void aSendTheServerRefusesKeepsThePhonesCopy()
    {
        login();
        openTable(3);
        // The close event is sent only once the visit has a Code, so the order already exists on
        // the server.
        waitFor(() -> visit.getRstVisit().getCode() != null);
        String id = visit.getRstVisit().getID();
        VisitEvent close = new VisitEvent(); // another waiter closes the order
        close.setEventType(VisitEventType.Close);
        close.setVisit_ID(id);
        Reply<JSONObject> reply = new Reply<>();
        VisitEventController.SendToServerAndResponse(main, close, reply, reply);
        reply.get();

        insert("Food");
        tap("Salad", R.id.plusHelper);
        close(R.id.Aceept);
        main.findViewById(R.id.btnSendServer).performClick();
        // ProgressDialog is skipped because it is also returned by dialog() while the send runs.
        waitFor(() -> dialog() != null && dialog().isShowing() && !(dialog() instanceof android.app.ProgressDialog));
        assertTrue(((TextView) dialog().findViewById(android.R.id.message)).getText().toString().contains("already closed"));
        // The refused send keeps the phone's order: Salad at 5000, and Send still enabled for
        // another try.
        assertEquals("5000", total());
        assertTrue(main.findViewById(R.id.btnSendServer).isEnabled());
    }
}
