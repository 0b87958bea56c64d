/*
 * Shows a full-screen popup where the user picks which valves and valve groups are linked to
 * manualTopic, then writes those picks back. bindViews runs when the content view is built. It
 * splits topic's data into valveItems (valves not tied to a pump or the alarm valve) and
 * groupItems, and pre-checks every id already in manualTopic's link list. The tab bar decides
 * which list refreshAdapter copies into shownItems, the list the grid adapter draws.
 * updateSelectAllState then recomputes that tab's all-checked flag, and updateSelectAllText
 * mirrors it on the select-all box. Confirming gathers the checked ids from both lists into the
 * link list and passes both topics to the listener.
 */
package app.valve.select;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class ManualValveDialog {
    public PopupBuilder popup;
    public RecyclerView recyclerView;
    public ValveAdapter adapter;
    public GridLayoutManager layoutManager;
    public TextView cancelView, sureView;
    public LinearLayout parentLayout;
    public TableBar tableBar;
    public CheckBox selectAllBox;

    public int tabMode = 0;
    public String[] tabTitles = {"阀门选择", "阀门组选择"};
    /**
     * Current tab. 0 shows valveItems, and any other value shows groupItems. It also picks which
     * all-checked flag and which select-all text apply.
     */
    public int tabIndex = 0;
    public Context context;
    public List<A_GetValveTopic.DataBean.ValveListBean> valveItems = new ArrayList<>();
    public List<A_GetValveTopic.DataBean.ValveListBean> groupItems = new ArrayList<>();
    /**
     * This is the list object handed to the adapter. refreshAdapter refills it in place from
     * valveItems or groupItems instead of reassigning it, so the adapter keeps drawing whatever it
     * holds.
     */
    public List<A_GetValveTopic.DataBean.ValveListBean> shownItems = new ArrayList<>();


    /**
     * Per-tab select-all flags. A tap on the select-all box sets them directly, and
     * updateSelectAllState recomputes them from shownItems.
     */
    public boolean allValvesChecked = false;
    public boolean allGroupsChecked = false;
    public boolean focusable = true;
    public ManualValveDialog.OnManualSelectedListener listener;
    public A_GetValveTopic topic;
    /**
     * Its link list supplies the ids that start checked, and confirming replaces that list with
     * the new selection.
     */
    public GetManulValveTopic manualTopic;
    public int scrollPosition = 0;


    /**
     * This constructor sets neither topic nor manualTopic, so the popup shows empty lists.
     */
    public ManualValveDialog(Context context) {
        this.context = context;
        // Only builds the popup. Views and lists are set up in bindViews, which is reached solely
        // through the view listener registered in initPopup.
        initPopup(context);
    }

    public ManualValveDialog(Context context, A_GetValveTopic topic, GetManulValveTopic mtopic) {
        this.context = context;
        this.topic = topic;
        this.manualTopic = mtopic;
        initPopup(context);
    }

    public static ManualValveDialog create(Context context, A_GetValveTopic topic, GetManulValveTopic mtopic) {
        return new ManualValveDialog(context, topic, mtopic);
    }

    public final void dismiss(){
        popup.dismiss();
    }
    public final void initPopup(Context context) {
        // The popup is full width and height with a dimmed background. All view lookup and data
        // loading happens in the view listener below.
        popup = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.fmz_list_pop_fm)
                .setWidth(RelativeLayout.LayoutParams.MATCH_PARENT)
                .setHeight(RelativeLayout.LayoutParams.MATCH_PARENT)
                .setOnViewListener((view, instance) -> {
                   bindViews(view);
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.AlphaPopAnim)
                .apply();


    }

    /**
     * This runs when the popup content view is built. Without topic and manualTopic set, both lists
     * stay empty.
     */
    public final void bindViews(View view) {

        // Clearing first stops a rebuild from appending duplicates. groupItems is cleared inside
        // the guard, so without both topics it keeps whatever it already held.
        valveItems.clear();
        if (topic != null && manualTopic != null) {
        //阀门
        for(A_GetValveTopic.DataBean.ValveListBean v : topic.getData().getValveList()){
            // Both flags start true and drop to false on a match, and the valve is listed only if
            // neither matched. Example: valves [v1, v2, v5] with pump useIds [v2] and alarm valve
            // v5 leave only v1.
            boolean isPump = true;
            boolean isAlarm = true;
            v.setCheck(false); //初始化
            String vId = v.getId();
            //判断是是否关联
            for(String linkId : manualTopic.getData().getLinkList()){
                // The check state comes only from the link list, so any earlier flag on the bean
                // is overwritten. A duplicate id in the link list just sets true again.
                if(linkId.equals(vId)){
                    v.setCheck(true);
                }
            }
            //查询阀门没有绑定水泵 和没有绑定报警阀
            for(A_GetValveTopic.DataBean.PumpListBean pb : topic.getData().getPumpList()){
                // vId is the receiver of equals, so a null useId or a null alarm valve simply
                // fails to match instead of throwing.
                if(vId.equals(pb.getUseId())){
                    isPump = false;
                }
            }

            if(vId.equals(topic.getData().getAlarmValve())){
                isAlarm = false;
            }

            if(isAlarm && isPump){
                valveItems.add(v);
            }

        }

        //阀门组
        groupItems.clear();
        // Groups get no pump or alarm filtering. Every group in the topic is listed, and it is
        // checked when its id is linked.
        for(A_GetValveTopic.DataBean.ValveListBean v : topic.getData().getGroupList()){
            v.setCheck(false); //初始化
            String vId = v.getId();
            //判断是是否关联
            for(String linkId : manualTopic.getData().getLinkList()){
                if(linkId.equals(vId)){
                    v.setCheck(true);
                }
            }
            groupItems.add(v);
        }
        }

        parentLayout = view.findViewById(R.id.lin_parent);
        recyclerView = view.findViewById(R.id.recyclerView);
        tableBar = view.findViewById(R.id.tableBar);
        selectAllBox = view.findViewById(R.id.cb_all);
        selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a user tap. updateSelectAllText calls setChecked in
                // code, and this guard stops that call from re-running the bulk toggle.
                if (!buttonView.isPressed()) return;
                //当前为阀门选择
                if (tabIndex == 0) {
                    // Only the current tab's items are set to the box state. The other tab's items
                    // keep their checks.
                    allValvesChecked = isChecked;
                    if(isChecked){
                        for(A_GetValveTopic.DataBean.ValveListBean g : valveItems){
                            g.setCheck(true);
                        }
                    }else{
                        for(A_GetValveTopic.DataBean.ValveListBean g : valveItems){
                            g.setCheck(false);
                        }
                    }

                    // Redraws the grid with the new checks before updateSelectAllState recounts
                    // them for the box text.
                    refreshAdapter();
                } else {
                    allGroupsChecked = isChecked;
                    if(isChecked){
                        for(A_GetValveTopic.DataBean.ValveListBean g : groupItems){
                            g.setCheck(true);
                        }
                    }else{
                        for(A_GetValveTopic.DataBean.ValveListBean g : groupItems){
                            g.setCheck(false);
                        }
                    }

                    refreshAdapter();
                }

                updateSelectAllState();
            }
        });
        cancelView = view.findViewById(R.id.tv_cancel);
        sureView = view.findViewById(R.id.tv_sure);
        layoutManager = new GridLayoutManager(context, 3);
        adapter = new ValveAdapter(context, shownItems);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        tableBar.setData(Arrays.asList(tabTitles));
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                // Swaps shownItems to the chosen tab's list, then recomputes that tab's flag and
                // box text from its own items.
                tabIndex = index;
                refreshAdapter();
                updateSelectAllState();
            }
        });
        tableBar.setChoseIndex(tabIndex);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener or no manualTopic set, confirming does nothing and the popup stays
                // open.
                if (listener != null && manualTopic != null) {
                    // The link list is rebuilt from scratch, with checked valve ids first and then
                    // checked group ids. Valves hidden by the pump or alarm filter are not in
                    // valveItems, so their ids drop out. For example, link list [v1, v2] with v2
                    // bound to a pump becomes [v1] while v1 stays checked.
                    List<String> valveIds = new ArrayList<>();
                    valveIds.clear();
                    for(A_GetValveTopic.DataBean.ValveListBean gb : valveItems){
                        if(gb.isCheck()){   //阀门
                            valveIds.add(gb.getId());
                        }
                    }

                    for(A_GetValveTopic.DataBean.ValveListBean gb : groupItems){
                        if(gb.isCheck()){   //阀门组
                            valveIds.add(gb.getId());
                        }
                    }

                    manualTopic.getData().setLinkList(valveIds);
                    // The listener receives the same manualTopic whose link list was just
                    // replaced, and then the popup closes.
                    listener.onValveSelected(topic, manualTopic);
                    dismiss();
                }
            }
        });


        // Tapping the outer layout closes the popup without writing the link list, the same as
        // cancel.
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Fills the grid for the current tab and syncs the select-all box once all views are
        // wired.
        refreshAdapter();
        updateSelectAllState();
    }

    public ManualValveDialog setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    /**
     * Counts checked items in shownItems only and sets the current tab's flag. Example: 3 of 4
     * checked gives false, and 4 of 4 gives true. An empty tab counts 0 of 0, so it is treated as
     * all checked.
     */
    public final void updateSelectAllState() {
        int checkedCount = 0;
        for (A_GetValveTopic.DataBean.ValveListBean g : shownItems) {
            if (g.isCheck()) checkedCount++;
        }

        if (checkedCount == shownItems.size()) {
            if (tabIndex == 0) allValvesChecked = true;
            else allGroupsChecked = true;
        } else {
            if (tabIndex == 0) allValvesChecked = false;
            else allGroupsChecked = false;
        }

        updateSelectAllText();
    }

    /**
     * adapter is created in bindViews, so this must not run before bindViews has.
     */
    public final void refreshAdapter() {

        if (tabIndex == 0) {
            shownItems.clear();
            shownItems.addAll(valveItems);
        }else{
            shownItems.clear();
            shownItems.addAll(groupItems);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Box text and checked state follow the current tab's flag. A setChecked here can fire the box
     * listener, which its isPressed guard ignores.
     */
    public final void updateSelectAllText() {

        if (tabIndex == 0) {
            if(allValvesChecked){
                selectAllBox.setText("取消全选阀门");
            }else{
                selectAllBox.setText("全选阀门");
            }
            selectAllBox.setChecked(allValvesChecked);
        } else {
            if(allGroupsChecked){
                selectAllBox.setText("取消全选阀门组");
            }else{
                selectAllBox.setText("全选阀门组");
            }
            selectAllBox.setChecked(allGroupsChecked);
        }
    }

    public ManualValveDialog setListener(ManualValveDialog.OnManualSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(View anchor){
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, -100);
    }

    /**
     * recyclerView is assigned in bindViews, so bindViews must have run before this call. The
     * scroll is requested before the popup is shown.
     */
    public void showAtPosition(View anchor, int pos) {
        this.scrollPosition = pos;
        recyclerView.scrollToPosition(scrollPosition);
        popup.showAtLocation(anchor,Gravity.BOTTOM, 0, -100);
    }

    public interface OnManualSelectedListener {
        void onValveSelected(A_GetValveTopic topic, GetManulValveTopic manualBean);
    }

    public class ValveAdapter extends BaseAdapter<A_GetValveTopic.DataBean.ValveListBean> {
        public ValveAdapter(Context context, List<A_GetValveTopic.DataBean.ValveListBean> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fmz;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<A_GetValveTopic.DataBean.ValveListBean> items) {
            // The holder is kept out of recycling, and its listener is replaced on every bind, so
            // a tap updates the item bound last.
            holder.setIsRecyclable(false);
            A_GetValveTopic.DataBean.ValveListBean item = items.get(position);
            CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
            checkBox.setText(item.getName());

            // The listener is attached before setChecked. Its isPressed guard keeps that
            // setChecked in code from writing back. A tap stores the new state on the bean and
            // refreshes the outer dialog's select-all box.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!buttonView.isPressed()) return;
                item.setCheck(isChecked);
                updateSelectAllState();
            });
            checkBox.setChecked(item.isCheck());
        }
    }
}
