/*
 * Adapts one multi-port USB serial chip to the SerialDriver interface. Serial setup and line state
 * go to Ch9143Transfer and UsbSerialUtils, bulk writes go to UsbControlTransfer, and GPIO calls go
 * to ChipGpio after pin numbers are translated between logical and chip numbering. setChipInfo has
 * to run first: until it does, the GPIO, bulk-write and pin-count methods throw ChipException and
 * configureLine returns false. Incoming frames reach onDataReceived, which either reports
 * modem-signal changes (skipping repeats per channel through statusCache) or counts overrun,
 * parity and frame errors in inherited counters that getBufferSize reads back.
 */
package driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.ArrayList;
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
import app.codec.LogUtil;

public class Ch9101Driver2 extends PortStatusTable implements SerialDriver{

    /**
     * Keyed by channel index; a channel with no entry has its first status frame reported
     * unconditionally.
     */
    public HashMap<Integer, Byte> statusCache = new HashMap<>();//每个通道上次的状态信号，用于忽略未变化的重复事件



    /**
     * Null until setChipInfo runs; the guards below check it before any chip-specific call.
     */
    public ChipInfo chipInfo;



    public Ch9101Driver2()
    {

    }


    @Override
    public boolean isDeviceCompatible(@NonNull UsbDeviceConnection usbDeviceConnection, @NonNull UsbDevice usbDevice) {
        // Accepts every device without inspecting the connection or descriptor.
        return true;
    }

