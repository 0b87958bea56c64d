/*
 * Shows a full-screen popup for picking valves and valve groups, and returns them ordered by when
 * each was ticked, along with each one's mode. bindViews runs when the content is inflated: it
 * fills valveItems and groupItems from topic, marks items whose ID is the first element of an
 * entry in param's valve list, and wires the tabs, the select-all box, the grid and the buttons.
 * checkedValveIds and checkedGroupIds record tick order and change with each tap and each
 * select-all. They may be supplied through showWithChecked. On confirm, each checked ID is paired
 * with its mode from param and then ordered by those two lists. The ordered pairs are written back
 * to param, and param, topic and both lists go to the listener.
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

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import json.JsonUtil;
import timber.log.Timber;
import popup.PopupBuilder;

/**
 * 自选阀门(带排序)
 */
public class ValveSelectPopup2 {
    private Context context;
    private PopupBuilder popup;

    private LinearLayout parentLayout;
    private RecyclerView recyclerView;
    private TableBar tableBar;
    private CheckBox selectAllCheckBox;
    private TextView cancelView, confirmView;
    private GridLayoutManager gridLayoutManager;
    private ValveAdapter valveAdapter;
    private int tabIndex = 0;
    private String[] tabTitles = {"阀门选择", "阀门组选择"};
    /**
     * 0 selects the valve tab and any other value the group tab; the adapter uses it to pick which
     * order list a tap updates.
     */
    private int choseIndex = 0;
    private List<FIGetValveTopic.DataBean.ValveListBean> valveItems = new ArrayList<>();
    private List<FIGetValveTopic.DataBean.ValveListBean> groupItems = new ArrayList<>();
    private List<FIGetValveTopic.DataBean.ValveListBean> shownItems = new ArrayList<>();
    /**
     * Each flag holds whether every item on its tab is checked; updateSelectAll recomputes it.
     */
    private boolean allValvesChecked = false;//全选阀门
    private boolean allGroupsChecked = false;//全选阀门组
    /**
     * When true, bindViews appends the IDs of pre-checked items to the order lists.
     */
    private boolean restoreChecked = false;//恢复上次选择
    private Comparator collator = Collator.getInstance(Locale.CHINA);
    private boolean cancelable = true;
    private ValveSelectListener listener;
    private int scrollPosition = 0;//显示后recyclerview滚动到的位置
    /**
     * Tick order of valve IDs, followed when confirm sorts the output; checkedGroupIds does the
     * same for groups.
     */
    private List<String> checkedValveIds = new ArrayList<>();//选中的阀门id
    private List<String> checkedGroupIds = new ArrayList<>();

    /**
     * Both must be non-null for the lists to fill and for confirm to act.
     */
    private FIGetValveTopic topic;//传递的值
    private GetManualValveParam param;//传递的值

    public ValveSelectPopup2(Context context, FIGetValveTopic topic, GetManualValveParam param) {
        this.context = context;
        this.topic = topic;
        this.param = param;
        setupPopup(context);
    }

    /**
     * bindViews runs from the inflate callback at the first show, so every view field stays null
     * until then.
     */
    private void setupPopup(Context context) {
        // The -1 width and height equal Android's MATCH_PARENT, so the popup fills the screen.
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
                .setAnimationStyle(R.style.AlphaPopAnim);
    }

    /**
     * This constructor sets neither topic nor param, so the popup shows empty lists.
     */
    public ValveSelectPopup2(Context context) {
        this.context = context;
        setupPopup(context);
    }

    public static ValveSelectPopup2 newInstance(Context context, FIGetValveTopic topic, GetManualValveParam param) {
        return new ValveSelectPopup2(context, topic, param);
    }

