/*
 * Shows a full-screen popup listing a topic's valves in a three-column grid, so the user can pick
 * which valves belong to the group at selectedIndex. The constructor builds the popup, and its
 * inflate callback runs bindViews. bindViews resets the valve beans' check, enable and show flags
 * from the group and pump data, then wires the buttons. Checkbox taps write straight into the
 * shared topic beans and refresh the flow total. Confirming copies the checked IDs into the group,
 * after a per-pump flow check that may ask the user first, and hands the same topic to the
 * listener.
 */
package app.valve.select;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.ismart_a.mqtt.A_GetValveTopic;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;

public class ValveFlowDialog  {
    public PopupBuilder popup;
    public TextView totalFlowText;
    public TextView sureText;
    public RecyclerView recyclerView;
    public ValveAdapter adapter;
    public int scrollIndex = 0;
    public TextView flowText;
    public LinearLayout parentLayout;
    public GridLayoutManager layoutManager;
    public A_GetValveTopic topic;
    public int selectedIndex = 0;
    /**
     * When false, the adapter never applies each bean's enable flag, so checkboxes keep the
     * enabled state the item layout gives them.
     */
    public boolean editable = true;
    public Context context;
    public ValveSelectListener listener;

    /**
     * Leaves topic null, so the popup shows an empty list and a total of 0.
     */
    public ValveFlowDialog(Context context) {
        this.context = context;
        createPopup(context);
    }
    /**
     * The topic reference is kept, not copied. bindViews and the checkbox listener change its
     * valve beans in place, so the caller's topic shows new check flags even when the popup is
     * dismissed without confirming.
     */
    public ValveFlowDialog(Context context, A_GetValveTopic topic, int selectedIndex) {
        this.context = context;
        this.topic= topic;
        this.selectedIndex = selectedIndex;
        createPopup(context);
    }
    public static ValveFlowDialog newInstance(Context context, A_GetValveTopic topic, int selectedIndex) {
        return new ValveFlowDialog(context, topic, selectedIndex);
    }
    public interface ValveSelectListener {
        void onValveSelected(A_GetValveTopic topic);
    }
    public ValveFlowDialog setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }
    public ValveFlowDialog setListener(ValveSelectListener listener) {
        this.listener = listener;
        return this;
    }
    /**
     * Sums getFlow over the checked valves and writes it with a "m3/h" suffix. For checked flows
     * 2.5 and 1.5 the text reads "4.0m3/h", and with no topic it reads "0.0m3/h". It needs
     * flowText, so it works only after bindViews has run.
     */
    public final Float updateTotalFlow() {
        Float totalFlow = 0f;
        if (topic != null) {
        for (A_GetValveTopic.DataBean.ValveListBean valveListBean :
                topic.getData().getValveList()) {
            if (valveListBean.isCheck()) {
                totalFlow += valveListBean.getFlow();
            }
        }
        }
        flowText.setText(totalFlow + "m3/h");
        return totalFlow;
    }
    public final void dismiss() {
        popup.dismiss();
    }

    /**
     * Runs from the popup's inflate callback. The hide pass sits inside the per-valve loop, so it
     * reruns once per valve. setShow is only ever called with false here, so a valve hidden once
     * stays hidden on its bean.
     */
    public final void bindViews(View popupView) {

        Timber.e("索引="+selectedIndex);
        // Check the valves of the selected group and disable valves that belong to other groups
        if (topic != null) {
        for (A_GetValveTopic.DataBean.ValveListBean valveListBean :
                topic.getData().getValveList()) {
            // Every valve is first unchecked, then checked and enabled if the selected group
            // contains it. It is disabled if any other group contains it. A valve in no group
            // is enabled.
            valveListBean.setCheck(false);
            valveListBean.setEnable(true);
            // Example for valve v3, listed by groups 0 and 1. With selectedIndex 1, m=0 disables
            // it and then m=1 checks and re-enables it. With selectedIndex 0, m=0 checks and
            // enables it and then m=1 disables it, leaving it checked but disabled. The group that
            // comes later in the list wins the enable flag.
            for (int m = 0; m < topic.getData().getGroupList().size(); m++) {
                if (m == selectedIndex) {
                    for (String id : topic.getData().getGroupList().get(m).getValveList()) {
                        if (id.equals(valveListBean.getId())) {
                            valveListBean.setCheck(true);
                            valveListBean.setEnable(true);
                        }
                    }
                } else {
                    for (String id : topic.getData().getGroupList().get(m).getValveList()) {
                        if (id.equals(valveListBean.getId())) {
                            valveListBean.setEnable(false);
                        }
                    }
                }
            }
            // Hide valves used by a pump and the alarm valve
            for (int m = 0; m < topic.getData().getValveList().size(); m++) {
                String valveId = topic.getData().getValveList().get(m).getId();
                for (A_GetValveTopic.DataBean.PumpListBean pumpListBean : topic.getData().getPumpList()) {
                    // Matching is plain string equality against each pump's useId and the alarm
                    // valve ID, and equals is called on valveId, so each valve must have a
                    // non-null ID.
                    if (valveId.equals(pumpListBean.getUseId())) {
                        topic.getData().getValveList().get(m).setShow(false);
                    }
                }
                if (valveId.equals(topic.getData().getAlarmValve())) {
                    topic.getData().getValveList().get(m).setShow(false);
                }
            }
            // With a topic set, selectedIndex must be a valid group index, because get throws
            // otherwise, even when the group list is empty.
            for (String id : topic.getData().getGroupList().get(selectedIndex).getValveList()) {
                if (id.equals(valveListBean.getId())) {
                    valveListBean.setCheck(true);

                }
            }
        }
        }
        flowText = popupView.findViewById(R.id.tv_flow);
        parentLayout = popupView.findViewById(R.id.lin_parent);
        recyclerView = popupView.findViewById(R.id.recyclerView);
        // The view held in totalFlowText is tv_cancel and acts as the cancel button: tapping it
        // dismisses without saving the group.
        totalFlowText = popupView.findViewById(R.id.tv_cancel);
        sureText = popupView.findViewById(R.id.tv_sure);
        layoutManager = new GridLayoutManager(context, 3);
        // The adapter gets the topic's own valve list, so checkbox taps update the same beans that
        // updateTotalFlow and the confirm handler read.
        adapter = new ValveAdapter(context, topic == null ? null : topic.getData().getValveList());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        totalFlowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener or no topic set, confirming does nothing and the popup stays
                // open.
                if (listener != null && topic != null) {
                    // IDs are collected in valve-list order, and the first one later decides the
                    // group's linkPump.
                    List<String> list = new ArrayList<>();
                    for (A_GetValveTopic.DataBean.ValveListBean valveListBean :
                            topic.getData().getValveList()) {
                        if (valveListBean.isCheck()) {
                            list.add(valveListBean.getId());
                        }
                    }
                    boolean presetValue=true;
                    Timber.e("限额=1");
                    // Compare the summed flow of the checked valves linked to each pump with its rated level
                    for (int i = 0; i < topic.getData().getPumpList().size(); i++) {
                        A_GetValveTopic.DataBean.PumpListBean pumpListBean=topic.getData().getPumpList().get(i);
                        Timber.e("限额=2");
                        // Pumps are matched by position: pump i corresponds to valves whose
                        // linkPump is i + 1. Example with rated levels 10 and 8: checked valves
                        // with linkPump 2 and flows 5 and 4 sum to 9 at i=1, which exceeds 8, so
                        // the warning names pump 2.
                        int index=i+1;
                        Float waterPumpFlow= pumpListBean.getRatedLevel();
                        Float totalFlow = 0f;
                        for (A_GetValveTopic.DataBean.ValveListBean valveListBean :
                                topic.getData().getValveList()) {
                            String valveId = valveListBean.getId();
                            // A valve's flow is added once for each matching entry in list, so two
                            // valves sharing one ID each count twice.
                            for (String id :
                                    list) {
                                if (id.equals(valveId)) {
                                    int m = valveListBean.getLinkPump();
                                    float f =  valveListBean.getFlow();
                                    if (m==index) {
                                        totalFlow += f;
                                        Timber.e("限额=3");
                                    }
                                }
                            }
                        }
                        Timber.e("阀门流量="+totalFlow);
                        Timber.e("水泵流量="+waterPumpFlow);
                        // Unboxes both Floats, so a null rated level throws here. Only the first
                        // pump over its limit shows a dialog.
                        if (totalFlow > waterPumpFlow) {
                            String msg = "阀门流量总和已超过"+index+"号水泵最大流量，系统将分批次顺序开起阀门，是否继续?";
                            new AlertDialog.Builder(context)
                                    .setTitle("流量超限")
                                    .setMessage(msg)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                // Confirming the warning saves the group and closes both the
                                // warning and the popup. Cancelling closes only the warning,
                                // leaving the popup open and the group's valve list unchanged.
                                public void onClick(DialogInterface dialog, int which) {
                                    // This path saves the list and updates the group's
                                    // linkPump, like the direct path below.
                                    topic.getData().getGroupList().get(selectedIndex).setValveList(list);
                                    if (list.size() > 0) {
                                        for (A_GetValveTopic.DataBean.ValveListBean valveListBean :
                                                topic.getData().getValveList()) {
                                            if (valveListBean.getId().equals(list.get(0))) {
                                                topic.getData().getGroupList().get(selectedIndex).setLinkPump(valveListBean.getLinkPump());
                                            }
                                        }
                                    }
                                    listener.onValveSelected(topic);
                                    dismiss();
                                    dialog.dismiss();
                                }
                            }).create().show();
                            // Clearing presetValue skips the direct save below, so saving waits on
                            // the warning, and break stops at the first pump over its limit.
                            Timber.e("限额=4");
                            presetValue=false;
                            break;

                        }
                    }
                    // Reached when no pump exceeds its rated level, including when the pump list
                    // is empty.
                    if (presetValue) {
                        // An empty selection still replaces the group's valve list with an empty
                        // one, but leaves its previous linkPump.
                        topic.getData().getGroupList().get(selectedIndex).setValveList(list);
                        if (list.size() > 0) {
                            String firstOne = list.get(0);
                            for (A_GetValveTopic.DataBean.ValveListBean valveListBean :
                                    topic.getData().getValveList()) {
                                Timber.e("valveListBean.getId()=" + valveListBean.getId());
                                Timber.e("firstOne=" + firstOne);
                                if (valveListBean.getId().equals(firstOne)) {
                                    topic.getData().getGroupList().get(selectedIndex).setLinkPump(valveListBean.getLinkPump());
                                }
                            }
                        } else {
                            Timber.e("未选中阀门");
                        }
                        listener.onValveSelected(topic);
                        dismiss();
                    }

                }
            }
        });
        // A tap handled by lin_parent dismisses like cancel, without saving.
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Builds a popup sized to match its parent in both directions, with focusable and
     * outside-touchable set. View lookup is deferred to the inflate callback, which calls
     * bindViews.
     */
    public final void createPopup(Context context) {
        popup = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.fmz_list_pop)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View view, PopupBuilder popupBuilder) {
                        bindViews(view);
                    }
                })
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.AlphaPopAnim)
                .apply();
    }


    /**
     * Scrolls the grid to index and refreshes the total before showing. Both steps need the views
     * that bindViews assigns. The popup goes to the bottom with a y offset of -100.
     */
    public void showAt(View anchor, int index) {
        scrollIndex = index;
        recyclerView.scrollToPosition(index);
        updateTotalFlow();
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, -100);
    }

    /**
     * Same as showAt, without scrolling.
     */
    public void show(View anchor) {
        updateTotalFlow();
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, -100);
    }

    /**
     * Binds each valve bean to one grid cell: its name on the checkbox and its flow in brackets,
     * for example "(2.5m3)". The cell's content is hidden when the bean's show flag is false.
     */
    public class ValveAdapter extends BaseAdapter<A_GetValveTopic.DataBean.ValveListBean> {

        public ValveAdapter(Context context, List<A_GetValveTopic.DataBean.ValveListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fmz_flow;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<A_GetValveTopic.DataBean.ValveListBean> list) {
            // Holders are not recycled, so each checkbox and its listener stay tied to the one
            // bean captured here.
            holder.setIsRecyclable(false);
            LinearLayout contentLayout = (LinearLayout) holder.getView(R.id.tv_content);
            TextView flowText = (TextView) holder.getView(R.id.tvFlow);
            A_GetValveTopic.DataBean.ValveListBean valveListBean = list.get(position);
            flowText.setText("(" + valveListBean.getFlow() + "m3)");
            if (valveListBean.isShow()) {
                contentLayout.setVisibility(View.VISIBLE);
            } else {
                contentLayout.setVisibility(View.GONE);
            }
            CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
            checkBox.setText(valveListBean.getName());
            // The listener is attached before setChecked below, so that call fires it. The
            // isPressed guard stops binding itself from writing the bean or recomputing the total.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                    // Only react to changes made by the user
                    if (!compoundButton.isPressed()) {
                        return;
                    }
                    valveListBean.setCheck(ischeck);
                    updateTotalFlow();
                }
            });

            checkBox.setChecked(valveListBean.isCheck());

            if (editable) {
                checkBox.setEnabled(valveListBean.isEnable());
            }
        }

    }
}
