/*
 * Fetches the clock-in data with a GET that sends no parameters. It passes the parsed answer or
 * the error message straight to the view.
 */
package unnamed;

import com.raltavio.client.module.clock.ClockData;

/**
 * Loads the signed-in user's clock-in data of today.
 */
public class StudyFinishPresenter extends BasePresenter2<StudyFinishContract.IView> {

    public StudyFinishPresenter(StudyFinishContract.IView view) {
        super(view);
    }

    /**
     * The answer is handed on as delivered, with no null or content check in this presenter.
     */
    public void loadClockData() {
        get("api/study/clock", null, ClockData.class, new ApiClient.Callback<ClockData>() {
            @Override
            public void onSuccess(ClockData data) {
                view.onClockData(data);
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }
}
