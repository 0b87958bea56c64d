package chip;

/**
 * USB serial chips the drivers know. pinCount is the number of GPIO pins usb.gpio2.ChipGpio
 * addresses on the chip; supported says whether the chip's GPIO can be used at all.
 */
public enum ChipType {
    CHIP_CH341("CH341", 0, false),
    CHIP_CH339W("CH339W", 0, false),
    CHIP_CH342F("CH342F", 12, true),
    CHIP_CH342GJ("CH342GJ", 0, false),
    CHIP_CH342K("CH342K", 0, false),
    CHIP_CH343GP("CH343GP", 0, false),
    CHIP_CH343G_AUTOBAUD("CH343G_AUTOBAUD", 0, false),
    CHIP_CH343J("CH343J", 0, false),
    CHIP_CH343K("CH343K", 0, false),
    CHIP_CH344L("CH344L", 12, true),
    CHIP_CH344Q("CH344Q", 16, true),
    CHIP_CH346C_M0("CH346C_M0", 2, true),
    CHIP_CH346C_M1("CH346C_M1", 8, true),
    CHIP_CH346C_M2("CH346C_M2", 12, true),
    CHIP_CH347TF("CH347TF", 8, true),
    CHIP_CH9101U("CH9101U", 0, false),
    CHIP_CH9101H("CH9101H", 0, false),
    CHIP_CH9101UH("CH9101UH", 6, true),
    CHIP_CH9101RY("CH9101RY", 4, true),
    CHIP_CH9101N("CH9101N", 0, false),
    CHIP_CH9102F("CH9102F", 5, true),
    CHIP_CH9102X("CH9102X", 6, true),
    CHIP_CH9103M("CH9103M", 12, true),
    CHIP_CH9104L("CH9104L", 24, true),
    CHIP_CH9111L_MODE0("CH9111L_MODE0", 14, true),
    CHIP_CH9111L_MODE1("CH9111L_MODE1", 7, true),
    /**
     * Pins 3 and 4 of each group of six are not usable, so 16 of the 24 register bits are pins.
     */
    CHIP_CH9114F("CH9114F", 16, true),
    CHIP_CH9114L("CH9114L", 24, true),
    CHIP_CH9114W("CH9114W", 24, true),
    CHIP_CH9143("CH9143", 0, false);

    public final String description;
    public final int pinCount;
    public final boolean supported;

    ChipType(String description, int pinCount, boolean supported) {
        this.description = description;
        this.pinCount = pinCount;
        this.supported = supported;
    }

    public String getDescription() {
        return description;
    }

    public int pinCount() {
        return pinCount;
    }
}
