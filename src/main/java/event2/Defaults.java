package event2;

/// Default values.
public class Defaults {

    public static final int emptyValue = 0;
}
