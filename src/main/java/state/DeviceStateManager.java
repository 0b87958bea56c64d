package state;

import android.hardware.usb.UsbDevice;

import java.util.concurrent.ConcurrentHashMap;

import usbexc.StateException;

/**
 * Per device and port: the modem control byte last sent to the chip (DTR, RTS, break ...) and
 * whether RTS/DTR flow control is on. A device has ports only between register and clearDevice.
 */
public class DeviceStateManager {
    public static volatile DeviceStateManager instance;

    public final ConcurrentHashMap<UsbDevice, PortState[]> devices = new ConcurrentHashMap<>();

    public static DeviceStateManager getInstance() {
        if (instance == null) {
            synchronized (DeviceStateManager.class) {
                if (instance == null) {
                    instance = new DeviceStateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Gives the device portCount ports with every bit cleared, replacing any earlier state.
     */
    public void register(UsbDevice device, int portCount) {
        PortState[] ports = new PortState[Math.max(portCount, 0)];
        for (int i = 0; i < ports.length; i++) {
            ports[i] = new PortState();
        }
        devices.put(device, ports);
    }

    public void clearDevice(UsbDevice device) {
        devices.remove(device);
    }

    public byte getModemBits(UsbDevice device, int port) throws StateException {
        return port(device, port).modemBits;
    }

    /**
     * Only the low 8 bits are kept.
     */
    public void setModemBits(UsbDevice device, int port, int modemBits) throws StateException {
        port(device, port).modemBits = (byte) modemBits;
    }

    /**
     * False for a device or port that has no state.
     */
    public boolean isFlowEnabled(UsbDevice device, int port) {
        try {
            return port(device, port).flowEnabled;
        } catch (StateException e) {
            return false;
        }
    }

    /**
     * Ignored for a device or port that has no state.
     */
    public void setFlowEnabled(UsbDevice device, int port, boolean enabled) {
        try {
            port(device, port).flowEnabled = enabled;
        } catch (StateException ignored) {
        }
    }

    public final PortState port(UsbDevice device, int port) throws StateException {
        PortState[] ports = device == null ? null : devices.get(device);
        if (ports == null) {
            throw new StateException("the usbDevice isn't registered");
        }
        if (port < 0 || port >= ports.length) {
            throw new StateException("serial number error");
        }
        return ports[port];
    }

    public static class PortState {
        public volatile byte modemBits = 0;
        public volatile boolean flowEnabled = false;
    }
}
