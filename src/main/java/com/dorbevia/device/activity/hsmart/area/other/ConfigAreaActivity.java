/*
 * Shows and edits the zone configuration of an H-Smart controller over MQTT. On creation it
 * publishes a getParamTopic request for parameter Id 22. The reply arrives through
 * onEventBusMessage, which stores it in paramId22 and fills the zone count label and the row list.
 * Picking a count and renaming rows edit paramId22's zone config, and the title bar's right button
 * sends the whole object back as modifyParamTopic. Both requests share one 5-second timer; if it
 * runs out, the page switches to its error state, where retry asks for Id 22 again.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bar.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId22;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.NumberInputPopup;

/**
 * H-Smart 中控 设置分区
 */
@Route(path = "/device/ConfigAreaActivity")
public class ConfigAreaActivity extends BaseQmttEventActivity {
  @Autowired(name = "pageType")
  public int pageType = 0;

  @Autowired(name = "title")
  public String title = "";

  @Autowired(name = "getParamId22")
  public GetParamId22 paramId22;

  @BindView(R2.id.recyclerView)
  public RecyclerView recyclerView;
  @BindView(R2.id.tv1)
  public TextView tv1;
  @BindView(R2.id.tv2)
  public TextView tv2;
  @BindView(R2.id.iv1)
  public ImageView iv1;
  @BindView(R2.id.lin_parent)
  public LinearLayout linParent;
  @BindView(R2.id.multiStateView)
  public MultiStateView multiStateView;


  public ZoneAdapter zoneAdapter;
  /**
   * One placeholder entry per zone. Only its size matters to the adapter, whose rows read their
   * names from paramId22.
   */
  public List<String> zoneList = new ArrayList<>();

  //可选的分区个数
  public List<String> channelList = new ArrayList<>();

  //分区名字
  public List<String> nameList = new ArrayList<>();

  public LinearLayoutManager layoutManager;

  @Override
  public int getLayoutId() {
    return R.layout.activity_config_area;
  }

