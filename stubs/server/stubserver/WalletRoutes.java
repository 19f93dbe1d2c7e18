// Stand-in for the app's backend servers, which can't be had here: SGD wallet and mobile top-up.
// Every reply is computed from the request and BackendState's stored customers.
//
// Stored state: customer field "wallet", a JsonObject (absent = balance 0, no history):
//   {"balance": "<plain decimal string, 2 places>",
//    "history": [ {"producttxnid", "txndate" ("yyyy-MM-dd HH:mm:ss"), "transactiontype" ("Credit"/"Debit"),
//                  "amount", "runningbal", "txnstatus" ("Pending" top-up / "Completed"), "description",
//                  "paymentType" ("Bank"/"PayNow"/"Wallet"), "senderId"} ... ],   newest last
//    "mtopups": [ {transactionRef, operatorName, countryName, destCountryCode, destNo, denom, denomCurrency,
//                  singxPrice, singxPriceCurrency, denomType, txStatus} ... ]}
// A top-up (bp/wallet/topup) is a Pending Credit row: the money is still to be paid in, so the balance
// stays as it is. bp/wallet/debit (wallet token, JSONParser's "wallettoken" cookie) takes totalPayable
// (else sendAmount) from the balance and appends a Completed Debit row whose producttxnid is the request's
// productTxnId; it answers {"Success":"True"|"False","Message"}. bp/wallet/balance answers {"Balance"}.
// The wallet terms flag is the customer's "termsAccepted" (boolean): gettermsandcondition (BackendState)
// reads it, settermsandcondition sets it.
// Mobile top-up: auth/getSession gives a top-up token; createNew stores a top-up at "Payment_Pending" with
// the seed denomination's price; a wallet debit for its transactionRef and then txnstatuschange make it
// "Payment_Success"; getStatus reports it and then delivers it ("Topup_Success" from the next poll on).
// PayNow QR: the "QrCode" is a PNG of a QR code (ZXing) holding the top-up's PayNow text (UEN, amount, reference).
// Seed data: wallet-account.json (limit, collection account), wallet-mtopup.json (countries, operators,
// denominations, calling codes).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.BackendServer.Req;
import stubserver.BackendServer.Res;

import static stubserver.BackendState.denied;
import static stubserver.BackendState.json;
import static stubserver.BackendState.ok;
import static stubserver.BackendState.portal;
import static stubserver.BackendState.str;

final class WalletRoutes {

    private final BackendState s;
    private final JsonObject account;
    private final JsonObject mtopup;
    private final Map<String, JsonObject> topupTokens = new HashMap<>();  // mobile top-up token -> customer
    private int serial;

    WalletRoutes(BackendState s) {
        this.s = s;
        account = load("wallet-account.json");
        mtopup = load("wallet-mtopup.json");
        s.route("POST bp/wallet/balance", this::balance);
        s.route("POST bp/wallet/debit", this::debit);
        s.route("POST bp/wallet/Validation", this::validation);
        s.route("POST bp/wallet/topup", this::topup);
        s.route("POST bp/senderacc/list", this::senders);
        s.route("POST secure/CommonRestServiceImpl/settermsandcondition", this::acceptTerms);
        s.route("POST secure/CallingCode/findById", this::callingCode);
        s.route("POST mtopup/API/auth/getSession", this::topupSession);
        s.route("POST mtopup/API/Info/getCountries", r -> new Res(200, mtopup.get("countries").toString()));
        s.route("POST mtopup/API/Info/getOperators", this::operators);
        s.route("POST mtopup/API/Info/getFixedDenoms", this::denoms);
        s.route("POST mtopup/API/transactions/createNew", this::createTopup);
        s.route("POST bp/mtopup/txnstatuschange", this::topupPaid);
        s.route("POST mtopup/API/transactions/getStatus", this::topupStatus);
    }

