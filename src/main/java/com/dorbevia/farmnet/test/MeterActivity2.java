/*
 * Test screen that drives a ClockView2 widget: onCreate animates it to a starting display, and a
 * button flips it between two fixed presets.
 */
package com.dorbevia.farmnet.test;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lib.fastkit.ui.view.speedclock.ClockView2;
import com.dorbevia.farmnet.R;

@Route(path = "/app/MeterActivity2")
public class MeterActivity2 extends AppCompatActivity {
    private ClockView2 clock_view2;
    private Context mContext;
    /**
     * Records which preset was shown last. Because it starts false, the first click runs state2
     * (which sets it true), the next runs state1 (which sets it false), and the two keep
     * alternating.
     */
    public boolean stateToggle = false;

    private void state1() {
        clock_view2.animateValues("08:00:00", "12:00:00", "未运行", "程序3->阶段2", 150, 4, 1000);
        stateToggle = false;
    }

    private void state2() {
        clock_view2.animateValues("12:00:00", "12:00:00", "未运行", "程序1->阶段2", 50, 2, 1000);
        stateToggle = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meter2);
        mContext = this;
        clock_view2 = (ClockView2) this.findViewById(R.id.clock_view2);
        // The initial display comes from animateTo, while every later change goes through
        // animateValues in the two state methods.
        clock_view2.animateTo("08:00:00", "12:00:00", "运行中", "程序2->阶段1", 100, 4, 1000);
        final EditText et = (EditText) this.findViewById(R.id.et_main2);
        Button btn = (Button) this.findViewById(R.id.btn_main2);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (stateToggle) {
                    state1();
                } else {
                    state2();
                }
            }
        });
    }
}
