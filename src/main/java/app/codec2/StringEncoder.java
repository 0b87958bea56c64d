/*
 * Adds encodeString for String values; failures throw EncodeException.
 */
package app.codec2;

public interface StringEncoder extends Encoder {
    public String encodeString(String source) throws EncodeException;
}
