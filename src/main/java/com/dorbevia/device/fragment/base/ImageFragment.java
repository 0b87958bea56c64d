/*
 * Shows a three-column grid of device images for a date range, either spore images (type 0) or
 * insect images (type 1), and opens a full-screen pager when a cell is tapped. On creation the
 * fragment sets a default range on two date labels, builds the adapter for its type and fetches
 * the list over HTTP. The request sends the device number, whole-day time bounds and the user's
 * auth code. The date pickers and the search button all go through onViewClicked, which keeps the
 * startDate and endDate fields in step with the labels. Tapping a cell packs every image URL and
 * date, plus the tapped position, into a PhotoViewBean and routes it to PhotoViewActivity.
 */
package com.dorbevia.device.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.DialogJsonCallback;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util2.DateUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.PhotoViewBean;
import com.dorbevia.device.bean.bz.GetInsectsImg;
import com.dorbevia.device.bean.cq.GetSporeImg;

import imageoptions.RequestOptionsFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import picker.TimePickerWithDate;

import user.UserManager;

public class ImageFragment extends BaseQmttFragment {
    /**
     * Chooses the image kind: 0 uses BzAdapter with spore data and 1 uses CqAdapter with insect
     * data. Any other value sets up no adapter, so the search button does nothing after its range
     * check.
     */
    public int type = 0;

    public ImageFragment() {
    }

    public ImageFragment(int type) {
        this.type = type;
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image;
    }

    @BindView(R2.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R2.id.iv_start)
    public ImageView ivStart;
    @BindView(R2.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R2.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R2.id.iv_end)
    public ImageView ivEnd;
    @BindView(R2.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R2.id.tv_search)
    public TextView tvSearch;
    @BindView(R2.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R2.id.rv)
    public RecyclerView rv;
    /**
     * The range as yyyy.MM.dd text, mirrored in tvStartTime and tvEndTime. The request parameters
     * come from the labels, while these fields preset the pickers and feed the range check.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * Refilled in place by loadSporeImages, so the list object handed to BzAdapter is the one that
     * gets the new rows.
     */
    public List<GetSporeImg.DataBean> sporeList = new ArrayList<>();
    public BzAdapter bzAdapter;

    public GridLayoutManager bzLayoutManager;

