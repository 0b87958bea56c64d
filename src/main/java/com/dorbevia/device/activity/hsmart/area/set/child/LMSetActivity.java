/*
 * Edits one GetParamId6 parameter object and posts it back through MqttEventDispatcher. The object
 * arrives as a JSON route extra. Two RecyclerViews bind their rows directly to string lists inside
 * it: recyclerView2 edits the Public and SUN lists (or LINE), and recyclerView edits the HEAT
 * list, in each case for the DEV entry chosen in tableBar. Every popup and picker callback writes
 * into those lists in place, so nothing leaves the screen until the header's right button calls
 * doSubmit, which serializes the whole object. A message whose MsgType is modifyParamTopic, or the
 * five-second timer, ends the wait that doSubmit starts.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId6;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId6.ParamBean.ConfigBean.DEVBean;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId6.ParamBean.SetBean.DEVBeanX;
import com.dorbevia.device.pop.zygg.ChoseImageListPop;
import com.dorbevia.device.view.title.TableBar;

import app.bar.TableBar2;
import app.util2.DateUtils;

import event2.ApiResult;

import com.alibaba.android.arouter.launcher.ARouter;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Registered with ARouter under this path. Callers pass getParamId6 as serialized JSON, plus
 * pageType and title; the injector reads all three when onCreateView calls ARouter's inject.
 */
@Route(path = "/device/LMSetActivity")
public class LMSetActivity extends BaseQmttEventActivity {

    /**
     * Holds the HEAT rows through heatItemAdapter. showList makes it visible for any header index
     * other than 0.
     */
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Holds the option rows (strings7 or strings9) through setOptionAdapter. It is visible when
     * the header index is 0.
     */
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    /**
     * Device tabs, one per config DEV name, filled in initTitles. A tab click moves tableIndex and
     * rebinds both lists.
     */
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    /**
     * Parsed from the JSON extra by the injector. Every adapter row reads and writes lists inside
     * this object, and doSubmit sends it back whole, so it must be non-null before initTitles and
     * initHeat run.
     */
    @Autowired(name = "getParamId6")
    public GetParamId6 paramId6;

    /**
     * Only the value 6 makes the adapters bind values and makes doSubmit build a payload; for any
     * other value the rows show labels only.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;

    @Autowired(name = "title")
    public String pageTitle = "";

    /**
     * Row labels for the HEAT list. initHeat replaces this field with a fixed-size view of
     * strings6 before heatItemAdapter is built, and the adapter keeps whichever list object it was
     * given.
     */
    public List<String> strDefine6 = new ArrayList<>();
    /**
     * Labels of the option list, shared by reference with setOptionAdapter. For that reason
     * initOptionList2 clears and refills it in place instead of assigning a new list.
     */
    public List<String> tab2ItemList = new ArrayList<>();
    /**
     * Tab labels, one per config DEV entry, appended once in initTitles.
     */
    public List<String> tab1ItemList = new ArrayList<>();

    public LinearLayoutManager layoutManager;
    public LinearLayoutManager layoutManager2;

    public SetOptionAdapter setOptionAdapter;
    public HeatItemAdapter heatItemAdapter;


    /**
     * Header tab index set in showPop: 0 shows the option list, and any other index shows the HEAT
     * list.
     */
    public int pageIndex = 0;
    // icons selectable in the first two rows of the HEAT list
    public Integer[] popArr = new Integer[]{R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};

