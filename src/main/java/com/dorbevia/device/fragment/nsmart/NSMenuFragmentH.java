/*
 * Shows a menu of five rows and opens a screen through ARouter when one is clicked. The layout
 * comes from getLayoutId, and the rows are bound through BindView and OnClick annotations, so
 * onCreateView has nothing left to set up.
 */
package com.dorbevia.device.fragment.nsmart;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ui.Fragment.BaseQmttFragment;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;

import com.alibaba.android.arouter.launcher.ARouter;

public class NSMenuFragmentH extends BaseQmttFragment {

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
        return R.layout.fragment_menu_ns;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

    }

    /**
     * Branches on the clicked view's id. The first four rows open the same NSBaseFragmentActivity
     * route with a title and a type from 0 to 3. The fifth opens NSLatitudeSetActivity with a
     * title only. A click from any other id does nothing.
     */
    @OnClick({R2.id.lin1, R2.id.lin2, R2.id.lin3, R2.id.lin4, R2.id.lin5})
    public void onViewClicked(View view) {
        // Compared against R.id values, the same ids the binding class uses to attach this
        // handler.
        if (view.getId() == R.id.lin1) {
            ARouter.getInstance().build("/device/NSBaseFragmentActivity")
                    .withString("title", "传感数据")
                    .withInt("type", 0)
                    .navigation();
        } else if (view.getId() == R.id.lin2) {
            ARouter.getInstance().build("/device/NSBaseFragmentActivity")
                    .withString("title", "运行记录")
                    .withInt("type", 1)
                    .navigation();
        } else if (view.getId() == R.id.lin3) {
            ARouter.getInstance().build("/device/NSBaseFragmentActivity")
                    .withString("title", "运行参数")
                    .withInt("type", 2)
                    .navigation();
        } else if (view.getId() == R.id.lin4) {
            ARouter.getInstance().build("/device/NSBaseFragmentActivity")
                    .withString("title", "设备")
                    .withInt("type", 3)
                    .navigation();
        } else if (view.getId() == R.id.lin5) {
            ARouter.getInstance().build("/device/NSLatitudeSetActivity")
                    .withString("title", "经纬度设置")
                    .navigation();
        }
    }
}
