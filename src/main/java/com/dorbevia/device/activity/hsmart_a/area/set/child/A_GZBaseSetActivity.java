/*
 * An MQTT settings screen that edits one entry of an A_GetParamId10 in place and sends the whole
 * object back. onCreateView injects the intent extras, builds the title bar, the tab bar of entry
 * names and the row list. The adapter then binds each row through bindDevItem when type is 0, or
 * through bindHSetItem otherwise, and the row editors write straight into paramId10. Pressing the
 * right title text runs save, which starts a 5 s timer and publishes the JSON. A
 * "modifyParamTopic" reply on the event bus cancels the timer, dismisses and shows a toast.
 * selectedIndex is the state shared by the tabs and the binders.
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
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId10;
import com.dorbevia.device.pop.zygg.ChoseImageListPop;
import com.dorbevia.device.view.title.TableBar;

import app.bar.TitleBar;
import com.alibaba.android.arouter.launcher.ARouter;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/A_GZBaseSetActivity")
public class A_GZBaseSetActivity extends BaseQmttEventActivity {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.tableBar)
    public TableBar tableBar;

    public LinearLayoutManager layoutManager;
    public SetItemAdapter adapter;

    /**
     * Only the value 10 is handled in save, in the tab click and in row binding; with any other
     * value those switches do nothing.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    /**
     * Picks both the row list in initItems and the row layout in getLayoutId: 0 gives six setting
     * rows, any other value gives one H_Set row.
     */
    @Autowired(name = "type")
    public int type = 0;
    /**
     * If the extra is absent, getStringExtra replaces this "" default with null before initTitle
     * reads it.
     */
    @Autowired(name = "title")
    public String title = "";
    /**
     * Edited in place by every row editor and serialized whole by save; initTableBar and both
     * binders dereference it, so it must be set by injection.
     */
    @Autowired(name = "getParamId10")
    public A_GetParamId10 paramId10;

    /**
     * One label per row; the row index passed to the binders also picks the popup title from here.
     */
    public List<String> items = new ArrayList<>();
    /**
     * The order must match cases 0 to 5 in bindDevItem, because the row index selects both the
     * label and the field edited.
     */
    public String[] setTitles = new String[]{"是否使用", "开始时间", "结束时间", "启动光照", "结束光照", "最大光照累计"};
    /**
     * Index 0 maps to false and index 1 to true, matching the isEN conversion in the picker.
     */
    public String[] yesNo = new String[]{"否", "是"};
    /**
     * The values stored through setOTT and setCTT are indexes into this array, so they must stay
     * between 0 and 2.
     */
    public Integer[] arrowIcons = new Integer[]{R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3,};

    /*h set*/
    public String[] tempTypes = new String[]{"未使用", "加热温度", "降温温度", "最高水温", "最小水温", "水温补偿", "土壤温度", "局部加热温度",};
    /**
     * Indexed by the integer string at position 2 of an H_Set entry, just as tempTypes is indexed
     * by position 1.
     */
    public String[] stageNames = new String[]{"阶段1", "阶段2", "阶段3", "阶段4", "所有周期"};

    /**
     * The tab index. The same position selects the name from getConfig().getDEV() and the entry
     * from getSet().getDEV() or getH_Set().getDEV(), so those lists must line up.
     */
    public int selectedIndex = 0;
    public List<String> devNames = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_gz_a;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills recyclerView and tableBar from the layout; onCreateView uses both.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a pending onFinish from calling dismiss after the activity is gone.
        timeoutTimer.cancel();
        super.onDestroy();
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
    public void onCreateView() {
        // Must come first: initTitle reads title and initTableBar reads paramId10, and both are
        // filled only here.
        ARouter.getInstance().inject(this);
        initTitle();
        initTableBar();
        // Must run before the adapter is built, because for type 0 it replaces items with a new
        // list object, and the adapter keeps the reference it is given.
        initItems();

        layoutManager = new LinearLayoutManager(this);
        adapter = new SetItemAdapter(this, items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Hides the left back icon, and the right text "确定" triggers save; the title comes from the
     * injected extra.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        save();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * The timer starts first, so if no "modifyParamTopic" reply arrives within 5000 ms, onFinish
     * calls dismiss. For pageType 10 the msgType is set on the bean itself before serializing, so
     * the sent JSON carries the same string the reply handler waits for.
     */
    public final void save() {
        timeoutTimer.start();
        showControl();
        String json = "";
        switch (pageType) {
            case 10:
                paramId10.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramId10);
                break;
        }

        // Publishes the whole paramId10, including edits made under other tabs, to the topic from
        // TopicPaths19.basePath().
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    /**
     * For type 0, items becomes a fixed-size list view over setTitles with six rows; otherwise one
     * "温度" row is appended, so bindHSetItem only ever sees row 0.
     */
    public final void initItems() {
        if (type == 0) {
            items = Arrays.asList(setTitles);
        } else {
            items.add("温度");
        }
    }

    /**
     * One tab per config entry, labelled with its getN value. A click stores the index and, for
     * pageType 10, rebinds every row: for example, tab 2 makes bindDevItem read
     * getSet().getDEV().get(2).
     */
    public final void initTableBar() {
        for (A_GetParamId10.ParamBean.ConfigBean.DEVBean devBean : paramId10.getParam().getConfig().getDEV()) {
            devNames.add(devBean.getN());
        }

        tableBar.setData(devNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                selectedIndex = index;
                switch (pageType) {
                    case 10:
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Looks up the entry at selectedIndex on each bind, and the row index picks which field is
     * shown and edited. The listeners capture that entry, so edits land in paramId10 and survive
     * tab switches until save sends them.
     */
    public final void bindDevItem(ViewHolder holder, int index, List<String> items) {
        A_GetParamId10.ParamBean.SetBean.DEVBeanX dev = paramId10.getParam().getSet().getDEV().get(selectedIndex);
        LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
        switch (index) {
            case 0:
                if (dev.isEN()) {
                    holder.setText(R.id.tv3, "是");
                } else {
                    holder.setText(R.id.tv3, "否");
                }
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Preselects the current value in the picker: true opens on index 1, "是".
                        int selected = dev.isEN() ? 1 : 0;
                        ChoicePickerPopup.create(A_GZBaseSetActivity.this, Arrays.asList(yesNo)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int i) {
                                // Only index 1 sets true; index 0 stores false.
                                boolean isEN = false;
                                if (i == 1) {
                                    isEN = true;
                                }
                                holder.setText(R.id.tv3, yesNo[i]);
                                dev.setEN(isEN);
                            }
                        }).showSelected(selected);
                    }
                });
                break;
            case 1:
                // Only rows 1 and 2 make iv_s visible and give it a click handler.
                ImageView iv = (ImageView) holder.getView(R.id.iv_s);
                iv.setVisibility(View.VISIBLE);
                // The stored getOTT value is used as an array index: for example, 1 shows ic_arr2.
                iv.setImageResource(arrowIcons[dev.getOTT()]);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoseImageListPop.newInstance(A_GZBaseSetActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int resIconId) {
                                        // resIconId is used as a position in arrowIcons, not as a
                                        // resource id, and that position is what gets stored.
                                        iv.setImageResource(arrowIcons[resIconId]);

                                        dev.setOTT(resIconId);
                                    }
                                })
                                .show(iv, Arrays.asList(arrowIcons));
                    }
                });

                holder.setText(R.id.tv3, dev.getOT());
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Parses the stored "HH:mm" string so the picker opens at the current
                        // time; the picked string uses the same pattern and is stored as is.
                        Date date = DateUtils.parseDate(dev.getOT(), "HH:mm");
                        TimePickerWithDate.create(A_GZBaseSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String timeString) {
                                        holder.setText(R.id.tv3, timeString);

                                        dev.setOT(timeString);
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 2:
                ImageView ivCt = (ImageView) holder.getView(R.id.iv_s);
                ivCt.setImageResource(arrowIcons[dev.getCTT()]);
                ivCt.setVisibility(View.VISIBLE);
                ivCt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoseImageListPop.newInstance(A_GZBaseSetActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int resIconId) {
                                        ivCt.setImageResource(arrowIcons[resIconId]);

                                        dev.setCTT(resIconId);
                                    }
                                })
                                .show(ivCt, Arrays.asList(arrowIcons));
                    }
                });

                holder.setText(R.id.tv3, dev.getCT());
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same flow as row 1, but for the getCT and getCTT values.
                        Date date = DateUtils.parseDate(dev.getCT(), "HH:mm");
                        TimePickerWithDate.create(A_GZBaseSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String timeString) {
                                        holder.setText(R.id.tv3, timeString);

                                        dev.setCT(timeString);
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 3:
                // The unit is added for display only; the stored value stays the raw string.
                holder.setText(R.id.tv3, dev.getOL() + "klux");
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row label, here "启动光照", becomes the popup title. On confirm, the raw
                        // result is stored and the popup's showStr is displayed.
                        InputPopup.create(A_GZBaseSetActivity.this, items.get(index), "klux")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String showStr) {
                                        dev.setOL(result);
                                        holder.setText(R.id.tv3, showStr);
                                    }
                                })
                                .show(linParent, dev.getOL());
                    }
                });
                break;
            case 4:
                holder.setText(R.id.tv3, dev.getCL() + "klux");
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_GZBaseSetActivity.this, items.get(index), "klux")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String showStr) {
                                        dev.setCL(result);
                                        holder.setText(R.id.tv3, showStr);
                                    }
                                })
                                .show(linParent, dev.getCL());
                    }
                });
                break;
            case 5:
                // Row 5 uses the unit "klux.h" instead of "klux" for both display and the popup.
                holder.setText(R.id.tv3, dev.getACC() + "klux.h");
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_GZBaseSetActivity.this, items.get(index), "klux.h")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String showStr) {
                                        dev.setACC(result);
                                        holder.setText(R.id.tv3, showStr);
                                    }
                                })
                                .show(linParent, dev.getACC());
                    }
                });
                break;
        }
    }

    /**
     * Each H_Set entry is a list of strings. Position 0 is shown as text, 1 indexes tempTypes, 2
     * indexes stageNames and 3 is a value in °C. Positions 1 and 2 must be decimal strings inside
     * their array bounds: for example, "2" shows "降温温度" and "4" shows "所有周期", and "18" at position
     * 3 shows "18°C".
     */
    public final void bindHSetItem(ViewHolder holder, int i, List<String> items) {
        List<String> dev = paramId10.getParam().getH_Set().getDEV().get(selectedIndex);
        switch (i) {
            case 0:
                holder.setText(R.id.tv_if, dev.get(0) + "启动后，调整");
                holder.setText(R.id.tv_T1, tempTypes[Integer.parseInt(dev.get(1))]);
                holder.getView(R.id.linT1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int selected = Integer.parseInt(dev.get(1));
                        ChoicePickerPopup.create(A_GZBaseSetActivity.this, Arrays.asList(tempTypes)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int i) {
                                // The picked index is stored back as a string so the entry stays
                                // all strings, then re-read to display the label.
                                dev.set(1, i + "");
                                holder.setText(R.id.tv_T1, tempTypes[Integer.parseInt(dev.get(1))]);
                            }
                        }).showSelected(selected);
                    }
                });
                holder.setText(R.id.tv_C1, stageNames[Integer.parseInt(dev.get(2))]);
                holder.getView(R.id.linC1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int selected = Integer.parseInt(dev.get(2));
                        ChoicePickerPopup.create(A_GZBaseSetActivity.this, Arrays.asList(stageNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int i) {
                                dev.set(2, i + "");
                                holder.setText(R.id.tv_C1, stageNames[Integer.parseInt(dev.get(2))]);
                            }
                        }).showSelected(selected);
                    }
                });

                // Used as the popup's anchor view.
                final TextView valueView = (TextView) holder.getView(R.id.tv_C2);
                holder.setText(R.id.tv_C2, dev.get(3) + "°C");
                holder.getView(R.id.linC2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup title is the row label "温度".
                        InputPopup.create(A_GZBaseSetActivity.this, items.get(i), "°C").setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String result, String showStr) {
                                dev.set(3, result);
                                // Unlike the rows in bindDevItem, the display is rebuilt from the
                                // stored result plus "°C" instead of using showStr.
                                holder.setText(R.id.tv_C2, dev.get(3) + "°C");
                            }
                        }).show(valueView, dev.get(3));
                    }
                });
                break;
        }
    }

    /**
     * The layout follows type, while binding acts only for pageType 10. Type 0 rows set the tv1
     * label before binding; H_Set rows get no label.
     */
    public class SetItemAdapter extends BaseAdapter<String> {

        public SetItemAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            if (type == 0) {
                return R.layout.item_base_time;
            } else {
                return R.layout.item_gz_hset;
            }
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int i, List<String> items) {
            switch (pageType) {
                case 10:
                    if (type == 0) {
                        holder.setText(R.id.tv1, items.get(i));
                        bindDevItem(holder, i, items);
                    } else {
                        bindHSetItem(holder, i, items);
                    }
                    break;
            }
        }
    }

    /**
     * Runs 5000 ms with ticks ignored, so dismiss runs 5 s after save unless a reply cancels the
     * timer first.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Handles only code 305, whose data is cast to QmttBean. A missing MsgType makes getString
     * throw, and the JSONException is caught and printed. "statusTopic" is ignored silently, while
     * every other type is logged.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 305:
                String json = ((QmttBean) event.getData()).getJson();
                try {
                    JSONObject msgJson = new JSONObject(json);
                    // 解析状态
                    String MsgType = msgJson.getString("MsgType");
                    switch (MsgType) {
                        case "statusTopic":
                            break;
                        default:
                            Timber.e(json);
                            switch (MsgType) {
                                case "modifyParamTopic":
                                    // Cancelled before dismiss so the timer cannot fire a second
                                    // dismiss later.
                                    timeoutTimer.cancel();
                                    dismiss();
                                    showResultToast(msgJson);
                                    break;
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
