// Stand-in for the app's backend servers, which can't be had here: Singapore onboarding part 2: document uploads, final step, face-to-face meeting
// (issue 18). Every reply is computed from the request and BackendState's stored customers.
package stubserver;

final class SgDocumentRoutes {

    private final BackendState s;

    SgDocumentRoutes(BackendState s) {
        this.s = s;
    }
}
