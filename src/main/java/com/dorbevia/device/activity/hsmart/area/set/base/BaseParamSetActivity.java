/*
 * Shows and edits device parameters for page type 8 or 9, using the GetParamId8 or GetParamId9
 * object injected from the intent. The table bar's tabs set selectedIndex, which picks the TIME
 * entry that the first list binds; the second list binds the Set fields. Every popup confirm
 * writes straight into that object. The title bar's right button tags the object with MsgType
 * modifyParamTopic, serializes it, posts it over MQTT and starts a five second timer. A matching
 * modifyParamTopic reply on the event bus cancels that timer and shows the result.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId8;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId9;
import com.dorbevia.device.pop.zygg.ChoseImageListPop;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

/**
 * 描述:基本参数设置（页面类型 8、9）
 */
@Route(path = "/device/BaseParamSetActivity")
public class BaseParamSetActivity extends BaseQmttEventActivity {

    /**
     * First list: one row per label in firstItems, showing values from the TIME entry at
     * selectedIndex.
     */
    @BindView(R2.id.rv)
    public RecyclerView recyclerView;
    /**
     * Second list, bound to the bt2 id: one row per label in secondItems, showing Set fields that
     * do not depend on the selected tab.
     */
    @BindView(R2.id.bt2)
    public RecyclerView recyclerView2;

    /**
     * Chooses which object and which label set are used. With any value other than 8 or 9, every
     * switch here falls through, so both lists stay empty.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;

    /**
     * Used only when pageType is 8. Row edits change it in place, and sendModifyMessage serializes
     * it as it stands.
     */
    @Autowired(name = "getParamId8")
    public GetParamId8 param8;

    /**
     * Plays the same role as param8 when pageType is 9.
     */
    @Autowired(name = "getParamId9")
    public GetParamId9 param9;

    /**
     * Text shown in the title bar, read when initTitle runs after injection.
     */
    @Autowired(name = "title")
    public String title = "";


    /**
     * Tab strip whose labels come from tableLabels8 or tableLabels9; a tap changes selectedIndex.
     */
    @BindView(R2.id.table)
    public TableBar tableBar;


