/*
 * Adds a byte-array overload of decode; failures throw DecodeException.
 */
package app.codec2;

public interface ByteArrayDecoder extends Decoder {
    public byte[] decode(byte[] source) throws DecodeException;
}
