/*
 * Shows and edits the water source tank settings held in the topic's source config. A header
 * picker sets how many tanks exist, and a RecyclerView lists one row per tank whose fields open
 * popups. The constructor captures the topic and option lists. onCreateView fills the labels and
 * the adapter's copy list, and onViewClicked resizes the config's tank list and then recopies it
 * into the adapter. Rows edit the tank beans in place, so changes land in the same objects the
 * topic holds, while the option lists are shared across all rows and their check flags move on
 * each selection.
 */
package com.dorbevia.device.fragment.nsmart.param;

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
import com.dorbevia.device.bean.nsmart.NsGetOperatParmTopic;
import com.dorbevia.device.bean.pop.ListBean;

import asset.AssetReader;

import json.JsonUtil;

import picker.CheckListPopup;
import picker.ChoicePickerPopup;
import picker.InputPopup;

import java.util.ArrayList;
import java.util.List;

public class NsWaterTankFragment extends BaseAppFragment {


    @BindView(R.id.tvA1)
    public TextView tvA1;
    @BindView(R.id.tvB1)
    public TextView tvB1;
    @BindView(R.id.lin1)
    public LinearLayout lin1;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public NsGetOperatParmTopic topic;
    /**
     * Option lists supplied by the caller; the adapter shows oovOptions and llvOptions in pick
     * popups and toggles their check flags in place.
     */
    public List<ListBean> firstOptions,oovOptions,llvOptions,ivOptions,extraOptions;

    /**
     * Taken from topic in the constructor, so the topic must already carry data with a source
     * config when the fragment is built.
     */
    public NsGetOperatParmTopic.DataBean.SourceCfgBean sourceCfg;
    /**
     * The adapter's own list holds the same tank beans as the config, but it is a separate list
     * that must be cleared and refilled after each resize.
     */
    public List<NsGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean> tankCfgs = new ArrayList<>();
    /**
     * Highest count offered by the picker; labels run from 0 to this value inclusive, so 6 gives
     * seven choices.
     */
    public int maxTankCount = 6;
    public List<String> tankLabels = new ArrayList<>();

    public TankAdapter tankAdapter;

    public LinearLayoutManager layoutManager;


    public NsWaterTankFragment(NsGetOperatParmTopic topic, List<ListBean> firstOptions, List<ListBean> oovOptions, List<ListBean> llvOptions, List<ListBean> ivOptions, List<ListBean> extraOptions) {
        this.topic = topic;
        this.firstOptions = firstOptions;
        this.oovOptions = oovOptions;
        this.llvOptions = llvOptions;
        this.ivOptions = ivOptions;
        this.extraOptions = extraOptions;
        // Cached once; every later read or resize of the tank list goes through this object.
        sourceCfg = topic.getData().getSourceCfg();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_water_ns;
    }

