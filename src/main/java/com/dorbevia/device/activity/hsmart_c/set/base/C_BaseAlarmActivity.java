/*
 * Edits the alarm settings of one device parameter group and sends them over MQTT. After routing
 * fills pageType, title and a parameter object, onCreateView builds row labels and an adapter
 * whose rows show two values and an alarm type. Tapping a row opens an input or choice popup whose
 * confirm handler writes straight into that object's alarm data. The title bar's right button runs
 * submitParams, which serializes that same object and posts it, then waits up to five seconds for
 * a reply of the same MsgType on the event bus.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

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
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId3;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId1;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId21;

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
import picker.InputPopup.InputConfirmListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/C_BaseAlarmActivity")
public class C_BaseAlarmActivity extends BaseQmttEventActivity {


    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public AlarmAdapter adapter;


    /**
     * Chooses the row layout and which parameter object is edited and sent: 1, 2, 3 or 21. Any
     * other value gives no rows and an empty message.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";

    /**
     * Only the object matching pageType is read, so it must be non-null for that page; the popups
     * edit its alarm data in place.
     */
    @Autowired(name = "getParamId1")
    public HC_GetParamId1 paramId1;
    @Autowired(name = "getParamId2")
    public GetParamId2 paramId2;
    @Autowired(name = "getParamId3")
    public GetParamId3 paramId3;
    @Autowired(name = "getParamId21")
    public HC_GetParamId21 paramId21;


    @Override
    public int getLayoutId() {
        return R.layout.activity_base_alarm_c;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onCreateView() {
        // typeNames is indexed by the stored alarm type, so stored types must be 0, 1 or 2.
        // otherNames must exist before initItems, which uses it as the row list for pageType 21.
        typeNames = new String[]{getString(R.string.wbj), getString(R.string.wsbj), getString(R.string.ysbj)};
        otherNames = new String[]{getString(R.string.rgwjwdgy), getString(R.string.rgwbsdgy), getString(R.string.rggzqdgy),
                getString(R.string.rgfsgy), getString(R.string.jyscf)};
        // Injection must come before initTitle and initItems, because they read title, pageType
        // and the parameter objects.
        ARouter.getInstance().inject(this);
        initTitle();
        initItems();
        layoutManager = new LinearLayoutManager(this);
        // Built after initItems because case 21 replaces items with a new list; passing items
        // earlier would hand the adapter the list that gets replaced.
        adapter = new AlarmAdapter(this, items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void initTitle() {

        // The right-hand text button is the only place in this class that calls submitParams; the
        // left back icon is hidden.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitParams();

                    }
                })
                .setTitle(title)
                .createPresenter();


    }


    /**
     * Starts the five-second timer, then serializes the parameter object for the current pageType
     * and posts it through MqttEventDispatcher. The object already holds every edit the row popups
     * wrote into it. The matching reply is handled in onEventBusMessage, which cancels the timer.
     */
    public final void submitParams() {
        dismissTimer.start();
        showControl();
        String json = "";
        switch (pageType) {
            case 1:
                // The MsgType set here is the one onEventBusMessage looks for in the reply.
                paramId1.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramId1);
                break;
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

        // With a pageType outside the switch, json stays empty and that empty string is still
        // posted.
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);

    }

    /**
     * Row labels. Their count sets the number of rows, and the binders read them again as popup
     * titles and for the '-' split.
     */
    public List<String> items = new ArrayList<>();

    /**
     * Builds one label per row from pageType and the parameter object. Page 1 has two fixed rows,
     * and page 2 has a leading row plus one row per AD entry. Page 3 has one row per AD entry, and
     * page 21 has the five otherNames.
     */
    public final void initItems() {

        switch (pageType) {
            case 1:
                items.add("温度报警");
                items.add("湿度报警");
                break;

            case 2:
                items.add(getString(R.string.jwwdbj));
                // Row 0 holds the leading label, so AD entry k becomes row k+1. bindTempAlarmRow
                // matches rows to alarm entries by row index.
                for (GetParamId2.ParamBean.ConfigBean.ADBean ad : paramId2.getParam().getConfig().getAD()) {
                    items.add(getString(R.string.wdbj) + ad.getN());
                }

                break;

            case 3:
                // Here AD entry k is row k, with no leading row.
                for (GetParamId3.ParamBean.ConfigBean.ADBean ad : paramId3.getParam().getConfig().getAD()) {
                    items.add(getString(R.string.sdbj) + ad.getN());
                }
                break;

            case 21:
                // Arrays.asList gives a fixed-size view of otherNames, so nothing can be added to
                // items afterwards on this page.
                items = Arrays.asList(otherNames);
                break;

        }
    }


    /**
     * All rows share one layout. Which views are shown, and what they edit, depends on the
     * enclosing activity's pageType.
     */
    public class AlarmAdapter extends BaseAdapter<String> {


        public AlarmAdapter(Context mContext, List<String> mList) {
            super(mContext, mList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_alarm;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> mList) {
            // Sets the label first. bindOtherAlarmRow then overwrites tv1 and moves the label to
            // tv3.
            holder.setText(R.id.tv1, mList.get(position));

            switch (pageType) {
                case 1:
                    bindTempHumidityRow(holder, position, mList);
                    break;

                case 2:
                    bindTempAlarmRow(holder, position, mList);
                    break;

                case 3:
                    bindHumidityAlarmRow(holder, position, mList);
                    break;

                case 21:
                    bindOtherAlarmRow(holder, position, mList);
                    break;

            }
        }

    }

    public String[] typeNames;
    public String[] otherNames;

    /**
     * For page 1, both rows read one flat alarm list of six strings. Indices 0 to 2 hold row 0's
     * type, first value and second value, and 3 to 5 hold the same for row 1. Example: the alarm
     * list ["1","10","35","0","20","80"] at position 1 gives type 0, tv_v1 "20.0%" and tv_v2
     * "80.0%". The values pass through Float before the unit is appended.
     */
    public final void bindTempHumidityRow(ViewHolder holder, int position, List<String> items) {

        int type = 0;
        float lv = 0, hv = 0;
        String name = "";
        String unit = "";

        if (position == 0) {
            //温度
            type = Integer.parseInt(paramId1.getParam().getAlarm().get(0));
            lv = Float.parseFloat(paramId1.getParam().getAlarm().get(1));
            hv = Float.parseFloat(paramId1.getParam().getAlarm().get(2));
            name = "如果室内温度高于";
            unit = "°C";
        } else {
            //湿度

            type = Integer.parseInt(paramId1.getParam().getAlarm().get(3));
            lv = Float.parseFloat(paramId1.getParam().getAlarm().get(4));
            hv = Float.parseFloat(paramId1.getParam().getAlarm().get(5));
            name = "如果室内湿度高于";
            unit = "%";
        }

        holder.setText(R.id.tv1, items.get(position));
        holder.getView(R.id.tv2).setVisibility(View.GONE);
        holder.setText(R.id.tv3, name);
        holder.setText(R.id.tv_v1, lv + unit);
        holder.setText(R.id.tv_v2, hv + unit);
        // The stored type must parse to 0, 1 or 2 to index typeNames.
        holder.setText(R.id.tv_v3, typeNames[type]);
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv_v1 = holder.getView(R.id.tv_v1);
        TextView tv_v2 = holder.getView(R.id.tv_v2);
        TextView tv_v3 = holder.getView(R.id.tv_v3);
        holder.getView(R.id.lin1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup's content is stored raw in the alarm list, while its showContent is
                // what the row displays.
                InputPopup.create(C_BaseAlarmActivity.this, items.get(position), position == 0 ? "°C" : "%").setConfirmListener(new InputConfirmListener() {
                    @Override
                    public void onConfirm(String content, String showContent) {
                        if (position == 0) {
                            paramId1.getParam().getAlarm().set(1, content);
                        } else {
                            paramId1.getParam().getAlarm().set(4, content);
                        }
                        holder.setText(R.id.tv_v1, showContent);
                    }
                }).show(tv_v1, tv_v1.getText().toString());
            }
        });
        holder.getView(R.id.lin2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputPopup.create(C_BaseAlarmActivity.this, items.get(position), position == 0 ? "°C" : "%").setConfirmListener(new InputConfirmListener() {
                    @Override
                    public void onConfirm(String content, String showContent) {
                        if (position == 0) {
                            paramId1.getParam().getAlarm().set(2, content);
                        } else {
                            paramId1.getParam().getAlarm().set(5, content);
                        }
                        holder.setText(R.id.tv_v2, showContent);
                    }
                }).show(tv_v2, tv_v2.getText().toString());
            }
        });
        holder.getView(R.id.lin3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is read again at click time, so the picker preselects the value stored
                // now, including a choice made after this row was bound.
                int type;
                if (position == 0) {
                    type = Integer.parseInt(paramId1.getParam().getAlarm().get(0));
                } else {
                    type = Integer.parseInt(paramId1.getParam().getAlarm().get(3));
                }
                ChoicePickerPopup.create(C_BaseAlarmActivity.this, Arrays.asList(typeNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int selectIndex) {
                        if (position == 0) {
                            // Stored as a decimal string, like every other entry of this list.
                            paramId1.getParam().getAlarm().set(0, selectIndex + "");
                        } else {
                            paramId1.getParam().getAlarm().set(3, selectIndex + "");
                        }
                        tv_v3.setText(typeNames[selectIndex]);
                    }
                }).showSelected(type);
            }
        });


    }

    /**
     * For page 2, row k shows alarm entry k of paramId2. Rows past the end of the alarm list keep
     * lin_content hidden and get no listeners. Row 0 has a single value, so lin2 and tv4 are
     * hidden; every other row builds its sentence from its label.
     */
    public final void bindTempAlarmRow(ViewHolder holder, int position, List<String> items) {

        GetParamId2.ParamBean.AlarmBean alarm = position < paramId2.getParam().getAlarm().size() ? paramId2.getParam().getAlarm().get(position) : null;
        int ad = paramId2.getParam().getAlarm().size();

        LinearLayout linContent = holder.getView(R.id.lin_content);
        LinearLayout lin2 = holder.getView(R.id.lin2);
        TextView tv4 = holder.getView(R.id.tv4);
        // Hidden first, because a recycled holder may have shown content for an earlier row.
        linContent.setVisibility(View.GONE);
        if (position < ad) {
            linContent.setVisibility(View.VISIBLE);
            if (position == 0) {
                holder.setText(R.id.tv3, getString(R.string.rgclwdgyjsdjwwd));
                lin2.setVisibility(View.GONE);
                tv4.setVisibility(View.GONE);
            } else {
                //AD 温度
                lin2.setVisibility(View.VISIBLE);
                tv4.setVisibility(View.VISIBLE);
                // This needs a '-' in the label built by initItems. parts[1] is the text between the
                // first and second '-', and the call throws if there is none.
                String[] parts = items.get(position).split("-");
                holder.setText(R.id.tv3, getString(R.string.rg) + " " + parts[1] + " " + getString(R.string.clwdgy));
            }
            TextView tv_v1 = holder.getView(R.id.tv_v1);
            //温度上限
            tv_v1.setText(alarm.getHV() + "°C");
            TextView tv_v2 = holder.getView(R.id.tv_v2);
            //温度下限
            tv_v2.setText(alarm.getLV() + "°C");
            //报警方式 显示
            String showType = "";
            TextView tv_v3 = holder.getView(R.id.tv_v3);
            // A type outside 0 to 2 leaves showType empty, so tv_v3 shows nothing.
            switch (alarm.getT()) {
                case 0:

                    showType = getString(R.string.wbj);
                    holder.setText(R.id.tv2, "");
                    break;
                case 1:

                    showType = getString(R.string.wsbj);
                    holder.setText(R.id.tv2, "");
                    break;
                case 2:

                    showType = getString(R.string.ysbj);
                    holder.setText(R.id.tv2, "");
                    break;
            }
            tv_v3.setText(showType);
            //上限
            holder.getView(R.id.lin1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    InputPopup.create(C_BaseAlarmActivity.this, items.get(position), "°C").setConfirmListener(new InputConfirmListener() {

                        @Override
                        public void onConfirm(String content, String showContent) {
                            //上限
                            alarm.setHV(content);
                            tv_v1.setText(showContent);
                        }
                    }).show(tv_v1, tv_v1.getText().toString());

                }
            });
            //下限
            holder.getView(R.id.lin2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputPopup.create(C_BaseAlarmActivity.this, items.get(position), "°C").setConfirmListener(new InputConfirmListener() {

                        @Override
                        public void onConfirm(String content, String showContent) {
                            //下限
                            alarm.setLV(content);
                            tv_v2.setText(showContent);
                        }
                    }).show(tv_v2, tv_v2.getText().toString());

                }
            });
            //报警方式
            holder.getView(R.id.lin3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChoicePickerPopup.create(C_BaseAlarmActivity.this, Arrays.asList(typeNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int selectIndex) {
                            alarm.setT(selectIndex);
                            tv_v3.setText(typeNames[selectIndex]);
                        }
                    }).showSelected(alarm.getT());
                }
            });
        }

    }

    /**
     * For page 21, row k reads inner list k of paramId21's alarm data, laid out as type, first
     * value, second value. The unit comes from the row index. Example: row 2 holding
     * ["1","30","5"] shows "30klux" in tv_v1 and typeNames[1], with lin2 hidden.
     */
    public final void bindOtherAlarmRow(ViewHolder holder, int position, List<String> items) {

        List<String> alarms = paramId21.getParam().getAlarm().get(position);

        LinearLayout linContent = holder.getView(R.id.lin_content);
        LinearLayout lin1 = holder.getView(R.id.lin1);
        LinearLayout lin2 = holder.getView(R.id.lin2);
        TextView tv4 = holder.getView(R.id.tv4);


        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);

        String hv = "";
        String lv = "";

        // tv2 is cleared and tv3 takes the label, because tv1 is given a fixed resource string per
        // row below.
        tv2.setText("");
        tv3.setText(items.get(position));
        TextView tv_v1 = holder.getView(R.id.tv_v1);
        TextView tv_v2 = holder.getView(R.id.tv_v2);
        TextView tv_v3 = holder.getView(R.id.tv_v3);

        // Visibility is reset first because a recycled holder keeps its earlier visibility.
        tv4.setVisibility(View.VISIBLE);
        lin2.setVisibility(View.VISIBLE);
        lin1.setVisibility(View.VISIBLE);
        tv3.setVisibility(View.VISIBLE);
        // Row 4 shows only the type. Rows 2 and 3 have no second value.
        switch (position) {

            case 0:

                tv1.setText(R.string.wdbj_);

                hv = "°C";
                lv = "°C";
                break;

            case 1:
                tv1.setText(R.string.sdbj_);
                hv = "°C";
                lv = "°C";
                break;
            case 2:
                tv1.setText(R.string.gzbj);
                //不显示 低限
                tv4.setVisibility(View.GONE);
                lin2.setVisibility(View.GONE);
                hv = "klux";
                lv = "klux";
                break;
            case 3:
                tv1.setText(R.string.fsbj);
                //不显示 低限
                tv4.setVisibility(View.GONE);
                lin2.setVisibility(View.GONE);
                hv = "m/s";
                lv = "m/s";
                break;
            case 4:
                tv1.setText(R.string.jybj);
                //不显示 高限 低限
                tv4.setVisibility(View.GONE);
                lin2.setVisibility(View.GONE);
                lin1.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
                break;

        }
        //上限 下限 处理方式
        tv_v1.setText(alarms.get(1) + hv);
        tv_v2.setText(alarms.get(2) + lv);
        // alarms.get(0) must parse to 0, 1 or 2 to index typeNames.
        tv_v3.setText(typeNames[Integer.parseInt(alarms.get(0))]);

        //上限
        holder.getView(R.id.lin1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Gives the same units as the switch above. Position 4 gets none, but its lin1 and
                // lin2 are hidden anyway.
                String hv = unitForType(position);
                InputPopup.create(C_BaseAlarmActivity.this, items.get(position), hv).setConfirmListener(new InputConfirmListener() {

                    @Override
                    public void onConfirm(String content, String showContent) {
                        //上限
                        alarms.set(1, content);
                        tv_v1.setText(showContent);
                    }
                }).show(tv_v1, tv_v1.getText().toString());

            }
        });
        //下限
        holder.getView(R.id.lin2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String hv = unitForType(position);
                InputPopup.create(C_BaseAlarmActivity.this, items.get(position), hv).setConfirmListener(new InputConfirmListener() {

                    @Override
                    public void onConfirm(String content, String showContent) {
                        //下限
                        alarms.set(2, content);
                        tv_v2.setText(showContent);
                    }
                }).show(tv_v2, tv_v2.getText().toString());

            }
        });
        //处理方式
        holder.getView(R.id.lin3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoicePickerPopup.create(C_BaseAlarmActivity.this, Arrays.asList(typeNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int selectIndex) {
                        alarms.set(0, selectIndex + "");
                        tv_v3.setText(typeNames[selectIndex]);
                    }
                }).showSelected(Integer.parseInt(alarms.get(0)));
            }
        });


    }

    /**
     * For page 3, row k shows alarm entry k of paramId3 with percent units. Unlike page 2 there is
     * no leading row, so every visible row builds its sentence from parts[1] of its label split on
     * '-'. Rows past the end of the alarm list stay hidden.
     */
    public final void bindHumidityAlarmRow(ViewHolder holder, int position, List<String> items) {

        GetParamId3.ParamBean.AlarmBean alarm = position < paramId3.getParam().getAlarm().size() ? paramId3.getParam().getAlarm().get(position) : null;
        int ad = paramId3.getParam().getAlarm().size();
        LinearLayout linContent = holder.getView(R.id.lin_content);
        LinearLayout lin2 = holder.getView(R.id.lin2);
        TextView tv4 = holder.getView(R.id.tv4);
        // Reset before the check, so a recycled holder does not keep content shown for an earlier
        // row.
        linContent.setVisibility(View.GONE);
        if (position < ad) {
            linContent.setVisibility(View.VISIBLE);
            lin2.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.VISIBLE);
            //AD 湿度
            String[] parts = items.get(position).split("-");
            holder.setText(R.id.tv3, getString(R.string.rg) + "  " + parts[1] + "  " + getString(R.string.clsdgy));
            TextView tv_v1 = holder.getView(R.id.tv_v1);
            //湿度上限
            tv_v1.setText(alarm.getHV() + "%");
            TextView tv_v2 = holder.getView(R.id.tv_v2);
            //湿度下限
            tv_v2.setText(alarm.getLV() + "%");
            //报警方式 显示
            String showType = "";
            TextView tv_v3 = holder.getView(R.id.tv_v3);


            // A type outside 0 to 2 leaves showType empty.
            switch (alarm.getT()) {

                case 0:

                    showType = getString(R.string.wbj);
                    holder.setText(R.id.tv2, "");
                    break;
                case 1:

                    showType = getString(R.string.wsbj);
                    holder.setText(R.id.tv2, "");
                    break;
                case 2:

                    showType = getString(R.string.ysbj);
                    holder.setText(R.id.tv2, "");
                    break;

            }
            tv_v3.setText(showType);

            //上限
            holder.getView(R.id.lin1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    InputPopup.create(C_BaseAlarmActivity.this, items.get(position), "%").setConfirmListener(new InputConfirmListener() {

                        @Override
                        public void onConfirm(String content, String showContent) {
                            //上限
                            alarm.setHV(content);
                            tv_v1.setText(showContent);
                        }
                    }).show(tv_v1, tv_v1.getText().toString());

                }
            });
            //下限
            holder.getView(R.id.lin2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputPopup.create(C_BaseAlarmActivity.this, items.get(position), "%").setConfirmListener(new InputConfirmListener() {

                        @Override
                        public void onConfirm(String content, String showContent) {
                            //下限
                            alarm.setLV(content);
                            tv_v2.setText(showContent);
                        }
                    }).show(tv_v2, tv_v2.getText().toString());

                }
            });
            //报警方式
            holder.getView(R.id.lin3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChoicePickerPopup.create(C_BaseAlarmActivity.this, Arrays.asList(typeNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int selectIndex) {
                            alarm.setT(selectIndex);
                            tv_v3.setText(typeNames[selectIndex]);
                        }
                    }).showSelected(alarm.getT());
                }
            });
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
     * Runs for five seconds, ticking each second with nothing done per tick. onFinish calls
     * dismiss() when no modifyParamTopic reply has cancelled it in time.
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            C_BaseAlarmActivity.this.dismiss();
        }
    };

    @Override
    public void onDestroy() {
        // Cancelled so onFinish cannot call dismiss() after the activity is destroyed.
        dismissTimer.cancel();
        super.onDestroy();
    }

    /**
     * Receives event-bus results tagged ServiceToActivity. Only code 305 is handled, and its data
     * is cast to a QmttBean whose JSON is parsed for MsgType.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        if (result.getCode() == 305) {
            QmttBean mqttBean = (QmttBean) result.getData();
            String json = mqttBean.getJson();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                if (msgType.equals("statusTopic")) {
                    // statusTopic messages are dropped before logging.
                    return;
                }
                Timber.i(json);
                // A modifyParamTopic message ends the wait started by submitParams. The timer is
                // cancelled so it cannot call dismiss() a second time, and showResultToast
                // receives the parsed reply.
                if (msgType.equals("modifyParamTopic")) {
                    dismissTimer.cancel();
                    dismiss();
                    showResultToast(jsonObject);
                }
            } catch (JSONException e) {
                // JSON that fails to parse, or that lacks MsgType, is printed and otherwise
                // ignored.
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps a page-21 row index to the unit shown in its input popup: rows 0 and 1 give °C, row 2
     * klux, row 3 m/s, and any other index an empty string.
     */
    public final String unitForType(int pos) {
        String unit;
        switch (pos) {
            case 0:
                unit = "°C";
                break;
            case 1:
                unit = "°C";
                break;
            case 2:
                unit = "klux";
                break;
            case 3:
                unit = "m/s";
                break;
            default:
                unit = "";
                break;
        }
        return unit;
    }
}
