// Stand-in for the BLE library cn.com.heaton.blelibrary (no registry serves it): the manager over
// android.bluetooth. Settings from Ble.options(); connect / disconnect through BluetoothGatt with
// a timeout and retries; notifications by enabling the characteristic and its 0x2902 descriptor;
// EntityData writes split into packets of the pack length, delay ms apart (or each after the
// device's acknowledgement in auto-write mode). Callbacks run on the main thread.
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteEntityCallback;
import cn.com.heaton.blelibrary.ble.callback.wrapper.BleWrapperCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.BleFactory;
import cn.com.heaton.blelibrary.ble.model.EntityData;

public class Ble<T extends BleDevice> {
    /** init: the device has no Bluetooth adapter. */
    public static final int BLE_NOT_SUPPORTED = 2005;
    /** init: no context was given. */
    public static final int CONTEXT_NULL = 2001;
    /** connect: no answer within the connect timeout. */
    public static final int CONNECT_TIMEOUT = 2031;
    /** connect: already at the maximum number of connections. */
    public static final int MAX_CONNECT_NUM_REACHED = 2032;

    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final Options OPTIONS = new Options();
    private static final Ble<BleDevice> INSTANCE = new Ble<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private BluetoothAdapter adapter;
    private final Map<String, Connection> connections = new HashMap<>();
    private final List<T> connected = new ArrayList<>();

    /** One device's link: its gatt, callbacks and connect attempts. */
    private final class Connection extends BluetoothGattCallback {
        final T device;
        BleConnectCallback<T> callback;
        BluetoothGatt gatt;
        int retries;
        final Map<UUID, BleNotifyCallback<T>> notifyCallbacks = new HashMap<>();
        final Map<UUID, BleNotifyCallback<T>> pendingNotify = new HashMap<>();
        Runnable onWritten;
        Runnable onWriteFailed;
        final Runnable timeout = this::onTimeout;

        Connection(T device, BleConnectCallback<T> callback) {
            this.device = device;
            this.callback = callback;
        }

        void open() {
            BluetoothDevice remote = adapter.getRemoteDevice(device.getBleAddress());
            gatt = remote.connectGatt(context, OPTIONS.autoConnect, this, BluetoothDevice.TRANSPORT_LE);
            handler.postDelayed(timeout, OPTIONS.connectTimeout);
        }

        void onTimeout() {
            if (!device.isConnecting()) {
                return;
            }
            closeGatt();
            failOrRetry(CONNECT_TIMEOUT);
        }

        void closeGatt() {
            handler.removeCallbacks(timeout);
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }
        }

        void failOrRetry(int code) {
            if (retries < OPTIONS.connectFailedRetryCount) {
                retries++;
                BleLog.e("Ble", "reconnect " + device.getBleAddress() + " try " + retries);
                open();
                return;
            }
            connections.remove(device.getBleAddress());
            setState(BleDevice.DISCONNECT);
            if (callback != null) {
                callback.onConnectFailed(device, code);
            }
        }

