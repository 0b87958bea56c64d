/*
 * Shows a bottom popup listing the current unit's devices, fetched from the server, with a final
 * "add device" row, and opens a device screen when a row is tapped. Callers use show(anchor),
 * which stores the anchor and posts the request. The popup appears only after a successful
 * response has refilled dataList, which the adapter shares by reference. Tapping a device row
 * writes its id, number, type, name, parsed version and alarm flag, plus the user's auth code,
 * name and role, into static fields of MyApplication. It then navigates with ARouter and
 * dismisses. Alarm icons come from cached JSON in StringHolder, matched by farm, unit and device
 * id.
 */
package com.dorbevia.home.pop;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.DialogJsonCallback;

import com.base.MyApplication;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.home.R;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dorbevia.home.bean.GetAllAlarm;
import com.dorbevia.home.bean.GetDeviceListByUnitId;

import java.util.ArrayList;
import java.util.List;

import event2.StringHolder;

import json.JsonUtil;

import timber.log.Timber;

import popup.PopupBuilder;

import user.UserManager;

/**
 * 选择设备的弹框
 */

public class ChoseSystemPopup {
    public Context context;
    public PopupBuilder popup;
    public LinearLayoutManager layoutManager;
    /**
     * Anchor for showAtLocation; show sets it before loadDevices runs, and only the success
     * callback reads it.
     */
    public View contentView;

    public HomAdapter adapter;
    /**
     * Shared by reference with the adapter created in initViews, so loadDevices refills this list
     * in place and only needs notifyDataSetChanged; assigning a new list object would leave the
     * adapter bound to the old one.
     */
    public List<GetDeviceListByUnitId.DataBean> dataList = new ArrayList<>();
    public RecyclerView recyclerView;
    public ImageView cancelIcon;

    public MultiStateView stateView;


    public ChoseSystemPopup(Context context) {
        this.context = context;
        initPopup(context);

    }


