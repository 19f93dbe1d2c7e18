// Stand-in for the app's backend servers, which can't be had here: Send money: post-login quotes, review, transfer save and payment.
// Every reply is computed from the request and BackendState's stored customers.
//
// Stored state: customer field "transfers", a JsonArray of transfers, oldest first, one object each:
//   {"enquiryId"      SG/HK enquiry id (TransferEnquiry/save; AUD: "" ),
//    "userTxnId"      reference: "<SG|HK|AU><yyMMdd><4-digit sequence>", set by TransactionInfo/save or AUD transaction/save
//                     ("" while only the enquiry is saved),
//    "fromCurrencyCode", "toCurrencyCode", "fromCountryId", "toCountryId", "corridorId",
//    "sendAmount", "receivedAmount", "exchangeRate", "singxFee", "totalPayable"   plain decimal strings worked out here
//                     from the stored rates (singxFee after a valid promo code; totalPayable = sendAmount + singxFee
//                     (+ the AUD POLi mode fee)),
//    "receiverId", "receiverName", "senderId" (SG/HK sender mapId or "0" for the wallet; AUD customerBankAcctId),
//    "accountNumber", "transferPurposeId", "transferRemark", "receiverRelationship", "promoCode",
//    "transferMode" (SG/HK "1"/"2"/"4" wallet; AUD transfermodeId "1" bank / "2" POLi),
//    "phpCash" (true for a PHP cash pick-up receiver: accountType "CASH"),
//    "statusId", "statusName" ("1" Transfer Initiated, "6" Amount Matched (paid: wallet, POLi), "8" Fund Transferred,
//                     "9" Cancelled, "10" Validity Expired, "11" POLi Payment Failed),
//    "transactionDT" ("yyyy-MM-dd HH:mm:ss"), "expirydate" (+ validityPeriod hours),
//    "documents": [{fileTypeId, fileName, size}], "cheque": {chequeNumber, bankName, amount},
//    "mailSent" (AUD), "poli": {token, amount, outcome} (HistoryRoutes)}
// Customer field "rating": {"isratingdone": bool, "rating": int} (AUD customer/setrating).
// Seed data: transfers-purposes.json, transfers-relationships.json, transfers-promocodes.json, transfers-limits.json,
// transfers-sendcountries.json (sending-country ids the app uses beside countries.json).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import stubserver.BackendServer.Part;
import stubserver.BackendServer.Req;
import stubserver.BackendServer.Res;

import static stubserver.BackendState.denied;
import static stubserver.BackendState.flat;
import static stubserver.BackendState.json;
import static stubserver.BackendState.ok;
import static stubserver.BackendState.portal;
import static stubserver.BackendState.str;

final class TransferRoutes {

    static final Map<String, String> STATUS = Map.of("1", "Transfer Initiated", "6", "Amount Matched", "8", "Fund Transferred",
            "9", "Cancelled", "10", "Validity Expired", "11", "POLi Payment Failed");

    private final BackendState s;
    private final JsonObject purposes, relationships, limits;
    private final JsonArray promos, countries, senders;

