// Stand-in for the app's backend servers, which can't be had here: the data and rules behind
// BackendServer. It keeps its state in memory, seeded from stubs/server-data/*.json (customers,
// app version, countries, rates and fees), and computes every reply from the request and that
// state: version check, exchange-rate quotes, currency lists, prospect/session records, SG/HK
// portal log-in (XA_ID session + userinfo), AUD log-in (bearer token) and profile, forgot password, log out.
// Routing uses path suffixes, so any host and context root (/app, /portal, /remit...) works.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubserver.BackendServer.Req;
import stubserver.BackendServer.Res;

public final class BackendState {

    private final List<JsonObject> customers = new ArrayList<>();
    /** countries.json: currencies and their country ids (the areas read it too). */
    final JsonArray countries;
    /** sgonboarding-residencetypes.json: the SG residence types (SG onboarding lists and checks them; MyInfo and the dashboard look them up). */
    final JsonArray residenceTypes;
    private final JsonObject rates;
    private final JsonObject versions;
    private final Map<String, JsonObject> portalSessions = new HashMap<>();  // XA_ID -> customer
    private final Map<String, JsonObject> auTokens = new HashMap<>();        // bearer token -> customer
    private final Map<String, JsonObject> walletTokens = new HashMap<>();    // wallet token -> customer
    private final List<JsonObject> prospects = new ArrayList<>();
    private final List<JsonObject> deviceSessions = new ArrayList<>();
    private final List<JsonObject> passwordResets = new ArrayList<>();
    private final Map<String, Function<Req, Res>> routes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The seed data folder (stubs/server-data); each area's routes read their own files there. */
    final Path dataDir;
    /** The one-time passwords every area issues and checks. */
    final OtpRoutes otp;

