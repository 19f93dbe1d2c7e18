// Stand-in for the app's backend servers, which can't be had here: The dashboard after log in: status cards, notifications, refer a friend
// (issue 12). Every reply is computed from the request and BackendState's stored customers.
package stubserver;

final class DashboardRoutes {

    private final BackendState s;

    DashboardRoutes(BackendState s) {
        this.s = s;
    }
}
