package picker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dorbevia.device.R;

import format.NumberFormatter;
import timber.log.Timber;
import popupwindow.PopupBuilder;
import popupwindow.PopupView;

/**
 * Numeric input popup. The typed value is clamped to [minValue, maxValue], formatted by numberKind
 * and unitType, then passed on both with and without the unit.
 */
public class InputPopup {
    public enum NumberKind {FLOAT, INT}
    public enum UnitType {type0,type1,type2,type3,type4,type5,type6}

    public PopupBuilder popup;
    public Context context;
    public String title = "";
    public EditText inputField;
    public Button cancelButton;
    public Button confirmButton;
    public InputConfirmListener confirmListener;
    public DismissListener dismissListener;
    public TextView titleView;
    public String unit = "";
    public int minValue = 0;
    public int maxValue = 100;
    public NumberKind numberKind = NumberKind.FLOAT;
    public UnitType unitType = UnitType.type1;
    public TextView unitView;
    /**
     * Set when cancel or confirm closes the popup, so onDismiss fires only for other dismissals.
     */
    public boolean dismissed = false;

    public interface DismissListener {
        void onDismiss();
        void onCancel();
    }

    public void show(View view,String value) {
        // Reset so that a later outside dismissal reports onDismiss again.
        dismissed = false;
        // Removes every occurrence of unit, and value must not be null. Example: "25°C" with unit
        // "°C" shows "25".
        String tempValue = value.replace(unit,"");
        // The field exists only after inflation. Before that, the text is not set.
        if(inputField != null){
            inputField.setText(tempValue);
            inputField.requestFocus();
        }
        popup.showAtLocation(view, Gravity.CENTER, 0, -100);
    }


    public static InputPopup create(Context ctx, String title, String unit) {
        return new InputPopup(ctx,title,unit);
    }

    public InputPopup(Context context) {
        this.context = context;
        initPopup(context);
    }

