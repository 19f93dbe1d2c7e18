// Stand-in for the app's backend servers, which can't be had here: Sign up for SGD, AUD and HKD, and MyInfo.
// Every reply is computed from the request and BackendState's stored customers.
//
// Seed data (stubs/server-data): signup-countries.json (per country: the ids, customer type, calling code and first
// profileStatus a new customer gets); customers-signup.json (an SG customer whose e-mail is already registered);
// signup-myinfo.json (the persons MyInfo holds, by mobileno, grouped by attribute: name, dob, occupation,
// residentialstatus, regadd); BackendState's residence types (to store a residential status by its id).
//
// Sign-up ADDS a customer to BackendState's list, with every field the log-in chains read, so it can log in at once:
//   SGD/HKD (IndividualCustomerServiceWS1; hk.* host = HKD): country, loginId, password, customerId, contactId (new UUIDs),
//        customerTypeName, customerTypeId, countryId, profileStatus 1, phoneNumber (mobileNumber without the calling
//        code), phoneCountryCode, onboardedDt (today), empty contact fields (firstName, middleName, lastName, genderId,
//        dateOfBirth, occupation, otherOccupation, prefixId), termsAccepted (termCondition),
//        "regDetail": {mapId (new UUID), residenceTypeId "", idProofValue "", nationalityId ""}
//   AUD (signup/): country, loginId (emailId), password, contactId (highest AUD contactId + 1), customerType,
//        profileStatus 10000000, attempts 0, empty names, phoneNumber, phoneCountryCode ("+" countryCode); the reply's
//        token is a log-in through customer/verify.
//   both: "signUp": {entrySource|channelCode, marketComm, utm_source, registeredCountry, at}
// MyInfo: the outside sign-in service's authorise page is a plain stand-in (host api.myinfo.gov.sg in stubs/hosts): it
// redirects (302) to the request's redirect_uri with a generated one-use code and the same state. The backend's side:
//   "myInfo": {apiId, authorizeRequestUrl} (ApiResponseMyInfo/save), then getToken checks the code, apiId and session
//        and adds {code, state, attributes, retrieved: true}. The authorisation releases the person whose mobileno is the
//        customer's phoneNumber (none: getToken fails), and getToken stores the granted attributes on the customer:
//        name, dob, occupation -> firstName, middleName, lastName, dateOfBirth, occupation, otherOccupation;
//        residentialstatus -> regDetail.residenceTypeId; regadd -> "addresses": [{addressId, addressLabel, line1..line4,
//        country, postalCode}] (read back by SingxContacts/findById and SingxAddress/findAll1).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import stubserver.BackendServer.Req;
import stubserver.BackendServer.Res;

import static stubserver.BackendState.flat;
import static stubserver.BackendState.json;
import static stubserver.BackendState.ok;
import static stubserver.BackendState.portal;
import static stubserver.BackendState.portalCountry;
import static stubserver.BackendState.read;
import static stubserver.BackendState.str;

