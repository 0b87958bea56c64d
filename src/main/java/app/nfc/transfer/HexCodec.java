/*
 * Converts between text, numbers, byte arrays and hex strings, and reads fields one after another
 * out of a hex packet held in shared static state. setHexInput or setDataAndIndex loads the packet
 * and places the cursor. Each readInt, readFloat, readEscapedString or readGbkString call then
 * takes the next bytesNum bytes (two hex characters each) and moves the cursor past them, so
 * fields must be read in packet order. The accumulator is a separate shared string. Other helpers
 * slice, replace, reverse, validate and pad hex text, and two methods post send requests over
 * EventBus.
 */
package app.nfc.transfer;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.ixreno.ConnectionDvBaseActivity;

import org.simple.eventbus.EventBus;

import event2.ApiResult;
import event2.PageNames;
import timber.log.Timber;

public class HexCodec {

    // 16进制
    public static String hexInput = "";

    // 解析过的数据
    public static String accumulator = "";

    /**
     * Cursor into hexInput counted in hex characters, not bytes: readStart is where the next field
     * begins and readEnd is where it ends, and after each successful read both are equal. Being
     * static, one cursor is shared by every caller.
     */
    public static int readStart = 0, readEnd = 0;

    /**
     * Lookup tables indexed by a 4-bit value 0..15; bytesToHex picks one by case, while byteToHex
     * always uses the upper-case table.
     */
    public static final char[] HEX_UPPER = "0123456789ABCDEF".toCharArray();

    public static final char[] HEX_LOWER = "0123456789abcdef".toCharArray();


