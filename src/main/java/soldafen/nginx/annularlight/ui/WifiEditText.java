/*
 * An EditText for Wi-Fi input with a right-hand icon that switches between two drawables and can
 * ask a listener to search for networks, plus a dropdown that fills the field with a chosen SSID.
 * init sets up both icons and blocks long press and copy/paste. onTouchEvent finds taps on the
 * icon and either toggles the visibility flag or only requests a search, depending on
 * toggleEnabled. The flag swaps only the icon; no code here changes the input type. Closing the
 * dropdown resets the flag to hidden, so the next icon tap turns it visible and triggers a search
 * again.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.wifi.ScanResult;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import soldafen.nginx.annularlight.R;

import unnamed.WifiListAdapter;

public class WifiEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable showPasswordIcon, hidePasswordIcon;
    private OnWifiSearchListener searchListener;
    /**
     * Selects which right-hand icon is shown: the show icon when true, the hide icon when false.
     */
    private boolean passwordVisible = false;
    /**
     * Cleared by setHideButton. When false, the icon never toggles and every tap on it only
     * requests a search.
     */
    private boolean toggleEnabled = true;
    private Context context;

    public WifiEditText(Context context) {
        this(context, null);
    }

    public WifiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public WifiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    private void disableCopyAndPaste() {
        try {
            //禁止长按
            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so no text selection starts from it.
                    return true;
                }
            });
            setLongClickable(false);
            //禁用复制粘贴菜单
            setCustomSelectionActionModeCallback(new android.view.ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
                    // Returning false from onCreateActionMode cancels the action mode, so the copy
                    // and paste bar does not appear.
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(android.view.ActionMode mode) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        // Index 2 is the right drawable, so an icon set there in XML is used as the show icon.
        showPasswordIcon = getCompoundDrawables()[2];
        if (showPasswordIcon == null) {
            showPasswordIcon = getResources().getDrawable(R.mipmap.image_show, null);
        }
        // The hide icon is image_hide whether or not a right drawable was given in XML.
        hidePasswordIcon = getResources().getDrawable(R.mipmap.image_hide, null);
        // setCompoundDrawables, which setShowPassword uses, draws each drawable with its existing
        // bounds. Without these intrinsic-size bounds the icons would not show.
        showPasswordIcon.setBounds(0, 0, showPasswordIcon.getIntrinsicWidth(), showPasswordIcon.getIntrinsicHeight());
        hidePasswordIcon.setBounds(0, 0, hidePasswordIcon.getIntrinsicWidth(), hidePasswordIcon.getIntrinsicHeight());
        // passwordVisible starts as false, so the field first shows the hide icon.
        setShowPassword(passwordVisible);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        disableCopyAndPaste();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked, so one tap toggles once, on release.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // Check if the touch event falls within the bounds of the right drawable
            boolean isDrawableTouched = event.getX() > (getWidth() - getTotalPaddingRight()) &&
                    event.getX() < (getWidth() - getPaddingRight());

            if (isDrawableTouched) {
                if (toggleEnabled) {
                    // Toggle the password visibility
                    passwordVisible = !passwordVisible;
                    setShowPassword(passwordVisible);
                    // A search is requested only when the icon turns to visible, not when it turns
                    // back to hidden.
                    if (passwordVisible) {
                        if (searchListener != null) {
                            searchListener.onSearchWifiList();
                        }
                    }
                } else {
                    if (searchListener != null) {
                        searchListener.onSearchWifiList();
                    }
                }
            }
        }
        // The event is always passed on, so cursor placement and focus still work on a tap on the
        // icon.
        return super.onTouchEvent(event);
    }


    public void setEditTextInputSpace() {


        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                Log.d("yjyble", "setEditTextInputSpace filter");

                // Only an insertion that is exactly one space is dropped; returning "" rejects it
                // and null keeps the input. Pasted text that has spaces among other characters
                // still goes through.
                if (source.equals(" ") || source.toString().contentEquals(" ")) {
                    Log.d("yjyble", "setEditTextInputSpace filter 空格");

                    return "";

                }
                return null;
            }
        };
        // setFilters replaces the whole filter array, so this method and setEditTextInputSpeChat
        // do not combine. The later call wins, and filters set in XML such as maxLength are
        // removed.
        setFilters(new InputFilter[]{filter});
    }

    public void setEditTextInputSpeChat() {

        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                // The whole inserted chunk is rejected if any one character matches. Example:
                // pasting "ab#" drops all three characters.
                if (matcher.find()) return "";
                else return null;
            }
        };
        setFilters(new InputFilter[]{filter});
    }


    protected void setShowPassword(boolean visible) {
        Drawable temp = visible ? showPasswordIcon : hidePasswordIcon;
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], temp, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }


    public interface OnWifiSearchListener {
        void onSearchWifiList();
    }

    @Override
    public void afterTextChanged(Editable text) {
        Log.d("yjyble", "afterTextChanged " + text);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.d("yjyble", "beforeTextChanged " + s);

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.d("yjyble", "onTextChanged " + s);

    }

    public OnWifiSearchListener getTextChangedListener() {
        return searchListener;
    }

    public void setTextChangedListener(OnWifiSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public void showMenuPop(List<ScanResult> wifilist) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.view_wifi, null, false);
        // The popup is as wide as this field, and the last argument makes it focusable.
        PopupWindow popupWindow = new PopupWindow(inflate, this.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView listView = inflate.findViewById(R.id.listview);
        WifiListAdapter adapter = new WifiListAdapter(context, wifilist);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Puts the SSID of the tapped scan result into the field, then closes the popup.
            setText(wifilist.get(position).SSID);
            popupWindow.dismiss();
        });
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#334355")));
        popupWindow.setOnDismissListener(() -> {
            // Resets the flag and icon on every dismissal, whether it came from a pick or a tap
            // outside.
            passwordVisible = false;
            setShowPassword(false);//窗口隐藏，设置不显示密码自动
        });
        // Shows the popup below the field, shifted 10 px right and 10 px down from its bottom-left
        // corner.
        popupWindow.showAsDropDown(this, 10, 10);//弹出

    }

    public void setHideButton() {
        toggleEnabled = false;
    }

}
