/*
 * Shows a two-item menu popup with a downward arrow next to an anchor view and reports which item
 * was tapped. The constructor builds the popup at once. The item views are found and wired only
 * when the popup inflates its layout. Each tap passes the item's index to the listener and then
 * closes the popup.
 */
package app.popup4;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import app.drawable.TriangleDrawable;

import com.dorbevia.device.R;

import popup.PopupBuilder;

import dimen.DimenUtil;

public class ActionPopup {

    public LinearLayout item1Layout;
    public LinearLayout item2Layout;
    public Context context;
    /**
     * Read at tap time, so it may be set after construction; with no listener a tap still closes
     * the popup.
     */
    public OnMenuClickListener listener;
    public PopupBuilder popupWindow;
    public static ActionPopup create(Context context){
        return new ActionPopup(context);
    }
    public ActionPopup(Context context) {
        this.context = context;
        initPopup(context);
    }

    /**
     * 关闭弹框
     */
    public final void dismissPopup() {
        popupWindow.dismiss();
    }

    public final void initPopup(Context context) {
        popupWindow = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.pop_deleted)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View contentView, PopupBuilder popup) {
                        View back = contentView.findViewById(R.id.v_arrow);
                        // Set inside onInflate because the arrow view exists only once the layout
                        // is inflated; the fill is a dark grey.
                        back.setBackground(new TriangleDrawable(TriangleDrawable.DIRECTION_DOWN, Color.parseColor("#4C4C4C")));
                        initViews(contentView);

                    }
                })
                .setBackgroundDimEnable(true)
                .apply();
    }

    public final void initViews(View contentView) {
        item1Layout = contentView.findViewById(R.id.lin_u1);
        item2Layout = contentView.findViewById(R.id.lin_u2);
        // The first row reports position 0 and the second position 1, both before dismissal.
        item1Layout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickMenuPosition(0);
            }
            dismissPopup();
        });

        item2Layout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickMenuPosition(1);
            }
            dismissPopup();
        });

    }

    /**
     * 设置菜单监听事件
     */
    public ActionPopup setListener(OnMenuClickListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * 菜单监听事件
     */
    public interface OnMenuClickListener {
        void onClickMenuPosition(int position);
    }


    /**
     * 在锚点处显示弹框
     */
    public void showAt(View anchor) {
        // Both offsets are zero; the vertical one goes through DimenUtil.dp2px from a dp value.
        int offsetY = DimenUtil.dp2px(context, 0);
        // Passes the above and align-right constants to place the popup relative to the anchor.
        popupWindow.showAtAnchorView(anchor, PopupBuilder.VERTICAL_ABOVE, PopupBuilder.HORIZONTAL_ALIGN_RIGHT, 0, offsetY);
    }

}
