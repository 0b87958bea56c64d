/*
 * Builds a non-touchable popup in code: a rounded, translucent black card with an icon above white
 * text. showAt centres it and dismisses it after a delay posted to the anchor view. make is
 * shorthand for the constructor. The anchor's window must be showing, since PopupWindow takes its
 * token.
 */
package toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short result message with an icon (success or failure) in the middle of the screen, gone by
 * itself after DURATION_MS.
 */
public class ResultToast {

    public static final int DURATION_MS = 1500;

    public PopupWindow popupWindow;
    public TextView textView;
    public ImageView iconView;

    public ResultToast(Context context, String text, int iconRes) {
        // All sizes are given in dp and turned into pixels by dp(); for example, 16 dp at density
        // 2.0 is 32 px.
        int padding = dp(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC is 204 of 255, so the black is about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(context, 8));
        layout.setBackground(background);

        iconView = new ImageView(context);
        iconView.setImageResource(iconRes);
        // The icon is a fixed 40 by 40 dp square, whatever the drawable's own size.
        layout.addView(iconView, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

        textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(context, 8);
        layout.addView(textView, textParams);

        // Not focusable, and not touchable below, so touches go through to the window underneath.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setTouchable(false);
    }

    public static ResultToast make(Context context, String text, int iconRes) {
        return new ResultToast(context, text, iconRes);
    }

    /**
     * Shows it centred in the window that holds anchor, then closes it after DURATION_MS.
     */
    public void showAt(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        // The delay runs on the anchor's handler. Checking isShowing leaves a popup that was
        // already closed alone.
        anchor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }, DURATION_MS);
    }

    public static int dp(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 15 dp at density 1.5 is
        // 22.5, plus 0.5 gives 23 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