    @Override
    public boolean checkInitialized(UsbDeviceConnection connection) throws Exception{
        if(chipInfo == null){
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // The answer depends only on the stored chip info; the connection argument is not used.
        return ChipGpio.supportsGpio(chipInfo);
    }
    @Override
    public void setChipInfo(@NonNull ChipInfo chipInfo) {
        this.chipInfo = chipInfo;
        // Passes the chip's port count to the inherited initStates before any per-channel error
        // counter is added or read.
        initStates(this.chipInfo.getPortCount());
    }

    @Override
    public ChipInfo createChipInfo(@NonNull UsbDevice dev, ChipType chipType) {
        return ConfigBuilder.buildConfig(dev, chipType);
    }

    @Override
    public ChannelStatus createReadBuffer(@NonNull UsbDeviceConnection cn) {
        // No register is read for this chip; the status is built from -1 without touching the
        // connection.
        return new ChannelStatus(-1);
    }

    @Override
    public ByteBuffer wrapBuffer(byte[] data, int size){
        // Wraps without copying, so the buffer shares data with position 0 and limit size; a size
        // beyond data.length makes wrap throw IndexOutOfBoundsException.
        return ByteBuffer.wrap(data,0,size);
    }

    @Override
    public boolean isSpecialInit(){
        return false;
    }

    @Override
    public boolean initPort(@NonNull UsbDeviceConnection cn, @NonNull UsbDevice usbDevice, int channelIndex, boolean isChannel0) throws Exception{
        return Ch9143Transfer.initPort(cn,usbDevice,channelIndex,isChannel0);
    }

    @Override
    public boolean setPortParams(@NonNull UsbDeviceConnection cn, @NonNull UsbDevice usbDevice, int channelIndex, boolean isChannel0) throws Exception{
        // Unlike initPort, this dereferences chipInfo for its type, so calling it before
        // setChipInfo throws NullPointerException.
        return Ch9143Transfer.setPortParams(cn, usbDevice, channelIndex, isChannel0,chipInfo.getChipType());
    }

    @Override
    public boolean configureRegister(UsbDeviceConnection connection, int index, boolean used, GpioDirection gpioDirection) throws Exception{
        if(chipInfo == null){
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // Callers pass logical pin numbers, while ChipGpio expects the flat chip index; logical 12
        // becomes chip pin 8.
        int gpioIndex = toChipPin(index);
        return ChipGpio.setGpioDirection(connection,chipInfo,gpioIndex,used,gpioDirection);
    }

    @Override
    public List<GpioInfo> readRegisters(UsbDeviceConnection connection) throws Exception{
        if(chipInfo == null){
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        List<GpioInfo> list = new ArrayList<>();
        for(GpioInfo gpioInfo : ChipGpio.listGpios(connection,chipInfo))
        {
            // Each item is renumbered in place into the logical scheme, so chip pin 8 comes back
            // with index 12.
            int logicalServiceUuid = toLogicalPin(gpioInfo.getIndex());
            gpioInfo.setIndex(logicalServiceUuid);
            list.add(gpioInfo);
        }
        return list;
    }

    @Override
    public GpioInfo readRegister(UsbDeviceConnection connection, int gpioIndex) throws Exception{
        if(chipInfo == null){
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        int index = toChipPin(gpioIndex);
        return ChipGpio.getGpio(connection,chipInfo,index);
    }

    /**
     * 逻辑编号（十位为组号，个位为组内序号）转换为芯片引脚序号，每组6个引脚
     */
    public final int toChipPin(int logicalServiceUuid){
        // Only the tens digit (group) and ones digit (position) count: 25 gives 2 * 6 + 5 = 17.
        return logicalServiceUuid / 10 % 10 * 6 + logicalServiceUuid % 10;
    }
    //芯片引脚序号转换为逻辑编号
    public final int toLogicalPin(int chipPin){
        // Inverse for positions 0 to 5: 17 gives 17 / 6 = 2, so 20, plus 17 % 6 = 5, giving 25.
        return chipPin / 6 * 10 + chipPin % 6;
    }

    @Override
    public boolean writeLineConfig(UsbDeviceConnection connection, int gpioLine, GpioConfig config) throws Exception{
        if(chipInfo == null){
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        int gpioIndex = toChipPin(gpioLine);
        // Level writes use the same logical-to-chip translation as direction and read calls.
        return ChipGpio.setGpioLevel(connection, chipInfo, gpioIndex, config);
    }

    @Override
    public GpioConfig getLineConfig(UsbDeviceConnection connection, int gpioLine) throws Exception{
        if(chipInfo == null){
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        int gpioIndex = toChipPin(gpioLine);
        return ChipGpio.readGpioLevel(connection, chipInfo, gpioIndex);
    }

    @Override
    public int getPortStatus(@NonNull UsbDeviceConnection cn, @NonNull UsbDevice usbDevice, int channelNumber) {
        // No register is read here; every channel reports -1.
        return -1;
    }

    @Override
    public boolean setLineState(@NonNull UsbDeviceConnection cn, @NonNull UsbDevice usbDevice, int channelIndex, boolean isChannel0) throws Exception{
        return Ch9143Transfer.setLineState(cn,usbDevice,channelIndex,isChannel0);
    }

    @Override
    public boolean setFlowControl(@NonNull UsbDeviceConnection cn, int mask, boolean signals) {
        // Flow control is not sent to the device; success is reported whatever mask and signals
        // are.
        return true;
    }

    @Override
    public boolean configureLine(@NonNull UsbDeviceConnection cn, @NonNull UsbDevice usbDevice, int baudRate, int dataBits, int stopBits, int parity, int flowControl,boolean isChannel0) {
        if(chipInfo == null){
            // Here a missing chip info is logged and reported as false rather than thrown.
            LogUtil.logDebug("this chip information is null,invoker method getChipInformation firstly?");
            return false;
        }
        return UsbSerialUtils.setSerialParams(cn,usbDevice,baudRate,dataBits,stopBits,parity,flowControl,isChannel0,chipInfo);
    }



    /**
     * Masks applied to the inverted low nibble of a status frame's last byte; the 0x02, 0x04 and
     * 0x08 values are also compared whole against byte 1 to tell frame kinds apart.
     */
    public static final byte STATUS_BIT_1 = 0x01;
    public static final byte STATUS_BIT_2 = 0x02;
    public static final byte STATUS_BIT_4 = 0x04;
    public static final byte STATUS_BIT_8 = 0x08;
    public static final byte STATUS_MASK = 0x0f;
    /**
     * While null, onDataReceived discards every frame.
     */
    public SerialEventListener listener;
    @Override
    public void onDataReceived(@NonNull UsbDeviceConnection cn, int index, byte[] buf, int size) {
        if (listener == null) {
            return;
        }

        // Taking the smaller value keeps buf[length - 1] inside the array even when size exceeds
        // buf.length.
        int length = Math.min(buf.length, size);
        if(length < 4){ //有效长度至少为4
            return;
        }
        byte status = buf[1]; //状态码
        // A byte 1 of exactly 0x08 marks a modem-status frame; all other values fall through to
        // the error checks.
        if (status == STATUS_BIT_8) {
            //最后一个字节取反后的低4位为状态信号
            byte bit = (byte) (~buf[length - 1] & STATUS_MASK);

            // Returns early when the nibble equals the cached value for this channel, so only
            // changes reach the listener.
            if (statusCache.containsKey(index)) { //check cache has contains value changed,ignore repeated event
                Byte _status = statusCache.get(index);
                if (_status != null) {
                    if (_status.byteValue() == bit) {
                        return;
                    }
                }
            }
            // Cached before the callback, so if the listener throws, the same state is still
            // suppressed next time.
            statusCache.put(index, bit);

            LogUtil.logDebug("---changed!");
            // Flags are passed in the order of bits 0x08, 0x02, 0x01, 0x04; a last byte of 0xF5
            // inverts to nibble 0x0A, making the first two true and the last two false.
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
            // The counter is bumped before the listener runs, so getBufferSize already includes
            // this error inside the callback.
            addOverrun(index);
            listener.onOverrunError(index);
            return;
        }
        if (status == STATUS_BIT_4) { //parity
            addParity(index);
            listener.onParityError(index);
            return;
        }
        // The byte is promoted to int and compared with 0x44, so only a status byte of exactly
        // 0x44 counts as a frame error.
        if (status == (char) 0x44) { //frame
            addFrame(index);
            listener.onFrameError(index);
            return;
        }

        // Any other status byte is only logged; no counter changes and no callback fires.
        LogUtil.logDebug("unknown status");
    }


    @Override
    public int writeBulk(@NonNull UsbDeviceConnection cn, int index, byte[] src, int offset, int length) throws Exception{
        if(chipInfo == null){
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // Data is routed by channel index, together with the stored chip info.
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
        // Returns ChipGpio's pin count for the stored chip info; the connection argument is not
        // used.
        return ChipGpio.getPinCount(chipInfo);
    }

    @Override
    public int getBufferSize(int channelIndex, ErrorType errorType) {
        // Returns -1 for a null type, the inherited counter for OVERRUN, PARITY or FRAME, and -2
        // for any other ErrorType.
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
}
