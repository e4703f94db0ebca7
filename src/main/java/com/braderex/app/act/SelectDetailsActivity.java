/*
 * Shows a product's selectable options or a booking form, resolves the chosen options to one price
 * entry, and sends the purchase to payment or to the cart. onCreate reads the mode tag and product
 * from the Intent, then initViews, initDatas and setOnClick run in that order. Option taps fill
 * the conditions map. getSkuPriceKey turns that map into a key of the product's price map, which
 * drives the shown price, the checks before buying and the productId that getOperations sends. The
 * booking modes use the date pickers and contact fields instead, and selectToOnClickBuy checks
 * them before payment.
 */
package com.braderex.app.act;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.CartAPI;
import com.braderex.android.core.net.api.bean.OperationItem;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.android.core.net.api.bean.ProductType;
import com.braderex.android.core.net.api.bean.PropertyOption;
import com.braderex.android.core.net.api.bean.SkuProduct;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.CartResp;
import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.braderex.app.R;
import com.braderex.app.act.custom.DatePickerFragment;
import com.braderex.app.act.custom.Goods_details_property_button;
import com.braderex.app.act.entry.PaymentActivityEntry;
import com.braderex.app.act.utils.CartUUidUtils;
import com.braderex.app.act.utils.LoadImageUtils;
import com.braderex.app.act.utils.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 选品明细 和 产品详情页面
 */
public class SelectDetailsActivity extends BaseProductDetailActivity implements View.OnClickListener{


    private LinearLayout flowLayout;
    private TextView textView_goodsService_name;
    private TextView textView_goodsService_select_price;
    private TextView textView_goodsCount;
    private TextView textView_goodsCount2;
    private TextView tvAddShoppingCart2;
    private TextView tvBuy;
    private ImageView imageView_productIcon;
    private ImageView goodsService_close;
    private View view_alpha;
    private RelativeLayout rl_buy_count;
    private LinearLayout ll_cart_buy;
    private RelativeLayout rl_top;
    private ImageButton imageButton_addGoods;
    private ImageButton imageButton_loseGoods;
    private ImageButton imageButton_addGoods2;
    private ImageButton imageButton_loseGoods2;

    /**
     * Keys are a property id as a string, or "0" for a product with no properties. Values are the
     * chosen option key. Insertion order matters because getSkuPriceKey joins the values in this
     * order.
     */
    private LinkedHashMap<String,String> conditions = new LinkedHashMap<String,String>();//key:先据标示名，value:已选标示
    /**
     * Quantity sent as qty by getOperations. loseGoods keeps it at 1 or more; addGoods has no
     * upper limit.
     */
    private int count = 1;

    /**
     * Must not be null: initViews, showMessage and onClick call equalsIgnoreCase on it. Values
     * handled are "buy", "addCart", "appoint", "equipment" and "revenue".
     */
    private String onClickTag;                                                     //判断用户是要立即购买还是要添加到购物车
    private String tradeType;
    private Product product;

    private TextView tv_confirm;                                //确    定

    private TextView time1,time2;                               //开始时间       结束时间
    private ScrollView sve_select;                              //选购页面滑动容器
    private ScrollView sve_attribute;                           //属性页面滑动容器
    private RelativeLayout rl_goodsIcon;                        //goodsicon
    private TextView sikuOrder_1;                               //商品名称
    private TextView sikuOrder_price;                           //商品价格
    private RelativeLayout rl_sikuOrder_3;                      //交易方式
    private TextView sikuOrder_3;                               //交易类型
    private EditText et_linkmanName;                            //联系人姓名
    private EditText et_linkmanPhoneNem;                        //联系人电话
    private EditText et_linkmanContent;                         //咨询内容

    private String content;
    private String mobile;
    private String name;
    /**
     * Epoch milliseconds at local midnight of the picked day. 0 means no date is chosen, and
     * selectToOnClickBuy and getOperations depend on that.
     */
    private long startDate = 0;
    private long endDate = 0;
    /**
     * Decimal strings of startDate and endDate, set only in selectToOnClickBuy. "0" therefore
     * means the date was not picked.
     */
    private String startTime;
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(productDetailLayoutId());
        // The extras are read before initViews because initViews branches on onClickTag and passes
        // product to noBuyCount.
        onClickTag = getIntent().getStringExtra("onClickTag");
        tradeType = getIntent().getStringExtra("tradeType");

