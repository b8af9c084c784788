/*
 * Fetches one page of the course list by page and size and passes either the data or the error
 * text to the public classes view.
 */
package unnamed;

import com.raltavio.client.module.course.CourseListData;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a page of public video classes.
 */
public class PublicClassesPresenter extends BasePresenter2<PublicClassesContract.View> {

    public PublicClassesPresenter(PublicClassesContract.View view) {
        super(view);
    }

    public void loadVideoList(int page, int size) {
        Map<String, Object> params = new HashMap<>();
        // Both values are sent as query parameters without any checks, so their range and
        // numbering base are up to the caller.
        params.put("page", page);
        params.put("size", size);
        get("api/course/list", params, CourseListData.class, new ApiClient.Callback<CourseListData>() {
            @Override
            public void onSuccess(CourseListData data) {
                view.showVideoList(data);
            }

            @Override
            public void onError(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
