/*
 * Checks the app's controllers against the local REST server that StandInServerRule starts, and
 * checks the local ObjectBox store. Each test builds models with the visit and head helpers and
 * sends them through a controller, passing one Reply as both the success and the error listener.
 * It then blocks on get, await or status, which run the main looper until Volley delivers a
 * result. Replies are JSONObject or JSONArray values that parse turns back into models through
 * MyGson. setUp puts a device profile into GlobalVriable whose open and reserve action type IDs
 * are the OPEN and RESERVE constants the tests pass to visit. Server state lasts for one test
 * only, because the rule reseeds a new server around each test.
 */
package com.elrorix.Mizan_Android_Rest;

import static com.elrorix.Mizan_Android_Rest.StandInServerRule.DATABASE;
import static com.elrorix.Mizan_Android_Rest.StandInServerRule.PROFILE_ID;
import static com.elrorix.Mizan_Android_Rest.StandInServerRule.SESSION_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.elrorix.Mizan_Android_Rest.Controller.AccController;
import com.elrorix.Mizan_Android_Rest.Controller.AndroidDataSyncController;
import com.elrorix.Mizan_Android_Rest.Controller.CurController;
import com.elrorix.Mizan_Android_Rest.Controller.HeaderVisitOrderController;
import com.elrorix.Mizan_Android_Rest.Controller.LoginController;
import com.elrorix.Mizan_Android_Rest.Controller.PosHeadController;
import com.elrorix.Mizan_Android_Rest.Controller.SalesmanController;
import com.elrorix.Mizan_Android_Rest.Controller.TableStateController;
import com.elrorix.Mizan_Android_Rest.Controller.VisitEventController;
import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.VisitEventType;
import com.elrorix.Mizan_Android_Rest.Model.Acc;
import com.elrorix.Mizan_Android_Rest.Model.AndroidDataSync;
import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitFilter;
import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitOrder;
import com.elrorix.Mizan_Android_Rest.Model.Login;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.PosItem;
import com.elrorix.Mizan_Android_Rest.Model.PosPay;
import com.elrorix.Mizan_Android_Rest.Model.Salesman;
import com.elrorix.Mizan_Android_Rest.Model.Session;
import com.elrorix.Mizan_Android_Rest.Model.TableState;
import com.elrorix.Mizan_Android_Rest.Model.VisitEvent;
import com.elrorix.Mizan_Android_Rest.Model.rstDeviceProfile;
import com.elrorix.Mizan_Android_Rest.Model.rstSection;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction;
import com.elrorix.Mizan_Android_Rest.Model.rstTable_;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.StandInServerRule.Reply;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import io.objectbox.BoxStore;

/** Each server call of the controllers against the stand-in server, and the local visit store. */
@RunWith(RobolectricTestRunner.class)
public class ServerControllersTest
{
    /**
     * Section IDs: visit gives TABLE11 the GARDEN section and every other table HALL, and the
     * header and table-state queries filter by these.
     */
    static final String HALL = "5ec00000-0000-4000-8000-000000000001", GARDEN = "5ec00000-0000-4000-8000-000000000002";
    static final String TABLE1 = "7ab00000-0000-4000-8000-000000000001", TABLE2 = "7ab00000-0000-4000-8000-000000000002",
            TABLE11 = "7ab00000-0000-4000-8000-000000000011";
    static final String RESERVE = "a7000000-0000-4000-8000-000000000001", OPEN = "a7000000-0000-4000-8000-000000000002";
    static final String COFFEE = "3a700000-0000-4000-8000-000000000001";

    @Rule
    public final StandInServerRule rule = new StandInServerRule();
    /**
     * The Robolectric application that the rule has pointed at the server; calls that take app use
     * it as their context.
     */
    private MyApplication app;
    private Activity activity;

    @Before
    public void setUp()
    {
        app = rule.app();
        // Some controller calls here receive this created Activity instead of app.
        activity = Robolectric.buildActivity(Activity.class).create().get();
        // Only the two action type IDs are set, so the profile matches the OPEN and RESERVE
        // constants the tests pass as table actions.
        rstDeviceProfile profile = new rstDeviceProfile();
        profile.setOpenTableActionType_ID(OPEN);
        profile.setReserveTableActionType_ID(RESERVE);
        GlobalVriable.setRstDeviceProfile(profile);
    }

