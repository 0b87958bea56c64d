/*
 * Shows and edits one group of device configuration values, chosen by the routed pageType, and
 * sends the edited group back over MQTT. onCreateView injects the routed extras, and getData picks
 * the row titles and tab labels for that pageType. Then MainAdapter on recyclerView1 binds
 * per-sensor or whole-group values, and SubAdapter on recyclerView2 binds the values of the device
 * chosen in tableBar. Row click listeners write confirmed edits into the injected beans. The title
 * bar's right button makes setData serialise the page's bean and post it, and a modifyParamTopic
 * reply or the five-second timer ends the wait.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId10;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId11;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId21;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId4;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId5;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId6;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId7;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import app.util2.DateUtils;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import app.bar.TitleBar;
import mqtt2.TopicPaths20;
import mqtt2.MqttEventDispatcher;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Reached through ARouter at this path; the caller must pass pageType, title and, as JSON, the
 * bean that pageType reads, since getData and the bind methods dereference it without a null
 * check.
 */
@Route(path = "/device/L_BaseDvConfigActivity")
public class L_BaseDvConfigActivity extends BaseQmttEventActivity {


    /**
     * Titles for recyclerView1; getData either appends to this list (pageType 10 and 11) or
     * replaces it with a fixed array view (pageType 7 and 21).
     */
    public List<String> mainItems = new ArrayList<>();
    /**
     * Titles for recyclerView2; getData replaces it with a fixed array whose positions match the
     * switch cases of the matching bindDev method.
     */
    public List<String> subItems = new ArrayList<>();
    /**
     * Sensor names offered by the SN pickers of pageType 10 and 11, with three aggregate choices
     * appended when there are at least two sensors.
     */
    public List<String> adList = new ArrayList<>();

    /**
     * Row titles for pageType 4; positions 0 to 3 map to OT, OTA, CT and CTA in bindDev4Row.
     */
    public String[] openCloseTimeAry = {"打开时间", "打开时间调整", "关闭时间", "关闭时间调整"};
    /**
     * Same titles for pageType 5, used only when that page has at least one device.
     */
    public String[] openCloseTimeAdjustAry = {"打开时间", "打开时间调整", "关闭时间", "关闭时间调整"};
    /**
     * Rows for pageType 6: position 0 OT, 1 CT, 2 OTA in hundredths of a second, 3 the SN picker.
     */
    public String[] curtainAry = {"帘幕展开时间", "帘幕收拢时间", "帘幕延迟时间", "光照传感器选择"};
    /**
     * Main rows for pageType 7; bindEmptyRowTwo binds nothing beyond the title.
     */
    public String[] heatingAry = {"加热P因子", "加热I因子", "加热D因子"};
    public String[] ventilationWindowAry = {"固定迎风窗", "固定背风窗", "固定不定向窗", "朝向-北", "朝向-东北",
            "朝向-东", "朝向-东南", "朝向-南", "朝向-西南", "朝向-西", "朝向-西北"};
    /**
     * Device rows for pageType 10: positions 0 OT and 1 CT are minutes edited with a time picker,
     * and 2 is the SN picker.
     */
    public String[] minTimesAry = {"最短开启时间", "最短关闭时间", "光照传感器选择"};
    /**
     * Device rows for pageType 11: position 0 DZ in ppm, 1 the SN picker.
     */
    public String[] cO2Ary = {"C02控制死区", "CO2传感器选择"};
    /**
     * Main rows for pageType 21; each position gets its own unit and editor in bindParam21Row.
     */
    public String[] outdoorCorrectionAry = {"外部温度校准", "外部湿度校准", "外部光照校准", "每分钟最大光强度变化", "降雨释放延时"};


    public LinearLayoutManager layoutManager1;
    public LinearLayoutManager layoutManager2;
    public MainAdapter adapter;
    public SubAdapter subAdapter;
    /**
     * Index into the DEV list of the active bean, set by tableBar taps; every bindDev method reads
     * getDEV().get(selDevice), so it must stay below that list's size.
     */
    public int selDevice = 0;
    /**
     * Position of the tableBar1 tab last tapped on pageType 6.
     */
    public int selAd = 0;
    /**
     * Device names, one per DEV entry in order, used as tableBar labels so a tab's position equals
     * its DEV index.
     */
    public List<String> dIsList = new ArrayList<>();


