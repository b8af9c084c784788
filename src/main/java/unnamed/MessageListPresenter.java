package unnamed;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.user.UserMessageData;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's messages: a page of the list, a message's thread, and marking one read (the
 * unread count the My page shows goes down with it).
 */
public class MessageListPresenter extends BasePresenter2<MessageListContract.MessageListView> {

    /** Answer of api/message/read: the unread count left. */
    public static class ReadAnswer extends BaseData {
        private int data;

        public int getData() {
            return data;
        }
    }

    public MessageListPresenter(MessageListContract.MessageListView view) {
        super(view);
    }

    /** The first page for the message centre, then the unread count kept for the My page. */
    public void loadMessages(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", 20);
        params.put("page", page);
        get("api/message/list", params, UserMessageData.class, new ApiClient.Callback<UserMessageData>() {
            @Override
            public void onSuccess(UserMessageData data) {
                view.onUserMessagesLoaded(data);
                UnreadCount.load(BaseApplication.getInstance(), null);
            }

            @Override
            public void onError(String msg) {
                view.showErrorMessage(msg);
            }
        });
    }

    public void loadMessages(int pageSize, int page, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("page", page);
        params.put("type", type);
        get("api/message/list", params, UserMessageData.class, new ApiClient.Callback<UserMessageData>() {
            @Override
            public void onSuccess(UserMessageData data) {
                view.showMessages(data);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }

    public void readMessage(int id) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        post("api/message/read", body, ReadAnswer.class, new ApiClient.Callback<ReadAnswer>() {
            @Override
            public void onSuccess(ReadAnswer data) {
                UnreadCount.set(BaseApplication.getInstance(), data.getData());
                view.onBaseDataLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.onWarning(msg);
            }
        });
    }

    /** The thread a message belongs to: its first message, then the replies. */
    public void loadParentMessage(int parentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", parentId);
        get("api/message/thread", params, UserMessageData.class, new ApiClient.Callback<UserMessageData>() {
            @Override
            public void onSuccess(UserMessageData data) {
                view.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }
}
