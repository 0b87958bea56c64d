// Stand-in for the receiver of WCH's UART library (cn.wch.uartlib; no registry serves it), written
// from its caller uart.manager.UartManager: turns the USB attach / detach broadcasts and the
// library's permission broadcast into UsbListener calls.
package cn.wch.uartlib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import titleBar.UsbListener;

public class UsbReceiver extends BroadcastReceiver {
    /**
     * The action of the PendingIntent that app.codec.UsbHelper hands to requestPermission.
     */
    public static final String ACTION_PERMISSION = "cn.wch.uartlib.permission";

    private UsbListener listener;

    public void setListener(UsbListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        if (listener == null || device == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                listener.onDeviceAttached(device);
                break;
            case UsbManager.ACTION_USB_DEVICE_DETACHED:
                listener.onDeviceDetached(device);
                break;
            case ACTION_PERMISSION:
                listener.onPermissionResult(device, intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false));
                break;
            default:
                break;
        }
    }
}
