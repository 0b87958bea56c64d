/*
 * Edits, in place, one device entry of a GetParamId10 parameter tree that ARouter passes in, then
 * sends the whole tree back over MQTT. The tabs are built from the config DEV list. Choosing a tab
 * sets selectedIndex, and the rows are bound against that index in the set DEV or H_Set DEV lists.
 * Every row editor writes straight into the shared param object, so sendParams only has to
 * serialize it. Sending starts a five-second timer and shows a waiting state. An event-bus reply
 * tagged modifyParamTopic, or the timer running out, dismisses it.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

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
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId10;
import com.dorbevia.device.pop.zygg.ChoseImageListPop;
import com.dorbevia.device.view.title.TableBar;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import app.util2.DateUtils;

import event2.ApiResult;

import json.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

/**
 * 主要通过type值进行动态UI加载：
 * type=0：使用item_base_time布局；
 * 其他：使用item_gz_hset布局
 */
@Route(path = "/device/GZBaseSetActivity")
public class GZBaseSetActivity extends BaseQmttEventActivity {

    /**
     * Only value 10 enables row binding, tab-driven refresh and the serialization in sendParams.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;

    /**
     * 0 gives six rows from setItemNames. Any other value gives a single H_Set row.
     */
    @Autowired(name = "type")
    public int type = 0;

    /**
     * Shared by all row handlers, which change it in place. sendParams serializes this same
     * object, so edits need no copying back.
     */
    @Autowired(name = "getParamId10")
    public GetParamId10 param;

    @Autowired(name = "title")
    public String title = "";

    @BindView(R.id.tableBar)
    public TableBar tableBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;
    public SetAdapter adapter;
    /**
     * initDataList either replaces this list or adds to it, so the adapter must be built only
     * after that call.
     */
    public List<String> items = new ArrayList<>();

    /**
     * The order must match the switch cases 0 to 5 in bindSetItem, because each row position
     * selects its editor.
     */
    public String[] setItemNames;
    /**
     * Index 0 means off and index 1 means on, matching the index == 1 test in the enable row.
     */
    public String[] onOffNames;
    /**
     * Indexed by the numeric string at position 1 of an H_Set entry. A stored value outside the
     * array throws when the row is bound.
     */
    public String[] tempNames;
    /**
     * Indexed by the numeric string at position 2 of an H_Set entry.
     */
    public String[] levelNames;

    /**
     * Indexed directly by OTT and CTT, so those device values must be 0 to 2. For example, OTT 1
     * shows ic_arr2.
     */
    public Integer[] iconResIds = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_gz;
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
        // Cancelling the timer stops onFinish from calling dismiss after the activity has gone.
        exitTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // These are built from string resources at this point, not in field initializers, because
        // an activity cannot read its resources before it is attached.
        setItemNames = new String[]{getString(R.string.sfsy), getString(R.string.kssj), getString(R.string.jssj), getString(R.string.qdgz), getString(R.string.jsgz), getString(R.string.zdgzlj)};
        onOffNames = new String[]{getString(R.string.no), getString(R.string.yes)};
        tempNames = new String[]{getString(R.string.m3_wsy), getString(R.string.m3_jrwd), getString(R.string.m3_jwwd), getString(R.string.m3_zgsw), getString(R.string.m3_zxsw), getString(R.string.m3_swbc), getString(R.string.m3_trwd), getString(R.string.m3_jbjrwd)};
        levelNames = new String[]{getString(R.string.jd1), getString(R.string.jd2), getString(R.string.jd3), getString(R.string.jd4), getString(R.string.syzq)};
        // Injection must come before initTitle, which reads title, and before initTable, which
        // reads param. It runs after the name arrays are built, because initDataList needs
        // setItemNames.
        ARouter.getInstance().inject(GZBaseSetActivity.this);
        initTitle();
        initTable();
        initDataList();

        // The adapter takes items only now, because initDataList may have replaced the list
        // reference.
        layoutManager = new LinearLayoutManager(this);
        adapter = new SetAdapter(this, items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void initTitle() {
        // With no back icon, the right-hand text is the only action, and it sends the edited
        // parameters.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendParams();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    // 超时后关闭加载框
    public CountDownTimer exitTimer = new CountDownTimer(5 * 1000, 1000) {
        // Ticks do nothing. Only the end of the 5000 ms countdown matters.
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Reached only when no modifyParamTopic reply cancelled the timer within five seconds.
            dismiss();
        }
    };

    public final void sendParams() {
        // The timeout starts before the message is posted. onEventBusMessage cancels it when the
        // reply arrives.
        exitTimer.start();
        showControl();
        String msg = "";
        if (pageType == 10) {
            // The reply handler matches this same MsgType string. The serialized tree carries
            // every edit made through the rows, for all tabs.
            param.setMsgType("modifyParamTopic");
            msg = JsonUtil.toJson(param);
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), msg);
    }

