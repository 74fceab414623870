package com.app.hyrjk.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ViewPager2Adapter extends FragmentStateAdapter {

    private List<Fragment> mFragments;

    public ViewPager2Adapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> list) {
        super(fragmentActivity);
        this.mFragments = list;
    }

    // A pager inside a fragment keeps its pages in that fragment's child fragment manager
    public ViewPager2Adapter(@NonNull Fragment fragment, List<Fragment> list) {
        super(fragment);
        this.mFragments = list;
    }

    /**
     * 根据索引获取要创建的Fragment
     *
     * @param position 当前位置
     * @return Fragment
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    /**
     * 要创建的Fragment数量
     *
     * @return（mFragments集合数量）
     */
    @Override
    public int getItemCount() {
        return mFragments.size();
    }

    /**
     *此处以Fragment的hashCode作为条目标识
     */
    @Override
    public long getItemId(int position) {
        return mFragments.get(position).hashCode();
    }

    // Pairs with getItemId: after a restore the pager keeps the fragments whose ids are still listed
    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : mFragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }


}
