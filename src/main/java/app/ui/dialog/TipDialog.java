/*
 * Shows a small themed tip dialog whose window width is stretched to match its parent each time it
 * is created. Content goes into the contentWrap container of a fixed layout. Builder fills that
 * container with an optional icon (a white 32dp loading view or one of three notify drawables)
 * followed by optional text. ContentBuilder instead inflates a caller-given layout into it.
 * Touching outside never closes the dialog; whether the back key can is set by setCancelable.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.lib.fastkit.R;
import com.lib.fastkit.ui.view.dialog.tip.view.QMUILoadingView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import dimen.DimenUtil;

public class TipDialog extends Dialog {

    public TipDialog(Context context) {
        this(context, R.style.QMUI_TipDialog);
    }


    public TipDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Returns quietly when there is no window yet. Otherwise only the width attribute changes; the
     * height is left as the layout gives it.
     */
    public final void adjustWidth() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The width is adjusted on every creation, so each dialog made by either builder spans the
        // parent width.
        adjustWidth();
    }

    /**
     * 用于判断是否显示图标及显示什么样的图标
     */
    public static class Builder {

        /**
         * This is a source-only IntDef: lint restricts iconType to the five constants below, but
         * nothing checks it at runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        @IntDef({TYPE_NONE, TYPE_LOADING, TYPE_SUCCESS, TYPE_ERROR, TYPE_INFO})
        public @interface TipType {
        }

        public static final int TYPE_NONE = 0;
        public static final int TYPE_LOADING = 1;
        public static final int TYPE_SUCCESS = 2;
        public static final int TYPE_ERROR = 3;
        public static final int TYPE_INFO = 4;

        public Context context;
        @TipType
        public int iconType = TYPE_NONE;
        public CharSequence message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(@TipType int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Same as build(true), so the back key can close the dialog.
         */
        public TipDialog create() {
            return build(true);
        }

        /**
         * Each call builds a fresh dialog from the builder's current fields, so one Builder can
         * produce several dialogs. Views are appended to contentWrap in order: icon first, then
         * message text.
         */
        public TipDialog build(boolean cancelable) {
            TipDialog dialog = new TipDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setContentView(R.layout.qmui_tip_dialog_layout);
            ViewGroup wrap = (ViewGroup) dialog.findViewById(R.id.contentWrap);
            // TYPE_NONE adds no icon. A value outside the five constants also matches no branch
            // and adds none.
            if (iconType == TYPE_NONE) {
                // donothing
            } else if (iconType == TYPE_LOADING) {
                QMUILoadingView loadingView = new QMUILoadingView(context);
                loadingView.setColor(Color.WHITE);
                // The spinner size is 32dp converted to pixels.
                loadingView.setSize(DimenUtil.dp2px(context, 32));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                loadingView.setLayoutParams(layoutParams);
                wrap.addView(loadingView);
            } else if (iconType == TYPE_SUCCESS || iconType == TYPE_ERROR || iconType == TYPE_INFO) {
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);
                if (iconType == TYPE_SUCCESS) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.qmui_icon_notify_done));
                } else if (iconType == TYPE_ERROR) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.qmui_icon_notify_error));
                } else {
                    // Only TYPE_INFO can reach here, given the enclosing condition.
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.qmui_icon_notify_info));
                }
                wrap.addView(imageView);
            }

            // A null or empty message adds no text view, so a TYPE_NONE dialog without a message
            // has an empty container.
            if (message != null && message.length() > 0) {
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 8dp gap is added only when an icon type is set, to space the text below the
                // icon.
                if (iconType != TYPE_NONE) {
                    layoutParams.topMargin = DimenUtil.dp2px(context, 8);
                }
                textView.setLayoutParams(layoutParams);
                // Long messages are cut to two centred lines ending with an ellipsis.
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER);
                textView.setMaxLines(2);
                textView.setTextColor(ContextCompat.getColor(context, R.color.kit_white));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setText(message);
                wrap.addView(textView);
            }
            return dialog;
        }
    }

    /**
     * 用于自定义中间显示的内容View
     */
    public static class ContentBuilder {
        public Context context;
        public int contentLayoutId;

        public ContentBuilder(Context context) {
            this.context = context;
        }

        public ContentBuilder setContentLayoutId(@LayoutRes int contentLayoutId) {
            this.contentLayoutId = contentLayoutId;
            return this;
        }

        /**
         * setContentLayoutId must have been called first. The layout is inflated straight into
         * contentWrap. Cancelability stays at the Dialog default, since setCancelable is not
         * called here.
         */
        public TipDialog create() {
            TipDialog dialog = new TipDialog(context);
            dialog.setContentView(R.layout.qmui_tip_dialog_layout);
            ViewGroup wrap = (ViewGroup) dialog.findViewById(R.id.contentWrap);
            LayoutInflater.from(context).inflate(contentLayoutId, wrap, true);
            return dialog;
        }
    }
}
