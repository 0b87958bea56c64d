/*
 * Shows one of seven device record tables for a start/end time range and can export the loaded
 * rows to an Excel file. A change of selection or of time range goes through refreshView, which
 * sets the column headers and calls one fetch method. Each fetch posts the range to its server
 * URL, stores the response in its own field and refills the shared items list, which BWListAdapter
 * binds by casting rows according to the same selectedIndex. exportCurrentData reads those stored
 * response fields, so it works on whatever was last fetched. For the timer-frame table the
 * fragment also loads, pads, edits and uploads time intervals, and it can publish a
 * modifyParamTopic MQTT message whose reply, or a five-second timer, leads to dismiss().
 */
package com.dorbevia.device.fragment.bw.record;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.bw.GetDayIrrList;
import com.dorbevia.device.bean.bw.GetMatrixWeightByDay;
import com.dorbevia.device.bean.bw.GetMatrixWeightList;
import com.dorbevia.device.bean.bw.GetTimeIntervalBean;
import com.dorbevia.device.bean.bw.GetTimeIrrList;
import com.dorbevia.device.bean.bw.GetTimerFrameIrrListBean;
import com.dorbevia.device.bean.bw.GetVoltageList;
import com.dorbevia.device.bean.bw.SetTimeBean;
import com.dorbevia.device.bean.bw.jxl.ExcelBean0;
import com.dorbevia.device.bean.bw.jxl.ExcelBean1;
import com.dorbevia.device.bean.bw.jxl.ExcelBean2;

import app.excel.ExcelExporter;
import app.interval.IntervalPopup;
import format.NumberFormatter;
import app.net.DialogJsonCallback;
import app.util2.DateUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;
import picker.ChoicePickerPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Every method here shares the same state: startTime and endTime come from arguments or bus
 * events, selectedIndex comes from the picker, and each response field stays set until the next
 * fetch of the same kind replaces it.
 */
public class BWListFragment extends BaseQmttFragment {

