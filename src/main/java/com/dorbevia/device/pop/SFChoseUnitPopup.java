/*
 * A bottom popup that lets the user tick data points grouped by sensor and returns the choice
 * through SFChoseCallback. showAtBottom copies the caller's sensors and selected points, files
 * each selected point under the sensor whose name matches, and hides points whose name contains
 * the R.string.fx text. It also works out whether each sensor's visible points are all ticked.
 * Each sensor row shows its name, a tick-all checkbox and a three-column grid of point checkboxes.
 * These write to the same PopBean objects held in selectedBeans, and the confirm button passes
 * that list to onConfirm. The outcomeSent flag, set by the buttons and cleared by the dismiss
 * listener, stops a button-driven close from also reporting a cancel.
 */
package com.dorbevia.device.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.GetDataSourceType;
import com.dorbevia.device.bean.PopBean;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;

/**
 * 选择 空间 单元 房屋
 */
public class SFChoseUnitPopup {

    public PopupBuilder basePopup;
    public RecyclerView recyclerView;
    public HomAdapter adapter;
    public LinearLayoutManager layoutManager;
    public Activity activity;
    public Button cancelButton, sureButton;
    public View anchorView;
    public SFChoseCallback callback;
    /**
     * Is true only between a button click and the dismissal it triggers.
     */
    private boolean outcomeSent;
    public List<PopBean> selectedBeans = new ArrayList<>();
    /**
     * The rows of the outer list. The adapter holds this list by reference, so it is cleared and
     * refilled in place.
     */
    public List<GetDataSourceType.DataBean> areaList = new ArrayList<>();
    public SFChoseUnitPopup(Activity activity) {
        this.activity = activity;
        createPopup(activity);
    }
    public final void dismiss() {
        basePopup.dismiss();
    }
    public final void createPopup(Context Context) {
        basePopup = PopupBuilder.create()
                .setContext(Context)
                .setContentView(R.layout.pop_chose_unit2_sf)
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View view, PopupBuilder AbsPopup) {
                        initViews(view);
                    }

                })//设置监听器
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    // Fires on every dismissal, but calls onCancel only when neither button has
                    // already reported the outcome.
                    @Override
                    public void onDismiss() {
                        if(callback!=null && !outcomeSent){
                            callback.onCancel();
                        }
                        // Cleared after every dismissal so the next showing starts without a
                        // reported outcome, and a later outside close calls onCancel again.
                        outcomeSent = false;
                    }
                })
                .apply();
    }

    /**
     * init child Views
     */
    public final void initViews(View contentView) {
        recyclerView = contentView.findViewById(R.id.recyclerView);
        // The adapter is created over areaList itself, which showAtBottom later refills in place.
        adapter=new HomAdapter(activity,areaList);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        sureButton = (Button) contentView.findViewById(R.id.btn_sure);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback!=null){
                    callback.onCancel();
                }
                // Set before dismiss() so that, when the dismiss listener runs, it skips its own
                // onCancel.
                outcomeSent = true;
                dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check states in selectedBeans already follow the grid, because each box writes
                // to the same PopBean objects.
                if(callback!=null) {
                    for (int i = 0; i < selectedBeans.size(); i++) {
                        String str=""+selectedBeans.get(i).getKinId()+selectedBeans.get(i).getArea()+selectedBeans.get(i).getSerial();
                        for (int j = 0; j < areaList.size(); j++) {
                            List<PopBean> list = areaList.get(j).getPopBeanList();
                            for (int k = 0; k < list.size(); k++) {
                                if(str == ""+list.get(k).getKinId()+list.get(k).getArea()+list.get(k).getSerial()){
                                    selectedBeans.get(i).setChecked(list.get(k).isChecked());
                                }
                            }
                        }
                    }
                    callback.onConfirm(selectedBeans);
                }
                // Set even when no callback is registered, and still reset by the dismiss
                // listener.
                outcomeSent = true;
                dismiss();
            }
        });
    }

    public void setCallback(SFChoseCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the popup centred and leaves the rows as the last showAtBottom built them.
     */
    public void showCenter(View view,List<PopBean> list) {
        this.anchorView = view;
        basePopup.showAtLocation(view, Gravity.CENTER,0,0);
    }
    /**
     * Rebuilds both lists from the arguments on every call. Then it groups the selection by sensor
     * name, computes each sensor's tick-all state, refreshes the outer list and shows the popup at
     * the bottom.
     */
    public void showAtBottom(View view, List<PopBean> beans,List<GetDataSourceType.DataBean> beanList) {
        this.anchorView = view;
        selectedBeans.clear();
        areaList.clear();
        for (GetDataSourceType.DataBean bean:beanList){
            GetDataSourceType.DataBean data=new GetDataSourceType.DataBean();
            data.setSensorId(bean.getSensorId());
            data.setSensorName(bean.getSensorName());
            // The new ArrayList lets points be appended without growing the caller's list. The
            // PopBean elements inside are still shared with the caller.
            data.setPopBeanList(bean.getPopBeanList()==null ? null : new ArrayList<PopBean>(bean.getPopBeanList()));
            areaList.add(data);
        }
        for (PopBean bean:beans){
            // A fresh copy keeps the caller's beans unchanged, and the sensor name is copied
            // because grouping below depends on it.
            PopBean data=new PopBean();
            data.setSensorName(bean.getSensorName());
            data.setName(bean.getName());
            data.setChecked(bean.isChecked());
            data.setArea(bean.getArea());
            data.setKinId(bean.getKinId());
            data.setSerial(bean.getSerial());
            selectedBeans.add(data);
        }
        for (int i = 0; i < areaList.size(); i++) {
            String SensorName=areaList.get(i).getSensorName();
            for (int j = 0; j < selectedBeans.size(); j++) {
                // Every selected bean must have a non-null sensor name for this comparison. A
                // matching sensor gets a list even if all its points are then hidden, which leaves
                // it with an empty list.
                if(selectedBeans.get(j).getSensorName().equals(SensorName)){
                    if (areaList.get(i).getPopBeanList()==null){
                        List<PopBean> list=new ArrayList<>();
                        areaList.get(i).setPopBeanList(list);
                    }
                    //名称含 R.string.fx 文本的点位不显示
                    if (!selectedBeans.get(j).getName().contains(activity.getString(R.string.fx))){
                        areaList.get(i).getPopBeanList().add(selectedBeans.get(j));
                    }
                }
            }
            //循环完一个传感器的所有点位来判断是否已经全部被选中
            if(areaList!=null && areaList.get(i)!=null && areaList.get(i).getPopBeanList()!=null){
                // The flag starts true and, once false, never returns to true. So [checked,
                // unchecked, checked] gives false, and an empty list gives true.
                boolean isCheckedAll=true;
                for (int k = 0; k < areaList.get(i).getPopBeanList().size(); k++) {
                    if (isCheckedAll){//当数据显示第一个没被选中就不需要循环后面的点位
                        if(areaList.get(i).getPopBeanList().get(k).isChecked()){
                            isCheckedAll = true;
                        }else {
                            isCheckedAll = false;
                        }
                    }
                }
                areaList.get(i).setChoseAll(isCheckedAll);

            }
        }
        // This needs adapter, which only initViews assigns.
        adapter.notifyDataSetChanged();
        basePopup.showAtLocation(view, Gravity.BOTTOM,0,0);
    }

    public class HomAdapter extends BaseAdapter<GetDataSourceType.DataBean> {
        public HomAdapter(Context context, List<GetDataSourceType.DataBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.pop_chose_unit_item2;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDataSourceType.DataBean> items) {
            // Holders are never recycled, so each row keeps the grid adapter and header listener
            // built on this bind.
            holder.setIsRecyclable(false); //设置 false,
            GetDataSourceType.DataBean bean=items.get(position);
            TextView textView = holder.getView(R.id.tv_name);
            RecyclerView recyclerView=holder.getView(R.id.recyclerView2);
            GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 3);
            // The grid shows the same list that the tick-all listener below updates.
            ChildHomAdapter childHomAdapter=new ChildHomAdapter(activity,bean.getPopBeanList());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(childHomAdapter);

            textView.setText(bean.getSensorName());
            CheckBox cb = holder.getView(R.id.cb_all);
            // The header is set from the state computed in showAtBottom before its listener is
            // attached.
            cb.setChecked(bean.isChoseAll());
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
                    // Only a touch by the user goes on to tick or untick every point in the row.
                    // If the row has no list, the loop runs over an empty one.
                    if (cb.isPressed()) {
                        bean.setChoseAll(isChecked);
                        List<PopBean> list=bean.getPopBeanList()!=null ? bean.getPopBeanList() : new ArrayList<PopBean>();
                        for (PopBean p:list){
                            p.setChecked(isChecked);
                        }
                        // The child grid is redrawn so its boxes match the updated beans.
                        childHomAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
    public class ChildHomAdapter extends BaseAdapter<PopBean> {

        public ChildHomAdapter(Context context, List<PopBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.pop_chose_unit_item3;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<PopBean> items) {
            holder.setIsRecyclable(false); //设置 false
            LinearLayout lin_parent=holder.getView(R.id.lin_parent);
            final PopBean bean=items.get(position);
            CheckBox cb = holder.getView(R.id.cb);
            // The box shows only the point name, unlike the area popup, which appends the serial.
            cb.setChecked(bean.isChecked());
            cb.setText(bean.getName());
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
                    // Only touches by the user write back, so setting the state during bind does
                    // not change the bean.
                    if (cb.isPressed()) {
                        items.get(position).setChecked(isChecked);
                    }
                }
            });
        }
    }

    public interface SFChoseCallback {
        void onConfirm(List<PopBean> selectedBeans);
        void onCancel();
    }
}
