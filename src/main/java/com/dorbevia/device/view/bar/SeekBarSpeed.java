/*
 * Wraps a SeekBar and ten labels inflated from one layout, keeping one label highlighted to match
 * the bar's position. Every progress change, whether from a drag or from setProgress, goes through
 * the bar's change listener. That listener maps progress to a zero-based label index and restyles
 * the labels. The outside ProgressListener hears the raw progress only when a touch drag ends.
 */
package com.dorbevia.device.view.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorbevia.device.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SeekBarSpeed extends LinearLayout {

    /**
     * Zero-based index of the highlighted label, kept equal to progress - 1; a progress above ten
     * matches no label, so none is highlighted.
     */
    public int selectedIndex = 0;
    /**
     * Last progress taken from the bar, never below 1 because the change listener raises 0 to 1.
     */
    public int progress = 1;
    public SeekBar seekBar;
    public TextView speedLabel1;
    public TextView speedLabel2;
    public TextView speedLabel3;
    public TextView speedLabel4;
    public TextView speedLabel5;
    public TextView speedLabel6;
    public TextView speedLabel7;
    public TextView speedLabel8;
    public TextView speedLabel9;
    public TextView speedLabel10;

    public List<TextView> labels = new ArrayList<>();


    public SeekBarSpeed(Context context) {
        this(context, null);
    }

    public SeekBarSpeed(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarSpeed(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Writes progress back into the bar, then gives the label at selectedIndex the black colour at
     * 18sp and every other label gray at 16sp.
     */
    private void setIndexState(Context context) {
        // After a clamp this moves the thumb back: a drag to 0 fires the listener with 0, this
        // sets 1, and the bar fires once more with 1; an unchanged value fires nothing, so it does
        // not loop.
        seekBar.setProgress(progress);
        for (int i = 0; i < labels.size(); i++) {
            TextView label = labels.get(i);
            if (i != selectedIndex) {
                label.setTextColor(context.getResources().getColor(R.color.wordGray));
                label.setTextSize(16);
            } else {
                label.setTextColor(context.getResources().getColor(R.color.wordBlack));
                label.setTextSize(18);
            }
        }
    }

    /**
     * Inflates the layout, wires the listener, collects the labels in screen order and applies the
     * start state of progress 1 with the first label highlighted.
     */
    public final void initView(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.seek_bar, this, true);
        // Emptied first so the list holds only the ten labels found below.
        labels.clear();
        seekBar = (SeekBar) this.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                if (progressValue <= 0) progressValue = 1;
                selectedIndex = progressValue - 1;
                progress = progressValue;
                setIndexState(context);
                Timber.d("onProgressChanged" + fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Timber.d("onStartTrackingTouch");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Timber.d("onStopTrackingTouch");
                // Sends the bar's own progress, not selectedIndex, and only at the end of a touch;
                // setProgress never reaches this listener.
                if (listener != null) {
                    listener.onProgressSelected(seekBar.getProgress());
                }
            }
        });
        speedLabel1 = this.findViewById(R.id.tv1);
        speedLabel2 = this.findViewById(R.id.tv2);
        speedLabel3 = this.findViewById(R.id.tv3);
        speedLabel4 = this.findViewById(R.id.tv4);
        speedLabel5 = this.findViewById(R.id.tv5);
        speedLabel6 = this.findViewById(R.id.tv6);
        speedLabel7 = this.findViewById(R.id.tv7);
        speedLabel8 = this.findViewById(R.id.tv8);
        speedLabel9 = this.findViewById(R.id.tv9);
        speedLabel10 = this.findViewById(R.id.tv10);
        labels.add(speedLabel1);
        labels.add(speedLabel2);
        labels.add(speedLabel3);
        labels.add(speedLabel4);
        labels.add(speedLabel5);
        labels.add(speedLabel6);
        labels.add(speedLabel7);
        labels.add(speedLabel8);
        labels.add(speedLabel9);
        labels.add(speedLabel10);

        setIndexState(context);
    }

    public ProgressListener listener;

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Label styling follows through the change listener only when the value actually changes.
     */
    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }


    public interface ProgressListener {
        void onProgressSelected(int progress);
    }
}
