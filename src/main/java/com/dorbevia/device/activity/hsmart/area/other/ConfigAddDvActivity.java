/*
 * Edits the Ch32 device list of parameter set 22 and sends it back over MQTT. On creation it reads
 * its intent extras, requests the parameters with sendGetParam(22) and waits for a getParamTopic
 * reply on the ServiceToActivity event; that reply replaces paramData and redraws the screen. The
 * TableBar shows one tab per Ch32 row, and tableIndex selects the row that ItemAdapter shows as
 * seven label/value lines. The edit popups write straight into that row's string list. The right
 * title button posts the whole edited paramData as modifyParamTopic, and isChanged makes leaving
 * ask for confirmation.
 */
package com.dorbevia.device.activity.hsmart.area.other;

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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId22;
import com.dorbevia.device.bean.pop.ListBean;
import com.dorbevia.device.view.title.TableBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.InputPopup;

@Route(path = "/device/ConfigAddDvActivity")
public class ConfigAddDvActivity extends BaseAppActivity {


    @BindView(R2.id.iv_add)
    public ImageView iv_add;

    /**
     * Column labels, one adapter line each; their order fixes the positions 0 to 6 that
     * toBindViewHolder switches on.
     */
    public String[] columnTitles;

    /**
     * Device type labels, indexed by the number in column 1 of a Ch32 row.
     */
    public String[] deviceTypes;

