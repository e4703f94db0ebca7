/*
 * Formats a phone-number field as space-separated groups of 3, 4 and 4 characters. It rewrites the
 * text after each change and repositions the cursor, and getPhone returns the text with those
 * spaces removed.
 */
package set.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 号码输入框（按 3-4-4 分段插入空格）
 */

public class AccountTextView extends AppCompatEditText {
    private final char separator = ' ';
    public AccountTextView(Context context) {
        super(context);
    }

    public AccountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        if(s!=null && s.length()!=0){
            int  position = start + 1;
            StringBuilder stringBuilder = new StringBuilder();
            for(int i=0; i<s.length(); i++) {
                // Separators survive only at indexes 3 and 8. When the builder reaches length 4 or
                // 9 without one, a space goes in before the last character, so "12345" becomes
                // "123 45".
                if (i==3||i==8||s.charAt(i) != separator) {
                    stringBuilder.append(s.charAt(i));
                    if ((stringBuilder.length()==4 || stringBuilder.length()==9)
                            && stringBuilder.charAt(stringBuilder.length() - 1) != separator) {
                        stringBuilder.insert(stringBuilder.length() - 1, separator);
                    }
                }
            }

            // Typing "4" after "123" gives start 3, so position is 4; the builder has a space at
            // index 3 and lengthBefore is 0, so the cursor lands at 5. The nested call made by
            // setText finds the text already formatted and stops.
            if(!stringBuilder.toString().equals(s.toString())){
                //是特殊字符
                if (stringBuilder.charAt(start)==separator){
                    //新输入的字符
                    if (lengthBefore == 0){
                        position++;
                    }else {//删除的字符
                        position--;
                    }
                }else {//普通字符
                    if (lengthBefore==1){
                        position--;
                    }
                }
                setText(stringBuilder.toString());
                setSelection(position);
            }else if (s.subSequence(s.length() - 1, s.length()).toString().equals(String.valueOf(separator))) {
                stringBuilder.deleteCharAt(s.subSequence(0, s.length()-1).length());
                setText(stringBuilder.toString());
                setSelection(stringBuilder.length());
            }
        }
    }

    /**
     * 得到号码
     */
    public String getPhone(){
        String phone = getText().toString();
        if (phone==null || phone.isEmpty()){
            return "";
        }
        return phone.replace(String.valueOf(separator),"");
    }
}
