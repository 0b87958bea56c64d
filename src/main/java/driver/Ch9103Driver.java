/*
 * Serial driver for one chip family that delegates port setup, line configuration, bulk output and
 * GPIO work to static helpers, all keyed by the stored chipInfo. setChipInfo must come first: it
 * stores chipInfo and sizes the inherited per-port counters through initStates. Incoming packets
 * reach onDataReceived. A status code picked from byte 0 or byte 1, depending on the detected chip
 * type, routes each packet. Status code 8 becomes a modem-line callback when the port's cached
 * nibble changes; the error codes increment overrun, parity or frame counters, which getBufferSize
 * later returns.
 */
package driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import androidx.annotation.NonNull;

import app.codec.LogUtil;
import app.usb.driver.ChipDetector;
import app.usb.driver.ConfigBuilder;
import callback.SerialEventListener;
import chip.ChipInfo;
import error.ErrorType;
import chip.ChipType;
import port.Ch9143Transfer;
import status.ChannelStatus;
import transfer.UsbControlTransfer;
import usb.gpio2.ChipGpio;
import usb.gpio2.GpioConfig;
import usb.gpio2.GpioDirection;
import usb.gpio2.GpioInfo;
import usbexc.ChipException;
import usbserial.UsbSerialUtils;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;

public class Ch9103Driver extends PortStatusTable implements SerialDriver {

    /**
     * Masks for the four modem-line bits in the low nibble of the inverted last byte: 8 feeds
     * d_s_r_state, 2 c_s_r, 1 s_i_state and 4 d_c_r_state.
     */
    public static final byte BIT_1 = 0x01;
    public static final byte BIT_2 = 0x02;
    public static final byte BIT_4 = 0x04;
    public static final byte BIT_8 = 0x08;

    /**
     * Keeps only the low four bits after inversion, so the upper bits of the last byte never
     * affect the result.
     */
    public static final byte MASK_LOW4 = 0x0F;


    /**
     * When null, onDataReceived returns at once and no counters change.
     */
    public SerialEventListener listener;
    /**
     * Null until setChipInfo runs; the GPIO and bulk-write methods throw ChipException while it is
     * null, and configureLine returns false.
     */
    public ChipInfo chipInfo;
    /**
     * Per-port memory of the last modem nibble, filled only by onDataReceived. No entry for a port
     * means its next modem packet always notifies.
     */
    public HashMap<Integer, Byte> statusCache;

    /**
     * Only the cache is created here; chipInfo and listener stay null until their setters are
     * called.
     */
    public Ch9103Driver() {
        LogUtil.logDebug("CH9103 serial port created!");
        statusCache = new HashMap<>();
    }

    @Override
    public ByteBuffer wrapBuffer(byte[] buffer, int totalBytes) {
        // Wraps the array without copying: position 0, limit totalBytes, so later changes to the
        // array show through the buffer.
        return ByteBuffer.wrap(buffer, 0, totalBytes);
    }

    /**
     * 是否需要特殊初始化
     *
     * @return false
     */
    @Override
    public boolean isSpecialInit() {
        return false;
    }

    @Override
    public boolean initPort(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int portNum, boolean param) {
        // Delegates entirely to Ch9143Transfer.initPort and returns its result unchanged.
        return Ch9143Transfer.initPort(connection, device, portNum, param);
    }

    @Override
    public boolean setPortParams(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int portNum, boolean param) throws ChipException {
        // chipInfo is read without a null check, so setChipInfo must precede this call.
        return Ch9143Transfer.setPortParams(connection, device, portNum, param, chipInfo.getChipType());
    }

    /**
     * Returns -1 on every call and performs no transfer.
     */
    @Override
    public int getPortStatus(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int portNum) {
        return -1;
    }

    @Override
    public boolean setLineState(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int portNum, boolean state) {
        // Returns Ch9143Transfer.setLineState's result as-is.
        return Ch9143Transfer.setLineState(connection, device, portNum, state);
    }


