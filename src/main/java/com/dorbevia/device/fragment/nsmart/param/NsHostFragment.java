/*
 * Displays and edits one host configuration section taken from the parameter message passed to the
 * constructor. The constructor keeps the option lists, builds a list of names for the multi-choice
 * popups, and pulls out the host config object. onCreateView loads localized strings and then
 * calls updateViews, which writes each config value into its row label. Clicking a row opens a
 * popup: a yes/no picker, a checklist, a number input or a multi-choice list. The popup callback
 * writes the chosen value into hostCfg in place and usually redraws through updateViews. Two check
 * boxes act as a pair over one config field.
 */
package com.dorbevia.device.fragment.nsmart.param;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ui.Fragment.BaseQmttFragment;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.nsmart.NsGetOperatParmTopic;
import com.dorbevia.device.bean.pop.ListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import picker.CheckListPopup;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.MultiChoicePopup;

public class NsHostFragment extends BaseQmttFragment {

    /**
     * Clickable rows, each paired with a value label of the same suffix (lin3 with tv3, lin6B with
     * tv6B, and so on).
     */
    @BindView(R2.id.lin1)
    public LinearLayout lin1;
    @BindView(R2.id.lin2)
    public LinearLayout lin2;
    @BindView(R2.id.lin3)
    public LinearLayout lin3;
    @BindView(R2.id.lin4)
    public LinearLayout lin4;
    @BindView(R2.id.lin5)
    public LinearLayout lin5;
    @BindView(R2.id.lin6)
    public LinearLayout lin6;
    @BindView(R2.id.lin6B)
    public LinearLayout lin6B;
    @BindView(R2.id.lin7)
    public LinearLayout lin7;
    @BindView(R2.id.lin8)
    public LinearLayout lin8;
    @BindView(R2.id.lin9)
    public LinearLayout lin9;
    @BindView(R2.id.lin10)
    public LinearLayout lin10;
    @BindView(R2.id.lin11)
    public LinearLayout lin11;
    @BindView(R2.id.lin12)
    public LinearLayout lin12;
    @BindView(R2.id.lin13)
    public LinearLayout lin13;
    @BindView(R2.id.lin14)
    public LinearLayout lin14;

    @BindView(R2.id.tv1)
    public TextView tv1;
    @BindView(R2.id.tv2)
    public TextView tv2;
    @BindView(R2.id.tv3)
    public TextView tv3;
    @BindView(R2.id.tv4)
    public TextView tv4;
    @BindView(R2.id.tv5)
    public TextView tv5;
    @BindView(R2.id.tv6)
    public TextView tv6;
    @BindView(R2.id.tv6B)
    public TextView tv6B;
    @BindView(R2.id.tv7)
    public TextView tv7;
    @BindView(R2.id.tv8)
    public TextView tv8;
    @BindView(R2.id.tv9)
    public TextView tv9;
    @BindView(R2.id.tv10)
    public TextView tv10;
    @BindView(R2.id.tv11)
    public TextView tv11;
    @BindView(R2.id.tv12)
    public TextView tv12;
    @BindView(R2.id.tv13)
    public TextView tv13;
    @BindView(R2.id.tv14)
    public TextView tv14;

    @BindView(R2.id.cb8)
    public CheckBox cb8;
    @BindView(R2.id.cb10)
    public CheckBox cb10;

    /**
     * updateViews indexes this array by HT, so HT must be in the range 0 to 3.
     */
    public String[] htOptions = new String[]{"NSmart-20", "NSmart-40", "NSmart-60", "NSmart-80"};
    /**
     * Set in onCreateView with index 0 as no and index 1 as yes, so a 0/1 config value indexes it
     * directly. It is null until onCreateView runs.
     */
    public String[] yesNoOptions;
    /**
     * Label shown in place of any config string that is empty.
     */
    public String emptyText;
    public String[] extraOptions;


    /**
     * nameList holds the names from nameSourceList in the same order and serves as the choice list
     * for both multi-choice popups.
     */
    public List<ListBean> nameSourceList;
    public List<String> nameList = new ArrayList<>();

