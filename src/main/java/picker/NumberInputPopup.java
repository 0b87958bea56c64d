/*
 * Shows a centred dialog with a title, an edit field and two buttons, and passes the trimmed entry
 * to a listener on confirm. initPopup hands bindViews to the builder. bindViews finds the views,
 * applies the title and inputType, and wires the buttons. setInputType, show and setTitle act on
 * those views, so whether a call comes before or after binding decides what it does.
 */
package picker;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorbevia.device.R;

import popup.PopupBuilder;

public class NumberInputPopup {

    public Context context;

    public PopupBuilder popup;

    public TextView titleView;

    public EditText editText;

    public Button cancelButton,confirmButton;

    public OnConfirmListener listener;

    public String title = "";

    /**
     * A value of 0 selects plain text input and any other value selects number input; the same
     * rule applies in bindViews and in setInputType.
     */
    public int inputType = 0;

    public static NumberInputPopup create(Context context, String title){
        return new NumberInputPopup(context,title);
    }

    public NumberInputPopup(Context context) {
        this.context = context;
        initPopup(context);
    }

    public NumberInputPopup(Context context, String title) {
        this.context = context;
        this.title = title;
        initPopup(context);
    }

    public final void initPopup(Context context){
           popup = PopupBuilder.create()
                .setContext(context)//上下文
                .setContentView(R.layout.base_write_instance)//弹窗布局
                .setOnViewListener((popupView, popupBuilder) -> bindViews(popupView))
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.AlphaPopAnim)
                .apply();
    }

    public final void dismiss(){
        popup.dismiss();
    }

    public final void bindViews(View contentView){

        titleView = contentView.findViewById(R.id.tv_title);
        titleView.setText(title);

        editText = (EditText) contentView.findViewById(R.id.et_time);
        if(inputType==0) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        confirmButton = (Button) contentView.findViewById(R.id.btn_sure);


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Input is trimmed first, so "  42 " is passed as "42" and all-blank input counts as
        // empty. Empty input shows a toast and returns without dismissing, so the user can try
        // again. With no listener, the text is not checked and the popup just closes.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    String numStr = editText.getText().toString().trim();
                    if(numStr.length()<=0){
                        Toast.makeText(context,"内容为空!",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    listener.onConfirm(numStr);
                }
                dismiss();
            }
        });
    }

    public NumberInputPopup setInputType(int inputType) {
        this.inputType = inputType;
        // Before binding, only the field is stored and bindViews applies it later. After binding,
        // the live edit field changes as well.
        if(editText!=null){
            editText.setInputType(inputType==0 ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER);
        }
        return this;
    }

    public NumberInputPopup setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * @des 更新标题
     */
    public void setTitle(String title){
        // titleView is assigned in bindViews, so this must be called after binding. The title
        // field itself keeps its old value.
        titleView.setText(title);
    }

    public void show(View view, String  num) {
        // The text is set only once editText exists, so a value passed before the first binding is
        // not shown.
        if(editText!=null) {
            editText.setText(num);
        }
        popup.showAtLocation(view, Gravity.CENTER, 0, -100);
    }


    public interface OnConfirmListener {
        void onConfirm(String numStr);
    }
}
