/*
 * Shows a full-screen popup where the user ticks valves or valve groups for a manual run, then
 * writes the choice back into the manual topic. initViews runs from the builder's inflate
 * callback. It filters the valve topic into the valves and groups lists, pre-checks items whose id
 * heads a pair in the manual topic, and wires the tab bar, select-all box, grid adapter and
 * buttons. refreshList copies the current tab's list into shown, which the adapter binds, and
 * refreshSelectAll rederives the tab's select-all flag from shown and pushes it to the box. Check
 * state lives in each bean's check flag, and confirm turns those flags into id/run-time pairs for
 * the listener.
 */
package app.valve.select;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.ismart_a.GetManulValveTopic;
import com.dorbevia.device.bean.ismart_a.mqtt.A_GetValveTopic;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import popup.PopupBuilder;

/**
 * 手动阀门选择弹窗
 * 用法：
 *   ManualValvePopup.create(context, valveTopic, manualTopic)
 *       .setListener(result -> { ... })
 *       .show(anchorView);
 */
public class ManualValvePopup {

    /**
     * Receives the valve topic, the manual topic after its valve list has been replaced, and
     * selectedIds, which holds only ids added by taps on single items in the grid.
     */
    public interface OnManualConfirmListener {
        void onConfirm(A_GetValveTopic topic, GetManulValveTopic manualTopic,List<String> handleList);
    }


    public PopupBuilder popup;
    public Context context;
    public int scrollPosition = 0;  // 记录传入的滚动位置
    public CheckBox selectAllBox;

    // 阀门/阀门组切换数据
    public List<A_GetValveTopic.DataBean.ValveListBean> valves = new ArrayList<>();
    public List<A_GetValveTopic.DataBean.ValveListBean> groups = new ArrayList<>();
    /**
     * Items the grid currently displays. refreshList refills this list in place and never replaces
     * it, because it is the list object handed to the adapter's constructor.
     */
    public List<A_GetValveTopic.DataBean.ValveListBean> shown = new ArrayList<>();
    /**
     * An id is appended when a grid item is checked and one occurrence is removed when it is
     * unchecked. Select-all and the pre-checks in initViews do not touch this list.
     */
    public List<String> selectedIds = new ArrayList<>();
    // 全选状态记忆：阀门和阀门组独立维护
    public boolean allValvesChecked = false;
    public boolean allGroupsChecked  = false;


    /**
     * When false, confirm calls the listener but leaves the popup open.
     */
    public boolean dismissOnSure = true;

    public RecyclerView valveList;
    public OnManualConfirmListener listener;
    public LinearLayout parentLayout;
    public GridLayoutManager layoutManager;
    public TextView cancelView;
    public TextView sureView;
    public A_GetValveTopic valveTopic;
    public GetManulValveTopic manualTopic;
    public ManualValveAdapter adapter;
    public TableBar tableBar;
    public String[] tabNames = {"阀门选择", "阀门组选择"};
    public int tabIndex = 0;   // 0=阀门, 1=阀门组
    public int index=0;

    public static ManualValvePopup create(Context context, A_GetValveTopic valveTopic, GetManulValveTopic manualTopic) {
        return new ManualValvePopup(context, valveTopic,manualTopic);
    }

    /**
     * The fields are assigned before createPopup, so initViews sees both topics whenever the
     * inflate callback runs.
     */
    public ManualValvePopup(Context context, A_GetValveTopic valveTopic, GetManulValveTopic programTopic) {
        this.context = context;
        this.valveTopic = valveTopic;
        this.manualTopic = programTopic;
        createPopup(context);
    }

