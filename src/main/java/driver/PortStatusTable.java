/*
 * Per-port error counters shared by the drivers: initStates creates zeroed entries for ports 0 to
 * count-1, the add methods increment a counter only for ports that have an entry, and the get
 * methods return the count or -3 for an unknown port.
 */
package driver;

import java.util.HashMap;

public abstract class PortStatusTable {
    /**
     * Entries exist only after initStates; ports outside its range are never counted.
     */
    public HashMap<Integer, PortCounters> states = new HashMap<>();

    public void initStates(int count) {
        // Zero or negative counts change nothing; a repeat call replaces the entries it covers
        // with fresh zeros.
        if (count <= 0) return;
        for (int i = 0; i < count; i++) {
            PortCounters entry = new PortCounters(0, 0, 0);
            states.put(i, entry);
        }
    }

    public void addParity(int port) {
        if (states.containsKey(port)) {
            PortCounters counters = states.get(port);
            if (counters != null) {
                counters.parity++;
                // Reinserts the same object, which the increment has already changed in place.
                states.put(port, counters);
            }
        }
    }

    public void addFrame(int port) {
        if (states.containsKey(port)) {
            PortCounters counters = states.get(port);
            if (counters != null) {
                counters.frame++;
                states.put(port, counters);
            }
        }
    }

    public void addOverrun(int port) {
        if (states.containsKey(port)) {
            PortCounters counters = states.get(port);
            if (counters != null) {
                counters.overrun++;
                states.put(port, counters);
            }
        }
    }

    public int getOverrun(int port) {
        if (states.containsKey(port)) {
            PortCounters counters = states.get(port);
            if (counters != null) {
                return counters.overrun;
            }
        }
        return -3;
    }

    public int getParity(int port) {
        if (states.containsKey(port)) {
            PortCounters counters = states.get(port);
            if (counters != null) {
                return counters.parity;
            }
        }
        return -3;
    }

    public int getFrame(int port) {
        if (states.containsKey(port)) {
            PortCounters counters = states.get(port);
            if (counters != null) {
                return counters.frame;
            }
        }
        return -3;
    }

    /**
     * Mutable counter triple; every field takes its value from the constructor arguments.
     */
    public static class PortCounters {
        public int overrun = 0;
        public int parity = 0;
        public int frame = 0;

        public PortCounters(int overrun, int parity, int frame) {
            this.overrun = overrun;
            this.parity = parity;
            this.frame = frame;
        }
    }
}
