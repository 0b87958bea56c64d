/*
 * Shows a two-item menu in a popup with a dimmed background, placed above an anchor view with
 * right edges aligned. The constructor builds the window through PopupBuilder. When the layout
 * inflates, the callback draws the arrow and bindViews attaches a click handler to each row. Each
 * handler reports position 0 or 1 to the listener and then closes the popup. The handlers read the
 * listener field at click time, so setListener works whether it is called before or after show.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import app.drawable.TriangleDrawable;
import com.dorbevia.device.R;
import popup.PopupBuilder;
import dimen.DimenUtil;

/**
 * Function: 公式弹窗
 */
public class FormulaPopup {

    public Context context;
    public PopupBuilder popWindow;
    /**
     * May stay null; menu clicks then only dismiss the popup.
     */
    public MenuClickListener listener;//菜单点击事件监听器
    //控件
    public LinearLayout menuU1Layout;
    public LinearLayout menuU2Layout;

    /**
     * 创建弹窗
     *
     * @param context Activity容器
     * @return 控件对象
     */
    public static FormulaPopup create(Context context) {
        return new FormulaPopup(context);
    }

    public FormulaPopup(Context context) {
        this.context = context;
        // Builds popWindow now, so dismiss and show have a window; the two row fields are set only
        // once PopupBuilder calls onInflate.
        initPopup(context);
    }

    public final void dismiss() {
        popWindow.dismiss();
    }

    public final void initPopup(Context context) {
        popWindow = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.fomula_pop)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View contentView, PopupBuilder popup) {
                        //绘制一个三角箭头
                        contentView.findViewById(R.id.v_arrow).setBackground(new TriangleDrawable(13, Color.parseColor("#4C4C4C")));
                        bindViews(contentView);
                    }
                })
                .setBackgroundDimEnable(true)
                .apply();
    }

    public final void bindViews(View contentView) {
        menuU1Layout = (LinearLayout) contentView.findViewById(R.id.lin_u1);
        menuU2Layout = (LinearLayout) contentView.findViewById(R.id.lin_u2);

        menuU1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // lin_u1 reports 0 and lin_u2 reports 1; the listener runs before the popup is
                    // dismissed.
                    listener.onClickMenuPosition(0);
                }
                dismiss();
            }
        });
        menuU2Layout.setOnClickListener(new View.OnClickListener() {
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
     * 设置回调
     */
    public FormulaPopup setListener(MenuClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 计算弹窗位置并显示
     */
    public void show(View atView) {
        // 0 dp converts to 0 px, so no vertical gap separates the popup from the anchor.
        int yOffset = DimenUtil.dp2px(context, 0);
        popWindow.showAtAnchorView(atView, PopupBuilder.VERTICAL_ABOVE, PopupBuilder.HORIZONTAL_ALIGN_RIGHT, 0, yOffset);
    }

    //interface
    public interface MenuClickListener {
        /**
         * 菜单项点击事件
         *
         * @param position 菜单位置
         */
        void onClickMenuPosition(int position);
    }
}
