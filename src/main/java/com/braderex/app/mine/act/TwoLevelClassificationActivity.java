/*
 * Lets the user fill exactly one of three type rows. Rows 1 and 3 take a value from a two-level
 * linked picker, and row 2 unlocks a free-text field. The field lastSelect records the row chosen
 * (0 for none). Check locks the first row tapped and blocks the others with a tips dialog. The
 * right-hand reset action clears that row and unlocks the choice again.
 */
package com.braderex.app.mine.act;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;

import java.util.ArrayList;

public class TwoLevelClassificationActivity extends BaseActivity {
    @BindView(R.id.rl_type2_big_text)
    TextView rlType2BigText;
    @BindView(R.id.rl_type2_type)
    TextView rlType2Type;
    @BindView(R.id.rl_tv_type2_type3)
    TextView rlTvType2Type3;
    @BindView(R.id.typ2_rl)
    RelativeLayout typ2Rl;
    @BindView(R.id.rl2_type2_big_text)
    TextView rl2Type2BigText;
    @BindView(R.id.rl2_type2_type)
    TextView rl2Type2Type;
    @BindView(R.id.rl2_tv_type2_type3)
    TextView rl2TvType2Type3;
    @BindView(R.id.rl2_et_type2_type3)
    EditText rl2EtType2Type3;
    @BindView(R.id.typ2_rl2)
    RelativeLayout typ2Rl2;
    @BindView(R.id.rl3_type2_big_text)
    TextView rl3Type2BigText;
    @BindView(R.id.rl3_type2_type)
    TextView rl3Type2Type;
    @BindView(R.id.rl3_tv_type2_type3)
    TextView rl3TvType2Type3;
    @BindView(R.id.typ2_r3)
    RelativeLayout typ2Rl3;
    @BindView(R.id.type2_confirm_btn)
    TextView type2ConfirmBtn;

    /**
     * Each index of optionItem1 pairs with the list at the same index of optionItem2, so the two
     * lists must stay the same length.
     */
    ArrayList<String> optionItem1 = new ArrayList<>();//一级菜单
    ArrayList<ArrayList<String>> optionItem2 = new ArrayList<>();//二级菜单
    OptionsPickerView pvOptions;

    /**
     * Holds 0 while no row is chosen, otherwise 1, 2 or 3 for the locked row. Only Check sets it
     * to a row, and only the reset confirmation sets it back to 0.
     */
    int lastSelect;

    @Override
    protected void init() {
        setNavTitle(R.string.choose_type);
        //右侧文字及颜色
        setRightTextAndColor(R.string.reset, R.color.gray_99);
        initOptionsPickerView();
        //rl2_et_type2_type3EditText是否可编辑，默认不可
        rl2EtType2Type3.setEnabled(false);
    }

    /**
     * Shown when the user taps a row other than the locked one; it only carries a confirm text,
     * and its callback leaves the state unchanged.
     */
    private void showCustomDialog() {
        final ConfirmTipsDialog confirmTipsDialog = new ConfirmTipsDialog(TwoLevelClassificationActivity.this,false);
        confirmTipsDialog.setTipsInfo(R.string.choose_type2_tipsInfo);
        confirmTipsDialog.setCustomText(R.string.confirm);
        confirmTipsDialog.setCustomTipsCallBack(new ConfirmTipsDialog.CustomTipsCallBack() {
            @Override
            public void onCustom() {
            }
        });
        confirmTipsDialog.show();
    }

    private void showDialog() {
        ConfirmTipsDialog dialog = new ConfirmTipsDialog(TwoLevelClassificationActivity.this);
        dialog.setTipsInfo(R.string.is_reset);
        dialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
            @Override
            public void onSure() {
                // Clears only the value of the locked row; with lastSelect 0 nothing is cleared.
                // The lock is then released either way.
                switch (lastSelect) {
                    case 1:
                        rlTvType2Type3.setText("");
                        break;
                    case 2:
                        rl2EtType2Type3.setText("");
                        rl2EtType2Type3.setEnabled(false);
                        break;
                    case 3:
                        rl3TvType2Type3.setText("");
                        break;
                    default:
                        break;
                }
                lastSelect=0;
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();//显示二次确认对话框
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_type2;
    }

    /**
     * Four first-level entries, with second-level lists of 2, 2, 2 and 3 entries. The true
     * argument links the wheels so the second wheel follows the first.
     */
    private void initOptionsPickerView() {
        pvOptions = new OptionsPickerView<>(TwoLevelClassificationActivity.this);
        //设置数据
        optionItem1.add("来呀，快活呀");
        optionItem1.add("反正有大把时光");
        optionItem1.add("1块钱2粒");
        optionItem1.add("2块钱不卖");
        ArrayList<String> optionItem2_1 = new ArrayList<>();
        optionItem2_1.add("好啊，快活呀");
        optionItem2_1.add("不好，不快活呀");
        ArrayList<String> optionItem2_2 = new ArrayList<>();
        optionItem2_2.add("对，有大把时光");
        optionItem2_2.add("不对，没有大把时光");
        ArrayList<String> optionItem2_3 = new ArrayList<>();
        optionItem2_3.add("老板，来两粒");
        optionItem2_3.add("要一块钱");
        ArrayList<String> optionItem2_4 = new ArrayList<>();
        optionItem2_4.add("不买算了");
        optionItem2_4.add("不好，不快活呀");
        optionItem2_4.add("好贵");
        optionItem2.add(optionItem2_1);
        optionItem2.add(optionItem2_2);
        optionItem2.add(optionItem2_3);
        optionItem2.add(optionItem2_4);
        pvOptions.setPicker(optionItem1, optionItem2, true);//设置2级联动效果
        pvOptions.setCyclic(false);//设置选中项是否可以循环。
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The two indices pick from the nested list: options1 3 and option2 2 give the
                // third entry of the fourth list. The third index is not used.
                String s = optionItem2.get(options1).get(option2);
                // The picker serves both rows 1 and 3, so lastSelect decides which text view gets
                // the value; for 0 or 2 it is dropped.
                switch (lastSelect) {
                    case 1:
                        rlTvType2Type3.setText(s);
                        break;
                    case 3:
                        rl3TvType2Type3.setText(s);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Each row checks the lock before acting. The confirm button currently does nothing.
     */
    @OnClick({R.id.typ2_rl, R.id.typ2_rl2, R.id.typ2_r3, R.id.type2_confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.typ2_rl:
                if (Check(1)) {
                    pvOptions.show();
                }
                break;
            case R.id.typ2_rl2:
                if (Check(2))
                    rl2EtType2Type3.setEnabled(true);
                break;
            case R.id.typ2_r3:
                if (Check(3)) {
                    pvOptions.show();
                }
                break;
            case R.id.type2_confirm_btn:
                break;
        }
    }

    /**
     * The right text colour goes back to gray right after the dialog opens, whether or not the
     * user then confirms.
     */
    @Override
    public void onClickRight() {
        //弹出dialog确认
        showDialog();
        //右侧文字及颜色
        setRightTextAndColor(R.string.reset, R.color.gray_99);
    }

    /**
     * Example: with lastSelect 0, tapping row 3 sets it to 3, turns the right text blue and
     * returns true. Tapping row 1 next returns false and shows the tips dialog. Tapping row 3
     * again returns true with nothing changed.
     */
    private boolean Check(int select) {
        boolean flag = true;
        if (lastSelect == 0) {
            setRightColor(R.color.blue_lv_bg);
            lastSelect = select;
        } else {
            if (select != lastSelect) {
                flag = false;
                showCustomDialog();
            }
        }
        return flag;
    }
}
