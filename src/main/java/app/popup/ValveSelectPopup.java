/*
 * Shows a full-screen popup where the user picks valves and valve groups for one program, then
 * writes the picks back into that program's data. The valve and program data are passed to the
 * four-argument constructor, and then show or showAt is called. The show inflates the content
 * view, and initView then builds the two lists with their preselected ticks and wires the tab bar,
 * the select-all box and the buttons. The adapter, the tab bar and the select-all box all share
 * tabIndex, the bean check flags and the two checked-ID lists. Confirming rebuilds the program's
 * ID, run and set lists from those IDs and hands them to the listener.
 */
package app.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.fismart.FIGetProgramTopic;
import com.dorbevia.device.bean.fismart.FIGetValveTopic;
import com.dorbevia.device.view.title.TableBar;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import debug.DebugLog;
import json.JsonUtil;
import timber.log.Timber;
import popup.PopupBuilder;

/**
 * 固件阀选择
 */
public class ValveSelectPopup {
    public FIGetValveTopic valveData;
    public LinearLayout parentLayout;
    public Context context;
    public PopupBuilder popupWindow;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public ValveAdapter adapter;
    public OnConfirmListener listener;
    public TextView cancelText, sureText;
    public TableBar tableBar;
    /**
     * Index into programData's program list; only that program's valve IDs and run/set values are
     * read and replaced.
     */
    public int programIndex = 0;
    /**
     * Tab order matches tabIndex: position 0 shows valves and position 1 shows groups.
     */
    public String[] tabNames = {"阀门选择", "阀门组选择"};
    /**
     * 0 means the valve tab, and any other value means the group tab; every tab-dependent branch
     * tests only for 0.
     */
    public int tabIndex = 0;
    public List<FIGetValveTopic.DataBean.ValveListBean> valveList = new ArrayList<>();
    public List<FIGetValveTopic.DataBean.ValveListBean> groupList = new ArrayList<>();
    /**
     * The adapter holds this exact list object, so updateList refills it in place rather than
     * assigning a new list.
     */
    public List<FIGetValveTopic.DataBean.ValveListBean> displayList = new ArrayList<>();
    /**
     * Track whether every row of each tab is ticked; updateCheckState sets them and
     * updateCheckAllText reads them.
     */
    public boolean allValvesChecked = false;
    public boolean allGroupsChecked = false;
    /**
     * Set only by show when both passed lists are empty, and read during preselection in initView.
     */
    public boolean collectChecked = false;
    public Comparator collator = Collator.getInstance(Locale.CHINA);
    public FIGetProgramTopic programData;
    public List<String> checkedValveIds = new ArrayList<>(); // 阀门列表中的已选阀门
    public List<String> checkedGroupIds = new ArrayList<>(); // 阀门组列表中的已选阀门
    public boolean dismissable = true;
    public CheckBox allCheckBox;
    /**
     * Only stored by showAt; scrolling uses the argument directly.
     */
    public int scrollPosition = 0;

    /**
     * Leaves valveData and programData null and programIndex at 0; initView reads all three on
     * inflation, so the public fields must be set before showing.
     */
    public ValveSelectPopup(Context con) {
        this.context = con;
        createPopup(con);
    }

