/*
 * Shows a menu of five LinearLayout rows and, when one is tapped, opens another screen through
 * ARouter. ButterKnife binds the rows to the fields and routes their clicks to onViewClicked,
 * which picks the route path and extras from the tapped view's id.
 */
package com.dorbevia.device.fragment.fismart;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ui.Fragment.BaseQmttFragment;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;

import com.alibaba.android.arouter.launcher.ARouter;

public class FIMenuFragmentH extends BaseQmttFragment {

    @BindView(R2.id.lin1)
    public LinearLayout lin1;
    @BindView(R2.id.lin2)
    public LinearLayout lin2;
    @BindView(R2.id.lin3)
    public LinearLayout lin3;
    @BindView(R2.id.lin4)
    public LinearLayout lin4;
    @BindView(R2.id.lin5)
    public LinearLayout lin5;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_fi;
    }

    /**
     * Left empty because the rows need no setup beyond the ButterKnife field and click binding.
     */
    @Override
    public void onCreateView(View contentView, Bundle savedInstanceState) {
    }


    /**
     * The annotations take R2 ids because annotation arguments must be constants, while the body
     * compares against R ids, which are what view.getId() returns at runtime.
     */
    @OnClick({R2.id.lin1, R2.id.lin2, R2.id.lin3, R2.id.lin4, R2.id.lin5})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Rows lin1 to lin4 share one route and differ only by the title string and the int extra
        // "type" (0 to 3).
        if (id == R.id.lin1) {
            ARouter.getInstance().build("/device/FIBaseFragmentActivity").withString("title",getString(R.string.cgsj)).withInt("type",0).navigation();
        } else if (id == R.id.lin2) {
            ARouter.getInstance().build("/device/FIBaseFragmentActivity").withString("title",getString(R.string.ggjl)).withInt("type",1).navigation();
        } else if (id == R.id.lin3) {
            // For example, tapping lin3 sends the title from R.string.yxcs with type 2.
            ARouter.getInstance().build("/device/FIBaseFragmentActivity").withString("title",getString(R.string.yxcs)).withInt("type",2).navigation();
        } else if (id == R.id.lin4) {
            ARouter.getInstance().build("/device/FIBaseFragmentActivity").withString("title",getString(R.string.sb)).withInt("type",3).navigation();
        } else if (id == R.id.lin5) {
            // This row uses its own route and sends only a title, with no type extra.
            ARouter.getInstance().build("/device/FILatitudeSetActivity").withString("title",getString(R.string.jwdsz)).navigation();
        }
    }
}
