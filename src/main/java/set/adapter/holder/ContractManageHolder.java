/*
 * A RecyclerView row holder that inflates a contract row layout once and caches its views. It
 * finds six numbered key/value text pairs, a contract label, a detail label, the first and sixth
 * row containers and the sixth-row divider. Callers get each view through a getter and set text
 * and visibility themselves. The only state the holder sets itself is hiding the sixth-row divider
 * at construction.
 */
package set.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

/**
 * 合同管理ViewHolder
 */

public class ContractManageHolder extends RecyclerView.ViewHolder {
    /**
     * Key labels pair by number with the value labels below: keyTextN and valueTextN come from
     * tv_key_N and tv_value_N, so row 3 is keyText3 beside valueText3.
     */
    private TextView keyText1;
    private TextView keyText2;
    private TextView keyText3;
    private TextView keyText4;
    private TextView keyText5;
    private TextView keyText6;

    private TextView valueText1;
    private TextView valueText2;
    private TextView valueText3;
    private TextView valueText4;
    private TextView valueText5;
    private TextView valueText6;

    private TextView contractText;
    private TextView detailText;
    private LinearLayout line6Layout;
    private View line6Divider;
    private LinearLayout line1Layout;

    /**
     * Inflating with attachToRoot false uses the parent only for layout parameters and leaves
     * attaching the row to the RecyclerView.
     */
    public ContractManageHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.layout_module_mine_new_contract_manager_item_new, parent, false));
    }

    /**
     * Every findViewById runs once here, so binding an item never searches the view tree again; an
     * id absent from the inflated layout leaves its field null.
     */
    public ContractManageHolder(View rootView) {
        super(rootView);
        keyText1 = (TextView) rootView.findViewById(R.id.tv_key_1);
        keyText2 = (TextView) rootView.findViewById(R.id.tv_key_2);
        keyText3 = (TextView) rootView.findViewById(R.id.tv_key_3);
        keyText4 = (TextView) rootView.findViewById(R.id.tv_key_4);
        keyText5 = (TextView) rootView.findViewById(R.id.tv_key_5);
        keyText6 = (TextView) rootView.findViewById(R.id.tv_key_6);

        valueText1 = (TextView) rootView.findViewById(R.id.tv_value_1);
        valueText2 = (TextView) rootView.findViewById(R.id.tv_value_2);
        valueText3 = (TextView) rootView.findViewById(R.id.tv_value_3);
        valueText4 = (TextView) rootView.findViewById(R.id.tv_value_4);
        valueText5 = (TextView) rootView.findViewById(R.id.tv_value_5);
        valueText6 = (TextView) rootView.findViewById(R.id.tv_value_6);

        line6Layout = (LinearLayout) rootView.findViewById(R.id.ll_line_6);
        line6Divider = rootView.findViewById(R.id.v_line_6);
        // Hidden only here, not on each bind. Because holders are recycled, a caller that shows
        // the divider for one item must hide it again for the next, or it stays visible.
        line6Divider.setVisibility(View.GONE);

        contractText = (TextView) rootView.findViewById(R.id.tv_contract);
        detailText = (TextView) rootView.findViewById(R.id.tv_detail);
        line1Layout = (LinearLayout) rootView.findViewById(R.id.ll_line_1);
    }

    public TextView getKeyText1() {
        return keyText1;
    }

    public TextView getKeyText2() {
        return keyText2;
    }

    public TextView getKeyText3() {
        return keyText3;
    }

    public TextView getKeyText4() {
        return keyText4;
    }

    public TextView getKeyText5() {
        return keyText5;
    }

    public TextView getKeyText6() {
        return keyText6;
    }

    public TextView getValueText1() {
        return valueText1;
    }

    public TextView getValueText2() {
        return valueText2;
    }

    public TextView getValueText3() {
        return valueText3;
    }

    public TextView getValueText4() {
        return valueText4;
    }

    public TextView getValueText5() {
        return valueText5;
    }

    public TextView getValueText6() {
        return valueText6;
    }

    public TextView getDetailText() {
        return detailText;
    }

    public TextView getContractText() {
        return contractText;
    }

    /**
     * This class leaves the sixth row's visibility as the layout defines it, while
     * ReceiptManageHolder inflates the same layout and forces this row visible.
     */
    public LinearLayout getLine6Layout() {
        return line6Layout;
    }

    public View getLine6Divider() {
        return line6Divider;
    }

    /**
     * The field is a LinearLayout but is returned as View, so callers needing LinearLayout methods
     * must cast.
     */
    public View getLine1Layout() {
        return line1Layout;
    }
}
