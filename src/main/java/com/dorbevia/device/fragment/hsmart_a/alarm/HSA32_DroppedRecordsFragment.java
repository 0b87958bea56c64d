/*
 * Lists a device's offline periods between two dates, loaded in pages of 10 over HTTP with OkGo.
 * pageIndex is shared state: resume, search, pull-to-refresh and a successful delete reset it to
 * 1, and load-more raises it. The success callback replaces the list for page 1 and appends for
 * later pages, while the error callback undoes a raised page. Date rows open pickers that only
 * change the shown text; a query runs on search, refresh or resume. Long-pressing a row opens a
 * menu whose choices post a delete and then reload from page 1.
 */
package com.dorbevia.device.fragment.hsmart_a.alarm;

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

import app.popup4.ActionPopup;
import app.refresh.AliFooter;
import app.refresh.AliHeader;
import app.util2.DateUtils;

import picker.TimePickerWithDate;

import user.UserManager;

public class HSA32_DroppedRecordsFragment extends BaseAppFragment {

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
     * These only seed the two text views; initData reads the dates back from the views, not from
     * these fields.
     */
    public String startDate;
    public String endDate;
    public List<GetOfflineList.DataBean.RowsBean> records = new ArrayList<>();
    public HomeAdapter adapter;
    public LinearLayoutManager layoutManager;
    public Vibrator vibrator;
    /**
     * Pages are numbered from 1.
     */
    public int pageIndex = 1;
    public int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dropped_records;
    }

    /**
     * Each day is widened to full-day bounds: start text X is sent as "X 00:00:00" and end text Y
     * as "Y 23:59:59", so both boundary days are included.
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
                    public void onError(Response<GetOfflineList> response) {
                        super.onError(response);
                        // This rolls back a failed load-more. If page 3 fails, pageIndex returns
                        // to 2 and the next load-more asks for page 3 again; a failed page 1 stays
                        // at 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        HSA32_DroppedRecordsFragment.this.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<GetOfflineList> response) {
                        GetOfflineList body = response.body();
                        // Page 1 replaces the old rows and later pages append. With 10 rows shown,
                        // a successful page 2 brings the total to 20.
                        if (pageIndex == 1) {
                            records.clear();
                        }
                        records.addAll(body.getData().getRows());
                        adapter.notifyDataSetChanged();
                        HSA32_DroppedRecordsFragment.this.dismiss();
                    }
                });
    }

    public final void initView() {
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // The default range runs from three days before today to today, in the same yyyy-MM-dd
        // form the pickers parse.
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
                // This runs as soon as initData returns, before OkGo's asynchronous response
                // arrives, so the indicator closes without waiting for the data.
                springView.finishRefreshAndLoad();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; onError lowers it again if the request
                // fails.
                pageIndex++;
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

    @OnClick({R2.id.lin_startTime, R2.id.lin_endTime, R2.id.tv_search})
    public void onViewClicked(View view) {
        // Both pickers start on the date currently shown and only rewrite their text view. Nothing
        // is fetched until search, refresh or resume.
        int id = view.getId();
        if (id == R.id.lin_startTime) {
            Date date = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd");
            TimePickerWithDate dialog = TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true,
                    true, true, false, false, false);
            dialog.setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                @Override
                public void onSelected(String s) {
                    tvStartTime.setText(s);
                }
            }).showWithDate(date);
        } else if (id == R.id.lin_endTime) {
            Date date = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd");
            TimePickerWithDate dialog = TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true,
                    true, true, false, false, false);
            dialog.setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                @Override
                public void onSelected(String s) {
                    tvEndTime.setText(s);
                }
            }).showWithDate(date);
        } else if (id == R.id.tv_search) {
            // Search restarts paging at 1, so onSuccess replaces rather than appends.
            showLoading();
            pageIndex = 1;
            initData();
        }
    }

    /**
     * Posts the given serial as Ids together with the device id. On success it shows the server's
     * message and reloads from page 1, so the list reflects the deletion.
     */
    public final void requestDelete(String serial) {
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
                        DeleteOffLine data = response.body();
                        HSA32_DroppedRecordsFragment.this.showToast(data.getMsg());
                        pageIndex = 1;
                        initData();
                    }
                });
    }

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
        public void toBindViewHolder(ViewHolder holder, int position, List<GetOfflineList.DataBean.RowsBean> list) {
            // bean and tv_start are final because the long-click listener below captures them;
            // tv_start is also the popup's anchor.
            final GetOfflineList.DataBean.RowsBean bean = list.get(position);
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            final TextView tv_start = (TextView) holder.getView(R.id.tv_start);
            holder.setText(R.id.tv_title,getString(R.string.sbdx));
            holder.setText(R.id.tv_start, getString(R.string.dxkssj) + bean.getTime());
            holder.setText(R.id.tv_end, getString(R.string.dxjssj) + bean.getEndTime());

            // A new listener is set on every bind. On a recycled row this replaces the old one, so
            // the captured bean always matches the current position.
            lin_parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Vibrates for 70 ms as feedback before the menu opens. Returning true
                    // consumes the long press.
                    vibrator.vibrate(70L);
                    ActionPopup.create(HSA32_DroppedRecordsFragment.this.getContext())
                            .setListener(new ActionPopup.OnMenuClickListener() {
                                @Override
                                public void onClickMenuPosition(int pos) {
                                    // Menu position 0 deletes this row's serial, and position 1
                                    // sends "0" in place of a serial; other positions do nothing.
                                    if (pos == 0) {
                                        //删除
                                        requestDelete(bean.getSerial());
                                    } else if (pos == 1) {
                                        requestDelete("0");
                                    }
                                }
                            }).showAt(tv_start);
                    return true;
                }
            });
        }
    }
}
