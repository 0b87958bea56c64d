/*
 * Shows one program of a storage program list, lets the user edit its fields, and sends the whole
 * list back to the device over MQTT. onCreateView injects the routed extras, takes proItem from
 * data's program list and the tank configuration from the cached operating parameters at the same
 * index, and fills the views with refreshViews. Each row click opens a picker or input popup that
 * writes straight into proItem, which is a reference inside data, and into the matching TextView.
 * The title bar's right action serializes data as a modifyStorageProTopic message and starts a
 * 5-second timer. A reply with that MsgType cancels the timer, shows the result and closes the
 * screen.
 */
package com.dorbevia.device.activity.nsmart;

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
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.activity.base.BaseActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.nsmart.NsGetOperatParmTopic;
import com.dorbevia.device.bean.nsmart.NsGetStorageProTopic;

import app.bar.TitleBar;

import app.repeat.RepeatPopup;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths17;

import app.util2.DateUtils;

import user.UserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/NSProgramDetailActivity")
public class NSProgramDetailActivity extends BaseQmttEventActivity {
  /**
   * Timeout guard started by sendModifyRequest: if no modifyStorageProTopic reply cancels it
   * within 5000 ms, onFinish calls dismiss; the 1000 ms ticks do nothing.
   */
  CountDownTimer timer =
      new CountDownTimer(5000, 1000) {
        @Override
        public void onFinish() {
          dismiss();
        }

        @Override
        public void onTick(long millisUntilFinished) {}
      };

  /**
   * Index shared by data's program list, the cached tank configuration list, and the H lookups for
   * the LL and HL ranges.
   */
  @Autowired(name = "position")
  public int position;

  @Autowired(name = "title")
  public String title;

  /**
   * Holds the whole program list; edits made through proItem land inside this object, and
   * sendModifyRequest serializes all of it.
   */
  @Autowired(name = "data")
  public NsGetStorageProTopic data;

  private LinearLayoutManager layoutManager;
  private StartStopAdapter adapter;

  @BindView(R.id.tv1)
  TextView tv1;

  @BindView(R.id.lin1)
  LinearLayout lin1;

  @BindView(R.id.tv2)
  TextView tv2;

  @BindView(R.id.lin2)
  LinearLayout lin2;

  @BindView(R.id.tv3)
  TextView tv3;

  @BindView(R.id.tv3B)
  TextView tv3B;

  @BindView(R.id.lin3)
  LinearLayout lin3;

  @BindView(R.id.lin3B)
  LinearLayout lin3B;

  @BindView(R.id.tv4)
  TextView tv4;

  @BindView(R.id.lin4)
  LinearLayout lin4;

  @BindView(R.id.tv5)
  TextView tv5;

  @BindView(R.id.lin5)
  LinearLayout lin5;

  @BindView(R.id.tv6)
  TextView tv6;

  @BindView(R.id.lin6)
  LinearLayout lin6;

  @BindView(R.id.tv9)
  TextView tv9;

  @BindView(R.id.lin9)
  LinearLayout lin9;

  @BindView(R.id.tv10)
  TextView tv10;

  @BindView(R.id.lin10)
  LinearLayout lin10;

  @BindView(R.id.tv11)
  TextView tv11;

  @BindView(R.id.lin11)
  LinearLayout lin11;

  @BindView(R.id.tv12)
  TextView tv12;

  @BindView(R.id.lin12)
  LinearLayout lin12;

  @BindView(R.id.tv13)
  TextView tv13;

  @BindView(R.id.lin13)
  LinearLayout lin13;

  @BindView(R.id.tv14)
  TextView tv14;

  @BindView(R.id.lin14)
  LinearLayout lin14;

  @BindView(R.id.tv15)
  TextView tv15;

  @BindView(R.id.lin15)
  LinearLayout lin15;

  @BindView(R.id.tv16)
  TextView tv16;

  @BindView(R.id.tv16B)
  TextView tv16B;

  @BindView(R.id.lin16)
  LinearLayout lin16;

