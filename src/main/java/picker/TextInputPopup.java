/*
 * Shows a centred dialog with a title and an edit field, and passes the trimmed text to a listener
 * on confirm. initPopup hands bindViews to the builder, and bindViews sets the title and wires
 * both buttons. setInputType, setTitle and show act on the views found there, so they depend on
 * binding having happened.
 */
package picker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorbevia.device.R;

import popup.PopupBuilder;

public class TextInputPopup {

    public Context context;

    public PopupBuilder popup;

    public TextView titleView;

    public EditText editText;

    public Button cancelButton,confirmButton;

    public OnConfirmListener listener;

    public String title = "";

    /**
     * Stored by setInputType but not read by bindViews, so it affects the field only when set
     * after binding.
     */
    public int inputType = 0;

    public static TextInputPopup create(Context context,String title){
        return new TextInputPopup(context,title);
    }

    public TextInputPopup(Context context) {
        this.context = context;
        initPopup(context);
    }

    public TextInputPopup(Context context, String title) {
        this.context = context;
        this.title = title;
        initPopup(context);
    }

    public final void initPopup(Context context){
           popup = PopupBuilder.create()
                .setContext(context)//上下文
                .setContentView(R.layout.base_write_num_instance)//弹窗布局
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

        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        confirmButton = (Button) contentView.findViewById(R.id.btn_sure);


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is checked first: "  hi " is passed as "hi". Empty text shows a
                // toast and keeps the dialog open. With no listener, the dialog closes at once.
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

    public TextInputPopup setInputType(int inputType) {
        this.inputType = inputType;
        if(editText!=null){
            // The value goes straight to EditText as InputType flags, such as
            // InputType.TYPE_CLASS_NUMBER, rather than through the 0-or-other switch the number
            // popup uses.
            editText.setInputType(inputType);
        }
        return this;
    }

    public TextInputPopup setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * @des 更新标题
     */
    public void setTitle(String title){
        // Needs bindViews to have run, because titleView is null before then. The title field
        // keeps its old value.
        titleView.setText(title);
    }

    public void show(View view, String text) {
        if(editText!=null) {
            editText.setText(text);
        }
        popup.showAtLocation(view, Gravity.CENTER, 0, -100);
    }


    public interface OnConfirmListener {
        void onConfirm(String text);
    }

}
