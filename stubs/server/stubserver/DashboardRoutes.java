// Stand-in for the app's backend servers, which can't be had here: The dashboard after log in: status cards, notifications, refer a friend.
// Every reply is computed from the request and BackendState's stored customers.
//
// Customer fields the status-card lookups READ (other areas STORE them under these names; all optional):
//   "regDetail": {mapId, residenceTypeId, idProofValue, nationalityId, expiryDate}
//        -> IndividualRegDetail/findByContactId (data[0], + customerId/contactId from the customer); absent -> data []
//   "residenceTypeId" of regDetail is looked up among the residence types the onboarding areas seed
//        (sgonboarding-residencetypes.json, auhkonboarding-hk.json "residenceTypes") -> ResidenceType/findById {residenceTypeName}
//   contact fields at top level (firstName, middleName, lastName, prefixId, occupation, ...) -> SingxContacts/findById (BackendState)
//   "documents": [{docFile, documentId, referenceNo, issueDate, expiryDate, ...}] -> CustomerDocument/findByContactId lists the
//        entries that carry a "documentId" (i.e. saved by CustomerDocument/save), as {docFile, documentId, referenceNo, issueDate, expiryDate}
//   "ekyc": {industry, employerName, openingPurpose, corridorInterest, estTransacamnt, annualIncome, industryOthers,
//        remitAmountComments, ...} (the ekyc/save body keys) -> ekyc/findByContactId data; absent -> data {}
//   "verificationType": "digitalEkyc" | "digitalFaceToFace" | "ekyc-MyInfo" (Contacts/update1 verificationType)
//   "ekycUploadStatus": "success" | "error" (SingxContacts/ekycuploadstatus ekyc_upload_status)
//        -> SingxContacts/ekycvalidation3rdstep {verificationtype, ekycuploadstatus (absent -> "null"),
//           cntekycadd = 1 when "ekyc" is stored, else 0}
//   "profileStatus" (int, existing) -> individualProfileStatus / customer/status (BackendState)
// Fields this area keeps itself:
//   "referralCode": string; "" = the customer has no code; absent = one is worked out (first name letters + the
//        contact id's last four characters) and stored, for seeded customers at start-up, for new ones on first request
//        -> ReferralCode/findByContactId1, referral/getreferral
// Seed data: dashboard-notifications.json (AppNotification/findAllActive lists those of the portal's country that are
// active on the day), dashboard-config.json (the referral banner config.json; it also answers the assets host's
// config.json). The app keeps the notifications it has read in its own DatabaseHelper, so reading stores nothing here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.BackendServer.Req;
import stubserver.BackendServer.Res;

import static stubserver.BackendState.denied;
import static stubserver.BackendState.flat;
import static stubserver.BackendState.json;
import static stubserver.BackendState.ok;
import static stubserver.BackendState.portal;
import static stubserver.BackendState.portalCountry;
import static stubserver.BackendState.read;
import static stubserver.BackendState.str;

final class DashboardRoutes {

    private final BackendState s;
    private final JsonArray notifications;
    private final JsonObject config;

    DashboardRoutes(BackendState s) {
        this.s = s;
        notifications = load("dashboard-notifications.json").getAsJsonArray();
        config = load("dashboard-config.json").getAsJsonObject();
        for (JsonObject c : s.customers()) referralCode(c);
        s.route("POST secure/IndividualRegDetail/findByContactId", this::regDetail);
        s.route("POST secure/ResidenceType/findById", this::residenceType);
        s.route("POST secure/CustomerDocument/findByContactId", this::documents);
        s.route("POST secure/ekyc/findByContactId", this::additionalDetails);
        s.route("POST secure/SingxContacts/ekycvalidation3rdstep", this::ekycStep);
        s.route("POST secure/ReferralCode/findByContactId1", this::portalReferral);
        s.route("GET referral/getreferral", this::auReferral);
        s.route("GET secure/AppNotification/findAllActive", this::activeNotifications);
        s.route("GET business.paybridge.example/config.json", r -> ok(config));
        // The home calculator (child of the dashboard) fetches the app's other config.json (assets host) and only logs it.
        s.route("GET config.json", r -> ok(config));
    }

    // ---- the status card's lookups (SG/HK portal, session = XA_ID) ----

    /** The session's customer when the body's key names their contact, else null. */
    private JsonObject owner(Req r, String key) {
        JsonObject c = s.portalSession(r);
        return c != null && str(c, "contactId").equals(str(json(r.body), key)) ? c : null;
    }

    private Res regDetail(Req r) {
        JsonObject c = owner(r, "findKey");
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonArray list = new JsonArray();
        if (c.has("regDetail")) {
            JsonObject d = c.getAsJsonObject("regDetail").deepCopy();
            d.addProperty("customerId", str(c, "customerId"));
            d.addProperty("contactId", str(c, "contactId"));
            d.addProperty("primaryKey", str(d, "mapId"));
            list.add(d);
        }
        return ok(portal(true, list.size() + " registration detail(s)", list));
    }