    /**
     * Takes Object so that both JSONObject and JSONArray replies work: toString gives the JSON
     * text that Gson reads. This overload is for generic lists built with a TypeToken.
     */
    private static <T> T parse(Object json, Type type)
    {
        return MyGson.Get().fromJson(json.toString(), type);
    }

    /**
     * Class overload for single models such as rstVisit, Session or TableState.
     */
    private static <T> T parse(Object json, Class<T> type)
    {
        return MyGson.Get().fromJson(json.toString(), type);
    }

    /**
     * Builds an unsent visit with one table action, whose visit ID is set back to the visit's own
     * ID. The person count of 3 is what the header test later reads back as header.getPersonNo().
     */
    private static rstVisit visit(String table, String actionType)
    {
        rstVisit visit = new rstVisit();
        rstTableAction action = new rstTableAction();
        action.setRstTable_ID(table);
        action.setRstTableActionType_ID(actionType);
        action.setRstVisit_ID(visit.getID());
        visit.getRstTableActions().add(action);
        visit.setRstSection_ID(table.equals(TABLE11) ? GARDEN : HALL);
        visit.setPersonNo(3);
        return visit;
    }

    /** A head with 2 coffees at 2000. */
    private static PosHead head(rstVisit visit)
    {
        // The head is also added to the visit, so callers only keep the returned object to compare
        // IDs; its total is 2 × 2000 = 4000, the price the header test expects.
        PosHead head = new PosHead();
        head.setRstVisit_ID(visit.getID());
        PosItem item = new PosItem();
        item.setMat_ID(COFFEE);
        item.setQty(2);
        item.setUnitPrice(2000);
        item.setPosHead_ID(head.getID());
        head.getPosItems().add(item);
        visit.getPosHeads().add(head);
        return head;
    }

    /**
     * Sends with app as context and fails the test on any error through get. It returns the
     * server's echo, which carries the code and timestamps the server assigns, so tests go on with
     * this returned copy.
     */
    private rstVisit send(rstVisit visit)
    {
        Reply<JSONObject> reply = new Reply<>();
        rstVisitController.SendToServerAndResponse(app, visit, reply, reply);
        return parse(reply.get(), rstVisit.class);
    }

    /**
     * Returns the Reply itself, not its value, so callers can check status, for example 404 for a
     * visit the server does not hold.
     */
    private Reply<JSONObject> read(rstVisit visit)
    {
        Reply<JSONObject> reply = new Reply<>();
        rstVisitController.GetFromServerAndResponse(activity, UUID.fromString(visit.getID()), reply, reply);
        return reply.await();
    }

    /**
     * Fetches the state of one table by its ID and fails the test on any error.
     */
    private TableState state(String table)
    {
        Reply<JSONObject> reply = new Reply<>();
        TableStateController.GetFromServerAndResponse(activity, UUID.fromString(table), reply, reply);
        return parse(reply.get(), TableState.class);
    }

    /**
     * The event carries the visit's timestamp from the given copy, so callers pass the visit
     * returned by send. The Reply is returned so a refused event's status (404 on a second delete)
     * can be asserted.
     */
    private Reply<JSONObject> event(VisitEventType type, rstVisit visit)
    {
        VisitEvent event = new VisitEvent();
        event.setEventType(type);
        event.setVisit_ID(visit.getID());
        event.setVisitTimeStamp(visit.getTimeStamp());
        Reply<JSONObject> reply = new Reply<>();
        VisitEventController.SendToServerAndResponse(activity, event, reply, reply);
        return reply.await();
    }

    /**
     * Each filter criterion may be null; the tests pass null for every criterion they leave unset,
     * and the JSONArray reply is parsed as a list of headers.
     */
    private List<HeaderVisitOrder> headers(String section, String session, Integer maxDay, Date start, Date end, Integer code)
    {
        HeaderVisitFilter filter = new HeaderVisitFilter();
        filter.setRstSection_ID(section);
        filter.setPosSession_ID(session);
        filter.setMaxDay(maxDay);
        filter.setStartDateTime(start);
        filter.setEndDateTime(end);
        filter.setOrderCode(code);
        Reply<JSONArray> reply = new Reply<>();
        HeaderVisitOrderController.GetFromServerAndResponse(activity, filter, reply, reply);
        return parse(reply.get(), new TypeToken<List<HeaderVisitOrder>>() {}.getType());
    }

