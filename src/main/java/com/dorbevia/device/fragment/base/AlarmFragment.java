/*
 * Shows three alarm pages (current, history and settings) in a ViewPager kept in step with a
 * SwitchMultiButton. Each time the view is created, it picks one of two sets of child fragments
 * based on MyApplication.deviceType. It then gives that set to a FragmentPagerAdapter backed by
 * the child fragment manager. It wires both directions: swiping selects the matching button tab,
 * and tapping a tab moves the pager. The adapter reads the shared fragments list directly, so that
 * list's order is the page order.
 */
package com.dorbevia.device.fragment.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseQmttFragment;
import com.lib.fastkit.ui.view.switch_view.SwitchMultiButton;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.base.hk.AlarmHistoryFragment;
import com.dorbevia.device.fragment.base.hk.AlarmNowFragment;
import com.dorbevia.device.fragment.base.hk.AlarmSetFragment;
import com.dorbevia.device.fragment.base.sf.SFAlarmHistoryFragment;
import com.dorbevia.device.fragment.base.sf.SFAlarmNowFragment;
import com.dorbevia.device.fragment.base.sf.SFAlarmSetFragment;

import java.util.ArrayList;
import java.util.List;

public class AlarmFragment extends BaseQmttFragment {
    @BindView(R.id.btn_switch)
    public SwitchMultiButton btnSwitch;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    /**
     * Index i here is page i and must line up with label i in the tab text array below.
     */
    public List<Fragment> fragments = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // The view can be created again for the same fragment instance, so the list is emptied
        // first; without this each re-creation would append three more pages.
        fragments.clear();
        // Only an exact match on 0x0C selects the first set; every other value, including the
        // default, gets the SF set.
        if (MyApplication.deviceType == 0X0C) {
            fragments.add(new AlarmNowFragment());
            fragments.add(new AlarmHistoryFragment());
            fragments.add(new AlarmSetFragment());
        }else{
            fragments.add(new SFAlarmNowFragment());
            fragments.add(new SFAlarmHistoryFragment());
            fragments.add(new SFAlarmSetFragment());
        }

        // With three pages, keeping two on each side of the current one keeps every page alive
        // from any position.
        viewpager.setOffscreenPageLimit(2);
        // This behaviour lets only the visible page reach the resumed state, while the others stay
        // started.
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
                // Keeps the button's highlighted tab matching a page reached by swiping.
                btnSwitch.setSelectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tab labels, in the same order as the pages added above.
        String arry[] = {"当前预警", "历史预警", "预警设置"};
        btnSwitch.setText(arry).setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                // Tapping a tab moves the pager, which then fires onPageSelected and sets the same
                // tab again.
                viewpager.setCurrentItem(position);
            }
        });
    }


}
