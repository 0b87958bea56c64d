/*
 * Edits one set of custom-control parameters held in an A_GetParamId15 and, when pageType is 15,
 * sends the whole bean back over MQTT. The tab bar picks a row index, selectedIndex.
 * showSettingValues, the time list and the condition and force pickers all read and write the STA,
 * FORCE, TIM and NM lists at that index, so selectedIndex must be valid for each of them.
 * onCreateView injects the route fields first, because every later step reads paramBean. The title
 * bar's right action posts the bean tagged modifyParamTopic and starts a five-second timer. A
 * reply with the same tag, arriving through onEventBusMessage, cancels the timer and shows the
 * result.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId15;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.NumberInputPopup;
import picker.TimePickerWithDate;

import timber.log.Timber;

import app.util2.DateUtils;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/device/A_ZDYCXBaseSetActivity")
public class A_ZDYCXBaseSetActivity extends BaseQmttEventActivity {

  /**
   * Route fields keep these initial values until ARouter's inject call in onCreateView; pageType
   * and setType also keep them when the intent has no such extra.
   */
  @Autowired(name = "pageType")
  public int pageType = 0;
  @Autowired(name = "type")
  public int setType = 0;
  @Autowired(name = "title")
  public String title = "";
  /**
   * Must be non-null before onCreateView reads it; it is set only when a SerializationService is
   * available to parse the getParamId15 extra.
   */
  @Autowired(name = "getParamId15")
  public A_GetParamId15 paramBean;

  @BindView(R.id.tb_base_zdy)
  public TableBar tableBar;
  @BindView(R.id.rv_base_zdy)
  public RecyclerView recyclerView;

  /**
   * Names from the bean's TYPE list; the type pickers show them and store the chosen name itself,
   * not its position, in the row.
   */
  public String[] typeNames;

  @BindView(R.id.tv_t1)
  public TextView tvT1;
  @BindView(R.id.tv_c1)
  public TextView tvC1;
  @BindView(R.id.tv_o1)
  public TextView tvO1;
  @BindView(R.id.tv_v1)
  public TextView tvV1;
  @BindView(R.id.tv_cc)
  public TextView tvCC;
  @BindView(R.id.tv_t2)
  public TextView tvT2;
  @BindView(R.id.tv_c2)
  public TextView tvC2;
  @BindView(R.id.tv_o2)
  public TextView tvO2;
  @BindView(R.id.tv_v2)
  public TextView tvV2;

  @BindView(R.id.tv_tj)
  public TextView tvTj;
  @BindView(R.id.tv_tj2)
  public TextView tvTj2;

  @BindView(R.id.tv_sb_t1)
  public TextView tvSbT1;
  @BindView(R.id.tv_sb_v1)
  public TextView tvSbV1;
  @BindView(R.id.tv_sb_t2)
  public TextView tvSbT2;
  @BindView(R.id.tv_sb_v2)
  public TextView tvSbV2;
  @BindView(R.id.tv_sb_t3)
  public TextView tvSbT3;
  @BindView(R.id.tv_sb_v3)
  public TextView tvSbV3;
  @BindView(R.id.tv_sb_t4)
  public TextView tvSbT4;
  @BindView(R.id.tv_sb_v4)
  public TextView tvSbV4;

  @BindView(R.id.lin_other)
  public LinearLayout linOther;

  public List<List<String>> tableRows;
  /**
   * The STA row at selectedIndex, replaced on each showSettingValues call. Positions 0, 2, 5 and 7
   * hold names from typeNames, 1 and 6 are indexes into c1Options, 4 is an index into ccOptions,
   * and 3 and 8 are numbers that the inputs limit to -100..100.
   */
  public List<String> currentRow;

  /**
   * The FORCE entry at selectedIndex; showSettingValues takes its first four pairs into
   * forceItem1..4, each pair holding a name from deviceNames at 0 and a percent value at 1.
   */
  public List<List<String>> forceRows;
  public List<String> forceItem1;
  public List<String> forceItem2;
  public List<String> forceItem3;
  public List<String> forceItem4;


  /**
   * Row labels for the time list; loadSettingLists replaces this list before TimeAdapter is built,
   * and the adapter is given that replacement.
   */
  public List<String> options = new ArrayList<>();

  public LinearLayoutManager layoutManager;
  public TimeAdapter timeAdapter;

  public String[] emptyOptions = {"", "", "", "", "", ""};
  /**
   * Labels shown as the time list when setType is not 0; those rows get no value or click action.
   */
  public String[] timeLabels = {"最短启动时间",
                         "最短关闭时间",
                         "启动延时时间",
                         "关闭延时时间"
  };

  public String[] percentUnits = {"", "", "", "",
                           "%", "%", "%", "%",
                           "", "", "", "",
                           "", "%", "", "", "", ""};

  public String[] c1Options = {"", "", ""};

  public String[] ccOptions = {"", "", "", ""};

  public String[] wdCOptions = {"", "", "", "", ""};

  public String[] wdTOptions = {"", "", "", "", "", "", "", ""};

  public String[] wdVUnits = {"", "", "", "", "", "", "", "",};
  // Nothing fills wdSettingsA/B: A_GetParamId15 has no AFFECT rows (the H-Smart twin's source), so their taps do nothing.
  public List<String> wdSettingsA;

  public List<String> wdSettingsB;

  public Integer[] arrowIcons = {R.mipmap.ic_arr1,
                          R.mipmap.ic_arr2,
                          R.mipmap.ic_arr3
  };

  /**
   * Choices for the force pickers: loadSettingLists puts one extra entry ahead of the DEV names,
   * so DEV item k sits at picker position k+1; with two DEV names, they appear at positions 1 and
   * 2.
   */
  public List<String> deviceNames = new ArrayList<>();

  /**
   * Labels for the time list's choice row; the index stored in the TIM row picks one of them.
   */
  public String[] choiceItems = {"", ""};

  public String[] typeItems;

  @BindView(R.id.tv_wd_t1)
  public TextView tvWdT1;

  @BindView(R.id.tv_wd_c1)
  public TextView tvWdC1;

  @BindView(R.id.tv_wd_v1)
  public TextView tvWdV1;

  @BindView(R.id.tv_wd_t2)
  public TextView tvWdT2;

  @BindView(R.id.tv_wd_c2)
  public TextView tvWdC2;

  @BindView(R.id.tv_wd_v2)
  public TextView tvWdV2;

  /**
   * Tab index shared by the condition rows, force rows, time rows and NM names; it starts at 0 and
   * only a tab tap changes it.
   */
  public int selectedIndex = 0;
  /**
   * Tab labels, rebuilt on each refreshTableBar call.
   */
  public List<String> tableItems = new ArrayList<>();

  // 5秒内未收到回复则关闭加载框
  public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
    @Override
    public void onTick(long l) {

    }

    // Runs five seconds after sendModifyParam starts the timer, unless a modifyParamTopic reply
    // cancels it first.
    @Override
    public void onFinish() {
      dismiss();
    }
  };

  @Override
  public int getLayoutId() {
    return R.layout.activity_set_cx_a;
  }

  @Override
  public int setStatusBarColor() {
    return com.base.R.color.colorTheme;
  }

  @Override
  public boolean isBlackStatusBarTextImgColor() { return false; }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  /**
   * Cancels the timer so its onFinish cannot call dismiss after the activity is gone.
   */
  @Override
  public void onDestroy() {
    timeoutTimer.cancel();
    super.onDestroy();
  }

  @Override
  public void onCreateView() {
    // Injection comes first, because the next line and every later step read paramBean.
    ARouter.getInstance().inject(this);
    typeNames = paramBean.getParam().getSet().getTYPE().toArray(new String[0]);
    initTitle();
    // refreshTableBar runs before the adapter exists; its tab listener only touches timeAdapter
    // when a tab is tapped.
    refreshTableBar();
    // Must come before the adapter is built: it replaces options, and the adapter keeps the list
    // it is given.
    loadSettingLists();

    layoutManager = new LinearLayoutManager(this);
    timeAdapter = new TimeAdapter(this, options);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(timeAdapter);
  }

  /**
   * 初始化标题
   */
  public final void initTitle() {
    new TitleBar.TitleBarBuilder(this)
        .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
        .setShowLeftBackIcon(false)
        .setTextColor(getResources().getColor(com.base.R.color.white))
        .setRightText("")
        .setRightClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Sends the edits gathered in paramBean's lists; the back icon is hidden in this title
            // bar.
            sendModifyParam();
          }
        })
        .setTitle(title)
        .createPresenter();
  }

  public final String formatPercent(String value) {
    String percent = "";
    if (value.contains("")) {
      percent = "%";
    } else if (value.contains("")) {
      percent = "%";
    } else if (value.contains("")) {
      percent = "%";
    }
    return percent;
  }

  /**
   * One handler for all editable cells. Choice cells open a ChoicePickerPopup preselected at the
   * stored value and write the pick back into the row list before updating the cell text. Number
   * cells open an InputPopup seeded with the stored text.
   */
  @SuppressLint("NonConstantResourceId")
  @OnClick({
      R.id.linT1,

      R.id.linC2,
      R.id.linO1,
      R.id.linV1,
      R.id.linCC,
      R.id.linT2,
      R.id.linC1,
      R.id.linO2,
      R.id.linV2,

      R.id.linSbT1,
      R.id.linSbV1,
      R.id.linSbT2,
      R.id.linSbV2,
      R.id.linSbT3,
      R.id.linSbV3,
      R.id.linSbT4,
      R.id.linSbV4,

      R.id.linWdT1,
      R.id.linWdC1,
      R.id.linWdV1,
      R.id.linWdT2,
      R.id.linWdC2,
      R.id.linWdV2,
  })
  public void onViewClicked(View v) {
    switch (v.getId()) {
      case R.id.linT1: {
        // The row stores the name itself, so its position has to be looked up; indexOf gives -1
        // when the stored name is not in typeNames.
        int index = Arrays.asList(typeNames).indexOf(currentRow.get(0));
        ChoicePickerPopup.create(this, Arrays.asList(typeNames))
            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
              @Override
              public void onSelect(int value) {
                currentRow.set(0, typeNames[value]);
                tvT1.setText(currentRow.get(0));
              }
            })
            .showSelected(index);
        break;
      }
      case R.id.linC1: {
        // This cell stores an index as text; for example "2" selects c1Options[2]. A non-numeric
        // value throws NumberFormatException here.
        int index = Integer.parseInt(currentRow.get(1));
        ChoicePickerPopup.create(this, Arrays.asList(c1Options))
            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
              @Override
              public void onSelect(int value) {
                currentRow.set(1, value + "");
                tvC1.setText(c1Options[Integer.parseInt(currentRow.get(1))]);
              }
            })
            .showSelected(index);
        break;
      }
      case R.id.linO1: {
        int index = Arrays.asList(typeNames).indexOf(currentRow.get(2));
        ChoicePickerPopup.create(this, Arrays.asList(typeNames))
            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
              @Override
              public void onSelect(int value) {
                currentRow.set(2, typeNames[value]);
                tvO1.setText(currentRow.get(2));
              }
            })
            .showSelected(index);
        break;
      }
      // Accepts a float from -100 to 100 and stores the confirmed text at position 3 of the row.
      case R.id.linV1: {
        InputPopup.create(this, "", "")
            .setRange(-100, 100)
            .setUnitType(InputPopup.UnitType.type1)
            .setNumberKind(InputPopup.NumberKind.FLOAT)
            .setConfirmListener(new InputPopup.InputConfirmListener() {
              @Override
              public void onConfirm(String value, String inputT) {
                currentRow.set(3, value);
                tvV1.setText(currentRow.get(3));
              }
            })
            .show(linOther, currentRow.get(3));
        break;
      }

      // Same index-as-text scheme as the c1Options cells, using ccOptions and row position 4.
      case R.id.linCC: {
        int index = Integer.parseInt(currentRow.get(4));
        ChoicePickerPopup.create(this, Arrays.asList(ccOptions))
            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
              @Override
              public void onSelect(int value) {
                currentRow.set(4, value + "");
                tvCC.setText(ccOptions[Integer.parseInt(currentRow.get(4))]);
              }
            })
            .showSelected(index);
        break;
      }
      case R.id.linT2: {
        int index = Arrays.asList(typeNames).indexOf(currentRow.get(5));
        ChoicePickerPopup.create(this, Arrays.asList(typeNames))
            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
              @Override
              public void onSelect(int value) {
                currentRow.set(5, typeNames[value]);
                tvT2.setText(currentRow.get(5));
              }
            })
            .showSelected(index);
        break;
      }
      case R.id.linC2: {
        int index = Integer.parseInt(currentRow.get(6));
        ChoicePickerPopup.create(this, Arrays.asList(c1Options))
            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
              @Override
              public void onSelect(int value) {
                currentRow.set(6, value + "");
                tvC2.setText(c1Options[Integer.parseInt(currentRow.get(6))]);
              }
            })
            .showSelected(index);
        break;
      }
      case R.id.linO2: {
        int index = Arrays.asList(typeNames).indexOf(currentRow.get(7));
        ChoicePickerPopup.create(this, Arrays.asList(typeNames))
            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
              @Override
              public void onSelect(int value) {
                currentRow.set(7, typeNames[value]);
                tvO2.setText(currentRow.get(7));
              }
            })
            .showSelected(index);
        break;
      }
      case R.id.linV2: {
        InputPopup.create(this, "", "")
            .setRange(-100, 100)
            .setUnitType(InputPopup.UnitType.type1)
            .setNumberKind(InputPopup.NumberKind.FLOAT)
            .setConfirmListener(new InputPopup.InputConfirmListener() {
              @Override
              public void onConfirm(String value, String inputT) {
                currentRow.set(8, value);
                tvV2.setText(currentRow.get(8));
              }
            })
            .show(linOther, currentRow.get(8));
        break;
      }
      case R.id.linSbT1: {
        // Position in deviceNames of the stored name; a name that is not among the DEV entries
        // gives -1.
        int index = deviceNames.indexOf(forceItem1.get(0));
        ChoicePickerPopup.create(this, deviceNames)
            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
              @Override
              public void onSelect(int value) {
                forceItem1.set(0, deviceNames.get(value));
                tvSbT1.setText(deviceNames.get(value));
              }
            })
            .showSelected(index);

        break;
      }
      // The row keeps the raw value, while the cell shows the popup's second argument, inputT;
      // showSettingValues instead shows the stored value with a % appended.
      case R.id.linSbV1: {
        InputPopup.create(this, "", "%")
            .setConfirmListener(new InputPopup.InputConfirmListener() {
              @Override
              public void onConfirm(String value, String inputT) {
                forceItem1.set(1, value);
                tvSbV1.setText(inputT);
              }
            })
            .show(linOther, forceItem1.get(1));

        break;
      }
      case R.id.linSbT2: {
        int index = deviceNames.indexOf(forceItem2.get(0));
        ChoicePickerPopup.create(this, deviceNames)
            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
              @Override
              public void onSelect(int value) {
                forceItem2.set(0, deviceNames.get(value));
                tvSbT2.setText(deviceNames.get(value));
              }
            })
            .showSelected(index);

        break;
      }
      case R.id.linSbV2: {
        InputPopup.create(this, "", "%")
            .setConfirmListener(new InputPopup.InputConfirmListener() {
              @Override
              public void onConfirm(String value, String inputT) {
                forceItem2.set(1, value);
                tvSbV2.setText(inputT);
              }
            })
            .show(linOther, forceItem2.get(1));

        break;
      }
      case R.id.linSbT3: {
        int index = deviceNames.indexOf(forceItem3.get(0));
        ChoicePickerPopup.create(this, deviceNames)
            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
              @Override
              public void onSelect(int value) {
                forceItem3.set(0, deviceNames.get(value));
                tvSbT3.setText(deviceNames.get(value));
              }
            })
            .showSelected(index);

        break;
      }
      case R.id.linSbV3: {
        InputPopup.create(this, "", "%")
            .setConfirmListener(new InputPopup.InputConfirmListener() {
              @Override
              public void onConfirm(String value, String inputT) {
                forceItem3.set(1, value);
                tvSbV3.setText(inputT);
              }
            })
            .show(linOther, forceItem3.get(1));

        break;
      }
      case R.id.linSbT4: {
        int index = deviceNames.indexOf(forceItem4.get(0));
        ChoicePickerPopup.create(this, deviceNames)
            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
              @Override
              public void onSelect(int value) {
                forceItem4.set(0, deviceNames.get(value));
                tvSbT4.setText(deviceNames.get(value));
              }
            })
            .showSelected(index);

        break;
      }
      case R.id.linSbV4: {
        InputPopup.create(this, "", "%")
            .setConfirmListener(new InputPopup.InputConfirmListener() {
              @Override
              public void onConfirm(String value, String inputT) {
                forceItem4.set(1, value);
                tvSbV4.setText(inputT);
              }
            })
            .show(linOther, forceItem4.get(1));

        break;
      }
      case R.id.linWdT1: {
        if (wdSettingsA == null) break;
        int index = Integer.parseInt(wdSettingsA.get(0));
        ChoicePickerPopup.create(this, Arrays.asList(wdTOptions))
            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
              @Override
              public void onSelect(int value) {
                wdSettingsA.set(0, value + "");
                tvWdT1.setText(wdTOptions[Integer.parseInt(wdSettingsA.get(0))]);
              }
            })
            .showSelected(index);
        break;
      }
      case R.id.linWdC1: {
        if (wdSettingsA == null) break;
        int index = Integer.parseInt(wdSettingsA.get(1));
        ChoicePickerPopup.create(this, Arrays.asList(wdCOptions))
            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
              @Override
              public void onSelect(int value) {
                wdSettingsA.set(1, value + "");
                tvWdC1.setText(wdCOptions[Integer.parseInt(wdSettingsA.get(1))]);
              }
            })
            .showSelected(index);
        break;
      }
      case R.id.linWdV1: {
        if (wdSettingsA == null) break;
        // The unit comes from wdVUnits at the index stored in position 0 of wdSettingsA, so the
        // type chosen in the first cell sets the unit for this value.
        InputPopup.create(this, "", wdVUnits[Integer.parseInt(wdSettingsA.get(0))])
            .setConfirmListener(new InputPopup.InputConfirmListener() {
              @Override
              public void onConfirm(String value, String inputT) {
                wdSettingsA.set(2, value);
                tvWdV1.setText(wdSettingsA.get(2));
              }
            })
            .show(linOther, wdSettingsA.get(2));
        break;
      }
      case R.id.linWdT2: {
        if (wdSettingsB == null) break;
        int index = Integer.parseInt(wdSettingsB.get(0));
        ChoicePickerPopup.create(this, Arrays.asList(wdTOptions))
            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
              @Override
              public void onSelect(int value) {
                wdSettingsB.set(0, value + "");
                tvWdT2.setText(wdTOptions[Integer.parseInt(wdSettingsB.get(0))]);
              }
            })
            .showSelected(index);
        break;
      }
      case R.id.linWdC2: {
        if (wdSettingsB == null) break;
        int index = Integer.parseInt(wdSettingsB.get(1));
        ChoicePickerPopup.create(this, Arrays.asList(wdCOptions))
            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
              @Override
              public void onSelect(int value) {
                wdSettingsB.set(1, value + "");
                tvWdC2.setText(wdCOptions[Integer.parseInt(wdSettingsB.get(1))]);
              }
            })
            .showSelected(index);
        break;
      }
      case R.id.linWdV2: {
        if (wdSettingsB == null) break;
        InputPopup.create(this, "", wdVUnits[Integer.parseInt(wdSettingsB.get(0))])
            .setConfirmListener(new InputPopup.InputConfirmListener() {
              @Override
              public void onConfirm(String value, String inputT) {
                wdSettingsB.set(2, value);
                tvWdV2.setText(wdSettingsB.get(2));
              }
            })
            .show(linOther, wdSettingsB.get(2));
        break;
      }
    }
  }

  /**
   * Rebuilds deviceNames and chooses the time-list rows by setType. A value of 0 gives the six-row
   * list that bindTimeItem fills from TIM, and it also fills the condition and force cells. Any
   * other value shows the four timeLabels as plain labels and hides the linOther panel.
   */
  public final void loadSettingLists() {
    // Cleared first so that a repeated call does not append the DEV names twice.
    deviceNames.clear();
    deviceNames.add("");
    deviceNames.addAll(paramBean.getParam().getSet().getDEV());
    if (setType == 0) {
      options = Arrays.asList(emptyOptions);
      showSettingValues();
    } else {
      linOther.setVisibility(View.GONE);
      options = Arrays.asList(timeLabels);
    }
  }

  /**
   * Starts the timeout and calls showControl before posting; the modifyParamTopic branch of
   * onEventBusMessage undoes both. Only pageType 15 serializes the bean, setting its MsgType so
   * that the reply can be matched. For any other page, the initial body is posted unchanged.
   */
  public final void sendModifyParam() {
    timeoutTimer.start();
    showControl();
    String body = "";
    if (pageType == 15) {
      paramBean.setMsgType("modifyParamTopic");
      body = JsonUtil.toJson(paramBean);
    }
    MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), body);
  }

  /**
   * Labels the tabs with the NM names when NM has entries, and otherwise with numbers counting the
   * STA rows from 1. For example, three STA rows and no NM give tabs 1, 2 and 3.
   */
  public final void refreshTableBar() {
    tableItems.clear();
    if (paramBean.getParam().getSet().getNM() != null && paramBean.getParam().getSet().getNM().size() > 0) {
      for (String value : paramBean.getParam().getSet().getNM()) {
        tableItems.add(value);
      }
    } else {
      for (int i = 0; i < paramBean.getParam().getSet().getSTA().size(); i++) {
        tableItems.add(i + 1 + "");
      }
    }
    tableBar.setData(tableItems);
    // The listener is set again on every call. A tab tap moves selectedIndex, rebinds the time
    // list to the new TIM row and refills the condition and force cells.
    tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
      @Override
      public void onItemClick(int index) {
        selectedIndex = index;
        timeAdapter.notifyDataSetChanged();
        showSettingValues();
      }
    });
  }

  /**
   * Copies the STA and FORCE rows at selectedIndex into currentRow and forceItem1..4, then fills
   * every condition and force cell. For example, with selectedIndex 1 and "0" at position 4 of STA
   * row 1, the middle cell shows ccOptions[0]. Each STA row needs at least nine values, and each
   * FORCE entry at least four pairs.
   */
  public final void showSettingValues() {
    tvTj.setText("打开自定义控制，如果");
    tvTj2.setText("当自定义程序开启后，强制");
    currentRow = paramBean.getParam().getSet().getSTA().get(selectedIndex);

    tvT1.setText(currentRow.get(0));
    tvC1.setText(c1Options[Integer.parseInt(currentRow.get(1))]);
    tvO1.setText(currentRow.get(2));
    tvV1.setText(currentRow.get(3));

    tvCC.setText(ccOptions[Integer.parseInt(currentRow.get(4))]);

    tvT2.setText(currentRow.get(5));
    tvC2.setText(c1Options[Integer.parseInt(currentRow.get(6))]);
    tvO2.setText(currentRow.get(7));
    tvV2.setText(currentRow.get(8));

    // 使用 FORCE 获取强制设置
    forceRows = paramBean.getParam().getSet().getFORCE().get(selectedIndex);
    // The force pickers write into these same list objects, the ones taken from the FORCE entry.
    forceItem1 = forceRows.get(0);
    forceItem2 = forceRows.get(1);
    forceItem3 = forceRows.get(2);
    forceItem4 = forceRows.get(3);

    tvSbT1.setText(forceItem1.get(0));
    // The pair stores the bare number; the % sign is added only for display.
    tvSbV1.setText(forceItem1.get(1) + "%");
    tvSbT2.setText(forceItem2.get(0));
    tvSbV2.setText(forceItem2.get(1) + "%");
    tvSbT3.setText(forceItem3.get(0));
    tvSbV3.setText(forceItem3.get(1) + "%");
    tvSbT4.setText(forceItem4.get(0));
    tvSbV4.setText(forceItem4.get(1) + "%");
  }

  /**
   * Shows each label from options in tv1. Only when setType is 0 does bindTimeItem add a value and
   * a click action, so for other types the rows are labels only.
   */
  public class TimeAdapter extends BaseAdapter<String> {
    public TimeAdapter(@NonNull Context context, @NonNull List<String> data) {
      super(context, data);
    }

    @Override
    public int getLayoutId() {
      return R.layout.item_base_time;
    }

    @Override
    public void toBindViewHolder(ViewHolder holder, int position, List<String> strings) {
      holder.setText(R.id.tv1, strings.get(position));
      if (setType == 0) {
        bindTimeItem(holder, position, strings);
      }
    }
  }

  /**
   * Binds each of the six positions to the TIM row at selectedIndex. Position 0 is the NM name for
   * the tab, 1 a choice stored at TIM index 0, 2 and 3 time strings at indexes 1 and 2, and 4 and
   * 5 numbers at indexes 3 and 4 shown through DateUtils. Listeners hold the row fetched at bind
   * time, which is why a tab change calls notifyDataSetChanged to rebind them.
   */
  public final void bindTimeItem(ViewHolder holder, int position, List<String> strings) {
    List<String> value = paramBean.getParam().getSet().getTIM().get(selectedIndex);
    LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
    // Reset to visible because a recycled holder may arrive hidden by position 0, 4 or 5.
    linParent.setVisibility(View.VISIBLE);
    switch (position) {
      case 0:
        // The name row appears only when NM has entries, matching refreshTableBar's choice between
        // names and numbers for the tab labels.
        if (paramBean.getParam().getSet().getNM() != null && paramBean.getParam().getSet().getNM().size() > 0) {
          linParent.setVisibility(View.VISIBLE);
        } else {
          linParent.setVisibility(View.GONE);
        }
        String currentName = "";
        if (paramBean.getParam().getSet().getNM() != null) {
          currentName = paramBean.getParam().getSet().getNM().get(selectedIndex);
        }
        holder.setText(R.id.tv3, currentName);
        // Confirming writes the name into NM at selectedIndex and rebuilds the tab bar, so the tab
        // label changes too.
        linParent.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            String nameValue = paramBean.getParam().getSet().getNM().get(selectedIndex);
            NumberInputPopup.create(A_ZDYCXBaseSetActivity.this, "")
                .setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                  @Override
                  public void onConfirm(String value) {
                    if (paramBean.getParam().getSet().getNM() != null) {
                      paramBean.getParam().getSet().getNM().set(selectedIndex, value);
                    }
                    holder.setText(R.id.tv3, value);
                    refreshTableBar();
                  }
                })
                .show(linParent, nameValue);
          }
        });
        break;
      case 1:
        if (Integer.parseInt(value.get(0)) == 0) {
          holder.setText(R.id.tv3, "");
        } else {
          holder.setText(R.id.tv3, "");
        }
        // The listener keeps this row and holder, so the chosen index and its choiceItems text
        // land on this row.
        linParent.setOnClickListener(new ChoiceClickListener(value, holder));
        break;
      case 2:
        holder.setText(R.id.tv3, value.get(1));
        linParent.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The stored string is parsed into the picker's starting Date; the picked string is
            // then written back at the same TIM index.
            Date date = DateUtils.parseDate(value.get(1), "");
            TimePickerWithDate.create(A_ZDYCXBaseSetActivity.this, "", false, false, false, true, true, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
              @Override
              public void onSelected(String string) {
                holder.setText(R.id.tv3, string);
                value.set(1, string);
              }
            }).showWithDate(date);
          }
        });
        break;
      case 3:
        holder.setText(R.id.tv3, value.get(2));
        linParent.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Date date = DateUtils.parseDate(value.get(2), "");
            TimePickerWithDate.create(A_ZDYCXBaseSetActivity.this, "", false, false, false, true, true, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
              @Override
              public void onSelected(String string) {
                holder.setText(R.id.tv3, string);
                value.set(2, string);
              }
            }).showWithDate(date);
          }
        });
        break;
      case 4:
        // A TIM row with three or fewer values hides this row instead of reading index 3.
        if (value.size() > 3) {
          holder.setText(R.id.tv3, DateUtils.formatHourMinuteInt(Integer.parseInt(value.get(3)) * 60));
          linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Date date = DateUtils.parseDate(DateUtils.formatHourMinuteInt(Integer.parseInt(value.get(3)) * 60), "");
              TimePickerWithDate.create(A_ZDYCXBaseSetActivity.this, "", false, false, false, true, true, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                @Override
                public void onSelected(String string) {
                  holder.setText(R.id.tv3, string);
                  // The picked text gets ":00" appended before parseHmsMinutesInt, and the result
                  // is stored back as a decimal string.
                  value.set(3, DateUtils.parseHmsMinutesInt(string + ":00") + "");
                }
              }).showWithDate(date);
            }
          });
        } else {
          linParent.setVisibility(View.GONE);
        }
        break;
      case 5:
        // Same guard as position 4, applied to index 4.
        if (value.size() > 4) {
          holder.setText(R.id.tv3, DateUtils.formatHourMinuteInt(Integer.parseInt(value.get(4))));
          linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Date date = DateUtils.parseDate(DateUtils.formatHourMinuteInt(Integer.parseInt(value.get(4))), "");
              TimePickerWithDate.create(A_ZDYCXBaseSetActivity.this, "", false, false, false, true, true, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                @Override
                public void onSelected(String string) {
                  holder.setText(R.id.tv3, string);
                  value.set(4, DateUtils.parseHmsMinutesInt(string + ":00") + "");
                }
              }).showWithDate(date);
            }
          });
        } else {
          linParent.setVisibility(View.GONE);
        }
        break;
    }
  }

  /**
   * Receives MQTT traffic posted with the tag ServiceToActivity; only code 305 is handled, and its
   * data must be a QmttBean.
   */
  @Subscriber(tag = "ServiceToActivity")
  public void onEventBusMessage(ApiResult event) {
    switch (event.getCode()) {
      case 305: {
        QmttBean qmttBean = (QmttBean) event.getData();
        String json = qmttBean.getJson();
        JSONObject jsonObject;
        try {
          jsonObject = new JSONObject(json);
          // getString throws JSONException when MsgType is missing; that goes to the catch below
          // and leaves the timer and loading state as they are.
          String msgType = jsonObject.getString("MsgType");
          switch (msgType) {
            // Status pushes are ignored without logging.
            case "statusTopic": {

              break;
            }
            default: {
              Timber.e(json);
              // Only a reply tagged modifyParamTopic, the tag that sendModifyParam sets, ends the
              // wait; any other message is only logged.
              if (msgType.equals("modifyParamTopic")) {
                timeoutTimer.cancel();
                dismiss();
                showResultToast(jsonObject);
              }
              break;
            }
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      }
    }
  }

  /**
   * Click action for the time list's choice row: opens choiceItems preselected at the index stored
   * at position 0 of values.
   */
  public class ChoiceClickListener implements View.OnClickListener {

    public final List<String> values;
    public final ViewHolder holder;

    public ChoiceClickListener(List<String> values, ViewHolder holder) {
      this.values = values;
      this.holder = holder;
    }

    @Override
    public void onClick(View view) {
      // Position 0 of values must be a numeric index within choiceItems.
      int index = Integer.parseInt(values.get(0));
      ChoicePickerPopup.create(A_ZDYCXBaseSetActivity.this, Arrays.asList(choiceItems)).setOnSelectListener(new ChoiceCallback(this)).showSelected(index);
    }

    public class ChoiceCallback implements ChoicePickerPopup.OnChoiceSelectListener {

      public final ChoiceClickListener clickListener;

      public ChoiceCallback(ChoiceClickListener clickListener) {
        this.clickListener = clickListener;
      }

      @Override
      public void onSelect(int position) {
        // Stores the pick as index text and shows its choiceItems label in the row that built this
        // listener.
        clickListener.values.set(0, position + "");
        clickListener.holder.setText(R.id.tv3, A_ZDYCXBaseSetActivity.this.choiceItems[position]);
      }
    }

  }
}
