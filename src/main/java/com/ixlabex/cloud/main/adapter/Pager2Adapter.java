/*
 * Feeds ViewPager2 from a list of fragment instances set from outside; position n shows the n-th
 * entry, and the list's size is the page count.
 */
package com.ixlabex.cloud.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravefen.databinding.DataBindingFragment;

import java.util.ArrayList;

public class Pager2Adapter extends FragmentStateAdapter {
    private ArrayList<DataBindingFragment> mFragments;

    public Pager2Adapter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Has to be called before the pager asks for pages, because both overrides read mFragments
     * without a null check.
     */
    public void setFragments(ArrayList<DataBindingFragment> fragments) {
        mFragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
