/*
 * Shows a settings page for one device: a fixed set of rows linking to time-period and threshold
 * screens, plus a four-column grid with a tile per kind of equipment the device reports. Each time
 * the fragment resumes, initData posts the device id and the user's auth code. It then rebuilds
 * dataBeans from the reply and refreshes the ParamAdapter that initView created once. Tapping a
 * tile opens that equipment's parameter screen, and some of those screens also receive the whole
 * reply as JSON. initView must have run before a reply arrives, because the reply handler calls
 * the adapter directly.
 */
package com.dorbevia.device.fragment.hk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.PlainJsonCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.GetDevTypeList;
import com.dorbevia.device.bean.GetDevTypeList.DataBean;

import java.util.ArrayList;
import java.util.List;

import user.UserManager;
import json.JsonUtil;

public class ParameterSetFragment extends BaseQmttFragment {
    @BindView(R2.id.lin_time)
    public LinearLayout linTime;
    @BindView(R2.id.lin_wd)
    public LinearLayout linWd;
    @BindView(R2.id.lin_sd)
    public LinearLayout linSd;
    @BindView(R2.id.lin_gz)
    public LinearLayout linGz;
    @BindView(R2.id.lin_eyht)
    public LinearLayout linEyht;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    public ParamAdapter adapter;
    public GridLayoutManager layoutManager;
    /**
     * initData clears and refills this same list in place, then notifies the adapter that was
     * given it in initView. Reassigning the field would leave the adapter on the old list.
     */
    public List<DataBean> dataBeans = new ArrayList<>();
    /**
     * Serialized copy of the last successful reply, empty until the first one arrives. Tile
     * listeners read the field at tap time, so they always pass the newest reply.
     */
    public String paramJson = "";
    @Override
    public int getLayoutId() {

        return R.layout.fragment_parameter_set_new;

    }

    @Override
    public void onCreateView(View mView, Bundle savedInstanceState) {
        // Only builds the grid; loading is left to onResume so the list is fetched again each time
        // the page comes back to the foreground.
        initView();
    }

