package fileutil;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * Deletes the directory at path with everything in it, the directory itself included. True
     * when nothing is left there (also when there was nothing to delete).
     */
    public static boolean deleteDir(String path) {
        return deleteDir(new File(path));
    }

    public static boolean deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete() || !dir.exists();
    }
}
