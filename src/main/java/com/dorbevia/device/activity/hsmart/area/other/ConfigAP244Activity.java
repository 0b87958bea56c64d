/*
 * Shows and edits the AP244 entries of parameter set 22 over MQTT. On creation it reads the intent
 * extras, fills a picker with counts 0 to 6 and publishes a getParamTopic request. The Id 22 reply
 * replaces param22, sets itemCount and loads a template entry from an asset. Picking a count
 * appends template copies to, or removes entries from the end of, param22's list and marks the
 * screen modified. The title bar's right button publishes param22 as modifyParamTopic, and the
 * reply to that clears the flag. Each publish starts a five-second timeout that a reply cancels.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId22;

import com.alibaba.android.arouter.launcher.ARouter;
import asset.AssetReader;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;
import picker.ChoicePickerPopup;
import app.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * AP244配置
 */
@Route(path = "/device/ConfigAP244Activity")
public class ConfigAP244Activity extends BaseAppActivity {
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.iv1)
    public ImageView iv1;
    @BindView(R.id.lin_parent)
    public LinearLayout linParent;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;

    /**
     * Overwritten by ARouter injection from the "title" extra in onCreateView, before initTitle
     * reads it.
     */
    @Autowired(name = "title")
    public String title = "";
    /**
     * Injected from the "getParamId22" extra, replaced by each Id 22 reply, edited in place by the
     * picker and published whole by submitParam.
     */
    @Autowired(name = "getParamId22")
    public GetParamId22 param22;

    /**
     * Template entry: element 0 of the asset's Ap224 list, whose CU and PU labels are rewritten
     * before each copy is appended.
     */
    public GetParamId22.ParamBean.Ap224Bean ap224;
    public LinearLayoutManager layoutManager;
    public ParamAdapter adapter;
    public GetParamId22 defaultParam;
    /**
     * Set by a picker change and cleared by a modifyParamTopic reply; while set, the row buttons
     * show a toast instead of navigating.
     */
    public boolean modified = false;
    /**
     * Runs five seconds with ticks that do nothing; unless a reply cancels it first, onFinish
     * switches the page to its error state.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (null != multiStateView)
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    };

    /**
     * Publishes a request for the given parameter set with zone 0 and code 0; the answer arrives
     * later in onEventBusMessage as getParamTopic.
     */
    public final void requestParam(int id) {
        timeoutTimer.start();
        showLoading();
        BasePublishObj obj = new BasePublishObj();
        obj.setCode(0);
        AreaData areaData = new AreaData();
        areaData.setId(id);
        areaData.setZone(0);
        obj.setData(areaData);
        obj.setMsgType("getParamTopic");
        String asJsonString = JsonUtil.toJson(obj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), asJsonString);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_config_ap244;
    }

    /**
     * Sends all of param22, including entries added or removed by the picker, with its message
     * type overwritten.
     */
    public final void submitParam() {
        timeoutTimer.start();
        showControl();
        param22.setMsgType("modifyParamTopic");
        String asJsonString = JsonUtil.toJson(param22);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), asJsonString);
    }

    /**
     * itemCount must be 0 to 6, as options has seven entries indexed by count. labels is refilled
     * in place, being the list ParamAdapter was built with; itemCount 3 gives three rows numbered
     * 1 to 3.
     */
    public final void refreshSelector() {
        tv2.setText(options.get(itemCount));
        labels.clear();
        for (int i = 1; i <= itemCount; i++) {
            labels.add(i + getString(R.string.zhq_));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 标题栏
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitParam();
                    }
                }).setTitle(title).createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        timeoutTimer.cancel();
        super.onDestroy();
    }

    /**
     * inject must come before initTitle, which reads title; the first load and every retry request
     * parameter set 22.
     */
    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        initTitle();

        options.clear();
        // Index i holds the text for count i, so the picker's selected index is the new entry
        // count.
        for (int i = 0; i <= 6; i++) {
            options.add(i + getString(R.string.gmnlzhq));
        }

        layoutManager = new LinearLayoutManager(this);
        adapter = new ParamAdapter(this, labels);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        if (null != multiStateView)
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestParam(22);
            }
        });

        requestParam(22);
    }

    /**
     * Only code 305 is handled, and its payload is cast to QmttBean for the raw JSON; other
     * MsgType values fall through the switch. A getParamTopic reply lacking Data or Id throws only
     * after the timer is cancelled and the dialog dismissed, and the exception is only printed.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // 305：MQTT消息
        if (event.getCode() == 305) {
            String json = ((QmttBean) event.getData()).getJson();
            try {
                JSONObject object = new JSONObject(json);
                String msgType = object.getString("MsgType");
                if (!msgType.equals("statusTopic")) {
                    Timber.d(json);
                }
                switch (msgType) {
                    case "getParamTopic":
                        timeoutTimer.cancel();
                        dismiss();

                        JSONObject data = object.getJSONObject("Data");
                        int id = data.getInt("Id");

                        // Other ids still end loading and show content but leave param22 as it
                        // was.
                        if (id == 22) {
                            param22 = JsonUtil.fromJson(json, GetParamId22.class);
                            // itemCount now equals the reported entry count, which refreshSelector
                            // uses as an options index.
                            itemCount = param22.getParam().getAp224().size();
                            refreshSelector();
                            // The template is reread on every reply, dropping any label rewrites
                            // the picker made to the previous one.
                            defaultParam = JsonUtil.fromJson(AssetReader.read("getParam22.json", ConfigAP244Activity.this), GetParamId22.class);
                            ap224 = defaultParam.getParam().getAp224().get(0);
                        }
                        if (null != multiStateView)
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        break;
                    case "modifyParamTopic":
                        timeoutTimer.cancel();
                        dismiss();

                        showTips(object);
                        // Cleared on any modify reply, whatever showTips finds in it.
                        modified = false;
                        break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 按钮点击
     */
    @OnClick({R.id.iv1, R.id.lin_parent})
    public void onViewClicked(View view) {
        // Only lin_parent opens the picker, preselected at the current count; iv1 is routed here
        // too but has no branch.
        if (view.getId() == R.id.lin_parent) {
            ChoicePickerPopup.create(ConfigAP244Activity.this, options).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int selectedIndex) {
                    // Picking the current count returns before modified is set.
                    if (selectedIndex == itemCount) {
                        return;
                    } else {
                        // Growing needs ap224, which only an Id 22 reply sets.
                        if (selectedIndex > itemCount) {
                            // For each extra entry, element 1 of every CU and PU item in the
                            // template is rewritten as prefix + itemCount + "_" + (j+1), and then
                            // a copy of the template is appended. itemCount does not change inside this
                            // loop. Example: itemCount 2 with three CU items gives "…2_1", "…2_2",
                            // "…2_3".
                            int value = selectedIndex - itemCount;
                            for (int i = 0; i < value; i++) {
                                for (int j = 0; j < ap224.getCU().size(); j++) {
                                    ap224.getCU().get(j).set(1, getString(R.string.dlcgq) + itemCount + "_" + (j + 1));
                                }
                                for (int j = 0; j < ap224.getPU().size(); j++) {
                                    ap224.getPU().get(j).set(1, getString(R.string.llcgq) + itemCount + "_" + (j + 1));
                                }
                                // The JSON round trip makes a new object per append, so the next
                                // pass's label rewrites on ap224 leave entries already added
                                // unchanged.
                                param22.getParam().getAp224().add(JsonUtil.fromJson(JsonUtil.toJson(ap224), GetParamId22.ParamBean.Ap224Bean.class));
                            }
                        }
                    }

                    // Removes from the end. itemCount is reread as the size before each removal,
                    // so going from 3 to 0 leaves the field at 1 until it is recomputed after
                    // these branches.
                    if (selectedIndex < itemCount) {
                        int value = itemCount - selectedIndex;
                        for (int i = 0; i < value; i++) {
                            itemCount = param22.getParam().getAp224().size();
                            param22.getParam().getAp224().remove(itemCount - 1);
                        }
                    }

                    // With 0 chosen from 3, the branch above has already emptied the list, so this
                    // loop runs once, reads size 0 and the guard skips the removal.
                    if (selectedIndex == 0) {
                        int value = itemCount - selectedIndex;
                        for (int i = 0; i < value; i++) {
                            itemCount = param22.getParam().getAp224().size();
                            if (itemCount - 1 >= 0)
                                param22.getParam().getAp224().remove(itemCount - 1);
                        }
                    }
                    // Recomputed from the list so the count text, labels and rows match param22
                    // again.
                    itemCount = param22.getParam().getAp224().size();
                    refreshSelector();
                    modified = true;
                }
            }).showSelected(itemCount);
        }
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    /**
     * Number of Ap224 entries in param22, reset to the list size after each reply or picker
     * change; it is also the picker index of the current count.
     */
    public int itemCount = 0;
    public List<String> labels = new ArrayList<>();
    public List<String> options = new ArrayList<>();

    /**
     * Row i also reads param22's Ap224 entry i, so labels must be as long as that list, which
     * refreshSelector keeps true.
     */
    public class ParamAdapter extends BaseAdapter<String> {

        public ParamAdapter(Context context, List<String> mData) {
            super(context, mData);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_btn;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int i, List<String> bean) {
            holder.setText(R.id.tv1, bean.get(i));

            LinearLayout linParent = holder.getView(R.id.lin_parent);
            String state = param22.getParam().getAp224().get(i).getSTA().get(0);

            ImageView iv_state = holder.getView(R.id.iv_state);
            Button btn_e = holder.getView(R.id.btn_e);
            Button btn_s = holder.getView(R.id.btn_s);

            //状态为"0"时显示关闭图标，其余显示开启图标
            if (state.equals("0")) {
                iv_state.setImageResource(R.mipmap.point_off);
            } else {
                iv_state.setImageResource(R.mipmap.point_on);
            }

            // Both buttons pass the row position as dataIndex and are blocked while modified is
            // set, that is, until a modify reply arrives.
            btn_e.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!modified) {
                        ARouter.getInstance()
                                .build("/device/Ap244DetailActivity")
                                .withString("title", getString(R.string.zhqbj))
                                .withInt("dataIndex", i)
                                .navigation();
                    } else {
                        showToast(getString(R.string.qbcpzhzjxcz));
                    }
                }
            });

            btn_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!modified) {
                        ARouter.getInstance()
                                .build("/device/Ap244StateActivity")
                                .withString("title", getString(R.string.zhqzt))
                                .withInt("dataIndex", i)
                                .navigation();
                    } else {
                        showToast(getString(R.string.qbcpzhzjxccz));
                    }
                }
            });
        }

    }

}
