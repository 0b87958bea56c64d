/*
 * Builds a two-level editing list for the advance config of a GetOperatParmTopic. An outer
 * RecyclerView has three group rows, and each row holds its own nested RecyclerView of labelled
 * value rows. The fragment gets the topic from its constructor or, when re-created, by parsing
 * JSON kept in its arguments, and keeps advanceCfg pointing into that topic. Binding flows from
 * FiAdapter, which picks a child list and a type code by row position, to FiChildAdapter, which
 * sends each row to bindEcItem, bindPhItem or bindChannelItem. Those methods show the current
 * value and attach a listener whose InputPopup writes the confirmed string back into advanceCfg
 * and the row's TextView.
 */
package com.dorbevia.device.fragment.fismart.param;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.fismart.GetOperatParmTopic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import format.NumberFormatter;
import json.JsonUtil;
import picker.InputPopup;

/**
 * Group order is fixed: outer position 0 uses ecItems with type 0, position 1 uses phItems with
 * type 1, and position 2 uses channelItems with type 2. The bind methods pick an advanceCfg field
 * by child position, so each title array's order must match the switch cases of its bind method,
 * or titles and values drift apart.
 */
public class ParamSetFragment extends BaseAppFragment {

    /**
     * Injected from R2.id.recyclerView. onCreateView sets its layout manager and adapter directly,
     * so the injection has to have run before that call.
     */
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Outer group titles. Its three entries are the only positions FiAdapter.toBindViewHolder
     * accepts; any other position throws.
     */
    public String[] topTitles;
    /**
     * Eight titles whose positions 0 to 7 match the cases of bindEcItem.
     */
    public String[] fiTitles;
    /**
     * Eight titles whose positions 0 to 7 match the cases of bindPhItem.
     */
    public String[] phTitles;
    /**
     * Nine titles whose positions 0 to 8 match the cases of bindChannelItem. Only the first is
     * shown regardless of the FCCFG count.
     */
    public String[] channelTitles;

    /**
     * The empty ArrayLists only last until onCreateView, which replaces all four with fixed-size
     * Arrays.asList views of the title arrays. After that, adding to or removing from them throws
     * UnsupportedOperationException.
     */
    public List<String> topItems = new ArrayList<>();
    /**
     * Filled from fiTitles; there is no separate ec title array.
     */
    public List<String> ecItems = new ArrayList<>();
    public List<String> phItems = new ArrayList<>();
    public List<String> channelItems = new ArrayList<>();

    /**
     * Kept in a field only alongside the adapter; a fresh manager is made each time onCreateView
     * runs.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Outer adapter, reached by refreshAdapter. It stays null until onCreateView runs.
     */
    public FiAdapter adapter;
    /**
     * The topic being edited. bindChannelItem reads the size of its FCCFG list on every bind to
     * decide which channel rows are visible.
     */
    public GetOperatParmTopic topic;
    /**
     * Points at the object inside topic, not at a copy made here. Every setter a listener calls
     * therefore changes topic itself, and the change reaches whatever else holds the same
     * instance.
     */
    public GetOperatParmTopic.DataBean.AdvanceCfgBean advanceCfg;

    /**
     * Used by the screen that shows this fragment. topic must be non-null and have data, since
     * getData().getAdvanceCfg() is called at once and a null anywhere in that chain throws here.
     */
    public ParamSetFragment(GetOperatParmTopic topic) {
        this.topic = topic;
        this.advanceCfg = topic.getData().getAdvanceCfg();
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        // The JSON string is produced now, so it holds the values as of construction. Edits made
        // later through advanceCfg are not written back into the arguments.
        args.putString("topic", JsonUtil.toJson(topic));
        setArguments(args);
    }

