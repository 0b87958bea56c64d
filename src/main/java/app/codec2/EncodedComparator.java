/*
 * Orders values by comparing their encoded forms under a StringEncoder.
 */
package app.codec2;

import java.util.Comparator;

public class EncodedComparator implements Comparator {
    public final StringEncoder encoder;

    public EncodedComparator() {
        this.encoder = null;
    }

    public EncodedComparator(StringEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public int compare(Object first, Object second) {
        int result = 0;
        try {
            // Uses the Object encode, not encodeString; the two results must be Comparable with
            // each other, and an EncodeException becomes an IllegalArgumentException.
            result = ((Comparable) this.encoder.encode(first)).compareTo((Comparable) this.encoder.encode(second));
        } catch (EncodeException e) {
            throw new IllegalArgumentException("Unable to encode compared values", e);
        }
        return result;
    }
}