    TransferRoutes(BackendState s) {
        this.s = s;
        try {
            purposes = BackendState.read(s.dataDir.resolve("transfers-purposes.json")).getAsJsonObject();
            relationships = BackendState.read(s.dataDir.resolve("transfers-relationships.json")).getAsJsonObject();
            promos = BackendState.read(s.dataDir.resolve("transfers-promocodes.json")).getAsJsonArray();
            limits = BackendState.read(s.dataDir.resolve("transfers-limits.json")).getAsJsonObject();
            countries = s.countries;
            senders = BackendState.read(s.dataDir.resolve("transfers-sendcountries.json")).getAsJsonArray();
            senders.addAll(countries);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // SG/HK portal
        s.route("POST secure/TransferEnquiry/checkPHPCashPickTransferLimit", this::portalPhpLimit);
        s.route("POST secure/TransferPurpose/findByCountryId", r -> portalPurposes(r, str(json(r.body), "findKey")));
        s.route("GET secure/TransferPurpose/findAll", r -> portalPurposes(r, null));
        s.route("POST secure/TransferPurpose/findByEnquiryId", this::purposeByEnquiry);
        s.route("POST secure/PromoCodeWS/validatePromo", this::portalPromo);
        // the corridor ids are path segments: one route for each sending and receiving country
        for (JsonElement f : senders) {
            if (!f.getAsJsonObject().get("send").getAsBoolean()) continue;
            for (JsonElement t : countries) {
                s.route("POST secure/Corridor/FindByFromToCountryId/" + str(f.getAsJsonObject(), "countryId") + "/"
                        + str(t.getAsJsonObject(), "countryId"), r -> corridor(f.getAsJsonObject(), t.getAsJsonObject()));
            }
        }
        s.route("POST secure/TransferEnquiry/save", this::enquirySave);
        s.route("POST secure/FundReceiver/save", this::fundReceiverSave);
        s.route("POST secure/TransactionInfo/save", this::transactionSave);
        s.route("POST secure/ChequeDetail/save", this::chequeSave);
        // AUD
        s.route("POST exchangecal/getPhpCashratespostlogin", this::auPhpCashRates);
        s.route("POST transaction/checkPHPCashPickTransferLimit", this::auPhpLimit);
        s.route("POST transaction/checkChinaPayTransferLimit", this::auCnyLimit);
        s.route("GET transaction/getpurposeofintdropdown", r -> auList(r, purposes.getAsJsonArray("AUD")));
        // The add-recipient screens read the same list and keep relationshipType "1" (individual) or "2" (business).
        s.route("GET app/transaction/getrelationshipdropdown", r -> auList(r, relationships.getAsJsonArray("AUD")));
        s.route("POST promoCode/verifyPromo", this::auPromo);
        s.route("POST transaction/validatetransaction", this::auValidate);
        s.route("POST transaction/save", this::auSave);
        s.route("POST mailNotification/initiateTransfer", this::auMail);
        s.route("POST transaction/uploaddocument", this::auUpload);
        s.route("POST customer/getrating", this::auGetRating);
        s.route("POST customer/setrating", this::auSetRating);
    }

    // ---- SG/HK: limits, purposes, promo, corridor ----

    /** The customer's PHP cash pick-up sends today (sending currency), which the calculator compares with its limit. */
    private Res portalPhpLimit(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        return ok(portal(true, "PHP cash pick-up sent today", new com.google.gson.JsonPrimitive(sentToday(c, "PHP", true).toPlainString())));
    }

    private Res portalPurposes(Req r, String toCountryId) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonArray out = new JsonArray();
        for (JsonElement e : purposes.getAsJsonArray(str(c, "country"))) {
            JsonObject p = e.getAsJsonObject();
            JsonArray only = p.getAsJsonArray("onlyToCountryIds");
            if (toCountryId != null && only != null && !only.contains(new com.google.gson.JsonPrimitive(toCountryId))) continue;
            out.add(p);
        }
        return ok(portal(true, out.size() + " transfer purposes", out));
    }

    /** The purpose a saved enquiry carries (rebook prefill). */
    private Res purposeByEnquiry(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonObject t = find(c, "enquiryId", str(json(r.body), "enquiryId"));
        if (t == null) return ok(portal(false, "No enquiry " + str(json(r.body), "enquiryId"), null));
        JsonArray out = new JsonArray();
        for (JsonElement e : purposes.getAsJsonArray(str(c, "country"))) {
            if (str(e.getAsJsonObject(), "transferPurposeId").equals(str(t, "transferPurposeId"))) out.add(e);
        }
        return ok(portal(out.size() > 0, out.size() + " purpose", out));
    }

    private Res portalPromo(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonObject b = json(r.body);
        String fee;
        try {
            fee = promoFee(str(c, "country"), str(b, "promoName"), str(b, "fromId"), str(b, "toId"), str(b, "sendAmt"));
        } catch (IllegalArgumentException e) {
            return ok(portal(false, e.getMessage(), null));
        }
        JsonObject out = portal(true, "Promo code " + str(b, "promoName").toUpperCase() + " applied", null);
        out.getAsJsonObject("response").addProperty("revisedSingxFee", fee);
        return ok(out);
    }

