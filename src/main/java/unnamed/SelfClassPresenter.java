/*
 * Requests self-study classes from the server and passes each answer's data field to the view.
 * Page loads and single-class loads share one callback that unwraps that field, and errors go to
 * onToast. The first list request also starts the ad request. A flag makes sure the ad is asked
 * for once per presenter. A failed ad request clears the flag, so the next list load retries it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.raltavio.client.module.BaseData;

import java.util.HashMap;
import java.util.Map;

/**
 * The self-study classes: pages of them (of one sub-type, or all), one class by id, and the page's
 * ad, loaded with the first page.
 */
public class SelfClassPresenter extends BasePresenter {

    /**
     * Holder the answer JSON is parsed into; only its data field reaches the view.
     */
    static class ClassAnswer extends BaseData {
        SelfClassData data;
    }

    /**
     * True from the moment an ad request starts; set back to false only when that request fails.
     */
    private boolean adLoaded;

    public SelfClassPresenter(SelfClassContract.View2 view) {
        super(view);
    }

    private SelfClassContract.View2 v() {
        return (SelfClassContract.View2) view;
    }

    public void loadClassList(int page, int pageSize, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("type", type);
        get("api/experience/self/list", params, new TypeToken<ClassAnswer>() {}.getType(), classCallback());
        // The flag is set before the request goes out, so later pages, even ones sent while the ad
        // is still pending, never send a second ad request.
        if (!adLoaded) {
            adLoaded = true;
            loadAd();
        }
    }

    public void loadClassById(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        get("api/experience/self/class", params, new TypeToken<ClassAnswer>() {}.getType(), classCallback());
    }

    private ApiClient.Callback<ClassAnswer> classCallback() {
        return new ApiClient.Callback<ClassAnswer>() {
            @Override
            public void onSuccess(ClassAnswer answer) {
                v().onDataLoaded(answer.data);
            }

            @Override
            public void onError(String msg) {
                v().onToast(msg);
            }
        };
    }

    private void loadAd() {
        get("api/experience/self/ad", null, new TypeToken<AdInfo>() {}.getType(), new ApiClient.Callback<AdInfo>() {
            @Override
            public void onSuccess(AdInfo ad) {
                // An ad answer without data is dropped and keeps the flag set, so it is not asked
                // for again.
                if (ad.getData() != null) {
                    v().onAdLoaded(ad);
                }
            }

            @Override
            public void onError(String msg) {
                // Clearing the flag lets the next loadClassList call try the ad once more.
                adLoaded = false;
            }
        });
    }
}
