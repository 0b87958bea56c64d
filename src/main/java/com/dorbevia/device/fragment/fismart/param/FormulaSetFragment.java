/*
 * Shows the formula list of an operating-parameter config in a two-column grid and lets the user
 * add, open, copy or delete formulas. formulaCfg is the formula config inside operatParam, and
 * every edit is made to formulaCfg's own list. After each edit, formulaList (the list the adapter
 * shows) is cleared, refilled from that list, and the grid is redrawn. Adding or opening a formula
 * routes to the formula screen with the whole config. An event tagged FormulaSetFragment carries a
 * new config, which replaces the old one inside operatParam.
 */
package com.dorbevia.device.fragment.fismart.param;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.fismart.GetOperatParmTopic;
import com.dorbevia.device.bean.pop.ListBean;

import app.popup.FormulaPopup;

import java.util.ArrayList;
import java.util.List;

import event2.ApiResult;
import json.JsonUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.dialog.DelayedConfirmDialog;

import com.alibaba.android.arouter.launcher.ARouter;

public class FormulaSetFragment extends BaseAppFragment {

    public FormulaAdapter adapter;
    public Vibrator vibrator;
    public GridLayoutManager gridLayoutManager;
    public List<ListBean> valveList;
    /**
     * Separate list handed to the adapter. It mirrors formulaCfg.getFormula() and is rebuilt from
     * that list after each change rather than edited directly.
     */
    public List<GetOperatParmTopic.DataBean.FormulaCfgBean.FormulaBean> formulaList = new ArrayList<>();
    @BindView(R.id.tvA1)
    public TextView tvA1;
    @BindView(R.id.tvB1)
    public TextView tvB1;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    @BindView(R.id.lin1)
    public LinearLayout lin1;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public GetOperatParmTopic operatParam;
    public GetOperatParmTopic.DataBean.FormulaCfgBean formulaCfg;

    /**
     * operatParam must carry data with a formula config, or a null at any step throws here. Both
     * objects are kept by reference and so are shared with the caller.
     */
    public FormulaSetFragment(GetOperatParmTopic operatParam, List<ListBean> valveList) {
        this.operatParam = operatParam;
        this.valveList = valveList;
        formulaCfg = operatParam.getData().getFormulaCfg();
        formulaList.clear();
        formulaList.addAll(formulaCfg.getFormula());
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        args.putString("operatParam", JsonUtil.toJson(operatParam));
        args.putString("valveList", JsonUtil.toJson(valveList));
        setArguments(args);
    }

    /**
     * Used when the system re-creates the fragment. The fields stay null until onCreate reads them
     * back from the arguments.
     */
    public FormulaSetFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (operatParam == null && getArguments() != null) {
            // Only a fragment the system re-created is without them; one its screen made keeps the
            // objects it shares with that screen.
            operatParam = JsonUtil.fromJson(getArguments().getString("operatParam"), GetOperatParmTopic.class);
            valveList = JsonUtil.parseList(getArguments().getString("valveList"), ListBean.class);
            formulaCfg = operatParam.getData().getFormulaCfg();
            // No clear is needed here, because on this path formulaList is still the empty list
            // the field started with.
            formulaList.addAll(formulaCfg.getFormula());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_formula;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Two columns, so formulas 1 and 2 share the first row and formulas 3 and 4 share the
        // second.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        adapter = new FormulaAdapter(getContext(), formulaList);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only code 1 is handled, and its data must be a FormulaCfgBean or the cast throws. The new
     * config is also stored in operatParam so later navigations pass it on. Afterwards a result
     * carrying the bc text is posted to the FIRunParamSetFragment tag.
     */
    @Subscriber(tag = "FormulaSetFragment")
    public void onEventBusMessage2(ApiResult event) {
        if (event.getCode() == 1) {
            formulaCfg = ( GetOperatParmTopic.DataBean.FormulaCfgBean ) event.getData();
            operatParam.getData().setFormulaCfg(formulaCfg);
            formulaList.clear();
            formulaList.addAll(formulaCfg.getFormula());
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new ApiResult(1, getString(R.string.bc)), "FIRunParamSetFragment");
        }
    }

