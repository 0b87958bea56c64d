/*
 * Implements the serial driver contract for one chip by forwarding port setup, line configuration,
 * bulk writes and GPIO access to static helpers, passing along the stored chip info. setChipInfo
 * must run before any chip-dependent call, because it stores that info and hands its port count to
 * the inherited port state. While the info is null, most GPIO and write methods throw
 * ChipException, but configureLine logs and returns false. Several methods return fixed values
 * without touching the device.
 */
package driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import androidx.annotation.NonNull;

import app.codec.LogUtil;
import app.usb.driver.ConfigBuilder;
import usb.gpio2.ChipGpio;
import usb.gpio2.GpioConfig;
import usb.gpio2.GpioDirection;
import usb.gpio2.GpioInfo;
import chip.ChipInfo;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import usbserial.UsbSerialUtils;
import status.ChannelStatus;
import transfer.UsbControlTransfer;
import callback.SerialEventListener;
import chip.ChipType;
import usbexc.ChipException;
import error.ErrorType;
import port.Ch9143Transfer;

/**
 * Driver for the CH9143 USB serial chip.
 */
public class Ch9143Driver extends PortStatusTable implements SerialDriver {

    /** Serial port event listener */
    public SerialEventListener callback;

    /** Chip information */
    public ChipInfo chipInfo;

    public HashMap<Integer, Byte> registerCache;

    // Bit flags
    public static final byte FLAG_1 = 0x01;
    public static final byte FLAG_2 = 0x02;
    public static final byte FLAG_4 = 0x04;
    public static final byte FLAG_8 = 0x08;
    /**
     * 0x0F is the OR of the four single-bit flags above.
     */
    public static final byte FLAG_ALL = 0x0F;

    /**
     * Leaves chipInfo null until setChipInfo is called.
     */
    public Ch9143Driver() {
        LogUtil.logDebug("CH9143 serial port created!");
        this.registerCache = new HashMap<>();
    }

    @Override
    public ByteBuffer wrapBuffer(byte[] buf, int chunkSize) {
        // Wraps without copying: the buffer views buf from 0 with limit chunkSize, and a chunkSize
        // above buf.length makes ByteBuffer.wrap throw IndexOutOfBoundsException.
        return ByteBuffer.wrap(buf, 0, chunkSize);

    }

    @Override
    public boolean isSpecialInit() {
        return false;
    }

    @Override
    public boolean initPort(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int port, boolean vendorAlternate) throws ChipException {
        boolean ok = Ch9143Transfer.initPort(connection, device, port, vendorAlternate);
        return ok;
    }

    @Override
    public boolean setPortParams(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int port, boolean keepControl) throws ChipException {
        // Reads the chip type from chipInfo, so setChipInfo must have been called first; a null
        // chipInfo throws NullPointerException here.
        boolean ok = Ch9143Transfer.setPortParams(connection, device, port, keepControl, chipInfo.getChipType());
        return ok;
    }

    @Override
    public int getPortStatus(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int port) {
        // Fixed -1; the device is not queried.
        return -1;
    }

    @Override
    public boolean setLineState(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int port, boolean enable) throws ChipException {
        return Ch9143Transfer.setLineState(connection, device, port, enable);
    }

    @Override
    public void onDataReceived(@NonNull UsbDeviceConnection connection, int port, byte[] buf, int length) {
        return;
    }

    @Override
    public boolean isDeviceCompatible(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device) {
        // Accepts every connection and device without inspecting them.
        return true;
    }

    @Override
    public boolean setFlowControl(@NonNull UsbDeviceConnection connection, int port, boolean rtscts) {
        return true;
    }

    @Override
    public boolean configureLine(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int port, int baudRate, int dataBits, int stopBits, int parity, boolean rtsCtsFlag) {
        // Unlike the GPIO and write methods, missing chip info here is logged and reported as
        // false rather than thrown.
        if (this.chipInfo == null) {
            LogUtil.logDebug("this chip information is null,invoker method getChipInformation firstly?");
            return false;
        }
        return UsbSerialUtils.setSerialParams(connection, device, port, baudRate, dataBits, stopBits, parity, rtsCtsFlag, this.chipInfo);
    }

    @Override
    public int getBufferSize(int modelValue, ErrorType flag) {
        // Fixed -2 whatever the arguments.
        return -2;
    }

    @Override
    public ChipInfo createChipInfo(@NonNull UsbDevice device, ChipType chipType) {
        // The built info is returned, not stored; callers pass it to setChipInfo to make it
        // current.
        return ConfigBuilder.buildConfig(device, chipType);
    }

    @Override
    public int writeBulk(@NonNull UsbDeviceConnection connection, int port, byte[] data, int offset, int length) throws ChipException {
        if (this.chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // Returns whatever UsbControlTransfer.bulkWrite returns for this port, offset and length.
        return UsbControlTransfer.bulkWrite(connection, this.chipInfo, port, data, offset, length);
    }

    @Override
    public int getBaudRate(UsbDeviceConnection connection) throws Exception {
        if (this.chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // Returns the GPIO pin count that ChipGpio derives from the chip info; the connection is
        // not used and no baud rate is read.
        return ChipGpio.getPinCount(this.chipInfo);
    }

    @Override
    public GpioConfig getLineConfig(UsbDeviceConnection connection, int pinIndex) throws Exception {
        if (this.chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // pinIndex selects the pin whose level ChipGpio reads over the connection.
        return ChipGpio.readGpioLevel(connection, this.chipInfo, pinIndex);
    }

    @Override
    public List<GpioInfo> readRegisters(UsbDeviceConnection connection) throws Exception {
        if (this.chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // The list comes straight from ChipGpio.listGpios for the stored chip info.
        return ChipGpio.listGpios(connection, this.chipInfo);
    }

    @Override
    public boolean configureRegister(UsbDeviceConnection connection, int offset, boolean disableIt, GpioDirection direction) throws Exception {
        if (this.chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // offset is passed as the pin index, and disableIt and direction go unchanged to
        // ChipGpio.setGpioDirection.
        return ChipGpio.setGpioDirection(connection, this.chipInfo, offset, disableIt, direction);
    }

    @Override
    public GpioInfo readRegister(UsbDeviceConnection connection, int offset) throws Exception {
        if (this.chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return ChipGpio.getGpio(connection, this.chipInfo, offset);
    }

    @Override
    public boolean writeLineConfig(UsbDeviceConnection connection, int pinIndex, GpioConfig gpio) throws Exception {
        if (this.chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return ChipGpio.setGpioLevel(connection, this.chipInfo, pinIndex, gpio);
    }

    @Override
    public ChannelStatus createReadBuffer(@NonNull UsbDeviceConnection connection) {
        // Builds a new ChannelStatus with -1 on each call; the connection is unused.
        return new ChannelStatus(-1);
    }

    @Override
    public void setChipInfo(@NonNull ChipInfo chipInfo) {
        this.chipInfo = chipInfo;
        // Hands the chip's port count to the inherited initStates each time chip info is set.
        initStates(chipInfo.getPortCount());
    }

    @Override
    public void setCallback(SerialEventListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean checkInitialized(UsbDeviceConnection connection) throws Exception {
        if (this.chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // Reports whether ChipGpio says the chip supports GPIO; the connection is not checked.
        return ChipGpio.supportsGpio(this.chipInfo);
    }

}
