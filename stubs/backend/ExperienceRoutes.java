/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the experience screens.
 */
package backend;

final class ExperienceRoutes {

    private ExperienceRoutes() {
    }

    static void register(BackendStandIn s) {
    }
}
