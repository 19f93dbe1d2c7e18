// Stand-in for the app's backend servers, which can't be had here: Senders: list, details and add
// (issue 14). Every reply is computed from the request and BackendState's stored customers.
package stubserver;

final class SenderRoutes {

    private final BackendState s;

    SenderRoutes(BackendState s) {
        this.s = s;
    }
}
