/*
 * Walks one order on table 1 through payment, a reopen and a final pay-and-close, checking both
 * the screens and what the server started by StandInServerRule stored. Cash amounts typed into the
 * pay screen's rows drive its running totals. Accept sends the order and returns to the order
 * screen with a toast. A reopen is refused at first and allowed once the device profile held by
 * GlobalVriable is changed. The last Accept closes the order, so the test ends on the tables. The
 * order's ID is read before paying so that the server's copy can be fetched with onServer.
 */
package com.elrorix.Mizan_Android_Rest.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.elrorix.Mizan_Android_Rest.Fragment.PayFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.SectionFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.VisitFragment;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 10: pay; and the order menu's reopen (job 9), which needs a paid order. */
public class PayTest extends OrderTestBase
{
    private EditText payField(String payType, int id)
    {
        // Finds the shown PayTypeName label that reads payType, then looks up the field in the
        // label's parent row. The same id is passed twice because findViewById on a view returns
        // that view itself when its id matches. Throws AssertionError when no such payment type is
        // shown.
        return ((View) item(R.id.PayTypeName, R.id.PayTypeName, payType).getParent()).findViewById(id);
    }

    @Test
    public void payThenReopenThenPayAndClose() throws Exception
    {
        login();
        VisitFragment visit = openOrder(1);
        String id = visit.getRstVisit().getID();
        addItem("Food", "Pizza");
        clickMenu(R.id.action_Pay);
        waitForScreen(PayFragment.class);
        assertEquals("13200", text(main, R.id.OrderPriceValue));
        payField("Cash", R.id.PayAmount).setText("500");
        payField("Cash", R.id.PayRefund).setText("100");
        payField("Cash", R.id.PayAmount).setText(""); // amounts cleared: the totals follow
        payField("Cash", R.id.PayRefund).setText("");
        // Emptying both fields must bring the totals back to zero rather than keep the earlier 500
        // and 100.
        assertEquals("0.00", text(main, R.id.TotalPaidValue));
        assertEquals("0.00", text(main, R.id.TotalRefundedValue));
        payField("Cash dollar", R.id.PayAmount).setText("10");
        payField("Cash", R.id.PayAmount).setText("5000");
        payField("Cash", R.id.PayRefund).setText("1800");
        // The expected total counts the 10 dollars as 10000 beside the 5000 cash, while only the
        // cash refund of 1800 reaches the refunded total.
        assertEquals("15000.00", text(main, R.id.TotalPaidValue));
        assertEquals("1800.00", text(main, R.id.TotalRefundedValue));
        // The dollar row takes no refund, so its refund field is disabled.
        assertFalse(payField("Cash dollar", R.id.PayRefund).isEnabled());
        // Counting toasts before Accept means the wait below passes only on a toast shown after
        // the click, not on an earlier one.
        int toasts = ShadowToast.shownToastCount();
        main.findViewById(R.id.AceeptPay).performClick();
        waitForScreen(VisitFragment.class);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(main.getString(R.string.TheVisitSend), ShadowToast.getTextOfLatestToast());
        // This is the server's copy of the order. Its first PosHeads entry holds the payments in
        // the order asserted: cash with its refund first, then dollars.
        JSONObject head = onServer(id).getJSONArray("PosHeads").getJSONObject(0);
        JSONArray pays = head.getJSONArray("PosPays");
        assertFalse(head.getBoolean("IsOnHold"));
        assertEquals(2, pays.length());
        assertEquals(5000, pays.getJSONObject(0).getInt("Amount"));
        assertEquals(1800, pays.getJSONObject(0).getInt("RefundAmount"));
        assertEquals(10, pays.getJSONObject(1).getInt("Amount"));
        // After payment the table's state reads Onpayment, and adding dishes (GoToCategories) is
        // disabled.
        assertEquals("Onpayment", tableState(tableId(1)));
        assertFalse(main.findViewById(R.id.GoToCategories).isEnabled());

        // A paid order opens again only when the device profile allows it.
        clickMenu(R.id.action_ROpen);
        // No wait is needed here: clickMenu idles the main looper, so the refusal toast is already
        // the latest one.
        assertEquals(main.getString(R.string.NoPermission), ShadowToast.getTextOfLatestToast());
        // Changes the shared device profile in place, so the next reopen is allowed and adding
        // dishes is enabled again.
        GlobalVriable.getRstDeviceProfile().setOptPreventEditrstVisitOrPosReceiptAfterPay(false);
        clickMenu(R.id.action_ROpen);
        assertTrue(main.findViewById(R.id.GoToCategories).isEnabled());
        clickMenu(R.id.action_changePersonNumber);
        typeOk("2");

        // Pay and close shows the payments made; Accept sends the order, the server closes it.
        clickMenu(R.id.action_PayAndSendAndCloseVisit);
        waitForScreen(PayFragment.class);
        // The pay screen opens with the earlier cash payment of 5000 already filled in.
        assertEquals("5000", payField("Cash", R.id.PayAmount).getText().toString());
        main.findViewById(R.id.AceeptPay).performClick();
        waitForScreen(SectionFragment.class);
        // Closing the order frees the table, and the server keeps the person number 2 typed before
        // closing.
        assertEquals("Avaliable", tableState(tableId(1)));
        assertEquals(2, onServer(id).getInt("PersonNo"));
    }
}
