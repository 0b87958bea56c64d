/*
 * Turns an upgrade file into an uppercase HEX string, prints HEX text as a dump with an offset at
 * the start of each line, and takes a file name from a download address; the three methods share
 * no state.
 */
package app.nfc.transfer;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import timber.log.Timber;

/**
 * 升级文件工具：读文件为 HEX、打印 HEX、从下载地址取文件名
 */
public class FileUtils2 {

    /**
     * 读取文件全部字节为大写 HEX 字符串，读取失败返回空串
     */
    public static String readFileHex(String path) {
        try {
            return HexCodec.bytesToHexUpper(Files.readAllBytes(new File(path).toPath()));
        } catch (IOException | RuntimeException e) {
            Timber.e("读取文件失败=" + path + " " + e.getMessage());
            // An empty file and a failed read both return "", so a caller cannot tell them apart
            // by the result.
            return "";
        }
    }

    /**
     * 按行打印 HEX，每行 bytesPerLine 个字节，行首为字节偏移
     */
    public static void printHexDump(String hex, int bytesPerLine) {
        int lineChars = bytesPerLine * 2;
        for (int i = 0; i < hex.length(); i += lineChars) {
            // Two HEX characters make one byte, so the offset is i / 2: with bytesPerLine 16, the
            // second line starts at i = 32 and prints 00000010, and the last line may be shorter.
            Timber.d(String.format("%08X %s", i / 2, hex.substring(i, Math.min(i + lineChars, hex.length()))));
        }
    }

    /**
     * 下载地址路径的最后一段（不含查询参数）
     */
    public static String fileNameFromUrl(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return name != null ? name : url.substring(url.lastIndexOf('/') + 1);
    }
}
