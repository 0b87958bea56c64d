/*
 * Works out which serial chip a USB device carries, trying three sources in order: a VID/PID table
 * looked up through CellMap, then the process-wide chipCache, then live vendor control-in requests
 * whose reply bytes are decoded. detectChip drives this order. queryChip performs the request and
 * hands replies it cannot settle itself to chipFromSecondaryQuery, which may send a second
 * request, or to chipFromDescriptor. Only non-null results that come from a query are cached, so
 * table hits never enter the cache and a failed detection is retried on the next call.
 * evictCachedChip drops an entry so the next detectChip asks the device again.
 */
package app.usb.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import app.codec.ByteUtil;
import app.codec.LogUtil;
import app.grid.CellMap;
import transfer.UsbControlTransfer;
import chip.ChipType;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 芯片检测器 - 负责识别USB串口芯片类型
 */
public class ChipDetector {

    /** 缓存已查询的芯片类型，同一USB设备只检测一次 */
    public static ConcurrentHashMap<UsbDevice, ChipType> chipCache = new ConcurrentHashMap<>();

    // 芯片查询相关常量
    public static final int CHIP_QUERY_REQUEST = 0x5F;
    public static final byte CHIP_QUERY_REQUEST_ALT = (byte) 0xA9;

    /**
     * 检测USB设备的芯片类型
     */
    public static ChipType detectChip(UsbDeviceConnection connection, UsbDevice device) {
        // 1. 优先查表
        ChipType chipType = getChipFromTable(device);
        // A table hit returns before the cache is read or any transfer is made, so table devices
        // never touch the connection.
        if (chipType != null) return chipType;

        // 2. 检查缓存
        chipType = chipCache.get(device);
        if (chipType != null) return chipType;

        // 3. 控制传输查询
        chipType = queryChip(connection, device);
        // A null result is not stored, so a device that answered badly is queried again on the
        // next call instead of staying unknown.
        if (chipType != null) {
            chipCache.put(device, chipType);
        }
        return chipType;
    }

    /**
     * 清除设备的缓存芯片类型
     */
    public static void evictCachedChip(UsbDevice device) {
        chipCache.remove(device);
    }

    /**
     * 获取缓存中的芯片类型（不触发检测）
     */
    public static ChipType getCachedChip(UsbDevice device) {
        // Same lookup order as detectChip but it never sends a transfer; it returns null for a
        // device that is not in the table and was never queried successfully.
        ChipType chipType = getChipFromTable(device);
        if (chipType != null) return chipType;
        return chipCache.get(device);
    }

