/*
 * Shows a farm map image with markers for cameras, devices, sensors and valves, and keeps them
 * current from MQTT messages. readMapInfo takes the image address and pixel size from pageData,
 * storeDeviceLabel flattens pageData into PointBean entries with coordinates scaled to fractions
 * of that size, and initDevicePoint inflates one marker view per entry and keeps those whose layer
 * flag in categoryArr is set; refreshLayer repeats that last step and redraws. onResume subscribes
 * two topics per device and starts two self-restarting CountDownTimers that publish status and
 * running-valve requests. Replies arrive through EventBus in onEventBusMessage and write online
 * flags, sensor values and valve times into the pageData beans; status replies then rebuild the
 * markers. For type 26 devices, valve-group config is fetched one device at a time, and their
 * running-valve replies are ignored until that chain completes; tapping a marker copies its
 * identity into shared MyApplication fields.
 */
package com.dorbevia.device.fragment.base.newmap.child;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.bean.MapEvent;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.Fragment.base.BaseFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlhsmart.mqtt.HSmartStatusTopic;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_HSmartStatusTopic;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_HSmartStatusTopic;
import com.dorbevia.device.bean.controlzygg.GetRuningValveTopic;
import com.dorbevia.device.bean.controlzygg.ZyggStateTopic;
import com.dorbevia.device.bean.cq.CQStatusTopic;
import com.dorbevia.device.bean.dsmart.DSState;
import com.dorbevia.device.bean.fismart.FIGetRuningValveTopic;
import com.dorbevia.device.bean.fismart.FISmartState;
import com.dorbevia.device.bean.ismart_a.A_GetRuningValveTopic;
import com.dorbevia.device.bean.ismart_a.A_ZyggStateTopic;
import com.dorbevia.device.bean.ismart_a.mqtt.A_GetValveTopic;
import com.dorbevia.device.bean.newMap.ISmartABean;
import com.dorbevia.device.bean.newMap.NewMapBean;
import com.dorbevia.device.bean.newMap.PointBean;
import com.dorbevia.device.bean.nsmart.NsDvState;
import com.dorbevia.device.bean.qxz.QxzDeviceStatus;
import com.dorbevia.device.fragment.base.newmap.taglibrary.view.ImageDotLayout;

import app.compass.CompassDirections;

import voltage.VoltageUtil;

import java.util.ArrayList;
import java.util.List;

import event2.ApiResult;

import json.JsonUtil;

import gson.GsonHolder;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import format.NumberFormatter;

/**
 * State is held in public mutable fields shared by the timers, the EventBus handlers and the click
 * listeners. Status and valve handlers change pageData beans in place, and a rebuild reads those
 * beans plus the last stored type 14 and type 26 states.
 */
public class PhotoFragment extends BaseAppFragment {

    /**
     * Model given to the constructor; status handlers write online flags, running flags, sensor
     * values and valve times back into its beans, and every marker rebuild reads them. Only the
     * valve timer, init and initMap check it for null, so the other methods need it set.
     */
    public NewMapBean pageData;

    /**
     * Map view that draws the image and carries the marker views; ButterKnife injects it from the
     * idl_idl_photo view, and initMap, init, refreshLayer and swapIconWithLast all call into it.
     */
    @BindView(R2.id.idl_idl_photo)
    public ImageDotLayout idlIdlPhoto;
    /**
     * Image address read from pageData by readMapInfo and passed to setImage in initMap; it stays
     * empty if pageData has no data.
     */
    public String url = "";

    //ISmart-A基础设备
    public List<ISmartABean> iSmartABeanList = new ArrayList<>();

    /**
     * Last status from a type 14 device, set in handleDeviceStatusPush. One is kept for all type
     * 14 devices; storeMapEvent shows the pump list only on the marker whose display number equals
     * its DvNum, and ISmartSBAdapter reads its S5 lists when binding rows.
     */
    public ZyggStateTopic zyggStateTopic;

    /**
     * Type 26 counterpart of zyggStateTopic, filled from A_ZyggStateTopic pushes and read by
     * storeMapEvent, fillFIS5_A and ISmartSBAdapterA in the same way.
     */
    public A_ZyggStateTopic a_zyggStateTopic_A;

    /**
     * Last type 14 running-valve reply; it is parsed and read only inside handleRuningValveTopic.
     */
    public GetRuningValveTopic getRuningValveTopic;

    /**
     * Last type 26 running-valve reply, stored the same way and read only inside
     * handleRuningValveTopic.
     */
    public A_GetRuningValveTopic a_getRuningValveTopic;

    /**
     * Last getValveTopic reply. Its group list and valve list are copied into the ISmartABean with
     * the same display number, and handleRuningValveTopic later uses them to expand group names.
     */
    public A_GetValveTopic a_getValveTopic;

    /**
     * Last type 15 status, null until one arrives; the handler tags it with the topic's device
     * number.
     */
    public FISmartState fiSmartState = null;


    /**
     * Icons handed to ImageDotLayout, one per visible marker. init creates the list and
     * initDevicePoint refills it on each rebuild, returning early while it is still null, so no
     * markers are built before init.
     */
    public List<ImageDotLayout.IconBean> dotAdpter;