final class SignUpRoutes {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,}$");

    private final BackendState s;
    private final JsonObject countries;
    private final JsonArray myInfoPersons;
    /** MyInfo authorisation codes not yet exchanged: code -> {state, redirectUri, attributes, clientId}. */
    private final Map<String, JsonObject> myInfoCodes = new HashMap<>();

    SignUpRoutes(BackendState s) {
        this.s = s;
        try {
            countries = read(s.dataDir.resolve("signup-countries.json")).getAsJsonObject();
            myInfoPersons = read(s.dataDir.resolve("signup-myinfo.json")).getAsJsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.route("POST secure/CommonRestServiceImpl/IndividualCustomerServiceWS1", this::portalSignUp);
        s.route("POST app/signup/", this::auSignUp);
        s.route("GET com/v3/authorise", this::myInfoAuthorise);
        s.route("POST secure/ApiResponseMyInfo/save", this::myInfoSave);
        s.route("POST secure/CommonRestServiceImpl/getToken", this::myInfoToken);
    }

    // ---- sign-up ----

    /** SG or HK registration: a new customer who can log in with the given password, or the reason it is refused. */
    private Res portalSignUp(Req r) {
        JsonObject b = json(r.body);
        String country = portalCountry(r);
        JsonObject cfg = countries.getAsJsonObject(country);
        String email = str(b, "loginId").trim();
        String refusal = refusal(country, email, str(b, "password"), str(b, "termCondition"));
        String phone = localNumber(str(b, "mobileNumber"), str(cfg, "phoneCountryCode"));
        if (refusal == null && phone.length() < 8) refusal = "Please enter valid Mobile number";
        if (refusal != null) return ok(portal(false, refusal, null));

        JsonObject c = new JsonObject();
        c.addProperty("country", country);
        c.addProperty("loginId", email);
        c.addProperty("password", str(b, "password"));
        c.addProperty("customerId", UUID.randomUUID().toString().toUpperCase());
        c.addProperty("contactId", UUID.randomUUID().toString().toUpperCase());
        for (String k : new String[]{"customerTypeName", "customerTypeId", "countryId", "phoneCountryCode"}) c.add(k, cfg.get(k));
        c.add("profileStatus", cfg.get("profileStatus"));
        c.addProperty("phoneNumber", phone);
        c.addProperty("onboardedDt", LocalDate.now().toString());
        for (String k : new String[]{"firstName", "middleName", "lastName", "genderId", "dateOfBirth", "occupation", "otherOccupation", "prefixId"}) {
            c.addProperty(k, "");
        }
        c.addProperty("termsAccepted", true);
        JsonObject reg = new JsonObject();
        reg.addProperty("mapId", UUID.randomUUID().toString().toUpperCase());
        for (String k : new String[]{"residenceTypeId", "idProofValue", "nationalityId"}) reg.addProperty(k, "");
        c.add("regDetail", reg);
        c.add("signUp", signUpRecord(b, "entrySource", "marketComm", "utm_source", "registeredCountry"));
        s.customers().add(c);
        return ok(portal(true, "Your account " + email + " has been created", null));
    }

    /** AUD registration: the new customer's contactId and a bearer token (a log-in with the given password). */
    private Res auSignUp(Req r) {
        JsonObject b = json(r.body);
        JsonObject cfg = countries.getAsJsonObject("AUD");
        String email = str(b, "emailId").trim();
        String refusal = refusal("AUD", email, str(b, "password"), str(b, "termCondition"));
        if (refusal == null && !str(cfg, "registeredCountry").equals(str(b, "registeredCountry"))) refusal = "Please sign up in your own country";
        if (refusal == null && !str(b, "mobileNumber").matches("\\d{8,10}")) refusal = "Please enter valid Mobile number";
        if (refusal != null) {
            JsonObject out = flat("400", refusal);
            out.addProperty("error", refusal);
            return new Res(400, out.toString());
        }
        long contactId = 0;
        for (JsonObject o : s.customers()) if (str(o, "country").equals("AUD")) contactId = Math.max(contactId, o.get("contactId").getAsLong());
        JsonObject c = new JsonObject();
        c.addProperty("country", "AUD");
        c.addProperty("loginId", email);
        c.addProperty("password", str(b, "password"));
        c.addProperty("contactId", contactId + 1);
        c.add("customerType", cfg.get("customerType"));
        c.add("profileStatus", cfg.get("profileStatus"));
        c.addProperty("attempts", 0);
        for (String k : new String[]{"firstName", "middleName", "lastName"}) c.addProperty(k, "");
        c.addProperty("phoneNumber", str(b, "mobileNumber"));
        c.addProperty("phoneCountryCode", "+" + str(b, "countryCode"));
        c.add("signUp", signUpRecord(b, "channelCode", "marketCommunications", "utmSource", "registeredCountry"));
        s.customers().add(c);

        // the new customer is logged in the way the app logs in (customer/verify), which also proves the log-in works
        Req login = new Req();
        login.method = "POST";
        login.host = r.host;
        login.path = "/app/customer/verify";
        JsonObject credentials = new JsonObject();
        credentials.addProperty("username", email);
        credentials.addProperty("password", str(b, "password"));
        login.body = credentials.toString();
        JsonObject verified = json(s.answer(login).body);
        JsonObject out = flat("200", "Your account " + email + " has been created");
        out.add("contactId", verified.get("contactId"));
        out.add("token", verified.get("token"));
        return ok(out);
    }

    /** Why a registration is refused, or null: the same rules as the app's form, plus an e-mail already registered. */
    private String refusal(String country, String email, String password, String terms) {
        if (!EMAIL.matcher(email).matches()) return "Please enter valid Email address";
        if (!PASSWORD.matcher(password).matches()) return "Please enter valid Password";
        if (!"true".equals(terms)) return "Please accept Terms and Conditions";
        if (s.findCustomer(country, email) != null) return "An account is already registered with " + email + ". Please log in.";
        return null;
    }

    /** The mobile number without a leading calling code ("+6581234567" or "81234567" -> "81234567"). */
    private static String localNumber(String mobile, String callingCode) {
        String digits = mobile.replaceAll("[^0-9]", "");
        String code = callingCode.replace("+", "");
        return digits.startsWith(code) && digits.length() - code.length() >= 8 ? digits.substring(code.length()) : digits;
    }

    private static JsonObject signUpRecord(JsonObject b, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, str(b, k));
        o.addProperty("at", System.currentTimeMillis());
        return o;
    }

    // ---- MyInfo ----

    /** The outside service's authorise page: redirects to redirect_uri with a new code and the same state. */
    private Res myInfoAuthorise(Req r) {
        String redirect = r.query.getOrDefault("redirect_uri", ""), state = r.query.getOrDefault("state", "");
        if (!redirect.startsWith("https://") || state.isEmpty()) {
            return new Res(400, flat("400", "redirect_uri (https) and state are required").toString());
        }
        String code = s.token(32);
        JsonObject grant = new JsonObject();
        grant.addProperty("state", state);
        grant.addProperty("redirectUri", redirect);
        grant.addProperty("clientId", r.query.getOrDefault("client_id", ""));
        JsonArray attributes = new JsonArray();
        for (String a : r.query.getOrDefault("attributes", "").split(",")) if (!a.isEmpty()) attributes.add(a);
        grant.add("attributes", attributes);
        myInfoCodes.put(code, grant);
        String target = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                + "&state=" + URLEncoder.encode(state, StandardCharsets.UTF_8);
        return new Res(302, target);
    }

    /** Records the MyInfo request of the logged-in customer and gives it an apiId. */
    private Res myInfoSave(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = s.portalSession(r);
        if (c == null || !str(c, "loginId").equalsIgnoreCase(str(b, "emailId"))) return ok(portal(false, "Session expired", null));
        if (!str(b, "authorizeRequestUrl").startsWith("https://")) return ok(portal(false, "authorizeRequestUrl is required", null));
        JsonObject info = new JsonObject();
        info.addProperty("apiId", s.token(20));
        info.addProperty("authorizeRequestUrl", str(b, "authorizeRequestUrl"));
        c.add("myInfo", info);
        JsonObject d = new JsonObject();
        d.add("apiId", info.get("apiId"));
        return ok(portal(true, "MyInfo request saved", d));
    }

    /** Exchanges a MyInfo code (one use) for the customer's apiId and stores the person's attributes the code was granted for. */
    private Res myInfoToken(Req r) {
        JsonObject b = json(r.body);
        JsonObject c = s.portalSession(r);
        if (c == null || !str(c, "contactId").equals(str(b, "contactId")) || !str(c, "customerId").equals(str(b, "customerId"))) {
            return ok(portal(false, "Session expired", null));
        }
        JsonObject info = c.getAsJsonObject("myInfo");
        if (info == null || !str(info, "apiId").equals(str(b, "apiId"))) return ok(portal(false, "Unknown apiId " + str(b, "apiId"), null));
        JsonObject grant = myInfoCodes.remove(str(b, "code"));
        if (grant == null) return ok(portal(false, "Invalid or used authorisation code", null));
        if (!release(c, grant.getAsJsonArray("attributes"))) return ok(portal(false, "No MyInfo person with mobile " + str(c, "phoneNumber"), null));
        info.addProperty("code", str(b, "code"));
        info.add("state", grant.get("state"));
        info.add("attributes", grant.get("attributes"));
        info.addProperty("retrieved", true);
        JsonObject d = new JsonObject();
        for (String k : new String[]{"apiId", "state", "attributes"}) d.add(k, info.get(k));
        d.add("contactId", c.get("contactId"));
        return ok(portal(true, "MyInfo details retrieved", d));
    }

    /** Stores on the customer the granted attributes of the MyInfo person with the customer's mobile; false if there is none. */
    private boolean release(JsonObject c, JsonArray attributes) {
        JsonObject p = null;
        for (JsonElement e : myInfoPersons) if (str(e.getAsJsonObject(), "mobileno").equals(str(c, "phoneNumber"))) p = e.getAsJsonObject();
        if (p == null) return false;
        for (String a : new String[]{"name", "dob", "occupation"}) {
            if (attributes.contains(new JsonPrimitive(a))) for (Map.Entry<String, JsonElement> f : p.getAsJsonObject(a).entrySet()) c.add(f.getKey(), f.getValue());
        }
        if (attributes.contains(new JsonPrimitive("residentialstatus"))) {
            JsonObject reg = c.has("regDetail") ? c.getAsJsonObject("regDetail") : new JsonObject();
            for (JsonElement e : s.residenceTypes) {
                if (str(e.getAsJsonObject(), "residenceTypeName").equals(str(p, "residentialstatus"))) reg.add("residenceTypeId", e.getAsJsonObject().get("residencTypeId"));
            }
            c.add("regDetail", reg);
        }
        if (attributes.contains(new JsonPrimitive("regadd"))) {
            JsonObject a = p.getAsJsonObject("regadd").deepCopy();
            a.addProperty("addressId", str(c, "contactId").substring(0, 8) + "-ADDR-1");
            a.addProperty("addressLabel", "Present Address");
            a.add("country", c.get("countryId"));
            JsonArray list = new JsonArray();
            list.add(a);
            c.add("addresses", list);
        }
        return true;
    }
}
