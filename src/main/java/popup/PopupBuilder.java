package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Builds and shows a PopupWindow. The chain is create().setContext(..).setContentView(layoutId)
 * ... .apply(); apply() inflates the layout, hands the view to the InflateListener and makes the
 * window. The show methods call apply() themselves when it has not run yet.
 * <p>
 * showAtAnchorView places the popup against an anchor view: vertical 0 centre, 1 above, 2 below,
 * 3 top edges aligned, 4 bottom edges aligned; horizontal 0 centre, 1 left of it, 2 right of it,
 * 3 left edges aligned, 4 right edges aligned.
 */
public class PopupBuilder implements PopupWindow.OnDismissListener {

    /**
     * Gets the content view right after it is inflated, before the window exists.
     */
    public interface InflateListener {
        void onInflate(View contentView, PopupBuilder popup);
    }

    /**
     * Told where the popup went each time it is shown: the offsets it was shown with and its size.
     */
    public interface OnPositionChangeListener {
        void onPositionChanged(PopupBuilder popup, int offsetX, int offsetY, int popupWidth, int popupHeight);
    }

    public static final int VERTICAL_CENTER = 0;
    public static final int VERTICAL_ABOVE = 1;
    public static final int VERTICAL_BELOW = 2;
    public static final int VERTICAL_ALIGN_TOP = 3;
    public static final int VERTICAL_ALIGN_BOTTOM = 4;
    public static final int HORIZONTAL_CENTER = 0;
    public static final int HORIZONTAL_LEFT = 1;
    public static final int HORIZONTAL_RIGHT = 2;
    public static final int HORIZONTAL_ALIGN_LEFT = 3;
    public static final int HORIZONTAL_ALIGN_RIGHT = 4;

    /**
     * Alpha of the black layer laid over the window behind the popup when dimming is on.
     */
    public static final float DIM_VALUE = 0.4f;

    private Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    private boolean backgroundDimEnable = false;
    private int animationStyle = 0;
    private InflateListener inflateListener;
    private OnPositionChangeListener positionChangeListener;
    private PopupWindow.OnDismissListener onDismissListener;
    private ColorDrawable dimDrawable;
    private View dimmedView;

    public static PopupBuilder create() {
        return new PopupBuilder();
    }

    public PopupBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public PopupBuilder setContentView(int layoutId) {
        this.layoutId = layoutId;
        this.contentView = null;
        return this;
    }

    public PopupBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public PopupBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * True: the popup takes focus and a touch outside it closes it. False: neither.
     */
    public PopupBuilder setFocusAndOutsideEnable(boolean enable) {
        this.focusable = enable;
        this.outsideTouchable = enable;
        return this;
    }

    public PopupBuilder setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public PopupBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /**
     * Dims the window behind the popup while it shows.
     */
    public PopupBuilder setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return this;
    }

    public PopupBuilder setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        if (popupWindow != null) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        return this;
    }

    public PopupBuilder setOnViewListener(InflateListener listener) {
        this.inflateListener = listener;
        return this;
    }

    public PopupBuilder setOnPositionChangeListener(OnPositionChangeListener listener) {
        this.positionChangeListener = listener;
        return this;
    }

    public PopupBuilder setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    /**
     * Inflates the content, calls the InflateListener with it and makes the window.
     */
    public PopupBuilder apply() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        if (inflateListener != null) {
            inflateListener.onInflate(contentView, this);
        }
        popupWindow = new PopupWindow(contentView, width, height, focusable);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setTouchable(true);
        // A background lets the window see touches outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setOnDismissListener(this);
        return this;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow == null) {
            apply();
        }
        dimBehind(parent);
        popupWindow.showAtLocation(parent, gravity, x, y);
        notifyPosition(x, y);
    }

    /**
     * Shows the popup against anchor (see the class comment for the two gravities), moved by x, y.
     */
    public void showAtAnchorView(View anchor, int vertical, int horizontal, int x, int y) {
        if (popupWindow == null) {
            apply();
        }
        measureContent();
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        // showAsDropDown puts the popup's top-left corner at the anchor's bottom-left corner.
        int offsetX = x;
        int offsetY = y;
        switch (horizontal) {
            case HORIZONTAL_CENTER:
                offsetX += (anchorWidth - popupWidth) / 2;
                break;
            case HORIZONTAL_LEFT:
                offsetX -= popupWidth;
                break;
            case HORIZONTAL_RIGHT:
                offsetX += anchorWidth;
                break;
            case HORIZONTAL_ALIGN_RIGHT:
                offsetX += anchorWidth - popupWidth;
                break;
            default:
                break;
        }
        switch (vertical) {
            case VERTICAL_CENTER:
                offsetY -= (anchorHeight + popupHeight) / 2;
                break;
            case VERTICAL_ABOVE:
                offsetY -= anchorHeight + popupHeight;
                break;
            case VERTICAL_ALIGN_TOP:
                offsetY -= anchorHeight;
                break;
            case VERTICAL_ALIGN_BOTTOM:
                offsetY -= popupHeight;
                break;
            default:
                break;
        }
        dimBehind(anchor);
        popupWindow.showAsDropDown(anchor, offsetX, offsetY);
        notifyPosition(offsetX, offsetY);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public View getContentView() {
        return contentView;
    }

    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onDismiss() {
        if (dimmedView != null) {
            dimmedView.getOverlay().remove(dimDrawable);
            dimmedView = null;
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    private void measureContent() {
        int widthSpec = width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = height > 0 ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(widthSpec, heightSpec);
    }

    private void notifyPosition(int offsetX, int offsetY) {
        if (positionChangeListener != null) {
            measureContent();
            positionChangeListener.onPositionChanged(this, offsetX, offsetY,
                    contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        }
    }

    /**
     * Lays a translucent black layer over the window that holds view, removed on dismiss.
     */
    private void dimBehind(View view) {
        if (!backgroundDimEnable || dimmedView != null) {
            return;
        }
        View root = view.getRootView();
        if (dimDrawable == null) {
            dimDrawable = new ColorDrawable(Color.BLACK);
        }
        dimDrawable.setBounds(0, 0, root.getWidth(), root.getHeight());
        dimDrawable.setAlpha((int) (255 * DIM_VALUE));
        root.getOverlay().add(dimDrawable);
        dimmedView = root;
    }
}
