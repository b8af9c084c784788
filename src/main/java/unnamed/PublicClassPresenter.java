/*
 * Requests a public class's detail, the class catalog and a live reservation, and reports each
 * answer to the screen. Each response is parsed through a TypeToken into a small wrapper (BaseData
 * plus a data field), and the callback unwraps data before handing it on. Every request failure
 * goes to showToast.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.raltavio.client.module.BaseData;

import java.util.HashMap;
import java.util.Map;

/**
 * A public class: its detail by id, the catalog of public classes, and reserving the live class
 * shown on its banner.
 */
public class PublicClassPresenter extends BasePresenter {

    /**
     * Gson fills data from the response body; each endpoint has its own wrapper so its call can
     * name the exact type.
     */
    static class DetailAnswer extends BaseData {
        ClassDetail data;
    }

    static class CatalogAnswer extends BaseData {
        CatalogResponse data;
    }

    static class ReserveAnswer extends BaseData {
        ReserveResult data;
    }

    public PublicClassPresenter(PublicClassContract.Callback view) {
        super(view);
    }

    /**
     * The base presenter keeps the view under a general type; this cast holds because the
     * constructor only takes a PublicClassContract.Callback.
     */
    private PublicClassContract.Callback v() {
        return (PublicClassContract.Callback) view;
    }

    public void loadDetail(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        get("api/experience/public/detail", params, new TypeToken<DetailAnswer>() {}.getType(), new ApiClient.Callback<DetailAnswer>() {
            @Override
            public void onSuccess(DetailAnswer answer) {
                v().showDetail(answer.data);
            }

            @Override
            public void onError(String msg) {
                v().showToast(msg);
            }
        });
    }

    public void loadCatalog() {
        get("api/experience/public/catalog", null, new TypeToken<CatalogAnswer>() {}.getType(), new ApiClient.Callback<CatalogAnswer>() {
            @Override
            public void onSuccess(CatalogAnswer answer) {
                v().onCatalogLoaded(answer.data);
            }

            @Override
            public void onError(String msg) {
                v().showToast(msg);
            }
        });
    }

    public void reserve() {
        post("api/experience/live/reserve", null, new TypeToken<ReserveAnswer>() {}.getType(), new ApiClient.Callback<ReserveAnswer>() {
            @Override
            public void onSuccess(ReserveAnswer answer) {
                // Counts as success only when data is present and its msg equals "success"; null
                // data shows a fixed failure text, and any other msg is shown as it is.
                if (answer.data != null && "success".equals(answer.data.getMsg())) {
                    v().onPayEvent(new PayEvent());
                } else {
                    v().showToast(answer.data == null ? "预约失败" : answer.data.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                v().showToast(msg);
            }
        });
    }
}
