/*
 * Shows a pager of full pictures built from a list of PictureItem records. The list is created
 * with the fragment and handed to PicturePreviewAdapter in onViewCreated. The show methods later
 * clear and refill that same list in place, call notifyDataSetChanged, then move the pager to the
 * wanted page. The adapter and pager only exist once the view has been created, so the show,
 * listener and page methods need onViewCreated to have run first.
 */
package devin.com.picturepicker.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import devin.com.picturepicker.R;
import devin.com.picturepicker.adapter.PicturePreviewAdapter;
import devin.com.picturepicker.javabean.PictureItem;

import java.util.ArrayList;
import java.util.List;

public class PreviewPictureFragment extends Fragment {

    private ViewPager viewPager;

    private PicturePreviewAdapter adapter;

    private List<PictureItem> pictureItems = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preview_picture, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // The adapter receives the fragment's own list object, and the refills below mutate that
        // object instead of assigning a new list.
        adapter = new PicturePreviewAdapter(pictureItems, getContext());
        viewPager.setAdapter(adapter);
    }

    private void initViews(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.vp_picture_preview);
    }


    public void showPicture(String path) {
        pictureItems.clear();
        PictureItem item = new PictureItem();
        item.filePath = path;
        pictureItems.add(item);
        refreshAdapter();
    }

    /**
     * Wraps each path in a PictureItem that carries only filePath; for paths [a, b, c] with
     * defaultPage 1 the pager opens on b. The page is set after the refresh so the pager already
     * has the new item count.
     */
    public void showPictures(int defaultPage, List<String> paths) {
        pictureItems.clear();
        for (String path : paths) {
            PictureItem item = new PictureItem();
            item.filePath = path;
            pictureItems.add(item);
        }
        refreshAdapter();
        setCurrentPage(defaultPage);
    }


    public void showPictureItems(List<PictureItem> items, int currentPage) {
        pictureItems.clear();
        pictureItems.addAll(items);
        refreshAdapter();
        setCurrentPage(currentPage);
    }


    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }


    public void setOnPictureClickListener(PicturePreviewAdapter.OnPictureClickListener listener) {
        adapter.setOnPictureClickListener(listener);
    }

    public void setOnPictureLongClickListener(PicturePreviewAdapter.OnPictureLongClickListener listener) {
        adapter.setOnPictureLongClickListener(listener);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void setCurrentPage(int page) {
        viewPager.setCurrentItem(page);
    }

    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

}
