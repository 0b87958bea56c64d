/*
 * Shows and edits the host settings of a device parameter topic. Every edit is written straight
 * into hostCfg. The constructor takes the topic and the popup option lists, rebuilds the FECN and
 * FPHN lists and marks the PV entries, then stores everything as JSON in the arguments so onCreate
 * can restore it after re-creation. onCreateView loads the option labels, draws the screen and
 * hooks up the checkboxes. onViewClicked opens a popup for the tapped row. Each popup or checkbox
 * writes into hostCfg and then calls refreshViews, which runs updateViews to redraw every value
 * and to show or hide rows by HT.
 */
package com.dorbevia.device.fragment.fismart.param;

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
import com.dorbevia.device.bean.fismart.GetOperatParmTopic;
import com.dorbevia.device.bean.pop.ListBean;

import java.util.Arrays;
import java.util.List;

import picker.ChoicePickerPopup;
import picker.CheckListPopup;
import picker.InputPopup;
import json.JsonUtil;

public class MainDeviceSetFragment extends BaseQmttFragment {

    /**
     * ButterKnife binds these views. The tvB* views get their values from updateViews, and the
     * lin* rows are the click targets for onViewClicked and are shown or hidden by updateViews.
     */
    @BindView(R2.id.tvA1)
    public TextView tvA1;
    @BindView(R2.id.tvB1)
    public TextView tvB1;
    @BindView(R2.id.lin1)
    public LinearLayout lin1;
    @BindView(R2.id.tvA2)
    public TextView tvA2;
    @BindView(R2.id.tvB2)
    public TextView tvB2;
    @BindView(R2.id.lin2)
    public LinearLayout lin2;
    @BindView(R2.id.tvA2B)
    public TextView tvA2B;
    @BindView(R2.id.tvB2B)
    public TextView tvB2B;
    @BindView(R2.id.tvA2C)
    public TextView tvA2C;
    @BindView(R2.id.tvB2C)
    public TextView tvB2C;
    @BindView(R2.id.lin2B)
    public LinearLayout lin2B;
    @BindView(R2.id.cb2C)
    public CheckBox cb2C;
    @BindView(R2.id.lin2C)
    public LinearLayout lin2C;
    @BindView(R2.id.tvA2D)
    public TextView tvA2D;
    @BindView(R2.id.tvB2D)
    public TextView tvB2D;
    @BindView(R2.id.lin2D)
    public LinearLayout lin2D;
    @BindView(R2.id.tvLL1)
    public TextView tvLL1;
    @BindView(R2.id.tvLL2)
    public TextView tvLL2;
    @BindView(R2.id.linLL1)
    public LinearLayout linLL1;
    @BindView(R2.id.tvPL1)
    public TextView tvPL1;
    @BindView(R2.id.tvPL2)
    public TextView tvPL2;
    @BindView(R2.id.linPL1)
    public LinearLayout linPL1;
    @BindView(R2.id.tvA3)
    public TextView tvA3;
    @BindView(R2.id.tvB3)
    public TextView tvB3;
    @BindView(R2.id.lin3)
    public LinearLayout lin3;
    @BindView(R2.id.cb4)
    public CheckBox cb4;
    @BindView(R2.id.tvA4)
    public TextView tvA4;
    @BindView(R2.id.tvB4)
    public TextView tvB4;
    @BindView(R2.id.lin4)
    public LinearLayout lin4;
    @BindView(R2.id.tvA5)
    public TextView tvA5;
    @BindView(R2.id.tvB5)
    public TextView tvB5;
    @BindView(R2.id.lin5)
    public LinearLayout lin5;
    @BindView(R2.id.cb6)
    public CheckBox cb6;
    @BindView(R2.id.tvA6)
    public TextView tvA6;
    @BindView(R2.id.tvB6)
    public TextView tvB6;
    @BindView(R2.id.lin6)
    public LinearLayout lin6;
    @BindView(R2.id.tvA7)
    public TextView tvA7;
    @BindView(R2.id.tvB7)
    public TextView tvB7;
    @BindView(R2.id.lin7)
    public LinearLayout lin7;
    @BindView(R2.id.tvA8)
    public TextView tvA8;
    @BindView(R2.id.tvB8)
    public TextView tvB8;
    @BindView(R2.id.lin8)
    public LinearLayout lin8;
    @BindView(R2.id.tvA9)
    public TextView tvA9;
    @BindView(R2.id.tvB9)
    public TextView tvB9;
    @BindView(R2.id.lin9)
    public LinearLayout lin9;
    @BindView(R2.id.cb8)
    public CheckBox cb8;
    @BindView(R2.id.tvA10)
    public TextView tvA10;
    @BindView(R2.id.tvB10)
    public TextView tvB10;
    @BindView(R2.id.lin10)
    public LinearLayout lin10;
    @BindView(R2.id.cb10)
    public CheckBox cb10;
    @BindView(R2.id.tvA11)
    public TextView tvA11;
    @BindView(R2.id.tvB11)
    public TextView tvB11;
    @BindView(R2.id.lin11)
    public LinearLayout lin11;
    @BindView(R2.id.tvA12)
    public TextView tvA12;
    @BindView(R2.id.tvB12)
    public TextView tvB12;
    @BindView(R2.id.lin12)
    public LinearLayout lin12;
    @BindView(R2.id.tvA13)
    public TextView tvA13;
    @BindView(R2.id.tvB13)
    public TextView tvB13;
    @BindView(R2.id.lin13)
    public LinearLayout lin13;
    @BindView(R2.id.tvA14)
    public TextView tvA14;
    @BindView(R2.id.tvB14)
    public TextView tvB14;
    @BindView(R2.id.lin14)
    public LinearLayout lin14;
    @BindView(R2.id.tvA15)
    public TextView tvA15;
    @BindView(R2.id.tvB15)
    public TextView tvB15;
    @BindView(R2.id.lin15)
    public LinearLayout lin15;
    @BindView(R2.id.tvA15B)
    public TextView tvA15B;
    @BindView(R2.id.tvB15B)
    public TextView tvB15B;
    @BindView(R2.id.lin15B)
    public LinearLayout lin15B;
    @BindView(R2.id.tvA16)
    public TextView tvA16;
    @BindView(R2.id.tvB16)
    public TextView tvB16;
    @BindView(R2.id.lin16)
    public LinearLayout lin16;
    @BindView(R2.id.tvA17)
    public TextView tvA17;
    @BindView(R2.id.tvB17)
    public TextView tvB17;
    @BindView(R2.id.lin17)
    public LinearLayout lin17;
    @BindView(R2.id.tvA18)
    public TextView tvA18;
    @BindView(R2.id.tvB18)
    public TextView tvB18;
    @BindView(R2.id.lin18)
    public LinearLayout lin18;
    @BindView(R2.id.tv_bpyl)
    public TextView tv_bpyl;
    @BindView(R2.id.linBpyl)
    public LinearLayout linBpyl;
    /**
     * Set in onCreateView from R.string.w. buildFecnList and buildFphnList use it as the name of
     * the first entry they put in their lists.
     */
    public String unsetText;
    /**
     * updateViews and the HCSP picker index this array by the HCSP value, so HCSP must be 0 or 1.
     */
    public String[] hcspOptions;
    /**
     * Indexed by the IWPS value in the same way, so IWPS must be 0 or 1.
     */
    public String[] iwpsOptions;
    /**
     * Nine names, indexed by HT in updateViews, so HT must be between 0 and 8.
     */
    public String[] typeNames = {"FiSmart-B", "FiSmart-AM", "FiSmart-C", "FiSmart-D", "FiSmart-PA", "FiSmart-Lite", "FiSmart-PM", "FiSmart-A", "FiSmart-S",};
    public GetOperatParmTopic topic;
    /**
     * Every setter call on this screen goes through this reference. It is read from topic in the
     * constructor, or again in onCreate after a restore.
     */
    public GetOperatParmTopic.DataBean.HostCfgBean hostCfg;
    /**
     * The handlers and updateViews use these lists both as popup rows and as holders of check
     * flags. The build methods and popup handlers clear, add or flag entries in place.
     */
    public List<ListBean> lfwmList;
    public List<ListBean> pvList;
    public List<ListBean> flvsrList;
    public List<ListBean> fecnList;
    public List<ListBean> fphnList;
    public List<ListBean> fpsList;


