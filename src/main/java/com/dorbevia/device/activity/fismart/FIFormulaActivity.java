/*
 * Edits one formula entry and hands the whole formula list back through EventBus. onCreateView
 * must run ARouter injection first, because that supplies the device config, formula list, valve
 * list, tank config and position. Position -1 starts a new formula from the FormulaCfg.json asset;
 * any other position edits that list entry in place. Tap handlers open popups that write into
 * formula and then call refreshViews. A tank-row list fills three parallel 9-slot selection
 * arrays. Those arrays feed the selection label and the PCH/PVA percent buttons, and saveFormula
 * turns them into FCH/FTK.
 */
package com.dorbevia.device.activity.fismart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.fismart.GetOperatParmTopic;
import com.dorbevia.device.bean.pop.ListBean;

import app.anim.AnimationUtils;
import asset.AssetReader;
import event2.ApiResult;
import format.NumberFormatter;
import json.JsonUtil;
import timber.log.Timber;
import picker.ChoicePickerPopup;
import picker.CheckListPopup;
import picker.InputPopup;
import picker.NumberInputPopup;
import picker.StringListPopup;
import app.bar.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 配比详情
 */
@Route(path = "/device/FIFormulaActivity")
public class FIFormulaActivity extends BaseAppActivity {
    /**
     * Device configuration. Its host type HT picks the mode picker entries and a new formula's MD,
     * and its source config supplies the back-tank count that refreshViews lists.
     */
    @Autowired(name = "param")
    public GetOperatParmTopic operatParamTopic;
    /**
     * Formula list that saveFormula appends to or updates and then posts. onCreateView also scans
     * every formula in it to uncheck valves already used as LV1 or LV2.
     */
    @Autowired(name = "dataBean")
    public GetOperatParmTopic.DataBean.FormulaCfgBean formulaCfg;
    /**
     * -1 means a new formula built from the asset template. Any other value indexes
     * formulaCfg.getFormula(), both when loading and when saving.
     */
    @Autowired(name = "position")
    public int position;
    /**
     * Shown in the title bar and, for a new formula, copied into its NA name.
     */
    @Autowired(name = "title")
    public String title;
    /**
     * Built in initTitle; its right-hand text button saves.
     */
    public TitleBar titleBar;
    @BindView(R.id.tv2)
    public TextView tv1;
    @BindView(R.id.linA)
    public LinearLayout linA;
    @BindView(R.id.tv_a)
    public TextView tvA;
    @BindView(R.id.linB)
    public LinearLayout linB;
    @BindView(R.id.tv_b)
    public TextView tvB;
    @BindView(R.id.linC)
    public LinearLayout linC;
    @BindView(R.id.tv_c)
    public TextView tvC;
    @BindView(R.id.linD)
    public LinearLayout linD;
    @BindView(R.id.tv_EC)
    public TextView tvEC;
    @BindView(R.id.tv_d)
    public TextView tvD;
    @BindView(R.id.linE)
    public LinearLayout linE;
    @BindView(R.id.tv_e)
    public TextView tvE;
    @BindView(R.id.linF)
    public LinearLayout linF;
    @BindView(R.id.tv_f)
    public TextView tvF;
    @BindView(R.id.linG)
    public LinearLayout linG;
    @BindView(R.id.tv_g)
    public TextView tvG;
    @BindView(R.id.linH)
    public LinearLayout linH;
    @BindView(R.id.tv_h)
    public TextView tvH;
    @BindView(R.id.lin_i)
    public LinearLayout linI;
    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.tv_i)
    public TextView tvI;
    @BindView(R.id.tv_PH)
    public TextView tvPH;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Choices for the LV1 and LV2 pickers. onCreateView unchecks every entry after the first whose
     * name is LV1 or LV2 of some formula in formulaCfg.
     */
    @Autowired(name = "valveList")
    public List<ListBean> valveList;
    /**
     * The formula being edited. Every popup writes into it directly and refreshViews reads it
     * back.
     */
    public GetOperatParmTopic.DataBean.FormulaCfgBean.FormulaBean formula;
    /**
     * Per-row tank layout: FCCFG.get(row).getTANK().size() is the tank count for a label row. That
     * count sets checkbox visibility and decides whether names get a tank-number suffix.
     */
    @Autowired(name = "fertChfg")
    public GetOperatParmTopic.DataBean.FertChCfgBean fertChCfg;
    /**
     * Six mode names indexed by MD. They label tvB, start the saved Detail string and fill
     * valveItems.
     */
    public String[] paramNames;
    /**
     * Two names indexed by FWS, so FWS must be 0 or 1 whenever bindFormulaFields runs.
     */
    public String[] modeNames;
    /**
     * Copy of formula.getMD() taken on each refreshViews; the linD tap reads it to choose which
     * target value to edit.
     */
    public int deviceType;
    @BindView(R.id.lin_ec_ph)
    public LinearLayout lin_ec_ph;
    @BindView(R.id.linB1)
    public LinearLayout linB1;
    @BindView(R.id.tv_b1)
    public TextView tvB1;
    @BindView(R.id.linB2)
    public LinearLayout linB2;
    @BindView(R.id.tv_b2)
    public TextView tvB2;
    @BindView(R.id.linB3)
    public LinearLayout linB3;
    @BindView(R.id.tv_b3)
    public TextView tvB3;
    @BindView(R.id.linB4)
    public LinearLayout linB4;
    @BindView(R.id.tv_b4)
    public TextView tvB4;
    @BindView(R.id.linB5)
    public LinearLayout linB5;
    @BindView(R.id.tv_b5)
    public TextView tvB5;
    @BindView(R.id.linB6)
    public LinearLayout linB6;
    @BindView(R.id.tv_b6)
    public TextView tvB6;
    @BindView(R.id.linB7)
    public LinearLayout linB7;
    @BindView(R.id.tv_b7)
    public TextView tvB7;
    @BindView(R.id.linB8)
    public LinearLayout linB8;
    @BindView(R.id.tv_b8)
    public TextView tvB8;
    @BindView(R.id.linB9)
    public LinearLayout linB9;
    @BindView(R.id.tv_b9)
    public TextView tvB9;
    @BindView(R.id.linB10)
    public LinearLayout linB10;
    @BindView(R.id.tv_b10)
    public TextView tvB10;
    @BindView(R.id.linB11)
    public LinearLayout linB11;
    @BindView(R.id.tv_b11)
    public TextView tvB11;
    @BindView(R.id.linB12)
    public LinearLayout linB12;
    @BindView(R.id.tv_b12)
    public TextView tvB12;
    @BindView(R.id.linB13)
    public LinearLayout linB13;
    @BindView(R.id.tv_b13)
    public TextView tvB13;
    @BindView(R.id.lin_bll)
    public LinearLayout linBLL;
    @BindView(R.id.lin_b_1)
    public LinearLayout linBl1;
    @BindView(R.id.lin_b_2)
    public LinearLayout linBl2;

    @BindView(R.id.cb_pid_fi)
    public CheckBox cbPID;
    @BindView(R.id.tv_chose)
    public TextView tvChose;
    @BindView(R.id.tv_chose2)
    public TextView tvChose2;
    @BindView(R.id.lin_parentB)
    public LinearLayout lin_parentB;
    @BindView(R.id.tvHSet)
    public TextView tvHSet;
    @BindView(R.id.linHset)
    public LinearLayout linHset;
    @BindView(R.id.switchh)
    public Switch btnSwich;
    public String[] labels;//输入肥液类型 S、A、B

    /**
     * Delegates to saveFormula; the title bar's right-hand button calls it.
     */
    public static void onSaveClick(FIFormulaActivity activity) {
        activity.saveFormula();
    }

    /**
     * Delegates to refreshViews; each popup confirm handler calls this after changing formula.
     */
    public static void refreshFormulaView(FIFormulaActivity activity) {
        activity.refreshViews();
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_formula_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and wires onViewClicked to the ids listed in its @OnClick.
        ButterKnife.bind(this);
    }

    /**
     * Builds a theme-colored title bar with no back icon, showing the injected title. Its
     * right-hand text button calls saveFormula through onSaveClick.
     */
    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle(title)
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSaveClick(FIFormulaActivity.this);
                    }
                })
                .createPresenter();
    }

    /**
     * Entries for the mode picker opened from linB. The picked position becomes MD, so their order
     * has to match paramNames.
     */
    public List<ListBean> valveItems = new ArrayList<>();

    /**
     * Refills valveItems with the six paramNames in order, pairing each with a flag chosen by host
     * type, passed as the second ListBean argument. Types 0 to 3 and 7 share one pattern: false,
     * false, false, true, true, false. Types 4, 5 and 6 each have their own; type 4, for example,
     * gives true, false, false, false, true, true. Any other type leaves the list empty.
     */
    public final void buildModeItems(int deviceType) {
        valveItems.clear();
        switch (deviceType) {
            case 0:
                valveItems.add(new ListBean(paramNames[0], false));
                valveItems.add(new ListBean(paramNames[1], false));
                valveItems.add(new ListBean(paramNames[2], false));
                valveItems.add(new ListBean(paramNames[3], true));
                valveItems.add(new ListBean(paramNames[4], true));
                valveItems.add(new ListBean(paramNames[5], false));
                break;
            case 1:
                valveItems.add(new ListBean(paramNames[0], false));
                valveItems.add(new ListBean(paramNames[1], false));
                valveItems.add(new ListBean(paramNames[2], false));
                valveItems.add(new ListBean(paramNames[3], true));
                valveItems.add(new ListBean(paramNames[4], true));
                valveItems.add(new ListBean(paramNames[5], false));
                break;
            case 2:
                valveItems.add(new ListBean(paramNames[0], false));
                valveItems.add(new ListBean(paramNames[1], false));
                valveItems.add(new ListBean(paramNames[2], false));
                valveItems.add(new ListBean(paramNames[3], true));
                valveItems.add(new ListBean(paramNames[4], true));
                valveItems.add(new ListBean(paramNames[5], false));
                break;

            case 3:
                valveItems.add(new ListBean(paramNames[0], false));
                valveItems.add(new ListBean(paramNames[1], false));
                valveItems.add(new ListBean(paramNames[2], false));
                valveItems.add(new ListBean(paramNames[3], true));
                valveItems.add(new ListBean(paramNames[4], true));
                valveItems.add(new ListBean(paramNames[5], false));
                break;

            case 4:
                valveItems.add(new ListBean(paramNames[0], true));
                valveItems.add(new ListBean(paramNames[1], false));
                valveItems.add(new ListBean(paramNames[2], false));
                valveItems.add(new ListBean(paramNames[3], false));
                valveItems.add(new ListBean(paramNames[4], true));
                valveItems.add(new ListBean(paramNames[5], true));
                break;

            case 5:
                valveItems.add(new ListBean(paramNames[0], true));
                valveItems.add(new ListBean(paramNames[1], false));
                valveItems.add(new ListBean(paramNames[2], true));
                valveItems.add(new ListBean(paramNames[3], true));
                valveItems.add(new ListBean(paramNames[4], false));
                valveItems.add(new ListBean(paramNames[5], true));
                break;

            case 6:
                valveItems.add(new ListBean(paramNames[0], true));
                valveItems.add(new ListBean(paramNames[1], true));
                valveItems.add(new ListBean(paramNames[2], true));
                valveItems.add(new ListBean(paramNames[3], true));
                valveItems.add(new ListBean(paramNames[4], false));
                valveItems.add(new ListBean(paramNames[5], true));
                break;

            case 7:
                valveItems.add(new ListBean(paramNames[0], false));
                valveItems.add(new ListBean(paramNames[1], false));
                valveItems.add(new ListBean(paramNames[2], false));
                valveItems.add(new ListBean(paramNames[3], true));
                valveItems.add(new ListBean(paramNames[4], true));
                valveItems.add(new ListBean(paramNames[5], false));
                break;
        }
    }

    /**
     * Linear search that returns the index of the last entry whose name equals name, or 0 when
     * none matches. A miss and a match at index 0 therefore give the same result, and an empty
     * list also gives 0.
     */
    public final int indexOfValve(List<ListBean> list, String name) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(name)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Row selection state, one slot per label (S, A to H), 9 long to match labels. A row i with a
     * chosen tank holds i here; -1 means no tank is chosen in that row.
     */
    public Integer[] selectedIndexes = {-1, -1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * Zero-based tank chosen in each row, or -1. It is set and cleared together with
     * selectedIndexes, so saveFormula can strip -1 from both and keep them aligned.
     */
    public Integer[] selectedTanks = {-1, -1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * Display name of each row's chosen tank, such as "A2", or just the label for a single-tank
     * row. An empty string marks no choice.
     */
    public String[] selectedNames = {"", "", "", "", "", "", "", "", ""};

    /**
     * Concatenates the non-empty selectedNames in row order, each preceded by a space. For example
     * "", "A2", "B" followed by empties gives " A2 B"; if all are empty the result is an empty
     * string.
     */
    public final String joinSelectedNames() {
        String result = "";
        for (int i = 0; i < selectedNames.length; i++) {
            if (!selectedNames[i].equals("")) {
                result += " " + selectedNames[i];
            }
        }
        return result;
    }

    /**
     * Shows the same joined names after the yxzftd string, then rebuilds the percent buttons. It
     * runs after every tank check change and at the end of each row bind.
     */
    public final void updateChoseLabel() {
        String string = getString(R.string.yxzftd);
        for (int i = 0; i < selectedNames.length; i++) {
            if (!selectedNames[i].equals("")) {
                string += " " + selectedNames[i];
            }
        }
        tvChose.setText(string);
        rebuildPercentButtons();
    }

    /**
     * Removes every -1 in place; the Integer from next() is unboxed before the comparison. The
     * list must support remove, which is why saveFormula copies the fixed-size Arrays.asList views
     * first.
     */
    public void removeUnselected(List<Integer> list) {
        Iterator<Integer> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == -1) {
                iterator.remove();
            }
        }
    }

    /**
     * Rebuilds PCH and PVA from the row selection. Each selected row i other than row 0 (label S)
     * gets a PCH entry i. Its PVA keeps the value it had for i before, or "1.0" if it had none.
     * Example: old PCH [1, 3] and PVA ["20", "30"], with rows 0, 1 and 2 selected, give PCH [1, 2]
     * and PVA ["20", "1.0"]. If the old PCH holds i twice, the later value wins.
     */
    public final void syncSelectedPercents() {
        // With a null PCH the percent area is hidden and PCH/PVA are left as they are.
        if (formula.getPCH() == null) {
            linBLL.setVisibility(View.GONE);
        } else {
            // Copies are taken first because the clear calls below empty the very lists being
            // read.
            List<Integer> pch = new ArrayList<>();
            List<String> pva = new ArrayList<>();
            for (Integer i : formula.getPCH()) {
                pch.add(i);
            }
            for (String s : formula.getPVA()) {
                pva.add(s);
            }
            formula.getPCH().clear();
            formula.getPVA().clear();


            for (int i = 0; i < selectedIndexes.length; i++) {
                if (selectedIndexes[i] != -1 && selectedIndexes[i] != 0) {
                    int count = 0;
                    String value = "1.0";
                    // A selected row stores its own index, so count is the row number matched
                    // against the old PCH entries.
                    count = selectedIndexes[i];
                    for (int j = 0; j < pch.size(); j++) {
                        if (count == pch.get(j)) {
                            value = pva.get(j);
                        }
                    }
                    formula.getPCH().add(i);
                    formula.getPVA().add(value);
                }
            }
            rebuildPercentButtons();
        }
    }

    @Override
    public void onCreateView() {
        // Must come first: every following line relies on the injected operatParamTopic,
        // valveList, formulaCfg, position and title.
        ARouter.getInstance().inject(this);
        //init data
        paramNames = new String[]{getString(R.string.pidkz), getString(R.string.blxs), getString(R.string.fi_zlxs), getString(R.string.fi_gdlx), getString(R.string.fi_sdtj), getString(R.string.fi_pidjbl)};
        modeNames = new String[]{getString(R.string.fi_fmll), getString(R.string.fi_cgqll)};
        // Host type HT drives the mode picker entries here and, for a new formula, its starting MD
        // below.
        buildModeItems(operatParamTopic.getData().getHostCfg().getHT());

        // Host types 4 and 6 hide lin_parentB. The single | evaluates both comparisons but gives
        // the same result as ||.
        if (operatParamTopic.getData().getHostCfg().getHT() == 4 | operatParamTopic.getData().getHostCfg().getHT() == 6) {
            lin_parentB.setVisibility(View.GONE);
        }
        // Row labels for the tank list. Index i matches slot i of the selection arrays and the row
        // numbers stored in PCH and FCH.
        labels = new String[]{getString(R.string.s), "A", "B", "C", "D", "E", "F", "G", "H"};
        // Unchecks each valve after index 0 whose name is LV1 or LV2 of any formula in formulaCfg,
        // including the one being edited. Index 0 is never changed.
        for (int i = 0; i < valveList.size(); i++) {
            String n = valveList.get(i).getName();
            if (i != 0) {
                for (GetOperatParmTopic.DataBean.FormulaCfgBean.FormulaBean s : formulaCfg.getFormula()) {
                    String lv1 = s.getLV1();
                    String lv2 = s.getLV2();
                    if (n.equals(lv1) || n.equals(lv2)) {
                        valveList.get(i).setCheck(false);
                    }
                }
            }
        }


        // A new formula starts as the first formula in the FormulaCfg.json asset, renamed to the
        // title. Its MD follows host type: 5 gives 4, 4 gives 1, 0 to 3 give 0, and any other type
        // keeps the template's MD.
        if (position == -1) {
            formula = JsonUtil.fromJson(AssetReader.read("FormulaCfg.json", this), GetOperatParmTopic.DataBean.FormulaCfgBean.class).getFormula().get(0);
            formula.setNA(title);
            switch (operatParamTopic.getData().getHostCfg().getHT()) {
                case 5:
                    formula.setMD(4);
                    break;
                case 4:
                    formula.setMD(1);
                    break;
                case 3:
                case 2:
                case 1:
                case 0:
                    formula.setMD(0);
                    break;

            }
        } else {
            // Editing uses the list element itself, so every popup change already alters
            // formulaCfg before saving; saveFormula's set then stores the same object again.
            formula = formulaCfg.getFormula().get(position);
        }
        initTitle();

        labelList = Arrays.asList(labels);
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // One row per label, nine rows in all. The adapter collapses rows that have no tanks in
        // fertChCfg.
        tankAdapter = new TankRowAdapter(this, labelList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tankAdapter);
        tv1.setFocusableInTouchMode(true);//可触摸
        tv1.requestFocus();//获取焦点
        // The extra settings panel starts hidden and is toggled by tapping tvHSet or linHset.
        // refreshViews shows tvHSet only in mode 5.
        linHset.setVisibility(View.GONE);
        // refreshViews fills every field from formula first; rebuildPercentButtons then lays out
        // PCH/PVA, or hides that area when PCH is null.
        refreshViews();
        rebuildPercentButtons();
    }


    public LinearLayoutManager layoutManager;
    public TankRowAdapter tankAdapter;

    /**
     * 比例设置重构按钮
     */
    public final void rebuildPercentButtons() {
        if (formula.getPCH() == null) {
            linBLL.setVisibility(View.GONE);
        } else {
            int buttonCount = 0;
            // Both rows are emptied first so repeated calls do not stack duplicate buttons.
            linBl1.removeAllViews();
            linBl2.removeAllViews();
            for (int i = 0; i < formula.getPCH().size(); i++) {
                int index = formula.getPCH().get(i);
                String name = labels[index];
                String value = formula.getPVA().get(i);
                TextView button = new TextView(this);
                button.setBackgroundResource(R.drawable.bg_blue_f);
                button.setPadding(8, 2, 8, 2);
                button.setTextColor(getResources().getColor(R.color.white));
                button.setTextSize(16);
                button.setText(name + ":" + NumberFormatter.format(Float.parseFloat(value)));
                // Copy of i captured by the listener, so each button writes its own PVA slot.
                int pos = i;
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(FIFormulaActivity.this, name + "肥比例", "")
                                .setRange(1, 100)
                                .setNumberKind(InputPopup.NumberKind.FLOAT)
                                .setUnitType(InputPopup.UnitType.type1)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String unit) {
                                        formula.getPVA().set(pos, value);
                                        button.setText(name + ":" + value);
                                    }
                                }).show(button, NumberFormatter.format(Float.parseFloat(value)));
                    }
                });
                // Example: five PCH entries give four buttons in linBl1 and one in linBl2.
                if (buttonCount < 4)
                    linBl1.addView(button);
                else
                    linBl2.addView(button);
                buttonCount++;
                //设置Margin
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
                // Margins are set only after addView, because the parent assigns
                // LinearLayout.LayoutParams when it adds a view that has none, and the cast above
                // needs them.
                layoutParams.setMargins(8, 4, 8, 4);
            }
        }
    }


    /**
     * Redraws every field from formula and rebinds the back-tank and PID listeners; each popup
     * confirm ends by calling it. MD is copied into deviceType and must be 0 to 5, since it
     * indexes paramNames. The pH row and tvHSet are reset before the switch, so leaving mode 3 or
     * 5 restores them. In the switch, the D row shows OEC for modes 0 and 5, DR for 1, 2 and 4,
     * and FDW for 3, which also hides the pH row; any other MD skips the switch.
     */
    @SuppressLint("SetTextI18n")
    public final void refreshViews() {
        tvA.setText(formula.getNA());
        deviceType = formula.getMD();
        tvB.setText(paramNames[deviceType]);
        tvC.setText(formula.getMT() + "S");
        tvPH.setVisibility(View.VISIBLE);
        linE.setVisibility(View.VISIBLE);
        linE.setVisibility(View.VISIBLE);
        tvHSet.setVisibility(View.INVISIBLE);
        switch (deviceType) {
            case 0:
                tvEC.setText(R.string.ecmbz);
                tvD.setText(formula.getOEC());
                tvE.setText(formula.getOPH());
                lin_ec_ph.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvEC.setText(R.string.fi_xsbs);
                tvE.setText(formula.getOPH());
                tvD.setText(formula.getDR());
                lin_ec_ph.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvEC.setText(R.string.fi_flqs);
                tvD.setText(formula.getDR());
                tvE.setText(formula.getOPH());
                lin_ec_ph.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvEC.setText(R.string.fi_gdls);
                tvD.setText(formula.getFDW());
                tvE.setText(formula.getOPH());
                lin_ec_ph.setVisibility(View.VISIBLE);
                //隐藏E
                tvPH.setVisibility(View.GONE);
                linE.setVisibility(View.GONE);
                break;
            case 4:
                tvEC.setText(R.string.fi_xsbs);
                tvE.setText(formula.getOPH());
                tvD.setText(formula.getDR());
                lin_ec_ph.setVisibility(View.VISIBLE);
                break;

            case 5:
                tvHSet.setVisibility(View.VISIBLE);
                tvEC.setText(R.string.ecmbz);
                tvD.setText(formula.getOEC());
                tvE.setText(formula.getOPH());
                lin_ec_ph.setVisibility(View.VISIBLE);
                break;
        }
        // An empty LV1 or LV2 shows the w string instead of a blank.
        tvF.setText(formula.getLV1().equals("") ? getString(R.string.w) : formula.getLV1());
        tvG.setText(formula.getLV2().equals("") ? getString(R.string.w) : formula.getLV2());
        // A null DFR makes the H row INVISIBLE, which keeps its space in the layout.
        if (formula.getDFR() != null) {
            tvH.setText(formula.getDFR());
        } else {
            linH.setVisibility(View.INVISIBLE);
        }
        // Rebuilds the back-tank choices as "无" followed by one "n号" per configured back tank; two
        // tanks give "无", "1号", "2号". Without a back-tank config the previous list stays.
        if (operatParamTopic.getData().getSourceCfg().getBackTankCfg() != null) {
            int sum = operatParamTopic.getData().getSourceCfg().getBackTankCfg().getBTankCfg().size();
            backTankNames.clear();
            backTankNames.add("无");
            for (int i = 0; i < sum; i++) {
                backTankNames.add((i + 1) + "号");
            }
        }
        // LBT -1 hides the back-tank row, 0 shows "无" and n shows "n号". This matches the picker,
        // where position 0 is "无" and position k is tank k, so the picked position is stored as
        // LBT unchanged.
        if (formula.getLBT() == -1) {
            linI.setVisibility(View.GONE);
            tvBack.setVisibility(View.GONE);
        } else {
            linI.setVisibility(View.VISIBLE);
            tvBack.setVisibility(View.VISIBLE);
            if (formula.getLBT() == 0) {
                tvI.setText("无");
            } else {
                tvI.setText(formula.getLBT() + "号");
            }
            // A fresh listener replaces the previous one on every refresh.
            linI.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringListPopup.create(FIFormulaActivity.this, backTankNames).setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            formula.setLBT(position);
                            if (position == 0) {
                                tvI.setText("无");
                            } else {
                                tvI.setText(formula.getLBT() + "号");
                            }
                        }
                    }).show(linI);
                }
            });
        }
        bindFormulaFields(formula);
    }

    /**
     * Fills the extra settings panel from f and reattaches a PID listener that writes into the
     * same f. FWS indexes modeNames, so it must be 0 or 1.
     */
    public final void bindFormulaFields(GetOperatParmTopic.DataBean.FormulaCfgBean.FormulaBean f) {
        tvB1.setText(f.getECF());
        tvB2.setText(f.getECD());
        tvB3.setText(f.getPHF());
        tvB4.setText(f.getPHD());
        tvB5.setText(modeNames[f.getFWS()]);
        cbPID.setChecked(f.isPID());
        // The isPressed check ignores changes made in code, such as setChecked on the next
        // refresh, so only a user tap writes PID.
        cbPID.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean checked) {
                if (!view.isPressed()) {
                    return;
                }
                f.setPID(checked);
            }
        });
        tvB6.setText(f.getECDF());
        tvB7.setText(f.getPHDF());
        tvB8.setText(f.getSTR());
        tvB9.setText(f.getECMI());
        tvB10.setText(f.getECMA());
        tvB11.setText(f.getPHMI());
        tvB12.setText(f.getPHMA());
        tvB13.setText(f.getPAT());
    }

    /**
     * 取消勾选肥罐1-6
     */
    public final void uncheckBoxes(CheckBox a, CheckBox b, CheckBox c, CheckBox d, CheckBox e, CheckBox f) {
        // These setChecked calls reach the boxes' listeners, which return early unless their box
        // is pressed, so unchecking the other boxes leaves the selection arrays alone.
        a.setChecked(false);
        b.setChecked(false);
        c.setChecked(false);
        d.setChecked(false);
        e.setChecked(false);
        f.setChecked(false);
    }

    /**
     * Static delegate to uncheckBoxes, used by the adapter and by the checkbox listeners.
     */
    public static void uncheckBoxesStatic(FIFormulaActivity target, CheckBox a, CheckBox b, CheckBox c, CheckBox d, CheckBox e, CheckBox f) {
        target.uncheckBoxes(a, b, c, d, e, f);
    }

    /**
     * Attaches a listener to one checkbox of row rowIndex that keeps at most one tank checked per
     * row. A user check clears all six boxes, rechecks this one and records the row: index
     * rowIndex, tank tankNumber - 1, and displayName plus the tank number when the row has more
     * than one tank. Example: row 1 labeled A, three tanks, box 2 checked, gives
     * selectedIndexes[1] = 1, selectedTanks[1] = 1 and selectedNames[1] = "A2". A user uncheck
     * clears the row to -1 and "".
     */
    public final void bindTankCheckBox(CheckBox current, int tankNumber, int rowIndex, String displayName, CheckBox c1, CheckBox c2, CheckBox c3, CheckBox c4, CheckBox c5, CheckBox c6) {
        current.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    uncheckBoxesStatic(FIFormulaActivity.this, c1, c2, c3, c4, c5, c6);
                    current.setChecked(true);
                    selectedIndexes[rowIndex] = rowIndex;
                    //罐号
                    selectedTanks[rowIndex] = tankNumber - 1;
                    //肥液类型名称
                    if (fertChCfg.getFCCFG().get(rowIndex).getTANK().size() > 1) {
                        selectedNames[rowIndex] = displayName + tankNumber;
                    } else {
                        selectedNames[rowIndex] = displayName;
                    }

                } else {
                    uncheckBoxesStatic(FIFormulaActivity.this, c1, c2, c3, c4, c5, c6);
                    selectedIndexes[rowIndex] = -1;
                    selectedTanks[rowIndex] = -1;
                    //肥液类型名称
                    selectedNames[rowIndex] = "";
                }
                // updateChoseLabel rebuilds the buttons from the old PCH; syncSelectedPercents
                // then rewrites PCH/PVA and rebuilds them again from the new selection.
                updateChoseLabelStatic(FIFormulaActivity.this);
                syncSelectedPercentsStatic(FIFormulaActivity.this);
            }
        });
    }

    /**
     * Static delegate to bindTankCheckBox, called six times per row by the adapter.
     */
    public static void bindTankBoxStatic(FIFormulaActivity target, CheckBox current, int tankNumber, int rowIndex, String displayName, CheckBox c1, CheckBox c2, CheckBox c3, CheckBox c4, CheckBox c5, CheckBox c6) {
        target.bindTankCheckBox(current, tankNumber, rowIndex, displayName, c1, c2, c3, c4, c5, c6);
    }

    /**
     * Static delegate to updateChoseLabel.
     */
    public static void updateChoseLabelStatic(FIFormulaActivity target) {
        target.updateChoseLabel();
    }

    /**
     * Static delegate to syncSelectedPercents.
     */
    public static void syncSelectedPercentsStatic(FIFormulaActivity target) {
        target.syncSelectedPercents();
    }

    /**
     * ButterKnife routes taps on the listed views here. Most branches open a popup preset with the
     * current value; on confirm it writes the result into formula and calls refreshFormulaView.
     * tvHSet and linHset instead toggle the extra settings panel. Most popups are anchored at
     * linA, whichever row was tapped.
     */
    @OnClick({R.id.linA, R.id.linB, R.id.linC, R.id.linD, R.id.linE, R.id.linF, R.id.linG, R.id.linH, R.id.tvHSet, R.id.linHset, R.id.linB1
            , R.id.linB2, R.id.linB3, R.id.linB4, R.id.linB5, R.id.linB6, R.id.linB7, R.id.linB8, R.id.linB9, R.id.linB10, R.id.linB11, R.id.linB12, R.id.linB13})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.linA) {
            NumberInputPopup.create(this, getString(R.string.pfmc)).setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                @Override
                public void onConfirm(String value) {
                    formula.setNA(value);
                    refreshFormulaView(FIFormulaActivity.this);
                }
            }).show(linA, formula.getNA());

        } else if (id == R.id.linB) {
            CheckListPopup.create(FIFormulaActivity.this, valveItems).setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                @Override
                public void onSelect(int position) {
                    formula.setMD(position);
                    refreshFormulaView(FIFormulaActivity.this);
                }
            }).showAt(linB, formula.getMD());

        } else if (id == R.id.linC) {
            InputPopup.create(this, getString(R.string.jbsj), "S")
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            // MT is stored as an int, and refreshViews shows it with an "S"
                            // suffix.
                            formula.setMT(Integer.parseInt(value));
                            refreshFormulaView(FIFormulaActivity.this);
                        }
                    }).show(linA, formula.getMT() + "");

        } else if (id == R.id.linD) {
            // The D row edits a different field per mode: OEC for 0 and 5, DR as a float for 1 and
            // 4, DR in kg for 2, and FDW in m3/h for 3. For any other deviceType no popup opens.
            if (deviceType == 0 | deviceType == 5) {
                InputPopup.create(this, getString(R.string.ecmbz), "mS").setUnitType(InputPopup.UnitType.type2).setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String value, String unit) {
                        formula.setOEC(value);
                        refreshFormulaView(FIFormulaActivity.this);
                    }
                }).show(linA, formula.getOEC());

            } else if (deviceType == 1 | deviceType == 4) {
                InputPopup.create(this, getString(R.string.xsbs), getString(R.string.b)).setUnitType(InputPopup.UnitType.type2).setNumberKind(InputPopup.NumberKind.FLOAT).setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String value, String unit) {
                        formula.setDR(value);
                        refreshFormulaView(FIFormulaActivity.this);
                    }
                }).show(linA, formula.getDR());
            } else if (deviceType == 2) {
                InputPopup.create(this, getString(R.string.fi_flqs), "kg").setUnitType(InputPopup.UnitType.type2).setNumberKind(InputPopup.NumberKind.FLOAT).setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String value, String unit) {
                        formula.setDR(value);
                        refreshFormulaView(FIFormulaActivity.this);
                    }
                }).show(linA, formula.getDR());
            } else if (deviceType == 3) {
                Timber.e("设备类型==" + deviceType);
                InputPopup.create(this, getString(R.string.fi_gdls), "m3/h").setUnitType(InputPopup.UnitType.type2).setNumberKind(InputPopup.NumberKind.FLOAT).setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String value, String unit) {
                        formula.setFDW(value);
                        refreshFormulaView(FIFormulaActivity.this);
                    }
                }).show(linA, formula.getFDW());
            }

        } else if (id == R.id.linE) {
            InputPopup.create(this, getString(R.string.phmbz), "pH").setUnitType(InputPopup.UnitType.type2).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String unit) {
                    formula.setOPH(value);
                    refreshFormulaView(FIFormulaActivity.this);
                }
            }).show(linA, formula.getOPH());

        } else if (id == R.id.linF) {
            //LV1,LV2
            int lv1Index = indexOfValve(valveList, formula.getLV1());
            // If LV1 is not in valveList, lv1Index is 0, so the first item appears selected and picking
            // it is ignored. Picking the current item changes nothing.
            CheckListPopup.create(FIFormulaActivity.this, valveList).setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                @Override
                public void onSelect(int position) {
                    if (position != lv1Index) {
                        String name = valveList.get(position).getName();
                        // LV1 takes the picked name unless it equals the current LV2; a match is
                        // still allowed when either name is the fi_w string or empty. A refused
                        // pick shows the fmct toast. Example: with LV2 set to V3, picking V3 is
                        // refused and picking V4 sets LV1.
                        if ((name.equals(FIFormulaActivity.this.getString(R.string.fi_w)) || formula.getLV2().equals(FIFormulaActivity.this.getString(R.string.fi_w)))
                                || (valveList.get(position).getName().equals("") || formula.getLV2().equals(""))
                                || !valveList.get(position).getName().equals(formula.getLV2())) {
                            formula.setLV1(valveList.get(position).getName());
                            refreshFormulaView(FIFormulaActivity.this);
                        } else {
                            showToast(getString(R.string.fmct));
                        }
                    }
                }
            }).showAt(linA, lv1Index);

        } else if (id == R.id.linG) {
            //LV1、LV2
            int lv2Index = indexOfValve(valveList, formula.getLV2());
            // Mirrors the LV1 picker. The picked entry becomes LV2 unless it equals the current
            // LV1, with the same fi_w and empty-name exceptions. Picking the entry at lv2Index
            // does nothing.
            CheckListPopup.create(FIFormulaActivity.this, valveList).setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                @Override
                public void onSelect(int position) {
                    if (position != lv2Index) {
                        Timber.e("valveList.get(pos).getName()=" + valveList.get(position).getName());
                        Timber.e("formulaBean.getLV1()=" + formula.getLV1());
                        String name = valveList.get(position).getName();
                        if ((name.equals(FIFormulaActivity.this.getString(R.string.fi_w)) || formula.getLV1().equals(FIFormulaActivity.this.getString(R.string.fi_w)))
                                || (valveList.get(position).getName().equals("") || formula.getLV1().equals(""))
                                || !valveList.get(position).getName().equals(formula.getLV1())) {
                            formula.setLV2(valveList.get(position).getName());
                            refreshFormulaView(FIFormulaActivity.this);
                        } else {
                            showToast(getString(R.string.fmct));
                        }
                    }
                }
            }).showAt(linA, lv2Index);
        } else if (id == R.id.linH) {
            InputPopup.create(this, getString(R.string.fi_hhfkd), "").setUnitType(InputPopup.UnitType.type2)
                    .setRange(0, 100).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String unit) {
                    // DFR is limited to 0..100 by the popup.
                    formula.setDFR(value);
                    refreshFormulaView(FIFormulaActivity.this);
                }
            }).show(linA, formula.getDFR());
        } else if (id == R.id.tvHSet | id == R.id.linHset) {
            // Toggles the extra settings panel, fading in or out over 250 ms.
            if (linHset.getVisibility() == View.VISIBLE) {
                linHset.setVisibility(View.GONE);
                AnimationSet s = new AnimationSet(true);
                s.addAnimation(AnimationUtils.fadeOut(250));
                linHset.startAnimation(s);
            } else {
                linHset.setVisibility(View.VISIBLE);
                AnimationSet s = new AnimationSet(true);
                s.addAnimation(AnimationUtils.fadeIn(250));
                linHset.startAnimation(s);
            }

        } else if (id == R.id.linB1) {
            //ECF
            InputPopup.create(this, getString(R.string.fi_jlll), "").setUnitType(InputPopup.UnitType.type2)
                    .setRange(0, 99999).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String unit) {
                    // B1 to B13 each edit the field named in their comment. ECF and PHF take
                    // 0..99999; ECD, PHD, ECMI, ECMA, PHMI and PHMA take 0..100; ECDF takes 0..20
                    // and PHDF 0..14. STR and PAT take integers with no range set.
                    formula.setECF(value);
                    refreshFormulaView(FIFormulaActivity.this);
                }
            }).show(linA, formula.getECF());
        } else if (id == R.id.linB2) {
            //ECD
            InputPopup.create(this, getString(R.string.fi_ecjlkd), "").setUnitType(InputPopup.UnitType.type2)
                    .setRange(0, 100).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String unit) {
                    formula.setECD(value);
                    refreshFormulaView(FIFormulaActivity.this);
                }
            }).show(linA, formula.getECD());
        } else if (id == R.id.linB3) {
            //PHF
            InputPopup.create(this, getString(R.string.fi_phjlll), "").setUnitType(InputPopup.UnitType.type2)
                    .setRange(0, 99999).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String unit) {
                    formula.setPHF(value);
                    refreshFormulaView(FIFormulaActivity.this);
                }
            }).show(linA, formula.getPHF());
        } else if (id == R.id.linB4) {
            //PHD
            InputPopup.create(this, getString(R.string.fi_phjlkd), "").setUnitType(InputPopup.UnitType.type2)
                    .setRange(0, 100).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String unit) {
                    formula.setPHD(value);
                    refreshFormulaView(FIFormulaActivity.this);
                }
            }).show(linA, formula.getPHD());
        } else if (id == R.id.linB5) {
            //FWS
            ChoicePickerPopup.create(FIFormulaActivity.this, Arrays.asList(modeNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int index) {
                    // FWS is the picked index into modeNames, so it stays 0 or 1.
                    formula.setFWS(index);
                    refreshFormulaView(FIFormulaActivity.this);
                }
            }).showSelected(formula.getFWS());
        } else if (id == R.id.linB6) {
            //ECDF
            InputPopup.create(this, getString(R.string.fi_ecwcxy), "").setUnitType(InputPopup.UnitType.type2)
                    .setRange(0, 20).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String unit) {
                    formula.setECDF(value);
                    refreshFormulaView(FIFormulaActivity.this);
                }
            }).show(linA, formula.getECDF());
        } else if (id == R.id.linB7) {
            //PHDF
            InputPopup.create(this, getString(R.string.fi_phwxxy), "").setUnitType(InputPopup.UnitType.type2)
                    .setRange(0, 14).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String unit) {
                    formula.setPHDF(value);
                    refreshFormulaView(FIFormulaActivity.this);
                }
            }).show(linA, formula.getPHDF());
        } else if (id == R.id.linB8) {
            //STR
            InputPopup.create(this, getString(R.string.fi_wdsjcg), "").setUnitType(InputPopup.UnitType.type2)
                    .setNumberKind(InputPopup.NumberKind.INT)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            formula.setSTR(value);
                            refreshFormulaView(FIFormulaActivity.this);
                        }
                    }).show(linA, formula.getSTR());
        } else if (id == R.id.linB9) {
            //ECMI
            InputPopup.create(this, getString(R.string.fi_eczxtjl), "").setUnitType(InputPopup.UnitType.type2)
                    .setRange(0, 100).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String unit) {
                    formula.setECMI(value);
                    refreshFormulaView(FIFormulaActivity.this);
                }
            }).show(linA, formula.getECMI());
        } else if (id == R.id.linB10) {
            //ECMA
            InputPopup.create(this, getString(R.string.fi_eczdtjl), "").setUnitType(InputPopup.UnitType.type2)
                    .setRange(0, 100).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String unit) {
                    formula.setECMA(value);
                    refreshFormulaView(FIFormulaActivity.this);
                }
            }).show(linA, formula.getECMA());
        } else if (id == R.id.linB11) {
            //PHMI
            InputPopup.create(this, getString(R.string.fi_phzxtjl), "").setUnitType(InputPopup.UnitType.type2)
                    .setRange(0, 100).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String unit) {
                    formula.setPHMI(value);
                    refreshFormulaView(FIFormulaActivity.this);
                }
            }).show(linA, formula.getPHMI());
        } else if (id == R.id.linB12) {
            //PHMA
            InputPopup.create(this, getString(R.string.fi_phzdtjl), "").setUnitType(InputPopup.UnitType.type2)
                    .setRange(0, 100).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String unit) {
                    formula.setPHMA(value);
                    refreshFormulaView(FIFormulaActivity.this);
                }
            }).show(linA, formula.getPHMA());
        } else if (id == R.id.linB13) {
            //PAT
            InputPopup.create(this, getString(R.string.fi_bltjsc), "").setUnitType(InputPopup.UnitType.type2)
                    .setNumberKind(InputPopup.NumberKind.INT)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            formula.setPAT(value);
                            refreshFormulaView(FIFormulaActivity.this);
                        }
                    }).show(linA, formula.getPAT());
        }
    }

    /**
     * Turns the row selection into FCH/FTK, writes a summary into Detail, stores formula in
     * formulaCfg, posts the list and closes the screen. Arrays.asList gives fixed-size views, so
     * each is copied into an ArrayList before removeUnselected deletes the -1 slots. Because a
     * row's index and tank are set and cleared together, the two lists stay aligned. For example,
     * selectedIndexes [-1, 1, -1, 3, ...] and selectedTanks [-1, 0, -1, 2, ...] give FCH [1, 3]
     * and FTK [0, 2].
     */
    public final void saveFormula() {
        List<Integer> indexView = Arrays.asList(selectedIndexes);
        List<Integer> indexes = new ArrayList<Integer>(indexView);
        List<Integer> tankView = Arrays.asList(selectedTanks);
        List<Integer> tanks = new ArrayList<Integer>(tankView);
        removeUnselected(indexes);
        removeUnselected(tanks);
        formula.setFCH(indexes);
        formula.setFTK(tanks);
        String name = "";
        // Detail starts with paramNames[MD] and ends with the td string plus the joined tank
        // names. In between, modes 0 and 5 add EC and pH, 1 and 2 add DR and pH, 3 adds FDW in
        // m3/h, and 4 adds pH. An MD outside 0..5 leaves Detail empty.
        switch (formula.getMD()) {
            case 0:
                name = paramNames[formula.getMD()] + ",EC:" + formula.getOEC() + ",pH:" + formula.getOPH() + getString(R.string.td) + joinSelectedNames();
                break;
            case 1:
                name = paramNames[formula.getMD()] + getString(R.string.xsbs_) + formula.getDR() + ",pH:" + formula.getOPH() + getString(R.string.td) + joinSelectedNames();
                break;
            case 2:
                name = paramNames[formula.getMD()] + getString(R.string.xsbs_) + formula.getDR() + ",pH:" + formula.getOPH() + getString(R.string.td) + joinSelectedNames();
                break;
            case 3:
                name = paramNames[formula.getMD()] + ":" + formula.getFDW() + "m3/h" + getString(R.string.td) + joinSelectedNames();
                break;
            case 4:
                name = paramNames[formula.getMD()] + ",pH:" + formula.getOPH() + getString(R.string.td) + joinSelectedNames();
                break;
            case 5:
                name = paramNames[formula.getMD()] + ",EC:" + formula.getOEC() + ",pH:" + formula.getOPH() + getString(R.string.td) + joinSelectedNames();
                break;
        }
        formula.setDetail(name);
        // A new formula is appended; an edited one is put back at its index, where the same object
        // already sits.
        if (position == -1) {
            formulaCfg.getFormula().add(formula);
        } else {
            formulaCfg.getFormula().set(position, formula);
        }
        // Sends code 1 with the whole formula list under the "FormulaSetFragment" tag, so a
        // subscriber on that tag receives every formula, not only this one.
        EventBus.getDefault().post(new ApiResult(1, formulaCfg), "FormulaSetFragment");
        finish();
    }

    /**
     * Fixed-size view of labels set in onCreateView; the adapter renders one row per entry.
     */
    public List<String> labelList = new ArrayList<>();
    /**
     * Back-tank picker entries, rebuilt by refreshViews from the back-tank count.
     */
    public List<String> backTankNames = new ArrayList<>();

    /**
     * Renders one row per label with six checkboxes, showing as many as that row's FCCFG entry has
     * tanks. It also restores the saved choice from FCH/FTK into the selection arrays and the
     * checkboxes.
     */
    public class TankRowAdapter extends BaseAdapter<String> {

        public TankRowAdapter(Context context, List<String> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_formula_fi;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> list) {
            // Holders are never recycled, so the listeners and checked states bound here stay with
            // their own row.
            holder.setIsRecyclable(false);
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            ViewGroup.LayoutParams p = lin_parent.getLayoutParams();
            // Rows without tanks, including labels past the end of FCCFG, collapse to height 0 and
            // cannot be tapped.
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Rows past the end of FCCFG count as having zero tanks.
            int tankCount = 0;
            if (fertChCfg.getFCCFG().size() > position) {
                tankCount = fertChCfg.getFCCFG().get(position).getTANK().size();
            }
            if (tankCount == 0) {
                p.height = 0;
            } else {
                p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            lin_parent.setLayoutParams(p);// 绑定数据
            String name = list.get(position);
            holder.setText(R.id.tv_name, name + getString(R.string.td));
            CheckBox cb1 = (CheckBox) holder.getView(R.id.cb1);
            // A single-tank row shows the bare label, matching the name bindTankCheckBox records
            // for it.
            if (tankCount > 1) {
                cb1.setText(name + "1");
            } else {
                cb1.setText(name);
            }
            CheckBox cb2 = (CheckBox) holder.getView(R.id.cb2);
            cb2.setText(name + "2");
            CheckBox cb3 = (CheckBox) holder.getView(R.id.cb3);
            cb3.setText(name + "3");
            CheckBox cb4 = (CheckBox) holder.getView(R.id.cb4);
            cb4.setText(name + "4");
            CheckBox cb5 = (CheckBox) holder.getView(R.id.cb5);
            cb5.setText(name + "5");
            CheckBox cb6 = (CheckBox) holder.getView(R.id.cb6);
            cb6.setText(name + "6");

            // Boxes are cleared and listeners attached before the saved choice is checked below.
            // That later setChecked reaches the listener, but the box is not pressed, so only the
            // switch writes the arrays.
            uncheckBoxesStatic(FIFormulaActivity.this, cb1, cb2, cb3, cb4, cb5, cb6);
            bindTankBoxStatic(FIFormulaActivity.this, cb1, 1, position, name, cb1, cb2, cb3, cb4, cb5, cb6);
            bindTankBoxStatic(FIFormulaActivity.this, cb2, 2, position, name, cb1, cb2, cb3, cb4, cb5, cb6);
            bindTankBoxStatic(FIFormulaActivity.this, cb3, 3, position, name, cb1, cb2, cb3, cb4, cb5, cb6);
            bindTankBoxStatic(FIFormulaActivity.this, cb4, 4, position, name, cb1, cb2, cb3, cb4, cb5, cb6);
            bindTankBoxStatic(FIFormulaActivity.this, cb5, 5, position, name, cb1, cb2, cb3, cb4, cb5, cb6);
            bindTankBoxStatic(FIFormulaActivity.this, cb6, 6, position, name, cb1, cb2, cb3, cb4, cb5, cb6);
            // Boxes beyond tankCount turn INVISIBLE and keep their space; two tanks, for example,
            // show only cb1 and cb2.
            if (tankCount > 0) {
                cb1.setVisibility(View.VISIBLE);
            } else {
                cb1.setVisibility(View.INVISIBLE);
            }
            if (tankCount > 1) {
                cb2.setVisibility(View.VISIBLE);
            } else {
                cb2.setVisibility(View.INVISIBLE);
            }
            if (tankCount > 2) {
                cb3.setVisibility(View.VISIBLE);
            } else {
                cb3.setVisibility(View.INVISIBLE);
            }
            if (tankCount > 3) {
                cb4.setVisibility(View.VISIBLE);
            } else {
                cb4.setVisibility(View.INVISIBLE);
            }
            if (tankCount > 4) {
                cb5.setVisibility(View.VISIBLE);
            } else {
                cb5.setVisibility(View.INVISIBLE);
            }
            if (tankCount > 5) {
                cb6.setVisibility(View.VISIBLE);
            } else {
                cb6.setVisibility(View.INVISIBLE);
            }
            //罐号
            int selected = -1;
            // Restores this row's choice: the last FCH entry equal to the row gives an index i,
            // and FTK[i] is the zero-based tank. Example: FCH [1, 3] and FTK [0, 2] give row 3
            // (label C) tank 2, so cb3 is checked and selectedNames[3] becomes "C3". With no
            // match, or an FTK too short, selected ends as -1.
            boolean has = false;
            //遍历本选择的数据查询是否有和本肥液类型一样的，有返回true，无返回false
            for (int i = 0; i < formula.getFCH().size(); i++) {
                if (formula.getFCH().get(i) == position) {
                    selected = i;
                    has = true;
                }
            }
            if (has && formula.getFTK().size() > selected && selected != -1) {
                selected = formula.getFTK().get(selected);
            } else {
                selected = -1;
            }
            // Tanks 0 to 5 map to cb1 to cb6. Any other value leaves this row's slots in the
            // selection arrays unchanged.
            switch (selected) {
                case 0:
                    if (tankCount > 1) {
                        // Tank 0 uses the bare label for a single-tank row, as the checkbox text
                        // does.
                        selectedNames[position] = name + "1";
                    } else {
                        selectedNames[position] = name;
                    }
                    cb1.setChecked(true);
                    selectedIndexes[position] = position;
                    selectedTanks[position] = 0;
                    break;
                case 1:
                    selectedNames[position] = name + "2";
                    cb2.setChecked(true);
                    selectedIndexes[position] = position;
                    selectedTanks[position] = 1;
                    break;
                case 2:
                    selectedNames[position] = name + "3";
                    cb3.setChecked(true);
                    selectedIndexes[position] = position;
                    selectedTanks[position] = 2;
                    break;
                case 3:
                    selectedNames[position] = name + "4";
                    cb4.setChecked(true);
                    selectedIndexes[position] = position;
                    selectedTanks[position] = 3;
                    break;
                case 4:
                    selectedNames[position] = name + "5";
                    cb5.setChecked(true);
                    selectedIndexes[position] = position;
                    selectedTanks[position] = 4;
                    break;
                case 5:
                    selectedNames[position] = name + "6";
                    cb6.setChecked(true);
                    selectedIndexes[position] = position;
                    selectedTanks[position] = 5;
                    break;
            }
            // Runs after each bound row, so the label picks up restored choices as rows are bound;
            // it also rebuilds the percent buttons from the current PCH.
            updateChoseLabelStatic(FIFormulaActivity.this);
        }
    }
}
