/*
 * Shows a tabbed table of report values taken from an HC_GetParamId21 object injected through the
 * Intent. onCreateView builds five tab labels and four row keys, injects the extras and sets the
 * title, then wires the tab bar and attaches a ReportAdapter with one row per key. Tapping a tab
 * stores its index in selectedTab and redraws the list. On each bind the adapter switches on
 * selectedTab to one of five setter methods. Each setter fills a label column and three value
 * columns from the first three report entries, and some tabs hide the rows they have no data for.
 */
package com.dorbevia.device.activity.hsmart_c.set.child;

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
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId21;
import com.dorbevia.device.view.title.TableBar;

import app.bar.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/device/C_WeatherReportActivity")
public class C_WeatherReportActivity extends BaseQmttEventActivity {
    @Autowired(name = "pageType")
    public int pageType = 0;
    /**
     * The injector overwrites this with the extra's value even when that extra is missing, in
     * which case Intent.getStringExtra yields null.
     */
    @Autowired(name = "title")
    public String title = "";
    /**
     * Every setter reads report entries 0, 1 and 2 from this object. So it must hold at least
     * three reports, each with lists long enough for the rows its tab shows.
     */
    @Autowired(name = "getParamId21")
    public HC_GetParamId21 param;

    @BindView(R.id.tableBar)
    public TableBar tableBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;
    public ReportAdapter adapter;

