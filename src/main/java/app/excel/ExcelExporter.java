/*
 * Builds an .xls sheet with the jxl library in two calls. exportExcel creates the file with a
 * merged heading in row 0 and column titles in row 1. writeListToExcel then reopens that file and
 * appends one row per list element from row 2 down, getting each row's text from
 * collectFieldValues, which calls a get-prefixed getter for every declared field in declaration
 * order. The calls share static state: the context, the loading dialog that exportExcel shows and
 * writeListToExcel dismisses, the cell styles that exportExcel builds and both use, and the
 * listener told of a finished export.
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

import app.ui.dialog.TipDialogHelper;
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

public class ExcelExporter {

    public static final String CHARSET_NAME = "UTF-8";
    /**
     * Created once and reused; exportExcel shows it and leaves it open until writeListToExcel or a
     * failed exportExcel dismisses it.
     */
    public static TipDialogHelper loadingDialog;
    /**
     * Set by each exportExcel call and used for its failure toast, while writeListToExcel uses its
     * own context argument.
     */
    public static Context context;
    public static WritableFont headerFormat, contentFormat, dataFormat;
    /**
     * Built by initStyles: headerStyle for the merged heading, contentStyle for the title row,
     * dataStyle for data cells. writeListToExcel reads dataStyle without building it, so
     * exportExcel runs before it.
     */
    public static WritableCellFormat headerStyle, contentStyle, dataStyle;
    /**
     * Called only after writeListToExcel has written its rows; a null listener is allowed and is
     * checked first.
     */
    public static ExportSuccessListener successListener;

    /**
     * 收集反射数据源
     */
    public static List<String> collectFieldValues(Object listObj) throws NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        // Returns one string per declared field, so column i of a row holds the i-th declared
        // field; getDeclaredFields reads only this class, so superclass fields add no columns.
        List<String> dataSources = new ArrayList<>();
        Field[] beanZero = listObj.getClass().getDeclaredFields();
        for (int i = 0; i < beanZero.length; i++) {
            String name = beanZero[i].getName();
            // getGenericType().toString() yields "int", "double" and so on for primitives and
            // "class java.lang.String" for strings, the exact forms the branches below compare
            // against.
            String type = beanZero[i].getGenericType().toString();
            Timber.e("type=" + type);
            // A field named price gives the getter name getPrice; getMethod throws
            // NoSuchMethodException when no public getter of that name exists, which ends the call
            // for the whole element.
            String firstLetterName = name.substring(0, 1).toUpperCase() + name.substring(1);
            Method getBeanMeThod = listObj.getClass().getMethod("get" + firstLetterName);
            // Types matched by none of the branches, such as Integer or long, keep this empty
            // string, so their column is still written but blank.
            String dataStr = "";
            if (type.equals("class java.lang.String")) {
                String strValue = (String) getBeanMeThod.invoke(listObj);
                if (strValue != null) {
                    dataStr = strValue;
                }
            }
            if (type.equals("int")) {
                // invoke returns the primitive boxed, hence the cast to the wrapper; an int 7
                // becomes "7".
                dataStr = ((Integer) getBeanMeThod.invoke(listObj)).intValue() + "";
            }
            if (type.equals("double")) {
                // Java's default formatting applies, so a double 2.5 gives "2.5" and a double 3
                // gives "3.0".
                dataStr = ((Double) getBeanMeThod.invoke(listObj)).doubleValue() + "";
            }
            if (type.equals("boolean")) {
                dataStr = ((Boolean) getBeanMeThod.invoke(listObj)).booleanValue() + "";
            }
            if (type.equals("float")) {
                dataStr = ((Float) getBeanMeThod.invoke(listObj)).floatValue() + "";
            }
            Timber.e("添加-" + firstLetterName + ":" + dataStr);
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
            // Styles are rebuilt on every export. If WriteException is thrown partway, styles assigned
            // before the throw keep their new value and the rest keep their previous value.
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
            // Only the title row gets the grey background; heading and data cells keep the
            // default.
            contentStyle.setBackground(Colour.GRAY_25);// 设置单元格背景色

            // 设置数据格式
            dataFormat = new WritableFont(WritableFont.ARIAL, 10);
            dataStyle = new WritableCellFormat(dataFormat);
            dataStyle.setAlignment(Alignment.CENTRE); // 设置对齐方式
            dataStyle.setBorder(Border.ALL, BorderLineStyle.THIN); // 设置边框
        } catch (WriteException e) {
            // A failure is only printed, so the export continues with whatever styles exist.
            e.printStackTrace();
        }
    }

    /**
     * 导出Excel
     *
     * @param context
     * @param fileName    文件路径
     * @param sheetName   文件sheet名
     * @param titles      多标题
     * @param fixedHeader 总标题标题
     */
    public static void exportExcel(Context context, String fileName, String sheetName, String[] titles, String fixedHeader) {
        // Stored statically so the catch block below can reach it for the failure toast.
        ExcelExporter.context = context;
        if (loadingDialog == null) {
            loadingDialog = new TipDialogHelper();
        }
        // On success this method leaves the dialog open; writeListToExcel is the step that
        // dismisses it.
        loadingDialog.showWithMessage(ExcelExporter.context, "加载中");
        initStyles();

        WritableWorkbook workbook = null;

        try {
            File fileNames = new File(fileName);
            // createNewFile only makes an empty file; createWorkbook below then writes a complete
            // workbook to the path, replacing any earlier content.
            if (!fileNames.exists()) {
                fileNames.createNewFile();
            }

            workbook = Workbook.createWorkbook(fileNames);

            // The sheet goes at index 0, the index writeListToExcel later opens.
            WritableSheet sheet = workbook.createSheet(sheetName, 0);

            //设置合并单元格 startCol=0, endCol=titles.length - 1, startRow=0, endRow=0
            sheet.mergeCells(0, 0, titles.length - 1, 0);

            //设置固定表头
            Label fixedHeaderCell = new Label(0, 0, fixedHeader, headerStyle);
            // The heading is placed in A1, the first cell of the range merged above; with three
            // titles that range is A1:C1.
            sheet.addCell(fixedHeaderCell);
            // jxl row heights are in twentieths of a point, so 520 is 26 points and the title
            // row's 340 below is 17 points.
            sheet.setRowView(0, 520);//设置重点标题高度

            // 写入标题行
            for (int i = 0; i < titles.length; i++) {
                Label titleCell = new Label(i, 1, titles[i], contentStyle);
                sheet.addCell(titleCell);
            }
            sheet.setRowView(1, 340);//设置表头高度

            // Cells reach the file only through write(); close() in finally then releases the
            // workbook.
            workbook.write();
        } catch (IOException | WriteException e) {
            e.printStackTrace();
            Toast.makeText(ExcelExporter.context, "导出Excel失败！", Toast.LENGTH_SHORT).show();
            loadingDialog.dismiss();
            Timber.e("initExcel失败");
        } finally {
            try {
                // workbook is still null when the failure came before createWorkbook, for example
                // in createNewFile.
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
        // An empty or null list leaves the file and the listener untouched; the dialog is dismissed.
        if (tList == null || tList.size() <= 0) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            return;
        }

        WritableWorkbook workbooks = null; // 新建文件
        InputStream inputStream = null;
        Workbook readBook = null;
        try {
            WorkbookSettings settings = new WorkbookSettings();
            // The UTF-8 setting applies to reading back the file that exportExcel wrote.
            settings.setEncoding(CHARSET_NAME);// 设置字符编码方式

            // 获得文件
            File file = new File(fileName);
            // A missing file means exportExcel did not run or failed before creating it; the
            // method returns with no toast and no listener call.
            if (!file.exists()) { //验证文件是否存在
                Timber.e("writeObjListToExcel写入数据失败，未发现文件！");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                return;
            }
            // The existing workbook is parsed first so its heading and title rows are carried into
            // the writable copy that then replaces the file at the same path.
            inputStream = new FileInputStream(file);

            //读取已有的Excel
            readBook = Workbook.getWorkbook(inputStream, settings);

            // 创建文件
            workbooks = Workbook.createWorkbook(new File(fileName), readBook);

            //因默认读取第一个sheet,所以sheetNumber=0
            WritableSheet sheet = workbooks.getSheet(0);

            //设置单元格文本内容
            for (int j = 0; j < tList.size(); j++) {
                // A new list per element: when reflection fails, the catch blocks leave it empty,
                // so that element's row gets no cells while later rows keep their positions.
                List<String> listStr = new ArrayList<>();
                try {
                    T t = tList.get(j);
                    listStr.addAll(collectFieldValues(t));
                    Timber.e("调试数据源=" + JsonUtil.toJson(listStr));
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

                // Element j goes to row 2 + j, below the heading and title rows; the first element
                // fills row 2, the third fills row 4.
                for (int i = 0; i < listStr.size(); i++) {
                    // 单元格
                    Label cellData = new Label(i, 2 + j, listStr.get(i), dataStyle);

                    //设置对应单元格的值
                    sheet.addCell(cellData); //j循环是知道自身有多少行数据需要写入，相当于循环写入行，每行的单元格值需要i来循环写入

                    //调整每列宽度
                    if (listStr.get(i).length() <= 4) {//当字符串长度小于等于4
                        // Widths are in characters and are set again for every row, so the last
                        // row decides. Up to 4 characters adds 8 and longer adds 5: "abc" gives
                        // 11, "hello" gives 10.
                        sheet.setColumnView(i, listStr.get(i).length() + 8);//要设置的列，宽度给+8
                    } else {
                        sheet.setColumnView(i, listStr.get(i).length() + 5);// 要设置的列，宽度给+5
                    }
                }
                // 设置行高
                sheet.setRowView(j + 2, 350);

            }

            workbooks.write();
            //记得关闭readBook
            readBook.close();
            // Nulling readBook after closing it keeps the finally block from closing it a second
            // time.
            readBook = null;

            // On success the dialog opened by exportExcel is dismissed before the toast and the
            // listener call.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            Toast.makeText(context, "导出Excel成功,请查看历史表格！", Toast.LENGTH_SHORT).show();
            if (successListener != null) {
                successListener.success();
            }
        } catch (IOException | BiffException | WriteException e) {
            e.printStackTrace();
            loadingDialog.dismiss();
            Toast.makeText(context, "导出Excel失败！", Toast.LENGTH_SHORT).show();
            Timber.e("writeObjListToExcel失败");
        } finally {
            try {
                // A failing close of the writable copy is caught here, so the source workbook and
                // the input stream below are still closed.
                if (workbooks != null) {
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
     * Has only a success callback; failures are reported by toast and log alone.
     */
    public interface ExportSuccessListener {
        void success();
    }

    /**
     * An instance method that writes the static field, so the last listener set through any
     * instance applies to every export.
     */
    public void setSuccessListener(ExportSuccessListener success) {
        successListener = success;
    }
}