    /**
     * Each pageType 4, 5, 6, 7, 10, 11 and 21 has its own bean here, filled from a JSON extra by
     * the generated ARouter injector; only the current page's bean is read.
     */
    @Autowired(name = "getParamId4")
    public L_GetParamId4 getParamId4;
    @Autowired(name = "getParamId5")
    public L_GetParamId5 getParamId5;
    @Autowired(name = "getParamId6")
    public L_GetParamId6 getParamId6;
    @Autowired(name = "getParamId7")
    public L_GetParamId7 getParamId7;
    @Autowired(name = "getParamId10")
    public L_GetParamId10 getParamId10;
    @Autowired(name = "getParamId11")
    public L_GetParamId11 getParamId11;
    @Autowired(name = "getParamId21")
    public L_GetParamId21 getParamId21;
    /**
     * ButterKnife binds these by numeric view id when onCreate calls ButterKnife.bind.
     */
    @BindView(3271)
    public RecyclerView recyclerView1;
    @BindView(3272)
    public RecyclerView recyclerView2;
    @BindView(3428)
    public TableBar tableBar;
    @BindView(3429)
    public TableBar tableBar1;
    /**
     * Selects the page variant; cases 4, 5, 6, 7, 10, 11 and 21 are handled, and any other value
     * leaves both lists empty and posts an empty payload on save.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String mTitle = "";

    /**
     * Bounds the wait for a save reply: setData starts it and onEventBusMessage cancels it on a
     * modifyParamTopic reply; otherwise it calls dismiss() after 5000 ms, and its ticks do
     * nothing.
     */
    public CountDownTimer downTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Values of getAD() for pageType 6, shown as tableBar1 tabs and offered by the SN picker in
     * bindDev6Row.
     */
    public List<String> dId = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_config_kc_l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onCreateView() {
        // Injection must come first, because getData and setTableData1 read pageType and the
        // parameter beans that this call fills in.
        ARouter.getInstance().inject(this);
        initTitle();
        // getData runs before setTableData1 and the adapters because it fills dIsList and may
        // replace mainItems and subItems; adapters built earlier would be handed the empty
        // starting lists.
        getData();
        setTableData1();
        // Vertical scrolling is turned off for both lists so neither list scrolls on its own.
        layoutManager1 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager2 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        adapter = new MainAdapter(this, mainItems);
        subAdapter = new SubAdapter(this, subItems);
        recyclerView1.setLayoutManager(layoutManager1);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView1.setAdapter(adapter);
        recyclerView2.setAdapter(subAdapter);
    }

