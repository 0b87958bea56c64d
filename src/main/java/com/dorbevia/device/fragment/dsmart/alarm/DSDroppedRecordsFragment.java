/*
 * Shows a paged list of dropped records for the current farm and device within a chosen date
 * range, and lets the user delete records from it. initView sets the default range, the
 * pull-to-refresh and load-more listeners, and the adapter built over dataList. onResume, search,
 * refresh and a successful delete all reset pageIndex to 1 and call initData, which fetches one
 * page and either replaces or appends rows. pageIndex is the state shared by all of these paths:
 * load-more increments it before requesting and a failed request rolls it back. Long-pressing a
 * row opens a popup whose choices call deleteRecords.
 */
package com.dorbevia.device.fragment.dsmart.alarm;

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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.DeleteOffLine;
import com.dorbevia.device.bean.GetOfflineList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import picker.TimePickerWithDate;

import user.UserManager;

public class DSDroppedRecordsFragment extends BaseAppFragment {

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

    public HomeAdapter adapter;
    /**
     * Passed to HomeAdapter in initView; initData clears and appends to this same list, then
     * notifies the adapter.
     */
    public List<GetOfflineList.DataBean.RowsBean> dataList = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public Vibrator vibrator;
    /**
     * Only used to fill the two date text views initially; later requests read the text views
     * instead.
     */
    public String startDate, endDate;
    /**
     * pageIndex is 1-based and counts pages of pageSize rows, so page 3 asks for rows 21 to 30.
     */
    public int pageIndex = 1, pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dropped_records_ds;
    }

    public final void initData() {
        // Dates are read from the text views, so a date picked in a picker applies to the next
        // request.
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();

        // The start text gets 00:00:00 and the end text gets 23:59:59 appended, so both boundary
        // days are included whole. Tagging with this fragment lets OkGo requests be cancelled by
        // tag.
        GetRequest<GetOfflineList> request = OkGo.<GetOfflineList>get(MyApplication.appHelper.offLineUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devId", MyApplication.deviceId)
                .params("startTime", startTime + " 00:00:00")
                .params("endTime", endTime + " 23:59:59")
                .params("pageIndex", pageIndex)
                .params("pageSize", pageSize)
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode());
        request.execute(new PlainJsonCallback<GetOfflineList>(getActivity()) {
            @Override
            public void onError(Response<GetOfflineList> response) {
                super.onError(response);
                // A failed load-more undoes its increment so the next attempt requests the same
                // page again; for example 3 fails and drops back to 2, while page 1 is never
                // lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Hides any loading indicator shown by the search button.
                DSDroppedRecordsFragment.this.dismiss();
            }

            @Override
            public void onSuccess(Response<GetOfflineList> response) {
                GetOfflineList offlineList = response.body();
                // Page 1 replaces the list; any later page is appended to the rows already shown.
                if (pageIndex == 1) {
                    dataList.clear();
                }
                dataList.addAll(offlineList.getData().getRows());
                adapter.notifyDataSetChanged();
                DSDroppedRecordsFragment.this.dismiss();
            }
        });
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        initView();
    }

    public final void initView() {
        // Used for the short buzz when a row is long-pressed.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // The default range runs from three days before now to today, in the same yyyy-MM-dd
        // format the pickers parse back.
        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy-MM-dd");
        endDate = DateUtils.formatNow("yyyy-MM-dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        springView.setHeader(new AliHeader(getContext()));
        springView.setFooter(new AliFooter(getContext()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so initData sends the next page number; onError
                // rolls it back on failure.
                pageIndex++;
                initData();
                // This runs right after the request is sent, not when it completes, so the spring
                // indicator closes while the response may still be pending.
                springView.finishRefreshAndLoad();
            }

            @Override
            public void onRefresh() {
                // Refresh always restarts from the first page, which makes onSuccess replace
                // rather than append.
                pageIndex = 1;
                initData();
                springView.finishRefreshAndLoad();
            }
        });

        // The adapter gets the same dataList that initData fills; the layout manager shows rows in
        // one vertical column.
        adapter = new HomeAdapter(getContext(), dataList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is fetched on every resume rather than once in initView, so returning to the screen
        // reloads the list from page 1.
        pageIndex = 1;
        initData();
    }

    public class HomeAdapter extends BaseAdapter<GetOfflineList.DataBean.RowsBean> {

        public HomeAdapter(final Context context, final List<GetOfflineList.DataBean.RowsBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_drop;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, final List<GetOfflineList.DataBean.RowsBean> list) {

            // bean is captured by the long-click listener below, so the popup acts on the row that
            // was pressed.
            final GetOfflineList.DataBean.RowsBean bean = list.get(position);
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView tv_start = (TextView) holder.getView(R.id.tv_start);
            holder.setText(R.id.tv_title, bean.getDetails());
            holder.setText(R.id.tv_start, DSDroppedRecordsFragment.this.getString(R.string.ds_dxkssj) + bean.getTime());
            holder.setText(R.id.tv_end, DSDroppedRecordsFragment.this.getString(R.string.ds_dxjssj) + bean.getEndTime());
            linParent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Vibrates for 70 milliseconds before showing the popup.
                    vibrator.vibrate(70);
                    ActionPopup.create(DSDroppedRecordsFragment.this.getContext()).setListener(new ActionPopup.OnMenuClickListener() {
                        @Override
                        public void onClickMenuPosition(int position) {
                            String resultId;
                            // Menu item 0 deletes this row by its serial and item 1 sends "0" as
                            // the ids; any other position does nothing.
                            switch (position) {
                                case 0:
                                    resultId = bean.getSerial();
                                    deleteRecords(resultId);
                                    break;
                                case 1:
                                    resultId = "0";
                                    deleteRecords(resultId);
                                    break;
                            }
                        }
                    }).showAt(tv_start);
                    return true;
                }
            });
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty;
        }
    }

    public final void deleteRecords(String ids) {
        // The auth code here comes from MyApplication.authCode, whereas initData reads it from the
        // UserManager settings.
        PostRequest<DeleteOffLine> request = OkGo.<DeleteOffLine>post(MyApplication.appHelper.deleteOffLineUrl)
                .params("DevId", MyApplication.deviceId)
                .params("Ids", ids)
                .params("AuthCode", MyApplication.authCode)
                .tag(this);
        request.execute(new DialogJsonCallback<DeleteOffLine>(getContext()) {
            @Override
            public void onError(Response<DeleteOffLine> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<DeleteOffLine> response) {
                final DeleteOffLine delete = response.body();
                // The server's message is shown as a toast whatever its content.
                DSDroppedRecordsFragment.this.showToast(delete.getMsg());
                // Reloading from page 1 redraws the list after the deletion, replacing any pages
                // loaded earlier.
                pageIndex = 1;
                initData();
            }
        });
    }

    /**
     * Only the two date rows and the search text are handled; tv_export and lin_search are bound
     * without click handlers.
     */
    @OnClick({R.id.lin_startTime, R.id.lin_endTime, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_startTime:
                // The picker opens on the date currently shown and writes its choice back to the
                // same text view; nothing reloads until search is tapped.
                Date startDate = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd");
                TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true, true, true, false, false, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                    @Override
                    public void onSelected(String time) {
                        tvStartTime.setText(time);
                    }
                }).showWithDate(startDate);
                break;
            case R.id.lin_endTime:
                // Same flow as the start date, for the end date text view.
                Date endDate = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd");
                TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true, true, true, false, false, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                    @Override
                    public void onSelected(String time) {
                        tvEndTime.setText(time);
                    }
                }).showWithDate(endDate);
                break;
            case R.id.tv_search:
                // The loading indicator is dismissed by either callback in initData.
                showLoading();
                pageIndex = 1;
                initData();
                break;
        }
    }
}
