// Stand-in for the app's backend servers, which can't be had here: Senders: list, details and add.
// Every reply is computed from the request and BackendState's stored customers.
//
// Stored state: customer field "senders", a JsonArray of sender bank accounts, one object each:
//   {"mapId": "<string, server-assigned, unique>",          SG/HK id (TransactionInfo/save accountMapId, getByMapId,
//                                                            the wallet's senderId)
//    "customerBankAcctId": <int, server-assigned, unique>,   AUD id (transaction/save senderId)
//    "firstName", "middleName", "lastName", "accountNumber",
//    "jointAccHolderName",                                   (AUD replies carry it as "jointAcctHolderName")
//    "bankId", "bankName", "branchId", "bsbOrABACode" (AUD, else ""),
//    "countryId",                                            SG/HK: portal country id; AUD: "10000011"
//    "currencyCode",                                         "SGD"/"HKD"/"USD"/"AUD"
//    "wireTransferModeId", "activeStatus": "1"}
// Seeds give both ids; a save assigns them (mapId = a new upper-case UUID, customerBankAcctId = the highest
// stored one + 1). Replies: SG/HK getCustomerAccDetails(ByCountryId) give {firstName, middleName, lastName,
// accountNumber, bankName, jointAccHolderName, mapId, countryId, bankId, branchId, wireTransferModeId};
// getByMapId gives [{the same}]; AUD managesender/getsendaccdetails gives {firstName, middleName, lastName,
// accountNumber, bankId, branchId, bsbOrABACode, customerBankAcctId, countryId, jointAcctHolderName}; the
// wallet's bp/senderacc/list (WalletRoutes) gives the SGD ones as {firstName, lastName, accountNumber,
// bankName, senderId = mapId}.
// A save (CustomerBankAccount/save, managesender/save) is refused without a known bank, a holder name, an
// account number of the bank's length (accNoMin..accNoMax digits), an AUD BSB, or when the account is
// already saved. The stored bankName is the one the bank list the app showed gives for the bankId.
// Seed data: senders-banks.json: banks by country id {bankId, bankName, bankTypeId, accNoMin, accNoMax, bankCode,
// AUD branches [{branchId, branchcode, branchName}]} and each country id's currency. The bank look-ups the add
// screen calls (Bank/findByCountryId, bank/getbankdetails, bank/getBankNameById, bankBranch/getbranchdetailsbybankid)
// are shared with the add-recipient screens and served by RecipientRoutes, which reads this file for these countries.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import stubserver.BackendServer.Req;
import stubserver.BackendServer.Res;

import static stubserver.BackendState.denied;
import static stubserver.BackendState.json;
import static stubserver.BackendState.ok;
import static stubserver.BackendState.portal;
import static stubserver.BackendState.str;

final class SenderRoutes {

    private static final String[] PORTAL_KEYS = {"firstName", "middleName", "lastName", "accountNumber", "bankName",
            "jointAccHolderName", "mapId", "countryId", "bankId", "branchId", "wireTransferModeId"};

    private final BackendState s;
    private final JsonObject banks;

    SenderRoutes(BackendState s) {
        this.s = s;
        try {
            banks = BackendState.read(s.dataDir.resolve("senders-banks.json")).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        s.route("GET secure/CustomerBankAccount/getCustomerAccDetails", r -> portalList(r, null));
        s.route("POST secure/CustomerBankAccount/getCustomerAccDetailsByCountryId", r -> portalList(r, str(json(r.body), "countryId")));
        s.route("POST secure/CustomerBankAccount/getByMapId", this::byMapId);
        s.route("GET managesender/getsendaccdetails", this::auList);
        s.route("POST secure/CustomerBankAccount/save", this::portalSave);
        s.route("POST managesender/save", this::auSave);
    }

    /** SG/HK: the session customer's sender accounts, all or those of one country. */
    private Res portalList(Req r, String countryId) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonArray out = new JsonArray();
        for (JsonObject a : senders(c)) {
            if (countryId != null && !countryId.equals(str(a, "countryId"))) continue;
            out.add(project(a, PORTAL_KEYS));
        }
        return ok(portal(true, out.size() + " sender accounts", out));
    }

    /** SG/HK: the account a mapId names, as a one-entry array (the callers read data[0]). */
    private Res byMapId(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        String mapId = str(json(r.body), "mapId");
        JsonArray out = new JsonArray();
        for (JsonObject a : senders(c)) if (mapId.equals(str(a, "mapId"))) out.add(project(a, PORTAL_KEYS));
        return ok(portal(out.size() > 0, out.size() > 0 ? "Sender account" : "No sender account " + mapId, out));
    }

    /** AUD: the token customer's sender accounts (bank by id only; the app asks bank/getBankNameById). */
    private Res auList(Req r) {
        JsonObject c = s.auCustomer(r);
        if (c == null || !str(c, "contactId").equals(r.query.getOrDefault("contactId", ""))) return denied("Unauthorized");
        JsonArray list = new JsonArray();
        for (JsonObject a : senders(c)) {
            JsonObject o = project(a, new String[]{"firstName", "middleName", "lastName", "accountNumber", "bankId",
                    "branchId", "bsbOrABACode", "customerBankAcctId", "countryId"});
            o.add("jointAcctHolderName", a.get("jointAccHolderName"));
            list.add(o);
        }
        JsonObject out = BackendState.flat("200", list.size() + " sender accounts");
        out.add("data", list);
        return ok(out);
    }

