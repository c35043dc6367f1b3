// Stand-in for the app's REST server (the real one is not available here): a small in-memory server
// on the JDK's HttpServer that answers the app's /api/ calls from the data in stubs/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class RestServer
{
    /** The app's date format (helper.MyGson). */
    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /** Lists of the seed that the sync payload carries as they are. */
    static final String[] SYNC_LISTS = {"Salesmans", "Curs", "Mats", "MatRemarks", "PosButtons", "PosButtonGroups",
            "PosTypePayTypes", "rstSections", "Settings", "BillTypes"};

    static class Failure extends RuntimeException
    {
        final int status;

        Failure(int status, String message)
        {
            super(message);
            this.status = status;
        }
    }

    static class Visit
    {
        JsonObject json;
        String session;
        long opened;
        boolean closed;
    }

    private final JsonObject seed;
    private final Map<String, Visit> visits = new LinkedHashMap<>();
    private int visitCode, headCode;
    private long lastStamp;
    private HttpServer http;

    private RestServer(Reader seedReader)
    {
        seed = JsonParser.parseReader(seedReader).getAsJsonObject();
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) with the data of the given seed file. */
    public static RestServer start(int port, String seedPath) throws IOException
    {
        RestServer server;
        try (Reader r = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8))
        {
            server = new RestServer(r);
        }
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/api/", server::handle);
        server.http.start();
        return server;
    }

    public int getPort()
    {
        return http.getAddress().getPort();
    }

    public void stop()
    {
        http.stop(0);
    }

    /** Arguments: port [seed path]. */
    public static void main(String[] args) throws IOException
    {
        RestServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 50100,
                args.length > 1 ? args[1] : "stubs/seed.json");
        System.out.println("Stand-in REST server on http://127.0.0.1:" + server.getPort() + "/api/");
    }

    private void handle(HttpExchange ex) throws IOException
    {
        int status = 200;
        String reply;
        try
        {
            synchronized (this)
            {
                reply = new Gson().toJson(route(ex));
            }
        } catch (Failure f)
        {
            status = f.status;
            reply = f.getMessage();
        } catch (Exception e)
        {
            status = 400;
            reply = "Bad request: " + e;
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (status == 200 ? "application/json" : "text/plain") + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private JsonElement route(HttpExchange ex) throws IOException
    {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        String[] parts = path.split("/");
        String name = parts[0], id = parts.length > 1 ? parts[1] : null;
        Map<String, String> query = new HashMap<>();
        if (ex.getRequestURI().getRawQuery() != null)
            for (String pair : ex.getRequestURI().getRawQuery().split("&"))
            {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        boolean post = ex.getRequestMethod().equals("POST");
        JsonElement body = post ? JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) : null;

        if (name.equals("Login") && post)
            return login(body.getAsJsonObject());
        JsonObject profile = authorize(ex.getRequestHeaders().getFirst("Authorization"));
        switch (name + (post ? " POST" : ""))
        {
            case "AndroidDataSync":
                return sync(found(byId("Profiles", id), "Profile " + id));
            case "Cur":
                return seed.get("Curs");
            case "Acc":
                return id != null ? search("Accs", null, id, false) : search("Accs", query.get("name"), null, "true".equals(query.get("agent")));
            case "Salesman":
                return search("Salesmans", query.get("name"), null, false);
            case "TableState":
                if (id != null)
                    return tableState(found(byId("rstTables", id), "Table " + id), profile);
                JsonArray states = new JsonArray();
                for (JsonElement t : seed.getAsJsonArray("rstTables"))
                    if (t.getAsJsonObject().get("rstSection_ID").getAsString().equals(query.get("rstSection_ID")))
                        states.add(tableState(t.getAsJsonObject(), profile));
                return states;
            case "rstVisit":
                return visit(id).json;
            case "rstVisit POST":
                return store(body.getAsJsonObject(), profile);
            case "VisitEvent POST":
                return event(body.getAsJsonObject());
            case "HeaderVisitOrder POST":
                return headers(body.getAsJsonArray().get(0).getAsJsonObject());
        }
        throw new Failure(404, "Not found: " + ex.getRequestMethod() + " " + path);
    }

    // ----- helpers on the JSON trees -----

    private static String str(JsonObject o, String key)
    {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double num(JsonObject o, String key)
    {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static boolean bool(JsonObject o, String key, boolean absent)
    {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? absent : e.getAsBoolean();
    }

    private static JsonArray list(JsonObject o, String key)
    {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? new JsonArray() : e.getAsJsonArray();
    }

    private JsonObject byId(String listName, String id)
    {
        for (JsonElement e : seed.getAsJsonArray(listName))
            if (e.getAsJsonObject().get("ID").getAsString().equals(id))
                return e.getAsJsonObject();
        return null;
    }

    private static JsonObject found(JsonObject o, String what)
    {
        if (o == null)
            throw new Failure(404, what + " not found");
        return o;
    }

    private static JsonObject firstHead(JsonObject visit)
    {
        JsonArray heads = list(visit, "PosHeads");
        return heads.size() > 0 ? heads.get(0).getAsJsonObject() : null;
    }

    private long stamp()
    {
        lastStamp = Math.max(lastStamp + 1, System.currentTimeMillis());
        return lastStamp;
    }

    private Visit visit(String id)
    {
        Visit v = visits.get(id);
        if (v == null)
            throw new Failure(404, "Visit " + id + " not found");
        return v;
    }

    // ----- the calls -----

    /** The Basic credentials are Profile_ID:ServerAndDataBaseName; the reply is that profile. */
    private JsonObject authorize(String header)
    {
        try
        {
            String[] creds = new String(Base64.getDecoder().decode(header.substring("Basic ".length())),
                    StandardCharsets.UTF_8).split(":", 2);
            JsonObject profile = byId("Profiles", creds[0]);
            if (profile != null && creds[1].equals(str(seed, "ServerAndDataBaseName")))
                return profile;
        } catch (RuntimeException ignored)
        {
        }
        throw new Failure(401, "Unauthorized");
    }

    private JsonObject login(JsonObject sent)
    {
        String database = str(seed, "ServerAndDataBaseName");
        for (JsonElement e : seed.getAsJsonArray("Logins"))
        {
            JsonObject login = e.getAsJsonObject();
            if (login.get("UserName").getAsString().equals(str(sent, "UserName"))
                    && login.get("Password").getAsString().equals(str(sent, "Password"))
                    && database.equals(str(sent, "ServerAndDataBaseName")))
            {
                JsonObject profile = byId("Profiles", str(login, "Profile_ID"));
                JsonObject session = new JsonObject();
                session.addProperty("Profile_ID", str(profile, "ID"));
                session.addProperty("Password", str(sent, "Password"));
                session.addProperty("PosSession_ID", str(profile, "PosSession_ID"));
                session.addProperty("PosType_ID", str(profile.getAsJsonObject("rstDeviceProfile"), "posType_ID"));
                session.addProperty("ServerAndDataBaseName", database);
                session.addProperty("IsRoot", bool(login, "IsRoot", false));
                return session;
            }
        }
        throw new Failure(401, "Wrong user name or password");
    }

    private JsonObject sync(JsonObject profile)
    {
        JsonObject sync = new JsonObject();
        for (String key : new String[]{"PosButtonGroup_ID", "PosSession_ID", "PosCur_ID"})
            sync.add(key, profile.get(key));
        sync.add("AgentAcc", byId("Accs", str(profile, "AgentAcc_ID")));
        sync.add("rstDeviceProfile", profile.get("rstDeviceProfile"));
        for (String key : SYNC_LISTS)
            sync.add(key, seed.get(key));
        JsonArray tables = new JsonArray();
        for (JsonElement t : seed.getAsJsonArray("rstTables"))
        {
            JsonObject table = t.getAsJsonObject().deepCopy();
            table.add("Status", tableState(table, profile).get("Status"));
            tables.add(table);
        }
        sync.add("rstTables", tables);
        return sync;
    }

    /** Accounts or salesmen whose Arabic or English name holds the text (any case), or the one with the ID. */
    private JsonArray search(String listName, String name, String id, boolean agentsOnly)
    {
        JsonArray result = new JsonArray();
        JsonArray agents = seed.getAsJsonArray("Agents");
        for (JsonElement e : seed.getAsJsonArray(listName))
        {
            JsonObject o = e.getAsJsonObject();
            String text = name == null ? "" : name.toLowerCase();
            boolean match = id != null ? id.equals(str(o, "ID"))
                    : (String.valueOf(str(o, "NameA")).toLowerCase().contains(text) || String.valueOf(str(o, "NameE")).toLowerCase().contains(text));
            if (match && (!agentsOnly || agents.contains(o.get("ID"))))
                result.add(o);
        }
        return result;
    }

    /** A table is held by the open visit with an action on it: Reserved, Opened, or Onpayment once its receipt is off hold. */
    private JsonObject tableState(JsonObject table, JsonObject profile)
    {
        JsonObject deviceProfile = profile.getAsJsonObject("rstDeviceProfile");
        String tableId = str(table, "ID");
        JsonObject state = new JsonObject();
        state.addProperty("rstTable_ID", tableId);
        state.addProperty("Status", "Disabled".equals(str(table, "Status")) ? "Disabled" : "Avaliable");
        for (Map.Entry<String, Visit> entry : visits.entrySet())
        {
            if (entry.getValue().closed)
                continue;
            JsonObject visit = entry.getValue().json;
            String status = null;
            for (JsonElement a : list(visit, "rstTableActions"))
            {
                JsonObject action = a.getAsJsonObject();
                if (!tableId.equals(str(action, "rstTable_ID")))
                    continue;
                String type = str(action, "rstTableActionType_ID");
                if (type != null && type.equals(str(deviceProfile, "OpenTableActionType_ID")))
                    status = "Opened";
                else if (status == null && type != null && type.equals(str(deviceProfile, "ReserveTableActionType_ID")))
                    status = "Reserved";
            }
            if (status == null)
                continue;
            JsonObject head = firstHead(visit);
            if (status.equals("Opened") && head != null && !bool(head, "IsOnHold", true))
                status = "Onpayment";
            state.addProperty("Status", status);
            state.addProperty("rstVisit_ID", entry.getKey());
            state.add("rstVisit_TimeStamp", visit.get("TimeStamp"));
            if (head != null)
            {
                state.add("PosHead_ID", head.get("ID"));
                state.add("PosHead_TimeStamp", head.get("TimeStamp"));
            }
            break;
        }
        return state;
    }

    /**
     * Stores the visit as sent: a new visit and each new head get the next Code, each store a new
     * TimeStamp; a paid head (off hold) sent with IsTryToCloseRelatedrstVisit closes the visit.
     */
    private JsonObject store(JsonObject sent, JsonObject profile)
    {
        String id = str(sent, "ID");
        Visit visit = visits.get(id);
        if (visit != null && visit.closed)
            throw new Failure(409, "Visit " + str(visit.json, "Code") + " is already closed");
        if (visit == null)
        {
            visit = new Visit();
            visit.session = str(profile, "PosSession_ID");
            visit.opened = System.currentTimeMillis();
            visit.json = new JsonObject();
            visit.json.addProperty("Code", ++visitCode);
            visits.put(id, visit);
        }
        Map<String, JsonElement> headCodes = new HashMap<>();
        for (JsonElement h : list(visit.json, "PosHeads"))
            headCodes.put(str(h.getAsJsonObject(), "ID"), h.getAsJsonObject().get("Code"));
        long timeStamp = stamp();
        sent.add("Code", visit.json.get("Code"));
        sent.addProperty("TimeStamp", timeStamp);
        for (JsonElement a : list(sent, "rstTableActions"))
            a.getAsJsonObject().addProperty("rstVisit_ID", id);
        for (JsonElement h : list(sent, "PosHeads"))
        {
            JsonObject head = h.getAsJsonObject();
            String headId = str(head, "ID");
            if (headCodes.get(headId) == null)
                headCodes.put(headId, new com.google.gson.JsonPrimitive(++headCode));
            head.add("Code", headCodes.get(headId));
            head.addProperty("TimeStamp", timeStamp);
            head.addProperty("rstVisit_ID", id);
            for (String part : new String[]{"PosItems", "PosPays"})
                for (JsonElement p : list(head, part))
                    p.getAsJsonObject().addProperty("PosHead_ID", headId);
            if (!bool(head, "IsOnHold", true) && bool(head, "IsTryToCloseRelatedrstVisit", false))
                visit.closed = true;
        }
        visit.json = sent;
        return sent;
    }

    private JsonObject event(JsonObject event)
    {
        String id = str(event, "Visit_ID");
        Visit visit = visit(id);
        switch (String.valueOf(str(event, "EventType")))
        {
            case "Close":
                visit.closed = true;
                break;
            case "Delete":
                visits.remove(id);
                break;
            case "Print":
                for (JsonElement h : list(visit.json, "PosHeads"))
                    for (JsonElement i : list(h.getAsJsonObject(), "PosItems"))
                        i.getAsJsonObject().addProperty("IsPrinted", true);
                break;
            default:
                throw new Failure(400, "Unknown event type " + str(event, "EventType"));
        }
        return event;
    }

    /** The headers of the open visits that match the filter; fields left null do not filter. */
    private JsonArray headers(JsonObject filter)
    {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        String section = str(filter, "rstSection_ID"), session = str(filter, "PosSession_ID");
        Integer maxDay = filter.has("MaxDay") && !filter.get("MaxDay").isJsonNull() ? filter.get("MaxDay").getAsInt() : null;
        Integer orderCode = filter.has("OrderCode") && !filter.get("OrderCode").isJsonNull() ? filter.get("OrderCode").getAsInt() : null;
        // The first criterion set wins: the session, else the last days, else the date range.
        if (session != null) maxDay = null;
        String start = session == null && maxDay == null ? str(filter, "StartDateTime") : null;
        String end = session == null && maxDay == null ? str(filter, "EndDateTime") : null;
        long now = System.currentTimeMillis();
        JsonArray result = new JsonArray();
        try
        {
            for (Map.Entry<String, Visit> entry : visits.entrySet())
            {
                Visit visit = entry.getValue();
                JsonObject head = firstHead(visit.json);
                StringBuilder tables = new StringBuilder();
                boolean inSection = section == null || section.equals(str(visit.json, "rstSection_ID"));
                for (JsonElement a : list(visit.json, "rstTableActions"))
                {
                    JsonObject table = byId("rstTables", str(a.getAsJsonObject(), "rstTable_ID"));
                    if (table == null || tables.indexOf("+" + str(table, "Code") + "+") >= 0)
                        continue;
                    tables.append('+').append(str(table, "Code")).append('+');
                    inSection |= section != null && section.equals(str(table, "rstSection_ID"));
                }
                if (visit.closed || !inSection
                        || session != null && !session.equals(head != null ? str(head, "PosSession_ID") : visit.session)
                        || maxDay != null && visit.opened < now - maxDay * 86400000L
                        || start != null && visit.opened < format.parse(start).getTime()
                        || end != null && visit.opened > format.parse(end).getTime()
                        || orderCode != null && orderCode != num(visit.json, "Code") && (head == null || orderCode != num(head, "Code")))
                    continue;
                JsonObject header = new JsonObject();
                header.addProperty("PersonNo", (int) num(visit.json, "PersonNo"));
                header.addProperty("rstVisit_ID", entry.getKey());
                header.add("rstVisit_TimeStamp", visit.json.get("TimeStamp"));
                header.addProperty("rstTables", tables.toString().replace("++", "+").replaceAll("^\\+|\\+$", ""));
                if (head != null)
                {
                    double headDisc = num(head, "DiscRate"), price = 0;
                    for (JsonElement i : list(head, "PosItems"))
                    {
                        JsonObject item = i.getAsJsonObject();
                        double net = num(item, "Qty") * num(item, "UnitPrice") * (1 - num(item, "DiscRate") / 100) * (1 - headDisc / 100);
                        price += net + net * num(item, "VATRate") / 100;
                    }
                    header.add("PosHead_ID", head.get("ID"));
                    header.addProperty("PosHeadCode", (int) num(head, "Code"));
                    header.addProperty("IsOnHold", bool(head, "IsOnHold", true));
                    header.addProperty("Price", Math.round(price * 100000) / 100000.0);
                    header.add("PosHead_TimeStamp", head.get("TimeStamp"));
                }
                result.add(header);
            }
        } catch (java.text.ParseException e)
        {
            throw new Failure(400, "Bad date in the filter: " + e.getMessage());
        }
        return result;
    }
}
