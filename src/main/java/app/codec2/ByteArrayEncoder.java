/*
 * Adds a byte-array overload of encode; failures throw EncodeException.
 */
package app.codec2;

public interface ByteArrayEncoder extends Encoder {
    public byte[] encode(byte[] source) throws EncodeException;
}
