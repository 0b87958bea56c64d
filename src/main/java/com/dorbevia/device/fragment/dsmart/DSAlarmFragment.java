/*
 * Hosts four alarm-related child fragments in a ViewPager and keeps a SwitchMultiButton tab strip
 * in step with it. onCreateView rebuilds the page list, installs an adapter over it, links swipes
 * to the tab selection and tab taps to the pager, then opens startPage. The tab labels are listed
 * in the same order as the pages, so a tab index equals a page index.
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
import com.dorbevia.device.fragment.dsmart.alarm.DSAlarmRecordFragment;
import com.dorbevia.device.fragment.dsmart.alarm.DSAlarmSetFragment;
import com.dorbevia.device.fragment.dsmart.alarm.DSDroppedRecordsFragment;
import com.dorbevia.device.fragment.dsmart.alarm.DSNowAlarmRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class DSAlarmFragment extends BaseQmttFragment {
    @BindView(R.id.btn_switch)
    public SwitchMultiButton btnSwitch;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    /**
     * Cleared and refilled in onCreateView so a recreated view does not append a second set of
     * pages.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the page shown first, 0 by default.
     */
    public int startPage = 0;
    public DSAlarmFragment(int startPage) {
        this.startPage = startPage;
    }

    public DSAlarmFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ds_alarm;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        fragments.clear();
        fragments.add(new DSNowAlarmRecordFragment());
        fragments.add(new DSAlarmRecordFragment());
        fragments.add(new DSDroppedRecordsFragment());
        fragments.add(new DSAlarmSetFragment());
        // With four pages, a limit of 4 keeps every other page alive, so switching tabs does not
        // recreate them.
        viewpager.setOffscreenPageLimit(4);
        // With this behavior only the visible page is resumed; the others stay at most started.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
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
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves the tab selection to match the new page.
                viewpager.setCurrentItem(position);
                btnSwitch.setSelectedTab(position);
            }
        });
        String[] mTabs = {getString(R.string.ds_ssbj), getString(R.string.ds_lsbj), getString(R.string.ds_dxjl),getString(R.string.ds_bjsz)};
        btnSwitch.setText(mTabs).setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                viewpager.setCurrentItem(position);
            }
        });
        // Runs after the adapter is set; ViewPager clamps an out-of-range startPage into 0..3.
        viewpager.setCurrentItem(startPage);
    }

}