    private Res corridor(JsonObject from, JsonObject to) {
        JsonObject d = new JsonObject();
        d.addProperty("corridorId", str(from, "currencyCode") + "-" + str(to, "currencyCode"));
        d.addProperty("fromCountryId", str(from, "countryId"));
        d.addProperty("toCountryId", str(to, "countryId"));
        JsonArray a = new JsonArray();
        a.add(d);
        return ok(portal(true, "Corridor", a));
    }

    // ---- SG/HK: the save chain ----

    /** Step 1: the enquiry, with the amounts worked out from the stored rates; a wrong OTP gives "InvalidOTP". */
    private Res enquirySave(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonObject b = json(r.body);
        if (!s.otp.check(c, str(b, "oneTimePassword"))) return ok(portal(false, "InvalidOTP", null));
        JsonObject t;
        try {
            t = priced(currency(str(b, "fromCountryId")), currency(str(b, "toCountryId")), str(b, "sendAmount"));
        } catch (IllegalArgumentException e) {
            return ok(portal(false, e.getMessage(), null));
        }
        t.addProperty("fromCountryId", str(b, "fromCountryId"));
        t.addProperty("toCountryId", str(b, "toCountryId"));
        t.addProperty("enquiryId", "ENQ-" + s.token(12).toUpperCase());
        t.addProperty("userTxnId", "");
        t.addProperty("statusId", "0");
        t.addProperty("statusName", "Enquiry");
        String now = now();
        t.addProperty("transactionDT", now);
        int hours = b.has("validityPeriod") ? b.get("validityPeriod").getAsInt() : 24;
        t.addProperty("expirydate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + hours * 3600_000L)));
        transfers(c).add(t);
        JsonObject d = new JsonObject();
        d.addProperty("enquiryId", str(t, "enquiryId"));
        d.addProperty("expirydate", str(t, "expirydate"));
        d.addProperty("totalPayable", str(t, "totalPayable"));
        return ok(portal(true, "Enquiry saved", d));
    }

    /** Step 2: the receiver and purpose of an enquiry. */
    private Res fundReceiverSave(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonObject b = json(r.body);
        JsonObject t = find(c, "enquiryId", str(b, "enquiryId"));
        JsonObject rec = recipient(c, str(b, "receiverId"));
        if (t == null || rec == null) return ok(portal(false, "No enquiry or receiver", null));
        t.addProperty("receiverId", str(b, "receiverId"));
        t.addProperty("receiverName", (str(rec, "receiverName") + " " + str(rec, "receiverLastName")).trim());
        t.addProperty("transferPurposeId", str(b, "transferPurposeId"));
        t.addProperty("transferRemark", str(b, "transferRemark"));
        t.addProperty("phpCash", "CASH".equalsIgnoreCase(str(rec, "accountType")));
        return ok(portal(true, "Fund receiver saved", null));
    }

    /** Step 3: the transaction: a reference is assigned, the payable worked out (promo code applied) and the status set. */
    private Res transactionSave(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonObject b = json(r.body);
        JsonObject t = find(c, "enquiryId", str(b, "enquiryId"));
        if (t == null || !str(t, "userTxnId").isEmpty()) return ok(portal(false, "No open enquiry " + str(b, "enquiryId"), null));
        if (!str(t, "receiverId").equals(str(b, "receiverId"))) return ok(portal(false, "Receiver differs from the enquiry", null));
        String mapId = str(b, "accountMapId");
        boolean wallet = "4".equals(str(b, "transferMode"));
        if (!wallet && sender(c, "mapId", mapId) == null) return ok(portal(false, "No sender account " + mapId, null));
        String promo = str(b, "promoCode").trim();
        if (!promo.isEmpty()) {
            try {
                t.addProperty("singxFee", promoFee(str(c, "country"), promo, str(t, "fromCurrencyCode"), str(t, "toCurrencyCode"), str(t, "sendAmount")));
            } catch (IllegalArgumentException e) {
                return ok(portal(false, e.getMessage(), null));
            }
            t.addProperty("totalPayable", new BigDecimal(str(t, "sendAmount")).add(new BigDecimal(str(t, "singxFee"))).toPlainString());
        }
        t.addProperty("senderId", wallet ? "0" : mapId);
        t.addProperty("accountNumber", str(b, "accountNumber"));
        t.addProperty("receiverRelationship", str(b, "receiverRelationship"));
        t.addProperty("transferRemark", str(b, "txnreference").isEmpty() ? str(t, "transferRemark") : str(b, "txnreference"));
        t.addProperty("promoCode", promo);
        t.addProperty("transferMode", str(b, "transferMode"));
        String status = STATUS.containsKey(str(b, "statusId")) ? str(b, "statusId") : "1";
        t.addProperty("statusId", status);
        t.addProperty("statusName", STATUS.get(status));
        t.addProperty("userTxnId", reference(str(c, "country")));
        JsonObject d = new JsonObject();
        for (String k : new String[]{"userTxnId", "enquiryId", "totalPayable", "statusName"}) d.add(k, t.get(k));
        JsonObject out = portal(true, "Transaction saved", d);
        out.getAsJsonObject("response").addProperty("success", "true");
        return ok(out);
    }

    /** A cheque for a saved transfer: its amount must be the payable. */
    private Res chequeSave(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = s.portalSession(r);
        JsonObject t = c == null ? null : find(c, "userTxnId", str(b, "userTxnId"));
        if (t == null) return ok(portal(false, "No transfer " + str(b, "userTxnId"), null));
        BigDecimal amount;
        try {
            amount = new BigDecimal(str(b, "amount").replace(",", "").trim());
        } catch (NumberFormatException e) {
            return ok(portal(false, "Amount is not a number", null));
        }
        if (amount.compareTo(new BigDecimal(str(t, "totalPayable"))) != 0 || str(b, "chequeNumber").trim().isEmpty()) {
            return ok(portal(false, "The cheque must be for the payable " + str(t, "totalPayable"), null));
        }
        JsonObject cheque = new JsonObject();
        for (String k : new String[]{"chequeNumber", "bankName", "amount"}) cheque.addProperty(k, str(b, k));
        t.add("cheque", cheque);
        return ok(portal(true, "Cheque " + str(b, "chequeNumber") + " saved for " + str(t, "userTxnId"), null));
    }

    // ---- AUD ----

    private JsonObject auCustomer(Req r) {
        JsonObject c = s.auCustomer(r);
        if (c == null) return null;
        String id = str(json(r.body), "contactId");
        return id.isEmpty() || id.equals(str(c, "contactId")) ? c : null;
    }

    private Res auPhpCashRates(Req r) {
        if (auCustomer(r) == null) return denied("Unauthorized");
        JsonObject b = json(r.body);
        JsonObject q;
        try {
            q = s.quote(str(b, "fromcurrencycode"), str(b, "tocurrencycode"), str(b, "fromAmount"), str(b, "toAmount"), str(b, "label"));
        } catch (IllegalArgumentException e) {
            return new Res(400, flat("400", e.getMessage()).toString());
        }
        q.add("sendamount", q.remove("amount"));
        JsonObject out = flat("200", "Exchange rate (cash pick-up)");
        out.add("response", q);
        return ok(out);
    }

    private Res auPhpLimit(Req r) {
        JsonObject c = auCustomer(r);
        if (c == null) return denied("Unauthorized");
        JsonObject out = flat("200", "PHP cash pick-up limit");
        out.addProperty("phpCashPickUpLimit", sentToday(c, "PHP", true).toPlainString());
        out.addProperty("segmentLimit", str(limits, "audPhpCashSegmentLimit"));
        return ok(out);
    }

    /** The AUD sent to China today; the calculator adds the new amount and compares with its daily limit. */
    private Res auCnyLimit(Req r) {
        JsonObject c = auCustomer(r);
        if (c == null) return denied("Unauthorized");
        return ok(flat("200", sentToday(c, "CNY", false).toPlainString()));
    }

    private Res auList(Req r, JsonArray list) {
        if (s.auCustomer(r) == null) return denied("Unauthorized");
        JsonObject out = flat("200", list.size() + " entries");
        out.add("data", list);
        return ok(out);
    }

    private Res auPromo(Req r) {
        JsonObject c = auCustomer(r);
        if (c == null) return denied("Unauthorized");
        JsonObject b = json(r.body);
        try {
            String fee = promoFee("AUD", str(b, "promoName"), "AUD", "", str(b, "sendAmount"));
            JsonObject out = flat("200", "Promo code " + str(b, "promoName").toUpperCase() + " applied");
            out.addProperty("revisedSingxFee", fee);
            return ok(out);
        } catch (IllegalArgumentException e) {
            return ok(flat("401", e.getMessage()));
        }
    }

    /**
     * Whether documents must follow the transfer: none below the threshold; else "1" (identity) while no identity
     * document is stored for the customer, "2" (source of income) from the high threshold, "3" (source of funds).
     */
    private Res auValidate(Req r) {
        JsonObject c = auCustomer(r);
        if (c == null) return denied("Unauthorized");
        JsonObject b = json(r.body);
        if (recipient(c, str(b, "receiverId")) == null || sender(c, "customerBankAcctId", str(b, "senderId")) == null) {
            return ok(flat("400", "Unknown receiver or sender"));
        }
        BigDecimal amount = new BigDecimal(str(b, "sendAmount").replace(",", ""));
        JsonObject out = flat("200", "Validated");
        boolean docs = amount.compareTo(limits.get("audDocumentThreshold").getAsBigDecimal()) >= 0;
        boolean high = amount.compareTo(limits.get("audHighThreshold").getAsBigDecimal()) >= 0;
        out.addProperty("Document_Required?", docs ? "YES" : "No");
        if (docs) {
            out.addProperty("Message_Status", !hasIdentityDocument(c) ? "1" : high ? "2" : "3");
            out.addProperty("AdditionalInfo_Required?", high ? "YES" : "No");
        }
        return ok(out);
    }

    private Res auSave(Req r) {
        JsonObject c = auCustomer(r);
        if (c == null) return denied("Unauthorized");
        JsonObject b = json(r.body);
        JsonObject rec = recipient(c, str(b, "receiverId"));
        JsonObject snd = sender(c, "customerBankAcctId", str(b, "senderId"));
        String to = rec == null ? "" : currencyOfAu(str(rec, "countryId"));
        if (rec == null || snd == null || to.isEmpty()) return ok(flat("400", "Unknown receiver or sender"));
        JsonObject t;
        try {
            t = priced("AUD", to, str(b, "sendAmount"));
        } catch (IllegalArgumentException e) {
            return ok(flat("400", e.getMessage()));
        }
        String promo = str(b, "promoCode").trim();
        if (!promo.isEmpty()) {
            try {
                t.addProperty("singxFee", promoFee("AUD", promo, "AUD", to, str(t, "sendAmount")));
            } catch (IllegalArgumentException e) {
                return ok(flat("401", e.getMessage()));
            }
        }
        String mode = str(b, "transfermodeId").isEmpty() ? "1" : str(b, "transfermodeId");
        BigDecimal modeFee = new BigDecimal("2".equals(mode) ? str(limits, "audPoliFee") : "0");
        t.addProperty("totalPayable", new BigDecimal(str(t, "sendAmount")).add(new BigDecimal(str(t, "singxFee"))).add(modeFee)
                .setScale(2, RoundingMode.HALF_UP).toPlainString());
        t.addProperty("enquiryId", "");
        t.addProperty("fromCountryId", "10000011");
        t.addProperty("toCountryId", str(rec, "countryId"));
        t.addProperty("receiverId", str(b, "receiverId"));
        t.addProperty("receiverName", (str(rec, "firstName") + " " + str(rec, "lastName")).trim());
        t.addProperty("phpCash", "CASH".equalsIgnoreCase(str(rec, "accountType")));
        t.addProperty("senderId", str(b, "senderId"));
        t.addProperty("accountNumber", str(snd, "accountNumber"));
        t.addProperty("transferPurposeId", str(b, "purposeId"));
        t.addProperty("transferRemark", str(b, "purposeRemarks"));
        t.addProperty("receiverRelationship", str(b, "relationshipwithId"));
        t.addProperty("promoCode", promo);
        t.addProperty("transferMode", mode);
        t.addProperty("statusId", "1");
        t.addProperty("statusName", STATUS.get("1"));
        t.addProperty("transactionDT", now());
        t.addProperty("expirydate", "");
        t.addProperty("userTxnId", reference("AUD"));
        transfers(c).add(t);
        JsonObject out = flat("200", "Transaction saved");
        out.addProperty("userTxnID", str(t, "userTxnId"));
        out.addProperty("totalPayable", str(t, "totalPayable"));
        return ok(out);
    }

    private Res auMail(Req r) {
        JsonObject c = auCustomer(r);
        if (c == null) return denied("Unauthorized");
        JsonObject t = find(c, "userTxnId", str(json(r.body), "userTxnId"));
        if (t == null) return ok(flat("404", "No transfer " + str(json(r.body), "userTxnId")));
        t.addProperty("mailSent", true);
        return ok(flat("200", "Transfer instructions mailed for " + str(t, "userTxnId")));
    }

    /** A supporting document (PDF) stored against the customer's transfer; over the size limit it is refused. */
    private Res auUpload(Req r) {
        JsonObject c = s.auCustomer(r);
        if (c == null) return denied("Unauthorized");
        Map<String, Part> parts = r.parts();
        Part file = parts.get("file");
        String txn = parts.containsKey("userTxnId") ? parts.get("userTxnId").text().trim() : "";
        JsonObject t = find(c, "userTxnId", txn);
        JsonObject res = new JsonObject();
        if (t == null || file == null || !str(c, "contactId").equals(parts.containsKey("contactId") ? parts.get("contactId").text().trim() : "")) {
            res.addProperty("status", "400");
            res.addProperty("message", "No transfer " + txn + " or no file");
        } else if (file.data.length > limits.get("maxDocumentBytes").getAsInt()) {
            res.addProperty("status", "413");
            res.addProperty("message", "File size must be less than 5 mb");
        } else {
            JsonObject d = new JsonObject();
            d.addProperty("fileTypeId", parts.containsKey("fileTypeId") ? parts.get("fileTypeId").text().trim() : "");
            d.addProperty("fileName", file.filename);
            d.addProperty("size", file.data.length);
            if (!t.has("documents")) t.add("documents", new JsonArray());
            t.getAsJsonArray("documents").add(d);
            res.addProperty("status", "200");
            res.addProperty("message", "Document " + t.getAsJsonArray("documents").size() + " stored for " + txn);
        }
        JsonObject out = new JsonObject();
        out.add("response", res);
        return ok(out);
    }

    private Res auGetRating(Req r) {
        JsonObject c = auCustomer(r);
        if (c == null) return denied("Unauthorized");
        JsonObject out = flat("200", "Rating");
        out.addProperty("isratingdone", String.valueOf(c.has("rating") && c.getAsJsonObject("rating").get("isratingdone").getAsBoolean()));
        return ok(out);
    }

    private Res auSetRating(Req r) {
        JsonObject c = auCustomer(r);
        if (c == null) return denied("Unauthorized");
        JsonObject b = json(r.body);
        JsonObject rating = new JsonObject();
        rating.addProperty("isratingdone", Boolean.parseBoolean(str(b, "isratingdone")));
        rating.addProperty("rating", b.has("rating") ? b.get("rating").getAsInt() : 0);
        c.add("rating", rating);
        return ok(flat("200", "Rating saved"));
    }

    // ---- helpers ----

    /** A new transfer priced from the stored rates and fees. */
    private JsonObject priced(String from, String to, String sendAmount) {
        JsonObject q = s.quote(from, to, sendAmount, "", "First");
        JsonObject t = new JsonObject();
        t.addProperty("fromCurrencyCode", from);
        t.addProperty("toCurrencyCode", to);
        t.addProperty("corridorId", str(q, "corridorId"));
        t.addProperty("sendAmount", str(q, "amount"));
        t.addProperty("receivedAmount", str(q, "receiveamount"));
        t.addProperty("exchangeRate", str(q, "exchangeRate"));
        t.addProperty("singxFee", str(q, "singxFee"));
        t.addProperty("totalPayable", q.get("amount").getAsBigDecimal().add(q.get("singxFee").getAsBigDecimal()).toPlainString());
        t.addProperty("phpCash", false);
        return t;
    }

    /** The fee after a promo code, or IllegalArgumentException with the refusal text. */
    private String promoFee(String country, String code, String from, String to, String sendAmount) {
        for (JsonElement e : promos) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "promoName").equalsIgnoreCase(code.trim())) continue;
            if (!p.getAsJsonArray("countries").contains(new com.google.gson.JsonPrimitive(country))) break;
            BigDecimal amount = new BigDecimal(sendAmount.replace(",", "").trim());
            if (amount.compareTo(p.get("minSend").getAsBigDecimal()) < 0) {
                throw new IllegalArgumentException("Promo code " + code.toUpperCase() + " needs a transfer of at least " + from + " " + str(p, "minSend"));
            }
            BigDecimal fee = s.quote(from, to.isEmpty() ? from : to, sendAmount, "", "First").get("singxFee").getAsBigDecimal();
            return fee.subtract(p.get("discount").getAsBigDecimal()).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString();
        }
        throw new IllegalArgumentException("Invalid Promo Code");
    }

    private BigDecimal sentToday(JsonObject c, String toCurrency, boolean cashOnly) {
        String today = now().substring(0, 10);
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject t : list(c)) {
            if (str(t, "userTxnId").isEmpty() || "9".equals(str(t, "statusId")) || !toCurrency.equals(str(t, "toCurrencyCode"))) continue;
            if (cashOnly && !(t.has("phpCash") && t.get("phpCash").getAsBoolean())) continue;
            if (str(t, "transactionDT").startsWith(today)) sum = sum.add(new BigDecimal(str(t, "sendAmount")));
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    private static boolean hasIdentityDocument(JsonObject c) {
        for (JsonObject t : list(c)) {
            if (!t.has("documents")) continue;
            for (JsonElement d : t.getAsJsonArray("documents")) if ("1".equals(str(d.getAsJsonObject(), "fileTypeId"))) return true;
        }
        return false;
    }

    /** The next reference: country prefix, date and a sequence over every stored transfer. */
    private String reference(String country) {
        int n = 0;
        for (JsonObject c : s.customers()) for (JsonObject t : list(c)) if (!str(t, "userTxnId").isEmpty()) n++;
        return country.substring(0, 2) + new SimpleDateFormat("yyMMdd").format(new Date()) + String.format("%04d", n + 1);
    }

    private String currency(String portalCountryId) {
        for (JsonElement e : senders) {
            if (str(e.getAsJsonObject(), "countryId").equalsIgnoreCase(portalCountryId)) return str(e.getAsJsonObject(), "currencyCode");
        }
        throw new IllegalArgumentException("Unknown country " + portalCountryId);
    }

    private String currencyOfAu(String auCountryId) {
        for (JsonElement e : countries) {
            if (str(e.getAsJsonObject(), "auCountryId").equals(auCountryId)) return str(e.getAsJsonObject(), "currencyCode");
        }
        return "";
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** The customer's transfers (field "transfers"), created empty when absent. */
    static JsonArray transfers(JsonObject c) {
        if (!c.has("transfers")) c.add("transfers", new JsonArray());
        return c.getAsJsonArray("transfers");
    }

    static java.util.List<JsonObject> list(JsonObject c) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : transfers(c)) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject find(JsonObject c, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject t : list(c)) if (value.equals(str(t, key))) return t;
        return null;
    }

    /** A stored recipient of the customer (field "recipients", RecipientRoutes) by its id. */
    static JsonObject recipient(JsonObject c, String id) {
        if (!c.has("recipients")) return null;
        for (JsonElement e : c.getAsJsonArray("recipients")) {
            JsonObject o = e.getAsJsonObject();
            if (!id.isEmpty() && (id.equals(str(o, "receiverId")) || id.equals(str(o, "receiverAccountId")))) return o;
        }
        return null;
    }

    /** A stored sender account of the customer (field "senders", SenderRoutes) by mapId or customerBankAcctId. */
    static JsonObject sender(JsonObject c, String key, String id) {
        if (!c.has("senders")) return null;
        for (JsonElement e : c.getAsJsonArray("senders")) if (!id.isEmpty() && id.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }
}
