/*
 * Lets a user read, edit and write back a gateway's configuration through a hex command protocol,
 * shown as four lists: attached sensors, system settings, and the E30 and E32 wireless blocks. A
 * sensor type list is fetched over HTTP while the device connection arrives as an event-bus
 * message. Once both have happened, a read chain runs: a sensor request, then wifi, then system,
 * with each reply (event code 1004) sending the next request. When the system reply arrives,
 * refreshAllViews rebuilds every list from the shared order model. Popups edit order, or
 * sensorItems which is copied into order, and save buttons turn one section into a framed command
 * with a CRC. Parsing and building both go through HexCodec's static cursor and accumulator, so
 * they must run one at a time and in the order written.
 */
package com.ixreno.gwicc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nfc.transfer.HexCodec;

import app.net.DialogJsonCallback;

import app.sensor.ui.SensorEditDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.ixreno.bean.getway.ItemBean;
import com.ixreno.bean.getway.OrderBean;
import com.ixreno.bean.getway.SensorGetWay;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.peltanex.R;
import com.peltanex.R2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import org.simple.eventbus.Subscriber;

import picker.InputPopup;
import picker.StringListPopup;
import picker.TextInputPopup;

/**
 * Keeps the whole device model in order; the ItemBean rows in the four lists are display copies
 * that refreshAllViews rewrites from it.
 */
public class GwIccConfigFragment extends BaseAppFragment {

