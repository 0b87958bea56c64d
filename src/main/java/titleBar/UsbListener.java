package titleBar;

import android.hardware.usb.UsbDevice;

/**
 * USB device events: attached, detached, and the answer to a permission request.
 */
public interface UsbListener {
    void onDeviceAttached(UsbDevice usbDevice);

    void onDeviceDetached(UsbDevice usbDevice);

    void onPermissionResult(UsbDevice usbDevice, boolean granted);
}
