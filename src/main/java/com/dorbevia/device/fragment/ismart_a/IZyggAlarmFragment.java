/*
 * Hosts four alarm pages in a ViewPager and keeps it in step with a four-tab SwitchMultiButton.
 * onCreateView rebuilds the fragments list, hands it to an adapter, and wires two listeners.
 * Swiping a page selects the matching tab, and tapping a tab moves the pager. After that wiring it
 * opens on startPage. The list order, the label array and the page indices must stay aligned.
 */
package com.dorbevia.device.fragment.ismart_a;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.ui.Fragment.BaseQmttFragment;
import com.lib.fastkit.ui.view.switch_view.SwitchMultiButton;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.fragment.ismart_a.alarm.IAlarmRecordFragment;
import com.dorbevia.device.fragment.ismart_a.alarm.IAlarmSetFragment;
import com.dorbevia.device.fragment.ismart_a.alarm.IDroppedRecordsFragment;
import com.dorbevia.device.fragment.ismart_a.alarm.INowAlarmRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class IZyggAlarmFragment extends BaseQmttFragment {
    @BindView(R2.id.btn_switch)
    public SwitchMultiButton btnSwitch;
    @BindView(R2.id.viewpager)
    public ViewPager viewpager;


    /**
     * Pages in display order; index 0 to 3 here matches the tab index and the label array order.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the page shown first, applied at the end of onCreateView; it defaults to 0.
     */
    public int startPage = 0;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_zygg_alarm_is;
    }

    /**
     * Sets the page to open on, for example 1 to start on the second page.
     */
    public IZyggAlarmFragment(int i) {
        startPage = i;
    }

    public IZyggAlarmFragment() {
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        //-----------------实时报警------------
        fragments.clear();
        // The list was cleared just above, so a recreated view holds four pages rather than eight.
        fragments.add(new INowAlarmRecordFragment());
        //---------------历史报警----------------
        fragments.add(new IAlarmRecordFragment());
        //---------------掉线记录--------------
        fragments.add(new IDroppedRecordsFragment());
        //------------------报警设置-------------------
        fragments.add(new IAlarmSetFragment());

        // With four pages, a limit of 4 keeps every page alive. The adapter's
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen, so each page's
        // onResume runs when it becomes current.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance, so the pager shows exactly the objects held in
                // fragments.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        //滑动监听
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                viewpager.setCurrentItem(position);
                // Keeps the tab highlight in step when the user swipes instead of tapping.
                btnSwitch.setSelectedTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Labels in the same order as the fragments list; adding a page needs a label here too.
        String[] txts = {"实时报警", "历史报警", "掉线记录", "报警设置"};
        btnSwitch.setText(txts).setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                // Tab index equals page index, so a tap moves straight to the matching page.
                viewpager.setCurrentItem(position);
            }
        });

        // Applied after the adapter is set; ViewPager clamps an out-of-range index to the first or
        // last page.
        viewpager.setCurrentItem(startPage);

    }
}
