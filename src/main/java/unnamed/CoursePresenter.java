/*
 * Each load method sends one GET through the inherited get() helper and routes the result to the
 * matching loaded or error method of CourseContract.CourseView. The three calls share no state and
 * nothing here orders them, so the view decides when to call each and may get the answers in any
 * order.
 */
package unnamed;

import com.raltavio.client.module.course.CourseListData;
import com.raltavio.client.module.course.LiveVideoData;
import com.raltavio.client.module.course.MidBannerData;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the course list's three parts from the backend.
 */
public class CoursePresenter extends BasePresenter2<CourseContract.CourseView> {

    public CoursePresenter(CourseContract.CourseView view) {
        super(view);
    }

    public void loadLiveVideo() {
        get("api/course/live", null, LiveVideoData.class, new ApiClient.Callback<LiveVideoData>() {
            @Override
            public void onSuccess(LiveVideoData data) {
                // The view receives whatever the callback delivers; data is not checked for null
                // here.
                view.onLiveVideoLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.onLiveVideoError(msg);
            }
        });
    }

    /** The banner of the given place (3: the course list's middle banner). */
    public void loadMidBanner(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        get("api/course/banner", params, MidBannerData.class, new ApiClient.Callback<MidBannerData>() {
            @Override
            public void onSuccess(MidBannerData data) {
                view.onMidBannerLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.onMidBannerError(msg);
            }
        });
    }

    public void loadCourseList() {
        Map<String, Object> params = new HashMap<>();
        // Always the first page of 10 items: loadCourseList takes no page argument, so it cannot
        // load later pages.
        params.put("page", 1);
        params.put("size", 10);
        get("api/course/list", params, CourseListData.class, new ApiClient.Callback<CourseListData>() {
            @Override
            public void onSuccess(CourseListData data) {
                view.onCourseListLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.onCourseListError(msg);
            }
        });
    }
}
