// Stand-in for the app's backend servers, which can't be had here: Recipients: list, details, delete and add.
// Every reply is computed from the request and BackendState's stored customers.
//
// Stored state: customer field "recipients", a JsonArray of receiver accounts, one object each.
//  SG/HK customers (the keys getReceiverAccList / getReceiverByCountryId give, plus receiverLastName):
//   {"receiverId"  <string, server-assigned, unique: "R-<SG|HK>-<currency>-<4-digit sequence>">,
//    "receiverName", "receiverLastName", "accountNumber", "bankName", "countryName", "receiverType" ("Individual"/"Business"),
//    "branchCode", "branchName", "accountType" ("BANK"/"E-WALLET"/"CASH"), "countryId" (portal country id, countries.json),
//    "bankId", "branchId", "wireTransferModeId", "nationalityCd", "companyRegNo", "phonenumber", "businessCategory",
//    "activeStatus" ("1" active, "0" after delete), "address",
//    "currencyCode", "city", "state", "postalCode", "iban", "swiftCode", "senderRelationship"   (extra, "" when not given)}
//   RecceiverAccount/findById gives {receiverId, bankId, countryId, ...the same keys}.
//  AUD customers (the keys manageReceiver/getReceiverAccDetails gives):
//   {"receiverAccountId" <int, server-assigned, unique: highest stored + 1>, "receiverId" (the same, as a string),
//    "firstName", "middleName", "lastName", "accountNumber", "countryId" (AUD numeric id, countries.json auCountryId),
//    "bankId", "branchId", "receiverType", "accountType", "wireTransferModeId", "nationalityId", "companyRegNo",
//    "phoneNumber", "businessCateogry" (sic), "residenceAddress", "activeStatus" ("1"/"0"),
//    "currencyCode", "bankName", "city", "state", "postalCode", "iban", "swiftCode", "senderRelationship"   (extra)}
// Delete sets activeStatus "0"; lists only give activeStatus "1". A save is refused without a name, an account number
// (cash pick-up excepted), a known receiving country, or (SG/HK) the OTP last issued to the customer ("InvalidOTP").
// The stored bankName/branchName are the ones the look-ups give for the bankId/branchId the save names.
// An AUD customer's Australia form saves by the portal path: stored in the AUD shape.
// Seed data: recipients-lookups.json (banks with branches by currency, cash pick-up partners by country id and
// cashPickupCountries, bank/branch codes, states, nationalities,
// euro and SWIFT countries, relationships, receiver and account types); countries.json for country ids and names;
// senders-banks.json is read too, so the bank look-ups (served here, registered before SenderRoutes' copies)
// answer the sender screens' countries exactly as SenderRoutes does.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.BackendServer.Req;
import stubserver.BackendServer.Res;

import static stubserver.BackendState.denied;
import static stubserver.BackendState.flat;
import static stubserver.BackendState.json;
import static stubserver.BackendState.ok;
import static stubserver.BackendState.portal;
import static stubserver.BackendState.str;

final class RecipientRoutes {

    private static final String[] PORTAL_KEYS = {"receiverName", "receiverLastName", "accountNumber", "bankName", "receiverId",
            "countryName", "receiverType", "branchCode", "branchName", "accountType", "countryId", "bankId", "branchId",
            "wireTransferModeId", "nationalityCd", "companyRegNo", "phonenumber", "businessCategory", "activeStatus", "address"};
    private static final String[] AU_KEYS = {"activeStatus", "bankId", "firstName", "middleName", "lastName", "accountNumber",
            "receiverAccountId", "countryId", "receiverType", "branchId", "accountType", "wireTransferModeId", "nationalityId",
            "companyRegNo", "phoneNumber", "businessCateogry", "residenceAddress"};

    private final BackendState s;
    private final JsonObject lookups, senderBanks;
    private final JsonArray countries;

