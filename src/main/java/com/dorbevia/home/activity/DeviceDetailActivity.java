/*
 * Shows the devices of one unit and lets the user rename, unbind or delete each one. onCreate
 * binds the views. onCreateView then injects the routed extras and builds the title, the list and
 * the first load, in that order. dataList is shared with HomeAdapter, so a load replaces its
 * contents in place and notifies the adapter. Row listeners reach back through the static call
 * methods, and each method posts one request. A rename reloads the list, while unbind and delete
 * show the server's message and close the screen.
 */
package com.dorbevia.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bar.TitleBar;
import app.net.DialogJsonCallback;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.home.R;
import com.home.R2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dorbevia.home.bean.DeleteUnitDevice;
import com.dorbevia.home.bean.EditDevice;
import com.dorbevia.home.bean.GetDeviceListByUnitId;

import java.util.ArrayList;
import java.util.List;

import user.UserManager;

@Route(path = "/home/DeviceDetailActivity")
public class DeviceDetailActivity extends BaseAppActivity {

    /**
     * Shown in tvName by initView; getStringExtra gives null if the extra is absent.
     */
    @Autowired(name = "unitName")
    public String unitName;
    /**
     * Sent as Id when loading the list and as UnitId when unbinding; it is set by inject, so it
     * holds a value only after onCreateView has started.
     */
    @Autowired(name = "unitId")
    public String unitId;

    public LinearLayoutManager layoutManager;

    @BindView(R2.id.tv_name)
    public TextView tvName;

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    public HomeAdapter adapter;

    /**
     * Owned by the activity and handed to HomeAdapter by reference; initData clears and refills it
     * rather than replacing it, so the adapter always sees the same list.
     */
    public List<GetDeviceListByUnitId.DataBean> dataList = new ArrayList<>();

    // Entry points used by the row click listeners
    public static void callRenameDevice(DeviceDetailActivity activity, int id, String name) {
        activity.renameDevice(id, name);
    }

    public static void callUnbindDevice(DeviceDetailActivity activity, int id) {
        activity.unbindDevice(id);
    }

    public static void callDeleteDevice(DeviceDetailActivity activity, int id) {
        activity.deleteDevice(id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView writes to tvName and recyclerView, so both must be bound here before it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Must come first, because it sets unitId and unitName, which initView and initData read.
        ARouter.getInstance().inject(this);
        initTitle();
        initView();
        initData();
    }

    public final void initData() {
        // Posts the unit id and the user's auth code; only the overridden onSuccess is handled,
        // and it swaps the results into dataList.
        OkGo.<GetDeviceListByUnitId>post(MyApplication.appHelper.deviceListByUnitIdUrl)
                .tag(this)
                .params("Id", unitId)
                .params("AuthCode", UserManager.getInstance(this).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<GetDeviceListByUnitId>(this) {
                    @Override
                    public void onSuccess(Response<GetDeviceListByUnitId> response) {
                        GetDeviceListByUnitId bean = response.body();
                        // Clearing before adding makes a reload, such as the one after a rename,
                        // replace the rows instead of appending to them; notifyDataSetChanged then
                        // redraws every row.
                        dataList.clear();
                        dataList.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setTitle(getString(R.string.sbxq))
                .createPresenter();
    }

    public final void initView() {
        tvName.setText(unitName);
        // The adapter wraps dataList itself, so the list starts empty and fills when initData's
        // response arrives.
        adapter = new HomeAdapter(this, dataList);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Binds one device row and attaches three listeners that carry this adapter plus the row's
     * views and its bean or position, so popups and dialogs can reach the activity.
     */
    public class HomeAdapter extends BaseAdapter<GetDeviceListByUnitId.DataBean> {
        // Outer activity, reached by the row click listeners
        final DeviceDetailActivity activity = DeviceDetailActivity.this;

        public HomeAdapter(Context context, List<GetDeviceListByUnitId.DataBean> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_device_detail_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDeviceListByUnitId.DataBean> list) {
            GetDeviceListByUnitId.DataBean bean = list.get(position);
            holder.setText(R.id.tv_type, bean.getDevTypeName());
            Button btnUnbind = (Button) holder.getView(R.id.btn_unbind);
            Button btnDelete = (Button) holder.getView(R.id.btn_delete);
            TextView nameView = (TextView) holder.getView(R.id.tv_device_name);
            // Concatenating with "" converts the value to a String; a null value would show as the
            // text null.
            nameView.setText(bean.getName() + "");
            LinearLayout layout = (LinearLayout) holder.getView(R.id.lin_name);
            holder.setText(R.id.tv_device_num, bean.getDisplayNo() + "");
            // Status 0 selects the lx string; any other value selects zx.
            if (bean.getStatus() == 0) {
                holder.setText(R.id.tv_state, getString(R.string.lx));
            } else {
                holder.setText(R.id.tv_state, getString(R.string.zx));
            }
            // The rename listener keeps the bean itself and uses its id directly, while the unbind
            // and delete listeners keep list and position and look the bean up only on confirm.
            layout.setOnClickListener(new RenameClickListener(this, nameView, bean, layout));
            btnUnbind.setOnClickListener(new UnbindClickListener(this, list, position, btnUnbind));
            // The delete dialog is shown with the delete button as its anchor
            btnDelete.setOnClickListener(new DeleteClickListener(this, list, position, btnDelete));
        }
    }

    /**
     * Posts the device id with the auth code; on success it shows the server's message and closes
     * this screen instead of reloading the list.
     */
    public final void deleteDevice(int id) {
        OkGo.<DeleteUnitDevice>post(MyApplication.appHelper.devManageDeleteDeviceUrl)
                .tag(this)
                .params("Id", id)
                .params("AuthCode", UserManager.getInstance(this).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<DeleteUnitDevice>(this) {
                    @Override
                    public void onSuccess(Response<DeleteUnitDevice> response) {
                        DeleteUnitDevice bean = response.body();
                        showToast(bean.getMsg());
                        finish();
                    }
                });
    }

    /**
     * Sends the new name for the device id; on success it calls initData, which reloads the whole
     * list so the rows match the server.
     */
    public final void renameDevice(int id, String name) {
        OkGo.<EditDevice>post(MyApplication.appHelper.editDeviceUrl)
                .tag(this)
                .params("DeviceId", id)
                .params("Name", name)
                .params("AuthCode", UserManager.getInstance(this).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<EditDevice>(this) {
                    @Override
                    public void onSuccess(Response<EditDevice> response) {
                        initData();
                    }
                });
    }

    /**
     * Unlike deleteDevice, this sends both the unit id and the device id, to a separate endpoint;
     * on success it likewise shows the message and finishes the activity.
     */
    public final void unbindDevice(int id) {
        OkGo.<DeleteUnitDevice>post(MyApplication.appHelper.deleteUnitDeviceUrl)
                .tag(this)
                .params("UnitId", unitId)
                .params("DeviceId", id)
                .params("AuthCode", UserManager.getInstance(this).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<DeleteUnitDevice>(this) {
                    @Override
                    public void onSuccess(Response<DeleteUnitDevice> response) {
                        DeleteUnitDevice bean = response.body();
                        showToast(bean.getMsg());
                        finish();
                    }
                });
    }
}
