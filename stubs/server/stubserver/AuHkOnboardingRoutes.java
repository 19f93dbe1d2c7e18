// Stand-in for the app's backend servers, which can't be had here: Australia and Hong Kong onboarding.
// Every reply is computed from the request and BackendState's stored customers.
//
// Seed data: stubs/server-data/auhkonboarding-au.json (AUD step one/two/three value lists),
// auhkonboarding-registration.json (the registrationapi lists by country, "HK" and "SG"),
// auhkonboarding-hk.json (salutations by countryId, HK residence types, HK documents by residence type).
//
// Customer fields this area STORES (read by the dashboard area as documented in DashboardRoutes):
//   AUD (statusId = "profileStatus"): 10000000 profile -> step one save: cra "true" -> 10000001 (documents),
//        else 10000002 (consent card) -> changecrastatus cra "true" -> 10000001 -> step two save -> 10000004
//        (additional details) -> step three save -> 10000006, skipped -> 10000007 (both "under review").
//     step one at top level: tittle, firstName, middleName, lastName, gender, dateOfBirth, phoneNumber, countryCode,
//        address, addressLine1..5, state, postalCode, nationality, countryOfBirth, residenceId, occupation,
//        otherOccupation, position, employerName, estimatedTxnamount, openingPurpose, promoCode; "cra": "true"|"false"
//     "auDocuments": the profilesteptwo/save body (customerDocuments[...]); "stepThree": the profilestepthree/save
//        body, or {"skipped": true}
//   HKD (profileStatus, as FragmentHome's HK card reads it): 1 (or 2) profile -> SingxAddress/save, the profile's last
//        call -> 3 documents -> CustomerDocument/save -> 6 additional details -> ekyc/savedetails -> 7 mobile
//        verification -> RecceiverAccount/OTP verified (OtpRoutes) -> 8 under review.
//     contact fields at top level (SingxContacts/update: prefixId, firstName, middleName, lastName, dateOfBirth,
//        occupation, otherOccupation, genderId, phoneCountryCode, promoCode; phoneNumber when one is sent)
//     "regDetail": {mapId (seeded or given at sign-up), residenceTypeId, nationalityId, idProofValue (update1; the HKID
//        once its document is saved)}
//     "addresses": [{addressId, addressLabel, line1..line5, country, postalCode}] (SingxAddress/save)
//     "documents": [{docFile, fileId, size}] per uploaded file (hk.singx.co .../FileUploadService/upload; parts whose fileId
//        is "0" are not kept), then + {documentId, referenceNo, issueDate, expiryDate} by CustomerDocument/save, which
//        serves the SG uploads (SgDocumentRoutes) the same way
//     "ekyc": the ekyc/savedetails body
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;

import stubserver.BackendServer.Req;
import stubserver.BackendServer.Res;

import static stubserver.BackendState.denied;
import static stubserver.BackendState.flat;
import static stubserver.BackendState.json;
import static stubserver.BackendState.ok;
import static stubserver.BackendState.portal;
import static stubserver.BackendState.read;
import static stubserver.BackendState.str;

final class AuHkOnboardingRoutes {

    private final BackendState s;
    private final JsonObject au;
    private final JsonObject registration;
    private final JsonObject hk;

