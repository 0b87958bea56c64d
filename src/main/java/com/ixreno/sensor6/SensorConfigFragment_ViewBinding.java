/*
 * Binds the views of the sensor configuration screen from a root view onto fields of a
 * SensorConfigFragment, and routes every clickable row and button to that fragment's single
 * onClick method. The constructor looks up each view by id, casts it to the fragment field's type,
 * and attaches a debouncing click listener. It keeps its own copy of every view that received a
 * listener. unbind later uses those copies to clear the fragment's fields and detach the
 * listeners. The constructor must run once on the UI thread before unbind, and unbind may run only
 * once per instance.
 */
package com.ixreno.sensor6;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanex.R;

/**
 * Holds the state needed to undo one binding; after unbind the instance is spent and cannot be
 * reused.
 */
public class SensorConfigFragment_ViewBinding implements Unbinder {
  /**
   * The bound target, also read by unbind to detect a repeated call; it is null only after unbind
   * has run.
   */
  public SensorConfigFragment fragment;

  /**
   * Each of these View fields holds one view that got a click listener, so unbind can detach it
   * even after the fragment's own field for that view has been set to null.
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

  public View lin10View;

  public View lin11View;

  /**
   * There is no lin12View because lin12 is bound as a plain field without a click listener, so
   * there is nothing to detach for it.
   */
  public View lin13View;

  public View lin14View;

  public View lin15View;

  public View btnReadView;

  public View btnSaveView;

  public View lin10BView;

  public View lin11BView;

  /**
   * The close button has no matching field on the fragment, so this reference is the only handle
   * unbind has to remove its listener.
   */
  public View btnCloseView;

