/*
 * Maps a UsbEndpoint back to the port index of the EndpointGroup that owns it, matching by
 * endpoint number and direction rather than by object identity. Groups are scanned in list order
 * and the first match wins. hasInputEndpoint answers the narrower question of whether the endpoint
 * is some group's interrupt endpoint.
 */
package app.usb.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbEndpoint;

import androidx.annotation.NonNull;

import chip.ChipInfo;

/**
 * 端点查找器 - 根据端点信息查找接口索引
 */
public class EndpointFinder {

    /**
     * 根据端点信息查找对应的接口索引
     *
     * @param chipInfo ChipInfo 芯片配置信息
     * @param usbEndpoint UsbEndpoint 要查找的端点
     * @return int 接口索引，未找到返回-1
     */
    public static int findInterfaceIndex(@NonNull ChipInfo chipInfo, @NonNull UsbEndpoint usbEndpoint) {
        // An OUT endpoint is compared only with each group's bulk-out endpoint, and an IN endpoint
        // with the bulk-in endpoint first and then the interrupt endpoint.
        int endpointNumber = usbEndpoint.getEndpointNumber();
        int direction = usbEndpoint.getDirection();

        for (ChipInfo.EndpointGroup pair : chipInfo.getEndpointGroups()) {
            UsbEndpoint in1 = pair.getBulkInEndpoint();
            UsbEndpoint out = pair.getBulkOutEndpoint();
            UsbEndpoint in2 = pair.getInterruptEndpoint();

            if (direction == UsbConstants.USB_DIR_OUT && endpointNumber == out.getEndpointNumber()) {
                return pair.getPortIndex();
            } else if (direction == UsbConstants.USB_DIR_IN && endpointNumber == in1.getEndpointNumber()) {
                return pair.getPortIndex();
            } else if (in2 != null && direction == UsbConstants.USB_DIR_IN && endpointNumber == in2.getEndpointNumber()) {
                return pair.getPortIndex();
            }
        }

        // Returned when no group matches, including when the group list is empty.
        return -1;
    }

    /**
     * 检查端点是否为某个端口的中断输入端点
     *
     * @param chipInfo ChipInfo 芯片配置信息
     * @param usbEndpoint UsbEndpoint 要检查的端点
     * @return boolean 是否为中断输入端点
     */
    public static boolean hasInputEndpoint(@NonNull ChipInfo chipInfo, @NonNull UsbEndpoint usbEndpoint) {
        // True for an IN endpoint whose number equals any group's interrupt endpoint number; bulk
        // endpoints never count, and groups without an interrupt endpoint are skipped.
        int endpointNumber = usbEndpoint.getEndpointNumber();
        int direction = usbEndpoint.getDirection();

        for (ChipInfo.EndpointGroup pair : chipInfo.getEndpointGroups()) {
            UsbEndpoint in2 = pair.getInterruptEndpoint();
            if (in2 != null && direction == UsbConstants.USB_DIR_IN && endpointNumber == in2.getEndpointNumber()) {
                return true;
            }
        }

        return false;
    }
}
