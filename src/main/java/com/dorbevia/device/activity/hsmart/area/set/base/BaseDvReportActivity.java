/*
 * Shows the parameter and report values for one device entry, chosen by the route extras pageType,
 * zone and type, and publishes edited parameters back over MQTT. ARouter injects a preloaded
 * GetParamId4–12 bean, and pageType decides which one every method reads. refreshLists turns that
 * bean's DEV, SIN or DOU entries into tab names on tableBar and sets the row titles, while
 * KcAdapter and SbAdapter bind each row from the report entry at selectedIndex. Tapping a tab
 * changes selectedIndex and rebinds both lists. The title bar's right button runs submitModify,
 * which publishes the bean and starts a 5 s timer. A modifyParamTopic reply on the
 * ServiceToActivity bus ends that wait and sends a getParamTopic request, whose reply replaces the
 * bean and rebinds the rows.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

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
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId10;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId11;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId12;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId4;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId6;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId7;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId8;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId9;
import com.dorbevia.device.view.title.TableBar;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Pages 4 to 12 are all handled here by switches on pageType, so a new page value needs a case in
 * submitModify, refreshLists, both adapters' bind methods and onEventBusMessage.
 */
@Route(path = "/device/BaseDvReportActivity")
public class BaseDvReportActivity extends BaseQmttEventActivity {
    /**
     * Route extra that selects which paramIdN bean is read, published and replaced. Only 4 through
     * 12 match a case; for any other value, including the default 0, refreshLists leaves kcItems
     * and sbItems empty and no rows are bound.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;

    /**
     * Route extra copied into the AreaData that requestParams sends; nothing else in this class
     * reads it.
     */
    @Autowired(name = "zone")
    public int zone = 0;
    /**
     * Route extra "type", consulted only when pageType is 12: 0 selects the SIN lists and any
     * other value the DOU lists, in refreshLists and in both adapters alike.
     */
    @Autowired(name = "type")
    public int reportType = 0;

    /**
     * Filled by ARouter injection in onCreateView; initTitle runs after that injection, which is
     * what lets it see the routed value instead of the empty default.
     */
    @Autowired(name = "title")
    public String title = "";

    @BindView(R.id.lin_kc)
    public LinearLayout linKc;
    @BindView(R.id.lin_sb)
    public LinearLayout linSb;
    /**
     * List driven by KcAdapter over kcItems; each of its rows shows three values side by side in
     * tv2, tv3 and tv4.
     */
    @BindView(R.id.rv_kc)
    public RecyclerView recyclerViewKC;
    /**
     * List driven by SbAdapter over the five dropdownItems titles; each row shows a single value
     * in tv2.
     */
    @BindView(R.id.rv_sb)
    public RecyclerView recyclerViewSB;
    /**
     * Tab strip that refreshTable feeds with names; its click callback is the only place in this
     * class that changes selectedIndex.
     */
    @BindView(R.id.tableBar)
    public TableBar tableBar;
    /**
     * Row titles for KcAdapter. After refreshLists runs for pages 4–12 it holds exactly three
     * entries, matching cases 0–2 of the bindMove methods. It is cleared and refilled in place, so
     * the object passed to the KcAdapter constructor stays this same instance.
     */
    private List<String> kcItems = new ArrayList<>();
    /**
     * Row titles for SbAdapter. refreshLists reassigns it to a new fixed-size list over
     * dropdownItems on every call, and reassigning the field does not change the list object
     * already passed to the SbAdapter constructor.
     */
    private List<String> sbItems = new ArrayList<>();
    /**
     * Tab labels, one per DEV, SIN or DOU entry in list order, so a tab position is also the index
     * into that list and into the matching report list.
     */
    public List<String> names = new ArrayList<>();
    /**
     * Index of the chosen tab, passed to List.get on the entry list and on the report list. It
     * starts at 0, so on the first bind those lists need at least one entry or get throws
     * IndexOutOfBoundsException.
     */
    public int selectedIndex = 0;
    /**
     * Created in onCreateView after the first refreshLists; the tab callback and onEventBusMessage
     * call notifyDataSetChanged on both adapters, so they must exist before either of those runs.
     */
    public KcAdapter kcAdapter;
    public SbAdapter sbAdapter;
    /**
     * Five titles built in onCreateView from string resources. They must be set before
     * refreshLists runs, because Arrays.asList on a null array throws NullPointerException.
     */
    private String[] dropdownItems;
    private LinearLayoutManager kcLayoutManager;
    private LinearLayoutManager sbLayoutManager;

    /**
     * Bean from the route extra getParamId4, used when pageType is 4. submitModify serializes it
     * back, and onEventBusMessage replaces the whole object when a getParamTopic reply carries Id
     * 4.
     */
    @Autowired(name = "getParamId4")
    public GetParamId4 paramId4;

    /**
     * Same role as paramId4 for pageType 5; its entry names sit under getSet() rather than
     * getConfig().
     */
    @Autowired(name = "getParamId5")
    public GetParamId5 paramId5;

    /**
     * Same role as paramId4 for pageType 6; like page 4, its entries sit under getConfig().
     */
    @Autowired(name = "getParamId6")
    public GetParamId6 paramId6;

    /**
     * Same role as paramId4 for pageType 7; entries sit under getSet(), as for page 5.
     */
    @Autowired(name = "getParamId7")
    public GetParamId7 paramId7;

    /**
     * Same role as paramId4 for pageType 8; its entries come from getStatus().
     */
    @Autowired(name = "getParamId8")
    public GetParamId8 paramId8;

    /**
     * Same role as paramId4 for pageType 9; its entries come from getStatus(), as for page 8.
     */
    @Autowired(name = "getParamId9")
    public GetParamId9 paramId9;

    /**
     * Same role as paramId4 for pageType 10; its status entries are DEVBeanXX items.
     */
    @Autowired(name = "getParamId10")
    public GetParamId10 paramId10;

    /**
     * Same role as paramId4 for pageType 11; its structure matches paramId10.
     */
    @Autowired(name = "getParamId11")
    public GetParamId11 paramId11;

    /**
     * Bean for pageType 12. Unlike the others it carries two parallel entry lists, SIN and DOU,
     * under both getStatus() and getReport(), and reportType picks which pair is used.
     */
    @Autowired(name = "getParamId12")
    public GetParamId12 paramId12;

    /**
     * 5 * 1000 gives a 5000 ms total with 1000 ms ticks. submitModify starts it; a
     * modifyParamTopic reply or onDestroy cancels it. Only onFinish has an effect, so when no
     * reply arrives within 5 s it calls dismiss().
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5 * 1000, 1000) {
        // Ticks do nothing; only the end of the 5000 ms period matters.
        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Calls the same dismiss() as the modifyParamTopic reply branch, so the wait ends through
        // whichever path comes first.
        @Override
        public void onFinish() {
            dismiss();
        }
    };
    String[] booleanItems;

    /**
     * Asks for the current parameters of this page. It builds a BasePublishObj with code 0, an
     * AreaData holding pageType as id and zone as zone, and MsgType getParamTopic, then serializes
     * it with JsonUtil and posts it. The reply comes back through the getParamTopic branch of
     * onEventBusMessage. In this class it is called only after a modifyParamTopic reply, so the
     * screen is re-read after each change.
     */
    private void requestParams() {
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        AreaData areaData = new AreaData();
        areaData.setId(pageType);
        areaData.setZone(zone);
        basePublishObj.setData(areaData);
        basePublishObj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(basePublishObj);
        // The same topic as submitModify, so only the MsgType inside the JSON tells requests and
        // modifications apart.
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    /**
     * Publishes the whole bean for the current page with its MsgType switched to modifyParamTopic.
     * The timer starts before publishing, so the 5 s window covers the full round trip. The bean
     * keeps modifyParamTopic as its MsgType afterwards, because nothing here resets it.
     */
    private void submitModify() {
        // Every press of the title-bar button calls start() again, so repeated presses each begin
        // a new wait for the same timer.
        countDownTimer.start();
        showControl();
        String jsonString = "";

        // The bean for pageType is changed in place before serialization, so it must be non-null,
        // either injected from the route or received in a getParamTopic reply.
        switch (pageType) {
            case 4:
                paramId4.setMsgType("modifyParamTopic");
                jsonString = JsonUtil.toJson(paramId4);
                break;
            case 5:
                paramId5.setMsgType("modifyParamTopic");
                jsonString = JsonUtil.toJson(paramId5);
                break;
            case 6:
                paramId6.setMsgType("modifyParamTopic");
                jsonString = JsonUtil.toJson(paramId6);
                break;
            case 7:
                paramId7.setMsgType("modifyParamTopic");
                jsonString = JsonUtil.toJson(paramId7);
                break;
            case 8:
                paramId8.setMsgType("modifyParamTopic");
                jsonString = JsonUtil.toJson(paramId8);
                break;
            case 9:
                paramId9.setMsgType("modifyParamTopic");
                jsonString = JsonUtil.toJson(paramId9);
                break;
            case 10:
                paramId10.setMsgType("modifyParamTopic");
                jsonString = JsonUtil.toJson(paramId10);
                break;
            case 11:
                paramId11.setMsgType("modifyParamTopic");
                jsonString = JsonUtil.toJson(paramId11);
                break;
            case 12:
                paramId12.setMsgType("modifyParamTopic");
                jsonString = JsonUtil.toJson(paramId12);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), jsonString);
    }

