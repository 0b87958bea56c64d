/*
 * Serial driver that builds on PortStatusTable. Setup and line-state calls go to Ch9143Transfer,
 * line parameters go to UsbSerialUtils, writes go to UsbControlTransfer and GPIO access goes to
 * ChipGpio. onDataReceived reads a status code from each incoming packet: it counts overrun,
 * parity and frame errors per port and sends them to the SerialEventListener. It also reports
 * modem-line changes only when the inverted 4-bit state for a port changes. chipInfo must be set
 * through setChipInfo first, and a listener through setCallback, or incoming packets are ignored.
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
 * There is no constructor; lastStatusByIndex is created at declaration, so it is empty and ready
 * before the first packet.
 */
public class Ch344LPort extends PortStatusTable implements SerialDriver {

    /**
     * The four masks test bits 0 to 3 of the inverted modem byte and feed onModemStatusChanged in
     * the order BIT_8, BIT_2, BIT_1, BIT_4.
     */
    public static final byte BIT_1 = 0b00000001;

    public static final byte BIT_2 = 0b00000010;

    public static final byte BIT_4 = 0b00000100;

    public static final byte BIT_8 = 0b00001000;

    /**
     * Keeps only the low four bits after inversion, so stored states range from 0 to 15.
     */
    public static final byte MASK_LOW_NIBBLE = 0b00001111;

    /** 奇偶校验错误 **/
    public static final byte STATUS_CODE_4 = 0b00000100;

    /** 溢出 **/
    public static final byte STATUS_CODE_2 = 0b00000010;

    /** 帧错误 **/
    public static final byte STATUS_CODE_68 = 0b01000100;

    /** 串行口状态改变 **/
    public static final byte STATUS_MODEM = 0b00001000;
    /**
     * 状态/事件回调监听器
     */
    public SerialEventListener listener;
    /**
     * 保存上一次的状态
     */
    public HashMap<Integer, Byte> lastStatusByIndex = new HashMap<>();
    /**
     * 芯片信息
     */
    public ChipInfo chipInfo;

    @Override
    public ByteBuffer wrapBuffer(byte[] buffer, int realDataLen) {
        // The buffer wraps the caller's array without a copy, with position 0 and limit
        // realDataLen; a negative length or one past the array throws IndexOutOfBoundsException.
        return ByteBuffer.wrap(buffer, 0, realDataLen);
    }

    @Override
    public boolean isSpecialInit() {
        return false;
    }

    @Override
    public boolean initPort(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int flowControl, boolean baudRate) {
        // Despite the parameter names, both values are passed through unchanged to Ch9143Transfer.
        return Ch9143Transfer.initPort(connection, device, flowControl, baudRate);
    }

    @Override
    public boolean setPortParams(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int flowControl, boolean baudRate) throws ChipException {
        // Also needs the chip type, read from chipInfo with no null check.
        return Ch9143Transfer.setPortParams(connection, device, flowControl, baudRate, chipInfo.getChipType());
    }

    @Override
    public int getPortStatus(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int flowControl) {
        // Always -1; nothing is read from the device.
        return -1;
    }

    @Override
    public boolean setLineState(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int flowControl, boolean baudRate) {
        return Ch9143Transfer.setLineState(connection, device, flowControl, baudRate);
    }

