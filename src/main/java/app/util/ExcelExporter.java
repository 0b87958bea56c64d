/*
 * Builds an .xls report in two passes that share static state. exportToExcel shows the loading
 * dialog and prepares the three cell formats. It then writes a new sheet with a merged title in
 * row 0 and headers in row 1. writeObjListToExcel or writeJsonArrayToExcel reopens that file,
 * copies it and adds one data row per item from row 2 down, using plainFormat, which only
 * initStyles sets. On success they dismiss the dialog and fire the static callback, and cell
 * values come from reflected getters or JSONObject values, matched to headers by position only.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.dialog.TipDialogHelper;
import json.JsonUtil;
import timber.log.Timber;

/**
 * Excel导出
 * */
public class ExcelExporter {
    public static final String charsetName = "UTF-8";

    /**
     * Shared across calls: created once, shown by exportToExcel and dismissed by whichever write
     * method runs next, or by exportToExcel itself on failure.
     */
    public static TipDialogHelper loadingDialog;

    /**
     * Application context used for the failure toast in exportToExcel.
     */
    public static Context appContext;
    /**
     * Null until the first exportToExcel call and rebuilt on each one. The header style is for the
     * title row, the body style for the grey header row and the plain style for data cells.
     */
    public static WritableFont headerFont;
    public static WritableCellFormat headerFormat;
    public static WritableFont bodyFont;
    public static WritableCellFormat bodyFormat;
    public static WritableFont plainFont;
    public static WritableCellFormat plainFormat;
    /**
     * Static, so a callback set through any instance applies to every later successful write.
     */
    public static ExportCallback callback;
    public interface ExportCallback {
        void success();
    }
    public static ExcelExporter instance = null;
    /**
     * Lazy singleton with no synchronisation; the instance carries no state of its own because
     * every field is static.
     */
    public static ExcelExporter getInstance(){
        if(instance==null)
            instance = new ExcelExporter();
        return instance;
    }
    public void setCallback(ExportCallback callback) {
        ExcelExporter.callback = callback;
    }

    /**
     * Returns one string per declared field that has a public no-argument getter named "get" plus
     * the capitalised field name, in getDeclaredFields order, which reflection does not guarantee.
     * String fields give their value, or "" for null; int, double, boolean and float fields give
     * their text. Fields of any other type still add a "" column. For example, fields name="Ann"
     * and age=30 with getName and getAge give ["Ann", "30"].
     */
    public static List<String> getFieldValues(Object model) throws NoSuchMethodException,
            IllegalAccessException, IllegalArgumentException,
            InvocationTargetException {
        // 获取实体类的所有属性，返回Field数组
        List<String> values = new ArrayList<>();
        Field[] fields = model.getClass().getDeclaredFields();

        for (int i = 0; i < fields.length; i++) { // 遍历所有属性
            String name = fields[i].getName(); // 获取属性的名字

            String type = fields[i].getGenericType().toString(); // 获取属性的类型
            Timber.d("type=" + type);
            String capitalizedName = name.substring(0, 1).toUpperCase()
                    + name.substring(1); // 将属性的首字符大写，方便构造get方法
            Method m;
            try {
                // getMethod only finds public methods. A boolean field exposed as isX rather than
                // getX is skipped entirely, which shifts every later column one place left.
                m = model.getClass().getMethod("get" + capitalizedName);
            } catch (NoSuchMethodException e) {
                continue; // 无对应get方法的属性跳过
            }

            String value = "";

            // The type check compares the generic type's toString, so boxed types such as Integer
            // match none of these branches and give "".
            if (type.equals("class java.lang.String")) {
                String val = (String) m.invoke(model);
                if (val != null) {
                    value = val;
                }
            }

            if (type.equals("int")) {
                value = "" + ((Integer) m.invoke(model)).intValue();
            }
            if (type.equals("double")) {
                value = "" + ((Double) m.invoke(model)).doubleValue();
            }
            if (type.equals("boolean")) {
                value = "" + ((Boolean) m.invoke(model)).booleanValue();
            }
            if (type.equals("float")) {
                value = "" + ((Float) m.invoke(model)).floatValue();
            }

            Timber.d("添加-" + capitalizedName + ":" + value);

            values.add(value);

        }
        return values;
    }

