/*
 * Shows a horizontally scrolling row of frame items, one inflated view per NWDMXColorFrameModel in
 * frameModels. Child index in itemContainer and list index match, and every add or remove changes
 * both at the same position. Each item's label shows its index, and repositionViews renumbers the
 * labels after a change. Tapping an icon selects that item and reports it to the
 * FrameActionListener. Tapping the time reports only when that item is already selected.
 * setViewWidth should be called before items are added, because itemWidth is taken from it and
 * used for every new item's width.
 */
package soldafen.nginx.annularlight.dmx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXColorBlockModel;
import soldafen.nginx.annularlight.dmx.NWDMXColorFrameModel;

public class CustomFrameLayout extends HorizontalScrollView {

    private FrameActionListener itemListener;

    private LinearLayout itemContainer;
    /**
     * -1 means nothing is selected yet.
     */
    private int selectedIndex = -1;

    private int itemWidth = 0;
    /**
     * Width of one scroll page; eight items of itemWidth fill it.
     */
    private int viewWidth = 0;

    private List<NWDMXColorFrameModel> frameModels = new ArrayList<>();
    private String logTag = CustomFrameLayout.class.getSimpleName();

    public CustomFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemContainer);
    }

    /**
     * Appends at the end, so the new view's index equals its model's index in frameModels.
     */
    public void addAutoCustomData(NWDMXColorFrameModel model) {
        frameModels.add(model);
        View itemView = LayoutInflater.from(getContext()).inflate(2131493264, itemContainer, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);
        itemContainer.addView(itemView);

        Log.e(logTag, "addAutoCustomData: " + itemContainer.getWidth());

        ImageView imageView = itemView.findViewById(R.id.frame_item_icon_img);
        TextView numberView = itemView.findViewById(R.id.frame_item_number_tv);
        TextView timeView = itemView.findViewById(R.id.frame_item_time_tv);

        numberView.setText("" + itemContainer.indexOfChild(itemView));
        timeView.setText(model.getFrameTime() + "s");

        imageView.setOnClickListener(view -> {
            // The index is looked up at click time, not captured when the item is added, so it
            // stays correct after items are inserted or removed before it.
            int itemIndex = itemContainer.indexOfChild(itemView);
            setSelectedPosition(itemIndex);

            if (itemListener != null) {
                itemListener.onItemClick(itemIndex, frameModels.get(itemIndex));
            }
        });

        timeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemIndex = itemContainer.indexOfChild(itemView);
                // Time taps on an unselected item are dropped, so the user selects an item first
                // and then taps its time.
                if (selectedIndex != itemIndex) return;

                Log.e(logTag, "onTimeClick: " + itemIndex);

                if (itemListener != null) {
                    itemListener.onTimeClick(itemIndex, frameModels.get(itemIndex));
                }
            }
        });
    }

    /**
     * selectedPosition -1 inserts at the front; selectedPosition must be at most
     * frameModels.size() - 1, or List.add throws.
     */
    public void addCustomData(NWDMXColorFrameModel dataModel, int selectedPosition) {
        // The model and the view are both inserted after selectedPosition, so views and models
        // stay aligned.
        frameModels.add(selectedPosition + 1, dataModel);

        View itemView = LayoutInflater.from(getContext()).inflate(2131493264, itemContainer, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);
        itemContainer.addView(itemView, selectedPosition + 1);
        // Every item after the insertion point moves up by one, so all labels are renumbered.
        repositionViews();

        ImageView imageView = itemView.findViewById(R.id.frame_item_icon_img);
        TextView numberView = itemView.findViewById(R.id.frame_item_number_tv);
        TextView timeView = itemView.findViewById(R.id.frame_item_time_tv);

        numberView.setText("" + itemContainer.indexOfChild(itemView));
        timeView.setText(dataModel.getFrameTime() + "s");

        imageView.setOnClickListener(view -> {
            int itemIndex = itemContainer.indexOfChild(itemView);
            setSelectedPosition(itemIndex);

            if (itemListener != null) {
                itemListener.onItemClick(itemIndex, frameModels.get(itemIndex));
            }
        });

        timeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemIndex = itemContainer.indexOfChild(itemView);
                if (selectedIndex != itemIndex) return;

                Log.e(logTag, "onTimeClick: " + itemIndex);

                if (itemListener != null) {
                    itemListener.onTimeClick(itemIndex, frameModels.get(itemIndex));
                }
            }
        });
    }

    /**
     * Only the model list is replaced and no views are touched, so the new list must have one
     * entry per existing child for clicks to get the right model.
     */
    public void refreshModelData(List<NWDMXColorFrameModel> frameModelList) {
        frameModels.clear();
        frameModels.addAll(frameModelList);
    }

    /**
     * The selection moves to the previous item, or stays at 0 when the first item is removed.
     * Example: with three items and item 2 selected, item 2 is removed and item 1 becomes
     * selected.
     */
    public void removeSelectedView() {
        if (selectedIndex >= 0 && selectedIndex < itemContainer.getChildCount()) {
            itemContainer.removeViewAt(selectedIndex);
            frameModels.remove(selectedIndex);

            if (--selectedIndex < 0) {
                selectedIndex = 0;
            }
        }

        // Renumbering and notifying run even when nothing was removed.
        repositionViews();
        setSelectedPosition(selectedIndex);

        if (itemListener != null) {
            itemListener.onCallBackList(selectedIndex, frameModels);
            itemListener.onRefreshAdapter();
        }
    }

    /**
     * The loop only checks that indexPosition is a current child; an out-of-range index changes
     * nothing. Only the frame time is copied into the stored model.
     */
    public void repositionViews(int indexPosition, NWDMXColorFrameModel model) {
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            if (i != indexPosition) continue;

            Log.e(logTag, "repositionViews: 找到" + indexPosition);

            NWDMXColorFrameModel frameModel = frameModels.get(indexPosition);
            frameModel.setFrameTime(model.getFrameTime());

            LinearLayout itemView = (LinearLayout) itemContainer.getChildAt(i);
            TextView numberView = itemView.findViewById(R.id.frame_item_number_tv);
            TextView timeView = itemView.findViewById(R.id.frame_item_time_tv);

            numberView.setText("" + i);
            timeView.setText(model.getFrameTime() + "s");

            break;
        }
    }

    /**
     * 重置帧视图
     */
    public void resetFrameView() {
        // 先移除除第一个外的子视图
        for (int i = frameModels.size() - 1; i >= 1; i--) {
            // Removing from the end keeps the lower indices valid while the loop runs, and
            // requires at least one model because frameModels.get(0) follows.
            itemContainer.removeViewAt(i);
            frameModels.remove(i);
        }

        // 重置第一帧的参数
        for (int i = 0; i < frameModels.get(0).getColorList().size(); i++) {
            NWDMXColorBlockModel colorBlockModel = frameModels.get(0).getColorList().get(i);
            colorBlockModel.setSelected(false);
            colorBlockModel.setCct(25);
            colorBlockModel.setGm(50);
            colorBlockModel.setHue(210);
            colorBlockModel.setSat(100);
            colorBlockModel.setColorType(1);
            colorBlockModel.setCctBrightness(0);
            colorBlockModel.setHsiBrightness(0);
        }

        selectedIndex = 0;

        repositionViews();
        setSelectedPosition(selectedIndex);

        if (itemListener != null) {
            itemListener.onCallBackList(selectedIndex, frameModels);
            itemListener.onRefreshAdapter();
        }
    }

    /**
     * Sets each item's label to its current position.
     */
    private void repositionViews() {
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            LinearLayout itemView = (LinearLayout) itemContainer.getChildAt(i);
            TextView numberView = itemView.findViewById(R.id.frame_item_number_tv);
            numberView.setText("" + i);
        }
    }

    private void highlightSelectedScrollView() {
        selectedIndex++;
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            LinearLayout itemView = (LinearLayout) itemContainer.getChildAt(i);
            ImageView imageView = (ImageView) ((RelativeLayout) itemView.getChildAt(0)).getChildAt(0);
            TextView timeView = itemView.findViewById(R.id.frame_item_time_tv);

            NWDMXColorFrameModel frameModel = frameModels.get(i);

            timeView.setText(frameModel.getFrameTime() + "");

            if (i == selectedIndex) {
                imageView.setImageResource(2131624390);
            } else {
                imageView.setImageResource(2131624406);
            }
        }

        if (itemListener != null) {
            itemListener.onCallBackList(selectedIndex, frameModels);
        }

        scrollTo();
    }

    /**
     * Relies on the item layout placing the icon as the first child of a RelativeLayout that is
     * the item's first child. The selected item gets one image resource and every other item the
     * other.
     */
    private void highlightSelectedView() {
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            LinearLayout itemView = (LinearLayout) itemContainer.getChildAt(i);
            ImageView imageView = (ImageView) ((RelativeLayout) itemView.getChildAt(0)).getChildAt(0);

            if (i == selectedIndex) {
                imageView.setImageResource(2131624390);
            } else {
                imageView.setImageResource(2131624406);
            }
        }
    }

    /**
     * No bounds check: an out-of-range index highlights no item, and the view still scrolls to
     * that index's page.
     */
    public void setSelectedPosition(int selectedPosition) {
        selectedIndex = selectedPosition;
        highlightSelectedView();
        scrollTo();
    }

    public void setViewWidth(int width) {
        this.viewWidth = width;
        // Example: width 800 gives items 100 wide; only items added after this call get the new
        // width.
        this.itemWidth = width / 8;
    }

    private void scrollTo() {
        // eight items fit in one page; scroll to the page holding the selection
        post(() -> {
            int scrollX = (selectedIndex / 8) * viewWidth;
            smoothScrollTo(scrollX, 0);
        });
    }

    public void setOnItemClickListener(FrameActionListener listener) {
        this.itemListener = listener;
    }

    public interface FrameActionListener {

        void onItemClick(int viewIndex, NWDMXColorFrameModel frameModel);

        void onTimeClick(int viewIndex, NWDMXColorFrameModel frameModel);

        void onRefreshAdapter();

        /**
         * Receives frameModels itself, so later changes made here are visible through the list the
         * listener holds.
         */
        void onCallBackList(int selectedIndex, List<NWDMXColorFrameModel> modelList);
    }
}
