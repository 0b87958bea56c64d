/*
 * Shows editable device settings from a routed GetParamId11 and lets popups write changes straight
 * into that object. The whole object is sent over MQTT when the title bar's right text is tapped.
 * onCreateView builds the label arrays, injects route extras, then sets up title, tab bar, row
 * labels and adapter in that order. For viewType 0 the rows edit the set entry of the device
 * picked in the tab bar; otherwise they edit the single H_Set block. Values are bound only when
 * pageType is 11, and after submit a reply event or a 5-second timer closes the waiting dialog.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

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
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId11;
import com.dorbevia.device.view.title.TableBar;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;
import picker.InputPopup;
import picker.TimePickerWithDate;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * ARouter opens this screen by this path; the extras it carries are read by the Autowired injector
 * during onCreateView.
 */
@Route(path = "/device/CO2BaseSetActivity")
public class CO2BaseSetActivity extends BaseQmttEventActivity {
    /**
     * Selects behaviour: only 11 serializes paramInfo in submitParams and binds row values, while
     * 10 and 11 both refresh rows on a tab change. Stays 0 when the extra is absent.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    /**
     * 0 shows the six set rows for the tab-selected device; any other value shows the four H_Set
     * rows and hides the tab bar.
     */
    @Autowired(name = "type")
    public int viewType = 0;
    @Autowired(name = "title")
    public String title = "";
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ItemAdapter adapter;
    /**
     * Holds every edit made on this screen until submit. initTableBar, the bind methods and
     * submitParams dereference it, so injection must have set it before onCreateView goes on.
     */
    @Autowired(name = "getParamId11")
    public GetParamId11 paramInfo;
    @BindView(R2.id.tableBar)
    public TableBar tableBar;

    /**
     * Replaced in initDisplayItems by a fixed-size list view of one label array, which the adapter
     * then holds; adding or removing items on it throws.
     */
    public List<String> displayItems = new ArrayList<>();
    /**
     * Six labels, one per case of bindSetItem.
     */
    public String[] setTitles;
    /**
     * Four labels, one per case of bindHSetItem.
     */
    public String[] paramTitles;
    /**
     * Index 0 is no and 1 is yes, the same mapping EnableClickListener and EnableSelectListener
     * use for EN.
     */
    public String[] boolOptions;
    /**
     * Indexed by the OTT and CTT values and by image-popup positions, so those values must lie in
     * 0..2.
     */
    public Integer[] arrowIcons = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    /**
     * Tab position used as the index into the set DEV list. It starts at 0, so that list needs at
     * least one entry before the first bind.
     */
    public int selectedIndex = 0;
    /**
     * One name per config DEV entry for viewType 0; stays empty otherwise.
     */
    public List<String> tableNames = new ArrayList<>();
    // Closes the waiting dialog if no reply arrives within 5 seconds
    public CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
        public void onTick(long millisUntilFinished) {
        }
        public void onFinish() {
            dismiss();
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_co2;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a pending onFinish from calling dismiss after the screen is gone.
        dismissTimer.cancel();
        super.onDestroy();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks views up in the window, so the layout must already be in place once super.onCreate
        // returns.
        ButterKnife.bind(this);
    }

    /**
     * Order matters: the label arrays must exist before initDisplayItems. Injection must run
     * before initTitle, initTableBar and initDisplayItems, which read title, viewType and
     * paramInfo. recyclerView and tableBar must already be bound.
     */
    @Override
    public void onCreateView() {
        setTitles = new String[]{
                getString(R.string.sfqy),
                getString(R.string.kssj),
                getString(R.string.jssj),
                getString(R.string.ggzco2qw),
                getString(R.string.dgzco2qw),
                getString(R.string.jwsco2qw)
        };
        paramTitles = new String[]{
                getString(R.string.ggzqdz),
                getString(R.string.dgzqdz),
                getString(R.string.qhdjwspdzdkcd),
                getString(R.string.qhdjwspdzdjwxq)
        };
        boolOptions = new String[]{getString(R.string.no), getString(R.string.yes)};
        ARouter.getInstance().inject(this);

        initTitle();
        initTableBar();
        initDisplayItems();

        layoutManager = new LinearLayoutManager(this);
        // The adapter keeps the list built by initDisplayItems, so that call must come first.
        adapter = new ItemAdapter(this, displayItems);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the theme-coloured title without a back icon; tapping the right text submits the
     * edits.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitParams();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * Receives ApiResult events tagged ServiceToActivity. Only code 305 is handled, and its data
     * must be a QmttBean or the cast throws.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        switch (apiResult.getCode()) {
            // MQTT message received
            case 305:
                showParamInfo((QmttBean) apiResult.getData());
                break;
        }
    }

