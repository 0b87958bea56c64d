/*
 * Draws and touches the app's chart views without an activity, measuring and laying them out by
 * hand. The line chart test records drawn strings through TextCanvas to check that the x labels
 * come from the time list. It then taps near an entry's pixel position to check the highlight and
 * the marker's text, and taps again to clear the highlight. The pie test taps inside each slice
 * and once outside the pie. The axis test calls AxisRenderer.computeRange directly on a viewport
 * zoomed 20x, once with the axis upright and once inverted.
 */
package com.base.ui.view.charting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.charts.PieChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;
import com.base.ui.view.charting.data.Entry;
import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;
import com.base.ui.view.charting.data.PieData;
import com.base.ui.view.charting.data.PieDataSet;
import com.base.ui.view.charting.data.PieEntry;
import com.base.ui.view.charting.formatter.DefaultValueFormatter;
import com.base.ui.view.charting.formatter.ValueFormatter;
import com.base.ui.view.charting.highlight.Highlight;
import com.base.ui.view.charting.utils.MPPointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The chart set up as the H-Smart data-state screen does it (x = row index, x labels looked up
 * in the screen's time list, a marker filled in refreshContent), drawn and touched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChartTouchTest {

    /** The screens' marker: one text view showing the touched entry's value. */
    static class ValueMarkerView extends MarkerView {
        final TextView content;
        /**
         * The entry that refreshContent last received; it stays null until the chart draws the
         * marker for a highlight.
         */
        Entry shown;

        ValueMarkerView(Context context) {
            super(context, android.R.layout.simple_list_item_1);
            content = findViewById(android.R.id.text1);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            shown = e;
            // Formats with one decimal, so 18.7f shows as "18.7".
            content.setText(new DefaultValueFormatter(1).getFormattedValue(e.getY()));
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Centres the marker over the point and puts it entirely above. A 200 by 60 marker is
            // shifted by (-100, -60); with integer division, an odd width of 201 also gives -100.
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }
    }

    /** Records the texts the chart draws. */
    static class TextCanvas extends Canvas {
        final List<String> texts = new ArrayList<>();

        TextCanvas() {
            // Backed by a real 600 by 400 bitmap, the same size the line chart is laid out at.
            super(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            // Only this drawText overload records its string; text drawn through other overloads
            // is not captured.
            texts.add(text);
            super.drawText(text, x, y, paint);
        }
    }

    /**
     * A down and an up at the same point 50 ms apart, sharing one down time, so the view receives
     * a tap rather than a drag or a long press.
     */
    private static void tap(android.view.View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void lineChartLabelsComeFromTheFormatterAndATouchShowsTheEntryInTheMarker() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> timeList = Arrays.asList("08:00", "08:01", "08:02", "08:03", "08:04");
        LineChart chart = new LineChart(context);
        chart.getDescription().setText("");
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(8, false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates the axis value to a row index; values outside the list give an empty
                // label, and the assertion after drawing checks that none was drawn.
                int index = (int) value;
                return index >= 0 && index < timeList.size() ? timeList.get(index) : "";
            }
        });
        chart.getAxisRight().setEnabled(false);
        ValueMarkerView marker = new ValueMarkerView(context);
        // The marker is given its chart and the chart its marker; the chart draws the marker
        // whenever a value is highlighted.
        marker.setChartView(chart);
        chart.setMarker(marker);

        List<Entry> values = new ArrayList<>();
        float[] ys = {12.5f, 14f, 13.2f, 18.7f, 16f};
        for (int i = 0; i < ys.length; i++) {
            values.add(new Entry(i, ys[i]));
        }
        LineDataSet set = new LineDataSet(values, "温度(℃)");
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        LineData data = new LineData();
        data.addDataSet(set);
        chart.setData(data);
        // Laid out at the TextCanvas size, so transformer pixel positions match what is drawn.
        chart.measure(600, 400);
        chart.layout(0, 0, 600, 400);

        TextCanvas canvas = new TextCanvas();
        chart.draw(canvas);
        // Granularity 1 keeps the labels on whole indexes, so every one is a time from the list.
        for (String label : timeList) {
            assertTrue(label + " drawn", canvas.texts.contains(label));
        }
        assertFalse(canvas.texts.contains(""));
        // Nothing is highlighted yet, so drawing has not called refreshContent.
        assertNull(marker.shown);

        // Touch the point of the fourth entry: the marker shows its value.
        float x = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelX(3f);
        float y = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelY(18.7f);
        tap(chart, x + 2, y + 20);
        assertEquals(3f, chart.getHighlighted()[0].getX(), 0f);
        // The marker is filled in only while the chart draws, so a draw must come before shown and
        // content are read.
        chart.draw(new TextCanvas());
        assertEquals(values.get(3), marker.shown);
        assertEquals("18.7", marker.content.getText().toString());

        // A second tap on the same entry hides the marker again.
        tap(chart, x, y);
        assertFalse(chart.valuesToHighlight());
    }

    @Test
    public void pieChartTouchPicksTheSliceUnderTheFingerAndNothingOutsideThePie() {
        Context context = RuntimeEnvironment.getApplication();
        PieChart chart = new PieChart(context);
        chart.getLegend().setEnabled(false);
        PieDataSet set = new PieDataSet(Arrays.asList(
                new PieEntry(50f, "A"), new PieEntry(25f, "B"), new PieEntry(25f, "C")), "");
        chart.setData(new PieData(set));
        chart.measure(400, 400);
        chart.layout(0, 0, 400, 400);
        // Rotation 0 starts the first slice at 3 o'clock, the angle the slice ranges below assume.
        chart.setRotationAngle(0f);

        float cx = chart.getCircleBox().centerX();
        float cy = chart.getCircleBox().centerY();
        // Taps at 80% of the radius stay well inside the pie, away from its rim.
        float r = chart.getRadius() * 0.8f;
        // Slices run clockwise from 0 degrees (3 o'clock): A covers 0..180, B 180..270, C 270..360.
        tap(chart, cx, cy + r);
        assertEquals(0, (int) chart.getHighlighted()[0].getX());
        // Up and to the left at 45 degrees is 225 degrees clockwise, inside B's 180 to 270.
        tap(chart, cx - r * 0.7f, cy - r * 0.7f);
        assertEquals(1, (int) chart.getHighlighted()[0].getX());
        // Up and to the right is 315 degrees clockwise, inside C's 270 to 360.
        tap(chart, cx + r * 0.7f, cy - r * 0.7f);
        assertEquals(2, (int) chart.getHighlighted()[0].getX());
        // One and a half radii right of the centre lies outside the pie, and after this tap
        // nothing is highlighted.
        tap(chart, cx + chart.getRadius() * 1.5f, cy);
        assertFalse(chart.valuesToHighlight());
    }

    /** The app's own axis renderer, zoomed in past 10x: the ticks run from the bottom value to the top one. */
    @Test
    public void zoomedInAxisKeepsItsTicksFromBottomToTop() {
        // A bare 600 by 400 viewport with no offsets, zoomed 20x horizontally; no chart view takes
        // part.
        com.base.ui.view.charting.utils.ViewPortHandler port = new com.base.ui.view.charting.utils.ViewPortHandler();
        port.setChartDimens(600, 400);
        port.restrainViewPort(0, 0, 0, 0);
        port.setScaleX(20);
        com.base.ui.view.charting.utils.Transformer transformer = new com.base.ui.view.charting.utils.Transformer(port);
        YAxis axis = new YAxis();
        axis.setLabelCount(5);
        // The four drawing methods are overridden with empty bodies, so computeRange is the only
        // renderer code the test exercises.
        app.chart2.AxisRenderer renderer = new app.chart2.AxisRenderer(port, transformer, axis) {
            @Override public void drawLabels(Canvas c) { }
            @Override public void drawGridLines(Canvas c) { }
            @Override public void drawAxis(Canvas c) { }
            @Override public void drawOverlays(Canvas c) { }
        };
        for (boolean inverted : new boolean[]{false, true}) {
            // Maps x from 0 to 10 and y from 0 to 100; the second pass inverts the y axis.
            transformer.prepareMatrix(0, 10, 0, 100, inverted);
            renderer.computeRange(0, 100, inverted);
            // In both passes the axis has six ticks, from 0 at index 0 to 100 at index 5, so
            // inverting the axis does not reverse their order.
            assertEquals(6, axis.entryCount);
            assertEquals(0f, axis.entries[0], 0f);
            assertEquals(100f, axis.entries[5], 0f);
        }
    }
}
