/*
 * A fragment registered with ARouter under /app/EmptyFragment that only supplies the
 * fragment_empty layout and does nothing once its view is created.
 */
package com.dorbevia.farmnet.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.Fragment.BaseAppFragment;
import com.dorbevia.farmnet.R;

@Route(path = "/app/EmptyFragment")
public class EmptyFragment extends BaseAppFragment {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_empty;
    }

    @Override
    public void onCreateView(View parentView, Bundle savedInstanceState) {

    }

}
