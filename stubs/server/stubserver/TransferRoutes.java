// Stand-in for the app's backend servers, which can't be had here: Send money: post-login quotes, review, transfer save and payment
// (issue 15). Every reply is computed from the request and BackendState's stored customers.
package stubserver;

final class TransferRoutes {

    private final BackendState s;

    TransferRoutes(BackendState s) {
        this.s = s;
    }
}
