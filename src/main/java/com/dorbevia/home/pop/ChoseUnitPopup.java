/*
 * Fetches the current farm's units and lets the user pick one in a centered popup, reporting the
 * choice through UnitSelectListener when confirm is pressed. show(anchor) stores the anchor,
 * starts the request and shows a TipDialogHelper dialog. A successful response resets the
 * selection, refills unitList and opens the popup, and either outcome dismisses the helper dialog.
 * Row taps only update selectedId, selectedName and the check icons; nothing is reported until
 * confirm.
 */
package com.dorbevia.home.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.PlainJsonCallback;

import com.base.MyApplication;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.home.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dorbevia.home.bean.GetUnitList;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.TipDialogHelper;

import popup.PopupBuilder;

import user.UserManager;

/**
 * 选择单元的弹框
 */

public class ChoseUnitPopup {
    public Activity activity;
    public PopupBuilder popup;
    public View anchorView;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public Button cancelButton, sureButton;

    public HomAdapter adapter;
    public List<GetUnitList.DataBean> unitList = new ArrayList<>();

    public TipDialogHelper helper;
    /**
     * Empty strings mean no row was picked; confirm passes them on unchanged.
     */
    public String selectedId, selectedName;
    /**
     * Every bound icon is appended and none is ever removed, so a tap resets icons from all
     * earlier binds, including those from previous loads.
     */
    public List<ImageView> chosenIcons = new ArrayList<>();


    public ChoseUnitPopup(Activity activity) {
        selectedId = "";
        selectedName = "";
        this.activity = activity;
        initPopup(activity);
        helper = new TipDialogHelper();
    }


    public final void initPopup(Context context) {
        popup = PopupBuilder.create().setContext(context)
                .setContentView(R.layout.pop_chose_unit)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View view, PopupBuilder popupParams) {
                        initViews(view);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();
    }

    public final void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new HomAdapter(activity, unitList);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        cancelButton = view.findViewById(R.id.btn_cancel);
        sureButton = view.findViewById(R.id.btn_sure);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopup();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs even when no row was tapped, passing two empty strings; with no listener
                // set, the button only closes the popup.
                if (selectListener != null)
                    selectListener.onUnitSelected(selectedId, selectedName);
                closePopup();
            }
        });
    }

    public final void closePopup() {
        popup.dismiss();
    }

    public interface UnitSelectListener {
        void onUnitSelected(String id, String name);
    }

    public UnitSelectListener selectListener;

    public void setSelectListener(UnitSelectListener listener) {
        selectListener = listener;
    }


    public class HomAdapter extends BaseAdapter<GetUnitList.DataBean> {

        public HomAdapter(Context context, List<GetUnitList.DataBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.pop_chose_unit_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder vh, int position, List<GetUnitList.DataBean> list) {
            // A non-recyclable holder is not reused for another position while its icon sits in
            // chosenIcons and in this row's click listener.
            vh.setIsRecyclable(false);
            ImageView chooseIcon = vh.getView(R.id.iv_chose);

            chosenIcons.add(chooseIcon);
            vh.setText(R.id.tv_name, list.get(position).getName());
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resets every collected icon to pop_d before marking the tapped row pop_s, so
                    // only one row looks selected.
                    for (ImageView chosenIcon : chosenIcons) {
                        chosenIcon.setImageResource(R.mipmap.pop_d);
                    }
                    // The numeric id is stored as a String because the listener takes Strings.
                    selectedId = String.valueOf(list.get(position).getId());
                    selectedName = list.get(position).getName();
                    chooseIcon.setImageResource(R.mipmap.pop_s);
                }
            });
        }

    }


    public void show(View view) {
        anchorView = view;
        loadUnits();
        helper.show(activity);
    }


    /**
     * Posts the auth code and MyApplication.farmId to the unit-list endpoint; onError dismisses
     * the helper dialog and leaves the popup closed.
     */
    public final void loadUnits() {
        ((PostRequest) (OkGo.<GetUnitList>post(MyApplication.appHelper.unitListUrl)
                .tag(this)
                .params("AuthCode", UserManager.getInstance(activity).getSettings().getAuthCode())
                .params("FarmID", MyApplication.farmId))).execute(new PlainJsonCallback<GetUnitList>(activity) {
            @Override
            public void onSuccess(Response<GetUnitList> response) {
                GetUnitList bean = response.body();
                unitList.clear();
                // Clearing the selection on each load means confirm never reports a unit from a
                // previous list.
                selectedId = "";
                selectedName = "";
                unitList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
                helper.dismiss();
                popup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
            }

            @Override
            public void onError(Response<GetUnitList> response) {
                super.onError(response);
                helper.dismiss();
            }
        });

    }


}
