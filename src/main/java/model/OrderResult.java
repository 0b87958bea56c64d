/*
 * Immutable pair of a status code and a data string, readable through the public final fields or
 * the getters.
 */
package model;

/**
 * 单片机返回数据的解析结果：状态码和有效数据（HEX 字符串，失败时为空）
 */
public class OrderResult {

    public final int code;
    public final String data;

    public OrderResult(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
