/*
 * Serial driver that passes port enable, line-state and port-parameter requests to Ch9143Transfer,
 * line setup to UsbSerialUtils and plain bulk writes to UsbControlTransfer, while keeping per-port
 * error counters through PortStatusTable. setChipInfo must run first: it sizes the shared receive
 * buffer used by readPacket and creates the counter entries that onDataReceived increments and
 * getBufferSize reads. onDataReceived decodes status packets and reports modem-line changes and
 * overrun, parity and frame errors to the listener, suppressing repeated modem reports per port
 * through lastStatusByPort. writeFramed is a static helper that splits outgoing data into
 * length-prefixed packets sized to the bulk-out endpoint.
 */
package driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;

import status.ChannelStatus;
import chip.ChipInfo;
import app.usb.driver.ConfigBuilder;
import port.Ch9143Transfer;
import error.ErrorType;
import usb.gpio2.GpioConfig;
import usb.gpio2.GpioDirection;
import usb.gpio2.GpioInfo;
import callback.SerialEventListener;
import app.codec.LogUtil;
import chip.ChipType;
import usbserial.UsbSerialUtils;
import transfer.UsbControlTransfer;
import usbexc.ChipException;

public class Ch339Driver
        extends PortStatusTable
        implements SerialDriver
{
    /**
     * Masks applied to the inverted low nibble of a modem-status byte; BIT_8 feeds the first
     * boolean passed to onModemStatusChanged, BIT_2 the second, BIT_1 the third and BIT_4 the
     * fourth.
     */
    public static final byte BIT_1 = 0x01;
    public static final byte BIT_2 = 0x02;

    public static final byte BIT_4 = 0x04;

    public static final byte BIT_8 = 0x08;
    /**
     * Keeps only the low four bits after inversion, so stored modem values range from 0 to 15.
     */
    public static final byte LOW_NIBBLE_MASK = 0x0f;

    /**
     * While this is null, onDataReceived returns at once, so no status is reported and no error is
     * counted.
     */
    public SerialEventListener listener;
    /**
     * Last modem nibble reported per port; a new report equal to the stored one is not forwarded.
     */
    public HashMap<Integer, Byte> lastStatusByPort;

    /**
     * Reused by every readPacket call, so a ByteBuffer returned earlier sees its contents
     * overwritten by the next packet.
     */
    public byte[] buffer;

    public ChipInfo chipInfo;

    public Ch339Driver()
    {
        LogUtil.logDebug("CH339 serial port created!");
        lastStatusByPort = new HashMap<>();
    }


    @Override
    public void setChipInfo(@NonNull ChipInfo config)
    {
        this.chipInfo = config;
        // A packet whose payload is longer than this allocation is rejected by readPacket.
        buffer = new byte[chipInfo.getReadBufferSize()];
        // Creates counters for ports 0 to portCount-1 only; error counting for any other port
        // index is silently skipped.
        initStates(chipInfo.getPortCount());


    }

    @Override

    public ChannelStatus createReadBuffer(@NonNull UsbDeviceConnection connection)
    {
        return new ChannelStatus(-1);
    }


    // strips the two-byte length header from a received packet
    public ByteBuffer readPacket(byte[] receBytes, int size)
    {
        // Only bytes actually present count: the smaller of the array length and the reported
        // size.
        int limit = Math.min(receBytes.length, size);

        if (limit < 2)
        {
            return null;
        }
        // Little-endian 16-bit payload length, e.g. header bytes 0x10, 0x01 give 16 + 1 * 256 =
        // 272.
        int packetSize = (receBytes[0] & 0xFF) + (receBytes[1] & 0xFF) * 256;


        // The whole payload must follow the 2-byte header; a length of 272 needs at least 274
        // received bytes, otherwise null is returned.
        if (limit < packetSize + 2)
        {
            return null;
        }

        // buffer stays null until setChipInfo has run.
        if (buffer == null)
        {
            return null;
        }

        if (packetSize > buffer.length)
        {
            return null;
        }

        // The returned view covers exactly packetSize bytes of the shared buffer, starting at
        // index 0.
        System.arraycopy(receBytes, 2, buffer, 0, packetSize);
        return ByteBuffer.wrap(buffer, 0, packetSize);
    }

    @Override
    public ByteBuffer wrapBuffer(byte[] data, int readBytes)
    {
        return ByteBuffer.wrap(data, 0, readBytes);
    }

    @Override
    public ChipInfo createChipInfo(@NonNull UsbDevice device, ChipType chipType)
    {
        return ConfigBuilder.buildConfig(device, chipType);
    }

    @Override
    public boolean isSpecialInit()
    {
        return true;
    }

    @Override
    public void setCallback(SerialEventListener listener)
    {
        this.listener = listener;
    }

    @Override
    public int getBaudRate(UsbDeviceConnection connection) throws Exception
    {
        throw new Exception("Not support yet!");
    }


    @Override
    public boolean initPort(@NonNull UsbDeviceConnection connection,
                            @NonNull UsbDevice device, int port, boolean enable) throws ChipException
    {
        return Ch9143Transfer.initPort(connection, device, port, enable);

    }


    @Override
    public boolean setLineState(@NonNull UsbDeviceConnection connection,
                                @NonNull UsbDevice device, int port, boolean enable) throws ChipException
    {
        return Ch9143Transfer.setLineState(connection, device, port, enable);
    }


    @Override
    public boolean checkInitialized(UsbDeviceConnection connection) throws Exception
    {
        throw new Exception("Not support yet!");
    }

    @Override
    public boolean isDeviceCompatible(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device)
    {
        // Accepts every device without issuing any transfer.
        return true;
    }


    @Override
    public boolean setFlowControl(@NonNull UsbDeviceConnection connection, int port, boolean enable)
    {
        return true;
    }


    @Override
    public boolean setPortParams(@NonNull UsbDeviceConnection connection,
                                 @NonNull UsbDevice device, int port, boolean breakFlag) throws ChipException
    {
        // Reads the chip type from chipInfo, so setChipInfo must have been called first.
        return Ch9143Transfer.setPortParams(connection, device, port, breakFlag, chipInfo.getChipType());
    }


    @Override
    public int getPortStatus(@NonNull UsbDeviceConnection connection,
                             @NonNull UsbDevice device, int port)
    {
        return -1;
    }


    @Override
    public boolean configureRegister(UsbDeviceConnection connection, int port, boolean switcher, GpioDirection direction) throws Exception
    {
        throw new Exception("Not support yet!");
    }

    @Override
    public GpioConfig getLineConfig(UsbDeviceConnection connection, int pin) throws Exception
    {
        throw new Exception("Not support yet!");
    }


    @Override
    public GpioInfo readRegister(UsbDeviceConnection connection, int pin) throws Exception
    {
        throw new Exception("Not support yet!");
    }

    @Override
    public List<GpioInfo> readRegisters(UsbDeviceConnection connection) throws Exception
    {
        throw new Exception("Not support yet!");
    }


    @Override
    public boolean writeLineConfig(UsbDeviceConnection connection, int pin, GpioConfig config) throws Exception
    {
        throw new Exception("Not support yet!");
    }


    @Override
    public boolean configureLine(@NonNull UsbDeviceConnection connection,
                                 @NonNull UsbDevice device, int portNum,
                                 int baudRate, int dataBits, int stopBits, int parity, boolean flowControl)
    {
        ChipInfo chipInfo = this.chipInfo;
        // Returns false instead of configuring while setChipInfo has not supplied chip
        // information.
        if (chipInfo == null)
        {
            LogUtil.logDebug("this chip information is null,invoker method getChipInformation firstly?");
            return false;
        }

        return UsbSerialUtils.setSerialParams(connection, device, portNum, baudRate,
                dataBits, stopBits, parity, flowControl, chipInfo);
    }

    @Override
    public int getBufferSize(int port, ErrorType errorType)
    {
        // Returns a stored error count, not a size: -1 for a null type, -2 for a type other than
        // the three handled, and -3 from PortStatusTable when the port has no entry.
        if (errorType == null)
        {
            return -1;
        }
        if (errorType == ErrorType.OVERRUN)
        {
            return getOverrun(port);
        }
        if (errorType == ErrorType.PARITY)
        {
            return getParity(port);
        }
        if (errorType == ErrorType.FRAME)
        {
            return getFrame(port);
        }
        return -2;
    }

    @Override
    public int writeBulk(@NonNull UsbDeviceConnection connection, int portNum,
                         byte[] data, int length, int writeTimeout)
            throws ChipException
    {
        ChipInfo chipInfo = this.chipInfo;
        // Unlike configureLine, a missing chipInfo here throws rather than returning false.
        if (chipInfo == null)
        {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }

        return UsbControlTransfer.bulkWrite(connection, chipInfo, portNum, data, length, writeTimeout);
    }

    /**
     * Sends data on the bulk-out endpoint of the group whose port index equals portNum, in packets
     * of at most the endpoint's maximum size, each opening with a 2-byte little-endian payload
     * count. Returns the payload bytes sent before the first failed packet, 0 for length 0, or -2
     * when no group matches.
     */
    public static int writeFramed(@NonNull UsbDeviceConnection connection, ChipInfo chipInfo, int portNum,
                                  byte[] data, int length, int writeTimeout)
    {
        for (ChipInfo.EndpointGroup group : chipInfo.getEndpointGroups())
        {
            if (group.getPortIndex() == portNum)
            {
                if (length == 0)
                {
                    return 0;
                }
                UsbEndpoint endpoint = group.getBulkOutEndpoint();
                int maxEpSize = endpoint.getMaxPacketSize();
                // Two bytes per packet go to the header, so a 64-byte endpoint carries 62 payload
                // bytes per packet.
                int bufferSize = maxEpSize - 2;
                // wBuf[0]/wBuf[1]: byte count of wBuf[2]->end
                byte[] wBuf = new byte[maxEpSize];
                // Never reads past the end of data, even if length is larger.
                int limit = Math.min(data.length, length);
                // Worked case: 150 bytes at 62 per packet gives 2 full packets (124 bytes) and a
                // 26-byte remainder sent afterwards.
                int pktCount = limit / bufferSize;
                int total = 0;
                for (int i = 0; i < pktCount; i++)
                {
                    wBuf[0] = (byte) (0xFF & bufferSize);
                    wBuf[1] = (byte) ((0xFF00 & bufferSize) >> 8);
                    System.arraycopy(data, i * bufferSize, wBuf, 2, bufferSize);
                    boolean success = UsbControlTransfer.sendPacket(connection, endpoint, wBuf, writeTimeout);
                    if (!success)
                    {
                        // On failure the count covers only packets already confirmed, so a partial
                        // write is reported as a smaller total.
                        return total;
                    }
                    total += bufferSize;
                }
                int remain = limit % bufferSize;
                if (remain == 0)
                {
                    // Data that divides evenly into full packets needs no final short packet.
                    return total;
                }

                // The final packet's header carries only the remainder count, e.g. 26 for the
                // 150-byte case.
                wBuf[0] = (byte) (0xFF & remain);
                wBuf[1] = (byte) ((0xFF00 & remain) >> 8);
                System.arraycopy(data, pktCount * bufferSize, wBuf, 2, remain);
                boolean success = UsbControlTransfer.sendPacket(connection, endpoint, wBuf, writeTimeout);
                if (!success)
                {
                    return total;
                }
                return total + remain;

            }

        }

        return -2;
    }


    @Override
    public void onDataReceived(@NonNull UsbDeviceConnection connection, int port, byte[] data, int size)
    {
        if (listener == null)
        {
            return;
        }

        int min = Math.min(data.length, size);
        // Status packets shorter than 4 bytes are ignored.
        if (min < 4)
        {
            return;
        }

        // The packet type is taken from the second byte: 8 reports modem lines, 2 overrun, 4
        // parity and 0x44 framing errors; anything else is only logged.
        int type = data[1];
        if (type == 8)
        {
            // modem line state arrives inverted in the last byte
            byte b = data[min - 1];
            // Example: a last byte of 0xF5 inverts to 0x0A, so BIT_8 and BIT_2 are set and the
            // other two flags are clear.
            b = (byte) ((~b) & LOW_NIBBLE_MASK);
            // The first report for a port has no stored value and is always forwarded.
            if (lastStatusByPort.containsKey(port))
            {
                Byte prev = lastStatusByPort.get(port);
                if (prev != null)
                {
                    if (prev == b)
                    {
                        return;
                    }
                }
            }
            lastStatusByPort.put(port, b);
            LogUtil.logDebug("---changed!");

            boolean maskedCTS = (b & BIT_8) != 0;
            boolean maskedLow = (b & BIT_2) != 0;
            boolean maskedHigh = (b & BIT_1) != 0;
            boolean maskedOverflow = (b & BIT_4) != 0;
            listener.onModemStatusChanged(port, maskedCTS, maskedLow, maskedHigh, maskedOverflow);
        } else if (type == 2)
        {
            // The counter only grows when the port has an entry, but the listener is notified
            // either way.
            addOverrun(port);
            listener.onOverrunError(port);

        } else if (type == 4)
        {
            addParity(port);
            listener.onParityError(port);

        } else if (type == 0x44)
        {
            addFrame(port);
            listener.onFrameError(port);

        } else
        {
            LogUtil.logDebug("unknown status");
        }
    }
}
