/*
 * Edits one parameter set, received as a GetParamId5 bean, and posts it back over MQTT. ARouter
 * injection fills pageType, title and paramBean, and onCreateView then builds the name arrays, the
 * tab bar of device names and the list of four mode rows. The selected tab index picks one string
 * row from the bean's H_Set device list. Slots 0–3 of that row feed the adapter rows, slots 4–12
 * feed the labelled text views, and the pickers write edits back into that row. The title's right
 * button posts the bean, and either a five-second timer or a modifyParamTopic reply then calls
 * dismiss.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;
import com.dorbevia.device.view.title.TableBar;

import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import app.bar.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/JWHsetActivity")
public class JWHsetActivity extends BaseQmttEventActivity {

    /**
     * Only the value 5 makes confirmSend serialise the bean and makes a tab change redraw the
     * screen; the default 0 stays if the intent carries no pageType extra.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";

    @BindView(R2.id.table_bar)
    public TableBar tableBar;

    @BindView(R2.id.rv)
    public RecyclerView recyclerView;

    public ParamAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Labels for the four adapter rows; row p shows slot p of the selected value row.
     */
    public String[] modeNames;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_jw_h;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Builds the theme-coloured title bar with no back icon, whose right-hand text button calls
     * confirmSend. It reads title, so it must run after ARouter injection.
     */
    public final void initTitle() {
        TitleBar.TitleBarBuilder titleBar = new TitleBar.TitleBarBuilder(this);
        titleBar.setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmSend();
                    }
                })
                .setTitle(title).createPresenter();
    }

    /**
     * Starts the five-second timeout before posting, so dismiss is still called if no reply
     * arrives. Only pageType 5 stamps the bean with msgType modifyParamTopic and serialises it;
     * for any other pageType the posted payload stays the empty string. The message goes through
     * MqttEventDispatcher to the topic from TopicPaths16.basePath().
     */
    public final void confirmSend() {
        timeoutTimer.start();
        showControl();
        String json = "";
        switch (pageType) {
            case 5:
                paramBean.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramBean);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler, which are declared with R2 ids.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancels the timeout so that onFinish cannot call dismiss after the activity is
        // destroyed.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // The name arrays are built before the refresh calls below, because bindCurrentValues
        // indexes into them.
        modeNames = new String[]{
                getString(R.string.dgzxswdwjz),
                getString(R.string.ggzxswdwjz),
                getString(R.string.dgzdy),
                getString(R.string.ggzdy)
        };

        // Eighteen type labels. Slots 4, 6, 9 and 11 hold an index into this array, and units uses
        // the same indexes.
        typeNames = new String[]{
                getString(R.string.m4_wsy),
                getString(R.string.clwd),
                getString(R.string.jrwd),
                getString(R.string.jwwd),
                getString(R.string.jrxqbfb),
                getString(R.string.jwxqbfb),
                getString(R.string.clxdsd),
                getString(R.string.cljdsd),
                getString(R.string.clsdqsz),
                getString(R.string.fs),
                getString(R.string.gzqd),
                getString(R.string.gzlj_),
                getString(R.string.swwd),
                getString(R.string.swsd),
                getString(R.string.swjdsd),
                getString(R.string.jy),
                getString(R.string.cscx),
                getString(R.string.mwzt)
        };
        // Three labels, indexed by slots 5 and 10.
        groupNames = new String[]{
                getString(R.string.dy),
                getString(R.string.xy),
                getString(R.string.dy_)
        };
        // Four labels, indexed by slot 8.
        statusNames = new String[]{
                getString(R.string.h),
                getString(R.string.yu),
                getString(R.string.yh),
                getString(R.string.h_sb)
        };
        //注册绑定
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        // The injection above must come first: initTitle reads title, and initTableBar and
        // refreshView dereference paramBean.
        initTitle();
        initTableBar();
        refreshView();
        // initModeList must run before the adapter is built, because ParamAdapter receives the
        // modeList reference when it is constructed.
        initModeList();

        layoutManager = new LinearLayoutManager(this);
        // The adapter is created after initTableBar registers its listener; that listener reads
        // the adapter field only when a tab is clicked.
        adapter = new ParamAdapter(this, modeList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void refreshView() {
        bindCurrentValues();//参数
    }

    /**
     * Starts empty and is then replaced by a fixed-size list view of modeNames; Arrays.asList
     * supports set but not add or remove.
     */
    public List<String> modeList = new ArrayList<>();

    public final void initModeList() {
        modeList = Arrays.asList(modeNames);
    }

    /**
     * Supplies both the device names for the tabs and the value rows being edited, and is
     * serialised by confirmSend.
     */
    @Autowired(name = "getParamId5")
    public GetParamId5 paramBean;
    public String[] typeNames;
    public String[] groupNames;
    public String[] statusNames;

    /**
     * Each label shows one slot of currentValues: T1 slot 4, C1 slot 5, O1 slot 6, V1 slot 7, CC
     * slot 8, T2 slot 9, C2 slot 10, O2 slot 11 and V2 slot 12.
     */
    @BindView(R2.id.tv_T1)
    public TextView tvT1;
    @BindView(R2.id.tv_C1)
    public TextView tvC1;
    @BindView(R2.id.tv_O1)
    public TextView tvO1;
    @BindView(R2.id.tv_V1)
    public TextView tvV1;
    @BindView(R2.id.tv_CC)
    public TextView tvCC;
    @BindView(R2.id.tv_T2)
    public TextView tvT2;
    @BindView(R2.id.tv_C2)
    public TextView tvC2;
    @BindView(R2.id.tv_O2)
    public TextView tvO2;
    @BindView(R2.id.tv_V2)
    public TextView tvV2;

    /**
     * The row list fetched from paramBean for the selected tab; the pickers in onViewClicked write
     * into it with set.
     */
    public List<String> currentValues;

    /**
     * The row needs at least 13 entries. Index slots are parsed as integers and used to look up
     * names, so slot 4 holding "2" shows typeNames[2]; a non-numeric or out-of-range slot throws.
     * Slots 7 and 12 are shown as raw text.
     */
    public final void bindCurrentValues() {
        //TableBar -> selectedIndex  -> valuesList
        currentValues = paramBean.getParam().getH_Set().getDEV().get(selectedIndex);
        tvT1.setText(typeNames[Integer.parseInt(currentValues.get(4))]);
        tvC1.setText(groupNames[Integer.parseInt(currentValues.get(5))]);
        tvO1.setText(typeNames[Integer.parseInt(currentValues.get(6))]);
        tvV1.setText(currentValues.get(7));
        tvCC.setText(statusNames[Integer.parseInt(currentValues.get(8))]);
        tvT2.setText(typeNames[Integer.parseInt(currentValues.get(9))]);
        tvC2.setText(groupNames[Integer.parseInt(currentValues.get(10))]);
        tvO2.setText(typeNames[Integer.parseInt(currentValues.get(11))]);
        tvV2.setText(currentValues.get(12));
    }

    public List<String> deviceNames = new ArrayList<>();

    /**
     * Tab labels come from the Set device list, but the tab position then indexes the H_Set device
     * list. The two lists must therefore match by position, and H_Set needs at least as many rows
     * as there are tabs.
     */
    public final void initTableBar() {
        List<GetParamId5.ParamBean.SetBean.DEVBeanX> devList = paramBean.getParam().getSet().getDEV();
        for (GetParamId5.ParamBean.SetBean.DEVBeanX dev : devList) {
            deviceNames.add(dev.getN());
        }
        tableBar.setData(deviceNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // The new index is stored for every pageType, but the labels and adapter rows are
                // redrawn only for pageType 5.
                selectedIndex = position;
                if (pageType == 5) {
                    refreshView();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Receives results posted on the ServiceToActivity tag; only code 305 is handled, and its data
     * is cast to QmttBean. A missing MsgType key or malformed JSON raises a JSONException, which
     * is only printed.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        if (result.getCode() == 305) {
            String json = ((QmttBean) result.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                // statusTopic messages return before the Timber call, so they are never logged.
                if (msgType.equals("statusTopic")) {
                    return;
                }
                Timber.e(json);
                // A modifyParamTopic reply cancels the timeout before calling dismiss, so onFinish
                // cannot call dismiss a second time. A result toast is then built from the reply.
                if (msgType.equals("modifyParamTopic")) {
                    timeoutTimer.cancel();
                    dismiss();
                    showResultToast(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Five-second timer whose one-second ticks do nothing. It is started by confirmSend and
     * cancelled on a reply or in onDestroy; if it runs out, it calls dismiss.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Each row opens a picker preselected at the index of the label's current text, and indexOf
     * gives -1 if that text is not in the array. A choice writes its position as a decimal string
     * into the matching slot, so the third entry writes "2". Ids are compared with if/else on R
     * ids because library-module R fields are not compile-time constants.
     */
    @OnClick({
            R2.id.lin_T1, R2.id.lin_C1, R2.id.lin_O1, R2.id.lin_V1,
            R2.id.lin_CC, R2.id.lin_T2, R2.id.lin_C2, R2.id.lin_O2, R2.id.lin_V2
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_T1) {
            int checkPosition = Arrays.asList(typeNames).indexOf(tvT1.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(typeNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            tvT1.setText(typeNames[position]);
                            currentValues.set(4, position + "");
                        }
                    })
                    .showSelected(checkPosition);
        } else if (id == R.id.lin_C1) {
            int checkPosition = Arrays.asList(groupNames).indexOf(tvC1.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(groupNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            tvC1.setText(groupNames[position]);
                            currentValues.set(5, position + "");
                        }
                    })
                    .showSelected(checkPosition);
        } else if (id == R.id.lin_O1) {
            int checkPosition = Arrays.asList(typeNames).indexOf(tvO1.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(typeNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            tvO1.setText(typeNames[position]);
                            currentValues.set(6, position + "");
                        }
                    })
                    .showSelected(checkPosition);
        } else if (id == R.id.lin_V1) {
            // The unit comes from units, indexed by the type in slot 4, so slot 4 holding "1"
            // gives °C. The confirmed text goes both to the label and to slot 7.
            InputPopup.create(this, getString(R.string.jwsbjzqd), units[Integer.parseInt(currentValues.get(4))])
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String text, String value) {
                            tvV1.setText(text);
                            currentValues.set(7, text);
                        }
                    }).show(tvV1, tvV1.getText().toString());
        } else if (id == R.id.lin_CC) {
            int checkPosition = Arrays.asList(statusNames).indexOf(tvCC.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(statusNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            tvCC.setText(statusNames[position]);
                            currentValues.set(8, position + "");
                        }
                    })
                    .showSelected(checkPosition);
        } else if (id == R.id.lin_T2) {
            int checkPosition = Arrays.asList(typeNames).indexOf(tvT2.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(typeNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            tvT2.setText(typeNames[position]);
                            currentValues.set(9, position + "");
                        }
                    })
                    .showSelected(checkPosition);
        } else if (id == R.id.lin_C2) {
            int checkPosition = Arrays.asList(groupNames).indexOf(tvC2.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(groupNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            tvC2.setText(groupNames[position]);
                            currentValues.set(10, position + "");
                        }
                    })
                    .showSelected(checkPosition);
        } else if (id == R.id.lin_O2) {
            int checkPosition = Arrays.asList(typeNames).indexOf(tvO2.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(typeNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            tvO2.setText(typeNames[position]);
                            currentValues.set(11, position + "");
                        }
                    })
                    .showSelected(checkPosition);
        } else if (id == R.id.lin_V2) {
            // Takes the unit from the type in slot 9, the type of the second group.
            InputPopup.create(this, getString(R.string.jwsbjzqd), units[Integer.parseInt(currentValues.get(9))])
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String text, String value) {
                            tvV2.setText(text);
                            currentValues.set(12, text);
                        }
                    }).show(tvV2, tvV2.getText().toString());
        }
    }


    /**
     * Eighteen entries, one for each typeNames index; an empty string means that type has no unit.
     */
    public String[] units = {"", "°C", "°C", "°C", "%", "%", "%", "%", "g/m³", "m/s", "klux", "klux.h", "°C", "%", "g/m³", "", "", ""};
    /**
     * Changed only by the tab bar listener; bindCurrentValues and the adapter both read it to
     * choose the row.
     */
    public int selectedIndex = 0;//默认选择第1路

    /**
     * Shows the four modeList labels, each with the value in the same slot of the selected row.
     * Rows 0 and 1 get a °C suffix and rows 2 and 3 get klux. Each of these rows gets its own
     * click listener class, which captures the holder, row list and value at bind time. A position
     * above 3 would get neither a value nor a listener.
     */
    public class ParamAdapter extends BaseAdapter<String> {

        // outer activity, used by the item click listeners
        public final JWHsetActivity activity = JWHsetActivity.this;

        public ParamAdapter(Context activity, List<String> list) {
            super(activity, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            LinearLayout parent = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, list.get(position));
            // Re-read on every bind, so notifyDataSetChanged after a tab switch picks up the new
            // row.
            List<String> values = paramBean.getParam().getH_Set().getDEV().get(selectedIndex);
            String current = values.get(position);
            switch (position) {
                case 0:
                    holder.setText(R.id.tv2, current + "°C");
                    parent.setOnClickListener(new TempItem0ClickListener(this, list, position, holder, values, parent, current));
                    break;
                case 1:
                    holder.setText(R.id.tv2, current + "°C");
                    parent.setOnClickListener(new TempItem1ClickListener(this, list, position, holder, values, parent, current));
                    break;
                case 2:
                    holder.setText(R.id.tv2, current + "klux");
                    parent.setOnClickListener(new LuxItem2ClickListener(this, list, position, holder, values, parent, current));
                    break;
                case 3:
                    holder.setText(R.id.tv2, current + "klux");
                    parent.setOnClickListener(new LuxItem3ClickListener(this, list, position, holder, values, parent, current));
                    break;
            }
        }
    }
}
