// Stand-in for the app's backend servers, which can't be had here: the one-time passwords.
// Each request issues a new six-digit code for the customer's mobile and keeps the SMS text that
// would carry it ("<code> is your verification OTP ..."); the harness hands that text to the app
// as the SMS broadcast. A code is good for one verification; the other areas check the codes that
// their saves carry (oneTimePassword) with check().
package stubserver;

import com.google.gson.JsonObject;

import java.util.IdentityHashMap;
import java.util.Map;

import stubserver.BackendServer.Req;
import stubserver.BackendServer.Res;

import static stubserver.BackendState.flat;
import static stubserver.BackendState.json;
import static stubserver.BackendState.ok;
import static stubserver.BackendState.portal;
import static stubserver.BackendState.str;

final class OtpRoutes {

    private final BackendState s;
    private final Map<JsonObject, String> codes = new IdentityHashMap<>();
    private final Map<JsonObject, String> messages = new IdentityHashMap<>();

    OtpRoutes(BackendState s) {
        this.s = s;
        for (String p : new String[]{"getOtp", "getwalletOtp", "getOtpReceiver", "getOtpmobilenumber", "getOtpmobilenumberAPI"}) {
            s.route("POST secure/TransactionInfo/" + p, this::portalIssue);
        }
        s.route("POST secure/RecceiverAccount/OTPAPI", r -> portalVerify(r, str(json(r.body), "OTP")));
        s.route("POST secure/RecceiverAccount/OTP", r -> portalVerify(r, str(json(r.body), "OTP")));
        s.route("POST OTP/getReceiverOtp", this::auIssue);
        s.route("POST OTP/verifyOtp", this::auVerify);
    }

    /** Issues a new code for the customer's mobile and keeps its SMS text. */
    String issue(JsonObject c) {
        String code = String.format("%06d", s.random().nextInt(1_000_000));
        codes.put(c, code);
        messages.put(c, code + " is your verification OTP for your remittance account. Do not share it with anyone.");
        return code;
    }

    /** True when otp is the last code issued to the customer; the code is then used up. */
    boolean check(JsonObject c, String otp) {
        String code = codes.get(c);
        if (code == null || !code.equals(otp == null ? "" : otp.trim())) return false;
        codes.remove(c);
        return true;
    }

    /** The last SMS text sent to the customer, or null. */
    String lastSms(JsonObject c) { return messages.get(c); }

    /** SG/HK: the session's customer, or (getOtpmobilenumberAPI, OTPAPI) the one whose contactId the body names. */
    private JsonObject portalCustomer(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) c = s.auCustomer(r); // AUD forms (Australia, Pakistan) ask their OTP on the AUD host by this path
        if (c != null) return c;
        String contactId = str(json(r.body), "contactId");
        for (JsonObject o : s.customers()) if (!contactId.isEmpty() && str(o, "contactId").equals(contactId)) return o;
        return null;
    }

    private Res portalIssue(Req r) {
        JsonObject c = portalCustomer(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        issue(c);
        String phone = str(c, "phoneNumber");
        return ok(portal(true, "OTP sent to your mobile number ending " + phone.substring(Math.max(0, phone.length() - 4)), null));
    }

    private Res portalVerify(Req r, String otp) {
        JsonObject c = portalCustomer(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        boolean good = check(c, otp);
        // HK onboarding's last step (AuHkOnboardingRoutes): a verified mobile moves status 7 to 8 (under review)
        if (good && str(c, "country").equals("HKD") && c.get("profileStatus").getAsInt() == 7) c.addProperty("profileStatus", 8);
        return ok(portal(good, good ? "OTP verified" : "InvalidOTP", null));
    }

    private Res auIssue(Req r) {
        JsonObject c = s.auCustomer(r);
        if (c == null || !str(c, "contactId").equals(str(json(r.body), "contactId"))) return BackendState.denied("Unauthorized");
        issue(c);
        return ok(flat("200", "OTP sent"));
    }

    /** AUD: the body names the mobile as country code (without "+") and number; the code is checked for the token's customer. */
    private Res auVerify(Req r) {
        JsonObject c = s.auCustomer(r);
        if (c == null) return BackendState.denied("Unauthorized");
        JsonObject b = json(r.body);
        boolean good = str(b, "mobileNumber").endsWith(str(c, "phoneNumber")) && check(c, str(b, "otp"));
        return ok(flat(good ? "200" : "400", good ? "OTP verified" : "Invalid OTP"));
    }
}
