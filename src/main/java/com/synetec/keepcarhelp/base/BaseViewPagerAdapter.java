/*
 * FragmentPagerAdapter over a caller-supplied list of fragments, one page each.
 */
package com.synetec.keepcarhelp.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * ViewPager 的页面适配器：每页一个 Fragment
 */
public class BaseViewPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager mFm;
    private ArrayList<Fragment> mFragments;

    public BaseViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        mFm = fm;
        mFragments = fragments;
    }

    /** 界面重建后 FragmentManager 恢复的页面（FragmentPagerAdapter 的 tag）换进列表，列表即显示的页面 */
    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        for (int i = 0; i < getCount(); i++) {
            // Looks up each page under the tag FragmentPagerAdapter uses, built from the container
            // id and the item id (the position by default), for example "android:switcher:" + id +
            // ":2" for page 2. The set call writes into the caller's list, so the caller sees the
            // restored instances too.
            Fragment restored = mFm.findFragmentByTag("android:switcher:" + container.getId() + ":" + getItemId(i));
            if (restored != null) {
                mFragments.set(i, restored);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
