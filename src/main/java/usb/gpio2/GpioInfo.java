package usb.gpio2;

/**
 * One GPIO pin as the chip reported it: its number, whether it is enabled, its direction and
 * level.
 */
public class GpioInfo {
    public int index;
    public boolean enabled;
    public GpioDirection direction;
    public GpioConfig config;

    public GpioInfo(int index, boolean enabled, GpioDirection direction, GpioConfig config) {
        this.index = index;
        this.enabled = enabled;
        this.direction = direction;
        this.config = config;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public GpioDirection getDirection() {
        return direction;
    }
}
