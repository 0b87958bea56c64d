package stub.usb;

import android.hardware.usb.UsbEndpoint;

/**
 * Host stand-in for a CH340/CH341 USB serial chip (VID 0x1A86, PID 0x7523): one serial port on
 * interface 0 with an interrupt IN endpoint for line status and a bulk pair for data. It answers
 * the requests Ch340Driver sends: version (0x5F), register read (0x95) and write (0x9A) of two
 * registers at a time, serial init / line control with baud divisor (0xA1) and the complemented
 * handshake byte (0xA4: DTR 0x20, RTS 0x40). Register 0x05 bit 0 clear holds the line in break,
 * register 0x18 is the line control (bit 6 enables TX), register 0x27 bit 0 is RTS/CTS flow.
 */
public class Ch341Chip extends UsbChip {
    public static final int VENDOR_ID = 0x1A86;
    public static final int PRODUCT_ID = 0x7523;

    public final UsbEndpoint interruptIn;
    public final UsbEndpoint bulkIn;
    public final UsbEndpoint bulkOut;

    private final int[] registers = new int[256];
    private int prescaler;
    private int divisor;
    private int handshake;

    public Ch341Chip(String name) {
        super(name, VENDOR_ID, PRODUCT_ID, usbInterface(0,
                endpoint(0x82, BULK, 32), endpoint(0x02, BULK, 32), endpoint(0x81, INTERRUPT, 8)));
        bulkIn = device.getInterface(0).getEndpoint(0);
        bulkOut = device.getInterface(0).getEndpoint(1);
        interruptIn = device.getInterface(0).getEndpoint(2);
        registers[0x05] = 0x01;
        registers[0x18] = 0xC3;
    }

    @Override
    protected byte[] controlIn(int request, int value, int index) {
        switch (request) {
            case 0x5F:
                return new byte[]{0x30, 0x00};
            case 0x95:
                return new byte[]{(byte) registers[value & 0xFF], (byte) registers[(value >> 8) & 0xFF]};
            default:
                return null;
        }
    }

    @Override
    protected boolean controlOut(int request, int value, int index) {
        switch (request) {
            case 0xA1:
                if (value != 0) {
                    registers[0x18] = (value >> 8) & 0xFF;
                    prescaler = index & 0x07;
                    divisor = 256 - ((index >> 8) & 0xFF);
                }
                return true;
            case 0x9A:
                registers[value & 0xFF] = index & 0xFF;
                registers[(value >> 8) & 0xFF] = (index >> 8) & 0xFF;
                return true;
            case 0xA4:
                handshake = ~value & 0xFF;
                return true;
            default:
                return false;
        }
    }

    @Override
    protected synchronized void received(UsbEndpoint out, byte[] bytes) {
        if (!isBreak() && (registers[0x18] & 0x40) != 0) {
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

    /** Line control register: data size in bits 0-1, parity 3-5, two stop bits 2. */
    public synchronized int lineControl() {
        return registers[0x18];
    }

    public synchronized boolean isDtr() {
        return (handshake & 0x20) != 0;
    }

    public synchronized boolean isRts() {
        return (handshake & 0x40) != 0;
    }

    public synchronized boolean isBreak() {
        return (registers[0x05] & 0x01) == 0;
    }

    public synchronized boolean isFlowControl() {
        return (registers[0x27] & 0x01) != 0;
    }

    /** Reports the modem input lines on the interrupt endpoint, inverted as the chip sends them. */
    public void setModemInputs(boolean cts, boolean dsr, boolean ring, boolean dcd) {
        int lines = (cts ? 0x01 : 0) | (dsr ? 0x02 : 0) | (ring ? 0x04 : 0) | (dcd ? 0x08 : 0);
        send(interruptIn, new byte[]{0x08, 0x00, (byte) ~lines, 0x00});
    }
}
