/*
 * Shows a weather report page. A tab bar picks one of five report kinds, and a list shows rows
 * that each hold a label plus three values taken from the first three report entries of the
 * injected L_GetParamId21. onCreateView injects the intent extras, builds the title and tabs, then
 * creates the adapter over paramNames. A tab click stores its index in selectedIndex and refreshes
 * the list, and the adapter reads selectedIndex while binding to pick a fill method. Each fill
 * method maps a row position to one index in every entry's list.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId21;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bar.TitleBar;

/**
 * ARouter navigation reaches this page through this path, with pageType, title and getParamId21 as
 * extras.
 */
@Route(path = "/device/L_WeatherReportActivity")
public class L_WeatherReportActivity extends BaseQmttEventActivity {
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    @Autowired(name = "pageType")
    public int pageType = 0;


    @Autowired(name = "title")
    public String pageTitle = "";


    /**
     * Set during inject in onCreateView. Every fill method dereferences it, so it must be present
     * and its report list must hold at least three entries.
     */
    @Autowired(name = "getParamId21")
    public L_GetParamId21 param;

    public LinearLayoutManager layoutManager;

    public ReportAdapter adapter;
    /**
     * The binder never shows these strings; they only serve as the adapter's list.
     */
    public List<String> paramNames = new ArrayList<>();
    /**
     * The tab order fixes the selectedIndex values the adapter switches on: 0 temperature, 1
     * humidity, 2 sunlight, 3 wind, 4 rain.
     */
    public String[] titles = {"外部温度报告", "外部湿度报告", "光照报告", "风报告", "降雨报告"};
    public String[] paramTitles = {"Param1", "Param2", "Param3", "Param4"};
    /**
     * Index of the chosen tab; it starts at 0, so temperature is shown first.
     */
    public int selectedIndex = 0;
    public List<String> tabTitles = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_weather_report_l;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * onCreateView dereferences tableBar and recyclerView, so binding must have happened before it
     * runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(pageTitle)
                .createPresenter();
    }

    public final void initParamNames() {
        // Arrays.asList gives a fixed-size list backed by the array, so adding or removing entries
        // would throw.
        paramNames = Arrays.asList(paramTitles);
    }

    public final void initTableBar() {
        tabTitles = Arrays.asList(titles);
        tableBar.setData(tabTitles);
        // The listener uses adapter, which onCreateView creates after this method, so a tab click
        // must not arrive before setup finishes.
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int currentSelectedIndex) {
                selectedIndex = currentSelectedIndex;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCreateView() {
        // Injection comes first because initTitle reads pageTitle and binding later reads param.
        ARouter.getInstance().inject(this);
        initTitle();
        initTableBar();
        initParamNames();
        layoutManager = new LinearLayoutManager(this);
        adapter = new ReportAdapter(this, paramNames);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public class ReportAdapter extends BaseAdapter<String> {

        public ReportAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_report_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> item) {
            TextView tv1 = holder.getView(R.id.tv1);
            TextView tv2 = holder.getView(R.id.tv2);
            TextView tv3 = holder.getView(R.id.tv3);
            TextView tv4 = holder.getView(R.id.tv4);
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            // Reset on every bind because the wind and rain fills hide rows with GONE, and a
            // recycled holder would otherwise stay hidden after the tab changes.
            linParent.setVisibility(View.VISIBLE);

            //bind
            switch (selectedIndex) {
                case 0:
                    fillTemperature(position, tv1, tv2, tv3, tv4);
                    break;
                case 1:
                    fillHumidity(position, tv1, tv2, tv3, tv4);
                    break;
                case 2:
                    fillSunlight(position, tv1, tv2, tv3, tv4, linParent);
                    break;
                case 3:
                    fillWind(position, tv1, tv2, tv3, tv4, linParent);
                    break;
                case 4:
                    fillRain(position, tv1, tv2, tv3, tv4, linParent);
                    break;
            }
        }
    }

    /**
     * 填入温度
     */
    public final void fillTemperature(int position, TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        // Columns tv2, tv3 and tv4 show report entries 0, 1 and 2, and the row position selects
        // the index within each T list, so each list needs four items. Example: position 1 puts
        // 最低温度 in tv1, and report[0].T[1] followed by °C in tv2, so 18 becomes 18°C.
        List<String> param1 = param.getParam().getReport().get(0).getT();
        List<String> param2 = param.getParam().getReport().get(1).getT();
        List<String> param3 = param.getParam().getReport().get(2).getT();
        // A position above 3 sets nothing.
        switch (position) {
            case 0:
                tv1.setText("最高温度");
                tv2.setText(param1.get(0) + "°C");
                tv3.setText(param2.get(0) + "°C");
                tv4.setText(param3.get(0) + "°C");
                break;
            case 1:
                tv1.setText("最低温度");
                tv2.setText(param1.get(1) + "°C");
                tv3.setText(param2.get(1) + "°C");
                tv4.setText(param3.get(1) + "°C");
                break;
            case 2:
                tv1.setText("日间平均温度");
                tv2.setText(param1.get(2) + "°C");
                tv3.setText(param2.get(2) + "°C");
                tv4.setText(param3.get(2) + "°C");
                break;
            case 3:
                tv1.setText("夜间平均温度");
                tv2.setText(param1.get(3) + "°C");
                tv3.setText(param2.get(3) + "°C");
                tv4.setText(param3.get(3) + "°C");
                break;
        }
    }


    /**
     * 填入湿度
     */
    public final void fillHumidity(int position, TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        // Same layout as the temperature rows, using the H lists and a percent suffix; position 2,
        // for example, shows each entry's H[2] followed by %.
        List<String> param1 = param.getParam().getReport().get(0).getH();
        List<String> param2 = param.getParam().getReport().get(1).getH();
        List<String> param3 = param.getParam().getReport().get(2).getH();
        switch (position) {
            case 0:
                tv1.setText("最大湿度");
                tv2.setText(param1.get(0) + "%");
                tv3.setText(param2.get(0) + "%");
                tv4.setText(param3.get(0) + "%");
                break;
            case 1:
                tv1.setText("最小湿度");
                tv2.setText(param1.get(1) + "%");
                tv3.setText(param2.get(1) + "%");
                tv4.setText(param3.get(1) + "%");
                break;
            case 2:
                tv1.setText("日间平均相对湿度");
                tv2.setText(param1.get(2) + "%");
                tv3.setText(param2.get(2) + "%");
                tv4.setText(param3.get(2) + "%");
                break;
            case 3:
                tv1.setText("夜间平均相对湿度");
                tv2.setText(param1.get(3) + "%");
                tv3.setText(param2.get(3) + "%");
                tv4.setText(param3.get(3) + "%");
                break;
        }
    }

    /**
     * 填入光照
     */
    public final void fillSunlight(int position, TextView tv1, TextView tv2, TextView tv3, TextView tv4, LinearLayout lin) {
        // Uses the L lists, and the lin parameter is not used here. Rows 0 and 1 get unit
        // suffixes, while rows 2 and 3 show the stored strings as they are.
        List<String> param1 = param.getParam().getReport().get(0).getL();
        List<String> param2 = param.getParam().getReport().get(1).getL();
        List<String> param3 = param.getParam().getReport().get(2).getL();
        switch (position) {
            case 0:
                tv1.setText("最高光照");
                tv2.setText(param1.get(0) + "klux");
                tv3.setText(param2.get(0) + "klux");
                tv4.setText(param3.get(0) + "klux");
                break;
            case 1:
                tv1.setText("累积光照");
                tv2.setText(param1.get(1) + "klux.h");
                tv3.setText(param2.get(1) + "klux.h");
                tv4.setText(param3.get(1) + "klux.h");
                break;
            case 2:
                tv1.setText("日出时间");
                tv2.setText(param1.get(2));
                tv3.setText(param2.get(2));
                tv4.setText(param3.get(2));
                break;
            case 3:
                tv1.setText("日落时间");
                tv2.setText(param1.get(3));
                tv3.setText(param2.get(3));
                tv4.setText(param3.get(3));
                break;
        }
    }

    /**
     * 填入风
     */
    public final void fillWind(int position, TextView tv1, TextView tv2, TextView tv3, TextView tv4, LinearLayout lin) {
        // Uses the F lists; only rows 0 and 1 are filled, so only indexes 0 and 1 of each list are
        // read.
        List<String> param1 = param.getParam().getReport().get(0).getF();
        List<String> param2 = param.getParam().getReport().get(1).getF();
        List<String> param3 = param.getParam().getReport().get(2).getF();
        switch (position) {
            case 0:
                tv1.setText("最大风速");
                tv2.setText(param1.get(0) + "m/s");
                tv3.setText(param2.get(0) + "m/s");
                tv4.setText(param3.get(0) + "m/s");
                break;
            case 1:
                tv1.setText("最小风速");
                tv2.setText(param1.get(1) + "m/s");
                tv3.setText(param2.get(1) + "m/s");
                tv4.setText(param3.get(1) + "m/s");
                break;
            case 2:
                // Rows 2 and 3 are hidden; the visibility reset in toBindViewHolder makes them
                // reappear when another tab is picked.
                lin.setVisibility(View.GONE);
                break;
            case 3:
                lin.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 填入雨
     */
    public final void fillRain(int position, TextView tv1, TextView tv2, TextView tv3, TextView tv4, LinearLayout lin) {
        // Reads the R lists. Only row 0 is shown, and only index 0 is read.
        List<String> param1 = param.getParam().getReport().get(0).getR();
        List<String> param2 = param.getParam().getReport().get(1).getR();
        List<String> param3 = param.getParam().getReport().get(2).getR();
        switch (position) {
            case 0:
                tv1.setText("降雨时长");
                // A value equal to ---- is shown as ----, and any other value is shown as it is,
                // so the cell always matches the stored string.
                if (!param1.get(0).equals("----")) {
                    tv2.setText(param1.get(0));
                } else {
                    tv2.setText("----");
                }
                if (!param2.get(0).equals("----")) {
                    tv3.setText(param2.get(0));
                } else {
                    tv3.setText("----");
                }
                if (!param3.get(0).equals("----")) {
                    tv4.setText(param3.get(0));
                } else {
                    tv4.setText("----");
                }
                break;
            case 1:
                // Rain has a single row, so positions 1 to 3 are hidden.
                lin.setVisibility(View.GONE);
                break;
            case 2:
                lin.setVisibility(View.GONE);
                break;
            case 3:
                lin.setVisibility(View.GONE);
                break;
        }
    }
}
