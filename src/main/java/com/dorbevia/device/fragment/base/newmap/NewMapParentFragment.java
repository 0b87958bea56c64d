/*
 * Hosts the farm map and the device-control panels in one fragment, swapping child fragments into
 * R.id.mapView, R.id.contorlView or R.id.contorlView2 through FragmentSwitcher. Clicks and
 * "MapEvent" bus messages call switchMapMode, which either swaps a map fragment in at once or
 * first fetches farm data with OkGo and does the swap inside the success callback. Each response
 * recomputes the bottom icon bar: six parallel arrays indexed 0..10 hold its names, icons,
 * selected flags, visible flags and views, and buildIconList redraws the bar from them. The device
 * panel shows a child chosen by MyApplication.deviceType, and currentDevType lets resumeFragments
 * and pauseFragments forward lifecycle calls to that same child. State shared with other code
 * lives in MyApplication statics: farmIdMap, deviceType, deviceNum and mapVisible.
 */
package com.dorbevia.device.fragment.base.newmap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.bean.MapEvent;
import com.base.ui.Fragment.BaseAppFragment;
import com.lib.fastkit.ui.view.CustomScroll;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.dorbevia.device.R;
import com.dorbevia.device.activity.m_sensor.web.SensorWebFragment;
import com.dorbevia.device.bean.newMap.GetPanoramaInfoBean;
import com.dorbevia.device.bean.newMap.NewMapBean;
import com.dorbevia.device.fragment.base.map.MapFragment;
import com.dorbevia.device.fragment.base.newmap.child.LeafletMapFragment;
import com.dorbevia.device.fragment.base.newmap.child.NewMapFragment;
import com.dorbevia.device.fragment.base.newmap.child.PhotoFragment;
import com.dorbevia.device.fragment.base.newmap.child.Web3DFragment;
import com.dorbevia.device.fragment.base.newmap.dv.CqFragment;
import com.dorbevia.device.fragment.base.newmap.dv.HSmartA32Fragment;
import com.dorbevia.device.fragment.base.newmap.dv.HSmartB32Fragment;
import com.dorbevia.device.fragment.base.newmap.dv.HSmartLiteFragment;
import com.dorbevia.device.fragment.base.newmap.dv.ISmartFragment;
import com.dorbevia.device.fragment.base.newmap.dv.QxzFragment;
import com.dorbevia.device.fragment.dsmart.new_main.NewDsStateFragment;
import com.dorbevia.device.fragment.fismart.new_main.NewFIStateFragment;
import com.dorbevia.device.fragment.ismart_a.new_main.NewIsStateFragment;
import com.dorbevia.device.fragment.nsmart.new_main.NewNsStateFragment;
import com.dorbevia.device.fragment.soil.SoilFragment;

import app.anim.AnimationUtils;

import app.net.DialogJsonCallback;

import fragment.FragmentSwitcher;

import mqtt2.MqttEventDispatcher;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Registered with ARouter under this path, so callers can create it by route string instead of by
 * class.
 */
@Route(path = "/device/NewMapFragment")
public class NewMapParentFragment extends BaseAppFragment {

    //地图容器
    @BindView(R.id.mapView)
    public FrameLayout mapView;

    //分区底部icon条
    @BindView(R.id.lin_bar)
    public LinearLayout linBar;

    /**
     * navNames, selectedIcons, defaultIcons, itemSelected, itemVisible and iconViews are parallel:
     * entry i of each describes nav item i, and all six have 11 entries. buildIconList loops over
     * navNames.length and indexes the others with the same i, so adding or removing an item means
     * changing all six together.
     */
    public String[] navNames = {"土壤", "调酸机", "消毒机", "气象站", "电磁阀", "摄像头", "施肥机", "虫情", "灌溉", "环控", "大地探针"};
    /**
     * Coloured icons, shown for selected items. toggleItem swaps between this array and
     * defaultIcons at the same index.
     */
    public Integer[] selectedIcons = {
            R.mipmap.map_nav_ic_sele_tr, R.mipmap.map_nav_ic_sele_tsj, R.mipmap.map_nav_ic_sele_xdj, R.mipmap.map_nav_ic_sele_qxz,
            R.mipmap.map_nav_ic_sele_dcf, R.mipmap.map_nav_ic_sele_sx, R.mipmap.map_nav_ic_sele_sfj, R.mipmap.map_nav_ic_sele_cq,
            R.mipmap.map_nav_ic_sele_gg, R.mipmap.map_nav_ic_sele_hk, R.mipmap.map_ddtz_y
    };
    public Integer[] defaultIcons = {
            R.mipmap.map_ic_nav__default_tr, R.mipmap.map_ic_nav__default_tsj, R.mipmap.map_ic_nav__default_xd, R.mipmap.map_ic_nav__default_qx,
            R.mipmap.map_ic_nav__default_dcf, R.mipmap.map_ic_nav__default_sxt, R.mipmap.map_ic_nav__default_sfj, R.mipmap.map_ic_nav__default_cq,
            R.mipmap.map_ic_nav__default_gg, R.mipmap.map_ic_nav__default_hk, R.mipmap.map_ddtz_n
    };
    /**
     * Item 0 starts unselected and the other ten start selected. This array object itself, not a
     * copy made here, is passed to PhotoFragment and posted with event code 4, so later writes
     * here change the array those receivers were given.
     */
    public boolean[] itemSelected = new boolean[]{false, true, true, true, true, true, true, true, true, true, true};
    /**
     * Only buildIconList reads these flags, to set each item VISIBLE or GONE. Changing one takes
     * effect on the next rebuild.
     */
    public boolean[] itemVisible = new boolean[]{false, true, true, true, true, true, true, true, true, true, true};
    /**
     * Filled by buildIconList. toggleItem reads from it, so buildIconList must have run first,
     * which onCreateView ensures.
     */
    public ImageView[] iconViews = new ImageView[11];

