/*
 * What the course tab's view shows: class sections, the live countdown, a reservation result or an
 * error.
 */
package unnamed;

public interface ExperienceContract {

    interface View extends MvpView {
        void showClassData(ClassData classData);

        void showCountdownInfo(CountdownInfo info);

        void showReserveResult(ReserveResult result);

        void showError(String err);
    }
}