    @Test
    public void loginIsAcceptedOrRefusedAndCallsNeedTheCredentials()
    {
        // Counts Volley network threads before any call, so the difference afterwards measures the
        // threads these four calls started.
        long dispatchers = dispatchers();
        Login login = new Login();
        login.setUserName("waiter");
        login.setPassword("1234");
        login.setServerAndDataBaseName(DATABASE);
        Reply<JSONObject> accepted = new Reply<>();
        LoginController.SendToServerAndResponse(app, login, accepted, accepted);
        Session session = parse(accepted.get(), Session.class);
        assertEquals(PROFILE_ID, session.getProfile_ID());
        assertEquals(DATABASE, session.getServerAndDataBaseName());
        assertEquals(SESSION_ID, session.getPosSession_ID());

        // With a wrong password the login fails with status 401, and Volley reports it as an
        // AuthFailureError.
        login.setPassword("4321");
        Reply<JSONObject> refused = new Reply<>();
        LoginController.SendToServerAndResponse(app, login, refused, refused);
        assertEquals(401, refused.status());
        assertTrue(refused.error instanceof AuthFailureError);

        // A database name the server does not accept makes even a plain currency fetch fail with
        // 401, which shows that this name goes with every call.
        GlobalVriable.setServerAndDataBaseName("Other");
        Reply<JSONArray> curs = new Reply<>();
        CurController.GetFromServerAndResponse(activity, curs, curs);
        assertEquals(401, curs.status());

        // After the valid name is restored, the same fetch returns the seed's two currencies.
        GlobalVriable.setServerAndDataBaseName(DATABASE);
        curs = new Reply<>();
        CurController.GetFromServerAndResponse(activity, curs, curs);
        assertEquals(2, curs.get().length());
        // the four calls went through one queue: its four network threads, not four per call
        assertEquals(4, dispatchers() - dispatchers);
    }

    private static long dispatchers()
    {
        // Counts live threads of any Volley queue in the JVM, so it measures only the difference
        // from an earlier count.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher).count();
    }

    @Test
    public void syncIsFetchedAndSaved()
    {
        Reply<JSONObject> reply = new Reply<>();
        // The sync is requested for the profile the rule logged in with. save then writes it both
        // to ObjectBox and to GlobalVriable, which the next assertions read.
        AndroidDataSyncController.GetFromServerAndResponse(app, UUID.fromString(PROFILE_ID), reply, reply);
        AndroidDataSync sync = parse(reply.get(), AndroidDataSync.class);
        AndroidDataSyncController.save(app, sync);

        BoxStore store = app.getBoxStore();
        assertEquals(2, store.boxFor(rstSection.class).count());
        assertEquals(7, store.boxFor(rstTable.class).count());
        // Besides counting the rows, this shows that the status of the table with code 13 is saved
        // from the sync.
        assertEquals(TableStatus.Disabled, store.boxFor(rstTable.class).query()
                .equal(rstTable_.Code, 13).build().findFirst().getStatus());
        assertEquals(6, store.boxFor(com.elrorix.Mizan_Android_Rest.Model.Mat.class).count());
        assertEquals("c0000000-0000-4000-8000-000000000001", CurController.findMaster(app).getID());
        assertEquals("ac000000-0000-4000-8000-000000000001", GlobalVriable.getAgentAcc().getID());
        assertEquals(OPEN, GlobalVriable.getRstDeviceProfile().getOpenTableActionType_ID());
        assertEquals("9b000000-0000-4000-8000-000000000001", GlobalVriable.getPosButtonGroup_ID());
        assertEquals(1, GlobalVriable.getBillType().getOptHandleVAT());

        // the synced salesmen are searched locally
        assertEquals(3, SalesmanController.find(activity, "").size());
        // "LAI" finds "Laila", so the local search ignores case and matches part of a name. An
        // empty filter returned all three salesmen.
        List<Salesman> found = SalesmanController.find(activity, "LAI");
        assertEquals("Laila", found.get(0).getNameE());
        // The search also matches the Arabic names.
        assertEquals(1, SalesmanController.find(activity, "رامي").size());
        assertEquals("Samer", SalesmanController.findByID(activity, "5a000000-0000-4000-8000-000000000001").getNameE());
        // An unknown ID or a null ID gives null rather than an exception.
        assertNull(SalesmanController.findByID(activity, "nobody"));
        assertNull(SalesmanController.findByID(activity, null));
    }

