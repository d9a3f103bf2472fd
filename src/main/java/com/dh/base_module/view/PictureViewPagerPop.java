package com.dh.base_module.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.dh.base_module.bean.SimplePhoto;
import com.dh.door.R;

import java.util.ArrayList;
import java.util.List;

import recycler.AdapterBase;
import recycler.HolderBase;

/**
 * Full-screen pop that pages through example or sample pictures (a drawable resId, else the image
 * URL), titled with the page number; the close button and the title bar dismiss it.
 */
public final class PictureViewPagerPop extends BasePopWindow {

    public final View rootView;
    public final TextView titleView;
    public final ViewPager2 pager;
    /**
     * Created before the constructor body runs, because the pager is given this adapter there.
     */
    public final PictureAdapter adapter = new PictureAdapter();

    public PictureViewPagerPop(Context context) {
        this.rootView = LayoutInflater.from(context).inflate(R.layout.pop_picture_viewpager, null, false);
        this.titleView = rootView.findViewById(R.id.picture_title);
        this.pager = rootView.findViewById(R.id.picture_vp);
        this.pager.setAdapter(adapter);
        // Keeps the title in step with swipes. setDataList also sets the title itself, because
        // moving to page 0 may report no page change.
        this.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
            }
        });
        rootView.setOnClickListener(new IndexedClickListener(3));
        titleView.setOnClickListener(new PictureClickListener(this, 1));
        rootView.findViewById(R.id.picture_close).setOnClickListener(new PictureClickListener(this, 0));
        setContentView(rootView);
    }

    /** Shows these pictures from the first one; a null list shows none. */
    public final PictureViewPagerPop setDataList(List<SimplePhoto> photos) {
        // The list is refilled in place, because the adapter pages over this same list. A null
        // list leaves zero pages and the plain title.
        adapter.photos.clear();
        if (photos != null) {
            adapter.photos.addAll(photos);
        }
        adapter.notifyChanged();
        pager.setCurrentItem(0, false);
        updateTitle(0);
        return this;
    }

    final void updateTitle(int position) {
        int count = adapter.getItemCount();
        // Example: position 1 of 3 pictures reads "示例图 (2/3)". With no pictures the title has no
        // counter.
        titleView.setText(count == 0 ? "示例图" : "示例图 (" + (position + 1) + "/" + count + ")");
    }

    public static void onCancelClick(PictureViewPagerPop pop, View view) {
        pop.dismiss();
    }

    /** The title bar is the pop's way back: it closes the pop like the close button. */
    public static void onTitleClick(PictureViewPagerPop pop, View view) {
        pop.dismiss();
    }

    /** Taps on the background are taken so they do not reach the screen below. */
    public static void ignoreClick(View view) {
    }

    /** One page per picture. */
    public static final class PictureAdapter extends AdapterBase {
        public final ArrayList<SimplePhoto> photos = new ArrayList<>();

        @Override
        public int getItemCount() {
            return photos.size();
        }

        @Override
        public void onBindViewHolder(HolderBase holder, int position) {
            // The root view of item_picture must be an ImageView, or this cast throws.
            ImageView imageView = (ImageView) holder.itemView;
            SimplePhoto photo = photos.get(position);
            Integer resId = photo.getResId();
            // A null or 0 resId means the photo has no drawable, so its URL is loaded with Glide
            // instead.
            if (resId != null && resId != 0) {
                imageView.setImageResource(resId);
            } else {
                Glide.with(imageView.getContext()).load(photo.getImageUrl()).into(imageView);
            }
        }

        @Override
        public HolderBase onCreateViewHolder(RecyclerView recyclerView) {
            View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_picture, recyclerView, false);
            return new HolderBase(itemView);
        }
    }
}
