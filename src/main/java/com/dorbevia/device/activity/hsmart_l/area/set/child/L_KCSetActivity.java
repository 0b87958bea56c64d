/*
 * Edits a controller parameter set held in getParamId4 and sends it back over MQTT. ARouter fills
 * the routed fields first. onCreateView then picks a top title bar (setType 0) or a tabbed bottom
 * bar, builds the tab strip and the row lists, and attaches three RecyclerView adapters. Their
 * rows open input, choice or time popups and write the picked value into the bean's lists and
 * setters. The title bar's right text serializes getParamId4 with MsgType modifyParamTopic and
 * posts it. A reply with that MsgType, or a five-second timer, closes the progress dialog. Shared
 * fields such as chosenIndex, pageState, hSet, valueA and valueB tie the adapters, click handlers
 * and views together.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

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
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId4;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import event2.ApiResult;

import json.JsonUtil;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import app.util.UnitResolver;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;
import app.bar.TableBar2;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/device/L_KCSetActivity")
public class L_KCSetActivity extends BaseQmttEventActivity {
  /**
   * 0 selects the top title bar, the tab strip built from Set.TIME and the fourteen-row time
   * table. Any other value selects the tabbed bottom bar, the eight-row H_Set PARAM table, the
   * H_Set list and the DEV list.
   */
  @Autowired(name = "setType")
  public int setType = 0;
  /**
   * Only the value 4 builds the row lists in initLists and sets MsgType plus a JSON payload in
   * submitParams.
   */
  @Autowired(name = "pageType")
  public int pageType = 0;
  /**
   * Every view reads from this bean, and submitParams serializes it. It must be non-null once
   * injection has run, because onCreateView dereferences it straight away.
   */
  @Autowired(name = "getParamId4")
  public L_GetParamId4 getParamId4;
  @Autowired(name = "title")
  public String title = "";
  /**
   * The H_Set TYPE options, copied into an array in onCreateView and offered by the A1 and B1
   * pickers.
   */
  public String[] types;
  @BindView(3486)
  public TextView tv1;
  @BindView(3498)
  public TextView tv2;
  @BindView(3504)
  public TextView tv3;
  @BindView(3509)
  public TextView tv4;
  @BindView(3495)
  public TextView tv1B;
  @BindView(3499)
  public TextView tv2B;
  public TimeAdapter timeAdapter;
  @BindView(3270)
  public RecyclerView recyclerView;
  public LinearLayoutManager layoutManager;

  @BindView(3281)
  public RecyclerView recyclerViewSJ;
  public LinearLayoutManager sjLayoutManager;
  public SjAdapter sjAdapter;

  @BindView(3282)
  public RecyclerView recyclerViewSQ;
  public LinearLayoutManager sqLayoutManager;
  public SqAdapter sqAdapter;

  @BindView(2985)
  public LinearLayout linOther;
  @BindView(2992)
  public LinearLayout linParent;
  @BindView(2947)
  public LinearLayout lin_kc;
  @BindView(3117)
  public LinearLayout linWind;


  public String[] choicesA = new String[]{"", "", ""};
  /**
   * Fourteen row labels, one for each case 0..13 of TimeAdapter's setType 0 branch.
   */
  public String[] timeLabelsKc = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
  /**
   * Eight row labels, one for each case 0..7 of TimeAdapter's other branch, which reads H_Set
   * PARAM indices 0..7.
   */
  public String[] timeLabelsOther = new String[]{"", "", "", "", "", "", "", ""};
  /**
   * Ten row labels for SjAdapter positions 0..9. Each position is bound to a fixed H_Set field in
   * toBindViewHolder.
   */
  public String[] hSetLabels = new String[]{"高光照时霜冻温度", "低光照时霜冻温度", "", "", "高风速后释放通风窗延时时间", "迷雾后启动通风窗延时时间", "降雨时同步通风窗", "同步前通风窗最少移动次数", "同步通风窗距离上次同步最小间隔时间", "同步通风窗如果位置低于"};


  @BindView(3522)
  public TextView tvA1;
  @BindView(3533)
  public TextView tvA2;
  @BindView(3537)
  public TextView tvA3;

  @BindView(3547)
  public TextView tvB1;
  @BindView(3558)
  public TextView tvB2;
  @BindView(3564)
  public TextView tvB3;
  @BindView(3566)
  public TextView tvB4;

  @BindView(2681)
  public LinearLayout linA1;
  @BindView(2767)
  public LinearLayout linA2;
  @BindView(2768)
  public LinearLayout linA3;

  @BindView(2689)
  public LinearLayout linB1;
  @BindView(2694)
  public LinearLayout linB2;
  @BindView(2695)
  public LinearLayout linB3;
  @BindView(2696)
  public LinearLayout linB4;

  @BindView(2855)
  public LinearLayout linContentA;
  @BindView(2856)
  public LinearLayout linContentB;

  /**
   * Cached by fillHSetView. The click handlers in onViewClicked write through this reference, so
   * they rely on fillHSetView having run first. That happens only from initLists, when pageType is
   * 4 and setType is not 0.
   */
  public L_GetParamId4.ParamBean.HSetBean hSet;

  /**
   * Rewrites both editable groups from H_Set. Group A shows the T2 type, choice and value, and
   * group B shows the T1 type, choice, value and time. Each value gets the unit that UnitResolver
   * returns for its group's type. The pickers call this again after a type change so the unit
   * suffix follows the new type.
   */
  public final void fillHSetView() {
    hSet = getParamId4.getParam().getH_Set();
    tv2.setText("");

    tvA1.setText(hSet.getT2T());
    // T2C is used as an index into choices, which has three entries, so it must lie in 0..2. The
    // A2 picker stores the picked position, which keeps it in that range.
    tvA2.setText(choices[hSet.getT2C()]);
    // the unit follows the selected type, as for side B
    valueA = UnitResolver.unitFor(hSet.getT2T());
    tvA3.setText(hSet.getT2V() + valueA);


    tvB1.setText(hSet.getT1T());
    tvB2.setText(choices[hSet.getT1C()]);
    valueB = UnitResolver.unitFor(hSet.getT1T());
    tvB3.setText(hSet.getT1V() + valueB);
    // T1D is held in minutes and multiplied by 60 before formatting, so 90 becomes 5400. The B4
    // picker converts the chosen time back to minutes with parseHmToMinutes.
    tvB4.setText(DateUtils.formatClockInt(hSet.getT1D() * 60));

  }

  /**
   * Tab labels for initTable. Tab i shows timeTexts[i] for TIME entry i.
   */
  public String[] timeTexts = new String[]{"", "", "", ""};

  /**
   * The bottom-bar tab index. 0 shows lin_kc, and any other value shows linOther instead.
   */
  public int pageState = 0;
  /**
   * The unit suffixes for groups A and B, recomputed in fillHSetView. They are appended to the
   * shown values and passed to the A3 and B3 input popups.
   */
  public String valueA = "";
  public String valueB = "";
  /**
   * Six level options. The picked position is the level stored as text in PARAM[0], and the row
   * gates in TimeAdapter test levels 1 through 5.
   */
  public String[] choicesTime = new String[]{"", "", "", "", "", ""};

  /**
   * Three choice options. The picked position is stored directly as T1C or T2C.
   */
  public String[] choices = new String[]{"", "", ""};
  /**
   * Two options for the RS flag. Position 0 maps to true and position 1 to false, in both
   * RsClickListener and its choice listener.
   */
  public String[] rsOptions = new String[]{"", ""};


  @Override
  public int getLayoutId() {
    return R.layout.activity_set_kc_l;
  }

  /**
   * Titles for the bottom bar's two tabs. The selected index becomes pageState.
   */
  public String[] optionsB = new String[]{"", ""};

  /**
   * Title bar used when setType is 0. Its right text sends the current bean through submitParams.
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
          submitParams();
        }
      })
      .setTitle(title)
      .createPresenter();
  }

  /**
   * Bottom bar used when setType is not 0. Selecting a tab stores its index in pageState and
   * toggles the two content panes through updateVisibility. The right text also submits.
   */
  public final void initBottomTitle() {
    new TableBar2.TableBarBuilder(this)
      .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
      .setShowLeftBackIcon(false)
      .setTextColor(getResources().getColor(com.base.R.color.white))
      .setRightText("")
      .setRightClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          submitParams();
        }
      })
      .setTitles(optionsB)
      .setTitleSelectListener(new TableBar2.TitleSelectListener() {
        @Override
        public void onTitleSelected(int titleIndex) {
          pageState = titleIndex;
          updateVisibility();
        }
      }).createPresenter();
  }

  /**
   * Starts the five-second timeoutTimer before posting, so the progress dialog closes even if no
   * reply arrives. Only pageType 4 stamps MsgType and serializes the whole bean. For any other
   * page type, paramJson keeps its initial value. The MsgType set here is the one
   * onEventBusMessage waits for.
   */
  public final void submitParams() {
    timeoutTimer.start();
    showControl();
    String paramJson = "";
    switch (pageType) {
      case 4: {
        getParamId4.setMsgType("modifyParamTopic");
        paramJson = JsonUtil.toJson(getParamId4);
        break;
      }
    }
    // The JSON goes to the topic from TopicPaths20.basePath() through MqttEventDispatcher's
    // delayed post.
    MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), paramJson);
  }

  /**
   * The adapters are built on these lists. initLists replaces timeItems and sjItems with
   * fixed-size Arrays.asList views of the label arrays, while sqItems is appended to in place.
   */
  public List<String> timeItems = new ArrayList<>();
  public List<String> sjItems = new ArrayList<>();
  public List<String> sqItems = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields. Every view field stays null until this call has run.
    ButterKnife.bind(this);
  }

  @Override
  public void onCreateView() {
    // Injection must come first, because every following line reads getParamId4, setType or
    // pageType.
    ARouter.getInstance().inject(this);
    types = getParamId4.getParam().getH_Set().getTYPE().toArray(new String[]{});
    if (setType == 0) {
      initTitle();
    } else {
      initBottomTitle();
    }
    // The selected TIME entry starts at Status T1. It must be set before initTable, which
    // highlights it, and before TimeAdapter binds rows, which read TIME.get(chosenIndex).
    chosenIndex = getParamId4.getParam().getStatus().getT1();
    initTable();
    // initLists must run before the adapters are created. It reassigns timeItems and sjItems, so
    // an adapter built earlier would keep the old empty lists.
    initLists();
    layoutManager = new LinearLayoutManager(this);
    timeAdapter = new TimeAdapter(this, timeItems);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(timeAdapter);

    sjLayoutManager = new LinearLayoutManager(this);
    sjAdapter = new SjAdapter(this, sjItems);
    recyclerViewSJ.setLayoutManager(sjLayoutManager);
    recyclerViewSJ.setAdapter(sjAdapter);

    sqLayoutManager = new LinearLayoutManager(this);
    sqAdapter = new SqAdapter(this, sqItems);
    recyclerViewSQ.setLayoutManager(sqLayoutManager);
    recyclerViewSQ.setAdapter(sqAdapter);
  }

  /**
   * Does nothing unless pageType is 4. For setType 0 it uses the fourteen time labels. Otherwise
   * it uses the eight time labels and the ten H_Set labels, adds one DEV name per entry, and fills
   * the A and B groups. The pane visibility is set first from pageState.
   */
  public final void initLists() {
    if (pageType == 4) {
      updateVisibility();
      if (setType == 0) {
        timeItems = Arrays.asList(timeLabelsKc);
      } else {
        timeItems = Arrays.asList(timeLabelsOther);
        sjItems = Arrays.asList(hSetLabels);
        // Names are added in DEV order, so SqAdapter's position indexes the DEV list directly.
        // Calling this twice would append the names again.
        for (L_GetParamId4.ParamBean.HSetBean.DEVBeanX devBeanX : getParamId4.getParam().getH_Set().getDEV()) {
          sqItems.add(devBeanX.getN());
        }
        fillHSetView();


      }
    }


  }

  /**
   * Exactly one of the two panes is shown. pageState 0 shows lin_kc, and any other value shows
   * linOther.
   */
  public final void updateVisibility() {
    if (pageState == 0) {
      linOther.setVisibility(View.GONE);
      lin_kc.setVisibility(View.VISIBLE);
    } else {
      linOther.setVisibility(View.VISIBLE);
      lin_kc.setVisibility(View.GONE);
    }
  }


  @BindView(3428)
  public TableBar tableBar;
  public List<String> tableItems = new ArrayList<>();
  /**
   * Index of the TIME entry whose PARAM list TimeAdapter binds. It is updated by tab clicks.
   */
  public int chosenIndex = 0;

  /**
   * For setType 0, builds one tab per Set.TIME entry, labelled from timeTexts by the same index.
   * For other setType values, tableItems stays empty. A tab click stores the new index and rebinds
   * the time table.
   */
  public final void initTable() {
    L_GetParamId4.ParamBean.SetBean setBean = getParamId4.getParam().getSet();
    if (setType == 0) {
      // Clearing first keeps a repeated call from appending a second set of tabs.
      tableItems.clear();
      for (int i = 0; i < setBean.getTIME().size(); i++) {
        tableItems.add(timeTexts[i]);
      }
    }
    tableBar.setData(tableItems);
    tableBar.setChoseIndex(chosenIndex);
    tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
      @Override
      public void onItemClick(int position) {
        chosenIndex = position;
        // A full refresh is needed, because every row reads the newly chosen TIME entry.
        timeAdapter.notifyDataSetChanged();
      }
    });
  }


  /**
   * Handles only result code 305, whose data is an MQTT message with a JSON body. statusTopic
   * messages are ignored. Other types are logged, and only modifyParamTopic ends the wait. A body
   * without MsgType or with malformed JSON throws JSONException, which is printed, and the dialog
   * then stays until the timer ends.
   */
  @Subscriber(tag = "ServiceToActivity")
  public void onEventBusMessage(ApiResult result) {
    switch (result.getCode()) {
      case 305: {
        String payload = ((QmttBean) result.getData()).getJson();
        try {
          JSONObject jsonObject = new JSONObject(payload);
          String msgType = jsonObject.getString("MsgType");
          if (!msgType.equals("statusTopic")) {
            timber.log.Timber.e(payload);
            if (msgType.equals("modifyParamTopic")) {
              // Cancelling keeps the timer from calling dismiss again later. The reply path also
              // shows a result toast built from the message.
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
  }


  // closes the progress dialog when no reply arrives in time
  public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
    // Ticks are ignored. Only the end of the 5000 ms window matters, so the 1000 ms interval has
    // no effect.
    @Override
    public void onTick(long millisUntilFinished) {
    }

    // Closes the dialog the same way a reply does, but shows no result.
    @Override
    public void onFinish() {
      dismiss();
    }
  };

  @Override
  public int setStatusBarColor() {
    return com.base.R.color.colorTheme;
  }

  @Override
  public boolean isBlackStatusBarTextImgColor() {
    return false;
  }

  /**
   * The seven ids are the A and B rows. A rows edit the T2 fields of hSet and B rows the T1
   * fields, through a picker or an input popup each.
   */
  @OnClick({2681, 2767, 2768, 2689, 2694, 2695, 2696})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.linA1) {
      // indexOf gives -1 when the shown text is not one of types. That -1 is passed on as the
      // preselected position.
      int index = Arrays.asList(types).indexOf(tvA1.getText().toString());
      ChoicePickerPopup.create(this, Arrays.asList(types)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
        @Override
        public void onSelect(int position) {
          tvA1.setText(types[position]);
          hSet.setT2T(types[position]);
          // Re-running fillHSetView recomputes valueA for the new type. It also redraws every A
          // and B view from hSet.
          fillHSetView();
        }
      }).showSelected(index);
    } else if (id == R.id.lin_A2) {
      int index = Arrays.asList(choices).indexOf(tvA2.getText().toString());
      ChoicePickerPopup.create(this, Arrays.asList(choices)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
        @Override
        public void onSelect(int position) {
          tvA2.setText(choices[position]);
          hSet.setT2C(position);
        }
      }).showSelected(index);
    } else if (id == R.id.lin_A3) {
      // The popup shows valueA as its unit. The raw input is stored in T2V, while the text with
      // the unit goes to the view.
      InputPopup.create(this, "", valueA).setConfirmListener(new InputPopup.InputConfirmListener() {
        @Override
        public void onConfirm(String input, String text) {
          tvA3.setText(text);
          hSet.setT2V(input);
        }
      }).show(tvA3, tvA3.getText().toString());
    } else if (id == R.id.linB1) {
      int index = Arrays.asList(types).indexOf(tvB1.getText().toString());
      ChoicePickerPopup.create(this, Arrays.asList(types)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
        @Override
        public void onSelect(int position) {
          tvB1.setText(types[position]);
          hSet.setT1T(types[position]);
          fillHSetView();
        }
      }).showSelected(index);
    } else if (id == R.id.linB2) {
      int index = Arrays.asList(choices).indexOf(tvB2.getText().toString());
      ChoicePickerPopup.create(this, Arrays.asList(choices)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
        @Override
        public void onSelect(int position) {
          tvB2.setText(choices[position]);
          hSet.setT1C(position);
        }
      }).showSelected(index);
    } else if (id == R.id.linB3) {
      InputPopup.create(this, "", valueB).setConfirmListener(new InputPopup.InputConfirmListener() {
        @Override
        public void onConfirm(String input, String text) {
          tvB3.setText(text);
          hSet.setT1V(input);
        }
      }).show(tvB3, tvB3.getText().toString());
    } else if (id == R.id.linB4) {
      // The shown time is parsed to preselect the picker. The six flags are passed through
      // unchanged to TimePickerWithDate.
      Date date = DateUtils.parseDate(tvB4.getText().toString(), "");
      TimePickerWithDate.create(this, "", false, false, false, true, true, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
        @Override
        public void onSelected(String selectedTime) {
          tvB4.setText(selectedTime);
          // Stored back in minutes, matching the multiplication by 60 used in fillHSetView.
          hSet.setT1D(DateUtils.parseHmToMinutes(selectedTime));
        }
      }).showWithDate(date);
    }
  }

  /**
   * Rows of the main time table. For setType 0 each row shows a value from the chosen TIME entry's
   * PARAM list, gated by that entry's EN flag and its level. Otherwise it shows H_Set PARAM
   * values. Each row's click edits the same list slot that it displays.
   */
  public class TimeAdapter extends BaseAdapter<String> {
    public TimeAdapter(Context context, List<String> list) {
      super(context, list);
    }

    @Override
    public int getLayoutId() {
      return R.layout.item;
    }

    @Override
    public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
      LinearLayout linParent = holder.getView(R.id.lin_parent);
      holder.setText(R.id.tv1, list.get(position));
      // Bound holders are recycled, so a row hidden by an earlier bind must be made visible again
      // here.
      linParent.setVisibility(View.VISIBLE);
      TextView tvShow = holder.getView(R.id.tv2);
      if (setType == 0) {
        L_GetParamId4.ParamBean.SetBean.TIMEBean timeBean = getParamId4.getParam().getSet().getTIME().get(chosenIndex);
        // A disabled TIME entry hides every row, which collapses the whole table.
        if (!timeBean.isEN()) {
          linParent.setVisibility(View.GONE);
        } else {
          linParent.setVisibility(View.VISIBLE);
          List<String> params = timeBean.getPARAM();
          // PARAM[0] holds the level as text. Integer.parseInt throws NumberFormatException if
          // that text is not an integer.
          int level = Integer.parseInt(params.get(0));
          timber.log.Timber.e("level=" + level);
          // Position 1 shows the level. Any position p from 2 up shows PARAM[p-1], with a % suffix
          // on odd positions. Rows 2k+2 and 2k+3 need a level of at least k. For example, level 2
          // shows rows 0..7 and hides rows 8..13.
          switch (position) {
            case 0: {
              holder.setText(R.id.tv2, timeBean.getTM());
              // A no-op listener replaces any listener a recycled holder still carries, so the TM
              // row opens nothing.
              linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
              });
              break;
            }
            case 1: {
              holder.setText(R.id.tv2, level + "");
              // The level row opens a choice picker instead of a text input, because changing it
              // alters which rows are visible.
              linParent.setOnClickListener(new TimeClickListener(level, params, holder));
              break;
            }
            case 2: {
              holder.setText(R.id.tv2, params.get(1) + "");
              linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                  InputPopup.create(L_KCSetActivity.this, list.get(position), "").setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String input, String text) {
                      // The input is written into the PARAM list obtained from the TIME entry, and
                      // only this row's text is refreshed.
                      params.set(1, input);
                      holder.setText(R.id.tv2, params.get(1) + "");
                    }
                  }).show(linParent, tvShow.getText().toString());
                }
              });
              break;
            }
            case 3: {
              holder.setText(R.id.tv2, params.get(2) + "%");
              linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  InputPopup.create(L_KCSetActivity.this, list.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String input, String text) {
                      params.set(2, input);
                      holder.setText(R.id.tv2, params.get(2) + "%");
                    }
                  }).show(linParent, tvShow.getText().toString());
                }
              });
              break;
            }

            case 4: {
              // Rows 4 and 5 need level 1 or higher.
              if (level < 1) linParent.setVisibility(View.GONE);
              holder.setText(R.id.tv2, params.get(3) + "");
              linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  InputPopup.create(L_KCSetActivity.this, list.get(position), "").setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String input, String text) {
                      params.set(3, input);
                      holder.setText(R.id.tv2, params.get(3) + "");
                    }
                  }).show(linParent, tvShow.getText().toString());
                }
              });
              break;
            }
            case 5: {
              if (level < 1) linParent.setVisibility(View.GONE);
              holder.setText(R.id.tv2, params.get(4) + "%");
              linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  InputPopup.create(L_KCSetActivity.this, list.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String input, String text) {
                      params.set(4, input);
                      holder.setText(R.id.tv2, params.get(4) + "%");
                    }
                  }).show(linParent, tvShow.getText().toString());
                }
              });
              break;
            }
            case 6: {
              // Rows 6 and 7 need level 2 or higher.
              if (level < 2) linParent.setVisibility(View.GONE);
              holder.setText(R.id.tv2, params.get(5) + "");
              linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                  InputPopup.create(L_KCSetActivity.this, list.get(position), "").setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String input, String text) {
                      params.set(5, input);
                      holder.setText(R.id.tv2, params.get(5) + "");
                    }
                  }).show(linParent, tvShow.getText().toString());
                }
              });
              break;
            }
            case 7: {
              if (level < 2) linParent.setVisibility(View.GONE);
              holder.setText(R.id.tv2, params.get(6) + "%");
              linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                  InputPopup.create(L_KCSetActivity.this, list.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String input, String text) {
                      params.set(6, input);
                      holder.setText(R.id.tv2, params.get(6) + "%");
                    }
                  }).show(linParent, tvShow.getText().toString());
                }
              });
              break;
            }
            case 8: {
              // Rows 8 and 9 need level 3 or higher.
              if (level < 3) linParent.setVisibility(View.GONE);
              holder.setText(R.id.tv2, params.get(7) + "");
              linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  InputPopup.create(L_KCSetActivity.this, list.get(position), "").setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String input, String text) {
                      params.set(7, input);
                      holder.setText(R.id.tv2, params.get(7) + "");
                    }
                  }).show(linParent, tvShow.getText().toString());
                }
              });
              break;
            }
            case 9: {
              if (level < 3) linParent.setVisibility(View.GONE);
              holder.setText(R.id.tv2, params.get(8) + "%");
              linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                  InputPopup.create(L_KCSetActivity.this, list.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String input, String text) {
                      params.set(8, input);
                      holder.setText(R.id.tv2, params.get(8) + "%");
                    }
                  }).show(linParent, tvShow.getText().toString());
                }
              });
              break;
            }
            case 10: {
              // Rows 10 and 11 need level 4 or higher.
              if (level < 4) linParent.setVisibility(View.GONE);
              holder.setText(R.id.tv2, params.get(9) + "");
              linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  InputPopup.create(L_KCSetActivity.this, list.get(position), "").setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String input, String text) {
                      params.set(9, input);
                      holder.setText(R.id.tv2, params.get(9) + "");
                    }
                  }).show(linParent, tvShow.getText().toString());
                }
              });
              break;
            }
            case 11: {
              if (level < 4) linParent.setVisibility(View.GONE);
              holder.setText(R.id.tv2, params.get(10) + "%");
              linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                  InputPopup.create(L_KCSetActivity.this, list.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String input, String text) {
                      params.set(10, input);
                      holder.setText(R.id.tv2, params.get(10) + "%");
                    }
                  }).show(linParent, tvShow.getText().toString());
                }
              });
              break;
            }
            case 12: {
              // Rows 12 and 13 need level 5, the highest value offered by choicesTime.
              if (level < 5) linParent.setVisibility(View.GONE);
              holder.setText(R.id.tv2, params.get(11) + "");
              linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  InputPopup.create(L_KCSetActivity.this, list.get(position), "").setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String input, String text) {
                      params.set(11, input);
                      holder.setText(R.id.tv2, params.get(11) + "");
                    }
                  }).show(linParent, tvShow.getText().toString());
                }
              });
              break;
            }
            case 13: {
              if (level < 5) linParent.setVisibility(View.GONE);
              holder.setText(R.id.tv2, params.get(12) + "%");
              linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                  InputPopup.create(L_KCSetActivity.this, list.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String input, String text) {
                      params.set(12, input);
                      holder.setText(R.id.tv2, params.get(12) + "%");
                    }
                  }).show(linParent, tvShow.getText().toString());
                }
              });
              break;
            }
          }
        }
      } else {
        // Each position reads the same index of the H_Set PARAM list, 0..7, with no level gate.
        // Positions 0, 1, 6 and 7 carry a % suffix.
        List<String> params = getParamId4.getParam().getH_Set().getPARAM();
        switch (position) {
          case 0: {
            tvShow.setText(params.get(0) + "%");
            linParent.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                InputPopup.create(L_KCSetActivity.this, list.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override
                  public void onConfirm(String input, String text) {
                    params.set(0, input);
                    holder.setText(R.id.tv2, params.get(0) + "%");
                  }
                }).show(linParent, tvShow.getText().toString());
              }
            });
            break;
          }
          case 1: {
            tvShow.setText(params.get(1) + "%");
            linParent.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                InputPopup.create(L_KCSetActivity.this, list.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override
                  public void onConfirm(String input, String text) {
                    params.set(1, input);
                    holder.setText(R.id.tv2, params.get(1) + "%");
                  }
                }).show(linParent, tvShow.getText().toString());
              }
            });
            break;
          }
          case 2: {
            tvShow.setText(params.get(2) + "");
            linParent.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                InputPopup.create(L_KCSetActivity.this, list.get(position), "").setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override
                  public void onConfirm(String input, String text) {
                    params.set(2, input);
                    holder.setText(R.id.tv2, params.get(2) + "");
                  }
                }).show(linParent, tvShow.getText().toString());
              }
            });
            break;
          }
          case 3: {
            tvShow.setText(params.get(3) + "");
            linParent.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                InputPopup.create(L_KCSetActivity.this, list.get(position), "").setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override
                  public void onConfirm(String input, String text) {
                    params.set(3, input);
                    holder.setText(R.id.tv2, params.get(3) + "");
                  }
                }).show(linParent, tvShow.getText().toString());
              }
            });
            break;
          }
          case 4: {
            tvShow.setText(params.get(4) + "");
            linParent.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                InputPopup.create(L_KCSetActivity.this, list.get(position), "").setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override
                  public void onConfirm(String input, String text) {
                    params.set(4, input);
                    holder.setText(R.id.tv2, params.get(4) + "");
                  }
                }).show(linParent, tvShow.getText().toString());
              }
            });
            break;
          }
          case 5: {
            tvShow.setText(params.get(5) + "");
            linParent.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                InputPopup.create(L_KCSetActivity.this, list.get(position), "").setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override
                  public void onConfirm(String input, String text) {
                    params.set(5, input);
                    holder.setText(R.id.tv2, params.get(5) + "");
                  }
                }).show(linParent, tvShow.getText().toString());
              }
            });
            break;
          }
          case 6: {
            tvShow.setText(params.get(6) + "%");
            linParent.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                InputPopup.create(L_KCSetActivity.this, list.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override
                  public void onConfirm(String input, String text) {
                    params.set(6, input);
                    holder.setText(R.id.tv2, params.get(6) + "%");
                  }
                }).show(linParent, tvShow.getText().toString());
              }
            });
            break;
          }
          case 7: {
            tvShow.setText(params.get(7) + "%");
            linParent.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                InputPopup.create(L_KCSetActivity.this, list.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                  @Override
                  public void onConfirm(String input, String text) {
                    params.set(7, input);
                    holder.setText(R.id.tv2, params.get(7) + "%");
                  }
                }).show(linParent, tvShow.getText().toString());
              }
            });
            break;
          }
        }
      }
    }


    /**
     * Opens the level picker, preselected at the current level, for one time row. It keeps the
     * holder so the new value can be shown at once.
     */
    class TimeClickListener implements View.OnClickListener {
      private final int level;
      private final List<String> params;
      private final ViewHolder holder;

      private class TimeChoiceListener implements ChoicePickerPopup.OnChoiceSelectListener {
        @Override
        public void onSelect(int position) {
          // Picking the current level changes nothing. Any other level is written to PARAM[0] and
          // all rows are rebound so the gates apply again. For example, going from 1 to 3 makes
          // rows 6..9 appear.
          if (level != position) {
            params.set(0, position + "");
            holder.setText(R.id.tv2, position + "");
            timeAdapter.notifyDataSetChanged();
          }
        }
      }

      public TimeClickListener(int level, List<String> params, ViewHolder holder) {
        this.level = level;
        this.params = params;
        this.holder = holder;
      }

      @Override
      public void onClick(View view) {
        ChoicePickerPopup.create(L_KCSetActivity.this, Arrays.asList(choicesTime)).setOnSelectListener(new TimeChoiceListener()).showSelected(level);
      }
    }

  }

  /**
   * One row per DEV entry, titled by its name. tv2 shows and edits the entry's L value, and tv3
   * shows and edits its H value, both with a % suffix. Each confirm writes the raw input to the
   * entry and the formatted text to the view.
   */
  public class SqAdapter extends BaseAdapter<String> {
    public SqAdapter(Context context, List<String> list) {
      super(context, list);
    }

    @Override
    public int getLayoutId() {
      return R.layout.item_kc_sq;
    }

    @Override
    public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
      LinearLayout linParent = holder.getView(R.id.lin_parent);
      holder.setText(R.id.tv1, list.get(position));
      // This relies on sqItems having been built in the same order as the DEV list.
      L_GetParamId4.ParamBean.HSetBean.DEVBeanX deVBeanX = getParamId4.getParam().getH_Set().getDEV().get(position);
      TextView tv2 = holder.getView(R.id.tv2);
      TextView tv3 = holder.getView(R.id.tv3);
      tv2.setText(deVBeanX.getL() + "%");
      tv3.setText(deVBeanX.getH() + "%");
      tv2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          InputPopup.create(L_KCSetActivity.this, list.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
            @Override
            public void onConfirm(String input, String text) {
              tv2.setText(text);
              deVBeanX.setL(input);
            }
          }).show(linParent, tv2.getText().toString());
        }
      });
      tv3.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

          InputPopup.create(L_KCSetActivity.this, list.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
            @Override
            public void onConfirm(String input, String text) {
              tv3.setText(text);
              deVBeanX.setH(input);
            }
          }).show(linParent, tv3.getText().toString());
        }
      });
    }

  }

  /**
   * Ten rows, matching the ten hSetLabels. Rows 0..3 edit the text fields HLT, LLT, HLV and LLV.
   * Rows 4, 5 and 8 edit the minute values HWD, FD and ST. Row 6 edits the RS flag. Rows 7 and 9
   * edit the integers SC and SP.
   */
  public class SjAdapter extends BaseAdapter<String> {
    public SjAdapter(Context context, List<String> list) {
      super(context, list);
    }

    @Override
    public int getLayoutId() {
      return R.layout.item;
    }

    @Override
    public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
      LinearLayout linParent = holder.getView(R.id.lin_parent);
      holder.setText(R.id.tv1, list.get(position));
      L_GetParamId4.ParamBean.HSetBean hSetBean = getParamId4.getParam().getH_Set();
      switch (position) {
        case 0: {
          holder.setText(R.id.tv2, hSetBean.getHLT() + "");
          linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The popup is anchored on the activity's tv2 view and starts from the bean's
              // current value.
              InputPopup.create(L_KCSetActivity.this, list.get(position), "").setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String input, String text) {
                  hSetBean.setHLT(input);
                  holder.setText(R.id.tv2, text);
                }
              }).show(tv2, hSetBean.getHLT());
            }
          });
          break;
        }
        case 1: {
          holder.setText(R.id.tv2, hSetBean.getLLT() + "");
          linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              InputPopup.create(L_KCSetActivity.this, list.get(position), "").setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String input, String text) {
                  hSetBean.setLLT(input);
                  holder.setText(R.id.tv2, text);
                }
              }).show(tv2, hSetBean.getLLT());
            }
          });
          break;
        }
        case 2: {
          holder.setText(R.id.tv2, hSetBean.getHLV() + "");
          linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              InputPopup.create(L_KCSetActivity.this, list.get(position), "").setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String input, String text) {
                  hSetBean.setHLV(input);
                  holder.setText(R.id.tv2, text);
                }
              }).show(tv2, hSetBean.getHLV());
            }
          });
          break;
        }
        case 3: {
          holder.setText(R.id.tv2, hSetBean.getLLV() + "");
          linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              InputPopup.create(L_KCSetActivity.this, list.get(position), "").setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String input, String text) {
                  hSetBean.setLLV(input);
                  holder.setText(R.id.tv2, text);
                }
              }).show(tv2, hSetBean.getLLV());
            }
          });
          break;
        }
        case 4: {
          // HWD is held in minutes and multiplied by 60 before formatting, so 15 becomes 900. The
          // picker converts back with parseHmToMinutes.
          holder.setText(R.id.tv2, DateUtils.formatClockInt(hSetBean.getHWD() * 60));
          linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              Date date = DateUtils.parseDate(DateUtils.formatClockInt(hSetBean.getHWD() * 60), "");
              TimePickerWithDate.create(L_KCSetActivity.this, "", false, false, false, true, true, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                @Override
                public void onSelected(String selectedTime) {
                  holder.setText(R.id.tv2, selectedTime);
                  hSetBean.setHWD(DateUtils.parseHmToMinutes(selectedTime));
                }
              }).showWithDate(date);
            }
          });
          break;
        }
        case 5: {
          holder.setText(R.id.tv2, DateUtils.formatClockInt(hSetBean.getFD() * 60));
          linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              Date date = DateUtils.parseDate(DateUtils.formatClockInt(hSetBean.getFD() * 60), "");
              TimePickerWithDate.create(L_KCSetActivity.this, "", false, false, false, true, true, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                @Override
                public void onSelected(String selectedTime) {
                  holder.setText(R.id.tv2, selectedTime);
                  hSetBean.setFD(DateUtils.parseHmToMinutes(selectedTime));
                }
              }).showWithDate(date);
            }
          });
          break;
        }
        case 6: {
          String rsText = "";
          if (hSetBean.isRS()) {
            rsText = "";
          } else {
            rsText = "";
          }
          holder.setText(R.id.tv2, rsText);
          // RsClickListener captures this bean and holder, so the picked option updates both the
          // flag and this row's text.
          linParent.setOnClickListener(new RsClickListener(hSetBean, holder));
          break;
        }
        case 7: {
          holder.setText(R.id.tv2, hSetBean.getSC() + "");
          linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              InputPopup.create(L_KCSetActivity.this, list.get(position), "").setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String input, String text) {
                  // Integer.parseInt throws NumberFormatException on input that is not an integer,
                  // before the row text is updated.
                  hSetBean.setSC(Integer.parseInt(input));
                  holder.setText(R.id.tv2, text);
                }
              }).show(tv2, hSetBean.getSC() + "");
            }
          });
          break;
        }
        case 8: {
          holder.setText(R.id.tv2, DateUtils.formatClockInt(hSetBean.getST() * 60));
          linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              Date date = DateUtils.parseDate(DateUtils.formatClockInt(hSetBean.getST() * 60), "");
              TimePickerWithDate.create(L_KCSetActivity.this, "", false, false, false, true, true, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                @Override
                public void onSelected(String selectedTime) {
                  holder.setText(R.id.tv2, selectedTime);
                  hSetBean.setST(DateUtils.parseHmToMinutes(selectedTime));
                }
              }).showWithDate(date);
            }
          });
          break;
        }
        case 9: {
          holder.setText(R.id.tv2, hSetBean.getSP() + "%");
          linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              InputPopup.create(L_KCSetActivity.this, list.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String input, String text) {
                  // SP is parsed as an integer the same way. The popup shows a % unit, but the
                  // bean stores the number only.
                  hSetBean.setSP(Integer.parseInt(input));
                  holder.setText(R.id.tv2, text);
                }
              }).show(tv2, hSetBean.getSP() + "");

            }
          });
          break;
        }
      }
    }

    /**
     * Shows the two rsOptions, with 0 preselected when RS is true and 1 when it is false, so the
     * picker opens on the current state.
     */
    class RsClickListener implements View.OnClickListener {
      private final L_GetParamId4.ParamBean.HSetBean hSetBean;
      private final ViewHolder holder;

      private class RsChoiceListener implements ChoicePickerPopup.OnChoiceSelectListener {
        @Override
        public void onSelect(int position) {
          holder.setText(R.id.tv2, rsOptions[position]);
          // Position 0 sets RS to true and any other position sets it to false, the same mapping
          // onClick uses to preselect.
          boolean state = position == 0;
          hSetBean.setRS(state);
        }
      }

      public RsClickListener(L_GetParamId4.ParamBean.HSetBean hSetBean, ViewHolder holder) {
        this.hSetBean = hSetBean;
        this.holder = holder;
      }

      @Override
      public void onClick(View view) {
        int index = hSetBean.isRS() ? 0 : 1;
        ChoicePickerPopup.create(L_KCSetActivity.this, Arrays.asList(rsOptions)).setOnSelectListener(new RsChoiceListener()).showSelected(index);
      }
    }
  }
}
