/*
 * Keeps pages in a plain list: addFragment appends, and the pager asks getItem and getCount by
 * position. A fragment's position is therefore the order in which it was added.
 */
package com.talrimex.lgtdriver.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's tabs, one fragment a page, in the order they are added.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Owned by this adapter. Pages are only ever appended, so an index stays tied to the same
     * fragment.
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        mFragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes straight into the list, so a position outside 0 to size minus 1
        // throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
