/*
 * Shows a weather report as a table of four rows under a bar of five tabs, filled from a
 * GetParamId21 that ARouter injects from the launching Intent. onCreateView builds the tab titles
 * and row keys, injects the extras, then sets up the title bar, the tab bar and the RecyclerView,
 * in that order. Tapping a tab stores its index in selectedIndex and redraws every row. Each
 * redrawn row calls one bind method chosen by selectedIndex. That method reads the first three
 * report entries of reportParam and picks the value at the row's position in each.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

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
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId21;
import com.dorbevia.device.view.title.TableBar;

import app.bar.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 区域配置 --- 天气预报
 *
 * */
@Route(path = "/device/WeatherReportActivity")
public class WeatherReportActivity extends BaseQmttEventActivity {
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;
    public ReportAdapter adapter;

    /**
     * Must be non-null, with at least three report entries, before any row is bound, because every
     * bind method reads entries 0, 1 and 2.
     */
    @Autowired(name = "getParamId21")
    public GetParamId21 reportParam;                    //天气预报参数
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";                           //名称

    public String[] tabTitles;
    /**
     * Tab index 0 to 4 that toBindViewHolder switches on; it starts at 0, so the first tab's
     * values show first.
     */
    public int selectedIndex = 0;
    /**
     * Its length of four sets the row count, matching positions 0 to 3 in the bind methods'
     * switches.
     */
    public String[] paramKeys;
    public List<String> paramKeyList = new ArrayList<>();
    public List<String> tabTitleList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather_report;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns tableBar and recyclerView from the layout, which onCreateView and setupTabBar
        // then use.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // The order of these titles fixes which selectedIndex each tab produces and so which bind
        // method fills the rows.
        tabTitles = new String[]{
                getString(R.string.wbwdbg),
                getString(R.string.wbsdbg),
                getString(R.string.gzbg),
                getString(R.string.fbg),
                getString(R.string.jybg)
        };
        paramKeys = new String[]{"Param1", "Param2", "Param3", "Param4"};

        // Must run before initTitle, which reads title, and before any row is bound, since rows
        // read reportParam.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        initTitle();
        setupTabBar();
        // Must run before the adapter is built on the next lines, or the adapter would get the
        // empty initial list and show no rows.
        buildParamKeyList();

        layoutManager = new LinearLayoutManager(this);
        adapter = new ReportAdapter(this, paramKeyList);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter reads paramKeyList only for its size; row text comes from position and
        // selectedIndex.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds a title bar with the theme colour as background, white text, no back icon, and the
     * injected title as its text.
     */
    public final void initTitle() {
        TitleBar.TitleBarBuilder builder = new TitleBar.TitleBarBuilder(this);
        builder.setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .createPresenter();
    }