    /**
     * Bound by ButterKnife from fragment_getway; recyclerView1 to recyclerView4 show sensors,
     * system settings, E30 and E32 rows in that order, as wired in initView.
     */
    @BindView(R2.id.lin_refresh)
    public LinearLayout linRefresh;
    @BindView(R2.id.recyclerView1)
    public RecyclerView recyclerView1;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R2.id.recyclerView3)
    public RecyclerView recyclerView3;
    @BindView(R2.id.recyclerView4)
    public RecyclerView recyclerView4;
    /**
     * Sensor rows, and also the source that buildSensorSaveCommand serializes; it reads this list,
     * not order.Sensor.
     */
    public List<ItemBean> sensorItems = new ArrayList<>();
    /**
     * Row positions are fixed by initData; SystemAdapter and refreshAllViews both switch on the
     * position, so reordering these rows breaks the mapping to order.Sys fields.
     */
    public List<ItemBean> systemItems = new ArrayList<>();
    /**
     * Same position rule as systemItems: E30 rows 0 to 2 and E32 rows 0 to 3 map to fixed
     * order.E30 fields.
     */
    public List<ItemBean> e30Items = new ArrayList<>();
    public List<ItemBean> e32Items = new ArrayList<>();
    /**
     * Created in initView, so they are null until onCreateView has run.
     */
    public SensorAdapter sensorAdapter;
    public SystemAdapter systemAdapter;
    public E30Adapter e30Adapter;
    public E32Adapter e32Adapter;
    /**
     * Null until the first readSensor reply or a lin_clear click creates it. Sys, E30 (which holds
     * both the E30 and E32 fields), Sensor and VS are filled by the parse methods. Most methods
     * below dereference it without a null check.
     */
    public OrderBean order;
    /**
     * Body of the HTTP reply, passed to every SensorEditDialog and read by getSensorName; it is
     * null until fetchSensorGetWay succeeds.
     */
    public SensorGetWay sensorGetWay;

    /**
     * E30 air-rate labels. order.E30.E30AS stores the index, not the rate, so a stored 3 shows
     * "9600".
     */
    public String[] LB_baud = {"1200", "2400", "4800", "9600", "19200", "38400", "57600", "115200"};
    /**
     * Shared by the 485 baud setting and the E32 air rate; both store an index, so Buad485 = 3
     * shows "4800".
     */
    public String[] LB_baud1 = {"300", "1200", "2400", "4800", "9600", "19200"};
    /**
     * Labels for Sys.Module values 0, 1 and 2, which refreshAllViews uses to show the E30 block,
     * the E32 block or both.
     */
    public String[] LB_e30 = {"E30", "E32", "E30与E32"};
    /**
     * Module choices handed to SensorEditDialog; a sensor's module 0 or 1 is what
     * checkModuleConfig counts.
     */
    public String[] LB_noiseless = {"E30", "E32"};

    /**
     * Maps a time-zone index, as sent by the device, to a UTC offset: indexes 0 to 12 give 0 to
     * +12, indexes 13 to 24 give -1 to -12. For example, index 14 gives "-2". It must stay aligned
     * entry by entry with item.
     */
    public String[] value = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "-1", "-2", "-3", "-4",
            "-5", "-6", "-7", "-8", "-9", "-10", "-11", "-12"};
    /**
     * Labels for Sys.Mute, where 0 and 1 are the only valid indexes.
     */
    public String[] yon = {"否", "是"};
    /**
     * Wake-period labels in 250 ms steps, where index 0 shows 250ms and index 2 shows "750ms".
     */
    public String[] E32WT_NOISELESS = {"250ms", "500ms", "750ms", "1000ms", "1250ms", "1500ms", "1750ms", "2000ms"};
    /**
     * Time-zone labels in the same order as value, so item[i] describes offset value[i]; item[13]
     * is UTC-01:00 and value[13] is "-1". Inner adapters have locals named item, so SystemAdapter
     * reaches this array as GwIccConfigFragment.this.item.
     */
    public String[] item = {
            "(UTc)协调世界时",
            "(UTC+01:00)阿姆斯特丹,柏林,伯尔尼,罗马,斯德哥尔摩,维也纳",
            "(UTC+02:00)安曼,贝鲁特,大马士革,哈拉雷,比勒陀利亚",
            "(UTC + 03:00) 巴格达, 科威特, 利雅得, 莫斯科, 圣彼得堡, 伏尔加格勒",
            "(UTC+04:00)阿布扎比,马斯喀特,埃里温,巴库",
            "(UTC+05:00)塔什干,叶卡捷琳堡,伊斯兰堡,卡拉奇",
            "(UTC+06:00)阿斯塔纳,达卡,新西伯利亚",
            "(UTC+07:00)克拉斯罗亚尔斯克,曼谷,河内,雅加达",
            "(UTC+08:00)北京,重庆,香港特别行政区,乌鲁木齐",
            "(UTC+09:00)大阪,札幌,东京,首尔",
            "(UTC+10:00)布里斯班,符拉迪乌斯托,关岛,莫尔斯比港",
            "(UTC+11:00)马加丹,所罗门群岛,新喀里多尼亚",
            "(UTC+12:00)奥克兰,惠灵顿",
            "(UTC-01:00)亚速尔群岛,佛得角群岛",
            "(UTC-02:00)中大西洋",
            "(UTC-03:00)蒙得维的亚,卡宴,福塔雷斯,格陵兰",
            "(UTC-04:00)亚松森,圣地亚哥",
            "(UTC - 05: 00) 印第安纳州（ 东部） ",
            "(UTC-06:00)中美洲",
            "(UTC-07:00)亚利桑那,奇瓦瓦,拉巴斯,马萨特兰",
            "(UTC-08:00)下加利福尼亚州",
            "(UTC-09:00)阿拉斯加",
            "(UTC-10:00)夏威夷",
            "(UTC-11:00)萨摩亚群岛",
            "(UTC-12:00)国际日期变更线西"
    };


    //==========================网络请求==========================================
    public final void fetchSensorGetWay() {
        // Tagged with the fragment so OkGo can identify the request by that tag. This fetch is
        // half of the gate that starts the first read; the other half is the code-3 event in
        // onEventBusMessage.
        GetRequest<SensorGetWay> request = OkGo.<SensorGetWay>get(MyApplication.appHelper.sensorListUrl)
                .tag(this);

        request.execute(new DialogJsonCallback<SensorGetWay>(MyApplication.appContext) {
            @Override
            public void onSuccess(Response<SensorGetWay> response) {
                // The flag is set before the connected check. If the connection comes later, the
                // code-3 handler sees the flag and starts the read; if it came earlier, the read
                // starts here. Either way, whichever of the two arrives second triggers
                // readSensorData.
                sensorInfoLoaded = true;
                sensorGetWay = response.body();
                Timber.e(logTag + "sensor=" + JsonUtil.toJson(sensorGetWay));

                if (connected) {
                    // A Handler built without a Looper argument binds to the calling thread's
                    // looper; the read chain starts after a 500 ms delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            readSensorData();
                        }
                    }, 500);
                }
            }

            // Only defers to the superclass, so sensorInfoLoaded stays false and a later connect
            // event will not start reading; lin_refresh still can.
            @Override
            public void onError(Response<SensorGetWay> response) {
                super.onError(response);
            }
        });
    }

    //==========================RecycleView适配器==========================================
    public class SensorAdapter extends BaseAdapter<ItemBean> {
        /**
         * Binds rows to the list it is given, sensorItems, so changes made to that list appear
         * after notifyDataSetChanged.
         */
        public SensorAdapter(Context context, List<ItemBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<ItemBean> mData) {
            // The one-element array gives the anonymous listeners below access to the row's bean.
            // Edits change that same object inside sensorItems instead of replacing it.
            final ItemBean[] item = {mData.get(position)};

            holder.setText(R.id.tvA1, item[0].getName());
            // Concatenation with "" turns the int address into display text.
            holder.setText(R.id.tvB1, item[0].getAddr() + "");
            holder.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog receives the bean, the sensor type list, the module labels, the
                    // whole list and this row's position. On save, the fields are copied back into
                    // the existing bean. Unlike the add path in onClick, copySensorItemsToOrder
                    // here runs without an order null check.
                    SensorEditDialog.create(getActivity(), "传感器").setListener(new SensorEditDialog.OnSaveListener() {
                        @Override
                        public void onSaved(ItemBean bean) {
                            Timber.e(logTag+"修改结果====="+JsonUtil.toJson(bean));
                            item[0].setTP(bean.getTP());
                            item[0].setName(bean.getName());
                            item[0].setAddr(bean.getAddr());
                            item[0].setModule(bean.getModule());
                            // Syncing into order before notifying keeps the model and the rows in
                            // step; checkModuleConfig afterwards only logs.
                            copySensorItemsToOrder();

                            sensorAdapter.notifyDataSetChanged();
                            checkModuleConfig();
                        }
                    }).show(linAdd, item[0], sensorGetWay, LB_noiseless, mData, linAdd, position);
                }
            });
            //==========================删除============================
            holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion matches by name, so every sensor sharing the tapped row's name is
                    // removed, not just this row. Iterator.remove is used because removing inside
                    // a for-each loop would throw ConcurrentModificationException.
                    String name = item[0].getName();

                    Iterator<ItemBean> iterator = sensorItems.iterator();
                    while (iterator.hasNext()) {
                        final ItemBean itemBean = iterator.next();
                        if (name.equals(itemBean.getName())) {
                            iterator.remove();
                        }
                    }
                    // Needs order to be non-null, because copySensorItemsToOrder clears
                    // order.Sensor.
                    copySensorItemsToOrder();
                    sensorAdapter.notifyDataSetChanged();
                    checkModuleConfig();
                }
            });
        }
    }

    /**
     * Edits system settings. Positions follow initData: 0 device number, 1 module, 2 485 baud, 3
     * time zone, 4 mute, 5 upload period, 6 software version. Each edit writes order.Sys and calls
     * refreshAllViews; nothing is sent until btn_save2.
     */
    public class SystemAdapter extends BaseAdapter<ItemBean> {
        public SystemAdapter(Context context, List<ItemBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_getway;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<ItemBean> mData) {
            ItemBean item = mData.get(position);
            holder.setText(R.id.tvA1, item.getName());
            holder.setText(R.id.tvB1, item.getValue());
            ImageView iv_back = (ImageView) holder.getView(R.id.iv_back);
            iv_back.setVisibility(View.VISIBLE);
            // Row 6 is read-only: its arrow is hidden and the click switch has no case 6, so
            // tapping it does nothing.
            if (position == 6) {
                //软件版本
                iv_back.setVisibility(View.GONE);
            }
            holder.getView(R.id.lin1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (position) {
                        case 0:
                            TextInputPopup.create(getActivity(), "设备编号").setOnConfirmListener(new TextInputPopup.OnConfirmListener() {
                                @Override
                                public void onConfirm(String text) {
                                    // The device number must start with "30" and be exactly 11
                                    // characters. "30123456789" passes, and a 10-character
                                    // "3012345678" is rejected. A rejected entry leaves order
                                    // unchanged, and only the length is checked, not that the
                                    // characters are digits.
                                    if (!text.startsWith("30")) {
                                        showToast("设备编号需已30开头");
                                        return;
                                    } else if (text.length()>11){
                                        showToast("设备编号为11位");
                                        return;
                                    }else if (text.length()<11){
                                        showToast("设备编号为11位");
                                        return;
                                    }
                                    // refreshAllViews rebuilds all four lists from order, so order
                                    // must already be loaded.
                                    order.Sys.DevNum = text;
                                    refreshAllViews();
                                }
                            }).show(iv_back, order.Sys.DevNum);
                            break;
                        case 1:
                            StringListPopup.create(getActivity(), Arrays.asList(LB_e30)).setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                                @Override
                                public void onSelect(int position) {
                                    // This position is the popup's selection index and shadows the
                                    // row position. It is stored directly as Module, so 0, 1 and 2
                                    // follow LB_e30.
                                    order.Sys.Module = position;
                                    refreshAllViews();
                                }
                            }).showAt(linAdd, order.Sys.Module);

                            break;
                        case 2:
                            StringListPopup.create(getActivity(), Arrays.asList(LB_baud1)).setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                                @Override
                                public void onSelect(int position) {
                                    // Stores the index into LB_baud1; picking the fourth entry
                                    // stores 3, meaning 4800.
                                    order.Sys.Buad485 = position;
                                    refreshAllViews();
                                }
                            }).showAt(linAdd, order.Sys.Buad485);
                            break;
                        case 3:
                            // order holds an offset while the popup needs an index, so the two are
                            // converted both ways. The current offset -2 opens the list at 14.
                            // Picking position 8 stores value[8], which is offset 8.
                            int index = indexOfTimeZone(order.Sys.TimeZone + "");
                            StringListPopup.create(getActivity(), Arrays.asList(GwIccConfigFragment.this.item)).setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                                @Override
                                public void onSelect(int position) {
                                    order.Sys.TimeZone = Integer.parseInt(value[position]);
                                    refreshAllViews();
                                }
                            }).showAt(linAdd, index);
                            break;
                        case 4:
                            StringListPopup.create(getActivity(), Arrays.asList(yon)).setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                                @Override
                                public void onSelect(int position) {
                                    order.Sys.Mute = position;
                                    refreshAllViews();
                                }
                            }).showAt(linAdd, order.Sys.Mute);
                            break;
                        case 5:
                            // The popup is configured for integers from 5 to 999 seconds; the
                            // confirmed text is parsed straight into UpTime.
                            InputPopup.create(getActivity(), "上传周期", "S").setRange(5, 999).setNumberKind(InputPopup.NumberKind.INT).setUnitType(InputPopup.UnitType.type0).setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String v, String cnt) {
                                    order.Sys.UpTime = Integer.parseInt(v);
                                    refreshAllViews();
                                }
                            }).show(linAdd, order.Sys.UpTime + "");
                            break;
                    }
                }
            });
        }
    }


    /**
     * Edits the E30 fields of order.E30. Rows 0 address, 1 group number and 2 air rate match
     * e30Items from initData.
     */
    public class E30Adapter extends BaseAdapter<ItemBean> {
        public E30Adapter(Context context, List<ItemBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_getway;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<ItemBean> mData) {
            ItemBean item = mData.get(position);
            holder.setText(R.id.tvA1, item.getName());
            holder.setText(R.id.tvB1, item.getValue());
            holder.getView(R.id.lin1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (position) {
                        case 0:
                            // The popup allows E30 addresses from 1 to 250, while the E32 address
                            // popup allows 1 to 255.
                            InputPopup.create(getActivity(), "无线地址", "").setUnitType(InputPopup.UnitType.type0).setNumberKind(InputPopup.NumberKind.INT).setRange(1, 250).setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String v, String cnt) {
                                    order.E30.E30Ad = Integer.parseInt(v);
                                    refreshAllViews();
                                }
                            }).show(linAdd, order.E30.E30Ad + "");
                            break;
                        case 1:
                            InputPopup.create(getActivity(), "无线组编号", "").setUnitType(InputPopup.UnitType.type0).setNumberKind(InputPopup.NumberKind.INT).setRange(0, 31).setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String v, String cnt) {
                                    order.E30.E30Ch = Integer.parseInt(v);
                                    refreshAllViews();
                                }
                            }).show(linAdd, order.E30.E30Ch + "");
                            break;
                        case 2:
                            // E30AS indexes the 8-entry LB_baud (1200 to 115200), and
                            // refreshAllViews reads LB_baud[E30AS] the same way.
                            StringListPopup.create(getActivity(), Arrays.asList(LB_baud)).setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                                @Override
                                public void onSelect(int position) {
                                    order.E30.E30AS = position;
                                    refreshAllViews();
                                }
                            }).showAt(linAdd, order.E30.E30AS);
                            break;

                    }
                }
            });
        }
    }

    /**
     * Edits the E32 fields, which live on the same order.E30 object as the E30 ones. Rows 0 to 3
     * match e32Items: address, group number, air rate and wake period.
     */
    public class E32Adapter extends BaseAdapter<ItemBean> {
        public E32Adapter(Context context, List<ItemBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_getway;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<ItemBean> mData) {
            ItemBean item = mData.get(position);
            holder.setText(R.id.tvA1, item.getName());
            holder.setText(R.id.tvB1, item.getValue());
            holder.getView(R.id.lin1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (position) {
                        case 0:
                            InputPopup.create(getActivity(), "无线地址", "").setUnitType(InputPopup.UnitType.type0).setNumberKind(InputPopup.NumberKind.INT).setRange(1, 255).setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String v, String cnt) {
                                    order.E30.E32Ad = Integer.parseInt(v);
                                    refreshAllViews();
                                }
                            }).show(linAdd, order.E30.E32Ad + "");
                            break;
                        case 1:
                            InputPopup.create(getActivity(), "无线组编号", "").setUnitType(InputPopup.UnitType.type0).setNumberKind(InputPopup.NumberKind.INT).setRange(0, 31).setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String v, String cnt) {
                                    order.E30.E32Ch = Integer.parseInt(v);
                                    refreshAllViews();
                                }
                            }).show(linAdd, order.E30.E32Ch + "");
                            break;
                        case 2:
                            // The E32 air rate uses the 6-entry LB_baud1 (300 to 19200), unlike
                            // E30.
                            StringListPopup.create(getActivity(), Arrays.asList(LB_baud1)).setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                                @Override
                                public void onSelect(int position) {
                                    order.E30.E32AS = position;
                                    refreshAllViews();
                                }
                            }).showAt(linAdd, order.E30.E32AS);
                            break;
                        case 3:
                            StringListPopup.create(getActivity(), Arrays.asList(E32WT_NOISELESS)).setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                                @Override
                                public void onSelect(int position) {
                                    // E32WT is an index in 250 ms steps, where 0 means 250ms and 7
                                    // means 2000ms.
                                    order.E30.E32WT = position;
                                    refreshAllViews();
                                }
                            }).showAt(linAdd, order.E30.E32WT);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_getway;
    }

    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        // initData must run before initView so the adapters receive populated lists. The HTTP
        // fetch comes last because its callback may start reading.
        initData();
        initView();

        fetchSensorGetWay();
    }

    /**
     * Fills every value with "--" until the first refresh. Clearing first means repeated calls
     * don't duplicate rows, and the add order here defines the positions the adapters switch on.
     */
    public final void initData() {
        systemItems.clear();
        systemItems.add(new ItemBean("设备编号", "--"));
        systemItems.add(new ItemBean("无线模块类型", "--"));
        systemItems.add(new ItemBean("485接口波特率", "--"));
        systemItems.add(new ItemBean("时区", "--"));
        systemItems.add(new ItemBean("是否静音", "--"));
        systemItems.add(new ItemBean("数据上传周期", "--"));
        systemItems.add(new ItemBean("软件版本", "--", false));


        e30Items.clear();
        e30Items.add(new ItemBean("无线地址", "--"));
        e30Items.add(new ItemBean("无线组编号", "--"));
        e30Items.add(new ItemBean("空中速率", "--"));

        e32Items.clear();
        e32Items.add(new ItemBean("无线地址", "--"));
        e32Items.add(new ItemBean("无线组编号", "--"));
        e32Items.add(new ItemBean("空中速率", "--"));
        e32Items.add(new ItemBean("唤醒周期", "--"));
    }

    /**
     * Each RecyclerView gets its own manager because a LayoutManager can be attached to only one
     * RecyclerView at a time. Every manager reports that it cannot scroll vertically.
     */
    public final void initView() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        sensorAdapter = new SensorAdapter(getContext(), sensorItems);
        recyclerView1.setLayoutManager(layoutManager1);
        recyclerView1.setAdapter(sensorAdapter);

        systemAdapter = new SystemAdapter(getContext(), systemItems);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setAdapter(systemAdapter);

        e30Adapter = new E30Adapter(getContext(), e30Items);
        recyclerView3.setLayoutManager(layoutManager3);
        recyclerView3.setAdapter(e30Adapter);

        e32Adapter = new E32Adapter(getContext(), e32Items);
        recyclerView4.setLayoutManager(layoutManager4);
        recyclerView4.setAdapter(e32Adapter);
    }


    /**
     * lin_refresh restarts the read chain without checking connected.
     */
    @OnClick({R2.id.lin_refresh, R2.id.lin_add, R2.id.btn_save1, R2.id.btn_save2, R2.id.btn_save3, R2.id.btn_save4, R2.id.lin_clear})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lin_refresh) {
            readSensorData();
        } else if (id == R.id.lin_add) {
            // Defaults for a new sensor. Position -1 is passed to the dialog instead of a row
            // index, unlike the edit path.
            final ItemBean item = new ItemBean();

            item.setName("气象站");
            item.setTP(0);
            item.setAddr(1);
            item.setModule(0);

            SensorEditDialog.create(getActivity(), "传感器").setListener(new SensorEditDialog.OnSaveListener() {
                @Override
                public void onSaved(ItemBean bean) {
                    Timber.e("BLE:修改结果=====" + JsonUtil.toJson(bean));

                    item.setTP(bean.getTP());
                    item.setName(bean.getName());
                    item.setAddr(bean.getAddr());
                    item.setModule(bean.getModule());

                    // The row is appended only when the dialog saves. If no read has created order
                    // yet, the row exists only in sensorItems, and the next refreshAllViews
                    // replaces sensorItems from order.Sensor.
                    sensorItems.add(item);
                    sensorAdapter.notifyDataSetChanged();
                    if (order != null) {
                        copySensorItemsToOrder();
                        checkModuleConfig();
                    }
                }
            }).show(linAdd, item, sensorGetWay, LB_noiseless, sensorItems, linAdd, -1);

        } else if (id == R.id.btn_save1) {
            // checkModuleConfig returns true on every path, so the save always proceeds; the
            // builder needs order to be non-null.
            if (checkModuleConfig()) {
                String cmd = buildSensorSaveCommand();
                sendCommand(cmd, "saveSensor");
            }
        } else if (id == R.id.lin_clear) {
            // Makes sure order exists, then empties both the model and the rows. It immediately
            // sends a sensor save with a count of 0, without calling checkModuleConfig.
            if (order == null) {
                order = new OrderBean();
            }
            order.Sensor = new ArrayList<>();
            sensorItems.clear();
            sensorAdapter.notifyDataSetChanged();

            String cmd = buildSensorSaveCommand();
            sendCommand(cmd, "saveSensor");
        } else if (id == R.id.btn_save2) {
            if (checkModuleConfig()) {
                String cmd = buildSystemSaveCommand();
                sendCommand(cmd, "saveSystem");
            }
        } else if (id == R.id.btn_save3 | id == R.id.btn_save4) {
            // Either button sends the same combined E30 and E32 command.
            if (checkModuleConfig()) {
                String cmd = buildWifiSaveCommand();
                sendCommand(cmd, "saveWifi");
            }
        }
    }

    @BindView(R2.id.btn_save1)
    public Button btnSave1;
    @BindView(R2.id.btn_save2)
    public Button btnSave2;
    @BindView(R2.id.btn_save3)
    public Button btnSave3;
    @BindView(R2.id.btn_save4)
    public Button btnSave4;

    /**
     * Shown or hidden by refreshAllViews according to Sys.Module.
     */
    @BindView(R2.id.lin_e30)
    public LinearLayout lin_e30;

    @BindView(R2.id.lin_e32)
    public LinearLayout lin_e32;

    /**
     * Serves as the anchor view for most popups and dialogs, as well as being the add button.
     */
    @BindView(R2.id.lin_add)
    public LinearLayout linAdd;


    /**
     * Handles two codes. Code 3 marks the connection. Code 1004 delivers a reply, with the message
     * holding the request type given to sendCommand and the data holding the reply as a hex
     * string.
     */
    @Subscriber(tag = "ConnectionDvBaseActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        int code = apiResult.getCode();
        if (code == 3) {
            connected = true;

            // Mirror of the check in fetchSensorGetWay, so the chain starts once both the
            // connection and the sensor list are in. Every further code-3 event starts it again.
            if (sensorInfoLoaded) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        readSensorData();
                    }
                }, 500);
            }
        } else if (code == 1004) {
            String request = apiResult.getMessage();
            String response = (String) apiResult.getData();
            // The chain runs readSensor, then readWifi, then readSystem, and each reply sends the
            // next request. The views refresh and the loading is dismissed only after the system
            // reply, when Sys and E30 have been filled again.
            switch (request) {
                case "readSensor":
                    // A fresh OrderBean on each sensor reply discards the previous model,
                    // including any unsaved edits.
                    order = new OrderBean();
                    parseSensorResponse(response);
                    sendReadWifiCommand();
                    break;
                case "readSystem":
                    parseSystemResponse(response);
                    refreshAllViews();
                    dismiss();
                    break;
                // All three saves share one result handler, which reads a single status value.
                case "saveSensor":
                case "saveWifi":
                case "saveSystem":
                    onSaveResult(response);
                    break;
                case "readWifi":
                    parseWifiResponse(response);
                    sendReadSystemCommand();
                    break;
            }
        }
    }

    /**
     * Reads the system reply from cursor index 3 in this order: version float (width 4),
     * device-number length (2), device number, upload time (2), then one unit each for baud, time
     * zone, module and mute. This is the same order buildSystemSaveCommand writes.
     */
    public final void parseSystemResponse(String response) {
        OrderBean.SysBean sysBean = new OrderBean.SysBean();
        Timber.e("readSystem=============================================");
        Timber.e("BLE:前端UI线程获取到命令=" + response);

        // Resets HexCodec's shared data and cursor; each read below continues from where the
        // previous one stopped.
        HexCodec.setDataAndIndex(response, 3);

        Float vS = HexCodec.readFloat(4);
        String VER = logTag + "Version=" + vS;
        Timber.e(VER);
        // Only this reply sets order.VS, which all three save builders write back.
        order.VS = vS;

        int devNumLen = HexCodec.readInt(2);
        String DevNumLen = logTag + "DevNumLen=" + devNumLen;
        Timber.e(DevNumLen);

        // The length read above sizes this string; the builder writes that length as twice the
        // character count, so an 11-character number sends 22.
        String DevNum = HexCodec.readEscapedString(devNumLen);
        String SN_DATA = logTag + "DevNum=" + DevNum;
        Timber.e(SN_DATA);
        sysBean.DevNum = DevNum;

        int upTime = HexCodec.readInt(2);
        String UpTime = logTag + "UpTime=" + upTime;
        Timber.e(UpTime);
        sysBean.UpTime = upTime;

        int mBuad485 = HexCodec.readInt(1);
        String Buad485 = logTag + "Buad485=" + mBuad485;
        Timber.e(Buad485);
        sysBean.Buad485 = mBuad485;

        int mTimeZone = HexCodec.readInt(1);
        String TimeZone = logTag + "TimeZone=" + mTimeZone;
        Timber.e(TimeZone);
        // The device sends an index that is converted to an offset, so 14 becomes -2. An index
        // outside value is kept as is, and indexOfTimeZone later maps it to 0.
        sysBean.TimeZone = mTimeZone < value.length ? Integer.parseInt(value[mTimeZone]) : mTimeZone;

        int mModule = HexCodec.readInt(1);
        String Module = logTag + "Module=" + mModule;
        Timber.e(Module);
        sysBean.Module = mModule;

        int mMute = HexCodec.readInt(1);
        String Mute = logTag + "Mute=" + mMute;
        Timber.e(Mute);
        sysBean.Mute = mMute;

        // Replaces Sys as a whole; fields the reply doesn't carry are not kept from the previous
        // model.
        order.Sys = sysBean;
    }

    /**
     * The version here is read with width 2 and only logged. Seven single-width fields follow, in
     * the order buildWifiSaveCommand writes them.
     */
    public final void parseWifiResponse(String response) {
        Timber.e("jxWifi=================================================================");
        Timber.e("BLE:前端UI线程获取到命令=" + response);
        OrderBean.E30Bean bE30 = new OrderBean.E30Bean();
        HexCodec.setDataAndIndex(response, 3);
        int vS = HexCodec.readInt(2);
        String VER = logTag + "Version=" + vS;
        Timber.e(VER);

        int E30Ad = HexCodec.readInt(1);
        String E30AD = logTag + "E30Ad=" + E30Ad;
        Timber.e(E30AD);
        bE30.E30Ad = E30Ad;

        int E30Ch = HexCodec.readInt(1);
        String E30CH = logTag + "E30Ch=" + E30Ch;
        Timber.e(E30CH);
        bE30.E30Ch = E30Ch;

        int E30AS = HexCodec.readInt(1);
        String E30A_S = logTag + "E30AS=" + E30AS;
        Timber.e(E30A_S);
        bE30.E30AS = E30AS;

        int E32AD = HexCodec.readInt(1);
        String E32_AD = logTag + "E32Ad=" + E32AD;
        Timber.e(E32_AD);
        bE30.E32Ad = E32AD;

        int E32Ch = HexCodec.readInt(1);
        String E32_CH = logTag + "E32Ch=" + E32Ch;
        Timber.e(E32_CH);
        bE30.E32Ch = E32Ch;

        int E32AS = HexCodec.readInt(1);
        String E32_AS = logTag + "E32AS=" + E32AS;
        Timber.e(E32_AS);
        bE30.E32AS = E32AS;

        int E32WT = HexCodec.readInt(1);
        String E32_WT = logTag + "E32WT=" + E32WT;
        Timber.e(E32_WT);
        bE30.E32WT = E32WT;

        // One bean carries both the E30 and E32 settings.
        order.E30 = bE30;
    }

    /**
     * Dismisses the loading first, then reads the one status value at index 3. Status 0 shows
     * success; any other value is added to the failure toast, so 2 shows "Code:2".
     */
    public final void onSaveResult(String response) {
        dismiss();
        HexCodec.setDataAndIndex(response, 3);
        int code = HexCodec.readInt(1);

        if (code == 0) {
            showToast("操作成功");
        } else {
            showToast("操作失败" + "Code:" + code);
        }
    }


    /**
     * Prefix added to most Timber log lines in this class.
     */
    public String logTag = "BLE:";
    /**
     * Becomes true only when fetchSensorGetWay succeeds; together with connected it gates the
     * first read.
     */
    public boolean sensorInfoLoaded = false;

    /**
     * Reads the sensor reply from index 3: version (2), count (2), then for each sensor a type
     * (2), address (1), module (1), name length (4) and a name of that length. A count of 0 leaves
     * an empty list.
     */
    public final void parseSensorResponse(String response) {
        Timber.e("jxSensor==============================================================");
        Timber.e("BLE:前端UI线程获取到命令=" + response);

        HexCodec.setDataAndIndex(response, 3);
        int version = HexCodec.readInt(2);
        String VER = logTag + "Version=" + version;
        Timber.e(VER);

        int snCnt = HexCodec.readInt(2);
        String CNT = logTag + "SnCnt=" + snCnt;
        Timber.e(CNT);


        ArrayList<OrderBean.SensorBean> sensorBeans = new ArrayList<>();

        // The loop trusts the count field; each pass consumes one sensor's fields from the shared
        // cursor.
        for (int i = 0; i < snCnt; i++) {
            OrderBean.SensorBean bean = new OrderBean.SensorBean();

            String jianGe = logTag + "传感器=" + (i + 1) + "=====================";
            Timber.e(jianGe);

            int TP = HexCodec.readInt(2);
            String Type = logTag + "Type=" + TP;
            Timber.e(Type);
            bean.TP = TP;


            int AD = HexCodec.readInt(1);
            String Addr = logTag + "Addr=" + AD;
            Timber.e(Addr);
            bean.AD = AD;


            int mMT = HexCodec.readInt(1);
            String Module = logTag + "Module=" + mMT;
            Timber.e(Module);
            bean.MT = mMT;

            int NameLen = HexCodec.readInt(4);
            Timber.e(logTag + "NameLen=" + NameLen);


            String SNA = HexCodec.readEscapedString(NameLen);
            String Name = logTag + "Name=" + SNA;
            Timber.e(Name);
            bean.SNA = SNA;

            sensorBeans.add(bean);
        }


        // Sets only the model; the sensor rows are redrawn once the system reply triggers
        // refreshAllViews.
        order.Sensor = sensorBeans;
    }


    /**
     * In this class, only the code-3 event sets this flag, and nothing clears it.
     */
    public boolean connected = false;

    /**
     * Shows the loading, then hands the command and its type tag to HexCodec.postFailureEvent.
     * onEventBusMessage switches on the same type strings, and the loading is dismissed only in
     * the readSystem and save-result branches.
     */
    public final void sendCommand(String command, String type) {
        showTimeLoading();
        HexCodec.postFailureEvent(command, type);
    }

    public final void sendReadSystemCommand() {
        // A read request is a prefix byte plus a zero length field and no payload, with a CRC16
        // appended. f1 reads sensors, f3 wifi and f5 system; the save prefixes F2, F4 and F6 are
        // one higher.
        String commandRaw = "f5" + HexCodec.intToHex(0, 2);
        String command = HexCodec.appendCrc16(commandRaw);

        sendCommand(command, "readSystem");
    }

    public final void sendReadWifiCommand() {
        String commandRaw = "f3" + HexCodec.intToHex(0, 2);
        String command = HexCodec.appendCrc16(commandRaw);

        sendCommand(command, "readWifi");
    }

    public final void sendReadSensorCommand() {
        String commandRaw = "f1" + HexCodec.intToHex(0, 2);
        String command = HexCodec.appendCrc16(commandRaw);

        sendCommand(command, "readSensor");
    }

    /**
     * Entry point of the read chain, used by both start gates and by lin_refresh.
     */
    public final void readSensorData() {
        sendReadSensorCommand();
    }

    /**
     * Needs order with Sensor, Sys and E30 all set. Stored indexes must lie inside their label
     * arrays, or an ArrayIndexOutOfBoundsException is thrown: Module 0 to 2, Buad485 0 to 5, Mute
     * 0 to 1, E30AS 0 to 7, E32AS 0 to 5, E32WT 0 to 7. Rebuilding sensorItems drops any row not
     * yet copied into order.
     */
    public final void refreshAllViews() {
        sensorItems.clear();
        //同步Sensor
        for (OrderBean.SensorBean sensorBean : order.Sensor) {
            // Each row is a fresh bean, so beans held by earlier SensorAdapter listeners are no
            // longer in the list.
            ItemBean itemBean = new ItemBean();
            itemBean.setName(sensorBean.SNA);
            itemBean.setAddr(sensorBean.AD);
            itemBean.setModule(sensorBean.MT);
            itemBean.setTP(sensorBean.TP);
            sensorItems.add(itemBean);
        }
        sensorAdapter.notifyDataSetChanged();
        //系统


        for (int i = 0; i < systemItems.size(); i++) {
            // Cases follow the fixed row positions from initData.
            switch (i) {
                case 0:
                    systemItems.get(i).setValue(order.Sys.DevNum);
                    break;
                case 1:
                    systemItems.get(i).setValue(LB_e30[order.Sys.Module]);
                    break;
                case 2:
                    systemItems.get(i).setValue(LB_baud1[order.Sys.Buad485]);
                    break;
                case 3:
                    String nowTZ = order.Sys.TimeZone + "";
                    // Offset to index to label: offset 8 gives index 8, which is the UTC+08:00
                    // label. An unknown offset gives index 0, the UTC label.
                    int index = indexOfTimeZone(nowTZ);
                    systemItems.get(i).setValue(item[index]);
                    break;
                case 4:
                    systemItems.get(i).setValue(yon[order.Sys.Mute]);
                    break;
                case 5:
                    systemItems.get(i).setValue(order.Sys.UpTime + "S");
                    break;
                case 6:
                    systemItems.get(i).setValue("V" + order.VS);
                    break;
            }
        }

        // Both blocks are hidden first so the switch only has to show them. A Module value other
        // than 0, 1 or 2 leaves both hidden.
        lin_e30.setVisibility(View.GONE);
        lin_e32.setVisibility(View.GONE);

        switch (order.Sys.Module) {
            case 0:
                lin_e30.setVisibility(View.VISIBLE);
                break;
            case 1:
                lin_e32.setVisibility(View.VISIBLE);
                break;
            case 2:
                lin_e30.setVisibility(View.VISIBLE);
                lin_e32.setVisibility(View.VISIBLE);
                break;
        }
        systemAdapter.notifyDataSetChanged();

        //E30
        for (int i = 0; i < e30Items.size(); i++) {
            switch (i) {
                case 0:
                    e30Items.get(i).setValue(order.E30.E30Ad + "");
                    break;
                case 1:
                    e30Items.get(i).setValue(order.E30.E30Ch + "");
                    break;
                case 2:
                    // The E30 air rate indexes LB_baud, while the E32 rate below indexes LB_baud1.
                    e30Items.get(i).setValue(LB_baud[order.E30.E30AS]);
                    break;
            }
        }
        e30Adapter.notifyDataSetChanged();

        //E32
        for (int i = 0; i < e32Items.size(); i++) {
            switch (i) {
                case 0:
                    e32Items.get(i).setValue(order.E30.E32Ad + "");
                    break;
                case 1:
                    e32Items.get(i).setValue(order.E30.E32Ch + "");
                    break;
                case 2:
                    e32Items.get(i).setValue(LB_baud1[order.E30.E32AS]);
                    break;
                case 3:
                    e32Items.get(i).setValue(E32WT_NOISELESS[order.E30.E32WT]);
                    break;
            }
        }
        e32Adapter.notifyDataSetChanged();
    }

    /**
     * Scans value for an exact string match and returns 0 when nothing matches. That is the same
     * index as offset "0", so an unknown offset is shown and saved as UTC. The entries are unique,
     * so keeping the last match makes no difference.
     */
    public final int indexOfTimeZone(String nowTZ) {
        int dd = 0;
        for (int i = 0; i < value.length; i++) {
            if (value[i].equals(nowTZ)) {
                dd = i;
            }
        }
        return dd;
    }

    /**
     * Returns the name of the last entry in sensorGetWay.data with this id, or "" if none matches;
     * sensorGetWay must already be loaded.
     */
    public final String getSensorName(int id) {
        String name = "";
        for (SensorGetWay.DataBean bean : sensorGetWay.data) {
            if (bean.id == id) {
                name = bean.name;
            }
        }
        return name;
    }

    //=============================拼接命令=====================================

    public final String buildSensorSaveCommand() {
        // Resets the shared accumulator, which every builder must do before appending. The fields
        // follow parseSensorResponse's order, but the count is written with width 1.
        HexCodec.setAccumulator("");
        //版本
        String Version = HexCodec.floatToHex(order.VS, 2);
        String VER = logTag + "写入Version=" + Version;
        Timber.e(VER);
        HexCodec.appendAccumulator(Version);

        //传感器个数
        String SnCnt = HexCodec.intToHex(sensorItems.size(), 1);
        String CNT = logTag + "写入SnCnt=" + SnCnt;
        Timber.e(CNT);

        HexCodec.appendAccumulator(SnCnt);

        //传感器信息
        for (ItemBean itemBean : sensorItems) {
            String Type = HexCodec.intToHex(itemBean.getTP(), 2);
            String TYPE1 = logTag + "写入Type=" + Type;
            Timber.e(TYPE1);
            HexCodec.appendAccumulator(Type);

            String Addr = HexCodec.intToHex(itemBean.getAddr(), 1);
            String ADDR = logTag + "写入Addr=" + Addr;
            Timber.e(ADDR);
            HexCodec.appendAccumulator(Addr);

            String mModule = HexCodec.intToHex(itemBean.getModule(), 1);
            String Module = logTag + "Module=" + mModule;
            Timber.e(Module);
            HexCodec.appendAccumulator(mModule);

            // The length field is twice the character count, so "ABC" writes 6. The name is then
            // encoded to that padded width.
            String NameLen = HexCodec.intToHex(itemBean.getName().length() * 2, 4);
            String LEN = logTag + "写入NameLen=" + NameLen;
            Timber.e(LEN);
            HexCodec.appendAccumulator(NameLen);

            String Name = HexCodec.charsToPaddedHex(itemBean.getName(), itemBean.getName().length() * 2);
            String NAME = logTag + "写入Name=" + Name;
            Timber.e(NAME);
            HexCodec.appendAccumulator(Name);
        }

        // The length is the payload's hex-string length halved, which is its byte count: 18 hex
        // characters give 9. The frame is "F2" plus length plus payload, and a CRC16 over the
        // whole frame is appended.
        String command = HexCodec.getAccumulator();
        String Length = HexCodec.intToHex(command.length() / 2, 2);

        String prefix = "F2";
        String nameRaw = prefix + Length + command;
        command = HexCodec.appendCrc16(nameRaw);
        Timber.e(logTag + "拼接命令=" + command);
        return command;
    }

    public final String buildSystemSaveCommand() {
        //System
        HexCodec.setAccumulator("");
        // The version is written with width 4 here, matching parseSystemResponse, while the sensor
        // and wifi builders use width 2.
        String Version = HexCodec.floatToHex(order.VS, 4);
        String VER = logTag + "写入Version=" + Version;
        Timber.e(VER);
        HexCodec.appendAccumulator(Version);

        String DevNumLen = HexCodec.intToHex(order.Sys.DevNum.length() * 2, 2);
        String LEN = logTag + "写入DevNumLen=" + DevNumLen;
        Timber.e(LEN);
        HexCodec.appendAccumulator(DevNumLen);

        // encodeDeviceNumber supplies the bytes whose length was announced just before as twice
        // the character count.
        String DevNum = HexCodec.encodeDeviceNumber(order.Sys.DevNum);
        String NUM = logTag + "写入DevNum=" + DevNum;
        Timber.e(NUM);
        HexCodec.appendAccumulator(DevNum);

        String UpTime = HexCodec.intToHex(order.Sys.UpTime, 2);
        String TIME = logTag + "写入Time=" + UpTime;
        Timber.e(TIME);
        HexCodec.appendAccumulator(UpTime);

        String Buad485 = HexCodec.intToHex(order.Sys.Buad485, 1);
        String BAUD = logTag + "写入Buad485=" + Buad485;
        Timber.e(BAUD);
        HexCodec.appendAccumulator(Buad485);

        String ZONE = logTag + "写入Time=" + order.Sys.TimeZone;
        Timber.e(ZONE);
        // Writes the device's index, not the offset: offset -2 is sent as 14, reversing the
        // conversion in parseSystemResponse.
        String TimeZone = HexCodec.intToHex(indexOfTimeZone(order.Sys.TimeZone + ""), 1);
        String ENAME = logTag + "写入TimeZone=" + TimeZone;
        Timber.e(ENAME);
        HexCodec.appendAccumulator(TimeZone);

        String Module = HexCodec.intToHex(order.Sys.Module, 1);
        String MOD = logTag + "写入Module=" + Module;
        Timber.e(MOD);
        HexCodec.appendAccumulator(Module);

        String Mute = HexCodec.intToHex(order.Sys.Mute, 1);
        String MUTE = logTag + "写入Mute=" + Mute;
        Timber.e(MUTE);
        HexCodec.appendAccumulator(Mute);

        String command = HexCodec.getAccumulator();
        String Length = HexCodec.intToHex(command.length() / 2, 2);

        // Framed like the sensor save, but with prefix F6.
        String prefix = "F6";
        String nameRaw = prefix + Length + command;
        command = HexCodec.appendCrc16(nameRaw);
        Timber.e(logTag + "拼接命令=" + command);
        return command;
    }

    /**
     * Writes order.E30's seven fields in the order parseWifiResponse reads them, framed with
     * prefix F4.
     */
    public final String buildWifiSaveCommand() {
        HexCodec.setAccumulator("");

        //版本
        String Version = HexCodec.floatToHex(order.VS, 2);
        String VER = logTag + "写入Version=" + Version;
        Timber.e(VER);
        HexCodec.appendAccumulator(Version);

        //E30
        String E30Ad = HexCodec.intToHex(order.E30.E30Ad, 1);
        String AD = logTag + "写入E30Ad=" + E30Ad;
        Timber.e(AD);
        HexCodec.appendAccumulator(E30Ad);

        String E30Ch = HexCodec.intToHex(order.E30.E30Ch, 1);
        String CH = logTag + "写入E30Ch=" + E30Ch;
        Timber.e(CH);
        HexCodec.appendAccumulator(E30Ch);

        String E30AS = HexCodec.intToHex(order.E30.E30AS, 1);
        String AS = logTag + "写入E30AS=" + E30AS;
        Timber.e(AS);
        HexCodec.appendAccumulator(E30AS);

        //E32
        String E32Ad = HexCodec.intToHex(order.E30.E32Ad, 1);
        String AD32 = logTag + "写入E32Ad=" + E32Ad;
        Timber.e(AD32);
        HexCodec.appendAccumulator(E32Ad);

        String E32Ch = HexCodec.intToHex(order.E30.E32Ch, 1);
        String CH32 = logTag + "写入E32Ch=" + E32Ch;
        Timber.e(CH32);
        HexCodec.appendAccumulator(E32Ch);

        String E32AS = HexCodec.intToHex(order.E30.E32AS, 1);
        String AS32 = logTag + "写入E32AS=" + E32AS;
        Timber.e(AS32);
        HexCodec.appendAccumulator(E32AS);

        String E32WT = HexCodec.intToHex(order.E30.E32WT, 1);
        String WT32 = logTag + "写入E32WT=" + E32WT;
        Timber.e(WT32);
        HexCodec.appendAccumulator(E32WT);

        String command = HexCodec.getAccumulator();
        String Length = HexCodec.intToHex(command.length() / 2, 2);

        String prefix = "F4";
        String nameRaw = prefix + Length + command;
        command = HexCodec.appendCrc16(nameRaw);
        Timber.e(logTag + "拼接命令=" + command);
        return command;
    }

    /**
     * Rebuilds order.Sensor from sensorItems in place. order and its Sensor list must be non-null
     * and mutable; both the readSensor parse and lin_clear assign an ArrayList.
     */
    public final void copySensorItemsToOrder() {
        order.Sensor.clear();
        for (ItemBean itemBean : sensorItems) {
            OrderBean.SensorBean bean = new OrderBean.SensorBean();
            bean.TP = itemBean.getTP();
            bean.SNA = itemBean.getName();
            bean.AD = itemBean.getAddr();
            bean.MT = itemBean.getModule();

            order.Sensor.add(bean);
        }
    }

    /**
     * Notes whether any sensor uses module 0 or module 1 and logs this along with Sys.Module.
     * Every branch returns true, so the save guards in onClick never stop a send. order.Sys must
     * be non-null.
     */
    public final boolean checkModuleConfig() {
        boolean isE30 = false;
        boolean isE32 = false;
        for (ItemBean bean : sensorItems) {
            if (bean.getModule() == 0) {
                isE30 = true;
            }

            if (bean.getModule() == 1) {
                isE32 = true;
            }
        }


        Timber.e("BLE=isE30=" + isE30);
        Timber.e("BLE=isE32=" + isE32);
        Timber.e("BLE=Module=" + order.Sys.Module);

        // A mismatch between the selected module and the sensors does not block saving.
        switch (order.Sys.Module) {
            case 0:
                if (!isE30) {
                    return true;
                }
                break;
            case 1:
                if (!isE32) {
                    return true;
                }
                break;
            case 2:
                return true;
        }

        return true;
    }
}
