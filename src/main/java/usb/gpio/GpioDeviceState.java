package usb.gpio;

/**
 * GPIO state ChipGpio keeps per connected device; entries are only dropped when the device
 * closes.
 */
public class GpioDeviceState {
}
