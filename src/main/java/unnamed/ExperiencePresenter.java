/*
 * Loads the course tab's class sections and live class details, and reserves the live class. Each
 * reply is parsed into a small wrapper that adds a data field to BaseData. Each call passes only
 * that data field to the matching view method, and every failure goes to showError.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.raltavio.client.module.BaseData;

/**
 * The course tab: its class sections, the live class and reserving it.
 */
public class ExperiencePresenter extends BasePresenter {

    /**
     * Gson gets these wrappers through a TypeToken, so the response's data field fills the typed
     * payload.
     */
    static class ClassAnswer extends BaseData {
        ClassData data;
    }

    static class LiveAnswer extends BaseData {
        CountdownInfo data;
    }

    static class ReserveAnswer extends BaseData {
        ReserveResult data;
    }

    public ExperiencePresenter(ExperienceContract.View view) {
        super(view);
    }

    /**
     * The base presenter keeps a generic view, so each callback casts it back to the contract's
     * view.
     */
    private ExperienceContract.View v() {
        return (ExperienceContract.View) view;
    }

    public void getClassData() {
        get("api/experience/classes", null, new TypeToken<ClassAnswer>() {}.getType(), new ApiClient.Callback<ClassAnswer>() {
            @Override
            public void onSuccess(ClassAnswer answer) {
                v().showClassData(answer.data);
            }

            @Override
            public void onError(String msg) {
                v().showError(msg);
            }
        });
    }

    public void getLiveInfo() {
        get("api/experience/live", null, new TypeToken<LiveAnswer>() {}.getType(), new ApiClient.Callback<LiveAnswer>() {
            @Override
            public void onSuccess(LiveAnswer answer) {
                v().showCountdownInfo(answer.data);
            }

            @Override
            public void onError(String msg) {
                v().showError(msg);
            }
        });
    }

    public void reserveLive() {
        // The reservation is a post with no body.
        post("api/experience/live/reserve", null, new TypeToken<ReserveAnswer>() {}.getType(), new ApiClient.Callback<ReserveAnswer>() {
            @Override
            public void onSuccess(ReserveAnswer answer) {
                v().showReserveResult(answer.data);
            }

            @Override
            public void onError(String msg) {
                v().showError(msg);
            }
        });
    }
}