    /**
     * Rebuilds names from the page's DEV entries, or for page 12 the SIN or DOU entries, and
     * pushes them to tableBar. It then resets kcItems to three fixed titles and sbItems to the
     * dropdownItems titles. It reads the entry at selectedIndex with get, so an index past the end
     * throws. It is called from onCreateView and on every tab click, and it does not notify the
     * adapters; the tab callback does that.
     */
    private void refreshLists() {
        // names is refilled by appending, so without this clear every call would repeat each tab
        // label.
        names.clear();
        String itemn;
        // Cases 4–11 differ only in where the entries sit: getConfig().getDEV() for 4 and 6,
        // getSet().getDEV() for 5 and 7, and getStatus().getDEV() for 8 to 11.
        switch (pageType) {
            case 4:
                // Each entry's getN becomes one tab label, in list order; a null getN is added as
                // a null label.
                List<GetParamId4.ParamBean.ConfigBean.DEVBean> kcModes4 = paramId4.getParam().getConfig().getDEV();
                for (GetParamId4.ParamBean.ConfigBean.DEVBean kcModesBean : kcModes4) {
                    itemn = kcModesBean.getN();
                    names.add(itemn);
                }
                // In cases 4–11, refreshTable runs before kcItems is rebuilt. It touches only
                // names and the tab listener, so this order does not change the row titles.
                refreshTable();
                kcItems.clear();
                List<GetParamId4.ParamBean.ConfigBean.DEVBean> devBeans4 = paramId4.getParam().getConfig().getDEV();
                // Example: with three DEV entries and selectedIndex 3, this get throws
                // IndexOutOfBoundsException after the clear above and before any title is added,
                // so kcItems is left empty.
                GetParamId4.ParamBean.ConfigBean.DEVBean devBean4 = devBeans4.get(selectedIndex);
                devBean4.getN();
                // Three titles in this fixed order; rows 0, 1 and 2 of every bindMove method
                // assume it.
                kcItems.add(getString(R.string.kqsc));
                kcItems.add(getString(R.string.dzcs));
                kcItems.add(getString(R.string.dnxh));
                // Arrays.asList returns a fixed-size list backed by dropdownItems, so adding to or
                // removing from sbItems would throw UnsupportedOperationException.
                sbItems = Arrays.asList(dropdownItems);
                break;
            case 5:
                // Page 5 entries are DEVBeanX items under getSet(); their getN values become the
                // tab labels in the same way.
                List<GetParamId5.ParamBean.SetBean.DEVBeanX> kcModes5 = paramId5.getParam().getSet().getDEV();
                for (GetParamId5.ParamBean.SetBean.DEVBeanX kcModesBean : kcModes5) {
                    itemn = kcModesBean.getN();
                    names.add(itemn);
                }
                refreshTable();
                kcItems.clear();
                List<GetParamId5.ParamBean.SetBean.DEVBeanX> devBeans5 = paramId5.getParam().getSet().getDEV();
                GetParamId5.ParamBean.SetBean.DEVBeanX devBean5 = devBeans5.get(selectedIndex);
                devBean5.getN();
                kcItems.add(getString(R.string.kqsc));
                kcItems.add(getString(R.string.dzcs));
                kcItems.add(getString(R.string.dnxh));
                sbItems = Arrays.asList(dropdownItems);
                break;
            case 6:
                // Page 6 reads getConfig().getDEV(), the same path as page 4 on its own bean type.
                List<GetParamId6.ParamBean.ConfigBean.DEVBean> kcModes6 = paramId6.getParam().getConfig().getDEV();
                for (GetParamId6.ParamBean.ConfigBean.DEVBean kcModesBean : kcModes6) {
                    itemn = kcModesBean.getN();
                    names.add(itemn);
                }
                refreshTable();
                kcItems.clear();
                List<GetParamId6.ParamBean.ConfigBean.DEVBean> devBeans6 = paramId6.getParam().getConfig().getDEV();
                GetParamId6.ParamBean.ConfigBean.DEVBean devBean6 = devBeans6.get(selectedIndex);
                devBean6.getN();
                kcItems.add(getString(R.string.kqsc));
                kcItems.add(getString(R.string.dzcs));
                kcItems.add(getString(R.string.dnxh));
                sbItems = Arrays.asList(dropdownItems);
                break;
            case 7:
                // Page 7 reads getSet().getDEV(), matching the page 5 path but with DEVBean items.
                List<GetParamId7.ParamBean.SetBean.DEVBean> kcModes7 = paramId7.getParam().getSet().getDEV();
                for (GetParamId7.ParamBean.SetBean.DEVBean kcModesBean : kcModes7) {
                    itemn = kcModesBean.getN();
                    names.add(itemn);
                }
                refreshTable();
                kcItems.clear();
                List<GetParamId7.ParamBean.SetBean.DEVBean> devBeans7 = paramId7.getParam().getSet().getDEV();
                GetParamId7.ParamBean.SetBean.DEVBean devBean7 = devBeans7.get(selectedIndex);
                devBean7.getN();
                kcItems.add(getString(R.string.kqsc));
                kcItems.add(getString(R.string.dzcs));
                kcItems.add(getString(R.string.dnxh));
                sbItems = Arrays.asList(dropdownItems);
                break;
            case 8:
                // Pages 8 and 9 read their entries from getStatus() instead of getConfig() or
                // getSet().
                List<GetParamId8.ParamBean.StatusBean.DEVBean> kcModes8 = paramId8.getParam().getStatus().getDEV();
                for (GetParamId8.ParamBean.StatusBean.DEVBean kcModesBean : kcModes8) {
                    itemn = kcModesBean.getN();
                    names.add(itemn);
                }
                refreshTable();
                kcItems.clear();
                List<GetParamId8.ParamBean.StatusBean.DEVBean> devBeans8 = paramId8.getParam().getStatus().getDEV();
                GetParamId8.ParamBean.StatusBean.DEVBean devBean8 = devBeans8.get(selectedIndex);
                devBean8.getN();
                kcItems.add(getString(R.string.kqsc));
                kcItems.add(getString(R.string.dzcs));
                kcItems.add(getString(R.string.dnxh));
                sbItems = Arrays.asList(dropdownItems);
                break;
            case 9:
                List<GetParamId9.ParamBean.StatusBean.DEVBean> kcModes9 = paramId9.getParam().getStatus().getDEV();
                for (GetParamId9.ParamBean.StatusBean.DEVBean kcModesBean : kcModes9) {
                    itemn = kcModesBean.getN();
                    names.add(itemn);
                }
                refreshTable();
                kcItems.clear();
                List<GetParamId9.ParamBean.StatusBean.DEVBean> devBeans9 = paramId9.getParam().getStatus().getDEV();
                GetParamId9.ParamBean.StatusBean.DEVBean devBean9 = devBeans9.get(selectedIndex);
                devBean9.getN();
                kcItems.add(getString(R.string.kqsc));
                kcItems.add(getString(R.string.dzcs));
                kcItems.add(getString(R.string.dnxh));
                sbItems = Arrays.asList(dropdownItems);
                break;
            case 10:
                // Pages 10 and 11 also read getStatus(), with DEVBeanXX entry types.
                List<GetParamId10.ParamBean.StatusBean.DEVBeanXX> kcModes10 = paramId10.getParam().getStatus().getDEV();
                for (GetParamId10.ParamBean.StatusBean.DEVBeanXX kcModesBean : kcModes10) {
                    itemn = kcModesBean.getN();
                    names.add(itemn);
                }
                refreshTable();
                kcItems.clear();
                List<GetParamId10.ParamBean.StatusBean.DEVBeanXX> devBeans10 = paramId10.getParam().getStatus().getDEV();
                GetParamId10.ParamBean.StatusBean.DEVBeanXX devBean10 = devBeans10.get(selectedIndex);
                devBean10.getN();
                kcItems.add(getString(R.string.kqsc));
                kcItems.add(getString(R.string.dzcs));
                kcItems.add(getString(R.string.dnxh));
                sbItems = Arrays.asList(dropdownItems);
                break;
            case 11:
                List<GetParamId11.ParamBean.StatusBean.DEVBeanXX> kcModes11 = paramId11.getParam().getStatus().getDEV();
                for (GetParamId11.ParamBean.StatusBean.DEVBeanXX kcModesBean : kcModes11) {
                    itemn = kcModesBean.getN();
                    names.add(itemn);
                }
                refreshTable();
                kcItems.clear();
                List<GetParamId11.ParamBean.StatusBean.DEVBeanXX> devBeans11 = paramId11.getParam().getStatus().getDEV();
                GetParamId11.ParamBean.StatusBean.DEVBeanXX devBean11 = devBeans11.get(selectedIndex);
                devBean11.getN();
                kcItems.add(getString(R.string.kqsc));
                kcItems.add(getString(R.string.dzcs));
                kcItems.add(getString(R.string.dnxh));
                sbItems = Arrays.asList(dropdownItems);
                break;
            case 12:
                // Page 12 has two lists. reportType 0 uses SIN and any other value uses DOU, and
                // KcAdapter and SbAdapter make the same test, so tab names and row values always
                // come from the same list.
                if (reportType == 0) {
                    List<GetParamId12.ParamBean.StatusBean.SINBeanX> sinBeans = paramId12.getParam().getStatus().getSIN();
                    for (GetParamId12.ParamBean.StatusBean.SINBeanX sinBean : sinBeans) {
                        itemn = sinBean.getN();
                        names.add(itemn);
                    }
                    // Unlike cases 4–11, kcItems is cleared here before refreshTable, which
                    // follows the if/else below.
                    kcItems.clear();
                    List<GetParamId12.ParamBean.StatusBean.SINBeanX> sinBeanXES = paramId12.getParam().getStatus().getSIN();
                    GetParamId12.ParamBean.StatusBean.SINBeanX sinBeanx = sinBeanXES.get(selectedIndex);
                    sinBeanx.getN();
                    kcItems.add(getString(R.string.kqsc));
                    kcItems.add(getString(R.string.dzcs));
                    kcItems.add(getString(R.string.dnxh));
                } else {
                    List<GetParamId12.ParamBean.StatusBean.DOUBeanX> douBeans = paramId12.getParam().getStatus().getDOU();
                    for (GetParamId12.ParamBean.StatusBean.DOUBeanX douBean : douBeans) {
                        itemn = douBean.getN();
                        names.add(itemn);
                    }
                    kcItems.clear();
                    List<GetParamId12.ParamBean.StatusBean.DOUBeanX> douBeanXES = paramId12.getParam().getStatus().getDOU();
                    GetParamId12.ParamBean.StatusBean.DOUBeanX douBeanx = douBeanXES.get(selectedIndex);
                    douBeanx.getN();
                    kcItems.add(getString(R.string.kqsc));
                    kcItems.add(getString(R.string.dzcs));
                    kcItems.add(getString(R.string.dnxh));
                }
                // Pushes the names gathered by whichever branch ran above.
                refreshTable();
                // Assigned after the branch so both SIN and DOU pages get the same five titles.
                sbItems = Arrays.asList(dropdownItems);
                break;
        }
    }

