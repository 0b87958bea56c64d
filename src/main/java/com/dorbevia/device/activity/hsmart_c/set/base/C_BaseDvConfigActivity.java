/*
 * Shows an editable parameter page for a device, chosen by pageType, and sends the edited
 * parameters over MQTT. The routed extras supply the page type, the title and the parameter bean
 * the page edits. loadTabData turns that bean into label lists, device tab names and AD names. Two
 * non-scrolling lists show the labels, and the left and right adapters each dispatch by pageType
 * to a bind method. Those bind methods attach popups that write user input straight into the bean,
 * so nothing leaves the screen until the title bar's right text runs sendModifyParams, which posts
 * the bean as JSON and waits up to five seconds for a modifyParamTopic message on the event bus.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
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
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId10;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId11;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId6;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId7;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId1;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId21;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId4;
import com.dorbevia.device.view.title.TableBar;

import app.bar.TitleBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

@Route(path = "/device/C_BaseDvConfigActivity")
public class C_BaseDvConfigActivity extends BaseQmttEventActivity {

  /**
   * Device tab strip. It is fed devNames, and a tap stores the tab position in devIndex so the
   * right list edits that device.
   */
  @BindView(3428)
  public TableBar tableBar;
  /**
   * Second tab strip, made visible only on page 6, where it lists the AD names; a tap sets
   * adIndex.
   */
  @BindView(3429)
  public TableBar tableBar1;

  /**
   * Selects the labels, bean and bind methods for the whole page; the shown cases are 1, 4, 5, 6,
   * 7, 10, 11 and 21. It only holds the routed value after injection in onCreateView.
   */
  @Autowired(name = "pageType")
  public int pageType = 0;
  @Autowired(name = "title")
  public String title = "";

  /**
   * Row label arrays, one per page kind. They are built in onCreateView before loadTabData picks
   * from them, and each array's length matches the number of cases in the bind method that uses
   * it.
   */
  public String[] sensorTypeItems;
  public String[] paramItems;
  public String[] switchItems;
  public String[] delayItems;
  public String[] lightItems;
  public String[] pageItems;
  public String[] envItems;
  public String[] zoneItems;
  public String[] gasItems;
  public String[] co2Items;
  public String[] humidityItems;

  /**
   * Both start as empty ArrayLists. loadTabData replaces them with Arrays.asList views of the
   * label arrays for most pages, but pages 10 and 11 append to the original left ArrayList
   * instead.
   */
  public List<String> leftItems = new ArrayList<>();
  public List<String> rightItems = new ArrayList<>();
  /**
   * One tab per DEV entry of the current bean. It stays empty on pages 1, 7 and 21, where the
   * device tab strip is hidden.
   */
  public List<String> devNames = new ArrayList<>();
  /**
   * Choices for the SN pickers on pages 10 and 11: each AD name, plus three extra strings when
   * there are at least two AD entries.
   */
  public List<String> adNames = new ArrayList<>();
  /**
   * devIndex picks the DEV entry that every right-list bind method edits. adIndex picks the AD
   * entry for page 6's left list. Both start at the first entry.
   */
  public int devIndex = 0;
  public int adIndex = 0;

  public LeftListAdapter leftAdapter;
  public RightListAdapter rightAdapter;

  /**
   * Only the bean matching pageType is read on a given page. loadTabData and the bind methods
   * dereference it directly, so the caller is expected to pass that bean's extra.
   */
  @Autowired(name = "getParamId1")
  public HC_GetParamId1 paramId1;
  @Autowired(name = "getParamId4")
  public HC_GetParamId4 paramId4;
  @Autowired(name = "getParamId5")
  public GetParamId5 paramId5;
  @Autowired(name = "getParamId6")
  public GetParamId6 paramId6;
  @Autowired(name = "getParamId7")
  public GetParamId7 paramId7;
  @Autowired(name = "getParamId10")
  public GetParamId10 paramId10;
  @Autowired(name = "getParamId11")
  public GetParamId11 paramId11;
  @Autowired(name = "getParamId21")
  public HC_GetParamId21 paramId21;
  @BindView(3271)
  public RecyclerView recyclerView1;
  @BindView(3272)
  public RecyclerView recyclerView2;

  public LinearLayoutManager layoutManager1;
  public LinearLayoutManager layoutManager2;

  /**
   * AD names for page 6. They are shared by tableBar1 and the SN picker in bindDevSnRow, and the
   * list stays empty when the bean has no AD list.
   */
  public List<String> adTableNames = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields. onCreateView, loadTabData and the adapters all use these views,
    // so they depend on this binding having happened.
    ButterKnife.bind(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_config_kc_c;
  }

  /**
   * Builds the theme-coloured title bar without a back icon. Its right text is the only place that
   * triggers sendModifyParams. It reads title, so it has to run after injection.
   */
  public final void initTitle() {
    new TitleBar.TitleBarBuilder(this)
        .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
        .setShowLeftBackIcon(false)
        .setTextColor(getResources().getColor(com.base.R.color.white))
        .setRightText(getString(R.string.qd))
        .setRightClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            sendModifyParams();
          }
        })
        .setTitle(title)
        .createPresenter();
  }

  @Override
  public void onCreateView() {

    sensorTypeItems = new String[]{"温度传感器选择", "湿度传感器选择"};
    // The seven parameter labels match bindConfigRow's seven cases, in the same order: P, I, D,
    // LS, LE, TL and WH.
    paramItems = new String[]{getString(R.string.jwpyz), getString(R.string.jwiyz), getString(R.string.jwdyz)
        , getString(R.string.gzyxksgzqd), getString(R.string.gzyxjsgzqd),
        getString(R.string.wbwdyxzdwd), getString(R.string.fsyxzdgs)};
    // Two labels, one for each case of bindDevDelayRow: OT and CT.
    switchItems = new String[]{getString(R.string.dksj), getString(R.string.gbsj)};
    // Four labels for bindDevTimingRow, in the order OT, OTA, CT and CTA.
    delayItems = new String[]{getString(R.string.tksj), getString(R.string.dksjtz),
        getString(R.string.gbsj), getString(R.string.gbsjtz)};
    // Four labels for bindDevSnRow: OT, CT, OTA and SN.
    lightItems =
        new String[]{getString(R.string.lmzksj), getString(R.string.lmslsj), getString(R.string.lmycsj),
            getString(R.string.gzcgqxz)};
    // Two labels for page 6's left rows, which edit V and C of the selected AD entry.
    pageItems = new String[]{getString(R.string.gzpcjz), getString(R.string.mezzdgqdbh)};
    envItems = new String[]{getString(R.string.jrpyz), getString(R.string.jriyz), getString(R.string.jrdyz)};
    zoneItems = new String[]{getString(R.string.gdyfc), getString(R.string.gdbfc), getString(R.string.gdbdxc),
        getString(R.string.cxb), getString(R.string.cxdb), getString(R.string.cxd), getString(R.string.cxdn),
        getString(R.string.cxn), getString(R.string.cxxn), getString(R.string.cxx_), getString(R.string.cxxb)};
    // Three labels for bindDevTimeRow: OT, CT and SN.
    gasItems =
        new String[]{getString(R.string.zdkqsj), getString(R.string.zdgbsj), getString(R.string.gzcgqxz)};
    // Two labels for bindDevZeroRow: DZ and SN.
    co2Items = new String[]{getString(R.string.co2kzsq), getString(R.string.co2cgqxz)};
    // Five labels for bindEnvRow, one per entry of paramId21's config list.
    humidityItems =
        new String[]{getString(R.string.wbwdjz), getString(R.string.wbsdjz), getString(R.string.wbgzjz),
            getString(R.string.mfzzdgqdbh), getString(R.string.jysfys)};

    // Injection has to come before initTitle and loadTabData. Until it runs, pageType is still 0,
    // which matches no case, and every bean is null.
    com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);

    initTitle();

    // loadTabData replaces leftItems and rightItems, so the adapters below have to be created
    // after it. Built earlier, they would keep the original empty lists.
    loadTabData();
    tableBar.setData(devNames);
    tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
      // Switching the device tab only changes which DEV entry the right rows bind to. None of the
      // left bind methods read devIndex, so only the right list is refreshed.
      @Override public void onItemClick(int position) {
        devIndex = position;
        rightAdapter.notifyDataSetChanged();
      }
    });

    layoutManager1 = new LinearLayoutManager(this) {
      //禁止RecyclerView滚动
      @Override public boolean canScrollVertically() {
        return false;
      }
    };

    layoutManager2 = new LinearLayoutManager(this) {
      //禁止RecyclerView滚动
      @Override public boolean canScrollVertically() {
        return false;
      }
    };
    leftAdapter = new LeftListAdapter(this, leftItems);
    rightAdapter = new RightListAdapter(this, rightItems);
    recyclerView1.setLayoutManager(layoutManager1);
    recyclerView2.setLayoutManager(layoutManager2);
    recyclerView1.setAdapter(leftAdapter);
    recyclerView2.setAdapter(rightAdapter);
  }

  /**
   * Receives results posted under the ServiceToActivity tag. Only code 305, whose data is treated
   * as a QmttBean carrying a JSON string, is handled; other codes fall through untouched.
   */
  @Subscriber(tag = "ServiceToActivity") public void onEventBusMessage(ApiResult mApiResult) {
    switch (mApiResult.getCode()) {
      case 305:
        String json = ((QmttBean) mApiResult.getData()).getJson();

        try {
          JSONObject jsonObject = new JSONObject(json);
          // getString throws JSONException when MsgType is missing. That exception lands in the
          // catch below, and the message is dropped.
          String msgType = jsonObject.getString("MsgType");
          switch (msgType) {
            // Status messages are ignored without logging. Every other type is logged before the
            // inner switch looks for a modifyParamTopic message.
            case "statusTopic":
              break;
            default:
              Timber.e(json);
              switch (msgType) {
                case "modifyParamTopic":

                  // Cancelling first keeps the timer's onFinish from calling dismiss a second
                  // time. The whole received object then goes to showResultToast.
                  countdownTimer.cancel();
                  dismiss();

                  showResultToast(jsonObject);
                  break;
              }
              break;
          }
        } catch (JSONException e) {
          // A malformed body only prints the stack trace. The page stays as it is, and the timer
          // still runs out and dismisses.
          e.printStackTrace();
        }

        break;
    }
  }

  @Override public int setStatusBarColor() {
    return com.base.R.color.colorTheme;
  }

  /**
   * Left list. Each row puts its label in tv1 and its current value in tv2, with lin_parent as the
   * click target. The bind method is chosen by pageType.
   */
  public class LeftListAdapter extends BaseAdapter<String> {

    public LeftListAdapter(Context context, List<String> lists) {
      super(context, lists);
    }

    @Override public int getLayoutId() {
      return R.layout.item;
    }

    /**
     * Pages 6 and 11 put the same string into the empty row's tv_empty; other pages keep whatever
     * the base adapter binds.
     */
    @Override public void toBindEmptyViewHolder(ViewHolder holder) {
      super.toBindEmptyViewHolder(holder);
      switch (pageType) {
        case 6:
          holder.setText(R.id.tv_empty, getString(R.string.wtjcgq));
          break;
        case 11:
          holder.setText(R.id.tv_empty, getString(R.string.wtjcgq));
          break;
      }
    }

    @Override public void toBindViewHolder(ViewHolder holder, final int position, List<String> datas) {
      // The label is set before dispatch, so a row on a page without a matching case still shows
      // its label with no value or click handler.
      holder.setText(R.id.tv1, datas.get(position));
      final LinearLayout layout = (LinearLayout) holder.getView(R.id.lin_parent);
      switch (pageType) {
        case 1:
          bindSensorRow(holder, position, layout, datas);
          break;
        case 5:
          bindConfigRow(holder, position, layout, datas);
          break;
        case 6:
          bindAdValueRow(holder, position, layout, datas);
          break;
        case 7:
          bindSwitchRow(holder, position, layout, datas);
          break;
        case 10:
          bindAdLuxRow(holder, position, layout, datas);
          break;
        case 11:
          bindAdPpmRow(holder, position, layout, datas);
          break;
        case 21:
          bindEnvRow(holder, position, layout, datas);
          break;
      }
    }
  }

  /**
   * Right list. Its rows edit the DEV entry at devIndex, so the device tab strip drives it. Pages
   * 1, 7 and 21 have no case here, and loadTabData hides this list for them.
   */
  public class RightListAdapter extends BaseAdapter<String> {

    public RightListAdapter(Context context, List<String> lists) {
      super(context, lists);
    }

    @Override public int getLayoutId() {
      return R.layout.item;
    }

    @Override public void toBindViewHolder(ViewHolder holder, final int position, List<String> datas) {
      holder.setText(R.id.tv1, datas.get(position));
      final LinearLayout layout = (LinearLayout) holder.getView(R.id.lin_parent);
      switch (pageType) {
        case 4:
          bindDevDelayRow(holder, position, layout, datas);
          break;
        case 5:
          bindDevTimingRow(holder, position, layout, datas);
          break;
        case 6:
          bindDevSnRow(holder, position, layout, datas);
          break;
        case 10:
          bindDevTimeRow(holder, position, layout, datas);
          break;
        case 11:
          bindDevZeroRow(holder, position, layout, datas);
          break;
      }
    }
  }

  /**
   * Five-second guard that sendModifyParams starts. Its one-second ticks do nothing, and onFinish
   * calls dismiss unless a modifyParamTopic message has cancelled the timer first.
   */
  public CountDownTimer countdownTimer = new CountDownTimer(5_000, 1000) {

    @Override public void onTick(long millisUntilFinished) {
    }

    @Override public void onFinish() {
      dismiss();
    }
  };

  @Override public boolean isBlackStatusBarTextImgColor() {
    return false;
  }

  /**
   * Stamps MsgType modifyParamTopic onto the bean for the current page and posts its JSON through
   * MqttEventDispatcher to TopicPaths16.basePath(). The bean already holds every edit made through
   * the popups, so what is sent is the full bean as edited, not just the changed fields. The same
   * MsgType is what onEventBusMessage waits for to stop the timer.
   */
  public final void sendModifyParams() {
    countdownTimer.start();
    showControl();
    String json = "";
    switch (pageType) {
      case 1:
        paramId1.setMsgType("modifyParamTopic");
        json = JsonUtil.toJson(paramId1);
        break;
      case 4:
        paramId4.setMsgType("modifyParamTopic");
        json = JsonUtil.toJson(paramId4);
        break;
      case 5:
        paramId5.setMsgType("modifyParamTopic");
        json = JsonUtil.toJson(paramId5);
        break;
      case 6:
        paramId6.setMsgType("modifyParamTopic");
        json = JsonUtil.toJson(paramId6);
        break;
      case 10:
        paramId10.setMsgType("modifyParamTopic");
        json = JsonUtil.toJson(paramId10);
        break;
      case 7:
        paramId7.setMsgType("modifyParamTopic");
        json = JsonUtil.toJson(paramId7);
        break;
      case 11:
        paramId11.setMsgType("modifyParamTopic");
        json = JsonUtil.toJson(paramId11);
        break;
      case 21:
        paramId21.setMsgType("modifyParamTopic");
        json = JsonUtil.toJson(paramId21);
        break;
    }
    MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
  }

  /**
   * Builds the labels and tab names for the current page and shows or hides the two lists and tab
   * strips. Most pages take their labels from the fixed arrays. On pages 10 and 11, the left
   * labels are instead the AD names, each followed by one string resource.
   */
  public final void loadTabData() {
    switch (pageType) {
      case 1:
        tableBar.setVisibility(View.GONE);
        recyclerView2.setVisibility(View.GONE);
        leftItems = Arrays.asList(sensorTypeItems);
        break;
      // Page 4 uses only the right list: two rows, OT and CT, for the device chosen in the tab
      // strip.
      case 4:
        recyclerView1.setVisibility(View.GONE);
        rightItems = Arrays.asList(switchItems);
        List<HC_GetParamId4.ParamBean.ConfigBean.DEVBean> dev4s = paramId4.getParam().getConfig().getDEV();
        for (HC_GetParamId4.ParamBean.ConfigBean.DEVBean devBean : dev4s) {
          String Name = devBean.getN();
          devNames.add(Name);
        }
        break;
      // Page 5 shows seven config rows on the left and four timing rows per device on the right.
      case 5:
        leftItems = Arrays.asList(paramItems);
        rightItems = Arrays.asList(delayItems);
        List<GetParamId5.ParamBean.ConfigBean.DEVBean> devBeans = paramId5.getParam().getConfig().getDEV();
        for (GetParamId5.ParamBean.ConfigBean.DEVBean devBean : devBeans) {
          String Name = devBean.getN();
          devNames.add(Name);
        }
        break;
      // Page 6 first turns on both lists and tableBar1, then hides tableBar1 and the left list
      // again if the bean has no AD entries. The early return also skips filling adTableNames, so
      // the SN picker then has no choices.
      case 6:
        recyclerView1.setVisibility(View.VISIBLE);
        recyclerView2.setVisibility(View.VISIBLE);
        tableBar1.setVisibility(View.VISIBLE);
        leftItems = Arrays.asList(pageItems);
        rightItems = Arrays.asList(lightItems);
        List<GetParamId6.ParamBean.ConfigBean.DEVBean> dev6s = paramId6.getParam().getConfig().getDEV();
        for (GetParamId6.ParamBean.ConfigBean.DEVBean devBean : dev6s) {
          String Name = devBean.getN();
          devNames.add(Name);
        }

        if (paramId6.getParam().getConfig().getAD() == null || paramId6.getParam().getConfig().getAD().isEmpty()) {
          tableBar1.setVisibility(View.GONE);
          recyclerView1.setVisibility(View.GONE);
          return;
        }
        for (GetParamId6.ParamBean.ConfigBean.ADBean adBean : paramId6.getParam().getConfig().getAD()) {
          adTableNames.add(adBean.getN());
        }
        tableBar1.setData(adTableNames);
        // Choosing an AD tab rebinds the left rows to the AD entry at that index.
        tableBar1.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
          @Override public void onItemClick(int position) {
            adIndex = position;
            leftAdapter.notifyDataSetChanged();
          }
        });
        break;
      case 7:
        recyclerView1.setVisibility(View.VISIBLE);
        recyclerView2.setVisibility(View.GONE);
        tableBar.setVisibility(View.GONE);
        leftItems = Arrays.asList(envItems);
        break;
      case 10:
        // Pages 10 and 11 append to the ArrayList that leftItems still holds, one row per AD entry
        // in list order. This ordering lets bindAdLuxRow and bindAdPpmRow use the row position as
        // the AD index. With AD entries A and B, leftItems becomes A and B, each with the suffix,
        // and adNames becomes A, B and three extra strings.
        for (GetParamId10.ParamBean.ConfigBean.DEVBean devBean : paramId10.getParam().getConfig().getDEV()) {
          String Name = devBean.getN();
          devNames.add(Name);
        }

        if (paramId10.getParam().getConfig().getAD() != null) {
          for (GetParamId10.ParamBean.ConfigBean.ADBean adBean : paramId10.getParam().getConfig().getAD()) {
            String Name = adBean.getN();
            leftItems.add(Name + getString(R.string.pcjz));
            adNames.add(adBean.getN());
          }
        }

        // A single AD entry gets no extra choices. With two or more, three extra entries follow
        // the AD names, so adNames.size() is the AD count plus 3, for example 5 for two entries.
        if (adNames.size() >= 2) {
          adNames.add(getString(R.string.zggz));
          adNames.add(getString(R.string.zdgz));
          adNames.add(getString(R.string.pjgz));
        }

        rightItems = Arrays.asList(gasItems);
        break;
      case 11:
        for (GetParamId11.ParamBean.ConfigBean.DEVBean devBean : paramId11.getParam().getConfig().getDEV()) {
          String Name = devBean.getN();
          devNames.add(Name);
        }

        if (paramId11.getParam().getConfig().getAD() != null) {
          for (GetParamId11.ParamBean.ConfigBean.ADBean adBean : paramId11.getParam().getConfig().getAD()) {
            String Name = adBean.getN();
            leftItems.add(Name + getString(R.string.pcjz));
            adNames.add(adBean.getN());
          }
        }

        // Same rule as page 10, with a different set of three extra strings.
        if (adNames.size() >= 2) {
          adNames.add(getString(R.string.zgnd));
          adNames.add(getString(R.string.zdnd));
          adNames.add(getString(R.string.pjnd));
        }

        rightItems = Arrays.asList(co2Items);
        break;
      // Pages 7 and 21 show only the left list, with fixed labels, and hide the device tabs
      // because their bind methods never read devIndex.
      case 21:
        recyclerView1.setVisibility(View.VISIBLE);
        recyclerView2.setVisibility(View.GONE);
        tableBar.setVisibility(View.GONE);
        leftItems = Arrays.asList(humidityItems);
        break;
    }
  }

  /**
   * Binds one of page 5's four timing rows for the DEV entry at devIndex. Rows 0 and 2 hold OT and
   * CT as whole seconds. Rows 1 and 3 hold OTA and CTA in hundredths of a second and show them
   * divided by 100.
   */
  public final void bindDevTimingRow(ViewHolder holder, final int position, LinearLayout layout,
      final List<String> list) {
    final int listSize = paramId5.getParam().getConfig().getDEV().size();
    // When the selected tab index is past the end of DEV, the row is hidden instead of bound.
    if (listSize <= devIndex) {
      layout.setVisibility(View.GONE);
      return;
    }
    final GetParamId5.ParamBean.ConfigBean.DEVBean devBean =
        paramId5.getParam().getConfig().getDEV().get(devIndex);
    switch (position) {
      case 0:
        holder.setText(R.id.tv2, devBean.getOT() + "S");
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "S")
                .setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override public void onConfirm(String content, String contentWithUnit) {
                    // Values below 10 are raised to 10. Typing 3 stores "10" and shows 10S, while
                    // 25 is kept as is.
                    int num = Integer.parseInt(content);
                    if (num < 10) {
                      num = 10;
                    }
                    devBean.setOT(num + "");
                    holder.setText(R.id.tv2, num + "S");
                  }
                })
                .show(layout, devBean.getOT());
          }
        });
        break;
      case 1:
        // OTA is held in hundredths, so a stored "250" is shown as 2.5S.
        float x = Float.parseFloat(devBean.getOTA()) / 100;
        holder.setText(R.id.tv2, x + "S");
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            // The popup is seeded with the value in seconds, read again at click time so it
            // reflects any earlier confirm on this row.
            float otaF = Float.parseFloat(devBean.getOTA()) / 100;
            InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "S")
                .setNumberKind(InputPopup.NumberKind.FLOAT)
                .setUnitType(InputPopup.UnitType.type2)
                .setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override public void onConfirm(String content, String contentWithUnit) {
                    // The input is converted back to hundredths and capped at 500, which is 5 s.
                    // Entering 7.3 gives 730, which is capped to 500, stored as "500" and shown as
                    // 5.0S. Rounding drops anything finer than a hundredth: 1.234 is stored as
                    // "123".
                    float otaF = Float.parseFloat(content) * 100;
                    if (otaF > 500) {
                      otaF = 500;
                    }
                    float showNum = otaF / 100;
                    holder.setText(R.id.tv2, showNum + "S");
                    devBean.setOTA("" + Math.round(otaF));
                  }
                })
                .show(layout, otaF + "");
          }
        });
        break;
      case 2:
        // CT follows the same rule as OT: whole seconds with a floor of 10.
        holder.setText(R.id.tv2, devBean.getCT() + "S");
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "S")
                .setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override public void onConfirm(String content, String contentWithUnit) {
                    int num = Integer.parseInt(content);
                    if (num < 10) {
                      num = 10;
                    }
                    devBean.setCT(num + "");
                    holder.setText(R.id.tv2, num + "S");
                  }
                })
                .show(layout, devBean.getCT());
          }
        });

        break;
      case 3:
        // CTA uses the same scale and cap of 500 as OTA. Typing 0.5 stores "50" and shows 0.5S.
        float ctaF = Float.parseFloat(devBean.getCTA()) / 100;
        holder.setText(R.id.tv2, ctaF + "S");
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            float ctaF = Float.parseFloat(devBean.getCTA()) / 100;
            InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "S")
                .setNumberKind(InputPopup.NumberKind.FLOAT)
                .setUnitType(InputPopup.UnitType.type2)
                .setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override public void onConfirm(String content, String contentWithUnit) {
                    float ctaF = Float.parseFloat(content) * 100;
                    if (ctaF > 500) {
                      ctaF = 500;
                    }
                    float showNum = ctaF / 100;
                    holder.setText(R.id.tv2, showNum + "S");
                    devBean.setCTA("" + Math.round(ctaF));
                  }
                })
                .show(layout, ctaF + "");
          }
        });

        break;
    }
  }

  /**
   * Page 6's right rows for the DEV entry at devIndex. OT and CT take the popup's integer text
   * with a 10 to 10000 range set on the popup. OTA uses the hundredths scale. Row 3 picks SN from
   * the page's AD names.
   */
  public final void bindDevSnRow(ViewHolder holder, final int position, LinearLayout layout,
      final List<String> list) {
    if (paramId6.getParam().getConfig().getDEV().size() <= devIndex) {
      layout.setVisibility(View.GONE);
      return;
    }
    final GetParamId6.ParamBean.ConfigBean.DEVBean devBean =
        paramId6.getParam().getConfig().getDEV().get(devIndex);
    switch (position) {
      case 0:
        holder.setText(R.id.tv2, devBean.getOT() + "S");
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "S").setRange(10, 10000)
                .setNumberKind(InputPopup.NumberKind.INT)
                .setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override public void onConfirm(String content, String contentWithUnit) {
                    // No clamping happens here. The stored value is the confirmed text, and tv2
                    // gets the popup's text with its unit.
                    devBean.setOT(content);
                    holder.setText(R.id.tv2, contentWithUnit);
                  }
                })
                .show(layout, devBean.getOT());
          }
        });
        break;
      case 1:
        holder.setText(R.id.tv2, devBean.getCT() + "S");
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "S").setRange(10, 10000)
                .setNumberKind(InputPopup.NumberKind.INT)
                .setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override public void onConfirm(String content, String contentWithUnit) {
                    devBean.setCT(content);
                    holder.setText(R.id.tv2, contentWithUnit);
                  }
                })
                .show(layout, devBean.getCT());
          }
        });
        break;
      case 2:
        float otaF = Float.parseFloat(devBean.getOTA()) / 100;
        holder.setText(R.id.tv2, otaF + "S");
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            float otaF = Float.parseFloat(devBean.getOTA()) / 100;
            InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "S")
                .setNumberKind(InputPopup.NumberKind.FLOAT)
                .setUnitType(InputPopup.UnitType.type2)
                .setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override public void onConfirm(String content, String contentWithUnit) {
                    // Same conversion as on the timing page: typing 2 stores "200" and shows 2.0S.
                    float otaF = Float.parseFloat(content) * 100;
                    if (otaF > 500) {
                      otaF = 500;
                    }
                    float showNum = otaF / 100;
                    holder.setText(R.id.tv2, showNum + "S");
                    devBean.setOTA("" + Math.round(otaF));
                  }
                })
                .show(layout, otaF + "");
          }
        });
        break;
      case 3:
        // A DEV entry without an SN gets no picker row.
        if (devBean.getSN() == null) {
          layout.setVisibility(View.GONE);
          return;
        }
        // RecyclerView reuses row views, so a row that an earlier bind hid is made visible again
        // here.
        layout.setVisibility(View.VISIBLE);
        holder.setText(R.id.tv2, devBean.getSN());
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            // indexOf gives -1 when the current SN is not among the AD names, and that value is
            // passed to showSelected unchanged.
            int index = adTableNames.indexOf(devBean.getSN());

            ChoicePickerPopup.create(C_BaseDvConfigActivity.this, adTableNames)
                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                  @Override public void onSelect(int pos) {
                    String item = adTableNames.get(pos);
                    holder.setText(R.id.tv2, item);
                    devBean.setSN(item);
                  }
                })
                .showSelected(index);
          }
        });
        break;
    }
  }

  /**
   * Page 10's right rows for the DEV entry at devIndex. OT and CT are shown as HH:mm clock times
   * and changed with a time picker. Row 2 picks SN from adNames.
   */
  public final void bindDevTimeRow(ViewHolder holder, final int position, LinearLayout layout,
      final List<String> list) {
    if (paramId10.getParam().getConfig().getDEV().size() <= devIndex) {
      layout.setVisibility(View.GONE);
      return;
    }
    final GetParamId10.ParamBean.ConfigBean.DEVBean devBean =
        paramId10.getParam().getConfig().getDEV().get(devIndex);
    switch (position) {
      case 0:
        // OT is multiplied by 60 before formatClockInt, and a picked HH:mm goes back through
        // parseHmToMinutes, so the stored number is in the unit that helper returns.
        holder.setText(R.id.tv2, DateUtils.formatClockInt(Integer.parseInt(devBean.getOT()) * 60));
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            // The picker is seeded by formatting the stored value and parsing the result back as
            // an HH:mm Date.
            String s = DateUtils.formatClockInt(Integer.parseInt(devBean.getOT()) * 60);
            Date date = DateUtils.parseDate(s, "HH:mm");
            TimePickerWithDate.create(C_BaseDvConfigActivity.this, "HH:mm", false, false, false,
                true, true, false)
                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                  @Override public void onSelected(String item) {
                    holder.setText(R.id.tv2, item);
                    devBean.setOT(DateUtils.parseHmToMinutes(item) + "");
                  }
                })
                .showWithDate(date);
          }
        });
        break;
      case 1:
        // CT uses the same stored unit and the same round trip as OT.
        holder.setText(R.id.tv2, DateUtils.formatClockInt(Integer.parseInt(devBean.getCT()) * 60));
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            String s = DateUtils.formatClockInt(Integer.parseInt(devBean.getCT()) * 60);
            Date date = DateUtils.parseDate(s, "HH:mm");
            TimePickerWithDate.create(C_BaseDvConfigActivity.this, "HH:mm", false, false, false,
                true, true, false)
                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                  @Override public void onSelected(String item) {
                    holder.setText(R.id.tv2, item);
                    devBean.setCT(DateUtils.parseHmToMinutes(item) + "");
                  }
                })
                .showWithDate(date);
          }
        });
        break;
      case 2:
        holder.setText(R.id.tv2, devBean.getSN());
        // The named listener opens a picker over adNames and writes the chosen name into this DEV
        // entry's SN.
        layout.setOnClickListener(new SnPickerClickListener(this, holder, devBean));
        break;
    }
  }

  /**
   * Page 11's right rows for the DEV entry at devIndex: DZ in ppm, with no range set on the popup,
   * and SN picked from adNames.
   */
  public final void bindDevZeroRow(ViewHolder holder, final int position, LinearLayout layout,
      final List<String> list) {
    if (paramId11.getParam().getConfig().getDEV().size() <= devIndex) {
      layout.setVisibility(View.GONE);
      return;
    }
    final GetParamId11.ParamBean.ConfigBean.DEVBean devBean =
        paramId11.getParam().getConfig().getDEV().get(devIndex);
    switch (position) {
      case 0:
        holder.setText(R.id.tv2, devBean.getDZ() + "ppm");
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "ppm")
                .setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override public void onConfirm(String content, String contentWithUnit) {
                    devBean.setDZ(content);
                    holder.setText(R.id.tv2, devBean.getDZ() + "ppm");
                  }
                })
                .show(layout, devBean.getDZ());
          }
        });
        break;
      case 1:
        // With no AD entries there is nothing to pick, so the SN row is hidden. Its text and
        // listener are still set below.
        if (adNames.size() <= 0) {
          layout.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv2, devBean.getSN());
        layout.setOnClickListener(new SnListClickListener(this, holder, devBean));
        break;
    }
  }

  /**
   * Opens a picker over the activity's adNames for a page 11 DEV entry, preselecting the index of
   * its current SN. SnListCallback then writes the chosen name to both tv2 and the entry.
   */
  private class SnListClickListener implements View.OnClickListener {

    private final C_BaseDvConfigActivity activity;
    private final ViewHolder holder;
    private final GetParamId11.ParamBean.ConfigBean.DEVBean bean;

    public SnListClickListener(C_BaseDvConfigActivity activity, ViewHolder holder,
        GetParamId11.ParamBean.ConfigBean.DEVBean bean) {
      this.activity = activity;
      this.holder = holder;
      this.bean = bean;
    }

    public void onClick(View view) {
      ChoicePickerPopup.create(activity, activity.adNames)
          .setOnSelectListener(new SnListCallback(this))
          .showSelected(activity.adNames.indexOf(bean.getSN()));
    }
  }

  /**
   * Reads adNames through the activity at selection time, the same list the picker was built from,
   * so the index selects the name that was shown.
   */
  private class SnListCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    private final SnListClickListener clickListener;

    public SnListCallback(SnListClickListener clickListener) {
      this.clickListener = clickListener;
    }

    public void onSelect(int index) {
      this.clickListener.holder.setText(R.id.tv2, this.clickListener.activity.adNames.get(index));
      this.clickListener.bean.setSN(this.clickListener.activity.adNames.get(index));
    }
  }

  /**
   * Same picker flow as SnListClickListener, but for page 10's DEV entry type.
   */
  private class SnPickerClickListener implements View.OnClickListener {

    private final C_BaseDvConfigActivity activity;
    private final ViewHolder holder;
    private final GetParamId10.ParamBean.ConfigBean.DEVBean bean;

    public SnPickerClickListener(C_BaseDvConfigActivity activity, ViewHolder holder,
        GetParamId10.ParamBean.ConfigBean.DEVBean bean) {
      this.activity = activity;
      this.holder = holder;
      this.bean = bean;
    }

    public void onClick(View view) {
      ChoicePickerPopup.create(activity, activity.adNames)
          .setOnSelectListener(new SnPickerCallback(this))
          .showSelected(activity.adNames.indexOf(bean.getSN()));
    }
  }

  /**
   * Writes the selected AD name into both the row text and the page 10 entry's SN.
   */
  private class SnPickerCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    private final SnPickerClickListener clickListener;

    public SnPickerCallback(SnPickerClickListener clickListener) {
      this.clickListener = clickListener;
    }

    public void onSelect(int index) {
      this.clickListener.holder.setText(R.id.tv2, this.clickListener.activity.adNames.get(index));
      this.clickListener.bean.setSN(this.clickListener.activity.adNames.get(index));
    }
  }

  /**
   * Edits one entry of a plain string list. The popup is titled with list[position] and seeded
   * with values[position], and it is limited to integers from -100 to 100. On confirm, the
   * callback stores the text back at the same index.
   */
  private class ListIntEditClickListener implements View.OnClickListener {

    private final C_BaseDvConfigActivity activity;
    private final List list;
    private final int position;
    private final String unit;
    private final List values;
    private final ViewHolder holder;
    private final LinearLayout layout;

    public ListIntEditClickListener(C_BaseDvConfigActivity activity, List list, int position,
        String unit, List values, ViewHolder holder, LinearLayout layout) {
      this.activity = activity;
      this.list = list;
      this.position = position;
      this.unit = unit;
      this.values = values;
      this.holder = holder;
      this.layout = layout;
    }

    public void onClick(View view) {
      InputPopup.create(this.activity, (String) this.list.get(this.position), this.unit)
          .setRange(-100, 100)
          .setNumberKind(InputPopup.NumberKind.INT)
          .setConfirmListener(new ListIntEditCallback(this))
          .show(this.layout, (String) this.values.get(this.position));
    }
  }

  /**
   * Writes into the values list that was passed in. On page 21 that is the list bindEnvRow read
   * from paramId21, so the change is part of what sendModifyParams serializes if that getter
   * returns the bean's own list.
   */
  private class ListIntEditCallback implements InputPopup.InputConfirmListener {

    private final ListIntEditClickListener clickListener;

    public ListIntEditCallback(ListIntEditClickListener clickListener) {
      this.clickListener = clickListener;
    }

    public void onConfirm(String content, String contentWithUnit) {
      this.clickListener.values.set(this.clickListener.position, content);
      this.clickListener.holder.setText(R.id.tv2, contentWithUnit);
    }
  }

  /**
   * Same as the int editor, but with a range of 1 to 1000. bindEnvRow uses it for row 4.
   */
  private class ListStepEditClickListener implements View.OnClickListener {

    private final C_BaseDvConfigActivity activity;
    private final List list;
    private final int position;
    private final String unit;
    private final List values;
    private final ViewHolder holder;
    private final LinearLayout layout;

    public ListStepEditClickListener(C_BaseDvConfigActivity activity, List list, int position,
        String unit, List values, ViewHolder holder, LinearLayout layout) {
      this.activity = activity;
      this.list = list;
      this.position = position;
      this.unit = unit;
      this.values = values;
      this.holder = holder;
      this.layout = layout;
    }

    public void onClick(View view) {
      InputPopup.create(this.activity, (String) this.list.get(this.position), this.unit)
          .setRange(1, 1000)
          .setNumberKind(InputPopup.NumberKind.INT)
          .setConfirmListener(new ListStepEditCallback(this))
          .show(this.layout, (String) this.values.get(this.position));
    }
  }

  private class ListStepEditCallback implements InputPopup.InputConfirmListener {

    private final ListStepEditClickListener clickListener;

    public ListStepEditCallback(ListStepEditClickListener clickListener) {
      this.clickListener = clickListener;
    }

    public void onConfirm(String content, String contentWithUnit) {
      this.clickListener.values.set(this.clickListener.position, content);
      this.clickListener.holder.setText(R.id.tv2, contentWithUnit);
    }
  }

  /**
   * Same popup settings as the step editor: integers from 1 to 1000.
   */
  private class ListRangeEditClickListener implements View.OnClickListener {

    private final C_BaseDvConfigActivity activity;
    private final List list;
    private final int position;
    private final String unit;
    private final List values;
    private final ViewHolder holder;
    private final LinearLayout layout;

    public ListRangeEditClickListener(C_BaseDvConfigActivity activity, List list, int position,
        String unit, List values, ViewHolder holder, LinearLayout layout) {
      this.activity = activity;
      this.list = list;
      this.position = position;
      this.unit = unit;
      this.values = values;
      this.holder = holder;
      this.layout = layout;
    }

    public void onClick(View view) {
      InputPopup.create(this.activity, (String) this.list.get(this.position), this.unit)
          .setRange(1, 1000)
          .setNumberKind(InputPopup.NumberKind.INT)
          .setConfirmListener(new ListRangeEditCallback(this))
          .show(this.layout, (String) this.values.get(this.position));
    }
  }

  private class ListRangeEditCallback implements InputPopup.InputConfirmListener {

    private final ListRangeEditClickListener clickListener;

    public ListRangeEditCallback(ListRangeEditClickListener clickListener) {
      this.clickListener = clickListener;
    }

    public void onConfirm(String content, String contentWithUnit) {
      this.clickListener.values.set(this.clickListener.position, content);
      this.clickListener.holder.setText(R.id.tv2, contentWithUnit);
    }
  }

  /**
   * Sets no range or number kind, so the popup's own defaults apply. The unit is passed to the
   * popup and comes back as part of contentWithUnit.
   */
  private class ListUnitEditClickListener implements View.OnClickListener {

    private final C_BaseDvConfigActivity activity;
    private final List list;
    private final int position;
    private final String unit;
    private final List values;
    private final ViewHolder holder;
    private final LinearLayout layout;

    public ListUnitEditClickListener(C_BaseDvConfigActivity activity, List list, int position,
        String unit, List values, ViewHolder holder, LinearLayout layout) {
      this.activity = activity;
      this.list = list;
      this.position = position;
      this.unit = unit;
      this.values = values;
      this.holder = holder;
      this.layout = layout;
    }

    public void onClick(View view) {
      InputPopup.create(this.activity, (String) this.list.get(this.position), this.unit)
          .setConfirmListener(new ListUnitEditCallback(this))
          .show(this.layout, (String) this.values.get(this.position));
    }
  }

  private class ListUnitEditCallback implements InputPopup.InputConfirmListener {

    private final ListUnitEditClickListener clickListener;

    public ListUnitEditCallback(ListUnitEditClickListener clickListener) {
      this.clickListener = clickListener;
    }

    public void onConfirm(String content, String contentWithUnit) {
      this.clickListener.values.set(this.clickListener.position, content);
      this.clickListener.holder.setText(R.id.tv2, contentWithUnit);
    }
  }

  /**
   * Same popup settings as the unit editor: no range and no number kind.
   */
  private class ListTextEditClickListener implements View.OnClickListener {

    private final C_BaseDvConfigActivity activity;
    private final List list;
    private final int position;
    private final String unit;
    private final List values;
    private final ViewHolder holder;
    private final LinearLayout layout;

    public ListTextEditClickListener(C_BaseDvConfigActivity activity, List list, int position,
        String unit, List values, ViewHolder holder, LinearLayout layout) {
      this.activity = activity;
      this.list = list;
      this.position = position;
      this.unit = unit;
      this.values = values;
      this.holder = holder;
      this.layout = layout;
    }

    public void onClick(View view) {
      InputPopup.create(this.activity, (String) this.list.get(this.position), this.unit)
          .setConfirmListener(new ListTextEditCallback(this))
          .show(this.layout, (String) this.values.get(this.position));
    }
  }

  private class ListTextEditCallback implements InputPopup.InputConfirmListener {

    private final ListTextEditClickListener clickListener;

    public ListTextEditCallback(ListTextEditClickListener clickListener) {
      this.clickListener = clickListener;
    }

    public void onConfirm(String content, String contentWithUnit) {
      this.clickListener.values.set(this.clickListener.position, content);
      this.clickListener.holder.setText(R.id.tv2, contentWithUnit);
    }
  }

  /**
   * Page 10's left rows. The row position doubles as the AD index, which holds because loadTabData
   * added one label per AD entry in list order. Values are integers from -100 to 100, shown with
   * klux.
   */
  public final void bindAdLuxRow(ViewHolder holder, final int position, LinearLayout layout,
      final List<String> list) {
    final GetParamId10.ParamBean.ConfigBean.ADBean adBean =
        paramId10.getParam().getConfig().getAD().get(position);
    holder.setText(R.id.tv2, adBean.getV() + "klux");
    layout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "klux").setRange(-100, 100)
            .setNumberKind(InputPopup.NumberKind.INT)
            .setConfirmListener(new InputPopup.InputConfirmListener() {
              @Override public void onConfirm(String content, String contentWithUnit) {
                // The text is rebuilt from the bean after storing, so tv2 shows exactly the value
                // that will be sent.
                adBean.setV(content);
                holder.setText(R.id.tv2, adBean.getV() + "klux");
              }
            })
            .show(layout, adBean.getV());
      }
    });
  }

  /**
   * Page 11's version of the AD rows, with ppm as the unit and no range on the popup.
   */
  public final void bindAdPpmRow(ViewHolder holder, final int position, LinearLayout layout,
      final List<String> list) {
    final GetParamId11.ParamBean.ConfigBean.ADBean adBean =
        paramId11.getParam().getConfig().getAD().get(position);
    holder.setText(R.id.tv2, adBean.getV() + "ppm");
    layout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "ppm")
            .setConfirmListener(new InputPopup.InputConfirmListener() {
              @Override public void onConfirm(String content, String contentWithUnit) {
                adBean.setV(content);
                holder.setText(R.id.tv2, contentWithUnit);
              }
            })
            .show(layout, adBean.getV());
      }
    });
  }

  /**
   * Page 1's two rows, T and H. Each is chosen from the sensor's own option list, listT or listH,
   * rather than typed in.
   */
  public final void bindSensorRow(ViewHolder holder, final int position, LinearLayout layout,
      final List<String> list) {
    HC_GetParamId1.ParamBean.SENSORBean sensor = paramId1.getParam().getSENSOR();
    final List<String> listT = sensor.getListT();
    final List<String> listH = sensor.getListH();
    switch (position) {
      case 0:
        holder.setText(R.id.tv2, sensor.getT());
        layout.setOnClickListener(new SensorTClickListener(this, listT, sensor, holder));
        break;
      case 1:
        holder.setText(R.id.tv2, sensor.getH());
        layout.setOnClickListener(new SensorHClickListener(this, listH, sensor, holder));
        break;
    }
  }

  private class SensorHClickListener implements View.OnClickListener {

    private final C_BaseDvConfigActivity activity;
    private final List list;
    private final HC_GetParamId1.ParamBean.SENSORBean bean;
    private final ViewHolder holder;

    public SensorHClickListener(C_BaseDvConfigActivity activity, List list,
        HC_GetParamId1.ParamBean.SENSORBean bean, ViewHolder holder) {
      this.activity = activity;
      this.list = list;
      this.bean = bean;
      this.holder = holder;
    }

    /**
     * Finds the current H among the options. With no match, the picker opens at 0. With
     * duplicates, the last match wins: for options a, b, a and H = a, index ends at 2.
     */
    public void onClick(View view) {
      int index = 0;
      for (int i = 0; i < this.list.size(); i++) {
        if (((String) this.list.get(i)).equals(this.bean.getH())) {
          index = i;
        }
      }
      ChoicePickerPopup.create(this.activity, this.list)
          .setOnSelectListener(new SensorHPickCallback(this))
          .showSelected(index);
    }
  }

  /**
   * Stores the picked option string in the bean, then shows it back from the bean.
   */
  private class SensorHPickCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    private final SensorHClickListener clickListener;

    public SensorHPickCallback(SensorHClickListener clickListener) {
      this.clickListener = clickListener;
    }

    public void onSelect(int pos) {
      this.clickListener.bean.setH((String) this.clickListener.list.get(pos));
      this.clickListener.holder.setText(R.id.tv2, this.clickListener.bean.getH());
    }
  }

  /**
   * Same lookup and picker as the H listener, applied to T.
   */
  private class SensorTClickListener implements View.OnClickListener {

    private final C_BaseDvConfigActivity activity;
    private final List list;
    private final HC_GetParamId1.ParamBean.SENSORBean bean;
    private final ViewHolder holder;

    public SensorTClickListener(C_BaseDvConfigActivity activity, List list,
        HC_GetParamId1.ParamBean.SENSORBean bean, ViewHolder holder) {
      this.activity = activity;
      this.list = list;
      this.bean = bean;
      this.holder = holder;
    }

    public void onClick(View view) {
      int index = 0;
      for (int i = 0; i < this.list.size(); i++) {
        if (((String) this.list.get(i)).equals(this.bean.getT())) {
          index = i;
        }
      }
      ChoicePickerPopup.create(this.activity, this.list)
          .setOnSelectListener(new SensorTPickCallback(this))
          .showSelected(index);
    }
  }

  /**
   * Stores the picked option as T and shows it back from the bean.
   */
  private class SensorTPickCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    private final SensorTClickListener clickListener;

    public SensorTPickCallback(SensorTClickListener clickListener) {
      this.clickListener = clickListener;
    }

    public void onSelect(int pos) {
      this.clickListener.bean.setT((String) this.clickListener.list.get(pos));
      this.clickListener.holder.setText(R.id.tv2, this.clickListener.bean.getT());
    }
  }

  /**
   * Page 4's two rows for the DEV entry at devIndex: OT and CT in whole seconds, raised to 10 if
   * lower, so 0 becomes 10S.
   */
  public final void bindDevDelayRow(ViewHolder holder, final int position, LinearLayout layout,
      final List<String> list) {
    if (paramId4.getParam().getConfig().getDEV().size() <= devIndex) {
      layout.setVisibility(View.GONE);
      return;
    }
    final HC_GetParamId4.ParamBean.ConfigBean.DEVBean devBean =
        paramId4.getParam().getConfig().getDEV().get(devIndex);

    switch (position) {
      case 0:
        holder.setText(R.id.tv2, devBean.getOT() + "S");
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "S")
                .setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override public void onConfirm(String content, String contentWithUnit) {
                    int num = Integer.parseInt(content);
                    if (num < 10) {
                      num = 10;
                    }
                    devBean.setOT(num + "");
                    holder.setText(R.id.tv2, num + "S");
                  }
                })
                .show(layout, devBean.getOT());
          }
        });
        break;
      case 1:
        holder.setText(R.id.tv2, devBean.getCT() + "S");
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "S")
                .setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override public void onConfirm(String content, String contentWithUnit) {
                    int num = Integer.parseInt(content);
                    if (num < 10) {
                      num = 10;
                    }
                    devBean.setCT(num + "");
                    holder.setText(R.id.tv2, num + "S");
                  }
                })
                .show(layout, devBean.getCT());
          }
        });
        break;
    }
  }

  /**
   * Page 6's left rows all edit the AD entry at adIndex chosen in tableBar1. The position only
   * selects the field: V for row 0 and C for row 1, both in klux, and only V gets a range, -100 to
   * 100.
   */
  public final void bindAdValueRow(ViewHolder holder, int position, LinearLayout layout,
      final List<String> list) {
    final GetParamId6.ParamBean.ConfigBean.ADBean adBean =
        paramId6.getParam().getConfig().getAD().get(adIndex);
    switch (position) {
      case 0:
        holder.setText(R.id.tv2, adBean.getV() + "klux");
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "klux")
                .setRange(-100, 100)
                .setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override public void onConfirm(String content, String contentWithUnit) {
                    holder.setText(R.id.tv2, contentWithUnit);
                    adBean.setV(content);
                  }
                })
                .show(layout, adBean.getV());
          }
        });
        break;
      case 1:
        holder.setText(R.id.tv2, adBean.getC() + "klux");
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "klux")
                .setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override public void onConfirm(String content, String contentWithUnit) {
                    holder.setText(R.id.tv2, contentWithUnit);
                    adBean.setC(content);
                  }
                })
                .show(layout, adBean.getC());
          }
        });
        break;
    }
  }

  public final void bindEnvRow(ViewHolder holder, int position, LinearLayout layout, final List<String> list) {
    // Page 21's rows edit paramId21's config string list by position. Row 0 is in °C, row 1 in %,
    // rows 2 and 3 in klux and row 4 in Min.
    List<String> config = paramId21.getParam().getConfig();
    String unit = "";
    switch (position) {
      case 0:
        unit = "°C";
        break;
      case 1:
        unit = "%";
        break;
      case 2:
        unit = "klux";
        break;
      case 3:
        unit = "klux";
        break;
      case 4:
        unit = "Min";
        break;
    }
    // config.get(position) needs an entry at each row index; with five labels, that means indexes
    // 0 to 4.
    holder.setText(R.id.tv2, config.get(position) + unit);

    // The editor class chosen here sets the popup limits. Row 0's text editor and row 1's unit
    // editor set none, row 2 allows -100 to 100, and row 4 allows 1 to 1000.
    switch (position) {
      case 0:
        layout.setOnClickListener(new ListTextEditClickListener(this, list, position, unit, config, holder, layout));
        break;
      case 1:
        layout.setOnClickListener(new ListUnitEditClickListener(this, list, position, unit, config, holder, layout));
        break;
      case 2:
        layout.setOnClickListener(new ListIntEditClickListener(this, list, position, unit, config, holder, layout));
        break;
      case 3:
        layout.setOnClickListener(new ListRangeEditClickListener(this, list, position, unit, config, holder, layout));
      case 4:
        layout.setOnClickListener(new ListStepEditClickListener(this, list, position, unit, config, holder, layout));
        break;
    }
  }

  public final void bindConfigRow(ViewHolder holder, final int position, LinearLayout layout,
      final List<String> list) {
    final GetParamId5.ParamBean.ConfigBean config = paramId5.getParam().getConfig();
    switch (position) {
      case 0:
        holder.setText(R.id.tv2, config.getP());
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "")
                .setRange(-1000, 1000)
                .setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override public void onConfirm(String content, String contentWithUnit) {
                    holder.setText(R.id.tv2, contentWithUnit);
                    config.setP(content);
                  }
                })
                .show(layout, config.getP());
          }
        });
        break;
      case 1:
        holder.setText(R.id.tv2, config.getI());
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "")
                .setRange(-1000, 1000)
                .setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override public void onConfirm(String content, String contentWithUnit) {
                    holder.setText(R.id.tv2, contentWithUnit);
                    config.setI(content);
                  }
                })
                .show(layout, config.getI());
          }
        });
        break;
      case 2:
        holder.setText(R.id.tv2, config.getD());
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            // D gets a wider negative limit than P and I, whose popups allow -1000 to 1000; the
            // upper limit is 1000 for all three.
            InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "").setRange(-222, 1000)
                .setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override public void onConfirm(String content, String contentWithUnit) {
                    holder.setText(R.id.tv2, contentWithUnit);
                    config.setD(content);
                  }
                })
                .show(layout, config.getD());
          }
        });
        break;
      case 3:
        // LS and LE are shown and edited in klux, TL in °C and WH in m/s. Each confirm stores the
        // bare text, while tv2 shows it with the unit.
        holder.setText(R.id.tv2, config.getLS() + "klux");
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "klux")
                .setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override public void onConfirm(String content, String contentWithUnit) {
                    holder.setText(R.id.tv2, contentWithUnit);
                    config.setLS(content);
                  }
                })
                .show(layout, config.getLS());
          }
        });
        break;
      case 4:
        holder.setText(R.id.tv2, config.getLE() + "klux");
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "klux")
                .setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override public void onConfirm(String content, String contentWithUnit) {
                    holder.setText(R.id.tv2, contentWithUnit);
                    config.setLE(content);
                  }
                })
                .show(layout, config.getLE());
          }
        });
        break;
      case 5:
        holder.setText(R.id.tv2, config.getTL() + "°C");
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "°C")
                .setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override public void onConfirm(String content, String contentWithUnit) {
                    holder.setText(R.id.tv2, contentWithUnit);
                    config.setTL(content);
                  }
                })
                .show(layout, config.getTL());
          }
        });
        break;
      case 6:
        holder.setText(R.id.tv2, config.getWH() + "m/s");
        layout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            InputPopup.create(C_BaseDvConfigActivity.this, list.get(position), "m/s")
                .setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override public void onConfirm(String content, String contentWithUnit) {
                    holder.setText(R.id.tv2, contentWithUnit);
                    config.setWH(content);
                  }
                })
                .show(layout, config.getWH());
          }
        });
        break;
    }
  }

  public final void bindSwitchRow(ViewHolder holder, final int position, LinearLayout layout,
      final List<String> list) {
    final GetParamId7.ParamBean.ConfigBean bean = paramId7.getParam().getConfig();
    switch (position) {
      case 0:
        holder.setText(R.id.tv2, bean.getP());
        layout.setOnClickListener(new ParamPClickListener(this, list, position, bean, holder, layout));
        break;
      case 1:
        holder.setText(R.id.tv2, bean.getI());
        layout.setOnClickListener(new ParamIClickListener(this, list, position, bean, holder, layout));
        break;
      case 2:
        holder.setText(R.id.tv2, bean.getD());
        layout.setOnClickListener(new ParamDClickListener(this, list, position, bean, holder, layout));
        break;
    }
  }

  /**
   * Opens the integer popup seeded with the bean's current D. ParamDInputCallback stores the text
   * and shows it back from the bean.
   */
  private class ParamDClickListener implements View.OnClickListener {

    private final C_BaseDvConfigActivity activity;
    private final List list;
    private final int position;
    private final GetParamId7.ParamBean.ConfigBean bean;
    private final ViewHolder holder;
    private final LinearLayout layout;

    public ParamDClickListener(C_BaseDvConfigActivity activity, List list, int position,
        GetParamId7.ParamBean.ConfigBean bean, ViewHolder holder, LinearLayout layout) {
      this.activity = activity;
      this.list = list;
      this.position = position;
      this.bean = bean;
      this.holder = holder;
      this.layout = layout;
    }

    public void onClick(View view) {
      InputPopup.create(this.activity, (String) this.list.get(this.position), "")
          .setRange(0, 100000)
          .setNumberKind(InputPopup.NumberKind.INT)
          .setConfirmListener(new ParamDInputCallback(this))
          .show(this.layout, this.bean.getD());
    }
  }

  private class ParamDInputCallback implements InputPopup.InputConfirmListener {

    private final ParamDClickListener clickListener;

    public ParamDInputCallback(ParamDClickListener clickListener) {
      this.clickListener = clickListener;
    }

    public void onConfirm(String content, String contentWithUnit) {
      this.clickListener.bean.setD(content);
      this.clickListener.holder.setText(R.id.tv2, this.clickListener.bean.getD());
    }
  }

  /**
   * Same flow as the D listener, applied to I.
   */
  private class ParamIClickListener implements View.OnClickListener {

    private final C_BaseDvConfigActivity activity;
    private final List list;
    private final int position;
    private final GetParamId7.ParamBean.ConfigBean bean;
    private final ViewHolder holder;
    private final LinearLayout layout;

    public ParamIClickListener(C_BaseDvConfigActivity activity, List list, int position,
        GetParamId7.ParamBean.ConfigBean bean, ViewHolder holder, LinearLayout layout) {
      this.activity = activity;
      this.list = list;
      this.position = position;
      this.bean = bean;
      this.holder = holder;
      this.layout = layout;
    }

    public void onClick(View view) {
      InputPopup.create(this.activity, (String) this.list.get(this.position), "")
          .setRange(0, 100000)
          .setNumberKind(InputPopup.NumberKind.INT)
          .setConfirmListener(new ParamIInputCallback(this))
          .show(this.layout, this.bean.getI());
    }
  }

  private class ParamIInputCallback implements InputPopup.InputConfirmListener {

    private final ParamIClickListener clickListener;

    public ParamIInputCallback(ParamIClickListener clickListener) {
      this.clickListener = clickListener;
    }

    public void onConfirm(String content, String contentWithUnit) {
      this.clickListener.bean.setI(content);
      this.clickListener.holder.setText(R.id.tv2, this.clickListener.bean.getI());
    }
  }

  /**
   * Same flow as the D listener, applied to P.
   */
  private class ParamPClickListener implements View.OnClickListener {

    private final C_BaseDvConfigActivity activity;
    private final List list;
    private final int position;
    private final GetParamId7.ParamBean.ConfigBean bean;
    private final ViewHolder holder;
    private final LinearLayout layout;

    public ParamPClickListener(C_BaseDvConfigActivity activity, List list, int position,
        GetParamId7.ParamBean.ConfigBean bean, ViewHolder holder, LinearLayout layout) {
      this.activity = activity;
      this.list = list;
      this.position = position;
      this.bean = bean;
      this.holder = holder;
      this.layout = layout;
    }

    public void onClick(View view) {
      InputPopup.create(this.activity, (String) this.list.get(this.position), "")
          .setRange(0, 100000)
          .setNumberKind(InputPopup.NumberKind.INT)
          .setConfirmListener(new ParamPInputCallback(this))
          .show(this.layout, this.bean.getP());
    }
  }

  private class ParamPInputCallback implements InputPopup.InputConfirmListener {

    private final ParamPClickListener clickListener;

    public ParamPInputCallback(ParamPClickListener clickListener) {
      this.clickListener = clickListener;
    }

    public void onConfirm(String content, String contentWithUnit) {
      this.clickListener.bean.setP(content);
      this.clickListener.holder.setText(R.id.tv2, this.clickListener.bean.getP());
    }
  }
}
