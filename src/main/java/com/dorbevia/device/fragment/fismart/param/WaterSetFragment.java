/*
 * Edits the source configuration of a GetOperatParmTopic in place, laid out as three sections: CT,
 * back tank and mixing. MainAdapter binds one row per section and fills its nested list with
 * SettingItemAdapter, whose rows go through invokeCtRow, invokeBtRow or invokeMxRow. When
 * MyApplication.deviceVersion is 31.0 or more, the back-tank section instead gets BackTankAdapter
 * for the tank at selectedTank. Signal rows open pickers over the shared option lists, and height
 * rows open input popups that only accept values keeping H >= D >= M for the BTH, BTD, BTM and
 * CTH, CTD, CTM triples. Changes that alter which rows show call notifyDataSetChanged on the outer
 * adapter, which rebuilds every nested adapter.
 */
package com.dorbevia.device.fragment.fismart.param;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.fismart.GetOperatParmTopic;
import com.dorbevia.device.bean.pop.ListBean;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;
import picker.InputPopup;
import picker.StringListPopup;
import json.JsonUtil;

public class WaterSetFragment extends BaseQmttFragment {

    /**
     * Three placeholder entries, one per section. MainAdapter switches on the position and never
     * reads the strings, so only the count matters.
     */
    public List<String> sectionRows = new ArrayList<>();
    /**
     * Options for the tank-count popup. The picked position is the new count; e.g. position 3, the
     * label with 3, means three tanks.
     */
    public List<String> tankCountLabels = new ArrayList<>();
    /**
     * Every row and popup reads and writes the beans reached through
     * topic.getData().getSourceCfg(), so all edits land on this object.
     */
    public GetOperatParmTopic topic;
    /**
     * Option lists for the signal popups, kept by reference; the select listeners flip their check
     * flags. valveItems serves CTLIV, BTLIV, BTLOO and BTLOC; lvItems serves CTLLV and BTLLV;
     * coItems serves MXLCON; ecItems serves MXLECN.
     */
    public List<ListBean> valveItems, lvItems, coItems, ecItems;

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Outer list of the three sections. notifyDataSetChanged on it rebinds each section, which
     * creates fresh nested adapters and listeners.
     */
    public MainAdapter adapter;

    /**
     * A position here equals an MXAMD value, so the three entries bound MXAMD to 0..2.
     */
    public String[] modeNames;         //自动模式选项
    /**
     * Row labels for section 0; their order must match the cases of invokeCtRow.
     */
    public String[] sourceSettingNames;     //CT设置选项
    /**
     * Row labels for section 1 below version 31.0; their order matches the cases of invokeBtRow.
     */
    public String[] backTankSettingNames;   //回液罐设置选项
    /**
     * Row labels for each tank tab from version 31.0; their order matches the eight cases of
     * invokeBackTankItem.
     */
    public String[] backTankLevelNames;   //单个回液罐设置选项
    /**
     * Row labels for section 2; their order matches the cases of invokeMxRow.
     */
    public String[] ctSettingNames;       //混合设置选项

    /**
     * Takes the caller's objects by reference, so edits made here show up in the caller's topic
     * and option lists.
     */
    public WaterSetFragment(GetOperatParmTopic topic,
                            List<ListBean> valveItems,
                            List<ListBean> lvItems,
                            List<ListBean> coItems,
                            List<ListBean> ecItems) {
        this.topic = topic;
        this.valveItems = valveItems;
        this.lvItems = lvItems;
        this.coItems = coItems;
        this.ecItems = ecItems;
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        // JSON snapshots taken at construction. Later edits are not written into the arguments, so
        // a re-created fragment starts from these values.
        args.putString("topic", JsonUtil.toJson(topic));
        args.putString("valveItems", JsonUtil.toJson(valveItems));
        args.putString("lvItems", JsonUtil.toJson(lvItems));
        args.putString("coItems", JsonUtil.toJson(coItems));
        args.putString("ecItems", JsonUtil.toJson(ecItems));
        setArguments(args);
    }

