/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the exam screens.
 */
package backend;

final class ExamRoutes {

    private ExamRoutes() {
    }

    static void register(BackendStandIn s) {
    }
}
