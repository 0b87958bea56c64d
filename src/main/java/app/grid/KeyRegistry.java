/*
 * Holds a shared static list of "x_y" cell keys that is seeded when the class loads and grows
 * through addKey. contains and containsKey answer membership by a linear scan using exact string
 * equality.
 */
package app.grid;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class KeyRegistry {

    public static List<String> keys;

    static {
        // The seeded entries use the same form that formatKey produces, so contains can match
        // them.
        keys = new ArrayList<>();
        keys.add("6790_29987");
        keys.add("6790_29986");
        keys.add("6790_21778");
        keys.add("6790_21795");
        keys.add("6790_21970");
        keys.add("6790_21971");
        keys.add("6790_21973");
        keys.add("6790_21976");
        keys.add("6790_21972");
        keys.add("6790_21975");
        keys.add("6790_21983");
        keys.add("6790_21974");
        keys.add("6790_21978");
        keys.add("6790_21979");
        keys.add("6790_21981");
        keys.add("6790_21982");
        keys.add("6790_21991");
        keys.add("6790_21993");
        keys.add("6790_21994");
        keys.add("6790_21992");
        keys.add("6790_21995");
        keys.add("6790_21996");
    }

    /**
     * Duplicates are skipped: calling addKey(1, 2) twice stores "1_2" only once.
     */
    public static void addKey(int x, int y) {
        String key = formatKey(x, y);
        if (containsKey(key)) {
            return;
        }
        keys.add(key);
    }

    public static boolean containsKey(String key) {
        for (String k : keys) {
            if (k.equals(key)) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(int x, int y) {
        String key = formatKey(x, y);
        return containsKey(key);
    }

    /**
     * Builds the same string form as CellMap.formatKey, so keys from the two classes agree for the
     * same coordinates.
     */
    public static String formatKey(int x, int y) {
        return String.format(Locale.US, "%d_%d", x, y);
    }

}
