/*
 * Serial driver that hands port setup and line state to Ch9143Transfer, line settings to
 * UsbSerialUtils, bulk writes to UsbControlTransfer and GPIO access to ChipGpio, and decodes
 * incoming status packets itself. Call setChipInfo before the other methods, because chipInfo
 * feeds every helper and sizes the inherited per-port counters through initStates. onDataReceived
 * turns a status packet into either a modem-line callback or an error-counter increment plus a
 * callback. Modem-line callbacks are de-duplicated per port through statusCache. getBufferSize
 * reads the error counters back.
 */
package driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import androidx.annotation.NonNull;

import app.codec.LogUtil;
import app.usb.driver.ChipDetector;
import app.usb.driver.ConfigBuilder;
import callback.SerialEventListener;
import chip.ChipInfo;
import error.ErrorType;
import chip.ChipType;
import port.Ch9143Transfer;
import status.ChannelStatus;
import transfer.UsbControlTransfer;
import usb.gpio2.ChipGpio;
import usb.gpio2.GpioConfig;
import usb.gpio2.GpioDirection;
import usb.gpio2.GpioInfo;
import usbexc.ChipException;
import usbserial.UsbSerialUtils;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;

public class Ch9102Driver extends PortStatusTable implements SerialDriver {

    /**
     * Single-bit masks applied to the inverted low nibble of a status packet's last byte to get
     * the four flags passed to onModemStatusChanged.
     */
    public static final byte BIT_1 = 0x01;
    public static final byte BIT_2 = 0x02;
    public static final byte BIT_4 = 0x04;
    public static final byte BIT_8 = 0x08;

    public static final byte MASK_LOW4 = 0x0F;

    /**
     * Set only by setChipInfo. While it is null, configureLine returns false and the bulk and GPIO
     * methods throw ChipException. setPortParams and onDataReceived read it without a check.
     */
    public ChipInfo chipInfo;

    public SerialEventListener listener;
    /**
     * Last control nibble seen for each port number, so a port's first report always notifies and
     * later ones notify only when the nibble changes.
     */
    public HashMap<Integer, Byte> statusCache;


    public Ch9102Driver() {
        LogUtil.logDebug("CH9102 serial port created!");
        statusCache = new HashMap<>();

    }

    /**
     * The buffer shares the given array, with position 0 and limit totalBytes; a totalBytes larger
     * than the array raises IndexOutOfBoundsException.
     */
    @Override
    public ByteBuffer wrapBuffer(byte[] buffer, int totalBytes) {
        return ByteBuffer.wrap(buffer, 0, totalBytes);
    }

    @Override
    public boolean isSpecialInit() {
        return false;
    }


    @Override
    public boolean initPort(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int portNum, boolean param) {
        return Ch9143Transfer.initPort(connection, device, portNum, param);
    }

    /**
     * The chip type is taken from chipInfo, so setChipInfo must have run first.
     */
    @Override
    public boolean setPortParams(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int portNum, boolean param) throws ChipException {
        return Ch9143Transfer.setPortParams(connection, device, portNum, param, chipInfo.getChipType());
    }

    /**
     * Always -1; the device is not queried.
     */
    @Override
    public int getPortStatus(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int portNum) {
        return -1;
    }

    @Override
    public boolean setLineState(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int portNum, boolean state) {
        return Ch9143Transfer.setLineState(connection, device, portNum, state);
    }

    /**
     * Only bytes 0, 1 and size-1 are read. Example: on a chip detected as neither CH344 type,
     * data[0] of 8 and a last byte of 0xF5 give control 0x0A, so d_s_r_state and c_s_r are true
     * and s_i_state and d_c_r_state are false.
     */
    @Override
    public void onDataReceived(@NonNull UsbDeviceConnection connection, int portNum, byte[] data, int length) {
        if (listener == null) return;

        int size = Math.min(data.length, length);
        // Packets with fewer than four valid bytes are dropped silently.
        if (size < 4) return;

        byte state = data[0];
        // The chip type is detected again for each packet, and it decides which byte holds the
        // status code.
        ChipType type = ChipDetector.detectChip(connection, chipInfo.getDevice());
        // For CHIP_CH344L, a nonzero first byte discards the packet, and the status code comes
        // from the second byte.
        if (type == ChipType.CHIP_CH344L) {
            if (state != 0x00) {
                return;
            }
            state = (data[1]);
        } else if (type == ChipType.CHIP_CH344Q) {
            // For CHIP_CH344Q, the second byte is used whatever the first byte holds.
            state = (data[1]);
        }

        // Code 8 carries modem lines, 2 overrun, 4 parity and 0x44 framing; any other code is only
        // logged.
        if (state == 8) {
            // Because the byte is inverted before masking, a line reads as set when its bit in the
            // last byte is 0.
            byte control = (byte) (((~data[size - 1]) & MASK_LOW4));

            if (statusCache.containsKey(portNum)) {
                Byte last = statusCache.get(portNum);
                // An unchanged nibble returns before the cache or listener is touched.
                if (last != null && last == control) {
                    return;
                }
            }

            // The value is stored before notifying, so the next identical packet on this port is
            // suppressed.
            statusCache.put(portNum, control);

            LogUtil.logDebug("---changed!");
            boolean d_s_r_state = (control & BIT_8) != 0;
            boolean c_s_r = (control & BIT_2) != 0;
            boolean s_i_state = (control & BIT_1) != 0;
            boolean d_c_r_state = (control & BIT_4) != 0;
            listener.onModemStatusChanged(portNum, d_s_r_state, c_s_r, s_i_state, d_c_r_state);
        } else if (state == 2) {
            // Error packets are not de-duplicated: each one increments the inherited counter and
            // notifies the listener.
            addOverrun(portNum);
            listener.onOverrunError(portNum);
        } else if (state == 4) {
            addParity(portNum);
            listener.onParityError(portNum);
        } else if (state == 0x44) {
            addFrame(portNum);
            listener.onFrameError(portNum);
        } else {
            LogUtil.logDebug("unknown status");
        }

    }