    public final void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * The content view is not built here; PopupBuilder calls initView with it once it is inflated.
     */
    public final void createPopup(Context con) {
        // Full width and height with a dimmed background; outside touches are enabled and the
        // popup fades in and out through the alpha animation style.
        this.popupWindow = PopupBuilder.create()
                .setContext(con)
                .setContentView(R.layout.fmz_list_pop_fm)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View contentView, PopupBuilder popup) {
                        initView(contentView);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.AlphaPopAnim);
    }

    public final void initView(View contentView) {
        // 1. 数据处理与预选
        valveList.clear();
        // Each bean's check flag is first reset to false, so ticks left from an earlier popup on
        // the same data are cleared before the program's IDs set them again.
        for (FIGetValveTopic.DataBean.ValveListBean bean : this.valveData.getData().getValveList()) {
            bean.setCheck(false);
            String valveId = bean.getID();

            // 预选逻辑：如果已选，设置 Check=true，并记录到 checkedValveIds
            for (String id : this.programData.getData().getProList().get(programIndex).getValveIdList()) {
                // An ID is copied into checkedValveIds when collectChecked is true (show() got two
                // empty lists) or when the passed list lacks it, so confirm keeps every shown tick.
                if (id.equals(valveId)) {
                    bean.setCheck(true);
                    if (collectChecked || !checkedValveIds.contains(bean.getID())) {
                        checkedValveIds.add(bean.getID());
                    }
                }
            }

            // 过滤逻辑：排除告警阀门和已使用的阀门
            boolean isCurrentAlarm = !valveId.equals(this.valveData.getData().getAlarmValve());
            boolean isCurrentUsed = false;

            // 检查是否在其他地方已使用
            for (FIGetValveTopic.DataBean.ValveListBean otherValve : this.valveData.getData().getValveList()) {
                // The scan matches by ID, so a valve is hidden if it, or any other entry sharing
                // its ID, is marked used.
                if (otherValve.isUsed() && valveId.equals(otherValve.getID())) {
                    isCurrentUsed = true;
                    break; // 找到即可退出内层循环
                }
            }

            // Example: with alarm valve "V2" and "V3" marked used, the list [V1, V2, V3] leaves
            // only V1 shown. V2 and V3 can still be ticked and recorded in checkedValveIds above,
            // because preselection runs before this filter.
            if (isCurrentAlarm && !isCurrentUsed) {
                valveList.add(bean);
            }
        }

        groupList.clear();
        // With no group list, groupList stays empty and the group tab shows nothing.
        if (this.valveData.getData().getGroupList() != null) {
            // 重复阀门组预选逻辑
            for (FIGetValveTopic.DataBean.ValveListBean bean : this.valveData.getData().getGroupList()) {
                bean.setCheck(false);
                String groupId = bean.getID();

                // 预选逻辑
                for (String id : this.programData.getData().getProList().get(programIndex).getValveIdList()) {
                    if (id.equals(groupId)) {
                        bean.setCheck(true);
                        if (collectChecked || !checkedGroupIds.contains(bean.getID())) {
                            checkedGroupIds.add(bean.getID());
                        }
                    }
                }

                // Groups are not filtered for alarm or used state, unlike valves.
                groupList.add(bean);
            }
        }

        // 2. 视图获取
        parentLayout = contentView.findViewById(R.id.lin_parent);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        tableBar = contentView.findViewById(R.id.tableBar);
        allCheckBox = contentView.findViewById(R.id.cb_all);
        cancelText = contentView.findViewById(R.id.tv_cancel);
        sureText = contentView.findViewById(R.id.tv_sure);

        // 3. RecyclerView 初始化
        layoutManager = new GridLayoutManager(context, 3);
        // Three columns per row.
        adapter = new ValveAdapter(context, displayList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // 4. TableBar 初始化
        tableBar.setData(Arrays.asList(tabNames));

        // 5. 事件监听
        allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 确保只有用户点击时才触发（防止 setChecked 触发）
                if (!buttonView.isPressed()) {
                    return;
                }

                // Select-all acts only on the current tab's list and leaves the other tab's ticks
                // and IDs alone.
                if (tabIndex == 0) {
                    allValvesChecked = isChecked;
                    // Clearing first makes select-all rebuild the IDs in valveList order, which
                    // drops earlier click order; deselect-all leaves the list empty.
                    checkedValveIds.clear();

                    if (allValvesChecked) {
                        for (FIGetValveTopic.DataBean.ValveListBean valve : valveList) {
                            valve.setCheck(true);
                            checkedValveIds.add(valve.getID());
                        }
                    } else {
                        for (FIGetValveTopic.DataBean.ValveListBean valve : valveList) {
                            valve.setCheck(false);
                        }
                    }
                    // Rebinding the rows shows the new flags; the adapter's setChecked calls do
                    // not change the ID lists, because they are not pressed.
                    updateList();
                } else {
                    checkedGroupIds.clear();
                    allGroupsChecked = isChecked;

                    if (allGroupsChecked) {
                        for (FIGetValveTopic.DataBean.ValveListBean group : groupList) {
                            group.setCheck(true);
                            checkedGroupIds.add(group.getID());
                        }
                    } else {
                        for (FIGetValveTopic.DataBean.ValveListBean group : groupList) {
                            group.setCheck(false);
                        }
                    }
                    updateList();
                }

                // 复选框状态改变后，重新计算和更新全选框状态
                updateCheckState();
            }
        });



        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tab position becomes tabIndex, and then the display list and the select-all
                // box are refreshed for the new tab.
                tabIndex = position;
                updateList();
                // 切换 Tab 后，重新计算和更新全选框状态
                updateCheckState();
            }
        });
        // Highlights the tab for the current tabIndex, which is 0 on a new popup.
        tableBar.setChoseIndex(tabIndex);

        // 6. 按钮监听
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without writing programData, although any ticks already made have changed
                // the bean flags and the ID lists.
                dismiss();
            }
        });

        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing at all, and the popup stays open.
                if (listener != null) {

                    List<String> checkedList = new ArrayList<>();
                    List<Integer> valveRunList = new ArrayList<>();
                    List<Integer> valveSetList = new ArrayList<>();

                    checkedList.clear();

                    // 合并 valveList 和 groupList，作为查找的数据源
                    List<FIGetValveTopic.DataBean.ValveListBean> allLists = new ArrayList<>();
                    // Only shown valves and all groups are searched, so a preselected valve hidden
                    // by the alarm or used filter is left out of the result even though its ID is
                    // still in checkedValveIds.
                    allLists.addAll(valveList);
                    allLists.addAll(groupList);

                    Timber.e("choseOrderVavle=" + JsonUtil.toJson(checkedValveIds));
                    Timber.e("choseOrderGroup=" + JsonUtil.toJson(checkedGroupIds));

                    // 处理已选中的阀门
                    for (String selectedId : checkedValveIds) {
                        // 在所有列表中查找选中的阀门
                        for (FIGetValveTopic.DataBean.ValveListBean item : allLists) {
                            // 确保ID匹配，并且该项目确实是被选中的状态
                            if (selectedId.equals(item.getID()) && item.isCheck()) {
                                // Valve IDs come first, in checkedValveIds order, and group IDs
                                // follow; an ID is added once for each ticked item in allLists
                                // that carries it.
                                checkedList.add(item.getID());
                            }
                        }
                    }
                    // 处理已选中的阀门组
                    for (String selectedId : checkedGroupIds) {
                        // The same lookup runs for group IDs, so groups land after all valves in
                        // checkedList.
                        for (FIGetValveTopic.DataBean.ValveListBean item : allLists) {
                            if (selectedId.equals(item.getID()) && item.isCheck()) {
                                checkedList.add(item.getID());
                            }
                        }
                    }
                    Timber.e("checkedList=" + JsonUtil.toJson(checkedList));

                    // 按 checkedList 的顺序，从 programData 中取出对应的运行/设置参数，未找到时为0
                    for (String selectedId : checkedList) {
                        // An ID new to the program gets 0 for both parameters.
                        int runParam = 0;
                        int setParam = 0;

                        // For each selected ID the program's old ID list is scanned. The run and
                        // set lists must be at least as long as it, since the same index i is read
                        // from both.
                        for (int i = 0; i < programData.getData().getProList().get(programIndex).getValveIdList().size(); i++) {
                            String oldId = programData.getData().getProList().get(programIndex).getValveIdList().get(i);
                            List<Integer> oldRunList = programData.getData().getProList().get(programIndex).getValveRunList();
                            List<Integer> oldSetList = programData.getData().getProList().get(programIndex).getValveSetList();

                            // The scan does not stop at a match, so if an ID appears twice in the
                            // old list, the values at its last position win.
                            if (selectedId.equals(oldId)) {
                                runParam = oldRunList.get(i);
                                setParam = oldSetList.get(i);
                            }
                        }

                        // Example: old IDs [A, B], run [5, 7], set [1, 2]; picking [B, C] gives
                        // run [7, 0] and set [2, 0], aligned index by index with checkedList.
                        valveRunList.add(runParam);
                        valveSetList.add(setParam);
                    }

                    for (String id : checkedList) {
                        DebugLog.log("阀门ID=" + id);
                    }

                    // 更新程序的阀门及参数列表
                    programData.getData().getProList().get(programIndex).setValveIdList(checkedList);
                    // All three lists are replaced together, so they stay the same length and
                    // order.
                    programData.getData().getProList().get(programIndex).setValveRunList(valveRunList);
                    programData.getData().getProList().get(programIndex).setValveSetList(valveSetList);

                    // 回调
                    listener.onConfirm(programData, checkedValveIds, checkedGroupIds);

                    // The popup closes only after the listener returns.
                    dismiss();
                }
            }
        });

        // A tap on the outer layout closes the popup the same way cancel does.
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 初始显示
        updateList();
        // 初始加载列表后，更新全选框状态
        updateCheckState();
    }

    /**
     * Binds each bean to a checkbox row showing its NA text. Ticking a row updates the bean and
     * the current tab's ID list.
     */
    public class ValveAdapter extends BaseAdapter<FIGetValveTopic.DataBean.ValveListBean> {


        public ValveAdapter(Context mContext, List<FIGetValveTopic.DataBean.ValveListBean> mItems) {
            super(mContext, mItems);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fmz;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<FIGetValveTopic.DataBean.ValveListBean> mItems) {
            // Holders are marked not recyclable, so each bound row keeps its own view.
            holder.setIsRecyclable(false);
            FIGetValveTopic.DataBean.ValveListBean bean = mItems.get(position);

            CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);

            checkBox.setText(bean.getNA());


            // The listener is attached before setChecked below; the isPressed guard then keeps
            // that programmatic call from adding or removing IDs.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // 确保只有用户点击时才触发（防止 setChecked 触发）
                    if (!buttonView.isPressed()) {
                        return;
                    }

                    // A tick appends to the ID list, so checkedValveIds and checkedGroupIds keep
                    // click order, and remove drops the first matching entry.
                    bean.setCheck(isChecked);
                    if (isChecked) {
                        if (tabIndex == 0) {
                            checkedValveIds.add(bean.getID());
                        } else {
                            checkedGroupIds.add(bean.getID());
                        }
                    } else {
                        if (tabIndex == 0) {
                            checkedValveIds.remove(bean.getID());
                        } else {
                            checkedGroupIds.remove(bean.getID());
                        }
                    }
                    // 复选框状态改变后，重新计算和更新全选框状态
                    updateCheckState();
                }
            });
            // Restores the row from the bean flag, which initView, select-all and row clicks keep
            // up to date.
            checkBox.setChecked(bean.isCheck());


        }
    }

    // 根据当前列表的勾选情况更新全选框状态

    public final void updateCheckState() {
        // 统计当前列表中已选中的阀门数量
        int checkedCount = 0;
        // Counts only the rows of the tab being shown; the other tab's flag is not touched.
        for (FIGetValveTopic.DataBean.ValveListBean item : displayList) {
            if (item.isCheck()) {
                checkedCount++;
            }
        }

        // 获取表头（全选框）的选中状态标志
        // An empty list counts as not all checked, so its box can be unchecked.
        boolean isAllChecked = !displayList.isEmpty() && checkedCount == displayList.size();

        if (isAllChecked) {
            // 当前 Tab 列表全选，设置对应的全选标志为 true
            if (tabIndex == 0) {
                allValvesChecked = true;
            } else {
                allGroupsChecked = true;
            }
        } else {
            // 当前 Tab 列表非全选，设置对应的全选标志为 false
            if (tabIndex == 0) {
                allValvesChecked = false;
            } else {
                allGroupsChecked = false;
            }
        }

        // 更新全选框的选中状态和文本
        updateCheckAllText();
    }

    /**
     * Copies the current tab's source list into displayList and rebinds every row; the source
     * lists themselves are not changed.
     */
    public final void updateList() {
        if (tabIndex == 0) {
            displayList.clear();
            displayList.addAll(valveList);
        } else {
            displayList.clear();
            displayList.addAll(groupList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The setChecked calls here fire the select-all listener, but it returns at once because the
     * box is not pressed, so the lists stay as they are.
     */
    public final void updateCheckAllText() {
        // 设置全选框的文本和选中状态
        if (tabIndex == 0) {
            if (allValvesChecked) {
                allCheckBox.setText("取消全选阀门");
            } else {
                allCheckBox.setText("全选阀门");
            }
            allCheckBox.setChecked(allValvesChecked);
        } else {
            if (allGroupsChecked) {
                allCheckBox.setText("取消全选阀门组");
            } else {
                allCheckBox.setText("全选阀门组");
            }
            allCheckBox.setChecked(allGroupsChecked);
        }
    }

    /**
     * 回调
     */
    public interface OnConfirmListener {
        /**
         * Receives the updated program data and the checked-ID lists themselves; after show these
         * are the caller's own lists.
         */
        void onConfirm(FIGetProgramTopic data, List<String> valveIds, List<String> groupIds);
    }

    /**
     * Builds the popup with its data set up front, so initView has everything it reads once the
     * popup is shown.
     */
    public static ValveSelectPopup create(Context con, FIGetValveTopic valveData, FIGetProgramTopic programData, int programIndex) {
        return new ValveSelectPopup(con, valveData, programData, programIndex);
    }

    public ValveSelectPopup setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Uses the current checked-ID fields, which start as new empty lists, with collectChecked left
     * false.
     */
    public void showAt(View anchorView, int position) {
        this.scrollPosition = position;
        // recyclerView exists only after the show has inflated the content view.
        this.popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, -100);
        // Runs after showAtLocation, because recyclerView is assigned only inside initView.
        recyclerView.scrollToPosition(position);
    }

    /**
     * The caller's lists are kept by reference, not copied, so row clicks, select-all and
     * preselection change them in place.
     */
    public void show(View anchorView, List<String> checkedValveIds, List<String> checkedGroupIds) {
        this.checkedValveIds = checkedValveIds;
        this.checkedGroupIds = checkedGroupIds;
        // When both lists arrive empty, every preselected ID is collected from the program.
        // Otherwise the passed lists keep their order and get only the preselected IDs they lack.
        if (checkedValveIds.size() <= 0 && checkedGroupIds.size() <= 0) {
            this.collectChecked = true;
        }
        // The fields above are set before this call because initView reads them when the content
        // is inflated.
        this.popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, -100);
    }

    public ValveSelectPopup setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
        return this;
    }

    /**
     * Stores the data and then builds the popup; the lists are built only when the popup is shown.
     */
    public ValveSelectPopup(Context context, FIGetValveTopic valveData, FIGetProgramTopic programData, int programIndex) {
        this.context = context;
        this.valveData = valveData;
        this.programData = programData;
        this.programIndex = programIndex;
        createPopup(context);
    }
}
