/*
 * Feedback screen where the user types text, sees a live character count, and submits the text
 * through the presenter. A text watcher shows the length and turns the counter and its label red
 * when the length is outside 10 to 100 characters. The submit button checks the same range, then
 * makes itself unclickable and hands the text to the presenter. The presenter answers through
 * onFeedbackSubmitted or showError, and both make the button clickable again. Dagger supplies the
 * presenter in setupActivityComponent, and ButterKnife fills the view fields from the layout.
 */
package set.seting.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;

import set.seting.di.component.DaggerOpinionFeedBackComponent;
import set.seting.di.module.OpinionFeedBackModule;
import set.seting.mvp.contract.OpinionFeedBackContract;
import set.seting.mvp.presenter.OpinionFeedBackPresenter;
import set.view.ContainsEmojiEditText;

/*
 * 意见反馈
 */
@Route(path = "/set/OpinionFeedBackActivity")
public class OpinionFeedBackActivity extends BaseMvpActivity<OpinionFeedBackPresenter> implements OpinionFeedBackContract.View{

  /**
   * These fields are assigned by OpinionFeedBackActivity_ViewBinding and stay null until binding
   * has run.
   */
  @BindView( R.id.bar_common)
  CommonTitleBar barCommon;
  @BindView( R.id.opinion_text)
  ContainsEmojiEditText opinionText;
  @BindView( R.id.show_text)
  TextView showText;
  @BindView( R.id.show_allTest)
  TextView showAllTest;
  @BindView( R.id.sure)
  Button sure;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // The module receives this activity as the contract's view, so the injected presenter reports
    // back to this screen.
    DaggerOpinionFeedBackComponent
      .builder()
      .appComponent(appComponent)
      .opinionFeedBackModule(new OpinionFeedBackModule(this))
      .build()
      .inject(this);
  }

  @Override
  public int getContentView() {
    return R.layout.layout_module_mine_opinion_feedback;
  }

  @Override
  public void initWidget(@Nullable Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    opinionText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The count is the String length, meaning UTF-16 units, so a character outside the basic
        // plane counts as 2.
        int len = s.toString().length();
        showText.setText(String.valueOf(len));
      }

      @Override
      public void afterTextChanged(Editable s) {
        int nums = s.toString().length();
        // Colours follow the same bounds that sendFeedback enforces: 9 characters is red, 10 and
        // 100 are gray, and 101 is red.
        if (nums<10 || nums >100){
          showText.setTextColor(getResources().getColor(R.color.red_price));
          showAllTest.setTextColor(getResources().getColor(R.color.red_price));
        }else {
          showText.setTextColor(getResources().getColor(R.color.gray_9));
          showAllTest.setTextColor(getResources().getColor(R.color.gray_9));
        }
      }
    });
   sure.setOnClickListener(new View.OnClickListener() {
     @Override
     public void onClick(View v) {
       sendFeedback();
     }
   });
    // Every title bar action closes the screen, whatever action or url is passed.
    barCommon.setListener(new CommonTitleBar.OnTitleBarClickListener() {
      @Override
      public void onTitleClicked(View v, int action, String url) {
        finish();
      }
    });
  }

  /**
   * Rejects text shorter than 10 or longer than 100 characters with a toast. For example, 5
   * characters shows the too-short message and sends nothing.
   */
  private void sendFeedback(){
    String str = opinionText.getText().toString();
    Log.e("str==>>",str);
    int len = str.length();
    if (len<10){
      SimpleToast.showToast("内容不能小于10个字符");
      return;
    }else if(len>100){
      SimpleToast.showToast("内容不能大于100个字符");
      return;
    }else {
      // Making the button unclickable blocks a second submit while the request is pending. Only
      // the callbacks below or the back key make it clickable again.
      sure.setClickable(false);
      mPresenter.submitFeedback(this,str);
    }
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

  }

  @Override
  public void onFeedbackSubmitted() {
    // Restores the button before finishing, in case the screen stays visible.
    sure.setClickable(true);
    SimpleToast.showToast("感谢反馈");
    finish();
  }

  @Override
  public void showError(String message) {
    // Only the button is restored, so the user can retry after a failed submit.
    sure.setClickable(true);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Pressing back re-enables the button and then falls through to the normal back handling.
    if (keyCode == KeyEvent.KEYCODE_BACK){
      sure.setClickable(true);
    }
    return super.onKeyDown(keyCode, event);
  }
}
