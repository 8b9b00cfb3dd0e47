/*
 * Drives a RecyclerView over one flat list of GroupItem rows in which group header rows, device
 * rows and footer rows are interleaved, so a group is a header followed by its devices and
 * optionally a footer. Helpers such as getCurrentGroup, getNextGroup and hasFoot find group
 * boundaries by walking this list backwards or forwards from a position. Binding a device row
 * works out its on/off icon from stored light devices and the Bluetooth connection state, and
 * writes the result back with setLight. Footer binding then reads those flags to set the group's
 * select button. Footer and header button clicks go to listeners set by the host, and a footer
 * select click also runs viewHoldClickListener, which writes the power state of the group's
 * devices and refreshes their rows. expandedItems holds devices to draw dark even when found on.
 */
package unnamed;

import com.blankj.utilcode.util.StringUtils;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.listener.OnGuideChangedListener;

public class GroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private List<GroupItem> items;
    private Context context;
    /**
     * Holds the expand button of the first group's footer, saved while that footer binds, so the
     * onboarding guide can highlight it after its first pages close.
     */
    private View FootView;
    private FootClickListener footClickListener;
    private GroupMoreClickListener moreClickListener;
    private ViewHoldClickListener viewHoldClickListener;
    /**
     * Device items whose icon is forced dark even when their light is found on. Entries are
     * appended with addAll, so the same device can appear more than once.
     */
    public List<GroupItem> expandedItems = new ArrayList<>();
    private boolean Enable = true;

    /**
     * Keeps a reference to the caller's list, so later changes to that list show at the next bind
     * or notify.
     */
    public GroupListAdapter(List<GroupItem> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        expandedItems.clear();
    }

    /**
     * Forwards a footer button click to the host: type 1 comes from the expand button and type 0
     * from the select button, and the third argument is always true.
     */
    private void setFootBnClickListener(int position, int type) {
        if (footClickListener != null) {
            footClickListener.onBnClick(position, type, true);
        }
    }

    /**
     * Passes a header's more-button click to the host listener, if one is set.
     */
    private void setMoreBnClickListener(int position) {
        if (moreClickListener != null) {
            moreClickListener.onMoreClick(position);
        }
    }

    private void setViewHoldBnClickListener(int position, int type) {
        if (footClickListener != null) {
            footClickListener.onBnClick(position, type, true);
        }
    }


    /**
     * Call this after the RecyclerView has a GridLayoutManager. Header and footer rows then span
     * the full width and each device row takes one span. The lookup reads items at call time, so
     * it follows later setList calls.
     */
    public void adjustSpanSize(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    return items.get(position).isHead() || items.get(position).isFoot() ? layoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Types 1 and 2 match the header and footer branches of onCreateViewHolder. Every other row
     * gets the base adapter's default type 0, which creates a device holder. A row flagged as both
     * head and foot counts as a header.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeadView(position)) {
            return 1;
        }
        if (isFootView(position)) {
            return 2;
        }
        return super.getItemViewType(position);
    }


    /**
     * Looks in group_Data for the first item whose device code equals mac. It then clears
     * expandedItems when isLighting is true, or appends the match when false, and rebinds that
     * row. A null or empty group_Data changes nothing. group_Data indexes are used as adapter
     * positions.
     */
    public void getLightStatus(String mac, boolean isLighting) {
        List<GroupItem> list = new ArrayList<>();
        List<Integer> categories = new ArrayList<>();
        if (App.getInstance().group_Data != null && App.getInstance().group_Data.size() > 0) {
            for (int i = 0; i < App.getInstance().group_Data.size(); i++) {
                if (mac.equals(App.getInstance().group_Data.get(i).getDevCode())) {
                    list.add(App.getInstance().group_Data.get(i));
                    categories.add(i);
                    // Stops at the first match, so categories holds at most one position.
                    break;
                }
            }
            if (isLighting) {
                expandedItems.clear();
            } else {
                expandedItems.addAll(list);
            }
            if (categories.size() > 0) {
                for (Integer category : categories) {
                    notifyItemChanged(category);
                }
            }
        }
    }

    /**
     * Scans forward from the row after index and returns the next header's position, or 0 when
     * none exists before the end; callers treat 0 as having no next group. Example: headers at 0
     * and 5 in a 9-row list, getNextGroup(2) returns 5 and getNextGroup(6) returns 0.
     */
    public int getNextGroup(int index) {
        index++;
        while (true) {
            if (index >= items.size()) {
                index = 0;
                break;
            }
            if (isHeadView(index)) {
                return index;
            }
            index++;
        }
        return index;
    }

    /**
     * Each header row starts a group, so the count of heads is the number of groups.
     */
    public int getTotalGroup() {
        int total = 0;
        for (GroupItem item : items) {
            if (item.isHead()) {
                total++;
            }
        }
        return total;
    }

    /**
     * Reports whether a group contains a footer. With isLastGroup true, the scan starts at
     * position itself; if no later header exists, only the list's final row is checked. With
     * isLastGroup false, the scan starts at the header found by getCurrentGroup, so position may
     * be any row in the group. Example: headers at 0 and 4 and a footer at 7 in 8 rows: hasFoot(5,
     * false) scans rows 4 to 7 and returns true.
     */
    public boolean hasFoot(int position, boolean isLastGroup) {
        if (isLastGroup) {
            if (getNextGroup(position) == 0) {
                return isFootView(items.size() - 1);
            }
            for (int i = position; i < getNextGroup(position); i++) {
                if (isFootView(i)) {
                    return true;
                }
            }
        } else {
            if (getNextGroup(position) == 0) {
                for (int i = getCurrentGroup(position); i < items.size(); i++) {
                    if (isFootView(i)) {
                        return true;
                    }
                }
                return false;
            }
            for (int i = getCurrentGroup(position); i < getNextGroup(position); i++) {
                if (isFootView(i)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Dispatches on the holder's class rather than on getItemViewType. A holder that is neither
     * header kind is cast to FootViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupHeaderViewHolder) {
            ((GroupHeaderViewHolder) holder).setPosition(position);
            ((GroupHeaderViewHolder) holder).setGroupName(items.get(position).getTitle());
            ((GroupHeaderViewHolder) holder).setGroupId(items.get(position).getGroupId());
            // For group headers, isGone true plays the expand rotation and background. For device
            // and footer rows, the same flag when true makes the row visible.
            if (items.get(position).isGone()) {
                ((GroupHeaderViewHolder) holder).animateExpand();
            } else {
                ((GroupHeaderViewHolder) holder).animateCollapse();
            }
        } else if (holder instanceof HeaderViewHolder) {

            // Every bind of row 1 starts the onboarding guide on that row. When row 0 is a header,
            // row 1 is the first device row.
            if (position == 1) {
                ((HeaderViewHolder) holder).setNewGuide();
            }
            ((HeaderViewHolder) holder).titleView.setText(items.get(position).getTitle());
            ((HeaderViewHolder) holder).setRootVisibility(items.get(position).isGone());
            int devImageId = 0;
            int deviceType = items.get(position).getDeviceType();


            // Becomes true only when the device passes the connection check below, its stored
            // record is collected, and its power switch is on. Otherwise the icon is dark.
            boolean colorLight = false;


            // only the first stored device with this mac decides whether the light is shown as on
            int commandType = DeviceConfigUtil.getCommandType(items.get(position).getDeviceType());
            // For command type 2, connection is judged by the first entry of the user's infinity
            // device list. At least one stored infinity device must also exist.
            if (commandType == 2) {
                List<LightDevice2> allinfinity = LightDataHelper.getAllRawInfinityDevice();
                if (allinfinity.size() > 0 && App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0 &&
                        BleManager.getInstance().isConnected(App.getInstance().user.mInfinityDeviceList.get(0))) {
                    for (LightDevice2 light : allinfinity) {
                        if (light.getDeviceMac().equals(items.get(position).getDevCode())) {
                            if (light.isCollect()) {
                                if (light.isSwitchPower()) {
                                    colorLight = true;
                                }
                            }
                            break;
                        }
                    }
                }
            } else {
                // Other device types need their own device code to be connected; the stored
                // old-device list then decides.
                if (BleManager.getInstance().isConnected(items.get(position).getDevCode()) && DeviceConfigUtil.getCommandType(items.get(position).getDeviceType()) != 2) {
                    List<LightDevice2> allList = LightDataHelper.getAllOldDevice();
                    Log.e("MyAdapter", "HeaderViewHolder: allList = " + allList.toString());

                    if (allList.size() > 0) {
                        for (LightDevice2 light : allList) {
                            if (light.getDeviceMac().equals(items.get(position).getDevCode())) {
                                if (light.isCollect()) {
                                    if (light.isSwitchPower()) {
                                        colorLight = true;
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }

            // Written back so that FootViewHolder.setPosition can read isLight for the group's
            // rows. The footer sees whatever value was written at each row's latest bind.
            items.get(position).setLight(colorLight);
            if (colorLight) {
                // A lit device listed in expandedItems still gets the dark image. Example:
                // expandedItems = [A, B] and the row is B: A sets the light id, B sets the dark id
                // and the loop breaks. For a row C, both entries set light.
                if (expandedItems != null && expandedItems.size() > 0) {
                    for (GroupItem item : expandedItems) {
                        if (item.getDevCode().equals(items.get(position).getDevCode())) {
                            devImageId = DeviceConfigUtil.getGroupDarkImageId(deviceType);
                            break;
                        } else {
                            devImageId = DeviceConfigUtil.getGroupLightImageId(deviceType);
                        }
                    }
                } else {
                    devImageId = DeviceConfigUtil.getGroupLightImageId(deviceType);
                }
            } else {
                devImageId = DeviceConfigUtil.getGroupDarkImageId(deviceType);
            }

            ((HeaderViewHolder) holder).lightView.setImageResource(devImageId);

        } else {
            ((FootViewHolder) holder).setPosition(position);
            ((FootViewHolder) holder).setRootVisibility(items.get(position).isGone());
        }

    }

    /**
     * viewType mirrors getItemViewType: 0 is a device row, 1 a group header, 2 a footer. Any other
     * value returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = inflater.inflate(R.layout.group_item_adapter_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == 1) {
            view = inflater.inflate(R.layout.scene_header, parent, false);
            return new GroupHeaderViewHolder(view);
        } else if (viewType == 2) {
            view = inflater.inflate(R.layout.group_item_adapter_foot, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    /**
     * Matches with endsWith, not equals, so every item whose code ends with mac is changed. Only
     * the flag changes and no rows are refreshed.
     */
    public void setGroupDeviceSelect(String mac, boolean isSelect) {
        for (GroupItem item : App.getInstance().group_Data) {
            if (item.getDevCode().endsWith(mac)) {
                item.setSelect(isSelect);
            }
        }
    }


    /**
     * Sets the light flag on every group_Data item with exactly this device code, then redraws the
     * whole list. Device rows recompute and overwrite this flag in onBindViewHolder when they
     * rebind.
     */
    public void setLightStatus(String mac, boolean isLighting) {
        Log.e("MyAdapter", "setLightStatus: GroupsFragment.lightState-->" + isLighting);

        for (int i = 0; i < App.getInstance().group_Data.size(); i++) {
            if (mac.equals(App.getInstance().group_Data.get(i).getDevCode())) {
                App.getInstance().group_Data.get(i).setLight(isLighting);
            }
        }
        notifyDataSetChanged();
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<GroupItem> list) {
        items = list;
        expandedItems.clear();
        notifyDataSetChanged();
    }

    private View getFootView() {
        return FootView;
    }

    private void setFootView(View footView) {
        FootView = footView;
    }

    /**
     * Counts header rows at positions position down to 1, leaving out row 0. Example: headers at
     * 0, 4 and 9: getCurrentCH(10) returns 2, getCurrentCH(4) returns 1, and any row of the first
     * group returns 0.
     */
    public int getCurrentCH(int position) {
        int index = 0;
        for (int i = position; i > 0; i--) {
            if (isHeadView(i)) {
                index++;
            }
        }
        return index;
    }

    /**
     * Returns the nearest header at or above position. When there is none it returns 0, the same
     * result as a header at row 0.
     */
    public int getCurrentGroup(int position) {
        for (int i = position; i >= 0; i--) {
            if (isHeadView(i)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; the other methods index items directly and assume it is
        // non-null.
        return items == null ? 0 : items.size();
    }

    /**
     * True when any row from position back to 0 is a header, so the row lies inside some group.
     */
    public boolean hasGroup(int position) {
        for (int index = position; index > -1; index--) {
            if (isHeadView(index)) {
                return true;
            }

        }
        return false;
    }

    /**
     * position must be within the list, since List.get throws IndexOutOfBoundsException otherwise.
     */
    public boolean isFootView(int position) {
        return items.get(position).isFoot();
    }


    public boolean isHeadView(int position) {
        return items.get(position).isHead();
    }

    public void setOnFootBnClickListener(FootClickListener listener) {
        this.footClickListener = listener;
    }

    public void setOnGroupMoreBnClickListener(GroupMoreClickListener listener) {
        this.moreClickListener = listener;
    }

    /**
     * A HeaderViewHolder's constructor sets this field directly, so every holder construction
     * replaces the listener stored here.
     */
    public void setOnViewHoldBnClickListener(ViewHoldClickListener listener) {
        this.viewHoldClickListener = listener;
    }

    /**
     * Holder for a group header: a name field that is enabled only while renaming, a more button,
     * and a fold arrow whose rotation and background show the expanded state.
     */
    public class GroupHeaderViewHolder extends RecyclerView.ViewHolder {
        EditText nameEdit;
        ImageView moreButton;
        ImageView foldIcon;
        RelativeLayout rootLayout;

        /**
         * Adapter position from the latest setPosition call, read by the click handler and by
         * GroupReNameComp.
         */
        private int position;
        private int groupId;


        public GroupHeaderViewHolder(View itemView) {
            super(itemView);
            nameEdit = itemView.findViewById(R.id.group_Name);
            moreButton = itemView.findViewById(R.id.group_More);
            foldIcon = itemView.findViewById(R.id.iv_fold);
            rootLayout = itemView.findViewById(R.id.layout_groups);
            moreButton.setOnClickListener(view -> {
                Log.e("MyAdapter", "HeaderViewHolder: position = " + position);
                // For the header at position 0, the button mirrors that item's select flag; for
                // other headers it is cleared. The keyboard is hidden before the host handles the
                // click.
                if (position == 0) {
                    moreButton.setSelected(items.get(position).isSelect());
                } else {
                    moreButton.setSelected(false);
                }
                hideShowKeyboard();
                setMoreBnClickListener(position);
            });
        }


        /**
         * Rotates the fold arrow from 180 to 360 degrees around its centre over 300 ms and keeps
         * the final angle. It then switches to the collapsed background.
         */
        private void animateCollapse() {
            RotateAnimation rotate = new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            foldIcon.setAnimation(rotate);
            rootLayout.setBackgroundResource(R.drawable.bg_groups_collapse);
        }


        /**
         * Same as animateCollapse, but rotates from 360 to 180 degrees and uses the expanded
         * background.
         */
        private void animateExpand() {
            RotateAnimation rotate = new RotateAnimation(360, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            foldIcon.setAnimation(rotate);
            rootLayout.setBackgroundResource(R.drawable.bg_groups_extend);
        }

        /**
         * Uses the name field's window token, so it closes the keyboard opened by GroupReName.
         */
        private void hideShowKeyboard() {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
        }

        /**
         * Enables and focuses the name field, selects all of its text so typing replaces it, sets
         * the Done action and forces the keyboard open. GroupReNameComp ends this editing state.
         */
        public void GroupReName() {
            nameEdit.setEnabled(true);
            nameEdit.setFocusable(true);
            nameEdit.setFocusableInTouchMode(true);
            nameEdit.selectAll();
            nameEdit.requestFocus();
            nameEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
            //弹出键盘
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }

        /**
         * Ends editing and saves the name. The header at row 0 is never renamed, and an empty
         * entry restores the stored title. The item's title keeps the "group" prefix that
         * setGroupName removes for display.
         */
        public void GroupReNameComp() {
            nameEdit.clearFocus();
            nameEdit.setEnabled(false);
            if (position == 0) return;
            if(nameEdit.getText().toString().isEmpty()){
                setGroupName(items.get(position).getTitle());
                return;
            }
            items.get(position).setTitle("group"+nameEdit.getText().toString());
            // The database entity changes only if it exists and its name differs from the typed
            // text. The stored name is the result of getGroupUsefulName on that text.
            GroupEntity groupByGroupId = LightDataHelper.getGroupByGroupId(items.get(position).getGroupId());

            if (Objects.nonNull(groupByGroupId) && !StringUtils.equals(groupByGroupId.getGroupName(), nameEdit.getText().toString())) {
                groupByGroupId.setGroupName(LightDataHelper.getGroupUsefulName(nameEdit.getText().toString()));

                // A group whose sync status is ADD keeps it; any other status becomes EDIT before
                // saving.
                if (groupByGroupId.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                    groupByGroupId.setRealStatus(DataSyncStatus.EDIT.getCode());
                }
                boolean update = groupByGroupId.update();
                // A silent sync runs only when update reports success.
                if (update) {
                    DataSyncUtils.instance.syncSceneSilently();
                }

                Log.e("MyAdapter", "GroupReNameComp: 保存成功否 = " + update);
            }
            // Rebinds this header so it shows the title just set on the item.
            notifyItemChanged(position);
        }

        /**
         * INVISIBLE hides the button on row 0 but keeps its space, so the layout matches the other
         * headers.
         */
        public void setPosition(int position) {
            this.position = position;
            if (position == 0) {
                moreButton.setVisibility(View.INVISIBLE);
            } else {
                moreButton.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Edit state is tracked only by the field's enabled flag, which GroupReName sets and
         * GroupReNameComp clears.
         */
        public boolean isEdit() {
            return nameEdit.isEnabled();
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        /**
         * Removes only the first "group" in the text; groupName must be non-null. Example:
         * "groupKitchen" is shown as "Kitchen".
         */
        public void setGroupName(String groupName) {
            nameEdit.setText(groupName.replaceFirst("group",""));
        }
    }

    /**
     * Holder for a device row in a group, showing its title and light icon. Creating one also
     * installs the adapter-wide handler for footer select clicks.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView lightView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.groups_title);
            lightView = (ImageView) itemView.findViewById(R.id.groups_light);


            // The handler uses only adapter state and changeItem, so any holder's copy works the
            // same. position is the footer's row and isSelected its select flag. Example: header
            // at 4, devices at 5 to 7, footer at 8: rows 7, 6 and 5 are collected.
            viewHoldClickListener = new ViewHoldClickListener() {
                @Override
                public void onBnClick(int position, boolean isSelected) {
                    List<GroupItem> groupLists = new ArrayList<>();
                    List<Integer> categories = new ArrayList<>();
                    // collect the device items above the clicked footer, up to the group header
                    for (int index = position - 1; index >= 0; index--) {
                        // group_Data is indexed with adapter positions, so it must match items row
                        // for row. With no header above, the scan stops at index 0.
                        if (App.getInstance().group_Data.get(index).isHead()) {
                            break;
                        } else {
                            categories.add(index);
                            groupLists.add(App.getInstance().group_Data.get(index));
                        }
                    }

                    changeItem(groupLists, categories, isSelected);
                    Log.e("ViewHolder", "ViewHolder--2341-->" + position);
                }
            };

        }

        /**
         * Shows two guide pages that highlight this row. When they close, a third page highlights
         * the first group's footer expand button, if that footer has been bound. The row's context
         * must be a FragmentActivity, or the cast throws ClassCastException.
         */
        private void setNewGuide() {
            NewbieGuide.with((FragmentActivity) itemView.getContext())
                    .setLabel("label2")
                    .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                            .addHighLight(itemView)
                            .setLayoutRes(R.layout.layout_guide_third))
                    .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                            .addHighLight(itemView)
                            .setLayoutRes(R.layout.layout_guide_second))
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(com.app.hubert.guide.core.Controller controller) {

                        }

                        @Override
                        public void onRemoved(com.app.hubert.guide.core.Controller controller) {
                            if (getFootView() != null) {
                                NewbieGuide.with((FragmentActivity) itemView.getContext())
                                        .setLabel("label3")
                                        .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                                                .addHighLight(getFootView())
                                                .setLayoutRes(R.layout.layout_guide_fourth))
                                        .show();
                            }

                        }
                    })
                    .show();
        }


        /**
         * Hidden rows get 0 by 0 layout params as well as GONE, so the grid gives them no space.
         * Visible rows get full width and wrap-content height again, because a recycled holder may
         * still carry the zero size.
         */
        private void setRootVisibility(boolean visible) {
            if (visible) {
                itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                itemView.setVisibility(View.VISIBLE);

            } else {
                itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                itemView.setVisibility(View.GONE);

            }

        }

        /**
         * Updates the stored records of collected devices whose code matches one of groupItems:
         * true turns power on, false turns it off, and each match is saved. expandedItems is then
         * cleared when switching on, or extended with the group when switching off. The listed
         * rows are rebound so their icons are recomputed.
         */
        public void changeItem(List<GroupItem> groupItems, List<Integer> position, boolean isSelect) {
            Log.e("ViewHolder", "groupList-->" + groupItems.toString());
            Log.e("ViewHolder", "--positionList-->" + position.toString() + "--isOpen-->" + isSelect);
            List<LightDevice2> allList = LightDataHelper.getAllDevice();
            // A null or empty device list skips the writes but still updates expandedItems and
            // rebinds the rows.
            if (allList != null && allList.size() > 0 && isSelect) {
                for (LightDevice2 light : allList) {
                    if (light.isCollect()) {
                        if (groupItems.size() > 0) {
                            for (GroupItem groupItem : groupItems) {
                                if (light.getDeviceMac().equals(groupItem.getDevCode())) {
                                    light.setSwitchPower(true);
                                    light.update();
                                }
                            }
                        }
                    }
                }
            } else if (allList != null && allList.size() > 0) {
                for (LightDevice2 light : allList) {
                    if (light.isCollect()) {
                        if (groupItems.size() > 0) {
                            for (GroupItem groupItem : groupItems) {
                                if (light.getDeviceMac().equals(groupItem.getDevCode())) {
                                    if (!isSelect) {
                                        light.setSwitchPower(false);
                                    }
                                    light.update();
                                }
                            }
                        }
                    }
                }
            }

            if (isSelect) {
                expandedItems.clear();
            } else {
                expandedItems.addAll(groupItems);
            }
            for (Integer category : position) {
                notifyItemChanged(category);
            }
        }
    }

    /**
     * Holder for a group's footer. Its select button switches the whole group, and its expand
     * button sends type 1 to the host.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {
        ImageView selectButton;
        ImageView expandButton;
        private int position;


        public FootViewHolder(View itemView) {
            super(itemView);
            selectButton = itemView.findViewById(R.id.group_foot_select);
            expandButton = itemView.findViewById(R.id.group_foot_enter);
            expandButton.setOnClickListener(view -> setFootBnClickListener(position, 1));
            // The host listener runs first, so the button state and the value passed on reflect
            // any change it made to the select flag. The flag is read from items for the button
            // and from group_Data for the switch.
            selectButton.setOnClickListener(view -> {
                setFootBnClickListener(position, 0);
                selectButton.setSelected(items.get(position).isSelect());
                boolean operationStatus = App.getInstance().group_Data.get(position).isSelect();
                if (viewHoldClickListener != null) {
                    viewHoldClickListener.onBnClick(position, operationStatus);
                }
            });
        }


        private void setRootVisibility(boolean visible) {
            if (visible) {
                this.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                this.itemView.setVisibility(View.VISIBLE);
            } else {
                this.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                this.itemView.setVisibility(View.GONE);
            }

        }


        /**
         * Besides storing position, this derives the footer's state from the group's device rows.
         * Example: header at 4, devices 5 to 7, only 6 lit: row 5 clears select, then row 6 sets
         * select and the header's light flag and stops. When the footer directly follows its
         * header, the loop never runs and the button keeps its recycled state.
         */
        public void setPosition(int position) {
            this.position = position;
            // getCurrentGroup returns 0 both for the first group and when no header lies above,
            // and either case records this button as the guide target.
            if (getCurrentGroup(position) == 0) {
                setFootView(expandButton);
            }

            for (int i = getCurrentGroup(position) + 1; i < position; i++) {
                if (items.get(i).isLight()) {
                    selectButton.setSelected(true);
                    items.get(position).setSelect(true);
                    items.get(getCurrentGroup(position)).setLight(true);
                    break;
                }
                selectButton.setSelected(false);
                items.get(position).setSelect(false);
            }
        }
    }

    /**
     * Receives the footer position and the group_Data select flag read after the host handled the
     * click.
     */
    public interface ViewHoldClickListener {
        void onBnClick(int position, boolean isOpen);
    }

    /**
     * type is 0 for select and 1 for expand; this adapter never reads the returned boolean.
     */
    public interface FootClickListener {
        boolean onBnClick(int position, int type, boolean isOpen);
    }

}