    @Override
    public void onDataReceived(@NonNull UsbDeviceConnection connection, int port, byte[] buffer, int realDataLen){
        // With no listener nothing is decoded, so the counters and the saved modem states stay as
        // they were.
        if (listener == null) return;
        // The length is clamped to the array; packets under 4 bytes are ignored.
        int len = Math.min(buffer.length, realDataLen);
        if (len >= 4) {
            byte status = buffer[0];
            // Chip detection runs for every packet and needs chipInfo to be set. For CH344L, a
            // packet whose first byte is not 0 is dropped. For CH344Q, the second byte is used
            // without checking the first. Other chips use the first byte.
            ChipType chipType = ChipDetector.detectChip(connection, chipInfo.getDevice());
            if (chipType == ChipType.CHIP_CH344L) {
                // CH344L系列的串口通讯状态码在第二个字节
                if (status != 0) return;
                status = buffer[1];
            } else if (chipType == ChipType.CHIP_CH344Q) {
                status = buffer[1];
            }

            // Matches the signed status byte against 8, 2, 4 and 68; any other value is only
            // logged.
            switch (status) {
                case STATUS_MODEM: {
                    // The modem state is taken from the last valid byte, at len - 1.
                    byte stateByte = buffer[len - 1];
                    // Example: a raw byte of 0x03 is inverted and masked to 0x0C, so BIT_4 and
                    // BIT_8 are set and the listener gets true, false, false, true.
                    stateByte = (byte) (~stateByte & MASK_LOW_NIBBLE);
                    // A state equal to the saved one returns silently. A first or changed state is
                    // saved before the listener is called.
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
                case STATUS_CODE_2:
                    // 串口溢出
                    addOverrun(port);
                    listener.onOverrunError(port);
                    break;
                case STATUS_CODE_4:
                    addParity(port);
                    listener.onParityError(port);
                    break;
                case STATUS_CODE_68:
                    addFrame(port);
                    listener.onFrameError(port);
                    break;
                default:
                    LogUtil.logDebug("unknown status");
                    break;
            }
        }

    }

    /**
     * 检查设备是否兼容
     */
    @Override
    public boolean isDeviceCompatible(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device) {
        // Always true; the device is not examined.
        return true;
    }

    @Override
    public boolean setFlowControl(@NonNull UsbDeviceConnection connection, int controlInterface, boolean enabled) {
        // Always true; nothing is sent and both arguments are unused.
        return true;
    }

    /**
     * 配置串口参数
     */
    @Override
    public boolean configureLine(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int baudRate, int dataBits, int stopBits, int parityBits, int parityCheck, boolean index) {
        // A missing chipInfo gives false here, while the other guarded methods throw
        // ChipException.
        if (chipInfo == null) {
            LogUtil.logDebug("this chip information is null,invoker method getChipInformation firstly?");
            return false;
        }
        // The last boolean and chipInfo are passed through with the line settings unchanged.
        return UsbSerialUtils.setSerialParams(connection, device, baudRate, dataBits, stopBits, parityBits, parityCheck, index, chipInfo);
    }

    @Override
    public int getBufferSize(int flag, ErrorType errorType) {
        // The flag is used as the port index. A null type returns -1 and any unhandled type
        // returns -2; otherwise the inherited count is returned.
        if (errorType == null) return -1;
        if (errorType == ErrorType.OVERRUN) {
            return getOverrun(flag);
        } else if (errorType == ErrorType.PARITY) {
            return getParity(flag);
        } else if (errorType == ErrorType.FRAME) {
            return getFrame(flag);
        } else {
            return -2;
        }
    }

    @Override
    public ChipInfo createChipInfo(@NonNull UsbDevice device, ChipType chipType) {
        // The new ChipInfo is returned, not stored; call setChipInfo to use it.
        return ConfigBuilder.buildConfig(device, chipType);
    }

    @Override
    public int writeBulk(@NonNull UsbDeviceConnection connection, int cdcIndex, byte[] data, int offset, int length) throws ChipException {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // Returns whatever bulkWrite returns, without any extra bounds checks.
        return UsbControlTransfer.bulkWrite(connection, chipInfo, cdcIndex, data, offset, length);
    }

    @Override
    public int getBaudRate(UsbDeviceConnection connection) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // The value comes from ChipGpio.getPinCount for chipInfo; the connection is unused.
        return ChipGpio.getPinCount(chipInfo);
    }

    @Override
    public GpioConfig getLineConfig(UsbDeviceConnection connection, int port) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // port is handed to ChipGpio as the GPIO index.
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
        // input selects the pin; the pull-up and direction go to ChipGpio in a single call.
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
        // Sets the level of pin input from levelSettings and returns ChipGpio's result.
        return ChipGpio.setGpioLevel(connection, chipInfo, input, levelSettings);
    }

    @Override
    public ChannelStatus createReadBuffer(@NonNull UsbDeviceConnection connection) {
        // Always a new ChannelStatus(-1), independent of the connection.
        return new ChannelStatus(-1);
    }

    /**
     * Must be called before the other methods. It also seeds PortStatusTable from
     * chipInfo.getPortCount().
     */
    @Override
    public void setChipInfo(@NonNull ChipInfo chipInfo) {
        this.chipInfo = chipInfo;
        // Runs after chipInfo is stored, so the counter table matches its port count.
        super.initStates(chipInfo.getPortCount());
    }

    @Override
    public void setCallback(SerialEventListener serialEventListener) {
        // Passing null is allowed and turns onDataReceived into a no-op.
        this.listener = serialEventListener;
    }

    @Override
    public boolean checkInitialized(UsbDeviceConnection connection) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // Reports GPIO support for chipInfo; the connection is not checked.
        return ChipGpio.supportsGpio(chipInfo);
    }

}
