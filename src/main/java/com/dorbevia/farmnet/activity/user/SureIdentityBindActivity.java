/*
 * Screen that either binds a phone number to the account or confirms the stored number with an SMS
 * code, depending on whether settings already hold a phone. onCreateView picks the mode, and
 * onViewClicked sends the code-request and next-step clicks to the matching pair of requests. A
 * successful code request greys out the code button and runs a 60-second countdown that re-enables
 * it. Either successful next step opens the password screen with the phone number, and the confirm
 * path first copies the returned profile into the shared settings.
 */
package com.dorbevia.farmnet.activity.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.DialogJsonCallback;
import app.prefs.store.AppSettings;
import app.bar.TitleBar;
import validation.InputValidator;
import user.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseAppActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.user.bean.AccountBindPhone;
import com.user.bean.IsTrueChangePwdCode;
import com.user.bean.SendChangePwdCode;
import com.user.bean.SendVerifiyCode;
import com.dorbevia.farmnet.R;

@Route(path = "/app/SureIdentityBindActivity")
public class SureIdentityBindActivity extends BaseAppActivity {

	@BindView(R.id.et_phone)
	public EditText etPhone; // 手机号
	@BindView(R.id.et_code)
	public EditText etCode;  // 验证码
	@BindView(R.id.tv_code)
	public TextView tvCode;  // 获取验证码
	@BindView(R.id.btn_next)
	public Button btnNext;   // 下一步

	@BindView(R.id.tv_title_b)
	public TextView tvTitleB;

	@BindView(R.id.iv_title)
	public ImageView iv_title;

	/**
	 * True when no phone is stored, which selects the bind requests; false selects the confirm
	 * requests. It is set only in onCreateView.
	 */
	private boolean isBindPhone = false;

	/**
	 * Counts down 60 seconds with one tick per second, and each tick shows the whole seconds left:
	 * 42500 ms remaining gives 42, so the text ends in "42s)". onFinish restores the enabled state
	 * and theme color that a successful code request changed.
	 */
	public CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
		@Override
		public void onTick(long millisUntilFinished) {
			tvCode.setText(getString(R.string.cxhq) + millisUntilFinished / 1000 + "s)");
		}

