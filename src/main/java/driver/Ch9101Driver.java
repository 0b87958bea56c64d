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

/**
 * CH9101 芯片驱动实现类
 * <p>
 * 继承自 PortStatusTable 类实现了 SerialDriver 接口，
 * 提供了一系列针对 CH9101 芯片的操作方法。
 * <p>
 * 该类包含初始化端口、设置端口参数、获取端口状态、设置线路状态以及处理串口数据接收等方法，
 * 并通过内部变量缓存各端口的状态信息。
 */
public class Ch9101Driver extends PortStatusTable implements SerialDriver {
    // 二进制掩码定义
    public static final byte BIT_1 = 0x01;
    public static final byte BIT_2 = 0x02;
    public static final byte BIT_4 = 0x04;
    public static final byte BIT_8 = 0x08;

    public static final byte MASK_LOW4 = 0x0F;

    public ChipInfo chipInfo;

    // 状态改变时的回调监听器
    public SerialEventListener listener;
    // 存储各个端口的状态缓存
    public HashMap<Integer, Byte> statusCache;

    // 构造函数，初始化 CH9101 串口实例及状态缓存
    public Ch9101Driver() {
        // 记录创建 CH9101 串口的日志
        LogUtil.logDebug("CH9101 serial port created!");
        // 创建状态缓存实例
        statusCache = new HashMap<>();
    }

    @Override
    public ByteBuffer wrapBuffer(byte[] buffer, int totalBytes) {
        // The buffer shares the given array, with position 0 and limit totalBytes. ByteBuffer.wrap
        // throws IndexOutOfBoundsException if totalBytes is negative or larger than buffer.length.
        return ByteBuffer.wrap(buffer, 0, totalBytes);
    }

    /**
     * 检查是否需要特殊的初始化
     *
     * @return 一个布尔值，表示是否需要特殊的初始化
     */
    @Override
    public boolean isSpecialInit() {
        return false;
    }

    /**
     * 初始化指定端口
     *
     * @param connection USB设备连接对象
     * @param device     USB设备对象
     * @param portNum    端口号
     * @param param      附加标志
     * @return 一个布尔值，表示端口初始化是否成功
     */
    @Override
    public boolean initPort(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int portNum, boolean param) {
        return Ch9143Transfer.initPort(connection, device, portNum, param);
    }

    /**
     * 设置端口参数
     *
     * @param connection USB设备连接对象
     * @param device     USB设备对象
     * @param portNum    端口号
     * @param param      附加标志
     * @return 一个布尔值，表示端口参数设置是否成功
     * @throws ChipException 当发生芯片操作错误时抛出异常
     */
    @Override
    public boolean setPortParams(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int portNum, boolean param) throws ChipException {
        return Ch9143Transfer.setPortParams(connection, device, portNum, param, chipInfo.getChipType());
    }

    /**
     * 获取端口状态
     *
     * @param connection USB设备连接对象
     * @param device     USB设备对象
     * @param portNum    端口号
     * @return 固定返回-1
     */
    @Override
    public int getPortStatus(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int portNum) {
        return -1;
    }

    /**
     * 设置线路状态
     *
     * @param connection USB设备连接对象
     * @param device     USB设备对象
     * @param portNum    端口号
     * @param state      线路状态
     * @return 一个布尔值，表示线路状态设置是否成功
     */
    @Override
    public boolean setLineState(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int portNum, boolean state) {
        return Ch9143Transfer.setLineState(connection, device, portNum, state);
    }

    /**
     * 处理从指定端口接收到的数据
     *
     * @param connection  USB设备连接对象，用于与设备通信
     * @param portNum     数据来源的端口号
     * @param data        接收到的数据，以字节数组形式存储
     * @param length      接收到的数据的长度
     */
    @Override
    public void onDataReceived(@NonNull UsbDeviceConnection connection, int portNum, byte[] data, int length) {
        // 检查外部传入的回调监听器是否有效，如果无效则直接返回，不进行任何处理
        if (listener == null) {
            return;
        }

        // 确定接收到的数据长度，取较小的那个值以避免越界
        int size = Math.min(data.length, length);
        // 如果有效数据长度小于4，直接返回，不进行后续处理
        if (size < 4) {
            return;
        }

        // 提取数据的第一个字节作为端口状态
        byte state = data[0];
        // The chip type is detected again for every received packet, using the connection and
        // chipInfo's identifier, so setChipInfo must have run before data arrives. The size check
        // above keeps this read of data[1] and the later read of data[size - 1] inside the array.
        ChipType type = ChipDetector.detectChip(connection, chipInfo.getDevice());
        // On CH344L, a packet whose first byte is nonzero is dropped, and otherwise the status
        // code comes from the second byte. CH344Q always takes it from the second byte, and every
        // other chip type keeps the first byte.
        if (type == ChipType.CHIP_CH344L) {
            if (state != 0x00) {
                return;
            }
            state = (data[1]);
        } else if (type == ChipType.CHIP_CH344Q) {
            state = (data[1]);
        }
        // 根据端口状态进行不同的逻辑处理
        if (state == 8) {
            // 取最后一个字节取反后的低4位作为控制信息
            byte control = (byte) (((~data[size - 1]) & MASK_LOW4));

            // 检查状态缓存中是否已存在此端口的状态
            if (statusCache.containsKey(portNum)) {
                // 从缓存中获取该端口的先前状态
                Byte last = statusCache.get(portNum);
                // 如果状态存在且与当前状态相同，则不进行更新
                if (last != null && last == control) {
                    return;
                }
            }

            // 更新状态：记录当前端口状态信息到缓存
            statusCache.put(portNum, control);
            // The cache is written before the listener runs, so if the callback throws, the same
            // value still counts as reported on the next packet. The first state-8 packet for a
            // port is always reported, because no cache entry exists yet.
            LogUtil.logDebug("---changed!");

            // 计算各控制位状态
            boolean d_s_r_state = (control & BIT_8) != 0;
            // Because of the inversion, a bit that is clear in the last byte reads as set here.
            // Example: last byte 0x0A becomes 0xF5 after ~ and is masked to 0x05, so s_i_state
            // (BIT_1) and d_c_r_state (BIT_4) are true, and c_s_r and d_s_r_state are false. The
            // mask keeps control in 0..15 whatever the sign of the byte.
            boolean c_s_r = (control & BIT_2) != 0;
            boolean s_i_state = (control & BIT_1) != 0;
            boolean d_c_r_state = (control & BIT_4) != 0;

            // 回调控制线路状态变化通知外部监听器
            listener.onModemStatusChanged(portNum, d_s_r_state, c_s_r, s_i_state, d_c_r_state);
        } else if (state == 2) {
            // 记录数据溢出到端口状态
            addOverrun(portNum);
            // 通知外部监听器数据溢出发生
            listener.onOverrunError(portNum);
        } else if (state == 4) {
            // 记录奇偶校验错误到端口状态
            addParity(portNum);
            // 通知外部监听器奇偶校验错误发生
            listener.onParityError(portNum);
        } else if (state == 0x44) {
            // 记录数据帧错误到端口状态
            addFrame(portNum);
            // 通知外部监听器数据帧错误发生
            listener.onFrameError(portNum);
        } else {
            // Any other status code is only logged: no counter changes and the listener is not
            // called.
            LogUtil.logDebug("unknown status");
        }
    }