    /**
     * 通过控制传输查询芯片类型
     */
    public static ChipType queryChip(UsbDeviceConnection deviceConnection, UsbDevice usbDevice) {
        ChipType chipType = null;

        // This single VID/PID pair is classified without sending any control request.
        if (usbDevice.getVendorId() == 0x1A86 && usbDevice.getProductId() == 0x55D6) {
            chipType = ChipType.CHIP_CH9143;
            return chipType;
        }

        // Java zero-fills the 8-byte buffer, so desBuf[2] read below is 0 rather than stale data
        // when only two bytes arrive.
        byte[] desBuf = new byte[8];
        int readCount = UsbControlTransfer.controlIn(deviceConnection, CHIP_QUERY_REQUEST,
                0, 0, desBuf, 200);
        // A negative result (transfer failure), zero bytes or a single byte all give null, so
        // nothing is cached for that device.
        if (readCount <= 1) {
            return null;
        }

        LogUtil.logDebug("try get chip type #1:" + ByteUtil.bytesToHex(desBuf, readCount));

        byte descriptor0 = desBuf[0];
        byte descriptor1 = desBuf[1];
        byte descriptor2 = desBuf[2];

        // Checked before the reply length: any first byte below 0x40, for example 0x30, means
        // CH341 whatever follows.
        if ((descriptor0 & 0xFF) < 0x40) {
            return ChipType.CHIP_CH341;
        }

        // Two-byte replies are decoded from the second byte alone; a second byte with no match
        // here goes to chipFromSecondaryQuery, which may send another request.
        if (readCount == 2) {
            if (descriptor1 == 0x00) {
                return ChipType.CHIP_CH341;
            } else if ((descriptor1 & 0xFF) == 0xC0) {
                return ChipType.CHIP_CH344L;
            } else if ((descriptor1 & 0xFF) == 0xC1) {
                return ChipType.CHIP_CH344Q;
            }
            return chipFromSecondaryQuery(deviceConnection, descriptor1);
        } else {
            // For replies of three or more bytes, & 0xF8 keeps the top five bits of the third
            // byte: 0x43 gives 0x40 and 0x33 gives 0x30. These two families are claimed here only
            // when exactly five bytes came back.
            int upperBits = descriptor2 & 0xF8;
            if (upperBits == 0x40 && readCount == 5) {
                return ChipType.CHIP_CH9104L;
            } else if (upperBits == 0x30 && readCount == 5) {
                return ChipType.CHIP_CH344L;
            }

            // Once a five-byte reply has second byte 0xC1, every outcome returns from inside this
            // block, and an unlisted third byte gives null instead of falling through to
            // chipFromDescriptor.
            if ((descriptor1 & 0xFF) == 0xC1 && readCount == 5) {
                if (descriptor2 == 0x48) {
                    return ChipType.CHIP_CH9114L;
                } else if (descriptor2 == 0x49) {
                    return ChipType.CHIP_CH9114W;
                } else if (descriptor2 == 0x4A) {
                    return ChipType.CHIP_CH9114F;
                } else if (descriptor2 == 0x50) {
                    // The same third byte is split by product ID; any other product ID gives null.
                    if (usbDevice.getProductId() == 0x55E9) {
                        return ChipType.CHIP_CH9111L_MODE0;
                    } else if (usbDevice.getProductId() == 0x55EA) {
                        return ChipType.CHIP_CH9111L_MODE1;
                    }
                    return null;
                } else if (descriptor2 == 0x58) {
                    // The low two bits of the fifth byte pick the mode: a fifth byte of 0x06 gives
                    // 0x06 & 0x03 = 0x02, which is M2. The value 3 matches no branch and gives
                    // null.
                    byte mode = (byte) (desBuf[4] & 0x03);
                    if (mode == 0x00) {
                        return ChipType.CHIP_CH346C_M0;
                    } else if (mode == 0x01) {
                        return ChipType.CHIP_CH346C_M1;
                    } else if (mode == 0x02) {
                        return ChipType.CHIP_CH346C_M2;
                    }
                    return null;
                }
                return null;
            }
        }

        // Reached only for replies of three to eight bytes that matched none of the special cases
        // above; two-byte replies have already returned.
        return chipFromDescriptor(descriptor0, descriptor1, descriptor2);
    }

    /**
     * 从描述符确定芯片大类型，再根据bit[1:0]细分具体芯片型号
     */
    public static ChipType chipFromDescriptor(byte descriptor0, byte descriptor1, byte descriptor2) {
        // The family comes from the top five bits of the third byte and the model from its bottom
        // two, so bit 2 plays no part. For example, 0x2A gives family 0x28 and subtype 2, which is
        // CH343J, and 0x39 gives family 0x38 and subtype 1, which is CH9102X.
        int upperBits = descriptor2 & 0xF8;
        if (upperBits == 0x10) {
            if ((descriptor2 & 0x03) == 0x00) {
                return ChipType.CHIP_CH344L;
            }
            return ChipType.CHIP_CH344Q;
        } else if (upperBits == 0x18) {
            if ((descriptor2 & 0x03) == 0x02) {
                return ChipType.CHIP_CH339W;
            }
            return ChipType.CHIP_CH347TF;
        } else if (upperBits == 0x20) {
            int subType = descriptor2 & 0x03;
            if (subType == 0x00) return ChipType.CHIP_CH342F;
            return subType == 0x01 ? ChipType.CHIP_CH342GJ : ChipType.CHIP_CH342K;
        } else if (upperBits == 0x28) {
            int subType = descriptor2 & 0x03;
            if (subType == 0x00) return ChipType.CHIP_CH343GP;
            if (subType == 0x01) return ChipType.CHIP_CH343K;
            if (subType == 0x02) return ChipType.CHIP_CH343J;
            return ChipType.CHIP_CH343G_AUTOBAUD;
        } else if (upperBits == 0x30) {
            int subType = descriptor2 & 0x03;
            // Subtypes 0 and 1 map to CH9101UH, and subtypes 2 and 3 map to CH9101RY.
            return (subType == 0x00 || subType == 0x01) ? ChipType.CHIP_CH9101UH : ChipType.CHIP_CH9101RY;
        } else if (upperBits == 0x38) {
            int subType = descriptor2 & 0x03;
            if (subType == 0x00) return ChipType.CHIP_CH9102F;
            if (subType == 0x01) return ChipType.CHIP_CH9102X;
            // Subtypes 2 and 3 of this family are not recognised and give null.
            return null;
        } else if (upperBits == 0x40) {
            // Families 0x40 and 0x48 both accept only subtype 3, for example 0x43 or 0x4B; every
            // other subtype gives null.
            if ((descriptor2 & 0x03) == 0x03) {
                return ChipType.CHIP_CH9103M;
            }
            return null;
        } else if (upperBits == 0x48) {
            if ((descriptor2 & 0x03) == 0x03) {
                return ChipType.CHIP_CH9103M;
            }
            return null;
        }
        // A family value not listed above, for example 0x00 or 0x50, gives null.
        return null;
    }

