/*
 * Fixed table of supported chip variants. Each constant holds a USB vendor ID, a product ID, a
 * per-bank GPIO count, a mask value, a full-feature flag, a total GPIO count and a display name.
 * Several constants share one product ID but have distinct mask values, such as the four entries
 * for 0x55d3.
 */
package usb.gpio;

public enum ChipModel {

    CHIP_CH342F(0x1a86, 0x55d2, 2,0x48,false,0,"CH342F"),
    CHIP_CH342K(0x1a86, 0x55d2, 2,0x41,false,0,"CH342GJK"),
    CHIP_CH343GP(0x1a86, 0x55d3, 1, 0x08,false,0,"CH343G"),
    CHIP_CH343G_AUTOBAUD(0x1a86, 0x55d3, 1, 0x18,false,0,"CH343G_AUTOBAUD"),
    CHIP_CH343K(0x1a86, 0x55d3, 1, 0x01,false,0,"CH343K"),
    CHIP_CH343J(0x1a86, 0x55d3, 1, 0x02,false,0,"CH343J"),
    /**
     * Every entry with isFullFeature true has a non-zero gpioCount, and every entry with false has
     * 0.
     */
    CHIP_CH344L(0x1a86, 0x55d5, 4,0xc0,true,12,"CH344L"),
    CHIP_CH344Q(0x1a86, 0x55d5, 4, 0xc1,true,16,"CH344Q"),
    CHIP_CH9101UH(0x1a86, 0x55d8, 1, 0x08,true,6,"CH9101UH"),
    CHIP_CH9101RY(0x1a86, 0x55d8, 1, 0x0a,true,4,"CH9101RY"),
    CHIP_CH9102F(0x1a86, 0x55d4, 1, 0x08,true,5,"CH9102F"),
    CHIP_CH9102X(0x1a86, 0x55d4, 1, 0x09,true,6,"CH9102X"),
    CHIP_CH9103M(0x1a86, 0x55d7, 2, 0x4b,true,12,"CH9103M"),
    CHIP_CH9104L(0x1a86, 0x55df, 2, 0xc0,true,24,"CH9104L");

    public int vendorId;
    public int productId;
    public int gpioCountPerBank;
    public int gpioMask;
    public boolean isFullFeature;
    public int gpioCount;//Number of GPIOs
    public String displayName;


    ChipModel(int targetVid, int targetPid, int gpioCountPerBank, int gpioMask, boolean isFullFeature, int gpioCount, String displayName) {
        this.vendorId = targetVid;
        this.productId = targetPid;
        this.gpioCountPerBank = gpioCountPerBank;
        this.gpioMask = gpioMask;
        this.displayName = displayName;
        this.isFullFeature = isFullFeature;
        this.gpioCount = gpioCount;
    }

    /**
     * Enum.valueOf matches the constant name, such as "CHIP_CH343K", not displayName, and throws
     * IllegalArgumentException for any other string.
     */
    public static ChipModel byName(String displayName) {
        return Enum.valueOf(ChipModel.class, displayName);
    }

}
