/*
 * A LinearLayout that fills itself with the custom_menu_item layout. All three constructors chain
 * into the three-argument one, so views created from XML and from code inflate the same content.
 */
package com.dorbevia.farmnet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dorbevia.farmnet.R;

public class MeuItemView extends LinearLayout {
    private View root;

    public MeuItemView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        // With a parent given, inflate attaches the layout as children of this view and returns
        // this view, so root refers to the MeuItemView itself.
        root = LayoutInflater.from(context).inflate(R.layout.custom_menu_item, this);
    }

    public MeuItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeuItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
