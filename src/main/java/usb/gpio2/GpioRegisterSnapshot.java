package usb.gpio2;

/**
 * The GPIO registers of a chip read at one moment, as pin bit masks: enabled pins, output pins
 * (a cleared bit is an input) and pins at high level.
 */
public class GpioRegisterSnapshot {
    public final int enabled;
    public final int direction;
    public final int level;

    public GpioRegisterSnapshot(int enabled, int direction, int level) {
        this.enabled = enabled;
        this.direction = direction;
        this.level = level;
    }

    public int enabled() {
        return enabled;
    }

    public int direction() {
        return direction;
    }

    public int level() {
        return level;
    }
}