    RecipientRoutes(BackendState s) {
        this.s = s;
        try {
            lookups = BackendState.read(s.dataDir.resolve("recipients-lookups.json")).getAsJsonObject();
            senderBanks = BackendState.read(s.dataDir.resolve("senders-banks.json")).getAsJsonObject();
            countries = s.countries;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // SG/HK portal: the stored recipients
        s.route("POST secure/ReceiverAccountDetailServiceWS/getReceiverAccList", this::portalList);
        s.route("POST secure/RecceiverAccount/findById", this::portalFind);
        s.route("PUT secure/RecceiverAccount/", this::portalDelete);
        s.route("POST secure/RecceiverAccount/save", this::portalSave);
        // AUD: the stored recipients
        s.route("POST manageReceiver/getReceiverAccDetails", r -> auList(r, null, false));
        s.route("POST manageReceiver/getReceiverByCountryId", r -> auList(r, str(json(r.body), "countryId"), false));
        s.route("POST manageReceiver/getSwiftReceiverAcc", r -> auList(r, null, true));
        s.route("POST manageReceiver/deleteReceiverAccDetails", this::auDelete);
        s.route("POST manageReceiver/save", this::auSave);
        // look-ups of the add-recipient screens (SG/HK portal)
        s.route("GET secure/Country/findAllEuropean", r -> ok(portal(true, "European countries", european(false))));
        s.route("GET secure/Country/findAllSwiftCountries", r -> ok(portal(true, "SWIFT countries", swiftCountries(false))));
        s.route("GET secure/CommonRestServiceImpl/findAllNationality", r -> ok(portal(true, "Nationalities", nationalities(false))));
        s.route("GET secure/Relationship/findAll", r -> ok(portal(true, "Relationships", relationships())));
        s.route("POST secure/State/findByCountryId", r -> ok(portal(true, "States", states(str(json(r.body), "findKey"), false))));
        s.route("POST secure/Bank/findByCountryId", r -> ok(portal(true, "Banks", banks(str(json(r.body), "findKey"), false))));
        s.route("POST secure/BankBranch/findByBankId", r -> ok(portal(true, "Branches", branches(str(json(r.body), "findKey"), "branchCode"))));
        s.route("POST secure/BankBranch/findByIFSCCode", this::portalIfsc);
        for (String[] k : new String[][]{{"findBySWIFTCode", "SWIFT"}, {"findByUSSWIFTCode", "SWIFT"}, {"findByCANBankBranchCode", "CAN"},
                {"findByIBANSWIFTCode", "IBAN"}, {"findBySORTCode", "SORT"}, {"findByABACode", "ABA"}}) {
            s.route("POST secure/BankBranch/" + k[0], r -> portalCode(r, k[1]));
        }
        s.route("GET transactionapi/receivertype", r -> registrationList("receiverTypes"));
        s.route("GET transactionapi/accounttype", r -> registrationList("accountTypes"));
        // look-ups of the add-recipient screens (AUD)
        s.route("POST manageReceiver/getReceiverCountries", r -> auData(r, receiverCountries()));
        s.route("POST manageReceiver/getAllEuroCountries", r -> auData(r, european(true)));
        s.route("POST country/getAllSwiftCountries", r -> auData(r, swiftCountries(true)));
        s.route("POST country/getAllNationalities", r -> auData(r, nationalities(true)));
        s.route("POST manageReceiver/getStates", r -> auData(r, states(str(json(r.body), "countryId"), true)));
        s.route("GET bank/getbankdetails", r -> auData(r, banks(r.query.getOrDefault("countryId", ""), true)));
        s.route("POST bank/getBankNameById", this::auBankName);
        s.route("GET bankBranch/getbranchdetailsbybankid", r -> auData(r, branches(r.query.getOrDefault("bankId", ""), "branchcode")));
        s.route("POST bankBranch/findByUSSSwiftCode", r -> auCode(r, "SWIFT", "swiftCode"));
        s.route("POST bankBranch/findByRoutingNumber", r -> auCode(r, "ABA", "code"));
        s.route("POST bankBranch/findByCADBankBranchCode", r -> auCode(r, "CAN", "branchCode"));
        s.route("POST bankBranch/findByIBANSWIFTCode", r -> auCode(r, "IBAN", "swiftCode"));
        s.route("POST bankBranch/getIfscdetails", r -> auCode(r, "IFSC", "ifscCode"));
        s.route("POST bankBranch/getSortCodeDetails", r -> auCode(r, "SORT", "code"));
        s.route("POST bankBranch/findByHKBankBranchCode", r -> auCode(r, "HK", "bankCode"));
    }

    // ---- SG/HK portal recipients ----

    private Res portalList(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonArray out = new JsonArray();
        for (JsonObject o : recipients(c)) if ("1".equals(str(o, "activeStatus"))) out.add(project(o, PORTAL_KEYS));
        return ok(portal(true, out.size() + " receivers", out));
    }

    private Res portalFind(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonObject o = find(c, str(json(r.body), "findKey"));
        return o == null ? ok(portal(false, "No receiver " + str(json(r.body), "findKey"), null)) : ok(portal(true, "Receiver", project(o, PORTAL_KEYS)));
    }

    /** Delete: the PUT marks the receiver the body names inactive (systemInfo.activeStatus 0). */
    private Res portalDelete(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonObject b = json(r.body);
        JsonObject o = find(c, str(b, "receiverId"));
        if (o == null || !str(o, "accountNumber").equals(str(b, "accountNumber"))) return ok(portal(false, "No receiver " + str(b, "receiverId"), null));
        JsonObject info = b.has("systemInfo") ? b.getAsJsonObject("systemInfo") : new JsonObject();
        o.addProperty("activeStatus", str(info, "activeStatus").isEmpty() ? "1" : str(info, "activeStatus"));
        return ok(portal(true, "Receiver updated", project(o, PORTAL_KEYS)));
    }

    private Res portalSave(Req r) {
        JsonObject c = s.portalSession(r), au = c == null ? s.auCustomer(r) : null;
        if (au != null) return auPortalSave(au, json(r.body));
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonObject b = json(r.body);
        if (!s.otp.check(c, str(b, "oneTimePassword"))) return ok(portal(false, "InvalidOTP", null));
        JsonObject country = country(str(b, "countryId"));
        String name = str(b, "receiverName").trim(), number = str(b, "accountNumber").trim();
        String error = country == null ? "Unknown receiving country" : name.isEmpty() ? "Please enter the receiver name"
                : number.isEmpty() && !"CASH".equalsIgnoreCase(str(b, "accounttype")) ? "Please enter the account number" : null;
        if (error != null) return ok(portal(false, error, null));
        JsonObject o = new JsonObject();
        String currency = str(country, "currencyCode");
        String id;
        for (int n = 1; ; n++) {
            id = "R-" + BackendState.portalCountry(r).substring(0, 2) + "-" + currency + "-" + String.format("%04d", n);
            if (owner(id) == null) break;
        }
        o.addProperty("receiverId", id);
        o.addProperty("receiverName", name);
        o.addProperty("receiverLastName", str(b, "receiverLastName").trim());
        o.addProperty("accountNumber", number);
        o.addProperty("countryName", str(country, "countryName"));
        o.addProperty("countryId", str(b, "countryId"));
        o.addProperty("receiverType", first(b, "receiverType").isEmpty() ? "Individual" : first(b, "receiverType"));
        String type = str(b, "accounttype").toUpperCase();
        boolean cash = type.equals("CASH") || lookups.getAsJsonArray("cashPickupCountries").contains(country); // cash mode names the pay-out country
        o.addProperty("accountType", type.contains("WALLET") ? "E-WALLET" : cash ? "CASH" : "BANK");
        fillBank(o, str(b, "bankId"), str(b, "branchId"), str(b, "branchCode"));
        o.addProperty("wireTransferModeId", str(b, "wireTransferModeId"));
        o.addProperty("nationalityCd", str(b, "nationalityCd"));
        o.addProperty("companyRegNo", str(b, "companyRegNo"));
        o.addProperty("phonenumber", str(b, "phonenumber"));
        o.addProperty("businessCategory", str(b, "businessCategory"));
        o.addProperty("activeStatus", "1");
        o.addProperty("address", first(b, "residanceAddr", "address", "receiverStreetAddress", "residenceAddress"));
        extras(o, b, currency);
        array(c).add(o);
        return ok(portal(true, "Receiver saved", project(o, PORTAL_KEYS)));
    }

    // ---- AUD recipients ----

    private Res auList(Req r, String countryId, boolean swift) {
        JsonObject c = s.auCustomer(r);
        if (c == null || !str(c, "contactId").equals(str(json(r.body), "contactId"))) return denied("Unauthorized");
        JsonArray list = new JsonArray();
        for (JsonObject o : recipients(c)) {
            if (!"1".equals(str(o, "activeStatus")) || countryId != null && !countryId.equals(str(o, "countryId"))) continue;
            if (swift && !"1".equals(str(o, "isSwift"))) continue;
            list.add(project(o, AU_KEYS));
        }
        return auData(r, list);
    }

    private Res auDelete(Req r) {
        JsonObject c = s.auCustomer(r);
        if (c == null) return denied("Unauthorized");
        JsonObject o = find(c, str(json(r.body), "receiverAccountId"));
        if (o == null) return new Res(404, flat("404", "No receiver " + str(json(r.body), "receiverAccountId")).toString());
        o.addProperty("activeStatus", "0");
        return ok(flat("200", "Receiver deleted"));
    }

    private Res auSave(Req r) {
        JsonObject c = s.auCustomer(r);
        JsonObject b = json(r.body);
        if (c == null || !str(c, "contactId").equals(str(b, "contactId"))) return denied("Unauthorized");
        return auStore(c, b);
    }

    /** Stores an AUD-shaped receiver (the Europe form names its country euroCountryId): status 200 and the new id, or 400. */
    private Res auStore(JsonObject c, JsonObject b) {
        String countryId = first(b, "countryId", "euroCountryId");
        JsonObject country = country(countryId);
        String name = str(b, "firstName").trim(), number = str(b, "accountNumber").trim();
        String error = country == null ? "Unknown receiving country" : name.isEmpty() ? "Please enter the receiver name"
                : number.isEmpty() ? "Please enter the account number" : null;
        if (error != null) return new Res(400, flat("400", error).toString());
        int id = 160000;
        for (JsonObject other : s.customers()) for (JsonObject o : recipients(other)) id = Math.max(id, o.has("receiverAccountId") ? o.get("receiverAccountId").getAsInt() : 0);
        JsonObject o = new JsonObject();
        o.addProperty("receiverAccountId", id + 1);
        o.addProperty("receiverId", String.valueOf(id + 1));
        for (String k : new String[]{"firstName", "middleName", "lastName", "accountNumber", "nationalityId", "companyRegNo", "phoneNumber"}) {
            o.addProperty(k, str(b, k).trim());
        }
        o.addProperty("countryId", countryId);
        o.addProperty("receiverType", str(b, "receiverType").isEmpty() ? "Individual" : str(b, "receiverType"));
        o.addProperty("accountType", first(b, "accountType", "accounttype").isEmpty() ? "BANK" : first(b, "accountType", "accounttype"));
        o.addProperty("wireTransferModeId", str(b, "wireTransferModeId"));
        o.addProperty("businessCateogry", str(b, "businessCategory"));
        o.addProperty("residenceAddress", str(b, "residenceAddress"));
        o.addProperty("activeStatus", "1");
        fillBank(o, str(b, "bankId"), str(b, "branchId"), str(b, "branchCode"));
        o.addProperty("isSwift", str(b, "isSwift").equals("1") || str(b, "isSwiftEuro").equals("1") ? "1" : "0");
        extras(o, b, str(country, "currencyCode"));
        array(c).add(o);
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", "Receiver saved");
        out.addProperty("receiverAccountId", id + 1);
        return ok(out);
    }

    /**
     * The AUD payout form (Australia) asks an AUD customer's OTP and saves through the portal paths on the AUD host
     * (response.success); the receiver is stored in the AUD shape: name, last name, BSB (sent as iban, kept as
     * branchCode), BIC/SWIFT (sent as branchCode), nationality by name (kept as its AUD country id), state, city, postcode.
     */
    private Res auPortalSave(JsonObject c, JsonObject b) {
        JsonObject a = new JsonObject();
        if (!s.otp.check(c, str(b, "oneTimePassword"))) return ok(portal(false, "InvalidOTP", null));
        String nationality = str(b, "nationalityCd");
        for (JsonElement e : countries) if (str(e.getAsJsonObject(), "countryName").equalsIgnoreCase(nationality)) nationality = str(e.getAsJsonObject(), "auCountryId");
        for (String[] k : new String[][]{{"firstName", "receiverName"}, {"lastName", "receiverLastName"}, {"accountNumber", "accountNumber"},
                {"countryId", "countryId"}, {"receiverType", "receiverType"}, {"bankId", "bankId"}, {"branchId", "branchId"}, {"branchCode", "iban"},
                {"swiftCode", "branchCode"}, {"residenceAddress", "residanceAddr"}, {"city", "City"}, {"state", "State"}, {"postalCode", "postalcode"}}) {
            a.addProperty(k[0], str(b, k[1]));
        }
        a.addProperty("nationalityId", nationality);
        Res res = auStore(c, a);
        JsonObject out = json(res.body);
        return ok(portal(res.status == 200, str(out, "message"), res.status == 200 ? out : null));
    }

    // ---- look-ups ----

    private JsonArray european(boolean au) {
        JsonArray out = new JsonArray();
        for (JsonElement e : lookups.getAsJsonArray("european")) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject();
            String id = str(c, au ? "auCountryId" : "countryId");
            o.addProperty(au ? "country" : "countryName", str(c, "countryName"));
            o.addProperty("countryId", id);
            if (!au) {
                o.addProperty("currencyCode", "EUR");
                o.addProperty("primaryKey", id);
            }
            out.add(o);
        }
        return out;
    }

