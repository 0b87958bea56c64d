package stub.ble;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Host stand-in for a BLE sensor peripheral over Robolectric's Bluetooth shadows: it advertises to
 * the app's scans, takes the app's connection, offers service fff0 with fff1 (notify, with its
 * 0x2902 descriptor) and fff2 (write), collects what the app writes on fff2 and answers a whole
 * JSON command ({"MsgType": ...}) with the JSON reply the test set for that MsgType, GBK-encoded,
 * as 20-byte notifications on fff1. A hex frame (command byte, 2-byte payload length, payload,
 * CRC16/MODBUS low byte first) with a right CRC is answered with the payload the test set for its
 * command, framed the same way; a frame whose CRC is wrong goes unanswered.
 */
public class SensorPeripheral {
    public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final BluetoothDevice device;
    public final String name;
    /** Every whole command the app sent, as text. */
    public final List<String> commands = new ArrayList<>();
    private final java.util.Map<String, String> replies = new java.util.HashMap<>();
    private final java.util.Map<Integer, String> frames = new java.util.HashMap<>();
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private BluetoothGattCharacteristic notifyCharacteristic;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;

    public SensorPeripheral(String address, String name) {
        this.name = name;
        device = adapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
    }

    /** The phone's adapter, as the app gets it from the BluetoothManager. */
    public static BluetoothAdapter adapter() {
        return RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
    }

    /** The reply the peripheral sends to a command of this MsgType. */
    public void answer(String msgType, String json) {
        replies.put(msgType, json);
    }

    /** The payload (hex) the peripheral answers a hex frame of this command with. */
    public void answerFrame(int command, String payloadHex) {
        frames.put(command, payloadHex);
    }

    /** One advertisement, seen by every scan the app runs. */
    public void advertise(int rssi) {
        ScanResult result = new ScanResult(device, null, rssi, System.nanoTime());
        for (ScanCallback callback : shadowOf(adapter().getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** Takes the connection the app opened with connectGatt. */
    public void acceptConnection() {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        gatt = gatts.get(gatts.size() - 1);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notifyCharacteristic = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notifyCharacteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notifyCharacteristic);
        service.addCharacteristic(write);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notifyCharacteristic);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new Link());
        shadow.notifyConnection(device.getAddress());
    }

    /** Hands the app's callbacks on, and takes what the app wrote on fff2. */
    private final class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicWrite(g, characteristic, status);
            if (WRITE.equals(characteristic.getUuid())) {
                byte[] value = characteristic.getValue();
                received.write(value, 0, value.length);
                takeCommand();
            }
        }
    }

    private void takeCommand() {
        byte[] bytes = received.toByteArray();
        if (bytes.length > 0 && bytes[0] != '{') {
            takeFrame(bytes);
            return;
        }
        String text = new String(received.toByteArray(), Charset.forName("GBK"));
        if (!text.startsWith("{") || !text.endsWith("}")) {
            return;
        }
        received.reset();
        commands.add(text);
        try {
            String reply = replies.get(new org.json.JSONObject(text).getString("MsgType"));
            if (reply != null) {
                notifyApp(reply.getBytes(Charset.forName("GBK")), 0);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void takeFrame(byte[] bytes) {
        int length = bytes.length < 3 ? 0 : ((bytes[1] & 0xFF) << 8) | (bytes[2] & 0xFF);
        if (bytes.length < length + 5) {
            return;
        }
        received.reset();
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
        commands.add(hex.toString());
        int crc = crc16(bytes, length + 3);
        String payload = frames.get(bytes[0] & 0xFF);
        if (payload == null || (bytes[length + 3] & 0xFF) != (crc & 0xFF) || (bytes[length + 4] & 0xFF) != crc >> 8) {
            return;
        }
        byte[] reply = new byte[payload.length() / 2 + 5];
        reply[0] = bytes[0];
        reply[1] = (byte) (payload.length() / 2 >> 8);
        reply[2] = (byte) (payload.length() / 2);
        for (int i = 0; i < payload.length() / 2; i++) {
            reply[3 + i] = (byte) Integer.parseInt(payload.substring(2 * i, 2 * i + 2), 16);
        }
        crc = crc16(reply, reply.length - 2);
        reply[reply.length - 2] = (byte) crc;
        reply[reply.length - 1] = (byte) (crc >> 8);
        notifyApp(reply, 0);
    }

    /** CRC16/MODBUS (polynomial 0xA001 reflected, start 0xFFFF) of the first n bytes. */
    public static int crc16(byte[] bytes, int n) {
        int crc = 0xFFFF;
        for (int i = 0; i < n; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }

    /**
     * 20-byte notifications, each once the app has taken the one before (the library hands the
     * characteristic itself on to the main thread, so its value must not change before then).
     */
    private void notifyApp(byte[] reply, int from) {
        if (from >= reply.length) {
            return;
        }
        Handler radio = new Handler(Looper.getMainLooper());
        radio.post(() -> {
            app.onCharacteristicChanged(gatt, notifyCharacteristic,
                    Arrays.copyOfRange(reply, from, Math.min(reply.length, from + 20)));
            radio.post(() -> notifyApp(reply, from + 20));
        });
    }
}
