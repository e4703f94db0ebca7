/*
 * Edits a list of up to three refund pictures that ends with an add tile. ensureAddItem appends
 * one ADD_ICON entry whenever the list holds fewer than MAX_COUNT entries and the current add tile
 * is missing. The constructor, setItems2, replaceItem and delete all call it, so the tile comes
 * back once a slot frees up. Taps on the add tile and on a picture go to listeners set from
 * outside. Delete is handled here: it removes the entry and rebinds every row.
 */
package set.refund.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.RefundPicItem;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

/**
 * description: RefundPicItem的类型分”添加“（类型0），”图片“,
 */

public class ApplyRefundUpdatePicAdapter extends BaseRecyclerViewAdapter<RefundPicItem, RecyclerView.ViewHolder> {

    private Context context;
    /**
     * This count includes the add tile, so the tile is shown only while fewer than three pictures
     * are present.
     */
    private static final int MAX_COUNT = 3;         // 最大数量
    private OnAddPicListener addListener;           // 点击添加
    private OnReplacePicListener replaceListener;   // 点击图片替换
    /**
     * Kept so ensureAddItem can tell whether its own tile is still in the list.
     */
    private RefundPicItem addItem;                  // 添加Item

    public ApplyRefundUpdatePicAdapter(Context context, List<RefundPicItem> items) {
        super(items);
        // The add tile is appended to this same list, so the caller's list gains it too.
        this.items = items;
        this.context = context;
        ensureAddItem();
    }

    private void ensureAddItem() {
        // With [p1, p2] the size is 2, so a tile is appended to give [p1, p2, add]. With three
        // pictures, nothing is added.
        if (items.size() >= MAX_COUNT) {
            return;
        }

        // Prevents a second tile. For example, deleting p1 from [p1, add] leaves [add], which
        // already holds the tile.
        if (addItem != null && items.contains(addItem)) {
            return;
        }

        addItem = new RefundPicItem(RefundPicItem.ADD_ICON, "", "");
        items.add(addItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view type is the item's own type. ADD_ICON is the add tile and any other type is a
        // picture.
        if (viewType == RefundPicItem.ADD_ICON) {
            return new ImageAddViewHolder(LayoutInflater.from(context).inflate(R.layout.mine_refund_add_pic_item, parent, false));
        } else {
            return new ImageItemViewHolder(LayoutInflater.from(context).inflate(R.layout.mine_refund_image_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        int itemType = items.get(position).getItemType();
        AppContext.logger().e("类型" + itemType + "图片" + items.get(position).getFilePath());
        if (holder instanceof ImageAddViewHolder) {//添加
            holder.itemView.findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addListener.onAddPic();
                }
            });
        } else {
            // Pictures load from getServiceUrl, not from the file path written to the log.
            AppContext.imageLoader().loadImage(AppContext.getContext(), ImageConfigImpl.builder().imageView((ImageView) holder.itemView.findViewById(R.id.iv_voucher)).url(items.get(position).getServiceUrl()).errorPic(R.mipmap.zhanwei100x100).imageRadius(5).build());
            holder.itemView.findViewById(R.id.iv_voucher).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time to the replace listener.
                    replaceListener.onReplace(position);
                }
            });
            holder.itemView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For [p1, p2, p3], deleting index 0 gives [p2, p3], and then ensureAddItem
                    // adds the tile. notifyDataSetChanged rebinds every row, so each captured
                    // position matches the new list.
                    items.remove(position);
                    ensureAddItem();
                    notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * 获取图片列表的长度（去掉新增的信息）
     */
    public int getPictureCount() {
        // Skips ADD_ICON entries, so [p1, p2, add] gives 2.
        int i = 0;
        for (RefundPicItem item : items) {
            if (item.getItemType() != RefundPicItem.ADD_ICON) {
                i++;
            }
        }
        AppContext.logger().e("图片列表长度" + i);
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    public void setItems2(List<RefundPicItem> list2) {
        // The new list does not hold the old tile, so when it has fewer than three entries a fresh
        // tile is created and appended to it.
        this.items = list2;
        ensureAddItem();
        notifyDataSetChanged();
    }

    public void replaceItem(int position, RefundPicItem item) {
        // Replacing the add tile with a picture, for example [p1, add] at index 1, gives [p1, p2].
        // ensureAddItem then appends a new tile, since only two entries remain.
        this.items.set(position, item);
        ensureAddItem();
        notifyDataSetChanged();
    }

    /**
     * 点击添加
     */
    public static class ImageAddViewHolder extends RecyclerView.ViewHolder {

        private View addView;

        public ImageAddViewHolder(@NonNull View itemView) {
            super(itemView);
            addView = itemView;

        }
    }

    /**
     * 点击图片修改
     */
    public static class ImageItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView voucherImage;
        public ImageView deleteImage;
        public View rootView;

        public ImageItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            voucherImage = (ImageView) rootView.findViewById(R.id.iv_voucher);
            deleteImage = (ImageView) rootView.findViewById(R.id.iv_delete);
        }
    }

    public void setOnAddPicListener(OnAddPicListener listener) {
        this.addListener = listener;
    }

    /**
     * 点击添加监听
     */
    public interface OnAddPicListener {
        void onAddPic();
    }

    public void setOnReplacePicListener(OnReplacePicListener listener) {
        this.replaceListener = listener;
    }

    /**
     * 点击图片替换监听
     */
    public interface OnReplacePicListener {
        void onReplace(int position);
    }

}
