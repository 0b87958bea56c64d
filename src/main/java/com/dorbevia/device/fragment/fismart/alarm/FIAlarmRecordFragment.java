package com.dorbevia.device.fragment.fismart.alarm;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.fismart.FIGetAlarmRecordTopic;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import gson.GsonHolder;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class FIAlarmRecordFragment extends BaseQmttFragment {

	@BindView(R.id.recyclerView2)
	public RecyclerView recyclerView2;
	@BindView(R.id.btn_clear)
	public Button btnClear;
	public FIGetAlarmRecordTopic alarmRecord;
	public List<FIGetAlarmRecordTopic.DataBean.AlarmedListBean> alarmList = new ArrayList<>();
	public HomeAdapter adapter;
	public LinearLayoutManager layoutManager;


	/**
	 * Five-second timeout for a request. onTick does nothing; onFinish only dismisses the loading
	 * indicator if no matching reply has cancelled the timer first.
	 */
	public CountDownTimer timer = new CountDownTimer(5000, 1000) {
		public void onTick(long millisUntilFinished) {

		}

		public void onFinish() {
			dismiss();
		}
	};
	/**
	 * Runs on every onResume, so the list is refetched each time the fragment comes back. The
	 * reply is handled in onEventBusMessage under the same MsgType.
	 */
	public final void requestAlarmRecords() {
		timer.start();
		showLoading();
		//{"MsgType": "getAlarmRecordTopic","Code": 0,"data": 0}
		BasePublish bp = new BasePublish();
		bp.setCode(0);
		bp.setData(0);
		bp.setMsgType("getAlarmRecordTopic");
		String content = JsonUtil.toJson(bp);
		MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), content);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_alarm_record_fi;
	}

	@Override
	public void onCreateView(View view, Bundle savedInstanceState) {
		// When role is 5 the clear button is hidden, but the list still loads.
		if(MyApplication.role == 5){
			btnClear.setVisibility(View.GONE) ;
		}
		initView();
	}

	@Override
	public void onDestroyView() {
		// Cancel the timer before the view goes, so a pending onFinish cannot call dismiss on a
		// destroyed view.
		timer.cancel();
		super.onDestroyView();
	}

	public final void initView() {
		layoutManager = new LinearLayoutManager(getContext());



		adapter = new HomeAdapter(getContext(), alarmList);
		recyclerView2.setLayoutManager(layoutManager);
		recyclerView2.setAdapter(adapter);
	}

	@Subscriber(tag = "ServiceToActivity")
	public void onEventBusMessage(ApiResult apiResult) {
		// 305: MQTT message received
		if (apiResult.getCode() == 305) {
			String json = ((QmttBean) apiResult.getData()).getJson();
			try {

				JSONObject jsonObject0= new JSONObject(json);
				// getString throws JSONException when MsgType is absent, so such messages are
				// dropped by the catch below.
				String MsgType = jsonObject0.getString("MsgType");
				// statusTopic messages are returned before logging and never reach the handlers
				// below.
				if(MsgType.equals("statusTopic")){
					return ;
				}

				Timber.e(json);
				if (MsgType.equals("getAlarmRecordTopic")) {
					dismiss();
					// Cancelling here stops the timeout from dismissing a second time.
					timer.cancel();



					alarmRecord = GsonHolder.getGson().fromJson(json, FIGetAlarmRecordTopic.class);

					alarmList.clear();
					alarmList.addAll(alarmRecord.getData().getAlarmRdList());
					adapter.notifyDataSetChanged();


				} else if (MsgType.equals("clearAlarmTopic")) {
					timer.cancel();
					dismiss() ;
					// The whole reply object is passed to showTips.
					showTips(jsonObject0);

					// The local list is emptied without asking for the records again.
					alarmList.clear();
					adapter.notifyDataSetChanged();
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}


	public class HomeAdapter extends BaseAdapter<FIGetAlarmRecordTopic.DataBean.AlarmedListBean> {

		public HomeAdapter(Context context, List<FIGetAlarmRecordTopic.DataBean.AlarmedListBean> beans) {
			super(context, beans);
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_alarm_record;
		}

		@Override
		public void toBindViewHolder(ViewHolder holder, int position, List<FIGetAlarmRecordTopic.DataBean.AlarmedListBean> s) {
			FIGetAlarmRecordTopic.DataBean.AlarmedListBean alarmRecord = s.get(position);
			holder.w(R.id.tv_start, alarmRecord.getSTA());
			holder.w(R.id.tv_end, alarmRecord.getEND());
			holder.w(R.id.tv_reason, alarmRecord.getDET());

		}
	}

	/**
	 * Clearing uses the same five-second timeout and loading indicator as a fetch.
	 */
	@OnClick(R.id.btn_clear)
	public void onViewClicked() {
		timer.start();
		showLoading();
		BasePublish bp = new BasePublish();
		bp.setCode(0);
		bp.setData(0);
		bp.setMsgType("clearAlarmTopic");
		String content = JsonUtil.toJson(bp);
		MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), content);
	}

	@Override
	public void onResume() {
		super.onResume();
		requestAlarmRecords();
	}
}
