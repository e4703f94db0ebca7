/*
 * Shows an order-page panel that lets the buyer apply balances from a prepaid account and a gift
 * account as a price reduction. Account data arrives through setAmountBook and amounts through
 * updateAmount, and bindBooks binds once both are present: it builds a controller for each prepaid
 * or gift book, reveals their tabs and selects the first. Each controller inflates its input view
 * on demand and caps its amount by its balance, the order total, the amount already used and the
 * other controller's reduction. Typed amounts are debounced by AmountTextWatcher before the
 * controller clamps them and the listener is told. The check box enables or clears every
 * controller, and getReductionAmount sums them while it is checked.
 */
package com.braderex.app.mall.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.mall.bean.KnowBusinessBean;
import com.braderex.app.lib.pub.utils.PriceUtil;
import com.braderex.app.mall.R;
import com.braderex.common.basic.util.BigDecimalUtils;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.List;

/**
 * 知商通布局
 */
public class KnowBusinessLayout extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * 预付金账户
     */
    public static final int TYPE_YFJ = 0;

    /**
     * 礼金账户
     */
    public static final int TYPE_LJ = 1;

    /**
     * Key for the third account type; bindBooks creates no controller and sets no tag for it.
     */
    public static final int TYPE_JLJ = 2;

    /**
     * Kept for inflating layouts, reading colors and drawables, and opening the about page.
     */
    private Context context;

    /**
     * 切换详情
     */
    private TextView titleView;

    /**
     * 关于知商通
     */
    private TextView aboutView;

    /**
     * 详情部分
     */
    private LinearLayout detailArea;

    /**
     * 是否展开详情
     */
    private boolean expanded = false;

    /**
     * 布局根节点
     */
    private View rootView;

    /**
     * 是否使用知商通
     */
    private CheckBox useCheckBox;

    /**
     * 预付金菜单
     */
    private TextView yfjMenu;

    /**
     * 礼金菜单
     */
    private TextView ljMenu;

    /**
     * Third account tab; a click listener is registered on it, but bindBooks neither reveals nor
     * tags it.
     */
    private TextView jljMenu;

    /**
     * 用于存放控制器视图
     */
    private LinearLayout controllerContainer;

    /**
     * 是否有知商通账户
     */
    private boolean hasAccountBooks = false;

    /**
     * 来自于外部的信息
     */
    private KnowBusinessBean bookBean;

    /**
     * 可用总额信息
     */
    private double availableAmount;

    /**
     * 订单金额
     */
    private double totalAmount;

    /**
     * 已使用金额
     */
    private double usedAmount;

    /**
     * 防止init多次调用
     */
    private boolean initialized = false;

    /**
     * Null until setOnInputListener is called; receives debounced amounts and check box changes.
     */
    private OnInputAmountListener inputListener;

    /**
     * 当前选中索引,用于标记已经选中的控制器
     */
    private int selectedIndex = 0;

    /**
     * Created with the constructing thread's looper; every AmountTextWatcher posts its delayed
     * update here.
     */
    private Handler handler = new Handler();

    /**
     * 缓存所有的控制器
     */
    private SparseArray<IBusinessController> controllers = new SparseArray<>(3);

    /**
     * 缓存所有的视图
     */
    private SparseArray<TextView> tabViews = new SparseArray<>(3);

    /**
     * Both constructors inflate and wire the children at once, so every view field is set before
     * any public method runs.
     */
    public KnowBusinessLayout(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public KnowBusinessLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Passing attachToRoot true makes the returned root this layout itself, so the children
        // are looked up inside it.
        rootView = LayoutInflater.from(context).inflate(R.layout.mall_knowbusiness_layout, this, true);
        aboutView = (TextView) rootView.findViewById(R.id.tv_about_zst);
        titleView = (TextView) rootView.findViewById(R.id.tv_zst_title);
        detailArea = (LinearLayout) rootView.findViewById(R.id.ll_zst_detail_area);
        useCheckBox = (CheckBox) rootView.findViewById(R.id.cb_use_zst);
        yfjMenu = (TextView) rootView.findViewById(R.id.tv_menu_yfj);
        ljMenu = (TextView) rootView.findViewById(R.id.tv_menu_lj);
        jljMenu = (TextView) rootView.findViewById(R.id.tv_menu_jlj);
        controllerContainer = (LinearLayout) rootView.findViewById(R.id.ll_zst_container);
        titleView.setOnClickListener(this);
        useCheckBox.setOnCheckedChangeListener(this);
        yfjMenu.setOnClickListener(this);
        ljMenu.setOnClickListener(this);
        jljMenu.setOnClickListener(this);
        aboutView.setOnClickListener(this);
    }

    /**
     * 当获取到知商通账户信息后调用
     */
    private void bindBooks(double avaliableAmount, double amount, double usedAmount, KnowBusinessBean bookBean) {
        // The values are stored before the early returns, so a later setAmountBook or updateAmount
        // can retry with the latest data.
        this.bookBean = bookBean;
        this.availableAmount = avaliableAmount;
        this.totalAmount = amount;
        this.usedAmount = usedAmount;
        //避免多次init
        if (initialized) {
            // Once bound, calls only replace the stored amounts; tabs and controllers are not
            // rebuilt.
            return;
        }
        if (this.bookBean == null) {
            return;
        }
        // Both amounts being zero means updateAmount has not supplied figures yet; binding waits
        // until it calls back in.
        if(amount==0&&avaliableAmount==0){
            return;
        }
        List<KnowBusinessBean.AccountBook> books = this.bookBean.getBookList();
        if (books == null || books.size() == 0) {
            return;
        }

        // This flag gates the title's expand toggle and controller refreshes in updateAmount.
        hasAccountBooks = true;
        //显示详情
        toggleDetail();

        //遍历账户
        for (KnowBusinessBean.AccountBook book : books) {
            // Each controller and its tab share one key, 0 for prepaid and 1 for gift, so
            // selectTab finds both with the same number; a second book of the same kind replaces
            // the first.
            if (book.isYFJ()) {
                //预付金账户可用
                yfjMenu.setVisibility(VISIBLE);
                // onClick reads this tag back as the type key to select.
                yfjMenu.setTag(TYPE_YFJ);
                controllers.put(TYPE_YFJ, new YfjController(book));
                tabViews.put(0, yfjMenu);
            } else if (book.isLJ()) {
                //礼金账户可用
                ljMenu.setVisibility(VISIBLE);
                ljMenu.setTag(TYPE_LJ);
                controllers.put(TYPE_LJ, new LjController(book, bookBean.getCashgiftRatio()));
                tabViews.put(1, ljMenu);
            } else if (book.isJLJ()) {
                //JLJ账户暂不处理
            }
        }

        //选中第一个
        selectTab(controllers.keyAt(0));
        // Set only after a full bind; every early return leaves it false so another call can
        // retry.
        initialized = true;
    }

    /**
     * 是否可用
     */
    public boolean isReductionAvailable() {
        // True only after bindBooks found account books and the stored order amount is positive.
        return hasAccountBooks && totalAmount > 0;
    }

    /**
     * 设置知商通账户信息
     */
    public void setAmountBook(KnowBusinessBean bookBean) {
        // Reuses the amounts stored so far; if both are still zero, bindBooks stores the bean and
        // waits.
        bindBooks(availableAmount, totalAmount, usedAmount, bookBean);
    }

    /**
     * 当金额变化后调用
     */
    public void updateAmount(double avaliableAmount, double amount, double usedAmount) {
        // A zero order amount hides the whole panel and returns without storing the new amounts.
        if (amount == 0) {
            setVisibility(GONE);
            return;
        }
        //尚未设置金额时进行初始化
        if (!(totalAmount > 0) && !(availableAmount > 0)) {
            // Stored total and available amount both not positive means nothing is bound yet, so
            // bindBooks stores these amounts and binds if a bean is already set.
            bindBooks(avaliableAmount, amount, usedAmount, bookBean);
        } else {
            this.availableAmount = avaliableAmount;
            this.totalAmount = amount;
            this.usedAmount = usedAmount;
            if (!hasAccountBooks) {
                return;
            }
            // While unchecked no refresh runs; checking the box later calls onToggle(true), which
            // refreshes the controllers with these amounts.
            if (useCheckBox.isChecked()) {
                // i is a position, so a gift account alone (key TYPE_LJ) is refreshed too.
                for (int i = 0; i < controllers.size(); i++) {
                    controllers.valueAt(i).refresh();
                }
            }
        }
    }

    public void setOnInputListener(OnInputAmountListener listener) {
        this.inputListener = listener;
    }

    /**
     * 获取当前设置，需要抵扣的金额
     */
    public double getReductionAmount() {
        // An unchecked box yields 0 whatever the controllers still hold.
        if (!useCheckBox.isChecked()) {
            return 0;
        }
        double reduction = 0;
        // This is the sum over every bound account (prepaid plus gift).
        for (int i = 0; i < controllers.size(); i++) {
            reduction += controllers.valueAt(i).getReduction();
        }
        return reduction;
    }

    /**
     * index is a type key (TYPE_YFJ or TYPE_LJ), not a position; a key with no controller yields
     * 0.
     */
    public double getControllerAmount(int index) {
        if (!useCheckBox.isChecked()) {
            return 0;
        }
        IBusinessController controller = controllers.get(index);
        return controller == null ? 0 : controller.getReduction();
    }

    /**
     * 选中tab
     */
    private void selectTab(int type) {
        // The container holds at most the selected controller's view at index 0, so it is removed
        // before the new one is added.
        if (controllerContainer.getChildCount() > 0) {
            controllerContainer.removeView(controllerContainer.getChildAt(0));
        }

        IBusinessController controller = controllers.get(type);
        // Controllers cache their views, so switching back reuses the same view and its typed
        // text.
        View v = controller.createView();
        if (v != null) {
            controllerContainer.addView(v, 0);
        }
        // refresh returns early until createView has run, so the cap is first computed here, when
        // the tab is shown.
        controller.refresh();
        TextView menu = tabViews.get(type);
        // The previous tab is looked up by selectedIndex and reset to white only when it differs
        // from the new one.
        TextView lastView = tabViews.get(selectedIndex);
        if (selectedIndex != type && lastView != null) {
            lastView.setSelected(false);
            lastView.setTextColor(context.getResources().getColor(R.color.white));
        }
        menu.setSelected(true);
        menu.setTextColor(context.getResources().getColor(R.color.color_f96));
        selectedIndex = type;
    }

    /**
     * Flips expanded, shows or hides the detail area and swaps the title's arrow icon.
     */
    private void toggleDetail() {
        int resId;
        if (expanded) {
            resId = R.mipmap.mall_ic_arrow_down;
            detailArea.setVisibility(GONE);
            expanded = false;
        } else {
            detailArea.setVisibility(VISIBLE);
            resId = R.mipmap.mall_ic_arrow_up;
            expanded = true;
        }
        Drawable drawable = context.getResources().getDrawable(resId);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleView.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int tag;
        if (id == R.id.tv_menu_yfj || id == R.id.tv_menu_lj || id == R.id.tv_menu_jlj) {
            //切换账户
            tag = Integer.parseInt(v.getTag().toString());
            if (tag != selectedIndex) {
                selectTab(tag);
            }
        } else if (id == R.id.tv_zst_title) {
            //展开关闭详情
            if (hasAccountBooks) {
                // Before accounts are bound the title does not expand the details.
                toggleDetail();
            }
        } else if (id == R.id.tv_about_zst) {
            //打开连接
            ContentModuleManager.openWebView(context, "https://wap.mall.example/wapeditor/zstzty", "关于知商通");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every controller is told, not only the selected one, and then the listener.
        int size = controllers.size();
        for (int i = 0; i < size; i++) {
            controllers.valueAt(i).onToggle(isChecked);
        }

        if (inputListener != null) {
            inputListener.onUseChanged(isChecked);
        }
    }

    /**
     * Controller for the prepaid account; its cap leaves room for the gift reduction.
     */
    private class YfjController implements IBusinessController {

        private View view;

        private EditText amountEdit;

        private TextView availableText;

        private TextWatcher watcher;

        private KnowBusinessBean.AccountBook book;

        /**
         * Zero means nothing chosen, so refresh then fills in the whole cap.
         */
        private double selectedAmount = 0;

        private double maxAmount = 0;

        private TextView totalText;

        public YfjController(KnowBusinessBean.AccountBook book) {
            this.book = book;
            // Keyed TYPE_YFJ so debounced input comes back to this controller.
            watcher = new AmountTextWatcher(TYPE_YFJ);
        }

        @Override
        public View createView() {
            if (view != null) {
                return view;
            }
            // Inflated without a parent; selectTab adds it to the container.
            view = LayoutInflater.from(context).inflate(R.layout.mall_knowbusiness_yfj, null);
            totalText = (TextView) view.findViewById(R.id.tv_total_amount);
            amountEdit = (EditText) view.findViewById(R.id.et_current_amount);
            availableText = (TextView) view.findViewById(R.id.tv_available_amount);
            amountEdit.addTextChangedListener(watcher);
            // Stays disabled until refresh finds the box checked and a positive cap.
            amountEdit.setEnabled(false);
            return view;
        }

        @Override
        public void refresh() {
            if (view == null) {
                return;
            }

            // The gift reduction is subtracted first so the two accounts together stay within what
            // remains to pay.
            IBusinessController lj = controllers.get(TYPE_LJ);
            double ljAmount = lj == null ? 0 : lj.getReduction();

            //剩余需要支付额

            maxAmount = Math.max(0, Math.min(book.getBalance(), totalAmount - usedAmount - ljAmount));

            // The cap is min(balance, total minus used minus gift), floored at 0; e.g. total 100,
            // used 10, gift 30, balance 80 gives 60, and a prior choice of 70 is clamped to 60.
            selectedAmount = selectedAmount > 0 ? Math.min(selectedAmount, maxAmount) : maxAmount;

            if (useCheckBox.isChecked() && maxAmount > 0) {
                amountEdit.setEnabled(true);
                // Setting the text fires the watcher, which 800 ms later calls setAmount with this
                // same value.
                amountEdit.setText(BigDecimalUtils.numberFormat(selectedAmount));
                availableText.setText(PriceUtil.formatYuan(selectedAmount));
            } else {
                amountEdit.setEnabled(false);
                amountEdit.setText("");
                availableText.setText(PriceUtil.formatYuan(0));
            }

            totalText.setText(PriceUtil.formatYuan(book.getBalance()));
        }

        @Override
        public void onToggle(boolean checked) {
            // Unchecking zeroes the choice, so checking again restores the full cap rather than
            // the old entry.
            if (!checked) {
                selectedAmount = 0;
                amountEdit.setText("");
            } else {
                //恢复之前的选择
                refresh();
            }
        }

        @Override
        public void setAmount(double amount) {
            // Input over the cap is rewritten to the cap, which fires the watcher again with a
            // value that passes; e.g. cap 60 and typed 75 gives text "60.0" and a selection of 60.
            if (amount > maxAmount) {
                //修改当前填写的额度
                amountEdit.setText(String.valueOf(maxAmount));
            }
            amount = Math.min(amount, maxAmount);
            availableText.setText(PriceUtil.formatYuan(amount));
            selectedAmount = amount;
        }

        @Override
        public double getReduction() {
            return selectedAmount;
        }

        @Override
        public boolean isFull() {
            // Exact double comparison; true only when the selection equals the whole balance.
            return book.getBalance() - selectedAmount == 0;
        }

    }

    /**
     * Controller for the gift account; its cap is further limited by the cash-gift ratio.
     */
    private class LjController implements IBusinessController {

        private TextView maxText;

        private TextView availableText;

        private TextWatcher watcher;

        private KnowBusinessBean.AccountBook book;

        private View view;

        private double selectedAmount = 0;

        private double maxAmount = 0;

        private EditText amountEdit;

        private TextView totalText;

        /**
         * Fraction of the order total the gift account may cover, taken from the bean.
         */
        private double cashgiftRatio;

        public LjController(KnowBusinessBean.AccountBook book, double cashgiftRatio) {
            this.book = book;
            this.cashgiftRatio = cashgiftRatio;
            watcher = new AmountTextWatcher(TYPE_LJ);
        }

        @Override
        public View createView() {
            if (view != null) {
                return view;
            }
            view = LayoutInflater.from(context).inflate(R.layout.mall_knowbusiness_lj, null);
            totalText = (TextView) view.findViewById(R.id.tv_total_amount);
            amountEdit = (EditText) view.findViewById(R.id.et_current_amount);
            availableText = (TextView) view.findViewById(R.id.tv_available_amount);
            maxText = (TextView) view.findViewById(R.id.tv_max_amount);
            amountEdit.addTextChangedListener(watcher);
            amountEdit.setEnabled(false);
            return view;
        }

        /**
         * 订单金额按礼金比例最多可用礼金抵扣
         */
        @Override
        public void refresh() {
            if (view == null) {
                return;
            }

            // Example: total 200, ratio 0.1, balance 50, prepaid 100, available 150, used 0 gives
            // min(min(20, 50), min(100, 150) - 0) = 20.
            IBusinessController yfj = controllers.get(TYPE_YFJ);
            double yfjAmount = yfj == null ? 0 : yfj.getReduction();

            //计算礼金账户最大可用额度
            //1. 订单金额乘以礼金比例
            //2. 礼金账户金额
            //3. 剩余需要金额（订单金额 - 预付金额 与可用总额中较小者，再减去已使用金额）
            maxAmount = Math.max(0, Math.min(Math.min(totalAmount * cashgiftRatio, book.getBalance())
                    , Math.min(totalAmount - yfjAmount, availableAmount) - usedAmount));

            totalText.setText(PriceUtil.formatYuan(book.getBalance()));
            // Unlike the prepaid view, this view also shows the computed cap.
            maxText.setText(PriceUtil.formatYuan(maxAmount));
            if (selectedAmount > 0) {
                selectedAmount = Math.min(selectedAmount, maxAmount);
            } else {
                selectedAmount = maxAmount;
            }

            // Input is also disabled when the available amount is not positive.
            if (useCheckBox.isChecked() && availableAmount > 0 && maxAmount > 0) {
                amountEdit.setEnabled(true);
                amountEdit.setText(BigDecimalUtils.numberFormat(selectedAmount));
                availableText.setText(PriceUtil.formatYuan(selectedAmount));
            } else {
                amountEdit.setEnabled(false);
                amountEdit.setText("");
                availableText.setText(PriceUtil.formatYuan(0));
            }
        }

        @Override
        public void onToggle(boolean checked) {
            // Before its view exists the gift controller ignores toggles and keeps its selection.
            if (view == null) {
                return;
            }

            if (!checked) {
                selectedAmount = 0;
                amountEdit.setText("");
            } else {
                //恢复之前的选择
                refresh();
            }
        }

        @Override
        public void setAmount(double amount) {
            // Same clamping as the prepaid controller; the rewritten text re-enters the watcher
            // with the cap.
            if (amount > maxAmount) {
                amountEdit.setText(String.valueOf(maxAmount));
            }
            amount = Math.min(amount, maxAmount);
            availableText.setText(PriceUtil.formatYuan(amount));
            selectedAmount = amount;
        }

        @Override
        public double getReduction() {
            return selectedAmount;
        }

        @Override
        public boolean isFull() {
            // The gift controller never reports itself full.
            return false;
        }

    }

    /**
     * Debounces edits of one controller's amount field and hands the parsed value to that
     * controller.
     */
    private final class AmountTextWatcher implements TextWatcher {

        /**
         * Latest text captured in afterTextChanged and read when the delayed task runs.
         */
        private String text;

        /**
         * Type key of the controller that created this watcher.
         */
        private int controllerIndex;

        public AmountTextWatcher(int controllerIndex) {
            this.controllerIndex = controllerIndex;
        }

        /**
         * 输入停止后延迟处理金额
         */
        private Runnable pendingUpdate = new Runnable() {
            @Override
            public void run() {
                double amount;
                // Empty or unparsable text means no reduction. Any other text is parsed as a double.
                if (EmptyUtils.isEmpty(text)) {
                    amount = 0;
                } else {
                    try {
                        amount = Double.parseDouble(text);
                    } catch (NumberFormatException e) {
                        amount = 0;
                    }
                }

                // The key belongs to the controller that owns this watcher, which exists by then
                // since it built the watcher.
                controllers.get(controllerIndex).setAmount(amount);

                // The listener gets the parsed amount, which may be above what setAmount kept.
                if (inputListener != null) {
                    inputListener.onAmountInput(controllerIndex, amount);
                }
            }
        };

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (pendingUpdate != null) {
                // Removing the queued task restarts the 800 ms window, so only the last edit in a
                // burst is applied; each watcher removes only its own task from the shared
                // handler.
                handler.removeCallbacks(pendingUpdate);
            }
            if (s != null) {
                text = s.toString();
                handler.postDelayed(pendingUpdate, 800L);
            }
        }
    }

    /**
     * Contract between the layout and each account controller; setAmount, refresh and onToggle act
     * on a view that createView builds.
     */
    public interface IBusinessController {

        /**
         * 填写金额
         */
        void setAmount(double amount);

        /**
         * Built lazily and cached; refresh does nothing until this has been called.
         */
        View createView();

        /**
         * 当订单金额发生变化时，刷新
         */
        void refresh();

        /**
         * 处理选择框开关
         */
        void onToggle(boolean checked);

        /**
         * 获取当前设置的抵扣金额
         */
        double getReduction();

        /**
         * Reports whether the selection uses the account's whole balance.
         */
        boolean isFull();

    }

    /**
     * Lets the order page react to debounced amounts and check box changes; type is the
     * controller's key.
     */
    public static interface OnInputAmountListener {

        /**
         * 当填写金额后
         */
        void onAmountInput(int type, double amount);

        /**
         * 当选择框切换后
         */
        void onUseChanged(boolean isUse);

    }
}
