/*
 * Loads farm-wide sensor readings into a bottom sheet. The response becomes a list of row names,
 * and the sheet opens only once the first load succeeds. The names start with a fixed
 * weather-station label followed by one name per data entry, so area row p reads data entry p - 1.
 * The station row reads the weather-station sensor found across all entries. Each area row reads
 * the controller sensors of its own entry's second area. The timer, popupShown and the shared
 * seeAllData let later refreshes rebind rows in place without reopening the sheet.
 */
package app.popup2;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.MyApplication;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.home.R;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.dorbevia.home.bean.SeeAllBean;

import java.util.ArrayList;
import java.util.List;

import app.compass.CompassDirections;
import app.net.DialogJsonCallback;
import user.UserManager;
import popup.PopupBuilder;

/**
 * Bottom popup with every area's latest sensor readings. After show() it refetches every 60 s
 * until the popup closes, which cancels the timer.
 */
public class SeeAllPopup {
    private PopupBuilder popup;

    private SeeAllAdapter adapter;
    private RecyclerView recyclerView;
    private ImageView cancelIcon;
    private LinearLayoutManager layoutManager;
    private Context context;
    private View anchorView;

    /**
     * Replaced on every successful load and read by the adapter at bind time, so rows rebound
     * after a refresh show the newest response.
     */
    private SeeAllBean seeAllData;
    private MultiStateView stateView;

    /**
     * Reset by show() and set by the first successful load after it, so refreshes after that only
     * rebind rows.
     */
    private boolean popupShown = false;

