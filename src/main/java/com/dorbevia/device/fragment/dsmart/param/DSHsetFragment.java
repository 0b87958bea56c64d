/*
 * Shows and edits the host configuration held in a DSGetOperatParmTopic. initView fills the text
 * rows from hostCfg and wires four check boxes, and onViewClicked opens list or input popups that
 * write the chosen value back into hostCfg and into the matching text view. The check boxes form
 * two pairs, cb4/cb6 over FECM and cb8/cb10 over FPHM. Each tap sets the mode, and then
 * updateCheckStates rebuilds both boxes of the pair from it, so the model decides what is shown.
 * The caller owns fecList and phList, and the popups change their check flags.
 */
package com.dorbevia.device.fragment.dsmart.param;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ui.Fragment.BaseAppFragment;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.dsmart.DSGetOperatParmTopic;
import com.dorbevia.device.bean.pop.ListBean;

import java.util.List;

import picker.CheckListPopup;
import picker.InputPopup;

/**
 * 主机设置信息
 */
public class DSHsetFragment extends BaseAppFragment {
    public DSGetOperatParmTopic topic;
    /**
     * Taken from topic once, in the constructor. Every edit on this screen goes through this
     * reference, and updateCheckStates reads its FECM and FPHM values.
     */
    public DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg;

    /**
     * Choices for the popups of rows 3 and 5. Both rows share this one list, so a check flag set
     * while picking for one row is still set when the other row's popup opens.
     */
    public List<ListBean> fecList;
    /**
     * Choices for the popups of rows 7 and 9, shared between them in the same way as fecList.
     */
    public List<ListBean> phList;

    /**
     * topic must already carry data with a host config, because hostCfg is read here before any
     * view exists.
     */
    public DSHsetFragment(DSGetOperatParmTopic topic, List<ListBean> fecList, List<ListBean> phList) {
        this.fecList = fecList;
        this.phList = phList;
        this.topic = topic;
        this.hostCfg = topic.getData().getHostCfg();
    }

