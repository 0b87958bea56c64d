/*
 * Opens a USB serial chip and runs its data paths. open() claims the chip's interfaces and picks a
 * SerialDriver. It gives each port a 4 MiB receive buffer and a lock object, then starts ReadLoop,
 * a UsbReadLoop given the transfer queue and readCallback, RequestFeeder and one UsbWriteLoop per
 * endpoint group on a thread pool. Bulk data reaching readCallback goes to dataListener if set,
 * otherwise into the port buffer that the read methods drain under bufferLock. Control and GPIO
 * calls pass the connection to chipDriver and need a successful open(); close() undoes it.
 */
package app.usb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbManager;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import titleBar.DataCallback;
import callback.SerialEventListener;
import driver.SerialDriver;
import error.ErrorType;
import usb.gpio2.ChipGpio;
import usb.gpio2.GpioConfig;
import usb.gpio2.GpioDirection;
import usb.gpio2.GpioInfo;
import usb.gpio.ChipGpio2;
import chip.ChipInfo;
import app.usb.driver.ChipDetector;
import app.usb.driver.DriverFactory;
import app.usb.driver.EndpointFinder;
import state.DeviceStateManager;
import state.SerialStateManager;
import status.ChannelStatus;
import usbexc.ChipException;
import usbexc.StateException;
import app.codec.ByteUtil;
import app.codec.LogUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class UsbSerialDevice {
    /**
     * Per-port receive buffer capacity of 4,194,304 bytes; allocateBuffers reads it, so a change
     * affects only devices opened afterwards.
     */
    public static int bufferSize = 4096 * 1024;
    public ThreadPoolExecutor executor;
    public UsbDevice device;
    public ChipInfo serialInfo;
    public UsbManager usbManager;
    public UsbDeviceConnection connection;
    /**
     * Port index to receive buffer. Between calls each buffer stays in fill mode: position is the
     * count of unread bytes, which start at index 0, and every read flips, copies and compacts to
     * restore this.
     */
    public HashMap<Integer, ByteBuffer> deviceBuffers;
    public boolean opened = false;
    /**
     * Port index to the UsbWriteLoop bound to that group's bulk-out endpoint; writeToPort queues
     * data into it.
     */
    public HashMap<Integer, UsbWriteLoop> portReaders;
    /**
     * Port index to the object that storeData notifies after each store and that readWithWait
     * waits on.
     */
    public HashMap<Integer, Object> bufferMonitors;
    /**
     * Fair lock around every put, flip and compact on the port buffers, so a store and a read
     * never interleave on a buffer's position.
     */
    public Lock bufferLock = new ReentrantLock(true);
    public DataCallback dataListener;
    public SerialEventListener statusListener;
    public SerialDriver chipDriver = null;

    public RequestPool requestPool;
    public TransferQueue dataSink;
    public ReadLoop writer;
    public UsbReadLoop reader;
    public RequestFeeder refiller;


    public UsbSerialDevice(@NonNull UsbManager usbManager, @NonNull UsbDevice device) {
        this.device = device;
        this.usbManager = usbManager;
        this.deviceBuffers = new HashMap<>();
        this.bufferMonitors = new HashMap<>();
        this.portReaders = new HashMap<>();

        this.requestPool = new RequestPool();
        this.dataSink = new TransferQueue();
    }

    public UsbDevice getDevice() {
        return device;
    }

    public ChipInfo getSerialInfo() {
        return serialInfo;
    }

    public UsbManager getUsbManager() {
        return usbManager;
    }

    public UsbDeviceConnection getConnection() {
        return connection;
    }

    /**
     * Any failure after openDevice closes the connection through closeOnFail and throws
     * ChipException. Buffers and monitors are allocated before the loops start because storeData
     * silently drops data for a port without a buffer.
     */
    public void open() throws ChipException {
        connection = usbManager.openDevice(device);
        if (connection == null) {
            throw new ChipException("open device fail");
        }

        serialInfo = DriverFactory.openDriver(connection, device);
        if (serialInfo == null) {
            throw closeOnFail("the chip contains incorrect interface or endpoint");
        }

        // Claiming with force true disconnects a kernel driver if needed; the interrupt interface
        // is claimed only when the group has one.
        for (ChipInfo.EndpointGroup group : serialInfo.getEndpointGroups()) {
            if (group.getIntInterface() != null) {
                if (!connection.claimInterface(group.getIntInterface(), true)) {
                    throw closeOnFail("claimInterface IntUsbInterface fail");
                }
            }
            if (!connection.claimInterface(group.getBulkInterface(), true)) {
                throw closeOnFail("claimInterface BulkUsbInterface fail");
            }
        }

        chipDriver = DriverFactory.createDriver(serialInfo.getChipType());
        if (chipDriver == null) {
            throw closeOnFail("fail to get matched serial port!");
        }
        chipDriver.setChipInfo(serialInfo);
        chipDriver.setCallback(statusCallback);
        ChipGpio.initPinTables();
        if (!chipDriver.isDeviceCompatible(connection, device)) {
            throw closeOnFail("init chip fail!");
        }

        DeviceStateManager.getInstance().register(device, serialInfo.getPortCount());

        SerialStateManager.getInstance().register(device, serialInfo.getPortCount());

        allocateBuffers(serialInfo);
        allocateMonitors(serialInfo);

        // A core size of portCount + 3 lets the three loops, and with one endpoint group per port
        // each UsbWriteLoop, start on their own threads at once. That matters because each task
        // holds its thread until stopped. A rejected task is only logged and never runs.
        executor = new ThreadPoolExecutor(
                serialInfo.getPortCount() + 3,
                serialInfo.getPortCount() + 4,
                5L,
                TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(8),
                Executors.defaultThreadFactory(),
                new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                        LogUtil.logDebug("Thread pool reject!");
                    }
                }
        );
        // Constructing the ReadLoop already initializes and queues all IN requests; its run() then
        // collects them.
        writer = new ReadLoop(serialInfo.getChipType(), connection, dataSink, requestPool, serialInfo.getEndpointGroups());
        executor.execute(writer);

        reader = new UsbReadLoop(dataSink, readCallback);
        executor.execute(reader);

        refiller = new RequestFeeder(requestPool);
        executor.execute(refiller);

        for (ChipInfo.EndpointGroup group : serialInfo.getEndpointGroups()) {
            UsbWriteLoop portReader = new UsbWriteLoop(connection, group.getBulkOutEndpoint());
            executor.execute(portReader);
            portReaders.put(group.getPortIndex(), portReader);
            LogUtil.logDebug("串口读取任务:" + group.getPortIndex());
        }

        opened = true;
    }

    /**
     * Closes and clears the connection and returns the exception for the caller to throw, so each
     * failure in open() is a single throw.
     */
    private ChipException closeOnFail(String message) {
        connection.close();
        connection = null;
        return new ChipException(message);
    }

    /**
     * Callback handed to UsbReadLoop: it maps each endpoint to a port index through serialInfo,
     * and endpoints with no index are logged and dropped.
     */
    public final UsbReadLoop.TransferListener readCallback = new UsbReadLoop.TransferListener() {
        @Override
        public void onBulkData(UsbEndpoint endpoint, byte[] data, int length) {
            int serialNumber = EndpointFinder.findInterfaceIndex(serialInfo, endpoint);
            if (serialNumber < 0) {
                LogUtil.logDebug("invalid serialNumber " + serialNumber);
                return;
            }
            // For such drivers wrapBuffer turns the raw transfer into the bytes to deliver. A null
            // result means nothing is delivered; otherwise the length becomes limit minus position
            // of the returned buffer.
            if (chipDriver.isSpecialInit()) {
                ByteBuffer byteBuffer = chipDriver.wrapBuffer(data, length);
                if (byteBuffer == null) {
                    return;
                }
                length = byteBuffer.limit() - byteBuffer.position();
                data = byteBuffer.array();

                // A set dataListener takes the bytes directly, so the port buffer and the read
                // methods never see them.
                if (dataListener != null) {
                    dataListener.onData(serialNumber, data, length);
                } else {
                    storeData(serialNumber, data, length);
                }
            } else {

                if (dataListener != null) {
                    dataListener.onData(serialNumber, data, length);
                } else {
                    storeData(serialNumber, data, length);
                }
            }

        }

        @Override
        public void onInterruptData(UsbEndpoint endpoint, byte[] data, int length) {
            int serialNumber = EndpointFinder.findInterfaceIndex(serialInfo, endpoint);
            if (serialNumber < 0) {
                LogUtil.logDebug("invalid serialNumber " + serialNumber);
                return;
            }
            // Interrupt-endpoint data goes to the driver, never into the port buffers.
            if (EndpointFinder.hasInputEndpoint(serialInfo, endpoint)) {
                LogUtil.logDebug("receive from IntEndpoint " + serialNumber + " :" + ByteUtil.bytesToHex(data, length));
                chipDriver.onDataReceived(connection, serialNumber, data, length);
            }
        }
    };

    /**
     * Forwards the driver's line and modem events to statusListener. With no listener set they are
     * dropped, though modem changes are still logged.
     */
    public final SerialEventListener statusCallback = new SerialEventListener() {
        @Override
        public void onOverrunError(int serialNumber) {
            if (statusListener != null) {
                statusListener.onOverrunError(serialNumber);
            }
        }

        @Override
        public void onModemStatusChanged(int serialNumber, boolean isDCDRaised, boolean isDSRRaised, boolean isCTSRaised, boolean isRINGRaised) {
            LogUtil.logDebug(String.format(Locale.getDefault(), "serialNumber: %d ---isDCDRaised: %b,isDSRRaised: %b,isCTSRaised %b,isRINGRaised: %b"
                    , serialNumber, isDCDRaised, isDSRRaised, isCTSRaised, isRINGRaised));
            if (statusListener != null) {
                statusListener.onModemStatusChanged(serialNumber, isDCDRaised, isDSRRaised, isCTSRaised, isRINGRaised);
            }
        }

        @Override
        public void onParityError(int serialNumber) {
            if (statusListener != null) {
                statusListener.onParityError(serialNumber);
            }
        }

        @Override
        public void onFrameError(int serialNumber) {
            if (statusListener != null) {
                statusListener.onFrameError(serialNumber);
            }
        }
    };

    public boolean isOpen() {
        return opened;
    }

    public boolean isReady() throws Exception {
        return chipDriver.checkInitialized(connection);
    }

    /**
     * Returns whatever the driver's getBaudRate reports for this connection.
     */
    public int getPortCount() throws Exception {
        return chipDriver.getBaudRate(connection);
    }

    /**
     * Unread byte count is the buffer position; -1 means the port index has no buffer.
     */
    public int getAvailableBytes(int serialNumber) {
        ByteBuffer byteBuffer = deviceBuffers.get(serialNumber);
        if (byteBuffer == null) {
            LogUtil.logDebug("未找到对应的设备缓冲区");
            return -1;
        }
        return byteBuffer.position();
    }

    public int setConfig(int serialNumber, ErrorType config) {
        return chipDriver.getBufferSize(serialNumber, config);
    }

    /**
     * Writes through the driver directly, while writeToPort queues data for the port's
     * UsbWriteLoop; throws when no connection exists.
     */
    public int write(int serialNumber, byte[] data, int timeout, int lineCoding) throws Exception {
        if (connection == null) {
            throw new ChipException("the device isn't opened");
        }
        return chipDriver.writeBulk(connection, serialNumber, data, timeout, lineCoding);
    }

    /**
     * Only valid after open() succeeded, since the loops and the executor are used without null
     * checks. shutdown() interrupts nothing, so the 500 ms pause gives the loops time to leave
     * their waits before the queue is emptied, pooled requests are closed and the connection is
     * closed. ReadLoop waits up to 100 ms per round and backs off up to 100 ms.
     */
    public void close() {
        for (UsbWriteLoop port : portReaders.values()) {
            if (port != null) {
                port.stop();
            }
        }
        portReaders.clear();
        writer.stop();
        reader.stop();
        refiller.stop();
        executor.shutdown();

        SystemClock.sleep(500);
        dataSink.clear();
        requestPool.clear();

        connection.close();
        opened = false;
        // Drops any chip entries cached for this device in both helpers.
        ChipGpio2.evictCachedChip(device);
        ChipDetector.evictCachedChip(device);

    }


    /**
     * Unknown port indices throw StateException instead of being ignored.
     */
    public void writeToPort(int serialNumber, byte[] data) throws StateException {
        UsbWriteLoop port = portReaders.get(serialNumber);
        if (port != null) {
            port.enqueue(data);
        } else {
            throw new StateException("serial number error");
        }

    }

    /**
     * Appends received bytes under bufferLock, and also inside the port's monitor when one exists,
     * so notifyAll can wake readWithWait. A full buffer is cleared, discarding all unread bytes;
     * otherwise whatever does not fit is dropped. Example: at position 4,194,300 with 10 new
     * bytes, 4 are stored and 6 dropped, and the next call finds remaining 0 and clears the
     * buffer.
     */
    public final void storeData(int serialNumber, byte[] data, int lengt) {
        ByteBuffer byteBuffer = deviceBuffers.get(serialNumber);
        if (byteBuffer == null) {
            return;
        }
        try {
            bufferLock.lock();
            Object bufferMonitor = bufferMonitors.get(serialNumber);
            if (bufferMonitor != null) {
                synchronized (bufferMonitor) {
                    if (byteBuffer.remaining() == 0) {
                        ((Buffer) byteBuffer).clear();
                        LogUtil.logInfo("no enough buffer,clear buffer!");
                    }
                    if (byteBuffer.remaining() >= lengt) {
                        byteBuffer.put(data, 0, lengt);
                        LogUtil.logDebug("放入缓冲区");
                    } else {
                        byteBuffer.put(data, 0, byteBuffer.remaining());
                        LogUtil.logInfo("no enough buffer,drop some data!");
                    }
                    bufferMonitor.notifyAll();
                }

            } else {
                if (byteBuffer.remaining() == 0) {
                    ((Buffer) byteBuffer).clear();
                    LogUtil.logInfo("no enough buffer,clear buffer!");
                }
                if (byteBuffer.remaining() >= lengt) {
                    byteBuffer.put(data, 0, lengt);
                } else {
                    byteBuffer.put(data, 0, byteBuffer.remaining());
                    LogUtil.logInfo("no enough buffer,drop some data!");
                }
            }
        } finally {
            bufferLock.unlock();
        }
    }

    /**
     * Same store rules as storeData but without notifying the monitor, so a readWithWait caller is
     * not woken by it.
     */
    public final void bufferData(int serialNumber, byte[] data, int lengt) {
        ByteBuffer byteBuffer = deviceBuffers.get(serialNumber);
        if (byteBuffer == null) {
            return;
        }
        try {
            bufferLock.lock();
            if (byteBuffer.remaining() == 0) {
                ((Buffer) byteBuffer).clear();
                LogUtil.logInfo("no enough buffer,clear buffer!");
            }
            if (byteBuffer.remaining() >= lengt) {
                byteBuffer.put(data, 0, lengt);
            } else {
                byteBuffer.put(data, 0, byteBuffer.remaining());
                LogUtil.logInfo("no enough buffer,drop some data!");
            }
        } finally {
            bufferLock.unlock();
        }
    }

    /**
     * Keys run from 0 to portCount − 1, and EndpointFinder's indices must fall in that range for
     * data to be stored. Four ports take 16 MiB of heap.
     */
    public final void allocateBuffers(ChipInfo deviceArg) {
        for (int i = 0; i < deviceArg.getPortCount(); i++) {
            ByteBuffer byteBuffer = ByteBuffer.allocate(bufferSize);
            deviceBuffers.put(i, byteBuffer);
        }

    }

    public final void allocateMonitors(ChipInfo deviceArg) {
        for (int i = 0; i < deviceArg.getPortCount(); i++) {
            Object monitor = new Object();
            bufferMonitors.put(i, monitor);
        }

    }

    /**
     * A non-null listener makes readCallback skip the port buffers; setting it back to null
     * resumes buffering.
     */
    public void setDataListener(DataCallback dataListener) {
        this.dataListener = dataListener;

    }

    public void setStatusListener(SerialEventListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * This and the following calls pass the current connection, and the device where the driver
     * takes it, to chipDriver and return its result unchanged; all of them need open() to have set
     * chipDriver.
     */
    public boolean configure(int serialNumber, int baudRate, int dataBit, int stopBit, int parity, boolean turnOnIntUsbInterface) {
        return chipDriver.configureLine(connection, device, serialNumber, baudRate, dataBit, stopBit, parity, turnOnIntUsbInterface);
    }

    public boolean setEnabled(int serialNumber, boolean isEnabled) {
        return chipDriver.setFlowControl(connection, serialNumber, isEnabled);
    }

    public boolean setModemFlag(int serialNumber, boolean isControl) throws Exception {
        return chipDriver.initPort(connection, device, serialNumber, isControl);
    }

    public boolean setChipFlag(int serialNumber, boolean enable) throws Exception {
        return chipDriver.setPortParams(connection, device, serialNumber, enable);
    }

    public boolean setControlFlag(int serialNumber, boolean isControl) throws Exception {
        return chipDriver.setLineState(connection, device, serialNumber, isControl);
    }

    public boolean setNotify(int serialNumber, boolean notify, GpioDirection direction) throws Exception {
        return chipDriver.configureRegister(connection, serialNumber, notify, direction);
    }

    public boolean setPortFilter(int serialNumber, GpioConfig gpioConfig) throws Exception {
        return chipDriver.writeLineConfig(connection, serialNumber, gpioConfig);
    }

    public List<GpioInfo> readRegisters() throws Exception {
        return chipDriver.readRegisters(connection);
    }

    public GpioConfig getStatus(int serialNumber) throws Exception {
        return chipDriver.getLineConfig(connection, serialNumber);
    }

    public GpioInfo getSerialParams(int serialNumber) throws Exception {
        return chipDriver.readRegister(connection, serialNumber);
    }

    /**
     * Results of -1, -2 and -3 become exceptions (unsupported, abnormal port, port not open); any
     * other value is returned.
     */
    public int getSerialBaud(int serialNumber) throws Exception {
        int ret = chipDriver.getPortStatus(connection, device, serialNumber);
        if (ret == -1) {
            throw new ChipException("the chip not support getSerialBaud");
        } else if (ret == -2) {
            throw new StateException("The serial port is abnormal");
        } else if (ret == -3) {
            throw new StateException("the serial port not open");
        }
        return ret;
    }

    /**
     * @return 频率读取结果
     * @throws ChipException 错误异常
     */
    public ChannelStatus getFrequency() throws ChipException {
        // Status -1 (unsupported) or -2 (read error) throws ChipException; any other status
        // returns the whole ChannelStatus.
        ChannelStatus frequencyReadBuffer = chipDriver.createReadBuffer(connection);
        int result = frequencyReadBuffer.getStatus();
        if (result == -1) {
            throw new ChipException("the chip not support getFrequency");
        } else if (result == -2) {
            throw new ChipException("get frequency error");
        }
        return frequencyReadBuffer;
    }


    /**
     * Blocks until exactly readLength bytes are collected, polling every 10 ms with no timeout;
     * interrupts are logged and the wait goes on. Example for readLength 10: 4 buffered bytes are
     * taken and 6 are still needed. A later pass finding 8 takes 6 and leaves 2, and the 4 + 6
     * bytes are returned merged.
     */
    public byte[] readBytes(int serialNumber, int readLength) throws ChipException {
        ByteBuffer byteBuffer = deviceBuffers.get(serialNumber);

        if (byteBuffer == null) {
            LogUtil.logDebug("未找到对应的设备缓冲区");
            throw new ChipException("no corresponding device buffer was found");
        }

        byte[] tempBuffer;
        byte[] result = null;
        for (; ; ) {
            int remain = byteBuffer.position();
            if (remain == 0) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    LogUtil.logDebug(e.getMessage());
                }
                continue;
            }
            if (remain >= readLength) {
                tempBuffer = drainBuffer(byteBuffer, readLength);
                if (result == null) {
                    return tempBuffer;
                }
                byte[] mergedArray = new byte[result.length + tempBuffer.length];
                System.arraycopy(result, 0, mergedArray, 0, result.length);
                System.arraycopy(tempBuffer, 0, mergedArray, result.length, tempBuffer.length);
                return mergedArray;
            } else {
                tempBuffer = drainBuffer(byteBuffer, remain);
                if (result == null) {
                    result = tempBuffer;
                } else {
                    byte[] mergedArray = new byte[result.length + tempBuffer.length];
                    System.arraycopy(result, 0, mergedArray, 0, result.length);
                    System.arraycopy(tempBuffer, 0, mergedArray, result.length, tempBuffer.length);
                    result = mergedArray;
                }
                readLength -= remain;
            }
        }
    }

    /**
     * 读取指定长度的数据；收到首批数据后，若超过超时时间仍未读满，则返回已读取的数据。
     */
    public byte[] readBytesWithTimeout(int serialNumber, int timeoutMillis, int readLength) throws ChipException {
        ByteBuffer byteBuffer = deviceBuffers.get(serialNumber);
        if (byteBuffer == null) {
            LogUtil.logDebug("未找到对应的设备缓冲区");
            throw new ChipException("no corresponding device buffer was found");
        }

        int remainLength = readLength;
        byte[] tempBuffer;
        byte[] result = null;
        // The timeout counts idle time since the last chunk. lastDataTime resets on each arrival,
        // and currentTime only advances after the first one, so before any data remainingTime
        // stays 0 and the call waits indefinitely. With timeout 100 and readLength 10, if 4 bytes
        // arrive and nothing else for 100 ms, those 4 are returned. A timeout of 0 or less returns
        // null without reading.
        long lastDataTime = 0;
        long currentTime = 0;
        while (timeoutMillis > remainingTime(lastDataTime, currentTime)) {
            int remain = byteBuffer.position();
            if (remain == 0) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    LogUtil.logDebug(e.getMessage());
                }
                if (lastDataTime != 0) {
                    currentTime = System.currentTimeMillis();
                }
                continue;
            }
            if (remain >= remainLength) {
                tempBuffer = drainBuffer(byteBuffer, remainLength);
                if (result == null) {
                    return tempBuffer;
                }
                // result plus the last chunk is exactly readLength bytes, because remainLength was
                // readLength minus result.length.
                byte[] mergedArray = new byte[readLength];
                System.arraycopy(result, 0, mergedArray, 0, result.length);
                System.arraycopy(tempBuffer, 0, mergedArray, result.length, tempBuffer.length);
                return mergedArray;
            }
            tempBuffer = drainBuffer(byteBuffer, remain);
            if (result == null) {
                result = tempBuffer;
            } else {
                byte[] mergedArray = new byte[result.length + tempBuffer.length];
                System.arraycopy(result, 0, mergedArray, 0, result.length);
                System.arraycopy(tempBuffer, 0, mergedArray, result.length, tempBuffer.length);
                result = mergedArray;
            }
            lastDataTime = System.currentTimeMillis();
            remainLength -= remain;
            currentTime = System.currentTimeMillis();
        }
        return result;
    }

    /**
     * Returns how far startTime lies after timePv, or 0 when it does not. The readers treat it as
     * elapsed milliseconds, and with both values still 0 it keeps their loops running.
     */
    public final long remainingTime(long timePv, long startTime) {
        if (timePv >= startTime) {
            return 0;
        } else {
            return startTime - timePv;
        }
    }

    /**
     * Returns every buffered byte as soon as any exist, polling every 10 ms, or null once
     * timeoutMillis has passed since the first poll. noDataStartTime is fixed on that first pass
     * and startTime moves after each sleep, so a 50 ms timeout allows about five polls. A timeout
     * of 0 or less returns null at once.
     */
    public byte[] readWithTimeout(int serialNumber, int timeoutMillis) throws ChipException {
        ByteBuffer byteBuffer = deviceBuffers.get(serialNumber);
        if (byteBuffer == null) {
            LogUtil.logDebug("未找到对应的设备缓冲区");
            throw new ChipException("no corresponding device buffer was found");
        }

        byte[] temp;
        long noDataStartTime = 0;
        long startTime = 0;
        while (timeoutMillis > remainingTime(noDataStartTime, startTime)) {
            int remain = byteBuffer.position();
            if (noDataStartTime == 0) {
                noDataStartTime = System.currentTimeMillis();
            }
            if (remain != 0) {
                LogUtil.logDebug("position:" + remain);
                temp = drainBuffer(byteBuffer, remain);
                return temp;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                LogUtil.logDebug(e.getMessage());
            }
            startTime = System.currentTimeMillis();
        }
        return null;
    }


    /**
     * Waits only when the buffer is empty, on the port's monitor for up to milliTime ms;
     * storeData's notifyAll ends the wait early. It then returns all buffered bytes, or null if
     * still empty, interrupted or the port is unknown. milliTime 0 makes Object.wait block until
     * notified.
     */
    public byte[] readWithWait(int serialNumber, int milliTime) {
        ByteBuffer byteBuffer = deviceBuffers.get(serialNumber);
        byte[] result = null;
        if (byteBuffer == null) {
            LogUtil.logDebug("未找到对应的设备缓冲区");
            return result;
        }
        if (byteBuffer.position() == 0) {
            Object bufferMonitor = bufferMonitors.get(serialNumber);
            if (bufferMonitor == null) {
                return result;
            }
            synchronized (bufferMonitor) {
                try {
                    bufferMonitor.wait(milliTime);
                } catch (InterruptedException e) {
                    return result;
                }
            }

        }
        if (byteBuffer.position() == 0) {
            return result;
        }
        try {
            bufferLock.lock();
            result = new byte[byteBuffer.position()];
            ((Buffer) byteBuffer).flip();
            byteBuffer.get(result);
            byteBuffer.compact();

        } finally {
            bufferLock.unlock();
        }
        return result;
    }

    /**
     * Polls about once per millisecond for at most timeout rounds until dataCount bytes are
     * buffered, then returns everything buffered, which may be more: dataCount 8 with 12 buffered
     * returns 12. Returns null on time-out, on an unknown port, or when timeout is 0 or less.
     */
    public byte[] readUntil(int serialNumber, int dataCount, int timeout) {
        ByteBuffer byteBuffer = deviceBuffers.get(serialNumber);
        byte[] result = null;
        if (byteBuffer == null) {
            LogUtil.logDebug("未找到对应的设备缓冲区");
            return result;
        }
        int count = timeout;

        while (true) {
            if (count-- <= 0) {
                return result;
            }
            if (byteBuffer.position() >= dataCount) {
                break;
            }
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }


        try {
            bufferLock.lock();
            result = new byte[byteBuffer.position()];
            ((Buffer) byteBuffer).flip();
            byteBuffer.get(result);
            byteBuffer.compact();

        } finally {
            bufferLock.unlock();
        }
        return result;
    }

    /**
     * Non-blocking: returns all buffered bytes, or null when there are none or the port is
     * unknown.
     */
    public byte[] readAvailable(int serialNumber) {
        ByteBuffer byteBuffer = deviceBuffers.get(serialNumber);
        byte[] result = null;
        if (byteBuffer == null) {
            LogUtil.logDebug("未找到对应的设备缓冲区");
            return result;
        }
        if (byteBuffer.position() == 0) {
            return result;
        }
        try {
            bufferLock.lock();
            result = new byte[byteBuffer.position()];
            ((Buffer) byteBuffer).flip();
            byteBuffer.get(result);
            byteBuffer.compact();

        } finally {
            bufferLock.unlock();
        }
        return result;
    }

    /**
     * Removes the first lengt bytes under bufferLock: flip exposes the unread bytes from index 0,
     * get copies lengt of them, and compact moves the rest to the front so position again counts
     * unread bytes. Position 10 with lengt 4 returns bytes 0–3 and leaves position 6. A lengt
     * above the position makes get throw BufferUnderflowException.
     */
    public final byte[] drainBuffer(ByteBuffer byteBuffer, int lengt) {
        byte[] result;
        try {
            bufferLock.lock();
            result = new byte[lengt];
            ((Buffer) byteBuffer).flip();
            byteBuffer.get(result, 0, lengt);
            byteBuffer.compact();

        } finally {
            bufferLock.unlock();
        }
        return result;
    }
}
