/*
 * Converts every sheet of a jxl Workbook into comma-separated text on the given stream, all inside
 * the constructor. Each included sheet starts with a marker line holding its name, followed by one
 * line per sheet row. With dh true, hidden sheets are left out and hidden cells are written empty.
 */
package app.csv;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import jxl.Sheet;
import jxl.Workbook;
import jxl.Cell;

/**
 * This class is used to write out an Excel spreadsheet in Comma Separated format.
 */
public class CsvWriter {

    public CsvWriter(Workbook w, OutputStream os, String encoding, boolean dh)
            throws IOException {

        // Only the exact name "UnicodeBig" is honoured; null or any other encoding falls back to
        // UTF8.
        String charset = "UTF8";
        if (encoding != null && encoding.equals("UnicodeBig")) {
            charset = encoding;
        }

        try {
            OutputStreamWriter osw = new OutputStreamWriter(os, charset);
            BufferedWriter bw = new BufferedWriter(osw);
            for (int sheetNo = 0; sheetNo < w.getNumberOfSheets(); sheetNo++) {
                Sheet s = w.getSheet(sheetNo);

                // Check to see if the sheet is hidden
                if (!dh || !s.getSettings().isHidden()) {
                    // Write out the sheet name
                    bw.write("*** " + s.getName() + " ****");
                    bw.newLine();

                    // Get the cells on this sheet
                    for (int i = 0; i < s.getRows(); i++) {
                        Cell[] row = s.getRow(i);

                        if (row.length > 0) {
                            // A skipped hidden cell still gets its separating comma, so later
                            // values keep their column positions.
                            if (!dh || !row[0].isHidden()) {
                                bw.write(row[0].getContents());
                            }
                            for (int j = 1; j < row.length; j++) {
                                bw.write(',');
                                if (!dh || !row[j].isHidden()) {
                                    bw.write(row[j].getContents());
                                }
                            }
                        }
                        // Runs for rows with no cells too, so each sheet row yields exactly one
                        // output line.
                        bw.newLine();
                    }
                }
            }
            bw.flush();
            // Closing the BufferedWriter also closes the caller's OutputStream.
            bw.close();
        } catch (UnsupportedEncodingException e) {
            // The error is only printed; the constructor then returns normally without writing
            // anything.
            System.err.println(e.toString());
        }
    }
}
