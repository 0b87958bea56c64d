/*
 * Shows a centered, dimmed popup where the user picks one of two modes with a radio group and
 * types a number for that mode, either the ratio or the EC value. The constructor builds the
 * popup, and bindViews, run from the inflate callback, looks up the views and wires the radio
 * group and both buttons. show() seeds mode and both values, then syncs the radios and the visible
 * input row. The confirm button parses and range-checks only the field for the current mode, then
 * hands mode and both stored values to the listener. mode, blValue and ecValue are shared by
 * show(), the radio listener and the confirm handler.
 */
package app.popup4;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.dorbevia.device.R;

import popup.PopupBuilder;

public class RatioPopup {
    public PopupBuilder popup;
    public Activity activity;
    
    public RadioButton blRadio;
    public RadioButton ecRadio;
    public EditText blInput;
    public EditText ecInput;
    public Button cancelButton;
    public Button sureButton;
    public LinearLayout blLayout;
    public LinearLayout ecLayout;
    public RadioGroup modeGroup;
    
    // 0 edits the ratio, 1 edits the EC value
    public float mode = 0;
    /**
     * Holds the value seeded by show() or parsed on confirm; when the other mode is active it is
     * passed to the listener unchanged.
     */
    public float blValue = 0;
    public float ecValue = 0;
    
    public RatioConfirmListener listener;
    
    /**
     * Receives the mode plus both values; only the value for the active mode was just read from
     * its input.
     */
    public interface RatioConfirmListener {
        void onConfirm(float mode, float blValue, float ecValue);
    }
    
    public RatioPopup(Activity activity) {
        this.activity = activity;
        createPopup(activity);
    }
    
    /**
     * The view fields are filled only when the builder calls the inflate callback, so they stay
     * null until then.
     */
    public final void createPopup(Context context) {
        popup = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.pop_mixe)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View v, PopupBuilder h) {
                        bindViews(v);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();
    }
    
    public final void bindViews(View popView) {
        blLayout = popView.findViewById(R.id.lin_bl);
        ecLayout = popView.findViewById(R.id.lin_ec);
        blRadio = popView.findViewById(R.id.b1);
        ecRadio = popView.findViewById(R.id.b2);
        blInput = popView.findViewById(R.id.et_bl);
        ecInput = popView.findViewById(R.id.et_ec);
        cancelButton = popView.findViewById(R.id.btn_cancel);
        sureButton = popView.findViewById(R.id.btn_sure);
        modeGroup = popView.findViewById(R.id.RG);
        
        // Keeps mode and the visible input row in step with the checked radio; any id other than
        // the two buttons leaves both untouched.
        modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.b1) {
                    mode = 0;
                    ecLayout.setVisibility(View.GONE);
                    blLayout.setVisibility(View.VISIBLE);
                }
                if (checkedId == R.id.b2) {
                    mode = 1;
                    blLayout.setVisibility(View.GONE);
                    ecLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener nothing is parsed or checked, and the popup just closes.
                if (listener != null) {
                    if (mode == 0) {
                        try {
                            // The parsed number is stored before the range checks, so a rejected
                            // entry such as 150 stays in blValue while the popup remains open.
                            blValue = Float.parseFloat(blInput.getText().toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(activity, "请输入有效的比例", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Accepted range is 0 to 100 inclusive: 100 passes, while 100.5 shows the
                        // maximum toast and returns before dismiss.
                        if (blValue > 100) {
                            Toast.makeText(activity, "比例最大值为100", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (blValue < 0) {
                            Toast.makeText(activity, "比例最小值为0", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        try {
                            // Same flow as the ratio branch: the value is stored, checked against
                            // 0 to 100, and a failure shows a toast and keeps the popup open.
                            ecValue = Float.parseFloat(ecInput.getText().toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(activity, "请输入有效的EC值", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (ecValue > 100) {
                            Toast.makeText(activity, "EC最大值为100", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (ecValue < 0) {
                            Toast.makeText(activity, "EC最小值为0", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Both values are sent, although only one was validated in this click.
                    listener.onConfirm(mode, blValue, ecValue);
                }
                dismiss();
            }
        });
    }
    
    public void setListener(RatioConfirmListener listener) {
        this.listener = listener;
    }
    
    /**
     * Dereferences the bound views, so the layout must already be inflated. Floats print with a
     * decimal, so a current value of 50 appears as 50.0.
     */
    public void show(View parent, float currentMode, float currentBL, float currentEC) {
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        
        this.mode = currentMode;
        this.blValue = currentBL;
        this.ecValue = currentEC;
        
        blInput.setText(currentBL + "");
        ecInput.setText(currentEC + "");
        
        // Visibility is set here as well because setChecked on an already checked radio does not
        // fire the group listener; when the check does change, that listener also rewrites mode to
        // 0 or 1.
        if (currentMode == 0) {
            blRadio.setChecked(true);
            ecRadio.setChecked(false);
            ecLayout.setVisibility(View.GONE);
            blLayout.setVisibility(View.VISIBLE);
        } else {
            blRadio.setChecked(false);
            ecRadio.setChecked(true);
            blLayout.setVisibility(View.GONE);
            ecLayout.setVisibility(View.VISIBLE);
        }
    }
    
    public final void dismiss() {
        popup.dismiss();
    }
}