    /**
     * The unit picks the default range and kind. Calling setRange, setNumberKind or setUnitType
     * afterwards overrides them.
     */
    public InputPopup(Context context, String title, String unit) {
        this.context = context;
        this.title = title;
        this.unit = unit;
        // Matching is exact and case-sensitive: "m3/H" and "m3/h" get different ranges and kinds.
        // A null unit throws NullPointerException here.
        switch (unit){
            case "PH":
            case "pH":
                minValue = 0;
                maxValue = 14;
                numberKind = NumberKind.FLOAT;
                break;
            case "mS":
                minValue = 0;
                maxValue = 20;
                numberKind = NumberKind.FLOAT;
                break;
                case "g/m³":
                minValue = 0;
                maxValue = 1000;
                numberKind = NumberKind.FLOAT;
                break;
            case "kpa":
                minValue = 0;
                maxValue = 1000;
                numberKind = NumberKind.FLOAT;
                break;
            case "m/s":
                minValue = 0;
                maxValue = 100;
                numberKind = NumberKind.FLOAT;
                break;
            case "kw":
                minValue = 0;
                maxValue = 1000;
                numberKind = NumberKind.FLOAT;
                break;
            case "W/m2":
                minValue = 0;
                maxValue = 10000;
                numberKind = NumberKind.INT;
                break;
            case "klux":
                minValue = 0;
                maxValue = 10000;
                numberKind = NumberKind.INT;
                break;
            case "MPa":
                minValue = 0;
                maxValue = 10;
                numberKind = NumberKind.INT;
                break;
            case "m3/H":
                minValue = 0;
                maxValue = 99;
                numberKind = NumberKind.FLOAT;
                break;
            case "m3/h":
                minValue = 0;
                maxValue = 100;
                numberKind = NumberKind.INT;
                break;
            case "J/cm²":
                minValue = 0;
                maxValue = 1000;
                numberKind = NumberKind.FLOAT;
                break;
            case "ppm":
                minValue = 0;
                maxValue = 10000;
                numberKind = NumberKind.INT;
                break;
            case "mj":
                minValue = 0;
                maxValue = 300;
                numberKind = NumberKind.INT;
                break;
            case "klux.h":
                minValue = 0;
                maxValue = 10000;
                numberKind = NumberKind.INT;
                break;
            case "m3":
                minValue = 0;
                maxValue = 200;
                numberKind = NumberKind.INT;
                break;
            case "Hz":
                minValue = 50;
                maxValue = 60;
                numberKind = NumberKind.INT;
                break;
            case "°C":
                minValue = -100;
                maxValue = 100;
                numberKind = NumberKind.FLOAT;
                break;
            case "°":
                minValue = -180;
                maxValue = 180;
                numberKind = NumberKind.FLOAT;
                // The only unit that changes unitType. All others keep type1.
                unitType = UnitType.type6;
                break;
            // Matches only a unit that starts with a newline. A plain "%" takes the -100..100 case
            // below.
            case "\n%":
                minValue = 0;
                maxValue = 100;
                numberKind = NumberKind.INT;
                break;
            case "次":
                minValue = 0;
                maxValue = 100;
                numberKind = NumberKind.INT;
                break;
            case "mW":
                minValue = 0;
                maxValue = 30;
                numberKind = NumberKind.INT;
                break;
            case "cm":
                minValue = 0;
                maxValue = 10000;
                numberKind = NumberKind.INT;
                break;
            case "S":
                minValue = 0;
                maxValue = 80000;
                numberKind = NumberKind.INT;
                break;
            case "s":
                minValue = 0;
                maxValue = 80000;
                numberKind = NumberKind.INT;
                break;
            case "%":
                minValue = -100;
                maxValue = 100;
                numberKind = NumberKind.INT;
                break;
            // With no unit, negatives down to -10000 are allowed.
            case "":
                minValue = -10000;
                maxValue = 10000;
                numberKind = NumberKind.FLOAT;
                break;
            // Any unlisted unit accepts 0..100000 as an integer.
            default:
                minValue = 0;
                maxValue = 100000;
                numberKind = NumberKind.INT;
                break;
        }
        initPopup(context);
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public final void initPopup(Context context){
        popup =   PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.base_editor)
                .setOnInflateListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View contentView, PopupBuilder popup) {
                        initViews(contentView);
                    }
                })
                .setOnPositionChangeListener(new PopupView.OnPositionChangeListener() {
                    @Override
                    public void onPositionChanged(PopupView popupView, int offsetX, int offsetY, int popupWidth, int popupHeight) {
                        // Fires on every position change. toggleSoftInput shows the keyboard if it
                        // is hidden and hides it if it is shown.
                        toggleKeyboard();
                    }
                })
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Skipped when cancel or confirm closed the popup.
                        if(dismissListener!=null && !dismissed){
                            dismissListener.onDismiss();
                        }
                    }
                })
                .setBackgroundDimEnabled(true)
                .setFocusAndOutsideEnabled(true)
                //动画
                .setAnimationStyle( R.style.AlphaPopAnim)
                .apply();

    }

    public final void initViews(View contentView){
        titleView = contentView.findViewById(R.id.tv_title);
        titleView.setText(title);
        inputField = contentView.findViewById(R.id.et);
        unitView = contentView.findViewById(R.id.tv_unity);
        unitView.setText(unit);

        cancelButton = contentView.findViewById(R.id.btn_cancel);
        confirmButton = contentView.findViewById(R.id.btn_sure);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // dismissed must be set before dismiss() so the dismiss callback does not also
                // fire onDismiss.
                if(dismissListener!=null){
                    dismissListener.onCancel();
                }
                dismissed = true;
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a confirm listener, the popup stays open and only logs.
                if(confirmListener != null) {
                    try {
                        String result = "";
                        String inputResult = inputField.getText().toString().trim();
                        // Empty input shows a toast, and the finally block still closes the popup.
                        if(inputResult.length()>0){
                            if(numberKind == NumberKind.FLOAT){
                                // Unparseable text throws NumberFormatException, which is caught
                                // below. The listener is not called, and the popup still closes.
                                float tempValue = Float.parseFloat(inputResult);
                                // Clamps the upper bound first, then the lower, so if setRange
                                // gets min > max the result is min. Example: °C range -100..100
                                // turns "150" into 100.0.
                                if(tempValue>maxValue){
                                    tempValue = maxValue;
                                }
                                if(tempValue<minValue){
                                    tempValue = minValue;
                                }
                                // type0 uses Float's own text, so 100.0 gives "100.0".
                                if(unitType == UnitType.type0){
                                    result  = tempValue + "";
                                }else if(unitType == UnitType.type1){
                                    result  = NumberFormatter.formatType1(tempValue);
                                }else if(unitType == UnitType.type2){
                                    result  = NumberFormatter.formatType2(tempValue);
                                }else if(unitType == UnitType.type3){
                                    result  = NumberFormatter.formatType3(tempValue);
                                }else if(unitType == UnitType.type4){
                                    result  = NumberFormatter.formatType4(tempValue);
                                }else if(unitType == UnitType.type5){
                                    result  = NumberFormatter.formatType5(tempValue);
                                }else if(unitType == UnitType.type6){
                                    result  = NumberFormatter.formatType6(tempValue);
                                }

                            }else if(numberKind == NumberKind.INT){

                                // Parsed as a float, then truncated toward zero before clamping:
                                // "12.7" gives 12, "-3.9" gives -3, "1e3" gives 1000.
                                int tempValue = (int) Float.parseFloat(inputResult);
                                if(tempValue>maxValue){
                                    tempValue = maxValue;
                                }
                                if(tempValue<minValue){
                                    tempValue = minValue;
                                }
                                result  = String.valueOf(tempValue);
                            }
                            // Example: unit "%" with input "25" sends ("25", "25%").
                            confirmListener.onConfirm(result,result+ unit);
                        }else{
                            Toast.makeText(context,"内容为空!", Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        Timber.e("编辑框报错=========="+e.getMessage());
                        e.printStackTrace();
                    }finally {
                        // Runs after every confirm attempt, so the popup closes on success, on
                        // empty input and on parse failure.
                        dismissed = true;
                        dismiss();
                    }
                }else{
                    Timber.e("listener==========为空");
                }
            }
        });

    }

    public final void dismiss(){
        popup.dismiss();
    }

    public InputPopup setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public InputPopup setUnitType(UnitType type) {
        this.unitType = type;
        return this;
    }

    public InputPopup setConfirmListener(InputConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public InputPopup setRange(int min, int max) {
        this.minValue = min;
        this.maxValue = max;
        return this;
    }

    public InputPopup setNumberKind(NumberKind kind) {
        this.numberKind = kind;
        return this;
    }

    public interface InputConfirmListener {
        void onConfirm(String result,String unitResult);
    }

    /**
     * No-op before inflation.
     */
    public void toggleKeyboard() {
        if(inputField != null){
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active, using the view's application
        // window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

}
