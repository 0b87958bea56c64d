/*
 * Serial driver that programs the chip directly with vendor control requests: isDeviceCompatible
 * runs a fixed request sequence, applyLineSettings packs line format, divisor and prescaler into
 * one request and then sets flow control, and setBreakFlag read-modify-writes a register. The
 * modem control bits behind initPort and setLineState are cached in DeviceStateManager and resent
 * as a whole by updateModemBits, so every change transmits the full bit set. setChipInfo must run
 * before updateModemBits or writeBulk, since both read chipInfo. The static setBaudRate,
 * baudDivisor and baudPrescaler helpers and setDataFormat are alternative encoders that
 * configureLine does not reach.
 */
package driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.List;

import usb.gpio2.ChipGpio;
import status.ChannelStatus;
import chip.ChipInfo;
import app.usb.driver.ConfigBuilder;
import state.DeviceStateManager;
import error.ErrorType;
import usb.gpio2.GpioConfig;
import usb.gpio2.GpioDirection;
import usb.gpio2.GpioInfo;
import callback.SerialEventListener;
import app.codec.LogUtil;
import chip.ChipType;
import transfer.UsbControlTransfer;
import usbexc.ChipException;
import usbexc.StateException;

/**
 * Single-port driver. configureLine rejects any port but 0, and modem control bits are kept in
 * DeviceStateManager under port 0.
 */