    /**
     * Index of the chosen device tab. Both adapters and several click handlers use it on the set
     * DEV list, while the tabs themselves come from the config DEV list, so the set list needs at
     * least as many entries as the config list.
     */
    public int tableIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_lm;
    }

    /**
     * Builds the themed header with the two strings5 titles and no back icon. The right text
     * submits, and a title tap switches between the two lists. strings5 must already be filled,
     * which onCreateView does before calling this.
     */
    public final void showPop() {
        new TableBar2.TableBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This is the only submit path; edits made in either list are already
                        // stored inside paramId6 by then.
                        doSubmit();
                    }
                })
                .setTitles(strings5)
                .setTitleSelectListener(new TableBar2.TitleSelectListener() {
                    @Override
                    public void onTitleSelected(int index) {
                        // Stored before showList so that the visibility switch reads the new
                        // index.
                        pageIndex = index;
                        showList();
                    }
                })
                .createPresenter();
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; onCreateView sets adapters on recyclerView and recyclerView2
        // and fills tableBar, so these views must be bound by then.
        ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        // Cancels a pending countdown so that its onFinish cannot call dismiss() after the
        // activity is being destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Timeout for a submit. It is started in doSubmit and runs for 5000 ms with 1000 ms ticks that
     * do nothing. If no modifyParamTopic message cancels it first, onFinish calls dismiss() on its
     * own.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Receives EventBus events posted with the tag ServiceToActivity. Only code 305 is handled;
     * its data is cast to QmttBean and its JSON must carry a MsgType field.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() == 305) {
            String payload = ((QmttBean) event.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(payload);
                // getString throws JSONException when MsgType is missing or the payload is not a
                // JSON object. The catch below only prints the stack trace, so such messages are
                // dropped.
                String msgType = jsonObject.getString("MsgType");

                // Messages of type statusTopic are left out of the log; every other type is logged
                // in full at error level.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(payload);
                }

                // Ends the wait started by doSubmit. The timer is cancelled first so that its
                // onFinish cannot call dismiss() a second time, then showResultToast reports from
                // the same JSON object.
                if (msgType.equals("modifyParamTopic")) {
                    countDownTimer.cancel();
                    dismiss();
                    showResultToast(jsonObject);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Label arrays filled in onCreateView. strings4 holds 3 choices for SUN index 2, strings5 the
     * 2 header titles, strings6 the 12 HEAT row labels, strings7 the 20 option rows for control
     * type 0, strings8 the 2 control types, strings9 the 5 rows for other control types, and
     * strings11 the 5 choices for SUN index 1.
     */
    public String[] strings4, strings5, strings6, strings7, strings8, strings9, strings11;

    @Override
    public void onCreateView() {
        strings4 = new String[]{getString(R.string.gz), getString(R.string.wd__), getString(R.string.gzhwd)};

        strings5 = new String[]{getString(R.string.zyang), getString(R.string.bw)};
        // Twelve labels, one per HEAT row position 0 to 11; HeatItemAdapter switches on these same
        // positions.
        strings6 = new String[]{getString(R.string.yjqdsj), getString(R.string.yjjssj), getString(R.string.swwddycwd),
                getString(R.string.yjlmzdwz), getString(R.string.yjcshjwwz), getString(R.string.yjqdsjwtz),
                getString(R.string.yjjssjwtz), getString(R.string.yjjslmslbz1), getString(R.string.yjjslmslbz2),
                getString(R.string.yjjslmslbz3), getString(R.string.yjjslmslzcddsj), getString(R.string.yjjslmslzdddsj)};

        // Twenty labels, matching SetOptionAdapter positions 0 to 19 in the control type 0 branch.
        strings7 = new String[]{getString(R.string.kzlx), getString(R.string.zyjb), getString(R.string.qdtj),
                getString(R.string.wzyxqdgzqd), getString(R.string.wzyxqdwd),
                getString(R.string.zyjb1xqdgzqd), getString(R.string.zyjb1xqdwd), getString(R.string.zyjb1wz),
                getString(R.string.zyjb2xqdgzqd), getString(R.string.zyjb2xqdwd), getString(R.string.zyjb2wz),
                getString(R.string.zyjb3xqdgzqd), getString(R.string.zyjb3xqdwd), getString(R.string.zyjb3wz),
                getString(R.string.zyjb4xqdgzqd), getString(R.string.zyjb4xqdwd), getString(R.string.zyjb4wz),
                getString(R.string.zyjb5xqdgzqd), getString(R.string.zyjb5xqdwd), getString(R.string.zyjb5wz),
        };
        strings8 = new String[]{getString(R.string.tdkz), getString(R.string.xxkz)};
        // Five labels, matching positions 0 to 4 in the branch used when the control type is not
        // 0.
        strings9 = new String[]{getString(R.string.kzlx), getString(R.string.zyzkyxj), getString(R.string.zyqwgz),
                getString(R.string.zykzyxwc), getString(R.string.zykzys)
        };
        strings11 = new String[]{ getString(R.string.j1),getString(R.string.j2),getString(R.string.j3),getString(R.string.j4), getString(R.string.j5)
        };

        // Fills paramId6, pageType and pageTitle from the intent. It has to come before
        // initTitles, initHeat and the adapters, all of which read paramId6 or pageType.
        ARouter.getInstance().inject(this);

        // showPop and showList only touch the header and the two lists' visibility, so they can
        // run before the adapters exist.
        showPop();
        showList();
        // initTitles only fills the tabs and registers a listener; that listener uses the adapters
        // on a later click, after they have been built below.
        initTitles();
        // Must run before the adapters are constructed below. It swaps strDefine6 for the strings6
        // list and fills tab2ItemList, and each adapter keeps whichever list object the field
        // holds at construction.
        initHeat();

        layoutManager = new LinearLayoutManager(this);
        // Gets the current strDefine6 object, so assigning a new list to the field later would not
        // reach this adapter.
        heatItemAdapter = new HeatItemAdapter(this, strDefine6);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(heatItemAdapter);

        layoutManager2 = new LinearLayoutManager(this);
        // tab2ItemList is passed by reference, so the clear and refill in initOptionList2 become
        // visible after notifyDataSetChanged.
        setOptionAdapter = new SetOptionAdapter(this, tab2ItemList);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setAdapter(setOptionAdapter);

    }


    /**
     * Starts the five-second timer and shows the waiting state with showControl. It then
     * serializes paramId6 with MsgType set to modifyParamTopic and posts the result to
     * TopicPaths16.basePath(). Only pageType 6 builds a payload.
     */
    public final void doSubmit() {
        countDownTimer.start();
        showControl();

        String json = "";

        switch (pageType) {
            case 6:
                // onEventBusMessage treats an incoming message of this MsgType as the end of the
                // wait.
                paramId6.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramId6);
                break;
        }


        // Posted after the timer has started, so even an immediate answer finds a running timer to
        // cancel.
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);


    }


    /**
     * Binds the twelve strDefine6 labels to the HEAT list of the set DEV entry at tableIndex. Each
     * row shows one HEAT value and opens a picker that writes back to the same index. Row position
     * p therefore maps to a fixed HEAT index, not to p itself: rows 0 and 1 use two entries each,
     * rows 2 to 9 use p + 3, and rows 10 and 11 use 13 and 14.
     */
    public class HeatItemAdapter extends BaseAdapter<String> {
        public HeatItemAdapter(Context activity, List<String> mDatas) {
            super(activity, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }


        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {

            LinearLayout linParent = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, list.get(position));
            // Hidden on every bind because only rows 0 and 1 show the icon; a reused holder would
            // otherwise keep an icon from one of those rows.
            holder.getView(R.id.iv_s).setVisibility(View.GONE);

            // For any other page type only the label is set, and the row gets no click handler.
            if (pageType == 6) {
                // Read at bind time. A tab click calls notifyDataSetChanged, so the rows rebind
                // against the newly chosen entry.
                int devIndex = tableIndex;
                DEVBeanX devBeanX = paramId6.getParam().getSet().getDEV().get(devIndex);
                // HEAT needs at least 15 entries because rows reach index 14. The listeners below
                // hold this same list, so their edits land directly inside paramId6.
                List<String> HEAT = devBeanX.getHEAT();
                switch (position) {
                    case 0:
                        ImageView ivS1 = holder.getView(R.id.iv_s);
                        ivS1.setVisibility(View.VISIBLE);
                        // HEAT index 1 is used as an index into popArr, so it must parse to 0, 1
                        // or 2. For example, "2" shows the third icon; any other number throws
                        // ArrayIndexOutOfBoundsException.
                        ivS1.setImageResource(popArr[Integer.parseInt(HEAT.get(1))]);
                        // The icon and the row have separate click handlers: tapping the icon
                        // picks an icon, and tapping the rest of the row picks a time.
                        ivS1.setOnClickListener(new HeatFirstImageClickListener(this, ivS1,HEAT));
                        holder.setText(R.id.tv3, HEAT.get(2));
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // HEAT index 2 holds the time as HH:mm text. That text seeds the
                                // picker, and the picked text replaces it unchanged.
                                Date date = DateUtils.parseDate(HEAT.get(2), "HH:mm");
                                TimePickerWithDate.create(LMSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                            @Override
                                            public void onSelected(String time) {
                                                holder.setText(R.id.tv3, time);
                                                HEAT.set(2, time);
                                            }
                                        }).showWithDate(date);
                            }
                        });
                        break;
                    case 1:
                        ImageView ivS2 = holder.getView(R.id.iv_s);
                        ivS2.setVisibility(View.VISIBLE);
                        // Same pattern as row 0, with the icon index at HEAT index 3 and the HH:mm
                        // time at HEAT index 4.
                        ivS2.setImageResource(popArr[Integer.parseInt(HEAT.get(3))]);
                        ivS2.setOnClickListener(new HeatSecondImageClickListener(this, ivS2,HEAT));
                        holder.setText(R.id.tv3, HEAT.get(4));
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Date date = DateUtils.parseDate(HEAT.get(4), "HH:mm");
                                TimePickerWithDate.create(LMSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                            @Override
                                            public void onSelected(String time) {
                                                holder.setText(R.id.tv3, time);
                                                HEAT.set(4, time);
                                            }
                                        }).showWithDate(date);
                            }
                        });

                        break;
                    case 2:
                        // Row 2 shows HEAT index 5 with a °C suffix; rows 2 to 9 all follow this p
                        // + 3 mapping.
                        holder.setText(R.id.tv3, HEAT.get(5) + "°C");
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The popup is titled with the row's label and seeded with the
                                // bare value. On confirm the row shows the value with its unit,
                                // while HEAT keeps only the bare value, so the unit is never sent.
                                InputPopup.create(LMSetActivity.this, list.get(position), "°C")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String value, String valueWithUnit) {
                                                holder.setText(R.id.tv3, valueWithUnit);
                                                HEAT.set(5, value);
                                            }
                                        }).show(linParent, HEAT.get(5));
                            }
                        });
                        break;
                    case 3:
                        // Row 3 shows HEAT index 6 as a percentage and stores the bare number on
                        // confirm.
                        holder.setText(R.id.tv3, HEAT.get(6) + "%");
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                InputPopup.create(LMSetActivity.this, list.get(position), "%")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String value, String valueWithUnit) {
                                                holder.setText(R.id.tv3, valueWithUnit);
                                                HEAT.set(6, value);
                                            }
                                        }).show(linParent, HEAT.get(6));
                            }
                        });

                        break;
                    case 4:
                        // Row 4 shows HEAT index 7 as a percentage, edited the same way.
                        holder.setText(R.id.tv3, HEAT.get(7) + "%");
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                InputPopup.create(LMSetActivity.this, list.get(position), "%")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String value, String valueWithUnit) {
                                                holder.setText(R.id.tv3, valueWithUnit);
                                                HEAT.set(7, value);
                                            }
                                        }).show(linParent, HEAT.get(7));
                            }
                        });

                        break;
                    case 5:
                        // Row 5 shows HEAT index 8 in °C.
                        holder.setText(R.id.tv3, HEAT.get(8) + "°C");
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                InputPopup.create(LMSetActivity.this, list.get(position), "°C")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String value, String valueWithUnit) {
                                                holder.setText(R.id.tv3, valueWithUnit);
                                                HEAT.set(8, value);
                                            }
                                        }).show(linParent, HEAT.get(8));
                            }
                        });

                        break;
                    case 6:
                        // Row 6 shows HEAT index 9 in °C.
                        holder.setText(R.id.tv3, HEAT.get(9) + "°C");
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                InputPopup.create(LMSetActivity.this, list.get(position), "°C")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String value, String valueWithUnit) {
                                                holder.setText(R.id.tv3, valueWithUnit);
                                                HEAT.set(9, value);
                                            }
                                        }).show(linParent, HEAT.get(9));
                            }
                        });

                        break;
                    case 7:
                        // Row 7 shows HEAT index 10 as a percentage.
                        holder.setText(R.id.tv3, HEAT.get(10) + "%");
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                InputPopup.create(LMSetActivity.this, list.get(position), "%")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String value, String valueWithUnit) {
                                                holder.setText(R.id.tv3, valueWithUnit);
                                                HEAT.set(10, value);
                                            }
                                        }).show(linParent, HEAT.get(10));
                            }
                        });

                        break;
                    case 8:
                        // Row 8 shows HEAT index 11 as a percentage.
                        holder.setText(R.id.tv3, HEAT.get(11) + "%");
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                InputPopup.create(LMSetActivity.this, list.get(position), "%")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String value, String valueWithUnit) {
                                                holder.setText(R.id.tv3, valueWithUnit);
                                                HEAT.set(11, value);
                                            }
                                        }).show(linParent, HEAT.get(11));
                            }
                        });

                        break;
                    case 9:
                        // Row 9 shows HEAT index 12 as a percentage; it is the last row of the p +
                        // 3 run.
                        holder.setText(R.id.tv3, HEAT.get(12) + "%");
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                InputPopup.create(LMSetActivity.this, list.get(position), "%")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String value, String valueWithUnit) {
                                                holder.setText(R.id.tv3, valueWithUnit);
                                                HEAT.set(12, value);
                                            }
                                        }).show(linParent, HEAT.get(12));
                            }
                        });

                        break;
                    case 10:
                        // HEAT index 13 holds a whole number that is multiplied by 60 before
                        // formatClockInt; for example, "90" is passed as 5400. Integer.parseInt
                        // throws if the entry is not a plain integer.
                        holder.setText(R.id.tv3, DateUtils.formatClockInt(Integer.parseInt(HEAT.get(13)) * 60));


                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The picker is seeded from the same formatted text, parsed back
                                // with the HH:mm pattern.
                                String timeStr = DateUtils.formatClockInt(Integer.parseInt(HEAT.get(13)) * 60);
                                Date date = DateUtils.parseDate(timeStr, "HH:mm");
                                TimePickerWithDate.create(LMSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                            @Override
                                            public void onSelected(String time) {
                                                // The picked text is converted with parseHmToMinutes
                                                // and stored as a number, not as the picked text, so
                                                // HEAT index 13 keeps the numeric form that the bind
                                                // above parses.
                                                int minute = DateUtils.parseHmToMinutes(time);
                                                HEAT.set(13, minute + "");
                                                holder.setText(R.id.tv3, time);
                                            }
                                        }).showWithDate(date);


                            }
                        });


                        break;
                    case 11:
                        // Row 11 uses the same scheme on HEAT index 14.
                        holder.setText(R.id.tv3, DateUtils.formatClockInt(Integer.parseInt(HEAT.get(14)) * 60));

                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                String timeStr = DateUtils.formatClockInt(Integer.parseInt(HEAT.get(14)) * 60);
                                Date date = DateUtils.parseDate(timeStr, "HH:mm");
                                TimePickerWithDate.create(LMSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                            @Override
                                            public void onSelected(String time) {
                                                // Here the label is set before the value, the
                                                // reverse of row 10; the stored result is the same.
                                                holder.setText(R.id.tv3, time);
                                                int minute = DateUtils.parseHmToMinutes(time);
                                                HEAT.set(14, minute + "");
                                            }
                                        }).showWithDate(date);
                            }
                        });

                        break;


                }
            }

        }

    }


    /**
     * Binds the option rows. When Public index 0 is 0, or the Public list is absent, the rows are
     * the twenty strings7 labels over the SUN list and are shown or hidden by StageCount and
     * ExteriaOrUser. Otherwise they are the five strings9 labels over the Public list and the
     * entry's LINE list. initOptionList2 keeps tab2ItemList matched to this choice.
     */
    public class SetOptionAdapter extends BaseAdapter<String> {
        public SetOptionAdapter(Context activity, List<String> mDatas) {
            super(activity, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }


        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            // Keeps holders out of the recycle pool, so the visibility and click handlers set here
            // stay with the holder that received them.
            holder.setIsRecyclable(false);
            holder.setText(R.id.tv1, list.get(position));
            LinearLayout linParent = holder.getView(R.id.lin_parent);


            //控制类型

            List<String> PUBLIC = paramId6.getParam().getSet().getPublic() == null ? null : paramId6.getParam().getSet().getPublic();

                    // A null Public list counts as control type 0, so the else branch below only
                    // runs with a non-null list and can use PUBLIC without a check. Public index 0
                    // must parse as an integer.
                    int controlType = Integer.parseInt(PUBLIC == null ? "0" : PUBLIC.get(0));

            Timber.e("控制类型:" + controlType);

            if (controlType == 0) {
                // Other page types set only the label here.
                if (pageType == 6) {
                    DEVBeanX devBeanX = paramId6.getParam().getSet().getDEV().get(tableIndex);
                    // SUN index 1 is the StageCount (1 to 5 when set through CountPickCallback),
                    // and index 2 is ExteriaOrUser, an index into strings4. Both must parse as
                    // integers or the bind throws NumberFormatException.
                    List<String> SUN = devBeanX.getSUN();

                    int StageCount = Integer.parseInt(SUN.get(1));
                    int ExteriaOrUser = Integer.parseInt(SUN.get(2));


                    // Rows with the lightUnit suffix show when ExteriaOrUser is not 1, and rows with
                    // °C show when it is 1 or more. So 0 shows only the first kind, 1 only the
                    // second, and 2 both. Rows 3 to 7 need StageCount 1, rows 8 to 10 need 2, 11
                    // to 13 need 3, 14 to 16 need 4 and 17 to 19 need 5. Example: StageCount 2
                    // with ExteriaOrUser 1 leaves rows 0, 1, 2, 4, 6, 7, 9 and 10 visible.
                    switch (position) {
                        // Row 0 is hidden when Public is absent. Otherwise it shows strings8 at
                        // Public index 0, which must therefore be 0 or 1.
                        case 0:
                            if (PUBLIC == null) {
                                linParent.setVisibility(View.GONE);
                                break;
                            }
                            linParent.setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv3, strings8[Integer.parseInt(PUBLIC.get(0))]);
                            // Picking a new type rebuilds tab2ItemList, which can switch this list
                            // to the five strings9 rows.
                            linParent.setOnClickListener(new ControlTypePickListener(this, PUBLIC, holder));
                            break;
                        // Row 1 stays visible whatever the stage count, since CountPickListener on
                        // this row is how the count changes.
                        case 1:
                            linParent.setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv3, SUN.get(1) + getString(R.string.j));
                            linParent.setOnClickListener(new CountPickListener(this, SUN, holder));
                            break;
                        case 2:
                            // Row 2 holds ExteriaOrUser, the value that decides, together with
                            // StageCount, which of rows 3 to 19 show.
                            if (StageCount >= 1) {
                                linParent.setVisibility(View.VISIBLE);
                            } else {
                                linParent.setVisibility(View.GONE);
                            }
                            holder.setText(R.id.tv3, strings4[Integer.parseInt(SUN.get(2))]);
                            // OptionPickListener redraws the whole list after a pick, because the
                            // new value changes the visibility of later rows.
                            linParent.setOnClickListener(new OptionPickListener(this, SUN, holder));
                            break;

                        // Rows 3 to 7 belong to stage one, with two lightUnit and °C pairs and one
                        // percentage. Each later stage has one lightUnit row, one °C row and one
                        // percentage row. Every row maps position p straight to SUN index p.
                        case 3:
                            if (StageCount >= 1 && ExteriaOrUser != 1) {
                                linParent.setVisibility(View.VISIBLE);
                            } else {
                                linParent.setVisibility(View.GONE);
                            }
                            holder.setText(R.id.tv3, SUN.get(3) + MyApplication.lightUnit);
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Same popup pattern as the HEAT rows: the bare value is
                                    // stored in SUN, and the value with its unit is shown.
                                    InputPopup.create(LMSetActivity.this, list.get(position), MyApplication.lightUnit)
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String valueWithUnit) {
                                                    holder.setText(R.id.tv3, valueWithUnit);
                                                    SUN.set(3, value);
                                                }
                                            }).show(linParent, SUN.get(3));
                                }
                            });
                            break;
                        case 4:
                            // Row 4 is stage one's first °C value at SUN index 4.
                            if (StageCount >= 1 && ExteriaOrUser >= 1) {
                                linParent.setVisibility(View.VISIBLE);
                            } else {
                                linParent.setVisibility(View.GONE);
                            }
                            holder.setText(R.id.tv3, SUN.get(4) + "°C");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(LMSetActivity.this, list.get(position), "°C")
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String valueWithUnit) {
                                                    holder.setText(R.id.tv3, valueWithUnit);
                                                    SUN.set(4, value);
                                                }
                                            }).show(linParent, SUN.get(4));
                                }
                            });
                            break;


                        case 5:
                            // Row 5 is stage one's second lightUnit value at SUN index 5.
                            if (StageCount >= 1 && ExteriaOrUser != 1) {
                                linParent.setVisibility(View.VISIBLE);
                            } else {
                                linParent.setVisibility(View.GONE);
                            }
                            holder.setText(R.id.tv3, SUN.get(5) + MyApplication.lightUnit);
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(LMSetActivity.this, list.get(position), MyApplication.lightUnit)
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String valueWithUnit) {
                                                    holder.setText(R.id.tv3, valueWithUnit);
                                                    SUN.set(5, value);
                                                }
                                            }).show(linParent, SUN.get(5));
                                }
                            });
                            break;
                        case 6:
                            // Row 6 is stage one's second °C value at SUN index 6.
                            if (StageCount >= 1 && ExteriaOrUser >= 1) {
                                linParent.setVisibility(View.VISIBLE);
                            } else {
                                linParent.setVisibility(View.GONE);
                            }
                            holder.setText(R.id.tv3, SUN.get(6) + "°C");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(LMSetActivity.this, list.get(position), "°C")
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String valueWithUnit) {
                                                    holder.setText(R.id.tv3, valueWithUnit);
                                                    SUN.set(6, value);
                                                }
                                            }).show(linParent, SUN.get(6));
                                }
                            });
                            break;


                        case 7:
                            // Row 7 depends only on StageCount, so it shows for every
                            // ExteriaOrUser value once a stage exists.
                            if (StageCount >= 1) {
                                linParent.setVisibility(View.VISIBLE);
                            } else {
                                linParent.setVisibility(View.GONE);
                            }
                            holder.setText(R.id.tv3, SUN.get(7) + "%");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(LMSetActivity.this, list.get(position), "%")
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String valueWithUnit) {
                                                    holder.setText(R.id.tv3, valueWithUnit);
                                                    SUN.set(7, value);
                                                }
                                            }).show(linParent, SUN.get(7));
                                }
                            });
                            break;
                        case 8:
                            // Row 8 starts stage two. It stays hidden while StageCount is below 2,
                            // even though its SUN value is still bound.
                            if (StageCount >= 2 && ExteriaOrUser != 1) {
                                linParent.setVisibility(View.VISIBLE);
                            } else {
                                linParent.setVisibility(View.GONE);
                            }
                            holder.setText(R.id.tv3, SUN.get(8) + MyApplication.lightUnit);

                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(LMSetActivity.this, list.get(position), MyApplication.lightUnit)
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String valueWithUnit) {
                                                    holder.setText(R.id.tv3, valueWithUnit);
                                                    SUN.set(8, value);
                                                }
                                            }).show(linParent, SUN.get(8));
                                }
                            });
                            break;

                        case 9:
                            // Row 9 is stage two's °C value at SUN index 9.
                            if (StageCount >= 2 && ExteriaOrUser >= 1) {
                                linParent.setVisibility(View.VISIBLE);
                            } else {
                                linParent.setVisibility(View.GONE);
                            }
                            holder.setText(R.id.tv3, SUN.get(9) + "°C");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(LMSetActivity.this, list.get(position), "°C")
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String valueWithUnit) {
                                                    holder.setText(R.id.tv3, valueWithUnit);
                                                    SUN.set(9, value);
                                                }
                                            }).show(linParent, SUN.get(9));
                                }
                            });
                            break;


                        case 10:
                            // Row 10 is stage two's percentage at SUN index 10.
                            if (StageCount >= 2) {
                                linParent.setVisibility(View.VISIBLE);
                            } else {
                                linParent.setVisibility(View.GONE);
                            }
                            holder.setText(R.id.tv3, SUN.get(10) + "%");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(LMSetActivity.this, list.get(position), "%")
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String valueWithUnit) {
                                                    holder.setText(R.id.tv3, valueWithUnit);
                                                    SUN.set(10, value);
                                                }
                                            }).show(linParent, SUN.get(10));
                                }
                            });
                            break;


                        case 11:
                            // Rows 11 to 13 are stage three, at SUN indexes 11 to 13, and need
                            // StageCount 3 or more.
                            if (StageCount >= 3 && ExteriaOrUser != 1) {
                                linParent.setVisibility(View.VISIBLE);
                            } else {
                                linParent.setVisibility(View.GONE);
                            }
                            holder.setText(R.id.tv3, SUN.get(11) + MyApplication.lightUnit);
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(LMSetActivity.this, list.get(position), MyApplication.lightUnit)
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String valueWithUnit) {
                                                    holder.setText(R.id.tv3, valueWithUnit);
                                                    SUN.set(11, value);
                                                }
                                            }).show(linParent, SUN.get(11));
                                }
                            });
                            break;

                        case 12:
                            // Row 12 is stage three's °C value.
                            if (StageCount >= 3 && ExteriaOrUser >= 1) {
                                linParent.setVisibility(View.VISIBLE);
                            } else {
                                linParent.setVisibility(View.GONE);
                            }
                            holder.setText(R.id.tv3, SUN.get(12) + "°C");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(LMSetActivity.this, list.get(position), "°C")
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String valueWithUnit) {
                                                    holder.setText(R.id.tv3, valueWithUnit);
                                                    SUN.set(12, value);
                                                }
                                            }).show(linParent, SUN.get(12));
                                }
                            });
                            break;


                        case 13:
                            // Row 13 is stage three's percentage and depends only on StageCount.
                            if (StageCount >= 3) {
                                linParent.setVisibility(View.VISIBLE);
                            } else {
                                linParent.setVisibility(View.GONE);
                            }
                            holder.setText(R.id.tv3, SUN.get(13) + "%");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(LMSetActivity.this, list.get(position), "%")
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String valueWithUnit) {
                                                    holder.setText(R.id.tv3, valueWithUnit);
                                                    SUN.set(13, value);
                                                }
                                            }).show(linParent, SUN.get(13));
                                }
                            });
                            break;


                        case 14:
                            // Rows 14 to 16 are stage four, at SUN indexes 14 to 16.
                            if (StageCount >= 4 && ExteriaOrUser != 1) {
                                linParent.setVisibility(View.VISIBLE);
                            } else {
                                linParent.setVisibility(View.GONE);
                            }
                            holder.setText(R.id.tv3, SUN.get(14) + MyApplication.lightUnit);
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(LMSetActivity.this, list.get(position), MyApplication.lightUnit)
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String valueWithUnit) {
                                                    holder.setText(R.id.tv3, valueWithUnit);
                                                    SUN.set(14, value);
                                                }
                                            }).show(linParent, SUN.get(14));
                                }
                            });
                            break;


                        case 15:
                            // Row 15 is stage four's °C value.
                            if (StageCount >= 4 && ExteriaOrUser >= 1) {
                                linParent.setVisibility(View.VISIBLE);
                            } else {
                                linParent.setVisibility(View.GONE);
                            }
                            holder.setText(R.id.tv3, SUN.get(15) + "°C");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(LMSetActivity.this, list.get(position), "°C")
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String valueWithUnit) {
                                                    holder.setText(R.id.tv3, valueWithUnit);
                                                    SUN.set(15, value);
                                                }
                                            }).show(linParent, SUN.get(15));
                                }
                            });
                            break;

                        case 16:
                            // Row 16 is stage four's percentage.
                            if (StageCount >= 4) {
                                linParent.setVisibility(View.VISIBLE);
                            } else {
                                linParent.setVisibility(View.GONE);
                            }
                            holder.setText(R.id.tv3, SUN.get(16) + "%");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(LMSetActivity.this, list.get(position), "%")
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String valueWithUnit) {
                                                    holder.setText(R.id.tv3, valueWithUnit);
                                                    SUN.set(16, value);
                                                }
                                            }).show(linParent, SUN.get(16));
                                }
                            });
                            break;



                        case 17:
                            // Rows 17 to 19 are stage five. Because the bind reads up to index 19,
                            // SUN needs at least 20 entries for this list to bind.
                            if (StageCount >= 5 && ExteriaOrUser != 1) {
                                linParent.setVisibility(View.VISIBLE);
                            } else {
                                linParent.setVisibility(View.GONE);
                            }
                            holder.setText(R.id.tv3, SUN.get(17) + MyApplication.lightUnit);
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(LMSetActivity.this, list.get(position), MyApplication.lightUnit)
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String valueWithUnit) {
                                                    holder.setText(R.id.tv3, valueWithUnit);
                                                    SUN.set(17, value);
                                                }
                                            }).show(linParent, SUN.get(17));
                                }
                            });
                            break;


                        case 18:
                            // Row 18 is stage five's °C value.
                            if (StageCount >= 5 && ExteriaOrUser >= 1) {
                                linParent.setVisibility(View.VISIBLE);
                            } else {
                                linParent.setVisibility(View.GONE);
                            }
                            holder.setText(R.id.tv3, SUN.get(18) + "°C");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(LMSetActivity.this, list.get(position), "°C")
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String valueWithUnit) {
                                                    holder.setText(R.id.tv3, valueWithUnit);
                                                    SUN.set(18, value);
                                                }
                                            }).show(linParent, SUN.get(18));
                                }
                            });
                            break;

                        case 19:
                            // Row 19 is stage five's percentage; StageCount 5 is the highest value
                            // CountPickCallback can store.
                            if (StageCount >= 5) {
                                linParent.setVisibility(View.VISIBLE);
                            } else {
                                linParent.setVisibility(View.GONE);
                            }
                            holder.setText(R.id.tv3, SUN.get(19) + "%");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(LMSetActivity.this, list.get(position), "%")
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String valueWithUnit) {
                                                    holder.setText(R.id.tv3, valueWithUnit);
                                                    SUN.set(19, value);
                                                }
                                            }).show(linParent, SUN.get(19));
                                }
                            });
                            break;

                    }


                }
            } else {

                // Reached only with a non-null Public list whose index 0 is not 0. These five rows
                // edit Public indexes 1 to 3 and index 0 of the chosen DEV entry's LINE list.
                if (pageType == 6) {
                    DEVBeanX devBeanX = paramId6.getParam().getSet().getDEV().get(tableIndex);
                    List<String> SUN = devBeanX.getSUN();

                    int StageCount = Integer.parseInt(SUN.get(1));
                    int ExteriaOrUser = Integer.parseInt(SUN.get(2));


                    switch (position) {
                        // Row 0 uses the fallback listener, whose callback also runs
                        // initOptionList2 and can switch the list back to the strings7 rows.
                        case 0:
                            linParent.setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv3, strings8[Integer.parseInt(PUBLIC.get(0))]);
                            linParent.setOnClickListener(new ControlTypeFallbackListener(this, PUBLIC,holder));
                            break;
                        case 1:
                            // Unlike the SUN rows, the click handler below looks up LINE again
                            // with the current tableIndex instead of using a list captured at bind
                            // time.
                            holder.setText(R.id.tv3, paramId6.getParam().getSet().getDEV().get(tableIndex).getLINE().get(0) + "级");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String localPri = paramId6.getParam().getSet().getDEV().get(tableIndex).getLINE().get(0);
                                    // Passes a 0 to 10 range and the INT number kind to the popup,
                                    // and seeds it with the stored LINE value.
                                    InputPopup.create(LMSetActivity.this, list.get(position), "级")
                                            .setRange(0, 10)
                                            .setNumberKind(InputPopup.NumberKind.INT)
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String v, String valueWithUnit) {
                                                    paramId6.getParam().getSet().getDEV().get(tableIndex).getLINE().set(0, v);
                                                    holder.setText(R.id.tv3, v + "级");
                                                }
                                            }).show(linParent, localPri);

                                }
                            });
                            break;
                        case 2:
                            // Row 2 edits Public index 1 with the lightUnit suffix. The confirm
                            // handler builds the label from the stored value instead of using
                            // valueWithUnit.
                            holder.setText(R.id.tv3, PUBLIC.get(1) + MyApplication.lightUnit);
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(LMSetActivity.this, list.get(position), MyApplication.lightUnit)
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String valueWithUnit) {
                                                    PUBLIC.set(1, value);
                                                    holder.setText(R.id.tv3, PUBLIC.get(1) + MyApplication.lightUnit);
                                                }
                                            }).show(linParent, PUBLIC.get(1));
                                }
                            });
                            break;
                        case 3:
                            // Row 3 edits Public index 2 as a percentage.
                            holder.setText(R.id.tv3, PUBLIC.get(2) + "%");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(LMSetActivity.this, list.get(position), "%")
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String valueWithUnit) {
                                                    PUBLIC.set(2, value);
                                                    holder.setText(R.id.tv3, PUBLIC.get(2) + "%");
                                                }
                                            }).show(linParent, PUBLIC.get(2));
                                }
                            });
                            break;


                        case 4:
                            // Row 4 edits Public index 3 with an S suffix, stored and shown the
                            // same way.
                            holder.setText(R.id.tv3, PUBLIC.get(3) + "S");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(LMSetActivity.this, list.get(position), "S")
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String valueWithUnit) {
                                                    PUBLIC.set(3, value);

                                                    holder.setText(R.id.tv3, PUBLIC.get(3) + "S");
                                                }
                                            }).show(linParent, PUBLIC.get(3));
                                }
                            });
                            break;
                    }

                }


            }

        }

    }


    /**
     * Builds one tab per config DEV entry from its N value. On a tab click it points both adapters
     * at the set DEV entry with the same index by updating tableIndex and refreshing them. It
     * appends without clearing, so a second call would duplicate the tabs, and it needs paramId6
     * to be injected first.
     */
    public final void initTitles() {
        List<DEVBean> collect = paramId6.getParam().getConfig().getDEV();

        for (int i = 0; i < collect.size(); i++) {
            String s = collect.get(i).getN();
            tab1ItemList.add(s);
        }

        tableBar.setData(tab1ItemList);
        // Tab positions follow the config DEV order, and the same index is then used on the set
        // DEV list.
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                tableIndex = position;
                // Both lists rebind so that every row reads the newly chosen entry; other page
                // types leave the lists unchanged.
                if (pageType == 6) {
                    heatItemAdapter.notifyDataSetChanged();

                    setOptionAdapter.notifyDataSetChanged();


                }


            }
        });
    }

    /**
     * Only for pageType 6, loads the twelve HEAT labels and the option labels. On other page types
     * both lists stay empty.
     */
    public final void initHeat() {

        if (pageType == 6) {
            // Arrays.asList gives a fixed-size list backed by strings6. It is assigned before
            // heatItemAdapter is built so that the adapter receives it.
            strDefine6 = Arrays.asList(strings6);
            // Runs before setOptionAdapter exists, which is why initOptionList2 checks the adapter
            // for null.
            initOptionList2();
        }


    }

    /**
     * Switches visibility by pageIndex so that exactly one of the two lists is visible after each
     * call.
     */
    public final void showList() {
        if (pageIndex == 0) {
            recyclerView.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the option labels from Public index 0: 0, or an absent Public list, gives the twenty
     * strings7 rows, and any other value gives the five strings9 rows. For example, after a
     * control-type pick of index 1, the list is refilled with strings9 and redrawn.
     */
    public final void initOptionList2() {

        //判断控制类型，菜单不一样
        List<String> PUBLIC = paramId6.getParam().getSet().getPublic() == null ? null : paramId6.getParam().getSet().getPublic();


                                            int controlType =Integer.parseInt(PUBLIC == null ? "0" : PUBLIC.get(0));

        // Cleared in place so that setOptionAdapter, which holds this same list, sees the new
        // contents.
        tab2ItemList.clear();

        if (controlType == 0) {
            tab2ItemList.addAll(Arrays.asList(strings7));
        } else {
            tab2ItemList.addAll(Arrays.asList(strings9));
        }

        // The adapter is null on the first call from initHeat, before it is built.
        if (setOptionAdapter!= null) {
            setOptionAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Opens the icon picker for HEAT row 0, anchored on its icon. HeatFirstImageCallback handles
     * the choice and writes HEAT index 1.
     */
    public class HeatFirstImageClickListener implements View.OnClickListener{
       HeatItemAdapter heatItemAdapter;
        ImageView ivS1;
        List<String> HEAT;
        public HeatFirstImageClickListener(HeatItemAdapter heatItemAdapter, ImageView iv, List<String> HEAT) {
           this.heatItemAdapter = heatItemAdapter;
           this.ivS1 = iv;
            this.HEAT = HEAT;
       }

       @Override
       public void onClick(View view) {
           // The picker lists popArr in order, and the callback stores the picked position as the
           // HEAT value.
           ChoseImageListPop.newInstance(LMSetActivity.this).setListener(new HeatFirstImageCallback(this)).show(ivS1, Arrays.asList(popArr));
       }
   }

   /**
    * Updates the icon on screen and stores the picked index as text at HEAT index 1; for example,
    * picking the second icon stores "1".
    */
   public class HeatFirstImageCallback implements ChoseImageListPop.ImageSelectListener{
       HeatFirstImageClickListener heatFirstImageClickListener;

       public HeatFirstImageCallback(HeatFirstImageClickListener heatFirstImageClickListener) {
           this.heatFirstImageClickListener = heatFirstImageClickListener;
       }

       @Override
       public void onImageSelected(int index) {
           heatFirstImageClickListener.ivS1.setImageResource(popArr[index]);
           heatFirstImageClickListener.HEAT.set(1, index+"");
       }
   }

        /**
         * Row 1 counterpart of HeatFirstImageClickListener; it writes through
         * HeatSecondImageCallback instead.
         */
        public class HeatSecondImageClickListener implements View.OnClickListener{
            HeatItemAdapter heatItemAdapter;
            ImageView ivS1;
            List<String> HEAT;
            public HeatSecondImageClickListener(HeatItemAdapter heatItemAdapter, ImageView iv, List<String> HEAT) {
                this.heatItemAdapter = heatItemAdapter;
                this.ivS1 = iv;
                this.HEAT = HEAT;
            }

            @Override
            public void onClick(View view) {
                ChoseImageListPop.newInstance(LMSetActivity.this).setListener(new HeatSecondImageCallback(this)).show(ivS1, Arrays.asList(popArr));
            }
        }

        /**
         * Stores the picked icon index at HEAT index 3, the slot that row 1 reads at bind time.
         */
        public class HeatSecondImageCallback implements ChoseImageListPop.ImageSelectListener{
            HeatSecondImageClickListener heatSecondImageClickListener;

            public HeatSecondImageCallback(HeatSecondImageClickListener heatSecondImageClickListener) {
                this.heatSecondImageClickListener = heatSecondImageClickListener;
            }

            @Override
            public void onImageSelected(int index) {
                heatSecondImageClickListener.ivS1.setImageResource(popArr[index]);
                heatSecondImageClickListener.HEAT.set(3, index+"");
            }
        }


    /**
     * Opens the strings4 choices for SUN index 2 with the stored value preselected; SUN index 2
     * must parse as an integer.
     */
    public class OptionPickListener implements View.OnClickListener{
        SetOptionAdapter setOptionAdapter;
        List<String> SUN;
        ViewHolder holder;
        public OptionPickListener(SetOptionAdapter setOptionAdapter, List<String> SUN, ViewHolder holder) {
            this.setOptionAdapter = setOptionAdapter;
            this.SUN = SUN;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            int ExteriaOrUser1 = Integer.parseInt(SUN.get(2));
            ChoicePickerPopup.create(LMSetActivity.this, Arrays.asList(strings4))
                    .setOnSelectListener(new OptionPickCallback(this))
                    .showSelected(ExteriaOrUser1);
        }
    }

    /**
     * Receives the strings4 choice and writes its index as text to SUN index 2 of the list held by
     * the listener.
     */
    public class OptionPickCallback implements ChoicePickerPopup.OnChoiceSelectListener{
        OptionPickListener optionPickListener;

        public OptionPickCallback(OptionPickListener optionPickListener) {
            this.optionPickListener = optionPickListener;
        }

        @Override
        public void onSelect(int index) {
            // The new value feeds the ExteriaOrUser checks in SetOptionAdapter, so the whole list
            // is redrawn to show or hide the lightUnit and °C rows.
            optionPickListener.SUN.set(2, index+"");
            // The label is read back from SUN so that it matches what was just stored.
            optionPickListener.holder.setText(R.id.tv3, strings4[Integer.parseInt(optionPickListener.SUN.get(2))]);
            optionPickListener.setOptionAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Opens the five strings11 choices for the stage count. SUN index 1 holds 1 to 5 while the
     * picker is zero-based, hence the minus one; for example, a stored "3" preselects index 2.
     */
    public class CountPickListener implements View.OnClickListener{
        SetOptionAdapter setOptionAdapter;
        List<String> SUN;
        ViewHolder holder;
        public CountPickListener(SetOptionAdapter setOptionAdapter, List<String> SUN, ViewHolder holder) {
            this.setOptionAdapter = setOptionAdapter;
            this.SUN = SUN;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            int pos = Integer.parseInt(SUN.get(1))-1;
            ChoicePickerPopup.create(LMSetActivity.this, Arrays.asList(strings11))
                    .setOnSelectListener(new CountPickCallback(this))
                    .showSelected(pos);
        }
    }

    public class CountPickCallback implements ChoicePickerPopup.OnChoiceSelectListener{
        CountPickListener countPickListener;

        public CountPickCallback(CountPickListener countPickListener) {
            this.countPickListener = countPickListener;
        }

        @Override
        public void onSelect(int index) {
            countPickListener.holder.setText(R.id.tv3, strings11[index]);
            // The picker index is shifted back up by one; for example, picking index 4 stores "5",
            // and the redraw then reveals stage five's rows.
            countPickListener.SUN.set(1,  (index+1)+"");
            // A full redraw is needed because StageCount decides the visibility of rows 2 to 19.
            countPickListener.setOptionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the two strings8 control types with Public index 0 preselected. It is attached only to
     * row 0 of the control type 0 branch, where Public is non-null.
     */
    public class ControlTypePickListener implements View.OnClickListener{
        SetOptionAdapter setOptionAdapter;
        List<String> PUBLIC;
        ViewHolder holder;
        public ControlTypePickListener(SetOptionAdapter setOptionAdapter, List<String> PUBLIC, ViewHolder holder) {
            this.setOptionAdapter = setOptionAdapter;
            this.PUBLIC = PUBLIC;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            int pos = Integer.parseInt(PUBLIC.get(0));
            ChoicePickerPopup.create(LMSetActivity.this, Arrays.asList(strings8))
                    .setOnSelectListener(new ControlTypePickCallback(this))
                    .showSelected(pos);

        }
    }

    /**
     * Stores the chosen control type and rebuilds the option labels from it.
     */
    public class ControlTypePickCallback implements ChoicePickerPopup.OnChoiceSelectListener{
        ControlTypePickListener controlTypePickListener;

        public ControlTypePickCallback(ControlTypePickListener controlTypePickListener) {
            this.controlTypePickListener = controlTypePickListener;
        }


        @Override
        public void onSelect(int index) {
            //控制 类型
            controlTypePickListener.holder.setText(R.id.tv3, strings8[index]);
            // Written before initOptionList2 so that the rebuild reads the new type.
            controlTypePickListener.PUBLIC.set(0, index + "");
            //刷新List2
            initOptionList2();
        }
    }


    /**
     * Same picker as ControlTypePickListener, attached to row 0 of the branch for other control
     * types and answered by ControlTypePickCallback2.
     */
    public class ControlTypeFallbackListener implements View.OnClickListener{
        SetOptionAdapter setOptionAdapter;
        List<String> PUBLIC;
        ViewHolder holder;
        public ControlTypeFallbackListener(SetOptionAdapter setOptionAdapter, List<String> PUBLIC, ViewHolder holder) {
            this.setOptionAdapter = setOptionAdapter;
            this.PUBLIC = PUBLIC;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            int pos = Integer.parseInt(PUBLIC.get(0));
            ChoicePickerPopup.create(LMSetActivity.this, Arrays.asList(strings8))
                    .setOnSelectListener(new ControlTypePickCallback2(this))
                    .showSelected(pos);

        }
    }

    /**
     * Handles the choice the same way as ControlTypePickCallback: it stores the type, then
     * rebuilds the option list from it.
     */
    public class ControlTypePickCallback2 implements ChoicePickerPopup.OnChoiceSelectListener{
        ControlTypeFallbackListener controlTypePickListener;

        public ControlTypePickCallback2(ControlTypeFallbackListener controlTypePickListener) {
            this.controlTypePickListener = controlTypePickListener;
        }


        @Override
        public void onSelect(int index) {
            //控制 类型
            controlTypePickListener.holder.setText(R.id.tv3, strings8[index]);
            // Stored before the rebuild; picking index 0 switches the list back to the twenty
            // strings7 rows.
            controlTypePickListener.PUBLIC.set(0, index + "");
            //刷新List2
            initOptionList2();
        }
    }


}