    /**
     * Always true without any check of the device.
     */
    @Override
    public boolean isDeviceCompatible(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device) {
        return true;
    }

    /**
     * Always true; nothing is sent to the device.
     */
    @Override
    public boolean setFlowControl(@NonNull UsbDeviceConnection connection, int portNum, boolean state) {
        return true;
    }

    /**
     * Here a missing chipInfo is logged and reported as false, where the bulk and GPIO methods
     * throw instead.
     */
    @Override
    public boolean configureLine(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int portNum, int baudRate, int dataBit, int stopBit, int parityBit, boolean dtr) {
        if (chipInfo == null) {
            LogUtil.logDebug("this chip information is null,invoker method getChipInformation firstly?");
            return false;
        }
        return UsbSerialUtils.setSerialParams(connection, device, portNum, baudRate, dataBit, stopBit, parityBit, dtr, chipInfo);
    }

    /**
     * Returns the inherited counter matching errorType for the port: -1 for a null type, -2 for
     * any type other than OVERRUN, PARITY or FRAME.
     */
    @Override
    public int getBufferSize(int portNum, ErrorType errorType) {
        if (errorType == null) {
            return -1;
        }

        if (errorType == ErrorType.OVERRUN) {
            // 根据端口号获取溢出计数
            return getOverrun(portNum);
        } else if (errorType == ErrorType.PARITY) {
            // 根据端口号获取奇偶校验错误计数
            return getParity(portNum);
        } else if (errorType == ErrorType.FRAME) {
            // 根据端口号获取帧错误计数
            return getFrame(portNum);
        }
        return -2;
    }

    /**
     * The result is built from the device alone and not stored; it still has to be passed to
     * setChipInfo.
     */
    @Override
    public ChipInfo createChipInfo(@NonNull UsbDevice device, ChipType type) {
        return ConfigBuilder.buildConfig(device, type);
    }

    /**
     * Throws ChipException before any transfer when chipInfo is unset, and otherwise returns what
     * bulkWrite reports.
     */
    @Override
    public int writeBulk(@NonNull UsbDeviceConnection connection, int port, byte[] packet, int lenth, int interval) throws ChipException {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return UsbControlTransfer.bulkWrite(connection, chipInfo, port, packet, lenth, interval);
    }

    /**
     * Returns the GPIO pin count from ChipGpio.getPinCount; the connection is not used.
     */
    @Override
    public int getBaudRate(UsbDeviceConnection connection) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return ChipGpio.getPinCount(chipInfo);
    }


    @Override
    public GpioConfig getLineConfig(UsbDeviceConnection connection, int index) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return ChipGpio.readGpioLevel(connection, chipInfo, index);
    }

    /**
     * Returns ChipGpio's list of GPIO entries for this chip.
     */
    @Override
    public List<GpioInfo> readRegisters(UsbDeviceConnection connection) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return ChipGpio.listGpios(connection, chipInfo);
    }


    /**
     * Direction and level are set together in one ChipGpio.setGpioDirection call.
     */
    @Override
    public boolean configureRegister(UsbDeviceConnection connection, int gpioIndex, boolean level, GpioDirection lineDirection) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return ChipGpio.setGpioDirection(connection, chipInfo, gpioIndex, level, lineDirection);
    }

    @Override
    public GpioInfo readRegister(UsbDeviceConnection connection, int gpioIndex) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return ChipGpio.getGpio(connection, chipInfo, gpioIndex);
    }

    @Override
    public boolean writeLineConfig(UsbDeviceConnection connection, int gpioIndex, GpioConfig config) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return ChipGpio.setGpioLevel(connection, chipInfo, gpioIndex, config);
    }

    /**
     * A new ChannelStatus built with -1 on every call; the connection is not used.
     */
    @Override
    public ChannelStatus createReadBuffer(@NonNull UsbDeviceConnection connection) {
        return new ChannelStatus(-1);
    }


    /**
     * Replaces chipInfo and passes its port count to the inherited initStates.
     */
    @Override
    public void setChipInfo(@NonNull ChipInfo mChipInfo) {
        this.chipInfo = mChipInfo;
        this.initStates(mChipInfo.getPortCount());
    }


    /**
     * Passing null makes onDataReceived ignore every packet.
     */
    @Override
    public void setCallback(SerialEventListener listener) {
        this.listener = listener;
    }

    /**
     * Reports what ChipGpio.supportsGpio says for this chip, or throws ChipException when chipInfo
     * is unset.
     */
    @Override
    public boolean checkInitialized(UsbDeviceConnection connection) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return ChipGpio.supportsGpio(chipInfo);
    }

}
