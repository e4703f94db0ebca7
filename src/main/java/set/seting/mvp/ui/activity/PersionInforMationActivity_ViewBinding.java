/*
 * Assigns PersionInforMationActivity's twenty-two view fields by looking each one up by resource
 * id under a root view, and nulls them all again in unbind. The fields are plain display views and
 * two ConstraintLayout containers, and no click listeners are attached. The activity can use these
 * fields only between construction and unbind. A second unbind throws.
 */
package set.seting.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.RoundImageView;

public class PersionInforMationActivity_ViewBinding implements Unbinder {
  private PersionInforMationActivity target;

  @UiThread
  public PersionInforMationActivity_ViewBinding(PersionInforMationActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole window and need the
    // content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersionInforMationActivity_ViewBinding(PersionInforMationActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of a different class throws, and that stops
    // construction part way through with only earlier fields assigned.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.setPersonHead = Utils.findRequiredViewAsType(source, R.id.set_person_head, "field 'setPersonHead'", RoundImageView.class);
    target.uesrName = Utils.findRequiredViewAsType(source, R.id.uesr_name, "field 'uesrName'", TextView.class);
    target.setNicenameText = Utils.findRequiredViewAsType(source, R.id.set_nicename_text, "field 'setNicenameText'", TextView.class);
    target.persionTypeText = Utils.findRequiredViewAsType(source, R.id.persion_type_text, "field 'persionTypeText'", TextView.class);
    target.companyNameText = Utils.findRequiredViewAsType(source, R.id.company_name_text, "field 'companyNameText'", TextView.class);
    // This field is typed ConstraintLayout, so the layout's company_ll view must be a
    // ConstraintLayout or the cast check throws.
    target.companyLinearLayout = Utils.findRequiredViewAsType(source, R.id.company_ll, "field 'companyLinearLayout'", ConstraintLayout.class);
    target.persionGenderText = Utils.findRequiredViewAsType(source, R.id.persion_gender_text, "field 'persionGenderText'", TextView.class);
    target.birthdayText = Utils.findRequiredViewAsType(source, R.id.birthday_text, "field 'birthdayText'", TextView.class);
    // Like company_ll, persion_type_ll must be a ConstraintLayout in the layout.
    target.persionTypeLinearLayout = Utils.findRequiredViewAsType(source, R.id.persion_type_ll, "field 'persionTypeLinearLayout'", ConstraintLayout.class);
    target.setQuYuText = Utils.findRequiredViewAsType(source, R.id.set_quyu_text, "field 'setQuYuText'", TextView.class);
    target.setHangyeText = Utils.findRequiredViewAsType(source, R.id.set_hangye_text, "field 'setHangyeText'", TextView.class);
    // The id and the field name differ here: id persion_number fills persionNumberText.
    target.persionNumberText = Utils.findRequiredViewAsType(source, R.id.persion_number, "field 'persionNumberText'", TextView.class);
    target.persionJianjieText = Utils.findRequiredViewAsType(source, R.id.persion_jianjie_text, "field 'persionJianjieText'", TextView.class);
    target.shancahngText = Utils.findRequiredViewAsType(source, R.id.shancahng_text, "field 'shancahngText'", TextView.class);
    target.companyText = Utils.findRequiredViewAsType(source, R.id.company_text, "field 'companyText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'emailText'", TextView.class);
    target.weixinText = Utils.findRequiredViewAsType(source, R.id.weixin_text, "field 'weixinText'", TextView.class);
    target.QQText = Utils.findRequiredViewAsType(source, R.id.QQ_text, "field 'QQText'", TextView.class);
    target.tuijianPersion = Utils.findRequiredViewAsType(source, R.id.tuijian_persion, "field 'tuijianPersion'", TextView.class);
    target.xingZhiText = Utils.findRequiredViewAsType(source, R.id.xingzhi_text, "field 'xingZhiText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersionInforMationActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means any later use of them in the activity throws
    // NullPointerException, so code must not touch the views after unbind.
    target.ivBack = null;
    target.setPersonHead = null;
    target.uesrName = null;
    target.setNicenameText = null;
    target.persionTypeText = null;
    target.companyNameText = null;
    target.companyLinearLayout = null;
    target.persionGenderText = null;
    target.birthdayText = null;
    target.persionTypeLinearLayout = null;
    target.setQuYuText = null;
    target.setHangyeText = null;
    target.persionNumberText = null;
    target.persionJianjieText = null;
    target.shancahngText = null;
    target.companyText = null;
    target.phoneText = null;
    target.emailText = null;
    target.weixinText = null;
    target.QQText = null;
    target.tuijianPersion = null;
    target.xingZhiText = null;
  }
}