  /**
   * Each request starts this timer and each reply cancels it. After 5 s with no reply, onFinish
   * shows the error state, even over content already loaded.
   */
  public CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1000) {

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
      multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }
  };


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
    ButterKnife.bind(this);
  }

  @Override
  public void onDestroy() {
    timeoutTimer.cancel();
    super.onDestroy();
  }

  @Override
  public void onCreateView() {
    // Injection runs before initTitle, which reads the injected title, and before any request, so
    // paramId22 may already hold an intent-supplied value.
    ARouter.getInstance().inject(this);
    //取消订阅
    MqttEventDispatcher.postTopicUnsubscribe(TopicPaths16.appPath());

    initTitle();

    layoutManager = new LinearLayoutManager(this);
    zoneAdapter = new ZoneAdapter(this, zoneList);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(zoneAdapter);

    // The loading state lasts until an Id 22 reply switches to content or the timer switches to
    // error. onRetry repeats the same request.
    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
      @Override
      public void onRetry() {
        requestParam(22);
      }
    });

    //请求数据
    requestParam(22);
  }


  /**
   * 获取参数
   */
  public final void requestParam(int id) {
    // Publishes a BasePublishObj with code 0, message type getParamTopic and an AreaData holding
    // the id and zone 0. onEventBusMessage matches the answer by MsgType and Data.Id.
    timeoutTimer.start();
    BasePublishObj obj = new BasePublishObj();
    obj.setCode(0);
    AreaData data = new AreaData();
    data.setId(id);
    data.setZone(0);

    obj.setData(data);
    obj.setMsgType("getParamTopic");

    String json = JsonUtil.toJson(obj);
    MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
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
            sendModifyParam();
          }
        })
        .setTitle(title)
        .createPresenter();
  }

  /**
   * 发送修改参数
   */
  public final void sendModifyParam() {
    // A null paramId22 returns before the timer starts, so no timeout or progress display is left
    // running.
    if (paramId22 == null) {
      return;
    }
    timeoutTimer.start();
    showControl();

    // paramId22 is sent back whole, including the count and names edited in place by the picker
    // and the name popup; only MsgType changes. It is set either from the intent extra or from an
    // Id 22 reply; until then nothing is sent.
    paramId22.setMsgType("modifyParamTopic");
    String json = JsonUtil.toJson(paramId22);

    MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
  }


  @Subscriber(tag = "ServiceToActivity")
  public void onEventBusMessage(ApiResult apiResult) {
    // Only results with code 305 are handled. Their data is a QmttBean holding the raw JSON, whose
    // MsgType picks the branch; statusTopic messages return before being logged.
    if (apiResult.getCode() == 305) {
      String json = ((QmttBean) apiResult.getData()).getJson();
      try {
        JSONObject jsonObject = new JSONObject(json);
        String msgType = jsonObject.getString("MsgType");
        if (msgType.equals("statusTopic")) {
          return;
        }
        Timber.e(json);

        if (msgType.equals("getParamTopic")) {
          JSONObject dataJson = jsonObject.getJSONObject("Data");
          int id = dataJson.getInt("Id");
          // Replies for other ids skip the list rebuild but still cancel the timer and dismiss the
          // dialog below.
          if (id == 22) {
            paramId22 = JsonUtil.fromJson(json, GetParamId22.class);
            zoneList.clear();
            channelList.clear();

            //个数
            int num = Integer.parseInt(paramId22.getParam().getZoneCfg().getNUM());
            // NUM is a string: "3" gives the label 3 plus the unit string and rows 1 to 3. A
            // non-numeric value throws NumberFormatException out of this handler.
            tv2.setText(num + getString(R.string.g_));

            for (int i = 0; i < num; i++) {
              zoneList.add((i + 1) + getString(R.string.g_));
            }

            // The picker always offers four counts, 1 to 4, whatever NUM was.
            for (int j = 0; j < 4; j++) {
              channelList.add((j + 1) + getString(R.string.g_));
            }

            zoneAdapter.notifyDataSetChanged();
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
          }
          timeoutTimer.cancel();
          dismiss();

        } else if (msgType.equals("modifyParamTopic")) {
          // The modify reply only ends the wait and shows its result; the list is not requested
          // again.
          timeoutTimer.cancel();
          dismiss();

          showResultToast(jsonObject);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @OnClick({R2.id.iv1, R2.id.lin_parent})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.lin_parent) {
      // Reads paramId22, so it must already be set. The current count preselects picker row num -
      // 1; for example, NUM "2" highlights the second choice.
      int num = Integer.parseInt(paramId22.getParam().getZoneCfg().getNUM());

      ChoicePickerPopup.create(this, channelList)
          .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
            @Override
            public void onSelect(int leftSeletedPosition) {
              int pos = leftSeletedPosition + 1;
              tv2.setText(pos + getString(R.string.g_));
              paramId22.getParam().getZoneCfg().setNUM(pos + "");
              // NAME is padded with default names (the qy string plus the index) up to the new
              // count, so every row the adapter binds has a name. With two names, picking 4 adds
              // entries for 3 and 4. Picking fewer leaves the extra names in place; only NUM and
              // the row count shrink.
              List<String> nameList = paramId22.getParam().getZoneCfg().getNAME();
              zoneList.clear();
              for (int i = 0; i < pos; i++) {
                if (nameList.size() < i + 1) {
                  nameList.add(getString(R.string.qy) + (i + 1));
                }
                zoneList.add((i + 1) + getString(R.string.g_));
              }
              zoneAdapter.notifyDataSetChanged();
            }
          })
          .showSelected(num - 1);
    }
  }

  /**
   * 分区名字列表
   */
  public class ZoneAdapter extends BaseAdapter<String> {

    /**
     * zoneList sets the row count. Each row's text comes from paramId22's NAME list at the same
     * index.
     */
    public ZoneAdapter(Context context, List<String> list) {
      super(context, list);
    }

    @Override
    public int getLayoutId() {
      return R.layout.item;
    }

    @Override
    public void toBindViewHolder(ViewHolder holder, int position, List<String> datas) {
      LinearLayout linParent = holder.getView(R.id.lin_parent);

      holder.setText(R.id.tv1, getString(R.string.qy) + (position + 1) + getString(R.string.mc));
      // Every bind points the activity's nameList at the NAME list, so the click and confirm
      // handlers below read and write that list.
      nameList = paramId22.getParam().getZoneCfg().getNAME();
      holder.setText(R.id.tv2, nameList.get(position));

      // A new listener per bind captures this row's position, holder and layout.
      linParent.setOnClickListener(new ZoneItemClickListener(position, holder, linParent));
    }

    class ZoneItemClickListener implements View.OnClickListener {
      int position;
      ViewHolder holder;
      LinearLayout lin;


      public ZoneItemClickListener(int position, ViewHolder holder, LinearLayout lin) {
        this.position = position;
        this.holder = holder;
        this.lin = lin;
      }

      /**
       * 修改分区名字
       */
      @Override
      public void onClick(View v) {
        // Opens the name popup anchored on the row and prefilled with its current name.
        NumberInputPopup.create(ConfigAreaActivity.this, getString(R.string.qymc))
            .setOnConfirmListener(new ZoneNameCallback(this))
            .show(lin, nameList.get(position));
      }

      class ZoneNameCallback implements NumberInputPopup.OnConfirmListener {
        ZoneItemClickListener listener;

        public ZoneNameCallback(ZoneItemClickListener listener) {
          this.listener = listener;
        }

        @Override
        public void onConfirm(String text) {
          // Writes the text into nameList at the captured position and updates only this row's
          // label, without notifying the adapter.
          nameList.set(position, text);
          holder.setText(R.id.tv2, nameList.get(position));
        }
      }
    }
  }
}
