/*
 * Shows a paged list of a device's offline periods filtered by a start and end date, and lets a
 * row be deleted through a long-press menu. initView sets the default date range, the
 * pull-to-refresh listener and the adapter; initData then reads the two date labels and requests
 * one page, clearing the list only when pageIndex is 1 so that later pages append. Refresh,
 * search, resume and a successful delete each reset pageIndex to 1 before calling initData, while
 * load-more increments it. pageIndex and dataList are shared between these paths and the
 * asynchronous callbacks, and the adapter must exist before any response arrives.
 */
package com.dorbevia.device.fragment.cq.log;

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
import com.dorbevia.device.bean.DeleteOffLine;
import com.dorbevia.device.bean.GetOfflineList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import picker.TimePickerWithDate;

import user.UserManager;

// 掉线记录
public class CQDroppedRecordsFragment extends BaseAppFragment {
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.tv_export)
    public TextView tvExport;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.springView)
    public SpringView springView;
    @BindView(R.id.lin_search)
    public LinearLayout linSearch;
    public LinearLayoutManager layoutManager;

    /**
     * Created in initView over dataList, so calling notifyDataSetChanged after changing dataList
     * is enough to redraw the rows.
     */
    public HomeAdapter adapter;
    /**
     * This class only clears and appends to this list and never assigns a new one, so the adapter
     * built over it keeps showing the current rows.
     */
    public List<GetOfflineList.DataBean.RowsBean> dataList = new ArrayList<>();

    /**
     * 拿到震动器对象
     */
    public Vibrator vibrator;
    /**
     * The default range is set once in initView. Queries read the on-screen labels instead, so
     * later picker choices take precedence over these strings.
     */
    public String startDate;
    public String endDate;
    //初始化参数
    public int pageIndex = 1;
    /**
     * Rows per request. Together with the 1-based pageIndex this selects the page the server
     * returns.
     */
    public int pageSize = 10;

    /**
     * Binds each offline row to item_drop_bw and shows kit_empty when there is no data. Every
     * row's container gets its own long-press listener that carries that row.
     */
    public class HomeAdapter extends BaseAdapter<GetOfflineList.DataBean.RowsBean> {

        /**
         * 自定义BaseAdapter基本信息
         *
         * @param context  上下文对象
         * @param dataList 数据列表
         */
        public HomeAdapter(Context context, List<GetOfflineList.DataBean.RowsBean> dataList) {
            super(context, dataList);
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_drop_bw;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<GetOfflineList.DataBean.RowsBean> payloads) {
            // payloads here is the full data list, indexed by adapter position.
            GetOfflineList.DataBean.RowsBean rows = payloads.get(position);
            LinearLayout linPrent = viewHolder.getView(R.id.lin_parent);
            TextView tvStart = viewHolder.getView(R.id.tv_start);
            viewHolder.setText(R.id.tv_title, getString(R.string.sbdx));
            viewHolder.setText(R.id.tv_start, getString(R.string.dxkssj) + rows.getTime());
            viewHolder.setText(R.id.tv_end, getString(R.string.dxjssj) + rows.getEndTime());

            // The start-time label is passed as the popup anchor, and the row is captured so that
            // the menu can delete it by its serial.
            linPrent.setOnLongClickListener(new DropRecordLongClickListener(CQDroppedRecordsFragment.this, rows, tvStart));
        }
    }

    // 删除记录
    public final void deleteRecord(String id) {
        // Posts the device id, the Ids value and the auth code held on MyApplication. On success
        // the server message is toasted and the list reloads from page 1, so it reflects the
        // server's current state.
        OkGo.<DeleteOffLine>post(MyApplication.appHelper.deleteOffLineUrl)
                .params("DevId", MyApplication.deviceId)
                .params("Ids", id)
                .params("AuthCode", MyApplication.authCode)
                .tag(this)
                .execute(new DialogJsonCallback<DeleteOffLine>(getContext()) {
                    @Override
                    public void onSuccess(Response<DeleteOffLine> response) {
                        DeleteOffLine offLine = response.body();
                        showToast(offLine.getMsg());
                        pageIndex = 1;
                        initData();
                    }

                    @Override
                    public void onError(Response<DeleteOffLine> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_drop;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Must run before the first initData, because the responses write into the adapter that
        // initView creates.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment resumes.
        pageIndex = 1;
        initData();
    }

    /**
     * Filters are taken from the label text at call time, not from startDate and endDate.
     * Appending 00:00:00 and 23:59:59 makes both ends whole days: labels A and B query A 00:00:00
     * through B 23:59:59.
     */
    public final void initData() {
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
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode())
                .execute(new PlainJsonCallback<GetOfflineList>(getActivity()) {
                    @Override
                    public void onSuccess(Response<GetOfflineList> response) {
                        GetOfflineList offLineList = response.body();
                        // Page 1 replaces the list and any later page is appended. For example,
                        // pages 1, 2 and 3 with pageSize 10 accumulate up to 30 rows.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(offLineList.getData().getRows());
                        adapter.notifyDataSetChanged();

                        // Closes the loading indicator that the search button opens; it is called
                        // on both success and error.
                        dismiss();
                    }

                    @Override
                    public void onError(Response<GetOfflineList> response) {
                        super.onError(response);
                        // Rolls back a failed load-more so the next pull retries the same page. A
                        // failure on page 3 leaves pageIndex at 2, and the next load-more asks for
                        // page 3 again. Page 1 is never lowered to 0.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        dismiss();
                    }
                });
    }

    public final void initView() {
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // The default range runs from three days before today through today, in the yyyy-MM-dd
        // form that initData and the pickers parse.
        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy-MM-dd");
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
                // finishRefreshAndLoad runs right after the request is issued, so the spring
                // header and footer close without waiting for the response.
                springView.finishRefreshAndLoad();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; onError undoes this if the page fails.
                pageIndex++;
                initData();
                springView.finishRefreshAndLoad();
            }
        });

        adapter = new HomeAdapter(getContext(), dataList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.lin_startTime, R.id.lin_endTime, R.id.tv_search})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.lin_startTime:
                // The picker opens on the date currently shown. Choosing a date only updates the
                // label, and nothing reloads until search is tapped.
                Date start = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd");
                TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true, true, true, false, false, false)
                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String time) {
                                tvStartTime.setText(time);
                            }
                        }).showWithDate(start);
                break;
            case R.id.lin_endTime:
                Date end = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd");
                TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true, true, true, false, false, false)
                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String time) {
                                tvEndTime.setText(time);
                            }
                        }).showWithDate(end);
                break;
            case R.id.tv_search:
                // Shows the loading indicator that initData's callbacks close with dismiss, then
                // restarts from page 1 with the label dates.
                showLoading();
                pageIndex = 1;
                initData();
                break;
        }
    }
}
