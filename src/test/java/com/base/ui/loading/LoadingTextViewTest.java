/*
 * Builds a LoadingTextView in code from an attribute set giving its text, the "horizontal" text
 * style and 10px padding, then checks what it inflated. The expected results are four bitmaps in
 * the loading view, the text, a horizontal container, and a left margin of 10 with no top margin.
 * Switching to STYLE_HIDDEN must hide the text and leave the orientation horizontal. The config
 * supplies a plain Application, so the app's own Application class does not run.
 */
package com.base.ui.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The layout loading_text_view, inflated from the aapt-built resources by the view itself. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingTextViewTest {

    @Test
    public void inflatesItsLayoutAndAppliesTheStyleAttributes() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "加载中")
                .addAttribute(com.base.R.attr.textStyle, "horizontal")
                .addAttribute(com.base.R.attr.textPadding, "10px")
                .build();

        LoadingTextView view = new LoadingTextView(context, attrs);

        assertNotNull(view.loadingView);
        assertEquals(4, view.loadingView.bitmaps.length);
        assertEquals("加载中", view.textView.getText().toString());
        assertEquals(LinearLayout.HORIZONTAL, view.container.getOrientation());
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.textView.getLayoutParams();
        // In the horizontal style, the padding becomes the text's left margin only, and the top
        // margin stays 0.
        assertEquals(10, lp.leftMargin);
        assertEquals(0, lp.topMargin);

        // Hiding the text changes only its visibility; the container keeps the orientation the
        // attributes gave it.
        view.setTextStyle(LoadingTextView.STYLE_HIDDEN);
        assertEquals(View.GONE, view.textView.getVisibility());
        assertEquals(LinearLayout.HORIZONTAL, view.container.getOrientation());
    }
}
