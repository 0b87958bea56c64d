/*
 * Chart marker that formats the touched value and passes it to a ValueCallback instead of writing
 * its own text view. It also swaps the bubble background depending on which offset method is
 * asked.
 */
package com.dorbevia.device.view.mark;

import android.content.Context;
import android.widget.TextView;

import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.CandleEntry;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;

import com.base.ui.view.charting.highlight.Highlight;

import com.base.ui.view.charting.utils.MPPointF;

import format.NumberFormatter;

public class CallBackMarkView extends MarkerView {
    public TextView contentView;
    public ValueCallback callback;
    public Boolean enabled = true;

    public CallBackMarkView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentView = findViewById(R.id.tvContent);
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String value = "";
        // Candle entries report their high; any other entry reports its y value.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            value += NumberFormatter.format(ce.getHigh());
        } else {
            value += NumberFormatter.format(e.getY());
        }

        if (callback != null) {
            // The second argument carries the formatted value together with the entry's x.
            callback.onValueSelected(e.getX(), value);
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // Both offset methods set the background as a side effect, so whichever runs last decides
        // it; this one places the bubble left of and above the point.
        contentView.setBackgroundResource(R.drawable.chart_popu_right);
        return new MPPointF(-getWidth(), -getHeight());
    }

    @Override
    public MPPointF getOffset() {
        contentView.setBackgroundResource(R.drawable.chart_popu);
        // Places the bubble right of the point and above it.
        return new MPPointF(0, -getHeight());
    }

    public TextView getTvContent() {
        return contentView;
    }

    public void setCallBack(ValueCallback callback) {
        this.callback = callback;
    }


    public interface ValueCallback {
        void onValueSelected(float xValue, String timeStr);
    }

}
