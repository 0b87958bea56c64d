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

import n7.y_2;

import u7.a;
import u7.c_2;
import u7.d_2;
import u7.f_2;

import w7.a0_2;
import w7.m_2;
import w7.u_2;
import w7.v_2;
import w7.z_2;

/**
 * Static state is shared by every call. exportExcel must run first: it creates the file and writes
 * the merged header in row 0 and the titles in row 1. writeListToExcel then appends data from row
 * 2 and returns silently if the file does not exist.
 */
public class ExcelExporter {

    public static final String CHARSET_NAME = "UTF-8";
    public static TipDialogHelper loadingDialog;
    public static Context context;
    public static v_2 headerFormat, contentFormat, dataFormat;
    public static u_2 headerStyle, contentStyle, dataStyle;
    public static ExportSuccessListener successListener;

    /**
     * 收集反射数据源
     */
    public static List<String> collectFieldValues(Object listObj) throws NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        List<String> dataSources = new ArrayList<>();
        // Each declared field becomes one value, in getDeclaredFields order. That order is the
        // column order, so the bean needs a public getter "get" + capitalized field name for every
        // field, or NoSuchMethodException is thrown.
        Field[] beanZero = listObj.getClass().getDeclaredFields();
        for (int i = 0; i < beanZero.length; i++) {
            String name = beanZero[i].getName();
            String type = beanZero[i].getGenericType().toString();
            Timber.e("type=" + type);
            // For example, field "price" looks up getPrice().
            String firstLetterName = name.substring(0, 1).toUpperCase() + name.substring(1);
            Method getBeanMeThod = listObj.getClass().getMethod("get" + firstLetterName);
            String dataStr = "";
            // Only String and primitive int, double, boolean and float are read. Any other type,
            // boxed types included, gives "" but still takes a column.
            if (type.equals("class java.lang.String")) {
                String strValue = (String) getBeanMeThod.invoke(listObj);
                if (strValue != null) {
                    dataStr = strValue;
                }
            }
            if (type.equals("int")) {
                // invoke boxes the primitive return value, so the wrapper cast is never null here.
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
            Timber.e("添加-" + firstLetterName + ":" + dataStr);
            // Empty values are kept, so list index i stays equal to field index i.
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
            // Styles are rebuilt on every export. If a0_2 is thrown partway, styles assigned
            // before the throw keep their new value and the rest keep their previous value.
            headerFormat = new v_2(v_2.t, 14, v_2.y);
            headerFormat.x0(f_2.f); // 设置字体颜色
            headerStyle = new u_2(headerFormat);
            headerStyle.G0(a.f); // 设置对齐方式
            headerStyle.Q0(c_2.c, d_2.e); // 设置边框

            // 设置内容格式
            contentFormat = new v_2(v_2.t, 10, v_2.y);
            contentStyle = new u_2(contentFormat);
            contentStyle.G0(a.f); // 设置对齐方式
            contentStyle.Q0(c_2.c, d_2.e); // 设置边框
            contentStyle.P0(f_2.p0);// 设置单元格背景色

            // 设置数据格式
            dataFormat = new v_2(v_2.t, 10);
            dataStyle = new u_2(dataFormat);
            dataStyle.G0(a.f); // 设置对齐方式
            dataStyle.Q0(c_2.c, d_2.e); // 设置边框
        } catch (a0_2 e) {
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
        // Kept statically so later toasts can use it.
        ExcelExporter.context = context;
        // One dialog is reused across exports. It stays open after a successful header write until
        // writeListToExcel dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new TipDialogHelper();
        }
        loadingDialog.showWithMessage(ExcelExporter.context, "加载中");
        initStyles();

        z_2 workbook = null;

        try {
            File fileNames = new File(fileName);
            // The parent directory must already exist, or createNewFile throws an IOException that
            // is handled below.
            if (!fileNames.exists()) {
                fileNames.createNewFile();
            }

            workbook = y_2.k(fileNames);

            w7.y_2 sheet = workbook.o(sheetName, 0);

            //设置合并单元格 startCol=0, endCol=titles.length - 1, startRow=0, endRow=0
            sheet.F(0, 0, titles.length - 1, 0);

            //设置固定表头
            m_2 fixedHeaderCell = new m_2(0, 0, fixedHeader, headerStyle);
            sheet.m(fixedHeaderCell);
            sheet.r(0, 520);//设置重点标题高度

            // 写入标题行
            for (int i = 0; i < titles.length; i++) {
                // Titles go in row 1; data rows start at row 2.
                m_2 titleCell = new m_2(i, 1, titles[i], contentStyle);
                sheet.m(titleCell);
            }
            sheet.r(1, 340);//设置表头高度

            // Written here, then closed in finally even if this write fails.
            workbook.F();
        } catch (IOException | a0_2 e) {
            e.printStackTrace();
            Toast.makeText(ExcelExporter.context, "导出Excel失败！", Toast.LENGTH_SHORT).show();
            loadingDialog.dismiss();
            Timber.e("initExcel失败");
        } finally {
            try {
                if (workbook != null) {
                    workbook.k();
                }
            } catch (IOException | a0_2 e) {
                e.printStackTrace();
            }
        }
    }