    /**
     * Called once from the constructor; recyclerView, adapter and cancelIcon are assigned only
     * inside the inflate callback, through initViews.
     */
    public final void initPopup(Context context) {
        popup = PopupBuilder.create().setContext(context)
                .setContentView(R.layout.pop_chose_system)
                .setWidth(-1)
                .setHeight(-2)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View view, PopupBuilder popupParams) {
                        initViews(view);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.MyBottomPopAnim)
                .apply();
    }


    public final void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new HomAdapter(context, dataList);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        cancelIcon = view.findViewById(R.id.iv_cancel);
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * Posts MyApplication.unityId and the user's auth code to the device-list endpoint, tagged
     * with this popup so OkGo can cancel it by tag; onError only runs the base callback, so a
     * failed request never opens the popup.
     */
    public final void loadDevices() {
        PostRequest<GetDeviceListByUnitId> devices = OkGo.<GetDeviceListByUnitId>post(MyApplication.appHelper.deviceListByUnitIdUrl)
                .tag(this);
        devices
                .params("Id", MyApplication.unityId)
                .params("AuthCode", UserManager.getInstance(context).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<GetDeviceListByUnitId>(context) {
                    @Override
                    public void onSuccess(Response<GetDeviceListByUnitId> response) {
                        GetDeviceListByUnitId bean = response.body();
                        // Clearing first keeps repeated show calls from stacking old devices under
                        // new ones.
                        dataList.clear();
                        dataList.addAll(bean.getData());
                        // 最后一项为“添加设备”
                        GetDeviceListByUnitId.DataBean dataBean = new GetDeviceListByUnitId.DataBean();
                        // The -1 values mark the sentinel row, but binding detects it by being the
                        // last position, not by these values, so nothing may be appended or
                        // reordered after it.
                        dataBean.setId(-1);
                        dataBean.setDevType(-1);
                        dataBean.setFarmId(-1);
                        dataList.add(dataBean);
                        adapter.notifyDataSetChanged();
                        // The only place the popup opens: after data arrives, at the bottom of the
                        // anchor's window with no offset.
                        popup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                    }

                    @Override
                    public void onError(Response<GetDeviceListByUnitId> response) {
                        super.onError(response);
                    }
                });


    }

    public class HomAdapter extends BaseAdapter<GetDeviceListByUnitId.DataBean> {

        public HomAdapter(Context context, List<GetDeviceListByUnitId.DataBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.pop_chose_system_item;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void toBindViewHolder(ViewHolder vh, int position, List<GetDeviceListByUnitId.DataBean> list) {
            LinearLayout linearLayout = vh.getView(R.id.lin_parent);
            ImageView warningIcon = vh.getView(R.id.iv_warning);
            TextView title = vh.getView(R.id.tv_title);
            TextView tvNum = vh.getView(R.id.tv_num);
            if (position == list.size() - 1) {
                title.setText(R.string.tjsb);
                tvNum.setText("");
                linearLayout.setBackgroundResource(R.drawable.btn_bg_gray);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/AddDeviceActivity").navigation();
                        dismiss();
                    }
                });
            } else {
                linearLayout.setBackgroundResource(R.drawable.btn_bg_white);
                tvNum.setText(list.get(position).getDisplayNo());
                // A null name becomes "", and both "" and the literal text "null" fall back to the
                // device type name; e.g. name "null" with type name X shows X plus the status
                // suffix.
                String name = list.get(position).getName() == null ? "" : list.get(position).getName();
                if (name != null && !name.equals("") && !name.equals("null")) {
                    name = list.get(position).getName();
                } else {
                    name = list.get(position).getDevTypeName();
                }
                // Status 1 appends the zx2 string; any other status appends dx2.
                if (list.get(position).getStatus() == 1) {
                    title.setText(name + ChoseSystemPopup.this.context.getString(R.string.zx2));
                } else {
                    title.setText(name + ChoseSystemPopup.this.context.getString(R.string.dx2));
                }
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the icon's visibility at tap time, which the alarm lookup at the
                        // end of this bind has already set, and stores it as MyApplication.ready.
                        if (warningIcon.getVisibility() == View.VISIBLE) {
                            MyApplication.ready = true;
                        } else {
                            MyApplication.ready = false;
                        }
                        int status = list.get(position).getStatus();
                        String versionOrigin = list.get(position).getVersion();
                        Timber.e("版本号源=======" + versionOrigin);
                        String versionChange = "";
                        // Strips the listed fragments from anywhere in the text, then drops
                        // everything from the first "("; e.g. "Version_2.1(b)" becomes "_2.1(b)",
                        // then "2.1(b)", then "2.1", parsed as 2.1. A missing, empty or "null"
                        // version becomes "0".
                        if (versionOrigin != null && !versionOrigin.equals("") && !versionOrigin.equals("null")) {
                            versionChange = versionOrigin
                                    .replace("Version", "")
                                    .replace("on", "")
                                    .replace("v", "")
                                    .replace("u_", "")
                                    .replace("-", "")
                                    .replace("_", "");
                            String[] versions = versionChange.split("\\(");
                            versionChange = versions[0];
                        } else {
                            versionChange = "0";
                        }
                        Timber.e("版本号=======" + versionChange);
                        double versionNumber = 0;
                        try {
                            // Text that is still not a number keeps versionNumber at 0, so deviceVersion
                            // becomes 0.
                            versionNumber = Double.parseDouble(versionChange);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // These static fields are written before the route opens, so they are
                        // already in place when the target screen starts.
                        MyApplication.deviceVersion = versionNumber;
                        MyApplication.deviceId = list.get(position).getId();
                        MyApplication.deviceNum = list.get(position).getDisplayNo();
                        MyApplication.authCode = UserManager.getInstance(ChoseSystemPopup.this.context).getSettings().getAuthCode();
                        MyApplication.userName = UserManager.getInstance(ChoseSystemPopup.this.context).getSettings().getUserName();
                        MyApplication.deviceType = list.get(position).getDevType();
                        MyApplication.role = UserManager.getInstance(ChoseSystemPopup.this.context).getSettings().getRoleId();
                        // Falls back to the type name only for a null or empty name; unlike the
                        // title, the literal text "null" is kept here.
                        MyApplication.deviceName = list.get(position).getName() == null || list.get(position).getName().equals("") ? list.get(position).getDevTypeName() : list.get(position).getName();
                        // 按设备类型跳转到对应的页面
                        switch (MyApplication.deviceType) {
                            // Types 6 and 32 open the same route, as do 28 and 29. A type not
                            // listed here navigates nowhere, yet the popup is still dismissed
                            // below.
                            case 6:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/QxzMainActivity").navigation();
                                break;
                            case 90:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/CqOldMainActivity").navigation();
                                break;
                            case 12:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/HKDetailActivity").navigation();
                                break;
                            case 13:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/SFDetailActivity").navigation();
                                break;
                            case 14:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/ZyggMainActivity").navigation();
                                break;
                            case 15:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/FISmartMainActivity").navigation();
                                break;
                            case 16:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/HSmartMainActivity").navigation();
                                break;
                            case 17:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/NSmartMainActivity").navigation();
                                break;
                            case 18:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/DSmartMainActivity").navigation();
                                break;
                            case 19:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/A_HSmartMainActivity").navigation();
                                break;
                            case 20:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/L_HSmartMainActivity").navigation();
                                break;
                            case 22:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/BzMainActivity").navigation();
                                break;
                            case 23:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/CqMainActivity").navigation();
                                break;
                            case 24:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/BWMainActivity").navigation();
                                break;
                            case 25:
                                // Only this route gets an extra: the raw device name as "title",
                                // which may be null.
                                String name = list.get(position).getName();
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/CustomCarMainActivity").withString("title", name).navigation();
                                break;
                            case 26:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/IZyggMainActivity").navigation();
                                break;
                            case 27:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/WebViewDzcActivity").navigation();
                                break;
                            case 28:
                            case 29:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/WebViewSoilActivity").navigation();
                                break;
                            case 30:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/GetWayActivity").navigation();
                                break;
                            case 31:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/BwActivity").navigation();
                                break;
                            case 32:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/QxzMainActivity").navigation();
                                break;
                        }
                        dismiss();

                    }
                });
            }
            // 如果警报的数组里面包含当前的 农场ID 单元ID 设备ID  那么这个警报就显示出来
            int farmId = list.get(position).getFarmId();
            // The lookup runs for every row, including the add-device row, whose farm and device
            // ids are -1.
            int unitId = MyApplication.unityId;
            int devId = list.get(position).getId();
            // When the cached alarm JSON is empty or parses to null, the icon keeps whatever
            // visibility an earlier bind of this holder gave it.
            if (!StringHolder.cachedValue.equals("")) {
                GetAllAlarm bean = JsonUtil.fromJson(StringHolder.cachedValue, GetAllAlarm.class);
                if (bean != null) {
                    // Hidden first, then shown only if a matching device id is found below.
                    warningIcon.setVisibility(View.GONE);
                    List<GetAllAlarm.DataBean> farmList = bean.getData();
                    List<GetAllAlarm.DataBean.UnitListBean> unitList = new ArrayList<>();
                    List<GetAllAlarm.DataBean.UnitListBean.DevListBean> devList = new ArrayList<>();
                    devList.clear();
                    unitList.clear();
                    if (farmList.size() > 0) {
                        // Collects the units of each farm whose id matches, then the devices of
                        // each unit matching MyApplication.unityId, then checks device ids; e.g.
                        // farm 3, unit 7, device 12 shows the icon only if the alarm data lists
                        // device 12 under unit 7 under farm 3.
                        for (int a = 0; a < farmList.size(); a++) {
                            if (farmList.get(a).getFarmId() == farmId) {
                                unitList.addAll(farmList.get(a).getUnitList());
                            }
                        }
                    }
                    if (unitList.size() > 0) {
                        for (int b = 0; b < unitList.size(); b++) {
                            if (unitId == unitList.get(b).getUnitId()) {
                                devList.addAll(unitList.get(b).getDevList());
                            }
                        }
                    }
                    if (devList.size() > 0) {
                        for (int c = 0; c < devList.size(); c++) {
                            if (devId == devList.get(c).getDevId()) {
                                warningIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }

            }
        }

    }


    public void dismiss() {
        popup.dismiss();
    }

    /**
     * Stores the anchor and starts the request; the popup opens later, in the success callback.
     */
    public void show(View view) {
        contentView = view;
        loadDevices();

    }
}
