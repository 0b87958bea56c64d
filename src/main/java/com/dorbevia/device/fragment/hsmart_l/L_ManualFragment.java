/*
 * Shows, for the selected control zone, a list of device types, and keeps only the types the
 * controller reports as configured. On resume it loads the zone list over HTTP if none is held
 * yet; otherwise it goes straight to the next step. It then publishes an MQTT parameter request
 * (Id 20) for the current zone and starts a 5-second timeout. The reply arrives through the
 * event-bus subscriber and is stored in paramResult. Storing it redraws the list, whose rows show
 * or hide by the device groups in that reply. Tapping a row opens the manual-control screen with
 * the parameters and the zone.
 */
package com.dorbevia.device.fragment.hsmart_l;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import app.net.PlainJsonCallback;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_l.L_GetDevConfigH;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_AreaData;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId20;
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

public class L_ManualFragment extends BaseQmttFragment {


  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;
  @BindView(R.id.multiStateView)
  public MultiStateView multiStateView;
  @BindView(R.id.tableBar)
  public TableBar tableBar;

  public LinearLayoutManager layoutManager;
  /**
   * Rows are bound from typeList. The row index doubles as the device-type code checked in
   * toBindViewHolder and sent as dvType, so the order of typeNames must match that switch.
   */
  public DeviceTypeAdapter adapter;
  /***设备类型名称  **/
  public String[] typeNames= new String[]{"通风窗", "帘幕","降温设备","加热设备","迷雾"
          ,"循环风扇","土壤加热","补光设备","CO2设备","湿帘后窗","自定义单点设备","自定义双点设备"
          ,"报警设备","卷被机","循环泵"};

  /**
   * Replaced in onCreateView by a fixed-size list view over typeNames, so it cannot be added to or
   * removed from afterwards.
   */
  public List<String> typeList =new ArrayList<>();

  /**
   * Runs 5000 ms with 1000 ms ticks, and the ticks do nothing. sendParamRequest starts it, and a
   * matching reply or onDestroy cancels it. If it runs out, it closes the loading dialog and shows
   * the error state, which offers retry.
   */
  public CountDownTimer timeoutTimer = new CountDownTimer(5000,1000) {
    @Override
    public void onTick(long millisUntilFinished) {
    }
    @Override
    public void onFinish() {
      // 通信超时
      dismiss();
      // The bound view is nulled on unbind, and the timer can finish after that.
      if (multiStateView!=null){
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
      }
    }
  };