    private JsonObject load(String name) {
        try {
            return BackendState.read(s.dataDir.resolve(name)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- wallet ----

    private Res balance(Req r) {
        JsonObject c = walletOwner(r);
        if (c == null) return denied("Unauthorized");
        JsonObject out = new JsonObject();
        out.addProperty("Balance", balanceOf(c).toPlainString());
        return ok(out);
    }

    /** Pays from the wallet: totalPayable (else sendAmount) leaves the balance, as a Debit row. */
    private Res debit(Req r) {
        JsonObject c = walletOwner(r);
        if (c == null) return denied("Unauthorized");
        JsonObject b = json(r.body);
        BigDecimal amount = amount(str(b, "totalPayable").isEmpty() ? str(b, "sendAmount") : str(b, "totalPayable"));
        if (amount == null) return answer(false, "Please enter a valid amount");
        if (amount.compareTo(balanceOf(c)) > 0) return answer(false, "Your wallet does not have sufficient balance");
        String ref = str(b, "productTxnId");
        entry(c, ref, "Debit", amount, "Completed", "Payment for " + ref, "Wallet", "0");
        return answer(true, "SGD " + amount + " paid from the wallet for " + ref);
    }

    /** Whether a top-up of this amount is allowed: the balance plus pending top-ups may not pass the limit. */
    private Res validation(Req r) {
        JsonObject c = walletOwner(r);
        if (c == null) return denied("Unauthorized");
        String refused = refuse(c, amount(str(json(r.body), "amount")));
        return answer(refused == null, refused == null ? "Amount can be topped up" : refused);
    }

    /** A top-up by bank transfer (from a sender account) or PayNow: a Pending Credit row and where to pay. */
    private Res topup(Req r) {
        JsonObject c = walletOwner(r);
        if (c == null) return denied("Unauthorized");
        JsonObject b = json(r.body);
        BigDecimal amount = amount(str(b, "sendAmount"));
        String refused = refuse(c, amount);
        if (refused != null) return answer(false, refused);
        String type = str(b, "paymentType"), senderId = str(b, "senderId");
        if (!"PayNow".equals(type)) {
            JsonObject sender = null;
            for (JsonObject a : SenderRoutes.senders(c)) if (senderId.equals(str(a, "mapId"))) sender = a;
            if (!"Bank".equals(type) || sender == null) return answer(false, "Please select a sender account.");
        }
        String ref = String.format("WT%08d", ++serial);
        JsonObject pay = account.getAsJsonObject("collection");
        String description = ("PayNow".equals(type) ? "PayNow top-up " : "Bank transfer top-up ") + ref;
        entry(c, ref, "Credit", amount, "Pending", description, type, "PayNow".equals(type) ? "0" : senderId);
        JsonObject out = new JsonObject();
        out.addProperty("Success", "True");
        out.addProperty("Transaction Id", ref);
        out.addProperty("AccountName", str(pay, "accountName"));
        out.addProperty("AccountNumber", str(pay, "accountNumber"));
        out.addProperty("BankName", str(pay, "bankName"));
        if ("PayNow".equals(type)) {
            String text = "PAYNOW|UEN:" + str(pay, "uen") + "|AMOUNT:SGD " + amount.toPlainString() + "|REF:" + ref;
            out.addProperty("QrCode", Base64.getEncoder().encodeToString(qrPicture(text)));
        }
        return ok(out);
    }

    private String refuse(JsonObject c, BigDecimal amount) {
        if (amount == null) return "Please enter a valid amount";
        BigDecimal max = new BigDecimal(str(account, "maxBalance"));
        BigDecimal held = balanceOf(c);
        for (JsonElement e : wallet(c).getAsJsonArray("history")) {
            JsonObject row = e.getAsJsonObject();
            if ("Credit".equals(str(row, "transactiontype")) && "Pending".equals(str(row, "txnstatus"))) held = held.add(new BigDecimal(str(row, "amount")));
        }
        if (held.add(amount).compareTo(max) <= 0) return null;
        return "The maximum wallet limit is SGD " + max.toPlainString() + ". You can top up at most SGD "
                + max.subtract(held).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString() + ".";
    }

    /** The wallet's sender accounts: the customer's SGD sender accounts, senderId = mapId (a top level array). */
    private Res senders(Req r) {
        JsonObject c = s.walletCustomer(r);
        if (c == null || !str(c, "loginId").equalsIgnoreCase(str(json(r.body), "emailId"))) return denied("Unauthorized");
        JsonArray out = new JsonArray();
        for (JsonObject a : SenderRoutes.senders(c)) {
            if (!"SGD".equals(str(a, "currencyCode"))) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"firstName", "lastName", "accountNumber", "bankName"}) o.addProperty(k, str(a, k));
            o.addProperty("senderId", str(a, "mapId"));
            out.add(o);
        }
        return new Res(200, out.toString());
    }

    /** Accepting the wallet terms (raw body = the customer's e-mail): stores termsAccepted = true. */
    private Res acceptTerms(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null || !str(c, "loginId").equalsIgnoreCase(r.body.trim())) return ok(portal(false, "Session expired", null));
        c.addProperty("termsAccepted", true);
        JsonObject out = portal(true, "Wallet terms accepted", null);
        out.getAsJsonObject("response").addProperty("data", "true");
        return ok(out);
    }

