/*
 * Edits a device parameter set delivered as an A_GetParamId4 object and publishes the edited
 * object over MQTT. onCreateView injects the intent extras and picks a plain or tabbed title bar
 * by setType. It then builds the time tabs and row lists and attaches three RecyclerView adapters,
 * whose rows write user edits straight into paramData. setType 1 edits the H_Set bean through
 * SettingAdapter, DevAdapter, the hsetParam rows of TimeAdapter and the A/B picker rows. The
 * values 0, 2, 3 and 4 edit the TIME entry at chosenIndex of a SetBean. Submitting serialises
 * paramData, starts a five-second timer and calls showControl; a modifyParamTopic reply or the
 * timer's end calls dismiss.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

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
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId4;
import com.dorbevia.device.view.title.TableBar;

import app.bar.TableBar2;
import app.bar.TitleBar;
import app.util.UnitResolver;
import app.util2.DateUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Registered under this route path, so callers open it through ARouter with the extras that inject
 * reads in onCreateView.
 */
@Route(path = "/device/A_KCSetActivity")
public class A_KCSetActivity extends BaseQmttEventActivity {


    /**
     * All three adapters are created in onCreateView after prepareLists, so each holds the list
     * object assigned at that moment; assigning a new list to timeItems or settingItems afterwards
     * would not reach the adapter.
     */
    public SettingAdapter settingAdapter;
    public TimeAdapter timeAdapter;
    public DevAdapter devAdapter;
    /**
     * Assigned by showHSetValues from paramData's H_Set and written by every picker in
     * onViewClicked; it stays null until the first showHSetValues call, which prepareLists makes
     * only for pageType 4 with setType 1.
     */
    public A_GetParamId4.ParamBean.HSetBean hSetBean;



    @BindView(2855)
    public LinearLayout linContentA;
    @BindView(2856)
    public LinearLayout linContentB;

    /**
     * The seven rows linA1 to linB4 are exactly the ids listed in onViewClicked's OnClick, and
     * each opens a picker for one T2 or T1 field of hSetBean.
     */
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

    /**
     * updateModeVisibility shows exactly one of linOther and lin_kc at a time, depending on
     * modeIndex.
     */
    @BindView(2985)
    public LinearLayout linOther;
    @BindView(2947)
    public LinearLayout lin_kc;


    @BindView(2992)
    public LinearLayout linParent;


    @BindView(3117)
    public LinearLayout linWind;


    /**
     * Besides being written by showHSetValues, tv2 is the anchor view passed to every
     * InputPopup.show call in SettingAdapter.
     */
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


    /**
     * The A rows show the T2 fields of H_Set and the B rows the T1 fields: type, cycle option and
     * value with unit, plus T1D as a clock value on the B side.
     */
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

    /**
     * recyclerView holds TimeAdapter rows, recyclerViewSJ holds SettingAdapter rows and
     * recyclerViewSQ holds DevAdapter rows.
     */
    @BindView(3270)
    public RecyclerView recyclerView;
    @BindView(3281)
    public RecyclerView recyclerViewSJ;
    @BindView(3282)
    public RecyclerView recyclerViewSQ;

    /**
     * Tab strip that setupTable fills with one label per TIME entry; tapping a tab moves
     * chosenIndex and rebinds the time rows.
     */
    @BindView(3428)
    public TableBar tableBar;

    public LinearLayoutManager timeLayoutManager;
    public LinearLayoutManager settingLayoutManager;
    public LinearLayoutManager devLayoutManager;


    /**
     * Selects the data branch: 0 uses Set, 2 WindSet, 3 LeeSet, 4 NoDirSet, and 1 uses H_Set with
     * the tabbed title bar and the setting and device lists.
     */
    @Autowired(name = "setType")
    public int setType = 0;

    /**
     * Only the value 4 has an effect: prepareLists returns early and submitParams builds no
     * payload for any other value.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;


    /**
     * getStringExtra gives null when the extra is absent, so after inject this may be null rather
     * than its initial value; its only use is TitleBar.setTitle.
     */
    @Autowired(name = "title")
    public String title = "";




    /**
     * Every later step dereferences this object, so the activity needs both the getParamId4 extra
     * and a SerializationService for inject to fill it.
     */
    @Autowired(name = "getParamId4")
    public A_GetParamId4 paramData;

    /**
     * Built from H_Set's TYPE list; the A1 and B1 pickers offer these names and find the
     * preselected one by matching the displayed text.
     */
    public String[] typeNames;

    public String[] optionLabels = {"", "", ""};


    /**
     * Fourteen labels, one for each TimeAdapter row 0 to 13 of a SetBean TIME entry; since the
     * list is built from this array, it fixes the row count.
     */
    public String[] timeItemLabels = {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};



    /**
     * Eight labels, one for each hsetParam row 0 to 7 that TimeAdapter binds when setType is 1.
     */
    public String[] modeItemLabels = { "", "", "","","","","",""};



