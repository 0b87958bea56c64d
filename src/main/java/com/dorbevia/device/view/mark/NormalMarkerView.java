package com.dorbevia.device.view.mark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;

import f1.d_2;

import o1.h_2;

import format.NumberFormatter;

@SuppressLint("ViewConstructor")
public class NormalMarkerView extends MarkerView {

    public final TextView contentView;

    public NormalMarkerView(Context context) {
        super(context, R.layout.normal_markview);
        contentView = findViewById(R.id.tvContent);
    }


    @Override
    public void b(Entry e, d_2 highlight) {
        // Plain formatted value with no name or unit.
        String value = NumberFormatter.format(e.c());
        contentView.setText(value );
        super.b(e, highlight);
    }

    @Override
    public h_2 getOffset() {
        // Integer division applies, so a width of 101 gives -50.
        return new h_2(-(getWidth() / 2), -getHeight());
    }
}
