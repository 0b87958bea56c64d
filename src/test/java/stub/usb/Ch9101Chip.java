package stub.usb;

import android.hardware.usb.UsbEndpoint;

/**
 * Host stand-in for a CH9101 USB serial chip (VID 0x1A86, PID 0x55D8): interface 0 holds the
 * interrupt IN endpoint, interface 1 the bulk pair of its one serial port. It answers the requests
 * UsbSerialUtils, Ch9143Transfer and usb.gpio2.ChipGpio send: line coding (0xA1: LCR and
 * divisor), the complemented modem control byte (0xA4, index = port: DTR 0x80, RTS 0x40, break
 * 0x01) and the GPIO registers of ports 1 to 3: read direction and level (0xA9), read enable
 * (0xAD), write enable and direction of ports 1 and 2 (0xAA), of port 3 with its level (0xAC),
 * and write levels under a mask (0xAB). An input pin reads what is applied to it from outside.
 */
public class Ch9101Chip extends UsbChip {
    public static final int VENDOR_ID = 0x1A86;
    public static final int PRODUCT_ID = 0x55D8;

    public final UsbEndpoint interruptIn;
    public final UsbEndpoint bulkIn;
    public final UsbEndpoint bulkOut;

    private int lineControl;
    private int prescaler;
    private int divisor;
    private int modemControl;
    /** Per GPIO port 1 to 3 (index 0 unused). */
    private final int[] enable = new int[4];
    private final int[] direction = new int[4];
    private final int[] output = new int[4];
    private final int[] input = new int[4];

    public Ch9101Chip(String name) {
        super(name, VENDOR_ID, PRODUCT_ID,
                usbInterface(0, endpoint(0x83, INTERRUPT, 16)),
                usbInterface(1, endpoint(0x82, BULK, 64), endpoint(0x02, BULK, 64)));
        interruptIn = device.getInterface(0).getEndpoint(0);
        bulkIn = device.getInterface(1).getEndpoint(0);
        bulkOut = device.getInterface(1).getEndpoint(1);
    }

    @Override
    protected byte[] controlIn(int request, int value, int index) {
        switch (request) {
            case 0xA9:
                return new byte[]{(byte) direction[1], (byte) direction[2], (byte) direction[3],
                        (byte) level(1), (byte) level(2), (byte) level(3), 0, 0};
            case 0xAD:
                return new byte[]{(byte) enable[1], (byte) enable[2], (byte) enable[3], 0};
            default:
                return null;
        }
    }

    @Override
    protected boolean controlOut(int request, int value, int index) {
        switch (request) {
            case 0xA1:
                lineControl = (value >> 8) & 0xFF;
                prescaler = index & 0xFF;
                divisor = 256 - ((index >> 8) & 0xFF);
                return true;
            case 0xA4:
                if (index != 0) {
                    return false;
                }
                modemControl = ~value & 0xFF;
                return true;
            case 0xAA:
                enable[1] = value & 0xFF;
                direction[1] = (value >> 8) & 0xFF;
                enable[2] = index & 0xFF;
                direction[2] = (index >> 8) & 0xFF;
                return true;
            case 0xAC:
                direction[3] = value & 0xFF;
                output[3] = (value >> 8) & 0xFF;
                enable[3] = index & 0xFF;
                return true;
            case 0xAB:
                output[1] = masked(output[1], value);
                output[2] = masked(output[2], index);
                return true;
            default:
                return false;
        }
    }

    private static int masked(int old, int word) {
        int mask = word & 0xFF;
        return (old & ~mask | (word >> 8) & mask) & 0xFF;
    }

    private int level(int port) {
        return (direction[port] & output[port] | ~direction[port] & input[port]) & 0xFF;
    }

    @Override
    protected synchronized void received(UsbEndpoint out, byte[] bytes) {
        if ((modemControl & 0x01) == 0) {
            send(bulkIn, bytes);
        }
    }

    /** The baud rate the divisor gives on the prescaler's clock. */
    public synchronized int baudRate() {
        long clock;
        switch (prescaler) {
            case 0: clock = 11719L; break;
            case 1: clock = 93750L; break;
            case 2: clock = 750000L; break;
            case 3: clock = 6000000L; break;
            default: clock = 12000000L; break;
        }
        return divisor == 0 ? 0 : (int) (clock / divisor);
    }

    public synchronized int lineControl() {
        return lineControl;
    }

    public synchronized int modemControl() {
        return modemControl;
    }

    public synchronized boolean isEnabled(int port, int bit) {
        return (enable[port] & 1 << bit) != 0;
    }

    public synchronized boolean isOutput(int port, int bit) {
        return (direction[port] & 1 << bit) != 0;
    }

    public synchronized boolean isHigh(int port, int bit) {
        return (level(port) & 1 << bit) != 0;
    }

    /** Drives an input pin from outside. */
    public synchronized void applyInput(int port, int bit, boolean high) {
        input[port] = high ? input[port] | 1 << bit : input[port] & ~(1 << bit);
    }
}