    /**
     * 当接收到数据时，处理函数
     *
     * @param connection USB设备连接对象，用于与设备通信
     * @param portNum    数据来源的端口号
     * @param data       接收到的数据，从中解析线路状态和错误信息
     * @param length     数据的长度
     */
    @Override
    public void onDataReceived(@NonNull UsbDeviceConnection connection, int portNum, byte[] data, int length) {
        // Without a listener the packet is discarded, so error counters also stay unchanged.
        if (listener == null) return;

        // 计算有效的数据长度
        int size = Math.min(data.length, length);
        // Fewer than four usable bytes ends processing, with no log entry.
        if (size < 4) return;
        // 获取设备状态
        byte state = data[0];

        // The chip is detected on every packet from chipInfo's device, so chipInfo must be set
        // before data arrives.
        ChipType type = ChipDetector.detectChip(connection, chipInfo.getDevice());
        // CHIP_CH344L packets are kept only when byte 0 is 0x00, and then byte 1 is the status
        // code. Example: bytes 0x00, 0x02 count as an overrun, while bytes 0x01, 0x02 are dropped.
        if (type == ChipType.CHIP_CH344L) {
            if (state != 0x00) {
                return;
            }
            state = (data[1]);
        } else if (type == ChipType.CHIP_CH344Q) {
            // For CHIP_CH344Q, byte 1 is used without checking byte 0; every other chip type keeps
            // byte 0.
            state = (data[1]);
        }

        // 根据设备状态处理不同情况
        if (state == 8) {
            // Example: a last byte of 0x07 inverts to 0xF8, and masking gives 0x08, so only
            // d_s_r_state is true.
            byte control = (byte) (((~data[size - 1]) & MASK_LOW4));

            // Duplicate check: the same nibble as the cached one for this port ends the call
            // without logging or notifying.
            if (statusCache.containsKey(portNum)) {
                Byte last = statusCache.get(portNum);
                if (last != null && last == control) {
                    return;
                }
            }

            // Recorded before the callback, so a repeat of the same nibble is filtered even if the
            // callback fails.
            statusCache.put(portNum, control);

            LogUtil.logDebug("---changed!");
            boolean d_s_r_state = (control & BIT_8) != 0;
            boolean c_s_r = (control & BIT_2) != 0;
            boolean s_i_state = (control & BIT_1) != 0;
            boolean d_c_r_state = (control & BIT_4) != 0;
            // The four flags are passed in mask order 8, 2, 1, 4, not in bit order.
            listener.onModemStatusChanged(portNum, d_s_r_state, c_s_r, s_i_state, d_c_r_state);
        } else if (state == 2) {
            // Each overrun packet adds one to this port's counter, even when several arrive in a
            // row.
            addOverrun(portNum);
            listener.onOverrunError(portNum);
        } else if (state == 4) {
            // The parity counter grows by one for each packet with status code 4.
            addParity(portNum);
            listener.onParityError(portNum);
        } else if (state == 0x44) {
            // Status code 0x44 counts as a framing error; no other code reaches this branch.
            addFrame(portNum);
            listener.onFrameError(portNum);
        } else {
            // Unrecognised codes change no state and reach no listener.
            LogUtil.logDebug("unknown status");
        }
    }


    /**
     * Always true; neither argument is examined.
     */
    @Override
    public boolean isDeviceCompatible(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device) {
        return true;
    }

    /**
     * Always true; the requested state is neither stored nor sent.
     */
    @Override
    public boolean setFlowControl(@NonNull UsbDeviceConnection connection, int portNum, boolean state) {
        return true;
    }

    /**
     * 配置Line参数
     *
     * @param connection  设备连接对象，用于与设备通信
     * @param device      USB设备对象，代表要配置的USB设备
     * @param port        端口号，标识设备的哪个端口
     * @param baudRate    传输速率，设定串口通信的速度
     * @param dataBit     数据位，指定每个数据帧包含的数据位数
     * @param stopBit     停止位，设置数据传输的停止位数量
     * @param parityBit   校验位，指定数据传输时的校验位类型
     * @param flowControl 流控位，控制数据传输的流控方式
     * @return 返回配置是否成功
     */
    @Override
    public boolean configureLine(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int port, int baudRate, int dataBit, int stopBit, int parityBit, boolean flowControl) {
        // A missing chipInfo is reported as false with a log line rather than an exception.
        if (chipInfo == null) {
            LogUtil.logDebug("this chip information is null,invoker method getChipInformation firstly?");
            return false;
        }
        // The boolean flowControl is forwarded as the eighth argument, together with chipInfo.
        return UsbSerialUtils.setSerialParams(connection, device, port, baudRate, dataBit, stopBit, parityBit, flowControl, chipInfo);
    }

    /**
     * 根据错误类型获取错误计数
     *
     * @param portNum   端口号
     * @param errorType 错误类型
     * @return 错误计数，如果错误类型为空则返回-1，未知类型返回-2
     */
    @Override
    public int getBufferSize(int portNum, ErrorType errorType) {
        // Null is checked first, so a null type yields -1 rather than -2.
        if (errorType == null) {
            return -1;
        }

        if (errorType == ErrorType.OVERRUN) {
            // 根据端口号获取溢出计数
            return getOverrun(portNum);
        } else if (errorType == ErrorType.PARITY) {
            // 根据端口号获取奇偶校验错误计数
            return getParity(portNum);
        } else if (errorType == ErrorType.FRAME) {
            // 根据端口号获取帧错误计数
            return getFrame(portNum);
        }
        // Reached for any errorType other than the three counted kinds.
        return -2;
    }

    /**
     * 创建 ChipInfo 对象的方法
     *
     * @param device 当前连接的 USB 设备对象
     * @param type   设备的芯片类型
     * @return 返回创建的 ChipInfo 对象
     */
    @Override
    public ChipInfo createChipInfo(@NonNull UsbDevice device, ChipType type) {
        // Nothing is stored here; the result still has to be given to setChipInfo.
        return ConfigBuilder.buildConfig(device, type);
    }

