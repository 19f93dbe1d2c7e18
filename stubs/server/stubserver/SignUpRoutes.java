// Stand-in for the app's backend servers, which can't be had here: Sign up for SGD, AUD and HKD, and MyInfo
// (issue 11). Every reply is computed from the request and BackendState's stored customers.
package stubserver;

final class SignUpRoutes {

    private final BackendState s;

    SignUpRoutes(BackendState s) {
        this.s = s;
    }
}
