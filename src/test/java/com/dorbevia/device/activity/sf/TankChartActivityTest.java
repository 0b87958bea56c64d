/*
 * Checks the fertigation curve screen under Robolectric. An irrigation-curve reply is posted
 * through MqttEventDispatcher on TopicPaths13.appPath(), and the main looper is drained so the
 * screen handles it. The test then checks the chart's data sets, the EC label, the time labels the
 * chart draws and the marker text after a tap. TextCanvas captures the drawn labels as a list of
 * strings.
 */
package com.dorbevia.device.activity.sf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.base.MyApplication;
import com.base.ui.view.charting.components.YAxis;
import com.dorbevia.device.view.mark.NormalMarkerView;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths13;
import stub.start.Host;

/** The fertigation curve screen draws the curve the device sends, with its own axis labels and marker. */
@RunWith(RobolectricTestRunner.class)
public class TankChartActivityTest {

    /** Records the texts the chart draws. */
    static class TextCanvas extends Canvas {
        /**
         * Filled in draw order; only text that goes through this drawText overload is recorded.
         */
        final List<String> texts = new ArrayList<>();

        TextCanvas() {
            super(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }
    }

    @Test
    public void showsTheDevicesCurveWithTimeLabelsAndTheTouchedValue() throws Exception {
        new Host();
        // The home screen sets the opened device's number before opening its screens.
        MyApplication.deviceNum = "13000001";
        TankChartActivity screen = Robolectric.buildActivity(TankChartActivity.class,
                new Intent().putExtra("type", 1).putExtra("time", "2024-05-01")).setup().get();

        String reply = "{\"MsgType\":\"getIrriCurveTopic\",\"Code\":0,\"Data\":{"
                + "\"EcObjValue\":1.5,\"PhObjValue\":6.2,"
                + "\"TimeList\":[\"08:00\",\"08:10\",\"08:20\",\"08:30\"],"
                + "\"EcList\":[1.2,1.4,1.6,1.8],\"PhList\":[6.0,6.1,6.2,6.3],\"FlowList\":[2.0,2.5,3.0,3.5]}}";
        MqttEventDispatcher.postIncomingMessage(TopicPaths13.appPath(), new MqttMessage(reply.getBytes(StandardCharsets.UTF_8)));
        // Idling the main looper runs what the dispatch posted to the main thread, so the screen
        // has handled the reply before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        // The reply carries three value lists, EcList, PhList and FlowList, and the chart is
        // expected to hold three data sets.
        assertEquals(3, screen.lineData.getDataSetCount());
        // The expected 1.50 equals both EcObjValue (1.5) and the mean of EcList,
        // (1.2+1.4+1.6+1.8)/4 = 1.5, so this check does not tell the two apart; it does fix two
        // decimals.
        assertEquals("EC平均值:1.50mS/cm", screen.tvEcPjz.getText().toString());

        screen.lineChart.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // Measured and laid out at the bitmap's 800x600 so axes and labels get real positions
        // before draw.
        screen.lineChart.layout(0, 0, 800, 600);
        TextCanvas canvas = new TextCanvas();
        screen.lineChart.draw(canvas);
        for (String time : new String[] {"08:00", "08:10", "08:20", "08:30"}) {
            assertTrue(time + " in " + canvas.texts, canvas.texts.contains(time));
        }

        // Touching the third EC point shows its value in the screen's marker.
        float x = screen.lineChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelX(2f);
        // X index 2 is the third time, 08:20, and 1.6 is EcList[2]; the left-axis transformer
        // turns these values into the pixel where that point is drawn.
        float y = screen.lineChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelY(1.6f);
        long now = SystemClock.uptimeMillis();
        screen.lineChart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.lineChart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A fresh draw after the tap lets the chart render the highlight and its marker before the
        // marker's text is read.
        screen.lineChart.draw(new TextCanvas());
        assertEquals(2f, screen.lineChart.getHighlighted()[0].getX(), 0f);
        NormalMarkerView marker = (NormalMarkerView) screen.lineChart.getMarker();
        assertEquals("1.60", marker.contentView.getText().toString());
    }
}
