/*
 * Shows a paged list of a device's offline records for a date range and lets the user delete them.
 * initView sets the default range, hooks pull-to-refresh and load-more, and attaches HomeAdapter
 * to the shared records list. onResume and the search button reset pageIndex to 1 and call
 * initData. initData sends one GET for the current page and then either replaces records on page 1
 * or appends to them on later pages. A long press on a row goes through ItemLongClickListener and
 * MenuClickListener to requestDelete, and a successful delete reloads page 1.
 */
package com.dorbevia.device.fragment.ismart_a.alarm;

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

import user.UserManager;

import picker.TimePickerWithDate;

public class IDroppedRecordsFragment extends BaseAppFragment {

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
    @BindView(R.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.springView)
    public SpringView springView;
    /**
     * This is the only list the adapter holds. initData clears and fills it in place and then
     * notifies the adapter, so the field must not be reassigned.
     */
    public List<GetOfflineList.DataBean.RowsBean> records = new ArrayList<>();
    public String startDate;
    public String endDate;
    public LinearLayoutManager layoutManager;
    /**
     * One-based page number sent to the server. onLoadMore advances it before the request, and
     * onError steps it back.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    public HomeAdapter homeAdapter;
    public Vibrator vibrator;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dropped_records_is;
    }

    @Override
    public void onCreateView(View contentView, Bundle savedInstanceState) {
        initView();
    }

    /**
     * The dates are read from the TextViews rather than from startDate and endDate, so a date
     * picked in a picker applies on the next request. The padded times make the range whole days:
     * start and end days become midnight of the start day through 23:59:59 of the end day, with
     * both days included.
     */
    public final void initData() {
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();

        // tag(this) files the request under this fragment, so OkGo can cancel it together with the
        // delete request by the same tag.
        OkGo.<GetOfflineList>get(MyApplication.appHelper.offLineUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devId", MyApplication.deviceId)
                .params("startTime", startTime + " 00:00:00")
                .params("endTime", endTime + " 23:59:59")
                .params("pageIndex", pageIndex)
                .params("pageSize",pageSize)
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode())
                .execute(new PlainJsonCallback<GetOfflineList>(getActivity()) {

                    @Override
                    public void onError(Response<GetOfflineList> response) {
                        super.onError(response);
                        // Undoes the increment made by onLoadMore, so a failed page is asked for
                        // again next time. For example, from page 3 a load-more sets 4, and an
                        // error sets it back to 3. Page 1 is never taken lower.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        IDroppedRecordsFragment.this.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<GetOfflineList> response) {
                        GetOfflineList data = response.body();
                        // Page 1 comes from refresh, search, resume or a delete and replaces the
                        // list; any later page appends to it.
                        if (pageIndex == 1) {
                            records.clear();
                        }
                        records.addAll(data.getData().getRows());
                        // A full notify, since both the replace path and the append path end here.
                        homeAdapter.notifyDataSetChanged();
                        IDroppedRecordsFragment.this.dismiss();
                    }
                });
    }

    public final void initView() {
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // The default range runs from three days before today to today. Both ends use yyyy-MM-dd,
        // the same pattern that the pickers parse and initData sends.
        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy-MM-dd");
        endDate = DateUtils.formatNow("yyyy-MM-dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);

        springView.setHeader(new AliHeader(getContext()));
        springView.setFooter(new AliFooter(getContext()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                pageIndex = 1;
                reloadData(IDroppedRecordsFragment.this);
                // This runs right after the request is started, not in its callbacks, so the
                // spring header closes before the results arrive.
                springView.finishRefreshAndLoad();
            }

            @Override
            public void onLoadMore() {
                //加载更多
                pageIndex++;
                // pageIndex is raised before the request; if the request fails, onError lowers it
                // again.
                reloadData(IDroppedRecordsFragment.this);
                springView.finishRefreshAndLoad();
            }
        });

        // The adapter gets the same records list that initData fills, which is why
        // notifyDataSetChanged alone is enough to show new rows.
        homeAdapter = new HomeAdapter(getContext(), records);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(homeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment resumes.
        pageIndex = 1;
        initData();
    }

    @OnClick({R.id.lin_startTime, R.id.lin_endTime, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_startTime: {

                // The current text is parsed so the picker opens at the date shown. Picking a date
                // only changes the text; nothing reloads until search is pressed.
                Date date = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd");
                TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true, true, true,false,false,false)
                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String dateText) {
                                tvStartTime.setText(dateText);
                            }
                        })
                        .showWithDate(date);