    @BindView(R2.id.multi_stateview)
    public MultiStateView multiStateView;

    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R2.id.tableBar)
    public TableBar tableBar;

    @BindView(R2.id.tv_line)
    public TextView tvLine;

    @Autowired(name = "title")
    public String pageTitle = "";

    public LinearLayoutManager layoutManager;
    public ItemAdapter adapter;
    public List<String> columnTitleList;
    /**
     * Current parameter set. Each Ch32 entry is a string list read by index: 0 zone, 1 device
     * type, 2 name, 4 and 5 channels (-1 for none), 6 power in kw.
     */
    @Autowired(name = "getParamId22")
    public GetParamId22 paramData;

    /**
     * Holds 32 channel entries. List index i is named "FN-CH32 Y" + (i + 1), so stored channel 0
     * shows as Y1.
     */
    public List<ListBean> channelList = new ArrayList<>();
    /**
     * True from a parameter request until its Id 22 reply arrives; it decides whether the timeout
     * shows the error state.
     */
    public boolean isLoding = false;
    /**
     * Five-second timeout shared by both requests. On finish, an unanswered load switches to the
     * error view; otherwise only the dialog is dismissed. Replies cancel it.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (isLoding) {

                if (multiStateView != null) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);

                }
            } else
                dismiss();

        }
    };
    /**
     * Tab labels, rebuilt from column 2 of every Ch32 row.
     */
    public List<String> channelNames = new ArrayList<>();
    /**
     * Set after a deletion or a GetParam22 update and cleared when a modify reply arrives;
     * confirmExit asks before leaving only while it is true.
     */
    public boolean isChanged = false;
    /**
     * Index of the Ch32 row shown by the adapter and highlighted in the TableBar.
     */
    public int tableIndex = 0;
    /**
     * Decimal channel indexes of the shown row's A and B channels, or null when the row has none.
     * The bind code and the pick callbacks keep them current for the confirm check.
     */
    public String useableChannelA;
    public String useableChannelB;
    @Override
    public int getLayoutId() {
        return R.layout.activity_config_add_dv;
    }
    public final void initTitle() {


        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing is sent before parameters have loaded.
                        if(paramData==null|| paramData.getParam()==null)
                            return;
                        List<List<String>> rows = paramData.getParam().getCh32();
                        // Blocks sending when the shown row has both channels set to the same
                        // index; a null on either side never matches.
                        if(rows != null && tableIndex < rows.size() && useableChannelA != null && useableChannelA.equals(useableChannelB)){
                            showToast(getString(R.string.dwct));
                        return;
                    }
                    sendModifyParam();
                    }
                })
                .setLeftBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmExit();
                    }
                })

                .setTitle(pageTitle)
                .createPresenter();

    }
    public final void  confirmExit(){
        // Without unsaved changes the screen closes at once. Otherwise the dialog's confirm closes
        // it and cancel keeps it open.
        if(isChanged){

            DelayedConfirmDialog.create(ConfigAddDvActivity.this,getString(R.string.ts),getString(R.string.qqrsffqxg))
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
        }else finish();
    }

    /**
     * Returns true when no device already uses this name in the same zone.
     */
    public final boolean isHaveEqual(String name,String code) {
        boolean isTrue =true;
        // The key joins zone and name, e.g. zone "1" and name "Fan" give "1|Fan". It is compared
        // with columns 0 and 2 of every Ch16 CFG row and every Ch32 row. The row being edited is
        // among them, so re-entering its current name counts as taken.
        code+="|"+name;
        for (GetParamId22.ParamBean.Ch16Bean ch16Bean: paramData.getParam().getCh16()){
            for (List<String> strings: ch16Bean.getCFG()){
                if(code.equals(strings.get(0)+"|"+strings.get(2))) {
                    isTrue=false;
                    break;
            }
            }
        }
        for (List<String> strings: paramData.getParam().getCh32()){
            if(code.equals(strings.get(0)+"|"+strings.get(2))) {
                isTrue=false;
                break;
        }
        }
        return isTrue;
    }

    public final void sendGetParam(int dvtype){
        // Set before the timer starts, so a timeout without a reply shows the error view.
        isLoding = true;

        countDownTimer.start();
        // Request body: code 0, Data with Id dvtype and zone 0, and MsgType getParamTopic, posted
        // as JSON to the base topic.
        BasePublishObj obj = new BasePublishObj();
        obj.setCode(0);
        AreaData areaData = new AreaData();
        areaData.setId(dvtype);
        areaData.setZone(0);
        obj.setData(areaData);
        obj.setMsgType("getParamTopic");
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), JsonUtil.toJson(obj));
    }
    public final void sendModifyParam() {

        countDownTimer.start();

        showControl();
        // The loaded object itself is re-sent with its MsgType changed, so every in-place edit of
        // its lists goes out with it. isLoding is left as it is, so a timeout here only dismisses
        // the dialog unless a load is still pending.
        paramData.setMsgType("modifyParamTopic");
        String json = JsonUtil.toJson(paramData);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {

        // The labels must exist before the adapter is built below, and their order matches the
        // bind switch.
        columnTitles = new String[]{ getString(R.string.qy),
                getString(R.string.sblx), getString(R.string.sbmc),
            getString(R.string.kscdw),getString(R.string.gscdw),
             getString(R.string.gl),getString(R.string.scdqsb)
        };
         deviceTypes = new String[]{ getString(R.string.tfc),
                getString(R.string.lm_), getString(R.string.jwsb),
                getString(R.string.jrsb), getString(R.string.mw),getString(R.string.xhfj),getString(R.string.jrhhf),
                getString(R.string.trjr),getString(R.string.bgsb),getString(R.string.co2sb),
                getString(R.string.slhc),getString(R.string.zdyddsb), getString(R.string.zdysdsb),getString(R.string.bjsb),getString(R.string.xhbsb)
        };

        // Fills pageTitle and paramData from the intent extras; initTitle reads pageTitle, so this
        // runs first.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths16.appPath());

        initTitle();


        if(multiStateView!=null)
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                sendGetParam(22);
            }
        });

        // The reply arrives through onEventBusMessage; the retry listener above re-sends the same
        // request.
        sendGetParam(22);
        // Builds the channel entries used by the channel pickers and by markChannelChecks.
        for (int i = 1; i <=32; i++) {
            channelList.add(new ListBean("FN-CH32 Y" + i,false));
        }
        columnTitleList = Arrays.asList(columnTitles);

       adapter = new ItemAdapter(this,columnTitleList );
       layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Handles MQTT messages relayed with code 305. statusTopic is ignored before logging,
     * getParamTopic with Data.Id 22 replaces paramData, and modifyParamTopic reports the result
     * and clears isChanged. A malformed body is only printed.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        if (result.getCode() == 305) {
            String msgStr = ((QmttBean) result.getData()).getJson();
            String msgTyped = "";
            try {
                final JSONObject jsonObject = new JSONObject(msgStr);
                msgTyped = jsonObject.getString("MsgType");
                if(msgTyped.equals("statusTopic")){
                    return;
                }
                Timber.e(msgStr);
                if (msgTyped.equals("getParamTopic"))  {

                    JSONObject dataobj=    jsonObject.getJSONObject("Data");

                    int id =dataobj.getInt("Id");
                    switch (id)
                    {
                        case 22:
                            paramData= JsonUtil.fromJson(msgStr, GetParamId22.class);
                            refreshAll();
                                // Ch32_STA chooses the online/offline label; an exception here is
                                // caught, so the rest of the reply is still applied.
                                try {
                                    if (paramData.getParam().isCh32_STA()) {
                                        tvLine.setText("online");
                                        tvLine.setVisibility(View.VISIBLE);
                                    }else{
                                        tvLine.setText("offline");
                                        tvLine.setVisibility(View.VISIBLE);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            if(multiStateView!=null)
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            isLoding=false;
                            break;
                    }
                    // Any getParamTopic reply ends the wait whatever its Id, though only Id 22
                    // clears isLoding and shows the content.
                    countDownTimer.cancel();
                    dismiss();
                } else if (msgTyped.equals("modifyParamTopic")) {
                    countDownTimer.cancel();
                    dismiss();
                   showTips(jsonObject);


                   isChanged=false;
                    refreshAll();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Takes a replacement GetParamId22 posted under the GetParam22 tag with code 1, selects its
     * last Ch32 row and marks the screen as changed.
     */
    @Subscriber(tag = "GetParam22")
    public void onEventBusMessages(ApiResult result) {
        if (result.getCode() == 1) {
           paramData=(GetParamId22) result.getData();

            refreshTable();
            // Set after refreshTable has already highlighted the old index, so the highlight is
            // applied again on the next line.
            tableIndex=paramData.getParam().getCh32().size()-1;
            tableBar.setChoseIndex(tableIndex);
            adapter.notifyDataSetChanged();
           isChanged=true;
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back goes through confirmExit and is consumed; other keys return false without calling
        // super.
        switch(keyCode)
        {
            case KeyEvent.KEYCODE_BACK:

                confirmExit();
                return true;
        }
        return false;
    }



    @Override
    public int setStatusBarColor() {
        return  com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R2.id.iv_add)
    public void onViewClicked() {
        // Opens the add screen with the current paramData, a title and type 0.
        ARouter.getInstance().build("/device/BaseAddDvActivity")
                .withObject("getParamId22",paramData)
                .withString("title",getString(R.string.tjsb))
                .withInt("type",0)
                .navigation();
    }

    public final void refreshAll() {
        // Zone names come from ZoneCfg NAME and are indexed by column 0 of each row. They must be
        // filled before the adapter rebinds.
        zoneNames.clear();
        zoneNames.addAll(paramData.getParam().getZoneCfg().getNAME());
        refreshTable();

        adapter.notifyDataSetChanged();
    }

    /**
     * Clears every check, then checks each channel referenced in column 4 or 5 of any Ch32 row,
     * skipping -1. For example, rows ("3","-1") and ("7","8") check entries 3, 7 and 8 (Y4, Y8,
     * Y9). It is called before each channel popup so channels in use show as checked.
     */
    public final void markChannelChecks() {
        for(ListBean listBean : channelList){
            listBean.setCheck(false);
        }
        for (List<String> arrayList : paramData.getParam().getCh32()) {
            int channela = Integer.parseInt(arrayList.get(4));
            int channelb = Integer.parseInt(arrayList.get(5));
            if(channela!=-1)
            channelList.get(channela).setCheck(true);

            if(channelb!=-1)
                channelList.get(channelb).setCheck(true);
        }
    }

    public List<String> zoneNames=new ArrayList<>();

    /**
     * Binds one line per column label, all taken from the Ch32 row at tableIndex;
     * notifyDataSetChanged after a tableIndex change redraws the lines for another row.
     */
    public class ItemAdapter extends BaseAdapter<String> {
        public ItemAdapter(Context mContext, List<String> dataList) {
            super(mContext, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override

        public void toBindViewHolder(final ViewHolder holder, final int position, List<String> mList) {
            holder.setIsRecyclable(false);
            // Without data, or with tableIndex past the end, the line keeps its unbound layout.
            if(paramData==null)return;
            if (paramData.getParam().getCh32().size()<=tableIndex) {
                return;
            }
            final List<String> element = paramData.getParam().getCh32().get(tableIndex);
            LinearLayout layout = holder.getView(R.id.lin_parent);
            TextView textView = holder.getView(R.id.tv1);
            TextView tv2 = holder.getView(R.id.tv2);
            ImageView iv = holder.getView(R.id.iv1);
            textView.setText(mList.get(position));
            iv.setVisibility(View.VISIBLE);

            // Position selects the field: 0 zone, 1 type (read only), 2 name, 3 and 4 channels A
            // and B, 5 power, 6 delete.
            switch (position){
                case 5:
                    tv2.setText(element.get(6)+"kw");
                    // Power is typed in a popup and stored as entered in column 6; "kw" is
                    // appended only for display.
                    layout.setOnClickListener(view -> {
                    InputPopup.create(ConfigAddDvActivity.this,getString(R.string.gl),"kw")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String num, String unit) {

                                    element.set(6, num);
                                    tv2.setText(element.get(6)+"kw");
                                }


                            })
                            .show(layout,element.get(6));
                    });
                    break;
                case 3:

                    // Channel -1 means the row has no channel A. The line is hidden and
                    // useableChannelA is cleared, so the confirm check cannot match.
                    if (Integer.parseInt(element.get(4))==-1) {
                        useableChannelA=null;
                        layout.setVisibility(View.GONE);
                        return;
                    }
                    tv2.setText(channelList.get(Integer.parseInt(element.get(4))).getName());
                    // Records the bound channel so the confirm check works even if the picker is
                    // never opened.
                    useableChannelA=Integer.parseInt(element.get(4))+"";
                    layout.setOnClickListener(new ChannelClickListener(this, element, tv2,layout));
                    break;
                case 4:
                    // Same rule as position 3, for channel B in column 5.
                    if (Integer.parseInt(element.get(5))==-1) {
                        useableChannelB=null;
                        layout.setVisibility(View.GONE);
                        return;
                    }

                    tv2.setText(channelList.get(Integer.parseInt(element.get(5))).getName());
                    useableChannelB=Integer.parseInt(element.get(5))+"";
                    layout
                        .setOnClickListener(new ChannelClickListener2(this, element,tv2,layout));
                    break;
                case 0:

                    int zoneIndex = Integer.parseInt(element.get(0));
                    tv2.setText(zoneNames.get(zoneIndex));
                    layout.setOnClickListener(new ZoneClickListener(this, element, tv2));
                break;
                case 2:
                    tv2.setText(element.get(2));
                    layout.setOnClickListener(new ModelNameClickListener(this, element, tv2, layout));

                    break;
                case 1:
                    int id = Integer.parseInt(element.get(1));
                    tv2.setText(deviceTypes[id]);
                    // The type cannot be edited here, so the arrow icon is hidden while keeping
                    // its space.
                    iv.setVisibility(View.INVISIBLE);
                    break;
                case 6:
                    textView.setTextColor(getResources().getColor(R.color.c_red));
                    layout.setOnClickListener(v -> {

                        DelayedConfirmDialog.create(ConfigAddDvActivity.this,getString(R.string.scsb),getString(R.string.qqrsfyscsb))
                            .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                @Override
                                public void onConfirm() {

                                    // After removal the first row is shown, and refreshTable hides
                                    // the list when none remain.
                                    paramData.getParam().getCh32().remove(tableIndex);
                                    tableIndex =0;
                                    refreshTable();
                                    adapter.notifyDataSetChanged();
                                    showToast(getString(R.string.czcg_));
                                    isChanged=true;
                                }

                                @Override
                                public void onCancel() {

                                }

                            })
                            .show(layout);

                    });
                    break;
            }
        }



        /**
         * Lets the package's listener classes reach the activity's fields and methods.
         */
        ConfigAddDvActivity getOwner() {
            return ConfigAddDvActivity.this;
        }
    }




    public final void refreshTable() {

        if(paramData==null|| paramData.getParam()==null)
            return;



        // Tab labels are rebuilt from scratch on each call, and the list is hidden while Ch32 is
        // empty.
        channelNames.clear();

        for (List<String> strings : paramData.getParam().getCh32()) {
            String name = strings.get(2);
            channelNames.add(name);
        }
        if(paramData.getParam().getCh32().size()>0){
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.GONE);
        }
        tableBar.setData(channelNames);
        tableBar.setChoseIndex(tableIndex);
        // A tab click only changes tableIndex and rebinds; nothing is sent.
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                tableIndex = index;
                adapter.notifyDataSetChanged();
            }
        });


    }


}
