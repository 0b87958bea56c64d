package com.dorbevia.device.activity.bw;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.base.ui.activity.BaseQmttEventActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.bw.jxl.ExcelBean0;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.bar.TitleBar;
import app.excel.ExcelExporter;
import app.util2.DateUtils;

/**
 * Debug page for the Excel export: the export button writes the current device's details as a
 * sheet into FarmNetExcel under the app's external files directory, the open button lists the
 * exported files (ExcelHistoryActivity).
 */
@Route(path = "/device/SaveExcelActivity")
public class SaveExcelActivity extends BaseQmttEventActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_save_excel;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onCreateView() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle("Excel")
                .createPresenter();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.export_button) {
            exportDeviceInfo();
        } else if (id == R.id.open_button) {
            ARouter.getInstance().build("/device/ExcelHistoryActivity").navigation();
        }
    }

    /**
     * One row per device field: number, type and name of the device now selected.
     */
    public final void exportDeviceInfo() {
        File dir = new File(getExternalFilesDir(null), "FarmNetExcel");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fileName = new File(dir, "设备信息" + DateUtils.formatNow("dd日HH时mm分") + ".xls").getAbsolutePath();

        List<ExcelBean0> rows = new ArrayList<>();
        rows.add(new ExcelBean0("设备编号", MyApplication.deviceNum + ""));
        rows.add(new ExcelBean0("设备类型", MyApplication.deviceType + ""));
        rows.add(new ExcelBean0("设备名称", MyApplication.deviceName + ""));

        ExcelExporter.exportExcel(this, fileName, "设备信息", new String[]{"名称", "值"}, "设备信息");
        ExcelExporter.writeListToExcel(rows, fileName, this);
    }
}
