// Stand-in for the BLE library cn.com.heaton.blelibrary (no registry serves it): a remote device
// with its address, name and connection state. Parcelled devices come back through the factory
// set in Ble.options(), so they keep the app's own class.
package cn.com.heaton.blelibrary.ble.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.heaton.blelibrary.ble.Ble;

public class BleDevice implements Parcelable {
    public static final int DISCONNECT = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    private final String bleAddress;
    private String bleName;
    private int connectionState = DISCONNECT;

    public BleDevice(String address, String name) {
        this.bleAddress = address;
        this.bleName = name;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public String getBleName() {
        return bleName;
    }

    public boolean isConnected() {
        return connectionState == CONNECTED;
    }

    public boolean isConnecting() {
        return connectionState == CONNECTING;
    }

    public boolean isDisconnected() {
        return connectionState == DISCONNECT;
    }

    public void setConnectionState(int state) {
        this.connectionState = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bleAddress);
        dest.writeString(bleName);
        dest.writeInt(connectionState);
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            String address = in.readString();
            String name = in.readString();
            BleFactory<?> factory = Ble.options().getFactory();
            BleDevice device = factory != null ? factory.create(address, name) : new BleDevice(address, name);
            device.connectionState = in.readInt();
            return device;
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
