/*
 * Shows a two-item menu above an anchor view, with a drawn triangle arrow, and reports which item
 * was tapped by index. The inflate callback paints the arrow and binds the two rows. Each row
 * calls the listener with 0 or 1 and then closes the menu.
 */
package app.popup4;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.dorbevia.device.R;

import app.drawable.TriangleDrawable;
import popup.PopupBuilder;
import dimen.DimenUtil;

public class UnitMenuPopup {
    public PopupBuilder popup;
    public Context context;
    public LinearLayout firstItem;
    public LinearLayout secondItem;
    
    public OnMenuClickListener listener;
    
    public interface OnMenuClickListener {
        void onClickMenuPosition(int position);
    }
    
    /**
     * Static factory that lets a caller chain create(context).setListener(...).show(anchor).
     */
    public static UnitMenuPopup create(Context context) {
        return new UnitMenuPopup(context);
    }
    
    public UnitMenuPopup(Context context) {
        this.context = context;
        createPopup(context);
    }
    
    /**
     * Unlike the other popups this one does not call setFocusAndOutsideEnable and only enables the
     * dimmed background.
     */
    public final void createPopup(Context context) {
        popup = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.pop_edit_unity_sf)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View v, PopupBuilder h) {
                        // Replaces the arrow view's background with a triangle drawable in a fixed
                        // grey.
                        v.findViewById(R.id.v_arrow).setBackground(
                                new TriangleDrawable(13, Color.parseColor("#4C4C4C")));
                        bindViews(v);
                    }
                })
                .setBackgroundDimEnable(true)
                .apply();
    }
    
    public final void bindViews(View popView) {
        firstItem = popView.findViewById(R.id.lin_u1);
        secondItem = popView.findViewById(R.id.lin_u2);
        
        firstItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickMenuPosition(0);
                }
                // The menu closes after a tap whether or not a listener is set.
                dismiss();
            }
        });
        
        secondItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickMenuPosition(1);
                }
                dismiss();
            }
        });
    }
    
    /**
     * Returns this so the call can sit in a chain between create and show.
     */
    public UnitMenuPopup setListener(OnMenuClickListener listener) {
        this.listener = listener;
        return this;
    }
    
    public void show(View parent) {
        // Places the menu above the anchor and aligned to its right, with a vertical offset
        // converted from 0 dp.
        int offset = DimenUtil.dp2px(context, 0);
        popup.showAtAnchorView(parent, PopupBuilder.VERTICAL_ABOVE, PopupBuilder.HORIZONTAL_ALIGN_RIGHT, 0, offset);
    }
    
    public final void dismiss() {
        popup.dismiss();
    }
}
