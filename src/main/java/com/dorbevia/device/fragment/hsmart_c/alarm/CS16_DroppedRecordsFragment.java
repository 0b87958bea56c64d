/*
 * Lists a device's offline records, fetched over HTTP in pages and filtered by a date range. The
 * range is held as text in tvStartTime and tvEndTime, which start at three days ago and today, and
 * initData reads it on every call together with pageIndex and pageSize. A response for page 1
 * replaces rowList and later pages are appended to it. Resume, pull-to-refresh, search and a
 * successful delete all reset to page 1; load-more moves to the next page and steps back if the
 * request fails. A long press on a row vibrates and opens a popup whose first item deletes that
 * row by serial and whose second item calls delete with "0".
 */
package com.dorbevia.device.fragment.hsmart_c.alarm;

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

import app.popup4.ActionPopup;

import user.UserManager;

import picker.TimePickerWithDate;

import app.util2.DateUtils;

public class CS16_DroppedRecordsFragment extends BaseAppFragment {
    /**
     * Shared with HomeAdapter by reference, so the code changes it in place and then calls
     * notifyDataSetChanged.
     */
    public List<GetOfflineList.DataBean.RowsBean> rowList = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public HomeAdapter adapter;
    /**
     * Page numbering starts at 1; callers set this before initData, and the success callback reads
     * it to decide whether to clear or append.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * Set only in initView to fill the date views; initData declares locals of the same names and
     * reads the text views instead.
     */
    public String startDate;
    public String endDate;
    public Vibrator vibrator;

