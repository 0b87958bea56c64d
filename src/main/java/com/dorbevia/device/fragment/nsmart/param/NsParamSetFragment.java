/*
 * Shows the PH control settings of an NS device as a two-level list and lets the user edit each
 * value in place. The outer RecyclerView has one row per group title, and binding that row builds
 * a nested RecyclerView whose ChildParamAdapter lists the six value labels. For group 0,
 * dispatchParamItem pairs each child position with one field of the shared advanceCfgBean: it
 * shows the formatted value and attaches a click listener. Each listener opens an InputPopup, and
 * on confirm writes the entered string into the bean and updates the same TextView. onCreateView
 * must run before the lists exist, and refreshAdapter rebinds everything from the bean.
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

import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.nsmart.NsGetOperatParmTopic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import format.NumberFormatter;

import picker.InputPopup;

/**
 * NS 设备参数设置
 */
public class NsParamSetFragment extends BaseAppFragment {

    /**
     * Outer group adapter. It is null until onCreateView runs, which is why refreshAdapter checks
     * it.
     */
    public ParamGroupAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Both lists start empty and are replaced in onCreateView by fixed-size Arrays.asList views,
     * so adding to or removing from them later throws UnsupportedOperationException.
     */
    public List<String> values = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public String[] titleArray;
    public String[] valueArray;

    /**
     * Config object that every child row reads and every confirm callback writes into. It is null
     * when the no-argument constructor was used, and then child rows show labels only.
     */
    public NsGetOperatParmTopic.DataBean.AdvanceCfgBean advanceCfgBean;
    public NsGetOperatParmTopic topic;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        // One entry per group row. The outer adapter's switch handles only position 0, so a second
        // title here needs a matching case there or binding it throws.
        titleArray = new String[]{"PH控制参数",};

        // Order is significant: the index of each label is the position dispatchParamItem maps to
        // a bean field. For example, the fourth label (index 3) shows and edits getPHT/setPHT.
        valueArray = new String[]{
                "Pro参数值",
                "Int参数值",
                "Dif参数值",
                "死区（PH）",
                "最大开度值（%）",
                "最小动作开度（%）"};
        titles = Arrays.asList(titleArray);
        values = Arrays.asList(valueArray);

        layoutManager = new LinearLayoutManager(getContext());
        adapter = new ParamGroupAdapter(getContext(), titles);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Rebinding every group row makes toBindViewHolder create fresh child adapters, so all child
     * rows re-read their values from advanceCfgBean. Before onCreateView this does nothing.
     */
    public void refreshAdapter() {
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Group-level adapter: each item is a title, and binding it fills the row's own nested
     * RecyclerView with that group's child list.
     */
    public class ParamGroupAdapter extends BaseAdapter<String> {
        public ParamGroupAdapter(Context context, List<String> datum) {
            super(context, datum);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_param_set_fi;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> itemData) {
            holder.setText(R.id.tvA1, itemData.get(position));
            // Holders are reused, so every bind installs a new layout manager and child adapter on
            // the nested list instead of relying on whatever was there before.
            LinearLayoutManager manager = new LinearLayoutManager(NsParamSetFragment.this.getContext());
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            ChildParamAdapter childAdapter;

            // The position picks the child data and also becomes the child adapter's mode. Only
            // group 0 is defined, and any other position throws IllegalStateException.
            switch (position) {
                case 0:
                    childAdapter = new ChildParamAdapter(NsParamSetFragment.this.getContext(), values, position);
                    break;

                default:
                    throw new IllegalStateException("Unexpected value: " + position);
            }
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(childAdapter);
        }
    }

    /**
     * Lists value labels for one group. Mode is the group position it was created with, and only
     * mode 0 fills in values and click handling.
     */
    public class ChildParamAdapter extends BaseAdapter<String> {
        public int mode = 0;

        public ChildParamAdapter(Context context, List<String> datum, int mode) {
            super(context, datum);
            this.mode = mode;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_param_set_child_fi;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> itemData) {
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin1);
            TextView tvB1 = (TextView) holder.getView(R.id.tvB1);
            holder.setText(R.id.tvA1, itemData.get(position));

            String valueTitle = itemData.get(position);
            // Without a bean, or for any other mode, the row gets its label but no value text and
            // no click listener.
            if (mode == 0 && advanceCfgBean != null) {
                dispatchParamItem(position, tvB1, linearLayout, valueTitle);
            }

        }
    }

