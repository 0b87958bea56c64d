/*
 * Shows a full-screen popup that lets the user tick valves and valve groups to link, then writes
 * the ticked IDs back into the passed parameter object. bindViews runs from the inflate callback:
 * it fills valveItems and groupItems from topic, marks each item checked if its ID is in param's
 * link list, and wires the tab bar, the select-all box, the grid and the buttons. shownItems is
 * the one list the adapter reads, and refreshList refills it from the tab picked by choseIndex.
 * updateSelectAll and updateSelectAllText keep the select-all box and its text in step with the
 * current tab after each change. Confirm gathers the checked IDs, sets them on param and hands
 * topic and param to the listener.
 */
package app.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.fismart.FIGetValveTopic;
import com.dorbevia.device.bean.fismart.GetManualValveParam;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import popup.PopupBuilder;

/**
 * 联动阀门
 */
public class LinkValvePopup {
    private Context context;
    private PopupBuilder popup;
    private LinearLayout parentLayout;
    private RecyclerView recyclerView;
    private TableBar tableBar;
    private CheckBox selectAllCheckBox;
    private TextView cancelView, confirmView;
    private GridLayoutManager gridLayoutManager;
    private LinkValveAdapter adapter;
    private int tabIndex = 0;
    private String[] tabTitles = {"阀门选择", "阀门组选择"};
    /**
     * Tab selector shared by every handler: 0 means the valve tab and any other value means the
     * group tab.
     */
    private int choseIndex = 0;
    /**
     * valveItems and groupItems hold the bean objects from topic itself, so setCheck on them
     * changes topic's data. shownItems is the list the adapter was built on and is only ever
     * refilled in place.
     */
    private List<FIGetValveTopic.DataBean.ValveListBean> valveItems = new ArrayList<>();
    private List<FIGetValveTopic.DataBean.ValveListBean> groupItems = new ArrayList<>();
    private List<FIGetValveTopic.DataBean.ValveListBean> shownItems = new ArrayList<>();
    /**
     * Each flag holds whether every item on its tab is checked; updateSelectAll recomputes it and
     * updateSelectAllText shows it.
     */
    private boolean allValvesChecked = false;//全选阀门
    private boolean allGroupsChecked = false;//全选阀门组
    private boolean cancelable = true;
    private LinkValveListener listener;
    private int scrollPosition = 0;//显示后recyclerview滚动到的位置

    /**
     * Both topic and param must be non-null for the lists to fill and for confirm to act.
     */
    private FIGetValveTopic topic;//传递的值
    private GetManualValveParam param;//传递的值

    /**
     * This constructor sets neither topic nor param, so the popup shows empty lists.
     */
    public LinkValvePopup(Context context) {
        this.context = context;
        setupPopup(context);
    }

    public static LinkValvePopup newInstance(Context context, FIGetValveTopic topic, GetManualValveParam param) {
        return new LinkValvePopup(context, topic, param);
    }

