/*
 * Shows a device's host configuration as a ten-row list, where each row pairs a label with a value
 * read from the topic's host-config bean. The adapter binds rows by position, so the order of
 * labels in initLabels must match the cases in toBindViewHolder. Row 0 maps the numeric HT field
 * to a model name and cannot be edited. Rows 1 to 9 display a string field, with a placeholder
 * when it is empty, and open a CheckListPopup on tap. Choosing an option moves the check flag in
 * the shared option list, writes the option's name into the bean, and redraws the list, so the
 * bean and the option lists are the shared state that rows and popups edit in place.
 */
package com.dorbevia.device.fragment.dsmart.param;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.dsmart.DSGetOperatParmTopic;
import com.dorbevia.device.bean.pop.ListBean;

import picker.CheckListPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主机配置参数
 */
public class DSHostFragment extends BaseAppFragment {

    @BindView(R2.id.ms_view)
    public MultiStateView multiStateView;
    /**
     * Gets the layout manager and adapter in onCreateView; its row count is the number of labels.
     */
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Created in onCreateView with the fragment's context, so it is null until then.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Reads the outer fragment's topic and option lists on every bind, so changes to those fields
     * show on the next refresh.
     */
    public HostAdapter adapter;

    /**
     * Replaced in onCreateView by a fixed-size list backed by the labels array; adding or removing
     * rows through it would throw.
     */
    public List<String> labelList = new ArrayList<>();
    /**
     * labels stays null until initLabels runs; models is indexed by the host-config HT value in
     * row 0, so its order decides which name each number shows.
     */
    public String[] labels, models = {"DiSMART-4L", "DiSMART-8L", "DiSMART-12L", "DiSMART-M4L", "DiSMART-M8L", "DiSMART-M12L",
            "DiSMART-M2L", "DiSMART-M6L"};

    /**
     * Source of every displayed value; when it is null the adapter binds nothing, and rows keep
     * whatever their item layout shows by default.
     */
    public DSGetOperatParmTopic topic;
    /**
     * Each list is shared by reference with the popups, which flip the items' check flags in
     * place; the flags stay on these ListBean objects across popups.
     */
    public List<ListBean> ppOptions, voltageOptions, tcvOptions, lsOptions, tovOptions, wtOptions, psOptions;

    /**
     * Leaves topic and all option lists null; with topic null every row binds empty, and tapping
     * would never be reached because no click listeners get set.
     */
    public DSHostFragment() {
    }

    /**
     * Stores the parsed topic and the option lists that the row popups offer; nothing is copied,
     * so edits made by the popups land in the caller's objects.
     */
    public DSHostFragment(DSGetOperatParmTopic topic,
                          List<ListBean> ppOptions,
                          List<ListBean> voltageOptions,
                          List<ListBean> tcvOptions,
                          List<ListBean> lsOptions,
                          List<ListBean> tovOptions,
                          List<ListBean> wtOptions,
                          List<ListBean> psOptions) {
        this.topic = topic;
        this.ppOptions = ppOptions;
        this.voltageOptions = voltageOptions;
        this.tcvOptions = tcvOptions;
        this.lsOptions = lsOptions;
        this.tovOptions = tovOptions;
        this.wtOptions = wtOptions;
        this.psOptions = psOptions;
    }

    /**
     * Builds the ten row labels from string resources; index i here is the row handled by case i
     * in toBindViewHolder, so a reorder here must also change the switch. getString needs the
     * fragment attached to a context.
     */
    public final void initLabels() {
        labels = new String[]{
                getString(R.string.ds_xdjxh),
                getString(R.string.ds_sbkzd),
                getString(R.string.ds_zwdkzd),
                getString(R.string.ds_kstfkzd),
                getString(R.string.ds_gstfkzd),
                getString(R.string.ds_swcgq),
                getString(R.string.ds_zsfkzd),
                getString(R.string.ds_sysbkzd),
                getString(R.string.ds_gzcgq),
                getString(R.string.ds_ylcgq),
        };
    }