    //写入Excel提供调用此方法
    public static <T> void writeListToExcel(List<T> tList, String fileName, Context context) {
        // An empty or null list leaves the file, the dialog and the listener untouched.
        if (tList == null || tList.size() <= 0) {
            return;
        }

        z_2 workbooks = null; // 新建文件
        InputStream inputStream = null;
        try {
            new n7.z_2().F(CHARSET_NAME);// 设置字符编码方式

            // 获得文件
            File file = new File(fileName);
            if (!file.exists()) { //验证文件是否存在
                Timber.e("writeObjListToExcel写入数据失败，未发现文件！");
                return;
            }
            inputStream = new FileInputStream(file);

            //读取已有的Excel
            y_2 readBook = y_2.E(inputStream);

            // 创建文件
            workbooks = y_2.l(new File(fileName), readBook);

            //因默认读取第一个sheet,所以sheetNumber=0
            w7.y_2 sheet = workbooks.t(0);

            //设置单元格文本内容
            for (int j = 0; j < tList.size(); j++) {
                // If reflection fails for one item, the list stays empty and no cells are written
                // for it. Its row index 2 + j is still used up.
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

                for (int i = 0; i < listStr.size(); i++) {
                    // 单元格
                    m_2 cellData = new m_2(i, 2 + j, listStr.get(i), dataStyle);

                    //设置对应单元格的值
                    sheet.m(cellData); //j循环是知道自身有多少行数据需要写入，相当于循环写入行，每行的单元格值需要i来循环写入

                    //调整每列宽度
                    if (listStr.get(i).length() <= 4) {//当字符串长度小于等于4
                        sheet.c0(i, listStr.get(i).length() + 8);//要设置的列，宽度给+8
                    } else {
                        sheet.c0(i, listStr.get(i).length() + 5);// 要设置的列，宽度给+5
                    }
                }
                // 设置行高
                sheet.r(j + 1, 350);

            }

            workbooks.F();
            //记得关闭readBook
            readBook.j();

            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            Toast.makeText(context, "导出Excel成功,请查看历史表格！", Toast.LENGTH_SHORT).show();
            if (successListener != null) {
                successListener.success();
            }
        } catch (IOException | v7.c_2 | a0_2 e) {
            e.printStackTrace();
            loadingDialog.dismiss();
            Toast.makeText(context, "导出Excel失败！", Toast.LENGTH_SHORT).show();
            Timber.e("writeObjListToExcel失败");
        } finally {
            try {
                if (workbooks != null) {
                    // The workbook is closed before the input stream, on both success and failure.
                    workbooks.k();
                }
            } catch (IOException | a0_2 e) {
                e.printStackTrace();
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

    public interface ExportSuccessListener {
        void success();
    }

    /**
     * This instance setter writes the static field, so it affects every caller.
     */
    public void setSuccessListener(ExportSuccessListener success) {
        successListener = success;
    }
}
