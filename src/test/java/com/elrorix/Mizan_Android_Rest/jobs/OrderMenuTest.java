/*
 * Exercises the order screen's overflow menu against the server run by `rule`, using
 * OrderTestBase's helpers. The menu sets persons, remarks, salesman and agent, with lookups made
 * both online and offline. It also covers the order discount, demand payment, print, refresh,
 * extra tables, a section move, closing and deleting. Each change is checked on screen, or on the
 * server's copy read back after send(), which returns only once the visit is no longer marked
 * edited.
 */
package com.elrorix.Mizan_Android_Rest.jobs;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;

import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.Fragment.SectionFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.VisitFragment;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.StandInServerRule.Reply;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

/** Job 9: the order menu. */
public class OrderMenuTest extends OrderTestBase
{
    /**
     * Salesman IDs the lookups are expected to store on the order head.
     */
    static final String LAILA = "5a000000-0000-4000-8000-000000000002", RAMI = "5a000000-0000-4000-8000-000000000003";

    @Test
    public void personsRemarksAndTheSalesmanAndAgentLookups() throws Exception
    {
        login();
        VisitFragment visit = openOrder(1);
        clickMenu(R.id.action_changePersonNumber);
        typeOk("3");
        assertEquals("3", visit.PersonNumber.getText().toString());
        clickMenu(R.id.action_change_remarks);
        typeOk("Window seat");

        // The server's salesmen holding "a", also while no reply has told yet whether it can be reached;
        // the list's own search narrows them.
        MyResponse.setConnected(main, null);
        clickMenu(R.id.action_change_salesman);
        AlertDialog salesman = dialog();
        lookup(salesman.getWindow().getDecorView(), "a");
        // The search opens a separate result dialog, so the wait is for dialog() to be a different
        // one.
        waitFor(() -> dialog() != salesman);
        View choices = dialogView();
        // Three salesmen match "a". Typing into the result list's own search field and pressing
        // its button narrows the list to the one matching "lai".
        assertEquals(3, list(choices).getCount());
        field(choices, 0).setText("lai");
        choices.findViewById(R.id.lookup_search_button).performClick();
        waitFor(() -> list(choices).getCount() == 1);
        pick(choices, "Laila");
        // The picked row is written back into the salesman dialog's lookup field.
        assertEquals("Laila", lookupText(salesman.getWindow().getDecorView()));
        salesman.getButton(BUTTON_POSITIVE).performClick();

        // The agent dialog starts with the order's agent; a single match is taken at once, name too.
        clickMenu(R.id.action_change_agent_mr);
        View agent = dialogView();
        assertEquals("Cash customer", lookupText(agent));
        lookup(agent, "nour");
        // With one match there is no list: the lookup field is filled at once, and the second
        // field gets the name.
        waitFor(() -> lookupText(agent).equals("Al Nour company"));
        assertEquals("Al Nour company", field(agent, 1).getText().toString());
        clickDialog(BUTTON_POSITIVE);
        send(visit);
        JSONObject sent = onServer(visit.getRstVisit().getID());
        JSONObject head = sent.getJSONArray("PosHeads").getJSONObject(0);
        assertEquals(3, sent.getInt("PersonNo"));
        assertEquals("ac000000-0000-4000-8000-000000000002", sent.getString("AgentAcc_ID"));
        assertEquals("Al Nour company", sent.getString("Mr"));
        assertEquals("Window seat", head.getString("Remarks"));
        // One sent order carries every menu change: persons and agent on the visit, remarks and
        // salesman on its first head.
        assertEquals(LAILA, head.getString("Salesman_ID"));

        // Without the server the lookups search the phone's data.
        rule.server.stop();
        clickMenu(R.id.action_change_salesman);
        View again = dialogView();
        lookup(again, "ram");
        waitFor(() -> lookupText(again).equals("Rami"));
        clickDialog(BUTTON_POSITIVE);
        clickMenu(R.id.action_change_agent_mr);
        View agentAgain = dialogView();
        lookup(agentAgain, "cash");
        waitFor(() -> lookupText(agentAgain).equals("Cash customer"));
        clickDialog(BUTTON_POSITIVE);
        // The server is down, so these changes are checked on the phone's copy of the visit.
        assertEquals(RAMI, visit.getRstVisit().getPosHeads().get(0).getSalesman_ID());
        assertEquals("ac000000-0000-4000-8000-000000000001", visit.getRstVisit().getAgentAcc_ID());
    }