        void setState(int state) {
            device.setConnectionState(state);
            if (state == BleDevice.CONNECTED) {
                if (!connected.contains(device)) connected.add(device);
            } else {
                connected.remove(device);
            }
            if (callback != null) {
                callback.onConnectionChanged(device);
            }
            if (OPTIONS.wrapperCallback != null) {
                OPTIONS.wrapperCallback.onConnectionChanged(device);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    handler.removeCallbacks(timeout);
                    retries = 0;
                    setState(BleDevice.CONNECTED);
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    boolean wasConnecting = device.isConnecting();
                    closeGatt();
                    if (wasConnecting && status != BluetoothGatt.GATT_SUCCESS) {
                        failOrRetry(status);
                    } else {
                        connections.remove(device.getBleAddress());
                        setState(BleDevice.DISCONNECT);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (callback != null && status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onServicesDiscovered(device, g);
                    callback.onReady(device);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                UUID uuid = descriptor.getCharacteristic().getUuid();
                BleNotifyCallback<T> cb = pendingNotify.remove(uuid);
                if (cb != null && status == BluetoothGatt.GATT_SUCCESS) {
                    cb.onNotifySuccess(device);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            characteristic.setValue(value);
            onCharacteristicChanged(g, characteristic);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            BleNotifyCallback<T> cb = notifyCallbacks.get(characteristic.getUuid());
            handler.post(() -> {
                if (cb != null) {
                    cb.onChanged(device, characteristic);
                }
                if (OPTIONS.wrapperCallback != null) {
                    OPTIONS.wrapperCallback.onChanged(device, characteristic);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> {
                Runnable next = status == BluetoothGatt.GATT_SUCCESS ? onWritten : onWriteFailed;
                onWritten = null;
                onWriteFailed = null;
                if (next != null) {
                    next.run();
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> Ble<T> getInstance() {
        return (Ble<T>) INSTANCE;
    }

    public static Options options() {
        return OPTIONS;
    }

    /** Takes the adapter; InitCallback.failed when there is none. */
    public void init(Context context, InitCallback callback) {
        if (context == null) {
            if (callback != null) callback.failed(CONTEXT_NULL);
            return;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        BluetoothManager manager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            if (callback != null) callback.failed(BLE_NOT_SUPPORTED);
            return;
        }
        if (callback != null) callback.success();
    }

    public void connect(T device, BleConnectCallback<T> callback) {
        if (adapter == null || device == null) {
            if (callback != null && device != null) callback.onConnectFailed(device, BLE_NOT_SUPPORTED);
            return;
        }
        Connection existing = connections.get(device.getBleAddress());
        if (existing != null) {
            existing.callback = callback;
            return;
        }
        if (connected.size() >= OPTIONS.maxConnectNum) {
            if (callback != null) callback.onConnectFailed(device, MAX_CONNECT_NUM_REACHED);
            return;
        }
        Connection c = new Connection(device, callback);
        connections.put(device.getBleAddress(), c);
        c.setState(BleDevice.CONNECTING);
        c.open();
    }

    public void cancelConnecting(T device) {
        Connection c = connections.remove(device.getBleAddress());
        if (c == null) {
            return;
        }
        c.closeGatt();
        BleConnectCallback<T> cb = c.callback;
        c.setState(BleDevice.DISCONNECT);
        if (cb != null) cb.onConnectCancel(device);
    }

    public void disconnect(T device) {
        Connection c = connections.remove(device.getBleAddress());
        if (c == null) {
            return;
        }
        c.closeGatt();
        c.setState(BleDevice.DISCONNECT);
    }

    /** The callback is no longer told of anything. */
    public void cancelCallback(BleConnectCallback<T> callback) {
        for (Connection c : connections.values()) {
            if (c.callback == callback) {
                c.callback = null;
            }
        }
    }

    public List<T> getConnectedDevices() {
        return new ArrayList<>(connected);
    }

    /**
     * Switches notifications of the characteristic on or off; BleNotifyCallback.onNotifySuccess
     * once the device took the 0x2902 descriptor write.
     */
    public void enableNotifyByUuid(T device, boolean enable, UUID serviceUuid, UUID characteristicUuid, BleNotifyCallback<T> callback) {
        Connection c = connections.get(device.getBleAddress());
        if (c == null || c.gatt == null || serviceUuid == null || characteristicUuid == null) {
            BleLog.e("Ble", "enableNotify: not connected or no uuid");
            return;
        }
        BluetoothGattService service = c.gatt.getService(serviceUuid);
        BluetoothGattCharacteristic ch = service == null ? null : service.getCharacteristic(characteristicUuid);
        if (ch == null || !c.gatt.setCharacteristicNotification(ch, enable)) {
            BleLog.e("Ble", "enableNotify: no characteristic " + characteristicUuid);
            return;
        }
        if (enable) {
            c.notifyCallbacks.put(characteristicUuid, callback);
        } else {
            c.notifyCallbacks.remove(characteristicUuid);
        }
        BluetoothGattDescriptor descriptor = ch.getDescriptor(CLIENT_CONFIG);
        if (descriptor == null) {
            handler.post(() -> callback.onNotifySuccess(device));
            return;
        }
        c.pendingNotify.put(characteristicUuid, callback);
        descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        if (!c.gatt.writeDescriptor(descriptor)) {
            c.pendingNotify.remove(characteristicUuid);
            BleLog.e("Ble", "enableNotify: descriptor write refused");
        }
    }

    /** Sends the data to the options' write characteristic in packets; see EntityData. */
    public void writeEntity(EntityData entityData, BleWriteEntityCallback<T> callback) {
        Connection c = connections.get(entityData.getAddress());
        BluetoothGattService service = c == null || c.gatt == null ? null : c.gatt.getService(OPTIONS.uuidService);
        BluetoothGattCharacteristic ch = service == null ? null : service.getCharacteristic(OPTIONS.uuidWriteCha);
        if (ch == null || !c.device.isConnected()) {
            callback.onWriteFailed();
            return;
        }
        byte[] data = entityData.getData();
        int size = entityData.getPackLength();
        int count = Math.max(1, (data.length + size - 1) / size);
        writePacket(c, ch, entityData, callback, 0, count);
    }

    private void writePacket(Connection c, BluetoothGattCharacteristic ch, EntityData entity,
                             BleWriteEntityCallback<T> callback, int index, int count) {
        if (c.gatt == null || !c.device.isConnected()) {
            callback.onWriteCancel();
            return;
        }
        byte[] data = entity.getData();
        int from = index * entity.getPackLength();
        byte[] packet = Arrays.copyOfRange(data, from, Math.min(data.length, from + entity.getPackLength()));
        Runnable next = () -> {
            callback.onWriteProgress((index + 1) / (double) count);
            if (index + 1 == count) {
                callback.onWriteSuccess();
            } else {
                handler.postDelayed(() -> writePacket(c, ch, entity, callback, index + 1, count), entity.getDelay());
            }
        };
        if (entity.isAutoWriteMode()) {
            c.onWritten = next;
            c.onWriteFailed = callback::onWriteFailed;
        }
        ch.setValue(packet);
        if (!c.gatt.writeCharacteristic(ch)) {
            c.onWritten = null;
            c.onWriteFailed = null;
            callback.onWriteFailed();
            return;
        }
        if (!entity.isAutoWriteMode()) {
            next.run();
        }
    }

    public interface InitCallback {
        void success();

        void failed(int failedCode);
    }

    /** Settings, set once at start through Ble.options()...create(context, callback). */
    public static class Options {
        /**
         * This stub stores logBleEnable, throwBleException, logTag, ignoreRepeat, scanPeriod,
         * uuidReadCha and uuidNotifyCha but never reads them, and it has no scanning, whereas the
         * library uses such options for its logging and scans.
         */
        boolean logBleEnable = true;
        boolean throwBleException = true;
        String logTag = "AndroidBLE";
        boolean autoConnect;
        boolean ignoreRepeat;
        int connectFailedRetryCount;
        long connectTimeout = 10 * 1000;
        long scanPeriod = 12 * 1000;
        int maxConnectNum = 7;
        UUID uuidService;
        UUID uuidWriteCha;
        UUID uuidReadCha;
        UUID uuidNotifyCha;
        BleFactory<?> factory;
        BleWrapperCallback<BleDevice> wrapperCallback;

        public Options setLogBleEnable(boolean enable) {
            this.logBleEnable = enable;
            return this;
        }

        public Options setThrowBleException(boolean throwBleException) {
            this.throwBleException = throwBleException;
            return this;
        }

        public Options setLogTAG(String tag) {
            this.logTag = tag;
            return this;
        }

        public Options setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Options setIgnoreRepeat(boolean ignoreRepeat) {
            this.ignoreRepeat = ignoreRepeat;
            return this;
        }

        public Options setConnectFailedRetryCount(int count) {
            this.connectFailedRetryCount = count;
            return this;
        }

        public Options setConnectTimeout(long timeout) {
            this.connectTimeout = timeout;
            return this;
        }

        public Options setScanPeriod(long scanPeriod) {
            this.scanPeriod = scanPeriod;
            return this;
        }

        public Options setMaxConnectNum(int maxConnectNum) {
            this.maxConnectNum = maxConnectNum;
            return this;
        }

        public Options setUuidService(UUID uuid) {
            this.uuidService = uuid;
            return this;
        }

        public Options setUuidWriteCha(UUID uuid) {
            this.uuidWriteCha = uuid;
            return this;
        }

        public Options setUuidReadCha(UUID uuid) {
            this.uuidReadCha = uuid;
            return this;
        }

        public Options setUuidNotifyCha(UUID uuid) {
            this.uuidNotifyCha = uuid;
            return this;
        }

        public Options setFactory(BleFactory<?> factory) {
            this.factory = factory;
            return this;
        }

        public BleFactory<?> getFactory() {
            return factory;
        }

        @SuppressWarnings("unchecked")
        public Options setBleWrapperCallback(BleWrapperCallback<? extends BleDevice> callback) {
            this.wrapperCallback = (BleWrapperCallback<BleDevice>) callback;
            return this;
        }

        public <T extends BleDevice> Ble<T> create(Context context, InitCallback callback) {
            Ble<T> ble = getInstance();
            ble.init(context, callback);
            return ble;
        }
    }
}
