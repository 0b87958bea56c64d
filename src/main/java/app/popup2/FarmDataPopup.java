/*
 * Shows a full-width bottom popup listing farm devices by area, each with a three-column grid of
 * readings, and reloads it on a timer. Each load is two chained requests: loadFarmDataConf fetches
 * a layout config of rows and columns keyed by device, area, sensor and type, then loadSeeAllData
 * fetches the live readings. mergeFarmData first computes temperature and humidity statistics for
 * each area, then copies names, values and statistics into the config rows, which replace the
 * shared rows list behind RowAdapter. show starts a load and a repeating timer. The refreshing
 * flag decides whether a finished load opens the popup. dismissPopup, or detaching the content
 * view, cancels the timer.
 */
package app.popup2;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.MyApplication;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.blankj.utilcode.util.ToastUtils;
import com.home.R;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.home.bean.GetFarmDataConfBean;
import com.dorbevia.home.bean.SeeAllBean;
import com.dorbevia.home.bean.SeeAllBeanCommon;

import java.util.ArrayList;
import java.util.List;

import format.NumberFormatter;
import json.JsonUtil;
import timber.log.Timber;
import app.net.DialogJsonCallback;
import popup.PopupBuilder;
import user.UserManager;

public class FarmDataPopup {
    public Context context;

    public PopupBuilder popup;

    /**
     * The parent view passed to show, used as the anchor for showAtLocation. It is not the
     * inflated popup content.
     */
    public View contentView;

    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;

    public RowAdapter rowAdapter;

    /**
     * The latest readings response. mergeFarmData writes the computed area statistics back into
     * its area beans.
     */
    public SeeAllBean seeAllBean;

    /**
     * Parsed from the JSON string inside the config response and replaced on every config load.
     */
    public GetFarmDataConfBean farmDataConf;

    public MultiStateView stateView;

    public ImageView cancelButton;

    /**
     * When false, the next successful readings load opens the popup. When true, it only refreshes
     * the list.
     */
    public boolean refreshing = false;

    /**
     * Total length is 1000*60+1000 = 61000 ms with 1000 ms ticks. The ticks do nothing, so a
     * reload happens about every 61 seconds.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(1000*60+1000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }
        @Override
        public void onFinish() {
            // A popup that is already showing keeps refreshing true. A missing or detached list
            // resets it to false, so the reload opens the popup again.
            refreshing = recyclerView != null && recyclerView.isAttachedToWindow();
            loadFarmDataConf();
            // Restarting from onFinish makes the one-shot CountDownTimer repeat until the popup is
            // dismissed, which cancels it.
            refreshTimer.start();
        }
    };

    /**
     * The list instance RowAdapter is built around. mergeFarmData refills it in place, so it must
     * never be reassigned.
     */
    public List<GetFarmDataConfBean.RowsBean> rows = new ArrayList<>();

    public FarmDataPopup(Context context) {
        this.context = context;
        initPopup(context);
    }