    /**
     * Lets the system re-create the fragment without parameters. topic and advanceCfg stay null
     * until onCreate fills them from the arguments.
     */
    public ParamSetFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the parameterized constructor already set topic, so the live shared
        // instance is not replaced by a parsed copy. A fragment built with the no-argument
        // constructor and no arguments keeps topic null.
        if (topic == null && getArguments() != null) {
            // Only a fragment the system re-created is without them; one its screen made keeps the
            // objects it shares with that screen.
            topic = JsonUtil.fromJson(getArguments().getString("topic"), GetOperatParmTopic.class);
            // Re-derived from the parsed topic so advanceCfg again points inside the same object
            // that the bind methods read and the listeners write.
            advanceCfg = topic.getData().getAdvanceCfg();
        }
    }

    /**
     * Rebinding the outer rows runs FiAdapter.toBindViewHolder, which builds fresh child adapters,
     * and those reread every shown value from advanceCfg. Called before onCreateView, the adapter
     * is null and nothing happens.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_param_set;
    }

    /**
     * getString needs the fragment attached to a context, so the titles are built here rather than
     * at construction. The arrays are rebuilt each time the view is created.
     */
    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        topTitles = new String[]{
                getString(R.string.eckzcs) , getString(R.string.phkzcs) , getString(R.string.xftdfmdzxzz)
        };
        fiTitles = new String[]{
                getString(R.string.pcsz)  , getString(R.string.icsz)  , getString(R.string.dcsz) ,
                getString(R.string.rrcz) , getString(R.string.zdkdz) ,
                getString(R.string.fi_zxkdz)  , getString(R.string.fi_zdtzz)  , getString(R.string.fi_qsz)
        };
        phTitles = new String[]{
                getString(R.string.procsz) , getString(R.string.intcsz) , getString(R.string.difcsz),
                getString(R.string.rrczph) , getString(R.string.zdkdz) ,
                getString(R.string.fi_zxkdz) , getString(R.string.fi_zdtzz) , getString(R.string.fi_qsz)
        };
        channelTitles = new String[]{
                getString(R.string.zxdzkd) , getString(R.string.atdxzz) , getString(R.string.btdxzz),
                getString(R.string.ctdxzz) , getString(R.string.dtdxzz) , getString(R.string.etdxzz),
                getString(R.string.ftdxzz) , getString(R.string.gtdxzz) , getString(R.string.htdxzz)
        };

        // Arrays.asList wraps each array without copying. The result is lists of 3, 8, 8 and 9
        // entries, matching the switch cases in the adapters and bind methods.
        topItems = Arrays.asList(topTitles);
        ecItems = Arrays.asList(fiTitles);
        phItems = Arrays.asList(phTitles);
        channelItems = Arrays.asList(channelTitles);

        layoutManager = new LinearLayoutManager(getContext());
        // Starts the outer list on topItems, so it shows exactly three group rows.
        adapter = new FiAdapter(getContext(), topItems);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Does nothing beyond the base class; values are not rebound on resume, which takes an
     * explicit refreshAdapter call.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Outer adapter. Each of its three rows shows a group title in tvA1 and hosts a nested
     * RecyclerView filled by a FiChildAdapter.
     */
    public class FiAdapter extends BaseAdapter<String> {

        public FiAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_param_set_fi;
        }

        /**
         * Runs on every bind, so a new LinearLayoutManager and child adapter replace whatever the
         * nested RecyclerView held before. A rebind therefore shows the current advanceCfg values
         * rather than ones cached in an old child adapter.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            holder.setText(R.id.tvA1, list.get(position));
            // This local variable shadows the fragment's outer adapter field; assigning it never
            // touches the field refreshAdapter uses.
            FiChildAdapter adapter = null;
            LinearLayoutManager manager  = new LinearLayoutManager(ParamSetFragment.this.getContext());
            RecyclerView recyclerView = (RecyclerView)holder.getView(R.id.recyclerView);
            // Position picks both the child list and the type code FiChildAdapter uses to choose a
            // bind method. For example, position 1 gives phItems with type 1, so its eight rows go
            // through bindPhItem and read the PH fields.
            switch (position){
                case 0:
                    adapter = new FiChildAdapter(ParamSetFragment.this.getContext(), ecItems, 0);
                    break;
                case 1:
                    adapter = new FiChildAdapter(ParamSetFragment.this.getContext(), phItems, 1);
                    break;
                case 2:
                    adapter = new FiChildAdapter(ParamSetFragment.this.getContext(), channelItems, 2);
                    break;
                // topItems has three entries, so this is reached only if the outer list grows
                // without a matching case here.
                default:
                    throw new IllegalStateException("Unexpected value: " + position);
            }
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * Inner adapter for one group. Every row gets its title in tvA1; type decides how tvB1 and the
     * lin1 row are filled.
     */
    public class FiChildAdapter extends BaseAdapter<String> {
        /**
         * 0 binds through bindEcItem, 1 through bindPhItem and 2 through bindChannelItem. Any
         * other value leaves rows with only their title and no listener.
         */
        public int type = 0;
        public FiChildAdapter(Context context, List<String> list, int type) {
            super(context, list);
            this.type = type;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_param_set_child_fi;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            // lin1 is the clickable row and tvB1 its value field. Both go to the bind methods so
            // they can hide the row, set the text and attach the listener.
            LinearLayout linearLayout1 = (LinearLayout) holder.getView(R.id.lin1);
            TextView valueTextView = (TextView) holder.getView(R.id.tvB1);
            holder.setText(R.id.tvA1, list.get(position));
            // Passed on so the listener can use the same label as the popup heading.
            String title = list.get(position);
            // Dispatch is by the adapter's fixed type, not by position; the position is passed
            // through so the bind method can pick the field.
            switch (type){
                case 0:
                    bindEcItem(position, valueTextView, linearLayout1, title);
                    break;
                case 1:
                    bindPhItem(position, valueTextView, linearLayout1, title);
                    break;
                case 2:
                    bindChannelItem(position, valueTextView, linearLayout1, title);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Binds the eight ec rows. Positions 0 to 4 always format their value with
     * NumberFormatter.formatControlValue and get a listener; positions 5 to 7 first check whether
     * their field exists. Each listener gets this fragment, so it can read advanceCfg again at
     * click time.
     */
    public final void bindEcItem(int position, TextView valueTextView, LinearLayout linearLayout1, String title) {
        switch (position){
            case 0:
                valueTextView.setText(NumberFormatter.formatControlValue(advanceCfg.getECP()));
                linearLayout1.setOnClickListener(new EcpClickListener(this, title, valueTextView));
                break;
            case 1:
                valueTextView.setText(NumberFormatter.formatControlValue(advanceCfg.getECI()));
                linearLayout1.setOnClickListener(new EciClickListener(this, title, valueTextView));
                break;
            case 2:
                valueTextView.setText(NumberFormatter.formatControlValue(advanceCfg.getECD()));
                linearLayout1.setOnClickListener(new EcdClickListener(this, title, valueTextView));
                break;
            case 3:
                valueTextView.setText(NumberFormatter.formatControlValue(advanceCfg.getECT()));
                linearLayout1.setOnClickListener(new EctClickListener(this, title, valueTextView));
                break;
            case 4:
                valueTextView.setText(NumberFormatter.formatControlValue(advanceCfg.getECM()));
                linearLayout1.setOnClickListener(new EcmClickListener(this, title, valueTextView));
                break;
            case 5:
                // A null ECN hides the row and returns before any text or listener is set, so no
                // popup can open for a field the config lacks. ECMA and ECS below follow the same
                // rule.
                if (advanceCfg.getECN() == null) {
                    linearLayout1.setVisibility(View.GONE);
                    return;
                }
                valueTextView.setText(NumberFormatter.formatControlValue(advanceCfg.getECN()));
                linearLayout1.setOnClickListener(new EcnClickListener(this, title, valueTextView));
                break;
            case 6:
                if (advanceCfg.getECMA() == null) {
                    linearLayout1.setVisibility(View.GONE);
                    return;
                }
                valueTextView.setText(NumberFormatter.formatControlValue(advanceCfg.getECMA()));
                linearLayout1.setOnClickListener(new EcmaClickListener(this, title, valueTextView));
                break;
            case 7:
                if (advanceCfg.getECS() == null) {
                    linearLayout1.setVisibility(View.GONE);
                    return;
                }
                valueTextView.setText(NumberFormatter.formatControlValue(advanceCfg.getECS()));
                linearLayout1.setOnClickListener(new EcsClickListener(this, title, valueTextView));
                break;
            default:
                break;
        }
    }

    /**
     * Same pattern as bindEcItem, applied to the PH fields of advanceCfg: positions 0 to 4 are
     * shown unconditionally, and positions 5 to 7 depend on their field being non-null.
     */
    public final void bindPhItem(int position, TextView valueTextView, LinearLayout linearLayout1, String title) {
        switch (position){
            case 0:
                valueTextView.setText(NumberFormatter.formatControlValue(advanceCfg.getPHP()));
                linearLayout1.setOnClickListener(new PhpClickListener(this, title, valueTextView));
                break;
            case 1:
                valueTextView.setText(NumberFormatter.formatControlValue(advanceCfg.getPHI()));
                linearLayout1.setOnClickListener(new PhiClickListener(this, title, valueTextView));
                break;
            case 2:
                valueTextView.setText(NumberFormatter.formatControlValue(advanceCfg.getPHD()));
                linearLayout1.setOnClickListener(new PhdClickListener(this, title, valueTextView));
                break;
            case 3:
                valueTextView.setText(NumberFormatter.formatControlValue(advanceCfg.getPHT()));
                linearLayout1.setOnClickListener(new PhtClickListener(this, title, valueTextView));
                break;
            case 4:
                valueTextView.setText(NumberFormatter.formatControlValue(advanceCfg.getPHM()));
                linearLayout1.setOnClickListener(new PhmClickListener(this, title, valueTextView));
                break;
            case 5:
                // As in the ec group, a null PHN, PHMA or PHS hides its row at positions 5, 6 and
                // 7 and leaves it without a listener.
                if (advanceCfg.getPHN() == null) {
                    linearLayout1.setVisibility(View.GONE);
                    return;
                }
                valueTextView.setText(NumberFormatter.formatControlValue(advanceCfg.getPHN()));
                linearLayout1.setOnClickListener(new PhnClickListener(this, title, valueTextView));
                break;
            case 6:
                if (advanceCfg.getPHMA() == null) {
                    linearLayout1.setVisibility(View.GONE);
                    return;
                }
                valueTextView.setText(NumberFormatter.formatControlValue(advanceCfg.getPHMA()));
                linearLayout1.setOnClickListener(new PhmaClickListener(this, title, valueTextView));
                break;
            case 7:
                if (advanceCfg.getPHS() == null) {
                    linearLayout1.setVisibility(View.GONE);
                    return;
                }
                valueTextView.setText(NumberFormatter.formatControlValue(advanceCfg.getPHS()));
                linearLayout1.setOnClickListener(new PhsClickListener(this, title, valueTextView));
                break;
            default:
                break;
        }
    }

    /**
     * Binds the nine channel rows with NumberFormatter.format rather than formatControlValue.
     * Every row gets its text and listener, and only visibility depends on cfgCount. For example,
     * with three FCCFG entries, positions 0, 1 and 2 are visible and positions 3 to 8 stay hidden.
     */
    public final void bindChannelItem(int position, TextView valueTextView, LinearLayout linearLayout1, String title) {
        // 通道行仅在 FCCFG 数量大于其序号时显示
        int cfgCount = topic.getData().getFertChCfg().getFCCFG().size();
        // Hiding first and then showing per case means a reused row view never keeps the
        // visibility of the item it showed before. Positions past 8 fall to default and stay
        // hidden.
        linearLayout1.setVisibility(View.GONE);
        switch (position){
            // The first row has no count check, so MinP shows even when FCCFG is empty.
            case 0:
                valueTextView.setText(NumberFormatter.format(advanceCfg.getMinP()));
                linearLayout1.setOnClickListener(new MinPClickListener(this, title, valueTextView));
                linearLayout1.setVisibility(View.VISIBLE);
                break;
            case 1:
                valueTextView.setText(NumberFormatter.format(advanceCfg.getAF()));
                linearLayout1.setOnClickListener(new AfClickListener(this, title, valueTextView));
                // cfgCount > 1 needs at least two FCCFG entries. For example, a count of 1 hides
                // this AF row while MinP at position 0 still shows.
                if (cfgCount > 1) {
                    linearLayout1.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                valueTextView.setText(NumberFormatter.format(advanceCfg.getBF()));
                linearLayout1.setOnClickListener(new BfClickListener(this, title, valueTextView));
                if (cfgCount > 2) {
                    linearLayout1.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                valueTextView.setText(NumberFormatter.format(advanceCfg.getCF()));
                linearLayout1.setOnClickListener(new CfClickListener(this, title, valueTextView));
                if (cfgCount > 3) {
                    linearLayout1.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                valueTextView.setText(NumberFormatter.format(advanceCfg.getDF()));
                linearLayout1.setOnClickListener(new DfClickListener(this, title, valueTextView));
                if (cfgCount > 4) {
                    linearLayout1.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                valueTextView.setText(NumberFormatter.format(advanceCfg.getEF()));
                linearLayout1.setOnClickListener(new EfClickListener(this, title, valueTextView));
                if (cfgCount > 5) {
                    linearLayout1.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                valueTextView.setText(NumberFormatter.format(advanceCfg.getFF()));
                linearLayout1.setOnClickListener(new FfClickListener(this, title, valueTextView));
                if (cfgCount > 6) {
                    linearLayout1.setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                valueTextView.setText(NumberFormatter.format(advanceCfg.getGF()));
                linearLayout1.setOnClickListener(new GfClickListener(this, title, valueTextView));
                if (cfgCount > 7) {
                    linearLayout1.setVisibility(View.VISIBLE);
                }
                break;
            case 8:
                // Last channel row, shown only with nine or more FCCFG entries.
                valueTextView.setText(NumberFormatter.format(advanceCfg.getHF()));
                linearLayout1.setOnClickListener(new HfClickListener(this, title, valueTextView));
                if (cfgCount > 8) {
                    linearLayout1.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A static nested class that holds the fragment explicitly and reads fragment.advanceCfg at
     * click time rather than keeping the config object. It therefore edits whichever config the
     * fragment points to when the row is tapped. Every listener below has this shape and differs
     * only in field, range, unit type and formatter.
     */
    static class MinPClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        MinPClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            // Opens the popup with the row title, FLOAT input, unit type2 and a range of 0 to 10,
            // shown at valueTextView and prefilled with MinP formatted by NumberFormatter.format.
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type2)
                    .setRange(0, 10)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            // The confirmed string is stored as given, without parsing. The unit
                            // argument of onConfirm is not used by this or any listener here.
                            fragment.advanceCfg.setMinP(value);
                            // Shows the stored string as entered. NumberFormatter.format is applied
                            // only at bind time and when the popup opens.
                            valueTextView.setText(fragment.advanceCfg.getMinP());
                        }
                    })
                    .show(valueTextView, NumberFormatter.format(fragment.advanceCfg.getMinP()));
        }
    }

    /**
     * Edits AF from channel position 1. That row is visible only when FCCFG has more than one
     * entry, though its listener is attached either way.
     */
    static class AfClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        AfClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            // The channel listeners from AF to HF all pass -20 to 20 as the range, which unlike
            // MinP's 0 to 10 admits negative values.
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type2)
                    .setRange(-20, 20)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            // Writes into the shared advanceCfg, so the topic held by the creating
                            // screen has the new AF at once.
                            fragment.advanceCfg.setAF(value);
                            valueTextView.setText(fragment.advanceCfg.getAF());
                        }
                    })
                    .show(valueTextView, NumberFormatter.format(fragment.advanceCfg.getAF()));
        }
    }

    /**
     * Edits BF from channel position 2, which is visible when FCCFG has more than two entries.
     */
    static class BfClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        BfClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type2)
                    .setRange(-20, 20)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            // The value is read back through getBF after the set, so the row shows
                            // what the config now holds.
                            fragment.advanceCfg.setBF(value);
                            valueTextView.setText(fragment.advanceCfg.getBF());
                        }
                    })
                    .show(valueTextView, NumberFormatter.format(fragment.advanceCfg.getBF()));
        }
    }

    /**
     * Edits CF from channel position 3, which is visible when FCCFG has more than three entries.
     */
    static class CfClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        CfClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type2)
                    .setRange(-20, 20)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            // Takes effect on the shared config immediately; there is no cancel
                            // path that restores the old CF.
                            fragment.advanceCfg.setCF(value);
                            valueTextView.setText(fragment.advanceCfg.getCF());
                        }
                    })
                    .show(valueTextView, NumberFormatter.format(fragment.advanceCfg.getCF()));
        }
    }

    /**
     * Edits DF from channel position 4, which is visible when FCCFG has more than four entries.
     */
    static class DfClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        DfClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            // The prefill uses NumberFormatter.format, matching how bindChannelItem showed DF, so
            // the popup starts from the same text the row displayed.
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type2)
                    .setRange(-20, 20)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            fragment.advanceCfg.setDF(value);
                            valueTextView.setText(fragment.advanceCfg.getDF());
                        }
                    })
                    .show(valueTextView, NumberFormatter.format(fragment.advanceCfg.getDF()));
        }
    }

    /**
     * Edits EF from channel position 5, which is visible when FCCFG has more than five entries.
     */
    static class EfClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        EfClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type2)
                    .setRange(-20, 20)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            // Same write-then-read-back order as the other channel listeners; the
                            // raw entered string is what the row shows until the next rebind.
                            fragment.advanceCfg.setEF(value);
                            valueTextView.setText(fragment.advanceCfg.getEF());
                        }
                    })
                    .show(valueTextView, NumberFormatter.format(fragment.advanceCfg.getEF()));
        }
    }

    /**
     * Edits FF from channel position 6, which is visible when FCCFG has more than six entries.
     */
    static class FfClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        FfClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type2)
                    .setRange(-20, 20)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            // Changes topic in place through advanceCfg, as every confirm here
                            // does.
                            fragment.advanceCfg.setFF(value);
                            valueTextView.setText(fragment.advanceCfg.getFF());
                        }
                    })
                    .show(valueTextView, NumberFormatter.format(fragment.advanceCfg.getFF()));
        }
    }

    /**
     * Edits GF from channel position 7, which is visible when FCCFG has more than seven entries.
     */
    static class GfClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        GfClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type2)
                    .setRange(-20, 20)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            // GF is stored as the string the popup returned; any conversion is
                            // left to whoever reads advanceCfg.
                            fragment.advanceCfg.setGF(value);
                            valueTextView.setText(fragment.advanceCfg.getGF());
                        }
                    })
                    .show(valueTextView, NumberFormatter.format(fragment.advanceCfg.getGF()));
        }
    }

    /**
     * Edits HF from channel position 8, the last channel row, which needs at least nine FCCFG
     * entries to be visible.
     */
    static class HfClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        HfClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type2)
                    .setRange(-20, 20)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            // Writes HF into the shared advanceCfg and then redisplays it through
                            // getHF.
                            fragment.advanceCfg.setHF(value);
                            valueTextView.setText(fragment.advanceCfg.getHF());
                        }
                    })
                    .show(valueTextView, NumberFormatter.format(fragment.advanceCfg.getHF()));
        }
    }

    /**
     * Edits ECP from ec position 0, whose title comes from fiTitles[0].
     */
    static class EcpClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        EcpClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            // The ec and ph listeners share unit type4 and a range of 0 to 100. They prefill with
            // formatControlValue, the same formatter bindEcItem and bindPhItem use for the row.
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            // After confirm, the row shows the raw string until the next bind
                            // reformats it through formatControlValue.
                            fragment.advanceCfg.setECP(value);
                            valueTextView.setText(fragment.advanceCfg.getECP());
                        }
                    })
                    .show(valueTextView, NumberFormatter.formatControlValue(fragment.advanceCfg.getECP()));
        }
    }

    /**
     * Edits ECI from ec position 1, a row bindEcItem always shows.
     */
    static class EciClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        EciClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            // Writes ECI into the shared config; refreshAdapter later redisplays
                            // it formatted.
                            fragment.advanceCfg.setECI(value);
                            valueTextView.setText(fragment.advanceCfg.getECI());
                        }
                    })
                    .show(valueTextView, NumberFormatter.formatControlValue(fragment.advanceCfg.getECI()));
        }
    }

    /**
     * Edits ECD from ec position 2, a row bindEcItem always shows.
     */
    static class EcdClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        EcdClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            fragment.advanceCfg.setECD(value);
                            valueTextView.setText(fragment.advanceCfg.getECD());
                        }
                    })
                    .show(valueTextView, NumberFormatter.formatControlValue(fragment.advanceCfg.getECD()));
        }
    }

    /**
     * Edits ECT from ec position 3, a row bindEcItem always shows.
     */
    static class EctClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        EctClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            fragment.advanceCfg.setECT(value);
                            valueTextView.setText(fragment.advanceCfg.getECT());
                        }
                    })
                    .show(valueTextView, NumberFormatter.formatControlValue(fragment.advanceCfg.getECT()));
        }
    }

    /**
     * Edits ECM from ec position 4, the last ec row without a null check.
     */
    static class EcmClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        EcmClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            fragment.advanceCfg.setECM(value);
                            valueTextView.setText(fragment.advanceCfg.getECM());
                        }
                    })
                    .show(valueTextView, NumberFormatter.formatControlValue(fragment.advanceCfg.getECM()));
        }
    }

    /**
     * Edits ECN from ec position 5. bindEcItem attaches it only after getECN was non-null at bind
     * time.
     */
    static class EcnClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        EcnClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            // Writing a value gives ECN a non-null value, so on a later bind its
                            // row passes the null check.
                            fragment.advanceCfg.setECN(value);
                            valueTextView.setText(fragment.advanceCfg.getECN());
                        }
                    })
                    .show(valueTextView, NumberFormatter.formatControlValue(fragment.advanceCfg.getECN()));
        }
    }

    /**
     * Edits ECMA from ec position 6. It is attached only when getECMA was non-null at bind time.
     */
    static class EcmaClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        EcmaClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            fragment.advanceCfg.setECMA(value);
                            valueTextView.setText(fragment.advanceCfg.getECMA());
                        }
                    })
                    .show(valueTextView, NumberFormatter.formatControlValue(fragment.advanceCfg.getECMA()));
        }
    }

    /**
     * Edits ECS from ec position 7, the last ec row. It is attached only when getECS was non-null
     * at bind time.
     */
    static class EcsClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        EcsClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            fragment.advanceCfg.setECS(value);
                            valueTextView.setText(fragment.advanceCfg.getECS());
                        }
                    })
                    .show(valueTextView, NumberFormatter.formatControlValue(fragment.advanceCfg.getECS()));
        }
    }

    /**
     * Edits PHP from ph position 0, whose title comes from phTitles[0].
     */
    static class PhpClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        PhpClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            // Writes into advanceCfg like the ec listeners, with the same 0 to 100
                            // range and type4 unit.
                            fragment.advanceCfg.setPHP(value);
                            valueTextView.setText(fragment.advanceCfg.getPHP());
                        }
                    })
                    .show(valueTextView, NumberFormatter.formatControlValue(fragment.advanceCfg.getPHP()));
        }
    }

    /**
     * Edits PHI from ph position 1, a row bindPhItem always shows.
     */
    static class PhiClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        PhiClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            fragment.advanceCfg.setPHI(value);
                            valueTextView.setText(fragment.advanceCfg.getPHI());
                        }
                    })
                    .show(valueTextView, NumberFormatter.formatControlValue(fragment.advanceCfg.getPHI()));
        }
    }

    /**
     * Edits PHD from ph position 2, a row bindPhItem always shows.
     */
    static class PhdClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        PhdClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            fragment.advanceCfg.setPHD(value);
                            valueTextView.setText(fragment.advanceCfg.getPHD());
                        }
                    })
                    .show(valueTextView, NumberFormatter.formatControlValue(fragment.advanceCfg.getPHD()));
        }
    }

    /**
     * Edits PHT from ph position 3, a row bindPhItem always shows.
     */
    static class PhtClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        PhtClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            fragment.advanceCfg.setPHT(value);
                            valueTextView.setText(fragment.advanceCfg.getPHT());
                        }
                    })
                    .show(valueTextView, NumberFormatter.formatControlValue(fragment.advanceCfg.getPHT()));
        }
    }

    /**
     * Edits PHM from ph position 4, the last ph row without a null check.
     */
    static class PhmClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        PhmClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            fragment.advanceCfg.setPHM(value);
                            valueTextView.setText(fragment.advanceCfg.getPHM());
                        }
                    })
                    .show(valueTextView, NumberFormatter.formatControlValue(fragment.advanceCfg.getPHM()));
        }
    }

    /**
     * Edits PHN from ph position 5. It is attached only when getPHN was non-null at bind time.
     */
    static class PhnClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        PhnClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            fragment.advanceCfg.setPHN(value);
                            valueTextView.setText(fragment.advanceCfg.getPHN());
                        }
                    })
                    .show(valueTextView, NumberFormatter.formatControlValue(fragment.advanceCfg.getPHN()));
        }
    }

    /**
     * Edits PHMA from ph position 6. It is attached only when getPHMA was non-null at bind time.
     */
    static class PhmaClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        PhmaClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            fragment.advanceCfg.setPHMA(value);
                            valueTextView.setText(fragment.advanceCfg.getPHMA());
                        }
                    })
                    .show(valueTextView, NumberFormatter.formatControlValue(fragment.advanceCfg.getPHMA()));
        }
    }

    /**
     * Edits PHS from ph position 7, the last ph row. It is attached only when getPHS was non-null
     * at bind time.
     */
    static class PhsClickListener implements View.OnClickListener {
        private TextView valueTextView;
        private ParamSetFragment fragment;
        private String title;

        PhsClickListener(ParamSetFragment fragment, String title, TextView valueTextView) {
            this.fragment = fragment;
            this.title = title;
            this.valueTextView = valueTextView;
        }

        @Override
        public void onClick(View view) {
            InputPopup.create(fragment.getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            // Changes PHS on the shared config; the row text is the entered string
                            // until a rebind formats it with formatControlValue.
                            fragment.advanceCfg.setPHS(value);
                            valueTextView.setText(fragment.advanceCfg.getPHS());
                        }
                    })
                    .show(valueTextView, NumberFormatter.formatControlValue(fragment.advanceCfg.getPHS()));
        }
    }
}
