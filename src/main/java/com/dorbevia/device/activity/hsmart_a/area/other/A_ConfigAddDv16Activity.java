/*
 * Screen for editing the CE16 extension channels (Ch16) of parameter block 22: the user picks how
 * many extensions (0 to 8) exist, switches between extensions and their devices through two tab
 * bars, and edits each device's zone, name, output points and power. On start it injects the
 * router extras, sends a getParamTopic request with Id 22 over MQTT, and starts a 5-second timer
 * that switches the state view to error if no reply arrives. The reply, delivered as a
 * ServiceToActivity event, replaces param22, loads a template channel from the getParam22.json
 * asset and rebuilds both tab bars. Edits change param22 in place and set modified. The title
 * bar's confirm button publishes all of param22 as a modifyParamTopic message, and the reply to
 * that clears modified. Leaving while modified is set asks for confirmation first.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_AreaData;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId22;
import com.dorbevia.device.bean.pop.ListBean;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bar.TitleBar;
import app.dialog.DelayedConfirmDialog;
import picker.ChoicePickerPopup;
import picker.CheckListPopup;
import picker.InputPopup;
import picker.NumberInputPopup;
import event2.ApiResult;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;
import com.alibaba.android.arouter.launcher.ARouter;
import asset.AssetReader;
import json.JsonUtil;
import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * CE16扩展设备的配置
 */
@Route(path = "/device/A_ConfigAddDv16Activity")
public class A_ConfigAddDv16Activity extends BaseAppActivity {

    @BindView(R2.id.lin_parent)
    LinearLayout linParent;

    @BindView(R2.id.iv1)
    ImageView iv1;

    @Autowired(name = "title")
    String title = "";

