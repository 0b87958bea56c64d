/*
 * A compound view that shows a title above a horizontal row of icon-and-label items, with an
 * indicator image beneath the row. setData takes a TitleInfo, sets the title, builds a new
 * horizontal layout manager and TitleAdapter, and installs a scroll listener. The indicator is
 * shown only when there are more than four items, and its image changes depending on whether the
 * first item is the first visible one. Item taps are passed by position to the OnItemClickListener
 * given to setListener.
 */
package com.dorbevia.device.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;

import java.util.List;

import timber.log.Timber;
import dimen.DimenUtil;

public class BockTitle extends LinearLayout {
    public RecyclerView recyclerView;
    //标题view
    public TextView titleView;
    public ImageView bottomIndicator;
    public Context context;
    public LinearLayoutManager layoutManager;
    public TitleAdapter adapter;
    public OnItemClickListener listener;
    private RecyclerView.OnScrollListener scrollListener;
    public BockTitle(Context context) {
        this(context,null);
    }

    public BockTitle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);

    }

    public BockTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public final void init(Context context){
        this.context = context;
        // Attaching the inflated layout to this view lets the findViewById lookups below search
        // this view's own children; setData relies on these fields being filled.
        LayoutInflater.from(context).inflate(R.layout.block_title, this,true);
        titleView = findViewById(R.id.tv1);
        recyclerView = findViewById(R.id.recyclerView);
        bottomIndicator = findViewById(R.id.iv_bottom);
        titleView.setText("dsf");
    }
    /**
     * Each call replaces the layout manager, adapter and scroll listener; the item list in
     * titleInfo must be non-null, since its size is read here and in the listener.
     */
    public  void setData(TitleInfo titleInfo){
        Timber.e("执行setData======================");
        titleView.setText(titleInfo.getTitle());
        layoutManager = new LinearLayoutManager(context);
        adapter = new TitleAdapter(context, titleInfo.getItems());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Removing the listener from a previous setData call keeps only one listener active, so an
        // older TitleInfo no longer drives the indicator.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With four or fewer items the indicator is hidden, so its image is left
                // untouched.
                if(TitleInfo.getItemList(titleInfo).size() > 4) {
                    // Position 0 is returned while any part of item 0 is on screen; e.g. with six
                    // items, showing items 0 to 3 gives bottom_point, and scrolling so item 2
                    // comes first gives bottom_point2.
                    int index = layoutManager.findFirstVisibleItemPosition();
                    Timber.e("当前索引位置" + index);
                    if (index == 0) {
                        bottomIndicator.setImageResource(R.mipmap.bottom_point);
                    } else {
                        bottomIndicator.setImageResource(R.mipmap.bottom_point2);
                    }
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // Four items fill the usable width (see the adapter), so the indicator appears only when
        // there is more to scroll to.
        if(TitleInfo.getItemList(titleInfo).size() > 4){
            bottomIndicator.setVisibility(VISIBLE);
        }else{
            bottomIndicator.setVisibility(GONE);
        }
    }

    /**
     * Binds each TitleInfo.Item into block_title_item and sizes each cell to a quarter of the
     * screen width after padding.
     */
    public class TitleAdapter extends BaseAdapter<TitleInfo.Item>{

        public TitleAdapter(Context context, List<TitleInfo.Item> mDatas) {
            super(context, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.block_title_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<TitleInfo.Item> list) {
            TitleInfo.Item item = list.get(position);
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin_parent);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            // 16dp on each side is taken off the screen width before dividing by four; e.g. a
            // 1080px screen at 3x density gives (1080 - 96) / 4 = 246px per item.
            int dp = DimenUtil.dp2px(BockTitle.this.context,16);
            // 每行平均显示4个条目
            params.width = (DimenUtil.getScreenWidth(BockTitle.this.context) - dp * 2)/4;
            linearLayout.setLayoutParams(params);
            ImageView imageView = (ImageView) holder.getView(R.id.iv1);
            TextView textView = (TextView) holder.getView(R.id.tv1);
            imageView.setImageResource(item.getIcon());
            textView.setText(item.getText());
            // The listener is read at click time, so setListener may be called after setData; the
            // index reported is the position this holder was bound at.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(BockTitle.this.listener != null){
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Plain data holder for setData: the title text and the items shown in the row.
     */
    public static class TitleInfo{
        public String title;
        public List<Item> items;
        /**
         * Raw-typed accessor to items; setData uses it only for the item count.
         */
        public static List getItemList(TitleInfo titleInfo){
            return titleInfo.items;
        }
        public List<Item> getItems() {
            return items;
        }

        public String getTitle() {
            return title;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One cell: icon is a drawable resource id passed to setImageResource, and text is the
         * label under it.
         */
        public static class Item{
            public int icon;
            public String text;

            public int getIcon() {
                return icon;
            }

            public String getText() {
                return text;
            }

            public void setIcon(int icon) {
                this.icon = icon;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int pos);
    }
   /**
    * Returns the listener, or null if none has been set.
    */
   public static OnItemClickListener getListener(BockTitle bockTitle){
        return bockTitle.listener;
    }
}