    /**
     * Fills tv2 of SbAdapter row index from paramId10's report entry at selectedIndex. Rows 0–4
     * show getST passed to DateUtils.formatSecondsHms as an int, getSC, getSP with a "kw.h"
     * suffix, isRS as yes or no, and getRSD. An empty string shows "--". Row 3 is the only one
     * that reveals iv1 and gets a click listener, a ReportClickListener built with this activity,
     * the entry and the holder. An index outside 0–4 leaves tv2 untouched.
     */
    private void bindReportParam10(ViewHolder holder, int index, LinearLayout ll, ImageView iv1) {
        List<GetParamId10.ParamBean.ReportBean> reportBeans = paramId10.getParam().getReport();
        GetParamId10.ParamBean.ReportBean reportBean = reportBeans.get(selectedIndex);

        switch (index) {
            case 0:
                // Each getter's result is compared with "" through equals, so it must not return
                // null. Example: ST "3725" passes the check, Integer.parseInt gives 3725, and that
                // int goes to formatSecondsHms; a value such as "1h" throws NumberFormatException.
                if (!reportBean.getST().equals("")) {
                    String st = DateUtils.formatSecondsHms(Integer.parseInt(reportBean.getST()));
                    holder.setText(R.id.tv2, st);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                // SC is shown exactly as received, with no parsing.
                if (!reportBean.getSC().equals("")) {
                    String Sc = reportBean.getSC();
                    holder.setText(R.id.tv2, Sc);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!reportBean.getSP().equals("")) {
                    String sp = reportBean.getSP();
                    // Plain concatenation: an SP of "12.5" is shown as "12.5kw.h".
                    holder.setText(R.id.tv2, sp + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 3:
                // isRS is a boolean, so this row never falls back to "--".
                if (reportBean.isRS()) {
                    holder.setText(R.id.tv2, getString(R.string.yes));
                } else {
                    holder.setText(R.id.tv2, getString(R.string.no));

                }
                // Shown only for row 3. SbAdapter makes iv1 invisible and clears the click
                // listener before every bind, so this is the only row that keeps them.
                iv1.setVisibility(View.VISIBLE);
                // A new listener object is created on every bind of row 3; it holds the entry and
                // holder as they were at that bind.
                ll.setOnClickListener(new ReportClickListener(this, reportBean, holder));
                break;
            case 4:
                // RSD is shown as received; only an empty value is replaced with "--".
                if (!reportBean.getRSD().equals("")) {
                    String rsdString = reportBean.getRSD();
                    holder.setText(R.id.tv2, rsdString);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Same five-row layout as bindReportParam10, reading paramId11's report list at selectedIndex.
     */
    private void bindReportParam11(ViewHolder holder, int index, LinearLayout ll, ImageView iv1) {
        List<GetParamId11.ParamBean.ReportBean> reportBeans = paramId11.getParam().getReport();
        GetParamId11.ParamBean.ReportBean reportBean = reportBeans.get(selectedIndex);
        switch (index) {
            case 0:
                if (!reportBean.getST().equals("")) {
                    String st = DateUtils.formatSecondsHms(Integer.parseInt(reportBean.getST()));
                    holder.setText(R.id.tv2, st);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!reportBean.getSC().equals("")) {
                    String Sc = reportBean.getSC();
                    holder.setText(R.id.tv2, Sc);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!reportBean.getSP().equals("")) {
                    String sp = reportBean.getSP();
                    holder.setText(R.id.tv2, sp + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 3:
                if (reportBean.isRS()) {
                    holder.setText(R.id.tv2, getString(R.string.yes));
                } else {
                    holder.setText(R.id.tv2, getString(R.string.no));
                }
                iv1.setVisibility(View.VISIBLE);
                // The page 11 row 3 listener is a Param11ReportClickListener, given the same three
                // arguments as the page 10 one.
                ll.setOnClickListener(new Param11ReportClickListener(this, reportBean, holder));

                break;
            case 4:
                if (!reportBean.getRSD().equals("")) {
                    String rsdString = reportBean.getRSD();
                    holder.setText(R.id.tv2, rsdString);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Row binder for page 12 when reportType is 0. It reads getReport().getSIN(), so selectedIndex
     * must index both the status SIN list that supplied the tab names and this report SIN list.
     */
    private void bindReportSin12(ViewHolder holder, int index, LinearLayout ll, ImageView iv1) {
        // Report entries for page 12 are nested one level deeper than for pages 4–11, under
        // getReport() and then getSIN().
        List<GetParamId12.ParamBean.ReportBean.SINBean> reportBeans = paramId12.getParam().getReport().getSIN();
        // The status SIN list and the report SIN list are separate lists; this get throws if the
        // report list is shorter than the tab list.
        GetParamId12.ParamBean.ReportBean.SINBean reportBean = reportBeans.get(selectedIndex);
        switch (index) {
            case 0:
                if (!reportBean.getST().equals("")) {
                    String st = DateUtils.formatSecondsHms(Integer.parseInt(reportBean.getST()));
                    holder.setText(R.id.tv2, st);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!reportBean.getSC().equals("")) {
                    String Sc = reportBean.getSC();
                    holder.setText(R.id.tv2, Sc);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!reportBean.getSP().equals("")) {
                    String sp = reportBean.getSP();
                    holder.setText(R.id.tv2, sp + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 3:
                if (reportBean.isRS()) {
                    holder.setText(R.id.tv2, getString(R.string.yes));
                } else {
                    holder.setText(R.id.tv2, getString(R.string.no));
                }
                iv1.setVisibility(View.VISIBLE);
                ll.setOnClickListener(new Param12SinClickListener(this, reportBean, holder));
                break;
            case 4:
                if (!reportBean.getRSD().equals("")) {
                    String rsdString = reportBean.getRSD();
                    holder.setText(R.id.tv2, rsdString);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }

    }

    /**
     * Row binder for page 12 when reportType is not 0, reading the report DOU list and pairing it
     * with the status DOU list that supplied the tabs; row 3 uses a Param12DouClickListener.
     */
    private void bindReportDou12(ViewHolder holder, int index, LinearLayout ll, ImageView iv1) {
        // A DOU entry has the same getters as a SIN entry, so the five rows and the "--" rule are
        // the same.
        List<GetParamId12.ParamBean.ReportBean.DOUBean> reportBeans = paramId12.getParam().getReport().getDOU();
        GetParamId12.ParamBean.ReportBean.DOUBean reportBean = reportBeans.get(selectedIndex);

        switch (index) {
            case 0:
                if (!reportBean.getST().equals("")) {
                    String st = DateUtils.formatSecondsHms(Integer.parseInt(reportBean.getST()));
                    holder.setText(R.id.tv2, st);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!reportBean.getSC().equals("")) {
                    String Sc = reportBean.getSC();
                    holder.setText(R.id.tv2, Sc);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!reportBean.getSP().equals("")) {
                    String sp = reportBean.getSP();
                    holder.setText(R.id.tv2, sp + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 3:
                if (reportBean.isRS()) {
                    holder.setText(R.id.tv2, getString(R.string.yes));
                } else {
                    holder.setText(R.id.tv2, getString(R.string.no));
                }
                iv1.setVisibility(View.VISIBLE);
                ll.setOnClickListener(new Param12DouClickListener(this, reportBean, holder));
                break;
            case 4:
                if (!reportBean.getRSD().equals("")) {
                    String rsdString = reportBean.getRSD();
                    holder.setText(R.id.tv2, rsdString);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Row binder for page 4, reading paramId4.getParam().getReport(). The entry at selectedIndex
     * pairs with the getConfig() DEV entry at the same position, which supplied the tab label.
     */
    private void bindReportParam4(ViewHolder holder, int index, LinearLayout ll, ImageView iv1) {
        List<GetParamId4.ParamBean.ReportBean> reportBeans = paramId4.getParam().getReport();
        GetParamId4.ParamBean.ReportBean reportBean = reportBeans.get(selectedIndex);
        switch (index) {
            case 0:
                if (!reportBean.getST().equals("")) {
                    String st = DateUtils.formatSecondsHms(Integer.parseInt(reportBean.getST()));
                    holder.setText(R.id.tv2, st);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!reportBean.getSC().equals("")) {
                    String Sc = reportBean.getSC();
                    holder.setText(R.id.tv2, Sc);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!reportBean.getSP().equals("")) {
                    String sp = reportBean.getSP();
                    holder.setText(R.id.tv2, sp + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 3:
                if (reportBean.isRS()) {
                    holder.setText(R.id.tv2, getString(R.string.yes));
                } else {
                    holder.setText(R.id.tv2, getString(R.string.no));
                }
                iv1.setVisibility(View.VISIBLE);
                ll.setOnClickListener(new Param4ReportClickListener(this, reportBean, holder));
                break;
            case 4:
                if (!reportBean.getRSD().equals("")) {
                    String rsdString = reportBean.getRSD();
                    holder.setText(R.id.tv2, rsdString);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Row binder for page 5; its report entry pairs with the getSet() DEV entry at the same tab
     * position.
     */
    private void bindReportParam5(ViewHolder holder, int index, LinearLayout ll, ImageView iv1) {
        List<GetParamId5.ParamBean.ReportBean> reportBeans = paramId5.getParam().getReport();
        GetParamId5.ParamBean.ReportBean reportBean = reportBeans.get(selectedIndex);
        switch (index) {
            case 0:
                if (!reportBean.getST().equals("")) {
                    String st = DateUtils.formatSecondsHms(Integer.parseInt(reportBean.getST()));
                    holder.setText(R.id.tv2, st);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!reportBean.getSC().equals("")) {
                    String Sc = reportBean.getSC();
                    holder.setText(R.id.tv2, Sc);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!reportBean.getSP().equals("")) {
                    String sp = reportBean.getSP();
                    holder.setText(R.id.tv2, sp + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 3:
                if (reportBean.isRS()) {
                    holder.setText(R.id.tv2, getString(R.string.yes));
                } else {
                    holder.setText(R.id.tv2, getString(R.string.no));
                }
                iv1.setVisibility(View.VISIBLE);
                ll.setOnClickListener(new Param5ReportClickListener(this, reportBean, holder));
                break;
            case 4:
                if (!reportBean.getRSD().equals("")) {
                    String rsdString = reportBean.getRSD();
                    holder.setText(R.id.tv2, rsdString);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Row binder for page 6; its report entry pairs with the getConfig() DEV entry at the same tab
     * position, and row 3 uses a Param6ReportClickListener.
     */
    private void bindReportParam6(ViewHolder holder, int index, LinearLayout ll, ImageView iv1) {
        List<GetParamId6.ParamBean.ReportBean> reportBeans = paramId6.getParam().getReport();
        GetParamId6.ParamBean.ReportBean reportBean = reportBeans.get(selectedIndex);
        switch (index) {
            case 0:
                if (!reportBean.getST().equals("")) {
                    String st = DateUtils.formatSecondsHms(Integer.parseInt(reportBean.getST()));
                    holder.setText(R.id.tv2, st);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!reportBean.getSC().equals("")) {
                    String Sc = reportBean.getSC();
                    holder.setText(R.id.tv2, Sc);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!reportBean.getSP().equals("")) {
                    String sp = reportBean.getSP();
                    holder.setText(R.id.tv2, sp + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 3:
                if (reportBean.isRS()) {
                    holder.setText(R.id.tv2, getString(R.string.yes));
                } else {
                    holder.setText(R.id.tv2, getString(R.string.no));
                }
                iv1.setVisibility(View.VISIBLE);
                ll.setOnClickListener(new Param6ReportClickListener(this, reportBean, holder));
                break;
            case 4:
                if (!reportBean.getRSD().equals("")) {
                    String rsdString = reportBean.getRSD();
                    holder.setText(R.id.tv2, rsdString);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Row binder for page 7; its report entry pairs with the getSet() DEV entry at the same tab
     * position.
     */
    private void bindReportParam7(ViewHolder holder, int index, LinearLayout ll, ImageView iv1) {
        List<GetParamId7.ParamBean.ReportBean> reportBeans = paramId7.getParam().getReport();
        GetParamId7.ParamBean.ReportBean reportBean = reportBeans.get(selectedIndex);
        switch (index) {
            case 0:
                if (!reportBean.getST().equals("")) {
                    String st = DateUtils.formatSecondsHms(Integer.parseInt(reportBean.getST()));
                    holder.setText(R.id.tv2, st);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!reportBean.getSC().equals("")) {
                    String Sc = reportBean.getSC();
                    holder.setText(R.id.tv2, Sc);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!reportBean.getSP().equals("")) {
                    String sp = reportBean.getSP();
                    holder.setText(R.id.tv2, sp + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 3:
                if (reportBean.isRS()) {
                    holder.setText(R.id.tv2, getString(R.string.yes));
                } else {
                    holder.setText(R.id.tv2, getString(R.string.no));
                }
                iv1.setVisibility(View.VISIBLE);
                ll.setOnClickListener(new Param7ReportClickListener(this, reportBean, holder));
                break;
            case 4:
                if (!reportBean.getRSD().equals("")) {
                    String rsdString = reportBean.getRSD();
                    holder.setText(R.id.tv2, rsdString);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Row binder for page 8; its report entry pairs with the getStatus() DEV entry at the same tab
     * position.
     */
    private void bindReportParam8(ViewHolder holder, int index, LinearLayout ll, ImageView iv1) {
        List<GetParamId8.ParamBean.ReportBean> reportBeans = paramId8.getParam().getReport();
        GetParamId8.ParamBean.ReportBean reportBean = reportBeans.get(selectedIndex);
        switch (index) {
            case 0:
                if (!reportBean.getST().equals("")) {
                    String st = DateUtils.formatSecondsHms(Integer.parseInt(reportBean.getST()));
                    holder.setText(R.id.tv2, st);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!reportBean.getSC().equals("")) {
                    String Sc = reportBean.getSC();
                    holder.setText(R.id.tv2, Sc);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!reportBean.getSP().equals("")) {
                    String sp = reportBean.getSP();
                    holder.setText(R.id.tv2, sp + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 3:
                if (reportBean.isRS()) {
                    holder.setText(R.id.tv2, getString(R.string.yes));
                } else {
                    holder.setText(R.id.tv2, getString(R.string.no));
                }
                iv1.setVisibility(View.VISIBLE);
                ll.setOnClickListener(new Param8ReportClickListener(this, reportBean, holder));
                break;
            case 4:
                if (!reportBean.getRSD().equals("")) {
                    String rsdString = reportBean.getRSD();
                    holder.setText(R.id.tv2, rsdString);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Row binder for page 9; its report entry pairs with the getStatus() DEV entry at the same tab
     * position.
     */
    private void bindReportParam9(ViewHolder holder, int index, LinearLayout ll, ImageView iv1) {
        List<GetParamId9.ParamBean.ReportBean> reportBeans = paramId9.getParam().getReport();
        GetParamId9.ParamBean.ReportBean reportBean = reportBeans.get(selectedIndex);
        switch (index) {
            case 0:
                if (!reportBean.getST().equals("")) {
                    // ST is held in a local before parsing; the result matches the other pages,
                    // for example "90" becomes the int 90 passed to formatSecondsHms.
                    String stString = reportBean.getST();
                    String formatSecondsHms = DateUtils.formatSecondsHms(Integer.parseInt(stString));
                    holder.setText(R.id.tv2, formatSecondsHms);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!reportBean.getSC().equals("")) {
                    String Sc = reportBean.getSC();
                    holder.setText(R.id.tv2, Sc);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!reportBean.getSP().equals("")) {
                    String sp = reportBean.getSP();
                    holder.setText(R.id.tv2, sp + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 3:
                if (reportBean.isRS()) {
                    holder.setText(R.id.tv2, getString(R.string.yes));
                } else {
                    holder.setText(R.id.tv2, getString(R.string.no));
                }
                iv1.setVisibility(View.VISIBLE);
                ll.setOnClickListener(new Param9ReportClickListener(this, reportBean, holder));
                break;
            case 4:
                if (!reportBean.getRSD().equals("")) {
                    String rsdString = reportBean.getRSD();
                    holder.setText(R.id.tv2, rsdString);
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Fills KcAdapter row index with three values side by side, from the first three MOVE entries
     * of the selected page 10 report entry, into tv2, tv3 and tv4. All three get calls run before
     * the switch, so a MOVE list shorter than three throws IndexOutOfBoundsException on every row,
     * and entries after the third are never shown.
     */
    private void bindMoveParam10(ViewHolder holder, int index) {
        List<GetParamId10.ParamBean.ReportBean> reportBeans6 = paramId10.getParam().getReport();
        GetParamId10.ParamBean.ReportBean reportBean6 = reportBeans6.get(selectedIndex);
        // The MOVE list belongs to the report entry at the selected tab, so switching tabs changes
        // all three columns together.
        List<GetParamId10.ParamBean.ReportBean.MOVEBean> moveBeans = reportBean6.getMOVE();
        // Position 0, 1 and 2 map to tv2, tv3 and tv4 in every row below.
        GetParamId10.ParamBean.ReportBean.MOVEBean moveBean1 = moveBeans.get(0);
        GetParamId10.ParamBean.ReportBean.MOVEBean moveBean2 = moveBeans.get(1);
        GetParamId10.ParamBean.ReportBean.MOVEBean moveBean3 = moveBeans.get(2);
        switch (index) {
            case 0:
                // Unlike bindReport, there is no "--" fallback here. Each T must be a decimal
                // integer string, or Integer.parseInt throws NumberFormatException; for example T
                // values "60", "120" and "0" go in as 60, 120 and 0.
                String firstt = DateUtils.formatSecondsHms(Integer.parseInt(moveBean1.getT()));
                String sectt = DateUtils.formatSecondsHms(Integer.parseInt(moveBean2.getT()));
                String thirdt = DateUtils.formatSecondsHms(Integer.parseInt(moveBean3.getT()));
                holder.setText(R.id.tv2, firstt);
                holder.setText(R.id.tv3, sectt);
                holder.setText(R.id.tv4, thirdt);
                break;
            case 1:
                // C values are shown exactly as received, and an empty string shows as a blank
                // cell.
                String firstc = moveBean1.getC();
                String secc = moveBean2.getC();
                String thirdc = moveBean3.getC();
                holder.setText(R.id.tv2, firstc);
                holder.setText(R.id.tv3, secc);
                holder.setText(R.id.tv4, thirdc);
                break;
            case 2:
                String firstp = moveBean1.getP();
                String secp = moveBean2.getP();
                String thirdp = moveBean3.getP();
                // A null P would be shown as "nullkw.h", because string concatenation turns null
                // into "null".
                holder.setText(R.id.tv2, firstp + "kw.h");
                holder.setText(R.id.tv3, secp + "kw.h");
                holder.setText(R.id.tv4, thirdp + "kw.h");
                break;
        }
    }

    /**
     * Same three-column binding as bindMoveParam10, over paramId11's report list at selectedIndex.
     */
    private void bindMoveParam11(ViewHolder holder, int index) {
        List<GetParamId11.ParamBean.ReportBean> reportBeans6 = paramId11.getParam().getReport();
        GetParamId11.ParamBean.ReportBean reportBean6 = reportBeans6.get(selectedIndex);
        List<GetParamId11.ParamBean.ReportBean.MOVEBean> moveBeans = reportBean6.getMOVE();
        GetParamId11.ParamBean.ReportBean.MOVEBean moveBean1 = moveBeans.get(0);
        GetParamId11.ParamBean.ReportBean.MOVEBean moveBean2 = moveBeans.get(1);
        GetParamId11.ParamBean.ReportBean.MOVEBean moveBean3 = moveBeans.get(2);
        switch (index) {
            case 0:
                String firstt = DateUtils.formatSecondsHms(Integer.parseInt(moveBean1.getT()));
                String sectt = DateUtils.formatSecondsHms(Integer.parseInt(moveBean2.getT()));
                String thirdt = DateUtils.formatSecondsHms(Integer.parseInt(moveBean3.getT()));
                holder.setText(R.id.tv2, firstt);
                holder.setText(R.id.tv3, sectt);
                holder.setText(R.id.tv4, thirdt);
                break;
            case 1:
                String firstc = moveBean1.getC();
                String secc = moveBean2.getC();
                String thirdc = moveBean3.getC();
                holder.setText(R.id.tv2, firstc);
                holder.setText(R.id.tv3, secc);
                holder.setText(R.id.tv4, thirdc);
                break;
            case 2:
                String firstp = moveBean1.getP();
                String secp = moveBean2.getP();
                String thirdp = moveBean3.getP();
                holder.setText(R.id.tv2, firstp + "kw.h");
                holder.setText(R.id.tv3, secp + "kw.h");
                holder.setText(R.id.tv4, thirdp + "kw.h");
                break;
        }
    }

    /**
     * Page 12 SIN variant. The MOVE list comes from the report SIN entry at selectedIndex and
     * holds MOVEBeanX items, and it still needs at least three entries.
     */
    private void bindMoveSin12(ViewHolder holder, int index) {
        List<GetParamId12.ParamBean.ReportBean.SINBean> sinBeans = paramId12.getParam().getReport().getSIN();
        GetParamId12.ParamBean.ReportBean.SINBean sinBean = sinBeans.get(selectedIndex);
        // These MOVE entries are typed separately from the DOU ones, but they expose the same
        // getT, getC and getP getters.
        List<GetParamId12.ParamBean.ReportBean.SINBean.MOVEBeanX> moveBeans = sinBean.getMOVE();
        GetParamId12.ParamBean.ReportBean.SINBean.MOVEBeanX moveBean1 = moveBeans.get(0);
        GetParamId12.ParamBean.ReportBean.SINBean.MOVEBeanX moveBean2 = moveBeans.get(1);
        GetParamId12.ParamBean.ReportBean.SINBean.MOVEBeanX moveBean3 = moveBeans.get(2);
        switch (index) {
            case 0:
                String firstt = DateUtils.formatSecondsHms(Integer.parseInt(moveBean1.getT()));
                String sectt = DateUtils.formatSecondsHms(Integer.parseInt(moveBean2.getT()));
                String thirdt = DateUtils.formatSecondsHms(Integer.parseInt(moveBean3.getT()));
                holder.setText(R.id.tv2, firstt);
                holder.setText(R.id.tv3, sectt);
                holder.setText(R.id.tv4, thirdt);
                break;
            case 1:
                String firstc = moveBean1.getC();
                String secc = moveBean2.getC();
                String thirdc = moveBean3.getC();
                holder.setText(R.id.tv2, firstc);
                holder.setText(R.id.tv3, secc);
                holder.setText(R.id.tv4, thirdc);
                break;
            case 2:
                String firstp = moveBean1.getP();
                String secp = moveBean2.getP();
                String thirdp = moveBean3.getP();
                holder.setText(R.id.tv2, firstp + "kw.h");
                holder.setText(R.id.tv3, secp + "kw.h");
                holder.setText(R.id.tv4, thirdp + "kw.h");
                break;
        }
    }

    /**
     * Page 12 DOU variant of the three-column binding, reading the MOVE list of the report DOU
     * entry at selectedIndex.
     */
    private void bindMoveDou12(ViewHolder holder, int index) {
        List<GetParamId12.ParamBean.ReportBean.DOUBean> douBeans = paramId12.getParam().getReport().getDOU();
        GetParamId12.ParamBean.ReportBean.DOUBean douBean = douBeans.get(selectedIndex);
        List<GetParamId12.ParamBean.ReportBean.DOUBean.MOVEBean> moveBeans = douBean.getMOVE();
        GetParamId12.ParamBean.ReportBean.DOUBean.MOVEBean moveBean1 = moveBeans.get(0);
        GetParamId12.ParamBean.ReportBean.DOUBean.MOVEBean moveBean2 = moveBeans.get(1);
        GetParamId12.ParamBean.ReportBean.DOUBean.MOVEBean moveBean3 = moveBeans.get(2);
        switch (index) {
            case 0:
                String firstt = DateUtils.formatSecondsHms(Integer.parseInt(moveBean1.getT()));
                String sectt = DateUtils.formatSecondsHms(Integer.parseInt(moveBean2.getT()));
                String thirdt = DateUtils.formatSecondsHms(Integer.parseInt(moveBean3.getT()));
                holder.setText(R.id.tv2, firstt);
                holder.setText(R.id.tv3, sectt);
                holder.setText(R.id.tv4, thirdt);
                break;
            case 1:
                String firstc = moveBean1.getC();
                String secc = moveBean2.getC();
                String thirdc = moveBean3.getC();
                holder.setText(R.id.tv2, firstc);
                holder.setText(R.id.tv3, secc);
                holder.setText(R.id.tv4, thirdc);
                break;
            case 2:
                String firstp = moveBean1.getP();
                String secp = moveBean2.getP();
                String thirdp = moveBean3.getP();
                holder.setText(R.id.tv2, firstp + "kw.h");
                holder.setText(R.id.tv3, secp + "kw.h");
                holder.setText(R.id.tv4, thirdp + "kw.h");
                break;
        }
    }

    /**
     * Three-column binder for page 4. Its report list must reach selectedIndex and the chosen
     * entry's MOVE list must have at least three items before any row can bind.
     */
    private void bindMoveParam4(ViewHolder holder, int index) {
        List<GetParamId4.ParamBean.ReportBean> reportBeans4 = paramId4.getParam().getReport();
        GetParamId4.ParamBean.ReportBean reportBean4 = reportBeans4.get(selectedIndex);
        List<GetParamId4.ParamBean.ReportBean.MOVEBean> moveBeans4 = reportBean4.getMOVE();
        GetParamId4.ParamBean.ReportBean.MOVEBean moveBean41 = moveBeans4.get(0);
        GetParamId4.ParamBean.ReportBean.MOVEBean moveBean42 = moveBeans4.get(1);
        GetParamId4.ParamBean.ReportBean.MOVEBean moveBean43 = moveBeans4.get(2);
        switch (index) {
            case 0:
                String firstt4 = DateUtils.formatSecondsHms(Integer.parseInt(moveBean41.getT()));
                String sectt4 = DateUtils.formatSecondsHms(Integer.parseInt(moveBean42.getT()));
                String thirdt4 = DateUtils.formatSecondsHms(Integer.parseInt(moveBean43.getT()));
                holder.setText(R.id.tv2, firstt4);
                holder.setText(R.id.tv3, sectt4);
                holder.setText(R.id.tv4, thirdt4);
                break;
            case 1:
                String firstc4 = moveBean41.getC();
                String secc4 = moveBean42.getC();
                String thirdc4 = moveBean43.getC();
                holder.setText(R.id.tv2, firstc4);
                holder.setText(R.id.tv3, secc4);
                holder.setText(R.id.tv4, thirdc4);
                break;
            case 2:
                String firstp4 = moveBean41.getP();
                String secp4 = moveBean42.getP();
                String thirdp4 = moveBean43.getP();
                holder.setText(R.id.tv2, firstp4 + "kw.h");
                holder.setText(R.id.tv3, secp4 + "kw.h");
                holder.setText(R.id.tv4, thirdp4 + "kw.h");
                break;
        }
    }

    /**
     * Three-column binder for page 5, the same as page 4 but over paramId5's report list.
     */
    private void bindMoveParam5(ViewHolder holder, int index) {
        List<GetParamId5.ParamBean.ReportBean> reportBeans4 = paramId5.getParam().getReport();
        GetParamId5.ParamBean.ReportBean reportBean4 = reportBeans4.get(selectedIndex);
        List<GetParamId5.ParamBean.ReportBean.MOVEBean> moveBeans4 = reportBean4.getMOVE();
        GetParamId5.ParamBean.ReportBean.MOVEBean moveBean41 = moveBeans4.get(0);
        GetParamId5.ParamBean.ReportBean.MOVEBean moveBean42 = moveBeans4.get(1);
        GetParamId5.ParamBean.ReportBean.MOVEBean moveBean43 = moveBeans4.get(2);
        switch (index) {
            case 0:
                String firstt4 = DateUtils.formatSecondsHms(Integer.parseInt(moveBean41.getT()));
                String sectt4 = DateUtils.formatSecondsHms(Integer.parseInt(moveBean42.getT()));
                String thirdt4 = DateUtils.formatSecondsHms(Integer.parseInt(moveBean43.getT()));
                holder.setText(R.id.tv2, firstt4);
                holder.setText(R.id.tv3, sectt4);
                holder.setText(R.id.tv4, thirdt4);
                break;
            case 1:
                String firstc4 = moveBean41.getC();
                String secc4 = moveBean42.getC();
                String thirdc4 = moveBean43.getC();
                holder.setText(R.id.tv2, firstc4);
                holder.setText(R.id.tv3, secc4);
                holder.setText(R.id.tv4, thirdc4);
                break;
            case 2:
                String firstp4 = moveBean41.getP();
                String secp4 = moveBean42.getP();
                String thirdp4 = moveBean43.getP();
                holder.setText(R.id.tv2, firstp4 + "kw.h");
                holder.setText(R.id.tv3, secp4 + "kw.h");
                holder.setText(R.id.tv4, thirdp4 + "kw.h");
                break;
        }
    }

    /**
     * Three-column binder for page 6, over paramId6's report list at selectedIndex.
     */
    private void bindMoveParam6(ViewHolder holder, int index) {
        List<GetParamId6.ParamBean.ReportBean> reportBeans4 = paramId6.getParam().getReport();
        GetParamId6.ParamBean.ReportBean reportBean4 = reportBeans4.get(selectedIndex);
        List<GetParamId6.ParamBean.ReportBean.MOVEBean> moveBeans4 = reportBean4.getMOVE();
        GetParamId6.ParamBean.ReportBean.MOVEBean moveBean41 = moveBeans4.get(0);
        GetParamId6.ParamBean.ReportBean.MOVEBean moveBean42 = moveBeans4.get(1);
        GetParamId6.ParamBean.ReportBean.MOVEBean moveBean43 = moveBeans4.get(2);
        switch (index) {
            case 0:
                String firstt4 = DateUtils.formatSecondsHms(Integer.parseInt(moveBean41.getT()));
                String sectt4 = DateUtils.formatSecondsHms(Integer.parseInt(moveBean42.getT()));
                String thirdt4 = DateUtils.formatSecondsHms(Integer.parseInt(moveBean43.getT()));
                holder.setText(R.id.tv2, firstt4);
                holder.setText(R.id.tv3, sectt4);
                holder.setText(R.id.tv4, thirdt4);
                break;
            case 1:
                String firstc4 = moveBean41.getC();
                String secc4 = moveBean42.getC();
                String thirdc4 = moveBean43.getC();
                holder.setText(R.id.tv2, firstc4);
                holder.setText(R.id.tv3, secc4);
                holder.setText(R.id.tv4, thirdc4);
                break;
            case 2:
                String firstp4 = moveBean41.getP();
                String secp4 = moveBean42.getP();
                String thirdp4 = moveBean43.getP();
                holder.setText(R.id.tv2, firstp4 + "kw.h");
                holder.setText(R.id.tv3, secp4 + "kw.h");
                holder.setText(R.id.tv4, thirdp4 + "kw.h");
                break;
        }
    }

    /**
     * Three-column binder for page 7, over paramId7's report list at selectedIndex.
     */
    private void bindMoveParam7(ViewHolder holder, int index) {
        List<GetParamId7.ParamBean.ReportBean> reportBeans4 = paramId7.getParam().getReport();
        GetParamId7.ParamBean.ReportBean reportBean4 = reportBeans4.get(selectedIndex);
        List<GetParamId7.ParamBean.ReportBean.MOVEBean> moveBeans4 = reportBean4.getMOVE();
        GetParamId7.ParamBean.ReportBean.MOVEBean moveBean41 = moveBeans4.get(0);
        GetParamId7.ParamBean.ReportBean.MOVEBean moveBean42 = moveBeans4.get(1);
        GetParamId7.ParamBean.ReportBean.MOVEBean moveBean43 = moveBeans4.get(2);
        switch (index) {
            case 0:
                String firstt4 = DateUtils.formatSecondsHms(Integer.parseInt(moveBean41.getT()));
                String sectt4 = DateUtils.formatSecondsHms(Integer.parseInt(moveBean42.getT()));
                String thirdt4 = DateUtils.formatSecondsHms(Integer.parseInt(moveBean43.getT()));
                holder.setText(R.id.tv2, firstt4);
                holder.setText(R.id.tv3, sectt4);
                holder.setText(R.id.tv4, thirdt4);
                break;
            case 1:
                String firstc4 = moveBean41.getC();
                String secc4 = moveBean42.getC();
                String thirdc4 = moveBean43.getC();
                holder.setText(R.id.tv2, firstc4);
                holder.setText(R.id.tv3, secc4);
                holder.setText(R.id.tv4, thirdc4);
                break;
            case 2:
                String firstp4 = moveBean41.getP();
                String secp4 = moveBean42.getP();
                String thirdp4 = moveBean43.getP();
                holder.setText(R.id.tv2, firstp4 + "kw.h");
                holder.setText(R.id.tv3, secp4 + "kw.h");
                holder.setText(R.id.tv4, thirdp4 + "kw.h");
                break;
        }
    }

    /**
     * Three-column binder for page 8, over paramId8's report list at selectedIndex.
     */
    private void bindMoveParam8(ViewHolder holder, int index) {
        List<GetParamId8.ParamBean.ReportBean> reportBeans4 = paramId8.getParam().getReport();
        GetParamId8.ParamBean.ReportBean reportBean4 = reportBeans4.get(selectedIndex);
        List<GetParamId8.ParamBean.ReportBean.MOVEBean> moveBeans4 = reportBean4.getMOVE();
        GetParamId8.ParamBean.ReportBean.MOVEBean moveBean41 = moveBeans4.get(0);
        GetParamId8.ParamBean.ReportBean.MOVEBean moveBean42 = moveBeans4.get(1);
        GetParamId8.ParamBean.ReportBean.MOVEBean moveBean43 = moveBeans4.get(2);
        switch (index) {
            case 0:
                String firstt4 = DateUtils.formatSecondsHms(Integer.parseInt(moveBean41.getT()));
                String sectt4 = DateUtils.formatSecondsHms(Integer.parseInt(moveBean42.getT()));
                String thirdt4 = DateUtils.formatSecondsHms(Integer.parseInt(moveBean43.getT()));
                holder.setText(R.id.tv2, firstt4);
                holder.setText(R.id.tv3, sectt4);
                holder.setText(R.id.tv4, thirdt4);
                break;
            case 1:
                String firstc4 = moveBean41.getC();
                String secc4 = moveBean42.getC();
                String thirdc4 = moveBean43.getC();
                holder.setText(R.id.tv2, firstc4);
                holder.setText(R.id.tv3, secc4);
                holder.setText(R.id.tv4, thirdc4);
                break;
            case 2:
                String firstp4 = moveBean41.getP();
                String secp4 = moveBean42.getP();
                String thirdp4 = moveBean43.getP();
                holder.setText(R.id.tv2, firstp4 + "kw.h");
                holder.setText(R.id.tv3, secp4 + "kw.h");
                holder.setText(R.id.tv4, thirdp4 + "kw.h");
                break;
        }
    }

    /**
     * Three-column binder for page 9, over paramId9's report list at selectedIndex.
     */
    private void bindMoveParam9(ViewHolder holder, int index) {
        List<GetParamId9.ParamBean.ReportBean> reportBeans4 = paramId9.getParam().getReport();
        GetParamId9.ParamBean.ReportBean reportBean4 = reportBeans4.get(selectedIndex);
        List<GetParamId9.ParamBean.ReportBean.MOVEBean> moveBeans4 = reportBean4.getMOVE();
        GetParamId9.ParamBean.ReportBean.MOVEBean moveBean41 = moveBeans4.get(0);
        GetParamId9.ParamBean.ReportBean.MOVEBean moveBean42 = moveBeans4.get(1);
        GetParamId9.ParamBean.ReportBean.MOVEBean moveBean43 = moveBeans4.get(2);
        switch (index) {
            case 0:
                String firstt4 = DateUtils.formatSecondsHms(Integer.parseInt(moveBean41.getT()));
                String sectt4 = DateUtils.formatSecondsHms(Integer.parseInt(moveBean42.getT()));
                String thirdt4 = DateUtils.formatSecondsHms(Integer.parseInt(moveBean43.getT()));
                holder.setText(R.id.tv2, firstt4);
                holder.setText(R.id.tv3, sectt4);
                holder.setText(R.id.tv4, thirdt4);
                break;
            case 1:
                String firstc4 = moveBean41.getC();
                String secc4 = moveBean42.getC();
                String thirdc4 = moveBean43.getC();
                holder.setText(R.id.tv2, firstc4);
                holder.setText(R.id.tv3, secc4);
                holder.setText(R.id.tv4, thirdc4);
                break;
            case 2:
                String firstp4 = moveBean41.getP();
                String secp4 = moveBean42.getP();
                String thirdp4 = moveBean43.getP();
                holder.setText(R.id.tv2, firstp4 + "kw.h");
                holder.setText(R.id.tv3, secp4 + "kw.h");
                holder.setText(R.id.tv4, thirdp4 + "kw.h");
                break;
        }
    }

    /**
     * Gives tableBar the current names and registers the tab callback. Because refreshLists calls
     * this method again, every tab click sends the names and sets a new listener.
     */
    private void refreshTable() {
        tableBar.setData(names);
        // The listener is an anonymous inner class, so it reads and writes this activity's fields
        // directly.
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Set first, since both refreshLists and the adapter binds read selectedIndex.
                selectedIndex = position;
                refreshLists();
                // refreshLists changes only data, so these notifications are what make both lists
                // bind again against the new index.
                kcAdapter.notifyDataSetChanged();
                sbAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Cancels the timer before teardown so a pending onFinish cannot call dismiss() on a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        // Cancelling a timer that was never started or has already finished is harmless.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Layout id given to the base class through its getLayoutId hook; it must contain every id
     * bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_report_kc;
    }

    /**
     * Uses the base module's colorTheme, the same color initTitle gives the title bar background.
     */
    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    /**
     * false tells the base class not to use black status-bar text and icons over the theme color.
     */
    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Order matters here. dropdownItems must exist before refreshLists, and ARouter.inject must
     * run before initTitle reads title and before refreshLists reads pageType and the beans.
     * refreshLists must also fill kcItems before KcAdapter is built on it.
     */
    @Override
    public void onCreateView() {
        // Five titles in row order 0–4, matching the cases in every bindReport method; changing
        // their order or count shifts which value appears under which title.
        dropdownItems = new String[]{getString(R.string.yzsc), getString(R.string.qdcs), getString(R.string.dnxh), getString(R.string.sfcz), getString(R.string.zhczrq)};
        booleanItems = new String[]{getString(R.string.yes), getString(R.string.no)};

        // Fills every @Autowired field from the route extras; before this, pageType is 0 and all
        // paramIdN beans are null.
        ARouter.getInstance().inject(this);
        initTitle();
        // The first build of names, kcItems and sbItems, from the injected bean and selectedIndex
        // 0.
        refreshLists();
        // Receives the kcItems instance that later refreshLists calls clear and refill.
        kcAdapter = new KcAdapter(this, kcItems);
        kcLayoutManager = new LinearLayoutManager(this);
        recyclerViewKC.setLayoutManager(kcLayoutManager);
        recyclerViewKC.setAdapter(kcAdapter);
        // Receives the sbItems list built by the refreshLists call just above.
        sbAdapter = new SbAdapter(this, sbItems);
        sbLayoutManager = new LinearLayoutManager(this);
        recyclerViewSB.setLayoutManager(sbLayoutManager);
        recyclerViewSB.setAdapter(sbAdapter);

    }

    /**
     * Builds the title bar with a theme-colored background, white text, no back icon and the
     * routed title. The right-hand text button, labeled with R.string.qd, runs submitModify when
     * clicked.
     */
    private void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing here blocks repeated presses while a reply is pending; each
                        // press publishes again and restarts the timer.
                        submitModify();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * Binds the three-column rows: tv1 gets the title from the list and the page's bindMove method
     * fills the rest. As an inner class it reads pageType, reportType and selectedIndex at bind
     * time, so notifyDataSetChanged after a tab change is enough to show the new entry.
     */
    public class KcAdapter extends BaseAdapter<String> {
        public KcAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_report_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int index, List<String> itemBean) {
            // The title comes from the list passed to toBindViewHolder, and the index is the same
            // one the bindMove methods use for their cases.
            String itemTitle = itemBean.get(index);
            holder.setText(R.id.tv1, itemTitle);
            // A pageType outside 4–12 matches nothing, leaving only tv1 set.
            switch (pageType) {
                case 4:
                    bindMoveParam4(holder, index);
                    break;
                case 5:
                    bindMoveParam5(holder, index);
                    break;
                case 6:
                    bindMoveParam6(holder, index);
                    break;
                case 7:
                    bindMoveParam7(holder, index);
                    break;
                case 8:
                    bindMoveParam8(holder, index);
                    break;
                case 9:
                    bindMoveParam9(holder, index);
                    break;
                case 10:
                    bindMoveParam10(holder, index);
                    break;
                case 11:
                    bindMoveParam11(holder, index);
                    break;
                case 12:
                    if (reportType == 0) {
                        bindMoveSin12(holder, index);
                    } else {
                        bindMoveDou12(holder, index);
                    }
                    break;
            }
        }
    }

    /**
     * Binds the single-value rows. It resets the row 3 extras on each bind, then hands the holder,
     * index, row layout and icon to the page's bindReport method.
     */
    public class SbAdapter extends BaseAdapter<String> {
        public SbAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            // Layout for these rows; it must contain lin_parent, tv1, tv2 and iv1, all of which
            // this adapter or the bindReport methods look up.
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int index, List<String> itemBean) {
            // The row's root layout; only row 3 gets a click listener on it.
            LinearLayout ll = holder.getView(R.id.lin_parent);
            String itemtitle = itemBean.get(index);
            holder.setText(R.id.tv1, itemtitle);
            ImageView iv1 = holder.getView(R.id.iv1);
            // Both are reset before dispatch because RecyclerView reuses ViewHolders: a holder
            // that showed row 3 would otherwise keep the visible icon and its listener when
            // rebound to another row.
            iv1.setVisibility(View.INVISIBLE);
            ll.setOnClickListener(null);
            // Same dispatch on pageType as KcAdapter, so both lists always read the same bean.
            switch (pageType) {
                case 4:
                    bindReportParam4(holder, index, ll, iv1);
                    break;
                case 5:
                    bindReportParam5(holder, index, ll, iv1);
                    break;
                case 6:
                    bindReportParam6(holder, index, ll, iv1);
                    break;
                case 7:
                    bindReportParam7(holder, index, ll, iv1);
                    break;
                case 8:
                    bindReportParam8(holder, index, ll, iv1);
                    break;
                case 9:
                    bindReportParam9(holder, index, ll, iv1);
                    break;
                case 10:
                    bindReportParam10(holder, index, ll, iv1);
                    break;
                case 11:
                    bindReportParam11(holder, index, ll, iv1);
                    break;
                // Must use the same reportType test as refreshLists so the report rows match the
                // SIN or DOU tab labels.
                case 12:
                    if (reportType == 0) {
                        bindReportSin12(holder, index, ll, iv1);
                    } else {
                        bindReportDou12(holder, index, ll, iv1);
                    }

                    break;
            }
        }
    }


    /**
     * Receives ApiResult events posted with the tag ServiceToActivity and handles only code 305,
     * whose data must be a QmttBean with a JSON MsgType. statusTopic messages return early,
     * modifyParamTopic replies end the pending wait and request fresh parameters, and
     * getParamTopic replies replace the bean named by Data.Id. A missing MsgType, Data or Id
     * throws JSONException, which is caught and printed, and the bean is left unchanged.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Other codes are ignored without parsing.
        if (event.getCode() == 305) {
            // A cast, so a 305 event whose data is not a QmttBean throws ClassCastException, which
            // the JSONException catch below does not handle.
            String json = ((QmttBean) event.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                // Checked before Timber.e, so statusTopic messages are neither logged nor
                // processed.
                if (msgType.equals("statusTopic")) {
                    return;
                }
                // Every other message, including ones with an unknown MsgType, is logged at error
                // level in full.
                Timber.e(json);
                if (msgType.equals("modifyParamTopic")) {
                    // Cancelled before dismiss so the timer's onFinish cannot call dismiss() a
                    // second time.
                    countDownTimer.cancel();
                    dismiss();
                    showResultToast(jsonObject);
                    // Re-reads the parameters after a change; the answer arrives later as a
                    // getParamTopic message handled in the branch below.
                    requestParams();
                } else if (msgType.equals("getParamTopic")) {
                    // getJSONObject and getInt throw JSONException when Data or Id is missing, so
                    // a malformed reply never reaches the bean assignments.
                    JSONObject data = jsonObject.getJSONObject("Data");
                    // Id comes from the reply, not from pageType, so a reply for another page
                    // replaces that page's bean even though the adapters then rebind against
                    // pageType.
                    int id = data.getInt("Id");
                    switch (id) {
                        case 4:
                            // The whole message is deserialized into the bean, not just Data, so
                            // the bean's fields mirror the full reply.
                            paramId4 = JsonUtil.fromJson(json, GetParamId4.class);
                            break;
                        case 5:
                            paramId5 = JsonUtil.fromJson(json, GetParamId5.class);
                            break;
                        case 6:
                            paramId6 = JsonUtil.fromJson(json, GetParamId6.class);
                            break;
                        case 7:
                            paramId7 = JsonUtil.fromJson(json, GetParamId7.class);
                            break;
                        case 8:
                            paramId8 = JsonUtil.fromJson(json, GetParamId8.class);
                            break;
                        case 9:
                            paramId9 = JsonUtil.fromJson(json, GetParamId9.class);
                            break;
                        case 10:
                            paramId10 = JsonUtil.fromJson(json, GetParamId10.class);
                            break;
                        case 11:
                            paramId11 = JsonUtil.fromJson(json, GetParamId11.class);
                            break;
                        case 12:
                            paramId12 = JsonUtil.fromJson(json, GetParamId12.class);
                            break;
                    }
                    // Only the adapters are notified; refreshLists is not called, so names and the
                    // tab labels keep their earlier values while rows rebind to the new bean. If
                    // the new report list is shorter than selectedIndex + 1, that rebinding throws
                    // IndexOutOfBoundsException.
                    kcAdapter.notifyDataSetChanged();
                    sbAdapter.notifyDataSetChanged();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
