package format;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number text for the screens, and the numbers typed into input fields.
 *
 * The format methods give a fixed number of decimals, rounded half up from the number's own
 * decimal text (a float 2.675f gives "2.68"), with '.' as the separator whatever the locale, so
 * the callers that parse the text back always can. NaN and the infinities come back as Java
 * prints them ("NaN", "Infinity").
 */
public class NumberFormatter {

    /**
     * Two decimals: 23.456 gives "23.46", 12.5 gives "12.50".
     */
    public static String format(float value) {
        return fixed(value, 2);
    }

    public static String format(double value) {
        return fixed(value, 2);
    }

    /**
     * A number held as text, two decimals: "3.14159" gives "3.14". The text must be a number.
     */
    public static String format(String value) {
        return fixed(new BigDecimal(value.trim()), 2);
    }

    /**
     * One decimal: 23.46 gives "23.5".
     */
    public static String formatShortDecimal(double value) {
        return fixed(value, 1);
    }

    /**
     * Control (PID) parameters held as text, four decimals as their input popups take them:
     * "0.5" gives "0.5000".
     */
    public static String formatControlValue(String value) {
        return fixed(new BigDecimal(value.trim()), 4);
    }

    /**
     * Volumes in litres (or m³), three decimals, down to the millilitre: 1.23456 gives "1.235".
     */
    public static String formatLiters(double value) {
        return fixed(value, 3);
    }

    /**
     * Millilitres, whole numbers: 12.6 gives "13".
     */
    public static String formatMl(double value) {
        return fixed(value, 0);
    }

    /**
     * formatType1 to formatType6 give 1 to 6 decimals (InputPopup's unit types 1 to 6).
     */
    public static String formatType1(float value) {
        return fixed(value, 1);
    }

    public static String formatType2(float value) {
        return fixed(value, 2);
    }

    public static String formatType3(float value) {
        return fixed(value, 3);
    }

    public static String formatType4(float value) {
        return fixed(value, 4);
    }

    public static String formatType5(float value) {
        return fixed(value, 5);
    }

    public static String formatType6(float value) {
        return fixed(value, 6);
    }

    /**
     * Typed text to a whole number, cut toward zero: "12" gives 12, "12.7" gives 12, "-3.9"
     * gives -3. Text that is no number throws NumberFormatException.
     */
    public static int toInt(String text) {
        return (int) Double.parseDouble(text.trim());
    }

    public static float toFloat(String text) {
        return Float.parseFloat(text.trim());
    }

    /**
     * A reading to the float a chart entry takes (nearest float).
     */
    public static float toFloat(double value) {
        return (float) value;
    }

    public static double toDouble(String text) {
        return Double.parseDouble(text.trim());
    }

    /**
     * A string of 0s and 1s read as base 2: "0000101" gives 5.
     */
    public static int binaryToInt(String bits) {
        return Integer.parseInt(bits.trim(), 2);
    }

    /**
     * How many steps of size step it takes to reach value, rounded up: 7.2 in steps of 3 gives 3
     * (so scaleToInt(v, 3) * 3 is v rounded up to a multiple of 3).
     */
    public static int scaleToInt(float value, int step) {
        return (int) Math.ceil(value / step);
    }

    private static String fixed(float value, int decimals) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return fixed(new BigDecimal(Float.toString(value)), decimals);
    }

    private static String fixed(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return fixed(BigDecimal.valueOf(value), decimals);
    }

    private static String fixed(BigDecimal value, int decimals) {
        return value.setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
