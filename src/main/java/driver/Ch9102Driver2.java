/*
 * Adapts a multi-port USB serial chip to SerialDriver. It reads a per-channel status register for
 * getPortStatus and passes GPIO numbers to ChipGpio unchanged. setChipInfo must run first: it
 * stores the chip info that the GPIO, bulk-write and pin-count methods need (they throw
 * ChipException without it) and sets up the inherited per-port state. onDataReceived parses each
 * incoming frame: it reports modem-signal changes once per change through statusCache, and counts
 * overrun, parity and frame errors that getBufferSize reads back.
 */
package driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;

import callback.SerialEventListener;
import chip.ChipInfo;
import chip.ChipType;
import app.usb.driver.ConfigBuilder;
import error.ErrorType;
import usbexc.ChipException;
import usb.gpio2.ChipGpio;
import usb.gpio2.GpioConfig;
import usb.gpio2.GpioDirection;
import usb.gpio2.GpioInfo;
import port.Ch9143Transfer;
import usbserial.UsbSerialUtils;
import status.ChannelStatus;
import transfer.UsbControlTransfer;
import app.codec.ByteUtil;
import app.codec.LogUtil;

public class Ch9102Driver2 extends PortStatusTable implements SerialDriver {


    /**
     * Last inverted status nibble per channel index; a channel with no entry has its first status
     * frame reported unconditionally.
     */
    public HashMap<Integer, Byte> statusCache = new HashMap<>();


    /**
     * Null until setChipInfo runs; most methods below check it first.
     */
    public ChipInfo chipInfo;
    public Ch9102Driver2() {

    }

    @Override
    public boolean isDeviceCompatible(@NonNull UsbDeviceConnection usbDeviceConnection, @NonNull UsbDevice usbDevice) {
        // Accepts every device; nothing is checked or initialised here.
        return true;
    }

