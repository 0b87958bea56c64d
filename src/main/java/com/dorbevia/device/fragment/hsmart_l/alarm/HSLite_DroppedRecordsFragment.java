/*
 * Lists a device's offline periods, fetched page by page over HTTP with OkGo and filtered by a
 * start and end date the user picks. initData sends the query with the dates shown in the two date
 * TextViews and the current pageIndex. Search, pull-to-refresh, resume and a successful delete all
 * set pageIndex to 1 first, so the reply replaces the list; load-more increments it, so the reply
 * is appended. Long-pressing a row opens a popup whose choices call sendDelete, which reloads from
 * page 1 on success.
 */
package com.dorbevia.device.fragment.hsmart_l.alarm;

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
import com.dorbevia.device.bean.GetOfflineList.DataBean.RowsBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import picker.TimePickerWithDate;

import user.UserManager;

/**
 * 掉线记录
 */
public class HSLite_DroppedRecordsFragment extends BaseAppFragment {
    @BindView(R.id.tv_start_time)
    public TextView       tvStartTime;
    @BindView(R.id.lin_startTime)
    public LinearLayout   linStartTime;
    @BindView(R.id.tv_end_time)
    public TextView       tvEndTime;
    @BindView(R.id.lin_endTime)
    public LinearLayout   linEndTime;
    @BindView(R.id.tv_search)
    public TextView       tvSearch;
    @BindView(R.id.tv_export)
    public TextView       tvExport;
    @BindView(R.id.lin_search)
    public LinearLayout   linSearch;
    @BindView(R.id.recyclerView)
    public RecyclerView   recyclerView;
    @BindView(R.id.springView)
    public SpringView     springView;
    public HomeAdapter                homeAdapter;
    public List<RowsBean>             recordList = new ArrayList<>();
    public LinearLayoutManager        layoutManager;
    public String                     startDate;
    public String                     endDate;
    public Vibrator                   vibrator;
    /**
     * 1-based page number sent with each query; it must be set before initData runs, because the
     * success callback reads it to choose between replacing and appending.
     */
    public int                        pageIndex  = 1;
    public int                        pageSize   = 10;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dropped_records_l;
    }

    public final void initView() {
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // The default range runs from three days before today through today, written as yyyy-MM-dd
        // so the pickers can parse it back.
        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy-MM-dd");
        endDate = DateUtils.formatNow("yyyy-MM-dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        springView.setHeader(new AliHeader(getContext()));
        springView.setFooter(new AliFooter(getContext()));
        // Refresh resets pageIndex to 1 and reloads. The second callback increments pageIndex, so
        // its result is appended. springView.finishRefreshAndLoad() is called right after the request is sent,
        // without waiting for the reply.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                reloadData(HSLite_DroppedRecordsFragment.this);
                springView.finishRefreshAndLoad();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                reloadData(HSLite_DroppedRecordsFragment.this);
                springView.finishRefreshAndLoad();
            }
        });
        homeAdapter = new HomeAdapter(getContext(), recordList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(homeAdapter);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        initView();
    }

    @OnClick({R.id.lin_startTime, R.id.lin_endTime, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_startTime:
                // The picker opens at the date currently shown. Choosing a date only rewrites the
                // TextView, and no query runs until search, refresh or resume reads the new text.
                Date startDate = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd");
                TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true, true, true, false, false, false)
                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String result) {
                                tvStartTime.setText(result);
                            }
                        }).showWithDate(startDate);
                break;
            case R.id.lin_endTime:
                Date searchDateEnd = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd");
                TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true, true, true, false, false, false)
                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String result) {
                                tvEndTime.setText(result);
                            }
                        }).showWithDate(searchDateEnd);
                break;
            case R.id.tv_search:
                // Search restarts at page 1 so the reply replaces the list; either callback in
                // initData closes the loading indicator.
                showLoading();
                pageIndex = 1;
                initData();
                break;
        }
    }

    public final void initData() {
        // The range is read from the TextViews, not from the startDate and endDate fields, so it
        // follows whatever the pickers last wrote.
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        // The date-only strings are widened to whole days: a start of D becomes D 00:00:00 and an
        // end of D becomes D 23:59:59, so both end days are included.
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
                        GetOfflineList body = response.body();
                        // Page 1 replaces the list and later pages append; for example, a search
                        // followed by two load-mores shows up to 30 rows at pageSize 10.
                        if (pageIndex == 1) {
                            recordList.clear();
                        }
                        recordList.addAll(body.getData().getRows());
                        homeAdapter.notifyDataSetChanged();
                        dismiss();
                    }

                    @Override
                    public void onError(Response<GetOfflineList> response) {
                        super.onError(response);
                        // A failed load-more rolls the page back so the next attempt asks for the
                        // same page: at page 3 a load-more moves to 4, fails, and returns to 3.
                        // Page 1 never drops below 1, and the list keeps its rows.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        dismiss();
                    }
                });
    }

    /**
     * ids is sent as Ids: either a row's serial from the popup's first choice or the string "0"
     * from its second. The AuthCode here comes from MyApplication, not from UserManager as in
     * initData.
     */
    public final void sendDelete(String ids) {
        OkGo.<DeleteOffLine>post(MyApplication.appHelper.deleteOffLineUrl)
                .params("DevId", MyApplication.deviceId)
                .params("Ids", ids)
                .params("AuthCode", MyApplication.authCode)
                .tag(this)
                .execute(new DialogJsonCallback<DeleteOffLine>(getContext()) {
                    @Override
                    public void onSuccess(Response<DeleteOffLine> response) {
                        DeleteOffLine body = response.body();
                        showToast(body.getMsg());
                        // Reloading from page 1 replaces the whole list with the server's current
                        // rows, so deleted entries disappear without being removed locally.
                        pageIndex = 1;
                        HSLite_DroppedRecordsFragment.reloadData(HSLite_DroppedRecordsFragment.this);
                    }

                    @Override
                    public void onError(Response<DeleteOffLine> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment resumes.
        pageIndex = 1;
        initData();
    }

    public class HomeAdapter extends BaseAdapter<RowsBean> {


        public HomeAdapter(Context context, List<RowsBean> infos) {
            super(context, infos);
        }

        @Override
        public void toBindViewHolder(ViewHolder holder,
                                     final int position, List<RowsBean> arrayList) {
            RowsBean recordBean = arrayList.get(position);
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView tvStart = (TextView) holder.getView(R.id.tv_start);
            // Each row prefixes the record's start and end times with fixed string resources. The
            // long-click listener goes on lin_parent, with tv_start as the popup anchor.
            holder.setText(R.id.tv_title, getString(R.string.sbdx));
            holder.setText(R.id.tv_start, getString(R.string.dxkssj) + recordBean.getTime());
            holder.setText(R.id.tv_end, getString(R.string.dxjssj) + recordBean.getEndTime());
            linParent.setOnLongClickListener(new ItemLongClickListener(recordBean, tvStart));
        }

        /**
         * Captures the row's record and anchor view at bind time, so the popup and the delete act
         * on the row that was pressed.
         */
        public class ItemLongClickListener implements View.OnLongClickListener {

            public final TextView       titleView;
            public final RowsBean recordBean;

            public ItemLongClickListener(RowsBean recordBean, TextView titleView) {
                this.recordBean = recordBean;
                this.titleView = titleView;
            }

            @Override
            public boolean onLongClick(View v) {
                // Vibrates for 70 ms as press feedback, then shows the action popup at the row's
                // start-time text. Returning true consumes the long press, so no ordinary click
                // follows.
                HSLite_DroppedRecordsFragment.this.vibrator.vibrate(70);
                ActionPopup.create(HSLite_DroppedRecordsFragment.this.getContext())
                        .setListener(new MenuItemClickListener(recordBean))
                        .showAt(titleView);
                return true;
            }

            public class MenuItemClickListener implements ActionPopup.OnMenuClickListener {

                public final RowsBean recordBean;

                public MenuItemClickListener(RowsBean recordBean) {
                    this.recordBean = recordBean;
                }

                @Override
                public void onClickMenuPosition(int position) {
                    // Position 0 deletes only this record by its serial, position 1 sends the
                    // literal ids value "0", and any other position does nothing.
                    switch (position) {
                        case 0:
                            deleteByIds(HSLite_DroppedRecordsFragment.this, recordBean.getSerial());
                            break;
                        case 1:
                            deleteByIds(HSLite_DroppedRecordsFragment.this, "0");
                            break;
                    }
                }
            }
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_drop;
        }
    }

    /**
     * Static entry the popup menu uses so the nested listener can reach sendDelete on the
     * fragment.
     */
    public static void deleteByIds(HSLite_DroppedRecordsFragment fragment, String ids) {
        fragment.sendDelete(ids);
    }

    public static List<RowsBean> getRecords(HSLite_DroppedRecordsFragment fragment) {
        return fragment.recordList;
    }

    public static HomeAdapter getAdapter(HSLite_DroppedRecordsFragment fragment) {
        return fragment.homeAdapter;
    }

    /**
     * Runs initData with pageIndex as it stands, so callers set the page first: refresh and delete
     * set it to 1, and load-more increments it.
     */
    public static void reloadData(HSLite_DroppedRecordsFragment fragment) {
        fragment.initData();
    }
}
