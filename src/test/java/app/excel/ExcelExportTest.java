/*
 * Checks that ExcelExporterWithTitles writes a list into an .xls file that jxl can open again.
 * First exportExcel sets the sheet name, column headers and title for a path, then
 * writeListToExcel writes the items to that path. The expected layout is the title in row 0, the
 * headers in row 1 and one item per row from row 2 on, with each getter of an item filling the
 * next column. Each file is created in a JUnit temporary folder, so the two tests never write to
 * the same output.
 */
package app.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.util.Arrays;

import com.dorbevia.device.bean.getway.TableBean;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Export job (BwActivity, WFActivity, Valve4GActivity ...): the rows given end up in a readable .xls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExcelExportTest {

    /**
     * TemporaryFolder makes a fresh directory before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A list item as the screens pass them: each field is one column, read through its getter. */
    public static class Record {
        /**
         * The field order, time then value, is the column order the assertions expect: time in
         * column 0, value in column 1.
         */
        private String time;
        private int value;

        Record(String time, int value) {
            this.time = time;
            this.value = value;
        }

        public String getTime() {
            return time;
        }

        public int getValue() {
            return value;
        }
    }

    @Test
    public void exportWritesTitleHeadersAndRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(folder.getRoot(), "history.xls");
        // Only the listener's success callback sets this to true. An array element is used because
        // the anonymous class cannot assign a local variable.
        final boolean[] succeeded = {false};
        new ExcelExporterWithTitles().setListener(new ExcelExporterWithTitles.ExportListener() {
            @Override
            public void onFailure() {
            }

            @Override
            public void success() {
                succeeded[0] = true;
            }
        });

        // Runs before writeListToExcel with the same path. The assertions below expect this sheet
        // name, title and these headers in the file that the list is then written to.
        ExcelExporterWithTitles.exportExcel(context, file.getPath(), "记录", new String[]{"时间", "流量"}, "历史记录");
        ExcelExporterWithTitles.writeListToExcel(
                Arrays.asList(new Record("2024-05-01 08:00", 12), new Record("2024-05-01 09:00", 15)), file.getPath(), context);

        // Fails if the export finished without calling success, even when the file itself came out
        // correct.
        assertTrue(succeeded[0]);
        Workbook book = Workbook.getWorkbook(file);
        Sheet sheet = book.getSheet(0);
        assertEquals("记录", sheet.getName());
        // Four rows are the title, the header row and the two records; with a single record this
        // would be 3.
        assertEquals(4, sheet.getRows());
        assertEquals("历史记录", sheet.getCell(0, 0).getContents());
        assertEquals("时间", sheet.getCell(0, 1).getContents());
        assertEquals("流量", sheet.getCell(1, 1).getContents());
        assertEquals("2024-05-01 08:00", sheet.getCell(0, 2).getContents());
        // The int field is read back as the text "12", because getContents returns every cell as a
        // string.
        assertEquals("12", sheet.getCell(1, 2).getContents());
        assertEquals("2024-05-01 09:00", sheet.getCell(0, 3).getContents());
        assertEquals("15", sheet.getCell(1, 3).getContents());
        book.close();
    }

    @Test
    public void emptyValueStaysUnderItsTitle() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(folder.getRoot(), "table.xls");
        TableBean.JsonDataBean row = new TableBean.JsonDataBean();
        row.setTime("2024-05-01 10:00");
        // The empty sensor name must still take up column 1, so that the value and the unit land
        // in columns 2 and 3 under their own headers.
        row.setSensorName("");
        row.setValue("0.32");
        row.setUnit("MPa");

        ExcelExporterWithTitles.exportExcel(context, file.getPath(), "记录", new String[]{"时间", "传感器", "数值", "单位"}, "历史记录");
        ExcelExporterWithTitles.writeListToExcel(Arrays.asList(row), file.getPath(), context);

        Sheet sheet = Workbook.getWorkbook(file).getSheet(0);
        // If the empty cell were skipped, "0.32" would move left to column 1 and this assertion
        // would fail.
        assertEquals("0.32", sheet.getCell(2, 2).getContents());
        assertEquals("MPa", sheet.getCell(3, 2).getContents());
    }
}
