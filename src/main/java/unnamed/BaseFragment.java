package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The screens' fragment base: inflates getLayoutId(), binds the ButterKnife fields, keeps the
 * presenter the screen gives (asked for ONCE, in onCreateView), then runs initView(view),
 * initListener(), initData() and the load hooks once the view exists.
 * The presenter hook goes by several names in the screens (getPresenter, initPresenter,
 * createPresenter); they are joined here, so whichever one a screen overrides gives the presenter.
 */
public abstract class BaseFragment<P extends BasePresenter2> extends BaseViewContext implements MvpView {

    protected P presenter;
    private Unbinder baseUnbinder;
    /** True from onViewCreated until onDestroyView. */
    protected boolean isViewCreated;

    public BaseFragment() {
        // messages sent to the handler reach handleMessage(Message)
        handler = new Handler(Looper.getMainLooper(), msg -> {
            handleMessage(msg);
            return true;
        });
    }

    public void handleMessage(Message msg) {
    }

    /** Runs when the fragment stops being shown to the user. */
    public void stopLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && isViewCreated) {
            stopLoad();
        }
    }

    public abstract int getLayoutId();

    public P getPresenter() {
        return initPresenter();
    }

    public P initPresenter() {
        return createPresenter();
    }

    protected P createPresenter() {
        return null;
    }

    public void initView(View view) {
    }

    public void initListener() {
    }

    public void initData() {
    }

    /** Loads the screen's data once its view is ready. */
    public void loadData() {
    }

    public void onLoadData() {
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    /** The id of the user's study lexicon, 0 while none is chosen. */
    public int getLexiconId() {
        return AppDataHolder.UserInfo.lexicon == null ? 0 : AppDataHolder.UserInfo.lexicon.getId();
    }

    /** The signed-in user's id ("" when nobody is signed in); keys of per-user saved progress. */
    public String getUserKey() {
        return AppDataHolder.UserInfo.uid;
    }

    /** The number of study lists (units) of the lexicon: above 1 the unit list opens first. */
    public int getStudyListCount() {
        return AppDataHolder.UserInfo.lexicon == null ? 0 : AppDataHolder.UserInfo.lexicon.getUnitNum();
    }

    /** Key part of what this fragment keeps in the preferences: per user and study lexicon. */
    public String getCacheKey() {
        return AppDataHolder.UserInfo.uid + "_" + getLexiconId();
    }

    /**
     * Called once the view is ready, after the load hooks: screens whose list loads through a
     * pull-to-refresh frame start that refresh here.
     */
    public void stopRefresh() {
    }

    /** Called when the view goes (onDestroyView): stop what plays or animates. */
    public void release() {
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        baseUnbinder = ButterKnife.bind(this, view);
        if (presenter == null) {
            presenter = getPresenter();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        initView(view);
        initListener();
        initData();
        loadData();
        onLoadData();
        stopRefresh();
    }

    @Override
    public void onDestroyView() {
        isViewCreated = false;
        handler.removeCallbacksAndMessages(null);
        release();
        super.onDestroyView();
        if (baseUnbinder != null) {
            baseUnbinder.unbind();
            baseUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
