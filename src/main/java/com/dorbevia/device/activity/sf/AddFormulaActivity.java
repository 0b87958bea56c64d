/*
 * Shows an editor for one entry of a formula list received as JSON, and either hands the edited
 * entry to another screen over EventBus or sends the whole list back over MQTT. onCreateView
 * injects the route extras, parses the device config and the formula list, then loads the entry at
 * position, or starts a blank one when type is -1. Each row's popup writes its choice straight
 * into currentFormula and refreshes the visible rows. On confirm, saveFormula rewrites the list
 * inside formulaTopic and publishes it. A five-second timer closes the loading dialog if no reply
 * comes, and onEventBusMessage closes it when the modifyFormulaTopic reply arrives.
 */
package com.dorbevia.device.activity.sf;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.ChoseTdBean;
import com.dorbevia.device.bean.GetDevConfig;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetFormulaTopic;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.ModifyFormulaTopic;
import com.dorbevia.device.pop.ChoseABCDPop;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import app.ui.dialog.TipDialogHelper;
import event2.ApiResult;
import event2.SessionInfo;
import format.NumberFormatter;
import gson.GsonHolder;
import json.JsonUtil;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths13;
import picker.ChoicePickerPopup;
import picker.WriteInputPopup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The caller passes type, position, tankNum, title and json as extras. type 0 hands the edited
 * entry back without sending anything, -1 creates a new entry, and 2 sends and then closes once
 * the device answers.
 */
@Route(path = "/device/AddFormulaActivity")
public class AddFormulaActivity extends BaseQmttEventActivity {
    @BindView(R2.id.et_zwmc)
    public EditText etZwmc;
    @BindView(R2.id.et_szzq)
    public EditText etSzzq;
    @BindView(R2.id.tv_pffs)
    public TextView tvPffs;
    @BindView(R2.id.tv_pftd)
    public TextView tvPftd;
    @BindView(R2.id.tv_ec)
    public TextView tvEc;
    @BindView(R2.id.tv_ph_value)
    public TextView tvPhValue;
    @BindView(R2.id.tv_ldfm)
    public TextView tvLdfm;
    @BindView(R2.id.lin_zwmc)
    public LinearLayout linZwmc;
    @BindView(R2.id.lin_szjd)
    public LinearLayout linSzjd;
    @BindView(R2.id.lin_ldfm)
    public LinearLayout linLdfm;
    @BindView(R2.id.lin_pffs)
    public LinearLayout linPffs;
    @BindView(R2.id.lin_zftd)
    public LinearLayout linZftd;
    @BindView(R2.id.tv_xsbs)
    public TextView tvXsbs;
    @BindView(R2.id.lin_ec)
    public LinearLayout linEc;
    @BindView(R2.id.lin_ph)
    public LinearLayout linPh;
    @BindView(R2.id.lin_xsbs)
    public LinearLayout linXsbs;

    public TitleBar titleBar;
    public TipDialogHelper loadingDialog;
    /**
     * Working copy of the list from the json extra; saveFormula writes currentFormula into it and
     * sends all of it.
     */
    public List<GetFormulaTopic.DataBean.FormulaListBean> formulaList = new ArrayList<>();
    /**
     * The entry being edited; every popup callback writes into it directly, so onCreateView must
     * set it before any click handler can run.
     */
    public GetFormulaTopic.DataBean.FormulaListBean currentFormula;

    public ChoseABCDPop choseAbcdPop;
    /**
     * Holds only channels whose stosteInfoList entry exists, in the order acid, A..H, so a
     * position here can differ from the channel number.
     */
    public List<ChoseTdBean> tankChoices = new ArrayList<>();
    // Channel index (0 acid, 1..8 A..H) of each entry in tankChoices, in the same order.
    private final List<Integer> tankChannels = new ArrayList<>();
    /**
     * Set once a new entry has been appended, so a second confirm does not add the same entry
     * again.
     */
    private boolean formulaAdded = false;


    @Autowired(name = "type")
    public int type;
    @Autowired(name = "position")
    public int position;
    @Autowired(name = "tankNum")
    public int tankNum;
    @Autowired(name = "title")
    public String title;
    @Autowired(name = "json")
    public String json;
    /**
     * Parsed from json and reused as the outgoing message; saveFormula changes its message type
     * and formula list, then serialises it.
     */
    public GetFormulaTopic formulaTopic;
    public GetDevConfig devConfig;
    // 联动阀下标与施肥方式下标
    public int ldfm = 0;
    /**
     * Index into fertModes, kept equal to currentFormula's fert mode so the picker opens on the
     * current choice.
     */
    public int fertMode = 0;

