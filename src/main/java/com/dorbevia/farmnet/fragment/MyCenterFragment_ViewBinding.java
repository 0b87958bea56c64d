/*
 * Connects MyCenterFragment to its inflated layout. The constructor looks up nine views by id into
 * the fragment's public fields. It also attaches a debouncing click listener to thirteen more
 * views, and each listener forwards to onViewClicked, which tells them apart by id. This object
 * keeps references to the clickable views only so unbind can detach their listeners. unbind is
 * meant to run once: it nulls the fragment's fields and this object's own references, and a second
 * call throws.
 */
package com.dorbevia.farmnet.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.farmnet.R;

public class MyCenterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private MyCenterFragment target;

  /**
   * Kept only so unbind can remove the listener set in the constructor. The same holds for every
   * View field below.
   */
  private View linXgmmView;

  private View linGyrjView;

  private View linZywqhView;

  private View linAqtcView;

  private View linUserInfoView;

  private View linUsbView;

  private View linUsb2View;

  private View linLanyaView;

  private View linTzView;

  private View tvYszcView;

  private View tvYhxyView;

  private View linNfcView;

  private View linKefuView;

  /**
   * findRequiredViewAsType and findRequiredView throw if an id is missing from the layout, and the
   * description string names the field or method in that error. So the layout passed as source
   * must contain every id listed here.
   */
  @UiThread
  public MyCenterFragment_ViewBinding(final MyCenterFragment target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.linAdmin = Utils.findRequiredViewAsType(source, R.id.lin_admin, "field 'linAdmin'", LinearLayout.class);
    target.etAdmin = Utils.findRequiredViewAsType(source, R.id.et_admin, "field 'etAdmin'", EditText.class);
    target.lin_about = Utils.findRequiredViewAsType(source, R.id.lin_about, "field 'lin_about'", LinearLayout.class);
    // v_red is bound as a plain View, so no type check is made for it.
    target.v_red = Utils.findRequiredView(source, R.id.v_red, "field 'v_red'");
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    // One local variable is reused for every lookup, so each result is copied into its field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.lin_xgmm, "method 'onViewClicked'");
    linXgmmView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
    // onViewClicked once rather than opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gyrj, "method 'onViewClicked'");
    linGyrjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zywqh, "method 'onViewClicked'");
    linZywqhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_aqtc, "method 'onViewClicked'");
    linAqtcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_userInfo, "method 'onViewClicked'");
    linUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_usb, "method 'onViewClicked'");
    linUsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_usb2, "method 'onViewClicked'");
    linUsb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_lanya, "method 'onViewClicked'");
    linLanyaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tz, "method 'onViewClicked'");
    linTzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yszc, "method 'onViewClicked'");
    tvYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'onViewClicked'");
    tvYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_nfc, "method 'onViewClicked'");
    linNfcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kefu, "method 'onViewClicked'");
    linKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared. A second call therefore sees
    // null and throws IllegalStateException instead of clearing again.
    MyCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any fragment callback that runs later sees null. The
    // version-check callback tests v_red for null for this reason.
    target.ivHead = null;
    target.tvUserName = null;
    target.tv_version = null;
    target.tvPhone = null;
    target.linAdmin = null;
    target.etAdmin = null;
    target.lin_about = null;
    target.v_red = null;
    target.tv_company = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks that capture the fragment.
    linXgmmView.setOnClickListener(null);
    linXgmmView = null;
    linGyrjView.setOnClickListener(null);
    linGyrjView = null;
    linZywqhView.setOnClickListener(null);
    linZywqhView = null;
    linAqtcView.setOnClickListener(null);
    linAqtcView = null;
    linUserInfoView.setOnClickListener(null);
    linUserInfoView = null;
    linUsbView.setOnClickListener(null);
    linUsbView = null;
    linUsb2View.setOnClickListener(null);
    linUsb2View = null;
    linLanyaView.setOnClickListener(null);
    linLanyaView = null;
    linTzView.setOnClickListener(null);
    linTzView = null;
    tvYszcView.setOnClickListener(null);
    tvYszcView = null;
    tvYhxyView.setOnClickListener(null);
    tvYhxyView = null;
    linNfcView.setOnClickListener(null);
    linNfcView = null;
    linKefuView.setOnClickListener(null);
    linKefuView = null;
  }
}
