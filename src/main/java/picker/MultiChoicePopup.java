/*
 * Shows a centred popup listing the strings of optionList as checkboxes, with those named in the
 * comma-separated optionsString checked at the start. The selected list is the shared state:
 * initViews rebuilds it from optionsString, and each user tap on a checkbox adds or removes its
 * item. The confirm button sorts the list with a Chinese-locale Collator, joins it with commas,
 * passes the string to OnSelectListener and closes the popup. Cancel closes without reporting.
 */
package picker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import popup.PopupBuilder;

public class MultiChoicePopup {
    public PopupBuilder popup;
    public Context context;
    public String title = "";
    public Button cancelButton;
    public Button confirmButton;
    public String[] optionItems;
    /**
     * Holds the checked items. Entries from optionsString that are absent from optionList stay
     * here and still appear in the confirmed result.
     */
    public List<String> selected;
    public List<String> optionList;
    public String optionsString;
    public OnSelectListener listener;
    public TextView titleView;
    /**
     * A Collator for Locale.CHINA, used only to order the confirmed result.
     */
    public Comparator collator = Collator.getInstance(Locale.CHINA);

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ChoiceAdapter adapter;

    public void showAt(View view) {
        popup.showAtLocation(view, Gravity.CENTER, 0, -100);
    }

    public MultiChoicePopup(Context context){
        this.selected = new ArrayList<>();
        this.context = context;
        initPopup(context);
    }

    public MultiChoicePopup(Context context,String title, List<String> optionList,String optionsString){
        this.selected = new ArrayList<>();
        this.context = context;
        this.title = title;
        this.optionList = optionList;
        this.optionsString = optionsString;
        initPopup(context);
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public final void initPopup(Context context){

        popup =   PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.base_check_instance)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View contentView, PopupBuilder popup) {
                        initViews(contentView);
                    }
                })
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                //动画
                .setAnimationStyle( R.style.AlphaPopAnim)
                .apply();


    }

    /**
     * optionsString must not be null, since split is called on it directly. Duplicate entries,
     * such as "a,a", are both kept.
     */
    public final void initViews(View contentView){

        // The selection is rebuilt from optionsString on every inflation. An empty string yields
        // one empty entry, which is skipped, so the selection starts empty.
        optionItems = optionsString.split(",");
        selected.clear();
        for(String ot : optionItems){
            if(!ot.isEmpty()){
                selected.add(ot);
            }
        }


        titleView = contentView.findViewById(R.id.tv_title);
        titleView.setText(title);

        layoutManager = new LinearLayoutManager(context);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        adapter = new ChoiceAdapter(context,optionList);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        cancelButton = contentView.findViewById(R.id.btn_cancel);
        confirmButton = contentView.findViewById(R.id.btn_sure);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the selection is not reported, but the popup still closes.
                if(listener!= null){
                    // Sorting happens in place, so selected stays in collator order after confirm.
                    Collections.sort(selected, new Comparator<String>() {
                        @Override
                        public int compare(String o1, String o2) {
                            return collator.compare(o1,o2);
                        }
                    });

                    // Example: selected ["b", "a"] sorts and joins to "a,b"; no selection yields
                    // "".
                    String returnValue = "";
                    for (int i =0;i< selected.size();i++){
                        if(i==0){
                            returnValue = selected.get(i);
                        }else {
                            returnValue = returnValue + ","+ selected.get(i);
                        }
                    }
                    listener.onSelected(returnValue);
                }
                dismiss();
            }
        });


    }

    public final void dismiss(){
        popup.dismiss();
    }

    // 查找item下标
    public final int findIndex(String model){
        int index = -1;
        if (selected!=null && selected.size()>0){
            for (int i=0;i<selected.size();i++){
                if (model.equals(selected.get(i))) {
                    index  = i;
                }
            }
        }
        return  index;
    }

    public MultiChoicePopup setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSelectListener {
        void onSelected(String result);
    }

    public static MultiChoicePopup create(Context ctx, String title, List<String> optionList, String optionsString) {
        return new MultiChoicePopup(ctx,title,optionList,optionsString);
    }

    /**
     * This is an inner class so each row reads and edits the outer instance's selected list.
     */
    public class ChoiceAdapter extends BaseAdapter<String> {
        public ChoiceAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.pop_check;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> list) {

            CheckBox box = (CheckBox) holder.getView(R.id.cb);
            box.setText(list.get(position));

            final String item = list.get(position);

            // A row is checked when its text equals any entry in selected.
            boolean chechbolean = false;

            if (selected!=null && selected.size()>0){
                for (int i=0;i<selected.size();i++){
                    if (item.equals(selected.get(i))) {

                        chechbolean = true;
                    }
                }
            }

            if (chechbolean) {
                box.setChecked(true);
            }else{
                box.setChecked(false);
            }

            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // setChecked above runs while a recycled view may still carry the listener
                    // from its previous row. Checking isPressed ignores such programmatic changes
                    // and reacts only to user taps.
                    if (buttonView.isPressed()) {
                        int index = MultiChoicePopup.this.findIndex(item);
                        // Adding only when absent and removing only when present keeps taps from
                        // creating duplicates. With duplicates from optionsString, unchecking
                        // removes only the last copy, so the item stays selected.
                        if (isChecked) {
                            if(index==-1){
                                selected.add(item);
                            }
                        }else{
                            if(index!=-1){
                                selected.remove(index);
                            }
                        }
                    }
                }

            });

        }
    }
}
