/*
 * Links FIDeviceStateActivity's view fields to the views in its current layout and later detaches
 * them. The one-argument constructor uses the window's decor view as the search root and passes it
 * to the two-argument constructor. That constructor looks up each id under the root and writes the
 * result into the activity's matching public field. unbind() drops its own reference first, then
 * sets each of those fields back to null, so each instance is built once and unbound once.
 */
package com.dorbevia.device.activity.fismart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.progress.vertical.VerticalProgressBar;
import com.dorbevia.device.R;

/**
 * Each field assigned in the constructor is cleared in unbind, in the same order; a field added to
 * one list must be added to the other, or it will stay null or keep holding a view after
 * unbinding.
 */
public class FIDeviceStateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * released.
   */
  public FIDeviceStateActivity target;

  /**
   * Usable only after the activity's content view is set, since every lookup searches the decor
   * view and fails if any id is absent.
   */
  @UiThread
  public FIDeviceStateActivity_ViewBinding(FIDeviceStateActivity target) {
    // getDecorView() roots the search at the whole window, so ids anywhere in the activity's
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another class stops construction with an
   * exception, leaving the earlier fields assigned and the later ones untouched.
   */
  @UiThread
  public FIDeviceStateActivity_ViewBinding(FIDeviceStateActivity target, View source) {
    // Stored first; unbind reads it back to learn which activity to clear.
    this.target = target;

    // The string argument only names the field in the exception message, so it should match the
    // field being assigned for errors to point at the right place.
    target.tvA1 = Utils.findRequiredViewAsType(source, R.id.tvA1, "field 'tvA1'", TextView.class);
    target.p1 = Utils.findRequiredViewAsType(source, R.id.p1, "field 'p1'", VerticalProgressBar.class);
    target.tvA2 = Utils.findRequiredViewAsType(source, R.id.tvA2, "field 'tvA2'", TextView.class);
    target.tvA3 = Utils.findRequiredViewAsType(source, R.id.tvA3, "field 'tvA3'", TextView.class);
    target.tvA4 = Utils.findRequiredViewAsType(source, R.id.tvA4, "field 'tvA4'", TextView.class);
    target.tvA5 = Utils.findRequiredViewAsType(source, R.id.tvA5, "field 'tvA5'", TextView.class);
    target.tvA6 = Utils.findRequiredViewAsType(source, R.id.tvA6, "field 'tvA6'", TextView.class);
    target.p2 = Utils.findRequiredViewAsType(source, R.id.p2, "field 'p2'", VerticalProgressBar.class);
    target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tvB1, "field 'tvB1'", TextView.class);
    target.tvB2 = Utils.findRequiredViewAsType(source, R.id.tvB2, "field 'tvB2'", TextView.class);
    target.tvB3 = Utils.findRequiredViewAsType(source, R.id.tvB3, "field 'tvB3'", TextView.class);
    // Only the view is stored here; no adapter or layout manager is set on it.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.tvC1 = Utils.findRequiredViewAsType(source, R.id.tvC1, "field 'tvC1'", TextView.class);
    target.tvC2 = Utils.findRequiredViewAsType(source, R.id.tvC2, "field 'tvC2'", TextView.class);
    target.tvC3 = Utils.findRequiredViewAsType(source, R.id.tvC3, "field 'tvC3'", TextView.class);
    target.tvC4 = Utils.findRequiredViewAsType(source, R.id.tvC4, "field 'tvC4'", TextView.class);
    target.linC = Utils.findRequiredViewAsType(source, R.id.linC, "field 'linC'", LinearLayout.class);
    target.tvD1 = Utils.findRequiredViewAsType(source, R.id.tvD1, "field 'tvD1'", TextView.class);
    target.tvD2 = Utils.findRequiredViewAsType(source, R.id.tvD2, "field 'tvD2'", TextView.class);
    target.tvD3 = Utils.findRequiredViewAsType(source, R.id.tvD3, "field 'tvD3'", TextView.class);
    target.tvD4 = Utils.findRequiredViewAsType(source, R.id.tvD4, "field 'tvD4'", TextView.class);
    target.linD = Utils.findRequiredViewAsType(source, R.id.linD, "field 'linD'", LinearLayout.class);
    target.tvE1 = Utils.findRequiredViewAsType(source, R.id.tvE1, "field 'tvE1'", TextView.class);
    target.tvE2 = Utils.findRequiredViewAsType(source, R.id.tvE2, "field 'tvE2'", TextView.class);
    target.tvE3 = Utils.findRequiredViewAsType(source, R.id.tvE3, "field 'tvE3'", TextView.class);
    target.tvE4 = Utils.findRequiredViewAsType(source, R.id.tvE4, "field 'tvE4'", TextView.class);
    target.linE = Utils.findRequiredViewAsType(source, R.id.linE, "field 'linE'", LinearLayout.class);
    // Lookup goes by R.id, not by field name, so renaming a field means changing the assignment,
    // the message text and its line in unbind.
    target.lin_water = Utils.findRequiredViewAsType(source, R.id.lin_water, "field 'lin_water'", LinearLayout.class);
    target.lin_bt = Utils.findRequiredViewAsType(source, R.id.lin_bt, "field 'lin_bt'", LinearLayout.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    // The cast is checked against the fastkit MultiStateView class, so the layout must use that
    // class or a subclass for this id.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.lin_c = Utils.findRequiredViewAsType(source, R.id.lin_c, "field 'lin_c'", LinearLayout.class);
    target.lin_b = Utils.findRequiredViewAsType(source, R.id.lin_b, "field 'lin_b'", LinearLayout.class);
    // tvC42, tvD42 and tvE42 are separate TextViews from tvC4, tvD4 and tvE4, each with its own
    // id.
    target.tvC42 = Utils.findRequiredViewAsType(source, R.id.tvC42, "field 'tvC42'", TextView.class);
    target.tvD42 = Utils.findRequiredViewAsType(source, R.id.tvD42, "field 'tvD42'", TextView.class);
    target.tvE42 = Utils.findRequiredViewAsType(source, R.id.tvE42, "field 'tvE42'", TextView.class);
    target.tvC5 = Utils.findRequiredViewAsType(source, R.id.tvC5, "field 'tvC5'", TextView.class);
    target.tvD5 = Utils.findRequiredViewAsType(source, R.id.tvD5, "field 'tvD5'", TextView.class);
    target.tvE5 = Utils.findRequiredViewAsType(source, R.id.tvE5, "field 'tvE5'", TextView.class);
    target.tvF1 = Utils.findRequiredViewAsType(source, R.id.tvF1, "field 'tvF1'", TextView.class);
    target.tvF2 = Utils.findRequiredViewAsType(source, R.id.tvF2, "field 'tvF2'", TextView.class);
    target.tvF3 = Utils.findRequiredViewAsType(source, R.id.tvF3, "field 'tvF3'", TextView.class);
    target.tvF4 = Utils.findRequiredViewAsType(source, R.id.tvF4, "field 'tvF4'", TextView.class);
    // Typed as FrameLayout, so switching this container to another layout class in the XML breaks
    // the cast here.
    target.f_b = Utils.findRequiredViewAsType(source, R.id.f_b, "field 'f_b'", FrameLayout.class);
    target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
    target.f_m = Utils.findRequiredViewAsType(source, R.id.f_m, "field 'f_m'", FrameLayout.class);
    // These four lookups use findRequiredView without a type, so the fields hold a plain View and
    // any view class is accepted for these ids.
    target.vA = Utils.findRequiredView(source, R.id.vA, "field 'vA'");
    target.vA2 = Utils.findRequiredView(source, R.id.vA2, "field 'vA2'");
    target.vC = Utils.findRequiredView(source, R.id.vC, "field 'vC'");
    target.vC2 = Utils.findRequiredView(source, R.id.vC2, "field 'vC2'");
    target.tvTank1 = Utils.findRequiredViewAsType(source, R.id.tvTank1, "field 'tvTank1'", TextView.class);
    target.linTank1 = Utils.findRequiredViewAsType(source, R.id.linTank1, "field 'linTank1'", LinearLayout.class);
    target.tvTank2 = Utils.findRequiredViewAsType(source, R.id.tvTank2, "field 'tvTank2'", TextView.class);
    target.linTank2 = Utils.findRequiredViewAsType(source, R.id.linTank2, "field 'linTank2'", LinearLayout.class);
    target.tvA0 = Utils.findRequiredViewAsType(source, R.id.tvA0, "field 'tvA0'", TextView.class);
    target.tvA0b = Utils.findRequiredViewAsType(source, R.id.tvA0b, "field 'tvA0b'", TextView.class);
    // The ImageView casts also accept any subclass of ImageView.
    target.ivBf = Utils.findRequiredViewAsType(source, R.id.ivBf, "field 'ivBf'", ImageView.class);
    target.ivCf = Utils.findRequiredViewAsType(source, R.id.ivCf, "field 'ivCf'", ImageView.class);
    target.ivC1 = Utils.findRequiredViewAsType(source, R.id.ivC1, "field 'ivC1'", ImageView.class);
    target.ivC2 = Utils.findRequiredViewAsType(source, R.id.ivC2, "field 'ivC2'", ImageView.class);
    target.ivD1 = Utils.findRequiredViewAsType(source, R.id.ivD1, "field 'ivD1'", ImageView.class);
    target.ivD2 = Utils.findRequiredViewAsType(source, R.id.ivD2, "field 'ivD2'", ImageView.class);
    target.ivE2 = Utils.findRequiredViewAsType(source, R.id.ivE2, "field 'ivE2'", ImageView.class);
    target.ivP1 = Utils.findRequiredViewAsType(source, R.id.ivP1, "field 'ivP1'", ImageView.class);
    target.ivP2 = Utils.findRequiredViewAsType(source, R.id.ivP2, "field 'ivP2'", ImageView.class);
    target.tvP1 = Utils.findRequiredViewAsType(source, R.id.tvP1, "field 'tvP1'", TextView.class);
    target.tvP2 = Utils.findRequiredViewAsType(source, R.id.tvP2, "field 'tvP2'", TextView.class);
    target.tvP3 = Utils.findRequiredViewAsType(source, R.id.tvP3, "field 'tvP3'", TextView.class);
    target.tvP4 = Utils.findRequiredViewAsType(source, R.id.tvP4, "field 'tvP4'", TextView.class);
    target.tvP5 = Utils.findRequiredViewAsType(source, R.id.tvP5, "field 'tvP5'", TextView.class);
    target.tvP3B = Utils.findRequiredViewAsType(source, R.id.tvP3B, "field 'tvP3B'", TextView.class);
    target.linP = Utils.findRequiredViewAsType(source, R.id.linP, "field 'linP'", LinearLayout.class);
    // The last binding; unbind also clears lin_tankTitle last, so both lists can be checked to end
    // at the same field.
    target.lin_tankTitle = Utils.findRequiredViewAsType(source, R.id.lin_tankTitle, "field 'lin_tankTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before the views are cleared.
    FIDeviceStateActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each assignment below mirrors one lookup in the constructor; the views themselves are left
    // alone, and only the activity's references to them are dropped.
    target.tvA1 = null;
    target.p1 = null;
    target.tvA2 = null;
    target.tvA3 = null;
    target.tvA4 = null;
    target.tvA5 = null;
    target.tvA6 = null;
    target.p2 = null;
    target.tvB1 = null;
    target.tvB2 = null;
    target.tvB3 = null;
    target.recyclerView1 = null;
    target.tvC1 = null;
    target.tvC2 = null;
    target.tvC3 = null;
    target.tvC4 = null;
    target.linC = null;
    target.tvD1 = null;
    target.tvD2 = null;
    target.tvD3 = null;
    target.tvD4 = null;
    target.linD = null;
    target.tvE1 = null;
    target.tvE2 = null;
    target.tvE3 = null;
    target.tvE4 = null;
    target.linE = null;
    target.lin_water = null;
    target.lin_bt = null;
    target.recyclerView2 = null;
    target.multiStateView = null;
    target.lin_c = null;
    target.lin_b = null;
    target.tvC42 = null;
    target.tvD42 = null;
    target.tvE42 = null;
    target.tvC5 = null;
    target.tvD5 = null;
    target.tvE5 = null;
    target.tvF1 = null;
    target.tvF2 = null;
    target.tvF3 = null;
    target.tvF4 = null;
    target.f_b = null;
    target.tv_m = null;
    target.f_m = null;
    target.vA = null;
    target.vA2 = null;
    target.vC = null;
    target.vC2 = null;
    target.tvTank1 = null;
    target.linTank1 = null;
    target.tvTank2 = null;
    target.linTank2 = null;
    target.tvA0 = null;
    target.tvA0b = null;
    target.ivBf = null;
    target.ivCf = null;
    target.ivC1 = null;
    target.ivC2 = null;
    target.ivD1 = null;
    target.ivD2 = null;
    target.ivE2 = null;
    target.ivP1 = null;
    target.ivP2 = null;
    target.tvP1 = null;
    target.tvP2 = null;
    target.tvP3 = null;
    target.tvP4 = null;
    target.tvP5 = null;
    target.tvP3B = null;
    target.linP = null;
    // After this line the activity holds no bound views, and any later read of these fields
    // returns null.
    target.lin_tankTitle = null;
  }
}