    /** SG/HK: stores a new account for the session customer (CustomerBankAccount/save). */
    private Res portalSave(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonObject b = json(r.body);
        String bankName = bankName(r, str(b, "countryId"), str(b, "bankId"));
        String error = check(c, b, bankName);
        if (error != null) return ok(portal(false, error, null));
        JsonObject a = store(c, b, bankName, str(b, "jointAccHolderName"));
        return ok(portal(true, "Sender account saved", project(a, PORTAL_KEYS)));
    }

    /** AUD: stores a new account for the token customer (managesender/save). */
    private Res auSave(Req r) {
        JsonObject c = s.auCustomer(r);
        JsonObject b = json(r.body);
        if (c == null || !str(c, "contactId").equals(str(b, "contactId"))) return denied("Unauthorized");
        String bankName = bankName(r, str(b, "countryId"), str(b, "bankId"));
        String error = check(c, b, bankName);
        if (error == null && str(b, "bsbOrABACode").trim().isEmpty()) error = "Please enter the BSB code";
        if (error != null) return new Res(400, BackendState.flat("400", error).toString());
        JsonObject a = store(c, b, bankName, str(b, "jointAcctHolderName"));
        JsonObject out = BackendState.flat("200", "Sender account saved");
        out.addProperty("customerBankAcctId", a.get("customerBankAcctId").getAsInt());
        return ok(out);
    }

    /** Why an account can't be saved, or null: unknown bank, a holder name, the bank's account-number rule, a duplicate. */
    private String check(JsonObject c, JsonObject b, String bankName) {
        if (bankName == null) return "Please select a bank";
        if (str(b, "firstName").trim().isEmpty()) return "Please enter the account holder name";
        JsonObject bank = bank(str(b, "countryId"), str(b, "bankId"));
        String number = str(b, "accountNumber");
        int min = bank == null ? 7 : Integer.parseInt(str(bank, "accNoMin")), max = bank == null ? 14 : Integer.parseInt(str(bank, "accNoMax"));
        if (!number.matches("[0-9]{" + min + "," + max + "}")) return "Please enter a valid bank account";
        for (JsonObject a : senders(c)) {
            if (number.equals(str(a, "accountNumber")) && str(b, "bankId").equals(str(a, "bankId"))) return "This bank account is already saved";
        }
        return null;
    }

    private JsonObject store(JsonObject c, JsonObject b, String bankName, String joint) {
        int next = 1;
        for (JsonObject other : s.customers()) {
            for (JsonObject a : senders(other)) next = Math.max(next, a.has("customerBankAcctId") ? a.get("customerBankAcctId").getAsInt() + 1 : next);
        }
        JsonObject a = new JsonObject();
        a.addProperty("mapId", UUID.randomUUID().toString().toUpperCase());
        a.addProperty("customerBankAcctId", next);
        for (String k : new String[]{"firstName", "middleName", "lastName", "accountNumber", "bankId", "branchId", "bsbOrABACode", "countryId"}) {
            a.addProperty(k, str(b, k).trim());
        }
        a.addProperty("jointAccHolderName", joint.trim());
        a.addProperty("bankName", bankName);
        a.addProperty("currencyCode", currency(str(b, "countryId")));
        a.add("wireTransferModeId", b.get("wireTransferModeId"));
        a.addProperty("activeStatus", "1");
        array(c).add(a);
        return a;
    }

    // ---- banks (seed data senders-banks.json, by country id) ----

    /** A bank of a country, by id, from the seed data (its account-number length). */
    private JsonObject bank(String countryId, String bankId) {
        for (java.util.Map.Entry<String, JsonElement> e : banks.getAsJsonObject("banks").entrySet()) {
            if (!countryId.equals(e.getKey())) continue;
            for (JsonElement b : e.getValue().getAsJsonArray()) {
                if (str(b.getAsJsonObject(), "bankId").equals(bankId)) return b.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The bank name the app was shown for this id: asked of the route that answers the bank list
     * (RecipientRoutes serves the bank look-ups for both screens, from this area's senders-banks.json
     * for the sender countries), so the stored name matches the list the user picked from.
     */
    private String bankName(Req r, String countryId, String bankId) {
        Req q = new Req();
        q.host = r.host;
        q.cookies.putAll(r.cookies);
        q.authorization = r.authorization;
        boolean au = r.path.endsWith("managesender/save");
        q.method = au ? "GET" : "POST";
        q.path = au ? "/app/bank/getbankdetails" : "/app/secure/Bank/findByCountryId";
        q.body = au ? "" : "{\"findKey\":\"" + countryId + "\"}";
        if (au) q.query.put("countryId", countryId);
        try {
            JsonObject reply = BackendState.json(s.answer(q).body);
            JsonArray list = au ? reply.getAsJsonArray("data") : reply.getAsJsonObject("response").getAsJsonArray("data");
            for (JsonElement e : list) {
                if (str(e.getAsJsonObject(), "bankId").equals(bankId)) return str(e.getAsJsonObject(), "bankName");
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private String currency(String countryId) { return str(banks.getAsJsonObject("currencies"), countryId); }

    // ---- stored accounts ----

    /** The customer's stored sender accounts (field "senders"; none when absent). */
    static Iterable<JsonObject> senders(JsonObject c) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        if (c.has("senders")) for (JsonElement e : c.getAsJsonArray("senders")) out.add(e.getAsJsonObject());
        return out;
    }

    /** The "senders" array to add to, created when absent. */
    private static JsonArray array(JsonObject c) {
        if (!c.has("senders")) c.add("senders", new JsonArray());
        return c.getAsJsonArray("senders");
    }

    private static JsonObject project(JsonObject a, String[] keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, str(a, k));
        return o;
    }
}
