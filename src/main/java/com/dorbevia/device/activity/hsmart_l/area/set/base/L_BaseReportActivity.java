/*
 * Shows a table of temperature or humidity report values that arrive as serialized beans in the
 * launch Intent. onCreateView first injects the Intent extras, then builds the title bar from
 * title, picks the row labels from pageType and attaches a ReportAdapter to the RecyclerView. Each
 * row's first column shows its label. The adapter then reads pageType from the enclosing activity
 * and fills the other three columns from the first three report entries of paramId2 (temperature)
 * or paramId3 (humidity), one entry per column. So pageType must be set before the list is bound,
 * and the matching bean must hold at least three report entries.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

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
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId2;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId3;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bar.TitleBar;
import app.util2.DateUtils;

@Route(path = "/device/L_BaseReportActivity")
public class L_BaseReportActivity extends BaseQmttEventActivity {
    //2温度 3湿度
    @Autowired(name = "pageType")
    public int pageType = 0;

    @Autowired(name = "titleType")
    public int titleType = 0;

    @Autowired(name = "title")
    public String title = "";

    /**
     * Parsed from the "getParamId2" JSON extra; bindTemperatureValue reads report entries 0 to 2
     * of it, so it must be non-null whenever pageType is 2.
     */
    @Autowired(name = "getParamId2")
    public L_GetParamId2 paramId2;
    /**
     * Parsed from the "getParamId3" JSON extra; bindHumidityValue reads report entries 0 to 2 of
     * it, so it must be non-null whenever pageType is 3.
     */
    @Autowired(name = "getParamId3")
    public L_GetParamId3 paramId3;
    @Autowired(name = "getParamId4")
    public L_GetParamId4 paramId4;

    @BindView(R.id.lin_kc)
    public LinearLayout linKc;
    @BindView(R.id.rv)
    public RecyclerView rv;

    public ReportAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Row labels handed to the adapter; if pageType is neither 2 nor 3 this stays an empty list,
     * which gives zero rows.
     */
    public List<String> itemTitles = new ArrayList<>();


    public List<String> extraItems = new ArrayList<>();

    /**
     * Eight temperature labels, in the same order as position cases 0 to 7 in
     * bindTemperatureValue.
     */
    public String[] nameState = {"最高温度", "最低温度", "时段1平均温度","时段2平均温度","时段3平均温度","时段4平均温度","白天平均温度","夜间平均温度"};
    /**
     * Nine humidity labels, one more than the temperature set; index 8 is the row that
     * bindHumidityValue fills with formatted times instead of percentages.
     */
    public String[] nameState2 = {"最湿度", "最低湿度", "时段1平均湿度","时段2平均湿度","时段3平均湿度","时段4平均湿度","白天平均湿度","夜间平均湿度","除湿时间"};

    /**
     * Suffix appended to each temperature value; unit2 is the suffix for humidity values.
     */
    public String unit1 = "°C";
    public String unit2 = "%";
    @Override
    public int getLayoutId() {
        return R.layout.activity_report_l;
    }

    /**
     * Must run after injection, since it reads pageType. Arrays.asList returns a fixed-size list
     * backed by the array, so adding to or removing from itemTitles afterwards throws
     * UnsupportedOperationException.
     */
    public final void loadItemTitles() {
        switch (pageType) {
            case 2:
                itemTitles = Arrays.asList(nameState);
                break;
            case 3:
                itemTitles = Arrays.asList(nameState2);
                break;
        }
    }



    /**
     * Non-static inner class, so toBindViewHolder can read the activity's current pageType and
     * pass the activity to the bind helpers.
     */
    public class ReportAdapter extends BaseAdapter<String> {

        public ReportAdapter(Context context, List<String> mList) {
            super(context, mList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_report_child;
        }


        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            // The label at this position goes to the first column. The type-specific method below
            // fills the value columns; for any other pageType they are left unset.
            String title = data.get(position);
            holder.setText(R.id.tv1, title);

            switch (pageType) {
                case 2:
                    bindTemperatureItem(L_BaseReportActivity.this, holder, position);
                    break;
                case 3:
                    bindHumidityItem(L_BaseReportActivity.this, holder, position);
                    break;

            }
        }
    }


    /**
     * Both static helpers only forward the same holder and position to the activity's matching
     * instance method.
     */
    public static void bindTemperatureItem(L_BaseReportActivity activity, ViewHolder holder, int position) {
        activity.bindTemperatureValue(holder, position);
    }

    public static void bindHumidityItem(L_BaseReportActivity activity, ViewHolder holder, int position) {
        activity.bindHumidityValue(holder, position);
    }


    /**
     * Each row is one measurement key, and tv2, tv3 and tv4 show that key from report entries 0, 1
     * and 2. Example: at position 2, if entry 0's T1 is "21.5", tv2 reads "21.5°C". An empty
     * string leaves that TextView's text unchanged. The report list needs at least three entries,
     * or get throws IndexOutOfBoundsException.
     */
    public final void bindTemperatureValue(ViewHolder holder, int position) {
        L_GetParamId2.ParamBean.ReportBean titlesHeight = paramId2.getParam().getReport().get(0);
        L_GetParamId2.ParamBean.ReportBean titlesLow = paramId2.getParam().getReport().get(1);
        L_GetParamId2.ParamBean.ReportBean titlesAvg = paramId2.getParam().getReport().get(2);
        // Positions 0 to 7 map in order to HT, LT, T1 to T4, DT and NT, the same order as
        // nameState; a position outside that range sets no value.
        switch (position) {
            case 0:

                if(!titlesHeight.getHT().equals("")){
                    holder.setText(R.id.tv2, titlesHeight.getHT() +unit1);
                }
                if(!titlesLow.getHT().equals("")){
                    holder.setText(R.id.tv3, titlesLow.getHT() +unit1);
                }
                if(!titlesAvg.getHT().equals("")){
                    holder.setText(R.id.tv4, titlesAvg.getHT() +unit1);
                }
                break;
            case 1:

                if(!titlesHeight.getLT().equals("")){
                    holder.setText(R.id.tv2, titlesHeight.getLT() +unit1);
                }
                if(!titlesLow.getLT().equals("")){
                    holder.setText(R.id.tv3, titlesLow.getLT() +unit1);
                }
                if(!titlesAvg.getLT().equals("")){
                    holder.setText(R.id.tv4, titlesAvg.getLT() +unit1);
                }
                break;
            case 2:

                if(!titlesHeight.getT1().equals("")){
                    holder.setText(R.id.tv2, titlesHeight.getT1() +unit1);
                }
                if(!titlesLow.getT1().equals("")){
                    holder.setText(R.id.tv3, titlesLow.getT1() +unit1);
                }
                if(!titlesAvg.getT1().equals("")){
                    holder.setText(R.id.tv4, titlesAvg.getT1() +unit1);
                }
                break;
            case 3:

                if(!titlesHeight.getT2().equals("")){
                    holder.setText(R.id.tv2, titlesHeight.getT2() +unit1);
                }
                if(!titlesLow.getT2().equals("")){
                    holder.setText(R.id.tv3, titlesLow.getT2() +unit1);
                }
                if(!titlesAvg.getT2().equals("")){
                    holder.setText(R.id.tv4, titlesAvg.getT2() +unit1);
                }
                break;
            case 4:

                if(!titlesHeight.getT3().equals("")){
                    holder.setText(R.id.tv2, titlesHeight.getT3() +unit1);
                }
                if(!titlesLow.getT3().equals("")){
                    holder.setText(R.id.tv3, titlesLow.getT3() +unit1);
                }
                if(!titlesAvg.getT3().equals("")){
                    holder.setText(R.id.tv4, titlesAvg.getT3() +unit1);
                }
                break;
            case 5:

                if(!titlesHeight.getT4().equals("")){
                    holder.setText(R.id.tv2, titlesHeight.getT4() +unit1);
                }
                if(!titlesLow.getT4().equals("")){
                    holder.setText(R.id.tv3, titlesLow.getT4() +unit1);
                }
                if(!titlesAvg.getT4().equals("")){
                    holder.setText(R.id.tv4, titlesAvg.getT4() +unit1);
                }
                break;
            case 6:

                if(!titlesHeight.getDT().equals("")){
                    holder.setText(R.id.tv2, titlesHeight.getDT() +unit1);
                }
                if(!titlesLow.getDT().equals("")){
                    holder.setText(R.id.tv3, titlesLow.getDT() +unit1);
                }
                if(!titlesAvg.getDT().equals("")){
                    holder.setText(R.id.tv4, titlesAvg.getDT() +unit1);
                }
                break;
            case 7:

                if(!titlesHeight.getNT().equals("")){
                    holder.setText(R.id.tv2, titlesHeight.getNT() +unit1);
                }
                if(!titlesLow.getNT().equals("")){
                    holder.setText(R.id.tv3, titlesLow.getNT() +unit1);
                }
                if(!titlesAvg.getNT().equals("")){
                    holder.setText(R.id.tv4, titlesAvg.getNT() +unit1);
                }
                break;

        }
    }

    /**
     * Same column layout as the temperature method, with % appended and rows 0 to 7 mapped to HH,
     * LH, T1 to T4, DH and NH.
     */
    public final void bindHumidityValue(ViewHolder holder, int position) {
        L_GetParamId3.ParamBean.ReportBean titlesHeight = paramId3.getParam().getReport().get(0);
        L_GetParamId3.ParamBean.ReportBean titlesLow = paramId3.getParam().getReport().get(1);
        L_GetParamId3.ParamBean.ReportBean titlesAvg = paramId3.getParam().getReport().get(2);

        switch (position) {
            case 0:
                if(!titlesHeight.getHH().equals("")){
                    holder.setText(R.id.tv2, titlesHeight.getHH() + unit2);
                }
                if(!titlesLow.getHH().equals("")){
                    holder.setText(R.id.tv3, titlesLow.getHH() + unit2);
                }
                if(!titlesAvg.getHH().equals("")){
                    holder.setText(R.id.tv4, titlesAvg.getHH() + unit2);
                }
                break;
            case 1:
                if(!titlesHeight.getLH().equals("")){
                    holder.setText(R.id.tv2, titlesHeight.getLH() + unit2);
                }
                if(!titlesLow.getLH().equals("")){
                    holder.setText(R.id.tv3, titlesLow.getLH() + unit2);
                }
                if(!titlesAvg.getLH().equals("")){
                    holder.setText(R.id.tv4, titlesAvg.getLH() + unit2);
                }
                break;
            case 2:
                if(!titlesHeight.getT1().equals("")){
                    holder.setText(R.id.tv2, titlesHeight.getT1() + unit2);
                }
                if(!titlesLow.getT1().equals("")){
                    holder.setText(R.id.tv3, titlesLow.getT1() + unit2);
                }
                if(!titlesAvg.getT1().equals("")){
                    holder.setText(R.id.tv4, titlesAvg.getT1() + unit2);
                }
                break;
            case 3:
                if(!titlesHeight.getT2().equals("")){
                    holder.setText(R.id.tv2, titlesHeight.getT2() + unit2);
                }
                if(!titlesLow.getT2().equals("")){
                    holder.setText(R.id.tv3, titlesLow.getT2() + unit2);
                }
                if(!titlesAvg.getT2().equals("")){
                    holder.setText(R.id.tv4, titlesAvg.getT2() + unit2);
                }
                break;
            case 4:
                if(!titlesHeight.getT3().equals("")){
                    holder.setText(R.id.tv2, titlesHeight.getT3() + unit2);
                }
                if(!titlesLow.getT3().equals("")){
                    holder.setText(R.id.tv3, titlesLow.getT3() + unit2);
                }
                if(!titlesAvg.getT3().equals("")){
                    holder.setText(R.id.tv4, titlesAvg.getT3() + unit2);
                }
                break;
            case 5:
                if(!titlesHeight.getT4().equals("")){
                    holder.setText(R.id.tv2, titlesHeight.getT4() + unit2);
                }
                if(!titlesLow.getT4().equals("")){
                    holder.setText(R.id.tv3, titlesLow.getT4() + unit2);
                }
                if(!titlesAvg.getT4().equals("")){
                    holder.setText(R.id.tv4, titlesAvg.getT4() + unit2);
                }
                break;
            case 6:
                if(!titlesHeight.getDH().equals("")){
                    holder.setText(R.id.tv2, titlesHeight.getDH() + unit2);
                }
                if(!titlesLow.getDH().equals("")){
                    holder.setText(R.id.tv3, titlesLow.getDH() + unit2);
                }
                if(!titlesAvg.getDH().equals("")){
                    holder.setText(R.id.tv4, titlesAvg.getDH() + unit2);
                }
                break;
            case 7:
                if(!titlesHeight.getNH().equals("")){
                    holder.setText(R.id.tv2, titlesHeight.getNH() + unit2);
                }
                if(!titlesLow.getNH().equals("")){
                    holder.setText(R.id.tv3, titlesLow.getNH() + unit2);
                }
                if(!titlesAvg.getNH().equals("")){
                    holder.setText(R.id.tv4, titlesAvg.getNH() + unit2);
                }
                break;
            case 8:
                // For this row getHT is compared as a number rather than a string: 0 shows "--",
                // and any other value goes through DateUtils.formatTimeOfDayInt. Unlike the rows
                // above, every column gets a value here.
                if(titlesHeight.getHT() == 0){
                    holder.setText(R.id.tv2,  "--");
                }else {
                    holder.setText(R.id.tv2, DateUtils.formatTimeOfDayInt(titlesHeight.getHT()));
                }

                if(titlesLow.getHT() == 0){
                    holder.setText(R.id.tv3, "--");
                }else {
                    holder.setText(R.id.tv3, DateUtils.formatTimeOfDayInt(titlesLow.getHT()));
                }
                if(titlesAvg.getHT() == 0){
                    holder.setText(R.id.tv4,  "--");
                }else {
                    holder.setText(R.id.tv4, DateUtils.formatTimeOfDayInt(titlesAvg.getHT()));
                }
                break;
        }
    }

    /**
     * Colors the bar with the theme color, hides the left back icon and shows title in white text;
     * title must already be injected, so this runs after the ARouter inject call.
     */
    public final void initTitle() {
        TitleBar.TitleBarBuilder builder = new TitleBar.TitleBarBuilder(this);
        builder.setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .createPresenter();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind finds rv and linKc by id in the activity's window, so these fields are
        // usable only after this call.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Injection comes first because initTitle uses title and loadItemTitles uses pageType;
        // without it pageType stays 0 and the list stays empty.
        ARouter.getInstance().inject(this);
        initTitle();

        loadItemTitles();

        // Rows come from itemTitles, so the row count is 8 for temperature, 9 for humidity and 0
        // otherwise.
        adapter = new ReportAdapter(this, itemTitles);

        layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }
}