    /**
     * Receives the device fragment for every device type except 38, which goes to contorlView2.
     */
    @BindView(R.id.contorlView)
    public FrameLayout contorlView;//设备控制容器
    @BindView(R.id.lin_parent)
    public LinearLayout linParent;

    /**
     * Second panel, opened by openControl only when deviceType is -11 or 38.
     */
    @BindView(R.id.lin_parent2)
    public LinearLayout linParent2; // 第二个控制面板
    @BindView(R.id.contorlView2)
    public FrameLayout contorlView2; // 第二个设备容器

    @BindView(R.id.lin_icon)
    public LinearLayout linIcon;
    @BindView(R.id.lin_show)
    public LinearLayout linShow;
    @BindView(R.id.lin_tl)
    public LinearLayout linTl;
    @BindView(R.id.lin_view)
    public View linView;

    @BindView(R.id.iv_barShow)
    public ImageView ivBarShow;
    @BindView(R.id.scroll)
    public CustomScroll scroll;

    public View mapRootView;

    /**
     * Device fragments are created the first time their type is shown and then kept and reused for
     * the life of this fragment.
     */
    public ISmartFragment iSmartFragment;
    public NewIsStateFragment newIsStateFragment;
    public NewFIStateFragment newFiStateFragment;
    public HSmartB32Fragment hSmartB32Fragment;
    public HSmartA32Fragment hSmartA32Fragment;
    public HSmartLiteFragment hSmartLiteFragment;
    public NewNsStateFragment newNsStateFragment;
    public NewDsStateFragment newDsStateFragment;
    public CqFragment cqFragment;
    public QxzFragment qxzFragment;
    public SoilFragment soilFragment;
    public SensorWebFragment sensorWebFragment;
    /**
     * Replaced by each successful loadNewMap response. updateDeviceFlags dereferences it, so it
     * must be set before that method runs.
     */
    public NewMapBean mapData;//地图设备信息
    /**
     * Map child fragments. leafletMapFragment and photoFragment are rebuilt when their map type or
     * farm changes, while newMapFragment and web3DFragment are built once.
     */
    public LeafletMapFragment leafletMapFragment;
    public NewMapFragment newMapFragment;
    public PhotoFragment photoFragment;
    public Web3DFragment web3DFragment;

