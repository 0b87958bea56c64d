/*
 * Runs a Bluetooth LE session with one device and bridges it to the app's event bus. onCreateView
 * builds the title bar and tab pages, then connects to the BleDevice passed as the "device" intent
 * extra. Service discovery picks the service, notify and write characteristics by UUID fragments,
 * and onReady subscribes to notifications. Commands arrive as SEND_JSON or SEND_HEX events tagged
 * "ToConnectionDvBaseActivity" and are written as hex bytes. Notified hex chunks collect in
 * gpiotypes until a quiet gap ends the reply. Replies, write results, subscription success and
 * page changes are all posted under the tag "ConnectionDvBaseActivity".
 */
package com.ixreno;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ble.config.BleConfigPages;
import app.nfc.transfer.HexCodec;
import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteEntityCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.EntityData;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

import com.base.ui.activity.BaseAppActivity;
import com.google.android.material.tabs.TabLayout;
import com.peltanex.R;

import app.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import timber.log.Timber;

public class ConnectionDvBaseActivity extends BaseAppActivity {

    public String logTag = "BLE:";

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public List<Fragment> fragments = new ArrayList<>();
    public String[] tabTitles = null;
    public Ble<BleDevice> bleManager;
    public BleDevice connectedDevice;
    public TextView titleView;
    public TextView leftView;
    public TextView rightView;
    /**
     * Codes posted outward for write and subscription results; they share the event2.ApiResult
     * code space with the command and reply codes below.
     */
    public static final int WRITE_SUCCESS = 1;
    public static final int WRITE_FAILED = 2;
    public static final int NOTIFY_SUCCESS = 3;

    /**
     * SEND_JSON and SEND_HEX are the only codes onEventBusMessage acts on, and JSON_REPLY or
     * HEX_REPLY is the matching code handleResponse posts back.
     */
    public static final int SEND_JSON = 1001;
    public static final int JSON_REPLY = 1002;

    public static final int SEND_HEX = 1003;
    public static final int HEX_REPLY = 1004;

    /**
     * Posted when a tab is selected, carrying the page index as a string.
     */
    public static final int PAGE_SELECTED = 2001;


    public int selectedIndex = 0;
    public TitleBar titleBar;

    /**
     * Filled by onServicesDiscovered; the UUIDs below stay null until a matching service or
     * characteristic has been seen.
     */
    public List <BluetoothGattService> services = new ArrayList<>();
    public UUID serviceUuid;
    public UUID writeUuid = null;
    public UUID notifyUuid = null;

    /**
     * waitingReply is set by receiveData when a reply starts and cleared by handleResponse.
     * gpiotypes is the hex buffer of the reply being received, and response holds the last
     * completed reply.
     */
    public boolean waitingReply = false;
    public String gpiotypes = "";
    public String response = "";
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so
     * replyTimeoutTask runs on the main thread.
     */
    public Handler handler = new Handler();

    /**
     * One-second fallback scheduled by receiveData, which ends a reply whose length never produced
     * a short final packet.
     */
    public Runnable replyTimeoutTask = new Runnable() {
        @Override
        public void run() {

                Timber.e(logTag + "定时返回");
                handleResponse();

        }
    };


    /**
     * Chosen by the last command sent, so a reply is decoded as text after SEND_JSON and passed on
     * as raw hex after SEND_HEX.
     */
    public boolean jsonMode= true;