    private JsonArray swiftCountries(boolean au) {
        JsonArray out = new JsonArray();
        for (JsonElement code : lookups.getAsJsonArray("swiftCountries")) {
            JsonObject c = byCurrency(code.getAsString()), o = new JsonObject();
            o.addProperty(au ? "country" : "countryName", str(c, "countryName"));
            o.addProperty("currencyCode", str(c, "currencyCode"));
            o.addProperty("countryId", str(c, au ? "auCountryId" : "countryId"));
            for (String k : new String[]{"countryCode1", "countryCode2", "countryFlag"}) o.addProperty(k, str(c, k));
            out.add(o);
        }
        return out;
    }

    private JsonArray nationalities(boolean au) {
        JsonArray out = new JsonArray();
        if (au) {
            for (JsonElement e : countries) {
                JsonObject c = e.getAsJsonObject(), o = new JsonObject();
                if (!str(c, "auCountryId").matches("[0-9]+")) continue;
                o.addProperty("country", str(c, "countryName"));
                o.addProperty("countryId", str(c, "auCountryId"));
                out.add(o);
            }
        } else {
            for (JsonElement e : lookups.getAsJsonArray("nationalities")) {
                JsonObject o = new JsonObject();
                o.addProperty("nationalityName", e.getAsString());
                out.add(o);
            }
        }
        return out;
    }

