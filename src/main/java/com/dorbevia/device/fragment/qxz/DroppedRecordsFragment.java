/*
 * Shows a pageable list of a device's offline periods for a chosen date range, and lets the user
 * delete records from it. initView sets a default range, the pull-to-refresh callbacks and the
 * adapter over the shared dataList. initData then fetches one page for the dates shown in the two
 * text views. Resume, search, refresh and a successful delete each reset pageIndex to 1, so the
 * next response replaces the rows, while load-more appends to them. A long press on a row opens a
 * menu whose choices call deleteRecords, which reloads the list once the deletion succeeds.
 */
package com.dorbevia.device.fragment.qxz;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;
import app.popup4.ActionPopup;
import app.refresh.AliFooter;
import app.refresh.AliHeader;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.springview.widget.SpringView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.DeleteOffLine;
import com.dorbevia.device.bean.GetOfflineList;

import picker.TimePickerWithDate;

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import user.UserManager;

public class DroppedRecordsFragment extends BaseAppFragment {

    @BindView(R2.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R2.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R2.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R2.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R2.id.tv_search)
    public TextView tvSearch;
    @BindView(R2.id.tv_export)
    public TextView tvExport;
    @BindView(R2.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    
    @BindView(R2.id.springView)
    public SpringView springView;
    /**
     * These only seed the text views' initial values; queries read the text views, not these
     * fields.
     */
    public String startDate;
    public String endDate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dropped_records;
    }


    @Override
    public void onCreateView(View contentView, Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so onSuccess replaces the rows.
        pageIndex = 1;
        initData();
    }

    /**
     * Obtained once in initView and used for the short haptic pulse on a row's long press.
     */
    public Vibrator vibrator;

    /**
     * Must run before initData, which reads tvStartTime and tvEndTime and notifies adapter.
     */
    public final void initView() {

        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // Default range: the last three days up to today
        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy-MM-dd");
        // The query covers four calendar days: today minus three is the first, today is the last,
        // and initData stretches the last one to 23:59:59.
        endDate = DateUtils.formatNow("yyyy-MM-dd");

        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);

        springView.setHeader(new AliHeader(getContext()));
        springView.setFooter(new AliFooter(getContext()));

