/*
 * Sends one study-calendar request for a given time and routes the answer to whichever calendar
 * view type the presenter was built with. Both public methods run the same request. An instanceof
 * check made when the answer arrives picks the target. A StudyCalView gets showCardInfo or
 * showError, and the other View type gets showCalCard or showToast.
 */
package unnamed;

import com.raltavio.client.module.clock.CalCardBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the study calendar of the month that holds the given time: the month's days studied and
 * the clock-in counts, for either calendar screen.
 */
public class StudyCalPresenter extends BasePresenter2<MvpView> {

    /**
     * Because the generic type is only MvpView, the two constructors are what tie each calendar
     * screen's contract to this presenter.
     */
    public StudyCalPresenter(StudyCalContract.StudyCalView view) {
        super(view);
    }

    public StudyCalPresenter(StudyCalContract.View view) {
        super(view);
    }

    /**
     * Same request as loadCalendar, under the name the other screen calls.
     */
    public void loadCalCard(long time) {
        load(time);
    }

    public void loadCalendar(long time) {
        load(time);
    }

    private void load(long time) {
        Map<String, Object> params = new HashMap<>();
        params.put("time", time);
        get("api/user/studyCal", params, CalCardBean.class, new ApiClient.Callback<CalCardBean>() {
            @Override
            public void onSuccess(CalCardBean data) {
                // A view implementing both interfaces gets only the StudyCalView call, and one
                // implementing neither gets nothing.
                if (view instanceof StudyCalContract.StudyCalView) {
                    ((StudyCalContract.StudyCalView) view).showCardInfo(data);
                } else if (view instanceof StudyCalContract.View) {
                    ((StudyCalContract.View) view).showCalCard(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view instanceof StudyCalContract.StudyCalView) {
                    ((StudyCalContract.StudyCalView) view).showError(msg);
                } else if (view instanceof StudyCalContract.View) {
                    ((StudyCalContract.View) view).showToast(msg);
                }
            }
        });
    }
}
