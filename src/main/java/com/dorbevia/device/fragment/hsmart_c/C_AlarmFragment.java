/*
 * Hosts three child fragments in a ViewPager and keeps a three-tab SwitchMultiButton in step with
 * it, so both swiping and tapping a tab move between the same pages. The fragment list is rebuilt
 * each time the view is created, and the adapter reads from it by index. The tab labels come from
 * three string resources in the same order, so tab position and page position must stay aligned.
 */
package com.dorbevia.device.fragment.hsmart_c;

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
import com.dorbevia.device.fragment.hsmart_c.alarm.CS16_AlarmRecordFragment;
import com.dorbevia.device.fragment.hsmart_c.alarm.CS16_DroppedRecordsFragment;
import com.dorbevia.device.fragment.hsmart_c.alarm.CS16_NowAlarmRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class C_AlarmFragment extends BaseQmttFragment {

    @BindView(R2.id.viewpager)
    public ViewPager viewpager;
    @BindView(R2.id.btn_switch)
    public SwitchMultiButton btnSwitch;
    /**
     * The order of this list is the page order: index i is both the adapter position and the tab
     * index.
     */
    public List<Fragment> fragments = new ArrayList();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_hsmart_c;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Cleared first so that a recreated view does not append a second set of three pages to
        // the list the adapter reads.
        fragments.clear();
        fragments.add(new CS16_NowAlarmRecordFragment());
        fragments.add(new CS16_AlarmRecordFragment());
        fragments.add(new CS16_DroppedRecordsFragment());
        // A limit of 3 with only three pages keeps every page alive, so none is destroyed and
        // rebuilt when switching.
        viewpager.setOffscreenPageLimit(3);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state; the other pages stop at started.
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
                viewpager.setCurrentItem(position);
                // Swipes update the tab highlight here. Tab taps go the other way through onSwitch
                // below, which moves the pager.
                btnSwitch.setSelectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The labels must follow the order of the fragments list, with the first label belonging
        // to page 0.
        String[] mFirstarr = {getString(R.string.ssbj), getString(R.string.lsbj), getString(R.string.dxjl)};
        btnSwitch.setText(mFirstarr).setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int pos, String str) {
                viewpager.setCurrentItem(pos);
            }
        });
    }

}
