package chip;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.util.ArrayList;

/**
 * What a driver knows about an opened chip: its type, the device, and one EndpointGroup per
 * serial port, in port order.
 */
public class ChipInfo {
    public ChipType chipType;
    public UsbDevice usbDevice;
    public ArrayList<EndpointGroup> endpointGroups = new ArrayList<>();

    public ChipType getChipType() {
        return chipType;
    }

    public void setChipType(ChipType chipType) {
        this.chipType = chipType;
    }

    public UsbDevice getDevice() {
        return usbDevice;
    }

    public void setUsbDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    public ArrayList<EndpointGroup> getEndpointGroups() {
        return endpointGroups;
    }

    public void setEndpointGroups(ArrayList<EndpointGroup> endpointGroups) {
        this.endpointGroups = endpointGroups;
    }

    /**
     * One serial port per endpoint group.
     */
    public int getPortCount() {
        return endpointGroups.size();
    }

    /**
     * The largest payload one IN request can bring: four packets of the widest bulk IN endpoint,
     * as ReadLoop queues them.
     */
    public int getReadBufferSize() {
        int size = 0;
        for (EndpointGroup group : endpointGroups) {
            if (group.getBulkInEndpoint() != null) {
                size = Math.max(size, group.getBulkInEndpoint().getMaxPacketSize() * 4);
            }
        }
        return size;
    }

    /**
     * The interfaces and endpoints of one serial port: an interrupt IN endpoint for line status
     * and a bulk IN/OUT pair for data.
     */
    public static class EndpointGroup {
        public int portIndex;
        public UsbInterface interruptInterface;
        public UsbEndpoint interruptEndpoint;
        public UsbInterface dataInterface;
        public UsbEndpoint bulkInEndpoint;
        public UsbEndpoint bulkOutEndpoint;

        public EndpointGroup(int portIndex) {
            this.portIndex = portIndex;
        }

        public int getPortIndex() {
            return portIndex;
        }

        public UsbInterface getIntInterface() {
            return interruptInterface;
        }

        public void setInterruptInterface(UsbInterface interruptInterface) {
            this.interruptInterface = interruptInterface;
        }

        public UsbEndpoint getInterruptEndpoint() {
            return interruptEndpoint;
        }

        public void setInterruptEndpoint(UsbEndpoint interruptEndpoint) {
            this.interruptEndpoint = interruptEndpoint;
        }

        public UsbInterface getBulkInterface() {
            return dataInterface;
        }

        public void setDataInterface(UsbInterface dataInterface) {
            this.dataInterface = dataInterface;
        }

        public UsbEndpoint getBulkInEndpoint() {
            return bulkInEndpoint;
        }

        public void setBulkInEndpoint(UsbEndpoint bulkInEndpoint) {
            this.bulkInEndpoint = bulkInEndpoint;
        }

        public UsbEndpoint getBulkOutEndpoint() {
            return bulkOutEndpoint;
        }

        public void setBulkOutEndpoint(UsbEndpoint bulkOutEndpoint) {
            this.bulkOutEndpoint = bulkOutEndpoint;
        }

        /**
         * A port needs its data interface with both bulk endpoints and an interrupt IN endpoint,
         * which ReadLoop queues a request on.
         */
        public boolean isComplete() {
            return dataInterface != null && bulkInEndpoint != null && bulkOutEndpoint != null
                    && interruptEndpoint != null;
        }
    }
}
