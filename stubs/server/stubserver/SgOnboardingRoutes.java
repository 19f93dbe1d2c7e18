// Stand-in for the app's backend servers, which can't be had here: Singapore onboarding part 1: profile, verification choice, mobile bill, ID scan.
// Every reply is computed from the request and BackendState's stored customers.
//
// Seed data (stubs/server-data): sgonboarding-salutations.json (prefixes by countryId), sgonboarding-nationalities.json,
// sgonboarding-residencetypes.json [{residencTypeId, residenceTypeName, country}] (BackendState loads it),
// sgonboarding-postal.json (the addresses sgpost/{postalCode} knows, one route a code; an unknown code is not found).
// The registrationapi lists (occupation, industry, purposes, corridors, amounts) are served by AuHkOnboardingRoutes from
// auhkonboarding-registration.json ("SG").
//
// Customer fields this area STORES (the dashboard area reads them, see DashboardRoutes):
//   contact fields at top level (SingxContacts/update: prefixId, firstName, middleName, lastName, dateOfBirth, genderId,
//        occupation, otherOccupation, phoneNumber, phoneCountryCode, promoCode)
//   "regDetail": {mapId, residenceTypeId, idProofValue, nationalityId} (IndividualRegDetail/update1; mapId kept)
//   "addresses": [{addressId, addressLabel, line1..line4, city, state, country, postalCode}] (SingxAddress/save, saveApi, PUT)
//   "ekyc": the ekyc/save body, merged with ekyc/update bodies
//   "verificationType", "ekycMobVerify" (Contacts/update1; ekycMobVerify also SingxContacts/ekyotpstatuschange: 2 OTP sent,
//        3 OTP wrong, 4 OTP verified), "ekycSelfie" (ekyotpstatuschange ekyc_selfie), "ekycUploadStatus" (ekycuploadstatus)
//   "profileStatus": 1 -> 3 when the profile's address is saved (the last step of the profile save), 3 -> 7 when the
//        identity scan is reported "success" (ekycuploadstatus); the app reads it back with individualProfileStatus.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

import stubserver.BackendServer.Req;
import stubserver.BackendServer.Res;

import static stubserver.BackendState.json;
import static stubserver.BackendState.ok;
import static stubserver.BackendState.portal;
import static stubserver.BackendState.read;
import static stubserver.BackendState.str;

final class SgOnboardingRoutes {

    private final BackendState s;
    private final JsonObject salutations;
    private final JsonArray nationalities;

    SgOnboardingRoutes(BackendState s) throws IOException {
        this.s = s;
        salutations = read(s.dataDir.resolve("sgonboarding-salutations.json")).getAsJsonObject();
        nationalities = read(s.dataDir.resolve("sgonboarding-nationalities.json")).getAsJsonArray();
        for (JsonElement e : read(s.dataDir.resolve("sgonboarding-postal.json")).getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            s.route("GET sgpost/" + str(a, "postalCode"), r -> ok(a));
        }
        s.route("POST api/secure/CommonRestServiceImpl/prefixFindByCountryId", this::prefixes);
        s.route("GET secure/Nationality/findOrderdNationality", this::nationalities);
        s.route("POST portal/secure/ResidenceType/findByCountryId", this::residenceTypes);
        s.route("POST portal/secure/ReferralCode/findByContactId", this::promoCode);
        s.route("PUT portal/secure/SingxContacts/update", this::updateContact);
        s.route("PUT portal/secure/IndividualRegDetail/update1", this::updateRegDetail);
        s.route("POST portal/secure/SingxAddress/save", r -> saveAddress(r, false));
        s.route("POST portal/secure/SingxAddress/saveApi", r -> saveAddress(r, false));
        s.route("PUT portal/secure/SingxAddress/", r -> saveAddress(r, true));
        s.route("POST portal/secure/SingxAddress/findByContactId", this::addresses);
        s.route("GET portal/secure/SingxAddress/findAll1", this::addresses);
        s.route("PUT secure/Contacts/update1", this::verificationType);
        s.route("POST secure/ekyc/save", r -> saveEkyc(r, false));
        s.route("PUT secure/ekyc/update", r -> saveEkyc(r, true));
        s.route("PUT secure/SingxContacts/ekyotpstatuschange", this::mobileVerified);
        s.route("PUT secure/SingxContacts/ekycuploadstatus", this::uploadStatus);
    }