    /**
     * Called only for pageType 6 with AD data: the tabs come from dId, and a tap stores its
     * position in selAd and rebinds the main list.
     */
    public final void setTableData() {
        tableBar1.setData(dId);
        tableBar1.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selAd = position;
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Device tabs for every page; a tap moves selDevice and rebinds recyclerView2, so each bindDev
     * method reads the tapped DEV entry.
     */
    public final void setTableData1() {
        tableBar.setData(dIsList);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selDevice = position;
                subAdapter.notifyDataSetChanged();
            }
        });
    }


    public class MainAdapter extends BaseAdapter<String> {
        public MainAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder viewHolder) {
            super.toBindEmptyViewHolder(viewHolder);
            // Empty-list text is set only for pageType 6 and 11; other pages keep the base
            // adapter's empty view unchanged.
            switch (pageType) {
                case 6:
                    viewHolder.setText(R.id.tv_empty, "未添加传感器！");
                    break;
                case 11:
                    viewHolder.setText(R.id.tv_empty, "未添加传感器！");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<String> data) {
            holder.setText(R.id.tv1, data.get(position));
            LinearLayout layParent = holder.getView(R.id.lin_parent);
            // Dispatches on pageType; pageType 6 and any unlisted value get only the title in tv1.
            switch (pageType) {
                case 7:
                    bindEmptyRowTwo(holder, position, layParent, data);
                    break;
                case 10:
                    bindAd10Row(holder, position, layParent, data);
                    break;
                case 11:
                    bindAd11Row(holder, position, layParent, data);
                    break;
                case 21:
                    bindParam21Row(holder, position, layParent, data);
                    break;
                case 4:
                    bindParam4Row(holder, position, layParent, data);
                    break;
                case 5:
                    bindParam5Row(holder, position, layParent, data);
                default:
                    break;
            }
        }
    }

    public final void bindEmptyRow(ViewHolder holder, int position, LinearLayout layParent, List<String> data) {
    }

    /**
     * 加热PID
     */
    public final void bindEmptyRowTwo(ViewHolder holder, int position, LinearLayout layParent, List<String> data) {
    }


    /**
     * 传感器校准10
     */
    public final void bindAd10Row(final ViewHolder holder, final int position, final LinearLayout layParent, final List<String> data) {
        // position indexes the AD list directly, which lines up because getData added one main
        // title per AD entry in the same order; the captured bean is the one later clicks edit.
        final L_GetParamId10.ParamBean.ConfigBean.ADBean bean = getParamId10.getParam().getConfig().getAD().get(position);
        holder.setText(R.id.tv2, bean.getV() + "klux");
        layParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The light offset accepts whole numbers from -100 to 100 and is prefilled with
                // the stored V.
                InputPopup.create(L_BaseDvConfigActivity.this, data.get(position), "klux")
                        .setRange(-100, 100)
                        .setNumberKind(InputPopup.NumberKind.INT)
                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String showText) {
                                bean.setV(value);
                                // The label is rebuilt from the bean plus klux rather than from
                                // showText, so it keeps the same format as the initial binding.
                                holder.setText(R.id.tv2, bean.getV() + "klux");
                            }
                        })
                        .show(layParent, bean.getV());
            }
        });
    }

    /**
     * 传感器校准11
     */
    public final void bindAd11Row(final ViewHolder holder, final int position, final LinearLayout layParent, final List<String> data) {
        // Same row-to-AD mapping as bindAd10Row, for CO2 sensors; unlike the light offset, no
        // range or number kind is set on this popup.
        final L_GetParamId11.ParamBean.ConfigBean.ADBean bean = getParamId11.getParam().getConfig().getAD().get(position);
        holder.setText(R.id.tv2, bean.getV() + "ppm");
        layParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputPopup.create(L_BaseDvConfigActivity.this, data.get(position), "ppm")
                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String showText) {
                                bean.setV(value);
                                // Unlike bindAd10Row, the label takes the popup's showText.
                                holder.setText(R.id.tv2, showText);
                            }
                        }).show(layParent, bean.getV());
            }
        });
    }

    /**
     * 外部校准
     */
    public final void bindParam21Row(final ViewHolder holder, final int position, final LinearLayout layParent, final List<String> data) {
        // config is a plain string list whose positions match outdoorCorrectionAry; it is handed
        // to the editor listeners, whose callbacks write confirmed values back into it by
        // position.
        final List<String> list = getParamId21.getParam().getConfig();
        String unit = "";
        // Units by row: 0 temperature in °C, 1 humidity in %, 2 and 3 light in klux, 4 rain
        // release delay in Min; any other position gets no unit.
        switch (position) {
            case 0:
                unit = "°C";
                break;
            case 1:
                unit = "%";
                break;
            case 2:
                unit = "klux";
                break;
            case 3:
                unit = "klux";
                break;
            case 4:
                unit = "Min";
                break;
            default:
                break;
        }
        holder.setText(R.id.tv2, list.get(position) + unit);
        // Editor limits by row: positions 0 and 1 have no range, 2 takes whole numbers from -100
        // to 100, and 3 and 4 take whole numbers from 1 to 1000.
        switch (position) {
            case 0:
                layParent.setOnClickListener(new DegreeEditListener(L_BaseDvConfigActivity.this, data, position, unit, list, holder, layParent));
                break;
            case 1:
                layParent.setOnClickListener(new UnitEditListener(L_BaseDvConfigActivity.this, data, position, unit, list, holder, layParent));
                break;
            case 2:
                layParent.setOnClickListener(new ClampedIntEditListener(L_BaseDvConfigActivity.this, data, position, unit, list, holder, layParent));
                break;
            case 3:
                layParent.setOnClickListener(new IntRangeEditListener(L_BaseDvConfigActivity.this, data, position, unit, list, holder, layParent));
                break;
            case 4:
                layParent.setOnClickListener(new MinuteEditListener(L_BaseDvConfigActivity.this, data, position, unit, list, holder, layParent));
                break;
            default:
                break;
        }
    }

    public final void bindParam4Row(ViewHolder holder, int position, final LinearLayout layParent, List<String> data) {
        getParamId4.getParam().getConfig();
    }

    public final void bindParam5Row(ViewHolder holder, int position, final LinearLayout layParent, List<String> data) {
        getParamId5.getParam().getConfig();
    }

    public class SubAdapter extends BaseAdapter<String> {
        public SubAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<String> data) {
            holder.setText(R.id.tv1, data.get(position));
            LinearLayout layParent = holder.getView(R.id.lin_parent);
            // Pages 7 and 21 hide recyclerView2 in getData and have no case here, so unlisted
            // pages show titles only.
            switch (pageType) {
                case 4:
                    bindDev4Row(holder, position, layParent, data);
                    break;
                case 5:
                    bindDev5Row(holder, position, layParent, data);
                    break;
                case 6:
                    bindDev6Row(holder, position, layParent, data);
                    break;
                case 10:
                    bindDev10Row(holder, position, layParent, data);
                    break;
                case 11:
                    bindDev11Row(holder, position, layParent, data);
                    break;
            }
        }
    }

    /**
     * 帘幕6
     */
    public final void bindDev6Row(final ViewHolder holder, final int position, final LinearLayout layParent, final List<String> data) {
        // The DEV entry for the current tab; after a tab change, rebinding swaps every row to the
        // new device.
        final L_GetParamId6.ParamBean.ConfigBean.DEVBean devBean = getParamId6.getParam().getConfig().getDEV().get(selDevice);
        switch (position) {
            case 3:
                String SNSt = devBean.getSN();
                // A device without an SN hides its sensor-choice row entirely.
                if (SNSt != null) {
                    holder.setText(R.id.tv2, devBean.getSN());
                    layParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Preselects the current SN within dId; indexOf yields -1 when it is
                            // not in that list.
                            int index = dId.indexOf(devBean.getSN());
                            ChoicePickerPopup.create(L_BaseDvConfigActivity.this, dId)
                                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            String text = dId.get(index);
                                            holder.setText(R.id.tv2, text);
                                            devBean.setSN(text);
                                        }
                                    }).showSelected(index);
                        }
                    });
                } else {
                    layParent.setVisibility(View.GONE);
                }
                break;
            case 2:
                // OTA is kept in hundredths of a second and shown in seconds, so "250" displays as
                // 2.5S.
                float otafpfgbh = Float.parseFloat(devBean.getOTA());
                float otaSTfpfgbh = otafpfgbh / 100;
                holder.setText(R.id.tv2, otaSTfpfgbh + "S");
                layParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The value is read again on click so the popup starts from the latest
                        // stored value, not the one from binding time.
                        float otafpfgbh = Float.parseFloat(devBean.getOTA());
                        float otaSTfpfgbh = otafpfgbh / 100;
                        InputPopup.create(L_BaseDvConfigActivity.this, data.get(position), "S")
                                .setNumberKind(InputPopup.NumberKind.FLOAT)
                                .setUnitType(InputPopup.UnitType.type2)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String showText) {
                                        // Seconds go back to hundredths capped at 500, that is 5
                                        // s: entering 7 gives 700, capped to 500, shown as 5.0S
                                        // and stored as "500"; entering 1.234 gives about 123.4,
                                        // stored as "123".
                                        float hundredths = Float.parseFloat(value) * 100;
                                        if (hundredths > 500) {
                                            hundredths = 500;
                                        }
                                        float seconds = hundredths / 100;
                                        holder.setText(R.id.tv2, seconds + "S");
                                        devBean.setOTA(Math.round(hundredths) + "");
                                    }
                                }).show(layParent, String.valueOf(otaSTfpfgbh));
                    }
                });

                break;
            case 1:
                holder.setText(R.id.tv2, devBean.getCT() + "S");
                layParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // CT is entered as whole seconds from 10 to 10000 and stored as the popup
                        // returns it.
                        InputPopup.create(L_BaseDvConfigActivity.this, data.get(position), "S")
                                .setRange(10, 10000)
                                .setNumberKind(InputPopup.NumberKind.INT)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String showText) {
                                        devBean.setCT(value);
                                        holder.setText(R.id.tv2, showText);
                                    }
                                }).show(layParent, devBean.getCT());
                    }
                });
                break;
            case 0:
                holder.setText(R.id.tv2, devBean.getOT() + "S");
                layParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // OT uses the same 10 to 10000 whole-second range as CT.
                        InputPopup.create(L_BaseDvConfigActivity.this, data.get(position), "S")
                                .setRange(10, 10000)
                                .setNumberKind(InputPopup.NumberKind.INT)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String showText) {
                                        devBean.setOT(value);
                                        holder.setText(R.id.tv2, showText);
                                    }
                                }).show(layParent, devBean.getOT());
                    }
                });
                break;
        }
    }

    /**
     * 最短开关时间10
     */
    public final void bindDev10Row(final ViewHolder holder, int position, final LinearLayout layParent, List<String> data) {
        // Same tab lookup as bindDev6Row, on the pageType 10 bean.
        final L_GetParamId10.ParamBean.ConfigBean.DEVBean devBean = getParamId10.getParam().getConfig().getDEV().get(selDevice);
        switch (position) {
            case 0:
                // OT and CT are stored as whole minutes and multiplied by 60 before
                // DateUtils.formatClockInt builds the label; for example, OT "90" is passed as
                // 5400.
                int otfpfgbh = Integer.parseInt(devBean.getOT());
                int fpfgbh = otfpfgbh * 60;
                holder.setText(R.id.tv2, DateUtils.formatClockInt(fpfgbh));
                layParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int otfpfgbh = Integer.parseInt(devBean.getOT());
                        int fpfgbh = otfpfgbh * 60;
                        // The formatted text is parsed back with "HH:mm" so the picker opens on
                        // the stored time.
                        Date date = DateUtils.parseDate(DateUtils.formatClockInt(fpfgbh), "HH:mm");
                        TimePickerWithDate.create(L_BaseDvConfigActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        holder.setText(R.id.tv2, time);
                                        // The picked HH:mm text is turned back into minutes before
                                        // storing, keeping OT in the unit it was read in.
                                        int minutesfpfgbh = DateUtils.parseHmToMinutes(time);
                                        devBean.setOT(minutesfpfgbh + "");
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            case 1:
                int ct = Integer.parseInt(devBean.getCT());
                int ctfpfgbh = ct * 60;
                holder.setText(R.id.tv2, DateUtils.formatClockInt(ctfpfgbh));
                layParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int ctfpfgbh = Integer.parseInt(devBean.getCT());
                        ctfpfgbh = ctfpfgbh * 60;
                        Date date = DateUtils.parseDate(DateUtils.formatClockInt(ctfpfgbh), "HH:mm");
                        TimePickerWithDate.create(L_BaseDvConfigActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        holder.setText(R.id.tv2, time);
                                        int minutesfpfgbh = DateUtils.parseHmToMinutes(time);
                                        devBean.setCT(minutesfpfgbh + "");
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            // The SN choices come from adList, which includes the aggregate entries when there are
            // two or more sensors.
            case 2:
                holder.setText(R.id.tv2, devBean.getSN());
                layParent.setOnClickListener(new Id10SnPickerListener(this, holder, devBean));
                break;
        }
    }

    /**
     * CO2 11
     */
    public final void bindDev11Row(final ViewHolder holder, final int position, final LinearLayout layPatent, final List<String> data) {
        // Same tab lookup on the pageType 11 bean.
        final L_GetParamId11.ParamBean.ConfigBean.DEVBean devBean = getParamId11.getParam().getConfig().getDEV().get(selDevice);

        switch (position) {
            case 0:
                holder.setText(R.id.tv2, devBean.getDZ() + "ppm");
                layPatent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseDvConfigActivity.this, data.get(position), "ppm")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String showText) {
                                        devBean.setDZ(value);
                                        holder.setText(R.id.tv2, devBean.getDZ() + "ppm");
                                    }
                                }).show(layPatent, devBean.getDZ());
                    }
                });
                break;
            case 1:
                // With no CO2 sensors the SN row is hidden; its label and listener are still set.
                if (adList.size() <= 0) {
                    layPatent.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv2, devBean.getSN());
                layPatent.setOnClickListener(new Id11SnPickerListener(this, holder, devBean));
                break;
        }
    }

    /**
     * 开关时间4
     */
    public final void bindDev4Row(final ViewHolder holder, final int position, final LinearLayout layParent, final List<String> data) {
        // For pageType 4, OT and CT are whole seconds raised to at least 10 with no upper limit,
        // while OTA and CTA are hundredths of a second capped at 500.
        final L_GetParamId4.ParamBean.ConfigBean.DEVBean bean = getParamId4.getParam().getConfig().getDEV().get(selDevice);
        switch (position) {
            case 3:
                // CTA "120" shows as 1.2S; the editor converts back to hundredths with the same
                // cap of 500 as OTA.
                float ctafpfgbh = Float.parseFloat(bean.getCTA());
                float ctAfpfgbh = ctafpfgbh / 100;
                holder.setText(R.id.tv2, ctAfpfgbh + "S");
                layParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        float ctafpfgbh = Float.parseFloat(bean.getCTA());
                        float ctAfpfgbh = ctafpfgbh / 100;

                        InputPopup.create(L_BaseDvConfigActivity.this, data.get(position), "S")
                                .setNumberKind(InputPopup.NumberKind.FLOAT)
                                .setUnitType(InputPopup.UnitType.type2)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String showText) {
                                        float hundredths = Float.parseFloat(value) * 100;
                                        if (hundredths > 500) {
                                            hundredths = 500;
                                        }
                                        float seconds = hundredths / 100;
                                        holder.setText(R.id.tv2, seconds + "S");
                                        bean.setCTA(Math.round(hundredths) + "");
                                    }
                                }).show(layParent, String.valueOf(ctAfpfgbh));
                    }
                });
                break;
            case 2:
                holder.setText(R.id.tv2, bean.getCT() + "S");
                layParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseDvConfigActivity.this, data.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String showText) {
                                        // The popup value must parse as a whole number; values
                                        // below 10 are raised to 10, so entering 3 stores "10" and
                                        // shows 10S.
                                        int time = Integer.parseInt(value);
                                        if (time < 10) time = 10;
                                        bean.setCT(time + "");
                                        holder.setText(R.id.tv2, time + "S");
                                    }
                                }).show(layParent, bean.getCT());
                    }
                });
                break;
            case 1:
                float otafpfgbh = Float.parseFloat(bean.getOTA());
                float otAfpfgbh = otafpfgbh / 100;
                holder.setText(R.id.tv2, otAfpfgbh + "S");
                layParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        float otafpfgbh = Float.parseFloat(bean.getOTA());
                        float otAfpfgbh = otafpfgbh / 100;
                        InputPopup.create(L_BaseDvConfigActivity.this, data.get(position), "S")
                                .setNumberKind(InputPopup.NumberKind.FLOAT)
                                .setUnitType(InputPopup.UnitType.type2)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String showText) {
                                        float hundredths = Float.parseFloat(value) * 100;
                                        if (hundredths > 500) {
                                            hundredths = 500;
                                        }
                                        float seconds = hundredths / 100;
                                        holder.setText(R.id.tv2, seconds + "S");
                                        bean.setOTA(Math.round(hundredths) + "");
                                    }
                                }).show(layParent, otAfpfgbh + "");
                    }
                });
                break;
            case 0:
                holder.setText(R.id.tv2, bean.getOT() + "S");
                layParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseDvConfigActivity.this, data.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String showText) {
                                        int time = Integer.parseInt(value);
                                        if (time < 10) time = 10;
                                        bean.setOT(time + "");
                                        holder.setText(R.id.tv2, time + "S");
                                    }
                                }).show(layParent, bean.getOT());
                    }
                });
                break;
        }
    }

    /**
     * 开关时间5
     */
    public final void bindDev5Row(final ViewHolder holder, final int position, final LinearLayout layParent, final List<String> data) {
        // Returns before indexing when this page has no devices, which getData also reflects by
        // leaving subItems empty.
        List<L_GetParamId5.ParamBean.ConfigBean.DEVBean> dev = getParamId5.getParam().getConfig().getDEV();
        if (dev.size() <= 0) {
            return;
        }
        // Reads the same DEV list again; selDevice indexes it as in bindDev4Row, and each row is
        // handled field by field as there.
        final L_GetParamId5.ParamBean.ConfigBean.DEVBean bean = getParamId5.getParam().getConfig().getDEV().get(selDevice);

        switch (position) {
            case 3:
                float ctafpfgbh = Float.parseFloat(bean.getCTA());
                float ctAfpfgbh = ctafpfgbh / 100;
                holder.setText(R.id.tv2, ctAfpfgbh + "S");
                layParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        float ctafpfgbh = Float.parseFloat(bean.getCTA());
                        float ctAfpfgbh = ctafpfgbh / 100;

                        InputPopup.create(L_BaseDvConfigActivity.this, data.get(position), "S")
                                .setNumberKind(InputPopup.NumberKind.FLOAT)
                                .setUnitType(InputPopup.UnitType.type2)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String showText) {
                                        float hundredths = Float.parseFloat(value) * 100;
                                        if (hundredths > 500) {
                                            hundredths = 500;
                                        }
                                        float seconds = hundredths / 100;
                                        holder.setText(R.id.tv2, seconds + "S");
                                        bean.setCTA(Math.round(hundredths) + "");
                                    }
                                }).show(layParent, String.valueOf(ctAfpfgbh));
                    }
                });
                break;
            case 2:
                holder.setText(R.id.tv2, bean.getCT() + "S");
                layParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseDvConfigActivity.this, data.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String showText) {
                                        int time = Integer.parseInt(value);
                                        if (time < 10) time = 10;
                                        bean.setCT(time + "");
                                        holder.setText(R.id.tv2, time + "S");
                                    }
                                }).show(layParent, bean.getCT());
                    }
                });
                break;
            case 1:
                float otafpfgbh = Float.parseFloat(bean.getOTA());
                float otAfpfgbh = otafpfgbh / 100;
                holder.setText(R.id.tv2, otAfpfgbh + "S");
                layParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        float otafpfgbh = Float.parseFloat(bean.getOTA());
                        float otAfpfgbh = otafpfgbh / 100;
                        InputPopup.create(L_BaseDvConfigActivity.this, data.get(position), "S")
                                .setNumberKind(InputPopup.NumberKind.FLOAT)
                                .setUnitType(InputPopup.UnitType.type2)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String showText) {
                                        float hundredths = Float.parseFloat(value) * 100;
                                        if (hundredths > 500) {
                                            hundredths = 500;
                                        }
                                        float seconds = hundredths / 100;
                                        holder.setText(R.id.tv2, seconds + "S");
                                        bean.setOTA(Math.round(hundredths) + "");
                                    }
                                }).show(layParent, otAfpfgbh + "");
                    }
                });
                break;
            case 0:
                holder.setText(R.id.tv2, bean.getOT() + "S");
                layParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseDvConfigActivity.this, data.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String showText) {
                                        int time = Integer.parseInt(value);
                                        if (time < 10) time = 10;
                                        bean.setOT(time + "");
                                        holder.setText(R.id.tv2, time + "S");
                                    }
                                }).show(layParent, bean.getOT());
                    }
                });
                break;
        }


    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only result code 305 is handled; other codes are ignored.
        switch (apiResult.getCode()) {
            case 305:
                // Code 305 data is cast to QmttBean, whose JSON text carries a MsgType field
                // naming the topic.
                String json = ((QmttBean) apiResult.getData()).getJson();
                try {
                    JSONObject object = new JSONObject(json);
                    String msgType = object.getString("MsgType");
                    // statusTopic messages are skipped without logging; every other type is
                    // logged, and only modifyParamTopic ends the wait started by setData.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                        if (msgType.equals("modifyParamTopic")) {
                            // Cancelling first keeps the timer from calling dismiss() a second
                            // time later.
                            downTimer.cancel();
                            dismiss();
                            showResultToast(object);
                        }
                    }
                } catch (JSONException e) {
                    // Text that is not JSON, or that lacks MsgType, ends up here and is only
                    // printed.
                    e.printStackTrace();
                }
                break;
        }
    }

    public final void initTitle() {
        // The right button labelled 确定 is the save action that calls setData; the back icon is
        // hidden.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setData();
                    }
                })
                .setTitle(mTitle).createPresenter();
    }

    public final void setData() {
        // The timer starts before the send, so dismiss() runs after 5 s even if no reply arrives.
        downTimer.start();
        showControl();
        String sdfpfsfb = "";
        // Each case marks the page's bean as a modifyParamTopic message and serialises the whole
        // bean with its edits; an unlisted pageType leaves the payload as "", which is still
        // posted.
        switch (pageType) {
            case 4:
                getParamId4.setMsgType("modifyParamTopic");
                sdfpfsfb = JsonUtil.toJson(getParamId4);
                break;
            case 5:
                getParamId5.setMsgType("modifyParamTopic");
                sdfpfsfb = JsonUtil.toJson(getParamId5);
                break;
            case 6:
                getParamId6.setMsgType("modifyParamTopic");
                sdfpfsfb = JsonUtil.toJson(getParamId6);
                break;
            case 7:
                getParamId7.setMsgType("modifyParamTopic");
                sdfpfsfb = JsonUtil.toJson(getParamId7);
                break;
            case 10:
                getParamId10.setMsgType("modifyParamTopic");
                sdfpfsfb = JsonUtil.toJson(getParamId10);
                break;
            case 11:
                getParamId11.setMsgType("modifyParamTopic");
                sdfpfsfb = JsonUtil.toJson(getParamId11);
                break;
            case 21:
                getParamId21.setMsgType("modifyParamTopic");
                sdfpfsfb = JsonUtil.toJson(getParamId21);
                break;
            default:
                break;
        }
        // Sent to the base topic path; onEventBusMessage matches the reply by MsgType only, not by
        // which page sent it.
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), sdfpfsfb);
    }

    /**
     * Sets list and tab visibility and fills the row and tab lists for pageType, reading only that
     * page's bean.
     */
    public final void getData() {
        switch (pageType) {
            case 4:
                recyclerView1.setVisibility(View.GONE);
                // Arrays.asList gives a fixed-size view of the array, so this list cannot grow
                // later.
                subItems = Arrays.asList(openCloseTimeAry);
                List<L_GetParamId4.ParamBean.ConfigBean.DEVBean> dev4 = getParamId4.getParam().getConfig().getDEV();
                for (L_GetParamId4.ParamBean.ConfigBean.DEVBean bean : dev4) {
                    String name = bean.getN();
                    dIsList.add(name);
                }
                break;
            case 5:
                recyclerView1.setVisibility(View.GONE);
                // With no devices subItems stays empty, so no device rows are bound.
                if (getParamId5.getParam().getConfig().getDEV().size() > 0) {
                    subItems = Arrays.asList(openCloseTimeAdjustAry);
                }
                List<L_GetParamId5.ParamBean.ConfigBean.DEVBean> dev5 = getParamId5.getParam().getConfig().getDEV();
                for (L_GetParamId5.ParamBean.ConfigBean.DEVBean bean : dev5) {
                    String name = bean.getN();
                    dIsList.add(name);
                }
                break;
            case 6:
                recyclerView2.setVisibility(View.VISIBLE);
                tableBar1.setVisibility(View.VISIBLE);
                recyclerView1.setVisibility(View.GONE);
                tableBar1.setVisibility(View.GONE);
                subItems = Arrays.asList(curtainAry);
                List<L_GetParamId6.ParamBean.ConfigBean.DEVBean> dev6 = getParamId6.getParam().getConfig().getDEV();
                for (L_GetParamId6.ParamBean.ConfigBean.DEVBean bean : dev6) {
                    String name = bean.getN();
                    dIsList.add(name);
                }
                // When AD is present its values become the tableBar1 tabs and the SN choices; a
                // null AD hides tableBar1 and recyclerView1.
                if (getParamId6.getParam().getConfig().getAD() == null) {
                    tableBar1.setVisibility(View.GONE);
                    recyclerView1.setVisibility(View.GONE);
                } else {
                    List<String> ad = getParamId6.getParam().getConfig().getAD();
                    for (String s : ad) {
                        dId.add(s);
                    }
                    setTableData();
                }
                break;
            case 7:
                recyclerView1.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
                tableBar.setVisibility(View.GONE);
                // Main list only: the device list and tabs are hidden, and heatingAry rows bind no
                // values.
                mainItems = Arrays.asList(heatingAry);
                break;
            case 10:
                List<L_GetParamId10.ParamBean.ConfigBean.DEVBean> dev10 = getParamId10.getParam().getConfig().getDEV();
                for (L_GetParamId10.ParamBean.ConfigBean.DEVBean bean : dev10) {
                    String name = bean.getN();
                    dIsList.add(name);
                }
                List<L_GetParamId10.ParamBean.ConfigBean.ADBean> ad10 = getParamId10.getParam().getConfig().getAD();
                for (L_GetParamId10.ParamBean.ConfigBean.ADBean aDBean : ad10) {
                    // One calibration title per AD entry in AD order, so bindAd10Row can index
                    // getAD() by row position.
                    mainItems.add(aDBean.getN() + "-偏差校准");
                    adList.add(aDBean.getN());
                }
                // Aggregate choices are added only with two or more sensors: AD names A and B give
                // adList A, B, 最高光照, 最低光照, 平均光照, while a single sensor A gives just A.
                if (adList.size() >= 2) {
                    adList.add("最高光照");
                    adList.add("最低光照");
                    adList.add("平均光照");
                }
                subItems = Arrays.asList(minTimesAry);
                break;
            case 11:
                List<L_GetParamId11.ParamBean.ConfigBean.DEVBean> dev11 = getParamId11.getParam().getConfig().getDEV();
                for (L_GetParamId11.ParamBean.ConfigBean.DEVBean bean : dev11) {
                    String name = bean.getN();
                    dIsList.add(name);
                }
                List<L_GetParamId11.ParamBean.ConfigBean.ADBean> ad11 = getParamId11.getParam().getConfig().getAD();
                for (L_GetParamId11.ParamBean.ConfigBean.ADBean aDBean : ad11) {
                    mainItems.add(aDBean.getN() + "-偏差校准");
                    adList.add(aDBean.getN());
                }
                // Same rule as for light, with highest, lowest and average concentration as the
                // aggregates.
                if (adList.size() >= 2) {
                    adList.add("最高浓度");
                    adList.add("最低浓度");
                    adList.add("平均浓度");
                }
                // cO2Ary has two rows, matching cases 0 and 1 of bindDev11Row.
                subItems = Arrays.asList(cO2Ary);
                break;
            case 21:
                recyclerView1.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
                tableBar.setVisibility(View.GONE);
                // Main list only, with one row per outdoor calibration value in bindParam21Row.
                mainItems = Arrays.asList(outdoorCorrectionAry);
                break;
            default:
                break;
        }

    }


}
