/*
 * Plays live video from cameras listed by a server and lets the user switch device, channel and
 * quality, steer the camera with swipe gestures, take snapshots, talk through the microphone, go
 * full screen, open replay, rename channels and upload channel cover images. onCreateView builds
 * the popups, the channel strip, the arrow animations, the surface callback and the player message
 * handler. onResume initialises the video SDK once credentials exist, and that loads the device
 * list. applyDeviceList picks a device and channel and calls restart, which builds an EZPlayer
 * bound to the handler and surface. Player messages set the shared status field, and refreshUI
 * maps status onto the loading and play icons. PTZ commands run on a single background executor,
 * and the UI work stays on the main thread.
 */
package com.dorbevia.device.fragment.base.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.PlainJsonCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.loading.LoadingTextView;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.camera.DeviceBaseBean;
import com.dorbevia.device.bean.camera.ModifyChannelNameBean;
import com.dorbevia.device.pop.ChoseCameraPopup;

import image.BitmapLoader;

import imageoptions.RequestOptionsFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import json.JsonUtil;

import event2.ApiResult;
import event2.GlobalState;

import debug.DebugLog;

import timber.log.Timber;

import org.simple.eventbus.EventBus;

import touch.SwipeZoomListener;

import picker.NumberInputPopup;
import picker.OptionPickerPopup;

import app.popup3.MenuPopup;

import app.ui.dialog.TipDialogHelper;

import com.alibaba.android.arouter.launcher.ARouter;

import picker.ImagePickerLauncher;

import user.UserManager;

/**
 * Views are bound by ButterKnife from fragment_camera. Most fields are public and are read and
 * written by the inner adapter and the anonymous callbacks, so changing any of them changes what
 * those callbacks do.
 */
public class CameraFragment extends BaseQmttFragment {

