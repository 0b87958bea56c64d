/*
 * Screen for setting a new password, reached by route path. It only supplies its layout, and its
 * onCreateView adds no setup.
 */
package com.dorbevia.farmnet.activity.user;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.farmnet.R;

/**
 * 设置新密码RSetPwdActivity
 */
@Route(path = "/app/RSetPwdActivity")
public class RSetPwdActivity extends BaseAppActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_rset_pwd;
    }

    @Override
    public void onCreateView() {
    }
}
