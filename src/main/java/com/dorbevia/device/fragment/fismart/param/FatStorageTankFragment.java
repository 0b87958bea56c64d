/*
 * Lets a user edit the storage-tank part of an operating-parameter object. A count picker on lin1
 * resizes the tank list. Each tank gets a RecyclerView row whose fields are edited through choice
 * popups and numeric inputs. The beans the rows show are the same objects held in storageTankCfg,
 * so every edit writes straight into operatParm. The option lists passed in are shared by all rows
 * and carry the check flags the popups show. The objects come from the constructor, or are rebuilt
 * from the JSON arguments in onCreate, and must be present before onCreateView runs.
 */
package com.dorbevia.device.fragment.fismart.param;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.fismart.GetOperatParmTopic;
import com.dorbevia.device.bean.pop.ListBean;

import asset.AssetReader;
import json.JsonUtil;
import timber.log.Timber;
import picker.CheckListPopup;
import picker.ChoicePickerPopup;
import picker.InputPopup;

import java.util.ArrayList;
import java.util.List;

public class FatStorageTankFragment extends BaseAppFragment {
    @BindView(3270)
    public RecyclerView recyclerView;
    @BindView(2653)
    public LinearLayout lin1;
    @BindView(3522)
    public TextView tvA1;
    @BindView(3547)
    public TextView tvB1;

    public TankAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Mirror of storageTankCfg's tank list that the adapter reads. It holds the same bean
     * references, and it is cleared and refilled rather than replaced, so the adapter keeps seeing
     * this one list instance.
     */
    public List<GetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean> tanks = new ArrayList<>();

    /**
     * Highest count the picker offers. The label list gets maxTanks + 1 entries, 0 through 10, so
     * a picked position equals the tank count.
     */
    public int maxTanks = 10;
    public List<String> tankCountLabels = new ArrayList<>();
    public GetOperatParmTopic operatParm;
    /**
     * One choice list per choice field, each shared by every row. ovOptions serves both the OV and
     * IV columns, and a check flag set from one row stays set when another row opens the same
     * list.
     */
    public List<ListBean> lfwOptions;
    public List<ListBean> ovOptions;
    public List<ListBean> llvOptions;
    public List<ListBean> lecOptions;
    public List<ListBean> lphOptions;
    public List<ListBean> lpsOptions;
    /**
     * The tank section inside operatParm. Its STankCfg list is the data every edit goes into, and
     * its size is the tank count.
     */
    public GetOperatParmTopic.DataBean.StorageTankCfgBean storageTankCfg;

    public FatStorageTankFragment() {
    }

