/*
 * Pairs a value of any type with an int code. The code stays -1 and the value null unless a
 * constructor sets them.
 */
package app.json;

public class ValueHolder<T> {
    public T value;
    public int code = -1;

    public ValueHolder() {}

    public ValueHolder(int code) { this.code = code; }

    public ValueHolder(int code, T value) { this.code = code; this.value = value; }

    public T getValue() { return this.value; }

    public int getCode() { return this.code; }
}
