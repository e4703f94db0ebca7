/*
 * Looks up the views of a shop-service detail screen in a source view hierarchy with Butter Knife
 * and stores them in fields of the target activity. The constructor runs once per binding and
 * fills each target field by resource id. For seventeen clickable views it also installs a
 * debouncing click listener that forwards the clicked view to the target's onClick, and keeps its
 * own reference to each of those views. unbind reverses that work: it nulls every target field,
 * removes each stored listener, and then drops the target reference so that a second call throws.
 * The binding must be constructed before the activity uses any of these fields, and unbind must
 * come after construction.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollListView;

/**
 * Binds one ShopServiceDetailActivity, or a subclass of it through T, to its layout views and
 * releases them again in unbind; an instance serves a single binding and cannot be reused after
 * unbind.
 */
public class ShopServiceDetailActivity_ViewBinding<T extends ShopServiceDetailActivity> implements Unbinder {
    /**
     * Kept so that unbind clears the fields of the same object the constructor filled; it is null
     * only after unbind, and that null is what the guard in unbind tests.
     */
    protected T target;

    /**
     * The seventeen fields from here on each hold one view that received a click listener in the
     * constructor; unbind uses them to remove those listeners, including on the three views that
     * have no field in the target.
     */
    private View view2131693143;
    private View view2131689759;
    private View view2131690364;
    private View view2131693474;
    private View view2131690367;
    private View view2131693484;
    private View view2131693489;
    private View view2131693488;
    private View view2131693589;
    private View view2131691209;
    private View view2131693494;
    private View view2131693495;
    private View view2131693496;
    private View view2131690595;
    private View view2131693472;
    private View view2131693475;
    private View view2131693476;

