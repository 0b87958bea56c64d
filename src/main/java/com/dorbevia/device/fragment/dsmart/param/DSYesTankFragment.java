/*
 * Shows and edits the storage-tank settings held in a DSGetOperatParmTopic. The constructor takes
 * the tank config from the topic and keeps four option lists. onCreateView builds the tank-count
 * labels, copies the tank entries into tankCfgList and hands them to TankAdapter, one row per
 * tank. Row clicks open a check-list or input popup and write the choice straight into that row's
 * bean. Clicking lin1 opens a count picker whose handler trims or extends the tank list, sets
 * STCNT and reloads the adapter.
 */
package com.dorbevia.device.fragment.dsmart.param;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.dsmart.DSGetOperatParmTopic;
import com.dorbevia.device.bean.pop.ListBean;

import asset.AssetReader;

import json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import picker.CheckListPopup;
import picker.ChoicePickerPopup;
import picker.InputPopup;

/**
 * Fields are shared state between the adapter rows, their popups and the count picker, so all of
 * them act on the same tank config.
 */
public class DSYesTankFragment extends BaseAppFragment {


    @BindView(R2.id.tvA1)
    public TextView tvA1;
    @BindView(R2.id.tvB1)
    public TextView tvB1;
    @BindView(R2.id.lin1)
    public LinearLayout lin1;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Read once in the constructor. Both row edits and count changes work through its getSTankCfg
     * list.
     */
    public DSGetOperatParmTopic.DataBean.StorageTankCfgBean tankConfig;
    public TankAdapter adapter;
    public LinearLayoutManager layoutManager;
    public DSGetOperatParmTopic topic;

    /**
     * Backing list for the adapter. addAll puts the same bean objects in it, so setters called
     * from a row change those beans. It is refilled after every count change.
     */
    public List<DSGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean> tankCfgList = new ArrayList<>();

    /**
     * Every row uses these same list objects. A check flag set from one row is still set when
     * another row opens its popup.
     */
    public List<ListBean> ivOptions;
    public List<ListBean> llvOptions;
    public List<ListBean> lecOptions;
    public List<ListBean> lphOptions;
    /**
     * Highest tank count the picker offers. The label loop runs from 0 to this value inclusive, so
     * 6 gives 7 labels.
     */
    public int maxOptions = 6;
    public List<String> optionLabels = new ArrayList<>();

    public DSYesTankFragment(DSGetOperatParmTopic topic, List<ListBean> ivOptions, List<ListBean> llvOptions, List<ListBean> lecOptions, List<ListBean> lphOptions) {
        this.topic = topic;
        this.ivOptions = ivOptions;
        this.llvOptions = llvOptions;
        this.lecOptions = lecOptions;
        this.lphOptions = lphOptions;
        // topic.getData() must be non-null here, or construction throws NullPointerException.
        tankConfig = topic.getData().getStorageTankCfg();

    }

