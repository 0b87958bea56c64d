/*
 * Shows one tab per entry of paramData's DEV list followed by its optional BACK list, and a
 * five-row list that edits the selected entry's EN flag, OT and CT times and OV and CV values.
 * ARouter injection supplies pageType, pageTitle and paramData, which the title, tabs and list all
 * read, so it runs first in onCreateView. Each edit is written straight into the bean inside
 * paramData, and the title's right button serializes that object and posts it through
 * MqttEventDispatcher. A five-second CountDownTimer started at sending calls dismiss() unless a
 * modifyParamTopic reply on the ServiceToActivity tag cancels it first.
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

import com.alibaba.android.arouter.launcher.ARouter;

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
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId5;
import com.dorbevia.device.view.title.TableBar;

import app.bar.TitleBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

@Route(path = "/device/A_JWsetActivity")
public class A_JWsetActivity extends BaseQmttEventActivity {

    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;
    public SetItemAdapter adapter;


    //参数获取数据id5
    @Autowired(name = "getParamId5")
    public A_GetParamId5 paramData;

    /**
     * Only the value 5 makes topicSet produce a message and makes tab taps redraw the list.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String pageTitle = "";


    public List<String> itemNames = new ArrayList<>();
    /**
     * Each label's index is the row position that toBindViewHolder's switch maps to a field, so
     * reordering these changes which field a row edits.
     */
    public String[] itemLabels = new String[]{"是否启用", "开始时间", "结束时间", "启动降温需求", "结束降温需求"};
    /**
     * Index 0 stands for EN true and index 1 for false, both when opening the picker and when
     * reading its choice.
     */
    public String[] yesNoLabels = new String[]{"是", "否"};
    public Integer[] iconIds = new Integer[]{R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};

    //当前选中的设备标签
    public int selectedIndex = 0;
    public List<String> tableNames = new ArrayList<>();
    public int devCount = 0;//设备回路数量

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_jw_a;
    }

    /**
     * Reads pageTitle, so injection must already have run; the right-hand button is the only
     * caller of SEND_SETS here.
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
                        //发送设置
                        SEND_SETS();

                    }
                })
                .setTitle(pageTitle)
                .createPresenter();
    }


    /**
     * Starts the five-second timer before posting so that a quick reply can cancel it, calls
     * showControl(), then posts topicSet()'s JSON to TopicPaths19.basePath().
     */
    public final void SEND_SETS() {
        handlerDelay.start();
        showControl();
        String topic_json = topicSet();
        MqttEventDispatcher.postDelayedMessage(
                TopicPaths19.basePath(),
                topic_json
        );
    }


    private String topicSet() {
        // For any pageType other than 5 this empty string is returned unchanged, and that is what
        // SEND_SETS posts.
        String json = "";

        if (pageType == 5) {
            // Tags the outgoing object with the same modifyParamTopic type that onEventBusMessage
            // matches in replies.
            paramData.setMsgType("modifyParamTopic");
            json = JsonUtil.toJson(paramData);
        }

        return json;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's views, so it must follow the content view being set;
        // initTableData later relies on tableBar from this binding.
        ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        // Cancelled first so onFinish cannot call dismiss() after the activity is gone.
        handlerDelay.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Must run before the calls below: initTitle reads pageTitle and initTableData walks
        // paramData.
        ARouter.getInstance().inject(this);
        initTitle();
        initTableData();
        initItemNames();

        //recyclerView对应设置
        layoutManager = new LinearLayoutManager(this);
        // Built after initItemNames because that call replaces the itemNames list, and the adapter
        // is passed the list object current at this point.
        adapter = new SetItemAdapter(this, itemNames);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    //初始化设置名称
    public final void initItemNames() {
        // Arrays.asList gives a fixed-size list backed by itemLabels, replacing the empty
        // ArrayList the field started with.
        itemNames = Arrays.asList(itemLabels);

    }

    public final void initTableData() {
        // paramData must have been injected; a null paramData or DEV list makes this loop throw.
        for (A_GetParamId5.ParamBean.SetBean.DEVBeanX bean : paramData.getParam().getSet().getDEV()) {
            tableNames.add(bean.getN());
        }
        // Counted before BACK names are appended; with 3 DEV and 2 BACK entries devCount is 3 and
        // tableNames holds 5 names.
        devCount = tableNames.size();
        // BACK may be null or empty, in which case only DEV names go to the tab bar.
        if (paramData.getParam().getSet().getBACK() != null && paramData.getParam().getSet().getBACK().size() > 0) {
            for (A_GetParamId5.ParamBean.SetBean.DEVBeanX bean : paramData.getParam().getSet().getBACK()) {
                tableNames.add(bean.getN());
            }
        }
        tableBar.setData(tableNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every row reads the bean at selectedIndex, so changing it and redrawing the
                // whole list moves all five rows to the new entry.
                selectedIndex = position;
                //只刷新适配器内容
                if (pageType == 5) {
                    adapter.notifyDataSetChanged();
                }
            }
        });


    }


    public CountDownTimer handlerDelay = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Without a reply within five seconds dismiss() is the only reaction; no result toast
            // is shown.
            dismiss();
        }
    };


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        switch (apiResult.getCode()) {
            case 305: //mqtt设置内容返回事件
                // For code 305 the payload is cast to QmttBean and its JSON string is parsed.
                String jsonStr = ((QmttBean) apiResult.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // getString throws JSONException when MsgType is absent, which the catch below
                    // prints and then ignores.
                    String msgType = jsonObject.getString("MsgType");
                    // statusTopic messages are skipped without logging; every other type is logged
                    // before the reply check.
                    if (msgType.equals("statusTopic")) {
                    } else {
                        Timber.e(jsonStr);
                        //参数设置返回
                        if (msgType.equals("modifyParamTopic")) {
                            // Reply received: the timer is cancelled so it cannot call dismiss()
                            // again later, then the result is shown from the same JSON.
                            handlerDelay.cancel();
                            dismiss();
                            showResultToast(jsonObject);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }


    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }


    /**
     * Binds five rows, all for the one bean chosen by selectedIndex; position decides which field
     * the row shows and edits.
     */
    public class SetItemAdapter extends BaseAdapter<String> {
        public SetItemAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, int position, List<String> datas) {
            A_GetParamId5.ParamBean.SetBean.DEVBeanX bean;
            // Tabs past the DEV entries map into BACK: with devCount 3, selectedIndex 4 gives
            // backIndex 1.
            if(selectedIndex >= devCount){
                int backIndex = selectedIndex - devCount;
                bean = paramData.getParam().getSet().getBACK().get(backIndex);
            }
            else {
                bean = paramData.getParam().getSet().getDEV().get(selectedIndex);
            }
            // bean is assigned in two branches, so the listeners below cannot capture it; this
            // final copy can.
            final A_GetParamId5.ParamBean.SetBean.DEVBeanX finalBean = bean;

            // Set on every bind, so a recycled row that showed a temperature label gets its own
            // label back; rows 3 and 4 then overwrite it.
            holder.setText(R.id.tv1, datas.get(position));
            //绑定选项点击事件
            //选项点击事件
            final LinearLayout parent = holder.getView(R.id.lin_parent);
            ImageView iv_s = holder.getView(R.id.iv_s);
            iv_s.setVisibility(View.GONE);
            switch (position){
                case 0:
                    if(finalBean.isEN()){
                        holder.setText(R.id.tv3, "是");
                    }
                    else {
                        holder.setText(R.id.tv3, "否");
                    }
                    // Listeners are set again on each bind, so a recycled row edits the bean of
                    // its current position and tab, not an older one.
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Boolean isEN = finalBean.isEN();
                            // The picker opens on the current value: EN true selects index 0,
                            // false selects index 1.
                            Integer selectIndex = isEN ? 0 : 1;
                            ChoicePickerPopup.create(A_JWsetActivity.this, Arrays.asList(yesNoLabels))
                                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                        @Override
                                        public void onSelect(int i) {
                                            holder.setText(R.id.tv3, yesNoLabels[i]);
                                            // Choice 0 writes EN true and choice 1 writes false
                                            // into the bean inside paramData; nothing is sent
                                            // until the title button is pressed.
                                            boolean isEN = i == 0 ? true : false;
                                            finalBean.setEN(isEN);
                                        }
                                    }).showSelected(selectIndex);
                        }
                    });

                    break;
                case 1:

                    holder.setText(R.id.tv3, finalBean.getOT());
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The stored OT text is parsed with the HH:mm pattern to give the
                            // picker its starting time.
                            Date dateDafault = DateUtils.parseDate(finalBean.getOT(), "HH:mm");
                            TimePickerWithDate.create(A_JWsetActivity.this, "HH:mm", false, false, false, true, true, false)
                                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String s) {
                                            holder.setText(R.id.tv3, s);
                                            finalBean.setOT(s);
                                        }
                                    })
                                    .showWithDate(dateDafault);
                        }
                    });
                    break;
                case 2:
                    //取出时间
                    holder.setText(R.id.tv3, finalBean.getCT());
                    //选项点击事件
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same flow as the OT row, but reading and writing CT.
                            Date dateDafault = DateUtils.parseDate(finalBean.getCT(), "HH:mm");
                            TimePickerWithDate.create(A_JWsetActivity.this, "HH:mm", false, false, false, true, true, false)
                                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String s) {
                                            holder.setText(R.id.tv3, s);
                                            finalBean.setCT(s);
                                        }
                                    })
                                    .showWithDate(dateDafault);
                        }
                    });

                    break;
                case 3: {
                    final TextView tvTop = holder.getView(R.id.tv1);
                    TextView tvBottom = holder.getView(R.id.tv2);
                    // Overrides the label just set from itemLabels; the popup below is created
                    // with this text.
                    tvTop.setText("启动温度");
                    // Shows OV with °C appended, so a stored 26 appears as 26°C.
                    holder.setText(R.id.tv3, finalBean.getOV() + "°C");
                    //选项点击事件
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup inputPopup = InputPopup.create(A_JWsetActivity.this, tvTop.getText().toString(), "°C");
                            inputPopup.setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String value, String showValue) {
                                    // The popup gives a raw value and a display form; the row
                                    // shows showValue while only value goes into OV.
                                    holder.setText(R.id.tv3, showValue);
                                    finalBean.setOV(value);
                                }
                            }).show(parent, finalBean.getOV());
                        }
                    });
                    break;
                }
                case 4: {
                    final TextView tvTop = holder.getView(R.id.tv1);
                    TextView tvBottom = holder.getView(R.id.tv2);
                    // Mirror of row 3 for CV, with its own label.
                    tvTop.setText("结束温度");
                    holder.setText(R.id.tv3, finalBean.getCV() + "°C");
                    //选项点击事件
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup inputPopup = InputPopup.create(A_JWsetActivity.this, tvTop.getText().toString(), "°C");
                            inputPopup.setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String value, String showValue) {
                                    holder.setText(R.id.tv3, showValue);
                                    finalBean.setCV(value);
                                }
                            }).show(parent, finalBean.getCV());
                        }
                    });
                    break;
                }
            }
        }

    }

}