        // finishRefreshAndLoad runs right after the request is sent, so the spinner closes without
        // waiting for the response; the rows change later in onSuccess.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onLoadMore() {
                // Load-more moves on one page; onError steps it back, so a page that failed is
                // requested again on the next load-more.
                pageIndex++;
                initData();
                springView.finishRefreshAndLoad();
            }

            @Override
            public void onRefresh() {
                pageIndex = 1;
                initData();
                springView.finishRefreshAndLoad();
            }
        });

        // The adapter wraps dataList itself, so initData changes that same list in place and then
        // only needs to notify.
        adapter = new HomeAdapter(getContext(), dataList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The two picker branches only change the displayed date; a new range takes effect when
     * search, refresh or resume next calls initData.
     */
    @OnClick({R2.id.lin_startTime, R2.id.lin_endTime,R2.id.tv_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lin_startTime) {
            // The picker opens at the date currently shown, parsed in the same yyyy-MM-dd format
            // that initView and the picker write.
            Date date = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd");
            TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true, true, true, false, false, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                @Override
                public void onSelected(String str) {
                    tvStartTime.setText(str);
                }
            }).showWithDate(date);
        } else if (view.getId() == R.id.lin_endTime) {
            Date date = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd");
            TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true, true, true, false, false, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                @Override
                public void onSelected(String str) {
                    tvEndTime.setText(str);
                }
            }).showWithDate(date);
        }else if (view.getId() == R.id.tv_search){
            // Search shows a loading indicator, which both request callbacks dismiss, and starts
            // again from page 1 so earlier rows are replaced.
            showLoading();
            pageIndex = 1;
            initData();
        }
    }

    public List<GetOfflineList.DataBean.RowsBean> dataList = new ArrayList<>();
    public HomeAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * pageIndex counts from 1: page 1 replaces dataList and higher pages append to it, so with
     * pageSize 10 two successful loads leave at most 20 rows.
     */
    public int pageIndex = 1;
    public int pageSize = 10;

    /**
     * Appending fixed times to the dates makes the query cover whole days, from midnight on the
     * start day to the last second of the end day.
     */
    public final void initData() {
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        // Tagging the request with the fragment lets OkGo cancel all of its requests by that tag.
        OkGo.<GetOfflineList>get(MyApplication.appHelper.weatherOfflineListUrl).tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devId", MyApplication.deviceId)
                .params("startTime", startTime + " 00:00:00")
                .params("endTime", endTime + " 23:59:59")
                .params("pageIndex", pageIndex)
                .params("pageSize", pageSize)
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode())
                .execute(new PlainJsonCallback<GetOfflineList>(getActivity()) {
                    @Override
                    public void onError(Response<GetOfflineList> response) {
                        super.onError(response);
                        // Only pages past the first are rolled back: a failed load of page 3
                        // leaves pageIndex at 2, so the next load-more asks for page 3 again.
                        if (pageIndex > 1)
                            pageIndex--;
                        dismiss();
                    }

                    @Override
                    public void onSuccess(Response<GetOfflineList> response) {
                        GetOfflineList body = response.body();
                        // Clearing only for page 1 is what separates a reload from an append.
                        if (pageIndex == 1)
                            dataList.clear();
                        dataList.addAll(body.getData().getRows());
                        adapter.notifyDataSetChanged();
                        dismiss();
                    }
                });
    }

    /**
     * An inner rather than static class, so each bound row can reach the fragment's vibrator and
     * deleteRecords.
     */
    public class HomeAdapter extends BaseAdapter<GetOfflineList.DataBean.RowsBean> {
        public HomeAdapter(Context context, List<GetOfflineList.DataBean.RowsBean> data) {
            super(context, data);
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_drop;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetOfflineList.DataBean.RowsBean> data) {
            GetOfflineList.DataBean.RowsBean rowsBean = data.get(position);
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView tvStart = (TextView) holder.getView(R.id.tv_start);
            holder.setText(R.id.tv_title,rowsBean.getDetails());
            holder.setText(R.id.tv_start,"掉线开始时间:"+rowsBean.getTime());
            holder.setText(R.id.tv_end,"掉线结束时间:"+rowsBean.getEndTime());
            linParent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    vibrator.vibrate(70);
                    // Menu index 0 deletes this row by its serial, index 1 passes "0" as the id,
                    // and any other index does nothing.
                    ActionPopup.create(DroppedRecordsFragment.this.getContext()).setListener(new ActionPopup.OnMenuClickListener() {
                        @Override
                        public void onClickMenuPosition(int index) {
                            switch (index) {
                                case 0:
                                    deleteRecords(rowsBean.getSerial());
                                    break;
                                case 1:
                                    deleteRecords("0");
                                    break;
                            }
                        }
                    }).showAt(tvStart);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
    }

    /**
     * Ids is sent exactly as given, and the auth code comes from MyApplication.authCode rather
     * than from the UserManager settings that initData uses. On success the response message is
     * shown and the list reloads from page 1, so the fresh rows replace the old ones.
     */
    public final void deleteRecords(String id) {
        OkGo.<DeleteOffLine>post(MyApplication.appHelper.deleteOffLineUrl).tag(this)
                .params("DevId", MyApplication.deviceId)
                .params("Ids", id)
                .params("AuthCode", MyApplication.authCode)
                .execute(new DialogJsonCallback<DeleteOffLine>(getContext()) {
                    @Override
                    public void onError(Response<DeleteOffLine> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<DeleteOffLine> response) {
                        DeleteOffLine body = response.body();
                        showToast(body.getMsg());
                        pageIndex = 1;
                        initData();
                    }
                });
    }
}
