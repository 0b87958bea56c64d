/*
 * Edits the settings of one device entry in a parameter request that arrives through ARouter
 * extras, then sends the edited request over MQTT and waits for the reply. When pageType is 8, a
 * tab bar lists each DEV entry by its N value. The selected tab index picks which H_Set list a
 * two-row RecyclerView shows and edits. Edits from the input popups are written straight into
 * paramRequest. The title bar's 确定 button calls submit(), which serializes that same object and
 * starts a 5-second timer. Either a modifyParamTopic reply or the timer running out ends the wait
 * with dismiss().
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId8;
import com.dorbevia.device.view.title.TableBar;

import app.bar.TitleBar;
import event2.ApiResult;
import com.alibaba.android.arouter.launcher.ARouter;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;
import picker.InputPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/A_MwHSetActivity")
public class A_MwHSetActivity extends BaseQmttEventActivity {

    @BindView(R2.id.tableBar)//选项卡
    public TableBar tableBar;
    @BindView(R2.id.recyclerView)//设置项列表
    public RecyclerView recyclerView;
    /**
     * Only the value 8 is acted on: it fills the tabs from the DEV list, makes tab clicks refresh
     * the rows, and is the only case in submit() that builds a message body.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";
    /**
     * Serves as both the displayed state and the outgoing payload, because the adapter changes the
     * lists inside it in place.
     */
    @Autowired(name = "getParamId8")
    public A_GetParamId8 paramRequest;//设置请求对象
    public List<String> options = new ArrayList<>();
    /**
     * Order matters: position 0 and 1 here map to index 0 and 1 of each H_Set list in
     * toBindViewHolder.
     */
    public String[] optionNames = {"持续时长调整", "优先级"};
    public Integer[] iconIds = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    public TimeItemAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Shared between the tab bar and the adapter: tab i makes the rows show and edit H_Set entry
     * i.
     */
    public int selectedIndex = 0;//默认列表0
    public List<String> dataNames = new ArrayList<>();//选项卡标题集合

    /**
     * 超时定时器  需要客户端手动触发取消: timeoutTimer.cancel();
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        public void onTick(long millisUntilFinished) {

        }
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * 初始化toolbar
     */
    public final void initTitle() {

        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submit();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * 初始化listData
     */
    public final void loadOptions() {
        // Arrays.asList gives a fixed-size list backed by optionNames; it must be assigned before
        // the adapter is built, since the adapter receives this list reference.
        options = Arrays.asList(optionNames);
    }

    /**
     * 初始化头部选项卡
     */
    public final void initTableBar() {
        if (pageType == 8) {
            dataNames.clear();
            // Tab titles follow DEV order, so the tab at index i is taken to match H_Set entry i
            // when the adapter reads getH_Set().get(selectedIndex).
            for (A_GetParamId8.ParamBean.StatusBean.DEVBean devBean : paramRequest.getParam().getStatus().getDEV()) {
                dataNames.add(devBean.getN());
            }
        }
        tableBar.setData(dataNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                selectedIndex = index;
                if (pageType == 8) {
                    // Rebinds both rows so they show and edit the values of the newly chosen H_Set
                    // entry.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        //选中当前选项卡
        tableBar.setChoseIndex(selectedIndex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mw_h_set;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops a pending onFinish from calling dismiss() after the activity is
        // gone.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {

        // Injection must run first: initTitle reads title, and initTableBar reads pageType and
        // paramRequest.
        ARouter.getInstance().inject(this);//ARouter注入

        initTitle();
        initTableBar();
        loadOptions();
        layoutManager = new LinearLayoutManager(this);
        adapter = new TimeItemAdapter(this, options);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * @param event Object :status Topic & modifyParamTopic
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {

        if (event.getCode() == 305) { //for mqtt Response
            QmttBean response = (QmttBean) event.getData();
            String json = response.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                // statusTopic messages are dropped without logging. Any other type is logged, but
                // only modifyParamTopic ends the wait.
                if (!msgType.equals("statusTopic")){
                    Timber.e(json);
                    switch (msgType) {
                        case "modifyParamTopic":
                            // Cancelling first keeps the timer from calling dismiss() a second
                            // time after this reply has been handled.
                            timeoutTimer.cancel();
                            dismiss();
                            showResultToast(jsonObject);
                            break;
                    }
                }
            } catch (JSONException e) {
                // Thrown for malformed JSON or a missing MsgType key; the event is then ignored
                // apart from the stack trace.
                e.printStackTrace();
            }
        }
    }

    //----------Submit

    /**
     * 提交mqtt请求
     */
    public final void submit() {

        // The timer starts before the message is posted, so the 5-second window covers the whole
        // round trip.
        timeoutTimer.start();
        showControl();
        String json = "";
        switch (pageType) {
            case 8:
                // The whole request is serialized, including every value the popups wrote into its
                // H_Set lists, for all entries and not only the selected tab.
                paramRequest.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramRequest);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    //----------Adapter

    public class TimeItemAdapter extends BaseAdapter<String> {

        public TimeItemAdapter(Context mContext, List<String> list) {
            super(mContext, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> items) {

            final LinearLayout linParent = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, items.get(position));
            final TextView tv2 = holder.getView(R.id.tv2);
            ImageView imageView = holder.getView(R.id.iv1);

            //显示对应的状态信息
            final List<Integer> status =  paramRequest.getParam().getH_Set().get(selectedIndex);
            switch (position) {
                //持续时长调整
                case 0:
                    tv2.setText(status.get(0) + "%");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Duration accepts whole numbers 0 to 9999 with a "%" unit. The popup
                            // is seeded with the current value.
                            InputPopup.create(A_MwHSetActivity.this, items.get(position), "%")
                                    .setNumberKind(InputPopup.NumberKind.INT)
                                    .setRange(0, 9999)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String input1, String input2) {
                                            // parseInt is given input1, which the popup limits to
                                            // INT; the stored value changes at once, before any
                                            // submit.
                                            status.set(0, Integer.parseInt(input1));
                                            tv2.setText(input2);
                                        }
                                    }).show(linParent, status.get(0) + "");
                        }
                    });
                    break;
                case 1:
                    tv2.setText(status.get(1) + "");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Priority accepts whole numbers 0 to 100 with no unit. It is stored
                            // at index 1 of the same list.
                            InputPopup.create(A_MwHSetActivity.this, items.get(position), "")
                                    .setNumberKind(InputPopup.NumberKind.INT)
                                    .setRange(0, 100)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String input1, String input2) {
                                            status.set(1, Integer.parseInt(input1));
                                            tv2.setText(input2);
                                        }
                                    }).show(linParent, status.get(1) + "");
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }
}