    @Test
    public void visitIsSentReadBackAndItsTablesFollow()
    {
        rstVisit visit = visit(TABLE1, OPEN);
        PosHead head = head(visit);
        // Before the first send, the server has no visit with this ID and answers 404.
        assertEquals(404, read(visit).status());

        // The first send assigns code 1 to both the visit and its head, and gives the head the
        // visit's timestamp.
        rstVisit sent = send(visit);
        assertEquals(Integer.valueOf(1), sent.getCode());
        assertEquals(Integer.valueOf(1), sent.getPosHeads().get(0).getCode());
        assertEquals(sent.getTimeStamp(), sent.getPosHeads().get(0).getTimeStamp());
        // Resending the echoed copy keeps code 1 and only moves the timestamp forward, so a send
        // with a known ID updates the visit rather than adding one.
        rstVisit again = send(sent);
        assertEquals(Integer.valueOf(1), again.getCode());
        assertTrue(again.getTimeStamp() > sent.getTimeStamp());

        // Reading by the original visit's ID returns the latest stored version, with its item and
        // table action.
        rstVisit read = parse(read(visit).get(), rstVisit.class);
        assertEquals(again.getTimeStamp(), read.getTimeStamp());
        assertEquals(COFFEE, read.getPosHeads().get(0).getPosItems().get(0).getMat_ID());
        assertEquals(TABLE1, read.getRstTableActions().get(0).getRstTable_ID());

        // The open action marks TABLE1 Opened and links the table to the visit and its head, using
        // the timestamps of the latest send.
        TableState table1 = state(TABLE1);
        assertEquals(TableStatus.Opened, table1.getStatus());
        assertEquals(visit.getID(), table1.getRstVisit_ID());
        assertEquals(again.getTimeStamp(), table1.getRstVisit_TimeStamp());
        assertEquals(head.getID(), table1.getPosHead_ID());
        assertEquals(again.getPosHeads().get(0).getTimeStamp(), table1.getPosHead_TimeStamp());

        // The next visit gets code 2, so codes count up per visit within the server's data.
        rstVisit reserved = send(visit(TABLE2, RESERVE));
        assertEquals(Integer.valueOf(2), reserved.getCode());
        Reply<JSONArray> hall = new Reply<>();
        // Asks for all table states of the HALL section. Four come back, in order: table 1 Opened,
        // table 2 Reserved with no head (its visit has none), then an available table.
        TableStateController.GetFromServerAndResponse(activity, HALL, hall, hall);
        List<TableState> states = parse(hall.get(), new TypeToken<List<TableState>>() {}.getType());
        assertEquals(4, states.size());
        assertEquals(TableStatus.Opened, states.get(0).getStatus());
        assertEquals(TableStatus.Reserved, states.get(1).getStatus());
        assertNull(states.get(1).getPosHead_ID());
        assertEquals(TableStatus.Avaliable, states.get(2).getStatus());

        // paid: on payment; paid and sent to close: the visit closes and frees its table
        read.getPosHeads().get(0).setOnHold(false);
        // With OnHold set to false the table moves to Onpayment.
        send(read);
        assertEquals(TableStatus.Onpayment, state(TABLE1).getStatus());
        // Sending the paid head again with the close flag closes the visit: the table becomes
        // Avaliable and loses its visit link.
        read.getPosHeads().get(0).setTryToCloseRelatedrstVisit(true);
        send(read);
        assertEquals(TableStatus.Avaliable, state(TABLE1).getStatus());
        assertNull(state(TABLE1).getRstVisit_ID());
    }

