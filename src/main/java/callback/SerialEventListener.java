package callback;

/**
 * Line events a driver decodes from a port's interrupt endpoint.
 */
public interface SerialEventListener {
    void onModemStatusChanged(int serialNumber, boolean isDCDRaised, boolean isDSRRaised, boolean isCTSRaised,
                              boolean isRINGRaised);

    void onOverrunError(int serialNumber);

    void onParityError(int serialNumber);

    void onFrameError(int serialNumber);
}
