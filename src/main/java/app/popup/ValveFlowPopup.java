/*
 * Full-screen popup where the user ticks which valves belong to one group, shown in a three-column
 * grid along with the summed flow of the ticked valves. When the layout inflates, bindViews sets
 * each valve bean's check, enable and show flags from the group list, selectedIndex and the alarm
 * valve, then binds the views and buttons. Ticking a box writes straight into its bean and
 * refreshes the total. Confirm rebuilds the selected group's VL list from the ticked beans and
 * passes the same topic object to the listener. Cancel and taps on the parent layout only dismiss,
 * leaving the bean flags as edited and the group list unchanged.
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
import com.dorbevia.device.bean.fismart.FIGetValveTopic;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;
import popup.PopupBuilder;

/**
 * 目的：分组视图选择弹窗
 */
public class ValveFlowPopup {
    public Context context;
    /**
     * Index into the topic's group list; when a topic is set it must be a valid index, since
     * bindViews and confirm both call get(selectedIndex).
     */
    public int selectedIndex = 0;
    public boolean dismissible = true;
    public ValveSelectListener listener;
    /**
     * Grid row that showAtPosition scrolls to; separate from selectedIndex.
     */
    public int position = 0;
    public PopupBuilder popWindow;
    public RecyclerView recyclerView;
    public LinearLayout parentLayout;
    public TextView flowText;
    public TextView cancelText;
    public TextView sureText;
    public GridLayoutManager layoutManager;
    public ValveAdapter adapter;
    /**
     * Null when built with the one-argument constructor; every use below checks for that.
     */
    public FIGetValveTopic topic;

    public static ValveFlowPopup create(Context context, FIGetValveTopic topic, int selectedIndex) {
        return new ValveFlowPopup(context, topic, selectedIndex);
    }

    /**
     * This constructor sets no topic, so the popup shows an empty list and a total of 0.
     */
    public ValveFlowPopup(Context context) {
        this.context = context;
        initPopup(context);
    }

    public ValveFlowPopup(Context context, FIGetValveTopic topic, int selectedIndex) {
        this.context = context;
        this.topic = topic;
        this.selectedIndex = selectedIndex;
        // topic and selectedIndex are assigned before initPopup, so bindViews sees them whenever
        // inflation runs.
        initPopup(context);
    }

    public final void dismiss() {
        popWindow.dismiss();
    }

    /**
     * Adds Float.valueOf(getFW()) over the checked beans and shows the sum. For example, checked
     * flows 1.5 and 2 give 3.5 and the text "3.5m3/h", and no checked beans give "0.0m3/h".
     * flowText comes from bindViews, so this needs the layout inflated first.
     */
    public final Float updateTotalFlow() {
        Float total = 0F;
        if (topic != null) {
        for (FIGetValveTopic.DataBean.ValveListBean bean : topic.getData().getValveList()) {
            if (bean.isCheck()) {
                total += Float.valueOf(bean.getFW());
            }
        }
        }
        flowText.setText(total + "m3/h");
        return total;
    }

