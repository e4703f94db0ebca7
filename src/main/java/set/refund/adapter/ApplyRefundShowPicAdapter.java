/*
 * Displays a read-only grid of voucher images from a list of URL strings. Each image is sized to a
 * square of imageSize density-independent units. Binding resizes the image view first and then
 * starts the image load.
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

import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

import member.utils.DensityUtil;

public class ApplyRefundShowPicAdapter extends BaseRecyclerViewAdapter<String, RecyclerView.ViewHolder> {

    private Context context;
    /**
     * This side length goes through DensityUtil.dip2px for both width and height.
     */
    private int imageSize;  // 图片大小

    public ApplyRefundShowPicAdapter(Context context, List<String> items, int size) {
        super(items);
        this.items = items;
        this.context = context;
        this.imageSize = size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the context given to the constructor, not with the parent's
        // context.
        return new ImageItemViewHolder(LayoutInflater.from(context).inflate(R.layout.mine_refund_showimage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ImageView iv_voucher = (ImageView) holder.itemView.findViewById(R.id.iv_voucher);

        // Width and height are set before loading, so every cell is the same square whatever the
        // shape of its image.
        ViewGroup.LayoutParams params = iv_voucher.getLayoutParams();
        params.width = DensityUtil.dip2px(context, imageSize);
        params.height = DensityUtil.dip2px(context, imageSize);
        iv_voucher.setLayoutParams(params);

        // Each item is used directly as the URL, and errorPic is shown if the load fails.
        AppContext.imageLoader().loadImage(AppContext.getContext(), ImageConfigImpl.builder().imageView(iv_voucher).url(items.get(position)).errorPic(R.mipmap.zhanwei100x100).imageRadius(5).build());
    }

    public static class ImageItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView voucherImage;
        public View rootView;

        public ImageItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            voucherImage = (ImageView) rootView.findViewById(R.id.iv_voucher);
        }
    }
}
