/*
 * A RecyclerView that measures its height from its full content, for use inside a scrolling
 * parent.
 */
package com.dorbevia.device.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyMyRecyclerView extends RecyclerView {

    public MyMyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyMyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    // 让高度按内容完全展开，便于嵌套在滚动布局中
    @Override
     public void onMeasure(int widthSpec,int heightSpec){
          // Replaces the parent's height spec with AT_MOST of a very large size, so every child is
          // measured; shifting right by two keeps the size within the bits a MeasureSpec holds.
          heightSpec=MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST);
          super.onMeasure(widthSpec,heightSpec);
     }
}