    /**
     * The order matters here: the fields and hostCfg must be assigned before the three calls
     * below, because those calls read hostCfg and mutate fecnList, fphnList and pvList.
     */
    public MainDeviceSetFragment(GetOperatParmTopic topic, List<ListBean> lfwmList, List<ListBean> pvList, List<ListBean> flvsrList, List<ListBean> fecnList, List<ListBean> fphnList, List<ListBean> fpsList) {
        super();
        this.topic = topic;
        this.lfwmList = lfwmList;
        this.pvList = pvList;
        this.flvsrList = flvsrList;
        this.fecnList = fecnList;
        this.fphnList = fphnList;
        this.fpsList = fpsList;
        hostCfg = topic.getData().getHostCfg();
        buildFecnList(topic);
        buildFphnList(topic);
        markSelectedPv(topic);
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        // The lists are serialized after the build and mark calls, so the stored JSON already
        // carries their check flags.
        args.putString("topic", JsonUtil.toJson(topic));
        args.putString("lfwmList", JsonUtil.toJson(lfwmList));
        args.putString("pvList", JsonUtil.toJson(pvList));
        args.putString("flvsrList", JsonUtil.toJson(flvsrList));
        args.putString("fecnList", JsonUtil.toJson(fecnList));
        args.putString("fphnList", JsonUtil.toJson(fphnList));
        args.putString("fpsList", JsonUtil.toJson(fpsList));
        setArguments(args);
    }

