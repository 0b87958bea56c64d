/*
 * Shows a paged list of a device's offline periods between two picked dates, fetched over HTTP
 * with OkGo, and lets a long-press delete records. initView seeds the date labels and wires up the
 * pull-to-refresh view and the adapter. onResume, pull-to-refresh, load-more, the search button
 * and a finished delete all reset or advance pageIndex and then call initData. initData reads the
 * two date labels and requests one page. On success it clears dataList for page 1 or appends for
 * later pages, then notifies HomeAdapter, which holds the same list. Long-pressing a row opens an
 * action menu whose choice is passed to deleteRecords.
 */
package com.dorbevia.device.fragment.hsmart.alarm;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;

import picker.TimePickerWithDate;

import app.popup4.ActionPopup;

import app.refresh.AliFooter;
import app.refresh.AliHeader;

import user.UserManager;

/**
 * 掉线记录
 */
public class HSB32_DroppedRecordsFragment extends BaseAppFragment {

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.lin_startTime)
    LinearLayout linStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.lin_endTime)
    LinearLayout linEndTime;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_export)
    TextView tvExport;
    @BindView(R.id.lin_search)
    LinearLayout linSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    /**
     * Obtained in initView and used by the row long-press to give a 70 ms buzz.
     */
    private Vibrator vibrator;
    /**
     * Seeded in initView to three days before today and to today, formatted yyyy-MM-dd; initData
     * reads the date TextViews rather than these fields.
     */
    private String startDate;
    private String endDate;

    private HomeAdapter adapter;
    /**
     * The same list instance is handed to HomeAdapter, so filling it here and then calling
     * notifyDataSetChanged is what updates the rows.
     */
    private List<GetOfflineList.DataBean.RowsBean> dataList = new ArrayList();
    /**
     * One-based page number sent with each query; reset to 1 before a fresh load and incremented
     * for load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dropped_records;
    }

    /**
     * Fetches the page at pageIndex for the dates shown in the two labels. The day-only text is
     * widened to whole days: labels D and E are sent as "D 00:00:00" and "E 23:59:59", so records
     * on the end day are included.
     */
    private void initData() {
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
                    public void onError(Response<GetOfflineList> response) {
                        super.onError(response);
                        // Undoes a load-more increment so the failed page is requested again next
                        // time: a failed page 2 drops pageIndex back to 1, and the next load-more
                        // asks for 2 again. Page 1 is never lowered.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        dismiss();
                    }

                    @Override
                    public void onSuccess(Response<GetOfflineList> response) {
                        GetOfflineList getOfflineList = response.body();
                        // Page 1 replaces the list; any later page is appended after the rows
                        // already shown.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(getOfflineList.getData().getRows());
                        adapter.notifyDataSetChanged();
                        // Pairs with the showLoading in the search branch of onViewClicked.
                        dismiss();
                    }
                });
    }

    private void initView() {
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // The default range covers the last three days up to today.
        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy-MM-dd");
        endDate = DateUtils.formatNow("yyyy-MM-dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        springView.setHeader(new AliHeader(getContext()));
        springView.setFooter(new AliFooter(getContext()));
        // finishRefreshAndLoad runs right after initData queues the request, so the spring
        // animation ends before the response arrives; rows appear later through the callback.
        springView.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                pageIndex = 1;
                initData();
                springView.finishRefreshAndLoad();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                initData();
                springView.finishRefreshAndLoad();
            }
        });
        // Created here, before onResume issues the first request, because onSuccess calls
        // adapter.notifyDataSetChanged.
        adapter = new HomeAdapter(getContext(), dataList);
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

    /**
     * Picking a date only changes the label; nothing is queried until the search button is
     * pressed.
     */
    @OnClick({R.id.lin_startTime, R.id.lin_endTime, R.id.tv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_startTime) {//开始时间
            // The picker opens at the date currently in the label, parsed with the same yyyy-MM-dd
            // pattern the query uses.
            Date startDate = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd");
            TimePickerWithDate
                    .create(getContext(), "yyyy-MM-dd", true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            tvStartTime.setText(time);
                        }
                    })
                    .showWithDate(startDate);
        } else if (id == R.id.lin_endTime) {//结束时间
            Date endDate = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd");
            TimePickerWithDate
                    .create(getContext(), "yyyy-MM-dd", true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            tvEndTime.setText(time);
                        }
                    })
                    .showWithDate(endDate);
        } else if (id == R.id.tv_search) {//搜索
            // The initData callbacks hide this loading. Search reloads from page 1.
            showLoading();
            pageIndex = 1;
            initData();
        }
    }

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

        /**
         * Fills one row with a fixed title and the start and end times, each prefixed by a string
         * resource, then attaches a long-press listener bound to this row's bean.
         */
        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<GetOfflineList.DataBean.RowsBean> data) {
            GetOfflineList.DataBean.RowsBean bean = data.get(position);
            LinearLayout linParent = (LinearLayout) viewHolder.getView(R.id.lin_parent);
            TextView tvStart = (TextView) viewHolder.getView(R.id.tv_start);
            viewHolder.setText(R.id.tv_title, getString(R.string.sbdx));
            viewHolder.setText(R.id.tv_start, getString(R.string.dxkssj) + bean.getTime());
            viewHolder.setText(R.id.tv_end, getString(R.string.dxjssj) + bean.getEndTime());

            // tv_start is passed along as the anchor view for the action popup.
            linParent.setOnLongClickListener(new RecordLongClickListener(bean, tvStart));
        }

        /**
         * Keeps the row's bean and anchor view so the menu chosen later still knows which record
         * was pressed.
         */
        private class RecordLongClickListener implements View.OnLongClickListener {
            private GetOfflineList.DataBean.RowsBean bean;
            private TextView view;

            public RecordLongClickListener(GetOfflineList.DataBean.RowsBean bean, TextView view) {
                this.bean = bean;
                this.view = view;
            }

            @Override
            public boolean onLongClick(View v) {
                vibrator.vibrate(70);
                ActionPopup.create(HSB32_DroppedRecordsFragment.this.getContext()).setListener(new MenuClickListener(this)).showAt(view);
                // Returning true consumes the long-press, so no regular click follows it.
                return true;
            }

            private class MenuClickListener implements ActionPopup.OnMenuClickListener {
                private RecordLongClickListener listener;

                public MenuClickListener(RecordLongClickListener listener) {
                    this.listener = listener;
                }

                @Override
                public void onClickMenuPosition(int position) {
                    // Menu item 0 deletes only this row by its serial; item 1 sends the literal
                    // "0" as Ids instead of a serial; any other position does nothing.
                    switch (position) {
                        case 0:
                            deleteRecords(listener.bean.getSerial());
                            break;
                        case 1:
                            deleteRecords("0");
                            break;
                    }
                }
            }
        }
    }

    /**
     * Posts the device id, the given Ids value and MyApplication.authCode to the delete endpoint;
     * unlike initData, it takes the auth code from MyApplication rather than from the UserManager
     * settings.
     */
    private void deleteRecords(String serial) {
        OkGo.<DeleteOffLine>post(MyApplication.appHelper.deleteOffLineUrl)
                .params("DevId", MyApplication.deviceId)
                .params("Ids", serial)
                .params("AuthCode", MyApplication.authCode)
                .tag(this)
                .execute(new DialogJsonCallback<DeleteOffLine>(getContext()) {
                    @Override
                    public void onError(Response<DeleteOffLine> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<DeleteOffLine> response) {
                        DeleteOffLine deleteOffLine = response.body();
                        // Shows the server's message and reloads from page 1, so the list is
                        // replaced by a fresh first page and rows from later pages are gone until
                        // loaded again.
                        showToast(deleteOffLine.getMsg());
                        pageIndex = 1;
                        initData();
                    }
                });
    }
}
