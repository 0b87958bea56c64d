package uart.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.usb.UsbDevice;
import android.os.Looper;

import app.grid.CellMap;
import app.usb.driver.ChipDetector;
import callback.SerialEventListener;
import chip.ChipType;
import titleBar.DataCallback;
import titleBar.UsbListener;
import usb.exception.GpioException;
import usb.gpio2.GpioConfig;
import usb.gpio2.GpioDirection;
import usb.gpio2.GpioInfo;
import usbexc.ChipException;
import usbexc.PermissionException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.usb.Ch341Chip;
import stub.usb.Ch9101Chip;
import stub.usb.ShadowChipConnection;
import stub.usb.ShadowChipRequest;
import stub.usb.ShadowChipUsbManager;
import stub.usb.UsbBus;

/**
 * The USB serial library as the app uses it (UartManager), against chip stand-ins on the host's
 * USB bus: a CH341 found by its version query and a CH9101 found by the VID/PID the USB tool page
 * configures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowChipConnection.class, ShadowChipRequest.class, ShadowChipUsbManager.class})
public class UartManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    // Filled by the listener installed in setUp, in arrival order; tests read the first entry
    // after an attach and the last entry after later events.
    private final List<String> events = new ArrayList<>();
    private UartManager manager;

    // The bus, CellMap.cells, ChipDetector.chipCache and UartManager.instance are static, so they
    // outlive a test; they are cleared before the manager is fetched, so no earlier test's chips
    // or settings reach this one.
    @Before
    public void setUp() {
        UsbBus.reset();
        CellMap.cells.clear();
        ChipDetector.chipCache.clear();
        UartManager.instance = null;
        manager = UartManager.getInstance();
        manager.init(app);
        manager.setListener(new UsbListener() {
            @Override
            public void onDeviceAttached(UsbDevice usbDevice) {
                events.add("attached " + usbDevice.getDeviceName());
            }

            @Override
            public void onDeviceDetached(UsbDevice usbDevice) {
                events.add("detached " + usbDevice.getDeviceName());
            }

            @Override
            public void onPermissionResult(UsbDevice usbDevice, boolean granted) {
                events.add("permission " + usbDevice.getDeviceName() + " " + granted);
            }
        });
    }

    // Closes whatever the test left open, so no connection stays open into the next test.
    @After
    public void tearDown() {
        manager.disconnectAll(app);
    }

    // Robolectric's paused main looper holds posted work, such as attach, detach and permission
    // results, until it is idled; without this call those tasks don't run.
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Attaches with permission already granted and idles so the attach event is delivered before
    // connect, which must succeed.
    private Ch341Chip openCh341() throws Exception {
        Ch341Chip chip = new Ch341Chip("/dev/bus/usb/001/002");
        UsbBus.attach(chip, true);
        idle();
        assertTrue(manager.connect(chip.device));
        return chip;
    }

    private Ch9101Chip openCh9101() throws Exception {
        // Registered before the chip is attached, so that VID 0x1a86 and PID 0x55d8 map to
        // CHIP_CH9101UH when the device is looked at.
        UartManager.setDeviceConfig(0x1a86, 0x55d8, ChipType.CHIP_CH9101UH);
        Ch9101Chip chip = new Ch9101Chip("/dev/bus/usb/001/003");
        UsbBus.attach(chip, true);
        idle();
        assertTrue(manager.connect(chip.device));
        return chip;
    }

    @Test
    public void attachedChipIsDetectedByItsQueryAndItsPortOpensAtTheBaud() throws Exception {
        Ch341Chip chip = openCh341();

        assertEquals("attached " + chip.device.getDeviceName(), events.get(0));
        assertEquals(ChipType.CHIP_CH341, manager.getDeviceDescriptor(chip.device));
        assertEquals(1, manager.getComCount(chip.device));
        assertTrue(manager.configureSerial(chip.device, 0, 9600, 8, 1, 0, false));
        // The baud may be within 1% of the requested value, here ±96 for 9600, since the chip only
        // reaches some rates approximately.
        assertEquals(9600, chip.baudRate(), 9600 * 0.01);
        // 8 data bits, no parity, one stop bit, receiver and transmitter on
        assertEquals(0xC3, chip.lineControl());
    }

    @Test
    public void bytesWrittenToThePortComeBackAsTheChipsReply() throws Exception {
        Ch341Chip chip = openCh341();
        manager.configureSerial(chip.device, 0, 115200, 8, 1, 0, false);
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        LinkedBlockingQueue<Integer> arrived = new LinkedBlockingQueue<>();
        // onData can run off the test thread, so the buffer is written and read under the same
        // lock, and the queue hands the port number back to the test.
        manager.registerDataCallback(chip.device, new DataCallback() {
            @Override
            public void onData(int serialNumber, byte[] data, int length) {
                synchronized (reply) {
                    reply.write(data, 0, length);
                }
                arrived.add(serialNumber);
            }
        });
        byte[] command = {0x01, 0x03, 0x00, 0x10, 0x00, 0x02, (byte) 0xC5, (byte) 0xCE};

        // writeData returns the number of bytes written, here 8, and the 2000 is its timeout in
        // ms.
        assertEquals(command.length, manager.writeData(chip.device, 0, command, command.length, 2000));
        // Waits up to 3 s for the first reply; the port number reported must be 0, the only port
        // of this chip.
        assertEquals(Integer.valueOf(0), arrived.poll(3, TimeUnit.SECONDS));
        synchronized (reply) {
            assertArrayEquals(command, reply.toByteArray());
        }
    }

    @Test
    public void rtsDtrAndBreakReachTheChip() throws Exception {
        // Each line is set and cleared on its own: turning break and RTS off afterwards must leave
        // DTR on.
        Ch341Chip chip = openCh341();

        assertTrue(manager.setRts(chip.device, 0, true));
        assertTrue(manager.setDtr(chip.device, 0, true));
        assertTrue(chip.isRts() && chip.isDtr());
        assertTrue(manager.setBreak(chip.device, 0, true));
        assertTrue(chip.isBreak());
        assertTrue(manager.setBreak(chip.device, 0, false));
        assertTrue(manager.setRts(chip.device, 0, false));
        assertFalse(chip.isBreak() || chip.isRts());
        assertTrue(chip.isDtr());
    }

    @Test
    public void flowControlTurnsOnWithRtsAndOffAgain() throws Exception {
        Ch341Chip chip = openCh341();

        // The last argument enables hardware flow control, and the chip must see RTS raised along
        // with it; passing false clears both.
        assertTrue(manager.configureSerial(chip.device, 0, 9600, 8, 1, 0, true));
        assertTrue(chip.isFlowControl() && chip.isRts());
        assertTrue(manager.configureSerial(chip.device, 0, 9600, 8, 1, 0, false));
        assertFalse(chip.isFlowControl() || chip.isRts());
    }

    @Test
    public void modemLineChangesReachTheListener() throws Exception {
        Ch341Chip chip = openCh341();
        LinkedBlockingQueue<String> changes = new LinkedBlockingQueue<>();
        manager.registerModemCallback(chip.device, new SerialEventListener() {
            @Override
            public void onModemStatusChanged(int serialNumber, boolean isDCDRaised, boolean isDSRRaised,
                                             boolean isCTSRaised, boolean isRINGRaised) {
                changes.add(serialNumber + " dcd=" + isDCDRaised + " dsr=" + isDSRRaised + " cts=" + isCTSRaised
                        + " ring=" + isRINGRaised);
            }

            @Override
            public void onOverrunError(int serialNumber) {
            }

            @Override
            public void onParityError(int serialNumber) {
            }

            @Override
            public void onFrameError(int serialNumber) {
            }
        });

        chip.setModemInputs(true, true, false, false);

        assertEquals("0 dcd=false dsr=true cts=true ring=false", changes.poll(3, TimeUnit.SECONDS));
    }

    @Test
    public void chipWithoutPermissionIsOpenedOnceTheUserGrantsIt() throws Exception {
        Ch341Chip chip = new Ch341Chip("/dev/bus/usb/001/004");
        // Attached without permission, so connect must throw PermissionException instead of
        // returning false.
        UsbBus.attach(chip, false);
        idle();
        try {
            manager.connect(chip.device);
            fail("connected without permission");
        } catch (PermissionException expected) {
        }

        // The grant only reaches the listener once the looper is idled, and only then does connect
        // succeed.
        manager.requestPermission(app, chip.device);
        idle();

        assertEquals("permission " + chip.device.getDeviceName() + " true", events.get(events.size() - 1));
        assertTrue(manager.connect(chip.device));
    }

    @Test
    public void portTheChipDoesNotHaveIsRefused() throws Exception {
        Ch341Chip chip = openCh341();
        try {
            // getComCount is 1 for this chip, so 0 is the only valid port index and 1 must raise
            // ChipException.
            manager.configureSerial(chip.device, 1, 9600, 8, 1, 0, false);
            fail("port 1 configured on a one-port chip");
        } catch (ChipException e) {
            assertEquals("the usbDevice only has 1 COM", e.getMessage());
        }
    }

    @Test
    public void disconnectPutsTouchedPortsBackToIdle() throws Exception {
        Ch341Chip chip = openCh341();
        manager.configureSerial(chip.device, 0, 9600, 8, 1, 0, false);
        manager.setDtr(chip.device, 0, true);

        // Disconnecting must put the lines that were touched back to idle: DTR and break low, and
        // the baud back to 115200 even though 9600 was set.
        manager.disconnect(chip.device);

        assertFalse(manager.isConnected(chip.device));
        assertFalse(chip.isDtr() || chip.isBreak());
        assertEquals(115200, chip.baudRate(), 115200 * 0.01);
    }

    @Test
    public void unpluggedChipIsDroppedAndReported() throws Exception {
        Ch341Chip chip = openCh341();

        // The detach is only noticed after idling; then the device no longer counts as connected
        // and the last event is its detach.
        UsbBus.detach(chip);
        idle();

        assertFalse(manager.isConnected(chip.device));
        assertEquals("detached " + chip.device.getDeviceName(), events.get(events.size() - 1));
    }

    @Test
    public void chipConfiguredByVidPidOpensWithoutQueryAtTheToolsBaud() throws Exception {
        Ch9101Chip chip = openCh9101();

        assertEquals(ChipType.CHIP_CH9101UH, manager.getDeviceDescriptor(chip.device));
        // Each logged control transfer holds its request code at index 1; none may be 0x5F, so a
        // chip matched by VID and PID is opened without that request.
        for (int[] request : chip.controlLog) {
            assertTrue(request[1] != 0x5F);
        }
        assertTrue(manager.configureSerial(chip.device, 0, 57600, 8, 1, 0, false));
        assertEquals(57600, chip.baudRate(), 57600 * 0.01);
        assertEquals(0xC3, chip.lineControl());
    }

    @Test
    public void gpioPinsAreListedSetAsOutputDrivenAndRead() throws Exception {
        Ch9101Chip chip = openCh9101();

        // Pin indices are not contiguous: there are 6 pins, but the highest index is 6.
        assertEquals(6, manager.getGpioCount(chip.device));
        List<Integer> pins = new ArrayList<>();
        for (GpioInfo info : manager.getGpioPins(chip.device)) {
            pins.add(info.getIndex());
        }
        // the chip has no pin 5
        assertEquals("[0, 1, 2, 3, 4, 6]", pins.toString());

        // pin 2 is bit 3 of GPIO port 1
        assertTrue(manager.setGpioInterrupt(chip.device, 2, true, GpioDirection.OUT));
        // With enable true and direction OUT, both the enable and the output bit must be set at
        // port 1, bit 3.
        assertTrue(chip.isEnabled(1, 3) && chip.isOutput(1, 3));
        assertTrue(manager.setGpioConfig(chip.device, 2, GpioConfig.HIGH));
        assertTrue(chip.isHigh(1, 3));
        assertEquals(GpioConfig.HIGH, manager.getGpioPin(chip.device, 2));

        // pin 0 is bit 2 of GPIO port 3, read as an input
        assertTrue(manager.setGpioInterrupt(chip.device, 0, true, GpioDirection.IN));
        chip.applyInput(3, 2, true);
        assertEquals(GpioDirection.IN, manager.getGpio(chip.device, 0).getDirection());
        assertEquals(GpioConfig.HIGH, manager.getGpioPin(chip.device, 0));
    }

    @Test
    public void inputPinIsNotDriven() throws Exception {
        Ch9101Chip chip = openCh9101();
        // Pin 1 is made an input, so driving it must fail with GpioException.
        manager.setGpioInterrupt(chip.device, 1, true, GpioDirection.IN);
        try {
            manager.setGpioConfig(chip.device, 1, GpioConfig.HIGH);
            fail("drove an input pin");
        } catch (GpioException e) {
            assertEquals("this gpio's dir isn't out", e.getMessage());
        }
        // Port 3, bit 3 is where this test expects pin 1; it must still be low after the refused
        // write.
        assertFalse(chip.isHigh(3, 3));
    }
}
