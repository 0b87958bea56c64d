/*
 * Shows an editable list of tanks taken from one FCCFG entry (chosen by position) of the dataBean
 * handed over through ARouter, and lets the user change their count and settings. onCreateView
 * injects the extras, picks the tank list, pre-checks the valve and fw pick lists, and binds
 * TankAdapter. Tapping a row field opens an input or check-list popup that writes straight into
 * that tank bean and refreshes its cell. Tapping the header resizes the list, appending templates
 * from the bundled FertChCfg.json. The confirm button writes the list back into dataBean and posts
 * it on EventBus under the "MotherTank" tag before finishing.
 */
package com.dorbevia.device.activity.fismart;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.fismart.GetOperatParmTopic.DataBean.FertChCfgBean;
import com.dorbevia.device.bean.fismart.GetOperatParmTopic.DataBean.FertChCfgBean.FCCFGBean;
import com.dorbevia.device.bean.pop.ListBean;

import app.bar.TitleBar;

import event2.ApiResult;

import asset.AssetReader;

import json.JsonUtil;

import timber.log.Timber;

import picker.CheckListPopup;
import picker.ChoicePickerPopup;
import picker.InputPopup;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

@Route(path = "/device/FIMotherTankChildActivity")
public class FIMotherTankChildActivity extends BaseQmttEventActivity {
    /**
     * Bound header layout; it is the click target for onViewClicked and the anchor every popup is
     * shown at.
     */
    @BindView(R2.id.lin_root)
    public LinearLayout lin1;
    /**
     * Upper bound of the tank-count picker; optionList gets one entry for each count from 1 to
     * this value.
     */
    public int maxCount = 6;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.tv_count)
    public TextView tvB1;
    @BindView(R2.id.tv_header_a)
    public TextView tvA1;
    @Autowired(name = "title")
    public String title;
    /**
     * Picker labels where index i stands for i + 1 tanks, the mapping onViewClicked relies on.
     */
    public List<String> optionList = new ArrayList<>();
    /**
     * Index into dataBean's FCCFG list of the entry being edited; saveAndFinish writes back to the
     * same index.
     */
    @Autowired(name = "position")
    public int position;
    @Autowired(name = "dataBean")
    public FertChCfgBean dataBean;
    @Autowired(name = "fwList")
    public List<ListBean> fwList;
    @Autowired(name = "valveList")
    public List<ListBean> valveList;
    @Autowired(name = "lvList")
    public List<ListBean> lvList;
    public TankAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * The tanks being edited; every popup and the resize logic change this list, and saveAndFinish
     * stores it into dataBean.
     */
    public List<FCCFGBean.TANKBean> tankList;
    /**
     * Template configuration parsed from the asset file, used only as the source of new tanks when
     * the count grows.
     */
    public FertChCfgBean fertChCfg;
    public TitleBar titleBar;

    public final void initTitle() {
        // Built after ARouter injection in onCreateView, so title already holds the extra. Its
        // right-hand text button is the only path to saveAndFinish.
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle(title)
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        saveAndFinish();

                    }
                })
                .createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mother_tank_child_fi;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Must run first: initTitle needs title, and the lines below need dataBean, position and
        // the lists.
        ARouter.getInstance().inject(this);
        initTitle();
        String fertChCfgStr = AssetReader.read("FertChCfg.json", this);
        // Loaded on every create, so added tanks always start from the asset's values rather than
        // from earlier edits.
        fertChCfg = JsonUtil.fromJson(fertChCfgStr, FertChCfgBean.class);

        // Throws if dataBean was not injected or position is outside its FCCFG list.
        tankList = dataBean.getFCCFG().get(position).getTANK();

        // Both marking passes run before any popup opens, so the check lists already show which
        // entries the current tanks use.
        markValveChecked(tankList);

        markFwChecked(tankList);


        layoutManager = new LinearLayoutManager(this);
        adapter = new TankAdapter(this, tankList);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Cleared first so the labels are not duplicated if this method runs again.
        optionList.clear();

        for (int i = 1; i <= maxCount; i++) {
            optionList.add(i + getString(R.string.gmyg));
        }
        // Header shows the current count, e.g. 3 tanks gives "3" followed by the R.string.gmyg
        // text.
        tvB1.setText(tankList.size() + getString(R.string.gmyg));


    }

    /**
     * Sets the check flag on each fwList entry whose name equals some tank's LLV. Entries are only
     * ever set to checked here, never cleared, and fwList must be non-null.
     */
    public final void markFwChecked(List<FCCFGBean.TANKBean> tankList) {
        for (int i = 0; i < tankList.size(); i++) {
            String llv = tankList.get(i).getLLV();
            for (ListBean a : fwList) {

                if (a.getName().equals(llv)) {
                    a.setCheck(true);
                }


            }
        }
    }

    /**
     * Same scheme for valveList, matching either a tank's MV or its LV, since both row fields pick
     * from this one list.
     */
    public final void markValveChecked(List<FCCFGBean.TANKBean> tankList) {


        for (int i = 0; i < tankList.size(); i++) {
            String mv = tankList.get(i).getMV();
            String lv = tankList.get(i).getLV();
            for (ListBean a : valveList) {

                if (a.getName().equals(mv) || a.getName().equals(lv)) {
                    a.setCheck(true);
                }


            }
        }
    }

    /**
     * Binds one tank per row and attaches listeners for its six fields. Each listener holds its
     * own bean and holder, so edits go to that row's tank and cell.
     */
    public class TankAdapter extends BaseAdapter<FCCFGBean.TANKBean> {

        public TankAdapter(Context context, List<FCCFGBean.TANKBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_mother_tank_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<FCCFGBean.TANKBean> list) {
            FCCFGBean.TANKBean bean = list.get(position);

            // A fixed substring of the tank name is replaced with the localized R.string.s text
            // for display only; the bean keeps its name.
            holder.setText(R.id.tv1, bean.getNA().replace("酸", getString(R.string.s)));
            // An empty LV shows the R.string.w placeholder instead of a blank; MV and LLV below do
            // the same.
            holder.setText(R.id.tvA, bean.getLV().equals("") ? getString(R.string.w) : bean.getLV());

            holder.getView(R.id.linA).setOnClickListener(new LvClickListener(bean, holder));
            holder.setText(R.id.tvB, bean.getEC());

            holder.getView(R.id.linB).setOnClickListener(new EcClickListener(bean, holder));
            holder.setText(R.id.tvC, bean.getPH());
            holder.getView(R.id.linC).setOnClickListener(new PhClickListener(bean, holder));

            holder.setText(R.id.tvD, bean.getMV().equals("") ? getString(R.string.w) : bean.getMV());
            holder.getView(R.id.linD).setOnClickListener(new MvClickListener(bean, holder));
            holder.setText(R.id.tvE, bean.getH());
            holder.getView(R.id.linE).setOnClickListener(new HClickListener(bean, holder));
            holder.setText(R.id.tvF, bean.getLLV().equals("") ? getString(R.string.w) : bean.getLLV());
            holder.getView(R.id.linF).setOnClickListener(new LlvClickListener(bean, holder));

        }

        private class LlvClickListener implements View.OnClickListener {
            private final FCCFGBean.TANKBean bean;
            private final ViewHolder holder;

            public LlvClickListener(FCCFGBean.TANKBean bean, ViewHolder holder) {
                this.bean = bean;
                this.holder = holder;
            }

            @Override
            public void onClick(View v) {
                // The LLV choice comes from lvList. With no match, index is 0, which then counts
                // as the current choice.
                int index = indexOfName(lvList, bean.getLLV());
                CheckListPopup.create(FIMotherTankChildActivity.this, lvList)
                        .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                            @Override
                            public void onSelect(int position) {
                                // Choosing the current entry changes nothing. Otherwise the old
                                // entry is unchecked and the new one checked, except index 0,
                                // which the select code treats as the "no selection" entry and
                                // never checks. The bean always takes the picked name.
                                if (position != index) {
                                    //取消勾选
                                    lvList.get(index).setCheck(false);
                                    //点击的item不为“不选择”才需要装载数据
                                    if (position != 0) {
                                        //设置新的选中的item
                                        lvList.get(position).setCheck(true);
                                    }

                                    bean.setLLV(lvList.get(position).getName());
                                    // Unlike the LV and MV cells, this one sets the name as is,
                                    // with no placeholder check for an empty name.
                                    holder.setText(R.id.tvF, bean.getLLV());
                                }
                            }
                        }).showAt(lin1, index);

            }
        }

        private class HClickListener implements View.OnClickListener {
            private final FCCFGBean.TANKBean bean;
            private final ViewHolder holder;

            public HClickListener(FCCFGBean.TANKBean bean, ViewHolder holder) {
                this.bean = bean;
                this.holder = holder;
            }

            @Override
            public void onClick(View v) {
                // Integer height in cm limited to -10000..10000, prefilled with the tank's current
                // H; the confirmed string is stored unchanged.
                InputPopup.create(FIMotherTankChildActivity.this, getString(R.string.gd), "cm").setRange(-10000, 10000)
                        .setNumberKind(InputPopup.NumberKind.INT).setConfirmListener(new
                                InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String unit) {

                                        bean.setH(value);
                                        holder.setText(R.id.tvE, bean.getH());
                                    }
                                }).show(lin1, bean.getH())
                ;

            }
        }

        private class MvClickListener implements View.OnClickListener {
            private final FCCFGBean.TANKBean bean;
            private final ViewHolder holder;

            public MvClickListener(FCCFGBean.TANKBean bean, ViewHolder holder) {
                this.bean = bean;
                this.holder = holder;
            }

            @Override
            public void onClick(View v) {
                // Looks up the current MV in valveList, the same list LvClickListener uses, so a
                // valve checked for one field also appears checked when picking the other.
                int index = indexOfName(valveList, bean.getMV());
                Timber.e("index=" + index);
                CheckListPopup.create(FIMotherTankChildActivity.this, valveList)
                        .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                            @Override
                            public void onSelect(int position) {
                                // Example: MV currently at index 2 and the user picks 0; item 2 is
                                // unchecked, nothing is checked, and MV takes item 0's name, which
                                // shows the placeholder if that name is empty.
                                if (position != index) {
                                    //取消勾选
                                    valveList.get(index).setCheck(false);
                                    //点击的item不为“不选择”才需要装载数据
                                    if (position != 0) {
                                        //设置新的选中的item
                                        valveList.get(position).setCheck(true);
                                    }

                                    bean.setMV(valveList.get(position).getName());
                                    holder.setText(R.id.tvD, bean.getMV().equals("") ? getString(R.string.w) : bean.getMV());
                                }
                            }
                        }).showAt(lin1, index);
            }
        }

        private class PhClickListener implements View.OnClickListener {
            private final FCCFGBean.TANKBean bean;
            private final ViewHolder holder;

            public PhClickListener(FCCFGBean.TANKBean bean, ViewHolder holder) {
                this.bean = bean;
                this.holder = holder;
            }

            @Override
            public void onClick(View v) {
                // pH entered as a float limited to 0..14, with no unit label.
                InputPopup.create(FIMotherTankChildActivity.this, getString(R.string.phz), "").setRange(0, 14)
                        .setNumberKind(InputPopup.NumberKind.FLOAT)
                        .setUnitType(InputPopup.UnitType.type1).setConfirmListener(new
                                InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String unit) {
                                        bean.setPH(value);
                                        holder.setText(R.id.tvC, bean.getPH());
                                    }
                                }).show(lin1, bean.getPH())
                ;

            }
        }

        private class EcClickListener implements View.OnClickListener {
            private final FCCFGBean.TANKBean bean;
            private final ViewHolder holder;

            public EcClickListener(FCCFGBean.TANKBean bean, ViewHolder holder) {
                this.bean = bean;
                this.holder = holder;
            }

            @Override
            public void onClick(View v) {
                // EC entered as a float in mS limited to 0..1000.
                InputPopup.create(FIMotherTankChildActivity.this, getString(R.string.ecnd), "mS").setRange(0, 1000)
                        .setNumberKind(InputPopup.NumberKind.FLOAT)
                        .setUnitType(InputPopup.UnitType.type2).setConfirmListener(new
                                InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String unit) {
                                        bean.setEC(value);
                                        holder.setText(R.id.tvB, bean.getEC());

                                    }
                                }).show(lin1, bean.getEC())
                ;

            }
        }

        private class LvClickListener implements View.OnClickListener {
            private final FCCFGBean.TANKBean bean;
            private final ViewHolder holder;

            public LvClickListener(FCCFGBean.TANKBean bean, ViewHolder holder) {
                this.bean = bean;
                this.holder = holder;
            }

            @Override
            public void onClick(View v) {
                // Same selection rules as MvClickListener, but writes the LV field and its tvA
                // cell.
                int index = indexOfName(valveList, bean.getLV());
                CheckListPopup.create(FIMotherTankChildActivity.this, valveList)
                        .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                            @Override
                            public void onSelect(int position) {
                                if (position != index) {
                                    //取消勾选
                                    valveList.get(index).setCheck(false);
                                    //点击的item不为“不选择”才需要装载数据
                                    if (position != 0) {
                                        //设置新的选中的item
                                        valveList.get(position).setCheck(true);
                                    }

                                    bean.setLV(valveList.get(position).getName());
                                    holder.setText(R.id.tvA, bean.getLV().equals("") ? getString(R.string.w) : bean.getLV());
                                }
                            }
                        }).showAt(lin1, index);

            }
        }
    }

    // Returns the index of the last item with the given name, or 0 if none matches
    public final int indexOfName(List<ListBean> list, String name) {
        // Example: names [A, B, A] searched for A return 2, and for C return 0. The popups open at
        // this index.
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(name)) {
                index = i;
            }
        }
        return index;
    }

    public final void saveAndFinish() {
        // Stores the edited list into the same FCCFG entry it came from, so the posted dataBean
        // carries the changes.
        dataBean.getFCCFG().get(position).setTANK(tankList);

        Timber.e("MotherTank1:" + dataBean.getFCCFG().get(position).getTANK().size());
        //直接发一个事件去改数据
        ApiResult<FertChCfgBean> event = new ApiResult<>(1, dataBean);
        // Only subscribers registered for the "MotherTank" tag receive the whole updated dataBean;
        // the 1 is the result code ApiResult carries.
        EventBus.getDefault().post(event, "MotherTank");
        finish();
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @OnClick(R2.id.lin_root)
    public void onViewClicked() {

        // The picker opens on the current count: 3 tanks preselect index 2, the "3" label.
        int count = tankList.size();


        int index = count - 1;

        ChoicePickerPopup.create(this, optionList).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
            @Override
            public void onSelect(int position) {
                // Grow or shrink the tank list to the chosen count
                if (tankList.size() == position + 1) return;
                // Shrinking removes tanks from the end. Example: 5 tanks and index 1 chosen means
                // removecount 3, leaving the first 2.
                if (tankList.size() > position + 1) {
                    int removecount = tankList.size() - (position + 1);

                    for (int i = 0; i < removecount; i++) {
                        tankList.remove(tankList.size() - 1);
                    }
                } else if (tankList.size() < position + 1) {
                    // Growing appends template tanks at the indices that follow. Example: 2 tanks
                    // and index 3 chosen gives addcount 2 and start 1, so template tanks 2 and 3
                    // are added. The template entry must hold at least that many tanks.
                    int addcount = (position + 1) - tankList.size();
                    int start = tankList.size() - 1;

                    for (int i = 0; i < addcount; i++) {
                        ++start;
                        tankList.add(fertChCfg.getFCCFG().get(FIMotherTankChildActivity.this.position).getTANK().get(start));
                    }

                }
                // The smallest pick is index 0, which gives one tank, so the list is never empty
                // and get(0) below is safe.
                tvB1.setText(tankList.size() + getString(R.string.gmyg));

                // The first tank's name carries a "1" suffix only when there is more than one tank
                String na = tankList.get(0).getNA().replace("1", "");

                if (tankList.size() > 1) {

                    tankList.get(0).setNA(na + "1");
                } else {
                    tankList.get(0).setNA(na);
                }


                // Rebinds every row, so cells for added tanks get their listeners and removed rows
                // disappear.
                adapter.notifyDataSetChanged();


            }
        }).showSelected(index);

    }
}
