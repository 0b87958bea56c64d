/*
 * Binds the views of ThresholdSetActivity's layout to the activity's fields and releases them
 * again. A constructor looks up each view by id under a root view and assigns it to the matching
 * activity field. unbind later clears the same fields and drops the activity reference. Lookups
 * fail when an id is absent, so binding has to run after the layout is in place, and unbind can
 * succeed only once per binding.
 */
package com.dorbevia.device.activity.hk.params;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class ThresholdSetActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  public ThresholdSetActivity target;

  /**
   * Binds against the window's decor view, so the content view must already hold every required
   * id, or the first missing lookup throws.
   */
  @UiThread
  public ThresholdSetActivity_ViewBinding(ThresholdSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that contains the layout. Each lookup below is required: a missing id,
   * or a view of another class, raises an exception whose message names the field, and fields
   * bound before that point keep their views.
   */
  @UiThread
  public ThresholdSetActivity_ViewBinding(ThresholdSetActivity target, View source) {
    this.target = target;

    // The Wd, Sd, Gz and Erht groups each get four rows, numbered 1 to 4, and each row pairs a
    // TextView label with a SeekBar. The value callbacks keep the label and the bar of a row in
    // step.
    target.tvWd1 = Utils.findRequiredViewAsType(source, R.id.tv_wd1, "field 'tvWd1'", TextView.class);
    target.sbWd1 = Utils.findRequiredViewAsType(source, R.id.sb_wd1, "field 'sbWd1'", SeekBar.class);
    target.tvWd2 = Utils.findRequiredViewAsType(source, R.id.tv_wd2, "field 'tvWd2'", TextView.class);
    target.sbWd2 = Utils.findRequiredViewAsType(source, R.id.sb_wd2, "field 'sbWd2'", SeekBar.class);
    target.tvWd3 = Utils.findRequiredViewAsType(source, R.id.tv_wd3, "field 'tvWd3'", TextView.class);
    target.sbWd3 = Utils.findRequiredViewAsType(source, R.id.sb_wd3, "field 'sbWd3'", SeekBar.class);
    target.tvWd4 = Utils.findRequiredViewAsType(source, R.id.tv_wd4, "field 'tvWd4'", TextView.class);
    target.sbWd4 = Utils.findRequiredViewAsType(source, R.id.sb_wd4, "field 'sbWd4'", SeekBar.class);
    target.tvSd1 = Utils.findRequiredViewAsType(source, R.id.tv_sd1, "field 'tvSd1'", TextView.class);
    target.sbSd1 = Utils.findRequiredViewAsType(source, R.id.sb_sd1, "field 'sbSd1'", SeekBar.class);
    target.tvSd2 = Utils.findRequiredViewAsType(source, R.id.tv_sd2, "field 'tvSd2'", TextView.class);
    target.sbSd2 = Utils.findRequiredViewAsType(source, R.id.sb_sd2, "field 'sbSd2'", SeekBar.class);
    target.tvSd3 = Utils.findRequiredViewAsType(source, R.id.tv_sd3, "field 'tvSd3'", TextView.class);
    target.sbSd3 = Utils.findRequiredViewAsType(source, R.id.sb_sd3, "field 'sbSd3'", SeekBar.class);
    target.tvSd4 = Utils.findRequiredViewAsType(source, R.id.tv_sd4, "field 'tvSd4'", TextView.class);
    target.sbSd4 = Utils.findRequiredViewAsType(source, R.id.sb_sd4, "field 'sbSd4'", SeekBar.class);
    target.tvGz1 = Utils.findRequiredViewAsType(source, R.id.tv_gz1, "field 'tvGz1'", TextView.class);
    target.sbGz1 = Utils.findRequiredViewAsType(source, R.id.sb_gz1, "field 'sbGz1'", SeekBar.class);
    target.tvGz2 = Utils.findRequiredViewAsType(source, R.id.tv_gz2, "field 'tvGz2'", TextView.class);
    target.sbGz2 = Utils.findRequiredViewAsType(source, R.id.sb_gz2, "field 'sbGz2'", SeekBar.class);
    target.tvGz3 = Utils.findRequiredViewAsType(source, R.id.tv_gz3, "field 'tvGz3'", TextView.class);
    target.sbGz3 = Utils.findRequiredViewAsType(source, R.id.sb_gz3, "field 'sbGz3'", SeekBar.class);
    target.tvGz4 = Utils.findRequiredViewAsType(source, R.id.tv_gz4, "field 'tvGz4'", TextView.class);
    target.sbGz4 = Utils.findRequiredViewAsType(source, R.id.sb_gz4, "field 'sbGz4'", SeekBar.class);
    target.tvErht1 = Utils.findRequiredViewAsType(source, R.id.tv_erht1, "field 'tvErht1'", TextView.class);
    target.sbErht1 = Utils.findRequiredViewAsType(source, R.id.sb_erht1, "field 'sbErht1'", SeekBar.class);
    target.tvErht2 = Utils.findRequiredViewAsType(source, R.id.tv_erht2, "field 'tvErht2'", TextView.class);
    target.sbErht2 = Utils.findRequiredViewAsType(source, R.id.sb_erht2, "field 'sbErht2'", SeekBar.class);
    target.tvErht3 = Utils.findRequiredViewAsType(source, R.id.tv_erht3, "field 'tvErht3'", TextView.class);
    target.sbErht3 = Utils.findRequiredViewAsType(source, R.id.sb_erht3, "field 'sbErht3'", SeekBar.class);
    target.tvErht4 = Utils.findRequiredViewAsType(source, R.id.tv_erht4, "field 'tvErht4'", TextView.class);
    target.sbErht4 = Utils.findRequiredViewAsType(source, R.id.sb_erht4, "field 'sbErht4'", SeekBar.class);
    // One container per row group, each found under its own include id.
    target.includeWd = Utils.findRequiredViewAsType(source, R.id.include_wd, "field 'includeWd'", LinearLayout.class);
    target.includeSd = Utils.findRequiredViewAsType(source, R.id.include_sd, "field 'includeSd'", LinearLayout.class);
    target.includeGz = Utils.findRequiredViewAsType(source, R.id.include_gz, "field 'includeGz'", LinearLayout.class);
    target.includeEyht = Utils.findRequiredViewAsType(source, R.id.include_eyht, "field 'includeEyht'", LinearLayout.class);
    // Area row and its label, then the tips text.
    target.linArea = Utils.findRequiredViewAsType(source, R.id.lin_area, "field 'linArea'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // multiStateView is also the anchor view at which the threshold input popups are shown.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  /**
   * Nulls every field the constructor bound, so the activity no longer holds references to the
   * views. Calling it again throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ThresholdSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so a repeated call stops at the check above.
    this.target = null;

    // Fields are cleared in the same order they are bound; a field added to the constructor also
    // needs clearing here.
    target.tvWd1 = null;
    target.sbWd1 = null;
    target.tvWd2 = null;
    target.sbWd2 = null;
    target.tvWd3 = null;
    target.sbWd3 = null;
    target.tvWd4 = null;
    target.sbWd4 = null;
    target.tvSd1 = null;
    target.sbSd1 = null;
    target.tvSd2 = null;
    target.sbSd2 = null;
    target.tvSd3 = null;
    target.sbSd3 = null;
    target.tvSd4 = null;
    target.sbSd4 = null;
    target.tvGz1 = null;
    target.sbGz1 = null;
    target.tvGz2 = null;
    target.sbGz2 = null;
    target.tvGz3 = null;
    target.sbGz3 = null;
    target.tvGz4 = null;
    target.sbGz4 = null;
    target.tvErht1 = null;
    target.sbErht1 = null;
    target.tvErht2 = null;
    target.sbErht2 = null;
    target.tvErht3 = null;
    target.sbErht3 = null;
    target.tvErht4 = null;
    target.sbErht4 = null;
    target.includeWd = null;
    target.includeSd = null;
    target.includeGz = null;
    target.includeEyht = null;
    target.linArea = null;
    target.tvArea = null;
    target.tvTips = null;
    target.recyclerView = null;
    target.multiStateView = null;
  }
}