    @Test
    public void closeDeleteAndPrintEvents()
    {
        rstVisit first = visit(TABLE1, OPEN), second = visit(TABLE2, OPEN);
        head(first);
        head(second);
        // Both visits are replaced by the server's echoes, so the events below carry their current
        // timestamps.
        first = send(first);
        second = send(second);

        // The print event is echoed with its type and visit ID, and reading the visit back shows
        // its item marked as printed.
        JSONObject printed = event(VisitEventType.Print, first).get();
        assertEquals("Print", printed.optString("EventType"));
        assertEquals(first.getID(), printed.optString("Visit_ID"));
        assertTrue(parse(read(first).get(), rstVisit.class).getPosHeads().get(0).getPosItems().get(0).isPrinted());

        // Closing frees TABLE1 at once.
        event(VisitEventType.Close, first).get();
        assertEquals(TableStatus.Avaliable, state(TABLE1).getStatus());
        Reply<JSONObject> late = new Reply<>();
        // Sending the closed visit again is refused with 409.
        rstVisitController.SendToServerAndResponse(app, first, late, late);
        assertEquals(409, late.status());

        // Deleting frees TABLE2 and removes the visit: reading it, or deleting it a second time,
        // then gives 404.
        event(VisitEventType.Delete, second).get();
        assertEquals(TableStatus.Avaliable, state(TABLE2).getStatus());
        assertEquals(404, read(second).status());
        assertEquals(404, event(VisitEventType.Delete, second).status());
    }

    @Test
    public void orderHeadersByFilterAndByOrderCode()
    {
        rstVisit hall = visit(TABLE1, OPEN);
        head(hall);
        hall = send(hall);
        // The garden visit has no head, yet it still appears in the unfiltered and by-code header
        // lists below.
        rstVisit garden = send(visit(TABLE11, OPEN));
        // Taken after the sends, so a window of one hour on each side contains both visits, and a
        // start one hour ahead contains neither.
        long now = System.currentTimeMillis();

        // HALL, the rule's session and a maximum of 1 day give only the hall visit.
        List<HeaderVisitOrder> list = headers(HALL, SESSION_ID, 1, null, null, null);
        assertEquals(1, list.size());
        HeaderVisitOrder header = list.get(0);
        assertEquals(hall.getID(), header.getRstVisit_ID());
        assertEquals(hall.getPosHeads().get(0).getID(), header.getPosHead_ID());
        assertEquals(1, header.getPosHeadCode());
        // 2 coffees × 2000 = 4000; the tables field is the table number as text ("1").
        assertEquals(4000.0, header.getPrice(), 0.001);
        assertEquals("1", header.getRstTables());
        assertEquals(3, header.getPersonNo());
        assertEquals(hall.getTimeStamp(), header.getRstVisit_TimeStamp());
        // No head here sets OnHold, yet the header reports the order as held.
        assertTrue(header.isOnHold());

        assertEquals(1, headers(HALL, null, null, new Date(now - 3600000), new Date(now + 3600000), null).size());
        assertEquals(0, headers(HALL, null, null, new Date(now + 3600000), null, null).size());
        // A session ID that matches nothing hides the hall order.
        assertEquals(0, headers(HALL, "another session", null, null, null, null).size());
        assertEquals(garden.getID(), headers(GARDEN, SESSION_ID, null, null, null, null).get(0).getRstVisit_ID());
        // With no criteria, both visits are listed.
        assertEquals(2, headers(null, null, null, null, null, null).size());
        // Filtering by the garden visit's code finds only that visit, and a code that no visit has
        // (99) gives nothing.
        assertEquals(garden.getID(), headers(null, null, null, null, null, garden.getCode()).get(0).getRstVisit_ID());
        assertEquals(0, headers(HALL, null, null, null, null, 99).size());

        // Once closed, the hall visit no longer appears in its section's headers.
        event(VisitEventType.Close, hall).get();
        assertEquals(0, headers(HALL, null, null, null, null, null).size());
    }

