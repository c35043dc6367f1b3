/*
 * Checks how the phone handles an order whose copy on the server was changed by another device
 * after the phone last loaded it. Each round calls changedElsewhere, which sends an edited copy of
 * the server's order and then reopens table 1. That reopening brings up a conflict dialog, and the
 * test answers it with one of the choices. The id field must be set before the first round,
 * because every round reads it. The device profile's concurrent-update setting is a shared global,
 * and it decides whether the dialog offers a list of choices or a single forced message.
 */
package com.elrorix.Mizan_Android_Rest.jobs;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.OptReceiptConcurrentUpdateType;
import com.elrorix.Mizan_Android_Rest.Fragment.VisitFragment;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.StandInServerRule.Reply;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 11: an order changed on the server since the phone last saw it. */
public class ConcurrentUpdateTest extends OrderTestBase
{
    /**
     * The order on table 1, assigned once at the start of the test; changedElsewhere and every
     * server check use it.
     */
    private String id;
    /**
     * Replaced by each changedElsewhere, so persons() always reads the fragment that is currently
     * open.
     */
    private VisitFragment visit;

    /** Leaves the order, lets another device set its persons, and opens it again from its table. */
    private void changedElsewhere(int persons)
    {
        // The order is left first so that reopening it afterwards meets the server's newer copy.
        backToTables();
        // Builds the other device's copy from the server's current JSON, so after the next line
        // only the person count differs from what the phone holds.
        rstVisit other = MyGson.Get().fromJson(onServer(id).toString(), rstVisit.class);
        other.setPersonNo(persons);
        Reply<JSONObject> reply = new Reply<>();
        // reply is passed as both listeners, and get() is called before reopening so the change is
        // on the server when the table opens.
        rstVisitController.SendToServerAndResponse(main, other, reply, reply);
        reply.get();
        visit = openOrder(1);
    }

    private String persons()
    {
        // Compared as text, so the checks use strings such as "5".
        return visit.PersonNumber.getText().toString();
    }

    /** Taps OK and waits for the phone's copy to be sent. */
    private void okAndSent()
    {
        // The current toast count is taken before the tap, so the wait ends only on a new toast
        // and not on one shown earlier.
        int toasts = ShadowToast.shownToastCount();
        clickDialog(BUTTON_POSITIVE);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void theQuestionFollowsTheDeviceProfile() throws Exception
    {
        login();
        id = openOrder(1).getRstVisit().getID();

        // Let the user choose: the server's copy is preselected; "only view" shows it beside the phone's.
        changedElsewhere(5);
        ListView choices = dialog().getListView();
        // Three choices are offered, and position 1, the server's copy, is preselected.
        assertEquals(3, choices.getCount());
        assertEquals(1, choices.getCheckedItemPosition());
        // Item 2 is the choice that only views the server's copy next to the phone's.
        shadowOf(choices).performItemClick(2);
        clickDialog(BUTTON_POSITIVE);
        waitFor(() -> persons().equals("5"));
        assertTrue(main.findViewById(R.id.LinearApplyServerPhone).isShown());
        int toasts = ShadowToast.shownToastCount();
        // Applying the phone's copy sends it, so both the screen and the server go back to 0
        // persons and the side-by-side panel hides.
        main.findViewById(R.id.btnApplyFromMobile).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("0", persons());
        assertEquals(0, onServer(id).getInt("PersonNo"));
        assertFalse(main.findViewById(R.id.LinearApplyServerPhone).isShown());
        clickMenu(R.id.action_refreshOrder);

        changedElsewhere(6);
        // Item 0 keeps the phone's copy, so the server's 6 is overwritten and stays 0.
        shadowOf(dialog().getListView()).performItemClick(0);
        okAndSent();
        assertEquals(0, onServer(id).getInt("PersonNo"));

        changedElsewhere(7);
        // OK with the preselected server choice, so the screen shows 7.
        clickDialog(BUTTON_POSITIVE);
        waitFor(() -> persons().equals("7"));

        // ForceLocalRecipt replaces the list with one message; OK sends the phone's 7 over the
        // server's 8.
        GlobalVriable.getRstDeviceProfile().setOptReceiptConcurrentUpdate(OptReceiptConcurrentUpdateType.ForceLocalRecipt);
        changedElsewhere(8);
        assertEquals(main.getString(R.string.applyOrderFromMobile), shadowOf(dialog()).getMessage().toString());
        okAndSent();
        assertEquals(7, onServer(id).getInt("PersonNo"));

        // ForceServerRecipt shows the other message instead; OK takes the server's 9.
        GlobalVriable.getRstDeviceProfile().setOptReceiptConcurrentUpdate(OptReceiptConcurrentUpdateType.ForceServerRecipt);
        changedElsewhere(9);
        assertEquals(main.getString(R.string.applyOrderFromServer), shadowOf(dialog()).getMessage().toString());
        clickDialog(BUTTON_POSITIVE);
        waitFor(() -> persons().equals("9"));
    }
}
