/*
 * Generic wrapper for a server reply: an integer code, a typed payload and a message. Its
 * constructors fill the code alone, code and data, or all three.
 */
package event2;

/// <summary>
/// 服务器API请求的响应结果
/// </summary>
@SuppressWarnings("unused")
public class ApiResult<T> {
    /**
     * Stays -1 when the no-argument constructor is used and nothing assigns it afterwards.
     */
    public int code = -1;          // 响应码
    public T data;         // 有效数据
    public String message = "";  // 操作结果消息

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String msg) {
        message = msg;
    }

    public ApiResult() {

    }

    public ApiResult(int code) {
        this.code = code;
    }

    public ApiResult(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public ApiResult(int code, T data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }
}
