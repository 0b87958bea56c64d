/*
 * Full-screen, swipeable viewer for the image list sent by ImageFragment. It reads a PhotoViewBean
 * through ARouter injection, copies the start position and the [URL, date] entries, and shows one
 * zoomable PhotoView per entry in a ViewPager. A time label and an "n/total" counter follow the
 * current page, and the back icon finishes the activity.
 */
package com.dorbevia.device.fragment.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.base.BaseBarActivity;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.PhotoViewBean;

import com.alibaba.android.arouter.launcher.ARouter;

import imageoptions.RequestOptionsFactory;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@Route(path = "/device/PhotoViewActivity")
public class PhotoViewActivity extends BaseBarActivity {

    @BindView(R2.id.viewpager)
    public ViewPager viewpager;
    @BindView(R2.id.tv_time)
    public TextView tv_time;
    @BindView(R2.id.tv_tip)
    public TextView tv_tip;
    @BindView(R2.id.iv_back)
    public ImageView iv_back;

    // 声明全局变量
    public int position = 0;
    /**
     * Index 0 of each entry feeds the pager image and index 1 feeds the time label.
     */
    public List<String[]> imageList = new ArrayList<>(); // 保存图片路径和时间的列表

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Autowired(name = "photoViewBean")
    public PhotoViewBean photoViewBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the four annotated views, which are looked up from the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Must run before photoViewBean is read, because this call is what fills that field from
        // the intent.
        ARouter.getInstance().inject(this);
        position = photoViewBean.getPosition();
        imageList.clear();
        imageList.addAll(photoViewBean.getImageList());
        // The labels are filled for the start page directly; the page-change listener only handles
        // pages selected later.
        updatePageInfo(position);
        initView();
    }

    @Override
    public int setStatusBarColor() {
        return R.color.wordBlack;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    public final void initView() {
        iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The start position is applied after the adapter is set, because a ViewPager with no
        // adapter has no page to move to.
        viewpager.setAdapter(new PhotoPagerAdapter());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updatePageInfo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewpager.setCurrentItem(position);
    }

    public class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Creates a new zoomable PhotoView for each page. The view itself is returned as the
            // page key, which isViewFromObject compares by identity.
            PhotoView photoView = new PhotoView(container.getContext());
            String imagePath = imageList.get(position)[0];
            Timber.e("图片路径======" + imagePath);
                // 使用 Glide 加载图片
                Glide.with(PhotoViewActivity.this)
                        .load(imagePath)
                        .apply(RequestOptionsFactory.roundedCornerOptions(20))
                        .into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added for this page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    // 更新时间界面的方法
    public final void updatePageInfo(int position) {
        // 更新当前页的时间
        String time = imageList.get(position)[1];
        tv_time.setText(time);
        // position + 1 is added as numbers before the string join, so position 2 in a list of 7
        // shows 3/7.
        tv_tip.setText(position + 1 + "/" + imageList.size()); // 更新当前页码
    }
}