    /**
     * 通过 USB 设备连接发送数据包的方法
     *
     * @param connection USB设备连接对象，用于通信
     * @param port       端口号，标识数据发送的目标端口
     * @param packet     要发送的数据包数组
     * @param lenth      数据包的长度
     * @param interval   发送参数
     * @return 返回发送结果
     */
    @Override
    public int writeBulk(@NonNull UsbDeviceConnection connection, int port, byte[] packet, int lenth, int interval) throws ChipException {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // Returns bulkWrite's result as-is; interval is forwarded unchanged.
        return UsbControlTransfer.bulkWrite(connection, chipInfo, port, packet, lenth, interval);
    }


    /**
     * 获取芯片的GPIO数量
     *
     * @param connection USB 设备连接对象
     * @return 返回GPIO数量
     */
    @Override
    public int getBaudRate(UsbDeviceConnection connection) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // Answers from chipInfo alone; the connection argument is not used.
        return ChipGpio.getPinCount(chipInfo);
    }

    /**
     * 读取指定GPIO的配置
     *
     * @param connection USB 设备连接对象
     * @param index      GPIO索引
     * @return 返回 GpioConfig 对象
     */
    @Override
    public GpioConfig getLineConfig(UsbDeviceConnection connection, int index) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // The index is forwarded as-is, without a range check here.
        return ChipGpio.readGpioLevel(connection, chipInfo, index);
    }

    /**
     * 读取设备的GPIO信息列表
     *
     * @param connection USB 设备连接对象
     * @return 返回 GpioInfo 列表
     */
    @Override
    public List<GpioInfo> readRegisters(UsbDeviceConnection connection) throws Exception {

        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // Returns the list ChipGpio.listGpios builds for this chip.
        return ChipGpio.listGpios(connection, chipInfo);
    }


    /**
     * 配置GPIO
     *
     * @param connection 与设备连接的对象，用于发送控制命令。
     * @param gpioIndex     GPIO引脚号。
     * @param level        GPIO是否开启。
     * @param lineDirection        GPIO方向。
     * @return 如果配置成功则返回true，否则返回false。
     */
    @Override
    public boolean configureRegister(UsbDeviceConnection connection, int gpioIndex, boolean level, GpioDirection lineDirection) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // Direction and level travel together in one call.
        return ChipGpio.setGpioDirection(connection, chipInfo, gpioIndex, level, lineDirection);
    }

    /**
     * 读取指定GPIO的信息
     *
     * @param connection 与设备连接的对象，用于发送控制命令。
     * @param gpioIndex   GPIO引脚号。
     * @return 返回GpioInfo对象。
     */
    @Override
    public GpioInfo readRegister(UsbDeviceConnection connection, int gpioIndex) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // The pin index goes to ChipGpio.getGpio unchanged.
        return ChipGpio.getGpio(connection, chipInfo, gpioIndex);
    }


    /**
     * 写入GPIO配置
     * 将GPIO配置信息写入到设备中。
     *
     * @param connection 与设备连接的对象，用于发送数据。
     * @param gpioIndex     GPIO引脚号。
     * @param config     GPIO配置对象。
     * @return 写入配置成功，则返回true；否则返回false。
     */
    @Override
    public boolean writeLineConfig(UsbDeviceConnection connection, int gpioIndex, GpioConfig config) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // Writes config to the pin through ChipGpio.setGpioLevel and returns its success flag.
        return ChipGpio.setGpioLevel(connection, chipInfo, gpioIndex, config);
    }

    /**
     * 创建ChannelStatus对象
     *
     * @param connection USB 设备连接对象。
     * @return 以 -1 构造的 ChannelStatus 对象。
     */
    @Override
    public ChannelStatus createReadBuffer(@NonNull UsbDeviceConnection connection) {
        // Each call returns a new object; the connection is not used.
        return new ChannelStatus(-1);
    }

    /**
     * 设置芯片信息
     * <p>
     * 该方法用于保存芯片的配置信息，并相应地初始化各端口的状态。
     *
     * @param mChipInfo 包含芯片信息的 ChipInfo 对象，不能为 null。
     */
    @Override
    public void setChipInfo(@NonNull ChipInfo mChipInfo) {
        // Replaces any earlier chip information; statusCache is not cleared.
        this.chipInfo = mChipInfo;
        // The inherited per-port state is sized from the new chip's port count.
        this.initStates(mChipInfo.getPortCount());
    }

    /**
     * 设置回调监听器
     *
     * @param listener 实现 SerialEventListener 接口的对象。
     */
    @Override
    public void setCallback(SerialEventListener listener) {
        // Replaces any earlier listener, and null is accepted.
        this.listener = listener;
    }


    @Override
    public boolean checkInitialized(UsbDeviceConnection connection) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        // Answers only from chipInfo; the connection is not used.
        return ChipGpio.supportsGpio(chipInfo);
    }

}