    // 创建一个倒计时实例，设置总时长为60秒，每1秒触发一次
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // 时间到，重新获取数据
            loadSeeAllData();
            // 重新启动倒计时
            timer.start();
        }
    };

    /**
     * Shared with the adapter: index 0 holds the station label and index i holds the name of data
     * entry i - 1.
     */
    List<String> areaNames = new ArrayList<>();

    public SeeAllPopup(Context context) {
        this.context = context;
        initPopup(context);
    }

    public void dismiss() {
        // The timer is cancelled first so no further reload runs after the sheet closes.
        timer.cancel();
        popup.dismiss();
    }

    /**
     * Scans every reading and keeps the last one whose typeId matches, so among duplicates the
     * latest in the list wins. No match, or an empty list, gives "--". By default the text is
     * value plus unit, so 23.5 with unit ℃ gives 23.5℃. The list itself must not be null.
     */
    private String formatSensorValue(int typeId, List<SeeAllBean.DataBeanX.AreaBean.SensorBean.DataBean> data) {
        String result = "--";
        for (SeeAllBean.DataBeanX.AreaBean.SensorBean.DataBean bean : data) {
            if (typeId == bean.getTypeId()) {
                result = bean.getDataValue() + bean.getUnit();

                // 雨雪：0 为无，否则为有
                if (typeId == 5) {
                    // Any value other than exactly 0.0 counts as present, so 0.2 gives 有.
                    result = bean.getDataValue() == 0.0F ? "无" : "有";
                }

                // 风向特殊处理
                if (typeId == 6) {
                    // The raw reading is turned into direction text by CompassDirections,
                    // replacing the value-plus-unit text.
                    CompassDirections compassDirections = CompassDirections.getInstance(context);
                    result = compassDirections.getDirectionText(bean.getDataValue());
                }
            }

        }
        return result;
    }

    private void initPopup(Context context) {
        popup = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.pop_chose_seeall)
                .setWidth(-1)
                .setHeight(-2)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View contentView, PopupBuilder popup) {
                        bindViews(contentView);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.MyBottomPopAnim)
                .apply();
    }

    private void bindViews(View contentView) {
        recyclerView = contentView.findViewById(R.id.recyclerView);
        adapter = new SeeAllPopup.SeeAllAdapter(context, areaNames);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        cancelIcon = contentView.findViewById(R.id.iv_cancel);
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A tap outside or the back key closes the popup without dismiss(), so the timer is
        // cancelled when the content leaves the window.
        contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                timer.cancel();
            }
        });
    }

    private void loadSeeAllData() {
        // Tagged with this popup so OkGo can cancel the request by its tag.
        GetRequest<SeeAllBean> request = (GetRequest) OkGo
                .get(MyApplication.appHelper.allFarmDataUrl)
                .tag(this);
        request.params("farmId", MyApplication.farmId, new boolean[0])
                .params("AuthCode", UserManager.getInstance(context).getSettings().getAuthCode(), new boolean[0])
                .execute(new DialogJsonCallback<SeeAllBean>(context) {
                    @Override
                    public void onError(Response<SeeAllBean> response) {
                        // A failed load changes nothing here: names and data keep their last
                        // values, and the sheet stays closed if it never opened. The timer still
                        // retries at the end of its next minute.
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<SeeAllBean> response) {
                        seeAllData = response.body();
                        // Rebuilt from scratch on each success; for example, entries named A and B
                        // give the names [station label, A, B].
                        areaNames.clear();
                        areaNames.add("室外气象站");
                        for (SeeAllBean.DataBeanX dataBeanX : seeAllData.getData()) {
                            areaNames.add(dataBeanX.getName());
                        }
                        adapter.notifyDataSetChanged();

                        // 仅显示一次
                        if (!popupShown) {
                            popupShown = true;
                            // Opening only after the data is in place means the sheet appears with
                            // its rows filled. popupShown then keeps refreshes from opening it
                            // again.
                            popup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
                        }


                    }
                });
    }

    /**
     * The sheet does not open here but when the first load succeeds. Resetting popupShown lets a
     * later show() reopen it after a close. The timer starts the refresh cycle at the same time.
     */
    public void show(View anchorView) {
        this.anchorView = anchorView;
        popupShown = false;
        loadSeeAllData();
        // 循环获取数据
        timer.start();
    }

    /**
     * Binds each name in areaNames and reads the values from the outer seeAllData, using the
     * position to find the matching data entry.
     */
    public class SeeAllAdapter extends BaseAdapter<String> {

        public SeeAllAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_seeall;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> datas) {
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            // A recycled row may arrive hidden by the empty-area branch below, so visibility and
            // height are reset before any early return.
            lin_parent.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams parentParams = lin_parent.getLayoutParams();
            parentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lin_parent.setLayoutParams(parentParams);

            // 多级数据为空判断处理
            if (seeAllData == null | seeAllData.getData().size() <= 0) return;

            String areaName = datas.get(position);
            // Area rows get the name plus a fixed suffix; the station row overwrites this title
            // just below.
            holder.setText(R.id.title, areaName + "1区");

            // The station row is matched by its label, not by position 0, so a data entry with
            // that same name would also take this branch.
            if (areaName.equals("室外气象站")) {

                holder.setText(R.id.title, areaName);

                //区域-天气站-传感器
                List<SeeAllBean.DataBeanX.AreaBean.SensorBean.DataBean> sensorData = null;
                // Searches every entry for a first area whose first sensor has typeId 0. Later
                // matches overwrite earlier ones, so the last such entry supplies the readings.
                for (SeeAllBean.DataBeanX dataBeanX : seeAllData.getData()) {
                    if (dataBeanX.getArea().size() > 0) {
                        if (dataBeanX.getArea().get(0).getSensor().size() > 0) {
                            int typeId = dataBeanX.getArea().get(0).getSensor().get(0).getTypeId();
                            if (typeId == 0) {
                                sensorData = dataBeanX.getArea().get(0).getSensor().get(0).getData();
                            }
                        }
                    }

                }
                if (sensorData != null) {
                    // Each label asks for one reading type. tv8 reads type 9 and tv9 reads type
                    // 63, so label order does not follow type numbers.
                    holder.setText(R.id.tv1, "室外温度：" + formatSensorValue(1, sensorData));
                    holder.setText(R.id.tv2, "室外湿度：" + formatSensorValue(2, sensorData));
                    holder.setText(R.id.tv3, "室外光照：" + formatSensorValue(3, sensorData));
                    holder.setText(R.id.tv4, "室外风速：" + formatSensorValue(4, sensorData));
                    holder.setText(R.id.tv5, "室外雨雪：" + formatSensorValue(5, sensorData));
                    holder.setText(R.id.tv6, "室外风向：" + formatSensorValue(6, sensorData));//数据值转文字方向
                    holder.setText(R.id.tv7, "室外雨量：" + formatSensorValue(7, sensorData));
                    holder.setText(R.id.tv8, "总辐射：" + formatSensorValue(9, sensorData));
                    holder.setText(R.id.tv9, "室外气压：" + formatSensorValue(63, sensorData));
                } else {
                    // When no weather-station sensor is found, every field shows the placeholder.
                    holder.setText(R.id.tv1, "室外温度：" + "--");
                    holder.setText(R.id.tv2, "室外湿度：" + "--");
                    holder.setText(R.id.tv3, "室外光照：" + "--");
                    holder.setText(R.id.tv4, "室外风速：" + "--");
                    holder.setText(R.id.tv5, "室外雨雪：" + "--");
                    holder.setText(R.id.tv6, "室外风向：" + "--");
                    holder.setText(R.id.tv7, "室外雨量：" + "--");
                    holder.setText(R.id.tv8, "总辐射：" + "--");
                    holder.setText(R.id.tv9, "室外气压：" + "--");
                }

                // Area rows hide tv9 and row views are recycled, so the station row makes these
                // fields visible again.
                holder.getView(R.id.tv7).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv8).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv9).setVisibility(View.VISIBLE);

            } else {

                // Lookups below index by position - 1 and by area 1. An entry with only one area
                // throws at the area lookup, and the catch leaves the placeholders set just below.
                try {
                    holder.setText(R.id.tv1, "空气温度：" + "--");
                    holder.setText(R.id.tv2, "空气湿度：" + "--");
                    holder.setText(R.id.tv3, "光照强度：" + "--");
                    holder.setText(R.id.tv4, "土壤温度：" + "--");
                    holder.setText(R.id.tv5, "土壤湿度：" + "--");
                    holder.setText(R.id.tv6, "地表温度：" + "--");
                    holder.setText(R.id.tv7, "地表湿度：" + "--");
                    holder.setText(R.id.tv8, "CO2浓度：" + "--");
                    holder.getView(R.id.tv9).setVisibility(View.INVISIBLE);

                    //区域-环控器（0，1，传感器）
                    List<SeeAllBean.DataBeanX.AreaBean.SensorBean.DataBean> sensorData;

                    // An entry with no areas keeps its name in areaNames. Its row is not removed
                    // but hidden and collapsed to zero height.
                    if (seeAllData.getData().get(position - 1).getArea().size() <= 0) {
                        lin_parent.setVisibility(View.GONE);
                        ViewGroup.LayoutParams layoutParams = lin_parent.getLayoutParams();
                        layoutParams.height = 0;
                        lin_parent.setLayoutParams(layoutParams);

                        return;
                    } else {
                        lin_parent.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams layoutParams = lin_parent.getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        lin_parent.setLayoutParams(layoutParams);
                    }

                    // Area index 1 holds the controller sensors: its first sensor supplies the air
                    // and soil readings, its second the surface and CO2 readings.
                    int sensorSize = seeAllData.getData().get(position - 1).getArea().get(1).getSensor().size();
                    if (sensorSize > 0) {
                        int typeId = seeAllData.getData().get(position - 1).getArea().get(1).getSensor().get(0).getTypeId();
                        // Type 256 fills air temperature, humidity and light from types 24 to 26
                        // and leaves soil at "--". Type 257 also fills soil from types 11 and 12.
                        // Any other type leaves all five placeholders.
                        if (typeId == 256) {
                            sensorData = seeAllData.getData().get(position - 1).getArea().get(1).getSensor().get(0).getData();
                            holder.setText(R.id.tv1, "空气温度：" + formatSensorValue(24, sensorData));
                            holder.setText(R.id.tv2, "空气湿度：" + formatSensorValue(25, sensorData));
                            holder.setText(R.id.tv3, "光照强度：" + formatSensorValue(26, sensorData));
                            holder.setText(R.id.tv4, "土壤温度：--");
                            holder.setText(R.id.tv5, "土壤湿度：--");
                        } else if (typeId == 257) {
                            sensorData = seeAllData.getData().get(position - 1).getArea().get(1).getSensor().get(0).getData();
                            holder.setText(R.id.tv1, "空气温度：" + formatSensorValue(24, sensorData));
                            holder.setText(R.id.tv2, "空气湿度：" + formatSensorValue(25, sensorData));
                            holder.setText(R.id.tv3, "光照强度：" + formatSensorValue(26, sensorData));
                            holder.setText(R.id.tv4, "土壤温度：" + formatSensorValue(11, sensorData));
                            holder.setText(R.id.tv5, "土壤湿度：" + formatSensorValue(12, sensorData));
                        }
                    }

                    // A second sensor of type 1536 reuses reading types 24 and 25, here for
                    // surface temperature and humidity, plus 17 for CO2.
                    if (sensorSize > 1 && seeAllData.getData().get(position - 1).getArea().get(1).getSensor().get(1).getTypeId() == 1536) {
                        sensorData = seeAllData.getData().get(position - 1).getArea().get(1).getSensor().get(1).getData();
                        holder.setText(R.id.tv6, "地表温度：" + formatSensorValue(24, sensorData));
                        holder.setText(R.id.tv7, "地表湿度：" + formatSensorValue(25, sensorData));
                        holder.setText(R.id.tv8, "CO2浓度：" + formatSensorValue(17, sensorData));
                    }

                    holder.getView(R.id.tv9).setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    // Failures are only logged, and the row keeps whatever text was set before the
                    // throw.
                    e.printStackTrace();
                }

            }

        }
    }
}
