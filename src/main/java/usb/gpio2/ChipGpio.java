/*
 * Reads and changes the GPIO pins of USB serial chips through vendor control transfers, turning
 * each chip's register bytes into one integer mask indexed by pin number and back again. Every
 * public operation branches on chip type into three layouts. The multi-register (mcu) types hold 6
 * pins per register and are read group by group. The CH344L/CH344Q/CH347TF types map two bytes
 * straight onto mask bits 8–15 and 0–7. All others scatter their pins over ports 1–3 and are
 * translated through the static pinTable, which initPinTables must build first and which the
 * CH9103M check can change for every later call.
 */
package usb.gpio2;

import android.hardware.usb.UsbDeviceConnection;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import chip.ChipType;
import chip.ChipInfo;
import usb.exception.GpioException;
import transfer.UsbControlTransfer;

/**
 * All members are static, so every caller and every connection shares the one pinTable; apart from
 * that table, no state survives between calls.
 */
public class ChipGpio {
    /**
     * Request codes passed to UsbControlTransfer. READ_B replies carry enable bytes, plus the
     * direction byte on the mcu types. READ_A replies carry direction and level bytes. WRITE_A
     * stores enable and direction, WRITE_C stores levels, and WRITE_B stores port 3 of the
     * table-mapped types.
     */
    public final static byte CMD_GPIO_READ_A = (byte) 0xA9;
    public final static byte CMD_GPIO_READ_B = (byte) 0xAD;
    public final static byte CMD_GPIO_READ_C = (byte) 0x54;
    public final static byte CMD_GPIO_READ_D = (byte) 0x5E;
    public final static byte CMD_GPIO_WRITE_A = (byte) 0xAA;
    public final static byte CMD_GPIO_WRITE_B = (byte) 0xAC;
    public final static byte CMD_GPIO_WRITE_C = (byte) 0xAB;
    /**
     * The first byte of this reply decides whether CH9103M switches to altPinTable; each method
     * that sends it throws unless exactly 2 bytes come back.
     */
    public final static byte CMD_CHIP_ID = (byte) 0x5F;

    /**
     * Builds a single-bit mask for a pin or register bit. Java uses only the low 5 bits of the
     * shift count, so only 0–31 give distinct masks, bit(32) equals bit(0), and bit(31) is
     * negative.
     */
    public static int bit(int index) {
        return 1 << index;
    }

    /**
     * Indexed by chipIndex(chipType). Each entry gives the port and bit of each logical pin for
     * the table-mapped types. It stays null until initPinTables runs, so any lookup before that
     * throws NullPointerException.
     */
    public static PinGroup[] pinTable;
    /**
     * Replacement group for the CH9103M entry. It is stored by reference when the chip-ID reply's
     * first byte is at least 0x50, and the entry stays replaced in the shared table afterwards.
     */
    public static PinGroup altPinTable;

    /**
     * Location of one logical pin: port picks a slot in the per-call 5-byte register buffers (1–3
     * in the mapped tables), and bit picks the bit within that byte.
     */
    public static class PinSlot {
        public int port = 0;
        public int bit = 0;

        public PinSlot() {
        }

        public PinSlot(int port, int bit) {
            this.port = port;
            this.bit = bit;
        }
    }

    /**
     * Pin layout for one chip type; pins[i] describes logical pin i before the CH9102X/CH9101UH
     * one-number skip is applied.
     */
    public static class PinGroup {
        /**
         * Every group built in initPinTables gets the length of its pins array here, or 0 together
         * with null pins; the pin loops take their counts from the chip type instead.
         */
        public int mask;
        public PinSlot[] pins;

        public PinGroup(int mask, PinSlot[] pins) {
            this.mask = mask;
            this.pins = pins;
        }
    }

    /**
     * Maps a chip type to its pinTable slot. Any other type returns -1, and using -1 as a pinTable
     * index throws ArrayIndexOutOfBoundsException. No type maps to 7 or 16, and these numbers must
     * stay in step with the slot order built in initPinTables.
     */
    public static int chipIndex(ChipType chipType) {
        switch (chipType) {
            case CHIP_CH342F:
                return 0;
            case CHIP_CH342K:
                return 1;
            case CHIP_CH343GP:
                return 2;
            case CHIP_CH343G_AUTOBAUD:
                return 3;
            case CHIP_CH343K:
                return 4;
            case CHIP_CH343J:
                return 5;
            case CHIP_CH344L:
                return 6;
            case CHIP_CH344Q:
                return 8;
            case CHIP_CH347TF:
                return 9;
            case CHIP_CH9101UH:
                return 10;
            case CHIP_CH9101RY:
                return 11;
            case CHIP_CH9102F:
                return 12;
            case CHIP_CH9102X:
                return 13;
            case CHIP_CH9103M:
                return 14;
            case CHIP_CH9104L:
                return 15;
            case CHIP_CH339W:
                return 17;
            case CHIP_CH9111L_MODE0:
                return 18;
            case CHIP_CH9111L_MODE1:
                return 19;
            case CHIP_CH9114L:
                return 20;
            case CHIP_CH9114W:
                return 21;
            case CHIP_CH9114F:
                return 22;
            case CHIP_CH346C_M0:
                return 23;
            case CHIP_CH346C_M1:
                return 24;
            case CHIP_CH346C_M2:
                return 25;
            default:
                return -1;
        }
    }

    /**
     * Returns the level of every pin as one mask, where bit n set means pin n reads high. It sends
     * one READ_A for most types and up to four for the mcu types. It then either packs the level
     * bytes directly or walks pinTable to place each bit. Any short or failed reply throws
     * GpioException.
     */
    public static int readGpioBits(@NonNull final UsbDeviceConnection usbDeviceConnection,
                                   @NonNull final ChipInfo chipInfo) throws GpioException {
        int res;
        // Slot 0 is used only by the CH346C_M0 path. Slots 1–4 hold level bytes, so the pin
        // table's port numbers can index them directly.
        byte[] mBuffer = new byte[5];
        ChipType chipType = chipInfo.getChipType();

        // This extra chip-ID read has to come before the table walk at the end, because CH9103M
        // has two possible layouts.
        if (chipType == ChipType.CHIP_CH9103M) {
            // the first byte selects which pin layout this chip uses
            byte[] serial0 = new byte[2];
            res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_CHIP_ID, 0xC0,
                    0, 0, serial0);
            if (res != serial0.length) {
                throw new GpioException("getGPIOValue serial transfer control in error#1");
            }
            if (serial0[0] >= 0x50) {
                // The swap writes the shared static table, so it also affects later calls for any
                // CH9103M connection until initPinTables rebuilds the table.
                pinTable[chipIndex(ChipType.CHIP_CH9103M)] = altPinTable;
            }
        }


