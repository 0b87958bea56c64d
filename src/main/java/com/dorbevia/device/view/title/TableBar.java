/*
 * A horizontal strip of selectable text tabs on a RecyclerView inflated from table_bar, starting
 * with four default labels until setData replaces them. The outer view holds the selected position
 * in choseIndex and the selected style in colorType. The inner adapter reads both while binding
 * each row, so every setter first changes its field and then calls notifyDataSetChanged to restyle
 * the rows. A tap sets choseIndex, tells the registered listener and refreshes; setChoseIndex
 * selects and scrolls without calling the listener.
 */
package com.dorbevia.device.view.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 切换tab
 */
public class TableBar extends LinearLayout {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public List<String> items = new ArrayList<>();

    public TableBarAdapter adapter;

    public int choseIndex = 0;

    //根据colorType ，处理哪种tab颜色选中
    public int colorType = 0;  //0 的话 默认 蓝色选中



    public TableBar(Context context) {
        this(context, null);
    }

    public TableBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.table_bar, this, true);


        recyclerView = (RecyclerView) findViewById(R.id.tableRv);

        // Horizontal orientation puts every tab in one scrolling row.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        items.add("区域1");
        items.add("区域2");
        items.add("区域3");
        items.add("区域4");

        // The adapter is given the items list object itself, and setData clears and refills that
        // same object rather than assigning a new list.
        adapter = new TableBarAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

    }


    /**
     * Expects an index within items; the highlight moves on the next binding and the row scrolls
     * so the chosen tab is on screen. The click listener is not called here.
     */
    public void setChoseIndex(int index) {
        this.choseIndex = index;
        adapter.notifyDataSetChanged();

        recyclerView.scrollToPosition(index);
    }

    public void setColorType(int type) {
        this.colorType = type;
        adapter.notifyDataSetChanged();

    }

    /**
     * The old choseIndex is kept, so after a shorter list it can point past the end and no tab
     * matches it.
     */
    public void setData(List<String> items) {

        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();

    }

    public TableBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after the field initializers, so items and textViewMap already exist when
        // initView fills and binds them.
        initView(context);
    }


    public class TableBarAdapter extends BaseAdapter<String> {

        public TableBarAdapter(Context context, List<String> mData) {
            super(context, mData);
        }


        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public int getLayoutId() {

            return R.layout.item_area_btn;
        }


        //默认选第一个
        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<String> mData) {
            TextView textView = (TextView) viewHolder.getView(R.id.tv);
            textView.setText(mData.get(position));

            // Keyed by position as a string, e.g. "2"; binding the same position again replaces
            // the earlier TextView.
            textViewMap.put(position + "", textView);

            if (choseIndex == position) {
                // Any colorType other than 0 takes the gold branch, e.g. both 1 and 5 give
                // bg_golde.
                if (colorType == 0) {
                    textView.setBackgroundResource(R.drawable.bg_blue);
                    textView.setTextColor(TableBar.this.getResources().getColor(R.color.white));
                } else {
                    textView.setBackgroundResource(R.drawable.bg_golde);
                    textView.setTextColor(TableBar.this.getResources().getColor(R.color.white));
                }
            } else {
                textView.setBackgroundResource(R.drawable.bg_boder_gray1);
                textView.setTextColor(TableBar.this.getResources().getColor(R.color.colorGray));
            }

            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when this row was bound; choseIndex changes
                    // before the listener runs, so the listener sees the new selection.
                    choseIndex = position;
                    if (clickListener != null) {
                        clickListener.onItemClick(position);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Filled only during binding, so it stays empty until rows have been bound.
     */
    public Map<String, TextView> textViewMap = new LinkedHashMap<>();


    public interface OnTableBarClickListener {
        void onItemClick(int pos);
    }


    /**
     * May stay null; a tap still moves the selection without it.
     */
    public OnTableBarClickListener clickListener;

    public void setOnTableBarClickListener(OnTableBarClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