    // ---- mobile top-up ----

    /** findKey is the CallingCode cookie (the contact's phoneCountryCode), which the app sends as stored: URL-encoded. */
    private Res callingCode(Req r) {
        String key = java.net.URLDecoder.decode(str(json(r.body), "findKey"), StandardCharsets.UTF_8);
        for (JsonElement e : mtopup.getAsJsonArray("callingCodes")) {
            JsonObject o = e.getAsJsonObject();
            if (key.equals(str(o, "callingCodeId")) || key.replace("+", "").equals(str(o, "callingCode"))) return ok(portal(true, "Calling code", o));
        }
        return ok(portal(false, "No calling code " + key, null));
    }

    private Res topupSession(Req r) {
        JsonObject c = s.portalSession(r);
        JsonObject b = json(r.body);
        if (c == null || !str(c, "loginId").equalsIgnoreCase(str(b, "emailId")) || !str(c, "contactId").equals(str(b, "remittanceContactId"))) {
            return denied("Not logged in");
        }
        String t = s.token(32);
        topupTokens.put(t, c);
        JsonObject out = BackendState.flat("200", "Session created");
        out.addProperty("token", t);
        return ok(out);
    }

    /** Operators of a country, by its partnerCountryId or (as the app's country spinner sends it) its name. */
    private Res operators(Req r) {
        String key = r.body.trim();
        for (JsonElement e : mtopup.getAsJsonArray("countries")) {
            JsonObject country = e.getAsJsonObject();
            if (key.equals(str(country, "partnerCountryId")) || key.equalsIgnoreCase(str(country, "countryName"))) {
                return new Res(200, mtopup.getAsJsonObject("operators").get(str(country, "partnerCountryId")).toString());
            }
        }
        return new Res(200, "[]");
    }

    private Res denoms(Req r) {
        JsonElement list = mtopup.getAsJsonObject("denoms").get(r.body.trim());
        return new Res(200, list == null ? "[]" : list.toString());
    }

