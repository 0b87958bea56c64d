/*
 * Generic encode on Object values; failures throw the checked EncodeException.
 */
package app.codec2;

public interface Encoder {
    public Object encode(Object source) throws EncodeException;
}
