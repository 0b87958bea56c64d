/*
 * Views and edits one unit type across every device of type 20 on the current farm in a single
 * screen. loadDevices fetches the device list over HTTP, hands over each device's app topic and
 * then requests parameters from every device over MQTT. onEventBusMessage stores each reply on the
 * matching device bean. initPageData turns those beans into unit-type tabs and one table row per
 * unit, and pollTimer repeats the request-then-refresh cycle about every five seconds. Opening the
 * panel runs setupTypeControls, which builds orderParams and timeValues from the first row as the
 * editing template. submitControl writes that template into every checked device and publishes it,
 * with pendingModify holding back incoming parameters until a modifyParamTopic reply arrives.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.GetDeviceList;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_AreaData;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId20;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId20.ParamBean.SetBean;
import com.dorbevia.device.view.title.TableBar;
import com.dorbevia.device.view.title.TableBarCircle;
import com.dorbevia.device.view.title.TableBarMax;

import app.anim.AnimationUtils;
import app.net.DialogJsonCallback;
import app.util2.DateUtils;

import app.bar.TitleBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.InputPopup;
import picker.TimePickerWithDate;

import user.UserManager;

@Route(path = "/device/L_ControlAllActivity")
public class L_ControlAllActivity extends BaseQmttEventActivity {
    @BindView(R2.id.rl_content)
    public MultiStateView multiStateView;
    @BindView(R2.id.tv_type)
    public TextView tv_type;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.btn_control)
    public Button btnControl;
    @BindView(R2.id.lin_push)
    public LinearLayout linPush;
    @BindView(R2.id.iv_close2)
    public ImageView ivClose2;
    @BindView(R2.id.recyclerViewB)
    public RecyclerView recyclerViewB;
    @BindView(R2.id.lin_push_b)
    public LinearLayout linPushB;
    @BindView(R2.id.recyclerViewT)
    public RecyclerView recyclerViewT;
    @BindView(R2.id.tableBar)
    public TableBarCircle tableBar;
    @BindView(R2.id.tableBarT)
    public TableBar tableBarT;
    @BindView(R2.id.lin_time)
    public LinearLayout lin_time;
    @BindView(R2.id.tableBarMax)
    public TableBarMax tableBarMax;
    @BindView(R2.id.lin_seek)
    public LinearLayout linSeek;
    @BindView(R2.id.tv_p)
    public TextView tv_p;
    @BindView(R2.id.seek)
    public SeekBar seek;
    @BindView(R2.id.tv_title2)
    public TextView tv_title2;
    @BindView(R2.id.radioGroupGender)
    public RadioGroup radioGroupGender;
    @BindView(R2.id.open)
    public RadioButton open ;
    @BindView(R2.id.close)
    public RadioButton close ;
    @BindView(R2.id.stop)
    public RadioButton stop ;
    @BindView(R2.id.btn_sure)
    public Button btnSure;

    /**
     * A 5 s countdown whose 1 s ticks do nothing. Because onFinish starts it again, it acts as a
     * repeating 5 s loop that only the cancel in onDestroy ends.
     */
    public CountDownTimer pollTimer = new CountDownTimer(5 * 1000L, 1 * 1000L) {
        // 每5秒重启定时器并发布获取指令
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The timer is restarted before the work below, so the next cycle is already scheduled
            // whatever happens in this one.
            pollTimer.start();
            Timber.e("定时获取数据==============");
            // With no devices nothing is published, but the page refresh below is still scheduled.
            if (deviceList.getData().size() > 0) {
                publishAll();
            }
            // 延迟 1 秒，等待数据刷新
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initPageData(); // 更新数据
                }
            }, 1000L);
        }
    };


    /**
     * This is the response of loadDevices, and each DataBean later receives its parsed
     * getParamTopic reply through setlGetParamId20. publishAll, initPageData and onEventBusMessage
     * all iterate it, so it must be set before any of them run.
     */
    public GetDeviceList deviceList;
    /**
     * Holds the chip list for device selection. Index 0 is a synthetic 全部 entry, followed by the
     * same bean objects held in deviceList, so toggling a chip changes the check flag that
     * submitControl reads on the device itself.
     */
    public List<GetDeviceList.DataBean> deviceItems = new ArrayList<>();
    /**
     * Tab labels in typeIndexMap order; typeIndex is a position in this list.
     */
    public List<String> typeNames = new ArrayList<>();
    /**
     * Maps each unit-type label reported by at least one device to its typeCode 0-14. As a
     * LinkedHashMap it keeps first-seen order, and re-putting an existing key does not move it.
     */
    public Map<String, Integer> typeIndexMap = new LinkedHashMap<>();
    public int typeIndex = 0;
    /**
     * The code of the selected tab's type. It decides which SetBean list is read and written,
     * which mode tabs appear and which binder draws the segment fields: bindRowA for 0,1,9,11,
     * bindRowB for 13 and bindRowC for the rest.
     */
    public int typeCode = 0;
    /**
     * rowNames, rowParams and rowValues are parallel lists. Entry i is the device name, P list and
     * T list of the i-th unit of the selected type, so one device with three such units
     * contributes three entries with the same name.
     */
    public List<String> rowNames = new ArrayList<>();
    /**
     * Each unit's T is a list of segments, and each segment is a list of strings edited field by
     * field.
     */
    public List<List<List<String>>> rowValues = new ArrayList<>();
    public List<List<String>> rowParams = new ArrayList<>();
    public GridLayoutManager chipLayoutManager;
    public DeviceChipAdapter chipAdapter;
    public ControlRowAdapter rowAdapter;
    public LinearLayoutManager rowLayoutManager;
    public LinearLayoutManager timeLayoutManager;
    public TimeLabelAdapter timeAdapter;
    /**
     * The tab position shown in tableBarMax. It does not always equal P[1]; setupTypeControls
     * converts between the two per type group.
     */
    public int modeIndex = 0;
    /**
     * Set to timeFieldNames (4 rows) or timeFieldNamesExt (5 rows), so it also fixes how many
     * field positions the bindRow methods are asked to draw.
     */
    public List<String> timeLabels = new ArrayList<>();
    /**
     * Ten segment tabs are offered for every type. The chosen position indexes timeValues
     * directly, so the device data needs a segment for each tab the user can pick.
     */
    public String[] segmentNames = {
            "时段1", "时段2", "时段3", "时段4", "时段5",
            "时段6", "时段7", "时段8", "时段9", "时段10"
    };
    public String[] timeFieldNames = {
            "时段外状态", "开始时间", "结束时间", "位置"
    };
    public String[] timeFieldNamesExt = {
            "时段外状态", "开始时间", "结束时间", "运行时长", "暂停时长"
    };
    public List<String> segmentList = new ArrayList<>();
    /**
     * The segment currently shown by TimeLabelAdapter; every bindRow edit goes to
     * timeValues.get(segmentIndex).
     */
    public int segmentIndex = 0;
    public List<String> orderParams; // 编辑中的 P 参数
    public List<List<String>> timeValues; // 编辑中的 T 时段参数
    /**
     * Set by submitControl and cleared either when the modifyParamTopic reply arrives or when
     * nothing could be published. While it is true, getParamTopic replies are not stored on the
     * beans.
     */
    public boolean pendingModify = false;
    /**
     * Indexed by P[1] 0-3 for the ten types without a position, after clamping values above 3.
     */
    public String[] modeNamesA = {"自动的", "强制开", "强制关", "定时的"};
    /**
     * Indexed by P[1] for types 0,1,9,11 and 13. Values 1 and 2 both read 强制的.
     */
    public String[] modeNamesB = {"自动的", "强制的", "强制的", "定时的"};
    public String[] onOffNames = {"关", "开"};
    /**
     * Indexed by P[3] of a roll unit (type 13) that is in mode 2.
     */
    public String[] stopOpenCloseNames = {"停止", "打开", "关闭"};
    /**
     * Segment icons. Rows store a position in this array as text ("0" to "2"), and every icon
     * picker offers the whole array.
     */
    public Integer[] iconIds = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    /**
     * Indexed by the last element of orderParams ("0" or "1"), which holds the out-of-segment
     * state.
     */
    public String[] closedAutoNames = {"关闭的", "自动的"};

    @Override
    public int getLayoutId() {
        return R.layout.contorl_all;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }


    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle("设备总览")
                .createPresenter();
    }

    /**
     * btn_control, iv_close2 and lin_push all toggle the panel, and btn_sure sends the edits.
     */
    @OnClick({R2.id.btn_control, R2.id.iv_close2, R2.id.lin_push, R2.id.btn_sure, R2.id.lin_push_b})
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_control) {
            toggleControlPanel();
        } else if (vId == R.id.iv_close2) {
            toggleControlPanel();
        } else if (vId == R.id.lin_push) {
            toggleControlPanel();
        } else if (vId == R.id.btn_sure) {
            submitControl();
        }
    }

    /**
     * Returns without acting until some data exists, meaning no edit template and no rows.
     * Visibility flips on linPushB's current state. setupTypeControls runs on both opening and
     * closing, so each toggle rebuilds orderParams and timeValues from the first row and drops
     * edits that were not sent.
     */
    public final void toggleControlPanel() {
        if (orderParams == null && rowParams.size() == 0) {
            return;
        }
        if (linPushB.getVisibility() == View.VISIBLE) {
            linPush.setVisibility(View.GONE);
            linPushB.setVisibility(View.GONE);
            linPushB.startAnimation(AnimationUtils.slideOutToBottom(500));
        } else {
            linPush.setVisibility(View.VISIBLE);
            linPushB.setVisibility(View.VISIBLE);
            linPushB.startAnimation(AnimationUtils.slideInFromBottom(500));
        }
        setupTypeControls();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields that every other method here uses.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // The panel starts hidden and the page shows a loading state. The success path of
        // loadDevices ends in initPageData, which switches it to content.
        linPush.setVisibility(View.GONE);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
            }
        });
        initTitle();
        // Cleared again in onDestroy, so it is true only while this screen exists.
        MyApplication.enabled = true;
        loadDevices();
    }

    /**
     * Requests devices of type 20 for the current farm, sending the stored auth code. On success
     * with at least one device, it builds the chip list with every device checked and hands over
     * the topics. After 1 s it sends the first parameter requests, and after 3 s it builds the
     * page and starts pollTimer. An empty list only raises a toast, so neither the page nor
     * polling starts and the loading state remains.
     */
    public final void loadDevices() {
        ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo
                .get(MyApplication.appHelper.greenhouseDeviceListUrl).tag(this))
                .params("farmId", MyApplication.farmId, new boolean[0]))
                .params("devType", 20, new boolean[0]))
                .params("AuthCode", UserManager.getInstance(MyApplication.appContext).getSettings().getAuthCode(), new boolean[0])).
                execute(new DialogJsonCallback<GetDeviceList>(MyApplication.appContext) {

                    @Override
                    public void onSuccess(Response<GetDeviceList> response) {
                        deviceList = response.body();
                        if (deviceList.getData().size() <= 0) {
                            showToast("未发现设备");
                            return;
                        }
                        List<String> topics = new ArrayList<>();
                        deviceItems.clear();
                        // The synthetic 全部 chip starts checked, matching the devices below, so
                        // every device is selected by default.
                        GetDeviceList.DataBean allItem = new GetDeviceList.DataBean();
                        allItem.setName("全部");
                        allItem.setCheck(true);
                        deviceItems.add(allItem);
                        for (GetDeviceList.DataBean item : deviceList.getData()) {
                            String displayNo = item.getDisplayNo();
                            item.setCheck(true);
                            deviceItems.add(item);
                            topics.add(TopicPaths20.appPath(displayNo));
                        }
                        // Both delays below are counted from this moment. The page is therefore
                        // built about 2 s after the requests go out, which leaves
                        // onEventBusMessage time to store the replies first.
                        MqttEventDispatcher.postTopicList(topics);
                        // 延迟 1 秒后请求参数
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                publishAll();
                            }
                        }, 1000L);
                        // 延迟 3 秒，等待数据刷新
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initPageData(); // 更新数据
                                Timber.e("启动定时获取==============");
                                // Polling starts only after the first page build, so pollTimer's
                                // own refreshes never run before deviceList is set.
                                pollTimer.start();
                            }
                        }, 3000L);
                    }

                    @Override
                    public void onError(Response<GetDeviceList> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Handles messages posted under the ServiceToActivityAll tag. Only code 305 is processed, and
     * it carries a QmttBean with the topic and JSON payload. statusTopic messages are skipped
     * entirely.
     */
    @Subscriber(tag = "ServiceToActivityAll")
    public void onEventBusMessage(ApiResult result) {
        if (result.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) result.getData();
            String msgJson = qmttBean.getJson();
            String topic = qmttBean.getTopic();
            // The device number is the third "/" segment of the topic; for example, "a/b/D01/c"
            // gives "D01". It is later matched against getDisplayNo.
            String deviceNo = topic.split("/")[2];
            Timber.e("主题=" + topic);
            Timber.e("设备=" + deviceNo);
            try {
                JSONObject jsonObj = new JSONObject(msgJson);
                String msgType = jsonObj.getString("MsgType");
                if (!msgType.equals("statusTopic")) {
                    Timber.e(msgJson);

                    // A modify reply always hides linPush and ends processing. Only when
                    // pendingModify is set does it close the dialog, show the result, re-request
                    // parameters 1 s later and refresh the page 1 s after that.
                    if (msgType.equals("modifyParamTopic")) {
                        if (pendingModify) {
                            dismiss(); // 关闭 loading dialog
                            showResultToast(jsonObj);
                            // The flag is cleared before the delayed re-request, so the
                            // getParamTopic replies it triggers are stored again.
                            pendingModify = false;
                            // 延迟 1 秒后重新请求参数
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    publishAll();
                                    // 延迟 1 秒，等待数据刷新
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            initPageData(); // 更新数据
                                        }
                                    }, 1000L);
                                }
                            }, 1000L);
                        }
                        linPush.setVisibility(View.GONE);
                        return;
                    }

                    if (msgType.equals("getParamTopic")) {
                        // While a modification is pending, replies are not stored, which keeps the
                        // beans submitControl just edited in place until the modify reply arrives.
                        // Every bean whose display number matches receives its own parsed copy.
                        if (pendingModify == false) {
                            for (GetDeviceList.DataBean item : deviceList.getData()) {
                                if (deviceNo.equals(item.getDisplayNo())) {
                                    L_GetParamId20 param = JsonUtil.fromJson(msgJson, L_GetParamId20.class);
                                    item.setlGetParamId20(param);
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A payload that is not JSON, or that has no MsgType, ends here and is only
                // logged; stored parameters stay unchanged.
                e.printStackTrace();
            }
        }
    }

    /**
     * 向所有设备发布获取参数请求
     */
    public final void publishAll() {
        // Sends one request to every device in deviceList, checked or not. deviceList must already
        // be loaded.
        for (GetDeviceList.DataBean dev : deviceList.getData()) {
            publishParamRequest(dev.getDisplayNo());
        }
    }

    /**
     * @param deviceNo 设备号
     */
    public final void publishParamRequest(String deviceNo) {
        Timber.e("发布===========" + deviceNo);
        Timber.e("时间===========" + DateUtils.nowMillis());
        // The request carries Code 0 and area data with id 20 and zone 0 under MsgType
        // getParamTopic. It is serialized to JSON and posted to the device's base topic.
        BasePublishObj data = new BasePublishObj();
        data.setCode(0);
        L_AreaData areaData = new L_AreaData();
        areaData.setId(20);
        areaData.setZone(0);
        data.setData(areaData);
        data.setMsgType("getParamTopic");
        String mss = JsonUtil.toJson(data);
        String topic = TopicPaths20.basePath(deviceNo);
        MqttEventDispatcher.postMessage(topic, mss);
    }

    /**
     * Rebuilds tabs and table rows from whatever replies have been stored; devices without a reply
     * are skipped. A type becomes a tab when any device has a non-empty list for it. Device A with
     * only curtains followed by device B with windows gives the tabs [帘幕, 通风窗]. If no device has
     * replied, typeNames stays empty and only the content state is set.
     */
    public final void initPageData() {
        Timber.e("初始化页面数据");
        // Cleared on every call, so types no device reports any more disappear from the tabs.
        typeIndexMap.clear();
        for (GetDeviceList.DataBean dev : deviceList.getData()) {
            if (dev.getlGetParamId20() != null) {
                SetBean set = dev.getlGetParamId20().getParam().getSet();
                if (set.getWIND() != null && set.getWIND().size() > 0) {
                    typeIndexMap.put("通风窗", 0);
                }
                if (set.getCURT() != null && set.getCURT().size() > 0) {
                    typeIndexMap.put("帘幕", 1);
                }
                if (set.getCOOL() != null && set.getCOOL().size() > 0) {
                    typeIndexMap.put("降温设备", 2);
                }
                if (set.getHEAT() != null && set.getHEAT().size() > 0) {
                    typeIndexMap.put("加温设备", 3);
                }
                if (set.getFOG() != null && set.getFOG().size() > 0) {
                    typeIndexMap.put("迷雾", 4);
                }
                if (set.getFAN() != null && set.getFAN().size() > 0) {
                    typeIndexMap.put("循环风扇", 5);
                }
                if (set.getSOIL() != null && set.getSOIL().size() > 0) {
                    typeIndexMap.put("土壤加热设备", 6);
                }
                if (set.getLIGHT() != null && set.getLIGHT().size() > 0) {
                    typeIndexMap.put("补光设备", 7);
                }
                if (set.getCO2() != null && set.getCO2().size() > 0) {
                    typeIndexMap.put("二氧化", 8);
                }
                if (set.getBACK() != null && set.getBACK().size() > 0) {
                    typeIndexMap.put("湿帘后窗", 9);
                }
                if (set.getSIN() != null && set.getSIN().size() > 0) {
                    typeIndexMap.put("单点设备", 10);
                }
                if (set.getDOU() != null && set.getDOU().size() > 0) {
                    typeIndexMap.put("双点设备", 11);
                }
                if (set.getALARM() != null && set.getALARM().size() > 0) {
                    typeIndexMap.put("报警设备", 12);
                }
                if (set.getROLL() != null && set.getROLL().size() > 0) {
                    typeIndexMap.put("卷被机", 13);
                }
                if (set.getPUMP() != null && set.getPUMP().size() > 0) {
                    typeIndexMap.put("循环泵", 14);
                }
            }
        }
        // The current selection is remembered by label because tab positions can shift when types
        // appear or disappear. If 通风窗 was at position 1 and is now at 0, typeIndex becomes 0. If
        // the label is gone, typeIndex keeps its old number.
        String selectedType = typeIndex < typeNames.size() ? typeNames.get(typeIndex) : null;
        typeNames.clear();
        for (Map.Entry<String, Integer> entry : typeIndexMap.entrySet()) {
            typeNames.add(entry.getKey().toString());
        }
        if (typeNames.size() > 0) {
            int keptIndex = typeNames.indexOf(selectedType);
            if (keptIndex >= 0) {
                typeIndex = keptIndex;
            }
            tableBar.setData(typeNames);
            tableBar.setChoseIndex(typeIndex);
            showTypeName();
            // The listener is registered again on every refresh. A tab click re-enters this
            // method, which rebuilds the rows for the new type.
            tableBar.setOnTableBarClickListener(new TableBarCircle.TableBarCircleClickListener() {
                @Override
                public void onItemClick(int position) {
                    typeIndex = position;
                    initPageData();
                    showTypeName();
                }
            });
            String currentType = typeNames.get(typeIndex);
            // The type code comes from the map value, not from the tab position, since tab order
            // depends on which devices replied first.
            typeCode = typeIndexMap.get(currentType);
            // The row lists are rebuilt from scratch on every call, including each poll, so the
            // table tracks the latest stored replies.
            rowNames.clear();
            rowValues.clear();
            rowParams.clear();
            for (GetDeviceList.DataBean dev : deviceList.getData()) {
                if (dev.getlGetParamId20() != null) {
                    SetBean set = dev.getlGetParamId20().getParam().getSet();
                    // The fifteen branches differ only in which SetBean list they walk, from WIND
                    // for code 0 to PUMP for code 14, matching the codes assigned above. Each unit
                    // adds one name, one P and one T.
                    if (typeCode == 0) {
                        for (SetBean.WINDBean wind: set.getWIND()) {
                            rowNames.add(dev.getName());
                            rowParams.add(wind.getP());
                            rowValues.add(wind.getT());
                        }
                    }
                    if (typeCode == 1) {
                        for (SetBean.CURTBean curtain: set.getCURT()) {
                            rowNames.add(dev.getName());
                            rowParams.add(curtain.getP());
                            rowValues.add(curtain.getT());
                        }
                    }
                    if (typeCode == 2) {
                        for (SetBean.COOLBean cool: set.getCOOL()) {
                            rowNames.add(dev.getName());
                            rowParams.add(cool.getP());
                            rowValues.add(cool.getT());
                        }
                    }
                    if (typeCode == 3) {
                        for (SetBean.HEATBean heat: set.getHEAT()) {
                            rowNames.add(dev.getName());
                            rowParams.add(heat.getP());
                            rowValues.add(heat.getT());
                        }
                    }
                    if (typeCode == 4) {
                        for (SetBean.FOGBean fog: set.getFOG()) {
                            rowNames.add(dev.getName());
                            rowParams.add(fog.getP());
                            rowValues.add(fog.getT());
                        }
                    }
                    if (typeCode == 5) {
                        for (SetBean.FANBean fan: set.getFAN()) {
                            rowNames.add(dev.getName());
                            rowParams.add(fan.getP());
                            rowValues.add(fan.getT());
                        }
                    }
                    if (typeCode == 6) {
                        for (SetBean.SOILBean soil : set.getSOIL()) {
                            rowNames.add(dev.getName());
                            rowParams.add(soil.getP());
                            rowValues.add(soil.getT());
                        }
                    }
                    if (typeCode == 7) {
                        for (SetBean.LIGHTBean light : set.getLIGHT()) {
                            rowNames.add(dev.getName());
                            rowParams.add(light.getP());
                            rowValues.add(light.getT());
                        }
                    }
                    if (typeCode == 8) {
                        for (SetBean.CO2Bean co2 : set.getCO2()) {
                            rowNames.add(dev.getName());
                            rowParams.add(co2.getP());
                            rowValues.add(co2.getT());
                        }
                    }
                    if (typeCode == 9) {
                        for (SetBean.BACKBean back : set.getBACK()) {
                            rowNames.add(dev.getName());
                            rowParams.add(back.getP());
                            rowValues.add(back.getT());
                        }
                    }
                    if (typeCode == 10) {
                        for (SetBean.SINBean sin : set.getSIN()) {
                            rowNames.add(dev.getName());
                            rowParams.add(sin.getP());
                            rowValues.add(sin.getT());
                        }
                    }
                    if (typeCode == 11) {
                        for (SetBean.DOUBean dou : set.getDOU()) {
                            rowNames.add(dev.getName());
                            rowParams.add(dou.getP());
                            rowValues.add(dou.getT());
                        }
                    }
                    if (typeCode == 12) {
                        for (SetBean.ALARMBean alarm : set.getALARM()) {
                            rowNames.add(dev.getName());
                            rowParams.add(alarm.getP());
                            rowValues.add(alarm.getT());
                        }
                    }
                    if (typeCode == 13) {
                        for (SetBean.ROLLBean roll : set.getROLL()) {
                            rowNames.add(dev.getName());
                            rowParams.add(roll.getP());
                            rowValues.add(roll.getT());
                        }
                    }
                    if (typeCode == 14) {
                        for (SetBean.PUMPBean pump : set.getPUMP()) {
                            rowNames.add(dev.getName());
                            rowParams.add(pump.getP());
                            rowValues.add(pump.getT());
                        }
                    }
                }
            }
            // A new adapter is created on each call over rowParams, so the row count equals the
            // number of units found. ControlRowAdapter reads rowNames at the same position.
            rowAdapter = new ControlRowAdapter(this, rowParams);
            rowLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(rowLayoutManager);
            recyclerView.setAdapter(rowAdapter);
        }
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    /**
     * Prepares the edit panel for the selected type. The chip grid (3 columns) is created once and
     * afterwards only refreshed. orderParams and timeValues are rebuilt from a JSON round trip of
     * the first row's P and T, so the panel edits its own lists, and submitControl applies this
     * single template to every checked device. All optional sections are hidden first, and each
     * branch shows again what its mode needs.
     */
    public final void setupTypeControls() {
        if (chipAdapter == null) {
            chipLayoutManager = new GridLayoutManager(this, 3);
            chipAdapter = new DeviceChipAdapter(this, deviceItems);
            recyclerViewB.setLayoutManager(chipLayoutManager);
            recyclerViewB.setAdapter(chipAdapter);
        } else {
            chipAdapter.notifyDataSetChanged();
        }
        if (rowParams.size() > 0) {
            orderParams = JsonUtil.parseList(JsonUtil.toJson(rowParams.get(0)), String.class);
            timeValues = JsonUtil.parseNestedList(JsonUtil.toJson(rowValues.get(0)), String.class);
            Timber.e("orderP长度=" + orderParams.size());
            Timber.e("orderT长度=" + timeValues.size());
        }
        linSeek.setVisibility(View.GONE);
        tv_title2.setVisibility(View.GONE);
        radioGroupGender.setVisibility(View.GONE);
        lin_time.setVisibility(View.GONE);
        // Types 0,1,9,11 use three tabs. Device mode values 0, 1 and 3 map to tabs 0, 1 and 2.
        // P[1]="3" selects 定时 and shows the time section, and P[1]="1" shows the slider.
        switch (typeCode) {
            case 0: // 通风窗
            case 1: // 帘幕
            case 9: // 湿帘后窗
            case 11: // 双点设备
                timeLabels = Arrays.asList(timeFieldNames);
                String[] modeListA = new String[]{"自动", "强制", "定时"};
                modeIndex = Integer.parseInt(orderParams.get(1));
                if (modeIndex == 3) {
                    modeIndex = 2;
                }
                if (modeIndex == 1) {
                    linSeek.setVisibility(View.VISIBLE);
                    tv_title2.setVisibility(View.VISIBLE);
                }
                if (modeIndex == 2) {
                    lin_time.setVisibility(View.VISIBLE);
                }
                Timber.e("索引tableBarMaxIndex==============" + modeIndex);
                tableBarMax.setData(Arrays.asList(modeListA));
                tableBarMax.setChoseIndex(modeIndex);
                tableBarMax.setOnTableBarClickListener(new TableBarMax.TableBarMaxClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The mode is written back in device terms: tab 2 is stored as "3", and
                        // tabs 0 and 1 are stored unchanged.
                        if (position == 2) {
                            orderParams.set(1, "3");
                        } else {
                            orderParams.set(1, position + "");
                        }
                        if (position == 2) {
                            lin_time.setVisibility(View.VISIBLE);
                        } else {
                            lin_time.setVisibility(View.GONE);
                        }
                        if (position != 1) {
                            linSeek.setVisibility(View.GONE);
                            tv_title2.setVisibility(View.GONE);
                        } else {
                            linSeek.setVisibility(View.VISIBLE);
                            tv_title2.setVisibility(View.VISIBLE);
                        }
                        rowAdapter.notifyDataSetChanged();
                    }
                });
                // The slider edits the forced position P[3]; P[2] is where the unit stands now.
                seek.setProgress(Integer.parseInt(orderParams.get(3)));
                tv_p.setText(orderParams.get(3) + "%");
                seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Every slider move overwrites P[3] as text; progress 40 stores "40" and
                        // shows "40%".
                        orderParams.set(3, progress + "");
                        tv_p.setText(progress + "%");
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                break;
            // These ten types use four tabs that map one to one onto P[1] 0-3. Only 3 (定时) opens
            // the time section, and neither slider nor radio group is used.
            case 2: // 降温设备
            case 3: // 加温设备
            case 4: // 迷雾
            case 5: // 循环风扇
            case 6: // 土壤加热设备
            case 7: // 补光设备
            case 8: // 二氧化
            case 10: // 单点设备
            case 12: // 报警设备
            case 14: // 循环泵
                timeLabels = Arrays.asList(timeFieldNamesExt);
                tv_title2.setVisibility(View.GONE);
                String[] modeListC = new String[]{"自动", "强制开", "强制关", "定时"};
                modeIndex = Integer.parseInt(orderParams.get(1));
                if (modeIndex == 3) {
                    lin_time.setVisibility(View.VISIBLE);
                }
                tableBarMax.setData(Arrays.asList(modeListC));
                tableBarMax.setChoseIndex(modeIndex);
                tableBarMax.setOnTableBarClickListener(new TableBarMax.TableBarMaxClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        orderParams.set(1, position + "");
                        if (position == 3) {
                            lin_time.setVisibility(View.VISIBLE);
                        } else {
                            lin_time.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            // The roll type (13) shifts P[1] values above 1 down by one tab, so "2" shows tab 1
            // and "3" shows tab 2, while "1" also lands on tab 1. Tab 1 shows the stop/open/close
            // radio group, and tab 2 shows the time section.
            case 13: // 卷被机
                timeLabels = Arrays.asList(timeFieldNames);
                String[] modeListB = new String[]{"自动", "强制的", "定时"};
                modeIndex = Integer.parseInt(orderParams.get(1));
                if (modeIndex > 1) {
                    modeIndex = modeIndex - 1;
                }
                if (modeIndex == 1) {
                    tv_title2.setVisibility(View.VISIBLE);
                    radioGroupGender.setVisibility(View.VISIBLE);
                }
                if (modeIndex == 2) {
                    lin_time.setVisibility(View.VISIBLE);
                }
                tableBarMax.setData(Arrays.asList(modeListB));
                tableBarMax.setChoseIndex(modeIndex);
                tableBarMax.setOnTableBarClickListener(new TableBarMax.TableBarMaxClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The reverse mapping stores tab 0 as "0", tab 1 as "2" and tab 2 as "3".
                        if (position > 0) {
                            orderParams.set(1, (position + 1) + "");
                        } else {
                            orderParams.set(1, position + "");
                        }
                        if (position != 1) {
                            tv_title2.setVisibility(View.GONE);
                            radioGroupGender.setVisibility(View.GONE);
                        } else {
                            tv_title2.setVisibility(View.VISIBLE);
                            radioGroupGender.setVisibility(View.VISIBLE);
                        }
                        if (position == 2) {
                            lin_time.setVisibility(View.VISIBLE);
                        } else {
                            lin_time.setVisibility(View.GONE);
                        }
                    }
                });
                Timber.e("卷被机打开方式：" + orderParams.get(3));
                // The radio matching P[3] is pre-checked. Any value other than "0", "1" or "2"
                // checks nothing here.
                switch (orderParams.get(3)) {
                    case "0":
                        stop.setChecked(true);
                        break;
                    case "1":
                        open.setChecked(true);
                        break;
                    case "2":
                        close.setChecked(true);
                        break;
                }
                // A checked change rewrites P[3]: open stores "1", stop stores "0" and close
                // stores "2".
                radioGroupGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == R.id.open) {
                            orderParams.set(3, "1");
                        } else if (checkedId == R.id.stop) {
                            orderParams.set(3, "0");
                        } else if (checkedId == R.id.close) {
                            orderParams.set(3, "2");
                        }
                    }
                });

                break;
        }
        // Selecting a segment tab only updates segmentIndex and rebinds the field list.
        // TimeLabelAdapter reads the segment at bind time.
        segmentList = Arrays.asList(segmentNames);
        tableBarT.setData(segmentList);
        tableBarT.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                segmentIndex = position;
                timeAdapter.notifyDataSetChanged();
            }
        });
        // The field list adapter is rebuilt on each call with the labels chosen above, so
        // switching type changes the number of field rows.
        timeLayoutManager = new LinearLayoutManager(this);
        timeAdapter = new TimeLabelAdapter(this, timeLabels);
        recyclerViewT.setLayoutManager(timeLayoutManager);
        recyclerViewT.setAdapter(timeAdapter);
    }

    /**
     * Applies the edited template to every checked entry that has stored parameters. pendingModify
     * is set first so replies that arrive meanwhile are not stored. Within each device, every unit
     * of the selected type gets timeValues as its T and a fresh copy of orderParams as its P. The
     * whole bean is then re-sent under modifyParamTopic to that device's base topic.
     */
    public final void submitControl() {
        pendingModify = true;
        showControl();
        boolean hasCheck = false;
        boolean published = false;
        for (GetDeviceList.DataBean item : deviceItems) {
            if (item.isCheck()) {
                hasCheck = true;
                L_GetParamId20 param = item.getlGetParamId20();
                if (param != null && param.getParam() != null) {
                    param.setMsgType("modifyParamTopic");
                    if (typeCode == 0) {
                        for (SetBean.WINDBean wind : param.getParam().getSet().getWIND()) {
                            // All units of all selected devices receive this same timeValues list
                            // object.
                            wind.setT(timeValues);
                            // P[0] is kept per unit. With orderParams ["2","3","40","1"] and a
                            // unit whose P is ["5","0","20","0"], the unit ends with
                            // ["5","3","40","1"], and orderParams[0] stays "5" until the next unit
                            // overwrites it.
                            orderParams.set(0, wind.getP().get(0));
                            // A new list is made for each unit because orderParams changes again
                            // for the next unit and would otherwise be shared.
                            wind.setP(new ArrayList<>(orderParams));
                        }
                    }
                    if (typeCode == 1) {
                        for (SetBean.CURTBean curt : param.getParam().getSet().getCURT()) {
                            curt.setT(timeValues);
                            orderParams.set(0, curt.getP().get(0));
                            curt.setP(new ArrayList<>(orderParams));
                        }
                    }
                    if (typeCode == 2) {
                        for (SetBean.COOLBean cool : param.getParam().getSet().getCOOL()) {
                            cool.setT(timeValues);
                            orderParams.set(0, cool.getP().get(0));
                            cool.setP(new ArrayList<>(orderParams));
                        }
                    }
                    if (typeCode == 3) {
                        for (SetBean.HEATBean heat : param.getParam().getSet().getHEAT()) {
                            heat.setT(timeValues);
                            orderParams.set(0, heat.getP().get(0));
                            heat.setP(new ArrayList<>(orderParams));
                        }
                    }
                    if (typeCode == 4) {
                        for (SetBean.FOGBean fog : param.getParam().getSet().getFOG()) {
                            fog.setT(timeValues);
                            orderParams.set(0, fog.getP().get(0));
                            fog.setP(new ArrayList<>(orderParams));
                        }
                    }
                    if (typeCode == 5) {
                        for (SetBean.FANBean fan : param.getParam().getSet().getFAN()) {
                            fan.setT(timeValues);
                            orderParams.set(0, fan.getP().get(0));
                            fan.setP(new ArrayList<>(orderParams));
                        }
                    }
                    if (typeCode == 6) {
                        for (SetBean.SOILBean soil : param.getParam().getSet().getSOIL()) {
                            soil.setT(timeValues);
                            orderParams.set(0, soil.getP().get(0));
                            soil.setP(new ArrayList<>(orderParams));
                        }
                    }
                    if (typeCode == 7) {
                        for (SetBean.LIGHTBean light : param.getParam().getSet().getLIGHT()) {
                            light.setT(timeValues);
                            orderParams.set(0, light.getP().get(0));
                            light.setP(new ArrayList<>(orderParams));
                        }
                    }
                    if (typeCode == 8) {
                        for (SetBean.CO2Bean co2 : param.getParam().getSet().getCO2()) {
                            co2.setT(timeValues);
                            orderParams.set(0, co2.getP().get(0));
                            co2.setP(new ArrayList<>(orderParams));
                        }
                    }
                    if (typeCode == 9) {
                        for (SetBean.BACKBean back : param.getParam().getSet().getBACK()) {
                            back.setT(timeValues);
                            orderParams.set(0, back.getP().get(0));
                            back.setP(new ArrayList<>(orderParams));
                        }
                    }
                    if (typeCode == 10) {
                        for (SetBean.SINBean sin : param.getParam().getSet().getSIN()) {
                            sin.setT(timeValues);
                            orderParams.set(0, sin.getP().get(0));
                            sin.setP(new ArrayList<>(orderParams));
                        }
                    }
                    if (typeCode == 11) {
                        for (SetBean.DOUBean dou : param.getParam().getSet().getDOU()) {
                            dou.setT(timeValues);
                            orderParams.set(0, dou.getP().get(0));
                            dou.setP(new ArrayList<>(orderParams));
                        }
                    }
                    if (typeCode == 12) {
                        for (SetBean.ALARMBean alarm : param.getParam().getSet().getALARM()) {
                            alarm.setT(timeValues);
                            orderParams.set(0, alarm.getP().get(0));
                            alarm.setP(new ArrayList<>(orderParams));
                        }
                    }
                    if (typeCode == 13) {
                        for (SetBean.ROLLBean roll : param.getParam().getSet().getROLL()) {
                            roll.setT(timeValues);
                            orderParams.set(0, roll.getP().get(0));
                            roll.setP(new ArrayList<>(orderParams));
                        }
                    }
                    if (typeCode == 14) {
                        for (SetBean.PUMPBean pump : param.getParam().getSet().getPUMP()) {
                            pump.setT(timeValues);
                            orderParams.set(0, pump.getP().get(0));
                            pump.setP(new ArrayList<>(orderParams));
                        }
                    }
                    String sub = JsonUtil.toJson(param);
                    String topic = TopicPaths20.basePath(item.getDisplayNo());
                    MqttEventDispatcher.postDelayedMessage(topic, sub);
                    published = true;
                }
            }
        }
        // If nothing is checked, or no checked entry had stored parameters, nothing was sent. The
        // pending flag and dialog are reset, and a toast asks for a selection.
        if (hasCheck == false || published == false) {
            pendingModify = false;
            dismiss();
            showToast("请选择设备");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer must be cancelled here: onFinish restarts it, so it would otherwise keep
        // publishing and refreshing indefinitely.
        pollTimer.cancel();
        MyApplication.enabled = false;
    }

    public final void showTypeName() {
        // Requires typeIndex to be a valid position in typeNames.
        String currentType = typeNames.get(typeIndex);
        tv_type.setText(currentType);
    }

    // =================== typeCode 0,1,9,11 时段参数 ===================
    public final void bindRowA(ViewHolder holder, int position, List<String> labels, LinearLayout layout, ImageView img, List<String> row, TextView valueView) {
        // Binds one field of the current segment for types 0,1,9,11. The segment is laid out as
        // [start icon, start time, end icon, end time, position]. Position 0 shows the
        // out-of-segment state from orderParams, 1 binds row[0] and row[1], 2 binds row[2] and
        // row[3], and 3 binds row[4]. Edits go straight into row, an element of timeValues, which
        // submitControl sends.
        switch (position) {
            case 0:
                List<String> stateOrder = orderParams;
                // The state is the last element of orderParams, "0" or "1", used as an index into
                // closedAutoNames.
                String stateVal = stateOrder.get(stateOrder.size() - 1);
                int idx = Integer.parseInt(stateVal);
                valueView.setText(closedAutoNames[idx]);
                layout.setOnClickListener(new StatusPicker(L_ControlAllActivity.this,valueView));
                break;
            case 1:
                img.setVisibility(View.GONE);
                img.setImageResource(iconIds[Integer.parseInt(row.get(0))]);
                img.setOnClickListener(new FirstIconPicker(L_ControlAllActivity.this, img, row));
                valueView.setText(row.get(1));
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Times use HH:mm:ss here. The picker opens on the stored start time and
                        // writes the chosen string back into row[1].
                        Date date = DateUtils.parseDate(row.get(1), "HH:mm:ss");
                        TimePickerWithDate.create(L_ControlAllActivity.this, "HH:mm:ss", false, false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String selectedTime) {
                                        valueView.setText(selectedTime);
                                        row.set(1,selectedTime);
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            case 2:
                img.setVisibility(View.GONE);
                img.setImageResource(iconIds[Integer.parseInt(row.get(2))]);
                img.setOnClickListener(new ThirdIconPicker(L_ControlAllActivity.this, img, row));
                valueView.setText(row.get(3));
                // The end time in row[3] is edited through TimePicker, which uses the same
                // HH:mm:ss pattern.
                layout.setOnClickListener(new TimePicker(L_ControlAllActivity.this, row, valueView));
                break;
            case 3:
                valueView.setText(row.get(4) + "%");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is titled with this field's label. The confirmed value is
                        // stored in row[4], while the popup's display text is what gets shown.
                        InputPopup.create(L_ControlAllActivity.this, labels.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String display) {
                                        row.set(4,value);
                                        valueView.setText(display);
                                    }
                                })
                                .show(layout,row.get(4));
                    }
                });
                break;
        }
    }

    // =================== typeCode 2,3,4,5,6,7,8,10,12,14 时段参数 ===================
    public final void bindRowC(ViewHolder holder, int position, List<String> labels, LinearLayout layout, ImageView img, List<String> row, TextView valueView) {
        // 绑定第一行：状态
        switch (position) {
            // For the ten types without a position, the segment holds six strings: [start icon,
            // start time, end icon, end time, run seconds, pause seconds]. Positions 0-4 follow
            // timeFieldNamesExt.
            case 0:
                List<String> stateOrder = orderParams;
                String stateVal = stateOrder.get(stateOrder.size() - 1);
                int idx = Integer.parseInt(stateVal);
                valueView.setText(closedAutoNames[idx]);
                layout.setOnClickListener(new StatusPickerC(L_ControlAllActivity.this,valueView));
                break;
            case 1:
                img.setVisibility(View.GONE);
                img.setImageResource(iconIds[Integer.parseInt(row.get(0))]);
                img.setOnClickListener(new FirstIconPickerC(L_ControlAllActivity.this, img, row));
                valueView.setText(row.get(1));
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These types use HH:mm without seconds, unlike the HH:mm:ss of bindRowA
                        // and bindRowB.
                        Date date = DateUtils.parseDate(row.get(1), "HH:mm");
                        TimePickerWithDate.create(L_ControlAllActivity.this, "HH:mm", false, false, false, true, true, true)

                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String selectedTime) {
                                        valueView.setText(selectedTime);
                                        row.set(1,selectedTime);
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            case 2:
                img.setVisibility(View.GONE);
                img.setImageResource(iconIds[Integer.parseInt(row.get(2))]);
                img.setOnClickListener(new ThirdIconPickerC(L_ControlAllActivity.this, img, row));
                valueView.setText(row.get(3));
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The end time is edited inline with HH:mm and written to row[3], instead
                        // of through a separate picker class.
                        Date date = DateUtils.parseDate(row.get(3), "HH:mm");
                        TimePickerWithDate.create(L_ControlAllActivity.this, "HH:mm", false, false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String selectedTime) {
                                        valueView.setText(selectedTime);
                                        row.set(3,selectedTime);
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            case 3:
                valueView.setText(row.get(4) + "S");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_ControlAllActivity.this, labels.get(position), "S").setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String display) {
                                // The raw value is stored and the label is rebuilt from it with an
                                // S suffix, so 30 shows as "30S"; the popup's display text is not
                                // used.
                                row.set(4,value);
                                valueView.setText(row.get(4) + "S");
                            }
                        })
                                .show(layout,row.get(4));
                    }
                });
                break;
            case 4:
                valueView.setText(row.get(5) + "S");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_ControlAllActivity.this, labels.get(position), "S").setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String display) {
                                        // The pause duration lives in row[5] and follows the same
                                        // store-then-suffix rule as the run duration.
                                        row.set(5,value);
                                        valueView.setText(row.get(5) + "S");
                                    }
                                })
                                .show(layout,row.get(5));
                    }
                });
                break;
        }
    }

    // =================== typeCode 13 时段参数 ===================
    public final void bindRowB(ViewHolder holder, int position, List<String> labels, LinearLayout layout, ImageView img, List<String> row, TextView valueView) {
        // 绑定第一行：状态
        switch (position) {
            // The roll type uses the same five-field layout and HH:mm:ss times as bindRowA, but
            // wires its own picker classes: StatusPickerB, FirstIconPickerB, ThirdIconPickerB and
            // TimePickerB.
            case 0:
                List<String> stateOrder = orderParams;
                String stateVal = stateOrder.get(stateOrder.size() - 1);
                int idx = Integer.parseInt(stateVal);
                valueView.setText(closedAutoNames[idx]);
                layout.setOnClickListener(new StatusPickerB(L_ControlAllActivity.this, valueView));
                break;
            case 1:
                img.setVisibility(View.GONE);
                img.setImageResource(iconIds[Integer.parseInt(row.get(0))]);
                img.setOnClickListener(new FirstIconPickerB(L_ControlAllActivity.this, img, row));
                valueView.setText(row.get(1));
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate(row.get(1), "HH:mm:ss");
                        TimePickerWithDate.create(L_ControlAllActivity.this, "HH:mm:ss", false, false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String selectedTime) {
                                        valueView.setText(selectedTime);
                                        row.set(1,selectedTime);
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            case 2:
                img.setVisibility(View.GONE);
                img.setImageResource(iconIds[Integer.parseInt(row.get(2))]);
                img.setOnClickListener(new ThirdIconPickerB(L_ControlAllActivity.this, img, row));
                valueView.setText(row.get(3));
                layout.setOnClickListener(new TimePickerB(L_ControlAllActivity.this, row, valueView));
                break;
            case 3:
                valueView.setText(row.get(4) + "%");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_ControlAllActivity.this, labels.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String display) {
                                row.set(4,value);
                                valueView.setText(display);
                            }
                        })
                                .show(layout,row.get(4));
                    }
                });
                break;
        }
    }

    /**
     * A grid of device chips over deviceItems. The 全部 chip at position 0 is always drawn
     * unhighlighted, whatever its flag; other chips turn blue when checked.
     */
    public class DeviceChipAdapter extends BaseAdapter<GetDeviceList.DataBean> {
        public DeviceChipAdapter(Context context, List<GetDeviceList.DataBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_con_all;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDeviceList.DataBean> datas) {
            GetDeviceList.DataBean dev = datas.get(position);
            TextView tv = holder.getView(R.id.tv);
            tv.setText(dev.getName());
            if (position == 0) {
                tv.setTextColor(getResources().getColor(R.color.wordBlack));
                tv.setBackgroundResource(R.drawable.bg_boder_circle);
            } else if (dev.isCheck) {
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setBackgroundResource(R.drawable.bar_blue_bg2);
            } else {
                tv.setTextColor(getResources().getColor(R.color.wordBlack));
                tv.setBackgroundResource(R.drawable.bg_boder_circle);
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking 全部 sets every entry, itself included, to the opposite of its own
                    // flag. If one device was unchecked, 全部 is still checked, so a click unchecks
                    // all; a second click checks all again.
                    if (position == 0) {
                        if (dev.isCheck) {
                            for (GetDeviceList.DataBean item : deviceItems) {
                                item.setCheck(false);
                            }
                        } else {
                            for (GetDeviceList.DataBean item : deviceItems) {
                                item.setCheck(true);
                            }
                        }
                    } else {
                        dev.setCheck(!dev.isCheck);
                    }
                    // All chips are redrawn because a 全部 click changes every entry.
                    chipAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Draws one table row per unit: the device name, P[0], a mode name derived from P[1] and a
     * value column that depends on the type group.
     */
    public class ControlRowAdapter extends BaseAdapter<List<String>> {
        public ControlRowAdapter(Context context, List<List<String>> params) {
            super(context, params);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_control_all;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<List<String>> params) {
            List<String> p = params.get(position);
            holder.setText(R.id.tv1, rowNames.get(position));
            switch (typeCode) {
                case 0: // 通风窗
                case 1: // 帘幕
                case 9: // 湿帘后窗
                case 11: // 双点设备
                    holder.setText(R.id.tv2, p.get(0));
                    // Modes above 3 are clamped to 3 so the index stays within the four names.
                    // P[2], the current position, is shown as a percentage.
                    int modeIndexB = Integer.parseInt(p.get(1));
                    if (modeIndexB > 3) {
                        modeIndexB = 3;
                    }
                    holder.setText(R.id.tv3, modeNamesB[modeIndexB]);
                    holder.setText(R.id.tv4, p.get(2) + "%");
                    break;
                case 2: // 降温设备
                case 3: // 加温设备
                case 4: // 迷雾
                case 5: // 循环风扇
                case 6: // 土壤加热设备
                case 7: // 补光设备
                case 8: // 二氧化
                case 10: // 单点设备
                case 12: // 报警设备
                case 14: // 循环泵
                    holder.setText(R.id.tv2, p.get(0));
                    int modeIndexA = Integer.parseInt(p.get(1));
                    if (modeIndexA > 3) {
                        modeIndexA = 3;
                    }
                    // These types have no position value, so the last column shows a dash.
                    holder.setText(R.id.tv3, modeNamesA[modeIndexA]);
                    holder.setText(R.id.tv4, "--");
                    break;
                case 13:
                    holder.setText(R.id.tv2, p.get(0));
                    // The roll type indexes modeNamesB by P[1] without clamping. In mode 2 the
                    // last column shows P[3] as stop/open/close, clamped to 2; otherwise it shows
                    // P[2] as a percentage.
                    holder.setText(R.id.tv3, modeNamesB[Integer.parseInt(p.get(1))]);
                    if (Integer.parseInt(p.get(1)) == 2) {
                        int idx = Integer.parseInt(p.get(3));
                        if (idx > 2) {
                            idx = 2;
                        }
                        holder.setText(R.id.tv4, stopOpenCloseNames[idx]);
                    } else {
                        holder.setText(R.id.tv4, p.get(2) + "%");
                    }
                    break;
            }
        }

    }

    /**
     * Draws one row per label in timeLabels, all bound against the segment at segmentIndex. The
     * binder is chosen by typeCode, in the same groups as the other switches.
     */
    public class TimeLabelAdapter extends BaseAdapter<String> {
        public TimeLabelAdapter(Context context, List<String> labels) {
            super(context, labels);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> labels) {
            LinearLayout linPar = holder.getView(R.id.lin_parent);
            ImageView imgSave = holder.getView(R.id.iv_s);
            TextView tvTime = holder.getView(R.id.tv3);
            holder.setText(R.id.tv1, labels.get(position));
            // The segment is read at bind time, so changing segmentIndex and notifying the adapter
            // shows another segment without rebuilding the adapter.
            List<String> seg = timeValues.get(segmentIndex);
            switch (typeCode) {
                case 0: // 通风窗
                case 1: // 帘幕
                case 9: // 湿帘后窗
                case 11: // 双点设备
                    bindRowA(holder, position, labels, linPar, imgSave, seg, tvTime);
                    break;
                case 2: // 降温设备
                case 3: // 加温设备
                case 4: // 迷雾
                case 5: // 循环风扇
                case 6: // 土壤加热设备
                case 7: // 补光设备
                case 8: // 二氧化
                case 10: // 单点设备
                case 12: // 报警设备
                case 14: // 循环泵
                    bindRowC(holder, position, labels, linPar, imgSave, seg, tvTime);
                    break;
                case 13: // 卷被机
                    bindRowB(holder, position, labels, linPar, imgSave, seg, tvTime);
                    break;
            }
        }

    }



}