    BackendState(Path dir) throws IOException {
        dataDir = dir;
        // customers.json, then each area's customers-<area>.json
        try (java.util.stream.Stream<Path> files = Files.list(dir)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.getFileName().toString().matches("customers(-.*)?\\.json"))
                    .sorted(java.util.Comparator.comparing(f -> f.getFileName().toString().replace(".json", "")))::iterator) {
                for (JsonElement e : read(p).getAsJsonArray()) customers.add(e.getAsJsonObject());
            }
        }
        countries = read(dir.resolve("countries.json")).getAsJsonArray();
        residenceTypes = read(dir.resolve("sgonboarding-residencetypes.json")).getAsJsonArray();
        rates = read(dir.resolve("rates.json")).getAsJsonObject();
        versions = read(dir.resolve("app.json")).getAsJsonObject().getAsJsonObject("activeVersion");

        routes.put("POST getappversion", this::appVersion);
        routes.put("GET secure/CommonRestServiceImpl/getExchangeRates", this::portalRates);
        routes.put("POST secure/ExchangeRateWS/getExchangeRates", this::portalRatesPostLogin);
        routes.put("POST exchangecal/getrates", r -> auRates(r, false));
        routes.put("POST exchangecal/getratespostlogin", r -> auRates(r, true));
        routes.put("GET secure/Country/findAll", r -> countryList(false));
        routes.put("GET secure/Country/findAllSend", r -> countryList(true));
        routes.put("POST SgLoginController/saveProspectInfo", r -> record(prospects, r, "prospect"));
        routes.put("POST HkLoginController/saveProspectInfo", r -> record(prospects, r, "prospect"));
        routes.put("POST signup/saveProspectInfo", r -> record(prospects, r, "prospect"));
        routes.put("POST SgLoginController/saveSession", r -> record(deviceSessions, r, "session"));
        routes.put("POST HkLoginController/saveSession", r -> record(deviceSessions, r, "session"));
        routes.put("POST signup/saveSession", r -> record(deviceSessions, r, "session"));
        routes.put("POST secure/Authentication/authenticate", this::authenticate);
        routes.put("POST secure/CustomerType/findById", this::customerType);
        routes.put("POST secure/IndividualProfileStatusServiceWS/individualProfileStatus", this::profileStatus);
        routes.put("POST secure/SingxContacts/findById", this::contact);
        routes.put("POST secure/CommonRestServiceImpl/gettermsandcondition", this::terms);
        routes.put("POST Commonrest/authenticateuser", this::walletToken);
        routes.put("POST secure/CommonRestServiceImpl/resetPwdUsingOTP", this::portalForgot);
        routes.put("POST customer/verify", this::auVerify);
        routes.put("POST customer/status", this::auStatus);
        routes.put("POST password/forget", this::auForgot);
        routes.put("GET profilestepone/getdata", this::auProfile);
        routes.put("GET SgLoginController/logoutSession", this::portalLogout);
        routes.put("GET signup/logoutSession", this::auLogout);

        // each area's routes, in a file of their own
        otp = new OtpRoutes(this);
        new AccountRoutes(this);
        new SignUpRoutes(this);
        new DashboardRoutes(this);
        new RecipientRoutes(this);
        new SenderRoutes(this);
        new TransferRoutes(this);
        new HistoryRoutes(this);
        new SgOnboardingRoutes(this);
        new SgDocumentRoutes(this);
        new AuHkOnboardingRoutes(this);
        new WalletRoutes(this);
    }

    /** Adds a route: "METHOD path-suffix" (matched on any host and context root) to its handler. */
    void route(String key, Function<Req, Res> handler) {
        if (routes.putIfAbsent(key, handler) != null) throw new IllegalStateException("Route served twice: " + key);
    }

    synchronized Res answer(Req r) {
        for (Map.Entry<String, Function<Req, Res>> e : routes.entrySet()) {
            String[] k = e.getKey().split(" ", 2);
            if (r.method.equals(k[0]) && r.path.endsWith("/" + k[1])) return e.getValue().apply(r);
        }
        String msg = "Not served by the stand-in: " + r.method + " " + r.path;
        JsonObject out = flat("404", msg);
        out.add("response", portal(false, msg, null).get("response"));
        return new Res(404, out.toString());
    }

    // ---- used by the tests (JDK types only: the tests live in another class loader) ----

    public synchronized void setAppVersion(String os, String version) { versions.addProperty(os, version); }

    public synchronized String appVersion(String os) { return versions.get(os).getAsString(); }

    public synchronized String loginId(String country) { return customerOf(country).get("loginId").getAsString(); }

    public synchronized String password(String country) { return customerOf(country).get("password").getAsString(); }

    /** The rate a quote from one currency to another uses: units(to) / units(from), 4 places. */
    public synchronized BigDecimal rate(String from, String to) {
        JsonObject units = rates.getAsJsonObject("unitsPerUsd");
        if (from == null || to == null || !units.has(from) || !units.has(to)) throw new IllegalArgumentException("No rate for " + from + " to " + to);
        return units.get(to).getAsBigDecimal().divide(units.get(from).getAsBigDecimal(), 4, RoundingMode.HALF_UP);
    }

    public synchronized List<String> passwordResets() {
        List<String> out = new ArrayList<>();
        for (JsonObject o : passwordResets) out.add(o.get("country").getAsString() + " " + o.get("email").getAsString());
        return out;
    }

    /** The last OTP SMS text sent to a customer's mobile, or null. */
    public synchronized String lastSms(String country, String loginId) { return otp.lastSms(findCustomer(country, loginId)); }

    /** A customer's stored field as JSON text, or null when absent (e.g. "profileStatus", "regDetail", "documents"). */
    public synchronized String customerField(String country, String loginId, String field) {
        JsonElement e = findCustomer(country, loginId).get(field);
        return e == null ? null : e.toString();
    }

    public synchronized int prospectCount() { return prospects.size(); }

    public synchronized int activeSessions() { return portalSessions.size() + auTokens.size(); }

    // ---- version check and rates ----

    private Res appVersion(Req r) {
        String os = str(json(r.body), "os");
        if (!versions.has(os)) return new Res(400, flat("400", "Unknown os '" + os + "'").toString());
        JsonObject inner = new JsonObject();
        inner.addProperty("active_version", versions.get(os).getAsString());
        JsonObject out = new JsonObject();
        out.add("response", inner);
        return ok(out);
    }

    /** A quote: label "Second" means the receive amount was given, anything else the send amount. */
    JsonObject quote(String from, String to, String send, String receive, String label) {
        BigDecimal rate = rate(from, to);
        JsonObject fees = rates.getAsJsonObject("fee");
        if (!fees.has(from)) throw new IllegalArgumentException(from + " is not a sending currency");
        BigDecimal fee = fees.get(from).getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
        BigDecimal amount, received;
        if ("Second".equals(label)) {
            received = amount(receive);
            amount = received.divide(rate, 2, RoundingMode.HALF_UP);
        } else {
            amount = amount(send);
            received = amount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        }
        JsonObject q = new JsonObject();
        q.addProperty("amount", amount);
        q.addProperty("receiveamount", received);
        q.addProperty("exchangeRate", rate);
        q.addProperty("singxFee", fee);
        q.addProperty("totalsaving", amount.multiply(rates.get("bankMargin").getAsBigDecimal()).setScale(0, RoundingMode.HALF_UP));
        q.addProperty("corridorId", from + "-" + to);
        return q;
    }

    private static BigDecimal amount(String s) {
        String t = s == null ? "" : s.replace(",", "").trim();
        BigDecimal v;
        try {
            v = new BigDecimal(t);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Please enter an amount");
        }
        if (v.signum() <= 0) throw new IllegalArgumentException("Please enter an amount");
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    private Res portalRates(Req r) {
        Map<String, String> q = r.query;
        try {
            return ok(portal(true, "Exchange rate", quote(q.get("fromId"), q.get("toId"), q.get("amount"), q.get("receiveAmt"), q.get("label"))));
        } catch (IllegalArgumentException e) {
            return ok(portal(false, e.getMessage(), null));
        }
    }

    private Res portalRatesPostLogin(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = portalSession(r);
        if (c == null || !str(c, "customerId").equals(str(b, "customerId"))) return ok(portal(false, "Session expired", null));
        try {
            return ok(portal(true, "Exchange rate", quote(str(b, "fromId"), str(b, "toId"), str(b, "amount"), str(b, "receiveAmt"), str(b, "label"))));
        } catch (IllegalArgumentException e) {
            return ok(portal(false, e.getMessage(), null));
        }
    }

    private Res auRates(Req r, boolean loggedIn) {
        if (loggedIn && auTokens.get(r.bearer()) == null) return denied("Unauthorized");
        JsonObject b = json(r.body);
        JsonObject q;
        try {
            q = quote(str(b, "fromcurrencycode"), str(b, "tocurrencycode"), str(b, "fromAmount"), str(b, "toAmount"), str(b, "label"));
        } catch (IllegalArgumentException e) {
            return new Res(400, flat("400", e.getMessage()).toString());
        }
        q.add("sendamount", q.remove("amount"));
        if (!loggedIn) {
            q.addProperty("status", "200");
            return ok(q);
        }
        JsonObject out = flat("200", "Exchange rate");
        out.add("response", q);
        return ok(out);
    }

    private Res countryList(boolean sendOnly) {
        JsonArray list = new JsonArray();
        for (JsonElement e : countries) {
            JsonObject c = e.getAsJsonObject();
            if (sendOnly && !c.get("send").getAsBoolean() || c.has("auOnly")) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"countryName", "currencyCode", "countryId", "countryCode1", "countryCode2", "countryFlag"}) o.add(k, c.get(k));
            o.add("primaryKey", c.get("countryId"));
            list.add(o);
        }
        return ok(portal(true, list.size() + " countries", list));
    }

    private Res record(List<JsonObject> into, Req r, String what) {
        JsonObject b = json(r.body);
        b.addProperty("path", r.path);
        b.addProperty("at", System.currentTimeMillis());
        into.add(b);
        JsonObject out = flat("200", "Saved " + what + " " + into.size());
        out.add("response", portal(true, "Saved " + what + " " + into.size(), null).get("response"));
        out.addProperty("id", into.size());
        return ok(out);
    }

    // ---- SG/HK portal log-in chain (session = XA_ID cookie) ----

    private Res authenticate(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = findCustomer(portalCountry(r), str(b, "loginId"));
        if (c == null || !str(c, "password").equals(str(b, "password"))) return ok(portal(false, "Invalid Credentials", null));
        String xa = token(44);
        portalSessions.put(xa, c);
        JsonObject info = new JsonObject();
        for (String k : new String[]{"contactId", "customerId", "phoneNumber", "countryId", "firstName"}) info.add(k, c.get(k));
        info.addProperty("emailId", str(c, "loginId"));
        JsonObject out = portal(true, "Authenticated", null);
        out.getAsJsonObject("response").addProperty("userinfo", info.toString());
        Res res = ok(out);
        res.setCookies.add("XA_ID=" + xa + "; Path=/; Secure");
        return res;
    }

    private Res customerType(Req r) {
        JsonObject c = portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonObject d = new JsonObject();
        for (String k : new String[]{"customerTypeName", "customerTypeId", "contactId"}) d.add(k, c.get(k));
        return ok(portal(true, "Customer type", d));
    }

    private Res profileStatus(Req r) {
        JsonObject c = portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        JsonObject d = new JsonObject();
        d.add("profileStatus", c.get("profileStatus"));
        d.add("contactId", c.get("contactId"));
        JsonArray a = new JsonArray();
        a.add(d);
        return ok(portal(true, "Profile status", a));
    }

    private Res contact(Req r) {
        JsonObject c = portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        if (!str(c, "contactId").equals(str(json(r.body), "findKey"))) return ok(portal(false, "Contact not found", null));
        JsonObject d = new JsonObject();
        for (String k : new String[]{"contactId", "firstName", "middleName", "lastName", "phoneNumber", "phoneCountryCode",
                "onboardedDt", "genderId", "dateOfBirth", "occupation", "otherOccupation", "prefixId"}) d.add(k, c.get(k));
        return ok(portal(true, "Contact", d));
    }

    private Res terms(Req r) {
        JsonObject c = portalSession(r);
        if (c == null || !str(c, "loginId").equalsIgnoreCase(r.body.trim())) return ok(portal(false, "Session expired", null));
        JsonObject out = portal(true, "Terms status", null);
        out.getAsJsonObject("response").addProperty("data", String.valueOf(c.get("termsAccepted").getAsBoolean()));
        return ok(out);
    }

    private Res walletToken(Req r) {
        JsonObject c = portalSession(r);
        if (c == null || !str(c, "loginId").equalsIgnoreCase(str(json(r.body), "emailID"))) {
            return denied("Not logged in");
        }
        String t = token(40);
        walletTokens.put(t, c);
        JsonObject out = flat("200", "Authenticated");
        out.addProperty("token", "Bearer " + t);
        return ok(out);
    }

    private Res portalLogout(Req r) {
        JsonObject c = portalSessions.remove(r.cookies.getOrDefault("XA_ID", ""));
        if (c == null) return ok(flat("401", "No active session"));
        walletTokens.values().removeIf(v -> v == c);
        return ok(flat("200", "Logged out " + str(c, "loginId")));
    }

    private Res portalForgot(Req r) {
        String email = str(json(r.body), "emailId");
        boolean known = resetRequest(portalCountry(r), email);
        return ok(portal(known, known ? "A one-time password to reset your password has been sent to " + email
                : "No account is registered with " + email, null));
    }

    // ---- AUD API (flat JSON, bearer token) ----

    private Res auVerify(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = findCustomer("AUD", str(b, "username"));
        if (c == null || !str(c, "password").equals(str(b, "password"))) {
            return denied("Invalid username or password");
        }
        String t = token(40);
        auTokens.put(t, c);
        JsonObject out = flat("200", "Authenticated");
        out.addProperty("contactId", c.get("contactId").getAsLong());
        out.addProperty("token", "Bearer " + t);
        return ok(out);
    }

    private Res auStatus(Req r) {
        JsonObject c = auTokens.get(r.bearer());
        if (c == null || !str(c, "contactId").equals(str(json(r.body), "contactId"))) {
            return denied("Unauthorized");
        }
        JsonObject out = flat("200", "Customer status");
        out.add("statusId", c.get("profileStatus"));
        out.add("customerType", c.get("customerType"));
        out.add("attempts", c.get("attempts"));
        return ok(out);
    }

    /** The profile (step one) of the customer the token belongs to, as the drawer header reads it. */
    private Res auProfile(Req r) {
        JsonObject c = auTokens.get(r.bearer());
        if (c == null || !str(c, "contactId").equals(r.query.getOrDefault("contactId", ""))) {
            return denied("Unauthorized");
        }
        JsonObject out = new JsonObject();
        for (String key : new String[]{"firstName", "middleName", "lastName", "phoneNumber", "tittle", "gender", "dateOfBirth",
                "address", "addressLine1", "addressLine2", "addressLine3", "addressLine4", "addressLine5", "state", "postalCode",
                "nationality", "residenceId", "occupation", "otherOccupation", "position", "employerName", "estimatedTxnamount", "countryCode"}) {
            out.addProperty(key, str(c, key));
        }
        return ok(out);
    }

    private Res auForgot(Req r) {
        String email = str(json(r.body), "email");
        boolean known = resetRequest("AUD", email);
        return ok(flat(known ? "200" : "404", known ? "A password reset link has been sent to " + email
                : "No account is registered with " + email));
    }

    private Res auLogout(Req r) {
        JsonObject c = auTokens.remove(r.bearer());
        return ok(c == null ? flat("401", "No active session") : flat("200", "Logged out " + str(c, "loginId")));
    }

    // ---- helpers ----

    private boolean resetRequest(String country, String email) {
        boolean known = findCustomer(country, email) != null;
        JsonObject o = new JsonObject();
        o.addProperty("country", country);
        o.addProperty("email", email);
        o.addProperty("registered", known);
        o.addProperty("at", System.currentTimeMillis());
        passwordResets.add(o);
        return known;
    }

    /** The SG and HK portals are separate sites: an hk.* host serves HKD customers, the others SGD. */
    static String portalCountry(Req r) { return r.host.startsWith("hk.") ? "HKD" : "SGD"; }

    JsonObject portalSession(Req r) { return portalSessions.get(r.cookies.getOrDefault("XA_ID", "")); }

    /** The customer an AUD bearer token (header or cookie) belongs to, or null. */
    JsonObject auCustomer(Req r) { return auTokens.get(r.bearer()); }

    /** The SG customer a wallet token (bearer, from Commonrest/authenticateuser) belongs to, or null. */
    JsonObject walletCustomer(Req r) { return walletTokens.get(r.bearer()); }

    /** Every customer, seeded and signed up. */
    List<JsonObject> customers() { return customers; }

    JsonObject findCustomer(String country, String loginId) {
        for (JsonObject c : customers) {
            if (str(c, "country").equals(country) && str(c, "loginId").equalsIgnoreCase(loginId.trim())) return c;
        }
        return null;
    }

    JsonObject customerOf(String country) {
        for (JsonObject c : customers) if (str(c, "country").equals(country)) return c;
        throw new IllegalArgumentException("No customer for " + country);
    }

    SecureRandom random() { return random; }

    String token(int n) {
        String abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(abc.charAt(random.nextInt(abc.length())));
        return sb.toString();
    }

    static JsonObject portal(boolean success, String message, JsonElement data) {
        JsonObject inner = new JsonObject();
        inner.addProperty("success", success);
        inner.addProperty("message", message);
        if (data != null) inner.add("data", data);
        JsonObject out = new JsonObject();
        out.add("response", inner);
        return out;
    }

    static JsonObject flat(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    static Res ok(JsonObject body) { return new Res(200, body.toString()); }

    /**
     * Refused (bad credentials or token): body status "401", HTTP 403. Not HTTP 401: the JDK's
     * HttpURLConnection, which runs JSONParser's fixed-length POSTs here, drops a 401 body
     * (HttpRetryException), while Android hands it to the app like any other 4xx.
     */
    static Res denied(String message) { return new Res(403, flat("401", message).toString()); }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A JSON object body, or an empty object for anything else (raw strings, empty bodies). */
    static JsonObject json(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static JsonElement read(Path p) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
    }
}
