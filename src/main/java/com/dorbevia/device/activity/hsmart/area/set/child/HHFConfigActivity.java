/*
 * Edits one device's MIX, CURT and OTHER settings held in param, then sends the whole object back
 * over MQTT. onCreateView builds the row labels, injects the intent extras, and fills two tab bars
 * and three lists from param's config. Each row shows a value from a nested string list obtained
 * from param; tapping it opens a choice or number popup whose confirm writes the new text into
 * that same list. The title bar's right action posts param as JSON and starts a 5 s timer; a
 * "modifyParamTopic" reply on the event bus cancels the timer, calls dismiss and shows the result.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId13;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;

/**
 * Reached through this route path; callers pass a "title" string and param as a JSON string under
 * "getParamId13", which the matching Autowired injector reads.
 */
@Route(path = "/device/HHFConfigActivity")
public class HHFConfigActivity extends BaseQmttEventActivity {


    /**
     * 标题
     */
    @Autowired(name = "title")
    public String title = "";

    /**
     * mqtt上传数据封装
     */
    @Autowired(name = "getParamId13")
    public GetParamId13 param;


    /**
     * These views are bound by ButterKnife.bind in onCreate.
     */
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;

    @BindView(R2.id.recyclerView3)
    public RecyclerView recyclerView3;

    @BindView(R2.id.tv_lm)
    public TextView tv_lm;

    @BindView(R2.id.tableBar)
    public TableBar tableBar;

    @BindView(R2.id.tableBar2)
    public TableBar tableBar2;


    /**
     * Row titles for the three lists: 11 mix rows, 3 CURT rows and 7 other rows; each adapter's
     * switch on position relies on these lengths and this order.
     */
    public String[] mixLabels;
    public String[] curtLabels;
    public String[] otherLabels;
    /**
     * Popup choices whose picked index is stored as "0" or "1" in the MIX entry, so the array
     * order must match those stored codes.
     */
    public String[] modeNames;
    public String[] yesNoNames;

    public MixConfigAdapter mixAdapter;
    public LinearLayoutManager mixLayoutManager;

    public CurtConfigAdapter curtAdapter;
    public LinearLayoutManager curtLayoutManager;

    public OtherConfigAdapter otherAdapter;
    public LinearLayoutManager otherLayoutManager;

    public List<String> mixLabelList = new ArrayList<>();
    public List<String> curtLabelList = new ArrayList<>();
    public List<String> otherLabelList = new ArrayList<>();

    public List<String> pumpLabels = new ArrayList<>();
    public List<String> sensorLabels = new ArrayList<>();

    /**
     * The MIX and CURT entry currently chosen in the tab bars; the mix and CURT adapters read
     * getMIX().get(mixIndex) and getCURT().get(curtIndex) on every bind.
     */
    public int mixIndex = 0;
    public int curtIndex = 0;

    /**
     * Tab titles, taken from element 0 of each MIX or CURT entry in setupTables.
     */
    public List<String> mixValues = new ArrayList<>();
    public List<String> curtValues = new ArrayList<>();

    /**
     * 超时定时器
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Same dismiss as the reply path; because the reply cancels the timer, only one of the
            // two paths calls it for a given save.
            dismiss();
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_config_hhf;
    }


    /**
     * 初始化标题
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendModifyParam();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * 请求保存
     */
    public final void sendModifyParam() {
        timeoutTimer.start();
        showControl();
        param.setMsgType("modifyParamTopic");
        String json = JsonUtil.toJson(param);
        // The JSON text goes to TopicPaths16.basePath(); from here the save ends only by a
        // matching reply or by the timer.
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }


