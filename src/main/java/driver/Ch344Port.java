/*
 * Serial driver built on PortStatusTable, which keeps the per-port error counts. Initialisation
 * and line control are delegated to Ch9143Transfer, serial settings to UsbSerialUtils, bulk writes
 * to UsbControlTransfer and GPIO calls to ChipGpio. Incoming packets are decoded in
 * onDataReceived: an error code updates a counter and calls the listener. A modem code is reported
 * only when the port's inverted 4-bit state differs from the one stored in lastStatusByIndex.
 * setChipInfo must run before methods that read chipInfo, and without setCallback all packets are
 * ignored.
 */
package driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import androidx.annotation.NonNull;

import chip.ChipType;
import transfer.UsbControlTransfer;
import app.usb.driver.ChipDetector;
import app.usb.driver.ConfigBuilder;
import error.ErrorType;
import usbexc.ChipException;
import usb.gpio2.ChipGpio;
import usb.gpio2.GpioConfig;
import usb.gpio2.GpioDirection;
import usb.gpio2.GpioInfo;
import chip.ChipInfo;
import app.codec.LogUtil;
import status.ChannelStatus;
import callback.SerialEventListener;
import port.Ch9143Transfer;
import usbserial.UsbSerialUtils;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;

/**
 * No connection is stored; each USB call receives one from the caller. Counters are read back
 * through getBufferSize.
 */
public class Ch344Port extends PortStatusTable implements SerialDriver {
    // 定义位掩码常量
    public static final byte BIT_1 = 0b00000001;      // 第0位 (最低位)
    /**
     * These masks pick the modem bits, which are passed to onModemStatusChanged in the order
     * BIT_8, BIT_2, BIT_1, BIT_4.
     */
    public static final byte BIT_2 = 0b00000010;      // 第1位
    public static final byte BIT_4 = 0b00000100;      // 第2位
    public static final byte BIT_8 = 0b00001000;      // 第3位

    public static final byte MASK_LOW_NIBBLE = 0b00001111; // 低4位全部为1
    // 状态变化回调监听器
    public SerialEventListener listener;
    // 保存上一次状态字节数据，键为端口索引
    public HashMap<Integer, Byte> lastStatusByIndex;
    /**
     * Null until setChipInfo. Guarded methods throw ChipException or, in configureLine, return
     * false; setPortParams and onDataReceived use it unchecked.
     */
    public ChipInfo chipInfo;

    public Ch344Port() {
        LogUtil.logDebug("CH344 serial port created!");
        // Created empty, so the first modem packet on every port triggers a callback.
        lastStatusByIndex = new HashMap<>();
    }

    @Override
    public ByteBuffer wrapBuffer(byte[] data, int len) {
        // No copy is made: the buffer shares data, with position 0 and limit len, and a bad len
        // throws IndexOutOfBoundsException.
        return ByteBuffer.wrap(data, 0, len);
    }

    @Override
    public boolean isSpecialInit() {
        return false;
    }

    @Override
    public boolean initPort(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int interfaceIndex, boolean timeout) {
        return Ch9143Transfer.initPort(connection, device, interfaceIndex, timeout);
    }

    @Override
    public boolean setPortParams(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int interfaceIndex, boolean timeout) throws ChipException {
        // This is the only setup call that also passes the chip type, taken from chipInfo.
        return Ch9143Transfer.setPortParams(connection, device, interfaceIndex, timeout, chipInfo.getChipType());
    }

    @Override
    public int getPortStatus(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int interfaceIndex) {
        // Always -1; no transfer is made.
        return -1;
    }

    @Override
    public boolean setLineState(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int interfaceIndex, boolean timeout) {
        return Ch9143Transfer.setLineState(connection, device, interfaceIndex, timeout);
    }

    @Override
    public void onDataReceived(@NonNull UsbDeviceConnection connection, int port, byte[] buffer, int realDataLen) {
        // Without a listener, packets are discarded before any counter or saved state changes.
        if (listener == null) return;
        int len = Math.min(buffer.length, realDataLen);
        // Only packets of at least 4 bytes, after clamping to the array length, are decoded.
        if (len >= 4) {
            byte status = buffer[0];
            // Detected for each packet. Both CH344L and CH344Q take the status from the second
            // byte with no check on the first; other chips use the first byte.
            ChipType chipType = ChipDetector.detectChip(connection, chipInfo.getDevice());
            if (chipType == ChipType.CHIP_CH344L) {
                status = buffer[1];
            } else if (chipType == ChipType.CHIP_CH344Q) {
                status = buffer[1];
            }
            // Handled codes are 8 (modem), 2 (overrun), 4 (parity) and 68 (frame); anything else
            // is only logged.
            switch (status) {
                case 0b00001000: {
                    // Modem bits come from the last valid byte, at len - 1.
                    byte stateByte = buffer[len - 1];
                    // Example: a raw byte of 0x0F inverts to 0x00 after masking, so the listener
                    // gets false for all four lines.
                    stateByte = (byte) (~stateByte & MASK_LOW_NIBBLE);

                    // An identical state returns with no callback; otherwise it is stored and then
                    // reported.
                    if (lastStatusByIndex.containsKey(port)) {
                        Byte lastState = lastStatusByIndex.get(port);
                        if (lastState != null) {
                            if (lastState == stateByte) {
                                return;
                            }
                        }
                    }
                    lastStatusByIndex.put(port, stateByte);
                    LogUtil.logDebug("---changed!");
                    listener.onModemStatusChanged(port,
                            (stateByte & BIT_8) != 0,
                            (stateByte & BIT_2) != 0,
                            (stateByte & BIT_1) != 0,
                            (stateByte & BIT_4) != 0);
                    break;
                }
                case 0b00000010: // 溢出
                    // The inherited counter changes before the listener runs, as in the parity and
                    // frame branches.
                    addOverrun(port);
                    listener.onOverrunError(port);
                    break;
                case 0b00000100: {// 校验
                    addParity(port);
                    listener.onParityError(port);
                    break;
                }
                case 0b01000100: // 帧错误
                    addFrame(port);
                    listener.onFrameError(port);
                    break;
                default:
                    LogUtil.logDebug("unknown status");
                    break;
            }
        }
    }


