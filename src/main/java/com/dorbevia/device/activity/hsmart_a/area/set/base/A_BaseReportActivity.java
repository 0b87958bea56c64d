/*
 * Shows a temperature or humidity report as a list in which each row is one measurement label
 * followed by up to three values. Route extras are injected in onCreateView, and pageType then
 * picks the label array. The list adapter uses the same pageType to choose which parsed report
 * object fills each row. Row position doubles as the index into a fixed order of report fields, so
 * the label arrays and the switch cases in the two bind methods must keep the same order and
 * length.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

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
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId2;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId3;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.DateUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;

@Route(path = "/device/A_BaseReportActivity")
public class A_BaseReportActivity extends BaseQmttEventActivity {

    /**
     * Only 2 and 3 select labels and values; any other value, including the 0 default, yields an
     * empty list.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;//pageType = 2:温度报表 pageType = 3:湿度报表

    @Autowired(name = "titleType")
    public int titleType = 0;

    /**
     * Shown as the title bar text; after injection it may be null if the extra was missing.
     */
    @Autowired(name = "title")
    public String title = "";

    /**
     * Backs the adapter, so its size sets the row count; it stays an empty list unless loadLabels
     * replaces it.
     */
    public List<String> labels = new ArrayList<>();
    public List<String> extraLabels = new ArrayList<>();
    /**
     * Eight entries, in the order of bindTemperatureValues positions 0 to 7.
     */
    public String[] temperatureLabels = { //温度标签
            "\u6700\u9ad8\u6e29\u5ea6", "\u6700\u4f4e\u6e29\u5ea6",
            "\u65f6\u6bb51\u5e73\u5747\u6e29\u5ea6", "\u65f6\u6bb52\u5e73\u5747\u6e29\u5ea6",
            "\u65f6\u6bb53\u5e73\u5747\u6e29\u5ea6", "\u65f6\u6bb54\u5e73\u5747\u6e29\u5ea6",
            "\u767d\u5929\u5e73\u5747\u6e29\u5ea6", "\u591c\u95f4\u5e73\u5747\u6e29\u5ea6"
    };
    /**
     * Nine entries; the ninth row, position 8, is the only one bindHumidityValues fills from an
     * integer field rather than a string.
     */
    public String[] humidityLabels = {//湿度标签
            "\u6700\u6e7f\u5ea6", "\u6700\u4f4e\u6e7f\u5ea6", "\u65f6\u6bb51\u5e73\u5747\u6e7f\u5ea6",
            "\u65f6\u6bb52\u5e73\u5747\u6e7f\u5ea6", "\u65f6\u6bb53\u5e73\u5747\u6e7f\u5ea6",
            "\u65f6\u6bb54\u5e73\u5747\u6e7f\u5ea6", "\u767d\u5929\u5e73\u5747\u6e7f\u5ea6",
            "\u591c\u95f4\u5e73\u5747\u6e7f\u5ea6", "\u9664\u6e7f\u65f6\u95f4"
    };
    /**
     * Appended to every non-empty temperature value; percentUnit plays the same role for humidity
     * rows 0 to 7.
     */
    public String degreeUnit = "\u00b0C";
    public String percentUnit = "%";

    @BindView(R.id.rv)
    public RecyclerView rv;
    public LinearLayoutManager layoutManager;

    public ReportAdapter adapter;

    /**
     * Deserialized from the getParamId2 extra; temperature rows need it non-null with at least
     * three report entries, and param3 plays the same role for humidity rows.
     */
    @Autowired(name = "getParamId2")
    public A_GetParamId2 param2;
    @Autowired(name = "getParamId3")
    public A_GetParamId3 param3;
    @Autowired(name = "getParamId4")
    public A_GetParamId4 param4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds rv and linKc from the activity's layout; onCreateView relies on rv being set by
        // this point.
        ButterKnife.bind(this);
    }

    /**
     * Points labels at a fixed-size list view over the chosen array, so adding or removing through
     * labels would fail; values other than 2 or 3 leave labels as it was.
     */
    public final void loadLabels() {
        switch (pageType) {
            case 2:
                labels = Arrays.asList(temperatureLabels);
                break;
            case 3:
                labels = Arrays.asList(humidityLabels);
                break;
        }
    }

    @BindView(R.id.lin_kc)
    public LinearLayout linKc;

    /**
     * Builds the title bar with the theme color, white text, no back icon and the injected title,
     * so it must run after injection.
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
     * Adapter over the label list; as an inner class it reads the outer pageType on every bind, so
     * changing pageType after setup changes how later rows are filled.
     */
    public class ReportAdapter extends BaseAdapter<String> {

        public ReportAdapter(Context context, List<String> mData) {
            super(context, mData);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_report_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> mData) {
            // Column tv1 always gets the label; the value columns are filled only for page types 2
            // and 3.
            holder.setText(R.id.tv1, mData.get(position));
            switch (pageType) {
                case 2:
                    bindTemperatureValues(holder, position);
                    break;
                case 3:
                    bindHumidityValues(holder, position);
                    break;
            }
        }
    }

    /**
     * Fills the three value columns of one temperature row: report entries 0, 1 and 2 go to tv2,
     * tv3 and tv4, and the position picks the field (HT, LT, T1 to T4, DT, NT for 0 to 7). An
     * empty string leaves that column's text unchanged instead of writing a bare unit. For
     * example, position 2 with entry 0's T1 equal to "21" sets tv2 to "21" followed by degreeUnit.
     */
    public final void bindTemperatureValues(ViewHolder holder, int position) {
        // get(0) to get(2) throw if the report list holds fewer than three entries, and a null
        // param2 throws here on the first bound row.
        A_GetParamId2.ParamBean.ReportBean highReport = param2.getParam().getReport().get(0);
        A_GetParamId2.ParamBean.ReportBean statsReport = param2.getParam().getReport().get(1);
        A_GetParamId2.ParamBean.ReportBean currentReport = param2.getParam().getReport().get(2);
        switch (position) {
            case 0:
                // The check calls equals on the getter result, so a null value would throw rather
                // than be skipped.
                if (!highReport.getHT().equals("")) {
                    holder.setText(R.id.tv2, highReport.getHT() + degreeUnit);
                }
                if (!statsReport.getHT().equals("")) {
                    holder.setText(R.id.tv3, statsReport.getHT() + degreeUnit);
                }
                if (!currentReport.getHT().equals("")) {
                    holder.setText(R.id.tv4, currentReport.getHT() + degreeUnit);
                }
                break;
            case 1:
                if (!highReport.getLT().equals("")) {
                    holder.setText(R.id.tv2, highReport.getLT() + degreeUnit);
                }
                if (!statsReport.getLT().equals("")) {
                    holder.setText(R.id.tv3, statsReport.getLT() + degreeUnit);
                }
                if (!currentReport.getLT().equals("")) {
                    holder.setText(R.id.tv4, currentReport.getLT() + degreeUnit);
                }
                break;
            case 2:
                if (!highReport.getT1().equals("")) {
                    holder.setText(R.id.tv2, highReport.getT1() + degreeUnit);
                }
                if (!statsReport.getT1().equals("")) {
                    holder.setText(R.id.tv3, statsReport.getT1() + degreeUnit);
                }
                if (!currentReport.getT1().equals("")) {
                    holder.setText(R.id.tv4, currentReport.getT1() + degreeUnit);
                }
                break;
            case 3:
                if (!highReport.getT2().equals("")) {
                    holder.setText(R.id.tv2, highReport.getT2() + degreeUnit);
                }
                if (!statsReport.getT2().equals("")) {
                    holder.setText(R.id.tv3, statsReport.getT2() + degreeUnit);
                }
                if (!currentReport.getT2().equals("")) {
                    holder.setText(R.id.tv4, currentReport.getT2() + degreeUnit);
                }
                break;
            case 4:
                if (!highReport.getT3().equals("")) {
                    holder.setText(R.id.tv2, highReport.getT3() + degreeUnit);
                }
                if (!statsReport.getT3().equals("")) {
                    holder.setText(R.id.tv3, statsReport.getT3() + degreeUnit);
                }
                if (!currentReport.getT3().equals("")) {
                    holder.setText(R.id.tv4, currentReport.getT3() + degreeUnit);
                }
                break;
            case 5:
                if (!highReport.getT4().equals("")) {
                    holder.setText(R.id.tv2, highReport.getT4() + degreeUnit);
                }
                if (!statsReport.getT4().equals("")) {
                    holder.setText(R.id.tv3, statsReport.getT4() + degreeUnit);
                }
                if (!currentReport.getT4().equals("")) {
                    holder.setText(R.id.tv4, currentReport.getT4() + degreeUnit);
                }
                break;
            case 6:
                if (!highReport.getDT().equals("")) {
                    holder.setText(R.id.tv2, highReport.getDT() + degreeUnit);
                }
                if (!statsReport.getDT().equals("")) {
                    holder.setText(R.id.tv3, statsReport.getDT() + degreeUnit);
                }
                if (!currentReport.getDT().equals("")) {
                    holder.setText(R.id.tv4, currentReport.getDT() + degreeUnit);
                }
                break;
            case 7:
                if (!highReport.getNT().equals("")) {
                    holder.setText(R.id.tv2, highReport.getNT() + degreeUnit);
                }
                if (!statsReport.getNT().equals("")) {
                    holder.setText(R.id.tv3, statsReport.getNT() + degreeUnit);
                }
                if (!currentReport.getNT().equals("")) {
                    holder.setText(R.id.tv4, currentReport.getNT() + degreeUnit);
                }
                break;
        }
    }

    /**
     * Same scheme for humidity using param3: entries 0, 1 and 2 fill tv2, tv3 and tv4. Positions 0
     * to 7 read HH, LH, T1 to T4, DH and NH, each followed by percentUnit. Position 8 matches the
     * extra ninth label and reads HT as a number instead of text.
     */
    public final void bindHumidityValues(ViewHolder holder, int position) {
        A_GetParamId3.ParamBean.ReportBean highReport = param3.getParam().getReport().get(0);
        A_GetParamId3.ParamBean.ReportBean currentReport = param3.getParam().getReport().get(1);
        A_GetParamId3.ParamBean.ReportBean history = param3.getParam().getReport().get(2);
        switch (position) {
            case 0:
                if (!highReport.getHH().equals("")) {
                    holder.setText(R.id.tv2, highReport.getHH() + percentUnit);
                }
                if (!currentReport.getHH().equals("")) {
                    holder.setText(R.id.tv3, currentReport.getHH() + percentUnit);
                }
                if (!history.getHH().equals("")) {
                    holder.setText(R.id.tv4, history.getHH() + percentUnit);
                }
                break;
            case 1:
                if (!highReport.getLH().equals("")) {
                    holder.setText(R.id.tv2, highReport.getLH() + percentUnit);
                }
                if (!currentReport.getLH().equals("")) {
                    holder.setText(R.id.tv3, currentReport.getLH() + percentUnit);
                }
                if (!history.getLH().equals("")) {
                    holder.setText(R.id.tv4, history.getLH() + percentUnit);
                }
                break;
            case 2:
                if (!highReport.getT1().equals("")) {
                    holder.setText(R.id.tv2, highReport.getT1() + percentUnit);
                }
                if (!currentReport.getT1().equals("")) {
                    holder.setText(R.id.tv3, currentReport.getT1() + percentUnit);
                }
                if (!history.getT1().equals("")) {
                    holder.setText(R.id.tv4, history.getT1() + percentUnit);
                }
                break;
            case 3:
                if (!highReport.getT2().equals("")) {
                    holder.setText(R.id.tv2, highReport.getT2() + percentUnit);
                }
                if (!currentReport.getT2().equals("")) {
                    holder.setText(R.id.tv3, currentReport.getT2() + percentUnit);
                }
                if (!history.getT2().equals("")) {
                    holder.setText(R.id.tv4, history.getT2() + percentUnit);
                }
                break;
            case 4:
                if (!highReport.getT3().equals("")) {
                    holder.setText(R.id.tv2, highReport.getT3() + percentUnit);
                }
                if (!currentReport.getT3().equals("")) {
                    holder.setText(R.id.tv3, currentReport.getT3() + percentUnit);
                }
                if (!history.getT3().equals("")) {
                    holder.setText(R.id.tv4, history.getT3() + percentUnit);
                }
                break;
            case 5:
                if (!highReport.getT4().equals("")) {
                    holder.setText(R.id.tv2, highReport.getT4() + percentUnit);
                }
                if (!currentReport.getT4().equals("")) {
                    holder.setText(R.id.tv3, currentReport.getT4() + percentUnit);
                }
                if (!history.getT4().equals("")) {
                    holder.setText(R.id.tv4, history.getT4() + percentUnit);
                }
                break;
            case 6:
                if (!highReport.getDH().equals("")) {
                    holder.setText(R.id.tv2, highReport.getDH() + percentUnit);
                }
                if (!currentReport.getDH().equals("")) {
                    holder.setText(R.id.tv3, currentReport.getDH() + percentUnit);
                }
                if (!history.getDH().equals("")) {
                    holder.setText(R.id.tv4, history.getDH() + percentUnit);
                }
                break;
            case 7:
                if (!highReport.getNH().equals("")) {
                    holder.setText(R.id.tv2, highReport.getNH() + percentUnit);
                }
                if (!currentReport.getNH().equals("")) {
                    holder.setText(R.id.tv3, currentReport.getNH() + percentUnit);
                }
                if (!history.getNH().equals("")) {
                    holder.setText(R.id.tv4, history.getNH() + percentUnit);
                }
                break;
            case 8:
                //除湿时间, 0 表示无数据
                if (highReport.getHT() == 0) {
                    holder.setText(R.id.tv2, "--");
                } else {
                    holder.setText(R.id.tv2, DateUtils.formatTimeOfDayInt(highReport.getHT()));
                }
                if (currentReport.getHT() == 0) {
                    holder.setText(R.id.tv3, "--");
                } else {
                    holder.setText(R.id.tv3, DateUtils.formatTimeOfDayInt(currentReport.getHT()));
                }
                if (history.getHT() == 0) {
                    holder.setText(R.id.tv4, "--");
                } else {
                    holder.setText(R.id.tv4, DateUtils.formatTimeOfDayInt(history.getHT()));
                }
                break;
        }
    }

    @Override
    public void onCreateView() {
        // Injection must come first, because initTitle reads title and loadLabels reads pageType,
        // and both are set from the Intent here.
        ARouter.getInstance().inject(this);
        initTitle();
        loadLabels();
        // The adapter takes the labels list loaded just above, so it must be created after
        // loadLabels; rows bind lazily, so the report objects are read only when rows are shown.
        adapter = new ReportAdapter(this, labels);
        layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }

    @Override
    public int setStatusBarColor() {
        // Same theme color as the title bar background set in initTitle.
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain views with the ids rv and lin_kc, which the view binding
        // requires.
        return R.layout.activity_report_a;
    }
}
