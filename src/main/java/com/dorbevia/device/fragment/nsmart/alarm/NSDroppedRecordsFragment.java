/*
 * Shows the device's offline records for a date range as a paged list, with delete on long press.
 * initView must run first, because it sets the vibrator, fills the date labels and creates the
 * adapter that initData and the long-press listeners rely on. initData reads the two date labels
 * and fetches the page in pageIndex, replacing the shared records list on page 1 and appending to
 * it otherwise. Pull-to-refresh, search, resume and a successful delete all reset pageIndex to 1,
 * while load-more advances it. The adapter draws from the same records object, so
 * notifyDataSetChanged is enough to redraw.
 */
package com.dorbevia.device.fragment.nsmart.alarm;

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

public class NSDroppedRecordsFragment extends BaseAppFragment {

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
     * Backing list handed to the adapter in initView; initData clears and fills it in place, so
     * the adapter keeps the same reference.
     */
    public List<GetOfflineList.DataBean.RowsBean> records = new ArrayList<>();
    public HomeAdapter adapter;
    public LinearLayoutManager layoutManager;

    public String startDate, endDate;
    /**
     * pageIndex is 1-based, and page 1 is the only page that clears records before adding rows.
     */
    public int pageIndex = 1, pageSize = 10;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dropped_records_ds;
    }

    /**
     * Dates come from the labels, not from startDate/endDate, so a date chosen in a picker takes
     * effect here; the bounds 00:00:00 and 23:59:59 include both end days in full.
     */
    public final void initData() {
        String start = tvStartTime.getText().toString();
        String end = tvEndTime.getText().toString();

        OkGo.<GetOfflineList>get(MyApplication.appHelper.offLineUrl).tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devId", MyApplication.deviceId)
                .params("startTime", start + " 00:00:00")
                .params("endTime", end + " 23:59:59")
                .params("pageIndex", pageIndex).params("pageSize", pageSize).params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode())
                .execute(new PlainJsonCallback<GetOfflineList>(getActivity()) {

                    @Override
                    public void onError(Response<GetOfflineList> response) {
                        super.onError(response);
                        // A failed load-more rolls the page back, e.g. pageIndex 3 fails and
                        // returns to 2, so the next load-more asks for page 3 again; page 1 is
                        // never lowered.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        // Closes the loading state that a search opens before calling initData;
                        // success does the same.
                        dismiss();
                    }

                    @Override
                    public void onSuccess(Response<GetOfflineList> response) {
                        GetOfflineList getAreaList = response.body();
                        // Page 1 replaces the list; later pages append to it.
                        if (pageIndex == 1) {
                            records.clear();
                        }
                        records.addAll(getAreaList.getData().getRows());
                        adapter.notifyDataSetChanged();
                        dismiss();
                    }
                });
    }

    /**
     * ids is sent unchanged as Ids, either a row's serial or "0" from the popup's second item. On
     * success the server message is toasted and the list is reloaded from page 1.
     */
    public final void deleteRecords(String ids) {
        OkGo.<DeleteOffLine>post(MyApplication.appHelper.deleteOffLineUrl)
                .params("DevId", MyApplication.deviceId)
                .params("Ids", ids)
                .params("AuthCode", MyApplication.authCode)
                .tag(this)
                .execute(new DialogJsonCallback<DeleteOffLine>(getContext()) {
                    @Override
                    public void onSuccess(Response<DeleteOffLine> response) {
                        DeleteOffLine deleteOffLine = response.body();
                        showToast(deleteOffLine.getMsg());
                        NSDroppedRecordsFragment.this.pageIndex = 1;
                        initData();
                    }

                    @Override
                    public void onError(Response<DeleteOffLine> response) {
                        super.onError(response);
                    }
                });
    }

    public final void initView() {
        // LongClickListener needs the vibrator before any row can be long-pressed.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // The default range starts three days before today, so with the inclusive day bounds in
        // initData it covers four calendar days.
        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy-MM-dd");
        endDate = DateUtils.formatNow("yyyy-MM-dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);

        springView.setHeader(new AliHeader(getContext()));
        springView.setFooter(new AliFooter(getContext()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                NSDroppedRecordsFragment.this.pageIndex = 1;
                initData();
                // The spring view is released right after the request is queued, not when the
                // response arrives.
                springView.finishRefreshAndLoad();
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page; if that request fails, onError brings pageIndex back.
                NSDroppedRecordsFragment.this.pageIndex++;
                initData();
                springView.finishRefreshAndLoad();
            }
        });
        adapter = new HomeAdapter(getContext(), records);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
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
        initData();
    }

    @OnClick({R2.id.lin_startTime,
            R2.id.lin_endTime, R2.id.tv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Both date pickers open at the label's current date and only rewrite the label; nothing
        // reloads until search is tapped.
        if (id == R.id.lin_startTime) {
            Date date = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd");

            TimePickerWithDate someInstance = TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true, true, true, false, false, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {

                @Override
                public void onSelected(String str) {
                    tvStartTime.setText(str);
                }
            });
            someInstance.showWithDate(date);
        } else if (id == R.id.lin_endTime) {
            Date date = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd");

            TimePickerWithDate someInstance = TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true, true, true, false, false, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {

                @Override
                public void onSelected(String str) {
                    tvEndTime.setText(str);
                }
            });
            someInstance.showWithDate(date);
        } else if (id == R.id.tv_search) {
            // Search shows loading and restarts from page 1; initData's callbacks dismiss it.
            showLoading();
            pageIndex = 1;
            initData();
        }
    }

    /**
     * Adapter over the fragment's records list; it shows kit_empty when there are no rows.
     */
    public class HomeAdapter extends BaseAdapter<GetOfflineList.DataBean.RowsBean> {

        public HomeAdapter(Context context, List<GetOfflineList.DataBean.RowsBean> list) {
            super(context, list);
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
        public void toBindViewHolder(ViewHolder holder, final int position, List<GetOfflineList.DataBean.RowsBean> datas) {
            GetOfflineList.DataBean.RowsBean bean = datas.get(position);

            LinearLayout linParents = holder.getView(R.id.lin_parent);
            TextView tvStart = holder.getView(R.id.tv_start);
            holder.setText(R.id.tv_title, bean.getDetails());
            holder.setText(R.id.tv_start, "掉线开始时间:" + bean.getTime());
            holder.setText(R.id.tv_end, "掉线结束时间:" + bean.getEndTime());

            // A new listener is attached on every bind, carrying this row's bean and its
            // start-time label as the popup anchor, so a recycled view never deletes the row it
            // showed before.
            linParents.setOnLongClickListener(new LongClickListener(HomeAdapter.this, NSDroppedRecordsFragment.this, bean, tvStart));
        }
    }

    public Vibrator vibrator;
}