    @Override
    public boolean checkInitialized(UsbDeviceConnection connection) throws Exception{
        if(chipInfo == null){
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // Depends only on the stored chip info; the connection is not used.
        return ChipGpio.supportsGpio(chipInfo);
    }

    @Override
    public void setChipInfo(@NonNull ChipInfo chipInfo) {
        this.chipInfo = chipInfo;
        // Hands the port count to the inherited initStates before any error counter for a channel
        // is added or read.
        initStates(this.chipInfo.getPortCount());
    }

    @Override
    public ChipInfo createChipInfo(@NonNull UsbDevice dev, ChipType chipType) {
        return ConfigBuilder.buildConfig(dev, chipType);
    }

    ///获取通道状态寄存器
    public final int readRegister2(@NonNull UsbDeviceConnection cn, int channelIndex) {
        // The value word carries the channel in its high byte and request 2 in its low byte;
        // channel 1 gives (1 << 8) | 2 = 0x0102, with index 0.
        int requestType = 0xc0;
        int request = 2;
        // The mask keeps only the low 8 bits of the channel, so 0x1FF becomes 0xFF before the
        // shift.
        int value = channelIndex & 0x0ff;
        value <<= 8;
        value |= request;

        byte buffer[] = new byte[4];
        // Four bytes are requested into buffer; a negative result means the transfer failed.
        int result = UsbControlTransfer.controlIn(cn,requestType, value, 0, buffer);
        // -1 reports a failed transfer to getPortStatus callers.
        if (result < 0) return -1;

        // The four bytes are decoded from offset 0 by ByteUtil.bytesToIntLE.
        return ByteUtil.bytesToIntLE(buffer, 0);
    }

    @Override
    public ByteBuffer wrapBuffer(byte[] data, int size) {
        // Shares data without copying; position 0, limit size, and a size beyond the array throws
        // IndexOutOfBoundsException.
        return ByteBuffer.wrap(data, 0, size);
    }

    @Override
    public boolean isSpecialInit() {
        return false;
    }

    @Override
    public boolean initPort(@NonNull UsbDeviceConnection cn, @NonNull UsbDevice usbDevice, int channelIndex, boolean isChannel0) throws Exception {
        return Ch9143Transfer.initPort(cn,usbDevice,channelIndex,isChannel0);
    }

    @Override
    public boolean setPortParams(@NonNull UsbDeviceConnection cn, @NonNull UsbDevice usbDevice, int channelIndex, boolean isChannel0) throws Exception {
        // Dereferences chipInfo for its type, so calling this before setChipInfo throws
        // NullPointerException.
        return Ch9143Transfer.setPortParams(cn,usbDevice,channelIndex,isChannel0,this.chipInfo.getChipType());
    }



    @Override
    public ChannelStatus createReadBuffer(@NonNull UsbDeviceConnection cn) {
        // No register read happens here; the status is built from -1.
        return new ChannelStatus(-1);
    }

    /**
     * Goes straight to readRegister2, so a failed transfer yields -1 and no enable state per
     * channel is checked.
     */
    @Override
    public int getPortStatus(@NonNull UsbDeviceConnection cn, @NonNull UsbDevice usbDevice, int channelNumber) {
        // 获取通道状态寄存器
        return readRegister2(cn, channelNumber);
    }

    @Override
    public boolean setLineState(@NonNull UsbDeviceConnection cn, @NonNull UsbDevice usbDevice, int channelIndex, boolean isChannel0) throws Exception {
        return Ch9143Transfer.setLineState(cn,usbDevice,channelIndex,isChannel0);
    }

    /**
     * Masks for the inverted low nibble of a status frame's last byte; 0x02, 0x04 and 0x08 also
     * identify frame kinds in byte 1.
     */
    public static final byte STATUS_BIT_1 = 0x01;
    public static final byte STATUS_BIT_2 = 0x02;
    public static final byte STATUS_BIT_4 = 0x04;
    public static final byte STATUS_BIT_8 = 0x08;
    public static final byte STATUS_MASK = 0x0f;

    /**
     * While null, every incoming frame is dropped unread.
     */
    public SerialEventListener listener;

    @Override
    public void onDataReceived(@NonNull UsbDeviceConnection cn, int index, byte[] buf, int size) {
        if (listener == null) {
            return;
        }

        // The smaller of array length and size bounds every index used below.
        int length = Math.min(buf.length, size);
        if (length < 4) { //有效长度至少为4
            return;
        }
        byte status = buf[1]; //状态码
        // A byte 1 of exactly 0x08 marks a modem-status frame.
        if (status == STATUS_BIT_8) {
            //最后一个字节取反后的低4位为状态信号
            byte bit = (byte) (~buf[length - 1] & STATUS_MASK);

            // A nibble equal to the cached one for this channel is treated as a repeat and
            // ignored.
            if (statusCache.containsKey(index)) { //check cache has contains value changed,ignore repeated event
                Byte _status = statusCache.get(index);
                if (_status != null) {
                    if (_status.byteValue() == bit) {
                        return;
                    }
                }
            }
            // Stored before notifying, so a throwing listener does not cause the same state to be
            // re-reported.
            statusCache.put(index, bit);

            LogUtil.logDebug("---changed!");
            // Flag order is bits 0x08, 0x02, 0x01, 0x04; a last byte of 0xFE inverts to 0x01, so
            // only the third flag is true.
            listener.onModemStatusChanged(
                    index,
                    (bit & STATUS_BIT_8) != 0,
                    (bit & STATUS_BIT_2) != 0,
                    (bit & STATUS_BIT_1) != 0,
                    (bit & STATUS_BIT_4) != 0
            );
            return;
        }

        //错误处理
        if (status == STATUS_BIT_2) { //overrun
            // The counter rises before the callback, so getBufferSize inside onOverrunError
            // already sees it.
            addOverrun(index);
            listener.onOverrunError(index);
            return;
        }
        if (status == STATUS_BIT_4) { //parity
            addParity(index);
            listener.onParityError(index);
            return;
        }
        // The byte is widened to int, so only a status byte of exactly 0x44 is counted as a frame
        // error.
        if (status == (char) 0x44) { //frame
            addFrame(index);
            listener.onFrameError(index);
            return;
        }

        // Unrecognised status bytes are only logged.
        LogUtil.logDebug("unknown status");
    }

    @Override
    public boolean setFlowControl(@NonNull UsbDeviceConnection cn, int mask, boolean signals) {
        // Nothing is sent to the device; success is reported for any mask and signals.
        return true;
    }

    @Override
    public boolean configureLine(@NonNull UsbDeviceConnection cn, @NonNull UsbDevice usbDevice, int baudRate, int dataBits, int stopBits, int parity, int flowControl,boolean isChannel0){
        if(chipInfo == null){
            // A missing chip info is logged and reported as false here instead of thrown.
            LogUtil.logDebug("this chip information is null,invoker method getChipInformation firstly?");
            return false;
        }
        return UsbSerialUtils.setSerialParams(cn,usbDevice,baudRate,dataBits,stopBits,parity,flowControl,isChannel0,chipInfo);
    }

    @Override
    public int writeBulk(@NonNull UsbDeviceConnection cn, int index, byte[] src, int offset, int length) throws Exception{
        if(chipInfo == null){
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // Writes by channel index using the stored chip info.
        return UsbControlTransfer.bulkWrite(cn,chipInfo,index,src,offset,length);
    }

    @Override
    public void setCallback(SerialEventListener listener) {
        this.listener = listener;
    }


    @Override
    public int getBaudRate(UsbDeviceConnection cn) throws Exception{
        if(chipInfo == null){
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // Returns ChipGpio's pin count for the chip; the connection is not used.
        return ChipGpio.getPinCount(chipInfo);
    }

    @Override
    public int getBufferSize(int channelIndex, ErrorType errorType) {
        // Returns -1 for null, the inherited counter for OVERRUN, PARITY or FRAME, and -2 for any
        // other type.
        if (errorType == null) {
            return -1;
        }
        if (errorType == ErrorType.OVERRUN) {
            return getOverrun(channelIndex);
        }
        if (errorType == ErrorType.PARITY) {
            return getParity(channelIndex);
        }
        if (errorType == ErrorType.FRAME) {
            return getFrame(channelIndex);
        }
        return -2;
    }

    @Override
    public GpioConfig getLineConfig(UsbDeviceConnection connection, int gpioLine) throws Exception{
        if(chipInfo == null){
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // The line number reaches ChipGpio untranslated, as the chip's own index.
        return ChipGpio.readGpioLevel(connection, chipInfo, gpioLine);
    }

    @Override
    public List<GpioInfo> readRegisters(UsbDeviceConnection connection) throws Exception{
        if(chipInfo == null){
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // The list is returned as ChipGpio gives it, with chip indices.
        return ChipGpio.listGpios(connection,chipInfo);
    }

    @Override
    public boolean configureRegister(UsbDeviceConnection connection, int index, boolean used, GpioDirection gpioDirection) throws Exception{
        if(chipInfo == null){
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // The index is used directly as the chip pin.
        return ChipGpio.setGpioDirection(connection,chipInfo,index,used,gpioDirection);
    }

    @Override
    public GpioInfo readRegister(UsbDeviceConnection connection, int gpioIndex) throws Exception{
        if(chipInfo == null){
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // No renumbering is applied to the requested index.
        return ChipGpio.getGpio(connection,chipInfo,gpioIndex);
    }

    @Override
    public boolean writeLineConfig(UsbDeviceConnection connection, int gpioLine, GpioConfig config) throws Exception{
        if(chipInfo == null){
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // The level is written to gpioLine as given.
        return ChipGpio.setGpioLevel(connection, chipInfo, gpioLine, config);
    }

}
