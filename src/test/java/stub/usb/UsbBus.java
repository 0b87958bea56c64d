package stub.usb;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsbManager;

import java.util.concurrent.ConcurrentHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * The USB bus of the host: plugs chips in and out as the system does (device list, permission,
 * the attach / detach broadcasts) and finds the chip behind an opened connection. Tests run with
 * ShadowChipConnection, ShadowChipRequest and ShadowChipUsbManager in their @Config.
 */
public final class UsbBus {
    static final ConcurrentHashMap<String, UsbChip> chips = new ConcurrentHashMap<>();

    /** What the user answers to the permission dialog. */
    static volatile boolean grantOnRequest = true;

    private UsbBus() {
    }

    public static UsbManager usbManager() {
        return (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
    }

    /** Plugs the chip in; with permission the app may open it without asking. */
    public static void attach(UsbChip chip, boolean permission) {
        chips.put(chip.device.getDeviceName(), chip);
        shadowOf(usbManager()).addOrUpdateUsbDevice(chip.device, permission);
        broadcast(UsbManager.ACTION_USB_DEVICE_ATTACHED, chip.device);
    }

    public static void detach(UsbChip chip) {
        shadowOf(usbManager()).removeUsbDevice(chip.device);
        broadcast(UsbManager.ACTION_USB_DEVICE_DETACHED, chip.device);
        chips.remove(chip.device.getDeviceName());
    }

    public static void answerPermission(boolean grant) {
        grantOnRequest = grant;
    }

    public static void reset() {
        chips.clear();
        grantOnRequest = true;
        ShadowUsbManager.reset();
    }

    static UsbChip chipFor(UsbDevice device) {
        return device == null ? null : chips.get(device.getDeviceName());
    }

    private static void broadcast(String action, UsbDevice device) {
        Intent intent = new Intent(action);
        intent.putExtra(UsbManager.EXTRA_DEVICE, device);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }
}
