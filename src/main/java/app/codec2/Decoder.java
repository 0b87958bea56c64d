/*
 * Generic decode on Object values; failures throw the checked DecodeException.
 */
package app.codec2;

public interface Decoder {
    public Object decode(Object source) throws DecodeException;
}
