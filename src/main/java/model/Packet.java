/*
 * Immutable holder of a packet's two HEX strings; each is reachable both as a public final field
 * and through its getter.
 */
package model;

/**
 * NFC 数据包：原始数据（未补0）和补齐或组装后的完整数据（HEX 字符串）
 */
public class Packet {

    public final String originalData;
    public final String fullData;

    public Packet(String originalData, String fullData) {
        this.originalData = originalData;
        this.fullData = fullData;
    }

    public String getOriginalData() {
        return originalData;
    }

    public String getFullData() {
        return fullData;
    }
}