    @Override
    public void onCreateView(View myView, Bundle savedInstanceState) {

        // Cleared first so that running onCreateView again on the same instance does not append
        // duplicate labels.
        tankLabels.clear();
        // The loop index is the tank count, so a picker position maps directly to a number of
        // tanks, e.g. position 3 means three tanks.
        for (int i = 0; i <= maxTankCount; i++) {
            tankLabels.add(i+"水源罐");
        }
        tankCfgs.clear();
        tankCfgs.addAll(sourceCfg.getCTankCfg());
        tankAdapter = new TankAdapter(getContext(), tankCfgs);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tankAdapter);
        // The header count comes from the config's list, not from the stored count field.
        tvA1.setText(sourceCfg.getCTankCfg().size()+"个水源罐");
    }

    @OnClick(R.id.lin1)
    public void onViewClicked() {
        // The current count preselects the matching picker row, since labels are indexed by count.
        int size = sourceCfg.getCTankCfg().size();
        ChoicePickerPopup.create(getContext(), tankLabels)
                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int which) {
                        // Picking the current count leaves the config untouched.
                        if(sourceCfg.getCTankCfg().size() == which)
                            return;
                        if(sourceCfg.getCTankCfg().size() > which){
                            // Trims from the end: with 4 tanks and a choice of 2, the last two
                            // entries are removed, and tanks 1 and 2 keep their settings.
                            int size = sourceCfg.getCTankCfg().size() - which;
                            for (int i = 0 ; i < size; i++) {
                                sourceCfg.getCTankCfg().remove(sourceCfg.getCTankCfg().size()-1);
                            }
                        }else if(sourceCfg.getCTankCfg().size() <which ){
                            int size = which - sourceCfg.getCTankCfg().size();
                            // Added tanks come from the asset default file, which is read and
                            // parsed on each enlargement; each iteration advances count before
                            // taking the default entry at that index.
                            int count = sourceCfg.getCTankCfg().size();
                            // New tanks are taken from the default configuration in the assets
                            NsGetOperatParmTopic.DataBean.SourceCfgBean sourceCfgBean = JsonUtil.fromJson(AssetReader.read("NSWater.json", getContext()), NsGetOperatParmTopic.DataBean.SourceCfgBean.class);
                            for (int i = 0; i < size; i++) {
                                count++;
                                sourceCfg.getCTankCfg().add(sourceCfgBean.getCTankCfg().get(count));
                            }
                        }
                        // The stored count field is set to the choice so that it matches the list
                        // length after the resize.
                        sourceCfg.setCTCNT(which);
                        tvA1.setText(sourceCfg.getCTankCfg().size()+"个水源罐");
                        // The adapter's copy is rebuilt because it is separate from the config's
                        // list; only after that does notifyDataSetChanged show the new rows.
                        tankCfgs.clear();
                        tankCfgs.addAll(sourceCfg.getCTankCfg());
                        tankAdapter.notifyDataSetChanged();
                    }
                })
                .showSelected(size);
    }

    /**
     * Binds one tank bean per row; each labelled section opens a popup that writes straight into
     * that bean and updates only this row's text, without notifying the adapter.
     */
    public class TankAdapter extends BaseAdapter<NsGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean> {

        public TankAdapter(Context context, List<NsGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_water_ns;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, int position, List<NsGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean> datas) {
            // Final so the click listeners created below edit this row's bean.
            final NsGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean bean = datas.get(position);
            // Anchor for every popup opened from this row.
            final TextView textView = holder.getView(R.id.tv1);
            // Rows are numbered from 1 by position.
            holder.setText(R.id.tv1,(position+1)+"号水源罐");
            // An empty field is shown with the R.string.w text instead of a blank; each selection
            // handler below applies the same rule.
            holder.setText(R.id.tvB,bean.getOOV().equals("")?NsWaterTankFragment.this.getString(R.string.w):bean.getOOV());
            holder.setText(R.id.tvC,bean.getOCV().equals("")?NsWaterTankFragment.this.getString(R.string.w):bean.getOCV());
            holder.setText(R.id.tvD,bean.getLLV().equals("")?NsWaterTankFragment.this.getString(R.string.w):bean.getLLV());
            holder.setText(R.id.tvE,bean.getIV().equals("")?NsWaterTankFragment.this.getString(R.string.w):bean.getIV());
            // Levels are stored as strings and shown with a cm suffix.
            holder.setText(R.id.tvF,bean.getH()+"cm");
            holder.setText(R.id.tvG,bean.getD()+"cm");
            holder.setText(R.id.tvH,bean.getM()+"cm");
            holder.getView(R.id.linB).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is read when the popup opens; with no matching name it is 0, the
                    // same slot that stands for an empty value.
                    final int index = findOptionIndex(oovOptions,bean.getOOV());
                    CheckListPopup.create(NsWaterTankFragment.this.getContext(), oovOptions)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int which) {
                           // Reselecting the current entry changes nothing.
                           if(which == index)
                               return;
                            // Moves the check mark in the shared list from the old entry to the
                            // new one, so the next popup on any row starts from this state.
                            oovOptions.get(index).setCheck(false);
                            oovOptions.get(which).setCheck(true);
                            // Position 0 stores an empty value; any other position stores that
                            // option's name.
                            if(which==0)
                                bean.setOOV("");
                            else
                                bean.setOOV(oovOptions.get(which).getName());
                            holder.setText(R.id.tvB,bean.getOOV().equals("")?NsWaterTankFragment.this.getString(R.string.w):bean.getOOV());
                        }
                    }).showAt(textView,index);

                }
            });
            holder.getView(R.id.linC).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same selection flow as above, writing the OCV field and using the same
                    // option list.
                    final int index = findOptionIndex(oovOptions,bean.getOCV());
                    CheckListPopup.create(NsWaterTankFragment.this.getContext(), oovOptions)
                            .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                                @Override
                                public void onSelect(int which) {
                                    if(which == index)
                                        return;
                                    oovOptions.get(index).setCheck(false);
                                    oovOptions.get(which).setCheck(true);
                                    if(which==0)
                                        bean.setOCV("");
                                    else
                                        bean.setOCV(oovOptions.get(which).getName());
                                    holder.setText(R.id.tvC,bean.getOCV().equals("")?NsWaterTankFragment.this.getString(R.string.w):bean.getOCV());

                                }
                            }).showAt(textView,index);
                }
            });
            holder.getView(R.id.linD).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same flow with llvOptions, writing the LLV field.
                    final int index = findOptionIndex(llvOptions,bean.getLLV());
                    CheckListPopup.create(NsWaterTankFragment.this.getContext(), llvOptions)
                            .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                                @Override
                                public void onSelect(int which) {
                                    if(which == index)
                                        return;
                                    llvOptions.get(index).setCheck(false);
                                    llvOptions.get(which).setCheck(true);
                                    if(which==0)
                                        bean.setLLV("");
                                    else
                                        bean.setLLV(llvOptions.get(which).getName());
                                    holder.setText(R.id.tvD,bean.getLLV().equals("")?NsWaterTankFragment.this.getString(R.string.w):bean.getLLV());

                                }
                            }).showAt(textView,index);
                }
            });
            holder.getView(R.id.linE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same flow writing the IV field; its choices and check flags come from
                    // oovOptions.
                    final int index = findOptionIndex(oovOptions,bean.getIV());
                    CheckListPopup.create(NsWaterTankFragment.this.getContext(), oovOptions)
                            .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                                @Override
                                public void onSelect(int which) {
                                    if(which == index)
                                        return;
                                    oovOptions.get(index).setCheck(false);
                                    oovOptions.get(which).setCheck(true);
                                    if(which==0)
                                        bean.setIV("");
                                    else
                                        bean.setIV(oovOptions.get(which).getName());
                                    holder.setText(R.id.tvE,bean.getIV().equals("")?NsWaterTankFragment.this.getString(R.string.w):bean.getIV());
                                }
                            }).showAt(textView,index);
                }
            });
            holder.getView(R.id.linF).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Input popup seeded with the current value; on confirm the raw value goes
                    // into the bean and the popup's display text goes into the row.
                    InputPopup.create(NsWaterTankFragment.this.getContext(), "最高液位", "cm")
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String newValue, String showValue) {
                            bean.setH(newValue);
                            holder.setText(R.id.tvF,showValue);
                        }
                    }).show(textView, bean.getH());
                }
            });
            holder.getView(R.id.linG).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same input flow, writing the D field.
                    InputPopup.create(NsWaterTankFragment.this.getContext(), "补水液位", "cm")
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String newValue, String showValue) {
                            bean.setD(newValue);
                            holder.setText(R.id.tvG,showValue);
                        }
                    }).show(textView, bean.getD());
                }
            });
            holder.getView(R.id.linH).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same input flow, writing the M field.
                    InputPopup.create(NsWaterTankFragment.this.getContext(), "最低液位", "cm")
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String newValue, String showValue) {
                            bean.setM(newValue);
                            holder.setText(R.id.tvH,showValue);
                        }
                    }).show(textView, bean.getM());
                }
            });
        }
    }


    // Index of the last option whose name matches, or 0 when none matches
    public final int findOptionIndex(List<ListBean> list, String name) {
        // Starts at 0 so an unmatched name falls back to the first option.
        int res = 0;
        for (int j = 0; j < list.size(); j++) {
            ListBean item = list.get(j);
            String itemValue = item.getName();
            // equals is called on the item name, so a null name argument never matches and yields
            // 0, but every item must have a non-null name.
            if (itemValue.equals(name)) {
                res = j;
            }
        }
        return res;
    }

}