    /**
     * The -1 width and height equal Android's MATCH_PARENT, so the popup covers the screen;
     * bindViews runs in the inflate callback, which is when the view fields get set.
     */
    private void setupPopup(Context context) {
        popup = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.fmz_list_pop_fm)
                .setWidth(-1)
                .setHeight(-1)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View contentView, PopupBuilder popupBuilder) {
                        bindViews(contentView);
                    }
                })
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.AlphaPopAnim)
                .apply();
    }

    /**
     * Each check flag is reset to false and then set true if its ID appears in the link list.
     * Example: link list ["v2","g1"], valves v1 and v2 with alarm valve v1, and group g1 give
     * valveItems [v2 checked] and groupItems [g1 checked].
     */
    private void bindViews(View view) {
        valveItems.clear();
        groupItems.clear();
        if (topic != null && param != null) {
        for (FIGetValveTopic.DataBean.ValveListBean item : topic.getData().getValveList()) {
            item.setCheck(false);
            String id = item.getID();
            for (String item2: param.getData().getLinkList()){
                if(item2.equals(id)){
                    item.setCheck(true);
                }
            }
            // The alarm valve still gets its check flag set above but is kept out of the valve
            // tab, so the user cannot see or change it here.
            if (!id.equals(topic.getData().getAlarmValve())) {
                valveItems.add(item);
            }
        }
        for (FIGetValveTopic.DataBean.ValveListBean item : topic.getData().getGroupList()) {
            item.setCheck(false);
            String id = item.getID();
            for (String item2: param.getData().getLinkList()){
                if(item2.equals(id)){
                    item.setCheck(true);
                }
            }
            groupItems.add(item);
        }
        }

        parentLayout = view.findViewById(R.id.lin_parent);
        recyclerView = view.findViewById(R.id.recyclerView);
        tableBar = view.findViewById(R.id.tableBar);
        selectAllCheckBox = view.findViewById(R.id.cb_all);
        // Select-all sets every item on the current tab to the box's new state, then refreshes the
        // grid and recounts.
        selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a real tap passes; updateSelectAllText calls setChecked in code, and
                // without this guard that call would re-run this loop and overwrite the user's
                // per-item choices.
                if (!buttonView.isPressed()) return;
                if (choseIndex == 0) {//全选阀门
                    allValvesChecked = isChecked;
                    if (allValvesChecked) {
                        for (FIGetValveTopic.DataBean.ValveListBean item : valveItems) {
                            item.setCheck(true);
                        }
                    } else {
                        for (FIGetValveTopic.DataBean.ValveListBean item : valveItems) {
                            item.setCheck(false);
                        }
                    }
                    refreshList();
                } else {//全选阀门组
                    allGroupsChecked = isChecked;
                    if (allGroupsChecked) {
                        for (FIGetValveTopic.DataBean.ValveListBean item : groupItems) {
                            item.setCheck(true);
                        }
                    } else {
                        for (FIGetValveTopic.DataBean.ValveListBean item : groupItems) {
                            item.setCheck(false);
                        }
                    }
                    refreshList();
                }
                // The recount can undo the flag just set: on an empty tab, ticking the box still
                // ends with it unchecked.
                updateSelectAll();
            }
        });
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_sure);
        // The grid shows three items per row.
        gridLayoutManager = new GridLayoutManager(context, 3);
        adapter = new LinkValveAdapter(context, shownItems);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // The tab order must match choseIndex: position 0 is valves and position 1 is groups.
        List<String> tabs = Arrays.asList(tabTitles);
        tableBar.setData(tabs);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                choseIndex = position;
                refreshList();
                updateSelectAll();
            }
        });
        // Starts the tab bar on the same tab that refreshList will show.
        tableBar.setChoseIndex(choseIndex);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener or no param set, confirm does nothing and the popup stays open.
                if (null != listener && null != param) {
                    // IDs are collected valves first, then groups, each in list order; the alarm
                    // valve is absent from valveItems, so its ID is dropped from the result even
                    // when it was linked before.
                    List<String> checkedIDS = new ArrayList<>();
                    checkedIDS.clear();
                    for (FIGetValveTopic.DataBean.ValveListBean item : valveItems) {
                        if (item.isCheck()) {
                            checkedIDS.add(item.getID());
                        }
                    }
                    for (FIGetValveTopic.DataBean.ValveListBean item : groupItems) {
                        if (item.isCheck()) {
                            checkedIDS.add(item.getID());
                        }
                    }
                    // The link list is replaced on the same param object the caller passed, and
                    // that object goes to the listener.
                    param.getData().setLinkList(checkedIDS);
                    listener.onConfirm(topic, param);
                    dismiss();
                }
            }
        });
        // A tap on the outer layout closes the popup, as cancel does.
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Fills the grid with the starting tab and sets the select-all box before the popup first
        // appears.
        refreshList();
        updateSelectAll();
    }

    public LinkValvePopup setCancelable(boolean canceledOnTouchOutside) {
        this.cancelable = canceledOnTouchOutside;
        return this;
    }

    /**
     * 更新全选文本
     */
    private void updateSelectAll() {
        // Counts checked items on the current tab only. Example: 3 items shown, 2 checked gives
        // count 2, so the tab's flag becomes false.
        int count = 0;
        for (FIGetValveTopic.DataBean.ValveListBean item : shownItems) {
            if (item.isCheck()) {
                count++;
            }
        }
        // An empty tab counts as not all checked, so its box can be unchecked.
        if (!shownItems.isEmpty() && count == shownItems.size()) {//全部选中
            if (choseIndex == 0) {//全选阀门
                allValvesChecked = true;
            } else {//全选阀门组
                allGroupsChecked = true;
            }
        } else {
            if (choseIndex == 0) {
                allValvesChecked = false;
            } else {
                allGroupsChecked = false;
            }
        }
        updateSelectAllText();
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // Copies the chosen tab's list into shownItems and redraws; the adapter keeps its
        // reference, so shownItems must never be reassigned.
        if (choseIndex == 0) {
            shownItems.clear();
            shownItems.addAll(valveItems);
        } else {
            shownItems.clear();
            shownItems.addAll(groupItems);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * 更新全选文本
     */
    private void updateSelectAllText() {
        // setChecked here fires the select-all listener, which the isPressed guard ignores.
        if (choseIndex == 0) {
            if (allValvesChecked) {
                selectAllCheckBox.setText("取消全选阀门");
            } else {
                selectAllCheckBox.setText("全选阀门");
            }
            selectAllCheckBox.setChecked(allValvesChecked);
        } else {
            if (allGroupsChecked) {
                selectAllCheckBox.setText("取消全选阀门组");
            } else {
                selectAllCheckBox.setText("全选阀门组");
            }
            selectAllCheckBox.setChecked(allGroupsChecked);
        }
    }

    /**
     * 显示弹窗
     */
    public void show(View anchor) {
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, -100);
    }

    /**
     * Scrolls the grid before showing; recyclerView is set only once bindViews has run.
     */
    public void showAtPosition(View anchor, int position) {
        scrollPosition = position;
        recyclerView.scrollToPosition(scrollPosition);
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, -100);
    }

    /**
     * 关闭弹窗
     */
    private void dismiss() {
        popup.dismiss();
    }

    /**
     * 设置弹窗监听
     */
    public LinkValvePopup setListener(LinkValveListener listener) {
        this.listener = listener;
        return this;
    }

    public LinkValvePopup(Context context, FIGetValveTopic topic, GetManualValveParam param) {
        this.context = context;
        this.topic = topic;
        this.param = param;
        setupPopup(context);
    }

    /**
     * Grid adapter that binds each bean's name to a checkbox and writes taps back into the bean.
     */
    public class LinkValveAdapter extends BaseAdapter<FIGetValveTopic.DataBean.ValveListBean> {
        public LinkValveAdapter(Context context, List<FIGetValveTopic.DataBean.ValveListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fmz;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<FIGetValveTopic.DataBean.ValveListBean> list) {
            // Rows are not reused, so each row's checkbox keeps the listener for its own item.
            holder.setIsRecyclable(false);
            final FIGetValveTopic.DataBean.ValveListBean item = list.get(position);
            CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
            checkBox.setText(item.getNA());
            // The listener is set before the setChecked call below, and the isPressed guard keeps
            // that call from writing back into the item or recounting.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!buttonView.isPressed()) return;
                    item.setCheck(isChecked);
                    updateSelectAll();
                }
            });
            checkBox.setChecked(item.isCheck());
        }
    }

    /**
     * Called on confirm with the same topic and the updated param.
     */
    public interface LinkValveListener {
        void onConfirm(FIGetValveTopic topic, GetManualValveParam param);
    }
}
