/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the welfare screens.
 */
package backend;

final class WelfareRoutes {

    private WelfareRoutes() {
    }

    static void register(BackendStandIn s) {
    }
}
