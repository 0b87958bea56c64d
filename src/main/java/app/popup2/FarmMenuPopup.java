/*
 * Shows a dropdown with a pointer arrow below an anchor and lists up to seven menu rows. A tapped
 * row is reported to one listener as a position number before the menu closes. Rows menu1 to menu6
 * report 1 to 6, and menu1B reports 7. When the app role is 4 or more, menu1, menu1B, menu2, menu4
 * and their dividers are hidden as the views are bound.
 */
package app.popup2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.base.MyApplication;
import com.home.R;

import dimen.DimenUtil;
import app.drawable.TriangleDrawable;
import popup.PopupBuilder;

public class FarmMenuPopup {
    private PopupBuilder popup;

    /**
     * Each row is a LinearLayout tapped as a whole; dividers are fetched only for the rows that
     * may be hidden.
     */
    private LinearLayout menu1, menu1B, menu2, menu3, menu4, menu5, menu6;
    private View divider1,divider1B, divider2, divider4;

    /**
     * May stay null; taps then only close the menu.
     */
    private MenuClickListener menuListener;
    Context context;

    public FarmMenuPopup(Context context) {
        this.context = context;
        initPopup(context);
    }

    private void dismiss() {
        popup.dismiss();
    }

    private void initPopup(Context context) {
        popup = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.pop_add_farm)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View contentView, PopupBuilder popup) {
                        // The pointer view is painted with a triangle drawable before the rows are
                        // bound.
                        contentView.findViewById(R.id.v_arrow)
                                .setBackground(new TriangleDrawable(12,
                                        Color.parseColor("#4C4C4C")));
                        bindViews(contentView);
                    }
                })
                .setBackgroundDimEnable(true)
                .apply();
    }

    private void bindViews(View contentView) {
        menu1 = contentView.findViewById(R.id.lin_menu1);
        menu1B = contentView.findViewById(R.id.lin_menu1B);
        menu2 = contentView.findViewById(R.id.lin_menu2);
        menu3 = contentView.findViewById(R.id.lin_menu3);
        menu4 = contentView.findViewById(R.id.lin_menu4);
        menu5 = contentView.findViewById(R.id.lin_menu5);
        menu6 = contentView.findViewById(R.id.lin_menu6);

        divider1 = contentView.findViewById(R.id.v1);
        divider1B = contentView.findViewById(R.id.v1B);
        divider2 = contentView.findViewById(R.id.v2);
        divider4 = contentView.findViewById(R.id.v4);
        //role 不小于 4 时隐藏部分菜单
        if (MyApplication.role >= 4){
            menu4.setVisibility(View.GONE);
            divider4.setVisibility(View.GONE);

            menu1.setVisibility(View.GONE);
            menu1B.setVisibility(View.GONE);
            menu2.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
            divider1B.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
        }

        // Every handler notifies before dismissing, so the listener runs while the menu is still
        // showing.
        menu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener!=null) menuListener.onClickMenuPosition(1);
                dismiss();
            }
        });

        menu1B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // menu1B reports 7, which keeps 1 to 6 for menu1 to menu6.
                if (menuListener!=null) menuListener.onClickMenuPosition(7);
                dismiss();
            }
        });

        menu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener!=null) menuListener.onClickMenuPosition(2);
                dismiss();
            }
        });

        menu3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener!=null) menuListener.onClickMenuPosition(3);
                dismiss();
            }
        });

        menu4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener!=null) menuListener.onClickMenuPosition(4);
                dismiss();
            }
        });

        menu5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener!=null) menuListener.onClickMenuPosition(5);

                dismiss();
            }
        });

        menu6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener!=null)menuListener.onClickMenuPosition(6);
                dismiss();
            }
        });
    }

    // 弹窗菜单点击监听
    public interface MenuClickListener {
        /**
         * Receives a value from 1 to 7. Hidden rows cannot be tapped, so with role 4 or more only
         * 3, 5 or 6 arrive.
         */
        public void onClickMenuPosition(int position);
    }

    /**
     * 弹窗菜单点击监听
     */
    public void setMenuListener(MenuClickListener l) {
        // Keeps only the latest listener; passing null turns off reporting.
        menuListener = l;
    }

    public void showAtLocation(View view) {
        // The vertical gap is given in dp and converted to pixels. The menu opens below the anchor
        // with right edges aligned.
        int offsetY = DimenUtil.dp2px(context, 0);
        //相对锚点 view 显示
        popup.showAtAnchorView(view, PopupBuilder.VERTICAL_BELOW, PopupBuilder.HORIZONTAL_ALIGN_RIGHT, 0, offsetY);
    }
}
