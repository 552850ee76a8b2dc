/*
 * Feeds a ViewPager with one page per drawable in the images array, in array order. Each page is
 * inflated from custom_layout and its ImageView shows the matching drawable. destroyItem removes
 * the page view that instantiateItem returned. The key object for each page is its view, which
 * lets isViewFromObject compare by identity.
 */
package com.nornelix.mobi3.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.nornelix.mobi3.R;

public class ViewPagerAdapter extends PagerAdapter {

    private Activity activity;
    private Context context;
    /**
     * The array order is the page order, and its length sets getCount.
     */
    private Integer[] images = {R.drawable.hadis, R.drawable.jall, R.drawable.kutub};

    public ViewPagerAdapter(Context c) {
        this.context = c;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View v, @NonNull Object obj) {
        // This works because instantiateItem returns the page view itself as its key object.
        return v == obj;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The view is inflated with no parent and is attached by hand below.
        View v = inflater.inflate(R.layout.custom_layout, null);

        // setting image for view pager
        ImageView imageView = v.findViewById(R.id.imageView);
        imageView.setImageResource(images[position]);

        v.setOnClickListener(view -> {
        });
        // Index 0 puts the new page at the front of the container's children, and the pager
        // positions it.
        container.addView(v, 0);

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
