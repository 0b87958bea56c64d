package app.util2;

/**
 * Running this class does nothing, because its entry point is empty.
 */
public class Main {

    /**
     *
     * 功  能: 程序main入口
     * 参  数: String [ ] args, 应用程序启动参数
     * 返回值: 无
     */
    public static void main(String[] args) {
    }

}
