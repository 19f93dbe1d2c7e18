// Stand-in for the app's backend servers, which can't be had here: Singapore onboarding part 2: document uploads, final step, face-to-face meeting.
// Every reply is computed from the request and BackendState's stored customers.
//
// Uploads (multipart "file", "file1", "file2" with "fileId", "fileId1", "fileId2"; the session goes in the Cookie header):
// each file becomes an entry of the customer's "documents" [{docFile, fileId, size}] and the reply's data lists the stored
// names in part order; a part whose fileId is "0" (no document of that kind) is not kept and answers null.
// CustomerDocument/save (shared path with Hong Kong, served by AuHkOnboardingRoutes) then adds documentId and referenceNo;
// CustomerDocument/updatePassDates adds issueDate and expiryDate to the entry of that docFile (and expiryDate to "regDetail").
// IndividualRegDetail/findByCustomerId answers the stored "regDetail" (idProofValue); ekyc/findByekycaddId answers whether
// additional details ("ekyc", see SgOnboardingRoutes) are stored; Industry/findAll lists sgonboarding-industries.json.
//
// The meeting calendar (sgonboarding-calendar.json: verifiers with their working weekdays, the day's time slots):
// getAllSlots.do lists, one element a verifier, the slots of each working day in the asked range that nobody has booked;
// checkSlotAvailable.do answers whether a verifier working that day is free at that time (and which);
// slotBooking.do books the slot for the customer of the customerId, refused when it is taken meanwhile;
// getSlotByFilter.do (filterBy=customer) lists that customer's bookings. CommonRestServiceImpl/schedulemeeting stores the
// meeting type and place. A booking lives in the calendar and on the customer as "meetings": [{verifierId, date, time,
// location, meetingType, place}].
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.BackendServer.Part;
import stubserver.BackendServer.Req;
import stubserver.BackendServer.Res;

import static stubserver.BackendState.json;
import static stubserver.BackendState.ok;
import static stubserver.BackendState.portal;
import static stubserver.BackendState.read;
import static stubserver.BackendState.str;

final class SgDocumentRoutes {

    /** The app's own limit for an upload (5 MB). */
    private static final int MAX_UPLOAD = 5 * 1024 * 1024;

    private final BackendState s;
    private final JsonObject calendar;
    private final JsonArray industries;
    /** Every booked slot: {verifierId, date, time, customerId, location}. */
    private final List<JsonObject> bookings = new ArrayList<>();

    SgDocumentRoutes(BackendState s) throws IOException {
        this.s = s;
        calendar = read(s.dataDir.resolve("sgonboarding-calendar.json")).getAsJsonObject();
        industries = read(s.dataDir.resolve("sgonboarding-industries.json")).getAsJsonArray();
        for (String root : new String[]{"portal", "remitco", "app"}) s.route("POST " + root + "/secure/FileUploadService/upload", this::upload);
        s.route("POST app/secure/FileUploadService/singleDocupload", this::upload);
        s.route("POST portal/secure/IndividualRegDetail/findByCustomerId", this::regDetailByCustomer);
        s.route("POST secure/CustomerDocument/updatePassDates", this::passDates);
        s.route("POST secure/ekyc/findByekycaddId", this::ekycStored);
        s.route("GET secure/Industry/findAll", this::industries);
        s.route("POST calendarAPI/getAllSlots.do", this::slots);
        s.route("POST calendarAPI/checkSlotAvailable.do", this::checkSlot);
        s.route("POST calendarAPI/slotBooking.do", this::book);
        s.route("POST calendarAPI/getSlotByFilter.do", this::bookedByCustomer);
        s.route("PUT secure/CommonRestServiceImpl/schedulemeeting", this::scheduleMeeting);
    }

    private Res upload(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        Map<String, Part> parts = r.parts();
        JsonArray docs = c.has("documents") ? c.getAsJsonArray("documents") : new JsonArray();
        JsonArray names = new JsonArray();
        int kept = 0;
        for (String field : new String[]{"file", "file1", "file2"}) {
            Part p = parts.get(field);
            Part id = parts.get("fileId" + field.substring(4));
            if (p == null || p.data.length == 0 || id == null || id.text().trim().equals("0")) {
                names.add(JsonNull.INSTANCE);
                continue;
            }
            if (p.data.length > MAX_UPLOAD) return ok(portal(false, "File size must be less than 5 mb", null));
            String name = str(c, "contactId").substring(0, 8) + "_" + (docs.size() + 1) + "_" + p.filename;
            JsonObject d = new JsonObject();
            d.addProperty("docFile", name);
            d.addProperty("fileId", id.text().trim());
            d.addProperty("size", p.data.length);
            docs.add(d);
            names.add(name);
            kept++;
        }
        if (kept == 0) return ok(portal(false, "Please upload Document", null));
        c.add("documents", docs);
        return ok(portal(true, kept + " document(s) uploaded", names));
    }

