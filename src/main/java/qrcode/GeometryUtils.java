/*
 * Small numeric helpers for the detectors: Euclidean distance on float or int coordinates, an int
 * array sum, and rounding.
 */
package qrcode;

public final class GeometryUtils {
    public static float distance(float x1, float y1, float x2, float y2) {
        float x_d = x1 - x2;
        float y_d = y1 - y2;
        return (float) Math.sqrt((double) (x_d * x_d + y_d * y_d));
    }

    public static float distanceInt(int x1, int y1, int x2, int y2) {
        int x_d = x1 - x2;
        int y_d = y1 - y2;
        return (float) Math.sqrt((double) (x_d * x_d + y_d * y_d));
    }

    public static int sum(int[] ints) {
        int sum = 0;

        for (int i : ints) {
            sum += i;
        }

        return sum;
    }

    public static int round(float f) {
        // Rounds half away from zero: 2.5 gives 3, -2.5 gives -3, 2.4 gives 2.
        return (int) (f + (float) (f < 0.0F ? -0.5 : 0.5));
    }
}