                break;
            }
            case R.id.lin_endTime: {

                Date date = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd");
                TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true, true, true,false,false,false)
                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String dateText) {
                                tvEndTime.setText(dateText);
                            }
                        })
                        .showWithDate(date);
                break;
            }
            // Search reloads from page 1, so the list is replaced.
            case R.id.tv_search:
                //搜索
                showLoading();
                pageIndex = 1;
                // The loading indicator shown just above is hidden by dismiss() in both initData
                // callbacks.
                initData();
                break;

        }
    }

    /**
     * Static entry point that MenuClickListener uses to delete by an id string.
     */
    public static void requestDelete(IDroppedRecordsFragment page, String id) {
        page.deleteRecords(id);
    }

    public static void reloadData(IDroppedRecordsFragment page) {
        page.initData();
    }

    public static List getRecords(IDroppedRecordsFragment page) {
        return page.records;
    }

    public static HomeAdapter getHomeAdapter(IDroppedRecordsFragment page) {
        return page.homeAdapter;
    }

    /**
     * ids is sent unchanged as the Ids parameter. AuthCode comes from MyApplication.authCode here,
     * while initData reads it from UserManager's settings.
     */
    public final void deleteRecords(String ids) {
        OkGo.<DeleteOffLine>post(MyApplication.appHelper.deleteOffLineUrl)
                .params("DevId", MyApplication.deviceId)
                .params("Ids",ids)
                .params("AuthCode", MyApplication.authCode)
                .tag(this)
                .execute(new DialogJsonCallback<DeleteOffLine>(getContext()) {
                    @Override
                    public void onError(Response<DeleteOffLine> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<DeleteOffLine> response) {
                        DeleteOffLine data = response.body();
                        // Shows the server's message, then reloads from page 1 so deleted rows
                        // disappear and paging starts over.
                        IDroppedRecordsFragment.this.showToast(data.getMsg());
                        pageIndex = 1;
                        reloadData(IDroppedRecordsFragment.this);
                    }
                });

    }

    /**
     * Binds one offline record per row and supplies kit_empty as the layout for an empty list.
     */
    public class HomeAdapter extends BaseAdapter<GetOfflineList.DataBean.RowsBean> {

        public HomeAdapter(Context cxt, List<GetOfflineList.DataBean.RowsBean> list) {
            super(cxt, list);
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
        public void toBindViewHolder(ViewHolder holder, int pos, List<GetOfflineList.DataBean.RowsBean> list) {
            GetOfflineList.DataBean.RowsBean bean = list.get(pos);
            // lin_parent receives the long press, and tv_start is passed on as the anchor for the
            // action popup.
            LinearLayout parent = ((LinearLayout) holder.getView(R.id.lin_parent));
            TextView start = ((TextView) holder.getView(R.id.tv_start));
            holder.setText(R.id.tv_title, bean.getDetails());
            holder.setText(R.id.tv_start, "掉线开始时间:" + bean.getTime());
            holder.setText(R.id.tv_end, "掉线结束时间:" + bean.getEndTime());

            // A new listener is made on each bind so it captures this row's bean; binding a
            // recycled holder replaces the old listener.
            parent.setOnLongClickListener(new ItemLongClickListener(this, bean,start,IDroppedRecordsFragment.this));
        }
    }
}
