// Stand-in for the app's backend servers, which can't be had here: Singapore onboarding part 1: profile, verification choice, mobile bill, ID scan
// (issue 17). Every reply is computed from the request and BackendState's stored customers.
package stubserver;

final class SgOnboardingRoutes {

    private final BackendState s;

    SgOnboardingRoutes(BackendState s) {
        this.s = s;
    }
}
