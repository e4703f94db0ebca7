/*
 * Fetches one page of recommended products and shows them in a grid; tapping a product opens its
 * detail screen. The adapter is created on first use and shared, so excute fills it whether or not
 * a grid is bound yet. bindView attaches that same adapter to the grid and installs the click
 * handler. Each response is converted from the server's product rows into GoodsBean objects, and
 * these replace the grid's contents; errors change nothing.
 */
package com.braderex.app.helper;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.adapter.RecommendAdapter;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.model.BaseBean;
import com.braderex.app.model.GoodsBean;
import com.braderex.app.utils.OkHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendHelper {
    private Context mContext;
    /**
     * By default the first page of four items is requested, and nothing here advances pageNo.
     */
    private int pageSize = 4, pageNo = 1;
    private GridView mView;

    private RecommendAdapter mRecommendAdapter;

    public RecommendHelper(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns a new helper on every call rather than a shared one.
     */
    public static RecommendHelper getInstance(Context context) {
        return new RecommendHelper(context);
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public RecommendHelper setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public RecommendHelper setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * Binding another grid attaches the same adapter, so both grids show the same list.
     */
    public RecommendHelper bindView(GridView view) {
        this.mView = view;
        initView();
        return this;
    }

    private void initView() {
        if (this.mView != null) {
            this.mView.setAdapter(getAdapter());
            this.mView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<Object> list = new ArrayList<>();
                    list.add(parent);
                    list.add(view);
                    list.add(Integer.valueOf(position));
                    list.add(Long.valueOf(id));
                    MobileDispatcher.monitorListener(list, "com/braderex/app/helper/RecommendHelper$1", "onItemClick",
                            "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    // Reads the row from the adapter the grid actually holds, at the tapped
                    // position.
                    RecommendAdapter adapter = (RecommendAdapter) parent.getAdapter();
                    GoodsBean goodsBean = adapter.getDatas().get(position);
                    // Navigation uses the product id and its goods type; the type is passed in
                    // both the second and fourth positions, with a fixed 2 between them.
                    TypeHelper.getInstance(mContext).gotoGoodsDetail(goodsBean.getId(), goodsBean.getGoodType(), 2, goodsBean.getGoodType());
                }
            });
        }
    }

    private RecommendAdapter getAdapter() {
        if (mRecommendAdapter == null) {
            this.mRecommendAdapter = new RecommendAdapter(mContext);
        }
        return mRecommendAdapter;
    }

    /**
     * Sends pageSize and pageNo. A missing data object or product list becomes an empty list,
     * which clears the grid.
     */
    public void excute() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", getPageSize());
        params.put("pageNo", getPageNo());

        OkHttpUtil.postByToken(mContext, "/openapi/V1/recapi/product", params)
                .build().execute(new BeanCallback<ResultBean>(mContext) {
            @Override
            public void onSuccess(ResultBean response) {
                ResultBean.DataBean data = response.getData();
                List<ResultBean.DataBean.ProductBean> goods = data == null || data.getProduct() == null
                        ? new ArrayList<ResultBean.DataBean.ProductBean>() : data.getProduct();
                List<GoodsBean> datas = new ArrayList<GoodsBean>();
                for (int i = 0; i < goods.size(); i++) {
                    GoodsBean goodsBean = new GoodsBean();
                    goodsBean.setGoodName(goods.get(i).getName());
                    // The integer price is turned into text without formatting; for example, 1999
                    // becomes "1999".
                    goodsBean.setGoodPrice(goods.get(i).getPrice()+"");
                    // The server's typeId becomes the goods type that the click handler later uses
                    // for navigation.
                    goodsBean.setGoodType(goods.get(i).getTypeId());
                    goodsBean.setId(goods.get(i).getId());
                    goodsBean.setImageUrl(goods.get(i).getImg());
                    datas.add(goodsBean);
                }
                getAdapter().setList(datas);
            }

            // A failure leaves the current list in place and shows nothing.
            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * Response body of the recommendation request, where data holds the product list.
     */
    public static class ResultBean extends BaseBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private List<ProductBean> product;

            public List<ProductBean> getProduct() {
                return product;
            }

            public void setProduct(List<ProductBean> product) {
                this.product = product;
            }

            /**
             * One recommended product row; the price arrives as a whole number.
             */
            public static class ProductBean {

                private String id;
                private String img;
                private String name;
                private int price;
                private String typeId;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public String getTypeId() {
                    return typeId;
                }

                public void setTypeId(String typeId) {
                    this.typeId = typeId;
                }
            }
        }
    }
}
