/*
 * Requests a lexicon's review units and hands them to the review grid screen.
 */
package unnamed;

import com.raltavio.client.module.review.ReviewGroupBean;

import java.util.HashMap;
import java.util.Map;

public class ReviewGroupPresenter extends BasePresenter2<ReviewGroupContract.View> {

    public ReviewGroupPresenter(ReviewGroupContract.View view) {
        super(view);
    }

    /** The lexicon's units with their words due for review. */
    public void loadReviewGroups(int lexiconId) {
        Map<String, Object> params = new HashMap<>();
        // The id is sent as a query parameter; ReviewPresenter.getReviewGroups calls the same
        // endpoint with a map the caller builds.
        params.put("lexiconId", lexiconId);
        get("api/review/units", params, ReviewGroupBean.class, new ApiClient.Callback<ReviewGroupBean>() {
            @Override
            public void onSuccess(ReviewGroupBean data) {
                view.showReviewGroups(data);
            }

            @Override
            public void onError(String msg) {
                // Failures are routed to showMessage, and showError is never called from here.
                view.showMessage(msg);
            }
        });
    }
}
