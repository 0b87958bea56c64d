/*
 * Round area buttons in one horizontal scrolling row, inflated from the same table_bar layout and
 * starting with four default labels. choseIndex and colorType live on the outer view and are read
 * by the inner adapter on every binding. Each setter updates its field and then calls
 * notifyDataSetChanged so all rows are restyled. Tapping a button stores its position, reports it
 * to the listener and refreshes, whereas setChoseIndex only selects and scrolls.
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
 * 切换区域按钮
 */
public class TableBarCircle extends LinearLayout {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public List<String> items = new ArrayList<>();

    public TableBarCircleAdapter adapter;

    public int choseIndex = 0;

    //根据colorType ，处理哪种tab颜色选中
    public int colorType = 0;  //0 的话 默认 蓝色选中


    public TableBarCircle(Context context) {
        this(context, null);
    }

    public TableBarCircle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.table_bar, this, true);

        recyclerView = (RecyclerView) findViewById(R.id.tableRv);

        layoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation keeps the buttons in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        items.add("区域1");
        items.add("区域2");
        items.add("区域3");
        items.add("区域4");

        // The adapter is built on the items list object, which setData later refills in place.
        adapter = new TableBarCircleAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);


    }


    /**
     * The index should be within items; the list scrolls to it, and the listener is not told of
     * this change.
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
     * choseIndex is not reset, so with fewer new labels it may match no button and none is
     * highlighted.
     */
    public void setData(List<String> items) {

        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();

    }

    public TableBarCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Called after field initializers have run, so items and textViewMap are ready here.
        initView(context);
    }


    public class TableBarCircleAdapter extends BaseAdapter<String> {

        public TableBarCircleAdapter(Context context, List<String> mData) {
            super(context, mData);
        }


        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public int getLayoutId() {

            return R.layout.item_area_circle;
        }


        //默认选第一个
        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<String> mData) {
            TextView textView = (TextView) viewHolder.getView(R.id.tv);
            textView.setText(mData.get(position));

            // Keyed by position text, e.g. "0"; a rebinding of that position overwrites the entry.
            textViewMap.put(position + "", textView);

            if (choseIndex == position) {
                // 0 gives the blue circle; every other value, e.g. 1 or 3, gives the gold circle.
                if (colorType == 0) {
                    textView.setBackgroundResource(R.drawable.bg_blue_circle);
                    textView.setTextColor(TableBarCircle.this.getResources().getColor(R.color.white));
                } else {
                    textView.setBackgroundResource(R.drawable.bg_golde_circle);
                    textView.setTextColor(TableBarCircle.this.getResources().getColor(R.color.white));
                }
            } else {
                // Unselected buttons get a white circle with theme-colored text instead of the
                // gray text used when selected styles are off.
                textView.setBackgroundResource(R.drawable.bg_white_circle);
                textView.setTextColor(TableBarCircle.this.getResources().getColor(R.color.colorTheme));
            }

            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position was captured at bind time, and it is stored before the listener
                    // runs so the listener reads the new choseIndex.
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
     * Empty until the adapter has bound rows.
     */
    public Map<String, TextView> textViewMap = new LinkedHashMap<>();

    public interface TableBarCircleClickListener {
        void onItemClick(int pos);
    }


    /**
     * Optional; taps still change the selection when this is null.
     */
    public TableBarCircleClickListener clickListener;

    public void setOnTableBarClickListener(TableBarCircleClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
