/*
 * Shows a full-screen popup with two tabs for picking the valves and valve groups linked to one
 * program, then writes the picks back as that program's link list. Building the popup inflates its
 * layout through PopupBuilder, whose inflate callback marks each bean checked when its ID is in
 * the link list and fills valveList and groupList. The tab bar decides which of the two is copied
 * into shownList, the list the three-column grid binds. Item checkboxes and the select-all box
 * write check flags straight onto the shared beans, and syncSelectAllState recomputes the
 * select-all box after each change. Confirm gathers the checked IDs and hands them to the
 * listener.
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

import popup.PopupBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ValveSelectPopup3 {

    private PopupBuilder popupWindow;
    private FIGetValveTopic topic;
    private FIGetProgramTopic.DataBean.ProListBean programBean;

    private Context context;
    private LinearLayout parentLayout;
    private ValveSelectListener listener;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private ValveAdapter adapter;

    private int defaultTab = 0;
    private String[] tabTitles = {"阀门选择", "阀门组选择"};
    private int currentTab = 0;
    private TableBar tableBar;
    /**
     * The three lists hold references to the same bean objects taken from topic, so a check flag
     * set through shownList also shows in valveList or groupList.
     */
    private List<FIGetValveTopic.DataBean.ValveListBean> valveList = new ArrayList<>();
    private List<FIGetValveTopic.DataBean.ValveListBean> groupList = new ArrayList<>();
    private List<FIGetValveTopic.DataBean.ValveListBean> shownList = new ArrayList<>();

    private CheckBox selectAllBox;
    private TextView cancelText, sureText;

    // 保存全选状态
    private boolean allValvesChecked = false;
    /**
     * Kept per tab so that switching tabs shows each tab's own select-all text and check state.
     */
    private boolean allGroupsChecked = false;

    private boolean dismissable = true;
    
    // 滚动位置
    private int scrollPosition = 0;

    /**
     * Static shorthand for the three-argument constructor, so a caller can chain setListener and a
     * show method right after it.
     */
    public static ValveSelectPopup3 create(Context context, FIGetValveTopic topic, FIGetProgramTopic.DataBean.ProListBean programBean) {
        return new ValveSelectPopup3(context, topic, programBean);
    }

    /**
     * This constructor sets neither topic nor programBean, so the popup shows empty lists.
     */
    public ValveSelectPopup3(Context context) {
        this.context = context;
        createPopup(context);
    }

    public ValveSelectPopup3(Context context, FIGetValveTopic topic, FIGetProgramTopic.DataBean.ProListBean programBean) {
        this.context = context;
        this.topic = topic;
        this.programBean = programBean;
        createPopup(context);
    }

    private void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * 创建 PopupBuilder
     */
    private void createPopup(Context context) {
        popupWindow = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.fmz_list_pop_fm)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View contentView, PopupBuilder builder) {
                        // Data preparation needs topic and programBean set when this runs; without
                        // them the lists stay empty.
                        initViews(contentView); // 初始化布局
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.AlphaPopAnim)
                .apply();
    }

    /**
     * 初始化弹窗内容视图
     */
    private void initViews(View contentView) {
        // 预处理数据
        valveList.clear();
        // With either one null, both lists stay empty, but the views below are still bound so the
        // popup can open.
        if (topic != null && programBean != null) {
        for (FIGetValveTopic.DataBean.ValveListBean v : topic.getData().getValveList()) {
            // Each flag is reset before matching, so a check left over from an earlier opening is
            // cleared unless the ID is still linked.
            v.setCheck(false);
            String id = v.getID();
            // Every link ID is compared with every valve, so the cost is valves times links;
            // duplicate link IDs just set true again.
            for (String linkId : programBean.getLinkList()) {
                if (linkId.equals(id)) {
                    v.setCheck(true);
                }
            }
            // The alarm valve is left out of valveList, so it never appears on the valve tab and
            // its ID is never in the link list built on confirm.
            if (id.equals(topic.getData().getAlarmValve())) {

            } else {
                valveList.add(v);
            }
        }

        groupList.clear();
        for (FIGetValveTopic.DataBean.ValveListBean v : topic.getData().getGroupList()) {
            v.setCheck(false);
            String id = v.getID();
            for (String linkId : programBean.getLinkList()) {
                if (linkId.equals(id)) {
                    v.setCheck(true);
                }
            }
            groupList.add(v);
        }
        }

        // 绑定控件
        parentLayout = contentView.findViewById(R.id.lin_parent);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        tableBar = contentView.findViewById(R.id.tableBar);
        selectAllBox = contentView.findViewById(R.id.cb_all);
        // The listener is attached before any programmatic setChecked, so the isPressed guard is
        // what stops calls from updateSelectAllText from rewriting every bean.
        selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) return; // 仅处理用户主动触发

                // Any tab index other than 0 is handled as the group tab, here and in the other
                // tab checks.
                if (currentTab == 0) {
                    // 阀门全选逻辑
                    allValvesChecked = b;
                    if (b) {
                        for (FIGetValveTopic.DataBean.ValveListBean valve : valveList) {
                            valve.setCheck(true);
                        }
                    } else {
                        for (FIGetValveTopic.DataBean.ValveListBean valve : valveList) {
                            valve.setCheck(false);
                        }
                    }
                    // Refreshing shownList rebinds the grid, so each visible checkbox takes the
                    // new flag through setChecked in toBindViewHolder.
                    updateShownList(); // 仅刷新当前Tab数据
                } else {
                    // 阀门组全选逻辑
                    allGroupsChecked = b;
                    if (b) {
                        for (FIGetValveTopic.DataBean.ValveListBean valve : groupList) {
                            valve.setCheck(true);
                        }
                    } else {
                        for (FIGetValveTopic.DataBean.ValveListBean valve : groupList) {
                            valve.setCheck(false);
                        }
                    }
                    updateShownList();
                }
                // This recomputes the flag from the list instead of keeping b; an empty list counts
                // as not all checked.
                syncSelectAllState(); // 同步全选状态
            }
        });
        cancelText = contentView.findViewById(R.id.tv_cancel);
        sureText = contentView.findViewById(R.id.tv_sure);

        // 初始化RecyclerView
        layoutManager = new GridLayoutManager(context, 3);
        // The adapter keeps shownList itself, so updateShownList must change this same list in
        // place and never replace it.
        adapter = new ValveAdapter(context, shownList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // 初始化标题栏
        tableBar.setData(Arrays.asList(tabTitles));
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                // The index comes from the tab bar in the order of tabTitles: 0 for valves, 1 for
                // groups.
                currentTab = index;
                updateShownList();
                syncSelectAllState(); // Tab切换时同步全选状态
            }
        });
        // The tab bar starts on currentTab, which matches the valve list that updateShownList
        // shows at the end of this method.
        tableBar.setChoseIndex(currentTab);

        // 绑定按钮事件
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(); // 关闭弹窗
            }
        });

        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener or programBean nothing is saved and the popup stays open.
                if (listener != null && programBean != null) {
                    // 将选中的阀门和阀门组添加到programBean中
                    List<String> checkIds=new ArrayList<>();
                    checkIds.clear();
                    // 将选中的阀门添加到checkIds
                    for (FIGetValveTopic.DataBean.ValveListBean topic : valveList) {
                        if(topic.isCheck()){
                            checkIds.add(topic.getID());
                        }
                    }

                    // 将选中的阀门组添加到checkIds
                    for (FIGetValveTopic.DataBean.ValveListBean topic : groupList) {
                        if(topic.isCheck()){
                            checkIds.add(topic.getID());
                        }
                    }

                    // 更新programBean中的linkList
                    programBean.setLinkList(checkIds);
                    
                    // 回调确认方法，传入选中结果
                    listener.onConfirm(topic, programBean);
                    dismiss(); // 关闭弹窗
                }
            }
        });

        // 点击外部关闭
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Both calls are needed at open: the first fills the grid for the starting tab, the second
        // sets the select-all box from the preloaded flags.
        updateShownList();
        syncSelectAllState(); // 弹窗打开时同步全选状态
    }

    /**
     * Stores the flag and returns this for chaining.
     */
    public ValveSelectPopup3 setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
        return this;
    }

    /**
     * 同步全选状态与复选框
     */
    private void syncSelectAllState() {
        // 遍历当前Tab的数据，判断是否全选
        int checkedCount = 0;
        // Counts the checked items of the visible tab only; the other tab's flag is left as it
        // was.
        for (FIGetValveTopic.DataBean.ValveListBean item : shownList) {
            if (item.isCheck()) {
                checkedCount++;
            }
        }
        // 判断是否全选
        if (!shownList.isEmpty() && checkedCount == shownList.size()) {
            if (currentTab == 0) {
                allValvesChecked = true;
            } else {
                allGroupsChecked = true;
            }
        } else {
            if (currentTab == 0) {
                allValvesChecked = false;
            } else {
                allGroupsChecked = false;
            }
        }
        updateSelectAllText(); // 更新文本显示
    }

    /**
     * 更新RecyclerView的展示列表
     */
    private void updateShownList() {
        // The list is cleared and refilled rather than reassigned, because the adapter holds this
        // list object.
        if (currentTab == 0) {
            shownList.clear();
            shownList.addAll(valveList);
        } else {
            shownList.clear();
            shownList.addAll(groupList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新全选按钮文本
     */
    private void updateSelectAllText() {
        if (currentTab == 0) {
            // 阀门Tab：显示全选阀门，状态由allValvesChecked控制
            if (allValvesChecked) {
                selectAllBox.setText("取消全选阀门");
            } else {
                selectAllBox.setText("全选阀门");
            }
            // This setChecked reaches the select-all listener, which returns early because the box
            // is not pressed.
            selectAllBox.setChecked(allValvesChecked);
        } else {
            // 阀门组Tab：显示全选阀门组，状态由allGroupsChecked控制
            if (allGroupsChecked) {
                selectAllBox.setText("取消全选阀门组");
            } else {
                selectAllBox.setText("全选阀门组");
            }
            selectAllBox.setChecked(allGroupsChecked);
        }
    }

    // 自定义适配器
    private class ValveAdapter extends BaseAdapter<FIGetValveTopic.DataBean.ValveListBean> {

        public ValveAdapter(Context context, List<FIGetValveTopic.DataBean.ValveListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fmz;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<FIGetValveTopic.DataBean.ValveListBean> dataList) {
            // Holders that are not recycled keep each bound checkbox and its listener from being
            // reused for another bean.
            holder.setIsRecyclable(false);
            FIGetValveTopic.DataBean.ValveListBean bean = dataList.get(position);
            CheckBox checkBox = holder.getView(R.id.checkbox);
            checkBox.setText(bean.getNA());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Programmatic setChecked below also triggers this callback; the guard keeps
                    // it from writing the same flag back and recounting.
                    if (!compoundButton.isPressed()) return;
                    // The bean is shared with valveList or groupList, so confirm later picks up
                    // this change without any copying.
                    bean.setCheck(b); // 更新数据源中的选中状态

                    // 同步全选状态
                    syncSelectAllState();
                }
            });
            // 必须设置复选框的选中状态，否则显示会出错，比如选中一个，滑动到另外一个的时候也是选中状态，这会导致数据紊乱
            checkBox.setChecked(bean.isCheck());
        }
    }

    /**
     * 设置确认回调会传递 topic
     */
    public ValveSelectPopup3 setListener(ValveSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 显示弹窗（底部对齐）
     */
    public void showAtBottom(View anchor) {
        // The popup is placed against the window bottom, with the y offset given as -100 from that
        // edge.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, -100); // 根据需求调整Y偏移
        
    }

    public void showAtPosition(View anchor,int scrollPosition){
        // The position is stored and the grid is scrolled before showing, so it opens already
        // scrolled to that item.
        this.scrollPosition=scrollPosition;
        recyclerView.scrollToPosition(scrollPosition);

        popupWindow.showAtLocation(anchor,Gravity.BOTTOM,0,-100);
    }

    // 监听器接口
    public interface ValveSelectListener {
        /**
         * Called only from confirm, after programBean's link list has been replaced with the
         * checked valve and group IDs.
         */
        void onConfirm(FIGetValveTopic topic,FIGetProgramTopic.DataBean.ProListBean programBean);
    }
}
