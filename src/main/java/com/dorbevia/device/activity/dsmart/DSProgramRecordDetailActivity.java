/*
 * Shows the flow records of one DataBean passed in through ARouter as a list. onCreateView injects
 * the title and waterBean extras, builds a title bar from the title, and copies waterBean's flow
 * list into waterList. WaterAdapter then renders each entry as start time, stop time, volume and
 * duration. An EventBus subscriber inspects message code 305 and logs any payload whose MsgType is
 * not "statusTopic". A five-second CountDownTimer closes the screen when it finishes and is
 * cancelled in onDestroy.
 */
package com.dorbevia.device.activity.dsmart;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.dsmart.DSGetFlowRecordTopic;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import app.util2.DateUtils;

/**
 * ARouter opens this screen by this path; callers pass "title" and a serialized "waterBean" as
 * extras.
 */
@Route(path = "/device/DSProgramRecordDetailActivity")
public class DSProgramRecordDetailActivity extends BaseQmttEventActivity {

    /**
     * Built in code by initTitle rather than bound from the layout.
     */
    public TitleBar titleBar;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.lin_water)
    public LinearLayout linWater;

    public LinearLayoutManager layoutManager;
    /**
     * Owned by this activity and shared with WaterAdapter. The list is refilled in place so the
     * adapter keeps the same instance.
     */
    public List<DSGetFlowRecordTopic.DataBean.FlowInforListBean> waterList = new ArrayList<>();

    @Autowired(name = "title")
    public String title;
    @Autowired(name = "waterBean")
    public DSGetFlowRecordTopic.DataBean waterBean;

    /**
     * The builder is given an empty title, and the real text is set afterwards from the injected
     * title. So title must be injected before this runs.
     */
    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("")
                .createPresenter();
        titleBar.getTitleText().setText(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_valve_record_ds;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds recyclerView and linWater, which onCreateView uses.
        ButterKnife.bind(this);
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    public WaterAdapter adapter;


    /**
     * Runs inject before initTitle and before reading waterBean, because both depend on the Intent
     * extras being copied into fields first.
     */
    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        initTitle();

        // Clearing first means a repeated call replaces the rows instead of appending duplicates.
        waterList.clear();
        // Requires a non-null waterBean with a non-null flow list. If the serializer was missing
        // and waterBean stayed null, this line throws.
        waterList.addAll(waterBean.getFlowInforList());

        layoutManager = new LinearLayoutManager(this);
        //1.给RecyclerView设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given waterList itself, so later changes to that list appear once the
        // adapter is notified.
        adapter = new WaterAdapter(this, waterList);
        //绑定数据
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onDestroy() {
        // Cancelling stops a pending onFinish from calling dismiss on a destroyed activity.
        // Calling it on a timer that is not running has no effect.
        autoCloseTimer.cancel();
        super.onDestroy();
    }

    /**
     * 倒计时 5秒
     */
    public CountDownTimer autoCloseTimer = new CountDownTimer(5000, 1000) {

        // Ticks come every 1000 ms and are ignored; only the end of the 5000 ms countdown matters.
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Closes this activity through the base class's dismiss once the countdown ends.
            DSProgramRecordDetailActivity.this.dismiss();
        }
    };

    /**
     * Inner class so it can use the enclosing activity's resources and types. Each row uses layout
     * item_record_w.
     */
    public class WaterAdapter extends BaseAdapter<DSGetFlowRecordTopic.DataBean.FlowInforListBean> {
        public WaterAdapter(Context mContext, List<DSGetFlowRecordTopic.DataBean.FlowInforListBean> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record_w;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<DSGetFlowRecordTopic.DataBean.FlowInforListBean> list) {
            // The base adapter passes its list, which is waterList, along with the row position.
            DSGetFlowRecordTopic.DataBean.FlowInforListBean bean = list.get(position);
            holder.setText(R.id.tv_ks, bean.getStartTime());
            holder.setText(R.id.tv_js, bean.getStopTime());
            // Appends the cubic-metre unit to the raw volume; a volume of 2.5 shows as "2.5m³".
            holder.setText(R.id.tv_ll, bean.getVolum() + "m³");
            // The duration goes through DateUtils.formatTimeOfDayInt instead of being shown as the
            // raw number.
            holder.setText(R.id.tv_sc, DateUtils.formatTimeOfDayInt(bean.getTime()));
        }
    }

    /**
     * Receives messages posted with the "ServiceToActivity" tag. Only code 305 is handled, and
     * every other code falls through unhandled.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        switch (message.getCode()) {
            case 305:
                // For code 305 the data is expected to be a QmttBean; anything else would throw
                // ClassCastException here.
                QmttBean bean = (QmttBean) message.getData();
                String str = bean.getJson();
                try {
                    JSONObject json = new JSONObject(str);
                    // getString throws JSONException when MsgType is absent, so such payloads end
                    // in the catch rather than being logged.
                    if (!json.getString("MsgType").equals("statusTopic")) {
                        Timber.e(str);
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing MsgType is only printed; it does not affect the
                    // screen.
                    e.printStackTrace();
                }
                break;
        }
    }

}