    /**
     * Ranges over 0 to 6 and indexes options; refreshView, the adapter and exportCurrentData each
     * switch on it with the same case numbers, so all three must agree on what each index means.
     */
    public int selectedIndex = 0;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.iv1)
    public ImageView iv1;
    @BindView(R2.id.tv1)
    public TextView tv1;
    @BindView(R2.id.tv2)
    public TextView tv2;
    @BindView(R2.id.tv_t1)
    public TextView tvT1;
    @BindView(R2.id.tv_t2)
    public TextView tvT2;
    @BindView(R2.id.tv_t3)
    public TextView tvT3;
    @BindView(R2.id.tv_t4)
    public TextView tvT4;
    @BindView(R2.id.tv_t5)
    public TextView tvT5;
    @BindView(R2.id.lin1)
    public LinearLayout lin1;
    @BindView(R2.id.tv_sd)
    public TextView tvSd;
    /**
     * Last response of each fetch, kept for export; each stays null until its table has been
     * loaded once, and exportCurrentData dereferences the one matching selectedIndex.
     */
    public GetDayIrrList dayIrrList;
    public GetTimeIrrList timeIrrList;
    public GetMatrixWeightList matrixWeightList;
    public GetMatrixWeightByDay matrixWeightByDay;
    public GetVoltageList voltageList;
    public GetTimerFrameIrrListBean timerFrameIrrList;
    public LinearLayoutManager layoutManager;
    public BWListAdapter adapter;
    /**
     * Filled by fetchTimeIntervals and replaced by the popup result and by the upload response;
     * padTimeIntervals and uploadTimeIntervals both read its data list.
     */
    public GetTimeIntervalBean timeInterval;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_bw;
    }


    /**
     * Seven labels, one per selectedIndex case; the picker shows this array and tv2 shows the
     * chosen entry.
     */
    public String[] options = new String[]{"", "", "",
            "", "", "", ""};


    public BWListFragment() {
    }

    /**
     * Converts hour-precision times such as "yyyy-MM-dd HH" into the full "yyyy-MM-dd HH:mm:ss"
     * form the fetch requests send, so an hour-only value gains zero minutes and seconds. Field
     * initializers run before this body whatever their position in the class, so the empty
     * defaults on startTime and endTime do not overwrite these values.
     */
    public BWListFragment(String ss, String ee) {
        super();
        startTime = DateUtils.formatParsedDate(ss, "yyyy-MM-dd HH", "yyyy-MM-dd HH:mm:ss");
        endTime = DateUtils.formatParsedDate(ee, "yyyy-MM-dd HH", "yyyy-MM-dd HH:mm:ss");
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system re-creates the fragment through the no-argument constructor, only this
        // branch restores the range; without arguments the times stay empty strings and are sent
        // as such.
        if (getArguments() != null) {
            startTime = getArguments().getString("startTime");
            endTime = getArguments().getString("endTime");
        }
    }

    /**
     * Always in "yyyy-MM-dd HH:mm:ss" form once set, because both the constructor and the bus
     * event convert into that pattern before storing.
     */
    public String startTime = "";
    public String endTime = "";


    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        tv2.setText(options[selectedIndex]);
        tvSd.setVisibility(View.GONE);
        // Vertical scrolling is turned off on this list, so the RecyclerView itself never scrolls
        // its rows.
        layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The adapter gets the items list object; the fetch callbacks clear and refill that same
        // object instead of assigning a new list, then call notifyDataSetChanged.
        adapter = new BWListAdapter(getContext(), items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refreshView();

        // Loads the time intervals up front because the tv_sd handler pads and edits timeInterval
        // and would dereference it if nothing had been loaded yet.
        fetchTimeIntervals();
    }

    /**
     * Holds rows of exactly one response type at a time, the one matching selectedIndex, since the
     * adapter casts each element by that index.
     */
    public List<Object> items = new ArrayList<>();


    /**
     * Selects how fetchTimeIrrList handles its result; index 0 passes LIST_NOW and index 1 passes
     * LISE_EC, and both modes currently refill items the same way.
     */
    public enum QueryMode {
        LIST_NOW,
        LISE_EC
    }


    /**
     * Receives range changes posted on the "BWRecordFragment" tag: code 0 carries the new range
     * and a refresh flag, code 1 asks for the intervals again, and any other code is ignored.
     */
    @Subscriber(tag = "BWRecordFragment")
    public void onEventBusMessage1(ApiResult apiResult) {
        switch (apiResult.getCode()) {
            case 0: {
                // data is "startTime,endTime,refreshFlag"
                String message = (String) apiResult.getData();
                String[] split = message.split(",");
                // The parts are positional, so a message with fewer than three comma-separated
                // parts throws ArrayIndexOutOfBoundsException at split[1] or split[2].
                startTime = split[0];
                endTime = split[1];

                // Incoming times have minute precision and are widened to seconds, so a value
                // ending in "08:30" is stored ending in "08:30:00".
                startTime = DateUtils.formatParsedDate(startTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss");
                endTime = DateUtils.formatParsedDate(endTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss");
                int index = Integer.parseInt(split[2]);
                // With a flag other than 1 the new range is only stored; it takes effect at the
                // next refreshView, for example when the user picks another table.
                if (index == 1) {
                    refreshView();
                }
                break;
            }
            // Re-reads intervals from the server so timeInterval reflects changes made elsewhere.
            case 1: {
                fetchTimeIntervals();
                break;
            }
            default:
                break;
        }
    }


    /**
     * Four click targets: lin1 opens the table picker, dc exports the current table, ck asks for
     * permissions and then opens the export history, and tv_sd edits time intervals.
     */
    @OnClick({R2.id.lin1, R2.id.dc, R2.id.ck, R2.id.tv_sd})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.lin1) {
            // The picker opens with the current index marked; choosing one updates the label first
            // and then reloads through refreshView, which also rebuilds the header.
            ChoicePickerPopup.create(getContext(), Arrays.asList(options)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int index) {
                    selectedIndex = index;
                    tv2.setText(options[selectedIndex]);
                    refreshView();
                }
            }).showSelected(selectedIndex);
        } else if (id == R.id.dc) {
            exportCurrentData();
        } else if (id == R.id.ck) {
            requestStoragePermission();
        } else if (id == R.id.tv_sd) {
            // Padding happens before the popup opens, so the popup always receives at least three
            // interval entries to edit.
            padTimeIntervals();
            // The popup is anchored at the first header column; on confirm its bean replaces
            // timeInterval wholesale before the upload reads it.
            IntervalPopup.create(getContext(), "", timeInterval).setListener(new IntervalPopup.OnConfirmListener() {
                @Override
                public void onConfirm(GetTimeIntervalBean bean) {
                    timeInterval = bean;
                    uploadTimeIntervals();
                }
            }).showAt(tvT1);
        }
    }

    @SuppressLint("WrongConstant")
    public final void requestStoragePermission() {
        List<String> list = new ArrayList<>();

        list.add(Manifest.permission.ACCESS_NETWORK_STATE);
        list.add(Manifest.permission.INTERNET);
        list.add(Manifest.permission.ACCESS_WIFI_STATE);
        int SDK_INT = Build.VERSION.SDK_INT;
        // The two version checks are complementary, so exactly one storage group is requested:
        // legacy read and write below API 33 and the three media-read permissions from API 33 on.
        if (SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list.add("android.permission.READ_MEDIA_IMAGES");
            list.add("android.permission.READ_MEDIA_AUDIO");
            list.add("android.permission.READ_MEDIA_VIDEO");
        }

        String[] ss = new String[list.size()];
        list.toArray(ss);
        // The array form is needed because PermissionUtils.permission takes varargs; toArray fills
        // the pre-sized array in place.
        PermissionUtils.permission(ss).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                ARouter.getInstance().build("/device/ExcelHistoryActivity").navigation();
            }

            @Override
            public void onDenied() {
                showToast("请开启读写权限！");
            }
        }).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull final UtilsTransActivity activity, @NonNull ShouldRequest shouldRequest) {
                // Answering the rationale with again(true) asks the system for the permissions
                // once more instead of giving up.
                shouldRequest.again(true);
            }
        }).request();


    }

    /**
     * Builds rows from the stored response for selectedIndex and hands them to exportToExcel; the
     * values come from the last completed fetch, not from a new request.
     */
    public final void exportCurrentData() {
        switch (selectedIndex) {
            case 0: {
                String[] title = new String[]{"", "", "", ""};
                List<ExcelBean1> list = new ArrayList<>();
                for (GetTimeIrrList.DataBean.RowsBean bean : timeIrrList.getData().getRows()) {
                    // Unlike the on-screen list, volumes here are multiplied by 1000 without an
                    // int cast, so 0.25 is written as "250.0"; the ratio is back over irrigated
                    // volume as a percent.
                    ExcelBean1 row = new ExcelBean1(bean.getIrrStartTime() + "-" + bean.getIrrEndTime(), bean.getIrrVolume() * 1000 + "", bean.getBackVolume() * 1000 + "", percentOf(bean.getBackVolume(),
                            bean.getIrrVolume()) + "%");
                    list.add(row);
                }
                exportToExcel(getContext(), title, "", list, "");
                break;
            }
            case 1: {
                // Resets the header like refreshView case 1 and starts a new fetch, but the loop
                // below runs at once on the timeIrrList already in memory, because the request
                // completes asynchronously.
                showAllTextViews();
                tvT1.setText("");
                tvT2.setText("");
                tvT3.setText("");
                tvT4.setText("");
                tvT5.setText("");
                fetchTimeIrrList(QueryMode.LISE_EC);
                String[] title = new String[]{"", "", "", "", ""};
                List<ExcelBean2> list = new ArrayList<>();
                for (GetTimeIrrList.DataBean.RowsBean bean : timeIrrList.getData().getRows()) {
                    ExcelBean2 row = new ExcelBean2(bean.getIrrEndTime(), bean.getIrrEC() + "", bean.getBackEC() + "", bean.getIrrPH() + "",
                            bean.getBackPH() + "");
                    list.add(row);
                }
                exportToExcel(getContext(), title, "", list, "");
                break;
            }
            case 2: {
                String[] title = new String[]{"", "", "", "", ""};
                List<ExcelBean2> list = new ArrayList<>();
                for (GetDayIrrList.DataBean.RowsBean bean : dayIrrList.getData().getRows()) {
                    // The integer time-of-day field goes through formatTimeOfDayInt, the same
                    // conversion the list uses in case 2, so the export matches what is shown.
                    String t = DateUtils.formatTimeOfDayInt(bean.getIt());
                    ExcelBean2 row = new ExcelBean2(bean.getT(), t, bean.getIv() + "", bean.getBv() + "", percentOf(bean.getBv(), bean.getIv()) + "%");
                    list.add(row);
                }
                exportToExcel(getContext(), title, "", list, "");
                break;
            }
            case 3: {
                String[] title = new String[]{"", ""};
                List<ExcelBean0> list = new ArrayList<>();
                for (GetMatrixWeightList.DataBean.RowsBean bean : matrixWeightList.getData().getRows()) {
                    ExcelBean0 row = new ExcelBean0(bean.getT(), bean.getW() + "");
                    list.add(row);
                }
                exportToExcel(getContext(), title, "", list, "");
                break;
            }
            case 4: {
                String[] title = new String[]{"", ""};
                List<ExcelBean0> list = new ArrayList<>();
                for (GetMatrixWeightByDay.DataBean.RowsBean bean : matrixWeightByDay.getData().getRows()) {
                    ExcelBean0 row = new ExcelBean0(bean.getT(), bean.getW() + "");
                    list.add(row);
                }
                exportToExcel(getContext(), title, "", list, "基质带日变化列表");
                break;
            }
            case 5: {
                String[] title = new String[]{"", ""};
                List<ExcelBean0> list = new ArrayList<>();
                for (GetVoltageList.DataBean.RowsBean bean : voltageList.getData().getRows()) {
                    // Here the raw value is written with a "%" suffix, while the list formats the
                    // same value through NumberFormatter first.
                    ExcelBean0 row = new ExcelBean0(bean.getT(), bean.getV() + "%");
                    list.add(row);
                }
                exportToExcel(getContext(), title, "", list, "");
                break;
            }
            case 6: {
                String[] title = new String[]{"", "", "", ""};
                List<ExcelBean1> list = new ArrayList<>();
                for (GetTimerFrameIrrListBean.DataBean.RowsBean bean : timerFrameIrrList.getData().getRows()) {
                    // Time and sequence are concatenated with nothing between them, so a time "T"
                    // and sequence 2 become "T2".
                    ExcelBean1 row = new ExcelBean1(bean.getT() + "" + bean.getSeq(), bean.getIv() * 1000 + "", bean.getBv() * 1000 + "",
                            percentOf(bean.getBv(), bean.getIv()) + "%");
                    list.add(row);
                }
                exportToExcel(getContext(), title, "", list, "");
                break;
            }
        }
    }

    /**
     * Generic over the row bean so each table's bean list can share this writer; the titles and
     * sheet name are passed through unchanged.
     */
    public final <T> void exportToExcel(Context context, String[] titles, String fileName, List<T> dataList, String sheetName) {
        // getExternalFilesDir(null) is the app-specific external directory, so writing here needs
        // no extra storage permission on any API level.
        String sd = context.getExternalFilesDir(null).getAbsolutePath() + "/FarmNetExcel";
        File dir = new File(sd);
        // mkdirs creates the FarmNetExcel folder and any missing parents on first export; later
        // exports find it present and skip this.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // fileName is appended to the directory string with no separator added, so any separator
        // has to come from fileName itself.
        String path = sd + fileName;
        // Both calls receive the same path; the call carrying titles and sheet name runs before
        // the rows are written.
        ExcelExporter.exportExcel(getContext(), path, fileName, titles, sheetName);
        ExcelExporter.writeListToExcel(dataList, path, context);

    }

    //来自mqtt
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only code 305 carries an MQTT message; its payload is a QmttBean whose JSON must contain
        // a "MsgType" string, otherwise getString throws and the exception is only printed.
        switch (apiResult.getCode()) {
            case 305: {
                String json = ((QmttBean) apiResult.getData()).getJson();
                try {
                    JSONObject jo = new JSONObject(json);
                    String type = jo.getString("MsgType");
                    // statusTopic messages are left out of the error log; every other type is
                    // logged in full.
                    if (!type.equals("statusTopic")) {
                        Timber.e(json);
                    }
                    if (type.equals("modifyParamTopic")) {
                        // A modifyParamTopic reply ends the wait begun by publishModifyParam:
                        // cancelling the timer stops its own dismiss from firing later, then
                        // dismiss and showTips run at once.
                        dismissTimer.cancel();
                        dismiss();
                        showTips(jo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each fetch method sends the same parameters, device id, the current range, page 1 and a page
     * size of 10000, so the whole range normally arrives in one page and no further pages are
     * requested.
     */
    public final void fetchDayIrrList() {
        PostRequest request;
        // Tagging with the fragment groups these requests under one OkGo tag so they can be
        // cancelled together by that tag.
        request = OkGo.post(MyApplication.appHelper.dayIrrListUrl).tag(this);
        request.params("deviceId", MyApplication.deviceId)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("page", 1)
                .params("pagesize", 10000)
                .execute(new DialogJsonCallback<GetDayIrrList>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetDayIrrList> response) {

                        // The body is stored before the list is touched, so exporting case 2 uses
                        // this same response.
                        dayIrrList = response.body();


                        List<GetDayIrrList.DataBean.RowsBean> rows = dayIrrList.getData().getRows();
                        // Clearing and refilling in place keeps the adapter's list reference
                        // valid; notifyDataSetChanged then rebinds every visible row.
                        items.clear();
                        items.addAll(rows);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Same flow as fetchDayIrrList but for matrix weight rows, which selectedIndex 3 displays and
     * exports.
     */
    public final void fetchMatrixWeightList() {
        PostRequest request;
        request = OkGo.post(MyApplication.appHelper.matrixWeightListUrl).tag(this);
        request.params("deviceId", MyApplication.deviceId)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("page", 1)
                .params("pagesize", 10000)
                .execute(new DialogJsonCallback<GetMatrixWeightList>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetMatrixWeightList> response) {

                        matrixWeightList = response.body();


                        List<GetMatrixWeightList.DataBean.RowsBean> rows = matrixWeightList.getData().getRows();
                        items.clear();
                        items.addAll(rows);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Same flow for daily matrix weight rows, used by selectedIndex 4.
     */
    public final void fetchMatrixWeightByDay() {
        PostRequest request;
        request = OkGo.post(MyApplication.appHelper.matrixWeightByDayUrl).tag(this);
        request.params("deviceId", MyApplication.deviceId)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("page", 1)
                .params("pagesize", 10000)
                .execute(new DialogJsonCallback<GetMatrixWeightByDay>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetMatrixWeightByDay> response) {

                        matrixWeightByDay = response.body();


                        List<GetMatrixWeightByDay.DataBean.RowsBean> rows = matrixWeightByDay.getData().getRows();
                        items.clear();
                        items.addAll(rows);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Same flow for voltage rows, used by selectedIndex 5.
     */
    public final void fetchVoltageList() {
        PostRequest request;
        request = OkGo.post(MyApplication.appHelper.voltageListUrl).tag(this);
        request.params("deviceId", MyApplication.deviceId)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("page", 1)
                .params("pagesize", 10000)
                .execute(new DialogJsonCallback<GetVoltageList>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetVoltageList> response) {

                        voltageList = response.body();


                        List<GetVoltageList.DataBean.RowsBean> rows = voltageList.getData().getRows();
                        items.clear();
                        items.addAll(rows);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Serves both index 0 and index 1 from one endpoint, since both tables read the same row type
     * and differ only in which fields they show.
     */
    public final void fetchTimeIrrList(final QueryMode mode) {
        PostRequest request;
        request = OkGo.post(MyApplication.appHelper.timeIrrListUrl).tag(this);
        request.params("deviceId", MyApplication.deviceId)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("page", 1)
                .params("pagesize", 10000)
                .execute(new DialogJsonCallback<GetTimeIrrList>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetTimeIrrList> response) {

                        timeIrrList = response.body();
                        // timeIrrList is stored before the mode checks, so even a mode matching
                        // neither branch updates what export reads while leaving the list
                        // unchanged.
                        if (mode == QueryMode.LIST_NOW) {
                            List<GetTimeIrrList.DataBean.RowsBean> rows = timeIrrList.getData().getRows();
                            items.clear();
                            items.addAll(rows);
                            adapter.notifyDataSetChanged();
                        }
                        if (mode == QueryMode.LISE_EC) {
                            List<GetTimeIrrList.DataBean.RowsBean> rows = timeIrrList.getData().getRows();
                            items.clear();
                            items.addAll(rows);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * Loads timer-frame rows for selectedIndex 6; it is also called after a successful interval
     * upload so the table reflects the new intervals.
     */
    public final void fetchTimerFrameIrrList() {
        PostRequest request;
        request = OkGo.post(MyApplication.appHelper.timerFrameIrrListUrl).tag(this);
        // This request alone adds a "sord" parameter, sent as an empty string.
        request.params("deviceId", MyApplication.deviceId)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("page", 1)
                .params("sord", "")
                .params("pagesize", 10000)
                .execute(new DialogJsonCallback<GetTimerFrameIrrListBean>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetTimerFrameIrrListBean> response) {

                        timerFrameIrrList = response.body();
                        List<GetTimerFrameIrrListBean.DataBean.RowsBean> rows = timerFrameIrrList.getData().getRows();
                        items.clear();
                        items.addAll(rows);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    // fills the interval list up to three entries with empty "00:00" slots
    public final void padTimeIntervals() {
        // Requires timeInterval to be loaded. With one entry, c is 2 and max starts at 1, so the
        // two new entries get id and number 2 and 3; with three or more entries nothing is added.
        if (timeInterval.getData().size() < 3) {
            int c = 3 - timeInterval.getData().size();
            int max = timeInterval.getData().size();
            for (int i = 0; i < c; i++) {
                GetTimeIntervalBean.DataBean bean = new GetTimeIntervalBean.DataBean();
                bean.setStartTime("00:00");
                bean.setEndTime("00:00");
                bean.setDeviceId(MyApplication.deviceId);
                // Pre-incrementing makes the new numbers continue from the current count, which
                // assumes the existing entries are numbered 1 up to that count.
                bean.setId(++max);
                bean.setNo(max);
                timeInterval.getData().add(bean);
            }
        }
    }

    /**
     * Inner, not static, so it reads the fragment's selectedIndex on every bind and uses the
     * fragment's getResources for colours.
     */
    public class BWListAdapter extends BaseAdapter<Object> {


        public BWListAdapter(Context context, List<Object> data) {
            super(context, data);
        }


        @Override
        public int getLayoutId() {
            return R.layout.item_bw_list;
        }

        /**
         * Views are recycled, so a row may arrive with columns hidden or recoloured by another
         * case; this restores the common state (tv6 hidden, the rest visible and black) before
         * each case applies its own changes.
         */
        public final void init(LinearLayout lin1, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6) {
            lin1.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.VISIBLE);
            tv6.setVisibility(View.GONE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.VISIBLE);
            tv5.setVisibility(View.VISIBLE);


            tv2.setTextColor(getResources().getColor(R.color.wordBlack));
            tv3.setTextColor(getResources().getColor(R.color.wordBlack));
            tv4.setTextColor(getResources().getColor(R.color.wordBlack));
            tv5.setTextColor(getResources().getColor(R.color.wordBlack));

        }

        /**
         * Every case casts data.get(position) to the row type for the current selectedIndex, so
         * items must already hold rows of that type whenever a bind happens.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<Object> data) {
            LinearLayout lin1 = (LinearLayout) holder.getView(R.id.lin1);
            TextView tv1 = (TextView) holder.getView(R.id.tv1);
            TextView tv6 = (TextView) holder.getView(R.id.tv1B);
            TextView tv2 = (TextView) holder.getView(R.id.tv2);
            TextView tv3 = (TextView) holder.getView(R.id.tv3);
            TextView tv4 = (TextView) holder.getView(R.id.tv4);
            TextView tv5 = (TextView) holder.getView(R.id.tv5);

            switch (selectedIndex) {
                case 5: {
                    GetVoltageList.DataBean.RowsBean bean = (GetVoltageList.DataBean.RowsBean) data.get(position);

                    // init runs before the case-specific calls, because those calls rely on
                    // starting from the reset visibility and colour.
                    init(lin1, tv1, tv2, tv3, tv4, tv5, tv6);

                    tv1.setText(DateUtils.formatParsedDate(bean.getT(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                    // The same timestamp is split over two columns: tv1 gets the date part and tv2
                    // is reformatted from the full pattern into a second form.
                    tv2.setText(DateUtils.formatParsedDate(bean.getT(), "yyyy-MM-dd HH:mm:ss", ""));
                    tv3.setText(NumberFormatter.format(bean.getV()) + "%");
                    tv3.setTextColor(getResources().getColor(R.color.c_blue3));
                    tv4.setVisibility(View.GONE);
                    tv5.setVisibility(View.GONE);
                    break;
                }
                case 4: {
                    GetMatrixWeightByDay.DataBean.RowsBean bean = (GetMatrixWeightByDay.DataBean.RowsBean) data.get(position);

                    init(lin1, tv1, tv2, tv3, tv4, tv5, tv6);

                    tv1.setText(DateUtils.formatParsedDate(bean.getT(), "yyyy-MM-dd", "yyyy-MM-dd"));
                    tv2.setVisibility(View.GONE);
                    tv3.setText(NumberFormatter.format(bean.getW()) + "");
                    tv3.setTextColor(getResources().getColor(R.color.c_blue3));
                    tv4.setVisibility(View.GONE);
                    tv5.setVisibility(View.GONE);
                    break;
                }
                case 3: {
                    GetMatrixWeightList.DataBean.RowsBean bean = (GetMatrixWeightList.DataBean.RowsBean) data.get(position);
                    init(lin1, tv1, tv2, tv3, tv4, tv5, tv6);

                    tv1.setText(DateUtils.formatParsedDate(bean.getT(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                    tv2.setText(DateUtils.formatParsedDate(bean.getT(), "yyyy-MM-dd HH:mm:ss", ""));
                    tv3.setText(NumberFormatter.format(bean.getW()) + "");
                    tv3.setTextColor(getResources().getColor(R.color.c_blue3));
                    tv4.setVisibility(View.GONE);
                    tv5.setVisibility(View.GONE);
                    break;
                }
                case 0: {

                    GetTimeIrrList.DataBean.RowsBean bean = (GetTimeIrrList.DataBean.RowsBean) data.get(position);
                    init(lin1, tv1, tv2, tv3, tv4, tv5, tv6);
                    tv5.setVisibility(View.GONE);

                    tv1.setText(DateUtils.formatParsedDate(bean.getIrrStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                    String startText = DateUtils.formatParsedDate(bean.getIrrStartTime(), "yyyy-MM-dd HH:mm:ss", "");
                    String endText = DateUtils.formatParsedDate(bean.getIrrEndTime(), "yyyy-MM-dd HH:mm:ss", "");
                    tv6.setVisibility(View.VISIBLE);
                    tv6.setText(startText + "-" + endText);
                    // Volumes are scaled by 1000 and cast to int, which truncates, so 0.25 shows
                    // as 250 and any fraction left after scaling is dropped.
                    tv2.setText((int) (bean.getIrrVolume() * 1000) + "");
                    tv3.setText((int) (bean.getBackVolume() * 1000) + "");
                    // With a back volume of 1.0 and an irrigated volume of 4.0, percentOf passes
                    // 25.0 to NumberFormatter and the cell shows its result followed by "%".
                    tv4.setText(percentOf(bean.getBackVolume(), bean.getIrrVolume()) + "%");
                    tv4.setTextColor(getResources().getColor(R.color.c_blue3));
                    break;
                }

                case 1: {
                    GetTimeIrrList.DataBean.RowsBean bean = (GetTimeIrrList.DataBean.RowsBean) data.get(position);
                    init(lin1, tv1, tv2, tv3, tv4, tv5, tv6);

                    tv1.setText(DateUtils.formatParsedDate(bean.getIrrStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                    String startText = DateUtils.formatParsedDate(bean.getIrrStartTime(), "yyyy-MM-dd HH:mm:ss", "");
                    String endText = DateUtils.formatParsedDate(bean.getIrrEndTime(), "yyyy-MM-dd HH:mm:ss", "");
                    tv6.setVisibility(View.VISIBLE);
                    // The extra tv1B column shows the start and end times, each reformatted from
                    // the full timestamp, joined by "-".
                    tv6.setText(startText + "-" + endText);
                    tv2.setText(NumberFormatter.format(bean.getIrrEC()) + "");
                    tv3.setText(NumberFormatter.format(bean.getBackEC()) + "");
                    tv3.setTextColor(getResources().getColor(R.color.c_blue3));
                    tv4.setText(NumberFormatter.format(bean.getIrrPH()) + "");
                    tv5.setText(NumberFormatter.format(bean.getBackPH()) + "");
                    tv5.setTextColor(getResources().getColor(R.color.c_blue3));
                    break;
                }

                case 2: {
                    GetDayIrrList.DataBean.RowsBean bean = (GetDayIrrList.DataBean.RowsBean) data.get(position);
                    init(lin1, tv1, tv2, tv3, tv4, tv5, tv6);

                    // Day rows carry a date-only string, parsed with the "yyyy-MM-dd" pattern,
                    // unlike the full timestamps in the other cases.
                    tv1.setText(DateUtils.formatParsedDate(bean.getT(), "yyyy-MM-dd", ""));
                    tv2.setText(DateUtils.formatTimeOfDayInt(bean.getIt()) + "");
                    // Volumes here go through formatLiters rather than the ×1000 int scaling of
                    // cases 0 and 6.
                    tv3.setText(NumberFormatter.formatLiters(bean.getIv()) + "");
                    tv4.setText(NumberFormatter.formatLiters(bean.getBv()) + "");
                    tv4.setTextColor(getResources().getColor(R.color.c_blue3));
                    tv5.setText(percentOf(bean.getBv(), bean.getIv()) + "%");
                    tv5.setTextColor(getResources().getColor(R.color.c_blue3));
                    break;
                }
                case 6: {
                    GetTimerFrameIrrListBean.DataBean.RowsBean bean = (GetTimerFrameIrrListBean.DataBean.RowsBean) data.get(position);
                    init(lin1, tv1, tv2, tv3, tv4, tv5, tv6);
                    tv5.setVisibility(View.GONE);

                    // The time field is shown unparsed, and the sequence number takes the extra
                    // tv1B column.
                    tv1.setText(bean.getT());
                    tv6.setVisibility(View.VISIBLE);
                    tv6.setText(bean.getSeq() + "");
                    tv2.setText((int) (bean.getIv() * 1000) + "");
                    tv3.setText((int) (bean.getBv() * 1000) + "");
                    tv4.setText(percentOf(bean.getBv(), bean.getIv()) + "%");
                    tv4.setTextColor(getResources().getColor(R.color.c_blue3));
                    break;
                }
            }

        }
    }


    /**
     * Runs 5000 ms with 1000 ms ticks that do nothing; only the finish matters, calling dismiss if
     * no modifyParamTopic reply cancelled it first.
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Returns part as a percent of total through NumberFormatter; in double arithmetic a zero
     * total gives NaN for a zero part and Infinity otherwise, and NumberFormatter receives that
     * value.
     */
    public final String percentOf(double part, double total) {
        return NumberFormatter.format(part / total * 100.0);
    }

    /**
     * A GET carrying only the device id; the response replaces timeInterval whole and touches
     * neither items nor the list.
     */
    public final void fetchTimeIntervals() {
        GetRequest request;
        request = OkGo.get(MyApplication.appHelper.timeIntervalUrl).tag(this);
        request.params("deviceId", MyApplication.deviceId)
                .execute(new DialogJsonCallback<GetTimeIntervalBean>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetTimeIntervalBean> response) {

                        timeInterval = response.body();
                    }
                });
    }


    /**
     * Turns timeInterval into a SetTimeBean and posts it as JSON; returns silently when no
     * intervals were ever loaded.
     */
    public final void uploadTimeIntervals() {
        if (timeInterval == null) {
            return;
        }
        SetTimeBean bean = new SetTimeBean();
        // The device id comes from the first entry, so the list must be non-empty; when reached
        // from the popup, padTimeIntervals has already ensured at least three entries.
        bean.setDeviceId(timeInterval.getData().get(0).getDeviceId());
        List<SetTimeBean.ReturnLTimerListBean> returnLTimerList = new ArrayList<>();
        // Each entry keeps its number, so skipped slots leave gaps, for example numbers 1 and 3
        // sent without 2.
        for (GetTimeIntervalBean.DataBean b : timeInterval.getData()) {
            SetTimeBean.ReturnLTimerListBean ltimer = new SetTimeBean.ReturnLTimerListBean();
            ltimer.setNo(b.getNo());
            ltimer.setStartTime(b.getStartTime());
            ltimer.setEndTime(b.getEndTime());
            // slots ending at "00:00" are treated as unused
            if (!b.getEndTime().equals("00:00")) {
                returnLTimerList.add(ltimer);
            }
        }
        bean.setReturnLTimerList(returnLTimerList);
        // The body is sent as raw JSON with a UTF-8 content type instead of form parameters like
        // the fetch requests.
        String json = JsonUtil.toJson(bean);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);
        PostRequest request;
        request = OkGo.post(MyApplication.appHelper.setTimeIntervalUrl).tag(this);
        request.upRequestBody(body)
                .execute(new DialogJsonCallback<GetTimeIntervalBean>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetTimeIntervalBean> response) {

                        // The server response becomes the new timeInterval, replacing what the
                        // popup produced.
                        timeInterval = response.body();
                        fetchTimerFrameIrrList();
                        // Posts code 2 on the "BWRecordFragment" tag; this fragment's own handler
                        // for that tag acts only on codes 0 and 1, so here it reaches the default
                        // branch.
                        EventBus.getDefault().post(new ApiResult(2, ""), "BWRecordFragment");
                    }
                });
    }


    /**
     * refreshView and export case 1 call this first so columns hidden for an earlier selection
     * reappear before the new case hides its own.
     */
    public final void showAllTextViews() {
        tvT1.setVisibility(View.VISIBLE);
        tvT2.setVisibility(View.VISIBLE);
        tvT3.setVisibility(View.VISIBLE);
        tvT4.setVisibility(View.VISIBLE);
        tvT5.setVisibility(View.VISIBLE);
    }

    /**
     * Sets header columns and starts the fetch for selectedIndex; the list changes only when the
     * response arrives, not here.
     */
    public final void refreshView() {
        // Hidden by default so the interval button shows only for the timer-frame table, case 6.
        tvSd.setVisibility(View.GONE);
        switch (selectedIndex) {
            case 6: {
                tvSd.setVisibility(View.VISIBLE);


                showAllTextViews();
                tvT1.setText("");
                // Cases 6 and 4 hide tvT2 to match the adapter, which uses tv1B or hides tv2 for
                // those tables.
                tvT2.setVisibility(View.GONE);
                tvT3.setText("");
                tvT4.setText("");
                tvT5.setText("");
                fetchTimerFrameIrrList();
                break;
            }
            case 5: {
                showAllTextViews();
                tvT1.setText("");
                tvT2.setText("");
                tvT3.setText("");
                tvT4.setVisibility(View.GONE);
                tvT5.setVisibility(View.GONE);
                fetchVoltageList();
                break;
            }
            case 4: {
                showAllTextViews();
                tvT1.setText("");
                tvT2.setVisibility(View.GONE);
                tvT3.setText("");
                tvT4.setVisibility(View.GONE);
                tvT5.setVisibility(View.GONE);
                fetchMatrixWeightByDay();
                break;
            }
            case 3: {
                showAllTextViews();
                tvT1.setText("");
                tvT2.setText("");
                tvT3.setText("");
                tvT4.setVisibility(View.GONE);
                tvT5.setVisibility(View.GONE);
                fetchMatrixWeightList();
                break;
            }
            case 2: {
                showAllTextViews();
                tvT1.setText("");
                tvT2.setText("");
                tvT3.setText("");
                tvT4.setText("");
                tvT5.setText("");
                fetchDayIrrList();
                break;
            }

            case 1: {
                showAllTextViews();
                tvT1.setText("");
                tvT2.setText("");
                tvT3.setText("");
                tvT4.setText("");
                tvT5.setText("");
                fetchTimeIrrList(QueryMode.LISE_EC);
                break;
            }
            case 0: {
                showAllTextViews();
                tvT5.setVisibility(View.GONE);
                tvT1.setText("");
                tvT2.setText("");
                tvT3.setText("");
                tvT4.setText("");
                fetchTimeIrrList(QueryMode.LIST_NOW);
                break;
            }
        }
    }


    /**
     * Starts the five-second timer before publishing, so dismiss still runs if no reply comes.
     */
    public final void publishModifyParam() {
        // The timer must be running before the reply can arrive, since the modifyParamTopic
        // handler cancels it.
        dismissTimer.start();
        showControl();

        BasePublish publish = new BasePublish();
        publish.setMsgType("modifyParamTopic");
        publish.setData(1);
        publish.setCode(0);
        String json = JsonUtil.toJson(publish);

        // Sends a modifyParamTopic message with data 1 and code 0 to the base topic path, handed
        // to MqttEventDispatcher for delayed posting.
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }


    @Override
    public void onDestroy() {
        // Cancelling first keeps a pending timer from calling dismiss after the fragment is
        // destroyed.
        dismissTimer.cancel();
        super.onDestroy();
    }

}
