/*
 * Wraps a PopupBuilder popup that holds two menu rows and an arrow view, and reports which row was
 * tapped. The constructor builds the popup, and the inflate callback paints the arrow and binds
 * both rows. Each row click passes a fixed position (0 for the first, 1 for the second) to the
 * optional listener and then dismisses. Callers usually chain create, setListener and showAt,
 * which anchors the popup above the given view, aligned to its right.
 */
package app.popup2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.home.R;

import app.drawable.TriangleDrawable;
import popup.PopupBuilder;
import dimen.DimenUtil;

public class EditVideoMenuPopup {
    public Context context;

    public PopupBuilder popup;

    public EditVideoMenuPopup(Context context) {
        this.context = context;

        initPopup(context);
    }

    /**
     * Static factory that does the same as the constructor, so callers can chain setListener and
     * showAt on the result.
     */
    public static EditVideoMenuPopup create(Context context) {
        return new EditVideoMenuPopup(context);
    }

    public LinearLayout firstMenu;
    public LinearLayout secondMenu;

    public final void initPopup(Context context) {
        popup = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.pop_edit_video)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View contentView, PopupBuilder builder) {
                        contentView.findViewById(R.id.v_arrow).setBackground(new TriangleDrawable(13, Color.parseColor("#4C4C4C")));
                        bindMenu(contentView);
                    }
                })
                .setBackgroundDimEnable(true)
                .apply();
    }

    /**
     * firstMenu and secondMenu stay null until the inflate callback runs this method.
     */
    public final void bindMenu(View contentView) {
        firstMenu = contentView.findViewById(R.id.lin_u1);

        secondMenu = contentView.findViewById(R.id.lin_u2);

        firstMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so it can be set any time after
                // construction. With no listener, a tap only dismisses.
                if (listener != null) {
                    listener.onClickMenuPosition(0);
                }
                EditVideoMenuPopup.this.dismissPopup();
            }
        });
        secondMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickMenuPosition(1);
                }
                EditVideoMenuPopup.this.dismissPopup();
            }
        });
    }

    /**
     * Relies on popup having been built by the constructor.
     */
    public final void dismissPopup() {popup.dismiss();}




    public EditVideoMenuListener listener;


    public interface EditVideoMenuListener {
        void onClickMenuPosition(int position);
    }

    /**
     * Returns this so calls can chain, for example create(ctx).setListener(l).showAt(v).
     */
    public EditVideoMenuPopup setListener(EditVideoMenuListener listener) {
        this.listener = listener;
        return this;
    }

    public void showAt(View anchor) {
        // The vertical offset is given in dp and converted to pixels. It is 0 here, so only the
        // anchor rules place the popup.
        int y = DimenUtil.dp2px(context, 0);
        popup.showAtAnchorView(anchor,
                PopupBuilder.VERTICAL_ABOVE,
                PopupBuilder.HORIZONTAL_ALIGN_RIGHT,
                0,
                y);
    }

}