		@Override
		public void onFinish() {
			tvCode.setEnabled(true);
			tvCode.setTextColor(getResources().getColor(R.color.colorTheme));
			tvCode.setText(R.string.hqyzm);
		}
	};

	@Override
	public int getLayoutId() {
		return R.layout.activity_sure_identity_bind;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @BindView fields and click handlers, which stay null until this runs; the
		// binding throws if any bound id is missing from the current layout.
		ButterKnife.bind(SureIdentityBindActivity.this);
	}

	@Override
	public void onCreateView() {
		initTitle();

		String bindPhone = UserManager.getInstance(SureIdentityBindActivity.this).getSettings().getPhone();

		// A stored phone of null, the literal text "null", or an empty string all count as no
		// phone and put the screen in bind mode; otherwise the phone is prefilled so only the code
		// needs entering.
		if (bindPhone == null || bindPhone.equals("null") || bindPhone.equals("")) {
			tvTitleB.setText(R.string.bdsjh);
			isBindPhone = true;
		}else{
			etPhone.setText(bindPhone);
			tvTitleB.setText(R.string.sfyz);
			isBindPhone = false;
		}
		iv_title.setVisibility(View.VISIBLE);

	}

	/**
	 * TitleBar初始化
	 */
	private void initTitle() {
		new TitleBar.TitleBarBuilder(SureIdentityBindActivity.this).setTitle("")
				.setRlParentColor(this.getResources().getColor(R.color.stateBarWhite))
				.createPresenter();
	}

	@Override
	public void onDestroy() {
		// Cancelling stops pending ticks so the timer no longer writes to tvCode after the screen
		// is destroyed.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public int setStatusBarColor() {
		return R.color.stateBarWhite;
	}

	@OnClick({R.id.tv_code, R.id.btn_next})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_code:
				if (isBindPhone) {
					requestGetCode();
				} else {
					requestGetCode2();
				}
				break;
			case R.id.btn_next:
				if (isBindPhone) {
					requestNext();
				} else {
					requestNext2();
				}
				break;
		}
	}

	/**
	 * 获取验证码
	 */
	private void requestGetCode() {
		final String phoneS = etPhone.getText().toString().trim();
		// Stops before any network call when the validator rejects the number.
		if (!InputValidator.validateMobile(SureIdentityBindActivity.this, phoneS)) {
			return;
		}
		// Type 1 is sent only on this bind path; the tag ties the request to this activity.
		OkGo.<SendVerifiyCode>post(MyApplication.appHelper.sendVerifyCodeUrl).tag(this)
				.params("Type", "1")
				.params("Phone", phoneS)
				.execute(new DialogJsonCallback<SendVerifiyCode>(this) {
					@Override
					public void onSuccess(Response<SendVerifiyCode> response) {
						SendVerifiyCode uploadPic = response.body();
						// The button is locked and the countdown started only on a success flag,
						// so after a failure the button stays usable for another try.
						if (uploadPic.isSuccess()) {
							tvCode.setEnabled(false);
							tvCode.setTextColor(getResources().getColor(R.color.wordGray));
							timer.start();
						}
					}
				});
	}

	/**
	 * 获取验证码 --》2
	 */
	private void requestGetCode2() {
		String phoneS = etPhone.getText().toString().trim();
		if (!InputValidator.validateMobile(SureIdentityBindActivity.this, phoneS)) {
			return;
		}
		OkGo.<SendChangePwdCode>post(MyApplication.appHelper.sendChangePwdCodeUrl).tag(this)
				.params("Phone", phoneS)
				.execute(new DialogJsonCallback<SendChangePwdCode>(this) {
					@Override
					public void onSuccess(Response<SendChangePwdCode> response) {
						SendChangePwdCode uploadPic = response.body();
						if (uploadPic.isSuccess()) {
							tvCode.setEnabled(false);
							tvCode.setTextColor(getResources().getColor(R.color.wordGray));
							timer.start();
						}
					}
				});
	}

	/**
	 * 下一步
	 */
	private void requestNext() {
		final String phoneS = etPhone.getText().toString().trim();
		String valueCodeS = etCode.getText().toString().trim();
		if (!InputValidator.validateMobile(SureIdentityBindActivity.this, phoneS)) {
			return;
		}
		// The phone is checked before the code, so only the first invalid field stops the request.
		if (!InputValidator.validateVerificationCode(SureIdentityBindActivity.this, valueCodeS)) {
			return;
		}
		// The bind request also sends the stored AuthCode, read from settings at click time.
		OkGo.<AccountBindPhone>post(MyApplication.appHelper.accountBindPhoneUrl).tag(this)
				.params("Phone", phoneS)
				.params("AuthCode", UserManager.getInstance(SureIdentityBindActivity.this).getSettings().getAuthCode())
				.params("Code", valueCodeS)
				.execute(new DialogJsonCallback<AccountBindPhone>(this) {

					@Override
					public void onSuccess(Response<AccountBindPhone> response) {
						AccountBindPhone uploadPic = response.body();
						if (uploadPic.isSuccess()) {
							//跳转设置密码界面
							com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/SetPwdActivity")
									.withString("title", getString(R.string.czmm))
									.withString("page", "SureIdentityActivity")
									.withString("phone", phoneS)
									.navigation();
						} else {
							// Only this path shows the server message on failure; the confirm path
							// returns silently.
							showToast(uploadPic.getMsg());
						}
					}
				});
	}

	/**
	 * 下一步 --》2
	 */
	private void requestNext2() {
		final String phoneS = etPhone.getText().toString().trim();
		String valueCodeS = etCode.getText().toString().trim();
		if (!InputValidator.validateMobile(SureIdentityBindActivity.this, phoneS)) {
			return;
		}
		if (!InputValidator.validateVerificationCode(SureIdentityBindActivity.this, valueCodeS)) {
			return;
		}
		OkGo.<IsTrueChangePwdCode>post(MyApplication.appHelper.isTrueChangePwdCodeUrl).tag(this)
				.params("Phone", phoneS)
				.params("Code", valueCodeS)
				.execute(new DialogJsonCallback<IsTrueChangePwdCode>(this) {

					@Override
					public void onSuccess(Response<IsTrueChangePwdCode> response) {

						IsTrueChangePwdCode uploadPic = response.body();
						// On failure nothing is stored and no navigation happens.
						if (!uploadPic.isSuccess()) {
							return;
						}
						// The returned profile overwrites the stored auth code, phone and user
						// details before navigating. The account value fills both the user account
						// and the user name, and the numeric id is stored as text.
						AppSettings settings = UserManager.getInstance(SureIdentityBindActivity.this)
								.getSettings();
						settings.setAuthCode(uploadPic.getData().getAuthCode());
						settings.setPhone(uploadPic.getData().getPhone());
						settings.setUserAccount(uploadPic.getData().getAccount());
						settings.setUserHead(uploadPic.getData().getHeadPath());
						settings.setUserName(uploadPic.getData().getAccount());
						settings.setUserNickName(uploadPic.getData().getNickName());
						settings.setUserId(uploadPic.getData().getId() + "");
						settings.setRoleId(uploadPic.getData().getRoleID());

						//跳转设置密码界面
						com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/SetPwdActivity")
								.withString("title", getString(R.string.czmm))
								.withString("page", "SureIdentityActivity")
								.withString("phone", phoneS)
								.navigation();
					}
				});

	}
}