  /**
   * Parallel to zoneList: tab i shows zoneNames[i] and stands for zoneList.get(i).
   */
  public List<String> zoneNames=new ArrayList<>();
  public int selectedIndex=0;
  /**
   * Stays 0 until a tab is tapped, and is sent as the Zone of every parameter request.
   */
  public int zoneId=0;//当期区域id
  /**
   * Set true when a request goes out and cleared by the first matching reply, so later duplicate
   * or unsolicited Id 20 replies are ignored.
   */
  public boolean waitingParam = false;
  /**
   * While true, sendParamRequest skips the loading dialog, because the page already shows its own
   * loading state on first entry.
   */
  public boolean firstLoad = true;
  public List<L_GetDevConfigH.DataBean.ZoneListBean> zoneList =new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.fragment_manual_l;
  }

  /**
   * GETs the device configuration with devId and AuthCode, tagged with this fragment. On success
   * it rebuilds zoneList and zoneNames from the reply and then asks for the parameters of the
   * current zoneId. If the data or its zone list is null, both lists stay empty and the tab bar is
   * cleared.
   */
  public final void fetchZoneList() {
    OkGo.<L_GetDevConfigH>get(MyApplication.appHelper.devConfigUrl)
            .tag(this)
            .params("devId", MyApplication.deviceId)
            .params("AuthCode", MyApplication.authCode)
            .execute(new PlainJsonCallback<L_GetDevConfigH>(getContext()) {
              @Override
              public void onSuccess(Response<L_GetDevConfigH> response) {
                L_GetDevConfigH result20 = response.body();
                // The lists are cleared before being filled, so a repeated fetch does not append
                // duplicate zones.
                zoneList.clear();
                zoneNames.clear();
                if (result20.getData()!=null && result20.getData().getZoneList()!=null){
                  zoneList.addAll(result20.getData().getZoneList());
                }
                for (L_GetDevConfigH.DataBean.ZoneListBean bean :zoneList) {
                  zoneNames.add(bean.getName());
                }
                tableBar.setData(zoneNames);
                adapter.notifyDataSetChanged();
                sendParamRequest(20);
              }
            });
  }

  /***  获取设备参数 **/
  public final void sendParamRequest(int Id){
    // Every call arms waitingParam and the timeout, so each request expects its own reply within 5
    // seconds.
    if (!firstLoad){
      showLoading();
    }
    waitingParam = true;
    timeoutTimer.start();
    BasePublishObj ConbasePublishObj = new BasePublishObj();
    ConbasePublishObj.setCode(0);
    L_AreaData Data=new L_AreaData();
    Data.setId(Id);
    Data.setZone(zoneId);
    ConbasePublishObj.setData(Data);
    ConbasePublishObj.setMsgType("getParamTopic");

    String jsonStr= JsonUtil.toJson(ConbasePublishObj);
    // The reply comes back asynchronously through onEventBusMessage, not as a return value.
    MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), jsonStr);
  }

  @Override
  public void onCreateView(View rootView, Bundle savedInstanceState) {

    typeList= Arrays.asList(typeNames);
    layoutManager=new LinearLayoutManager(getContext());
    adapter=new DeviceTypeAdapter(getContext(),typeList);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    tableBar.setData(zoneNames);
    tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
      @Override
      public void onItemClick(int position) {
        selectedIndex=position;
        // The tab position picks the zone by index. For example, tapping the third tab sends the
        // id of zoneList.get(2).
        zoneId=zoneList.get(selectedIndex).getId();
        sendParamRequest(20);
      }
    });
    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
      @Override
      public void onRetry() {
        // After a retry the page is no longer on its first load, so sendParamRequest will also
        // show the loading dialog.
        firstLoad = false;
        if (multiStateView!=null){
          multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        sendParamRequest(20);
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancelling stops a pending timeout from touching views or the dialog after the fragment is
    // gone.
    timeoutTimer.cancel();
  }

  /**
   * Receives every message that the MQTT service forwards with tag ServiceToActivity; code 305
   * marks a received MQTT payload.
   */
  @Subscriber(tag = "ServiceToActivity")
  public void onEventBusMessage(ApiResult o) {
    // 305: MQTT message received
    if (o.getCode() == 305){
        String json=((QmttBean) o.getData()).getJson();
        try {
          JSONObject dataJson = new JSONObject(json);
          String MsgType = dataJson.getString("MsgType");
          // Periodic status pushes are dropped early without logging.
          if (MsgType.equals("statusTopic")){
            return;
          }else {
            Timber.e(json);
            if (MsgType.equals("getParamTopic")){
              JSONObject jsonObject = dataJson.getJSONObject("Data");
              int Id = jsonObject.getInt("Id");
              if (Id==20){
                // Only a reply to an outstanding request is applied. Any further Id 20 reply is
                // dropped until the next request.
                if (!waitingParam) return;
                waitingParam = false;
                // The whole message, not only its Data object, is parsed into the parameter bean.
                paramResult = JsonUtil.fromJson(json, L_GetParamId20.class);
                timeoutTimer.cancel();
                dismiss();
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                firstLoad = false;
                // A full redraw re-runs toBindViewHolder for every row, which recomputes each
                // row's visibility from the new paramResult.
                adapter.notifyDataSetChanged();
              }
            }
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The first resume loads zones and then the parameters. Later resumes, for example on
    // returning from the manual screen, keep the zones and only refresh the parameters.
    if (zoneList.size()<=0){
      fetchZoneList();
    }else {
      sendParamRequest(20);
    }
  }

  /**
   * The last accepted Id 20 reply. Every row bind reads it, and it is passed whole to the
   * manual-control screen.
   */
  public L_GetParamId20 paramResult;
  /**
   * Binds one device-type name per row and makes a row visible only when paramResult lists at
   * least one device of that type.
   */
  public class DeviceTypeAdapter extends BaseAdapter<String> {

      public DeviceTypeAdapter(Context context, List<String> list) {
        super(context, list);
      }

      @Override
      public int getLayoutId() {
        return R.layout.item;
      }

      @Override
      public void toBindViewHolder(ViewHolder holder, final int position, List<String> data) {
        LinearLayout linParent=(LinearLayout) holder.getView(R.id.lin_parent);
        TextView tv1=(TextView) holder.getView(R.id.tv1);
        tv1.setText(data.get(position));
        // The row position is sent as dvType and the row text as title, together with paramResult
        // and the current zoneId.
        linParent.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ARouter.getInstance()
                    .build("/device/L_BaseManualActivity")
                    .withInt("dvType",position )
                    .withString("title", data.get(position))
                    .withObject("getParamId20",paramResult )
                    .withInt("zone",zoneId )
                    .navigation();
          }
        });

        L_GetParamId20.ParamBean.SetBean setData = paramResult.getParam().getSet();
        // Rows are recycled, so each one is reset to hidden before the check. Otherwise a row that
        // was visible for an earlier zone could stay visible. Positions outside 0 to 14 stay
        // hidden.
        linParent.setVisibility(View.GONE);
        // Position i matches typeNames[i] and one device group of the set. For example, position
        // 8, CO2设备, is shown when getCO2() is non-empty.
        switch (position){
          case 0:
            //通风
            if (setData.getWIND().size()>0){
              linParent.setVisibility(View.VISIBLE);
            }
            break;
          case 1:
            //帘幕
            if (setData.getCURT().size()>0){
              linParent.setVisibility(View.VISIBLE);
            }
            break;
          case 2:
            //降温设备
            if (setData.getCOOL().size()>0){
              linParent.setVisibility(View.VISIBLE);
            }
            break;
          case 3:
            //加热设备
            if (setData.getHEAT().size()>0){
              linParent.setVisibility(View.VISIBLE);
            }
            break;
          case 4:
            //迷雾
            if (setData.getFOG().size()>0){
              linParent.setVisibility(View.VISIBLE);
            }
            break;
          case 5:
            //循环风扇
            if (setData.getFAN().size()>0){
              linParent.setVisibility(View.VISIBLE);
            }
            break;
          case 6:
            //土壤加热
            if (setData.getSOIL().size()>0){
              linParent.setVisibility(View.VISIBLE);
            }
            break;
          case 7:
            //补光
            if (setData.getLIGHT().size()>0){
              linParent.setVisibility(View.VISIBLE);
            }
            break;
          case 8:
            //CO2设备
            if (setData.getCO2().size()>0){
              linParent.setVisibility(View.VISIBLE);
            }
            break;
          case 9:
            //湿帘后窗
            if (setData.getBACK().size()>0){
              linParent.setVisibility(View.VISIBLE);
            }
            break;
          case 10:
            //自定义单点设备
            if (setData.getSIN().size()>0){
              linParent.setVisibility(View.VISIBLE);
            }
            break;
          case 11:
            //自定义双点设备
            if (setData.getDOU().size()>0){
              linParent.setVisibility(View.VISIBLE);
            }
            break;
          case 12:
            //报警设备
            if (setData.getALARM().size()>0){
              linParent.setVisibility(View.VISIBLE);
            }
            break;
          case 13:
            //卷被机
            if (setData.getROLL().size()>0){
              linParent.setVisibility(View.VISIBLE);
            }
            break;
          case 14:
            //循环泵
            if (setData.getPUMP().size()>0){
              linParent.setVisibility(View.VISIBLE);
            }
            break;
        }
      }
    }
  }