    /** A new top-up for a plan of the chosen operator, priced from the seed denominations. */
    private Res createTopup(Req r) {
        JsonObject c = topupTokens.get(r.bearer());
        if (c == null) return denied("Unauthorized");
        JsonObject b = json(r.body);
        String operatorId = str(b, "partnerOperatorId");
        JsonObject country = null, operator = null, denom = null;
        for (JsonElement e : mtopup.getAsJsonArray("countries")) {
            if (str(e.getAsJsonObject(), "countryName").equalsIgnoreCase(str(b, "countryName"))) country = e.getAsJsonObject();
        }
        if (country != null) {
            for (JsonElement e : mtopup.getAsJsonObject("operators").getAsJsonArray(str(country, "partnerCountryId"))) {
                if (str(e.getAsJsonObject(), "airtimeOperatorId").equals(operatorId)) operator = e.getAsJsonObject();
            }
        }
        JsonArray plans = mtopup.getAsJsonObject("denoms").getAsJsonArray(operatorId);
        for (JsonElement e : plans == null ? new JsonArray() : plans) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "denomValue").equals(str(b, "denom")) && str(d, "denomType").equals(str(b, "denomType"))) denom = d;
        }
        String error = operator == null ? "Please select an operator of " + str(b, "countryName")
                : denom == null ? "Please select a plan"
                : !str(b, "destNo").matches("[0-9]{6,13}") ? "Please enter a valid mobile number" : null;
        if (error != null) return new Res(400, BackendState.flat("400", error).toString());
        JsonObject t = new JsonObject();
        t.addProperty("operatorName", str(operator, "operatorName"));
        t.addProperty("countryName", str(country, "countryName"));
        t.addProperty("destCountryCode", str(b, "destCountryCode"));
        t.addProperty("destNo", str(b, "destNo"));
        t.addProperty("denom", str(denom, "denomValue"));
        t.addProperty("denomCurrency", str(denom, "denomCurrency"));
        t.addProperty("singxPrice", str(denom, "singxPrice"));
        t.addProperty("singxPriceCurrency", str(denom, "singxPriceCurrency"));
        t.addProperty("denomType", str(denom, "denomType"));
        t.addProperty("transactionRef", String.format("MT%08d", ++serial));
        t.addProperty("txStatus", "Payment_Pending");
        JsonObject w = wallet(c);
        if (!w.has("mtopups")) w.add("mtopups", new JsonArray());
        w.getAsJsonArray("mtopups").add(t);
        return ok(t);
    }

    /** After the wallet debit: the top-up is paid once a Debit row for its reference covers its price. */
    private Res topupPaid(Req r) {
        JsonObject c = walletOwner(r);
        if (c == null) return denied("Unauthorized");
        JsonObject t = findTopup(c, str(json(r.body), "usrtxnId"));
        JsonObject out = new JsonObject();
        if (t == null) {
            out.addProperty("Status Change", "Failed");
            out.addProperty("Message", "No top-up " + str(json(r.body), "usrtxnId"));
            return ok(out);
        }
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonElement e : wallet(c).getAsJsonArray("history")) {
            JsonObject row = e.getAsJsonObject();
            if ("Debit".equals(str(row, "transactiontype")) && str(t, "transactionRef").equals(str(row, "producttxnid"))) paid = paid.add(new BigDecimal(str(row, "amount")));
        }
        boolean ok = paid.compareTo(new BigDecimal(str(t, "singxPrice"))) >= 0;
        if (ok) t.addProperty("txStatus", "Payment_Success");
        out.addProperty("Status Change", ok ? "Success" : "Failed");
        out.addProperty("Message", ok ? "Paid" : "The top-up is not paid");
        return ok(out);
    }

    /** The top-up's status (raw body = transactionRef); a paid top-up is delivered after this report. */
    private Res topupStatus(Req r) {
        JsonObject c = topupTokens.get(r.bearer());
        if (c == null) return denied("Unauthorized");
        JsonObject t = findTopup(c, r.body.trim());
        if (t == null) return new Res(404, BackendState.flat("404", "No top-up " + r.body.trim()).toString());
        JsonObject out = t.deepCopy();
        out.remove("operatorName");
        out.remove("countryName");
        if ("Payment_Success".equals(str(t, "txStatus"))) t.addProperty("txStatus", "Topup_Success");
        return ok(out);
    }

    private static JsonObject findTopup(JsonObject c, String ref) {
        JsonArray list = wallet(c).getAsJsonArray("mtopups");
        for (JsonElement e : list == null ? new JsonArray() : list) {
            if (str(e.getAsJsonObject(), "transactionRef").equals(ref)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- wallet state ----

    /** The wallet token's customer, if the body's contact id (when given) is theirs. */
    private JsonObject walletOwner(Req r) {
        JsonObject c = s.walletCustomer(r);
        String id = str(json(r.body), "contactId");
        return c == null || !id.isEmpty() && !id.equals(str(c, "contactId")) ? null : c;
    }

    private static JsonObject wallet(JsonObject c) {
        if (!c.has("wallet")) c.add("wallet", new JsonObject());
        JsonObject w = c.getAsJsonObject("wallet");
        if (!w.has("balance")) w.addProperty("balance", "0.00");
        if (!w.has("history")) w.add("history", new JsonArray());
        return w;
    }

    private static BigDecimal balanceOf(JsonObject c) {
        return new BigDecimal(str(wallet(c), "balance")).setScale(2, RoundingMode.HALF_UP);
    }

    /** Adds a history row; a Debit (and a Completed Credit) moves the balance at once. */
    private static void entry(JsonObject c, String ref, String type, BigDecimal amount, String status,
                              String description, String paymentType, String senderId) {
        JsonObject w = wallet(c);
        BigDecimal bal = balanceOf(c);
        if ("Debit".equals(type)) bal = bal.subtract(amount);
        else if ("Completed".equals(status)) bal = bal.add(amount);
        w.addProperty("balance", bal.toPlainString());
        JsonObject row = new JsonObject();
        row.addProperty("producttxnid", ref);
        row.addProperty("txndate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        row.addProperty("transactiontype", type);
        row.addProperty("amount", amount.toPlainString());
        row.addProperty("runningbal", bal.toPlainString());
        row.addProperty("txnstatus", status);
        row.addProperty("description", description);
        row.addProperty("paymentType", paymentType);
        row.addProperty("senderId", senderId);
        w.getAsJsonArray("history").add(row);
    }

    private static BigDecimal amount(String v) {
        try {
            BigDecimal a = new BigDecimal(v.replace(",", "").trim()).setScale(2, RoundingMode.HALF_UP);
            return a.signum() > 0 ? a : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Res answer(boolean success, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("Success", success ? "True" : "False");
        out.addProperty("Message", message);
        return ok(out);
    }

    // ---- the PayNow QR picture (ZXing) ----

    private static byte[] qrPicture(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 198, 198);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
