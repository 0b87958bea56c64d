/*
 * Exports objects to an .xls sheet with jxl in two steps. exportExcel drops null, empty and "null"
 * titles, writes the rest under a merged heading, and keeps both the raw and the filtered title
 * arrays in static fields. writeListToExcel then reopens the file and adds one row per element
 * from row 2 down. Each row's values come from collectFieldValues, after which values at positions
 * whose raw title was empty are removed so the rest line up with the filtered titles. Column
 * widths depend on both the value and its title, and results go to a static ExportListener.
 */
package app.excel;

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
import java.util.List;

import json.JsonUtil;
import timber.log.Timber;

import jxl.Workbook;

import jxl.format.Alignment;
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

public class ExcelExporterWithTitles {

    /**
     * onFailure follows an IO or spreadsheet error in either step; success follows a completed
     * data write.
     */
    public interface ExportListener{
        void onFailure();
        void success();
    }

    /**
     * Static, so one listener serves every export; it may be null and is checked before each call.
     */
    public static ExportListener listener;

    /**
     * The titles with null, empty and "null" entries removed; column i of the sheet carries
     * titles[i].
     */
    public static String[] titles;

    /**
     * The titles as given, empty ones included. A row's value is dropped where its title is empty.
     */
    public static String[] inputNames;

    public static final String CHARSET_NAME = "UTF-8";

    /**
     * Set by exportExcel and used for its failure toast; writeListToExcel uses its own context
     * argument.
     */
    public static Context context;

    public static WritableFont headerFormat, contentFormat, dataFormat;

    /**
     * Built by initStyles during exportExcel; writeListToExcel reads dataStyle, so exportExcel
     * runs before it.
     */
    public static WritableCellFormat headerStyle, contentStyle, dataStyle;

