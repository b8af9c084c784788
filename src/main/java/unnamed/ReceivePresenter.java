/*
 * Loads the welfare offer into the receive screen and treats a reply without data as an error.
 * Receiving the reward shows a toast either way, and on success also posts a ChangeEvent on the
 * default EventBus for any subscribers.
 */
package unnamed;

import com.raltavio.client.module.BaseData;

/**
 * Loads the welfare material offered to the user and receives it.
 */
public class ReceivePresenter extends BasePresenter {

    public ReceivePresenter(ReceiveContract.ReceiveView view) {
        super(view);
    }

    /**
     * Casts the base class's view back to the receive screen type that the constructor accepted.
     */
    private ReceiveContract.ReceiveView screen() {
        return (ReceiveContract.ReceiveView) view;
    }

    public void loadData() {
        get("api/welfare/receive", null, ReceiveDataResult.class, new ApiClient.Callback<ReceiveDataResult>() {
            @Override
            public void onSuccess(ReceiveDataResult data) {
                // A successful reply with a null data block goes to onError with a fixed message,
                // so onDataLoaded never sees a null getData.
                if (data.getData() == null) {
                    screen().onError("暂无可领取的资料");
                } else {
                    screen().onDataLoaded(data);
                }
            }

            @Override
            public void onError(String msg) {
                screen().onError(msg);
            }
        });
    }

    public void receiveReward() {
        post("api/welfare/receive/reward", null, BaseData.class, new ApiClient.Callback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                screen().showToast("领取成功");
                org.greenrobot.eventbus.EventBus.getDefault().post(new ChangeEvent());
            }

            @Override
            public void onError(String msg) {
                screen().showToast(msg);
            }
        });
    }
}