    /**
     * Needed for the system to re-create the fragment. The fields stay null until onCreate reads
     * them back from the arguments.
     */
    public WaterSetFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (topic == null && getArguments() != null) {
            // Only a fragment the system re-created is without them; one its screen made keeps the
            // objects it shares with that screen.
            topic = JsonUtil.fromJson(getArguments().getString("topic"), GetOperatParmTopic.class);
            // The parsed lists are new objects, so their check flags come back as they were when
            // the constructor ran.
            valveItems = JsonUtil.parseList(getArguments().getString("valveItems"), ListBean.class);
            lvItems = JsonUtil.parseList(getArguments().getString("lvItems"), ListBean.class);
            coItems = JsonUtil.parseList(getArguments().getString("coItems"), ListBean.class);
            ecItems = JsonUtil.parseList(getArguments().getString("ecItems"), ListBean.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_water_set;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        // Built here because getString needs the fragment attached to a context, which holds by
        // the time onCreateView runs.
        modeNames = new String[]{getString(R.string.gdbl), getString(R.string.zdtj), "配方设置"};
        sourceSettingNames = new String[]{getString(R.string.glywj), getString(R.string.bskzd),
                getString(R.string.zgyw), getString(R.string.bsyw), getString(R.string.zdyw),
                "EC", "PH"};

        backTankSettingNames = new String[]{getString(R.string.glywj), getString(R.string.bskzd), getString(R.string.zgyw), getString(R.string.bsyw), getString(R.string.zdyw)};
        backTankLevelNames = new String[]{getString(R.string.glywj), getString(R.string.bskzd), "开控制点", "关控制点", getString(R.string.zgyw), getString(R.string.bsyw), getString(R.string.zdyw), "当前液位"};
        ctSettingNames = new String[]{
                getString(R.string.kdkztd), getString(R.string.eccgqtd),
                getString(R.string.tjfs), getString(R.string.gdkdz),
                getString(R.string.sceczsd)
        };

        // Both lists are cleared first so a re-created view does not append a second set of
        // entries.
        sectionRows.clear();
        for (int i = 0; i < 3; i++) {
            sectionRows.add("" + i);
        }
        tankCountLabels.clear();
        // Seven counts, 0 through 6, so at most six back tanks can be chosen from this popup.
        for (int i = 0; i < 7; i++) {
            tankCountLabels.add(i + "个回液罐");
        }
        layoutManager = new LinearLayoutManager(getContext());
        // Bound once here; later refreshes go through notifyDataSetChanged on this same adapter.
        adapter = new MainAdapter(getContext(), sectionRows);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 查找对应的选项索引（取最后一个匹配项，找不到返回0）
     */
    public final int findIndexOf(List<ListBean> list, String name) {
        // For example, names [none, V1, V2, V1] and name V1 give 3, while a null or unknown name
        // gives 0, the same result as a match at row 0. equals is called on each item's name, so
        // getName() must not return null.
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(name)) {
                index = i;
            }
        }
        return index;
    }

    public class MainAdapter extends BaseAdapter<String> {

