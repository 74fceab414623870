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


}
