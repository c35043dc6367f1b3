/*
 * Merges one open order into another. Two orders are placed and sent on tables 1 and 2; from table
 * 2 the merge screen lists the other order, and picking it folds its table and items into the
 * current fragment. The result is then checked on the server, including that the merged-away order
 * no longer exists there.
 */
package com.elrorix.Mizan_Android_Rest.jobs;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.Fragment.ChoiceVisitrForMergeFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.VisitFragment;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.StandInServerRule.Reply;

import org.json.JSONObject;
import org.junit.Test;

import java.util.UUID;

/** Job 12: merge another open order into this one. */
public class MergeTest extends OrderTestBase
{
    /**
     * Opens the table's order, adds the item reached through the given path of names, and sends
     * it, so the order exists on the server before any merge.
     */
    private VisitFragment sentOrder(int table, String... item)
    {
        VisitFragment visit = openOrder(table);
        addItem(item);
        send(visit);
        return visit;
    }

    @Test
    public void anotherOrderMergesIntoThisOne() throws Exception
    {
        login();
        // The first order's id is kept to prove at the end that the server dropped it.
        String other = sentOrder(1, "Food", "Pizza").getRstVisit().getID();
        backToTables();
        VisitFragment visit = sentOrder(2, "Drinks", "Hot drinks", "Coffee");
        clickMenu(R.id.action_Merge_Order);
        waitForScreen(ChoiceVisitrForMergeFragment.class);
        ListView list = main.findViewById(R.id.listVisitForMerge);
        waitFor(() -> list.getCount() > 0);
        // Only the other open order is offered, not the one being merged into.
        assertEquals(1, list.getCount());
        // The row is compared through the list item's toString.
        assertEquals("1   1   13200", list.getItemAtPosition(0).toString());
        shadowOf(list).performItemClick(0);
        clickDialog(BUTTON_POSITIVE);
        // The merged order shows both table codes joined by "+".
        waitFor(() -> visit.TableNumber.getText().toString().equals("1+2"));
        // The merge keeps the same fragment instead of opening a new one.
        assertSame(visit, current());
        assertEquals("15200", visit.TotalPrice.getText().toString());
        // Only visible detail cards are counted: one for each of the two sent items.
        assertEquals(2, views(main.getWindow().getDecorView(), v -> v.getId() == R.id.cardviewOrderDetail && v.isShown()).size());

        JSONObject merged = onServer(visit.getRstVisit().getID());
        // On the server, the merged order carries both tables' actions and both items in its first
        // head.
        assertEquals(2, merged.getJSONArray("rstTableActions").length());
        assertEquals(2, merged.getJSONArray("PosHeads").getJSONObject(0).getJSONArray("PosItems").length());
        Reply<JSONObject> reply = new Reply<>();
        rstVisitController.GetFromServerAndResponse(main, UUID.fromString(other), reply, reply);
        // Fetching the merged-away order returns status 404.
        assertEquals(404, reply.status());
        // Table 1 stays Opened after its order was merged away.
        assertEquals("Opened", tableState(tableId(1)));
    }
}
