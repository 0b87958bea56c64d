/*
 * Shows a record screen with a start and end date range, two tabs that swap a list child or a
 * chart child into the content frame, and buttons that post search or clear requests on the
 * default EventBus. The date strings startDate and endDate are shared state. The date pickers
 * rewrite them, each child fragment receives them when it is first created, and the search and
 * clear posts pack them with currentTab into one comma-separated payload tagged
 * "CQRecordFragment". onCreateView fills in the default range and wires the tab bar, and onResume
 * shows whichever tab was last chosen.
 */
package com.dorbevia.device.fragment.cq;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ui.Fragment.BaseQmttFragment;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.fragment.cq.record.CQChartFragment;
import com.dorbevia.device.fragment.cq.record.CQListFragment;
import com.dorbevia.device.view.title.TableBar;

import fragment.FragmentSwitcher;

import java.util.Arrays;
import java.util.Date;

import event2.ApiResult;

import app.util2.DateUtils;

import picker.TimePickerWithDate;

import app.dialog.DelayedConfirmDialog;

import org.simple.eventbus.EventBus;

public class CQRecordFragment extends BaseQmttFragment {

    @BindView(R2.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R2.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R2.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R2.id.tv_search)
    public TextView tvSearch;
    @BindView(R2.id.tv_clear)
    public TextView tvClear;
    @BindView(R2.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R2.id.fl_content)
    public FrameLayout flContent;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.tableBar)
    public TableBar tableBar;

    /**
     * Each child is created lazily on the first showTab call for its tab and then reused, so it
     * keeps the dates it was given at that first display.
     */
    public CQListFragment listFragment;
    public CQChartFragment chartFragment;


    /**
     * Tab titles in position order: position 0 maps to the list child and position 1 to the chart
     * child in showTab.
     */
    public String[] tabTitles = {"列表展示", "曲线展示"};

    /**
     * 超时计时器
     */
    public CountDownTimer closeTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        // Runs after 5000 ms. It switches the state view to its error page and then calls
        // dismiss(). The null check is needed because unbinding sets multiStateView to null.
        @Override
        public void onFinish() {
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };
    /**
     * Index of the selected tab. It survives pause and resume so onResume can show it again, and
     * it is sent as the third field of the search and clear payloads.
     */
    public int currentTab = 0;
    /**
     * Dates are held as "yyyy-MM-dd" strings. They stay empty until onCreateView sets them.
     */
    public String startDate = "", endDate = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_cq;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // The default range starts three days before now and ends today, so it covers four
        // calendar days.
        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3),
                "yyyy-MM-dd");
        tvStartTime.setText(startDate);
        endDate = DateUtils.formatNow("yyyy-MM-dd");
        tvEndTime.setText(endDate);
        // Retry only switches the state view back to loading. No data request is made here.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        });
        initTableBar();

    }

    public final void initTableBar() {
        // The tab bar receives the titles as a fixed-size list backed by the array.
        tableBar.setData(Arrays.asList(tabTitles));
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stored before the tab is shown, so both onResume and later EventBus payloads use
                // the tapped tab.
                currentTab = position;
                showTab(position);
            }
        });


    }

    @Override
    public void onDestroy() {
        // Cancelling the timer keeps its onFinish from running against a destroyed fragment.
        closeTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The current tab is attached again on every resume. On the first resume this is the list,
        // because currentTab starts at 0.
        showTab(currentTab);
    }

    /**
     * Positions other than 0 and 1 match no case and change nothing.
     */
    public final void showTab(int position) {
        switch (position) {
            case 0:
                if (listFragment == null) {
                    listFragment = new CQListFragment(startDate, endDate);
                }
                // Each tab is swapped into the content frame under its own fixed tag, and repeated
                // calls pass the same instance.
                FragmentSwitcher.switchFragment(getChildFragmentManager(),
                        R.id.fl_content,
                        listFragment,
                        "cqListFragment");
                break;
            case 1:
                if (chartFragment == null) {
                    chartFragment = new CQChartFragment(startDate, endDate);
                }


                FragmentSwitcher.switchFragment(getChildFragmentManager(),
                        R.id.fl_content,
                        chartFragment,
                        "cqChartFragment");

                break;
        }
    }

    /**
     * One handler serves four views. The branch is chosen by comparing the clicked view's id.
     */
    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_search, R.id.tv_clear})
    public void onViewClicked(View view) {
        int id = view.getId();

        if (id == R.id.tv_start_time) {

            // The current start string is parsed so the picker opens on it.
            Date parseDate = DateUtils.parseDate(startDate,
                    "yyyy-MM-dd");
            // The picker uses the same pattern as parseDate, so the string it returns can be
            // parsed again the next time it opens.
            TimePickerWithDate timePickerWithDate = TimePickerWithDate.create(
                    getContext(),
                    "yyyy-MM-dd",
                    true,
                    true,
                    true,
                    true,

                    false,
                    false
            );

            timePickerWithDate.setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                @Override
                public void onSelected(String date) {
                    // Only the field and its label change. Nothing is reloaded until the search
                    // button posts the range.
                    startDate = date;
                    tvStartTime.setText(startDate);

                }
            }).showWithDate(parseDate);
        } else if (id == R.id.tv_end_time) {

            // The end date follows the same round trip as the start date, through parse, picker
            // and string.
            Date parseDate = DateUtils.parseDate(endDate,
                    "yyyy-MM-dd");
            TimePickerWithDate timePickerWithDate = TimePickerWithDate.create(getContext(),
                    "yyyy-MM-dd",
                    true,
                    true,
                    true,
                    true,
                    false,
                    false

            );
            timePickerWithDate.setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                @Override
                public void onSelected(String date) {
                    endDate = date;

                    tvEndTime.setText(endDate);

                }
            }).showWithDate(parseDate);
        } else if (id == R.id.tv_search) {

            // Posts code 0 with the payload "start,end,tab". For example, with start S, end E and
            // the chart tab selected, the string is "S,E,1", so any receiver has to split it on
            // commas.
            EventBus.getDefault().post(new ApiResult(0,
                            startDate + "," + endDate + "," + currentTab),
                    "CQRecordFragment");
        } else if (id == R.id.tv_clear) {
            // Code 1 is posted only after the user confirms. Cancelling posts nothing. The dialog
            // is shown against tvClear.
            DelayedConfirmDialog.create(getContext(), "清空记录", "请确认是否要清空记录?").setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                @Override
                public void onConfirm() {
                    EventBus.getDefault().post(new ApiResult(1,
                                    startDate + "," + endDate + "," + currentTab),
                            "CQRecordFragment");
                }

                @Override
                public void onCancel() {

                }
            }).show(tvClear);

        }
    }
}
