/*
 * Shows a small two-item menu popup next to an anchor view; the constructor builds it with
 * PopupBuilder. On inflation, a TriangleDrawable becomes the background of the arrow view, and
 * bindViews wires both item rows. Tapping a row reports its position, 0 or 1, to the MenuListener
 * and closes the popup. setIcon and setLabel change the bound icon and label views and return this
 * for chaining.
 */
package app.popup3;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.drawable.TriangleDrawable;
import dimen.DimenUtil;

import com.base.R;

import popup.PopupBuilder;

public class MenuPopup {

    public PopupBuilder popup;
    public Context context;
    public ImageView icon;
    public LinearLayout item1Layout;
    public LinearLayout item2Layout;
    public TextView label;

    public interface MenuListener {
        void onClickMenuPosition(int position);
    }

    public MenuListener callback;

    public MenuPopup(Context context) {
        super();
        this.context = context;
        initPopup(this.context);
    }

    public final void dismiss() {
        this.popup.dismiss();
    }

    public final void initPopup(Context context) {
        // Unlike the edit popups, this enables only background dimming, with no focus flag and no
        // animation style.
        this.popup = PopupBuilder.create().setContext(context).setContentView(R.layout.small_pop).setOnViewListener(new PopupBuilder.InflateListener() {
            @Override
            public void onInflate(View view, PopupBuilder popup) {
                // The arrow view gets its shape from this drawable, not from the layout.
                TriangleDrawable d = new TriangleDrawable(13, Color.parseColor("#4C4C4C"));
                View v_arrow = view.findViewById(R.id.v_arrow);
                v_arrow.setBackground(d);

                bindViews(view);
            }
        }).setBackgroundDimEnable(true).apply();
    }

    /**
     * Positions are fixed by row: item1Layout reports 0 and item2Layout reports 1. The popup is
     * dismissed whether or not a callback is set.
     */
    public final void bindViews(View popup) {
        this.item1Layout = popup.findViewById(R.id.lin_u1);
        this.item2Layout = popup.findViewById(R.id.lin_u2);
        this.icon = popup.findViewById(R.id.iv1);
        this.label = popup.findViewById(R.id.tv1);

        this.item1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClickMenuPosition(0);
                }
                dismiss();
            }
        });
        this.item2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClickMenuPosition(1);
                }
                dismiss();
            }
        });
    }

    /**
     * bindViews must have run first, since icon is only assigned there.
     */
    public MenuPopup setIcon(int res) {
        this.icon.setImageResource(res);
        return this;
    }

    public MenuPopup setCallback(MenuListener listener) {
        this.callback = listener;
        return this;
    }

    /**
     * Like setIcon, this needs the bound label view.
     */
    public MenuPopup setLabel(String content) {
        this.label.setText(content);
        return this;
    }

    public void show(View anchorView) {
        // Places the popup with the builder's vertical-above and right-align options relative to
        // the anchor.
        this.popup.showAtAnchorView(anchorView, PopupBuilder.VERTICAL_ABOVE, PopupBuilder.HORIZONTAL_ALIGN_RIGHT, 0, DimenUtil.dp2px(context, 0));
    }

    public static MenuPopup create(Context context) {
        return new MenuPopup(context);
    }

}
