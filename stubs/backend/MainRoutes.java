/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the main screens.
 */
package backend;

final class MainRoutes {

    private MainRoutes() {
    }

    static void register(BackendStandIn s) {
    }
}
