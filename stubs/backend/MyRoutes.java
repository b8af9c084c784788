/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the my screens.
 */
package backend;

final class MyRoutes {

    private MyRoutes() {
    }

    static void register(BackendStandIn s) {
    }
}
