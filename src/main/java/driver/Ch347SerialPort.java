/*
 * Drives a USB serial chip whose bulk data is framed: writeFramed splits outgoing bytes into
 * packets that each start with a 2-byte little-endian payload length, and unpackFrame strips that
 * header from incoming packets into a reusable buffer that setChipInfo allocates. onDataReceived
 * decodes status packets into error counters, listener callbacks and modem-line changes reported
 * only when a port's nibble differs from its last value. Port status, the enable switch and the
 * status query return fixed results without touching the device. GPIO calls go to ChipGpio with no
 * index limits, once setChipInfo has run.
 */
package driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import androidx.annotation.NonNull;

import callback.SerialEventListener;
import chip.ChipType;
import app.usb.driver.ConfigBuilder;
import chip.ChipInfo;
import error.ErrorType;
import usbexc.ChipException;
import usb.gpio2.ChipGpio;
import usb.gpio2.GpioConfig;
import usb.gpio2.GpioDirection;
import usb.gpio2.GpioInfo;
import port.Ch9143Transfer;
import usbserial.UsbSerialUtils;
import status.ChannelStatus;
import transfer.UsbControlTransfer;
import app.codec.LogUtil;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;

public class Ch347SerialPort extends PortStatusTable implements SerialDriver {

    // Bits of the modem status nibble
    public static final byte MODEM_BIT_0 = 1;
    public static final byte MODEM_BIT_1 = 2;
    public static final byte MODEM_BIT_2 = 4;
    public static final byte MODEM_BIT_3 = 8;
    public static final byte MODEM_STATUS_MASK = 15;
    /**
     * Last modem nibble reported for each serial port; onDataReceived uses it to skip repeated
     * values.
     */
    public HashMap<Integer, Byte> lastStatus;
    /**
     * Receive buffer that is null until setChipInfo runs; unpackFrame reuses it, so each call
     * overwrites the bytes behind ByteBuffers it returned earlier.
     */
    public byte[] buffer;
    public ChipInfo connectedDevice;
    public SerialEventListener listener;

    public Ch347SerialPort() {
        LogUtil.logDebug("CH347TF serial port created!");
        lastStatus = new HashMap<>();
    }

    // Splits the data into packets, each prefixed with a 2-byte little-endian payload length
    public static int writeFramed(@NonNull UsbDeviceConnection connection, ChipInfo chipInfo,
                                  int portNumber, byte[] source, int length, int executeTimeout) {
        // Uses the first endpoint group whose port index matches and returns -2 if none does; a
        // zero length returns 0 before any packet is built.
        for (ChipInfo.EndpointGroup group : chipInfo.getEndpointGroups()) {
            if (group.getPortIndex() == portNumber) {
                if (length == 0) {
                    return 0;
                }
                UsbEndpoint out = group.getBulkOutEndpoint();
                int packetSize = out.getMaxPacketSize();
                // Two bytes of each packet go to the header. With 64-byte packets the payload is
                // 62, so 150 bytes go out as 2 full packets of 62 plus a tail of 26, with headers
                // 62,0 and 26,0.
                int maxPayloadSize = packetSize - 2;
                byte[] tmpBuffer = new byte[packetSize];
                // Clamps the length to the array size, so a length larger than the source sends
                // only what exists.
                int sourceLength = Math.min(source.length, length);
                int fullPackets = sourceLength / maxPayloadSize;
                int writeCount = 0;
                for (int i = 0; i < fullPackets; i++) {
                    tmpBuffer[0] = (byte) (maxPayloadSize & 0xFF);
                    // High byte of the length; any payload under 256 bytes writes 0 here.
                    tmpBuffer[1] = (byte) ((maxPayloadSize & 0xFF00) >> 8);
                    System.arraycopy(source, i * maxPayloadSize, tmpBuffer, 2, maxPayloadSize);
                    // Stops at the first packet that fails and returns the payload bytes confirmed
                    // so far, so a partial count means a failure partway through.
                    if (!UsbControlTransfer.sendPacket(connection, out, tmpBuffer, executeTimeout)) {
                        return writeCount;
                    }
                    writeCount += maxPayloadSize;
                }

                // A zero remainder means the data filled whole packets exactly and no tail packet
                // is sent.
                int residual = sourceLength % maxPayloadSize;
                if (residual == 0) {
                    return writeCount;
                }

                tmpBuffer[0] = (byte) (residual & 0xFF);
                tmpBuffer[1] = (byte) ((residual & 0xFF00) >> 8);
                System.arraycopy(source, fullPackets * maxPayloadSize, tmpBuffer, 2, residual);
                // The full packetSize array is sent even for a short tail, so the header is what
                // tells the receiver how many bytes are payload.
                if (!UsbControlTransfer.sendPacket(connection, out, tmpBuffer, executeTimeout)) {
                    return writeCount;
                }
                writeCount += residual;
                return writeCount;
            }
        }

        return -2;
    }

