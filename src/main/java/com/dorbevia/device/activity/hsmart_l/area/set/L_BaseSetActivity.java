/*
 * Shows a list of tab rows for one device area and opens a detail page when a row is tapped. The
 * routed pageType picks three things: the row labels, the parameter id requested over MQTT, and
 * the per-row route table used while binding. requestParam sends each request. Replies come back
 * on the event bus, are filtered to getParamTopic messages, and are stored in the field matching
 * Data.Id, which click handlers read at tap time. A five-second timer calls dismiss() if no reply
 * arrives, and each handled reply switches the multi-state view to content.
 */
package com.dorbevia.device.activity.hsmart_l.area.set;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppBarActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_AreaData;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId1;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId10;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId11;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId12;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId13;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId15;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId2;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId3;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId4;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId5;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId6;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId7;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId8;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId9;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event2.ApiResult;

import json.JsonUtil;

import mqtt2.TopicPaths20;
import mqtt2.MqttEventDispatcher;

import debug.DebugLog;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

@Route(path = "/device/L_BaseSetActivity")
public class L_BaseSetActivity extends BaseAppBarActivity {

    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.rv)
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Row labels for the list. loadTabs replaces this with a fixed-size Arrays.asList view over
     * one of the tab arrays. A row's position indexes both this list and the case table in the
     * matching bindParamRowN.
     */
    public List<String> stateLabels = new ArrayList<>();
    public StatusAdapter adapter;
    /**
     * Each paramN holds the latest parsed getParamTopic reply whose Data.Id is N, or null until
     * one arrives. There is no field for id 14. Click handlers read these fields at tap time, so a
     * newer reply is used without rebinding the row.
     */
    public L_GetParamId1 param1;
    public L_GetParamId2 param2;
    public L_GetParamId3 param3;
    public L_GetParamId4 param4;
    public L_GetParamId5 param5;
    public L_GetParamId6 param6;
    public L_GetParamId7 param7;
    public L_GetParamId8 param8;
    public L_GetParamId9 param9;
    public L_GetParamId10 param10;
    public L_GetParamId11 param11;
    public L_GetParamId12 param12;
    public L_GetParamId13 param13;
    public L_GetParamId15 param15;
    /**
     * Valid values are 1 to 13 and 15. Any other value, including the default 0, leaves
     * stateLabels empty and sends no request. In that case nothing here moves the view out of its
     * loading state unless some getParamTopic reply arrives.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";
    /**
     * Shown in the tv2 text of position 1 for the page types whose bind method sets it.
     */
    @Autowired(name = "timeStr")
    public String timeStr = "";
    /**
     * Sent in every parameter request and forwarded to every page opened from a row.
     */
    @Autowired(name = "zone")
    public int zone = 0;

    // 各 pageType 对应的页面标签
    public String[] settingTabs = {"图表", "状态", "设置"};
    /**
     * Each array's order must match the position cases in the bind method for its pageType. For
     * example, pageType 2 uses this array, and index 3 ("报警") is the position that bindParamRow2
     * routes to L_BaseAlarmActivity.
     */
    public String[] reportAlarmTabs = {"图表", "状态", "报告", "报警", "配置"};

    public String[] fullTabs = {"图表", "状态", "设置", "报告", "报警", "配置"};
    /**
     * This array and advancedSettingAltTabs hold the same labels, but pageType 4 and 5 route the
     * same positions to different pages.
     */
    public String[] advancedSettingTabs = {"图表", "状态", "设置", "高级设置", "报告", "配置"};

    public String[] advancedSettingAltTabs = {"图表", "状态", "设置", "高级设置", "报告", "配置"};
    public String[] statusAdvancedTabs = {"图表", "状态", "高级状态", "设置", "高级设置", "报告", "配置"};

    public String[] reportTabs = {"图表", "状态", "设置", "报告"};
    public String[] advancedReportTabs = {"图表", "状态", "设置", "高级设置", "报告"};

    public String[] settingReportTabs = {"图表", "状态", "设置", "报告"};
    public String[] advancedConfigTabs = {"图表", "状态", "设置", "高级设置", "报告", "配置"};

    public String[] advancedConfigAltTabs = {"图表", "状态", "设置", "高级设置", "报告", "配置"};
    /**
     * Used by pageType 12. bindParamRow12 shows the single-point rows (1 and 4) only when the
     * reply's SIN list has entries. It shows rows 2, 3 and 5 only when DOU has entries.
     */
    public String[] dualStateTabs = {"图表", "单点设备状态", "双点设备状态", "设置", "单点设备报告", "双点设备报告"};

    public String[] reportConfigTabs = {"图表", "状态", "报告", "配置"};
    /**
     * Used by pageType 15. It has no chart row, so position 0 is the state page.
     */
    public String[] statusSettingTabs = {"状态", "设置"};

    /**
     * Armed by requestParam and cancelled when a reply is handled or the activity is destroyed.
     */
    public CountDownTimer timeoutTimer;
    /**
     * True until the first getParamTopic reply is handled. While it is true, requestParam skips
     * showLoading().
     */
    public boolean firstLoad;

    /**
     * The timer is built once here and reused by every request. It runs for 5000 ms and its 1000
     * ms ticks do nothing.
     */
    public L_BaseSetActivity() {
        // 请求超时后关闭加载提示
        this.timeoutTimer = new CountDownTimer(5000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Only dismiss() runs on timeout. The multi-state view is not touched, so it keeps
                // whatever state it was in.
                dismiss();
            }
        };
        this.firstLoad = true;
    }

    /**
     * An inner (non-static) class, so binding can read the outer pageType, timeStr, zone and
     * paramN fields directly.
     */
    public class StatusAdapter extends BaseAdapter<String> {
        public StatusAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_state;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, data.get(position));
            ImageView img = holder.getView(R.id.iv1);

            // There is no case for 14 or out-of-range values. Such rows get only their label and
            // no click handler from this method.
            switch (pageType) {
                case 1: bindParamRow1(holder, position, linParent, data); break;
                case 2: bindParamRow2(holder, position, linParent, data); break;
                case 3: bindParamRow3(holder, position, linParent, data); break;
                case 4: bindParamRow4(holder, position, linParent, data); break;
                case 5: bindParamRow5(holder, position, linParent, data); break;
                case 6: bindParamRow6(holder, position, linParent, data); break;
                case 7: bindParamRow7(holder, position, linParent, data); break;
                case 8: bindParamRow8(holder, position, linParent, data); break;
                case 9: bindParamRow9(holder, position, linParent, data); break;
                case 10: bindParamRow10(holder, position, linParent, data); break;
                case 11: bindParamRow11(holder, position, linParent, data); break;
                case 12: bindParamRow12(holder, position, linParent, data); break;
                case 13: bindParamRow13(holder, position, linParent, data); break;
                case 15: bindParamRow15(holder, position, linParent, data); break;
            }
        }
    }

    /**
     * Maps the row position to a target route, then attaches a click handler. The handler opens
     * the route with pageType, the row label as title, param1 under the key getParamId1, and zone.
     * Positions follow settingTabs: 0 is the chart, 1 is the state page (which also shows
     * timeStr), and 2 is the time setting page.
     */
    public final void bindParamRow1(ViewHolder holder, int position, LinearLayout linParent, List<String> data) {
        String route = "";
        switch (position) {
            case 0:
                route = "/device/L_HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                route = "/device/L_BaseStateActivity";
                break;
            case 2:
                route = "/device/L_BaseTimeSetActivity";
                break;
        }
        // The anonymous listener can only capture an effectively final local, and route is
        // reassigned inside the switch.
        String finalRoute = route;
        linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the id-1 reply arrives do nothing. After it arrives, the handler
                // sends whatever param1 holds at tap time.
                if (param1 != null) {
                    ARouter.getInstance().build(finalRoute)
                            .withInt("pageType", pageType)
                            .withString("title", data.get(position))
                            .withObject("getParamId1", param1)
                            .withInt("zone", zone)
                            .navigation();
                }
            }
        });
    }

    /**
     * Positions follow reportAlarmTabs. There is no settings row, so positions 2 to 4 go to the
     * report, alarm and config pages.
     */
    public final void bindParamRow2(ViewHolder holder, int position, LinearLayout linParent, List<String> data) {
        String route = "";
        switch (position) {
            case 0:
                route = "/device/L_HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                route = "/device/L_BaseStateActivity";
                break;
            case 2:
                route = "/device/L_BaseReportActivity";
                break;
            case 3:
                route = "/device/L_BaseAlarmActivity";
                break;
            case 4:
                route = "/device/L_BaseConfigActivity";
                break;
        }
        String finalRoute = route;
        linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (param2 != null) {
                    ARouter.getInstance().build(finalRoute)
                            .withInt("pageType", pageType)
                            .withString("title", data.get(position))
                            .withObject("getParamId2", param2)
                            .withInt("zone", zone)
                            .navigation();
                }
            }
        });
    }

    /**
     * Positions follow fullTabs. Position 2 opens L_SDSetActivity, and positions 3 to 5 go to
     * report, alarm and config.
     */
    public final void bindParamRow3(ViewHolder holder, int position, LinearLayout linParent, List<String> data) {
        String route = "";
        switch (position) {
            case 0:
                route = "/device/L_HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                route = "/device/L_BaseStateActivity";
                break;
            case 2:
                route = "/device/L_SDSetActivity";
                break;
            case 3:
                route = "/device/L_BaseReportActivity";
                break;
            case 4:
                route = "/device/L_BaseAlarmActivity";
                break;
            case 5:
                route = "/device/L_BaseConfigActivity";
                break;
        }
        String finalRoute = route;
        linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (param3 != null) {
                    ARouter.getInstance().build(finalRoute)
                            .withInt("pageType", pageType)
                            .withString("title", data.get(position))
                            .withObject("getParamId3", param3)
                            .withInt("zone", zone)
                            .navigation();
                }
            }
        });
    }

    /**
     * Positions follow advancedSettingTabs. Positions 2 ("设置") and 3 ("高级设置") share
     * L_KCSetActivity and are told apart by the setType extra, 0 or 1. For example, tapping
     * position 3 sends setType 1.
     */
    public final void bindParamRow4(ViewHolder holder, int position, LinearLayout linParent, List<String> data) {
        String route = "";
        int setType = 0;
        switch (position) {
            case 0:
                route = "/device/L_HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                route = "/device/L_BaseStateActivity";
                break;
            case 2:
                route = "/device/L_KCSetActivity";
                break;
            case 3:
                route = "/device/L_KCSetActivity";
                setType = 1;
                break;
            case 4:
                route = "/device/L_BaseDvReportActivity";
                break;
            case 5:
                route = "/device/L_BaseDvConfigActivity";
                break;
        }
        String finalRoute = route;
        // This copy is needed for the same capture reason as finalRoute. Every other position
        // sends setType 0.
        int finalSetType = setType;
        linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (param4 != null) {
                    ARouter.getInstance().build(finalRoute)
                            .withInt("pageType", pageType)
                            .withString("title", data.get(position))
                            .withObject("getParamId4", param4)
                            .withInt("setType", finalSetType)
                            .withInt("zone", zone)
                            .navigation();
                }
            }
        });
    }

    /**
     * Positions follow advancedSettingAltTabs. Unlike pageType 4, the settings and advanced
     * settings rows open two different activities, and no setType is sent.
     */
    public final void bindParamRow5(ViewHolder holder, int position, LinearLayout linParent, List<String> data) {
        String route = "";
        switch (position) {
            case 0:
                route = "/device/L_HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                route = "/device/L_BaseStateActivity";
                break;
            case 2:
                route = "/device/L_JWsetActivity";
                break;
            case 3:
                route = "/device/L_JWHsetActivity";
                break;
            case 4:
                route = "/device/L_BaseDvReportActivity";
                break;
            case 5:
                route = "/device/L_BaseDvConfigActivity";
                break;
        }
        String finalRoute = route;
        linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (param5 != null) {
                    ARouter.getInstance().build(finalRoute)
                            .withInt("pageType", pageType)
                            .withString("title", data.get(position))
                            .withObject("getParamId5", param5)
                            .withInt("zone", zone)
                            .navigation();
                }
            }
        });
    }

    /**
     * Positions follow statusAdvancedTabs, which has seven rows. Positions 1 and 2 open separate
     * state pages, and positions 3 and 4 open separate settings pages.
     */
    public final void bindParamRow6(ViewHolder holder, int position, LinearLayout linParent, List<String> data) {
        String route = "";
        switch (position) {
            case 0:
                route = "/device/L_HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                route = "/device/L_BaseDvStateActivity";
                break;
            case 2:
                route = "/device/L_BaseHStateActivity";
                break;
            case 3:
                route = "/device/L_LMSetActivity";
                break;
            case 4:
                route = "/device/L_LMHSetActivity";
                break;
            case 5:
                route = "/device/L_BaseDvReportActivity";
                break;
            case 6:
                route = "/device/L_BaseDvConfigActivity";
                break;
        }
        String finalRoute = route;
        linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (param6 != null) {
                    ARouter.getInstance().build(finalRoute)
                            .withInt("pageType", pageType)
                            .withString("title", data.get(position))
                            .withObject("getParamId6", param6)
                            .withInt("zone", zone)
                            .navigation();
                }
            }
        });
    }

    /**
     * Positions follow reportTabs: chart, state, settings and report.
     */
    public final void bindParamRow7(ViewHolder holder, int position, LinearLayout linParent, List<String> data) {
        String route = "";
        switch (position) {
            case 0:
                route = "/device/L_HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                route = "/device/L_BaseDvStateActivity";
                break;
            case 2:
                route = "/device/L_BaseDvSetActivity";
                break;
            case 3:
                route = "/device/L_BaseDvReportActivity";
                break;
        }
        String finalRoute = route;
        // Logs the chosen route each time a row is bound, not when it is tapped.
        DebugLog.log(finalRoute);
        linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (param7 != null) {
                    ARouter.getInstance().build(finalRoute)
                            .withInt("pageType", pageType)
                            .withString("title", data.get(position))
                            .withObject("getParamId7", param7)
                            .withInt("zone", zone)
                            .navigation();
                }
            }
        });
    }

    /**
     * Positions follow advancedReportTabs. Position 3 is the only row whose visibility depends on
     * the reply.
     */
    public final void bindParamRow8(ViewHolder holder, int position, LinearLayout linParent, List<String> data) {
        String route = "";
        linParent.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                route = "/device/L_HSmartDataStateChartActivity";
                break;
            case 1:
                // For pageType 8, loadTabs empties timeStr. An id-8 reply then sets it to "阶段"
                // followed by T+1 and refreshes the list.
                holder.setText(R.id.tv2, timeStr);
                route = "/device/L_BaseDvStateActivity";
                break;
            case 2:
                route = "/device/L_BaseParamSetActivity";
                break;
            case 3:
                // Every row is reset to visible above because recycled rows keep whatever
                // visibility they had before. A null H_Set hides the row.
                if (param8.getParam().getH_Set() == null) {
                    linParent.setVisibility(View.GONE);
                } else {
                    linParent.setVisibility(View.VISIBLE);
                }
                route = "/device/L_MwHSetActivity";
                break;
            case 4:
                route = "/device/L_BaseDvReportActivity";
                break;
        }
        String finalRoute = route;
        linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (param8 != null) {
                    ARouter.getInstance().build(finalRoute)
                            .withInt("pageType", pageType)
                            .withString("title", data.get(position))
                            .withObject("getParamId8", param8)
                            .withInt("zone", zone)
                            .navigation();
                }
            }
        });
    }

    /**
     * Positions follow settingReportTabs. The routes match pageType 8 except that there is no
     * advanced settings row.
     */
    public final void bindParamRow9(ViewHolder holder, int position, LinearLayout linParent, List<String> data) {
        String route = "";
        switch (position) {
            case 0:
                route = "/device/L_HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                route = "/device/L_BaseDvStateActivity";
                break;
            case 2:
                route = "/device/L_BaseParamSetActivity";
                break;
            case 3:
                route = "/device/L_BaseDvReportActivity";
                break;
        }
        String finalRoute = route;
        linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (param9 != null) {
                    ARouter.getInstance().build(finalRoute)
                            .withInt("pageType", pageType)
                            .withString("title", data.get(position))
                            .withObject("getParamId9", param9)
                            .withInt("zone", zone)
                            .navigation();
                }
            }
        });
    }

    /**
     * Positions follow advancedConfigTabs. Positions 2 and 3 share L_GZBaseSetActivity and are
     * told apart by the type extra, 0 or 1. This page type never writes timeStr into tv2.
     */
    public final void bindParamRow10(ViewHolder holder, int position, LinearLayout linParent, List<String> data) {
        String route = "";
        int type = 0;
        switch (position) {
            case 0:
                route = "/device/L_HSmartDataStateChartActivity";
                break;
            case 1:
                route = "/device/L_BaseDvStateActivity";
                break;
            case 2:
                route = "/device/L_GZBaseSetActivity";
                break;
            case 3:
                route = "/device/L_GZBaseSetActivity";
                type = 1;
                break;
            case 4:
                route = "/device/L_BaseDvReportActivity";
                break;
            case 5:
                route = "/device/L_BaseDvConfigActivity";
                break;
        }
        String finalRoute = route;
        // Every position other than 3 sends type 0.
        int finalType = type;
        linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (param10 != null) {
                    ARouter.getInstance().build(finalRoute)
                            .withInt("pageType", pageType)
                            .withInt("type", finalType)
                            .withString("title", data.get(position))
                            .withObject("getParamId10", param10)
                            .withInt("zone", zone)
                            .navigation();
                }
            }
        });
    }

    /**
     * This has the same structure as pageType 10, but positions 2 and 3 open L_CO2BaseSetActivity
     * with type 0 or 1.
     */
    public final void bindParamRow11(ViewHolder holder, int position, LinearLayout linParent, List<String> data) {
        String route = "";
        int type = 0;
        switch (position) {
            case 0:
                route = "/device/L_HSmartDataStateChartActivity";
                break;
            case 1:
                route = "/device/L_BaseDvStateActivity";
                break;
            case 2:
                route = "/device/L_CO2BaseSetActivity";
                break;
            case 3:
                route = "/device/L_CO2BaseSetActivity";
                type = 1;
                break;
            case 4:
                route = "/device/L_BaseDvReportActivity";
                break;
            case 5:
                route = "/device/L_BaseDvConfigActivity";
                break;
        }
        String finalRoute = route;
        int finalType = type;
        linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (param11 != null) {
                    ARouter.getInstance().build(finalRoute)
                            .withInt("pageType", pageType)
                            .withInt("type", finalType)
                            .withString("title", data.get(position))
                            .withObject("getParamId11", param11)
                            .withInt("zone", zone)
                            .navigation();
                }
            }
        });
    }

    /**
     * Positions follow dualStateTabs. Each row after the chart is shown or hidden depending on
     * whether the reply lists single-point (SIN) or double-point (DOU) devices.
     */
    public final void bindParamRow12(ViewHolder holder, int position, LinearLayout linParent, List<String> data) {
        String route = "";
        int type = 0;
        // The counts are read from param12 each time a row binds. For example, with SIN empty and
        // DOU holding three entries, rows 1 and 4 are GONE and rows 2, 3 and 5 are VISIBLE.
        int douCount = param12.getParam().getStatus().getDOU().size();
        int sinCount = param12.getParam().getStatus().getSIN().size();
        // Position 0 never changes visibility here. Every other position sets it explicitly, so a
        // recycled row cannot keep a stale state.
        switch (position) {
            case 0:
                route = "/device/L_HSmartDataStateChartActivity";
                break;
            case 1:
                if (sinCount > 0) {
                    linParent.setVisibility(View.VISIBLE);
                } else {
                    linParent.setVisibility(View.GONE);
                }
                route = "/device/L_BaseDvStateActivity";
                break;
            case 2:
                if (douCount > 0) {
                    linParent.setVisibility(View.VISIBLE);
                } else {
                    linParent.setVisibility(View.GONE);
                }
                route = "/device/L_BaseDvStateActivity";
                // type 1 selects the double-point state view on the shared L_BaseDvStateActivity
                // route. Position 1 sends 0 for the single-point view.
                type = 1;
                break;
            case 3:
                if (douCount > 0) {
                    linParent.setVisibility(View.VISIBLE);
                } else {
                    linParent.setVisibility(View.GONE);
                }
                route = "/device/L_ZDYSetActivity";
                break;
            case 4:
                if (sinCount > 0) {
                    linParent.setVisibility(View.VISIBLE);
                } else {
                    linParent.setVisibility(View.GONE);
                }
                route = "/device/L_BaseDvReportActivity";
                break;
            case 5:
                if (douCount > 0) {
                    linParent.setVisibility(View.VISIBLE);
                } else {
                    linParent.setVisibility(View.GONE);
                }
                route = "/device/L_BaseDvReportActivity";
                // In the same way, position 4 sends type 0 and position 5 sends type 1 to the
                // shared report route.
                type = 1;
                break;
        }
        String finalRoute = route;
        int finalType = type;
        linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (param12 != null) {
                    ARouter.getInstance().build(finalRoute)
                            .withInt("pageType", pageType)
                            .withInt("type", finalType)
                            .withString("title", data.get(position))
                            .withObject("getParamId12", param12)
                            .withInt("zone", zone)
                            .navigation();
                }
            }
        });
    }

    /**
     * Positions follow reportConfigTabs. There is no settings row, so position 2 is the report and
     * position 3 opens L_JBJConfigActivity.
     */
    public final void bindParamRow13(ViewHolder holder, int position, LinearLayout linParent, List<String> data) {
        String route = "";
        switch (position) {
            case 0:
                route = "/device/L_HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                route = "/device/L_BaseDvStateActivity";
                break;
            case 2:
                route = "/device/L_BaseDvReportActivity";
                break;
            case 3:
                route = "/device/L_JBJConfigActivity";
                break;
        }
        String finalRoute = route;
        linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (param13 != null) {
                    ARouter.getInstance().build(finalRoute)
                            .withInt("pageType", pageType)
                            .withString("title", data.get(position))
                            .withObject("getParamId13", param13)
                            .withInt("zone", zone)
                            .navigation();
                }
            }
        });
    }

    /**
     * Positions follow statusSettingTabs, which has only two rows. The type extra is always 0.
     */
    public final void bindParamRow15(ViewHolder holder, int position, LinearLayout linParent, List<String> data) {
        String route = "";
        switch (position) {
            case 0:
                route = "/device/L_BaseDvStateActivity";
                break;
            case 1:
                route = "/device/L_ZDYCXBaseSetActivity";
                break;
        }
        String finalRoute = route;
        linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (param15 != null) {
                    ARouter.getInstance().build(finalRoute)
                            .withInt("pageType", pageType)
                            .withInt("type", 0)
                            .withString("title", data.get(position))
                            .withObject("getParamId15", param15)
                            .withInt("zone", zone)
                            .navigation();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_set_l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds multiStateView and recyclerView from their R2 ids.
        ButterKnife.bind(this);
    }

    @Override
    public void initContent() {
        // This must run before title, pageType and zone are read below. Until it runs, they hold
        // their field defaults.
        ARouter.getInstance().inject(this);
        // Posts an unsubscribe for the app-path topic. This page's own requests go out on
        // basePath.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.appPath());
        getTitleBar().getTitleText().setText(title);
        // Stays in the loading state until onEventBusMessage handles a reply.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                // Retry rebuilds the labels and sends a fresh request for the same pageType.
                loadTabs();
            }
        });
        // Runs before the adapter is created so that the adapter is given the label list chosen
        // for this pageType.
        loadTabs();
        layoutManager = new LinearLayoutManager(this);
        adapter = new StatusAdapter(this, stateLabels);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests the parameters each time the page returns to the foreground, for example
        // after a detail page closes.
        loadTabs();
    }

    /**
     * Picks the label array and requests the parameter id equal to pageType. For example, pageType
     * 6 selects statusAdvancedTabs (seven rows) and calls requestParam(6).
     */
    public final void loadTabs() {
        switch (pageType) {
            case 1:
                stateLabels = Arrays.asList(settingTabs);
                requestParam(1);
                break;
            case 2:
                stateLabels = Arrays.asList(reportAlarmTabs);
                requestParam(2);
                break;
            case 3:
                stateLabels = Arrays.asList(fullTabs);
                requestParam(3);
                break;
            case 4:
                stateLabels = Arrays.asList(advancedSettingTabs);
                requestParam(4);
                break;
            case 5:
                stateLabels = Arrays.asList(advancedSettingAltTabs);
                requestParam(5);
                break;
            case 6:
                stateLabels = Arrays.asList(statusAdvancedTabs);
                requestParam(6);
                break;
            case 7:
                stateLabels = Arrays.asList(reportTabs);
                requestParam(7);
                break;
            case 8:
                // Clears any earlier stage text so that tv2 is blank until the next id-8 reply
                // sets it again.
                timeStr = "";
                stateLabels = Arrays.asList(advancedReportTabs);
                requestParam(8);
                break;
            case 9:
                stateLabels = Arrays.asList(settingReportTabs);
                requestParam(9);
                break;
            case 10:
                stateLabels = Arrays.asList(advancedConfigTabs);
                requestParam(10);
                break;
            case 11:
                // timeStr is emptied for pageType 11 too, although bindParamRow11 never shows it.
                timeStr = "";
                stateLabels = Arrays.asList(advancedConfigAltTabs);
                requestParam(11);
                break;
            case 12:
                stateLabels = Arrays.asList(dualStateTabs);
                requestParam(12);
                break;
            case 13:
                stateLabels = Arrays.asList(reportConfigTabs);
                requestParam(13);
                break;
            case 15:
                stateLabels = Arrays.asList(statusSettingTabs);
                requestParam(15);
                break;
        }
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventMessage) {
        int code = eventMessage.getCode();
        if (code != 305) {
            return;
        }
        // The payload is cast to QmttBean and its raw JSON string is parsed twice: once here to
        // route on MsgType and Id, and once in full by JsonUtil.
        String json = ((QmttBean) eventMessage.getData()).getJson();
        try {
            org.json.JSONObject root = new org.json.JSONObject(json);
            // getString, getJSONObject and getInt throw JSONException when a key is missing. The
            // catch below then skips all later steps.
            String msgType = root.getString("MsgType");
            if (msgType.equals("statusTopic")) {
                // Status messages return before the Timber log, so frequent status traffic is not
                // logged.
                return;
            }
            Timber.e(json);
            if (!msgType.equals("getParamTopic")) {
                return;
            }
            org.json.JSONObject data = root.getJSONObject("Data");
            int id = data.getInt("Id");
            // The whole message, not just Data, is parsed into the class matching Id. For example,
            // a reply whose Data.Id is 4 replaces param4.
            switch (id) {
                case 1: { param1 = JsonUtil.fromJson(json, L_GetParamId1.class); break; }
                case 2: { param2 = JsonUtil.fromJson(json, L_GetParamId2.class); break; }
                case 3: { param3 = JsonUtil.fromJson(json, L_GetParamId3.class); break; }
                case 4: { param4 = JsonUtil.fromJson(json, L_GetParamId4.class); break; }
                case 5: { param5 = JsonUtil.fromJson(json, L_GetParamId5.class); break; }
                case 6: { param6 = JsonUtil.fromJson(json, L_GetParamId6.class); break; }
                case 7: { param7 = JsonUtil.fromJson(json, L_GetParamId7.class); break; }
                case 8: {
                    param8 = JsonUtil.fromJson(json, L_GetParamId8.class);
                    // For example, T = 0 gives "阶段1". This assumes the reply carries a Status
                    // object.
                    timeStr = "阶段" + (param8.getParam().getStatus().getT() + 1);
                    // Only id 8 triggers a refresh, because it is the only reply that changes
                    // displayed text. The other paramN fields are read at tap time.
                    adapter.notifyDataSetChanged();
                    break;
                }
                case 9: { param9 = JsonUtil.fromJson(json, L_GetParamId9.class); break; }
                case 10: { param10 = JsonUtil.fromJson(json, L_GetParamId10.class); break; }
                case 11: { param11 = JsonUtil.fromJson(json, L_GetParamId11.class); break; }
                case 12: { param12 = JsonUtil.fromJson(json, L_GetParamId12.class); break; }
                case 13: { param13 = JsonUtil.fromJson(json, L_GetParamId13.class); break; }
                case 15: { param15 = JsonUtil.fromJson(json, L_GetParamId15.class); break; }
            }
            // Reached for any Id, including ids with no case and ids other than this page's
            // pageType. Any such getParamTopic reply ends the loading state.
            firstLoad = false;
            timeoutTimer.cancel();
            dismiss();
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } catch (org.json.JSONException e) {
            // On a parse failure, firstLoad and the view state stay unchanged, and only the
            // timer's onFinish calls dismiss().
            e.printStackTrace();
        }
    }

    /**
     * Sends a getParamTopic request for the given id and this page's zone, then waits for
     * onEventBusMessage to receive the reply.
     */
    public final void requestParam(int id) {
        timeoutTimer.start();
        // On the first load, the multi-state view's loading state already covers the screen. Later
        // calls, such as from onResume or retry, show the loading prompt instead.
        if (!firstLoad) {
            showLoading();
        }
        BasePublishObj publishObj = new BasePublishObj();
        publishObj.setCode(0);
        L_AreaData areaData = new L_AreaData();
        areaData.setId(id);
        areaData.setZone(zone);
        publishObj.setData(areaData);
        publishObj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(publishObj);
        // The request goes out on basePath. The reply is matched only by MsgType and Data.Id, not
        // by any request identifier.
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops onFinish from calling dismiss() after the activity is gone.
        timeoutTimer.cancel();
        super.onDestroy();
    }
}
