/*
 * A popup that shows a scroll wheel of fixed durations from 0.2 to 10, preselects the entry equal
 * to the time passed to the constructor, and reports the chosen value through a listener. onCreate
 * builds the item list, binds the wheel and the two buttons, and sets the starting position. Each
 * wheel selection overwrites selectedTime. Confirm hands that value on and dismisses only if
 * setOnTimeClickListener has supplied a listener; cancel just dismisses.
 */
package soldafen.nginx.annularlight.dmx.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.pickerView.LoopView;

import unnamed.OnItemSelectedListener;

public class DmxSelectTimePopup extends BasePopupView {
    private LoopView loopView;
    private OnTimeSelectListener timeSelectListener;
    /**
     * Starts as the constructor's value and is overwritten by each wheel selection; confirm passes
     * on whatever it holds at that moment.
     */
    private float selectedTime;
    private TextView cancelButton,confirmButton;
    private Context context;
    /**
     * Entries are kept as strings for display and parsed to float for matching and selection;
     * their order is the wheel's order.
     */
    private String[] timeOptions = new String[]{"0.2","0.25","0.3","0.35","0.4","0.45","0.5",
            "0.55","0.6","0.65","0.7","0.75","0.8","0.85","0.9","0.95","1", "2","3",
            "4","5","6","7","8","9","10"};
    /**
     * Filled in onCreate in the same order as timeOptions, so a wheel index is also an index here.
     */
    private List<String> timeItems = new ArrayList<>();

    public DmxSelectTimePopup(@NonNull Context context,float time) {
        super(context);
        this.context = context;
        selectedTime = time;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        Log.e("TAG", "onCreate: "+selectedTime );
        // Stays -1 when no option equals the given time, for example 0.33. The wheel then keeps
        // its default position while selectedTime keeps 0.33 until the user scrolls.
        int timePosition = -1;
        for (int i = 0;i<timeOptions.length;i++) {
            // Matching is by parsed value, so the preset applies when selectedTime equals an
            // option as a float: 0.5f matches "0.5" and 1f matches "1".
            if (Float.parseFloat(timeOptions[i]) == selectedTime){
                timePosition = i;
            }
            timeItems.add(timeOptions[i]);
        }
        loopView = findViewById(R.id.loop_view);
        cancelButton = findViewById(R.id.left_button);
        confirmButton = findViewById(R.id.right_button);
        loopView.setItems(timeItems);
        Log.e("TAG", "onCreate: "+timePosition );
        if (timePosition != -1) {
            loopView.setCurrentPosition(timePosition);
        }

        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The wheel reports an index into the list given to setItems, so parsing timeItems
                // at that index recovers the chosen duration.
                selectedTime = Float.parseFloat(timeItems.get(index));
            }
        });

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, confirm does nothing and the popup stays open. A
                // selectedTime of -1, which can only come from the constructor, is also refused.
                if (timeSelectListener != null &&selectedTime != -1) {
                    timeSelectListener.onTimeSelect(selectedTime);
                    dismiss();
                }
            }
        });
    }
    @Override
    protected int getInnerLayoutId() {
        // This layout must contain loop_view, left_button and right_button, which onCreate looks
        // up by id.
        return R.layout.dialog_select_time;
    }
    /**
     * Returns this so the call can be chained after construction.
     */
    public DmxSelectTimePopup setOnTimeClickListener(OnTimeSelectListener listener) {
        this.timeSelectListener = listener;
        return this;
    }
    public interface OnTimeSelectListener {
        void onTimeSelect(float time);
    }

}