    /**
     * 检查设备是否兼容
     *
     * @param connection USB设备连接对象，用于与设备通信
     * @param device     USB设备对象
     * @return 固定返回true
     */
    @Override
    public boolean isDeviceCompatible(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device) {
        // Every device is accepted without querying it.
        return true;
    }

    /**
     * 设置流控制
     *
     * @param connection USB设备连接对象
     * @param portNum    端口号
     * @param state      流控制状态
     * @return 固定返回true
     */
    @Override
    public boolean setFlowControl(@NonNull UsbDeviceConnection connection, int portNum, boolean state) {
        // Nothing is sent to the device; state is ignored and success is always reported.
        return true;
    }

    /**
     * 配置线路参数
     *
     * @param connection USB设备连接对象
     * @param device     USB设备对象
     * @param portNum    端口号
     * @param baudRate   波特率
     * @param dataBit    数据位
     * @param stopBit    停止位
     * @param parityBit  奇偶校验位
     * @param dtr        数据终端准备
     * @return 一个布尔值，表示线路参数配置是否成功
     */
    @Override
    public boolean configureLine(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int portNum, int baudRate, int dataBit, int stopBit, int parityBit, boolean dtr) {
        // Unlike the other chipInfo-dependent methods, a missing chip info here is logged and
        // reported as false rather than thrown.
        if (chipInfo == null) {
            LogUtil.logDebug("this chip information is null,invoker method getChipInformation firstly?");
            return false;
        }
        return UsbSerialUtils.setSerialParams(connection, device, portNum, baudRate, dataBit, stopBit, parityBit, dtr, chipInfo);
    }

    /**
     * 根据错误类型获取错误计数
     *
     * @param portNum      端口号
     * @param errorType    错误类型
     * @return 错误计数，如果错误类型为空则返回-1，未知类型返回-2
     */
    @Override
    public int getBufferSize(int portNum, ErrorType errorType) {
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
        // Reached for any non-null error type other than the three counted ones.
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
        // This and every GPIO method below throw ChipException until setChipInfo has been called.
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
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
        // Returns the pin count taken from chipInfo alone; the connection is not used.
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
        return ChipGpio.listGpios(connection, chipInfo);
    }

    /**
     * 配置GPIO
     *
     * @param connection 与设备连接的对象，用于发送控制命令。
     * @param gpioIndex     GPIO引脚号。
     * @param level        GPIO是否开启。
     * @param lineDirection        GPIO引脚方向。
     * @return 如果配置成功则返回true，否则返回false。
     */
    @Override
    public boolean configureRegister(UsbDeviceConnection connection, int gpioIndex, boolean level, GpioDirection lineDirection) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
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
        // statusCache is not cleared here, so after a new chip info a port whose line state has
        // not changed is not reported again.
        this.chipInfo = mChipInfo;
        this.initStates(mChipInfo.getPortCount());
    }

    /**
     * 设置回调监听器
     * <p>
     * 该方法用于设置状态变化的回调监听器。
     *
     * @param listener 实现 SerialEventListener 接口的对象。
     */
    @Override
    public void setCallback(SerialEventListener listener) {
        // Null is accepted. onDataReceived then drops every packet, error statuses included, so
        // the overrun, parity and frame counters stay unchanged as well.
        this.listener = listener;
    }

    /**
     * 检查芯片是否支持GPIO
     *
     * @param connection USB设备连接对象，用于与设备进行通信。
     * @return 返回芯片是否支持GPIO。
     */
    @Override
    public boolean checkInitialized(UsbDeviceConnection connection) throws Exception {
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        return ChipGpio.supportsGpio(chipInfo);
    }
}
