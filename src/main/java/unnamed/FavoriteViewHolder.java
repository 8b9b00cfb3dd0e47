/*
 * List row holder for a saved favorite that shows the title in an editable field and an icon
 * picked from the favorite type and its comma-separated data. The caller must pass
 * setFavoriteTitle a group that is a DeviceBean, plus a context, before the expand icon is tapped.
 * The tap first hides the soft keyboard through that context, then handles the group click. Icon
 * changes go through icon.post, so they run in posting order after the current message.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import soldafen.nginx.annularlight.expand.DeviceBean;
import soldafen.nginx.annularlight.ui.FavroiteItemIcon;

import org.jetbrains.annotations.NotNull;

public class FavoriteViewHolder extends ExpandableViewHolder {

    private EditText editText;

    private DeviceBean device;

    private FavroiteItemIcon icon;

    /**
     * Null until setFavoriteTitle runs; hideShowKeyboard reads it.
     */
    private Context context;

    public FavoriteViewHolder(View itemView) {
        super(itemView);

        editText = itemView.findViewById(R.id.text_custom_fav);
        icon = itemView.findViewById(R.id.favroite_icon);

        ImageView expandIcon = itemView.findViewById(R.id.item_expand_icon);
        // The keyboard is hidden before the group click is handled, so the field loses its input
        // window first.
        expandIcon.setOnClickListener(v -> {
            hideShowKeyboard();
            onGroupClick();
        });
    }

    private void hideShowKeyboard(){
        InputMethodManager manager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 requests no special hide behavior.
        manager.hideSoftInputFromWindow(editText.getWindowToken(),0);
    }

    public void setFavoriteTitle(@NotNull ExpandableGroup group, Context context) {
        editText.setText(group.getTitle());

        // Throws ClassCastException for any group that is not a DeviceBean.
        device = (DeviceBean) group;
        this.context = context;

        String[] favorites = device.getFavoriteData().split(",");

        // The image is cleared at once, while the transparent background is posted. For a type
        // that matches no case below, these two resets are all that happen, leaving an empty icon.
        icon.setImageResource(0);
        icon.post(() -> icon.setBackgroundColor(Color.TRANSPARENT));

        int intValue1;
        switch (device.getFavoriteType()) {
            // Fields 0 to 2 are parsed inside the posted lambda, so a short or non-numeric string
            // fails when the runnable runs, not here. For example, "0,1,1" gives opaque red. The
            // post is queued after the transparent reset, so the color wins.
            case 1:
                // the favorite data holds the HSV components of the color
                icon.post(() -> icon.setBackgroundColor(Color.HSVToColor(new float[]{
                        Float.parseFloat(favorites[0]),
                        Float.parseFloat(favorites[1]),
                        Float.parseFloat(favorites[2])
                })));
                break;
            // drawableId stays 0 for any mode with no mapping, so setImageResource(0) then shows
            // no image. Both formats need at least three fields, because favorites[2] is read
            // first.
            case 3:
                int drawableId = 0;
                // entries in the old format keep their mode in the fourth field
                if(favorites[2].equals("old")){
                    intValue1 = Integer.parseInt(favorites[3]);
                    if(intValue1 == 0){
                        drawableId = 2131624134;
                    }else if(intValue1 == 1){
                        drawableId = 2131624141;
                    }else if(intValue1 == 2){
                        drawableId = 2131624133;
                    }
                }else{
                    // New format: the mode is the first field. Modes 1 to 18 each map to a
                    // drawable; 0 and any other value keep 0. For example, "5,..." selects case 5.
                    intValue1 = Integer.parseInt(favorites[0]);
                    switch (intValue1) {
                        case 0:
                            break;
                        case 1:
                            drawableId = 2131624133;
                            break;
                        case 2:
                            drawableId = 2131624143;
                            break;
                        case 3:
                            drawableId = 2131624144;
                            break;
                        case 4:
                            drawableId = 2131624145;
                            break;
                        case 5:
                            drawableId = 2131624146;
                            break;
                        case 6:
                            drawableId = 2131624147;
                            break;
                        case 7:
                            drawableId = 2131624148;
                            break;
                        case 8:
                            drawableId = 2131624149;
                            break;
                        case 9:
                            drawableId = 2131624150;
                            break;
                        case 10:
                            drawableId = 2131624134;
                            break;
                        case 11:
                            drawableId = 2131624135;
                            break;
                        case 12:
                            drawableId = 2131624136;
                            break;
                        case 13:
                            drawableId = 2131624137;
                            break;
                        case 14:
                            drawableId = 2131624138;
                            break;
                        case 15:
                            drawableId = 2131624139;
                            break;
                        case 16:
                            drawableId = 2131624140;
                            break;
                        case 17:
                            drawableId = 2131624141;
                            break;
                        case 18:
                            drawableId = 2131624142;
                            break;
                    }
                }

                // An effectively final copy is needed for the lambda to capture.
                final int finalDrawableId = drawableId;
                icon.post(() ->
                        icon.setImageResource(finalDrawableId));
                break;
            // Types 2 and 4 share one fixed image.
            case 2:
            case 4:
                icon.post(() ->
                        icon.setImageResource(2131624151));
                break;
        }
    }

    @Override
    public void collapse() {
        animateCollapse();
    }

    @Override
    public void expand() {
        animateExpand();
    }

    private void animateExpand() {

    }

    private void animateCollapse() {

    }
}
