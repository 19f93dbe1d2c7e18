// Stand-in for the app's backend servers, which can't be had here: Australia and Hong Kong onboarding
// (issue 19). Every reply is computed from the request and BackendState's stored customers.
package stubserver;

final class AuHkOnboardingRoutes {

    private final BackendState s;

    AuHkOnboardingRoutes(BackendState s) {
        this.s = s;
    }
}