    @Test
    public void discountDemandPaymentPrintRefreshTablesAndClose() throws Exception
    {
        login();
        VisitFragment visit = openOrder(2);
        String id = visit.getRstVisit().getID();
        addItem("Food", "Pizza");
        assertEquals("13200", visit.TotalPrice.getText().toString());
        clickMenu(R.id.action_change_discrate);
        typeOk("10");
        // 10% off 13200 gives 11880.
        assertEquals("11880", visit.TotalPrice.getText().toString());
        assertEquals("(-10%)", visit.RateValue.getText().toString());
        clickMenu(R.id.action_DemandPayment);
        send(visit);
        JSONObject sent = onServer(id);
        assertTrue(sent.has("EndRequestDateTime"));
        // The server stores the discount value as 1200, 10% of the 12000 net pizza price.
        assertEquals(1200, sent.getJSONArray("PosHeads").getJSONObject(0).getInt("DiscValue"));

        // Print marks the items printed on the server; Refresh brings that to the phone.
        clickMenu(R.id.action_PrintOrder);
        // The print step is done once its dialog has closed.
        waitFor(() -> dialog() != null && !dialog().isShowing());
        clickMenu(R.id.action_refreshOrder);
        waitFor(() -> visit.getRstVisit().getPosHeads().get(0).getPosItems().get(0).isPrinted());

        // More tables of the hall, then a move to the garden's tables.
        clickMenu(R.id.action_Additional_Tables);
        // The extra tables dialog starts with the order's current table.
        assertEquals("2", field(dialogView(), 0).getText().toString());
        typeOk("2, 3");
        waitFor(() -> visit.TableNumber.getText().toString().equals("2+3"));
        // "2, 3" puts the order on two tables, shown as "2+3" and stored as two table actions.
        assertEquals(2, onServer(id).getJSONArray("rstTableActions").length());
        // Another phone takes the order off its tables: both pickers still offer the free ones.
        rstVisit offTables = MyGson.Get().fromJson(onServer(id).toString(), rstVisit.class);
        offTables.getRstTableActions().clear();
        Reply<JSONObject> reply = new Reply<>();
        // The server's copy, sent back with no table actions, frees the order's tables as another
        // phone would.
        rstVisitController.SendToServerAndResponse(main, offTables, reply, reply);
        reply.get();
        clickMenu(R.id.action_refreshOrder);
        waitFor(() -> visit.getRstVisit().getRstTableActions().isEmpty());
        clickMenu(R.id.action_Additional_Tables);
        typeInDialog("4");
        // OK is enabled for table 4, so the picker still offers free tables.
        assertTrue(dialog().getButton(BUTTON_POSITIVE).isEnabled());
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        clickMenu(R.id.action_Additional_Tables_Section);
        ((Spinner) views(dialogView(), v -> v instanceof Spinner).get(0)).setSelection(1);
        idle();
        // After the other section is picked in the spinner, the table field starts empty.
        assertEquals("", field(dialogView(), 0).getText().toString());
        typeInDialog("11");
        assertTrue(dialog().getButton(BUTTON_POSITIVE).isEnabled());
        clickDialog(BUTTON_POSITIVE);
        waitFor(() -> visit.TableNumber.getText().toString().equals("11"));
        sent = onServer(id);
        JSONArray tables = sent.getJSONArray("rstTableActions");
        assertEquals(GARDEN, sent.getString("rstSection_ID"));
        assertEquals(1, tables.length());
        assertEquals(tableId(11), tables.getJSONObject(0).getString("rstTable_ID"));
        // The move leaves the order in GARDEN with table 11 as its only table, marked Opened.
        assertEquals("Opened", tableState(tableId(11)));

        clickMenu(R.id.action_CloseVisit);
        waitForScreen(SectionFragment.class);
        // Closing the visit frees table 11 on the server.
        assertEquals("Avaliable", tableState(tableId(11)));
    }

    @Test
    public void deleteAnUnsentOrderOnThePhoneAndASentOneOnTheServer()
    {
        login();
        localization.setWork_Mode("offline");
        VisitFragment unsent = openOrder(4);
        String unsentId = unsent.getRstVisit().getID();
        // In offline mode, opening an order shows the not-online toast and the order stays only on
        // the phone.
        assertEquals(main.getString(R.string.ErrorNotOnline), ShadowToast.getTextOfLatestToast());
        clickMenu(R.id.action_DeleteOrder);
        clickDialog(BUTTON_POSITIVE);
        waitForScreen(SectionFragment.class);
        localization.setWork_Mode("online");
        // Deleting an unsent order removes the phone's copy; the check runs after switching back
        // to online.
        assertNull(rstVisitController.find(main, unsentId));

        VisitFragment sent = openOrder(3);
        String sentId = sent.getRstVisit().getID();
        clickMenu(R.id.action_DeleteOrder);
        clickDialog(BUTTON_POSITIVE);
        waitForScreen(SectionFragment.class);
        assertNull(rstVisitController.find(main, sentId));
        Reply<JSONObject> reply = new Reply<>();
        rstVisitController.GetFromServerAndResponse(main, UUID.fromString(sentId), reply, reply);
        // A sent order is deleted on the server as well, so reading it back answers 404.
        assertEquals(404, reply.status());
    }
}