    /**
     * Wraps the fixed titles in a list backed by the array and hands them to the tab bar.
     */
    public final void setupTabBar() {
        tabTitleList = Arrays.asList(tabTitles);
        tableBar.setData(tabTitleList);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // The whole list is redrawn because each row reads selectedIndex only when it is
                // bound.
                selectedIndex = position;
                adapter.notifyDataSetChanged();
            }
        });
    }

    public final void buildParamKeyList() {
        // Arrays.asList gives a fixed-size list backed by paramKeys, so rows cannot be added
        // through it.
        paramKeyList = Arrays.asList(paramKeys);
    }

    /**
     * Row position picks both the label and the index into each report's T list; tv2, tv3 and tv4
     * take reports 0, 1 and 2. For example, row 2 puts report1.getT().get(2) plus "°C" into tv3.
     * Each of the three T lists needs four values.
     */
    public final void bindTemperature(int position, TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        List<String> report0 = reportParam.getParam().getReport().get(0).getT();
        List<String> report1 = reportParam.getParam().getReport().get(1).getT();
        List<String> report2 = reportParam.getParam().getReport().get(2).getT();
        switch (position) {
            case 0:
                tv1.setText(R.string.zgwd);
                tv2.setText(report0.get(0) + "°C");
                tv3.setText(report1.get(0) + "°C");
                tv4.setText(report2.get(0) + "°C");
                break;
            case 1:
                tv1.setText(R.string.zdwd);
                tv2.setText(report0.get(1) + "°C");
                tv3.setText(report1.get(1) + "°C");
                tv4.setText(report2.get(1) + "°C");
                break;
            case 2:
                tv1.setText(R.string.rjpjwd);
                tv2.setText(report0.get(2) + "°C");
                tv3.setText(report1.get(2) + "°C");
                tv4.setText(report2.get(2) + "°C");
                break;
            case 3:
                tv1.setText(R.string.yjpjwd);
                tv2.setText(report0.get(3) + "°C");
                tv3.setText(report1.get(3) + "°C");
                tv4.setText(report2.get(3) + "°C");
                break;
        }
    }

    /**
     * Same layout as the temperature rows but reads each report's H list and appends "%"; row 3
     * reads index 3, so each H list needs four values.
     */
    public final void bindHumidity(int position, TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        List<String> report0 = reportParam.getParam().getReport().get(0).getH();
        List<String> report1 = reportParam.getParam().getReport().get(1).getH();
        List<String> report2 = reportParam.getParam().getReport().get(2).getH();
        switch (position) {
            case 0:
                tv1.setText(R.string.zdsd_);
                tv2.setText(report0.get(0) + "%");
                tv3.setText(report1.get(0) + "%");
                tv4.setText(report2.get(0) + "%");
                break;
            case 1:
                tv1.setText(R.string.zxsd);
                tv2.setText(report0.get(1) + "%");
                tv3.setText(report1.get(1) + "%");
                tv4.setText(report2.get(1) + "%");
                break;
            case 2:
                tv1.setText(R.string.rjpjxdsd);
                tv2.setText(report0.get(2) + "%");
                tv3.setText(report1.get(2) + "%");
                tv4.setText(report2.get(2) + "%");
                break;
            case 3:
                tv1.setText(R.string.yjpjxdsd);
                tv2.setText(report0.get(3) + "%");
                tv3.setText(report1.get(3) + "%");
                tv4.setText(report2.get(3) + "%");
                break;
        }
    }

    /**
     * Reads each report's L list. Rows 0 and 1 append "klux" and "klux.h", while rows 2 and 3 show
     * the stored text as it is.
     */
    public final void bindLight(int position, TextView tv1, TextView tv2, TextView tv3, TextView tv4, LinearLayout linList) {
        List<String> report0 = reportParam.getParam().getReport().get(0).getL();
        List<String> report1 = reportParam.getParam().getReport().get(1).getL();
        List<String> report2 = reportParam.getParam().getReport().get(2).getL();
        switch (position) {
            case 0:
                tv1.setText(R.string.zggz);
                tv2.setText(report0.get(0) + "klux");
                tv3.setText(report1.get(0) + "klux");
                tv4.setText(report2.get(0) + "klux");
                break;
            case 1:
                tv1.setText(R.string.gzlj);
                tv2.setText(report0.get(1) + "klux.h");
                tv3.setText(report1.get(1) + "klux.h");
                tv4.setText(report2.get(1) + "klux.h");
                break;
            case 2:
                tv1.setText(R.string.rcsj);
                tv2.setText(report0.get(2));
                tv3.setText(report1.get(2));
                tv4.setText(report2.get(2));
                break;
            case 3:
                tv1.setText(R.string.rlsj);
                tv2.setText(report0.get(3));
                tv3.setText(report1.get(3));
                tv4.setText(report2.get(3));
                break;
        }
    }

    /**
     * Only rows 0 and 1 show speeds in m/s from the F lists; rows 2 and 3 hide their whole row.
     * The three F lists are still fetched for every row, so all three reports must exist.
     */
    public final void bindWindSpeed(int position, TextView tv1, TextView tv2, TextView tv3, TextView tv4, LinearLayout linList) {
        List<String> report0 = reportParam.getParam().getReport().get(0).getF();
        List<String> report1 = reportParam.getParam().getReport().get(1).getF();
        List<String> report2 = reportParam.getParam().getReport().get(2).getF();
        switch (position) {
            case 0:
                tv1.setText(R.string.zdfs);
                tv2.setText(report0.get(0) + "m/s");
                tv3.setText(report1.get(0) + "m/s");
                tv4.setText(report2.get(0) + "m/s");
                break;
            case 1:
                tv1.setText(R.string.zxfs);
                tv2.setText(report0.get(1) + "m/s");
                tv3.setText(report1.get(1) + "m/s");
                tv4.setText(report2.get(1) + "m/s");
                break;
            case 2:
                linList.setVisibility(View.GONE);
                break;
            case 3:
                linList.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only row 0 is shown, with the first R value of each report; rows 1 to 3 hide their row
     * container.
     */
    public final void bindRainfall(int position, TextView tv1, TextView tv2, TextView tv3, TextView tv4, LinearLayout linList) {
        List<String> report0 = reportParam.getParam().getReport().get(0).getR();
        List<String> report1 = reportParam.getParam().getReport().get(1).getR();
        List<String> report2 = reportParam.getParam().getReport().get(2).getR();
        switch (position) {
            case 0:
                tv1.setText(R.string.jwsc);
                // The "----" placeholder is shown as is, like any other value.
                if (!report0.get(0).equals("----"))
                    tv2.setText(report0.get(0));
                else
                    tv2.setText("----");
                if (!report1.get(0).equals("----"))
                    tv3.setText(report1.get(0));
                else
                    tv3.setText("----");
                if (!report2.get(0).equals("----"))
                    tv4.setText(report2.get(0));
                else
                    tv4.setText("----");
                break;
            case 1:
                linList.setVisibility(View.GONE);
                break;
            case 2:
                linList.setVisibility(View.GONE);
                break;
            case 3:
                linList.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Inner class so binding can read the activity's selectedIndex and reportParam. Rows are bound
     * by position only.
     */
    public class ReportAdapter extends BaseAdapter<String> {
        public ReportAdapter(Context context, List<String> dataList) {
            super(context, dataList);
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

            LinearLayout linList = holder.getView(R.id.lin_parent);
            // Recycled rows may still be hidden from the wind or rainfall tabs, so each bind makes
            // the row visible first. Without this, a row hidden earlier would stay hidden after
            // switching back to temperature.
            linList.setVisibility(View.VISIBLE);

            // A selectedIndex outside 0 to 4 leaves the row's views as they were last bound.
            switch (selectedIndex) {
                case 0:
                    bindTemperature(position, tv1, tv2, tv3, tv4);
                    break;
                case 1:     //湿度
                    bindHumidity(position, tv1, tv2, tv3, tv4);
                    break;
                case 2:     //光照强度
                    bindLight(position, tv1, tv2, tv3, tv4, linList);
                    break;
                case 3:     //风速
                    bindWindSpeed(position, tv1, tv2, tv3, tv4, linList);
                    break;
                case 4:     //降雨量
                    bindRainfall(position, tv1, tv2, tv3, tv4, linList);
                    break;
            }
        }
    }
}