public class Ch340Driver
        extends PortStatusTable
        implements SerialDriver
{
    /**
     * Starting value of cond in setBaudRate; each divide-by-8 step lowers it by one, down to
     * MODE_0.
     */
    public static final byte MODE_3 = 0x03;
    public static final byte MODE_2 = 0x02;
    public static final byte MODE_1 = 0x01;
    public static final byte MODE_0 = 0x00;

    /**
     * Numerator in setBaudRate: the raw divisor is CLOCK_HZ / baudRate before any scaling.
     */
    public static final long CLOCK_HZ = 1532620800L;
    public static final short SPEED_FLAG = 0x03;
    public static final byte INIT_REQ_VALUE = (byte) 0x9a;
    public static final int STATE_MASK_64 = 64;
    public static final int LCR_MASK_192 = 192;

    /**
     * Request codes for UsbControlTransfer: READ_REQUEST goes with controlIn to fetch register
     * bytes, WRITE_REQUEST with controlOut to write a register value.
     */
    public static final int READ_REQUEST = 0x95;
    public static final int WRITE_REQUEST = 0x9a;

    /**
     * SET_CONTROL_REQUEST carries line format plus divisor in one transfer; SET_FLOW_REQUEST
     * carries the inverted modem bits in setHandshake.
     */
    public static final int SET_CONTROL_REQUEST = 0xa1;
    public static final int SET_FLOW_REQUEST = 0xa4;

    /**
     * First request of isDeviceCompatible, read into an 8-byte buffer.
     */
    public static final int VERSION_REQUEST = 0x5f;
    public static final byte LCR_BITS_5 = 5;
    public static final byte DIVISOR_24 = 24;
    public static final byte STOP_BIT_1 = 1;
    public static final byte PARITY_FLAG = 1;
    public static final byte PARITY_FLAG_2 = 2;

    public static final byte FLAG_4 = 4;
    public static final byte FLAG_8 = 8;

    public static final byte NIBBLE_MASK = 0x0F;
    public static final byte FLAG_128 = (byte) 128;

    /**
     * Flags for updateModemBits, which acts only on BIT_4 (status bit 64) and BIT_2 (status bit
     * 32).
     */
    public final class ControlFlags
    {
        public static final int BIT_1 = 1;
        public static final int BIT_2 = 2;
        public static final int BIT_4 = 4;
        public static final int BIT_8 = 8;
        public static final int BIT_16 = 16;
        public static final int BIT_32 = 32;
        public static final int BIT_64_ALT = 0b01000000;
        public static final int BIT_64 = 64;
        public static final int BIT_128_ALT = 0b10000000;
        public static final int BIT_128 = 128;
        public static final int BIT_256 = 0b00000001 << 8;
        public static final int BIT_8192 = 1 << 13;
        public static final int BIT_16384 = 1 << 14;
        public static final int BIT_32768 = 1 << 15;
    }

    public final class LineFlags
    {
        public static final int LINE_BIT_64 = 64;
        public static final int LINE_BIT_32 = 32;

    }

    public static final byte FLAG_64 = 64;
    public static final byte FLAG_32 = 32;
    public static final byte FLAG_16 = 16;
    public static final byte FLAG_8B = 0x08;
    public static final byte FLAG_4B = 0x04;


    /**
     * Set by setChipInfo; updateModemBits and writeBulk read it, so both depend on setChipInfo
     * having run.
     */
    public ChipInfo chipInfo;

    public SerialEventListener listener = null;
    /**
     * A single value shared by every port, starting at 0, so a first report with all four lines
     * clear is not forwarded.
     */
    public byte lastStatus = 0;
    /**
     * Key under which applyLineSettings records and checks the flow state in DeviceStateManager.
     */
    public UsbDevice usbDevice = null;


    @Override
    public void setChipInfo(@NonNull ChipInfo config)
    {
        this.chipInfo = config;
        this.usbDevice = config.getDevice();
        initStates(chipInfo.getPortCount());
    }

    @Override
    public ChannelStatus createReadBuffer(@NonNull UsbDeviceConnection connection)
    {
        return new ChannelStatus(-1);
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
        return false;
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
        int result;

        if (enable)
        {
            // Enabling sets status bit 64 through the shared cache and disabling clears it; port
            // and device are not used.
            result = updateModemBits(connection, ControlFlags.BIT_4, 0);
            if (result < 0)
            {
                return false;
            }
        } else
        {
            result = updateModemBits(connection, 0, ControlFlags.BIT_4);
            if (result < 0)
            {
                return false;
            }
        }

        return true;
    }


    @Override
    public boolean setLineState(@NonNull UsbDeviceConnection connection,
                                @NonNull UsbDevice device, int port, boolean enable) throws ChipException
    {
        int result;

        if (enable)
        {
            // Same pattern as initPort but on status bit 32.
            result = updateModemBits(connection, ControlFlags.BIT_2, 0);
            if (result < 0)
            {
                return false;
            }
        } else
        {
            result = updateModemBits(connection, 0, ControlFlags.BIT_2);
            if (result < 0)
            {
                return false;
            }
        }

        return true;
    }


    @Override
    public boolean checkInitialized(UsbDeviceConnection connection) throws Exception
    {
        throw new Exception("Not support yet!");
    }


    @Override
    public boolean isDeviceCompatible(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device)
    {
        // Runs seven control transfers in a fixed order and stops at the first negative result;
        // the device counts as compatible only when all succeed. All three reads land in this one
        // buffer and their contents are never inspected.
        byte[] buffer = new byte[8];
        int result;
        result = UsbControlTransfer.controlIn(connection, VERSION_REQUEST, 0, 0, buffer, 2000);
        if (result < 0)
        {
            return false;
        }

        result = UsbControlTransfer.controlOut(connection, SET_CONTROL_REQUEST, 0, 0);
        if (result < 0)
        {
            return false;
        }

        result = UsbControlTransfer.controlOut(connection, WRITE_REQUEST, 0x1312, 0xd982);
        if (result < 0)
        {
            return false;
        }

        result = UsbControlTransfer.controlOut(connection, WRITE_REQUEST, 0x0f2c, 7);
        if (result < 0)
        {
            return false;
        }


        result = UsbControlTransfer.controlIn(connection, READ_REQUEST, 0x2518, 0, buffer, 2000);
        if (result < 0)
        {
            return false;
        }


        result = UsbControlTransfer.controlOut(connection, WRITE_REQUEST, 0x2727, 0);
        if (result < 0)
        {
            return false;
        }

        result = UsbControlTransfer.controlIn(connection, READ_REQUEST, 0x0706, 0, buffer, 2000);
        if (result < 0)
        {
            return false;
        }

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
        // Port is ignored; the break state lives in a single register for the device.
        return setBreakFlag(connection, breakFlag);
    }

    @Override
    public int getPortStatus(@NonNull UsbDeviceConnection connection,
                             @NonNull UsbDevice device, int port)
    {
        return -1;
    }

    @Override
    public void onDataReceived(@NonNull UsbDeviceConnection connection, int port, byte[] data, int size)
    {
        if (listener == null)
        {
            return;
        }

        // Status packets shorter than 4 bytes are ignored.
        if (Math.min(data.length, size) < 4)
        {
            return;
        }

        // Here the packet type is the first byte, with the same codes as the multi-port driver: 8
        // modem, 2 overrun, 4 parity, 0x44 framing.
        byte type = data[0];
        if (type == 8)
        {
            // modem line state arrives inverted in the third byte
            byte b = (byte) (~data[2] & NIBBLE_MASK);
            // Example: a third byte of 0xF7 gives ~0xF7 & 0x0F = 0x08, so only the first flag
            // passed to onModemStatusChanged is true.
            if (b == lastStatus)
            {
                return;
            }
            lastStatus = b;
            listener.onModemStatusChanged(port, (b & 8) != 0, (b & 2) != 0, (b & 1) != 0, (b & 4) != 0);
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

    @Override
    public boolean configureLine(@NonNull UsbDeviceConnection connection,
                                 @NonNull UsbDevice device, int portNum,
                                 int baudRate, int dataBits, int stopBits, int parity, boolean flowControl)
    {
        if (portNum != 0)
        {
            LogUtil.logDebug("CH340 series only support one serial!");
            return false;
        }
        return applyLineSettings(connection, baudRate, dataBits, stopBits, parity, flowControl);
    }

    @Override
    public int getBufferSize(int port, ErrorType errorType)
    {
        // Returns a stored error count: -1 for a null type, -2 for an unhandled type, -3 when the
        // port has no entry.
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
        if (chipInfo == null)
        {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }

        return UsbControlTransfer.bulkWrite(connection, chipInfo, portNum, data, length, writeTimeout);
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


    /**
     * Divides CLOCK_HZ by the baud rate and, while the quotient exceeds 65520, shifts it right by
     * 3 and lowers cond from 3 toward 0; returns -1 if it still does not fit at cond 0. A baud
     * rate of 0 throws ArithmeticException from the long division.
     */
    public static int setBaudRate(UsbDeviceConnection connection, int baudRate, byte breakFlag)
    {
        int result;
        int cond = MODE_3;
        // Example: 9600 baud gives 159648, above 65520, so one step yields 19956 with cond 2.
        long divide = CLOCK_HZ / baudRate;
        // scale the divisor down by 8 per step until it fits
        while (divide > 65520L && cond != 0)
        {
            divide >>= 3;
            cond--;
            cond = (short) cond;
        }
        if (divide > 65520L)
        {
            return -1;
        }
        // With & binding tighter than |, this is cond | ((65536 - divide) & 0xff00), plus
        // ChipGpio.bit(7); for 9600, 45580 (0xB20C) masks to 0xB200, giving 0xB202 before bit(7)
        // is ORed in.
        short val = (short) ((short) (int) (cond | 0xff00L & 65536L - divide) | ChipGpio.bit(7));

        // 921600 sends a fixed constant instead of the computed value; a nonzero result skips the
        // second write.
        result = UsbControlTransfer.controlOut(connection, INIT_REQ_VALUE, 0x1312, baudRate == 921600 ? -3193 : (int) val);
        if (result != 0)
        {
            return result;
        }

        return UsbControlTransfer.controlOut(connection, INIT_REQ_VALUE, 0x2518, breakFlag & 0xff);
    }


    public static int setHandshake(@NonNull UsbDeviceConnection connection, int flags)
    {
        // Bits are sent inverted, so a set bit in flags is transmitted as 0 and vice versa.
        return UsbControlTransfer.controlOut(connection, SET_FLOW_REQUEST, ~flags, 0);
    }

    /**
     * Returns 256 minus a rounded divisor for one of four base clocks picked by baud range, with
     * fixed values for 921600 and 307200 and 0 when the truncated quotient is 0 or 0xFF.
     */
    public static byte baudDivisor(int baudRate)
    {
        // 1. special value
        if (baudRate == 921600)
            return (byte) 0xf3;
        if (baudRate == 307200)
            return (byte) 0xd9;

        // 2. generic calculation
        long base;
        if (baudRate > 23529)
            base = 6000000L;
        else if (baudRate > 2941)
            base = 750000L;
        else if (baudRate > 367)
            base = 93750L;
        else
            base = 11719L;

        // Only the low 8 bits of the quotient are kept; the later arithmetic uses div & 0xff to
        // read it unsigned.
        byte div = (byte) (base / baudRate);
        if (div == (byte) 0x00 || div == (byte) 0xff)
            return (byte) 0x00;

        // Rounds to the nearer divisor: switches to div + 1 when baudRate is closer to
        // base/(div+1) than to base/div. For 9600, base 750000 gives 78, errors 15 versus 107, so
        // 78 stays.
        if ((base / (div & 0xff) - (long) baudRate) >
                ((long) baudRate - base / ((div & 0xff) + 1)))
        {
            div += (byte) 0x01;
        }
        // Two's-complement form of the divisor, e.g. 78 becomes 256 - 78 = 178 (0xB2).
        return (byte) (0xff - (div & 0xff) + 1);
    }

    /**
     * Returns the prescaler index that matches baudDivisor's base clock: 7 for the two fixed
     * rates, otherwise 3, 2, 1 or 0 by the same ranges, and 0 when the truncated quotient is 0.
     */
    public static byte baudPrescaler(int baudRate)
    {
        long base;
        int prescaler;
        if (baudRate == 921600 || baudRate == 307200)
        {
            prescaler = 7;
        } else
        {
            if (baudRate > 23529)
            {
                base = 6000000L;
                prescaler = 3;
            } else if (baudRate > 2941)
            {
                base = 750000L;
                prescaler = 2;
            } else if (baudRate > 367)
            {
                base = 93750L;
                prescaler = 1;
            } else
            {
                base = 11719L;
                prescaler = 0;
            }
            byte div = (byte) (base / baudRate);
            if (div == 0 || div == 255)
            {
                return (byte) 0x00;
            }
            if ((base / (div & 0xff) - (long) baudRate) > ((long) baudRate - base / ((div & 0xff) + 1)))
            {
                div += (byte) 0x01;
            }
        }
        return (byte) prescaler;
    }


    /**
     * Read-modify-write of register 0x1805: flag true clears bit 0 of the low byte and bit 6 of
     * the high byte, flag false sets them. Returns false if either transfer reports a negative
     * result.
     */
    public boolean setBreakFlag(UsbDeviceConnection connection, boolean flag)
    {
        byte[] buf = new byte[2];
        int lowByte;
        int i = UsbControlTransfer.controlIn(connection,
                READ_REQUEST,
                0x1805, 0, buf,
                2000);

        if (i < 0)
        {
            return false;
        }

        if (flag)
        {
            buf[0] &= ~0x01;
            buf[1] &= ~0x40;
        } else
        {
            buf[0] |= 1;
            buf[1] |= 0x40;
        }

        lowByte = (0 | (buf[0] & 0xff));
        // Rebuilds the little-endian 16-bit value, e.g. bytes 0x01, 0x40 give 1 + 0x40 * 256 =
        // 0x4001.
        int registerValue = (lowByte + (buf[1] & 0xff) * 256) & 0xffff;
        int result = UsbControlTransfer.controlOut(connection, WRITE_REQUEST, 0x1805, registerValue);
        if (result < 0)
        {
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * Parity 0 to 4 maps to 0, 8, 24, 40, 56 (others to 0), data bits 5 to 7 map to 0 to 2 with
     * anything else to 3, and 2 stop bits add FLAG_4. That line byte is then sent with divisor and
     * prescaler, followed by the flow setting and modem bit 64.
     */
    public final boolean applyLineSettings(@NonNull UsbDeviceConnection connection, int baudRate, int dataBits, int stopBits, int parity, boolean flowControl)
    {
        int prescaler = 3;
        char lineByte;
        switch (parity)
        {
            case 0:
                lineByte = 0;
                break;
            case 1:
                lineByte = 8;
                break;
            case 2:
                lineByte = 24;
                break;
            case 3:
                lineByte = 40;
                break;
            case 4:
                lineByte = 56;
                break;
            default:
                lineByte = 0;
                break;
        }
        if (dataBits == 5)
        {
            lineByte |= 0;
        } else if (dataBits == 6)
        {
            lineByte |= 1;
        } else if (dataBits == 7)
        {
            lineByte |= 2;
        } else
        {
            lineByte |= 3;
        }
        if (stopBits == 2)
        {
            lineByte |= FLAG_4;
        }
        // The high byte is the line byte ORed with LCR_MASK_192, the low byte 0x9c; for 8 data
        // bits, no parity, 1 stop bit that is 3 | 192 = 0xC3, giving 0xC39C.
        int lineValue = (char) (lineByte | LCR_MASK_192) << 8 | (0x9c | 0);
        long startBase;

        // check for special baudRate value (base clock and prescaler)
        switch (baudRate)
        {
            case 2400000:
            case 4000000:
            case 6000000:
            case 256000:
            case 307200:
            case 921600:
                startBase = 12000000L;   // base clock 12 MHz
                prescaler = 7;
                break;
            default:
                // Above 23529 the prescaler keeps its initial value 3, paired with base 6000000.
                if (baudRate > 23529)
                {
                    startBase = 6000000L;
                } else if (baudRate > 2941)
                {
                    startBase = 750000L;
                    prescaler = 2;
                } else if (baudRate > 367)
                {
                    startBase = 93750L;
                    prescaler = 1;
                } else
                {
                    startBase = 11719L;
                    prescaler = 0;
                }

                break;
        }

        // calculate divisor, then output configurations
        byte div = (byte) (startBase / baudRate);
        // Rejects rates whose quotient's low byte is 0 or 0xFF, such as a rate above its base
        // clock.
        if (div == 0 || (div & 0xFF) == 0xFF)
        {
            return false;
        }

        int next = (div & 0xff) + 1;
        // Same nearest-divisor rounding as baudDivisor; 9600 keeps 78.
        if ((startBase / (div & 0xff) - (long) baudRate) > ((long) baudRate - startBase / next))
        {
            div = (byte) next;   // round(div)
        }
        // High byte carries 256 - div and the low byte the prescaler with 0x80; for 9600 (div 78,
        // prescaler 2) the low 16 bits are 0xB282.
        int result = UsbControlTransfer.controlOut(connection, SET_CONTROL_REQUEST, lineValue,
                (byte) (256 - (div & 0xff)) << 8 | (prescaler | 0x80 | 0));
        if (result < 0)
        {
            return false;
        }

        if (flowControl)
        {
            // A negative result from this write aborts before the modem bits or the stored flow
            // state change.
            result = UsbControlTransfer.controlOut(connection, WRITE_REQUEST, 10023, 257);
        } else
        {
            result = UsbControlTransfer.controlOut(connection, WRITE_REQUEST, 10023, 0);
        }

        if (result < 0)
        {
            return false;
        }

        // Turning flow on always enables modem bit 64; turning it off clears that bit only if flow
        // was recorded as on for port 0, otherwise result keeps the previous write's value.
        if (flowControl)
        {
            result = updateModemBits(connection, ControlFlags.BIT_4, 0);
        } else if (DeviceStateManager.getInstance().isFlowEnabled(this.usbDevice, 0))
        {
            result = updateModemBits(connection, 0, ControlFlags.BIT_4);
        }

        if (result < 0)
        {
            return false;
        } else
        {
            // The flow state is recorded only after every transfer has succeeded.
            DeviceStateManager.getInstance().setFlowEnabled(this.usbDevice, 0, flowControl);
        }

        return true;
    }


    /**
     * Starts from the cached bits for port 0 (0 if DeviceStateManager throws), applies enables
     * before disables so a flag in both ends up cleared, sends the result with setHandshake and
     * caches it only after a non-negative send. Example: cached 32 plus enable BIT_4 sends 96.
     * Returns the negative transfer result, otherwise 0.
     */
    public final int updateModemBits(@NonNull UsbDeviceConnection connection, int enableFlags, int disableFlags)
    {
        int result;
        int status = 0;
        try
        {
            status = DeviceStateManager.getInstance().getModemBits(
                    chipInfo.getDevice(), 0);
        } catch (StateException e)
        {
            LogUtil.logDebug(e.getMessage());
        }

        if ((enableFlags & ControlFlags.BIT_4) == ControlFlags.BIT_4)
        {
            status |= 64;
        }

        if ((enableFlags & ControlFlags.BIT_2) == ControlFlags.BIT_2)
        {
            status |= 32;
        }

        if ((disableFlags & ControlFlags.BIT_4) == ControlFlags.BIT_4)
        {
            status &= ~64;
        }

        if ((disableFlags & ControlFlags.BIT_2) == ControlFlags.BIT_2)
        {
            status &= ~32;
        }

        result = setHandshake(connection, status);
        if (result < 0)
        {
            return result;
        }
        try
        {
            DeviceStateManager.getInstance().setModemBits(
                    chipInfo.getDevice(), 0, status);
        } catch (StateException e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Alternative encoder built on baudDivisor and baudPrescaler, with low-byte mask 0x88.
     * Unmatched parity or data-bit values leave those fields 0. With flowControl it enables both
     * modem bits (6 is BIT_4 | BIT_2) and ignores that outcome; only the control transfer decides
     * the return.
     */
    public final boolean setDataFormat(@NonNull UsbDeviceConnection connection, int baudRate, int dataBits, int stopBits, int parity, boolean flowControl)
    {
        char lineByte = 0;
        switch (parity)
        {
            case 1:
                lineByte = 8;
                break;
            case 2:
                lineByte = 24;
                break;
            case 3:
                lineByte = 40;
                break;
            case 4:
                lineByte = 56;
                break;
        }
        if (stopBits == 2)
        {
            lineByte |= FLAG_4;
        }
        switch (dataBits)
        {
            case 0x5:
                lineByte |= 0;
                break;
            case 0x6:
                lineByte |= 1;
                break;
            case 0x7:
                lineByte |= 2;
                break;
            case 0x8:
                lineByte |= 3;
                break;
        }
        int lineValue = (char) (lineByte | LCR_MASK_192) << 8 | (0x9c | 0);
        // Despite its name this holds the prescaler index, placed in the low byte below.
        char divisor = (char) baudPrescaler(baudRate);
        int result = UsbControlTransfer.controlOut(connection, SET_CONTROL_REQUEST, lineValue,
                (char) baudDivisor(baudRate) << 8 | (divisor | 0x88 | 0));
        if (flowControl)
        {
            updateModemBits(connection, 6, 0);
        }
        return result >= 0;
    }
}
