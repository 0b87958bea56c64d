/*
 * Shows live readings from a weather station in a three-column grid and links to report, history
 * and warning screens. onCreateView wires a GridLayoutManager and a WeatherAdapter to dataList. On
 * each onResume where MyApplication.mapVisible is set, the fragment syncs the shared device fields
 * in MyApplication with its own snapshot, shows the device name as the title and fetches real-time
 * data. The fetched list replaces dataList's contents and refreshes the grid. Clicks either expand
 * or collapse a section through toggleLayout or open the route
 * /device/NewMapBaseQxzFragmentActivity with extras that pick the page.
 */
package com.dorbevia.device.fragment.base.newmap.dv;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.GetRealTimeData;

import com.alibaba.android.arouter.launcher.ARouter;
import app.compass.CompassDirections;
import app.net.DialogJsonCallback;
import format.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 气象站
 */
public class QxzFragment extends BaseQmttFragment {
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.iv1)
    public ImageView iv1;
    @BindView(R2.id.linA1)
    public LinearLayout linA1;
    @BindView(R2.id.linA2)
    public LinearLayout linA2;
    @BindView(R2.id.linA3)
    public LinearLayout linA3;
    @BindView(R2.id.linA1C)
    public LinearLayout linA1C;
    @BindView(R2.id.linA2C)
    public LinearLayout linA2C;
    @BindView(R2.id.linA3C)
    public LinearLayout linA3C;
    @BindView(R2.id.iv2)
    public ImageView iv2;
    @BindView(R2.id.iv3)
    public ImageView iv3;
    @BindView(R2.id.iv4)
    public ImageView iv4;
    @BindView(R2.id.linA0)
    public LinearLayout linA0;


    //save
    public String savedTitle = "";
    /**
     * Snapshot of MyApplication's device fields, filled on the first restoreSavedState call; while
     * savedName is still empty, no snapshot has been taken.
     */
    public int savedIndex = -1;
    public String savedName = "";
    public int savedDevId = -1;
    //list_adapter
    public List<GetRealTimeData.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * Created in onCreateView; the request callback calls weatherAdapter, so it must already exist
     * when a response arrives.
     */
    public GridLayoutManager layoutManager;
    public WeatherAdapter weatherAdapter;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.lin_B1)
    public LinearLayout linB1;
    @BindView(R2.id.lin_B2)
    public LinearLayout linB2;
    @BindView(R2.id.lin_B3)
    public LinearLayout linB3;
    @BindView(R2.id.lin_B4)
    public LinearLayout linB4;
    @BindView(R2.id.lin_B5)
    public LinearLayout linB5;
    @BindView(R2.id.lin_C1)
    public LinearLayout linC1;
    @BindView(R2.id.lin_D1)
    public LinearLayout linD1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qxz_map;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Three cells per row; the adapter is given dataList itself, and later updates change that
        // list in place.
        layoutManager = new GridLayoutManager(getContext(), 3);
        weatherAdapter = new WeatherAdapter(getContext(), dataList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(weatherAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing loads unless mapVisible is set. The saved state must be restored before the
        // request, because the request reads MyApplication.deviceId.
        if (MyApplication.mapVisible) {
            restoreSavedState();
            tvTitle.setText(MyApplication.deviceName);
            loadRealTimeData();
        }
    }

    public final void loadRealTimeData() {
        // Tagged with this fragment so OkGo can find or cancel the request by tag; devId is read
        // from MyApplication.deviceId after restoreSavedState has set it. The empty boolean array
        // passes no replace flag, leaving OkGo's default.
        GetRequest request = OkGo.get(MyApplication.appHelper.weatherRealTimeUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId, new boolean[0])
                .params("AuthCode", MyApplication.authCode, new boolean[0]);

        // DialogJsonCallback is built with this fragment's context and parses the response body
        // into GetRealTimeData.
        request.execute(new DialogJsonCallback<GetRealTimeData>(getContext()) {
            @Override
            public void onSuccess(Response<GetRealTimeData> response) {
                GetRealTimeData getRealTimeData = response.body();
                // Clearing and then adding keeps the same list object the adapter was built on, so
                // notifyDataSetChanged shows the new readings; for example, 6 readings fill two
                // rows of three.
                dataList.clear();
                dataList.addAll(getRealTimeData.getData().getList());
                weatherAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<GetRealTimeData> response) {
                // Only the base class handling runs, so dataList keeps its previous readings.
                super.onError(response);
            }
        });
    }

    /**
     * Two-way sync with MyApplication. The first call, with savedName empty, copies deviceName,
     * deviceType, deviceNum and deviceId into the snapshot. Later calls write the snapshot back,
     * so if another screen switched the global device, returning here restores this fragment's
     * device. If deviceNum was empty on the first call, savedName stays empty and the copy repeats
     * on each call.
     */
    public final void restoreSavedState() {
        if (savedName.equals("")) {
            savedTitle = MyApplication.deviceName;
            savedIndex = MyApplication.deviceType;
            savedName = MyApplication.deviceNum;
            savedDevId = MyApplication.deviceId;
        } else {
            MyApplication.deviceName = savedTitle;
            MyApplication.deviceType = savedIndex;
            MyApplication.deviceNum = savedName;
            MyApplication.deviceId = savedDevId;
        }
    }

    @OnClick({R2.id.linA0, R2.id.linA1, R2.id.linA2, R2.id.linA3,
            R2.id.lin_B1, R2.id.lin_B2, R2.id.lin_B3, R2.id.lin_B4, R2.id.lin_B5,
            R2.id.lin_C1, R2.id.lin_D1,})
    public void onClick(View view) {
        // Dispatches on the view id. A1 to A3 toggle a section, B1 to B5 open the weather report
        // with choseIndex 0 to 4 in order, C1 opens history data with index 1, and D1 opens
        // weather warnings with type 1.
        int id = view.getId();
        if (id == R.id.linA1) {
            toggleLayout(linA1C, iv2);
        } else if (id == R.id.linA2) {
            toggleLayout(linA2C, iv3);
        } else if (id == R.id.linA3) {
            toggleLayout(linA3C, iv4);
        } else if (id == R.id.lin_B1) {
            // All B rows send type 0 and index 0 and differ only in choseIndex; for example,
            // lin_B3 sends choseIndex 2.
            ARouter.getInstance().build("/device/NewMapBaseQxzFragmentActivity").withString("title", "气象报告")
                    .withInt("type", 0).withInt("index", 0).withInt("choseIndex", 0).navigation();
        } else if (id == R.id.lin_B2) {
            ARouter.getInstance().build("/device/NewMapBaseQxzFragmentActivity").withString("title", "气象报告")
                    .withInt("type", 0).withInt("index", 0).withInt("choseIndex", 1).navigation();
        } else if (id == R.id.lin_B3) {
            ARouter.getInstance().build("/device/NewMapBaseQxzFragmentActivity").withString("title", "气象报告")
                    .withInt("type", 0).withInt("index", 0).withInt("choseIndex", 2).navigation();
        } else if (id == R.id.lin_B4) {
            ARouter.getInstance().build("/device/NewMapBaseQxzFragmentActivity").withString("title", "气象报告")
                    .withInt("type", 0).withInt("index", 0).withInt("choseIndex", 3).navigation();
        } else if (id == R.id.lin_B5) {
            ARouter.getInstance().build("/device/NewMapBaseQxzFragmentActivity").withString("title", "气象报告")
                    .withInt("type", 0).withInt("index", 0).withInt("choseIndex", 4).navigation();
        } else if (id == R.id.lin_C1) {
            ARouter.getInstance().build("/device/NewMapBaseQxzFragmentActivity").withString("title", "历史数据")
                    .withInt("type", 0).withInt("index", 1).navigation();
        } else if (id == R.id.lin_D1) {
            ARouter.getInstance().build("/device/NewMapBaseQxzFragmentActivity").withString("title", "气象预警")
                    .withInt("type", 1).withInt("index", 0).navigation();
        }
    }

    /**
     * Anything not VISIBLE, including INVISIBLE, counts as collapsed and gets shown; the arrow
     * follows, with arr_down when open and arr_right when closed.
     */
    public final void toggleLayout(LinearLayout linearLayout, ImageView imageView) {
        if (linearLayout.getVisibility() == View.VISIBLE) {
            linearLayout.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.arr_right);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.arr_down);
        }
    }

    /**
     * Inner, non-static class, so binding can reach the fragment's context for the compass text.
     */
    public class WeatherAdapter extends BaseAdapter<GetRealTimeData.DataBean.ListBean> {

        public WeatherAdapter(Context context, List<GetRealTimeData.DataBean.ListBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fragment_map_qxz;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetRealTimeData.DataBean.ListBean> datas) {
            GetRealTimeData.DataBean.ListBean bean = datas.get(position);
            // The value passes through NumberFormatter and is parsed back to float for the
            // comparisons and text below; the float is printed by string concatenation, so 25
            // shows as 25.0.
            float number = Float.parseFloat(NumberFormatter.format(bean.getDataValue()));
            TextView tv1 = (TextView) holder.getView(R.id.tv1);
            TextView tv2 = (TextView) holder.getView(R.id.tv2);

            tv1.setText(bean.getDataName());
            // Names are matched by substring in order. Wind direction shows the raw value turned
            // into a compass label. Rain/snow shows 有 (present) when above 0 and 无 otherwise. Any
            // other reading except signal shows the number followed by its unit.
            if (bean.getDataName().contains("风向"))
                tv2.setText(CompassDirections.getInstance(QxzFragment.this.getContext()).getDirectionText((float) bean.getDataValue()));
            else if (bean.getDataName().contains("雨雪")) {
                if (number > 0) {
                    tv2.setText("有");
                } else {
                    tv2.setText("无");
                }
            } else if (bean.getDataName().contains("信号")) {
                // Signal strength below 10 is marked 差 (poor), above 18 优 (good), and 10 to 18
                // inclusive 良 (fair); for example, 18.0 gives "18.0(良)" and 18.5 gives "18.5(优)".
                if (number < 10) {
                    tv2.setText(number + "(差)");
                } else if (number > 18) {
                    tv2.setText(number + "(优)");
                } else {
                    tv2.setText(number + "(良)");
                }
            } else
                tv2.setText(number + bean.getUnit());
        }
    }
}