    @Override
    public int getLayoutId() {
        // Both adapters use item_base_time for their rows, and this layout must provide the rv,
        // bt2 and table ids bound above.
        return R.layout.activity_set_mw;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields used by onCreateView and initTableBar stay null until this binding
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps onFinish from calling dismiss after the activity is gone.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    /**
     * These label arrays are filled in onCreateView. The mode arrays feed the first list, the
     * table arrays the tabs and the second arrays the second list, for page 8 or page 9.
     */
    public String[] mode8Labels;
    public String[] tableLabels8;
    public String[] secondLabels8;

    public String[] mode9Labels;
    public String[] tableLabels9;
    public String[] secondLabels9;
    /**
     * Order matters here. The label arrays must exist before updateItemLists and initTableBar wrap
     * them. Injection must come before initTitle, initTableBar and updateItemLists, which read
     * title, pageType and the param objects. updateItemLists must run before the adapters are
     * built, because each adapter keeps the list it was given, and a later reassignment of
     * firstItems or secondItems would not reach it.
     */
    @Override
    public void onCreateView() {
        // Ten titles matching cases 0 to 9 of bindTimeRowParam8. Those cases read TIME row indexes
        // 0 to 10, because position 1 uses two of them.
        mode8Labels = new String[]{
                getString(R.string.sfqy),
                getString(R.string.kssj),
                getString(R.string.cxsjtz),
                getString(R.string.dgzmwjgsj),
                getString(R.string.ggzmwjgsj),
                getString(R.string.mwqddsddy),
                getString(R.string.mwqddwdgy),
                getString(R.string.mwqddsdqsgy),
                getString(R.string.mwqddgzljgy),
                getString(R.string.mwqddzqycdy)
        };
        // Five tab labels; tapping one sets selectedIndex to its position.
        tableLabels8 = new String[]{
                getString(R.string.jd1),
                getString(R.string.jd2),
                getString(R.string.jd3),
                getString(R.string.jd4),
                getString(R.string.jd5)
        };
        // Three titles, one per case of bindParam8Row: FT, LL and HL in that order.
        secondLabels8=new String[]{
                getString(R.string.mwcxsj),
                getString(R.string.HB_dgzqdz),
                getString(R.string.HB_ggzqdz)
        };

        // Four titles matching cases 0 to 3 of bindTimeRowParam9.
        mode9Labels = new String[]{
                getString(R.string.kssj),
                getString(R.string.gdsj_),
                getString(R.string.fsqddxdsdgy),
                getString(R.string.fsqydsdqsdy)
        };
        tableLabels9 = new String[]{
                getString(R.string.sd1),
                getString(R.string.sd2),
                getString(R.string.sd3),
                getString(R.string.sd4)
        };
        // Seven titles, one per case of bindParam9Row: FS, NS, HS, TS, CS, RT and PT.
        secondLabels9=new String[]{
                getString(R.string.mwkqsxhfszt),
                getString(R.string.jwxqgycztzxhfj),
                getString(R.string.cssxhfszt),
                getString(R.string.wdgycztzxhfj),
                getString(R.string.jwsbyxsxhfszt),
                getString(R.string.xhfsyxsc),
                getString(R.string.xhfsztsc)
        };
        // Choices for the FS, HS and CS fields. The stored string is the index into this array, so
        // "0" shows the first entry and "2" the third.
        fsOptions=new String[]{
                getString(R.string.zdd),
                getString(R.string.dkd),
                getString(R.string.gbd)
        };
        // Index 0 is no and index 1 is yes, so a picker position can be stored directly as the
        // first value of a page 8 TIME row.
        yesNoOptions=new String[]{
                getString(R.string.no),
                getString(R.string.yes),
        };
        //注入路由参数，初始化标题栏
        ARouter.getInstance().inject(this);
        initTitle();
        //表格条
        initTableBar();
        //item ui 处理
        updateItemLists();
        //时段信息
        firstLayoutManager = new LinearLayoutManager(this);
        // Each adapter receives the list that updateItemLists chose, and it keeps that list
        // reference from then on.
        firstAdapter= new FirstParamAdapter(this, firstItems);
        recyclerView.setLayoutManager(firstLayoutManager);
        recyclerView.setAdapter(firstAdapter);
        //设置信息
        secondLayoutManager = new LinearLayoutManager(this);
        secondAdapter = new SecondParamAdapter(this, secondItems);
        recyclerView2.setLayoutManager(secondLayoutManager);
        recyclerView2.setAdapter(secondAdapter);
    }

    public final void initTitle() {
        // The right-hand button is the confirm action that sends the edited parameters; no back
        // icon is shown.
        new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false).setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd)).setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendModifyMessage();
                    }
                })
                .setTitle(title).createPresenter();
    }

    /**
     * 发送修改消息
     */
    public final void sendModifyMessage() {
        // The timer starts before the message goes out. dismiss therefore runs after five seconds
        // unless onEventBusMessage cancels the timer on a modifyParamTopic reply.
        timeoutTimer.start();
        showControl();
        String json="";
        // MsgType is set before serialization so that the payload carries modifyParamTopic, the
        // same type onEventBusMessage waits for. For a pageType other than 8 or 9 the payload
        // stays an empty string.
        switch (pageType){
            case 8:
                param8.setMsgType("modifyParamTopic");
                json= JsonUtil.toJson(param8);
                break;
            case 9:
                param9.setMsgType("modifyParamTopic");
                json= JsonUtil.toJson(param9);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    /**
     * 第一个条目 item 创建适配器
     */
    public class FirstParamAdapter extends BaseAdapter<String> {
        public FirstParamAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, int position, final List<String> items) {
            // Holders are reused across positions. The label is therefore reset on every bind, and
            // the page method below fills the value column for this position.
            final LinearLayout lin = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1,items.get(position));
            switch (pageType){
                case 8:
                    bindTimeRowParam8(holder,position,lin,items);
                    break;
                case 9:
                    bindTimeRowParam9(holder,position,lin,items);
                    break;
            }
        }
    }

    /**
     * 第2个条目 item 创建适配器
     */
    public class SecondParamAdapter extends BaseAdapter<String> {

        public SecondParamAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> items) {
            // Same dispatch as the first adapter, but these rows map to Set fields instead of a
            // TIME entry.
            final LinearLayout lin = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1,items.get(position));
            switch (pageType){
                case 8:
                    bindParam8Row(holder,position,lin,items);
                    break;
                case 9:
                    bindParam9Row(holder,position,lin,items);
                    break;
            }
        }
    }

    /**
     * Shows FT, LL and HL from the Set object at positions 0, 1 and 2. Confirming an input popup
     * stores the raw value in Set and shows the popup's display text.
     */
    public final void bindParam8Row(final ViewHolder holder, final int position, final LinearLayout lin , final List<String> items) {
        // set is captured by the listeners, so a confirm updates the Set object that param8 held
        // at bind time.
        final GetParamId8.ParamBean.SetBean set = param8.getParam().getSet();
        switch (position) {
            case 0:
                holder.setText(R.id.tv3, set.getFT() + "S");
                //修改时间
                lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseParamSetActivity.this, items.get(position), "S").setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String val, String showVal) {
                                holder.setText(R.id.tv3, showVal);
                                set.setFT(val);
                            }
                        }).show(lin, set.getFT());
                    }
                });

                break;
            case 1:
                // The unit defaults to klux. When a Config object is present, the unit comes from
                // Status.LU instead, and an LU of W/m2 also swaps the row title. For example, LL
                // "30" with LU "W/m2" shows 30W/m2.
                String unit = "klux";
                holder.setText(R.id.tv3, set.getLL() + unit);
                if (param8.getParam().getConfig() != null) {
                    if (param8.getParam().getStatus().getLU().equals("W/m2")) {
                        holder.setText(R.id.tv1, getString(R.string.HB_dgzfsz));
                    }
                    holder.setText(R.id.tv3, "" + set.getLL() + param8.getParam().getStatus().getLU());
                    unit=param8.getParam().getStatus().getLU();
                }
                // A final copy is needed because the anonymous listener can only capture
                // effectively final locals, and unit may have been reassigned above.
                final String unit1 = unit;
                lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseParamSetActivity.this, items.get(position), unit1).setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String val, String showVal) {
                                holder.setText(R.id.tv3, showVal);
                                set.setLL(val);
                            }
                        }).show(lin, set.getLL());
                    }
                });

                break;
            case 2:
                // Same unit choice as position 1, applied to HL.
                String unit3 = "klux";
                holder.setText(R.id.tv3, set.getHL() + unit3);
                if (param8.getParam().getConfig() != null) {
                    if (param8.getParam().getStatus().getLU().equals("W/m2")) {
                        holder.setText(R.id.tv1, getString(R.string.HB_ggzfsz));
                    }
                    holder.setText(R.id.tv3, "" + set.getHL() + param8.getParam().getStatus().getLU());
                    unit3=param8.getParam().getStatus().getLU();
                }
                final String unit4 = unit3;
                lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseParamSetActivity.this, items.get(position), unit4).setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String val, String showVal) {
                                holder.setText(R.id.tv3, showVal);
                                set.setHL(val);
                            }
                        }).show(lin, set.getHL());
                    }
                });

                break;
        }
    }

    /**
     * Maps positions 0 to 6 to FS, NS, HS, TS, CS, RT and PT. Rows 3 to 6 hide themselves when
     * their field is absent. set is fetched once per bind and captured by every listener below.
     */
    public final void bindParam9Row(final ViewHolder holder, final int position,  final LinearLayout lin,  final List<String> items) {
        final GetParamId9.ParamBean.SetBean set = param9.getParam().getSet();
        final TextView textView = holder.getView(R.id.tv3);
        // Visibility is reset first because a reused row may have been set to GONE by one of the
        // optional fields below.
        lin.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                // FS must be a numeric string within the range of fsOptions; "2" shows the third
                // option.
                String text = fsOptions[Integer.parseInt(set.getFS())];
                holder.setText(R.id.tv3, text);
                lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is read at click time, so the picker opens on the latest
                        // value, including earlier edits.
                        int index = Integer.parseInt(set.getFS());
                        ChoicePickerPopup.create(BaseParamSetActivity.this, Arrays.asList(fsOptions)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int position) {
                                // The picker's position parameter shadows the row position. It is
                                // stored as a string and read back to refresh the text.
                                set.setFS("" + position);
                                String text = fsOptions[Integer.parseInt(set.getFS())];
                                holder.setText(R.id.tv3, text);
                            }
                        }).showSelected(index);
                    }
                });
                break;
            case 1:
                holder.setText(R.id.tv3, set.getNS() + "%");

                lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is seeded with the text currently in tv3, which includes the
                        // unit, for example 50%.
                        InputPopup.create(BaseParamSetActivity.this, items.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String val, String showVal) {
                                set.setNS(val);
                                textView.setText(showVal);
                            }
                        }).show(lin, textView.getText().toString());
                    }
                });
                break;
            case 2:
                // HS uses the same index-into-fsOptions scheme as FS.
                holder.setText(R.id.tv3, fsOptions[Integer.parseInt(set.getHS())]);
                lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = Integer.parseInt(set.getHS());
                        ChoicePickerPopup.create(BaseParamSetActivity.this, Arrays.asList(fsOptions)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int position) {
                                set.setHS("" + position);
                                String text = fsOptions[Integer.parseInt(set.getHS())];
                                holder.setText(R.id.tv3, text);
                            }
                        }).showSelected(index);

                    }
                });


                break;
            case 3:
                // TS counts as absent when it is null or empty. The row is then hidden and gets no
                // new listener.
                if (set.getTS() == null || set.getTS().equals("")) {
                    lin.setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.tv3, set.getTS() + "°C");
                    lin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(BaseParamSetActivity.this, items.get(position), "°C").setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String val, String showVal) {
                                    set.setTS(val);
                                    textView.setText(showVal);
                                }
                            }).show(lin, textView.getText().toString());
                        }
                    });
                }
                break;
            case 4:
                // CS is optional like TS: the row is hidden when CS is null or empty, and
                // otherwise it indexes fsOptions.
                if (set.getCS() == null || set.getCS().equals("")) {
                    lin.setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.tv3, fsOptions[Integer.parseInt(set.getCS())]);
                    lin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int index = Integer.parseInt(set.getCS());
                            ChoicePickerPopup.create(BaseParamSetActivity.this, Arrays.asList(fsOptions)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int position) {
                                    set.setCS("" + position);
                                    String text = fsOptions[Integer.parseInt(set.getCS())];
                                    holder.setText(R.id.tv3, text);
                                }
                            }).showSelected(index);

                        }
                    });
                }
                break;
            case 5:
                // RT here and PT below are hidden only when null; an empty string still shows a
                // row that reads S.
                if (set.getRT() == null) {
                    lin.setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.tv3, set.getRT() + "S");
                    lin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            InputPopup.create(BaseParamSetActivity.this, items.get(position), "S").setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String val, String showVal) {
                                    set.setRT(val);
                                    textView.setText(showVal);
                                }
                            }).show(lin, textView.getText().toString());
                        }
                    });
                }
                break;
            case 6:
                if (set.getPT() == null) {
                    lin.setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.tv3, set.getPT() + "S");
                    lin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            InputPopup.create(BaseParamSetActivity.this, items.get(position), "S").setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String val, String showVal) {
                                    set.setPT(val);
                                    textView.setText(showVal);
                                }
                            }).show(lin, textView.getText().toString());
                        }
                    });
                }
                break;
        }
    }
    /**
     * Label lists for the two adapters. updateItemLists replaces them with fixed-size views over
     * the label arrays.
     */
    public List<String> firstItems = new ArrayList<>();
    public List<String> secondItems = new ArrayList<>();

    public LinearLayoutManager firstLayoutManager;
    public LinearLayoutManager secondLayoutManager;
    public SecondParamAdapter secondAdapter;
    public FirstParamAdapter firstAdapter;

    /**
     * Icon choices. A stored TIME value of 0, 1 or 2 indexes into this array.
     */
    public Integer[] iconResources = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    /**
     * Both time-row binders also use this as the index of the TIME entry they read and edit.
     */
    public int selectedIndex = 0;//当前选中表格条目

    /**
     * Picks both adapters' label lists from pageType, so it must run before the adapters are
     * built.
     */
    public final void updateItemLists() {
        switch (pageType){
            case 8:
                firstItems = Arrays.asList(mode8Labels);
                secondItems = Arrays.asList(secondLabels8);
                break;
            case  9:
                firstItems = Arrays.asList(mode9Labels);
                secondItems = Arrays.asList(secondLabels9);
                break;
        }
    }

    /**
     * Tab labels handed to tableBar. initTableBar replaces the list with a view over tableLabels8
     * or tableLabels9.
     */
    public List<String> tableItems = new ArrayList<>();

    /**
     * Filled in onCreateView. fsOptions serves the page 9 pickers, and yesNoOptions serves the
     * page 8 enable row.
     */
    public String[] fsOptions;
    public String[] yesNoOptions;

    /**
     * The starting tab comes from Status.T for page 8 or Status.T1 for page 9, with negative
     * values clamped to 0. For example, T = -1 opens the first tab and binds TIME entry 0.
     */
    public final void initTableBar() {
        switch (pageType){
            case 8:
                tableItems = Arrays.asList(tableLabels8);
                selectedIndex=param8.getParam().getStatus().getT();
                if (selectedIndex<0){
                    selectedIndex=0;
                }
                break;
            case 9:
                tableItems= Arrays.asList(tableLabels9);
                selectedIndex=param9.getParam().getStatus().getT1();
                if (selectedIndex<0){
                    selectedIndex=0;
                }
                break;
        }

        tableBar.setData(tableItems);
        tableBar.setChoseIndex(selectedIndex);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the first list is refreshed, since only its rows depend on selectedIndex.
                // Values edited under another tab remain in the object and are sent with it.
                selectedIndex = position;
                switch (pageType){
                    case 8:
                        firstAdapter.notifyDataSetChanged();
                        break;
                    case 9:
                        firstAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Binds one row of the TIME entry at selectedIndex, which is a list of strings. Position 0
     * uses index 0, position 1 uses indexes 1 and 2, and positions 2 to 9 use index position + 1.
     * Writes go into that list, so the edits are exactly what sendModifyMessage sends later.
     */
    public final void bindTimeRowParam8(ViewHolder holder, final int position, final LinearLayout lin, final List<String> items) {
        //修改
        final List<String> row = param8.getParam().getSet().getTIME().get(selectedIndex);
        switch (position) {
            case 0:
                // Zero shows no; any other number shows yes.
                if (Integer.parseInt(row.get(0)) == 0) {
                    holder.setText(R.id.tv3, getString(R.string.no));
                } else {
                    holder.setText(R.id.tv3, getString(R.string.yes));
                }
                lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The stored flag is parsed at click time and used as the picker's
                        // starting index.
                        final int index = Integer.parseInt(row.get(0));
                        ChoicePickerPopup.create(BaseParamSetActivity.this, Arrays.asList(yesNoOptions)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int position) {

                                holder.setText(R.id.tv3, yesNoOptions[position]);
                                // The inner position is the picker choice, stored as "0" or "1" in
                                // index 0.
                                row.set(0, "" + position);

                            }
                        }).showSelected(index);
                    }
                });
                break;
            case 1:
                // Position 1 has two editors: the icon, whose index sits in index 1, and the time
                // text in index 2.
                final ImageView view = holder.getView(R.id.iv_s);
                // Index 1 must hold 0, 1 or 2 to address iconResources.
                view.setImageResource(iconResources[Integer.parseInt(row.get(1))]);
                view.setVisibility(View.VISIBLE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Inside the callback, selectedIndex is the listener's parameter, not the
                        // field, so picking an icon never changes the selected tab.
                        ChoseImageListPop.newInstance(BaseParamSetActivity.this).setListener(new ChoseImageListPop.ImageSelectListener() {
                            @Override
                            public void onImageSelected(int selectedIndex) {
                                view.setImageResource(iconResources[selectedIndex]);
                                row.set(1, "" + selectedIndex);
                            }
                        }).show(view, Arrays.asList(iconResources));
                    }
                });

                holder.setText(R.id.tv3, row.get(2));
                lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored HH:mm text seeds the picker, and the picker's time string is
                        // stored as returned.
                        Date date = DateUtils.parseDate(row.get(2), "HH:mm");
                        TimePickerWithDate.create(BaseParamSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {

                                        holder.setText(R.id.tv3, time);
                                        row.set(2, time);
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            case 2:
                // Positions 2 to 9 share one pattern: show the stored value plus a unit, seed the
                // popup with the raw value, and on confirm store val while showing showVal. For
                // example, position 4 shows index 5 followed by S.
                holder.setText(R.id.tv3, row.get(3) + "%");
                lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        InputPopup.create(BaseParamSetActivity.this, items.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String val, String showVal) {
                                holder.setText(R.id.tv3, showVal);
                                row.set(3, val);
                            }
                        }).show(lin, row.get(3));
                    }
                });
                break;
            case 3:
                holder.setText(R.id.tv3, row.get(4) + "S");
                lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        InputPopup.create(BaseParamSetActivity.this, items.get(position), "S").setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String val, String showVal) {
                                holder.setText(R.id.tv3, showVal);
                                row.set(4, val);
                            }
                        }).show(lin, row.get(4));
                    }
                });
                break;
            case 4:
                holder.setText(R.id.tv3, row.get(5) + "S");
                lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseParamSetActivity.this, items.get(position), "S").setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String val, String showVal) {

                                holder.setText(R.id.tv3, showVal);
                                row.set(5, val);
                            }
                        }).show(lin, row.get(5));
                    }
                });
                break;
            case 5:
                holder.setText(R.id.tv3, row.get(6) + "%");
                lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        InputPopup.create(BaseParamSetActivity.this, items.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String val, String showVal) {
                                holder.setText(R.id.tv3, showVal);
                                row.set(6, val);
                            }
                        }).show(lin, row.get(6));
                    }
                });
                break;
            case 6:
                holder.setText(R.id.tv3, row.get(7) + "°C");
                lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseParamSetActivity.this, items.get(position), "°C").setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String val, String showVal) {
                                holder.setText(R.id.tv3, showVal);
                                row.set(7, val);
                            }
                        }).show(lin, row.get(7));
                    }
                });
                break;
            case 7:
                holder.setText(R.id.tv3, row.get(8) + "g/m³");
                lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseParamSetActivity.this, items.get(position), "g/m³").setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String val, String showVal) {
                                holder.setText(R.id.tv3, showVal);
                                row.set(8, val);
                            }
                        }).show(lin, row.get(8));
                    }
                });
                break;
            case 8:
                holder.setText(R.id.tv3, row.get(9) + "J/cm²");
                lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseParamSetActivity.this, items.get(position), "J/cm²").setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String val, String showVal) {
                                holder.setText(R.id.tv3, showVal);
                                row.set(9, val);
                            }
                        }).show(lin, row.get(9));
                    }
                });
                break;
            case 9:
                holder.setText(R.id.tv3, row.get(10) + "kpa");
                lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(BaseParamSetActivity.this, items.get(position), "kpa").setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String val, String showVal) {
                                holder.setText(R.id.tv3, showVal);
                                row.set(10, val);
                            }
                        }).show(lin, row.get(10));
                    }
                });
                break;
        }
    }

    /**
     * 修改超时计时器，结束时关闭加载框
     */

    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Rows are shown only when the selected TIME entry's EN flag is set. Positions 0 and 1 are
     * display-only: the TY icon with the TM text, and TA multiplied by 60 before formatting, so TA
     * 90 is passed as 5400. Positions 2 and 3 edit PARAM entries picked by type.
     */
    public final void bindTimeRowParam9(ViewHolder holder, final int position, final LinearLayout lin, final List<String> items) {
        //修改
        final GetParamId9.ParamBean.SetBean.TIMEBean timeBean = param9.getParam().getSet().getTIME().get(selectedIndex);
        ImageView iv1 = holder.getView(R.id.iv1);
        final TextView textView = holder.getView(R.id.tv3);
        if (timeBean.isEN()){
            lin.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    // iv1 is hidden on the two rows that have no editor.
                    iv1.setVisibility(View.INVISIBLE);
                    ImageView ivS = holder.getView(R.id.iv_s);
                    // TY indexes iconResources directly, so it must be 0 to 2.
                    ivS.setImageResource(iconResources[timeBean.getTY()]);
                    ivS.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv3, timeBean.getTM());
                    break;
                case 1:
                    iv1.setVisibility(View.INVISIBLE);
                    holder.setText(R.id.tv3, DateUtils.formatClockInt(timeBean.getTA() * 60));
                    break;
                case 2:
                    // The entry whose T is 13 supplies the value. If several match, the last one
                    // is shown; if none matches, tv3 keeps its previous text.
                    for (GetParamId9.ParamBean.SetBean.TIMEBean.PARAMBean bean : timeBean.getPARAM()){
                        if (bean.getT()==13){
                            textView.setText(bean.getV()+"%");
                        }
                    }

                    lin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(BaseParamSetActivity.this, items.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String val, String showVal) {
                                    // Every PARAM entry of type 13 receives the new value.
                                    for (GetParamId9.ParamBean.SetBean.TIMEBean.PARAMBean bean : timeBean.getPARAM()){
                                        if (bean.getT()==13){
                                            bean.setV(val);
                                        }
                                    }

                                    // Only this row's text is updated; the list is not rebound.
                                    textView.setText(showVal);
                                }
                            }).show(lin, textView.getText().toString());
                        }
                    });
                    break;
                case 3:
                    for (GetParamId9.ParamBean.SetBean.TIMEBean.PARAMBean bean : timeBean.getPARAM()){

                        // Type 14 holds this row's value and is handled the same way as type 13
                        // above.
                        if (bean.getT()==14){
                            holder.setText(R.id.tv3, bean.getV()+"g/m³");
                        }
                    }
                    lin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(BaseParamSetActivity.this, items.get(position), "g/m³").setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String val, String showVal) {
                                    for (GetParamId9.ParamBean.SetBean.TIMEBean.PARAMBean bean : timeBean.getPARAM()){
                                        if (bean.getT()==14){
                                            bean.setV(val);
                                        }
                                    }

                                    textView.setText(showVal);
                                }
                            }).show(lin, textView.getText().toString());
                        }
                    });

                    break;
            }
        }else {
            lin.setVisibility(View.GONE);
        }
    }

    /**
     * Handles results posted under the ServiceToActivity tag. Only code 305 is processed; its data
     * is read as a QmttBean whose JSON text is parsed here.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        switch (apiResult.getCode()) {
            // 收到 MQTT 消息
            case 305:
                String json = ((QmttBean) apiResult.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String MsgType = jsonObject.getString("MsgType");
                    // Status updates are dropped before logging. Every other message is logged,
                    // but only modifyParamTopic ends the wait.
                    if (MsgType.equals("statusTopic")) {
                        return;
                    }
                    Timber.e(json);
                    switch (MsgType) {
                        case "modifyParamTopic":
                            // The reply ends the wait: the timeout is cancelled so it cannot
                            // dismiss again, the loading view is closed and the result is shown.
                            timeoutTimer.cancel();
                            dismiss();
                            showResultToast(jsonObject);
                            break;
                    }

                } catch (JSONException e) {
                    // Invalid JSON, or a payload without a MsgType string, ends up here and is
                    // only printed.
                    e.printStackTrace();
                }

                break;
        }
    }

}
