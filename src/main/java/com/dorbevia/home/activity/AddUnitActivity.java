/*
 * Creates a unit in the currently selected farm from a name and a note. The confirm button
 * triggers submitUnit. It validates the name, then posts it with MyApplication.farmId, an empty
 * head path and the user's auth code. On success it closes the screen and signals HomeFragment
 * with code 2.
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
import com.dorbevia.home.bean.AddOrEditUnit;

import event2.ApiResult;

import org.simple.eventbus.EventBus;

import user.UserManager;

import validation.InputValidator;

@Route(path = "/home/AddUnitActivity")
public class AddUnitActivity extends BaseAppActivity {

    @BindView(R2.id.et_unit)
    public EditText etUnit;
    @BindView(R2.id.et_note)
    public EditText etNote;
    @BindView(R2.id.btn_sure)
    public Button btnSure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_unit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields stay null until this runs, and submitUnit reads them.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        initTitle();
    }

    public final void submitUnit() {
        String unit = etUnit.getText().toString().trim();
        String note = etNote.getText().toString().trim();
        // The note is sent without validation; only an invalid unit name stops the request.
        if (!InputValidator.validateUnitName(this, unit)) {
            return;
        }
        // The farm comes from the shared MyApplication.farmId, so the unit is added to whichever
        // farm is current when the button is tapped.
        OkGo.<AddOrEditUnit>post(MyApplication.appHelper.addOrEditUnitUrl)
                .tag(this)
                .params("FarmId", MyApplication.farmId)
                .params("Name", unit)
                .params("HeadPath", "")
                .params("Remark", note)
                .params("AuthCode", UserManager.getInstance(this).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<AddOrEditUnit>(this) {
                    @Override
                    public void onSuccess(Response<AddOrEditUnit> response) {
                        finish();
                        // Code 2 under "HomeFragment" is the unit-refresh signal. It is posted
                        // after finish, which only schedules the close, so the event is still
                        // sent.
                        EventBus.getDefault().post(new ApiResult(2,"刷新单元"),"HomeFragment");
                    }
                });
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(AddUnitActivity.this)
                .setTitle(getString(R.string.tjdy))
                .createPresenter();
    }

    @OnClick(R2.id.btn_sure)
    public void onViewClicked() {
        submitUnit();
    }
}
