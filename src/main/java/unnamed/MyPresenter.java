package unnamed;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.raltavio.client.module.user.UserDetailBean;

/**
 * The My page's calls: the user's details with the current lexicon's study info, and the unread
 * messages' count.
 */
public class MyPresenter extends BasePresenter2<MyContract.MyView> {

    public MyPresenter(MyContract.MyView view) {
        super(view);
    }

    public void refreshStudyInfo() {
        get("api/user/detail", null, UserDetailBean.class, new ApiClient.Callback<UserDetailBean>() {
            @Override
            public void onSuccess(UserDetailBean data) {
                if (data.getData() != null) {
                    view.showUserDetail(data);
                }
            }

            @Override
            public void onError(String msg) {
                view.showMessage(msg);
            }
        });
        UnreadCount.load(BaseApplication.getInstance(), null);
    }

    /** Adds count new messages to the unread count. */
    public void increaseRedPoint(int count) {
        UnreadCount.set(BaseApplication.getInstance(), UnreadCount.get(BaseApplication.getInstance()) + count);
    }
}
