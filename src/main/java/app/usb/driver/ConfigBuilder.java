/*
 * Turns a USB device's interfaces and endpoints into a ChipInfo made of EndpointGroups, one per
 * serial port, each holding an interrupt endpoint and a bulk in/out pair with the interfaces they
 * came from. buildConfig picks a layout from the ChipType. Some types use a fixed layout: the
 * first interface only, endpoints picked by endpoint number, or interface pairs without a parity
 * check. All other types use generic pairing of even and odd interface IDs. Every builder fills
 * its groups, then returns null if any group fails isComplete, so a caller gets either a fully
 * checked ChipInfo or nothing. The result has its device and groups set but not its chip type.
 */
package app.usb.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import androidx.annotation.NonNull;

import app.codec.LogUtil;
import chip.ChipInfo;
import chip.ChipType;

import java.util.ArrayList;

/**
 * 配置构建器 - 构建ChipInfo配置信息
 */
public class ConfigBuilder {

    /**
     * 构建默认配置（单接口）
     *
     * @param usbDevice UsbDevice USB设备
     * @return ChipInfo 芯片配置信息
     */
    public static ChipInfo buildDefaultConfig(@NonNull UsbDevice usbDevice) {
        // One port, index 0. The loop below runs exactly once, so only interface 0 is inspected
        // and any other interfaces are ignored.
        ArrayList<ChipInfo.EndpointGroup> portList = new ArrayList<>();
        portList.add(new ChipInfo.EndpointGroup(0));

        for (int i = 0; i < 1; i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);
            int endpointCount = usbInterface.getEndpointCount();
            int interfaceId = usbInterface.getId();

            ChipInfo.EndpointGroup endpointPair = portList.get(0);
            for (int j = 0; j < endpointCount; j++) {
                UsbEndpoint usbEndpoint = usbInterface.getEndpoint(j);
                // Any interrupt endpoint records its interface, but the endpoint itself is kept
                // only if it is IN. Bulk endpoints record the data interface in either direction.
                // If several endpoints match the same slot, the last one scanned wins.
                if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
                    endpointPair.setInterruptInterface(usbInterface);
                    if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        endpointPair.setInterruptEndpoint(usbEndpoint);
                    }
                } else if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    endpointPair.setDataInterface(usbInterface);
                    if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        endpointPair.setBulkInEndpoint(usbEndpoint);
                    } else if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                        endpointPair.setBulkOutEndpoint(usbEndpoint);
                    }
                }
            }
        }

        // Rejects the device as a whole if the single group is missing anything isComplete checks.
        for (ChipInfo.EndpointGroup pair : portList) {
            if (!pair.isComplete()) {
                return null;
            }
        }

        ChipInfo chipInfo = new ChipInfo();
        chipInfo.setUsbDevice(usbDevice);
        chipInfo.setEndpointGroups(portList);
        return chipInfo;
    }

    /**
     * 根据芯片类型构建配置
     *
     * @param usbDevice UsbDevice USB设备
     * @param chipType ChipType 芯片类型
     * @return ChipInfo 芯片配置信息
     */
    public static ChipInfo buildConfig(@NonNull UsbDevice usbDevice, ChipType chipType) {
        // The specific chip types are checked first; every type not listed falls through to the
        // generic even/odd pairing below.
        if (chipType == ChipType.CHIP_CH341) {
            return buildDefaultConfig(usbDevice);
        }

        if (chipType == ChipType.CHIP_CH347TF || chipType == ChipType.CHIP_CH339W) {
            return buildPairedConfig(usbDevice);
        }

        if (chipType == ChipType.CHIP_CH346C_M0 || chipType == ChipType.CHIP_CH346C_M1) {
            return buildSingleInterfaceConfig(usbDevice);
        }

        if (chipType == ChipType.CHIP_CH346C_M2) {
            return buildDualInterfaceConfig(usbDevice);
        }

        ArrayList<ChipInfo.EndpointGroup> portList = new ArrayList<>();
        int interfaceCount = usbDevice.getInterfaceCount();

        // The generic layout needs two interfaces per port: 4 interfaces give 2 ports, while 3
        // give null before anything is read.
        if (interfaceCount % 2 != 0) {
            LogUtil.logDebug("interfaceCount % 2 !=0");
            return null;
        } else {
            LogUtil.logDebug("interface count:" + interfaceCount);
        }

        int portCount = interfaceCount / 2;

        for (int i = 0; i < portCount; i++) {
            portList.add(new ChipInfo.EndpointGroup(i));
        }

        for (int i = 0; i < interfaceCount; i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);
            int endpointCount = usbInterface.getEndpointCount();
            int interfaceId = usbInterface.getId();
            // The port comes from the interface ID, not from its position in the list: IDs 0 and 1
            // feed port 0, and IDs 2 and 3 feed port 1. IDs must run from 0 to interfaceCount-1
            // for portIndex to stay inside portList.
            int portIndex = interfaceId / 2;
            int index = interfaceId % 2;
            ChipInfo.EndpointGroup endpointPair = portList.get(portIndex);

            // An even-ID interface supplies only the interrupt side of its port and an odd-ID
            // interface only the bulk side; endpoints of any other type on either interface are
            // skipped.
            if (index == 0) {
                for (int j = 0; j < endpointCount; j++) {
                    UsbEndpoint usbEndpoint = usbInterface.getEndpoint(j);
                    if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
                        endpointPair.setInterruptInterface(usbInterface);
                        if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                            endpointPair.setInterruptEndpoint(usbEndpoint);
                        }
                    }
                }
            } else {
                for (int j = 0; j < endpointCount; j++) {
                    UsbEndpoint usbEndpoint = usbInterface.getEndpoint(j);
                    if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        endpointPair.setDataInterface(usbInterface);
                        if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                            endpointPair.setBulkInEndpoint(usbEndpoint);
                        } else if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                            endpointPair.setBulkOutEndpoint(usbEndpoint);
                        }
                    }
                }
            }
        }

        // A single incomplete port, for example one whose odd interface has no bulk OUT endpoint,
        // makes the whole device return null.
        for (ChipInfo.EndpointGroup pair : portList) {
            if (!pair.isComplete()) {
                return null;
            }
        }

        ChipInfo chipInfo = new ChipInfo();
        chipInfo.setUsbDevice(usbDevice);
        chipInfo.setEndpointGroups(portList);
        return chipInfo;
    }

    /**
     * 构建单接口配置
     */
    public static ChipInfo buildSingleInterfaceConfig(@NonNull UsbDevice usbDevice) {
        // Endpoints are chosen by endpoint number across all interfaces, not by interface ID:
        // interrupt number 1 in any direction, and bulk number 2 split into IN and OUT. Unlike the
        // generic path, the interrupt endpoint is stored whatever its direction.
        int interfaceCount = usbDevice.getInterfaceCount();
        ChipInfo.EndpointGroup defaultPair = new ChipInfo.EndpointGroup(0);

        for (int i = 0; i < interfaceCount; i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);
            int endpointCount = usbInterface.getEndpointCount();
            for (int j = 0; j < endpointCount; j++) {
                UsbEndpoint usbEndpoint = usbInterface.getEndpoint(j);
                if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT &&
                        usbEndpoint.getEndpointNumber() == 1) {
                    defaultPair.setInterruptInterface(usbInterface);
                    defaultPair.setInterruptEndpoint(usbEndpoint);
                }
                if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK &&
                        usbEndpoint.getEndpointNumber() == 2) {
                    defaultPair.setDataInterface(usbInterface);
                    if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        defaultPair.setBulkInEndpoint(usbEndpoint);
                    } else if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                        defaultPair.setBulkOutEndpoint(usbEndpoint);
                    }
                }
            }
        }

        ArrayList<ChipInfo.EndpointGroup> portList = new ArrayList<>();
        portList.add(defaultPair);

        // Runs once for the one group; null if that group is incomplete.
        for (ChipInfo.EndpointGroup pair : portList) {
            if (!defaultPair.isComplete()) {
                return null;
            }
        }

        ChipInfo chipInfo = new ChipInfo();
        chipInfo.setUsbDevice(usbDevice);
        chipInfo.setEndpointGroups(portList);
        return chipInfo;
    }

    /**
     * 构建双接口配置
     */
    public static ChipInfo buildDualInterfaceConfig(@NonNull UsbDevice usbDevice) {
        // Same scan by endpoint number as the single-interface layout, with numbers 1 and 2
        // feeding port 0 and numbers 3 and 4 feeding port 1, whichever interface they appear on.
        int interfaceCount = usbDevice.getInterfaceCount();

        ChipInfo.EndpointGroup pair1 = new ChipInfo.EndpointGroup(0);
        ChipInfo.EndpointGroup pair2 = new ChipInfo.EndpointGroup(1);

        for (int i = 0; i < interfaceCount; i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);
            int endpointCount = usbInterface.getEndpointCount();
            for (int j = 0; j < endpointCount; j++) {
                UsbEndpoint usbEndpoint = usbInterface.getEndpoint(j);
                if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT &&
                        usbEndpoint.getEndpointNumber() == 1) {
                    pair1.setInterruptInterface(usbInterface);
                    pair1.setInterruptEndpoint(usbEndpoint);
                }
                if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK &&
                        usbEndpoint.getEndpointNumber() == 2) {
                    pair1.setDataInterface(usbInterface);
                    if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        pair1.setBulkInEndpoint(usbEndpoint);
                    } else if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                        pair1.setBulkOutEndpoint(usbEndpoint);
                    }
                }
                if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT &&
                        usbEndpoint.getEndpointNumber() == 3) {
                    pair2.setInterruptInterface(usbInterface);
                    pair2.setInterruptEndpoint(usbEndpoint);
                }
                if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK &&
                        usbEndpoint.getEndpointNumber() == 4) {
                    pair2.setDataInterface(usbInterface);
                    if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        pair2.setBulkInEndpoint(usbEndpoint);
                    } else if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                        pair2.setBulkOutEndpoint(usbEndpoint);
                    }
                }
            }
        }

        ArrayList<ChipInfo.EndpointGroup> portList = new ArrayList<>();
        portList.add(pair1);
        portList.add(pair2);

        // Both ports must be complete, so a device exposing only endpoints 1 and 2 gives null
        // here.
        for (ChipInfo.EndpointGroup pair : portList) {
            if (!pair.isComplete()) {
                return null;
            }
        }

        ChipInfo chipInfo = new ChipInfo();
        chipInfo.setUsbDevice(usbDevice);
        chipInfo.setEndpointGroups(portList);
        return chipInfo;
    }

    /**
     * 构建成对接口配置
     */
    public static ChipInfo buildPairedConfig(@NonNull UsbDevice usbDevice) {
        // Same even/odd ID pairing as the generic path but with no parity check. portCount is
        // rounded down, so with 5 interfaces only positions 0 to 3 are scanned and the fifth is
        // ignored. With zero or one interface the group list stays empty, the completeness loop
        // has nothing to reject, and a ChipInfo with no groups is returned.
        ArrayList<ChipInfo.EndpointGroup> portList = new ArrayList<>();

        int interfaceCount = usbDevice.getInterfaceCount();
        int portCount = interfaceCount / 2;

        for (int i = 0; i < portCount; i++) {
            portList.add(new ChipInfo.EndpointGroup(i));
        }

        for (int i = 0; i < portCount * 2; i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);
            int endpointCount = usbInterface.getEndpointCount();
            int interfaceId = usbInterface.getId();
            // As in buildConfig, IDs at or above portCount*2 would fall outside portList.
            int portIndex = interfaceId / 2;
            int index = interfaceId % 2;
            ChipInfo.EndpointGroup endpointPair = portList.get(portIndex);

            if (index == 0) {
                for (int j = 0; j < endpointCount; j++) {
                    UsbEndpoint usbEndpoint = usbInterface.getEndpoint(j);
                    if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
                        endpointPair.setInterruptInterface(usbInterface);
                        if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                            endpointPair.setInterruptEndpoint(usbEndpoint);
                        }
                    }
                }
            } else {
                for (int j = 0; j < endpointCount; j++) {
                    UsbEndpoint usbEndpoint = usbInterface.getEndpoint(j);
                    if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        endpointPair.setDataInterface(usbInterface);
                        if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                            endpointPair.setBulkInEndpoint(usbEndpoint);
                        } else if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                            endpointPair.setBulkOutEndpoint(usbEndpoint);
                        }
                    }
                }
            }
        }

        for (ChipInfo.EndpointGroup pair : portList) {
            if (!pair.isComplete()) {
                return null;
            }
        }

        ChipInfo chipInfo = new ChipInfo();
        chipInfo.setUsbDevice(usbDevice);
        chipInfo.setEndpointGroups(portList);
        return chipInfo;
    }
}
