/*
 * Part of the backend stand-in (see BackendStandIn): registers each part's endpoints. Each
 * part's class answers from the stored data and may add its own data file with s.seed(name).
 */
package backend;

final class Routes {

    private Routes() {
    }

    static void register(BackendStandIn s) {
        s.seed("words");
        LoginRoutes.register(s);
        ExamRoutes.register(s);
        ExperienceRoutes.register(s);
        CourseRoutes.register(s);
        WelfareRoutes.register(s);
        StudyRoutes.register(s);
        PracticeRoutes.register(s);
        ReviewRoutes.register(s);
        RadioRoutes.register(s);
        MyRoutes.register(s);
        MainRoutes.register(s);
    }
}