    ///////////////////////////////////////////////////////////////////////////
    // 布局
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public int getLayoutId() {
        return R.layout.new_map_fragment;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 点击事件
    ///////////////////////////////////////////////////////////////////////////
    @OnClick({R.id.iv_barShow, R.id.lin_tl, R.id.lin_view, R.id.lin_show, R.id.lin_view2})
    public void onClick(View view) {
        // Both panel-close ids hide their panel and then run onPanelClosed. iv_barShow toggles the
        // icon strip and flips the arrow image to match. lin_tl posts code 1 on the "MapEvent"
        // tag, the same tag onEventBusMessage subscribes to. lin_show opens the device panel for
        // the current device type.
        switch (view.getId()) {
            case R.id.lin_view:
                linParent.setVisibility(View.GONE);
                // Passing true makes the set share one interpolator, so the 250 ms slide and the
                // 250 ms fade run together.
                AnimationSet hideAnimationSet = new AnimationSet(true);
                hideAnimationSet.addAnimation(AnimationUtils.slideOutToBottom(250));
                hideAnimationSet.addAnimation(AnimationUtils.fadeOut(250));
                linParent.startAnimation(hideAnimationSet);

                onPanelClosed();
                break;
            case R.id.lin_view2:
                linParent2.setVisibility(View.GONE);
                AnimationSet hideAnimationSet2 = new AnimationSet(true);
                hideAnimationSet2.addAnimation(AnimationUtils.slideOutToBottom(250));
                hideAnimationSet2.addAnimation(AnimationUtils.fadeOut(250));
                linParent2.startAnimation(hideAnimationSet2);

                onPanelClosed();
                break;
            case R.id.iv_barShow:
                // The arrow image always follows the strip: ditu_ic_down while the strip is
                // hidden, map_ic_up while it is shown.
                if (linIcon.getVisibility() == View.VISIBLE) {
                    linIcon.setVisibility(View.GONE);
                    ivBarShow.setImageResource(R.mipmap.ditu_ic_down);
                } else {
                    linIcon.setVisibility(View.VISIBLE);
                    ivBarShow.setImageResource(R.mipmap.map_ic_up);
                }
                break;
            case R.id.lin_tl:
                EventBus.getDefault().post(new MapEvent(1, "回到全局"), "MapEvent");
                break;
            case R.id.lin_show:
                openControl();
                break;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 事件总线
    ///////////////////////////////////////////////////////////////////////////
    @Subscriber(tag = "MapEvent")
    public void onEventBusMessage(MapEvent event) {
        // Codes 0 to 3 and 5, 8, 9, 10, 11, 12 and 13 are handled here, and any other code, such
        // as the 4 posted by toggleItem, falls to the default branch and does nothing here. Modes
        // 2, 3 and 4 switch the map only after their network request succeeds.
        switch (event.getCode()) {
            case 0:
                // 隐藏底部栏
                linBar.setVisibility(View.GONE);
                break;
            case 1:
                // 隐藏分区底部栏
                linBar.setVisibility(View.GONE);
                //更换地图
                switchMapMode(0);
                // Cleared before pauseFragments, which has no photoModeOn check, so the photo and
                // 3D children and the current device child are still paused on this path.
                photoModeOn = false;
                pauseFragments();
                break;
            case 2:
                // 打开图片模式
                Timber.e("打开图片模式");
                switchMapMode(2);
                // Set as soon as the request starts, before the photo map has loaded, so a code 9
                // or 10 arriving meanwhile already sees photo mode on.
                photoModeOn = true;
                break;
            case 3:
                openControl();
                break;
            case 5:
                switchMapMode(1);
                break;
            case 8:
                // Shows the existing newMapFragment without creating it. onCreateView has already
                // created it through switchMapMode(0).
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.mapView, newMapFragment, "newMapFragment");
                break;
            case 9:
                //恢复子页面
                Timber.e("显示地图");
                // A shared static, so other code reads this fragment's map visibility from it.
                // resumeFragments still does nothing unless photo mode is on.
                MyApplication.mapVisible = true;
                resumeFragments();
                break;
            case 10:
                //暂停子页面
                Timber.e("隐藏地图");
                MyApplication.mapVisible = false;
                // Posted on every hide, whether or not photo mode is on. Only the pause below
                // depends on photoModeOn.
                MqttEventDispatcher.postEmptyTopicRequest();
                if (photoModeOn) {
                    pauseFragments();
                }
                break;
            case 11:
                // The event data must be an Integer. Any other type throws ClassCastException, and
                // null throws NullPointerException on unboxing. farmIdMap is the farmId sent by
                // every map request below.
                MyApplication.farmIdMap = (int) event.getData();
                break;
            case 12:
                switchMapMode(3);
                break;
            case 13:
                // mapType must be set before switchMapMode(4). loadLeafletMap passes it to
                // LeafletMapFragment when that fragment is created, which happens again whenever
                // the type differs from the one it was built with.
                mapType = (Integer) event.getData();
                switchMapMode(4);
                break;
            default:
                break;
        }
        // Runs after every code, including unknown ones, and logs both farm ids so a mismatch
        // between farmId and farmIdMap can be seen.
        Timber.e("地图调试_Code:" + event.getCode());
        Timber.e("地图调试_MyApplication.farmId:" + MyApplication.farmId);
        Timber.e("地图调试_MyApplication.farmIdMap:" + MyApplication.farmIdMap);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 主逻辑
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreateView(View view, Bundle bundle) {
        // Both bars start hidden: linBar is shown only after a map load succeeds, and linShow only
        // by openControl. The icon list is built before anything can call toggleItem, which reads
        // iconViews.
        linBar.setVisibility(View.GONE);
        linShow.setVisibility(View.GONE);
        buildIconList();
        switchMapMode(0);
        // Both callbacks only log, so scrolling has no other effect here.
        scroll.setScanScrollChangedListener(new CustomScroll.OnScanScrollChangedListener() {
            @Override
            public void onScrollToBottom() {
                Timber.e("Web===scroll滚动到底部");
            }

            @Override
            public void onScrollToTop() {
                Timber.e("Web===scroll滚动到顶部");
            }
        });

    }

    /**
     * Set by event code 13 and compared with leafletMapType to decide whether the Leaflet fragment
     * must be rebuilt.
     */
    public int mapType = 0;//选择地图图层的类型
    /**
     * True only between codes 2 and 1. resumeFragments returns at once while it is false, and code
     * 10 pauses children only while it is true.
     */
    public boolean photoModeOn = false;
    /**
     * The mapType the current leafletMapFragment was built with.
     */
    private int leafletMapType;
    /**
     * The farmIdMap the current photoFragment was built for.
     */
    private int photoFarmId;

    /**
     * Modes 0 and 1 swap their fragment in at once. Modes 2, 3 and 4 start a request, and the swap
     * happens only inside its onSuccess, so the previous map stays if that callback never runs.
     * Any other mode only logs.
     */
    public final void switchMapMode(int mapMode) {
        Timber.e("地图模式=" + mapMode);
        switch (mapMode) {
            case 1: // 复杂地图（旧地图）
                // A new MapFragment is built on every switch to mode 1, so each one uses the
                // farmIdMap current at that moment. Only the latest instance is kept in
                // mapFragment.
                mapFragment = new MapFragment(MyApplication.farmIdMap);
                // FragmentSwitcher receives a new instance on each call, with the same tag as
                // before.
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.mapView, mapFragment, "mapFragment");
                Timber.e("更换为旧地图");
                break;
            case 2: // 图片模式
                loadNewMap();
                break;
            case 0: // 默认地图
                // Created once and reused, so returning to the default map keeps this fragment's
                // state.
                if (newMapFragment == null) {
                    newMapFragment = new NewMapFragment();
                }
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.mapView, newMapFragment, "newMapFragment");
                break;
            case 3://3D网页地图
                loadPanoramaAndShow();
                break;
            case 4:
                Timber.e("FarmID==========" + MyApplication.farmId);
                loadLeafletMap();
                break;
        }
    }

    public boolean showDefault = true;

    /**
     * Rebuilds the strip from scratch, and removeAllViews keeps repeated calls from adding
     * duplicates. Every rebuild leaves the strip hidden, even if the user had opened it.
     */
    public final void buildIconList() {
        linIcon.removeAllViews();
        for (int i = 0; i < navNames.length; i++) {
            // With a null parent, the layout_* attributes on the item's root are not applied, so
            // the LinearLayout uses its default params when addView adds it.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.map_icon, null);
            LinearLayout linItem = itemView.findViewById(R.id.lin_item);
            // Copied to a final local so each click lambda keeps its own index and not the loop
            // counter.
            final int index = i;
            linItem.setOnClickListener(v -> toggleItem(index));
            ImageView iv = itemView.findViewById(R.id.iv_item);
            // Stored so toggleItem can change this image later without searching the layout.
            iconViews[i] = iv;
            TextView tv = itemView.findViewById(R.id.tv_item);

            // 默认使用选中状态的彩色图标
            iv.setImageResource(selectedIcons[i]);

            tv.setText(navNames[i]);
            // Hidden items stay in linIcon with GONE visibility, so child positions in linIcon
            // still line up with the array indexes.
            if (itemVisible[i]) {
                linItem.setVisibility(View.VISIBLE);
            } else {
                linItem.setVisibility(View.GONE);
            }
            linIcon.addView(itemView);
        }
        linIcon.setVisibility(View.GONE);
    }


    /**
     * Flips one item and posts the whole selection array as event code 4. For index 3, if
     * itemSelected[3] was true it becomes false, the icon becomes defaultIcons[3], and the event
     * carries the array with entry 3 false. This fragment's own subscriber ignores code 4.
     */
    public final void toggleItem(int index) {
        itemSelected[index] = !itemSelected[index];
        // 切换时：选中 -> 彩色图，未选中 -> 灰色图
        iconViews[index].setImageResource(itemSelected[index]
                ? selectedIcons[index]
                : defaultIcons[index]);

        EventBus.getDefault().post(new MapEvent(4, itemSelected), "MapEvent");
    }

    /**
     * For types -11 and 38 only the second panel is used, and each toggle closes the other panel
     * first. showDeviceControl has no case for -11, so that type reaches its default branch.
     */
    public final void openControl() {
        Timber.e("openControl===");
        linShow.setVisibility(View.VISIBLE);
        // 设备类型 -11 与 38 使用第二个面板
        if (MyApplication.deviceType == -11 || MyApplication.deviceType == 38) {
            togglePanel2();
        } else {
            toggleParentPanel();
        }
    }

    /**
     * Does nothing when newMapFragment has not been created.
     */
    public void refreshNewMap() {
        if (newMapFragment != null) newMapFragment.resetZoom();
    }

    /**
     * Holds -1 until the first showDeviceControl call. After that it holds the last shown type,
     * including a type with no fragment.
     */
    public int currentDevType = -1; // 记录当前展示的设备类型

    /**
     * Records the type first, so resume and pause target the same child later. Each case creates
     * its fragment on first use; on later calls it calls onResume on the existing instance
     * directly before switching it in. Types 28 and 29 share soilFragment. Only type 38 targets
     * contorlView2.
     */
    public final void showDeviceControl() {
        Timber.e("设备开启检测1=" + MyApplication.deviceType);
        Timber.e("设备开启检测2=" + MyApplication.deviceNum);
        currentDevType = MyApplication.deviceType; // 记录当前类型

        switch (MyApplication.deviceType) {
            case 38:
                if (sensorWebFragment == null) {
                    sensorWebFragment = new SensorWebFragment(true);
                } else {
                    // This is a direct method call and not a lifecycle transition, so the fragment
                    // manager's own state for this child does not change.
                    sensorWebFragment.onResume();
                }
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.contorlView2, sensorWebFragment, "sensorWebFragment");
                break;
            case 6:
                if (qxzFragment == null) {
                    qxzFragment = new QxzFragment();
                } else {
                    qxzFragment.onResume();
                }
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.contorlView, qxzFragment, "qxzFragment");
                break;
            case 23:
                if (cqFragment == null) {
                    cqFragment = new CqFragment();
                } else {
                    cqFragment.onResume();
                }
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.contorlView, cqFragment, "cqFragment");
                break;
            case 14:
                if (iSmartFragment == null) {
                    iSmartFragment = new ISmartFragment();
                } else {
                    iSmartFragment.onResume();
                }
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.contorlView, iSmartFragment, "iSmartFragment");
                break;
            case 15:
                if (newFiStateFragment == null) {
                    newFiStateFragment = new NewFIStateFragment(false);
                } else {
                    newFiStateFragment.onResume();
                }
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.contorlView, newFiStateFragment, "fiSmartFragment");
                break;
            case 16:
                if (hSmartB32Fragment == null) {
                    hSmartB32Fragment = new HSmartB32Fragment();
                } else {
                    hSmartB32Fragment.onResume();
                }
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.contorlView, hSmartB32Fragment, "hSmartB32Fragment");
                break;
            case 17:
                if (newNsStateFragment == null) {
                    newNsStateFragment = new NewNsStateFragment(false);
                } else {
                    newNsStateFragment.onResume();
                }
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.contorlView, newNsStateFragment, "nSmartFragment");
                break;
            case 18:
                if (newDsStateFragment == null) {
                    newDsStateFragment = new NewDsStateFragment(false);
                } else {
                    newDsStateFragment.onResume();
                }
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.contorlView, newDsStateFragment, "dSmartFragment");
                break;
            case 19:
                if (hSmartA32Fragment == null) {
                    hSmartA32Fragment = new HSmartA32Fragment();
                } else {
                    hSmartA32Fragment.onResume();
                }
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.contorlView, hSmartA32Fragment, "hSmartA32Fragment");
                break;
            case 20:
                if (hSmartLiteFragment == null) {
                    hSmartLiteFragment = new HSmartLiteFragment();
                } else {
                    hSmartLiteFragment.onResume();
                }
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.contorlView, hSmartLiteFragment, "hSmartLiteFragment");
                break;
            case 26:
                if (newIsStateFragment == null) {
                    newIsStateFragment = new NewIsStateFragment(false);
                } else {
                    newIsStateFragment.onResume();
                }
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.contorlView, newIsStateFragment, "iSmartAFragment");
                break;
            case 28:
            case 29:
                if (soilFragment == null) {
                    soilFragment = new SoilFragment();
                } else {
                    soilFragment.onResume();
                }
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.contorlView, soilFragment, "soilFragment");
                break;
            default:
                // currentDevType already holds the unknown type, so later resume and pause calls
                // find no matching case and do nothing for device children.
                showToast("未发现该设备类型！");
                break;
        }
    }

    // 恢复当前显示的子页面
    public final void resumeFragments() {
        // Returns unless photo mode is on and at least one of the photo or 3D fragments exists.
        // After that each existing base fragment is resumed, then the device child matching
        // currentDevType.
        if (!photoModeOn || (photoFragment == null && web3DFragment == null)) return;

        // 基础组件恢复
        if (photoFragment != null) photoFragment.onResume();
        if (web3DFragment != null) web3DFragment.onResume();

        // 设备组件恢复 - 根据当前激活的设备类型选择性恢复
        if (currentDevType != -1) {
            // Only the types listed get a call. Any other currentDevType, including -1, forwards
            // nothing.
            switch (currentDevType) {
                case 28:
                case 29:
                    if (soilFragment != null) soilFragment.onResume();
                    break;
                case 14: // ISmart
                    if (iSmartFragment != null) iSmartFragment.onResume();
                    break;
                case 26: // ISmartA
                    if (newIsStateFragment != null) newIsStateFragment.onResume();
                    break;
                case 15: // FiSmart
                    if (newFiStateFragment != null) newFiStateFragment.onResume();
                    break;
                case 16: // HSmartB32
                    if (hSmartB32Fragment != null) hSmartB32Fragment.onResume();
                    break;
                case 19: // HSmartA32
                    if (hSmartA32Fragment != null) hSmartA32Fragment.onResume();
                    break;
                case 20: // HSmartLite
                    if (hSmartLiteFragment != null) hSmartLiteFragment.onResume();
                    break;
                case 17: // NSmart
                    if (newNsStateFragment != null) newNsStateFragment.onResume();
                    break;
                case 18: // DSmart
                    if (newDsStateFragment != null) newDsStateFragment.onResume();
                    break;
                case 23: // Cq
                    if (cqFragment != null) cqFragment.onResume();
                    break;
                case 6: // Qxz
                    if (qxzFragment != null) qxzFragment.onResume();
                    break;
            }
        }
    }

    public final void pauseFragments() {
        // Unlike resumeFragments, this does not check photoModeOn. Code 10 checks it before
        // calling, while code 1 calls without checking.
        if (photoFragment == null && web3DFragment == null) return;

        // 基础组件暂停
        if (photoFragment != null) photoFragment.onPause();
        if (web3DFragment != null) web3DFragment.onPause();
        Timber.e("开启的设备类型=" + currentDevType);
        // 设备组件暂停 - 根据当前设备类型
        if (currentDevType != -1) {
            // Mirrors the switch in resumeFragments, so adding a device type means adding it to
            // both switches and to showDeviceControl.
            switch (currentDevType) {
                case 28:
                case 29:
                    if (soilFragment != null) soilFragment.onPause();
                    break;
                case 14: // ISmart
                    if (iSmartFragment != null) iSmartFragment.onPause();
                    break;
                case 26: // ISmartA
                    if (newIsStateFragment != null) newIsStateFragment.onPause();
                    break;
                case 15: // FiSmart
                    if (newFiStateFragment != null) newFiStateFragment.onPause();
                    break;
                case 16: // HSmartB32
                    if (hSmartB32Fragment != null) hSmartB32Fragment.onPause();
                    break;
                case 19: // HSmartA32
                    if (hSmartA32Fragment != null) hSmartA32Fragment.onPause();
                    break;
                case 20: // HSmartLite
                    if (hSmartLiteFragment != null) hSmartLiteFragment.onPause();
                    break;
                case 17: // NSmart
                    if (newNsStateFragment != null) newNsStateFragment.onPause();
                    break;
                case 18: // DSmart
                    if (newDsStateFragment != null) newDsStateFragment.onPause();
                    break;
                case 23: //Cq
                    if (cqFragment != null) cqFragment.onPause();
                    break;
                case 6: //Qxz
                    if (qxzFragment != null) qxzFragment.onPause();
                    break;
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 切换面板显示
    ///////////////////////////////////////////////////////////////////////////
    public final void toggleParentPanel() {
        // 当打开第一个面板时，确保第二个面板是关闭的
        linParent2.setVisibility(View.GONE);

        // Panel 2 is hidden without animation before panel 1 toggles. Opening starts the show
        // animation and then loads the device fragment into contorlView, while closing animates
        // out and calls onPanelClosed. For example, with panel 1 GONE and deviceType 6, panel 1
        // becomes visible and qxzFragment is switched in.
        if (linParent.getVisibility() != View.VISIBLE) {
            // 先设置可见，添加动画
            linParent.setVisibility(View.VISIBLE);
            AnimationSet showAnimationSet = new AnimationSet(true);
            showAnimationSet.addAnimation(AnimationUtils.slideInFromBottom(250));
            showAnimationSet.addAnimation(AnimationUtils.fadeIn(250));
            linParent.startAnimation(showAnimationSet);

            showDeviceControl();
        } else {
            // 反向动画：slideOut+fadeOut
            linParent.setVisibility(View.GONE);
            AnimationSet hideAnimationSet = new AnimationSet(true);
            hideAnimationSet.addAnimation(AnimationUtils.slideOutToBottom(250));
            hideAnimationSet.addAnimation(AnimationUtils.fadeOut(250));
            linParent.startAnimation(hideAnimationSet);

            onPanelClosed();
        }
    }

    public final void togglePanel2() {
        // 当打开第二个面板时，确保第一个面板是关闭的
        linParent.setVisibility(View.GONE);

        // Same flow as toggleParentPanel, mirrored onto panel 2 and its container.
        if (linParent2.getVisibility() != View.VISIBLE) {
            // 先设置可见，添加动画
            Timber.e("显示===========" + linParent2.getVisibility());
            linParent2.setVisibility(View.VISIBLE);
            AnimationSet showAnimationSet = new AnimationSet(true);
            showAnimationSet.addAnimation(AnimationUtils.slideInFromBottom(250));
            showAnimationSet.addAnimation(AnimationUtils.fadeIn(250));
            linParent2.startAnimation(showAnimationSet);

            showDeviceControl();
        } else {
            // 反向动画：slideOut+fadeOut
            Timber.e("隐藏===========");
            linParent2.setVisibility(View.GONE);
            AnimationSet hideAnimationSet = new AnimationSet(true);
            hideAnimationSet.addAnimation(AnimationUtils.slideOutToBottom(250));
            hideAnimationSet.addAnimation(AnimationUtils.fadeOut(250));
            linParent2.startAnimation(hideAnimationSet);

            onPanelClosed();
        }
    }

    /**
     * Called after every close path, both close clicks and both toggles. Its body is empty, so
     * closing currently runs no extra step.
     */
    public final void onPanelClosed() {
    }

    // 复杂地图控制（旧地图）
    public MapFragment mapFragment;


    /**
     * Clears all 11 selected and visible flags, then sets only the items backed by the response,
     * so items absent from the data end up hidden. Types map as: 28 and 29 to 0, 17 to 1, 18 to 2,
     * 6 to 3, 15 to 6, 23 to 7, 14 and 26 to 8, 16, 19 and 20 to 9, and 38 to 10. A non-empty
     * video list sets 5. For example, one video plus one type 19 device with two valves sets 4, 5
     * and 9 only.
     */
    public final void updateFromPanorama(GetPanoramaInfoBean.DataBeanX data) {
        // 初始化状态
        for (int i = 0; i < itemSelected.length; i++) {
            itemSelected[i] = false;
            itemVisible[i] = false;
        }

        // 摄像头
        if (data.getVideoList() != null && !data.getVideoList().isEmpty()) {
            itemSelected[5] = true;
            itemVisible[5] = true;//摄像头
        }


        // 设备状态
        if (data.getDeviceList() != null) {
            boolean hasDcf = false;
            // Repeated types simply set the same flag again, and types with no case set no type
            // flag.
            for (GetPanoramaInfoBean.DataBeanX.DeviceListBean dev : data.getDeviceList()) {
                int type = dev.getDevType();

                switch (type) {
                    case 14:
                        itemSelected[8] = true;
                        itemVisible[8] = true;
                        break;
                    case 16:  // HSmartB32
                    case 19:  // HSmartA32
                    case 20:  // HSmartLite
                        itemSelected[9] = true;
                        itemVisible[9] = true;
                        break;
                    case 17:
                        itemSelected[1] = true;
                        itemVisible[1] = true;
                        break;
                    case 18:
                        itemSelected[2] = true;
                        itemVisible[2] = true;
                        break;
                    case 6:
                        itemSelected[3] = true;
                        itemVisible[3] = true;
                        break;
                    case 23:  // Cq
                        itemSelected[7] = true;
                        itemVisible[7] = true;
                        break;
                    case 15: // FiSmart
                        itemSelected[6] = true;
                        itemVisible[6] = true;
                        break;
                    case 38: //大地探针
                        itemSelected[10] = true;
                        itemVisible[10] = true;
                        break;
                    case 28:
                    case 29:
                        itemSelected[0] = true;
                        itemVisible[0] = true;
                        break;
                    case 26://灌溉
                        itemSelected[8] = true;
                        itemVisible[8] = true;
                }
                // The loop body only sets hasDcf, so it becomes true once any device has at least
                // one valve. getValveList is iterated directly, so it must not be null.
                for (GetPanoramaInfoBean.DataBeanX.DeviceListBean.ValveListBean valve :dev.getValveList()) {
                    hasDcf = true;
                }

            }

            if (hasDcf) {
                itemSelected[4] = true;
                itemVisible[4] = true;
            }
        }

        // Rebuilding applies the new visibility, and it also resets every icon image to the
        // coloured version.
        buildIconList();
    }


    // 根据地图数据刷新设备图标状态
    public final void updateDeviceFlags() {
        // 初始化状态
        itemSelected[1] = false;//调酸机
        // Clears indices 1, 2, 3, 6, 7, 8 and 9, and clears 5 only when the video list is empty.
        // Indices 0, 4 and 10 keep their previous values, and nothing here sets 5 to true.
        // mapData, its data, VideoList and device list must all be non-null.
        itemVisible[1] = false;//调酸机
        itemSelected[2] = false;//消毒机
        itemVisible[2] = false;//消毒机
        itemSelected[3] = false;//气象站
        itemVisible[3] = false;//气象站

        if (mapData.getData().VideoList.size() <= 0) {
            itemSelected[5] = false;
            itemVisible[5] = false;//摄像头
        }
        itemSelected[8] = false;//灌溉
        itemVisible[8] = false;//灌溉
        itemSelected[6] = false;//施肥机
        itemVisible[6] = false;//施肥机
        itemSelected[7] = false;//Cq
        itemVisible[7] = false;//Cq
        itemSelected[9] = false;//环控
        itemVisible[9] = false;//环控


        // 设备状态
        for (NewMapBean.DataBeanX.DeviceListBean dev : mapData.getData().getDeviceList()) {
            // Uses the same type-to-index mapping as updateFromPanorama for types 6, 14, 15, 16,
            // 17, 18, 19, 20, 23 and 26. Valves and types 28, 29 and 38 are not examined here.
            if (dev.getDevType() == 14) {
                itemSelected[8] = true;
                itemVisible[8] = true;
            }
            if (dev.getDevType() == 26) {
                itemSelected[8] = true;
                itemVisible[8] = true;
            }
            if (dev.getDevType() == 15) {
                itemSelected[6] = true;
                itemVisible[6] = true;
            }
            if (dev.getDevType() == 23) {
                itemSelected[7] = true;
                itemVisible[7] = true;
            }
            if (dev.getDevType() == 16 || dev.getDevType() == 19 || dev.getDevType() == 20) {
                itemSelected[9] = true;
                itemVisible[9] = true;
            }
            if (dev.getDevType() == 17) {
                itemSelected[1] = true;
                itemVisible[1] = true;
            }
            if (dev.getDevType() == 18) {
                itemSelected[2] = true;
                itemVisible[2] = true;
            }
            if (dev.getDevType() == 6) {
                itemSelected[3] = true;
                itemVisible[3] = true;
            }
        }
        buildIconList();
    }

    public final void loadNewMap() {
        // The farmId sent is MyApplication.farmIdMap, which event code 11 sets. The request is
        // tagged with this fragment.
        GetRequest request = OkGo.get(MyApplication.appHelper.imageMapInfoUrl).tag(this);
        // Captured before the request, so onSuccess compares against the farm this request was
        // sent for, even if code 11 changes farmIdMap before the response arrives.
        final int farmId = MyApplication.farmIdMap;
        request.params("farmId", MyApplication.farmIdMap)
                .execute(new DialogJsonCallback<NewMapBean>(getActivity()) {
                    @Override
                    public void onSuccess(Response<NewMapBean> response) {
                        // Flags are recomputed before any new PhotoFragment is built, so the new
                        // instance gets the updated itemSelected array. A reused instance keeps
                        // its old mapData.
                        mapData = response.body();
                        updateDeviceFlags();

                        // 确保 photoFragment 每个农场只初始化一次
                        if (photoFragment == null || photoFarmId != farmId) {
                            // PhotoFragment gets mapData and itemSelected when it is created,
                            // which happens again whenever the farm changes. The previous
                            // farm's page is taken off, so its timers stop with it.
                            if (photoFragment != null) {
                                getChildFragmentManager().beginTransaction().remove(photoFragment).commitAllowingStateLoss();
                            }
                            photoFragment = new PhotoFragment(mapData, itemSelected);
                            photoFarmId = farmId;
                        }

                        // Runs on every success, including when the existing fragment is reused
                        // for the same farm.
                        FragmentSwitcher.switchFragment(
                                getChildFragmentManager(),
                                R.id.mapView,
                                photoFragment,
                                "photoFragment"
                        );


                        // The bar is shown only after a successful load.
                        linBar.setVisibility(View.VISIBLE);
                    }
                });
    }

    public final void loadLeafletMap() {
        // Loads device info for MyApplication.farmIdMap, refreshes the icon flags, and then shows
        // the Leaflet map for the current mapType.
        GetRequest request = OkGo.get(MyApplication.appHelper.farmMapDeviceInfoUrl).tag(this);
        request.params("farmId", MyApplication.farmIdMap)
                .execute(new DialogJsonCallback<GetPanoramaInfoBean>(getActivity()) {
                    @Override
                    public void onSuccess(Response<GetPanoramaInfoBean> response) {
                        // The body and its data are dereferenced without a check, so the response
                        // must contain them.
                        GetPanoramaInfoBean panoramaData = response.body();
                        updateFromPanorama(panoramaData.getData());
                        // Rebuilt only when none exists or mapType changed. For example, code 13
                        // with 2 builds a type 2 fragment, a second code 13 with 2 reuses it, and
                        // a later code 13 with 1 removes it and builds a type 1 fragment.
                        // commitAllowingStateLoss lets the removal commit even after state has
                        // been saved.
                        if (leafletMapFragment == null || leafletMapType != mapType) {
                            if (leafletMapFragment != null) {
                                getChildFragmentManager().beginTransaction().remove(leafletMapFragment).commitAllowingStateLoss();
                            }
                            leafletMapFragment = new LeafletMapFragment(mapType);
                            leafletMapType = mapType;
                        }
                        FragmentSwitcher.switchFragment(
                                getChildFragmentManager(),
                                R.id.mapView,
                                leafletMapFragment,
                                "leafletMapFragment"
                        );
                        // Shown only after the fragment switch, so a failed request leaves the bar
                        // as it was.
                        linBar.setVisibility(View.VISIBLE);

                    }
                });
    }

    public final void loadPanoramaAndShow() {
        // Fetches from the panorama endpoint but uses the same GetPanoramaInfoBean handling as
        // loadLeafletMap for the icon flags, then shows the 3D page.
        GetRequest request = OkGo.get(MyApplication.appHelper.panoramaInfoUrl).tag(this);
        request.params("farmId", MyApplication.farmIdMap)
                .execute(new DialogJsonCallback<GetPanoramaInfoBean>(getActivity()) {
                    @Override
                    public void onSuccess(Response<GetPanoramaInfoBean> response) {
                        GetPanoramaInfoBean panoramaData = response.body();
                        updateFromPanorama(panoramaData.getData());
                        addWeb3DFragment();
                    }
                });
    }

    /**
     * The 3D fragment is built once and reused for every later call, whatever farmIdMap is at that
     * point.
     */
    public final void addWeb3DFragment() {
        if (web3DFragment == null) {
            web3DFragment = new Web3DFragment();
        }
        FragmentSwitcher.switchFragment(
                getChildFragmentManager(),
                R.id.mapView,
                web3DFragment,
                "web3DFragment"
        );
        // Shown here, and not in loadPanoramaAndShow, so it runs on each call to addWeb3DFragment.
        linBar.setVisibility(View.VISIBLE);
    }


}
