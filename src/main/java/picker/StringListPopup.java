/*
 * Shows a full-screen list of strings in which a single tap both picks a row and closes the popup,
 * passing the row's index to the listener. The constructor copies the strings. initPopup hands
 * bindViews to the builder, which creates the adapter over that list and makes a tap on the
 * background dismiss the popup. showAt sets selectedIndex, which the adapter reads to colour one
 * row. showAt also uses adapter and recycler, so it needs binding to have happened first.
 */
package picker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;

/**
 * 简述：字符串列表选择弹窗，基于RecycleView
 * 适用于：单项选择列表
 */
public class StringListPopup {

    public Context context;

    public PopupBuilder popup;

    public RecyclerView recycler;

    public StringListAdapter adapter;

    public LinearLayoutManager layoutManager;

    public LinearLayout parentLayout;

    public OnStringSelectListener listener;

    public List<String> items = new ArrayList<>();

    public boolean tintChecked = true;

    /**
     * Index of the row coloured as selected. It is set by showAt and by a row tap, and starts at
     * 0, so the first row is highlighted until then.
     */
    public int selectedIndex = 0;

    public static StringListPopup create(Context context, List<String> items) {
        return new StringListPopup(context, items);
    }

    public StringListPopup(Context context) {
        this.context = context;
        initPopup(context);
    }

    public StringListPopup(Context context, List<String> items) {
        this.context = context;
        this.items.clear();
        // Copies the element references into this popup's own list, so later changes to the
        // caller's list do not change the rows.
        for (String bean : items) {
            this.items.add(bean);
        }
        initPopup(context);
    }

    public final void initPopup(Context context) {
        popup = PopupBuilder.create()
                .setContext(context)//上下文
                .setContentView(R.layout.base_string_list_pop)//弹窗布局
                .setWidth(-1)
                .setHeight(-1)
                .setOnViewListener((popupView, popupBuilder) -> bindViews(popupView))
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.AlphaPopAnim)
                .apply();
    }

    public final void dismiss() {
        popup.dismiss();
    }

    /**
     * adapter and recycler stay null until the builder calls this method.
     */
    public final void bindViews(View contentView) {
        parentLayout = contentView.findViewById(R.id.lin_parent);
        recycler = contentView.findViewById(R.id.recyclerView);

        layoutManager = new LinearLayoutManager(context);
        adapter = new StringListAdapter(context, items);

        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        //空白点击
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public StringListPopup setTintChecked(boolean tintChecked) {
        this.tintChecked = tintChecked;
        return this;
    }


    public StringListPopup setOnSelectListener(OnStringSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 显示弹窗
     */
    public void show(View view) {
        popup.showAtLocation(view, Gravity.BOTTOM, 0, -100);
    }

    /**
     * 显示弹窗
     */
    public void showAt(View view, int position) {
        // For example, showAt(anchor, 3) colours row 3 and scrolls to it before showing the popup.
        selectedIndex = position;
        adapter.notifyDataSetChanged();
        recycler.scrollToPosition(position);
        popup.showAtLocation(view, Gravity.BOTTOM, 0, -100);
    }

    public class StringListAdapter extends BaseAdapter<String> {

        public StringListAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pop_list;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, List<String> datas) {

            // Holders are not recycled, so each row keeps the position it was bound with for its
            // click handler.
            holder.setIsRecyclable(false);

            LinearLayout linLayout = (LinearLayout) holder.findViewById(R.id.lin_parent);
            final TextView name = (TextView) holder.findViewById(R.id.tv1);

            //设置选中项的字体颜色
            if (StringListPopup.this.selectedIndex == position) {
                // Both branches set a colour, so a row that loses the selection is repainted black
                // on the next refresh.
                name.setTextColor(StringListPopup.this.context.getResources().getColor(R.color.c_blue3));
            } else {
                name.setTextColor(StringListPopup.this.context.getResources().getColor(R.color.wordBlack));
            }

            name.setText(datas.get(position));

            linLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A listener must be set before any row can be tapped, because it is called
                    // directly here. The popup closes right after the index is reported.
                    StringListPopup.this.selectedIndex = position;
                    StringListPopup.this.listener.onSelect(StringListPopup.this.selectedIndex);
                    StringListPopup.this.dismiss();
                }
            });


        }
    }

    public interface OnStringSelectListener {
        void onSelect(int position);
    }

}
