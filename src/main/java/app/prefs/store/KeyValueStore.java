package app.prefs.store;

import java.util.Map;

/**
 * Key-value storage contract. Getters without a default leave the value for a missing key to the
 * implementation.
 */
public interface KeyValueStore {
    /** 读取 int（不存在返回 default） */
    int getInt(String key, int defValue);

    /** 读取 int */
    int getInt(String key);

    /** 读取 String（不存在返回 default） */
    String getString(String key, String defValue);

    /** 读取 String */
    String getString(String key);

    /** 读取 long */
    long getLong(String key);

    /** 读取 boolean（不存在返回 default） */
    boolean getBoolean(String key, boolean defValue);

    /** 读取 boolean */
    boolean getBoolean(String key);

    /**
     * Writes a boolean under key. The other put methods do the same for their own types.
     */
    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);

    /** 删除 key */
    void remove(String key);

    /** 清空全部 */
    void clear();

    /** 是否包含 key */
    boolean contains(String key);

    /** 返回全部 */
    Map<String, ?> getAll();
}