    /**
     * The system uses this constructor when it re-creates the fragment. Every field stays null
     * until onCreate reads the arguments back.
     */
    public MainDeviceSetFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (topic == null && getArguments() != null) {
            // Only a fragment the system re-created is without them; one its screen made keeps the
            // objects it shares with that screen.
            topic = JsonUtil.fromJson(getArguments().getString("topic"), GetOperatParmTopic.class);
            // The build and mark methods are not re-run on restore, because the parsed lists
            // already hold the flags they set.
            lfwmList = JsonUtil.parseList(getArguments().getString("lfwmList"), ListBean.class);
            pvList = JsonUtil.parseList(getArguments().getString("pvList"), ListBean.class);
            flvsrList = JsonUtil.parseList(getArguments().getString("flvsrList"), ListBean.class);
            fecnList = JsonUtil.parseList(getArguments().getString("fecnList"), ListBean.class);
            fphnList = JsonUtil.parseList(getArguments().getString("fphnList"), ListBean.class);
            fpsList = JsonUtil.parseList(getArguments().getString("fpsList"), ListBean.class);
            // Re-read from the restored topic, so later edits land in the restored object rather
            // than in one held by the screen that made the fragment.
            hostCfg = topic.getData().getHostCfg();
        }
    }

    /**
     * Every checkbox listener and most popup handlers call this after writing to hostCfg, so the
     * whole screen is redrawn from the bean.
     */
    public static void refreshViews(MainDeviceSetFragment mainDeviceSetFragment) {
        mainDeviceSetFragment.updateViews();
    }

    /**
     * Scans the whole list without stopping early, so it returns the index of the last entry whose
     * name equals name. It returns 0 when nothing matches or the list is empty. For names [A, B,
     * A] and name A, the result is 2. Entry names must not be null, or getName().equals throws.
     */
    public final int indexOfName(List<ListBean> list, String name) {
        int result = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(name)) {
                result = i;
            }
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_device_set;
    }

    /**
     * 重建 EC 列表，FECN1/FECN2 当前选中的项标记为选中
     */
    public final void buildFecnList(GetOperatParmTopic topic) {
        // The list is rebuilt in place, so every holder of this list sees the new contents. Index
        // 0 is the unsetText entry, so EC item i lands at index i + 1. For EC [x, y] with FECN1 =
        // y, the list becomes [unset, x, y(checked)] and indexOfName for y gives 2.
        fecnList.clear();
        fecnList.add(new ListBean(unsetText, false));
        String fecn1 = hostCfg.getFECN1();
        String fecn2 = hostCfg.getFECN2();
        List<String> ec = topic.getData().getECList().getEC();
        for (String item : ec) {
            // An item matching either FECN1 or FECN2 is checked, so up to two entries can be
            // checked in the one shared list.
            if (item.equals(fecn1) || item.equals(fecn2)) {
                fecnList.add(new ListBean(item, true));
            } else {
                fecnList.add(new ListBean(item, false));
            }
        }
    }

    /**
     * FPHN1/FPHN2 同上
     */
    public final void buildFphnList(GetOperatParmTopic topic) {
        // Same layout as the FECN list: the unsetText entry sits at index 0, followed by the PH
        // items with flags taken from FPHN1 and FPHN2.
        fphnList.clear();
        fphnList.add(new ListBean(unsetText, false));
        String fphn1 = hostCfg.getFPHN1();
        String fphn2 = hostCfg.getFPHN2();
        List<String> ph = topic.getData().getPHList().getPH();
        for (String item : ph) {
            // Both comparisons are evaluated, and an item equal to FPHN1 or FPHN2 is added as
            // checked.
            if (item.equals(fphn1) | item.equals(fphn2)) {
                fphnList.add(new ListBean(item, true));
            } else {
                fphnList.add(new ListBean(item, false));
            }
        }
    }

    /**
     * 将 SPV/FPV/EXPV 对应的项在列表中勾选
     */
    public final void markSelectedPv(GetOperatParmTopic topic) {
        // This method only ever sets flags to true. Entries already checked in pvList stay
        // checked, even if they match none of SPV, FPV or EXPV.
        String spv = hostCfg.getSPV();
        String fpv = hostCfg.getFPV();
        String expv = hostCfg.getEXPV();
        for (ListBean listBean : pvList) {
            if (listBean.getName().equals(spv) | listBean.getName().equals(fpv)
                    | listBean.getName().equals(expv)) {
                listBean.setCheck(true);
            }
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // getString needs the fragment to be attached, so these labels are loaded here. They must
        // be in place before updateViews, which indexes hcspOptions and iwpsOptions.
        unsetText = getString(R.string.w);
        hcspOptions = new String[]{getString(R.string.no), getString(R.string.yes)};
        iwpsOptions = new String[]{getString(R.string.sfjgl), getString(R.string.wbgl)};
        // Drawn before the listeners are attached. Later redraws call setChecked while the
        // listeners are attached, which the isPressed guard below handles.
        updateViews();

        cb2C.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change made by a user press goes on. setChecked calls from updateViews
                // are not pressed, so they return here without writing hostCfg or starting another
                // refresh.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // FLVTP becomes 1 when checked and 0 when unchecked. updateViews checks the
                    // box for any non-zero value.
                    hostCfg.setFLVTP(1);
                } else {
                    hostCfg.setFLVTP(0);
                }
                refreshViews(MainDeviceSetFragment.this);
            }
        });

        // cb4 and cb6 both write FECM with opposite meanings: cb4 checked means 0 and cb6 checked
        // means 1. After the refresh, updateViews checks exactly one of the pair, so unchecking
        // cb4 sets FECM to 1 and shows cb6 checked.
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    hostCfg.setFECM(0);
                } else {
                    hostCfg.setFECM(1);
                }
                refreshViews(MainDeviceSetFragment.this);
            }
        });

        // This is the other half of the FECM pair: checked writes 1 and unchecked writes 0.
        cb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    hostCfg.setFECM(1);
                } else {
                    hostCfg.setFECM(0);
                }
                refreshViews(MainDeviceSetFragment.this);
            }
        });
        // cb8 and cb10 form the same kind of pair for FPHM: cb8 checked writes 0 and cb10 checked
        // writes 1.
        cb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    hostCfg.setFPHM(0);
                } else {
                    hostCfg.setFPHM(1);
                }
                refreshViews(MainDeviceSetFragment.this);
            }
        });
        // This is the other half of the FPHM pair: checked writes 1 and unchecked writes 0.
        cb10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    hostCfg.setFPHM(1);
                } else {
                    hostCfg.setFPHM(0);
                }
                refreshViews(MainDeviceSetFragment.this);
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
     * ButterKnife routes a click on any listed row here. The if chain below picks the popup by
     * view id.
     */
    @OnClick({R2.id.lin1, R2.id.lin2, R2.id.lin3, R2.id.lin4, R2.id.lin5, R2.id.lin6, R2.id.lin7, R2.id.lin8,
            R2.id.lin9, R2.id.lin10, R2.id.lin11, R2.id.lin12, R2.id.lin13, R2.id.lin14, R2.id.lin15, R2.id.lin16,
            R2.id.lin17, R2.id.lin18, R2.id.lin2B, R2.id.lin2C, R2.id.lin2D, R2.id.linLL1, R2.id.linPL1,
            R2.id.linBpyl, R2.id.lin15B})
    public void onViewClicked(View view) {
        // 库模块中 R.id 不是常量，不能用 switch
        int id = view.getId();
        // Finds the current LFWM entry the same way indexOfName does, taking the last match or 0.
        if (id == R.id.lin2) {
            int current = 0;
            for (int i = 0; i < lfwmList.size(); i++) {
                if (lfwmList.get(i).getName().equals(hostCfg.getLFWM())) {
                    current = i;
                }
            }
            // Copied into an effectively final local so the anonymous listener can read it.
            int finalCurrent = current;
            CheckListPopup.create(getContext(), lfwmList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            // Picking the row that is already current changes nothing. Otherwise
                            // the flag moves to the new row. For the list [unset, M1, M2] with
                            // LFWM = M2, current is 2; picking 1 clears row 2, checks row 1 and
                            // sets LFWM to M1.
                            if (index != finalCurrent) {
                                lfwmList.get(finalCurrent).setCheck(false);
                                lfwmList.get(index).setCheck(true);
                                // Row 0 stores an empty string. updateViews shows the R.string.w
                                // text for an empty LFWM.
                                if (index == 0) {
                                    hostCfg.setLFWM("");
                                } else {
                                    hostCfg.setLFWM(lfwmList.get(index).getName());
                                }
                                refreshViews(MainDeviceSetFragment.this);
                            }
                        }
                    })
                    .showAt(lin2, current);
        } else if (id == R.id.lin2B) {
            // For FLVSR, row 0 gets no check flag and stores an empty string. Any other row is
            // checked and its name is stored.
            int current2 = indexOfName(flvsrList, hostCfg.getFLVSR());
            CheckListPopup.create(getContext(), flvsrList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            if (index != current2) {
                                flvsrList.get(current2).setCheck(false);
                                if (index != 0) {
                                    flvsrList.get(index).setCheck(true);
                                }
                                if (index == 0) {
                                    hostCfg.setFLVSR("");
                                } else {
                                    hostCfg.setFLVSR(flvsrList.get(index).getName());
                                }
                                refreshViews(MainDeviceSetFragment.this);
                            }
                        }
                    })
                    .showAt(lin1, current2);
        } else if (id == R.id.lin2D) {
            // FPS works like FLVSR: row 0 clears the value to an empty string and gets no flag.
            int current3 = indexOfName(fpsList, hostCfg.getFPS());
            CheckListPopup.create(getContext(), fpsList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            if (index != current3) {
                                fpsList.get(current3).setCheck(false);
                                if (index != 0) {
                                    fpsList.get(index).setCheck(true);
                                }
                                if (index == 0) {
                                    hostCfg.setFPS("");
                                } else {
                                    hostCfg.setFPS(fpsList.get(index).getName());
                                }
                                refreshViews(MainDeviceSetFragment.this);
                            }
                        }
                    })
                    .showAt(lin2, current3);
        } else if (id == R.id.lin3) {
            // FECN1 and FECN2 share fecnList. The start row is found from FECN1, and the chosen
            // row's name is stored as given, including the name of row 0.
            int current4 = indexOfName(fecnList, hostCfg.getFECN1());
            CheckListPopup.create(getContext(), fecnList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            if (index != current4) {
                                fecnList.get(current4).setCheck(false);
                                if (index != 0) {
                                    fecnList.get(current4).setCheck(true);
                                }
                                hostCfg.setFECN1(fecnList.get(index).getName());
                                refreshViews(MainDeviceSetFragment.this);
                                // Rebuilds every flag from the new FECN1 and FECN2 values,
                                // replacing the flag changes made above. updateViews does not read
                                // fecnList, so doing this after the refresh does not change what
                                // is shown.
                                buildFecnList(topic);
                            }
                        }
                    })
                    .showAt(lin2, current4);
        } else if (id == R.id.lin5) {
            // Same flow as FECN1, but it starts from and writes FECN2, then rebuilds the shared
            // list.
            int current5 = indexOfName(fecnList, hostCfg.getFECN2());
            CheckListPopup.create(getContext(), fecnList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            if (index != current5) {
                                fecnList.get(current5).setCheck(false);
                                if (index != 0) {
                                    fecnList.get(current5).setCheck(true);
                                }
                                hostCfg.setFECN2(fecnList.get(index).getName());
                                refreshViews(MainDeviceSetFragment.this);
                                buildFecnList(topic);
                            }
                        }
                    })
                    .showAt(lin2, current5);
        } else if (id == R.id.lin7) {
            // FPHN1 uses fphnList, which it shares with FPHN2, and rebuilds it from hostCfg after
            // the write.
            int current6 = indexOfName(fphnList, hostCfg.getFPHN1());
            CheckListPopup.create(getContext(), fphnList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            if (index != current6) {
                                fphnList.get(current6).setCheck(false);
                                if (index != 0) {
                                    fphnList.get(current6).setCheck(true);
                                }
                                hostCfg.setFPHN1(fphnList.get(index).getName());
                                refreshViews(MainDeviceSetFragment.this);
                                buildFphnList(topic);
                            }
                        }
                    })
                    .showAt(lin2, current6);
        } else if (id == R.id.lin9) {
            // Same flow as FPHN1, but it starts from and writes FPHN2.
            int current7 = indexOfName(fphnList, hostCfg.getFPHN2());
            CheckListPopup.create(getContext(), fphnList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            if (index != current7) {
                                fphnList.get(current7).setCheck(false);
                                if (index != 0) {
                                    fphnList.get(current7).setCheck(true);
                                }
                                hostCfg.setFPHN2(fphnList.get(index).getName());
                                refreshViews(MainDeviceSetFragment.this);
                                buildFphnList(topic);
                            }
                        }
                    })
                    .showAt(lin2, current7);
        } else if (id == R.id.lin11) {
            // The index of the chosen option is stored directly as HCSP, so 0 or 1 matches
            // hcspOptions. When the value is 0, updateViews hides lin12.
            ChoicePickerPopup.create(getContext(), Arrays.asList(hcspOptions))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            hostCfg.setHCSP(index);
                            refreshViews(MainDeviceSetFragment.this);
                        }
                    })
                    .showSelected(hostCfg.getHCSP());
        } else if (id == R.id.lin12) {
            // SPV, FPV and EXPV share pvList. Only this field's old and new rows change flags
            // here, and the list is not rebuilt afterwards.
            int current9 = indexOfName(pvList, hostCfg.getSPV());
            CheckListPopup.create(getContext(), pvList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            // The inner check repeats the outer one, so the flag move and the
                            // write both happen only when the row changes.
                            if (index != current9) {
                                if (index != current9) {
                                    pvList.get(current9).setCheck(false);
                                    if (index != 0) {
                                        pvList.get(index).setCheck(true);
                                    }
                                }
                                hostCfg.setSPV(pvList.get(index).getName());
                                refreshViews(MainDeviceSetFragment.this);
                            }
                        }
                    })
                    .showAt(lin12, current9);
        } else if (id == R.id.lin13) {
            // Same flow as SPV, but it starts from and writes FPV.
            int current10 = indexOfName(pvList, hostCfg.getFPV());
            CheckListPopup.create(getContext(), pvList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            if (index != current10) {
                                if (index != current10) {
                                    pvList.get(current10).setCheck(false);
                                    if (index != 0) {
                                        pvList.get(index).setCheck(true);
                                    }
                                }
                                hostCfg.setFPV(pvList.get(index).getName());
                                refreshViews(MainDeviceSetFragment.this);
                            }
                        }
                    })
                    .showAt(lin12, current10);
        } else if (id == R.id.lin14) {
            // The text is parsed with Integer.parseInt, which throws NumberFormatException on
            // anything but whole-number text, so the popup must deliver an integer.
            InputPopup.create(getContext(), getString(R.string.pfbqdys), "s")
                    .setRange(0, 200)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String inputText, String unit) {
                            hostCfg.setFPD(Integer.parseInt(inputText));
                            refreshViews(MainDeviceSetFragment.this);
                        }
                    })
                    .show(lin14, hostCfg.getFPD() + "");
        } else if (id == R.id.lin15) {
            // A FLOAT input whose text is stored unparsed. updateViews appends "L/min" when it
            // shows the value.
            InputPopup.create(getContext(), getString(R.string.dtdzdxfl), "L/min")
                    .setRange(0, 1000)
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type2)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String inputText, String unit) {
                            hostCfg.setFCMF(inputText);
                            refreshViews(MainDeviceSetFragment.this);
                        }
                    }).show(lin14, hostCfg.getFCMF() + "");
        } else if (id == R.id.lin15B) {
            // An INT input for FPSD. The row is shown only when FPSD is not -1, so this popup
            // edits only a value that is already set.
            InputPopup.create(getContext(), getString(R.string.fi_sbtzys), "s")
                    .setRange(0, 200).setNumberKind(InputPopup.NumberKind.INT)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String inputText, String unit) {
                            hostCfg.setFPSD(Integer.parseInt(inputText));
                            refreshViews(MainDeviceSetFragment.this);
                        }
                    })
                    .show(lin15B, hostCfg.getFPSD() + "");
        } else if (id == R.id.lin16) {
            // An integer input for PCT, limited by setRange to between 0 and 999.
            InputPopup.create(getContext(), getString(R.string.gdqlsj), "s")
                    .setRange(0, 999)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String inputText, String unit) {
                            hostCfg.setPCT(Integer.parseInt(inputText));
                            refreshViews(MainDeviceSetFragment.this);
                        }
                    }).show(lin14, hostCfg.getPCT() + "");
        } else if (id == R.id.lin17) {
            // The index of the chosen option is stored as IWPS. When the value is 0, updateViews
            // hides lin18.
            ChoicePickerPopup.create(getContext(), Arrays.asList(iwpsOptions))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            hostCfg.setIWPS(index);
                            refreshViews(MainDeviceSetFragment.this);
                        }
                    })
                    .showSelected(hostCfg.getIWPS());
        } else if (id == R.id.lin18) {
            // Same flow as SPV, but it starts from and writes EXPV.
            int current8 = indexOfName(pvList, hostCfg.getEXPV());
            CheckListPopup.create(getContext(), pvList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            if (index != current8) {
                                if (index != current8) {
                                    pvList.get(current8).setCheck(false);
                                    if (index != 0) {
                                        pvList.get(index).setCheck(true);
                                    }
                                }
                                hostCfg.setEXPV(pvList.get(index).getName());
                                refreshViews(MainDeviceSetFragment.this);
                            }
                        }
                    })
                    .showAt(lin12, current8);
        } else if (id == R.id.linPL1) {
            // MFO is stored as raw text with no range set. Only tvPL2 is updated rather than the
            // whole screen.
            InputPopup.create(getContext(), getString(R.string.fi_bpqzdpl), "Hz")
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String inputText, String unit) {
                            hostCfg.setMFO(inputText);
                            tvPL2.setText(hostCfg.getMFO() + "Hz");
                        }
                    })
                    .show(lin1, hostCfg.getMFO());
        } else if (id == R.id.linBpyl) {
            // SPS is stored as raw text, and only tv_bpyl is redrawn.
            InputPopup.create(getContext(), getString(R.string.fi_lcbfb), "%")
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String inputText, String unit) {
                            hostCfg.setSPS(inputText);
                            tv_bpyl.setText(hostCfg.getSPS() + "%");
                        }
                    })
                    .show(lin1, hostCfg.getSPS());
        }
    }

    /**
     * Redraws every value from hostCfg and decides which type-specific rows are shown. It must run
     * after onCreateView has loaded hcspOptions and iwpsOptions. The string getters it reads must
     * not return null.
     */
    public final void updateViews() {
        tvB1.setText(typeNames[hostCfg.getHT()]);
        // These three rows start hidden on every call, and the switch shows them again only for
        // matching types, so switching to a different type never leaves them showing.
        linLL1.setVisibility(View.GONE);
        linPL1.setVisibility(View.GONE);
        linBpyl.setVisibility(View.GONE);
        // For example, HT 2 or 8 shows linBpyl and linPL1 and hides lin2B, lin2C and lin2D. HT 6
        // has no case, so lin2B, lin2C and lin2D keep their previous visibility while the three
        // rows above stay hidden.
        switch (hostCfg.getHT()) {
            case 0:
                lin2D.setVisibility(View.VISIBLE);
                lin2B.setVisibility(View.VISIBLE);
                lin2C.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 7:
                lin2D.setVisibility(View.VISIBLE);
                lin2B.setVisibility(View.GONE);
                lin2C.setVisibility(View.GONE);
                break;
            case 2:
            case 8:
                linBpyl.setVisibility(View.VISIBLE);
                linPL1.setVisibility(View.VISIBLE);
                lin2D.setVisibility(View.GONE);
                lin2B.setVisibility(View.GONE);
                lin2C.setVisibility(View.GONE);
                break;
            case 3:
                lin2D.setVisibility(View.GONE);
                lin2B.setVisibility(View.VISIBLE);
                lin2C.setVisibility(View.VISIBLE);
                break;
            case 4:
                linLL1.setVisibility(View.VISIBLE);
                linPL1.setVisibility(View.VISIBLE);
                lin2B.setVisibility(View.GONE);
                lin2C.setVisibility(View.GONE);
                lin2D.setVisibility(View.GONE);
                break;
            case 5:
                lin2D.setVisibility(View.VISIBLE);
                lin2B.setVisibility(View.GONE);
                lin2C.setVisibility(View.GONE);
                break;
        }

        // An empty value shows the R.string.w text, which is the form the popups write for row 0.
        tvB2.setText(hostCfg.getLFWM().equals("") ? getString(R.string.w) : hostCfg.getLFWM());
        tvB2B.setText(hostCfg.getFLVSR().equals("") ? getString(R.string.w) : hostCfg.getFLVSR());
        // Any non-zero FLVTP shows the box checked.
        if (hostCfg.getFLVTP() == 0) {
            cb2C.setChecked(false);
        } else {
            cb2C.setChecked(true);
        }
        tvLL2.setText(hostCfg.getFFWR() + "m3/h");
        tvPL2.setText(hostCfg.getMFO() + "Hz");
        tv_bpyl.setText(hostCfg.getSPS() + "%");
        tvB2D.setText(hostCfg.getFPS().equals("") ? getString(R.string.w) : hostCfg.getFPS());
        tvB3.setText(hostCfg.getFECN1().equals("") ? getString(R.string.w) : hostCfg.getFECN1());
        tvB5.setText(hostCfg.getFECN2().equals("") ? getString(R.string.w) : hostCfg.getFECN2());
        // FECM 0 checks cb4, and any other value checks cb6, so exactly one box of the pair is
        // checked.
        if (hostCfg.getFECM() == 0) {
            cb4.setChecked(true);
            cb6.setChecked(false);
        } else {
            cb4.setChecked(false);
            cb6.setChecked(true);
        }
        tvB7.setText(hostCfg.getFPHN1().equals("") ? getString(R.string.w) : hostCfg.getFPHN1());
        tvB9.setText(hostCfg.getFPHN2().equals("") ? getString(R.string.w) : hostCfg.getFPHN2());
        // FPHM 0 checks cb8, and any other value checks cb10.
        if (hostCfg.getFPHM() == 0) {
            cb8.setChecked(true);
            cb10.setChecked(false);
        } else {
            cb8.setChecked(false);
            cb10.setChecked(true);
        }
        // HCSP indexes the two-entry array. When HCSP is 0, lin12 is hidden and tvB12 is left as
        // it was.
        tvB11.setText(hcspOptions[hostCfg.getHCSP()]);
        if (hostCfg.getHCSP() == 0) {
            lin12.setVisibility(View.GONE);
        } else {
            tvB12.setText(hostCfg.getSPV().equals("") ? getString(R.string.w) : hostCfg.getSPV());
            lin12.setVisibility(View.VISIBLE);
        }
        tvB13.setText(hostCfg.getFPV().equals("") ? getString(R.string.w) : hostCfg.getFPV());
        tvB14.setText(hostCfg.getFPD() + "s");
        tvB15.setText(hostCfg.getFCMF() + "L/min");
        // The value -1 hides the FPSD row. Any other value shows it with an "s" suffix.
        if (hostCfg.getFPSD() == -1) {
            lin15B.setVisibility(View.GONE);
        } else {
            lin15B.setVisibility(View.VISIBLE);
            tvB15B.setText(hostCfg.getFPSD() + "s");
        }
        tvB16.setText(hostCfg.getPCT() + "s");
        // IWPS indexes the two-entry array, and tvB18 is updated only while lin18 is shown.
        tvB17.setText(iwpsOptions[hostCfg.getIWPS()]);
        if (hostCfg.getIWPS() == 0) {
            lin18.setVisibility(View.GONE);
        } else {
            lin18.setVisibility(View.VISIBLE);
            tvB18.setText(hostCfg.getEXPV().equals("") ? getString(R.string.w) : hostCfg.getEXPV());
        }
        // HT 4 or 6 hides lin15, separately from the switch above. Every other type shows it.
        if (hostCfg.getHT() == 4 || hostCfg.getHT() == 6) {
            lin15.setVisibility(View.GONE);
        } else {
            lin15.setVisibility(View.VISIBLE);
        }
    }
}
