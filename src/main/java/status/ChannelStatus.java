package status;

/**
 * Result of a chip status read. status is -1 when the chip has no such read, -2 when the read
 * failed and 0 when the other fields hold what the chip reported.
 */
public class ChannelStatus {
    public int status;
    public int gpioPins;
    public boolean supportPins;
    public byte pinGroup;

    public ChannelStatus(int status) {
        this.status = status;
    }

    public ChannelStatus(int gpioPins, boolean supportPins, byte pinGroup) {
        this.status = 0;
        this.gpioPins = gpioPins;
        this.supportPins = supportPins;
        this.pinGroup = pinGroup;
    }

    public int getStatus() {
        return status;
    }
}