    private JsonArray relationships() {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : lookups.getAsJsonArray("relationships")) {
            JsonObject o = new JsonObject();
            o.addProperty("relationshipName", e.getAsJsonArray().get(0).getAsString());
            o.addProperty("primaryKey", String.valueOf(++i));
            String type = e.getAsJsonArray().get(1).getAsString(); // the screens filter by "1" (Individual), "2" (Business), "3" (both)
            o.addProperty("relationshipType", type.equals("Individual") ? "1" : type.equals("Business") ? "2" : "3");
            out.add(o);
        }
        return out;
    }

    /** The states of a country (portal or AUD id), each {stateName, stateId, countryId}; AUD ids are numeric: country id + 2-digit index. */
    private JsonArray states(String countryId, boolean au) {
        JsonObject country = country(countryId);
        JsonObject all = lookups.getAsJsonObject("states");
        JsonArray out = new JsonArray();
        if (country == null || !all.has(str(country, "currencyCode"))) return out;
        int i = 0;
        for (JsonElement e : all.getAsJsonArray(str(country, "currencyCode"))) {
            JsonObject o = new JsonObject();
            o.addProperty("stateName", e.getAsString());
            o.addProperty("stateId", au ? countryId + String.format("%02d", ++i) : str(country, "countryCode1") + "-" + (++i));
            o.addProperty("countryId", countryId);
            out.add(o);
        }
        return out;
    }

    private JsonArray receiverCountries() {
        JsonArray out = new JsonArray();
        for (JsonElement e : countries) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject();
            if (!str(c, "auCountryId").matches("[0-9]+")) continue;
            o.addProperty("currencyCode", str(c, "currencyCode"));
            o.addProperty("countryId", str(c, "auCountryId"));
            out.add(o);
        }
        return out;
    }

    /** The banks of a country id: the sender banks (senders-banks.json) where they are kept, else the recipient banks of its currency. */
    private JsonArray banks(String countryId, boolean au) {
        JsonArray list = new JsonArray();
        if (senderBanks.getAsJsonObject("banks").has(countryId)) {
            list = senderBanks.getAsJsonObject("banks").getAsJsonArray(countryId);
        } else if (lookups.getAsJsonObject("banks").has(countryId)) { // pay-out partners kept under a country id (PHP cash pick-up)
            list = lookups.getAsJsonObject("banks").getAsJsonArray(countryId);
        } else if (country(countryId) != null && lookups.getAsJsonObject("banks").has(str(country(countryId), "currencyCode"))) {
            list = lookups.getAsJsonObject("banks").getAsJsonArray(str(country(countryId), "currencyCode"));
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject bank = e.getAsJsonObject();
            JsonObject o = project(bank, new String[]{"bankId", "bankName", "bankTypeId", "bankCode"});
            o.addProperty(au ? "minimumAccountNo" : "accNoMin", str(bank, "accNoMin"));
            o.addProperty(au ? "maximumAccountNo" : "accNoMax", str(bank, "accNoMax"));
            out.add(o);
        }
        return out;
    }

    /** A bank by id among the sender and recipient banks, or null. */
    private JsonObject bank(String bankId) {
        for (JsonObject all : new JsonObject[]{senderBanks.getAsJsonObject("banks"), lookups.getAsJsonObject("banks")}) {
            for (Map.Entry<String, JsonElement> e : all.entrySet()) {
                for (JsonElement b : e.getValue().getAsJsonArray()) if (str(b.getAsJsonObject(), "bankId").equals(bankId)) return b.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray branches(String bankId, String codeKey) {
        JsonObject bank = bank(bankId);
        JsonArray out = new JsonArray();
        if (bank == null) return out;
        for (JsonElement e : branchesOf(bank)) {
            JsonObject br = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("branchId", str(br, "branchId"));
            o.addProperty(codeKey, str(br, br.has("branchCode") ? "branchCode" : "branchcode"));
            o.addProperty("branchName", str(br, "branchName"));
            out.add(o);
        }
        return out;
    }

    /** A bank's branches; a sender bank kept without any has its main branch (id = bankId + "01", code "001"). */
    private static JsonArray branchesOf(JsonObject bank) {
        if (bank.has("branches") && bank.getAsJsonArray("branches").size() > 0) return bank.getAsJsonArray("branches");
        JsonObject main = new JsonObject();
        main.addProperty("branchId", str(bank, "bankId") + "01");
        main.addProperty("branchCode", "001");
        main.addProperty("branchName", str(bank, "bankName") + " Main Branch");
        JsonArray out = new JsonArray();
        out.add(main);
        return out;
    }

    private Res auBankName(Req r) {
        if (s.auCustomer(r) == null) return denied("Unauthorized");
        JsonObject bank = bank(str(json(r.body), "bankId"));
        return bank == null ? new Res(404, flat("404", "No bank " + str(json(r.body), "bankId")).toString()) : ok(flat("200", str(bank, "bankName")));
    }

    /** The bank/branch a code names: kind IFSC, HK (bank code + branch code), SWIFT, BSB, CAN (institution + transit), IBAN (by SWIFT), SORT, ABA. */
    private JsonObject code(String kind, String code) {
        String c = code == null ? "" : code.replaceAll("[\\s-]", "");
        for (JsonElement e : lookups.getAsJsonArray("codes")) {
            JsonObject o = e.getAsJsonObject();
            if (!kind.equals(str(o, "kind"))) continue;
            if (c.equalsIgnoreCase(str(o, "code")) || "CAN".equals(kind) && (c.equalsIgnoreCase(str(o, "institution") + str(o, "code"))
                    || c.equalsIgnoreCase(str(o, "code") + str(o, "institution")))) return o;
        }
        return null;
    }

    /** The fields a code's branch gives: bankId, bankName, branchId, branchName, branchCode, address, cityName, stateName, swiftCode. */
    private JsonObject branchOf(JsonObject code) {
        JsonObject bank = bank(str(code, "bankId")), o = new JsonObject();
        JsonObject br = null;
        for (JsonElement e : bank.getAsJsonArray("branches")) if (str(e.getAsJsonObject(), "branchId").equals(str(code, "branchId"))) br = e.getAsJsonObject();
        o.addProperty("branchId", str(code, "branchId"));
        o.addProperty("branchName", str(br, "branchName"));
        o.addProperty("branchCode", str(code, "code"));
        o.addProperty("bankId", str(code, "bankId"));
        o.addProperty("bankName", str(bank, "bankName"));
        o.addProperty("address", str(code, "address"));
        o.addProperty("branchAddress", str(code, "address"));
        o.addProperty("cityName", str(code, "cityName"));
        o.addProperty("stateName", str(code, "stateName"));
        o.addProperty("swiftCode", str(code, code.has("swift") ? "swift" : "code"));
        return o;
    }

    /** IFSC (India), HK bank + branch and Canadian transit-institution codes: data[0] = the branch. */
    private Res portalIfsc(Req r) {
        JsonObject b = json(r.body);
        JsonObject code = code("IFSC", str(b, "branchCode"));
        if (code == null) code = code("HK", str(b, "branchCode"));
        if (code == null) code = code("CAN", str(b, "branchCode"));
        JsonArray out = new JsonArray();
        if (code != null) out.add(branchOf(code));
        return ok(portal(code != null, code != null ? "Branch" : "No branch for code " + str(b, "branchCode"), out));
    }

    /** SWIFT, Canadian, IBAN, sort code and ABA look-ups: data = [branchName, bankName, bankId, address, branchId] (empty when unknown). */
    private Res portalCode(Req r, String kind) {
        JsonObject b = json(r.body);
        JsonObject code = code(kind, str(b, "branchCode"));
        if (code == null && "SWIFT".equals(kind)) code = code("BSB", str(b, "branchCode")); // the Australia form looks its BSB up here
        if (code != null && "IBAN".equals(kind) && !validIban(str(b, "iban"))) code = null;
        JsonArray out = new JsonArray();
        if (code != null) {
            JsonObject br = branchOf(code);
            for (String k : new String[]{"branchName", "bankName", "bankId", "address", "branchId"}) out.add(str(br, k));
        }
        return ok(portal(code != null, code != null ? "Branch" : "No branch for code " + str(b, "branchCode"), out));
    }

    /** AUD code look-ups: the flat branch, or 404 when unknown. */
    private Res auCode(Req r, String kind, String key) {
        if (s.auCustomer(r) == null) return denied("Unauthorized");
        JsonObject b = json(r.body);
        String value = "HK".equals(kind) ? str(b, "bankCode") + str(b, "branchCode") : "CAN".equals(kind) ? str(b, "branchCode") : str(b, key);
        JsonObject code = code(kind, value);
        if (code != null && "CAN".equals(kind) && !str(code, "swift").equalsIgnoreCase(str(b, "swiftCode"))) code = null;
        if (code != null && "IBAN".equals(kind) && !validIban(str(b, "iban"))) code = null;
        if (code == null) return new Res(404, flat("404", "No branch for code " + value).toString());
        JsonObject out = branchOf(code);
        out.addProperty("status", "200");
        return ok(out);
    }

    /** ISO 13616: two letters, two check digits, up to 30 letters/digits, and mod 97 == 1. */
    private static boolean validIban(String iban) {
        String t = iban.replace(" ", "").toUpperCase();
        if (!t.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")) return false;
        StringBuilder n = new StringBuilder();
        for (char ch : (t.substring(4) + t.substring(0, 4)).toCharArray()) n.append(Character.isDigit(ch) ? String.valueOf(ch) : String.valueOf(ch - 'A' + 10));
        return new BigInteger(n.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    private Res registrationList(String key) {
        JsonObject out = new JsonObject();
        out.add("list", lookups.get(key));
        return ok(out);
    }

    private Res auData(Req r, JsonArray list) {
        if (s.auCustomer(r) == null) return denied("Unauthorized");
        JsonObject out = flat("200", list.size() + " entries");
        out.add("data", list);
        return ok(out);
    }

    // ---- helpers ----

    /** A country by portal or AUD id (countries.json, then the cash pick-up and European lists), or null. */
    private JsonObject country(String id) {
        JsonObject c = byId(countries, id);
        if (c == null) c = byId(lookups.getAsJsonArray("cashPickupCountries"), id);
        if (c == null && (c = byId(lookups.getAsJsonArray("european"), id)) != null) {
            c = c.deepCopy();
            c.addProperty("currencyCode", "EUR");
        }
        return c;
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            if (!id.isEmpty() && (id.equalsIgnoreCase(str(c, "countryId")) || id.equals(str(c, "auCountryId")))) return c;
        }
        return null;
    }

    private JsonObject byCurrency(String code) {
        for (JsonElement e : countries) if (code.equals(str(e.getAsJsonObject(), "currencyCode"))) return e.getAsJsonObject();
        throw new IllegalStateException("No country for " + code);
    }

    /** Sets bankName/branchName/branchCode from the look-ups for the ids a save names. */
    private void fillBank(JsonObject o, String bankId, String branchId, String branchCode) {
        JsonObject bank = bank(bankId);
        o.addProperty("bankId", bankId);
        o.addProperty("bankName", str(bank, "bankName"));
        o.addProperty("branchId", branchId);
        String name = "";
        if (bank != null) {
            for (JsonElement e : branchesOf(bank)) {
                JsonObject br = e.getAsJsonObject();
                if (str(br, "branchId").equals(branchId)) {
                    name = str(br, "branchName");
                    if (branchCode.isEmpty()) branchCode = str(br, br.has("branchCode") ? "branchCode" : "branchcode");
                }
            }
        }
        o.addProperty("branchName", name);
        o.addProperty("branchCode", branchCode);
    }

    private static void extras(JsonObject o, JsonObject b, String currency) {
        o.addProperty("currencyCode", currency);
        o.addProperty("city", first(b, "City", "city", "receiverCity"));
        JsonElement state = b.get(b.has("State") ? "State" : "state");
        o.addProperty("state", state == null || state.isJsonNull() ? "" : state.isJsonPrimitive() ? state.getAsString() : state.toString());
        o.addProperty("postalCode", first(b, "postalcode", "postalCode", "receiverPostalCode"));
        o.addProperty("iban", first(b, "iban", "receiverIban"));
        o.addProperty("swiftCode", first(b, "swiftCode", "receiverSwiftcode"));
        o.addProperty("senderRelationship", first(b, "senderRelationship"));
    }

    private static String first(JsonObject b, String... keys) {
        for (String k : keys) if (!str(b, k).trim().isEmpty()) return str(b, k).trim();
        return "";
    }

    /** The customer who holds a receiver id, or null. */
    private JsonObject owner(String id) {
        for (JsonObject c : s.customers()) if (find(c, id) != null) return c;
        return null;
    }

    private static JsonObject find(JsonObject c, String id) {
        for (JsonObject o : recipients(c)) {
            if (!id.isEmpty() && (id.equals(str(o, "receiverId")) || id.equals(str(o, "receiverAccountId")))) return o;
        }
        return null;
    }

    static List<JsonObject> recipients(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        if (c.has("recipients")) for (JsonElement e : c.getAsJsonArray("recipients")) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray array(JsonObject c) {
        if (!c.has("recipients")) c.add("recipients", new JsonArray());
        return c.getAsJsonArray("recipients");
    }

    private static JsonObject project(JsonObject a, String[] keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement v = a.get(k);
            if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) o.add(k, v);
            else o.addProperty(k, str(a, k));
        }
        return o;
    }
}