    public final void initDataList() {
        if (type == 0) {
            // This list is fixed-size and backed by setItemNames, so rows cannot be added to it
            // later.
            items = Arrays.asList(setItemNames);
        } else {
            items.add(getString(R.string.wd));
        }
    }

    public List<String> tableNames = new ArrayList<>();

    public final void initTable() {
        // Tab i must line up with entry i of the set DEV and H_Set DEV lists, because the binders
        // use the same index. param must already be injected; a null param throws here.
        for (GetParamId10.ParamBean.ConfigBean.DEVBean dev : param.getParam().getConfig().getDEV()) {
            // tableNames is appended to and never cleared, so a second call would duplicate tabs.
            tableNames.add(dev.getN());
        }
        tableBar.setData(tableNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rebinding every row makes the visible editors point at the device entry for the
                // new tab.
                selectedIndex = position;
                if (pageType == 10) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Starts at the first tab. It must be a valid index into config DEV, set DEV and H_Set DEV
     * alike.
     */
    public int selectedIndex = 0;

    public class SetAdapter extends BaseAdapter<String> {

        public SetAdapter(Context context, List<String> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            // The layout is chosen for the whole adapter, not per position, so every row uses the
            // same view type.
            if (type == 0) {
                return R.layout.item_base_time;
            } else {
                return R.layout.item_gz_hset;
            }
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> data) {
            // Rows are only filled for page type 10. Otherwise the views keep their layout
            // defaults.
            if (pageType == 10) {
                if (type == 0) {
                    holder.setText(R.id.tv1, data.get(position));
                    bindSetItem(holder, position, data);
                } else {
                    bindHSetItem(holder, position, data);
                }
            }
        }
    }

    public final void bindSetItem(ViewHolder holder, final int position, final List<String> data) {
        // Looked up at bind time. The click listeners capture these objects, so they edit this
        // entry until the rows are rebound after a tab change.
        GetParamId10.ParamBean.SetBean.DEVBeanX dev = param.getParam().getSet().getDEV().get(selectedIndex);
        GetParamId10.ParamBean.ConfigBean.DEVBean config = param.getParam().getConfig().getDEV().get(selectedIndex);

        final LinearLayout parent = holder.getView(R.id.lin_parent);
        switch (position) {
            case 0:
                if (dev.isEN()) {
                    holder.setText(R.id.tv3, getString(R.string.yes));
                } else {
                    holder.setText(R.id.tv3, getString(R.string.no));
                }
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Preselects the current state in the picker: enabled scrolls to index 1,
                        // the "yes" entry.
                        int scrollFlag = dev.isEN() ? 1 : 0;
                        ChoicePickerPopup.create(GZBaseSetActivity.this, Arrays.asList(onOffNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int index) {
                                boolean open = index == 1;
                                holder.setText(R.id.tv3, onOffNames[index]);
                                // Only the model and this row's text change here. The request is
                                // not sent until the title-bar action.
                                dev.setEN(open);
                            }
                        }).showSelected(scrollFlag);
                    }
                });
                break;
            case 1:
                ImageView iv1 = holder.getView(R.id.iv_s);
                iv1.setVisibility(View.VISIBLE);
                // The start icon index comes from OTT. A pick in ChoseImageListPop stores the
                // chosen index back as OTT.
                iv1.setImageResource(iconResIds[dev.getOTT()]);
                iv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        ChoseImageListPop.newInstance(GZBaseSetActivity.this).setListener(new ChoseImageListPop.ImageSelectListener() {
                            @Override
                            public void onImageSelected(int index) {
                                iv1.setImageResource(iconResIds[index]);
                                dev.setOTT(index);
                            }
                        }).show(iv1, Arrays.asList(iconResIds));

                    }
                });
                holder.setText(R.id.tv3, dev.getOT());
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Date date;
                        String format = "HH:mm";
                        // Start time is stored as an "HH:mm" string. It is parsed so the picker
                        // opens on the current value, and the picked string is written back
                        // unchanged.
                        date = DateUtils.parseDate(dev.getOT(), format);
                        TimePickerWithDate.create(GZBaseSetActivity.this, format, false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        holder.setText(R.id.tv3, time);
                                        dev.setOT(time);
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 2:
                ImageView iv2 = holder.getView(R.id.iv_s);
                // Same as row 1, but for the end time: icon index CTT and time string CT.
                iv2.setImageResource(iconResIds[dev.getCTT()]);
                iv2.setVisibility(View.VISIBLE);
                iv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        ChoseImageListPop.newInstance(GZBaseSetActivity.this).setListener(new ChoseImageListPop.ImageSelectListener() {
                            @Override
                            public void onImageSelected(int index) {
                                dev.setCTT(index);
                                iv2.setImageResource(iconResIds[index]);
                            }
                        }).show(iv2, Arrays.asList(iconResIds));

                    }
                });
                holder.setText(R.id.tv3, dev.getCT());
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Date date;
                        String format = "HH:mm";
                        date = DateUtils.parseDate(dev.getCT(), format);
                        TimePickerWithDate.create(GZBaseSetActivity.this, format, false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        holder.setText(R.id.tv3, time);
                                        dev.setCT(time);
                                    }
                                })
                                .showWithDate(date);
                    }
                });

                break;
            case 3:
                // The unit comes from the config entry and falls back to "klux" when it is null.
                // For example, OL "20" with no unit shows "20klux".
                String unit = config.getU() != null ? config.getU() : "klux";
                holder.setText(R.id.tv3, dev.getOL() + unit);
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(GZBaseSetActivity.this, data.get(position), unit).setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String hint) {
                                // The raw value goes into the model. The row shows the hint string
                                // the popup returns, not a value rebuilt here.
                                dev.setOL(value);
                                holder.setText(R.id.tv3, hint);
                            }
                        }).show(parent, dev.getOL());
                    }
                });
                break;
            case 4:
                String unit1 = config.getU() != null ? config.getU() : "klux";
                holder.setText(R.id.tv3, dev.getCL() + unit1);
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(GZBaseSetActivity.this, data.get(position), unit1).setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String hint) {
                                dev.setCL(value);
                                holder.setText(R.id.tv3, hint);
                            }
                        }).show(parent, dev.getCL());
                    }
                });
                break;
            case 5:
                // This row always uses a fixed unit, whatever the config entry holds.
                String unit2 = "J/m2";
                holder.setText(R.id.tv3, dev.getACC() + unit2);
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(GZBaseSetActivity.this, data.get(position), unit2).setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String hint) {
                                dev.setACC(value);
                                holder.setText(R.id.tv3, hint);
                            }
                        }).show(parent, dev.getACC());
                    }
                });
                break;
        }
    }

    public final void bindHSetItem(ViewHolder holder, final int position, final List<String> data) {
        // Each H_Set entry is a string list: 0 is a text prefix, 1 an index into tempNames, 2 an
        // index into levelNames, and 3 a temperature in °C. For example, ["A","3","1","25"] shows
        // tempNames[3], levelNames[1] and "25°C". Only position 0 exists, because type other than
        // 0 gives one row.
        List<String> item = param.getParam().getH_Set().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                holder.setText(R.id.tv_if, item.get(0) + getString(R.string.qdhtz));
                holder.setText(R.id.tv_T1, tempNames[Integer.parseInt(item.get(1))]);
                holder.getView(R.id.linT1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This local shadows the tab field. It only preselects the picker at the
                        // stored index.
                        int selectedIndex = Integer.parseInt(item.get(1));
                        ChoicePickerPopup.create(GZBaseSetActivity.this, Arrays.asList(tempNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int index) {
                                // The index is stored back as a decimal string to keep the entry's
                                // string-list format.
                                item.set(1, index + "");
                                holder.setText(R.id.tv_T1, tempNames[Integer.parseInt(item.get(1))]);
                            }
                        }).showSelected(selectedIndex);
                    }
                });

                holder.setText(R.id.tv_C1, levelNames[Integer.parseInt(item.get(2))]);
                holder.getView(R.id.linC1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int selectedIndex = Integer.parseInt(item.get(2));
                        ChoicePickerPopup.create(GZBaseSetActivity.this, Arrays.asList(levelNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int index) {
                                item.set(2, index + "");
                                holder.setText(R.id.tv_C1, levelNames[Integer.parseInt(item.get(2))]);
                            }
                        }).showSelected(selectedIndex);
                    }
                });

                TextView tv_C2 = holder.getView(R.id.tv_C2);
                holder.setText(R.id.tv_C2, item.get(3) + "\u00b0C");
                holder.getView(R.id.linC2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This popup is anchored at the value text, not the row, and opens with
                        // the stored number.
                        InputPopup.create(GZBaseSetActivity.this, data.get(position), "\u00b0C").setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String hint) {
                                item.set(3, value);
                                holder.setText(R.id.tv_C2, item.get(3) + "\u00b0C");
                            }
                        }).show(tv_C2, item.get(3));
                    }
                });
                break;
        }
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only events with code 305 are handled, and their data is read as a QmttBean carrying raw
        // JSON.
        if (event.getCode() == 305) {
            String json = null;
            json = ((QmttBean) event.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String id = jsonObject.getString("MsgType");
                // statusTopic messages are dropped without logging. Other types are logged, but
                // only modifyParamTopic ends the wait.
                if (!id.equals("statusTopic")) {
                    Timber.e(json);
                    if (id.equals("modifyParamTopic")) {
                        // Cancelling before dismiss stops onFinish from dismissing a second time
                        // later.
                        exitTimer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing MsgType ends up here. The timer keeps running and
                // still dismisses after five seconds.
                e.printStackTrace();
            }
        }
    }

}
