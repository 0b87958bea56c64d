/*
 * Adapts a multi-port USB serial chip to SerialDriver, adding a software enable state for channels
 * 0 to 3 kept in enabledMap and a status register read when the read buffer is created.
 * isDeviceCompatible fills enabledMap with every channel off, so it must run before
 * setFlowControl, getPortStatus or configureLine can succeed. setFlowControl then switches a
 * channel on the chip through writeChannelFlag and records the new state. setChipInfo must also
 * run first, because the GPIO, bulk-write and pin-count calls throw ChipException without chip
 * info. On the CH9114F variant, GPIO positions 3 and 4 of each group of six are rejected or
 * filtered out.
 */
package driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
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

public class Ch9114Driver extends PortStatusTable implements SerialDriver{

    /**
     * Last inverted status nibble per channel; a missing entry lets the first status frame
     * through.
     */
    public HashMap<Integer, Byte> statusCache = new HashMap<>();
    /**
     * Channel index mapped to whether the chip channel is switched on; keys 0 to 3 exist only
     * after isDeviceCompatible, and a missing key makes getPortStatus return -2 and setFlowControl
     * return false.
     */
    public HashMap<Integer, Boolean> enabledMap = new HashMap<>();



    public ChipInfo chipInfo;


    public Ch9114Driver() {

    }


    @Override
    public boolean isDeviceCompatible(@NonNull UsbDeviceConnection cn, @NonNull UsbDevice usbDevice) {
        // Every call resets all four channels to off in the map without telling the chip, so a
        // channel opened earlier is recorded as closed afterwards.
        for (int i = 0; i < 4; i++) {
            enabledMap.put(i,false); // 所有通道初始为关闭
        }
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
        // Hands the port count to the inherited initStates before per-channel error counters are
        // used.
        initStates(this.chipInfo.getPortCount());
    }

