/*
 * Shows and edits a list of tank entries taken from an operation-parameter configuration, lets the
 * user change how many entries there are and which option each one uses, and publishes a modify
 * message over MQTT. The configuration comes through the constructor or, after the system
 * re-creates the fragment, is rebuilt from JSON arguments in onCreate; onCreateView then fills
 * countOptions and tankList and attaches MotherTankAdapter. Edits change the shared fertChCfg
 * objects in place, and tankList is re-copied from them by refreshTankList before each adapter
 * refresh. After sendModifyParam, dismiss is called either when a modifyParamTopic reply arrives
 * on the ServiceToActivity tag or when the five-second timer ends.
 */
package com.dorbevia.device.fragment.fismart.param;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.fismart.GetOperatParmTopic;
import com.dorbevia.device.bean.pop.ListBean;

import asset.AssetReader;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import picker.CheckListPopup;
import picker.ChoicePickerPopup;

import event2.ApiResult;

import timber.log.Timber;

import com.alibaba.android.arouter.launcher.ARouter;

public class MotherTankSetFragment extends BaseAppFragment {
    @BindView(R2.id.tvA1)
    public TextView tvA1;
    @BindView(R2.id.tvB1)
    public TextView tvB1;
    @BindView(R2.id.lin1)
    public LinearLayout lin1;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    public MotherTankAdapter adapter;
    public LinearLayoutManager layoutManager;

    public GetOperatParmTopic operatParmTopic;//操作参数配置
    public GetOperatParmTopic.DataBean.FertChCfgBean fertChCfg;
    public List<ListBean> fwList;

    public List<ListBean> valveList;
    public List<ListBean> lvList;
    public List<ListBean> optionList;

    /**
     * Five-second timeout started by sendModifyParam; ticks do nothing, and finishing calls
     * dismiss unless a modifyParamTopic reply has cancelled it first. It is also cancelled in
     * onDestroy so it cannot fire after the fragment is gone.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * The fields hold the caller's own objects, so in-place edits to fertChCfg reach the caller;
     * operatParmTopic and its data must be non-null because fertChCfg is read from them at once.
     */
    public MotherTankSetFragment(GetOperatParmTopic operatParmTopic, List<ListBean> fwList, List<ListBean> valveList, List<ListBean> lvList, List<ListBean> optionList) {
        this.operatParmTopic = operatParmTopic;
        this.fwList = fwList;
        this.valveList = valveList;
        this.lvList = lvList;
        this.optionList = optionList;
        fertChCfg = operatParmTopic.getData().getFertChCfg();
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        args.putString("operatParmTopic", JsonUtil.toJson(operatParmTopic));
        args.putString("fwList", JsonUtil.toJson(fwList));
        args.putString("valveList", JsonUtil.toJson(valveList));
        args.putString("lvList", JsonUtil.toJson(lvList));
        args.putString("optionList", JsonUtil.toJson(optionList));
        setArguments(args);
    }

    /**
     * Used when the system re-creates the fragment; every field stays null until onCreate restores
     * it from the arguments.
     */
    public MotherTankSetFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (operatParmTopic == null && getArguments() != null) {
            // Only a fragment the system re-created is without them; one its screen made keeps the
            // objects it shares with that screen.
            operatParmTopic = JsonUtil.fromJson(getArguments().getString("operatParmTopic"), GetOperatParmTopic.class);
            fwList = JsonUtil.parseList(getArguments().getString("fwList"), ListBean.class);
            valveList = JsonUtil.parseList(getArguments().getString("valveList"), ListBean.class);
            lvList = JsonUtil.parseList(getArguments().getString("lvList"), ListBean.class);
            optionList = JsonUtil.parseList(getArguments().getString("optionList"), ListBean.class);
            // Re-read from the freshly parsed object so later edits to fertChCfg land inside
            // operatParmTopic again.
            fertChCfg = operatParmTopic.getData().getFertChCfg();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mother_tank_fi;
    }

