/*
 * Renames the current farm. The confirm button runs submitName, which validates the trimmed name
 * and posts it with MyApplication.farmId as the Id and the user's auth code. On success it posts
 * the farm-refresh event (code 1) to HomeFragment and closes the screen.
 */
package com.dorbevia.home.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import app.net.DialogJsonCallback;

import app.bar.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseAppActivity;
import com.home.R;
import com.home.R2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.home.bean.EditFarmName;

import event2.ApiResult;

import org.simple.eventbus.EventBus;

import user.UserManager;

import validation.InputValidator;

@Route(path = "/home/ChangeFarmNameActivity")
public class ChangeFarmNameActivity extends BaseAppActivity {


    @BindView(R2.id.et_farm)
    public EditText etFarm;
    @BindView(R2.id.btn_sure)
    public Button btnSure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_farm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any click, since submitName reads etFarm.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        initTitle();
    }


    public final void submitName() {
        // Because of trimming, a name made only of spaces reaches the validator as an empty
        // string.
        String name = etFarm.getText().toString().trim();
        if (!InputValidator.validateFarmName(this, name)) {
            return;
        }
        // The farm is identified by the shared farmId, so the rename applies to whichever farm is
        // current.
        OkGo.<EditFarmName>post(MyApplication.appHelper.editFarmNameUrl)
                .tag(this)
                .params("Id", MyApplication.farmId)
                .params("Name", name)
                .params("AuthCode", UserManager.getInstance(this).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<EditFarmName>(this) {
                    @Override
                    public void onSuccess(Response<EditFarmName> response) {
                        // Uses the same code and tag as AddFarmActivity's success event, so both a
                        // rename and a new farm send the same refresh signal.
                        EventBus.getDefault().post(new ApiResult(1,"刷新农场"),"HomeFragment");
                        finish();
                    }
                });
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(ChangeFarmNameActivity.this)
                .setTitle(getString(R.string.xgmc))
                .createPresenter();
    }

    @OnClick(R2.id.btn_sure)
    public void onViewClicked() {
        submitName();
    }
}
