package app.codec;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

import androidx.annotation.NonNull;

import app.grid.KeyRegistry;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * USB设备工具类
 */
public class UsbHelper {

    // Returns a list of supported devices found
    public static ArrayList<UsbDevice> findSupportedDevices(@NonNull UsbManager usbManager) {
        // Get available devices
        HashMap<String, UsbDevice> usbDeviceList = usbManager.getDeviceList();

        // Iterate through devices and select devices that are supported
        ArrayList<UsbDevice> usbDevices = new ArrayList<UsbDevice>();
        // Keeps only devices whose vendor and product IDs KeyRegistry lists. If none match, the
        // list is empty.
        for (UsbDevice usbDevice : usbDeviceList.values()) {
            if (KeyRegistry.contains(usbDevice.getVendorId(), usbDevice.getProductId())) {
                usbDevices.add(usbDevice);
            }
        }

        return usbDevices;
    }

    // Request usb permission
    public static void requestUsbPermission(@NonNull UsbManager usbManager, @NonNull Context context, @NonNull UsbDevice usbDevice, int usbPermissionReqCode) {

        // Intent for requesting USB permission
        String PendingUsbPermissionIntentAction = "cn.wch.uartlib.permission"; // Requires explicit Intent
        // The receiver must register for this same action string.
        Intent pendingUsbIntent = new Intent(PendingUsbPermissionIntentAction);
        // Setting the package makes the intent explicit, so the broadcast only reaches this app.
        pendingUsbIntent.setPackage(context.getPackageName());
        // From API level S a PendingIntent must state its mutability. MUTABLE lets the system add
        // the device and grant result to the broadcast.
        int pendingUsbIntentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        // The request code keeps this PendingIntent apart from others with the same intent.
        PendingIntent usbPermissionIntent = PendingIntent.getBroadcast(context, usbPermissionReqCode, pendingUsbIntent, pendingUsbIntentFlags);

        // Request usb permission for selected device
        usbManager.requestPermission(usbDevice, usbPermissionIntent);
    }

    // Returns true if permission for UsbDevice has been granted
    public static boolean hasUsbPermission(@NonNull UsbManager usbManager, @NonNull UsbDevice usbDevice) {
        // Only reports the current grant; it never prompts the user.
        return usbManager.hasPermission(usbDevice);
    }
}
