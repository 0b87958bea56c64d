/*
 * Shows a device report screen for one page type, 4 to 13: a tab bar of device names, a three-row
 * list of per-movement totals for the chosen device, and a five-row list of its report statistics.
 * The page's parameter object comes in through ARouter injection, and newer copies arrive over
 * MQTT as getParamTopic replies that onEventBusMessage stores before rebinding both lists.
 * pageType, type and selectedIndex are shared by every bind method and adapter to pick the object,
 * the list and the entry to read. The title bar button sends the current object as a
 * modifyParamTopic message, and its reply triggers a reload.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_AreaData;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId10;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId11;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId12;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId13;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId4;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId5;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId6;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId7;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId8;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId9;
import com.dorbevia.device.view.title.TableBar;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import event2.ApiResult;

import app.util2.DateUtils;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Routed activity whose whole state lives in public fields: ten parameter objects, three label
 * lists and the selected tab index. The label and bind code reads only the paramN whose number
 * equals pageType. buildRowLabels, sendModifiedParam, onEventBusMessage, KcAdapter and SbAdapter
 * each switch on pageType, and each page has its own pair of bind methods. A new page type
 * therefore needs a case in all five places plus a new bindMove and bindReport method.
 */
@Route(path = "/device/L_BaseDvReportActivity")
public class L_BaseDvReportActivity extends BaseQmttEventActivity {
    /**
     * The ten paramN fields are filled by ARouter.inject from the extras named getParamId4 to
     * getParamId13. onEventBusMessage replaces one of them when a getParamTopic reply with the
     * matching Data Id arrives. For page 4 the device list is under
     * getParam().getConfig().getDEV() and the report list under getParam().getReport().
     */
    @Autowired(name = "getParamId4")
    public L_GetParamId4 param4;
    /**
     * Page 5 keeps its device list under getParam().getSet().getDEV(), not under Config as pages 4
     * and 6 do, and its element type is DEVBeanX.
     */
    @Autowired(name = "getParamId5")
    public L_GetParamId5 param5;
    /**
     * Page 6 uses the same Config path as page 4.
     */
    @Autowired(name = "getParamId6")
    public L_GetParamId6 param6;
    /**
     * Pages 7, 8 and 9 keep their device list under getParam().getStatus().getDEV().
     */
    @Autowired(name = "getParamId7")
    public L_GetParamId7 param7;
    @Autowired(name = "getParamId8")
    public L_GetParamId8 param8;
    @Autowired(name = "getParamId9")
    public L_GetParamId9 param9;
    /**
     * Pages 10 and 11 also use Status, with DEVBeanXX elements.
     */
    @Autowired(name = "getParamId10")
    public L_GetParamId10 param10;
    @Autowired(name = "getParamId11")
    public L_GetParamId11 param11;
    /**
     * Page 12 has two device lists under Status, SIN and DOU, and two matching lists under Report;
     * the field type chooses between them.
     */
    @Autowired(name = "getParamId12")
    public L_GetParamId12 param12;
    /**
     * On page 13, getStatus() is the device list itself, with no DEV level in between.
     */
    @Autowired(name = "getParamId13")
    public L_GetParamId13 param13;
    /**
     * Selects the page, 4 to 13. requestParams sends it as the id, and every switch in the class
     * tests it. A value outside that range matches no case, so deviceNames is cleared, the tab bar
     * is never given data, and both lists keep their empty initial labels.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    /**
     * Sent with pageType in every getParamTopic request; nothing else in this class reads it.
     */
    @Autowired(name = "zone")
    public int zone = 0;
    /**
     * Read only on page 12. A value of 0 selects the SIN lists and any other value selects the DOU
     * lists, both for tab names in buildRowLabels and for row values in the two adapters.
     */
    @Autowired(name = "type")
    public int type = 0;
    /**
     * Text for the title bar; initTitle reads it, so injection has to come first.
     */
    @Autowired(name = "title")
    public String title = "";
    /**
     * Tab strip of device names. refreshTable installs its click handler, and that handler changes
     * selectedIndex.
     */
    @BindView(R.id.table_bar)
    public TableBar tableBar;
    /**
     * Movement list, three rows bound by KcAdapter.
     */
    @BindView(R.id.recycler_view_kc)
    public RecyclerView recyclerViewKC;
    /**
     * Statistics list, five rows bound by SbAdapter.
     */
    @BindView(R.id.recycler_view_sb)
    public RecyclerView recyclerViewSB;
    @BindView(R.id.lin_kc)
    public LinearLayout linKc;
    @BindView(R.id.lin_sb)
    public LinearLayout linSb;
    /**
     * The three movement row titles, each the selected device's name plus a suffix for opening
     * time, action count or energy use. buildRowLabels clears and refills this same list object
     * rather than assigning a new one, so the instance passed to KcAdapter in onCreateView stays
     * the current one.
     */
    public List<String> kcLabels = new ArrayList<>();
    /**
     * Every page case assigns this a new fixed-size Arrays.asList view of statNames rather than
     * refilling it. Calling add or clear on it would throw UnsupportedOperationException.
     * SbAdapter is built with whatever value it holds when onCreateView runs.
     */
    public List<String> sbLabels = new ArrayList<>();
    /**
     * Tab labels in the same order as the page's device list, so a tab position is also an index
     * into that list.
     */
    public List<String> deviceNames = new ArrayList<>();
    public LinearLayoutManager kcLayoutManager;
    public LinearLayoutManager sbLayoutManager;
    /**
     * Statistics row titles in row order: run time, start count, energy use, whether reset and
     * last reset date. Positions 0 to 4 of every bindReport switch read ST, SC, SP, RS and RSD in
     * that same order. Reordering this array would put every value under the wrong title.
     */
    public String[] statNames = {"运转时长", "启动次数", "电能消耗", "是否重置", "最后重置日期"};
    public String[] yesNoTexts = {"是", "否"};
    public KcAdapter kcAdapter;
    public SbAdapter sbAdapter;
    /**
     * Index of the chosen device tab, starting at the first device. It indexes both the device
     * list and the report list of the active paramN, so the two lists have to be parallel and the
     * report list at least as long. A shorter list makes get(selectedIndex) throw
     * IndexOutOfBoundsException while binding. It is not reset when a new paramN arrives.
     */
    public int selectedIndex = 0;
    /**
     * Five-second guard for a modify request, ticking once a second with nothing done on each
     * tick. sendModifiedParam starts it, a modifyParamTopic reply cancels it, and onDestroy
     * cancels it too.
     */
    public CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        // Runs only when five seconds pass after start() with no cancel(), meaning no
        // modifyParamTopic reply has arrived. It then calls the same dismiss() that the reply path
        // would have called.
        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Asks the device for this page's current parameters. The body carries code 0, a data object
     * with id set to pageType and zone set to zone, and the message type getParamTopic. The reply
     * comes back through onEventBusMessage, whose getParamTopic branch uses Data.Id to pick which
     * paramN to replace. It is called after every modifyParamTopic reply, so the lists are rebound
     * with what the device now reports.
     */
    public final void requestParams() {
        BasePublishObj bodyObj = new BasePublishObj();
        bodyObj.setCode(0);
        L_AreaData data = new L_AreaData();
        data.setId(pageType);
        data.setZone(zone);
        bodyObj.setData(data);
        bodyObj.setMsgType("getParamTopic");
        String jsonString = JsonUtil.toJson(bodyObj);
        // Goes to the base topic from TopicPaths20, the same topic sendModifiedParam uses.
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), jsonString);
    }

    /**
     * Sends the whole stored paramN for this page back as a modify request. The stored object is
     * relabelled with the modifyParamTopic message type and serialized whole, so any change made
     * to it since it arrived is part of the message. The timer and showControl run before
     * serialization, so the five-second limit starts even if the switch finds no object.
     */
    public final void sendModifiedParam() {
        // Started first so the limit covers the whole round trip. If no reply cancels it, onFinish
        // calls dismiss().
        timer.start();
        showControl();
        String json = "";
        // setMsgType changes the stored object itself, so paramN keeps the modifyParamTopic type
        // until a getParamTopic reply replaces it. If pageType is outside 4 to 13, no case runs
        // and json keeps its initial value when it is posted.
        switch (pageType) {
            case 4:
                param4.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param4);
                break;
            case 5:
                param5.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param5);
                break;
            case 6:
                param6.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param6);
                break;
            case 7:
                param7.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param7);
                break;
            case 8:
                param8.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param8);
                break;
            case 9:
                param9.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param9);
                break;
            case 10:
                param10.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param10);
                break;
            case 11:
                param11.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param11);
                break;
            case 12:
                param12.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param12);
                break;
            case 13:
                param13.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param13);
                break;
        }
        // The reply to this message is handled in the modifyParamTopic branch of
        // onEventBusMessage.
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    /**
     * Rebuilds the tab names and the movement row titles for the selected device on the active
     * page. Each case copies the page's device names into deviceNames, passes them to the tab bar
     * through refreshTable, then builds three titles from the name at selectedIndex. sbLabels
     * always receives the five statNames. Example: on page 4 with devices A and B and
     * selectedIndex 1, deviceNames becomes [A, B] and every kcLabels entry starts with B.
     */
    public final void buildRowLabels() {
        // Cleared first because every case appends. Without this, each tab click would add the
        // names again and the tab bar would show them twice.
        deviceNames.clear();
        switch (pageType) {
            case 4:
                List<L_GetParamId4.ParamBean.ConfigBean.DEVBean> devBean4 = param4.getParam().getConfig().getDEV();
                for (L_GetParamId4.ParamBean.ConfigBean.DEVBean bean : devBean4) {
                    String deviceName = bean.getN();
                    deviceNames.add(deviceName);
                }
                // refreshTable only reads deviceNames, so calling it before the titles are rebuilt
                // does not change them.
                refreshTable();
                kcLabels.clear();

                // Throws IndexOutOfBoundsException if selectedIndex is not below the device count.
                // With an empty DEV list even index 0 is out of range.
                L_GetParamId4.ParamBean.ConfigBean.DEVBean devBean = devBean4.get(selectedIndex);
                String name = devBean.getN();
                kcLabels.add(name + "开启时长");
                kcLabels.add(name + "动作次数");
                kcLabels.add(name + "电能消耗");

                // The same five statistics titles are used for every page.
                sbLabels = Arrays.asList(statNames);
                break;
            case 5:
                // Page 5 reads the Set list, and its elements are DEVBeanX.
                List<L_GetParamId5.ParamBean.SetBean.DEVBeanX> devBean5 = param5.getParam().getSet().getDEV();
                for (L_GetParamId5.ParamBean.SetBean.DEVBeanX bean : devBean5) {
                    String deviceName = bean.getN();
                    deviceNames.add(deviceName);
                }
                refreshTable();
                kcLabels.clear();

                // Same index rule as page 4: selectedIndex has to be below the size of devBean5.
                L_GetParamId5.ParamBean.SetBean.DEVBeanX dev = devBean5.get(selectedIndex);
                String sName = dev.getN();
                kcLabels.add(sName + "开启时长");
                kcLabels.add(sName + "动作次数");
                kcLabels.add(sName + "电能消耗");

                sbLabels = Arrays.asList(statNames);
                break;
            case 6:
                // Page 6 reads the Config list, the same path as page 4.
                List<L_GetParamId6.ParamBean.ConfigBean.DEVBean> devBean6 = param6.getParam().getConfig().getDEV();
                for (L_GetParamId6.ParamBean.ConfigBean.DEVBean bean : devBean6) {
                    String deviceName = bean.getN();
                    deviceNames.add(deviceName);
                }
                refreshTable();
                kcLabels.clear();
                L_GetParamId6.ParamBean.ConfigBean.DEVBean sDev = devBean6.get(selectedIndex);
                String sName6 = sDev.getN();
                kcLabels.add(sName6 + "开启时长");
                kcLabels.add(sName6 + "动作次数");
                kcLabels.add(sName6 + "电能消耗");
                sbLabels = Arrays.asList(statNames);
                break;
            case 7:
                // Page 7 reads the Status list instead of Config.
                List<L_GetParamId7.ParamBean.StatusBean.DEVBean> devBean7 = param7.getParam().getStatus().getDEV();
                for (L_GetParamId7.ParamBean.StatusBean.DEVBean bean : devBean7) {
                    deviceNames.add(bean.getN());
                }
                refreshTable();
                kcLabels.clear();
                // Takes the name from deviceNames rather than from the bean. deviceNames was just
                // filled from devBean7 in order, so this is the same name
                // devBean7.get(selectedIndex).getN() would return, and it is out of range under
                // the same condition.
                String sName7 = deviceNames.get(selectedIndex);
                kcLabels.add(sName7 + "开启时长");
                kcLabels.add(sName7 + "动作次数");
                kcLabels.add(sName7 + "电能消耗");
                sbLabels = Arrays.asList(statNames);
                break;
            case 8:
                // Pages 8 through 11 all read the Status DEV list and follow the same steps as
                // page 4.
                List<L_GetParamId8.ParamBean.StatusBean.DEVBean> dev8 = param8.getParam().getStatus().getDEV();
                for (L_GetParamId8.ParamBean.StatusBean.DEVBean bean : dev8) {
                    String deviceName = bean.getN();
                    deviceNames.add(deviceName);
                }
                refreshTable();
                kcLabels.clear();
                L_GetParamId8.ParamBean.StatusBean.DEVBean dev_8 = dev8.get(selectedIndex);
                String sName8 = dev_8.getN();
                kcLabels.add(sName8 + "开启时长");
                kcLabels.add(sName8 + "动作次数");
                kcLabels.add(sName8 + "电能消耗");
                sbLabels = Arrays.asList(statNames);
                break;
            case 9:
                List<L_GetParamId9.ParamBean.StatusBean.DEVBean> dev9 = param9.getParam().getStatus().getDEV();
                for (L_GetParamId9.ParamBean.StatusBean.DEVBean bean : dev9) {
                    String deviceName = bean.getN();
                    deviceNames.add(deviceName);
                }
                refreshTable();
                kcLabels.clear();
                L_GetParamId9.ParamBean.StatusBean.DEVBean dev_9 = dev9.get(selectedIndex);
                String sName9 = dev_9.getN();
                kcLabels.add(sName9 + "开启时长");
                kcLabels.add(sName9 + "动作次数");
                kcLabels.add(sName9 + "电能消耗");
                sbLabels = Arrays.asList(statNames);
                break;
            case 10:
                // Page 10's elements are DEVBeanXX, as are page 11's.
                List<L_GetParamId10.ParamBean.StatusBean.DEVBeanXX> dev10 = param10.getParam().getStatus().getDEV();
                for (L_GetParamId10.ParamBean.StatusBean.DEVBeanXX bean : dev10) {
                    String deviceName = bean.getN();
                    deviceNames.add(deviceName);
                }
                refreshTable();
                kcLabels.clear();
                L_GetParamId10.ParamBean.StatusBean.DEVBeanXX dev_10 = dev10.get(selectedIndex);
                String sName10 = dev_10.getN();
                kcLabels.add(sName10 + "开启时长");
                kcLabels.add(sName10 + "动作次数");
                kcLabels.add(sName10 + "电能消耗");
                sbLabels = Arrays.asList(statNames);
                break;
            case 11:
                List<L_GetParamId11.ParamBean.StatusBean.DEVBeanXX> dev11 = param11.getParam().getStatus().getDEV();
                for (L_GetParamId11.ParamBean.StatusBean.DEVBeanXX bean : dev11) {
                    String deviceName = bean.getN();
                    deviceNames.add(deviceName);
                }
                refreshTable();
                kcLabels.clear();
                L_GetParamId11.ParamBean.StatusBean.DEVBeanXX dev_11 = dev11.get(selectedIndex);
                String sName11 = dev_11.getN();
                kcLabels.add(sName11 + "开启时长");
                kcLabels.add(sName11 + "动作次数");
                kcLabels.add(sName11 + "电能消耗");
                sbLabels = Arrays.asList(statNames);
                break;
            case 12:
                // A type of 0 reads the SIN list and any other value reads DOU. KcAdapter and
                // SbAdapter make the same test, so titles and values come from matching lists.
                if (type == 0) {
                    List<L_GetParamId12.ParamBean.StatusBean.SINBeanX> sin = param12.getParam().getStatus().getSIN();
                    for (L_GetParamId12.ParamBean.StatusBean.SINBeanX bean : sin) {
                        String deviceName = bean.getN();
                        deviceNames.add(deviceName);
                    }
                    // kcLabels is cleared inside each branch, after that branch has filled
                    // deviceNames.
                    kcLabels.clear();
                    L_GetParamId12.ParamBean.StatusBean.SINBeanX sinBeanX = sin.get(selectedIndex);
                    String sName12 = sinBeanX.getN();
                    kcLabels.add(sName12 + "开启时长");
                    kcLabels.add(sName12 + "动作次数");
                    kcLabels.add(sName12 + "电能消耗");
                } else {
                    // The DOU branch follows the same steps over the DOU status list.
                    List<L_GetParamId12.ParamBean.StatusBean.DOUBeanX> dou = param12.getParam().getStatus().getDOU();
                    for (L_GetParamId12.ParamBean.StatusBean.DOUBeanX douBeanX : dou) {
                        String deviceName = douBeanX.getN();
                        deviceNames.add(deviceName);
                    }
                    kcLabels.clear();
                    L_GetParamId12.ParamBean.StatusBean.DOUBeanX beanX = dou.get(selectedIndex);
                    String sName12 = beanX.getN();

                    kcLabels.add(sName12 + "开启时长");
                    kcLabels.add(sName12 + "动作次数");
                    kcLabels.add(sName12 + "电能消耗");
                }
                // On page 12, refreshTable runs once after either branch has filled deviceNames,
                // not before the titles are built as on the other pages.
                refreshTable();
                sbLabels = Arrays.asList(statNames);
                break;
            case 13:
                // Page 13's status list is the device list itself.
                List<L_GetParamId13.ParamBean.StatusBean> devBean13 = param13.getParam().getStatus();
                for (L_GetParamId13.ParamBean.StatusBean bean : devBean13) {
                    String deviceName = bean.getN();
                    deviceNames.add(deviceName);
                }
                refreshTable();
                kcLabels.clear();
                // Reads the status list again instead of reusing devBean13; both refer to the list
                // getStatus() returned.
                L_GetParamId13.ParamBean.StatusBean sBean = param13.getParam().getStatus().get(selectedIndex);
                String sName13 = sBean.getN();
                kcLabels.add(sName13 + "开启时长");
                kcLabels.add(sName13 + "动作次数");
                kcLabels.add(sName13 + "电能消耗");
                sbLabels = Arrays.asList(statNames);
                break;
        }
    }

    /**
     * Fills the value column of one statistics row for page 10 from the report entry at
     * selectedIndex. Row 0 shows ST seconds through DateUtils.formatSecondsHms and row 1 shows SC
     * as text. Row 2 shows SP with a kw.h suffix, and row 3 shows the RS flag as yes or no on a
     * tappable row. Row 4 shows RSD as text, and empty ST, SC, SP or RSD show two dashes.
     */
    public final void bindReport10Row(ViewHolder holder, int position, LinearLayout lin, ImageView imgGo) {
        L_GetParamId10.ParamBean.ReportBean reportBean10 = param10.getParam().getReport().get(selectedIndex);
        switch (position) {
            case 0:
                // ST is checked only against the empty string. Any other text that is not a
                // decimal integer makes Integer.parseInt throw NumberFormatException; for example,
                // ST "3725" reaches formatSecondsHms as the int 3725.
                if (!reportBean10.getST().equals("")) {
                    String runTime = reportBean10.getST();
                    String formatted = DateUtils.formatSecondsHms(Integer.parseInt(runTime));
                    holder.setText(R.id.tv2, formatted);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!reportBean10.getSC().equals("")) {
                    // The start count is shown exactly as received, with no parsing.
                    String startCount = reportBean10.getSC();
                    holder.setText(R.id.tv2, startCount);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!reportBean10.getSP().equals("")) {
                    String powerNum = reportBean10.getSP();
                    holder.setText(R.id.tv2, powerNum + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                // The energy row is hidden after its text is set. SbAdapter makes every row
                // visible again before calling here, so a recycled holder does not carry the
                // hidden state to another position.
                lin.setVisibility(View.GONE);
                break;
            case 3:
                // RS is a boolean, so this row has no empty-value case and always shows one of the
                // two answers.
                if (reportBean10.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                // Only row 3 shows the arrow and gets a click listener. SbAdapter hides the arrow
                // and removes the listener first, so recycled holders for other rows do not
                // respond to taps.
                imgGo.setVisibility(View.VISIBLE);
                // A new listener is created on every bind and given this activity, the report
                // entry and the holder.
                lin.setOnClickListener(new ReportRsClickListener10(this, reportBean10, holder));
                break;
            case 4:
                if (!reportBean10.getRSD().equals("")) {
                    // The last reset date is shown exactly as received.
                    String rsd = reportBean10.getRSD();
                    holder.setText(R.id.tv2, rsd);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Page 11 version of the statistics row binding, with the same five rows, dash fallback and
     * kw.h suffix as page 10. The report entry comes from param11 at selectedIndex. Row 3 gets a
     * ReportParam11ClickListener.
     */
    public final void bindReport11Row(ViewHolder holder, int position, LinearLayout lin, ImageView imgGo) {
        L_GetParamId11.ParamBean.ReportBean reportBean11 = param11.getParam().getReport().get(selectedIndex);
        switch (position) {
            case 0:
                // A non-empty ST that is not a decimal integer throws NumberFormatException here.
                if (!reportBean11.getST().equals("")) {
                    String runTime = reportBean11.getST();
                    String formatted = DateUtils.formatSecondsHms(Integer.parseInt(runTime));
                    holder.setText(R.id.tv2, formatted);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!reportBean11.getSC().equals("")) {
                    String startCount = reportBean11.getSC();
                    holder.setText(R.id.tv2, startCount);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!reportBean11.getSP().equals("")) {
                    String powerNum = reportBean11.getSP();
                    holder.setText(R.id.tv2, powerNum + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                // Hidden like the energy row on every other page; SbAdapter's reset makes it
                // visible again for the next position bound to this holder.
                lin.setVisibility(View.GONE);
                break;
            case 3:
                if (reportBean11.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                imgGo.setVisibility(View.VISIBLE);
                // The listener receives the page 11 report entry, so it works on the object that
                // sendModifiedParam later sends.
                lin.setOnClickListener(new ReportParam11ClickListener(this, reportBean11, holder));
                break;
            case 4:
                if (!reportBean11.getRSD().equals("")) {
                    String rsd = reportBean11.getRSD();
                    holder.setText(R.id.tv2, rsd);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Page 12 SIN version: reads the report's SIN list at selectedIndex. SbAdapter calls it only
     * when type is 0, matching the SIN status list that buildRowLabels used for the tab names.
     */
    public final void bindReport12SinRow(ViewHolder holder, int position, LinearLayout lin, ImageView imgGo) {
        L_GetParamId12.ParamBean.ReportBean.SINBean sinBean = param12.getParam().getReport().getSIN().get(selectedIndex);
        switch (position) {
            case 0:
                if (!sinBean.getST().equals("")) {
                    String runTime = sinBean.getST();
                    // Same parse rule: ST has to be empty or a decimal integer.
                    String formatted = DateUtils.formatSecondsHms(Integer.parseInt(runTime));
                    holder.setText(R.id.tv2, formatted);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!sinBean.getSC().equals("")) {
                    String startCount = sinBean.getSC();
                    holder.setText(R.id.tv2, startCount);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!sinBean.getSP().equals("")) {
                    String powerNum = sinBean.getSP();
                    holder.setText(R.id.tv2, powerNum + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                // The energy row is hidden; it becomes visible again only through SbAdapter's
                // reset.
                lin.setVisibility(View.GONE);
                break;
            case 3:
                if (sinBean.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                imgGo.setVisibility(View.VISIBLE);
                // The row 3 listener for SIN entries receives the SIN report bean.
                lin.setOnClickListener(new ReportParam12SinClickListener(this, sinBean, holder));
                break;
            case 4:
                if (!sinBean.getRSD().equals("")) {
                    String rsd = sinBean.getRSD();
                    holder.setText(R.id.tv2, rsd);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Page 12 DOU version: reads the report's DOU list at selectedIndex. SbAdapter calls it for
     * any type other than 0, matching the DOU status list that buildRowLabels used.
     */
    public final void bindReport12DouRow(ViewHolder holder, int position, LinearLayout lin, ImageView imgGo) {
        L_GetParamId12.ParamBean.ReportBean.DOUBean douBean = param12.getParam().getReport().getDOU().get(selectedIndex);
        switch (position) {
            case 0:
                if (!douBean.getST().equals("")) {
                    String runTime = douBean.getST();
                    // ST has to be empty or a decimal integer, as in the other report rows.
                    String formatted = DateUtils.formatSecondsHms(Integer.parseInt(runTime));
                    holder.setText(R.id.tv2, formatted);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!douBean.getSC().equals("")) {
                    String startCount = douBean.getSC();
                    holder.setText(R.id.tv2, startCount);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!douBean.getSP().equals("")) {
                    String powerNum = douBean.getSP();
                    holder.setText(R.id.tv2, powerNum + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                // Hidden after the text is set, as on every page.
                lin.setVisibility(View.GONE);
                break;
            case 3:
                if (douBean.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                imgGo.setVisibility(View.VISIBLE);
                // The row 3 listener for DOU entries receives the DOU report bean.
                lin.setOnClickListener(new ReportParam12DouClickListener(this, douBean, holder));
                break;
            case 4:
                if (!douBean.getRSD().equals("")) {
                    String rsd = douBean.getRSD();
                    holder.setText(R.id.tv2, rsd);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Page 13 version: reads param13's report list at selectedIndex and follows the same five-row
     * pattern. Row 3 gets a ReportParam13ClickListener.
     */
    public final void bindReport13Row(ViewHolder holder, int position, LinearLayout lin, ImageView imgGo) {
        L_GetParamId13.ParamBean.ReportBean reportBean13 = param13.getParam().getReport().get(selectedIndex);
        switch (position) {
            case 0:
                if (!reportBean13.getST().equals("")) {
                    String runTime = reportBean13.getST();
                    // Integer.parseInt throws on non-numeric ST text; an empty ST never reaches
                    // it.
                    String formatted = DateUtils.formatSecondsHms(Integer.parseInt(runTime));
                    holder.setText(R.id.tv2, formatted);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!reportBean13.getSC().equals("")) {
                    String startCount = reportBean13.getSC();
                    holder.setText(R.id.tv2, startCount);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!reportBean13.getSP().equals("")) {
                    String powerNum = reportBean13.getSP();
                    holder.setText(R.id.tv2, powerNum + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                // The page 13 energy row is hidden too.
                lin.setVisibility(View.GONE);
                break;
            case 3:
                if (reportBean13.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                imgGo.setVisibility(View.VISIBLE);
                // The listener receives the page 13 report entry and the holder it should update.
                lin.setOnClickListener(new ReportParam13ClickListener(this, reportBean13, holder));
                break;
            case 4:
                if (!reportBean13.getRSD().equals("")) {
                    String rsd = reportBean13.getRSD();
                    holder.setText(R.id.tv2, rsd);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Page 4 version: reads param4's report list at selectedIndex, which has to be parallel to the
     * Config DEV list that named the tabs. Row 3 gets a ReportParam4ClickListener.
     */
    public final void bindReport4Row(ViewHolder holder, int position, LinearLayout lin, ImageView imgGo) {
        L_GetParamId4.ParamBean.ReportBean reportBean4 = param4.getParam().getReport().get(selectedIndex);
        switch (position) {
            case 0:
                if (!reportBean4.getST().equals("")) {
                    String runTime = reportBean4.getST();
                    // ST has to be empty or a decimal integer.
                    String formatted = DateUtils.formatSecondsHms(Integer.parseInt(runTime));
                    holder.setText(R.id.tv2, formatted);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!reportBean4.getSC().equals("")) {
                    String startCount = reportBean4.getSC();
                    holder.setText(R.id.tv2, startCount);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!reportBean4.getSP().equals("")) {
                    String powerNum = reportBean4.getSP();
                    holder.setText(R.id.tv2, powerNum + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                // The row is hidden after binding; SbAdapter restores it for the next bind.
                lin.setVisibility(View.GONE);
                break;
            case 3:
                if (reportBean4.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                imgGo.setVisibility(View.VISIBLE);
                // The listener receives the page 4 report entry.
                lin.setOnClickListener(new ReportParam4ClickListener(this, reportBean4, holder));
                break;
            case 4:
                if (!reportBean4.getRSD().equals("")) {
                    String rsd = reportBean4.getRSD();
                    holder.setText(R.id.tv2, rsd);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Page 5 version: reads param5's report list at selectedIndex, which has to be parallel to the
     * Set DEV list that named the tabs. Row 3 gets a ReportParam5ClickListener.
     */
    public final void bindReport5Row(ViewHolder holder, int position, LinearLayout lin, ImageView imgGo) {
        L_GetParamId5.ParamBean.ReportBean reportBean5 = param5.getParam().getReport().get(selectedIndex);
        switch (position) {
            case 0:
                if (!reportBean5.getST().equals("")) {
                    String runTime = reportBean5.getST();
                    // Non-numeric, non-empty ST throws NumberFormatException.
                    String formatted = DateUtils.formatSecondsHms(Integer.parseInt(runTime));
                    holder.setText(R.id.tv2, formatted);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!reportBean5.getSC().equals("")) {
                    String startCount = reportBean5.getSC();
                    holder.setText(R.id.tv2, startCount);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!reportBean5.getSP().equals("")) {
                    String powerNum = reportBean5.getSP();
                    holder.setText(R.id.tv2, powerNum + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                lin.setVisibility(View.GONE);
                break;
            case 3:
                if (reportBean5.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                imgGo.setVisibility(View.VISIBLE);
                // The listener receives the page 5 report entry.
                lin.setOnClickListener(new ReportParam5ClickListener(this, reportBean5, holder));
                break;
            case 4:
                if (!reportBean5.getRSD().equals("")) {
                    String rsd = reportBean5.getRSD();
                    holder.setText(R.id.tv2, rsd);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Page 6 version: reads param6's report list at selectedIndex, which has to be parallel to the
     * Config DEV list. Row 3 gets a ReportParam6ClickListener.
     */
    public final void bindReport6Row(ViewHolder holder, int position, LinearLayout lin, ImageView imgGo) {
        L_GetParamId6.ParamBean.ReportBean reportBean6 = param6.getParam().getReport().get(selectedIndex);
        switch (position) {
            case 0:
                if (!reportBean6.getST().equals("")) {
                    String runTime = reportBean6.getST();
                    String formatted = DateUtils.formatSecondsHms(Integer.parseInt(runTime));
                    holder.setText(R.id.tv2, formatted);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!reportBean6.getSC().equals("")) {
                    String startCount = reportBean6.getSC();
                    holder.setText(R.id.tv2, startCount);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!reportBean6.getSP().equals("")) {
                    String powerNum = reportBean6.getSP();
                    holder.setText(R.id.tv2, powerNum + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                lin.setVisibility(View.GONE);
                break;
            case 3:
                if (reportBean6.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                imgGo.setVisibility(View.VISIBLE);
                // The listener receives the page 6 report entry.
                lin.setOnClickListener(new ReportParam6ClickListener(this, reportBean6, holder));
                break;
            case 4:
                if (!reportBean6.getRSD().equals("")) {
                    String rsd = reportBean6.getRSD();
                    holder.setText(R.id.tv2, rsd);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Page 7 version: reads param7's report list at selectedIndex, which has to be parallel to the
     * Status DEV list that named the tabs. Row 3 gets a ReportParam7ClickListener.
     */
    public final void bindReport7Row(ViewHolder holder, int position, LinearLayout lin, ImageView imgGo) {
        L_GetParamId7.ParamBean.ReportBean reportBean7 = param7.getParam().getReport().get(selectedIndex);
        switch (position) {
            case 0:
                if (!reportBean7.getST().equals("")) {
                    String runTime = reportBean7.getST();
                    String formatted = DateUtils.formatSecondsHms(Integer.parseInt(runTime));
                    holder.setText(R.id.tv2, formatted);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!reportBean7.getSC().equals("")) {
                    String startCount = reportBean7.getSC();
                    holder.setText(R.id.tv2, startCount);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!reportBean7.getSP().equals("")) {
                    String powerNum = reportBean7.getSP();
                    holder.setText(R.id.tv2, powerNum + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                lin.setVisibility(View.GONE);
                break;
            case 3:
                if (reportBean7.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                imgGo.setVisibility(View.VISIBLE);
                // The listener receives the page 7 report entry.
                lin.setOnClickListener(new ReportParam7ClickListener(this, reportBean7, holder));
                break;
            case 4:
                if (!reportBean7.getRSD().equals("")) {
                    String rsd = reportBean7.getRSD();
                    holder.setText(R.id.tv2, rsd);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Page 8 version: reads param8's report list at selectedIndex. Its row 3 uses
     * ReportRsClickListener rather than a listener numbered for the page.
     */
    public final void bindReport8Row(ViewHolder holder, int position, LinearLayout lin, ImageView imgGo) {
        L_GetParamId8.ParamBean.ReportBean reportBean8 = param8.getParam().getReport().get(selectedIndex);
        switch (position) {
            case 0:
                if (!reportBean8.getST().equals("")) {
                    String runTime = reportBean8.getST();
                    String formatted = DateUtils.formatSecondsHms(Integer.parseInt(runTime));
                    holder.setText(R.id.tv2, formatted);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!reportBean8.getSC().equals("")) {
                    String startCount = reportBean8.getSC();
                    holder.setText(R.id.tv2, startCount);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!reportBean8.getSP().equals("")) {
                    String powerNum = reportBean8.getSP();
                    holder.setText(R.id.tv2, powerNum + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                lin.setVisibility(View.GONE);
                break;
            case 3:
                if (reportBean8.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                imgGo.setVisibility(View.VISIBLE);
                // The listener receives the page 8 report entry and the holder.
                lin.setOnClickListener(new ReportRsClickListener(this, reportBean8, holder));
                break;
            case 4:
                if (!reportBean8.getRSD().equals("")) {
                    String rsd = reportBean8.getRSD();
                    holder.setText(R.id.tv2, rsd);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Page 9 version: reads param9's report list at selectedIndex. Row 3 gets a
     * ReportRsClickListener9.
     */
    public final void bindReport9Row(ViewHolder holder, int position, LinearLayout lin, ImageView imgGo) {
        L_GetParamId9.ParamBean.ReportBean reportBean9 = param9.getParam().getReport().get(selectedIndex);
        switch (position) {
            case 0:
                if (!reportBean9.getST().equals("")) {
                    String runTime = reportBean9.getST();
                    String formatted = DateUtils.formatSecondsHms(Integer.parseInt(runTime));
                    holder.setText(R.id.tv2, formatted);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!reportBean9.getSC().equals("")) {
                    String startCount = reportBean9.getSC();
                    holder.setText(R.id.tv2, startCount);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!reportBean9.getSP().equals("")) {
                    String powerNum = reportBean9.getSP();
                    holder.setText(R.id.tv2, powerNum + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                lin.setVisibility(View.GONE);
                break;
            case 3:
                if (reportBean9.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                imgGo.setVisibility(View.VISIBLE);
                // The listener receives the page 9 report entry and the holder.
                lin.setOnClickListener(new ReportRsClickListener9(this, reportBean9, holder));
                break;
            case 4:
                if (!reportBean9.getRSD().equals("")) {
                    String rsd = reportBean9.getRSD();
                    holder.setText(R.id.tv2, rsd);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Fills one of the three movement rows for page 10, one column per MOVE entry: tv2, tv3 and
     * tv4 take entries 0, 1 and 2 of the report at selectedIndex. Row 0 shows each entry's T
     * seconds formatted, row 1 its C count, and row 2 its P energy with kw.h. All three entries
     * are fetched before the switch, so a MOVE list with fewer than three entries throws
     * IndexOutOfBoundsException on every row.
     */
    public final void bindMove10Row(ViewHolder holder, int position, LinearLayout lin) {
        L_GetParamId10.ParamBean.ReportBean.MOVEBean moveBean1 = param10.getParam().getReport().get(selectedIndex).getMOVE().get(0);
        L_GetParamId10.ParamBean.ReportBean.MOVEBean moveBean2 = param10.getParam().getReport().get(selectedIndex).getMOVE().get(1);
        L_GetParamId10.ParamBean.ReportBean.MOVEBean moveBean3 = param10.getParam().getReport().get(selectedIndex).getMOVE().get(2);


        switch (position) {
            case 0:
                String t1 = moveBean1.getT();
                // There is no empty check here, unlike the statistics rows. T has to hold a
                // decimal integer or Integer.parseInt throws NumberFormatException, so an empty T
                // fails instead of showing dashes.
                String formatted = DateUtils.formatSecondsHms(Integer.parseInt(t1));
                holder.setText(R.id.tv2, formatted);
                String t2 = moveBean2.getT();
                String formatted2 = DateUtils.formatSecondsHms(Integer.parseInt(t2));
                holder.setText(R.id.tv3, formatted2);
                String t3 = moveBean3.getT();
                String formatted3 = DateUtils.formatSecondsHms(Integer.parseInt(t3));
                holder.setText(R.id.tv4, formatted3);
                break;
            case 1:
                // Counts are shown as received, one per MOVE entry across the three columns.
                holder.setText(R.id.tv2, moveBean1.getC());
                holder.setText(R.id.tv3, moveBean2.getC());
                holder.setText(R.id.tv4, moveBean3.getC());
                break;
            case 2:
                holder.setText(R.id.tv2, moveBean1.getP() + "kw.h");
                holder.setText(R.id.tv3, moveBean2.getP() + "kw.h");
                holder.setText(R.id.tv4, moveBean3.getP() + "kw.h");
                // The energy row is hidden, and KcAdapter sets visibility back before binding.
                lin.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Page 11 version of the movement row binding. It needs at least three MOVE entries in the
     * report at selectedIndex, and each T has to be a decimal integer.
     */
    public final void bindMove11Row(ViewHolder holder, int position, LinearLayout lin) {
        L_GetParamId11.ParamBean.ReportBean.MOVEBean moveBean1 = param11.getParam().getReport().get(selectedIndex).getMOVE().get(0);
        L_GetParamId11.ParamBean.ReportBean.MOVEBean moveBean2 = param11.getParam().getReport().get(selectedIndex).getMOVE().get(1);
        L_GetParamId11.ParamBean.ReportBean.MOVEBean moveBean3 = param11.getParam().getReport().get(selectedIndex).getMOVE().get(2);


        switch (position) {
            case 0:
                String t1 = moveBean1.getT();
                String formatted = DateUtils.formatSecondsHms(Integer.parseInt(t1));
                holder.setText(R.id.tv2, formatted);
                String t2 = moveBean2.getT();
                String formatted2 = DateUtils.formatSecondsHms(Integer.parseInt(t2));
                holder.setText(R.id.tv3, formatted2);
                String t3 = moveBean3.getT();
                String formatted3 = DateUtils.formatSecondsHms(Integer.parseInt(t3));
                holder.setText(R.id.tv4, formatted3);
                break;
            case 1:
                holder.setText(R.id.tv2, moveBean1.getC());
                holder.setText(R.id.tv3, moveBean2.getC());
                holder.setText(R.id.tv4, moveBean3.getC());
                break;
            case 2:
                // Each of the three columns gets its own P value with the kw.h suffix.
                holder.setText(R.id.tv2, moveBean1.getP() + "kw.h");
                holder.setText(R.id.tv3, moveBean2.getP() + "kw.h");
                holder.setText(R.id.tv4, moveBean3.getP() + "kw.h");
                lin.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Page 12 SIN version: reads the MOVE list of the SIN report entry at selectedIndex. KcAdapter
     * calls it only when type is 0.
     */
    public final void bindMove12SinRow(ViewHolder holder, int position, LinearLayout lin) {
        L_GetParamId12.ParamBean.ReportBean.SINBean.MOVEBeanX moveBean1 = param12.getParam().getReport().getSIN().get(selectedIndex).getMOVE().get(0);
        L_GetParamId12.ParamBean.ReportBean.SINBean.MOVEBeanX moveBean2 = param12.getParam().getReport().getSIN().get(selectedIndex).getMOVE().get(1);
        L_GetParamId12.ParamBean.ReportBean.SINBean.MOVEBeanX moveBean3 = param12.getParam().getReport().getSIN().get(selectedIndex).getMOVE().get(2);

        switch (position) {
            case 0:
                String t1 = moveBean1.getT();
                String formatted = DateUtils.formatSecondsHms(Integer.parseInt(t1));
                holder.setText(R.id.tv2, formatted);
                String t2 = moveBean2.getT();
                String formatted2 = DateUtils.formatSecondsHms(Integer.parseInt(t2));
                holder.setText(R.id.tv3, formatted2);
                String t3 = moveBean3.getT();
                String formatted3 = DateUtils.formatSecondsHms(Integer.parseInt(t3));
                holder.setText(R.id.tv4, formatted3);
                break;
            case 1:
                holder.setText(R.id.tv2, moveBean1.getC());
                holder.setText(R.id.tv3, moveBean2.getC());
                holder.setText(R.id.tv4, moveBean3.getC());
                break;
            case 2:
                holder.setText(R.id.tv2, moveBean1.getP() + "kw.h");
                holder.setText(R.id.tv3, moveBean2.getP() + "kw.h");
                holder.setText(R.id.tv4, moveBean3.getP() + "kw.h");
                // As on every page, the energy row is hidden here and KcAdapter makes it visible
                // again on the next bind.
                lin.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Page 12 DOU version: reads the MOVE list of the DOU report entry at selectedIndex. KcAdapter
     * calls it for any type other than 0.
     */
    public final void bindMove12DouRow(ViewHolder holder, int position, LinearLayout lin) {
        L_GetParamId12.ParamBean.ReportBean.DOUBean.MOVEBean moveBean1 = param12.getParam().getReport().getDOU().get(selectedIndex).getMOVE().get(0);
        L_GetParamId12.ParamBean.ReportBean.DOUBean.MOVEBean moveBean2 = param12.getParam().getReport().getDOU().get(selectedIndex).getMOVE().get(1);
        L_GetParamId12.ParamBean.ReportBean.DOUBean.MOVEBean moveBean3 = param12.getParam().getReport().getDOU().get(selectedIndex).getMOVE().get(2);

        switch (position) {
            case 0:
                String t1 = moveBean1.getT();
                // An empty or non-numeric T throws NumberFormatException here.
                String formatted = DateUtils.formatSecondsHms(Integer.parseInt(t1));
                holder.setText(R.id.tv2, formatted);
                String t2 = moveBean2.getT();
                String formatted2 = DateUtils.formatSecondsHms(Integer.parseInt(t2));
                holder.setText(R.id.tv3, formatted2);
                String t3 = moveBean3.getT();
                String formatted3 = DateUtils.formatSecondsHms(Integer.parseInt(t3));
                holder.setText(R.id.tv4, formatted3);
                break;
            case 1:
                holder.setText(R.id.tv2, moveBean1.getC());
                holder.setText(R.id.tv3, moveBean2.getC());
                holder.setText(R.id.tv4, moveBean3.getC());
                break;
            case 2:
                holder.setText(R.id.tv2, moveBean1.getP() + "kw.h");
                holder.setText(R.id.tv3, moveBean2.getP() + "kw.h");
                holder.setText(R.id.tv4, moveBean3.getP() + "kw.h");
                lin.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Page 13 version. It needs three MOVE entries in param13's report entry at selectedIndex.
     */
    public final void bindMove13Row(ViewHolder holder, int position, LinearLayout lin) {
        L_GetParamId13.ParamBean.ReportBean.MOVEBean moveBean1 = param13.getParam().getReport().get(selectedIndex).getMOVE().get(0);
        L_GetParamId13.ParamBean.ReportBean.MOVEBean moveBean2 = param13.getParam().getReport().get(selectedIndex).getMOVE().get(1);
        L_GetParamId13.ParamBean.ReportBean.MOVEBean moveBean3 = param13.getParam().getReport().get(selectedIndex).getMOVE().get(2);


        switch (position) {
            case 0:
                String t1 = moveBean1.getT();
                String formatted = DateUtils.formatSecondsHms(Integer.parseInt(t1));
                holder.setText(R.id.tv2, formatted);
                String t2 = moveBean2.getT();
                String formatted2 = DateUtils.formatSecondsHms(Integer.parseInt(t2));
                holder.setText(R.id.tv3, formatted2);
                String t3 = moveBean3.getT();
                String formatted3 = DateUtils.formatSecondsHms(Integer.parseInt(t3));
                holder.setText(R.id.tv4, formatted3);
                break;
            case 1:
                holder.setText(R.id.tv2, moveBean1.getC());
                holder.setText(R.id.tv3, moveBean2.getC());
                holder.setText(R.id.tv4, moveBean3.getC());
                break;
            case 2:
                holder.setText(R.id.tv2, moveBean1.getP() + "kw.h");
                holder.setText(R.id.tv3, moveBean2.getP() + "kw.h");
                holder.setText(R.id.tv4, moveBean3.getP() + "kw.h");
                lin.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Page 4 version. It needs three MOVE entries in param4's report entry at selectedIndex.
     */
    public final void bindMove4Row(ViewHolder holder, int position, LinearLayout lin) {
        L_GetParamId4.ParamBean.ReportBean.MOVEBean moveBean1 = param4.getParam().getReport().get(selectedIndex).getMOVE().get(0);
        L_GetParamId4.ParamBean.ReportBean.MOVEBean moveBean2 = param4.getParam().getReport().get(selectedIndex).getMOVE().get(1);
        L_GetParamId4.ParamBean.ReportBean.MOVEBean moveBean3 = param4.getParam().getReport().get(selectedIndex).getMOVE().get(2);

        switch (position) {
            case 0:
                String t1 = moveBean1.getT();
                String formatted = DateUtils.formatSecondsHms(Integer.parseInt(t1));
                holder.setText(R.id.tv2, formatted);
                String t2 = moveBean2.getT();
                String formatted2 = DateUtils.formatSecondsHms(Integer.parseInt(t2));
                holder.setText(R.id.tv3, formatted2);
                String t3 = moveBean3.getT();
                String formatted3 = DateUtils.formatSecondsHms(Integer.parseInt(t3));
                holder.setText(R.id.tv4, formatted3);
                break;
            case 1:
                holder.setText(R.id.tv2, moveBean1.getC());
                holder.setText(R.id.tv3, moveBean2.getC());
                holder.setText(R.id.tv4, moveBean3.getC());
                break;
            case 2:
                holder.setText(R.id.tv2, moveBean1.getP() + "kw.h");
                holder.setText(R.id.tv3, moveBean2.getP() + "kw.h");
                holder.setText(R.id.tv4, moveBean3.getP() + "kw.h");
                lin.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Page 5 version. It needs three MOVE entries in param5's report entry at selectedIndex.
     */
    public final void bindMove5Row(ViewHolder holder, int position, LinearLayout lin) {
        L_GetParamId5.ParamBean.ReportBean.MOVEBean moveBean1 = param5.getParam().getReport().get(selectedIndex).getMOVE().get(0);
        L_GetParamId5.ParamBean.ReportBean.MOVEBean moveBean2 = param5.getParam().getReport().get(selectedIndex).getMOVE().get(1);
        L_GetParamId5.ParamBean.ReportBean.MOVEBean moveBean3 = param5.getParam().getReport().get(selectedIndex).getMOVE().get(2);

        switch (position) {
            case 0:
                String t1 = moveBean1.getT();
                String formatted = DateUtils.formatSecondsHms(Integer.parseInt(t1));
                holder.setText(R.id.tv2, formatted);
                String t2 = moveBean2.getT();
                String formatted2 = DateUtils.formatSecondsHms(Integer.parseInt(t2));
                holder.setText(R.id.tv3, formatted2);
                String t3 = moveBean3.getT();
                String formatted3 = DateUtils.formatSecondsHms(Integer.parseInt(t3));
                holder.setText(R.id.tv4, formatted3);
                break;
            case 1:
                holder.setText(R.id.tv2, moveBean1.getC());
                holder.setText(R.id.tv3, moveBean2.getC());
                holder.setText(R.id.tv4, moveBean3.getC());
                break;
            case 2:
                holder.setText(R.id.tv2, moveBean1.getP() + "kw.h");
                holder.setText(R.id.tv3, moveBean2.getP() + "kw.h");
                holder.setText(R.id.tv4, moveBean3.getP() + "kw.h");
                lin.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Page 6 version. It needs three MOVE entries in param6's report entry at selectedIndex.
     */
    public final void bindMove6Row(ViewHolder holder, int position, LinearLayout lin) {
        L_GetParamId6.ParamBean.ReportBean.MOVEBean moveBean1 = param6.getParam().getReport().get(selectedIndex).getMOVE().get(0);
        L_GetParamId6.ParamBean.ReportBean.MOVEBean moveBean2 = param6.getParam().getReport().get(selectedIndex).getMOVE().get(1);
        L_GetParamId6.ParamBean.ReportBean.MOVEBean moveBean3 = param6.getParam().getReport().get(selectedIndex).getMOVE().get(2);

        switch (position) {
            case 0:
                String t1 = moveBean1.getT();
                String formatted = DateUtils.formatSecondsHms(Integer.parseInt(t1));
                holder.setText(R.id.tv2, formatted);
                String t2 = moveBean2.getT();
                String formatted2 = DateUtils.formatSecondsHms(Integer.parseInt(t2));
                holder.setText(R.id.tv3, formatted2);
                String t3 = moveBean3.getT();
                String formatted3 = DateUtils.formatSecondsHms(Integer.parseInt(t3));
                holder.setText(R.id.tv4, formatted3);
                break;
            case 1:
                holder.setText(R.id.tv2, moveBean1.getC());
                holder.setText(R.id.tv3, moveBean2.getC());
                holder.setText(R.id.tv4, moveBean3.getC());
                break;
            case 2:
                holder.setText(R.id.tv2, moveBean1.getP() + "kw.h");
                holder.setText(R.id.tv3, moveBean2.getP() + "kw.h");
                holder.setText(R.id.tv4, moveBean3.getP() + "kw.h");
                lin.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Page 7 version. It needs three MOVE entries in param7's report entry at selectedIndex.
     */
    public final void bindMove7Row(ViewHolder holder, int position, LinearLayout lin) {
        L_GetParamId7.ParamBean.ReportBean.MOVEBean moveBean1 = param7.getParam().getReport().get(selectedIndex).getMOVE().get(0);
        L_GetParamId7.ParamBean.ReportBean.MOVEBean moveBean2 = param7.getParam().getReport().get(selectedIndex).getMOVE().get(1);
        L_GetParamId7.ParamBean.ReportBean.MOVEBean moveBean3 = param7.getParam().getReport().get(selectedIndex).getMOVE().get(2);

        switch (position) {
            case 0:
                String t1 = moveBean1.getT();
                String formatted = DateUtils.formatSecondsHms(Integer.parseInt(t1));
                holder.setText(R.id.tv2, formatted);
                String t2 = moveBean2.getT();
                String formatted2 = DateUtils.formatSecondsHms(Integer.parseInt(t2));
                holder.setText(R.id.tv3, formatted2);
                String t3 = moveBean3.getT();
                String formatted3 = DateUtils.formatSecondsHms(Integer.parseInt(t3));
                holder.setText(R.id.tv4, formatted3);
                break;
            case 1:
                holder.setText(R.id.tv2, moveBean1.getC());
                holder.setText(R.id.tv3, moveBean2.getC());
                holder.setText(R.id.tv4, moveBean3.getC());
                break;
            case 2:
                holder.setText(R.id.tv2, moveBean1.getP() + "kw.h");
                holder.setText(R.id.tv3, moveBean2.getP() + "kw.h");
                holder.setText(R.id.tv4, moveBean3.getP() + "kw.h");
                lin.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Page 8 version. It needs three MOVE entries in param8's report entry at selectedIndex.
     */
    public final void bindMove8Row(ViewHolder holder, int position, LinearLayout lin) {
        L_GetParamId8.ParamBean.ReportBean.MOVEBean moveBean1 = param8.getParam().getReport().get(selectedIndex).getMOVE().get(0);
        L_GetParamId8.ParamBean.ReportBean.MOVEBean moveBean2 = param8.getParam().getReport().get(selectedIndex).getMOVE().get(1);
        L_GetParamId8.ParamBean.ReportBean.MOVEBean moveBean3 = param8.getParam().getReport().get(selectedIndex).getMOVE().get(2);

        switch (position) {
            case 0:
                String t1 = moveBean1.getT();
                String formatted = DateUtils.formatSecondsHms(Integer.parseInt(t1));
                holder.setText(R.id.tv2, formatted);
                String t2 = moveBean2.getT();
                String formatted2 = DateUtils.formatSecondsHms(Integer.parseInt(t2));
                holder.setText(R.id.tv3, formatted2);
                String t3 = moveBean3.getT();
                String formatted3 = DateUtils.formatSecondsHms(Integer.parseInt(t3));
                holder.setText(R.id.tv4, formatted3);
                break;
            case 1:
                holder.setText(R.id.tv2, moveBean1.getC());
                holder.setText(R.id.tv3, moveBean2.getC());
                holder.setText(R.id.tv4, moveBean3.getC());
                break;
            case 2:
                holder.setText(R.id.tv2, moveBean1.getP() + "kw.h");
                holder.setText(R.id.tv3, moveBean2.getP() + "kw.h");
                holder.setText(R.id.tv4, moveBean3.getP() + "kw.h");
                lin.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Page 9 version. It needs three MOVE entries in param9's report entry at selectedIndex, and
     * each T has to be a decimal integer.
     */
    public final void bindMove9Row(ViewHolder holder, int position, LinearLayout lin) {
        L_GetParamId9.ParamBean.ReportBean.MOVEBean moveBean1 = param9.getParam().getReport().get(selectedIndex).getMOVE().get(0);
        L_GetParamId9.ParamBean.ReportBean.MOVEBean moveBean2 = param9.getParam().getReport().get(selectedIndex).getMOVE().get(1);
        L_GetParamId9.ParamBean.ReportBean.MOVEBean moveBean3 = param9.getParam().getReport().get(selectedIndex).getMOVE().get(2);

        switch (position) {
            case 0:
                String t1 = moveBean1.getT();
                String formatted = DateUtils.formatSecondsHms(Integer.parseInt(t1));
                holder.setText(R.id.tv2, formatted);
                String t2 = moveBean2.getT();
                String formatted2 = DateUtils.formatSecondsHms(Integer.parseInt(t2));
                holder.setText(R.id.tv3, formatted2);
                String t3 = moveBean3.getT();
                String formatted3 = DateUtils.formatSecondsHms(Integer.parseInt(t3));
                holder.setText(R.id.tv4, formatted3);
                break;
            case 1:
                holder.setText(R.id.tv2, moveBean1.getC());
                holder.setText(R.id.tv3, moveBean2.getC());
                holder.setText(R.id.tv4, moveBean3.getC());
                break;
            case 2:
                holder.setText(R.id.tv2, moveBean1.getP() + "kw.h");
                holder.setText(R.id.tv3, moveBean2.getP() + "kw.h");
                holder.setText(R.id.tv4, moveBean3.getP() + "kw.h");
                lin.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Passes the current deviceNames to the tab bar and installs a new click listener each time it
     * is called. A tab click stores the position, rebuilds the labels (which calls back into this
     * method) and notifies both adapters, so every row rebinds for the new index. The listener
     * uses kcAdapter and sbAdapter, which onCreateView assigns right after the first
     * buildRowLabels call.
     */
    public final void refreshTable() {
        tableBar.setData(deviceNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Saved before rebuilding because buildRowLabels and every bind method read
                // selectedIndex.
                selectedIndex = position;
                buildRowLabels();
                // Both lists are notified, because both read the report entry at the new index.
                kcAdapter.notifyDataSetChanged();
                sbAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Layout that holds the tab bar and both lists bound in onCreate.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_report_kc_l;
    }

    /**
     * Builds the title bar in the theme colour with white text, no back icon and the injected
     * title. The right-hand confirm button calls sendModifiedParam. It reads title, so it has to
     * run after ARouter injection.
     */
    public final void initTitle() {
        TitleBar.TitleBarBuilder builder = new TitleBar.TitleBarBuilder(this);
        builder.setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendModifiedParam();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds tableBar and both RecyclerViews after the base onCreate. buildRowLabels and
        // refreshTable use tableBar, so binding has to happen before the labels are built.
        ButterKnife.bind(this);
    }

    /**
     * Injection comes first because initTitle reads title, and buildRowLabels reads pageType, type
     * and the paramN fields. buildRowLabels also fills kcLabels and sbLabels before the adapters
     * are built on them. Both lists use a vertical LinearLayoutManager.
     */
    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        initTitle();
        // Runs with selectedIndex still 0, so the first device's titles and values are shown
        // first.
        buildRowLabels();
        kcAdapter = new KcAdapter(this, kcLabels);
        kcLayoutManager = new LinearLayoutManager(this);
        recyclerViewKC.setLayoutManager(kcLayoutManager);
        recyclerViewKC.setAdapter(kcAdapter);


        // sbLabels is read here, after buildRowLabels has assigned it. Read any earlier, it would
        // still be the empty initial list.
        sbAdapter = new SbAdapter(this, sbLabels);
        sbLayoutManager = new LinearLayoutManager(this);
        recyclerViewSB.setLayoutManager(sbLayoutManager);
        recyclerViewSB.setAdapter(sbAdapter);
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
     * Receives events posted with the tag ServiceToActivity and handles only those with code 305,
     * whose data is cast to QmttBean. MsgType selects the action: statusTopic is ignored,
     * modifyParamTopic ends a pending modify and reloads, and getParamTopic replaces the paramN
     * named by Data.Id. A missing MsgType, Data or Id raises JSONException, which is printed and
     * ends handling.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() != 305) {
            return;
        }
        // Cast without a check, so a code-305 event whose data is not a QmttBean throws
        // ClassCastException.
        QmttBean mqttResult = (QmttBean) apiResult.getData();
        String json = mqttResult.getJson();
        try {
            JSONObject jsonObject = new JSONObject(json);

            // This local type hides the field of the same name, so the field that picks SIN or DOU
            // on page 12 is not read in this method.
            String type = jsonObject.getString("MsgType");
            if (type.equals("statusTopic")) {
                //返回状态数据
            } else {
                // Every message other than statusTopic is logged at error level before it is
                // handled.
                Timber.e(json);
                if (type.equals("modifyParamTopic")) {
                    // Cancelled first so onFinish cannot call dismiss() a second time later. After
                    // dismissing, the reply is shown and a fresh getParamTopic request is sent, so
                    // the lists show what the device stored.
                    timer.cancel();
                    dismiss();
                    showResultToast(jsonObject);
                    requestParams();
                } else if (type.equals("getParamTopic")) {
                    JSONObject dataObj = jsonObject.getJSONObject("Data");
                    int id = dataObj.getInt("Id");
                    // The whole message is deserialized into the class for the Id, not just Data,
                    // so a reply has the same shape as the injected object. A reply for another
                    // page's Id updates a field that this page does not read. An Id outside 4 to
                    // 13 replaces nothing but still reaches the notify calls below.
                    switch (id) {
                        case 4:
                            param4 = JsonUtil.fromJson(json, L_GetParamId4.class);
                            break;
                        case 5:
                            param5 = JsonUtil.fromJson(json, L_GetParamId5.class);
                            break;
                        case 6:
                            param6 = JsonUtil.fromJson(json, L_GetParamId6.class);
                            break;
                        case 7:
                            param7 = JsonUtil.fromJson(json, L_GetParamId7.class);
                            break;
                        case 8:
                            param8 = JsonUtil.fromJson(json, L_GetParamId8.class);
                            break;
                        case 9:
                            param9 = JsonUtil.fromJson(json, L_GetParamId9.class);
                            break;
                        case 10:
                            param10 = JsonUtil.fromJson(json, L_GetParamId10.class);
                            break;
                        case 11:
                            param11 = JsonUtil.fromJson(json, L_GetParamId11.class);
                            break;
                        case 12:
                            param12 = JsonUtil.fromJson(json, L_GetParamId12.class);
                            break;
                        case 13:
                            param13 = JsonUtil.fromJson(json, L_GetParamId13.class);
                            break;
                    }
                    // Only the adapters rebind. deviceNames, kcLabels and the tab bar keep what
                    // the last buildRowLabels call produced, so new values appear, but device name
                    // changes show only after a tab click rebuilds the labels.
                    kcAdapter.notifyDataSetChanged();
                    sbAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            // A parse failure leaves every paramN and the timer as they were.
            e.printStackTrace();
        }
    }

    /**
     * Binds the movement list: one row per kcLabels entry, three in practice, each showing its
     * title and then three MOVE columns through the bindMove method for pageType. Positions run 0
     * to 2, which are the cases those methods handle.
     */
    public class KcAdapter extends BaseAdapter<String> {

        public KcAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_report_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            holder.setText(R.id.tv1, data.get(position));
            LinearLayout lin = holder.getView(R.id.lin_parent);
            // Visibility is reset on every bind because the energy row hides its parent and
            // holders are recycled between positions.
            lin.setVisibility(View.VISIBLE);
            switch (pageType) {
                case 4:
                    bindMove4Row(holder, position, lin);
                    break;
                case 5:
                    bindMove5Row(holder, position, lin);
                    break;
                case 6:
                    bindMove6Row(holder, position, lin);
                    break;
                case 7:
                    bindMove7Row(holder, position, lin);
                    break;
                case 8:
                    bindMove8Row(holder, position, lin);
                    break;
                case 9:
                    bindMove9Row(holder, position, lin);
                    break;
                case 10:
                    bindMove10Row(holder, position, lin);
                    break;
                case 11:
                    bindMove11Row(holder, position, lin);
                    break;
                case 12:
                    // Uses the same type test as buildRowLabels, so the values come from the list
                    // whose names titled the rows.
                    if (type == 0) {
                        bindMove12SinRow(holder, position, lin);
                    } else {
                        bindMove12DouRow(holder, position, lin);
                    }
                    break;
                case 13:
                    bindMove13Row(holder, position, lin);
                    break;
            }

        }
    }

    /**
     * Binds the statistics list: five rows from sbLabels, with values from the bindReport method
     * for pageType. Positions run 0 to 4, which are the cases those methods handle.
     */
    public class SbAdapter extends BaseAdapter<String> {
        public SbAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            LinearLayout lin = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, data.get(position));
            // Visibility, click listener and arrow are all reset before delegating. Only row 2
            // hides its parent and only row 3 sets a listener and shows the arrow, and a recycled
            // holder would otherwise keep that state at another position.
            lin.setVisibility(View.VISIBLE);
            lin.setOnClickListener(null);
            ImageView imgGo = holder.getView(R.id.iv1);
            imgGo.setVisibility(View.INVISIBLE);
            switch (pageType) {
                case 4:
                    bindReport4Row(holder, position, lin, imgGo);
                    break;
                case 5:
                    bindReport5Row(holder, position, lin, imgGo);
                    break;
                case 6:
                    bindReport6Row(holder, position, lin, imgGo);
                    break;
                case 7:
                    bindReport7Row(holder, position, lin, imgGo);
                    break;
                case 8:
                    bindReport8Row(holder, position, lin, imgGo);
                    break;
                case 9:
                    bindReport9Row(holder, position, lin, imgGo);
                    break;
                case 10:
                    bindReport10Row(holder, position, lin, imgGo);
                    break;
                case 11:
                    bindReport11Row(holder, position, lin, imgGo);
                    break;
                case 12:
                    // Same type test as KcAdapter and buildRowLabels: 0 reads SIN and anything
                    // else reads DOU.
                    if (type == 0) {
                        bindReport12SinRow(holder, position, lin, imgGo);
                    } else {
                        bindReport12DouRow(holder, position, lin, imgGo);
                    }
                    break;
                case 13:
                    bindReport13Row(holder, position, lin, imgGo);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled before teardown so a pending onFinish does not call dismiss() after the
        // activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
