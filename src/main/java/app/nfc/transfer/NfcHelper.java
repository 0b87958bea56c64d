/*
 * Routes tags found while the page is in front to the page itself: enableForeground runs in
 * onResume and onPauseDispatch in onPause. When NFC is off, a Snackbar leads to the NFC settings,
 * and coming back with REQUEST_NFC_SETTINGS enables dispatch again.
 */
package app.nfc.transfer;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.peltanex.R;

/**
 * 页面的 NFC 前台分发：页面在前台时由它接收发现的标签（onNewIntent），NFC 关闭时提示去设置中开启
 */
public class NfcHelper {

    public static final int REQUEST_NFC_SETTINGS = 1301;

    public final Activity activity;
    public final View view;
    public final NfcAdapter nfcAdapter;

    public NfcHelper(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
        // Null on devices without NFC hardware, which enableForeground reports with a Snackbar.
        this.nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
    }

    /**
     * 开启前台分发（onResume 调用）
     */
    public void enableForeground(Activity activity) {
        if (nfcAdapter == null) {
            Snackbar.make(view, R.string.usb_nfc_unsupported, Snackbar.LENGTH_LONG).show();
            return;
        }
        if (!nfcAdapter.isEnabled()) {
            Snackbar.make(view, R.string.usb_nfc_closed, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.usb_nfc_open, v -> activity.startActivityForResult(
                            new Intent(Settings.ACTION_NFC_SETTINGS), REQUEST_NFC_SETTINGS))
                    .show();
            return;
        }
        // SINGLE_TOP delivers the tag intent to the running page through onNewIntent instead of
        // starting a new copy.
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Mutable so the system can add the tag extras to this intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE);
        // Null filters and tech lists send every discovered tag to this page.
        nfcAdapter.enableForegroundDispatch(activity, pendingIntent, null, null);
    }

    /**
     * 关闭前台分发（onPause 调用）
     */
    public void onPauseDispatch(Activity activity) {
        // There is nothing to disable when there is no adapter or NFC is off.
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            nfcAdapter.disableForegroundDispatch(activity);
        }
    }

    /**
     * 从 NFC 设置返回后重新开启前台分发
     */
    public void onActivityResultDispatch(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_NFC_SETTINGS) {
            enableForeground(activity);
        }
    }
}
