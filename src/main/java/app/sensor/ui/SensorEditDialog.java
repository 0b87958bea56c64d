/*
 * Shows a popup for editing one sensor item in a list. The constructor builds the popup, and its
 * inflate callback binds the views and wires the buttons. show then stores the item list and
 * sensor catalogue, edits a JSON round-trip copy of the item, fills the fields and opens the popup
 * centred on the parent. The sensor and module pickers change the copy in place and refresh the
 * fields, and the confirm button checks name, address and uniqueness before handing the copy to
 * the listener. show must run before any click handler, since each handler reads editItem,
 * sensorGetWay and moduleNames.
 */
package app.sensor.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixreno.bean.getway.ItemBean;
import com.ixreno.bean.getway.SensorGetWay;
import com.dorbevia.device.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import popup.PopupBuilder;

import picker.StringListPopup;

public class SensorEditDialog {

    public Activity activity;
    public TextView titleText;
    public EditText nameEdit, addrEdit;
    public Button cancelButton;
    public Button sureButton;
    public TextView sensorText, e30Text;
    public OnSaveListener listener;

    public LinearLayout sensorLayout;
    public LinearLayout e30Layout;
    public SensorGetWay sensorGetWay;

    public List<String> sensorNames = new ArrayList<>();
    public String title = "";
    public String[] moduleNames;
    public LinearLayout parentLayout;
    public List<ItemBean> items;
    public int editIndex = 0;
    public ItemBean editItem;
    public ItemBean originalItem;
    public int popupType = 0;
    /**
     * Closes the soft keyboard through the view's window token; it is called before each list
     * picker opens.
     */
    public static void hideKeyboard(View v) {

        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

    }

    public static SensorEditDialog create(Activity activity, String title) {

        return new SensorEditDialog(activity, title);
    }

    public final void dismiss() {
        popup.dismiss();
    }

    public PopupBuilder popup;

    /**
     * Returns the position of the last entry with a matching id, or 0 when none matches, so ids 5,
     * 7, 5 searched for 5 give 2. The sensor picker uses it to preselect a row.
     */
    public final int findIndexById(int id) {

        int index = 0;

        for (int i = 0; i < sensorGetWay.data.size(); i++) {

            if (id == sensorGetWay.data.get(i).id) {
                index = i;
            }
        }

        return index;
    }

    /**
     * As in findIndexById, the last match wins, and an unknown id yields an empty name.
     */
    public final String getSensorName(int id) {

        String name = "";
        for (SensorGetWay.DataBean dataBean : sensorGetWay.data) {
            if (dataBean.id == id) {
                name = dataBean.name;
            }
        }

        return name;
    }

    public static interface OnSaveListener {

        void onSaved(ItemBean itemBean);
    }

    /**
     * Only this constructor sets title, which bindViews copies to the title view; the other
     * constructor leaves it empty.
     */
    public SensorEditDialog(Activity activity, String title) {

        this.activity = activity;
        this.title = title;
        initPopup(activity);

    }

    public SensorEditDialog(Activity activity) {
        this.activity = activity;
        initPopup(activity);
    }