    @BindView(R2.id.img_top)
    public ImageView imTop;
    @BindView(R2.id.img_bottom)
    public ImageView imBottom;
    @BindView(R2.id.img_left)
    public ImageView imLeft;
    @BindView(R2.id.img_right)
    public ImageView imRight;
    @BindView(R2.id.surfaceView)
    public SurfaceView surfaceView;
    @BindView(R2.id.iv_play)
    public ImageView ivPlay;
    @BindView(R2.id.iv_xj)
    public ImageView ivXj;
    @BindView(R2.id.iv_kz)
    public ImageView ivKz;
    @BindView(R2.id.iv_mkf)
    public ImageView ivMkf;
    @BindView(R2.id.iv_full_screen)
    public ImageView ivFullScreen;
    @BindView(R2.id.tv_qy)
    public TextView tvQy;
    @BindView(R2.id.tv_gq)
    public TextView tvGq;
    @BindView(R2.id.iv_hf)
    public ImageView ivHf;
    @BindView(R2.id.lin_qy)
    public LinearLayout linQy;
    @BindView(R2.id.lin_parent)
    public LinearLayout lin_parent;
    @BindView(R2.id.loading)
    public LoadingTextView loading;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.lin_empty)
    public LinearLayout lin_empty;
    @BindView(R2.id.lin_bottom)
    public LinearLayout linBottom;

    /**
     * Set in initSurfaceCallback and handed to each new player in restart, so initSurfaceCallback
     * has to run before the first restart or the player is given a null holder.
     */
    public SurfaceHolder surfaceHolder;

    /**
     * Last PTZ command started by a gesture. It is kept after the stop is sent, and sendPtzAction
     * copies it when an action is queued, so a later gesture does not change an action that is
     * already queued.
     */
    public EZConstants.EZPTZCommand ptzCommand;
    /**
     * Created once per fragment instance. It is shut down in onDestroy, after which it accepts no
     * new tasks, while tasks already queued may still finish.
     */
    private final ExecutorService ptzExecutor = Executors.newSingleThreadExecutor();
    /**
     * Arrow animations taken from the backgrounds of the four arrow views by initAnimations. Those
     * backgrounds must be AnimationDrawable instances or the casts there fail.
     */
    public AnimationDrawable topAnimation;
    public AnimationDrawable bottomAnimation;
    public AnimationDrawable leftAnimation;
    public AnimationDrawable rightAnimation;

    public OptionPickerPopup tabSwitcher;
    public ChoseCameraPopup devicePopup;
    /**
     * Index into tabNames of the current quality option. The same number is passed as the level to
     * setVideoLevel, so the order of tabNames decides which level each option requests.
     */
    public int tabIndex = 0;
    public boolean isInit = false;

    /**
     * Changed only by player messages in the handler, not by startVoiceTalk or stopVoiceTalk, so
     * the microphone button follows what the SDK reported.
     */
    public boolean isTalk = false;
    public LinearLayoutManager layoutManager;
    public ChannelAdapter channelAdapter;

    /**
     * Identify the stream to play. channelNo is kept as a string and parsed with Integer.parseInt
     * in restart, sendPtzAction and changeVideoLevel, so it must hold a decimal integer.
     */
    public String deviceSerial = "";
    public String channelNo = "0";
    /**
     * devices holds the server's device list, and devicesNames holds their names in the same
     * order. channelNames holds the camera names of the selected device only. selectedDevice
     * indexes devices, and selectedChannel indexes that device's channels.
     */
    public List<DeviceBaseBean.DataBean> devices = new ArrayList<>();
    public List<String> devicesNames = new ArrayList<>();
    public List<String> channelNames = new ArrayList<>();
    public int selectedDevice = 0;
    public int selectedChannel = 0;

    public EZPlayer mEZPlayer;

    public SwipeZoomListener swipeZoomListener;
    /**
     * Receives player messages on the looper of the thread that built it, which is the main thread
     * because it is built from onCreateView. It is cleared in onDestroyView.
     */
    public Handler m_oHandler;

    public boolean isPause = false;
    public TipDialogHelper loadingDialog;

    /**
     * Name label of the channel whose cover is being uploaded. uploadSnapshot writes the upload
     * percentage into it, and that text replaces the channel name until the list rebinds.
     */
    public TextView tvProgress;
    /**
     * Percent format with no minimum decimals, so an upload fraction of 0.37 is shown as 37%.
     */
    public NumberFormat numberFormat;

    /**
     * Set in onDestroyView and cleared in onCreateView. While it is set, refreshUI returns at
     * once, so late player messages do not touch views that are gone.
     */
    public boolean isDestroy = false;
    /**
     * Guards onResume so initSdk runs at most once per instance. It is set after initSdk whether
     * or not initialisation succeeded.
     */
    public boolean isInitSdk = false;

    public List<String> tabNames = new ArrayList<>();
    public boolean isHorizontal = false;

    /**
     * Every name label the adapter has bound. The click handler uses it to reset all colours
     * before marking the clicked one. It is a set, so a recycled label is held once.
     */
    public Set<TextView> channelNameTvs = new HashSet<>();
    /**
     * Channel number captured at the long-press that starts a cover pick. uploadSnapshot sends it
     * because the activity result arrives later and carries no list position.
     */
    public String  stringTempChannelNo="";

    /**
     * Set while status 2 is shown. refreshUI reads it to decide whether a following status 0 may
     * show the play icon; see the trace in refreshUI.
     */
    public boolean isBuffering = false;

    public boolean isShowFirstPlayIcon = true;

    /**
     * Count of automatic restarts after the retryable error in handlePlayerError. It is reset when
     * the user clicks another channel or when the retries run out.
     */
    public int requestTime=0;

    /**
     * Preselects a device and channel, which applyDeviceList later looks up in the server list.
     * The no-argument constructor keeps an empty serial, so the matching loop is skipped and the
     * device at index 0 is chosen.
     */
    public CameraFragment(String deviceSerial, String channelNo) {
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
    }

    public CameraFragment() {
    }
    /**
     * onActivityResult handles a result only when its request code equals this value and the
     * result is RESULT_OK.
     */
    private static final int REQUEST_CODE_CHOOSE = 188;
    /**
     * Passed to ImagePickerLauncher together with a limit of 1. onActivityResult reads the picked
     * file from the result intent, not from this list.
     */
    public List<LocalMedia> mSelected = new ArrayList<>();
    /**
     * False until a cover upload succeeds. While it is false, loadDeviceList hands results to
     * applyDeviceList, which reselects and restarts playback. Once it is true, loadDeviceList only
     * refreshes devices and channel names.
     */
    public boolean isInitializedTabData=false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camera;
    }

    public int status = 0;// 0 停止，1播放，2 正在加载

    /**
     * Must run before any popup, list or handler callback fires. It creates loadingDialog,
     * tabSwitcher, devicePopup and channelAdapter, and later methods use them without null checks.
     */
    public final void initView() {
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(0);
        loadingDialog = new TipDialogHelper();
        tabNames.clear();
        tabNames.add(getString(R.string.bq));
        tabNames.add(getString(R.string.gq));
        tabSwitcher = new OptionPickerPopup(getActivity(), tabNames);
        tabSwitcher.setOnSelectListener(new OptionPickerPopup.OnOptionSelectListener() {
            @Override
            public void onSelect(int position) {
                // Choosing the current option again does nothing. A new option updates the label
                // and calls changeVideoLevel, which shows loading and rebuilds the player after
                // the SDK call returns.
                if (tabIndex != position) {
                    tabIndex = position;
                    tvGq.setText(tabNames.get(tabIndex));
                    changeVideoLevel(tabIndex);
                    onPlayStopped();
                }
            }
        });
        devicePopup = new ChoseCameraPopup(getContext());
        devicePopup.setIndexListener(new ChoseCameraPopup.IndexListener() {
            @Override
            public void onIndexSelected(int index) {
                // Choosing a different device moves the selection to its first channel and
                // restarts. The channel list is refreshed first, so the highlight drawn on rebind
                // matches selectedChannel 0.
                if (index != selectedDevice) {
                    selectedDevice = index;
                    deviceSerial = devices.get(selectedDevice).getDeviceSerial();
                    tvQy.setText(devicesNames.get(selectedDevice));

                    List<DeviceBaseBean.DataBean.ChannelsBean> newChannels = devices.get(selectedDevice).getChannels();
                    // When the new device has no channels, channelNames is emptied and playback
                    // stops; selectedChannel and channelNo are left as they were.
                    channelNames.clear();
                    if (newChannels.size() > 0) {
                        selectedChannel = 0;
                        channelNo = newChannels.get(selectedChannel).getChannelNo();
                        for (DeviceBaseBean.DataBean.ChannelsBean channelsBean : newChannels) {
                            channelNames.add(channelsBean.getCameName());
                        }
                        if (channelNames.size() > 0) {
                            channelAdapter.notifyDataSetChanged();
                        } else {
                            showToast(getString(R.string.dqqywtjjksb));
                        }
                    } else {
                        // A device with no channels stops and releases the old player so the
                        // previous device's stream does not keep playing. Setting status 0 brings
                        // back the play icon.
                        if (mEZPlayer != null) {
                            mEZPlayer.stopRealPlay();
                            mEZPlayer.release();
                            mEZPlayer = null;
                        }
                        status = 0;
                        refreshUI();
                        channelAdapter.notifyDataSetChanged();
                        showToast(getString(R.string.dqqywtjjksb));
                    }

                    // Example: a device whose first channel number is "1" and whose serial is
                    // non-empty sets status 2 and restarts. A device with no channels skips this
                    // step because newChannels is empty.
                    if (newChannels.size() > 0 && deviceSerial.length() > 0 && channelNo.length() > 0) {
                        status = 2;
                        refreshUI();
                        restart();
                    }
                }
            }
        });
        // Horizontal strip of channel cells built with the application context. The adapter is
        // created over channelNames, and the selection code clears and refills that list in place
        // before each notifyDataSetChanged.
        layoutManager = new LinearLayoutManager(MyApplication.appContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        channelAdapter = new ChannelAdapter(MyApplication.appContext, channelNames);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(channelAdapter);
    }


    /**
     * Binds one cell per entry in channelNames, but reads cover, number and name details from
     * devices.get(selectedDevice).getChannels() at the same position. Both must therefore describe
     * the same device in the same order.
     */
    public class ChannelAdapter extends BaseAdapter<String> {

        public ChannelAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_camera;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<String> datas) {

            // Each bound label is added to channelNameTvs so the click handler can recolour it
            // later.
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            tvName.setText(datas.get(position));
            channelNameTvs.add(tvName);

            ImageView imageView = (ImageView) holder.getView(R.id.iv_head);
            // Menu item 0 starts a cover upload for this channel. Any other item opens a rename
            // box prefilled with the current camera name. The long-press is consumed by returning
            // true.
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    MenuPopup.create(MyApplication.appContext)
                            .setCallback(new MenuPopup.MenuListener() {
                                @Override
                                public void onClickMenuPosition(int menuIndex) {
                                    if (menuIndex == 0) {
                                        // The label and image are remembered so uploadSnapshot can
                                        // show progress on this cell and onActivityResult can draw
                                        // the chosen picture into it.
                                        tvProgress = tvName;
                                        coverImageView = imageView;
                                        stringTempChannelNo=devices.get(selectedDevice).getChannels().get(position).getChannelNo();
                                        requestPermissionsAndPickImage();
                                    } else {
                                        String cameName = devices.get(selectedDevice).getChannels().get(position).getCameName();
                                        NumberInputPopup.create(getContext(), "视频名称")
                                                .setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String inputText) {
                                                        // An empty name is rejected with a toast. Otherwise
                                                        // the rename is sent for the current device and the
                                                        // channel at this position.
                                                        if (inputText.equals("")) {
                                                            showToast("请输入视频名称");
                                                        } else {
                                                            DeviceBaseBean.DataBean dataBean = devices.get(selectedDevice);
                                                            DeviceBaseBean.DataBean.ChannelsBean channelsBean = devices.get(selectedDevice).getChannels().get(position);
                                                            requestRenameChannel(dataBean, channelsBean, inputText);
                                                        }
                                                    }
                                                })
                                                .show(imageView, cameName);
                                    }
                                }
                            })
                            .show(imageView);
                    return true;
                }
            });
            // A custom cover is stored as a path on object storage and needs the ossUrl prefix.
            // Without one, the device's own picture URL is used as it is. Example: coverUrl ""
            // gives picUrl, and coverUrl "a.jpg" gives ossUrl + "a.jpg".
            String url = "";
            if (devices.get(selectedDevice).getChannels().get(position).getCoverUrl().equals("")) {
                url = devices.get(selectedDevice).getChannels().get(position).getPicUrl();
            } else {
                url = MyApplication.appHelper.ossUrl + devices.get(selectedDevice).getChannels().get(position).getCoverUrl();
            }
            DebugLog.log(url);
            Glide.with(imageView).load(url).apply(RequestOptionsFactory.rectangleOptions()).into(imageView);

            // The colour marks the selected channel. A rebind after a selection change recolours
            // correctly because it compares the position with selectedChannel.
            if (position == selectedChannel) {
                tvName.setTextColor(getResources().getColor(R.color.c_green));
            } else {
                tvName.setTextColor(getResources().getColor(R.color.wordBlack));
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the selected channel does nothing. Otherwise every known label
                    // turns black, this one turns green, the retry count resets and a new player
                    // is built. restart only schedules the start, so the dialog is dismissed right
                    // after.
                    if (selectedChannel != position) {
                        loadingDialog.show(MyApplication.appContext);
                        selectedChannel = position;
                        channelNo = devices.get(selectedDevice).getChannels().get(selectedChannel).getChannelNo();
                        for (TextView textView : channelNameTvs) {
                            textView.setTextColor(getResources().getColor(R.color.wordBlack));
                        }
                        tvName.setTextColor(getResources().getColor(R.color.c_green));
                        requestTime=0;
                        status = 2;
                        refreshUI();
                        restart();
                        loadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Must run before the swipe listener can fire, because its direction cases start these
     * animations and stopAllAnimations stops them.
     */
    public final void initAnimations() {
        topAnimation = (AnimationDrawable) imTop.getBackground();
        bottomAnimation = (AnimationDrawable) imBottom.getBackground();
        leftAnimation = (AnimationDrawable) imLeft.getBackground();
        rightAnimation = (AnimationDrawable) imRight.getBackground();
    }

    /**
     * Called when a gesture ends with flag 7. It stops all four arrows and hides the views that
     * the direction cases made visible.
     */
    public final void stopAllAnimations() {
        topAnimation.stop();
        bottomAnimation.stop();
        leftAnimation.stop();
        rightAnimation.stop();
        imTop.setVisibility(View.GONE);
        imBottom.setVisibility(View.GONE);
        imLeft.setVisibility(View.GONE);
        imRight.setVisibility(View.GONE);
    }

    /**
     * The player is stopped and released before the views are torn down. isDestroy makes refreshUI
     * ignore any player message that arrives afterwards.
     */
    @Override
    public void onDestroyView() {
        isDestroy = true;
        if (mEZPlayer != null) {
            mEZPlayer.stopRealPlay();
            mEZPlayer.release();
            mEZPlayer = null;
        }
        if (m_oHandler != null) {
            m_oHandler = null;
        }
        super.onDestroyView();
    }

    /**
     * The executor lives as long as the fragment instance, so it is shut down here and not in
     * onDestroyView, where the view may be created again for the same instance.
     */
    @Override
    public void onDestroy() {
        ptzExecutor.shutdown();
        super.onDestroy();
    }

    /**
     * Only requests the orientation. onConfigurationChanged applies the layout changes when the
     * new orientation is reported.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public static void setLandscape(@NonNull FragmentActivity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public static void setPortrait(@NonNull FragmentActivity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Only the first picked item is used, and only when the picker produced a compressed copy.
     * That copy is encoded as Base64 for uploadSnapshot and shown on the cell saved at the
     * long-press.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);

            if(result.get(0).isCompressed()){

                Bitmap bitmap= BitmapLoader.loadBitmap(result.get(0).getCompressPath());

                uploadSnapshot(BitmapLoader.toBase64(bitmap));

                if (coverImageView != null) {
                    Glide.with(MyApplication.appContext)
                            .load(bitmap)
                            .apply(RequestOptionsFactory.rectangleOptions())
                            .into(coverImageView);
                }
            }

        }
    }


    /**
     * Landscape hides the bottom bar and the status bar and swaps the icon to reduce, and any
     * other orientation undoes this. The ChangeScreen event carries 2 for landscape and 1 for
     * portrait. isHorizontal decides what the full-screen button does next.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isHorizontal = true;
            EventBus.getDefault().post(new ApiResult(2, "切换为横屏"), "ChangeScreen");
            linBottom.setVisibility(View.GONE);
            ivFullScreen.setImageResource(R.drawable.reduce);
            BarUtils.setStatusBarVisibility(getActivity(), false);
        } else {
            isHorizontal = false;
            EventBus.getDefault().post(new ApiResult(1, "切换为竖屏"), "ChangeScreen");
            linBottom.setVisibility(View.VISIBLE);
            ivFullScreen.setImageResource(R.drawable.fullscreen);
            BarUtils.setStatusBarVisibility(getActivity(), true);
        }
    }

    /**
     * Order matters. initView comes first because later steps and callbacks use its objects.
     * initAnimations precedes touch handling, since gestures start those animations. The handler
     * made in initSurfaceCallback must exist before restart attaches it to a player.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        isDestroy = false;
        initView();
        initAnimations();
        initSurfaceCallback();
        requestAudioPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The SDK is initialised at most once per fragment instance. Both GlobalState.appKey
        // and GlobalState.accessToken must be non-empty. Otherwise the empty layout is shown and
        // the check repeats on the next resume.
        if (!isInitSdk) {
            if (GlobalState.appKey.length() > 0 && GlobalState.accessToken.length() > 0) {
                // Every branch calls initSdk. The farm and role check only adds a log line.
                if(MyApplication.farmId==1217){
                    if(UserManager.getInstance(getContext()).getSettings().getRoleId()>3){
                        Timber.e("禁止青禾子账号观看视频1");
                        initSdk();
                    }else{
                        initSdk();
                    }
                }else{
                    initSdk();
                }
                isInitSdk = true;
                if (lin_parent != null) {
                    lin_parent.setVisibility(View.VISIBLE);
                    lin_empty.setVisibility(View.GONE);
                }
            } else {
                if (lin_parent != null) {
                    lin_parent.setVisibility(View.GONE);
                    lin_empty.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Snapshot, PTZ toggle and voice talk need a player in status 1, and otherwise show a toast.
     * Play, quality, device and replay work in any state.
     */
    @OnClick({R2.id.iv_xj, R2.id.iv_kz, R2.id.iv_mkf, R2.id.iv_full_screen, R2.id.lin_qy, R2.id.tv_gq, R2.id.iv_play, R2.id.iv_hf})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_xj) {
            if (mEZPlayer != null && status == 1) {
                captureSnapshot();
            } else {
                showToast(getString(R.string.ccsb));
            }
        } else if (id == R.id.iv_kz) {
            if (mEZPlayer != null && status == 1) {
                // Flips the swipe listener's consumed flag and swaps the icon to match, with a
                // toast for each direction.
                if (swipeZoomListener.isConsumed()) {
                    swipeZoomListener.setConsumed(false);
                    ivKz.setImageResource(R.mipmap.tj);
                    showToast(getString(R.string.kzygb));
                } else {
                    swipeZoomListener.setConsumed(true);
                    ivKz.setImageResource(R.mipmap.tj_g);
                    showToast(getString(R.string.kzykq));
                }
            } else {
                showToast(getString(R.string.qqbsxtyljh));
            }
        } else if (id == R.id.iv_mkf) {
            // isTalk changes only when the player reports back through the handler, so a second
            // tap before that report repeats the same call.
            if (isTalk) {
                stopVoiceTalk();
            } else {
                startVoiceTalk();
            }
        } else if (id == R.id.iv_full_screen) {
            if (isHorizontal) {
                setPortrait(getActivity());
            } else {
                setLandscape(getActivity());
            }
        } else if (id == R.id.lin_qy) {
            devicePopup.show(linQy);
        } else if (id == R.id.tv_gq) {
            tabSwitcher.showSelected(tabIndex);
        } else if (id == R.id.iv_play) {
            // Play builds a fresh player through restart each time, even when one already exists.
            status = 2;
            refreshUI();
            restart();
        } else if (id == R.id.iv_hf) {
            // Opens the replay screen through ARouter with the current serial and channel, type 0
            // and a fixed title.
            ARouter.getInstance().build("/device/BaseFragmentActivityNew")
                    .withInt("type", 0)
                    .withString("DeviceSerial", deviceSerial)
                    .withString("ChannelNo", channelNo)
                    .withString("title","视频回放")
                    .navigation();
        }
    }

    /**
     * Connects touch-driven PTZ, ties play to the surface's lifetime and builds the handler that
     * each player reports to.
     */
    @SuppressLint({"HandlerLeak", "ClickableViewAccessibility"})
    public final void initSurfaceCallback() {

        setupPtzTouch();

        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // When the surface is created again, an existing player restarts on it unless
                // isPause is set. Destroying the surface stops play without releasing the player,
                // so it can start again later.
                if (mEZPlayer != null && !isPause) {
                    mEZPlayer.startRealPlay();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                if (mEZPlayer != null) {
                    mEZPlayer.stopRealPlay();
                }
            }
        });
        // Built on the calling thread's looper, which is the main thread here, so every case may
        // touch views. Each handled code sets status or isTalk and refreshes the matching icon,
        // and unlisted codes are only logged.
        m_oHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                DebugLog.log("视频回调代码:" + msg.what);
                DebugLog.log("回调:" + JsonUtil.toJson(msg));
                switch (msg.what) {
                    case 102:
                        // Sets status 1, so refreshUI hides both the loading view and the play
                        // icon.
                        status = 1;
                        refreshUI();
                        onPlayStopped();
                        break;
                    case 103:
                        // Sets status 0 before handlePlayerError, which may set status 2 again and
                        // restart for the retryable code. Any exception from that handling is
                        // printed and dropped.
                        status = 0;
                        refreshUI();
                        try {
                            handlePlayerError(msg);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    // 视频分辨率回调
                    case 134:
                        try {
                            // The payload is a width:height string. A value such as "1920:1080" is
                            // split and parsed only for logging, and a malformed payload is
                            // caught.
                            String strMsg = (String) msg.obj;
                            String strs[] = strMsg.split(":");
                            int mVideoWidth = Integer.parseInt(strs[0]);
                            int mVideoHeight = Integer.parseInt(strs[1]);
                            DebugLog.log("mVideoWidth:" + mVideoWidth);
                            DebugLog.log("mVideoHeight:" + mVideoHeight);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 113:
                        // The three talk results set isTalk and the icon. This one marks talk as
                        // on, and the next two mark it off with different toasts.
                        isTalk = true;
                        ivMkf.setImageResource(R.mipmap.mkf_g);
                        showToast(getString(R.string.djykq));
                        break;
                    case 114:
                        isTalk = false;
                        ivMkf.setImageResource(R.mipmap.mkf);
                        showToast(getString(R.string.djkqsb));
                        break;
                    case 115:
                        isTalk = false;
                        ivMkf.setImageResource(R.mipmap.mkf);
                        showToast(getString(R.string.djygb));
                        break;
                    case 133:
                        // Sets status 0 without any error handling or retry.
                        status = 0;
                        refreshUI();
                        break;
                }
            }
        };
    }

    /**
     * Maps status onto the loading view and the play icon and keeps the buffering flags in step.
     * Callers set status first and then call this.
     */
    public final void refreshUI() {
        if (isDestroy) {
            return;
        }
        switch (status) {
            case 0:
                // Trace: initially isShowFirstPlayIcon is true, so the first status 0 shows the
                // play icon and clears that flag. Later, status 2 sets isBuffering. A status 0
                // then finds buffering true and the first icon used up, so it only clears
                // isBuffering and leaves loading visible. The next status 0 shows the play icon.
                if (!(isBuffering & !isShowFirstPlayIcon)) {
                    isShowFirstPlayIcon = false;
                    loading.setVisibility(View.GONE);
                    ivPlay.setImageResource(R.drawable.play);
                    ivPlay.setVisibility(View.VISIBLE);
                }else{
                    isBuffering = false;
                }
                break;
            case 1:
                isBuffering = false;
                isShowFirstPlayIcon = false;
                loading.setVisibility(View.GONE);
                ivPlay.setImageResource(R.drawable.stop);
                ivPlay.setVisibility(View.GONE);
                break;
            case 2:
                isBuffering = true;
                loading.setVisibility(View.VISIBLE);
                ivPlay.setImageResource(R.drawable.stop);
                ivPlay.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Flags 1 to 4 show an arrow, start its animation and start moving up, down, left or right.
     * Flags 5 and 6 start zooming in or out. Flag 7 stops the animations and sends STOP. Other
     * flags change nothing.
     */
    public final void setupPtzTouch() {
        swipeZoomListener = new SwipeZoomListener();
        surfaceView.setOnTouchListener(swipeZoomListener);
        swipeZoomListener.setListener(new SwipeZoomListener.GestureListener() {
            @Override
            public void callback(int flag) {
                switch (flag) {
                    case 1:
                        imTop.setVisibility(View.VISIBLE);
                        topAnimation.start();
                        ptzCommand = EZConstants.EZPTZCommand.EZPTZCommandUp;
                        sendPtzAction(EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case 2:
                        imBottom.setVisibility(View.VISIBLE);
                        bottomAnimation.start();
                        ptzCommand = EZConstants.EZPTZCommand.EZPTZCommandDown;
                        sendPtzAction(EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case 3:
                        imLeft.setVisibility(View.VISIBLE);
                        leftAnimation.start();
                        ptzCommand = EZConstants.EZPTZCommand.EZPTZCommandLeft;
                        sendPtzAction(EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case 4:
                        imRight.setVisibility(View.VISIBLE);
                        rightAnimation.start();
                        ptzCommand = EZConstants.EZPTZCommand.EZPTZCommandRight;
                        sendPtzAction(EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case 5:
                        ptzCommand = EZConstants.EZPTZCommand.EZPTZCommandZoomIn;
                        sendPtzAction(EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case 6:
                        ptzCommand = EZConstants.EZPTZCommand.EZPTZCommandZoomOut;
                        sendPtzAction(EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case 7:
                        stopAllAnimations();
                        // STOP is sent only after some command has started, and it repeats the
                        // last command so the SDK stops that same movement.
                        if (ptzCommand != null) {
                            sendPtzAction(EZConstants.EZPTZAction.EZPTZActionSTOP);
                        }
                        break;
                    default:
                        new StringBuilder().append("default：").append(flag);
                        break;
                }
            }
        });
    }

    /**
     * A BaseException from the SDK is printed on the worker thread, and the user is not told.
     */
    public final void sendPtzAction(final EZConstants.EZPTZAction action) {
        // controlPTZ runs on one background thread in the order actions are sent. The command and
        // channel are read when the action is sent, and the last argument is the speed, fixed at 1.
        final EZConstants.EZPTZCommand command = ptzCommand;
        final String serial = deviceSerial;
        final String channel = channelNo;
        ptzExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    EZOpenSDK.getInstance().controlPTZ(
                            serial,
                            Integer.parseInt(channel),
                            command,
                            action,
                            1);
                } catch (BaseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on each view creation from onCreateView. The rationale step always asks again, a grant
     * does nothing further, and a denial only shows a toast, so voice talk can still be tried
     * afterwards.
     */
    public final void requestAudioPermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        //获取麦克风的使用权
        permissions.add(Manifest.permission.RECORD_AUDIO);
        String[] strings = new String[permissions.size()];
        permissions.toArray(strings);
        PermissionUtils.permission(strings)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(@NonNull UtilsTransActivity activity, @NonNull ShouldRequest shouldRequest) {

                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied() {
                        showToast("请开启麦克风权限！");
                    }
                }).request();
    }

    /**
     * Posts the device id, channel number, new name and authCode. On success the list is reloaded
     * so the new name appears, and a failed body only shows a toast. Network errors go to the base
     * callback.
     */
    public final void requestRenameChannel(DeviceBaseBean.DataBean dataBean, DeviceBaseBean.DataBean.ChannelsBean channelsBean, String channelName) {
        PostRequest<ModifyChannelNameBean> postRequest = OkGo.<ModifyChannelNameBean>post(MyApplication.appHelper.modifyChannelNameUrl)
                .tag(MyApplication.appContext)
                .params("DevID", dataBean.getDevID())
                .params("ChannelNo", channelsBean.getChannelNo())
                .params("ChannelName", channelName)
                .params("authCode", MyApplication.authCode);
        postRequest.execute(new PlainJsonCallback<ModifyChannelNameBean>(MyApplication.appContext) {
            @Override
            public void onError(Response<ModifyChannelNameBean> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<ModifyChannelNameBean> response) {
                if (response.body().success) {
                    showToast("操作成功");
                    // With isInitializedTabData still false, this reload goes through
                    // applyDeviceList and restarts playback on the selected channel.
                    loadDeviceList();
                } else {
                    showToast("操作失败");
                }
            }
        });
    }

    /**
     * Sends the Base64 image with smId, the current deviceSerial and the channel saved at the
     * long-press. The progress fraction is written to tvProgress as a percentage. Success sets
     * isInitializedTabData and reloads the list so the new cover appears.
     */
    public final void uploadSnapshot(String base64) {
        DebugLog.log("视频通道:"+stringTempChannelNo);
        PostRequest<String> postRequest = OkGo.<String>post(MyApplication.appHelper.videoCoverUploadUrl)
                .params("smId", GlobalState.smId)
                .params("deviceSerial", deviceSerial)
                .params("channelNo", stringTempChannelNo)
                .params("imgBase64", base64);
        postRequest.execute(new PlainJsonCallback<String>(MyApplication.appContext) {
            @Override
            public void onSuccess(Response<String> response) {
                isInitializedTabData=true;
                loadDeviceList();
            }

            @Override
            public void uploadProgress(Progress progress) {
                if (tvProgress != null) {
                    tvProgress.setVisibility(View.VISIBLE);
                    tvProgress.setText(numberFormat.format(progress.fraction));
                }
            }
        });
    }


    /**
     * Fetches the farm's device list using smId, authCode and farmId. A response whose body is not
     * successful is ignored.
     */
    public final void loadDeviceList() {
        DebugLog.log("smId:"+GlobalState.smId);
        GetRequest<DeviceBaseBean> postRequest = OkGo.<DeviceBaseBean>get(MyApplication.appHelper.farmVideoListUrl)
                .tag(MyApplication.appContext)
                .params("smId", GlobalState.smId)
                .params("authCode", MyApplication.authCode)
                .params("FarmId", MyApplication.farmId);
        postRequest.execute(new PlainJsonCallback<DeviceBaseBean>(MyApplication.appContext) {
            @Override
            public void onError(Response<DeviceBaseBean> response) {
                super.onError(response);

            }

            @Override
            public void onSuccess(Response<DeviceBaseBean> response) {
                DeviceBaseBean deviceBaseBean = response.body();
                if (deviceBaseBean.isSuccess()) {
                    // On a first load, applyDeviceList does the full selection and playback. After
                    // a cover upload, only devices and channel names are refreshed for the same
                    // selectedDevice, leaving devicesNames, the selection and the player
                    // untouched.
                    if (!isInitializedTabData) {
                        applyDeviceList(deviceBaseBean);
                    } else {
                        List<DeviceBaseBean.DataBean.ChannelsBean> newChannels = deviceBaseBean.getData().get(selectedDevice).getChannels();
                        channelNames.clear();
                        devices.clear();
                        devices.addAll(deviceBaseBean.getData());
                        for (DeviceBaseBean.DataBean.ChannelsBean channelsBean : newChannels) {
                            channelNames.add(channelsBean.getCameName());
                        }
                        channelAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds devices, devicesNames and channelNames, restores the preselected serial and
     * channel, updates labels and the device popup, and starts playback.
     */
    public final void applyDeviceList(DeviceBaseBean deviceBaseBean) {
        if (deviceBaseBean.isSuccess()) {
            devices.clear();
            devicesNames.clear();
            channelNames.clear();
            devices.addAll(deviceBaseBean.getData());

            // Matching is by serial, then by channel number compared as text. The loops do not
            // break, so the last match wins, and with no match the earlier indices stay. Example:
            // serial found at index 2 and channelNo "3" at channel index 1 give selectedDevice 2
            // and selectedChannel 1.
            if (deviceSerial.length() > 0 && devices.size() > 0) {
                for (int i = 0; i < devices.size(); i++) {
                    if (devices.get(i).getDeviceSerial().equals(deviceSerial)) {
                        selectedDevice = i;
                    }
                }
                for (int i = 0; i < devices.get(selectedDevice).getChannels().size(); i++) {
                    if (("" + devices.get(selectedDevice).getChannels().get(i).getChannelNo()).equals(channelNo)) {
                        selectedChannel = i;
                    }
                }
            }
            if (devices.size() > 0) {
                // deviceSerial is rewritten from the chosen device, so an empty or unmatched
                // serial becomes the serial of the device at selectedDevice.
                deviceSerial = devices.get(selectedDevice).getDeviceSerial();
                if (tvQy != null) {
                    tvQy.setText(devices.get(selectedDevice).getDeviceName());
                }
                for (int i = 0; i < devices.size(); i++) {
                    devicesNames.add(devices.get(i).getDeviceName());
                }
                List<DeviceBaseBean.DataBean.ChannelsBean> newChannels = devices.get(selectedDevice).getChannels();
                if (newChannels.size() > 0) {
                    channelNo = newChannels.get(selectedChannel).getChannelNo();
                    for (DeviceBaseBean.DataBean.ChannelsBean channelsBean : newChannels) {
                        channelNames.add(channelsBean.getCameName());
                    }
                }
                if (lin_parent != null) {
                    lin_parent.setVisibility(View.VISIBLE);
                    lin_empty.setVisibility(View.GONE);
                }
            } else {
                if (lin_parent != null) {
                    lin_parent.setVisibility(View.GONE);
                    lin_empty.setVisibility(View.VISIBLE);
                }
            }
            // The popup receives names only when there are devices. The channel strip scrolls to
            // the restored channel so it is on screen.
            if (devicesNames.size() > 0) {
                devicePopup.addCameras(devicesNames);
            }
            if (channelNames.size() > 0) {
                channelAdapter.notifyDataSetChanged();
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(selectedChannel);
                }
            } else {
                showToast(getString(R.string.dqqywtjjksb));
            }
            // Playback starts whenever both identifiers are non-empty once selection is done.
            if (deviceSerial.length() > 0 && channelNo.length() > 0) {
                status = 2;
                refreshUI();
                restart();
            }
        }
    }

    /**
     * Turns on SDK logging and logs only whether a token exists. It then initialises the library
     * with appKey. Success sets the access token and loads the devices, while failure shows a
     * toast. onResume sets isInitSdk afterwards either way, so later resumes do not retry.
     */
    public final void initSdk() {
        EZOpenSDK.showSDKLog(true);
        Timber.e("accessToken=======" + (GlobalState.accessToken.length() > 0 ? "***" : ""));
        if (EZOpenSDK.initLib(MyApplication.getAppInstance(), GlobalState.appKey)) {
            EZOpenSDK.getInstance().setAccessToken(GlobalState.accessToken);
            loadDeviceList();
        } else {
            showToast(getString(R.string.sdkcshsb));
        }
    }

    /**
     * Tears down any current player, builds one for deviceSerial and channelNo, and attaches the
     * handler and surface. A channelNo that is not an integer makes Integer.parseInt throw before
     * a player exists, and that or any other failure ends in a toast.
     */
    public final void restart() {
        if (mEZPlayer != null) {
            mEZPlayer.stopRealPlay();
            mEZPlayer.release();
            mEZPlayer = null;
        }
        try {
            mEZPlayer = EZOpenSDK.getInstance().createPlayer(deviceSerial, Integer.parseInt(channelNo));
            mEZPlayer.setHandler(m_oHandler);
            mEZPlayer.setSurfaceHold(surfaceHolder);
            // The start runs 600 ms later on the main thread, posted through linQy. The null check
            // skips it if the player was released in that window, for example by onDestroyView.
            linQy.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mEZPlayer != null) {
                        mEZPlayer.startRealPlay();
                    }
                }
            }, 600);
        } catch (Exception ex) {
            ex.printStackTrace();
            showToast("播放失败");
        }
    }

    public final void onPlayStopped() {

    }

    /**
     * Set at the long-press that starts a cover pick. onActivityResult loads the picked bitmap
     * into it.
     */
    public ImageView coverImageView;

    /**
     * Checks player and status again. With storage access it saves at once. Otherwise it asks for
     * access, and the user must tap again after granting, because the grant callback does nothing.
     */
    public final void captureSnapshot() {
        if (mEZPlayer != null && status == 1) {
            if (PermissionUtils.isGranted(PermissionConstants.getPermissions("STORAGE"))) {
                savePicture();
            } else {
                requestStoragePermission();
            }
        } else {
            showToast(getString(R.string.czsb));
        }
    }

    /**
     * The rationale step always asks again. A denial opens the app's system settings page so
     * access can be switched on there.
     */
    public final void requestStoragePermission() {
        PermissionUtils.permission(PermissionConstants.getPermissions("STORAGE"))

                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(@NonNull UtilsTransActivity activity, @NonNull ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                })

                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied() {

                        showToast("无访问权限");

                        Intent intetn = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intetn.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        startActivity(intetn);
                    }

                })
                .request();

    }

    /**
     * Playback sound is closed while talk runs and opened again when it stops. In both methods,
     * isTalk and the icon are updated later by the handler, not here.
     */
    public final void startVoiceTalk() {
        if (mEZPlayer != null && status == 1) {
            mEZPlayer.closeSound();
            mEZPlayer.startVoiceTalk();
            mEZPlayer.setVoiceTalkStatus(true);
        } else {
            showToast(getString(R.string.qqbsxtyljh));
        }
    }

    public final void stopVoiceTalk() {
        if (mEZPlayer != null && status == 1) {
            mEZPlayer.stopVoiceTalk();
            mEZPlayer.openSound();
            mEZPlayer.setVoiceTalkStatus(false);
        } else {
            showToast(getString(R.string.qqbsxtyljh));
        }
    }

    /**
     * Writes the current frame as a JPEG at quality 100 into a subfolder of the public Pictures
     * directory, named by the current time in milliseconds, then registers it with the gallery. A
     * failure while writing shows a toast, and the stream is flushed and closed in finally.
     */
    public final void savePicture() {

        String photoPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
        ) + "/YingShiYunImage";
        File file_photo = new File(photoPath);
        if (!file_photo.exists()) {
            file_photo.mkdirs();
        }
        File file = new File(photoPath, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);

            mEZPlayer.capturePicture().compress(Bitmap.CompressFormat.JPEG, 100, out);

            saveImageToGallery(MyApplication.appContext, file.getPath());
            showToast(getString(R.string.tbybcz) + photoPath);
        } catch (Exception e) {
            showToast(getString(R.string.bcsb));
        } finally {
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 把图片登记到系统相册
    public static boolean saveImageToGallery(Context context, String filePath) {

        // Returns false for an empty path. From Android Q on, the existing file is copied into
        // MediaStore by insertImage, and false is returned if the file is missing or the insert
        // throws. Before Q, a row pointing at the file path is inserted and a media-scan broadcast
        // is sent, and this branch returns true without checking the insert.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        if (isQOrLater()) {
            if (!file.exists()) {
                return false;
            }
            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // 其次把文件插入到系统图库
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis() + "");
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            return true;
        }
    }

    /**
     * True from Android 10, API level 29, onwards.
     */
    public static boolean isQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Shows loading, then runs the SDK call on a new thread. restart is posted back to the main
     * looper because it touches views and the handler, and the fresh player picks up the new
     * level. On BaseException nothing is posted and status stays at 2.
     */
    public final void changeVideoLevel(final int level) {
        status = 2;
        refreshUI();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EZOpenSDK.getInstance().setVideoLevel(deviceSerial, Integer.parseInt(channelNo), level);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            restart();
                        }
                    });
                } catch (BaseException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * msg.obj must be an ErrorInfo, and a failed cast is caught by the handler. Only code 395452
     * is retried. With requestTime at 0, 1 and 2 the player restarts and the count rises, so the
     * fourth such error since the last reset shows the description and sets the count back to 0.
     * Any other code shows the description at once.
     */
    public final void handlePlayerError(Message msg) {
        ErrorInfo errorInfo = (ErrorInfo) msg.obj;
        int code = errorInfo.errorCode;
        String codestr = errorInfo.moduleCode;
        String description = errorInfo.description;
        String sulution = errorInfo.sulution;
        DebugLog.log("code" + code);
        DebugLog.log("codeStr" + codestr);
        DebugLog.log("description" + description);
        DebugLog.log("sulution" + sulution);
        if (code == 395452) {
            if(requestTime<3){
                status = 2;
                refreshUI();
                restart();
                requestTime++;
                Timber.e("重新播放视频，次数="+requestTime);
            }else{
                requestTime=0;
                showToast(description);
            }
        } else {
            showToast(description);
        }
    }

    /**
     * Opens the picker for a single image once the permission set is granted. The network
     * permissions are requested together with the storage or media set for the running version.
     */
    public final void requestPermissionsAndPickImage() {
        List<String> permissions = new ArrayList<>();
        // 确保有存储访问权限
        permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissions.add(Manifest.permission.INTERNET);
        permissions.add(Manifest.permission.ACCESS_WIFI_STATE);
        // Below TIRAMISU the legacy storage permissions are requested. From TIRAMISU on, the READ_MEDIA_*
        // permissions are requested. From TIRAMISU on, notifications are requested as well.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //允许程序发送通知
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        String[] strings = new String[permissions.size()];
        permissions.toArray(strings);
        PermissionUtils.permission(strings)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(@NonNull UtilsTransActivity activity, @NonNull ShouldRequest shouldRequest) {

                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        ImagePickerLauncher.launch(CameraFragment.this, mSelected, 1);
                    }

                    @Override
                    public void onDenied() {
                        // A denial of any permission in the set, notifications included, comes
                        // here. If image access was granted the picker still opens, and otherwise
                        // a toast says access is missing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                && PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                            ImagePickerLauncher.launch(CameraFragment.this, mSelected, 1);
                            return;
                        }
                        showToast(getString(R.string.wffwqx));
                    }
                }).request();
    }

}
