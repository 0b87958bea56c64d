/*
 * Configures one serial port of a USB-serial chip through vendor control transfers.
 * setSerialParams checks the port index and derives a prescaler byte and a divider byte from the
 * baud rate, using a formula that depends on the chip type and the rate. For some chips it also
 * asks the device through checkBaudSupport whether the rate fits its clock. It then sends the line
 * settings and baud in a single control-out. Last, it merges the requested DTR/RTS state with the
 * bits last recorded in DeviceStateManager, writes them, and records the new bits and the flow
 * flag.
 */
package usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import androidx.annotation.NonNull;

import app.codec.ByteUtil;
import app.codec.LogUtil;

import java.util.Locale;

import chip.ChipType;
import transfer.UsbControlTransfer;
import port.Ch9143Transfer;
import state.DeviceStateManager;
import chip.ChipInfo;
import usbexc.StateException;

public class UsbSerialUtils {
    /**
     * Bit masks within the modem-control byte passed to Ch9143Transfer.setModemControl.
     */
    public static byte DTR_MASK = (byte)0x80;
    public static byte RTS_MASK = (byte)0x40;

    /* 检查波特率支持情况 */
    public static int checkBaudSupport(UsbDeviceConnection devHandle, int i) {
        byte[] buffer = new byte[8];
        // Reads device info whose first four bytes are taken as a clock value by
        // ByteUtil.bytesToIntLE; returns -1 on a failed read, -2 for an unsupported rate,
        // otherwise 0.
        int len = UsbControlTransfer.controlIn(devHandle, 192, 1, 0, buffer, 2000);
        if (len <= 0) {
            return -1;
        } else {
            int sysClock = ByteUtil.bytesToIntLE(buffer, 0);
            // Rates are tested only when byte 4 is zero. Above 1000000 a rate must evenly divide
            // the clock over 8; with clock 96000000, 2000000 passes (12000000 % 2000000 = 0) but
            // 5000000 leaves 2000000 and gives -2.
            if (buffer[4] == 0) {
                if (sysClock == 120000000 && i > 1000000 && (15000000 % i != 0)) {
                    return -2;
                }
                if (sysClock == 96000000 && i > 1000000 && (12000000 % i != 0)) {
                    return -2;
                }
                if (sysClock == 80000000 && i > 1000000 && (10000000 % i != 0)) {
                    return -2;
                }
            }
            return 0;
        }
    }