    /**
     * Returns the index of the last entry whose name equals name, or 0 when none matches, so a
     * miss and a match on the first entry give the same result; every entry must have a non-null
     * name.
     */
    public final int indexOfName(List<ListBean> listBeanList, String name) {
        int index = 0;
        for (int i = 0; i < listBeanList.size(); i++) {
            if (listBeanList.get(i).getName().equals(name)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Same search as indexOfName over optionList. With options [A, B, C], name C gives 2 and name
     * D gives 0; the adapter uses it to find a row's current option.
     */
    public final int indexOfOption(String name) {
        int index = 0;
        for (int i = 0; i < optionList.size(); i++) {
            if (optionList.get(i).getName().equals(name)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * The timer starts before publishing so dismiss happens within five seconds even if no reply
     * arrives. The message carries MsgType modifyParamTopic, data 1 and code 0, and is posted
     * delayed to the device base path.
     */
    public final void sendModifyParam() {
        countDownTimer.start();
        showControl();
        BasePublish basePublish = new BasePublish();
        basePublish.setMsgType("modifyParamTopic");
        basePublish.setData(1);
        basePublish.setCode(0);
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    /**
     * Ten labels for counts 0 to 9, built in onCreateView, so a picker index equals the count it
     * stands for.
     */
    public List<String> countOptions = new ArrayList<>();
    /**
     * Backing list for the adapter; it holds the same entry objects as fertChCfg's list, so an
     * edit to one entry shows in both.
     */
    public List<GetOperatParmTopic.DataBean.FertChCfgBean.FCCFGBean> tankList = new ArrayList<>();

    /**
     * Replaces the contents rather than the list because the adapter keeps this instance; call it
     * after every change to fertChCfg's list and before notifyDataSetChanged.
     */
    public final void refreshTankList() {
        tankList.clear();
        tankList.addAll(fertChCfg.getFCCFG());
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.appPath());
        // Cleared first so building the view again does not append a second set of ten labels.
        countOptions.clear();
        for (int i = 0; i <= 9; i++) {
            countOptions.add(i + getString(R.string.gtd));
        }
        tvB1.setText(fertChCfg.getFCCNT() + getString(R.string.gtd));
        refreshTankList();
        adapter = new MotherTankAdapter(getContext(), tankList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        switch (apiResult.getCode()) {
            case 305: {
                QmttBean qmttBean = (QmttBean) apiResult.getData();
                String json = qmttBean.getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                        if (msgType.equals("modifyParamTopic")) {//发布参数完成数据
                            countDownTimer.cancel();
                            dismiss();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Subscriber(tag = "MotherTank")
    public void onEventBusMessage2(ApiResult apiResult) {
        switch (apiResult.getCode()) {
            case 1: {
                fertChCfg = (GetOperatParmTopic.DataBean.FertChCfgBean) apiResult.getData();
                operatParmTopic.getData().setFertChCfg(fertChCfg);
                refreshTankList();
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new ApiResult(1, "保存"), "FIRunParamSetFragment");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Binds each tank entry to a row: tv1 shows its CHN, tv3 shows its CHVN or the bqy text when
     * CHVN is empty; tapping lin2 picks an option, tapping tv2 opens the child screen.
     */
    public class MotherTankAdapter extends BaseAdapter<GetOperatParmTopic.DataBean.FertChCfgBean.FCCFGBean> {

        public MotherTankAdapter(Context mContext, List<GetOperatParmTopic.DataBean.FertChCfgBean.FCCFGBean> listDatas) {
            super(mContext, listDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_mother_tank;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetOperatParmTopic.DataBean.FertChCfgBean.FCCFGBean> listDatas) {
            LinearLayout lin = holder.getView(R.id.lin2);
            TextView tv2 = holder.getView(R.id.tv2);
            GetOperatParmTopic.DataBean.FertChCfgBean.FCCFGBean bean = listDatas.get(position);
            // One fixed CHN value is replaced by the s string resource; any other value is shown
            // as it is.
            String chn = bean.getCHN().equals("酸") ? getString(R.string.s) : bean.getCHN();
            holder.setText(R.id.tv1, chn + ":" + getString(R.string.xfzd));
            holder.setText(R.id.tv3, bean.getCHVN().equals("") ? getString(R.string.bqy) : bean.getCHVN());

            lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This position shadows the row position: it holds the index of the row's
                    // current option and also preselects that item in the popup.
                    int position = indexOfOption(bean.getCHVN());
                    CheckListPopup.create(getContext(), optionList).setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            // Choosing the current option changes nothing. Otherwise the old
                            // option is unchecked and the new one checked, except that index 0 is
                            // never marked checked, and only this row's text is updated. E.g.
                            // current B (1), pick C (2): B unchecked, C checked, CHVN becomes C.
                            if (index != position) {
                                optionList.get(position).setCheck(false);
                                if (index != 0) {
                                    optionList.get(index).setCheck(true);
                                }
                                bean.setCHVN(optionList.get(index).getName());
                                holder.setText(R.id.tv3, bean.getCHVN().equals("") ? getString(R.string.bqy) : bean.getCHVN());
                            }
                        }
                    }).showAt(lin, position);
                }
            });
            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the first entry, which exists whenever a row is shown because rows
                    // mirror fertChCfg's list.
                    Timber.e("MotherTank3:" + fertChCfg.getFCCFG().get(0).getTANK().size());
                    // Passes the row position captured at bind time together with the whole
                    // configuration and the three lists.
                    ARouter.getInstance()
                            .build("/device/FIMotherTankChildActivity")
                            .withInt("position", position)
                            .withObject("dataBean", fertChCfg)
                            .withObject("fwList", fwList)
                            .withString("title", bean.getCHN() + getString(R.string.xfzd))
                            .withObject("valveList", valveList)
                            .withObject("lvList", lvList)
                            .navigation();
                }
            });
        }
    }

    @OnClick(R2.id.lin1)
    public void onViewClicked() {
        // The current count preselects the picker, which works because a label's index equals its
        // count.
        int oldSize = fertChCfg.getFCCFG().size();
        ChoicePickerPopup.create(getContext(), countOptions).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
            @Override
            public void onSelect(int position) {
                // The picked index is the new entry count. Shrinking drops entries from the end;
                // growing appends template entries from FertChCfg.json starting at the current
                // size, so the template must hold at least as many entries as the count picked.
                // E.g. going from 2 to 4 appends template entries 2 and 3.
                if (fertChCfg.getFCCFG().size() == position) {
                    return;
                }
                if (fertChCfg.getFCCFG().size() > position) {
                    int size = fertChCfg.getFCCFG().size() - position;
                    for (int i = 0; i < size; i++) {
                        fertChCfg.getFCCFG().remove(fertChCfg.getFCCFG().size() - 1);
                    }
                } else if (fertChCfg.getFCCFG().size() < position) {
                    int size = position - fertChCfg.getFCCFG().size();
                    int nextIndex = fertChCfg.getFCCFG().size();
                    String json = AssetReader.read("FertChCfg.json", getContext());
                    GetOperatParmTopic.DataBean.FertChCfgBean fertChCfgBean = JsonUtil.fromJson(json, GetOperatParmTopic.DataBean.FertChCfgBean.class);
                    for (int i = 0; i < size; i++) {
                        fertChCfg.getFCCFG().add(fertChCfgBean.getFCCFG().get(nextIndex));
                        nextIndex++;
                    }
                }
                // FCCNT is kept equal to the list size, and the label, tankList and adapter are
                // refreshed after either branch.
                fertChCfg.setFCCNT(position);
                tvB1.setText(fertChCfg.getFCCNT() + getString(R.string.gtd));
                refreshTankList();
                adapter.notifyDataSetChanged();
            }
        }).showSelected(oldSize);
    }
}
