/*
 * Drives the experience home screen. initView wires the clicks and pull-to-refresh and asks the
 * presenter for class data. That data returns through showClassData, which fills the two top
 * cards, the self-study and free-course grids, and the banner with its paged supervise fragments.
 * A live-class countdown runs on the inherited handler: updateCountdown derives the minutes left
 * from the cached AppDataHolder.UserInfo.onlineInfo detail and schedules one delayed message.
 * handleMessage ticks that count once a minute and re-runs updateCountdown when it reaches zero.
 * Countdown data from the presenter becomes a status and is posted as an OnlineStatusEvent, and
 * changeOnlineStatus cancels pending ticks before redrawing, so one tick chain runs at a time.
 */
package com.client.ytkorean.module_experience.ui.experience;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.module_experience.ui.experience.adapter.BottomBannerAdapter;
import com.client.ytkorean.module_experience.ui.experience.pubclass.PublicClassActivity;
import com.client.ytkorean.module_experience.ui.experience.self.SelfClassActivity;
import com.client.ytkorean.module_experience.ui.experience.supervise.SuperviseActivity;
import com.client.ytkorean.module_experience.widgets.CustomViewPager;
import com.client.ytkorean.module_experience.widgets.MyCustomRefHeadView;
import com.client.ytkorean.module_experience.widgets.recyclerbanner.BannerLayout;
import com.client.ytkorean.module_experience.widgets.recyclerbanner.BannerLayout2;
import com.dreamliner.ptrlib.PtrClassicFrameLayout;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.ytejapanese.client.module_experience.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.BasePresenter;
import unnamed.AppDataHolder;
import unnamed.LanguageUtils;
import unnamed.OnlineStatusEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.BaseMvpFragment;
import unnamed.BaseFragment;
import unnamed.ExperiencePagerAdapter;
import unnamed.ExperienceContract;
import unnamed.ExperiencePresenter;
import unnamed.ClassData;
import unnamed.CountdownInfo;
import unnamed.ReserveResult;
import unnamed.ImageLoader;
import unnamed.FreeCourseAdapter;
import unnamed.SelfCourseAdapter;
import unnamed.NetworkUtils;
import unnamed.ReserveHelper;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.dreamliner.ptrlib.PtrHandler;

/**
 * Registered under this ARouter path, so it can be created by path rather than by class reference.
 */
@Route(path = "/experience/ExpMain")
public class ExperienceFragment extends BaseMvpFragment<ExperiencePresenter> implements ExperienceContract.View {

