/*
 * Screen that edits the sensor list of parameter set 22 on a device over MQTT. It asks for set 22
 * on start and shows a loading state; a 5-second timer switches to an error state that offers
 * retry if no reply comes. The reply arrives as an event bus message and is parsed into paramInfo.
 * A tab bar lists sensors by name and the recycler shows the five fields of the selected sensor
 * (mPos). Edits change paramInfo's sensor rows in place, and pressing the confirm title button
 * checks names and positions before the whole object is sent back as a modify request.
 */
package com.dorbevia.device.activity.hsmart_c.other;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bar.TitleBar;
import app.dialog.DelayedConfirmDialog;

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
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId22;
import com.dorbevia.device.view.title.TableBar;

import event2.ApiResult;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import json.JsonUtil;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.NumberInputPopup;

import timber.log.Timber;

/**
 * Routed by path so other screens can open it through ARouter with a title and a serialized
 * HC_GetParamId22.
 */
@Route(path = "/device/C_ConfigAddSNActivity")
public class C_ConfigAddSNActivity extends BaseAppActivity {
    @BindView(R.id.tableBar)
    public TableBar tableBar;
    @BindView(R.id.iv_add)
    public ImageView iv_add;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    /**
     * Set by the generated injector from the "title" extra, and used as the title-bar text, so it
     * must be injected before initTitle runs.
     */
    @Autowired(name = "title")
    public String pageTitle = "";

    public List<String> pendingNames = new ArrayList<>();
    /**
     * Started by each request and cancelled by each matching reply; if 5000 ms pass without a
     * reply, onFinish switches the page to its error state.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Guards against the timer firing before ButterKnife has bound the view.
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };
    public SensorAdapter adapter;
    public LinearLayoutManager layoutManager;
    public List<String> columnList = new ArrayList<>();
    public boolean isModify = false;//是否有修改
    /**
     * Field labels in recycler order; position i of the adapter shows label i, and the switch in
     * toBindViewHolder handles positions 0 to 4.
     */
    public String[] titles;

