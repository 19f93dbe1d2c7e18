// Stand-in for the app's backend servers, which can't be had here: Pre-login screens and the account jobs (change password, forgot password, notice, drawer links, log out)
// (issue 10). Every reply is computed from the request and BackendState's stored customers.
package stubserver;

final class AccountRoutes {

    private final BackendState s;

    AccountRoutes(BackendState s) {
        this.s = s;
    }
}