    @Override
    public boolean isDeviceCompatible(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device) {
        // Always true; the device is never checked.
        return true;
    }

    @Override
    public boolean setFlowControl(@NonNull UsbDeviceConnection connection, int flowControl, boolean timeout) {
        // Always true; no request is sent.
        return true;
    }

    /**
     * 配置串口参数
     */
    @Override
    public boolean configureLine(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int baudRate, int dataBits, int stopBits, int parityBits, int parityCheck, boolean index) {
        // Fails with false rather than an exception when chipInfo is missing.
        if (chipInfo == null) {
            LogUtil.logDebug("this chip information is null,invoker method getChipInformation firstly?");
            return false;
        }
        return UsbSerialUtils.setSerialParams(connection, device, baudRate, dataBits, stopBits, parityBits, parityCheck, index, chipInfo);
    }

    @Override
    public int getBufferSize(int port, ErrorType errorType) {
        // null gives -1 and any other unhandled type gives -2; OVERRUN, PARITY and FRAME return
        // the inherited count for port.
        if (errorType == null) return -1;
        if (errorType == ErrorType.OVERRUN) {
            return getOverrun(port);
        } else if (errorType == ErrorType.PARITY) {
            return getParity(port);
        } else if (errorType == ErrorType.FRAME) {
            return getFrame(port);
        } else {
            return -2;
        }
    }

    @Override
    public ChipInfo createChipInfo(@NonNull UsbDevice device, ChipType chipType) {
        // Only builds and returns the config; the chipInfo field is not changed.
        return ConfigBuilder.buildConfig(device, chipType);
    }

    @Override
    public int writeBulk(@NonNull UsbDeviceConnection connection, int cdcIndex, byte[] data, int offset, int length) throws ChipException {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // The result of bulkWrite is returned as is.
        return UsbControlTransfer.bulkWrite(connection, chipInfo, cdcIndex, data, offset, length);
    }

    @Override
    public int getBaudRate(UsbDeviceConnection connection) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // Returns ChipGpio.getPinCount for chipInfo; the connection is ignored.
        return ChipGpio.getPinCount(chipInfo);
    }

    @Override
    public GpioConfig getLineConfig(UsbDeviceConnection connection, int port) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // port is used as the GPIO index passed to ChipGpio.
        return ChipGpio.readGpioLevel(connection, chipInfo, port);
    }

    @Override
    public List<GpioInfo> readRegisters(UsbDeviceConnection connection) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return ChipGpio.listGpios(connection, chipInfo);
    }

    @Override
    public boolean configureRegister(UsbDeviceConnection connection, int input, boolean pullUp, GpioDirection gpioDirection) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // Pull-up and direction for pin input are set in one ChipGpio call.
        return ChipGpio.setGpioDirection(connection, chipInfo, input, pullUp, gpioDirection);
    }

    @Override
    public GpioInfo readRegister(UsbDeviceConnection connection, int input) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return ChipGpio.getGpio(connection, chipInfo, input);
    }

    @Override
    public boolean writeLineConfig(UsbDeviceConnection connection, int input, GpioConfig levelSettings) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return ChipGpio.setGpioLevel(connection, chipInfo, input, levelSettings);
    }

    @Override
    public ChannelStatus createReadBuffer(@NonNull UsbDeviceConnection connection) {
        // Always a fresh ChannelStatus(-1); the connection is unused.
        return new ChannelStatus(-1);
    }

    /**
     * Must be called before the other methods. It also seeds PortStatusTable from
     * chipInfo.getPortCount().
     */
    @Override
    public void setChipInfo(@NonNull ChipInfo chipInfo) {
        this.chipInfo = chipInfo;
        // Sizes the inherited counter table from the port count after chipInfo is saved.
        super.initStates(chipInfo.getPortCount());
    }

    @Override
    public void setCallback(SerialEventListener serialEventListener) {
        // null is accepted and makes onDataReceived return at once.
        this.listener = serialEventListener;
    }

    @Override
    public boolean checkInitialized(UsbDeviceConnection connection) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // True or false depends only on ChipGpio.supportsGpio for chipInfo.
        return ChipGpio.supportsGpio(chipInfo);
    }
}