    public List<GetInsectsImg.DataBean> insectList = new ArrayList<>();
    public CqAdapter cqAdapter;
    public GridLayoutManager cqLayoutManager;


    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Arguments take priority over the field, so the type survives re-creation through the
        // no-argument constructor, where the field would stay 0.
        if (getArguments() != null)
            type = getArguments().getInt("type");
        // The default range runs from two days before today up to today, which is three calendar
        // days. The labels must be set before the first load, because the load methods read the
        // labels.
        startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.DAY_OF_MONTH, -2);
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        if (type == 0) {
            //孢子
            bzAdapter = new BzAdapter(getContext(), sporeList);
            // Three columns, so seven images lay out as rows of 3, 3 and 1.
            bzLayoutManager = new GridLayoutManager(getContext(), 3);
            rv.setLayoutManager(bzLayoutManager);
            rv.setAdapter(bzAdapter);
            loadSporeImages();
        } else if (type == 1) {
            cqAdapter = new CqAdapter(getContext(), insectList);
            cqLayoutManager = new GridLayoutManager(getContext(), 3);
            rv.setLayoutManager(cqLayoutManager);
            rv.setAdapter(cqAdapter);
            loadInsectImages();
        }
    }


    /**
     * Debounced clicks on the two date rows and on the search text are forwarded here by the
     * binding class.
     */
    @OnClick({R2.id.lin_startTime, R2.id.lin_endTime, R2.id.tv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_startTime) {
            // Re-reads the end label into endDate first, so both fields match the visible labels
            // when the range check later runs.
            endDate = tvEndTime.getText().toString();
            // The picker opens preset to the date parsed from startDate. On selection the returned
            // text is written to both startDate and the label, keeping the two equal.
            TimePickerWithDate.create(getContext(), "yyyy.MM.dd",
                    true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            startDate = time;
                            tvStartTime.setText(time);
                        }
                    }).showWithDate(DateUtils.parseDate(startDate, "yyyy.MM.dd"));
        } else if (id == R.id.lin_endTime) {
            // Mirror of the start branch: the start label is synced into startDate, then the
            // picker opens preset to endDate.
            startDate = tvStartTime.getText().toString();
            TimePickerWithDate.create(getContext(), "yyyy.MM.dd",
                    true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            endDate = time;
                            tvEndTime.setText(time);
                        }
                    }).showWithDate(DateUtils.parseDate(endDate, "yyyy.MM.dd"));
        } else if (id == R.id.tv_search) {
            // Checks the fields rather than the labels; the two agree because both listeners and
            // both re-reads update them together. A range that exceedsDays reports as beyond the
            // limit of 2 shows a toast and sends no request.
            if (DateUtils.exceedsDays(startDate, endDate, 2, "yyyy.MM.dd")) {
                showToast("最多查询3天数据!");
                return;
            }
            if (type == 0) {
                //孢子
                loadSporeImages();
            } else if (type == 1) {
                loadInsectImages();
            }
        }
    }

    /**
     * Requires bzAdapter, which exists only when type is 0, because the success path notifies it.
     */
    public final void loadSporeImages() {
        // Each label becomes an inclusive whole-day bound: the start gets 00:00:00 and the end
        // gets 23:59:59. So an equal start and end still covers one full day.
        String startText = tvStartTime.getText().toString();
        String endText = tvEndTime.getText().toString();
        // The request is tagged with this fragment, which lets OkGo look it up or cancel it by
        // that tag.
        OkGo.<GetSporeImg>get(MyApplication.appHelper.sporeImgUrl).tag(this)
                .params("devNo", MyApplication.deviceNum)
                .params("startTime", startText + " 00:00:00")
                .params("endTime", endText + " 23:59:59")
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<GetSporeImg>(getActivity()) {
                    @Override
                    public void onSuccess(Response<GetSporeImg> response) {
                        GetSporeImg getSporeImg = response.body();
                        // Clear followed by addAll, rather than assigning a new list, because the
                        // adapter was built on this list object. notifyDataSetChanged then redraws
                        // every cell.
                        sporeList.clear();
                        sporeList.addAll(getSporeImg.getData());
                        bzAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Same flow as loadSporeImages, but with the insect URL, insectList and cqAdapter; cqAdapter
     * exists only when type is 1.
     */
    public final void loadInsectImages() {
        String startText = tvStartTime.getText().toString();
        String endText = tvEndTime.getText().toString();
        OkGo.<GetInsectsImg>get(MyApplication.appHelper.insectsImgUrl).tag(this)
                .params("devNo", MyApplication.deviceNum)
                .params("startTime", startText + " 00:00:00")
                .params("endTime", endText + " 23:59:59")
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<GetInsectsImg>(getActivity()) {
                    @Override
                    public void onSuccess(Response<GetInsectsImg> response) {
                        GetInsectsImg getInsectsImg = response.body();
                        insectList.clear();
                        insectList.addAll(getInsectsImg.getData());
                        cqAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Each cell shows the image at ossUrl plus the row's path, with rounded corners, and the row's
     * date. Tapping a cell opens the pager.
     */
    public class BzAdapter extends BaseAdapter<GetSporeImg.DataBean> {


        public BzAdapter(Context context, List<GetSporeImg.DataBean> mList) {
            super(context, mList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_image_jc;
        }

        /**
         * When the adapter shows its empty-state holder, the tv_empty text is blanked after the
         * base setup.
         */
        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            super.toBindEmptyViewHolder(holder);
            holder.setText(R.id.tv_empty, "");
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetSporeImg.DataBean> mList) {
            final GetSporeImg.DataBean bean = mList.get(position);
            ImageView head = (ImageView) holder.getView(R.id.iv_head);
            TextView time = (TextView) holder.getView(R.id.tv_time);

            // The URL is built as ossUrl followed by the path, the same form put into the pager
            // list below, so the grid and the pager load the same address.
            Glide.with(ImageFragment.this.getContext()).load(MyApplication.appHelper.ossUrl + bean.getPath())
                    .apply(RequestOptionsFactory.roundedCornerOptions(20))
                    .into(head);

            time.setText(bean.getDate());
            // The handler captures position and mList, so the pager opens on the tapped cell. For
            // example, tapping the fifth of seven cells sends position 4 and all seven entries.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 创建并配置 PhotoViewBean 实例
                    PhotoViewBean bean = new PhotoViewBean();
                    // 设置当前位置
                    bean.setPosition(position);

                    // Each entry is a two-element array: index 0 holds the full image URL and
                    // index 1 the date, which is the layout PhotoViewActivity reads.
                    List<String[]> list = new ArrayList<>();
                    for (GetSporeImg.DataBean mListBean : mList) {
                        String[] strings = {MyApplication.appHelper.ossUrl + mListBean.getPath(), mListBean.getDate()};
                        list.add(strings);
                    }
                    // withObject turns the bean into a string through ARouter's
                    // SerializationService, and the activity's injector parses it back.
                    bean.setImageList(list);

                    // 传递 PhotoViewBean 到下一个活动
                    ARouter.getInstance().build("/device/PhotoViewActivity")
                            .withObject("photoViewBean", bean)
                            .navigation();
                }
            });
        }
    }

    /**
     * Same cell layout, URL rule and tap-to-pager behavior as BzAdapter, applied to insect rows.
     */
    public class CqAdapter extends BaseAdapter<GetInsectsImg.DataBean> {


        public CqAdapter(Context context, List<GetInsectsImg.DataBean> mList) {
            super(context, mList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_image_jc;
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            super.toBindEmptyViewHolder(holder);
            holder.setText(R.id.tv_empty, "");
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetInsectsImg.DataBean> mList) {
            final GetInsectsImg.DataBean bean = mList.get(position);
            ImageView head = (ImageView) holder.getView(R.id.iv_head);
            TextView time = (TextView) holder.getView(R.id.tv_time);

            Glide.with(ImageFragment.this.getContext()).load(MyApplication.appHelper.ossUrl + bean.getPath())
                    .apply(RequestOptionsFactory.roundedCornerOptions(20))
                    .into(head);

            time.setText(bean.getDate());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 创建并配置 PhotoViewBean 实例
                    PhotoViewBean bean = new PhotoViewBean();
                    // 设置当前位置
                    bean.setPosition(position);

                    List<String[]> list = new ArrayList<>();
                    for (GetInsectsImg.DataBean mListBean : mList) {
                        String[] strings = {MyApplication.appHelper.ossUrl + mListBean.getPath(), mListBean.getDate()};
                        list.add(strings);
                    }
                    bean.setImageList(list);

                    // 传递 PhotoViewBean 到下一个活动
                    ARouter.getInstance().build("/device/PhotoViewActivity")
                            .withObject("photoViewBean", bean)
                            .navigation();
                }
            });
        }
    }

}