    /**
     * Order matters: the label arrays must exist before loadData wraps them, injection must
     * precede initTitle, setupTables and loadData, which read title or param, and each adapter is
     * built only after loadData has replaced the label list fields, so it gets the filled lists
     * rather than the empty ones assigned at declaration.
     */
    @Override
    public void onCreateView() {
        mixLabels = new String[]{
                getString(R.string.xhbxz),
                getString(R.string.swcgqxz),
                getString(R.string.swcgqjzpc),
                getString(R.string.hhfyxsj),
                getString(R.string.blys),
                getString(R.string.zdfd),
                getString(R.string.zxfd),
                getString(R.string.hffjdzgwd),
                getString(R.string.hffhskzxz),
                getString(R.string.tqyxhhf),
                getString(R.string.sfyylmtz)
        };
        curtLabels = new String[]{
                getString(R.string.lmkszksyx),
                getString(R.string.lmyzksyx),
                getString(R.string.lmslsyx)
        };
        otherLabels = new String[]{
                getString(R.string.dhhfjrswbwdyx),
                getString(R.string.dhhfjrsgzyx),
                getString(R.string.dhhfjrsfsyx),
                getString(R.string.hhfjrpyz),
                getString(R.string.hhfjriyz),
                getString(R.string.hffjrdyz),
                getString(R.string.wdcxz),
        };
        modeNames = new String[]{
                getString(R.string.wu),
                getString(R.string.yy)
        };
        yesNoNames = new String[]{
                getString(R.string.no),
                getString(R.string.yes)
        };

        ARouter.getInstance().inject(this);

        initTitle();

        setupTables();

        loadData();

        // Overriding canScrollVertically to false keeps each of the three lists from scrolling by
        // itself.
        mixLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mixAdapter = new MixConfigAdapter(this, mixLabelList);
        recyclerView.setLayoutManager(mixLayoutManager);
        recyclerView.setAdapter(mixAdapter);

        curtLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        curtAdapter = new CurtConfigAdapter(this, curtLabelList);
        recyclerView2.setLayoutManager(curtLayoutManager);
        recyclerView2.setAdapter(curtAdapter);

        otherLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        otherAdapter = new OtherConfigAdapter(this, otherLabelList);
        recyclerView3.setLayoutManager(otherLayoutManager);
        recyclerView3.setAdapter(otherAdapter);
    }

    /**
     * Arrays.asList gives fixed-size lists backed by the label arrays, so rows cannot be added or
     * removed through these lists.
     */
    public final void loadData() {
        mixLabelList = Arrays.asList(mixLabels);
        curtLabelList = Arrays.asList(curtLabels);
        otherLabelList = Arrays.asList(otherLabels);

        //没有CURT配置时隐藏相关控件
        if (param.getParam().getConfig().getCURT().size() <= 0) {
            tableBar2.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.GONE);
            tv_lm.setVisibility(View.GONE);
        }


        //水泵列表
        pumpLabels.clear();
        // Index 0 is the R.string.wu entry, so the pump at PUMP report position i appears at index
        // i + 1; clearing first keeps a repeated call from duplicating entries.
        pumpLabels.add(getString(R.string.wu));
        // Only element 0 of each PUMP entry is used as the pump's label, and that label string is
        // what the mix row stores.
        for (List<String> list : param.getParam().getReport().getPUMP()) {
            String label = list.get(0);
            pumpLabels.add(label);
        }

