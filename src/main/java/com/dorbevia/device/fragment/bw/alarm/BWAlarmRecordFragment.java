/*
 * Shows a device's alarm records for a chosen date range and lets the user delete one record or
 * clear them all. onCreateView sets a default range, wires the list and calls loadRecords. The
 * date pickers only change startTime and endTime, and a search tap reloads with them. Deletes go
 * through deleteAlarms, which reloads on success, so alarmList is changed only by the success path
 * of loadRecords.
 */
package com.dorbevia.device.fragment.bw.alarm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DelayedConfirmDialog;
import app.net.DialogJsonCallback;
import app.util2.DateUtils;
import picker.TimePickerWithDate;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.bw.GetAlarm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BWAlarmRecordFragment extends BaseQmttFragment {

    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.tv_clear)
    public TextView tvClear;
    @BindView(R.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R.id.recyclerView1)
    public RecyclerView recyclerView1;

    /**
     * Backing list shared with the adapter; it must stay the same instance, because the adapter
     * was built with this reference and loadRecords refills it in place.
     */
    public List<GetAlarm.DataBean.RowsBean> alarmList = new ArrayList<>();
    public BWAlarmRecordFragment.AlarmRecordAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Range bounds as yyyy-MM-dd day strings; loadRecords appends the clock times, and the pickers
     * overwrite them without reloading.
     */
    public String startTime;
    public String endTime;

    public BWAlarmRecordFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_alarm;
    }

    /**
     * Posts the device id and the ids value to the alarm delete URL. On success it shows a toast
     * and reloads the range, so a removed row disappears only after the server answers; onError
     * only defers to the base callback.
     */
    public final void deleteAlarms(String alarmId) {
        PostRequest request = OkGo.post(MyApplication.appHelper.alarmDeleteUrl)
                .params("deviceId", MyApplication.deviceId)
                .params("ids", alarmId);
        request.execute(new DialogJsonCallback<String>(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                BWAlarmRecordFragment.this.showToast("操作成功");
                loadRecords();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    public final void loadRecords() {
        // Full-day bounds: the start day gets 00:00:00 and the end day 23:59:59, so equal start
        // and end dates still cover that whole day. One request asks for page 1 with up to 10000
        // rows.
        PostRequest request = OkGo.post(MyApplication.appHelper.alarmGetUrl)
                .params("deviceId", MyApplication.deviceId)
                .params("startTime", startTime + " 00:00:00")
                .params("endTime", endTime + " 23:59:59")
                .params("page", 1)
                .params("pagesize", 10000);
        request.execute(new DialogJsonCallback<GetAlarm>(getContext()) {
            @Override
            public void onSuccess(Response<GetAlarm> response) {
                // Skips the state change once unbinding has nulled the field.
                if (multiStateView != null) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
                GetAlarm body = response.body();
                // Clearing before addAll replaces the previous result instead of appending to it;
                // notifyDataSetChanged then redraws every row.
                alarmList.clear();
                alarmList.addAll(body.getData().getRows());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<GetAlarm> response) {
                super.onError(response);
                // After the base handling the page shows its error state, whose retry hook from
                // onCreateView calls loadRecords again.
                BWAlarmRecordFragment.this.dismiss();
                if (multiStateView != null) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }
        });
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // 初始化时间
        startTime = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy-MM-dd");
        // The default range runs from three days before today through today: with today as day N,
        // it covers days N-3 to N, which is four calendar days.
        tvStartTime.setText(startTime);
        endTime = DateUtils.formatNow("yyyy-MM-dd");
        tvEndTime.setText(endTime);

        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                loadRecords();
            }
        });
        // The adapter must exist before loadRecords runs, because its success callback calls
        // adapter.notifyDataSetChanged.
        adapter = new BWAlarmRecordFragment.AlarmRecordAdapter(getContext(), alarmList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);
        loadRecords();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_search, R.id.tv_clear})
    public void onViewClicked(View view) {
        // Picker taps only update the stored day and its label; the list is fetched again only
        // when tv_search is tapped.
        switch (view.getId()) {
            case R.id.tv_start_time:
                // The current startTime is parsed back so the picker opens on the day already
                // chosen.
                Date start_time = DateUtils.parseDate(startTime, "yyyy-MM-dd");
                TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true, true, true, false, false, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                    public void onSelected(String pickerTime) {
                        startTime = pickerTime;
                        tvStartTime.setText(startTime);
                    }
                }).showWithDate(start_time);
                break;
            case R.id.tv_end_time:
                Date end_time = DateUtils.parseDate(endTime, "yyyy-MM-dd");
                TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true, true, true, false, false, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                    public void onSelected(String pickerTime) {
                        endTime = pickerTime;
                        tvEndTime.setText(endTime);
                    }
                }).showWithDate(end_time);
                break;
            case R.id.tv_search:
                loadRecords();
                break;
            case R.id.tv_clear:
                // Clearing reuses deleteAlarms with the fixed ids value "0", so it gets the same
                // toast and reload on success.
                DelayedConfirmDialog.create(getContext(), "清空报警", "请确认是否要清空报警?").setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                    public void onConfirm() {
                        deleteAlarms("0");
                    }

                    public void onCancel() {
                    }
                }).show(tvClear);
                break;
        }
    }

    public class AlarmRecordAdapter extends BaseAdapter<GetAlarm.DataBean.RowsBean> {

        public AlarmRecordAdapter(Context context, List<GetAlarm.DataBean.RowsBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_bw;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetAlarm.DataBean.RowsBean> data) {
            GetAlarm.DataBean.RowsBean rowsBean = data.get(position);

            TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);
            // This local shadows the fragment field and holds the row's optional end suffix: with
            // an end time the row reads start + "  ~  " + end, and with a null end it shows the
            // start time alone.
            String endTime = "";
            if (rowsBean.getEndTime() != null) {
                endTime = "  ~  " + rowsBean.getEndTime();
            }
            holder.setText(R.id.tv1, rowsBean.getStartTime() + endTime);
            holder.setText(R.id.tv2, rowsBean.getDetails());

            String alarmId = rowsBean.getId();

            // A new listener is attached on every bind, so a recycled row view deletes the id of
            // the row it currently shows.
            tv_delete.setOnClickListener(new AlarmDeleteClickListener(BWAlarmRecordFragment.this, alarmId, tv_delete));
        }

    }

}
