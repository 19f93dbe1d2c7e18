// Stand-in for the app's backend servers, which can't be had here: POLi payment (AUD) and the transactions history: cancel and rebook.
// Every reply is computed from the request and BackendState's stored customers.
//
// Reads and changes the customer field "transfers" (TransferRoutes documents its shape); reads "wallet" (WalletRoutes). POLi state lives on the transfer:
//   "poli": {"token": "<server-made>", "amount": "<payable>", "outcome": "" | "Success" | "Cancel" | "Failure"}.
// POLi itself (an outside payment service) is not rebuilt: a plain stand-in page at https://poli.pay.example/poli/pay?token=...
// shows the payable and three choices; each choice (poli/complete?token=...&outcome=...) records the outcome and answers
// with the merchant return URL (<AUD site>/Poli/<outcome>?token=...) that a browser would be sent to.
// Seed data: the history customers' "transfers" in customers-transfers.json, each with "daysAgo" in place of its date.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import stubserver.BackendServer.Req;
import stubserver.BackendServer.Res;

import static stubserver.BackendState.denied;
import static stubserver.BackendState.flat;
import static stubserver.BackendState.json;
import static stubserver.BackendState.ok;
import static stubserver.BackendState.portal;
import static stubserver.BackendState.str;

final class HistoryRoutes {

    private static final String POLI_PAGE = "https://poli.pay.example/poli/";
    private static final String RETURN_URL = "https://au.remit-portal.example/Australia/Poli/";

    private final BackendState s;

