/*
 * Shows three record pages in a ViewPager and keeps a segmented switch in step with the pager in
 * both directions. onCreateView rebuilds the page list and installs an adapter that reads from
 * that list. It then adds two listeners: swiping to a page selects the matching switch tab, and
 * tapping a tab moves the pager to that page. It uses btnSwitch and viewpager directly, so both
 * must be non-null when it runs.
 */
package com.dorbevia.device.fragment.zygg;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.ui.Fragment.BaseQmttFragment;
import com.lib.fastkit.ui.view.switch_view.SwitchMultiButton;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.zygg.record.ProgramRecordFragment;
import com.dorbevia.device.fragment.zygg.record.ValveRecordFragment;
import com.dorbevia.device.fragment.zygg.record.WaterRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends BaseQmttFragment {
    @BindView(R.id.btn_switch)
    public SwitchMultiButton btnSwitch;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        // Clearing first means a repeated onCreateView does not append a second set of pages,
        // which would push getCount past three.
        fragments.clear();
        fragments.add(new ProgramRecordFragment());
        fragments.add(new ValveRecordFragment());
        fragments.add(new WaterRecordFragment());

        // A limit of 2 with three pages keeps every created page alive: from any position, the
        // other two are at most two pages away.
        viewpager.setOffscreenPageLimit(2);

        // With this behavior only the visible page is moved to the resumed state; off-screen pages
        // stay at most started.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                // This returns the list's instances instead of building new ones. The adapter only
                // asks when the child manager has no fragment for that position yet.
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
                btnSwitch.setSelectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Labels are matched to pages by index, so this order must follow the order of the
        // fragments list above.
        String[] titles = {"程序运行记录", "阀门运行记录", "流量总计"};
        btnSwitch.setText(titles).setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                viewpager.setCurrentItem(position);
            }
        });
    }
}