    /**
     * 列表 数据
     */
    public List<String> data = new ArrayList<>();
    /**
     * Index of the sensor row shown in the recycler; the tab bar, adding a sensor and deleting one
     * all set it.
     */
    public int mPos = 0;
    public String[] types;
    /**
     * Replaced by the device reply or the add-sensor event, and edited in place by the recycler
     * rows before saveParam sends it.
     */
    @Autowired(name = "getParamId22")
    public HC_GetParamId22 paramInfo;
    public List<String> pendingIds = new ArrayList<>();
    public List<String> names = new ArrayList<>();
    /**
     * Filled with every name each time initData runs; isNameUnused checks new names against it.
     */
    public List<String> usedNames = new ArrayList<>();
    public List<String> choices = new ArrayList<>();
    /**
     * Decimal strings of the codes handled in getCodeLabel, for example 0x0300 becomes "768" and
     * 0x0404 becomes "1028".
     */
    public String[] typeCodes = {"0", "768", "769", "770", "256", "257", "258", "1024", "1025", "1026", "512", "1028"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_config_add_sn;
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
        // Stops a running timer so onFinish cannot touch views after the screen is gone.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        titles = new String[]{getString(R.string.cgqlx), getString(R.string.cgqmc), getString(R.string.qy),
                getString(R.string.dz), getString(R.string.scdqsb)};
        types = new String[]{getString(R.string.swqxz), getString(R.string.dctrcgq), getString(R.string.sctrcgq),
                getString(R.string.sctrcgq_), getString(R.string.syscgq), getString(R.string.wyscgq),
                getString(R.string.lyscgq), getString(R.string.eccgq), getString(R.string.rycgq),
                getString(R.string.szsys), "CO2", getString(R.string.swcgq_)};
        // Must come before initTitle, which reads pageTitle.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.appPath());
        initTitle();
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // Retry from the error state sends the same query again, which also restarts the timer.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestParam(22);
            }
        });
        // The query for parameter set 22; its reply is matched by Data.Id in onEventBusMessage.
        requestParam(22);
        // The adapter's items are the five field labels, not the sensors, so each sensor is viewed
        // one at a time.
        columnList = Arrays.asList(titles);
        adapter = new SensorAdapter(this, columnList);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called after each device reply and before a save; it redraws the tab bar and fields,
     * rebuilds names from column 1 of every sensor row, then shows the content state.
     */
    public final void initData() {
        adapter.notifyDataSetChanged();
        refreshTable();
        names.clear();
        for (List<String> list : paramInfo.getParam().getSensor()) {
            String name = list.get(1);
            names.add(name);
            usedNames.add(name);
        }
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    /**
     * The right text button saves after checks, and the left back button asks before leaving when
     * isModify is set.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))//文字颜色
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Rebuilds names from the rows as edited now, so the duplicate-name check
                        // sees unsaved changes. Nothing happens until paramInfo is loaded.
                        if (paramInfo == null || paramInfo.getParam() == null) {
                            return;
                        }
                        initData();
                        // A HashSet drops repeated names, so a smaller size means a duplicate; for
                        // example [a, b, a] gives a set of 2 against 3 names.
                        Set<String> set = new HashSet<String>(names);
                        if (names.size() != set.size()) {
                            showToast(getString(R.string.mcbncf));
                            return;
                        }
                        if (!hasUniquePositions()) {
                            showToast(getString(R.string.tlxcgqdzbncf));
                            return;
                        }
                        saveParam();
                    }
                })
                .setLeftBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unsaved edits trigger a confirm dialog anchored on iv_add; without edits
                        // the screen closes at once.
                        if (isModify) {
                            DelayedConfirmDialog.create(C_ConfigAddSNActivity.this,
                                            getString(R.string.ts),
                                            getString(R.string.qqrsffqxg))
                                    .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            finish();
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    }).show(iv_add);
                        } else {
                            finish();
                        }
                    }
                })
                .setTitle(pageTitle)
                .createPresenter();
    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only code 305 carries an MQTT payload; its JSON text holds MsgType and Data.
        if (event.getCode() == 305) {
            String json = ((QmttBean) event.getData()).getJson();
            try {
                // 创建JSONObject对象
                JSONObject jsonObject = new JSONObject(json);
                String type = jsonObject.getString("MsgType");
                // Status messages are skipped; every other type is logged first.
                if (!type.equals("statusTopic")) {
                    Timber.e(json);
                    if (type.equals("getParamTopic")) {
                        // Only a reply with Data.Id 22 replaces paramInfo, but any getParamTopic
                        // reply stops the timer and dismisses the progress display.
                        int id = jsonObject.getJSONObject("Data").getInt("Id");
                        if (id == 22) {
                            paramInfo = JsonUtil.fromJson(json, HC_GetParamId22.class);
                            initData();
                        }
                        timeoutTimer.cancel();
                        dismiss();
                    } else if (type.equals("modifyParamTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        showTips(jsonObject);
                        isModify = false;
                        initData();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscriber(tag = "GetParam22")
    public void onEventBusMessages(ApiResult event) {
        if (event.getCode() == 1) {

            // The event carries the whole updated parameter object, which replaces the one being
            // edited.
            paramInfo = (HC_GetParamId22) event.getData();
            refreshTable();
            // Selects the last sensor row; for example with 3 sensors mPos becomes 2.
            mPos = paramInfo.getParam().getSensor().size() - 1;
            tableBar.setChoseIndex(mPos);
            adapter.notifyDataSetChanged();
            // The added sensor exists only locally until saved, so leaving now asks for
            // confirmation.
            isModify = true;
        }
    }

    @OnClick({R.id.iv_add})
    public void onViewClicked() {
        // withObject serializes paramInfo through ARouter's SerializationService; type 2 and the
        // title are passed as plain extras.
        ARouter.getInstance().build("/device/C_BaseAddDvActivity")
                .withObject("getParamId22", paramInfo)
                .withString("title", getString(R.string.tjcgsb))
                .withInt("type", 2)
                .navigation();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public final void refreshTable() {
        // Nothing is drawn until a reply or event has supplied paramInfo and its param block.
        if (paramInfo == null) {
            return;
        }
        if(paramInfo.getParam()==null){
            return;
        }
        data.clear();
        // Tab labels are the sensor names from column 1, one tab per sensor row.
        for (List<String> list : paramInfo.getParam().getSensor()) {
            String mDesc = list.get(1);
            data.add(mDesc);
        }
        // An empty sensor list hides the field list, since toBindViewHolder has no row to show.
        if (paramInfo.getParam().getSensor().size() <= 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        tableBar.setData(data);
        tableBar.setChoseIndex(mPos);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Selecting a tab only changes mPos; rebinding the five fields then reads the
                // newly chosen sensor row.
                mPos = position;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Binds one field label per position; every position shows a column of the same sensor row,
     * paramInfo's sensor at mPos.
     */
    public class SensorAdapter extends BaseAdapter<String> {

        public SensorAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<String> data) {
            // Holders are not reused because binding sets visibility, click listeners and text
            // color per position, and reuse could carry them to another field.
            viewHolder.setIsRecyclable(false);
            if (paramInfo == null) {
                return;
            }
            if (paramInfo.getParam().getSensor() == null || paramInfo.getParam().getSensor().size() <= 0) {
                return;
            }
            // row is the list stored in paramInfo, so row.set writes edits straight into the
            // object that saveParam sends.
            List<String> row = paramInfo.getParam().getSensor().get(mPos);
            LinearLayout lin_parent = viewHolder.getView(R.id.lin_parent);
            TextView tv1 = viewHolder.getView(R.id.tv1);//标题
            TextView tv2 = viewHolder.getView(R.id.tv2);
            ImageView iv1 = viewHolder.getView(R.id.iv1);
            tv1.setText(data.get(position));
            iv1.setVisibility(View.VISIBLE);
            lin_parent.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    // Column 0 holds the type code as decimal text; for example "768" parses to
                    // 0x0300 and shows the dctrcgq label.
                    int code = Integer.parseInt(row.get(0)) ;
                    tv2.setText(getCodeLabel(code));
                    // The type field cannot be edited, so its arrow icon is hidden.
                    iv1.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    tv2.setText(row.get(1));
                    // Sensors with code "1028" pick their name from choices; all others enter it
                    // in a number input popup.
                    if(!row.get(0).equals("1028")){
                        lin_parent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NumberInputPopup.create(C_ConfigAddSNActivity.this, getString(R.string.sbmc)).setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                        // Re-entering the current name is ignored, so it is not
                                        // refused as a duplicate.
                                        if (text.equals(row.get(1))) return;
                                        // A new name is written only if it is not in usedNames;
                                        // otherwise a toast is shown and the row is unchanged.
                                        if (isNameUnused(text)) {
                                            row.set(1, text);
                                            tv2.setText(row.get(1));
                                        } else {
                                            showToast(getString(R.string.mcbncf));
                                        }
                                    }
                                }).show(lin_parent, row.get(1));
                            }
                        });
                    }else{
                        lin_parent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChoicePickerPopup.create(C_ConfigAddSNActivity.this, choices)
                                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                            @Override
                                            public void onSelect(int position) {
                                                // position here is the picker's index into choices,
                                                // not the adapter position.
                                                row.set(1, choices.get(position));
                                                tv2.setText(row.get(1));
                                            }
                                        })
                                        .showSelected(choices.indexOf(row.get(1)));
                            }
                        });
                    }

                    break;
                case 2:
                    // Column 2 is kept in the row and sent on save but is not shown.
                    lin_parent.setVisibility(View.GONE);
                    break;
                case 3:
                    tv2.setText(row.get(3));
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Address input accepts whole numbers from 1 to 255.
                            InputPopup.create(C_ConfigAddSNActivity.this, getString(R.string.dz1255), "")
                                    .setRange(1, 255)
                                    .setNumberKind(InputPopup.NumberKind.INT)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String number, String text) {
                                            // Column 3 is the address; it is refused if any sensor
                                            // of the same type code, column 0, already has that
                                            // address.
                                            if (isSensorPositionFree(number,row.get(0))) {
                                                row.set(3, number);
                                                tv2.setText(row.get(3));
                                            } else {
                                                showToast(getString(R.string.tlxcgqdzbncf_));
                                            }
                                        }
                                    })
                                    .show(lin_parent, row.get(3));
                        }
                    });
                    break;
                case 4:
                    // Position 4 is the delete action, shown with a red label.
                    tv1.setTextColor(getResources().getColor(R.color.c_red));
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DelayedConfirmDialog.create(C_ConfigAddSNActivity.this,
                                            getString(R.string.scsb),
                                            getString(R.string.qqrsfyscsb))
                                    .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Removes the selected sensor from paramInfo itself,
                                            // and the change is only sent to the device on the
                                            // next save.
                                            paramInfo.getParam().getSensor().remove(mPos);
                                            // Goes back to the first sensor so mPos stays within
                                            // the shorter list.
                                            mPos = 0;
                                            refreshTable();
                                            adapter.notifyDataSetChanged();
                                            isModify = true;
                                            showToast(getString(R.string.czcg_));
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    }).show(lin_parent);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Turns a numeric type code into its label; the cases are written in hex, so decimal 1025
     * matches 0x0401.
     */
    public final String getCodeLabel(int code) {
        switch (code) {
            case 0x0000:
                return getString(R.string.swqxz);
            case 0x0300:
                return getString(R.string.dctrcgq);
            case 0x0301:
                return getString(R.string.sctrcgq);
            case 0x0302:
                return getString(R.string.sctrcgq_);
            case 0x0100:
                return getString(R.string.syscgq);
            case 0x0101:
                return getString(R.string.wyscgq);
            case 0x0102:
                return getString(R.string.lyscgq);
            case 0x0400:
                return getString(R.string.eccgq);
            case 0x0401:
                return getString(R.string.rycgq);
            case 0x0402:
                return getString(R.string.szsys);
            case 0x0403:
                return getString(R.string.phcgq);
            case 0x0404:
                return getString(R.string.swcgq_);
            case 0x0200:
                return getString(R.string.co2cgq);
            case 0x0201:
                return getString(R.string.nh3cgq);
            case 0x0202:
                return getString(R.string.h2scgq);
            case 0x0203:
                return getString(R.string.qtsys);
            case 0x0204:
                return getString(R.string.twys);
            default:
                // Unknown codes show an empty type field instead of failing.
                return "";  // 默认返回空字符串
        }
    }

    /**
     * 发送查询
     */
    public final void requestParam(int requestType) {
        // Starts the 5-second wait for the reply.
        timeoutTimer.start();
        BasePublishObj requestObj = new BasePublishObj();
        requestObj.setCode(0);
        AreaData areaData = new AreaData();
        // Id selects which parameter set the device should return, and Zone is fixed at 0.
        areaData.setId(requestType);
        areaData.setZone(0);
        requestObj.setData(areaData);
        requestObj.setMsgType("getParamTopic");
        String sendConten = JsonUtil.toJson(requestObj);
        // Published on the base topic; the answer comes back as an event bus message with code
        // 305.
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), sendConten);
    }

    /**
     * 发送保存
     */
    public final void saveParam() {
        // The modify request is covered by the same timeout as a query.
        timeoutTimer.start();
        showControl();
        // The parameter object is reused as the message by switching its type, so the device gets
        // back every sensor row with any edits.
        paramInfo.setMsgType("modifyParamTopic");
        String sendConten = JsonUtil.toJson(paramInfo);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), sendConten);
    }

    /**
     * 判断名称是否未被使用
     *
     * @param name 名称
     * @return 是否未被使用
     */
    public final boolean isNameUnused(String name) {
        // Exact match against every recorded name; any match means the name is taken.
        for (String used : usedNames) {
            if (name.equals(used)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断名称是否未被当前传感器使用
     *
     * @param name 名称
     * @return 是否未被使用
     */
    public final boolean isSensorNameFree(String name) {
        // Checks the name against column 1 of every current sensor row of paramInfo.
        for (List<String> sv : paramInfo.getParam().getSensor()) {
            if (name.equals(sv.get(1))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查传感器位置是否已被占用
     *
     * @param loc      位置
     * @param isOrigin 传感器类型
     * @return 位置是否空闲
     */
    public final boolean isSensorPositionFree(String loc, String isOrigin) {
        // Matches only rows with the same type code and the same address text; the same address
        // under another type passes.
        for (List<String> sv : paramInfo.getParam().getSensor()) {
            if (sv.get(0).equals(isOrigin) && sv.get(3).equals(loc)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查相同的传感器类型(具有唯一的传感器位置),坐标不能相同
     */
    public final boolean hasUniquePositions() {
        boolean allUnique = true;

        // For each row, collects the addresses of all rows sharing its type code and flags
        // repeats; for example two "768" rows both at address "5" give [5, 5], a set of 1, so the
        // result is false.
        for (List<String> sv : paramInfo.getParam().getSensor()) {
            String name = sv.get(0);
            List<String> locations = new ArrayList<>();
            for (List<String> lv : paramInfo.getParam().getSensor()) {
                if (lv.get(0).equals(name)) {
                    locations.add(lv.get(3));
                }
            }

            // 使用Set确保没有重复的位置
            Set<String> uniqueLocations = new HashSet<>(locations);
            // The loop does not stop at the first repeat, and the result is false if any type has
            // one.
            if (locations.size() != uniqueLocations.size()) {
                allUnique = false;
            }
        }

        return allUnique;

    }

}