        //传感器列表
        sensorLabels.clear();
        // Same layout as pumpLabels, but the mix row stores an index: "0" picks the R.string.wu
        // entry and "1" the first SNSR entry.
        sensorLabels.add(getString(R.string.wu));
        sensorLabels.addAll(param.getParam().getConfig().getSNSR());

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base onCreate has run.
        ButterKnife.bind(this);

    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Code 305 marks an MQTT message whose data is a QmttBean; other codes are ignored.
        if (result.getCode() == 305) {
            String json = ((QmttBean) result.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                // "statusTopic" messages are neither logged nor handled; every other type is
                // logged, and only "modifyParamTopic" ends the pending save. Example:
                // {"MsgType":"modifyParamTopic",...} cancels the timer so its onFinish cannot fire
                // later, calls dismiss, and passes the whole reply to showResultToast.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                    if (msgType.equals("modifyParamTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final void setupTables() {
        // Clearing first keeps repeated calls from duplicating tabs; the tab at index i
        // corresponds to getMIX().get(i).
        mixValues.clear();
        for (List<String> list : param.getParam().getConfig().getMIX()) {
            String label = list.get(0);
            mixValues.add(label);
        }
        tableBar.setData(mixValues);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                // Rebinding the whole list is what moves every mix row, and every popup listener
                // it installs, onto the newly chosen entry.
                mixIndex = index;
                mixAdapter.notifyDataSetChanged();

            }
        });

        // When CURT is empty this bar gets an empty list, and loadData hides it.
        curtValues.clear();
        for (List<String> list : param.getParam().getConfig().getCURT()) {
            String label = list.get(0);
            curtValues.add(label);
        }
        tableBar2.setData(curtValues);
        tableBar2.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                curtIndex = index;
                curtAdapter.notifyDataSetChanged();
            }
        });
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
     * Binds the 7 other rows to one flat OTHER list: row n shows and edits element n, and no tab
     * selection applies.
     */
    public class OtherConfigAdapter extends BaseAdapter<String> {
        public OtherConfigAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            // Uses a different row layout from the CURT and mix lists, which share R.layout.item.
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> items) {
            holder.setText(R.id.tv1, items.get(position));
            // lin_parent takes the click, and every case sets a new listener on each bind, so a
            // recycled row never keeps the handler of the row it showed before.
            final LinearLayout layout = holder.getView(R.id.lin_parent);
            final TextView valueView = holder.getView(R.id.tv2);
            // Read on each bind; the popups below write into this same list object, so later binds
            // show the edited value.
            final List<String> values = param.getParam().getConfig().getOTHER();
            switch (position) {
                case 0:
                    // The unit is added only for display; the confirm handler stores the raw input
                    // without "°C". Row 0 accepts floats from 0 to 100.
                    valueView.setText(values.get(0) + "°C");
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(HHFConfigActivity.this, items.get(position), "°C")
                                    .setRange(0, 100)
                                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String input, String unit) {
                                            // The popup hands back text, so each OTHER element
                                            // stays a string exactly as typed, without its unit.
                                            values.set(0, input);
                                            valueView.setText(values.get(0) + "°C");
                                        }
                                    })
                                    .show(layout, values.get(0));
                        }
                    });
                    break;
                case 1:
                    // Rows 1 and 2 accept floats from 0 to 100 and show the value with no unit.
                    valueView.setText(values.get(1));
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(HHFConfigActivity.this, items.get(position), "")
                                    .setRange(0, 100)
                                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String input, String unit) {
                                            values.set(1, input);
                                            valueView.setText(values.get(1));
                                        }
                                    })
                                    .show(layout, values.get(1));
                        }
                    });
                    break;
                case 2:
                    valueView.setText(values.get(2));
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(HHFConfigActivity.this, items.get(position), "")
                                    .setRange(0, 100)
                                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String input, String unit) {
                                            values.set(2, input);
                                            valueView.setText(values.get(2));
                                        }
                                    })
                                    .show(layout, values.get(2));
                        }
                    });
                    break;
                case 3:
                    // Rows 3 to 5 accept floats from -1000 to 1000.
                    valueView.setText(values.get(3));
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(HHFConfigActivity.this, items.get(position), "")
                                    .setRange(-1000, 1000)
                                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String input, String unit) {
                                            values.set(3, input);
                                            valueView.setText(values.get(3));
                                        }
                                    })
                                    .show(layout, values.get(3));
                        }
                    });
                    break;
                case 4:
                    valueView.setText(values.get(4));
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(HHFConfigActivity.this, items.get(position), "")
                                    .setRange(-1000, 1000)
                                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String input, String unit) {
                                            values.set(4, input);
                                            valueView.setText(values.get(4));
                                        }
                                    })
                                    .show(layout, values.get(4));
                        }
                    });
                    break;
                case 5:
                    valueView.setText(values.get(5));
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(HHFConfigActivity.this, items.get(position), "")
                                    .setRange(-1000, 1000)
                                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String input, String unit) {
                                            values.set(5, input);
                                            valueView.setText(values.get(5));
                                        }
                                    })
                                    .show(layout, values.get(5));
                        }
                    });
                    break;
                case 6:
                    // Unlike the other rows, no range or number kind is set here, so the popup's
                    // own defaults apply.
                    valueView.setText(values.get(6) + "°C");
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(HHFConfigActivity.this, items.get(position), "°C")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String input, String unit) {
                                            values.set(6, input);
                                            valueView.setText(values.get(6) + "°C");
                                        }
                                    })
                                    .show(layout, values.get(6));
                        }
                    });
                    break;
            }
        }
    }


    /**
     * Binds the 3 CURT rows to the entry chosen by curtIndex. Element 0 of that entry is its tab
     * title, so row n edits element n + 1; for example, row 2 shows values.get(3) with a "%"
     * suffix.
     */
    public class CurtConfigAdapter extends BaseAdapter<String> {
        public CurtConfigAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> items) {
            holder.setText(R.id.tv1, items.get(position));
            final LinearLayout layout = holder.getView(R.id.lin_parent);
            final TextView valueView = holder.getView(R.id.tv2);
            // Looked up again on every bind, so a tab change followed by notifyDataSetChanged
            // gives each row, and the listener it installs, the newly chosen entry.
            final List<String> values = param.getParam().getConfig().getCURT().get(curtIndex);
            switch (position) {
                case 0:
                    valueView.setText(values.get(1) + "%");
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only a 0 to 1000 range is set, with no number kind; the same
                            // settings apply to all three CURT rows.
                            InputPopup.create(HHFConfigActivity.this, items.get(position), "%")
                                    .setRange(0, 1000)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String input, String unit) {
                                            values.set(1, input);
                                            valueView.setText(values.get(1) + "%");
                                        }
                                    })
                                    .show(layout, values.get(1));
                        }
                    });
                    break;
                case 1:
                    valueView.setText(values.get(2) + "%");
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(HHFConfigActivity.this, items.get(position), "%")
                                    .setRange(0, 1000)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String input, String unit) {
                                            values.set(2, input);
                                            valueView.setText(values.get(2) + "%");
                                        }
                                    })
                                    .show(layout, values.get(2));
                        }
                    });
                    break;
                case 2:
                    valueView.setText(values.get(3) + "%");
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(HHFConfigActivity.this, items.get(position), "%")
                                    .setRange(0, 1000)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String input, String unit) {
                                            values.set(3, input);
                                            valueView.setText(values.get(3) + "%");
                                        }
                                    })
                                    .show(layout, values.get(3));
                        }
                    });
                    break;
            }
        }
    }


    /**
     * Binds the 11 mix rows to the MIX entry chosen by mixIndex, with row n editing element n + 1
     * because element 0 is the tab title. Values are stored as strings in three forms: a pump
     * label, a sensor index, or a plain number or 0/1 code.
     */
    public class MixConfigAdapter extends BaseAdapter<String> {
        public MixConfigAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> items) {
            holder.setText(R.id.tv1, items.get(position));
            final LinearLayout layout = holder.getView(R.id.lin_parent);
            final TextView valueView = holder.getView(R.id.tv2);
            // Same per-bind lookup as the CURT list, driven by mixIndex.
            final List<String> values = param.getParam().getConfig().getMIX().get(mixIndex);
            switch (position) {
                case 0:
                    // Element 1 holds the pump's label itself, not an index, so it is displayed
                    // directly.
                    valueView.setText(values.get(1));
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The current pick is found with indexOf on the stored label, which
                            // gives -1 when that label is not in pumpLabels.
                            ChoicePickerPopup.create(HHFConfigActivity.this, pumpLabels)
                                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            // Storing pumpLabels.get(index) means that choosing
                                            // index 0 stores the R.string.wu text.
                                            values.set(1, pumpLabels.get(index));
                                            valueView.setText(pumpLabels.get(index));
                                        }
                                    })
                                    .showSelected(pumpLabels.indexOf(values.get(1)));
                        }
                    });
                    break;
                case 1:
                    // Element 2 is an index into sensorLabels stored as text: "0" shows the
                    // R.string.wu entry and "3" shows the third SNSR entry. A value that is not a
                    // number, or is past the end of the list, throws here.
                    valueView.setText(sensorLabels.get(Integer.parseInt(values.get(2))));
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChoicePickerPopup.create(HHFConfigActivity.this, sensorLabels)
                                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            // The picker index is stored directly, so it lines up
                                            // with the sensorLabels lookup used for display.
                                            values.set(2, "" + index);
                                            valueView.setText(sensorLabels.get(Integer.parseInt(values.get(2))));
                                        }
                                    })
                                    .showSelected(Integer.parseInt(values.get(2)));
                        }
                    });
                    break;
                case 2:
                    // No range or number kind is set for this "°C" row.
                    valueView.setText(values.get(3) + "°C");
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(HHFConfigActivity.this, items.get(position), "°C")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String input, String unit) {
                                            values.set(3, input);
                                            valueView.setText(values.get(3) + "°C");
                                        }
                                    })
                                    .show(layout, values.get(3));
                        }
                    });
                    break;
                case 3:
                    // Element 4 is shown with "S" and limited to integers from 0 to 80000.
                    valueView.setText(values.get(4) + "S");
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(HHFConfigActivity.this, items.get(position), "S")
                                    .setRange(0, 80000)
                                    .setNumberKind(InputPopup.NumberKind.INT)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String input, String unit) {
                                            values.set(4, input);
                                            valueView.setText(values.get(4) + "S");
                                        }
                                    })
                                    .show(layout, values.get(4));
                        }
                    });
                    break;
                case 4:
                    // A float from 0 to 100, shown with no unit.
                    valueView.setText(values.get(5));
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(HHFConfigActivity.this, items.get(position), "")
                                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                                    .setRange(0, 100)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String input, String unit) {
                                            values.set(5, input);
                                            valueView.setText(values.get(5));
                                        }
                                    })
                                    .show(layout, values.get(5));
                        }
                    });
                    break;
                case 5:
                    // Rows 5 and 6 take "%" values and row 7 a "°C" value, each without a range or
                    // number kind.
                    valueView.setText(values.get(6) + "%");
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(HHFConfigActivity.this, items.get(position), "%")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String input, String unit) {
                                            values.set(6, input);
                                            valueView.setText(values.get(6) + "%");
                                        }
                                    })
                                    .show(layout, values.get(6));
                        }
                    });
                    break;
                case 6:
                    valueView.setText(values.get(7) + "%");
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(HHFConfigActivity.this, items.get(position), "%")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String input, String unit) {
                                            values.set(7, input);
                                            valueView.setText(values.get(7) + "%");
                                        }
                                    })
                                    .show(layout, values.get(7));
                        }
                    });
                    break;
                case 7:
                    valueView.setText(values.get(8) + "°C");
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(HHFConfigActivity.this, items.get(position), "°C")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String input, String unit) {
                                            values.set(8, input);
                                            valueView.setText(values.get(8) + "°C");
                                        }
                                    })
                                    .show(layout, values.get(8));
                        }
                    });
                    break;
                case 8:
                    // Any stored value other than "0" is shown as the second mode name, matching
                    // the picker's preselection of index 1.
                    valueView.setText(values.get(9).equals("0") ? getString(R.string.wu) : getString(R.string.yy));
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChoicePickerPopup.create(HHFConfigActivity.this, Arrays.asList(modeNames))
                                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            // Stores the picker index as "0" or "1"; the display
                                            // then indexes modeNames with it, which gives the same
                                            // text as the getString calls used on the first bind.
                                            values.set(9, "" + index);
                                            valueView.setText(modeNames[Integer.parseInt(values.get(9))]);
                                        }
                                    })
                                    .showSelected(values.get(9).equals("0") ? 0 : 1);
                        }
                    });
                    break;
                case 9:
                    // Element 10 uses the same 0/1 mode coding as element 9.
                    valueView.setText(values.get(10).equals("0") ? getString(R.string.wu) : getString(R.string.yy));
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChoicePickerPopup.create(HHFConfigActivity.this, Arrays.asList(modeNames))
                                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            values.set(10, "" + index);
                                            valueView.setText(modeNames[Integer.parseInt(values.get(10))]);
                                        }
                                    })
                                    .showSelected(values.get(10).equals("0") ? 0 : 1);
                        }
                    });
                    break;
                case 10:
                    // Element 11 uses the no/yes pair, with "0" shown as no and any other value
                    // shown as yes.
                    valueView.setText(values.get(11).equals("0") ? getString(R.string.no) : getString(R.string.yes));
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChoicePickerPopup.create(HHFConfigActivity.this, Arrays.asList(yesNoNames))
                                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            // Stores the index the same way, so yesNoNames must
                                            // stay ordered no, then yes.
                                            values.set(11, "" + index);
                                            valueView.setText(yesNoNames[Integer.parseInt(values.get(11))]);
                                        }
                                    })
                                    .showSelected(values.get(11).equals("0") ? 0 : 1);
                        }
                    });
                    break;

            }
        }
    }
}
