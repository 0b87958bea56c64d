/*
 * Lets the user edit a device parameter set that arrives as routing extras, send it back over MQTT
 * and wait for the reply. onCreateView builds the label arrays, injects the extras, picks a plain
 * or tabbed title bar by setType, fills the zone tabs and row lists, and only then creates the
 * three RecyclerView adapters. The adapters and onViewClicked write each edit into paramBean and
 * its H_Set bean. The title bar's right button serializes paramBean when pageType is 4 and posts
 * it. dismiss() follows when a modifyParamTopic reply arrives on the event bus, or when a
 * five-second timer runs out.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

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
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId4;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TableBar2;
import app.bar.TitleBar;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;
import app.util2.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Routed to by ARouter under this path. Callers pass setType, pageType, title and the JSON for
 * getParamId4 as extras, and onCreateView copies them in before anything reads them.
 */
@Route(path = "/device/KCSetActivity")
public class KCSetActivity extends BaseQmttEventActivity {


    /**
     * Panel shown on tab 0 of the tabbed title bar; refreshTabVisibility swaps it against
     * linOther.
     */
    @BindView(R.id.lin_kc)
    public LinearLayout lin_kc;

    @BindView(R.id.lin_parent)
    public LinearLayout linParent;
    @BindView(R.id.linContentA)
    public LinearLayout linContentA;
    @BindView(R.id.linContentB)
    public LinearLayout linContentB;
    /**
     * tvA1 to tvA3 show the T2 parameter, mode and value of hSetBean, and tvB1 to tvB4 show the T1
     * parameter, mode, value and time. bindHSetValues fills them and onViewClicked edits them.
     */
    @BindView(R.id.tvA1)
    public TextView tvA1;
    @BindView(R.id.tvA2)
    public TextView tvA2;
    @BindView(R.id.tvA3)
    public TextView tvA3;
    @BindView(R.id.tvB1)
    public TextView tvB1;
    @BindView(R.id.tvB2)
    public TextView tvB2;
    @BindView(R.id.tvB3)
    public TextView tvB3;
    @BindView(R.id.tvB4)
    public TextView tvB4;
    @BindView(R.id.linOther)
    public LinearLayout linOther;
    @BindView(R.id.linWind)
    public LinearLayout linWind;
    @BindView(R.id.tableBar)
    public TableBar tableBar;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv1B)
    public TextView tv1B;
    @BindView(R.id.tv2B)
    public TextView tv2B;
    @BindView(R.id.linA1)
    public LinearLayout linA1;
    @BindView(R.id.lin_A2)
    public LinearLayout linA2;
    @BindView(R.id.lin_A3)
    public LinearLayout linA3;
    @BindView(R.id.linB1)
    public LinearLayout linB1;
    @BindView(R.id.linB2)
    public LinearLayout linB2;
    @BindView(R.id.linB3)
    public LinearLayout linB3;
    @BindView(R.id.linB4)
    public LinearLayout linB4;
    /**
     * 0 selects the plain title and the integer percentage lists of Set. Any other value selects
     * the tabbed title, the string lists of H_Set, and the detail and device rows.
     */
    @Autowired(name = "setType")
    public int setType = 0;
    /**
     * Device parameters parsed from the extra's JSON. Every adapter and handler reads or edits it,
     * and sendSettings serializes it. It must be present, since initZoneList dereferences it
     * unconditionally.
     */
    @Autowired(name = "getParamId4")
    public GetParamId4 paramBean;
    /**
     * Only 4 makes prepareLists fill the rows, sendSettings build a payload, and a zone tap rebind
     * the top list.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Two tab labels for the tabbed title bar, filled in onCreateView before initTitleWithOptions
     * reads them.
     */
    public String[] titleOptions;

    @BindView(R.id.recyclerViewSJ)
    public RecyclerView recyclerViewSJ;

    @BindView(R.id.recyclerViewSQ)
    public RecyclerView recyclerViewSQ;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.tv4)
    public TextView tv4;


    /**
     * Parallel to unitSuffixes by index, 18 entries each, so a T1T or T2T index picks both the
     * label and its unit.
     */
    public String[] paramNames;
    /**
     * The three choices that a T1C or T2C index selects.
     */
    public String[] modeNames;
    public String[] warnNames;
    public String[] hNames;
    public String[] detailNames;
    public String[] yesNoNames;
    /**
     * Assigned only in bindHSetValues. onViewClicked writes T1 and T2 edits through it, so it
     * stays null until bindHSetValues has run.
     */
    public GetParamId4.ParamBean.HSetBean hSetBean;

    /**
     * Row labels for the three lists. prepareLists may replace topItems and sjItems with new list
     * objects, so the adapters must be built after it runs or they would keep the empty lists.
     */
    public List<String> topItems = new ArrayList<>();
    public List<String> sjItems = new ArrayList<>();
    public List<String> sqItems = new ArrayList<>();
    /**
     * Example: T2T = 8 picks g/m³, so a T2V of 12 shows as 12g/m³; an empty entry shows the bare
     * value.
     */
    public String[] unitSuffixes = new String[]{"", "\u00B0C", "\u00B0C", "\u00B0C", "%", "%", "%", "%", "g/m³", "m/s", "klux", "klux.h", "\u00B0C", "%", "g/m³", "", "", ""};
    /**
     * Units for the A and B values, cached by bindHSetValues and handed to the input popups for
     * tvA3 and tvB3.
     */
    public String unitA = "";
    public String unitB = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_kc;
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
     * Plain title bar used when setType is 0; its right-hand button sends the current settings.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendSettings();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * Tabbed title bar used for any other setType. Picking a tab records selectedTab and swaps
     * between the lin_kc and linOther panels.
     */
    public final void initTitleWithOptions() {
        new TableBar2.TableBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendSettings();
                    }
                })
                .setTitles(titleOptions)
                .setTitleSelectListener(new TableBar2.TitleSelectListener() {
                    @Override
                    public void onTitleSelected(int i) {
                        selectedTab = i;
                        refreshTabVisibility();
                    }
                })
                .createPresenter();
    }


    public int selectedTab = 0;

    /**
     * Labels of the zones present in paramBean's Set, in WIND, LEE, NONE order. ZoneAdapter
     * matches the selected label against zoneTypes to choose which list to show.
     */
    public List<String> zoneNames = new ArrayList<>();
    /**
     * Starts at 0, so the first zone tab is used until another is clicked; zoneNames must
     * therefore hold at least one label before the top list binds.
     */
    public int selectedZone = 0;

    /**
     * Starts the five-second dismiss timer and calls showControl, then posts the payload. Only
     * pageType 4 stamps MsgType modifyParamTopic and serializes the whole paramBean; any other
     * page posts an empty string. The reply handled in onEventBusMessage cancels the timer.
     */
    public final void sendSettings() {
        dismissTimer.start();
        showControl();
        String json = "";
        if (pageType == 4) {
            paramBean.setMsgType("modifyParamTopic");
            json = JsonUtil.toJson(paramBean);
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    /**
     * Works only for pageType 4. It first shows the panel for the current tab; with setType 0 it
     * fills just the top list with warnNames and stops. Otherwise the top list gets hNames, the
     * detail list gets detailNames, and the device list gets one name per DEV entry, and then the
     * T1 and T2 labels are bound.
     */
    public final void prepareLists() {
        if (pageType == 4) {
            refreshTabVisibility();
            if (setType == 0) {
                topItems = Arrays.asList(warnNames);
                return;
            }
            topItems = Arrays.asList(hNames);
            sjItems = Arrays.asList(detailNames);
            // Appends rather than replaces, in getDEV() order, so sqItems keeps its original
            // instance and DevAdapter can find each entry by its row position.
            for (GetParamId4.ParamBean.HSetBean.DEVBeanX devBean : paramBean.getParam().getH_Set().getDEV()) {
                sqItems.add(devBean.getN());
            }
            // bindHSetValues is the only place hSetBean is assigned, so taps on the T1 and T2 rows
            // depend on this call.
            bindHSetValues();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // ButterKnife binds the @BindView fields and the @OnClick handler to this activity's views
        // after the base class's onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    public LinearLayoutManager layoutManager;
    public ZoneAdapter zoneAdapter;
    public LinearLayoutManager layoutManagerSJ;
    public SettingAdapter settingAdapter;
    public LinearLayoutManager layoutManagerSQ;
    public DevAdapter devAdapter;


    /**
     * Order matters. The label arrays come first because prepareLists, bindHSetValues and the
     * adapters index them. Inject comes next because setType, title and paramBean drive everything
     * after it. initZoneList must run before any row binds, since ZoneAdapter reads zoneNames.
     * prepareLists must run before the adapters are built, because it may swap topItems and
     * sjItems for new lists.
     */
    @Override
    public void onCreateView() {
        // Built here rather than at field initialization because getString needs the activity's
        // resources, which are not available while the object is being constructed.
        titleOptions = new String[]{getString(R.string.kc), getString(R.string.qt__)};
        paramNames = new String[]{
                getString(R.string.m4_wsy),
                getString(R.string.m4_clwd),
                getString(R.string.m4_jrwd),
                getString(R.string.m4_jwwd),
                getString(R.string.m4_jrxqbfb),
                getString(R.string.m4_jwxqbfb),
                getString(R.string.m4_clxdsd),
                getString(R.string.m4_cljdsd),
                getString(R.string.m4_clsdqsz),
                getString(R.string.m4_fs),
                getString(R.string.m4_gzqd),
                getString(R.string.m4_gzlj),
                getString(R.string.m4_swwd),
                getString(R.string.m4_swsd),
                getString(R.string.m4_swjdsd),
                getString(R.string.m4_jy),
                getString(R.string.m4_cscx),
                getString(R.string.m4_mwzt)};
        modeNames = new String[]{getString(R.string.dy), getString(R.string.xy), getString(R.string.dy_)};

        yesNoNames = new String[]{getString(R.string.no), getString(R.string.yes)};
        zoneTypes = new String[]{getString(R.string.yfc), getString(R.string.bfc), getString(R.string.bdxc)};

        warnNames = new String[]{
                getString(R.string.kqtfcjwxqgy),
                getString(R.string.tfcwqkqdydjwxq),
                getString(R.string.jwczdwzsd1),
                getString(R.string.tfczdwzsd2),
                getString(R.string.tfczdwzsd3),
                getString(R.string.tfczdwzsd4),
                getString(R.string.jwms1zdtfwz),
                getString(R.string.jwms2zdtfwz),
                getString(R.string.jyszdtfwz),
                getString(R.string.tfczxwzsd1),
                getString(R.string.tfczxwzsd2),
                getString(R.string.tfczxwzsd3),
                getString(R.string.tfczxwzsd4),
                getString(R.string.jwms1zxtfcwz),
                getString(R.string.jwms2zxtfcwz),
                getString(R.string.swdwscswz),
                getString(R.string.swgwscswz)};
        hNames = new String[]{getString(R.string.swdwdy), getString(R.string.swgwdy), getString(R.string.jwxqcgczjytf),
                getString(R.string.dfsdy), getString(R.string.dfbhgfsdy), getString(R.string.dfbhzdfskcwz)};
        detailNames = new String[]{
                getString(R.string.ggzssdwd), getString(R.string.dgzssdwd), getString(R.string.ggzzdy),
                getString(R.string.dgzzdy), getString(R.string.tflxqhdzdfs), getString(R.string.tflxqhdzxsj),
                getString(R.string.gfshsftfcsj), getString(R.string.mwhqdtfcyssj), getString(R.string.tfcdzxwzstdtfc),
                getString(R.string.jystbtfc), getString(R.string.tbqtfczsydcs), getString(R.string.tvtfcjlsctbzxjgsj),
                getString(R.string.tbtfcrgwzdy)};


        // Fills setType, pageType, title and paramBean from the Intent extras, so none of the
        // lines above may depend on them.
        ARouter.getInstance().inject(this);

        if (setType == 0) {
            initTitle();
        } else {
            initTitleWithOptions();
        }
        initZoneList();
        prepareLists();
        layoutManager = new LinearLayoutManager(this);
        // Each adapter keeps the list object held in its field at this point; later reassignment
        // of the field would not reach the adapter.
        zoneAdapter = new ZoneAdapter(this, topItems);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(zoneAdapter);
        layoutManagerSJ = new LinearLayoutManager(this);
        settingAdapter = new SettingAdapter(this, sjItems);
        recyclerViewSJ.setLayoutManager(layoutManagerSJ);
        recyclerViewSJ.setAdapter(settingAdapter);
        layoutManagerSQ = new LinearLayoutManager(this);
        devAdapter = new DevAdapter(this, sqItems);
        recyclerViewSQ.setLayoutManager(layoutManagerSQ);
        recyclerViewSQ.setAdapter(devAdapter);

    }

    /**
     * Handles events posted with the ServiceToActivity tag. Only code 305 is parsed; its data is a
     * QmttBean whose JSON carries MsgType. statusTopic messages are ignored. Any other type is
     * logged, and a modifyParamTopic reply also stops the timer, calls dismiss and shows the
     * result.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        int eventCode = apiResult.getCode();

        if (305 == eventCode) {

            String jsonMsg = ((QmttBean) apiResult.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(jsonMsg);

                // getString throws JSONException when MsgType is absent, so such a message ends in
                // the catch and is dropped.
                String type = jsonObject.getString("MsgType");
                if (type.equals("statusTopic")) {
                }else{
                    Timber.e(jsonMsg);
                    if (type.equals("modifyParamTopic")) {
                        // Cancelling first keeps onFinish from calling dismiss a second time
                        // later.
                        dismissTimer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fallback for sendSettings: if no modifyParamTopic reply cancels it within 5000 ms, onFinish
     * calls dismiss. The one-second ticks do nothing.
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };


    /**
     * Top list. Each row shows its label and the value at the same position in the selected zone's
     * list. Tapping a row opens an input popup, writes the typed text back into that list at that
     * position and updates the row text.
     */
    public class ZoneAdapter extends BaseAdapter<String> {
        public ZoneAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder vh, int position, List<String> items) {
            LinearLayout parentLayout = vh.getView(R.id.lin_parent);
            vh.setText(R.id.tv1, items.get(position));


            // setType 0 edits integer percentages from Set; any other setType edits string values
            // from H_Set, with a unit that depends on the row.
            if (setType == 0) {

                List<Integer> values = null;
                // The zone is found by comparing the selected tab label with zoneTypes. If no
                // label matches, values stays null and the row shows --. values.get(position)
                // needs the list to have an entry for every row: 17 for warnNames, 6 for hNames.
                if (zoneNames.get(selectedZone).equals(zoneTypes[0])) {
                    values = paramBean.getParam().getSet().getWIND();
                }
                if (zoneNames.get(selectedZone).equals(zoneTypes[1])) {
                    values = paramBean.getParam().getSet().getLEE();
                }
                if (zoneNames.get(selectedZone).equals(zoneTypes[2])) {
                    values = paramBean.getParam().getSet().getNONE();
                }
                if (values != null) {
                    vh.setText(R.id.tv2, values.get(position) + "%");
                } else {
                    vh.setText(R.id.tv2, "--");
                }
                // A final copy lets the listeners capture the list chosen at bind time. After a
                // zone switch, taps reach the new zone's list only once the tableBar listener's
                // notifyDataSetChanged has rebound the rows.
                final List<Integer> finalValues = values;
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InputPopup.create(KCSetActivity.this, items.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text, String value) {
                                        // If text is not an integer, Integer.valueOf throws
                                        // NumberFormatException.
                                        finalValues.set(position, Integer.valueOf(text));
                                        vh.setText(R.id.tv2, value);
                                    }
                                }).show(parentLayout, String.valueOf(finalValues.get(position)));
                    }
                });
            } else {

                List<String> values = null;
                String suffix = "";
                if (zoneNames.get(selectedZone).equals(zoneTypes[0])) {
                    values = paramBean.getParam().getH_Set().getWIND();
                }
                if (zoneNames.get(selectedZone).equals(zoneTypes[1])) {
                    values = paramBean.getParam().getH_Set().getLEE();
                }
                if (zoneNames.get(selectedZone).equals(zoneTypes[2])) {
                    values = paramBean.getParam().getH_Set().getNONE();
                }

                // Set back to visible on every bind, because a recycled holder may still carry the
                // GONE set for row 3.
                parentLayout.setVisibility(View.VISIBLE);

                // unit shown after each value; row 3 is hidden
                switch (position) {

                    case 1:
                    case 0:
                        suffix = "\u00B0C";
                        break;
                    case 2:
                        suffix = "%";
                        break;
                    case 3:
                        suffix = "m/s";
                        parentLayout.setVisibility(View.GONE);
                        break;
                    case 4:
                        suffix = "m/s";
                        break;
                    case 5:
                        suffix = "%";
                        break;
                }
                if (values != null) {
                    // Example: row 2 with a value of 40 shows 40%, and rows 0 and 1 get °C.
                    vh.setText(R.id.tv2, values.get(position) + suffix);
                } else {
                    vh.setText(R.id.tv2, "--");
                }
                final List<String> finalValues = values;
                final String finalSuffix = suffix;
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InputPopup.create(KCSetActivity.this, items.get(position), finalSuffix)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text, String value) {
                                        // Stored as text, unlike the Set branch, because the H_Set
                                        // lists hold strings.
                                        finalValues.set(position, text);
                                        vh.setText(R.id.tv2, value);
                                    }
                                }).show(parentLayout, String.valueOf(finalValues.get(position)));
                    }
                });
            }
        }
    }


    //设置
    public class SettingAdapter extends BaseAdapter<String> {
        public SettingAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        /**
         * Detail list. Positions 0 to 12 match the 13 detailNames labels, and each maps to one
         * H_Set field. Rows 0 to 4 take typed text with a unit (°C, klux, m/s). Rows 5, 6, 7 and
         * 11 are minute values edited with an HH:mm picker, rows 8 and 9 are yes/no switches, and
         * rows 10 and 12 are integers parsed from the typed text. A position past 12 gets only its
         * label.
         */
        @Override
        public void toBindViewHolder(ViewHolder vh, final int position, final List<String> items) {
            LinearLayout parentLayout = vh.getView(R.id.lin_parent);
            vh.setText(R.id.tv1, items.get(position));
            // Fetched on each bind, so the listeners capture the H_Set instance that is current at
            // bind time.
            final GetParamId4.ParamBean.HSetBean hSetBean = paramBean.getParam().getH_Set();
            switch (position) {
                case 0:
                    vh.setText(R.id.tv2, hSetBean.getHLT() + "\u00B0C");
                    parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(KCSetActivity.this, items.get(position), "\u00B0C")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String text, String value) {
                                            hSetBean.setHLT(text);
                                            vh.setText(R.id.tv2, value);
                                        }
                                    }).show(tv2, hSetBean.getHLT());
                        }
                    });
                    break;
                case 1:
                    vh.setText(R.id.tv2, hSetBean.getLLT() + "\u00B0C");
                    parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(KCSetActivity.this, items.get(position), "\u00B0C")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String text, String value) {
                                            hSetBean.setLLT(text);
                                            vh.setText(R.id.tv2, value);
                                        }
                                    }).show(tv2, hSetBean.getLLT());
                        }
                    });
                    break;
                case 2:
                    vh.setText(R.id.tv2, hSetBean.getHLV() + "klux");
                    parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(KCSetActivity.this, items.get(position), "klux")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String text, String value) {
                                            hSetBean.setHLV(text);
                                            vh.setText(R.id.tv2, value);
                                        }
                                    }).show(tv2, hSetBean.getHLV());
                        }
                    });

                    break;
                case 3:
                    vh.setText(R.id.tv2, hSetBean.getLLV() + "klux");
                    parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(KCSetActivity.this, items.get(position), "klux")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String text, String value) {
                                            hSetBean.setLLV(text);
                                            vh.setText(R.id.tv2, value);
                                        }
                                    }).show(tv2, hSetBean.getLLV());
                        }
                    });
                    break;
                case 4:
                    vh.setText(R.id.tv2, hSetBean.getMW() + "m/s");
                    parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(KCSetActivity.this, items.get(position), "m/s")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String text, String value) {
                                            hSetBean.setMW(text);
                                            vh.setText(R.id.tv2, value);
                                        }
                                    }).show(tv2, hSetBean.getMW());
                        }
                    });

                    break;
                case 5:
                    // MT is stored as minutes and multiplied by 60 before formatClockInt; for
                    // example, 90 is passed as 5400. The picked HH:mm text goes back through
                    // parseHmToMinutes before it is stored.
                    vh.setText(R.id.tv2, DateUtils.formatClockInt(hSetBean.getMT() * 60));
                    parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The picker opens at the current value because that value goes
                            // through the same HH:mm formatting and is then parsed.
                            Date date = DateUtils.parseDate(DateUtils.formatClockInt(hSetBean.getMT() * 60), "HH:mm");
                            TimePickerWithDate.create(
                                            KCSetActivity.this, "HH:mm",
                                            false, false, false, true, true, false)
                                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String time) {
                                            vh.setText(R.id.tv2, time);
                                            hSetBean.setMT(DateUtils.parseHmToMinutes(time));
                                        }
                                    }).showWithDate(date);
                        }
                    });
                    break;
                case 6:
                    vh.setText(R.id.tv2, DateUtils.formatClockInt(hSetBean.getHWD() * 60));
                    parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Date date = DateUtils.parseDate(DateUtils.formatClockInt(hSetBean.getHWD() * 60), "HH:mm");
                            TimePickerWithDate.create(
                                            KCSetActivity.this, "HH:mm",
                                            false, false, false, true, true, false)
                                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String time) {
                                            vh.setText(R.id.tv2, time);
                                            hSetBean.setHWD(DateUtils.parseHmToMinutes(time));
                                        }
                                    }).showWithDate(date);
                        }
                    });
                    break;
                case 7:
                    vh.setText(R.id.tv2, DateUtils.formatClockInt(hSetBean.getFD() * 60));
                    parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Date date = DateUtils.parseDate(DateUtils.formatClockInt(hSetBean.getFD() * 60), "HH:mm");
                            TimePickerWithDate.create(
                                            KCSetActivity.this, "HH:mm",
                                            false, false, false, true, true, false)
                                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String time) {
                                            vh.setText(R.id.tv2, time);
                                            hSetBean.setFD(DateUtils.parseHmToMinutes(time));
                                        }
                                    }).showWithDate(date);
                        }
                    });

                    break;
                case 8:
                    // yesNoNames is ordered no, yes, so picker index 1 means true, and the current
                    // flag maps to the preselected index the same way.
                    if (hSetBean.isMS()) {
                        vh.setText(R.id.tv2, getString(R.string.yes));
                    } else {
                        vh.setText(R.id.tv2, getString(R.string.no));
                    }
                    parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int selectIndex = hSetBean.isMS() ? 1 : 0;
                            ChoicePickerPopup.create(KCSetActivity.this, Arrays.asList(yesNoNames))
                                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            vh.setText(R.id.tv2, yesNoNames[index]);
                                            boolean isYes = index == 1;
                                            hSetBean.setMS(isYes);
                                        }
                                    }).showSelected(selectIndex);
                        }
                    });
                    break;
                case 9:
                    if (hSetBean.isRS()) {
                        vh.setText(R.id.tv2, getString(R.string.yes));
                    } else {
                        vh.setText(R.id.tv2, getString(R.string.no));
                    }
                    parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int selectIndex = hSetBean.isRS() ? 1 : 0;
                            ChoicePickerPopup.create(KCSetActivity.this, Arrays.asList(yesNoNames))
                                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            vh.setText(R.id.tv2, yesNoNames[index]);
                                            boolean isYes = index == 1;
                                            hSetBean.setRS(isYes);
                                        }
                                    }).showSelected(selectIndex);
                        }
                    });
                    break;
                case 10:
                    // SC is an int; R.string.c supplies the unit shown after it and in the popup.
                    vh.setText(R.id.tv2, hSetBean.getSC() + getString(R.string.c));
                    parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(KCSetActivity.this, items.get(position), getString(R.string.c))
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String text, String value) {
                                            // Integer.parseInt throws NumberFormatException on
                                            // text that is not an integer; row 12 does the same
                                            // for SP.
                                            hSetBean.setSC(Integer.parseInt(text));
                                            vh.setText(R.id.tv2, value);
                                        }
                                    }).show(tv2, hSetBean.getSC() + "");
                        }
                    });
                    break;
                case 11:
                    vh.setText(R.id.tv2, DateUtils.formatClockInt(hSetBean.getST() * 60));
                    parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Date date = DateUtils.parseDate(DateUtils.formatClockInt(hSetBean.getST() * 60), "HH:mm");
                            TimePickerWithDate.create(
                                            KCSetActivity.this, "HH:mm",
                                            false, false, false, true, true, false)
                                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String time) {
                                            vh.setText(R.id.tv2, time);
                                            hSetBean.setST(DateUtils.parseHmToMinutes(time));
                                        }
                                    }).showWithDate(date);
                        }
                    });
                    break;
                case 12:
                    vh.setText(R.id.tv2, hSetBean.getSP() + "%");
                    parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(KCSetActivity.this, items.get(position), "%")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String text, String value) {
                                            hSetBean.setSP(Integer.parseInt(text));
                                            vh.setText(R.id.tv2, value);
                                        }
                                    }).show(tv2, hSetBean.getSP() + "");
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Handles the seven T1 and T2 rows. Parameter and mode rows open a choice list, preselected by
     * looking up the label currently shown; indexOf gives -1 when it is not found. Value rows open
     * an input popup that uses the cached unit, and the B4 row opens an HH:mm picker. Each choice
     * writes an index, text or minutes into hSetBean.
     */
    @OnClick({R.id.linA1, R.id.lin_A2, R.id.lin_A3, R.id.linB1, R.id.linB2, R.id.linB3, R.id.linB4})
    public void onViewClicked(View view) {
        int selectIndex = -1;
        int viewId = view.getId();
        if (viewId == R.id.linA1) {
            selectIndex = Arrays.asList(paramNames).indexOf(tvA1.getText().toString());
            ChoicePickerPopup.create(KCSetActivity.this, Arrays.asList(paramNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            tvA1.setText(paramNames[index]);
                            // Rebinding after a parameter change refreshes unitA, so the value
                            // label and the next popup both use the new parameter's unit.
                            hSetBean.setT2T(index);
                            bindHSetValues();
                        }
                    }).showSelected(selectIndex);
        } else if (viewId == R.id.lin_A2) {
            selectIndex = Arrays.asList(modeNames).indexOf(tvA2.getText().toString());
            ChoicePickerPopup.create(KCSetActivity.this, Arrays.asList(modeNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            tvA2.setText(modeNames[index]);
                            hSetBean.setT2C(index);
                        }
                    }).showSelected(selectIndex);
        } else if (viewId == R.id.lin_A3) {
            InputPopup.create(KCSetActivity.this, getString(R.string.wdms2), unitA)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String text, String value) {
                            tvA3.setText(value);
                            hSetBean.setT2V(text);
                        }
                    }).show(tvA3, tvA3.getText().toString());
        } else if (viewId == R.id.linB1) {
            selectIndex = Arrays.asList(paramNames).indexOf(tvB1.getText().toString());
            ChoicePickerPopup.create(KCSetActivity.this, Arrays.asList(paramNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            tvB1.setText(paramNames[index]);
                            hSetBean.setT1T(index);
                            bindHSetValues();
                        }
                    }).showSelected(selectIndex);
        } else if (viewId == R.id.linB2) {
            selectIndex = Arrays.asList(modeNames).indexOf(tvB2.getText().toString());
            ChoicePickerPopup.create(KCSetActivity.this, Arrays.asList(modeNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            tvB2.setText(modeNames[index]);
                            hSetBean.setT1C(index);
                        }
                    }).showSelected(selectIndex);
        } else if (viewId == R.id.linB3) {
            InputPopup.create(KCSetActivity.this, getString(R.string.wdmsy), unitB)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String text, String value) {
                            tvB3.setText(value);
                            hSetBean.setT1V(text);
                        }
                    }).show(tvB3, tvB3.getText().toString());
        } else if (viewId == R.id.linB4) {
            // Parses the shown HH:mm text so the picker opens at the current T1D.
            Date date = DateUtils.parseDate(tvB4.getText().toString(), "HH:mm");
            TimePickerWithDate.create(
                            KCSetActivity.this, "HH:mm",
                            false, false, false, true, true, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            tvB4.setText(time);
                            hSetBean.setT1D(DateUtils.parseHmToMinutes(time));
                        }
                    }).showWithDate(date);
        }
    }

    /**
     * Reads H_Set into hSetBean and shows its T1 and T2 fields. T1T and T2T index paramNames and
     * unitSuffixes, so they must be 0 to 17; T1C and T2C index modeNames, so they must be 0 to 2;
     * otherwise the lookup throws. T1D is in minutes and is multiplied by 60 for formatClockInt.
     * Example: T2T = 4 with T2V 60 shows 60%, and unitA becomes %.
     */
    public final void bindHSetValues() {
        hSetBean = paramBean.getParam().getH_Set();
        tv2.setText("");
        tvA1.setText(paramNames[hSetBean.getT2T()]);
        tvA2.setText(modeNames[hSetBean.getT2C()]);
        unitA = unitSuffixes[hSetBean.getT2T()];
        tvA3.setText(hSetBean.getT2V() + unitA);
        tvB1.setText(paramNames[hSetBean.getT1T()]);
        tvB2.setText(modeNames[hSetBean.getT1C()]);
        unitB = unitSuffixes[hSetBean.getT1T()];
        tvB3.setText(hSetBean.getT1V() + unitB);
        tvB4.setText(DateUtils.formatClockInt(hSetBean.getT1D() * 60));
    }

    /**
     * Labels ZoneAdapter compares against the selected zone name: index 0 picks WIND, 1 picks LEE
     * and 2 picks NONE.
     */
    public String[] zoneTypes;

    /**
     * Tab 0 shows lin_kc and hides linOther, and any other tab does the reverse. Called from
     * prepareLists and from the tab listener.
     */
    public final void refreshTabVisibility() {
        if (selectedTab == 0) {
            linOther.setVisibility(View.GONE);
            lin_kc.setVisibility(View.VISIBLE);
        } else {
            linOther.setVisibility(View.VISIBLE);
            lin_kc.setVisibility(View.GONE);
        }
    }

    /**
     * Device list. Row i is getDEV().get(i), labelled by the name prepareLists copied into
     * sqItems, so both must keep the same length and order. tv2 and tv3 show and edit the entry's
     * L and H values with a % suffix. Taps are caught by those two text views, not by the whole
     * row.
     */
    public class DevAdapter extends BaseAdapter<String> {

        public DevAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_kc_sq;
        }

        @Override
        public void toBindViewHolder(ViewHolder vh, final int position, final List<String> items) {
            LinearLayout parentLayout = vh.getView(R.id.lin_parent);
            vh.setText(R.id.tv1, items.get(position));
            final GetParamId4.ParamBean.HSetBean.DEVBeanX devBean = paramBean.getParam().getH_Set().getDEV().get(position);
            final TextView tv2 = vh.getView(R.id.tv2);
            final TextView tv3 = vh.getView(R.id.tv3);
            tv2.setText(devBean.getL() + "%");
            tv3.setText(devBean.getH() + "%");
            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputPopup.create(KCSetActivity.this, items.get(position), "%")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String text, String value) {
                                    tv2.setText(value);
                                    devBean.setL(text);
                                }
                            }).show(parentLayout, tv2.getText().toString());
                }
            });
            tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputPopup.create(KCSetActivity.this, items.get(position), "%")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String text, String value) {
                                    tv3.setText(value);
                                    devBean.setH(text);
                                }
                            }).show(parentLayout, tv3.getText().toString());
                }
            });
        }
    }

    /**
     * Adds a tab label for each of WIND, LEE and NONE that Set actually has, in that order, so tab
     * positions skip absent zones. The click listener stores the tab index and, on pageType 4,
     * rebinds the top list so its rows read the newly selected zone.
     */
    public final void initZoneList() {
        GetParamId4.ParamBean.SetBean parBean = paramBean.getParam().getSet();

        if (parBean.getWIND() != null) {
            zoneNames.add(getString(R.string.yfc));
        }

        if (parBean.getLEE() != null) {
            zoneNames.add(getString(R.string.pfc));
        }

        if (parBean.getNONE() != null) {
            zoneNames.add(getString(R.string.bdxc));
        }

        tableBar.setData(zoneNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedZone = position;
                if (pageType == 4) {
                    // zoneAdapter is read when the tab is clicked, not when the listener is
                    // registered; onCreateView assigns it after this method returns.
                    zoneAdapter.notifyDataSetChanged();
                }
            }
        });


    }
}