    /**
     * Every popup callback edits this config object in place, and updateViews reads only from it.
     */
    public NsGetOperatParmTopic.DataBean.HostCfgBean hostCfg;
    public NsGetOperatParmTopic operatParam;//原始数据
    /**
     * Option lists for the checklist popups. In each list the entry at index 0 stands for no
     * value, and picking it stores an empty string. valueList is shared by four rows and hostList
     * by three.
     */
    public List<ListBean> lfwmList, valueList, hostList;

    /**
     * operatParm must carry data that includes a host config, because updateViews reads every
     * label's value from hostCfg.
     */
    public NsHostFragment(NsGetOperatParmTopic operatParm, List<ListBean> valueList,
                          List<ListBean> nameSourceList, List<ListBean> hostList, List<ListBean> lfwmList) {
        this.operatParam = operatParm;
        this.lfwmList = lfwmList;
        this.valueList = valueList;
        this.hostList = hostList;
        this.nameSourceList = nameSourceList;
        nameList.clear();
        for (ListBean nameList1 : nameSourceList) {
            nameList.add(nameList1.getName());
        }

        hostCfg = operatParm.getData().getHostCfg();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_host_ns;
    }


    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // These strings need the fragment's context, so they are loaded here. updateViews has to
        // run after them because it indexes yesNoOptions and falls back to emptyText.
        emptyText = getString(R.string.w);
        yesNoOptions = new String[]{getString(R.string.no), getString(R.string.yes)};
        //更新界面
        updateViews();