    //阀门刷新触发器
    public CountDownTimer valveTimer = new CountDownTimer(2000, 1000) {

        // Ticks are ignored; the 1 s interval is only there because CountDownTimer needs one, and
        // all work happens when each 2 s window finishes.
        @Override
        public void onTick(long millisUntilFinished) {
        }

        // Restarting at the end turns this one-shot 2 s timer into a repeating poll. onPause
        // cancels it, and onResume starts it again only when mapVisible is set.
        @Override
        public void onFinish() {
            // Every 2 s each device in pageData is checked for valve polling; getData() is read
            // without a further null check.
            if (pageData != null) {
                for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                    int type = deviceCont.getDevType();
                    String deviceNum = deviceCont.getDisplayNo();

                    // isDvRun comes from pageData until a status push sets it from S3 (types 14
                    // and 26) or RPF (type 15). For example, a type 15 device whose last status
                    // had RPF 2 is polled, and one with RPF 0 is skipped.
                    if (deviceCont.isDvRun() && (type == 14 || type == 15 || type == 26)) {
                        // The request is only published here; the answer is applied later by
                        // handleRuningValveTopic when it arrives on EventBus.
                        requestRunningValveStatus(deviceNum);
                    }
                }
            }


            PhotoFragment.this.valveTimer.start();
        }
    };

    //状态刷新触发器
    public CountDownTimer statusTimer = new CountDownTimer(6000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
        }

        // Ticks are ignored here too; the 6 s window is the status polling period.
        @Override
        public void onFinish() {
            // Publishes getStatusTopic to each eligible device, and handleDeviceStatusPush applies
            // the replies later. The restart below keeps the loop running until onPause cancels
            // it.
            refreshDeviceStatus();

            PhotoFragment.this.statusTimer.start();
        }
    };

    //显示的图层
    public boolean[] categoryArr;

    //图片尺寸
    public int viewWidth = 0;
    /**
     * Natural image width and height in pixels, parsed from mapImageSize by readMapInfo.
     * parsePoint divides marker coordinates by them, so they must be set before storeDeviceLabel
     * runs; with 0 the float division gives Infinity or NaN instead of a fraction.
     */
    public int viewHeight = 0;

    public int defaultSize = 100;

    /**
     * Marker models built by storeDeviceLabel: all cameras first, then each device followed by its
     * sensors and valves. The list index becomes the IconBean id and is the index captured by the
     * click listeners, so reordering through swapMarkerWithLast changes both on the next rebuild.
     */
    public List<PointBean> diviceData = new ArrayList<>();

    /**
     * Stores the model and the layer flags; no view or network work happens until onCreateView
     * calls readMapInfo. storeMapEvent reads categoryArr at indexes 1 to 9, so it needs at least
     * 10 entries.
     */
    public PhotoFragment(NewMapBean pageData, boolean[] categoryArr) {
        this.pageData = pageData;
        this.categoryArr = categoryArr;
    }

    //父节点传回的图片显示筛选
    public void setCategoryArr(boolean[] categoryArr) {
        // The array is kept by reference, so later changes the caller makes to the same array also
        // show up at the next rebuild.
        this.categoryArr = categoryArr;

        // Rebuilds all markers at once so the new layer choice takes effect.
        refreshLayer();
    }

    //已记录的主题
    public List<String> verList = new ArrayList<>();

    //阀门组配置是否获取完成
    public boolean valveGetData = false;


    @Override
    public int getLayoutId() {
        return R.layout.new_photo;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // An empty topic request goes out before the map loads; onDestroyView and
        // subscribeMyNeedTopic post the same request.
        MqttEventDispatcher.postEmptyTopicRequest();

        // Loads the image address and size and builds the markers. It reaches idlIdlPhoto through
        // initMap, so it needs the created view and cannot run from the constructor.
        readMapInfo();
    }


    @Override
    public void onPause() {
        super.onPause();

        // Both timers restart themselves in onFinish, so cancelling them here is what stops the
        // two polling loops while the page is in the background; onResume starts them again.
        valveTimer.cancel();
        statusTimer.cancel();

        Timber.e("PhotoFragment页面执行onPause");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Valve polling and topic subscription run only when mapVisible is set. Status polling
        // below runs either way.
        if (MyApplication.mapVisible) {
            valveTimer.start();

            //订阅
            subscribeMyNeedTopic();

            Timber.e("PhotoFragment页面执行onResume");
        }

        // Requests status at once, so markers can update before the first 6 s period ends.
        refreshDeviceStatus();
        statusTimer.start();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Posts the same empty topic request as onCreateView when the view goes away; the timers
        // were already cancelled in onPause.
        MqttEventDispatcher.postEmptyTopicRequest();

    }


    /**
     * Receives every event posted on the ServiceToActivityAll tag. Code 305 carries an MQTT
     * message whose JSON MsgType picks the handler, code 307 starts the valve-group config chain,
     * and other codes are ignored.
     */
    @Subscriber(tag = "ServiceToActivityAll")
    public void onEventBusMessage(ApiResult busInfo) {
        switch (busInfo.getCode()) {
            case 305:
                // Code 305 must carry a QmttBean because the cast is unchecked. Only JSONException
                // is caught below, so other exceptions from the handlers escape this method.
                QmttBean qmttBean = (QmttBean) busInfo.getData();

                String json = qmttBean.getJson();
                String topic = qmttBean.getTopic();

                try {
                    // A payload that is not a JSON object, or that has no MsgType, throws
                    // JSONException. The exception is caught and printed, so the message is
                    // dropped.
                    JSONObject jsonObject = new JSONObject(json);

                    String msgType = jsonObject.getString("MsgType");

                    //状态推送
                    if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                        Timber.e("收到状态包");

                        // statusTopic messages and the replies to refreshDeviceStatus's
                        // getStatusTopic requests take the same path.
                        handleDeviceStatusPush(json, topic);
                        return;
                    }

                    //阀门
                    if (msgType.equals("getRuningValveTopic")) {
                        // Replies to requestRunningValveStatus; the handler works out the device
                        // type from the topic itself.
                        handleRuningValveTopic(json, topic);
                        return;
                    }

                    //ISmart-A阀门组配置
                    if (msgType.equals("getValveTopic")) {
                        Timber.e("ISmartA->获取到阀门配置信息");

                        // The reply is stored in the field before the device type is checked, so a
                        // reply from a device that is not type 26 also replaces a_getValveTopic.
                        a_getValveTopic = GsonHolder.getGson().fromJson(json, A_GetValveTopic.class);

                        // The third '/'-separated segment is the device number; for example, topic
                        // "26/u1_app/260003" gives "260003". A topic with fewer than three
                        // segments throws ArrayIndexOutOfBoundsException, which is not caught.
                        String deviceNum = topic.split("/")[2];

                        // The first two characters must be digits and are parsed as the device
                        // type, so "260003" gives 26; other text throws NumberFormatException.
                        String topicType = deviceNum.substring(0, 2);
                        //26-ISmart-A灌溉柜逻辑
                        if (Integer.parseInt(topicType) == 26) {


                            // Every bean with this number receives the reply's group and valve
                            // lists and is marked done through setFmz(true).
                            for (ISmartABean iSmartABean : iSmartABeanList) {
                                //判断是否匹配 随后开始第二次调用
                                if (iSmartABean.getDvNum().equals(deviceNum)) {
                                    iSmartABean.setGroupList(a_getValveTopic.getData().getGroupList());
                                    iSmartABean.setValveList(a_getValveTopic.getData().getValveList());

                                    iSmartABean.setFmz(true);
                                }
                            }

                            // Asks the next device still marked pending, so each reply triggers
                            // one request and devices are configured one at a time. If no bean
                            // matched, nothing changed and the same pending device is asked again.
                            requestNextValveConfig();
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;

            case 307:
                Timber.e("ISmartA->订阅列表成功，开始获取ISmart-A阀门组");

                // The subscription list was acknowledged, and this starts the config chain; with
                // no type 26 device pending, it sets valveGetData at once.
                requestNextValveConfig();
                return;
        }

    }

    /**
     * Receives MapEvent posts and handles only code 4, which carries a boolean[] of layer flags
     * from the parent. Other codes are ignored, including the code 3 that this fragment posts from
     * setPointClick.
     */
    @Subscriber(tag = "MapEvent")
    public void onEventBusMessage2(MapEvent busInfo) {
        //处理显示界面的变化
        if (busInfo.getCode() == 4) {
            // The data must be a boolean[] with at least 10 entries, because storeMapEvent indexes
            // it up to 9 during the rebuild below.
            categoryArr = (boolean[]) busInfo.getData();

            refreshLayer();
        }

    }


    /**
     * Applies one status message to pageData, taking the device type from the first two digits of
     * the topic's device number. Each branch parses its own bean, marks the matching device and
     * all its valves online, copies pushed sensor readings into page sensors with the same
     * address, sensor type and data type, then rebuilds markers through refreshLayer. Types 14, 15
     * and 26 also set the running flag that valveTimer reads; type 23 changes only online flags,
     * and a type with no case is ignored.
     */
    public final void handleDeviceStatusPush(String json, String topic) {
        String deviceNum = topic.split("/")[2];
        Timber.e("判断设备编号" + deviceNum);

        // Same two-digit parse as in onEventBusMessage; for example, "200015" picks the type 20
        // branch.
        String topicType = deviceNum.substring(0, 2);

        // Filled from the pageData device whose display number matches. The sensor loops read
        // sensoList without a null check, so the pushed number must exist in pageData.
        List<NewMapBean.DataBeanX.DeviceListBean.SensorListBean> sensoList = null;
        List<NewMapBean.DataBeanX.DeviceListBean.ValveListBean> valveListBeans = null;

        // One case per device type; every case returns, so nothing runs after the switch.
        switch (Integer.parseInt(topicType)) {
            //20-L-HSmart
            case 20:
                // Type 20 status; a null result is logged and the message is dropped before any
                // bean changes.
                L_HSmartStatusTopic l_HSmartStatusTopic = JsonUtil.fromJson(json, L_HSmartStatusTopic.class);

                if (l_HSmartStatusTopic == null) {
                    Timber.e("数据为空");
                    return;
                }


                //解析控制柜的对应的传感器
                for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                    // Device and valve online flags are only ever set to true in this method;
                    // sensor flags instead follow the OL value in the push.
                    if (deviceCont.getDisplayNo().equals(deviceNum)) {
                        sensoList = deviceCont.getSensorList();
                        valveListBeans = deviceCont.getValveList();

                        //在线判断
                        deviceCont.setOnline(true);

                        // Every valve of the matched device is marked online along with it.
                        for (NewMapBean.DataBeanX.DeviceListBean.ValveListBean valveCell : valveListBeans) {
                            valveCell.setOnline(true);
                        }
                    }
                }

                //直接解析对应的传感器数据
                for (NewMapBean.DataBeanX.DeviceListBean.SensorListBean sensorCont : sensoList) {
                    //对应传感器拼接数字 唯一标识
                    String deviceSensorIndex = sensorCont.getAddr() + "," + sensorCont.getSensorTypeId();

                    // Each page data cell is compared with every pushed reading, so the work grows
                    // with page cells times pushed readings for the device.
                    for (NewMapBean.DataBeanX.DeviceListBean.SensorListBean.DataBean dataCell : sensorCont.getData()) {
                        //页面对应的详细数字 唯一标识
                        String dataIndex = deviceSensorIndex + "," + dataCell.getTypeId();

                        // Page cells and pushed values meet on a text key of address, sensor type
                        // and data type. For example, AD 3, TP 12 and T 7 give the pushed key
                        // "3,12,7".
                        if (l_HSmartStatusTopic.getSensorList() != null) {

                            // If the push has no sensor list, the page values stay as they were.
                            for (L_HSmartStatusTopic.SensorListBean sensorCell_A : l_HSmartStatusTopic.getSensorList()) {
                                //推送的对应的值
                                String deviceSensorValue = "" + sensorCell_A.getAD() + "," + sensorCell_A.getTP();
                                // VOL is text for this type and is parsed for every pushed sensor,
                                // matched or not. A non-numeric VOL throws NumberFormatException
                                // and ends the handling midway, keeping the changes made so far.
                                float deviceVol = Float.parseFloat(sensorCell_A.getVOL());
                                boolean deviceOl = sensorCell_A.isOL();


                                // Each pushed reading carries its data type T and value V; T 999
                                // is handled as a battery reading below.
                                for (L_HSmartStatusTopic.SensorListBean.DVBean dataCell_A : sensorCell_A.getDV()) {
                                    String valueIndex = deviceSensorValue + "," + dataCell_A.getT();

                                    //填充推送数据的电池电量
                                    if (deviceSensorIndex.equals(deviceSensorValue)) {
                                        // The pushed sensor with the same address and sensor type
                                        // sets the page sensor's online flag from OL.
                                        sensorCont.setOnline(deviceOl);

                                        // For the matching sensor, an entry with T 999 writes
                                        // VoltageUtil.toPercent of the sensor's voltage into the
                                        // page cell currently being visited.
                                        if (dataCell_A.getT() == 999) {

                                            //电池电压判断
                                            double baterry = VoltageUtil.toPercent(deviceVol);

                                            dataCell.setDataValue(baterry);

                                        }
                                    }

                                    //填充Data
                                    if (dataIndex.equals(valueIndex)) {
                                        // The value goes through NumberFormatter text and back to
                                        // double, so the stored number carries whatever rounding
                                        // NumberFormatter applies.
                                        String rValue = NumberFormatter.format(dataCell_A.getV());

                                        double d = Double.parseDouble(rValue);


                                        dataCell.setDataValue(d);
                                    }


                                }

                            }
                        }
                    }
                }

                // Rebuilds the markers so popups show the new values and online states.
                refreshLayer();
                return;
            //19-A-HSmart
            case 19:
                // Type 19 follows the same steps as type 20, with A_HSmartStatusTopic beans and a
                // text VOL.
                A_HSmartStatusTopic a_HSmartStatusTopic = JsonUtil.fromJson(json, A_HSmartStatusTopic.class);

                if (a_HSmartStatusTopic == null) {
                    Timber.e("数据为空");
                    return;
                }


                //解析控制柜的对应的传感器
                for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                    if (deviceCont.getDisplayNo().equals(deviceNum)) {
                        sensoList = deviceCont.getSensorList();
                        valveListBeans = deviceCont.getValveList();

                        //在线判断
                        deviceCont.setOnline(true);

                        for (NewMapBean.DataBeanX.DeviceListBean.ValveListBean valveCell : valveListBeans) {
                            valveCell.setOnline(true);
                        }
                    }
                }

                //直接解析对应的传感器数据
                for (NewMapBean.DataBeanX.DeviceListBean.SensorListBean sensorCont : sensoList) {
                    //对应传感器拼接数字 唯一标识
                    String deviceSensorIndex = sensorCont.getAddr() + "," + sensorCont.getSensorTypeId();

                    for (NewMapBean.DataBeanX.DeviceListBean.SensorListBean.DataBean dataCell : sensorCont.getData()) {
                        //页面对应的详细数字 唯一标识
                        String dataIndex = deviceSensorIndex + "," + dataCell.getTypeId();

                        if (a_HSmartStatusTopic.getSensorList() != null) {

                            for (A_HSmartStatusTopic.SensorListBean sensorCell_A : a_HSmartStatusTopic.getSensorList()) {
                                //推送的对应的值
                                String deviceSensorValue = "" + sensorCell_A.getAD() + "," + sensorCell_A.getTP();
                                float deviceVol = Float.parseFloat(sensorCell_A.getVOL());
                                boolean deviceOl = sensorCell_A.isOL();


                                for (A_HSmartStatusTopic.SensorListBean.DVBean dataCell_A : sensorCell_A.getDV()) {
                                    String valueIndex = deviceSensorValue + "," + dataCell_A.getT();

                                    //填充推送数据的电池电量
                                    if (deviceSensorIndex.equals(deviceSensorValue)) {
                                        sensorCont.setOnline(deviceOl);

                                        if (dataCell_A.getT() == 999) {

                                            //电池电压判断
                                            double baterry = VoltageUtil.toPercent(deviceVol);

                                            dataCell.setDataValue(baterry);

                                        }
                                    }

                                    //填充Data
                                    if (dataIndex.equals(valueIndex)) {
                                        String rValue = NumberFormatter.format(dataCell_A.getV());

                                        double d = Double.parseDouble(rValue);


                                        dataCell.setDataValue(d);
                                    }


                                }

                            }
                        }
                    }
                }

                refreshLayer();
                return;
            //A-ZYGG
            case 26:
                //走ISmart-A灌溉柜的流程
                a_zyggStateTopic_A = GsonHolder.getGson().fromJson(json, A_ZyggStateTopic.class);
                // The device number from the topic is stored on the state so that storeMapEvent
                // can tell which type 26 marker gets the pump list.
                a_zyggStateTopic_A.setDvNum(deviceNum);

                if (a_zyggStateTopic_A == null) {
                    Timber.e("数据为空");
                    return;
                }

                //判断S3
                int s3_A = a_zyggStateTopic_A.getData().getS3();


                //解析控制柜的对应的传感器
                for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                    if (deviceCont.getDisplayNo().equals(deviceNum)) {
                        sensoList = deviceCont.getSensorList();
                        valveListBeans = deviceCont.getValveList();

                        //控制柜通过S3判断运行与否
                        if (s3_A != 0) {
                            // A non-zero S3 marks the device running, which makes valveTimer poll
                            // it for running valves; zero stops that polling.
                            deviceCont.setDvRun(true);
                        } else {
                            deviceCont.setDvRun(false);
                        }

                        //在线判断
                        deviceCont.setOnline(true);

                        for (NewMapBean.DataBeanX.DeviceListBean.ValveListBean valveCell : valveListBeans) {
                            valveCell.setOnline(true);
                        }
                    }
                }

                //直接解析对应的传感器数据
                for (NewMapBean.DataBeanX.DeviceListBean.SensorListBean sensorCont : sensoList) {
                    //对应传感器拼接数字 唯一标识
                    String deviceSensorIndex = sensorCont.getAddr() + "," + sensorCont.getSensorTypeId();

                    for (NewMapBean.DataBeanX.DeviceListBean.SensorListBean.DataBean dataCell : sensorCont.getData()) {
                        //页面对应的详细数字 唯一标识
                        String dataIndex = deviceSensorIndex + "," + dataCell.getTypeId();

                        if (a_zyggStateTopic_A != null && a_zyggStateTopic_A.getSensorList() != null) {

                            for (A_ZyggStateTopic.SensorListBean sensorCell_A : a_zyggStateTopic_A.getSensorList()) {
                                //推送的对应的值
                                String deviceSensorValue = "" + sensorCell_A.getAD() + "," + sensorCell_A.getTP();
                                // VOL is already numeric for this type, so no text parse is
                                // needed.
                                float deviceVol = sensorCell_A.getVOL();
                                boolean deviceOl = sensorCell_A.isOL();


                                for (A_ZyggStateTopic.SensorListBean.DVBean dataCell_A : sensorCell_A.getDV()) {
                                    String valueIndex = deviceSensorValue + "," + dataCell_A.getT();

                                    //填充推送数据的电池电量
                                    if (deviceSensorIndex.equals(deviceSensorValue)) {
                                        sensorCont.setOnline(deviceOl);

                                        if (dataCell_A.getT() == 999) {

                                            //电池电压判断
                                            double baterry = VoltageUtil.toPercent(deviceVol);

                                            dataCell.setDataValue(baterry);

                                        }
                                    }

                                    //填充Data
                                    if (dataIndex.equals(valueIndex)) {
                                        String rValue = NumberFormatter.format(dataCell_A.getV());

                                        double d = Double.parseDouble(rValue);

                                        dataCell.setDataValue(d);
                                    }

                                }

                            }
                        }
                    }
                }

                refreshLayer();
                return;

            //15-FISmart
            case 15:
                // Type 15 status, kept in fiSmartState as well as applied to pageData.
                fiSmartState = JsonUtil.fromJson(json, FISmartState.class);

                if (fiSmartState == null) {
                    Timber.e("数据为空");
                    return;
                }

                // Tagged with the topic's device number, like the type 14 and type 26 states.
                fiSmartState.setDvNum(deviceNum);

                FISmartState.DataBean.SysBean sys = fiSmartState.getData().getSys();
                sys.getSRF();
                // RPF from the Sys block decides the running flag below.
                int rpf = sys.getRPF();


                //解析控制柜的对应的传感器
                for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                    if (deviceCont.getDisplayNo().equals(deviceNum)) {
                        sensoList = deviceCont.getSensorList();
                        valveListBeans = deviceCont.getValveList();

                        //通过RPF判断运行与否
                        if (rpf != 1 && rpf != 2) {
                            // Only RPF 1 or 2 counts as running. For example, RPF 0 or 3 sets
                            // dvRun to false, and valveTimer then stops polling the device.
                            deviceCont.setDvRun(false);
                        } else {
                            deviceCont.setDvRun(true);
                        }

                        //在线判断
                        deviceCont.setOnline(true);

                        for (NewMapBean.DataBeanX.DeviceListBean.ValveListBean valveCell : valveListBeans) {
                            valveCell.setOnline(true);
                        }
                    }
                }

                //直接解析对应的传感器数据
                for (NewMapBean.DataBeanX.DeviceListBean.SensorListBean sensorCont : sensoList) {
                    //对应传感器拼接数字 唯一标识
                    String deviceSensorIndex = sensorCont.getAddr() + "," + sensorCont.getSensorTypeId();

                    for (NewMapBean.DataBeanX.DeviceListBean.SensorListBean.DataBean dataCell : sensorCont.getData()) {
                        //页面对应的详细数字 唯一标识
                        String dataIndex = deviceSensorIndex + "," + dataCell.getTypeId();

                        if (fiSmartState != null && fiSmartState.getData().getSensor() != null) {

                            for (FISmartState.DataBean.SensorBean sensorCell_A : fiSmartState.getData().getSensor()) {
                                //推送的对应的值
                                String deviceSensorValue = "" + sensorCell_A.getAD() + "," + sensorCell_A.getTP();
                                float deviceVol = Float.parseFloat(sensorCell_A.getVOL());
                                boolean deviceOl = sensorCell_A.isOL();


                                for (FISmartState.DataBean.SensorBean.DVBean dataCell_A : sensorCell_A.getDV()) {
                                    String valueIndex = deviceSensorValue + "," + dataCell_A.getT();

                                    //填充推送数据的电池电量
                                    if (deviceSensorIndex.equals(deviceSensorValue)) {
                                        sensorCont.setOnline(deviceOl);

                                        if (dataCell_A.getT() == 999) {

                                            //电池电压判断
                                            double baterry = VoltageUtil.toPercent(deviceVol);

                                            dataCell.setDataValue(baterry);

                                        }
                                    }

                                    //填充Data
                                    if (dataIndex.equals(valueIndex)) {
                                        // V is text for this type, so it is parsed to float before
                                        // formatting; non-numeric text throws
                                        // NumberFormatException.
                                        String rValue = NumberFormatter.format(Float.parseFloat(dataCell_A.getV()));

                                        double d = Double.parseDouble(rValue);

                                        dataCell.setDataValue(d);
                                    }

                                }

                            }
                        }
                    }
                }

                refreshLayer();
                return;

            //14-ZYGG
            case 14:
                // Type 14 status, kept in zyggStateTopic for the pump list and applied to pageData
                // below.
                zyggStateTopic = GsonHolder.getGson().fromJson(json, ZyggStateTopic.class);
                zyggStateTopic.setDvNum(deviceNum);

                if (zyggStateTopic == null) {
                    Timber.e("数据为空");
                    return;
                }

                //判断S3
                int s3 = zyggStateTopic.getData().getS3();


                //解析控制柜的对应的传感器
                for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                    if (deviceCont.getDisplayNo().equals(deviceNum)) {
                        sensoList = deviceCont.getSensorList();
                        valveListBeans = deviceCont.getValveList();

                        //控制柜通过S3判断运行与否
                        if (s3 != 0) {
                            // Same S3 rule as type 26: S3 1 starts valve polling for the device,
                            // and S3 0 stops it.
                            deviceCont.setDvRun(true);
                        } else {
                            deviceCont.setDvRun(false);
                        }


                        //在线判断
                        deviceCont.setOnline(true);

                        for (NewMapBean.DataBeanX.DeviceListBean.ValveListBean valveCell : valveListBeans) {
                            valveCell.setOnline(true);
                        }
                    }
                }

                //直接解析对应的传感器数据
                for (NewMapBean.DataBeanX.DeviceListBean.SensorListBean sensorCont : sensoList) {
                    //对应传感器拼接数字 唯一标识
                    String deviceSensorIndex = sensorCont.getAddr() + "," + sensorCont.getSensorTypeId();

                    for (NewMapBean.DataBeanX.DeviceListBean.SensorListBean.DataBean dataCell : sensorCont.getData()) {
                        //页面对应的详细数字 唯一标识
                        String dataIndex = deviceSensorIndex + "," + dataCell.getTypeId();

                        if (zyggStateTopic != null && zyggStateTopic.getSensorList() != null) {

                            for (ZyggStateTopic.SensorListBean sensorCell_A : zyggStateTopic.getSensorList()) {
                                //推送的对应的值
                                String deviceSensorValue = "" + sensorCell_A.getAD() + "," + sensorCell_A.getTP();
                                float deviceVol = sensorCell_A.getVOL();
                                boolean deviceOl = sensorCell_A.isOL();


                                for (ZyggStateTopic.SensorListBean.DVBean dataCell_A : sensorCell_A.getDV()) {
                                    String valueIndex = deviceSensorValue + "," + dataCell_A.getT();

                                    //填充推送数据的电池电量
                                    if (deviceSensorIndex.equals(deviceSensorValue)) {
                                        sensorCont.setOnline(deviceOl);

                                        if (dataCell_A.getT() == 999) {

                                            //电池电压判断
                                            double baterry = VoltageUtil.toPercent(deviceVol);

                                            dataCell.setDataValue(baterry);

                                        }
                                    }

                                    //填充Data
                                    if (dataIndex.equals(valueIndex)) {
                                        String rValue = NumberFormatter.format(dataCell_A.getV());

                                        double d = Double.parseDouble(rValue);

                                        dataCell.setDataValue(d);
                                    }

                                }

                            }
                        }
                    }
                }

                refreshLayer();
                return;

            //23-CQ
            case 23:
                // Type 23 carries no sensor data here. The parsed bean is only checked for null,
                // then the device and its valves are marked online.
                CQStatusTopic cqStatusTopic = JsonUtil.fromJson(json, CQStatusTopic.class);

                if (cqStatusTopic == null) {
                    Timber.e("数据为空");
                    return;
                }


                for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                    if (deviceCont.getDisplayNo().equals(deviceNum)) {
                        // This device's sensors are not touched.
                        valveListBeans = deviceCont.getValveList();

                        //在线判断
                        deviceCont.setOnline(true);

                        for (NewMapBean.DataBeanX.DeviceListBean.ValveListBean valveCell : valveListBeans) {
                            valveCell.setOnline(true);
                        }
                    }
                }

                refreshLayer();

                return;

            //18-DSensor
            case 18:
                // Type 18 status. As with types 15 and 17, its readings are under
                // getData().getSensor(), with VOL and V as text.
                DSState dsState = JsonUtil.fromJson(json, DSState.class);

                if (dsState == null) {
                    Timber.e("数据为空");
                    return;
                }

                //解析控制柜的对应的传感器
                for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                    if (deviceCont.getDisplayNo().equals(deviceNum)) {
                        sensoList = deviceCont.getSensorList();
                        valveListBeans = deviceCont.getValveList();

                        //在线判断
                        deviceCont.setOnline(true);

                        for (NewMapBean.DataBeanX.DeviceListBean.ValveListBean valveCell : valveListBeans) {
                            valveCell.setOnline(true);
                        }
                    }
                }

                //直接解析对应的传感器数据
                for (NewMapBean.DataBeanX.DeviceListBean.SensorListBean sensorCont : sensoList) {


                    //对应传感器拼接数字 唯一标识
                    String deviceSensorIndex = sensorCont.getAddr() + "," + sensorCont.getSensorTypeId();

                    for (NewMapBean.DataBeanX.DeviceListBean.SensorListBean.DataBean dataCell : sensorCont.getData()) {
                        //页面对应的详细数字 唯一标识
                        String dataIndex = deviceSensorIndex + "," + dataCell.getTypeId();

                        if (dsState.getData().getSensor() != null) {

                            for (DSState.DataBean.SensorBean sensorCell_A : dsState.getData().getSensor()) {
                                //推送的对应的值
                                String deviceSensorValue = "" + sensorCell_A.getAD() + "," + sensorCell_A.getTP();
                                float deviceVol = Float.parseFloat(sensorCell_A.getVOL());
                                boolean deviceOl = sensorCell_A.isOL();


                                for (DSState.DataBean.SensorBean.DVBean dataCell_A : sensorCell_A.getDV()) {
                                    String valueIndex = deviceSensorValue + "," + dataCell_A.getT();

                                    //填充推送数据的电池电量
                                    if (deviceSensorIndex.equals(deviceSensorValue)) {
                                        sensorCont.setOnline(deviceOl);

                                        if (dataCell_A.getT() == 999) {

                                            //电池电压判断
                                            double baterry = VoltageUtil.toPercent(deviceVol);

                                            dataCell.setDataValue(baterry);

                                        }
                                    }

                                    //填充Data
                                    if (dataIndex.equals(valueIndex)) {
                                        String rValue = NumberFormatter.format(Float.parseFloat(dataCell_A.getV()));

                                        double d = Double.parseDouble(rValue);
                                        dataCell.setDataValue(d);
                                    }

                                }

                            }
                        }
                    }
                }


                refreshLayer();
                return;

            //17-NSensor
            case 17:
                // Type 17 status, handled exactly like type 18 but with NsDvState beans.
                NsDvState nsDvState = JsonUtil.fromJson(json, NsDvState.class);

                if (nsDvState == null) {
                    Timber.e("数据为空");
                    return;
                }


                //解析控制柜的对应的传感器
                for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                    if (deviceCont.getDisplayNo().equals(deviceNum)) {
                        sensoList = deviceCont.getSensorList();
                        valveListBeans = deviceCont.getValveList();

                        //在线判断
                        deviceCont.setOnline(true);

                        for (NewMapBean.DataBeanX.DeviceListBean.ValveListBean valveCell : valveListBeans) {
                            valveCell.setOnline(true);
                        }
                    }
                }

                //直接解析对应的传感器数据
                for (NewMapBean.DataBeanX.DeviceListBean.SensorListBean sensorCont : sensoList) {


                    //对应传感器拼接数字 唯一标识
                    String deviceSensorIndex = sensorCont.getAddr() + "," + sensorCont.getSensorTypeId();

                    for (NewMapBean.DataBeanX.DeviceListBean.SensorListBean.DataBean dataCell : sensorCont.getData()) {
                        //页面对应的详细数字 唯一标识
                        String dataIndex = deviceSensorIndex + "," + dataCell.getTypeId();

                        if (nsDvState.getData().getSensor() != null) {

                            for (NsDvState.DataBean.SensorBean sensorCell_A : nsDvState.getData().getSensor()) {
                                //推送的对应的值
                                String deviceSensorValue = "" + sensorCell_A.getAD() + "," + sensorCell_A.getTP();
                                float deviceVol = Float.parseFloat(sensorCell_A.getVOL());
                                boolean deviceOl = sensorCell_A.isOL();


                                for (NsDvState.DataBean.SensorBean.DVBean dataCell_A : sensorCell_A.getDV()) {
                                    String valueIndex = deviceSensorValue + "," + dataCell_A.getT();

                                    //填充推送数据的电池电量
                                    if (deviceSensorIndex.equals(deviceSensorValue)) {
                                        sensorCont.setOnline(deviceOl);

                                        if (dataCell_A.getT() == 999) {

                                            //电池电压判断
                                            double baterry = VoltageUtil.toPercent(deviceVol);

                                            dataCell.setDataValue(baterry);

                                        }
                                    }

                                    //填充Data
                                    if (dataIndex.equals(valueIndex)) {
                                        String rValue = NumberFormatter.format(Float.parseFloat(dataCell_A.getV()));

                                        double d = Double.parseDouble(rValue);
                                        dataCell.setDataValue(d);
                                    }

                                }

                            }
                        }
                    }
                }


                refreshLayer();
                return;


            //16-HSmart
            case 16:
                // Type 16 status; VOL is text and V is passed to NumberFormatter unchanged, as in
                // types 19 and 20.
                HSmartStatusTopic hSmartStatusTopic = JsonUtil.fromJson(json, HSmartStatusTopic.class);

                if (hSmartStatusTopic == null) {
                    Timber.e("数据为空");
                    return;
                }


                //解析控制柜的对应的传感器
                for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                    if (deviceCont.getDisplayNo().equals(deviceNum)) {
                        sensoList = deviceCont.getSensorList();
                        valveListBeans = deviceCont.getValveList();

                        //在线判断
                        deviceCont.setOnline(true);

                        for (NewMapBean.DataBeanX.DeviceListBean.ValveListBean valveCell : valveListBeans) {
                            valveCell.setOnline(true);
                        }
                    }
                }

                //直接解析对应的传感器数据
                for (NewMapBean.DataBeanX.DeviceListBean.SensorListBean sensorCont : sensoList) {


                    //对应传感器拼接数字 唯一标识
                    String deviceSensorIndex = sensorCont.getAddr() + "," + sensorCont.getSensorTypeId();

                    for (NewMapBean.DataBeanX.DeviceListBean.SensorListBean.DataBean dataCell : sensorCont.getData()) {
                        //页面对应的详细数字 唯一标识
                        String dataIndex = deviceSensorIndex + "," + dataCell.getTypeId();

                        if (hSmartStatusTopic.getSensorList() != null) {

                            for (HSmartStatusTopic.SensorListBean sensorCell_A : hSmartStatusTopic.getSensorList()) {
                                //推送的对应的值
                                String deviceSensorValue = "" + sensorCell_A.getAD() + "," + sensorCell_A.getTP();
                                float deviceVol = Float.parseFloat(sensorCell_A.getVOL());
                                boolean deviceOl = sensorCell_A.isOL();


                                for (HSmartStatusTopic.SensorListBean.DVBean dataCell_A : sensorCell_A.getDV()) {
                                    String valueIndex = deviceSensorValue + "," + dataCell_A.getT();

                                    //填充推送数据的电池电量
                                    if (deviceSensorIndex.equals(deviceSensorValue)) {
                                        sensorCont.setOnline(deviceOl);

                                        if (dataCell_A.getT() == 999) {

                                            //电池电压判断
                                            double baterry = VoltageUtil.toPercent(deviceVol);

                                            dataCell.setDataValue(baterry);

                                        }
                                    }

                                    //填充Data
                                    if (dataIndex.equals(valueIndex)) {
                                        String rValue = NumberFormatter.format(dataCell_A.getV());

                                        double d = Double.parseDouble(rValue);
                                        dataCell.setDataValue(d);
                                    }

                                }

                            }
                        }
                    }
                }


                refreshLayer();
                return;

            //6-QXZ
            case 6:

                // Type 6 status, parsed with Gson directly; its readings are in
                // getSensorInforList, and VOL is a number cast to float.
                QxzDeviceStatus FIState = GsonHolder.getGson().fromJson(json, QxzDeviceStatus.class);

                if (FIState == null) {
                    Timber.e("数据为空");
                    return;
                }


                //解析控制柜的对应的传感器
                for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                    if (deviceCont.getDisplayNo().equals(deviceNum)) {
                        sensoList = deviceCont.getSensorList();
                        valveListBeans = deviceCont.getValveList();

                        //在线判断
                        deviceCont.setOnline(true);

                        for (NewMapBean.DataBeanX.DeviceListBean.ValveListBean valveCell : valveListBeans) {
                            valveCell.setOnline(true);
                        }
                    }
                }

                //直接解析对应的传感器数据
                for (NewMapBean.DataBeanX.DeviceListBean.SensorListBean sensorCont : sensoList) {


                    //对应传感器拼接数字 唯一标识
                    String deviceSensorIndex = sensorCont.getAddr() + "," + sensorCont.getSensorTypeId();

                    for (NewMapBean.DataBeanX.DeviceListBean.SensorListBean.DataBean dataCell : sensorCont.getData()) {
                        //页面对应的详细数字 唯一标识
                        String dataIndex = deviceSensorIndex + "," + dataCell.getTypeId();

                        if (FIState.getSensorInforList() != null) {

                            for (QxzDeviceStatus.SensorInforListBean sensorCell_A : FIState.getSensorInforList()) {
                                //推送的对应的值
                                String deviceSensorValue = "" + sensorCell_A.getAD() + "," + sensorCell_A.getTP();
                                float deviceVol = (float) sensorCell_A.getVOL();
                                boolean deviceOl = sensorCell_A.isOL();


                                for (QxzDeviceStatus.SensorInforListBean.DVBean dataCell_A : sensorCell_A.getDV()) {
                                    String valueIndex = deviceSensorValue + "," + dataCell_A.getT();

                                    //填充推送数据的电池电量
                                    if (deviceSensorIndex.equals(deviceSensorValue)) {
                                        sensorCont.setOnline(deviceOl);

                                        if (dataCell_A.getT() == 999) {

                                            //电池电压判断
                                            double baterry = VoltageUtil.toPercent(deviceVol);

                                            dataCell.setDataValue(baterry);

                                        }
                                    }

                                    //填充Data
                                    if (dataIndex.equals(valueIndex)) {
                                        String rValue = NumberFormatter.format(dataCell_A.getV());

                                        double d = Double.parseDouble(rValue);
                                        dataCell.setDataValue(d);
                                    }

                                }

                            }
                        }
                    }
                }


                refreshLayer();
                return;


        }
    }


    /**
     * Fills one marker view from its PointBean and returns whether its layer is visible. The
     * marker type selects the branch (0 device, 1 sensor, 2 valve, 3 camera, as storeDeviceLabel
     * assigns them). Each branch refreshes the online flag from pageData, picks the icon and reads
     * the layer flag from categoryArr. The normal argument is returned unchanged for a type or
     * device type with no case; initDevicePoint passes false, so such markers are not shown.
     */
    public final boolean storeMapEvent(boolean normal, PointBean device, RecyclerView popList, LinearLayout label, LinearLayout parameterLin, TextView stateText, TextView remainingText, ImageView point, TextView title, ImageView swSpec, TextView switchStatus) {

        //点击界面弹出
        if (device.isShowPop) {
            // isShowPop survives rebuilds, so a popup opened by a tap stays open when refreshLayer
            // recreates the view.
            label.setVisibility(View.VISIBLE);
        } else {
            label.setVisibility(View.GONE);
        }

        //主设备
        if (device.getType() == 0) {
            //设备类型的赋值
            switch (device.getDevType()) {
                case 6:
                    // The icon uses the online flag as it stood before the loop below copies the
                    // current one from pageData; the status badge at the end of the method uses
                    // the updated flag.
                    if (device.isOnLine()) {
                        device.setIcon(R.mipmap.map_cen_ic_def_qxz);
                    } else {
                        device.setIcon(R.mipmap.map_cen_ic_qxz);
                    }
                    // Layer indexes by device type: 17 uses 1, 18 uses 2, 6 uses 3, 15 uses 6, 23
                    // uses 7, 14 and 26 use 8, and 16, 19 and 20 use 9; valves use 4 and cameras
                    // use 5.
                    normal = categoryArr[3];

                    // Copies the online flag that status pushes wrote into the pageData device
                    // with the same display number.
                    for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                        if (deviceCont.getDisplayNo().equals(device.getDisplayNo())) {
                            //在线判断
                            device.setOnLine(deviceCont.isOnline());
                        }
                    }


                    break;
                case 23:
                    if (device.isOnLine()) {
                        device.setIcon(R.mipmap.map_cen_ic_def_cq);
                    } else {
                        device.setIcon(R.mipmap.map_cen_ic_cq);
                    }
                    normal = categoryArr[7];

                    for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                        if (deviceCont.getDisplayNo().equals(device.getDisplayNo())) {
                            //在线判断
                            device.setOnLine(deviceCont.isOnline());
                        }

                    }


                    break;
                case 18:
                    if (device.isOnLine()) {
                        device.setIcon(R.mipmap.map_cen_ic_def_xdj);
                    } else {
                        device.setIcon(R.mipmap.map_cen_ic_xdj);
                    }
                    normal = categoryArr[2];

                    for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                        if (deviceCont.getDisplayNo().equals(device.getDisplayNo())) {
                            //在线判断
                            device.setOnLine(deviceCont.isOnline());
                        }
                    }


                    break;
                case 17:
                    if (device.isOnLine()) {
                        device.setIcon(R.mipmap.map_cen_ic_def_ts);
                    } else {
                        device.setIcon(R.mipmap.map_cen_ic_tsj);
                    }
                    normal = categoryArr[1];

                    for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                        if (deviceCont.getDisplayNo().equals(device.getDisplayNo())) {
                            //在线判断
                            device.setOnLine(deviceCont.isOnline());
                        }
                    }


                    break;
                case 15:
                    if (device.isOnLine()) {
                        device.setIcon(R.mipmap.map_cen_ic_def_sfj);
                    } else {
                        device.setIcon(R.mipmap.map_cen_ic_sfj);
                    }
                    normal = categoryArr[6];

                    for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                        if (deviceCont.getDisplayNo().equals(device.getDisplayNo())) {
                            //在线判断
                            device.setOnLine(deviceCont.isOnline());
                        }
                    }


                    break;

                case 14:
                    //ZYGG逻辑
                    if (device.isOnLine()) {
                        device.setIcon(R.mipmap.map_cen_ic_def_gg);
                    } else {
                        device.setIcon(R.mipmap.map_cen_ic_gg);
                    }
                    normal = categoryArr[8];

                    //如果存在对应设备返回的状态
                    if (zyggStateTopic != null && device.getDisplayNo().equals(zyggStateTopic.getDvNum())) {
                        // Only the type 14 marker whose number matches the last stored type 14
                        // status gets the pump list; other type 14 markers get no pump adapter
                        // here.
                        popList.setVisibility(View.VISIBLE);


                        //水泵解析
                        fillFIS5();
                        // A new adapter is made on every rebuild, and it reads zyggStateTopic
                        // again while binding rows.
                        ISmartSBAdapter iSmartSBAdapter = new ISmartSBAdapter(getContext(), fisSBList);

                        //排列设备
                        popList.setLayoutManager(new LinearLayoutManager(getContext()));
                        popList.setAdapter(iSmartSBAdapter);
                    }

                    for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                        if (deviceCont.getDisplayNo().equals(device.getDisplayNo())) {
                            //在线判断
                            device.setOnLine(deviceCont.isOnline());
                        }
                    }

                    break;
                case 26:
                    //A-ZYGG逻辑
                    if (device.isOnLine()) {
                        device.setIcon(R.mipmap.map_cen_ic_def_gg);
                    } else {
                        device.setIcon(R.mipmap.map_cen_ic_gg);
                    }
                    normal = categoryArr[8];

                    //如果存在对应设备返回的状态
                    if (a_zyggStateTopic_A != null && device.getDisplayNo().equals(a_zyggStateTopic_A.getDvNum())) {
                        // Same rule for type 26, using a_zyggStateTopic_A, fillFIS5_A and
                        // ISmartSBAdapterA.
                        popList.setVisibility(View.VISIBLE);


                        //水泵解析
                        fillFIS5_A();
                        ISmartSBAdapterA iSmartSBAdapter = new ISmartSBAdapterA(getContext(), fisSBList_A);

                        //排列设备
                        popList.setLayoutManager(new LinearLayoutManager(getContext()));
                        popList.setAdapter(iSmartSBAdapter);
                    }

                    for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                        if (deviceCont.getDisplayNo().equals(device.getDisplayNo())) {
                            //在线判断
                            device.setOnLine(deviceCont.isOnline());
                        }
                    }

                    break;
                case 16:
                case 19:
                case 20:
                    //HSmart(20-L-HSmart 19-A-HSmart 16-HSmart)
                    if (device.isOnLine()) {
                        device.setIcon(R.mipmap.map_cen_ic_def_hk);
                    } else {
                        device.setIcon(R.mipmap.map_cen_ic_hk);
                    }
                    normal = categoryArr[9];

                    for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                        if (deviceCont.getDisplayNo().equals(device.getDisplayNo())) {
                            //在线判断
                            device.setOnLine(deviceCont.isOnline());
                        }
                    }
                    break;


            }
        }
        //传感器
        else if (device.getType() == 1) {
            // Sensor markers use the layer of their parent device's type, which storeDeviceLabel
            // copies onto them.
            switch (device.getDevType()) {
                case 6:
                    normal = categoryArr[3];
                    break;
                case 23:
                    normal = categoryArr[7];
                    break;
                case 18:
                    normal = categoryArr[2];
                    break;
                case 17:
                    normal = categoryArr[1];
                    break;
                case 15:
                    normal = categoryArr[6];
                    break;

                case 14:
                    normal = categoryArr[8];
                    break;
                case 26:
                    normal = categoryArr[8];
                    break;
                case 16:
                case 19:
                case 20:
                    //HSmart(20-L-HSmart 19-A-HSmart 16-HSmart)
                    normal = categoryArr[9];

                    break;
            }


            // The list is made visible even when no data is found below.
            popList.setVisibility(View.VISIBLE);

            //读取传感器数据
            String id = "" + device.getDvId() + "," + device.getSensorId();


            // Stays null when no pageData sensor matches, leaving the list without an adapter.
            List<NewMapBean.DataBeanX.DeviceListBean.SensorListBean.DataBean> addressAdpter = null;

            // Sensors are matched by device id and sensor id joined with a comma. For example,
            // device 12 and sensor 5 give "12,5", and the comma keeps device 1 with sensor 25
            // ("1,25") apart from it.
            for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                int vId = deviceCont.getId();

                for (NewMapBean.DataBeanX.DeviceListBean.SensorListBean sensorCont : deviceCont.getSensorList()) {
                    int sId = sensorCont.getId();

                    if (id.equals("" + vId + "," + sId)) {
                        //获取到了对应的传感器数据
                        device.setOnLine(sensorCont.isOnline());
                        addressAdpter = sensorCont.getData();

                        if (device.isOnLine()) {
                            device.setIcon(R.mipmap.map_cen_ic_def_cgq);
                        } else {
                            device.setIcon(R.mipmap.map_cen_ic_cgq);
                        }
                    }
                }

            }


            if (addressAdpter != null && addressAdpter.size() > 0) {

                //赋值适配器
                SensorAdapter sensorAdapter_A = new SensorAdapter(getContext(), addressAdpter);

                // Shows the cells as a two-column grid.
                popList.setLayoutManager(new GridLayoutManager(getContext(), 2));
                popList.setAdapter(sensorAdapter_A);
            }

        }
        //阀门
        else if (device.getType() == 2) {
            // All valves share layer 4 whatever the parent type, and the parameter row with state
            // and remaining time is made visible only in this branch.
            normal = categoryArr[4];
            parameterLin.setVisibility(View.VISIBLE);

            // Valves are matched by device id and valve name joined with no separator; for
            // example, device 12 and valve "V3" give "12V3".
            String id = "" + device.getDvId() + device.getValveName();

            String timeSecond = "";
            String remainingTimeText = "";
            boolean open = false;

            // If several valves match, the last one decides the texts and the open flag.
            for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                int vId = deviceCont.getId();

                for (NewMapBean.DataBeanX.DeviceListBean.ValveListBean valveCont : deviceCont.getValveList()) {
                    if (id.equals("" + vId + valveCont.getName())) {
                        // timeSecond is the remaining time written by handleRuningValveTopic; an
                        // empty string means no running time.
                        timeSecond = valveCont.getTimeSecond();
                        remainingTimeText = "剩余时间：" + valveCont.getTimeSecond();
                        device.setOnLine(valveCont.isOnline());


                        if (device.isOnLine()) {
                            device.setIcon(R.mipmap.map_cen_ic_def_dcf);
                        } else {
                            device.setIcon(R.mipmap.map_cen_ic_dcf);
                        }

                        //有剩余时间即为打开
                        open = !timeSecond.equals("");
                        valveCont.setOpen(open);

                    }
                }

            }

            //有数据并且不是已经有了
            if (!timeSecond.equals("") && !device.isRunValve()) {
                // The first rebuild that sees a remaining time opens the popup by itself. runValve
                // is not reset here, so after the user closes the popup, later rebuilds leave it
                // closed.
                label.setVisibility(View.VISIBLE);
                device.setRunValve(true);

                device.setShowPop(true);
            }

            // For example, a time of "120" shows the open text with the remaining-time line, while
            // "" shows closed with an empty line.
            if (open) {
                stateText.setText("已打开");
                remainingText.setText(remainingTimeText);
            } else {
                stateText.setText("已关闭");
                remainingText.setText("");
            }

        }
        //视频监控
        else if (device.getType() == 3) {
            // A camera's online state comes from storeDeviceLabel only; status pushes do not
            // change it.
            if (device.isOnLine()) {
                device.setIcon(R.mipmap.map_cen_ic_def_sx);
            } else {
                device.setIcon(R.mipmap.map_cen_ic_sx);
            }
            normal = categoryArr[5];
        }

        //根据在线与否渲染在线图片
        int statusIcon;
        String status;

        // The badge and its label follow the online flag as updated above.
        if (device.isOnLine()) {
            statusIcon = R.mipmap.on_line;
            status = "在线";
        } else {
            statusIcon = R.mipmap.off_line;
            status = "掉线";
        }

        swSpec.setImageResource(statusIcon);
        switchStatus.setText(status);

        title.setText(device.getName());
        point.setImageResource(device.getIcon());

        return normal;
    }

    /**
     * Tapping the popup of a camera marker opens the camera page through ARouter with its serial
     * and channel; tapping any other popup moves that marker to the end of diviceData. The index i
     * comes from build time and stays valid because each swap rebuilds all views and listeners
     * through refreshLayer.
     */
    public final void setClick(int i, PointBean device, LinearLayout label) {
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (device.getType() == 3) {
                    //跳转播放页面
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/NewMapCameraActivity").withString("title", "视频监控").withString("DeviceSerial", device.getDeviceSerial()).withInt("ChannelNo", device.getChannelNo()).navigation();
                } else {
                    swapMarkerWithLast(diviceData, i);
                }
            }
        });
    }


    /**
     * Lists one sensor's data cells in the marker popup as name, value and unit.
     */
    public class SensorAdapter extends BaseAdapter<NewMapBean.DataBeanX.DeviceListBean.SensorListBean.DataBean> {

        public SensorAdapter(Context context, List<NewMapBean.DataBeanX.DeviceListBean.SensorListBean.DataBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.map_item_sensor;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<NewMapBean.DataBeanX.DeviceListBean.SensorListBean.DataBean> mData) {
            TextView titleName = (TextView) holder.getView(R.id.tv1);

            NewMapBean.DataBeanX.DeviceListBean.SensorListBean.DataBean data = mData.get(position);

            String title = data.getDataName() + ":";

            // The value is rounded through NumberFormatter and printed in Double's text form; for
            // example, a stored 25 shows as "25.0".
            double value = Double.parseDouble(NumberFormatter.format(data.getDataValue()));

            String strV = "" + value;

            String unit = data.getUnit();


            //根据typeid更新属性值
            switch (data.getTypeId()) {
                //风向
                case 6:
                    // Data type 6 is shown as a compass direction from the degrees value, and data
                    // type 5 as one of two words for zero and non-zero; other types print the
                    // number.
                    strV = CompassDirections.getInstance(PhotoFragment.this.getContext()).getDirectionForDegrees(value);
                    break;
                case 5:
                    if (value == 0) {
                        strV = "无";
                    } else {
                        strV = "有";
                    }
                    break;

            }
            // The unit is appended even to the two word forms, and a null unit prints as "null".
            titleName.setText(title + strV + unit);
        }
    }


    /**
     * Builds the marker list and views, then waits for ImageDotLayout to report its layout ready
     * before adding icons, because positions are fractions of the view size. 200 ms after adding
     * them, it sets the scale levels 1, 5 and 20 and zooms to 5.
     */
    public final void init() {
        // Without a model there is nothing to draw, and dotAdpter stays null.
        if (pageData == null) {
            return;
        }

        //拼接设备信息
        storeDeviceLabel();

        // Created once per init; refreshLayer later clears and refills this same list.
        dotAdpter = new ArrayList<>();

        initDevicePoint();

        idlIdlPhoto.setOnLayoutReadyListener(new ImageDotLayout.OnLayoutReadyListener() {
            @Override
            public void onLayoutReady() {
                //在此处刷新可获取当前View的宽高
                idlIdlPhoto.addIcons(dotAdpter);

                // new Handler() uses the looper of the thread that calls onLayoutReady.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        //设置图片缩放
                        idlIdlPhoto.setScaleLevels(1.0F, 5.0F, 20f);
                        idlIdlPhoto.setScale(5.0f);
                    }
                }, 200);


            }
        });


    }


    //初始化地图
    public final void initMap() {
        if (pageData == null) {
            return;
        }

        // Starts the image load before the markers are built; init then waits for the layout
        // callback.
        idlIdlPhoto.setImage(url);
        init();
    }

    //判断主题是否已记录，未记录则添加
    public boolean securityHole(String topic) {
        // Returns true and records the topic the first time it is seen, and false for a repeat.
        // verList only grows, and every entry is scanned even after a match.
        boolean flag = true;

        for (String knownTopic : verList) {
            if (knownTopic.equals(topic)) {
                flag = false;
            }
        }


        //如果没有 则添加进去
        if (flag) {
            verList.add(topic);
        }

        return flag;
    }


    /**
     * Flattens pageData into diviceData: cameras first, then each device followed by its sensors
     * and valves. Entries with an empty or null point are left out, but a device's sensors and
     * valves are still added when the device itself has no point.
     */
    public final void storeDeviceLabel() {
        // Clearing first makes this a full rebuild of the list, so it can run again without
        // duplicating markers.
        diviceData.clear();

        pageData.getData().getFarm().getImageInfo().getMapImageSize();

        for (NewMapBean.DataBeanX.VideoListBean videoCont : pageData.getData().getVideoList()) {
            PointBean line = new PointBean();

            //图层分类(0:主设备 1:传感器 2:阀门 3:视频监控)
            line.setType(3);

            // A null result means the camera has no position, so it gets no marker.
            Float[] data = parsePoint(videoCont.getPoint());
            //只有过滤成功的才添加进去
            if (data != null) {
                //设备位置
                line.setLeft(data[0]);
                line.setTop(data[1]);

                //设备名字
                line.setName(videoCont.getChannelName());

                line.setDeviceSerial(videoCont.getDeviceSerial());

                line.setChannelNo(videoCont.getChannelNo());

                //在线判断
                line.setOnLine(videoCont.isOnline());

                //在线图标
                if (videoCont.isOnline()) {
                    line.setIcon(R.mipmap.map_cen_ic_def_sx);
                } else {
                    line.setIcon(R.mipmap.map_cen_ic_sx);
                }
                diviceData.add(line);
            }
        }


        for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
            PointBean line = new PointBean();

            // Type 0 marks a main device in storeMapEvent and setPointClick.
            line.setType(0);

            Float[] data = parsePoint(deviceCont.getPoint());
            //只有过滤成功的才添加进去
            if (data != null) {
                //设备位置
                line.setLeft(data[0]);
                line.setTop(data[1]);

                //设备名字
                line.setName(deviceCont.getName());

                //设备类型
                line.setDevType(deviceCont.getDevType());

                // The device id and display number tie the marker to its pageData device, for the
                // online lookups in storeMapEvent and for selectPoint.
                line.setDvId(deviceCont.getId());
                line.setDisplayNo(deviceCont.getDisplayNo());

                // Parsed once here and copied into MyApplication by selectPoint.
                line.setVersion(parseVersion(deviceCont.getVersion()));

                //设备图标
                line.setIcon(getDeviceIcon(deviceCont));

                //在线判断
                line.setOnLine(deviceCont.isOnline());

                diviceData.add(line);
            }

            //传感器逻辑
            List<NewMapBean.DataBeanX.DeviceListBean.SensorListBean> sensorList = deviceCont.getSensorList();

            for (NewMapBean.DataBeanX.DeviceListBean.SensorListBean sensorCont : sensorList) {
                PointBean line_A = new PointBean();

                line_A.setType(1);
                Float[] data_A = parsePoint(sensorCont.getPoint());

                //只有过滤成功的才添加进去
                if (data_A != null) {
                    //设备位置
                    line_A.setLeft(data_A[0]);
                    line_A.setTop(data_A[1]);

                    //设备名字
                    line_A.setName(sensorCont.getName());

                    //设备类型
                    line_A.setDevType(deviceCont.getDevType());

                    // Sensor markers carry the parent device's id, number and type, so layer
                    // choice and selection use the parent device.
                    line_A.setDvId(deviceCont.getId());
                    line_A.setDisplayNo(deviceCont.getDisplayNo());

                    //传感器ID
                    line_A.setSensorId(sensorCont.getId());
                    line_A.setSensorTypeId(sensorCont.getSensorTypeId());


                    //图标
                    if (sensorCont.isOnline()) {
                        line_A.setIcon(R.mipmap.map_cen_ic_def_cgq);
                    } else {
                        line_A.setIcon(R.mipmap.map_cen_ic_cgq);
                    }

                    //在线判断
                    line_A.setOnLine(sensorCont.isOnline());


                    diviceData.add(line_A);
                }
            }


            //阀门逻辑
            List<NewMapBean.DataBeanX.DeviceListBean.ValveListBean> valveList = deviceCont.getValveList();

            for (NewMapBean.DataBeanX.DeviceListBean.ValveListBean valveCont : valveList) {

                PointBean line_A = new PointBean();

                line_A.setType(2);
                Float[] data_A = parsePoint(valveCont.getPoint());

                //只有过滤成功的才添加进去
                if (data_A != null) {
                    //设备位置
                    line_A.setLeft(data_A[0]);
                    line_A.setTop(data_A[1]);

                    //设备名字
                    line_A.setName(valveCont.getName());

                    //设备类型
                    line_A.setDevType(deviceCont.getDevType());

                    // Valve id, number and name are stored, but storeMapEvent matches valves by
                    // parent id and name only.
                    line_A.setValveId(valveCont.getId());
                    line_A.setValveNo(valveCont.getNo());
                    line_A.setValveName(valveCont.getName());

                    line_A.setDvId(deviceCont.getId());
                    line_A.setDisplayNo(deviceCont.getDisplayNo());


                    //图标
                    if (deviceCont.isOnline()) {
                        line_A.setIcon(R.mipmap.map_cen_ic_def_dcf);
                    } else {
                        line_A.setIcon(R.mipmap.map_cen_ic_dcf);
                    }

                    //在线判断
                    line.setOnLine(deviceCont.isOnline());


                    diviceData.add(line_A);
                }
            }
        }

    }

    //主设备的图标
    public final int getDeviceIcon(NewMapBean.DataBeanX.DeviceListBean deviceCont) {
        // Initial device icon by type, in an online or offline variant. storeMapEvent reassigns
        // the icon for the types it has a case for, so the value returned here remains only for
        // types such as 12, 13 and 90; unknown types fall back to the launcher icon.
        boolean online = deviceCont.isOnline();

        switch (deviceCont.getDevType()) {
            case 6:
                return online ? R.mipmap.map_cen_ic_def_qxz : R.mipmap.map_cen_ic_qxz;
            case 12:
            case 16:
            case 19:
            case 20:
                return online ? R.mipmap.map_cen_ic_def_hk : R.mipmap.map_cen_ic_hk;
            case 13:
            case 15:
                return online ? R.mipmap.map_cen_ic_def_sfj : R.mipmap.map_cen_ic_sfj;
            case 14:
            case 26:
                return online ? R.mipmap.map_cen_ic_def_gg : R.mipmap.map_cen_ic_gg;
            case 17:
                return online ? R.mipmap.map_cen_ic_def_xdj : R.mipmap.map_cen_ic_xdj;
            case 18:
                return online ? R.mipmap.map_cen_ic_def_ts : R.mipmap.map_cen_ic_tsj;
            case 23:
            case 90:
                return online ? R.mipmap.map_cen_ic_def_cq : R.mipmap.map_cen_ic_cq;
            default:
                return R.mipmap.ic_launcher;
        }
    }

    //将"x,y"坐标按图片尺寸换算成比例
    public final Float[] parsePoint(String point) {
        // Turns "x,y" image pixels into fractions of the image size; for example, "300,150" on a
        // 1200x600 image gives {0.25, 0.25}. Null or empty text returns null so callers skip the
        // marker, text without a comma throws ArrayIndexOutOfBoundsException, and parts after the
        // second comma are ignored.
        Float[] data = new Float[2];

        if (point == null || point.equals("")) {
            return null;
        }

        float x = Float.parseFloat(point.split(",")[0]);
        float y = Float.parseFloat(point.split(",")[1]);

        data[0] = x / viewWidth;
        data[1] = y / viewHeight;

        return data;
    }

    /**
     * Reads the image address and its "width,height" size, such as "1200,600", then builds the
     * map. Non-integer parts throw NumberFormatException. With no data nothing is loaded and no
     * markers are built, because initMap is reached only from here.
     */
    public final void readMapInfo() {
        if (pageData.getData() != null) {
            url = pageData.getData().getFarm().getImageInfo().getMapImage();
            BaseFragment.showLog("图片地址=" + url);

            //默认需要一个原始比例 格式为 宽,高
            String mapImageSize = pageData.getData().getFarm().getImageInfo().getMapImageSize();

            // Must be set before initMap, because storeDeviceLabel scales every point by these
            // values.
            viewWidth = Integer.parseInt(mapImageSize.split(",")[0]);
            viewHeight = Integer.parseInt(mapImageSize.split(",")[1]);

            initMap();
        }
    }

    //水泵名称列表
    public List<String> fisSBList = new ArrayList<>();

    public List<String> fisSBList_A = new ArrayList<>();

    //按S5的水泵数量生成名称
    public final void fillFIS5() {
        // Makes one pump name per entry of the S5 F list; for example, three entries give "1水泵",
        // "2水泵" and "3水泵". Clearing first stops rebuilds from appending a second set.
        // ISmartSBAdapter indexes ON, F, P, L and their unit lists by the same position, so each
        // of them must be at least as long as F.
        fisSBList.clear();

        //水泵数量
        int hSBNum = 0;

        hSBNum = zyggStateTopic.getData().getS5().getF().size();

        for (int i = 0; i < hSBNum; i++) {
            fisSBList.add((i + 1) + "水泵");

        }
    }

    /**
     * Type 26 version of fillFIS5, reading a_zyggStateTopic_A into fisSBList_A.
     */
    public final void fillFIS5_A() {
        fisSBList_A.clear();

        //水泵数量
        int hSBNum = 0;

        hSBNum = a_zyggStateTopic_A.getData().getS5().getF().size();

        for (int i = 0; i < hSBNum; i++) {
            fisSBList_A.add((i + 1) + "水泵");

        }
    }

    //ZYGG水泵列表
    public class ISmartSBAdapter extends BaseAdapter<String> {


        /**
         * Pump rows for the type 14 popup; names come from fisSBList and values from
         * zyggStateTopic.
         */
        public ISmartSBAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.map_item_ismart_sb;
        }

        /**
         * Values are read from zyggStateTopic at bind time, so a newer status that arrives before
         * binding supplies them.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int itemPosition, List<String> data) {
            List<Integer> FIS5_ON = zyggStateTopic.getData().getS5().getON();

            List FIS5_F = zyggStateTopic.getData().getS5().getF();

            //单位
            List FIS5_U_F = zyggStateTopic.getData().getS5().getFU();

            List FIS5_P = zyggStateTopic.getData().getS5().getP();

            //单位
            List FIS5_U_P = zyggStateTopic.getData().getS5().getPU();

            List FIS5_L = zyggStateTopic.getData().getS5().getL();

            //单位
            List FIS5_U_L = zyggStateTopic.getData().getS5().getLU();

            // ON 1 shows the on_line icon, and any other value shows off_line. The Integer is
            // unboxed, so a null entry throws.
            int state = FIS5_ON.get(itemPosition);

            String sState = "P:--";
            String sPump = "F:--";
            String sPump_2 = "L:--";

            int iconRes = R.mipmap.on_line;

            if (state != 1) {
                iconRes = R.mipmap.off_line;
            }

            // A reading is shown only when its unit is non-empty; for example, P 0.3 with unit
            // "MPa" gives "P:0.3MPa", while an empty unit keeps "P:--".
            if (!FIS5_U_P.get(itemPosition).equals("")) {
                sState = "P:" + FIS5_P.get(itemPosition) + FIS5_U_P.get(itemPosition);
            }

            if (!FIS5_U_F.get(itemPosition).equals("")) {
                sPump = "F:" + FIS5_F.get(itemPosition) + FIS5_U_F.get(itemPosition);
            }
            if (!FIS5_U_L.get(itemPosition).equals("")) {
                sPump_2 = "L:" + FIS5_L.get(itemPosition) + FIS5_U_L.get(itemPosition);
            }


            ImageView imageView = (ImageView) holder.getView(R.id.iv_state);
            imageView.setImageResource(iconRes);

            //水泵名
            holder.setText(R.id.tv1, data.get(itemPosition));
            //S5上报数据
            holder.setText(R.id.tv2, sPump);
            // tv2 shows F, tv3 shows P and tv4 shows L.
            holder.setText(R.id.tv3, sState);
            holder.setText(R.id.tv4, sPump_2);

        }
    }

    //ISmart-A
    public class ISmartSBAdapterA extends BaseAdapter<String> {


        /**
         * Pump rows for the type 26 popup, with the same layout and rules as ISmartSBAdapter but
         * reading a_zyggStateTopic_A.
         */
        public ISmartSBAdapterA(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.map_item_ismart_sb;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int itemPosition, List<String> data) {
            List<Integer> FIS5_ON = a_zyggStateTopic_A.getData().getS5().getON();

            List FIS5_F = a_zyggStateTopic_A.getData().getS5().getF();

            //单位
            List FIS5_U_F = a_zyggStateTopic_A.getData().getS5().getFU();

            List FIS5_P = a_zyggStateTopic_A.getData().getS5().getP();

            //单位
            List FIS5_U_P = a_zyggStateTopic_A.getData().getS5().getPU();

            List FIS5_L = a_zyggStateTopic_A.getData().getS5().getL();

            //单位
            List FIS5_U_L = a_zyggStateTopic_A.getData().getS5().getLU();

            int state = FIS5_ON.get(itemPosition);

            String sState = "P:--";
            String sPump = "F:--";
            String sPump_2 = "L:--";

            int iconRes = R.mipmap.on_line;

            if (state != 1) {
                iconRes = R.mipmap.off_line;
            }

            if (!FIS5_U_P.get(itemPosition).equals("")) {
                sState = "P:" + FIS5_P.get(itemPosition) + FIS5_U_P.get(itemPosition);
            }

            if (!FIS5_U_F.get(itemPosition).equals("")) {
                sPump = "F:" + FIS5_F.get(itemPosition) + FIS5_U_F.get(itemPosition);
            }
            if (!FIS5_U_L.get(itemPosition).equals("")) {
                sPump_2 = "L:" + FIS5_L.get(itemPosition) + FIS5_U_L.get(itemPosition);
            }


            ImageView imageView = (ImageView) holder.getView(R.id.iv_state);
            imageView.setImageResource(iconRes);

            //水泵名
            holder.setText(R.id.tv1, data.get(itemPosition));
            //S5上报数据
            holder.setText(R.id.tv2, sPump);
            holder.setText(R.id.tv3, sState);
            holder.setText(R.id.tv4, sPump_2);

        }
    }


    /**
     * Rebuilds every marker view from scratch. For each PointBean it inflates new_map_marker,
     * wires the popup and point taps, and lets storeMapEvent fill the view and decide visibility;
     * only visible markers are kept in dotAdpter. Hidden markers still get views and listeners but
     * are not passed to the image layout.
     */
    public final void initDevicePoint() {
        // Before init, dotAdpter is null and nothing is built.
        if (diviceData == null || dotAdpter == null) {
            return;
        }

        dotAdpter.clear();

        for (int i = 0; i < diviceData.size(); i++) {
            PointBean device = diviceData.get(i);

            LayoutInflater factory = LayoutInflater.from(getContext());

            // Inflated without a parent, so the view is attached to nothing until it is handed
            // over in an IconBean.
            View view = factory.inflate(R.layout.new_map_marker, null);

            LinearLayout fartherLin = view.findViewById(R.id.lin_farther);

            RecyclerView popList = view.findViewById(R.id.rv_mark);

            //展示框和点击按键
            LinearLayout label = view.findViewById(R.id.lin_pop);
            LinearLayout labelBtn = view.findViewById(R.id.lin_btn);

            //隐藏的阀门类型属性框
            LinearLayout parameterLin = view.findViewById(R.id.lin_tv);
            TextView stateText = view.findViewById(R.id.tv1);
            TextView remainingText = view.findViewById(R.id.tv2);

            //标点的样式
            ImageView point = view.findViewById(R.id.iv_point);
            TextView title = view.findViewById(R.id.tv_name);

            ImageView swSpec = view.findViewById(R.id.iv_state);
            TextView switchStatus = view.findViewById(R.id.tv_state);

            // The popup and point listeners capture index i, which matches the IconBean id made
            // below.
            setClick(i, device, label);
            // false is the default, so markers whose type or device type has no case in
            // storeMapEvent are hidden.
            boolean layerVisible = storeMapEvent(false, device, popList, label, parameterLin, stateText, remainingText, point, title, swSpec, switchStatus);
            setPointClick(i, device, popList, label, point);

            // The position is the fraction from parsePoint, and the marker type goes with it.
            ImageDotLayout.IconBean iconBean = new ImageDotLayout.IconBean(i, device.getLeft(), device.getTop(), view, device.getType());

            //只添加当前图层需要显示的点
            if (layerVisible) {
                dotAdpter.add(iconBean);
            }
        }

    }


    /**
     * Tapping a marker toggles its popup and records the state in isShowPop, so the next rebuild
     * keeps it. Opening the popup of a device of a listed type selects it and posts MapEvent code
     * 3 for the parent to open device control; sensors and valves are selected without the event.
     * Every path ends by moving the marker to the end of diviceData, either through the early
     * return for unlisted device types or through the move at the end.
     */
    public final void setPointClick(int i, PointBean device, RecyclerView popList, LinearLayout label, ImageView point) {
        //点击标点时展开或收起弹框
        point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (label.getVisibility() == View.VISIBLE) {

                    label.setVisibility(View.GONE);
                    device.setShowPop(false);
                } else {
                    label.setVisibility(View.VISIBLE);
                    device.setShowPop(true);

                    switch (device.getType()) {
                        case 0:
                            switch (device.getDevType()) {

                                // Device types that open device control; other device types are
                                // only moved to the end of the list.
                                case 23:
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                case 18:
                                case 19:
                                case 20:
                                case 6:
                                case 26:
                                    popList.setVisibility(View.VISIBLE);

                                    //需要更新设备对应ID
                                    selectPoint(device);

                                    //通知父页面打开设备控制
                                    EventBus.getDefault().post(new MapEvent(3, "打开设备控制"), "MapEvent");


                                    break;
                                default:
                                    // Moves the marker and returns, so the move at the end is not
                                    // done twice.
                                    swapMarkerWithLast(diviceData, i);
                                    return;
                            }
                            break;


                        case 1:
                            //需要更新设备对应ID
                            selectPoint(device);
                            break;
                        case 2:
                            //需要更新设备对应ID
                            selectPoint(device);
                            break;
                    }

                }

                // Also runs when the popup is closed, and for camera markers, which have no case
                // above.
                swapMarkerWithLast(diviceData, i);

            }
        });
    }


    //将指定位置的点与最后一个交换，使其显示在最上层
    public void swapMarkerWithLast(List<PointBean> list, int i) {
        // Swaps entry i with the last one and rebuilds. For example, with 5 markers and i = 1,
        // entries 1 and 4 trade places and the tapped marker gets index 4. If i is already last,
        // nothing changes and no rebuild happens.
        int last = list.size() - 1;

        if (last == i) {
            return;
        }

        PointBean lastBean = list.get(last);
        PointBean current = list.get(i);

        list.set(i, lastBean);
        list.set(last, current);

        refreshLayer();
    }

    /**
     * Same swap on the icon list, followed by a redraw of the existing icons without rebuilding
     * any views.
     */
    public void swapIconWithLast(List<ImageDotLayout.IconBean> list, int i) {
        int last = list.size() - 1;

        if (last == i) {
            return;
        }

        ImageDotLayout.IconBean lastBean = list.get(last);
        ImageDotLayout.IconBean current = list.get(i);

        list.set(i, lastBean);
        list.set(last, current);

        idlIdlPhoto.refreshIcons(dotAdpter);
    }

    /**
     * Only shows the list; the device argument is not read.
     */
    public final void showPopList(RecyclerView popList, PointBean device) {
        popList.setVisibility(View.VISIBLE);
    }

    public final void onPointSelected(PointBean point) {
        selectPoint(point);
    }


    public final void selectPoint(PointBean point) {
        //设置全局定义
        MyApplication.deviceName = point.getName();
        // These MyApplication fields are shared, and the last selected marker overwrites them.
        // deviceName receives the marker name, deviceType the device type and deviceVersion the parsed version.
        MyApplication.deviceType = point.getDevType();
        MyApplication.deviceVersion = point.getVersion();
        // For sensor and valve markers, the number and id are those of the parent device, as
        // copied by storeDeviceLabel.
        MyApplication.deviceNum = point.getDisplayNo();

        MyApplication.deviceId = point.getDvId();

        Timber.e("设备类型=" + MyApplication.deviceType);

        Timber.e("设备编号=" + MyApplication.deviceNum);
        Timber.e("设备ID=" + MyApplication.deviceId);
    }


    //阀门工作状态信息
    public final void handleRuningValveTopic(String json, String topic) {
        // Applies a running-valve reply to the device named in the topic: all of that device's
        // valves are marked online, and each valve whose name appears in the reply gets its
        // remaining time and is marked open. Type 15 changes only the matched valves, and type 14
        // first clears every valve's time. Type 26 expands valve-group names into member valves
        // and is skipped until the group config chain has finished. No rebuild happens here;
        // storeMapEvent reads the new times at the next refreshLayer.
        String displayNo = topic.split("/")[2];

        // The first two digits of the number choose the case, and types other than 14, 15 and 26
        // are ignored.
        List<NewMapBean.DataBeanX.DeviceListBean.ValveListBean> valveListBeans = null;


        //判断阀门
        switch (Integer.parseInt(displayNo.substring(0, 2))) {
            case 15:
                // VNL and TML are parallel lists of valve names and remaining times, so TML must
                // be at least as long as VNL.
                FIGetRuningValveTopic getFISmartRuningValveTopic = JsonUtil.fromJson(json, FIGetRuningValveTopic.class);

                List<String> valveNameList_F = getFISmartRuningValveTopic.getData().getValveStaus().getVNL();
                List<String> timeList_F = getFISmartRuningValveTopic.getData().getValveStaus().getTML();


                for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                    String no = deviceCont.getDisplayNo();

                    //存在的受控设备
                    if (displayNo.equals(no)) {
                        valveListBeans = deviceCont.getValveList();


                        //遍历对应设备阀门
                        for (NewMapBean.DataBeanX.DeviceListBean.ValveListBean valveCont : valveListBeans) {
                            valveCont.setOnline(true);

                            //阀门的名字
                            String valveName = valveCont.getName();

                            for (int i = 0; i < valveNameList_F.size(); ++i) {
                                //对应返回的name是否和本阀门一致
                                String nameCont = valveNameList_F.get(i);

                                // Valves match by exact name. For this type a matched valve is
                                // opened, while an unmatched one keeps its previous time and open
                                // flag.
                                if (valveName.equals(nameCont)) {
                                    //只需要设置对应时长
                                    valveCont.setTimeSecond(timeList_F.get(i));

                                    valveCont.setOpen(true);
                                }
                            }


                        }

                    }
                }
                return;
            case 14:
                // Stored in getRuningValveTopic; its name and time lists are used by index, like
                // the type 15 ones.
                getRuningValveTopic = GsonHolder.getGson().fromJson(json, GetRuningValveTopic.class);

                List<String> valveNameList = getRuningValveTopic.getData().getValveStaus().getValveNameList();
                List<String> timeList = getRuningValveTopic.getData().getValveStaus().getTimeList();


                for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                    String no = deviceCont.getDisplayNo();

                    //存在的受控设备
                    if (displayNo.equals(no)) {
                        valveListBeans = deviceCont.getValveList();


                        //遍历对应设备阀门
                        for (NewMapBean.DataBeanX.DeviceListBean.ValveListBean valveCont : valveListBeans) {
                            valveCont.setOnline(true);

                            //阀门的名字
                            String valveName = valveCont.getName();

                            // Clearing first means a valve missing from the reply ends up with an
                            // empty time, which storeMapEvent shows as closed.
                            valveCont.setTimeSecond("");

                            for (int i = 0; i < valveNameList.size(); ++i) {
                                //对应返回的name是否和本阀门一致
                                String nameCont = valveNameList.get(i);

                                // storeMapEvent recomputes open from whether timeSecond is empty,
                                // so the time written here decides the marker state at the next
                                // rebuild.
                                if (valveName.equals(nameCont)) {
                                    //只需要设置对应时长
                                    valveCont.setTimeSecond(timeList.get(i));

                                    valveCont.setOpen(true);
                                } else {
                                    valveCont.setOpen(false);

                                }

                            }
                        }


                    }

                }
                return;
            case 26:
                // Group names cannot be expanded before the config chain sets valveGetData, so
                // replies that arrive before then are dropped.
                if (!valveGetData) {
                    Timber.e("阀门组未成功获取完成！");
                    return;
                }

                Timber.e("ISmart-A状态刷新设备编号=" + displayNo);
                a_getRuningValveTopic = GsonHolder.getGson().fromJson(json, A_GetRuningValveTopic.class);

                //设备返回的阀门(组)名字和时长
                List<String> valveNameList_A = a_getRuningValveTopic.getData().getValveStaus().getValveNameList();
                // Reply names may be group names or single valve names, and each is paired with
                // the time at the same index.
                List<String> timeList_A = a_getRuningValveTopic.getData().getValveStaus().getTimeList();

                // These collect the group names found in the reply, the remaining plain names, and
                // the final parallel lists of valve names and times.
                List<String> valveNameHave = new ArrayList<>();
                List<String> valveNewName = new ArrayList<>();

                List<String> valveNewName_V = new ArrayList<>();
                List<String> valveNewTime = new ArrayList<>();


                //先处理返回的阀门组
                if (iSmartABeanList.size() > 0) {
                    // For each group of this device whose name is in the reply, each member valve
                    // id is looked up in the config's valve list and added with the group's time.
                    // For example, group "G1" with ids "1" and "2" named "V1" and "V2", and a
                    // reply of G1 with 300, gives names V1 and V2 with times 300 and 300.
                    for (ISmartABean iSmartABean_A : iSmartABeanList) {
                        // Beans for other devices are skipped.
                        if (!displayNo.equals(iSmartABean_A.getDvNum())) {
                            continue;
                        }

                        for (A_GetValveTopic.DataBean.ValveListBean valveListBean_A : iSmartABean_A.getGroupList()) {
                            //对应阀门组名字
                            String valveGroup_A_name = valveListBean_A.getName();

                            //对应阀门组阀门号列表
                            List<String> valveGroup_A_List = valveListBean_A.getValveList();

                            for (int j = 0; j < valveNameList_A.size(); ++j) {
                                //返回的阀门名字
                                String valveName = valveNameList_A.get(j);
                                //返回的时长
                                String time = timeList_A.get(j);


                                if (valveName.equals(valveGroup_A_name)) {
                                    //添加返回的阀门组名字
                                    valveNameHave.add(valveName);

                                    for (String valveNo : valveGroup_A_List) {

                                        //获取对应阀门名字
                                        String realVeList = "";

                                        // An id missing from the config valve list adds an empty
                                        // name, which no valve matches.
                                        for (A_GetValveTopic.DataBean.ValveListBean listBean : iSmartABean_A.getValveList()) {
                                            if (valveNo.equals(listBean.getId())) {
                                                realVeList = listBean.getName();
                                            }

                                        }
                                        valveNewName_V.add(realVeList);

                                        //同时添加对应的时间
                                        valveNewTime.add(time);
                                    }
                                }
                            }
                        }
                    }
                }


                //再处理普通阀门的情况，即不存在于阀门组中的阀门
                for (String noSelect : valveNameList_A) {
                    // Set when this reply name was already expanded as a group.
                    boolean bright = false;

                    if (valveNameHave.size() > 0) {
                        for (String selected : valveNameHave) {
                            if (noSelect.equals(selected)) {
                                bright = true;
                            }
                        }
                    }

                    // Names that are not groups are kept as single valves.
                    if (!bright) {
                        valveNewName.add(noSelect);
                    }
                }

                //将参数一一对应到剩余阀门
                for (String v : valveNewName) {
                    // Each kept name is paired with its time by scanning the reply again.
                    for (int i = 0; i < valveNameList_A.size(); ++i) {
                        //对应返回的name是否和本阀门一致
                        String nameCont = valveNameList_A.get(i);

                        //一个阀门一个数据
                        String valveTime = timeList_A.get(i);

                        if (v.equals(nameCont)) {
                            valveNewName_V.add(v);

                            //添加对应的时间
                            valveNewTime.add(valveTime);
                        }
                    }

                }

                // Serialised only for the log lines below.
                String valveName_J = JsonUtil.toJson(valveNewName_V);
                String time_J = JsonUtil.toJson(valveNewTime);

                Timber.e("ISmartA->名称列表=" + valveName_J);

                Timber.e("ISmartA->时间列表=" + time_J);

                //更新属性和时长至对应设备的阀门
                for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
                    // Same write-back as type 14, but without clearing the times first, so a valve
                    // absent from the reply keeps its previous time.
                    String no = deviceCont.getDisplayNo();

                    //存在的受控设备
                    if (displayNo.equals(no)) {
                        valveListBeans = deviceCont.getValveList();


                        //遍历对应设备阀门
                        for (NewMapBean.DataBeanX.DeviceListBean.ValveListBean valveCont : valveListBeans) {
                            valveCont.setOnline(true);

                            //阀门的名字
                            String valveName = valveCont.getName();

                            for (int i = 0; i < valveNewName_V.size(); ++i) {
                                //对应返回的name是否和本阀门一致
                                String nameCont = valveNewName_V.get(i);

                                //一个阀门一个数据
                                String valveTime = valveNewTime.get(i);

                                // open is set to true or false for each compared name, and
                                // storeMapEvent later recomputes it from the time.
                                if (valveName.equals(nameCont)) {
                                    //只需要设置对应时长
                                    valveCont.setTimeSecond(valveTime);

                                    valveCont.setOpen(true);
                                } else {
                                    valveCont.setOpen(false);
                                }

                            }


                        }

                    }

                }

                return;
        }

    }


    //请求运行中的阀门状态
    public final void requestRunningValveStatus(String displayNo) {
        // Publishes a BasePublish with code 0, data 0 and MsgType getRuningValveTopic. The topic
        // is the device number, a "/", the user name and "_app", such as "140001/u1_app"; the
        // subscribed topics instead start with the device type.
        BasePublish item = new BasePublish();

        item.setCode(0);
        item.setData(0);
        item.setMsgType("getRuningValveTopic");

        String payLoad = JsonUtil.toJson(item);

        String topic = displayNo + "/" + MyApplication.userName + "_app";

        // Sent through MqttEventDispatcher; handleRuningValveTopic applies the reply when it
        // arrives.
        MqttEventDispatcher.postDelayedMessage(topic, payLoad);
    }

    //请求设备状态
    public final void refreshDeviceStatus() {
        // Sends getStatusTopic to every device of types 14 to 20 or 26 whose parsed version is at
        // least 30. For example, "v30" parses to 30 and is asked, while "v2.5" parses to 2.5 and
        // is not. Devices left out rely on statusTopic messages for status.
        for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
            int type = deviceCont.getDevType();

            switch (type) {
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 26:
                    if (parseVersion(deviceCont.getVersion()) >= 30) {
                        String topic = deviceCont.getDisplayNo() + "/" + MyApplication.userName + "_app";


                        BasePublishStr item = new BasePublishStr();


                        item.setCode(0);

                        // The text "Sys,Sensor" is sent as the data field, unlike the numeric 0 in
                        // the valve requests.
                        item.setData("Sys,Sensor");
                        item.setMsgType("getStatusTopic");


                        MqttEventDispatcher.postDelayedMessage(topic, JsonUtil.toJson(item));
                        Timber.e("发布getStatusTopic主题:" + topic);
                    }

                    break;

                default:

                    break;
            }

        }

    }

    /**
     * Strips known prefixes and separators, cuts at the first "(", and parses the rest as a
     * double; for example, "Version3.1(beta)" gives 3.1 and "v_30" gives 30. Null, empty, "null"
     * and unparsable text all give 0, so such devices fail the version test in
     * refreshDeviceStatus.
     */
    public final double parseVersion(String minorVersion) {
        //转译后的版本
        double minor = 0;

        if (minorVersion == null || minorVersion.equals("") || minorVersion.equals("null")) {
            minorVersion = "0";
        }

        // "Version" must be removed first, because the "on" step would otherwise turn it into
        // "Versi" and the parse would fail.
        minorVersion = minorVersion.replace("Version", "");
        minorVersion = minorVersion.replace("on", "");
        minorVersion = minorVersion.replace("v", "");
        minorVersion = minorVersion.replace("u_", "");
        minorVersion = minorVersion.replace("-", "");
        minorVersion = minorVersion.replace("_", "");

        String version = minorVersion;
        //去掉括号后的内容
        if (version.contains("(")) {
            String[] parts = version.split("\\(");

            minorVersion = parts[0];
        }


        // Any exception is caught and printed, leaving 0.
        try {
            minor = Double.parseDouble(minorVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return minor;
    }

    //切换图层
    public final void refreshLayer() {

        // Full rebuild: every marker view is inflated again from diviceData and pageData, and the
        // layout's icons are replaced. Status pushes, layer changes and marker swaps all go
        // through here.
        initDevicePoint();

        //重绘图层
        idlIdlPhoto.refreshIcons(dotAdpter);

    }


    /**
     * Picks the last ISmartABean still lacking config and asks it for its valve groups; when none
     * remains, it sets valveGetData so type 26 running-valve replies are applied. Each
     * getValveTopic reply marks its device and calls this again. For example, with A and B
     * pending, B is asked first, then A, and then the flag is set.
     */
    public final void requestNextValveConfig() {
        String displayNo = "";

        for (ISmartABean iSmartABean : iSmartABeanList) {
            //取尚未获取阀门组配置的A-ZYGG
            if (!iSmartABean.isFmz()) {
                displayNo = iSmartABean.getDvNum();
            }
        }

        //非空则请求配置！
        if (!displayNo.equals("")) {
            Timber.e("ISmartA->获取阀门配置");

            requestValveConfig(displayNo);
        } else {
            Timber.e("ISmartA->获取阀门配置完成");

            // Once set, the flag stays true through later refetches started by
            // subscribeMyNeedTopic.
            valveGetData = true;
        }
    }


    //发起阀门配置
    public final void requestValveConfig(String displayNo) {
        // Asks one device for its valve-group config with MsgType getValveTopic, on the same
        // "<number>/<user>_app" topic as the other requests; the reply is handled under code 305.
        BasePublish item = new BasePublish();


        item.setCode(0);

        item.setData(0);
        item.setMsgType("getValveTopic");


        String json = JsonUtil.toJson(item);

        String topic = displayNo + "/" + MyApplication.userName + "_app";

        MqttEventDispatcher.postDelayedMessage(topic, json);

    }

    /**
     * Rebuilds the ISmartABean list and the subscription list from pageData. Each device gets two
     * topics; for example, type 14 number "140001" with user "u1" gives "14/deviceStatus/140001"
     * and "14/u1_app/140001". Type 26 devices also get a fresh bean with config pending, so their
     * group config is fetched again when code 307 arrives.
     */
    public final void subscribeMyNeedTopic() {
        // Clearing drops the config fetched earlier, so every type 26 device is asked again.
        iSmartABeanList.clear();

        MqttEventDispatcher.postEmptyTopicRequest();

        //新的订阅列表
        List<String> topicList = new ArrayList<>();

        for (NewMapBean.DataBeanX.DeviceListBean deviceCont : pageData.getData().getDeviceList()) {
            String topicStatus = deviceCont.getDevType() + "/deviceStatus/" + deviceCont.getDisplayNo();

            String topicApp = deviceCont.getDevType() + "/" + MyApplication.userName + "_app/" + deviceCont.getDisplayNo();

            topicList.add(topicStatus);
            topicList.add(topicApp);

            //A-ZYGG=26
            if (deviceCont.getDevType() == 26) {
                ISmartABean iSmartABean = new ISmartABean();

                //编号 对应编号
                iSmartABean.setDvNum(deviceCont.getDisplayNo());

                //阀门组配置尚未获取
                iSmartABean.setFmz(false);

                iSmartABeanList.add(iSmartABean);
            }
        }

        // The whole list is handed over in one call after the loop.
        MqttEventDispatcher.postTopicList(topicList);
    }


}
