/*
 * Shows one device parameter set for editing, chosen by the injected pageType, and publishes the
 * edited set over MQTT. onCreateView injects the route extras, builds the label arrays, lets
 * loadModeData choose the row labels and fill the tab names, then attaches two non-scrolling lists
 * whose adapters pass each row to a bind method chosen by pageType. Those methods show a field of
 * the injected getParamIdN bean and open a popup or picker that writes the confirmed value back
 * through the bean's setters. devIndex and adIndex, set by the two tab bars, choose which DEV or
 * AD entry the rows read. Tapping the title bar's right text runs sendModifyParam, which
 * serializes the bean and starts a five-second timer; the timer either runs out or is cancelled
 * when a modifyParamTopic reply arrives on the event bus.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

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
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId10;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId11;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId21;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId4;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId6;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId7;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import event2.ApiResult;

import com.alibaba.android.arouter.launcher.ARouter;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import app.util2.DateUtils;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

@Route(path = "/device/BaseDvConfigActivity")
public class BaseDvConfigActivity extends BaseQmttEventActivity {

    /**
     * First list, backed by mainAdapter and mainItems. loadModeData makes it visible in modes 6, 7
     * and 21, and hides it in mode 6 when the config has no AD entries.
     */
    @BindView(R2.id.recyclerView1)
    public RecyclerView recyclerView1;
    /**
     * Second list, backed by subAdapter and subItems. It is hidden in modes 7 and 21, where
     * subItems stays empty.
     */
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    /**
     * Tabs titled from devNames; a tap stores the tab position in devIndex. Hidden in modes 7 and
     * 21, which have no DEV rows.
     */
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    /**
     * Tabs titled from serialNumbers. setupTableBar1 wires them only in mode 6 when AD entries
     * exist, and a tap stores the position in adIndex.
     */
    @BindView(R2.id.tableBar1)
    public TableBar tableBar1;

    /**
     * Selects the label sets, the bean, the bind methods and the bean that sendModifyParam sends.
     * The handled values are 4, 5, 6, 7, 10, 11 and 21; any other value, including the default 0,
     * leaves both lists empty.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;

    /**
     * Shown as the title bar text by initTitle, which runs after injection.
     */
    @Autowired(name = "title")
    public String title = "";

    /**
     * Labels of the first list's rows; a row's position is the case number in its bind method.
     * Modes 4, 5, 6, 7 and 21 replace this list with Arrays.asList over a label array, which is
     * fixed-size, so add on it would throw UnsupportedOperationException. Modes 10 and 11 add to
     * this original ArrayList instead.
     */
    public List<String> mainItems = new ArrayList<>();
    /**
     * Labels of the second list's rows. Modes 4, 5, 6, 10 and 11 replace it with Arrays.asList;
     * modes 7 and 21 leave it as this empty list.
     */
    public List<String> subItems = new ArrayList<>();
    /**
     * One tab title per DEV entry, added in DEV order, so a tab position doubles as the DEV index
     * that the second list's bind methods read through devIndex.
     */
    public List<String> devNames = new ArrayList<>();
    /**
     * AD names in modes 10 and 11, followed by three extra labels once there are two or more
     * names. bindMode11DevItem hides its SN row when this list is empty.
     */
    public List<String> adNames = new ArrayList<>();
    /**
     * Copy of the mode 11 LT list, left empty when LT is null. bindMode11DevItem hides its LSN row
     * when this list is empty.
     */
    public List<String> ltValues = new ArrayList<>();
    /**
     * Position of the selected DEV tab. It is 0 until tableBar is tapped, and the second list's
     * bind methods read it on every bind.
     */
    public int devIndex = 0;
    /**
     * Position of the selected AD tab in mode 6. It stays 0 unless setupTableBar1 was wired and a
     * tab was tapped.
     */
    public int adIndex = 0;
    /**
     * AD names in mode 6, kept in AD order so that a position in this list also indexes getAD().
     * Used both as tableBar1 titles and as the SN picker choices.
     */
    public List<String> serialNumbers = new ArrayList<>();

    public String[] labelsSetA, labelsSetB, labelsSetC, labelsSetD, labelsSetE, labelsSetF, labelsSetG, labelsSetH, labelsSetI;

    /**
     * Eleven labels indexed by the integer DIR value in bindMode4DevItem row 4, so DIR must lie in
     * 0..10 or the lookup throws ArrayIndexOutOfBoundsException.
     */
    public String[] directionNames;


    /**
     * One bean per pageType, filled by injection; only the one for the current pageType is read.
     * Bind methods change its fields through setters as the user confirms values, and
     * sendModifyParam serializes the bean whole, so edits are not sent until the title bar's right
     * text is tapped.
     */
    @Autowired(name = "getParamId4")
    public GetParamId4 paramId4;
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
    public GetParamId21 paramId21;
    /**
     * Created in onCreateView after loadModeData, so they receive the lists it chose. The tab
     * listeners call notifyDataSetChanged on them to rebind the rows against a new index.
     */
    public MainItemAdapter mainAdapter;
    public SubItemAdapter subAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_config_kc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views; the lists and tab bars are used
        // through these fields afterwards.
        ButterKnife.bind(this);
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }


    /**
     * Order matters here. The labels are built first because loadModeData wraps them. inject()
     * must precede initTitle and loadModeData because both read injected fields. setupTableBar
     * needs the devNames that loadModeData fills. The adapters are built last, from the lists
     * loadModeData left in mainItems and subItems.
     */
    @Override
    public void onCreateView() {
        // Seven labels for rows 0..6 of bindMode4ParamItems and bindMode5ParamItems.
        labelsSetA = new String[]{
                getString(R.string.jwpyz),
                getString(R.string.jwiyz),
                getString(R.string.jwdyz),
                getString(R.string.gzyxksgzqd),
                getString(R.string.gzyxjsgzqd),
                getString(R.string.wbwdyxzdwd),
                getString(R.string.fsyxzdgs),
        };


        // Five labels for rows 0..4 of bindMode4DevItem; the last one is the DIR row.
        labelsSetB = new String[]{
                getString(R.string.dksj),
                getString(R.string.dksjtz),
                getString(R.string.gbsj),
                getString(R.string.gbsjtz),
                getString(R.string.tfccx),
        };

        // Four labels for rows 0..3 of bindMode5DevItem, which uses the same field order as the
        // first four rows of mode 4.
        labelsSetC = new String[]{
                getString(R.string.tksj),
                getString(R.string.dksjtz),
                getString(R.string.gbsj),
                getString(R.string.gbsjtz),
        };

        // Four labels for rows 0..3 of bindMode6DevItem; the last is the SN row, which is hidden
        // when the DEV entry has no SN.
        labelsSetD = new String[]{
                getString(R.string.lmzksj),
                getString(R.string.lmslsj),
                getString(R.string.lmycsj),
                getString(R.string.gzcgqxz),
        };

        // Two labels for rows 0 and 1 of bindMode6AdItems, both read from the AD entry at adIndex.
        labelsSetE = new String[]{
                getString(R.string.gzpcjz),
                getString(R.string.mezzdgqdbh),
        };

        // Three labels for rows 0..2 of bindMode7Items.
        labelsSetF = new String[]{
                getString(R.string.jrpyz),
                getString(R.string.jriyz),
                getString(R.string.jrdyz),
        };

        // The order here defines how DIR values are shown in bindMode4DevItem: value 0 shows the
        // first label and value 10 the last.
        directionNames = new String[]{
                getString(R.string.gdyfc),
                getString(R.string.gdbfc),
                getString(R.string.gdbdxc),
                getString(R.string.cxb),
                getString(R.string.cxdb),
                getString(R.string.cxd),
                getString(R.string.cxdn),
                getString(R.string.cxn),
                getString(R.string.cxxn),
                getString(R.string.cxx_),
                getString(R.string.cxxb),
        };

        // Three labels for rows 0..2 of bindMode10DevItem; row 2 is the SN row.
        labelsSetG = new String[]{
                getString(R.string.zdkqsj),
                getString(R.string.zdgbsj),
                getString(R.string.gzcgqxz),
        };

        // Three labels for rows 0..2 of bindMode11DevItem; rows 1 and 2 are the SN and LSN rows.
        labelsSetH = new String[]{
                getString(R.string.co2kzsq),
                getString(R.string.co2cgqxz),
                getString(R.string.gzcgqxz),
        };

        // Six labels for rows 0..5 of bindConfigValues, matching indices 0..5 of the mode 21
        // config list.
        labelsSetI = new String[]{
                getString(R.string.wbwdjz),
                getString(R.string.wbsdjz),
                getString(R.string.wbgzjz),
                getString(R.string.mfzzdgqdbh),
                getString(R.string.jysfys),
                getString(R.string.HB_zfsjz),
        };

        final ARouter router = ARouter.getInstance();
        // Copies the route extras into the @Autowired fields. Everything below reads pageType,
        // title or a bean, so this call must stay ahead of initTitle and loadModeData.
        router.inject(this);
        initTitle();
        //加载模式
        loadModeData();

        //表格处理
        setupTableBar();

        // Both layout managers turn off vertical scrolling, so neither list scrolls its own rows.
        mainLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁用垂直滚动
            }
        }; // 设置为竖向列表
        subLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁用垂直滚动
            }
        };
        // The adapters get the current mainItems and subItems references. loadModeData has already
        // replaced or filled those lists, so it must run before this point.
        mainAdapter = new MainItemAdapter(this,mainItems);
        subAdapter = new SubItemAdapter(this,subItems);
        recyclerView1.setLayoutManager(mainLayoutManager);
        recyclerView2.setLayoutManager(subLayoutManager);
        recyclerView1.setAdapter(mainAdapter);
        recyclerView2.setAdapter(subAdapter);

    }

    public LinearLayoutManager mainLayoutManager;
    public LinearLayoutManager subLayoutManager;

    /**
     * The right text is the only send trigger in this activity; its click runs sendModifyParam. No
     * back icon is shown.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(view -> sendModifyParam())
                .setTitle(title)
                .createPresenter();
    }


    /**
     * Called for every pageType after loadModeData. A tab tap stores the position in devIndex and
     * rebinds the whole second list, because its bind methods read the DEV entry at devIndex
     * rather than an entry tied to the row.
     */
    public final void setupTableBar() {
        tableBar.setData(devNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                devIndex = position;
                subAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Called only from mode 6 when AD entries exist. A tap stores the position in adIndex and
     * rebinds the first list, whose two rows both read the AD entry at adIndex.
     */
    public final void setupTableBar1() {
        tableBar1.setData(serialNumbers);
        tableBar1.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                adIndex = position;
                mainAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 加载模式的数据
     */
    public final void loadModeData() {
        // Chooses the labels and fills the tab and picker lists from the injected bean. Each case
        // dereferences the bean's param and config, so the bean for the current pageType must have
        // been passed.
        switch (pageType) {
            case 4:
                // Both lists are fixed-size views of the label arrays. The first list's rows read
                // config fields, while the second list's rows read the DEV entry at devIndex.
                mainItems = Arrays.asList(labelsSetA);
                subItems = Arrays.asList(labelsSetB);
                // Mode 4 tab titles come from each DEV entry's N, in list order.
                for (GetParamId4.ParamBean.ConfigBean.DEVBean devBean : paramId4.getParam().getConfig().getDEV()) {
                    String name = devBean.getN();
                    devNames.add(name);
                }
                break;
            case 5:
                mainItems = Arrays.asList(labelsSetA);
                subItems = Arrays.asList(labelsSetC);
                for (GetParamId5.ParamBean.ConfigBean.DEVBean devBean : paramId5.getParam().getConfig().getDEV()) {
                    String name = devBean.getN();
                    devNames.add(name);
                }
                break;
            case 6:
                // Mode 6 first makes both lists and the AD tabs visible, then hides the AD parts
                // below when there are no AD entries.
                recyclerView1.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.VISIBLE);
                tableBar1.setVisibility(View.VISIBLE);
                mainItems = Arrays.asList(labelsSetE);
                subItems = Arrays.asList(labelsSetD);
                //TABLE的devNames
                for (GetParamId6.ParamBean.ConfigBean.DEVBean devBean : paramId6.getParam().getConfig().getDEV()) {
                    String name = devBean.getN();
                    devNames.add(name);
                }
                // With no AD entries, the sensor tab and the first list are hidden and setupTableBar1
                // is never called, so adIndex stays 0.
                if (paramId6.getParam().getConfig().getAD() == null || paramId6.getParam().getConfig().getAD().isEmpty()) {
                    tableBar1.setVisibility(View.GONE);
                    recyclerView1.setVisibility(View.GONE);
                } else {
                    // serialNumbers keeps AD order, so tableBar1 positions and SN picker positions
                    // both index getAD() directly.
                    for (GetParamId6.ParamBean.ConfigBean.ADBean adBean : paramId6.getParam().getConfig().getAD()) {
                        String name = adBean.getN();
                        serialNumbers.add(name);
                    }
                    setupTableBar1();
                }
                break;
            case 7:
                recyclerView1.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
                tableBar.setVisibility(View.GONE);
                // Mode 7 shows only the first list, with three fixed rows. There are no DEV tabs,
                // and subItems stays the empty list.
                mainItems = Arrays.asList(labelsSetF);
                break;
            case 10:
                // Modes 10 and 11 add to the field's original ArrayList, because the first list
                // has one row per AD entry instead of a fixed label set. Row i is labelled with AD
                // entry i's N plus a fixed suffix string, and bindMode10AdItem reads
                // getAD().get(i).
                for (GetParamId10.ParamBean.ConfigBean.DEVBean devBean : paramId10.getParam().getConfig().getDEV()) {
                    String name = devBean.getN();
                    devNames.add(name);
                }
                for (GetParamId10.ParamBean.ConfigBean.ADBean adBean : paramId10.getParam().getConfig().getAD()) {
                    mainItems.add(adBean.getN() + getString(R.string.pcjz));
                    adNames.add(adBean.getN());
                }
                // With two or more AD entries, three more labels follow the names. For example, AD
                // names A and B give adNames A, B and the three labels, five entries in all; with
                // a single entry, adNames holds only its name.
                if (adNames.size() >= 2) {
                    adNames.add(getString(R.string.zggz));
                    adNames.add(getString(R.string.zdgz));
                    adNames.add(getString(R.string.pjgz));
                }
                subItems = Arrays.asList(labelsSetG);
                break;
            case 11:
                for (GetParamId11.ParamBean.ConfigBean.DEVBean devBean : paramId11.getParam().getConfig().getDEV()) {
                    String name = devBean.getN();
                    devNames.add(name);
                }
                for (GetParamId11.ParamBean.ConfigBean.ADBean adBean : paramId11.getParam().getConfig().getAD()) {
                    mainItems.add(adBean.getN() + getString(R.string.pcjz));
                    adNames.add(adBean.getN());
                }
                // Cleared before copying so the list holds only this bean's LT values. A null LT
                // leaves it empty, which hides the LSN row.
                ltValues.clear();
                if (paramId11.getParam().getConfig().getLT() != null) {
                    ltValues.addAll(paramId11.getParam().getConfig().getLT());
                }
                // Same rule as mode 10, with a different set of three extra labels.
                if (adNames.size() >= 2) {
                    adNames.add(getString(R.string.zgnd));
                    adNames.add(getString(R.string.zdnd));
                    adNames.add(getString(R.string.pjnd));
                }
                subItems = Arrays.asList(labelsSetH);
                break;
            case 21:
                recyclerView1.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
                tableBar.setVisibility(View.GONE);
                // Mode 21 uses only the first list, with six fixed rows read from the config list
                // by index.
                mainItems = Arrays.asList(labelsSetI);
                break;
            // Unhandled pageType values leave all the lists empty, so both adapters start with no
            // rows.
            default:
                break;
        }
    }

    /**
     * 第一个recycleView的模式4判断条件和设置事件
     */
    public final void bindMode4ParamItems(final ViewHolder holder, final int i, LinearLayout parentLayout, final List<String> items) {
        // Row i shows one field of the config and opens a numeric popup; the order P, I, D, LS,
        // LE, TL, WH matches labelsSetA. The row's listener captures this configBean, so a
        // confirmed value is written to the object that getConfig returned at bind time.
        GetParamId4.ParamBean.ConfigBean configBean = paramId4.getParam().getConfig();
        switch (i) {
            case 0:
                // The value is shown as stored, without a unit suffix.
                holder.setText(R.id.tv2, configBean.getP());

                // setOnClickListener replaces any listener left from an earlier bind, so a
                // recycled row reacts only for the field it now shows.
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is titled with the row label and prefilled with the stored
                        // value. On confirm, the row shows the popup's text while the bean gets
                        // its result.
                        InputPopup.create(BaseDvConfigActivity.this, items.get(i), "")
                                .setRange(-1000, 1000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        configBean.setP(result);
                                    }
                                })
                                .show(parentLayout, configBean.getP());
                    }
                });
                break;
            case 1:
                holder.setText(R.id.tv2, configBean.getI());
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseDvConfigActivity.this, items.get(i), "")
                                .setRange(-1000, 1000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        configBean.setI(result);
                                    }
                                })
                                .show(parentLayout, configBean.getI());
                    }
                });
                break;
            case 2:
                holder.setText(R.id.tv2, configBean.getD());
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // D accepts -222..1000, a lower bound different from P and I.
                        InputPopup.create(BaseDvConfigActivity.this, items.get(i), "")
                                .setRange(-222, 1000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        configBean.setD(result);
                                    }
                                })
                                .show(parentLayout, configBean.getD());
                    }
                });
                break;
            case 3:
                // Rows 3 and 4 append a fixed "klux" suffix and set no range on the popup.
                holder.setText(R.id.tv2, configBean.getLS() + "klux");
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseDvConfigActivity.this, items.get(i), "klux")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        configBean.setLS(result);
                                    }
                                })
                                .show(parentLayout, configBean.getLS());
                    }
                });
                break;
            case 4:
                holder.setText(R.id.tv2, configBean.getLE() + "klux");
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseDvConfigActivity.this, items.get(i), "klux")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        configBean.setLE(result);
                                    }
                                })
                                .show(parentLayout, configBean.getLE());
                    }
                });
                break;
            case 5:
                // TL is shown with a "°C" suffix, and its popup has no range.
                holder.setText(R.id.tv2, configBean.getTL() + "°C");
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseDvConfigActivity.this, items.get(i), "°C")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        configBean.setTL(result);
                                    }
                                })
                                .show(parentLayout, configBean.getTL());
                    }
                });
                break;
            case 6:
                // WH is shown with "m/s", and its popup has no range.
                holder.setText(R.id.tv2, configBean.getWH() + "m/s");
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseDvConfigActivity.this, items.get(i), "m/s")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        configBean.setWH(result);
                                    }
                                })
                                .show(parentLayout, configBean.getWH());
                    }
                });
                break;
            // Positions past 6 keep only the label set in toBindViewHolder.
            default:
                break;
        }
    }

    /**
     * 第一个recycleView的模式5判断条件和设置事件
     */
    public final void bindMode5ParamItems(final ViewHolder holder, final int i, LinearLayout parentLayout, final List<String> items) {
        // Same row order, units and ranges as bindMode4ParamItems, applied to paramId5's config.
        GetParamId5.ParamBean.ConfigBean configBean = paramId5.getParam().getConfig();
        switch (i) {
            case 0:
                holder.setText(R.id.tv2, configBean.getP());
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseDvConfigActivity.this, items.get(i), "")
                                .setRange(-1000, 1000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        configBean.setP(result);
                                    }
                                })
                                .show(parentLayout, configBean.getP());
                    }
                });
                break;
            case 1:
                holder.setText(R.id.tv2, configBean.getI());
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseDvConfigActivity.this, items.get(i), "")
                                .setRange(-1000, 1000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        configBean.setI(result);
                                    }
                                })
                                .show(parentLayout, configBean.getI());
                    }
                });
                break;
            case 2:
                holder.setText(R.id.tv2, configBean.getD());
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseDvConfigActivity.this, items.get(i), "")
                                .setRange(-222, 1000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        configBean.setD(result);
                                    }
                                })
                                .show(parentLayout, configBean.getD());
                    }
                });
                break;
            case 3:
                holder.setText(R.id.tv2, configBean.getLS() + "klux");
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseDvConfigActivity.this, items.get(i), "klux")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        configBean.setLS(result);
                                    }
                                })
                                .show(parentLayout, configBean.getLS());
                    }
                });
                break;
            case 4:
                holder.setText(R.id.tv2, configBean.getLE() + "klux");
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseDvConfigActivity.this, items.get(i), "klux")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        configBean.setLE(result);
                                    }
                                })
                                .show(parentLayout, configBean.getLE());
                    }
                });
                break;
            case 5:
                holder.setText(R.id.tv2, configBean.getTL() + "°C");
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseDvConfigActivity.this, items.get(i), "°C")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        configBean.setTL(result);
                                    }
                                })
                                .show(parentLayout, configBean.getTL());
                    }

                });
                break;
            case 6:
                holder.setText(R.id.tv2, configBean.getWH() + "m/s");
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseDvConfigActivity.this, items.get(i), "m/s")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        configBean.setWH(result);
                                    }
                                })
                                .show(parentLayout, configBean.getWH());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 第一个recycleView的模式6判断条件和设置事件
     */
    public final void bindMode6AdItems(final ViewHolder holder, final int i, LinearLayout parentLayout, final List<String> items) {
        // Both rows read the AD entry chosen by adIndex, not by row position. For example, with
        // adIndex 1, row 0 shows AD entry 1's V and row 1 its C. get throws
        // IndexOutOfBoundsException if adIndex is past the end of the AD list.
        GetParamId6.ParamBean.ConfigBean.ADBean adBean = paramId6.getParam().getConfig().getAD().get(adIndex);
        switch (i) {
            case 0:
                // The suffix here is MyApplication.lightUnit, which the SN picker in bindMode6DevItem
                // replaces when the picked AD entry has a non-empty U.
                holder.setText(R.id.tv2, adBean.getV() + MyApplication.lightUnit);
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup suffix is the fixed "klux" string even though the row text
                        // uses lightUnit; V accepts -100..100.
                        InputPopup.create(BaseDvConfigActivity.this, items.get(i), "klux")
                                .setRange(-100, 100)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        adBean.setV(result);
                                    }
                                })
                                .show(parentLayout, adBean.getV());
                    }
                });
                break;
            case 1:
                // C uses the same row suffix as row 0, and its popup has no range.
                holder.setText(R.id.tv2, adBean.getC() + MyApplication.lightUnit);
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseDvConfigActivity.this, items.get(i), "klux")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        adBean.setC(result);
                                    }
                                })
                                .show(parentLayout, adBean.getC());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 第二个recycleView的模式6判断条件和设置事件
     */
    public final void bindMode6DevItem(final ViewHolder holder, final int i, LinearLayout parentLayout, final List<String> items) {
        // The DEV entry comes from devIndex, so after a tab tap the rebind moves every row to the
        // newly chosen device.
        GetParamId6.ParamBean.ConfigBean.DEVBean devBean = paramId6.getParam().getConfig().getDEV().get(devIndex);
        // Visibility is reset on every bind because row 3 may have hidden this recycled row for a
        // DEV entry without an SN.
        parentLayout.setVisibility(View.VISIBLE);
        switch (i) {
            case 0:
                // OT and CT take whole numbers from 10 to 80000 and are shown with an "S" suffix.
                holder.setText(R.id.tv2, devBean.getOT() + "S");
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseDvConfigActivity.this, items.get(i), "S")
                                .setRange(10, 80000)
                                .setNumberKind(InputPopup.NumberKind.INT)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        devBean.setOT(result);
                                    }
                                })
                                .show(parentLayout, devBean.getOT());
                    }
                });
                break;
            case 1:
                holder.setText(R.id.tv2, devBean.getCT() + "S");
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseDvConfigActivity.this, items.get(i), "S")
                                .setRange(10, 80000)
                                .setNumberKind(InputPopup.NumberKind.INT)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        devBean.setCT(result);
                                    }
                                })
                                .show(parentLayout, devBean.getCT());
                    }
                });
                break;
            case 2:
                // OTA is stored in hundredths and shown divided by 100; for example, "150" shows
                // 1.5S. A non-numeric OTA makes parseFloat throw NumberFormatException during
                // binding.
                float otaValue = Float.parseFloat(devBean.getOTA()) / 100;
                holder.setText(R.id.tv2, otaValue + "S");
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read again at click time, so the popup starts from the value after any
                        // earlier confirm, not the one captured when the row was bound.
                        float otaValue = Float.parseFloat(devBean.getOTA()) / 100;
                        InputPopup.create(BaseDvConfigActivity.this, items.get(i), "S")
                                .setNumberKind(InputPopup.NumberKind.FLOAT)
                                .setUnitType(InputPopup.UnitType.type2)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        // The entered seconds go back to hundredths, are capped at
                                        // 500 (5 S) and stored rounded to int. For example, 2.5
                                        // stores "250", while 7 stores "500" and shows 5.0S. There
                                        // is no lower bound.
                                        float ota = Float.parseFloat(result) * 100;
                                        if (ota > 500) {
                                            ota = 500;
                                        }

                                        float displayValue = ota / 100;
                                        holder.setText(R.id.tv2, displayValue + "S");
                                        devBean.setOTA(Math.round(ota) + "");
                                    }
                                })
                                .show(parentLayout, otaValue + "");
                    }
                });
                break;
            case 3:
                // A DEV entry without an SN hides the row and returns before any listener is set.
                if (devBean.getSN() == null) {
                    parentLayout.setVisibility(View.GONE);
                    return;
                }
                holder.setText(R.id.tv2, devBean.getSN());
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Preselects the picker at the current SN; indexOf gives -1 when the SN is
                        // not among the AD names.
                        int currentIndex = serialNumbers.indexOf(devBean.getSN());
                        ChoicePickerPopup.create(BaseDvConfigActivity.this, serialNumbers)
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int position) {
                                        // position indexes serialNumbers and getAD() alike,
                                        // because both were filled in AD order.
                                        String selectedString = serialNumbers.get(position);
                                        holder.setText(R.id.tv2, selectedString);
                                        devBean.setSN(selectedString);
                                        GetParamId6.ParamBean.ConfigBean.ADBean adBean = paramId6.getParam().getConfig().getAD().get(position);
                                        // An empty U leaves lightUnit as it was. The first list is
                                        // then rebound so its rows show the current suffix.
                                        if (!adBean.getU().equals("")) {
                                            MyApplication.lightUnit = adBean.getU();
                                        }
                                        mainAdapter.notifyDataSetChanged();
                                    }
                                })
                                .showSelected(currentIndex);
                    }
                });
                break;
            default:
                break;
        }
    }
    /**
     * 第二个recycleView的模式5判断条件和设置事件
     */
    public final void bindMode5DevItem(final ViewHolder holder, final int adapterPosition, LinearLayout parentLayout, final List<String> subItems) {
        // If devIndex is past the end of the DEV list, the row is hidden instead of calling get.
        // For example, with two DEV entries and devIndex 2, every row hides.
        if (paramId5.getParam().getConfig().getDEV().size()<=devIndex){
            parentLayout.setVisibility(View.GONE);
            return;
        }
        GetParamId5.ParamBean.ConfigBean.DEVBean devBean = paramId5.getParam().getConfig().getDEV().get(devIndex);
        switch (adapterPosition) {
            case 0:
                holder.setText(R.id.tv2, devBean.getOT() + "S");
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // This popup sets neither a range nor a number kind; the checks happen in
                        // onConfirm.
                        InputPopup.create(BaseDvConfigActivity.this, subItems.get(adapterPosition), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        // OT is parsed as an int and raised to at least 10, so
                                        // entering 4 stores "10" and shows 10S. There is no upper
                                        // cap, and text that is not an int makes parseInt throw
                                        // NumberFormatException.
                                        int ota = Integer.parseInt(result);
                                        if (ota < 10) {
                                            ota = 10;
                                        }
                                        devBean.setOT(ota + "");
                                        holder.setText(R.id.tv2, ota + "S");
                                    }
                                })
                                .show(parentLayout, devBean.getOT());
                    }
                });
                break;
            case 1:
                // OTA uses the same hundredths scale as in mode 6.
                float otaValue = Float.parseFloat(devBean.getOTA()) / 100;
                holder.setText(R.id.tv2, otaValue + "S");
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        float otaValue = Float.parseFloat(devBean.getOTA()) / 100;


                        InputPopup.create(BaseDvConfigActivity.this, subItems.get(adapterPosition), "S")
                                .setNumberKind(InputPopup.NumberKind.FLOAT)

                                .setUnitType(InputPopup.UnitType.type2)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        // Seconds are multiplied by 100 and capped at 500.
                                        // Entering 1.25 stores "125"; entering 8 stores "500" and
                                        // shows 5.0S.
                                        float ota = Float.parseFloat(result) * 100;
                                        if (ota > 500) {
                                            ota = 500;
                                        }
                                        float displayValue = ota / 100;
                                        holder.setText(R.id.tv2, displayValue + "S");
                                        devBean.setOTA(Math.round(ota) + "");
                                    }
                                })
                                .show(parentLayout, otaValue + "");
                    }
                });
                break;
            case 2:
                holder.setText(R.id.tv2, devBean.getCT() + "S");
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        InputPopup.create(BaseDvConfigActivity.this, subItems.get(adapterPosition), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        // CT follows the same floor of 10 as OT, also with no
                                        // upper cap.
                                        int ct = Integer.parseInt(result);
                                        if (ct < 10) {
                                            ct = 10;
                                        }
                                        devBean.setCT(ct + "");
                                        holder.setText(R.id.tv2, ct + "S");
                                    }
                                })
                                .show(parentLayout, devBean.getCT());
                    }
                });
                break;
            case 3:
                float ctaValue = Float.parseFloat(devBean.getCTA()) / 100;
                holder.setText(R.id.tv2, ctaValue + "S");
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        float ctaValue = Float.parseFloat(devBean.getCTA()) / 100;


                        InputPopup.create(BaseDvConfigActivity.this, subItems.get(adapterPosition), "S")
                                .setNumberKind(InputPopup.NumberKind.FLOAT)
                                .setUnitType(InputPopup.UnitType.type2)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        // CTA uses the same hundredths scale and cap of 500 as
                                        // OTA. For example, 0.3 stores "30" and shows 0.3S.
                                        float cta = Float.parseFloat(result) * 100;
                                        if (cta > 500) {
                                            cta = 500;
                                        }
                                        float displayValue = cta / 100;
                                        holder.setText(R.id.tv2, displayValue + "S");
                                        devBean.setCTA(Math.round(cta) + "");
                                    }
                                })
                                .show(parentLayout, ctaValue + "");
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 第一个recycleView的模式7判断条件和设置事件
     */
    public final void bindMode7Items(final ViewHolder holder, final int adapterPosition, LinearLayout parentLayout, final List<String> mainItems) {
        GetParamId7.ParamBean.ConfigBean configBean = paramId7.getParam().getConfig();

        switch (adapterPosition) {
            case 0:
                holder.setText(R.id.tv2, configBean.getP());
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseDvConfigActivity.this, mainItems.get(adapterPosition), "")
                                .setRange(-1000, 1000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        configBean.setP(result);
                                    }
                                })
                                .show(parentLayout, configBean.getP());
                    }
                });
                break;
            case 1:
                holder.setText(R.id.tv2, configBean.getI());
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseDvConfigActivity.this, mainItems.get(adapterPosition), "")
                                .setRange(-1000, 1000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        configBean.setI(result);
                                    }
                                })
                                .show(parentLayout, configBean.getI());
                    }
                });
                break;
            case 2:
                holder.setText(R.id.tv2, configBean.getD());
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        InputPopup.create(BaseDvConfigActivity.this, mainItems.get(adapterPosition), "")
                                .setRange(-222, 1000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        holder.setText(R.id.tv2, text);
                                        configBean.setD(result);
                                    }
                                })
                                .show(parentLayout, configBean.getD());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 第一个recycleView的模式10判断条件和设置事件
     */
    public final void bindMode10AdItem(final ViewHolder holder, final int i, LinearLayout parentLayout, final List<String> items) {
        // Row i reads AD entry i, matching the labels that loadModeData built from the AD list in
        // order.
        GetParamId10.ParamBean.ConfigBean.ADBean adBean = paramId10.getParam().getConfig().getAD().get(i);
        final String unit;
        // Only a null U falls back to "klux"; an empty U shows no suffix. For example, U null and
        // V "20" shows 20klux.
        if (adBean.getU() != null) {
            unit = adBean.getU();
        } else {
            unit = "klux";
        }
        holder.setText(R.id.tv2, adBean.getV() + unit);
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts whole numbers from -100 to 100, with the entry's unit as the popup
                // suffix.
                InputPopup.create(BaseDvConfigActivity.this, items.get(i), unit)
                        .setRange(-100, 100)
                        .setNumberKind(InputPopup.NumberKind.INT)
                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String result, String text) {
                                adBean.setV(result);
                                // The row text is rebuilt from the stored V plus the unit, rather
                                // than taken from the popup's text.
                                holder.setText(R.id.tv2, adBean.getV() + unit);
                            }
                        })
                        .show(parentLayout, adBean.getV());
            }
        });
    }

    /**
     * 第二个recycleView的模式10判断条件和设置事件
     */
    public final void bindMode10DevItem(final ViewHolder holder, final int i, LinearLayout parentLayout, final List<String> subItems) {
        // Rows read the DEV entry at devIndex, which the tab listener changes before rebinding.
        GetParamId10.ParamBean.ConfigBean.DEVBean devBean = paramId10.getParam().getConfig().getDEV().get(devIndex);
        switch (i) {
            case 0:
                // OT is parsed as an int and multiplied by 60 before formatClockInt builds the
                // shown text. parseInt throws NumberFormatException for OT that is not an integer.
                holder.setText(R.id.tv2, DateUtils.formatClockInt(Integer.parseInt(devBean.getOT()) * 60));


                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same formatted text is parsed back with the "HH:mm" pattern to
                        // preselect the picker.
                        Date currentDate = DateUtils.parseDate(DateUtils.formatClockInt(Integer.parseInt(devBean.getOT()) * 60), "HH:mm");

                        TimePickerWithDate.create(BaseDvConfigActivity.this, "HH:mm",
                                false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        holder.setText(R.id.tv2, time);
                                        // The row shows the picked text directly, and OT stores
                                        // parseHmToMinutes of that text.
                                        devBean.setOT("" + DateUtils.parseHmToMinutes(time));
                                    }
                                })
                                .showWithDate(currentDate);
                    }
                });
                break;
            case 1:
                // CT follows the same display, preselect and store steps as OT.
                holder.setText(R.id.tv2, DateUtils.formatClockInt(Integer.parseInt(devBean.getCT()) * 60));
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date currentDate = DateUtils.parseDate(DateUtils.formatClockInt(Integer.parseInt(devBean.getCT()) * 60), "HH:mm");
                        TimePickerWithDate.create(BaseDvConfigActivity.this, "HH:mm",
                                false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        holder.setText(R.id.tv2, time);
                                        devBean.setCT("" + DateUtils.parseHmToMinutes(time));
                                    }
                                })
                                .showWithDate(currentDate);
                    }
                });
                break;
            case 2:
                holder.setText(R.id.tv2, devBean.getSN());
                // The SN row hands its click to SnPickerClickListener, given this activity, the
                // holder and the DEV entry.
                parentLayout.setOnClickListener(new SnPickerClickListener(BaseDvConfigActivity.this, holder, devBean));
                break;
            default:
                break;
        }
    }

    /**
     * 第一个recycleView的模式11判断条件和设置事件
     */
    public final void bindMode11AdItem(final ViewHolder holder, final int i, LinearLayout parentLayout, final List<String> items) {
        // Row i reads AD entry i and shows V with a "ppm" suffix; the popup sets no range.
        GetParamId11.ParamBean.ConfigBean.ADBean adBean = paramId11.getParam().getConfig().getAD().get(i);

        holder.setText(R.id.tv2, adBean.getV() + "ppm");
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputPopup.create(BaseDvConfigActivity.this, items.get(i), "ppm")
                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String result, String text) {
                                // V takes the popup's result, while the row shows the popup's
                                // text.
                                adBean.setV(result);
                                holder.setText(R.id.tv2, text);
                            }
                        }).show(parentLayout, adBean.getV());
            }
        });
    }

    /**
     * 第二个recycleView的模式11判断条件和设置事件
     */
    public final void bindMode11DevItem(final ViewHolder holder, final int i, LinearLayout parentLayout, final List<String> subItems) {
        GetParamId11.ParamBean.ConfigBean.DEVBean devBean = paramId11.getParam().getConfig().getDEV().get(devIndex);
        switch (i) {
            case 0:
                // DZ is shown with "ppm". On confirm, the row text is rebuilt from the stored DZ.
                holder.setText(R.id.tv2, devBean.getDZ() + "ppm");
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseDvConfigActivity.this, subItems.get(i), "ppm")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        devBean.setDZ(result);
                                        holder.setText(R.id.tv2, devBean.getDZ() + "ppm");
                                    }
                                })
                                .show(parentLayout, devBean.getDZ());
                    }
                });
                break;
            case 1:
                // The SN row hides when there are no AD names; its text and listener are still
                // set.
                if (adNames.size() <= 0) {
                    parentLayout.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv2, devBean.getSN());
                parentLayout.setOnClickListener(new SnPicker11ClickListener(BaseDvConfigActivity.this, holder, devBean));
                break;
            case 2:
                // The LSN row hides when the LT list was null or empty.
                if (ltValues.size() <= 0) {
                    parentLayout.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv2, devBean.getLSN());
                // LSN changes go through LsnPicker11ClickListener, given this activity, the holder
                // and the DEV entry.
                parentLayout.setOnClickListener(new LsnPicker11ClickListener(BaseDvConfigActivity.this, holder, devBean));
                break;
            default:
                break;
        }
    }

    /**
     * 第一个recycleView的模式21判断条件和设置事件
     */
    public final void bindConfigValues(final ViewHolder holder, final int adapterPosition, LinearLayout parentLayout, final List<String> mainItems) {
        // Mode 21's config is a flat list of strings, and row position equals list index. Units by
        // row are: 0 "°C", 1 "%", 2 and 3 keep "klux", 4 "Min", 5 "%", and no unit for any other
        // row. For example, a list starting "25", "60" shows 25°C and 60%.
        List<String> dataList = paramId21.getParam().getConfig();
        String unit = "klux";
        switch (adapterPosition) {
            case 0:
                unit = "°C";
                break;
            case 1:
                unit = "%";
                break;
            case 2:
            case 3:
                break;
            case 4:
                unit = "Min";
                break;
            case 5:
                unit = "%";
                break;
            default:
                unit = "";
                break;
        }

        // Rows past the end of the list keep only their label text.
        if (dataList.size() > adapterPosition) {
            holder.setText(R.id.tv2, dataList.get(adapterPosition) + unit);
        }
        // Reset on every bind because row 5 may have been hidden on this recycled view.
        parentLayout.setVisibility(View.VISIBLE);
        switch (adapterPosition) {
            // Each row gets its own listener class, handed the labels, position, unit, list,
            // holder and row layout.
            case 0 ->
                    parentLayout.setOnClickListener(new BaseDvConfigActivity$ItemTextClickListener(BaseDvConfigActivity.this, mainItems, adapterPosition, unit, dataList, holder, parentLayout));
            case 1 ->
                    parentLayout.setOnClickListener(new BaseDvConfigActivity$SignedRangeClickListener(BaseDvConfigActivity.this, mainItems, adapterPosition, unit, dataList, holder, parentLayout));
            case 2 ->
                    parentLayout.setOnClickListener(new IndexedTextInputClickListener(BaseDvConfigActivity.this, mainItems, adapterPosition, unit, dataList, holder, parentLayout));
            case 3 ->
                    parentLayout.setOnClickListener(new BaseDvConfigActivity$RangeClickListener(BaseDvConfigActivity.this, mainItems, adapterPosition, unit, dataList, holder, parentLayout));
            case 4 ->
                    parentLayout.setOnClickListener(new BaseDvConfigActivity$PositiveRangeClickListener(BaseDvConfigActivity.this, mainItems, adapterPosition, unit, dataList, holder, parentLayout));
            case 5 -> {
                // 配置项不足时隐藏最后一项
                if (dataList.size() > adapterPosition) {
                    parentLayout.setVisibility(View.VISIBLE);
                } else {
                    parentLayout.setVisibility(View.GONE);
                }
                parentLayout.setOnClickListener(new BaseDvConfigActivity$ItemTextEditClickListener(BaseDvConfigActivity.this, mainItems, adapterPosition, unit, dataList, holder, parentLayout));
            }
            default -> {
            }
        }

    }

    /**
     * 模式21配置项的另一种绑定方式（未被调用）
     */
    public final void bindConfigUnits(final ViewHolder holder, final int i, LinearLayout parentLayout, final List<String> items) {
        // Maps rows to list indices with a gap: rows 0, 1 and 2 read indices 0, 1 and 2; row 3 has
        // no value and is hidden; rows 4 and 5 read indices 3 and 4. The list needs at least five
        // entries, or get throws IndexOutOfBoundsException.
        List<String> configBean = paramId21.getParam().getConfig();
        String unit = "klux";
        String value = "";
        switch (i) {
            case 0:
                value = configBean.get(i);
                unit = "°C";
                break;
            case 1:
                value = configBean.get(i);
                unit = "%";
                break;
            case 2:
                value = configBean.get(i);
                break;
            case 3:
                unit = "%";
                break;
            case 4:
                value = configBean.get(i - 1);
                break;
            case 5:
                value = configBean.get(i - 1);
                unit = "Min";
                break;
            default:
                unit = "";
                break;
        }
        // Row 3 has an empty value, so it shows just "%" before the switch below hides it.
        holder.setText(R.id.tv2, value + unit);
        parentLayout.setVisibility(View.VISIBLE);
        switch (i) {
            case 0 -> parentLayout.setOnClickListener(new TextInputClickListener(BaseDvConfigActivity.this, items, i, unit, configBean, holder, parentLayout));
            case 1 -> parentLayout.setOnClickListener(new IndexedTextInputClickListener(BaseDvConfigActivity.this, items, i, unit, configBean, holder, parentLayout));
            case 2 -> parentLayout.setOnClickListener(new SignedRangeInputClickListener(BaseDvConfigActivity.this, items, i, unit, configBean, holder, parentLayout));
            case 3 -> parentLayout.setVisibility(View.GONE);
            case 4 -> parentLayout.setOnClickListener(new PositiveRangeInputClickListener(BaseDvConfigActivity.this, items, i, unit, configBean, holder, parentLayout));
            case 5 -> parentLayout.setOnClickListener(new IndexedRangeInputClickListener(BaseDvConfigActivity.this, items, i, unit, configBean, holder, parentLayout));
        }
    }


    public final void sendModifyParam() {
        // The five-second timer starts before publishing, so the wait for a reply is bounded.
        timeoutTimer.start();
        showControl();
        // Only the bean for the current pageType is tagged modifyParamTopic and serialized,
        // carrying every edit confirmed so far.
        String msg = "";
        switch (pageType) {
            case 4:
                paramId4.setMsgType("modifyParamTopic");
                msg = JsonUtil.toJson(paramId4);
                break;
            case 5:
                paramId5.setMsgType("modifyParamTopic");
                msg = JsonUtil.toJson(paramId5);
                break;
            case 6:
                paramId6.setMsgType("modifyParamTopic");
                msg = JsonUtil.toJson(paramId6);
                break;
            case 7:
                paramId7.setMsgType("modifyParamTopic");
                msg = JsonUtil.toJson(paramId7);
                break;
            case 10:
                paramId10.setMsgType("modifyParamTopic");
                msg = JsonUtil.toJson(paramId10);
                break;
            case 11:
                paramId11.setMsgType("modifyParamTopic");
                msg = JsonUtil.toJson(paramId11);
                break;
            case 21:
                paramId21.setMsgType("modifyParamTopic");
                msg = JsonUtil.toJson(paramId21);
                break;
            default:
                break;
        }
        // Posts the JSON through MqttEventDispatcher on TopicPaths16.basePath(); onEventBusMessage
        // picks out the reply by its MsgType.
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), msg);
    }

    /**
     * A single timer of 5000 ms with 1000 ms ticks that do nothing. It is started on each send and
     * cancelled when the reply arrives, so onFinish calls dismiss only when no reply came in time.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    //MQTT专用订阅
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only code 305 carries MQTT payloads here; other codes are ignored.
        switch (apiResult.getCode()) {
            case 305:
                // The data must be a QmttBean for code 305, or the cast throws ClassCastException.
                String receiveMsg = ((QmttBean) apiResult.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(receiveMsg);
                    // getString throws JSONException when MsgType is missing, and the catch below
                    // prints it.
                    String msgType = jsonObject.getString("MsgType");
                    // Status messages return before logging, so only other message types reach
                    // Timber.
                    if (msgType.equals("statusTopic")) {
                        return;
                    }
                    Timber.e(receiveMsg);

                    switch (msgType) {
                        // A modifyParamTopic message ends the wait. Cancelling first keeps the
                        // timer's onFinish from calling dismiss again; the result is then shown
                        // from the reply JSON.
                        case "modifyParamTopic":
                            timeoutTimer.cancel();
                            dismiss();
                            showResultToast(jsonObject);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Binds the second list: the label goes to tv1, then pageType picks the DEV bind method. Modes
     * 7 and 21 have no case, since their subItems is empty and the list is hidden.
     */
    public class SubItemAdapter extends BaseAdapter<String> {


        public SubItemAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> mDatas) {
            holder.setText(R.id.tv1, mDatas.get(position));

            // lin_parent is the row container whose visibility and click listener the bind methods
            // set.
            LinearLayout parentLayout = holder.getView(R.id.lin_parent);
            switch (pageType) {
                case 4:
                    bindMode4DevItem(holder, position, parentLayout, mDatas);
                    break;
                case 5:
                    bindMode5DevItem(holder, position, parentLayout, mDatas);
                    break;
                case 6:
                    bindMode6DevItem(holder, position, parentLayout, mDatas);
                    break;
                case 10:
                    bindMode10DevItem(holder, position, parentLayout, mDatas);
                    break;
                case 11:
                    bindMode11DevItem(holder, position, parentLayout, mDatas);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 第二个recycleView的模式4判断条件和设置事件
     */
    public final void bindMode4DevItem(ViewHolder holder, int adapterPosition, LinearLayout parentLayout, List<String> subItems) {
        // Rows read the DEV entry at devIndex. Rows 0..3 use the same floors, scales and caps as
        // bindMode5DevItem, and row 4 shows DIR.
        GetParamId4.ParamBean.ConfigBean.DEVBean devBean = paramId4.getParam().getConfig().getDEV().get(devIndex);
        switch (adapterPosition) {
            case 0:
                holder.setText(R.id.tv2, devBean.getOT() + "S");
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        InputPopup.create(BaseDvConfigActivity.this, subItems.get(adapterPosition), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        // OT is floored at 10, with no upper cap.
                                        int ota = Integer.parseInt(result);
                                        if (ota < 10) {
                                            ota = 10;
                                        }
                                        devBean.setOT(ota + "");
                                        holder.setText(R.id.tv2, ota + "S");
                                    }
                                })
                                .show(parentLayout, devBean.getOT());
                    }
                });
                break;
            case 1:
                float otaValue = Float.parseFloat(devBean.getOTA()) / 100;
                holder.setText(R.id.tv2, otaValue + "S");
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        float otaValue = Float.parseFloat(devBean.getOTA()) / 100;


                        InputPopup.create(BaseDvConfigActivity.this, subItems.get(adapterPosition), "S")
                                .setNumberKind(InputPopup.NumberKind.FLOAT)
                                .setUnitType(InputPopup.UnitType.type2)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        // Hundredths are capped at 500, as in the other modes.
                                        float ota = Float.parseFloat(result) * 100;
                                        if (ota > 500) {
                                            ota = 500;
                                        }
                                        float displayValue = ota / 100;
                                        holder.setText(R.id.tv2, displayValue + "S");
                                        devBean.setOTA(Math.round(ota) + "");
                                    }
                                })
                                .show(parentLayout, otaValue + "");
                    }
                });
                break;
            case 2:
                holder.setText(R.id.tv2, devBean.getCT() + "S");
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        InputPopup.create(BaseDvConfigActivity.this, subItems.get(adapterPosition), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        int ct = Integer.parseInt(result);
                                        if (ct < 10) {
                                            ct = 10;
                                        }
                                        devBean.setCT(ct + "");
                                        holder.setText(R.id.tv2, ct + "S");
                                    }
                                })
                                .show(parentLayout, devBean.getCT());
                    }
                });
                break;
            case 3:
                float ctaValue = Float.parseFloat(devBean.getCTA()) / 100;
                holder.setText(R.id.tv2, ctaValue + "S");
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        float ctaValue = Float.parseFloat(devBean.getCTA()) / 100;


                        InputPopup.create(BaseDvConfigActivity.this, subItems.get(adapterPosition), "S")
                                .setNumberKind(InputPopup.NumberKind.FLOAT)
                                .setUnitType(InputPopup.UnitType.type2)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String result, String text) {
                                        float cta = Float.parseFloat(result) * 100;
                                        if (cta > 500) {
                                            cta = 500;
                                        }
                                        float displayValue = cta / 100;
                                        holder.setText(R.id.tv2, displayValue + "S");
                                        devBean.setCTA(Math.round(cta) + "");
                                    }
                                })
                                .show(parentLayout, ctaValue + "");
                    }
                });
                break;
            case 4:
                // DIR is parsed as an int and used as the index into directionNames; for example,
                // "3" shows the fourth label.
                int direction = Integer.parseInt(devBean.getDIR());
                holder.setText(R.id.tv2, directionNames[direction]);
                // DIR changes go through BaseDvConfigActivity$DirectionClickListener, given this
                // activity, the DEV entry and the holder.
                parentLayout.setOnClickListener(new BaseDvConfigActivity$DirectionClickListener(BaseDvConfigActivity.this, devBean, holder));
                break;
            default:
                break;
        }
    }

    /**
     * Binds the first list: tv1 gets the label, then pageType picks the bind method.
     */
    public class MainItemAdapter extends BaseAdapter<String> {
        public MainItemAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            // For modes 6 and 11, the empty view's tv_empty then shows the same string; other
            // modes keep what the base class bound.
            super.toBindEmptyViewHolder(holder);
            switch (pageType) {
                case 6:
                    holder.setText(R.id.tv_empty, getString(R.string.wtjcgq));
                    break;
                case 11:
                    holder.setText(R.id.tv_empty, getString(R.string.wtjcgq));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> mDatas) {
            holder.setText(R.id.tv1, mDatas.get(position));
            LinearLayout parentLayout = holder.getView(R.id.lin_parent);
            switch (pageType) {
                case 4:
                    bindMode4ParamItems(holder, position, parentLayout, mDatas);
                    break;
                case 5:
                    bindMode5ParamItems(holder, position, parentLayout, mDatas);
                    break;
                case 6:
                    bindMode6AdItems(holder, position, parentLayout, mDatas);
                    break;
                case 7:
                    bindMode7Items(holder, position, parentLayout, mDatas);
                    break;
                case 10:
                    bindMode10AdItem(holder, position, parentLayout, mDatas);
                    break;
                case 11:
                    bindMode11AdItem(holder, position, parentLayout, mDatas);
                    break;
                case 21:
                    // Mode 21 rows bind only when the config list has entries; with an empty list,
                    // rows keep just their labels.
                    if (paramId21.getParam().getConfig().size() != 0) {
                        bindConfigValues(holder, position, parentLayout, mDatas);
                    }
                    break;
                default:
                    break;
            }
        }

    }
}