    /**
     * Turns each value into a string in the order keys() yields the keys. A JSON null becomes
     * "null", and nested objects or arrays become their JSON text. Keys are never compared with
     * header names, so columns line up only when every object lists its keys in header order.
     */
    public static List<String> jsonValues(JSONObject jsonObject) throws NoSuchMethodException,
            IllegalAccessException, IllegalArgumentException,
            InvocationTargetException {
        List<String> values = new ArrayList<>();
        try {

            // 获取所有属性的集合
            Iterator<String> keys = jsonObject.keys(); // 获取JSONObject的属性集合
            while (keys.hasNext()) { // 遍历所有属性
                String key = keys.next(); // 获取属性的名字
                Object value = jsonObject.get(key); // 获取属性的值
                Timber.d("Key: " + key + ", Value: " + value);
                // 处理属性值 value
                values.add(String.valueOf(value));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return values;
    }

    // 初始化样式
    private static void initStyles() {
        try {
            // 标题字体
            headerFont = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD);
            headerFont.setColour(Colour.BLACK);
            headerFormat = new WritableCellFormat(headerFont);
            headerFormat.setAlignment(Alignment.CENTRE); // 设置对齐方式
            // 设置边框
            headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

            // 表头字体
            bodyFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
            bodyFormat = new WritableCellFormat(bodyFont);
            bodyFormat.setAlignment(Alignment.CENTRE);
            bodyFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
            bodyFormat.setBackground(Colour.GRAY_25); // 设置背景色
            // 表格内容

            plainFont = new WritableFont(WritableFont.ARIAL, 10);
            plainFormat = new WritableCellFormat(plainFont);
            plainFormat.setAlignment(Alignment.CENTRE);
            plainFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }
    /**
     * Creates the report from scratch: createWorkbook writes a fresh workbook to filePath,
     * replacing any earlier content. On success the loading dialog stays open until a later write
     * call closes it; on failure it is dismissed here and a toast is shown.
     */
    public static void exportToExcel(Context context, String filePath, String sheetName, String[] headers, String fileName) {
        appContext = context.getApplicationContext();
        if(loadingDialog==null){
            loadingDialog = new TipDialogHelper();
        }
        loadingDialog.showWithMessage(context,"加载中");
        initStyles();
        WritableWorkbook workbook = null;
        try {
            File file = new File(filePath);
            // createNewFile needs the parent directory to exist; otherwise it throws an
            // IOException, which the catch below handles.
            if (!file.exists()) {
                file.createNewFile();
            }

            workbook = Workbook.createWorkbook(file); // 根据File对象创建工作簿
            WritableSheet sheet = workbook.createSheet(sheetName, 0);

            // Merges columns 0 to headers.length-1 of row 0 so the title spans the header width;
            // for example, 5 headers merge A1:E1.
            sheet.mergeCells(0, 0, headers.length - 1, 0);
            Label titleCell = new Label(0, 0, fileName, headerFormat);
            sheet.addCell(titleCell);
            // jxl row heights are in twentieths of a point, so 520 is 26 pt and the 340 below is
            // 17 pt.
            sheet.setRowView(0, 520);
            for (int i = 0; i < headers.length; i++) {
                sheet.addCell(new Label(i, 1, headers[i], bodyFormat));
            }
            sheet.setRowView(1, 340); // 表头行高

            // Nothing reaches the file until write. The finally block closes the workbook even
            // when write fails.
            workbook.write();
        } catch (IOException | WriteException e) {
            e.printStackTrace();
            Toast.makeText(appContext, "导出Excel失败！", Toast.LENGTH_SHORT).show();
            loadingDialog.dismiss();
            Timber.d("initExcel失败");
        } finally {
            try {
                if (workbook != null) workbook.close();
            } catch (IOException | WriteException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Appends the objects to the first sheet of the file made by exportToExcel, one row per
     * object, starting at row 2 below the title and header rows. It does nothing if the list is
     * null or empty, and only logs if the file is missing. headers must hold at least as many
     * entries as each row has values, or get(col) throws an uncaught IndexOutOfBoundsException.
     * exportToExcel must already have run so that plainFormat holds the data style.
     */
    public static <T> void writeObjListToExcel(List<String> headers,List<T> objList, String filePath, Context context) {
        if (objList == null || objList.size() <= 0) {
            return;
        }

        WritableWorkbook workbook = null;
        InputStream is = null;
        try {
            WorkbookSettings settings = new WorkbookSettings();
            settings.setEncoding(charsetName);

            File file = new File(filePath);
            if (!file.exists()) {
                Timber.d("writeObjListToExcel写入数据失败，未发现文件！");
                return;
            }
            is = new FileInputStream(file);
            // The existing workbook is loaded from the stream before a writable copy aimed at the
            // same path is made, so the title and header rows carry into the output.
            Workbook sourceWorkbook = Workbook.getWorkbook(is); // 从输入流加载工作簿

            workbook = Workbook.createWorkbook(new File(filePath), sourceWorkbook);

            WritableSheet sheet = workbook.getSheet(0);
            int row = 0;
            for (; row < objList.size(); row++) {
                List<String> dataList = new ArrayList<String>();
                try {
                    // A reflection failure is only logged. dataList stays empty, so that row gets
                    // no cells but still uses its row index and height.
                    dataList.addAll(getFieldValues(objList.get(row)));
                    Timber.d("调试数据源=" + JsonUtil.toJson(dataList));
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                for (int col = 0; col < dataList.size(); col++) {
                    sheet.addCell(new Label(col, row+2, dataList.get(col), plainFormat));
                    // Column width is the longer of header and cell text plus 8 characters: header
                    // "Name" (4) with "Alice Smith" (11) gives 19. Each row overwrites the width,
                    // so the one that remains comes from the last row.
                    int length = headers.get(col).length() > dataList.get(col).length() ? headers.get(col).length() : dataList.get(col).length();
                    sheet.setColumnView(col, length+8);
                }
                sheet.setRowView(row+2, 350);
            }

            // All rows reach the file here. Dismissing the dialog, the toast and the callback
            // follow only if write returns without an exception.
            workbook.write();
            sourceWorkbook.close();
            if(loadingDialog!=null)
                loadingDialog.dismiss();
            Toast.makeText(context, "导出Excel成功,请查看历史表格！", Toast.LENGTH_SHORT).show();
            if(callback!=null)
                callback.success();

        } catch (IOException | BiffException | WriteException e) {
            // If loading, copying or writing fails, the dialog is hidden and a toast shown; the
            // callback is not invoked.
            e.printStackTrace();
            if(loadingDialog!=null)
                loadingDialog.dismiss();
            Toast.makeText(context, "导出Excel失败！", Toast.LENGTH_SHORT).show();
            Timber.d("writeObjListToExcel失败");
        } finally {
            try {
                if (workbook != null) workbook.close();
            } catch (IOException | WriteException e) {
                e.printStackTrace();
            }
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeObjListToExcel, except each row's cells are the values of one JSONObject
     * from the array, in key order.
     */
    public static <T> void writeJsonArrayToExcel(List<String> headers, JSONArray jsonArrayList, String filePath, Context context) {
        if (jsonArrayList == null || jsonArrayList.length() <= 0) {
            return;
        }

        WritableWorkbook workbook = null;
        InputStream is = null;
        try {
            WorkbookSettings settings = new WorkbookSettings();
            settings.setEncoding(charsetName);

            File file = new File(filePath);
            if (!file.exists()) {
                Timber.d("writeObjListToExcel写入数据失败，未发现文件！");
                return;
            }
            is = new FileInputStream(file);
            Workbook sourceWorkbook = Workbook.getWorkbook(is); // 从输入流加载工作簿

            workbook = Workbook.createWorkbook(new File(filePath), sourceWorkbook);

            WritableSheet sheet = workbook.getSheet(0);

            // A JSONException, such as an element that is not an object, ends the loop early. Rows
            // added so far are still written and reported as a success.
            try {
                for (int row = 0; row < jsonArrayList.length(); row++) {
                    List<String> dataList = new ArrayList<String>();
                    JSONObject jsonObject = jsonArrayList.getJSONObject(row);

                    try {
                        dataList.addAll(jsonValues(jsonObject));
                        Timber.d("调试数据源=" + JsonUtil.toJson(dataList));
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    for (int col = 0; col < dataList.size(); col++) {
                        sheet.addCell(new Label(col, row+2, dataList.get(col), plainFormat));
                        int length = headers.get(col).length() > dataList.get(col).length() ? headers.get(col).length() : dataList.get(col).length();
                        sheet.setColumnView(col, length+8);
                    }
                    sheet.setRowView(row+2, 350);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            workbook.write();
            sourceWorkbook.close();
            if(loadingDialog!=null)
                loadingDialog.dismiss();
            Toast.makeText(context, "导出Excel成功,请查看历史表格！", Toast.LENGTH_SHORT).show();
            if(callback!=null)
                callback.success();

        } catch (IOException | BiffException | WriteException e) {
            e.printStackTrace();
            if(loadingDialog!=null)
                loadingDialog.dismiss();
            Toast.makeText(context, "导出Excel失败！", Toast.LENGTH_SHORT).show();
            Timber.d("writeObjListToExcel失败");
        } finally {
            try {
                if (workbook != null) workbook.close();
            } catch (IOException | WriteException e) {
                e.printStackTrace();
            }
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
