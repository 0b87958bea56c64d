/*
 * A two-button view whose buttons forward taps to the open and close callbacks of an
 * OnOpenCloseListener, when one is set. Callers can recolour each button (orange when selected,
 * blue otherwise), reset both to blue and clickable, and switch the labels between two text sets
 * chosen by TYPE_EXPAND and TYPE_OPEN. init starts with the TYPE_EXPAND labels.
 */
package com.dorbevia.device.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dorbevia.device.R;

/**
 * 打开 关闭 按钮
 */
public class ButtonChangeView extends LinearLayout {
    public Button openButton;
    public Button closeButton;
    /**
     * Values accepted by setButtonTextType; any other value leaves the labels as they are.
     */
    public static int TYPE_EXPAND = 1;
    public static int TYPE_OPEN  = 2;
    public OnOpenCloseListener listener;

    public ButtonChangeView(Context context) {
        this(context, null);
    }

    public ButtonChangeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonChangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // Inflating with this view as root attaches the layout to it and returns this view, so the
        // button lookups search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.buttion_view, this);
        openButton = view.findViewById(R.id.btn_open);
        closeButton = view.findViewById(R.id.btn_close);
        openButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read on each tap, so taps made before setListener are dropped.
                if (getListener(ButtonChangeView.this) != null) {
                    getListener(ButtonChangeView.this).open();
                }


            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener(ButtonChangeView.this) != null) {
                    getListener(ButtonChangeView.this).close();
                }
            }
        });
        setButtonTextType(ButtonChangeView.TYPE_EXPAND);
    }

    public void setOpenButtonBackground(boolean selected) {
        if (selected) {
            openButton.setBackgroundResource(R.drawable.btn_bg_orange);
        } else {
            openButton.setBackgroundResource(R.drawable.btn_bg_blue);
        }
    }

    public void setCloseButtonBackground(boolean selected) {
        if (selected) {
            closeButton.setBackgroundResource(R.drawable.btn_bg_orange);
        } else {
            closeButton.setBackgroundResource(R.drawable.btn_bg_blue);
        }
    }

    /**
     * Labels are not changed; clickable is set back to true in case a caller turned either button
     * off.
     */
    public void resetButtons() {
        openButton.setClickable(true);
        closeButton.setClickable(true);
        openButton.setBackgroundResource(R.drawable.btn_bg_blue);
        closeButton.setBackgroundResource(R.drawable.btn_bg_blue);
    }

    /**
     * Matching neither constant leaves the current labels in place.
     */
    public void setButtonTextType(int type) {
        if (type == TYPE_EXPAND) {
            openButton.setText("展开");
            closeButton.setText("收拢");
        }
        else if (type == TYPE_OPEN){
            openButton.setText("打开");
            closeButton.setText("关闭");
        }
    }

    public static OnOpenCloseListener getListener(ButtonChangeView buttonChangeView) {
        return buttonChangeView.listener;
    }

    public void setListener(OnOpenCloseListener listener) {
        this.listener = listener;
    }

    public interface OnOpenCloseListener {
        void open();
        void close();
    }
}