    AuHkOnboardingRoutes(BackendState s) {
        this.s = s;
        try {
            au = read(s.dataDir.resolve("auhkonboarding-au.json")).getAsJsonObject();
            registration = read(s.dataDir.resolve("auhkonboarding-registration.json")).getAsJsonObject();
            hk = read(s.dataDir.resolve("auhkonboarding-hk.json")).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.route("GET profilestepone/getvalues", r -> auList(r, "stepOne"));
        s.route("GET profilesteptwo/getvalues", r -> auList(r, "stepTwo"));
        for (String list : registration.getAsJsonObject("HK").keySet()) {
            s.route("GET registrationapi/" + list, r -> registrationList(r, list));
        }
        s.route("POST remit/secure/CommonRestServiceImpl/prefixFindByCountryId", this::prefixes);
        s.route("POST app/secure/ResidenceType/findByCountryId", this::hkResidenceTypes);

        // AUD steps (flat JSON, bearer token)
        s.route("POST profilestepone/save", r -> auStepOne(r, false));
        s.route("PUT profilestepone/update", r -> auStepOne(r, true));
        s.route("POST profilestepone/changecrastatus", this::auConsent);
        s.route("POST profilesteptwo/save", this::auStepTwo);
        s.route("GET profilestepthree/getvalues", this::auStepThreeValues);
        s.route("POST profilestepthree/save", this::auStepThree);
        s.route("GET profilestepthree/skipped", this::auSkip);

        // HKD steps (portal envelope, XA_ID session)
        s.route("PUT app/secure/SingxContacts/update", this::hkContact);
        s.route("PUT app/secure/IndividualRegDetail/update1", this::hkRegDetail);
        s.route("POST app/secure/SingxAddress/save", this::hkAddress);
        s.route("POST singx/secure/FileUploadService/upload", this::upload);
        s.route("POST app/secure/CfgDocIndividual/findByResidenceTypeAndCountryId", this::hkDocumentTypes);
        s.route("POST app/secure/CustomerDocument/save", this::saveDocument);
        s.route("POST secure/ekyc/savedetails", this::hkDetails);
    }

    // ---- lists ----

    /** An AUD step's value lists, for the customer the bearer token belongs to. */
    private Res auList(Req r, String step) {
        if (s.auCustomer(r) == null) return denied("Unauthorized");
        return ok(au.getAsJsonObject(step));
    }

    /** {"list": [...]} for the country query (SG, HK); another country has no list. */
    private Res registrationList(Req r, String list) {
        JsonObject byCountry = registration.getAsJsonObject(r.query.getOrDefault("country", ""));
        if (byCountry == null) return new Res(404, flat("404", "No " + list + " list for country '" + r.query.get("country") + "'").toString());
        JsonObject out = new JsonObject();
        out.add("list", byCountry.get(list));
        return ok(out);
    }

    /** The salutations of the country whose id is the findKey. */
    private Res prefixes(Req r) {
        JsonElement list = hk.getAsJsonObject("prefixes").get(str(json(r.body), "findKey"));
        return ok(list == null ? portal(false, "No salutations for this country", null) : portal(true, list.getAsJsonArray().size() + " salutations", list));
    }

    /** The Hong Kong residence types (findKey is the HK country id). */
    private Res hkResidenceTypes(Req r) {
        if (!BackendState.portalCountry(r).equals("HKD") || !"05A72C21-EAA8-414C-8C02-C5DA9B097925".equals(str(json(r.body), "findKey"))) {
            return ok(portal(false, "No residence types for this country", null));
        }
        JsonArray list = hk.getAsJsonArray("residenceTypes");
        return ok(portal(true, list.size() + " residence types", list));
    }

    // ---- AUD onboarding ----

    /** The token's customer when the contactId sent (body or query) is theirs, else null. */
    private JsonObject auOwner(Req r, String contactId) {
        JsonObject c = s.auCustomer(r);
        return c != null && str(c, "contactId").equals(contactId) ? c : null;
    }

    private static final String[] STEP_ONE = {"tittle", "firstName", "middleName", "lastName", "gender", "dateOfBirth", "phoneNumber",
            "countryCode", "address", "addressLine1", "addressLine2", "addressLine3", "addressLine4", "addressLine5", "state", "postalCode",
            "nationality", "countryOfBirth", "residenceId", "occupation", "otherOccupation", "position", "employerName",
            "estimatedTxnamount", "openingPurpose", "promoCode", "cra"};

    /** Step one: a new profile (status 10000000 only) or its edit; CRA consent "true" leads to the documents step. */
    private Res auStepOne(Req r, boolean edit) {
        JsonObject b = json(r.body);
        JsonObject c = auOwner(r, str(b, "contactId"));
        if (c == null) return denied("Unauthorized");
        int status = c.get("profileStatus").getAsInt();
        if (!edit && status != 10000000) return ok(flat("400", "Your profile has already been saved"));
        if (edit && status == 10000000) return ok(flat("400", "There is no profile to update yet"));
        for (String k : new String[]{"firstName", "lastName", "dateOfBirth", "nationality", "residenceId", "estimatedTxnamount", "openingPurpose"}) {
            if (str(b, k).trim().isEmpty()) return ok(flat("400", "The " + k + " of the profile is missing"));
        }
        if (!str(b, "phoneNumber").equals(str(c, "phoneNumber"))) return ok(flat("400", "The mobile number does not match the one registered"));
        if (!str(b, "dateOfBirth").matches("\\d{4}-\\d{2}-\\d{2}")) return ok(flat("400", "The date of birth must be yyyy-MM-dd"));
        if (str(b, "address").equals("NA") ? str(b, "addressLine3").isEmpty() || str(b, "postalCode").isEmpty() : str(b, "address").isEmpty()) {
            return ok(flat("400", "The address is incomplete"));
        }
        for (String k : STEP_ONE) if (b.has(k)) c.addProperty(k, str(b, k));
        boolean cra = "true".equals(str(b, "cra"));
        if (!edit || status == 10000002) c.addProperty("profileStatus", cra ? 10000001 : 10000002);
        return ok(flat("200", (edit ? "Profile updated for " : "Profile saved for ") + str(b, "firstName") + " " + str(b, "lastName")));
    }

    /** The consent card: cra "true" moves a customer waiting for consent (10000002) on to the documents step. */
    private Res auConsent(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = auOwner(r, str(b, "contactId"));
        if (c == null) return denied("Unauthorized");
        if (c.get("profileStatus").getAsInt() != 10000002) return ok(flat("400", "No consent is awaited for this profile"));
        if (!"true".equals(str(b, "cra"))) return ok(flat("400", "Please give us consent before proceeding further."));
        c.addProperty("cra", "true");
        c.addProperty("profileStatus", 10000001);
        return ok(flat("200", "Thank you for your consent. Please add your identity documents."));
    }

    /** Step two: the identity documents; each one given must be complete and unexpired. */
    private Res auStepTwo(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = auOwner(r, str(b, "contactId"));
        if (c == null) return denied("Unauthorized");
        int status = c.get("profileStatus").getAsInt();
        if (status != 10000001 && status != 10000003) return ok(flat("400", "Documents are not expected at this step"));
        if (!b.has("consent") || !b.get("consent").getAsBoolean()) return ok(flat("400", "Please give us consent before proceeding further."));
        String today = java.time.LocalDate.now().toString();
        JsonArray docs = new JsonArray();
        String[][] kinds = {{"Passport", "passportNumber", "passportExpiryDate"}, {"Driver Licence", "licenceNumber", "licenceExpiryDate"},
                {"Medicare Card", "medicareNumber", "medicareExpiryDate"}};
        for (String[] k : kinds) {
            if (str(b, k[1]).isEmpty()) continue;
            if (str(b, k[2]).compareTo(today) <= 0) return ok(flat("400", "Your " + k[0] + " has expired"));
            JsonObject d = new JsonObject();
            d.addProperty("documenttype", k[0]);
            d.addProperty("referrenceNo", str(b, k[1]));
            d.addProperty("dateOfExpiry", str(b, k[2]));
            if (k[0].equals("Driver Licence")) d.addProperty("stateOfIssue", str(b, "issuingAuthority"));
            if (k[0].equals("Medicare Card")) {
                d.addProperty("cardType", str(b, "medicareCardType"));
                d.addProperty("indvReferrenceNo", str(b, "medicareReferenceNumber"));
                d.addProperty("mcName", str(b, "medicareName"));
            }
            docs.add(d);
        }
        if (docs.size() == 0) return ok(flat("400", "Please enter the details of at least one document."));
        JsonObject stored = new JsonObject();
        stored.add("customerDocuments", docs);
        stored.addProperty("documentCount", docs.size());
        c.add("auDocuments", stored);
        c.addProperty("profileStatus", 10000004);
        return ok(flat("200", docs.size() + (docs.size() == 1 ? " document" : " documents") + " saved. Just a few more details and you're done."));
    }

    /** Step three's lists plus the customer's own occupation (it decides which fields the form shows). */
    private Res auStepThreeValues(Req r) {
        JsonObject c = auOwner(r, r.query.getOrDefault("contactId", ""));
        if (c == null) return denied("Unauthorized");
        JsonObject out = au.getAsJsonObject("stepThree").deepCopy();
        out.addProperty("customerOccupation", str(c, "occupation"));
        return ok(out);
    }

    private Res auStepThree(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = auOwner(r, str(b, "contactId"));
        if (c == null) return denied("Unauthorized");
        int status = c.get("profileStatus").getAsInt();
        if (status != 10000004 && status != 10000005 && status != 10000003) return ok(flat("401", "Additional details are not expected at this step"));
        if (str(b, "eduQualification").isEmpty() || str(b, "corridorOfInterest").isEmpty()) return ok(flat("401", "Please complete the additional details"));
        c.add("stepThree", b);
        c.addProperty("profileStatus", 10000006);
        return ok(flat("200", "Thank you " + str(c, "firstName") + ", your application is now under review."));
    }

    private Res auSkip(Req r) {
        JsonObject c = auOwner(r, r.query.getOrDefault("contactId", ""));
        if (c == null) return denied("Unauthorized");
        int status = c.get("profileStatus").getAsInt();
        if (status != 10000004 && status != 10000005) return ok(flat("400", "This step cannot be skipped now"));
        JsonObject skipped = new JsonObject();
        skipped.addProperty("skipped", true);
        c.add("stepThree", skipped);
        c.addProperty("profileStatus", 10000007);
        return ok(flat("200", "Additional details skipped"));
    }

    // ---- HKD onboarding ----

    /** The session's customer when the contactId sent is theirs, else null. */
    private JsonObject hkOwner(Req r, String contactId) {
        JsonObject c = s.portalSession(r);
        return c != null && str(c, "contactId").equals(contactId) ? c : null;
    }

    private Res hkContact(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = hkOwner(r, str(b, "contactId"));
        if (c == null) return ok(portal(false, "Session expired", null));
        boolean prefix = false;
        JsonArray prefixes = hk.getAsJsonObject("prefixes").getAsJsonArray(str(c, "countryId"));
        for (JsonElement e : prefixes == null ? new JsonArray() : prefixes) {
            prefix |= str(e.getAsJsonObject(), "prefixId").equals(str(b, "prefixId"));
        }
        if (!prefix) return ok(portal(false, "Please select Salutation", null));
        if (str(b, "firstName").isEmpty() || !str(b, "dateOfBirth").matches("\\d{4}-\\d{2}-\\d{2}")) return ok(portal(false, "Please enter your name and date of birth", null));
        for (String k : new String[]{"prefixId", "firstName", "middleName", "lastName", "dateOfBirth", "occupation", "otherOccupation", "genderId", "phoneCountryCode", "promoCode"}) {
            c.addProperty(k, str(b, k));
        }
        // the mobile comes from the sign-up screen's preferences; a log-in session sends it empty
        if (!str(b, "phoneNumber").isEmpty()) c.addProperty("phoneNumber", str(b, "phoneNumber"));
        return ok(portal(true, "Profile of " + str(b, "firstName") + " " + str(b, "lastName") + " updated", null));
    }

    private Res hkRegDetail(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = hkOwner(r, str(b, "contactId"));
        if (c == null || !str(c, "customerId").equals(str(b, "customerId"))) return ok(portal(false, "Session expired", null));
        JsonObject reg = c.has("regDetail") ? c.getAsJsonObject("regDetail") : new JsonObject();
        if (!str(reg, "mapId").equals(str(b, "mapId"))) return ok(portal(false, "Registration detail " + str(b, "mapId") + " not found", null));
        if (residenceTypeName(str(b, "residenceTypeId")) == null) return ok(portal(false, "Please select Residence Status", null));
        if (str(b, "nationalityId").isEmpty()) return ok(portal(false, "Please select Nationality", null));
        for (String k : new String[]{"residenceTypeId", "nationalityId", "idProofValue"}) reg.addProperty(k, str(b, k));
        c.add("regDetail", reg);
        return ok(portal(true, "Residence and nationality saved", null));
    }

    private String residenceTypeName(String id) {
        for (JsonElement e : hk.getAsJsonArray("residenceTypes")) {
            if (str(e.getAsJsonObject(), "residencTypeId").equals(id)) return str(e.getAsJsonObject(), "residenceTypeName");
        }
        return null;
    }

    /** The present address, the last part of the HK profile: the profile is then complete (status 1/2 -> 3). */
    private Res hkAddress(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = hkOwner(r, str(b, "contactId"));
        if (c == null || !str(c, "customerId").equals(str(b, "customerId"))) return ok(portal(false, "Session expired", null));
        for (int i = 1; i <= 5; i++) {
            if (str(b, "line" + i).trim().isEmpty()) return ok(portal(false, i == 5 ? "Please select region" : "Please enter the address in full", null));
        }
        JsonArray list = c.has("addresses") ? c.getAsJsonArray("addresses") : new JsonArray();
        JsonObject a = new JsonObject();
        a.addProperty("addressId", str(c, "contactId").substring(0, 8) + "-A" + (list.size() + 1));
        for (String k : new String[]{"addressLabel", "line1", "line2", "line3", "line4", "line5", "country", "postalCode"}) a.addProperty(k, str(b, k));
        list.add(a);
        c.add("addresses", list);
        int status = c.get("profileStatus").getAsInt();
        if (status == 1 || status == 2) c.addProperty("profileStatus", 3);
        return ok(portal(true, "Address saved", null));
    }

    private static final long MAX_UPLOAD = 5L * 1024 * 1024;

    /** Stores each file part (at most 5 MB) under a new name: data[i] is the name of file, file1, file2. */
    private Res upload(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        java.util.Map<String, BackendServer.Part> parts = r.parts();
        JsonArray names = new JsonArray();
        JsonArray docs = c.has("documents") ? c.getAsJsonArray("documents") : new JsonArray();
        for (String field : new String[]{"file", "file1", "file2"}) {
            BackendServer.Part p = parts.get(field), id = parts.get("fileId" + field.substring(4));
            if (p == null || p.data.length == 0 || id == null || id.text().trim().equals("0")) {   // fileId "0": no document of that kind
                names.add(com.google.gson.JsonNull.INSTANCE);
                continue;
            }
            if (p.data.length > MAX_UPLOAD) return ok(portal(false, "File size must be less than 5 mb", null));
            String name = str(c, "contactId").substring(0, 8) + "_" + (docs.size() + 1) + "_" + p.filename;
            JsonObject d = new JsonObject();
            d.addProperty("docFile", name);
            d.addProperty("size", p.data.length);
            d.addProperty("fileId", id.text().trim());
            docs.add(d);
            names.add(name);
        }
        if (names.get(0).isJsonNull()) return ok(portal(false, "Please select Document", null));
        c.add("documents", docs);
        return ok(portal(true, "Uploaded " + names.get(0).getAsString(), names));
    }

    /** The document type that the customer's residence type asks for. */
    private Res hkDocumentTypes(Req r) {
        JsonObject c = hkOwner(r, str(json(r.body), "findKey"));
        if (c == null) return ok(portal(false, "Session expired", null));
        String type = c.has("regDetail") ? str(c.getAsJsonObject("regDetail"), "residenceTypeId") : "";
        JsonArray list = new JsonArray();
        for (JsonElement e : hk.getAsJsonArray("documents")) {
            if (str(e.getAsJsonObject(), "residencTypeId").equals(type)) list.add(e);
        }
        if (list.size() == 0) return ok(portal(false, "Please complete your profile first", null));
        return ok(portal(true, list.size() + " document types", list));
    }

    /** Saves an uploaded file as a customer document; for an HK customer in the documents step the status moves 3 -> 6. */
    private Res saveDocument(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = s.portalSession(r);
        if (c == null || !str(c, "contactId").equals(str(b, "contactId"))) return ok(portal(false, "Session expired", null));
        JsonObject doc = null;
        if (c.has("documents")) {
            for (JsonElement e : c.getAsJsonArray("documents")) {
                if (str(e.getAsJsonObject(), "docFile").equals(str(b, "docFile"))) doc = e.getAsJsonObject();
            }
        }
        if (doc == null) return ok(portal(false, "Please upload the document first", null));
        if (str(b, "documentId").isEmpty() || str(c, "country").equals("HKD") && str(b, "referenceNo").trim().isEmpty()) return ok(portal(false, "Please enter the document number", null));
        boolean hkd = str(c, "country").equals("HKD");
        if (hkd && !str(b, "referenceNo").trim().toUpperCase(java.util.Locale.ROOT).matches("[A-Z]{1,2}[0-9]{6}\\(?[0-9A]\\)?")) {
            return ok(portal(false, "Please enter a valid HKID", null));
        }
        if (hkd && (str(b, "issueDate").isEmpty() || str(b, "issueDate").compareTo(java.time.LocalDate.now().toString()) > 0)) {
            return ok(portal(false, "Please enter issue date of your HKID", null));
        }
        for (String k : new String[]{"documentId", "referenceNo", "issueDate", "expiryDate"}) if (b.has(k)) doc.addProperty(k, str(b, k));
        if (hkd) {
            if (c.has("regDetail")) c.getAsJsonObject("regDetail").addProperty("idProofValue", str(b, "referenceNo"));
            if (c.get("profileStatus").getAsInt() == 3) c.addProperty("profileStatus", 6);
        }
        return ok(portal(true, "Document " + str(b, "referenceNo") + " saved", null));
    }

    /** The HK additional details (step three): then only the mobile verification is left (status 6 -> 7). */
    private Res hkDetails(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = s.portalSession(r);
        if (c == null || !str(c, "contactId").equals(str(b, "contactID"))) return ok(portal(false, "Session expired", null));
        for (String k : new String[]{"industry", "employerName", "openingPurpose", "corridorInterest", "estTransacamnt", "annualIncome", "educationQualification"}) {
            if (str(b, k).isEmpty() || str(b, k).equals("[")) return ok(portal(false, "The " + k + " is missing", null));
        }
        if (!str(b, "yearOfGraduation").matches("(19|20)\\d\\d") || str(b, "yearOfGraduation").compareTo(String.valueOf(java.time.Year.now().getValue())) > 0) {
            return ok(portal(false, "Please enter a valid graduation year (YYYY)", null));
        }
        c.add("ekyc", b);
        if (c.get("profileStatus").getAsInt() == 6) c.addProperty("profileStatus", 7);
        return ok(portal(true, "Additional details saved", null));
    }
}
