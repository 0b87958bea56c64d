/*
 * Drives a multi-port USB serial chip whose ports each have an enable flag in enabledMap, which
 * vendor control transfers switch; port status reads and line setup are refused until that flag is
 * true. Incoming status packets are decoded in onDataReceived, which bumps the overrun, parity and
 * frame counters inherited from PortStatusTable and reports them, along with modem-line changes
 * that skip repeats, to the listener. GPIO calls go to ChipGpio, with index limits for the
 * CH346C_M0 and CH346C_M1 types. setChipInfo must run before the calls that use connectedDevice,
 * and isDeviceCompatible must run first to seed ports 0 to 3 in enabledMap.
 */
package driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import androidx.annotation.NonNull;

import callback.SerialEventListener;
import chip.ChipType;
import app.usb.driver.ChipDetector;
import app.usb.driver.ConfigBuilder;
import chip.ChipInfo;
import error.ErrorType;
import usbexc.ChipException;
import usb.exception.GpioException;
import usb.gpio2.ChipGpio;
import usb.gpio2.GpioConfig;
import usb.gpio2.GpioDirection;
import usb.gpio2.GpioInfo;
import port.Ch9143Transfer;
import usbserial.UsbSerialUtils;
import status.ChannelStatus;
import transfer.UsbControlTransfer;
import app.codec.ByteUtil;
import app.codec.LogUtil;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Ch346SerialPort extends PortStatusTable implements SerialDriver {

    // Bits of the modem status nibble
    public static final byte MODEM_BIT_0 = 1;
    public static final byte MODEM_BIT_1 = 2;
    public static final byte MODEM_BIT_2 = 4;
    public static final byte MODEM_BIT_3 = 8;
    /**
     * All four modem bits together: 1 | 2 | 4 | 8 = 15.
     */
    public static final byte MODEM_STATUS_MASK = 15;
    /**
     * Last modem nibble reported for each serial port, so onDataReceived can drop packets that
     * repeat it.
     */
    public HashMap<Integer, Byte> lastStatus = new HashMap<>();
    /**
     * Null until setChipInfo runs; most methods below throw ChipException or return false while it
     * is null.
     */
    public ChipInfo connectedDevice;
    public SerialEventListener listener;
    /**
     * Per-port enable flag; a missing key means the port was never seeded, which getPortStatus
     * reports as -2 and setFlowControl as false.
     */
    public HashMap<Integer, Boolean> enabledMap = new HashMap<>();

    /**
     * Sends one vendor OUT request and returns true when the transfer result is non-negative. Only
     * the low 8 bits of serialNumber are kept, so enabling port 1 sends value 0x0101 and disabling
     * it sends 0x0102.
     */
    public final boolean writeEnableRegister(@NonNull UsbDeviceConnection con, int serialNumber, boolean isEnable) {
        int librarySer = serialNumber & 0xFF;
        // high byte selects the serial port, low byte is 1 to enable or 2 to disable
        int value = librarySer << 8 | (isEnable ? 0x01 : 0x02);
        int requestType = 0xC1;
        int index = 0;
        return UsbControlTransfer.controlOut(con, requestType, value, index) >= 0;
    }

    /**
     * Reads 4 bytes with value port << 8 | 2 (port 3 gives 0x0302) and returns them as a
     * little-endian int, or -1 when the transfer fails.
     */
    public final int readSerialStatus(@NonNull UsbDeviceConnection con, int serialNumber) {
        int librarySer = serialNumber & 0xFF;
        int requestType = 0xC0;
        int value = librarySer << 8 | 0x02;
        int index = 0;
        byte[] status = new byte[4];
        if (UsbControlTransfer.controlIn(con, requestType, value, index, status) < 0) {
            return -1;
        }
        return ByteUtil.bytesToIntLE(status, 0);
    }

    /**
     * The 8-byte reply holds a little-endian pin word in bytes 0 to 3, a support flag that is true
     * only when byte 4 equals 1, and a pin group in byte 5; bytes 6 and 7 are not read. A failed
     * transfer yields ChannelStatus(-2).
     */
    public final ChannelStatus readChipStatus(@NonNull UsbDeviceConnection con) {
        int requestType = 0xC0;
        int value = 0x01;
        int index = 0x00;
        byte[] buffer = new byte[8];
        if (UsbControlTransfer.controlIn(con, requestType, value, index, buffer) < 0) {
            return new ChannelStatus(-2);
        }

        int gpioPins = ByteUtil.bytesToIntLE(buffer, 0);
        boolean isSupportPins = (buffer[4] == 0x01);
        byte pinGroup = buffer[5];
        return new ChannelStatus(gpioPins, isSupportPins, pinGroup);
    }

    /**
     * No length header is stripped here; the result shares the caller's array and covers its first
     * length bytes.
     */
    @Override
    public ByteBuffer wrapBuffer(byte[] source, int length) {
        return ByteBuffer.wrap(source, 0, length);
    }

    @Override
    public boolean isSpecialInit() {
        return false;
    }

    @Override
    public boolean initPort(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int interfaceNumber, boolean isFtdi) throws Exception {
        return Ch9143Transfer.initPort(connection, device, interfaceNumber, isFtdi);
    }

    @Override
    public boolean setPortParams(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int interfaceNumber, boolean isFtdi) throws Exception {
        return Ch9143Transfer.setPortParams(connection, device, interfaceNumber, isFtdi, connectedDevice.getChipType());
    }

    /**
     * Returns -2 for a port that isDeviceCompatible never seeded and -3 for a disabled port.
     * Otherwise it returns the readSerialStatus result, which is -1 when the transfer fails.
     */
    @Override
    public int getPortStatus(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int serialNumber) {
        if (!enabledMap.containsKey(serialNumber)) {
            LogUtil.logDebug("enableSerialMap not contains this serialNumber");
            return -2;
        }
        if (!enabledMap.get(serialNumber)) {
            return -3;
        }
        return readSerialStatus(connection, serialNumber);
    }

    @Override
    public boolean setLineState(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int interfaceNumber, boolean isFtdi) throws Exception {
        return Ch9143Transfer.setLineState(connection, device, interfaceNumber, isFtdi);
    }

    @Override
    public void onDataReceived(@NonNull UsbDeviceConnection connection, int serialNumber, byte[] data, int size) {
        // With no listener set, or with a packet shorter than 4 bytes, nothing happens, and the
        // error counters are not updated either.
        if (listener == null) return;
        int actualSize = Math.min(data.length, size);
        if (actualSize < 4) return;

        // Byte 1 selects the event: 0x08 for modem lines, 0x02 for overrun, 0x04 for parity and
        // 0x44 for frame errors.
        byte statusCode = data[1];
        if (statusCode == 0x08) {
            // The modem lines arrive inverted in the low nibble of the last valid byte: 0x0A
            // becomes ~0x0A = 0xF5, and 0xF5 & 0x0F = 0x05, so bits 0 and 2 are set.
            byte statusValue = (byte) (~data[actualSize - 1] & 0x0F);
            if (lastStatus.containsKey(serialNumber)) {
                Byte previous = lastStatus.get(serialNumber);
                if (previous != null && previous == statusValue) {
                    return;
                }
            }
            // The value is stored before the callback, so the same nibble is not reported twice
            // even if the listener throws.
            lastStatus.put(serialNumber, statusValue);
            LogUtil.logDebug("---changed!");
            // The arguments go in the order bit 3, bit 1, bit 0, bit 2, not in ascending bit
            // order.
            listener.onModemStatusChanged(
                    serialNumber,
                    (statusValue & 0x08) != 0x00,
                    (statusValue & 0x02) != 0x00,
                    (statusValue & 0x01) != 0x00,
                    (statusValue & 0x04) != 0x00);
        } else if (statusCode == 0x02) {
            addOverrun(serialNumber);
            listener.onOverrunError(serialNumber);
        } else if (statusCode == 0x04) {
            addParity(serialNumber);
            listener.onParityError(serialNumber);
        } else if (statusCode == 0x44) {
            addFrame(serialNumber);
            listener.onFrameError(serialNumber);
        } else {
            LogUtil.logDebug("unknown status");
        }
    }

    /**
     * Accepts every device and marks ports 0 to 3 disabled on each call, without sending a
     * request, so calling it again clears flags that setFlowControl had set.
     */
    @Override
    public boolean isDeviceCompatible(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device) {
        for (int i = 0; i < 4; i++) {
            enabledMap.put(i, false);
        }
        return true;
    }

    /**
     * Writes the enable register for the port. No request is sent when the flag already matches,
     * and the map changes only after the transfer succeeds, so a failed write leaves the old
     * state.
     */
    @Override
    public boolean setFlowControl(@NonNull UsbDeviceConnection connection, int serialNumber, boolean isEnable) {
        if (!enabledMap.containsKey(serialNumber)) {
            LogUtil.logDebug("enableSerialMap not contains this serialNumber");
            return false;
        }
        boolean currentState = enabledMap.get(serialNumber);
        if (currentState == isEnable) {
            return true;
        }
        if (!writeEnableRegister(connection, serialNumber, isEnable)) {
            return false;
        }
        enabledMap.remove(serialNumber);
        enabledMap.put(serialNumber, isEnable);

        return true;
    }

    @Override
    public boolean configureLine(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int interfaceNumber, int isFtdi, int dataBits, int stopBits, int diffMode, boolean flowControl) {
        if (connectedDevice == null) {
            LogUtil.logDebug("this chip information is null,invoker method getChipInformation firstly?");
            return false;
        }
        // Boolean.TRUE.equals also treats a missing key (null) as disabled; interfaceNumber is
        // used as the enabledMap key here.
        if (!Boolean.TRUE.equals(enabledMap.get(interfaceNumber))) {
            return false;
        }
        return UsbSerialUtils.setSerialParams(connection, device, interfaceNumber, isFtdi, dataBits, stopBits, diffMode, flowControl, connectedDevice);
    }

    /**
     * Returns the counter that PortStatusTable holds for this port and error type, -1 for a null
     * type and -2 for any other type.
     */
    @Override
    public int getBufferSize(int serialNumber, ErrorType errorType) {
        if (errorType == null) {
            return -1;
        }
        if (errorType == ErrorType.OVERRUN) {
            return getOverrun(serialNumber);
        } else if (errorType == ErrorType.PARITY) {
            return getParity(serialNumber);
        } else if (errorType == ErrorType.FRAME) {
            return getFrame(serialNumber);
        }
        return -2;
    }

    @Override
    public ChipInfo createChipInfo(@NonNull UsbDevice device, ChipType chipType) {
        return ConfigBuilder.buildConfig(device, chipType);
    }

    @Override
    public int writeBulk(@NonNull UsbDeviceConnection connection, int portNumber, byte[] source, int length, int executeTimeout) throws Exception {
        if (connectedDevice == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return UsbControlTransfer.bulkWrite(connection, connectedDevice, portNumber, source, length, executeTimeout);
    }

    /**
     * Returns ChipGpio.getPinCount for the stored chip; the connection is not used.
     */
    @Override
    public int getBaudRate(UsbDeviceConnection connection) throws Exception {
        if (connectedDevice == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return ChipGpio.getPinCount(connectedDevice);
    }

    @Override
    public GpioConfig getLineConfig(UsbDeviceConnection connection, int gpioIndex) throws Exception {
        // Index limits: CH346C_M0 accepts only 6 and 7, CH346C_M1 rejects anything above 7, and
        // any other chip type passes every index through.
        if (connectedDevice.getChipType() == ChipType.CHIP_CH346C_M0) {
            if (gpioIndex != 6 && gpioIndex != 7) {
                throw new ChipException("gpioIndex are not supported!");
            }
        } else if (connectedDevice.getChipType() == ChipType.CHIP_CH346C_M1) {
            if (gpioIndex > 7) {
                throw new ChipException("gpioIndex are not supported!");
            }
        }
        return ChipGpio.readGpioLevel(connection, connectedDevice, gpioIndex);
    }

    @Override
    public List<GpioInfo> readRegisters(UsbDeviceConnection connection) throws Exception {
        if (connectedDevice == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // The returned value is discarded.
        getBaudRate(connection);
        // The chip type detected over the connection only decides whether GPIO is supported; the
        // filtering below uses the stored connectedDevice type.
        ChipType chipType = ChipDetector.detectChip(connection, connectedDevice.getDevice());
        if (chipType == null) {
            throw new GpioException("failed to obtain chip detailed type");
        }
        if (!chipType.supported) {
            throw new GpioException("the library doesn't support gpio of the chip");
        }
        List<GpioInfo> result = ChipGpio.listGpios(connection, connectedDevice);
        // Entries are removed through the iterator so the list can be edited while it is walked.
        // For CH346C_M0, a list with indexes 0 to 9 ends up holding only 6 and 7.
        Iterator<GpioInfo> it = result.iterator();
        if (connectedDevice.getChipType() == ChipType.CHIP_CH346C_M0) {
            while (it.hasNext()) {
                GpioInfo info = it.next();
                if (info.getIndex() != 6 && info.getIndex() != 7) {
                    it.remove();
                }
            }
        } else if (connectedDevice.getChipType() == ChipType.CHIP_CH346C_M1) {
            while (it.hasNext()) {
                GpioInfo info = it.next();
                if (info.getIndex() > 7) {
                    it.remove();
                }
            }
        }
        return result;
    }

    @Override
    public boolean configureRegister(UsbDeviceConnection connection, int gpioIndex, boolean isEnablePwm, GpioDirection direction) throws Exception {
        if (connectedDevice.getChipType() == ChipType.CHIP_CH346C_M0) {
            if (gpioIndex != 6 && gpioIndex != 7) {
                throw new ChipException("gpioIndex are not supported!");
            }
        } else if (connectedDevice.getChipType() == ChipType.CHIP_CH346C_M1) {
            if (gpioIndex > 7) {
                throw new ChipException("gpioIndex are not supported!");
            }
        }
        return ChipGpio.setGpioDirection(connection, connectedDevice, gpioIndex, isEnablePwm, direction);
    }

    @Override
    public GpioInfo readRegister(UsbDeviceConnection connection, int gpioIndex) throws Exception {
        // Detection runs before the index check, so a chip that is unsupported or undetected fails
        // with GpioException even for a valid index.
        ChipType chipType = ChipDetector.detectChip(connection, connectedDevice.getDevice());
        if (chipType == null) {
            throw new GpioException("failed to obtain chip detailed type");
        }
        if (!chipType.supported) {
            throw new GpioException("the library doesn't support gpio of the chip");
        }
        if (connectedDevice.getChipType() == ChipType.CHIP_CH346C_M0) {
            if (gpioIndex != 6 && gpioIndex != 7) {
                throw new ChipException("gpioIndex are not supported!");
            }
        } else if (connectedDevice.getChipType() == ChipType.CHIP_CH346C_M1) {
            if (gpioIndex > 7) {
                throw new ChipException("gpioIndex are not supported!");
            }
        }
        return ChipGpio.getGpio(connection, connectedDevice, gpioIndex);
    }

    @Override
    public boolean writeLineConfig(UsbDeviceConnection connection, int gpioIndex, GpioConfig config) throws Exception {
        if (connectedDevice.getChipType() == ChipType.CHIP_CH346C_M0) {
            if (gpioIndex != 6 && gpioIndex != 7) {
                throw new ChipException("gpioIndex are not supported!");
            }
        } else if (connectedDevice.getChipType() == ChipType.CHIP_CH346C_M1) {
            if (gpioIndex > 7) {
                throw new ChipException("gpioIndex are not supported!");
            }
        }
        return ChipGpio.setGpioLevel(connection, connectedDevice, gpioIndex, config);
    }

    @Override
    public ChannelStatus createReadBuffer(@NonNull UsbDeviceConnection connection) {
        return readChipStatus(connection);
    }

    @Override
    public void setChipInfo(@NonNull ChipInfo chipInfo) {
        // Sizes the inherited error-counter tables by the chip's port count; enabledMap is left
        // unchanged.
        connectedDevice = chipInfo;
        initStates(chipInfo.getPortCount());
    }

    @Override
    public void setCallback(SerialEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean checkInitialized(UsbDeviceConnection connection) throws Exception {
        if (connectedDevice == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return ChipGpio.supportsGpio(connectedDevice);
    }
}