    /**
     * Five labels, one per tab. The position the tab bar reports becomes selectedTab and lines up
     * with cases 0 to 4 in ReportAdapter.
     */
    public String[] tabTitles;
    /**
     * Only the count matters: four keys give four rows, positions 0 to 3, which the setters use as
     * list indexes. The key text itself is never put on screen.
     */
    public String[] paramNames;
    public List<String> paramList = new ArrayList<>();
    /**
     * The adapter reads this only at bind time, so changing it has no visible effect until the
     * list is notified.
     */
    public int selectedTab = 0;
    public List<String> tabList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather_report_c;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns tableBar and recyclerView, which setupTabBar and the RecyclerView setup in
        // onCreateView dereference.
        ButterKnife.bind(this);
    }


    @Override
    public void onCreateView() {
        tabTitles = new String[]{
                getString(R.string.wbwdbg), getString(R.string.wbsdbg),
                getString(R.string.gzbg), getString(R.string.fbg),
                getString(R.string.jybg)
        };

        paramNames = new String[]{
                "Param1", "Param2",
                "Param3", "Param4"
        };

        // Injection must come before initTitle reads title and before any row binding reads param.
        // Moved later, the bar would show the empty default title.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        initTitle();
        // The click listener set up here dereferences adapter, which is assigned a few lines
        // below. A tap must therefore not reach it before onCreateView finishes.
        setupTabBar();
        // Must run before the adapter is built, because the adapter is constructed with this list
        // as its data.
        buildParamList();

        layoutManager = new LinearLayoutManager(this);
        adapter = new ReportAdapter(this, paramList);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void initTitle() {
        // Theme-coloured bar with white text and no back icon, showing the injected title.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .createPresenter();
    }

    public final void buildParamList() {
        // Arrays.asList gives a fixed-size list backed by paramNames, so rows cannot be added or
        // removed through paramList. Change paramNames instead.
        paramList = Arrays.asList(paramNames);
    }

    public final void setupTabBar() {
        tabList = Arrays.asList(tabTitles);
        tableBar.setData(tabList);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the stored index changes here. The rows then rebind and pick their setter
                // from the new selectedTab.
                selectedTab = position;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Renders one row per entry of its list, but a row's text comes from param and selectedTab,
     * not from the list item.
     */
    public class ReportAdapter extends BaseAdapter<String> {
        public ReportAdapter(Context mContext, List<String> mData) {
            super(mContext, mData);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_report_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> mData) {
            TextView tv1 = holder.getView(R.id.tv1);
            TextView tv2 = holder.getView(R.id.tv2);
            TextView tv3 = holder.getView(R.id.tv3);
            TextView tv4 = holder.getView(R.id.tv4);
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            // Reset on every bind because the wind and rain tabs hide rows and RecyclerView reuses
            // holders. Without this, a hidden row would stay hidden after switching to another
            // tab.
            linParent.setVisibility(View.VISIBLE);
            // A selectedTab outside 0 to 4 matches no case and leaves the reused row's previous
            // text in place.
            switch (selectedTab) {
                case 0:
                    setTemperatureTexts(position, tv1, tv2, tv3, tv4);
                    break;
                case 1:
                    setHumidityTexts(position, tv1, tv2, tv3, tv4);
                    break;
                case 2:
                    setLightTexts(position, tv1, tv2, tv3, tv4, linParent);
                    break;
                case 3:
                    setWindTexts(position, tv1, tv2, tv3, tv4, linParent);
                    break;
                case 4:
                    setRainTexts(position, tv1, tv2, tv3, tv4, linParent);
                    break;
            }
        }
    }

    /**
     * The row position picks the same index in each report's T list: report 0 fills tv2, report 1
     * fills tv3 and report 2 fills tv4, each with °C appended. Example: position 1 with T lists
     * ["30","12",…], ["28","10",…] and ["31","14",…] gives "12°C", "10°C" and "14°C". Positions
     * other than 0 to 3 set nothing.
     */
    public final void setTemperatureTexts(int position, TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        HC_GetParamId21.ParamBean.ReportBean report0 = param.getParam().getReport().get(0);
        HC_GetParamId21.ParamBean.ReportBean report1 = param.getParam().getReport().get(1);
        HC_GetParamId21.ParamBean.ReportBean report2 = param.getParam().getReport().get(2);
        List<String> temp0 = report0.getT();
        List<String> temp1 = report1.getT();
        List<String> temp2 = report2.getT();

        switch (position) {
            case 0:
                tv1.setText(R.string.zgwd);
                tv2.setText(temp0.get(0) + "°C");
                tv3.setText(temp1.get(0) + "°C");
                tv4.setText(temp2.get(0) + "°C");
                break;
            case 1:
                tv1.setText(R.string.zdwd);
                tv2.setText(temp0.get(1) + "°C");
                tv3.setText(temp1.get(1) + "°C");
                tv4.setText(temp2.get(1) + "°C");
                break;
            case 2:
                tv1.setText(R.string.rjpjwd);
                tv2.setText(temp0.get(2) + "°C");
                tv3.setText(temp1.get(2) + "°C");
                tv4.setText(temp2.get(2) + "°C");
                break;
            case 3:
                tv1.setText(R.string.yjpjwd);
                tv2.setText(temp0.get(3) + "°C");
                tv3.setText(temp1.get(3) + "°C");
                tv4.setText(temp2.get(3) + "°C");
                break;
        }
    }

    /**
     * Same column layout as setTemperatureTexts, but over each report's H list with % appended.
     * For instance, "55" at index 2 of report 1's list shows "55%" in tv3 on row 2.
     */
    public final void setHumidityTexts(int position, TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        HC_GetParamId21.ParamBean.ReportBean report0 = param.getParam().getReport().get(0);
        HC_GetParamId21.ParamBean.ReportBean report1 = param.getParam().getReport().get(1);
        HC_GetParamId21.ParamBean.ReportBean report2 = param.getParam().getReport().get(2);
        List<String> h0 = report0.getH();
        List<String> h1 = report1.getH();
        List<String> h2 = report2.getH();

        switch (position) {
            case 0:
                tv1.setText(R.string.zdsd_);
                tv2.setText(h0.get(0) + "%");
                tv3.setText(h1.get(0) + "%");
                tv4.setText(h2.get(0) + "%");
                break;
            case 1:
                tv1.setText(R.string.zxsd);
                tv2.setText(h0.get(1) + "%");
                tv3.setText(h1.get(1) + "%");
                tv4.setText(h2.get(1) + "%");
                break;
            case 2:
                tv1.setText(R.string.rjpjxdsd);
                tv2.setText(h0.get(2) + "%");
                tv3.setText(h1.get(2) + "%");
                tv4.setText(h2.get(2) + "%");
                break;
            case 3:
                tv1.setText(R.string.yjpjxdsd);
                tv2.setText(h0.get(3) + "%");
                tv3.setText(h1.get(3) + "%");
                tv4.setText(h2.get(3) + "%");
                break;
        }
    }

    /**
     * Reads the L lists. Rows 0 and 1 append klux, while rows 2 and 3 show the raw string with no
     * unit. linParent is not changed here, so all four rows stay visible on this tab.
     */
    public final void setLightTexts(int position, TextView tv1, TextView tv2, TextView tv3, TextView tv4, LinearLayout linParent) {
        HC_GetParamId21.ParamBean.ReportBean report0 = param.getParam().getReport().get(0);
        HC_GetParamId21.ParamBean.ReportBean report1 = param.getParam().getReport().get(1);
        HC_GetParamId21.ParamBean.ReportBean report2 = param.getParam().getReport().get(2);
        List<String> worktime0 = report0.getL();
        List<String> worktime1 = report1.getL();
        List<String> worktime2 = report2.getL();

        switch (position) {
            case 0:
                tv1.setText(R.string.zggz);
                tv2.setText(worktime0.get(0) + "klux");
                tv3.setText(worktime1.get(0) + "klux");
                tv4.setText(worktime2.get(0) + "klux");
                break;
            case 1:
                tv1.setText(R.string.zdgz);
                tv2.setText(worktime0.get(1) + "klux");
                tv3.setText(worktime1.get(1) + "klux");
                tv4.setText(worktime2.get(1) + "klux");
                break;
            case 2:
                tv1.setText(R.string.rcsj);
                tv2.setText(worktime0.get(2));
                tv3.setText(worktime1.get(2));
                tv4.setText(worktime2.get(2));
                break;
            case 3:
                tv1.setText(R.string.rlsj);
                tv2.setText(worktime0.get(3));
                tv3.setText(worktime1.get(3));
                tv4.setText(worktime2.get(3));
                break;
        }
    }

    /**
     * Only indexes 0 and 1 of each F list are read, shown with m/s. Rows 2 and 3 hide the whole
     * row, so on this tab an F list of two entries is enough.
     */
    public final void setWindTexts(int position, TextView tv1, TextView tv2, TextView tv3, TextView tv4, LinearLayout linParent) {
        HC_GetParamId21.ParamBean.ReportBean report0 = param.getParam().getReport().get(0);
        HC_GetParamId21.ParamBean.ReportBean report1 = param.getParam().getReport().get(1);
        HC_GetParamId21.ParamBean.ReportBean report2 = param.getParam().getReport().get(2);
        List<String> wind0 = report0.getF();
        List<String> wind1 = report1.getF();
        List<String> wind2 = report2.getF();

        switch (position) {
            case 0:
                tv1.setText(R.string.zdfs);
                tv2.setText(wind0.get(0) + "m/s");
                tv3.setText(wind1.get(0) + "m/s");
                tv4.setText(wind2.get(0) + "m/s");
                break;
            case 1:
                tv1.setText(R.string.zxfs);
                tv2.setText(wind0.get(1) + "m/s");
                tv3.setText(wind1.get(1) + "m/s");
                tv4.setText(wind2.get(1) + "m/s");
                break;
            case 2:
                linParent.setVisibility(View.GONE);
                break;
            case 3:
                linParent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only row 0 is shown, with entry 0 of each R list in the three columns, and rows 1 to 3 are
     * hidden. Each of those three entries must be non-null, since equals is called on it.
     */
    public final void setRainTexts(int position, TextView tv1, TextView tv2, TextView tv3, TextView tv4, LinearLayout linParent) {
        HC_GetParamId21.ParamBean.ReportBean report0 = param.getParam().getReport().get(0);
        HC_GetParamId21.ParamBean.ReportBean report1 = param.getParam().getReport().get(1);
        HC_GetParamId21.ParamBean.ReportBean report2 = param.getParam().getReport().get(2);
        List<String> rain0 = report0.getR();
        List<String> rain1 = report1.getR();
        List<String> rain2 = report2.getR();

        switch (position) {
            case 0:
                tv1.setText(R.string.jwsc);
                // Both branches put the same text on screen, so a "----" entry appears exactly as
                // stored.
                if (!rain0.get(0).equals("----")) {
                    tv2.setText(rain0.get(0));
                } else {
                    tv2.setText("----");
                }
                if (!rain1.get(0).equals("----")) {
                    tv3.setText(rain1.get(0));
                } else {
                    tv3.setText("----");
                }
                if (!rain2.get(0).equals("----")) {
                    tv4.setText(rain2.get(0));
                } else {
                    tv4.setText("----");
                }
                break;
            case 1:
                linParent.setVisibility(View.GONE);
                break;
            case 2:
                linParent.setVisibility(View.GONE);
                break;
            case 3:
                linParent.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Matches the status bar to the same colorTheme that initTitle uses for the title bar
     * background.
     */
    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }


}
