/*
 * Builds four state pages in code (error, network error, empty and loading) next to the content
 * children from the layout, and setViewState shows one group at a time. The state pages are
 * full-size, clickable, centred vertical LinearLayouts that start hidden. Both retry buttons call
 * the same StateListener, read at tap time. The state starts as content, but no content visibility
 * changes until setViewState is first called.
 */
package com.lib.fastkit.ui.view.page_stateview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Page that shows one of its states: the content (the children from the layout), an error with a
 * retry button, a network error with a retry button, an empty page, or loading. The retry buttons
 * call the StateListener.
 */
public class MultiStateView extends FrameLayout {

    /**
     * Codes for setViewState; any other value hides the content and all four pages.
     */
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_NETWORK = 2;
    public static final int VIEW_STATE_EMPTY = 3;
    public static final int VIEW_STATE_LOADING = 4;

    /**
     * Called when the user taps retry on the error or network error page.
     */
    public interface StateListener {
        void onRetry();
    }

    /**
     * Last value passed to setViewState, kept as given without checks.
     */
    private int viewState = VIEW_STATE_CONTENT;
    private StateListener listener;
    private LinearLayout errorView;
    private TextView errorText;
    private Button errorButton;
    private LinearLayout networkView;
    private LinearLayout emptyView;
    private TextView emptyText;
    private LinearLayout loadingView;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These pages are added in the constructor, before any children from the layout file, so
        // content children come after them in child order and draw above them; hiding the group
        // not shown is what keeps the two apart.
        errorView = newStateView();
        // Only the error and empty texts are kept, so only those two messages can be changed
        // later.
        errorText = newText(errorView, "加载失败");
        errorButton = newRetryButton(errorView);
        networkView = newStateView();
        newText(networkView, "网络异常，请检查网络");
        newRetryButton(networkView);
        emptyView = newStateView();
        emptyText = newText(emptyView, "暂无数据");
        loadingView = newStateView();
        loadingView.addView(new ProgressBar(context));
        newText(loadingView, "加载中...");
        // Every other child is content; only one of the two kinds shows at a time.
        addView(errorView);
        addView(networkView);
        addView(emptyView);
        addView(loadingView);
    }

    public void setViewState(int state) {
        viewState = state;
        // Each child that is not a state page counts as content: it is shown only for
        // VIEW_STATE_CONTENT and is otherwise GONE, and a content child hidden on its own is made
        // visible again.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isStateView(child)) {
                child.setVisibility(state == VIEW_STATE_CONTENT ? View.VISIBLE : View.GONE);
            }
        }
        errorView.setVisibility(state == VIEW_STATE_ERROR ? View.VISIBLE : View.GONE);
        networkView.setVisibility(state == VIEW_STATE_NETWORK ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(state == VIEW_STATE_EMPTY ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(state == VIEW_STATE_LOADING ? View.VISIBLE : View.GONE);
    }

    public int getViewState() {
        return viewState;
    }

    /**
     * Only one listener is held; a later call replaces it, and null makes retry do nothing.
     */
    public void setMultiStateViewLisener(StateListener listener) {
        this.listener = listener;
    }

    public void setErrorViewText(String text) {
        errorText.setText(text);
    }

    public void setEmptyViewTiext(String text) {
        emptyText.setText(text);
    }

    /**
     * Shows or hides the retry button of the error page.
     */
    public void setErrorButton(boolean show) {
        // Only the error page's button is affected; the network page's button stays shown.
        errorButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private boolean isStateView(View view) {
        return view == errorView || view == networkView || view == emptyView || view == loadingView;
    }

    private LinearLayout newStateView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Clickable, so taps on a shown state page stop there instead of reaching views beneath
        // it.
        layout.setClickable(true);
        layout.setVisibility(View.GONE);
        return layout;
    }

    private TextView newText(LinearLayout parent, String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        // 12 dp of padding on each side, converted to pixels for this screen.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        parent.addView(textView);
        return textView;
    }

    private Button newRetryButton(LinearLayout parent) {
        Button button = new Button(getContext());
        button.setText("重试");
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after construction still applies to
                // both buttons.
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
        parent.addView(button);
        return button;
    }
}