    /**
     * Ten labels, one for each SettingAdapter case 0 to 9; each row's label is also the second
     * argument of its InputPopup.create call.
     */
    public String[] paramLabels = {
            "\u9ad8\u5149\u7167\u65f6\u971c\u51bb\u6e29\u5ea6",
            "\u4f4e\u5149\u7167\u65f6\u971c\u51bb\u6e29\u5ea6",
            "",
            "",
            "\u9ad8\u98ce\u901f\u540e\u91ca\u653e\u901a\u98ce\u7a97\u5ef6\u65f6\u65f6\u95f4",
            "\u8ff7\u96fe\u540e\u542f\u52a8\u901a\u98ce\u7a97\u5ef6\u65f6\u65f6\u95f4",
            "\u964d\u96e8\u65f6\u540c\u6b65\u901a\u98ce\u7a97",
            "\u540c\u6b65\u524d\u901a\u98ce\u7a97\u6700\u5c11\u79fb\u52a8\u6b21\u6570",
            "\u540c\u6b65\u901a\u98ce\u7a97\u8ddd\u79bb\u4e0a\u6b21\u540c\u6b65\u6700\u5c0f\u95f4\u9694\u65f6\u95f4",
            "\u540c\u6b65\u901a\u98ce\u7a97\u5982\u679c\u4f4d\u7f6e\u4f4e\u4e8e"
    };


    /**
     * prepareLists assigns new lists here before the adapters are built; settingItems and devItems
     * keep no rows unless setType is 1, and all three stay without rows when pageType is not 4.
     */
    public List<String> timeItems = new ArrayList<>();

    public List<String> settingItems = new ArrayList<>();
    public List<String> devItems = new ArrayList<>();




    /**
     * The stored T2C and T1C values index this three-entry array, so they must lie between 0 and
     * 2; the cycle pickers write the chosen position back as that index.
     */
    public String[] cycleOptions = {"", "", ""};
    /**
     * Index 0 stands for RS true and index 1 for RS false in SettingAdapter case 6.
     */
    public String[] toggleOptions = {"", ""};
    /**
     * Derived in showHSetValues and passed as the third argument of the A3 and B3 value popups.
     */
    public String t2Unit = "";
    public String t1Unit = "";



    /**
     * Two tab titles for the tabbed title bar; the selected tab's index becomes modeIndex.
     */
    public String[] choiceTitle = {"",""};
    /**
     * 0 shows lin_kc; any other value shows linOther.
     */
    public int modeIndex = 0;



    /**
     * Tab labels for tableBar, rebuilt by setupTable; it stays without entries when setType is 1.
     */
    public List<String> timeList = new ArrayList<>();
    /**
     * Index of the TIME entry under edit. It is read from Status T1 and changed by the tab strip,
     * and TimeAdapter reads it again on every bind.
     */
    public int chosenIndex = 0;

    /**
     * Four tab labels taken by position in setupTable, so a TIME list may hold at most four
     * entries.
     */
    public String[] timeLabels = {"","","",""};

    /**
     * Six level names, one per level 0 to 5; the level picker uses the current level as its
     * preselected index.
     */
    public String[] levelNames = {"", "", "", "", "", ""};




