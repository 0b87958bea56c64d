/*
 * Hosts four child pages in a ViewPager and keeps a SwitchMultiButton tab bar in step with it.
 * Tapping a tab moves the pager, and swiping the pager selects the matching tab. The page list,
 * the adapter and the tab titles share one index order, and the pager opens on the page given to
 * the constructor.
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
import com.dorbevia.device.fragment.fismart.alarm.FIAlarmRecordFragment;
import com.dorbevia.device.fragment.fismart.alarm.FIAlarmSetFragment;
import com.dorbevia.device.fragment.fismart.alarm.FIDroppedRecordsFragment;
import com.dorbevia.device.fragment.fismart.alarm.FINowAlarmRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class FIAlarmFragment extends BaseQmttFragment {
    /**
     * Child pages in tab order. The adapter reads this list directly, so its size is the page
     * count.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the page shown first. It is 0 unless the second constructor sets it; for example, 3
     * opens the fourth page.
     */
    public int startPage = 0;
    @BindView(R2.id.viewpager)
    public ViewPager viewpager;
    @BindView(R2.id.btn_switch)
    public SwitchMultiButton btnSwitch;


    public FIAlarmFragment() {
    }

    public FIAlarmFragment(int startPage) {
        this.startPage = startPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zygg_alarm;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        // Emptied first so that a recreated view does not append a second set of four pages.
        fragments.clear();
        fragments.add(new FINowAlarmRecordFragment());
        fragments.add(new FIAlarmRecordFragment());
        fragments.add(new FIDroppedRecordsFragment());
        fragments.add(new FIAlarmSetFragment());


        // A limit of 4 with four pages keeps every page alive instead of rebuilding it after it is
        // swiped away.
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
                viewpager.setCurrentItem(position);
                // Swipes update the tab bar here, and tab taps move the pager through the switch
                // listener below.
                btnSwitch.setSelectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Title i labels fragments[i], so reordering either list needs the same change in the
        // other.
        String[] titles = {getString(R.string.ssbj), getString(R.string.lsbj),getString(R.string.dxjl),getString(R.string.bjsz)};

        btnSwitch.setText(titles).setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                viewpager.setCurrentItem(position);
            }
        });


        // Set last, once the adapter holds the pages.
        viewpager.setCurrentItem(startPage);
    }


}
