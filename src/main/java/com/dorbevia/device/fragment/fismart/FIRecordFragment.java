/*
 * Shows three record pages (program, valve and flow records) in a ViewPager and keeps them in step
 * with a three-label switch bar. Swiping to a page selects the matching tab, and tapping a tab
 * moves the pager. Positions line up by order, so index i of the labels array must match index i
 * of fragments.
 */
package com.dorbevia.device.fragment.fismart;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.ui.Fragment.BaseQmttFragment;
import com.lib.fastkit.ui.view.switch_view.SwitchMultiButton;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.fragment.fismart.record.FIProgramRecordFragment;
import com.dorbevia.device.fragment.fismart.record.FIValveRecordFragment;
import com.dorbevia.device.fragment.fismart.record.FIWaterRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class FIRecordFragment extends BaseQmttFragment {


    @BindView(R2.id.btn_switch)
    public SwitchMultiButton btnSwitch;
    @BindView(R2.id.viewpager)
    public ViewPager viewpager;

    /**
     * Page list read by the adapter; its order defines the page positions.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_fi;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        // Cleared first so that a repeated onCreateView on the same instance does not append a
        // second set of three pages.
        fragments.clear();
        fragments.add(new FIProgramRecordFragment());

        fragments.add(new FIValveRecordFragment());
        fragments.add(new FIWaterRecordFragment());

        //开辟缓存的页面数量
        viewpager.setOffscreenPageLimit(2);
        // With an offscreen limit of 2 and three pages, every page stays created, but the
        // adapter's behavior flag resumes only the page on screen.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewpager.setCurrentItem(position);
                // Mirrors the selected page on the switch bar when the user swipes.
                btnSwitch.setSelectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Label order must follow the fragments list; for example, position 1 here selects the
        // valve record page.
        String[] labels = {getString(R.string.cxyxjl), getString(R.string.fmyxjl), getString(R.string.llzj)};
        //其他配置
        btnSwitch.setText(labels).setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                // Tab taps drive the pager, which then fires onPageSelected and updates the bar.
                viewpager.setCurrentItem(position);
            }
        });

        // Forces the switch bar to redraw with the labels just set.
        btnSwitch.invalidate();
    }

}
