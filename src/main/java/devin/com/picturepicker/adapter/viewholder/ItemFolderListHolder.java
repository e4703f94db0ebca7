/*
 * Holds one row of a folder list in a RecyclerView. It inflates the row layout and looks up the
 * cover image, name label, picture-count label and check icon once. The getters hand these views
 * out, so an adapter can bind a folder without searching the view tree again.
 */
package devin.com.picturepicker.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import devin.com.picturepicker.R;

public class ItemFolderListHolder extends RecyclerView.ViewHolder {

    private ImageView coverImage;

    private TextView folderName;

    private TextView pictureCount;

    private ImageView checkImage;

    public ItemFolderListHolder(LayoutInflater inflater, ViewGroup parent) {
        // The row is inflated with attachToRoot false because RecyclerView adds the row to its
        // parent itself; passing parent still lets the layout's own layout params apply.
        this(inflater.inflate(R.layout.item_folder_list, parent, false));
    }

    public ItemFolderListHolder(View itemView) {
        super(itemView);
        coverImage = (ImageView) itemView.findViewById(R.id.iv_folder_cover);
        folderName = (TextView) itemView.findViewById(R.id.tv_folder_name);
        pictureCount = (TextView) itemView.findViewById(R.id.tv_picture_count);
        checkImage = (ImageView) itemView.findViewById(R.id.iv_folder_check);
    }

    public TextView getFolderName() {
        return folderName;
    }

    public TextView getPictureCount() {
        return pictureCount;
    }

    public ImageView getCheckIcon() {
        return checkImage;
    }

    public ImageView getCoverImage() {
        return coverImage;
    }
}
