package unnamed;

import com.raltavio.client.module.clock.ClockData;

/**
 * The study-finish page: the day's clock-in data for the share card.
 */
public interface StudyFinishContract {

    interface IView extends MvpView {
        void onClockData(ClockData clockData);

        void onError(String msg);
    }
}
