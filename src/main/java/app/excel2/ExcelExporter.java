/*
 * Builds .xls files with the jxl library in two steps. writeSheet creates a workbook holding a
 * merged title in row 0 and the given strings in row 1. exportListToExcel then reopens that file
 * and writes one row per list element from row 2 on, taking each element's cell text from its
 * getters through reflectFieldValues. Cell styles live in static fields that initFormats fills.
 * writeSheet calls initFormats, but exportListToExcel does not, so it uses whatever cellFormat the
 * last initFormats call left.
 */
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

import jxl.Workbook;

import timber.log.Timber;

import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;

import jxl.write.WriteException;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableWorkbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;
import jxl.write.WritableSheet;
import jxl.format.Alignment;

public class ExcelExporter {

    public static final String ENCODING = "UTF-8";

    /**
     * These formats are shared by every call; each initFormats call replaces them.
     */
    public static WritableFont headerFont;
    public static WritableCellFormat headerFormat;
    public static WritableFont bodyFont;
    public static WritableCellFormat bodyFormat;
    public static WritableFont cellFont;
    public static WritableCellFormat cellFormat;

    public static List<String> reflectFieldValues(Object o) throws NoSuchMethodException,
            IllegalAccessException, IllegalArgumentException,
            InvocationTargetException {
        // Yields one string per field declared directly on the object's class, in
        // getDeclaredFields order, which sets the column order of the exported row.
        List<String> values = new ArrayList<>();
        Class clazz = o.getClass();
        //根据值获得方法名字，根据方法名字反射调用该方法，获得该方法的返回值

        Field[] fs = clazz.getDeclaredFields();//得到所有的属性
        for (int i = 0; i < fs.length; i++) {
            //得到属性名
            String fieldName = fs[i].getName();
            String type = fs[i].getGenericType().toString();//获得属性类型
            Timber.e("type=" + type);

            // Example: field "price" gives getter "getPrice". getMethod finds only public methods,
            // so a field with no public getX getter throws NoSuchMethodException and no list comes
            // back for that object; boolean fields also need getX, not isX.
            String firstLetter = fieldName.substring(0, 1).toUpperCase(); //将属性的首字符大写，方便构造get，set方法
            String getter = "get" + firstLetter + fieldName.substring(1); //获得get方法


            Method m = o.getClass().getMethod(getter);//获得方法
            String value = "";
            // Only String, int, double, boolean and float fields are read. Any other type still
            // has its getter looked up but adds "".
            if (type.equals("class java.lang.String")) { //如果type是类类型，则前面包含"class "，后面跟类名
                Method m0 = (Method) m;
                value = (String) m0.invoke(o); //调用getter方法获取属性值
                if (value == null) {
                    value = "";
                }
            }
            if (type.equals("int")) {
                Method m0 = (Method) m;
                // invoke returns the primitive boxed; it is unboxed and joined with "" so that,
                // for example, 42 becomes "42".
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
            // Exactly one entry is added per field, so column j in the sheet matches field j.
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
            headerFont = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD);
            headerFont.setColour(Colour.BLACK);
            headerFormat = new WritableCellFormat(headerFont);
            headerFormat.setAlignment(Alignment.CENTRE);
            headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

            bodyFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
            bodyFormat = new WritableCellFormat(bodyFont);
            bodyFormat.setAlignment(Alignment.CENTRE);
            bodyFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
            bodyFormat.setBackground(Colour.GRAY_25);

            cellFont = new WritableFont(WritableFont.ARIAL, 10);
            cellFormat = new WritableCellFormat(cellFont);
            cellFormat.setAlignment(Alignment.CENTRE);
            cellFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
        } catch (WriteException e) {
            // On failure the error is only printed. Fields assigned before the failing step hold
            // new objects, and the rest keep their earlier values.
            e.printStackTrace();
        }


    }

