package com.lib.fastkit.ui.view.springview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh container around one content view. Pulling down past the header's limit and
 * letting go calls OnFreshListener.onRefresh, pulling up past the footer's limit calls onLoadMore;
 * the header or footer then stays open until finishRefreshAndLoad() springs it back.
 * The header and footer are DragHanders: they make their view and follow the drag through the
 * hooks below.
 */
public class SpringView extends ViewGroup {

    /**
     * FOLLOW: the header or footer moves in with the content. SCROLL: it stays put behind the
     * content, which slides away from it.
     */
    public enum Type {
        FOLLOW, SCROLL
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface DragHander {
        /** Makes the header or footer view. */
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        Type getType();

        /** Finger distance per pixel of movement; 0 or less counts as 1. */
        float getMovePara();

        /** Pull distance beyond which letting go refreshes; 0: the view's height. */
        int getDragLimitHeight(View rootView);

        /** Height held open while refreshing; 0: the view's height. */
        int getDragSpringHeight(View rootView);

        /** Furthest the pull goes; 0: no limit. */
        int getDragMaxHeight(View rootView);

        /** Finger distance before the pull starts moving; 0: none. */
        int getDragStartHeight(View rootView);

        /** Milliseconds the finished state shows before springing back. */
        int getFinishDelay();

        /** A pull starts. */
        void onPreDrag(View rootView);

        /** The pull moved; dy is the distance now open. */
        void onDropAnim(View rootView, int dy);

        /** The pull crossed the limit; upORdown: the finger was moving up. */
        void onLimitDes(View rootView, boolean upORdown);

        /** The finger let go. */
        void onFinishDrag(View rootView);

        /** Let go past the limit: refreshing or loading starts. */
        void onStartAnim();

        /** Open at the spring height, just before the listener is called. */
        void onRefreshReady();

        /** Let go short of the limit: springs back without refreshing. */
        void onResetAnim();

        /** finishRefreshAndLoad: the work is done, springing back. */
        void onFinishAnim();

        /** Back out of sight. */
        void onHidden();
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_WORKING = 2;
    private static final int STATE_RESETTING = 3;
    private static final int ANIM_DURATION = 300;

    private DragHander header;
    private DragHander footer;
    private View headerView;
    private View footerView;
    private View contentView;
    private boolean enableHeader = true;
    private boolean enableFooter = true;
    private OnFreshListener listener;

    private final int touchSlop;
    private float downY;
    private int state = STATE_IDLE;
    /** Distance open: above 0 the header is out, below 0 the footer. */
    private int offset;
    private boolean pastLimit;
    /** The pull under way is the header's (else the footer's). */
    private boolean draggingHeader;
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContentView();
    }

    public void setHeader(DragHander header) {
        if (headerView != null) {
            removeView(headerView);
        }
        this.header = header;
        headerView = header.getView(LayoutInflater.from(getContext()), this);
        // Behind the content, which a SCROLL header needs.
        addView(headerView, 0);
        findContentView();
    }

