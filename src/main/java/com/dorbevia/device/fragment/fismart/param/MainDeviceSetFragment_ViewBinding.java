/*
 * Connects MainDeviceSetFragment to its inflated layout through the ButterKnife binding contract.
 * The constructor looks up every labelled row inside the given root view and stores the text
 * views, check boxes and row containers in the fragment's fields. It then attaches a click
 * listener to each row container that forwards the click to the fragment's single onViewClicked
 * handler. The clickable views are also kept in this object's own row fields. unbind() can then
 * detach those listeners after clearing the fragment's fields, so the view tree stops referring to
 * the fragment. The constructor must run before any use of those fields, and unbind() must run
 * exactly once.
 */
package com.dorbevia.device.fragment.fismart.param;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

/**
 * Implements Unbinder so the fragment can release every view reference and click listener it
 * received with a single unbind() call, usually when its view is destroyed.
 */
public class MainDeviceSetFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect a second
   * call.
   */
  public MainDeviceSetFragment fragment;

  /**
   * Each rowN field holds the same View object that was stored in the fragment's matching linN
   * field, typed as a plain View. Keeping a second reference here lets unbind() remove the
   * listener even after the fragment's field has been nulled.
   */
  public View row1;

  public View row2;

  public View row3;

  public View row4;

  public View row5;

  public View row6;

  public View row7;

  public View row8;

  public View row9;

  public View row10;

  public View row11;

  public View row12;

  public View row13;

  public View row14;

  public View row15;

  public View row16;

  public View row17;

  public View row18;

  /**
   * The lettered and named rows (2B, 2C, 2D, LL1, PL1, Bpyl, 15B) follow the same pattern as the
   * numbered ones, and unbind() clears them in the same order.
   */
  public View row2B;

  public View row2C;

  public View row2D;

  public View rowLL1;

  public View rowPL1;

  public View rowBpyl;

  public View row15B;

  /**
   * Must be called on the main thread, because it touches views and installs listeners. source is
   * the root to search, normally the fragment's inflated view, and every id looked up must exist
   * under it. A missing view or a view of the wrong class makes the ButterKnife lookup throw an
   * exception whose message includes the quoted field description. In that case the fragment is
   * left with only the fields assigned before the failure.
   */
  @UiThread
  public MainDeviceSetFragment_ViewBinding(final MainDeviceSetFragment fragment, View source) {
    // Stored first so unbind() can later reach the fragment. The listeners below do not read this
    // field; they capture the final constructor parameter instead.
    this.fragment = fragment;

    // Each numbered row normally binds an A and a B text view, which the fragment is expected to
    // fill with values. The lookup both finds the view and checks that it is a TextView.
    fragment.tvA1 = Utils.findRequiredViewAsType(source, R.id.tvA1, "field 'tvA1'", TextView.class);
    fragment.tvB1 = Utils.findRequiredViewAsType(source, R.id.tvB1, "field 'tvB1'", TextView.class);
    // id is reused for every row: it is assigned inside the findRequiredView argument so that the
    // following castView call reports the same id if the cast fails.
    int id;
    View view;
    // The description names both the field and the handler method, so an exception thrown for a
    // missing view shows that the click binding also depends on this id.
    view = Utils.findRequiredView(source, (id=R.id.lin1), "field 'lin1' and method 'onViewClicked'");
    // castView checks that the row is a LinearLayout before it is stored in the fragment. The
    // untyped reference is still kept in row1 for unbinding.
    fragment.lin1 = Utils.castView(view, id, "field 'lin1'", LinearLayout.class);
    // Saved before the listener is attached so unbind() can call setOnClickListener(null) on
    // exactly this view.
    row1=view;
        // ButterKnife's debouncing listener ignores a click that arrives before its previous click
        // has been released on the main thread. A fast double tap therefore reaches onViewClicked
        // once instead of twice.
        row1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // Every row forwards to the same method with the clicked view. The fragment must tell
            // the rows apart, for example by v.getId(), so a new row needs a matching case there
            // as well as a binding here.
            fragment.onViewClicked(v);
          }
        });
    fragment.tvA2 = Utils.findRequiredViewAsType(source, R.id.tvA2, "field 'tvA2'", TextView.class);
    fragment.tvB2 = Utils.findRequiredViewAsType(source, R.id.tvB2, "field 'tvB2'", TextView.class);
    view = Utils.findRequiredView(source, (id=R.id.lin2), "field 'lin2' and method 'onViewClicked'");
    fragment.lin2 = Utils.castView(view, id, "field 'lin2'", LinearLayout.class);
    row2=view;
        row2.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    fragment.tvA3 = Utils.findRequiredViewAsType(source, R.id.tvA3, "field 'tvA3'", TextView.class);
    fragment.tvB3 = Utils.findRequiredViewAsType(source, R.id.tvB3, "field 'tvB3'", TextView.class);
    view = Utils.findRequiredView(source, (id=R.id.lin3), "field 'lin3' and method 'onViewClicked'");
    fragment.lin3 = Utils.castView(view, id, "field 'lin3'", LinearLayout.class);
    row3=view;
        row3.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    fragment.tvA4 = Utils.findRequiredViewAsType(source, R.id.tvA4, "field 'tvA4'", TextView.class);
    fragment.tvB4 = Utils.findRequiredViewAsType(source, R.id.tvB4, "field 'tvB4'", TextView.class);
    // Only rows 4, 6, 8, 10 and 2C bind a CheckBox, and each is stored in the matching cbN field.
    // Adding a check box to another row in the layout has no effect here unless a lookup is added
    // for it.
    fragment.cb4 = Utils.findRequiredViewAsType(source, R.id.cb4, "field 'cb4'", CheckBox.class);
    view = Utils.findRequiredView(source, (id=R.id.lin4), "field 'lin4' and method 'onViewClicked'");
    fragment.lin4 = Utils.castView(view, id, "field 'lin4'", LinearLayout.class);
    row4=view;
        row4.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    fragment.tvA5 = Utils.findRequiredViewAsType(source, R.id.tvA5, "field 'tvA5'", TextView.class);
    fragment.tvB5 = Utils.findRequiredViewAsType(source, R.id.tvB5, "field 'tvB5'", TextView.class);
    view = Utils.findRequiredView(source, (id=R.id.lin5), "field 'lin5' and method 'onViewClicked'");
    fragment.lin5 = Utils.castView(view, id, "field 'lin5'", LinearLayout.class);
    row5=view;
        row5.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    fragment.tvA6 = Utils.findRequiredViewAsType(source, R.id.tvA6, "field 'tvA6'", TextView.class);
    fragment.tvB6 = Utils.findRequiredViewAsType(source, R.id.tvB6, "field 'tvB6'", TextView.class);
    // Same three-view pattern as row 4: the two text views, the check box and then the clickable
    // container.
    fragment.cb6 = Utils.findRequiredViewAsType(source, R.id.cb6, "field 'cb6'", CheckBox.class);
    view = Utils.findRequiredView(source, (id=R.id.lin6), "field 'lin6' and method 'onViewClicked'");
    fragment.lin6 = Utils.castView(view, id, "field 'lin6'", LinearLayout.class);
    row6=view;
        row6.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    fragment.tvA7 = Utils.findRequiredViewAsType(source, R.id.tvA7, "field 'tvA7'", TextView.class);
    fragment.tvB7 = Utils.findRequiredViewAsType(source, R.id.tvB7, "field 'tvB7'", TextView.class);
    view = Utils.findRequiredView(source, (id=R.id.lin7), "field 'lin7' and method 'onViewClicked'");
    fragment.lin7 = Utils.castView(view, id, "field 'lin7'", LinearLayout.class);
    row7=view;
        row7.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    fragment.tvA8 = Utils.findRequiredViewAsType(source, R.id.tvA8, "field 'tvA8'", TextView.class);
    fragment.tvB8 = Utils.findRequiredViewAsType(source, R.id.tvB8, "field 'tvB8'", TextView.class);
    fragment.cb8 = Utils.findRequiredViewAsType(source, R.id.cb8, "field 'cb8'", CheckBox.class);
    view = Utils.findRequiredView(source, (id=R.id.lin8), "field 'lin8' and method 'onViewClicked'");
    fragment.lin8 = Utils.castView(view, id, "field 'lin8'", LinearLayout.class);
    row8=view;
        row8.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    fragment.tvA9 = Utils.findRequiredViewAsType(source, R.id.tvA9, "field 'tvA9'", TextView.class);
    fragment.tvB9 = Utils.findRequiredViewAsType(source, R.id.tvB9, "field 'tvB9'", TextView.class);
    view = Utils.findRequiredView(source, (id=R.id.lin9), "field 'lin9' and method 'onViewClicked'");
    fragment.lin9 = Utils.castView(view, id, "field 'lin9'", LinearLayout.class);
    row9=view;
        row9.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    fragment.tvA10 = Utils.findRequiredViewAsType(source, R.id.tvA10, "field 'tvA10'", TextView.class);
    fragment.tvB10 = Utils.findRequiredViewAsType(source, R.id.tvB10, "field 'tvB10'", TextView.class);
    // Row 10 is the last numbered row with a check box; rows 11 to 18 bind only their text views
    // and container.
    fragment.cb10 = Utils.findRequiredViewAsType(source, R.id.cb10, "field 'cb10'", CheckBox.class);
    view = Utils.findRequiredView(source, (id=R.id.lin10), "field 'lin10' and method 'onViewClicked'");
    fragment.lin10 = Utils.castView(view, id, "field 'lin10'", LinearLayout.class);
    row10=view;
        row10.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    fragment.tvA11 = Utils.findRequiredViewAsType(source, R.id.tvA11, "field 'tvA11'", TextView.class);
    fragment.tvB11 = Utils.findRequiredViewAsType(source, R.id.tvB11, "field 'tvB11'", TextView.class);
    view = Utils.findRequiredView(source, (id=R.id.lin11), "field 'lin11' and method 'onViewClicked'");
    fragment.lin11 = Utils.castView(view, id, "field 'lin11'", LinearLayout.class);
    row11=view;
        row11.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    fragment.tvA12 = Utils.findRequiredViewAsType(source, R.id.tvA12, "field 'tvA12'", TextView.class);
    fragment.tvB12 = Utils.findRequiredViewAsType(source, R.id.tvB12, "field 'tvB12'", TextView.class);
    view = Utils.findRequiredView(source, (id=R.id.lin12), "field 'lin12' and method 'onViewClicked'");
    fragment.lin12 = Utils.castView(view, id, "field 'lin12'", LinearLayout.class);
    row12=view;
        row12.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    fragment.tvA13 = Utils.findRequiredViewAsType(source, R.id.tvA13, "field 'tvA13'", TextView.class);
    fragment.tvB13 = Utils.findRequiredViewAsType(source, R.id.tvB13, "field 'tvB13'", TextView.class);
    view = Utils.findRequiredView(source, (id=R.id.lin13), "field 'lin13' and method 'onViewClicked'");
    fragment.lin13 = Utils.castView(view, id, "field 'lin13'", LinearLayout.class);
    row13=view;
        row13.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    fragment.tvA14 = Utils.findRequiredViewAsType(source, R.id.tvA14, "field 'tvA14'", TextView.class);
    fragment.tvB14 = Utils.findRequiredViewAsType(source, R.id.tvB14, "field 'tvB14'", TextView.class);
    view = Utils.findRequiredView(source, (id=R.id.lin14), "field 'lin14' and method 'onViewClicked'");
    fragment.lin14 = Utils.castView(view, id, "field 'lin14'", LinearLayout.class);
    row14=view;
        row14.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    fragment.tvA15 = Utils.findRequiredViewAsType(source, R.id.tvA15, "field 'tvA15'", TextView.class);
    fragment.tvB15 = Utils.findRequiredViewAsType(source, R.id.tvB15, "field 'tvB15'", TextView.class);
    view = Utils.findRequiredView(source, (id=R.id.lin15), "field 'lin15' and method 'onViewClicked'");
    fragment.lin15 = Utils.castView(view, id, "field 'lin15'", LinearLayout.class);
    row15=view;
        row15.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    fragment.tvA16 = Utils.findRequiredViewAsType(source, R.id.tvA16, "field 'tvA16'", TextView.class);
    fragment.tvB16 = Utils.findRequiredViewAsType(source, R.id.tvB16, "field 'tvB16'", TextView.class);
    view = Utils.findRequiredView(source, (id=R.id.lin16), "field 'lin16' and method 'onViewClicked'");
    fragment.lin16 = Utils.castView(view, id, "field 'lin16'", LinearLayout.class);
    row16=view;
        row16.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    fragment.tvA17 = Utils.findRequiredViewAsType(source, R.id.tvA17, "field 'tvA17'", TextView.class);
    fragment.tvB17 = Utils.findRequiredViewAsType(source, R.id.tvB17, "field 'tvB17'", TextView.class);
    view = Utils.findRequiredView(source, (id=R.id.lin17), "field 'lin17' and method 'onViewClicked'");
    fragment.lin17 = Utils.castView(view, id, "field 'lin17'", LinearLayout.class);
    row17=view;
        row17.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    fragment.tvA18 = Utils.findRequiredViewAsType(source, R.id.tvA18, "field 'tvA18'", TextView.class);
    fragment.tvB18 = Utils.findRequiredViewAsType(source, R.id.tvB18, "field 'tvB18'", TextView.class);
    view = Utils.findRequiredView(source, (id=R.id.lin18), "field 'lin18' and method 'onViewClicked'");
    fragment.lin18 = Utils.castView(view, id, "field 'lin18'", LinearLayout.class);
    row18=view;
        row18.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    // Row 2B is bound after row 18 even though its name suggests it belongs near row 2; the
    // binding order follows this list, not the row numbers.
    fragment.tvA2B = Utils.findRequiredViewAsType(source, R.id.tvA2B, "field 'tvA2B'", TextView.class);
    fragment.tvB2B = Utils.findRequiredViewAsType(source, R.id.tvB2B, "field 'tvB2B'", TextView.class);
    view = Utils.findRequiredView(source, (id=R.id.lin2B), "field 'lin2B' and method 'onViewClicked'");
    fragment.lin2B = Utils.castView(view, id, "field 'lin2B'", LinearLayout.class);
    row2B=view;
        row2B.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    fragment.tvA2C = Utils.findRequiredViewAsType(source, R.id.tvA2C, "field 'tvA2C'", TextView.class);
    fragment.tvB2C = Utils.findRequiredViewAsType(source, R.id.tvB2C, "field 'tvB2C'", TextView.class);
    // The check box for row 2C is looked up before its container, matching the order used for the
    // numbered check-box rows.
    fragment.cb2C = Utils.findRequiredViewAsType(source, R.id.cb2C, "field 'cb2C'", CheckBox.class);
    view = Utils.findRequiredView(source, (id=R.id.lin2C), "field 'lin2C' and method 'onViewClicked'");
    fragment.lin2C = Utils.castView(view, id, "field 'lin2C'", LinearLayout.class);
    row2C=view;
        row2C.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    // Row 2D binds its container before its text views, unlike the other rows. The order makes no
    // difference as long as every id exists, because each lookup is independent.
    view = Utils.findRequiredView(source, (id=R.id.lin2D), "field 'lin2D' and method 'onViewClicked'");
    fragment.lin2D = Utils.castView(view, id, "field 'lin2D'", LinearLayout.class);
    row2D=view;
        row2D.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    // These two text views belong to row 2D even though they are bound after its listener.
    fragment.tvA2D = Utils.findRequiredViewAsType(source, R.id.tvA2D, "field 'tvA2D'", TextView.class);
    fragment.tvB2D = Utils.findRequiredViewAsType(source, R.id.tvB2D, "field 'tvB2D'", TextView.class);
    // The LL1 row binds two text views named with 1 and 2 rather than A and B, while its container
    // is linLL1.
    fragment.tvLL1 = Utils.findRequiredViewAsType(source, R.id.tvLL1, "field 'tvLL1'", TextView.class);
    fragment.tvLL2 = Utils.findRequiredViewAsType(source, R.id.tvLL2, "field 'tvLL2'", TextView.class);
    view = Utils.findRequiredView(source, (id=R.id.linLL1), "field 'linLL1' and method 'onViewClicked'");
    fragment.linLL1 = Utils.castView(view, id, "field 'linLL1'", LinearLayout.class);
    rowLL1=view;
        rowLL1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    // The PL1 row uses the same naming as LL1: tvPL1 and tvPL2 with container linPL1.
    fragment.tvPL1 = Utils.findRequiredViewAsType(source, R.id.tvPL1, "field 'tvPL1'", TextView.class);
    fragment.tvPL2 = Utils.findRequiredViewAsType(source, R.id.tvPL2, "field 'tvPL2'", TextView.class);
    view = Utils.findRequiredView(source, (id=R.id.linPL1), "field 'linPL1' and method 'onViewClicked'");
    fragment.linPL1 = Utils.castView(view, id, "field 'linPL1'", LinearLayout.class);
    rowPL1=view;
        rowPL1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    // The Bpyl row has a single text view, and its field uses an underscore style unlike the other
    // rows.
    fragment.tv_bpyl = Utils.findRequiredViewAsType(source, R.id.tv_bpyl, "field 'tv_bpyl'", TextView.class);
    view = Utils.findRequiredView(source, (id=R.id.linBpyl), "field 'linBpyl' and method 'onViewClicked'");
    fragment.linBpyl = Utils.castView(view, id, "field 'linBpyl'", LinearLayout.class);
    rowBpyl=view;
        rowBpyl.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
    // Row 15B is bound last, so a missing id here is reported only after all earlier fields have
    // already been assigned.
    fragment.tvA15B = Utils.findRequiredViewAsType(source, R.id.tvA15B, "field 'tvA15B'", TextView.class);
    fragment.tvB15B = Utils.findRequiredViewAsType(source, R.id.tvB15B, "field 'tvB15B'", TextView.class);
    view = Utils.findRequiredView(source, (id=R.id.lin15B), "field 'lin15B' and method 'onViewClicked'");
    fragment.lin15B = Utils.castView(view, id, "field 'lin15B'", LinearLayout.class);
    row15B=view;
        row15B.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            fragment.onViewClicked(v);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local before it is cleared, so the nulling below can still reach
    // the fragment after this binding has let go of it.
    MainDeviceSetFragment fragment=this.fragment;
    if (fragment == null) {
      // A second unbind() finds the field already null and throws instead of calling
      // setOnClickListener on the row fields, which are null by then.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared before any view references, so a nested or repeated call fails the
    // check above rather than running the cleanup twice.
    this.fragment = null;

    // Every view field the constructor assigned is reset to null so the fragment no longer holds
    // onto the old view tree. Code in the fragment that reads these fields after unbind() will see
    // null.
    fragment.tvA1 = null;
    fragment.tvB1 = null;
    fragment.lin1 = null;
    fragment.tvA2 = null;
    fragment.tvB2 = null;
    fragment.lin2 = null;
    fragment.tvA3 = null;
    fragment.tvB3 = null;
    fragment.lin3 = null;
    fragment.tvA4 = null;
    fragment.tvB4 = null;
    fragment.cb4 = null;
    fragment.lin4 = null;
    fragment.tvA5 = null;
    fragment.tvB5 = null;
    fragment.lin5 = null;
    fragment.tvA6 = null;
    fragment.tvB6 = null;
    fragment.cb6 = null;
    fragment.lin6 = null;
    fragment.tvA7 = null;
    fragment.tvB7 = null;
    fragment.lin7 = null;
    fragment.tvA8 = null;
    fragment.tvB8 = null;
    fragment.cb8 = null;
    fragment.lin8 = null;
    fragment.tvA9 = null;
    fragment.tvB9 = null;
    fragment.lin9 = null;
    fragment.tvA10 = null;
    fragment.tvB10 = null;
    fragment.cb10 = null;
    fragment.lin10 = null;
    fragment.tvA11 = null;
    fragment.tvB11 = null;
    fragment.lin11 = null;
    fragment.tvA12 = null;
    fragment.tvB12 = null;
    fragment.lin12 = null;
    fragment.tvA13 = null;
    fragment.tvB13 = null;
    fragment.lin13 = null;
    fragment.tvA14 = null;
    fragment.tvB14 = null;
    fragment.lin14 = null;
    fragment.tvA15 = null;
    fragment.tvB15 = null;
    fragment.lin15 = null;
    fragment.tvA16 = null;
    fragment.tvB16 = null;
    fragment.lin16 = null;
    fragment.tvA17 = null;
    fragment.tvB17 = null;
    fragment.lin17 = null;
    fragment.tvA18 = null;
    fragment.tvB18 = null;
    fragment.lin18 = null;
    fragment.tvA2B = null;
    fragment.tvB2B = null;
    fragment.lin2B = null;
    fragment.tvA2C = null;
    fragment.tvB2C = null;
    fragment.cb2C = null;
    fragment.lin2C = null;
    // lin2D is cleared before tvA2D and tvB2D, mirroring the binding order used in the
    // constructor.
    fragment.lin2D = null;
    fragment.tvA2D = null;
    fragment.tvB2D = null;
    fragment.tvLL1 = null;
    fragment.tvLL2 = null;
    fragment.linLL1 = null;
    fragment.tvPL1 = null;
    fragment.tvPL2 = null;
    fragment.linPL1 = null;
    fragment.tv_bpyl = null;
    fragment.linBpyl = null;
    fragment.tvA15B = null;
    fragment.tvB15B = null;
    fragment.lin15B = null;

    // Each anonymous listener holds the fragment through the captured constructor parameter.
    // Removing the listener from the view breaks that link even if the view itself outlives the
    // fragment.
    row1.setOnClickListener(null);
    // Dropping the row reference here means this binding object no longer keeps the view reachable
    // once cleanup is finished.
    row1 = null;
    row2.setOnClickListener(null);
    row2 = null;
    row3.setOnClickListener(null);
    row3 = null;
    row4.setOnClickListener(null);
    row4 = null;
    row5.setOnClickListener(null);
    row5 = null;
    row6.setOnClickListener(null);
    row6 = null;
    row7.setOnClickListener(null);
    row7 = null;
    row8.setOnClickListener(null);
    row8 = null;
    row9.setOnClickListener(null);
    row9 = null;
    row10.setOnClickListener(null);
    row10 = null;
    row11.setOnClickListener(null);
    row11 = null;
    row12.setOnClickListener(null);
    row12 = null;
    row13.setOnClickListener(null);
    row13 = null;
    row14.setOnClickListener(null);
    row14 = null;
    row15.setOnClickListener(null);
    row15 = null;
    row16.setOnClickListener(null);
    row16 = null;
    row17.setOnClickListener(null);
    row17 = null;
    row18.setOnClickListener(null);
    row18 = null;
    row2B.setOnClickListener(null);
    row2B = null;
    row2C.setOnClickListener(null);
    row2C = null;
    row2D.setOnClickListener(null);
    row2D = null;
    rowLL1.setOnClickListener(null);
    rowLL1 = null;
    rowPL1.setOnClickListener(null);
    rowPL1 = null;
    rowBpyl.setOnClickListener(null);
    rowBpyl = null;
    // Row 15B is the last one released. A row bound in the constructor but left out of this
    // sequence would keep its listener and, through it, the fragment.
    row15B.setOnClickListener(null);
    row15B = null;
  }
}
