/*
 * Screen listing the flow records carried by one NSGetFlowRecordTopic.DataBean passed in through
 * ARouter. onCreate binds the views. onCreateView injects the title and record from the intent,
 * copies the record's flow list into flowRecords and shows it in a vertical list through
 * WaterAdapter. It also listens on the event bus for messages tagged ServiceToActivity and logs
 * most code-305 payloads, and it cancels its auto-dismiss timer when destroyed.
 */
package com.dorbevia.device.activity.nsmart;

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
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.nsmart.NSGetFlowRecordTopic;

import app.bar.TitleBar;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.List;

import event2.ApiResult;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import com.alibaba.android.arouter.launcher.ARouter;

import timber.log.Timber;

@Route(path = "/device/NSProgramRecordDetailActivity")
public class NSProgramRecordDetailActivity extends BaseQmttEventActivity {
    @Autowired(name = "title")
    public String title;

    @Autowired(name = "waterBean")
    public NSGetFlowRecordTopic.DataBean waterRecord;

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R2.id.lin_water)
    public LinearLayout linWater;
    public TitleBar titleBar;
    public LinearLayoutManager layoutManager;
    public WaterAdapter waterAdapter;

    /**
     * Counts down 5000 ms in 1000 ms steps, ignores the ticks and calls dismiss() once it
     * finishes.
     */
    public CountDownTimer autoDismissTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
    /**
     * Backing list handed to WaterAdapter; it is refilled in place, so the adapter keeps the same
     * list object.
     */
    public List<NSGetFlowRecordTopic.DataBean.FlowInforListBean> flowRecords = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_valve_record_ns;
    }

    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("").createPresenter();
        titleBar.getTitleText()
                .setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up recyclerView and linWater in the window and throws if either is absent,
        // so the layout must already be set when this runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy keeps a pending onFinish from calling dismiss() on a
        // destroyed activity.
        autoDismissTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Injection comes first because initTitle reads title and the following lines read
        // waterRecord, and only inject sets both.
        ARouter.getInstance().inject(this);
        initTitle();
        // Clearing before addAll keeps a repeated call from duplicating rows.
        flowRecords.clear();
        flowRecords.addAll(waterRecord.getFlowInforList());
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        waterAdapter = new WaterAdapter(this, flowRecords);
        recyclerView.setAdapter(waterAdapter);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only code 305 is handled, and its data is cast to QmttBean; a payload without a MsgType
        // key makes getString throw, which lands in the catch and is only printed.
        if (event.getCode() == 305) {
            QmttBean qtBean = (QmttBean) event.getData();
            String json = qtBean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                // Messages of type statusTopic are skipped; the raw JSON of every other type is
                // logged at error level.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Non-static inner adapter, so each instance keeps a reference to the enclosing activity; it
     * binds one item_record_w row per flow record.
     */
    public class WaterAdapter extends BaseAdapter<NSGetFlowRecordTopic.DataBean.FlowInforListBean> {

        public WaterAdapter(Context context, List<NSGetFlowRecordTopic.DataBean.FlowInforListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record_w;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<NSGetFlowRecordTopic.DataBean.FlowInforListBean> list) {
            NSGetFlowRecordTopic.DataBean.FlowInforListBean waterRecord = list.get(position);
            holder.setText(R.id.tv_ks, waterRecord.getStartTime());
            holder.setText(R.id.tv_js, waterRecord.getStopTime());
            // The unit is appended by string concatenation, so a volum of 12 shows as 12m³.
            holder.setText(R.id.tv_ll, waterRecord.getVolum() + "m³");
            holder.setText(R.id.tv_sc, DateUtils.formatTimeOfDayInt(waterRecord.getTime()));
        }
    }
}
