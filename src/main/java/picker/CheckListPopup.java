/*
 * Shows a full-screen list popup in which tapping a row moves a single check mark, and reports the
 * chosen index when the confirm view is tapped. The constructor copies the caller's beans and sets
 * selectedIndex from the checked one. initPopup hands bindViews to the builder, and bindViews
 * wires the views, the adapter and three click handlers. The inner adapter reads and writes both
 * selectedIndex and the copied items, so after a tap that moves the selection, the row at
 * selectedIndex is the checked one. showAt uses adapter and recycler, so it needs binding to have
 * happened first.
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
import com.dorbevia.device.bean.pop.ListBean;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;

/**
 * 简述：带有勾选状态的列表选择弹窗
 * 适用于：选择列表
 */
public class CheckListPopup {

    public Context context;

    public PopupBuilder popup;

    public RecyclerView recycler;

    public CheckListAdapter adapter;

    public LinearLayoutManager layoutManager;

    public TextView cancelView;

    public TextView confirmView;

    public LinearLayout parentLayout;

    public OnItemSelectListener listener;

    /**
     * Holds the copies made by the constructor. The adapter shares this same list, so the setCheck
     * calls in its click handler change what is drawn on the next refresh.
     */
    public List<ListBean> items = new ArrayList<>();

    /**
     * Read by the adapter while binding. When true, checked rows are coloured grey and unchecked
     * rows black, and the selected-row blue is applied on top of that.
     */
    public boolean tintChecked = true;

    /**
     * Starts at 0, or at the checked item passed to the constructor, so that row is highlighted
     * and a confirm without any tap reports it.
     */
    public int selectedIndex = 0;

    public static CheckListPopup create(Context context, List<ListBean> items) {
        return new CheckListPopup(context, items);
    }

    public CheckListPopup(Context context) {
        this.context = context;
        initPopup(context);
    }

    /**
     * Builds a new ListBean for each entry, so the adapter's setCheck calls never touch the
     * caller's beans. If several entries are checked, selectedIndex ends at the last one: for
     * checks [false, true, true] it becomes 2. With none checked it stays 0.
     */
    public CheckListPopup(Context context, List<ListBean> items) {
        this.context = context;
        this.items.clear();
        for (ListBean bean : items) {
            if (bean.isCheck()) selectedIndex = this.items.size();
            this.items.add(new ListBean(bean.getName(), bean.isCheck()));
        }
        initPopup(context);
    }

    public final void initPopup(Context context) {
        popup = PopupBuilder.create()
                .setContext(context)//上下文
                .setContentView(R.layout.base_list_pop)//弹窗布局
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
     * The fields assigned here stay null until the builder calls this method, so showAt and the
     * adapter cannot be used before then.
     */
    public final void bindViews(View contentView) {
        parentLayout = contentView.findViewById(R.id.lin_parent);
        recycler = contentView.findViewById(R.id.recyclerView);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        confirmView = contentView.findViewById(R.id.tv_sure);

        layoutManager = new LinearLayoutManager(context);
        adapter = new CheckListAdapter(context, items);

        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);


        //取消
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //确定
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected index is reported and the popup closed only when a listener is set;
                // without one, the tap changes nothing.
                if (listener != null) {
                    listener.onSelect(selectedIndex);
                    dismiss();
                }
            }
        });

        //空白点击
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public CheckListPopup setTintChecked(boolean tintChecked) {
        this.tintChecked = tintChecked;
        return this;
    }


    public CheckListPopup setOnSelectListener(OnItemSelectListener listener) {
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
        // Setting the index before notifyDataSetChanged lets the rebind colour the new row blue.
        // No item's check flag changes, so a row checked by an earlier tap keeps its grey tint.
        selectedIndex = position;
        adapter.notifyDataSetChanged();
        recycler.scrollToPosition(position);
        popup.showAtLocation(view, Gravity.BOTTOM, 0, -100);
    }

    public class CheckListAdapter extends BaseAdapter<ListBean> {

        public CheckListAdapter(Context context, List<ListBean> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pop_list;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, List<ListBean> datas) {

            // Holders that are not recycled stay tied to one position, so the position and item
            // captured by the click handler match the row the user sees.
            holder.setIsRecyclable(false);

            LinearLayout linLayout = (LinearLayout) holder.findViewById(R.id.lin_parent);
            final TextView name = (TextView) holder.findViewById(R.id.tv1);
            View vLine = holder.findViewById(R.id.v_line);

            final ListBean item = datas.get(position);

            name.setText(item.getName());

            //勾选状态着色
            if (tintChecked) {
                if (item.isCheck()) {
                    name.setTextColor(CheckListPopup.this.context.getResources().getColor(R.color.wordGray));
                } else {
                    name.setTextColor(CheckListPopup.this.context.getResources().getColor(R.color.wordBlack));
                }
            }

            //设置选中项的字体颜色
            if (CheckListPopup.this.selectedIndex == position) {
                // Applied after the tint, so the selected row is blue whatever its check flag.
                name.setTextColor(CheckListPopup.this.context.getResources().getColor(R.color.colorBlue));
            }

            linLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on a checked row, or on the row already at selectedIndex, are ignored,
                    // so repeated taps do not trigger another refresh.
                    if(item.isCheck()){
                        //选中不重复响应,未选中Check true
                    }else {
                        if(position==CheckListPopup.this.selectedIndex) {
                            //选中不重复响应,未选中Check false

                        }else {
                            // Unchecks the old row and checks the tapped one before moving the
                            // index. For example, with selectedIndex 1, tapping row 3 clears
                            // items[1], sets items[3], stores 3 and rebinds every row.
                            CheckListPopup.this.items.get(CheckListPopup.this.selectedIndex).setCheck(false);
                            CheckListPopup.this.items.get(position).setCheck(true);

                            CheckListPopup.this.selectedIndex = position;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });


        }
    }

    public interface OnItemSelectListener {
        void onSelect(int position);
    }
}
