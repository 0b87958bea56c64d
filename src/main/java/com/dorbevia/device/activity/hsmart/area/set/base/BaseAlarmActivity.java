/*
 * Shows and edits one device's alarm thresholds and sends the edited parameter object back over
 * MQTT; pageType 2, 3 or 21 selects the object. onCreateView injects the extras, builds the title
 * bar and fills tabTitles from the injected object. AlarmAdapter then binds each row through
 * bindAlarm2, bindAlarm3 or bindAlarm21. Popup edits are written straight into the injected
 * object, so confirming serializes the edited state. sendModifyParam starts a 5-second timer; a
 * modifyParamTopic reply cancels it and calls dismiss, otherwise the timer's finish does.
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
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId21;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;
import picker.ChoicePickerPopup;
import picker.InputPopup;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/BaseAlarmActivity")
public class BaseAlarmActivity extends BaseQmttEventActivity {

    /**
     * Any value other than 2, 3 or 21 leaves tabTitles empty, and sendModifyParam then posts an
     * empty string.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";

    /**
     * Only the object that matches pageType is dereferenced. The bind methods' popups mutate it in
     * place, so it holds whatever is sent on confirm.
     */
    @Autowired(name = "getParamId2")
    public GetParamId2 paramId2;

    @Autowired(name = "getParamId3")
    public GetParamId3 paramId3;

    @Autowired(name = "getParamId21")
    public GetParamId21 paramId21;

    /**
     * Holds one entry per row; for pageType 21 it is replaced by a fixed-size list backed by
     * itemNames.
     */
    public List<String> tabTitles = new ArrayList<>();
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public AlarmAdapter adapter;

    /**
     * The order matters because an array index is the alarm state code (0, 1, 2), and a picker
     * index is stored directly as that code.
     */
    public String[] stateNames;
    /**
     * Five labels, one for each of positions 0 to 4 handled in bindAlarm21.
     */
    public String[] itemNames;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_alarm;
    }

    /**
     * Reads the injected title, so it must run after injection; the right-hand text is the only
     * way to send the edits.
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
                        sendModifyParam();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    // Closes the progress view if no reply arrives within 5 seconds
    public CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * The timer starts before the send so that the 5-second wait covers the round trip. For
     * example, with pageType 3, paramId3 gets MsgType "modifyParamTopic", the same type the reply
     * handler waits for, and is serialized as the payload.
     */
    public final void sendModifyParam() {
        timer.start();
        showControl();
        String json = "";
        switch (pageType) {
            case 2:
                paramId2.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramId2);
                break;
            case 3:
                paramId3.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramId3);
                break;
            case 21:
                paramId21.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramId21);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills recyclerView from the layout; onCreateView dereferences that field.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a pending onFinish from calling dismiss after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Built before any row binds, because the bind methods and pickers index into it.
        stateNames = new String[]{
                getString(R.string.wbj),
                getString(R.string.wsbj),
                getString(R.string.ysbj),
        };

        itemNames = new String[]{
                getString(R.string.rgwjwdgy),
                getString(R.string.rgwbsdgy),
                getString(R.string.rggzqdgy),
                getString(R.string.rgfsgy),
                getString(R.string.jyscf),
        };

        // Must run before initTitle and loadTabTitles. Otherwise pageType stays 0, the title stays
        // "", and the list comes out empty.
        ARouter.getInstance().inject(this);
        initTitle();
        loadTabTitles();
        layoutManager = new LinearLayoutManager(this);
        // The adapter keeps the list reference it is given. loadTabTitles replaces tabTitles for
        // page 21, so it has to run before this line, or the adapter would show the old empty
        // list.
        adapter = new AlarmAdapter(this, tabTitles);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Page 2 adds one leading row and then one row per AD entry, labelled with that entry's N; for
     * example, 3 entries give 4 rows. Page 3 has no leading row. Rows past the alarm list's size
     * are later shown with their content collapsed.
     */
    public final void loadTabTitles() {
        switch (pageType) {
            case 2:
                tabTitles.add(getString(R.string.jwwdbj));
                // bindAlarm2 splits the labels after row 0 on "-" and reads the second piece. Each
                // such label needs a "-" or that read throws.
                for (GetParamId2.ParamBean.ConfigBean.ADBean adBean : paramId2.getParam().getConfig().getAD()) {
                    tabTitles.add(getString(R.string.wdbj) + adBean.getN());
                }

                break;
            case 3:

                for (GetParamId3.ParamBean.ConfigBean.ADBean adBean : paramId3.getParam().getConfig().getAD()) {
                    tabTitles.add(getString(R.string.sdbj) + adBean.getN());
                }
                break;
            case 21:
                tabTitles = Arrays.asList(itemNames);
                break;
        }
    }

    /**
     * An inner class, so it reads the activity's current pageType on every bind.
     */
    public class AlarmAdapter extends BaseAdapter<String> {

        public AlarmAdapter(Context mContext, List<String> datas) {
            super(mContext, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_alarm;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            // bindAlarm21 later overwrites tv1 with its own row label.
            holder.setText(R.id.tv1, list.get(position));

            switch (pageType) {
                case 2:
                    bindAlarm2(holder, position, list);
                    break;
                case 3:
                    bindAlarm3(holder, position, list);
                    break;
                case 21:
                    bindAlarm21(holder, position, list);
                    break;
            }
        }
    }

    /**
     * Row i edits alarm entry i of paramId2. Because holders are recycled, content is reset to
     * GONE first and shown again only when an alarm entry exists for that row.
     */
    public final void bindAlarm2(ViewHolder holder,
                            int position, List<String> list) {

        int alarmLen = paramId2.getParam().getAlarm().size();
        LinearLayout contentsLayout = holder.getView(R.id.lin_content);
        LinearLayout lin2 = holder.getView(R.id.lin2);
        TextView tv4 = holder.getView(R.id.tv4);

        contentsLayout.setVisibility(View.GONE);

        if (position < alarmLen) {
            GetParamId2.ParamBean.AlarmBean alarm =
                    paramId2.getParam().getAlarm().get(position);
            contentsLayout.setVisibility(View.VISIBLE);

            // Row 0 edits only the high value, so the low-value row and its label are hidden.
            if (position == 0) {
                holder.setText(R.id.tv3, getString(R.string.rgclwdgyjsdjwwd));
                lin2.setVisibility(View.GONE);
                tv4.setVisibility(View.GONE);

            } else {
                lin2.setVisibility(View.VISIBLE);
                tv4.setVisibility(View.VISIBLE);
                // For example, a label "A-2" yields "2" for the description.
                String[] tem = list.get(position).split("-");
                holder.setText(R.id.tv3,
                        getString(R.string.rg) + " " +
                                tem[1] + " " +
                                getString(R.string.clwdgy));
            }

            TextView tvV1 = holder.getView(R.id.tv_v1);
            tvV1.setText(alarm.getHV() + "°C");

            TextView tvV2 = holder.getView(R.id.tv_v2);
            tvV2.setText(alarm.getLV() + "°C");

            String tvV3Str = "";

            // A code outside 0 to 2 leaves the state text empty and tv2 untouched.
            int t = alarm.getT();

            switch (t) {
                case 0:
                    tvV3Str = getString(R.string.wbj);
                    holder.setText(R.id.tv2, "");
                    break;
                case 1:
                    tvV3Str = getString(R.string.wsbj);
                    holder.setText(R.id.tv2, "");
                    break;
                case 2:
                    tvV3Str = getString(R.string.ysbj);
                    holder.setText(R.id.tv2, "");
                    break;
            }

            TextView tvV3 = holder.getView(R.id.tv_v3);
            tvV3.setText(tvV3Str);

            // Listeners are set again on each bind and capture this row's alarm and views. This
            // replaces the listeners left on a recycled holder, so edits reach the right entry.
            holder.getView(R.id.lin1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputPopup
                            .create(BaseAlarmActivity.this,
                                    list.get(position), "°C")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String value, String text) {
                                    // The raw value goes into the model, while the popup's display
                                    // text goes to the view.
                                    alarm.setHV(value);
                                    tvV1.setText(text);
                                }
                            })
                            .show(tvV1, tvV1.getText().toString());
                }
            });

            holder.getView(R.id.lin2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputPopup
                            .create(BaseAlarmActivity.this,
                                    list.get(position), "°C")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String value, String text) {
                                    alarm.setLV(value);
                                    tvV2.setText(text);
                                }
                            })
                            .show(tvV2, tvV2.getText().toString());
                }
            });

            holder.getView(R.id.lin3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ChoicePickerPopup
                            .create(BaseAlarmActivity.this, Arrays.asList(stateNames))
                            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    // The picker index is stored as the state code, which works
                                    // because stateNames is ordered by code.
                                    alarm.setT(index);
                                    tvV3.setText(stateNames[index]);
                                }
                            })
                            .showSelected(alarm.getT());
                }
            });
        }
    }

    /**
     * Each page-21 alarm is a list of strings: index 0 is the state code, 1 the high value and 2
     * the low value. All rows are made visible first, since a recycled holder may carry rows
     * hidden by positions 2 to 4.
     */
    public final void bindAlarm21(ViewHolder holder,
                             int postion, List<String> list) {

        // Positions run from 0 to 4 over itemNames, so the alarm list needs an entry for each.
        List<String> alarm =
                paramId21.getParam().getAlarm().get(postion);

        LinearLayout contentsLayout = holder.getView(R.id.lin_content);
        LinearLayout lin1 = holder.getView(R.id.lin1);
        LinearLayout lin2 = holder.getView(R.id.lin2);
        TextView tv4 = holder.getView(R.id.tv4);
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);
        tv2.setText("");
        tv3.setText(list.get(postion));

        TextView tvV1 = holder.getView(R.id.tv_v1);
        TextView tvV2 = holder.getView(R.id.tv_v2);
        TextView tvV3 = holder.getView(R.id.tv_v3);

        String unit = "";

        tv4.setVisibility(View.VISIBLE);
        lin2.setVisibility(View.VISIBLE);
        tv3.setVisibility(View.VISIBLE);
        lin1.setVisibility(View.VISIBLE);

        // Rows 2 and 3 have a single threshold, so the low-value row is hidden. Row 4 also hides
        // the high-value row and keeps no unit, leaving only the state.
        switch (postion) {
            case 0:
                tv1.setText(R.string.wdbj_);
                unit = "°C";
                break;
            case 1:
                tv1.setText(R.string.sdbj_);
                unit = "%";
                break;
            case 2:
                tv1.setText(R.string.gzbj);
                tv4.setVisibility(View.GONE);
                lin2.setVisibility(View.GONE);
                unit = "klux";
                break;
            case 3:
                tv1.setText(R.string.fsbj);
                tv4.setVisibility(View.GONE);
                lin2.setVisibility(View.GONE);
                unit = "m/s";
                break;
            case 4:
                tv1.setText(R.string.jybj);
                tv4.setVisibility(View.GONE);
                lin2.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
                lin1.setVisibility(View.GONE);
                break;
        }

        // For example, row 1 with ["1","80","20"] shows "80%", "20%" and stateNames[1]. The state
        // string must parse as an int from 0 to 2, or these lines throw.
        tvV1.setText(alarm.get(1) + unit);
        tvV2.setText(alarm.get(2) + unit);
        tvV3.setText(stateNames[Integer.parseInt(alarm.get(0))]);

        holder.getView(R.id.lin1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputPopup
                        .create(BaseAlarmActivity.this,
                                list.get(postion), getUnit(postion))
                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String text) {
                                alarm.set(1, value);
                                tvV1.setText(text);
                            }
                        })
                        .show(tvV1, tvV1.getText().toString());
            }
        });

        holder.getView(R.id.lin2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputPopup
                        .create(BaseAlarmActivity.this,
                                list.get(postion), getUnit(postion))
                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String text) {
                                alarm.set(2, value);
                                tvV2.setText(text);
                            }
                        })
                        .show(tvV2, tvV2.getText().toString());
            }
        });

        holder.getView(R.id.lin3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ChoicePickerPopup
                        .create(BaseAlarmActivity.this, Arrays.asList(stateNames))
                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int index) {
                                // Stored back as a string, since the display and picker parse
                                // index 0 with Integer.parseInt.
                                alarm.set(0, index + "");
                                tvV3.setText(stateNames[index]);
                            }
                        })
                        .showSelected(Integer.parseInt(alarm.get(0)));
            }
        });
    }

    /**
     * Must match the units set in bindAlarm21: row 0 °C, row 1 %, row 2 klux, row 3 m/s, anything
     * else no unit.
     */
    public final String getUnit(int pos) {
        String unit;
        switch (pos) {
            case 0:
                unit = "°C";
                break;
            case 1:
                unit = "%";
                break;
            case 2:
                unit = "klux";
                break;
            case 3:
                unit = "m/s";
                break;
            // Position 4 lands here, matching the unitless row in bindAlarm21.
            default:
                unit = "";
                break;
        }
        return unit;
    }

    /**
     * Works like bindAlarm2, but there is no leading row: every row, including 0, edits both
     * values in "%", and row i maps straight to alarm entry i of paramId3.
     */
    public final void bindAlarm3(ViewHolder holder,
                            int position, List<String> list) {

        int alarmLen = paramId3.getParam().getAlarm().size();
        LinearLayout contentsLayout = holder.getView(R.id.lin_content);
        LinearLayout lin2 = holder.getView(R.id.lin2);
        TextView tv4 = holder.getView(R.id.tv4);

        contentsLayout.setVisibility(View.GONE);

        if (position < alarmLen) {
            GetParamId3.ParamBean.AlarmBean alarm =
                    paramId3.getParam().getAlarm().get(position);
            contentsLayout.setVisibility(View.VISIBLE);

            lin2.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.VISIBLE);
            // Unlike page 2, row 0 is split too, so every label here needs a "-".
            String[] tem = list.get(position).split("-");
            holder.setText(R.id.tv3,
                    getString(R.string.rg) + "  " +
                            tem[1] + "  " +
                            getString(R.string.clsdgy));

            TextView tvV1 = holder.getView(R.id.tv_v1);
            tvV1.setText(alarm.getHV() + "%");

            TextView tvV2 = holder.getView(R.id.tv_v2);
            tvV2.setText(alarm.getLV() + "%");

            String tvV3Str = "";

            int t = alarm.getT();

            switch (t) {
                case 0:
                    tvV3Str = getString(R.string.wbj);
                    holder.setText(R.id.tv2, "");
                    break;
                case 1:
                    tvV3Str = getString(R.string.wsbj);
                    holder.setText(R.id.tv2, "");
                    break;
                case 2:
                    tvV3Str = getString(R.string.ysbj);
                    holder.setText(R.id.tv2, "");
                    break;
            }

            TextView tvV3 = holder.getView(R.id.tv_v3);
            tvV3.setText(tvV3Str);

            holder.getView(R.id.lin1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputPopup
                            .create(BaseAlarmActivity.this,
                                    list.get(position), "%")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String value, String text) {
                                    alarm.setHV(value);
                                    tvV1.setText(text);
                                }
                            })
                            .show(tvV1, tvV1.getText().toString());
                }
            });

            holder.getView(R.id.lin2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputPopup
                            .create(BaseAlarmActivity.this,
                                    list.get(position), "%")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String value, String text) {
                                    alarm.setLV(value);
                                    tvV2.setText(text);
                                }
                            })
                            .show(tvV2, tvV2.getText().toString());
                }
            });

            holder.getView(R.id.lin3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ChoicePickerPopup
                            .create(BaseAlarmActivity.this, Arrays.asList(stateNames))
                            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    alarm.setT(index);
                                    tvV3.setText(stateNames[index]);
                                }
                            })
                            .showSelected(alarm.getT());
                }
            });
        }
    }

    @Override
    public int setStatusBarColor() {
        // Paints the status bar with the same theme colour as the title bar.
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        // False keeps light status-bar icons against the theme colour.
        return false;
    }

    /**
     * Handles only results with code 305, whose data is cast to QmttBean. statusTopic messages are
     * ignored, others are logged, and a modifyParamTopic reply ends the wait. Replies are not
     * matched to a request, so any modifyParamTopic closes it.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        if (result.getCode() == 305) {
            String json = ((QmttBean) result.getData()).getJson();

            try {
                JSONObject jsonObject = new JSONObject(json);
                // Throws JSONException if MsgType is missing or the payload isn't JSON; the catch
                // below only prints it.
                String msgType = jsonObject.getString("MsgType");

                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                    if (msgType.equals("modifyParamTopic")) {
                        timer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
