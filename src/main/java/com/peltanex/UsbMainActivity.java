/*
 * Runs a USB serial session through the `UartManager` singleton: it sends hex commands and
 * collects the replies. It delivers those replies to a `UsbFragment` under a topic tag.
 * `onCreateView` injects route extras, adds the fragment, initialises the manager and registers a
 * listener that opens each attached device. Opening a device registers a data callback and sets
 * the port to 57600 baud, 8 data bits, 1 stop bit, no parity. A send marks a command as running.
 * Received chunks are appended to `receivedData`, and the first chunk schedules one timer task.
 * After `delayTime` ms that task forwards the gathered hex on the UI thread, optionally filtered
 * by prefix, and resets the flags for the next reply.
 */
package com.peltanex;

import usbexc.ChipException;
import usbexc.PermissionException;
import usbexc.StateException;

import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseAppActivity;
import com.peltanex.bean.SerialBaudBean;
import com.peltanex.fragment.UsbFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import fragment.FragmentSwitcher;
import usb.hex.HexUtils;
import json.JsonUtil;
import timber.log.Timber;
import titleBar.DataCallback;
import callback.SerialEventListener;
import titleBar.UsbListener;
import chip.ChipType;
import uart.manager.UartManager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/usb/UsbMainActivity")
public class UsbMainActivity extends BaseAppActivity {

    /**
     * Filled by `ARouter.inject` in `onCreateView` from the "type" extra, then passed to the
     * `UsbFragment` constructor; it stays 0 when the extra is absent.
     */
    @Autowired(name = "type")
    public int type = 0;
    public String logTag = "USB串口日志_";
    public UsbDevice usbDevice = null;
    /**
     * Changed only through `setConnected`, so the fragment's state display follows it.
     */
    public boolean connected = false;
    /**
     * 响应的tag
     */
    public String topic = "";
    /**
     * 命令是否执行中
     */
    public boolean commandRunning = false;
    /**
     * 定时检测返回数据
     */
    public Timer timer = new Timer();
    /**
     * 定时器执行时间
     */
    public int delayTime = 50;
    /**
     * 定时器默认执行时间
     */
    public int defaultDelayTime = 50;
    /**
     * 指令过滤数组
     */
    public String[] filters = new String[]{};
    /**
     * 状态过滤数组
     */
    public String[] statusFilters = new String[]{};
    /**
     * 指令过滤的offsetPos
     */
    public int filterOffset = 0;
    /**
     * 指令状态过滤的offsetPos
     */
    public int statusFilterOffset = 0;
    /**
     * 是否匹配到过滤指令
     */
    public boolean matchedFilter = false;
    /**
     * 是否匹配到过滤状态
     */
    public boolean matchedStatus = false;
    /**
     * 接受16进制数据
     */
    public String receivedData = "";
    /**
     * 第一包数据
     */
    public boolean firstPacket = true;

    public UsbFragment usbFragment;

