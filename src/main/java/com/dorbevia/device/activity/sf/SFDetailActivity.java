/*
 * Shows the fertilizing detail screen for a device: a five-tab pager of fragments, plus a movable
 * banner that says which irrigation plans and storage tanks are running. Status arrives on the
 * ServiceToActivity event-bus tag as MQTT JSON. Each status message rebuilds the pump and tank
 * texts, shows or hides the banner, and starts or stops flashTimer, which swaps the two texts
 * every 3 seconds while both are running. Connection state arrives on ServiceState and drives
 * tvTips; tipsTimer hides tvTips 3 seconds after a successful reconnect. ChangeScreen hides or
 * restores the title and tabs, and Back in landscape turns the screen to portrait before any later
 * Back closes it.
 */
package com.dorbevia.device.activity.sf;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.activity.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.lib.fastkit.ui.view.drag.MyDragView;
import com.lib.fastkit.ui.view.viewpager.my.MyViewPager;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.StatusTopic;
import com.dorbevia.device.fragment.base.AlarmFragment;
import com.dorbevia.device.fragment.base.camera.CameraFragment;
import com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment;
import com.dorbevia.device.fragment.sf.FertilizerFragment;
import com.dorbevia.device.fragment.sf.IrrigationFragment;

import app.bar.TitleBar;
import event2.ApiResult;
import gson.GsonHolder;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths13;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 施肥详情
 */