  /**
   * Must run on the UI thread because it reads views and sets listeners on them; any id that
   * source does not contain makes the required-view lookup fail, so the layout must provide every
   * id used here.
   */
  @UiThread
  public SensorConfigFragment_ViewBinding(final SensorConfigFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType combines the lookup and the cast; the quoted description is used only
    // to build the failure message naming the field.
    fragment.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    fragment.tvA1 = Utils.findRequiredViewAsType(source, R.id.tvA1, "field 'tvA1'", TextView.class);
    fragment.tvB1 = Utils.findRequiredViewAsType(source, R.id.tvB1, "field 'tvB1'", TextView.class);
    // One local reused for each clickable view, because each needs the raw view for its listener
    // and the cast result for the fragment field.
    View view;
    // The description names both the field and onClick so that a missing id reports every binding
    // that depended on it.
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onClick'");
    fragment.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    // The uncast view is kept here, rather than reread from fragment.lin1, because unbind nulls
    // the fragment fields before it detaches listeners.
    lin1View = view;
    // The debouncing base class drops a click that arrives too soon after a previous one, so a
    // quick double tap triggers at most one onClick. Each listener captures the fragment through
    // the final parameter, which is why unbind must remove them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same handler with the tapped view, so onClick must
        // tell the sources apart by v, for example by its id, which here would be R.id.lin1.
        fragment.onClick(v);
      }
    });
    fragment.tvA2 = Utils.findRequiredViewAsType(source, R.id.tvA2, "field 'tvA2'", TextView.class);
    fragment.tvB2 = Utils.findRequiredViewAsType(source, R.id.tvB2, "field 'tvB2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'onClick'");
    fragment.lin2 = Utils.castView(view, R.id.lin2, "field 'lin2'", LinearLayout.class);
    lin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvA3 = Utils.findRequiredViewAsType(source, R.id.tvA3, "field 'tvA3'", TextView.class);
    fragment.tvB3 = Utils.findRequiredViewAsType(source, R.id.tvB3, "field 'tvB3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'onClick'");
    fragment.lin3 = Utils.castView(view, R.id.lin3, "field 'lin3'", LinearLayout.class);
    lin3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvA4 = Utils.findRequiredViewAsType(source, R.id.tvA4, "field 'tvA4'", TextView.class);
    fragment.tvB4 = Utils.findRequiredViewAsType(source, R.id.tvB4, "field 'tvB4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin4, "field 'lin4' and method 'onClick'");
    fragment.lin4 = Utils.castView(view, R.id.lin4, "field 'lin4'", LinearLayout.class);
    lin4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvA5 = Utils.findRequiredViewAsType(source, R.id.tvA5, "field 'tvA5'", TextView.class);
    fragment.tvB5 = Utils.findRequiredViewAsType(source, R.id.tvB5, "field 'tvB5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin5, "field 'lin5' and method 'onClick'");
    fragment.lin5 = Utils.castView(view, R.id.lin5, "field 'lin5'", LinearLayout.class);
    lin5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvA6 = Utils.findRequiredViewAsType(source, R.id.tvA6, "field 'tvA6'", TextView.class);
    fragment.tvB6 = Utils.findRequiredViewAsType(source, R.id.tvB6, "field 'tvB6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin6, "field 'lin6' and method 'onClick'");
    fragment.lin6 = Utils.castView(view, R.id.lin6, "field 'lin6'", LinearLayout.class);
    lin6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvA7 = Utils.findRequiredViewAsType(source, R.id.tvA7, "field 'tvA7'", TextView.class);
    fragment.tvB7 = Utils.findRequiredViewAsType(source, R.id.tvB7, "field 'tvB7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin7, "field 'lin7' and method 'onClick'");
    fragment.lin7 = Utils.castView(view, R.id.lin7, "field 'lin7'", LinearLayout.class);
    lin7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvA8 = Utils.findRequiredViewAsType(source, R.id.tvA8, "field 'tvA8'", TextView.class);
    fragment.tvB8 = Utils.findRequiredViewAsType(source, R.id.tvB8, "field 'tvB8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin8, "field 'lin8' and method 'onClick'");
    fragment.lin8 = Utils.castView(view, R.id.lin8, "field 'lin8'", LinearLayout.class);
    lin8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvA9 = Utils.findRequiredViewAsType(source, R.id.tvA9, "field 'tvA9'", TextView.class);
    fragment.tvB9 = Utils.findRequiredViewAsType(source, R.id.tvB9, "field 'tvB9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin9, "field 'lin9' and method 'onClick'");
    fragment.lin9 = Utils.castView(view, R.id.lin9, "field 'lin9'", LinearLayout.class);
    lin9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvA10 = Utils.findRequiredViewAsType(source, R.id.tvA10, "field 'tvA10'", TextView.class);
    fragment.tvB10 = Utils.findRequiredViewAsType(source, R.id.tvB10, "field 'tvB10'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin10, "field 'lin10' and method 'onClick'");
    fragment.lin10 = Utils.castView(view, R.id.lin10, "field 'lin10'", LinearLayout.class);
    lin10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvA11 = Utils.findRequiredViewAsType(source, R.id.tvA11, "field 'tvA11'", TextView.class);
    fragment.tvB11 = Utils.findRequiredViewAsType(source, R.id.tvB11, "field 'tvB11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin11, "field 'lin11' and method 'onClick'");
    fragment.lin11 = Utils.castView(view, R.id.lin11, "field 'lin11'", LinearLayout.class);
    lin11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // lin12 is bound only for field access: tapping it reaches no onClick through this class.
    fragment.lin12 = Utils.findRequiredViewAsType(source, R.id.lin12, "field 'lin12'", LinearLayout.class);
    fragment.tvA13 = Utils.findRequiredViewAsType(source, R.id.tvA13, "field 'tvA13'", TextView.class);
    fragment.tvB13 = Utils.findRequiredViewAsType(source, R.id.tvB13, "field 'tvB13'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin13, "field 'lin13' and method 'onClick'");
    fragment.lin13 = Utils.castView(view, R.id.lin13, "field 'lin13'", LinearLayout.class);
    lin13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvA14 = Utils.findRequiredViewAsType(source, R.id.tvA14, "field 'tvA14'", TextView.class);
    fragment.tvB14 = Utils.findRequiredViewAsType(source, R.id.tvB14, "field 'tvB14'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin14, "field 'lin14' and method 'onClick'");
    fragment.lin14 = Utils.castView(view, R.id.lin14, "field 'lin14'", LinearLayout.class);
    lin14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvA15 = Utils.findRequiredViewAsType(source, R.id.tvA15, "field 'tvA15'", TextView.class);
    fragment.tvB15 = Utils.findRequiredViewAsType(source, R.id.tvB15, "field 'tvB15'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin15, "field 'lin15' and method 'onClick'");
    fragment.lin15 = Utils.castView(view, R.id.lin15, "field 'lin15'", LinearLayout.class);
    lin15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // The read and save buttons follow the same pattern as the rows but are cast to Button, so the
    // layout must define btn_read and btn_save as Button or a subclass.
    view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onClick'");
    fragment.btnRead = Utils.castView(view, R.id.btn_read, "field 'btnRead'", Button.class);
    btnReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    fragment.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // The B-suffixed rows come after the buttons but are otherwise bound exactly like the numbered
    // rows, each with two TextViews and a clickable LinearLayout.
    fragment.tvA10B = Utils.findRequiredViewAsType(source, R.id.tvA10B, "field 'tvA10B'", TextView.class);
    fragment.tvB10B = Utils.findRequiredViewAsType(source, R.id.tvB10B, "field 'tvB10B'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin10B, "field 'lin10B' and method 'onClick'");
    fragment.lin10B = Utils.castView(view, R.id.lin10B, "field 'lin10B'", LinearLayout.class);
    lin10BView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvA11B = Utils.findRequiredViewAsType(source, R.id.tvA11B, "field 'tvA11B'", TextView.class);
    fragment.tvB11B = Utils.findRequiredViewAsType(source, R.id.tvB11B, "field 'tvB11B'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin11B, "field 'lin11B' and method 'onClick'");
    fragment.lin11B = Utils.castView(view, R.id.lin11B, "field 'lin11B'", LinearLayout.class);
    lin11BView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // The close button is found without a cast and assigned to no fragment field; its only effect
    // is the forwarded click.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, or the fragment keeps stale view
   * references and the listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local because the field is cleared right after, and the clearing
    // below still needs the target.
    SensorConfigFragment target = this.fragment;
    // A second call finds fragment already null and fails here, before it can touch the view
    // fields, which by then are null as well.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as used, so a failure later in this method still
    // blocks a repeated unbind.
    this.fragment = null;

    // Nulls every fragment field the constructor assigned, in the same order, so the fragment no
    // longer holds views after its layout is gone.
    target.tvVersion = null;
    target.tvA1 = null;
    target.tvB1 = null;
    target.lin1 = null;
    target.tvA2 = null;
    target.tvB2 = null;
    target.lin2 = null;
    target.tvA3 = null;
    target.tvB3 = null;
    target.lin3 = null;
    target.tvA4 = null;
    target.tvB4 = null;
    target.lin4 = null;
    target.tvA5 = null;
    target.tvB5 = null;
    target.lin5 = null;
    target.tvA6 = null;
    target.tvB6 = null;
    target.lin6 = null;
    target.tvA7 = null;
    target.tvB7 = null;
    target.lin7 = null;
    target.tvA8 = null;
    target.tvB8 = null;
    target.lin8 = null;
    target.tvA9 = null;
    target.tvB9 = null;
    target.lin9 = null;
    target.tvA10 = null;
    target.tvB10 = null;
    target.lin10 = null;
    target.tvA11 = null;
    target.tvB11 = null;
    target.lin11 = null;
    // lin12 is cleared here like the others even though it never received a listener.
    target.lin12 = null;
    target.tvA13 = null;
    target.tvB13 = null;
    target.lin13 = null;
    target.tvA14 = null;
    target.tvB14 = null;
    target.lin14 = null;
    target.tvA15 = null;
    target.tvB15 = null;
    target.lin15 = null;
    target.btnRead = null;
    target.btnSave = null;
    target.tvA10B = null;
    target.tvB10B = null;
    target.lin10B = null;
    target.tvA11B = null;
    target.tvB11B = null;
    target.lin11B = null;

    // Each stored view has its listener replaced with null and is then dropped. This breaks the
    // chain from a view, through the anonymous listener, to the fragment, and stops clicks from
    // reaching a fragment that has been unbound.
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
    lin10View.setOnClickListener(null);
    lin10View = null;
    lin11View.setOnClickListener(null);
    lin11View = null;
    lin13View.setOnClickListener(null);
    lin13View = null;
    lin14View.setOnClickListener(null);
    lin14View = null;
    lin15View.setOnClickListener(null);
    lin15View = null;
    btnReadView.setOnClickListener(null);
    btnReadView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    lin10BView.setOnClickListener(null);
    lin10BView = null;
    lin11BView.setOnClickListener(null);
    lin11BView = null;
    // The close button is detached last, through the only reference this class holds to it.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
