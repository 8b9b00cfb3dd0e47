/*
 * Shows a list of menu items in a dialog pinned to the bottom of the screen at full width. The
 * setters only store values, and onCreateView reads them once to build the layout and the list
 * adapter, so they must be called before the dialog builds its view. onStart then places and sizes
 * the window.
 */
package soldafen.nginx.bottompopupmenu;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BottomMenuAdapter;

/**
 * A menu that slides up from the bottom of the screen: its items in a list, on the background
 * colour and alpha given, in the light (0) or dark (1) theme; a tap outside closes it when
 * cancelOutside is set.
 */
public class BottomMenuFragment extends DialogFragment {
    /**
     * Kept by reference, not copied, and handed to the adapter as is.
     */
    private List<MenuItem> menuItemList = new ArrayList<>();
    private boolean cancelOutside = true;
    private int themeStyle;
    /**
     * Fully transparent by default, so alpha changes nothing until a colour is set.
     */
    private int backgroundColor = 0x00000000;
    private int alpha = 255;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Feature requests must come before the dialog's content is set, so this runs here rather
        // than in onStart.
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(cancelOutside);
        View view = inflater.inflate(R.layout.fragment_bottom_menu, container, false);
        view.setBackgroundColor(backgroundColor);
        // Scales the colour's own alpha: 0x80FFFFFF with alpha 128 ends near 0x40, and the default
        // 255 keeps it as set.
        view.getBackground().setAlpha(alpha);
        RecyclerView recyclerView = view.findViewById(R.id.bottom_menu_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new BottomMenuAdapter(menuItemList, themeStyle));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Clears the default dialog background so only the menu's own colour shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // Full width, and only as tall as the rows need.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setMenuItemList(List<MenuItem> menuItemList) {
        this.menuItemList = menuItemList;
    }

    public void setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
    }

    public void setThemeStyle(int themeStyle) {
        this.themeStyle = themeStyle;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
