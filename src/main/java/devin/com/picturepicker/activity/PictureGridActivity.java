/*
 * Shows scanned pictures folder by folder in a three-column grid, with a folder list toggled from
 * the title to switch folders. Selection lives in the PicturePicker singleton, which also holds
 * the options, so the grid only reads and updates it. Every way out with pictures, a tap in single
 * mode, the done button or a camera shot, goes through finishWithPictures, which sets the result
 * and resets the picker; back resets it too. The scan starts in onCreate and is cancelled in
 * onDestroy.
 */
package devin.com.picturepicker.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import devin.com.picturepicker.R;
import devin.com.picturepicker.adapter.viewholder.ItemFolderListHolder;
import devin.com.picturepicker.adapter.viewholder.ItemPictureGridHolder;
import devin.com.picturepicker.javabean.PictureFolder;
import devin.com.picturepicker.javabean.PictureItem;
import devin.com.picturepicker.options.PickOptions;
import devin.com.picturepicker.pick.PicturePicker;
import devin.com.picturepicker.pick.PictureScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择: the pictures of the chosen folder in a grid (camera first when the options ask for it).
 * A tap selects or deselects up to the options' max count (one picture ends the pick at once);
 * "完成" returns the selection as a list of PictureItem in extra "extra_result_pick_pictures".
 */
public class PictureGridActivity extends AppCompatActivity {

    public static final String EXTRA_RESULT_PICK_PICTURES = "extra_result_pick_pictures";

    /**
     * Request code of the camera intent; onActivityResult only handles results carrying it.
     */
    private static final int REQUEST_TAKE_PICTURE = 1;

    private PickOptions options;

    private PictureScanner scanner;

    /**
     * Starts empty so the folder adapter counts zero before the scan ends; the scan's list
     * replaces it.
     */
    private List<PictureFolder> folders = new ArrayList<>();

    /**
     * Null until the scan returns or when it finds no folder; currentItems treats null as an empty
     * folder.
     */
    private PictureFolder currentFolder;

    private RecyclerView pictureGrid;

    private RecyclerView folderList;

    private TextView folderName;

    private TextView complete;