    /**
     * lin_parent opens the extension-count picker. iv_add opens A_BaseAddDvActivity with param22,
     * type 1 and the selected extension index, so a device is added to the extension shown in
     * tableBar2.
     */
    @OnClick({R2.id.lin_parent, R2.id.iv_add})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_parent) {
            // extendOptions holds "0个扩展" to "8个扩展" in order, so the picked index is the wanted
            // extension count itself; showSelected(extendCount) preselects the current count.
            ChoicePickerPopup.create(this, extendOptions).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            // Picking the current count changes nothing and leaves modified
                            // untouched.
                            if (index == extendCount) {
                                return;
                            }
                            // Both selections go back to the first extension and the first device,
                            // because the old indices may point past the resized list.
                            selectedExtendIndex = 0;
                            selectedDeviceIndex = 0;
                            modified = true;
                            if (index > extendCount) {
                                // Each added extension is a separate copy of templateChannel made
                                // by a JSON round trip. For example, extendCount 2 and index 5
                                // append three copies.
                                int sub1 = index - extendCount;
                                for (int i = 0; i < sub1; i++) {
                                    param22.getParam().getCh16().add(JsonUtil.fromJson(JsonUtil.toJson(templateChannel), A_GetParamId22.ParamBean.Ch16Bean.class));
                                }
                            }

                            // Removal runs from the end. extendCount is reread from the list size
                            // on each pass, so each pass drops the current last element. For
                            // example, size 5 and index 2 give sub2 3, removing indices 4, 3 and 2
                            // and leaving 2 extensions.
                            if (index < extendCount) {
                                int sub2 = extendCount - index;
                                //逆序删除
                                for (int i = 0; i < sub2; i++) {
                                    extendCount = param22.getParam().getCh16().size();
                                    param22.getParam().getCh16().remove(extendCount - 1);
                                }
                            }
                            // By this point the branch above has already emptied the list, and it
                            // leaves extendCount one above the real size. This pass rereads the
                            // size, and the indexTemp >= 0 guard keeps it from removing at -1.
                            // Example: with 2 extensions, the first branch removes both, this loop
                            // runs once with size 0, and it removes nothing.
                            if (index == 0) {
                                //取消扩展
                                int sub2 = extendCount - index;
                                //逆序删除
                                for (int i = 0; i < sub2; i++) {
                                    extendCount = param22.getParam().getCh16().size();
                                    int indexTemp = extendCount - 1;
                                    if (indexTemp >= 0) {
                                        param22.getParam().getCh16().remove(indexTemp);
                                    }
                                }
                            }
                            // The count is taken again from the list, so the label, the tab bars
                            // and the button visibility match the real size.
                            extendCount = param22.getParam().getCh16().size();
                            tv2.setText(extendCount + "个扩展");
                            refreshExtendTable();
                            updateButtonVisibility();
                        }
                    })
                    .showSelected(extendCount);


        } else if (id == R.id.iv_add) {
            // kzIndex carries selectedExtendIndex, the extension currently chosen in tableBar2.
            ARouter.getInstance().build("/device/A_BaseAddDvActivity")
                    .withObject("getParamId22", param22)
                    .withInt("type", 1)
                    .withInt("kzIndex", selectedExtendIndex)
                    .withString("title", "添加设备")
                    .navigation();
        }
    }

    @BindView(R2.id.iv_add)
    ImageView iv_add;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tvLine)
    TextView tvLine;
    @BindView(R2.id.tv1)
    TextView tv1;
    @BindView(R2.id.tv2)
    TextView tv2;
    @BindView(R2.id.tableBar)
    TableBar tableBar;
    @BindView(R2.id.lin1)
    LinearLayout lin1;
    @BindView(R2.id.lin2)
    LinearLayout lin2;
    @BindView(R2.id.tableBar2)
    TableBar tableBar2;
    @BindView(R2.id.multiStateView)
    MultiStateView multiStateView;

    @Autowired(name = "getParamId22")
    A_GetParamId22 param22;
    //从assets中的getParam22.json读取的默认配置
    A_GetParamId22 localParam;

    /**
     * Row labels for the adapter. Rows 0, 1 and 2 read currentConfig entries 0, 1 and 2. Rows 3
     * and 4 read entries 4 and 5, and row 5 reads entry 6. Row 6 is the delete action.
     */
    private String itemTitles[] = {"区域", "设备类型", "设备名称", "开输出点位", "关输出点位", "功率", "删除当前设备"};
    /**
     * Indexed by the number stored in currentConfig entry 1. For example, "2" shows 降温设备. Row 1
     * shows it read-only.
     */
    private String deviceTypes[] = {"通风窗", "帘幕", "降温设备", "加温设备", "迷雾", "循环风机", "加热混合阀", "土壤加热", "补光设备", "CO2设备",
            "湿帘后窗", "自定义单点设备", "自定义双点设备", "报警设备", "循环泵设备",};
    /**
     * Zone names from the ZoneCfg NAME list of the last getParam reply. currentConfig entry 0 is
     * an index into this list.
     */
    private List<String> zoneNames = new ArrayList<>();
    private List<String> items;
    private ConfigItemAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Copy of the first Ch16 entry of the asset file, set when the getParam reply arrives. Each
     * extension added through the count picker is a copy of it.
     */
    private A_GetParamId22.ParamBean.Ch16Bean templateChannel;   // 默认配置
    /**
     * Sixteen output choices, Y1 to Y16. The output index stored in a device's entries 4 and 5 is
     * a position in this list (0 to 15), and -1 means no output.
     */
    private List<ListBean> pointList = new ArrayList<>();
    /**
     * One timer serves both the get and the modify request. It is restarted by each send and
     * cancelled when the matching reply arrives. If it runs out, the state view shows its error
     * page, whose retry sends the get request again. Ticks are ignored.
     */
    CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };
    /**
     * String list of the device selected in tableBar. It is set by refreshDeviceTable and by
     * tableBar clicks, and the adapter rows read and write its entries.
     */
    private List<String> currentConfig;
    /**
     * Set by every edit and by a GetParam22 event. Cleared when a modifyParamTopic reply arrives.
     * checkAndExit asks before leaving while it is true.
     */
    boolean modified = false;
    List<String> deviceNames = new ArrayList<>();
    //扩展标签和备选扩展数量选项
    List<String> extendLabels = new ArrayList<>();
    List<String> extendOptions = new ArrayList<>();
    /**
     * Positions in tableBar (devices) and tableBar2 (extensions). Both are used to index param22's
     * Ch16 list and the CFG lists inside it.
     */
    int selectedDeviceIndex = 0;
    int selectedExtendIndex = 0;
    /**
     * Mirrors the Ch16 list size after each load or count change. Zero hides lin1 and iv_add.
     */
    int extendCount = 0;
    boolean loaded = false;

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_config_add_dv16_a;
    }

    /**
     * A code-1 GetParam22 event carries a whole A_GetParamId22 that replaces param22. The tab bars
     * are rebuilt and the device tab moves to the last CFG entry of the selected extension. The
     * screen is marked modified, so leaving asks for confirmation.
     */
    @Subscriber(tag = "GetParam22")
    public void onEventBusMessages(ApiResult event) {
        if (event.getCode() == 1) {
            param22 = (A_GetParamId22) event.getData();
            //刷新扩展表格
            refreshExtendTable();

            // Last index of the selected extension's device list. For example, 3 devices give tab
            // index 2.
            int size = param22.getParam().getCh16().get(selectedExtendIndex).getCFG().size() - 1;
            tableBar.setChoseIndex(size);
            adapter.notifyDataSetChanged();
            updateCfgVisibility();
            modified = true;
        }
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
     * Router injection runs first, so title and param22 hold the Intent extras before initTitle
     * reads title.
     */
    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths19.appPath());
        initTitle();
        // The loading page stays until the Id 22 reply arrives or the timer switches to the error
        // page. Retry from the error page sends the same request.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                //重新获取参数
                sendGetParam(22);
            }
        });
        sendGetParam(22);

        tableBar2.setColorType(1);
        // Nine options, 0 to 8, so a picker index equals an extension count.
        for (int i = 0; i <= 8; i++) {
            extendOptions.add(i + "个扩展");
        }
        //CE-16输出选项
        for (int i = 1; i <= 16; i++) {
            pointList.add(new ListBean("FN-CE16 Y" + i, false));
        }

        // Fixed seven-row list. Row content comes from currentConfig, not from these strings
        // beyond the label.
        items = Arrays.asList(itemTitles);

        adapter = new ConfigItemAdapter(this, items);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Only code 305 events are handled. Their payload is an MQTT JSON message whose MsgType
     * selects the branch. A JSONException only prints the stack trace and leaves the view state
     * and the timer as they were.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() == 305) {
            String json = ((QmttBean) event.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                //跳过状态信息
                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                    // Reply to the get request: the timer is cancelled before its error can fire.
                    // Only Data.Id 22 is loaded.
                    if (msgType.equals("getParamTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        JSONObject jsonData = jsonObject.getJSONObject("Data");
                        int id = jsonData.getInt("Id");
                        if (id == 22) {
                            //获取控制区域配置
                            param22 = JsonUtil.fromJson(json, A_GetParamId22.class);
                            zoneNames.clear();
                            zoneNames.addAll(param22.getParam().getZoneCfg().getNAME());
                            extendCount = param22.getParam().getCh16().size();
                            updateButtonVisibility();
                            tv2.setText(extendCount + "个扩展");
                            //刷新扩展表格
                            refreshExtendTable();

                            adapter.notifyDataSetChanged();
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                            // The template for new extensions comes from the bundled
                            // getParam22.json asset, taking its first Ch16 entry.
                            localParam = JsonUtil.fromJson(AssetReader.read("getParam22.json", this), A_GetParamId22.class);
                            templateChannel = localParam.getParam().getCh16().get(0);
                            updateOnlineStatus();
                        }

                    } else if (msgType.equals("modifyParamTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        //保存结果提示
                        showTips(jsonObject);
                        // modified is cleared once any modifyParamTopic reply arrives, whatever
                        // showTips reports from it.
                        modified = false;
                        //刷新扩展表格
                        refreshExtendTable();
                        adapter.notifyDataSetChanged();
                        updateButtonVisibility();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 标题栏
     */
    private void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendModifyParam();
                    }
                })
                .setLeftBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkAndExit();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * When modified is set, a confirm dialog anchored at lin1 finishes the activity on confirm,
     * and cancel keeps the screen open. Otherwise it finishes at once.
     */
    private void checkAndExit() {
        if (modified) {
            DelayedConfirmDialog.create(this, "提示", "请确认是否放弃修改？")
                    .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .show(lin1);

        } else {
            finish();
        }
    }

    /**
     * The back key is always consumed and routed through checkAndExit. Other keys return false
     * without calling the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkAndExit();
            return true;
        }
        return false;
    }

    /**
     * One row per itemTitles entry. Values are read from currentConfig, and each row's editor
     * writes its result back into currentConfig and sets modified.
     */
    private class ConfigItemAdapter extends BaseAdapter<String> {

        public ConfigItemAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty;
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            super.toBindEmptyViewHolder(holder);
            holder.setText(R.id.tv_empty, "未添加设备！");
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<String> datas) {
            // Views are not recycled, so a row hidden by rows 3 or 4 (output -1) or given a
            // listener stays tied to its own position.
            holder.setIsRecyclable(false);
            if (param22 == null) return;
            LinearLayout rowLayout = holder.getView(R.id.lin_parent);
            TextView valueText = holder.getView(R.id.tv2);
            TextView keyText = holder.getView(R.id.tv1);
            ImageView iv1 = holder.getView(R.id.iv1);
            keyText.setText(datas.get(position));
            iv1.setVisibility(View.VISIBLE);
            switch (position) {
                case 0: {
                    // Entry 0 is a numeric string indexing zoneNames. For example, "1" shows the
                    // second zone name.
                    int index = Integer.parseInt(currentConfig.get(0));
                    valueText.setText(zoneNames.get(index));
                    rowLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int index = Integer.parseInt(currentConfig.get(0));
                            ChoicePickerPopup.create(A_ConfigAddDv16Activity.this, zoneNames)
                                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            // The picked index is stored back as a string, so
                                            // entry 0 always stays parseable as a zoneNames index.
                                            currentConfig.set(0, index + "");
                                            modified = true;
                                            valueText.setText(zoneNames.get(index));
                                        }
                                    })
                                    .showSelected(index);

                        }
                    });
                    break;
                }
                case 1: {
                    int index = Integer.parseInt(currentConfig.get(1));
                    valueText.setText(deviceTypes[index]);
                    iv1.setVisibility(View.INVISIBLE);
                    break;
                }
                // Device name row. A new name is kept only if isNameUnique accepts it for the
                // device's zone (entry 0).
                case 2:
                    valueText.setText(currentConfig.get(2));
                    rowLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //设备名称
                            NumberInputPopup.create(A_ConfigAddDv16Activity.this, "设备名称")
                                    .setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                                        @Override
                                        public void onConfirm(String value) {
                                            // isNameUnique also checks the device being edited.
                                            // With zone "0" and current name "A", entering "A"
                                            // again builds key "0A", which matches the device's
                                            // own entry, so the toast is shown.
                                            if (isNameUnique(value, currentConfig.get(0))) {
                                                currentConfig.set(2, value);
                                                modified = true;
                                                valueText.setText(currentConfig.get(2));
                                                // Rebuilding the tables puts the new name into the
                                                // tableBar tab, since refreshDeviceTable builds the
                                                // tab labels from entry 2.
                                                refreshExtendTable();
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                showToast("名称不能重复！");
                                            }
                                        }
                                    })
                                    .show(rowLayout, currentConfig.get(2));
                        }
                    });
                    break;
                // Entry 4 is the open output index. When it is -1 the row is hidden and binding
                // stops there.
                case 3: {
                    //开输出点
                    if (Integer.parseInt(currentConfig.get(4)) == -1) {
                        rowLayout.setVisibility(View.GONE);
                        return;
                    }
                    valueText.setText(pointList.get(Integer.parseInt(currentConfig.get(4))).getName());
                    // Before the chooser opens, syncCheckedPoints marks every output used by
                    // devices of the current extension, and checkIndex highlights this device's
                    // own output.
                    rowLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //标记当前扩展已占用的输出点
                            syncCheckedPoints();
                            int checkIndex = Integer.parseInt(currentConfig.get(4));
                            CheckListPopup.create(A_ConfigAddDv16Activity.this, pointList)
                                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            // The chosen pointList position is stored as a string,
                                            // for example index 3 for "FN-CE16 Y4".
                                            currentConfig.set(4, index + "");
                                            modified = true;
                                            valueText.setText(pointList.get(index).getName());
                                        }
                                    })
                                    .showAt(rowLayout, checkIndex);
                        }
                    });
                    break;
                }
                // Entry 5 is the close output index, handled the same way as the open output. -1
                // hides the row.
                case 4: {
                    //关输出点
                    if (Integer.parseInt(currentConfig.get(5)) == -1) {
                        rowLayout.setVisibility(View.GONE);
                        return;
                    }
                    valueText.setText(pointList.get(Integer.parseInt(currentConfig.get(5))).getName());
                    rowLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //标记当前扩展已占用的输出点
                            syncCheckedPoints();
                            int checkIndex = Integer.parseInt(currentConfig.get(5));
                            CheckListPopup.create(A_ConfigAddDv16Activity.this, pointList)
                                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            currentConfig.set(5, index + "");
                                            modified = true;
                                            valueText.setText(pointList.get(index).getName());
                                        }
                                    })
                                    .showAt(rowLayout, checkIndex);
                        }
                    });
                    break;
                }
                case 5: {
                    // Power is stored in entry 6 as the typed text. "kw" is added only for
                    // display.
                    valueText.setText(currentConfig.get(6) + "kw");
                    rowLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //功率
                            InputPopup.create(A_ConfigAddDv16Activity.this, "功率", "kw")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String content, String unit) {
                                            currentConfig.set(6, content);
                                            modified = true;
                                            valueText.setText(currentConfig.get(6) + "kw");
                                        }
                                    })
                                    .show(rowLayout, currentConfig.get(6));
                        }
                    });
                    break;
                }
                // Delete row, shown in red. It needs a confirm in a delayed dialog before removing
                // anything.
                case 6: {
                    //删除当前设备
                    keyText.setTextColor(getResources().getColor(R.color.c_red));
                    rowLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //删除当前设备
                            DelayedConfirmDialog.create(A_ConfigAddDv16Activity.this, "删除设备", "请确认是否要删除设备")
                                    .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Removes the selected device from the selected
                                            // extension's CFG list. After the reset to index 0,
                                            // refreshDeviceTable points currentConfig at the first
                                            // remaining device, or hides the table and list if
                                            // none remains.
                                            param22.getParam().getCh16().get(selectedExtendIndex).getCFG().remove(selectedDeviceIndex);
                                            //删除之后，默认显示第一条数据
                                            selectedDeviceIndex = 0;
                                            refreshExtendTable();
                                            adapter.notifyDataSetChanged();
                                            modified = true;
                                            showToast("操作成功！");
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    })
                                    .show(rowLayout);
                        }
                    });
                }
            }
        }
    }

    /**
     * Builds the key as zone followed by name, then compares it with entry 0 plus entry 2 of every
     * device in every Ch16 extension and in the Ch32 list. Example: zone "1" and name "Fan" give
     * key "1Fan". Any match makes it false.
     */
    private boolean isNameUnique(String name, String zone) {
        String key = zone + name;
        boolean unique = true;
        List<A_GetParamId22.ParamBean.Ch16Bean> cfg = param22.getParam().getCh16();
        for (A_GetParamId22.ParamBean.Ch16Bean channel : cfg) {
            List<List<String>> channelCfg = channel.getCFG();
            for (List<String> device : channelCfg) {
                String deviceKey = device.get(0) + device.get(2);
                if (key.equals(deviceKey)) {
                    unique = false;
                    // This break leaves only the inner loop, but unique stays false once cleared,
                    // so the result is still correct.
                    break;
                }
            }
        }
        // Ch32 devices share the same name space, so a name already used there is rejected here
        // too.
        List<List<String>> cfg32 = param22.getParam().getCh32();
        for (List<String> device : cfg32) {
            String deviceKey = device.get(0) + device.get(2);
            if (key.equals(deviceKey)) {
                unique = false;
                break;
            }
        }
        return unique;
    }

    /**
     * Starts the timeout, then publishes a getParamTopic message with code 0, Data.Id set to id
     * and Zone 0 on TopicPaths19.basePath(). The reply comes back through onEventBusMessage.
     */
    private void sendGetParam(int id) {
        timeoutTimer.start();
        BasePublishObj obj = new BasePublishObj();
        obj.setCode(0);
        A_AreaData data = new A_AreaData();
        data.setId(id);
        data.setZone(0);
        obj.setData(data);
        obj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(obj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    //更新上线状态
    private void updateOnlineStatus() {
        // Shows online or offline from the STA flag of the selected extension. If that extension
        // does not exist (for example, no extensions at all), the exception is only printed and
        // tvLine stays as it was.
        try {
            boolean sta = param22.getParam().getCh16().get(selectedExtendIndex).isSTA();
            if (sta) {
                tvLine.setText("online");
                tvLine.setVisibility(View.VISIBLE);
            } else {
                tvLine.setText("offline");
                tvLine.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends all of param22, every extension and not only the shown one, with its MsgType set to
     * modifyParamTopic on the object itself. The timer started here switches to the error page if
     * no reply arrives within 5 seconds.
     */
    private void sendModifyParam() {
        timeoutTimer.start();
        showControl();
        param22.setMsgType("modifyParamTopic");
        String json = JsonUtil.toJson(param22);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    /**
     * lin2 is visible only when the selected extension exists with a non-null CFG list holding at
     * least one device.
     */
    private void updateCfgVisibility() {
        if (param22.getParam().getCh16().get(selectedExtendIndex) == null ||
                param22.getParam().getCh16().get(selectedExtendIndex).getCFG() == null) {
            lin2.setVisibility(View.GONE);
        } else
        if (param22.getParam().getCh16().get(selectedExtendIndex).getCFG().size() > 0) {
            lin2.setVisibility(View.VISIBLE);
        } else {
            lin2.setVisibility(View.GONE);
        }
    }


    /**
     * lin1 and iv_add are hidden when there are no extensions. updateCfgVisibility runs only when
     * extendCount > 0, because it reads the Ch16 entry at selectedExtendIndex.
     */
    private void updateButtonVisibility() {
        if (extendCount == 0) {
            lin1.setVisibility(View.GONE);
            iv_add.setVisibility(View.GONE);
        } else {
            lin1.setVisibility(View.VISIBLE);
            iv_add.setVisibility(View.VISIBLE);
        }
        if (extendCount > 0) {
            updateCfgVisibility();
        }
    }


    /**
     * 标记当前扩展已占用的输出点
     **/
    private void syncCheckedPoints() {
        // All check flags are cleared first, so flags from an earlier extension do not carry over.
        // Then each device's open (entry 4) and close (entry 5) outputs are marked, skipping -1.
        for (ListBean p : pointList) {
            p.setCheck(false);
        }
        for (List<String> s : param22.getParam().getCh16().get(selectedExtendIndex).getCFG()) {
            int index1 = Integer.parseInt(s.get(4));
            int index2 = Integer.parseInt(s.get(5));
            if (index1 != -1) {
                pointList.get(index1).setCheck(true);
            }
            if (index2 != -1) {
                pointList.get(index2).setCheck(true);
            }
        }
    }

    /**
     * 刷新设备表格
     */
    private void refreshDeviceTable() {
        // Tab labels are the device names (entry 2) of the selected extension, or an empty list
        // when that extension is missing. currentConfig is reassigned only when the selected
        // device exists and is non-empty; otherwise it keeps its previous value while the tab bar
        // and the list are hidden.
        deviceNames.clear();
        if (param22.getParam().getCh16().size() > 0 && param22.getParam().getCh16().size() > selectedExtendIndex) {
            if (param22.getParam().getCh16().get(selectedExtendIndex).getCFG() != null) {
                for (List<String> s : param22.getParam().getCh16().get(selectedExtendIndex).getCFG()) {
                    deviceNames.add(s.get(2));
                }
            }
        }
        // The listener is set again on each refresh and reads selectedExtendIndex at click time,
        // so it follows the current extension.
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                selectedDeviceIndex = index;
                currentConfig = param22.getParam().getCh16().get(selectedExtendIndex).getCFG().get(selectedDeviceIndex);
                adapter.notifyDataSetChanged();
            }
        });
        tableBar.setData(deviceNames);
        tableBar.setChoseIndex(selectedDeviceIndex);

        // With no extensions, both tab bars, the list and iv_add are hidden.
        if (param22.getParam().getCh16() != null && param22.getParam().getCh16().size() > 0) {
            tableBar2.setVisibility(View.VISIBLE);
            iv_add.setVisibility(View.VISIBLE);
            if (param22.getParam().getCh16().size() > selectedExtendIndex &&
                    param22.getParam().getCh16().get(selectedExtendIndex).getCFG().size() > selectedDeviceIndex) {
                if (param22.getParam().getCh16().get(selectedExtendIndex).getCFG().get(selectedDeviceIndex).size() > 0) {
                    tableBar.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    currentConfig = param22.getParam().getCh16().get(selectedExtendIndex).getCFG().get(selectedDeviceIndex);
                } else {
                    tableBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                tableBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            tableBar2.setVisibility(View.GONE);
            tableBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            iv_add.setVisibility(View.GONE);
        }

    }

    /**
     * Does nothing until param22 and its param exist. Labels run "扩展1" to "扩展N" for N Ch16
     * entries. selectedExtendIndex is kept as the chosen tab, and the device table is rebuilt for
     * it. Tapping a tab resets the device selection to 0 and refreshes the online status.
     */
    private void refreshExtendTable() {
        if (param22 == null || param22.getParam() == null) return;
        extendLabels.clear();
        for (int i = 0; i < param22.getParam().getCh16().size(); i++) {
            extendLabels.add("扩展" + (i + 1));
        }
        tableBar2.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                selectedExtendIndex = index;
                selectedDeviceIndex = 0;
                refreshDeviceTable();
                adapter.notifyDataSetChanged();
                updateOnlineStatus();
            }
        });
        tableBar2.setData(extendLabels);
        tableBar2.setChoseIndex(selectedExtendIndex);
        refreshDeviceTable();
    }


}