    // 施肥方式
    public List<String> fertModes = new ArrayList<>();
    // 联动阀名字
    public List<String> ldfmNames = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_formula;
    }

    public final void initTitle() {

        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false).setTextColor(getResources().getColor(R.color.white))
                .setTitle(title)
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // type 0 publishes nothing: the entry, tagged with tankNum, goes back to
                        // StorageTankActivity through EventBus as code 2, and the screen closes.
                        if (type == 0) {
                            String szzw = etZwmc.getText().toString().trim();
                            String szjd = etSzzq.getText().toString().trim();

                            if (szzw.equals("")) {
                                showToast("请输入作物名称");
                                return;
                            }
                            if (szjd.equals("")) {
                                showToast("请输入生长阶段");
                                return;
                            }
                            // Modes 0 and 1 draw from tanks, so at least one channel must appear
                            // in tvPftd; mode 2 needs none.
                            int fertMode = currentFormula.getFertMode();
                            if (fertMode == 0 || fertMode == 1) {
                                if (tvPftd.getText().equals("")) {
                                    showToast("请选择配肥通道");
                                    return;
                                }
                            }
                            currentFormula.setTankIndex(tankNum);
                            currentFormula.setCropName(szzw);
                            currentFormula.setGrowthStage(szjd);
                            EventBus.getDefault().post(new ApiResult(2, currentFormula), "StorageTankActivity");
                            finish();
                        } else {
                            saveFormula();
                        }
                    }
                })
                .createPresenter();

    }

    /**
     * Fills fertModes in the order of the mode numbers 0, 1, 2 that refreshFormulaViews and
     * saveFormula use, and wires the channel popup.
     */
    public final void initView() {
        loadingDialog = new TipDialogHelper();
        fertModes.add("PID控制");
        fertModes.add("比例稀释");
        fertModes.add("灌溉清水");

        choseAbcdPop = new ChoseABCDPop(this);
        choseAbcdPop.setSelectListener(new ChoseABCDPop.SelectListener() {
            @Override
            public void onItemsSelected(List<ChoseTdBean> tankInfoBean) {
                String str = "";
                int ecChan = 0;
                for (int i = 0; i < tankInfoBean.size(); i++) {
                    int ch = tankChannels.get(i);
                    if (ch == 0) {
                        currentFormula.setPhChan(tankInfoBean.get(i).isChecked() ? 1 : 0);
                        if (currentFormula.getPhChan() == 1) {
                            str += "酸 ";
                        } else {
                            str = "" + str;
                        }
                    } else {
                        // 肥料通道位掩码，A 通道为最低位
                        if (tankInfoBean.get(i).isChecked()) {
                            // Example: with A (ch 1) and C (ch 3) checked, this gives 1<<0 | 1<<2
                            // = 0x05, which refreshTankChoices reads back as "A C ".
                            ecChan |= 1 << (ch - 1);
                        }
                        switch (ch) {
                            case 1:
                                str += tankInfoBean.get(i).isChecked() ? "A " : "";
                                break;
                            case 2:
                                str += tankInfoBean.get(i).isChecked() ? "B " : "";
                                break;
                            case 3:
                                str += tankInfoBean.get(i).isChecked() ? "C " : "";
                                break;
                            case 4:
                                str += tankInfoBean.get(i).isChecked() ? "D " : "";
                                break;
                            case 5:
                                str += tankInfoBean.get(i).isChecked() ? "E " : "";
                                break;
                            case 6:
                                str += tankInfoBean.get(i).isChecked() ? "F " : "";
                                break;
                            case 7:
                                str += tankInfoBean.get(i).isChecked() ? "G " : "";
                                break;
                            case 8:
                                str += tankInfoBean.get(i).isChecked() ? "H " : "";
                                break;
                        }
                    }
                }
                // ecChan starts at 0 on each selection, so unchecked channels are cleared rather
                // than kept from the old mask.
                currentFormula.setEcChan(ecChan);
                tvPftd.setText(str);
                // The pH row depends on phChan, so visibility is recomputed after the acid choice
                // changes.
                refreshFormulaViews();
            }
        });
    }

    /**
     * Decodes phChan and the ecChan bits 0x01..0x80 into the channel label and the popup's checked
     * states, adding one choice per existing channel through addTankChoice. It reads devConfig and
     * appends to tankChoices, so devConfig must be parsed first.
     */
    public final void refreshTankChoices() {
        String str = currentFormula.getPhChan() == 1 ? "酸 " : "";
        String tdA = (currentFormula.getEcChan() & 0x01) != 0 ? "A " : "";
        String tdB = ((currentFormula.getEcChan() & 0x02) != 0) ? "B " : "";
        String tdC = ((currentFormula.getEcChan() & 0x04) != 0) ? "C " : "";
        String tdD = ((currentFormula.getEcChan() & 0x08) != 0) ? "D " : "";
        String tdE = ((currentFormula.getEcChan() & 0x10) != 0) ? "E " : "";
        String tdF = ((currentFormula.getEcChan() & 0x20) != 0) ? "F " : "";
        String tdG = ((currentFormula.getEcChan() & 0x40) != 0) ? "G " : "";
        String tdH = ((currentFormula.getEcChan() & 0x80) != 0) ? "H " : "";

        // Example: phChan 1 and ecChan 0x09 give the acid label followed by "A D ".
        String total = str + tdA + tdB + tdC + tdD + tdE + tdF + tdG + tdH;

        ChoseTdBean tankInfoBean0 = new ChoseTdBean();
        boolean checked = str.equals("") ? false : true;
        tankInfoBean0.setChecked(checked);
        tankInfoBean0.setName("酸通道");
        // type is one less than the channel index (acid -1, A 0 ... H 7), while addTankChoice gets
        // the channel index itself.
        tankInfoBean0.setType(-1);
        addTankChoice(tankInfoBean0, 0);

        ChoseTdBean tankInfoBean1 = new ChoseTdBean();
        checked = tdA.equals("") ? false : true;
        tankInfoBean1.setChecked(checked);
        tankInfoBean1.setName("A肥通道");
        tankInfoBean1.setType(0);
        addTankChoice(tankInfoBean1, 1);

        ChoseTdBean tankInfoBean2 = new ChoseTdBean();
        checked = tdB.equals("") ? false : true;
        tankInfoBean2.setChecked(checked);
        tankInfoBean2.setName("B肥通道");
        tankInfoBean2.setType(1);
        addTankChoice(tankInfoBean2, 2);

        ChoseTdBean tankInfoBean3 = new ChoseTdBean();
        checked = tdC.equals("") ? false : true;
        tankInfoBean3.setChecked(checked);
        tankInfoBean3.setName("C肥通道");
        tankInfoBean3.setType(2);
        addTankChoice(tankInfoBean3, 3);

        ChoseTdBean tankInfoBean4 = new ChoseTdBean();
        checked = tdD.equals("") ? false : true;
        tankInfoBean4.setChecked(checked);
        tankInfoBean4.setName("D肥通道");
        tankInfoBean4.setType(3);
        addTankChoice(tankInfoBean4, 4);


        ChoseTdBean tankInfoBean5 = new ChoseTdBean();
        checked = tdE.equals("") ? false : true;
        tankInfoBean5.setChecked(checked);
        tankInfoBean5.setName("E肥通道");
        tankInfoBean5.setType(4);
        addTankChoice(tankInfoBean5, 5);


        ChoseTdBean tankInfoBean6 = new ChoseTdBean();
        checked = tdF.equals("") ? false : true;
        tankInfoBean6.setChecked(checked);
        tankInfoBean6.setName("F肥通道");
        tankInfoBean6.setType(5);
        addTankChoice(tankInfoBean6, 6);

        ChoseTdBean tankInfoBean7 = new ChoseTdBean();
        checked = tdG.equals("") ? false : true;
        tankInfoBean7.setChecked(checked);
        tankInfoBean7.setName("G肥通道");
        tankInfoBean7.setType(6);
        addTankChoice(tankInfoBean7, 7);


        ChoseTdBean tankInfoBean8 = new ChoseTdBean();
        checked = tdH.equals("") ? false : true;
        tankInfoBean8.setChecked(checked);
        tankInfoBean8.setName("H肥通道");
        tankInfoBean8.setType(7);
        addTankChoice(tankInfoBean8, 8);

        tvPftd.setText(total);
    }

    /**
     * 保存当前配方
     */
    public final void saveFormula() {
        // Checks the same fields as the type 0 path and returns with a toast if one is missing,
        // before the dialog or the timer starts; then it builds a summary and publishes the whole
        // list.
        String szzw = etZwmc.getText().toString().trim();
        String szjd = etSzzq.getText().toString().trim();

        if (szzw.equals("")) {
            showToast("请输入作物名称");
            return;
        }
        if (szjd.equals("")) {
            showToast("请输入生长阶段");
            return;
        }
        int fertMode = currentFormula.getFertMode();
        if (fertMode == 0 || fertMode == 1) {
            if (tvPftd.getText().equals("")) {
                showToast("请选择配肥通道");
                return;
            }
        }
        // The summary is copied from the visible labels, so those must match the bean. Mode 2 uses
        // only the mode label, and any other mode value leaves the summary empty.
        String ftxx = "";
        switch (fertMode) {
            case 0:
                ftxx = tvPffs.getText().toString() + " - EC:" + tvEc.getText().toString() + " - PH:" + tvPhValue.getText().toString() + " - 吸肥通道:" + tvPftd.getText().toString();
                break;
            case 1:
                ftxx = tvPffs.getText().toString() + " - 母液稀释" + tvXsbs.getText().toString() + "-PH:" + tvPhValue.getText().toString() + " - 吸肥通道:" + tvPftd.getText().toString();
                break;
            case 2:
                ftxx = tvPffs.getText().toString();
                break;
        }
        currentFormula.setFormulaDetail(ftxx);
        // Either the modifyFormulaTopic reply or countDownTimer after five seconds closes this
        // dialog.
        loadingDialog.show(this);
        countDownTimer.start();

        currentFormula.setCropName(szzw);
        currentFormula.setGrowthStage(szjd);
        // Editing replaces the entry at position. A new entry (type -1) is appended once, and
        // because the list holds the same object, later saves send its updated fields without
        // adding it again.
        if (type != -1) {
            formulaList.set(position, currentFormula);
        } else if (!formulaAdded) {
            formulaList.add(currentFormula);
            formulaAdded = true;
        }
        formulaTopic.setMsgType("modifyFormulaTopic");
        formulaTopic.getData().setFormulaList(formulaList);
        String sendJson = JsonUtil.toJson(formulaTopic);
        // The reply comes back through onEventBusMessage.
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), sendJson);
    }

    /**
     * Shows every optional row, then hides the ones the mode doesn't use: mode 0 hides linXsbs,
     * mode 1 hides linEc, and both hide linPh unless phChan is 1. Mode 2 hides linXsbs, linEc,
     * linPh and linZftd, and any other value leaves all rows shown.
     */
    public final void refreshFormulaViews() {
        linEc.setVisibility(View.VISIBLE);
        linXsbs.setVisibility(View.VISIBLE);
        linEc.setVisibility(View.VISIBLE);
        linPh.setVisibility(View.VISIBLE);
        linZftd.setVisibility(View.VISIBLE);

        boolean sfph = currentFormula.getPhChan() == 1;
        switch (currentFormula.getFertMode()) {
            case 0:
                tvPffs.setText("PID控制");
                linXsbs.setVisibility(View.GONE);
                if (!sfph) {
                    linPh.setVisibility(View.GONE);
                }
                break;
            case 1:
                tvPffs.setText("比例稀释");
                linEc.setVisibility(View.GONE);
                if (!sfph) {
                    linPh.setVisibility(View.GONE);
                }
                break;
            case 2:
                tvPffs.setText("清水灌溉");
                linXsbs.setVisibility(View.GONE);
                linEc.setVisibility(View.GONE);
                linPh.setVisibility(View.GONE);
                linZftd.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills the fields from formulaList[position]. It needs ldfmNames built first, and devConfig
     * parsed for refreshTankChoices.
     */
    public final void loadFormula() {
        currentFormula = formulaList.get(position);
        // A crop name equal to the custom marker puts that marker in both fields instead of the
        // stored growth stage.
        if (!currentFormula.getCropName().equals("自定义")) {
            etZwmc.setText(currentFormula.getCropName());

            etSzzq.setText(currentFormula.getGrowthStage());
        } else {
            etZwmc.setText("自定义");

            etSzzq.setText("自定义");
        }
        if (currentFormula.getLinkValve() == 0) {
            tvLdfm.setText("无联动");
        } else {
            // ldfmNames starts with the no-link entry, so link valve k is valveInfoList[k-1] and
            // indexes ldfmNames directly; for example, 2 shows the second valve's name. If
            // valveInfoList was null the list is empty and the label stays as it is.
            if (ldfmNames.size() > 0) {
                tvLdfm.setText(ldfmNames.get(currentFormula.getLinkValve()));
            }
        }
        ldfm = currentFormula.getLinkValve();
        fertMode = currentFormula.getFertMode();
        refreshFormulaViews();

        tvXsbs.setText(currentFormula.getDilutionRatio() + dilutionUnit);

        tvEc.setText(NumberFormatter.format(currentFormula.getEcObject()) + ecUnit);

        tvPhValue.setText(NumberFormatter.format(currentFormula.getPhObject()));

        refreshTankChoices();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 将ButterKnife与Activity绑定
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {

        // Must run first: it fills type, position, tankNum, title and json, which initTitle and
        // the loading steps below read.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths13.appPath());

        initTitle();
        initView();

        // devConfig has to be parsed before loadFormula or refreshTankChoices, because
        // addTankChoice reads its stosteInfoList.
        devConfig = JsonUtil.fromJson(SessionInfo.devConfigJson, GetDevConfig.class);
        List<GetDevConfig.DataBean.ValveInfoListBean> valveInfoList = devConfig.getData().getValveInfoList();
        if (valveInfoList != null) {
            ldfmNames.add("无联动");
            // A valve with an empty name gets a numbered default; for example, an unnamed third
            // valve (i = 2) becomes "3#阀门".
            for (int i = 0; i < valveInfoList.size(); i++) {
                String vName = valveInfoList.get(i).getN();
                if (!vName.equals("")) {
                    ldfmNames.add(vName);
                } else {
                    ldfmNames.add((i + 1) + "#阀门");
                }
            }
        }

        // formulaList gets its own list of the entries, so saveFormula can set or add entries and
        // put the list back into formulaTopic.
        formulaTopic = JsonUtil.fromJson(json, GetFormulaTopic.class);
        formulaList.clear();
        formulaList.addAll(formulaTopic.getData().getFormulaList());

        // type -1 starts a blank entry in mode 2 with no link valve; any other type loads the
        // entry at position.
        if (type != -1) {
            loadFormula();
        } else {
            currentFormula = new GetFormulaTopic.DataBean.FormulaListBean();
            fertMode = 2;
            etZwmc.setText("");

            etSzzq.setText("");
            tvLdfm.setText("无联动");
            currentFormula.setLinkValve(0);
            currentFormula.setFertMode(2);
            refreshTankChoices();
            refreshFormulaViews();
        }
        // Types 0 and 2 lock the two name fields, and type 0 also hides the link valve row.
        if (type == 0 | type == 2) {
            etSzzq.setEnabled(false);
            etZwmc.setEnabled(false);
        }
        if (type == 0) {
            linLdfm.setVisibility(View.GONE);
        }
        // Default dilution 1, EC 1.5 and pH 5.6 for a new entry; they are set on the bean and so
        // go into the sent message.
        if (type == -1) {
            currentFormula.setDilutionRatio(1);
            currentFormula.setEcObject(1.5);
            currentFormula.setPhObject(5.6);
        }

    }

    /**
     * Suffixes shown after values; the input popups strip them again before editing.
     */
    public String ecUnit = "mS/cm";
    public String dilutionUnit = "倍";

    /**
     * Each row opens a picker or an input popup whose callback writes into currentFormula and the
     * matching label. The first two rows do nothing here, since their EditTexts are edited in
     * place.
     */
    @OnClick({R2.id.lin_zwmc, R2.id.lin_szjd, R2.id.lin_ldfm, R2.id.lin_pffs, R2.id.lin_ec, R2.id.lin_xsbs, R2.id.lin_ph, R2.id.lin_zftd})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_zwmc || id == R.id.lin_szjd) {

        } else if (id == R.id.lin_ldfm) {

            ChoicePickerPopup.create(AddFormulaActivity.this, ldfmNames)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            // The picked index is stored as the link valve, with 0 meaning no
                            // link, which is how loadFormula reads it back.
                            ldfm = index;
                            tvLdfm.setText(ldfmNames.get(index));
                            currentFormula.setLinkValve(index);
                        }
                    }).showSelected(ldfm);

        } else if (id == R.id.lin_pffs) {

            ChoicePickerPopup.create(AddFormulaActivity.this, fertModes)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            fertMode = index;
                            tvPffs.setText(fertModes.get(index));
                            currentFormula.setFertMode(index);
                            refreshFormulaViews();
                        }
                    }).showSelected(fertMode);

        } else if (id == R.id.lin_ec) {
            // The popup is prefilled with the current value minus the unit, so "1.5mS/cm" gives
            // "1.5".
            WriteInputPopup.create(this, "单位:" + ecUnit)
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String input) {
                            // Clamped to 0..12.8: "15" becomes 12.8 and "-1" becomes 0.
                            double temp = NumberFormatter.toDouble(input);
                            if (temp > 12.8) {
                                temp = 12.8;
                            }
                            if (temp < 0) {
                                temp = 0;
                            }
                            tvEc.setText(temp + ecUnit);
                            currentFormula.setEcObject(temp);
                        }
                    })
                    .showAt(tvEc, tvEc.getText().toString().trim().replace(ecUnit, ""));
        } else if (id == R.id.lin_xsbs) {
            WriteInputPopup.create(this, "单位:" + dilutionUnit)
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String input) {
                            // Whole numbers clamped to 1..50, so "0" becomes 1 and "80" becomes
                            // 50.
                            int temp = NumberFormatter.toInt(input);
                            if (temp > 50) {
                                temp = 50;
                            }
                            if (temp < 1) {
                                temp = 1;
                            }
                            tvXsbs.setText(temp + dilutionUnit);
                            currentFormula.setDilutionRatio(temp);
                        }
                    })
                    .showAt(tvXsbs, tvXsbs.getText().toString().trim().replace(dilutionUnit, ""));
        } else if (id == R.id.lin_ph) {
            WriteInputPopup.create(this, "PH")
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String input) {
                            // Clamped to 0..14 and shown without a unit.
                            double temp = NumberFormatter.toDouble(input);
                            if (temp > 14) {
                                temp = 14;
                            }
                            if (temp < 0) {
                                temp = 0;
                            }
                            tvPhValue.setText(temp + "");
                            currentFormula.setPhObject(temp);
                        }
                    })
                    .showAt(tvPhValue, tvPhValue.getText().toString().trim());
        } else if (id == R.id.lin_zftd) {
            // No popup opens when the device has no existing channel.
            if (tankChoices.size() > 0) {
                choseAbcdPop.show(linZftd, tankChoices);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled so onFinish cannot dismiss the dialog after the screen is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Five-second fallback started by saveFormula; if no reply cancels it first, onFinish only
     * closes the loading dialog and reports nothing.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            loadingDialog.dismiss();

        }
    };

    /**
     * Adds the choice only when stosteInfoList[index] is marked as existing, and records index (0
     * acid, 1..8 A..H) in tankChannels at the same time so both lists keep the same length and
     * order. stosteInfoList needs at least nine entries, or get throws.
     */
    public final void addTankChoice(ChoseTdBean bean, int index) {
        GetDevConfig.DataBean.StosteInfoListBean stosteInfoListBean = devConfig.getData().getStosteInfoList().get(index);
        boolean exist = stosteInfoListBean.isExistFlag();
        if (exist) {
            tankChoices.add(bean);
            tankChannels.add(index);
        }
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
     * Acts on code 305 messages that carry an MQTT payload, and only on modifyFormulaTopic
     * replies: it closes the dialog, stops the timer and, for type 2, tells StorageTankActivity to
     * refresh before finishing. A payload that is not JSON or has no MsgType is logged and
     * ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {

        switch (result.getCode()) {
            case 305:
                QmttBean message = (QmttBean) result.getData();
                String json = message.getJson();
                try {
                    JSONObject object = new JSONObject(json);
                    String msgType = object.getString("MsgType");
                    if (msgType.equals("statusTopic")) {
                    } else if (msgType.equals("modifyFormulaTopic")) {
                        loadingDialog.dismiss();
                        countDownTimer.cancel();
                        ModifyFormulaTopic topic = GsonHolder.getGson().fromJson(json, ModifyFormulaTopic.class);
                        showToast("操作成功");
                        if (type == 2) {
                            EventBus.getDefault().post(new ApiResult(1, "刷新配方列表"), "StorageTankActivity");
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
