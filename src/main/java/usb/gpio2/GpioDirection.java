package usb.gpio2;

/**
 * Direction of a GPIO pin.
 */
public enum GpioDirection {
    IN,
    OUT
}