    private Res residenceType(Req r) {
        String id = str(json(r.body), "findKey");
        for (JsonObject t : residenceTypes()) {
            if (str(t, "residencTypeId").equals(id)) {
                JsonObject d = new JsonObject();
                d.addProperty("residenceTypeId", id);
                d.addProperty("residenceTypeName", str(t, "residenceTypeName"));
                return ok(portal(true, "Residence type", d));
            }
        }
        return ok(portal(false, "No residence type " + id, null));
    }

    /** The documents saved against the customer (entries of "documents" that carry a documentId). */
    private Res documents(Req r) {
        JsonObject c = owner(r, "findKey");
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonArray list = new JsonArray();
        JsonArray docs = c.has("documents") ? c.getAsJsonArray("documents") : new JsonArray();
        for (JsonElement e : docs) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "documentId").isEmpty()) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"docFile", "documentId", "referenceNo", "issueDate", "expiryDate"}) o.addProperty(k, str(d, k));
            o.addProperty("contactId", str(c, "contactId"));
            list.add(o);
        }
        return ok(portal(true, list.size() + " document(s)", list));
    }

    private Res additionalDetails(Req r) {
        JsonObject c = owner(r, "findKey");
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonObject d = c.has("ekyc") ? c.getAsJsonObject("ekyc").deepCopy() : new JsonObject();
        return ok(portal(true, d.size() == 0 ? "No additional details" : "Additional details", d));
    }

    /** Which verification the customer chose and how far it got; cntekycadd counts the stored additional details. */
    private Res ekycStep(Req r) {
        JsonObject c = owner(r, "contactId");
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonObject out = portal(true, "eKYC status", null);
        JsonObject in = out.getAsJsonObject("response");
        in.addProperty("verificationtype", c.has("verificationType") ? str(c, "verificationType") : "null");
        in.addProperty("ekycuploadstatus", c.has("ekycUploadStatus") ? str(c, "ekycUploadStatus") : "null");
        in.addProperty("cntekycadd", c.has("ekyc") && c.getAsJsonObject("ekyc").size() > 0 ? 1 : 0);
        return ok(out);
    }

    // ---- refer a friend ----

    private Res portalReferral(Req r) {
        JsonObject c = owner(r, "contactId");
        if (c == null) return ok(portal(false, "Session expired", null));
        String code = referralCode(c);
        if (code.isEmpty()) return ok(portal(false, "No referral code has been issued to " + str(c, "loginId"), null));
        JsonObject d = new JsonObject();
        d.addProperty("referralCd", code);
        d.addProperty("contactId", str(c, "contactId"));
        return ok(portal(true, "Referral code", d));
    }

    private Res auReferral(Req r) {
        JsonObject c = s.auCustomer(r);
        if (c == null || !str(c, "contactId").equals(r.query.getOrDefault("contactId", ""))) return denied("Unauthorized");
        String code = referralCode(c);
        JsonObject out = flat("200", code.isEmpty() ? "No referral code has been issued" : "Referral code");
        out.addProperty("referralCode", code);
        return ok(out);
    }

    /** The stored code, or a new one (first-name letters + last four of the contact id) stored now; "" stays "". */
    private static String referralCode(JsonObject c) {
        if (!c.has("referralCode")) {
            String letters = str(c, "firstName").replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
            String id = str(c, "contactId").replace("-", "");
            c.addProperty("referralCode", (letters.isEmpty() ? "REF" : letters) + id.substring(Math.max(0, id.length() - 4)).toUpperCase(Locale.ROOT));
        }
        return str(c, "referralCode");
    }

    // ---- notifications ----

    /** The notifications of the portal's country that are active today. */
    private Res activeNotifications(Req r) {
        if (s.portalSession(r) == null) return ok(portal(false, "Session expired", null));
        String country = portalCountry(r), today = LocalDate.now().toString();
        JsonArray list = new JsonArray();
        for (JsonElement e : notifications) {
            JsonObject n = e.getAsJsonObject();
            if (!str(n, "country").equals(country) || !"1".equals(str(n, "activeStatus"))) continue;
            if (str(n, "startDate").compareTo(today) > 0 || str(n, "endDate").compareTo(today) < 0) continue;
            JsonObject o = n.deepCopy();
            o.remove("country");
            list.add(o);
        }
        return ok(portal(true, list.size() + " active notification(s)", list));
    }

    // ---- seed data ----

    /** The residence types the onboarding areas seed (SG list, HK list). */
    private List<JsonObject> residenceTypes() {
        List<JsonObject> out = new ArrayList<>();
        Path hk = s.dataDir.resolve("auhkonboarding-hk.json");
        for (JsonElement e : s.residenceTypes) out.add(e.getAsJsonObject());
        if (Files.exists(hk)) {
            JsonObject o = load(hk.getFileName().toString()).getAsJsonObject();
            if (o.has("residenceTypes")) for (JsonElement e : o.getAsJsonArray("residenceTypes")) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonElement load(String name) {
        try {
            return read(s.dataDir.resolve(name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
