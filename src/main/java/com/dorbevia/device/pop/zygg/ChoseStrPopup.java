/*
 * Shows a bottom popup listing a fixed set of strings and reports the index of the one tapped. The
 * strings are copied into items once, in the constructor, and the adapter built by initViews binds
 * that list. show only displays the popup and never reloads the rows. A row tap passes its
 * position to StrSelectListener and then dismisses the popup.
 */
package com.dorbevia.device.pop.zygg;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;

public class ChoseStrPopup {

    public Context context;
    public PopupBuilder popup;//弹出框
    public RecyclerView recyclerView;
    public HomAdapter adapter;
    public LinearLayoutManager linearLayoutManager;

    public StrSelectListener listener;
    public View anchorView;

    /**
     * Filled only by the constructor; the adapter shares this list, so the rows change only if it
     * is edited directly.
     */
    public List<String> items = new ArrayList<>();

    public ChoseStrPopup(Context context, List<String> items) {
        this.context = context;

        // Copies references, so later changes to the caller's list do not alter the rows; a null
        // list would throw here.
        this.items.clear();
        this.items.addAll(items);

        initPopup(context);
    }

    public static ChoseStrPopup newInstance(Context context, List<String> items) {
        return new ChoseStrPopup(context, items);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public final void initPopup(final Context context) {
        // Width fills the screen and height wraps the rows, so a short list yields a short sheet
        // at the bottom.
        final PopupBuilder p = PopupBuilder.create()
                .setContext(context).setContentView(R.layout.pop_chose_str)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View view, PopupBuilder builder) {
                        initViews(view);
                    }
                })
                .setFocusAndOutsideEnable(true).setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.MyBottomPopAnim)
                .apply();
        popup = p;
    }

    public final void initViews(View popupView) {
        recyclerView = popupView.findViewById(R.id.recyclerView);
        adapter = new HomAdapter(context, items);
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    public ChoseStrPopup setListener(StrSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * @param anchorView 此参数用于获取当前window上下文，弹窗在窗口底部显示
     */
    public void show(View anchorView) {
        // The anchor only supplies the window; the popup is placed at that window's bottom edge
        // with no offset.
        this.anchorView = anchorView;

        popup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    public class HomAdapter extends BaseAdapter<String> {

        public HomAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pop_str;
        }

        /**
         * Lint treats this bind as needing API 23 (Android M) or later.
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            holder.setText(R.id.tv_title, data.get(position));
            LinearLayout linLong = holder.getView(R.id.lin_parent);
            linLong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, a tap neither reports nor closes. With one, the reported
                    // index is the row's position in items, so tapping the third string gives 2.
                    if (listener != null) {
                        listener.onItemSelected(position);
                        dismiss();
                    }
                }
            });
        }
    }

    public interface StrSelectListener {
        void onItemSelected(int position);
    }
}