    /**
     * Returns the position of the last entry whose name equals name, or 0 when nothing matches.
     * For example, with names [a, b, a] and name a it returns 2, and with a placeholder text that
     * is not in the list it returns 0. Each entry's name must be non-null, since equals is called
     * on it.
     */
    public final int findIndexByName(List<ListBean> data, String name) {
        int index = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getName().equals(name)) {
                index = i;
            }
        }
        return index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hset_ds;
    }

    /**
     * initView reads the bound view fields, so those fields must be bound before this hook runs.
     */
    @Override
    public void onCreateView(View contentView, Bundle savedInstanceState) {
        initView();
    }

    /**
     * Each numbered row N groups the text views tvAN and tvBN with a clickable container linN.
     * Rows 4, 6, 8 and 10 also carry a check box.
     */
    @BindView(R2.id.tvA3)
    public TextView tvA3;
    @BindView(R2.id.tvB3)
    public TextView tvB3;
    @BindView(R2.id.lin3)
    public LinearLayout lin3;

    @BindView(R2.id.tvA4)
    public TextView tvA4;
    @BindView(R2.id.tvB4)
    public TextView tvB4;
    @BindView(R2.id.cb4)
    public CheckBox cb4;
    @BindView(R2.id.lin4)
    public LinearLayout lin4;

    @BindView(R2.id.tvA5)
    public TextView tvA5;
    @BindView(R2.id.tvB5)
    public TextView tvB5;
    @BindView(R2.id.lin5)
    public LinearLayout lin5;

    @BindView(R2.id.tvA6)
    public TextView tvA6;
    @BindView(R2.id.tvB6)
    public TextView tvB6;
    @BindView(R2.id.cb6)
    public CheckBox cb6;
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
    @BindView(R2.id.cb8)
    public CheckBox cb8;
    @BindView(R2.id.lin8)
    public LinearLayout lin8;

    @BindView(R2.id.tvA9)
    public TextView tvA9;
    @BindView(R2.id.tvB9)
    public TextView tvB9;
    @BindView(R2.id.lin9)
    public LinearLayout lin9;

    @BindView(R2.id.tvA10)
    public TextView tvA10;
    @BindView(R2.id.tvB10)
    public TextView tvB10;
    @BindView(R2.id.cb10)
    public CheckBox cb10;
    @BindView(R2.id.lin10)
    public LinearLayout lin10;

    @BindView(R2.id.tvA11)
    public TextView tvA11;
    @BindView(R2.id.tvB11)
    public TextView tvB11;
    @BindView(R2.id.lin11)
    public LinearLayout lin11;

    /**
     * tvB12 has no row container or check box, so the flow value is only displayed.
     */
    @BindView(R2.id.tvB12)
    public TextView tvB12;

    public final void initView() {
        // An empty name is shown as the ds_w string instead of blank text. That text then matches
        // no list entry, so the row's popup opens at position 0.
        String fecn1 = hostCfg.getFECN1().equals("") ? getString(R.string.ds_w) : hostCfg.getFECN1();
        tvB3.setText(fecn1);

        String fecn2 = hostCfg.getFECN2().equals("") ? getString(R.string.ds_w) : hostCfg.getFECN2();
        tvB5.setText(fecn2);

        String fphn1 = hostCfg.getFPHN1().equals("") ? getString(R.string.ds_w) : hostCfg.getFPHN1();
        tvB7.setText(fphn1);

        String fphn2 = hostCfg.getFPHN2().equals("") ? getString(R.string.ds_w) : hostCfg.getFPHN2();
        tvB9.setText(fphn2);

        // The unit suffixes are for display only. The suffixed text, not the raw MF value, is what
        // the frequency popup later receives as its starting text.
        tvB11.setText(hostCfg.getMF() + "Hz");
        tvB12.setText(hostCfg.getFR() + "m3/h");

        // This runs before any listener is attached, so setting the initial states triggers no
        // listener.
        updateCheckStates();

        // For cb4, checked means FECM 0 and unchecked means FECM 1.
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Calls to setChecked from updateCheckStates leave the box unpressed. This guard
                // stops those programmatic changes from writing back into hostCfg or calling
                // refreshChecks again.
                if (!button.isPressed()) {
                    return;
                }
                if (isChecked) {
                    hostCfg.setFECM(0);
                } else {
                    hostCfg.setFECM(1);
                }
                // Both boxes are rebuilt from FECM, which keeps cb4 and cb6 opposite. Unchecking
                // cb4 sets FECM to 1, and updateCheckStates then leaves cb4 unchecked and checks
                // cb6.
                refreshChecks(DSHsetFragment.this);
            }
        });

        // cb6 works on the same mode as cb4 with the meaning inverted: checked sets FECM to 1. The
        // two boxes therefore act like a pair of radio buttons.
        cb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (!button.isPressed()) {
                    return;
                }
                if (isChecked) {
                    hostCfg.setFECM(1);
                } else {
                    hostCfg.setFECM(0);
                }
                refreshChecks(DSHsetFragment.this);
            }
        });

        // cb8 does for FPHM what cb4 does for FECM: checked means 0.
        cb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (!button.isPressed()) {
                    return;
                }
                if (isChecked) {
                    hostCfg.setFPHM(0);
                } else {
                    hostCfg.setFPHM(1);
                }
                refreshChecks(DSHsetFragment.this);
            }
        });

        // cb10 is cb8's inverse partner over FPHM: checked means 1.
        cb10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (!button.isPressed()) {
                    return;
                }
                if (isChecked) {
                    hostCfg.setFPHM(1);
                } else {
                    hostCfg.setFPHM(0);
                }
                refreshChecks(DSHsetFragment.this);
            }
        });
    }

    /**
     * Any FECM other than 0 shows cb6 checked, and any FPHM other than 0 shows cb10 checked. So a
     * mode value outside 0 and 1 is displayed as if it were 1.
     */
    public final void updateCheckStates() {
        if (hostCfg.getFECM() == 0) {
            cb4.setChecked(true);
            cb6.setChecked(false);
        } else {
            cb4.setChecked(false);
            cb6.setChecked(true);
        }
        if (hostCfg.getFPHM() == 0) {
            cb8.setChecked(true);
            cb10.setChecked(false);
        } else {
            cb8.setChecked(false);
            cb10.setChecked(true);
        }
    }

    /**
     * A static wrapper, called from the anonymous listeners with DSHsetFragment.this.
     */
    public static void refreshChecks(DSHsetFragment fragment) {
        fragment.updateCheckStates();
    }

    /**
     * The branch is chosen by comparing the clicked view's id with the R ids, while the binding
     * annotations name the same views through R2 ids.
     */
    @OnClick({R2.id.lin3, R2.id.lin4, R2.id.lin5, R2.id.lin6, R2.id.lin7, R2.id.lin8, R2.id.lin9, R2.id.lin10, R2.id.lin11})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lin3) {
            // index is captured when the popup opens and compared in onSelect, so it reflects the
            // row's text at the moment of the click.
            int index = findIndexByName(fecList, tvB3.getText().toString());
            CheckListPopup.create(getContext(), fecList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            // Picking the already-marked entry changes nothing. Otherwise the old
                            // entry is unmarked and the new one marked, except that position 0 is
                            // never marked. For example, with index 2 and a pick of 0, entry 2 is
                            // unmarked, no entry is marked, and FECN1 becomes entry 0's name.
                            if (position != index) {
                                if (position != index) {
                                    fecList.get(index).setCheck(false);
                                    if (position != 0) {
                                        fecList.get(position).setCheck(true);
                                    }
                                }
                                String text = fecList.get(position).getName();
                                hostCfg.setFECN1(text);
                                tvB3.setText(text);
                            }
                        }
                    })
                    .showAt(lin3, index);
        } else if (view.getId() == R.id.lin5) {
            // Same flow as row 3, over the shared fecList, but it writes FECN2 and tvB5.
            int index = findIndexByName(fecList, tvB5.getText().toString());
            CheckListPopup.create(getContext(), fecList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            if (position != index) {
                                if (position != index) {
                                    fecList.get(index).setCheck(false);
                                    if (position != 0) {
                                        fecList.get(position).setCheck(true);
                                    }
                                }
                                String text = fecList.get(position).getName();
                                hostCfg.setFECN2(text);
                                tvB5.setText(text);
                            }
                        }
                    })
                    .showAt(lin5, index);
        } else if (view.getId() == R.id.lin7) {
            // Same flow as row 3, over phList, writing FPHN1 and tvB7.
            int index = findIndexByName(phList, tvB7.getText().toString());
            CheckListPopup.create(getContext(), phList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            if (position != index) {
                                if (position != index) {
                                    phList.get(index).setCheck(false);
                                    if (position != 0) {
                                        phList.get(position).setCheck(true);
                                    }
                                }
                                String text = phList.get(position).getName();
                                hostCfg.setFPHN1(text);
                                tvB7.setText(text);
                            }
                        }
                    })
                    .showAt(lin7, index);
        } else if (view.getId() == R.id.lin9) {
            // Same flow over phList, writing FPHN2 and tvB9. The marks it sets are shared with row
            // 7's popup.
            int index = findIndexByName(phList, tvB9.getText().toString());
            CheckListPopup.create(getContext(), phList)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            if (position != index) {
                                if (position != index) {
                                    phList.get(index).setCheck(false);
                                    if (position != 0) {
                                        phList.get(position).setCheck(true);
                                    }
                                }
                                String text = phList.get(position).getName();
                                hostCfg.setFPHN2(text);
                                tvB9.setText(text);
                            }
                        }
                    })
                    .showAt(lin9, index);
        } else if (view.getId() == R.id.lin11) {
            // setRange(50, 60) gives the input popup its bounds. On confirm, value1 goes into MF
            // and value2 into tvB11, so the model and the display are set from separate strings.
            InputPopup.create(getContext(), getString(R.string.ds_bpqzdpl), "Hz")
                    .setRange(50, 60)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value1, String value2) {
                            hostCfg.setMF(value1);
                            tvB11.setText(value2);
                        }
                    })
                    .show(view, tvB11.getText().toString());
        }
    }
}