        // Marks the mcu types. Their registers are read one group at a time, with the group number
        // as the argument after 0xC0, and they never reach the pinTable walk.
        final boolean mcu = chipType == ChipType.CHIP_CH9104L || chipType == ChipType.CHIP_CH9114L
                || chipType == ChipType.CHIP_CH9114F || chipType == ChipType.CHIP_CH9114W
                || chipType == ChipType.CHIP_CH9111L_MODE0 || chipType == ChipType.CHIP_CH9111L_MODE1
                || chipType == ChipType.CHIP_CH346C_M0 || chipType == ChipType.CHIP_CH346C_M1
                || chipType == ChipType.CHIP_CH346C_M2;

        if (mcu) {
            // CH346C_M0 reads only group 1 and reports its six low bits as pins 0–5.
            if (chipType == ChipType.CHIP_CH346C_M0) {
                byte[] data2 = new byte[4];
                res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_GPIO_READ_A,
                        0xC0, 1, 0, data2);
                if (res != data2.length) {
                    throw new GpioException("getGPIOValue serial transfer control in error#2");
                }
                mBuffer[0] = data2[3];
                // res already holds the final mask here; the later branches do not change it for
                // mcu types.
                res = mBuffer[0] & 0x3f;
            } else {
                // one register per group of 6 pins
                for (int i = 0; i < 4; i++) {
                    byte[] data2 = new byte[4];
                    res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_GPIO_READ_A, 0xC0,
                            i, 0, data2);
                    if (res != data2.length) {
                        throw new GpioException("getGPIOValue serial transfer control in error#2");
                    }
                    // The fourth reply byte is the group's level byte; group i is stored in
                    // mBuffer[i + 1].
                    mBuffer[i + 1] = data2[3];
                }
                // Packs 6 bits per group. For example, mBuffer[1] = 0x05 and mBuffer[2] = 0x01
                // give 0x05 | 0x01 << 6 = 0x45, so pins 0, 2 and 6 are high. The & 0x3f also
                // removes the sign bits that byte-to-int promotion would add.
                res = (mBuffer[1] & 0x3f) | ((mBuffer[2] & 0x3f) << 6) | ((mBuffer[3] & 0x3f) << 12)
                        | ((mBuffer[4] & 0x3f) << 18);
            }
        } else if ((chipType == ChipType.CHIP_CH344L) || (chipType == ChipType.CHIP_CH344Q)
                || (chipType == ChipType.CHIP_CH347TF)) {
            // These types answer with a single 4-byte reply, and anything else throws.
            byte[] data2 = new byte[4];
            res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_GPIO_READ_A,
                    0xC0, 0, 0, data2);
            if (res != data2.length) {
                throw new GpioException("getGPIOValue serial transfer control in error#3");
            }
            // Only the last two reply bytes, the level bytes, are kept; they are packed into bits
            // 8–15 and 0–7 further down.
            mBuffer[1] = data2[2];
            mBuffer[2] = data2[3];
            // Reset because res still holds the transfer length; the level bits are ORed into it
            // below.
            res = 0;
        } else {
            // The reply may be 6 to 8 bytes long. Bytes 3–5 are the level bytes of ports 1–3, and
            // bytes 0–2, which queryGpioStatus treats as direction, are not used here.
            byte[] data2 = new byte[8];
            res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_GPIO_READ_A,
                    0xC0, 0, 0, data2);
            // Replies shorter than 6 bytes throw, because bytes 3–5 are read next; replies of 7 or
            // 8 bytes pass.
            if (res < 6) {
                throw new GpioException("getGPIOValue serial transfer control in error#4");
            }
            mBuffer[1] = data2[3];
            mBuffer[2] = data2[4];
            mBuffer[3] = data2[5];
            res = 0;
        }

        int pinCount;
        if (ChipType.CHIP_CH344L == chipType || ChipType.CHIP_CH344Q == chipType
                || ChipType.CHIP_CH347TF == chipType) {
            // For example, mBuffer[1] = 0x02 and mBuffer[2] = 0x81 give 0x0281: pin 9 comes from
            // the first byte, and pins 0 and 7 from the second.
            res |= ((int) mBuffer[1] & 0xff) << 8;
            res |= ((int) mBuffer[2] & 0xff);
        } else if (!mcu) {
            int pin;

            if (chipType == ChipType.CHIP_CH9114F) {
                pinCount = 24;
            } else {
                pinCount = getPinCount(chipInfo);
            }

            // The chip's pinCount must not exceed the length of its pinTable slot, or the lookup
            // throws. Mcu chips skip this loop, since res is already filled in for them. Their
            // slots from newPinArray all point at buffer byte 0, bit 0.
            for (int i = 0; i < pinCount; i++) {
                // For the mapped tables, port_offest is 1–3, the slots filled from the reply
                // above.
                byte port_offest = (byte) pinTable[chipIndex(chipType)].pins[i].port;
                byte bitNum = (byte) pinTable[chipIndex(chipType)].pins[i].bit;
                // these chips skip one pin number
                if (chipType == ChipType.CHIP_CH9102X && (i > 3)) {
                    // With the skip, logical pin 4 of a CH9102X reports as bit 5 and bit 4 stays
                    // clear. CH9101UH does the same from logical pin 5 onward, so both masks have
                    // a gap.
                    pin = i + 1;
                } else if (chipType == ChipType.CHIP_CH9101UH && (i > 4)) {
                    pin = i + 1;
                } else {
                    pin = i;
                }
                // Example for CH342F: pin 0's slot is (1, 1), so bit 1 of mBuffer[1], which is
                // reply byte 3, sets result bit 0.
                if ((mBuffer[port_offest] & bit(bitNum)) != 0) {
                    res |= bit(pin);
                }
            }
        }
        return res;
    }

    /**
     * Takes the count from the chip type alone, without touching the device.
     */
    public static int getPinCount(@NonNull final ChipInfo chipInfo) {
        return chipInfo.getChipType().pinCount();
    }

    /**
     * Rewrites the enable and direction registers. It reads the current enable, direction and
     * level bytes, then sets or clears the enable bits selected by newEnabled. For each enabled
     * pin it takes the direction from newValue, where a set bit means output, as setGpioDirection
     * passes it. Everything is then written back. It returns false only for CH342F, whose port 3
     * write is skipped; any short or failed transfer throws GpioException.
     */
    public static boolean setGpioEnable(
            @NonNull final UsbDeviceConnection usbDeviceConnection,
            @NonNull final ChipInfo chipInfo, int newEnabled, int newValue) throws GpioException {
        // enabled, mBuffer (direction) and serial (level) are indexed like the register ports 1–4;
        // slot 0 is used only for CH346C_M0.
        byte[] enabled = new byte[5];
        byte[] mBuffer = new byte[5];
        byte[] serial = new byte[5];
        final int index = 0;
        int res;
        ChipType chipType = chipInfo.getChipType();

        // Same CH9103M layout check as readGpioBits; it must come before the table walk further
        // down.
        if (chipType == ChipType.CHIP_CH9103M) {
            // the first byte selects which pin layout this chip uses
            byte[] serial0 = new byte[2];
            res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_CHIP_ID, 0xC0,
                    index, 0, serial0);
            if (res != serial0.length) {
                throw new GpioException("GPIOEnable serial transfer control in error#1");
            }
            if (serial0[0] >= 0x50) {
                pinTable[chipIndex(ChipType.CHIP_CH9103M)] = altPinTable;
            }
        }

        final boolean mcu = chipType == ChipType.CHIP_CH9104L || chipType == ChipType.CHIP_CH9114L
                || chipType == ChipType.CHIP_CH9114F || chipType == ChipType.CHIP_CH9114W
                || chipType == ChipType.CHIP_CH9111L_MODE0 || chipType == ChipType.CHIP_CH9111L_MODE1
                || chipType == ChipType.CHIP_CH346C_M0 || chipType == ChipType.CHIP_CH346C_M1
                || chipType == ChipType.CHIP_CH346C_M2;
        // Each group needs two reads: READ_B gives the enable byte at offset 1 and the direction
        // byte at offset 3, and READ_A gives the level byte at offset 3.
        if (mcu) {
            for (int i = 0; i < 4; i++) {
                byte[] data0 = new byte[4];
                res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_GPIO_READ_B,
                        0xC0, i, 0, data0);
                if (res != data0.length) {
                    throw new GpioException("GPIOEnable serial transfer control in error#2");
                }
                enabled[i + 1] = data0[1];
                mBuffer[i + 1] = data0[3];

                byte[] data1 = new byte[4];
                res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_GPIO_READ_A,
                        0xC0, i, 0, data1);
                if (res != data1.length) {
                    throw new GpioException("GPIOEnable serial transfer control in error#3");
                }
                serial[i + 1] = data1[3];
            }
        } else {
            byte[] data0 = new byte[4];
            res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_GPIO_READ_B,
                    0xC0, index, 0, data0);

            // Fewer than 3 bytes throws, because the enable bytes for ports 1–3 are all needed.
            if (res < 3) {
                throw new GpioException("GPIOEnable serial transfer control in error#4");
            }
            // The enable bytes for ports 1–3 go into slots 1–3 so that pinTable port numbers index
            // them.
            enabled[1] = data0[0];
            enabled[2] = data0[1];
            enabled[3] = data0[2];

            if ((chipType == ChipType.CHIP_CH344L) || (chipType == ChipType.CHIP_CH344Q)
                    || (chipType == ChipType.CHIP_CH347TF)) {
                byte[] data1 = new byte[4];
                res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_GPIO_READ_A,
                        0xC0, index, 0, data1);
                if (res != data1.length) {
                    throw new GpioException("GPIOEnable serial transfer control in error#5");
                }
                // Direction bytes are at offsets 0–1 and level bytes at offsets 2–3, one byte per
                // port.
                mBuffer[1] = data1[0];
                mBuffer[2] = data1[1];
                serial[1] = data1[2];
                serial[2] = data1[3];
            } else {
                byte[] data1 = new byte[8];
                res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_GPIO_READ_A,
                        0xC0, index, 0, data1);
                if (res<6) {
                    throw new GpioException("GPIOEnable serial transfer control in error#6");
                }

                // Bytes 0–2 are the direction of ports 1–3 and bytes 3–5 are their levels.
                mBuffer[1] = data1[0];
                mBuffer[2] = data1[1];
                mBuffer[3] = data1[2];
                serial[1] = data1[3];
                serial[2] = data1[4];
                serial[3] = data1[5];
            }
        }

        // Stays true unless the CH342F branch clears it.
        boolean reConfigPin = true;
        if (mcu) {
            int pinCount;
            if (chipType == ChipType.CHIP_CH9114F) {
                pinCount = 24;
            } else {
                pinCount = chipType.pinCount();
            }
            for (int i = 0; i < pinCount; i++) {
                // CH346C_M0 reads its request from mask bits 6 and up. Bit i + 6 of newEnabled
                // maps to bit i % 6 of slot 0, and slot 0 starts at zero rather than holding bytes
                // read from the device.
                if (chipType == ChipType.CHIP_CH346C_M0) {
                    if ((newEnabled & bit(i + 6)) != 0) {
                        enabled[0] |= bit(i % 6);
                        if ((newValue & bit(i + 6)) != 0) {
                            mBuffer[0] |= bit(i % 6);
                        } else {
                            mBuffer[0] &= ~bit(i % 6);
                        }
                    }
                } else {
                    // Pin i sits in group i / 6 at bit i % 6; for example, pin 13 is group 2 (slot
                    // 3), bit 1. A clear newEnabled bit leaves that pin's enable as it was read,
                    // whereas the mapped path clears it.
                    if ((newEnabled & bit(i)) != 0) {
                        enabled[i / 6 + 1] |= bit(i % 6);
                        if ((newValue & bit(i)) != 0) {
                            mBuffer[i / 6 + 1] |= bit(i % 6);
                        } else {
                            mBuffer[i / 6 + 1] &= ~bit(i % 6);
                        }
                        // For CH9114F, once any pin in a group has direction bit 3 or 4 set, both
                        // bits are cleared in that group's enable and direction bytes. This also
                        // undoes a request for those two pins.
                        if ((ChipType.CHIP_CH9114F == chipType) &&
                                ((mBuffer[i / 6 + 1] & (bit(3) | bit(4))) != 0)) {
                            enabled[i / 6 + 1] &= ~(bit(3) | bit(4));
                            mBuffer[i / 6 + 1] &= ~(bit(3) | bit(4));
                        }
                    }
                }
            }
            if (chipType == ChipType.CHIP_CH346C_M0) {
                // Enable goes in the low byte and direction in the high byte; both bytes hold at
                // most bits 0–5 here.
                short value1 = (short) (enabled[0] | mBuffer[0] << 8);
                res = UsbControlTransfer.controlOut(usbDeviceConnection, CMD_GPIO_WRITE_A,
                        0x40, 16, value1, 2000);
                if (res < 0) {
                    throw new GpioException("GPIOEnable serial transfer control out error#1");
                }
            } else {
                for (int i = 0; i < 4; i++) {
                    // Groups are addressed as 0, 16, 32 and 48.
                    short index1 = (short) (i << 4);
                    // Direction goes in the high byte and enable in the low byte. Enable is masked
                    // so that a negative byte cannot spill ones into the high byte. The short cast
                    // drops the sign bits above bit 15 of the shifted direction.
                    short value1 = (short) (mBuffer[i + 1] << 8 | enabled[i + 1] & 0xff);
                    res = UsbControlTransfer.controlOut(usbDeviceConnection, CMD_GPIO_WRITE_A,
                            0x40, index1, value1, 2000);
                    if (res < 0) {
                        throw new GpioException("GPIOEnable serial transfer control out error#1");
                    }
                }
            }
        } else if ((chipType == ChipType.CHIP_CH344L) || (chipType == ChipType.CHIP_CH344Q)
                || (chipType == ChipType.CHIP_CH347TF)) {
            // low byte of the mask is port 2, high byte is port 1
            for (int i = 0; i < chipType.pinCount(); i++) {
                // Bits 0–7 of the masks go to slot 2 and bits 8–15 to slot 1. Unlike the mcu path,
                // a clear newEnabled bit also clears the pin's enable.
                if ((newEnabled & bit(i)) != 0) {
                    enabled[2] |= bit(i);
                    if ((newValue & bit(i)) != 0) {
                        mBuffer[2] |= bit(i);
                    } else {
                        mBuffer[2] &= ~bit(i);
                    }
                } else {
                    enabled[2] &= ~bit(i);
                }
                if ((newEnabled & bit(i + 8)) != 0) {
                    enabled[1] |= bit(i);
                    if ((newValue & bit(i + 8)) != 0) {
                        mBuffer[1] |= bit(i);
                    } else {
                        mBuffer[1] &= ~bit(i);
                    }
                } else {
                    enabled[1] &= ~bit(i);
                }
            }
            // Port 1's pair goes in one 16-bit argument and port 2's in the other, each packed as
            // direction << 8 | enable.
            short index1 = (short) (mBuffer[1] << 8 | enabled[1] & 0xff);
            short value1 = (short) (mBuffer[2] << 8 | enabled[2] & 0xff);
            res = UsbControlTransfer.controlOut(usbDeviceConnection, CMD_GPIO_WRITE_A,
                    0x40, index1, value1, 2000);
            if (res < 0) {
                throw new GpioException("GPIOEnable serial transfer control out error#2");
            }
        } else {
            // For the mapped chips, logical pin i is located through pinTable and read from the
            // caller's masks under its post-skip number, the same translation readGpioBits uses.
            int pin;
            for (int i = 0; i < chipType.pinCount(); i++) {
                int port_offest = pinTable[chipIndex(chipType)].pins[i].port;
                int bitNum = pinTable[chipIndex(chipType)].pins[i].bit;
                if (chipType == ChipType.CHIP_CH9102X && (i > 3)) {
                    pin = i + 1;
                } else if (chipType == ChipType.CHIP_CH9101UH && (i > 4)) {
                    pin = i + 1;
                } else {
                    pin = i;
                }

                // Example for CH9102X: i = 4 is tested against bit 5 of newEnabled, so bit 4 of
                // the caller's mask has no effect.
                if ((newEnabled & bit(pin)) != 0) {
                    enabled[port_offest] |= bit(bitNum);
                    if ((newValue & bit(pin)) != 0) {
                        mBuffer[port_offest] |= bit(bitNum);
                    } else {
                        mBuffer[port_offest] &= ~bit(bitNum);
                    }
                } else {
                    enabled[port_offest] &= ~bit(bitNum);
                }
            }
            // Ports 1 and 2 go in one WRITE_A, each packed as direction << 8 | enable; the same
            // masking and short cast as in the mcu write keep the bytes apart.
            res = UsbControlTransfer.controlOut(usbDeviceConnection, CMD_GPIO_WRITE_A,
                    0x40, (short) (mBuffer[1] << 8 | enabled[1] & 0xff),
                    (short) (mBuffer[2] << 8 | enabled[2] & 0xff), 2000);
            if (res < 0) {
                throw new GpioException("GPIOEnable serial transfer control out error#3");
            }

            // CH342F's table uses only ports 1 and 2; for that type, port 3 is not written and
            // false is returned.
            if (chipType == ChipType.CHIP_CH342F) {
                reConfigPin = false;
            } else {
                // Port 3 goes through WRITE_B as level << 8 | direction, with its enable byte as
                // the other argument. Sending the level read earlier leaves that level unchanged.
                res = UsbControlTransfer.controlOut(usbDeviceConnection, CMD_GPIO_WRITE_B,
                        0x40, (short) (serial[3] << 8 | mBuffer[3] & 0xff),
                        (short) (enabled[3]), 2000);
                if (res < 0) {
                    throw new GpioException("GPIOEnable serial transfer control out error#4");
                }
            }
        }
        return reConfigPin;
    }

    /**
     * Reads all levels with readGpioBits and tests one bit. pin is the bit number in that mask, so
     * on CH9102X and CH9101UH it is the post-skip number.
     */
    public static GpioConfig readGpioLevel(@NonNull final UsbDeviceConnection usbDeviceConnection, @NonNull final ChipInfo chipInfo, int pin)
            throws Exception {
        int level = readGpioBits(usbDeviceConnection, chipInfo);
        int pos = 1 << pin;
        // Example: a level mask of 0x45 with pin 2 gives 0x45 & 0x04 != 0, so the result is HIGH.
        return (level & pos) != 0 ? GpioConfig.HIGH : GpioConfig.LOW;
    }

    /**
     * Changes the level of one output pin. It takes a snapshot and checks that the pin is enabled
     * and set to output. It then changes only that bit of the level mask and passes the whole
     * mask, with a one-bit selection mask, to writeGpioValues, whose result it returns.
     */
    public static boolean setGpioLevel(
            @NonNull final UsbDeviceConnection usbDeviceConnection,
            @NonNull final ChipInfo chipInfo,
            int pin, @NonNull GpioConfig level) throws GpioException {

        GpioRegisterSnapshot snapshot = queryGpioStatus(usbDeviceConnection, chipInfo);
        int enable = snapshot.enabled();
        int direction = snapshot.direction();
        // value starts as the full current level mask, so the other pins' bits pass through
        // unchanged.
        int value = snapshot.level();
        boolean rtnValue = true;

        // The enable check comes first, so a disabled pin reports that it isn't enabled even when
        // its direction bit is also clear.
        if ((enable & bit(pin)) != 0) {
            if ((bit(pin) & direction) != 0) {
                int mask = bit(pin);
                if (level == GpioConfig.HIGH) {
                    value |= mask;
                } else {
                    value &= ~mask;
                }
                // 1 << pin selects only this pin, so writeGpioValues applies no other bit of
                // value.
                rtnValue = writeGpioValues(usbDeviceConnection, chipInfo, 1 << pin, value);
            } else {
                throw new GpioException("this gpio's dir isn't out");
            }
        } else {
            throw new GpioException("this gpio isn't enabled");
        }
        return rtnValue;
    }

    /**
     * Enables or disables one pin and sets its direction. Every other pin keeps the enable and
     * direction from a fresh snapshot, and setGpioEnable writes the result, whose return value is
     * passed back.
     */
    public static boolean setGpioDirection(@NonNull final UsbDeviceConnection usbDeviceConnection,
                                           @NonNull final ChipInfo chipInfo, int pin,
                                           boolean enable, @NonNull GpioDirection direction)
            throws GpioException {
        GpioRegisterSnapshot snapshot = queryGpioStatus(usbDeviceConnection, chipInfo);
        final int mask = bit(pin);
        int enable1 = snapshot.enabled();
        // Example: an enable mask of 0x05 with pin 1 and enable true gives 0x07; with pin 0 and
        // enable false it gives 0x04.
        int enableValue = enable ? enable1 | mask : enable1 & ~mask;
        int direction1 = snapshot.direction();
        int dirValue = direction == GpioDirection.OUT ? direction1 | mask : direction1 & ~mask;
        // The direction mask goes in as setGpioEnable's newValue, the value it writes into the
        // direction bytes.
        return setGpioEnable(usbDeviceConnection, chipInfo, enableValue, dirValue);
    }

    /**
     * Returns one GpioInfo per logical pin, in pin order. All entries are decoded from a single
     * snapshot, so they reflect the same reads.
     */
    public static List<GpioInfo> listGpios(@NonNull final UsbDeviceConnection usbDeviceConnection,
                                           @NonNull final ChipInfo chipInfo)
            throws GpioException {
        GpioRegisterSnapshot snapshot = queryGpioStatus(usbDeviceConnection, chipInfo);
        ChipType chipType = chipInfo.getChipType();
        int enableValue = snapshot.enabled();
        int dirValue = snapshot.direction();
        int levelValue = snapshot.level();
        ArrayList<GpioInfo> gpios = new ArrayList<>();
        int offset;
        int pinCount;
        // CH9114F is counted as 24 pins here instead of using its ChipType count, as in the other
        // methods.
        if (chipType == ChipType.CHIP_CH9114F) {
            pinCount = 24;
        } else {
            pinCount = chipType.pinCount();
        }
        for (int index = 0; index < pinCount; index++) {
            // >= 4 is the same test as the > 3 used elsewhere; for a CH9102X, index 4 becomes
            // offset 5, the bit under which the snapshot stored that pin.
            if (chipType == ChipType.CHIP_CH9102X && (index >= 4)) {
                offset = index + 1;
            } else if (chipType == ChipType.CHIP_CH9101UH && (index >= 5)) {
                offset = index + 1;
            } else {
                offset = index;
            }
            boolean enable = (enableValue & bit(offset)) != 0;
            GpioDirection direction = (dirValue & bit(offset)) != 0 ? GpioDirection.OUT : GpioDirection.IN;
            GpioConfig config = (levelValue & bit(offset)) != 0 ? GpioConfig.HIGH : GpioConfig.LOW;
            // The GpioInfo carries the offset, not the loop index, so its number matches the bit
            // positions that getGpio and setGpioLevel test.
            GpioInfo info = new GpioInfo(offset, enable, direction, config);
            gpios.add(info);
        }
        return gpios;
    }

    /**
     * Decodes one pin from a fresh snapshot. pin is the bit number in the snapshot masks and is
     * used directly, without the skip translation.
     */
    public static GpioInfo getGpio(@NonNull final UsbDeviceConnection usbDeviceConnection,
                                   @NonNull final ChipInfo chipInfo, int pin)
            throws GpioException {
        GpioRegisterSnapshot snapshot = queryGpioStatus(usbDeviceConnection, chipInfo);
        int enableValue = snapshot.enabled();
        int dirValue = snapshot.direction();
        int levelValue = snapshot.level();
        int mask = 1 << pin;
        boolean enable = (enableValue & mask) != 0;
        GpioDirection direction = (dirValue & mask) != 0 ? GpioDirection.OUT : GpioDirection.IN;
        GpioConfig config = (levelValue & mask) != 0 ? GpioConfig.HIGH : GpioConfig.LOW;
        return new GpioInfo(pin, enable, direction, config);
    }

    /**
     * Writes new levels for output pins; pin is a selection mask and value the full level mask. It
     * reads enable, direction and level as setGpioEnable does. It marks in writeMask each selected
     * pin that is both enabled and an output, and sets that pin's level bit from value. Selected
     * pins that are disabled or inputs are skipped without an error. Returns false only for
     * CH342F; transfer failures throw GpioException.
     */
    public static boolean writeGpioValues(
            @NonNull final UsbDeviceConnection usbDeviceConnection, @NonNull final ChipInfo chipInfo,
            int pin, int value) throws GpioException {
        // data holds direction bytes and serial0 level bytes, both indexed like the ports;
        // writeMask marks the level bits the chip should apply.
        final byte[] enabled = new byte[5];
        final byte[] data = new byte[5];
        final byte[] serial0 = new byte[5];
        final byte[] writeMask = new byte[5];
        final int index = 0;
        int res;
        boolean rtnValue = true;

        ChipType chipType = chipInfo.getChipType();
        // Same CH9103M layout check as the other methods; it must run before the table walk below.
        if (chipType == ChipType.CHIP_CH9103M) {
            byte[] data0 = new byte[2];
            res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_CHIP_ID, 0xC0, index, 0, data0);
            if (res != data0.length) {
                throw new GpioException("setGPIOValue serial transfer control in error#1");
            }
            if (data0[0] >= (byte) 0x50) {
                pinTable[chipIndex(ChipType.CHIP_CH9103M)] = altPinTable;
            }
        }
        final boolean mcu = chipType == ChipType.CHIP_CH9104L || chipType == ChipType.CHIP_CH9114L
                || chipType == ChipType.CHIP_CH9114F || chipType == ChipType.CHIP_CH9114W
                || chipType == ChipType.CHIP_CH9111L_MODE0 || chipType == ChipType.CHIP_CH9111L_MODE1
                || chipType == ChipType.CHIP_CH346C_M0 || chipType == ChipType.CHIP_CH346C_M1
                || chipType == ChipType.CHIP_CH346C_M2;
        if (mcu) {
            for (int i = 0; i < 4; i++) {
                byte[] data0 = new byte[4];
                res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_GPIO_READ_B,
                        0xC0, i, 0, data0);
                if (res != data0.length) {
                    throw new GpioException("setGPIOValue serial transfer control in error#2");
                }
                // Per group, enable comes from reply byte 1 and direction from reply byte 3.
                enabled[i + 1] = data0[1];
                data[i + 1] = data0[3];

                byte[] data1 = new byte[4];
                res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_GPIO_READ_A,
                        0xC0, i, 0, data1);
                if (res != data1.length) {
                    throw new GpioException("setGPIOValue serial transfer control in error#3");
                }
                serial0[i + 1] = data1[3];
            }
        } else {
            byte[] data0 = new byte[4];
            res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_GPIO_READ_B,
                    0xC0, index, 0, data0);

            if (res < 3) {
                throw new GpioException("setGPIOValue serial transfer control in error#4");
            }
            enabled[1] = data0[0];
            enabled[2] = data0[1];
            enabled[3] = data0[2];

            if ((chipType == ChipType.CHIP_CH344L) || (chipType == ChipType.CHIP_CH344Q)
                    || (chipType == ChipType.CHIP_CH347TF)) {
                byte[] data1 = new byte[4];
                res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_GPIO_READ_A,
                        0xC0, index, 0, data1);
                if (res != data1.length) {
                    throw new GpioException("setGPIOValue serial transfer control in error#5");
                }
                data[1] = data1[0];
                data[2] = data1[1];
                serial0[1] = data1[2];
                serial0[2] = data1[3];
            } else {
                byte[] data1 = new byte[8];
                res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_GPIO_READ_A,
                        0xC0, index, 0, data1);
                if (res<6) {
                    throw new GpioException("setGPIOValue serial transfer control in error#6");
                }

                data[1] = data1[0];
                data[2] = data1[1];
                data[3] = data1[2];
                serial0[1] = data1[3];
                serial0[2] = data1[4];
                serial0[3] = data1[5];
            }
        }

        writeMask[4] = 0;
        writeMask[3] = 0;
        writeMask[2] = 0;
        writeMask[1] = 0;
        if (mcu) {
            int pinCount;
            int i;
            if (chipType == ChipType.CHIP_CH9114F) {
                pinCount = 24;
            } else {
                pinCount = chipType.pinCount();
            }
            for (i = 0; i < pinCount; i++) {
                // CH346C_M0 repeats its group-1 READ_B on every pass, refreshing slot 0 before
                // each test.
                if (chipType == ChipType.CHIP_CH346C_M0) {
                    final byte[] data0 = new byte[4];
                    res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_GPIO_READ_B,
                            0xC0, 1, 0, data0);
                    if (res != data0.length) {
                        throw new GpioException("setGPIOValue serial transfer control in error#6");
                    }
                    enabled[0] = data0[1];
                    data[0] = data0[3];
                    // A write is marked only when the selection mask has bit 6 or 7 set and the
                    // low two bits of both enable and direction are set. writeMask[2] then takes
                    // pin >> 6, which moves selection bits 6 and up down to bit 0.
                    if (((pin & 0xc0) != 0) && ((enabled[0] & 0x03) != 0) && ((data[0] & 0x03) != 0)) {
                        writeMask[2] |= (pin >> 6);
                        // The level for loop pin i comes from bit i + 6 of value, the same six-bit
                        // offset that setGpioEnable uses for this type.
                        if ((value & bit(i + 6)) != 0) {
                            serial0[2] |= bit(i);
                        } else {
                            serial0[2] &= ~bit(i);
                        }
                    }
                } else {
                    if ((bit(i) & pin) != 0) {
                        // Only pins read back as enabled and output are written. For example,
                        // selecting pin 7 checks slot 2, bit 1, and skips the pin if either bit
                        // there is clear.
                        if (((enabled[i / 6 + 1] & bit(i % 6)) != 0) && ((data[i / 6 + 1] & bit(i % 6)) != 0)) {
                            writeMask[i / 6 + 1] |= bit(i % 6);
                            if ((value & bit(i)) != 0) {
                                serial0[i / 6 + 1] |= bit(i % 6);
                            } else {
                                serial0[i / 6 + 1] &= ~bit(i % 6);
                            }
                        }
                    }
                }
            }
            if (chipType == ChipType.CHIP_CH346C_M0) {
                // After the loop, i equals pinCount, so this index is pinCount << 4.
                short index1 = (short) (i << 4);
                short value1 = (short) (writeMask[2] + (((short) serial0[2]) << 8));
                res = UsbControlTransfer.controlOut(usbDeviceConnection, CMD_GPIO_WRITE_C, 0x40, index1,
                        value1, 2000);
                if (res < 0) {
                    throw new GpioException("setGPIOValue serial transfer control out error#1");
                }
            } else {
                for (i = 0; i < 4; i++) {
                    short index1 = (short) (i << 4);
                    // The low byte is the write mask and the high byte holds the levels. writeMask
                    // holds only bits 0–5, so adding it gives the same result as ORing it.
                    short value1 = (short) (writeMask[i + 1] + (((short) serial0[i + 1]) << 8));
                    res = UsbControlTransfer.controlOut(usbDeviceConnection, CMD_GPIO_WRITE_C, 0x40, index1,
                            value1, 2000);
                    if (res < 0) {
                        throw new GpioException("setGPIOValue serial transfer control out error#1");
                    }
                }
            }
        } else if ((chipType == ChipType.CHIP_CH344L) || (chipType == ChipType.CHIP_CH344Q)
                || (chipType == ChipType.CHIP_CH347TF)) {
            // Bits 0–7 of pin and value refer to slot 2, and bits 8–15 to slot 1, the same packing
            // used when reading these types.
            for (int i = 0; i < 8; i++) {
                if ((bit(i) & pin) != 0 && (enabled[2] & bit(i)) != 0 && (data[2] & bit(i)) != 0) {
                    writeMask[2] |= bit(i);
                    if ((value & bit(i)) != 0) {
                        serial0[2] |= bit(i);
                    } else {
                        serial0[2] &= ~bit(i);
                    }
                }
                if ((bit(i + 8) & pin) != 0 && (enabled[1] & bit(i)) != 0 && (data[1] & bit(i)) != 0) {
                    writeMask[1] |= bit(i);
                    if ((value & bit(i + 8)) != 0) {
                        serial0[1] |= bit(i);
                    } else {
                        serial0[1] &= ~bit(i);
                    }
                }
            }
            // Each port is sent as writeMask | level << 8, with port 1 in the first argument.
            res = UsbControlTransfer.controlOut(usbDeviceConnection, CMD_GPIO_WRITE_C, 0x40,
                    (short) ((writeMask[1] & 0xff) | (serial0[1] << 8)),
                    (short) ((writeMask[2] & 0xff) | (serial0[2] << 8)), 2000);
            if (res < 0) {
                throw new GpioException("setGPIOValue serial transfer control out error#2");
            }
        } else {
            int pin_tmp;
            // Uses the same pin translation as readGpioBits: the selection and value bits use the
            // post-skip number, while the registers use the table's port and bit.
            for (int i = 0; i < chipType.pinCount(); i++) {
                int port_offest = pinTable[chipIndex(chipType)].pins[i].port;
                int bitNum = pinTable[chipIndex(chipType)].pins[i].bit;
                if (chipType == ChipType.CHIP_CH9102X && (i > 3)) {
                    pin_tmp = i + 1;
                } else if (chipType == ChipType.CHIP_CH9101UH && (i > 4)) {
                    pin_tmp = i + 1;
                } else {
                    pin_tmp = i;
                }

                // Example for CH342F: selecting bit 0 affects port 1, bit 1, and only when that
                // bit is set in both enabled[1] and data[1].
                if ((bit(pin_tmp) & pin) != 0 && (enabled[port_offest] & bit(bitNum)) != 0
                        && (data[port_offest] & bit(bitNum)) != 0) {
                    writeMask[port_offest] |= bit(bitNum);
                    if ((value & bit(pin_tmp)) != 0) {
                        serial0[port_offest] |= bit(bitNum);
                    } else {
                        serial0[port_offest] &= ~bit(bitNum);
                    }
                }
            }
            res = UsbControlTransfer.controlOut(usbDeviceConnection, CMD_GPIO_WRITE_C, 0x40,
                    (short) ((writeMask[1] & 0xff) | (serial0[1] << 8)),
                    (short) ((writeMask[2] & 0xff) | (serial0[2] << 8)), 2000);
            if (res < 0) {
                throw new GpioException("setGPIOValue serial transfer control out error#3");
            }

            if (chipType == ChipType.CHIP_CH342F) {
                rtnValue = false;
            } else {
                // Port 3 is rewritten through WRITE_B with direction in the low byte and level in
                // the high byte, plus its enable byte. Its enable and direction go back as read,
                // and only the selected levels change.
                res = UsbControlTransfer.controlOut(usbDeviceConnection, CMD_GPIO_WRITE_B, 0x40,
                        (short) ((data[3] & 0xff) | (serial0[3] << 8)), (short) enabled[3], 2000);
                if (res < 0) {
                    throw new GpioException("setGPIOValue serial transfer control out error#4");
                }
            }
        }
        return rtnValue;
    }

    /**
     * Returns false when the chip type is null and otherwise the type's supported flag; the device
     * is not contacted.
     */
    public static boolean supportsGpio(@NonNull ChipInfo chipInfo) {
        return chipInfo.getChipType() != null && chipInfo.getChipType().supported;
    }

    /**
     * Builds the shared tables and must run before any method reaches pinTable. Replacing pinTable
     * with a new array also discards any earlier CH9103M swap to altPinTable. Slot numbers follow
     * chipIndex.
     */
    public static void initPinTables() {
        // The 26 slots cover chipIndex values 0–25.
        pinTable = new PinGroup[26];
        final PinSlot[] slots342 = new PinSlot[]{
                new PinSlot(0x01, 0x01), new PinSlot(0x01, 0x03),
                new PinSlot(0x01, 0x02), new PinSlot(0x01, 0x05),
                new PinSlot(0x01, 0x00), new PinSlot(0x01, 0x06),
                new PinSlot(0x02, 0x01), new PinSlot(0x02, 0x03),
                new PinSlot(0x02, 0x02), new PinSlot(0x02, 0x05),
                new PinSlot(0x02, 0x00), new PinSlot(0x02, 0x06),
        };
        // CH342F uses ports 1 and 2 only, six pins each; for example, pin 3 is port 1, bit 5.
        pinTable[0] = new PinGroup(12, slots342);
        // Groups with null pins throw NullPointerException if a pin loop indexes them.
        pinTable[1] = new PinGroup(0, null);
        pinTable[2] = new PinGroup(0, null);
        pinTable[3] = new PinGroup(0, null);
        pinTable[4] = new PinGroup(0, null);
        pinTable[5] = new PinGroup(0, null);
        // Slots built by newPinArray belong to types that take the mcu or CH344L/CH344Q/CH347TF
        // branches, so the pin loops never read their positions.
        pinTable[6] = new PinGroup(12, newPinArray(12));
        pinTable[7] = new PinGroup(12, newPinArray(12));
        pinTable[8] = new PinGroup(16, newPinArray(16));
        pinTable[9] = new PinGroup(8, newPinArray(8));

        final PinSlot[] slots343 = new PinSlot[]{
                new PinSlot(0x03, 0x02), new PinSlot(0x03, 0x03),
                new PinSlot(0x01, 0x03), new PinSlot(0x01, 0x02),
                new PinSlot(0x01, 0x05), new PinSlot(0x02, 0x04),
        };
        // Slot 10 is CH9101UH; its sixth entry, i = 5, is reported as pin 6 because of the skip.
        pinTable[10] = new PinGroup(6, slots343);

        final PinSlot[] slots340 = new PinSlot[]{
                new PinSlot(0x01, 0x03), new PinSlot(0x03, 0x03),
                new PinSlot(0x03, 0x02), new PinSlot(0x02, 0x04),
        };
        pinTable[11] = new PinGroup(4, slots340);

        final PinSlot[] slots341 = new PinSlot[]{
                new PinSlot(0x02, 0x01), new PinSlot(0x02, 0x07),
                new PinSlot(0x02, 0x04), new PinSlot(0x02, 0x06),
                new PinSlot(0x02, 0x03),
        };
        pinTable[12] = new PinGroup(5, slots341);

        final PinSlot[] slots344 = new PinSlot[]{
                new PinSlot(0x02, 0x03), new PinSlot(0x02, 0x05),
                new PinSlot(0x02, 0x01), new PinSlot(0x02, 0x07),
                new PinSlot(0x03, 0x00), new PinSlot(0x02, 0x02),
        };
        // Slot 13 is CH9102X; entry 4 (port 3, bit 0) is reported as pin 5 because of the skip.
        pinTable[13] = new PinGroup(6, slots344);

        final PinSlot[] slots346 = new PinSlot[]{
                new PinSlot(0x01, 0x03), new PinSlot(0x01, 0x02),
                new PinSlot(0x03, 0x02), new PinSlot(0x02, 0x06),
                new PinSlot(0x01, 0x00), new PinSlot(0x01, 0x06),
                new PinSlot(0x02, 0x03), new PinSlot(0x02, 0x05),
                new PinSlot(0x03, 0x00), new PinSlot(0x02, 0x02),
                new PinSlot(0x01, 0x05), new PinSlot(0x02, 0x04),
        };
        // Slot 14 is CH9103M's default layout, which altPinTable may replace.
        pinTable[14] = new PinGroup(12, slots346);

        pinTable[15] = new PinGroup(24, newPinArray(24));
        pinTable[16] = new PinGroup(0, null);
        pinTable[17] = new PinGroup(0, null);
        pinTable[18] = new PinGroup(14, newPinArray(14));
        pinTable[19] = new PinGroup(7, newPinArray(7));
        pinTable[20] = new PinGroup(24, newPinArray(24));
        pinTable[21] = new PinGroup(24, newPinArray(24));
        pinTable[22] = new PinGroup(24, newPinArray(24));
        pinTable[23] = new PinGroup(12, newPinArray(12));
        pinTable[24] = new PinGroup(12, newPinArray(12));
        pinTable[25] = new PinGroup(12, newPinArray(12));

        // layout used by CH9103M chips that report 0x50 or above
        final PinSlot[] alt_slots342 = new PinSlot[]{
                new PinSlot(0x01, 0x03), new PinSlot(0x01, 0x02),
                new PinSlot(0x02, 0x06), new PinSlot(0x02, 0x00),
                new PinSlot(0x01, 0x00), new PinSlot(0x01, 0x06),
                new PinSlot(0x02, 0x03), new PinSlot(0x02, 0x05),
                new PinSlot(0x03, 0x00), new PinSlot(0x02, 0x02),
                new PinSlot(0x01, 0x05), new PinSlot(0x02, 0x04),
        };
        // Differs from slots346 only in entries 2 and 3: pin 2 moves from port 3, bit 2 to port 2,
        // bit 6, and pin 3 moves from port 2, bit 6 to port 2, bit 0.
        altPinTable = new PinGroup(12, alt_slots342);
    }

    /**
     * Returns size zeroed slots, each a separate object.
     */
    public static PinSlot[] newPinArray(int size) {
        final PinSlot[] pins = new PinSlot[size];
        for (int i = 0; i < size; i++) {
            pins[i] = new PinSlot();
        }
        return pins;
    }

    /**
     * Reads enable, direction and level for every pin and returns them as three masks, with bit n
     * for pin n. It uses the same per-type layouts and pin translation as readGpioBits.
     * setGpioLevel, setGpioDirection, listGpios and getGpio all read through it, and any short or
     * failed transfer throws GpioException.
     */
    public static GpioRegisterSnapshot queryGpioStatus(
            @NonNull final UsbDeviceConnection usbDeviceConnection, @NonNull final ChipInfo chipInfo
    ) throws GpioException {
        final byte[] enabled = new byte[5];
        final byte[] direction = new byte[5];
        final byte[] level = new byte[5];
        final int index = 0;
        int res;

        ChipType chipType = chipInfo.getChipType();

        if (chipType == ChipType.CHIP_CH9103M) {
            byte[] data0 = new byte[8];
            res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_CHIP_ID, 0xC0, index, 0, data0);
            // The buffer has room for 8 bytes, but any count other than exactly 2 throws.
            if (res != 2) {
                throw new GpioException("queryAllGPIOStatus serial transfer control in error#1");
            }
            if (data0[0] >= (byte) 0x50) {
                pinTable[chipIndex(ChipType.CHIP_CH9103M)] = altPinTable;
            }
        }

        final boolean mcu = chipType == ChipType.CHIP_CH9104L || chipType == ChipType.CHIP_CH9114L
                || chipType == ChipType.CHIP_CH9114F || chipType == ChipType.CHIP_CH9114W
                || chipType == ChipType.CHIP_CH9111L_MODE0 || chipType == ChipType.CHIP_CH9111L_MODE1
                || chipType == ChipType.CHIP_CH346C_M0 || chipType == ChipType.CHIP_CH346C_M1
                || chipType == ChipType.CHIP_CH346C_M2;

        // Four groups with two reads each, eight control transfers in all.
        if (mcu) {
            for (int i = 0; i < 4; i++) {
                byte[] data0 = new byte[4];
                res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_GPIO_READ_B,
                        0xC0, i, 0, data0);
                if (res != data0.length) {
                    throw new GpioException("queryAllGPIOStatus serial transfer control in error#2");
                }
                enabled[i + 1] = data0[1];
                direction[i + 1] = data0[3];

                byte[] data1 = new byte[4];
                res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_GPIO_READ_A,
                        0xC0, i, 0, data1);
                if (res != data1.length) {
                    throw new GpioException("queryAllGPIOStatus serial transfer control in error#3");
                }
                level[i + 1] = data1[3];
            }
        } else {
            byte[] data0 = new byte[4];
            res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_GPIO_READ_B,
                    0xC0, index, 0, data0);

            if (res < 3) {
                throw new GpioException("queryAllGPIOStatus serial transfer control in error#4");
            }
            enabled[1] = data0[0];
            enabled[2] = data0[1];
            enabled[3] = data0[2];

            if ((chipType == ChipType.CHIP_CH344L) || (chipType == ChipType.CHIP_CH344Q)
                    || (chipType == ChipType.CHIP_CH347TF)) {
                byte[] data1 = new byte[4];
                res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_GPIO_READ_A,
                        0xC0, index, 0, data1);
                if (res != data1.length) {
                    throw new GpioException("queryAllGPIOStatus serial transfer control in error#5");
                }
                direction[1] = data1[0];
                direction[2] = data1[1];
                level[1] = data1[2];
                level[2] = data1[3];
            } else {
                byte[] data1 = new byte[8];
                res = UsbControlTransfer.controlIn(usbDeviceConnection, CMD_GPIO_READ_A,
                        0xC0, index, 0, data1);
                if (res<6) {
                    throw new GpioException("queryAllGPIOStatus serial transfer control in error#6");
                }

                direction[1] = data1[0];
                direction[2] = data1[1];
                direction[3] = data1[2];
                level[1] = data1[3];
                level[2] = data1[4];
                level[3] = data1[5];
            }
        }
        int gpio_enable = 0;
        int gpio_dir = 0;
        int gpio_level = 0;
        // Example: enabled[1] = 0x3f and enabled[2] = 0x01 give 0x3f | 0x01 << 6 = 0x7f, so pins
        // 0–6 are enabled.
        if (mcu) {
            // 6 pins per register
            gpio_enable = (enabled[1] & 0x3f) | ((enabled[2] & 0x3f) << 6) | ((enabled[3] & 0x3f) << 12)
                    | ((enabled[4] & 0x3f) << 18);
            gpio_dir = (direction[1] & 0x3f) | ((direction[2] & 0x3f) << 6) | ((direction[3] & 0x3f) << 12)
                    | ((direction[4] & 0x3f) << 18);
            gpio_level = (level[1] & 0x3f) | ((level[2] & 0x3f) << 6) | ((level[3] & 0x3f) << 12)
                    | ((level[4] & 0x3f) << 18);
        } else if ((chipType == ChipType.CHIP_CH344L) || (chipType == ChipType.CHIP_CH344Q)
                || (chipType == ChipType.CHIP_CH347TF)) {
            // Slot 1 becomes bits 8–15 and slot 2 bits 0–7, the packing readGpioBits applies to
            // levels.
            gpio_enable |= ((int) enabled[1] & 0xff) << 8;
            gpio_enable |= ((int) enabled[2] & 0xff);
            gpio_dir |= ((int) direction[1] & 0xff) << 8;
            gpio_dir |= ((int) direction[2] & 0xff);
            gpio_level |= ((int) level[1] & 0xff) << 8;
            gpio_level |= ((int) level[2] & 0xff);
        } else {
            int pinCount = getPinCount(chipInfo);
            // One table walk fills all three masks, using the same port/bit-to-pin translation for
            // each.
            for (int i = 0; i < pinCount; i++) {
                byte port_offest = (byte) pinTable[chipIndex(chipType)].pins[i].port;
                byte bitNum = (byte) pinTable[chipIndex(chipType)].pins[i].bit;
                int pin;
                if (chipType == ChipType.CHIP_CH9102X && (i > 3)) {
                    pin = i + 1;
                } else if (chipType == ChipType.CHIP_CH9101UH && (i > 4)) {
                    pin = i + 1;
                } else {
                    pin = i;
                }
                if ((enabled[port_offest] & bit(bitNum)) != 0) {
                    gpio_enable |= bit(pin);
                }
                if ((direction[port_offest] & bit(bitNum)) != 0) {
                    gpio_dir |= bit(pin);
                }
                if ((level[port_offest] & bit(bitNum)) != 0) {
                    gpio_level |= bit(pin);
                }
            }
        }
        // Arguments are passed in the order enable, direction, level, matching the accessors the
        // callers read.
        return new GpioRegisterSnapshot(gpio_enable, gpio_dir, gpio_level);
    }
}
