/*
 * Adds a String overload of decode; failures throw DecodeException.
 */
package app.codec2;

public interface StringDecoder extends Decoder {
    public String decode(String source) throws DecodeException;
}
