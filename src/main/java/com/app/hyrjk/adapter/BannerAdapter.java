/*
 * Shows BannerItem pages in a zhpan banner view. getLayoutId supplies the page layout, which the
 * library inflates. bindData fills that view's title and image and attaches a listener carrying
 * the item. onBannerClick opens the item's url with ACTION_VIEW.
 */
package com.app.hyrjk.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.details.R;
import com.app.hyrjk.databinding.ItemBannerBinding;
import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import app.listeners.MultiActionClickListener;
import banner.BannerHolder;
import model.BannerItem;

// The home banner: each page shows its image and title, and a tap opens its link
public class BannerAdapter extends BaseBannerAdapter<BannerItem> {
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    @Override
    protected void bindData(BaseViewHolder<BannerItem> holder, BannerItem data, int position, int pageSize) {
        // Binds to the itemView the library already inflated from getLayoutId, rather than
        // inflating again.
        ItemBannerBinding binding = ItemBannerBinding.bind(holder.itemView);
        binding.title.setText(data.title);
        // centerCrop fills the image view and crops the overflow; the load is tied to the item
        // view.
        Glide.with(holder.itemView).load(data.image).centerCrop().into(binding.imageview1);
        // Set on every bind, so a reused page always carries its current item and listener code 4.
        holder.itemView.setOnClickListener(new MultiActionClickListener(4, new BannerHolder(data)));
    }

    public static void onBannerClick(BannerHolder holder, View view) {
        // If no app can handle the intent, or url is null and Uri.parse throws, the exception is
        // logged and nothing opens.
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(holder.item.url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
