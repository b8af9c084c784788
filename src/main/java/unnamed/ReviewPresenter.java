/*
 * Backs the review screens with four independent requests: a lexicon's review units, a unit's
 * groups, a group's due words, and toggling whether a word is collected. Each request reports its
 * reply and its error through its own pair of view callbacks, so the screen can tell which request
 * failed.
 */
package unnamed;

import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.review.ReviewGroupBean;
import com.raltavio.client.module.unit.GroupListBean;
import com.raltavio.client.module.word.DetailWordListBean;

import java.util.HashMap;
import java.util.Map;

public class ReviewPresenter extends BasePresenter2<ReviewContract.View> {

    public ReviewPresenter(ReviewContract.View view) {
        super(view);
    }

    /** The lexicon's units with their words due for review; params carry the lexiconId. */
    public void getReviewGroups(Map<String, Object> params) {
        get("api/review/units", params, ReviewGroupBean.class, new ApiClient.Callback<ReviewGroupBean>() {
            @Override
            public void onSuccess(ReviewGroupBean data) {
                view.onReviewGroupLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.onLoadError(msg);
            }
        });
    }

    /** The groups of one unit, each with its review state. */
    public void getGroupList(int unitId) {
        Map<String, Object> params = new HashMap<>();
        params.put("unitId", unitId);
        get("api/review/groups", params, GroupListBean.class, new ApiClient.Callback<GroupListBean>() {
            @Override
            public void onSuccess(GroupListBean data) {
                view.onGroupListLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.onGroupError(msg);
            }
        });
    }

    /** The words of a group that are due for review. */
    public void getWordList(int groupId, Map<String, Object> params) {
        // Copying keeps groupId out of the caller's map. A null params map makes the HashMap
        // constructor throw NullPointerException before any request is sent. A groupId already in
        // params is overwritten by the argument.
        Map<String, Object> query = new HashMap<>(params);
        query.put("groupId", groupId);
        get("api/review/words", query, DetailWordListBean.class, new ApiClient.Callback<DetailWordListBean>() {
            @Override
            public void onSuccess(DetailWordListBean data) {
                view.onWordListLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.onWordError(msg);
            }
        });
    }

    /** Collects the word, or uncollects it when it is collected already. */
    public void collectWord(int wordId, Map<String, Object> params) {
        Map<String, Object> body = new HashMap<>(params);
        // The copy leaves the caller's map unchanged, and the wordId argument replaces any wordId
        // already in params. A null params map throws NullPointerException here.
        body.put("wordId", wordId);
        post("api/collect/toggle", body, LexiconUpdateBean.class, new ApiClient.Callback<LexiconUpdateBean>() {
            @Override
            public void onSuccess(LexiconUpdateBean data) {
                view.onCollectUpdated(data);
            }

            @Override
            public void onError(String msg) {
                view.onUpdateError(msg);
            }
        });
    }
}