    /**
     * 次级查询具体芯片型号
     */
    public static ChipType chipFromSecondaryQuery(UsbDeviceConnection deviceConnection, byte descriptor1) {
        // Stays null for any second byte not matched below, which becomes the method's result.
        ChipType chipType = null;

        // Second bytes 0x08 and 0x09 need a second control-in request with the alternate request
        // code, and the reply is matched on its first three bytes. A reply shorter than three
        // bytes, or one that matches no pattern, gives null.
        if ((descriptor1 & 0xFF) == 0x08) {
            byte[] desBuf = new byte[8];
            int readCount = UsbControlTransfer.controlIn(deviceConnection,
                    CHIP_QUERY_REQUEST_ALT, 0, 0, desBuf, 200);

            // Logs any transfer that did not fail, including one that returned zero bytes.
            if (readCount >= 0) {
                LogUtil.logDebug("try get chip type #2:" + ByteUtil.bytesToHex(desBuf, readCount));
            }

            if (readCount >= 3) {
                if ((desBuf[0] & 0xFF) == 0xA0 && (desBuf[1] & 0xFF) == 0xC0) {
                    return ChipType.CHIP_CH343GP;
                } else if ((desBuf[0] & 0xFF) == 0xE0 && (desBuf[1] & 0xFF) == 0xB7 && (desBuf[2] & 0xFF) == 0x40) {
                    return ChipType.CHIP_CH9102F;
                } else if (((desBuf[0] & 0xFF) == 0x6C && (desBuf[1] & 0xFF) == 0x88 && (desBuf[2] & 0xFF) == 0x0C) ||
                        ((desBuf[0] & 0xFF) == 0x0C && (desBuf[1] & 0xFF) == 0xE7 && (desBuf[2] & 0xFF) == 0x40)) {
                    // Either of two distinct three-byte replies identifies CH9101UH.
                    return ChipType.CHIP_CH9101UH;
                }
            }
            // Returns here so that the branch cannot fall through to the direct mappings below.
            return null;
        } else if ((descriptor1 & 0xFF) == 0x09) {
            byte[] desBuf = new byte[8];
            int readCount = UsbControlTransfer.controlIn(deviceConnection,
                    CHIP_QUERY_REQUEST_ALT, 0, 0, desBuf, 200);

            if (readCount >= 0) {
                LogUtil.logDebug("try get chip type #2:" + ByteUtil.bytesToHex(desBuf, readCount));
            }

            if (readCount >= 3) {
                if ((desBuf[0] & 0xFF) == 0xE0 && (desBuf[1] & 0xFF) == 0x6B && (desBuf[2] & 0xFF) == 0x48) {
                    return ChipType.CHIP_CH9102X;
                } else if ((desBuf[0] & 0xFF) == 0x48 && (desBuf[1] & 0xFF) == 0x94 && (desBuf[2] & 0xFF) == 0x0C) {
                    return ChipType.CHIP_CH9101N;
                }
            }
            return null;
        } else if ((descriptor1 & 0xFF) == 0x0A) {
            // From here on, each second byte maps directly to a type without another transfer.
            return ChipType.CHIP_CH9101RY;
        } else if ((descriptor1 & 0xFF) == 0x18) {
            chipType = ChipType.CHIP_CH343G_AUTOBAUD;
        } else if ((descriptor1 & 0xFF) == 0x01) {
            chipType = ChipType.CHIP_CH343K;
        } else if ((descriptor1 & 0xFF) == 0x02) {
            chipType = ChipType.CHIP_CH343J;
        } else if ((descriptor1 & 0xFF) == 0x41) {
            chipType = ChipType.CHIP_CH342K;
        } else if ((descriptor1 & 0xFF) == 0x48) {
            chipType = ChipType.CHIP_CH342F;
        } else if ((descriptor1 & 0xFF) == 0x4B) {
            chipType = ChipType.CHIP_CH9103M;
        }

        return chipType;
    }

    /**
     * 根据VID/PID查表获取芯片类型
     */
    public static ChipType getChipFromTable(UsbDevice usbDevice) {
        // The table is consulted on every detectChip and getCachedChip call, before the cache.
        return CellMap.getCell(usbDevice.getVendorId(), usbDevice.getProductId());
    }
}
