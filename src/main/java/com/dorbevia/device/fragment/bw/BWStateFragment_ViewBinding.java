/*
 * Connects each view field of BWStateFragment to the view with the matching ID inside an inflated
 * layout, and later releases those references. The constructor fills every field at once, and
 * unbind clears them all. unbind may run only once for each binding object. Because unbind sets
 * multiStateView back to null, updateViews returns early for any redraw that arrives after the
 * views are released.
 */
package com.dorbevia.device.fragment.bw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class BWStateFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It becomes null after unbind, which is how a second unbind is detected.
   */
  public BWStateFragment fragment;

  /**
   * Must run on the UI thread. Every lookup is required: ButterKnife's Utils throws when the ID is
   * missing from source or the view is not of the given class. A layout change that drops or
   * retypes a view therefore fails here instead of later.
   */
  @UiThread
  public BWStateFragment_ViewBinding(BWStateFragment fragment, View source) {
    this.fragment = fragment;

    fragment.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    fragment.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    fragment.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    fragment.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    fragment.tvA1 = Utils.findRequiredViewAsType(source, R.id.tvA1, "field 'tvA1'", TextView.class);
    fragment.tvA2 = Utils.findRequiredViewAsType(source, R.id.tvA2, "field 'tvA2'", TextView.class);
    fragment.tvA3 = Utils.findRequiredViewAsType(source, R.id.tvA3, "field 'tvA3'", TextView.class);
    fragment.linA = Utils.findRequiredViewAsType(source, R.id.lin_A, "field 'linA'", LinearLayout.class);
    fragment.tvB1 = Utils.findRequiredViewAsType(source, R.id.tvB1, "field 'tvB1'", TextView.class);
    // tvB2 is looked up as AppCompatTextView to match its field type, while the other text fields
    // accept any TextView.
    fragment.tvB2 = Utils.findRequiredViewAsType(source, R.id.tvB2, "field 'tvB2'", AppCompatTextView.class);
    fragment.tvB3 = Utils.findRequiredViewAsType(source, R.id.tvB3, "field 'tvB3'", TextView.class);
    fragment.tvB4 = Utils.findRequiredViewAsType(source, R.id.tvB4, "field 'tvB4'", TextView.class);
    fragment.tvB5 = Utils.findRequiredViewAsType(source, R.id.tvB5, "field 'tvB5'", TextView.class);
    fragment.linB = Utils.findRequiredViewAsType(source, R.id.lin_B, "field 'linB'", LinearLayout.class);
    fragment.tvC1 = Utils.findRequiredViewAsType(source, R.id.tvC1, "field 'tvC1'", TextView.class);
    fragment.tvC2 = Utils.findRequiredViewAsType(source, R.id.tvC2, "field 'tvC2'", TextView.class);
    fragment.tvC3 = Utils.findRequiredViewAsType(source, R.id.tvC3, "field 'tvC3'", TextView.class);
    fragment.tvE1 = Utils.findRequiredViewAsType(source, R.id.tvE1, "field 'tvE1'", TextView.class);
    fragment.tvE2 = Utils.findRequiredViewAsType(source, R.id.tvE2, "field 'tvE2'", TextView.class);
    fragment.tvF1 = Utils.findRequiredViewAsType(source, R.id.tvF1, "field 'tvF1'", TextView.class);
    fragment.tvF2 = Utils.findRequiredViewAsType(source, R.id.tvF2, "field 'tvF2'", TextView.class);
    fragment.tvF3 = Utils.findRequiredViewAsType(source, R.id.tvF3, "field 'tvF3'", TextView.class);
    fragment.tvF4 = Utils.findRequiredViewAsType(source, R.id.tvF4, "field 'tvF4'", TextView.class);
    fragment.tvF5 = Utils.findRequiredViewAsType(source, R.id.tvF5, "field 'tvF5'", TextView.class);
    fragment.tvF6 = Utils.findRequiredViewAsType(source, R.id.tvF6, "field 'tvF6'", TextView.class);
    fragment.tvF7 = Utils.findRequiredViewAsType(source, R.id.tvF7, "field 'tvF7'", TextView.class);
    fragment.tvF8 = Utils.findRequiredViewAsType(source, R.id.tvF8, "field 'tvF8'", TextView.class);
    fragment.tvB2_A = Utils.findRequiredViewAsType(source, R.id.tvB2_A, "field 'tvB2_A'", TextView.class);
    fragment.tvB3_A = Utils.findRequiredViewAsType(source, R.id.tvB3_A, "field 'tvB3_A'", TextView.class);
    fragment.tvA3_B = Utils.findRequiredViewAsType(source, R.id.tvA3_B, "field 'tvA3_B'", TextView.class);
    fragment.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    fragment.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BWStateFragment fragment = this.fragment;
    // A second call throws instead of running the clearing steps again.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding object stops holding
    // the fragment as soon as unbind starts.
    this.fragment = null;

    // Every field is nulled so the fragment keeps no views after its layout is released. Code that
    // runs later must check for null, as updateViews does with multiStateView.
    fragment.ivState = null;
    fragment.tvState = null;
    fragment.tvTime = null;
    fragment.tvStart = null;
    fragment.tvA1 = null;
    fragment.tvA2 = null;
    fragment.tvA3 = null;
    fragment.linA = null;
    fragment.tvB1 = null;
    fragment.tvB2 = null;
    fragment.tvB3 = null;
    fragment.tvB4 = null;
    fragment.tvB5 = null;
    fragment.linB = null;
    fragment.tvC1 = null;
    fragment.tvC2 = null;
    fragment.tvC3 = null;
    fragment.tvE1 = null;
    fragment.tvE2 = null;
    fragment.tvF1 = null;
    fragment.tvF2 = null;
    fragment.tvF3 = null;
    fragment.tvF4 = null;
    fragment.tvF5 = null;
    fragment.tvF6 = null;
    fragment.tvF7 = null;
    fragment.tvF8 = null;
    fragment.tvB2_A = null;
    fragment.tvB3_A = null;
    fragment.tvA3_B = null;
    fragment.tv_refresh = null;
    fragment.multiStateView = null;
  }
}
