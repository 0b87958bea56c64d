/*
 * Shows a table in a RecyclerView with one row per metric label and three value columns, one per
 * entry of a parameter object's report list. onCreateView builds the label arrays from string
 * resources, injects the Intent extras, sets up the title bar, picks the labels by pageType and
 * attaches a ReportAdapter. Each row bind goes from ReportAdapter through a static forwarder into
 * bindTempValues or bindHumidityValues. These pick a report field by row position and append a
 * unit. pageType 2 reads param2 and pageType 3 reads param3.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId3;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bar.TitleBar;
import app.util2.DateUtils;

@Route(path = "/device/BaseReportActivity")
public class BaseReportActivity extends BaseQmttEventActivity {

    @BindView(R2.id.rv)
    public RecyclerView rv;
    public LinearLayoutManager layoutManager;

    /**
     * Selects the report kind: 2 gives the temperature rows from param2 and 3 gives the humidity
     * rows from param3. Any other value leaves the row list empty.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;

    @Autowired(name = "titleType")
    public int titleType = 0;

    /**
     * Shown in the title bar, and it becomes null when the launching Intent carries no title
     * extra.
     */
    @Autowired(name = "title")
    public String title = "";
    /**
     * Parsed from the getParamId2 string extra, and stays null when no SerializationService is
     * registered. bindTempValues dereferences it without a check, so pageType 2 needs it set.
     */
    @Autowired(name = "getParamId2")
    public GetParamId2 param2;
    @Autowired(name = "getParamId3")
    public GetParamId3 param3;
    @Autowired(name = "getParamId4")
    public GetParamId4 param4;


    /**
     * Starts empty and is replaced by updateTitleList with a fixed-size view of one label array;
     * its size is the row count.
     */
    public List<String> titleList = new ArrayList<>();
    public List<String> unusedList = new ArrayList<>();//其实没有用到
    public ReportAdapter adapter;
    /**
     * Eight labels for positions 0 to 7, whose order must match the switch cases in
     * bindTempValues.
     */
    public String[] tempTitles;
    /**
     * Nine labels; the ninth, at position 8, is the row that bindHumidityValues fills with
     * formatted times.
     */
    public String[] humidityTitles;
    /**
     * Appended to every non-empty temperature value, so "25" is shown as "25°C".
     */
    public String tempUnit = "°C";
    public String humidityUnit = "%";
    @BindView(R2.id.lin_kc)
    public LinearLayout linKc;

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills rv and linKc from the content view, which must already be set at
        // this point.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // The arrays are built here rather than in field initializers because getString needs the
        // activity's resources.
        tempTitles = new String[]{getString(R.string.zgwd_), getString(R.string.zdwd), getString(R.string.sd1pjwd), getString(R.string.sd2pjwd), getString(R.string.sd3pjwd), getString(R.string.sd4pjwd), getString(R.string.wtpjwd), getString(R.string.yjpjwd)};
        humidityTitles = new String[]{getString(R.string.zgsd), getString(R.string.zdsd), getString(R.string.sd1pjsd), getString(R.string.sd2pjsd), getString(R.string.sd3pjsd), getString(R.string.sd4pjsd), getString(R.string.btpjsd), getString(R.string.yjpjsd), getString(R.string.cssj)};
        // Injection must come before initTitle and updateTitleList, which read title and pageType;
        // before it those fields still hold their defaults.
        ARouter.getInstance().inject(this);
        initTitle();
        updateTitleList();
        // titleList is handed to the adapter here, so it must already have been chosen by
        // pageType.
        adapter = new ReportAdapter(this, titleList);
        layoutManager = new LinearLayoutManager(this);
        // rv must already have been bound in onCreate, or this line dereferences null.
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the chosen array. For any pageType other
     * than 2 or 3, the initial empty list stays and the table has no rows.
     */
    public final void updateTitleList() {
        switch (pageType) {
            case 2:
                titleList = Arrays.asList(tempTitles);
                break;
            case 3:
                titleList = Arrays.asList(humidityTitles);
                break;
        }
    }

    /**
     * Runs after injection, so setTitle receives the passed title, which is null when the extra
     * was missing.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(com.base.R.color.colorTheme)).setShowLeftBackIcon(false).setTextColor(getResources().getColor(com.base.R.color.white)).setTitle(title).createPresenter();
    }

    /**
     * This is an inner class rather than a static one, so each bind reads the activity's current
     * pageType and parameter objects.
     */
    public class ReportAdapter extends BaseAdapter<String> {
        public ReportAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_report_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> mDatas) {
            holder.setText(R.id.tv1, mDatas.get(position));
            switch (pageType) {
                case 2:
                    bindTempReport(BaseReportActivity.this, holder, position);
                    break;
                case 3:
                    bindHumidityReport(BaseReportActivity.this, holder, position);
                    break;
            }
        }
    }

    /**
     * Static forwarders that take the activity explicitly; each only calls the matching instance
     * binder.
     */
    public static void bindTempReport(BaseReportActivity activity, ViewHolder holder, int position) {
        activity.bindTempValues(holder, position);
    }

    public static void bindHumidityReport(BaseReportActivity activity, ViewHolder holder, int position) {
        activity.bindHumidityValues(holder, position);
    }

    /**
     * Row position selects the report field: 0 HT, 1 LT, 2 T1, 3 T2, 4 T3, 5 T4, 6 DT, 7 NT. Each
     * field is read from three reports into tv2, tv3 and tv4. Position 8 or higher matches no case
     * and leaves all three cells blank.
     */
    public final void bindTempValues(ViewHolder holder, int position) {
        // Indices 0 to 2 are read without a size check, so the report list must hold at least
        // three entries or get throws IndexOutOfBoundsException. Entries beyond the third are
        // never shown.
        GetParamId2.ParamBean.ReportBean report1 = param2.getParam().getReport().get(0);
        GetParamId2.ParamBean.ReportBean report2 = param2.getParam().getReport().get(1);
        GetParamId2.ParamBean.ReportBean report3 = param2.getParam().getReport().get(2);
        // Clearing first matters because RecyclerView reuses view holders; otherwise a cell with
        // an empty value would keep the text of the row bound before it.
        holder.setText(R.id.tv2, "");
        holder.setText(R.id.tv3, "");
        holder.setText(R.id.tv4, "");
        switch (position) {
            case 0:
                // An empty value leaves this cell cleared.
                if (!report1.getHT().equals("")) {
                    // equals is called on the value returned by the getter, so that value must not
                    // be null. For example, if report1 HT is "31" and report2 HT is "", tv2 shows
                    // "31°C" and tv3 stays blank.
                    holder.setText(R.id.tv2, report1.getHT() + tempUnit);
                }
                if (!report2.getHT().equals("")) {
                    holder.setText(R.id.tv3, report2.getHT() + tempUnit);
                }
                if (!report3.getHT().equals("")) {
                    holder.setText(R.id.tv4, report3.getHT() + tempUnit);
                }
                break;
            case 1: {
                if (!report1.getLT().equals("")) {
                    holder.setText(R.id.tv2, report1.getLT() + tempUnit);
                }
                if (!report2.getLT().equals("")) {
                    holder.setText(R.id.tv3, report2.getLT() + tempUnit);
                }
                if (!report3.getLT().equals("")) {
                    holder.setText(R.id.tv4, report3.getLT() + tempUnit);
                }
            }
            break;
            case 2: {
                if (!report1.getT1().equals("")) {
                    holder.setText(R.id.tv2, report1.getT1() + tempUnit);
                }
                if (!report2.getT1().equals("")) {
                    holder.setText(R.id.tv3, report2.getT1() + tempUnit);
                }
                if (!report3.getT1().equals("")) {
                    holder.setText(R.id.tv4, report3.getT1() + tempUnit);
                }
            }
            break;
            case 3: {
                if (!report1.getT2().equals("")) {
                    holder.setText(R.id.tv2, report1.getT2() + tempUnit);
                }
                if (!report2.getT2().equals("")) {
                    holder.setText(R.id.tv3, report2.getT2() + tempUnit);
                }
                if (!report3.getT2().equals("")) {
                    holder.setText(R.id.tv4, report3.getT2() + tempUnit);
                }
            }
            break;
            case 4: {
                if (!report1.getT3().equals("")) {
                    holder.setText(R.id.tv2, report1.getT3() + tempUnit);
                }
                if (!report2.getT3().equals("")) {
                    holder.setText(R.id.tv3, report2.getT3() + tempUnit);
                }
                if (!report3.getT3().equals("")) {
                    holder.setText(R.id.tv4, report3.getT3() + tempUnit);
                }
            }
            break;
            case 5: {
                if (!report1.getT4().equals("")) {
                    holder.setText(R.id.tv2, report1.getT4() + tempUnit);
                }
                if (!report2.getT4().equals("")) {
                    holder.setText(R.id.tv3, report2.getT4() + tempUnit);
                }
                if (!report3.getT4().equals("")) {
                    holder.setText(R.id.tv4, report3.getT4() + tempUnit);
                }
            }
            break;
            case 6: {
                if (!report1.getDT().equals("")) {
                    holder.setText(R.id.tv2, report1.getDT() + tempUnit);
                }
                if (!report2.getDT().equals("")) {
                    holder.setText(R.id.tv3, report2.getDT() + tempUnit);
                }
                if (!report3.getDT().equals("")) {
                    holder.setText(R.id.tv4, report3.getDT() + tempUnit);
                }
            }
            break;
            case 7: {
                if (!report1.getNT().equals("")) {
                    holder.setText(R.id.tv2, report1.getNT() + tempUnit);
                }
                if (!report2.getNT().equals("")) {
                    holder.setText(R.id.tv3, report2.getNT() + tempUnit);
                }
                if (!report3.getNT().equals("")) {
                    holder.setText(R.id.tv4, report3.getNT() + tempUnit);
                }
            }
            break;
        }


    }

    /**
     * Follows the same scheme as bindTempValues but over param3 with the humidity unit, and it
     * adds a ninth row. Positions 0 to 7 read HH, LH, T1, T2, T3, T4, DH and NH, and position 8
     * reads the numeric HT.
     */
    public final void bindHumidityValues(ViewHolder holder, int position) {
        // The same precondition as the temperature binder applies: param3 must be set and must
        // hold at least three report entries.
        GetParamId3.ParamBean.ReportBean report1 = param3.getParam().getReport().get(0);
        GetParamId3.ParamBean.ReportBean report2 = param3.getParam().getReport().get(1);
        GetParamId3.ParamBean.ReportBean report3 = param3.getParam().getReport().get(2);
        holder.setText(R.id.tv2, "");
        holder.setText(R.id.tv3, "");
        holder.setText(R.id.tv4, "");
        switch (position) {
            case 0:
                if (!report1.getHH().equals("")) {
                    // For example, an HH of "60" is shown as "60%".
                    holder.setText(R.id.tv2, report1.getHH() + humidityUnit);
                }
                if (!report2.getHH().equals("")) {
                    holder.setText(R.id.tv3, report2.getHH() + humidityUnit);
                }
                if (!report3.getHH().equals("")) {
                    holder.setText(R.id.tv4, report3.getHH() + humidityUnit);
                }
                break;
            case 1: {
                if (!report1.getLH().equals("")) {
                    holder.setText(R.id.tv2, report1.getLH() + humidityUnit);
                }
                if (!report2.getLH().equals("")) {
                    holder.setText(R.id.tv3, report2.getLH() + humidityUnit);
                }
                if (!report3.getLH().equals("")) {
                    holder.setText(R.id.tv4, report3.getLH() + humidityUnit);
                }
            }
            break;
            case 2: {
                if (!report1.getT1().equals("")) {
                    holder.setText(R.id.tv2, report1.getT1() + humidityUnit);
                }
                if (!report2.getT1().equals("")) {
                    holder.setText(R.id.tv3, report2.getT1() + humidityUnit);
                }
                if (!report3.getT1().equals("")) {
                    holder.setText(R.id.tv4, report3.getT1() + humidityUnit);
                }
            }
            break;
            case 3: {
                if (!report1.getT2().equals("")) {
                    holder.setText(R.id.tv2, report1.getT2() + humidityUnit);
                }
                if (!report2.getT2().equals("")) {
                    holder.setText(R.id.tv3, report2.getT2() + humidityUnit);
                }
                if (!report3.getT2().equals("")) {
                    holder.setText(R.id.tv4, report3.getT2() + humidityUnit);
                }
            }
            break;
            case 4: {
                if (!report1.getT3().equals("")) {
                    holder.setText(R.id.tv2, report1.getT3() + humidityUnit);
                }
                if (!report2.getT3().equals("")) {
                    holder.setText(R.id.tv3, report2.getT3() + humidityUnit);
                }
                if (!report3.getT3().equals("")) {
                    holder.setText(R.id.tv4, report3.getT3() + humidityUnit);
                }
            }
            break;
            case 5: {
                if (!report1.getT4().equals("")) {
                    holder.setText(R.id.tv2, report1.getT4() + humidityUnit);
                }
                if (!report2.getT4().equals("")) {
                    holder.setText(R.id.tv3, report2.getT4() + humidityUnit);
                }
                if (!report3.getT4().equals("")) {
                    holder.setText(R.id.tv4, report3.getT4() + humidityUnit);
                }
            }
            break;
            case 6: {
                if (!report1.getDH().equals("")) {
                    holder.setText(R.id.tv2, report1.getDH() + humidityUnit);
                }
                if (!report2.getDH().equals("")) {
                    holder.setText(R.id.tv3, report2.getDH() + humidityUnit);
                }
                if (!report3.getDH().equals("")) {
                    holder.setText(R.id.tv4, report3.getDH() + humidityUnit);
                }
            }
            break;
            case 7: {
                if (!report1.getNH().equals("")) {
                    holder.setText(R.id.tv2, report1.getNH() + humidityUnit);
                }
                if (!report2.getNH().equals("")) {
                    holder.setText(R.id.tv3, report2.getNH() + humidityUnit);
                }
                if (!report3.getNH().equals("")) {
                    holder.setText(R.id.tv4, report3.getNH() + humidityUnit);
                }
            }
            break;
            case 8: {
                // a time of 0 means no value, shown as "--"
                if (report1.getHT() == 0) {
                    holder.setText(R.id.tv2, "--");
                } else {
                    // Any nonzero value, including a negative one, goes to
                    // DateUtils.formatTimeOfDayInt; only exactly 0 shows the placeholder.
                    holder.setText(R.id.tv2, DateUtils.formatTimeOfDayInt(report1.getHT()));
                }
                if (report2.getHT() == 0) {
                    holder.setText(R.id.tv3, "--");
                } else {
                    holder.setText(R.id.tv3, DateUtils.formatTimeOfDayInt(report2.getHT()));
                }
                if (report3.getHT() == 0) {
                    holder.setText(R.id.tv4, "--");
                } else {
                    holder.setText(R.id.tv4, DateUtils.formatTimeOfDayInt(report3.getHT()));
                }
            }
            break;
        }
    }


}
