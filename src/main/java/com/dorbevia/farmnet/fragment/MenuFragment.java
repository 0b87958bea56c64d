/*
 * Side menu that lists farms, lets the user switch the current farm, delete a farm, or start a
 * search. It talks to MainActivity and HomeFragment only through tagged EventBus posts whose
 * ApiResult code selects the action, and it receives its farm list the same way. Selecting a farm
 * writes the choice into static fields of MyApplication, and the adapter reads them back to
 * highlight the current row. Alarm icons come from a JSON string cached in StringHolder. The list
 * is rebuilt with notifyDataSetChanged after each selection.
 */
package com.dorbevia.farmnet.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.DialogJsonCallback;

import app.refresh.AliFooter;

import app.refresh.AliHeader;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.springview.widget.SpringView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dorbevia.farmnet.R;
import com.dorbevia.farmnet.bean.DeleteFarm;
import com.dorbevia.home.bean.GetAllAlarm;
import com.dorbevia.home.bean.GetFarmListNew;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import event2.ApiResult;
import event2.StringHolder;

import json.JsonUtil;

import timber.log.Timber;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.dialog.OkDialog;

/**
 * 菜单页面
 */
public class MenuFragment extends BaseAppFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.lin_transparent)
    public LinearLayout linTransparent;
    /**
     * Created once in initView; the event handler and row clicks reuse it, so initView must run
     * before either.
     */
    private HomeAdapter homeAdapter;
    /**
     * May remain null if the system service lookup threw in onCreateView.
     */
    public Vibrator vib;
    @BindView(R.id.et)
    public TextView et;
    @BindView(R.id.et2)
    public TextView et2;
    @BindView(R.id.springView)
    public SpringView springView;
    @BindView(R.id.btn_search)
    public Button btn_search;
    @BindView(R.id.lin_rv_parent)
    public LinearLayout linRvParent;
    /**
     * Every delete icon that has ever been bound is collected here, so a tap on the transparent
     * area can hide all of them at once.
     */
    private Set<ImageView> imageViewSet = new HashSet<>();
    /**
     * Starts empty, and the MenuFragment-tagged event replaces it wholesale.
     */
    public List<GetFarmListNew.DataBean.RowsBean> farmListArray = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_app;
    }

    @Override
    public void onCreateView(View parentView, Bundle savedInstanceState) {
        // A failure to get the vibrator is only printed, so view setup still continues.
        try {
            vib = (Vibrator) MyApplication.appContext.getSystemService(MyApplication.appContext.VIBRATOR_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }


    /**
     * Only events posted with tag "MenuFragment" arrive here; code 1 carries the new farm list,
     * and any other code is ignored.
     */
    @Subscriber(tag = "MenuFragment")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() == 1) {
            // Unchecked cast: the posted data must be a list of RowsBean or the adapter fails when
            // it binds.
            farmListArray = (List<GetFarmListNew.DataBean.RowsBean>) event.getData();
            homeAdapter.updateData(farmListArray);
            Timber.e("农场列表==========" + JsonUtil.toJson(farmListArray));
        }
    }

    private void initView() {
        // The adapter starts on the empty initial list and shows rows only after updateData.
        homeAdapter = new HomeAdapter(MyApplication.appContext, farmListArray);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.appContext));
        recyclerView.setAdapter(homeAdapter);
        linTransparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 to MainActivity carries the close-menu text; the open delete icons are
                // then reset so they don't stay visible when the menu returns.
                EventBus.getDefault().post(new ApiResult(1, getString(R.string.tzdkcd)), "MainActivity");
                for (ImageView imageView : imageViewSet) {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
        });
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String hostName = et.getText().toString().trim();
                String sessionId = et2.getText().toString().trim();
                // The array order is fixed: index 0 holds the et text and index 1 the et2 text,
                // and the receiver in MainActivity reads them by position.
                String[] ids = new String[2];
                ids[0] = hostName;
                ids[1] = sessionId;
                // Only an 11-character entry is stored as MyApplication.searchDeviceNum. Any other
                // length, empty included, resets it to "", but the raw entry is still posted.
                if (sessionId.length() == 11) {
                    MyApplication.searchDeviceNum = sessionId;
                } else {
                    MyApplication.searchDeviceNum = "";
                }
                EventBus.getDefault().post(new ApiResult(3, ids), "MainActivity");
            }
        });
        // Pull-down is disabled even though a header is still installed, so in practice only
        // load-more can fire.
        springView.setEnableHeader(false);
        springView.setHeader(new AliHeader(getContext()));
        springView.setFooter(new AliFooter(getContext()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onLoadMore() {//上拉加载
                // Code 2 asks MainActivity for the next page. The spinner is closed immediately
                // because any new rows arrive later through onEventBusMessage.
                EventBus.getDefault().post(new ApiResult(2, "下一页"), "MainActivity");
                springView.finishRefreshAndLoad();
            }

            @Override
            public void onRefresh() {
                springView.finishRefreshAndLoad();

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.e("菜单被销毁======================");
    }

    /**
     * Binds one farm row with its name, current-farm highlight, alarm icon, and its select,
     * long-press and delete handlers.
     */
    public class HomeAdapter extends BaseAdapter<GetFarmListNew.DataBean.RowsBean> {

        public HomeAdapter(Context context, List<GetFarmListNew.DataBean.RowsBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.custom_menu_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<GetFarmListNew.DataBean.RowsBean> rows) {
            // Holders are never reused, so the visibility and listeners set below can't leak onto
            // another farm's row.
            holder.setIsRecyclable(false);
            final int id = rows.get(position).getId();
            LinearLayout linParent;
            TextView tvName;
            ImageView iv_location;
            final ImageView iv_delete;
            ImageView iv_warning = holder.getView(R.id.iv_warning);
            // Hidden by default, so an empty or unparsable alarm cache shows no icon.
            iv_warning.setVisibility(View.GONE);
            if (!StringHolder.cachedValue.equals("")) {
                // The cache is parsed again for every row bind. Example: entries for farm 5 with
                // device statuses 0 and 1 give m = 1 for a row whose id is 5, and m = 0 for a row
                // whose id is 6.
                GetAllAlarm getAllAlarm = JsonUtil.fromJson(StringHolder.cachedValue, GetAllAlarm.class);
                if (getAllAlarm != null) {
                    List<GetAllAlarm.DataBean> alarmRows = getAllAlarm.getData();
                    int m = 0;
                    Timber.e("打印报警=" + JsonUtil.toJson(alarmRows));
                    // 本农场下任一设备状态为 1 时显示报警图标
                    if (alarmRows.size() > 0) {
                        for (int i = 0; i < alarmRows.size(); i++) {
                            int farmId = alarmRows.get(i).getFarmId();
                            List<GetAllAlarm.DataBean.UnitListBean> unitList = alarmRows.get(i).getUnitList();
                            for (GetAllAlarm.DataBean.UnitListBean unitListBean : unitList) {
                                List<GetAllAlarm.DataBean.UnitListBean.DevListBean> devList = unitListBean.getDevList();
                                for (GetAllAlarm.DataBean.UnitListBean.DevListBean devListBean : devList) {
                                    if (farmId == id && devListBean.getStatus() == 1) {
                                        m = 1;
                                    }
                                }
                            }
                        }
                    }
                    if (m != 0) {
                        iv_warning.setVisibility(View.VISIBLE);
                    } else {
                        iv_warning.setVisibility(View.GONE);
                    }
                }
            }
            // Holds the same id as id above; it is compared with MyApplication.farmId to pick the
            // highlight.
            final int h = rows.get(position).getId();
            linParent = holder.getView(R.id.lin_parent);
            tvName = holder.getView(R.id.tv_name);
            iv_location = holder.getView(R.id.iv_location);
            iv_delete = holder.getView(R.id.iv_delete);
            imageViewSet.add(iv_delete);
            holder.setText(R.id.tv_name, rows.get(position).getName());
            if (h == MyApplication.farmId) {
                tvName.setTextColor(MyApplication.appContext.getResources().getColor(R.color.orange));
                iv_location.setImageResource(R.mipmap.ic_rlocation);
            } else {
                tvName.setTextColor(MyApplication.appContext.getResources().getColor(R.color.wordGray));
                iv_location.setImageResource(R.mipmap.ic_rlocation_n);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is global state: farm id, map farm id, name, tenant and map mode
                    // are all copied from this row for other screens to read.
                    MyApplication.farmId = rows.get(position).getId();
                    MyApplication.farmIdMap = rows.get(position).getId();
                    MyApplication.farmName = rows.get(position).getName();
                    MyApplication.tenantId = rows.get(position).getTenantId();
                    MyApplication.mapMode = rows.get(position).getMapMode();
                    // Code 1 closes the menu via MainActivity and code 3 tells HomeFragment to
                    // refresh its farm name; rebinding then moves the orange highlight to this
                    // row.
                    EventBus.getDefault().post(new ApiResult(1, getString(R.string.tzgbcd)), "MainActivity");
                    EventBus.getDefault().post(new ApiResult(3, getString(R.string.tzsxncxgmc)), "HomeFragment");
                    homeAdapter.notifyDataSetChanged();
                }
            });
            linParent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Uses a 70 ms pulse, and returning true consumes the long press so the row's
                    // click handler doesn't also select the farm.
                    vib.vibrate(70);
                    if (iv_delete.getVisibility() == View.VISIBLE) {
                        iv_delete.setVisibility(View.INVISIBLE);

                    } else {
                        iv_delete.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
            });
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OkDialog.create(getActivity(), getString(R.string.scnc), getString(R.string.qqrsfyscgnc)).setListener(new OkDialog.OkListener() {
                        @Override
                        public void onConfirm() {
                            // Uses the id captured when the row was bound, not a re-read of the
                            // list at confirm time.
                            deleteFarm("" + id);
                        }
                    }).show(iv_delete);
                }
            });

        }

    }

    /**
     * Posts the farm Id and the session AuthCode as form parameters; the request is tagged with
     * the application context, which OkGo can use to cancel it by tag.
     */
    private void deleteFarm(String id) {
        PostRequest<DeleteFarm> postRequest = OkGo.<DeleteFarm>post(MyApplication.appHelper.deleteFarmUrl).tag(MyApplication.appContext)//
                .params("Id", id)
                .params("AuthCode", MyApplication.authCode);
        postRequest.execute(new DialogJsonCallback<DeleteFarm>(MyApplication.appContext) {
            @Override
            public void onSuccess(Response<DeleteFarm> response) {
                // On success this only posts code 4 to HomeFragment and does not edit
                // farmListArray itself.
                EventBus.getDefault().post(new ApiResult(4, MyApplication.appContext.getString(R.string.tzsxnc)), "HomeFragment");
            }
        });
    }
}