    /**
     * 是否过滤相同数据
     */
    public boolean filterDuplicates = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_usb;
    }

    /**
     * `super` is not called, so the back action is left wholly to the fragment; with no fragment,
     * back does nothing.
     */
    @Override
    public void onBackPressed() {
        if (usbFragment != null) {
            usbFragment.handleBack();
        }
    }

    /**
     * 黑色字体
     *
     * @return
     */
    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return true;
    }

    /**
     * 沉浸式状态栏
     *
     * @return
     */
    @Override
    public boolean translucentStatusBar() {
        return true;
    }

    @Override
    public void onCreateView() {
        // Injection must come before `initFragment`, because the fragment is built with `type`.
        ARouter.getInstance().inject(this);
        initFragment();
        initUsb();
    }

    @Override
    public void onDestroy() {
        // Releases the current device, then every manager connection, then stops the timer so no
        // pending check runs after destruction.
        super.onDestroy();
        releaseDevice();
        UartManager.getInstance().disconnectAll(MyApplication.getAppInstance());
        timer.cancel();
    }


    /**
     * 释放串口
     */
    public final void releaseDevice() {
        // Disconnects only when the manager reports the held device as connected, so calling this
        // twice is harmless.
        if (UartManager.getInstance().isConnected(usbDevice)) {
            UartManager.getInstance().disconnect(usbDevice);
        }
    }

    /**
     * 打开串口设备
     *
     * @param usbDevice
     */
    public void openDevice(@NonNull UsbDevice usbDevice) {
        // Checked despite the annotation, because `openFirstDevice` and the listener pass the
        // `usbDevice` field, which can be null.
        if (usbDevice == null) {
            showToast("未发现设备");
            return;
        }

        if (UartManager.getInstance().isConnected(usbDevice)) {
            showToast("当前设备已经打开");
            return;
        }

        try {
            // On success the data callback is registered before the port is configured. `isOpen`
            // false keeps `configureSerial` silent. A `PermissionException` requests access, and
            // `onPermissionResult` later calls this again.
            if (UartManager.getInstance().connect(usbDevice)) {
                showToast("连接成功");
                registerDataListener(usbDevice);
                //设置默认波特率
                configureSerial(57600, false);

                //连接成功
                setConnected(true);

            } else {
                showToast("连接失败");

                setConnected(false);
            }
        } catch (ChipException e) {
            Timber.e(logTag + e.getMessage());
        } catch (PermissionException e) {
            //申请权限
            requestUsbPermission(usbDevice);
        } catch (StateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies only the first `length` bytes, so `onDataReceived` gets an array sized to the
     * received data.
     */
    public final void registerDataListener(UsbDevice usbDevice) {
        try {
            UartManager.getInstance().registerDataCallback(usbDevice, new DataCallback() {
                @Override
                public void onData(int serialNumber, byte[] data, int length) {
                    //收到数据
                    byte[] bytes = new byte[length];
                    System.arraycopy(data, 0, bytes, 0, length);
                    onDataReceived(usbDevice, serialNumber, bytes, length);
                }
            });
        } catch (Exception e) {
            Timber.e(logTag + e.getMessage());
        }
    }

    public final void registerStatusListener(UsbDevice usbDevice) {
        try {
            // Modem status changes are only logged, and the error callbacks are empty.
            UartManager.getInstance().registerModemCallback(usbDevice, new SerialEventListener() {
                @Override
                public void onModemStatusChanged(int serialNumber, boolean isOpenUID, boolean isPlugoutUID, boolean isCTSRaised, boolean isRINGRaised) {
                    Timber.e(logTag + "设备状态" + "serialNumber=" + serialNumber + "isDCDRaised=" + isOpenUID + "isDSRRaised=" + isPlugoutUID + "isCTSRaised=" + isCTSRaised + "isRINGRaised=" + isRINGRaised);
                }

                @Override
                public void onOverrunError(int serialNumber) {
                }

                @Override
                public void onParityError(int serialNumber) {
                }

                @Override
                public void onFrameError(int serialNumber) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 申请串口权限
     *
     * @param usbDevice
     */
    public final void requestUsbPermission(@NonNull UsbDevice usbDevice) {
        try {
            UartManager.getInstance().requestPermission(this, usbDevice);
        } catch (Exception e) {
            Timber.d(logTag + e.getMessage());
        }
    }

    /**
     * 打开第一个利用的串口设备
     */
    public final void openFirstDevice() {
        // Stores the first listed device in the field before opening it; an empty list shows a
        // toast and changes nothing.
        try {
            ArrayList<UsbDevice> usbDeviceList = UartManager.getInstance().getUsbDevices();
            //获取匹配到的设备
            if (usbDeviceList.size() == 0) {
                showToast(logTag + "no matched devices");
                return;
            }
            usbDevice = usbDeviceList.get(0);
            if (usbDevice != null) {
                //打开设备
                openDevice(usbDevice);
            }
        } catch (Exception e) {
            Timber.e(logTag + e.getMessage());
        }
    }

    /**
     * 发送命令，实际应用场景中可能会先轮询发送某些命令，待命令有响应后再发送某些命令
     *
     * @param sendContent
     */
    public void sendCommand(String topic, String sendContent) {
        // Accepts only pairs of hex digits: "A1b2" passes and "ABC" fails on its odd length. An
        // empty string would match, but the `isEmpty` check rejects it first.
        String matchTag = "([0-9a-fA-F]{2})*";
        if (!commandRunning) {
            if (TextUtils.isEmpty(sendContent)) {
                showToast("发送内容为空");
                return;
            } else if (!sendContent.matches(matchTag)) {
                showToast("发送内容不符合HEX规范");
                return;
            }
            //清空指令过滤
            filters = new String[]{};
            byte[] bytes = HexUtils.hexToBytes(sendContent);
            // Writes to serial number 0 of the held device. `writeData` returns -2 when it catches
            // an exception, so only a positive count arms `topic` and `commandRunning`.
            int len = writeData(usbDevice, 0, bytes, bytes.length);
            Timber.e(logTag + "发送字节长度=" + len);
            if (len > 0) {
                //匹配tag
                this.topic = topic;
                //命令执行中
                commandRunning = true;
            }
        } else {
            showToast("命令执行中，请勿频繁发送命令。");
        }
    }

    /**
     * 发送命令，实际应用场景中可能会先轮询发送某些命令，待命令有响应后再发送某些命令
     *
     * @param sendContent
     */
    public void sendCommandWithFilter(String topic, String sendContent, int delayTime, String[] arrayFilters) {
        // Same checks and write as `sendCommand`, but the given delay and filters stay in effect
        // for the reply check.
        String matchTag = "([0-9a-fA-F]{2})*";
        if (!commandRunning) {
            if (TextUtils.isEmpty(sendContent)) {
                showToast("发送内容为空");
                return;
            } else if (!sendContent.matches(matchTag)) {
                showToast("发送内容不符合HEX规范");
                return;
            }
            //设置定时器的延时时间
            this.delayTime = delayTime;
            //设置过滤数组
            this.filters = arrayFilters;
            Timber.e("过滤数组=" + JsonUtil.toJson(this.filters));
            byte[] bytes = HexUtils.hexToBytes(sendContent);
            int len = writeData(usbDevice, 0, bytes, bytes.length);
            Timber.e(logTag + "发送字节长度=" + len);
            if (len > 0) {
                //匹配tag
                this.topic = topic;
                //命令执行中
                commandRunning = true;
            }
        } else {
            showToast("命令执行中，请勿频繁发送命令。");
        }
    }

    /**
     * Frees the channel for the next send; `firstPacket` and `receivedData` are left as they are.
     */
    public void onResponseTimeout(String logStr) {
        commandRunning = false;
        Timber.e(logTag + "-超时未响应主题-" + logStr);
    }

    /**
     * 配置串口波特率
     *
     * @param bound
     */
    public void configureSerial(int bound, boolean isOpen) {
        // Always targets the held device on serial number 0; `isOpen` only decides whether result
        // toasts appear.
        applySerialConfig(usbDevice, 0, createSerialConfig(bound), isOpen);
    }

    /**
     * 配置定时器执行时间
     *
     * @param delayTime
     */
    public void setDelayTime(int delayTime) {
        // Setting both makes the value apply at once and also become the delay restored after a
        // filter match.
        this.defaultDelayTime = delayTime;
        this.delayTime = delayTime;
        Timber.e(logTag + "设置delayTime=" + this.delayTime);
    }

    /**
     * 配置状态主题
     *
     * @param statusFilters
     */
    public void setStatusFilters(String[] statusFilters) {
        this.statusFilters = statusFilters;
    }

    /**
     * 配置串口参数
     *
     * @param serialBaudBean
     * @param isOpen
     * @return
     */
    public boolean applySerialConfig(UsbDevice usbDevice, int serialNumber, SerialBaudBean serialBaudBean, boolean isOpen) {
        try {
            // Any exception yields false without a toast, even when `isOpen` is true.
            boolean result = UartManager.getInstance().configureSerial(usbDevice,
                    serialNumber,
                    serialBaudBean.getBaud(),
                    serialBaudBean.getData(),
                    serialBaudBean.getStop(),
                    serialBaudBean.getParity(),
                    serialBaudBean.isFlow());


            if (isOpen) {
                if (result) {
                    showToast("设置成功");
                    Timber.e(logTag + "配置串口波特率成功");
                } else {
                    showToast("设置失败");
                    Timber.e(logTag + "配置串口波特率失败");
                }
            }

            return result;
        } catch (Exception e) {
            Timber.d(logTag + e.getMessage());
            return false;
        }
    }

    /**
     * 设置offset位置
     *
     * @param statusFilterOffset
     * @param filterOffset
     */
    public void setFilterOffsets(int statusFilterOffset, int filterOffset) {
        // Both offsets count hex characters, two per byte, in `receivedData`.
        this.statusFilterOffset = statusFilterOffset;
        this.filterOffset = filterOffset;
    }

    /**
     * 返回包格式
     *
     * @param usbDevice
     * @param serialNumber
     * @param bytes
     * @param length
     */
    public final void onDataReceived(@NonNull UsbDevice usbDevice, int serialNumber, byte[] bytes, int length) {
        // Null or zero-length chunks are ignored and do not start a check.
        if (bytes == null) {
            return;
        }
        if (length == 0) {
            return;
        }
        String dataHex = HexUtils.toHexTruncated(bytes, length);

        Timber.e(logTag + "返回数据分包=" + dataHex);
        // Only the first chunk since the last check clears the buffer and schedules the timer.
        // Later chunks just append, so a reply split over three reads within 50 ms reaches the
        // fragment as one string.
        if (firstPacket) {
            firstPacket = false;
            //进入倒计时前，先清空字符串
            receivedData = "";
            receivedData += dataHex;
            //开始倒计时，检查是否超时
            scheduleResponseCheck();
        } else {
            // The chunk is compared with the whole buffer, not with the previous chunk. With
            // chunks "AA", "AA", "BB", "AA", the second is dropped and the buffer ends as
            // "AABBAA".
            if (filterDuplicates) {
                if (!receivedData.equals(dataHex)) {
                    receivedData += dataHex;
                } else {
                    Timber.e("------已过滤掉相同数据------");
                }
            } else {
                receivedData += dataHex;
            }
        }

    }

    /**
     * 倒计时检测（根据你的发送是否响应超时的大小，来设置这个倒计时时间，以及倒计时的频率）
     */
    public final void scheduleResponseCheck() {
        // One-shot task after `delayTime` ms; its body is posted to the UI thread, so fragment
        // updates and flag resets run on the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The flag resets at the end sit inside this check, so with no fragment
                        // `commandRunning` and `firstPacket` keep their values.
                        if (usbFragment != null) {
                            if (filters.length == 0) {
                                Timber.e("------有效返回数据=" + receivedData);
                                usbFragment.updateReadHex(topic, receivedData);
                            } else {
                                // Both flags are recomputed on every run, and any single matching
                                // entry sets its flag. With `filterOffset` 2, the reply "AA0102"
                                // matches the filter "01".
                                matchedFilter = false;
                                matchedStatus = false;
                                //匹配过滤指令
                                for (String filter : filters) {
                                    // A response shorter than filterOffset characters does not
                                    // match. Matching ignores case and counts
                                    // offsets in hex characters, so offset 2 skips the first byte.
                                    if (receivedData.length() >= filterOffset && receivedData.toLowerCase().substring(filterOffset).startsWith(filter.toLowerCase())) {
                                        matchedFilter = true;
                                    }
                                }

                                //匹配过滤状态
                                for (String filter : statusFilters) {
                                    // Status replies go to the fixed topic "statusTopic". A reply
                                    // can match both arrays, and the fragment then receives it
                                    // twice.
                                    if (receivedData.length() >= statusFilterOffset && receivedData.toLowerCase().substring(statusFilterOffset).startsWith(filter.toLowerCase())) {
                                        matchedStatus = true;
                                    }
                                }
                                //匹配过滤指令
                                if (matchedFilter) {
                                    Timber.e("------有效返回数据=" + receivedData);
                                    usbFragment.updateReadHex(topic, receivedData);
                                    //恢复默认的定时时间
                                    delayTime = defaultDelayTime;
                                }
                                //匹配过滤状态
                                if (matchedStatus) {
                                    Timber.e("------状态数据有效返回数据=" + receivedData);
                                    usbFragment.updateReadHex("statusTopic", receivedData);
                                }
                            }
                            //设置执行中为false
                            commandRunning = false;
                            //设置为true
                            firstPacket = true;
                        }
                    }
                });
            }
            //这个超时时间，根据你的发送是否响应超时的大小，来设置这个倒计时时间，以及倒计时的频率
        }, delayTime);
    }

    /**
     * 创建串口配置 默认 8 1 无校验
     *
     * @param baud
     */
    public final SerialBaudBean createSerialConfig(int baud) {
        // Every field except baud is fixed: 8 data bits, 1 stop bit, parity 0 and no flow control.
        SerialBaudBean bean = new SerialBaudBean();
        bean.setBaud(baud);
        bean.setData(8);
        bean.setStop(1);
        bean.setParity(0);
        bean.setFlow(false);
        return bean;
    }

    /**
     * 连接状态
     *
     * @param connected
     */
    public final void setConnected(boolean connected) {
        // Keeps the field and the fragment's display in step; it does nothing to the actual
        // connection.
        this.connected = connected;
        if (usbFragment != null) {
            usbFragment.updateState(connected);
        }
    }

    /**
     * 写入数据
     *
     * @param bytes
     */
    public int writeData(UsbDevice usbDevice, int serialNumber, @NonNull byte[] bytes, int dataLength) {
        try {
            // Passes 2000 as the write timeout argument; exceptions are turned into -2 rather than
            // thrown.
            return UartManager.getInstance().writeData(usbDevice, serialNumber, bytes, dataLength, 2000);
        } catch (Exception e) {
            Timber.d(logTag + "写入数据=" + e.getMessage());
            return -2;
        }
    }

    /**
     * 是否支持USB Host
     *
     * @return
     */
    public boolean hasUsbHost() {
        // Asks the package manager whether the system feature for USB host mode is present.
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST);
    }

    /**
     * 判断字符串是否都为0
     *
     * @param str
     * @return
     */
    public boolean isAllZeros(String str) {
        // 使用正则表达式匹配全为0的情况
        return str.matches("0+");
    }

    public void setFilterDuplicates(boolean isFilter) {
        this.filterDuplicates = isFilter;
    }

    /**
     * 初始化USB
     */
    public final void initUsb() {

        // The manager is initialised with the application context, and the fixed device
        // configuration and chip type are set before the host check.
        UartManager.getInstance().init(MyApplication.getAppInstance());
        UartManager.setDebug(true);
        UartManager.setDeviceConfig(0x1a86, 0x55d8, ChipType.CHIP_CH9101UH);

        // Without USB host support the process ends here, and no device listener is registered.
        if (!hasUsbHost()) {
            showToast("系统不支持USB Host功能");
            System.exit(0);
        } else {
            //注册监听
            registerUsbListener();
        }
    }

    public final void initFragment() {
        if (usbFragment == null) {
            // Builds and adds the fragment only once, into the container given by the
            // `base_container_fi` id.
            usbFragment = new UsbFragment(type);
            FragmentSwitcher.addFragment(this, com.dorbevia.device.R.id.base_container_fi, usbFragment, "usbFragment");
        }
    }


    public final void registerUsbListener() {
        // Attach stores the device in the field and opens it. Detach only updates the connection
        // state; the device is not released here. A granted permission reopens the device held in
        // the field, not the callback's argument.
        UartManager.getInstance().setListener(new UsbListener() {
            @Override
            public void onDeviceAttached(UsbDevice usbDevice) {
                //设备插入
                Timber.e(logTag + "设备插入=" + usbDevice.getDeviceName());
                UsbMainActivity.this.usbDevice = usbDevice;
                openDevice(UsbMainActivity.this.usbDevice);
            }

            @Override
            public void onDeviceDetached(UsbDevice usbDevice) {
                //设备拔出
                Timber.e(logTag + "设备拔出=" + usbDevice.getDeviceName());
                setConnected(false);
            }

            @Override
            public void onPermissionResult(UsbDevice usbDevice, boolean isGranted) {
                //请求打开设备权限结果
                Timber.e(logTag + "请求打开设备权限结果=" + usbDevice.getDeviceName() + "结果=" + isGranted);

                if (isGranted) {
                    //申请权限成功
                    openDevice(UsbMainActivity.this.usbDevice);
                } else {
                    //申请权限失败
                    showToast("请从新插入设备");

                    setConnected(false);
                }
            }
        });
    }


}