    /**
     * test is the full parameter object and must have non-null data, since storageTankCfg is read
     * from it at once; the option lists are kept as the same instances the caller holds.
     */
    public FatStorageTankFragment(GetOperatParmTopic test, List<ListBean> lfwOptions, List<ListBean> ovOptions,
                                  List<ListBean> llvOptions, List<ListBean> lecOptions,
                                  List<ListBean> lphOptions, List<ListBean> lpsOptions) {
        this.operatParm = test;
        this.lfwOptions = lfwOptions;
        this.ovOptions = ovOptions;
        this.llvOptions = llvOptions;
        this.lecOptions = lecOptions;
        this.lphOptions = lphOptions;
        this.lpsOptions = lpsOptions;
        storageTankCfg = test.getData().getStorageTankCfg();
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        // Each value is stored as JSON text, so onCreate parses it back into new objects that are
        // no longer shared with the creating screen.
        args.putString("operatParm", JsonUtil.toJson(test));
        args.putString("lfwOptions", JsonUtil.toJson(lfwOptions));
        args.putString("ovOptions", JsonUtil.toJson(ovOptions));
        args.putString("llvOptions", JsonUtil.toJson(llvOptions));
        args.putString("lecOptions", JsonUtil.toJson(lecOptions));
        args.putString("lphOptions", JsonUtil.toJson(lphOptions));
        args.putString("lpsOptions", JsonUtil.toJson(lpsOptions));
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (operatParm == null && getArguments() != null) {
            // Only a fragment the system re-created is without them; one its screen made keeps the
            // objects it shares with that screen.
            operatParm = JsonUtil.fromJson(getArguments().getString("operatParm"), GetOperatParmTopic.class);
            lfwOptions = JsonUtil.parseList(getArguments().getString("lfwOptions"), ListBean.class);
            ovOptions = JsonUtil.parseList(getArguments().getString("ovOptions"), ListBean.class);
            llvOptions = JsonUtil.parseList(getArguments().getString("llvOptions"), ListBean.class);
            lecOptions = JsonUtil.parseList(getArguments().getString("lecOptions"), ListBean.class);
            lphOptions = JsonUtil.parseList(getArguments().getString("lphOptions"), ListBean.class);
            lpsOptions = JsonUtil.parseList(getArguments().getString("lpsOptions"), ListBean.class);
            // Taken from the parsed object so that edits land inside the restored operatParm.
            storageTankCfg = operatParm.getData().getStorageTankCfg();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fat_storage;
    }

    @Override
    public void onCreateView(View mainView, Bundle savedInstanceState) {
        // Clearing first keeps the labels from doubling when the view is created again for the
        // same fragment instance.
        tankCountLabels.clear();
        for (int i = 0; i <= maxTanks; i++) {
            tankCountLabels.add(i + getString(R.string.gcfg)); // 储罐数量选项（0~10）
        }
        tanks.clear();
        // Needs storageTankCfg from the constructor or onCreate. The rows get the beans
        // themselves, so edits made in a row reach storageTankCfg.
        tanks.addAll(storageTankCfg.getSTankCfg());
        adapter = new TankAdapter(getContext(), tanks);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // 显示默认储罐数量
        tvB1.setText(storageTankCfg.getSTankCfg().size() + getString(R.string.gcfg));
    }

    /**
     * Bound to the same view id as lin1, so tapping that row opens the count picker with the
     * current count preselected.
     */
    @OnClick(2653)
    public void onViewClicked() {
        int currentCount = storageTankCfg.getSTankCfg().size();
        ChoicePickerPopup.create(getContext(), tankCountLabels)
                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        //如果相同储罐数量则不进行改变
                        if (storageTankCfg.getSTankCfg().size() == position) {
                            return;
                        }
                        //如果原来的数量大于现在的数量，列表删除对应的数量
                        if (storageTankCfg.getSTankCfg().size() > position) {
                            // Example: with 5 tanks, picking 2 gives num 3, and the loop drops the
                            // last three entries, so tanks 1 and 2 keep their settings.
                            int num = storageTankCfg.getSTankCfg().size() - position;
                            for (int i = 0; i < num; i++) {
                                storageTankCfg.getSTankCfg().remove(storageTankCfg.getSTankCfg().size() - 1);
                            }
                        } else {
                            if (storageTankCfg.getSTankCfg().size() < position) {
                                // Example: with 3 tanks, picking 5 gives num 2 and a 3, so
                                // template entries 3 and 4 are appended, and the first three tanks
                                // keep their edited values.
                                int num = position - storageTankCfg.getSTankCfg().size();
                                int a = storageTankCfg.getSTankCfg().size();
                                // The STankCfg.json template is parsed again on each growth, so
                                // appended tanks start from its defaults. It must hold at least as
                                // many entries as the chosen count, or get(a) throws.
                                GetOperatParmTopic.DataBean.StorageTankCfgBean storage = JsonUtil.fromJson(
                                        AssetReader.read("STankCfg.json", getContext()),
                                        GetOperatParmTopic.DataBean.StorageTankCfgBean.class);
                                for (int i = 0; i < num; i++) {
                                    storageTankCfg.getSTankCfg().add(storage.getSTankCfg().get(a));
                                    a++;
                                }
                            }
                        }
                        //设置储罐数量
                        storageTankCfg.setSTCNT(position);
                        //设置UI
                        tvB1.setText(storageTankCfg.getSTankCfg().size() + getString(R.string.gcfg));
                        //更新数据
                        tanks.clear();
                        tanks.addAll(storageTankCfg.getSTankCfg());
                        //刷新列表
                        getAdapter(FatStorageTankFragment.this).notifyDataSetChanged();
                    }
                }).showSelected(currentCount);
    }

    /**
     * Binds one row per tank. Every handler captures that row's bean and holder, so a popup edits
     * the tank the row showed when it was bound and redraws only that field's text.
     */
    public class TankAdapter extends BaseAdapter<GetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean> {

        public TankAdapter(Context mContext, List<GetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean> data) {
            super(mContext, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fat_storage;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean> list) {
            GetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean bean = list.get(position);
            holder.setText(R.id.tv1, (position + 1) + getString(R.string.hcyg));
            // An empty OV is shown with the R.string.bqy text, and the OV popup maps that same
            // text back to an empty value.
            holder.setText(R.id.tvB, bean.getOV().equals("") ? getString(R.string.bqy) : bean.getOV());

            holder.getView(R.id.linB).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is the position whose name matches the current value, or 0 when none
                    // does. It is fixed when the popup opens and compared against the pick.
                    int index = findIndex(FatStorageTankFragment.this, ovOptions, bean.getOV());
                    // Entry 0 takes the R.string.bqy label while this popup is open, and the
                    // select handler sets it back to the R.string.w label.
                    ovOptions.get(0).setName(getString(R.string.bqy));

                    CheckListPopup.create(getContext(), ovOptions)
                            .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                                @Override
                                public void onSelect(int position2) {
                                    // Picking the entry already matched changes nothing. Otherwise
                                    // the old mark is cleared and the new entry is marked; entry 0
                                    // is never marked here.
                                    if (position2 != index) {
                                        ovOptions.get(index).setCheck(false);
                                        if (position2 != 0) {
                                            ovOptions.get(position2).setCheck(true);
                                        }
                                        // The test is on the label rather than the position, so
                                        // entry 0, which now carries the R.string.bqy text, stores
                                        // an empty value.
                                        if (ovOptions.get(position2).getName().equals(getString(R.string.bqy))) {
                                            bean.setOV("");
                                        } else {
                                            bean.setOV(ovOptions.get(position2).getName());
                                        }
                                        holder.setText(R.id.tvB,
                                                bean.getOV().equals("") ? getString(R.string.bqy) : bean.getOV());
                                    }
                                    ovOptions.get(0).setName(getString(R.string.w));
                                }
                            }).showAt(lin1, index);
                }
            });

            // IV is edited like OV and uses the same ovOptions list, so the check flags and the
            // entry 0 label are shared between the two columns.
            holder.setText(R.id.tvC, bean.getIV().equals("") ? getString(R.string.bqy) : bean.getIV());

            holder.getView(R.id.linC).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same steps as the OV handler, writing to IV instead.
                    int index = findIndex(FatStorageTankFragment.this, ovOptions, bean.getIV());
                    ovOptions.get(0).setName(getString(R.string.bqy));

                    CheckListPopup.create(getContext(), ovOptions)
                            .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                                @Override
                                public void onSelect(int position) {
                                    if (position != index) {
                                        ovOptions.get(index).setCheck(false);
                                        if (position != 0) {
                                            ovOptions.get(position).setCheck(true);
                                        }
                                        if (ovOptions.get(position).getName().equals(getString(R.string.bqy))) {
                                            bean.setIV("");
                                        } else {
                                            bean.setIV(ovOptions.get(position).getName());
                                        }
                                        holder.setText(R.id.tvC,
                                                bean.getIV().equals("") ? getString(R.string.bqy) : bean.getIV());
                                    }
                                    ovOptions.get(0).setName(getString(R.string.w));
                                }
                            }).showAt(lin1, index);
                }
            });
            // For LFW the chosen name is stored unchanged. An empty name is shown with the
            // R.string.w text.
            holder.setText(R.id.tvD, bean.getLFW().equals("") ? getString(R.string.w) : bean.getLFW());

            holder.getView(R.id.linD).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = findIndex(FatStorageTankFragment.this, lfwOptions, bean.getLFW());
                    CheckListPopup.create(getContext(), lfwOptions)
                            .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                                @Override public void onSelect(int position) {
                                    // 变化时才更新
                                    if (position != index) {
                                        // Same marking rule as for OV: clear the previous mark,
                                        // and mark the new pick unless it is entry 0.
                                        lfwOptions.get(index).setCheck(false);
                                        if (position != 0) {
                                            lfwOptions.get(position).setCheck(true);
                                        }
                                        bean.setLFW(lfwOptions.get(position).getName());
                                        holder.setText(R.id.tvD,
                                                bean.getLFW().equals("") ? getString(R.string.w) : bean.getLFW());
                                    }
                                    ovOptions.get(0).setName(getString(R.string.w));
                                }
                            }).showAt(lin1, index);
                }
            });
            // LLV follows the LFW pattern with its own option list, and the chosen name is stored
            // unchanged.
            holder.setText(R.id.tvE, bean.getLLV().equals("") ? getString(R.string.w) : bean.getLLV());

            holder.getView(R.id.linE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = findIndex(FatStorageTankFragment.this, llvOptions, bean.getLLV());
                    CheckListPopup.create(getContext(), llvOptions)
                            .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                                @Override public void onSelect(int position) {
                                    // 变化时才更新
                                    if (position != index) {
                                        llvOptions.get(index).setCheck(false);
                                        if (position != 0) {
                                            llvOptions.get(position).setCheck(true);
                                        }
                                        bean.setLLV(llvOptions.get(position).getName());
                                        holder.setText(R.id.tvE,
                                                bean.getLLV().equals("") ? getString(R.string.w) : bean.getLLV());
                                    }
                                }
                            }).showAt(lin1, index);
                }
            });

            // LEC shows the R.string.w text when empty, like LFW.
            holder.setText(R.id.tvF, bean.getLEC().equals("") ? getString(R.string.w) : bean.getLEC());

            holder.getView(R.id.linF).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = findIndex(FatStorageTankFragment.this, lecOptions, bean.getLEC());
                    CheckListPopup.create(getContext(), lecOptions)
                            .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                                @Override public void onSelect(int position) {
                                    // 变化时才更新
                                    if (position != index) {
                                        lecOptions.get(index).setCheck(false);
                                        if (position != 0) {
                                            lecOptions.get(position).setCheck(true);
                                        }
                                        Timber.e("tttttt=" + lecOptions.get(position).getName());
                                        //注意无需接口查询返回无时候需要自己判断
                                        bean.setLEC(lecOptions.get(position).getName().equals("无") ? "" : lecOptions.get(position).getName());
                                        holder.setText(R.id.tvF,
                                                bean.getLEC().equals("") ? getString(R.string.w) : bean.getLEC());
                                    }
                                }
                            }).showAt(lin1, index);
                }
            });

            holder.setText(R.id.tvG, bean.getLPH().equals("") ? getString(R.string.w) : bean.getLPH());

            holder.getView(R.id.linG).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = findIndex(FatStorageTankFragment.this, lphOptions, bean.getLPH());
                    CheckListPopup.create(getContext(), lphOptions)
                            .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                                @Override public void onSelect(int position) {
                                    // 变化时才更新
                                    if (position != index) {
                                        lphOptions.get(index).setCheck(false);
                                        if (position != 0) {
                                            lphOptions.get(position).setCheck(true);
                                        }
                                        // Same mapping as LEC: the option named 无 becomes an empty
                                        // value.
                                        bean.setLPH(lphOptions.get(position).getName().equals("无") ? "" : lphOptions.get(position).getName());
                                        holder.setText(R.id.tvG,
                                                bean.getLPH().equals("") ? getString(R.string.w) : bean.getLPH());
                                    }
                                }
                            }).showAt(lin1, index);
                }
            });

            // H, D and M are shown as their raw stored text with a cm suffix, with no placeholder
            // for an empty value.
            holder.setText(R.id.tvH, bean.getH() + "cm");

            holder.getView(R.id.linH).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup opens with the current H text. On confirm, the first returned
                    // value replaces it as entered, and value2 is not used.
                    InputPopup.create(getContext(), getString(R.string.zgyw), "cm")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String value, String value2) {
                                    bean.setH(value);
                                    holder.setText(R.id.tvH, bean.getH() + "cm");
                                }
                            }).show(lin1, bean.getH());
                }
            });

            holder.setText(R.id.tvI, bean.getD() + "cm");

            holder.getView(R.id.linI).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // D and M share the R.string.hfyxyw title and handle the entered value the
                    // same way as H.
                    InputPopup.create(getContext(), getString(R.string.hfyxyw), "cm")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String value, String value2) {
                                    bean.setD(value);//保存数据
                                    holder.setText(R.id.tvI, bean.getD() + "cm");
                                }
                            }).show(lin1, bean.getD());
                }
            });

            holder.setText(R.id.tvJ, bean.getM() + "cm");

            holder.getView(R.id.linJ).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes to M only, so the D field next to it is left untouched.
                    InputPopup.create(getContext(), getString(R.string.hfyxyw), "cm")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String value, String value2) {
                                    bean.setM(value);
                                    holder.setText(R.id.tvJ, bean.getM() + "cm");
                                }
                            }).show(lin1, bean.getM());
                }
            });

            // For LPS the chosen name is stored unchanged. An empty name is shown with the
            // R.string.w text.
            holder.setText(R.id.tvK, bean.getLPS().equals("") ? getString(R.string.w) : bean.getLPS());

            holder.getView(R.id.linK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = findIndex(FatStorageTankFragment.this, lpsOptions, bean.getLPS());
                    CheckListPopup.create(getContext(), lpsOptions)
                            .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                                @Override public void onSelect(int position) {
                                    // 变化时才更新
                                    if (position != index) {
                                        lpsOptions.get(index).setCheck(false);
                                        if (position != 0) {
                                            lpsOptions.get(position).setCheck(true);
                                        }
                                        bean.setLPS(lpsOptions.get(position).getName());
                                        holder.setText(R.id.tvK,
                                                bean.getLPS().equals("") ? getString(R.string.w) : bean.getLPS());
                                    }
                                }
                            }).showAt(lin1, index);
                }
            });
        }
    }

    /**
     * Static entry point for the row handlers; it forwards to the instance search on that.
     */
    public static int findIndex(FatStorageTankFragment that, List<ListBean> list, String value) {
        return that.indexOfName(list, value);
    }

    /**
     * Scans the whole list and keeps the last match, so duplicates resolve to the later one: names
     * A, B, A with name A give 2. No match, or an empty list, gives 0, the same result as a match
     * at entry 0. Every entry must have a non-null name, since equals is called on it.
     */
    public final int indexOfName(List<ListBean> list, String name) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(name)) {
                index = i;
            }
        }
        return index; // 未找到返回 0
    }

    /**
     * Returns the adapter made in onCreateView, which is null until the view has been created.
     */
    public static TankAdapter getAdapter(FatStorageTankFragment parent) {
        return parent.adapter;
    }


}