    // ---- document details ----

    private Res regDetailByCustomer(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null || !str(c, "customerId").equals(str(json(r.body), "findKey"))) return ok(portal(false, "Session expired", null));
        JsonArray data = new JsonArray();
        if (c.has("regDetail")) {
            JsonObject d = c.getAsJsonObject("regDetail").deepCopy();
            d.add("customerId", c.get("customerId"));
            d.add("contactId", c.get("contactId"));
            data.add(d);
        }
        return ok(portal(data.size() > 0, data.size() + " registration detail(s)", data));
    }

    private Res passDates(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = s.portalSession(r);
        if (c == null || !str(c, "contactId").equals(str(b, "contactId"))) return ok(portal(false, "Session expired", null));
        String issue = str(b, "issueDate"), expiry = str(b, "expiryDate");
        if (issue.isEmpty() || expiry.isEmpty() || issue.compareTo(expiry) >= 0) return ok(portal(false, "Issue date must be before expiry date", null));
        JsonObject doc = null;
        if (c.has("documents")) {
            for (JsonElement e : c.getAsJsonArray("documents")) if (str(e.getAsJsonObject(), "docFile").equals(str(b, "docFile"))) doc = e.getAsJsonObject();
        }
        if (doc == null) return ok(portal(false, "Unknown document " + str(b, "docFile"), null));
        doc.addProperty("issueDate", issue);
        doc.addProperty("expiryDate", expiry);
        if (c.has("regDetail")) c.getAsJsonObject("regDetail").addProperty("expiryDate", expiry);
        return ok(portal(true, "Pass valid until " + expiry, null));
    }

    private Res ekycStored(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        return ok(portal(c.has("ekyc"), c.has("ekyc") ? "Additional details found" : "No additional details", null));
    }

    private Res industries(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement n : industries) {
            JsonObject o = new JsonObject();
            o.add("industryName", n);
            list.add(o);
        }
        return ok(portal(true, list.size() + " industries", list));
    }

    // ---- the meeting calendar (form bodies, raw JSON replies) ----

    private static Map<String, String> form(String body) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String kv : body.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) out.put(kv.substring(0, i), java.net.URLDecoder.decode(kv.substring(i + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        return out;
    }

    private boolean booked(String verifier, String date, String time) {
        for (JsonObject b : bookings) {
            if (str(b, "verifierId").equals(verifier) && str(b, "date").equals(date) && str(b, "time").equals(time)) return true;
        }
        return false;
    }

    private static boolean works(JsonObject verifier, LocalDate day) {
        for (JsonElement w : verifier.getAsJsonArray("weekdays")) if (w.getAsString().equals(day.getDayOfWeek().name())) return true;
        return false;
    }

    /** "2024-05-02 10:00:00" and "... 11:00:00" -> [date, "10:00-11:00"], or null. */
    private static String[] slot(String from, String to) {
        if (from.length() < 16 || to.length() < 16 || !from.substring(0, 10).equals(to.substring(0, 10))) return null;
        return new String[]{from.substring(0, 10), from.substring(11, 16) + "-" + to.substring(11, 16)};
    }

    private List<String> freeVerifiers(String date, String time) {
        List<String> out = new ArrayList<>();
        LocalDate day;
        try {
            day = LocalDate.parse(date);
        } catch (RuntimeException e) {
            return out;
        }
        for (JsonElement e : calendar.getAsJsonArray("verifiers")) {
            JsonObject v = e.getAsJsonObject();
            if (works(v, day) && calendar.getAsJsonArray("times").toString().contains("\"" + time + "\"") && !booked(str(v, "verifierId"), date, time)) {
                out.add(str(v, "verifierId"));
            }
        }
        return out;
    }

    private Res slots(Req r) {
        Map<String, String> f = form(r.body);
        if (!calendar.get("calendarId").getAsString().equals(f.get("calendarId"))) return new Res(404, "[]");
        LocalDate from, to;
        try {
            from = LocalDate.parse(f.get("selectedFromDateTime").substring(0, 10));
            to = LocalDate.parse(f.get("selectedToDateTime").substring(0, 10));
        } catch (RuntimeException e) {
            return new Res(400, "[]");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : calendar.getAsJsonArray("verifiers")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject dates = new JsonObject();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                if (!works(v, d)) continue;
                JsonArray free = new JsonArray();
                for (JsonElement t : calendar.getAsJsonArray("times")) if (!booked(str(v, "verifierId"), d.toString(), t.getAsString())) free.add(t);
                if (free.size() > 0) dates.add(d.toString(), free);
            }
            JsonObject o = new JsonObject();
            o.add("verifierId", v.get("verifierId"));
            o.add("availableDates", dates);
            out.add(o);
        }
        return new Res(200, out.toString());
    }

    private Res checkSlot(Req r) {
        Map<String, String> f = form(r.body);
        String[] slot = slot(f.getOrDefault("selectedFromDateTime", ""), f.getOrDefault("selectedToDateTime", ""));
        List<String> free = slot == null ? new ArrayList<>() : freeVerifiers(slot[0], slot[1]);
        JsonObject out = new JsonObject();
        out.addProperty("slotAvailable", !free.isEmpty());
        JsonArray ids = new JsonArray();
        for (String v : free) ids.add(v);
        out.add("verifierId", ids);
        return new Res(200, out.toString());
    }

    private JsonObject customerById(String customerId) {
        for (JsonObject c : s.customers()) if (!customerId.isEmpty() && str(c, "customerId").equals(customerId)) return c;
        return null;
    }

    private Res book(Req r) {
        Map<String, String> f = form(r.body);
        JsonObject c = customerById(f.getOrDefault("customerId", ""));
        String[] slot = slot(f.getOrDefault("selectedFromDateTime", ""), f.getOrDefault("selectedToDateTime", ""));
        JsonObject out = new JsonObject();
        if (c == null || slot == null || !freeVerifiers(slot[0], slot[1]).contains(f.getOrDefault("verifierId", ""))) {
            out.addProperty("bookedStatus", "false");
            return new Res(200, out.toString());
        }
        JsonObject b = new JsonObject();
        b.addProperty("verifierId", f.get("verifierId"));
        b.addProperty("date", slot[0]);
        b.addProperty("time", slot[1]);
        b.addProperty("customerId", str(c, "customerId"));
        b.addProperty("location", f.getOrDefault("location", ""));
        bookings.add(b);
        JsonArray mine = c.has("meetings") ? c.getAsJsonArray("meetings") : new JsonArray();
        mine.add(b.deepCopy());
        c.add("meetings", mine);
        out.addProperty("bookedStatus", "true");
        out.addProperty("bookingId", bookings.size());
        return new Res(200, out.toString());
    }

    private Res bookedByCustomer(Req r) {
        Map<String, String> f = form(r.body);
        JsonObject dates = new JsonObject(), places = new JsonObject();
        for (JsonObject b : bookings) {
            if (!str(b, "customerId").equals(f.getOrDefault("customerId", ""))) continue;
            if (!dates.has(str(b, "date"))) {
                dates.add(str(b, "date"), new JsonArray());
                places.add(str(b, "date"), new JsonArray());
            }
            dates.getAsJsonArray(str(b, "date")).add(str(b, "time"));
            places.getAsJsonArray(str(b, "date")).add(str(b, "location"));
        }
        JsonObject o = new JsonObject();
        o.add("bookedDates", dates);
        o.add("location", places);
        JsonArray out = new JsonArray();
        out.add(o);
        return new Res(200, out.toString());
    }

    /** The meeting's type and place, on the session customer's booking at that time. */
    private Res scheduleMeeting(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = s.portalSession(r);
        if (c == null || !str(c, "loginId").equalsIgnoreCase(str(b, "mail").replace("%40", "@"))) return ok(portal(false, "Session expired", null));
        String at = str(b, "time");
        if (c.has("meetings")) {
            for (JsonElement e : c.getAsJsonArray("meetings")) {
                JsonObject m = e.getAsJsonObject();
                if (at.startsWith(str(m, "date") + " " + str(m, "time").substring(0, 5))) {
                    m.addProperty("meetingType", str(b, "meetingType"));
                    m.addProperty("place", str(b, "place"));
                    return ok(portal(true, "Meeting on " + str(m, "date") + " at " + str(m, "time") + ": " + str(b, "place"), null));
                }
            }
        }
        return ok(portal(false, "No booking at " + at, null));
    }
}
