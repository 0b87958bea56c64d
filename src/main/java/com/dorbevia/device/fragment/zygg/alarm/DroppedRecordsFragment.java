/*
 * Lists a device's offline records in a paged, pull-to-refresh list filtered by a start date and
 * an end date. initView sets the default range to the last three days, wires the SpringView
 * refresh and load-more callbacks, and attaches HomeAdapter over the shared records list. initData
 * then requests one page using the dates shown in the two text views, and either replaces or
 * extends records depending on pageIndex. A long press on a row leads, through the item and menu
 * listeners, back to deleteByIds, which reloads page 1 on success.
 */
package com.dorbevia.device.fragment.zygg.alarm;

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

import app.refresh.AliFooter;
import app.refresh.AliHeader;

import app.util2.DateUtils;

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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import picker.TimePickerWithDate;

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
    public HomeAdapter adapter;
    /**
     * Backing list shared with HomeAdapter; initData clears and refills this same instance, so it
     * must not be reassigned after the adapter is built.
     */
    public List<GetOfflineList.DataBean.RowsBean> records = new ArrayList<>();

    /**
     * 1-based page number sent to the server; load-more increments it, and a failed load on a
     * later page steps it back.
     */
    public int pageIndex = 1;
    /**
     * Rows requested per page; nothing in this class changes it.
     */
    public int pageSize = 10;
    public String startDate;
    public String endDate;
    public Vibrator vibrator;
    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dropped_records_ds;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment resumes.
        pageIndex = 1;
        // initView must already have run, since the response handler notifies the adapter that
        // initView creates.
        initData();
    }

    public final void initView() {
        // Kept for the row listeners, which vibrate for 70 ms on a long press.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        Date date = new Date();
        // Default range runs from three days back to today: opening on day 10 of a month shows day
        // 7 to day 10, both as yyyy-MM-dd.
        startDate = DateUtils.formatDate(DateUtils.addDays(date,-3),"yyyy-MM-dd");
        endDate = DateUtils.formatNow("yyyy-MM-dd");

        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);

        springView.setHeader(new AliHeader(getContext()));
        springView.setFooter(new AliFooter(getContext()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                initData();
                // initData only starts an asynchronous request, so the indicator is closed without
                // waiting for the response.
                springView.finishRefreshAndLoad();
            }

            @Override
            public void onLoadMore() {
                // Advances to the next page; onSuccess then appends the rows, because pageIndex is
                // no longer 1.
                pageIndex++;
                initData();
                springView.finishRefreshAndLoad();
            }
        });

        adapter = new HomeAdapter(getContext(), records);
        //设置布局管理器
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void initData() {

        // The request uses the dates currently shown, not the startDate and endDate fields, so a
        // date picked in the picker applies on the next search, refresh or resume.
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        OkGo.<GetOfflineList>get(MyApplication.appHelper.offLineUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devId", MyApplication.deviceId)
                .params("startTime", startTime + " 00:00:00")
                .params("endTime", endTime + " 23:59:59")
                .params("pageIndex", pageIndex)
                .params("pageSize", pageSize)
                .params("AuthCode", UserManager.getInstance(this.getContext()).getSettings().getAuthCode())
                .execute(new PlainJsonCallback<GetOfflineList>(getActivity()) {

                    @Override
                    public void onSuccess(Response<GetOfflineList> response) {
                        GetOfflineList reback = response.body();
                        // Page 1 replaces the list and later pages append; an empty page leaves
                        // the list as it was.
                        if (pageIndex == 1) records.clear();
                        records.addAll(reback.getData().getRows());
                        adapter.notifyDataSetChanged();
                        // Closes the loading state that the search button shows; the error path
                        // closes it too.
                        dismiss();
                    }

                    @Override
                    public void onError(Response<GetOfflineList> response) {
                        super.onError(response);
                        // Undoes the increment of a failed load-more so the next attempt asks for
                        // the same page; page 1 is never lowered.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        dismiss();
                    }
                });
    }

    @OnClick({R2.id.lin_startTime, R2.id.lin_endTime, R2.id.tv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_startTime) {
            // Seeds the picker with the date currently shown; picking only changes the text view
            // and does not reload the list.
            Date date = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd");
            TimePickerWithDate.create(getContext(), "yyyy-MM-dd",
                    true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String timeStr) {
                            tvStartTime.setText(timeStr);
                        }
                    })
                    .showWithDate(date);
        } else if (id == R.id.lin_endTime) {
            Date date = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd");
            TimePickerWithDate.create(getContext(), "yyyy-MM-dd",
                    true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String timeStr) {
                            tvEndTime.setText(timeStr);
                        }
                    })
                    .showWithDate(date);
        } else if (id == R.id.tv_search) {
            // Shows loading and resets to page 1 so the results replace the list, then queries
            // with the displayed dates.
            showLoading();
            pageIndex = 1;
            initData();
        }
    }

    public class HomeAdapter extends BaseAdapter<GetOfflineList.DataBean.RowsBean> {
        // owning fragment, reached by the item listeners
        final DroppedRecordsFragment fragment = DroppedRecordsFragment.this;

        public HomeAdapter(Context context, List<GetOfflineList.DataBean.RowsBean> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_drop;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty;
        }

        @Override
        public void toBindViewHolder(ViewHolder helper, int position, List<GetOfflineList.DataBean.RowsBean> list) {
            GetOfflineList.DataBean.RowsBean bean = list.get(position);
            LinearLayout layout = helper.getView(R.id.lin_parent);
            // Passed to the long-press listener as the anchor for the action popup.
            TextView tvStart = helper.getView(R.id.tv_start);
            helper.setText(R.id.tv_title, bean.getDetails());
            helper.setText(R.id.tv_start, "掉线开始时间:" + bean.getTime());
            helper.setText(R.id.tv_end, "掉线结束时间:" + bean.getEndTime());

            //长按删除
            layout.setOnLongClickListener(new DroppedRecordItemLongClickListener(this, bean, tvStart));
        }
    }


    /**
     * ids is either one record's serial or "0" from the clear entry. AuthCode here comes from
     * MyApplication, while initData reads it from the UserManager settings.
     */
    public final void deleteByIds(String ids) {
        OkGo.<DeleteOffLine>post(MyApplication.appHelper.deleteOffLineUrl)
                .params("DevId", MyApplication.deviceId)
                .params("Ids", ids)
                .params("AuthCode", MyApplication.authCode)
                .tag(this)
                .execute(new DialogJsonCallback<DeleteOffLine>(getContext()) {
                    @Override
                    public void onSuccess(Response<DeleteOffLine> response) {
                        DeleteOffLine bean = response.body();
                        // Shows the server's message, then reloads from page 1 so the list
                        // reflects the deletion.
                        showToast(bean.getMsg());
                        pageIndex = 1;
                        initData();
                    }

                    @Override
                    public void onError(Response<DeleteOffLine> response) {
                        // On failure only the base callback's handling runs, and the list is not
                        // reloaded.
                        super.onError(response);
                    }
                });
    }


}