    /**
     * 收集反射数据源
     */
    public static List<String> collectFieldValues(Object listObj) throws NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        // Walks the declared fields in order and calls the get-prefixed getter of each, so field
        // name needs getName; a missing getter throws NoSuchMethodException and no list is
        // returned.
        List<String> dataSources = new ArrayList<>();
        Field[] beanZero = listObj.getClass().getDeclaredFields();
        for (int i = 0; i < beanZero.length; i++) {
            String name = beanZero[i].getName();
            // The type text is "int", "double", "boolean" or "float" for those primitives and
            // "class java.lang.String" for strings; only these forms are read.
            String type = beanZero[i].getGenericType().toString();
            Timber.e("type=" + type);
            String firstLetterName = name.substring(0, 1).toUpperCase() + name.substring(1);
            Method getBeanMeThod = listObj.getClass().getMethod("get" + firstLetterName);
            //都指定默认为空字符串,防止取了空
            String dataStr = "";
            // A String field holding null leaves dataStr empty here.
            if (type.equals("class java.lang.String")) {
                String strValue = (String) getBeanMeThod.invoke(listObj);
                if (strValue != null) {
                    dataStr = strValue;
                }
            }
            if (type.equals("int")) {
                // The primitive comes back boxed, hence the cast; an int 0 becomes "0", which is
                // not empty and so is kept.
                dataStr = ((Integer) getBeanMeThod.invoke(listObj)).intValue() + "";
            }
            if (type.equals("double")) {
                dataStr = ((Double) getBeanMeThod.invoke(listObj)).doubleValue() + "";
            }
            if (type.equals("boolean")) {
                dataStr = ((Boolean) getBeanMeThod.invoke(listObj)).booleanValue() + "";
            }
            if (type.equals("float")) {
                dataStr = ((Float) getBeanMeThod.invoke(listObj)).floatValue() + "";
            }
            //去除掉空的内容或"null"
            if (dataStr==null || dataStr.equals("")|| dataStr.equals("null")){
                // An empty or null String keeps its column as an empty cell. For example, a = "x",
                // b = "", c = "z" gives ["x", "", "z"]. Fields of other types are skipped.
                if (!type.equals("class java.lang.String")) {
                    continue;
                }
                dataStr = "";
            }
            dataSources.add(dataStr);
        }
        return dataSources;
    }


    /**
     * 初始化单元格样式
     */
    public static void initStyles() {
        // 创建标题行样式
        try {
            headerFormat = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD);
            headerFormat.setColour(Colour.BLACK); // 设置字体颜色
            headerStyle = new WritableCellFormat(headerFormat);
            headerStyle.setAlignment(Alignment.CENTRE); // 设置对齐方式
            headerStyle.setBorder(Border.ALL, BorderLineStyle.THIN); // 设置边框

            // 设置内容格式
            contentFormat = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
            contentStyle = new WritableCellFormat(contentFormat);
            contentStyle.setAlignment(Alignment.CENTRE); // 设置对齐方式
            contentStyle.setBorder(Border.ALL, BorderLineStyle.THIN); // 设置边框
            // The grey background marks the title row only.
            contentStyle.setBackground(Colour.GRAY_25);// 设置单元格背景色

            // 设置数据格式
            dataFormat = new WritableFont(WritableFont.ARIAL, 10);
            dataStyle = new WritableCellFormat(dataFormat);
            dataStyle.setAlignment(Alignment.CENTRE); // 设置对齐方式
            dataStyle.setBorder(Border.ALL, BorderLineStyle.THIN); // 设置边框
        } catch (WriteException e) {
            // Errors are only printed; the export goes on with whatever styles were set.
            e.printStackTrace();
        }
    }

    /**
     * 导出Excel
     *
     * @param context
     * @param fileName 文件路径
     * @param sheetName 文件sheet名
     * @param inputNames 多标题
     * @param fixedHeader 总标题标题
     */
    public static void exportExcel(Context context, String fileName, String sheetName, String[] inputNames, String fixedHeader) {

        //去除掉空的内容或"null"
        List<String> titlesTemp = new ArrayList<>();
        // With inputNames ["Name", "", "null", "Age"] this loop gives titles ["Name", "Age"].
        for (String inputTemp:inputNames){
            if (inputTemp==null || inputTemp.equals("")|| inputTemp.equals("null")){
                continue;
            }
            titlesTemp.add(inputTemp);
        }
        String[] titles = titlesTemp.toArray(new String[0]);
        Timber.e("标题=="+ JsonUtil.toJson(titles));
        ExcelExporterWithTitles.titles = titles;
        // The unfiltered array is kept so writeListToExcel can tell which value positions to drop.
        ExcelExporterWithTitles.inputNames = inputNames;
        ExcelExporterWithTitles.context = context;
        Timber.e("显示加载中=====================");
        // Styles are rebuilt on every call, so writeListToExcel uses the set from the latest
        // exportExcel.
        initStyles();

        WritableWorkbook workbook = null;

        try {
            File fileNames = new File(fileName);
            // createNewFile only makes an empty file; createWorkbook then writes a full workbook
            // to the path, replacing earlier content.
            if (!fileNames.exists()) {
                fileNames.createNewFile();
            }

            workbook = Workbook.createWorkbook(fileNames);

            // Index 0 is the sheet that writeListToExcel opens later.
            WritableSheet sheet = workbook.createSheet(sheetName, 0);

            //设置合并单元格 startCol=0, endCol=titles.length - 1, startRow=0, endRow=0
            sheet.mergeCells(0, 0, titles.length - 1, 0);

            //设置固定表头
            Label fixedHeaderCell = new Label(0, 0, fixedHeader, headerStyle);
            // The heading goes in A1, the first cell of the merged range, which spans as many
            // columns as there are filtered titles: two titles merge A1:B1.
            sheet.addCell(fixedHeaderCell);
            // Heights are in twentieths of a point: 520 is 26 points, and 340 for the title row is
            // 17.
            sheet.setRowView(0, 520);//设置重点标题高度

            // 写入标题行
            for (int i = 0; i < titles.length; i++) {
                Label titleCell = new Label(i, 1, titles[i], contentStyle);
                sheet.addCell(titleCell);
            }
            sheet.setRowView(1, 340);//设置表头高度

            workbook.write();
        } catch (IOException | WriteException e) {
            e.printStackTrace();
            Toast.makeText(ExcelExporterWithTitles.context, "导出Excel失败！", Toast.LENGTH_SHORT).show();
            Timber.e("initExcel失败");
            // Only failure is reported from this step; success is reported after the data step.
            if (listener!=null){
                listener.onFailure();
            }
        } finally {
            try {
                if (workbook != null) {
                    workbook.close();
                }
            } catch (IOException | WriteException e) {
                e.printStackTrace();
            }
        }
    }

    //写入Excel提供调用此方法
    public static <T> void writeListToExcel(List<T> tList, String fileName, Context context) {
        // An empty or null list returns before any file access and calls no listener.
        if (tList == null || tList.size() <= 0) {
            return;
        }

        WritableWorkbook workbooks = null; // 新建文件
        InputStream inputStream = null;
        Workbook readBook = null;
        try {
            WorkbookSettings settings = new WorkbookSettings();
            settings.setEncoding(CHARSET_NAME);// 设置字符编码方式

            // 获得文件
            File file = new File(fileName);
            // A missing file means exportExcel did not run or failed before creating it; this
            // returns with no toast and no listener call.
            if (!file.exists()) { //验证文件是否存在
                Timber.e("writeObjListToExcel写入数据失败，未发现文件！");
                return;
            }
            // The file is parsed first, then a writable copy holding its heading and title rows is
            // made at the same path to take the new rows.
            inputStream = new FileInputStream(file);

            //读取已有的Excel
            readBook = Workbook.getWorkbook(inputStream, settings);

            // 创建文件
            workbooks = Workbook.createWorkbook(new File(fileName), readBook);

            //因默认读取第一个sheet,所以sheetNumber=0
            WritableSheet sheet = workbooks.getSheet(0);

            //设置单元格文本内容
            for (int j = 0; j < tList.size(); j++) {
                // When reflection fails for an element, the catch blocks leave this list empty and
                // row 2 + j gets no cells.
                List<String> listStr = new ArrayList<>();
                try {
                    T t = tList.get(j);
                    listStr.addAll(collectFieldValues(t));
                    // Values of fields whose title is empty go, like their titles, so the rest stay
                    // under their titles.
                    for (int k = Math.min(inputNames.length, listStr.size()) - 1; k >= 0; k--) {
                        // Walking k downward means each remove shifts only positions already
                        // checked; inputNames ["A", "", "C"] with values ["1", "2", "3"] removes
                        // index 1 and leaves ["1", "3"].
                        if (inputNames[k] == null || inputNames[k].equals("") || inputNames[k].equals("null")) {
                            listStr.remove(k);
                        }
                    }
                    Timber.e("调试数据源=" + JsonUtil.toJson(listStr));
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

                for (int i = 0; i < listStr.size(); i++) {
                    // Element j fills row 2 + j, and the value at index i sits under titles[i].
                    String strTemp = listStr.get(i);
                    // 单元格
                    Label cellData = new Label(i, 2 + j, strTemp, dataStyle);

                    //设置对应单元格的值
                    sheet.addCell(cellData); //j循环是知道自身有多少行数据需要写入，相当于循环写入行，每行的单元格值需要i来循环写入

                    //调整每列宽度
                    int lengthStr;
                    // titles[i] is read for each value, so a row may hold no more values than
                    // there are filtered titles. Width is the longer of value and title plus 12
                    // characters: "abc" under "Name" gives 16. Every row sets it again, so the
                    // last row decides.
                    if (strTemp.length()>titles[i].length()){
                        lengthStr = strTemp.length();
                    }else {
                        lengthStr = titles[i].length();
                    }
                    int length = lengthStr+12;
                    sheet.setColumnView(i, length);
                }
                // 设置行高
                sheet.setRowView(2 + j, 350);

            }

            workbooks.write();
            //记得关闭readBook
            readBook.close();
            // Nulling after close keeps the finally block from closing it again.
            readBook = null;

            // The success toast uses the context argument, not the static field.
            Toast.makeText(context, "导出Excel成功,请查看历史表格！", Toast.LENGTH_SHORT).show();
            if (listener!=null){
                listener.success();
            }
        } catch (IOException | BiffException | WriteException e) {
            e.printStackTrace();
            Toast.makeText(context, "导出Excel失败！", Toast.LENGTH_SHORT).show();
            Timber.e("writeObjListToExcel失败");
            if (listener!=null){
                listener.onFailure();
            }
        } finally {
            try {
                if (workbooks != null) {
                    // A failing close of the writable copy is caught here, so the source workbook
                    // and the stream below are still closed.
                    workbooks.close();
                }
            } catch (IOException | WriteException e) {
                e.printStackTrace();
            }

            if (readBook != null) {
                readBook.close();
            }

            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * An instance method that sets the static listener, so it takes effect for every export.
     */
    public void setListener(ExportListener listener) {
        ExcelExporterWithTitles.listener = listener;
    }

}
