/*
 * Screen that binds or changes the card number for one device. It reads the title, device id and
 * bind type passed in through the route and labels the confirm button to match. On confirm it
 * posts the device id and the typed number as iccid. On success it posts an ApiResult with code 1
 * under the "CardDetailActivity" tag and closes.
 */
package com.dorbevia.home.activity.netcard;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import app.net.DialogJsonCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseAppActivity;
import com.home.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import event2.ApiResult;

import org.simple.eventbus.EventBus;

@Route(path = "/home/CardBindActivity")
public class CardBindActivity extends BaseAppActivity {

    @Autowired(name = "title")
    public String pageTitle = "";
    @Autowired(name = "dvId")
    public String deviceId = "";
    @Autowired(name = "type")
    public int bindType = 0;//绑定类型 0绑定 1修改

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.btn_sure)
    public Button btnSure;

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public boolean translucentStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_card;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(CardBindActivity.this);
    }

    @Override
    public void onCreateView() {
        // Fills pageTitle, deviceId and bindType from the Intent extras; this has to happen before
        // they are read below, or the title shows "" and the button keeps its layout label.
        ARouter.getInstance().inject(CardBindActivity.this);
        tvTitle.setText(pageTitle);
        // Only type 1 relabels the button; 0 or any other value keeps the layout's text.
        if (bindType==1){
            btnSure.setText("修改");
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_sure) {
            // Whitespace-only input counts as empty, and the trimmed text is what gets sent, e.g.
            // " 8986 " is posted as "8986".
            if (etPhone.getText().toString().trim().equals("")) {
                showToast("请输入网卡编号！");
                return;
            }
            bindCard(deviceId,etPhone.getText().toString().trim());
        }
    }

    /**
     * The request is tagged with this activity. The body is read as a String that onSuccess never
     * inspects, so any successful HTTP response counts as a completed bind.
     */
    public final void bindCard(String deviceId,String code) {
        PostRequest<String> postRequest = OkGo.<String>post(MyApplication.appHelper.netCardBindUrl)
                .tag(this)
                .params("deviceId", deviceId)
                .params("iccid", code);
        postRequest.execute(new DialogJsonCallback<String>(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                showToast("操作成功");
                // Received by CardDetailActivity's subscriber for this tag, which marks a refresh
                // as pending.
                EventBus.getDefault().post(new ApiResult(1, "刷新"), "CardDetailActivity");
                finish();
            }
        });
    }
}