    /**
     * Builds the title bar whose title shows connectStatus and subscribeStatus joined by "|"; the
     * three TextViews are kept so the BLE callbacks can rewrite them later.
     */
    public final void initTitle(){

        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setLeftText("")
                .setTitle("连接中...|订阅中...")
                .setRightText("")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {




                    }
                }).createPresenter();
        titleView = titleBar.getTitleText();
        leftView = titleBar.getLeftText();
        rightView= titleBar. getRightText();


    }


    @Override
    public int getLayoutId() {
        // This layout must contain R.id.tablayout and R.id.viewpager, which initView looks up.
        return R.layout.activity_sensor;
    }



    /**
     * setupTabs must run before updateTabs(0), since updateTabs only styles tabs that already
     * exist. With fewer than two titles the tab strip is hidden, but the pager is still filled.
     */
    public final void initView() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        BleConfigPages bleConfig = BleConfigPages.getInstance();
        tabTitles =  bleConfig. getTitles();
        if(tabTitles.length<2)
        {
            tabLayout. setVisibility(View.GONE);
        }

        setupTabs();
        updateTabs(0);
        setupViewPager();
    }



    /**
     * Synchronized on the activity, like appendHexData, so no chunk can be appended between
     * copying gpiotypes and clearing it. It may run on the Timer thread or the main thread, and it
     * posts from whichever thread calls it. Empty results are dropped, and replyTag is echoed back
     * so the sender can match the reply.
     */
    public final synchronized void handleResponse()
    {
        response = gpiotypes;

        gpiotypes = "";
        waitingReply = false;

        Timber.e(logTag + "设备应答结果=" + response);

        if (jsonMode)
        {
            // In JSON mode the reply hex is decoded back to text through HexCodec, and nothing is
            // posted if that text comes out empty.
            String jsStr = HexCodec.hexToGbkString(response);
            Timber.e(logTag + "设备应答结果=" + jsStr   );
            if (!jsStr.equals("")) {
                org.simple.eventbus.EventBus.getDefault().post(new event2.ApiResult(JSON_REPLY,  jsStr,   replyTag), "ConnectionDvBaseActivity");
            }

        }
        else
        {
            if (!response.equals("")) {
                org.simple.eventbus.EventBus.getDefault().post(new event2.ApiResult(HEX_REPLY,  response,   replyTag), "ConnectionDvBaseActivity");
            }


        }
    }

    @Override
    public void onCreateView() {

        // The title is built first so titleView exists when connection callbacks update it;
        // connecting comes last, after the views are ready.
        initTitle();
        initView();


        // 进入连接设备界面，先获取蓝牙管理对象
        connectDevice();

    }

    @Override
    public void onDestroy() {

        // Cancels a pending connection or drops a live one, unregisters connectCallback, and stops
        // the reply timer. The timer is handled under the same lock appendHexData uses, so it
        // cannot be replaced while being cancelled.
        BleConfigPages bleConfigPages = BleConfigPages.getInstance();
        bleConfigPages. clearFragments();
        super.onDestroy();
        if (connectedDevice != null) {
            if (connectedDevice.isConnecting()) {
                bleManager.cancelConnecting(connectedDevice);
            } else if (connectedDevice.isConnected()) {
                bleManager.disconnect(connectedDevice);
            }
        }
        bleManager.cancelCallback(connectCallback);
        synchronized (this) {
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
        }
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }


    /**
     * Receives commands posted with the tag "ToConnectionDvBaseActivity". The event's message
     * becomes replyTag and its data is the payload string; any other code is ignored.
     */
    @org.simple.eventbus.Subscriber(
            tag = "ToConnectionDvBaseActivity"
    )
    public void onEventBusMessage(event2.ApiResult event) {


        int code = event.getCode();
        switch (code) {

            case SEND_JSON:

                {

                    jsonMode = true;
                    replyTag = event.getMessage();
                    String jsonStr = (String) event.getData();
                    Timber.e(logTag + "发送json=" + jsonStr   );

                    this.sendJson(jsonStr);



                    break;
                }

            case SEND_HEX:
            {

                jsonMode = false;
                replyTag = event.getMessage();
                String hexStr = (String) event.getData();
                Timber.e(logTag + "发送hexStr=" + hexStr   );

                this.sendHex(hexStr);



                break;
            }


        }
    }


    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }


    /**
     * bleManager is assigned before the early return, so onDestroy still has a manager when no
     * device extra was passed.
     */
    public final void connectDevice() {
        // 获取BluetoothManager
        bleManager = Ble.getInstance();
        connectedDevice = getIntent().getParcelableExtra("device");
        if (connectedDevice == null) return;

        bleManager.connect(connectedDevice, connectCallback);
    }

    /**
     * Drives the whole session: it updates the title on state changes, resolves UUIDs on
     * discovery, and subscribes to notifications once ready.
     */
    public BleConnectCallback<BleDevice> connectCallback = new BleConnectCallback<BleDevice>() {
        @Override
        public void onConnectionChanged(BleDevice device) {
            // A state matching none of the three branches leaves the previous connectStatus text
            // in place.
            if (device.isConnected()) {
                connectStatus = "已连接";
            } else if (device.isConnecting()) {
                connectStatus = "连接中...";
            } else if (device.isDisconnected()) {
                connectStatus = "未连接";
            }

            if (titleView != null) titleView.setText(connectStatus + "|" + subscribeStatus);
        }

        @Override
        public void onConnectCancel(BleDevice device) {
            super.onConnectCancel(device);
            Timber.e(logTag + "onConnectCancel: " + device.getBleName());
        }

        @Override
        public void onServicesDiscovered(BleDevice device, BluetoothGatt gatt) {
            super.onServicesDiscovered(device, gatt);
            // Discovered services are appended to services, and the scan covers every service's
            // characteristics, not only the fff0 one. When several UUIDs contain a fragment, the
            // last one matched wins; for example, a standard 16-bit UUID such as
            // 0000fff1-0000-1000-8000-00805f9b34fb matches "fff1".
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    services.addAll(gatt.getServices());
                    for (BluetoothGattService service : services)
                    {
                        if(service.getUuid().toString().contains("fff0" ))
                        {
                            serviceUuid = service.getUuid();
                        }
                        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics())
                        {
                            String uuidStr = characteristic.getUuid().toString();

                            if(uuidStr.contains("fff1" ))
                            {
                                notifyUuid = characteristic.getUuid();
                            }
                            if(uuidStr.contains("fff2" ))
                            {
                                writeUuid = characteristic.getUuid();
                            }

                        }
                    }

                }
            });
        }

        @Override
        public void onConnectFailed(BleDevice device, int errorCode) {
            super.onConnectFailed(device, errorCode);
            Timber.e(logTag + "连接异常，异常状态码:" + errorCode);
        }

        @Override
        public void onReady(BleDevice device) {
            super.onReady(device);




            // Subscribes using serviceUuid and notifyUuid, so it depends on the discovery runnable
            // having already assigned them on the main thread.
            bleManager.enableNotifyByUuid(device,
                    true,
                    serviceUuid ,
                    notifyUuid ,
                    new BleNotifyCallback<BleDevice>() {
                        @Override
                        public void onChanged(BleDevice device, final BluetoothGattCharacteristic characteristic) {

                            // Only non-empty values from a characteristic whose UUID contains
                            // "fff1" are buffered, as uppercase or lowercase hex per ByteUtils.
                            UUID uuid = characteristic.getUuid();
                            String dataStr = ByteUtils.bytes2HexStr(characteristic.getValue());
                            if (uuid.toString().contains("fff1" ) && !dataStr.equals("")) {

                                appendHexData(dataStr);
                            }
                        }

                        @Override
                        public void onNotifySuccess(BleDevice device) {
                            super.onNotifySuccess(device);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Subscribers learn the channel is usable from NOTIFY_SUCCESS;
                                    // the title text is updated in the same main-thread step.
                                    org.simple.eventbus.EventBus.getDefault().post(new event2.ApiResult(NOTIFY_SUCCESS, "订阅成功"), "ConnectionDvBaseActivity");

                                    subscribeStatus = "订阅成功";

                                    if (titleView != null)
                                        titleView.setText(connectStatus + "|" + subscribeStatus);

                                }
                            });


                            Timber.e(logTag + "onNotifySuccess: " + device.getBleName());

                        }

                    }
            );

        }

    };

    public String  connectStatus="连接中...";

    public String  subscribeStatus="订阅中...";

    /**
     * Reports write outcomes as WRITE_SUCCESS or WRITE_FAILED events with empty data. Progress and
     * cancel are only logged.
     */
    public BleWriteEntityCallback<BleDevice> writeCallback = new BleWriteEntityCallback<BleDevice>() {
        @Override
        public void onWriteCancel() {
            Timber.e(logTag + "发送取消");

        }

        @Override
        public void onWriteFailed() {
            org.simple.eventbus.EventBus.getDefault().post(new event2.ApiResult(WRITE_FAILED, ""), "ConnectionDvBaseActivity");

            Timber.e(logTag + "发送失败");
        }

        @Override
        public void onWriteProgress(double current) {

            Timber.e(logTag + "当前发送进度:" + current * 100);
        }

        @Override
        public void onWriteSuccess() {

            org.simple.eventbus.EventBus.getDefault().post(new event2.ApiResult(WRITE_SUCCESS, ""), "ConnectionDvBaseActivity");

            Timber.e(logTag + "发送成功");
        }
    };

    public String replyTag = "";


    /**
     * Writes nothing when buildEntity returns null; otherwise the result arrives through
     * writeCallback.
     */
    public final void writeData(boolean autoWrite, String data ) {


        EntityData entityData = buildEntity(autoWrite, data );
        if(entityData== null){
            return;
        }

        bleManager.writeEntity(entityData, writeCallback);

    }

    /**
     * The data string must be hex, since it is converted to raw bytes before being split into
     * 20-byte packets sent 25 ms apart. For example, 45 bytes go out as 20, 20 and 5.
     */
    public final EntityData buildEntity(boolean autoWrite, String data ) {
        final String str = data;

        byte[] bytes = ByteUtils.hexStr2Bytes(str);
        Log.e(logTag,"发送的16进制数据: " + str);
        Log.e(logTag,"发送的长度: " + bytes.length);
        // Returns null when no device is connected. The
        // write always goes to the first connected device.
        List<BleDevice> connectedDevices = bleManager.getConnectedDevices();
        if (connectedDevices == null || connectedDevices.isEmpty()) {
            return null;
        }
        BleDevice bleDevice = connectedDevices.get(0);
        return new EntityData.Builder()
                .setAutoWriteMode(autoWrite)   //是否开启自动发送，true为自动，false为手动
                .setAddress(bleDevice.getBleAddress()) //发给指定对象
                .setData(bytes)     //要发的数据
                .setPackLength(20)  //数据包的内容包长度
                .setDelay(25)        //发送的时间间隔。单位：毫秒
                .build();
    }

    /**
     * The JSON text is turned into a hex string first, so both send paths reach writeData as hex,
     * always in manual write mode.
     */
    public void sendJson(String json) {
        String hexStr = HexCodec.stringToHex(json);
        writeData(false, hexStr);
    }

    public void sendHex(String hexStr ) {
        writeData(false, hexStr);
    }


    /**
     * Collects a reply in 20-byte packets, which are 40 hex characters each. A total that is not a
     * multiple of 40 means a short last packet arrived, so the reply ends at once. For example, 40
     * plus 12 characters gives 52 % 40 = 12 and finishes immediately, while exactly 80 characters
     * waits for the one-second timeout.
     */
    public final void receiveData(String s) {

        if (!waitingReply) {

            waitingReply = true;

            // The timeout is posted on the handler inside runOnUiThread, so it is scheduled from
            // the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    handler.postDelayed(replyTimeoutTask, 1000);
                }
            });
        }

        gpiotypes = gpiotypes + s;
        if (gpiotypes.length() % 40 > 0) {
            handler.removeCallbacks(replyTimeoutTask);
            Timber.e(logTag + "直接返回");
            handleResponse();
        }
    }


    public Timer timer;

    /**
     * Ends a reply after 200 ms with no new chunk: each call cancels the previous Timer and starts
     * a new one. For example, chunks at 0, 30 and 60 ms are joined and handled at about 260 ms.
     */
    public final synchronized void appendHexData(String dataStr) {
        gpiotypes = gpiotypes + dataStr;
        if(timer!= null){
            timer.cancel();
            timer.purge();
        }

        timer = new Timer();

        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                handleResponse();


            }

        }, 200);



    }


    /**
     * Fragments come from BleConfigPages in the same order as its titles, so tab index and page
     * index line up.
     */
    public final void setupViewPager() {
        fragments.clear();

        BleConfigPages bleConfig = BleConfigPages.getInstance();
        fragments.addAll( bleConfig.createFragments());

        //预加载Fragment
        viewPager.setOffscreenPageLimit(6);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override  //position滑动的位置，positionOffset偏移量，positionOffsetPixels偏移的像素值
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicator and title colours in step when the user swipes the pager
                // instead of tapping a tab.
                tabLayout.setScrollPosition(position, 0, true);
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the others
        // stay started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        tabLayout.setUnboundedRipple(true);  //设置极大值课扩大波纹的大小

    }

    /**
     * Requires every tab to carry the tablayout_ble custom view that setupTabs gives it. The
     * selected tab gets white text and a visible underline, and all others get colorTable text and
     * a hidden line.
     */
    public final void updateTabs(int position) {
        selectedIndex = position ;
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabCustom = tab.getCustomView();
            TextView tvTitle = tabCustom.findViewById(R.id.tv_tab_title);
            View lineView = tabCustom.findViewById(R.id.v_line);
            if (position == i) {
                tvTitle.setTextColor(getResources().getColor(R.color.white));  //设置选中TextView内容的颜色
                lineView.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setTextColor(getResources().getColor(R.color.colorTable));  //设置未选中TextView内容的颜色
                lineView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void setupTabs() {
        // Adds one tab with a custom view per title, in title order.
        for(String title :  tabTitles) {
            TabLayout.Tab tab = tabLayout.newTab();
              tab.setCustomView(R.layout.tablayout_ble);
            TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
            tvTitle.setText(title);
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //通过它可以获取到当前选中tab的位置
                int position = tab.getPosition();
                // Moving the pager also fires its onPageSelected listener, so updateTabs runs
                // again there with the same position.
                viewPager.setCurrentItem(position);
                updateTabs(position);
                Timber.e("页面索引=" + position);

                // This listener already runs on the main thread, so runOnUiThread posts
                // PAGE_SELECTED immediately rather than queueing it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        org.simple.eventbus.EventBus.getDefault().post(new event2.ApiResult(PAGE_SELECTED, position +""), "ConnectionDvBaseActivity");

                    }
                });



            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
    }

}
