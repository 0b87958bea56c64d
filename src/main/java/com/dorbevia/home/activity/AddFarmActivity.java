/*
 * Lets the user create a farm: the name and note are typed, while the address, administrative
 * region and map coordinates come from a map picker. Tapping the location icon or the address
 * field checks the location service and the fine-location permission before starting MapActivity.
 * The picked place comes back as an event-bus ApiResult with code 1 under the tag
 * "AddFarmActivity", which fills mapPoint, area and address. Submitting validates these fields,
 * posts the form with the user's auth code, and on success tells HomeFragment to refresh and
 * closes the screen.
 */
package com.dorbevia.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.net.DialogJsonCallback;

import app.bar.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.activity_map.MapActivity;
import com.base.ui.activity_map.bean.MyMapBean;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.home.R;
import com.home.R2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.home.bean.AddOrEditFarm;

import event2.ApiResult;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import user.UserManager;

import validation.InputValidator;

@Route(path = "/home/AddFarmActivity")
public class AddFarmActivity extends BaseAppActivity {

    @BindView(R2.id.et_name)
    public EditText etName;
    @BindView(R2.id.et_address)
    public EditText etAddress;
    @BindView(R2.id.iv_location)
    public ImageView ivLocation;
    @BindView(R2.id.et_note)
    public EditText etNote;
    @BindView(R2.id.btn_sure)
    public Button btnSure;
    @BindView(R2.id.tv_xq)
    public TextView tvXq;
    /**
     * Sent as AdministrativeRegion; holds the map result's area, or its city when the area is null
     * or empty.
     */
    public String area;
    /**
     * Coordinates from the map result; null until a place is picked, and passed to
     * validateLocation on submit.
     */
    public String mapPoint;
    /**
     * Composed address shown in etAddress; submitFarm validates this field, not the edit text's
     * contents.
     */
    public String address="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_farm;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; the binding resolves every @BindView id in the window's decor
        // view and throws if a required view is missing.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        initTitle();
    }
    public boolean isLocationEnabled() {
        //判断定位服务是否开启，true开启
        int locationMode = 0;
        // API 19 and up report a single location mode. Older releases list the allowed providers
        // as a string, and any non-empty value counts as enabled.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE);
            } catch (android.provider.Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // An unreadable mode setting is treated as location off.
                return false;
            }
            return locationMode != android.provider.Settings.Secure.LOCATION_MODE_OFF;
        }else{
            String locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }
    public final void openMap() {
        // With location off, the user is sent to the system location settings and the map is not
        // opened, so they must tap again after returning.
        if(!isLocationEnabled()){
            showToast("请开启定位服务");
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        }
        else{
            PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(AddFarmActivity.this, MapActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onDenied() {
                            showToast(getString(R.string.kqdwqx));
                        }
                    }).rationale(new PermissionUtils.OnRationaleListener() {
                @Override
                public void rationale(@NonNull UtilsTransActivity activity, @NonNull ShouldRequest shouldRequest) {
                    // Always asks for the permission again after a rationale, without showing an
                    // explanation first.
                    shouldRequest.again(true);
                }
            }).request();
        }
    }

    public final void submitFarm() {
        String name = etName.getText().toString().trim();
        String location=mapPoint;
        String note = etNote.getText().toString().trim();
        // Each validator gets the activity as context; a false result stops the submit before any
        // request is made.
        if (!InputValidator.validateFarmName(this, name)) {
            return;
        }
        if (!InputValidator.validateFarmAddress(this, address)) {
            return;
        }
        if (!InputValidator.validateLocation(this, location)) {
            return;
        }
        // Tagging the request with this activity links it to the activity for OkGo's tag-based
        // cancellation.
        OkGo.<AddOrEditFarm>post(MyApplication.appHelper.addOrEditFarmUrl)
                .tag(this)
                .params("Name", name)
                .params("Address", address)
                .params("AdministrativeRegion", area)
                .params("MapPoint", location)
                .params("Remark", note)
                .params("AuthCode", UserManager.getInstance(this).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<AddOrEditFarm>(this) {
                    @Override
                    public void onSuccess(Response<AddOrEditFarm> response) {
                        // Code 1 under the "HomeFragment" tag is the farm-refresh signal. It is
                        // posted before finish.
                        EventBus.getDefault().post(new ApiResult(1,"刷新农场"),"HomeFragment");
                        finish();
                    }
                });
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(AddFarmActivity.this)
                .setTitle(getString(R.string.tjnc))
                .createPresenter();
    }

    @OnClick({R2.id.iv_location, R2.id.btn_sure, R2.id.et_address})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Both the address field and the icon open the map, because the address is only ever
        // filled from the map result.
        if (id == R.id.iv_location | id == R.id.et_address) {
            openMap();
        } else if (id == R.id.btn_sure) {
            submitFarm();
        }
    }
    @Subscriber(tag = "AddFarmActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 1:
                // For code 1 the data must be a MyMapBean; other codes fall through the switch
                // without effect.
                MyMapBean myMapBean = (MyMapBean) event.getData();
                mapPoint=myMapBean.getLocation();
                if((myMapBean.getArea()==null)||myMapBean.getArea().equals("")){
                    area=myMapBean.getCity();
                }
                else{
                    area=myMapBean.getArea();

                }
                //省份+城市+乡镇
                String provinceCity;
                // When the province equals the city, e.g. province "X" and city "X", only "X" is
                // used so the name is not doubled; otherwise province "P" and city "C" give "PC".
                if((myMapBean.getProvince()==null)||myMapBean.getProvince().equals(myMapBean.getCity())){
                    provinceCity=myMapBean.getCity();
                }
                else{
                    provinceCity=myMapBean.getProvince()+myMapBean.getCity();

                }

                String fullAddress;
                String name=myMapBean.getName();
                // A place named "[位置]" or a blank name falls back to the street id.
                if(name.equals("[位置]")||name.equals("")){
                    name=myMapBean.getStreet_id();
                }else {
                    name=myMapBean.getName();
                }

                // Example: province "P", city "C", area "A" and name "N" give "PCAN", which
                // becomes both the submitted address and the field's text.
                fullAddress=provinceCity+myMapBean.getArea()+name;
                address=fullAddress;
                etAddress.setText(fullAddress);
                break;
        }
    }
}
