/*
 * Shows three alarm pages in a ViewPager: current alarms, alarm history and offline records. A
 * three-tab switch is kept in step with it, so a swipe selects the matching tab and a tap on a tab
 * moves the pager. Tab index and page index are the same number.
 */
package com.dorbevia.device.fragment.hsmart_a;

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
import com.dorbevia.device.fragment.hsmart_a.alarm.HSA32_AlarmRecordFragment;
import com.dorbevia.device.fragment.hsmart_a.alarm.HSA32_DroppedRecordsFragment;
import com.dorbevia.device.fragment.hsmart_a.alarm.HSA32_NowAlarmRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class A_AlarmFragment extends BaseQmttFragment {


    @BindView(R2.id.btn_switch)
    public SwitchMultiButton btnSwitch;
    @BindView(R2.id.viewpager)
    public ViewPager viewpager;
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_hsmart_a;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        // The list is cleared before fresh pages are added, so a re-created view does not pile up
        // extra pages.
        fragments.clear();
        fragments.add(new HSA32_NowAlarmRecordFragment());
        fragments.add(new HSA32_AlarmRecordFragment());
        fragments.add(new HSA32_DroppedRecordsFragment());

        // A limit of 3 keeps every page alive. With the resume-only-current behaviour, only the
        // page on screen reaches the resumed state.
        viewpager.setOffscreenPageLimit(3);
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
                // The tab follows swipes; setSelectedTab here changes the tab's look without
                // calling the switch listener's onSwitch.
                btnSwitch.setSelectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The titles follow the order of the fragments list, so tab i always opens page i.
        String[] strings = {getString(R.string.ssbj), getString(R.string.lsbj), getString(R.string.dxjl)};
        btnSwitch.setText(strings).setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                // A tapped tab moves the pager, and onPageSelected then marks that same tab as
                // selected.
                viewpager.setCurrentItem(position);
            }
        });
    }


}
