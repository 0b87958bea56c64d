/*
 * Declares the operations a USB serial chip driver offers: buffer wrapping, port initialisation
 * and parameters, line state and configuration, bulk writes, GPIO reads and writes, chip-info
 * creation and the event listener. Chip info reaches a driver through setChipInfo, and
 * Ch9143Driver, the implementation shown, rejects most device calls until that has happened.
 */
package driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import androidx.annotation.NonNull;

import usb.gpio2.GpioConfig;
import usb.gpio2.GpioDirection;
import usb.gpio2.GpioInfo;
import chip.ChipInfo;
import java.nio.ByteBuffer;
import java.util.List;
import status.ChannelStatus;
import callback.SerialEventListener;
import chip.ChipType;
import error.ErrorType;

public interface SerialDriver {
    public boolean isSpecialInit();

    /**
     * inLength is the number of bytes from the start of inList that the returned buffer covers, as
     * Ch9143Driver wraps them.
     */
    public ByteBuffer wrapBuffer(byte[] inList, int inLength);

    public boolean initPort(@NonNull UsbDeviceConnection conn, @NonNull UsbDevice usbDevice, int portNumber, boolean flag) throws Exception;

    public boolean setPortParams(@NonNull UsbDeviceConnection conn, @NonNull UsbDevice usbDevice, int portNumber, boolean flag) throws Exception;

    public int getPortStatus(@NonNull UsbDeviceConnection conn, @NonNull UsbDevice usbDevice, int portNumber);

    public boolean setLineState(@NonNull UsbDeviceConnection conn, @NonNull UsbDevice usbDevice, int index, boolean value) throws Exception;

    public void onDataReceived(@NonNull UsbDeviceConnection conn, int portIndex, byte[] inList, int inLength);

    public boolean isDeviceCompatible(@NonNull UsbDeviceConnection conn, @NonNull UsbDevice usbDevice);

    public boolean setFlowControl(@NonNull UsbDeviceConnection conn, int portNumber, boolean flag);

    /**
     * Ch9143Driver returns false rather than throwing when chip info is not yet set.
     */
    public boolean configureLine(@NonNull UsbDeviceConnection conn, @NonNull UsbDevice usbDevice, int portNumber, int baudRate, int dataBits, int stopBits, int paridyBit, boolean flag);

    public int getBufferSize(int modelPortNumber, ErrorType errorType);

    public ChipInfo createChipInfo(@NonNull UsbDevice usbDevice, ChipType chipType);

    /**
     * Writes transferLength bytes of outList from outOffset to the port; the int result is
     * whatever the driver's bulk transfer returns.
     */
    public int writeBulk(@NonNull UsbDeviceConnection conn, int portNumber, byte[] outList, int outOffset, int transferLength) throws Exception;

    /**
     * Ch9143Driver answers this with the chip's GPIO pin count.
     */
    public int getBaudRate(UsbDeviceConnection conn) throws Exception;

    public GpioConfig getLineConfig(UsbDeviceConnection conn, int portNumber) throws Exception;

    public List<GpioInfo> readRegisters(UsbDeviceConnection conn) throws Exception;

    public boolean configureRegister(UsbDeviceConnection usbDeviceConnection, int portNumber, boolean isOutput, GpioDirection direction) throws Exception;

    public GpioInfo readRegister(UsbDeviceConnection conn, int portNumber) throws Exception;

    public boolean writeLineConfig(UsbDeviceConnection conn, int portNumber, GpioConfig gpio) throws Exception;

    public ChannelStatus createReadBuffer(@NonNull UsbDeviceConnection conn);

    public void setChipInfo(@NonNull ChipInfo chipInfo);

    public void setCallback(SerialEventListener callback);

    /**
     * In Ch9143Driver this reports GPIO support for the chip info and throws if none is set.
     */
    public boolean checkInitialized(UsbDeviceConnection usbDeviceConnection) throws Exception;
}
