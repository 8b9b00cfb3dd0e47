/*
 * titles hold the drop-down entries, itemPosition the last one picked and pageTitle the first
 * tab's own text; setTextShow swaps the first tab's text between the two. A first tap on tab 0
 * only selects it; a tap while it is selected arrives as onTabReselected and opens the menu.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupMenu;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * TabLayout whose first tab carries a drop-down: it shows the chosen title of a list, and
 * tapping it again while selected opens the list; picking an entry reports it.
 */
public class DropdownTabLayout extends TabLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int itemPosition);
    }

    private final List<String> titles = new ArrayList<>();
    private OnTabSelectedListener listener;
    private boolean textShow = true;
    private int itemPosition;
    private CharSequence pageTitle;

    public DropdownTabLayout(Context context) {
        this(context, null);
    }

    public DropdownTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Qualified with TabLayout because this class's nested OnTabSelectedListener shadows the
        // library's name.
        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
                if (tab.getPosition() == 0 && textShow && !titles.isEmpty()) {
                    showDropdown(tab);
                }
            }
        });
    }

    private void showDropdown(Tab tab) {
        PopupMenu menu = new PopupMenu(getContext(), tab.view);
        for (int i = 0; i < titles.size(); i++) {
            // Item id and order are the list index, so getItemId below gives back the index.
            menu.getMenu().add(0, i, i, titles.get(i));
        }
        menu.setOnMenuItemClickListener(item -> {
            // The tab's text is not changed here; it follows the pick only on the next setUpTitle
            // or setTextShow call.
            itemPosition = item.getItemId();
            if (listener != null) {
                listener.onTabSelected(tab.getPosition(), itemPosition);
            }
            return true;
        });
        menu.show();
    }

    public void setUpTitle(List<String> list) {
        // Skips the copy when given this same list, which clear() would empty before addAll.
        if (list != titles) {
            titles.clear();
            titles.addAll(list);
        }
        Tab first = getTabAt(0);
        // Keeps the first tab's text as pageTitle only while it is not already a drop-down title:
        // with titles [A, B], a tab showing Scenes is kept, one showing A is not.
        if (first != null && !titles.contains(String.valueOf(first.getText()))) {
            pageTitle = first.getText();
        }
        setTextShow(textShow);
    }

    /** Shows the chosen drop-down title on the first tab (true) or its page title (false). */
    public void setTextShow(boolean show) {
        textShow = show;
        Tab first = getTabAt(0);
        if (first == null || titles.isEmpty()) {
            return;
        }
        // The index is capped: itemPosition 4 with three titles shows the third.
        first.setText(show ? titles.get(Math.min(itemPosition, titles.size() - 1)) : pageTitle);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }
}
