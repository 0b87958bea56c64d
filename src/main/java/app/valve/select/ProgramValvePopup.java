/*
 * Shows a full-screen popup for picking the valves and valve groups of one program, the entry at
 * index in the program topic, and writes the picks back into that entry. initViews seeds
 * selectedIds from the entry's valve id list. It fills valves, minus pump-used and alarm valves,
 * and groups with pre-checked beans, then wires the tab bar, select-all box, three-column grid and
 * buttons. Taps on items and on select-all update both the bean check flags and selectedIds, which
 * keeps selection order. On confirm, the checked ids are taken in selectedIds order and rebuilt
 * into parallel id, run and set lists, so valves that stay selected keep their old run and set
 * values.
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
import com.dorbevia.device.bean.ismart_a.mqtt.A_GetValveTopic;
import com.dorbevia.device.bean.ismart_a.mqtt.ProgramTopic;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import debug.DebugLog;
import popup.PopupBuilder;

/**
 * 程序阀门选择弹窗
 * 用法：
 *   ProgramValvePopup.create(context, valveTopic, programTopic, index)
 *       .setListener(result -> { ... })
 *       .show(anchorView);
 */
public class ProgramValvePopup {

    /**
     * Receives the program topic after the entry at index has had its id, run and set lists
     * replaced.
     */
    public interface OnProgramConfirmListener {
        void onConfirm(ProgramTopic topic);
    }


    public PopupBuilder popup;
    public Context context;
    public int scrollPosition = 0;  // 记录传入的滚动位置
    public CheckBox selectAllBox;

    // 阀门/阀门组切换数据
    public List<A_GetValveTopic.DataBean.ValveListBean> valves = new ArrayList<>();
    public List<A_GetValveTopic.DataBean.ValveListBean> groups = new ArrayList<>();
    /**
     * Items the grid currently displays. refreshList refills this list in place, because it is the
     * list object handed to the adapter's constructor.
     */
    public List<A_GetValveTopic.DataBean.ValveListBean> shown = new ArrayList<>();
    /**
     * Holds the selection order. It starts as the entry's saved id list and grows or shrinks with
     * taps, and confirm uses its order for the new id list.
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
    public OnProgramConfirmListener listener;
    public LinearLayout parentLayout;
    public GridLayoutManager layoutManager;
    public TextView cancelView;
    public TextView sureView;
    public ProgramTopic programTopic;
    public A_GetValveTopic valveTopic;
    public ProgramValveAdapter adapter;
    public TableBar tableBar;
    public String[] tabNames = {"阀门选择", "阀门组选择"};
    public int tabIndex = 0;   // 0=阀门, 1=阀门组
    /**
     * Position of the edited program inside programTopic.getData(). It must be a valid index
     * there, since every read goes through get(index).
     */
    public int index=0;

    public static ProgramValvePopup create(Context context, A_GetValveTopic valveTopic, ProgramTopic programTopic, int index) {
        return new ProgramValvePopup(context, valveTopic,programTopic,index);
    }

    /**
     * The fields, including index, are assigned before createPopup, so initViews sees them
     * whenever the inflate callback runs.
     */
    public ProgramValvePopup(Context context, A_GetValveTopic valveTopic, ProgramTopic programTopic, int index) {
        this.context = context;
        this.valveTopic = valveTopic;
        this.programTopic = programTopic;
        this.index = index;
        createPopup(context);
    }