    /**
     * This constructor sets neither valveTopic nor manualTopic, so the popup shows empty lists.
     */
    public ManualValvePopup(Context context) {
        this.context = context;
        createPopup(context);
    }
    /**
     * Configures a match-parent, focusable, outside-touchable popup with the shared layout; all
     * view setup is deferred to initViews through the inflate listener.
     */
    public final void createPopup(Context context) {
        popup = PopupBuilder.create().setContext(context).setContentView(R.layout.fmz_list_pop_fm)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View view, PopupBuilder popupBuilder1) {
                        initViews(view);
                    }
                }).setFocusable(true).setOutsideTouchable(true)
                .setAnimationStyle(R.style.AlphaPopAnim).apply();
    }

    /**
     * Both topics must be non-null for any item to appear. Otherwise valves and groups stay empty,
     * but the views, tabs and buttons are still wired.
     */
    public final void initViews(View view) {
        valves.clear();
        if (valveTopic != null && manualTopic != null) {
        // Iterates the topic's own bean objects, so setCheck below changes the caller's
        // valveTopic. Each flag is reset first so a check left from earlier use does not carry
        // over.
        for (A_GetValveTopic.DataBean.ValveListBean valveTmp : valveTopic.getData().getValveList()) {
            boolean isShow = true;
            valveTmp.setCheck(false);
            String id = valveTmp.getId();

            // Each manual entry is a pair whose element 0 is an id, and element 1 is read as the
            // run time on confirm; any pair naming this id checks it. Example: pairs [["4","60"]]
            // pre-check only the valve with id 4.
            for(List<String>  string: manualTopic.getData().getValveList()){
                if (string.get(0).equals(id))valveTmp.setCheck(true);
            }
            // A valve whose id equals some pump's useId, or the alarm valve id, is left out of the
            // list entirely, so it can be neither shown nor confirmed.
            for (A_GetValveTopic.DataBean.PumpListBean pump : valveTopic.getData().getPumpList()) {
                if (id.equals(pump.getUseId())) isShow = false;   // 已被泵使用，不显示
            }
            if (id.equals(valveTopic.getData().getAlarmValve())) {
                isShow = false;
            }
            if (isShow) valves.add(valveTmp);
        }

        groups.clear();
        // Groups get the same pre-check from the manual pairs, but no pump or alarm filtering.
        for (A_GetValveTopic.DataBean.ValveListBean valveTmp : valveTopic.getData().getGroupList()) {
            valveTmp.setCheck(false);
            String id = valveTmp.getId();
            for(List<String>  string: manualTopic.getData().getValveList()){
                if (string.get(0).equals(id))valveTmp.setCheck(true);
            }
            groups.add(valveTmp);
        }
        }

        parentLayout = view.findViewById(R.id.lin_parent);
        valveList    = view.findViewById(R.id.recyclerView);
        tableBar = view.findViewById(R.id.tableBar);
        selectAllBox = view.findViewById(R.id.cb_all);
        selectAllBox.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
                // Only a real tap passes. updateSelectAllBox calls setChecked, which also fires
                // this listener, and without the isPressed guard that call would check or clear a
                // whole tab.
                if (!button.isPressed()) return;

                // Acts only on the tab on screen; the other tab's beans and remembered flag are
                // untouched.
                if (tabIndex == 0) {
                    allValvesChecked = isChecked;   // 记忆阀门全选状态
                    if (isChecked) {
                        for (A_GetValveTopic.DataBean.ValveListBean valves1 : valves) {
                            valves1.setCheck(true);
                        }
                    } else {
                        for (A_GetValveTopic.DataBean.ValveListBean valves1 : valves) {
                            valves1.setCheck(false);
                        }
                    }
                    // refreshList rebinds the grid so each item box shows its new flag, then
                    // refreshSelectAll recomputes the flag from shown and updates the box text.
                    refreshList();
                    refreshSelectAll();
                } else {
                    allGroupsChecked = isChecked;   // 记忆阀门组全选状态
                    if (isChecked) {
                        for (A_GetValveTopic.DataBean.ValveListBean group : groups) {
                            group.setCheck(true);
                        }
                    } else {
                        for (A_GetValveTopic.DataBean.ValveListBean group : groups) {
                            group.setCheck(false);
                        }
                    }
                    refreshList();
                    refreshSelectAll();
                }
            }
        });



        cancelView = view.findViewById(R.id.tv_cancel);
        sureView= view.findViewById(R.id.tv_sure);

        // Three-column grid over shown.
        layoutManager = new GridLayoutManager(context, 3);
        adapter       = new ManualValveAdapter(context, shown);
        valveList.setLayoutManager(layoutManager);
        valveList.setAdapter(adapter);


        tableBar.setData(Arrays.asList(tabNames));
        // Switching tabs only changes which list shown mirrors. Check flags stay on the beans, and
        // refreshSelectAll rederives the box state for the new tab.
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                tabIndex = position;
                refreshList();
                refreshSelectAll();
            }
        });
        tableBar.setChoseIndex(tabIndex);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener or a manualTopic, the tap does nothing and the popup stays
                // open.
                if (listener != null && manualTopic != null) {
                    List<String> ids = new ArrayList<String>();
                    ids.clear();
                    // Ids are collected valves first, then groups, each in list order. Valves
                    // filtered out as pump-used or alarm are never included.
                    for (A_GetValveTopic.DataBean.ValveListBean valve : valves) {
                        if (valve.isCheck()) {
                            ids.add(valve.getId());
                        }
                    }
                    for (A_GetValveTopic.DataBean.ValveListBean group : groups) {
                        if (group.isCheck()) {
                            ids.add(group.getId());
                        }
                    }
                    List<List<String>> valveList = new ArrayList<List<String>>();
                    // Each checked id keeps the run time from its existing pair, or "0" if it had
                    // none; with several pairs for one id, the last one wins. Example: old pairs
                    // [["2","30"]] with ids 2 and 6 checked become [["2","30"],["6","0"]].
                    for(String s:ids){
                        String runTime ="0";
                        for(List<String>  string: manualTopic.getData().getValveList()){
                            if (s.equals(string.get(0))){
                                runTime = string.get(1);
                            }
                        }
                        List<String> list = new ArrayList<String>();
                        list.add(s);
                        list.add(runTime);
                        valveList.add(list);
                    }

                    // The manual topic is changed in place before the listener is called, so the
                    // caller's object holds the new list whatever the listener does.
                    manualTopic.getData().setValveList(valveList);
                    listener.onConfirm(valveTopic,manualTopic,selectedIds);
                    if (dismissOnSure) dismiss();
                }
            }
        });


        //点击空白处取消编辑
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // Initial fill for tab 0 and the select-all box, done after the adapter exists so
        // refreshList can notify it.
        refreshList();
        refreshSelectAll();
    }

    public ManualValvePopup setDismissOnSure(boolean enable){
            this.dismissOnSure = enable;
            return this;
    }

    /**
     * Sets the current tab's flag to true only when every item in shown is checked. An empty tab
     * counts as all checked, since a count of 0 equals size 0.
     */
    public final void refreshSelectAll() {
        int count = 0;
        for (A_GetValveTopic.DataBean.ValveListBean valves : shown) {
            if (valves.isCheck()) count++;
        }
        if(count==shown.size()){
            if(tabIndex==0) allValvesChecked = true;
            else allGroupsChecked = true;
        }
        else {
            if(tabIndex==0) allValvesChecked = false;
            else allGroupsChecked = false;
        }
        updateSelectAllBox();
    }

    /**
     * Rebuilds shown from the current tab's list, then tells the adapter the whole data set
     * changed.
     */
    public final void refreshList() {
        if (tabIndex == 0) { shown.clear(); shown.addAll(valves); }
        else               { shown.clear(); shown.addAll(groups); }
        adapter.notifyDataSetChanged();
    }

    /**
     * Text and checked state follow the current tab's flag. setChecked here fires the box
     * listener, which ignores it because the change is not a press.
     */
    public final void updateSelectAllBox() {
        if (tabIndex == 0) {
            if(allValvesChecked)selectAllBox.setText("取消全选阀门");
            else selectAllBox.setText("全选阀门");
            selectAllBox.setChecked(allValvesChecked);
        } else {
            if(allGroupsChecked)selectAllBox.setText("取消全选阀门组");
            else selectAllBox.setText("全选阀门组");
            selectAllBox.setChecked(allGroupsChecked);
        }
    }

    public ManualValvePopup setListener(OnManualConfirmListener l) { this.listener = l; return this; }

    /**
     * Shows the popup with Gravity.BOTTOM relative to the anchor, with x offset 0 and y offset
     * -100.
     */
    public void show(View anchorView) {
        popup.showAtLocation(anchorView, Gravity.BOTTOM, 0, -100);
    }

    /**
     * 将列表滚动到指定位置并显示弹窗
     * @param v 锚点视图
     * @param position 列表滚动到的位置
     */
    public void showAtPosition(View v, int position) {
        // scrollPosition is only recorded. valveList is assigned in initViews, so the view must
        // have been inflated before this is called.
        this.scrollPosition = position;
        valveList.scrollToPosition(position);
        popup.showAtLocation(v, Gravity.BOTTOM, 0, -100);
    }

    public final void dismiss() { popup.dismiss(); }

    /**
     * Binds each bean in shown to a checkbox labelled with its name. A tap flows from the checkbox
     * into the bean flag, selectedIds and the select-all box.
     */
    public class ManualValveAdapter extends BaseAdapter<A_GetValveTopic.DataBean.ValveListBean> {
        public ManualValveAdapter(Context c, List<A_GetValveTopic.DataBean.ValveListBean> l) { super(c, l); }
        @Override public int getLayoutId() { return R.layout.item_fmz; }
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, final List<A_GetValveTopic.DataBean.ValveListBean> data) {
            // The holder is marked not recyclable, so RecyclerView does not reuse its view for
            // another position.
            holder.setIsRecyclable(false);
            final A_GetValveTopic.DataBean.ValveListBean valve = data.get(position);
            CheckBox cb = (CheckBox) holder.getView(R.id.checkbox);
            cb.setText(valve.getName());
            // The listener is set before the setChecked call below. The isPressed guard keeps that
            // bind-time setChecked from writing back to the bean or to selectedIds.
            cb.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(android.widget.CompoundButton b, boolean isChecked) {
                    if (!b.isPressed()) return;
                    valve.setCheck(isChecked);
                    if(isChecked) {
                        selectedIds.add(valve.getId());
                    }
                    else{
                        // indexOf with remove(int) drops one occurrence, and does nothing if the
                        // id was never added, as with items pre-checked from the manual topic.
                        int index = selectedIds.indexOf(valve.getId());
                        if (index != -1) {
                            selectedIds.remove(index);
                        }
                    }
                    // Keeps the select-all box in step after a single tap.
                    refreshSelectAll();
                }
            });
            cb.setChecked(valve.isCheck());
        }
    }
}