    /**
     * Maps child position to a bean field: 0 PHP, 1 PHI, 2 PHD, 3 PHT, 4 PHM, 5 MinP. Each case
     * shows the value through NumberFormatter and attaches a listener holding the row's title and
     * TextView. Positions above 5 are left untouched. It reads advanceCfgBean without a null
     * check, so callers must ensure it is set, as ChildParamAdapter does.
     */
    public final void dispatchParamItem(int position, TextView tvB1, LinearLayout linearLayout, String valueTitle) {
        switch (position) {
            case 0:
                tvB1.setText(NumberFormatter.format(advanceCfgBean.getPHP()));
                linearLayout.setOnClickListener(new PhpClickListener(valueTitle, tvB1));
                break;
            case 1:
                tvB1.setText(NumberFormatter.format(advanceCfgBean.getPHI()));
                linearLayout.setOnClickListener(new PhiClickListener(valueTitle, tvB1));
                break;
            case 2:
                tvB1.setText(NumberFormatter.format(advanceCfgBean.getPHD()));
                linearLayout.setOnClickListener(new PhdClickListener(valueTitle, tvB1));
                break;
            case 3:
                tvB1.setText(NumberFormatter.format(advanceCfgBean.getPHT()));
                linearLayout.setOnClickListener(new PhtClickListener(valueTitle, tvB1));
                break;
            case 4:
                tvB1.setText(NumberFormatter.format(advanceCfgBean.getPHM()));
                linearLayout.setOnClickListener(new PhmClickListener(valueTitle, tvB1));
                break;
            case 5:
                // This row and its popup below both format the value with NumberFormatter.format.
                tvB1.setText(NumberFormatter.format(advanceCfgBean.getMinP()));
                linearLayout.setOnClickListener(new MinPClickListener(valueTitle, tvB1));
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_param_set;
    }

    /**
     * Edits MinP through a popup with a "%" unit label, unit type2 and a range of 0 to 10,
     * narrower than the 0 to 100 the other five listeners use. The popup is prefilled with the
     * current formatted value.
     */
    private class MinPClickListener implements View.OnClickListener {
        private final String title;
        TextView tvB1;

        public MinPClickListener(String title, TextView tvB1) {
            this.title = title;
            this.tvB1 = tvB1;
        }

        @Override
        public void onClick(View v) {
            InputPopup.create(getContext(), title, "%")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type2)
                    .setRange(0, 10)
                    .setConfirmListener(new MinPValueCallback())
                    .show(tvB1, NumberFormatter.format(advanceCfgBean.getMinP()));
        }


        /**
         * Stores the confirmed value string as-is and then shows whatever the bean returns, so the
         * row shows unformatted text until the next bind reformats it. The second callback
         * argument is not used.
         */
        private class MinPValueCallback implements InputPopup.InputConfirmListener {
            @Override
            public void onConfirm(String value, String text) {
                advanceCfgBean.setMinP(value);
                tvB1.setText(advanceCfgBean.getMinP());
            }
        }
    }

    /**
     * Edits PHM: no unit label, unit type4, float input limited to 0 to 100, prefilled with the
     * formatted current value.
     */
    private class PhmClickListener implements View.OnClickListener {
        private final String title;
        TextView tvB1;

        public PhmClickListener(String title, TextView tvB1) {
            this.title = title;
            this.tvB1 = tvB1;
        }

        @Override
        public void onClick(View v) {
            InputPopup.create(getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new PhmValueCallback())
                    .show(tvB1, NumberFormatter.format(advanceCfgBean.getPHM()));
        }

