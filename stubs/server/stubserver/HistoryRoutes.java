// Stand-in for the app's backend servers, which can't be had here: POLi payment (AUD) and the transactions history: cancel and rebook
// (issue 16). Every reply is computed from the request and BackendState's stored customers.
package stubserver;

final class HistoryRoutes {

    private final BackendState s;

    HistoryRoutes(BackendState s) {
        this.s = s;
    }
}