    /**
     * This constructor sets neither valveTopic nor programTopic, so the popup shows empty lists.
     */
    public ProgramValvePopup(Context context) {
        this.context = context;
        createPopup(context);
    }
    /**
     * Configures a match-parent, focusable, outside-touchable popup; view setup is deferred to
     * initViews through the inflate listener.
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

    public final void initViews(View view) {
        // Cleared, then reseeded from the entry's saved ids in their saved order, so saved valves
        // keep their place at the front on confirm.
        selectedIds.clear();
        if (valveTopic != null && programTopic != null) {
        for(String s: programTopic.getData().get(index).getValveIdList()){
            selectedIds.add(s);
        }

        valves.clear();
        // Iterates the topic's own beans, so setCheck changes the caller's valveTopic. Each flag
        // is reset, then set again if the saved id list names it.
        for (A_GetValveTopic.DataBean.ValveListBean valveTmp : valveTopic.getData().getValveList()) {
            boolean isShow = true;
            valveTmp.setCheck(false);
            String id = valveTmp.getId();

            for(String s: programTopic.getData().get(index).getValveIdList()){
                if (s.equals(id))valveTmp.setCheck(true);
            }
            // A valve whose id equals some pump's useId, or the alarm valve id, is left off the
            // valve tab and so cannot be confirmed.
            for (A_GetValveTopic.DataBean.PumpListBean pump : valveTopic.getData().getPumpList()) {
                if (id.equals(pump.getUseId())) isShow = false;   // 已被泵使用，不显示
            }
            if (id.equals(valveTopic.getData().getAlarmValve())) {
                isShow = false;
            }
            if (isShow) valves.add(valveTmp);
        }

        groups.clear();
        // A null group list leaves the group tab empty instead of failing.
        if(valveTopic.getData().getGroupList()!=null){
            for (A_GetValveTopic.DataBean.ValveListBean valveTmp : valveTopic.getData().getGroupList()) {
                valveTmp.setCheck(false);
                String id = valveTmp.getId();
                for(String s: programTopic.getData().get(index).getValveIdList()){
                    if (s.equals(id))valveTmp.setCheck(true);
                }
                groups.add(valveTmp);
            }
        }
        }

        parentLayout = view.findViewById(R.id.lin_parent);
        valveList    = view.findViewById(R.id.recyclerView);
        tableBar = view.findViewById(R.id.tableBar);
        selectAllBox = view.findViewById(R.id.cb_all);
        selectAllBox.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
                // Only a real tap passes. updateSelectAllBox calls setChecked, which fires this
                // listener too, and the guard keeps that call from checking or clearing a whole
                // tab.
                if (!button.isPressed()) return;

                if (tabIndex == 0) {
                    allValvesChecked = isChecked;   // 记忆阀门全选状态
                    if (isChecked) {
                        for (A_GetValveTopic.DataBean.ValveListBean valves1 : valves) {
                            valves1.setCheck(true);

                            // Linear scan, so select-all adds an id only when it is absent. Ids
                            // added this way go to the end, after any saved or earlier tapped ids.
                            boolean isSet = false;
                            String id = valves1.getId();
                            for(int i=0;i<selectedIds.size();i++){
                                if(selectedIds.get(i).equals(id))isSet = true;
                            }
                            if(!isSet)selectedIds.add(id);
                        }
                    } else {
                        for (A_GetValveTopic.DataBean.ValveListBean valves1 : valves) {
                            valves1.setCheck(false);
                            boolean isSet = false;
                            String id = valves1.getId();
                            for(int i=0;i<selectedIds.size();i++){
                                if(selectedIds.get(i).equals(id))isSet = true;
                            }
                            // List.remove(Object) drops the first matching occurrence only.
                            if(isSet)selectedIds.remove(id);
                        }
                    }
                    // refreshList rebinds the grid to show the new flags, then refreshSelectAll
                    // recomputes the flag from shown and updates the box.
                    refreshList();
                    refreshSelectAll();
                } else {
                    allGroupsChecked = isChecked;   // 记忆阀门组全选状态
                    if (isChecked) {
                        for (A_GetValveTopic.DataBean.ValveListBean group : groups) {
                            group.setCheck(true);

                            boolean isSet = false;
                            String id = group.getId();
                            for(int i=0;i<selectedIds.size();i++){
                                if(selectedIds.get(i).equals(id))isSet = true;
                            }
                            if(!isSet)selectedIds.add(id);
                        }
                    } else {
                        for (A_GetValveTopic.DataBean.ValveListBean group : groups) {
                            group.setCheck(false);
                            boolean isSet = false;
                            String id = group.getId();
                            for(int i=0;i<selectedIds.size();i++){
                                if(selectedIds.get(i).equals(id))isSet = true;
                            }
                            if(isSet)selectedIds.remove(id);
                        }
                    }
                    refreshList();
                    refreshSelectAll();
                }
            }
        });



        cancelView = view.findViewById(R.id.tv_cancel);
        sureView= view.findViewById(R.id.tv_sure);

        layoutManager = new GridLayoutManager(context, 3);
        adapter       = new ProgramValveAdapter(context, shown);
        valveList.setLayoutManager(layoutManager);
        valveList.setAdapter(adapter);


        tableBar.setData(Arrays.asList(tabNames));
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Switching tabs only changes which list shown mirrors. Flags stay on the beans
                // and selectedIds spans both tabs.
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
                // With no listener or no programTopic set, confirm does nothing and the popup stays
                // open.
                if (listener != null && programTopic != null) {
                    // ids, lastValveRunList and lastValveSetList are filled in the same order, so
                    // their positions stay matched.
                    List<String> ids = new ArrayList<String>();
                    List<Integer> lastValveRunList = new ArrayList<Integer>();
                    List<Integer> lastValveSetList = new ArrayList<Integer>();
                    ids.clear();
                    // temp joins valves and then groups, so an id survives only if its bean
                    // appears on a tab and is checked. Saved ids of pump-used or alarm valves drop
                    // out here.
                    List<A_GetValveTopic.DataBean.ValveListBean> temp = new ArrayList<>();
                    temp.addAll(valves);
                    temp.addAll(groups);

                    // The outer loop over selectedIds fixes the output order: saved ids keep their
                    // place and newly checked ones follow in tap order. An id is added once for
                    // each checked bean in temp that carries it.
                    for(String s:selectedIds){
                        for(A_GetValveTopic.DataBean.ValveListBean valve : temp){
                            if(s.equals(valve.getId())&&valve.isCheck()){
                                ids.add(valve.getId());
                            }
                        }
                    }

                    // Run and set come from the id's position in the entry's old lists, or 0 when
                    // the id is new; with repeated ids, the last matching position wins. The run
                    // and set lists must be at least as long as the id list, or get(j) throws.
                    // Example: ids [3,5], run [10,20], set [1,2]; unchecking 3 and checking 8
                    // gives ids [5,8], run [20,0], set [2,0].
                    for(String s:ids){
                        int run=0;
                        int set=0;
                        for(int j=0;j<programTopic.getData().get(index).getValveIdList().size();j++){
                            String id = programTopic.getData().get(index).getValveIdList().get(j);
                            List<Integer> valveRunList = programTopic.getData().get(index).getValveRunList();
                            List<Integer> valveSetList = programTopic.getData().get(index).getValveSetList();
                            if(s.equals(id)){
                                run=valveRunList.get(j);
                                set=valveSetList.get(j);
                            }
                        }
                        lastValveRunList.add(run);
                        lastValveSetList.add(set);
                    }

                    for(String s:ids){
                        DebugLog.log("阀门ID=" + s);
                    }
                    // All three lists are replaced together on the caller's topic object before
                    // the listener is called.
                    programTopic.getData().get(index).setValveIdList(ids);
                    programTopic.getData().get(index).setValveRunList(lastValveRunList);
                    programTopic.getData().get(index).setValveSetList(lastValveSetList);
                    listener.onConfirm(programTopic);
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

    public ProgramValvePopup setDismissOnSure(boolean enable){
            this.dismissOnSure = enable;
            return this;
    }

    /**
     * Sets the current tab's flag to true only when every item in shown is checked. An empty tab
     * counts as all checked, since 0 equals size 0.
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

    public ProgramValvePopup setListener(OnProgramConfirmListener l) { this.listener = l; return this; }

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
     * Binds each bean in shown to a checkbox labelled with its name; a tap updates the bean flag,
     * selectedIds and the select-all box.
     */
    public class ProgramValveAdapter extends BaseAdapter<A_GetValveTopic.DataBean.ValveListBean> {
        public ProgramValveAdapter(Context c, List<A_GetValveTopic.DataBean.ValveListBean> l) { super(c, l); }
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
            // bind-time call from writing to the bean or to selectedIds.
            cb.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(android.widget.CompoundButton b, boolean isChecked) {
                    if (!b.isPressed()) return;
                    valve.setCheck(isChecked);
                    if(isChecked) {
                        selectedIds.add(valve.getId());
                    }
                    else{
                        // remove(Object) drops the first occurrence of the id and leaves the list
                        // unchanged if the id is absent.
                        selectedIds.remove(valve.getId());
                    }
                    // Keeps the select-all box in step after a single tap.
                    refreshSelectAll();
                }
            });
            cb.setChecked(valve.isCheck());
        }
    }
}
