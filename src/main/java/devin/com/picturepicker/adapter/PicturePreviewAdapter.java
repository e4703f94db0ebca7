/*
 * Backs a ViewPager with one ImageView per picture, loaded by Glide and fit to the center, and
 * forwards taps and long taps with page position and item to optional listeners.
 */
package devin.com.picturepicker.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import devin.com.picturepicker.javabean.PictureItem;

import java.io.File;
import java.util.List;

/**
 * One full-size picture a page; the list is the caller's own, refreshed with notifyDataSetChanged.
 */
public class PicturePreviewAdapter extends PagerAdapter {

    private List<PictureItem> pictureItems;

    private Context context;

    private OnPictureClickListener onPictureClickListener;

    private OnPictureLongClickListener onPictureLongClickListener;

    public PicturePreviewAdapter(List<PictureItem> pictureItems, Context context) {
        this.pictureItems = pictureItems;
        this.context = context;
    }

    @Override
    public int getCount() {
        return pictureItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its ImageView itself, so identity is the test.
        return view == object;
    }

    /**
     * Pages are built again on every refresh, since items may have been taken out.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // position is captured when the page is built; as every refresh rebuilds all pages, it
        // stays current.
        final PictureItem item = pictureItems.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(new File(item.filePath)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setting it after pages exist still works.
                if (onPictureClickListener != null) {
                    onPictureClickListener.onPictureClick(position, item);
                }
            }
        });
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener the long tap returns false and is not consumed.
                return onPictureLongClickListener != null && onPictureLongClickListener.onPictureLongClick(position, item);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view instantiateItem added and returned.
        container.removeView((View) object);
    }

    public void setOnPictureClickListener(OnPictureClickListener listener) {
        this.onPictureClickListener = listener;
    }

    public void setOnPictureLongClickListener(OnPictureLongClickListener listener) {
        this.onPictureLongClickListener = listener;
    }

    public interface OnPictureClickListener {
        void onPictureClick(int position, PictureItem item);
    }

    public interface OnPictureLongClickListener {
        boolean onPictureLongClick(int position, PictureItem item);
    }
}
