/*
 * Builds and drives a title bar with a row of tappable tab titles on top of OverlayPresenter. A
 * TableBarBuilder collects options into a TableBarParams, and createPresenter hands that object to
 * a new TableBar2. Once the view is attached, onViewAttached reads each option back through
 * getHost() and applies it to the views of the base_table_bar layout. Tapping a tab moves the
 * visible underline to it and reports its index to the optional TitleSelectListener. The public
 * view fields are filled by the setup methods, so they are null before onViewAttached runs, and
 * some stay null when their option is unset.
 */
package app.bar;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.OverlayPresenter;
import com.base.R;

import java.util.ArrayList;
import java.util.List;

public class TableBar2<D extends TableBar2.TableBarBuilder.TableBarParams> extends OverlayPresenter<TableBar2.TableBarBuilder.TableBarParams> {
    public RelativeLayout rlParent;
    public TextView leftText;
    public TextView rightText;
    public List<TextView> titleViews;
    public ImageView rightIcon;
    public List<View> titleUnderlines;
    public LinearLayout titleLayout;

    public TableBar2(TableBarBuilder.TableBarParams params) {
        super(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_table_bar;
    }

    /**
     * Order matters: setTitles must run before setTextColors, because setTextColors only recolors
     * the title views that setTitles has just created. setLeftBackIcon stores the left_back view
     * in leftText, and the later setLeftText and setTextColors calls replace it with left_text.
     */
    @Override
    public void onViewAttached() {
        setRlParentColor(R.id.rl_parent, getHost().rlParentColor);
        hideLeftBack(R.id.left_back, getHost().hideLeftBack);
        setLeftBackIcon(R.id.left_back, getHost().showLeftBackIcon);
        setLeftText(R.id.left_text, getHost().leftText);
        setTitles(R.id.title, getHost().titles);
        setTextColors(R.id.left_text, R.id.title, R.id.right_text, getHost().textColor);
        setClickListener(R.id.left_text, getHost().leftTextClickListener);
        setRightText(R.id.right_text, getHost().rightText);
        setRightIcon(R.id.right_icon, getHost().rightIcon);
        // The same listener serves both the right text and the right icon, so a tap on either runs
        // it.
        setClickListener(R.id.right_text, getHost().rightClickListener);
        setClickListener(R.id.right_icon, getHost().rightClickListener);
        setClickListener(R.id.left_back, getHost().leftBackClickListener);
    }

    public TextView getRightText() {
        return rightText;
    }

    public List<TextView> getTitleViews() {
        return titleViews;
    }

    public View findView3(int viewId) {
        return findView(viewId);
    }

    /**
     * Each setter writes into the params object and returns the builder for chaining;
     * createPresenter passes that same params object to every new TableBar2.
     */
    public static class TableBarBuilder extends OverlayPresenter.OverlayHost {
        public TableBarParams params;

        public TableBarBuilder(Context context) {
            super(context, null);
            params = new TableBarParams(context, null);
        }

        public TableBarBuilder(Context context, ViewGroup container) {
            super(context, container);
            params = new TableBarParams(context, container);
        }

        /**
         * The Boolean is unboxed into a boolean field, so passing null throws
         * NullPointerException.
         */
        public TableBarBuilder setHideLeftBack(Boolean hide) {
            params.hideLeftBack = hide;
            return this;
        }

        public TableBarBuilder setRlParentColor(int rlParentColor) {
            params.rlParentColor = rlParentColor;
            return this;
        }

        public TableBarBuilder setLeftBackClickListener(View.OnClickListener listener) {
            params.leftBackClickListener = listener;
            return this;
        }

        public TableBarBuilder setShowLeftBackIcon(boolean showLeftBackIcon) {
            params.showLeftBackIcon = showLeftBackIcon;
            return this;
        }

        public TableBarBuilder setLeftText(String leftText) {
            params.leftText = leftText;
            return this;
        }

        public TableBarBuilder setLeftTextClickListener(View.OnClickListener listener) {
            params.leftTextClickListener = listener;
            return this;
        }

        public TableBarBuilder setRightClickListener(View.OnClickListener listener) {
            params.rightClickListener = listener;
            return this;
        }

        public TableBarBuilder setRightIcon(int rightIcon) {
            params.rightIcon = rightIcon;
            return this;
        }

        public TableBarBuilder setRightText(String rightText) {
            params.rightText = rightText;
            return this;
        }

        /**
         * A color of 0 keeps the layout's text colors, yet setTitles still paints each underline
         * with this value, so with 0 the underlines get the fully transparent color 0x00000000.
         */
        public TableBarBuilder setTextColor(int textColor) {
            params.textColor = textColor;
            return this;
        }

        public TableBarBuilder setTitles(String[] titles) {
            params.titles = titles;
            return this;
        }

        public TableBarBuilder setTitleSelectListener(TitleSelectListener listener) {
            params.titleSelectListener = listener;
            return this;
        }

        @Override
        public TableBar2 createPresenter() {
            return new TableBar2(params);
        }


        /**
         * Defaults: colors of 0 mean unset, the back control shows the nav_back image, and the
         * texts, titles and icon start unset (rightIcon 0).
         */
        public static class TableBarParams extends OverlayPresenter.OverlayHost.OverlayParams {
            public int textColor = 0;
            public int rlParentColor = 0;
            public boolean hideLeftBack = false;
            public boolean showLeftBackIcon = true;
            public String leftText;
            public String rightText;
            public String[] titles;
            public int rightIcon;
            /**
             * The default back action finishes the host screen; it casts context to Activity, so a
             * bar built with another kind of Context throws ClassCastException on that tap.
             */
            public View.OnClickListener leftBackClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                }
            };
            public View.OnClickListener leftTextClickListener;
            public View.OnClickListener rightClickListener;
            public TitleSelectListener titleSelectListener;

            public TableBarParams(Context context, ViewGroup container) {
                super(context, container);
            }
        }
    }

    /**
     * Looks up rl_parent only for a nonzero color, so rlParent can stay null until
     * setRlParentVisibility is called.
     */
    public void setRlParentColor(int tempId, int rlParentColor) {
        if (rlParentColor != 0) {
            rlParent = (RelativeLayout) findView(tempId);
            rlParent.setBackgroundColor(rlParentColor);
        }
    }

    /**
     * Casts the left_back view to TextView, so that layout id must hold a TextView or a subclass
     * of it.
     */
    public final void hideLeftBack(int tempId, boolean hideLeftBack) {
        if (hideLeftBack) {
            ((TextView) findView(tempId)).setVisibility(View.GONE);
        }
    }

    /**
     * Uses nav_back for true and nav_back_w for false as the back control's background; it stores
     * that view in leftText, which later calls overwrite.
     */
    public final void setLeftBackIcon(int tempId, boolean showLeftBackIcon) {
        leftText = (TextView) findView(tempId);
        if (showLeftBackIcon) {
            leftText.setBackgroundResource(R.mipmap.nav_back);
        } else {
            leftText.setBackgroundResource(R.mipmap.nav_back_w);
        }
    }

    /**
     * Null or empty text leaves left_text with its layout visibility and text; the field is
     * assigned either way.
     */
    public void setLeftText(int tempId, String leftText) {
        this.leftText = (TextView) findView(tempId);
        if (!TextUtils.isEmpty(leftText)) {
            this.leftText.setVisibility(View.VISIBLE);
            this.leftText.setText(leftText);
        }
    }

    /**
     * Receives the boxed int from params, so it is never null; 0 means unset and leaves the icon as
     * in the layout.
     */
    public void setRightIcon(int tempId, Integer rightIcon) {
        if (rightIcon != null && rightIcon != 0) {
            this.rightIcon = (ImageView) findView(tempId);
            this.rightIcon.setVisibility(View.VISIBLE);
            this.rightIcon.setImageResource(rightIcon);
        }
    }

    /**
     * The rightText field is only assigned here when text is given, but setTextColors assigns it
     * unconditionally afterwards.
     */
    public void setRightText(int tempId, String rightText) {
        if (!TextUtils.isEmpty(rightText)) {
            this.rightText = (TextView) findView(tempId);
            this.rightText.setVisibility(View.VISIBLE);
            this.rightText.setText(rightText);
        }
    }

    /**
     * Reads titleViews, which exists only after setTitles got a non-empty array. Otherwise no title
     * is recolored.
     */
    public final void setTextColors(int leftTextId, int titleId, int rightTextId, int textColor) {
        // Both fields are reassigned here, so after onViewAttached leftText and rightText point at
        // left_text and right_text, whatever earlier calls stored.
        leftText = (TextView) findView(leftTextId);
        rightText = (TextView) findView(rightTextId);
        if (textColor != 0) {
            leftText.setTextColor(textColor);
            if (titleViews != null && titleViews.size() > 0) {
                for (TextView tv : titleViews) {
                    tv.setTextColor(textColor);
                }
            }
            rightText.setTextColor(textColor);
        }
    }

    /**
     * Null titles or an empty array leave the layout and lists as they were. Otherwise old items
     * are removed first, so reattaching does not duplicate them.
     */
    public void setTitles(int tempId, String[] titles) {
        titleLayout = (LinearLayout) findView(tempId);
        if (titles != null && titles.length > 0) {
            titleLayout.setVisibility(View.VISIBLE);
            titleLayout.removeAllViews();
            titleViews = new ArrayList<>();
            titleUnderlines = new ArrayList<>();
            for (int i = 0; i < titles.length; i++) {
                // Each item is inflated without a parent and only joins titleLayout at the end of
                // this iteration.
                final View item = LinearLayout.inflate(getHost().context, R.layout.item_title, null);
                final TextView tv1 = item.findViewById(R.id.tv1);
                final View v = item.findViewById(R.id.v);
                titleUnderlines.add(v);
                titleViews.add(tv1);
                tv1.setText(titles[i]);
                // Underlines take the text color from params even when it is 0.
                v.setBackgroundColor(getHost().textColor);
                // Only the first tab starts underlined, which marks index 0 as selected before any
                // tap.
                if (i == 0) {
                    v.setVisibility(View.VISIBLE);
                } else {
                    v.setVisibility(View.GONE);
                }
                // Copied into a final local so each click listener keeps its own index.
                final int position = i;
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: with titles {"A", "B", "C"}, tapping B hides all three
                        // underlines, shows the one at index 1 and calls onTitleSelected(1). The
                        // listener is read from the host at tap time, not captured when the tab is
                        // built.
                        for (int j = 0; j < titleUnderlines.size(); j++) {
                            titleUnderlines.get(j).setVisibility(View.GONE);
                        }
                        titleUnderlines.get(position).setVisibility(View.VISIBLE);
                        if (getHost().titleSelectListener != null) {
                            getHost().titleSelectListener.onTitleSelected(position);
                        }
                    }
                });
                titleLayout.addView(item);
            }
        }
    }


    /**
     * Looks rl_parent up on every call, so this works even when no background color was set.
     */
    public void setRlParentVisibility(int state) {
        rlParent = (RelativeLayout) findView(R.id.rl_parent);
        rlParent.setVisibility(state);
    }

    /**
     * Receives the zero-based index of the tapped title.
     */
    public interface TitleSelectListener {
        public void onTitleSelected(int position);
    }
}
