/*
 * Shows and edits the per-tank entries of the source configuration inside a DSGetOperatParmTopic.
 * The constructor takes the SourceCfgBean from the topic, and onCreateView copies its CTankCfg
 * list into tankCfgs for a RecyclerView adapter whose rows open popups to edit each tank's fields.
 * Edits write into the same CTankCfgBean objects the topic holds, so the topic passed in is
 * changed in place. Tapping lin1 picks a tank count from 0 to maxCount, which trims or extends the
 * source list, updates CTCNT, refills tankCfgs and refreshes the adapter.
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
import com.dorbevia.device.bean.dsmart.DSGetOperatParmTopic;
import com.dorbevia.device.bean.pop.ListBean;

import asset.AssetReader;

import json.JsonUtil;

import picker.CheckListPopup;
import picker.ChoicePickerPopup;
import picker.InputPopup;

import java.util.ArrayList;
import java.util.List;

public class DSNoTankFragment extends BaseAppFragment {

    @BindView(R.id.tvA1)
    public TextView tvA1;
    @BindView(R.id.tvB1)
    public TextView tvB1;
    @BindView(R.id.lin1)
    public LinearLayout lin1;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public DSGetOperatParmTopic operatParmTopic;
    /**
     * The same SourceCfgBean object held by operatParmTopic; count changes are applied to its
     * CTankCfg list, and tankCfgs is only a copy of that list.
     */
    public DSGetOperatParmTopic.DataBean.SourceCfgBean sourceCfg;
    /**
     * A separate list holding the same bean objects as sourceCfg's CTankCfg, so row edits reach
     * the source but add and remove do not; it must be refilled after any count change.
     */
    public List<DSGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean> tankCfgs = new ArrayList<>();
    public DSNoTankFragment.TankAdapter tankAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Upper end of the count picker: with 6, countOptions gets 7 entries for counts 0 to 6, so a
     * picker position equals a tank count.
     */
    public int maxCount = 6;
    public List<String> countOptions = new ArrayList<>();
    /**
     * Shared by the OOV, OCV and IV pickers of every row, so their check flags are moved by all
     * three select listeners; secondOptions serves only the LLV picker.
     */
    public List<ListBean> options;
    public List<ListBean> secondOptions;

    /**
     * The source configuration is read here, so the topic must already carry its data when the
     * fragment is built.
     */
    public DSNoTankFragment(DSGetOperatParmTopic operatParmTopic, List<ListBean> list, List<ListBean> secondOptions) {
        this.operatParmTopic = operatParmTopic;
        this.options = list;
        this.secondOptions = secondOptions;
        sourceCfg = operatParmTopic.getData().getSourceCfg();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notank_ds;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Cleared first because the fragment's fields outlive its view, and a second onCreateView
        // would otherwise append a second run of labels.
        countOptions.clear();
        for (int i = 0; i <= maxCount; i++)
            countOptions.add(i + getString(R.string.ds_gwxdg));
        tankCfgs.clear();
        // Copies the entries rather than sharing the list, which is why onSelect below refills
        // this list after resizing the source.
        tankCfgs.addAll(sourceCfg.getCTankCfg());
        tankAdapter = new TankAdapter(getContext(), tankCfgs);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tankAdapter);
        // The label uses the list size, not CTCNT, so it reflects the entries actually present.
        tvA1.setText(sourceCfg.getCTankCfg().size() + getString(R.string.ds_gwxdg));
    }

    @OnClick(R.id.lin1)
    public void onViewClicked() {
        // Captured so the picker opens on the current count; this works because entry i of
        // countOptions stands for count i.
        int lastSize = sourceCfg.getCTankCfg().size();
        ChoicePickerPopup.create(getContext(), countOptions)
                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {

                    @Override
                    public void onSelect(int position) {
                        // Picking the current count returns before setCTCNT and the refresh, so
                        // nothing changes.
                        if (sourceCfg.getCTankCfg().size() == position)
                            return;
                        if (sourceCfg.getCTankCfg().size() > position) {
                            // Removes from the end, keeping the first tanks and their edits: with
                            // 5 tanks and position 2, removeCount is 3 and indices 4, 3 and 2 are
                            // dropped.
                            int removeCount = sourceCfg.getCTankCfg().size() - position;
                            for (int i = 0; i < removeCount; i++)
                                sourceCfg.getCTankCfg().remove(sourceCfg.getCTankCfg().size() - 1);
                        } else if (sourceCfg.getCTankCfg().size() < position) {
                            // Existing tanks keep their values and only new slots take defaults:
                            // with 2 tanks and position 4, diff is 2 and newAdd starts at 2, so
                            // default entries 2 and 3 are appended. The asset is read again on
                            // each increase.
                            int diff = position - sourceCfg.getCTankCfg().size();
                            int newAdd = sourceCfg.getCTankCfg().size();
                            // New tanks are taken from the default config bundled in the assets
                            DSGetOperatParmTopic.DataBean.SourceCfgBean sourceCfgBean = JsonUtil.fromJson(AssetReader.read("DSSourceCfgBean.json", getContext()), DSGetOperatParmTopic.DataBean.SourceCfgBean.class);
                            for (int i = 0; i < diff; i++) {
                                sourceCfg.getCTankCfg().add(sourceCfgBean.getCTankCfg().get(newAdd++));
                            }
                        }
                        // Set only after the list is resized, so CTCNT matches the list size.
                        sourceCfg.setCTCNT(position);
                        tvA1.setText(sourceCfg.getCTankCfg().size() + getString(R.string.ds_gwxdg));
                        // tankCfgs must be refilled before the notify, since the adapter reads
                        // this copy and not the source list.
                        tankCfgs.clear();
                        tankCfgs.addAll(sourceCfg.getCTankCfg());
                        getAdapter(DSNoTankFragment.this).notifyDataSetChanged();
                    }
                })
                .showSelected(lastSize);
    }

    /**
     * Each row binds one CTankCfgBean, and every listener captures that bean, so an edit goes
     * straight to the bean and not through the row position.
     */
    public class TankAdapter extends BaseAdapter<DSGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean> {

        public TankAdapter(Context context, List<DSGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_notank_ds;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, final List<DSGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean> datas) {
            final DSGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean ctankCfgBean = datas.get(position);
            // Rows are numbered from 1, so position 0 is titled with 1.
            String title = (position + 1) + getString(R.string.ds_hwxdg);
            holder.setText(R.id.tv1, title);
            LinearLayout linB, linC, linD, linE, linF, linG, linH;
            final TextView tvB, tvC, tvD, tvE, tvF, tvG, tvH;
            linB = (LinearLayout) holder.getView(R.id.linB);
            linC = (LinearLayout) holder.getView(R.id.linC);
            linD = (LinearLayout) holder.getView(R.id.linD);
            linE = (LinearLayout) holder.getView(R.id.linE);
            linF = (LinearLayout) holder.getView(R.id.linF);
            linG = (LinearLayout) holder.getView(R.id.linG);
            linH = (LinearLayout) holder.getView(R.id.linH);
            tvB = (TextView) holder.getView(R.id.tvB);
            tvC = (TextView) holder.getView(R.id.tvC);
            tvD = (TextView) holder.getView(R.id.tvD);
            tvE = (TextView) holder.getView(R.id.tvE);
            tvF = (TextView) holder.getView(R.id.tvF);
            tvG = (TextView) holder.getView(R.id.tvG);
            tvH = (TextView) holder.getView(R.id.tvH);
            // An empty value shows the ds_w text. On click the shown text, not the bean value, is
            // looked up in options, so a placeholder with no matching name selects index 0.
            tvB.setText(ctankCfgBean.getOOV().equals("") ? getString(R.string.ds_w) : ctankCfgBean.getOOV());
            linB.setOnClickListener(new OovClickListener(this, tvB, ctankCfgBean));
            tvC.setText(ctankCfgBean.getOCV().equals("") ? getString(R.string.ds_w) : ctankCfgBean.getOCV());
            linC.setOnClickListener(new OcvClickListener(this, tvC, ctankCfgBean));
            tvD.setText(ctankCfgBean.getLLV().equals("") ? getString(R.string.ds_w) : ctankCfgBean.getLLV());
            linD.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The starting index comes from the label text; with no matching name
                            // it is 0.
                            final int index = DSNoTankFragment.indexOf(DSNoTankFragment.this, secondOptions, tvD.getText().toString());
                            CheckListPopup.create(DSNoTankFragment.this.getContext(), secondOptions)
                                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                                        @Override
                                        public void onSelect(int position) {
                                            // Picking the item already selected does nothing.
                                            // Otherwise the old item is unchecked and the new one
                                            // checked, except position 0, which is never set
                                            // checked; then the chosen name is stored and shown.
                                            if (position != index) {
                                                if (position != index) {
                                                    secondOptions.get(index).setCheck(false);
                                                    if (position != 0)
                                                        secondOptions.get(position).setCheck(true);
                                                }
                                                ctankCfgBean.setLLV(secondOptions.get(position).getName());
                                                tvD.setText(ctankCfgBean.getLLV().equals("") ? getString(R.string.ds_w) : ctankCfgBean.getLLV());
                                            }
                                        }
                                    })
                                    .showAt(lin1, index);
                        }
                    });
            tvE.setText(ctankCfgBean.getIV().equals("") ? getString(R.string.ds_w) : ctankCfgBean.getIV());
            linE.setOnClickListener(new IvClickListener(this, tvE, ctankCfgBean));
            // Values are shown with "cm" appended at bind time; after an edit the label shows the
            // popup's displayText instead, while the bean keeps the raw str.
            tvF.setText(ctankCfgBean.getH() + "cm");
            linF.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputPopup.create(DSNoTankFragment.this.getContext(), getString(R.string.ds_zgyw), "cm")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String str, String displayText) {
                                    // The raw input goes into the bean and the formatted text goes
                                    // to the label, so the two can differ.
                                    ctankCfgBean.setH(str);
                                    tvF.setText(displayText);
                                }
                            })
                            .show(lin1, ctankCfgBean.getH());
                }
            });
            tvG.setText(ctankCfgBean.getD() + "cm");
            linG.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputPopup.create(DSNoTankFragment.this.getContext(), getString(R.string.ds_bsyw), "cm")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String str, String displayText) {
                                    ctankCfgBean.setD(str);
                                    tvG.setText(displayText);
                                }
                            })
                            .show(lin1, ctankCfgBean.getD());
                }
            });
            tvH.setText(ctankCfgBean.getM() + "cm");
            linH.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputPopup.create(DSNoTankFragment.this.getContext(), getString(R.string.ds_zdyw), "cm")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String str, String displayText) {
                                    ctankCfgBean.setM(str);
                                    tvH.setText(displayText);
                                }
                            })
                            .show(lin1, ctankCfgBean.getM());
                }
            });
        }
    }

    /**
     * Static helper that lets the nested listener classes reach the instance lookup through an
     * explicit fragment reference.
     */
    public static int indexOf(DSNoTankFragment fragment, List<ListBean> options, String unit) {
        return fragment.findIndexByName(options, unit);
    }

    // Index of the last item whose name matches, or 0 when none does
    public final int findIndexByName(List<ListBean> list, String val) {
        int index = 0;
        // Scans the whole list without stopping, so the last match wins: names [a, b, a] and val a
        // give 2, and val z gives 0.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(val)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Returns null before onCreateView has created the adapter.
     */
    public static TankAdapter getAdapter(DSNoTankFragment fragment) {
        return fragment.tankAdapter;
    }

    /**
     * Holds one row's label and bean for the OOV field. On click it finds the current item's index
     * from the label, then opens a CheckListPopup over options anchored at lin1 with that index
     * selected.
     */
    public class OovClickListener implements View.OnClickListener {

        public final TankAdapter adapter;
        public final TextView textView;
        public final DSGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean cfg;

        public OovClickListener(TankAdapter adapter, TextView textView, DSGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean cfg) {
            this.adapter = adapter;
            this.textView = textView;
            this.cfg = cfg;
        }

        @Override
        public void onClick(View v) {
            final int index = indexOf(DSNoTankFragment.this, options, textView.getText().toString());
            CheckListPopup.create(getContext(), options)
                    .setOnSelectListener(new OovSelectListener(this, index))
                    .showAt(lin1, index);
        }
    }

    /**
     * Keeps the index found when the popup opened and compares each pick against it, unchecking
     * that item and checking the new one.
     */
    public class OovSelectListener implements CheckListPopup.OnItemSelectListener {
        public final OovClickListener parent;
        public final int index;

        public OovSelectListener(OovClickListener parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public void onSelect(int position) {
            if (position != index) {
                if (position != index) {
                    options.get(index).setCheck(false);
                    if (position != 0)
                        options.get(position).setCheck(true);
                }
                // Stores the chosen name in the row's bean, then shows ds_w for an empty name or
                // the name itself.
                parent.cfg.setOOV(options.get(position).getName());
                parent.textView.setText(parent.cfg.getOOV().equals("") ? getString(R.string.ds_w) : parent.cfg.getOOV());
            }
        }
    }

    /**
     * Same flow as the OOV listener, but for the OCV field; it shares options and lin1 as the
     * anchor.
     */
    public class OcvClickListener implements View.OnClickListener {

        public final TextView textView;
        public final DSGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean cfg;
        public final TankAdapter adapter;

        public OcvClickListener(TankAdapter adapter, TextView textView, DSGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean cfg) {
            this.adapter = adapter;
            this.textView = textView;
            this.cfg = cfg;
        }

        @Override
        public void onClick(View v) {
            final int index = indexOf(DSNoTankFragment.this, options, textView.getText().toString());
            CheckListPopup.create(getContext(), options)
                    .setOnSelectListener(new OcvSelectListener(this, index))
                    .showAt(lin1, index);
        }
    }

    /**
     * Same check moving as for OOV, but writing OCV; the index is the one found when the popup
     * opened.
     */
    public class OcvSelectListener implements CheckListPopup.OnItemSelectListener {
        public final OcvClickListener parent;
        public final int index;

        public OcvSelectListener(OcvClickListener parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public void onSelect(int position) {
            if (position != index) {
                if (position != index) {
                    options.get(index).setCheck(false);
                    if (position != 0)
                        options.get(position).setCheck(true);
                }
                parent.cfg.setOCV(options.get(position).getName());
                parent.textView.setText(parent.cfg.getOCV().equals("") ? getString(R.string.ds_w) : parent.cfg.getOCV());
            }
        }
    }

    /**
     * Same flow as the OOV listener, but for the IV field, over the shared options list.
     */
    public class IvClickListener implements View.OnClickListener {

        public final TextView textView;
        public final DSGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean cfg;
        public final TankAdapter adapter;

        public IvClickListener(TankAdapter adapter, TextView textView, DSGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean cfg) {
            this.adapter = adapter;
            this.textView = textView;
            this.cfg = cfg;
        }

        @Override
        public void onClick(View v) {
            final int index = indexOf(DSNoTankFragment.this, options, textView.getText().toString());
            CheckListPopup.create(getContext(), options)
                    .setOnSelectListener(new IvSelectListener(this, index))
                    .showAt(lin1, index);
        }
    }

    /**
     * Same check moving as for OOV, but writing IV; a pick equal to the opening index changes
     * nothing.
     */
    public class IvSelectListener implements CheckListPopup.OnItemSelectListener {
        public final IvClickListener parent;
        public final int index;

        public IvSelectListener(IvClickListener parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public void onSelect(int position) {
            if (position != index) {
                if (position != index) {
                    options.get(index).setCheck(false);
                    if (position != 0)
                        options.get(position).setCheck(true);
                }
                parent.cfg.setIV(options.get(position).getName());
                parent.textView.setText(parent.cfg.getIV().equals("") ? getString(R.string.ds_w) : parent.cfg.getIV());
            }
        }
    }
}