    public final void initData() {
        // The request is tagged with this fragment so it can be cancelled by tag. Only onSuccess
        // touches dataBeans, so a failed request leaves the previous tiles on screen.
        OkGo.<GetDevTypeList>post(MyApplication.appHelper.devTypeListUrl)
                .tag(this)
                .params("DevId", MyApplication.deviceId)
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode())
                .execute(new PlainJsonCallback<GetDevTypeList>(getActivity()) {
                    @Override
                    public void onSuccess(Response<GetDevTypeList> response) {
                        devTypeList = response.body();
                        paramJson = JsonUtil.toJson(devTypeList);
                        // Clearing the list and resetting the three group flags gives every reply
                        // a fresh grouping. Without the reset, a second reply would get no shade,
                        // fan or humidity tile.
                        dataBeans.clear();
                        shadeFlag = false;
                        fanFlag = false;
                        humidityFlag = false;
                        // Grouping example: reply type ids 0, 1, 2, 3, 5, 9, 10 become tiles 0, 1,
                        // 3, 9. Only the first id seen from each group (1–2, 3–5 and 9–10) is
                        // kept. Ids 0, 6, 7, 8 and 11 add one tile per occurrence, and any other
                        // id adds nothing.
                        for (int i = 0; i < devTypeList.getData().size(); i++) {
                            switch (devTypeList.getData().get(i).getTypeId()) {
                                case "0":

                                    dataBeans.add(devTypeList.getData().get(i));
                                    break;
                                case "1":
                                case "2":
                                    if (!shadeFlag) {

                                        dataBeans.add(devTypeList.getData().get(i));
                                    }
                                    shadeFlag = true;
                                    break;
                                case "3":
                                case "4":
                                case "5":
                                    if (!fanFlag) {

                                        dataBeans.add(devTypeList.getData().get(i));
                                    }
                                    fanFlag = true;
                                    break;
                                case "6":
                                    dataBeans.add(devTypeList.getData().get(i));
                                    break;
                                case "7":
                                    dataBeans.add(devTypeList.getData().get(i));
                                    break;
                                case "8":
                                    dataBeans.add(devTypeList.getData().get(i));
                                    break;
                                case "9":
                                case "10":
                                    if (!humidityFlag) {

                                        dataBeans.add(devTypeList.getData().get(i));
                                    }
                                    humidityFlag = true;
                                    break;
                                case "11":
                                    dataBeans.add(devTypeList.getData().get(i));
                                    break;

                            }
                        }

                        // A full refresh is used because tiles can appear, vanish or move from one
                        // reply to the next.
                        adapter.notifyDataSetChanged();


                    }
                });

    }

    public final void initView() {

        adapter = new ParamAdapter(getContext(), dataBeans);
        // Four tiles per row; with the grouping in initData, at most eight kinds of tile exist,
        // plus any repeats of the ungrouped ids.
        layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    // Types that share one tile are listed only once per load
    public boolean shadeFlag = false;
    public boolean fanFlag = false;
    public boolean humidityFlag = false;

    @Override
    public void onResume() {
        super.onResume();
        // Runs the request on every resume, including the return from a screen opened here, so the
        // grid reflects the latest reply.
        initData();
    }

    @OnClick({R2.id.lin_time, R2.id.lin_wd, R2.id.lin_sd, R2.id.lin_gz, R2.id.lin_eyht})
    public void onViewClicked(View view) {
        // The time row opens its own screen. The four threshold rows share ThresholdSetActivity
        // and are told apart by the int extra type: 0 for wd, 1 for sd, 2 for gz and 3 for eyht.
        int id = view.getId();
        if (id == R.id.lin_time) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/TimePeriodSetActivity").navigation();
        } else if (id == R.id.lin_wd) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/ThresholdSetActivity").withInt("type", 0).navigation();

        } else if (id == R.id.lin_sd) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/ThresholdSetActivity").withInt("type", 1).navigation();

        } else if (id == R.id.lin_gz) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/ThresholdSetActivity").withInt("type", 2).navigation();

        } else if (id == R.id.lin_eyht) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/ThresholdSetActivity").withInt("type", 3).navigation();

        }
    }

    public GetDevTypeList devTypeList;

    /**
     * Maps each type id to an icon, a label and the route its tile opens. Ids in one group share
     * the same look and route, matching the grouping in initData.
     */
    public class ParamAdapter extends BaseAdapter<DataBean> {

        public ParamAdapter(Context context, List<DataBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_paramset;
        }


        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<DataBean> dataBean) {
            // The listener is set again on every bind because holders are recycled; otherwise a
            // reused tile would still open the screen of the item it showed before. An id with no
            // case would keep the old holder's look, but initData only lets ids 0 to 11 into the
            // list.
            ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            switch (dataBean.get(position).getTypeId()) {
                case "0":
                    ivHead.setImageResource(R.mipmap.cl);
                    tvName.setText("窗类");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/WindowParamActivity").navigation();
                        }
                    });

                    break;
                case "1":
                case "2":
                    ivHead.setImageResource(R.mipmap.zy);
                    tvName.setText("遮阳");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shade, fan and humidity screens receive paramJson as the string
                            // extra json; the other tile routes carry no extras.
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/ShadeParamActivity").withString("json",paramJson).navigation();
                        }
                    });
                    break;
                case "3":
                case "4":
                case "5":
                    ivHead.setImageResource(R.mipmap.fj);
                    tvName.setText("风机/湿帘");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/FanParamActivity").withString("json",paramJson).navigation();
                        }
                    });
                    break;
                case "6":
                    ivHead.setImageResource(R.mipmap.bgd);
                    tvName.setText("补光灯");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/FillLightParamActivity").navigation();
                        }
                    });
                    break;
                case "7":
                    ivHead.setImageResource(R.mipmap.eyht);
                    tvName.setText("二氧化碳");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/CO2ParamActivity").navigation();
                        }
                    });
                    break;
                case "8":
                    ivHead.setImageResource(R.mipmap.jw);
                    tvName.setText("加温");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/TemperatureParamActivity").navigation();
                        }
                    });
                    break;
                case "9":
                case "10":
                    ivHead.setImageResource(R.mipmap.js);
                    tvName.setText("加湿");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/HumidityParamActivity").withString("json",paramJson).navigation();
                        }
                    });
                    break;
                case "11":
                    ivHead.setImageResource(R.mipmap.cqb);
                    tvName.setText("充气泵");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/AirPumpParamActivity").navigation();
                        }
                    });
                    break;
            }

        }
    }
}
