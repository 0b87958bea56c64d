/*
 * A grid of at most four selectable area buttons inflated from table_bar_max, starting with four
 * default labels. refreshList rebuilds the GridLayoutManager and the adapter from the items list
 * with one column per item, and both initView and setData end by calling it. The adapter
 * highlights the row equal to choseIndex with a single blue style and hides rows whose label is
 * empty. A tap sets choseIndex, notifies the listener and refreshes, while setChoseIndex changes
 * the selection without the listener.
 */
package com.dorbevia.device.view.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
public class TableBarMax extends LinearLayout {
    public RecyclerView recyclerView;
    /**
     * Declared as LinearLayoutManager but refreshList stores a GridLayoutManager here, which is a
     * subclass of it.
     */
    public LinearLayoutManager layoutManager;

    public List<String> items = new ArrayList<>();

    public TableBarMaxAdapter adapter;


    public int choseIndex = 0;


    public TableBarMax(Context context) {
        this(context, null);
    }

    public TableBarMax(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.table_bar_max, this, true);


        recyclerView = (RecyclerView) findViewById(R.id.tableRv);


        //默认 给创建4个

        items.add("区域1");
        items.add("区域2");
        items.add("区域3");
        items.add("区域4");

        refreshList();


    }


    //更新list 用于外部更新数据
    public final void refreshList() {

        // 每个数据占一列，至少一列
        layoutManager = new GridLayoutManager(getContext(), Math.max(1, items.size()));
        // E.g. 3 items give a 3-column grid so all sit in one row, and an empty list still gets 1
        // column; each call builds a new adapter on the same items list.
        adapter = new TableBarMaxAdapter(getContext(), items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    /**
     * Only moves the highlight and scrolls; the listener is not called.
     */
    public void setChoseIndex(int index) {
        this.choseIndex = index;
        adapter.notifyDataSetChanged();

        recyclerView.scrollToPosition(index);
    }

    /**
     * Keeps only the first four labels, e.g. six inputs leave four items and a four-column grid;
     * choseIndex is not reset.
     */
    public void setData(List<String> items) {


        this.items.clear();

        for (int i = 0; i < items.size(); i++) {
            //只显示4个数据
            if (i < 4) {
                this.items.add(items.get(i));
            }
        }

        refreshList();

    }


    public TableBarMax(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the field initializers, so items and textViewMap exist before initView uses
        // them.
        initView(context);
    }


    public class TableBarMaxAdapter extends BaseAdapter<String> {

        public TableBarMaxAdapter(Context context, List<String> mData) {
            super(context, mData);
        }


        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public int getLayoutId() {

            return R.layout.item_area_btn_max;
        }


        //默认选第一个
        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<String> mData) {

            // lin_parent is the container shown or hidden below, while the TextView inside it
            // carries the text and highlight.
            LinearLayout linearLayout = (LinearLayout) viewHolder.getView(R.id.lin_parent);

            TextView textView = (TextView) viewHolder.getView(R.id.tv);
            textView.setText(mData.get(position));

            textViewMap.put(position + "", textView);

            if (mData.get(position).equals("")) { //所以这里判断几个区域，如果没有就隐藏起来


                // The hidden position still counts toward the column count set in refreshList,
                // e.g. labels "A", "", "B" still give three columns.
                linearLayout.setVisibility(GONE);

            } else {
                // Set back explicitly because a reused row may have been hidden for an earlier
                // empty label.
                linearLayout.setVisibility(VISIBLE);


            }

            // There is no colorType here, so the selected style is always bar_blue_bg.
            if (choseIndex == position) {
                textView.setBackgroundResource(R.drawable.bar_blue_bg);
                textView.setTextColor(TableBarMax.this.getResources().getColor(R.color.white));


            } else {

                textView.setBackgroundResource(R.drawable.btn_bg_empty);
                textView.setTextColor(TableBarMax.this.getResources().getColor(R.color.colorGray));



            }



            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, and it is stored before the
                    // listener is called.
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
     * Keyed by position text and filled only while rows are bound.
     */
    public Map<String, TextView> textViewMap = new LinkedHashMap<>();


    public interface TableBarMaxClickListener {
        void onItemClick(int pos);
    }

    /**
     * May be null; taps then only change the selection.
     */
    public TableBarMaxClickListener clickListener;

    public void setOnTableBarClickListener(TableBarMaxClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