    public void setFooter(DragHander footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        this.footer = footer;
        footerView = footer.getView(LayoutInflater.from(getContext()), this);
        addView(footerView, 0);
        findContentView();
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setEnableHeader(boolean enableHeader) {
        this.enableHeader = enableHeader;
    }

    public void setEnableFooter(boolean enableFooter) {
        this.enableFooter = enableFooter;
    }

    /**
     * Ends a refresh or a load: the header or footer shows its finished state and springs back.
     */
    public void finishRefreshAndLoad() {
        if (offset == 0 || state == STATE_DRAGGING) {
            return;
        }
        final DragHander handler = offset > 0 ? header : footer;
        final View handlerView = offset > 0 ? headerView : footerView;
        state = STATE_RESETTING;
        handler.onFinishAnim();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateTo(0, handler, handlerView, false);
            }
        }, Math.max(0, handler.getFinishDelay()));
    }

    private void findContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                contentView = child;
                return;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView || child == footerView) {
                child.measure(exactWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (contentView != null) {
            contentView.layout(0, 0, width, height);
        }
        if (headerView != null) {
            int h = headerView.getMeasuredHeight();
            if (header.getType() == Type.SCROLL) {
                headerView.layout(0, 0, width, h);
            } else {
                headerView.layout(0, -h, width, 0);
            }
        }
        if (footerView != null) {
            int h = footerView.getMeasuredHeight();
            if (footer.getType() == Type.SCROLL) {
                footerView.layout(0, height - h, width, height);
            } else {
                footerView.layout(0, height, width, height + h);
            }
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return canStartDrag(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (state != STATE_DRAGGING) {
                    if (!canStartDrag(dy)) {
                        return true;
                    }
                }
                drag(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_DRAGGING) {
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canStartDrag(float dy) {
        if (state != STATE_IDLE || contentView == null) {
            return false;
        }
        if (dy > touchSlop && enableHeader && header != null && !contentView.canScrollVertically(-1)) {
            startDrag(true);
            return true;
        }
        if (dy < -touchSlop && enableFooter && footer != null && !contentView.canScrollVertically(1)) {
            startDrag(false);
            return true;
        }
        return false;
    }

    private void startDrag(boolean isHeader) {
        state = STATE_DRAGGING;
        pastLimit = false;
        draggingHeader = isHeader;
        if (isHeader) {
            header.onPreDrag(headerView);
        } else {
            footer.onPreDrag(footerView);
        }
    }

    private void drag(float dy) {
        boolean pullingHeader = draggingHeader;
        DragHander handler = pullingHeader ? header : footer;
        View handlerView = pullingHeader ? headerView : footerView;
        float para = handler.getMovePara() > 0 ? handler.getMovePara() : 1;
        float pulled = pullingHeader ? dy : -dy;
        int distance = (int) ((pulled - handler.getDragStartHeight(handlerView)) / para);
        distance = Math.max(0, distance);
        int max = handler.getDragMaxHeight(handlerView);
        if (max > 0) {
            distance = Math.min(distance, max);
        }
        int oldDistance = Math.abs(offset);
        setOffset(pullingHeader ? distance : -distance);
        handler.onDropAnim(handlerView, distance);
        boolean past = distance >= limitOf(handler, handlerView);
        if (past != pastLimit) {
            pastLimit = past;
            // Going out past the limit is a move down for the header and up for the footer.
            boolean movingUp = pullingHeader ? distance < oldDistance : distance > oldDistance;
            handler.onLimitDes(handlerView, movingUp);
        }
    }

    private void release() {
        if (offset == 0) {
            state = STATE_IDLE;
            return;
        }
        DragHander handler = offset > 0 ? header : footer;
        View handlerView = offset > 0 ? headerView : footerView;
        handler.onFinishDrag(handlerView);
        if (Math.abs(offset) >= limitOf(handler, handlerView)) {
            state = STATE_WORKING;
            handler.onStartAnim();
            int spring = handler.getDragSpringHeight(handlerView);
            if (spring <= 0) {
                spring = handlerView.getMeasuredHeight();
            }
            animateTo(offset > 0 ? spring : -spring, handler, handlerView, true);
        } else {
            state = STATE_RESETTING;
            handler.onResetAnim();
            animateTo(0, handler, handlerView, false);
        }
    }

    private int limitOf(DragHander handler, View handlerView) {
        int limit = handler.getDragLimitHeight(handlerView);
        return limit > 0 ? limit : handlerView.getMeasuredHeight();
    }

    private void animateTo(final int target, final DragHander handler, final View handlerView, final boolean work) {
        stopAnimator();
        final boolean isHeader = handler == header && offset >= 0;
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setOffset(target);
                if (work) {
                    handler.onRefreshReady();
                    if (listener != null) {
                        if (isHeader) {
                            listener.onRefresh();
                        } else {
                            listener.onLoadMore();
                        }
                    }
                } else {
                    state = STATE_IDLE;
                    handler.onHidden();
                }
            }
        });
        animator.start();
    }

    private void setOffset(int offset) {
        this.offset = offset;
        applyOffset();
    }

    private void applyOffset() {
        if (contentView != null) {
            contentView.setTranslationY(offset);
        }
        if (headerView != null) {
            headerView.setTranslationY(header.getType() == Type.FOLLOW && offset > 0 ? offset : 0);
        }
        if (footerView != null) {
            footerView.setTranslationY(footer.getType() == Type.FOLLOW && offset < 0 ? offset : 0);
        }
    }

    /**
     * Stops a running spring without its end hooks.
     */
    private void stopAnimator() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (state == STATE_WORKING && animator != null && animator.isRunning()) {
            animator.end();
        }
        stopAnimator();
        if (state == STATE_RESETTING) {
            setOffset(0);
            state = STATE_IDLE;
        }
        super.onDetachedFromWindow();
    }
}
