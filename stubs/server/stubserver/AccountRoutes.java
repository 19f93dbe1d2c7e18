// Stand-in for the app's backend servers, which can't be had here: Pre-login screens and the account jobs (change password, forgot password, notice, drawer links, log out).
// Every reply is computed from the request and BackendState's stored customers.
// Change password: SG/HK PasswordGenerator/changePassword (customer by XA_ID session) and
// AUD password/change (customer by bearer token + contactId). The current password is checked
// against the customer's "password" field; a good change stores the new one there (so the next
// log in needs it) and counts it in "passwordChanges" (int). The version check, rates, prospect
// saves, log-in chains, forgot password and log out are served by BackendState.
package stubserver;

import com.google.gson.JsonObject;

import stubserver.BackendServer.Req;
import stubserver.BackendServer.Res;

import static stubserver.BackendState.denied;
import static stubserver.BackendState.flat;
import static stubserver.BackendState.json;
import static stubserver.BackendState.ok;
import static stubserver.BackendState.portal;
import static stubserver.BackendState.str;

final class AccountRoutes {

    /** The rule the app's sign-up and change-password screens hold a password to. */
    private static final String PASSWORD_RULE = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,}$";

    private final BackendState s;

    AccountRoutes(BackendState s) {
        this.s = s;
        s.route("POST secure/PasswordGenerator/changePassword", this::portalChange);
        s.route("POST password/change", this::auChange);
    }

    private Res portalChange(Req r) {
        JsonObject c = s.portalSession(r);
        if (c == null) return ok(portal(false, "Session expired", null));
        String error = change(c, json(r.body));
        return ok(portal(error == null, error == null ? "Password changed successfully for " + str(c, "loginId") : error, null));
    }

    private Res auChange(Req r) {
        JsonObject c = s.auCustomer(r);
        JsonObject b = json(r.body);
        if (c == null || !str(c, "contactId").equals(str(b, "contactId"))) return denied("Unauthorized");
        String error = change(c, b);
        return error == null ? ok(flat("200", "Password changed successfully for " + str(c, "loginId")))
                : new Res(400, flat("400", error).toString());
    }

    /** Checks and stores the change; the error message, or null when the new password is stored. */
    private static String change(JsonObject c, JsonObject b) {
        String old = str(b, "oldPassword"), next = str(b, "newPassword");
        if (!str(c, "password").equals(old)) return "Current password is incorrect";
        if (!next.matches(PASSWORD_RULE)) return "New password must have 8 or more characters with an upper case letter, a lower case letter and a digit";
        if (next.equals(old)) return "New password must differ from the current password";
        c.addProperty("password", next);
        c.addProperty("passwordChanges", c.has("passwordChanges") ? c.get("passwordChanges").getAsInt() + 1 : 1);
        return null;
    }
}
