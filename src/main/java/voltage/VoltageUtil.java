package voltage;

/**
 * Battery charge of a wireless sensor from the supply voltage (VOL) it reports, in volts.
 */
public class VoltageUtil {

    /**
     * Voltage of an empty cell (0 %) and of a full one (100 %), a single lithium cell.
     */
    public static final float EMPTY_VOLTS = 3.0f;
    public static final float FULL_VOLTS = 4.2f;

    /**
     * Linear between EMPTY_VOLTS and FULL_VOLTS and held to 0..100: 3.6 V gives 50 %, 4.5 V
     * gives 100 %, 2.8 V gives 0 %.
     */
    public static float toPercent(float volts) {
        float percent = (volts - EMPTY_VOLTS) / (FULL_VOLTS - EMPTY_VOLTS) * 100f;
        if (percent > 100f) {
            percent = 100f;
        }
        if (percent < 0f) {
            percent = 0f;
        }
        return percent;
    }

    /**
     * The charge as a whole percent, cut toward zero, without the "%": 3.9 V gives "75".
     */
    public static String formatVoltage(float volts) {
        return String.valueOf((int) toPercent(volts));
    }
}
