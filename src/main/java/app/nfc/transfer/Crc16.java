package app.nfc.transfer;

/**
 * CRC16 校验（MODBUS：多项式 0xA001 反序，初值 0xFFFF），结果低字节在前
 */
public class Crc16 {

    /**
     * 计算 HEX 字符串所表示字节的 CRC16
     *
     * @param hex HEX 字符串
     * @return 4 位大写 HEX，低字节在前
     */
    public static String crc16OfString(String hex) {
        byte[] bytes = HexCodec.hexToBytesStrict(hex);
        int crc = 0xFFFF;
        for (byte b : bytes) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return String.format("%02X%02X", crc & 0xFF, (crc >> 8) & 0xFF);
    }
}