        cb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // updateViews calls setChecked on both boxes, and that also fires this listener.
                // Only a real touch gets past this check, so programmatic changes do not write
                // back into hostCfg or call updateViews again.
                if (!buttonView.isPressed()) {
                    return;
                }
                // A checked cb8 means FPHM 0. Unchecking cb8 by touch sets FPHM to 1, and
                // updateViews then checks cb10 and unchecks cb8, so the pair behaves like radio
                // buttons.
                if (isChecked) {
                    hostCfg.setFPHM(0);
                } else {
                    hostCfg.setFPHM(1);
                }
                updateViews();
            }
        });

        cb10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                // This is the mirror of cb8: a checked cb10 means FPHM 1, and an unchecked one
                // means FPHM 0.
                if (isChecked) {
                    hostCfg.setFPHM(1);
                } else {
                    hostCfg.setFPHM(0);
                }
                updateViews();
            }
        });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * ButterKnife sends clicks on all fifteen rows here. lin1 returns at once, and lin8 and lin10
     * match no branch, so clicking any of these three opens nothing.
     */
    @OnClick({R2.id.lin1, R2.id.lin2, R2.id.lin3, R2.id.lin4, R2.id.lin5,
            R2.id.lin6, R2.id.lin6B, R2.id.lin7, R2.id.lin8, R2.id.lin9,
            R2.id.lin10, R2.id.lin11, R2.id.lin12, R2.id.lin13, R2.id.lin14})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin1) {
            return;
        }
        if (id == R.id.lin2) {
            // The yes/no picker starts on the current HCSP value, and the chosen position (0 or 1)
            // is stored directly as HCSP. updateViews then hides or shows lin3 to match.
            ChoicePickerPopup.create(getContext(),  Arrays.asList(yesNoOptions))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int pos) {
                            tv2.setText(yesNoOptions[pos]);
                            hostCfg.setHCSP(pos);
                            updateViews();
                        }
                    }).showSelected(hostCfg.getHCSP());
        } else if (id == R.id.lin3) {
            // Finds the position of the current SPV in valueList. indexOfName returns 0 when there
            // is no match, so an SPV matching no entry behaves like the none entry.
            int index3 = indexOfName(valueList, hostCfg.getSPV());
            CheckListPopup.create(getContext(),  valueList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int pos) {
                            // Picking the entry that is already current changes nothing. Any other
                            // pick moves the check flag from the old entry to the new one before
                            // the value is stored.
                            if (pos == index3) {
                                return;
                            }
                            valueList.get(index3).setCheck(false);
                            valueList.get(pos).setCheck(true);
                            // Entry 0 is stored as an empty string, which updateViews shows as
                            // emptyText. For example, picking position 0 sets SPV to "" and tv3
                            // then shows emptyText.
                            if (pos == 0){
                                hostCfg.setSPV("");
                            }else {
                                hostCfg.setSPV( valueList.get(pos).getName());
                            }
                            updateViews();
                        }
                    }).showAt(lin3, index3);
        } else if (id == R.id.lin4) {
            // This follows the same checklist pattern as lin3, applied to FPV.
            int index4 = indexOfName(valueList, hostCfg.getFPV());
            CheckListPopup.create(getContext(), valueList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int pos) {
                            if (pos == index4) {
                                return;
                            }
                            valueList.get(index4).setCheck(false);
                            valueList.get(pos).setCheck(true);
                            if (pos == 0){
                                hostCfg.setFPV("" );
                            }else {
                                hostCfg.setFPV(valueList.get(pos).getName());
                            }
                            updateViews();
                        }
                    }).showAt(lin3, index4);
        } else if (id == R.id.lin5) {
            // Number input for FPD, prefilled with the current value in seconds. The entered text
            // is parsed as an integer, and the second callback argument is not used.
            InputPopup.create(getContext(), "调酸泵启动延时", "S")
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String toString, String target) {
                            hostCfg.setFPD(Integer.parseInt(toString));
                            updateViews();
                        }
                    })
                    .show(lin5, hostCfg.getFPD() + "");
        } else if (id == R.id.lin6) {
            // Multi-choice over nameList, preselected from the current VFNC string. The callback
            // stores whatever string the popup returns and updates tv6 directly, without calling
            // updateViews.
            MultiChoicePopup.create(getContext(), "循环注酸控制点", nameList, hostCfg.getVFNC())
                    .setOnSelectListener(new MultiChoicePopup.OnSelectListener() {
                        @Override
                        public void onSelected(String item) {
                            hostCfg.setVFNC(item);
                            tv6.setText(item);
                        }
                    })
                    .showAt(view);
        } else if (id == R.id.lin6B) {
            // This works the same way as lin6, applied to VFNO and tv6B.
            MultiChoicePopup.create(getContext(), "补水注酸控制点", nameList, hostCfg.getVFNO())
                    .setOnSelectListener(new MultiChoicePopup.OnSelectListener() {
                        @Override
                        public void onSelected(String item) {
                            hostCfg.setVFNO(item);
                            tv6B.setText(item);
                        }
                    })
                    .showAt(view);
        } else if (id == R.id.lin7) {
            // lin7, lin9 and lin11 use the checklist pattern over hostList for FPHN1, FPHN2 and
            // PHIN. lin12 uses it over lfwmList for LFWM, and lin13 and lin14 over valueList for
            // TOV and TCV.
            int index7 = indexOfName(hostList, hostCfg.getFPHN1());
            CheckListPopup.create(getContext(), hostList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int pos) {
                            if (pos == index7) {
                                return;
                            }
                            hostList.get(index7).setCheck(false);
                            hostList.get(pos).setCheck(true);
                            if (pos == 0){
                                hostCfg.setFPHN1("");
                            }else {
                                hostCfg.setFPHN1(hostList.get(pos).getName());
                            }
                            updateViews();
                        }
                    }).showAt(lin3, index7);
        } else if (id == R.id.lin9) {
            int index8 = indexOfName(hostList, hostCfg.getFPHN2());
            CheckListPopup.create(getContext(), hostList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int pos) {
                            if (pos == index8) {
                                return;
                            }
                            hostList.get(index8).setCheck(false);
                            hostList.get(pos).setCheck(true);
                            if (pos == 0){
                                hostCfg.setFPHN2("");
                            }else {
                                hostCfg.setFPHN2(hostList.get(pos).getName());
                            }
                            updateViews();
                        }
                    }).showAt(lin3, index8);
        } else if (id == R.id.lin11) {
            int index9 = indexOfName(hostList, hostCfg.getPHIN());
            CheckListPopup.create(getContext(), hostList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int pos) {
                            if (pos == index9) {
                                return;
                            }
                            hostList.get(index9).setCheck(false);
                            hostList.get(pos).setCheck(true);
                            if (pos == 0){
                                hostCfg.setPHIN("");
                            }else {
                                hostCfg.setPHIN(hostList.get(pos).getName());
                            }
                            updateViews();
                        }
                    }).showAt(lin3, index9);
        } else if (id == R.id.lin12) {
            int index10 = indexOfName(lfwmList, hostCfg.getLFWM());
            CheckListPopup.create(getContext(), lfwmList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int pos) {
                            if (pos == index10) {
                                return;
                            }
                            lfwmList.get(index10).setCheck(false);
                            lfwmList.get(pos).setCheck(true);
                            if (pos == 0){
                                hostCfg.setLFWM("");
                            }else {
                                hostCfg.setLFWM(lfwmList.get(pos).getName());
                            }
                            updateViews();
                        }
                    }).showAt(lin3, index10);
        } else if (id == R.id.lin13) {
            int index11 = indexOfName(valueList, hostCfg.getTOV());
            CheckListPopup.create(getContext(), valueList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int pos) {
                            if (pos == index11) {
                                return;
                            }
                            valueList.get(index11).setCheck(false);
                            valueList.get(pos).setCheck(true);
                            if (pos == 0){
                                hostCfg.setTOV("");
                            }else {
                                hostCfg.setTOV(valueList.get(pos).getName());
                            }
                            updateViews();
                        }
                    }).showAt(lin3, index11);
        } else if (id == R.id.lin14) {
            int index12 = indexOfName(valueList, hostCfg.getTCV());
            CheckListPopup.create(getContext(), valueList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int pos) {
                            if (pos == index12) {
                                return;
                            }
                            valueList.get(index12).setCheck(false);
                            valueList.get(pos).setCheck(true);
                            if (pos == 0){
                                hostCfg.setTCV("");
                            }else {
                                hostCfg.setTCV(valueList.get(pos).getName());
                            }
                            updateViews();
                        }
                    }).showAt(lin3, index12);
        }
    }

    /**
     * Scans the whole list and keeps the last match, so when names repeat, the later index wins.
     * It returns 0 when nothing matches or the list is empty. For example, with names [x, A, B,
     * A], looking up A returns 3 and looking up C returns 0.
     */
    public final int indexOfName(List<ListBean> list, String name) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            ListBean bean = list.get(i);
            if (bean.getName().equals(name)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Rewrites the labels from hostCfg; tv8 and tv10 are not written here. It needs yesNoOptions
     * and emptyText to be set, HT in the range 0 to 3, HCSP equal to 0 or 1, and every string
     * field non-null.
     */
    public final void updateViews() {
        tv1.setText(htOptions[hostCfg.getHT()]);
        tv2.setText(yesNoOptions[hostCfg.getHCSP()]);
       // When HCSP is 0 (no), the lin3 row is hidden; any other value shows it.
       if( hostCfg.getHCSP() ==0){
             lin3.setVisibility(View.GONE);
        }else {
           lin3.setVisibility(View.VISIBLE);
        }
        tv3.setText( hostCfg.getSPV().equals("") ? emptyText : hostCfg.getSPV());
        tv4.setText( hostCfg.getFPV().equals("") ? emptyText : hostCfg.getFPV());

        // FPD is shown with an S suffix, so a value of 30 displays as 30S.
        tv5.setText(hostCfg.getFPD() + "S");
        tv6.setText(hostCfg.getVFNC().equals("") ? emptyText : hostCfg.getVFNC());
        tv6B.setText(hostCfg.getVFNO().equals("") ? emptyText : hostCfg.getVFNO());
        tv7.setText( hostCfg.getFPHN1().equals("") ? emptyText : hostCfg.getFPHN1());
        tv9.setText( hostCfg.getFPHN2().equals("") ? emptyText : hostCfg.getFPHN2());

        // FPHM 0 checks cb8. Any other value, not only 1, checks cb10 instead. The check box
        // listeners ignore these programmatic calls because the boxes are not pressed.
        if (hostCfg.getFPHM() == 0) {
            cb8.setChecked(true);
            cb10.setChecked(false);
        } else {
            cb8.setChecked(false);
            cb10.setChecked(true);
        }
        tv11.setText( hostCfg.getPHIN().equals("") ? emptyText : hostCfg.getPHIN());
        tv12.setText( hostCfg.getLFWM().equals("") ? emptyText : hostCfg.getLFWM());
        tv13.setText( hostCfg.getTOV().equals("") ? emptyText : hostCfg.getTOV());
        tv14.setText( hostCfg.getTCV().equals("") ? emptyText : hostCfg.getTCV());
    }

}