  @BindView(R.id.lin16B)
  LinearLayout lin16B;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.lin_jc)
  LinearLayout linJc;

  @BindView(R.id.lin_sj)
  LinearLayout linSj;

  @BindView(R.id.lin_rq)
  LinearLayout linRq;

  @BindView(R.id.lin_gj)
  LinearLayout linGj;

  @BindView(R.id.lin_time)
  LinearLayout linTime;

  @BindView(R.id.iv_sj)
  ImageView ivSj;

  @BindView(R.id.iv_jc)
  ImageView ivJc;

  @BindView(R.id.iv_rq)
  ImageView ivRq;

  @BindView(R.id.iv_gj)
  ImageView ivGj;

  private TitleBar titleBar;

  /**
   * Element of data's program list at position; every picker reads and writes this object
   * directly.
   */
  private NsGetStorageProTopic.DataBean.ProListBean proItem;
  private NsGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean tankCfg;

  /**
   * Parsed from the device cache JSON; if it stays null, onCreateView shows a toast and closes the
   * screen.
   */
  private NsGetOperatParmTopic operatParm;

  /**
   * Copy of the program's start times given to the adapter as its data, while rows read and write
   * proItem's own start and stop lists, so edits reach proItem and not this copy.
   */
  private List<String> startList = new ArrayList<String>();
  /**
   * LC picker choices: index 0 stands for LC == -1 and index i for LC == i - 1, so three source
   * tanks give four entries.
   */
  private List<String> lcOptions = new ArrayList<String>();
  /**
   * refreshViews indexes this array with SCD, so SCD must be 0 or 1.
   */
  private String[] scdOptions = new String[] {"", ""};
  private String[] ihOptions = new String[] {"", ""};
  private String[] mndOptions = new String[] {"", ""};
  /**
   * PRI picker choices; the chosen index is stored as PRI, so PRI runs 0 to 5.
   */
  private String[] priOptions = new String[] {"", "", "", "", "", ""};
  private String[] ttOptions =
      new String[] {
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
      };
  private String[] defaultIntervals =
      new String[] {
        "60", "60", "80", "80", "80", "150", "150", "60", "150", "150", "150", "60", "60", "80",
        "80"
      };
  // one flag per weekday, filled when the run date is shown
  private boolean[] weekFlags = new boolean[7];

  @Override
  public int getLayoutId() {
    return R.layout.activity_detail_ns_pro;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields and the @OnClick handler; those view fields stay null until this
    // runs.
    ButterKnife.bind(this);
  }

  @Override
  public void onCreateView() {
    String subTopic = TopicPaths17.appPath();
    // Posts an unsubscribe for the app-level topic path when the view is set up.
    MqttEventDispatcher.postTopicUnsubscribe(subTopic);

    // Fills position, title and data from the intent; it must run before the lines below, which
    // read all three.
    ARouter.getInstance().inject(this);

    // Relies on data having been parsed and on position lying within the program list.
    proItem = data.getData().getProList().get(position);

    // initTitle reads title, so it has to follow the injection.
    initTitle();

    // Both a null and an empty cached string leave operatParm null, which leads to the early exit
    // below.
    String operatStr = UserManager.getInstance(this).getDeviceCache().getOperatParmJson();
    if (operatStr != null) {
      if (!operatStr.equals("")) {
        BaseActivity.showLog(operatStr);
        operatParm = JsonUtil.fromJson(operatStr, NsGetOperatParmTopic.class);
      }
    }
    if (operatParm == null) { // 尚未读取设备参数
      showToast("数据为空");
      finish();
      return;
    }

    // The same position indexes the storage tank list, so it needs at least position + 1 entries
    // as well.
    tankCfg = operatParm.getData().getStorageTankCfg().getSTankCfg().get(position);

    int cPIDNum = operatParm.getData().getSourceCfg().getCTankCfg().size();

    // Example: two source tanks give lcOptions of size 3, and indices 0, 1 and 2 map to LC -1, 0
    // and 1.
    lcOptions.clear();
    lcOptions.add("");
    for (int i = 1; i <= cPIDNum; i++) {
      lcOptions.add(i + "");
    }

    startList.clear();
    for (String startTime : proItem.getStartList()) {
      startList.add(startTime);
    }

    layoutManager =
        new LinearLayoutManager(this) {
          @Override
          public boolean canScrollVertically() {
            // 屏蔽列表垂直滚动
            return false;
          }
        };
    adapter = new StartStopAdapter(this, startList);

    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);

    // Each toggle flips the visibility the layout declares for that section and sets its arrow to
    // match; linJc is left as declared.
    toggleSection(linSj, ivSj);
    toggleSection(linRq, ivRq);
    toggleSection(linGj, ivGj);

    // Runs last, once proItem and operatParm are both set.
    refreshViews();
  }

  /**
   * Binds one row per start time, showing the one-based row number, the start time and the stop
   * time, each editable by a picker.
   */
  private class StartStopAdapter extends BaseAdapter<String> {
    public StartStopAdapter(Context context, List<String> data) {
      super(context, data);
    }

    @Override
    public int getLayoutId() {
      return R.layout.item_suan_ds;
    }

    @Override
    public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
      TextView tv1 = (TextView) holder.getView(R.id.tv1);
      TextView tv2 = (TextView) holder.getView(R.id.tv2);
      TextView tv3 = (TextView) holder.getView(R.id.tv3);
      String n = (position + 1) + "";
      // Reads proItem's lists instead of the data argument, so the stop list must be at least as
      // long as the start list for every bound position.
      List<String> startList = proItem.getStartList();
      List<String> stopList = proItem.getStopList();
      String start = startList.get(position);
      String stop = stopList.get(position);
      tv1.setText(n);
      tv2.setText(start);
      tv3.setText(stop);
      // The listeners capture this row's views and position, and a recycled row gets fresh
      // listeners each time it is bound again.
      tv2.setOnClickListener(new StartClickListener(tv2, tv3, startList, position, stopList));
      tv3.setOnClickListener(new StopClickListener(tv2, tv3, stopList, position));
    }

    class StartClickListener implements View.OnClickListener {
      private TextView tv2, tv3;
      private List<String> startList, stopList;
      private int position;

      public StartClickListener(
          TextView tv2, TextView tv3, List<String> startList, int position, List<String> stopList) {
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.startList = startList;
        this.position = position;
        this.stopList = stopList;
      }

      @Override
      public void onClick(View v) {
        String oldText = tv2.getText().toString().trim();
        if (oldText.equals("")) {
          oldText = "";
        }
        // The current start text seeds the picker's initial time.
        Date oldTime = DateUtils.parseDate(oldText, "");
        TimePickerWithDate.create(
                NSProgramDetailActivity.this, "", false, false, false, true, true, true)
            .setListener(new StartPickListener())
            .showWithDate(oldTime);
      }

      class StartPickListener implements TimePickerWithDate.TimeWithDateSelectListener {
        @Override
        public void onSelected(String s) {
          // One branch blanks both the start and the stop of this row in the views and in
          // proItem's lists; the other replaces only the start and leaves the stop untouched.
          if (s.equals("") || s.equals("")) {
            tv2.setText("");
            tv3.setText("");
            startList.set(position, "");
            stopList.set(position, "");
          } else {
            tv2.setText(s);
            startList.set(position, s);
          }
        }
      }
    }

    class StopClickListener implements View.OnClickListener {
      private TextView tv2, tv3;
      private List<String> stopList;
      private int position;

      public StopClickListener(TextView tv2, TextView tv3, List<String> stopList, int position) {
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.stopList = stopList;
        this.position = position;
      }

      @Override
      public void onClick(View v) {
        String oldText = tv2.getText().toString().trim();
        if (oldText.equals("")) {
          oldText = "";
        }
        // The start as shown when the picker opens is passed to StopPickListener, so a later
        // change to the start is not seen by that check.
        int startTimeInt = DateUtils.parseHmsInt(oldText);
        String oldStopText = tv3.getText().toString().trim();
        if (oldStopText.equals("")) {
          oldStopText = "";
        }
        Date oldTime = DateUtils.parseDate(oldStopText, "");
        TimePickerWithDate.create(
                NSProgramDetailActivity.this, "", false, false, false, true, true, true)
            .setListener(new StopPickListener(startTimeInt))
            .showWithDate(oldTime);
      }

      class StopPickListener implements TimePickerWithDate.TimeWithDateSelectListener {
        private int startTimeInt;

        public StopPickListener(int startTimeInt) {
          this.startTimeInt = startTimeInt;
        }

        @Override
        public void onSelected(String s) {
          // For the compared value stopTimeInt stays 0, so that choice passes the check below only
          // when the start also parses to 0 or less.
          int stopTimeInt = 0;
          if (!s.equals("") && !s.equals("")) {
            stopTimeInt = DateUtils.parseHmsInt(s);
          }
          // A stop earlier than the start is refused with a toast and nothing is stored; an equal
          // time is accepted.
          if (stopTimeInt < startTimeInt) {
            NSProgramDetailActivity.this.showToast("结束时间应大于开始时间");
            return;
          }
          if (s.equals("") || s.equals("")) {
            tv3.setText("");
            stopList.set(position, "");
          } else {
            tv3.setText(s);
            stopList.set(position, s);
          }
        }
      }
    }
  }

  /**
   * Builds the title bar with the routed title and no back icon; its right action sends the edited
   * list.
   */
  private void initTitle() {
    titleBar =
        new TitleBar.TitleBarBuilder(this)
            .setRlParentColor(getResources().getColor(R.color.colorTheme))
            .setShowLeftBackIcon(false)
            .setTextColor(getResources().getColor(R.color.white))
            .setTitle(title)
            .setRightText("")
            .setRightClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    sendModifyRequest();
                  }
                })
            .createPresenter();
  }

  /**
   * Starts the timeout before showing the loading indicator and publishing, so a reply can always
   * cancel a running timer.
   */
  private void sendModifyRequest() {
    timer.start();
    showLoading();
    // Overwrites the code and MsgType on the received message in place before serializing all of
    // data, not only proItem.
    data.setCode(1);
    data.setMsgType("modifyStorageProTopic");
    String json = JsonUtil.toJson(data);
    String topic = TopicPaths17.basePath();
    MqttEventDispatcher.postDelayedMessage(topic, json);
  }

  @Subscriber(tag = "ServiceToActivity")
  public void onEventBusMessage(ApiResult result) {
    if (result.getCode() == 305) {
      QmttBean qmttBean = (QmttBean) result.getData();
      String json = qmttBean.getJson();
      try {
        JSONObject jsonObject = new JSONObject(json);
        String msgType = jsonObject.getString("MsgType");
        if (!msgType.equals("statusTopic")) {
          Timber.e(json);
          if (msgType.equals("modifyStorageProTopic")) {
            // Cancels the timer first, so onFinish cannot call dismiss again after the screen
            // closes.
            timer.cancel();
            dismiss();
            showResultToast(jsonObject);
            finish();
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  private void refreshViews() {
    // SCD 1 hides linTime; any other value shows it.
    int scd = proItem.getSCD();
    tv1.setText(scdOptions[scd]);
    if (scd == 1) {
      linTime.setVisibility(View.GONE);
    } else {
      linTime.setVisibility(View.VISIBLE);
    }
    int lc = proItem.getLC();
    // LC -1 shows the first option; otherwise the label is one-based, so LC 0 shows "1", matching
    // lcOptions index 1.
    String lcText = (lc == -1) ? "" : (lc + 1) + "";
    tv2.setText(lcText);
    tv3.setText(proItem.getEPH());
    // The EPHC row is shown only when EPHC is non-null.
    if (proItem.getEPHC() != null) {
      lin3B.setVisibility(View.VISIBLE);
      tv3B.setText(proItem.getEPHC());
    } else {
      lin3B.setVisibility(View.GONE);
    }
    tv4.setText(proItem.getPRI() + "");
    tv5.setText(proItem.getLL() + "");
    tv6.setText(proItem.getHL() + "");
    // The start day is shown as stored; the lin9 branch expects it in yyyy.MM.dd form when
    // reparsing it.
    tv9.setText(proItem.getRunDate().getStartDay());
    // For mode 2 this also refills weekFlags from the stored bit mask.
    formatRunDate(
        proItem.getRunDate().getMode(),
        proItem.getRunDate().getWeekDay(),
        proItem.getRunDate().getInterval(),
        weekFlags,
        tv10);
    tv11.setText(proItem.getMND() + "");
    tv12.setText(proItem.getIT() + "");
    tv13.setText(proItem.getPT() + "");
    tv14.setText(proItem.getLLT() + "");
    tv15.setText(proItem.getSPID() + "");
    tv16.setText(proItem.getPIDC() + "%");
    tv16B.setText(proItem.getPIDO() + "%");
  }

  /**
   * Dispatches every row click by view id; each branch opens a popup whose callback writes into
   * proItem and the matching TextView.
   */
  @OnClick({
    R.id.lin1,
    R.id.lin2,
    R.id.lin3,
    R.id.lin3B,
    R.id.lin4,
    R.id.lin5,
    R.id.lin6,
    R.id.lin_jc,
    R.id.lin_sj,
    R.id.lin9,
    R.id.lin10,
    R.id.lin_rq,
    R.id.lin11,
    R.id.lin12,
    R.id.lin13,
    R.id.lin14,
    R.id.lin15,
    R.id.lin16,
    R.id.lin_gj,
    R.id.lin_jc_c,
    R.id.lin_sj_c,
    R.id.lin_rq_c,
    R.id.lin_gj_c
  })
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.lin1) {
      int scd = proItem.getSCD();
      // The popup opens on the current SCD, stores the chosen index as SCD, then calls
      // refreshViews to reapply the linTime visibility.
      ChoicePickerPopup.create(this, Arrays.asList(scdOptions))
          .setOnSelectListener(
              new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                  tv1.setText(scdOptions[position]);
                  proItem.setSCD(position);
                  refreshViews();
                }
              })
          .showSelected(scd);
    } else if (id == R.id.lin2) {
      int lc = proItem.getLC();
      // Converts LC to a picker index (-1 becomes 0, n becomes n + 1), and onSelect inverts it;
      // for example, LC 1 opens on index 2, and choosing index 0 stores -1.
      int lcIndex = (lc == -1) ? 0 : (lc + 1);
      ChoicePickerPopup.create(this, lcOptions)
          .setOnSelectListener(
              new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                  int lc;
                  if (position == 0) {
                    lc = -1;
                  } else {
                    lc = position - 1;
                  }
                  proItem.setLC(lc);
                  tv2.setText(lcOptions.get(position));
                  refreshViews();
                }
              })
          .showSelected(lcIndex);
    } else if (id == R.id.lin3) {
      // The popup returns a value and a display text: the value goes to proItem, the text to the
      // view.
      InputPopup.create(this, "", "")
          .setConfirmListener(
              new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String text) {
                  tv3.setText(text);
                  proItem.setEPH(value);
                }
              })
          .show(lin3, proItem.getEPH());
    } else if (id == R.id.lin3B) {
      InputPopup.create(this, "", "")
          .setConfirmListener(
              new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String text) {
                  tv3B.setText(text);
                  proItem.setEPHC(value);
                }
              })
          .show(lin3, proItem.getEPHC());
    } else if (id == R.id.lin4) {
      ChoicePickerPopup.create(this, Arrays.asList(priOptions))
          .setOnSelectListener(
              new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                  tv4.setText(priOptions[position]);
                  proItem.setPRI(position);
                }
              })
          .showSelected(proItem.getPRI());
    } else if (id == R.id.lin5) {
      // The LL limit is the tank's H at this position; Integer.parseInt throws if H is not an
      // integer string, and input is limited to 0 through H.
      int max5 =
          Integer.parseInt(
              operatParm
                  .getData()
                  .getStorageTankCfg()
                  .getSTankCfg()
                  .get(position)
                  .getH()); // 高液位value
      InputPopup.create(this, "低于此值启动补水", "")
          .setNumberKind(InputPopup.NumberKind.INT)
          .setRange(0, max5)
          .setConfirmListener(
              new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String text) {
                  tv5.setText(text);
                  proItem.setLL(value);
                }
              })
          .show(lin5, tv5.getText().toString().trim());
    } else if (id == R.id.lin6) {
      // The HL limit uses the same H lookup and the same 0 to H range as LL.
      int max6 =
          Integer.parseInt(
              operatParm
                  .getData()
                  .getStorageTankCfg()
                  .getSTankCfg()
                  .get(position)
                  .getH()); // 高液位value
      InputPopup.create(this, "高于此值停止补水", "")
          .setNumberKind(InputPopup.NumberKind.INT)
          .setRange(0, max6)
          .setConfirmListener(
              new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String text) {
                  tv6.setText(text);
                  proItem.setHL(value);
                }
              })
          .show(lin6, tv6.getText().toString().trim());
    } else if (id == R.id.lin9) {
      // Parses the shown date with the same yyyy.MM.dd pattern the picker writes, so a chosen date
      // opens again on itself.
      Date startDateValue = DateUtils.parseDate(tv9.getText().toString().trim(), "yyyy.MM.dd");
      TimePickerWithDate.create(
              this, "yyyy.MM.dd", true, true, true, false, false, false) // 年月日
          .setListener(
              new TimePickerWithDate.TimeWithDateSelectListener() {
                @Override
                public void onSelected(String s) {
                  tv9.setText(s);
                  proItem.getRunDate().setStartDay(s);
                }
              })
          .showWithDate(startDateValue);
    } else if (id == R.id.lin10) {
      // The chosen RunDateBean replaces proItem's run date as a whole, and only tv10 is redrawn.
      RepeatPopup.create(this)
          .setListener(
              new RepeatPopup.OnRunDateChosenListener() {
                @Override
                public void onRunDateChosen(
                    NsGetStorageProTopic.DataBean.ProListBean.RunDateBean runDate) {
                  proItem.setRunDate(runDate);
                  int mode = proItem.getRunDate().getMode();
                  int week = proItem.getRunDate().getWeekDay();
                  int period = proItem.getRunDate().getInterval();
                  formatRunDate(mode, week, period, weekFlags, tv10);
                }
              })
          .show(lin5, proItem.getRunDate());
    } else if (id == R.id.lin11) {
      // MND, IT, PT and LLT are stored via Integer.parseInt, so a non-numeric value throws, while
      // LL, HL, SPID and EPH are kept as strings.
      InputPopup.create(this, "无剂量等待时间", "")
          .setConfirmListener(
              new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String text) {
                  tv11.setText(text);
                  proItem.setMND(Integer.parseInt(value));
                }
              })
          .show(lin11, tv11.getText().toString().trim());
    } else if (id == R.id.lin12) {
      InputPopup.create(this, "循环间隔启动时间", "")
          .setConfirmListener(
              new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String text) {
                  tv12.setText(text);
                  proItem.setIT(Integer.parseInt(value));
                }
              })
          .show(lin12, tv12.getText().toString().trim());
    } else if (id == R.id.lin13) {
      InputPopup.create(this, "液位达到后延时", "")
          .setConfirmListener(
              new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String text) {
                  tv13.setText(text);
                  proItem.setPT(Integer.parseInt(value));
                }
              })
          .show(lin13, tv13.getText().toString().trim());
    } else if (id == R.id.lin14) {
      InputPopup.create(this, "水位低延时再启动时间", "")
          .setConfirmListener(
              new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String text) {
                  tv14.setText(text);
                  proItem.setLLT(Integer.parseInt(value));
                }
              })
          .show(lin14, tv14.getText().toString().trim());
    } else if (id == R.id.lin15) {
      InputPopup.create(this, "误差小于此值记录PID", "")
          .setConfirmListener(
              new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String text) {
                  tv15.setText(text);
                  proItem.setSPID(value);
                }
              })
          .show(lin15, tv15.getText().toString().trim());
    } else if (id == R.id.lin_jc_c) {
      // The section header rows each toggle their content block and arrow.
      toggleSection(linJc, ivJc);
    } else if (id == R.id.lin_sj_c) {
      toggleSection(linSj, ivSj);
    } else if (id == R.id.lin_rq_c) {
      toggleSection(linRq, ivRq);
    } else if (id == R.id.lin_gj_c) {
      toggleSection(linGj, ivGj);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public int setStatusBarColor() {
    return R.color.colorTheme;
  }

  @Override
  public boolean isBlackStatusBarTextImgColor() {
    return false;
  }

  /**
   * A visible section becomes GONE with a right arrow; a GONE or INVISIBLE one becomes VISIBLE
   * with a down arrow.
   */
  private void toggleSection(LinearLayout view, ImageView icon) {
    if (view.getVisibility() == View.VISIBLE) {
      view.setVisibility(View.GONE);
      icon.setImageResource(R.mipmap.arr_right);
    } else {
      view.setVisibility(View.VISIBLE);
      icon.setImageResource(R.mipmap.arr_down);
    }
  }

  /**
   * Writes a run-date summary into textView by mode; modes outside 0 to 5 leave the text
   * unchanged, and only mode 2 touches weekFlags.
   */
  private void formatRunDate(
      int mode, int week, int interval, boolean[] weekFlags, final TextView textView) {
    String result;
    switch (mode) {
      case 0:
        result = "";
        textView.setText(result);
        break;
      case 1:
        // Mode 1 shows the interval number alone.
        result = interval + "";
        textView.setText(result + "");
        break;
      case 2:
        // week is a bit mask, bit i set means day i + 1
        StringBuilder sb = new StringBuilder();
        StringBuilder weekText = new StringBuilder();
        for (int i = 0; i < 7; i++) {
          // Only bits 0 to 6 are read. Example: week 5 (binary 101) sets flags 0 and 2 and yields
          // the text ",1,3", with a leading comma.
          boolean isSet = (week & (1 << i)) != 0;
          weekFlags[i] = isSet;
          if (isSet) {
            sb.append(",").append(i + 1);
          }
        }
        weekText.append(sb.toString());
        textView.setText(weekText.toString());
        break;
      case 3:
        textView.setText("");
        break;
      case 4:
        textView.setText("");
        break;
      case 5:
        textView.setText("");
        break;
      default:
        break;
    }
  }
}
