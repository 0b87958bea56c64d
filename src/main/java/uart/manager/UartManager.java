/*
 * Keeps one shared manager that turns Android USB devices into open serial wrappers and routes
 * every port-level call to the right wrapper. init must run first, with the Application, to get
 * the UsbManager and register the broadcast receiver. After that, requestPermission and connect
 * add entries to deviceMap. Each read, write, modem, flow-control and GPIO method looks up the
 * device there, checks the port index against the wrapper's port count where it applies, and
 * delegates. The receiver reports attach, detach and permission events back through the
 * UsbListener methods. Those methods filter by the registered VID/PID keys, tear down state on
 * detach and forward to the app's listener.
 */
package uart.manager;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

import androidx.annotation.NonNull;

import app.codec.LogUtil;
import app.codec.UsbHelper;
import app.grid.CellMap;
import app.grid.KeyRegistry;
import app.usb.UsbSerialDevice;
import app.usb.driver.ChipDetector;
import cn.wch.uartlib.receiver.UsbReceiver;
import status.ChannelStatus;
import titleBar.DataCallback;
import callback.SerialEventListener;
import titleBar.UsbListener;
import chip.ChipType;
import usb.gpio2.GpioConfig;
import usb.gpio2.GpioDirection;
import usb.gpio2.GpioInfo;
import usbexc.ChipException;
import usbexc.PermissionException;
import usbexc.StateException;
import error.ErrorType;
import state.SerialStateManager;
import state.DeviceStateManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class UartManager implements UsbListener {
    public UsbManager usbManager;
    /**
     * Process-wide setting stored here only; callers read it back with getTimeout, and it is
     * volatile so a write on one thread is visible to readers on others.
     */
    public static volatile int timeout;
    public static volatile boolean debug;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before
     * construction has completed.
     */
    public static volatile UartManager instance;
    public UsbReceiver usbReceiver;

    public boolean receiverRegistered = false;

    public static void setDebug(boolean debug) {
        UartManager.debug = debug;
    }

    public static void setTimeout(int timeout) {
        UartManager.timeout = timeout;
    }

    /**
     * Writes a static on UsbSerialDevice, so it affects every wrapper built later, across all
     * devices.
     */
    public static void setBufferSize(int size) {
        UsbSerialDevice.bufferSize = size;
    }

    /**
     * Adds the VID/PID pair to KeyRegistry; onDeviceAttached and onPermissionResult only forward
     * events for devices whose pair was registered here.
     */
    public static void setDeviceFilter(int vid, int pid) {
        KeyRegistry.addKey(vid, pid);
    }

    /**
     * Registers the pair as a filter and also records which ChipType the pair maps to in CellMap.
     */
    public static void setDeviceConfig(int vid, int pid, ChipType chipType) {
        setDeviceFilter(vid, pid);
        CellMap.putCell(vid, pid, chipType);
    }

    /**
     * The first null check skips the lock once the instance exists; the second, inside the lock,
     * stops two racing threads from each creating an instance.
     */
    public static UartManager getInstance() {
        if (instance == null) {
            synchronized (UartManager.class) {
                if (instance == null) {
                    instance = new UartManager();
                }
            }
        }
        return instance;
    }

    public static int getTimeout() {
        return timeout;
    }

    public static boolean isDebug() {
        return debug;
    }

    /**
     * Throws StateException when the device has no wrapper, so a false result means only that the
     * wrapper reports not ready; the GPIO methods turn false into a generic Exception.
     */
    public boolean checkConnected(UsbDevice device) throws Exception {
        UsbSerialDevice xgDevice = deviceMap.get(device);
        if (xgDevice != null)
            return xgDevice.isReady();
        throw new StateException("the usbDevice isn't connected");
    }

    /**
     * Only a connected device can take a callback, because the listener is stored on its wrapper;
     * an unknown device raises ChipException here, not StateException.
     */
    public void registerDataCallback(@NonNull UsbDevice device, DataCallback callback) throws Exception {
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice != null) {
            usbSerialDevice.setDataListener(callback);
            LogUtil.logDebug("register data callback");
        } else
            throw new ChipException("the device isn't connected");
    }

    public void registerModemCallback(@NonNull UsbDevice device, SerialEventListener callback) throws Exception {
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice != null) {
            usbSerialDevice.setStatusListener(callback);
            LogUtil.logDebug("register modem callback");
        } else
            throw new StateException("the usbDevice isn't connected");
    }

    /**
     * Silently does nothing for a device that has no wrapper, so disconnect and
     * handlePassiveDisconnect can call it unconditionally.
     */
    public void removeCallbacks(@NonNull UsbDevice device) {
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice != null) {
            usbSerialDevice.setDataListener(null);
            usbSerialDevice.setStatusListener(null);
            LogUtil.logDebug("remove data callback");
        }
    }

    /**
     * The receiverRegistered guard stops a second init from registering a second receiver;
     * usbManager is simply replaced on each call.
     */
    public void init(Application context) {
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (!receiverRegistered)
            this.registerUsbReceiver(context);
    }

    /**
     * False both when the device was never connected and when its wrapper exists but reports it is
     * not open.
     */
    public boolean isConnected(@NonNull UsbDevice device) {
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice == null)
            return false;
        return usbSerialDevice.isOpen();
    }

    /**
     * Each permission request takes a fresh code from requestCodes, starting at 110. The first
     * request uses 110 and the next 111, so concurrent requests never share one. Nothing is
     * requested if permission is already held.
     */
    public void requestPermission(@NonNull Context context, @NonNull UsbDevice usbDevice) throws Exception {
        if (usbManager == null)
            throw new StateException("invoke method init() firstly in Application");
        if (!UsbHelper.hasUsbPermission(usbManager, usbDevice))
            UsbHelper.requestUsbPermission(usbManager, context, usbDevice, requestCodes.getAndIncrement());
    }

    /**
     * Returns true on every path that does not throw. An already-open device is reused rather than
     * opened twice. open runs before put, so if open throws, deviceMap stays unchanged.
     */
    public boolean connect(@NonNull UsbDevice usbDevice) throws StateException, PermissionException, ChipException {
        if (usbManager == null)
            throw new StateException("invoke method init() firstly in Application");
        if (UsbHelper.hasUsbPermission(usbManager, usbDevice)) {
            if (isConnected(usbDevice))
                return true;
            UsbSerialDevice usbSerialDevice = new UsbSerialDevice(usbManager, usbDevice);
            usbSerialDevice.open();
            deviceMap.put(usbDevice, usbSerialDevice);
            return true;
        } else
            throw new PermissionException("No permission: " + usbDevice.toString());
    }

    /**
     * Valid indexes run from 0 to count minus one. With 2 ports, index 2 or -1 raises
     * ChipException with the message "only has 2 COM".
     */
    public int openPort(@NonNull UsbDevice device, int portIndex, @NonNull ErrorType errorType) throws Exception {
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice == null) {
            throw new StateException("the usbDevice isn't connected");
        }
        int size = usbSerialDevice.getSerialInfo().getPortCount();
        if (portIndex < 0 || portIndex >= size)
            throw new ChipException(String.format(Locale.getDefault(), "the usbDevice only has %d COM", size));
        return usbSerialDevice.setConfig(portIndex, errorType);
    }

    /**
     * Returns whatever the wrapper already holds for the port, without waiting; the index is not
     * bounds-checked here.
     */
    public byte[] readBuffer(@NonNull UsbDevice device, int portIndex) throws Exception {
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice != null)
            return usbSerialDevice.readAvailable(portIndex);
        throw new ChipException("this device isn't connected");
    }

    public int getAvailable(@NonNull UsbDevice device, int portIndex) throws Exception {
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice != null)
            return usbSerialDevice.getAvailableBytes(portIndex);
        throw new ChipException("this device isn't connected");
    }

    /**
     * Delegates to readWithWait with the requested length.
     */
    public byte[] readBytes(@NonNull UsbDevice device, int portIndex, int length) throws Exception {
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice != null)
            return usbSerialDevice.readWithWait(portIndex, length);
        throw new ChipException("this device isn't connected");
    }

    /**
     * Picks a read mode from the two limits. Both positive uses readBytesWithTimeout. Only vTime
     * positive (vMin 0) uses readWithTimeout. Only vMin positive (vTime 0) uses readBytes.
     * Anything else ends in ChipException. For example vTime=0, vMin=0 or vTime=-1, vMin=5 fall
     * through to the throw.
     */
    public byte[] readWithTimeout(@NonNull UsbDevice device, int portIndex, int vTime, int vMin) throws Exception {
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice != null) {
            if (vTime > 0 && vMin > 0)
                return usbSerialDevice.readBytesWithTimeout(portIndex, vTime, vMin);
            if (vTime > 0 && vMin == 0)
                return usbSerialDevice.readWithTimeout(portIndex, vTime);
            else if (vTime == 0 && vMin > 0)
                return usbSerialDevice.readBytes(portIndex, vMin);
            throw new ChipException("vTime or vMin can't be less than 0");
        }
        throw new ChipException("this device isn't connected");
    }

    /**
     * Reads once. If nothing came back and delay is positive, it sleeps before returning. The
     * returned array is still that first read's result, so the sleep only paces callers that poll
     * in a loop.
     */
    public byte[] readDelayed(@NonNull UsbDevice device, int portIndex, int delay) throws Exception {
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice != null) {
            byte[] bytes = usbSerialDevice.readAvailable(portIndex);
            if (delay > 0 && (bytes == null || bytes.length == 0)) {
                try {
                    Thread.sleep(delay);
                } catch (Exception e) {
                    LogUtil.logDebug(e.getMessage());
                    // Restores the interrupt flag that catching the InterruptedException cleared,
                    // so callers up the stack can still see the interruption.
                    Thread.currentThread().interrupt();
                }
            }
            return bytes;
        }
        throw new ChipException("this device isn't connected");
    }

    /**
     * After the usual connection and index checks, returns the int produced by the wrapper's
     * getSerialBaud for that port.
     */
    public int getModemStatus(@NonNull UsbDevice device, int portIndex) throws Exception {
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice == null) {
            throw new StateException("the usbDevice isn't connected");
        }
        int size = usbSerialDevice.getSerialInfo().getPortCount();
        if (portIndex < 0 || portIndex >= size)
            throw new ChipException(String.format(Locale.getDefault(), "the usbDevice only has %d COM", size));
        return usbSerialDevice.getSerialBaud(portIndex);
    }

    public void write(@NonNull UsbDevice device, int portIndex, byte[] bytes) throws Exception {
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice == null) {
            throw new StateException("the usbDevice isn't connected");
        }
        int size = usbSerialDevice.getSerialInfo().getPortCount();
        if (portIndex < 0 || portIndex >= size)
            throw new ChipException(String.format(Locale.getDefault(), "the usbDevice only has %d COM", size));

        usbSerialDevice.writeToPort(portIndex, bytes);
    }

    /**
     * Same checks as write, but passes the slice (fromIndex, len) and returns the wrapper's int
     * result instead of discarding it.
     */
    public int writeData(@NonNull UsbDevice device, int portIndex, byte[] bytes, int fromIndex, int len) throws Exception {
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice == null) {
            throw new StateException("the usbDevice isn't connected");
        }
        int size = usbSerialDevice.getSerialInfo().getPortCount();
        if (portIndex < 0 || portIndex >= size)
            throw new ChipException(String.format(Locale.getDefault(), "the usbDevice only has %d COM", size));
        return (usbSerialDevice.write(portIndex, bytes, fromIndex, len));
    }

    /**
     * notifyChange is passed through unchanged; disconnect passes false when it restores defaults.
     */
    public boolean configureSerial(@NonNull UsbDevice device, int portIndex,
                                   int baudRate, int dataBits, int stopBits, int parity, boolean notifyChange)
            throws Exception {
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice == null) {
            throw new StateException("the usbDevice isn't connected");
        }
        int size = usbSerialDevice.getSerialInfo().getPortCount();
        if (portIndex < 0 || portIndex >= size)
            throw new ChipException(String.format(Locale.getDefault(), "the usbDevice only has %d COM", size));

        return usbSerialDevice.configure(portIndex, baudRate, dataBits, stopBits, parity, notifyChange);
    }

    /**
     * Passes the boolean to the wrapper's setModemFlag for the checked port.
     */
    public boolean setRts(@NonNull UsbDevice device, int portIndex, boolean rts) throws Exception {
        UsbSerialDevice xgDevice = deviceMap.get(device);
        if (xgDevice == null) {
            throw new StateException("the usbDevice isn't connected");
        }
        int size = xgDevice.getSerialInfo().getPortCount();
        if (portIndex < 0 || portIndex >= size)
            throw new ChipException(String.format(Locale.getDefault(), "the usbDevice only has %d COM", size));

        return xgDevice.setModemFlag(portIndex, rts);
    }

    /**
     * Passes the boolean to the wrapper's setControlFlag for the checked port.
     */
    public boolean setDtr(@NonNull UsbDevice device, int portIndex, boolean dtr) throws Exception {
        UsbSerialDevice xgDevice = deviceMap.get(device);
        if (xgDevice == null) {
            throw new StateException("the usbDevice isn't connected");
        }
        int size = xgDevice.getSerialInfo().getPortCount();
        if (portIndex < 0 || portIndex >= size)
            throw new ChipException(String.format(Locale.getDefault(), "the usbDevice only has %d COM", size));

        return xgDevice.setControlFlag(portIndex, dtr);
    }

    /**
     * Passes the boolean to the wrapper's setChipFlag for the checked port.
     */
    public boolean setBreak(@NonNull UsbDevice device, int portIndex, boolean breakValue) throws Exception {
        UsbSerialDevice xgDevice = deviceMap.get(device);
        if (xgDevice == null) {
            throw new StateException("the usbDevice isn't connected");
        }
        int size = xgDevice.getSerialInfo().getPortCount();
        if (portIndex < 0 || portIndex >= size)
            throw new ChipException(String.format(Locale.getDefault(), "the usbDevice only has %d COM", size));

        return xgDevice.setChipFlag(portIndex, breakValue);
    }

    public void setListener(UsbListener listener) {
        this.listener = listener;
    }

    /**
     * Active teardown: ports are reset while the wrapper is still in deviceMap, because setDtr,
     * setBreak and configureSerial all need that entry; only then are state and wrapper dropped.
     */
    public void disconnect(@NonNull UsbDevice device) {
        LogUtil.logDebug("disconnect #1" + device.getDeviceName());
        removeCallbacks(device);
        int ports = 0;
        try {
            // If the device is not connected, getComCount throws and ports stays 0, so the reset
            // loop is skipped and teardown continues.
            ports = getComCount(device);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < ports; i++) {
            byte b = 0;
            try {
                b = DeviceStateManager.getInstance().getModemBits(device, i);
            } catch (StateException s) {
                LogUtil.logDebug(s.getMessage());
            }
            // Only ports whose modem bits are non-zero get reset, to false flags and 115200 baud,
            // 8 data bits, 1 stop bit, parity 0. A failure on one port is logged and the loop
            // moves to the next.
            if (b != 0) {
                try {
                    setDtr(device, i, false);
                    setBreak(device, i, false);
                    configureSerial(device, i, 115200, 8, 1, 0, false);
                } catch (Exception e) {
                    LogUtil.logDebug(e.getMessage());
                }
            }
        }
        DeviceStateManager.getInstance().clearDevice(device);
        SerialStateManager.getInstance().clearDevice(device);
        UsbSerialDevice xgDevice = deviceMap.get(device);
        if (xgDevice != null) {
            xgDevice.close();
            deviceMap.remove(device);
        }
    }

    /**
     * Connection registry keyed by the Android device object; an entry exists from a successful
     * connect until disconnect or a detach event removes it.
     */
    public HashMap<UsbDevice, UsbSerialDevice> deviceMap = new HashMap<>();

    public HashMap<UsbDevice, DataCallback> dataCallbacks = new HashMap<>();
    /**
     * Source of per-request permission codes; starts at 110 and only grows.
     */
    public AtomicInteger requestCodes = new AtomicInteger(110);

    @Override
    public void onDeviceAttached(UsbDevice usbDevice) {
        LogUtil.logDebug(String.format(Locale.getDefault(), "device %s attach", usbDevice.getDeviceName()));
        // Attach events for devices whose VID/PID was never registered through setDeviceFilter are
        // dropped here.
        if (KeyRegistry.contains(usbDevice.getVendorId(), usbDevice.getProductId())) {
            if (listener != null)
                listener.onDeviceAttached(usbDevice);
        }
    }

    @Override
    public void onDeviceDetached(UsbDevice usbDevice) {
        LogUtil.logDebug(String.format(Locale.getDefault(), "device %s detach", usbDevice.getDeviceName()));
        // Detach of a device that was never connected is ignored entirely, so the app listener
        // hears only about connected devices going away.
        UsbSerialDevice xgDevice = deviceMap.get(usbDevice);
        if (xgDevice == null)
            return;
        // Runs before the listener call, so by the time the app is notified the device is already
        // gone from deviceMap.
        handlePassiveDisconnect(usbDevice);
        if (listener != null) {
            listener.onDeviceDetached(usbDevice);
        }
    }

    @Override
    public void onPermissionResult(UsbDevice usbDevice, boolean granted) {
        if (KeyRegistry.contains(usbDevice.getVendorId(), usbDevice.getProductId())) {
            if (listener != null)
                listener.onPermissionResult(usbDevice, granted);
        }
    }

    public UsbListener listener = null;

    /**
     * Listens for attach, detach and the library's permission action on one receiver.
     */
    public final void registerUsbReceiver(@NonNull Context context) {
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        actionFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        actionFilter.addAction("cn.wch.uartlib.permission");
        usbReceiver = new UsbReceiver();
        // On Android 13 and later, registration passes RECEIVER_NOT_EXPORTED so only broadcasts
        // from within the app reach this receiver; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(usbReceiver, actionFilter, Context.RECEIVER_NOT_EXPORTED);
        } else
            context.registerReceiver(usbReceiver, actionFilter);
        receiverRegistered = true;
        // Wires the receiver back to this manager, whose UsbListener methods then filter and
        // forward each event.
        usbReceiver.setListener(this);
    }

    /**
     * Teardown for a device that is already unplugged: unlike disconnect, it does not try to reset
     * ports, since the hardware can no longer be reached.
     */
    public final void handlePassiveDisconnect(@NonNull UsbDevice device) {
        LogUtil.logDebug("passive disconnect " + device.getDeviceName());
        removeCallbacks(device);
        DeviceStateManager.getInstance().clearDevice(device);
        SerialStateManager.getInstance().clearDevice(device);
        UsbSerialDevice xgDevice = deviceMap.get(device);
        if (xgDevice != null) {
            xgDevice.close();
            deviceMap.remove(device);
        }
    }


    /**
     * receiverRegistered is cleared so that a later init registers the receiver again.
     */
    public final void unregisterUsbReceiver(@NonNull Context context) {
        if (receiverRegistered) {
            receiverRegistered = false;
            context.unregisterReceiver(usbReceiver);
        }
    }

    /**
     * Iterates over the snapshot list from getConnectedDevices, so disconnect can remove entries
     * from deviceMap without disturbing the loop. The receiver is unregistered afterwards, so init
     * is needed before events flow again.
     */
    public void disconnectAll(@NonNull Context context) {
        for (UsbDevice usbDevice : this.getConnectedDevices())
            this.disconnect(usbDevice);
        unregisterUsbReceiver(context);
    }

    /**
     * Needs init first, because the search goes through usbManager.
     */
    public ArrayList<UsbDevice> getUsbDevices() throws Exception {
        if (usbManager == null)
            throw new StateException("invoke method init() firstly in Application");
        return UsbHelper.findSupportedDevices(usbManager);
    }

    public ArrayList<UsbDevice> getConnectedDevices() {
        Set<UsbDevice> usbDeviceSet = this.deviceMap.keySet();
        // A new list is returned, so callers can modify it without affecting deviceMap.
        ArrayList<UsbDevice> usbDevices = new ArrayList<>(usbDeviceSet);
        LogUtil.logDebug("current connected device count:" + usbDevices.size());
        return usbDevices;
    }

    /**
     * Returns the wrapper's getFrequency result as the ChannelStatus.
     */
    public ChannelStatus getDeviceInfo(@NonNull UsbDevice device) throws Exception {
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice == null)
            throw new StateException("the usbDevice isn't connected");
        return usbSerialDevice.getFrequency();
    }

    public ChipType getDeviceDescriptor(@NonNull UsbDevice device) {
        // 检查缓存
        ChipType cached = ChipDetector.getCachedChip(device);
        // A cached chip is returned even if the device is not currently connected; only a cache
        // miss needs an open connection for detection.
        if (cached != null) return cached;
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice == null) {
            LogUtil.logDebug("the usb device isn't connected");
            // Returns null instead of throwing, so callers must handle a null chip type.
            return null;
        }
        return ChipDetector.detectChip(usbSerialDevice.getConnection(), device);
    }

    public int getComCount(@NonNull UsbDevice device) throws Exception {
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice == null) {
            throw new StateException("the usbDevice isn't connected");
        }
        return usbSerialDevice.getSerialInfo().getPortCount();
    }

    /**
     * checkConnected throws StateException for an unknown device; a known but not-ready device
     * gets the generic "Not support GPIO!" Exception.
     */
    public List<GpioInfo> getGpioPins(UsbDevice device) throws Exception {
        if (!checkConnected(device)) {
            throw new Exception("Not support GPIO!");
        }
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice != null) {
            return usbSerialDevice.readRegisters();
        }
        throw new StateException("the usbDevice isn't connected");
    }

    /**
     * Count comes from the wrapper's getPortCount, not from getSerialInfo as in getComCount.
     */
    public int getGpioCount(UsbDevice device) throws Exception {
        if (!checkConnected(device)) {
            throw new Exception("Not support GPIO!");
        }
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice != null) {
            return usbSerialDevice.getPortCount();
        }
        throw new StateException("the usbDevice isn't connected");
    }

    /**
     * Returns the wrapper's getSerialParams result for the given index.
     */
    public GpioInfo getGpio(UsbDevice device, int index) throws Exception {
        if (!checkConnected(device)) {
            throw new Exception("Not support GPIO!");
        }
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice != null) {
            return usbSerialDevice.getSerialParams(index);
        }
        throw new StateException("the usbDevice isn't connected");
    }

    /**
     * Passes the boolean to the wrapper's setEnabled after the usual port-range check.
     */
    public boolean setFlowControl(@NonNull UsbDevice device, int portIndex, boolean enabled) throws Exception {
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice == null) {
            throw new StateException("the usbDevice isn't connected");
        } else {
            int size = usbSerialDevice.getSerialInfo().getPortCount();
            if (portIndex < 0 || portIndex >= size)
                throw new ChipException(String.format(Locale.getDefault(), "the usbDevice only has %d COM", size));

            return usbSerialDevice.setEnabled(portIndex, enabled);
        }
    }

    /**
     * Unlike the serial methods, the GPIO methods do not check portIndex against the port count;
     * setPortFilter receives the index as given.
     */
    public boolean setGpioConfig(UsbDevice device, int portIndex, GpioConfig config) throws Exception {
        if (!checkConnected(device)) {
            throw new Exception("Not support GPIO!");
        }
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice != null) {
            return usbSerialDevice.setPortFilter(portIndex, config);
        }
        throw new StateException("the usbDevice isn't connected");
    }

    /**
     * Passes the notify flag and direction together to the wrapper's setNotify for the pin.
     */
    public boolean setGpioInterrupt(UsbDevice device, int portIndex, boolean notify, GpioDirection direction) throws Exception {
        if (!checkConnected(device)) {
            throw new Exception("Not support GPIO!");
        }
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice != null) {
            return usbSerialDevice.setNotify(portIndex, notify, direction);
        }
        throw new StateException("the usbDevice isn't connected");
    }

    /**
     * Returns the wrapper's getStatus result for the index as a GpioConfig.
     */
    public GpioConfig getGpioPin(UsbDevice device, int portIndex) throws Exception {
        if (!checkConnected(device)) {
            throw new Exception("Not support GPIO!");
        }
        UsbSerialDevice usbSerialDevice = deviceMap.get(device);
        if (usbSerialDevice != null) {
            return usbSerialDevice.getStatus(portIndex);
        }
        throw new StateException("the usbDevice isn't connected");
    }
}
