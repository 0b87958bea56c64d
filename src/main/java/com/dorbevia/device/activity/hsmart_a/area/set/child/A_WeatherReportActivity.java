/*
 * Shows a weather report screen with a tab bar of five report kinds above a four-row list. Each
 * row compares one statistic across the first three entries of the routed param's report list.
 * onCreateView injects the intent extras, builds the title and tabs, and then attaches a
 * ReportAdapter whose rows depend on row position and on selectedIndex. Tapping a tab stores its
 * index and rebinds every row, so one adapter serves all five kinds. The fill method for the
 * chosen kind picks the report field (T, H, L, F or R), a label and a unit. param must be injected
 * before any row binds.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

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
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId21;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bar.TitleBar;

@Route(path = "/device/A_WeatherReportActivity")
public class A_WeatherReportActivity extends BaseQmttEventActivity {
    /**
     * Deserialized by the generated injector. Every fill method reads entries 0, 1 and 2 of
     * getParam().getReport(), so the report list needs at least three entries.
     */
    @Autowired(name = "getParamId21")
    public A_GetParamId21 param;

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather_report_a;
    }

    @Autowired(name = "pageType")
    public int pageType = 0;
    /**
     * Used as the title bar text, so initTitle must run after injection for the extra to show.
     */
    @Autowired(name = "title")
    public String title = "";
    /**
     * Its four entries only set the row count to four; each row's content comes from position and
     * selectedIndex, not from these strings.
     */
    public List<String> paramList = new ArrayList<>();
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    public LinearLayoutManager layoutManager;
    public ReportAdapter adapter;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * The title text comes from the injected title, and the back icon is hidden.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .createPresenter();
    }
    /**
     * The order of these tab labels sets the selectedIndex values that the adapter's switch
     * handles: 0 for temperature through 4 for rain.
     */
    public String[] reportTitles = new String[]{"外部温度报告","外部湿度报告","光照报告","风报告","降雨报告"};

    public String[] paramArray = new String[]{"Param1","Param2","Param3","Param4"};

    public final void initParamList(){
        // Arrays.asList returns a fixed-size list backed by paramArray, so the adapter's list
        // cannot grow or shrink.
        paramList = Arrays.asList(paramArray);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tableBar and recyclerView through the generated binding; both must be bound before
        // onCreateView uses them.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Injection comes first because initTitle reads title and every row bind reads param.
        ARouter.getInstance().inject(this);
        initTitle();
        // The tab listener reads adapter only when a tab is tapped, so it can be registered before
        // the adapter is created a few lines below.
        initTableBar();
        initParamList();
        layoutManager = new LinearLayoutManager(this);
        // Because paramList has four entries, the list always has exactly four rows.
        adapter = new ReportAdapter(this, paramList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }


    // index of the report tab currently selected in the table bar
    public int selectedIndex = 0;
    /**
     * Replaced by initTableBar with the five reportTitles.
     */
    public List<String> tableItems = new ArrayList<>();
    /**
     * Binds each of the four rows from the activity's selectedIndex and the row position; the item
     * string itself is never read.
     */
    public class ReportAdapter extends BaseAdapter<String>{

        public ReportAdapter(Context context, List<String> list) {
            super(context, list);

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_report_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> similarResult) {
            TextView textView1 = (TextView) holder.getView(R.id.tv1);
            TextView textView2 = (TextView) holder.getView(R.id.tv2);
            TextView textView3 = (TextView) holder.getView(R.id.tv3);
            TextView textView4 = (TextView) holder.getView(R.id.tv4);
            LinearLayout linParent = (LinearLayout)holder.getView(R.id.lin_parent);
            // Rows are recycled, and the wind and rain tabs hide some of them, so every bind first
            // makes the row visible again. Without this, a hidden row would stay hidden after
            // switching back to temperature.
            linParent.setVisibility(View.VISIBLE);
            // An index outside 0 to 4 matches no case and leaves the row's previous texts in
            // place.
            switch (selectedIndex){
                case 0:
                  fillTemperature(position,textView1,textView2,textView3,textView4);
                    break;
                case 1:
                    fillHumidity(position,textView1,textView2,textView3,textView4);
                    break;
                case 2:
                    fillSunTime(position,textView1,textView2,textView3,textView4,linParent);
                    break;
                case 3:
                    fillWindSpeed(position,textView1,textView2,textView3,textView4,linParent);
                    break;
                case 4:
                    fillRain(position,textView1,textView2,textView3,textView4,linParent);
                    break;
            }

        }
    }
    /**
     * Row n shows label n and element n of the T lists of reports 0, 1 and 2, each with a °C
     * suffix, so each T list needs four entries. For example, position 1 puts the minimum label in
     * textView1 and T[1] of the three reports in textView2 to textView4. Positions above 3 change
     * nothing.
     */
    public final void fillTemperature(int position,TextView textView1, TextView textView2, TextView textView3, TextView textView4){
        List<String> tempList1Param1 = param.getParam().getReport().get(0).getT();
        List<String> tempList1Param2 = param.getParam().getReport().get(1).getT();
        List<String> tempList1Param3 = param.getParam().getReport().get(2).getT();
        switch (position){
            case 0:
                textView1.setText("最高温度");
                textView2.setText(tempList1Param1.get(0)+"°C");
                textView3.setText(tempList1Param2.get(0)+"°C");
                textView4.setText(tempList1Param3.get(0)+"°C");
                break;
            case 1:
                textView1.setText("最低温度");
                textView2.setText(tempList1Param1.get(1)+"°C");
                textView3.setText(tempList1Param2.get(1)+"°C");
                textView4.setText(tempList1Param3.get(1)+"°C");
                break;
            case 2:
                textView1.setText("日间平均温度");
                textView2.setText(tempList1Param1.get(2)+"°C");
                textView3.setText(tempList1Param2.get(2)+"°C");
                textView4.setText(tempList1Param3.get(2)+"°C");
                break;
            case 3:
                textView1.setText("夜间平均温度");
                textView2.setText(tempList1Param1.get(3)+"°C");
                textView3.setText(tempList1Param2.get(3)+"°C");
                textView4.setText(tempList1Param3.get(3)+"°C");
                break;
        }
    }

    /**
     * Follows the same layout as fillTemperature but reads the H lists and adds a % suffix.
     */
    public final void fillHumidity(int position,TextView textView1, TextView textView2, TextView textView3, TextView textView4){
        List<String> humidityList1Param1 = param.getParam().getReport().get(0).getH();
        List<String> humidityList1Param2 = param.getParam().getReport().get(1).getH();
        List<String> humidityList1Param3 = param.getParam().getReport().get(2).getH();
        switch (position){
            case 0:
                textView1.setText("最大湿度");
                textView2.setText(humidityList1Param1.get(0)+"%");
                textView3.setText(humidityList1Param2.get(0)+"%");
                textView4.setText(humidityList1Param3.get(0)+"%");
                break;
            case 1:
                textView1.setText("最小湿度");
                textView2.setText(humidityList1Param1.get(1)+"%");
                textView3.setText(humidityList1Param2.get(1)+"%");
                textView4.setText(humidityList1Param3.get(1)+"%");
                break;
            case 2:
                textView1.setText("日间平均相对湿度");
                textView2.setText(humidityList1Param1.get(2)+"%");
                textView3.setText(humidityList1Param2.get(2)+"%");
                textView4.setText(humidityList1Param3.get(2)+"%");
                break;
            case 3:
                textView1.setText("夜间平均相对湿度");
                textView2.setText(humidityList1Param1.get(3)+"%");
                textView3.setText(humidityList1Param2.get(3)+"%");
                textView4.setText(humidityList1Param3.get(3)+"%");
                break;
        }
    }

    /**
     * Rows 0 and 1 add klux and klux.h units to L[0] and L[1]. Rows 2 and 3 show L[2] and L[3] as
     * sunrise and sunset times with no unit added.
     */
    public final void fillSunTime(int position,TextView textView1, TextView textView2, TextView textView3, TextView textView4,LinearLayout linearLayout){
        List<String> sunTimeList1Param1 = param.getParam().getReport().get(0).getL();
        List<String> sunTimeList1Param2 = param.getParam().getReport().get(1).getL();
        List<String> sunTimeList1Param3 = param.getParam().getReport().get(2).getL();
        switch (position){
            case 0:
                textView1.setText("最高光照");
                textView2.setText(sunTimeList1Param1.get(0)+"klux");
                textView3.setText(sunTimeList1Param2.get(0)+"klux");
                textView4.setText(sunTimeList1Param3.get(0)+"klux");
                break;
            case 1:
                textView1.setText("累积光照");
                textView2.setText(sunTimeList1Param1.get(1)+"klux.h");
                textView3.setText(sunTimeList1Param2.get(1)+"klux.h");
                textView4.setText(sunTimeList1Param3.get(1)+"klux.h");
                break;
            case 2:
                textView1.setText("日出时间");
                textView2.setText(sunTimeList1Param1.get(2));
                textView3.setText(sunTimeList1Param2.get(2));
                textView4.setText(sunTimeList1Param3.get(2));
                break;
            case 3:
                textView1.setText("日落时间");
                textView2.setText(sunTimeList1Param1.get(3));
                textView3.setText(sunTimeList1Param2.get(3));
                textView4.setText(sunTimeList1Param3.get(3));
                break;
        }
    }

    /**
     * Only rows 0 and 1 are shown, with m/s added to F[0] and F[1], so the F lists need only two
     * entries. For example, tapping the wind tab sets selectedIndex to 3 and leaves two visible
     * rows.
     */
    public final void fillWindSpeed(int position,TextView textView1, TextView textView2, TextView textView3, TextView textView4,LinearLayout linearLayout){
        List<String> windSpeedList1Param1 = param.getParam().getReport().get(0).getF();
        List<String> windSpeedList1Param2 = param.getParam().getReport().get(1).getF();
        List<String> windSpeedList1Param3 = param.getParam().getReport().get(2).getF();
        switch (position){
            case 0:
                textView1.setText("最大风速");
                textView2.setText(windSpeedList1Param1.get(0)+"m/s");
                textView3.setText(windSpeedList1Param2.get(0)+"m/s");
                textView4.setText(windSpeedList1Param3.get(0)+"m/s");
                break;
            case 1:
                textView1.setText("最小风速");
                textView2.setText(windSpeedList1Param1.get(1)+"m/s");
                textView3.setText(windSpeedList1Param2.get(1)+"m/s");
                textView4.setText(windSpeedList1Param3.get(1)+"m/s");
                break;
            case 2:
            case 3:
                // GONE removes the row's space from the list, not just its contents.
                linearLayout.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Shows only row 0, rain duration from the first R value of each report; the other three rows
     * are hidden. A value equal to ---- is shown as ----.
     */
    public final void fillRain(int position,TextView textView1, TextView textView2, TextView textView3, TextView textView4,LinearLayout linearLayout){
        // Only element 0 of each R list is read.
        List<String> rainList1Param1 = param.getParam().getReport().get(0).getR();
        List<String> rainList1Param2 = param.getParam().getReport().get(1).getR();
        List<String> rainList1Param3 = param.getParam().getReport().get(2).getR();
        switch (position){
            case 0:
                textView1.setText("降雨时长");
                if (!rainList1Param1.get(0).equals("----")) {
                    textView2.setText(rainList1Param1.get(0));
                }else{
                    textView2.setText("----");
                }
                if (!"----".equals(rainList1Param2.get(0))){
                  textView3.setText(rainList1Param2.get(0));
                }else{
                    textView3.setText("----");
                }
                if (!rainList1Param3.get(0).equals("----")) {
                  textView4.setText(rainList1Param3.get(0));
                }else{
                    textView4.setText("----");
                }
                break;
            case 1:
            case 2:
            case 3:
                linearLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills the tab bar with the five titles and turns each tap into a full rebind of the list.
     */
    public final void initTableBar() {
        tableItems = Arrays.asList(reportTitles);
        tableBar.setData(tableItems);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stored on the activity so that every later toBindViewHolder call, including
                // calls for recycled rows, uses the new tab.
                selectedIndex = position;
                // Rebinds all four rows at once. For example, tapping index 4 (rain) fills row 0
                // with R values and hides rows 1 to 3.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
