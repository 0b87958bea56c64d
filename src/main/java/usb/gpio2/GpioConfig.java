package usb.gpio2;

/**
 * Level of a GPIO pin.
 */
public enum GpioConfig {
    HIGH,
    LOW
}
