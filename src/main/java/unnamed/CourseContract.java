package unnamed;

import com.raltavio.client.module.course.CourseListData;
import com.raltavio.client.module.course.LiveVideoData;
import com.raltavio.client.module.course.MidBannerData;

/**
 * Contract of the course list (CourseFragment): live classes, then the middle banner, then the
 * public classes; each step answers loaded or error.
 */
public interface CourseContract {

    interface CourseView extends MvpView {
        void onLiveVideoLoaded(LiveVideoData liveVideoData);

        void onLiveVideoError(String message);

        void onMidBannerLoaded(MidBannerData midBannerData);

        void onMidBannerError(String message);

        void onCourseListLoaded(CourseListData courseListData);

        void onCourseListError(String message);
    }
}
