/*
 * Edits the storage-tank part of a topic bean in place. A count row opens a picker of 0 to
 * maxTankCount; picking a count trims the tank list or extends it with default entries read from
 * an asset JSON, then sets STCNT and refreshes the list. Each row edits one tank bean: OV, IV,
 * LLV, LEC and LPH come from option lists shared by every row via CheckListPopup, while H, D and M
 * are typed via InputPopup. All edits write straight into the beans that tankCfg and topic hold,
 * so nothing here copies values back.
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
import picker.ChoicePickerPopup;
import picker.CheckListPopup;
import picker.InputPopup;

import java.util.ArrayList;
import java.util.List;

public class NsStorageTankFragment extends BaseAppFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public NsGetOperatParmTopic topic;
    /**
     * Taken from the topic in the constructor; its STankCfg list is the one the count picker adds
     * to and removes from, so it is the list the topic ends up holding.
     */
    public NsGetOperatParmTopic.DataBean.StorageTankCfgBean tankCfg;
    /**
     * Backing list handed to the adapter; it holds the same bean objects as tankCfg's list but is
     * a separate list, so it must be cleared and refilled after every count change or the rows
     * fall out of step.
     */
    public List<NsGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean> tankCfgList = new ArrayList<>();
    @BindView(R.id.tvA1)
    public TextView tvA1;
    @BindView(R.id.tvB1)
    public TextView tvB1;

    /**
     * Labels run from 0 to this value inclusive, so picker position N means N tanks; with 6 there
     * are seven labels.
     */
    public int maxTankCount = 6;
    public List<String> tankCountLabels = new ArrayList<>();
    @BindView(R.id.lin1)
    public LinearLayout lin1;

    /**
     * One instance of each list serves every row, and the select listeners change its check flags
     * and, for ovOptions, the name of entry 0, so that state carries over between rows and between
     * openings.
     */
    public List<ListBean> ivOptions, ovOptions, llvOptions, lecOptions, lphOptions;

    /**
     * Reads tankCfg at once, so the topic and its getData() result must be non-null when the
     * fragment is built.
     */
    public NsStorageTankFragment(NsGetOperatParmTopic topic,
                                 List<ListBean> ivOptions, List<ListBean> ovOptions,
                                 List<ListBean> llvOptions, List<ListBean> lecOptions,
                                 List<ListBean> lphOptions) {
        this.topic = topic;
        this.ivOptions = ivOptions;
        this.ovOptions = ovOptions;
        this.llvOptions = llvOptions;
        this.lecOptions = lecOptions;
        this.lphOptions = lphOptions;
        tankCfg = topic.getData().getStorageTankCfg();
    }

    public TankAdapter adapter;
    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_storage_ns;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Cleared first so that a second onCreateView on the same instance does not append a
        // second set of labels.
        tankCountLabels.clear();
        for (int i = 0; i <= maxTankCount; i++) {
            tankCountLabels.add(i + getString(R.string.gcfg));
        }

        // Refilled from tankCfg so the adapter starts from the bean's current tanks, including
        // ones added or removed earlier.
        tankCfgList.clear();
        tankCfgList.addAll(tankCfg.getSTankCfg());
        adapter = new TankAdapter(getContext(), tankCfgList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Shows the starting count; the picker callback updates the same label.
        tvA1.setText(tankCfg.getSTankCfg().size() + getString(R.string.gcfg));
    }

    /**
     * Linear scan that keeps overwriting index, so it returns the last entry whose name equals str
     * and 0 when none match. With names [w, A, B], "B" gives 2 and an unknown value gives 0, which
     * is also the empty choice.
     */
    public final int findNameIndex(List<ListBean> list, String str) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(str)) {
                index = i;
            }
        }
        return index;
    }

    @OnClick(R.id.lin1)
    public void onViewClicked() {
        // Captured before the popup opens so the picker starts at the current count; this is a
        // valid label position only while the count is at most maxTankCount.
        int tankIndex = tankCfg.getSTankCfg().size();
        ChoicePickerPopup.create(getContext(), tankCountLabels).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
            @Override
            public void onSelect(int position) {
                // Same count: returns before STCNT is rewritten or the list is refreshed.
                if (tankCfg.getSTankCfg().size() == position) {
                    return;
                }
                if (tankCfg.getSTankCfg().size() > position) {
                    // Removes from the end so the first position tanks keep their edits; with 5
                    // tanks and position 2, entries at 4, 3 and 2 go.
                    int removeCount = tankCfg.getSTankCfg().size() - position;
                    for (int i = 0; i < removeCount; i++) {
                        tankCfg.getSTankCfg().remove(tankCfg.getSTankCfg().size() - 1);
                    }
                } else if (tankCfg.getSTankCfg().size() < position) {
                    int addCount = position - tankCfg.getSTankCfg().size();
                    // New entries are copied from the defaults, continuing from the current size.
                    // With 2 tanks and position 4, index starts at 2 and the defaults at 3 and 4
                    // are added, so the asset must hold at least position plus one entries.
                    int index = tankCfg.getSTankCfg().size();
                    //获取默认配置
                    NsGetOperatParmTopic.DataBean.StorageTankCfgBean tankCfgBean = JsonUtil.fromJson(AssetReader.read("NSSTankCfg.json", getContext()), NsGetOperatParmTopic.DataBean.StorageTankCfgBean.class);
                    for (int i = 0; i < addCount; i++) {
                        tankCfg.getSTankCfg().add(tankCfgBean.getSTankCfg().get(index + 1));
                        index++;
                    }
                }

                // After either branch the list size equals position, so STCNT and the real list
                // length agree.
                tankCfg.setSTCNT(position);
                tvA1.setText(tankCfg.getSTankCfg().size() + getString(R.string.gcfg));
                // The adapter holds tankCfgList, not tankCfg's list, so it is rebuilt before
                // notifying.
                tankCfgList.clear();
                tankCfgList.addAll(tankCfg.getSTankCfg());
                adapter.notifyDataSetChanged();
            }
        }).showSelected(tankIndex);


    }

    /**
     * Each bind attaches new listeners that capture that row's bean and holder, so a popup's
     * result is written to the bean shown in that row and its label is updated without a full
     * refresh.
     */
    public class TankAdapter extends BaseAdapter<NsGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean> {

        public TankAdapter(Context context, List<NsGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_storage_ns;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<NsGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean> dataList) {
            NsGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean cfgBean = dataList.get(position);
            // Rows are numbered from 1, so position 0 is labelled 1.
            holder.setText(R.id.tv1, (position + 1) + "储液罐");
            // An empty OV is shown as the w string; the other option fields use the same rule, so
            // an empty value and the w option look the same on screen.
            holder.setText(R.id.tvB, cfgBean.getOV().equals("") ? NsStorageTankFragment.this.getString(R.string.w) : cfgBean.getOV());
            holder.getView(R.id.linB).setOnClickListener(new OvClickListener(cfgBean, holder));
            holder.setText(R.id.tvC, cfgBean.getIV().equals("") ? NsStorageTankFragment.this.getString(R.string.w) : cfgBean.getIV());
            holder.getView(R.id.linC).setOnClickListener(new IvClickListener(cfgBean, holder));
            holder.setText(R.id.tvE, cfgBean.getLLV().equals("") ? NsStorageTankFragment.this.getString(R.string.w) : cfgBean.getLLV());
            holder.getView(R.id.linE).setOnClickListener(new LlvClickListener(cfgBean, holder));
            holder.setText(R.id.tvF, cfgBean.getLEC().equals("") ? NsStorageTankFragment.this.getString(R.string.w) : cfgBean.getLEC());
            holder.getView(R.id.linF).setOnClickListener(new LecClickListener(cfgBean, holder));
            holder.setText(R.id.tvG, cfgBean.getLPH().equals("") ? NsStorageTankFragment.this.getString(R.string.w) : cfgBean.getLPH());
            holder.getView(R.id.linG).setOnClickListener(new LphClickListener(cfgBean, holder));
            // H, D and M are stored as the raw text typed in and shown with a cm suffix; nothing
            // here parses them.
            holder.setText(R.id.tvH, cfgBean.getH() + "cm");
            holder.getView(R.id.linH).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is anchored at lin1 and prefilled with the current H; only a
                    // confirm changes the bean.
                    InputPopup.create(NsStorageTankFragment.this.getContext(), "高液位", "cm").setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String text, String msg) {
                            cfgBean.setH(text);
                            holder.setText(R.id.tvH, cfgBean.getH() + "cm");
                        }
                    }).show(lin1, cfgBean.getH());
                }
            });
            holder.setText(R.id.tvI, cfgBean.getD() + "cm");
            holder.getView(R.id.linI).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputPopup.create(NsStorageTankFragment.this.getContext(), "中液位", "cm").setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String text, String msg) {
                            cfgBean.setD(text);
                            holder.setText(R.id.tvI, cfgBean.getD() + "cm");
                        }
                    }).show(lin1, cfgBean.getD());
                }
            });
            holder.setText(R.id.tvJ, cfgBean.getM() + "cm");
            holder.getView(R.id.linJ).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputPopup.create(NsStorageTankFragment.this.getContext(), "低液位", "cm").setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String text, String msg) {
                            cfgBean.setM(text);
                            holder.setText(R.id.tvJ, cfgBean.getM() + "cm");
                        }
                    }).show(lin1, cfgBean.getM());
                }
            });
        }


        /**
         * Opens the shared option list for one tank's OV and writes the choice back to that tank's
         * bean and label.
         */
        class OvClickListener implements View.OnClickListener {
            NsGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean cfgBean;
            ViewHolder holder;

            public OvClickListener(NsGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean cfgBean, ViewHolder holder) {
                this.cfgBean = cfgBean;
                this.holder = holder;
            }

            @Override
            public void onClick(View v) {
                // The index is found before entry 0 is renamed; it becomes the previously checked
                // position that the select listener clears.
                int index = findNameIndex(ovOptions, cfgBean.getOV());
                // Entry 0 is given the w name before the list is shown so the first choice reads
                // as the empty value.
                ovOptions.get(0).setName(NsStorageTankFragment.this.getString(R.string.w));
                CheckListPopup.create(NsStorageTankFragment.this.getContext(), ovOptions).setOnSelectListener(new OvSelectListener(index)).showAt(lin1, index);
            }


            class OvSelectListener implements CheckListPopup.OnItemSelectListener {
                int index;

                public OvSelectListener(int index) {
                    this.index = index;
                }

                @Override
                public void onSelect(int position) {
                    // Picking the already-selected position changes nothing except the entry 0
                    // rename below.
                    if (position != index) {
                        ovOptions.get(index).setCheck(false);
                        // Position 0 is never marked checked, so the empty choice shows with no
                        // check.
                        if (position != 0) {
                            ovOptions.get(position).setCheck(true);
                        }
                        // Choosing the entry named w stores an empty OV; on the next open
                        // findNameIndex finds no match for it and falls back to 0, the same entry.
                        if (ovOptions.get(position).getName().equals(NsStorageTankFragment.this.getString(R.string.w))) {
                            cfgBean.setOV("");
                        } else {
                            cfgBean.setOV(ovOptions.get(position).getName());
                        }
                        holder.setText(R.id.tvB, cfgBean.getOV().equals("") ? NsStorageTankFragment.this.getString(R.string.w) : cfgBean.getOV());
                    }
                    // Runs on every selection, whether or not the value changed, so entry 0 keeps
                    // the w name after the popup closes.
                    ovOptions.get(0).setName(NsStorageTankFragment.this.getString(R.string.w));
                }

            }
        }

        class IvClickListener implements View.OnClickListener {
            NsGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean cfgBean;
            ViewHolder holder;

            public IvClickListener(NsGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean cfgBean, ViewHolder holder) {
                this.cfgBean = cfgBean;
                this.holder = holder;
            }

            @Override
            public void onClick(View v) {
                // IV is looked up in ovOptions, the same ListBean objects that OV uses, so check
                // flags set here and by the OV picker act on one list.
                int index = findNameIndex(ovOptions, cfgBean.getIV());
                ovOptions.get(0).setName(NsStorageTankFragment.this.getString(R.string.w));
                CheckListPopup.create(NsStorageTankFragment.this.getContext(), ovOptions).setOnSelectListener(new IvSelectListener(index)).showAt(lin1, index);
            }


            class IvSelectListener implements CheckListPopup.OnItemSelectListener {
                int index;

                public IvSelectListener(int index) {
                    this.index = index;
                }

                @Override
                public void onSelect(int position) {
                    if (position != index) {
                        ovOptions.get(index).setCheck(false);
                        if (position != 0) {
                            ovOptions.get(position).setCheck(true);
                        }

                        // Same empty-value rule as OV: the w entry stores an empty IV.
                        if (ovOptions.get(position).getName().equals(NsStorageTankFragment.this.getString(R.string.w))) {
                            cfgBean.setIV("");
                        } else {
                            cfgBean.setIV(ovOptions.get(position).getName());
                        }
                        holder.setText(R.id.tvC, cfgBean.getIV().equals("") ? NsStorageTankFragment.this.getString(R.string.w) : cfgBean.getIV());
                    }
                    ovOptions.get(0).setName(NsStorageTankFragment.this.getString(R.string.w));
                }

            }
        }


        class LlvClickListener implements View.OnClickListener {
            NsGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean cfgBean;
            ViewHolder holder;

            public LlvClickListener(NsGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean cfgBean, ViewHolder holder) {
                this.cfgBean = cfgBean;
                this.holder = holder;
            }

            @Override
            public void onClick(View v) {
                int index = findNameIndex(llvOptions, cfgBean.getLLV());
                // Unlike the OV and IV pickers, entry 0 of llvOptions is not renamed before the
                // list is shown.
                CheckListPopup.create(NsStorageTankFragment.this.getContext(), llvOptions).setOnSelectListener(new LlvSelectListener(index)).showAt(lin1, index);
            }


            class LlvSelectListener implements CheckListPopup.OnItemSelectListener {
                int index;

                public LlvSelectListener(int index) {
                    this.index = index;
                }

                @Override
                public void onSelect(int position) {
                    if (position != index) {
                        llvOptions.get(index).setCheck(false);
                        if (position != 0) {
                            llvOptions.get(position).setCheck(true);
                        }

                        // The chosen name is stored as it is, including entry 0's name; the label
                        // shows w only when that name is empty.
                        cfgBean.setLLV(llvOptions.get(position).getName());
                        holder.setText(R.id.tvE, cfgBean.getLLV().equals("") ? NsStorageTankFragment.this.getString(R.string.w) : cfgBean.getLLV());
                    }
                }

            }
        }

        class LecClickListener implements View.OnClickListener {
            NsGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean cfgBean;
            ViewHolder holder;

            public LecClickListener(NsGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean cfgBean, ViewHolder holder) {
                this.cfgBean = cfgBean;
                this.holder = holder;
            }

            @Override
            public void onClick(View v) {
                int index = findNameIndex(lecOptions, cfgBean.getLEC());
                // Same flow as LLV over lecOptions, writing LEC and the tvF label.
                CheckListPopup.create(NsStorageTankFragment.this.getContext(), lecOptions).setOnSelectListener(new LecSelectListener(index)).showAt(lin1, index);
            }


            class LecSelectListener implements CheckListPopup.OnItemSelectListener {
                int index;

                public LecSelectListener(int index) {
                    this.index = index;
                }

                @Override
                public void onSelect(int position) {
                    if (position != index) {
                        lecOptions.get(index).setCheck(false);
                        if (position != 0) {
                            lecOptions.get(position).setCheck(true);
                        }

                        // Stores the option name directly, with no w check, so entry 0 saves
                        // whatever name it carries.
                        cfgBean.setLEC(lecOptions.get(position).getName());
                        holder.setText(R.id.tvF, cfgBean.getLEC().equals("") ? NsStorageTankFragment.this.getString(R.string.w) : cfgBean.getLEC());
                    }
                }

            }
        }

        class LphClickListener implements View.OnClickListener {
            NsGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean cfgBean;
            ViewHolder holder;

            public LphClickListener(NsGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean cfgBean, ViewHolder holder) {
                this.cfgBean = cfgBean;
                this.holder = holder;
            }

            @Override
            public void onClick(View v) {
                int index = findNameIndex(lphOptions, cfgBean.getLPH());
                // Same flow as LLV over lphOptions, writing LPH and the tvG label.
                CheckListPopup.create(NsStorageTankFragment.this.getContext(), lphOptions).setOnSelectListener(new LphSelectListener(index)).showAt(lin1, index);
            }


            class LphSelectListener implements CheckListPopup.OnItemSelectListener {
                int index;

                public LphSelectListener(int index) {
                    this.index = index;
                }

                @Override
                public void onSelect(int position) {
                    if (position != index) {
                        lphOptions.get(index).setCheck(false);
                        if (position != 0) {
                            lphOptions.get(position).setCheck(true);
                        }

                        // Stores the option name directly; an empty name is shown as w on the tvG
                        // label.
                        cfgBean.setLPH(lphOptions.get(position).getName());
                        holder.setText(R.id.tvG, cfgBean.getLPH().equals("") ? NsStorageTankFragment.this.getString(R.string.w) : cfgBean.getLPH());
                    }
                }

            }
        }
    }

}