    /**
     * Must run on the main thread, as the annotation states, because it touches views and sets
     * listeners; source is the root to search, usually the activity's window content, and every id
     * below must exist under it.
     */
    @UiThread
    public ShopServiceDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException that names the quoted field when
        // the id is not found or the view is not of the given class, so a layout change that drops
        // or retypes a view fails here rather than later as a NullPointerException.
        target.orderDetailOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_order_number, "field 'orderDetailOrderNumber'", TextView.class);
        target.orderDetailIspayment = Utils.findRequiredViewAsType(source, R.id.order_detail_ispayment, "field 'orderDetailIspayment'", TextView.class);
        target.tvReceivePerson = Utils.findRequiredViewAsType(source, R.id.tv_receive_person, "field 'tvReceivePerson'", TextView.class);
        target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
        target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
        target.tvReceiveMobile = Utils.findRequiredViewAsType(source, R.id.tv_receive_mobile, "field 'tvReceiveMobile'", TextView.class);
        target.llParentAddress = Utils.findRequiredViewAsType(source, R.id.ll_parent_address, "field 'llParentAddress'", LinearLayout.class);
        target.tvCommendDetail = Utils.findRequiredViewAsType(source, R.id.tv_commend_detail, "field 'tvCommendDetail'", TextView.class);
        target.tvCommendName = Utils.findRequiredViewAsType(source, R.id.tv_commend_name, "field 'tvCommendName'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvCommendContext = Utils.findRequiredViewAsType(source, R.id.tv_commend_context, "field 'tvCommendContext'", TextView.class);
        target.tvShopContext = Utils.findRequiredViewAsType(source, R.id.tv_shop_context, "field 'tvShopContext'", TextView.class);
        target.llParentCommend = Utils.findRequiredViewAsType(source, R.id.ll_parent_commend, "field 'llParentCommend'", LinearLayout.class);
        // Clickable views are found in two steps: findRequiredView returns a plain View so it can
        // be kept for listener removal, then castView checks and converts its type for the target
        // field; the description mentions the method so a lookup failure names both uses.
        View view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onClick'");
        target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        // This reference lets unbind clear the listener without a second lookup.
        view2131693143 = view;
        // Every listener forwards to the single target.onClick, so that method must tell the views
        // apart, for example by the view's id; DebouncingOnClickListener drops clicks that arrive
        // too close to one already dispatched, which guards against double taps on actions such as
        // apply or submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llLook = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'llLook'", LinearLayout.class);
        target.tvTrademarkDetail = Utils.findRequiredViewAsType(source, R.id.tv_trademark_detail, "field 'tvTrademarkDetail'", TextView.class);
        // Same two-step pattern as tvEvaluate: the ImageView goes into the target field and its
        // plain reference into view2131689759 for unbind.
        view = Utils.findRequiredView(source, R.id.iv_trademark_type_icon, "field 'ivTrademarkTypeIcon' and method 'onClick'");
        target.ivTrademarkTypeIcon = Utils.castView(view, R.id.iv_trademark_type_icon, "field 'ivTrademarkTypeIcon'", ImageView.class);
        view2131689759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTrademarkName = Utils.findRequiredViewAsType(source, R.id.tv_trademark_name, "field 'tvTrademarkName'", TextView.class);
        target.tvTrademarkType = Utils.findRequiredViewAsType(source, R.id.tv_trademark_type, "field 'tvTrademarkType'", TextView.class);
        target.tvTrademarkForm = Utils.findRequiredViewAsType(source, R.id.tv_trademark_form, "field 'tvTrademarkForm'", TextView.class);
        target.tvDefinition = Utils.findRequiredViewAsType(source, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
        // tvRegisterType is both displayed and clickable; the surrounding row container
        // llRegisterType is bound separately below without a listener.
        view = Utils.findRequiredView(source, R.id.tv_register_type, "field 'tvRegisterType' and method 'onClick'");
        target.tvRegisterType = Utils.castView(view, R.id.tv_register_type, "field 'tvRegisterType'", TextView.class);
        view2131690364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvAddType follows the same pattern; its row container llAddType is bound later as a
        // plain field.
        view = Utils.findRequiredView(source, R.id.tv_add_type, "field 'tvAddType' and method 'onClick'");
        target.tvAddType = Utils.castView(view, R.id.tv_add_type, "field 'tvAddType'", TextView.class);
        view2131693474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvTrademarkDes is clickable; its container llDes is bound later without a listener.
        view = Utils.findRequiredView(source, R.id.tv_trademark_des, "field 'tvTrademarkDes' and method 'onClick'");
        target.tvTrademarkDes = Utils.castView(view, R.id.tv_trademark_des, "field 'tvTrademarkDes'", TextView.class);
        view2131690367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSimilarGroups = Utils.findRequiredViewAsType(source, R.id.tv_similar_groups, "field 'tvSimilarGroups'", TextView.class);
        target.tvCheckShop = Utils.findRequiredViewAsType(source, R.id.tv_check_shop, "field 'tvCheckShop'", TextView.class);
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
        // The evaluate icon has its own listener, separate from the tvEvaluate text bound above;
        // both reach the same onClick.
        view = Utils.findRequiredView(source, R.id.iv_evaluate_icon, "field 'ivEvaluateIcon' and method 'onClick'");
        target.ivEvaluateIcon = Utils.castView(view, R.id.iv_evaluate_icon, "field 'ivEvaluateIcon'", ImageView.class);
        view2131693484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ivAddFilesIcon and tvLoadingFiles below are two separate click targets that sit next to
        // the plain tvFiles field.
        view = Utils.findRequiredView(source, R.id.iv_add_files_icon, "field 'ivAddFilesIcon' and method 'onClick'");
        target.ivAddFilesIcon = Utils.castView(view, R.id.iv_add_files_icon, "field 'ivAddFilesIcon'", ImageView.class);
        view2131693489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvFiles = Utils.findRequiredViewAsType(source, R.id.tv_files, "field 'tvFiles'", TextView.class);
        // The id here is tv_loading_files, not tv_files, so this clickable text and the tvFiles
        // field just above are different views.
        view = Utils.findRequiredView(source, R.id.tv_loading_files, "field 'tvLoadingFiles' and method 'onClick'");
        target.tvLoadingFiles = Utils.castView(view, R.id.tv_loading_files, "field 'tvLoadingFiles'", TextView.class);
        view2131693488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvHolderType = Utils.findRequiredViewAsType(source, R.id.tv_holder_type, "field 'tvHolderType'", TextView.class);
        target.tvHolderName = Utils.findRequiredViewAsType(source, R.id.tv_holder_name, "field 'tvHolderName'", TextView.class);
        target.tvHolderAddress = Utils.findRequiredViewAsType(source, R.id.tv_holder_address, "field 'tvHolderAddress'", TextView.class);
        target.tvHolderLicense = Utils.findRequiredViewAsType(source, R.id.tv_holder_license, "field 'tvHolderLicense'", TextView.class);
        // The holder files icon is the only clickable view in the holder group; the other holder
        // fields are plain text views.
        view = Utils.findRequiredView(source, R.id.iv_holder_icon_files, "field 'ivHolderIconFiles' and method 'onClick'");
        target.ivHolderIconFiles = Utils.castView(view, R.id.iv_holder_icon_files, "field 'ivHolderIconFiles'", ImageView.class);
        view2131693589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llParentHolder = Utils.findRequiredViewAsType(source, R.id.ll_parent_holder, "field 'llParentHolder'", LinearLayout.class);
        target.tvContractType = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'tvContractType'", TextView.class);
        target.tvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
        target.tvContractLicense = Utils.findRequiredViewAsType(source, R.id.tv_contract_license, "field 'tvContractLicense'", TextView.class);
        target.tvContractAddress = Utils.findRequiredViewAsType(source, R.id.tv_contract_address, "field 'tvContractAddress'", TextView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
        target.tvContractPhone = Utils.findRequiredViewAsType(source, R.id.tv_contract_phone, "field 'tvContractPhone'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvContractEmail = Utils.findRequiredViewAsType(source, R.id.tv_contract_email, "field 'tvContractEmail'", TextView.class);
        target.llParentBody = Utils.findRequiredViewAsType(source, R.id.ll_parent_body, "field 'llParentBody'", LinearLayout.class);
        target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
        target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
        // These three fields have names that differ from their ids, which begin ll_parent_, so a
        // rename must update the field, the id argument and the quoted description each on its
        // own.
        target.llCheckShop = Utils.findRequiredViewAsType(source, R.id.ll_parent_checkshop, "field 'llCheckShop'", LinearLayout.class);
        target.llGroups = Utils.findRequiredViewAsType(source, R.id.ll_parent_groups, "field 'llGroups'", LinearLayout.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_parent_time, "field 'llTime'", LinearLayout.class);
        target.llRegisterType = Utils.findRequiredViewAsType(source, R.id.ll_register_type, "field 'llRegisterType'", LinearLayout.class);
        target.llAddType = Utils.findRequiredViewAsType(source, R.id.ll_add_type, "field 'llAddType'", LinearLayout.class);
        target.llDes = Utils.findRequiredViewAsType(source, R.id.ll_des, "field 'llDes'", LinearLayout.class);
        // This field is checked as a RelativeLayout while most ll fields are LinearLayout; the
        // class passed here must match the element in the layout, otherwise the lookup throws.
        target.llEntrusPictrue = Utils.findRequiredViewAsType(source, R.id.ll_entrus_pictrue, "field 'llEntrusPictrue'", RelativeLayout.class);
        // tvLookService is a clickable text; the llLook container bound earlier has no listener of
        // its own.
        view = Utils.findRequiredView(source, R.id.tv_look_service, "field 'tvLookService' and method 'onClick'");
        target.tvLookService = Utils.castView(view, R.id.tv_look_service, "field 'tvLookService'", TextView.class);
        view2131691209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvApply, tvSubmitService, tvSureRefund and tvReply below are action buttons, each stored
        // in both the target and a private field, and each routed to the same onClick.
        view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
        target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
        view2131693494 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit_service, "field 'tvSubmitService' and method 'onClick'");
        target.tvSubmitService = Utils.castView(view, R.id.tv_submit_service, "field 'tvSubmitService'", TextView.class);
        view2131693495 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure_refund, "field 'tvSureRefund' and method 'onClick'");
        target.tvSureRefund = Utils.castView(view, R.id.tv_sure_refund, "field 'tvSureRefund'", TextView.class);
        view2131693496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'onClick'");
        target.tvReply = Utils.castView(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
        view2131690595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        // This is a separate id from tv_holder_address, which was bound to tvHolderAddress above;
        // both views must exist in the layout, and the two fields hold different views.
        target.tvHolderAdress = Utils.findRequiredViewAsType(source, R.id.tv_holder_adress, "field 'tvHolderAdress'", TextView.class);

        // The fields from here on use underscore names that match their ids; ll_loading below is
        // checked as a RelativeLayout.
        target.ll_parent_pictrue = Utils.findRequiredViewAsType(source, R.id.ll_parent_pictrue, "field 'll_parent_pictrue'", LinearLayout.class);
        target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", RelativeLayout.class);
        target.license_name_tv = Utils.findRequiredViewAsType(source, R.id.license_name_tv, "field 'license_name_tv'", TextView.class);

        // Plain label fields with no listeners; nulling them in unbind is all the cleanup they
        // need.
        target.body_name_tv = Utils.findRequiredViewAsType(source, R.id.body_name_tv, "field 'body_name_tv'", TextView.class);
        target.holder_name_tv = Utils.findRequiredViewAsType(source, R.id.holder_name_tv, "field 'holder_name_tv'", TextView.class);
        target.holder_license_num_name_tv = Utils.findRequiredViewAsType(source, R.id.holder_license_num_name_tv, "field 'holder_license_num_name_tv'", TextView.class);
        target.holder_license_name_tv = Utils.findRequiredViewAsType(source, R.id.holder_license_name_tv, "field 'holder_license_name_tv'", TextView.class);


        // The list is bound from id listview and checked as the library's NoScrollListView, so a
        // plain ListView in the layout would fail this check.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", NoScrollListView.class);

        // The three more buttons get a listener but no target field, so the description names only
        // the method; the private field is the only reference the binding keeps to them.
        view = Utils.findRequiredView(source, R.id.iv_more1, "method 'onClick'");
        view2131693472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same as iv_more1; onClick has to tell these three apart by the view it is passed.
        view = Utils.findRequiredView(source, R.id.iv_more2, "method 'onClick'");
        view2131693475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last listener set up; its private field is cleared at the end of unbind's listener
        // section.
        view = Utils.findRequiredView(source, R.id.iv_more3, "method 'onClick'");
        view2131693476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * CallSuper means any subclass that overrides this must call it, or the fields and listeners
     * stay bound; it is normally called from the activity's onDestroy or an equivalent point.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local so the guard and the nulling below work on one value, and
        // this.target can be cleared last.
        T target = this.target;
        // A second unbind finds target already null and throws here before touching any view
        // field, so cleanup runs at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field bound in the constructor lets the views be collected once the
        // activity releases them; after this, any code in the activity that reads one of these
        // fields gets null.
        target.orderDetailOrderNumber = null;
        target.orderDetailIspayment = null;
        target.tvReceivePerson = null;
        target.tvReceiveAddress = null;
        target.tvReceiveName = null;
        target.tvReceiveMobile = null;
        target.llParentAddress = null;
        target.tvCommendDetail = null;
        target.tvCommendName = null;
        target.tvShopName = null;
        target.tvCommendContext = null;
        target.tvShopContext = null;
        target.llParentCommend = null;
        target.tvEvaluate = null;
        target.llLook = null;
        target.tvTrademarkDetail = null;
        target.ivTrademarkTypeIcon = null;
        target.tvTrademarkName = null;
        target.tvTrademarkType = null;
        target.tvTrademarkForm = null;
        target.tvDefinition = null;
        target.tvRegisterType = null;
        target.tvAddType = null;
        target.tvTrademarkDes = null;
        target.tvSimilarGroups = null;
        target.tvCheckShop = null;
        target.tvData = null;
        target.ivEvaluateIcon = null;
        target.ivAddFilesIcon = null;
        target.tvFiles = null;
        target.tvLoadingFiles = null;
        target.tvHolderType = null;
        target.tvHolderName = null;
        target.tvHolderAddress = null;
        target.tvHolderLicense = null;
        target.ivHolderIconFiles = null;
        target.llParentHolder = null;
        target.tvContractType = null;
        target.tvContractName = null;
        target.tvContractLicense = null;
        target.tvContractAddress = null;
        target.tvContact = null;
        target.tvContractPhone = null;
        target.tvPhone = null;
        target.tvContractEmail = null;
        target.llParentBody = null;
        target.tvName1 = null;
        target.tvName2 = null;
        target.tvName3 = null;
        target.tvName4 = null;
        target.llCheckShop = null;
        target.llGroups = null;
        target.llTime = null;
        target.llRegisterType = null;
        target.llAddType = null;
        target.llDes = null;
        target.llEntrusPictrue = null;
        target.tvLookService = null;
        target.tvApply = null;
        target.tvSubmitService = null;
        target.tvSureRefund = null;
        target.tvReply = null;
        target.llName = null;
        target.llMain = null;
        target.tvHolderAdress = null;
        target.ll_parent_pictrue = null;
        target.ll_loading = null;
        target.license_name_tv = null;
        target.body_name_tv = null;
        target.holder_name_tv = null;
        target.holder_license_num_name_tv = null;
        target.holder_license_name_tv = null;
        target.mListView = null;

        // Each listener is an anonymous class that captures target, so it is removed from its view
        // before the private reference is dropped; otherwise a view that outlives the activity
        // would keep the activity reachable and could still call onClick.
        view2131693143.setOnClickListener(null);
        view2131693143 = null;
        view2131689759.setOnClickListener(null);
        view2131689759 = null;
        view2131690364.setOnClickListener(null);
        view2131690364 = null;
        view2131693474.setOnClickListener(null);
        view2131693474 = null;
        view2131690367.setOnClickListener(null);
        view2131690367 = null;
        view2131693484.setOnClickListener(null);
        view2131693484 = null;
        view2131693489.setOnClickListener(null);
        view2131693489 = null;
        view2131693488.setOnClickListener(null);
        view2131693488 = null;
        view2131693589.setOnClickListener(null);
        view2131693589 = null;
        view2131691209.setOnClickListener(null);
        view2131691209 = null;
        view2131693494.setOnClickListener(null);
        view2131693494 = null;
        view2131693495.setOnClickListener(null);
        view2131693495 = null;
        view2131693496.setOnClickListener(null);
        view2131693496 = null;
        view2131690595.setOnClickListener(null);
        view2131690595 = null;
        // These three views had no field in the target, so clearing their listeners through the
        // private fields is the only cleanup they get.
        view2131693472.setOnClickListener(null);
        view2131693472 = null;
        view2131693475.setOnClickListener(null);
        view2131693475 = null;
        view2131693476.setOnClickListener(null);
        view2131693476 = null;

        // Cleared last so the guard at the top can tell that this binding has already been
        // released.
        this.target = null;
    }
}