    @Test
    public void accountAndSalesmanSearches()
    {
        Reply<JSONArray> agents = new Reply<>();
        // The boolean selects a different account search; filter "a" with true gives three
        // results. Filter "CASH " with false gives two, and the second is "Cash box".
        AccController.GetFromServerAndResponseByFilterName(app, "a", true, agents, agents);
        assertEquals(3, agents.get().length());
        Reply<JSONArray> cash = new Reply<>();
        AccController.GetFromServerAndResponseByFilterName(app, "CASH ", false, cash, cash);
        List<Acc> accs = parse(cash.get(), new TypeToken<List<Acc>>() {}.getType());
        assertEquals(2, accs.size());
        assertEquals("Cash box", accs.get(1).getNameE());
        Reply<JSONArray> byId = new Reply<>();
        // A search by ID still returns a JSON array, here with one account.
        AccController.GetFromServerAndResponseByAcc_ID(activity, "ac000000-0000-4000-8000-000000000002", byId, byId);
        List<Acc> one = parse(byId.get(), new TypeToken<List<Acc>>() {}.getType());
        assertEquals(1, one.size());
        assertEquals("Al Nour company", one.get(0).getNameE());

        Reply<JSONArray> salesmen = new Reply<>();
        // The server's salesman search also matches the Arabic name.
        SalesmanController.GetFromServerAndResponseByFilterName(app, "ليلى", salesmen, salesmen);
        List<Salesman> found = parse(salesmen.get(), new TypeToken<List<Salesman>>() {}.getType());
        assertEquals(1, found.size());
        assertEquals("Laila", found.get(0).getNameE());

        // locally the device knows only the agent account of its sync
        GlobalVriable.setAgentAcc(accs.get(0));
        // The local search finds the agent account set here by "customer", but not the server-only
        // "Al Nour company".
        assertEquals(1, AccController.find(activity, "customer").size());
        assertEquals(0, AccController.find(activity, "company").size());
    }

    @Test
    public void visitIsSavedFoundAndDeletedLocally()
    {
        rstVisit visit = visit(TABLE1, OPEN);
        // This table action was built for another visit and still points to it. After saving, it
        // points to this visit, so save rewrites the visit ID of each child.
        visit.getRstTableActions().add(visit(TABLE2, OPEN).getRstTableActions().get(0));
        visit.setCode(5);
        PosHead head = head(visit);
        PosPay pay = new PosPay(head);
        pay.setAmount(4000);
        head.getPosPays().add(pay);
        // Saves the visit together with its table actions, head, items and payment in the local
        // store.
        rstVisitController.save(activity, visit);

        rstVisit found = rstVisitController.find(activity, visit.getID());
        assertEquals(Integer.valueOf(5), found.getCode());
        assertEquals(2, found.getRstTableActions().size());
        assertEquals(visit.getID(), found.getRstTableActions().get(1).getRstVisit_ID());
        assertEquals(1, found.getPosHeads().size());
        assertEquals(2.0, found.getPosHeads().get(0).getPosItems().get(0).getQty(), 0);
        assertEquals(4000.0, found.getPosHeads().get(0).getPosPays().get(0).getAmount(), 0);
        // The head can also be found on its own, through the visit ID it holds.
        assertEquals(head.getID(), PosHeadController.findByrstVisit_ID(activity, visit.getID()).getID());

        // saving again replaces the stored copy, parts and all
        found.getPosHeads().get(0).getPosItems().clear();
        // This changes a field of the visit, and the emptied item list is a change to a child.
        found.setPersonNo(7);
        rstVisitController.save(activity, found);
        rstVisit again = rstVisitController.find(activity, visit.getID());
        assertEquals(7, again.getPersonNo());
        assertEquals(0, again.getPosHeads().get(0).getPosItems().size());
        // Exactly one visit and one head remain after the second save, so saving replaces the
        // stored rows and adds no copies.
        assertEquals(1, app.getBoxStore().boxFor(rstVisit.class).count());
        assertEquals(1, app.getBoxStore().boxFor(PosHead.class).count());

        // Deleting the visit also removes its head, table actions and payments from the store.
        rstVisitController.Delete(activity, again);
        assertNull(rstVisitController.find(activity, visit.getID()));
        assertNull(PosHeadController.findByrstVisit_ID(activity, visit.getID()));
        assertEquals(0, app.getBoxStore().boxFor(rstTableAction.class).count());
        assertEquals(0, app.getBoxStore().boxFor(PosPay.class).count());
        // A null ID gives null rather than an exception.
        assertNull(rstVisitController.find(activity, null));
    }
}
