/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the login screens.
 */
package backend;

final class LoginRoutes {

    private LoginRoutes() {
    }

    static void register(BackendStandIn s) {
    }
}
