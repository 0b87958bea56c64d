/*
 * A two-tab switch. Tapping either button marks it selected (blue background, white text) and the
 * other unselected (blue-gray background, gray text), then reports index 0 or 1 to the
 * OnTabSelectListener if one is set. setTab1Selected and setTab2Selected can also be called
 * directly to set the look without notifying the listener. setEmptyState swaps both buttons for
 * the empty view and back.
 */
package com.dorbevia.device.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorbevia.device.R;

public class TableChangeView extends LinearLayout {
    public Button tab1Button;
    public Button tab2Button;
    public TextView emptyView;
    /**
     * Stored in init and used to look up colour resources in the selection setters.
     */
    public Context context;
    public OnTabSelectListener listener;

    public TableChangeView(Context context) {
        this(context, null);
    }

    public TableChangeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableChangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        // Inflating with this view as root attaches the layout to it, so the button lookups search
        // its children.
        View view = LayoutInflater.from(context).inflate(R.layout.table_change_view, this);
        tab1Button = view.findViewById(R.id.btn1);
        tab2Button = view.findViewById(R.id.btn2);

        tab1Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //选中tab1
                setTab1Selected(true);
                // Both setters run before the listener, so the buttons already show the new choice
                // when onTabSelected fires.
                setTab2Selected(false);
                // The listener is read at tap time; with none set, the tabs still switch their
                // look.
                if (getListener(TableChangeView.this) != null) {
                    getListener(TableChangeView.this).onTabSelected(0);
                }
            }
        });
        tab2Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //选中tab2
                setTab1Selected(false);
                setTab2Selected(true);
                if (getListener(TableChangeView.this) != null) {
                    getListener(TableChangeView.this).onTabSelected(1);
                }
            }
        });
    }

    public static OnTabSelectListener getListener(TableChangeView tableChangeView) {
        return tableChangeView.listener;
    }

    /**
     * The selected and unselected states differ in both background and text colour, so each setter
     * changes both.
     */
    public void setTab1Selected(boolean selected) {
        if (selected) {
            tab1Button.setBackgroundResource(R.drawable.btn_bg_blue);
            tab1Button.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tab1Button.setBackgroundResource(R.drawable.btn_bg_blue_gray);
            tab1Button.setTextColor(context.getResources().getColor(R.color.colorGray));
        }
    }

    public void setTab2Selected(boolean selected) {
        if (selected) {
            tab2Button.setBackgroundResource(R.drawable.btn_bg_blue);
            tab2Button.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tab2Button.setBackgroundResource(R.drawable.btn_bg_blue_gray);
            tab2Button.setTextColor(context.getResources().getColor(R.color.colorGray));
        }
    }

    //设置是否要显示空状态
    public void setEmptyState(boolean isEmpty) {
        // Showing the empty view hides both tabs as GONE, so they take no space; clearing it shows
        // them again with whatever selection look they had.
        if (isEmpty) {
            emptyView.setVisibility(VISIBLE);
            tab1Button.setVisibility(GONE);
            tab2Button.setVisibility(GONE);
        } else {
            emptyView.setVisibility(GONE);
            tab1Button.setVisibility(VISIBLE);

            tab2Button.setVisibility(VISIBLE);
        }
    }

    public void setListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTabSelectListener {
        void onTabSelected(int index);
    }
}
