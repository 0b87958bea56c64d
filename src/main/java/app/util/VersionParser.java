/*
 * Returns the integer after the first "V", so "V12" gives 12, and 0 when no "V" splits the name.
 */
package app.util;

public class VersionParser {
    //解析版本号
    public static int parseVersionNumber(String name){
        String[] parts=name.split("V");
        if(parts.length>1){
            return Integer.parseInt(parts[1]);
        }else {
            return 0;
        }
    }


}
