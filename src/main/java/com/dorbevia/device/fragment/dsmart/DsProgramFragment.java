/*
 * Shows a device's stored programs in two tabs: the first tab lists programs fetched over MQTT in
 * a RecyclerView, and the second hosts a SuanProgramFragment in a child container. Each request is
 * sent through MqttEventDispatcher and arms a five-second CountDownTimer. Replies come back as
 * EventBus events tagged "ServiceToActivity" with code 305: a getStorageProTopic reply refills
 * proList and refreshes the adapter, and a modifyStorageProTopic reply shows a tip and asks for
 * the list again. onCreateView must call initTabNames before initView, because initView hands
 * tabNames to the tab bar and the adapter reads typeNames, operatParmTopic and storageProTopic
 * from this fragment while binding rows.
 */
package com.dorbevia.device.fragment.dsmart;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.Fragment.base.BaseFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.dsmart.DSGetOperatParmTopic;
import com.dorbevia.device.bean.dsmart.DSGetStorageProTopic;
import com.dorbevia.device.view.title.TableBar;

import fragment.FragmentSwitcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths18;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import com.alibaba.android.arouter.launcher.ARouter;

import user.UserManager;

public class DsProgramFragment extends BaseQmttFragment {

    @BindView(R.id.tableBar)
    public TableBar tableBar;
    @BindView(R.id.recyclerView1)
    public RecyclerView recyclerView1;
    @BindView(R.id.lin_content)
    public LinearLayout lin_content;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.iv_add)
    public ImageView iv_add;

    public LinearLayoutManager layoutManager;
    public ProgramAdapter adapter;
    public Vibrator vibrator;
    public String[] tabNames;
    public String[] typeNames;
    public DSGetOperatParmTopic operatParmTopic;
    public DSGetStorageProTopic storageProTopic;
    public SuanProgramFragment suanFragment;
    /**
     * Stays true until the first getStorageProTopic reply arrives, and onRetry sets it true again.
     * While it is true, a timeout shows the error state and requestStorageProgram does not call
     * showControl.
     */
    public boolean loading = true;
    // 5 秒内未收到回复则超时
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Only a timeout during the first load, or after a retry, switches to the error page.
            // Once a list has arrived, a timeout just dismisses the dialog.
            if (multiStateView != null && loading) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };
    /**
     * 0 selects the program list and 1 the child container. initView maps any value other than 0
     * to 1, so for example 5 opens the second tab.
     */
    public int initialTab = 0; // 初始显示的标签页
    //适配器
    public List<DSGetStorageProTopic.DataBean.ProListBean> proList = new ArrayList<>();
    public int currentTab = 0; // 当前显示的标签页

    public DsProgramFragment(int initialTab) {
        super();
        this.initialTab = initialTab;
    }

    public DsProgramFragment() {
        super();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 每次 fragment 回到前台时检查配方列表
        updateContentVisibility();
    }

    /**
     * 更新内容显示状态
     */
    public final void updateContentVisibility() {
        // The list is requested on resume only while no reply has been stored yet. After that, it
        // is refreshed only when a modify reply arrives.
        if (currentTab == 0) {
            // 第一个标签：显示配方列表
            if (storageProTopic == null) {
                requestStorageProgram();
            }
            recyclerView1.setVisibility(View.VISIBLE);
            lin_content.setVisibility(View.GONE);
            iv_add.setVisibility(View.GONE);
        } else {
            // 第二个标签：显示 SuanProgramFragment 的容器
            recyclerView1.setVisibility(View.GONE);
            lin_content.setVisibility(View.VISIBLE);
            iv_add.setVisibility(View.GONE);
            
            if (suanFragment != null) {
                // The child fragment is asked to load its own programs each time the second tab
                // becomes visible, whether from a resume, a retry or a tab click.
                suanFragment.ensureProgramLoaded();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ds_program;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // 初始化标签名称
        initTabNames();
        
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.appPath());
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        // A retry re-arms the error state for the next timeout and re-runs the tab logic, which
        // sends the list request again if no reply has been stored.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                loading = true;
                // 重新加载内容
                updateContentVisibility();
            }
        });
        // 获取运行参数配置
        String data = UserManager.getInstance(getContext()).getDeviceCache().getOperatParmJson();
        // When the saved run parameters are empty, the main activity is asked to fetch them and
        // operatParmTopic is read from the cache it fills when the programs come. The adapter
        // reads tank config from it for every row.
        if (data != null && !data.equals("")) {
            BaseFragment.showLog(data);
            operatParmTopic = JsonUtil.fromJson(data, DSGetOperatParmTopic.class);
        } else {
            EventBus.getDefault().post(new ApiResult(1, "通知首页获取配置"), "DSmartMainActivity");
        }
        initView();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only code 305 is handled here. Its data is a QmttBean whose JSON carries a MsgType field
        // that picks the branch below.
        if (apiResult.getCode() == 305) {
            String json = ((QmttBean) apiResult.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                // statusTopic messages are not logged; every other message type is logged at error
                // level.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                }
                if (msgType.equals("modifyStorageProTopic")) {
                    // The timer is cancelled so it cannot later show the error page. The list is
                    // re-requested only when the first tab is the one showing.
                    timeoutTimer.cancel();
                    dismiss();
                    showTips(jsonObject);
                    if (currentTab == 0) {
                        requestStorageProgram();
                    }
                } else if (msgType.equals("getStorageProTopic")) {
                    timeoutTimer.cancel();
                    dismiss();
                    // The run parameters are re-read before the adapter refreshes, so each row is
                    // bound with the tank config cached by then.
                    operatParmTopic = JsonUtil.fromJson(UserManager.getInstance(getContext()).getDeviceCache().getOperatParmJson(), DSGetOperatParmTopic.class);
                    storageProTopic = JsonUtil.fromJson(json, DSGetStorageProTopic.class);
                    // The list is cleared and refilled in place because the adapter holds this
                    // same list instance.
                    proList.clear();
                    proList.addAll(storageProTopic.getData().getProList());
                    adapter.notifyDataSetChanged();
                    // 设置状态为内容显示
                    if (multiStateView != null) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                    loading = false;
                }
            } catch (JSONException s) {
                s.printStackTrace();
            }
        }
    }

    public final void requestStorageProgram() {
        // onFinish runs after 5000 ms unless a getStorageProTopic or modifyStorageProTopic reply
        // cancels it first.
        timeoutTimer.start();
        // During the first load the multi-state view already shows progress, so the control dialog
        // is only shown for later refreshes.
        if (!loading) showControl();
        BasePublish publish = new BasePublish();
        publish.setMsgType("getStorageProTopic");
        publish.setData(11);
        publish.setCode(0);
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);
    }

    public final void initView() {
        if (initialTab == 0) {
            currentTab = 0;
        } else if (initialTab == 1) {
            currentTab = 1;
        } else {
            currentTab = 1;
        }
        
        tableBar.setData(Arrays.asList(tabNames));
        tableBar.setChoseIndex(currentTab);
        
        // 设置标签栏监听器
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                currentTab = position;
                updateContentVisibility();
                
                // 切换到第二个标签时启动状态轮询
                if (position == 1) {
                    if (suanFragment != null) {
                        suanFragment.startStatusPolling();
                    }
                } else {
                    // 切换到其他标签，停止状态轮询
                    if (suanFragment != null) {
                        suanFragment.stopStatusPolling();
                    }
                }
            }
        });
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new ProgramAdapter(getContext(), proList);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);
        // 将 SuanProgramFragment 放入内容容器
        suanFragment = new SuanProgramFragment();
        // When the fragment opens on the second tab, no list request is made, so the content state
        // is set here instead of waiting for a reply.
        if (currentTab == 1) {
            suanFragment.startStatusPolling();
            // 设置状态为内容显示
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        }
        FragmentSwitcher.addFragment(getChildFragmentManager(), R.id.lin_content, suanFragment, "SuanProgramFragment");
        
    }
    
    /**
     * 初始化标签名称
     */
    public final void initTabNames() {
        tabNames = new String[]{getString(R.string.ds_yxdgcx), getString(R.string.ds_sxcx)};
        // The order of these names matters, since the adapter uses a program's SCD value (0 to 3)
        // as the index into this array.
        typeNames = new String[]{getString(R.string.ds_ds), getString(R.string.ds_yw), getString(R.string.ds_ioqd), getString(R.string.ds_gb)};
    }


    @OnClick({R.id.iv_add})
    public void onViewClicked() {
    }

    /**
     * storageProTopic must already be set by a list reply. Its MsgType and code are overwritten,
     * and the whole object is sent back as the modify request.
     */
    public final void sendModifyStorageProgram() {
        timeoutTimer.start();
        showLoading();
        storageProTopic.setMsgType("modifyStorageProTopic");
        storageProTopic.setCode(1);
        String json = JsonUtil.toJson(storageProTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);
    }

    /**
     * Binds each ProListBean to a row showing its name, trigger condition, priority, time and
     * sequence number. A click opens that entry's detail screen.
     */
    public class ProgramAdapter extends BaseAdapter<DSGetStorageProTopic.DataBean.ProListBean> {

        public ProgramAdapter(Context activity, List<DSGetStorageProTopic.DataBean.ProListBean> qmttBeans) {
            super(activity, qmttBeans);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fi_program_fragment_ds;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<DSGetStorageProTopic.DataBean.ProListBean> list) {
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            DSGetStorageProTopic.DataBean.ProListBean item = list.get(position);
            // Tank config is indexed by row position, so STankCfg needs at least as many entries
            // as proList. An empty LLV, or no parameters cached yet, drops the level text for SCD 0 and 1.
            String lLV = operatParmTopic == null ? "" : operatParmTopic.getData().getStorageTankCfg().getSTankCfg().get(position).getLLV();

            holder.setText(R.id.tv_cx, item.getPNA());

            // The SCD value chooses the condition text. For example, SCD 0 with a non-empty LLV
            // gives typeNames[0] + ds_mywdy + HL + ds_cmqdxd, while SCD 2 appends ":" and LIO only
            // when LIO is non-empty. SCD values outside 0 to 3 set no condition text.
            if (item.getSCD() == 0) {
                if (!lLV.equals("")) {
                    holder.setText(R.id.tv_tj, typeNames[item.getSCD()] + getString(R.string.ds_mywdy) + item.getHL() + getString(R.string.ds_cmqdxd));
                } else {
                    holder.setText(R.id.tv_tj, typeNames[item.getSCD()]);
                }
            } else if (item.getSCD() == 1) {
                if (!lLV.equals("")) {
                    holder.setText(R.id.tv_tj, typeNames[item.getSCD()] + getString(R.string.ds_ywdy) + item.getLL() + getString(R.string.ds_cmqdxd));
                } else {
                    holder.setText(R.id.tv_tj, typeNames[item.getSCD()]);
                }
            } else if (item.getSCD() == 2) {
                if (!item.getLIO().equals("")) {
                    holder.setText(R.id.tv_tj, typeNames[item.getSCD()] + ":" + item.getLIO());
                } else {
                    holder.setText(R.id.tv_tj, typeNames[item.getSCD()]);
                }
            } else if (item.getSCD() == 3) {
                holder.setText(R.id.tv_tj, typeNames[item.getSCD()]);
            }

            holder.setText(R.id.tv_jb,  getString(R.string.ds_yxjm) + item.getPRI());
            holder.setText(R.id.tv_jb, getString(R.string.ds_yxjm) + item.getPRI());
            // "---" is shown when NT is empty, and also for SCD 3 even when NT has a value.
            if (item.getNT().equals("")) {
                holder.setText(R.id.tv_time, "---");
            } else {
                if (item.getSCD() == 3) {
                    holder.setText(R.id.tv_time, "---");
                } else {
                    holder.setText(R.id.tv_time, item.getNT());
                }
            }
            String lc = "";
            // An LC of -1 shows the ds_w string. Any other value is shown one-based, so an LC of 0
            // shows "1" and an LC of 4 shows "5".
            if (item.getLC() == -1) {
                lc =  getString(R.string.ds_w);
            } else {
                lc = (item.getLC() + 1) + "";
            }
            holder.setText(R.id.tv_xh, lc);
            // The detail screen receives the row position together with the whole storageProTopic,
            // so it can locate this entry inside the full program list.
            lin_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/device/DSProgramDetailActivity")
                            .withString("title", item.getPNA())
                            .withInt("position", position)
                            .withObject("data", storageProTopic)
                            .navigation();
                }
            });
        }

    }
}