    @BindView(R.id.tv_online_time)
    TextView tvOnlineTime;
    @BindView(R.id.tv_allCourse)
    TextView tvAllCourse;
    @BindView(R.id.tv_withPractice)
    TextView tvWithPractice;
    @BindView(R.id.headBanner)
    BannerLayout2 headBanner;
    @BindView(R.id.vp_class_three)
    CustomViewPager vpClassThree;
    @BindView(R.id.rv_free)
    RecyclerView rvFree;
    @BindView(R.id.rv_self)
    RecyclerView rvSelf;
    @BindView(R.id.tv_basics_title)
    TextView tvBasicsTitle;
    @BindView(R.id.tv_basics_content)
    TextView tvBasicsContent;
    @BindView(R.id.tv_online_title)
    TextView tvOnlineTitle;
    @BindView(R.id.tv_online_content)
    TextView tvOnlineContent;
    @BindView(R.id.iv_online)
    ImageView ivOnline;
    @BindView(R.id.rl_basic)
    RelativeLayout rlBasic;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.rl_online)
    RelativeLayout rlOnline;
    @BindView(R.id.rl_timer)
    LinearLayout rlTimer;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    @BindView(R.id.ptrframe)
    PtrClassicFrameLayout ptrframe;
    @BindView(R.id.rl_free)
    RelativeLayout rlFree;

    /**
     * The adapters are rebuilt on every showClassData call, and the click handlers read items back
     * from them by position.
     */
    private FreeCourseAdapter freeAdapter;
    private SelfCourseAdapter selfAdapter;
    private ExperiencePagerAdapter pagerAdapter;
    /**
     * Message what codes that tell the handler's two minute-tickers apart; they only need to
     * differ from each other.
     */
    private final int onlineCountdownWhat = 1526;
    private final int liveCountdownWhat = 1527;
    /**
     * Supervise pages, filled once by initSuperviseTabs; a non-empty list marks the pager as
     * already built.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    @BindView(R.id.tv_class_title)
    TextView tvClassTitle;
    /**
     * Latest payload from showClassData; it is null until the first load, which the card click
     * handlers check before use.
     */
    private ClassData classData;
    /**
     * Minutes until the live start and until its end; both are -1 until updateCountdown computes
     * them, then drop by one per handler tick.
     */
    private int onlineMinutesLeft = -1;
    private int liveMinutesLeft = -1;

    @Override
    public ExperiencePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_experience_module;
    }


    @Override
    public void initView(View view) {
        // The banner neither autoplays nor shows an indicator; its page changes drive vpClassThree
        // through the callback set in initSuperviseTabs.
        headBanner.setShowIndicator(false);
        headBanner.setAutoPlaying(false);
        LanguageUtils.isKorean();
        tvClassTitle.setText("星河学园");
        tvClassTitle.setTextColor(Color.parseColor(LanguageUtils.isKorean()?"#b2ccff" : "#ff5492"));
        // The timer row is shown only when countdown info is already cached; otherwise it stays
        // hidden until an OnlineStatusEvent redraws it through updateCountdown.
        if(AppDataHolder.UserInfo.onlineInfo!=null){
            rlTimer.setVisibility(View.VISIBLE);
            if(AppDataHolder.UserInfo.onlineInfo.getDetail()!=null)
                updateCountdown(AppDataHolder.UserInfo.onlineInfo.getDetail());
        }else{
            rlTimer.setVisibility(View.GONE);
        }

        rlOnline.setOnClickListener(view1 -> onOnlineClick(view1));
        rlTimer.setOnClickListener(view1 -> onTimerClick(view1));
        rlBasic.setOnClickListener(view1 -> onBasicClick(view1));
        tvOrder.setOnClickListener(view1 -> onOrderClick(view1));
        initRefresh();
        // First load; the result arrives in showClassData or showError. Live info is requested
        // only on pull-to-refresh.
        presenter.getClassData();
    }

    private void onOnlineClick(View view1) {
        // Status 1 is what handleMessage sets once the start countdown reaches zero. In any other
        // state, the first item of section 0 opens as type 1, the same target onBasicClick uses.
        if(getLiveStatus() == 1){
            trackEvent("Classroom_Home_tag_index", "直播状态");
            enterLiveRoom();
        }else{
            trackEvent("Classroom_Home_tag_index", "非直播状态");
            // This checks only the section count; section 0 must also hold at least one item.
            if(classData!=null && classData.getSections().size()>0){
                Bundle bundle = new Bundle();
                bundle.putInt("id", classData.getSections().get(0).getItems().get(0).getCourseId());
                bundle.putInt("type", 1);
                openActivityWithExtras(PublicClassActivity.class,bundle);
                showToast("最近一节播放课还未开始，已为您播放最近一节回放");
            }
        }
    }

    private void onTimerClick(View view1) {
        // Outside the live state, tapping the timer row does nothing.
        if(getLiveStatus() == 1){
            enterLiveRoom();
        }
    }

    private void onBasicClick(View view1) {
        trackEvent("Classroom_Home_tag_index", "新手入门");
        if(classData!=null && classData.getSections().size()>0){
            Bundle bundle = new Bundle();
            bundle.putInt("id", classData.getSections().get(0).getItems().get(0).getCourseId());
            bundle.putInt("type", 1);
            openActivityWithExtras(PublicClassActivity.class,bundle);
        }
    }

    private void onOrderClick(View view1) {
        trackClick("Classroom_Home_reserve");
        // Reservation is requested only while the label reads the reservable text set by
        // updateCountdown, so a tap after 已预约 or during 直播中 sends nothing. The answer arrives in
        // showReserveResult.
        if (!BaseApplication.checkLogin(getContext())) {//未登录
        } else if ("可预约".equals(tvOrder.getText().toString())) {
            presenter.reserveLive();
        }
    }

    private void initRefresh() {
        // Ratio 1 means the header must be pulled its full height; with pull-to-refresh off below,
        // the refresh fires on release rather than as soon as that height is reached.
        ptrframe.setRatioOfHeaderHeightToRefresh(1);
        ptrframe.disableWhenHorizontalMove(true);
        MyCustomRefHeadView header = new MyCustomRefHeadView(getContext());
        ptrframe.setHeaderView(header);
        ptrframe.addPtrUIHandler(header);
        ptrframe.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when nsView is scrolled to its top, so pulling down
                // inside the scrolled content scrolls it instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrframe, nsView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Both requests run on every pull. showClassData and showError end the refresh
                // animation; showCountdownInfo does not.
                presenter.getClassData();
                presenter.getLiveInfo();
            }
        });
        // Keys the last-update time shown in the header to this fragment.
        ptrframe.setLastUpdateTimeRelateObject(this);
        ptrframe.setDurationToClose(200);
        ptrframe.setDurationToCloseHeader(1000);
        ptrframe.setPullToRefresh(false);
        ptrframe.setKeepHeaderWhenRefresh(true);
    }

    /////////////////////////////////////////view////////////////////////////////////////////////////////////
    //更新倒计时或课表状态等
    private void updateCountdown(CountdownInfo.Detail detail) {
        // Each path that has not ended schedules exactly one delayed tick, which is why
        // changeOnlineStatus clears pending ticks before calling this.
        if(detail==null)return;
        // Ended session: the order label, timer row and time are hidden and no tick is scheduled,
        // so the countdown stops here.
        if(detail.getEndTime()<System.currentTimeMillis()){
            tvOrder.setVisibility(View.GONE);
            rlTimer.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            tvOrder.setText("已结束");
        }else{
            tvOrder.setVisibility(View.VISIBLE);
            rlTimer.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            // The start has passed but the end has not, so the class is live. tvTime shows the
            // start clock time in the device zone, while the durations below use UTC so the day
            // and hour fields read as elapsed amounts.
            if(detail.getStartTime()<System.currentTimeMillis()){//正在直播
                ImageLoader.with(getContext()).load(ivOnline,"http://cdn.example/image/activity/20200518/32b6382d038a4ff8a2ee2fcf96b4bb3b.gif");
                tvOrder.setText("直播中");
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                tvTime.setText(format.format(new Date(detail.getStartTime())));
                tvOnlineTime.setText("正在直播中");
                SimpleDateFormat day = new SimpleDateFormat("dd");
                SimpleDateFormat hour = new SimpleDateFormat("HH");
                day.setTimeZone(TimeZone.getTimeZone("UTC"));
                hour.setTimeZone(TimeZone.getTimeZone("UTC"));
                // The remaining duration is formatted as if it were a date in UTC. Epoch 0 falls
                // on day 01, so dd minus 1 gives whole days and HH the remaining hours.
                // Durations of a month or more wrap.
                Date temp = new Date(detail.getEndTime() - System.currentTimeMillis());
                // Example: 2 h 5 min left formats as day 01, hour 02, so (1-1)*24 + 2 = 2 hours,
                // and the minute part gives 5.
                int hourData = (Integer.parseInt(day.format(temp)) - 1) * 24 + Integer.parseInt(hour.format(temp));
                // Negative hours are clamped to 0. liveMinutesLeft then counts down toward the
                // end, and at 0 handleMessage calls this method again, which takes the ended
                // branch once endTime has passed.
                liveMinutesLeft = (hourData < 0 ? 0 : hourData) * 60 + (int) (temp.getTime() / 60000 % 60);
                handler.sendEmptyMessageDelayed(liveCountdownWhat, 60 * 1000);
            }else{//未直播
                ImageLoader.with(getContext()).load(ivOnline,"http://cdn.example/image/activity/20200518/da0b28d36a184edda9ae5563a922250d.gif");
                // The label follows the reserved flag in the detail; onOrderClick acts only on the
                // unreserved text.
                if(detail.isReserved()){
                    tvOrder.setText("已预约");
                }else{
                    tvOrder.setText("可预约");
                }
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                tvTime.setText(format.format(new Date(detail.getStartTime())));
                SimpleDateFormat day = new SimpleDateFormat("dd");
                SimpleDateFormat hour = new SimpleDateFormat("HH");
                day.setTimeZone(TimeZone.getTimeZone("UTC"));
                hour.setTimeZone(TimeZone.getTimeZone("UTC"));
                // The start is still ahead, so temp is the wait, split with the same UTC day/hour
                // method as the live branch. Example: 1 h 30 min ahead is 5,400,000 ms, giving day
                // 01 and hour 01, so hourData is 1 and minuteData is 5400000/60000 % 60 = 30.
                // onlineMinutesLeft becomes 90 and the text reads 1h30m.
                Date temp = new Date(detail.getStartTime() - System.currentTimeMillis());
                int minuteData = (int) (temp.getTime() / 60000 % 60);
                int hourData = (Integer.parseInt(day.format(temp)) - 1) * 24 + Integer.parseInt(hour.format(temp));
                if(hourData < 0){
                    hourData = 0;
                }
                onlineMinutesLeft = hourData * 60 + minuteData;
                // Hours are dropped from the text under one hour, so 45 minutes shows as 45m.
                if(hourData>0){
                    tvOnlineTime.setText(hourData+"h"+minuteData+"m  后直播");
                }else{
                    tvOnlineTime.setText(minuteData+"m  后直播");
                }
                // handleMessage receives this tick and counts onlineMinutesLeft down from here.
                handler.sendEmptyMessageDelayed(onlineCountdownWhat, 60 * 1000);
            }
        }
    }

    private void initSuperviseTabs(List<ClassData.Section.Item> items) {
        // Pages are built only on the first load. Later refreshes keep the tabs, pages and banner
        // callback from the first item list, and only the banner adapter is replaced.
        if(fragments.size()>0)return;
        SuperviseFragment superviseFragment;
        List<String> tabTitles = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            tabTitles.add(items.get(i).getTitle());
            // Page i belongs to item i, so the banner position and the pager index line up.
            superviseFragment = SuperviseFragment.newInstance(items.get(i).getClassId());
            fragments.add(superviseFragment);
        }
        // The cast holds because fragments is created as an ArrayList.
        pagerAdapter = new ExperiencePagerAdapter(getChildFragmentManager(), (ArrayList<BaseFragment>) fragments, tabTitles);
        vpClassThree.setAdapter(pagerAdapter);
        vpClassThree.setPagingEnabled(false);//禁止滑动
        // An offscreen limit equal to the item count keeps every page alive, so switching pages
        // from the banner does not recreate them.
        vpClassThree.setOffscreenPageLimit(items.size());
        // Swiping the pager is disabled above, so banner page changes are the only way pages
        // switch.
        headBanner.setCallback(new BannerLayout2.OnPageChangeCallback() {
            @Override
            public void onPageChanged(int tag) {
                vpClassThree.setCurrentItem(tag, true);
            }
        });
        // Items are indexed by fragment position; both lists have the same length from the loop
        // above.
        for (int i = 0; i < fragments.size(); i++) {
            if (items.get(i).getTabs() != null)
                ((SuperviseFragment) fragments.get(i)).updateTabs(items.get(i).getTabs());
        }
    }

    private void initFreeCourses(List<ClassData.Section.Item> items) {
        // Three-column grid; a new adapter replaces the old one on each refresh.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rvFree.setLayoutManager(manager);
        freeAdapter = new FreeCourseAdapter(items);
        rvFree.setAdapter(freeAdapter);
        freeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            onFreeCourseClick(adapter, view1, position);
        });
    }

    private void onFreeCourseClick(BaseQuickAdapter adapter, View view1, int position) {
        trackEvent("Classroom_Home_tag_index", "免费课" + position);
        Bundle bundle = new Bundle();
        // The clicked item supplies both id and type here, whereas the card clicks always pass
        // type 1.
        bundle.putInt("id", freeAdapter.getItem(position).getCourseId());
        bundle.putInt("type", freeAdapter.getItem(position).getType());
        openActivityWithExtras(PublicClassActivity.class,bundle);
    }

    private void initSelfCourses(List<ClassData.Section.Item> items) {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rvSelf.setLayoutManager(manager);
        selfAdapter = new SelfCourseAdapter(items);
        rvSelf.setAdapter(selfAdapter);
        selfAdapter.setOnItemClickListener((adapter, view1, position) -> {
            onSelfCourseClick(adapter, view1, position);
        });

        /**显示隐藏全部课程*/
        tvWithPractice.setVisibility(View.INVISIBLE);
        tvWithPractice.setOnClickListener(view1 -> onAllCourseClick(view1));
    }

    private void onSelfCourseClick(BaseQuickAdapter adapter, View view1, int position) {
        trackEvent("Classroom_Home_tag_index", "自学课" + position);
        Bundle bundle = new Bundle();
        bundle.putInt("id", selfAdapter.getItem(position).getCourseId());
        bundle.putInt("type", selfAdapter.getItem(position).getType());
        openActivityWithExtras(PublicClassActivity.class,bundle);
    }

    private void onAllCourseClick(View view1) {
        trackClick("Classroom_Home_tag_all");
        // Opens the full self-study list with no extras.
        openActivity(SelfClassActivity.class);
    }

    private void initBanner(List<ClassData.Section.Item> items) {
        // A banner click opens the supervise screen for that item's classId. items is captured
        // from this call, so it matches the adapter the listener is set on.
        BottomBannerAdapter adapter = new BottomBannerAdapter(getContext(),items);
        headBanner.setAdapter(adapter);
        adapter.setClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                trackEvent("Classroom_Home_tag_index", "督学课"+position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", items.get(position).getClassId());
                openActivityWithExtras(SuperviseActivity.class,bundle);
            }
        });
        // The supervise tabs come from the same items, so banner positions and pager pages
        // correspond.
        initSuperviseTabs(items);
    }
    ////////////////////////////////view//////////////////////////////////

    ////////////////////////////////presenter//////////////////////////////////
    protected ExperiencePresenter newPresenter() {
        return new ExperiencePresenter(this);
    }

    @Override
    public void showClassData(ClassData classData) {
        // Stored before the views are filled, so the card clicks read the newest data.
        this.classData = classData;
        // Ends the refresh animation whether the load came from initView or from a pull.
        ptrframe.refreshComplete();
        // Sections are read by index. Section 0 items 0 and 1 fill the basic and online cards,
        // section 1 the self-study grid, section 2 the banner and supervise pages, and section 3
        // the free grid. Sections 0 and 1, and items 0 and 1 of section 0, must exist; sections 2
        // and 3 are optional.
        tvBasicsTitle.setText(classData.getSections().get(0).getItems().get(0).getTitle());
        if (!TextUtils.isEmpty(classData.getSections().get(0).getItems().get(0).getBgColor())) {
            // The layout backgrounds must be GradientDrawable for this cast to hold, and
            // Color.parseColor throws IllegalArgumentException on a malformed color string.
            GradientDrawable bgDrawable = (GradientDrawable) rlBasic.getBackground();
            bgDrawable.setColor(Color.parseColor(classData.getSections().get(0).getItems().get(0).getBgColor()));
        }
        tvOnlineTitle.setText(classData.getSections().get(0).getItems().get(1).getTitle());
        if (!TextUtils.isEmpty(classData.getSections().get(0).getItems().get(1).getBgColor())) {
            GradientDrawable bgDrawable2 = (GradientDrawable) rlOnline.getBackground();
            bgDrawable2.setColor(Color.parseColor(classData.getSections().get(0).getItems().get(1).getBgColor()));
        }
        tvOnlineContent.setText("· "+classData.getSections().get(0).getItems().get(1).getDesc());
        // The basic card shows desc and subDesc as two bullet lines; the online card shows only
        // desc.
        tvBasicsContent.setText("· "+classData.getSections().get(0).getItems().get(0).getDesc()+"\n· "+classData.getSections().get(0).getItems().get(0).getSubDesc());
        initSelfCourses(classData.getSections().get(1).getItems());
        // A size above 3 means section 3 exists; otherwise the free-course block is hidden.
        if (classData.getSections().size() > 3) {
            rlFree.setVisibility(View.VISIBLE);
            initFreeCourses(classData.getSections().get(3).getItems());
        } else {
            rlFree.setVisibility(View.GONE);
        }
        if (classData.getSections().size() > 2) {
            initBanner(classData.getSections().get(2).getItems());
        }
    }

    @Override
    public void showReserveResult(ReserveResult temp) {
        // Only an exact success msg counts; any other reply leaves the label unchanged and shows
        // nothing.
        if("success".equals(temp.getMsg())){
            setReserved(true);
            tvOrder.setText("已预约");
            ReserveHelper.showLiveTip(this,false,"");
            // Subscribers such as changeOnlineStatus redraw the countdown from the updated state.
            EventBus.getDefault().post(new OnlineStatusEvent());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void showError(String err) {
        ptrframe.refreshComplete();
        showToast(err);
    }

    @Override
    public void showCountdownInfo(CountdownInfo info) {
        // Status is derived here from the current time: 2 ended, 1 live, 0 upcoming. Example:
        // start 10:00, end 11:00 and now 10:30 give 1. An end time of 0 always gives 2.
        if(info==null)return;
        if (info.getDetail() != null) {
            if(info.getDetail().getEndTime()==0){//1970
                info.getDetail().setStatus(2);
            }else{
                if(System.currentTimeMillis()>info.getDetail().getEndTime()){
                    info.getDetail().setStatus(2);
                }else if(System.currentTimeMillis()>info.getDetail().getStartTime()){
                    info.getDetail().setStatus(1);
                }else{
                    info.getDetail().setStatus(0);
                }
            }
            // No views are touched here; the cached info is drawn by subscribers of the posted
            // event.
            AppDataHolder.UserInfo.onlineInfo = info;
            EventBus.getDefault().post(new OnlineStatusEvent());
        }
    }

    ////////////////////////////////presenter//////////////////////////////////
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case onlineCountdownWhat:
                // Counts down one minute per tick and reschedules itself. Hours appear only while
                // at least 60 minutes remain: 61 becomes 60 and shows as 1h0m, then 59 shows as
                // 59m.
                if(onlineMinutesLeft>0) {
                    onlineMinutesLeft = onlineMinutesLeft - 1;
                    if(tvOnlineTime!=null){
                        int hourData = onlineMinutesLeft/60;
                        if(hourData>0){
                            int minutesLeft = onlineMinutesLeft%60;
                            tvOnlineTime.setText(hourData+"h"+minutesLeft+"m   后直播");
                        }else{
                            tvOnlineTime.setText(onlineMinutesLeft+"m   后直播");
                        }
                    }
                    handler.sendEmptyMessageDelayed(onlineCountdownWhat,60*1000);
                }else {
                    // The start countdown has reached 0. It marks the class live and redraws from
                    // the cache, which takes the live branch once startTime has passed and starts
                    // the end countdown. The live tip is shown only when the device is online and
                    // the user has reserved.
                    setLiveStatus(1);
                    updateCountdown(AppDataHolder.UserInfo.onlineInfo.getDetail());
                    EventBus.getDefault().post(new OnlineStatusEvent());
                    if(NetworkUtils.isConnected(getContext())&&isReserved()){
                        ReserveHelper.showLiveTip(this,true,getLiveTip());
                    }
                }
                break;
            case liveCountdownWhat:
                // Only decrements, with no text update; at 0 the redraw reaches the ended branch
                // once endTime has passed.
                if(liveMinutesLeft>0) {
                    liveMinutesLeft = liveMinutesLeft - 1;
                    handler.sendEmptyMessageDelayed(liveCountdownWhat,60*1000);
                }else {
                    updateCountdown(AppDataHolder.UserInfo.onlineInfo.getDetail());
                    EventBus.getDefault().post(new OnlineStatusEvent());
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeOnlineStatus(OnlineStatusEvent temp){
        // Both chains are cleared before redrawing because updateCountdown schedules a new tick on
        // each call. Without this, every event would add another chain and the count would drop
        // faster than once a minute.
        handler.removeMessages(liveCountdownWhat);
        handler.removeMessages(onlineCountdownWhat);
        updateCountdown(getCountdownDetail());
    }

}
