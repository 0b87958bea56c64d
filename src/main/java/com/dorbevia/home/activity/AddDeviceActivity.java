/*
 * Hosts a two-tab screen for adding devices: a TabLayout is bound to a ViewPager over two
 * fragments, the first for normal devices and the second for video devices. onCreateView injects
 * the routed "type" extra, builds the tab titles, sets up the title bar and then builds the pager.
 * The pager reads both type and titles, so those must be set before it. A type of 1 opens the
 * screen on the second tab.
 */
package com.dorbevia.home.activity;

import android.annotation.SuppressLint;

import com.alibaba.android.arouter.launcher.ARouter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.bar.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.google.android.material.tabs.TabLayout;
import com.home.R;
import com.dorbevia.home.fragment.AddNormalDeviceFragment;
import com.dorbevia.home.fragment.AddVideoDeviceFragment;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@Route(path = "/home/AddDeviceActivity")
public class AddDeviceActivity extends BaseAppActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles, in the same order as fragments; the array is static and is rebuilt from string
     * resources on every onCreateView.
     */
    public static String[] titles;
    @Autowired(name = "type")
    public int type=0;
    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        titles = new String[]{getString(R.string.tjwlwsb),getString(R.string.tjspsb)};
        initTitle();
        setupViewPager();
    }
    @SuppressLint("WrongViewCast")
    public final void setupViewPager() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        fragments.add(new AddNormalDeviceFragment());
        fragments.add(new AddVideoDeviceFragment());
        // Keeps one page on each side of the current one alive, so with two pages both fragments
        // stay created once the pager is laid out.
        viewPager.setOffscreenPageLimit(1);
        // With this behavior only the visible fragment is moved to RESUMED; the other stays
        // STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        //给TabLayout设置关联
        tabLayout.setupWithViewPager(viewPager);
        //标签的模式
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setUnboundedRipple(true);
        tabLayout.setTabIndicatorFullWidth(true);
        // Any other type value, including the default 0, leaves the pager on the first tab.
        if(type==1){
            viewPager.setCurrentItem(1);
        }
    }
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setTitle(getString(R.string.tjsb))
                .createPresenter();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_device;
    }
    @Subscriber(tag = "AddDeviceActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {

        }
    }

}
