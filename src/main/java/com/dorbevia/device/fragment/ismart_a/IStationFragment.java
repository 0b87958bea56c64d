/*
 * Shows a station's pump, valve and valve-group setup as one A_GetValveTopic object, and lets the
 * user edit it. requestData publishes a request over MQTT. The reply arrives as an event-bus
 * message, and applyTopicData turns it into label texts, picker option lists and the backing lists
 * of three RecyclerViews. Edits made in popups write straight into the beans inside valveTopic,
 * and submitConfig renumbers the groups and publishes the whole object back. Two five-second
 * countdown timers limit how long the loading page and the command dialog can wait, and
 * displayMode picks which of the three sections are visible.
 */
package com.dorbevia.device.fragment.ismart_a;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.adapter.BaseAddAdapter;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.ismart_a.mqtt.A_GetValveTopic;

import com.alibaba.android.arouter.launcher.ARouter;

import app.valve.select.ValveFlowDialog;

import event2.ApiResult;

import gson.GsonHolder;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsRoot;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.NumberInputPopup;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class IStationFragment extends BaseQmttFragment {
    /**
     * Confirm button that triggers submitConfig; onCreateView removes it from the layout for one
     * role value.
     */
    @BindView(R2.id.btn_conform)
    public Button btnConform;
    /**
     * Starts true and turns false only when the first full data reply is handled. It decides
     * whether timeoutTimer shows the error page and whether requestData uses the dialog or the
     * page-level timeout.
     */
    public boolean isWaiting = true;
    /**
     * 页面加载超时计时
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The error state appears only while no full reply has arrived yet, so a late timeout
            // after a successful load does not replace shown content.
            if (isWaiting) {
                if (multiStateView != null)
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            // Dismissing here also closes any loading dialog opened in the meantime, so the page
            // does not stay blocked when the device never answers.
            dismiss();
        }
    };
    /**
     * 指令发送超时计时
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Page-level container with loading, content and error states. Its retry callback, set in
     * onCreateView, sends the request again.
     */
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    /**
     * linSb, linFm and linFmz are header rows. Tapping one toggles its detail container (linBzdsz,
     * linZdsz or linFqygl) and swaps the arrow image next to it.
     */
    @BindView(R2.id.lin_sb)
    public LinearLayout linSb;
    @BindView(R2.id.iv_bzdsz)
    public ImageView ivBzdsz;
    @BindView(R2.id.lin_bzdsz)
    public LinearLayout linBzdsz;
    @BindView(R2.id.lin_fm)
    public LinearLayout linFm;
    @BindView(R2.id.iv_zdsz)
    public ImageView ivZdsz;
    @BindView(R2.id.lin_zdsz)
    public LinearLayout linZdsz;
    @BindView(R2.id.lin_fqygl)
    public LinearLayout linFqygl;
    @BindView(R2.id.iv_fqygl)
    public ImageView ivFqygl;
    @BindView(R2.id.lin_fmz)
    public LinearLayout linFmz;
    @BindView(R2.id.rv_sb)
    public RecyclerView rvSb;
    @BindView(R2.id.rv_fm)
    public RecyclerView rvFm;
    @BindView(R2.id.rv_fmz)
    public RecyclerView rvFmz;
    /**
     * linMainSb, linMainFm and linMainFmz wrap whole sections, and only these three are shown or
     * hidden by updateMainVisibility.
     */
    @BindView(R2.id.lin_main_fm)
    public LinearLayout linMainFm;
    @BindView(R2.id.lin_main_fmz)
    public LinearLayout linMainFmz;
    @BindView(R2.id.lin_main_sb)
    public LinearLayout linMainSb;
    /**
     * tvFlag1 to tvFlag6 show station-wide settings read from valveTopic. tvFlag2 opens another
     * route, and the others open index pickers.
     */
    @BindView(R2.id.tvFlag1)
    public TextView tvFlag1;
    @BindView(R2.id.tvFlag2)
    public TextView tvFlag2;
    @BindView(R2.id.tvFlag3)
    public TextView tvFlag3;
    @BindView(R2.id.tvFlag4)
    public TextView tvFlag4;
    @BindView(R2.id.tvFlag5)
    public TextView tvFlag5;
    @BindView(R2.id.tvFlag6)
    public TextView tvFlag6;

    public int displayMode = -1; // -1: all sections, 0/1/2: a single section

    @Override
    public int getLayoutId() {
        return R.layout.fragment_station_is;
    }

    /**
     * Android recreates fragments through a public no-argument constructor. An instance built this
     * way keeps displayMode at -1 and shows all three sections.
     */
    public IStationFragment() {
    }

    /**
     * The mode is only stored here and applied in onCreateView. A value outside -1 to 2 leaves
     * every section hidden, because updateMainVisibility has no default branch.
     */
    public IStationFragment(int mode) {
        displayMode = mode;
    }

    /**
     * Layout managers and adapters are created in initView. applyTopicData, loadGroupList and the
     * popups call notifyDataSetChanged on these adapters, so they must exist before any reply is
     * applied.
     */
    public LinearLayoutManager sbLayoutManager;
    public PumpAdapter sbAdapter;
    public LinearLayoutManager fmLayoutManager;
    public ValveAdapter fmAdapter;
    public LinearLayoutManager fmzLayoutManager;
    public GroupAdapter fmzAdapter;


    /**
     * Builds the three lists over pumpItems, fmValves and fmzGroups. Later updates refill those
     * same list fields and then notify the matching adapter.
     */
    public final void initView() {
        // Turning off vertical scrolling stops each list from scrolling on its own, which leaves
        // scrolling to whatever layout contains it.
        sbLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        sbAdapter = new PumpAdapter(getContext(), pumpItems);
        rvSb.setLayoutManager(sbLayoutManager);
        rvSb.setAdapter(sbAdapter);


        fmLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        fmAdapter = new ValveAdapter(getContext(), fmValves);
        rvFm.setLayoutManager(fmLayoutManager);
        rvFm.setAdapter(fmAdapter);

        fmzLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        fmzAdapter = new GroupAdapter(getContext(), fmzGroups);
        rvFmz.setLayoutManager(fmzLayoutManager);
        rvFmz.setAdapter(fmzAdapter);

        // Each call flips the container from whatever visibility the layout gave it. For example,
        // a container declared GONE ends up VISIBLE with the down arrow, so changing the XML
        // default inverts the starting state.
        toggleSection(linBzdsz, ivBzdsz);
        toggleSection(linZdsz, ivZdsz);
        toggleSection(linFqygl, ivFqygl);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // When MyApplication.role is 5 the confirm button is removed, so submitConfig cannot be
        // reached from this page.
        if (MyApplication.role == 5) {
            btnConform.setVisibility(View.GONE);
        }
        // Asks the MQTT dispatcher to drop the subscription for TopicPathsRoot.appPath() before
        // this page starts its own request cycle.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsRoot.appPath());

        if (multiStateView != null) {
            // Loading stays visible until a full reply switches to content or timeoutTimer
            // switches to error.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                // Retry passes false, so requestData restarts timeoutTimer instead of opening a
                // dialog, and a second silence shows the error page again.
                requestData(false);
            }
        });

        // initView runs before any request can be answered, since the first request is only sent
        // later from onResume.
        initView();
        updateMainVisibility(displayMode);

    }


    @Override
    public void onDestroyView() {
        // Cancelled so that onFinish cannot touch multiStateView or dismiss a dialog after the
        // view is gone.
        timeoutTimer.cancel();
        super.onDestroyView();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() == 305) {
            // For code 305 the data is taken to be a QmttBean; any other payload type throws
            // ClassCastException here.
            String body = ((QmttBean) apiResult.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(body);
                // getString throws JSONException when the field is absent. The catch below then
                // drops the message, leaving the timers running.
                String Prefixed = jsonObject.getString("");
                if (Prefixed.equals("")) {
                    return;
                }
                Timber.e("" + body);
                if (Prefixed.equals("")) {
                    // From here on, requestData(true) uses the dialog with dismissTimer, and
                    // timeoutTimer no longer switches to the error page.
                    isWaiting = false;
                    timeoutTimer.cancel();
                    dismissTimer.cancel();
                    dismiss();

                    // The parsed object replaces valveTopic outright, so any local edits not yet
                    // submitted are lost when a fresh reply arrives.
                    A_GetValveTopic bean = GsonHolder.getGson().fromJson(body, A_GetValveTopic.class);
                    valveTopic = bean;
                    // The lists are filled before the content state is shown, so the user never
                    // sees empty rows briefly.
                    applyTopicData();
                    if (multiStateView != null)
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);//有数据


                } else if (Prefixed.equals("")) {
                    timeoutTimer.cancel();
                    dismissTimer.cancel();
                    dismiss();
                    // Timers and the loading dialog are cleared first, so the tips are not hidden
                    // by a dialog that closes later.
                    showTips(jsonObject);
                }
            } catch (JSONException e) {
                // A malformed body is only printed. The page keeps its current state, and a
                // running timeoutTimer can still turn it into the error page.
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared model for the whole page. Every adapter, picker and submitConfig reads or writes its
     * beans directly, and it stays null until a reply or an event sets it, so clicks that
     * dereference it need data to have arrived first.
     */
    public A_GetValveTopic valveTopic;

    @Subscriber(tag = "FmOrderActivity")//获取阀门信息
    public void onEventBusMessage2(ApiResult apiResult) {
        if (apiResult.getCode() == 1) {
            valveTopic = (A_GetValveTopic) apiResult.getData();
            refreshOnResume = false;
            Timber.e("");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        // Requests fresh data on every resume except the one right after onEventBusMessage2. That
        // resume only re-arms the flag. For example, returning from the order page skips one
        // refresh, and the resume after it refreshes again.
        super.onResume();
        if (refreshOnResume)
            requestData(true);
        else {
            refreshOnResume = true;
        }

    }

    /**
     * One-shot flag read and reset by onResume and cleared by onEventBusMessage2.
     */
    public boolean refreshOnResume = true;

    /**
     * Picks how the wait is shown, then publishes the request. On the very first resume isWaiting
     * is still true, so the branch falls to timeoutTimer and the page shows its loading state.
     * After a successful load, showLoadingTips true opens a dialog bounded by dismissTimer
     * instead.
     */
    public final void requestData(boolean showLoadingTips) {
        if (showLoadingTips && !isWaiting) {
            dismissTimer.start();
            showLoading();
        } else
            timeoutTimer.start();

        // The request is a BasePublish with code 0, data 0 and a fixed message type, serialised
        // with JsonUtil and handed to the dispatcher for TopicPathsRoot.basePath().
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("");
        String payload = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), payload);
    }


    @OnClick({R2.id.lin_sb,
            R2.id.lin_fm, R2.id.lin_fmz, R2.id.btn_conform,
            R2.id.tvFlag1, R2.id.tvFlag2, R2.id.tvFlag3, R2.id.tvFlag4, R2.id.tvFlag5, R2.id.tvFlag6
    })
    public void onViewClicked(View view) {
        // One handler serves all ten bound views and dispatches on the view id.
        int id = view.getId();
        // The three header rows toggle the same container and arrow pairs that initView flipped at
        // start.
        if (id == R.id.lin_sb) {
            toggleSection(linBzdsz, ivBzdsz);
        } else if (id == R.id.lin_fm) {
            toggleSection(linZdsz, ivZdsz);
        } else if (id == R.id.lin_fmz) {
            toggleSection(linFqygl, ivFqygl);
        } else if (id == R.id.btn_conform) {
            submitConfig();
        } else if (id == R.id.tvFlag1) {
            // The picker lists valveTypeLabels and preselects the stored valveType. The chosen
            // index is written back as the model value, so the model value and the label index are
            // the same number.
            ChoicePickerPopup.create(getContext(), Arrays.asList(valveTypeLabels)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int choice) {
                    tvFlag1.setText(valveTypeLabels[choice]);
                    valveTopic.getData().setValveType(choice);
                }
            }).showSelected(valveTopic.getData().getValveType());
        } else if (id == R.id.tvFlag2) {
            // Hands the current valveTopic to another route as an object extra, without copying it
            // first.
            ARouter.getInstance().build("").withObject("", valveTopic).navigation();
        } else if (id == R.id.tvFlag3) {
            ChoicePickerPopup.create(getContext(), Arrays.asList(pumpFlagLabels)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int choice) {
                    tvFlag3.setText(pumpFlagLabels[choice]);
                    // pumpFlag decides whether a linked-pump choice in ValveAdapter goes to one
                    // valve or to every valve and group (value 1).
                    valveTopic.getData().setPumpFlag(choice);
                }
            }).showSelected(valveTopic.getData().getPumpFlag());
        } else if (id == R.id.tvFlag4) {
            ChoicePickerPopup.create(getContext(), Arrays.asList(flowFlagLabels)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int choice) {
                    tvFlag4.setText(flowFlagLabels[choice]);
                    // flowFlag 2 makes a flow entered for one valve apply to every valve.
                    valveTopic.getData().setFlowFlag(choice);
                }
            }).showSelected(valveTopic.getData().getFlowFlag());
        } else if (id == R.id.tvFlag5) {
            ChoicePickerPopup.create(getContext(), Arrays.asList(sensorFlagLabels)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int choice) {
                    tvFlag5.setText(sensorFlagLabels[choice]);
                    // sensorFlag 2 makes a soil-sensor choice apply to every valve and group.
                    valveTopic.getData().setSensorFlag(choice);
                }
            }).showSelected(valveTopic.getData().getSensorFlag());
        } else if (id == R.id.tvFlag6) {
            ChoicePickerPopup.create(getContext(), Arrays.asList(delayFlagLabels)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int choice) {
                    tvFlag6.setText(delayFlagLabels[choice]);
                    valveTopic.getData().setDelayFlag(choice);
                    // Valve rows show or hide their delay cell and attach the delay editor based
                    // on delayFlag at bind time, so they are rebound after it changes.
                    fmAdapter.notifyDataSetChanged();
                }
            }).showSelected(valveTopic.getData().getDelayFlag());
        }

    }

    /**
     * A container that is GONE becomes VISIBLE with the down arrow. Any other visibility,
     * INVISIBLE included, becomes GONE with the right arrow.
     */
    public final void toggleSection(LinearLayout container, ImageView indicator) {
        if (container.getVisibility() == View.GONE) {
            container.setVisibility(View.VISIBLE);
            indicator.setImageResource(R.mipmap.arr_down);
        } else {
            container.setVisibility(View.GONE);
            indicator.setImageResource(R.mipmap.arr_right);
        }
    }

    /**
     * All option lists below are rebuilt by applyTopicData. Each list of strings starts with one
     * placeholder entry, so picker index 0 is that placeholder and real entries start at 1.
     */
    public List<PumpItem> pumpItems = new ArrayList<>();  //水泵数据源
    public List<String> flowOptions = new ArrayList<>(); //流量数据源
    public List<String> levelOptions = new ArrayList<>();//液位传感器
    public List<String> pressOptions = new ArrayList<>();//压力传感器
    public List<String> soilOptions = new ArrayList<>();//土壤传感器
    public List<String> extraOptions = new ArrayList<>();//额外选择
    public List<String> valveIds = new ArrayList<>();//阀门id
    public List<A_GetValveTopic.DataBean.ValveListBean> fmValves = new ArrayList<>();//阀门数据源
    public List<A_GetValveTopic.DataBean.ValveListBean> fmzGroups = new ArrayList<>();// valve group data source
    /**
     * Filled with a placeholder, then the 1-based number of each pump that passes the useId check
     * in applyTopicData. Valves store the picker index they chose as linkPump.
     */
    public List<String> pumpUseIds = new ArrayList<>();// choices for a valve's linked pump
    /**
     * These arrays are indexed directly by the matching flag values, so the flags must stay within
     * their sizes of 2, 2, 3, 3 and 3. applyTopicData clamps only pumpFlag, flowFlag and
     * sensorFlag.
     */
    public String[] valveTypeLabels = {"", ""};
    public String[] pumpFlagLabels = {"", ""};
    public String[] flowFlagLabels = {"", "", ""};
    public String[] sensorFlagLabels = {"", "", ""};
    public String[] delayFlagLabels = {"", "", ""};


    /**
     * Rows for valve groups, backed by fmzGroups, plus a separate add row built from item_add_is
     * whose click appends a group.
     */
    public class GroupAdapter extends BaseAddAdapter<A_GetValveTopic.DataBean.ValveListBean> {

        public GroupAdapter(Context context, List<A_GetValveTopic.DataBean.ValveListBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_station_group;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.item_add_is;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<A_GetValveTopic.DataBean.ValveListBean> data) {
            LinearLayout linDelete = holder.getView(R.id.lin_delete);

            final A_GetValveTopic.DataBean.ValveListBean bean = data.get(position);
            holder.setText(R.id.tv1, bean.getId());
            holder.setText(R.id.tv2, bean.getName());
            holder.setText(R.id.tv3, bean.getFlow() + "");
            String tmpname = "";
            for (String id : bean.getValveList()) {
                for (A_GetValveTopic.DataBean.ValveListBean valveTopicBean : valveTopic.getData().getValveList()) {
                    if (id.equals(valveTopicBean.getId())) {
                        // The first matched name is used as is, and later names are appended after
                        // a literal separator, so the separator appears only between names.
                        if (tmpname.equals(""))
                            tmpname = valveTopicBean.getName();
                        else
                            tmpname = tmpname + "" + valveTopicBean.getName();
                    }
                }
            }
            holder.setText(R.id.tv5, tmpname);

            // The group bean edited here is also in fmValves, because loadValveList appends the
            // group list there. The valve adapter is refreshed so it shows the new name too.
            holder.getView(R.id.lin2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NumberInputPopup.create(IStationFragment.this.getContext(), "")
                            .setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                                @Override
                                public void onConfirm(String input) {
                                    bean.setName(input);
                                    holder.setText(R.id.tv2, bean.getName());
                                    fmAdapter.notifyDataSetChanged();
                                }
                            }).show(holder.getView(R.id.lin2), bean.getName());

                }
            });

            LinearLayout lin5 = holder.getView(R.id.lin5);
            lin5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View lin) {
                    try {
                        // The dialog works on valveTopic.clone() rather than the live object.
                        // valveTopic is replaced only when the listener reports a selection, so
                        // closing the dialog otherwise leaves the model as it was.
                        A_GetValveTopic copyTopic = valveTopic.clone();
                        ValveFlowDialog.newInstance(IStationFragment.this.getContext(), copyTopic, position)
                                .setEditable(false)
                                .setListener(new ValveFlowDialog.ValveSelectListener() {
                                    @Override
                                    public void onValveSelected(A_GetValveTopic topic) {
                                        // Only the group list is rebuilt from the returned object,
                                        // and loadGroupList already notifies fmzAdapter.
                                        valveTopic = topic;
                                        loadGroupList();
                                        fmzAdapter.notifyDataSetChanged();
                                    }
                                })
                                .show(lin5);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            });
            linDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除
                    valveTopic.getData().getGroupList().remove(position);
                    loadGroupList();
                }
            });
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new number is the current group count plus one, so 3 groups give 4.
                    // After deleting group 1 of three, the new group again gets 3 and duplicates
                    // an existing id until submitConfig renumbers all groups.
                    int groupNum = valveTopic.getData().getGroupList().size() + 1;
                    A_GetValveTopic.DataBean.ValveListBean valveListBean = new A_GetValveTopic.DataBean.ValveListBean();
                    valveListBean.setFlow(0f);
                    valveListBean.setId("" + groupNum);
                    valveListBean.setName("" + groupNum);
                    valveListBean.setSoilSensor("");
                    valveListBean.setValveList(new ArrayList<String>());
                    valveTopic.getData().getGroupList().add(valveListBean);
                    loadGroupList();
                }
            });
        }
    }


    /**
     * 阀门适配器，可选择
     */
    public class ValveAdapter extends BaseAdapter<A_GetValveTopic.DataBean.ValveListBean> {

        public ValveAdapter(Context context, List<A_GetValveTopic.DataBean.ValveListBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_station_vavle;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, int position, List<A_GetValveTopic.DataBean.ValveListBean> data) {
            // Holders are never reused, so a row's collapsed height or hidden delay cell cannot
            // leak into another row bound to the same view.
            holder.setIsRecyclable(false);
            final A_GetValveTopic.DataBean.ValveListBean bean = data.get(position);

            List<A_GetValveTopic.DataBean.ValveListBean> tmpList = valveTopic.getData().getValveList();
            TextView tv = holder.getView(R.id.tv1);
            TextView tv0 = holder.getView(R.id.tv0);


            LinearLayout linearLayout = holder.getView(R.id.lin_parent);
            ViewGroup.LayoutParams params = linearLayout.getLayoutParams();

            // The height is reset to wrap content, then set to 0 when any pump in pumpList uses
            // this valve's id or when the valve is the alarm valve. The row stays in the list but
            // takes no space.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            for (A_GetValveTopic.DataBean.PumpListBean pumpBean : valveTopic.getData().getPumpList()) {
                if (pumpBean.getUseId().equals(bean.getId())) {
                    params.height = 0;
                }
            }
            if (bean.getId().equals(valveTopic.getData().getAlarmValve())) {
                params.height = 0;
            }

            // delayFlag -1 hides the delay cell but keeps its space, so the columns stay aligned.
            if (valveTopic.getData().getDelayFlag() == -1) {
                holder.getView(R.id.lin6).setVisibility(View.INVISIBLE);
            } else
                holder.getView(R.id.lin6).setVisibility(View.VISIBLE);

            linearLayout.setLayoutParams(params);

            // Groups are shown in green and single valves in the theme colour.
            if (bean.isGroup()) {
                tv.setTextColor(getResources().getColor(R.color.c_green));
                tv0.setTextColor(getResources().getColor(R.color.c_green));
            } else {
                tv.setTextColor(getResources().getColor(R.color.colorTheme));
                tv0.setTextColor(getResources().getColor(R.color.colorTheme));
            }
            // A group's linkPump is derived from its members during binding and written back into
            // the bean. The last member in valveList order with a nonzero linkPump wins. For
            // example, members with 0, 2 and 1 give 1, and no such member gives 0.
            if (bean.isGroup()) {
                boolean ishaveChildLinkPump = false;
                int childLinkPump = 0;
                for (String id : bean.getValveList()) {
                    for (A_GetValveTopic.DataBean.ValveListBean valveTopicBean : tmpList) {
                        if (id.equals(valveTopicBean.getId())) {
                            if (valveTopicBean.getLinkPump() != 0) {
                                ishaveChildLinkPump = true;
                                childLinkPump = valveTopicBean.getLinkPump();
                            }
                        }
                    }
                }
                if (ishaveChildLinkPump) {
                    bean.setLinkPump(childLinkPump);
                } else {
                    bean.setLinkPump(0);
                }

            }

            holder.setText(R.id.tv1, bean.getId());
            holder.setText(R.id.tv2, bean.getName());

            // A linkPump of 0 means no linked pump, so the cell is left blank.
            if (bean.getLinkPump() != 0) {
                holder.setText(R.id.tv3, bean.getLinkPump() + "");
            } else {
                holder.setText(R.id.tv3, "");
            }
            if (bean.isGroup()) {
                // A group's flow is the sum of its matched members' flows, recomputed at each
                // bind. For example, 1.5 and 2.0 show as "3.5"; the group's own stored flow is not
                // shown.
                float totalFlow = 0;
                for (String id : bean.getValveList()) {
                    for (A_GetValveTopic.DataBean.ValveListBean valveTopicBean : tmpList) {
                        if (id.equals(valveTopicBean.getId())) {
                            totalFlow = totalFlow + valveTopicBean.getFlow();
                        }
                    }
                }
                holder.setText(R.id.tv4, totalFlow + "");
            } else
                holder.setText(R.id.tv4, bean.getFlow() + "");
            holder.setText(R.id.tv5, bean.getSoilSensor());


            holder.getView(R.id.lin2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Group names are edited in the group list instead. Here groups get a toast
                    // and no popup.
                    if (bean.isGroup()) {
                        showToast("阀门组不可编辑该参数！");
                        return;
                    }
                    NumberInputPopup.create(IStationFragment.this.getContext(), "")
                            .setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                                @Override
                                public void onConfirm(String input) {
                                    bean.setName(input);
                                    holder.setText(R.id.tv2, bean.getName());
                                    fmAdapter.notifyDataSetChanged();
                                }
                            }).show(holder.getView(R.id.lin2), bean.getName());


                }
            });

            holder.getView(R.id.lin3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.isGroup()) {
                        showToast("");
                        return;
                    }
                    // The picker's index becomes linkPump. With pumpFlag 1 it is written to every
                    // valve and group, and otherwise only to this valve.
                    ChoicePickerPopup.create(IStationFragment.this.getContext(), pumpUseIds).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int choice) {
                            if (valveTopic.getData().getPumpFlag() == 1) {
                                for (A_GetValveTopic.DataBean.ValveListBean valve : valveTopic.getData().getValveList()) {
                                    valve.setLinkPump(choice);
                                }
                                for (A_GetValveTopic.DataBean.ValveListBean group : valveTopic.getData().getGroupList()) {
                                    group.setLinkPump(choice);
                                }
                            } else {
                                bean.setLinkPump(choice);
                                holder.setText(R.id.tv3, bean.getLinkPump() + "");
                            }
                            fmAdapter.notifyDataSetChanged();

                        }
                    }).showSelected(bean.getLinkPump());
                }
            });

            holder.getView(R.id.lin4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.isGroup()) {
                        showToast("");
                        return;
                    }
                    // Accepts a float from 0 to 1000. With flowFlag 2 the value goes to every
                    // valve but not to groups, whose shown flow is derived from their members.
                    final InputPopup flowInput = InputPopup.create(IStationFragment.this.getContext(), "", "");
                    flowInput
                            .setRange(0, 1000)
                            .setNumberKind(InputPopup.NumberKind.FLOAT)
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String input, String content) {
                                    if (valveTopic.getData().getFlowFlag() == 2) {
                                        for (A_GetValveTopic.DataBean.ValveListBean valve : valveTopic.getData().getValveList()) {
                                            valve.setFlow(Float.parseFloat(input));
                                        }

                                    } else {
                                        // content is the popup's display text and input the raw
                                        // value that is parsed into the bean.
                                        holder.setText(R.id.tv4, content);
                                        bean.setFlow(Float.parseFloat(input));
                                    }
                                    fmAdapter.notifyDataSetChanged();
                                }
                            })
                            .show(holder.getView(R.id.lin4), bean.getFlow() + "");
                }
            });

            holder.getView(R.id.lin5).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A sensor equal to the placeholder literal preselects the first entry. A
                    // sensor name missing from soilOptions gives indexOf -1.
                    int index = bean.getSoilSensor().equals("") ? 0 : soilOptions.indexOf(bean.getSoilSensor());
                    ChoicePickerPopup.create(IStationFragment.this.getContext(), soilOptions).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int choice) {
                            // With sensorFlag 2 the choice goes to every valve and group, and
                            // fmValves is rebuilt. Otherwise only this row's bean and text change.
                            if (valveTopic.getData().getSensorFlag() == 2) {
                                for (A_GetValveTopic.DataBean.ValveListBean valve : valveTopic.getData().getValveList()) {
                                    valve.setSoilSensor(soilOptions.get(choice));
                                }
                                for (A_GetValveTopic.DataBean.ValveListBean group : valveTopic.getData().getGroupList()) {
                                    group.setSoilSensor(soilOptions.get(choice));
                                }

                                loadValveList();

                            } else {
                                bean.setSoilSensor(soilOptions.get(choice));
                                holder.setText(R.id.tv5, soilOptions.get(choice));
                            }
                            fmAdapter.notifyDataSetChanged();
                        }
                    }).showSelected(index);
                }
            });


            // The delay editor is attached only for delayFlag 1 or 2. With 0 or -1 the cell is
            // made invisible and has no click handler.
            if (valveTopic.getData().getDelayFlag() != -1 && valveTopic.getData().getDelayFlag() != 0) {
                holder.setText(R.id.tv6, bean.getDelay() + "");

                holder.getView(R.id.lin6).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final InputPopup flowInput = InputPopup.create(IStationFragment.this.getContext(), "", "");
                        flowInput
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String input, String content) {
                                        // The flag is read again when the user confirms, not when
                                        // the row was bound. Value 1 sets only this bean, and
                                        // value 2 sets every valve and group and rebinds the list.
                                        if (valveTopic.getData().getDelayFlag() == 1) {
                                            holder.setText(R.id.tv6, content);
                                            bean.setDelay(Integer.parseInt(input));
                                        }

                                        if (valveTopic.getData().getDelayFlag() == 2) {
                                            for (A_GetValveTopic.DataBean.ValveListBean valve : valveTopic.getData().getValveList()) {
                                                valve.setDelay(Integer.parseInt(input));
                                            }
                                            for (A_GetValveTopic.DataBean.ValveListBean group : valveTopic.getData().getGroupList()) {
                                                group.setDelay(Integer.parseInt(input));
                                            }
                                            fmAdapter.notifyDataSetChanged();
                                        }

                                    }
                                })
                                .show(tv0, bean.getDelay() + "");
                    }
                });
            } else {
                holder.getView(R.id.lin6).setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Rows for both pump kinds, backed by pumpItems. Each item's type selects pumpList or
     * addPumpList, and its index picks the bean inside that list, which is looked up in valveTopic
     * at every bind.
     */
    public class PumpAdapter extends BaseAdapter<PumpItem> {

        public PumpAdapter(Context context, List<PumpItem> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_station_sb;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, List<PumpItem> data) {
            // Not recycled because type 1 rows and rows without a start delay hide different
            // cells, and those settings must not carry over.
            holder.setIsRecyclable(false);
            holder.setText(R.id.tv1, data.get(position).getLabel());

            if (data.get(position).type == 0) {
                final A_GetValveTopic.DataBean.PumpListBean bean = valveTopic.getData().getPumpList().get(data.get(position).getIndex());
                holder.setText(R.id.tv2, bean.getUseId().equals("") ? "" : bean.getUseId());
                holder.setText(R.id.tv3, bean.getLinkFlow().equals("") ? "" : bean.getLinkFlow());
                holder.setText(R.id.tv4, bean.getLinkLevel().equals("") ? "" : bean.getLinkLevel());
                holder.setText(R.id.tv5, bean.getStopLevel() + "");
                holder.setText(R.id.tv6, bean.getRestLevel() + "");
                holder.setText(R.id.tv7, bean.getLinkPress().equals("") ? "" : bean.getLinkPress());
                holder.setText(R.id.tv8, bean.getRatedLevel() + "");
                // A startDelay of -1 marks a pump without start and stop times, so their cells are
                // hidden. Otherwise both ints are formatted as times of day by DateUtils.
                if (bean.getStartDelay() != -1) {
                    String formatStartDelay = DateUtils.formatTimeOfDayInt(bean.getStartDelay());
                    holder.setText(R.id.tv9, formatStartDelay);
                    String formatStopDelay = DateUtils.formatTimeOfDayInt(bean.getStopDelay());
                    holder.setText(R.id.tv10, formatStopDelay);
                } else {
                    holder.getView(R.id.lin9).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.lin_101112).setVisibility(View.GONE);
                }

                // Without a linked level sensor the stop and rest level cells are blanked. Their
                // click handlers below refuse to edit and show a toast.
                if (bean.getLinkLevel().equals("")) {
                    holder.setText(R.id.tv5, "");
                    holder.setText(R.id.tv6, "");
                }

                holder.getView(R.id.lin2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored useId is matched back to its position in valveIds for
                        // preselection, and a value equal to the placeholder maps to index 0.
                        int index = bean.getUseId().equals("") ? 0 : valveIds.indexOf(bean.getUseId());
                        ChoicePickerPopup.create(IStationFragment.this.getContext(), valveIds).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int choice) {
                                holder.setText(R.id.tv2, valveIds.get(choice));
                                // Index 0 is the placeholder that applyTopicData puts first, so
                                // choosing it clears the link. fmValves is then rebuilt because
                                // valve rows collapse when a pump in pumpList uses them.
                                if (choice == 0)
                                    bean.setUseId("");
                                else
                                    bean.setUseId(valveIds.get(choice));
                                loadValveList();
                            }
                        }).showSelected(index);
                    }
                });

                holder.getView(R.id.lin3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = bean.getLinkFlow().equals("") ? 0 : flowOptions.indexOf(bean.getLinkFlow());
                        ChoicePickerPopup.create(IStationFragment.this.getContext(), flowOptions).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int choice) {
                                holder.setText(R.id.tv3, flowOptions.get(choice));
                                if (choice == 0)
                                    bean.setLinkFlow("");
                                else
                                    bean.setLinkFlow(flowOptions.get(choice));
                            }
                        }).showSelected(index);
                    }
                });

                holder.getView(R.id.lin4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = bean.getLinkLevel().equals("") ? 0 : levelOptions.indexOf(bean.getLinkLevel());
                        ChoicePickerPopup.create(IStationFragment.this.getContext(), levelOptions).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int choice) {
                                holder.setText(R.id.tv4, levelOptions.get(choice));
                                if (choice == 0)
                                    bean.setLinkLevel("");
                                else
                                    bean.setLinkLevel(levelOptions.get(choice));
                                // The whole pump list is rebound, because the stop and rest cells
                                // depend on whether a level sensor is linked.
                                sbAdapter.notifyDataSetChanged();
                            }
                        }).showSelected(index);
                    }
                });

                holder.getView(R.id.lin5).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (bean.getLinkLevel().equals("")) {
                            showToast("");
                            return;
                        }
                        final InputPopup flowInput = InputPopup.create(IStationFragment.this.getContext(), "", "");
                        // Integer levels from 0 to 9999, parsed with Integer.parseInt on confirm.
                        flowInput
                                .setRange(0, 9999)
                                .setNumberKind(InputPopup.NumberKind.INT)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String input, String content) {
                                        holder.setText(R.id.tv5, content);
                                        bean.setStopLevel(Integer.parseInt(input));
                                    }
                                })
                                .show(holder.getView(R.id.lin5), bean.getStopLevel() + "");
                    }
                });

                holder.getView(R.id.lin6).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (bean.getLinkLevel().equals("")) {
                            showToast("");
                            return;
                        }
                        final InputPopup flowInput = InputPopup.create(IStationFragment.this.getContext(), "", "");
                        flowInput
                                .setRange(0, 9999)
                                .setNumberKind(InputPopup.NumberKind.INT)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String input, String content) {
                                        holder.setText(R.id.tv6, content);
                                        bean.setRestLevel(Integer.parseInt(input));
                                    }
                                })
                                .show(holder.getView(R.id.lin6), bean.getRestLevel() + "");
                    }
                });

                holder.getView(R.id.lin7).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = bean.getLinkPress().equals("") ? 0 : pressOptions.indexOf(bean.getLinkPress());
                        ChoicePickerPopup.create(IStationFragment.this.getContext(), pressOptions).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int choice) {
                                holder.setText(R.id.tv7, pressOptions.get(choice));
                                if (choice == 0)
                                    bean.setLinkPress("");
                                else
                                    bean.setLinkPress(pressOptions.get(choice));

                            }
                        }).showSelected(index);
                    }
                });

                holder.getView(R.id.lin8).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final InputPopup flowInput = InputPopup.create(IStationFragment.this.getContext(), "", "");
                        // Rated level accepts a float from 0 to 10000.
                        flowInput
                                .setRange(0, 10000)
                                .setNumberKind(InputPopup.NumberKind.FLOAT)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String input, String content) {
                                        holder.setText(R.id.tv8, content);
                                        bean.setRatedLevel(Float.parseFloat(input));
                                    }
                                })
                                .show(holder.getView(R.id.lin8), bean.getRatedLevel() + "");
                    }
                });

                holder.getView(R.id.lin9).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The stored int is formatted as a time, parsed into a Date to preset the
                        // picker, and the picked string is turned back into an int with
                        // parseHmsInt. Display and model therefore go through the same two
                        // DateUtils conversions.
                        String time = DateUtils.formatTimeOfDayInt(bean.getStartDelay());
                        final Date date = DateUtils.parseDate(time, "");
                        TimePickerWithDate.create(IStationFragment.this.getContext(), "", false, false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String dateTime) {
                                        holder.setText(R.id.tv9, dateTime);
                                        int time = DateUtils.parseHmsInt(dateTime);
                                        bean.setStartDelay(time);
                                    }
                                }).showWithDate(date);
                    }
                });

                holder.getView(R.id.lin10).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        String time = DateUtils.formatTimeOfDayInt(bean.getStopDelay());
                        final Date date = DateUtils.parseDate(time, "");
                        TimePickerWithDate.create(IStationFragment.this.getContext(), "", false, false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String dateTime) {
                                        holder.setText(R.id.tv10, dateTime);
                                        int time = DateUtils.parseHmsInt(dateTime);
                                        bean.setStopDelay(time);
                                    }
                                }).showWithDate(date);
                    }
                });

            } else {
                // Rows for addPumpList entries have no time, flow, pressure or rated cells. Their
                // sixth cell shows startLevel rather than restLevel, with its caption replaced
                // through tv6B.
                holder.getView(R.id.lin9).setVisibility(View.INVISIBLE);
                holder.getView(R.id.lin_101112).setVisibility(View.GONE);
                final A_GetValveTopic.DataBean.AddPumpListBean bean = valveTopic.getData().getAddPumpList().get(data.get(position).getIndex());
                holder.setText(R.id.tv2, bean.getUseId().equals("") ? "" : bean.getUseId());
                holder.setText(R.id.tv4, bean.getLinkLevel().equals("") ? "" : bean.getLinkLevel());
                holder.setText(R.id.tv5, bean.getStopLevel() + "");
                holder.setText(R.id.tv6, bean.getStartLevel() + "");

                holder.getView(R.id.lin3).setVisibility(View.INVISIBLE);
                holder.getView(R.id.lin7).setVisibility(View.GONE);
                holder.getView(R.id.lin8).setVisibility(View.GONE);
                holder.getView(R.id.lin9).setVisibility(View.GONE);
                holder.setText(R.id.tv6B, "");

                if (bean.getLinkLevel().equals("")) {
                    holder.setText(R.id.tv5, "");
                    holder.setText(R.id.tv6, "");
                }

                holder.getView(R.id.lin2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = bean.getUseId().equals("") ? 0 : valveIds.indexOf(bean.getUseId());
                        ChoicePickerPopup.create(IStationFragment.this.getContext(), valveIds).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int choice) {
                                // No valve-list rebuild here, because ValveAdapter's collapse
                                // check looks only at pumpList, not addPumpList.
                                holder.setText(R.id.tv2, valveIds.get(choice));
                                if (choice == 0)
                                    bean.setUseId("");
                                else
                                    bean.setUseId(valveIds.get(choice));
                            }
                        }).showSelected(index);
                    }
                });

                holder.getView(R.id.lin4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = bean.getLinkLevel().equals("") ? 0 : levelOptions.indexOf(bean.getLinkLevel());
                        ChoicePickerPopup.create(IStationFragment.this.getContext(), levelOptions).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int choice) {
                                holder.setText(R.id.tv4, levelOptions.get(choice));
                                if (choice == 0)
                                    bean.setLinkLevel("");
                                else
                                    bean.setLinkLevel(levelOptions.get(choice));
                                sbAdapter.notifyDataSetChanged();
                            }
                        }).showSelected(index);
                    }
                });

                holder.getView(R.id.lin5).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (bean.getLinkLevel().equals("")) {
                            showToast("");
                            return;
                        }
                        final InputPopup flowInput = InputPopup.create(IStationFragment.this.getContext(), "", "");
                        flowInput
                                .setRange(0, 9999)
                                .setNumberKind(InputPopup.NumberKind.INT)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String input, String content) {
                                        holder.setText(R.id.tv5, content);
                                        bean.setStopLevel(Integer.parseInt(input));
                                    }
                                })
                                .show(holder.getView(R.id.lin5), bean.getStopLevel() + "");
                    }
                });
                holder.getView(R.id.lin6).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (bean.getLinkLevel().equals("")) {
                            showToast("");
                            return;
                        }
                        final InputPopup flowInput = InputPopup.create(IStationFragment.this.getContext(), "", "");
                        flowInput
                                .setRange(0, 9999)
                                .setNumberKind(InputPopup.NumberKind.INT)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String input, String content) {
                                        holder.setText(R.id.tv6, content);
                                        bean.setStartLevel(Integer.parseInt(input));
                                    }
                                })
                                .show(holder.getView(R.id.lin6), bean.getStartLevel() + "");
                    }
                });
            }
        }

    }


    /**
     * Points one pump row at its bean. type chooses the list and index the position in it. The
     * label is the 1-based position within that list only, so the first pump and the first extra
     * pump are both labelled "1".
     */
    public class PumpItem {
        public int type = 0; // 0: pumpList entry, 1: addPumpList entry
        public int index = 0;//索引
        public String label = "";

        public PumpItem(int type, int index, String label) {
            this.type = type;
            this.index = index;
            this.label = label;
        }

        public int getIndex() {
            return index;
        }

        public String getLabel() {
            return label;
        }

        public int getType() {
            return type;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Refills fmValves with the valves sorted by id using a Collator for Locale.CHINA, then
     * appends every group. Ids are compared as strings, so "10" sorts before "2". The adapter is
     * not notified here.
     */
    public final void loadValveList() {
        fmValves.clear();
        fmValves.addAll(valveTopic.getData().getValveList());
        final Collator instance = Collator.getInstance(Locale.CHINA);
        Collections.sort(fmValves, new Comparator<A_GetValveTopic.DataBean.ValveListBean>() {
            @Override
            public int compare(A_GetValveTopic.DataBean.ValveListBean o1, A_GetValveTopic.DataBean.ValveListBean o2) {
                return instance.compare(o1.getId(), o2.getId());
            }
        });
        // valve groups follow the sorted valves
        for (A_GetValveTopic.DataBean.ValveListBean bean : valveTopic.getData().getGroupList()) {
            // Marking groups lets ValveAdapter derive their link pump and flow and block per-valve
            // edits. The same bean objects are also held by fmzGroups.
            bean.setGroup(true);
        }
        fmValves.addAll(valveTopic.getData().getGroupList());
    }

    /**
     * Refills fmzGroups from the model's group list in model order and rebinds the group rows,
     * including the add row.
     */
    public final void loadGroupList() {

        fmzGroups.clear();
        fmzGroups.addAll(valveTopic.getData().getGroupList());
        fmzAdapter.notifyDataSetChanged();


    }

    /**
     * 提交
     */
    public final void submitConfig() {
        // The dialog closes after five seconds at most. A reply handled by onEventBusMessage
        // cancels dismissTimer earlier.
        dismissTimer.start();
        showLoading();

        valveTopic.setMsgType("");
        // Each group's id is rebuilt from its 1-based position and then passed through two length
        // checks that prefix short numbers with a literal. Ids left out of order or duplicated by
        // deletes and adds are replaced, so groups with ids 2, 3, 3 get positions 1, 2, 3.
        for (int i = 0; i < valveTopic.getData().getGroupList().size(); i++) {
            String id = "" + (i + 1);
            if (id.length() == 1) id = "" + id;
            if (id.length() == 2) id = "" + id;

            valveTopic.getData().getGroupList().get(i).setId(id);

        }
        // The whole model is sent, including every local edit made in the three lists since the
        // last reply.
        String payload = JsonUtil.toJson(valveTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), payload);
    }

    /**
     * All three sections are hidden first, then only those named by the mode are shown. Mode 1
     * shows only the valve section, and an unknown mode shows none.
     */
    public final void updateMainVisibility(int mode) {
        linMainSb.setVisibility(View.GONE);
        linMainFm.setVisibility(View.GONE);
        linMainFmz.setVisibility(View.GONE);

        switch (mode) {
            case 0:
                linMainSb.setVisibility(View.VISIBLE);
                break;
            case 1:
                linMainFm.setVisibility(View.VISIBLE);
                break;
            case 2:
                linMainFmz.setVisibility(View.VISIBLE);
                break;
            case -1:
                linMainSb.setVisibility(View.VISIBLE);
                linMainFm.setVisibility(View.VISIBLE);
                linMainFmz.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Rebuilds every derived list from valveTopic in turn: flag labels, the group list, pump
     * numbers, pump rows, valve ids, sensor options and finally the valve list.
     */
    public final void applyTopicData() {
        // valveType is used unchecked as an index, so any value other than 0 or 1 throws
        // ArrayIndexOutOfBoundsException.
        tvFlag1.setText(valveTypeLabels[valveTopic.getData().getValveType()]);

        int pumpFlag = valveTopic.getData().getPumpFlag();
        int flowFlag = valveTopic.getData().getFlowFlag();
        int sensorFlag = valveTopic.getData().getSensorFlag();
        // Out-of-range flags show the first label, so pumpFlag 3 shows pumpFlagLabels[0]. Only the
        // label is clamped, not the model value, and negative values are not clamped.
        pumpFlag = pumpFlag > 1 ? 0 : pumpFlag;
        flowFlag = flowFlag > 2 ? 0 : flowFlag;
        sensorFlag = sensorFlag > 2 ? 0 : sensorFlag;

        tvFlag3.setText(pumpFlagLabels[pumpFlag]);
        tvFlag4.setText(flowFlagLabels[flowFlag]);
        tvFlag5.setText(sensorFlagLabels[sensorFlag]);

        // delayFlag -1 hides the setting entirely, and any other value indexes delayFlagLabels
        // directly.
        if (valveTopic.getData().getDelayFlag() == -1) {
            tvFlag6.setVisibility(View.GONE);
        } else {
            tvFlag6.setVisibility(View.VISIBLE);
            tvFlag6.setText(delayFlagLabels[valveTopic.getData().getDelayFlag()]);
        }

        loadGroupList();
        pumpUseIds.clear();
        pumpUseIds.add("");

        // A pump's number here is its position in pumpList plus one, and pumps that fail the useId
        // check are skipped.
        for (int i = 0; i < valveTopic.getData().getPumpList().size(); i++) {
            if (!valveTopic.getData().getPumpList().get(i).getUseId().equals("")) {
                pumpUseIds.add((i + 1) + "");
            }
        }


        // Regular pumps come first, then extra pumps, each numbered within its own list. Two pumps
        // and one extra pump give (0,0,"1"), (0,1,"2") and (1,0,"1").
        pumpItems.clear();
        for (int i = 0; i < valveTopic.getData().getPumpList().size(); i++) {
            PumpItem pumpItem = new PumpItem(0, i, (i + 1) + "");
            pumpItems.add(pumpItem);
        }
        for (int i = 0; i < valveTopic.getData().getAddPumpList().size(); i++) {
            PumpItem pumpItem = new PumpItem(1, i, (i + 1) + "");
            pumpItems.add(pumpItem);
        }
        valveIds.clear();

        // Valve ids follow the placeholder in model order, unsorted, so picker index n is the nth
        // valve of valveList.
        valveIds.add("");
        for (A_GetValveTopic.DataBean.ValveListBean bean : valveTopic.getData().getValveList()) {
            valveIds.add(bean.getId());
        }
        flowOptions.clear();
        // Each option list gets the placeholder first, so the pump pickers can treat index 0 as
        // clearing the link.
        flowOptions.add("");
        flowOptions.addAll(valveTopic.getData().getFlowList());

        levelOptions.clear();
        levelOptions.add("");
        levelOptions.addAll(valveTopic.getData().getLevelList());

        pressOptions.clear();
        pressOptions.add("");
        pressOptions.addAll(valveTopic.getData().getPressList());

        soilOptions.clear();
        soilOptions.add("");
        soilOptions.addAll(valveTopic.getData().getSoilList());

        // The pump rows are rebound only after pumpItems and every option list they open are
        // rebuilt.
        sbAdapter.notifyDataSetChanged();

        // The valve list is rebuilt last, after pumpUseIds and soilOptions are ready for the valve
        // pickers.
        loadValveList();

    }
}
