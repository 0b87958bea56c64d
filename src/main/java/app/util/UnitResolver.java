/*
 * Maps a Chinese measurement description to a unit by substring checks. A later match overwrites
 * an earlier one, and no match gives "".
 */
package app.util;

public class UnitResolver {
    public static String unitFor(String description)
    {
        String unit="";
        if(description.contains("温度"))
        {
            unit="°C";
        }
        if(description.contains("光照强度"))
        {
            unit="klux";
        }
        if(description.contains("光照累积"))
        {
            unit="klux/h";
        }
        if(description.contains("湿度缺失"))
        {
            unit="g/m3";
        }
        if(description.contains("蒸发压差"))
        {
            unit="kPa";
        }
        // The later humidity checks can override this one: a description containing 绝对湿度 first
        // gets % here and then g/m3.
        if(description.contains("湿度") && !description.contains("湿度缺失"))
        {
            unit="%";
        }
        if(description.contains("相对湿度"))
        {
            unit="%";
        }
        if(description.contains("绝对湿度"))
        {
            unit="g/m3";
        }
        if(description.contains("风速"))
        {
            unit="m/s";
        }
        if(description.contains("百分比"))
        {
            unit="%";
        }
        return unit;
    }
}