    /**
     * Plain title bar used when setType is not 1; its right-hand action submits the current
     * paramData.
     */
    public final void initTitle() {


        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        submitParams();

                    }
                })
                .setTitle(title)
                .createPresenter();
    }


    /**
     * Tabbed title bar used when setType is 1; its right-hand action submits just as the plain bar
     * does.
     */
    public final void initChoiceTitle() {


        new TableBar2.TableBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        submitParams();

                    }
                })
                .setTitles(choiceTitle)
                .setTitleSelectListener(new TableBar2.TitleSelectListener() {
                    @Override
                    public void onTitleSelected(int postion) {
                        // The content blocks switch as soon as the tab changes; nothing is sent
                        // until the user submits.
                        modeIndex = postion;
                        updateModeVisibility();
                    }
                })
                .createPresenter();
    }


    // Closes the progress dialog if no reply arrives within five seconds
    public CountDownTimer timer = new CountDownTimer(5000, 1000) {
        // Ticks are ignored; only onFinish, after 5000 ms, matters.
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };


    /**
     * Sends the whole edited paramData in a single message. Each editor has already written its
     * value into paramData, so no form values are collected here.
     */
    public final void submitParams() {

        // The timer starts before showControl, so dismiss still runs if no reply comes; a
        // modifyParamTopic reply in onEventBusMessage cancels the timer and dismisses first.
        timer.start();

        showControl();


        String json = "";


        // Only page type 4 tags paramData and serialises it; for any other page type json keeps
        // its initial value and is still posted.
        switch (pageType) {


            case 4:

                // onEventBusMessage waits for a reply with this same MsgType to end the wait.
                paramData.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramData);
                break;
        }


        // The payload is posted to the base topic path; the reply comes back later through the
        // ServiceToActivity event-bus tag.
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);

    }


    /**
     * Fills the row lists for page type 4. It must run before the adapters are created, because it
     * assigns new list objects to timeItems and settingItems.
     */
    public final void prepareLists() {

        // Returning here also skips updateModeVisibility, so both content blocks keep their layout
        // visibility.
        if (pageType != 4) return;

        updateModeVisibility();

        if (setType != 1) {


            // Arrays.asList gives a fixed-size view backed by the label array, so the time rows
            // are exactly its fourteen entries.
            timeItems = Arrays.asList(timeItemLabels);

        } else {
            // With setType 1, the time list shows the eight hsetParam rows and the setting list
            // the ten H_Set rows.
            timeItems = Arrays.asList(modeItemLabels);

            settingItems = Arrays.asList(paramLabels);

            // One name per DEV entry, in list order, so DevAdapter's position indexes both
            // devItems and the DEV list.
            List<A_GetParamId4.ParamBean.HSetBean.DEVBeanX> dev = paramData.getParam().getH_Set().getDEV();

            // Names are appended to the existing list rather than replacing it, so a second call
            // would list each name twice.
            for (A_GetParamId4.ParamBean.HSetBean.DEVBeanX devBeanX : dev) {
                devItems.add(devBeanX.getN());
            }


            showHSetValues();


        }


    }


    /**
     * Stores the H_Set bean in hSetBean and redraws the A and B rows from it. The type pickers
     * call it again after each type change, so the units follow the new type.
     */
    public final void showHSetValues() {


        hSetBean = paramData.getParam().getH_Set();

        tv2.setText("");
        tvA1.setText(hSetBean.getT2T());
        // T2C indexes cycleOptions directly; a value outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException here.
        tvA2.setText(cycleOptions[hSetBean.getT2C()]);

        // The A-row unit comes from the cycle option label, while the B-row unit below comes from
        // the T1 type name.
        t2Unit = UnitResolver.unitFor(cycleOptions[hSetBean.getT2C()]);
        // The value is shown with its unit appended; on edit only the bare number goes back into
        // the bean.
        tvA3.setText(hSetBean.getT2V() + t2Unit);

        tvB1.setText(hSetBean.getT1T());
        tvB2.setText(cycleOptions[hSetBean.getT1C()]);
        // The B-row unit is resolved from T1T, so changing the B type through linB1 changes this
        // unit on the next refresh.
        t1Unit = UnitResolver.unitFor(hSetBean.getT1T());
        tvB3.setText(hSetBean.getT1V() + t1Unit);
        // T1D is multiplied by 60 before formatClockInt, so a T1D of 90 is formatted from 5400;
        // the B4 picker stores its result through parseHmToMinutes.
        tvB4.setText(DateUtils.formatClockInt(hSetBean.getT1D() * 60));


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife runs after the base onCreate and binds the annotated views and the
        // onViewClicked handler to this activity.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a pending onFinish from calling dismiss after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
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
    public int getLayoutId() {
        return R.layout.activity_set_kc_a;
    }



    @Override
    public void onCreateView() {
        // Order matters here. inject fills setType, pageType, title and paramData before anything
        // reads them, and chosenIndex is set before setupTable preselects a tab.
        ARouter.getInstance().inject(this);


        // paramData must be non-null at this point; this line and most later steps dereference it.
        typeNames = paramData.getParam().getH_Set().getTYPE().toArray(new String[0]);


        // The title bar choice follows setType: tabs only for the H_Set branch.
        if (setType != 1) {
            initTitle();
        } else {
            initChoiceTitle();
        }

        // chosenIndex starts at the Status T1 value, so that TIME entry's tab is preselected and
        // its rows are shown first.
        chosenIndex = paramData.getParam().getStatus().getT1();

        setupTable();

        // prepareLists runs before the adapters below capture the lists it assigns.
        prepareLists();


        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews.
        timeLayoutManager = new LinearLayoutManager(this);
        timeAdapter = new TimeAdapter(this, timeItems);
        recyclerView.setLayoutManager(timeLayoutManager);
        recyclerView.setAdapter(timeAdapter);


        settingLayoutManager = new LinearLayoutManager(this);
        settingAdapter = new SettingAdapter(this, settingItems);
        recyclerViewSJ.setLayoutManager(settingLayoutManager);
        recyclerViewSJ.setAdapter(settingAdapter);

        devLayoutManager = new LinearLayoutManager(this);
        devAdapter = new DevAdapter(this, devItems);
        recyclerViewSQ.setLayoutManager(devLayoutManager);
        recyclerViewSQ.setAdapter(devAdapter);


    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {

        // Only results with code 305 carry a QmttBean whose JSON is inspected; all other results
        // are ignored.
        if (result.getCode() != 305) {
            return;
        }

        // The cast assumes every code 305 result holds a QmttBean as its data.
        QmttBean qmttBean = (QmttBean) result.getData();

        String qmttJson = qmttBean.getJson();

        try {
            JSONObject jsonObject = new JSONObject(qmttJson);

            String msgType = jsonObject.getString("MsgType");

            // Status messages are skipped without logging; every other message type is logged.
            if (!msgType.equals("statusTopic")) {

                Timber.e(qmttJson);

                // Only a modifyParamTopic reply ends the wait that submitParams started: it stops
                // the timer, dismisses and shows the result from the reply JSON.
                if (msgType.equals("modifyParamTopic")) {
                    timer.cancel();
                    dismiss();
                    showResultToast(jsonObject);
                }

            }
        } catch (JSONException e) {
            // Malformed JSON or a missing MsgType key ends up here and the message is dropped,
            // leaving the timer to call dismiss.
            e.printStackTrace();
        }

    }




    /**
     * Each branch preselects the current value, opens a picker, and writes the choice both into
     * the row text and into hSetBean, so the next submit includes it; hSetBean must already be set
     * by showHSetValues.
     */
    @OnClick({2681, 2767, 2768, 2689, 2694, 2695, 2696})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.linA1) {
            // The current index is found by matching the displayed text against typeNames; indexOf
            // gives -1 when no name matches.
            int checkedIndex = Arrays.asList(typeNames).indexOf(tvA1.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(typeNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            tvA1.setText(typeNames[position]);
                            hSetBean.setT2T(typeNames[position]);
                            // The refresh works out t2Unit again from the new type and redraws
                            // every A and B row.
                            showHSetValues();
                        }
                    }).showSelected(checkedIndex);
        } else if (view.getId() == R.id.lin_A2) {
            int checkedIndex = Arrays.asList(cycleOptions).indexOf(tvA2.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(cycleOptions))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            tvA2.setText(cycleOptions[position]);
                            // The picker position is stored as the T2C index; the unit is not
                            // worked out again until the next showHSetValues.
                            hSetBean.setT2C(position);
                        }
                    }).showSelected(checkedIndex);
        } else if (view.getId() == R.id.lin_A3) {
            // The popup starts from the displayed text; allText goes to the view and strNum into
            // the bean.
            InputPopup.create(this, "", t2Unit)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String strNum, String allText) {
                            tvA3.setText(allText);
                            hSetBean.setT2V(strNum);
                        }
                    }).show(tvA3, tvA3.getText().toString());
        } else if (view.getId() == R.id.linB1) {
            int checkedIndex = Arrays.asList(typeNames).indexOf(tvB1.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(typeNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            tvB1.setText(typeNames[position]);
                            hSetBean.setT1T(typeNames[position]);
                            showHSetValues();
                        }
                    }).showSelected(checkedIndex);
        } else if (view.getId() == R.id.linB2) {
            int checkedIndex = Arrays.asList(cycleOptions).indexOf(tvB2.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(cycleOptions))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            tvB2.setText(cycleOptions[position]);
                            hSetBean.setT1C(position);
                        }
                    }).showSelected(checkedIndex);
        } else if (view.getId() == R.id.linB3) {
            InputPopup.create(this, "", t1Unit)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String strNum, String allText) {
                            tvB3.setText(allText);
                            hSetBean.setT1V(strNum);
                        }
                    }).show(tvB3, tvB3.getText().toString());
        } else if (view.getId() == R.id.linB4) {
            // The displayed clock text is parsed back into a Date to seed the picker; the chosen
            // time is stored as T1D through parseHmToMinutes.
            Date initDate = DateUtils.parseDate(tvB4.getText().toString(), "");
            TimePickerWithDate.create(this, "", false, false, false, true, true, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String timeText) {
                            tvB4.setText(timeText);
                            // Only T1D changes; the other B rows keep their text until the next
                            // showHSetValues.
                            hSetBean.setT1D(DateUtils.parseHmToMinutes(timeText));
                        }
                    }).showWithDate(initDate);
        }
    }


    /**
     * Called by prepareLists and on every tab change of the tabbed title bar.
     */
    public final void updateModeVisibility() {
        if (modeIndex == 0) {
            linOther.setVisibility(View.GONE);
            lin_kc.setVisibility(View.VISIBLE);
        } else {
            linOther.setVisibility(View.VISIBLE);
            lin_kc.setVisibility(View.GONE);
        }
    }


    /**
     * Picks the SetBean for setType, builds one tab label per TIME entry, and connects tab taps to
     * chosenIndex.
     */
    public final void setupTable() {




        // setType 1 leaves setBean null; the setType check below keeps the loop from reading it.
        A_GetParamId4.ParamBean.SetBean setBean = null;

        switch (setType) {
            case 0:
                setBean = paramData.getParam().getSet();
                break;
            case 1:
                break;
            case 2:
                setBean = paramData.getParam().getWindSet();
                break;
            case 3:
                setBean = paramData.getParam().getLeeSet();
                break;
            case 4:
                setBean = paramData.getParam().getNoDirSet();
                break;
        }





        // For setType 1 the tab strip receives timeList with no entries.
        if (setType != 1) {

            // Cleared first, so a repeated call does not append a second set of labels.
            timeList.clear();

            // For example, a TIME list of three entries gives the tabs timeLabels[0] to
            // timeLabels[2]; a fifth entry would index past the four labels.
            for (int i = 0; i < setBean.getTIME().size(); i++) {

                timeList.add(timeLabels[i]);

            }


        }


        // The strip receives the list object itself and the initial tab index from chosenIndex.
        tableBar.setData(timeList);
        tableBar.setChoseIndex(chosenIndex);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                // Only chosenIndex changes; rebinding TimeAdapter makes every row read the newly
                // chosen TIME entry.
                chosenIndex = index;

                timeAdapter.notifyDataSetChanged();
            }
        });
    }




    /**
     * Ten rows of H_Set values in paramLabels order. Each case shows one field and sets a row
     * click that opens an editor, which writes into the bean and the row text.
     */
    public class SettingAdapter extends BaseAdapter<String> {


        public SettingAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {


            // The whole row is the click target, and every bind replaces its listener for the
            // row's current position.
            LinearLayout linParent = holder.getView(R.id.lin_parent);


            holder.setText(R.id.tv1, list.get(position));
            // Fetched again on each bind, so the listeners capture the bean in paramData at that
            // moment.
            A_GetParamId4.ParamBean.HSetBean bean = paramData.getParam().getH_Set();

            switch (position) {
                case 0:
                    holder.setText(R.id.tv2, bean.getHLT() + "");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The popup is anchored on the activity's tv2 rather than this row's
                            // text, and starts from the bean's stored value.
                            InputPopup.create(A_KCSetActivity.this, list.get(position), "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String strNum, String allText) {
                                            bean.setHLT(strNum);
                                            holder.setText(R.id.tv2, allText);
                                        }
                                    }).show(tv2, bean.getHLT());


                        }
                    });
                    break;
                case 1:
                    holder.setText(R.id.tv2, bean.getLLT() + "");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(A_KCSetActivity.this, list.get(position), "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String strNum, String allText) {
                                            bean.setLLT(strNum);
                                            holder.setText(R.id.tv2, allText);
                                        }
                                    }).show(tv2, bean.getLLT());
                        }
                    });
                    break;

                case 2:
                    holder.setText(R.id.tv2, bean.getHLV() + "");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(A_KCSetActivity.this, list.get(position), "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String strNum, String allText) {
                                            bean.setHLV(strNum);
                                            holder.setText(R.id.tv2, allText);
                                        }
                                    }).show(tv2, bean.getHLV());
                        }
                    });
                    break;

                case 3:
                    holder.setText(R.id.tv2, bean.getLLV() + "");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(A_KCSetActivity.this, list.get(position), "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String strNum, String allText) {
                                            bean.setLLV(strNum);
                                            holder.setText(R.id.tv2, allText);
                                        }
                                    }).show(tv2, bean.getLLV());
                        }
                    });
                    break;

                case 4:
                    // HWD is multiplied by 60 before formatClockInt; the picker result is stored
                    // back through parseHmToMinutes, the same scheme as T1D.
                    String hwdTime = DateUtils.formatClockInt(bean.getHWD() * 60);
                    holder.setText(R.id.tv2,hwdTime );
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Date initDate = DateUtils.parseDate(DateUtils.formatClockInt(bean.getHWD() * 60), "");
                            TimePickerWithDate.create(A_KCSetActivity.this, "", false, false, false, true, true, false)
                                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String timeText) {
                                            holder.setText(R.id.tv2,timeText );
                                        bean.setHWD(DateUtils.parseHmToMinutes(timeText));
                                        }
                                    }).showWithDate(initDate);
                        }
                    });
                    break;


                case 5:
                    String fdTime = DateUtils.formatClockInt(bean.getFD() * 60);
                    holder.setText(R.id.tv2,fdTime );

                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Date initDate = DateUtils.parseDate(DateUtils.formatClockInt(bean.getFD() * 60), "");
                            TimePickerWithDate.create(A_KCSetActivity.this, "", false, false, false, true, true, false)
                                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String timeText) {
                                            holder.setText(R.id.tv2,timeText );
                                            bean.setFD(DateUtils.parseHmToMinutes(timeText));
                                        }
                                    }).showWithDate(initDate);
                        }
                    });
                    break;
                case 6:
                    boolean rs = bean.isRS();

                    if (rs) {
                        holder.setText(R.id.tv2, "");
                    } else {
                        holder.setText(R.id.tv2, "");
                    }

                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // true maps to index 0 and false to 1, matching the write-back where
                            // position 0 becomes true.
                            int checkedIndex = bean.isRS() ? 0 : 1;

                            ChoicePickerPopup.create(A_KCSetActivity.this, Arrays.asList(toggleOptions))
                                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int position) {
                                    holder.setText(R.id.tv2, toggleOptions[position]);
                                    boolean selected = position == 0;
                                    // The row text is set from toggleOptions, so it follows the
                                    // choice even though the bind sets the same text for both
                                    // values.
                                    bean.setRS(selected);
                                }
                            }).showSelected(checkedIndex);
                        }
                    });
                    break;

                case 7:
                    holder.setText(R.id.tv2, bean.getSC() + "");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(A_KCSetActivity.this, list.get(position), "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String strNum, String allText) {
                                            // strNum must parse as an int; otherwise
                                            // Integer.parseInt throws inside the confirm listener
                                            // before SC or the row text changes.
                                            bean.setSC(Integer.parseInt(strNum));
                                            holder.setText(R.id.tv2, allText);
                                        }
                                    }).show(tv2, bean.getSC() + "");
                        }
                    });
                    break;


                case 8:
                    // ST uses the same times-60 formatting and parseHmToMinutes storage as HWD and
                    // FD.
                    String st = DateUtils.formatClockInt(bean.getST() * 60);
                    holder.setText(R.id.tv2, st);
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {

                            Date initDate = DateUtils.parseDate(DateUtils.formatClockInt(bean.getST() * 60), "");
                            TimePickerWithDate.create(A_KCSetActivity.this, "", false, false, false, true, true, false)
                                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String timeText) {
                                            holder.setText(R.id.tv2,timeText );
                                            bean.setST(DateUtils.parseHmToMinutes(timeText));
                                        }
                                    }).showWithDate(initDate);
                        }
                    });
                    break;


                case 9:
                    // SP is shown with a percent sign, while its popup starts from the bare
                    // number.
                    holder.setText(R.id.tv2, bean.getSP() + "%");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(A_KCSetActivity.this, list.get(position), "%")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String strNum, String allText) {
                                            // As with SC, strNum must parse as an int before SP
                                            // and the row text are updated.
                                            bean.setSP(Integer.parseInt(strNum));
                                            holder.setText(R.id.tv2, allText);
                                        }
                                    }).show(tv2, bean.getSP() + "");
                        }
                    });
                    break;


                default:
                    break;
            }


        }
    }


    /**
     * One row per DEV entry, named from devItems; L and H each have their own click target rather
     * than the whole row.
     */
    public class DevAdapter extends BaseAdapter<String> {


        public DevAdapter(Context context, List<String> list) {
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
            // Indexing DEV by position relies on prepareLists building devItems from the same list
            // in the same order.
            A_GetParamId4.ParamBean.HSetBean.DEVBeanX bean = paramData.getParam().getH_Set().getDEV().get(position);


            // These are the row's own views, unlike SettingAdapter, which anchors on the
            // activity's tv2.
            TextView tv2 = holder.getView(R.id.tv2);
            TextView tv3 = holder.getView(R.id.tv3);
            tv2.setText(bean.getL() + "%");
            tv3.setText(bean.getH() + "%");

            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The popup is anchored on the row and starts from the displayed text, percent
                    // sign included; strNum is stored as L.
                    InputPopup.create(A_KCSetActivity.this, list.get(position), "%")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String strNum, String allText) {
                                    tv2.setText(allText);
                                    bean.setL(strNum);
                                }
                            }).show(linParent, tv2.getText().toString());
                }
            });


            // Same flow as L, storing the bare number as H.
            tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    InputPopup.create(A_KCSetActivity.this, list.get(position), "%")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String strNum, String allText) {
                                    tv3.setText(allText);
                                    bean.setH(strNum);
                                }
                            }).show(linParent, tv3.getText().toString());
                }
            });


        }
    }

    /**
     * Binds the time rows. For setType 1 these are the eight H_Set PARAM values. Otherwise they
     * are the fourteen rows of the TIME entry at chosenIndex, filtered by its EN flag and level.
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
            // Reset to visible because a recycled row may still be hidden by the EN or level
            // checks of an earlier bind.
            linParent.setVisibility(View.VISIBLE);

            TextView tv2 = holder.getView(R.id.tv2);

            A_GetParamId4.ParamBean.SetBean setBean = null;

            A_GetParamId4.ParamBean.SetBean.TIMEBean bean = null;
            // setType 0, 2, 3 and 4 pick Set, WindSet, LeeSet or NoDirSet and then the TIME entry
            // at chosenIndex; setType 1 binds its own rows and returns.
            switch (setType) {
                case 0:
                    setBean = paramData.getParam().getSet();
                    bean = setBean.getTIME().get(chosenIndex);
                    break;
                case 1:
                    // Rows 0 to 7 each show and edit one entry of H_Set's PARAM list; rows 0, 1, 6
                    // and 7 show a percent sign.
                    List<String> hsetParam = paramData.getParam().getH_Set().getPARAM();

                    switch (position) {
                        case 0:
                            tv2.setText(hsetParam.get(0) + "%");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                        InputPopup.create(A_KCSetActivity.this, list.get(position), "%")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String strNum, String allText) {
                                                        // The value is written into the PARAM list in place,
                                                        // and the row is redrawn from the list rather than
                                                        // from allText.
                                                        hsetParam.set(0, strNum);
                                                        holder.setText(R.id.tv2, hsetParam.get(0) + "%");
                                                    }
                                                }).show(linParent, tv2.getText().toString());

                                }
                            });


                            break;
                        case 1:
                            tv2.setText(hsetParam.get(1) + "%");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        InputPopup.create(A_KCSetActivity.this, list.get(position), "%")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String strNum, String allText) {
                                                        hsetParam.set(1, strNum);
                                                        holder.setText(R.id.tv2, hsetParam.get(1) + "%");
                                                    }
                                                }).show(linParent, tv2.getText().toString());

                                }
                            });
                            break;


                        case 2:
                            tv2.setText(hsetParam.get(2) + "");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        InputPopup.create(A_KCSetActivity.this, list.get(position), "")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String strNum, String allText) {
                                                        hsetParam.set(2, strNum);
                                                        holder.setText(R.id.tv2, hsetParam.get(2) + "");
                                                    }
                                                }).show(linParent, tv2.getText().toString());

                                }
                            });
                            break;
                        case 3:
                            tv2.setText(hsetParam.get(3) + "");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        InputPopup.create(A_KCSetActivity.this, list.get(position), "")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String strNum, String allText) {
                                                        hsetParam.set(3, strNum);
                                                        holder.setText(R.id.tv2, hsetParam.get(3) + "");
                                                    }
                                                }).show(linParent, tv2.getText().toString());
                                }
                            });


                            break;
                        case 4:
                            tv2.setText(hsetParam.get(4) + "");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        InputPopup.create(A_KCSetActivity.this, list.get(position), "")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String strNum, String allText) {
                                                        hsetParam.set(4, strNum);
                                                        holder.setText(R.id.tv2, hsetParam.get(4) + "");
                                                    }
                                                }).show(linParent, tv2.getText().toString());

                                }
                            });


                            break;
                        case 5:
                            tv2.setText(hsetParam.get(5) + "");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        InputPopup.create(A_KCSetActivity.this, list.get(position), "")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String strNum, String allText) {
                                                        hsetParam.set(5, strNum);
                                                        holder.setText(R.id.tv2, hsetParam.get(5) + "");
                                                    }
                                                }).show(linParent, tv2.getText().toString());
                                }
                            });


                            break;
                        case 6:
                            tv2.setText(hsetParam.get(6) + "%");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        InputPopup.create(A_KCSetActivity.this, list.get(position), "%")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String strNum, String allText) {
                                                        hsetParam.set(6, strNum);
                                                        holder.setText(R.id.tv2, hsetParam.get(6) + "%");
                                                    }
                                                }).show(linParent, tv2.getText().toString());
                                }
                            });


                            break;
                        case 7:
                            tv2.setText(hsetParam.get(7) + "%");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                        InputPopup.create(A_KCSetActivity.this, list.get(position), "%")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String strNum, String allText) {
                                                        hsetParam.set(7, strNum);
                                                        holder.setText(R.id.tv2, hsetParam.get(7) + "%");
                                                    }
                                                }).show(linParent, tv2.getText().toString());


                                }
                            });


                            break;

                            default:
                                break;
                    }
                    // Returning skips the EN and level handling, which applies only to SetBean
                    // TIME entries.
                    return;
                case 2:
                    setBean = paramData.getParam().getWindSet();
                    bean = setBean.getTIME().get(chosenIndex);

                    break;
                case 3:
                    setBean = paramData.getParam().getLeeSet();
                    bean = setBean.getTIME().get(chosenIndex);
                    break;
                case 4:
                    setBean = paramData.getParam().getNoDirSet();
                    bean = setBean.getTIME().get(chosenIndex);
                    break;
            }


            // A disabled TIME entry hides every row, so its tab shows no visible rows.
            if (!bean.isEN()) {
                linParent.setVisibility(View.GONE);
                return;
            } else {
                linParent.setVisibility(View.VISIBLE);
            }


            // The first parameter holds the level; higher rows only show from their level on
            List<String> params = bean.getPARAM();
            // params.get(0) must be a decimal integer, or Integer.parseInt throws during the bind.
            int level = Integer.parseInt(params.get(0));
            Timber.e("level="+level);
            // Row 0 shows TM and row 1 the level; every row from 2 on shows params.get(position -
            // 1), with a percent sign on odd rows. For example, row 9 shows params[8] with % and
            // needs level 3.
            switch (position) {
                case 0:
                    holder.setText(R.id.tv2, bean.getTM());
                    // The empty listener replaces any listener a recycled row carried from another
                    // position, so row 0 stays read-only.
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    break;


                case 1:
                    holder.setText(R.id.tv2, level + "");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The level doubles as the picker's preselected index into levelNames,
                            // and the chosen index is stored as text in params[0].
                            ChoicePickerPopup.create(A_KCSetActivity.this, Arrays.asList(levelNames))
                                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int level1) {
                                    // level is the value captured at bind time, so picking the
                                    // same index changes nothing.
                                    if (level == level1) {
                                        return;
                                    } else {
                                        params.set(0, level1 + "");
                                        holder.setText(R.id.tv2, level1 + "");
                                        // Rebinding every row checks the levels again; raising the
                                        // level from 1 to 3, for example, reveals rows 6 to 9.
                                        timeAdapter.notifyDataSetChanged();
                                    }
                                }
                            }).showSelected(level);
                        }
                    });
                    break;


                case 2:
                    holder.setText(R.id.tv2, params.get(1) + "");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(A_KCSetActivity.this, list.get(position), "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String strNum, String allText) {
                                            params.set(1, strNum);
                                            holder.setText(R.id.tv2, params.get(1) + "");
                                        }
                                    }).show(linParent, tv2.getText().toString());

                        }
                    });
                    break;
                case 3:

                    holder.setText(R.id.tv2, params.get(2) + "%");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(A_KCSetActivity.this, list.get(position), "%")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String strNum, String allText) {
                                            params.set(2, strNum);
                                            holder.setText(R.id.tv2, params.get(2) + "%");
                                        }
                                    }).show(linParent, tv2.getText().toString());


                        }
                    });
                    break;

                case 4:

                    // Rows 4 and 5 need level 1 or more, and each later pair needs one level more,
                    // up to rows 12 and 13 at level 5.
                    if (level < 1) linParent.setVisibility(View.GONE);
                    holder.setText(R.id.tv2, params.get(3) + "");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(A_KCSetActivity.this, list.get(position), "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String strNum, String allText) {
                                            params.set(3, strNum);
                                            holder.setText(R.id.tv2, params.get(3) + "");
                                        }
                                    }).show(linParent, tv2.getText().toString());


                        }
                    });
                    break;

                case 5:
                    if (level < 1) linParent.setVisibility(View.GONE);
                    holder.setText(R.id.tv2, params.get(4) + "%");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(A_KCSetActivity.this, list.get(position), "%")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String strNum, String allText) {
                                            params.set(4, strNum);
                                            holder.setText(R.id.tv2, params.get(4) + "%");
                                        }
                                    }).show(linParent, tv2.getText().toString());


                        }
                    });
                    break;


                case 6:
                    // Rows 6 and 7 need level 2; at level 1 only rows 0 to 5 stay visible.
                    if (level < 2) linParent.setVisibility(View.GONE);
                    holder.setText(R.id.tv2, params.get(5) + "");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            InputPopup.create(A_KCSetActivity.this, list.get(position), "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String strNum, String allText) {
                                            params.set(5, strNum);
                                            holder.setText(R.id.tv2, params.get(5) + "");
                                        }
                                    }).show(linParent, tv2.getText().toString());
                        }
                    });
                    break;

                case 7:
                    if (level < 2) linParent.setVisibility(View.GONE);
                    holder.setText(R.id.tv2, params.get(6) + "%");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            InputPopup.create(A_KCSetActivity.this, list.get(position), "%")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String strNum, String allText) {
                                            params.set(6, strNum);
                                            holder.setText(R.id.tv2, params.get(6) + "%");
                                        }
                                    }).show(linParent, tv2.getText().toString());
                        }
                    });
                    break;


                case 8:
                    // Rows 8 and 9 read params[7] and params[8] and need level 3.
                    if (level < 3) linParent.setVisibility(View.GONE);
                    holder.setText(R.id.tv2, params.get(7) + "");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            InputPopup.create(A_KCSetActivity.this, list.get(position), "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String strNum, String allText) {
                                            params.set(7, strNum);
                                            holder.setText(R.id.tv2, params.get(7) + "");
                                        }
                                    }).show(linParent, tv2.getText().toString());
                        }
                    });
                    break;

                case 9:
                    if (level < 3) linParent.setVisibility(View.GONE);
                    holder.setText(R.id.tv2, params.get(8) + "%");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            InputPopup.create(A_KCSetActivity.this, list.get(position), "%")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String strNum, String allText) {
                                            params.set(8, strNum);
                                            holder.setText(R.id.tv2, params.get(8) + "%");
                                        }
                                    }).show(linParent, tv2.getText().toString());
                        }
                    });
                    break;
                case 10:
                    // Rows 10 and 11 read params[9] and params[10] and need level 4.
                    if (level < 4) linParent.setVisibility(View.GONE);
                    holder.setText(R.id.tv2, params.get(9) + "");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            InputPopup.create(A_KCSetActivity.this, list.get(position), "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String strNum, String allText) {
                                            params.set(9, strNum);
                                            holder.setText(R.id.tv2, params.get(9) + "");
                                        }
                                    }).show(linParent, tv2.getText().toString());
                        }
                    });
                    break;

                case 11:
                    if (level < 4) linParent.setVisibility(View.GONE);
                    holder.setText(R.id.tv2, params.get(10) + "%");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            InputPopup.create(A_KCSetActivity.this, list.get(position), "%")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String strNum, String allText) {
                                            params.set(10, strNum);
                                            holder.setText(R.id.tv2, params.get(10) + "%");
                                        }
                                    }).show(linParent, tv2.getText().toString());
                        }
                    });
                    break;
                case 12:
                    // Rows 12 and 13 need level 5, the highest index levelNames offers.
                    if (level < 5) linParent.setVisibility(View.GONE);
                    holder.setText(R.id.tv2, params.get(11) + "");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            InputPopup.create(A_KCSetActivity.this, list.get(position), "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String strNum, String allText) {
                                            params.set(11, strNum);
                                            holder.setText(R.id.tv2, params.get(11) + "");
                                        }
                                    }).show(linParent, tv2.getText().toString());
                        }
                    });
                    break;


                // Row 13 reads params[12] even when hidden, so every bound TIME entry's PARAM list
                // must hold at least thirteen values.
                case 13:
                    if (level < 5) linParent.setVisibility(View.GONE);
                    holder.setText(R.id.tv2, params.get(12) + "%");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            InputPopup.create(A_KCSetActivity.this, list.get(position), "%")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String strNum, String allText) {
                                            params.set(12, strNum);
                                            holder.setText(R.id.tv2, params.get(12) + "%");
                                        }
                                    }).show(linParent, tv2.getText().toString());
                        }
                    });
                    break;

                // Positions past 13 get only their label; the fourteen-label list builds no such
                // rows.
                default:
                    break;
            }


        }
    }
}
