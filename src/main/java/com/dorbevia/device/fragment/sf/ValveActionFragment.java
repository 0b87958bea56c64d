/*
 * A bottom-anchored dialog that lists valve records in a vertical RecyclerView, one row per valve
 * with its index, name, action count, failed action count and run time. The list comes in through
 * the constructor and is also stored as a Serializable argument, so onCreate can restore it when
 * the fragment is re-created. onCreateView inflates the layout, binds recyclerView with
 * ButterKnife and then builds the adapter from valveList. onStart sizes and places the dialog
 * window each time the fragment starts.
 */
package com.dorbevia.device.fragment.sf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetIrriRecordTopic;

import java.io.Serializable;
import java.util.List;

import app.util2.DateUtils;

public class ValveActionFragment extends DialogFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    List<GetIrriRecordTopic.DataBean.ValveInforListBean> valveList;
    private LinearLayoutManager layoutManager;
    private ValveInforAdapter adapter;

    public ValveActionFragment() {
    }

    public ValveActionFragment(List<GetIrriRecordTopic.DataBean.ValveInforListBean> dataBean) {
        this.valveList = dataBean;
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        // The list's runtime class must implement Serializable, or this cast throws
        // ClassCastException.
        args.putSerializable("valveList", (Serializable) dataBean);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the no-argument constructor has no arguments, so valveList keeps
        // whatever it held, which is null for a fresh instance.
        if (getArguments() != null)
            valveList = (List<GetIrriRecordTopic.DataBean.ValveInforListBean>) getArguments().getSerializable("valveList");
    }

    /**
     * Called from onStart, when getDialog() and getActivity() are expected to be non-null;
     * otherwise the first calls throw NullPointerException.
     */
    private void setupDialogWindow() {
        Window window = this.getDialog().getWindow();
        // A transparent background replaces the default dialog frame, so only the inflated
        // layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;  //设置dialog 在界面中的位置
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;  //设置dialog的界面宽度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;   //设置dialog高度为包裹内容
        window.setAttributes(params);
        window.setWindowAnimations(R.style.BottomPopAnim);  //设置dialog的动画
        window.setGravity(Gravity.BOTTOM); //设置对话框底部显示
        getDialog().setCanceledOnTouchOutside(true);  //设置点击外部是否消失
    }

    /**
     * recyclerView must already be bound, so this runs after ButterKnife.bind; a null valveList is
     * handed to the adapter unchanged.
     */
    private void initRecyclerView(View view) {
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new ValveInforAdapter(getContext(), valveList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent, so the root's layout size attributes are not
        // applied; the window attributes set in setupDialogWindow decide the size instead.
        View view = inflater.inflate(R.layout.dialog_fragment_valve, null);
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the bottom placement, full width and animation are applied
        // again each time the dialog comes back into view.
        setupDialogWindow();
    }

    /**
     * BaseAdapter inflates getLayoutId() for each row and calls toBindViewHolder with the list
     * given to the constructor.
     */
    class ValveInforAdapter extends BaseAdapter<GetIrriRecordTopic.DataBean.ValveInforListBean> {

        public ValveInforAdapter(Context context, List<GetIrriRecordTopic.DataBean.ValveInforListBean> beans) {
            super(context, beans);
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_fragment_valve_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetIrriRecordTopic.DataBean.ValveInforListBean> datas) {
            GetIrriRecordTopic.DataBean.ValveInforListBean item = datas.get(position);
            // Numbers become text by concatenating with an empty string, so a valve index of 3 is
            // shown as "3".
            holder.setText(R.id.tv_xh,item.getValveIndex()+"");
            holder.setText(R.id.tv_fmmc,item.getValveNmae());
            holder.setText(R.id.tv_dzcs,item.getMoveCount()+"");
            holder.setText(R.id.tv_dzsbcs,item.getLoseCount()+"");
            // Run time is passed as a number and shown in the format that
            // DateUtils.formatTimeOfDayInt returns.
            holder.setText(R.id.tv_yxsc,DateUtils.formatTimeOfDayInt(item.getRunTime()));
        }
    }


}