    /**
     * The views exist only after the inflate callback runs bindViews; fields such as sensorText
     * stay null until then.
     */
    public final void initPopup(Context context) {

        popup = PopupBuilder.create().setContext(context).setContentView(R.layout.pop_sensor)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View contentView, PopupBuilder popup) {

                        bindViews(contentView);
                    }
                }).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.AlphaPopAnim).apply();
    }

    public final void bindViews(View view) {

        titleText = (TextView) view.findViewById(R.id.tv_title);
        titleText.setText(title);
        sensorText = (TextView) view.findViewById(R.id.tv_sensor);
        e30Text = (TextView) view.findViewById(R.id.tv_e30);
        nameEdit = (EditText) view.findViewById(R.id.edit1);
        addrEdit = (EditText) view.findViewById(R.id.edit2);
        sensorLayout = (LinearLayout) view.findViewById(R.id.lin_sensor);
        e30Layout = (LinearLayout) view.findViewById(R.id.lin_e30);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        sureButton = (Button) view.findViewById(R.id.btn_sure);

        sensorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.e("==================点击");
                hideKeyboard(v);
                StringListPopup
                        .create(activity, sensorNames).setOnSelectListener(
                        new StringListPopup.OnStringSelectListener() {
                            @Override
                            public void onSelect(int position) {

                                // position indexes sensorGetWay.data directly and relies on
                                // fillFields having built sensorNames in the same order.
                                String name = sensorGetWay.data.get(position).name;
                                int tp = sensorGetWay.data.get(position).id;
                                // A name containing the fixed substring forces module 1, and any
                                // other name forces module 0.
                                if (name.contains("管式土壤")) {
                                    editItem.setModule(1);
                                } else {
                                    editItem.setModule(0);
                                }
                                editItem.setName(name);
                                editItem.setTP(tp);
                                // Refilling also writes the sensor name into nameEdit, which
                                // replaces whatever the user typed there.
                                fillFields(editItem);

                            }
                        }).showAt(parentLayout, findIndexById(editItem.getTP()));
            }
        });

        e30Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                StringListPopup
                        .create(activity, Arrays.asList(moduleNames)).setOnSelectListener(
                        new StringListPopup.OnStringSelectListener() {
                            @Override
                            public void onSelect(int position) {
                                // Module 1 is refused with a toast, and the item left unchanged,
                                // unless the current item name contains the same substring the
                                // sensor picker checks.
                                if (position == 1) {
                                    if (!editItem.getName().contains("管式土壤")) {
                                        Toast.makeText(activity, "该设备不为管式土壤墒情", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    editItem.setModule(position);
                                    fillFields(editItem);
                                } else {
                                    editItem.setModule(position);
                                    fillFields(editItem);
                                }


                            }
                        }).showAt(parentLayout, editItem.getModule());
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a listener the button does nothing and the popup stays open.
                if (listener == null) {
                    return;
                }


                String name = nameEdit.getText().toString().trim();

                if (name.length() <= 0) {
                    Toast.makeText(activity, "内容为空!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The name is stored on the copy before the address checks, so it stays there even
                // when a later check rejects the save.
                editItem.setName(name);

                String addrStr = addrEdit.getText().toString().trim();
                if (addrStr.length() <= 0) {
                    Toast.makeText(activity, "内容为空!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The accepted range is 1 to 255 inclusive; parseInt throws NumberFormatException
                // for text that is not an integer.
                if (Integer.parseInt(addrStr) < 1) {
                    Toast.makeText(activity, "地址范围为1-255!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Integer.parseInt(addrStr) > 255) {
                    Toast.makeText(activity, "地址范围为1-255!", Toast.LENGTH_SHORT).show();
                    return;
                }

                editItem.setAddr(Integer.parseInt(addrStr));
                boolean nameCheck = true;
                boolean addrCheck = true;

                // Compares against every other item and skips the one at editIndex. Names must
                // differ, while an address clashes only when the module also matches, so address 3
                // with module 0 and address 3 with module 1 may coexist.
                for (int i = 0; i < items.size(); i++) {
                    if (i != editIndex) {
                        Timber.e("比较=" + items.get(i).getName() + "---" + editItem.getName());
                        if (items.get(i).getName().equals(editItem.getName())) {

                            nameCheck = false;
                        }
                        if (items.get(i).getAddr() == editItem.getAddr() && items.get(i).getModule() == editItem.getModule()) {
                            addrCheck = false;
                        }
                    }
                }
                // A duplicate name is reported before a duplicate address.
                if (!nameCheck) {
                    Toast.makeText(activity, "名称不能重复!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!addrCheck) {
                    Toast.makeText(activity, "地址不能重复!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The listener receives the edited copy, and originalItem is left as it was.
                listener.onSaved(editItem);
                dismiss();
            }
        });
    }

    public SensorEditDialog setPopupType(int type) {
        this.popupType = type;
        return this;
    }

    public SensorEditDialog setListener(OnSaveListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * moduleNames must be set, and the item's module must be a valid index into it. The sensor
     * name list is rebuilt on every call, so the picker shows the current catalogue.
     */
    public final void fillFields(ItemBean itemBean) {
        sensorText.setText(getSensorName(itemBean.getTP()));
        nameEdit.setText(itemBean.getName());
        addrEdit.setText(itemBean.getAddr() + "");
        e30Text.setText(moduleNames[itemBean.getModule()]);
        sensorNames.clear();
        for (SensorGetWay.DataBean dataBean : sensorGetWay.data) {
            sensorNames.add(dataBean.name);
        }
    }

    /**
     * Writes the view directly and leaves the title field unchanged, so bindViews must already
     * have run.
     */
    public SensorEditDialog setTitle(String title) {
        this.titleText.setText(title);
        return this;
    }


    public void show(View parent, ItemBean editItem1, SensorGetWay sensorGetWay, String[] moduleNames, List<ItemBean> items, LinearLayout parentLayout, int editIndex) {

        originalItem = editItem1;
        // work on a copy so that cancelling leaves the original untouched
        editItem = JsonUtil.fromJson(JsonUtil.toJson(editItem1), ItemBean.class);
        this.sensorGetWay = sensorGetWay;
        this.moduleNames = moduleNames;
        this.parentLayout = parentLayout;
        this.items = items;
        this.editIndex = editIndex;
        // Must follow the assignments above, since fillFields reads sensorGetWay and moduleNames.
        fillFields(editItem);
        // The popup is centred on parent and offset by -100 on the y axis.
        popup.showAtLocation(parent, Gravity.CENTER, 0, -100);

    }

}