    // Index of the last option whose name matches, or 0 if none does.
    public final int findIndexByName(List<ListBean> options, String name) {
        // Starting at 0 means a name that matches no option maps to the first entry. For example,
        // the ds_w placeholder text, if no option carries it, preselects index 0.
        int index = 0;
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getName().equals(name)) {
                index = i;
            }
        }
        return index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yestank_ds;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Cleared first so that re-creating the view does not append a second set. Label i is i
        // followed by ds_gyxdg, so a picker index equals a tank count: index 3 means three tanks.
        optionLabels.clear();
        for (int i = 0; i <= maxOptions; i++) {
            optionLabels.add(i + getString(R.string.ds_gyxdg));
        }
        // Refilled from the config rather than appended, so a recreated view starts from the
        // current tank list.
        tankCfgList.clear();
        tankCfgList.addAll(tankConfig.getSTankCfg());
        adapter = new TankAdapter(getContext(), tankCfgList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Same text format as the picker labels, built from the live list size.
        tvA1.setText(tankConfig.getSTankCfg().size() + getString(R.string.ds_gyxdg));

    }


    /**
     * Binds one row per tank bean. Each row shows IV, LLV, LEC and LPH from the option lists, plus
     * the H and M heights in cm.
     */
    public class TankAdapter extends BaseAdapter<DSGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_yestank_ds;
        }

        public TankAdapter(Context context, List<DSGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean> dataSet) {
            super(context, dataSet);
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<DSGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean> dataSet) {
            // Keeps the holder out of RecyclerView's reuse pool. Each row's views therefore stay
            // with the listeners that capture that row's bean.
            holder.setIsRecyclable(false);
            DSGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean bean = dataSet.get(position);
            // Rows are numbered from 1: position 0 shows "1" followed by ds_hyxdg.
            String label = ((position + 1)) + getString(R.string.ds_hyxdg);
            holder.setText(R.id.tv1, label);
            LinearLayout linB = (LinearLayout) holder.getView(R.id.linB);
            LinearLayout linC = (LinearLayout) holder.getView(R.id.linC);
            LinearLayout linD = (LinearLayout) holder.getView(R.id.linD);
            LinearLayout linE = (LinearLayout) holder.getView(R.id.linE);
            LinearLayout linF = (LinearLayout) holder.getView(R.id.linF);
            LinearLayout linG = (LinearLayout) holder.getView(R.id.linG);
            TextView tvB = (TextView) holder.getView(R.id.tvB);
            TextView tvC = (TextView) holder.getView(R.id.tvC);
            TextView tvD = (TextView) holder.getView(R.id.tvD);
            TextView tvE = (TextView) holder.getView(R.id.tvE);
            TextView tvF = (TextView) holder.getView(R.id.tvF);
            TextView tvG = (TextView) holder.getView(R.id.tvG);

            String b;
            // An empty IV shows the ds_w placeholder instead of a blank label. getIV must not
            // return null, or equals throws.
            if (bean.getIV().equals("")) {
                b = getString(R.string.ds_w);
            } else {
                b = bean.getIV();
            }
            tvB.setText(b);
            linB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current index comes from the label text at click time, not from the
                    // bean. It therefore reflects the last choice shown in this row.
                    int indexOfIv = findIndexByName(ivOptions, tvB.getText().toString());
                    CheckListPopup.create(DSYesTankFragment.this.getContext(), ivOptions).setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            // Re-picking the shown entry does nothing. Otherwise the old entry is
                            // unchecked and the new one is checked, except index 0, which leaves
                            // no entry checked.
                            if (index != indexOfIv) {
                                if (index != indexOfIv) {
                                    ivOptions.get(indexOfIv).setCheck(false);
                                    if (index != 0) {
                                        ivOptions.get(index).setCheck(true);
                                    }
                                }
                                // The picked name is stored in the bean before the label is
                                // refreshed. If that name is empty, the label falls back to ds_w.
                                bean.setIV(ivOptions.get(index).getName());

                                String ivIv;
                                if (bean.getIV().equals("")) {
                                    ivIv = getString(R.string.ds_w);
                                } else {
                                    ivIv = bean.getIV();
                                }
                                tvB.setText(ivIv);
                            }
                        }
                    }).showAt(lin1, indexOfIv);
                }
            });

            // LLV follows the same pattern as IV, using llvOptions and its own captured index.
            tvC.setText(bean.getLLV().equals("") ? getString(R.string.ds_w) : bean.getLLV());
            linC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int indexOfLLV = findIndexByName(llvOptions, tvC.getText().toString());
                    CheckListPopup.create(DSYesTankFragment.this.getContext(), llvOptions).setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            if (index != indexOfLLV) {
                                if (index != indexOfLLV) {
                                    llvOptions.get(indexOfLLV).setCheck(false);
                                    if (index != 0) {
                                        llvOptions.get(index).setCheck(true);
                                    }
                                }
                                bean.setLLV(llvOptions.get(index).getName());
                                String llvIv = bean.getLLV().equals("") ? getString(R.string.ds_w) : bean.getLLV();
                                tvC.setText(llvIv);
                            }
                        }
                    }).showAt(lin1, indexOfLLV);
                }
            });

            // LEC follows the same pattern, using lecOptions.
            tvD.setText(bean.getLEC().equals("") ? getString(R.string.ds_w) : bean.getLEC());
            linD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int indexOfLEC = findIndexByName(lecOptions, tvD.getText().toString());
                    CheckListPopup.create(DSYesTankFragment.this.getContext(), lecOptions).setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            if (index != indexOfLEC) {
                                if (index != indexOfLEC) {
                                    lecOptions.get(indexOfLEC).setCheck(false);
                                    if (index != 0) {
                                        lecOptions.get(index).setCheck(true);
                                    }
                                }
                                bean.setLEC(lecOptions.get(index).getName());
                                String lecIv = bean.getLEC().equals("") ? getString(R.string.ds_w) : bean.getLEC();
                                tvD.setText(lecIv);
                            }
                        }
                    }).showAt(lin1, indexOfLEC);
                }
            });

            // LPH follows the same pattern, using lphOptions.
            tvE.setText(bean.getLPH().equals("") ? getString(R.string.ds_w) : bean.getLPH());
            linE.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int indexOfLPH = findIndexByName(lphOptions, tvE.getText().toString());
                    CheckListPopup.create(DSYesTankFragment.this.getContext(), lphOptions).setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            if (index != indexOfLPH) {
                                if (index != indexOfLPH) {
                                    lphOptions.get(indexOfLPH).setCheck(false);
                                    if (index != 0) {
                                        lphOptions.get(index).setCheck(true);
                                    }
                                }
                                bean.setLPH(lphOptions.get(index).getName());
                                String lphIv = bean.getLPH().equals("") ? getString(R.string.ds_w) : bean.getLPH();
                                tvE.setText(lphIv);
                            }
                        }
                    }).showAt(lin1, indexOfLPH);
                }
            });

            // The height is stored without a unit and shown with "cm" appended. On confirm, the
            // popup's data goes into the bean and its title becomes the label text.
            tvF.setText(bean.getH() + "cm");
            linF.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup opens prefilled with the bean's current H value.
                    InputPopup.create(DSYesTankFragment.this.getContext(), getString(R.string.ds_zgyw), "cm").setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String data, String title) {
                            bean.setH(data);
                            tvF.setText(title);
                        }
                    }).show(lin1, bean.getH());
                }
            });

            // M works like H: the raw value goes into the bean, and the label shows the popup's
            // title.
            tvG.setText(bean.getM() + "cm");
            linG.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputPopup.create(DSYesTankFragment.this.getContext(), getString(R.string.ds_zdyw), "cm").setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String data, String title) {
                            bean.setM(data);
                            tvG.setText(title);
                        }
                    }).show(lin1, bean.getM());
                }
            });

        }
    }


    /**
     * Called through the binding when lin1 is clicked.
     */
    @OnClick(R2.id.lin1)
    public void onViewClicked() {

        // Since label index equals tank count, the current list size preselects the matching
        // picker entry.
        int indexOfTanKNum = tankConfig.getSTankCfg().size();

        ChoicePickerPopup.create(getContext(), optionLabels).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
            @Override
            public void onSelect(int index) {
                // Picking the current count leaves the list, STCNT and the rows untouched.
                if (tankConfig.getSTankCfg().size() == index) {
                    return;
                }
                // Removal is from the tail, so the remaining tanks keep their settings. Going from
                // 5 to 2 removes 3 entries: indices 4, 3 and 2.
                if (tankConfig.getSTankCfg().size() > index) {
                    int removeCount = tankConfig.getSTankCfg().size() - index;
                    for (int i = 0; i < removeCount; i++) {
                        tankConfig.getSTankCfg().remove(tankConfig.getSTankCfg().size() - 1);
                    }
                } else if (tankConfig.getSTankCfg().size() < index) {
                    int addCount = index - tankConfig.getSTankCfg().size();
                    // Taken before the loop because the list grows inside it. It marks the first
                    // template entry to copy.
                    int size = tankConfig.getSTankCfg().size();
                    // 当前已有的数组数量 size
                    // New tanks are copied from the template in the DSStorageTank.json asset
                    DSGetOperatParmTopic.DataBean.StorageTankCfgBean template = JsonUtil.fromJson(AssetReader.read("DSStorageTank.json", getContext()), DSGetOperatParmTopic.DataBean.StorageTankCfgBean.class);
                    for (int i = 0; i < addCount; i++) {
                        // Template entries size through index-1 are copied, the ones of the new
                        // tanks. Going from 2 to 4 tanks copies entries 2 and 3, so the template
                        // list must hold at least index entries or get throws
                        // IndexOutOfBoundsException.
                        tankConfig.getSTankCfg().add(template.getSTankCfg().get(size++));
                    }
                }
                // After either branch the list size equals index, so STCNT and the list agree.
                tankConfig.setSTCNT(index);
                // Shows the new count in the same label format as the picker.
                tvA1.setText(tankConfig.getSTankCfg().size() + getString(R.string.ds_gyxdg));

                // The adapter reads tankCfgList, not the config, so it must be rebuilt before
                // notifyDataSetChanged rebinds every row.
                tankCfgList.clear();
                tankCfgList.addAll(tankConfig.getSTankCfg());
                adapter.notifyDataSetChanged();
            }
        }).showSelected(indexOfTanKNum);

    }
}