    HistoryRoutes(BackendState s) {
        this.s = s;
        // seeded transfers give their age in days ("daysAgo"); their date is worked out from today
        for (JsonObject c : s.customers()) {
            if (!c.has("transfers")) continue;
            for (JsonObject t : TransferRoutes.list(c)) {
                if (!t.has("daysAgo")) continue;
                long at = System.currentTimeMillis() - t.remove("daysAgo").getAsLong() * 86_400_000L;
                t.addProperty("transactionDT", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(at)));
            }
        }
        s.route("POST secure/queryExecutor/getData", this::portalHistory);
        s.route("POST transactionStatement/gettxnhistory", this::auHistory);
        s.route("PUT secure/TransferEnquiry/cancel", this::cancel);
        s.route("POST secure/TransactionInfo/findByTxnId", this::findByTxnId);
        // the wallet tab; the key "wallet/history" (matches .../bp/wallet/history) cannot clash with a WalletRoutes key
        s.route("POST wallet/history", this::walletHistory);
        s.route("POST politransaction/initiatepoliurl", this::poliInitiate);
        s.route("POST politransaction/polisuccess", r -> poliOutcome(r, true));
        s.route("POST politransaction/polifail", r -> poliOutcome(r, false));
        s.route("POST politransaction/getpolistatus", this::poliStatus);
        s.route("GET poli/pay", this::poliPage);
        s.route("GET poli/complete", this::poliComplete);
    }

    // ---- history ----

    /** SG/HK: the session customer's transactions (the customerId criterion must be that customer's), newest first. */
    private Res portalHistory(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonObject b = json(r.body);
        String asked = b.has("queryCriteria") ? str(b.getAsJsonArray("queryCriteria").get(0).getAsJsonObject(), "value") : "";
        if (!asked.equals(str(c, "customerId"))) return ok(portal(false, "Not this customer's transactions", null));
        int limit = b.has("limit") ? b.get("limit").getAsInt() : 10;
        JsonArray out = new JsonArray();
        for (JsonObject t : newestFirst(c)) {
            if (out.size() >= limit) break;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"receiverName", "transactionDT", "exchangeRate", "userTxnId", "enquiryId", "totalPayable",
                    "fromCurrencyCode", "toCurrencyCode", "sendAmount", "statusName"}) o.addProperty(k, str(t, k));
            out.add(o);
        }
        return ok(portal(true, out.size() + " transactions", out));
    }

    /** AUD: the token customer's transactions between frmdt and todt (dates, inclusive), newest first. */
    private Res auHistory(Req r) {
        JsonObject c = s.auCustomer(r);
        JsonObject b = json(r.body);
        if (c == null || !str(c, "contactId").equals(str(b, "contactId"))) return denied("Unauthorized");
        String from = str(b, "frmdt"), to = str(b, "todt");
        JsonArray out = new JsonArray();
        for (JsonObject t : newestFirst(c)) {
            String day = str(t, "transactionDT").substring(0, 10);
            if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("recname", str(t, "receiverName"));
            o.addProperty("transactiondt", day);
            o.addProperty("exchngrate", str(t, "toCurrencyCode") + " " + str(t, "exchangeRate"));
            o.addProperty("usrtxnid", str(t, "userTxnId"));
            o.addProperty("totalPayable", str(t, "fromCurrencyCode") + " " + str(t, "totalPayable"));
            o.addProperty("sendamnt", str(t, "fromCurrencyCode") + " " + str(t, "sendAmount"));
            o.addProperty("txnstatus", str(t, "statusName"));
            out.add(o);
        }
        JsonObject res = flat("200", out.size() + " transactions");
        res.add("data", out);
        return ok(res);
    }

    /** The raw body is the enquiry id; only a transfer still waiting for funds can be cancelled. */
    private Res cancel(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonObject t = TransferRoutes.find(c, "enquiryId", r.body.trim().replace("\"", ""));
        if (t == null || !"1".equals(str(t, "statusId"))) return ok(portal(false, "No transfer to cancel for " + r.body.trim(), null));
        t.addProperty("statusId", "9");
        t.addProperty("statusName", TransferRoutes.STATUS.get("9"));
        return ok(portal(true, "Transfer " + str(t, "userTxnId") + " cancelled", null));
    }

    /** Rebook: the transaction as a positional row [receiverId, enquiryId, userTxnId, toCountryId, senderMapId, sendAmount]. */
    private Res findByTxnId(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonObject t = TransferRoutes.find(c, "userTxnId", str(json(r.body), "userTxnId"));
        if (t == null) return ok(portal(false, "No transaction " + str(json(r.body), "userTxnId"), null));
        JsonArray row = new JsonArray();
        for (String k : new String[]{"receiverId", "enquiryId", "userTxnId", "toCountryId", "senderId", "sendAmount"}) row.add(str(t, k));
        JsonArray data = new JsonArray();
        data.add(row);
        return ok(portal(true, "Transaction", data));
    }

    /** SG wallet tab: the wallet's stored rows (customer field "wallet", WalletRoutes), newest first. */
    private Res walletHistory(Req r) {
        JsonObject c = s.walletCustomer(r);
        if (c == null || !str(c, "contactId").equals(str(json(r.body), "contactId"))) return denied("Unauthorized");
        JsonArray rows = new JsonArray();
        JsonObject wallet = c.has("wallet") ? c.getAsJsonObject("wallet") : new JsonObject();
        if (wallet.has("history")) {
            for (com.google.gson.JsonElement e : wallet.getAsJsonArray("history")) {
                JsonObject h = e.getAsJsonObject(), o = new JsonObject();
                for (String k : new String[]{"producttxnid", "txndate", "transactiontype", "runningbal", "txnstatus", "description", "amount"}) {
                    o.addProperty(k, str(h, k));
                }
                JsonArray newer = new JsonArray();
                newer.add(o);
                newer.addAll(rows);
                rows = newer;
            }
        }
        JsonObject out = flat("200", rows.size() + " wallet transactions");
        out.addProperty("Balance", wallet.has("balance") ? str(wallet, "balance") : "0.00");
        out.add("data", rows);
        return ok(out);
    }

    // ---- POLi (AUD) ----

    private Res poliInitiate(Req r) {
        JsonObject c = s.auCustomer(r);
        JsonObject b = json(r.body);
        if (c == null || !str(c, "contactId").equals(str(b, "contactId"))) return denied("Unauthorized");
        JsonObject t = TransferRoutes.find(c, "userTxnId", str(b, "usertxnId"));
        JsonObject out = new JsonObject();
        if (t == null || !"1".equals(str(t, "statusId")) || !"AUD".equals(str(b, "currencyCode"))
                || new BigDecimal(str(b, "amount")).compareTo(new BigDecimal(str(t, "totalPayable"))) != 0) {
            out.addProperty("success", false);
            out.addProperty("navigateURL", "");
            out.addProperty("message", "No open AUD transfer " + str(b, "usertxnId") + " for that amount");
            return ok(out);
        }
        JsonObject poli = new JsonObject();
        poli.addProperty("token", s.token(24));
        poli.addProperty("amount", str(t, "totalPayable"));
        poli.addProperty("outcome", "");
        t.add("poli", poli);
        out.addProperty("success", true);
        out.addProperty("navigateURL", POLI_PAGE + "pay?token=" + str(poli, "token"));
        return ok(out);
    }

    /** polisuccess / polifail: the app reports the outcome of the payment it was handed back. */
    private Res poliOutcome(Req r, boolean success) {
        JsonObject c = s.auCustomer(r);
        if (c == null) return denied("Unauthorized");
        JsonObject t = TransferRoutes.find(c, "userTxnId", str(json(r.body), "usrtxnId"));
        boolean known = t != null && t.has("poli");
        if (known && !success) {
            t.addProperty("statusId", "11");
            t.addProperty("statusName", TransferRoutes.STATUS.get("11"));
        }
        JsonObject out = flat(known ? "200" : "404", known ? "POLi outcome saved for " + str(t, "userTxnId") : "No POLi payment");
        out.addProperty("success", known);
        out.addProperty("Status Updated", known && success && "Success".equals(str(t.getAsJsonObject("poli"), "outcome")) ? "Yes" : "No");
        return ok(out);
    }

    /** "Yes" when POLi recorded a successful payment for this token and transfer; the transfer is then paid. */
    private Res poliStatus(Req r) {
        JsonObject c = s.auCustomer(r);
        JsonObject b = json(r.body);
        if (c == null || !str(c, "contactId").equals(str(b, "contactId"))) return denied("Unauthorized");
        JsonObject t = TransferRoutes.find(c, "userTxnId", str(b, "usrtxnid"));
        JsonObject poli = t == null ? null : t.getAsJsonObject("poli");
        boolean paid = poli != null && str(poli, "token").equals(str(b, "token")) && "Success".equals(str(poli, "outcome"));
        if (paid) {
            t.addProperty("statusId", "6");
            t.addProperty("statusName", TransferRoutes.STATUS.get("6"));
        }
        JsonObject out = flat("200", paid ? "Paid by POLi" : "No POLi payment");
        out.addProperty("Status Updated", paid ? "Yes" : "No");
        return ok(out);
    }

    /** The stand-in for POLi's own payment page. */
    private Res poliPage(Req r) {
        JsonObject[] ct = byToken(r.query.getOrDefault("token", ""));
        if (ct == null) return new Res(404, "<html><body><p>Unknown POLi payment</p></body></html>");
        String token = str(ct[1].getAsJsonObject("poli"), "token");
        StringBuilder html = new StringBuilder("<html><body><h1>POLi payment (stand-in)</h1><p>Pay AUD ")
                .append(str(ct[1], "totalPayable")).append(" for reference ").append(str(ct[1], "userTxnId")).append("</p>");
        for (String outcome : new String[]{"Success", "Cancel", "Failure"}) {
            html.append("<p><a href=\"").append(POLI_PAGE).append("complete?token=").append(token).append("&outcome=").append(outcome)
                    .append("\">").append(outcome).append("</a></p>");
        }
        return new Res(200, html.append("</body></html>").toString());
    }

    /** A choice on the stand-in page: records it and gives the merchant return URL. */
    private Res poliComplete(Req r) {
        JsonObject[] ct = byToken(r.query.getOrDefault("token", ""));
        String outcome = r.query.getOrDefault("outcome", "");
        if (ct == null || !outcome.matches("Success|Cancel|Failure")) return new Res(404, "<html><body><p>Unknown POLi payment</p></body></html>");
        JsonObject poli = ct[1].getAsJsonObject("poli");
        poli.addProperty("outcome", outcome);
        String back = RETURN_URL + outcome + "?token=" + str(poli, "token");
        return new Res(200, "<html><body><p>Returning to the merchant: <a href=\"" + back + "\">" + back + "</a></p></body></html>");
    }

    // ---- helpers ----

    private JsonObject[] byToken(String token) {
        if (token.isEmpty()) return null;
        for (JsonObject c : s.customers()) {
            if (!c.has("transfers")) continue;
            for (JsonObject t : TransferRoutes.list(c)) {
                if (t.has("poli") && token.equals(str(t.getAsJsonObject("poli"), "token"))) return new JsonObject[]{c, t};
            }
        }
        return null;
    }

    private static java.util.List<JsonObject> newestFirst(JsonObject c) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject t : TransferRoutes.list(c)) if (!str(t, "userTxnId").isEmpty()) out.add(0, t);
        out.sort((x, y) -> str(y, "transactionDT").compareTo(str(x, "transactionDT")));
        return out;
    }
}
