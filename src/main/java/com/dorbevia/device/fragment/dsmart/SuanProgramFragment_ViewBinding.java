/*
 * Connects the layout of a SuanProgramFragment to its fields and routes clicks into it. The
 * constructor looks up each view by id in the source view and assigns it to the fragment, failing
 * with an exception that names the field if an id is absent or of the wrong type. The nine lin
 * rows and the save button all share one debounced listener that calls the fragment's
 * onViewClicked with the clicked view. The TextViews, the three time/suan layouts and the
 * RecyclerView are only assigned. unbind undoes all of this once, and only once.
 */
package com.dorbevia.device.fragment.dsmart;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class SuanProgramFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are being filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  public SuanProgramFragment target;

  /**
   * Each xxxView field keeps the clickable view only so unbind can detach its listener later;
   * views that only get assigned need no such field.
   */
  public View lin1View;

  public View lin2View;

  public View lin3View;

  public View lin4View;

  public View lin5View;

  public View lin6View;

  public View lin7View;

  public View lin8View;

  public View lin9View;

  public View ivSaveView;

  /**
   * Must run on the UI thread, after the layout has been inflated into source, since every lookup
   * expects the id to be present.
   */
  @UiThread
  public SuanProgramFragment_ViewBinding(final SuanProgramFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used in the exception message when the view cannot be found.
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onViewClicked'");
    // castView checks that the found view really is a LinearLayout before it is stored in the
    // fragment.
    target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    lin1View = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so the one handler can tell the rows and the save
        // button apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'onViewClicked'");
    target.lin2 = Utils.castView(view, R.id.lin2, "field 'lin2'", LinearLayout.class);
    lin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'onViewClicked'");
    target.lin3 = Utils.castView(view, R.id.lin3, "field 'lin3'", LinearLayout.class);
    lin3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin4, "field 'lin4' and method 'onViewClicked'");
    target.lin4 = Utils.castView(view, R.id.lin4, "field 'lin4'", LinearLayout.class);
    lin4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin5, "field 'lin5' and method 'onViewClicked'");
    target.lin5 = Utils.castView(view, R.id.lin5, "field 'lin5'", LinearLayout.class);
    lin5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin6, "field 'lin6' and method 'onViewClicked'");
    target.lin6 = Utils.castView(view, R.id.lin6, "field 'lin6'", LinearLayout.class);
    lin6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin7, "field 'lin7' and method 'onViewClicked'");
    target.lin7 = Utils.castView(view, R.id.lin7, "field 'lin7'", LinearLayout.class);
    lin7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin8, "field 'lin8' and method 'onViewClicked'");
    target.lin8 = Utils.castView(view, R.id.lin8, "field 'lin8'", LinearLayout.class);
    lin8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin9, "field 'lin9' and method 'onViewClicked'");
    target.lin9 = Utils.castView(view, R.id.lin9, "field 'lin9'", LinearLayout.class);
    lin9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are fetched and cast in one step and get no listener.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    target.lin_time = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'lin_time'", LinearLayout.class);
    target.lin_time_suan = Utils.findRequiredViewAsType(source, R.id.lin_time_suan, "field 'lin_time_suan'", LinearLayout.class);
    target.lin_suan = Utils.findRequiredViewAsType(source, R.id.lin_suan, "field 'lin_suan'", LinearLayout.class);
    // The save button is wired to the same onViewClicked handler as the rows.
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'iv_save' and method 'onViewClicked'");
    target.iv_save = Utils.castView(view, R.id.iv_save, "field 'iv_save'", Button.class);
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Must be called while the fragment's view is being torn down; calling it a second time throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SuanProgramFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated call fails at the null check above instead of
    // running again.
    this.target = null;

    // Clearing the fragment's fields stops it from keeping references to views of a destroyed
    // layout.
    target.lin1 = null;
    target.lin2 = null;
    target.lin3 = null;
    target.lin4 = null;
    target.lin5 = null;
    target.lin6 = null;
    target.lin7 = null;
    target.lin8 = null;
    target.lin9 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.lin_time = null;
    target.lin_time_suan = null;
    target.lin_suan = null;
    target.iv_save = null;
    target.recyclerView = null;

    // Each listener's inner class holds the fragment, so removing it breaks the link from the
    // views back to the fragment.
    lin1View.setOnClickListener(null);
    lin1View = null;
    lin2View.setOnClickListener(null);
    lin2View = null;
    lin3View.setOnClickListener(null);
    lin3View = null;
    lin4View.setOnClickListener(null);
    lin4View = null;
    lin5View.setOnClickListener(null);
    lin5View = null;
    lin6View.setOnClickListener(null);
    lin6View = null;
    lin7View.setOnClickListener(null);
    lin7View = null;
    lin8View.setOnClickListener(null);
    lin8View = null;
    lin9View.setOnClickListener(null);
    lin9View = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
  }
}