        public MainAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_water_set_fi;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int itemPosition, List<String> list) {
            // Each section keeps its own holder, so the nested adapter, switch listener and tab
            // bar bound below are not reused for another section.
            holder.setIsRecyclable(false);
            RecyclerView recyclerViewChild = holder.getView(R.id.recyclerView);
            LinearLayout lin_s1 = holder.getView(R.id.lin1);
            LinearLayout lin_back = holder.getView(R.id.lin_back);
            LinearLayout lin_set = holder.getView(R.id.lin_set_b);       //回液罐配置按钮

            // Hidden by default; only the back-tank section on version 31.0 or more shows it.
            lin_back.setVisibility(View.GONE);

            Switch btn_swich = holder.getView(R.id.btn_swich);

            // Tank-count popup that grows or shrinks the BTankCfg list directly.
            lin_set.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringListPopup.create(WaterSetFragment.this.getContext(), tankCountLabels)
                            .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                                @Override
                                public void onSelect(int position) {
                                    // The live list inside topic, so adds and removes here change
                                    // the topic itself.
                                    List<GetOperatParmTopic.DataBean.BackTankCfg.BTankCfgBean> tanlist =
                                            topic.getData().getSourceCfg().getBackTankCfg().getBTankCfg();
                                    int size = tanlist.size();
                                    int itemSize = position;

                                    //按选择的数量补齐或删减回液罐
                                    if (itemSize > size) {
                                        // Example: 2 tanks and position 5 add three default tanks.
                                        itemSize = itemSize - size;
                                        for (int i = 0; i < itemSize; i++) {
                                            GetOperatParmTopic.DataBean.BackTankCfg.BTankCfgBean bean =
                                                    new GetOperatParmTopic.DataBean.BackTankCfg.BTankCfgBean();
                                            // These defaults keep BTH 100 >= BTD 50 >= BTM 20, the
                                            // order the height popups enforce. The empty signal
                                            // fields show the placeholder.
                                            bean.setBTD("50");
                                            bean.setBTH("100");
                                            bean.setBTLIV("");
                                            bean.setBTLLV("");
                                            bean.setBTLOC("");
                                            bean.setBTLOO("");
                                            bean.setBTM("20");
                                            bean.setLVV("0");          //回液罐当前液位
                                            tanlist.add(bean);
                                        }
                                    }
                                    // Compares against the original size, so one pick never both
                                    // grows and shrinks the list. For example, 4 tanks and
                                    // position 1 remove the last three, and an equal count changes
                                    // nothing.
                                    if (size > position) {
                                        itemSize = size - position;
                                        for (int i = 0; i < itemSize; i++) {
                                            tanlist.remove(tanlist.size() - 1);
                                        }
                                    }
                                    // BTCNT is kept equal to the list length.
                                    topic.getData().getSourceCfg().getBackTankCfg().setBTCNT(tanlist.size());
                                    // Keeps selectedTank in range for get(selectedTank) in
                                    // invokeBackTankItem. For example, index 2 selected with a new
                                    // count of 1 resets it to 0; with a count of 0 the binder
                                    // returns early instead.
                                    if (selectedTank >= tanlist.size()) {
                                        selectedTank = 0;
                                    }
                                    // Rebinds every section, rebuilding the tank tabs, the count
                                    // text and the back-tank rows.
                                    adapter.notifyDataSetChanged();
                                }
                            }).show(lin_set);
                }
            });

            List<String> datas = new ArrayList<>();
            datas.clear();

            //获取源数据
            GetOperatParmTopic.DataBean.SourceCfgBean bean = topic.getData().getSourceCfg();

            // itemPosition picks the section (0 CT, 1 back tank, 2 mixing), and datas collects the
            // labels of that section's nested rows.
            switch (itemPosition) {
                case 0://CT设置
                    holder.setText(R.id.tvA1, getString(R.string.qsgsz));
                    datas.addAll(Arrays.asList(sourceSettingNames));
                    // The CT section has no enable switch, and SettingItemAdapter shows its rows
                    // without a check.
                    btn_swich.setVisibility(View.GONE);
                    break;
                case 1://回液罐
                    // When MyApplication.deviceVersion is 31.0 or more, the back-tank section shows one
                    // tab per tank with per-tank fields. Below that, it shows the single set of BT
                    // fields on SourceCfgBean with an enable switch.
                    if (MyApplication.deviceVersion >= 31.0) {
                        GetOperatParmTopic.DataBean.BackTankCfg cfg = topic.getData().getSourceCfg().getBackTankCfg();
                        //回液罐配置行
                        lin_back.setVisibility(View.VISIBLE);

                        lin_s1.setVisibility(View.GONE);

                        // Tab labels such as 1号 and 2号, one per tank; a tab's position is the
                        // tank's index in BTankCfg.
                        List<String> _datas = new ArrayList<>();
                        for (int i = 0; i < cfg.getBTankCfg().size(); i++) {
                            _datas.add((i + 1) + "号");
                        }

                        // Logs the device version at error level on every bind.
                        Timber.e("检测版本号=" + MyApplication.deviceVersion);
                        String even = cfg.getBTankCfg().size() + "个回液罐";
                        holder.setText(R.id.tvB1, even);
                        // datas holds the eight per-tank labels here, so BackTankAdapter binds
                        // eight rows for the selected tank.
                        datas.addAll(Arrays.asList(backTankLevelNames));

                        BackTankAdapter adapterB = new BackTankAdapter(WaterSetFragment.this.getContext(), datas);
                        // Returning false stops the nested list from scrolling vertically on its
                        // own.
                        recyclerViewChild.setLayoutManager(new LinearLayoutManager(WaterSetFragment.this.getContext()) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        recyclerViewChild.setAdapter(adapterB);

                        // With no tanks the nested list is hidden; invokeBackTankItem also returns
                        // early on an empty list.
                        if (cfg.getBTankCfg().size() <= 0) {
                            recyclerViewChild.setVisibility(View.GONE);
                        } else
                            recyclerViewChild.setVisibility(View.VISIBLE);

                        TableBar bar = holder.getView(R.id.tableBar);
                        bar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // A tab click changes selectedTank and rebinds only adapterB,
                                // whose rows then build listeners around the newly selected tank.
                                selectedTank = position;
                                adapterB.notifyDataSetChanged();
                            }
                        });
                        bar.setData(_datas);

                    } else {
                        holder.setText(R.id.tvA1, getString(R.string.hsgsz));
                        datas.addAll(Arrays.asList(backTankSettingNames));

                        // Set before the listener is attached; any listener left from an earlier
                        // bind is filtered by the isPressed check below.
                        btn_swich.setChecked(bean.isBTE());
                        btn_swich.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Only a user toggle presses the switch, so calls from setChecked
                                // during binding are ignored and never write BTE or trigger
                                // another rebind.
                                if (!btn_swich.isPressed()) return;
                                bean.setBTE(isChecked);
                                // The rebind lets SettingItemAdapter show or hide the back-tank
                                // rows according to the new BTE value.
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                    break;
                case 2://混合设置MX
                    holder.setText(R.id.tvA1, getString(R.string.hhfsz));
                    datas.addAll(Arrays.asList(ctSettingNames));

                    btn_swich.setChecked(bean.isMXVE());
                    btn_swich.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Same isPressed guard as the BTE switch, here for MXVE.
                            if (!btn_swich.isPressed()) return;
                            bean.setMXVE(isChecked);
                            // The rebind shows or hides all mixing rows according to the new MXVE.
                            adapter.notifyDataSetChanged();
                        }
                    });
                    break;
            }

            // From version 31.0 the back-tank section already has BackTankAdapter, so only
            // sections 0 and 2 get SettingItemAdapter. Below that every section does, and
            // itemPosition doubles as settingType.
            if (MyApplication.deviceVersion >= 31.0) {
                if (itemPosition != 1) {
                    SettingItemAdapter adapterS = new SettingItemAdapter(WaterSetFragment.this.getContext(), datas, itemPosition);
                    recyclerViewChild.setLayoutManager(new LinearLayoutManager(WaterSetFragment.this.getContext()));
                    recyclerViewChild.setAdapter(adapterS);
                }
            } else {
                SettingItemAdapter adapterS = new SettingItemAdapter(WaterSetFragment.this.getContext(), datas, itemPosition);
                recyclerViewChild.setLayoutManager(new LinearLayoutManager(WaterSetFragment.this.getContext()));
                recyclerViewChild.setAdapter(adapterS);
            }
        }
    }

    /**
     * 设置选项
     */
    public class SettingItemAdapter extends BaseAdapter<String> {
        /**
         * Set once in the constructor; it chooses which invoke method binds each row.
         */
        public int settingType = 0;
        //0.CT设置 1.回液罐设置 2.混合设置

        public SettingItemAdapter(Context context, List<String> datas, int settingType) {
            super(context, datas);
            this.settingType = settingType;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_water_set_child_fi;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int itemPosition, List<String> datas) {
            LinearLayout lin1 = holder.getView(R.id.lin1);
            TextView tvB = holder.getView(R.id.tvB1);

            // The label comes from datas, whose order matches the cases of the chosen invoke
            // method.
            holder.setText(R.id.tvA1, datas.get(itemPosition));

            //获取当前源数据对象
            GetOperatParmTopic.DataBean.SourceCfgBean bean = topic.getData().getSourceCfg();

            switch (settingType) {
                case 0:
                    invokeCtRow(datas, itemPosition, lin1, tvB);
                    break;
                case 1:
                    // A disabled section keeps its rows but hides them with GONE, so the item
                    // count stays the same and toggling the switch only needs a rebind.
                    if (topic.getData().getSourceCfg().isBTE()) {
                        lin1.setVisibility(View.VISIBLE);
                        invokeBtRow(datas, itemPosition, lin1, tvB);
                    } else {
                        lin1.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if (bean.isMXVE()) {
                        lin1.setVisibility(View.VISIBLE);
                        invokeMxRow(datas, itemPosition, lin1, tvB);
                    } else {
                        lin1.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * 回液罐（返回液缸）数据适配器
     */
    public class BackTankAdapter extends BaseAdapter<String> {

        public BackTankAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_water_set_child_fi;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int itemPosition, List<String> datas) {
            LinearLayout lin1 = holder.getView(R.id.lin1);
            TextView tvB = holder.getView(R.id.tvB1);

            TextView tvA = holder.getView(R.id.tvA1);
            ImageView iv = holder.getView(R.id.iv);
            tvA.setText(datas.get(itemPosition));

            // Unlike SettingItemAdapter, this also passes the ImageView so the read-only row can
            // hide it.
            invokeBackTankItem(datas, itemPosition, lin1, tvB, iv);
        }
    }


    /**
     * Index into BTankCfg of the tank BackTankAdapter shows. It is set by tab clicks and reset to
     * 0 when a new tank count no longer covers it.
     */
    public int selectedTank = 0;

    /**
     * 当前选中回液罐的设置项（新版本）
     */
    private void invokeBackTankItem(List<String> datas, int itemPosition, LinearLayout lin1, TextView tvB, ImageView iv) {
        // Without this, get(selectedTank) below would throw on an empty list.
        if (topic.getData().getSourceCfg().getBackTankCfg().getBTankCfg().size() == 0) return;

        // Read on every bind. The listeners below capture this bean, so they keep editing it until
        // the rows are bound again.
        final GetOperatParmTopic.DataBean.BackTankCfg.BTankCfgBean bean = topic.getData().getSourceCfg().getBackTankCfg().getBTankCfg().get(selectedTank);
        switch (itemPosition) {
            case 0: {
                // New tanks start with empty signal fields, which show the R.string.w placeholder;
                // a null value would throw on equals.
                tvB.setText(bean.getBTLLV().equals("") ? getString(R.string.w) : bean.getBTLLV());
                // BTLLV picks come from lvItems; cases 1 to 3 pick from valveItems.
                lin1.setOnClickListener(new WaterSetFragment$BtLowLevelClickListener(this, bean, tvB, lin1));
                break;
            }
            case 1: {
                tvB.setText(bean.getBTLIV().equals("") ? getString(R.string.w) : bean.getBTLIV());
                lin1.setOnClickListener(new WaterSetFragment$BtLiquidInClickListener(this, bean, tvB, lin1));
                break;
            }
            case 2: {//开控制点
                tvB.setText(bean.getBTLOO().equals("") ? getString(R.string.w) : bean.getBTLOO());
                lin1.setOnClickListener(new WaterSetFragment$BtLevelOutClickListener(this, bean, tvB, lin1));
                break;
            }
            case 3: {//关控制点
                tvB.setText(bean.getBTLOC().equals("") ? getString(R.string.w) : bean.getBTLOC());
                lin1.setOnClickListener(new WaterSetFragment$BtLevelOutCClickListener(this, bean, tvB, lin1));
                break;
            }
            case 4: {
                // Shown with a cm suffix, while the bean keeps the bare number string.
                tvB.setText(bean.getBTH() + "cm");
                lin1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup
                                .create(getContext(), datas.get(itemPosition), "cm")
                                .setRange(-999, 9999)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String valueK, String valueU) {
                                        // BTH is accepted only when it is at least BTD. For
                                        // example, with BTD 50, entering 40 shows a toast and
                                        // leaves BTH and the text unchanged. valueK goes into the
                                        // bean and valueU onto the text, and Float.valueOf throws
                                        // on text that is not a number.
                                        if (Float.valueOf(valueK) >= Float.valueOf(bean.getBTD())) {
                                            tvB.setText(valueU);
                                            bean.setBTH(valueK);
                                        } else {
                                            showToast(getString(R.string.zgywygdydybsyw));
                                        }
                                    }
                                })
                                .show(lin1, bean.getBTH());
                    }
                });
                break;
            }
            case 5: {
                // This popup's range, -10000 to 10000, is wider than the -999 to 9999 used for
                // BTH.
                tvB.setText(bean.getBTD() + "cm");
                lin1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup
                                .create(getContext(), datas.get(itemPosition), "cm")
                                .setRange(-10000, 10000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String valueK, String valueU) {
                                        Float v0 = Float.valueOf(bean.getBTH());
                                        Float v1 = Float.valueOf(valueK);
                                        Float v2 = Float.valueOf(bean.getBTM());
                                        // BTD must lie between BTM and BTH, inclusive. For
                                        // example, with BTH 100 and BTM 20, 50 is stored, 120 gets
                                        // the first toast and 10 the second.
                                        if (v1 >= v2 && v0 >= v1) {
                                            tvB.setText(valueU);
                                            bean.setBTD(valueK);
                                        } else {
                                            if (v0 < v1)
                                                showToast(getString(R.string.zgywygdydybsyw));
                                            if (v1 < v2)
                                                showToast(getString(R.string.bsywygdydyzdyw));
                                        }
                                    }
                                }).show(lin1, bean.getBTD());
                    }
                });
                break;
            }
            case 6: {
                tvB.setText(bean.getBTM() + "cm");
                lin1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup
                                .create(getContext(), datas.get(itemPosition), "cm")
                                .setRange(-10000, 10000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String valueK, String valueU) {
                                        Float v0 = Float.valueOf(bean.getBTD());
                                        Float v1 = Float.valueOf(valueK);
                                        // BTM may not exceed BTD; e.g. with BTD 50, entering 60 is
                                        // refused with a toast.
                                        if (v0 >= v1) {
                                            tvB.setText(valueU);
                                            bean.setBTM(valueK);
                                        } else {
                                            showToast(getString(R.string.bsywygdydyzdyw));
                                        }
                                    }
                                }).show(lin1, bean.getBTM());
                    }
                });
                break;
            }
            case 7: {//当前液位，只读
                // INVISIBLE hides the image but keeps its space in the row. No click listener is
                // set for this row.
                iv.setVisibility(View.INVISIBLE);
                tvB.setText(bean.getLVV() + "cm");
                break;
            }
        }
    }

    /**
     * 回液罐类项设置（旧版本）
     */
    private void invokeBtRow(List<String> datas, int itemPosition, LinearLayout lin1, TextView tvB) {
        Timber.e("setData1");
        //获取源数据
        GetOperatParmTopic.DataBean.SourceCfgBean bean = topic.getData().getSourceCfg();

        // Rows follow backTankSettingNames and apply the same height rules as the per-tank rows,
        // but to the BT fields on SourceCfgBean.
        switch (itemPosition) {
            case 0:
                // The signal pickers here write to SourceCfgBean through the Source listeners
                // rather than to a tank bean.
                tvB.setText(bean.getBTLLV().equals("") ? getString(R.string.w) : bean.getBTLLV());
                lin1.setOnClickListener(new WaterSetFragment$BtLowLevelSourceClickListener(this, bean, tvB, lin1));
                break;
            case 1:
                tvB.setText(bean.getBTLIV().equals("") ? getString(R.string.w) : bean.getBTLIV());
                lin1.setOnClickListener(new WaterSetFragment$BtLiquidInSourceClickListener(this, bean, tvB, lin1));
                break;
            case 2:
                tvB.setText(bean.getBTH() + "cm");
                lin1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup
                                .create(getContext(), datas.get(itemPosition), "cm")
                                .setRange(-999, 9999)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String valueK, String valueU) {
                                        // BTH must be at least BTD, as in the per-tank row.
                                        if (Float.valueOf(valueK) >= Float.valueOf(bean.getBTD())) {
                                            tvB.setText(valueU);
                                            bean.setBTH(valueK);
                                        } else {
                                            showToast(getString(R.string.zgywygdydybsyw));
                                        }
                                    }
                                })
                                .show(lin1, bean.getBTH());
                    }
                });
                break;
            case 3:
                tvB.setText(bean.getBTD() + "cm");
                lin1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup
                                .create(getContext(), datas.get(itemPosition), "cm")
                                .setRange(-10000, 10000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String valueK, String valueU) {
                                        Float v0 = Float.valueOf(bean.getBTH());
                                        Float v1 = Float.valueOf(valueK);
                                        Float v2 = Float.valueOf(bean.getBTM());
                                        Timber.e("-v0=" + v0);
                                        Timber.e("-v1=" + v1);
                                        Timber.e("-v2=" + v2);
                                        // Both toasts appear together only when the input is above
                                        // BTH and also below BTM.
                                        if (v1 >= v2 && v0 >= v1) {
                                            tvB.setText(valueU);
                                            bean.setBTD(valueK);
                                        } else {
                                            if (v0 < v1)
                                                showToast(getString(R.string.zgywygdydybsyw));
                                            if (v1 < v2)
                                                showToast(getString(R.string.bsywygdydyzdyw));
                                        }
                                    }
                                }).show(lin1, bean.getBTD());
                    }
                });
                break;
            case 4:
                tvB.setText(bean.getBTM() + "cm");
                lin1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(getContext(), datas.get(itemPosition), "cm")
                                .setRange(-10000, 10000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String valueK, String valueU) {
                                        Float v0 = Float.valueOf(bean.getBTD());
                                        Float v1 = Float.valueOf(valueK);
                                        // BTM may not exceed BTD.
                                        if (v0 >= v1) {
                                            tvB.setText(valueU);
                                            bean.setBTM(valueK);
                                        } else {
                                            showToast(getString(R.string.bsywygdydyzdyw));
                                        }
                                    }
                                })
                                .show(lin1, bean.getBTM());
                    }
                });
                break;
        }
    }


    /**
     * 混合类项设置(MX)
     */
    private void invokeMxRow(List<String> datas, int itemPosition, LinearLayout lin1, TextView tvB) {
        Timber.e("setData2");
        //获取源数据
        GetOperatParmTopic.DataBean.SourceCfgBean bean = topic.getData().getSourceCfg();
        switch (itemPosition) {
            case 0://MXLCON
                // An empty MXLCON or MXLECN shows the R.string.bqy placeholder instead of
                // R.string.w.
                tvB.setText(bean.getMXLCON().equals("") ? getString(R.string.bqy) : bean.getMXLCON());
                lin1.setOnClickListener(new WaterSetFragment$LowerControlClickListener(this, bean, tvB, lin1));
                break;
            case 1://MXLECN
                tvB.setText(bean.getMXLECN().equals("") ? getString(R.string.bqy) : bean.getMXLECN());
                lin1.setOnClickListener(new WaterSetFragment$ElectrodeClickListener(this, bean, tvB, lin1));
                break;
            case 2://自动模式AMD
                // MXAMD is used as an index into modeNames, so a value outside 0..2 would throw
                // here.
                tvB.setText(modeNames[bean.getMXAMD()]);
                // The mode listener rebinds the outer list, which re-runs cases 3 and 4 with the
                // new mode.
                lin1.setOnClickListener(new WaterSetFragment$MxModeClickListener(this, bean, tvB));
                break;
            case 3://MXFXV，模式1、2时隐藏
                // The non-short-circuit | gives the same result as || here. MXFXV shows only in
                // mode 0 and MXATEC only in mode 1, while mode 2 hides both.
                if (bean.getMXAMD() == 1 | bean.getMXAMD() == 2) {
                    lin1.setVisibility(View.GONE);
                } else {
                    lin1.setVisibility(View.VISIBLE);
                }
                tvB.setText(bean.getMXFXV() + "%");
                lin1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // There is no setRange call and no check in onConfirm, so the entry is
                        // stored as given.
                        InputPopup.create(getContext(), datas.get(itemPosition), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String valueK, String valueU) {
                                        tvB.setText(valueU);
                                        bean.setMXFXV(valueK);
                                    }
                                }).show(lin1, bean.getMXFXV());
                    }
                });
                break;
            case 4://MXATEC，模式0、2时隐藏
                // Mode 1 is the only mode that shows this row.
                if (bean.getMXAMD() == 0 | bean.getMXAMD() == 2) {
                    lin1.setVisibility(View.GONE);
                } else {
                    lin1.setVisibility(View.VISIBLE);
                }
                tvB.setText(bean.getMXATEC() + "mS");
                lin1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(getContext(), datas.get(itemPosition), "mS")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String valueK, String valueU) {
                                        tvB.setText(valueU);
                                        bean.setMXATEC(valueK);
                                    }
                                }).show(lin1, bean.getMXATEC());
                    }
                });
                break;
        }
    }

    /**
     * CT类项设置(子项数据适配)
     */
    private void invokeCtRow(List<String> datas, int itemPosition, LinearLayout lin1, TextView tvB) {
        Timber.e("setData0");
        //获取源数据
        GetOperatParmTopic.DataBean.SourceCfgBean bean = topic.getData().getSourceCfg();
        // Rows follow sourceSettingNames: signals at 0 and 1, the CTH, CTD and CTM heights at 2 to
        // 4, then EC and PH.
        switch (itemPosition) {
            case 0:
                tvB.setText(bean.getCTLLV().equals("") ? getString(R.string.w) : bean.getCTLLV());
                // CTLLV picks from lvItems, while CTLIV below picks from valveItems, which the BT
                // fields share.
                lin1.setOnClickListener(new WaterSetFragment$CtLowLevelClickListener(this, bean, tvB, lin1));
                break;
            case 1:
                tvB.setText(bean.getCTLIV().equals("") ? getString(R.string.w) : bean.getCTLIV());
                lin1.setOnClickListener(new WaterSetFragment$CtLiquidInClickListener(this, bean, tvB, lin1));
                break;
            case 2:
                tvB.setText(bean.getCTH() + "cm");
                lin1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup
                                .create(getContext(), datas.get(itemPosition), "cm")
                                .setRange(-999, 9999)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String valueK, String valueU) {
                                        // CTH must be at least CTD; e.g. with CTD 30, entering 20
                                        // is refused with a toast.
                                        if (Float.valueOf(valueK) >= Float.valueOf(bean.getCTD())) {
                                            tvB.setText(valueU);
                                            bean.setCTH(valueK);
                                        } else {
                                            showToast(getString(R.string.zgywygdydybsyw));
                                        }
                                    }
                                })
                                .show(lin1, bean.getCTH());
                    }
                });
                break;
            case 3:
                tvB.setText(bean.getCTD() + "cm");
                lin1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(getContext(), datas.get(itemPosition), "cm")
                                .setRange(-10000, 10000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String valueK, String valueU) {
                                        Timber.e("value=" + valueK);
                                        Timber.e("valueU=" + valueU);
                                        Float v0 = Float.valueOf(bean.getCTH());
                                        Float v1 = Float.valueOf(valueK);
                                        Float v2 = Float.valueOf(bean.getCTM());
                                        Timber.e("v0=" + v0);
                                        Timber.e("v1=" + v1);
                                        Timber.e("v2=" + v2);
                                        // CTD must lie between CTM and CTH, inclusive. Its second
                                        // toast uses a different string id from the BT rows.
                                        if (v1 >= v2 && v0 >= v1) {
                                            tvB.setText(valueU);
                                            bean.setCTD(valueK);
                                        } else {
                                            if (v0 < v1)
                                                showToast(getString(R.string.zgywygdydybsyw));
                                            if (v1 < v2)
                                                showToast(getString(R.string.bsywygdydyziyw));
                                        }
                                    }
                                }).show(lin1, bean.getCTD());
                    }
                });
                break;
            case 4:
                tvB.setText(bean.getCTM() + "cm");
                lin1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(getContext(), datas.get(itemPosition), "cm")
                                .setRange(-10000, 10000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String valueK, String valueU) {
                                        Float v0 = Float.valueOf(bean.getCTD());
                                        Float v1 = Float.valueOf(valueK);
                                        // CTM may not exceed CTD.
                                        if (v0 >= v1) {
                                            tvB.setText(valueU);
                                            bean.setCTM(valueK);
                                        } else {
                                            showToast(getString(R.string.bsywygdydyzdyw));
                                        }
                                    }
                                }).show(lin1, bean.getCTM());
                    }
                });
                break;
            case 5://EC
                // EC is shown with an mS suffix and stored without range checks.
                tvB.setText(bean.getCTEC() + "mS");
                lin1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(getContext(), datas.get(itemPosition), "mS")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String valueK, String valueU) {
                                        tvB.setText(valueU);
                                        bean.setCTEC(valueK);
                                    }
                                }).show(lin1, bean.getCTEC());
                    }
                });
                break;
            case 6://PH
                // PH has no unit suffix, and valueK is used for both the text and the bean.
                tvB.setText(bean.getCTPH());
                lin1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(getContext(), datas.get(itemPosition), "PH")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String valueK, String valueU) {
                                        tvB.setText(valueK);
                                        bean.setCTPH(valueK);
                                    }
                                }).show(lin1, bean.getCTPH());
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
