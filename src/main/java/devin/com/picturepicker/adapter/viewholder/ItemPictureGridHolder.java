/*
 * Holds one cell of a picture grid. The constructor looks up the picture image, an overlay view
 * and a selected-state icon a single time, and the getters give a binding adapter direct access to
 * them.
 */
package devin.com.picturepicker.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import devin.com.picturepicker.R;

/**
 * 图片Item ViewHolder
 */
public class ItemPictureGridHolder extends RecyclerView.ViewHolder {


    private ImageView pictureImage;

    private View coverView;

    private ImageView selectedImage;

    public ItemPictureGridHolder(LayoutInflater inflater, ViewGroup parent) {
        // The cell is inflated against parent without attaching it, since RecyclerView attaches
        // rows on its own.
        this(inflater.inflate(R.layout.item_picture_grid, parent, false));
    }

    public ItemPictureGridHolder(View itemView) {
        super(itemView);
        pictureImage = (ImageView) itemView.findViewById(R.id.iv_pick_picture);
        coverView = itemView.findViewById(R.id.view_picker_picture_cover);
        selectedImage = (ImageView) itemView.findViewById(R.id.iv_img_selected);
    }

    public ImageView getPictureImage() {
        return pictureImage;
    }

    public View getCoverView() {
        return coverView;
    }

    public ImageView getSelectedImage() {
        return selectedImage;
    }
}
