// Stand-in for the app's backend servers, which can't be had here: SGD wallet and mobile top-up
// (issue 20). Every reply is computed from the request and BackendState's stored customers.
package stubserver;

final class WalletRoutes {

    private final BackendState s;

    WalletRoutes(BackendState s) {
        this.s = s;
    }
}
