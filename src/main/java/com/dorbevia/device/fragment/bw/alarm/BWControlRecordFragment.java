/*
 * Shows a device's control log for a chosen date range, with delete for each row and a clear-all
 * action. onCreateView sets a default range, attaches ControlLogAdapter to the shared logList and
 * calls loadLogs. The pickers only change getStartDate and getEndtDate, and a search tap reloads.
 * deleteLog and clearAllLogs each post one request and call reload on success, so logList changes
 * only when loadLogs receives a fresh result.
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
import com.dorbevia.device.bean.bw.DeviceLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BWControlRecordFragment extends BaseQmttFragment {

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
     * The same instance the adapter was built with; loadLogs refills it in place, so replacing the
     * reference would leave the adapter showing the old list.
     */
    public List<DeviceLog.DataBean.RowsBean> logList = new ArrayList<>();
    public ControlLogAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Day strings in yyyy-MM-dd form; loadLogs adds the clock times.
     */
    public String getStartDate;
    public String getEndtDate;

    public BWControlRecordFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_control;
    }

    /**
     * Static helper that only runs loadLogs on the given fragment; the delete callbacks and the
     * retry hook go through it.
     */
    public static void reload(BWControlRecordFragment fragment) {
        fragment.loadLogs();
    }

    /**
     * The log id is appended to the delete URL as a query parameter rather than sent as a form
     * field. Only success is handled here, by reloading the range.
     */
    public final void deleteLog(int logId) {
        OkGo.<String>post(MyApplication.appHelper.deviceLogDeleteUrl + "?logId=" + logId).execute(new DialogJsonCallback<String>(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                reload(BWControlRecordFragment.this);
            }
        });
    }

    /**
     * Removes every log of the current device with one request that carries deviceId in the query
     * string, then reloads on success.
     */
    public final void clearAllLogs() {
        OkGo.<String>post(MyApplication.appHelper.deviceLogDeleteAllUrl + "?deviceId=" + MyApplication.deviceId).execute(new DialogJsonCallback<String>(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                reload(BWControlRecordFragment.this);
            }
        });
    }

    public final void loadLogs() {
        // The start day gets 00:00:00 and the end day 23:59:59, so a single chosen day is covered
        // in full. One request asks for page 1 with up to 10000 rows.
        PostRequest request = OkGo.post(MyApplication.appHelper.deviceLogGetUrl).params("deviceId", MyApplication.deviceId)
                .params("startTime", this.getStartDate + " 00:00:00")
                .params("endTime", this.getEndtDate + " 23:59:59").params("page", 1).params("pagesize", 10000);
        request.execute(new DialogJsonCallback<DeviceLog>(getContext()) {
            @Override
            public void onSuccess(Response<DeviceLog> response) {
                // Skipped once unbinding has nulled the field.
                if (multiStateView != null) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
                DeviceLog body = response.body();
                // Clearing and then calling addAll replaces the previous result;
                // notifyDataSetChanged redraws the rows from the refilled list.
                logList.clear();
                logList.addAll(body.getData().getRows());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<DeviceLog> response) {
                super.onError(response);
                // The error state offers retry, which calls reload.
                if (multiStateView != null) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }
        });
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // 初始化时间
        this.getStartDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy-MM-dd");
        // Default range: three days before today through today, that is days N-3 to N, four
        // calendar days.
        tvStartTime.setText(this.getStartDate);
        this.getEndtDate = DateUtils.formatNow("yyyy-MM-dd");
        tvEndTime.setText(this.getEndtDate);

        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                reload(BWControlRecordFragment.this);
            }
        });
        // The adapter must be set before loadLogs, whose success callback calls
        // adapter.notifyDataSetChanged.
        adapter = new ControlLogAdapter(getContext(), logList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);
        // Emptying logList first makes a recreated view start blank until the new result arrives.
        logList.clear();
        loadLogs();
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
        // Picker taps only update the stored day and its label; nothing is fetched again until
        // tv_search is tapped.
        switch (view.getId()) {
            case R.id.tv_start_time:
                // Parsing the current day back lets the picker open on it.
                Date start_time = DateUtils.parseDate(this.getStartDate, "yyyy-MM-dd");
                TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true, true, true, false, false, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                    public void onSelected(String pickerTime) {
                        getStartDate = pickerTime;
                        tvStartTime.setText(getStartDate);
                    }
                }).showWithDate(start_time);
                break;

            case R.id.tv_end_time:
                Date end_time = DateUtils.parseDate(this.getEndtDate, "yyyy-MM-dd");
                TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true, true, true, false, false, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                    public void onSelected(String pickerTime) {
                        getEndtDate = pickerTime;
                        tvEndTime.setText(getEndtDate);
                    }
                }).showWithDate(end_time);
                break;

            case R.id.tv_search:
                loadLogs();
                break;

            case R.id.tv_clear:
                // Clearing asks for confirmation first and then runs clearAllLogs.
                DelayedConfirmDialog.create(getContext(), "清空日志", "请确认是否要清空日志?").setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                    public void onConfirm() {
                        BWControlRecordFragment.this.clearAllLogs();
                    }

                    public void onCancel() {
                    }
                }).show(tvClear);
                break;
        }

    }

    /**
     * Binds log rows: the time goes to tv1 and the content to tv2.
     */
    public class ControlLogAdapter extends BaseAdapter<DeviceLog.DataBean.RowsBean> {

        public ControlLogAdapter(Context context, List<DeviceLog.DataBean.RowsBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_control_bw;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<DeviceLog.DataBean.RowsBean> data) {
            TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);

            holder.setText(R.id.tv1, data.get(position).getT());
            holder.setText(R.id.tv2, data.get(position).getContent());

            // A new listener on each bind keeps a recycled row tied to the log id it currently
            // shows.
            int logId = data.get(position).getId();

            tv_delete.setOnClickListener(new ControlDeleteClickListener(BWControlRecordFragment.this, logId, tv_delete));
        }

    }

}
