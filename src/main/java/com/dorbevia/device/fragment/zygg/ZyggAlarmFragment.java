/*
 * Builds the four alarm pages into a ViewPager and opens on startPage. The switch button's
 * highlight follows the pager in both directions. A tab tap calls setCurrentItem, which fires
 * onPageSelected. A swipe reaches onPageSelected directly, and onPageSelected moves the highlight.
 * The fragments list and the titles array are both addressed by the same index, so their orders
 * must agree.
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
import com.dorbevia.device.R2;
import com.dorbevia.device.fragment.zygg.alarm.AlarmRecordFragment;
import com.dorbevia.device.fragment.zygg.alarm.AlarmSetFragment;
import com.dorbevia.device.fragment.zygg.alarm.DroppedRecordsFragment;
import com.dorbevia.device.fragment.zygg.alarm.NowAlarmRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Alarm tab of the irrigation controller: current alarms, alarm records, dropped records and
 * alarm settings in a ViewPager, kept in step with a switch button by page index.
 */
public class ZyggAlarmFragment extends BaseQmttFragment {
    /**
     * Rebuilt on every onCreateView, and the adapter reads pages from it by position.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public int startPage = 0;
    @BindView(R2.id.viewpager)
    public ViewPager viewpager;
    @BindView(R2.id.btn_switch)
    public SwitchMultiButton btnSwitch;


    public ZyggAlarmFragment() {
    }

    /**
     * startPage indexes the four pages, so it must be 0 to 3.
     */
    public ZyggAlarmFragment(int startPage) {
        this.startPage = startPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zygg_alarm;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        // Cleared first so that a recreated view does not append a second set of four pages.
        fragments.clear();
        fragments.add(new NowAlarmRecordFragment());
        fragments.add(new AlarmRecordFragment());
        fragments.add(new DroppedRecordsFragment());
        fragments.add(new AlarmSetFragment());

        // A limit of 4 with only four pages keeps every page's fragment alive once created. Only
        // the current page is resumed.
        viewpager.setOffscreenPageLimit(4);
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
                // Keeps the highlight on the shown page, whether the change came from a swipe or
                // from a tab tap.
                btnSwitch.setSelectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // One title per page, in the same order as the fragments list.
        String[] titles = {getString(R.string.ssbj), getString(R.string.lsbj), getString(R.string.dxjl), getString(R.string.bjsz)};

        btnSwitch.setText(titles).setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                viewpager.setCurrentItem(position);
            }
        });

        // Set after both listeners are attached, so a start page other than 0 fires onPageSelected
        // and the matching tab is highlighted. For example, startPage 2 opens
        // DroppedRecordsFragment with the third tab selected.
        viewpager.setCurrentItem(startPage);
    }


}