    // ---- lists ----

    private Res prefixes(Req r) {
        JsonArray list = salutations.getAsJsonArray(str(json(r.body), "findKey"));
        if (list == null) return ok(portal(false, "No salutations for this country", null));
        return ok(portal(true, list.size() + " salutations", list));
    }

    private Res nationalities(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement n : nationalities) {
            JsonObject o = new JsonObject();
            o.add("nationalityName", n);
            list.add(o);
        }
        return ok(portal(true, list.size() + " nationalities", list));
    }

    private Res residenceTypes(Req r) {
        String country = str(json(r.body), "findKey");
        JsonArray list = new JsonArray();
        for (JsonElement e : s.residenceTypes) {
            JsonObject t = e.getAsJsonObject();
            if (!str(t, "country").equals(country)) continue;
            JsonObject o = new JsonObject();
            o.add("residencTypeId", t.get("residencTypeId"));
            o.add("residenceTypeName", t.get("residenceTypeName"));
            list.add(o);
        }
        return ok(portal(!(list.size() == 0), (list.size() == 0) ? "No residence types for this country" : list.size() + " residence types", list));
    }

    /** A promo code is good when it is another customer's referral code. */
    private Res promoCode(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        String code = str(json(r.body), "promoCode").trim();
        for (JsonObject o : s.customers()) {
            if (o != c && !code.isEmpty() && code.equalsIgnoreCase(str(o, "referralCode"))) {
                return ok(portal(true, "Promo code " + code + " applied", null));
            }
        }
        return ok(portal(false, "Invalid promo code " + code, null));
    }

    // ---- profile save ----

    /** The session's customer when the body's contactId is theirs (bodies without one pass), else null. */
    private JsonObject owner(Req r, JsonObject body) {
        JsonObject c = s.portalSession(r);
        if (c == null) return null;
        String id = str(body, "contactId");
        return id.isEmpty() || id.equals(str(c, "contactId")) ? c : null;
    }

    private Res updateContact(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = owner(r, b);
        if (c == null) return ok(portal(false, "Session expired", null));
        if (str(b, "firstName").isEmpty() || str(b, "phoneNumber").length() < 8) return ok(portal(false, "Name and mobile number are required", null));
        for (String k : new String[]{"prefixId", "firstName", "middleName", "lastName", "dateOfBirth", "genderId", "occupation",
                "otherOccupation", "phoneNumber", "phoneCountryCode", "promoCode"}) {
            c.addProperty(k, str(b, k));
        }
        return ok(portal(true, "Profile of " + str(b, "firstName") + " " + str(b, "lastName") + " saved", null));
    }

    private Res updateRegDetail(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = owner(r, b);
        if (c == null || !str(c, "customerId").equals(str(b, "customerId"))) return ok(portal(false, "Session expired", null));
        JsonObject reg = c.has("regDetail") ? c.getAsJsonObject("regDetail") : new JsonObject();
        if (reg.has("mapId") && !str(reg, "mapId").equals(str(b, "mapId"))) return ok(portal(false, "Unknown registration " + str(b, "mapId"), null));
        if (!residenceTypeKnown(str(b, "residenceTypeId"))) return ok(portal(false, "Please select Residence Status", null));
        for (String k : new String[]{"mapId", "residenceTypeId", "idProofValue", "nationalityId"}) reg.addProperty(k, str(b, k));
        c.add("regDetail", reg);
        return ok(portal(true, "Nationality and residence saved", null));
    }

    private boolean residenceTypeKnown(String id) {
        for (JsonElement e : s.residenceTypes) if (str(e.getAsJsonObject(), "residencTypeId").equals(id)) return true;
        return false;
    }

    /** Adds the address (or, for a PUT, replaces the one with its addressId); the profile is then complete: status 1 -> 3. */
    private Res saveAddress(Req r, boolean update) {
        JsonObject b = json(r.body);
        JsonObject c = owner(r, b);
        if (c == null) return ok(portal(false, "Session expired", null));
        if (str(b, "line1").isEmpty() || str(b, "postalCode").isEmpty()) return ok(portal(false, "Address and postal code are required", null));
        JsonArray list = c.has("addresses") ? c.getAsJsonArray("addresses") : new JsonArray();
        JsonObject a = b.deepCopy();
        a.remove("contactId");
        a.remove("customerId");
        if (update) {
            int at = -1;
            for (int i = 0; i < list.size(); i++) if (str(list.get(i).getAsJsonObject(), "addressId").equals(str(b, "addressId"))) at = i;
            if (at < 0) return ok(portal(false, "Unknown address " + str(b, "addressId"), null));
            list.set(at, a);
        } else {
            a.addProperty("addressId", str(c, "contactId").substring(0, 8) + "-ADDR-" + (list.size() + 1));
            list.add(a);
        }
        c.add("addresses", list);
        if (c.get("profileStatus").getAsInt() == 1) c.addProperty("profileStatus", 3);
        return ok(portal(true, "Address saved", null));
    }

    private Res addresses(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonArray list = c.has("addresses") ? c.getAsJsonArray("addresses") : new JsonArray();
        return ok(portal(!(list.size() == 0), (list.size() == 0) ? "No address saved" : list.size() + " addresses", list));
    }

    // ---- verification type, additional details, mobile and scan status ----

    private Res verificationType(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = owner(r, b);
        if (c == null) return ok(portal(false, "Session expired", null));
        c.addProperty("verificationType", str(b, "verificationType"));
        c.addProperty("ekycMobVerify", str(b, "ekycMobVerify"));
        String type = str(b, "verificationType");
        return ok(portal(true, "Verification " + (type.isEmpty() ? "to be arranged" : type) + " recorded", null));
    }

    /** ekyc/save stores the additional details, ekyc/update merges into them (its reply is read unwrapped too). */
    private Res saveEkyc(Req r, boolean update) {
        JsonObject b = json(r.body);
        JsonObject c = s.portalSession(r);
        if (c == null || !str(c, "contactId").equals(str(b, "contactID"))) return ok(portal(false, "Session expired", null));
        if (str(b, "industry").isEmpty() || str(b, "employerName").isEmpty()) return ok(portal(false, "Industry and employer are required", null));
        JsonObject e = update && c.has("ekyc") ? c.getAsJsonObject("ekyc") : new JsonObject();
        for (Map.Entry<String, JsonElement> k : b.entrySet()) if (!k.getKey().equals("contactID")) e.add(k.getKey(), k.getValue());
        c.add("ekyc", e);
        return ok(portal(true, "Additional details " + (update ? "updated" : "saved"), null));
    }

    private Res mobileVerified(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = owner(r, b);
        if (c == null) return ok(portal(false, "Session expired", null));
        String v = str(b, "ekycMobVerify");
        if (!v.matches("[234]")) return ok(portal(false, "Unknown mobile verification state " + v, null));
        c.addProperty("ekycMobVerify", v);
        if (b.has("ekyc_selfie")) c.addProperty("ekycSelfie", str(b, "ekyc_selfie"));
        return ok(portal(true, v.equals("4") ? "Mobile number verified" : v.equals("3") ? "Mobile number not verified" : "OTP sent", null));
    }

    private Res uploadStatus(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = owner(r, b);
        if (c == null) return ok(portal(false, "Session expired", null));
        String status = str(b, "ekyc_upload_status");
        if (!status.equals("success") && !status.equals("error")) return ok(portal(false, "Unknown upload status " + status, null));
        c.addProperty("ekycUploadStatus", status);
        if (status.equals("success") && c.get("profileStatus").getAsInt() == 3) c.addProperty("profileStatus", 7);
        return ok(portal(true, status.equals("success") ? "Identity verified" : "Identity not verified", null));
    }
}
