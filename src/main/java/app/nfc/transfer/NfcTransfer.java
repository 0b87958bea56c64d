/*
 * Runs a packetised write-then-read exchange with a microcontroller reached through an NFC-A tag,
 * keeping all progress in static fields. A start method (single, multiple or file write) splits
 * hex data into fixed 58-byte packets on a new thread and frames each one. sendNextPacket waits
 * for direct mode, sends a packet and calls processOrderResponse, which polls the status byte,
 * reads the 64-byte reply, parses it with parseMucOrder and then advances, reads again or posts a
 * failure. Results are posted to a main-looper Handler created by initTag, which forwards them to
 * the registered ResultCallback. initTag must run first, because setConnected uses the handler
 * without a null check.
 */
package app.nfc.transfer;

import android.nfc.Tag;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;
import model.OrderResult;
import model.Packet;
import model.PacketGroup;

/**
 * Every member is static, so one transfer state exists per process; starting any write clears the
 * mode flags and replaces the packet lists and counters left by the previous one.
 */
public class NfcTransfer {

    /**
     * Callbacks run on the main looper, because only the Handler built in initTag invokes them,
     * even though the sending runs on worker threads.
     */
    public interface ResultCallback {

        /**
         * Receives statusText as built by readNfcStatus: the first response byte in hex, followed
         * by the status byte.
         */
        void applyStatusText(String statusText);

        /**
         * Indexes arrive exactly as stored and are zero-based. They are incremented before
         * WRITE_PROGRESS is posted, so after the last packet of a group packetIndex equals
         * packetCount, and after the last group groupIndex equals groupCount.
         */
        void applyProgress(int groupIndex, int groupCount, int packetIndex, int packetCount);

        /**
         * On success hexData is every chunk in receivedData joined in arrival order. On failure it
         * is an empty string, never null.
         */
        void applyCompletedData(String source, String hexData);

        /**
         * Called whenever setConnected or notifyNfcStatus posts NFC_STATUS, with the value of
         * connected at the moment the message is handled.
         */
        void applyConnectedChanged(boolean isConnected);
    }

    /**
     * While this is null the handler still receives and logs messages but reports nothing.
     */
    public static ResultCallback listener;

    // 成功状态码
    // 读完成
    public static final int RESULT_NONE = 6000;
    // 没有更多数据
    public static final int RESULT_OK_NO_MORE = 6001;
    // 还有更多数据
    public static final int RESULT_OK_HAVE_MORE = 6002;
    // 失败状态码
    // 状态错误
    public static final int RESULT_STATUS_INVALID = 6003;
    // 单片机CRC错误
    public static final int RESULT_CRC_ERROR = 6004;
    // APP CRC 失败
    public static final int RESULT_APP_CRC_FAIL = 6005;
    // 单片机状态错误
    public static final int RESULT_MUC_STATUS_FAIL = 6006;
    // mcu回应错误
    public static final int RESULT_RESPONSE_ERROR = 6007;
    // app未发现tagRecord无法发送命令
    public static final int RESULT_SEND_FAILED = 6008;
    // app标签连接断开，未发现tagRecord
    public static final int RESULT_STOPPED = 6009;
    // 直通模式未开启
    public static final int RESULT_DIRECT_MODE_OFF = 6010;

    // 消息标记
    //单包写成功结果通知
    public static final int WRITE_SINGLE_SUCCESS = 1001;
    //单包写失败结果通知
    public static final int WRITE_SINGLE_FAILED = 1002;
    //多包写成功结果通知
    public static final int WRITE_MULTIPLE_SUCCESS = 2001;
    //多包写失败结果通知
    public static final int WRITE_MULTIPLE_FAILED = 2002;
    //返回的NFC状态
    public static final int NFC_STATUS = 3001;
    //返回的分包进度
    public static final int WRITE_PROGRESS = 3002;
    //返回的读写提示状态
    public static final int READ_STATUS = 3003;

    //----------------参数设置--------------------------
    // 默认重试次数
    public static int maxRetry = 2;
    // 自定义延时
    public static int shortDelay = 20;//发送数据间隔
    // 自定义延时，读状态前使用
    public static int mediumDelay = 50;
    // 自定义延时
    public static int longDelay = 100; // 失败时间隔

    // UI 相关开关
    public static boolean toastEnabled = true; // 是否显示 Toast

    /**
     * Holds the placeholder until the first successful readNfcStatus replaces it.
     */
    public static String statusText = "--";
    // 当前 NFC 标签
    public static Tag tag;
    // 标签是否连接
    public static boolean connected;
    // NFC 状态消息接收器
    public static Handler handler;
    // 当前待发送的数据包列表
    public static List<Packet> currentPackets = new ArrayList<>();
    // 大包数据
    public static List<PacketGroup> orderGroups = new ArrayList<>();
    //返回数据缓存
    public static List<String> receivedData = new ArrayList<>();
    //完整数据来源
    public static String orderSource = "";
    // 当前小包编号
    public static int smallPacketIndex;
    // 总小包数量
    public static int totalSmallPackets;
    // 当前大包编号
    public static int groupIndex;
    // 总大包数量
    public static int totalGroups;
    // 每个大包可装字节数
    public static int bytesPerPacket = 0;
    //读单片机状态循环次数控制
    public static int readRetry = 0;
    //单片机存储有效数据
    public static boolean readOkFlag = false;
    //直通模式已就绪
    public static boolean directModeOn = false;
    // 重试次数
    public static int singleWriteRetry = 0;
    //快速读取重试次数
    public static int fastReadRetry = 0;
    //单包发送状态码代码
    public static boolean singleWriteStatusFlag = false;
    //单包发送订单指令代码
    public static boolean singleWriteFlag = false;
    //大包数据发送订单代码
    public static boolean writeFileFlag = false;
    //多包数据发送订单代码
    public static boolean multipleWriteFlag = false;

    //单个数据包的有效数据长度 58 字节
    public static int packetSize = 65 - 2 - 4 - 1;

    /**
     * Runs before every status read, so a true left over from an earlier read cannot survive.
     * readNfcStatus then sets at most one of the two flags from the new status byte.
     */
    public static void clearStatusFlags() {
        readOkFlag = false;
        directModeOn = false;
    }

    //----------------参数设置--------------------------

