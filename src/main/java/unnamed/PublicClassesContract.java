package unnamed;

import com.raltavio.client.module.course.CourseListData;

/**
 * Contract of the public classes screen: the list of video classes, or a message.
 */
public interface PublicClassesContract {

    interface View extends MvpView {
        void showVideoList(CourseListData data);

        void showMessage(String msg);
    }
}