@Route(path = "/device/SFDetailActivity")
public class SFDetailActivity extends BaseAppActivity {
    @BindView(R.id.v_b)
    public View vB;
    /**
     * Built in initTitle during onCreateView, and used later by the ChangeScreen handler.
     */
    public TitleBar titleBar;
    public TabLayout tabLayout;
    public MyViewPager viewPager;
    /**
     * Matches fragments by index: getPageTitle reads tabTitles[position], so both must keep the
     * same length (5) and the same order.
     */
    public static final String[] tabTitles = new String[]{
            "配肥管理",  "灌溉管理", "传感数据", "视频监控", "系统报警"
    };
    public List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    /**
     * Hides tvTips 3 s after it starts. Only the code 2 connection state starts it, and every
     * connection-state message cancels it first.
     */
    public CountDownTimer tipsTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            tvTips.setVisibility(View.GONE);
        }
    };
    /**
     * Set by codes 0 and 1 and cleared by code 2. A second code 0 in a row shows the fixed orange
     * reconnect text instead of the supplied text.
     */
    public boolean reconnecting = false;
    @BindView(R.id.lin_drag)
    public LinearLayout linDrag;
    @BindView(R.id.myDragView)
    public MyDragView myDragView;
    @BindView(R.id.tv_xf_tips)
    public TextView tvXfTips;
    @BindView(R.id.iv_tp)
    public ImageView ivTp;
    /**
     * The last banner texts built from a status message. flashTimer reads them on each swap, so
     * the alternation shows newer counts without being restarted.
     */
    public String pumpStatusText = "";
    public String tankStatusText = "";
    public boolean pumpRunning = false;
    public boolean tankRunning = false;
    /**
     * 0 means the next swap shows the pump text and icon, 1 means the tank ones. It flips on every
     * swap and is not reset when alternation starts again.
     */
    public Integer switchState = 0;
    /**
     * True while a flash cycle is counting. The status handler checks it so that repeated
     * both-running messages don't restart the timer and reset the 3 s rhythm.
     */
    public boolean flashing = false;
    // 灌溉方案与储液罐同时运行时，每3秒交替显示
    public CountDownTimer flashTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long l) {
            flashing = true;
        }

        @Override
        public void onFinish() {
            flashing = false;
            // Restarting from onFinish makes the timer loop every 3 s until cancel() is called by
            // the status handler or by onDestroy.
            flashTimer.start();
            if(switchState == 0){
                ivTp.setImageResource(R.mipmap.ic_fas);
                tvXfTips.setText(pumpStatusText);
                switchState = 1;
            }else{
                ivTp.setImageResource(R.mipmap.ic_fst_m);
                tvXfTips.setText(tankStatusText);
                switchState = 0;
            }
        }
    };

    @Override
    public void onCreateView() {
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initTitle();
        initViews();
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sf_detail;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    public final void  initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("")
                .createPresenter();
        titleBar.getTitleText().setText(MyApplication.deviceName);
    }

    @SuppressLint("WrongViewCast")
    public final void initViews() {
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths13.deviceStatusPath());
        // The running banner stays hidden until a status message reports at least one running plan
        // or tank.
        linDrag.setVisibility(View.GONE);

        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        // With five pages, a limit of 4 keeps every page's fragment alive whichever tab is
        // selected.
        viewPager.setOffscreenPageLimit(4);

        fragments.add(new FertilizerFragment());
        fragments.add(new IrrigationFragment());
        fragments.add(new BaseHistoryChartFragment());
        fragments.add(new CameraFragment());
        fragments.add(new AlarmFragment());

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the selected page reaches the resumed
        // state; the other retained pages stay started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }


            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }


        });

        // Tab labels are taken from the adapter's getPageTitle values.
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode lets the five labels run wider than the screen.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setUnboundedRipple(true);
    }

    /**
     * Moves linDrag to the top and left offsets read from myDragView. The cast requires linDrag's
     * parent to be a RelativeLayout, and fractions are truncated, so 120.7 becomes 120.
     */
    public final void setDragMargin(float viewTop, float viewLeft) {
        RelativeLayout.LayoutParams ps = (RelativeLayout.LayoutParams) linDrag.getLayoutParams();
        ps.leftMargin = (int) viewLeft;
        ps.topMargin = (int) viewTop;
        linDrag.setLayoutParams(ps);
    }

    @Override
    public void onDestroy() {
        MqttEventDispatcher.postEmptyTopicRequest();
        // Both timers are cancelled before super.onDestroy so no pending onFinish touches views of
        // a destroyed screen; flashTimer would otherwise keep restarting itself.
        tipsTimer.cancel();
        flashing = false;
        flashTimer.cancel();
        super.onDestroy();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message){
        // Only code 305 is handled; any other code is ignored.
        switch (message.getCode()){
            case 305:
                // Code 305 carries a QmttBean whose JSON must contain MsgType. If MsgType is
                // missing, getString throws and the catch only prints the trace.
                String jsonString = ((QmttBean) message.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String msgType = jsonObject.getString("MsgType");
                    // Messages that are not statusTopic are only logged.
                    if(!msgType.equals("statusTopic")){
                        Timber.e(jsonString);
                    }
                    if(msgType.equals("statusTopic")){
                        Timber.e(jsonString);
                        StatusTopic statusTopic = GsonHolder.getGson().fromJson(jsonString, StatusTopic.class);
                        // Builds a 1-based list of running plans with 、 between numbers. Run flags
                        // [true, false, true] give 灌溉方案1、3 followed by 正在运行.
                        List<StatusTopic.DataBean.ProListBean> proLists = statusTopic.getData().getProList();
                        String pumpPrefix = "灌溉方案";
                        boolean testPumpNoComma = false;
                        List<Integer> positionPump = new ArrayList<>();
                        positionPump.clear();
                        for (int i = 0; i < proLists.size(); i++) {
                            if (proLists.get(i).isRun()) {
                                positionPump.add(i);
                                // The first match is appended with no separator; each later match
                                // is appended after 、.
                                if (testPumpNoComma) {
                                    pumpPrefix += "、" + (i + 1);
                                } else {
                                    pumpPrefix += i + 1;
                                    testPumpNoComma = true;
                                }
                            }
                        }
                        // When nothing runs this is just the prefix plus the suffix. It is never
                        // displayed then, because the banner is hidden and alternation stops
                        // below.
                        pumpStatusText = pumpPrefix + "正在运行";
                        List<StatusTopic.DataBean.TankListBean> tankList = statusTopic.getData().getTankList();
                        String tankPrefix = "储液罐";
                        boolean testTankNoComma = false;
                        List<Integer> positionTank = new ArrayList<>();
                        positionTank.clear();
                        for (int i = 0; i < tankList.size(); i++) {
                            // Tanks use a numeric run value and any non-zero value counts as
                            // running, so run values [0, 2] give 储液罐2 followed by 正在运行.
                            if (tankList.get(i).getRun() != 0) {
                                positionTank.add(i);
                                if (testTankNoComma) {
                                    tankPrefix += "、" + (i + 1);
                                } else {
                                    tankPrefix += i + 1;
                                    testTankNoComma = true;
                                }
                            }
                        }
                        tankStatusText = tankPrefix + "正在运行";
                        if(positionPump.size() > 0 ){
                            pumpRunning = true;
                        }else{
                            pumpRunning = false;
                        }
                        if(positionTank.size() > 0 ){
                            tankRunning = true;
                        }else{
                            tankRunning = false;
                        }
                        // The banner appears if either list has a running entry, and it is placed
                        // at the drag view's current offsets on each message.
                        if(pumpRunning | tankRunning){
                            linDrag.setVisibility(View.VISIBLE);
                            setDragMargin(myDragView.getViewTop(), myDragView.getViewLeft());
                        }else{
                            linDrag.setVisibility(View.GONE);
                        }

                        // When both are running, only a message arriving with no cycle in progress
                        // starts the alternation; later messages leave the running cycle alone.
                        if(pumpRunning && tankRunning){
                            if(!flashing){
                                tvXfTips.setText(pumpStatusText);
                                ivTp.setImageResource(R.mipmap.ic_fas);
                                flashTimer.start();
                            }
                        }else if(pumpRunning){
                            tvXfTips.setText(pumpStatusText);
                            ivTp.setImageResource(R.mipmap.ic_fas);
                            flashing = false;
                            flashTimer.cancel();
                        }else if(tankRunning){
                            tvXfTips.setText(tankStatusText);
                            ivTp.setImageResource(R.mipmap.ic_fst_m);
                            flashing = false;
                            flashTimer.cancel();
                        }else{
                            flashing = false;
                            flashTimer.cancel();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Subscriber(tag = "ServiceState")
    public void onEventBusMessage2(ApiResult message){
        String jsonString = (String) message.getData();
        tvTips.setVisibility(View.VISIBLE);
        tipsTimer.cancel();
        switch (message.getCode()){
            case 0:
                // A first failure shows the supplied text in red. A repeat while already
                // reconnecting shows a fixed orange text instead, e.g. code 0, code 0 gives red,
                // then orange.
                if(reconnecting){
                    tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                    tvTips.setText("正在重新连接QMTT服务器,请确保网络已打开!");
                }else{
                    tvTips.setBackgroundColor(getResources().getColor(R.color.c_red));
                    tvTips.setText(jsonString);
                }
                reconnecting = true;
                break;
            case 1:
                tvTips.setText(jsonString);
                tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                reconnecting = true;
                break;
            // Shows success in green, clears reconnecting so the next code 0 is red again, and
            // hides the tip after 3 s.
            case 2:
                tvTips.setText(jsonString);
                tvTips.setBackgroundColor(getResources().getColor(R.color.c_green));
                reconnecting = false;
                tipsTimer.start();
                break;
        }
    }
    @Subscriber(tag = "ChangeScreen")
    public void onEventBusMessage3(ApiResult message){
        // Code 2 hides the title bar, the tabs and vB; code 1 restores them. Other codes are
        // ignored.
        switch (message.getCode()){
            case 2:
                titleBar.setRlParentVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
                vB.setVisibility(View.GONE);
                break;
            case 1:
                titleBar.setRlParentVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
                vB.setVisibility(View.VISIBLE);
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                int current = getResources().getConfiguration().orientation;
                if (current == Configuration.ORIENTATION_LANDSCAPE) {
                    BaseActivity.setPortrait(this);
                } else if (current == Configuration.ORIENTATION_PORTRAIT) {
                    finish();
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setDragMargin(myDragView.getViewTop(), myDragView.getViewLeft());
    }
}
