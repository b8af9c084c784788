package unnamed;

import android.os.Bundle;
import android.widget.Toast;

import com.client.ytkorean.module_experience.ui.web.MvpWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * The experience module's fragment base: BaseFragment plus what its screens share, the event
 * tracking, opening screens with extras, and the live class's state (the one kept in
 * AppDataHolder.UserInfo.onlineInfo: status 0 not started, 1 live, 2 ended; reserved or not).
 */
public abstract class BaseMvpFragment<P extends BasePresenter2> extends BaseFragment<P> {

    /** Registers with EventBus when the screen has @Subscribe methods. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException noSubscriberMethods) {
                // a screen without @Subscribe methods gets no events
            }
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void trackEvent(String eventId, String label) {
        MobclickAgent.onEvent(getContext(), eventId, label);
    }

    public void trackClick(String eventId) {
        MobclickAgent.onEvent(getContext(), eventId);
    }

    public void openActivityWithExtras(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
    }

    public void launchActivity(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
    }

    /** The live class's status, or 2 (ended) when none is known. */
    public int getLiveStatus() {
        OnlineInfo info = AppDataHolder.UserInfo.onlineInfo;
        return info == null || info.getState() == null ? 2 : info.getState().getState();
    }

    public void setLiveStatus(int status) {
        OnlineInfo.Detail detail = getCountdownDetail();
        if (detail != null) {
            detail.setStatus(status);
        }
    }

    public boolean isReserved() {
        OnlineInfo.Detail detail = getCountdownDetail();
        return detail != null && detail.isReserved();
    }

    public void setReserved(boolean reserved) {
        OnlineInfo.Detail detail = getCountdownDetail();
        if (detail != null) {
            detail.setReserved(reserved);
        }
    }

    /** The live class's time window and state, or null when none is known. */
    public OnlineInfo.Detail getCountdownDetail() {
        OnlineInfo info = AppDataHolder.UserInfo.onlineInfo;
        return info == null ? null : info.getDetail();
    }

    /** The text that tells a reserved user the live class has begun. */
    public String getLiveTip() {
        OnlineInfo info = AppDataHolder.UserInfo.onlineInfo;
        String title = info == null || info.getLive() == null || info.getLive().getTitle() == null ? "" : info.getLive().getTitle();
        return "您预约的直播课已开始：" + title;
    }

    /** Opens the live room's page. */
    public void enterLiveRoom() {
        OnlineInfo info = AppDataHolder.UserInfo.onlineInfo;
        if (info == null || info.getLive() == null || info.getLive().getLiveUrl() == null || info.getLive().getLiveUrl().isEmpty()) {
            Toast.makeText(getContext(), "未获得直播间地址", Toast.LENGTH_SHORT).show();
            return;
        }
        MvpWebViewActivity.start(getContext(), info.getLive().getLiveUrl(), info.getLive().getTitle(), true, true, "", "");
    }
}