    /**
     * Encodes the string's bytes in the platform default charset as upper-case hex, two digits per
     * byte; masking with 0xF0 before the shift keeps a negative byte's high nibble in 0..15, so
     * "A" gives "41".
     */
    public static String stringToHex(String str){

        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        byte[] bs = str.getBytes();
        int bit;
        for (int i = 0; i < bs.length; i++){
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(""+chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
        }
        return sb.toString().trim();
    }

    /**
     * 字符串转十六进制
     *
     * @param str 设备编号
     */
    public static String encodeDeviceNumber(String str) {
        String reuslt = "";
        // Each character is passed alone to charsToPaddedHex with size 2, which yields exactly
        // four hex digits and adds no padding, so "A1" becomes "00410031".
        for (int i = 0, bit = 0; i < str.length(); i++) {
            reuslt += charsToPaddedHex(str.substring(bit, ++bit), 2);
        }
        Timber.e("BLE:设备编号=" + reuslt);
        return reuslt;
    }


    /**
     * Hex-encodes data via stringToHex and left-pads it with '0' to len bytes (len*2 digits); a
     * longer result is returned whole because a negative differ skips the loop. Example: "A" with
     * len 3 gives "000041".
     */
    public static String padHex(String data, int len) {
        String strHex = stringToHex(data);
        int differ = (len * 2) - strHex.length();
        String zero = "";
        for (int i = 0; i < differ; i++) {
            zero += "0";
        }
        return zero + strHex;
    }

    /**
     * Writes each char's code as lower-case hex and adds a leading zero only when the code fits in
     * one digit, so '\n' gives "0a", while characters above 0xFF give three or four digits and the
     * output has no fixed width per character.
     */
    public static String charsToHex(String strString) {

        if (strString == null) {
            return null;
        }

        StringBuilder md5str = new StringBuilder();
        for (char c : strString.toCharArray()) {
            String hex = Integer.toHexString(c);
            if (hex.length() == 1) {
                md5str.append('0');
            }
            md5str.append(hex);
        }
        return md5str.toString();
    }

    /**
     * Each character becomes its 16-bit code as four lower-case hex digits, and then the whole
     * result is left-padded with '0' up to size*2 digits; it is never cut. Example: "A" with size
     * 4 gives "0041" and then "00000041".
     */
    public static String charsToPaddedHex(String data, int size) {

        // 每个字符按双字节编码，适合双字节字符串
        String zero = "";
        String result = "";
        for (int i = 0; i < data.length(); i++) {
            String hexString = Integer.toHexString(data.charAt(i));
            while (hexString.length() < 4) {
                hexString = "0" + hexString;
            }
            result += hexString;
        }
        Timber.e("关注="+result);
        int differ = (size * 2) - result.length();

        for (int i = 0; i < differ; i++) {
            zero += "0";
        }

        return zero + result;
    }


    /**
     * Null gives null and an empty array gives "". Each byte is masked with 0xFF so a negative
     * byte maps to 0..255, and its high and low nibbles index the chosen table; (byte) -1 gives
     * "FF" or "ff".
     */
    public static String bytesToHex(byte[] bytes, boolean useLowerCase) {
        if (bytes == null) return null;
        if (bytes.length == 0) return "";

        final char[] hexDigits = useLowerCase ? HEX_LOWER : HEX_UPPER;

        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            hexChars[i * 2] = hexDigits[v >>> 4];
            hexChars[i * 2 + 1] = hexDigits[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 字节数组转小写十六进制字符串，字节之间插入分隔符
     */
    public static String joinBytesToHex(byte[] bytes, String separator) {
        if (bytes == null) {
            return null;
        }
        // The separator goes only between bytes, so {0x0A, -1} with ":" gives "0a:ff" and an empty
        // array gives "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(String.format("%02x", bytes[i] & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Passes useLowerCase = false, so the digits come from HEX_UPPER.
     */
    public static String bytesToHexUpper(byte[] bytes) {
        return bytesToHex(bytes, false);
    }


    /**
     * Takes the IEEE 754 bit pattern, writes it as lower-case hex without leading zeros and pads
     * it to len bytes. For example, 1.0f gives "3f800000", and 0.0f gives "0", which is padded to
     * "00000000" when len is 4.
     */
    public static String floatToHex(float f, int len) {

        // float->16进制，先取浮点数的位模式再转为16进制
        String resultStr = Integer.toHexString(Float.floatToIntBits(f));
        int differ = (len * 2) - resultStr.length();
        String zero = "";
        for (int i = 0; i < differ; i++) {
            zero += "0";
        }
        return zero + resultStr;

    }


    /**
     * Reads the next bytesNum bytes at the cursor as a float bit pattern. If the field runs past
     * the end of hexInput, substring throws StringIndexOutOfBoundsException with readEnd already
     * advanced but readStart not.
     */
    public static Float readFloat(int bytesNum) {

        readEnd += bytesNum * 2;
        String hex = hexInput.substring(readStart, readEnd);
        readStart = readEnd;
        return hexToFloat(hex);

    }

    public static String getAccumulator() {
        return accumulator;
    }

    /**
     * Reads the next bytesNum bytes as a big-endian number. With setHexInput("0001FF"), readInt(1)
     * gives 0 and then readInt(2) gives 0x01FF = 511. Four-byte values above 7FFFFFFF throw
     * NumberFormatException from Integer.parseInt after the cursor has moved.
     */
    public static int readInt(int bytesNum) {
        readEnd += bytesNum * 2;
        String hex = hexInput.substring(readStart, readEnd);
        readStart = readEnd;
        return hexToInt(hex);
    }

    // 按分段公式换算，结果四舍五入
    public static String calcTemperature(int degree) {
        // The input is multiplied by 1000 before the thresholds are compared. For example, degree
        // 4 gives 4000, which is above 3769, so temp = 0.141*4000 - 486.56 = 77.44 and the result
        // is "77"; degree 3 gives 3000 and "-100", and degree 5 gives 5000 and "100".
        degree = degree * 1000;
        double temp = 0.0;

        if (degree > 4160) {
            temp = 100;
        } else if (degree > 3769) {
            temp = 0.141 * degree - 486.56;
        } else if (degree > 3579) {
            temp = (double) degree * degree * 0.000707 - 4.959541 * degree + 8694.06;
            temp = temp < 0 ? 0.0 : temp;
        } else if (degree > 3419) {
            // This is integer division before the subtraction, so 3500 gives 175 - 179 = -4.
            temp = degree / 20 - 179;
        } else {
            temp = -100.0;
        }
        return "" + Math.round(temp);
    }


    /**
     * Takes the next bytesNum bytes and lets unescapeUnicode turn each group of four hex digits
     * into one UTF-16 character, so bytesNum has to cover whole two-byte characters.
     */
    public static String readEscapedString(int bytesNum) {
        readEnd += bytesNum * 2;
        String encodedString = hexInput.substring(readStart, readEnd);
        readStart = readEnd;
        Timber.e("BLE:getStringByOrder=" + encodedString);
        return unescapeUnicode(encodedString);
    }

    /**
     * Steps the cursor the same way as readEscapedString, but decodes the bytes as GBK text.
     */
    public static String readGbkString(int bytesNum) {
        readEnd += bytesNum * 2;
        String encodedString = hexInput.substring(readStart, readEnd);
        readStart = readEnd;
        Timber.e("BLE:getStringByOrder=" + encodedString);
        return hexToGbkString(encodedString);
    }


    /**
     * 转浮点
     *
     * @param hex 字符串
     */

    public static Float hexToFloat(String hex) {
        // Parsing as a long and keeping the low 32 bits accepts patterns with the top bit set, so
        // "BF800000" gives -1.0f, which Integer.parseInt would reject.
        return Float.intBitsToFloat(Long.valueOf(Long.parseLong(hex, 16)).intValue());
    }

    /**
     * 十六进制转整数
     */

    public static int hexToInt(String tenString) {
        // Accepts digits of either case. Values outside int range, or an empty string, throw
        // NumberFormatException.
        return Integer.parseInt(tenString, 16);
    }

    /**
     * Null gives null and "" gives an empty array. An odd length drops the last character, and a
     * non-hex pair throws NumberFormatException. Example: "0aFF" gives {0x0A, (byte) 0xFF = -1}.
     */
    public static byte[] hexToBytes(String hexString) {
        if (hexString == null) {
            return null;
        }
        if (hexString.length() == 0) {
            return new byte[0];
        }

        int len = hexString.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int index = i * 2;
            bytes[i] = (byte) Integer.parseInt(hexString.substring(index, index + 2), 16);
        }
        return bytes;
    }

    // 十六进制字符串按GBK解码为文本
    public static String hexToGbkString(String hex) {

        String mm = "";


        // Upper-cases a through f one character at a time, so the indexOf lookups below find them
        // in the upper-case digit string.
        for (int bit = 0; bit < hex.length(); ) {
            String str = hex.substring(bit, ++bit);
            if (str.equals("a") || str.equals("b") || str.equals("c") || str.equals("d") || str.equals("e") || str.equals("f")) {
                str = str.toUpperCase();
                str = str.substring(0, 1);
            }

            mm += str;
        }


        String gbkStr = "";
        char[] hexArray = mm.toCharArray();
        // An odd length drops the last digit, since b holds length/2 bytes. Each pair gives
        // high*16+low, and ASCII bytes decode unchanged in GBK, so "4142" gives "AB". If GBK is
        // unavailable, the stack trace is printed and "" is returned.
        byte[] b = new byte[mm.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (("0123456789ABCDEF".indexOf(hexArray[i * 2]) * 16 +
                    "0123456789ABCDEF".indexOf(hexArray[i * 2 + 1])) & 0xff);
        }
        try {
            gbkStr = new String(b, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return gbkStr;

    }

    /**
     * 十六进制转换去无符号字节数组
     *
     * @param hexString 16 进制字符串
     * @return byte[] 字节序列
     */
    public static byte[] hexToBytesStrict(String hexString) {
        if (hexString == null) {
            return null;
        }

        // The length check runs before any digit is read, so an odd string throws before any byte
        // is produced. Any non-hex character also throws. Example: "0aFF" gives {10, -1}.
        hexString = hexString.toUpperCase();
        if (hexString.length() % 2 != 0) {
            // 打印长度日志
            Timber.e("故障指令：" + hexString);
            Timber.e("故障指令长度：" + hexString.length());
            throw new IllegalArgumentException(  "十六进制字符串长度必须为偶数" );
        }

        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int high = Character.digit(hexString.charAt(i), 16);
            int low = Character.digit(hexString.charAt(i + 1), 16);
            if (high == -1 || low == -1) {
                throw new IllegalArgumentException(  "包含无效的十六进制字符" );
            }
            data[i / 2] = (byte) ((high << 4) + low);
        }
        return data;
    }

    /**
     * Only the end index is checked; a negative startByte fails inside substring instead. Example:
     * "00112233" with startByte 1 and bytesLength 2 reads "1122" = 4386. Values above 0x7FFFFFFF
     * throw NumberFormatException.
     */
    public static int parseHexIntAt(String hexString, int startByte, int bytesLength) {
        // 计算 hex 字符的起始位置和结束位置
        int startIndex = startByte * 2;      // 每个字节由两个 hex 字符表示
        int endIndex = startIndex + bytesLength * 2;

        // 确保索引不越界
        if (endIndex > hexString.length()) {
            throw new IllegalArgumentException("截取范围超出字符串长度");
        }

        // 取出子串并转换为十进制
        String hexSegment = hexString.substring(startIndex, endIndex);
        return Integer.parseInt(hexSegment, 16);
    }

    /**
     * Each byte value 0..255 becomes the char with that code, so "4142" gives "AB"; null or an odd
     * length throws before anything is read.
     */
    public static String hexToText(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Invalid hex string");
        }

        StringBuilder text = new StringBuilder();
        for (int i = 0; i < hex.length(); i += 2) {
            String hexPair = hex.substring(i, i + 2);
            int number = Integer.parseInt(hexPair, 16);
            text.append((char) number);
        }

        return text.toString();
    }


    /**
     * Each run of four hex digits is read as one UTF-16 code, and every occurrence of that run is
     * replaced by the character. The matcher keeps scanning the original text while replacements
     * build a new string, so "00410042" goes to "A0042" and then to "AB".
     */
    public static String unescapeUnicode(String escaped) {

        //unicode转中文
        Pattern re_unicode = Pattern
                .compile("((\\p{XDigit}{4}))");

        Matcher m = re_unicode.matcher(escaped);

        while (m.find()) {
            char unicodeChar = (char) Integer.parseInt(m.group(2), 16);
            escaped = escaped.replace(m.group(1), "" + unicodeChar);
        }
        return escaped;
    }

    /**
     * Loads a new packet and rewinds both cursor ends to 0. The read methods never reset the
     * cursor, so this or setDataAndIndex must run before each packet's reads.
     */
    public static void setHexInput(String hexInputStr) {
        hexInput = hexInputStr;
        readStart = 0;
        readEnd = 0;
        Timber.e("BLE:setStartIndex=" + readStart + "--" + readEnd);
    }

    /**
     * 设置待解析的数据，从第 startByte 个字节开始读
     */
    public static void setDataAndIndex(String hexInputStr, int startByte) {
        // Both cursor ends start at byte startByte, which is hex index startByte*2, so startByte 3
        // makes the first read begin at index 6.
        hexInput = hexInputStr;
        readStart = startByte * 2;
        readEnd = startByte * 2;
    }

    /**
     * 命令末尾拼接 CRC16 校验值
     */
    public static String appendCrc16(String hex) {
        // The checksum from Crc16.crc16OfString is computed over the hex text itself and appended
        // directly after it.
        return hex + Crc16.crc16OfString(hex);
    }

    /**
     * 请求蓝牙配置页发送 JSON 命令，应答以 message 为标记返回
     */
    public static void postSuccessEvent(String json, String message) {
        // Posts under PageNames.toConnectionDvBaseActivityTag, so only EventBus subscribers for
        // that tag receive the ApiResult; it carries SEND_JSON with the JSON as payload.
        EventBus.getDefault().post(new ApiResult<>(ConnectionDvBaseActivity.SEND_JSON, json, message),
                PageNames.toConnectionDvBaseActivityTag);
    }

    /**
     * 请求蓝牙配置页发送 HEX 命令，应答以 message 为标记返回
     */
    public static void postFailureEvent(String hex, String message) {
        // Uses the same tag as postSuccessEvent, but the ApiResult carries SEND_HEX with the hex
        // command as payload.
        EventBus.getDefault().post(new ApiResult<>(ConnectionDvBaseActivity.SEND_HEX, hex, message),
                PageNames.toConnectionDvBaseActivityTag);
    }

    /**
     * 校验HEX输入有效性
     */
    public static void validateHex(String hexInputStr) {
        // The checks run in order: null or empty, then characters, then even length. So "0G1"
        // fails as invalid rather than as odd.
        if (hexInputStr == null || hexInputStr.isEmpty()) {
            throw new IllegalArgumentException("16进制字符串不能为空");
        }
        if (!hexInputStr.matches("[0-9A-Fa-f]+")) {
            throw new IllegalArgumentException("无效的16进制字符串");
        }
        if (hexInputStr.length() % 2 != 0) {
            throw new IllegalArgumentException("16进制字符串长度必须是偶数");
        }
    }

    /**
     * Shared static text: setAccumulator replaces it, appendAccumulator adds to it and
     * getAccumulator reads it.
     */
    public static void setAccumulator(String accumulatorStr) {
        accumulator = accumulatorStr;
    }

    public static void appendAccumulator(String Str) {
        accumulator += Str;
    }


    /**
     * 将一个字节转换为十六进制字符串（大写，两位，不足补零）
     *
     * @param value 字节（0x00 ~ 0xFF）
     * @return 两位十六进制字符串
     */
    public static String byteToHex(byte value) {
        // The right shift sign-extends a negative byte, but & 0x0F keeps only the high nibble, so
        // (byte) 0xAB gives "AB".
        char[] hex = new char[2];
        hex[0] = HEX_UPPER[(value >> 4) & 0x0F];
        hex[1] = HEX_UPPER[value & 0x0F];
        return new String(hex);
    }

    /**
     * 按字节截取十六进制字符串，超出长度的部分截断
     */
    public static String subHex(String hex, int startByteIndex, int byteLength) {
        // 去除所有空格和换行符
        String cleanedHex = hex.replaceAll("\\s", "");

        // 计算字符偏移量
        int startCharIndex = startByteIndex * 2;
        int endCharIndex = startCharIndex + byteLength * 2;

        // Whitespace is stripped first, so offsets count bytes of the cleaned text. The end is
        // clamped to the length, so "00 11 22" with start 1 and length 5 returns "1122". A start
        // at or past the end throws, and a negative start fails in substring.
        if (startCharIndex >= cleanedHex.length()) {
            throw new IllegalArgumentException("起始位置超出字符串长度");
        }

        return cleanedHex.substring(startCharIndex, Math.min(endCharIndex, cleanedHex.length()));
    }

    /**
     * 字节数组截取并转十六进制字符串
     */
    public static String bytesRangeToHex(byte[] bytes, int startIndex, int length) {

        // The end is clamped to the array length. %02X formats a negative Byte as unsigned, so -1
        // gives "FF", and a null array throws NullPointerException.
        if (startIndex >= bytes.length) {
            throw new IllegalArgumentException("起始位置超出数组长度");
        }
        int endIndex = Math.min(startIndex + length, bytes.length);
        StringBuilder sb = new StringBuilder();
        for (int i = startIndex; i < endIndex; i++) {
            sb.append(String.format("%02X", bytes[i]));
        }
        return sb.toString();
    }

    /**
     * 按字节索引替换十六进制字符串中的部分内容
     *
     * @param hexInputStr 原始十六进制字符串
     * @param startByte   起始字节索引（从0开始）
     * @param byteLength  要替换的字节长度
     * @param replacement 替换用的十六进制字符串
     * @return 替换后的十六进制字符串
     * @throws IllegalArgumentException 如果输入参数无效
     */
    public static String replaceHex(
            String hexInputStr,
            int startByte,
            int byteLength,
            String replacement) {
        // 输入验证
        validateHex(hexInputStr);
        // After validateHex, replacement must be non-empty hex whose length equals byteLength*2,
        // and an end past the string makes substring throw. Only the replacement is upper-cased:
        // "aabbcc" with startByte 1, byteLength 1 and "dd" gives "aaDDcc".
        if (replacement == null || !replacement.matches("[0-9A-Fa-f]+")) {
            throw new IllegalArgumentException("替换字符串必须是有效的16进制字符串");
        }

        // 计算字符索引（每个字节对应2个字符）
        int startChar = startByte * 2;
        int endChar = startChar + byteLength * 2;
        int replacementCharLength = replacement.length();

        // 边界检查
        if (startChar >= hexInputStr.length()) {
            throw new IllegalArgumentException("起始位置超出字符串长度");
        }
        if (replacementCharLength != byteLength * 2) {
            throw new IllegalArgumentException("替换字符串长度不匹配");
        }

        // 执行替换
        return hexInputStr.substring(0, startChar) +
                replacement.toUpperCase() + // 统一为大写
                hexInputStr.substring(endChar);
    }

    /**
     * 使用字节偏移量在 hex 字符串中替换字符
     */
    public static String replaceHexAt(String fullHex, int byteOffset, String replacementHex) {
        // byteLength comes from the replacement, so a three-digit replacement counts as 1 byte and
        // then fails the length check with IllegalArgumentException.
        return replaceHex(fullHex, byteOffset, replacementHex.length() / 2, replacementHex);
    }

    /**
     * An odd-length input is first left-padded with '0', and then character pairs are emitted from
     * last to first. So "A1B2C3" gives "C3B2A1", and "123" becomes "0123" and then "2301".
     */
    public static String reverseHexBytes(String hex) {
        // 确保输入是偶数长度
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }

        StringBuilder reversed = new StringBuilder();
        // 从后往前每两个字符为一组
        for (int i = hex.length(); i > 0; i -= 2) {
            reversed.append(hex.substring(i - 2, i));
        }

        return reversed.toString();
    }

    /**
     * Splits hex into groups of chunkSize*2 characters and byte-reverses each group, keeping the
     * groups in order. For example, "0102030405060708" with chunkSize 4 gives "0403020108070605".
     * The length is checked against chunkSize, so a shorter last group is reversed on its own.
     */
    public static String reverseHexChunks(String hex, int chunkSize) {
        // chunkSize = 4 -> 每8个字符（4字节）为一组
        int bytesPerGroup = chunkSize * 2; // 每组字符数

        if (hex.length() % chunkSize != 0) {
            throw new IllegalArgumentException("hex必须是" + chunkSize + "的倍数");
        }

        String result = "";
        for (int i = 0; i < hex.length(); i += bytesPerGroup) {
            String chunk = hex.substring(i, Math.min(i + bytesPerGroup, hex.length()));
            result += reverseHexBytes(chunk);
        }
        return result;
    }

    /**
         * 将 int 转换为十六进制字符串（不带0x前缀，不足指定长度补0）
         *
         * @param value     要转换的 int 值
         * @param byteCount 输出的字节数（例如8表示补齐16位hex字符）
         * @return 指定字节数的十六进制字符串
         */
    public static String intToHex(int value, int byteCount) {
        // 转为16进制字符串
        String hex = Integer.toHexString(value);
        // 每个字节需要2个字符表示
        int totalHexDigits = byteCount * 2;

        // 计算需要补零的数量
        int paddingLength = totalHexDigits - hex.length();
        // Negative values give eight digits of two's complement, and results longer than
        // byteCount*2 are not cut. So 255 with byteCount 2 gives "00FF", and -1 gives "FFFFFFFF".
        if (paddingLength <= 0) {
            return hex.toUpperCase();  // 如果位数已够或超出，直接返回（转大写）
        }

        // 构造补零字符串
        String zeros = "";
        for (int i = 0; i < paddingLength; i++) zeros += "0";


        return (zeros + hex).toUpperCase();  // 转大写，保持形式统一
    }
}