    public final void initPopup(Context context) {
        popWindow = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.fmz_list_pop_fi)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View contentView, PopupBuilder popup) {
                        bindViews(contentView);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                //设置PopupWindow动画
                .setAnimationStyle(R.style.AlphaPopAnim)
                .apply();
    }

    public final void bindViews(View contentView) {

        //设置阀门选中
        Timber.e("索引=" + selectedIndex);
        if (topic != null) {
        for (FIGetValveTopic.DataBean.ValveListBean bean : topic.getData().getValveList()) {
            // Cleared first, so the only ticks are the ones set from the selected group below.
            bean.setCheck(false);
            // A valve listed in the selected group is ticked and enabled, and one listed in any
            // other group is only enabled. Nothing here sets enable to false, so a valve in no
            // group keeps its earlier enable flag.
            for (int i = 0; i < topic.getData().getGroupList().size(); i++) {
                //选中分组
                if (i == selectedIndex) {
                    for (String id : topic.getData().getGroupList().get(i).getVL()) {
                        if (id.equals(bean.getID())) {
                            bean.setCheck(true);
                            bean.setEnable(true);
                        }
                    }
                } else {
                    for (String id : topic.getData().getGroupList().get(i).getVL()) {
                        if (id.equals(bean.getID())) bean.setEnable(true);
                    }
                }
            }
            //报警阀门不显示
            for (int i = 0; i < topic.getData().getValveList().size(); i++) {
                // Hides whichever valve's ID equals the alarm valve; this runs once per outer bean
                // and gives the same result each time.
                if (topic.getData().getValveList().get(i).getID().equals(topic.getData().getAlarmValve())) {
                    topic.getData().getValveList().get(i).setShow(false);
                }
            }

            // Ticks the bean again if the selected group lists it, matching the branch above.
            for (String id : topic.getData().getGroupList().get(selectedIndex).getVL()) {
                if (id.equals(bean.getID())) bean.setCheck(true);
            }
        }
        }
        flowText = (TextView) contentView.findViewById(R.id.tv_flow);
        parentLayout = (LinearLayout) contentView.findViewById(R.id.lin_parent);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        cancelText = (TextView) contentView.findViewById(R.id.tv_cancel);
        sureText = (TextView) contentView.findViewById(R.id.tv_sure);
        layoutManager = new GridLayoutManager(context, 3);
        adapter = new ValveAdapter(context, topic == null ? null : topic.getData().getValveList());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //取消
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //确定
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener or no topic set, confirm does nothing and the popup stays open.
                if (listener != null && topic != null) {
                    // VL becomes the ticked IDs in valve-list order, not in the group's old order;
                    // with valves A, B and C and only A and C ticked, it becomes ["A", "C"].
                    List<String> list = new ArrayList<>();
                    for (FIGetValveTopic.DataBean.ValveListBean bean : topic.getData().getValveList()) {
                        if (bean.isCheck()) {
                            list.add(bean.getID());
                        }
                    }
                    topic.getData().getGroupList().get(selectedIndex).setVL(list);
                    // The listener gets the same topic instance, already changed in place.
                    listener.onSelected(topic);
                    dismiss();
                }
            }
        });
        //点击空白区域消失
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public ValveFlowPopup setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
        return this;
    }

    /**
     * 设置回调
     */
    public ValveFlowPopup setListener(ValveSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 滚动到选中位置，并显示弹窗
     *
     * @param atView         弹窗位置锚点
     * @param selectPosition 弹窗项目选中位置
     */
    public void showAtPosition(View atView, int selectPosition) {
        // Stores the position and scrolls before showing; the total is refreshed so the text
        // matches the beans' current ticks.
        this.position = selectPosition;
        recyclerView.scrollToPosition(position);
        updateTotalFlow();
        popWindow.showAtLocation(atView, Gravity.BOTTOM, 0, -100);
    }

    /**
     * 未选中弹窗
     */
    public void show(View atView) {
        updateTotalFlow();
        popWindow.showAtLocation(atView, Gravity.BOTTOM, 0, -100);
    }

    /**
     * Binds one checkbox per valve bean; each box reads and writes that bean's flags.
     */
    public class ValveAdapter extends BaseAdapter<FIGetValveTopic.DataBean.ValveListBean> {

        public ValveAdapter(Context context, List<FIGetValveTopic.DataBean.ValveListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fmz_flow;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<FIGetValveTopic.DataBean.ValveListBean> datas) {
            // Holders are not reused, so a row's listener and checked state stay tied to one bean.
            holder.setIsRecyclable(false);
            LinearLayout contentLayout = (LinearLayout) holder.getView(R.id.tv_content);
            TextView flowTextItem = (TextView) holder.getView(R.id.tvFlow);
            final FIGetValveTopic.DataBean.ValveListBean bean = datas.get(position);
            // Only the inner content layout is hidden, so a hidden bean such as the alarm valve
            // still has an item in the adapter's list.
            if (bean.isShow()) {
                contentLayout.setVisibility(View.VISIBLE);
            } else {
                contentLayout.setVisibility(View.GONE);
            }
            final CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
            checkBox.setText(bean.getNA());
            //选中状态监听器
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Filters out the programmatic setChecked below, which also fires this
                    // listener, so only a user's tap updates the bean and the total.
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    bean.setCheck(isChecked);
                    updateTotalFlow();
                }
            });
            checkBox.setChecked(bean.isCheck());
            // Set after the tick, so a disabled box still shows its bean's state but cannot be
            // tapped.
            checkBox.setEnabled(bean.isEnable());
        }
    }

    //interface
    public interface ValveSelectListener {
        /**
         * 确定选择后回调
         *
         * @param topic 更新分组后的阀门数据
         */
        void onSelected(FIGetValveTopic topic);
    }
}
