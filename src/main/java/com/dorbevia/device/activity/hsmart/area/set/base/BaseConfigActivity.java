/*
 * Shows and edits one of three device parameter sets, chosen by the pageType extra (2, 3 or 8),
 * and sends the edited set back over MQTT. onCreateView injects the route extras first, then
 * builds the title bar and fills adNames and options from the matching parameter object, and only
 * after that attaches the list adapter. Row popups and the picker write edits straight into that
 * injected object. The confirm button serialises the same object with MsgType modifyParamTopic and
 * posts it, starting a five-second timer. A reply tagged modifyParamTopic cancels the timer and
 * closes the progress view; if no such reply arrives, the timer closes it.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId3;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId8;

import app.bar.TitleBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;

@Route(path = "/device/BaseConfigActivity")
public class BaseConfigActivity extends BaseQmttEventActivity {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.tv1)
    public TextView tv1;
    @BindView(R2.id.tv2)
    public TextView tv2;
    @BindView(R2.id.lin_sn)
    public LinearLayout lin_sn;
    @BindView(R2.id.tv_title)
    public TextView tv_title;

    @Autowired(name = "getParamId2")
    public GetParamId2 paramId2;

    @Autowired(name = "getParamId3")
    public GetParamId3 paramId3;

    @Autowired(name = "getParamId8")
    public GetParamId8 paramId8;

    /**
     * Selects which of paramId2, paramId3 or paramId8 is used. Any other value leaves the labels
     * and lists empty and makes confirm post an empty string.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";

    public LinearLayoutManager layoutManager;
    public ItemAdapter adapter;
    /**
     * adNames holds one sensor name per list row. options holds the same names plus, on pages 2
     * and 3 with more than one sensor, three aggregate choices, and it feeds the picker.
     */
    public List<String> adNames = new ArrayList<>();
    public List<String> options = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_base_config;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // The timer is created with the activity, so cancel is valid here even if sendModifyParam
        // never ran.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Injection must run first because initTitle and loadConfig read title, pageType and the
        // parameter objects it fills.
        ARouter.getInstance().inject(this);
        initTitle();
        loadConfig();
        layoutManager = new LinearLayoutManager(this);
        // adNames is filled by loadConfig before it is handed to the adapter, so the first layout
        // already has its rows.
        adapter = new ItemAdapter(this, adNames);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void initTitle() {
        // The right-hand text is the confirm action, and there is no back icon.
        new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendModifyParam();
                    }
                })
                .setTitle(title).createPresenter();
    }

    public final void loadConfig() {
        switch (pageType) {
            case 2:
                tv_title.setText(R.string.wdpcjz);
                tv1.setText(R.string.wdcgqxz);
                String wnotes = paramId2.getParam().getConfig().getN();
                // With no sensors, "--" is shown in place of the stored selection; page 3 has no
                // such check.
                if (paramId2.getParam().getConfig().getAD().size() <= 0) {
                    tv2.setText("--");
                } else {
                    tv2.setText(wnotes);
                }
                for (GetParamId2.ParamBean.ConfigBean.ADBean bean : paramId2.getParam().getConfig().getAD()) {
                    adNames.add(bean.getN());
                    options.add(bean.getN());
                }

                // Aggregate choices are added only for two or more sensors. For example, three
                // sensors give six options, while one sensor gives one.
                if (adNames.size() > 1) {
                    options.add(getString(R.string.zgwd));
                    options.add(getString(R.string.zdwd));
                    options.add(getString(R.string.pjwd));
                }
                break;
            case 3:
                tv_title.setText(R.string.sdpcjz);
                tv1.setText(R.string.sdcgqxz);
                String notes = paramId3.getParam().getConfig().getN();
                tv2.setText(notes);
                for (GetParamId3.ParamBean.ConfigBean.ADBean bean : paramId3.getParam().getConfig().getAD()) {
                    adNames.add(bean.getN());
                    options.add(bean.getN());
                }

                if (adNames.size() > 1) {
                    options.add(getString(R.string.zgsd));
                    options.add(getString(R.string.zdsd));
                    options.add(getString(R.string.pjsd));
                }
                break;

            // Page 8 adds nothing to adNames, so the list stays empty and only the picker shows
            // the LT values.
            case 8:
                tv_title.setText("");
                tv1.setText(R.string.HB_gzcgqxz);
                tv2.setText(paramId8.getParam().getConfig().getLSN());
                for (String type : paramId8.getParam().getConfig().getLT()) {
                    options.add(type);
                }

                break;
        }
    }


    /**
     * Fills the value column of a temperature row from the matching AD entry. Rows at or past the
     * sensor count get no value and no click handler.
     */
    public final void bindTempItem(ViewHolder holder, int position, List<String> items) {
        int size = paramId2.getParam().getConfig().getAD().size();
        LinearLayout container = holder.getView(R.id.lin1);
        if (position < size) {
            GetParamId2.ParamBean.ConfigBean.ADBean bean = paramId2.getParam().getConfig().getAD().get(position);
            holder.setText(R.id.tv2, bean.getV() + "\u00b0C");
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup opens prefilled with the entry's current value. Confirming stores
                    // the new value in the injected object, so the next sendModifyParam sends it,
                    // and shows the returned hint in the row.
                    String oldValue = bean.getV();
                    InputPopup.create(BaseConfigActivity.this, items.get(position), "\u00b0C")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String newValue, String hint) {
                                    holder.setText(R.id.tv2, hint);
                                    bean.setV(newValue);
                                }
                            }).show(container, oldValue);
                }
            });
        }
    }


    /**
     * Works like bindTempItem, but reads paramId3 and uses a percent unit.
     */
    public final void bindPercentItem(ViewHolder holder, int position, List<String> items) {
        int size = paramId3.getParam().getConfig().getAD().size();
        LinearLayout container = holder.getView(R.id.lin1);
        if (position < size) {
            GetParamId3.ParamBean.ConfigBean.ADBean bean = paramId3.getParam().getConfig().getAD().get(position);
            holder.setText(R.id.tv2, bean.getV() + "%");
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String oldValue = bean.getV();
                    InputPopup.create(BaseConfigActivity.this, items.get(position), "%")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String newValue, String hint) {
                                    holder.setText(R.id.tv2, hint);
                                    bean.setV(newValue);
                                }
                            }).show(container, oldValue);
                }
            });
        }

    }


    // Closes the progress view if no reply arrives within five seconds
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };


    public final void sendModifyParam() {
        // The timer starts before posting so the progress view still closes when no reply comes
        // back.
        countDownTimer.start();
        showControl();
        // Stays empty for a pageType other than 2, 3 or 8, and the empty string is still posted.
        String json = "";
        switch (pageType) {
            case 2:
                // The tag is set on the object that gets sent; onEventBusMessage waits for a reply
                // carrying this same MsgType.
                paramId2.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramId2);
                break;
            case 3:
                paramId3.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramId3);
                break;
            case 8:
                paramId8.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramId8);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // 305 carries an MQTT message
        if (event.getCode() == 305) {
            String data = ((QmttBean) event.getData()).getJson();
            try {
                JSONObject j = new JSONObject(data);
                String fagid = j.getString("MsgType");
                // statusTopic messages are dropped silently and every other type is logged. Only
                // modifyParamTopic ends the wait and shows the result.
                if (!fagid.equals("statusTopic")) {
                    Timber.e(data);
                    if (fagid.equals("modifyParamTopic")) {
                        countDownTimer.cancel();
                        dismiss();
                        showResultToast(j);
                    }
                }

            } catch (JSONException e) {
                // A reply that is not valid JSON or lacks MsgType only prints a stack trace,
                // leaving the timer to close the progress view.
                e.printStackTrace();
            }
        }

    }

    @OnClick(R2.id.lin_sn)
    public void onViewClicked() {
        // The picker opens on the option matching tv2's current text; a text such as "--" that is
        // not in options gives indexOf -1.
        ChoicePickerPopup.create(this, options)
                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        switch (pageType) {
                            case 2:
                                // The chosen label, including an aggregate one, is stored in the
                                // object so that confirm sends it.
                                paramId2.getParam().getConfig().setN(options.get(position));
                                break;
                            case 3:
                                paramId3.getParam().getConfig().setN(options.get(position));
                                break;
                            case 8:
                                paramId8.getParam().getConfig().setLSN(options.get(position));
                                break;
                        }
                        tv2.setText(options.get(position));
                    }
                }).showSelected(options.indexOf(tv2.getText().toString()));
    }


    /**
     * Rows come from adNames, and the value column is filled only on pages 2 and 3.
     */
    public class ItemAdapter extends BaseAdapter<String> {

        public ItemAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_config;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> items) {
            holder.setText(R.id.tv1, items.get(position));
            switch (pageType) {
                case 2:
                    bindTempItem(holder, position, items);
                    break;
                case 3:
                    bindPercentItem(holder, position, items);
                    break;
            }

        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            // Only page 2 gets an empty-list message.
            if (pageType == 2) {
                holder.setText(R.id.tv_empty, BaseConfigActivity.this.getString(R.string.wpzcgq));
            }
        }
    }
}
