/*
 * Keeps one process-wide map from grid coordinates to a ChipType, keyed by the "x_y" string that
 * formatKey builds. putCell replaces any earlier value for the same cell, and getCell returns null
 * for an unknown cell.
 */
package app.grid;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import chip.ChipType;

public class CellMap {

    public static Map<String, ChipType> cells = new HashMap<>();

    /**
     * Scans every entry instead of doing a direct map lookup, so its cost grows with the size of
     * the map.
     */
    public static ChipType getCell(int x, int y) {
        ChipType chipType = null;
        String key = formatKey(x, y);
        for (Map.Entry<String, ChipType> entry : cells.entrySet()) {
            if (key.equalsIgnoreCase(entry.getKey())) {
                chipType = entry.getValue();
                break;
            }
        }
        return chipType;
    }
    public static void putCell(int x, int y, ChipType chipType) {
        String key = formatKey(x, y);
        cells.put(key, chipType);
    }

    public static String formatKey(int x, int y) {
        // Example: (3, -4) becomes "3_-4"; Locale.US keeps the digits in ASCII.
        return String.format(Locale.US, "%d_%d", x, y);
    }

}