    /**
     * Set by takePicture before the camera starts, and read in onActivityResult to build the taken
     * item.
     */
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_grid);
        // With no options in the picker, defaults are made and stored back, so every later reader
        // of the singleton sees the same object.
        options = PicturePicker.getInstance().getPickOptions();
        if (options == null) {
            options = PickOptions.createDefault();
            PicturePicker.getInstance().setPickOptions(options);
        }
        pictureGrid = (RecyclerView) findViewById(R.id.rv_picture_grid);
        folderList = (RecyclerView) findViewById(R.id.rv_folder_list);
        folderName = (TextView) findViewById(R.id.tv_picker_folder);
        complete = (TextView) findViewById(R.id.tv_picker_complete);
        pictureGrid.setLayoutManager(new GridLayoutManager(this, 3));
        pictureGrid.setAdapter(new PictureGridAdapter());
        folderList.setLayoutManager(new LinearLayoutManager(this));
        folderList.setAdapter(new FolderListAdapter());
        folderName.setText(R.string.all_pictures);
        folderName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When options hide folders, tapping the folder name does nothing.
                if (options.isShowFolder()) {
                    folderList.setVisibility(folderList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with nothing selected is ignored; the selection is copied into a new
                // ArrayList, the type finishWithPictures takes, so the result holds its own list
                // rather than the picker's.
                if (PicturePicker.getInstance().getSelectedCount() > 0) {
                    finishWithPictures(new ArrayList<>(PicturePicker.getInstance().getSelectedItems()));
                }
            }
        });
        // Shows the counter before any tap, e.g. the done label followed by (0/9) when the maximum
        // is 9.
        showSelectedCount();
        scanner = new PictureScanner();
        scanner.scan(this, new PictureScanner.OnScanFinishListener() {
            @Override
            public void onScanFinished(List<PictureFolder> scanned) {
                folders = scanned;
                // An empty scan shows no folder, so the grid holds only the camera cell when it is
                // enabled; otherwise the first folder is shown and its name replaces the
                // all-pictures label.
                showFolder(folders.isEmpty() ? null : folders.get(0));
                // The folder list is redrawn after folders is replaced, since its adapter reads
                // that field.
                folderList.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * Switching folders keeps the selection, which lives in the picker; a null folder keeps the
     * current label. The folder list is always hidden and the grid redrawn.
     */
    private void showFolder(PictureFolder folder) {
        currentFolder = folder;
        if (folder != null) {
            folderName.setText(folder.folderName);
        }
        folderList.setVisibility(View.GONE);
        pictureGrid.getAdapter().notifyDataSetChanged();
    }

    private List<PictureItem> currentItems() {
        // A fresh empty list lets the adapters call size and get without null checks.
        return currentFolder == null ? new ArrayList<PictureItem>() : currentFolder.items;
    }

    /**
     * With 2 selected and a maximum of 9 the text ends in (2/9).
     */
    private void showSelectedCount() {
        complete.setText(getString(R.string.picker_complete) + "(" + PicturePicker.getInstance().getSelectedCount()
                + "/" + options.getMaxCount() + ")");
    }

    private void onPictureClick(PictureItem item) {
        PicturePicker picker = PicturePicker.getInstance();
        // A maximum of one or less ends the pick at once with just the tapped picture, without
        // touching the picker's selection.
        if (options.getMaxCount() <= 1) {
            ArrayList<PictureItem> single = new ArrayList<>();
            single.add(item);
            finishWithPictures(single);
            return;
        }
        // Deselecting is always allowed; selecting stops at the maximum: with 3 allowed and 3
        // chosen, tapping a new picture only toasts, while tapping a chosen one drops the count to
        // 2.
        if (picker.isSelected(item)) {
            picker.selectItem(item, false);
        } else if (picker.getSelectedCount() >= options.getMaxCount()) {
            Toast.makeText(this, "最多选择" + options.getMaxCount() + "张图片", Toast.LENGTH_SHORT).show();
            // Returning here skips the redraw, as nothing changed.
            return;
        } else {
            picker.selectItem(item, true);
        }
        // The whole grid is redrawn so each cell's cover and check mark match the picker, then the
        // counter follows.
        pictureGrid.getAdapter().notifyDataSetChanged();
        showSelectedCount();
    }

    private void takePicture() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is not available, so the app's
        // internal files directory is used instead.
        if (dir == null) {
            dir = new File(getFilesDir(), "Pictures");
        }
        // The result is not checked; an existing directory is fine.
        dir.mkdirs();
        // The current time keeps names apart, e.g. IMG_ followed by the milliseconds and .jpg.
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        // From Android N on, file URIs passed to another app raise FileUriExposedException, so a
        // FileProvider content URI is used; the authority comes from the global config or defaults
        // to the package name plus .fileprovider, and must match a provider declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = PicturePicker.getInstance().getGlobalConfig().getAuthority();
            if (TextUtils.isEmpty(authority)) {
                authority = getPackageName() + ".fileprovider";
            }
            uri = FileProvider.getUriForFile(this, authority, cameraFile);
        } else {
            uri = Uri.fromFile(cameraFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These flags let the camera app read and write the granted URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_TAKE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, another request or a lost cameraFile leaves the activity open and
        // does nothing.
        if (requestCode == REQUEST_TAKE_PICTURE && resultCode == RESULT_OK && cameraFile != null) {
            // Asks the media scanner to index the new file so galleries and later scans find it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cameraFile)));
            PictureItem item = new PictureItem();
            item.filePath = cameraFile.getAbsolutePath();
            item.displayName = cameraFile.getName();
            // dateAdded is in seconds, not milliseconds.
            item.dateAdded = System.currentTimeMillis() / 1000;
            item.mimeType = "image/jpeg";
            // length is read after the camera wrote the file; File.length gives 0 for a missing
            // file.
            item.size = cameraFile.length();
            ArrayList<PictureItem> taken = new ArrayList<>();
            taken.add(item);
            // A camera result returns only the new photo, even when other pictures were selected.
            finishWithPictures(taken);
        }
    }

    /**
     * The ArrayList goes in as a Serializable extra, so each PictureItem must serialize for the
     * result to reach the caller; the picker is reset after the result is set so the next pick
     * starts empty.
     */
    private void finishWithPictures(ArrayList<PictureItem> pictures) {
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT_PICK_PICTURES, pictures);
        setResult(RESULT_OK, data);
        PicturePicker.getInstance().reset();
        finish();
    }

    @Override
    public void onBackPressed() {
        // A first back only closes an open folder list; the next one resets the selection and
        // leaves with the default RESULT_CANCELED.
        if (folderList.getVisibility() == View.VISIBLE) {
            folderList.setVisibility(View.GONE);
            return;
        }
        PicturePicker.getInstance().reset();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy before onCreate reached the scan; cancelling stops the
        // scan callback from touching this finished activity.
        if (scanner != null) {
            scanner.cancel();
        }
        super.onDestroy();
    }

    /**
     * When the options show the camera, position 0 is the camera cell and every picture moves one
     * place: with 5 pictures the count is 6, and position 3 shows picture index 2.
     */
    private class PictureGridAdapter extends RecyclerView.Adapter<ItemPictureGridHolder> {

        private int offset() {
            return options.isShowCamera() ? 1 : 0;
        }

        @Override
        public ItemPictureGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemPictureGridHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(ItemPictureGridHolder holder, int position) {
            if (position < offset()) {
                // Holders are recycled from picture cells, so the camera cell hides the cover and
                // check mark a selected picture may have left.
                holder.getPictureImage().setImageResource(R.drawable.__picker_picture_add);
                holder.getCoverView().setVisibility(View.GONE);
                holder.getSelectedImage().setVisibility(View.GONE);
                holder.itemView.setContentDescription(getString(R.string.picker_take_picture));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePicture();
                    }
                });
                return;
            }
            // The item is final so the click listener reports the item this cell showed when
            // bound.
            final PictureItem item = currentItems().get(position - offset());
            boolean selected = PicturePicker.getInstance().isSelected(item);
            // Glide loads the file from its path, center-cropped to the cell.
            Glide.with(PictureGridActivity.this).load(new File(item.filePath)).centerCrop().into(holder.getPictureImage());
            holder.getCoverView().setVisibility(selected ? View.VISIBLE : View.GONE);
            holder.getSelectedImage().setVisibility(selected ? View.VISIBLE : View.GONE);
            holder.itemView.setContentDescription(item.filePath);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPictureClick(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return currentItems().size() + offset();
        }
    }

    /**
     * Lists the scanned folders with name, picture count and cover; a tap shows that folder, which
     * also hides this list.
     */
    private class FolderListAdapter extends RecyclerView.Adapter<ItemFolderListHolder> {

        @Override
        public ItemFolderListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemFolderListHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(ItemFolderListHolder holder, int position) {
            final PictureFolder folder = folders.get(position);
            holder.getFolderName().setText(folder.folderName);
            holder.getPictureCount().setText(folder.items.size() + "张");
            // The check mark marks the folder now shown, compared with equals.
            holder.getCheckIcon().setVisibility(folder.equals(currentFolder) ? View.VISIBLE : View.GONE);
            // The cover comes from the folder's coverItem file, center-cropped like grid cells.
            Glide.with(PictureGridActivity.this).load(new File(folder.coverItem.filePath)).centerCrop().into(holder.getCoverImage());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFolder(folder);
                }
            });
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }
    }
}
