package app.excel2;

import android.content.Context;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import n7.y_2;

import timber.log.Timber;

import u7.c_2;
import u7.d_2;
import u7.f_2;

import w7.a0_2;
import w7.m_2;
import w7.u_2;
import w7.v_2;
import w7.z_2;

public class ExcelExporter {

    public static final String ENCODING = "UTF-8";

    public static v_2 headerFont;
    public static u_2 headerFormat;
    public static v_2 bodyFont;
    public static u_2 bodyFormat;
    public static v_2 cellFont;
    public static u_2 cellFormat;

    /**
     * Values follow getDeclaredFields order, which Java leaves unspecified, and inherited fields
     * are left out. Every field needs a public no-arg getter named get plus the capitalised name,
     * booleans too; otherwise NoSuchMethodException ends the whole call.
     */
    public static List<String> reflectFieldValues(Object o) throws NoSuchMethodException,
            IllegalAccessException, IllegalArgumentException,
            InvocationTargetException {
        List<String> values = new ArrayList<>();
        Class clazz = o.getClass();
        //根据值获得方法名字，根据方法名字反射调用该方法，获得该方法的返回值

        Field[] fs = clazz.getDeclaredFields();//得到所有的属性
        for (int i = 0; i < fs.length; i++) {
            //得到属性名
            String fieldName = fs[i].getName();
            String type = fs[i].getGenericType().toString();//获得属性类型
            Timber.e("type=" + type);

            String firstLetter = fieldName.substring(0, 1).toUpperCase(); //将属性的首字符大写，方便构造get，set方法
            String getter = "get" + firstLetter + fieldName.substring(1); //获得get方法


            Method m = o.getClass().getMethod(getter);//获得方法
            // Types other than String, int, double, boolean and float still add an empty string,
            // so entries stay aligned with fields. A null String also becomes an empty string.
            String value = "";
            if (type.equals("class java.lang.String")) { //如果type是类类型，则前面包含"class "，后面跟类名
                Method m0 = (Method) m;
                value = (String) m0.invoke(o); //调用getter方法获取属性值
                if (value == null) {
                    value = "";
                }
            }
            if (type.equals("int")) {
                Method m0 = (Method) m;
                value = ((Integer) m0.invoke(o)).intValue() + "";
            }
            if (type.equals("double")) {
                Method m0 = (Method) m;
                value = ((Double) m0.invoke(o)).doubleValue() + "";
            }
            if (type.equals("boolean")) {
                Method m0 = (Method) m;
                value = ((Boolean) m0.invoke(o)).booleanValue() + "";
            }
            if (type.equals("float")) {
                Method m0 = (Method) m;
                value = ((Float) m0.invoke(o)).floatValue() + "";
            }

            Timber.e("添加-" + firstLetter + fieldName.substring(1) + ":" + value);
            values.add(value);
        }

        return values;

    }

    /**
     * 初始化Excel
     */
    public static void initFormats() {
        try {
            //初始化
            headerFont = new v_2(v_2.t, 14, v_2.y);
            headerFont.x0(f_2.f);
            headerFormat = new u_2(headerFont);
            headerFormat.G0(u7.a.f);
            headerFormat.Q0(c_2.c, d_2.e);

            bodyFont = new v_2(v_2.t, 10, v_2.y);
            bodyFormat = new u_2(bodyFont);
            bodyFormat.G0(u7.a.f);
            bodyFormat.Q0(c_2.c, d_2.e);
            bodyFormat.P0(f_2.p0);

            cellFont = new v_2(v_2.t, 10);
            cellFormat = new u_2(cellFont);
            cellFormat.G0(u7.a.f);
            cellFormat.Q0(c_2.c, d_2.e);
        } catch (a0_2 e) {
            e.printStackTrace();
        }


    }

    /**
     * 写数据
     *
     */
    public static void writeSheet(String filePath, String sheetName, String[] values) {
        // Formats are rebuilt on every call and shared with exportListToExcel through static
        // fields. If a0_2 is thrown partway, the later fields keep whatever they held before.
        initFormats();

        z_2 wwb = null;
        try {
            File f = new File(filePath);
            if (!f.exists()){
                f.createNewFile();
            }
            wwb = y_2.k(f);
            w7.y_2 ws = wwb.o(sheetName, 0);//sheet名, 下标

            //标题
            ws.F(0, 0, values.length - 1, 0);

            ws.m(new m_2(0, 0, "我是标题", headerFormat));
            ws.r(0, 8 * 65);

            //写数据
            for (int i = 0; i < values.length; i++) {
                // The first m_2 argument is the column and the second the row, so values fill row
                // 1 from column 0, below the title in row 0.
                ws.m(new m_2(i, 1, values[i], bodyFormat));
            }
            ws.r(1, 5 * 68);

            wwb.F();
        } catch (IOException | a0_2 e) {
            e.printStackTrace();
        } finally {
            if (wwb != null) {
                try {
                    wwb.k();
                } catch (IOException | a0_2 e) {
                    e.printStackTrace();
                }
            }
        }

    }

    //导出列表到Excel
    public static <T> void exportListToExcel(List<T> lists, String filePath, Context context) {
        // A null or empty list does nothing, not even the toast.
        if (lists != null && lists.size() > 0) {
            FileInputStream fis = null;
            y_2 rw = null;
            z_2 wwb = null;
            try {
                new n7.z_2().F("UTF-8");
                //读
                fis = new FileInputStream(new File(filePath));
                rw = y_2.E(fis);
                //写
                wwb = y_2.l(new File(filePath), rw);
                w7.y_2 ws = wwb.t(0);

                //创建数据
                for (int i = 0; i < lists.size(); i++) {
                    List<String> values = new ArrayList<String>();
                    try {
                        // If reflection fails, values stays empty, so this item's row is left
                        // blank and later items still export.
                        values.addAll(reflectFieldValues(lists.get(i)));
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    for (int j = 0; j < values.size(); j++) {
                        ws.m(new m_2(j, i + 2, values.get(j), cellFormat));//行从下标2开始，列从0开始

                        //根据长度修改列宽
                        if (values.get(j).length() <= 4) {
                            ws.c0(j, values.get(j).length() + 8);
                        } else {
                            ws.c0(j, values.get(j).length() + 5);
                        }

                    }
                    ws.r(i + 1, 5 * 70);
                }


                wwb.F();
                rw.j();
                // Reached only when every write succeeded; any caught exception skips the toast.
                Toast.makeText(context, "导出Excel成功", Toast.LENGTH_SHORT).show();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (v7.c_2 c2) {
                c2.printStackTrace();
            } catch (a0_2 e) {
                e.printStackTrace();
            } finally {
                if (wwb != null) {
                    try {
                        wwb.k();
                    } catch (IOException | a0_2 e) {
                        e.printStackTrace();
                    }
                }
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