    /**
     * 写数据
     *
     */
    public static void writeSheet(String filePath, String sheetName, String[] values) {
        // Formats are rebuilt on every call and shared with exportListToExcel through static
        // fields. If WriteException is thrown partway, the later fields keep whatever they held before.
        initFormats();

        WritableWorkbook wwb = null;
        try {
            File f = new File(filePath);
            if (!f.exists()){
                // The file is made to exist first; createWorkbook then builds a fresh workbook for
                // that path, so existing content is replaced on write.
                f.createNewFile();
            }
            wwb = Workbook.createWorkbook(f);
            // Sheet index 0 puts this sheet first. Row 0 is then merged across values.length
            // columns, so the title spans the width of the values row.
            WritableSheet ws = wwb.createSheet(sheetName, 0);//sheet名, 下标

            //标题
            ws.mergeCells(0, 0, values.length - 1, 0);

            ws.addCell(new Label(0, 0, "我是标题", headerFormat));
            // 8 * 65 = 520 is the row height passed to jxl for the title row.
            ws.setRowView(0, 8 * 65);

            //写数据
            for (int i = 0; i < values.length; i++) {
                // The first Label argument is the column and the second the row, so values fill row
                // 1 from column 0, below the title in row 0.
                ws.addCell(new Label(i, 1, values[i], bodyFormat));
            }
            // 5 * 68 = 340 is the height of the values row.
            ws.setRowView(1, 5 * 68);

            // All cells are written in one call. The finally block closes the workbook even when
            // writing failed.
            wwb.write();
        } catch (IOException | WriteException e) {
            e.printStackTrace();
        } finally {
            if (wwb != null) {
                try {
                    wwb.close();
                } catch (IOException | WriteException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    //导出列表到Excel
    public static <T> void exportListToExcel(List<T> lists, String filePath, Context context) {
        // A null or empty list returns at once, without touching the file or showing a Toast.
        if (lists != null && lists.size() > 0) {
            FileInputStream fis = null;
            Workbook rw = null;
            WritableWorkbook wwb = null;
            try {
                WorkbookSettings settings = new WorkbookSettings();
                settings.setEncoding("UTF-8");
                //读
                fis = new FileInputStream(new File(filePath));
                rw = Workbook.getWorkbook(fis, settings);
                //写
                wwb = Workbook.createWorkbook(new File(filePath), rw);
                WritableSheet ws = wwb.getSheet(0);

                //创建数据
                for (int i = 0; i < lists.size(); i++) {
                    // A fresh list per element means a reflection failure leaves it empty. That
                    // row then gets no cells but still gets its height.
                    List<String> values = new ArrayList<String>();
                    try {
                        values.addAll(reflectFieldValues(lists.get(i)));
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    for (int j = 0; j < values.size(); j++) {
                        // Label takes column then row; element i goes to row i + 2, below the two
                        // rows that writeSheet fills.
                        ws.addCell(new Label(j, i + 2, values.get(j), cellFormat));//行从下标2开始，列从0开始

                        //根据长度修改列宽
                        if (values.get(j).length() <= 4) {
                            ws.setColumnView(j, values.get(j).length() + 8);
                        } else {
                            ws.setColumnView(j, values.get(j).length() + 5);
                        }

                    }
                    // 5 * 70 = 350 is the height given to each data row.
                    ws.setRowView(i + 2, 5 * 70);
                }


                wwb.write();
                // rw is nulled after closing so the finally block does not close it a second time.
                // The Toast is reached only when write succeeded.
                rw.close();
                rw = null;
                Toast.makeText(context, "导出Excel成功", Toast.LENGTH_SHORT).show();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (BiffException c2) {
                c2.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            } finally {
                // Cleanup runs on success and failure alike: the writable copy is closed first,
                // then the read workbook if still open, then the input stream.
                if (wwb != null) {
                    try {
                        wwb.close();
                    } catch (IOException | WriteException e) {
                        e.printStackTrace();
                    }
                }
                if (rw != null) {
                    rw.close();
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