        private class PhmValueCallback implements InputPopup.InputConfirmListener {
            @Override
            public void onConfirm(String value, String text) {
                // The write goes straight into the shared bean, so a later refreshAdapter or
                // rebind shows this value too.
                advanceCfgBean.setPHM(value);
                tvB1.setText(advanceCfgBean.getPHM());
            }
        }
    }

    /**
     * Same pattern for PHT: unit type4, float input from 0 to 100.
     */
    private class PhtClickListener implements View.OnClickListener {
        private final String title;
        TextView tvB1;

        public PhtClickListener(String title, TextView tvB1) {
            this.title = title;
            this.tvB1 = tvB1;
        }

        @Override
        public void onClick(View v) {
            InputPopup.create(getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new PhtValueCallback())
                    .show(tvB1, NumberFormatter.format(advanceCfgBean.getPHT()));
        }

        private class PhtValueCallback implements InputPopup.InputConfirmListener {
            @Override
            public void onConfirm(String value, String text) {
                advanceCfgBean.setPHT(value);
                tvB1.setText(advanceCfgBean.getPHT());
            }
        }
    }

    /**
     * Same pattern for PHD: unit type4, float input from 0 to 100.
     */
    private class PhdClickListener implements View.OnClickListener {
        private final String title;
        TextView tvB1;

        public PhdClickListener(String title, TextView tvB1) {
            this.title = title;
            this.tvB1 = tvB1;
        }

        @Override
        public void onClick(View v) {
            InputPopup.create(getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new PhdValueCallback())
                    .show(tvB1, NumberFormatter.format(advanceCfgBean.getPHD()));
        }

        private class PhdValueCallback implements InputPopup.InputConfirmListener {
            @Override
            public void onConfirm(String value, String text) {
                advanceCfgBean.setPHD(value);
                tvB1.setText(advanceCfgBean.getPHD());
            }
        }
    }

    /**
     * Same pattern for PHI: unit type4, float input from 0 to 100.
     */
    private class PhiClickListener implements View.OnClickListener {
        private final String title;
        TextView tvB1;

        public PhiClickListener(String title, TextView tvB1) {
            this.title = title;
            this.tvB1 = tvB1;
        }

        @Override
        public void onClick(View v) {
            InputPopup.create(getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new PhiValueCallback())
                    .show(tvB1, NumberFormatter.format(advanceCfgBean.getPHI()));
        }

        private class PhiValueCallback implements InputPopup.InputConfirmListener {
            @Override
            public void onConfirm(String value, String text) {
                advanceCfgBean.setPHI(value);
                tvB1.setText(advanceCfgBean.getPHI());
            }
        }
    }

    /**
     * Same pattern for PHP: unit type4, float input from 0 to 100.
     */
    private class PhpClickListener implements View.OnClickListener {
        private final String title;
        TextView tvB1;

        public PhpClickListener(String title, TextView tvB1) {
            this.title = title;
            this.tvB1 = tvB1;
        }

        @Override
        public void onClick(View v) {
            InputPopup.create(getContext(), title, "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type4)
                    .setRange(0, 100)
                    .setConfirmListener(new PhpValueCallback())
                    .show(tvB1, NumberFormatter.format(advanceCfgBean.getPHP()));
        }

        private class PhpValueCallback implements InputPopup.InputConfirmListener {
            @Override
            public void onConfirm(String value, String text) {
                advanceCfgBean.setPHP(value);
                tvB1.setText(advanceCfgBean.getPHP());
            }
        }
    }

    /**
     * Requires a topic whose getData() is non-null. The config is fetched once here, and the
     * fragment keeps that reference for all display and edits.
     */
    public NsParamSetFragment(NsGetOperatParmTopic topic) {
        this.topic = topic;
        this.advanceCfgBean = topic.getData().getAdvanceCfg();
    }

    /**
     * Used by the system when it re-creates the fragment; the bean stays unset until assigned.
     */
    public NsParamSetFragment() {
    }
}
