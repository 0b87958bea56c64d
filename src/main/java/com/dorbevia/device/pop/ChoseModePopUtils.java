/*
 * Shows a centered, dimmed popup that lists three fixed mode names, marks one as selected, and
 * reports the choice together with option values and a TextView supplied by the caller. The
 * constructor fills modeNames before building the popup, and the inflate callback runs initViews,
 * which wires the confirm text and creates the adapter. show stores the options, the preselected
 * row and the TextView in fields, displays the popup and refreshes the rows. Tapping a row or the
 * confirm text passes those stored values to the ModeSelectListener and hides the popup.
 */
package com.dorbevia.device.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;

public class ChoseModePopUtils {

    public PopupBuilder popupWindow;

    public Activity activity;

    /**
     * Holds fixed entries at indexes 0, 1 and 2; these indexes are what a row tap reports.
     */
    public List<String> modeNames = new ArrayList<>();

    public RecyclerView recyclerView;

    public HomAdapter adapter;

    public LinearLayoutManager layoutManager;

    public int firstOption = 0;

    public int thirdOption = 0;

    public int fourthOption;

    public TextView valueView;

    public TextView confirmView;

    public ModeSelectListener modeListener;

    /**
     * Collects every check icon bound so far, so that a row tap can reset all of them to the
     * unselected image. Each bind appends, so a reused row's icon can appear more than once.
     */
    public List<ImageView> checkIcons = new ArrayList<>();

    public ChoseModePopUtils(Activity activity) {
        this.activity = activity;
        modeNames.add("手动");
        modeNames.add("自动");
        modeNames.add("定时");
        initPopup(activity);
    }

    public final void initPopup(Context context) {
        popupWindow = PopupBuilder.create().setContext(context)
                .setContentView(R.layout.pop_chose_mode)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View contentView, PopupBuilder popup) {
                        initViews(contentView);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.AlphaPopAnim)
                .apply();
    }

    public final void initViews(View contentView) {

        confirmView = (TextView) contentView.findViewById(R.id.tv_set);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modeListener != null) {
                    // Confirm always reports index 3, which no row produces because rows run from
                    // 0 to 2. Without a listener, the tap does nothing and the popup stays open.
                    modeListener.onModeSelected(3,firstOption,thirdOption,fourthOption,valueView);
                    hidePopup();
                }
            }
        });

        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        adapter = new HomAdapter(activity, modeNames);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void setModeListener(ModeSelectListener modeListener) {
        this.modeListener = modeListener;
    }

    /**
     * @param selectedIndex 界面保存的选择框历史状态
     */
    public void show(View anchor, int firstOption, int selectedIndex,
                     int thirdOption,int fourthOption,TextView valueView) {
        // The values are kept in fields because the click handlers read them later, and each show
        // overwrites those of the previous call.
        this.firstOption = firstOption;
        this.selectedIndex = selectedIndex;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.valueView = valueView;
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        // adapter is assigned only in initViews, so this check skips the refresh until the views
        // are inflated. The refresh redraws the icons for the new selectedIndex.
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void hidePopup() {
        popupWindow.dismiss();
    }

    public int selectedIndex = 0;

    public class HomAdapter extends BaseAdapter<String> {

        public HomAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.pop_chose_mode_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> items) {
            final ImageView checkIcon = (ImageView) holder.getView(R.id.iv_chose);
            checkIcons.add(checkIcon);
            holder.setText(R.id.tv_name,items.get(position));
            // Only the row equal to selectedIndex gets pop_s. For example, with selectedIndex 1
            // the second row is marked and rows 0 and 2 get pop_d.
            if (selectedIndex == position) {
                checkIcon.setImageResource(R.mipmap.pop_s);
            }else {
                checkIcon.setImageResource(R.mipmap.pop_d);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets every collected icon first so that only the tapped row shows pop_s.
                    // selectedIndex is not changed here, so a later rebind marks the row given by
                    // show again.
                    for (ImageView imageView : checkIcons) {
                        imageView.setImageResource(R.mipmap.pop_d);
                    }

                    checkIcon.setImageResource(R.mipmap.pop_s);

                    if(modeListener != null){
                        modeListener.onModeSelected(position,firstOption,thirdOption,fourthOption,valueView);
                        hidePopup();
                    }
                }
            });
        }
    }

    public interface ModeSelectListener {
        void onModeSelected(int selectIndex, int firstOption, int secondOption,
                            int thirdOption, TextView valueView);
    }
}