    /**
     * Opens the formula screen for a new entry. Position -1 marks that no existing formula is
     * meant, and the title numbers the entry after the current count: with 3 formulas the title is
     * the pf text followed by 4.
     */
    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        String title = getString(R.string.pf) + (formulaCfg.getFormula().size() + 1);
        ARouter.getInstance().build("/device/FIFormulaActivity")
                .withString("title", title)
                .withInt("position", -1)
                .withObject("dataBean", formulaCfg)
                .withObject("param", operatParam)
                .withObject("fertChfg", operatParam.getData().getFertChCfg())
                .withObject("valveList", valveList)
                .navigation();
    }

    public class FormulaAdapter extends BaseAdapter<GetOperatParmTopic.DataBean.FormulaCfgBean.FormulaBean> {

        public FormulaAdapter(Context context, List<GetOperatParmTopic.DataBean.FormulaCfgBean.FormulaBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_formula_set;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetOperatParmTopic.DataBean.FormulaCfgBean.FormulaBean> list) {
            LinearLayout parent = (LinearLayout) holder.getView(R.id.lin_parent);
            GetOperatParmTopic.DataBean.FormulaCfgBean.FormulaBean formula = list.get(position);
            holder.setText(R.id.tvA, formula.getNA());
            holder.setText(R.id.tvB, formula.getDetail());
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/device/FIFormulaActivity")
                            .withString("title", formula.getNA())
                            .withInt("position", position)
                            .withObject("dataBean", formulaCfg)
                            .withObject("fertChfg", operatParam.getData().getFertChCfg())
                            .withObject("param", operatParam)
                            .withObject("valveList", valveList)
                            .navigation();
                }
            });
            parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Vibrates for 70 ms, then shows the copy/delete menu. Returning true consumes
                    // the long press, so the tap listener does not fire as well.
                    vibrator.vibrate(70);
                    FormulaPopup.create(FormulaSetFragment.this.getContext()).setListener(new FormulaPopup.MenuClickListener() {
                        @Override
                        public void onClickMenuPosition(int menu_position) {
                            // Menu entry 0 copies the formula and entry 1 deletes it, each behind
                            // a confirm dialog. Any other position does nothing.
                            switch (menu_position) {
                                case 0:
                                    DelayedConfirmDialog.create(FormulaSetFragment.this.getContext(), FormulaSetFragment.this.getString(R.string.fzpf), FormulaSetFragment.this.getString(R.string.qqrsffzpf))
                                            .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    // The copy is numbered from the size of the shown
                                                    // list, so copying in a list of 2 names the new
                                                    // formula with the pf text followed by 3. The copy
                                                    // is appended at the end of formulaCfg's list.
                                                    int count = list.size() + 1;
                                                    GetOperatParmTopic.DataBean.FormulaCfgBean.FormulaBean formulaBean = new GetOperatParmTopic.DataBean.FormulaCfgBean.FormulaBean();
                                                    formulaBean = formula.clone();
                                                    formulaBean.setNA(FormulaSetFragment.this.getString(R.string.pf) + count);
                                                    formulaCfg.getFormula().add(formulaBean);
                                                    formulaList.clear();
                                                    formulaList.addAll(formulaCfg.getFormula());
                                                    adapter.notifyDataSetChanged();
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            }).show(parent);
                                    break;
                                case 1:
                                    DelayedConfirmDialog.create(FormulaSetFragment.this.getContext(), FormulaSetFragment.this.getString(R.string.scpf), FormulaSetFragment.this.getString(R.string.qqrsfscpf))
                                            .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    // Removes by the position captured when this row was
                                                    // bound. Each change ends in notifyDataSetChanged,
                                                    // which rebinds the shown rows so that their
                                                    // captured positions match the list again.
                                                    formulaCfg.getFormula().remove(position);
                                                    formulaList.clear();
                                                    formulaList.addAll(formulaCfg.getFormula());
                                                    adapter.notifyDataSetChanged();
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            }).show(parent);
                                    break;
                            }
                        }
                    }).show(parent);
                    return true;
                }
            });

        }
    }
}
