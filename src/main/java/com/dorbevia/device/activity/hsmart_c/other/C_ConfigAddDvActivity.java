/*
 * Lets the user view, edit, add and delete the device entries of a parameter set (HC_GetParamId22)
 * exchanged with a device over MQTT. On start it injects the routed extras, publishes a
 * getParamTopic request for id 22, and arms a 5-second timer that shows an error view if no reply
 * comes. Replies arrive on an event bus. An id-22 reply replaces param22 and redraws two views:
 * the TableBar of device names and seven detail rows for the entry at inedex. Row listeners write
 * edits into that entry's member list. The title-bar confirm button publishes the whole param22 as
 * a modifyParamTopic message.
 */
package com.dorbevia.device.activity.hsmart_c.other;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import app.dialog.DelayedConfirmDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId22;
import com.dorbevia.device.bean.pop.ListBean;
import com.dorbevia.device.view.title.TableBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/C_ConfigAddDvActivity")
public class C_ConfigAddDvActivity extends BaseAppActivity {

    @BindView(3270)
    public RecyclerView recyclerView;
    @BindView(2557)
    public ImageView iv_add;
    @BindView(3428)
    public TableBar tableBar;

    @BindView(3191)
    public MultiStateView multiStateView;
    @Autowired(name = "title")
    public String title = "";
    /**
     * Each ch32 entry is a list of strings. Element 0 is an id, 1 is an index into deviceTypes, 2
     * is the name, and 4 and 5 are zone indexes into zoneList, with -1 meaning no zone.
     */
    @Autowired(name = "getParamId22")
    public HC_GetParamId22 param22;
    public LinearLayoutManager mLinearLayoutManager;
    /**
     * Seven row titles; a row's position decides which field of the selected entry it shows.
     */
    public String[] headers;
    /**
     * Indexed by element 1 of an entry, so that element must parse to 0..14.
     */
    public String[] deviceTypes;
    /**
     * Filled with Y1..Y16 in onCreateView, so zone index 0 names Y1 and 15 names Y16; both pickers
     * share it.
     */
    public List<ListBean> zoneList = new ArrayList<>();

