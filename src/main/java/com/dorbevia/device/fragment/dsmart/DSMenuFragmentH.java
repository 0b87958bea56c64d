/*
 * Shows a five-entry menu and turns each tap into an ARouter navigation. The entries lin1 to lin4
 * all open /device/DSBaseFragmentActivity, each with its own localized title and an int type from
 * 0 to 3. lin5 opens /device/DSLatitudeSetActivity with a title only. The view fields and the
 * click routing are set up by DSMenuFragmentH_ViewBinding from the annotations.
 */
package com.dorbevia.device.fragment.dsmart;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ui.Fragment.BaseQmttFragment;
import com.dorbevia.device.R;

import com.alibaba.android.arouter.launcher.ARouter;

public class DSMenuFragmentH extends BaseQmttFragment {
    @BindView(R.id.lin1)
    public LinearLayout lin1;
    @BindView(R.id.lin2)
    public LinearLayout lin2;
    @BindView(R.id.lin3)
    public LinearLayout lin3;
    @BindView(R.id.lin4)
    public LinearLayout lin4;
    @BindView(R.id.lin5)
    public LinearLayout lin5;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_ns;
    }

    /**
     * Left empty, since the entries need no setup beyond what the binding class does.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
    }

    @OnClick({R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4,R.id.lin5})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id; an id outside the five listed in @OnClick matches no
        // branch and does nothing. For example, a tap on lin3 sends type 2 with the ds_yxcs title.
        int id = view.getId();
        if (id == R.id.lin1) {
            ARouter.getInstance().build("/device/DSBaseFragmentActivity")
                    .withString("title", getString(R.string.ds_cgsj))
                    .withInt("type", 0)
                    .navigation();
        } else if (id == R.id.lin2) {
            ARouter.getInstance().build("/device/DSBaseFragmentActivity")
                    .withString("title", getString(R.string.ds_yxjl))
                    .withInt("type", 1)
                    .navigation();
        } else if (id == R.id.lin3) {
            ARouter.getInstance().build("/device/DSBaseFragmentActivity")
                    .withString("title", getString(R.string.ds_yxcs))
                    .withInt("type", 2)
                    .navigation();
        } else if (id == R.id.lin4) {
            ARouter.getInstance().build("/device/DSBaseFragmentActivity")
                    .withString("title", getString(R.string.ds_sb))
                    .withInt("type", 3)
                    .navigation();
        } else if (id == R.id.lin5) {
            // Unlike the other four routes, this one carries no type extra.
            ARouter.getInstance().build("/device/DSLatitudeSetActivity")
                    .withString("title", getString(R.string.ds_jwdsz))
                    .navigation();
        }
    }
}