        product = (Product) getIntent().getSerializableExtra("productDetail");
        initViews();
        initDatas();
        setOnClick();
    }



    @Override
    protected int productDetailLayoutId() {
        return R.layout.activity_select_details;
    }

    @Override
    protected boolean canAddToCart() {
        return false;
    }

    private void initDatas() {
        showMessage();
        setSelectSpecificationData(product);
    }
    /**
     * The "appoint" and "equipment" modes hide the property picker, the icon, the top bar and the
     * cart/buy bar, then show the booking form and confirm button. Every other mode shows the
     * property picker. This runs after initViews, so it overrides the bottom bar visibility that
     * initViews set for "equipment".
     */
    private void showMessage(){
        if(onClickTag.equalsIgnoreCase("appoint")||onClickTag.equalsIgnoreCase("equipment")){
            sve_attribute.setVisibility(View.GONE);
            rl_goodsIcon.setVisibility(View.GONE);
            ll_cart_buy.setVisibility(View.GONE);
            rl_top.setVisibility(View.GONE);

            sve_select.setVisibility(View.VISIBLE);
            tv_confirm.setVisibility(View.VISIBLE);


            setSikuMessage();

            setAppointTime();
        } else{
            rl_top.setVisibility(View.VISIBLE);

            sve_select.setVisibility(View.GONE);
            sve_attribute.setVisibility(View.VISIBLE);
            rl_goodsIcon.setVisibility(View.VISIBLE);


        }
    }

    /**
     * DatePicker months start at 0, so 1 is added and both parts are zero-padded. Month index 0
     * with day 5 gives "…-01-05". That matches the "yyyy-MM-dd" pattern parsed next.
     */
    DatePickerDialog.OnDateSetListener StartDateListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String yearStr = year +"";

            monthOfYear = monthOfYear + 1;
            String monthStr = String.format("%02d",monthOfYear);
            String dayStr = String.format("%02d",dayOfMonth);
            String time = yearStr+"-"+monthStr+"-"+dayStr;
            time1.setText(time);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                startDate = sdf.parse(time).getTime();
                // A start after an already chosen end is rejected. The label goes back to its hint
                // and startDate to 0, so the form treats the start as not picked.
                if(endDate!=0 && startDate>endDate){
                    ToastHelper.alert(context,"开始时间不能大于结束时间");
                    time1.setText(null);
                    time1.setHint("选择开始时间");
                    startDate=0;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };
    DatePickerDialog.OnDateSetListener EndDateListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String yearStr = year +"";

            monthOfYear = monthOfYear + 1;
            String monthStr = String.format("%02d",monthOfYear);
            String dayStr = String.format("%02d",dayOfMonth);
            String time = yearStr+"-"+monthStr+"-"+dayStr;
            time2.setText(time);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                endDate = sdf.parse(time).getTime();
                // Mirrors the start check: an end before a chosen start is cleared, and endDate
                // goes back to 0.
                if(startDate!=0 && endDate<startDate){
                    ToastHelper.alert(context,"结束时间不能小于开始时间");
                    time2.setText(null);
                    time2.setHint("选择结束时间");
                    endDate=0;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Both labels open the picker from DatePickerFragment.getInstance. Each tap sets its own
     * listener before show(), so the picked date goes to the field that was tapped.
     */
    private void setAppointTime(){
        time1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Reports the tapped view and the handler's class and method signature to
                // MobileDispatcher before the click is handled.
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/SelectDetailsActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                DatePickerFragment.getInstance(context).setOnDateSetListener(StartDateListener);
                DatePickerFragment.getInstance(context).show();

            }
        });
        time2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/SelectDetailsActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                DatePickerFragment.getInstance(context).setOnDateSetListener(EndDateListener);
                DatePickerFragment.getInstance(context).show();
            }
        });
    }

    private void setSikuMessage() {
        if(product!=null){
            String productName = product.getProductName();
            // The price is joined to a string, so it is never null here and the check below always
            // passes. A price of 300.0 shows "300.0/次".
            String price = product.getPrice()+"";
            if(productName!=null) sikuOrder_1.setText(productName);
            if(price!=null) sikuOrder_price.setText(price+"/次");
        }
        // "appoint" hides the trade-type row and keeps the contact fields. "equipment" hides the
        // contact fields and shows the trade name taken from the product's add map under
        // "tradeName".
        if(onClickTag.equalsIgnoreCase("appoint")){
            rl_sikuOrder_3.setVisibility(View.GONE);
        }
        if(onClickTag.equalsIgnoreCase("equipment")){
            et_linkmanContent.setVisibility(View.GONE);
            et_linkmanName.setVisibility(View.GONE);
            et_linkmanPhoneNem.setVisibility(View.GONE);
            rl_sikuOrder_3.setVisibility(View.VISIBLE);

            Object obj = product.getAddMap().get("tradeName");

            String tradeName = obj.toString();
            if(tradeName!=null) sikuOrder_3.setText("交易方式："+tradeName);
        }
    }

    /**
     * Builds the property picker and sets the first conditions and the starting price. It runs
     * once from initDatas, after initViews has bound flowLayout and the price views.
     */
    private void setSelectSpecificationData(final Product product) {

        if (product!=null) {
            if(product.getImageUrls()!=null&&product.getImageUrls().size()>0){
                // Type 4 products skip the remote image. The switch below then sets an icon
                // resource whenever the product has image URLs, whatever its type.
                if(product.getTypeId()!=4){
                    LoadImageUtils.loadImageByReassembly(product.getImageUrls().get(0),imageView_productIcon);
                }

                String productName = product.getProductName();
                // The text after the last dot picks the icon. "example.com" gives "com". A name
                // with no dot gives index -1, so the whole name is compared and falls to the
                // default icon.
                int index = productName.lastIndexOf(".");
                String substringDomain = productName.substring(index+1,productName.length());
                  switch (substringDomain.toLowerCase()){
                      case "cn":
                          imageView_productIcon.setImageResource(R.mipmap.cn);
                          break;
                      case "com":
                          imageView_productIcon.setImageResource(R.mipmap.com);
                          break;
                      case "net":
                          imageView_productIcon.setImageResource(R.mipmap.net);
                          break;
                      case "uk":
                          imageView_productIcon.setImageResource(R.mipmap.uk);
                          break;
                      case "de":
                          imageView_productIcon.setImageResource(R.mipmap.de);
                          break;
                      default:
                          imageView_productIcon.setImageResource(R.mipmap.domain);
                          break;
                  }
            }
            textView_goodsService_name.setText(product.getProductName());
            List<PropertyOption> skuProperties = product.getSkuProperties();

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // With no properties, every price key is written under "0", so the last key the
            // HashMap iterates is kept. With one key, that key is the selection, and
            // getSkuPriceKey can resolve it without any tap.
            if(skuProperties.size() ==0){//无标示时，将skuPrices中的键以"0"为键加入集合（保留最后一个）
                HashMap<String, SkuProduct> skuProductHashMap = product.getSkuPrices();
                 if(skuProductHashMap.size()!=0){
                     for (String key : skuProductHashMap.keySet()) {
                         conditions.put("0",key);
                     }
                 }

                setDefaultPrice(product);

            }else {
                //还要根据skuProperties中包含几组标示words来动态在LinearLayout流布局中加入几个可选层
                for (int i = 0; i < skuProperties.size(); i++) {
                    // One inflated row per property: its name label plus a button group fed with
                    // that property's options.
                    LinearLayout ll = (LinearLayout)View.inflate(context,R.layout.property_option_item, null);
                    final TextView tvName = (TextView) ll.findViewById(R.id.property_option_name);
                    final Goods_details_property_button s = (Goods_details_property_button)ll.findViewById(R.id.property_option_sinlecheck);
                    tvName.setText(skuProperties.get(i).getName());  //设置当前标示名
                    LinkedHashMap<String, String> skuOptions = skuProperties.get(i).getSkuOptions();
                    //根据当前可选的不同属性，addview()到可选属性层中
                    int m=0;
                    // The property id is the conditions key for this row's selection, so choosing
                    // again in the same row replaces the earlier choice.
                    final int id = skuProperties.get(i).getId();
                    HashMap<Integer, LinkedHashMap<String, String>> h = new HashMap<>();
                    // h maps position 0, 1, 2… to a single-entry map of option key to label, in
                    // the options' own order. For types 8 and 11 only, the option at position 0 is
                    // stored in conditions as the default, so those products start with a
                    // selection.
                    for (String string : skuOptions.keySet()) {
                        LinkedHashMap<String, String> hm = new LinkedHashMap<>();
                        hm.put(string, skuOptions.get(string));
                        if (m == 0) {
                            if(product.getTypeId()==8||product.getTypeId()==11){
                                conditions.put(id+"",string);
                            }
                        }
                        h.put(m++, hm);
                    }
                    s.setData(h);
                    flowLayout.addView(ll, lp);
                    s.setOnSelectListener(new Goods_details_property_button.OnSelectListener(){

                        @Override
                        public void onSelect(int position, HashMap<String, String> hashmap, boolean isChecked) {
                            if (isChecked) {
                                for (String s : hashmap.keySet()) {
                                    conditions.put(id+"", s);
                                }
                            } else {
                                //取消选中时，剔除该标示的key
                                conditions.remove(id+"");
                            }
                            //根据新的条件重新设置价格
                            modifyPriceByCondition(product);


                        }
                    });

                }
                //设置默认价格
                    setDefaultPrice(product);
            }

        }
    }

    /**
     * 未选择任何条件时，不允许购买和添加到购物车
     */
    private void cannotBuyAndAddToCart(){
        if (conditions == null ||conditions.size()==0){
            //部分数据不合法，不允许购买和添加到购物车----隐藏底部添加购物车视图
            ll_cart_buy.setVisibility(View.GONE);
        }
    }

    //设置默认价格
    private void setDefaultPrice(Product product) {
        // Shows the product's base price, not a price-map entry, and needs a non-null price map to
        // run at all. Any exception is printed and the price text stays unchanged.
        if (product != null && product.getSkuPrices() != null) {
            try {
                    double price = product.getPrice();
                    if (price == 0) {
                        textView_goodsService_select_price.setText("价格面议");
                    } else {
                        // A price of 0 shows "价格面议". Otherwise the price is rounded half-up to two
                        // places, for example 12.5 shows "12.50" and 1.005 shows "1.01".
                        textView_goodsService_select_price.setText(BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                    }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    private boolean isSelectedType(Product product){
        // True only when conditions is non-empty and getSkuPriceKey yields a key present in the
        // price map. Cart, buy and confirm depend on this check.
        return conditions.size()==0?false:product.getSkuPrices().get(getSkuPriceKey(product))==null?false:true;
    }

    //根据选择的条件信息来修改产品的价格
    private void modifyPriceByCondition(Product product){
        // With no matching entry, the base price is shown unrounded as a double string, so 12.5
        // shows "12.5". A negative base price leaves the text unchanged. A matched entry shows its
        // own price: 0 shows "价格面议", otherwise it is rounded half-up to two places.
        if (!isSelectedType(product)){
            if (product.getPrice() >= 0) {
                textView_goodsService_select_price.setText(product.getPrice()+"");
            }
        }else {
            double price = product.getSkuPrices().get(getSkuPriceKey(product)).getSkuPrice();
            if (price == 0) {
                textView_goodsService_select_price.setText("价格面议");
            } else {
                textView_goodsService_select_price.setText(BigDecimal.valueOf(price).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            }

        }
    }
    @Override
    String getSkuPriceKey(Product product){
        HashMap<String, SkuProduct> hashMap = product.getSkuPrices();
        String condite = "";
        for (String s : conditions.keySet()) {
            condite += conditions.get(s);
        }
        boolean contians = false;
        for (String skuKey : hashMap.keySet()) {
            String[] split = skuKey.split("~");
            for (int i=0;i<split.length;i++){
                if (contians = condite.contains(split[i])){
                    if (split.length == i+1) {//所有sku均与选择条件符合
                        //将最终的Key赋值给condite
                        condite = skuKey;
                        break;
                    }

                }else {//任意一个不符合，跳出sku循环，继续查询下一组sku key值
                    break;
                }
            }
           // contians holds the result of the last part checked, so it is true here only when
           // every part of the current key matched.
           if (contians){ //如果已找到一组有效的sku key值，跳出非法sku key值查询循环
               break;
           }
        }
        //key值为空时返回null
        if (TextUtils.isEmpty(condite)){
            condite = null;
        }
        return condite;
    }


    private void setOnClick() {
        goodsService_close.setOnClickListener(this);
        view_alpha .setOnClickListener(this);
        tvAddShoppingCart2.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        imageButton_addGoods.setOnClickListener(this);
        imageButton_loseGoods.setOnClickListener(this);

        imageButton_addGoods2.setOnClickListener(this);
        imageButton_loseGoods2.setOnClickListener(this);

    }

    /**
     * Starts false, so authRequired() reports false until a cart or buy action sets it. It is set
     * just before each checkLogin() call.
     */
    private boolean requireLogin ;
    @Override
    protected boolean authRequired() {
        return requireLogin;
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/SelectDetailsActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()){
            // Tapping the dimmed overlay or the close icon dismisses the screen.
            case R.id.view_alpha:
            case R.id.goodsService_close:
                finish();
                break;
            case R.id.textView_addToCart:
                // Cart and buy from the bottom bar both need a price entry matching the chosen
                // options; otherwise a prompt is shown.
                if (!isSelectedType(product)){
                    ToastHelper.alert(context,"请选择类别");
                    break;
                }
                requireLogin = true;
                if (checkLogin())
                    onClickShoppingcart(product);
                break;
            case R.id.textView_buy:
                if (!isSelectedType(product)){
                    ToastHelper.alert(context,"请选择类别");
                    break;
                }
                requireLogin = true;
                if (checkLogin())
                    onClickBuy(product);
                break;
            case R.id.addGoods:
                addGoods();
                break;
            case R.id.loseGoods:
                loseGoods();
                break;
            case R.id.addGoods2:
                addGoods();
                break;
            case R.id.loseGoods2:
                loseGoods();
                break;
            case R.id.tv_confirm:
                // Confirm goes ahead with a matched price entry, or with types 8 and 11 even
                // without one. The mode tag then picks the action. Booking modes must also pass
                // selectToOnClickBuy. A tag outside these three branches does nothing.
                if (isSelectedType(product)||product.getTypeId()==8||product.getTypeId()==11){
                    if (onClickTag.equalsIgnoreCase("buy")){
                        //点击立即购买按钮过来

                        requireLogin = true;
                        if (checkLogin())
                            onClickBuy(product);

                    }else if(onClickTag.equalsIgnoreCase("addCart")){
                        //点击添加到购物车按钮过来

                        requireLogin = true;
                        if (checkLogin())
                            onClickShoppingcart(product);

                    }else if (onClickTag.equalsIgnoreCase("appoint") || onClickTag.equalsIgnoreCase("equipment")){
                        if(selectToOnClickBuy()){
                            requireLogin = true;
                            if (checkLogin())
                                onClickBuy(product);

                        }
                    }
                }else {
                    ToastHelper.alert(context,"请选择类别");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Stores the dates and contact fields that getOperations reads later. The first failed check
     * shows a prompt and returns false. "appoint" checks start, end, name, phone (must also pass
     * StringUtils.isMobileNO) and content, in that order. "equipment" checks only the two dates.
     * Any other tag returns false.
     */
    private boolean selectToOnClickBuy(){
        startTime = String.format("%s",startDate);
        endTime = String.format("%s",endDate);
        name = et_linkmanName.getText().toString();
        mobile = et_linkmanPhoneNem.getText().toString();
        content = et_linkmanContent.getText().toString();

        boolean isToBuy = false;
        if(onClickTag.equalsIgnoreCase("appoint")){

            if("0".equalsIgnoreCase(startTime)){
                ToastHelper.alert(context,"选择开始的时间");
            }else if("0".equalsIgnoreCase(endTime)){
                ToastHelper.alert(context,"选择结束的时间");
            }else if(TextUtils.isEmpty(name)){
                ToastHelper.alert(context,"请填写联系人姓名");
            }else if(TextUtils.isEmpty(mobile)|| !StringUtils.isMobileNO(mobile)){
                ToastHelper.alert(context,"请填写联系人电话");
            }else if(TextUtils.isEmpty(content)){
                ToastHelper.alert(context,"请填写咨询内容");
            }else{
                isToBuy = true;
            }
        }else if(onClickTag.equalsIgnoreCase("equipment")){
            if("0".equalsIgnoreCase(startTime)){
                ToastHelper.alert(context,"选择开始的时间");
            }else if("0".equalsIgnoreCase(endTime)){
                ToastHelper.alert(context,"选择结束的时间");
            }else {
                isToBuy = true;
            }

        }

        return isToBuy;
    }


    /**
     * Builds one OperationItem with an options map for the payment or cart call. When a price
     * entry resolves, its productId and tradeType are used, and tradeModeId is the value of the
     * last conditions entry in insertion order.
     */
    private List<OperationItem> getOperations(Product product){
        List<OperationItem> items = new ArrayList<>();
        OperationItem item = new OperationItem();
        HashMap<String, String> hashMap = new HashMap<>();
        int productId = 0;
        String tradeModeId = "";
        if (product.getSkuPrices()!=null&&product.getSkuPrices().size()>0&&getSkuPriceKey(product)!=null&&product.getSkuPrices().get(getSkuPriceKey(product))!=null){
            productId = product.getSkuPrices().get(getSkuPriceKey(product)).getProductId();
            if (conditions!=null) {
                //有数据可读
                for (String s : conditions.keySet()) {
                    tradeModeId = conditions.get(s);
                }
            }
            hashMap.put("tradeType",product.getSkuPrices().get(getSkuPriceKey(product)).getTradeType());
        }
        String sellerId = product.getSellerId();
        String productName = product.getProductName();
        item.setProductId(productId);
        if(!TextUtils.isEmpty(sellerId)){
            hashMap.put("sellerId",sellerId);
       }

        hashMap.put("productId",productId+"");

        if(!TextUtils.isEmpty(productName)){
            hashMap.put("productName",productName);
        }

        // Dates left as "0" are omitted. Name, mobile and content are added only when non-empty.
        if(!"0".equalsIgnoreCase(startTime)){
            hashMap.put("startTime",startTime);
        }

        if(!"0".equalsIgnoreCase(endTime)){
            hashMap.put("endTime",endTime);
        }

        if(!TextUtils.isEmpty(name)){
            hashMap.put("name",name);
        }

        if(!TextUtils.isEmpty(mobile)){
            hashMap.put("mobile",mobile);
        }
        if(!TextUtils.isEmpty(content)){
            hashMap.put("content",content);
        }


        //productId
        if (productId==0){
            hashMap.put("productId",product.getProductId()+"");
            item.setProductId(product.getProductId());
        }
        //tradeModeId
        if (!TextUtils.isEmpty(tradeModeId)){
            hashMap.put("tradeModeId",tradeModeId+"");
        }
        item.setOptions(hashMap);


        // The remaining fields are fixed: empty cart item id, selected flag 1, add type 1. Qty is
        // the current count.
        item.setCartItemId("");
        item.setTypeId(product.getTypeId());
        item.setIsSelected(1);
        item.setAddType(1);
        item.setQty(count + "");
        items.add(item);
        return items;
    }
    /**
     * Types 1, 2, 4 and 5 hide the quantity row. A null product falls back to the Unknown type
     * value, which is tested against the same four ids.
     */
    private void noBuyCount(Product product){
        int typeId;
        if (product!=null){
            typeId = product.getTypeId();
        }else {
            typeId = ProductType.Unknown.intValue();  //随便设置typeId为Unknown类型中的一值
        }
        if (typeId==2 || typeId==1
                ||typeId==4||typeId==5){
            rl_buy_count.setVisibility(View.GONE);
        }
    }
    private void onClickBuy(Product product) {
        // getOperations always returns a list, so the null check never fails. It builds the list
        // twice, once for the check and once for the payment screen. The activity closes
        // afterwards.
        if (product!=null && getOperations(product)!=null) {
            PaymentActivityEntry.toActivity(context, getOperations(product));
            finish();
        }
    }
    private void loseGoods() {
        // The count never drops below 1. Both count labels are updated because the two layouts
        // each show one.
        if (count > 1){
            count--;
            textView_goodsCount.setText("" + count);
            textView_goodsCount2.setText("" + count);
        }
    }
    private void addGoods() {
        count++;
        textView_goodsCount.setText("" + count);
        textView_goodsCount2.setText("" + count);
    }


    /**
     * Posts the built operations with the current cart UUID. A null or empty server message counts
     * as success: it broadcasts a cart refresh and shows a confirmation. Any other message is
     * shown as is. After any server reply the UUID is regenerated and the screen closes. A network
     * failure only shows a toast and leaves both the screen and the UUID unchanged.
     */
    private void onClickShoppingcart(Product product) {
        if (product != null) {
            //添加到购物车
            String cartUUid = CartUUidUtils.getCartUUid();
            CartAPI.getInstance(context).postShoppingCart(cartUUid, 1, getOperations(product), new APIListener<CartResp>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onComplete(CartResp shoppingCartResp) {
                    if (shoppingCartResp.getMessage()==null || "".equalsIgnoreCase(shoppingCartResp.getMessage())) {
                        //添加到购物车后，发出更新购物车广播，刷新购物车计数器。
                        BroadcastReceiverManager.sendBroadcast(context, BroadcastReceiverManager.Action.ACTION_REFRESH_CART);
                        ToastHelper.alert(context,"添加到购物车成功");
                    }else {
                        //有错误时显示服务端返回的信息
                        if (!shoppingCartResp.getMessage().equalsIgnoreCase("")) {
                            ToastHelper.alert(context, shoppingCartResp.getMessage());
                        }
                    }
                    //更新完毕重建cartUUid
                    CartUUidUtils.setCartUUid();
                    finish();
                }

                @Override
                public void onFail(ApiException e) {
                    ToastHelper.alert(context,"添加到购物车失败");
                }
            });
        }

    }

    /**
     * 初始化加载各项控件
     */
    private void initViews(){
        // Binds every view before any visibility logic runs. Later methods use these fields
        // without checking them.
        flowLayout = (LinearLayout) findViewById(R.id.flowLayout);//流布局
        textView_goodsService_name = (TextView) findViewById(R.id.goodsService_name);
        textView_goodsService_select_price = (TextView) findViewById(R.id.goodsService_select_price);
        imageView_productIcon = (ImageView) findViewById(R.id.productIcon);
        goodsService_close = (ImageView) findViewById(R.id.goodsService_close);
        view_alpha = findViewById(R.id.view_alpha);

        tvAddShoppingCart2 = (TextView) findViewById(R.id.textView_addToCart);
        textView_goodsCount = (TextView) findViewById(R.id.goods_count);
        textView_goodsCount2 = (TextView) findViewById(R.id.goods_count2);
        tvBuy = (TextView)findViewById(R.id.textView_buy);
        rl_buy_count = (RelativeLayout)findViewById(R.id.buy_count);
        ll_cart_buy = (LinearLayout)findViewById(R.id.ll_cart_buy);

        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        sve_select = (ScrollView)findViewById(R.id.sve_select);
        sve_attribute = (ScrollView)findViewById(R.id.sve_attribute);
        rl_goodsIcon = (RelativeLayout)findViewById(R.id.rl_goodsIcon);

        sikuOrder_1 = (TextView)findViewById(R.id.sikuOrder_1);
        sikuOrder_price = (TextView)findViewById(R.id.sikuOrder_price);
        sikuOrder_3 = (TextView) findViewById(R.id.sikuOrder_3);

        time1 = (TextView) findViewById(R.id.time1);
        time2 = (TextView) findViewById(R.id.time2);

        et_linkmanName = (EditText)findViewById(R.id.et_linkmanName);
        et_linkmanPhoneNem = (EditText)findViewById(R.id.et_linkmanPhoneNem);
        et_linkmanContent= (EditText)findViewById(R.id.et_linkmanContent);

        rl_sikuOrder_3 = (RelativeLayout)findViewById(R.id.rl_sikuOrder_3);
        rl_top = (RelativeLayout) findViewById(R.id.rl_top);

        imageButton_addGoods = (ImageButton) findViewById(R.id.addGoods);
        imageButton_loseGoods = (ImageButton)findViewById(R.id.loseGoods);

        imageButton_addGoods2 = (ImageButton) findViewById(R.id.addGoods2);
        imageButton_loseGoods2 = (ImageButton)findViewById(R.id.loseGoods2);

        // "buy" and "addCart" swap the bottom bar for the confirm button. "revenue" and
        // "equipment" keep the bar but hide its cart button. Any other tag shows the full bar.
        if (onClickTag.equalsIgnoreCase("buy")||onClickTag.equalsIgnoreCase("addCart")){

            //立即购买点击时，设置ll_cart_buy不可见
            ll_cart_buy.setVisibility(View.GONE);
            //将确认按钮设置可见
            tv_confirm.setVisibility(View.VISIBLE);

        } else if(onClickTag.equalsIgnoreCase("revenue")||onClickTag.equalsIgnoreCase("equipment")){
            ll_cart_buy.setVisibility(View.VISIBLE);
            //隐藏添加到购物车按钮
            tvAddShoppingCart2.setVisibility(View.GONE);
        }else{
            ll_cart_buy.setVisibility(View.VISIBLE);
        }
        //根据不同产品类型设置count的可见性
        noBuyCount(product);

    }

    @Override
    protected void onDestroy(){
        // Puts the quantity back to its starting value of 1.
        count=1;
        super.onDestroy();
    }
}
