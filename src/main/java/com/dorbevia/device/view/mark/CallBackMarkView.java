package com.dorbevia.device.view.mark;

import android.content.Context;
import android.widget.TextView;

import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.CandleEntry;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;

import f1.d_2;

import o1.h_2;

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
    public void b(Entry e, d_2 highlight) {
        String value = "";
        // Candle entries are formatted from n(), all other entries from c().
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            value += NumberFormatter.format(ce.n());
        } else {
            value += NumberFormatter.format(e.c());
        }

        // The callback gets i() and the formatted text; without a callback only the base refresh
        // runs.
        if (callback != null) {
            callback.onValueSelected(e.i(), value);
        }
        super.b(e, highlight);
    }

    /**
     * This method and getOffset both swap the background when they are queried, so the drawable
     * follows whichever ran last. Here it is chart_popu_right with offset (-width, -height).
     */
    @Override
    public h_2 c(float posX, float posY) {
        contentView.setBackgroundResource(R.drawable.chart_popu_right);
        return new h_2(-getWidth(), -getHeight());
    }

    @Override
    public h_2 getOffset() {
        contentView.setBackgroundResource(R.drawable.chart_popu);
        return new h_2(0, -getHeight());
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
