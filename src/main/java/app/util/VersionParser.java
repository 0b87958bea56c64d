package app.util;

public class VersionParser {
    //解析版本号
    public static int parseVersionNumber(String name){
        String[] str=name.split("V");
        if(str.length>1){
            return Integer.parseInt(str[1]);
        }else {
            return 0;
        }
    }


}