    public static boolean setSerialParams(@NonNull UsbDeviceConnection connection, UsbDevice usbDevice, int serialNumber, int baud, int dataBits, int stopBits, int parity, boolean flowRtsDtr, @NonNull ChipInfo chipInfo) {
        // The index must be below the chip's port count and at most 3, matching the four request
        // codes chosen further down.
        if (serialNumber < 0 || serialNumber >= chipInfo.getPortCount() || serialNumber >= 4) {
            LogUtil.logDebug("serialNumber error");
            return false;
        }

        LogUtil.logDebug(String.format(Locale.getDefault(), "set serial %d :%d %d %d %d "+flowRtsDtr, serialNumber, baud, dataBits, stopBits, parity));

        int nearestBaudSupported;
        byte prescaler;
        byte dividerFactor;
        ChipType chip = chipInfo.getChipType();
        // Chips not in this list use this prescaler/divisor path at any rate, and listed chips use
        // it below 358400.
        if (!(chip == ChipType.CHIP_CH339W || chip == ChipType.CHIP_CH347TF || chip == ChipType.CHIP_CH344L || chip == ChipType.CHIP_CH344Q ||
                chip == ChipType.CHIP_CH9104L || chip == ChipType.CHIP_CH9114L || chip == ChipType.CHIP_CH9114F || chip == ChipType.CHIP_CH9114W ||
                chip == ChipType.CHIP_CH9111L_MODE0 || chip == ChipType.CHIP_CH9111L_MODE1 ||
                chip == ChipType.CHIP_CH346C_M0 || chip == ChipType.CHIP_CH346C_M1 || chip == ChipType.CHIP_CH346C_M2) || baud < 358400) {
            long base;
            // The listed rates use base 12000000 with prescaler 7; the other rates pick a base by
            // threshold.
            switch(baud) {
                case 256000:
                case 307200:
                case 921600:
                case 2400000:
                case 4000000:
                case 6000000:
                    prescaler = 7;
                    base = 12000000L;
                    break;
                default:
                    if (baud > 23529) {
                        prescaler = 3;
                        base = 6000000L;
                    } else if (baud > 2941) {
                        prescaler = 2;
                        base = 750000L;
                    } else if (baud > 367) {
                        prescaler = 1;
                        base = 93750L;
                    } else {
                        prescaler = 0;
                        base = 11719L;
                    }
                    break;
            }

            // For 115200: base 6000000 and prescaler 3 give a quotient of 52. currentDiff =
            // 115384-115200 = 184 and nextDiff = 113207-115200 = -1993. 184 is not above 1993, so
            // the quotient stays 52 and dividerFactor = 256-52 = 204.
            nearestBaudSupported = (int)(base / baud) & 255;
            // A zero quotient (rate above the base) would divide by zero on the next line.
            if (nearestBaudSupported == 0 || (nearestBaudSupported & 255) == 255) {
                return false;
            }
            // 选择误差更小的分频值
            long currentDiff = base / (long)nearestBaudSupported - (long)baud;
            long nextDiff = base / (long)(nearestBaudSupported + 1) - (long)baud;
            // currentDiff is never negative and nextDiff is never positive, so this rounds up when
            // the next quotient gives the smaller error.
            if (currentDiff > -nextDiff) {
                ++nearestBaudSupported;
            }

            dividerFactor = (byte)(256 - (nearestBaudSupported & 255));
        } else if (!(chip == ChipType.CHIP_CH9114L || chip == ChipType.CHIP_CH9114F ||
                chip == ChipType.CHIP_CH9114W || chip == ChipType.CHIP_CH9111L_MODE0 ||
                chip == ChipType.CHIP_CH9111L_MODE1 ||
                chip == ChipType.CHIP_CH346C_M0 || chip == ChipType.CHIP_CH346C_M1 ||
                chip == ChipType.CHIP_CH346C_M2) || baud <= 13000000) {
            // The rate over 200 is split with the low byte in dividerFactor and the next byte in
            // prescaler; 921600 gives 4608 = 0x1200, so 0x00 and 0x12.
            nearestBaudSupported = baud / 200;
            dividerFactor = (byte)nearestBaudSupported;
            prescaler = (byte)(nearestBaudSupported >> 8);
        } else {
            // Rounds the rate to the nearest million and subtracts 13; 15000000 gives 15-13 = 2.
            dividerFactor = (byte)((500000 + baud) / 1000000 - 13);
            prescaler = (byte)255;
        }

        if (chip == ChipType.CHIP_CH9114L || chip == ChipType.CHIP_CH9114F ||
                chip == ChipType.CHIP_CH9114W || chip == ChipType.CHIP_CH9111L_MODE0 ||
                chip == ChipType.CHIP_CH9111L_MODE1 ||
                chip == ChipType.CHIP_CH346C_M0 || chip == ChipType.CHIP_CH346C_M1 ||
                chip == ChipType.CHIP_CH346C_M2) {

            // For this chip group the rate is also checked against the device clock.
            int res = checkBaudSupport(connection, baud);
            if (res == -1) {
                return false;
            } else if (res == -2) {
                // On -2 it sends two vendor requests with the port in the high byte (low byte 2,
                // then 1) and checks again; any failure, or a second -1 or -2, fails the call.
                if(UsbControlTransfer.controlOut(connection, 193, (serialNumber&255)<<8|2, 0) < 0) {
                    return false;
                }

                if(UsbControlTransfer.controlOut(connection, 193, (serialNumber&255)<<8|1, 0) < 0) {
                    return false;
                }

                res = checkBaudSupport(connection, baud);
                if (res == -1 || res == -2) {
                    return false;
                }
            }
        }

        byte lcr = 0;

        // Any other stopBits value leaves bit 2 clear.
        if (stopBits == 2) {
            lcr = 4;
        }

        // Parity 1 to 4 sets bits 3 to 5 to the patterns 001, 011, 101 and 111; other values leave
        // them clear.
        if (parity == 1) {
            lcr = (byte)(lcr | 8);
        } else if (parity == 2) {
            lcr = (byte)(lcr | 24);
        } else if (parity == 3) {
            lcr = (byte)(lcr | 40);
        } else if (parity == 4) {
            lcr = (byte)(lcr | 56);
        }

        if (dataBits == 5) {
            lcr = (byte)(lcr | 0);
        } else if (dataBits == 6) {
            lcr = (byte)(lcr | 1);
        } else if (dataBits == 7) {
            lcr = (byte)(lcr | 2);
        } else {
            // Any dataBits other than 5, 6 or 7 gets setting 3.
            lcr = (byte)(lcr | 3);
        }

        // The high byte is lcr with its top two bits set and the low byte is 0x8C; 8 data bits, no
        // parity and one stop bit give lcr 3, so 0xC38C.
        short lineCoding = (short) ((((lcr | 0xC0) & 0xFF) << 8) | 0x8C);
        // Divider in the high byte and prescaler in the low byte; for 115200 that is 0xCC03.
        short baudRate = (short) (((dividerFactor&0xFF)<<8)&0xFFFF |(prescaler & 0xFF));

        // Ports 0 and 1 use requests 0xA1 and 0xA2, and ports 2 and 3 use 0xB1 and 0xB2.
        int req = 0xA1;
        if (serialNumber <= 1) {
            req += serialNumber;
        } else if (serialNumber <= 3) {
            req = 0xa1 - 2 + serialNumber + 16;
        }

        int len = UsbControlTransfer.controlOut(connection, req, lineCoding, baudRate, 2000);
        if (len < 0) {
            LogUtil.logDebug("set baudRate fail:"+ len);
            return false;
        }

        // 设置DTR/RTS
        try {
            // Starts from the bits last recorded, so bits other than DTR and RTS are kept.
            byte lastFlowParam = DeviceStateManager.getInstance().getModemBits(usbDevice, serialNumber);
            boolean isFlow = DeviceStateManager.getInstance().isFlowEnabled(usbDevice, serialNumber);
            byte dtr;
            if(flowRtsDtr) {
                // 常开
                dtr = (byte)(lastFlowParam|(RTS_MASK|DTR_MASK));
            } else {
                // Without flow DTR is cleared, and RTS is cleared only if flow was enabled before;
                // otherwise it keeps its recorded value.
                dtr = (byte)(lastFlowParam&~DTR_MASK);
                // 之前启用过流控时清除 RTS
                if(isFlow) {
                    dtr = (byte)(dtr&~RTS_MASK);
                }
            }
            int ret = Ch9143Transfer.setModemControl(connection, serialNumber, dtr);

            if(ret < 0) {
                LogUtil.logDebug("set flow fail:"+ ret);
                return false;
            }
            // 记录
            DeviceStateManager.getInstance().setModemBits(usbDevice, serialNumber, dtr);
            DeviceStateManager.getInstance().setFlowEnabled(usbDevice, serialNumber, flowRtsDtr);
        } catch (StateException e) {
            // Here the line settings have already been sent, yet the call still reports failure.
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
