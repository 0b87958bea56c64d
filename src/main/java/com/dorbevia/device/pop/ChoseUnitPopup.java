/*
 * A bottom popup that lets the user tick points grouped by area and returns the choice through
 * ChoseCallback. showAtBottom copies the caller's areas and selected points, adds each selected
 * point to the area whose id matches, and refreshes a vertical list in which each area row holds a
 * three-column grid of checkboxes. The grids and selectedBeans hold the same PopBean objects, so
 * ticking a box changes selectedBeans directly, and the confirm button passes that list to
 * onSelected. The adapter and buttons are only assigned in initViews, which the builder's inflate
 * listener calls, so showAtBottom depends on that having run.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.AreaInfoBean;
import com.dorbevia.device.bean.PopBean;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;

/**
 * 选择 空间 单元 房屋
 */
public class ChoseUnitPopup {

    public PopupBuilder basePopup;
    public RecyclerView recyclerView;
    public HomAdapter adapter;
    public LinearLayoutManager layoutManager;
    public Activity activity;
    public Button cancelButton, sureButton;
    public View anchorView;
    public ChoseCallback callback;
    /**
     * Holds fresh copies of the beans passed to showAtBottom, so the caller's own beans are not
     * changed. The same copies are also added to the area rows, which is why checkbox changes show
     * up here.
     */
    public List<PopBean> selectedBeans = new ArrayList<>();
    /**
     * The rows of the outer list. The adapter gets this list by reference, so showAtBottom clears
     * and refills it in place rather than replacing it, and then calls notifyDataSetChanged.
     */
    public List<AreaInfoBean.DataBean> areaList = new ArrayList<>();
    public ChoseUnitPopup(Activity activity) {
        this.activity = activity;
        createPopup(activity);
    }
    public final void dismiss() {
        basePopup.dismiss();
    }
    public final void createPopup(Context Context) {
        // Builds a full-width popup that dims the background, uses the bottom slide animation and
        // defers all view lookup to initViews.
        basePopup = PopupBuilder.create()
                .setContext(Context)
                .setContentView(R.layout.pop_chose_unit2)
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
                    @Override
                    public void onDismiss() {
                        // Reached on any dismissal of the popup, whichever way it was closed, as
                        // long as a callback is set.
                        if(callback!=null){
                            callback.onCancel();
                        }
                    }
                })
                .apply();
    }

    /**
     * init child Views
     */
    public final void initViews(View contentView) {
        recyclerView = contentView.findViewById(R.id.recyclerView);
        // The adapter wraps areaList itself, not a copy, so later changes to areaList appear after
        // a notify.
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
                dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback the check states are not reported, but the popup still closes.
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
                    // The check states in selectedBeans already match the grid checkboxes, because
                    // each box writes to the same PopBean instance.
                    callback.onSelected(selectedBeans);
                }
                dismiss();
            }
        });
    }

    public void setCallback(ChoseCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the popup centred but does not rebuild selectedBeans or areaList. The rows stay as the
     * last showAtBottom left them.
     */
    public void showCenter(View view,List<PopBean> list) {
        this.anchorView = view;
        basePopup.showAtLocation(view, Gravity.CENTER,0,0);
    }
    /**
     * Rebuilds both lists from the arguments on every call, so nothing from an earlier showing
     * carries over. Then it groups the selection under its areas, refreshes the outer list and
     * shows the popup at the bottom.
     */
    public void showAtBottom(View view, List<PopBean> beans,List<AreaInfoBean.DataBean> beanList) {
        this.anchorView = view;
        selectedBeans.clear();
        areaList.clear();
        for (AreaInfoBean.DataBean bean:beanList){
            AreaInfoBean.DataBean data=new AreaInfoBean.DataBean();
            data.setAreaId(bean.getAreaId());
            data.setBlockList(bean.getBlockList());
            // The new ArrayList lets selected beans be appended without growing the caller's list.
            // The PopBean elements inside are still the caller's objects, so checkbox changes on
            // them reach the caller's data.
            data.setPopBeanList(bean.getPopBeanList()==null ? null : new ArrayList<PopBean>(bean.getPopBeanList()));

            areaList.add(data);
        }
        for (PopBean bean:beans){
            PopBean data=new PopBean();
            data.setName(bean.getName());
            data.setChecked(bean.isChecked());
            data.setArea(bean.getArea());
            data.setKinId(bean.getKinId());
            data.setSerial(bean.getSerial());
            selectedBeans.add(data);
        }
        // A selected bean is appended to every area whose id equals its area value, after that
        // area's existing points. For example, with areas 0 and 2 and a bean whose area is 2, the
        // bean goes to the end of area 2's grid. A bean matching no area is not shown, but it
        // stays in selectedBeans.
        for (int i = 0; i < areaList.size(); i++) {
            int areaId=areaList.get(i).getAreaId();
            for (int j = 0; j < selectedBeans.size(); j++) {
                if(selectedBeans.get(j).getArea()==areaId){
                    if (areaList.get(i).getPopBeanList()==null){
                        List<PopBean> list=new ArrayList<>();
                        areaList.get(i).setPopBeanList(list);
                    }
                    areaList.get(i).getPopBeanList().add(selectedBeans.get(j));
                }
            }
        }
        // This needs adapter, which is only set in initViews.
        adapter.notifyDataSetChanged();
        basePopup.showAtLocation(view, Gravity.BOTTOM,0,0);
    }

    public class HomAdapter extends BaseAdapter<AreaInfoBean.DataBean> {
        public HomAdapter(Context context, List<AreaInfoBean.DataBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.pop_chose_unit_item2;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<AreaInfoBean.DataBean> items) {
            // Holders are never recycled, so each row keeps the nested grid and adapter built for
            // it on this bind.
            holder.setIsRecyclable(false); //设置 false,
            AreaInfoBean.DataBean bean=items.get(position);
            TextView textView = holder.getView(R.id.tv_name);
            RecyclerView recyclerView=holder.getView(R.id.recyclerView2);
            GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 3);
            // The grid is backed by the area's own list, the one showAtBottom appended the
            // selected beans to.
            ChildHomAdapter childHomAdapter=new ChildHomAdapter(activity,bean.getPopBeanList());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(childHomAdapter);

            // Area id 0 is labelled as outdoor. Any other id, such as 3, gives "室内(区域3)-A3".
            if(bean.getAreaId()==0){
                textView.setText("室外");
            }else{
                textView.setText("室内(区域"+bean.getAreaId()+")-A"+bean.getAreaId());
            }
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
            final PopBean bean=items.get(position);
            CheckBox cb = holder.getView(R.id.cb);
            // The state is set before the listener is attached on this bind.
            cb.setChecked(bean.isChecked());
            cb.setText(bean.getName()+bean.getSerial());
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
                    // Only touches by the user write back. Programmatic setChecked calls do not
                    // change the bean.
                    if (cb.isPressed()) {
                        items.get(position).setChecked(isChecked);
                    }
                }
            });
        }
    }

    public interface ChoseCallback {
        void onSelected(List<PopBean> selectedBeans);
        void onCancel();
    }
}