    /**
     * Layout that holds the multi-state view and the RecyclerView bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_host_param_ds;
    }

    /**
     * Builds the labels first, because labels is null until then and Arrays.asList needs the
     * array; then wires a vertical LinearLayoutManager and the adapter onto the bound
     * RecyclerView.
     */
    @Override
    public void onCreateView(View fragmentRootView, Bundle savedInstanceState) {
        initLabels();
        labelList = Arrays.asList(labels);
        adapter = new HostAdapter(getContext(), labelList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Binds one label string per row and picks the host-config field and popup for the row from
     * its position alone.
     */
    public class HostAdapter extends BaseAdapter<String> {

        public HostAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_host_param_ds;
        }

        /**
         * Sets label, value and click behaviour for the row at position; every bind reads hostCfg
         * fresh from topic, so after a popup writes a value and calls notifyDataSetChanged the new
         * text appears.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {

            // Row 0 hides the icon and sets no click listener, and the other rows never restore
            // either, so holders are kept out of recycling to stop that state moving to another
            // position.
            holder.setIsRecyclable(false);
            // Returns before even the label is set, so with no topic the rows show no label text
            // either.
            if (topic == null) {
                return;
            }
            LinearLayout layout = (LinearLayout) holder.getView(R.id.lin1);
            TextView tvLabel = (TextView) holder.getView(R.id.tv1);
            TextView tvValue = (TextView) holder.getView(R.id.tv2);
            ImageView ivIcon = (ImageView) holder.getView(R.id.iv1);
            tvLabel.setText(list.get(position));
            // Taken from the topic each time, so all listeners created in this bind hold the same
            // bean object that later setter calls change.
            DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg = topic.getData().getHostCfg();
            switch (position) {
                case 0:
                    ivIcon.setVisibility(View.INVISIBLE);
                    // HT is an index into models; any value of 8 or more is written back to the
                    // bean as 0, so an HT of 8 shows "DiSMART-4L" and the stored config becomes 0.
                    int ht = hostCfg.getHT();
                    if (ht >= models.length) {
                        hostCfg.setHT(0);
                    }
                    tvValue.setText(models[hostCfg.getHT()]);
                    break;
                case 1:
                    // An empty Pp field shows the ds_w string instead; that placeholder text is
                    // what the popup later looks up, so it preselects an option only if one
                    // carries the same name.
                    tvValue.setText(hostCfg.getPp().equals("") ? getString(R.string.ds_w) : hostCfg.getPp());
                    // A new listener is created on each bind and replaces the previous one on this
                    // row's layout.
                    layout.setOnClickListener(new PpClickListener(this, tvValue, hostCfg, layout));
                    break;
                case 2:
                    // Row 2 edits UV; like rows 3 and 4, its popup offers ppOptions.
                    tvValue.setText(hostCfg.getUV().equals("") ? getString(R.string.ds_w) : hostCfg.getUV());
                    layout.setOnClickListener(new UvClickListener(this, tvValue, hostCfg, layout));
                    break;
                case 3:
                    tvValue.setText(hostCfg.getTOV().equals("") ? getString(R.string.ds_w) : hostCfg.getTOV());
                    layout.setOnClickListener(new TovClickListener(this, tvValue, hostCfg, layout));
                    break;
                case 4:
                    // Row 4 edits TCV through the ppOptions list, not tcvOptions.
                    tvValue.setText(hostCfg.getTCV().equals("") ? getString(R.string.ds_w) : hostCfg.getTCV());
                    layout.setOnClickListener(new TcvClickListener(this, tvValue, hostCfg, layout));
                    break;
                case 5:
                    tvValue.setText(hostCfg.getWT().equals("") ? getString(R.string.ds_w) : hostCfg.getWT());
                    layout.setOnClickListener(new WtClickListener(this, tvValue, hostCfg, layout));
                    break;
                case 6:
                    // Rows 6 and 7 both pick from voltageOptions, so a check flag set by one is
                    // seen by the other's next popup.
                    tvValue.setText(hostCfg.getACV().equals("") ? getString(R.string.ds_w) : hostCfg.getACV());
                    layout.setOnClickListener(new AcvClickListener(this, tvValue, hostCfg, layout));
                    break;
                case 7:
                    tvValue.setText(hostCfg.getHOV().equals("") ? getString(R.string.ds_w) : hostCfg.getHOV());
                    layout.setOnClickListener(new HovClickListener(this, tvValue, hostCfg, layout));
                    break;
                case 8:
                    // Row 8 edits LS from lsOptions.
                    tvValue.setText(hostCfg.getLS().equals("") ? getString(R.string.ds_w) : hostCfg.getLS());
                    layout.setOnClickListener(new LsClickListener(this, tvValue, hostCfg, layout));
                    break;
                case 9:
                    // Row 9 edits PS from psOptions.
                    tvValue.setText(hostCfg.getPS().equals("") ? getString(R.string.ds_w) : hostCfg.getPS());
                    layout.setOnClickListener(new PsClickListener(this, tvValue, hostCfg, layout));
                    break;
            }
        }

        /**
         * Opens voltageOptions for row 6 and holds the row's text view, bean and layout so the
         * select callback can write ACV.
         */
        private class AcvClickListener implements View.OnClickListener {
            private final HostAdapter adapter;
            private final TextView tvValue;
            private final DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg;
            private final LinearLayout layout;

            AcvClickListener(HostAdapter adapter, TextView tvValue, DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg, LinearLayout layout) {
                this.adapter = adapter;
                this.tvValue = tvValue;
                this.hostCfg = hostCfg;
                this.layout = layout;
            }

            /**
             * Finds the current value's position by matching the shown text against option names,
             * then shows the popup at the row layout with that index.
             */
            @Override
            public void onClick(View view) {
                // The text may be the ds_w placeholder rather than a real option name; then
                // indexOfName falls back to 0.
                String name = tvValue.getText().toString();
                int index = indexOfName(voltageOptions, name);
                CheckListPopup popup = CheckListPopup.create(getContext(), voltageOptions);
                popup.setOnSelectListener(new AcvSelectListener(this, index)).showAt(layout, index);
            }

            /**
             * Remembers the index that was current when the popup opened, so the old check can be
             * cleared on selection.
             */
            private class AcvSelectListener implements CheckListPopup.OnItemSelectListener {
                private final AcvClickListener clickListener;
                private final int index;

                AcvSelectListener(AcvClickListener clickListener, int index) {
                    this.clickListener = clickListener;
                    this.index = index;
                }

                /**
                 * Traced with names [A, B, C] and "B" shown, index is 1: picking 2 clears B's
                 * check, sets C's, stores "C" and redraws; picking 0 clears B but leaves A
                 * unchecked; picking 1 changes nothing.
                 */
                @Override
                public void onSelect(int select) {
                    // Reselecting the current option leaves flags and bean untouched and skips the
                    // redraw.
                    if (select == index) {
                        return;
                    }
                    if (select != index) {
                        voltageOptions.get(index).setCheck(false);
                        // Position 0 is never marked checked here, only unchecked elsewhere.
                        if (select != 0) {
                            voltageOptions.get(select).setCheck(true);
                        }
                    }
                    // Writes the option's name, not its index, into the bean; the redraw then
                    // shows it because row 6 reads ACV.
                    clickListener.hostCfg.setACV(voltageOptions.get(select).getName());
                    // Rebinds all rows, which also builds fresh click listeners holding the
                    // updated values.
                    adapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Opens voltageOptions for row 7 and writes the chosen name into HOV.
         */
        private class HovClickListener implements View.OnClickListener {
            private final HostAdapter adapter;
            private final TextView tvValue;
            private final DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg;
            private final LinearLayout layout;

            HovClickListener(HostAdapter adapter, TextView tvValue, DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg, LinearLayout layout) {
                this.adapter = adapter;
                this.tvValue = tvValue;
                this.hostCfg = hostCfg;
                this.layout = layout;
            }

            /**
             * Same lookup against voltageOptions as row 6, so both rows share one list's check
             * flags.
             */
            @Override
            public void onClick(View view) {
                String name = tvValue.getText().toString();
                int index = indexOfName(voltageOptions, name);
                CheckListPopup popup = CheckListPopup.create(getContext(), voltageOptions);
                popup.setOnSelectListener(new HovSelectListener(this, index)).showAt(layout, index);
            }

            private class HovSelectListener implements CheckListPopup.OnItemSelectListener {
                private final HovClickListener clickListener;
                private final int index;

                HovSelectListener(HovClickListener clickListener, int index) {
                    this.clickListener = clickListener;
                    this.index = index;
                }

                /**
                 * Same selection flow as the ACV callback, ending in setHOV and a full redraw.
                 */
                @Override
                public void onSelect(int select) {
                    if (select == index) {
                        return;
                    }
                    if (select != index) {
                        voltageOptions.get(index).setCheck(false);
                        if (select != 0) {
                            voltageOptions.get(select).setCheck(true);
                        }
                    }
                    clickListener.hostCfg.setHOV(voltageOptions.get(select).getName());
                    adapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Opens lsOptions for row 8 and writes the chosen name into LS.
         */
        private class LsClickListener implements View.OnClickListener {
            private final HostAdapter adapter;
            private final TextView tvValue;
            private final DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg;
            private final LinearLayout layout;

            LsClickListener(HostAdapter adapter, TextView tvValue, DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg, LinearLayout layout) {
                this.adapter = adapter;
                this.tvValue = tvValue;
                this.hostCfg = hostCfg;
                this.layout = layout;
            }

            /**
             * Matches the shown LS text against lsOptions names to pick the popup's starting
             * index.
             */
            @Override
            public void onClick(View view) {
                String name = tvValue.getText().toString();
                int index = indexOfName(lsOptions, name);
                CheckListPopup popup = CheckListPopup.create(getContext(), lsOptions);
                popup.setOnSelectListener(new LsSelectListener(this, index)).showAt(layout, index);
            }

            private class LsSelectListener implements CheckListPopup.OnItemSelectListener {
                private final LsClickListener clickListener;
                private final int index;

                LsSelectListener(LsClickListener clickListener, int index) {
                    this.clickListener = clickListener;
                    this.index = index;
                }

                /**
                 * Clears the previous check in lsOptions, marks the new one unless it is position
                 * 0, then stores its name in LS.
                 */
                @Override
                public void onSelect(int select) {
                    if (select == index) {
                        return;
                    }
                    if (select != index) {
                        lsOptions.get(index).setCheck(false);
                        if (select != 0) {
                            lsOptions.get(select).setCheck(true);
                        }
                    }
                    clickListener.hostCfg.setLS(lsOptions.get(select).getName());
                    adapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Opens psOptions for row 9 and writes the chosen name into PS.
         */
        private class PsClickListener implements View.OnClickListener {
            private final HostAdapter adapter;
            private final TextView tvValue;
            private final DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg;
            private final LinearLayout layout;

            PsClickListener(HostAdapter adapter, TextView tvValue, DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg, LinearLayout layout) {
                this.adapter = adapter;
                this.tvValue = tvValue;
                this.hostCfg = hostCfg;
                this.layout = layout;
            }

            /**
             * Matches the shown PS text against psOptions names to find the starting index.
             */
            @Override
            public void onClick(View view) {
                String name = tvValue.getText().toString();
                int index = indexOfName(psOptions, name);
                CheckListPopup popup = CheckListPopup.create(getContext(), psOptions);
                popup.setOnSelectListener(new PsSelectListener(this, index)).showAt(layout, index);
            }

            private class PsSelectListener implements CheckListPopup.OnItemSelectListener {
                private final PsClickListener clickListener;
                private final int index;

                PsSelectListener(PsClickListener clickListener, int index) {
                    this.clickListener = clickListener;
                    this.index = index;
                }

                /**
                 * Moves the check in psOptions, stores the chosen name in PS and rebinds all rows.
                 */
                @Override
                public void onSelect(int select) {
                    if (select == index) {
                        return;
                    }
                    if (select != index) {
                        psOptions.get(index).setCheck(false);
                        if (select != 0) {
                            psOptions.get(select).setCheck(true);
                        }
                    }
                    clickListener.hostCfg.setPS(psOptions.get(select).getName());
                    adapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Opens wtOptions for row 5 and writes the chosen name into WT.
         */
        private class WtClickListener implements View.OnClickListener {
            private final HostAdapter adapter;
            private final TextView tvValue;
            private final DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg;
            private final LinearLayout layout;

            WtClickListener(HostAdapter adapter, TextView tvValue, DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg, LinearLayout layout) {
                this.adapter = adapter;
                this.tvValue = tvValue;
                this.hostCfg = hostCfg;
                this.layout = layout;
            }

            /**
             * Matches the shown WT text against wtOptions names to find the starting index.
             */
            @Override
            public void onClick(View view) {
                String name = tvValue.getText().toString();
                int index = indexOfName(wtOptions, name);
                CheckListPopup popup = CheckListPopup.create(getContext(), wtOptions);
                popup.setOnSelectListener(new WtSelectListener(this, index)).showAt(layout, index);
            }

            private class WtSelectListener implements CheckListPopup.OnItemSelectListener {
                private final WtClickListener clickListener;
                private final int index;

                WtSelectListener(WtClickListener clickListener, int index) {
                    this.clickListener = clickListener;
                    this.index = index;
                }

                /**
                 * Moves the check in wtOptions, stores the chosen name in WT and rebinds all rows.
                 */
                @Override
                public void onSelect(int select) {
                    if (select == index) {
                        return;
                    }
                    if (select != index) {
                        wtOptions.get(index).setCheck(false);
                        if (select != 0) {
                            wtOptions.get(select).setCheck(true);
                        }
                    }
                    clickListener.hostCfg.setWT(wtOptions.get(select).getName());
                    adapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Row 4's listener; it offers ppOptions and writes the chosen name into TCV.
         */
        private class TcvClickListener implements View.OnClickListener {
            private final HostAdapter adapter;
            private final TextView tvValue;
            private final DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg;
            private final LinearLayout layout;

            TcvClickListener(HostAdapter adapter, TextView tvValue, DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg, LinearLayout layout) {
                this.adapter = adapter;
                this.tvValue = tvValue;
                this.hostCfg = hostCfg;
                this.layout = layout;
            }

            /**
             * Looks up the shown TCV text in ppOptions, the same list rows 1, 2 and 3 use, so
             * their check flags are shared.
             */
            @Override
            public void onClick(View view) {
                String name = tvValue.getText().toString();
                int index = indexOfName(ppOptions, name);
                CheckListPopup popup = CheckListPopup.create(getContext(), ppOptions);
                popup.setOnSelectListener(new TcvSelectListener(this, index)).showAt(layout, index);
            }

            private class TcvSelectListener implements CheckListPopup.OnItemSelectListener {
                private final TcvClickListener clickListener;
                private final int index;

                TcvSelectListener(TcvClickListener clickListener, int index) {
                    this.clickListener = clickListener;
                    this.index = index;
                }

                /**
                 * Moves the check in ppOptions, stores the chosen name in TCV and rebinds all
                 * rows.
                 */
                @Override
                public void onSelect(int select) {
                    if (select == index) {
                        return;
                    }
                    if (select != index) {
                        ppOptions.get(index).setCheck(false);
                        if (select != 0) {
                            ppOptions.get(select).setCheck(true);
                        }
                    }
                    clickListener.hostCfg.setTCV(ppOptions.get(select).getName());
                    adapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Row 3's listener; it offers ppOptions and writes the chosen name into TOV.
         */
        private class TovClickListener implements View.OnClickListener {
            private final HostAdapter adapter;
            private final TextView tvValue;
            private final DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg;
            private final LinearLayout layout;

            TovClickListener(HostAdapter adapter, TextView tvValue, DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg, LinearLayout layout) {
                this.adapter = adapter;
                this.tvValue = tvValue;
                this.hostCfg = hostCfg;
                this.layout = layout;
            }

            /**
             * Looks up the shown TOV text among ppOptions names to find the starting index.
             */
            @Override
            public void onClick(View view) {
                String name = tvValue.getText().toString();
                int index = indexOfName(ppOptions, name);
                CheckListPopup popup = CheckListPopup.create(getContext(), ppOptions);
                popup.setOnSelectListener(new TovSelectListener(this, index)).showAt(layout, index);
            }

            private class TovSelectListener implements CheckListPopup.OnItemSelectListener {
                private final TovClickListener clickListener;
                private final int index;

                TovSelectListener(TovClickListener clickListener, int index) {
                    this.clickListener = clickListener;
                    this.index = index;
                }

                /**
                 * Moves the check in ppOptions, stores the chosen name in TOV and rebinds all
                 * rows.
                 */
                @Override
                public void onSelect(int select) {
                    if (select == index) {
                        return;
                    }
                    if (select != index) {
                        ppOptions.get(index).setCheck(false);
                        if (select != 0) {
                            ppOptions.get(select).setCheck(true);
                        }
                    }
                    clickListener.hostCfg.setTOV(ppOptions.get(select).getName());
                    adapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Row 2's listener; it offers ppOptions and writes the chosen name into UV.
         */
        private class UvClickListener implements View.OnClickListener {
            private final HostAdapter adapter;
            private final TextView tvValue;
            private final DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg;
            private final LinearLayout layout;

            UvClickListener(HostAdapter adapter, TextView tvValue, DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg, LinearLayout layout) {
                this.adapter = adapter;
                this.tvValue = tvValue;
                this.hostCfg = hostCfg;
                this.layout = layout;
            }

            /**
             * Looks up the shown UV text among ppOptions names to find the starting index.
             */
            @Override
            public void onClick(View view) {
                String name = tvValue.getText().toString();
                int index = indexOfName(ppOptions, name);
                CheckListPopup popup = CheckListPopup.create(getContext(), ppOptions);
                popup.setOnSelectListener(new UvSelectListener(this, index)).showAt(layout, index);
            }

            private class UvSelectListener implements CheckListPopup.OnItemSelectListener {
                private final UvClickListener clickListener;
                private final int index;

                UvSelectListener(UvClickListener clickListener, int index) {
                    this.clickListener = clickListener;
                    this.index = index;
                }

                /**
                 * Moves the check in ppOptions, stores the chosen name in UV and rebinds all rows.
                 */
                @Override
                public void onSelect(int select) {
                    if (select == index) {
                        return;
                    }
                    if (select != index) {
                        ppOptions.get(index).setCheck(false);
                        if (select != 0) {
                            ppOptions.get(select).setCheck(true);
                        }
                    }
                    clickListener.hostCfg.setUV(ppOptions.get(select).getName());
                    adapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Row 1's listener; it offers ppOptions and writes the chosen name into Pp.
         */
        private class PpClickListener implements View.OnClickListener {

            private final HostAdapter adapter;
            private final TextView tvValue;
            private final DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg;
            private final LinearLayout layout;

            PpClickListener(HostAdapter adapter, TextView tvValue, DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg, LinearLayout layout) {
                this.adapter = adapter;
                this.tvValue = tvValue;
                this.hostCfg = hostCfg;
                this.layout = layout;
            }

            /**
             * Looks up the shown Pp text among ppOptions names to find the starting index.
             */
            @Override
            public void onClick(View view) {
                String name = tvValue.getText().toString();
                int index = indexOfName(ppOptions, name);
                CheckListPopup popup = CheckListPopup.create(getContext(), ppOptions);
                popup.setOnSelectListener(new PpSelectListener(this, index)).showAt(layout, index);
            }

            private class PpSelectListener implements CheckListPopup.OnItemSelectListener {

                private final PpClickListener clickListener;
                private final int index;

                PpSelectListener(PpClickListener clickListener, int index) {
                    this.clickListener = clickListener;
                    this.index = index;
                }

                /**
                 * Moves the check in ppOptions, stores the chosen name in Pp and rebinds all rows.
                 */
                @Override
                public void onSelect(int select) {
                    if (select == index) {
                        return;
                    }
                    if (select != index) {
                        ppOptions.get(index).setCheck(false);
                        if (select != 0) {
                            ppOptions.get(select).setCheck(true);
                        }
                    }
                    clickListener.hostCfg.setPp(ppOptions.get(select).getName());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Returns the position of the option whose name equals name, scanning the whole list; with
     * duplicate names the last match wins, and with no match, an empty list or the placeholder
     * text it returns 0, which callers then treat as the current option.
     */
    public final int indexOfName(List<ListBean> options, String name) {
        int index = 0;
        for (int i = 0; i < options.size(); i++) {
            ListBean listBean = options.get(i);
            String itemName = listBean.getName();
            // Compares with equals on the item's name, so matching is exact and case-sensitive;
            // names [A, B, B] and "B" give 2.
            if (itemName.equals(name)) {
                index = i;
            }
        }
        return index;
    }
}