    // 初始化标签并创建主线程消息接收器
    public static void initTag(Tag tagRecord) {
        // Every transceive in this class uses this tag; a null tag makes the senders and readers
        // mark the link as disconnected or return early.
        tag = tagRecord;
        // Posting to a main-looper Handler lets the worker threads report back without touching UI
        // objects directly. A new Handler replaces the old one on each initTag call.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message message) {
                // Only the four write results and NFC_STATUS produce a log line; progress and
                // status messages fall to the default case.
                logWriteResult(message.what);
                switch (message.what) {
                    // Also posted by publishOrderData. Joining the chunks here means a reply
                    // spread over several RESULT_OK_HAVE_MORE reads reaches the listener as one
                    // string.
                    case NfcTransfer.WRITE_SINGLE_SUCCESS: {
                        // 单包写成功，返回数据
                        if (listener != null) {
                            StringBuilder result = new StringBuilder();
                            // getReceivedData returns a raw List, so each element is cast back to
                            // the String that processOrderResponse or publishOrderData stored.
                            for (Object data : NfcTransfer.getReceivedData()) {
                                result.append((String) data);
                            }
                            listener.applyCompletedData(NfcTransfer.getOrderSource(), result.toString());
                        }
                        break;
                    }
                    case NfcTransfer.WRITE_SINGLE_FAILED: {
                        // 单包写失败
                        if (listener != null) {
                            listener.applyCompletedData(NfcTransfer.getOrderSource(), "");
                        }
                        break;
                    }
                    // The mode flag is checked when the message is handled, not when it is posted.
                    // If a new single or file write resets the flags in between, this success is
                    // not reported.
                    case NfcTransfer.WRITE_MULTIPLE_SUCCESS: {
                        // 多包写成功
                        if (isMultipleWrite()) {
                            if (listener != null) {
                                StringBuilder result = new StringBuilder();
                                for (Object data : NfcTransfer.getReceivedData()) {
                                    result.append((String) data);
                                }
                                // 返回合并后的数据
                                listener.applyCompletedData(NfcTransfer.getOrderSource(), result.toString());
                            }
                        }
                        break;
                    }
                    case NfcTransfer.WRITE_MULTIPLE_FAILED: {
                        // 多包写失败
                        if (listener != null) {
                            listener.applyCompletedData(NfcTransfer.getOrderSource(), "");
                        }
                        break;
                    }
                    // Reads connected at handling time, so several quick changes can report the
                    // same final value more than once.
                    case NfcTransfer.NFC_STATUS:
                        if (listener != null) {
                            listener.applyConnectedChanged(isConnected());
                        }
                        break;
                    // Pulls the four counters at handling time, not at posting time, so a fast
                    // sender may already have moved past the values that triggered this message.
                    case NfcTransfer.WRITE_PROGRESS:
                        if (listener != null) {
                            listener.applyProgress(
                                    NfcTransfer.getGroupIndex(),
                                    NfcTransfer.getTotalGroups(),
                                    NfcTransfer.getPacketIndex(),
                                    NfcTransfer.getTotalPackets()
                            );
                        }
                        break;
                    // statusText is read here on the main thread after readNfcStatus has written
                    // it on the worker thread.
                    case NfcTransfer.READ_STATUS:
                        // 单片机状态
                        if (listener != null) {
                            listener.applyStatusText(getStatusText());
                            Timber.e(NfcTransfer.getStatusText());
                        }
                        break;
                }
            }
        };
        // Must follow the handler assignment, because setConnected posts NFC_STATUS through
        // handler at once.
        setConnected(true);
    }

    /**
     * Clears all four mode flags. Each start method calls it and then sets exactly one flag. The
     * argument is only logged.
     */
    public static void resetWriteState(String tag) {
        singleWriteStatusFlag = false;
        writeFileFlag = false;
        multipleWriteFlag = false;
        singleWriteFlag = false;
        Timber.e(tag + "");
    }

    /**
     * The message type depends only on singleWriteFlag, so multiple and file writes, and the case
     * where no mode is set, all report WRITE_MULTIPLE_FAILED.
     */
    public static void sendWriteFailed() {
        if (handler != null) {
            if (singleWriteFlag) {
                if (handler != null) {
                    handler.sendMessage(handler.obtainMessage(WRITE_SINGLE_FAILED, null));
                }
            } else {
                if (handler != null) {
                    handler.sendMessage(handler.obtainMessage(WRITE_MULTIPLE_FAILED, null));
                }
            }
        }
    }

    /**
     * Prints one-based positions; for example smallPacketIndex 2 with totalSmallPackets 5 logs
     * 3/5. The group line appears only in multiple or file mode.
     */
    public static void logPacketProgress() {
        Timber.e("////////////////////////////////////////////////");
        if (writeFileFlag || multipleWriteFlag) {
            Timber.e("大包发送包序号/总包数=" + (groupIndex + 1) + "/" + totalGroups);
        }
        Timber.e("小包发送包序号/总包数=" + (smallPacketIndex + 1) + "/" + totalSmallPackets);
    }

    /**
     * Logging only, for the message codes handled in initTag. It has no effect on flow.
     */
    public static void logWriteResult(int resultCode) {
        switch (resultCode) {
            case WRITE_SINGLE_SUCCESS:
                Timber.e("结果:WRITE_SINGLE_SUCCESS");
                break;
            case WRITE_SINGLE_FAILED:
                Timber.e("结果:WRITE_SINGLE_FAILED");
                break;
            case WRITE_MULTIPLE_SUCCESS:
                Timber.e("结果:WRITE_MULTIPLE_SUCCESS");
                break;
            case WRITE_MULTIPLE_FAILED:
                Timber.e("结果:WRITE_MULTIPLE_FAILED");
                break;
            case NFC_STATUS:
                Timber.e("结果:BACK_NFC_STATUS");
                break;
            default:
                break;
        }
    }

    /**
     * Dumps the four mode flags. processOrderResponse calls it after parsing, so the log shows
     * which branch the switch below will take.
     */
    public static void logWriteFlags() {
        Timber.e("isSingleWriteStatus=" + singleWriteStatusFlag);
        Timber.e("isWriteFile=" + writeFileFlag);
        Timber.e("isMultipleWrite=" + multipleWriteFlag);
        Timber.e("isSingleWrite=" + singleWriteFlag);
    }

    /**
     * Logging only, for codes produced by parseMucOrder. Codes with no case print nothing.
     */
    public static void logMucResult(int resultCode) {
        switch (resultCode) {
            case RESULT_OK_NO_MORE:
                Timber.e("结果:OK_NO_MORE");
                break;
            case RESULT_OK_HAVE_MORE:
                Timber.e("结果:OK_HAVE_MORE");
                break;
            case RESULT_STATUS_INVALID:
                Timber.e("");
                break;
            case RESULT_CRC_ERROR:
                Timber.e("");
                break;
            case RESULT_APP_CRC_FAIL:
                Timber.e("结果:NOT_OK_CRC_APP");
                break;
            case RESULT_MUC_STATUS_FAIL:
                Timber.e("结果:NOT_OK_MUC_STATUS");
                break;
            default:
                break;
        }
    }

    //判断发送结果，并处理失败
    public static void processOrderResponse() {
        // When the link is already down nothing is read; sendWriteFailed reports failure for the
        // current mode straight away.
        if (connected) {
            // Polls the status up to maxRetry + 2 times. Afterwards readOkFlag is true only if the
            // last status byte said the reply is ready.
            readStatusWithRetry();
            Timber.e("" + readOkFlag);
            // When the reply never becomes ready, this shows a toast and logs, but posts no
            // WRITE_*_FAILED message, so the listener gets no completion callback for this
            // attempt.
            if (readOkFlag) {
                // readTagData returns null once its own retries run out. parseMucOrder then
                // returns code 0, which matches no case in the switch below and is dropped.
                String readOrder = readTagData();
                OrderResult result = parseMucOrder(readOrder);
                logMucResult(result.getCode());
                logWriteFlags();
                // Code 0, which parseMucOrder returns for a null or wrong-length reply, has no
                // case and ends the exchange without any message.
                switch (result.getCode()) {
                    case RESULT_NONE: //成功，不处理
                        break;
                    case RESULT_OK_NO_MORE:
                        // For a single write, RESULT_OK_NO_MORE is final. The last chunk is stored
                        // before the success message, so the handler joins a complete list.
                        if (singleWriteFlag) {
                            //发送单包完成，处理读回的数据
                            String readOrderData = result.getData();
                            //更新UI显示的数据内容
                            receivedData.add(readOrderData);
                            if (handler != null) {
                                handler.sendMessage(handler.obtainMessage(WRITE_SINGLE_SUCCESS, null));
                            }
                        }
                        // The pre-increment counts this reply as one more acknowledged packet.
                        // Data is stored and success posted only when the count reaches
                        // totalSmallPackets; for example with 3 packets, only the reply that moves
                        // the index from 2 to 3 completes the write.
                        if (multipleWriteFlag) {
                            if (++smallPacketIndex >= totalSmallPackets) {
                                //发送多包完成，处理读回的数据
                                String readOrderData = result.getData();
                                //更新UI显示的数据内容
                                receivedData.add(readOrderData);
                                if (handler != null) {
                                    handler.sendMessage(handler.obtainMessage(WRITE_MULTIPLE_SUCCESS, null));
                                }
                            }
                        }
                        // In file mode each RESULT_OK_NO_MORE acknowledges one small packet of the
                        // current group. Progress is posted first, then the code either sends the
                        // next small packet or, after the last one, checks the group reply.
                        if (writeFileFlag) {
                            smallPacketIndex++;
                            if (handler != null) {
                                handler.sendMessage(handler.obtainMessage(WRITE_PROGRESS, null));
                            }
                            if (smallPacketIndex >= totalSmallPackets) { //当前大包的所有小包都发完了
                                //发送大包完成，处理读回的数据
                                String readOrderData = result.getData();
                                // The offsets chain: 10+1 = 11, 11+4 = 15 and 15+4 = 19. Reading
                                // the second argument as a start and the third as a width, the
                                // four fields sit back to back in the reply.
                                int TREnable = HexCodec.parseHexIntAt(readOrderData, 10, 1);
                                int SourceTotalSize = HexCodec.parseHexIntAt(readOrderData, 11, 4);
                                int OffSet = HexCodec.parseHexIntAt(readOrderData, 15, 4);
                                int PackCodeSize = HexCodec.parseHexIntAt(readOrderData, 19, 2);

                                Timber.e("" + TREnable);
                                Timber.e("CodeSizeAll=" + SourceTotalSize);
                                Timber.e("OffSet=" + OffSet);
                                Timber.e("PackCodeSize=" + PackCodeSize);

                                // TREnable==0代表正确写入
                                // PackCodeSize==0&&OffSet==CodeSizeAll，代表最后一包
                                if (TREnable == 0) {
                                    if (writeStatusPacket("")) {
                                        if ((PackCodeSize == 0) && (OffSet == SourceTotalSize)) {
                                            ToastUtils.showShort("");
                                            Timber.e("");
                                            // Incrementing here lets the final WRITE_PROGRESS
                                            // report groupIndex equal to totalGroups. No
                                            // WRITE_MULTIPLE_SUCCESS is posted for file mode.
                                            groupIndex++;
                                            if (handler != null) {
                                                handler.sendMessage(handler.obtainMessage(WRITE_PROGRESS, null));
                                            }
                                        } else {
                                            groupIndex++;
                                            sendNextGroup();
                                        }
                                    }
                                } else {
                                    // A non-zero flag shows the matching error text and still
                                    // sends a status packet. Nothing further is sent and no
                                    // failure message is posted.
                                    showParseError(TREnable);
                                    writeStatusPacket("");
                                }
                            } else { //继续发送该大包的剩下的小包
                                // More small packets remain in this group; smallPacketIndex was
                                // already advanced above, so the next one is sent.
                                sendNextPacket();
                            }
                        }
                        break;
                    // The microcontroller has more of the reply. Single and multiple mode keep
                    // each chunk and recurse to poll and read again; file mode recurses without
                    // keeping the chunk. Each extra chunk adds a stack frame.
                    case RESULT_OK_HAVE_MORE:
                        if (singleWriteFlag) {
                            //数据到目前为止还没有写完
                            String readOrderData = result.getData();
                            //更新UI显示的数据内容
                            receivedData.add(readOrderData);
                            //继续读取
                            processOrderResponse();
                        }
                        if (multipleWriteFlag) {
                            //数据到目前为止还没有写完
                            String readOrderData = result.getData();
                            //更新UI显示的数据内容
                            receivedData.add(readOrderData);
                            //继续读取
                            processOrderResponse();
                        }
                        if (writeFileFlag) {
                            //继续读取
                            processOrderResponse();
                        }
                        break;
                    // Logs and then falls through on purpose into the shared failure handling
                    // below.
                    case RESULT_MUC_STATUS_FAIL:
                        //返回单片机状态错误提示
                        Timber.e("");
                    case RESULT_STATUS_INVALID:
                    case RESULT_CRC_ERROR:
                    case RESULT_APP_CRC_FAIL:
                    case RESULT_DIRECT_MODE_OFF:
                        // The failure type is chosen the same way as in sendWriteFailed, so file
                        // mode reports WRITE_MULTIPLE_FAILED.
                        if (singleWriteFlag) {
                            if (handler != null) {
                                handler.sendMessage(handler.obtainMessage(WRITE_SINGLE_FAILED, null));
                            }
                        } else {
                            if (handler != null) {
                                handler.sendMessage(handler.obtainMessage(WRITE_MULTIPLE_FAILED, null));
                            }
                        }
                        // Toasts the text for this code only if toastEnabled is set.
                        showResultToast(result.getCode());
                        break;
                }
            } else {
                ToastUtils.showShort("");
                Timber.e("");
            }
        } else {
            sendWriteFailed();
        }
    }

    //将单个数据按照固定的包长度分成小包
    public static List<Packet> splitIntoPackets(String orData) {
        Timber.e("开始数据分包+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        // The input is normalised and checked before splitting; a failed check throws
        // IllegalArgumentException, which escapes from the worker thread's run() when called from
        // the start methods.
        List<Packet> packets = new ArrayList<>();
        StringBuilder source = new StringBuilder(orData);
        String cleaned = source.toString().replaceAll("", "");
        //判断分包的原始字符串是否为16进制字符串
        if (!cleaned.matches("")) {
            throw new IllegalArgumentException("orSplitHexString_无效的16进制字符串");
        }
        // 包长度转换为字符数 一个字节是两个16进制字符
        int packetSizeChars = packetSize * 2;
        // 获取字符串长度
        int strLength = cleaned.length();
        // 计算需要分成多少包，向上取整
        int packetCount = (int) Math.ceil((double) strLength / packetSizeChars);
        // packetSize is 58 bytes, or 116 hex characters, so the count rounds up. For example 250
        // characters give ceil(250 / 116) = 3 packets of 116, 116 and 18 characters.
        for (int i = 0; i < packetCount; i++) {
            // 当前包的起始位置
            int packetIndex = i * packetSizeChars;
            //防止生成字符串时越界
            int end = Math.min(packetIndex + packetSizeChars, strLength);
            //生成原始包数据
            String originalData = cleaned.substring(packetIndex, end);
            //生成补齐长度的数据
            String repairDate = cleaned.substring(packetIndex, end);
            //如果不足长度 补齐长度
            if (repairDate.length() < packetSizeChars) {
                // Only the last packet can be short. In the example above its 18 characters become
                // 116, ending in 98 '0' characters.
                repairDate = String.format("%-" + packetSizeChars + "", repairDate).replace(' ', '0'); // 补全长度后将空格替换为'0'
            }
            // Both forms are kept: assemblePacket needs the unpadded data for the length byte and
            // the CRC, and the padded data for the fixed-size frame.
            packets.add(new Packet(originalData, repairDate));
        }
        return packets;
    }

    //将文件数据按每个大包可装字节数分成大包，再把每个大包分成小包
    public static List<PacketGroup> buildFileGroups(String orData, String baseID) {
        // bytesPerPacket must already be set, which startFileWrite does just before calling this,
        // because it fixes the group size.
        List<PacketGroup> packetGroups = new ArrayList<>();
        Timber.e("写入文件字符串总长度：" + orData.length());
        StringBuilder source = new StringBuilder(orData);
        String cleaned = source.toString().replaceAll("", "");
        if (!cleaned.matches("")) {
            //判断分包的原始字符串是否为16进制字符串
            throw new IllegalArgumentException("orSplitHexString_无效的16进制字符串");
        }
        Timber.e("" + baseID);
        // 包长度转换为字符数 一个字节是两个16进制字符
        int packetSizeChars = bytesPerPacket * 2;
        // 获取字符串长度
        int strLength = cleaned.length();
        // 计算需要分成多少包，向上取整
        int packetCount = (int) Math.ceil((double) strLength / packetSizeChars);
        // Each group carries its byte offset in the source (4 bytes) and its data size (2 bytes)
        // after baseID. For example, with 200 bytes per group the second group starts at character
        // 400, so its offset field holds 200.
        for (int i = 0; i < packetCount; i++) {
            // 当前包的起始位置
            int packetIndex = i * packetSizeChars;
            //防止生成字符串时越界
            int end = Math.min(packetIndex + packetSizeChars, strLength);
            //当前包的原始数据
            String originalData = cleaned.substring(packetIndex, end);
            //当前包在源数据中的字节偏移
            String number = HexCodec.intToHex(packetIndex / 2, 4);
            //每个大包的原始数据长度
            String COdeSize = HexCodec.intToHex(originalData.length() / 2, 2);
            //完整包序列拼接
            String groupData = baseID + number + COdeSize + originalData;
            //长度字段不计入前4个字节
            int groupLenth = groupData.length() / 2 - 4;
            // The length counts every byte of the group except the first four. For example a
            // 10-byte baseID plus 4 + 2 + 200 bytes gives 216 bytes, so the length field holds
            // 212.
            String lengthOrder = HexCodec.intToHex(groupLenth, 2);
            Timber.e("" + groupData);
            //将包长度数据替换进大包
            groupData = HexCodec.replaceHexAt(groupData, 2, lengthOrder);
            // The length is patched in before the CRC is appended, so the CRC covers the final
            // length field.
            Timber.e("" + groupData);
            //拼接大包完整数据
            groupData = groupData + Crc16.crc16OfString(groupData);
            // Each group is then cut into 58-byte packets and framed with tag "80", exactly as
            // single and multiple writes are.
            Timber.e("" + (i + 1) + "" + groupData.length() / 2);
            Timber.e("" + (i + 1) + "" + groupData);
            //将长包切分成小包
            List<Packet> packetList = splitIntoPackets(groupData);
            //添加状态位，生成可用于发送的小包
            packetList = assemblePackets(packetList, "80");
            //将大包完整内容和小包列表存进大包列表
            packetGroups.add(new PacketGroup(groupData, packetList));
        }
        // Each PacketGroup pairs the full group string, which is logged, with the framed small
        // packets that sendNextGroup loads.
        return packetGroups;
    }

    // 组装读取指令并通过单包写入发送
    public static void sendReadOrder(String order) {
        // Without a tag this returns quietly and posts no message, so the listener receives no
        // callback.
        if (tag == null) {
            Timber.e("orderFromH5_tagRecord为空可通过intTag初始化");
            return;
        }
        // The frame is built from fixed parts with a length field of 5, and its CRC is appended
        // next.
        String fixOrder = "" + HexCodec.intToHex(5, 2) + "";

        Timber.e("orderFromH5_srcOrder=" + fixOrder);
        //拼装CRC16校验值
        fixOrder += Crc16.crc16OfString(fixOrder);
        // The framed command travels as a single write with source "read", so its reply reaches
        // applyCompletedData under that source.
        Timber.e("orderFromH5_fullOrder=" + fixOrder);
        //转发给NFC标签
        NfcTransfer.startSingleWrite("read", fixOrder);
    }

    //读取单片机状态，返回是否有数据可读及直通模式是否就绪
    public static boolean[] readNfcStatus() {
        //读取状态 读到直通模式=0x21，有需要读的数据=0x29
        if (tag == null) {
            Timber.e("readNfcStatus_tagRecord为空可通过intTag初始化");
            // A null result means no status was read; both retry loops treat it as retryable.
            return null;
        }
        //初始化标志位
        clearStatusFlags();
        // 读状态也要稍等一段时间
        sleepMedium();
        // The status request is sent raw through NfcATagReader and needs no direct mode.
        String nfcStatusRead = "";
        final byte nfcStatusReadEnd[] = HexCodec.hexToBytesStrict(nfcStatusRead);
        final byte receivedEnd[] = NfcATagReader.transceiveRaw(tag, nfcStatusReadEnd);
        // An empty reply is treated like a null one: the link is marked lost.
        if (receivedEnd != null && receivedEnd.length > 0) {
            Timber.e("" + HexCodec.bytesToHexUpper(receivedEnd));
            //从返回结果中获取状态值
            byte strEndHead = receivedEnd[0];
            // Byte 0 and byte 6 of the response are read, so a non-empty response must be at least
            // seven bytes long.
            byte strEndNS = receivedEnd[6];
            String strHead = HexCodec.byteToHex(strEndHead);
            // Status "29" means the reply is ready and "21" means direct mode is on. A byte can
            // equal only one of them, and clearStatusFlags ran earlier, so at most one flag is
            // true after this read.
            String strNS = HexCodec.byteToHex(strEndNS);
            //单片机已经处理完了，给标志给一个true
            if (strNS.equals("29")) readOkFlag = true;
            //直通模式已就绪
            if (strNS.equals("21")) directModeOn = true;
            // Stored for READ_STATUS; the handler reads it later on the main thread.
            statusText = strHead + "strNS=" + strNS;
            //通知UI更新
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(READ_STATUS, null));
            }
            //返回标志，一个true代表单片机数据已经写完整，一个true代表可以发有用的数据指令
            return new boolean[]{readOkFlag, directModeOn};
        } else {
            // Marking the link lost makes every later connected check fail, so pending retries
            // stop and failure is reported.
            setConnected(false);
            Timber.e("");
        }
        return null;
    }

    // 读取单片机状态，未就绪时重试
    public static void readStatusWithRetry() {
        // readRetry is shared with waitDirectModeReady, and each method resets it only on some
        // paths, so a count left by one limits the retries of the other.
        if (connected) {
            boolean readEndHead[] = readNfcStatus();
            if (readEndHead != null) {
                // The reply is ready; resetting the counter gives the next poll its full set of
                // retries.
                if (readEndHead[0]) {
                    readRetry = 0;
                    Timber.e("");
                } else {
                    Timber.e("readNfcStatusBaseRead单片机没有写入成功");
                    logPacketProgress();
                    // With maxRetry 2, retries run while readRetry is 0, 1 and 2, giving three
                    // retries after the first read, each after a longDelay wait. After that the
                    // counter is reset and readOkFlag keeps the false set by readNfcStatus.
                    if (readRetry <= maxRetry) {
                        readRetry += 1;
                        //开始执行重试
                        Timber.e("" + readRetry + "!!!!!!!!!!!!");
                        //延迟后重试
                        sleepLong();
                        // Retries by recursion, so the depth is bounded by maxRetry + 1.
                        readStatusWithRetry();
                    } else {
                        //超过最大循环次数 跳出循环 重试次数置0
                        readRetry = 0;
                        Timber.e("");
                    }
                }
            } else {
                logPacketProgress();
                // Same retry count as the not-ready branch, but readOkFlag is cleared explicitly
                // here.
                if (readRetry <= maxRetry) {
                    readRetry += 1;
                    //开始执行重试
                    Timber.e("" + readRetry);
                    //延迟后重试
                    sleepLong();
                    readStatusWithRetry();
                } else {
                    //超过最大循环次数 跳出循环 重试次数置0
                    readRetry = 0;
                    readOkFlag = false;
                    Timber.e("");
                }
            }
        } else {
            // A lost link ends polling at once: failure is reported to the listener and
            // RESULT_STOPPED is toasted.
            readRetry = 0;
            sendWriteFailed();
            readOkFlag = false;
            showResultToast(RESULT_STOPPED);
        }
    }

    // 读取状态，等待直通模式就绪
    public static void waitDirectModeReady() {
        if (connected) {
            boolean readEndHead[] = readNfcStatus();
            if (readEndHead != null) {
                // Unlike readStatusWithRetry, a successful read that shows direct mode off is not
                // retried; the method returns with directModeOn false and readRetry unchanged.
                if (readEndHead[1]) {
                    readRetry = 0;
                    Timber.e("");
                }
            } else {
                logPacketProgress();
                // Only null reads, meaning no response, are retried here, with the same maxRetry +
                // 1 limit and longDelay spacing.
                if (readRetry <= maxRetry) {
                    readRetry += 1;
                    //开始执行重试
                    Timber.e("" + readRetry);
                    //延迟后重试
                    sleepLong();
                    waitDirectModeReady();
                } else {
                    //超过最大循环次数 跳出循环 重试次数置0
                    readRetry = 0;
                    directModeOn = false;
                    Timber.e("");
                }
            }
        } else {
            // On a lost link, directModeOn is forced false, so the caller's next check skips
            // sending.
            readRetry = 0;
            sendWriteFailed();
            directModeOn = false;
            showResultToast(RESULT_STOPPED);
        }
    }

    /**
     * Delivers caller-supplied data as if a single write had finished. receivedData is cleared
     * first so the success callback returns exactly this data. Nothing is posted if initTag has
     * not run.
     */
    public static void publishOrderData(String source, String data) {
        orderSource = source;
        receivedData.clear();
        receivedData.add(data);
        if (handler != null) {
            Timber.e("");
            handler.sendMessage(handler.obtainMessage(WRITE_SINGLE_SUCCESS, null));
        }
    }

    // ==================== 发送方法 ====================

    // 发送单个数据包，内置等待与错误检查
    /**
     * 发送单个数据包到 NFC 标签。
     *
     * @param packet 要发送的数据包
     * @param logTag Log 前缀标记
     * @return 是否发送并响应成功
     */
    public static boolean sendPacket(Packet packet, String logTag) {
        // The short pause comes before every transmit, spacing consecutive packets by at least
        // shortDelay milliseconds.
        sleepShort();
        String sendOrderTrue = "" + packet.getFullData();
        final byte sendOrderTrueEnd[] = HexCodec.hexToBytesStrict(sendOrderTrue);
        Timber.e(logTag + "发送完整数据=" + sendOrderTrue);
        Timber.e(logTag + "发送原始数据数据=" + packet.getOriginalData());
        if (tag != null) {
            // Only a non-empty response counts as contact with the tag; null or empty marks the
            // link lost below.
            final byte receivedEnd[] = NfcATagReader.transceiveRaw(tag, sendOrderTrueEnd);
            if (receivedEnd != null && receivedEnd.length > 0) {
                String stringCom = HexCodec.bytesToHexUpper(receivedEnd);
                Timber.e(logTag + "" + stringCom);
                // Only a response equal to the expected acknowledgement counts as sent. Any other
                // non-empty response shows RESULT_RESPONSE_ERROR and returns false but leaves
                // connected true, so the caller may resend.
                if (stringCom.equals("")) {
                    return true;
                } else {
                    showResultToast(RESULT_RESPONSE_ERROR);
                }
            } else {
                Timber.e(logTag + "");
                setConnected(false);
                showResultToast(RESULT_SEND_FAILED);
                return false;
            }
        } else {
            // A missing tag is reported like a lost link, so the callers' next connected check
            // stops the transfer.
            setConnected(false);
            showResultToast(RESULT_SEND_FAILED);
            Timber.e(logTag + "未发现tagRecord无法发送命令");
        }
        return false;
    }

    /**
     * Replaces any earlier callback; only one listener receives results.
     */
    public static void setListener(ResultCallback callback) {
        listener = callback;
    }

    /**
     * Posts NFC_STATUS without a null check, so initTag must have created handler. The Boolean is
     * unboxed, so a null argument throws.
     */
    public static void setConnected(Boolean value) {
        connected = value;
        handler.sendMessage(handler.obtainMessage(NFC_STATUS, null));
    }

    // ==================== 延迟工具方法 ====================

    // 极短延迟（如 20ms）
    public static void sleepShort() {
        // Catching InterruptedException clears the thread's interrupted status, and the send
        // continues after a shorter wait. The other two sleep helpers behave the same way.
        try {
            Thread.sleep(shortDelay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    // 中等延迟（如 50ms）
    public static void sleepMedium() {
        try {
            Thread.sleep(mediumDelay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    // 长延迟（如 100ms）
    public static void sleepLong() {
        try {
            Thread.sleep(longDelay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    // 发送当前小包，失败时重试
    public static void sendNextPacket() {
        if (connected) {
            //小包分包后组包的可发送列表里取出可以发送的
            Packet packet = currentPackets.get(smallPacketIndex);
            //小包分包后组包的可发送列表
            if (totalSmallPackets > smallPacketIndex) {
                logPacketProgress();
                //等待直通模式就绪
                waitDirectModeReady();
                if (directModeOn) {
                    //发送指令
                    if (sendPacket(packet, "threadSend_")) {
                        singleWriteRetry = 0;
                        processOrderResponse();
                    } else {
                        //重试三次
                        Timber.e("");
                        logPacketProgress();
                        // With maxRetry 2, a failed packet is resent while singleWriteRetry is 0,
                        // 1 and 2, so it is sent up to four times in all before failure is posted.
                        if (singleWriteRetry <= maxRetry) {
                            //重试次数+1
                            singleWriteRetry += 1;
                            //开始执行重试
                            Timber.e("threadSendBase_重新执行threadSendBase_" + singleWriteRetry);
                            sendNextPacket();
                        } else {
                            //超过最大重试次数 跳出循环 重试次数置0
                            singleWriteRetry = 0;
                            if (singleWriteFlag) {
                                if (handler != null) {
                                    handler.sendMessage(handler.obtainMessage(WRITE_SINGLE_FAILED, null));
                                }
                            } else {
                                if (handler != null) {
                                    handler.sendMessage(handler.obtainMessage(WRITE_MULTIPLE_FAILED, null));
                                }
                            }
                        }
                    }
                } else {
                    // If direct mode is not ready, only a toast is shown, even when toastEnabled
                    // is false; no failure message is posted.
                    ToastUtils.showShort("直通模式未开启无法写入");
                }
            } else {
                // Reached when the index is not below the total, which includes a total of zero.
                Timber.e("threadSendBase_数据已经发送完毕或者orderIndex没有复位");
                if (singleWriteFlag) {
                    if (handler != null) {
                        handler.sendMessage(handler.obtainMessage(WRITE_SINGLE_FAILED, null));
                    }
                } else {
                    if (handler != null) {
                        handler.sendMessage(handler.obtainMessage(WRITE_MULTIPLE_FAILED, null));
                    }
                }
            }
        } else {
            //跳出循环 重试次数置0
            singleWriteRetry = 0;
            sendWriteFailed();
            showResultToast(RESULT_STOPPED);
        }
    }

    // 取出当前大包的小包列表并从第一个小包开始发送
    public static void sendNextGroup() {
        if (connected) {
            if (totalGroups > groupIndex) {
                // Loads the small packets of the current group and restarts their index at zero,
                // because processOrderResponse compares smallPacketIndex with totalSmallPackets to
                // find the end of a group.
                currentPackets = orderGroups.get(groupIndex).getPackets();
                totalSmallPackets = currentPackets.size();
                smallPacketIndex = 0;
                sendNextPacket();
            } else {
                // In file mode the last group does not reach this branch, because
                // processOrderResponse stops sending when the end condition holds.
                Timber.e("threadSendBaseBig_数据已经发送完毕或者orderIndex没有复位");
                if (singleWriteFlag) {
                    if (handler != null) {
                        handler.sendMessage(handler.obtainMessage(WRITE_SINGLE_FAILED, null));
                    }
                } else {
                    if (handler != null) {
                        handler.sendMessage(handler.obtainMessage(WRITE_MULTIPLE_FAILED, null));
                    }
                }
            }
        } else {
            //跳出循环 重试次数置0
            singleWriteRetry = 0;
            sendWriteFailed();
            showResultToast(RESULT_STOPPED);
        }
    }

    /**
     * 显示文件写入返回的错误码提示
     */
    public static void showParseError(int errorCode) {
        // Maps the write flag returned after a group (TREnable) to text. Code 0 and unknown codes
        // produce the default text. The toast is shown even when toastEnabled is false.
        String errorCon = "";
        switch (errorCode) {
            case 0: //正常
                errorCon = "";
                break;
            case 1:
                errorCon = "设备类型不对";
                break;
            case 2:
                errorCon = "";
                break;
            case 3:
                errorCon = "设备特有参数不对";
                break;
            case 4:
                errorCon = "代码长度和总长度对不上";
                break;
            case 5:
                errorCon = "代码大小超过了=0 或者 超过了能接受的最大值";
                break;
            case 6:
                errorCon = "代码偏移地址超出了代码最大值";
                break;
            case 7:
                errorCon = "代码总大小超范围了";
                break;
            case 8:
                errorCon = "代码总大小发生了变化";
                break;
            case 9:
                errorCon = "代码偏移地址+本包代码数 > 总代码量";
                break;
            case 10:
                errorCon = "代码偏移地址和需要的不符合";
                break;
            default:
                errorCon = "";
                break;
        }
        ToastUtils.showShort(errorCon);
    }

    /**
     * 显示写入结果提示 Toast。
     *
     * @param resultCode 错误码
     */
    public static void showResultToast(int resultCode) {
        // Codes with no case keep the default text. Unlike showParseError, this toast depends on
        // toastEnabled.
        String msg = "";
        switch (resultCode) {
            case RESULT_APP_CRC_FAIL:
                msg = "";
                break;
            case RESULT_STATUS_INVALID:
                msg = "状态码不在范围内";
                break;
            case RESULT_OK_NO_MORE:
                msg = "MCU的数据包应答完毕";
                break;
            case RESULT_NONE:
                msg = "";
                break;
            case RESULT_OK_HAVE_MORE:
                msg = "还有更多的分包";
                break;
            case RESULT_MUC_STATUS_FAIL:
                msg = "";
                break;
            case RESULT_CRC_ERROR:
                msg = "单片机的CRC有误";
                break;
            case RESULT_STOPPED:
                msg = "";
                break;
            case RESULT_SEND_FAILED:
                msg = "";
                break;
            case RESULT_DIRECT_MODE_OFF:
                msg = "直通模式未开启";
                break;
            case RESULT_RESPONSE_ERROR:
                msg = "";
                break;
        }
        if (toastEnabled) ToastUtils.showShort(msg);
    }

    // ==================== Getter 方法 ====================

    public static int getGroupIndex() {
        return groupIndex;
    }

    //文件写入：按大包分包后逐个大包发送
    public static void startFileWrite(String order, String code, String orDataSend) {
        // Clearing all flags first keeps parseMucOrder and processOrderResponse from seeing two
        // modes at once.
        resetWriteState("writeFile_");
        //标志位已赋值，开启分包下发和切换指令
        writeFileFlag = true;
        // orderSource is set at once, before the worker starts, so any result posted later carries
        // this source.
        orderSource = order;
        // 多线程处理分包日志，CRC计算
        new Thread(new Runnable() {
            @Override
            public void run() {
                Timber.e("fixOrder：" + orDataSend);
                //指令末尾4个字符为每个大包可装字节数
                bytesPerPacket = HexCodec.hexToInt(orDataSend.substring(orDataSend.length() - 4));
                Timber.e("每个大包可装字节数：" + bytesPerPacket);
                //获取分包ID标记
                String orderID = orDataSend.substring(0, orDataSend.length() - 4) + "";
                //生成分包可用数据
                List<PacketGroup> packetGroups = buildFileGroups(code, orderID);
                //更新包含所有大包，大包包含小包的大包列表
                setOrderGroups(packetGroups);
                //更新可供UI使用的总大包数量
                setTotalGroups(getOrderGroups().size());
                //开始的时候把大包序号置0
                setGroupIndex(0);
                //返回数据缓存
                receivedData.clear();
                //手动复位标志位
                setSingleWrite(false);
                //标志位已赋值，开始大包发送
                setWriteFile(true);
                // The groups, total, index, cleared buffer and flags are all set before sending,
                // because sendNextGroup reads totalGroups and groupIndex at once.
                resumeGroupSend();
            }
        }).start();
    }

    public static int setGroupIndex(int index) {
        groupIndex = index;
        return groupIndex;
    }

    //多包写入
    public static void startMultipleWrite(String order, String orDataToP) {
        // Only multipleWriteFlag is set; singleWriteFlag is cleared again on the worker just
        // before sending.
        resetWriteState("writeMultiple_");
        //标志位已赋值，开启分包下发和切换指令
        multipleWriteFlag = true;
        //记录切入多包的指令
        orderSource = order;
        // 多线程处理分包日志，CRC计算
        new Thread(new Runnable() {
            @Override
            public void run() {
                //切分成正常大小的小包并组装
                List<Packet> packets = assemblePackets(splitIntoPackets(orDataToP), "80");
                //手动复位发送
                setPackets(packets);
                //更新可供UI使用的总小包数量
                setTotalPackets(packets.size());
                //开始的时候把小包序号置0
                setPacketIndex(0);
                //返回数据缓存
                receivedData.clear();
                //手动复位标志位
                setSingleWrite(false);
                // Starts at packet 0. Multiple mode then reports through WRITE_MULTIPLE_SUCCESS or
                // WRITE_MULTIPLE_FAILED.
                resumePacketSend();
            }
        }).start();
    }

    public static int getTotalGroups() {
        return totalGroups;
    }

    /**
     * 写单包数据
     *
     * @param order 指令来源或类型
     * @param data  待写入数据（HEX 字符串）
     */
    public static void startSingleWrite(String order, String data) {
        // Same sequence as startMultipleWrite, except singleWriteFlag is true. That makes
        // parseMucOrder acknowledge every reply and makes failures report WRITE_SINGLE_FAILED.
        resetWriteState("writeSingle_");
        //标志位已赋值，开启分包下发和切换指令
        singleWriteFlag = true;
        //记录指令来源
        orderSource = order;
        // 多线程处理分包日志，CRC计算
        new Thread(new Runnable() {
            @Override
            public void run() {
                //切分成正常大小的小包并组装
                List<Packet> packets = assemblePackets(splitIntoPackets(data), "80");
                //手动复位发送
                setPackets(packets);
                //更新可供UI使用的总小包数量
                setTotalPackets(packets.size());
                //开始的时候把小包序号置0
                setPacketIndex(0);
                //返回数据缓存
                receivedData.clear();
                //手动复位标志位
                setSingleWrite(true);
                // The single reply is joined from every chunk in receivedData, which was cleared
                // just above.
                resumePacketSend();
            }
        }).start();
    }


    /**
     * Chooses between the single and multiple branches in parseMucOrder, processOrderResponse and
     * every failure report.
     */
    public static boolean setSingleWrite(boolean confirm) {
        singleWriteFlag = confirm;
        return singleWriteFlag;
    }

    //发送状态码包
    public static boolean writeStatusPacket(String orderID) {
        // The flag stays true if the send fails, because it is cleared only on the success path.
        singleWriteStatusFlag = true;
        sleepShort();
        String statusOrcode = "00";
        Timber.e("");
        // "00" is one byte, so it makes exactly one padded packet. That is why only element 0 is
        // sent below, framed with the given tag.
        List<Packet> statusOrder = assemblePackets(splitIntoPackets(statusOrcode), orderID);
        //等待直通模式就绪
        waitDirectModeReady();
        if (directModeOn) {
            //直通模式已就绪
            //写入状态码
            if (sendPacket(statusOrder.get(0), "writeStatus_")) {
                Timber.e("");
                singleWriteStatusFlag = false;
                return true;
            } else {
                Timber.e("");
            }
        } else {
            // Direct mode not ready: returns false and posts nothing, so callers choose the result
            // code.
            ToastUtils.showShort("");
        }
        return false;
    }

    public static int setTotalGroups(int total) {
        totalGroups = total;
        return totalGroups;
    }

    //实际启动发包
    public static void resumePacketSend() {
        // Sends from the current smallPacketIndex, which the start methods reset to 0 just before.
        sendNextPacket();
    }

    /**
     * A raw List of PacketGroup, read by startFileWrite only for its size.
     */
    public static List getOrderGroups() {
        return orderGroups;
    }

    /**
     * Replaces the list object rather than copying into it; sendNextGroup reads groups by index
     * from whatever list is set here.
     */
    public static List setOrderGroups(List list) {
        orderGroups = list;
        return orderGroups;
    }

    public static boolean setWriteFile(boolean confirm) {
        writeFileFlag = confirm;
        return writeFileFlag;
    }

    public static void resumeGroupSend() {
        // Starts from groupIndex, which startFileWrite sets to 0 just before.
        sendNextGroup();
    }

    public static int getPacketIndex() {
        return smallPacketIndex;
    }

    public static int setPacketIndex(int index) {
        smallPacketIndex = index;
        return smallPacketIndex;
    }

    public static int getTotalPackets() {
        return totalSmallPackets;
    }

    public static int setTotalPackets(int total) {
        totalSmallPackets = total;
        return totalSmallPackets;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static String getStatusText() {
        return statusText;
    }

    public static List getReceivedData() {
        return receivedData;
    }

    public static String getOrderSource() {
        return orderSource;
    }

    public static boolean isMultipleWrite() {
        return multipleWriteFlag;
    }

    /**
     * Replaces currentPackets, which sendNextPacket indexes with smallPacketIndex.
     */
    public static List setPackets(List list) {
        currentPackets = list;
        return currentPackets;
    }

    /**
     * 解析单片机返回的整块数据，提取头、CRC、状态等信息，并做合法性校验。
     *
     * @param data 完整返回数据
     * @return 状态码与有效数据
     */
    public static OrderResult parseMucOrder(String data) {
        if (data != null) {
            //计算当前数据长度是否是64个字节
            int getDataLenth = data.length() / 2;
            // 64 bytes is 128 hex characters. Any other length, or null, returns code 0, which
            // processOrderResponse ignores.
            if (getDataLenth != 64) {
                return new OrderResult(0, "analysisOrder_解析数据出错：数据长度不是64个字节");
            }
            Timber.e("analysisOrder_接收到的MUC数据=" + data);
            //数据头，拼接到数据前面
            String strHead = data.substring(96, 116);
            String strValidDataLenth = data.substring(116, 118);
            // This byte is compared with the count byte to tell whether more chunks follow.
            int strValidDataLength = HexCodec.hexToInt(strValidDataLenth);
            //计数
            String strCountAll = data.substring(118, 120);
            int strCount = HexCodec.hexToInt(strCountAll);
            //有效数据长度
            String strState = data.substring(120, 122);
            //CRC校验值
            String strCRC = data.substring(122, 126);
            //状态码
            String strCRCState = data.substring(126, 128);
            //重新排列数据
            String reorderedData = (strHead + data.substring(0, 96) + strValidDataLenth + strCountAll + strState + strCRC + strCRCState);
            // Moving the head to the front undoes the rotation that assemblePacket applies, so the
            // valid data is the first bytes of this string.
            Timber.e("" + reorderedData);
            //解析有效数据大小
            int strValidDataLenthCalc = HexCodec.hexToInt(strState);
            Timber.e("analysisOrder_有效数据长度=" + strValidDataLenthCalc);
            // The state byte gives the valid-data size in bytes. For example a state of 0x14 gives
            // 20 bytes: the 10 head bytes plus the first 10 payload bytes. The size must be at
            // most 64.
            String strValidData = reorderedData.substring(0, strValidDataLenthCalc * 2);
            Timber.e("" + strValidData);
            Timber.e("" + HexCodec.hexToInt(strValidDataLenth));
            Timber.e("" + HexCodec.hexToInt(strCountAll));
            Timber.e("" + strCRCState);
            //重新构建CRC的原生数据
            String strOrderCRC = (strCRCState + strValidDataLenth + strCountAll + strState + strValidData);
            // The CRC is recomputed over the status, length, count and state bytes plus the valid
            // data, then compared as text with the received value, which is upper-case hex.
            String strTrueCRC = Crc16.crc16OfString(strOrderCRC);
            if (strTrueCRC.equals(strCRC) == false) {
                Timber.e("analysisOrder_MCU中CRC交验失败");
                Timber.e("" + strTrueCRC);
                Timber.e("" + strCRC);
                // Even after a CRC mismatch the microcontroller gets a status packet.
                // RESULT_CRC_ERROR means that packet was accepted; RESULT_MUC_STATUS_FAIL means it
                // was not.
                if (writeStatusPacket("")) {
                    return new OrderResult(RESULT_CRC_ERROR, null);
                } else {
                    return new OrderResult(RESULT_MUC_STATUS_FAIL, null);
                }
            } else {
                // Status "00" or "40" means success, "41" means the app-side CRC failed, and any
                // other value is invalid.
                switch (strCRCState) {
                    case "40":
                    case "00": //成功
                        // File mode acknowledges later, in processOrderResponse after the last
                        // small packet, so it returns here without a status packet.
                        if (writeFileFlag) {
                            //代表这个模式是执行大包写，只要解析完成，这个就返回OK
                            return new OrderResult(RESULT_OK_NO_MORE, strValidData);
                        } else if (singleWriteFlag | multipleWriteFlag) {
                            if (singleWriteFlag) {
                                if (writeStatusPacket("")) {
                                    // Single mode acknowledges every chunk first, then compares
                                    // the length byte with the count byte. For example length 3
                                    // with count 1 gives HAVE_MORE, so processOrderResponse reads
                                    // again.
                                    if (strValidDataLength == strCount) {
                                        return new OrderResult(RESULT_OK_NO_MORE, strValidData);
                                    } else {
                                        return new OrderResult(RESULT_OK_HAVE_MORE, strValidData);
                                    }
                                } else {
                                    return new OrderResult(RESULT_MUC_STATUS_FAIL, null);
                                }
                            } else { //多包
                                //多包还要判断计数
                                if (strValidDataLength == strCount) {
                                    if (writeStatusPacket("")) {
                                        return new OrderResult(RESULT_OK_NO_MORE, strValidData);
                                    } else {
                                        return new OrderResult(RESULT_MUC_STATUS_FAIL, null);
                                    }
                                } else {
                                    return new OrderResult(RESULT_OK_HAVE_MORE, strValidData);
                                }
                            }
                        } else {
                            // With no mode flag set, the data is returned as RESULT_NONE, which
                            // processOrderResponse leaves alone.
                            return new OrderResult(RESULT_NONE, strValidData);
                        }
                    case "41": //APP数据CRC错误
                        Timber.e("analysisOrder_APP数据中CRC交验未通过");
                        return new OrderResult(RESULT_APP_CRC_FAIL, null);
                    default:
                        Timber.e("");
                        return new OrderResult(RESULT_STATUS_INVALID, null);
                }
            }
        } else {
            return new OrderResult(0, "analysisOrder_解析数据出错：数据为空");
        }
    }

    /**
     * 组装单个数据包：将原始数据加包数、序号、长度与 CRC 校验组合。
     *
     * @param orData       当前包未补0的原始十六进制数据
     * @param realData     当前包补齐长度后的数据
     * @param packetCount  总包数
     * @param packetNumber 当前包的序号，从 1 开始
     * @param cutome1      附加的自定义标识
     * @return 组装后的完整数据包字符串
     */
    public static String assemblePacket(String orData, String realData, int packetCount, int packetNumber, String cutome1) {
        // Only a padded 116-character packet is framed; any other length returns "", and
        // assemblePackets stores that as the packet's data.
        if (realData.length() == packetSize * 2) {
            Timber.e("" + orData);
            Timber.e("" + realData);
            // The first 10 bytes move behind the other 48, giving 48 + 10 data bytes followed by
            // count, number and length bytes, the CRC and the tag. parseMucOrder reverses this
            // order when it reads replies.
            String dataHead = realData.substring(0, 20);
            String dataLost = realData.substring(20, realData.length());
            // The length byte counts only the unpadded bytes, so a short last packet of 9 bytes
            // says 9, not 58.
            String strLength = HexCodec.intToHex(orData.length() / 2, 1);
            String strCmd = HexCodec.intToHex(packetCount, 1);
            String strType = HexCodec.intToHex(packetNumber, 1);
            // The CRC covers the tag, count, number, length and unpadded data in that order, so
            // the zero padding is not included, and the field order differs from the frame.
            String strCRCBefore = cutome1 + strCmd + strType + strLength + orData;
            Timber.e("assemblyOrder_计算的CRC源数据=" + strCRCBefore);
            String strCRC = Crc16.crc16OfString(strCRCBefore);
            return dataLost + dataHead + strCmd + strType + strLength + strCRC + cutome1;
        } else {
            Timber.e("assemblyOrder_组装出错：数据长度不是58个字节");
        }
        return "";
    }

    /**
     * 将一组已拆分的 Packet 列表依次组装成可发送的完整数据包。
     *
     * @param sourcePackets 原始 Packet 列表
     * @param cutome4       附加的自定义标识
     * @return 组装后的 Packet 列表
     */
    public static List<Packet> assemblePackets(List<Packet> sourcePackets, String cutome4) {
        // Every frame carries the same total count and a one-based number, so with 3 packets the
        // numbers are 1, 2 and 3 of 3.
        Timber.e("开始组装数据==============");
        List<Packet> orAssmebly = new ArrayList<>();
        String strOrderCount = "";
        int allPacketCount = sourcePackets.size();
        for (int i = 0; i < sourcePackets.size(); i++) {
            // getFullData holds the padded 116-character form from splitIntoPackets and
            // getOriginalData holds the unpadded form; they go to assemblePacket's realData and
            // orData parameters respectively.
            String orDataGetSource = sourcePackets.get(i).getFullData();
            String orDataGetReal = sourcePackets.get(i).getOriginalData();
            strOrderCount = assemblePacket(orDataGetReal, orDataGetSource, allPacketCount, i + 1, cutome4);
            Timber.d("" + (i + 1) + "" + orDataGetReal);
            Timber.d("" + (i + 1) + "真实未补0数据大小：" + orDataGetReal.length() / 2);
            Timber.d("" + (i + 1) + "的58个原始数据：" + orDataGetSource);
            Timber.d("" + (i + 1) + "下发的64个组装CRC数据：" + strOrderCount);
            Timber.d("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
            // The new Packet keeps the unpadded data for logging and holds the framed hex as its
            // full data, which sendPacket transmits.
            orAssmebly.add(new Packet(orDataGetReal, strOrderCount));
        }

        return orAssmebly;
    }

    /**
     * 从标签快速读取数据
     */
    public static String fastReadTag() {
        // Returns null without a tag; readTagData treats that like a failed read and retries.
        if (tag == null) {
            Timber.e("fastRead_tagRecord为空可通过intTag初始化");
            return null;
        }
        // The same short pause used before packet sends comes before the read command.
        sleepShort();
        //组装快速读取指令
        String readOrderAll = "";
        Timber.e(readOrderAll + "");
        //转换成byte数据方便发送数据
        byte[] sendOrderTrueEnd = HexCodec.hexToBytesStrict(readOrderAll);
        //发送数据
        byte[] receivedEnd = NfcATagReader.transceiveRaw(tag, sendOrderTrueEnd);
        //返回解析数据
        if (receivedEnd != null && receivedEnd.length > 0) {
            // The reply is returned as upper-case hex, matching the case of the CRC strings that
            // parseMucOrder compares.
            return HexCodec.bytesToHexUpper(receivedEnd);
        } else {
            // An empty reply marks the link lost, which stops the recursive retries in readTagData
            // on their next connected check.
            setConnected(false);
            Timber.e("");
        }
        return null;
    }

    /**
     * 读取单片机返回的数据，失败时重试
     */
    public static String readTagData() {
        // Recurses on null while fastReadRetry is at most maxRetry. fastReadRetry is cleared only
        // when the retries run out or the link is down, not on success, so the count carries over
        // between calls.
        if (connected) {
            String readOrderByte = fastReadTag();
            if (readOrderByte != null) {
                return readOrderByte;
            } else if (fastReadRetry <= maxRetry) {
                fastReadRetry += 1;
                //开始执行重试
                Timber.e("" + "readNfcStatusBaseRead重新fastRead_" + fastReadRetry);
                return readTagData();
            } else {
                //超过最大循环次数 跳出循环 重试次数置0
                fastReadRetry = 0;
            }
        } else {
            // A lost link returns null at once and shows RESULT_STOPPED when toasts are enabled.
            fastReadRetry = 0;
            showResultToast(RESULT_STOPPED);
        }
        return null;
    }

    /**
     * 通知 UI 显示当前 NFC 连接状态
     */
    public static void notifyNfcStatus() {
        // Re-announces the current connected value without changing it, and unlike setConnected it
        // skips posting when handler is null.
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(NFC_STATUS, null));
        }
    }
}