    @BindView(R.id.springView)
    public SpringView springView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R.id.tv_startTime)
    public TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    public TextView tvEndTime;
    @BindView(R.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.tv_export)
    public TextView tvExport;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dropped_records;
    }

    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 makes a resume replace the list instead of appending a repeated
        // page.
        pageIndex = 1;
        initData();
    }

    public final void initData() {
        // Reading the views picks up any date chosen in the picker since the last load.
        String startDate = tvStartTime.getText().toString();
        String endDate = tvEndTime.getText().toString();
        // Tagging the request with this fragment lets OkGo group it by tag for cancellation.
        OkGo.<GetOfflineList>get(MyApplication.appHelper.offLineUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devId", MyApplication.deviceId)
                .params("startTime", startDate+" 00:00:00")
                .params("endTime", endDate+" 23:59:59")
                .params("pageIndex", pageIndex)
                .params("pageSize",pageSize)
                .params("AuthCode",UserManager.getInstance(getContext()).getSettings().getAuthCode())
                .execute(new PlainJsonCallback<GetOfflineList>(getActivity()) {
                    @Override
                    public void onSuccess(Response<GetOfflineList> response) {
                        GetOfflineList getOfflineList = response.body();
                        // Example: with pageSize 10, a page 1 response yields 10 rows and a page 2
                        // response brings the total to 20.
                        if (pageIndex == 1){
                            rowList.clear();
                        }
                        rowList.addAll(getOfflineList.getData().getRows());
                        adapter.notifyDataSetChanged();
                        // Hides the loading indicator that a search shows.
                        dismiss();
                    }

                    @Override
                    public void onError(Response<GetOfflineList> response) {
                        super.onError(response);
                        // Example: a load-more from page 2 sets pageIndex to 3 and fails, so it
                        // goes back to 2 and the next load-more asks for page 3 again; page 1
                        // never drops below 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        dismiss();
                    }
                });
    }

    public final void initView() {
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // The default range runs from three days before now up to today, both in yyyy-MM-dd
        // format.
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
                // Called right after initData starts its asynchronous request, so the refresh
                // header closes before the data arrives.
                springView.finishRefreshAndLoad();
            }

            @Override
            public void onLoadMore() {
                // Increments before loading; the error callback undoes this if the request fails.
                pageIndex++;
                initData();
                springView.finishRefreshAndLoad();
            }
        });
        adapter = new HomeAdapter(getContext(), rowList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.lin_startTime, R.id.lin_endTime, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_startTime:
                // The current text is parsed so the picker opens on the date already shown.
                Date startData = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd");
                TimePickerWithDate.create(getContext(),"yyyy-MM-dd", true, true, true, false, false, false)
                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String result) {
                                // The chosen date only updates the view, and no reload happens
                                // until search is tapped.
                                tvStartTime.setText(result);
                            }
                        })
                        .showWithDate(startData);
                break;
            case R.id.lin_endTime:
                Date endData = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd");
                TimePickerWithDate.create(getContext(),"yyyy-MM-dd", true, true, true, false, false, false)
                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String result) {
                                tvEndTime.setText(result);
                            }
                        })
                        .showWithDate(endData);
                break;
            case R.id.tv_search:
                // Search reloads from page 1.
                showLoading();
                pageIndex = 1;
                // Both callbacks of initData call dismiss, so loading hides whether the search
                // succeeds or fails.
                initData();
                break;
        }
    }

    /**
     * Posts DevId, the Ids value and MyApplication.authCode to the delete endpoint. On success it
     * shows the server's message and reloads from page 1, so the removed row disappears and paging
     * starts over. Failures go only to DialogJsonCallback's own error handling.
     */
    public final void deleteRecords(String serial) {
        OkGo.<DeleteOffLine>post(MyApplication.appHelper.deleteOffLineUrl)
                .params("DevId",MyApplication.deviceId)
                .params("Ids", serial)
                .params("AuthCode", MyApplication.authCode)
                .tag(this)
                .execute(new DialogJsonCallback<DeleteOffLine>(getContext()) {
                    @Override
                    public void onSuccess(Response<DeleteOffLine> response) {
                        DeleteOffLine deleteOffLine = response.body();
                        showToast(deleteOffLine.getMsg());
                        pageIndex=1;
                        initData();
                    }

                    @Override
                    public void onError(Response<DeleteOffLine> response) {
                        super.onError(response);
                    }
                });
    }

    public class HomeAdapter extends BaseAdapter<GetOfflineList.DataBean.RowsBean> {
        public HomeAdapter(Context mContext, List<GetOfflineList.DataBean.RowsBean> mList) {
            super(mContext, mList);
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
        public void toBindViewHolder(ViewHolder holder, final int postion, final List<GetOfflineList.DataBean.RowsBean> mList) {
            final GetOfflineList.DataBean.RowsBean rowsBean = mList.get(postion);
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            final TextView tvStart = (TextView) holder.getView(R.id.tv_start);
            holder.setText(R.id.tv_title, getString(R.string.sbdx));
            holder.setText(R.id.tv_start, getString(R.string.dxkssj) + rowsBean.getTime());
            holder.setText(R.id.tv_end, getString(R.string.dxjssj) + rowsBean.getEndTime());
            // A new listener is attached on every bind and captures the row at this position, so a
            // recycled view always acts on the row it currently shows.
            linParent.setOnLongClickListener(new LongClickMenuListener(rowsBean, tvStart));
        }

        private class LongClickMenuListener implements View.OnLongClickListener {
            final GetOfflineList.DataBean.RowsBean bean;
            final TextView textView;

            /**
             * Keeps the row, used for its serial, and the view the popup is anchored to.
             */
            public LongClickMenuListener(GetOfflineList.DataBean.RowsBean bean,TextView textView) {
                this.bean=bean;
                this.textView=textView;
            }

            @Override
            public boolean onLongClick(View v) {
                // A 70 ms vibration confirms the long press before the popup appears.
                CS16_DroppedRecordsFragment.this.vibrator.vibrate(70);
                ActionPopup.create(CS16_DroppedRecordsFragment.this.getContext())
                        .setListener(new DeleteMenuClickListener(this))
                        .showAt(textView);
                // Returning true consumes the long press, so it does not also register as a click.
                return true;
            }
        }

        private class DeleteMenuClickListener implements ActionPopup.OnMenuClickListener {
            /**
             * Holds the long-click listener so a menu choice can reach the row that opened the
             * popup.
             */
            final LongClickMenuListener longClickMenuListener;

            public DeleteMenuClickListener(LongClickMenuListener longClickMenuListener) {
                this.longClickMenuListener = longClickMenuListener;
            }

            @Override
            public void onClickMenuPosition(int position) {
                // Position 0 deletes the pressed row by its serial, position 1 sends "0" as the
                // Ids value, and any other position does nothing.
                switch (position) {
                    case 0:
                        CS16_DroppedRecordsFragment.this.deleteRecords(longClickMenuListener.bean.getSerial());
                        break;
                    case 1:
                        CS16_DroppedRecordsFragment.this.deleteRecords("0");
                        break;
                }
            }
        }
    }
}
