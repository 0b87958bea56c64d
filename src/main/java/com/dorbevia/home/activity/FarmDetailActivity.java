/*
 * Shows one farm's units and its video devices in two lists that do not scroll vertically, and
 * fetches both from the server each time the screen resumes. Each adapter is built over a list
 * field that the network callbacks clear, refill and then notify. Tapping a unit routes to a
 * device detail screen with that unit's id and name. Long-pressing a video device vibrates and
 * opens a menu to rename or delete it; either action posts to the server and refetches the video
 * list on success. The farm id, the farm name and SmId come from static state in MyApplication and
 * GlobalState, and every request carries the user's auth code.
 */
package com.dorbevia.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.DialogJsonCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.home.R;
import com.home.R2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.home.bean.GetUnitAndDevNumListByFarm;
import com.dorbevia.home.bean.VideoListBean;
import com.dorbevia.farmnet.bean.BaseBean;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;
import app.dialog.OkDialog;
import app.popup2.EditVideoMenuPopup;
import app.popup2.TimeInputPopup;

import event2.GlobalState;

import java.util.ArrayList;
import java.util.List;

import user.UserManager;

@Route(path = "/home/FarmDetailActivity")
public class FarmDetailActivity extends BaseAppActivity {

    /**
     * Filled in by FarmDetailActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    public HomeAdapter homeAdapter;
    /**
     * homeAdapter is constructed with this exact list, and loadFarmUnits refills it in place and
     * then notifies the adapter. It never assigns a new list to the field.
     */
    public List<GetUnitAndDevNumListByFarm.DataBean> farmUnits = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    public HomeAdapter2 homeAdapter2;
    /**
     * Backs homeAdapter2 in the same way that farmUnits backs homeAdapter. loadVideoList is the
     * only method that changes its contents.
     */
    public List<VideoListBean.DataBean> videoList = new ArrayList<>();
    public LinearLayoutManager layoutManager2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_farm_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // The long-press handler in HomeAdapter2 uses this field, so it must be set before any
        // video row can be long-pressed.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        initTitle();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume, not only the first. Both lists are therefore fetched
        // again when the user comes back, for example from the device detail screen that a unit
        // row opens.
        loadFarmUnits();
        loadVideoList();
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setTitle(getString(R.string.lcxq))
                .createPresenter();
    }

    public final void initView() {
        // The name comes from MyApplication.farmName and is set only here, not on resume.
        tvName.setText(MyApplication.farmName);
        homeAdapter = new HomeAdapter(this, farmUnits);
        // Turning off canScrollVertically stops this list from scrolling on its own. The second
        // list uses the same override.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(homeAdapter);
        homeAdapter2 = new HomeAdapter2(this, videoList);
        layoutManager2 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setAdapter(homeAdapter2);
    }

    public final void loadFarmUnits() {
        // tag(this) ties the request to this activity, which is the key OkGo uses to cancel
        // requests by tag. Only onSuccess is overridden, so a failed request leaves farmUnits and
        // the list on screen as they were.
        OkGo.<GetUnitAndDevNumListByFarm>post(MyApplication.appHelper.unitAndDevNumListUrl)
                .tag(this)
                .params("Id", MyApplication.farmId)
                .params("AuthCode", UserManager.getInstance(this).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<GetUnitAndDevNumListByFarm>(FarmDetailActivity.this) {
                    @Override
                    public void onSuccess(Response<GetUnitAndDevNumListByFarm> response) {
                        GetUnitAndDevNumListByFarm body = response.body();
                        // The list is cleared before the add, so each response replaces the rows
                        // instead of appending to them. Without the clear, every resume would show
                        // the units again in duplicate.
                        farmUnits.clear();
                        farmUnits.addAll(body.getData());
                        homeAdapter.notifyDataSetChanged();
                    }
                });
    }

    public final void loadVideoList() {
        // If GlobalState.smId is -10, no request is made and videoList keeps its previous
        // contents. Any other value is sent as SmId.
        if (GlobalState.smId == -10) {
            return;
        }
        // This request is a GET with SmId taken from GlobalState, while the other requests in this
        // class are POSTs. Only onSuccess touches videoList.
        OkGo.<VideoListBean>get(MyApplication.appHelper.videoListUrl)
                .tag(this)
                .params("SmId", GlobalState.smId)
                .params("AuthCode", UserManager.getInstance(this).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<VideoListBean>(FarmDetailActivity.this) {
                    @Override
                    public void onSuccess(Response<VideoListBean> response) {
                        VideoListBean body = response.body();
                        videoList.clear();
                        videoList.addAll(body.getData());
                        homeAdapter2.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Binds each farm unit to a row that shows its name and device count, and makes the row open
     * the device detail route when tapped.
     */
    public class HomeAdapter extends BaseAdapter<GetUnitAndDevNumListByFarm.DataBean> {

        public HomeAdapter(Context mContext, List<GetUnitAndDevNumListByFarm.DataBean> mList) {
            super(mContext, mList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_farm_detail_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<GetUnitAndDevNumListByFarm.DataBean> items) {
            holder.setText(R.id.tv_name, items.get(position).getName());
            // The count is joined to a string resource as plain text. A DevNumber of 3 shows as
            // "3" followed directly by that resource's text.
            holder.setText(R.id.tv_device_num, items.get(position).getDevNumber() + getString(R.string.sb));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both extras go through String.valueOf, so a null name arrives as the text
                    // "null". The position used is the one captured final when the row was bound.
                    ARouter.getInstance().build("/home/DeviceDetailActivity")
                            .withString("unitId", String.valueOf(items.get(position).getId()))
                            .withString("unitName", String.valueOf(items.get(position).getName()))
                            .navigation();
                }
            });
        }
    }

    /**
     * The system vibrator service, assigned in onCreateView.
     */
    public Vibrator vibrator;

    /**
     * Binds each video device to a row with its name, serial and a status dot, and adds a
     * long-press menu for renaming or deleting it.
     */
    public class HomeAdapter2 extends BaseAdapter<VideoListBean.DataBean> {

        public HomeAdapter2(Context mContext, List<VideoListBean.DataBean> mList) {
            super(mContext, mList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_farm_detail_item2;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<VideoListBean.DataBean> items) {
            final VideoListBean.DataBean bean = items.get(position);
            final LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            ImageView iv_state = (ImageView) holder.getView(R.id.iv_state);
            final TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            final TextView tv_device_num = (TextView) holder.getView(R.id.tv_device_num);
            tv_name.setText(bean.getDevName());
            holder.setText(R.id.tv_device_num, bean.getDeviceSerial());
            // A status of exactly 0 gets bg_circle4, and any other value, negative numbers
            // included, gets bg_circle3.
            if (bean.getStatus() == 0) {
                iv_state.setImageResource(R.drawable.bg_circle4);
            } else {
                iv_state.setImageResource(R.drawable.bg_circle3);
            }
            // The listener sits on lin_parent, the row's parent layout. Returning true below marks
            // the long press as consumed, so no ordinary click is delivered after it.
            lin_parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 震动70毫秒
                    vibrator.vibrate(70);
                    // The menu is built with the application context and anchored at the serial
                    // text view, while the follow-up popups use the activity.
                    EditVideoMenuPopup.create(getApplicationContext())
                            .setListener(new EditVideoMenuPopup.EditVideoMenuListener() {
                                @Override
                                public void onClickMenuPosition(int position) {
                                    // This position is the menu entry picked, and it shadows the
                                    // row position. Entry 0 renames, entry 1 deletes, and any
                                    // other entry does nothing.
                                    if (position == 0) {
                                        // The popup opens with the current name, trimmed, already
                                        // filled in. The submitted text goes to renameDevice
                                        // unchanged.
                                        TimeInputPopup.create(FarmDetailActivity.this,
                                                getString(R.string.mcxg))
                                                .setListener(new TimeInputPopup.TimeInputListener() {
                                                    @Override
                                                    public void onSubmit(String text) {
                                                        renameDevice(text, bean);
                                                    }
                                                })
                                                .showWithText(tv_name, tv_name.getText().toString().trim());
                                    } else if (position == 1) {
                                        // Only onConfirm leads to deleteDevice, so closing the
                                        // dialog any other way sends no request.
                                        OkDialog.create(FarmDetailActivity.this,
                                                getString(R.string.spsc),
                                                getString(R.string.qqrsfysccspsb))
                                                .setListener(new OkDialog.OkListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        deleteDevice(bean);
                                                    }
                                                })
                                                .show(tv_name);
                                    }
                                }
                            })
                            .showAt(tv_device_num);
                    return true;
                }
            });
        }
    }

    /**
     * Posts the device id, the new name and the serial. The server's message is shown whatever the
     * outcome, and the video list is fetched again only when isSuccess is true.
     */
    public final void renameDevice(String name, VideoListBean.DataBean bean) {
        OkGo.<BaseBean>post(MyApplication.appHelper.modifyDeviceNameUrl)
                .tag(this)
                .params("DevID", bean.getDevID())
                .params("DevName", name)
                .params("DeviceSerial", bean.getDeviceSerial())
                .params("AuthCode", UserManager.getInstance(this).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<BaseBean>(FarmDetailActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        BaseBean body = response.body();
                        showToast(body.getMsg());
                        if (body.isSuccess()) {
                            // The reload goes through loadVideoList, so it is skipped if
                            // GlobalState.smId is -10 at that moment.
                            loadVideoList();
                        }
                    }
                });
    }

    /**
     * Posts the device id and serial. As with renameDevice, the message is always shown, and the
     * list reloads only when the response reports success.
     */
    public final void deleteDevice(VideoListBean.DataBean bean) {
        OkGo.<BaseBean>post(MyApplication.appHelper.deleteVideoDeviceUrl)
                .tag(this)
                .params("DevID", bean.getDevID())
                .params("DeviceSerial", bean.getDeviceSerial())
                .params("AuthCode", UserManager.getInstance(this).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<BaseBean>(FarmDetailActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        BaseBean body = response.body();
                        showToast(body.getMsg());
                        if (body.isSuccess()) {
                            loadVideoList();
                        }
                    }
                });
    }

}
