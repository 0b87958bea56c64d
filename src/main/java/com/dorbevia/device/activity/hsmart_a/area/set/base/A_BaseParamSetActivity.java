/*
 * Shows and edits one of two device parameter sets chosen by pageType: 8 uses param8 and 9 uses
 * param9, each received as an Intent extra. A tab bar picks which stage or period entry
 * (selectedIndex) the first list edits, while the second list edits settings that apply to the
 * whole set. onCreateView injects the extras, builds the title bar and tab bar, loads the row
 * labels and then attaches the two adapters. Their bind methods show current values and attach
 * listeners that write user input straight back into param8 or param9. The confirm button
 * serializes that same edited object with MsgType "modifyParamTopic", posts it over MQTT and
 * starts a 5 second timer; a matching reply on the "ServiceToActivity" EventBus tag cancels the
 * timer and dismisses, otherwise the timer dismisses.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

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
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId9;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import app.util2.DateUtils;
import app.bar.TitleBar;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;
import picker.InputPopup;
import picker.TimePickerWithDate;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/A_BaseParamSetActivity")
public class A_BaseParamSetActivity extends BaseQmttEventActivity {

    /**
     * Bound by ButterKnife in onCreate; recyclerView shows the per-entry rows and recyclerView2
     * the set-wide rows, and both adapters use the item_base_time row layout.
     */
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R2.id.table_bar)
    public TableBar tableBar;

    /**
     * Created in onCreateView after loadLists; tab clicks refresh only firstAdapter because only
     * its rows depend on selectedIndex.
     */
    public FirstParamAdapter firstAdapter;
    public SecondParamAdapter secondAdapter;

    public LinearLayoutManager firstLayoutManager;
    public LinearLayoutManager secondLayoutManager;

    /**
     * Only 8 and 9 are handled; any other value leaves both label lists and the tab bar empty and
     * binds no row values.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";

    /**
     * The bind methods and picker callbacks mutate these instances in place, so sendModifyMessage
     * sends every edit made since the screen opened with no copy-back step.
     */
    @Autowired(name = "getParamId8")
    public A_GetParamId8 param8;
    @Autowired(name = "getParamId9")
    public A_GetParamId9 param9;
    /**
     * Replaced by loadLists with fixed-size lists backed by the label arrays; each adapter keeps
     * the list it was given at construction.
     */
    public List<String> firstItems = new ArrayList<>();
    public List<String> secondItems = new ArrayList<>();

    /**
     * Labels for the ten per-stage rows of pageType 8; row 0 reads index 0 of the stage's TIME
     * list and row n, for n from 1 to 9, reads index n + 1, so index 1 is never shown or edited.
     */
    public String[] firstTitles = {//8
            "是否启用",
            "开始时间",
            "持续时间调整",
            "低光照迷雾间隔时间",
            "高光照迷雾间隔时间",
            "迷雾启动当湿度低于",
            "迷雾启动当温度高于",
            "迷雾停止当湿度高于",
            "迷雾停止当温度低于",
            "迷雾降温允许最高湿度"
    };
    /**
     * Tab titles for pageType 8; the tab position becomes selectedIndex and indexes param8's TIME
     * list.
     */
    public String[] stepNames = {
            "阶段1",
            "阶段2",
            "阶段3",
            "阶段4",
            "阶段5",
    };
    /**
     * Labels for the second list of pageType 8, bound by bindLightRow to FT, LL and HL in that
     * order.
     */
    public String[] fogParamNames = {//8
            "迷雾持续时间",
            "低光照强度",
            "高光照强度"
    };
    /**
     * Labels for the first list of pageType 9; bindPeriodRow shows TM on row 0 and the type-13
     * PARAM value on row 1.
     */
    public String[] timeParamNames = {//9
            "开始时间",
            "风扇启动，当相对湿度高于"
    };
    /**
     * Tab titles for pageType 9; the position indexes param9's TIME list.
     */
    public String[] periodNames = {//9
            "时段1",
            "时段2",
            "时段3",
            "时段4",
    };
    /**
     * Labels for the second list of pageType 9, bound by bindFogRow to FS, NS, HS, TS, CS, RT and
     * PT in that order.
     */
    public String[] modeDescriptions = {//9
            "迷雾开启时，循环风扇状态",
            "降温需求高于此值，停止循环风机",
            "除湿时，循环风扇状态",
            "温度高于此值，停止循环风机",
            "降温设备运行时，循环风扇状态",
            "循环风扇运行时长",
            "循环风扇暂停时长",
    };

    /**
     * Choice labels for FS, HS and CS: those fields hold the chosen position as a decimal string,
     * so their stored values must be 0, 1 or 2 to index this array.
     */
    public String[] modeOptions = {
            "自动的",
            "打开的",
            "关闭的",
    };

    /**
     * The picker stores the chosen position, so 0 means no and 1 means yes for the enable flag at
     * index 0 of a pageType 8 stage list.
     */
    public String[] yesNoOptions = {
            "否",
            "是",
    };

    /**
     * Indexed by a period's TY value in bindPeriodRow, so TY must lie between 0 and 2.
     */
    public Integer[] arrowIcons = {
            R.mipmap.ic_arr1,
            R.mipmap.ic_arr2,
            R.mipmap.ic_arr3
    };

    /**
     * Position of the tab being edited and the index into the active TIME list; set from the
     * device status in initTableBar and by tab clicks, and read on every first-list bind.
     */
    public int selectedIndex = 0;
    public List<String> tableTitles = new ArrayList<>();

    /**
     * Five-second wait for the modify reply: started by sendModifyMessage, cancelled by a matching
     * reply or by onDestroy, and calls dismiss on expiry; the one-second ticks do nothing.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_mw_a;
    }

    /**
     * Title bar with no back icon whose right-hand text button sends the edited parameters; it
     * reads title, so inject must have run first.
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
                        sendModifyMessage();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    public final void sendModifyMessage() {
        // The timeout starts before the message is posted, so the wait is bounded from the moment
        // the request goes out.
        timeoutTimer.start();
        showControl();

        String jsonstr = "";
        switch (pageType) {
            case 8:
                // onEventBusMessage ends the wait when a reply carries this same MsgType.
                param8.setMsgType("modifyParamTopic");
                // Serializes param8 including every edit made by the row listeners, since they
                // write into this object directly.
                jsonstr = JsonUtil.toJson(param8);
                break;
            case 9:
                param9.setMsgType("modifyParamTopic");
                jsonstr = JsonUtil.toJson(param9);
                break;
            default:
                break;
        }
        // Posted to the topic returned by TopicPaths19.basePath() whichever branch above ran.
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), jsonstr);
    }

    /**
     * Must run before the adapters are built, because each adapter holds the list reference it is
     * given and a list replaced later would not reach it.
     */
    public final void loadLists() {
        switch (pageType) {
            case 8:
                firstItems = Arrays.asList(firstTitles);
                secondItems = Arrays.asList(fogParamNames);
                break;
            case 9:
                firstItems = Arrays.asList(timeParamNames);
                secondItems = Arrays.asList(modeDescriptions);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields must be bound here before onCreateView uses recyclerView,
        // recyclerView2 and tableBar.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelled first so a pending expiry does not call dismiss after the screen is gone.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Fills pageType, title, param8 and param9 from the Intent; it must come first because
        // every following step reads them.
        ARouter.getInstance().inject(this);

        initTitle();
        // initTableBar sets selectedIndex before the adapters exist, so the first bind already
        // shows the stage or period reported in the device status.
        initTableBar();
        loadLists();

        // Each adapter is handed the label list loadLists just chose for this pageType.
        firstLayoutManager = new LinearLayoutManager(this);
        firstAdapter = new FirstParamAdapter(this, firstItems);
        recyclerView.setLayoutManager(firstLayoutManager);
        recyclerView.setAdapter(firstAdapter);

        secondLayoutManager = new LinearLayoutManager(this);
        secondAdapter = new SecondParamAdapter(this, secondItems);
        recyclerView2.setLayoutManager(secondLayoutManager);
        recyclerView2.setAdapter(secondAdapter);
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
    public void onEventBusMessage(ApiResult apiResult) {
        // Only code 305 is handled; its data is a QmttBean carrying the message's raw JSON text.
        int code = apiResult.getCode();
        switch (code) {
            case 305://服务器返回的通知
                QmttBean qmttBean = (QmttBean) apiResult.getData();
                String json = qmttBean.getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String MsgType = jsonObject.getString("MsgType");
                    // statusTopic messages leave the switch before logging, so only other message
                    // types are logged.
                    if (MsgType.equals("statusTopic")) break;
                    Timber.e(json);
                    if (MsgType.equals("modifyParamTopic")) {
                        // A modifyParamTopic reply ends the wait: the timer is cancelled so it
                        // cannot dismiss a second time, and the result is shown from the reply's
                        // JSON.
                        timeoutTimer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                    }
                } catch (JSONException e) {
                    // Unparseable JSON or a missing MsgType lands here; the timer keeps running,
                    // so dismissal is left to the timeout.
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Per-entry rows: each bind sets the label in tv1 and hands the row container to bindTimeRow
     * or bindPeriodRow by pageType, which fill tv3 and the click handling from the selected TIME
     * entry.
     */
    public class FirstParamAdapter extends BaseAdapter<String> {
        public FirstParamAdapter(Context ctx, List<String> items) {
            super(ctx, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> items) {
            // lin_parent is the row's tappable container; the bind methods set its visibility and
            // click listener.
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, items.get(position));

            switch (pageType) {
                case 8:
                    bindTimeRow(holder, position, lin_parent, items);
                    break;
                case 9:
                    bindPeriodRow(holder, position, lin_parent, items);
                    break;
            }
        }
    }

    /**
     * Set-wide rows: bound through bindLightRow or bindFogRow, neither of which reads
     * selectedIndex, so tab changes leave this list as it is.
     */
    public class SecondParamAdapter extends BaseAdapter<String> {
        public SecondParamAdapter(Context ctx, List<String> items) {
            super(ctx, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> items) {
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, items.get(position));

            switch (pageType) {
                case 8:
                    bindLightRow(holder, position, lin_parent, items);
                    break;
                case 9:
                    bindFogRow(holder, position, lin_parent, items);
                    break;
            }
        }
    }

    //初始化表
    public final void initTableBar() {
        // selectedIndex starts at the entry the device reports in its status (T for pageType 8, T1
        // for 9); only the lower bound is clamped, so -1 gives tab 0 while a value past the last
        // tab is kept.
        switch (pageType) {
            case 8:
                tableTitles = Arrays.asList(stepNames);
                selectedIndex = param8.getParam().getStatus().getT();
                selectedIndex = selectedIndex < 0 ? 0 : selectedIndex;
                break;
            case 9:
                tableTitles = Arrays.asList(periodNames);
                selectedIndex = param9.getParam().getStatus().getT1();
                selectedIndex = selectedIndex < 0 ? 0 : selectedIndex;
                break;
            default:
                break;
        }

        tableBar.setData(tableTitles);
        tableBar.setChoseIndex(selectedIndex);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stores the tab position and rebinds only the first list, the one list that reads
                // selectedIndex.
                selectedIndex = position;
                switch (pageType) {
                    case 8:
                        firstAdapter.notifyDataSetChanged();
                        break;
                    case 9:
                        firstAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Binds one pageType 8 stage row from the selected stage's TIME list, a list of strings held
     * inside param8, and edits call set on that same list so they reach the next send. Index 0 is
     * the enable flag, 2 the start time as HH:mm, and 3 to 10 numeric values whose units appear in
     * the suffixes below.
     */
    public final void bindTimeRow(ViewHolder holder, int position, LinearLayout lin_parent, List<String> items) {
        A_GetParamId8.ParamBean.SetBean set = param8.getParam().getSet();
        // selectedIndex must be below the number of stages in TIME, since it indexes that list
        // directly.
        List<String> timeValues = set.getTIME().get(selectedIndex);
        // Reset on every bind because rows 7 to 9 hide themselves and the view may be reused for
        // another position.
        lin_parent.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                // The flag must be a numeric string: "0" shows no and any other number, such as
                // "2", shows yes.
                if (Integer.parseInt(timeValues.get(0)) == 0) {
                    holder.setText(R.id.tv3, "否");
                } else {
                    holder.setText(R.id.tv3, "是");
                }
                // The listener receives the stage list itself, so its picker writes the flag
                // straight into param8.
                lin_parent.setOnClickListener(new SwitchClickListener(this, timeValues, holder));
                break;
            case 1:
                holder.setText(R.id.tv3, timeValues.get(2));
                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current HH:mm value seeds the picker; the chosen string replaces
                        // index 2 unchanged and is shown as is.
                        Date date = DateUtils.parseDate(timeValues.get(2), "HH:mm");
                        TimePickerWithDate.create(A_BaseParamSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String date) {
                                        holder.setText(R.id.tv3, date);
                                        timeValues.set(2, date);
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            case 2:
                // The unit is appended only for display; the popup receives the bare stored value
                // plus the unit, and on confirm stores val in the list while showing show.
                holder.setText(R.id.tv3, timeValues.get(3) + "%");
                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_BaseParamSetActivity.this, items.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String val, String show) {
                                        holder.setText(R.id.tv3, show);
                                        // holder and timeValues are captured at bind time, so a
                                        // confirm writes to the stage that was selected when this
                                        // row was bound.
                                        timeValues.set(3, val);
                                    }
                                }).show(lin_parent, timeValues.get(3));
                    }
                });
                break;
            case 3:
                holder.setText(R.id.tv3, timeValues.get(4) + "S");
                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_BaseParamSetActivity.this, items.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String val, String show) {
                                        holder.setText(R.id.tv3, show);
                                        timeValues.set(4, val);
                                    }
                                }).show(lin_parent, timeValues.get(4));
                    }
                });
                break;
            case 4:
                holder.setText(R.id.tv3, timeValues.get(5) + "S");
                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_BaseParamSetActivity.this, items.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String val, String show) {
                                        holder.setText(R.id.tv3, show);
                                        timeValues.set(5, val);
                                    }
                                }).show(lin_parent, timeValues.get(5));
                    }
                });
                break;
            case 5:
                holder.setText(R.id.tv3, timeValues.get(6) + "%");
                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_BaseParamSetActivity.this, items.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String val, String show) {
                                        holder.setText(R.id.tv3, show);
                                        timeValues.set(6, val);
                                    }
                                }).show(lin_parent, timeValues.get(6));
                    }
                });
                break;
            case 6:
                holder.setText(R.id.tv3, timeValues.get(7) + "°C");
                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_BaseParamSetActivity.this, items.get(position), "°C")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String val, String show) {
                                        holder.setText(R.id.tv3, show);
                                        timeValues.set(7, val);
                                    }
                                }).show(lin_parent, timeValues.get(7));
                    }
                });
                break;
            case 7:
                // Rows 7 to 9 exist only when the stage list is long enough: row 7 needs at least
                // 9 entries, row 8 at least 10 and row 9 at least 11, so a 9-entry list shows rows
                // 0 to 7 and hides rows 8 and 9.
                if (timeValues.size() < 9) {
                    lin_parent.setVisibility(View.GONE);
                    return;
                }
                holder.setText(R.id.tv3, timeValues.get(8) + "%");
                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_BaseParamSetActivity.this, items.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String val, String show) {
                                        holder.setText(R.id.tv3, show);
                                        timeValues.set(8, val);
                                    }
                                }).show(lin_parent, timeValues.get(8));
                    }
                });
                break;
            case 8:
                if (timeValues.size() < 10) {
                    lin_parent.setVisibility(View.GONE);
                    return;
                }
                holder.setText(R.id.tv3, timeValues.get(9) + "°C");
                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_BaseParamSetActivity.this, items.get(position), "°C")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String val, String show) {
                                        holder.setText(R.id.tv3, show);
                                        timeValues.set(9, val);
                                    }
                                }).show(lin_parent, timeValues.get(9));
                    }
                });
                break;
            case 9:
                if (timeValues.size() < 11) {
                    lin_parent.setVisibility(View.GONE);
                    return;
                }
                holder.setText(R.id.tv3, timeValues.get(10) + "%");
                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_BaseParamSetActivity.this, items.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String val, String show) {
                                        holder.setText(R.id.tv3, show);
                                        timeValues.set(10, val);
                                    }
                                }).show(lin_parent, timeValues.get(10));
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Binds the three set-wide rows of pageType 8 to FT in seconds and LL and HL in klux on
     * param8's SetBean; these values are shared by all stages and do not depend on selectedIndex.
     * Each popup opens with the raw field value and a confirm stores val in the bean.
     */
    public final void bindLightRow(ViewHolder holder, int position, LinearLayout lin_parent, List<String> items) {
        A_GetParamId8.ParamBean.SetBean set = param8.getParam().getSet();
        switch (position) {
            case 0:
                holder.setText(R.id.tv3, set.getFT() + "S");
                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_BaseParamSetActivity.this, items.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String val, String show) {
                                        holder.setText(R.id.tv3, show);
                                        set.setFT(val);
                                    }
                                }).show(lin_parent, set.getFT());
                    }
                });
                break;
            case 1:
                holder.setText(R.id.tv3, set.getLL() + "klux");
                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_BaseParamSetActivity.this, items.get(position), "klux")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String val, String show) {
                                        holder.setText(R.id.tv3, show);
                                        set.setLL(val);
                                    }
                                }).show(lin_parent, set.getLL());
                    }
                });
                break;
            case 2:
                holder.setText(R.id.tv3, set.getHL() + "klux");
                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_BaseParamSetActivity.this, items.get(position), "klux")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String val, String show) {
                                        holder.setText(R.id.tv3, show);
                                        set.setHL(val);
                                    }
                                }).show(lin_parent, set.getHL());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Binds the two pageType 9 period rows from the selected TIME entry; when that entry's EN flag
     * is false both rows are hidden, so a disabled period shows an empty list.
     */
    public final void bindPeriodRow(ViewHolder holder, int position, LinearLayout lin_parent, List<String> items) {
        A_GetParamId9.ParamBean.SetBean set = param9.getParam().getSet();
        // selectedIndex must be below the number of periods in TIME, since it indexes that list
        // directly.
        A_GetParamId9.ParamBean.SetBean.TIMEBean timeBean = set.getTIME().get(selectedIndex);
        ImageView iv1 = (ImageView) holder.getView(R.id.iv1);
        TextView tv3 = (TextView) holder.getView(R.id.tv3);

        if (timeBean.isEN()) {
            lin_parent.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    // Row 0 shows the period's TM text with the row icon hidden; the TY arrow is
                    // set on iv_s but that view is then removed with GONE.
                    iv1.setVisibility(View.INVISIBLE);
                    ImageView iv_s = (ImageView) holder.getView(R.id.iv_s);
                    iv_s.setImageResource(arrowIcons[timeBean.getTY()]);
                    iv_s.setVisibility(View.GONE);
                    holder.setText(R.id.tv3, timeBean.getTM());
                    break;
                case 1:
                    // Scans the period's PARAM list for type 13 and shows its V with a percent
                    // sign; if several entries match the last one wins, and if none match tv3 is
                    // not set by this loop.
                    for (A_GetParamId9.ParamBean.SetBean.TIMEBean.PARAMBean param : timeBean.getPARAM()) {
                        int paramType = param.getT();
                        switch (paramType) {
                            case 13://当相对湿度高于
                                tv3.setText(param.getV() + "%");
                                break;
                            default:
                                break;
                        }
                    }
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(A_BaseParamSetActivity.this, items.get(position), "%")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String val, String show) {
                                            // On confirm every type-13 entry receives val before
                                            // the label shows show; the popup opens with tv3's
                                            // current text.
                                            for (A_GetParamId9.ParamBean.SetBean.TIMEBean.PARAMBean param : timeBean.getPARAM()) {
                                                int paramType = param.getT();
                                                switch (paramType) {
                                                    case 13://当相对湿度高于
                                                        param.setV(val);
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                            tv3.setText(show);
                                        }
                                    }).show(lin_parent, tv3.getText().toString());
                        }
                    });
                    break;
                default:
                    break;
            }
        } else {
            lin_parent.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the seven set-wide rows of pageType 9 to param9's SetBean, independent of
     * selectedIndex. Rows 0, 2 and 4 are mode choices shown through modeOptions and edited by the
     * Fs, Hs and Cs click listeners; the others open numeric popups whose initial text is tv3's
     * current text.
     */
    public final void bindFogRow(ViewHolder holder1, int position, LinearLayout linearLayout, List<String> items) {
        A_GetParamId9.ParamBean.SetBean setBean = param9.getParam().getSet();
        TextView text = (TextView) holder1.getView(R.id.tv3);
        // Reset first, because rows 3 to 6 hide themselves and a recycled view may arrive hidden.
        linearLayout.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                // FS must be a numeric string from 0 to 2; for example "1" shows modeOptions[1].
                holder1.setText(R.id.tv3, modeOptions[Integer.parseInt(setBean.getFS())]);
                linearLayout.setOnClickListener(new FsClickListener(this, setBean, holder1));
                break;
            case 1:
                holder1.setText(R.id.tv3, setBean.getNS() + "%");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_BaseParamSetActivity.this, items.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String val, String show) {
                                        setBean.setNS(val);
                                        text.setText(show);
                                    }
                                }).show(linearLayout, text.getText().toString());
                    }
                });
                break;
            case 2:
                holder1.setText(R.id.tv3, modeOptions[Integer.parseInt(setBean.getHS())]);
                linearLayout.setOnClickListener(new HsClickListener(this, setBean, holder1));
                break;
            case 3:
                // Rows 3 and 4 hide when their field is null or empty, whereas rows 5 and 6 hide
                // only when null, so an empty RT or PT still shows as just "S".
                if (setBean.getTS() == null || setBean.getTS().equals("")) {
                    linearLayout.setVisibility(View.GONE);
                    break;
                }
                holder1.setText(R.id.tv3, setBean.getTS() + "°C");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_BaseParamSetActivity.this, items.get(position), "°C")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String val, String show) {
                                        setBean.setTS(val);
                                        text.setText(show);
                                    }
                                }).show(linearLayout, text.getText().toString());
                    }
                });
                break;
            case 4:
                if (setBean.getCS() == null || setBean.getCS().equals("")) {
                    linearLayout.setVisibility(View.GONE);
                    break;
                }
                // CS is parsed only after the empty check above, so an empty CS never reaches
                // parseInt here.
                holder1.setText(R.id.tv3, modeOptions[Integer.parseInt(setBean.getCS())]);
                linearLayout.setOnClickListener(new CsClickListener(this, setBean, holder1));
                break;
            case 5:
                if (setBean.getRT() == null) {
                    linearLayout.setVisibility(View.GONE);
                    break;
                }
                holder1.setText(R.id.tv3, setBean.getRT() + "S");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // RT and PT popups are limited to 0 through 1000 by setRange; the other
                        // popups in this file set no range.
                        InputPopup.create(A_BaseParamSetActivity.this, items.get(position), "S").setRange(0, 1000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String val, String show) {
                                        setBean.setRT(val);
                                        text.setText(show);
                                    }
                                }).show(linearLayout, text.getText().toString());
                    }
                });
                break;
            case 6:
                if (setBean.getPT() == null) {
                    linearLayout.setVisibility(View.GONE);
                    break;
                }
                holder1.setText(R.id.tv3, setBean.getPT() + "S");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_BaseParamSetActivity.this, items.get(position), "S").setRange(0, 1000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String val, String show) {
                                        setBean.setPT(val);
                                        text.setText(show);
                                    }
                                }).show(linearLayout, text.getText().toString());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Static accessors for other classes in this package; the option getters are what the picker
     * listeners and callbacks use to read the label arrays.
     */
    public static String[] getYesNoOptions(A_BaseParamSetActivity activity) {
        return activity.yesNoOptions;
    }

    public static String[] getModeOptions(A_BaseParamSetActivity activity) {
        return activity.modeOptions;
    }

    public static FirstParamAdapter getFirstAdapter(A_BaseParamSetActivity activity) {
        return activity.firstAdapter;
    }

    /**
     * Stores the index without refreshing any list and returns it unchanged.
     */
    public static int setSelectedIndex(A_BaseParamSetActivity activity, int selectedIndex) {
        activity.selectedIndex = selectedIndex;
        return selectedIndex;
    }
}
