package com.synetec.keepcarhelp.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

// SKELETON: to be written
public class BaseViewPagerAdapter extends FragmentPagerAdapter {
    ArrayList<Fragment> mFragments;
    public BaseViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) { super(fm); mFragments = fragments; }
    public Fragment getItem(int position) { return mFragments.get(position); }
    public int getCount() { return mFragments.size(); }
}
