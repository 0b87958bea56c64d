/*
 * Loads two independent weather readings for the farm when the view is created and writes them
 * into text views. All seven views are looked up first, then the nowcast and air requests are
 * fired, and their callbacks fill those views. The two requests do not depend on each other and
 * may finish in either order. withLocation is also used by AlarmDataFragment to put the farm's
 * coordinates into each address. When a result is missing or a request fails, only the main text
 * of that section shows the no-forecast message.
 */
package com.dorbevia.device.fragment.qxz;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseAppFragment;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.NowWeatherWarning;
import com.dorbevia.device.bean.controlqxz.WeatherAir;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import json.JsonUtil;

/**
 * Forecast tab of the weather station: the precipitation nowcast and the air quality at the farm's
 * location, from the weather service (ApiConfig nowcastingUrl and airAqiUrl). The service answers
 * {status, result} rather than the cloud's {code, msg} envelope, so the replies are read as text.
 */
public class FutureDataFragment extends BaseAppFragment {

    public TextView tvNowcast;
    public TextView tvNowcastTime;
    public TextView tvAqi;
    public TextView tvAqiLevel;
    public TextView tvPm25;
    public TextView tvPm10;
    public TextView tvAqiTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_future_data;
    }

    @Override
    public void onCreateView(View root, Bundle savedInstanceState) {
        tvNowcast = root.findViewById(R.id.tv_nowcast);
        tvNowcastTime = root.findViewById(R.id.tv_nowcast_time);
        tvAqi = root.findViewById(R.id.tv_aqi);
        tvAqiLevel = root.findViewById(R.id.tv_aqi_level);
        tvPm25 = root.findViewById(R.id.tv_pm25);
        tvPm10 = root.findViewById(R.id.tv_pm10);
        tvAqiTime = root.findViewById(R.id.tv_aqi_time);
        // Both callbacks write to views, so the requests start only after every findViewById
        // above.
        loadNowcast();
        loadAir();
    }

    /**
     * Puts the farm's "longitude,latitude" (MyApplication.defaultLocation) into the empty lonlat
     * parameter of a weather service address.
     */
    public static String withLocation(String url) {
        // Replaces every occurrence of lonlat=. For example, "?lonlat=&k=1" with location
        // "120.1,30.2" becomes "?lonlat=120.1,30.2&k=1". An address without lonlat= comes back
        // unchanged, and a parameter that already held a value would get the coordinates
        // prepended.
        return url.replace("lonlat=", "lonlat=" + MyApplication.defaultLocation);
    }

    public final void loadNowcast() {
        OkGo.<String>get(withLocation(MyApplication.appHelper.nowcastingUrl))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NowWeatherWarning nowcast = JsonUtil.fromJson(response.body(), NowWeatherWarning.class);
                        // A reply that does not parse, or has no result, shows the no-forecast
                        // text, while the time line keeps whatever it showed before.
                        if (nowcast == null || nowcast.getResult() == null) {
                            tvNowcast.setText(R.string.qxz_no_forecast);
                            return;
                        }
                        NowWeatherWarning.ResultBean result = nowcast.getResult();
                        tvNowcast.setText(result.getText());
                        tvNowcastTime.setText(result.getStartTime() + " ~ " + result.getEndTime());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The base callback's own error handling runs before the view is updated.
                        super.onError(response);
                        tvNowcast.setText(R.string.qxz_no_forecast);
                    }
                });
    }

    public final void loadAir() {
        OkGo.<String>get(withLocation(MyApplication.appHelper.airAqiUrl))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WeatherAir air = JsonUtil.fromJson(response.body(), WeatherAir.class);
                        // A missing result or realtimeAqi counts as no data. Only the AQI view
                        // shows the no-forecast text; the level, PM and update-time views keep
                        // their previous text.
                        if (air == null || air.getResult() == null || air.getResult().getRealtimeAqi() == null) {
                            tvAqi.setText(R.string.qxz_no_forecast);
                            return;
                        }
                        WeatherAir.ResultBean.RealtimeAqiBean aqi = air.getResult().getRealtimeAqi();
                        // Appending an empty string turns the value into text. If getAqi returns a
                        // number, this stops setText from taking it as a string resource id.
                        tvAqi.setText(aqi.getAqi() + "");
                        tvAqiLevel.setText(aqi.getAqi_level());
                        tvPm25.setText(aqi.getPm25() + "");
                        tvPm10.setText(aqi.getPm10() + "");
                        // The update time is taken from result, not from realtimeAqi.
                        tvAqiTime.setText(air.getResult().getLast_update());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        tvAqi.setText(R.string.qxz_no_forecast);
                    }
                });
    }
}
