/*
 * Hosts two record pages, DSProgramRecordFragment at index 0 and DSWaterRecordFragment at index 1.
 * They sit in a ViewPager paired with a two-tab SwitchMultiButton. Swiping the pager selects the
 * matching tab, and tapping a tab moves the pager, so both stay on the same index. The tab labels
 * are listed in the same order as the fragments list, which keeps the indexes aligned.
 */
package com.dorbevia.device.fragment.dsmart;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.ui.Fragment.BaseQmttFragment;
import com.lib.fastkit.ui.view.switch_view.SwitchMultiButton;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.dsmart.record.DSProgramRecordFragment;
import com.dorbevia.device.fragment.dsmart.record.DSWaterRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class DSRecordFragment extends BaseQmttFragment {
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.btn_switch)
    public SwitchMultiButton btnSwitch;


    /**
     * Pages backing the adapter; the list order is the page order.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_fi;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Cleared first so that a repeated onCreateView does not append a second pair and push the
        // page count past two.
        fragments.clear();
        fragments.add(new DSProgramRecordFragment());
        fragments.add(new DSWaterRecordFragment());
        // A limit of 2 covers both pages, so neither page is destroyed while the other is shown.
        viewpager.setOffscreenPageLimit(2);
        // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
        // visible page reaches the resumed state. The child manager is used because the pages are
        // nested inside this fragment.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), 1) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                viewpager.setCurrentItem(position);
                // Keeps the selected tab in step with a swipe.
                btnSwitch.setSelectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // This order must match fragments, so that tab i shows page i.
        String[] tabNames = {getString(R.string.ds_cxyxjl), getString(R.string.ds_llzj)};
        btnSwitch.setText(tabNames).setOnSwitchListener(new  SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                viewpager.setCurrentItem(position);
            }
        });
    }
}
