/*
 * Shows four alarm pages in a ViewPager and keeps it in step with a four-tab switch button.
 * Swiping updates the selected tab, and tapping a tab moves the pager. The starting tab comes from
 * tabIndex, which the one-argument constructor stores in the arguments and onCreate reads back, so
 * it survives re-creation.
 */
package com.dorbevia.device.fragment.nsmart;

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
import com.dorbevia.device.fragment.nsmart.alarm.NSAlarmRecordFragment;
import com.dorbevia.device.fragment.nsmart.alarm.NSAlarmSetFragment;
import com.dorbevia.device.fragment.nsmart.alarm.NSDroppedRecordsFragment;
import com.dorbevia.device.fragment.nsmart.alarm.NSNowAlarmRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class NSAlarmFragment extends BaseQmttFragment {

    @BindView(R2.id.btn_switch)
    public SwitchMultiButton btnSwitch;
    @BindView(R2.id.viewpager)
    public ViewPager viewpager;
    /**
     * Rebuilt on each onCreateView, in the same order as the tab labels: current alarms, alarm
     * history, dropped records and alarm settings.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public int tabIndex = 0;

    public NSAlarmFragment(int tabIndex) {
        this.tabIndex = tabIndex;
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        args.putInt("tabIndex", tabIndex);
        setArguments(args);
    }

    public NSAlarmFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("tabIndex");
        }
    }

    /**
     * Returns the live list rather than a copy.
     */
    public static List getFragments(NSAlarmFragment fragment) {
        return fragment.fragments;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ds_alarm;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        // Cleared first so that a re-created view does not add a second set of pages.
        fragments.clear();
        fragments.add(new NSNowAlarmRecordFragment());
        fragments.add(new NSAlarmRecordFragment());
        fragments.add(new NSDroppedRecordsFragment());
        fragments.add(new NSAlarmSetFragment());
        // With only four pages, a limit of 4 keeps every page attached.
        viewpager.setOffscreenPageLimit(4);
        // With this behaviour only the selected page reaches RESUMED, and the other pages stay
        // STARTED.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Calling setCurrentItem here has no visible effect, because position is already
                // the current item. The button is then moved to follow the swipe.
                viewpager.setCurrentItem(position);
                btnSwitch.setSelectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // ViewPager clamps an out-of-range tabIndex to the valid range 0 to 3.
        viewpager.setCurrentItem(tabIndex);
        btnSwitch.setSelectedTab(tabIndex);
        String[] strings = {"实时报警", "历史报警", "掉线记录", "报警设置"};
        // A tap moves the pager, which fires onPageSelected and sets the same tab on the button
        // again.
        btnSwitch.setText(strings).setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                viewpager.setCurrentItem(position);
            }
        });
    }
}
