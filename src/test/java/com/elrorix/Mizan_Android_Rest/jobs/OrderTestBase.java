/*
 * Shared steps for the order-screen tests, built on UiTestBase's `main`, view search and dialog
 * helpers. UI helpers click through the screens as a user would and wait for the next fragment
 * before returning. Server helpers pass one Reply as both the success and the error callback, then
 * read its JSON. Dialog helpers always act on whatever dialog() returns at that moment.
 */
package com.elrorix.Mizan_Android_Rest.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elrorix.Mizan_Android_Rest.Controller.TableStateController;
import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.Fragment.PosButtonFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.SectionFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.VisitFragment;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.StandInServerRule.Reply;

import org.json.JSONObject;

import java.util.UUID;

/** Helpers of the order screen's jobs (9-12): open an order, add an item, fill dialogs, ask the server. */
public abstract class OrderTestBase extends UiTestBase
{
    /**
     * The section ID expected on an order after it moves to the garden's tables.
     */
    public static final String GARDEN = "5ec00000-0000-4000-8000-000000000002";

    /** The seed's ID of the table with this code. */
    protected static String tableId(int code)
    {
        // %012d zero-pads the code to twelve digits, so 11 gives
        // "7ab00000-0000-4000-8000-000000000011".
        return String.format("7ab00000-0000-4000-8000-%012d", code);
    }

    protected VisitFragment openOrder(int table)
    {
        table(table).performClick();
        VisitFragment visit = waitForScreen(VisitFragment.class);
        // Returns only after the order screen is shown and settled, so callers can read its views
        // at once.
        settle();
        return visit;
    }

    protected void backToTables()
    {
        // Leaves the order screen through main.goback() and waits until the tables screen has
        // settled.
        main.goback();
        waitForScreen(SectionFragment.class);
        settle();
    }

    /** Insert, the groups along path, plus once on the item (path's last name), Accept. */
    protected void addItem(String... path)
    {
        main.findViewById(R.id.GoToCategories).performClick();
        waitForScreen(PosButtonFragment.class);
        // Every name but the last is a group; the last is the item row. An empty path fails on
        // path[-1].
        for (int i = 0; i < path.length - 1; i++)
        {
            item(R.id.cardviewPosButton, R.id.PosButton_Name, path[i]).performClick();
            idle();
        }
        ((View) item(R.id.itemnameHelper, R.id.itemnameHelper, path[path.length - 1]).getParent()).findViewById(R.id.plusHelper).performClick();
        main.findViewById(R.id.Aceept).performClick();
        waitForScreen(VisitFragment.class);
        idle();
    }

    protected void send(VisitFragment visit)
    {
        main.findViewById(R.id.btnSendServer).performClick();
        // Sending is done once the visit is no longer marked edited, so onServer can read the
        // result right after.
        waitFor(() -> !visit.getRstVisit().isEdit());
    }

    protected JSONObject onServer(String visitId)
    {
        Reply<JSONObject> reply = new Reply<>();
        // The same Reply takes the answer or the failure, and get() returns the server's JSON.
        rstVisitController.GetFromServerAndResponse(main, UUID.fromString(visitId), reply, reply);
        return reply.get();
    }

    protected String tableState(String tableId)
    {
        Reply<JSONObject> reply = new Reply<>();
        TableStateController.GetFromServerAndResponse(main, UUID.fromString(tableId), reply, reply);
        // optString gives an empty string when the state has no Status.
        return reply.get().optString("Status");
    }

    protected static View dialogView()
    {
        return dialog().getWindow().getDecorView();
    }

    protected static EditText field(View root, int index)
    {
        // index counts EditTexts in the order views() finds them under root.
        return (EditText) views(root, v -> v instanceof EditText).get(index);
    }

    protected static void typeOk(String text)
    {
        typeInDialog(text);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
    }

    /** Types into the lookup under root and taps its search button. */
    protected static void lookup(View root, String text)
    {
        EditText edit = root.findViewById(R.id.lookup_edit);
        edit.requestFocus();
        edit.setText(text);
        root.findViewById(R.id.lookup_image).performClick();
    }

    protected static String lookupText(View root)
    {
        return ((TextView) root.findViewById(R.id.lookup_edit)).getText().toString();
    }

    protected static ListView list(View root)
    {
        // The first ListView under root.
        return (ListView) views(root, v -> v instanceof ListView).get(0);
    }

    /** Taps the row reading text in the first list under root. */
    protected static void pick(View root, String text)
    {
        ListView list = list(root);
        // Rows are compared by the exact toString() of the adapter item. With no match, an
        // AssertionError names the missing text instead of nothing being clicked.
        for (int i = 0; i < list.getCount(); i++)
            if (list.getItemAtPosition(i).toString().equals(text))
            {
                shadowOf(list).performItemClick(i);
                idle();
                return;
            }
        throw new AssertionError("No row " + text);
    }
}