    /**
     * Set before each parameter request and cleared only by an id-22 getParamTopic reply; the
     * timer reads it when it expires.
     */
    public boolean isLoadError = false;
    /**
     * One-shot 5-second timeout, started by requestParam and saveParams and cancelled when a reply
     * arrives. On expiry it shows the error view while no load has succeeded, and otherwise only
     * dismisses.
     */
    public CountDownTimer timer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (isLoadError) {
                if (multiStateView != null) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            } else {
                dismiss();
            }
        }
    };
    /**
     * Replaced in onCreateView by a fixed-size view of headers.
     */
    public List<String> mDatas = new ArrayList<>();
    /**
     * Set by a delete or a GetParam22 event and cleared by a modifyParamTopic reply; while true,
     * leaving asks first.
     */
    public boolean isChange = false;
    public List<String> deviceLists = new ArrayList<>();
    /**
     * Index of the ch32 entry shown in the detail rows and highlighted in the TableBar.
     */
    public int inedex = 0;
    public ConfigRowAdapter configAdapter;

    private void initData() {
        headers = new String[]{
                getString(R.string.qy), getString(R.string.sblx), getString(R.string.sbmc), getString(R.string.kscdw), getString(R.string.gscdw), getString(R.string.gl), getString(R.string.scdqsb)
        };
        deviceTypes = new String[]{
                getString(R.string.tfc),
                getString(R.string.lm_),
                getString(R.string.jwsb),
                getString(R.string.jrsb),
                getString(R.string.mw),
                getString(R.string.xhfj),
                getString(R.string.jrhhf),
                getString(R.string.trjr),
                getString(R.string.bgsb),
                getString(R.string.co2sb),
                getString(R.string.slhc),
                getString(R.string.zdyddsb),
                getString(R.string.zdysdsb),
                getString(R.string.bjsb),
                getString(R.string.xhbsb),
        };
        // Injection runs here so title and param22 are set before initTitle reads title.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.appPath());

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_config_add_dv;
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false).setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saving is refused when both zones of the last bound entry match, e.g.
                        // inIndex1 "3" and inIndex2 "3"; a null inIndex1 skips the check.
                        if (inIndex1 != null && inIndex1.equals(inIndex2)) {
                            showToast(getString(R.string.dwct));
                            return;
                        }
                        saveParams();
                    }
                })
                .setLeftBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmExit();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }


    public final void confirmExit() {
        // With nothing unsaved the screen closes at once; otherwise it closes only when the dialog
        // anchored on iv_add is confirmed.
        if (isChange) {
            DelayedConfirmDialog
                    .create(C_ConfigAddDvActivity.this,
                            getString(R.string.ts),
                            getString(R.string.qqrsffqxg))
                    .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }

                        @Override
                        public void onCancel() {
                        }
                    })
                    .show(iv_add);
        } else {
            finish();
        }
    }

    /**
     * Returns true only when no entry has the same id followed by name. Id "7" and name "Fan" give
     * the key "7Fan". Typing the row's current name also returns false, because the row matches
     * itself.
     */
    public final boolean modifyName(String name, String id) {
        String key = id + name;
        for (List<String> member : param22.getParam().getCh32()) {
            String deviceKey = member.get(0) + member.get(2);
            if (key.equals(deviceKey)) {
                return false;
            }
        }
        return true;
    }


    public final void requestParam(int type) {
        // The flag stays set until a reply clears it, so a timeout switches to the error view.
        isLoadError = true;
        timer.start();
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        AreaData areaData = new AreaData();
        // Every call here passes 22; the zone is always 0.
        areaData.setId(type);
        areaData.setZone(0);
        basePublishObj.setData(areaData);
        basePublishObj.setMsgType("getParamTopic");
        String publishData = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), publishData);
    }

    /**
     * 修改参数
     */
    public final void saveParams() {
        // isLoadError is left as it is, so after a successful load a timeout only dismisses. The
        // msgType is written onto param22 itself before it is published.
        timer.start();
        showControl();
        param22.setMsgType("modifyParamTopic");
        String str = JsonUtil.toJson(param22);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), str);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps onFinish from touching the views after destroy.
        timer.cancel();
        super.onDestroy();
    }


    @Override
    public void onCreateView() {
        initData();
        initTitle();
        // Loading stays until an id-22 reply shows content or the timeout shows the error; retry
        // sends the request again.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestParam(22);
            }
        });

        requestParam(22);

        for (int i = 1; i <= 16; i++) {
            zoneList.add(new ListBean("Y" + i, false));
        }

        mDatas = Arrays.asList(headers);
        configAdapter = new ConfigRowAdapter(C_ConfigAddDvActivity.this, mDatas);
        mLinearLayoutManager = new LinearLayoutManager(C_ConfigAddDvActivity.this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(configAdapter);

    }


    /**
     * Handles code 305 events carrying raw MQTT JSON. statusTopic messages are ignored. A message
     * without MsgType, or a getParamTopic reply without Data.Id, throws JSONException and is
     * dropped after its stack trace.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 305:
                String dvIp = ((QmttBean) event.getData()).getJson();
                try {
                    JSONObject mqttData = new JSONObject(dvIp);
                    String msgType = mqttData.getString("MsgType");
                    if (msgType.equals("statusTopic")) {

                    } else {
                        Timber.e(dvIp);
                        if (msgType.equals("getParamTopic")) {
                            //获取参数成功
                            JSONObject data = mqttData.getJSONObject("Data");
                            int id = data.getInt("Id");
                            if (id == 22) {
                                // The whole message, e.g.
                                // {"MsgType":"getParamTopic","Data":{"Id":22,...}}, is parsed as
                                // HC_GetParamId22, replacing any local edits.
                                param22 = JsonUtil.fromJson(dvIp, HC_GetParamId22.class);
                                refreshAll();
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                isLoadError = false;
                            }
                            // Any getParamTopic reply stops the timeout, even one for another id;
                            // then isLoadError stays true without the error view.
                            timer.cancel();
                            dismiss();
                        } else if (msgType.equals("modifyParamTopic")) {
                            //保存参数之后收到回调
                            timer.cancel();
                            dismiss();
                            showTips(mqttData);
                            isChange = false;
                            // Redraws from the current param22, which this reply does not replace.
                            refreshAll();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }
    }


    /**
     * Code 1 hands over a new HC_GetParamId22 and selects its last entry, e.g. 3 entries give
     * inedex 2; the change counts as unsaved.
     */
    @Subscriber(tag = "GetParam22")
    public void onEventBusMessages(ApiResult event) {
        switch (event.getCode()) {
            case 1:
                param22 = (HC_GetParamId22) event.getData();
                // refreshTable selects the old inedex first; the next two lines then move the
                // selection to the last entry.
                refreshTable();
                inedex = param22.getParam().getCh32().size() - 1;
                tableBar.setChoseIndex(inedex);
                configAdapter.notifyDataSetChanged();
                isChange = true;
                break;
        }
    }

    /**
     * String forms of the zone indexes last bound or picked for rows 3 and 4, null when that zone
     * is -1.
     */
    public String inIndex1;
    public String inIndex2;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through confirmExit and is consumed; other keys return false without reaching
        // the base class.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                confirmExit();
                return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick({2557})
    public void onViewClicked() {
        // Opens the add-device route with param22 as the getParamId22 extra, a title and type 0.
        ARouter.getInstance()
                .build("/device/C_BaseAddDvActivity")
                .withObject("getParamId22", param22)
                .withString("title", getString(R.string.tjsb))
                .withInt("type", 0)
                .navigation();
    }


    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Binds the seven header rows; each row shows one field of ch32[inedex], chosen by the row
     * position.
     */
    public class ConfigRowAdapter extends BaseAdapter<String> {
        /**
         * Gives the row listeners and callbacks access to this activity.
         */
        public final C_ConfigAddDvActivity activity = C_ConfigAddDvActivity.this;

        public ConfigRowAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> payloads) {
            // Recycling is off, so the visibility, colour and listeners set per position stay with
            // their row.
            holder.setIsRecyclable(false);
            if (param22 == null) return;
            // Also stops when inedex is past the end, e.g. after the list became empty.
            if (param22.getParam().getCh32().size() <= inedex) return;
            List<String> member = param22.getParam().getCh32().get(inedex);
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView title = (TextView) holder.getView(R.id.tv1);
            TextView content = (TextView) holder.getView(R.id.tv2);
            ImageView ivArrow = (ImageView) holder.getView(R.id.iv1);
            title.setText(payloads.get(position));
            // Defaults are reset on each bind; the cases below hide rows or the arrow.
            ivArrow.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    linearLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    // Read-only: element 1 "2" shows deviceTypes[2].
                    int typePos1 = Integer.parseInt(member.get(1));
                    content.setText(deviceTypes[typePos1]);
                    ivArrow.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    content.setText(member.get(2));
                    // The listener keeps this member list, so a confirmed name goes into this
                    // entry.
                    linearLayout.setOnClickListener(new NameEditListener(this, member, content, linearLayout));
                    break;
                case 3:
                    // A value of -1 in element 4 means there is no first zone. The row is hidden
                    // and inIndex1 is cleared.
                    if (Integer.parseInt(member.get(4)) == -1) {
                        linearLayout.setVisibility(View.GONE);
                        inIndex1 = null;
                    } else {
                        // E.g. element 4 "3" shows Y4 and sets inIndex1 to "3".
                        content.setText(zoneList.get(Integer.parseInt(member.get(4))).getName());
                        inIndex1 = Integer.parseInt(member.get(4)) + "";
                        linearLayout.setOnClickListener(new ZonePickListener(this, member, content, linearLayout));
                    }
                    break;
                case 4:
                    // A value of -1 in element 5 means there is no second zone. inIndex2 is
                    // cleared.
                    if (Integer.parseInt(member.get(5)) == -1) {
                        linearLayout.setVisibility(View.GONE);
                        inIndex2 = null;
                    } else {
                        content.setText(zoneList.get(Integer.parseInt(member.get(5))).getName());
                        inIndex2 = Integer.parseInt(member.get(5)) + "";
                        linearLayout.setOnClickListener(new SecondZonePickListener(this, member, content, linearLayout));
                    }
                    break;
                case 5:
                    linearLayout.setVisibility(View.GONE);
                    break;
                case 6:
                    title.setTextColor(getResources().getColor(R.color.c_red));
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DelayedConfirmDialog
                                    .create(C_ConfigAddDvActivity.this,
                                            getString(R.string.scsb),
                                            getString(R.string.qqrsfyscsb))
                                    .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Removes the entry and selects the first one; the
                                            // device only learns of it on the next save.
                                            param22.getParam().getCh32().remove(inedex);
                                            inedex = 0;
                                            refreshTable();
                                            configAdapter.notifyDataSetChanged();
                                            showToast(getString(R.string.czcg_));
                                            isChange = true;
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    })
                                    .show(linearLayout);
                        }
                    });
                    break;
            }
        }
    }


    //同步已选项
    public final void syncSelection() {
        //选中状态先清掉
        for (ListBean loop : zoneList) {
            loop.setCheck(false);
        }
        // Marks every zone used by any entry, the current one included. For example, entries with
        // zones (0,-1) and (2,5) check Y1, Y3 and Y6.
        for (List<String> member : param22.getParam().getCh32()) {
            int zone1 = Integer.parseInt(member.get(4));
            int zone2 = Integer.parseInt(member.get(5));
            if (zone1 != -1) {
                zoneList.get(zone1).setCheck(true);
            }
            if (zone2 != -1) {
                zoneList.get(zone2).setCheck(true);
            }
        }
    }

    public final void refreshAll() {
        // Rebuilds the tab names, then rebinds the detail rows for inedex.
        refreshTable();
        configAdapter.notifyDataSetChanged();
    }

    public final void refreshTable() {
        // Nothing is drawn before a parameter set has arrived.
        if (param22 == null || param22.getParam() == null) {
            return;
        }
        deviceLists.clear();
        for (List<String> member : param22.getParam().getCh32()) {
            deviceLists.add(member.get(2));
        }
        // With no entries, the detail list is hidden and only the TableBar remains.
        if (param22.getParam().getCh32().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        tableBar.setData(deviceLists);
        tableBar.setChoseIndex(inedex);
        // Set again on every refresh; a tab tap moves inedex and rebinds the rows.
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                inedex = position;
                configAdapter.notifyDataSetChanged();
            }
        });
    }
}