    /**
     * Returns null when fewer than 2 bytes arrived, when the header claims more bytes than
     * arrived, when setChipInfo has not run, or when the length exceeds the buffer. For bytes 03
     * 00 a b c with size 5, the length is 3, 5 >= 3 + 2 holds, and a, b and c are copied.
     */
    public ByteBuffer unpackFrame(byte[] source, int size) {
        int readLen = Math.min(source.length, size);
        if (readLen < 2) {
            return null;
        }
        int i = (source[0] & 0xFF) +
                (source[1] & 0xFF) * 256;
        if (readLen < i + 2) {
            return null;
        }
        if (buffer == null) return null;
        if (i > buffer.length) {
            return null;
        }
        System.arraycopy(source, 2, buffer, 0, i);
        // 创建一个新的ByteBuffer，不会更改this.buffer的状态
        return ByteBuffer.wrap(buffer, 0, i);
    }

    /**
     * Wraps the raw bytes without stripping a header; the framed path is unpackFrame.
     */
    @Override
    public ByteBuffer wrapBuffer(byte[] source, int size) {
        return ByteBuffer.wrap(source, 0, size);
    }

    @Override
    public boolean isSpecialInit() {
        return true;
    }

    @Override
    public boolean initPort(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int interfaceNumber, boolean isFtdi) throws ChipException {
        return Ch9143Transfer.initPort(connection, device, interfaceNumber, isFtdi);
    }

    @Override
    public boolean setPortParams(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int interfaceNumber, boolean isFtdi) throws ChipException {
        return Ch9143Transfer.setPortParams(connection, device, interfaceNumber, isFtdi, connectedDevice.getChipType());
    }

    /**
     * Returns -1 for every port without asking the device.
     */
    @Override
    public int getPortStatus(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int serialNumber) {
        return -1;
    }

    @Override
    public boolean setLineState(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int interfaceNumber, boolean isFtdi) throws ChipException {
        return Ch9143Transfer.setLineState(connection, device, interfaceNumber, isFtdi);
    }

    @Override
    public void onDataReceived(@NonNull UsbDeviceConnection connection, int serialNumber, byte[] data, int size) {
        if (listener == null) return;
        int actualSize = Math.min(data.length, size);
        if (actualSize < 4) return;

        byte statusCode = data[1];
        if (statusCode == 0x08) {
            byte statusValue = (byte) (~data[actualSize - 1] & 0x0F);
            if (lastStatus.containsKey(serialNumber)) {
                Byte previous = lastStatus.get(serialNumber);
                if (previous != null && previous == statusValue) {
                    return;
                }
            }
            // The value is stored before the callback, so a listener that throws does not cause
            // the same value to be reported again.
            lastStatus.put(serialNumber, statusValue);
            LogUtil.logDebug("---changed!");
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
     * Accepts any device without keeping any state.
     */
    @Override
    public boolean isDeviceCompatible(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device) {
        return true;
    }

    /**
     * Sends nothing and always reports success.
     */
    @Override
    public boolean setFlowControl(@NonNull UsbDeviceConnection connection, int serialNumber, boolean isEnable) {
        return true;
    }

    /**
     * Needs only the chip info; unlike the CH346 driver, there is no per-port enable check.
     */
    @Override
    public boolean configureLine(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int interfaceNumber, int isFtdi, int dataBits, int stopBits, int diffMode, boolean flowControl) {
        if (connectedDevice == null) {
            LogUtil.logDebug("this chip information is null,invoker method getChipInformation firstly?");
            return false;
        }
        return UsbSerialUtils.setSerialParams(connection, device, interfaceNumber, isFtdi, dataBits, stopBits, diffMode, flowControl, connectedDevice);
    }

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

    /**
     * Sends through UsbControlTransfer.bulkWrite, not through the length-prefixed writeFramed.
     */
    @Override
    public int writeBulk(@NonNull UsbDeviceConnection connection, int portNumber, byte[] source, int length, int executeTimeout) throws ChipException {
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
        if (connectedDevice == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return ChipGpio.readGpioLevel(connection, connectedDevice, gpioIndex);
    }

    @Override
    public List<GpioInfo> readRegisters(UsbDeviceConnection connection) throws Exception {
        if (connectedDevice == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return ChipGpio.listGpios(connection, connectedDevice);
    }

    @Override
    public boolean configureRegister(UsbDeviceConnection connection, int gpioIndex, boolean isEnablePwm, GpioDirection direction) throws Exception {
        if (connectedDevice == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return ChipGpio.setGpioDirection(connection, connectedDevice, gpioIndex, isEnablePwm, direction);
    }

    @Override
    public GpioInfo readRegister(UsbDeviceConnection connection, int gpioIndex) throws Exception {
        if (connectedDevice == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return ChipGpio.getGpio(connection, connectedDevice, gpioIndex);
    }

    @Override
    public boolean writeLineConfig(UsbDeviceConnection connection, int gpioIndex, GpioConfig config) throws Exception {
        if (connectedDevice == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return ChipGpio.setGpioLevel(connection, connectedDevice, gpioIndex, config);
    }

    @Override
    public ChannelStatus createReadBuffer(@NonNull UsbDeviceConnection connection) {
        return new ChannelStatus(-1);
    }

    @Override
    public void setChipInfo(@NonNull ChipInfo chipInfo) {
        // The receive buffer is reallocated at the chip's read size, so ByteBuffers from earlier
        // unpackFrame calls keep pointing at the old array.
        connectedDevice = chipInfo;
        buffer = new byte[chipInfo.getReadBufferSize()];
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