    /**
     * Parses the message JSON and reads MsgType. statusTopic is ignored and other types are
     * logged. A modifyParamTopic reply also cancels the timer, closes the waiting dialog and shows
     * the result toast. A missing MsgType or malformed JSON is only printed, which leaves the
     * dialog for the timer to close.
     */
    private void showParamInfo(QmttBean qmttBean) {
        String json = qmttBean.getJson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String msgType = jsonObject.getString("MsgType");
            if (!msgType.equals("statusTopic")) {
                Timber.e(json);
                if (msgType.equals("modifyParamTopic")) {
                    dismissTimer.cancel();
                    dismiss();
                    showResultToast(jsonObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the 5-second timer and the waiting dialog before sending, so a quick reply can cancel
     * them. For pageType 11 the whole paramInfo, including every edit the rows wrote into it, is
     * tagged modifyParamTopic and serialized. The JSON is then posted to the base topic path.
     */
    public final void submitParams() {
        dismissTimer.start();
        showControl();
        String json = "";

        switch (pageType) {
            case 10:
                break;
            case 11:
                paramInfo.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramInfo);
                break;
        }

        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    /**
     * Chooses the row labels by viewType. The row count equals the label count, six or four, which
     * matches the cases in the bind methods.
     */
    public final void initDisplayItems() {
        if (viewType == 0) {
            displayItems = Arrays.asList(setTitles);
        } else {
            displayItems = Arrays.asList(paramTitles);
        }
    }

    /**
     * For viewType 0 each config DEV entry becomes a tab named by getN. The tab position later
     * indexes the set DEV list, so the two lists are read as parallel by position.
     */
    public final void initTableBar() {
        if (viewType == 0) {
            List<GetParamId11.ParamBean.ConfigBean.DEVBean> dev = paramInfo.getParam().getConfig().getDEV();
            for (GetParamId11.ParamBean.ConfigBean.DEVBean devBean : dev) {
                tableNames.add(devBean.getN());
            }
        } else {
            // The bar is hidden, but it still receives an empty name list and a listener below.
            tableBar.setVisibility(View.GONE);
        }

        tableBar.setData(tableNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rows are redrawn so bindSetItem reads the newly selected device; for pageTypes
                // other than 10 and 11 only the index changes.
                selectedIndex = position;
                switch (pageType) {
                    case 11:
                        adapter.notifyDataSetChanged();
                        break;
                    case 10:
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Inner class, so binding reads the activity's current pageType, viewType and selectedIndex.
     * Every row gets its label; values and click handlers are added only for pageType 11.
     */
    public class ItemAdapter extends BaseAdapter<String> {
        public ItemAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> datas) {
            // Set first because bindHSetItem may replace the label for W/m2 units.
            holder.setText(R.id.tv1, datas.get(position));
            switch (pageType) {
                case 11:
                    if (viewType == 0) {
                        bindSetItem(holder, position, datas);
                    } else {
                        bindHSetItem(holder, position, datas);
                    }
                    break;
            }
        }
    }

    /**
     * Binds one set row for the device at selectedIndex, looked up again on every bind. Each case
     * shows the current value in tv3 and installs a handler on the row that writes the new value
     * straight into param. Nothing is sent until submitParams.
     */
    public final void bindSetItem(ViewHolder holder, int position, List<String> items) {
        final GetParamId11.ParamBean.SetBean.DEVBeanX param = paramInfo.getParam().getSet().getDEV().get(selectedIndex);
        final LinearLayout parent = holder.getView(R.id.lin_parent);
        final ImageView arrow = holder.getView(R.id.iv_s);
        // Holders are recycled, so the icon is hidden for every row and shown again only by rows 1
        // and 2.
        arrow.setVisibility(View.GONE);
        switch (position) {
            case 0:
                // EN shows as yes or no; the row opens a picker that rewrites both the text and
                // EN.
                if (param.isEN()) {
                    holder.setText(R.id.tv3, getString(R.string.yes));
                } else {
                    holder.setText(R.id.tv3, getString(R.string.no));
                }
                parent.setOnClickListener(new EnableClickListener(this, param, holder));
                break;
            case 1:
                final ImageView img = holder.getView(R.id.iv_s);
                img.setVisibility(View.VISIBLE);
                // OTT picks one of the three arrow icons; tapping the icon opens the icon popup.
                img.setImageResource(arrowIcons[param.getOTT()]);
                img.setOnClickListener(new OtImageClickListener(this, img, param));
                holder.setText(R.id.tv3, param.getOT());
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored text is parsed with HH:mm to preset the picker. For example,
                        // OT 07:30 opens the picker at 07:30, and choosing 08:15 writes 08:15 to
                        // tv3 and to OT.
                        Date date = DateUtils.parseDate(param.getOT(), "HH:mm");
                        TimePickerWithDate.create(CO2BaseSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String item) {
                                        holder.setText(R.id.tv3, item);
                                        param.setOT(item);
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 2:
                final ImageView img2 = holder.getView(R.id.iv_s);
                // CTT works like OTT above, through CttImageClickListener.
                img2.setImageResource(arrowIcons[param.getCTT()]);
                img2.setVisibility(View.VISIBLE);
                img2.setOnClickListener(new CttImageClickListener(this, param, img2));
                holder.setText(R.id.tv3, param.getCT());
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate(param.getCT(), "HH:mm");
                        TimePickerWithDate.create(CO2BaseSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String item) {
                                        holder.setText(R.id.tv3, item);
                                        param.setCT(item);
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 3:
                // The raw value gets ppm appended for display, so HC 800 shows as 800ppm. The
                // popup is titled with the row label and pre-filled with the raw value; on confirm
                // it stores s in param and shows item in tv3.
                holder.setText(R.id.tv3, param.getHC() + "ppm");
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(CO2BaseSetActivity.this, items.get(position), "ppm")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String s, String item) {
                                        param.setHC(s);
                                        holder.setText(R.id.tv3, item);
                                    }
                                }).show(parent, param.getHC());
                    }
                });
                break;
            case 4:
                holder.setText(R.id.tv3, param.getLC() + "ppm");
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(CO2BaseSetActivity.this, items.get(position), "ppm")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String s, String item) {
                                        param.setLC(s);
                                        holder.setText(R.id.tv3, item);
                                    }
                                }).show(parent, param.getLC());
                    }
                });
                break;
            case 5:
                holder.setText(R.id.tv3, param.getCC() + "ppm");
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(CO2BaseSetActivity.this, items.get(position), "ppm")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String s, String item) {
                                        param.setCC(s);
                                        holder.setText(R.id.tv3, item);
                                    }
                                }).show(parent, param.getCC());
                    }
                });
                break;
        }
    }

    /**
     * Binds one H_Set row; unlike the set rows, this is a single block shared by all tabs. Rows 0
     * and 1 take their unit from LU of the first status DEV entry, or no unit if that list is
     * empty. Rows 2 and 3 use percent.
     */
    public final void bindHSetItem(ViewHolder holder, int position, List<String> items) {
        final GetParamId11.ParamBean.HSetBean param = paramInfo.getParam().getH_Set();
        final LinearLayout parent = holder.getView(R.id.lin_parent);
        switch (position) {
            case 0:
                String unit = "";
                if (paramInfo.getParam().getStatus().getDEV().size() > 0) {
                    // With the W/m2 unit the label is swapped for another string. For example, HL
                    // 300 with LU W/m2 shows that label and 300W/m2.
                    if (paramInfo.getParam().getStatus().getDEV().get(0).getLU().equals("W/m2")) {
                        holder.setText(R.id.tv1, getString(R.string.HB_ggzfsz));
                    }
                    unit = paramInfo.getParam().getStatus().getDEV().get(0).getLU();
                }
                holder.setText(R.id.tv3, param.getHL() + unit);

                // unit is reassigned above, so a final copy is needed for the click handler to
                // capture it.
                final String finalUnit = unit;
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(CO2BaseSetActivity.this, items.get(position), finalUnit).
                                setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String s, String item) {
                                        param.setHL(s);
                                        holder.setText(R.id.tv3, item);
                                    }
                                }).show(parent, param.getHL());
                    }
                });
                break;
            case 1:
                String unit2 = "";
                if (paramInfo.getParam().getStatus().getDEV().size() > 0) {
                    if (paramInfo.getParam().getStatus().getDEV().get(0).getLU().equals("W/m2")) {
                        holder.setText(R.id.tv1, getString(R.string.HB_dgzfsz));
                    }
                    unit2 = paramInfo.getParam().getStatus().getDEV().get(0).getLU();
                }
                holder.setText(R.id.tv3, param.getLL() + unit2);
                final String finalUnit2 = unit2;
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(CO2BaseSetActivity.this, items.get(position), finalUnit2).
                                setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String s, String item) {
                                        param.setLL(s);
                                        holder.setText(R.id.tv3, item);
                                    }
                                }).show(parent, param.getLL());
                    }
                });
                break;
            case 2:
                // Shown with % appended, so CO 40 shows 40%, and the popup uses % as its unit.
                holder.setText(R.id.tv3, param.getCO() + "%");
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(CO2BaseSetActivity.this, items.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String s, String item) {
                                        param.setCO(s);
                                        holder.setText(R.id.tv3, item);
                                    }
                                }).show(parent, param.getCO());
                    }
                });
                break;
            case 3:
                holder.setText(R.id.tv3, param.getCN() + "%");
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(CO2BaseSetActivity.this, items.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String s, String item) {
                                        param.setCN(s);
                                        holder.setText(R.id.tv3, item);
                                    }
                                }).show(parent, param.getCN());

                    }
                });
                break;
        }
    }

}
