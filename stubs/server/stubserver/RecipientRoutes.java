// Stand-in for the app's backend servers, which can't be had here: Recipients: list, details, delete and add
// (issue 13). Every reply is computed from the request and BackendState's stored customers.
package stubserver;

final class RecipientRoutes {

    private final BackendState s;

    RecipientRoutes(BackendState s) {
        this.s = s;
    }
}