    /**
     * Check flags are reset, then set from param's valve list, whose entries are [id, mode] lists
     * compared on element 0. Example: entries [["v2","1"]] with valves v1 and v2 mark only v2.
     */
    private void bindViews(View view) {
        valveItems.clear();
        if (topic != null && param != null) {
        for (FIGetValveTopic.DataBean.ValveListBean item : topic.getData().getValveList()) {
            item.setCheck(false);
            String id = item.getID();
            for (List<String> item2: param.getData().getValveList()) {
                if(item2.get(0).equals(id)){
                    item.setCheck(true);
                    // These IDs go in topic's list order, so a restored selection starts sorted as
                    // in topic.
                    if(restoreChecked){
                        checkedValveIds.add(item.getID());
                    }
                }
            }
            // The alarm valve may still be marked checked but is left off the valve tab.
            if (!id.equals(topic.getData().getAlarmValve())) {
                valveItems.add(item);
            }
        }
        groupItems.clear();
        for (FIGetValveTopic.DataBean.ValveListBean item : topic.getData().getGroupList()) {
            item.setCheck(false);
            String id = item.getID();
            for (List<String> item2: param.getData().getValveList()) {
                if(item2.get(0).equals(id)){
                    item.setCheck(true);
                    if(restoreChecked){
                        checkedGroupIds.add(item.getID());
                    }
                }
            }
            groupItems.add(item);
        }
        }

        parentLayout = view.findViewById(R.id.lin_parent);
        recyclerView = view.findViewById(R.id.recyclerView);
        tableBar = view.findViewById(R.id.tableBar);
        selectAllCheckBox = view.findViewById(R.id.cb_all);
        // Changes every item on the current tab and rebuilds that tab's order list in list order;
        // unchecking leaves the order list empty.
        selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores setChecked calls made in code, such as the one in updateSelectAllText,
                // so they do not reset the user's choices.
                if (!buttonView.isPressed()) return;
                if (choseIndex == 0) {//全选阀门
                    allValvesChecked = isChecked;
                    checkedValveIds.clear();
                    if (allValvesChecked) {
                        for (FIGetValveTopic.DataBean.ValveListBean item : valveItems) {
                            item.setCheck(true);
                            checkedValveIds.add(item.getID());
                        }
                    } else {
                        for (FIGetValveTopic.DataBean.ValveListBean item : valveItems) {
                            item.setCheck(false);
                        }
                    }
                    refreshList();
                } else {//全选阀门组
                    checkedGroupIds.clear();
                    allGroupsChecked = isChecked;
                    if (allGroupsChecked) {
                        for (FIGetValveTopic.DataBean.ValveListBean item : groupItems) {
                            item.setCheck(true);
                            checkedGroupIds.add(item.getID());
                        }
                    } else {
                        for (FIGetValveTopic.DataBean.ValveListBean item : groupItems) {
                            item.setCheck(false);
                        }
                    }
                    refreshList();
                }
                // Recount after the change; on an empty tab the box ends up unchecked again.
                updateSelectAll();
            }
        });
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_sure);
        // Three items per row.
        gridLayoutManager = new GridLayoutManager(context, 3);
        valveAdapter = new ValveAdapter(context, shownItems);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(valveAdapter);
        List<String> tabs = Arrays.asList(tabTitles);
        tableBar.setData(tabs);
        // Switching tabs refills the grid and recomputes the box for the new tab.
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                choseIndex = position;
                refreshList();
                updateSelectAll();
            }
        });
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
                    // Checked IDs come from the items' own flags, valves first, then groups.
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
                    //为选中的id取param中的模式(没有则为"0")，组成[id, 模式]列表
                    List<List<String>> originList = new ArrayList<>();
                    for (String id : checkedIDS) {
                        // Without a matching entry the mode stays "0", and with several matches
                        // the last one wins. Example: entries [["A","2"]] and checked IDs [A, C]
                        // give [["A","2"],["C","0"]].
                        String mode = "0";
                        for (List<String> itme : param.getData().getValveList()) {
                            if (id.equals(itme.get(0))) {
                                mode = itme.get(1);
                            }
                        }
                        List<String> item = new ArrayList<>();
                        item.add(id);
                        item.add(mode);
                        originList.add(item);
                    }
                    Timber.e("阀门排序源=" + JsonUtil.toJson(originList));
                    Timber.e("阀门排序=" + JsonUtil.toJson(checkedValveIds));
                    Timber.e("阀门组排序=" + JsonUtil.toJson(checkedGroupIds));
                    // The output follows the order lists, not the grid: valves in checkedValveIds
                    // order, then groups in checkedGroupIds order. Only pairs whose ID appears in
                    // those lists are kept.
                    List<List<String>> sortList = new ArrayList<>();
                    for (String id : checkedValveIds) {
                        for (List<String> item : originList) {
                            if (id.equals(item.get(0))) {
                                sortList.add(item);
                            }
                        }
                    }
                    for (String id : checkedGroupIds) {
                        for (List<String> item : originList) {
                            if (id.equals(item.get(0))) {
                                sortList.add(item);
                            }
                        }
                    }
                    // Replaces the valve list on the caller's param object before passing it on.
                    param.getData().setValveList(sortList);
                    listener.onConfirm(topic, param, checkedValveIds, checkedGroupIds);
                    dismiss();
                }
            }
        });
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        refreshList();
        updateSelectAll();
        // Applies the position given to showAtPosition, which runs before these views exist on the
        // first show.
        recyclerView.scrollToPosition(scrollPosition);
    }

    public ValveSelectPopup2 setCancelable(boolean canceledOnTouchOutside) {
        this.cancelable = canceledOnTouchOutside;
        return this;
    }

    /**
     * 更新全选文本
     */
    private void updateSelectAll() {
        // Counts checked items on the current tab only. Example: 4 shown and 4 checked sets that
        // tab's flag true.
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
        // Refills shownItems in place, because the adapter holds this same list.
        if (choseIndex == 0) {
            shownItems.clear();
            shownItems.addAll(valveItems);
        } else {
            shownItems.clear();
            shownItems.addAll(groupItems);
        }
        valveAdapter.notifyDataSetChanged();

    }

    /**
     * 更新全选文本
     */
    private void updateSelectAllText() {
        // The setChecked calls here are skipped by the select-all listener's isPressed guard.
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
    public void showWithChecked(View anchor, List<String> checkedValveIds, List<String> checkedGroupIds) {
        // The caller's list objects are kept, not copied, so later ticks, unticks and select-all
        // clears change them directly.
        this.checkedValveIds = checkedValveIds;
        this.checkedGroupIds = checkedGroupIds;
        // restoreChecked is read only in bindViews, which runs when the show inflates the content.
        if(checkedValveIds.size()<=0 && checkedGroupIds.size()<=0){restoreChecked=true;}
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, -100);
    }

    /**
     * On the first show recyclerView is still null and bindViews does the scrolling; on later
     * shows the scroll happens here.
     */
    public void showAtPosition(View anchor, int position) {
        scrollPosition = position;
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, -100);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(scrollPosition);
        }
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
    public ValveSelectPopup2 setListener(ValveSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Grid adapter that shows each bean's name on a checkbox and records taps in the bean and in
     * the matching order list.
     */
    public class ValveAdapter extends BaseAdapter<FIGetValveTopic.DataBean.ValveListBean> {
        public ValveAdapter(Context context, List<FIGetValveTopic.DataBean.ValveListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fmz;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<FIGetValveTopic.DataBean.ValveListBean> list) {
            // Rows are not reused, so each checkbox keeps the listener bound to its own item.
            holder.setIsRecyclable(false);
            final FIGetValveTopic.DataBean.ValveListBean item = list.get(position);
            CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
            checkBox.setText(item.getNA());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!buttonView.isPressed()) return;
                    item.setCheck(isChecked);
                    Timber.e("choseIndex=" + choseIndex);
                    // A tick appends the ID, so the list keeps tick order; an untick removes the
                    // first equal string.
                    if (isChecked) {

                        if (choseIndex == 0) {
                            checkedValveIds.add(item.getID());
                        } else {
                            checkedGroupIds.add(item.getID());
                        }
                    } else {
                        if (choseIndex == 0) {
                            checkedValveIds.remove(item.getID());
                        } else {
                            checkedGroupIds.remove(item.getID());
                        }
                    }
                    updateSelectAll();
                }
            });
            // Runs after the listener is attached, and the isPressed guard stops it from changing
            // the item or the order lists.
            checkBox.setChecked(item.isCheck());
        }
    }

    /**
     * Gets the updated param plus the two order lists, which the caller can pass to
     * showWithChecked again.
     */
    public interface ValveSelectListener {
        void onConfirm(FIGetValveTopic topic, GetManualValveParam param, List<String> checkedValveIds, List<String> checkedGroupIds);
    }
}