    public final void initPopup(Context context) {
        popup = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.pop_chose_seeall2)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View contentView, PopupBuilder builder) {
                        bindContentView(contentView);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.MyBottomPopAnim)
                .apply();
    }

    /**
     * Runs from the inflate callback. It ties the adapter to this.rows and wires the cancel icon.
     */
    public final void bindContentView(View contentView) {
        recyclerView = contentView.findViewById(R.id.recyclerView);
        rowAdapter = new RowAdapter(context, rows);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(rowAdapter);

        cancelButton = contentView.findViewById(R.id.iv_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        // Detaching the content covers dismissals that do not go through dismissPopup, so the
        // timer stops with the popup.
        contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                refreshTimer.cancel();
            }
        });
    }

    /**
     * Resets refreshing so the first result of this load opens the popup at the bottom of
     * contentView. The timer then drives the later reloads.
     */
    public void show(View contentView) {
        this.contentView = contentView;

        refreshing = false;
        loadFarmDataConf();


        refreshTimer.start();
    }

    public void dismissPopup() {
        refreshTimer.cancel();
        popup.dismiss();
    }

    /**
     * Requests are tagged with this popup and send farmId and AuthCode. On success the config is
     * parsed and loadSeeAllData follows, so readings are always merged against a fresh config. On
     * error only the base callback runs, and no readings are fetched.
     */
    public final void loadFarmDataConf() {
        OkGo.<SeeAllBeanCommon>get(MyApplication.appHelper.farmDataConfUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("AuthCode", UserManager.getInstance(context).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<SeeAllBeanCommon>(context) {

                    @Override
                    public void onError(Response<SeeAllBeanCommon> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<SeeAllBeanCommon> response) {
                        // The body and its data are used without null checks, and the config
                        // arrives as a JSON string that needs a second parse.
                        String dataConf = response.body().getData().getDataConf();
                        farmDataConf = JsonUtil.fromJson(dataConf, GetFarmDataConfBean.class);
                        loadSeeAllData();
                    }

                });
    }

    /**
     * Fetches readings with the same farmId and AuthCode parameters. It expects farmDataConf to be
     * set by the config load that precedes it.
     */
    public final void loadSeeAllData() {
        OkGo.<SeeAllBean>get(MyApplication.appHelper.allFarmDataUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("AuthCode", UserManager.getInstance(context).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<SeeAllBean>(context) {

                    @Override
                    public void onError(Response<SeeAllBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<SeeAllBean> response) {
                        seeAllBean = response.body();

                        // A null body or null data skips the merge and the adapter refresh. The
                        // popup can still open, showing the previous rows.
                        if (seeAllBean != null &&seeAllBean.getData() != null) {
                            mergeFarmData();
                            rowAdapter.notifyDataSetChanged();
                        }

                        // Only a load made while the popup is not shown opens it. Timer-driven
                        // reloads of a shown popup arrive with refreshing already true.
                        if (!refreshing) {
                            popup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                        }
                    }

                });
    }




    /**
     * Binds the device name and an area label for each config row, then fills a nested grid from
     * that row's columns.
     */
    public class RowAdapter extends BaseAdapter<GetFarmDataConfBean.RowsBean>{
        public RowAdapter(Context context, List<GetFarmDataConfBean.RowsBean> datas) {
            super(context, datas);
        }
        @Override
        public int getLayoutId() {
            return R.layout.item_seeall2;
        }
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetFarmDataConfBean.RowsBean> datas) {
            final GetFarmDataConfBean.RowsBean item = datas.get(position);
            holder.setText(R.id.tv1, item.getDeviceName());
            holder.setText(R.id.tv2, "区域" + item.getArea());
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView2);

            //更换布局管理器：
            GridLayoutManager layoutManager = new GridLayoutManager(MyApplication.appContext,3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            ColumnAdapter columnAdapter = new ColumnAdapter(MyApplication.appContext, item.getCols());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(columnAdapter);
        }
    }

    /**
     * Shows one configured column. A column with sId 0 shows "--". Any other column shows
     * "name:value", for example name "A" and value "21.5" give "A:21.5".
     */
    public class ColumnAdapter extends BaseAdapter<GetFarmDataConfBean.RowsBean.ColsBeanX> {
        public ColumnAdapter(Context context, List<GetFarmDataConfBean.RowsBean.ColsBeanX> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_seeall3;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetFarmDataConfBean.RowsBean.ColsBeanX> datas) {
            TextView viewById = (TextView) holder.getView(R.id.tv1);
            if (datas.get(position).getsId() == 0) {
                viewById.setText("--");
                return;
            }
            viewById.setText(datas.get(position).getDataName() + ":" + datas.get(position).getValue());
        }
        
    }

    /**
     * Works in two passes. The first derives per-area statistics from the readings. The second
     * matches each config row and column to the readings by composite string keys and fills in
     * their names and values.
     */
    public final void mergeFarmData() {
        for (int i = 0; i < seeAllBean.getData().size(); i++) {
            SeeAllBean.DataBeanX device = seeAllBean.getData().get(i);
            int id = device.getId();

            for (int i1 = 0; i1 < device.getArea().size(); i1++) {
                SeeAllBean.DataBeanX.AreaBean area1 = device.getArea().get(i1);
                int aera = area1.getArea();

                // Statistics start at 0 for every area. A type with no readings therefore keeps 0
                // and is still formatted with its unit.
                float maxT = 0f;
                float minT = 0f;
                float avgT = 0f;
                int tSum = 0;

                float maxH = 0f;
                float minH = 0f;
                float avgH = 0f;
                int hSum = 0;
                for (int i2 = 0; i2 < area1.getSensor().size(); i2++) {
                    SeeAllBean.DataBeanX.AreaBean.SensorBean sensorBean = area1.getSensor().get(i2);

                    for (int i3 = 0; i3 < sensorBean.getData().size(); i3++) {
                        SeeAllBean.DataBeanX.AreaBean.SensorBean.DataBean dataBean = sensorBean.getData().get(i3);
                        // Going by the units and labels used below, type 24 feeds the °C
                        // statistics and type 25 the % statistics.
                        if (dataBean.getTypeId() == 24) {
                            avgT += dataBean.getDataValue();
                            tSum += 1;
                            // The first temperature reading sets both max and min, so all-negative
                            // values still work. For readings -3 then -5, max is -3 and min is -5.
                            if (tSum == 1 || dataBean.getDataValue() > maxT) {
                                maxT = dataBean.getDataValue();
                            }
                            if (tSum == 1 || dataBean.getDataValue() < minT) {
                                minT = dataBean.getDataValue();
                            }
                        }
                        if (dataBean.getTypeId() == 25) {
                            avgH += dataBean.getDataValue();
                            hSum += 1;
                            if (dataBean.getDataValue() > maxH) {
                                maxH = dataBean.getDataValue();
                            }
                            if (hSum == 1 || dataBean.getDataValue() < minH) {
                                minH = dataBean.getDataValue();
                            }
                        }
                    }
                }
                area1.setMaxTemp(NumberFormatter.format(maxT) + "°C");
                area1.setMinTemp(NumberFormatter.format(minT) + "°C");
                if (tSum > 0) {
                    // The sum is divided by the count only when there was at least one reading.
                    // For 20 and 22, avgT is 42/2 = 21.
                    avgT = avgT/tSum;
                }
                area1.setAvgTemp(NumberFormatter.format(avgT) + "°C");

                area1.setMaxHumidity(NumberFormatter.format(maxH) + "%");
                area1.setMinHumidity(NumberFormatter.format(minH) + "%");
                if (hSum > 0) {
                    avgH = avgH/hSum;
                }
                area1.setAvgHumidity(NumberFormatter.format(avgH) + "%");
            }
        }

        Timber.e("打印平均温度" + JsonUtil.toJson(seeAllBean));


        // With no configured rows, a toast is shown and this.rows keeps its previous contents.
        if (farmDataConf.getRows() == null) {
            ToastUtils.showShort("数据为空，请联系工程师。");
            return;
        }

        List<GetFarmDataConfBean.RowsBean> rows = farmDataConf.getRows();
        for (int i = 0; i < rows.size(); i++) {//每一行
            GetFarmDataConfBean.RowsBean row = rows.get(i);

            int deviceId = row.getDeviceId();
            int area = row.getArea();

            // The row key is "deviceId-area", for example device 7 in area 2 gives "7-2". It is
            // compared with the "id-area" key built from the readings.
            String rowId = "" + deviceId + "-" + area;


            for (int i1 = 0; i1 < row.getCols().size(); i1++) {//每一列
                GetFarmDataConfBean.RowsBean.ColsBeanX col = row.getCols().get(i1);
                int sId = col.sId;
                int tId = col.tId;
                // The column key adds sensor and type, for example "7-2-15-24" for sensor 15 and
                // type 24.
                String configColId = "" + deviceId + "-" + area + "-" +  sId + "-" + tId;

                List<SeeAllBean.DataBeanX> data2 = seeAllBean.getData();
                for (int i3 = 0; i3 < data2.size(); i3++) {
                    SeeAllBean.DataBeanX data2Bean = data2.get(i3);
                    String deviceId2 = "" + data2Bean.getId();
                    String deviceName2 = data2Bean.getName();
                    for (int i4 = 0; i4 < data2Bean.getArea().size(); i4++) {
                        SeeAllBean.DataBeanX.AreaBean area2Bean = data2Bean.getArea().get(i4);
                        String area2 =  "" + area2Bean.getArea();
                        String deviceAreaId2 = deviceId2 + "-" + area2;
                        //设备和区域的配置
                        if (deviceAreaId2.equals(rowId)) {
                            row.setDeviceName(deviceName2);
                            row.setMaxTemp(area2Bean.getMaxTemp());
                            row.setMinTemp(area2Bean.getMinTemp());
                            row.setAvgTemp(area2Bean.getAvgTemp());
                            row.setMaxHumidity(area2Bean.getMaxHumidity());
                            row.setMinHumidity(area2Bean.getMinHumidity());
                            row.setAvgHumidity(area2Bean.getAvgHumidity());
                        }

                        for (int i5 = 0; i5 < area2Bean.getSensor().size(); i5++) {
                            SeeAllBean.DataBeanX.AreaBean.SensorBean sensorBean = area2Bean.getSensor().get(i5);
                            String sensorId = "" + sensorBean.getId();

                            for (int i6 = 0; i6 < sensorBean.getData().size(); i6++) {
                                SeeAllBean.DataBeanX.AreaBean.SensorBean.DataBean dataBean = sensorBean.getData().get(i6);
                                String typeId = "" + dataBean.getTypeId();

                                String objectId = deviceId2 + "-" + area2 + "-" +  sensorId + "-" + typeId;
                                // On an exact match the value becomes the reading plus its unit
                                // string, for example 21.5 and "°C" give "21.5°C".
                                if (objectId.equals(configColId)) {
                                    col.setDataName(dataBean.getDataName());
                                    col.setValue(dataBean.getDataValue() + dataBean.getUnit());
                                }

                                // negative sensor ids select the row's computed temperature/humidity statistics
                                if (sId < 0) {
                                    if (tId == 24) {
                                        switch (sId) {
                                            case -3:
                                                col.setDataName("平均温度");
                                                col.setValue(row.getAvgTemp());
                                                break;
                                            case -2:
                                                col.setDataName("最低温度");
                                                col.setValue(row.getMinTemp());
                                                break;
                                            case -1:
                                                col.setDataName("最高温度");
                                                col.setValue(row.getMaxTemp());
                                                break;
                                        }
                                    }
                                    if (tId == 25) {
                                        switch (sId) {
                                            case -3:
                                                col.setDataName("平均湿度");
                                                col.setValue(row.getAvgHumidity());
                                                break;
                                            case -2:
                                                col.setDataName("最低湿度");
                                                col.setValue(row.getMinHumidity());
                                                break;
                                            case -1:
                                                col.setDataName("最高湿度");
                                                col.setValue(row.getMaxHumidity());
                                                break;
                                        }
                                    }
                                }
                            }

                        }


                    }

                }


            }
            // Refilling in place keeps the list that RowAdapter holds. The local rows hides the
            // field here, which is why this.rows is used.
            this.rows.clear();
            this.rows.addAll(rows);
            Timber.e("数据员长度====" + this.rows.size());
        }
        Timber.e("对比数据打印====" + JsonUtil.toJson(rows));
    }

}