    @Override
    public ChipInfo createChipInfo(@NonNull UsbDevice dev, ChipType chipType) {
        return ConfigBuilder.buildConfig(dev, chipType);
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    ///寄存器交互
    /////////////////////////////////////////////////////////////////////////////////////////


    public final boolean writeChannelFlag(@NonNull UsbDeviceConnection cn,int channelIndex, boolean flag){
        //寄存器类型
        int requestType = 0xc1;
        //数据
        int value;
        //寄存器地址(有效序号)
        value = channelIndex & 0x0ff;
        //将该值的二进制数向左移动 8 位
        value <<= 8;
        // 1：开启该通道，2：关闭该通道
        value |= flag ? 1 : 2;
        // Enabling channel 2 gives value (2 << 8) | 1 = 0x0201, and disabling it gives 0x0202; the
        // index word is always 0.
        int index = 0;
        int result = UsbControlTransfer.controlOut(cn,requestType, value, index);
        // Any non-negative transfer result counts as success.
        return result >= 0;
    }
    ///获取通道状态寄存器
    public final int readRegister3(@NonNull UsbDeviceConnection cn, int channelIndex) {
        // Channel in the high byte and request 2 in the low byte; channel 3 gives (3 << 8) | 2 =
        // 0x0302.
        int requestType = 0xc0;
        int request = 2;
        int value = channelIndex & 0x0ff;
        value <<= 8;
        value |= request;

        byte buffer[] = new byte[4];
        int result = UsbControlTransfer.controlIn(cn,requestType, value, 0, buffer);
        // A negative transfer result is reported as -1 to getPortStatus.
        if (result < 0) {
            return -1;  // 读取失败
        }
        // The four bytes are decoded from offset 0 by ByteUtil.bytesToIntLE.
        return ByteUtil.bytesToIntLE(buffer, 0);
    }
    ///读取通道状态寄存器
    public final ChannelStatus readStatusRegister(@NonNull UsbDeviceConnection cn) {
        //IN, index:0, value:1, requestType:c0
        int requestType = 0xc0;
        // Requests value 1, index 0, into an 8-byte buffer.
        int value = 1;
        int index = 0;

        byte[] buffer = new byte[8];
        int result = UsbControlTransfer.controlIn(cn, requestType, value, index, buffer);
        if (result < 0) {
            // A failed transfer is signalled by a ChannelStatus built from -2.
            return new ChannelStatus(-2);
        }

        // Bytes 0 to 3 form the status word, byte 4 equal to 1 sets the down flag, and byte 5 is
        // passed on as the up status; bytes 6 and 7 are not used.
        int channelStatus = ByteUtil.bytesToIntLE(buffer, 0);
        boolean downFlag = buffer[4] == 0x01;
        int upStatus = buffer[5];

        return new ChannelStatus(channelStatus, downFlag, (byte) upStatus);
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    ///芯片接口方法
    /////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public ByteBuffer wrapBuffer(byte[] data, int size) {
        // Shares data without copying; position 0 and limit size.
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
       // Dereferences chipInfo, so setChipInfo must have run or this throws NullPointerException.
       return Ch9143Transfer.setPortParams(cn,usbDevice, channelIndex, isChannel0,chipInfo.getChipType());
    }



    /**
     * 获取通道状态.
     */
    @Override
    public int getPortStatus(@NonNull UsbDeviceConnection cn, @NonNull UsbDevice usbDevice, int channelNumber) {
        // A missing key (isDeviceCompatible not yet called, or a channel outside 0 to 3) yields
        // -2.
        if (!enabledMap.containsKey(channelNumber)) {
            LogUtil.logDebug("enableSerialMap not contains this serialNumber");
            return -2;
        }
        // A disabled channel yields -3 without any USB traffic.
        if (!enabledMap.get(channelNumber)) {
            return -3;
        }
        // Only enabled channels read the register, which gives -1 on transfer failure.
        return readRegister3(cn, channelNumber);
    }

    @Override
    public boolean setLineState(@NonNull UsbDeviceConnection cn, @NonNull UsbDevice usbDevice, int channelIndex, boolean isChannel0)throws Exception {
        return Ch9143Transfer.setLineState(cn,usbDevice,channelIndex,isChannel0);
    }


    @Override
    public ChannelStatus createReadBuffer(@NonNull UsbDeviceConnection cn) {
        // Each call performs the control read in readStatusRegister, so a failed transfer yields a
        // status of -2.
        return readStatusRegister(cn);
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
     * While null, every frame is dropped.
     */
    public SerialEventListener listener;
    @Override
    public void onDataReceived(@NonNull UsbDeviceConnection cn, int index, byte[] buf, int size) {
        if (listener == null)
            return;

        // Bounds the last-byte read by the smaller of array length and size.
        int length = Math.min(buf.length, size);
        if(length < 4){ //有效长度至少为4
            return;
        }
        byte status = buf[1] ; //状态码
        // A byte 1 of exactly 0x08 marks a modem-status frame.
        if (status == STATUS_BIT_8) {
            //最后一个字节取反后的低4位为状态信号
            byte bit = (byte) (~buf[length-1] & STATUS_MASK);

            // An unchanged nibble for this channel ends processing with no callback.
            if (statusCache.containsKey(index)) { //check cache has contains value changed,ignore repeated event
                Byte _status = statusCache.get(index);
                if (_status != null) {
                    if (_status.byteValue() == bit) {
                        return;
                    }
                }
            }
            // Cached before notifying, so a throwing listener still suppresses the repeat next
            // time.
            statusCache.put(index, bit);

            LogUtil.logDebug("---changed!");
            // Flag order is bits 0x08, 0x02, 0x01, 0x04; a last byte of 0xF3 inverts to 0x0C, so
            // the first and fourth flags are true.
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
            // Counted before the callback, so the listener already sees the new total through
            // getBufferSize.
            addOverrun(index);
            listener.onOverrunError(index);
            return;
        }
        if (status == STATUS_BIT_4) { //parity
            addParity(index);
            listener.onParityError(index);
            return;
        }
        // The byte is widened to int, so only exactly 0x44 is treated as a frame error.
        if (status == (char) 0x44) { //frame
            addFrame(index);
            listener.onFrameError(index);
            return;
        }
        // Other status bytes are logged and otherwise ignored.
        LogUtil.logDebug("unknown status");
    }

    @Override
    public boolean setFlowControl(@NonNull UsbDeviceConnection cn, int index, boolean used) {
        // Here the int is a channel index and the boolean is the wanted enable state; channels
        // without a map entry fail.
        if (!enabledMap.containsKey(index)) {
            LogUtil.logDebug("enableSerialMap not contains this serialNumber");
            return false;
        }
        //ignore handle
        if (enabledMap.get(index).equals(used)) {
            // Already in the wanted state, so nothing is written to USB and success is reported.
            return true;
        }
        // The chip is written first and the map changes only after that succeeds, so a failed
        // write leaves the recorded state untouched.
        boolean result = writeChannelFlag(cn,index, used); //设置开启flag
        if (!result) {
            return false;
        }

        enabledMap.remove(index);
        enabledMap.put(index,used);
        return true;
    }

    @Override
    public boolean configureLine(@NonNull UsbDeviceConnection cn, @NonNull UsbDevice usbDevice, int baudRate, int dataBits, int stopBits, int parity, int flowControl,boolean isChannel0){
        if(chipInfo == null){
            // Missing chip info is logged and reported as false instead of thrown.
            LogUtil.logDebug("this chip information is null,invoker method getChipInformation firstly?");
            return false;
        }
        if (!Boolean.TRUE.equals(enabledMap.get(baudRate))) {
            return false;
        }
        return UsbSerialUtils.setSerialParams(cn,usbDevice,baudRate, dataBits, stopBits, parity, flowControl,isChannel0,chipInfo);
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
        // Returns -1 for null, the inherited counter for OVERRUN, PARITY or FRAME, and -2
        // otherwise.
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
    public GpioInfo readRegister(UsbDeviceConnection connection, int gpioLine) throws Exception{
        if(chipInfo == null){
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // On CH9114F, a gpioLine whose position (gpioLine % 6) is 3 or 4 is rejected: 9 and 10
        // throw ChipException, while 11 passes.
        if(chipInfo.getChipType() == ChipType.CHIP_CH9114F){
            int index = gpioLine % 6;
            if(index ==3 || index==4){
                throw new ChipException("gpioIndex are not supported!");
            }
        }
        // GPIO numbers are passed to ChipGpio without translation.
        return ChipGpio.getGpio(connection,chipInfo,gpioLine);
    }

    @Override
    public boolean writeLineConfig(UsbDeviceConnection connection, int gpioLine, GpioConfig config) throws Exception{
        if(chipInfo == null){
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // The same position check runs before any level is written.
        if(chipInfo.getChipType() == ChipType.CHIP_CH9114F){
            int index = gpioLine % 6;
            if(index ==3 || index==4){
                throw new ChipException("gpioIndex are not supported!");
            }
        }
        return ChipGpio.setGpioLevel(connection, chipInfo, gpioLine, config);
    }

    @Override
    public GpioConfig getLineConfig(UsbDeviceConnection connection, int gpioLine) throws Exception{
        if(chipInfo == null){
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // The same position check runs before reading the level.
        if(chipInfo.getChipType() == ChipType.CHIP_CH9114F){
            int index = gpioLine % 6;
            if(index ==3 || index==4){
                throw new ChipException("gpioIndex are not supported!");
            }
        }
        return ChipGpio.readGpioLevel(connection, this.chipInfo, gpioLine);
    }
    @Override
    public List<GpioInfo> readRegisters(UsbDeviceConnection connection) throws Exception{
        if(chipInfo == null){
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // For CH9114F, the list from ChipGpio is filtered in place through the iterator, dropping
        // entries whose index % 6 is 3 or 4; indices 3, 4, 9 and 10 disappear while 5 and 11 stay.
        if(chipInfo.getChipType() == ChipType.CHIP_CH9114F){
            List<GpioInfo> list = ChipGpio.listGpios(connection,chipInfo);
            Iterator<GpioInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                GpioInfo gpioInfo = iterator.next();
                if(gpioInfo.getIndex() % 6 == 3 || gpioInfo.getIndex() % 6 == 4){
                    iterator.remove();
                }
            }
            return list;
        }else{
            // Other chip types get the full list unfiltered.
            return ChipGpio.listGpios(connection,this.chipInfo);
        }
    }

    @Override
    public boolean configureRegister(UsbDeviceConnection connection, int index, boolean state, GpioDirection gpioDirection) throws Exception{
        if(chipInfo == null){
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // The same position check is applied before the direction is set, so rejected pins never
        // reach ChipGpio.
        if(chipInfo.getChipType() == ChipType.CHIP_CH9114F){
            int gpioIndex = index % 6;
            if(gpioIndex ==3 || gpioIndex==4){
                throw new ChipException("gpioIndex are not supported!");
            }
        }
        return ChipGpio.setGpioDirection(connection,chipInfo,index,state,gpioDirection);

    }
}
