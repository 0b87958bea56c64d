/*
 * Scans for Bluetooth LE devices with the platform scanner and lists each device once by address,
 * with its name and latest signal strength. Tapping a row stops the scan, sets a page mode from
 * the checked radio button and opens ConnectionDvBaseActivity with that device. The devices and
 * deviceNames lists run in parallel: refreshList rebuilds the names from devices in the same
 * order, so a list position picks the matching device. The scanning flag keeps the button text in
 * step with whether the scan callback is registered.
 */
package com.ixreno;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.tools.ble.BleRssiDevice;
import com.base.ui.activity.BaseAppActivity;
import com.peltanex.R;

import java.util.ArrayList;
import java.util.List;

import app.ble.config.BleConfigPages;
import cn.com.heaton.blelibrary.ble.model.ScanRecord;
import timber.log.Timber;

/**
 * 蓝牙调试：选择设备类型，扫描附近的蓝牙设备，点击设备进入配置页（ConnectionDvBaseActivity）
 */
@Route(path = "/usb/BleScanActivity")
public class BleScanActivity extends BaseAppActivity {

    public String logTag = "BLE:";
    public RadioGroup modeGroup;
    public Button scanButton;
    public ListView deviceList;
    /**
     * Scanned devices in the order first seen; a row's position in the list view is an index into
     * this list.
     */
    public List<BleRssiDevice> devices = new ArrayList<>();
    /**
     * Backing list of the adapter; only refreshList fills it, with one row per entry of devices.
     */
    public List<String> deviceNames = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public BluetoothLeScanner scanner;
    /**
     * True from a successful startScan until stopScan or a scan failure; stopScan unregisters the
     * callback only while it is true.
     */
    public boolean scanning = false;

    /**
     * 扫描结果：同一地址只保留一条，信号强度更新
     */
    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            String address = result.getDevice().getAddress();
            String name = result.getDevice().getName();
            // Falls back on the advertised name when the device reports none; the name can still
            // be null, which refreshList shows as unnamed.
            if (name == null && result.getScanRecord() != null) {
                name = result.getScanRecord().getDeviceName();
            }
            // A new device is added only when no address matches, so the loop finds at most one
            // entry per address.
            BleRssiDevice device = null;
            for (BleRssiDevice d : devices) {
                if (d.getBleAddress().equals(address)) {
                    device = d;
                }
            }
            if (device == null) {
                device = new BleRssiDevice(address, name);
                devices.add(device);
            }
            device.setRssi(result.getRssi());
            device.setRssiUpdateTime(System.currentTimeMillis());
            // The raw advertising bytes are wrapped in the BLE library's ScanRecord so the
            // configuration page gets them along with the device.
            if (result.getScanRecord() != null) {
                device.setScanRecord(new ScanRecord(result.getScanRecord().getBytes()));
            }
            // Every row is rebuilt on each result, so the shown signal strength follows the latest
            // packet.
            refreshList();
        }

        @Override
        public void onScanFailed(int errorCode) {
            Timber.e(logTag + "扫描失败=" + errorCode);
            // The scan has stopped, so the button goes back to offering a new scan.
            scanning = false;
            scanButton.setText(R.string.usb_ble_scan);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_scan;
    }

    @Override
    public void onCreateView() {
        modeGroup = findViewById(R.id.rg_mode);
        scanButton = findViewById(R.id.btn_scan);
        deviceList = findViewById(R.id.lv_device);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, deviceNames);
        deviceList.setAdapter(adapter);
        scanButton.setOnClickListener(v -> {
            if (scanning) {
                stopScan();
            } else {
                startScan();
            }
        });
        deviceList.setOnItemClickListener((parent, view, position, id) -> openDevice(devices.get(position)));
        // Scanning starts as soon as the page opens.
        startScan();
    }

    @Override
    public void onDestroy() {
        // Stopping first keeps the scan callback from outliving the activity.
        stopScan();
        super.onDestroy();
    }

    public final void startScan() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = manager == null ? null : manager.getAdapter();
        // With no adapter or with Bluetooth switched off, a toast is shown and scanning stays
        // false.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            showToast(getString(R.string.usb_ble_off));
            return;
        }
        scanner = bluetoothAdapter.getBluetoothLeScanner();
        // A new scan starts from an empty list, so results from an earlier scan are dropped.
        devices.clear();
        refreshList();
        scanner.startScan(scanCallback);
        scanning = true;
        scanButton.setText(R.string.usb_ble_stop);
    }

    public final void stopScan() {
        // This guard lets stopScan be called before any scan or twice in a row without touching a
        // null scanner or an unregistered callback.
        if (scanning && scanner != null) {
            scanner.stopScan(scanCallback);
        }
        scanning = false;
        scanButton.setText(R.string.usb_ble_scan);
    }

    public final void refreshList() {
        deviceNames.clear();
        for (BleRssiDevice device : devices) {
            String name = device.getBleName() == null ? getString(R.string.usb_ble_unnamed) : device.getBleName();
            // For example, a device named Node heard at -60 gives the row "Node  <address>
            // -60dBm".
            deviceNames.add(name + "  " + device.getBleAddress() + "  " + device.getRssi() + "dBm");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 按所选设备类型打开配置页
     */
    public final void openDevice(BleRssiDevice device) {
        // The scan stops first so no further result changes the lists while the next page opens.
        stopScan();
        int checked = modeGroup.getCheckedRadioButtonId();
        // Gateway gives 1, soil 2 and icc 3; any other checked button, or none checked (id -1),
        // gives 0.
        int mode = checked == R.id.rb_gateway ? 1 : checked == R.id.rb_soil ? 2 : checked == R.id.rb_icc ? 3 : 0;
        BleConfigPages.setPageMode(mode);
        Intent intent = new Intent(this, ConnectionDvBaseActivity.class);
        intent.putExtra("device", device);
        startActivity(intent);
    }
}
