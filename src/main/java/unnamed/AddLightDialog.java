/*
 * Shows a full-width dialog at the bottom of the screen that lists the lights from
 * LightDataHelper.getAllR360RelationLight. Each light is wrapped in an R360RelationalLightBean,
 * flagged when its MAC matches relationLightMac. Tapping a row dismisses the dialog and passes
 * that row's LightDevice2 to the selected listener. Tapping the container dismisses it and calls
 * the add-light listener, and tapping the image only dismisses. The MAC is carried across
 * recreation in the saved state, while the activity is taken again on attach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.R360RelationalLightBean;

/**
 * Picks the light that goes with an R360 (the lights LightDataHelper offers for it, the current
 * one marked); its button leaves for adding a new light instead.
 */
public class AddLightDialog extends DialogFragment {
    /**
     * Set by the two-argument constructor. When the framework rebuilds the dialog through the
     * empty constructor, onAttach fills it from requireActivity.
     */
    private Activity activity;
    private String relationLightMac;
    /**
     * Neither listener is saved with the instance state, so after recreation both stay null until
     * set again. The null checks in the click handlers then make a tap only dismiss.
     */
    private OnSelectedListener selectedListener;
    private OnAddLightListener addLightListener;

    /**
     * Used when the dialog is recreated. It leaves activity and the MAC unset for onAttach and
     * onCreate to fill.
     */
    public AddLightDialog() {
    }

    public AddLightDialog(Activity activity, String relationLightMac) {
        this.activity = activity;
        this.relationLightMac = relationLightMac;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (activity == null) {
            activity = requireActivity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated dialog has saved state, so a first creation keeps the MAC given to the
        // constructor.
        if (savedInstanceState != null) {
            relationLightMac = savedInstanceState.getString("relationLightMac");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("relationLightMac", relationLightMac);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerPageBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_r360_add_light, container, false);
        List<R360RelationalLightBean> beans = new ArrayList<>();
        for (LightDevice2 device : LightDataHelper.getAllR360RelationLight()) {
            // String.valueOf turns a null MAC into the text "null", so the comparison does not
            // throw. For example, device MAC "AA:BB" against relationLightMac "aa:bb" gives true
            // and marks that row current.
            beans.add(new R360RelationalLightBean(device, device.getDeviceMac().equalsIgnoreCase(String.valueOf(relationLightMac))));
        }
        R360AddLightsAdapter adapter = new R360AddLightsAdapter(activity, beans);
        // position indexes the beans list that was handed to the adapter, so the row tapped maps
        // to its device.
        adapter.setOnClickListener(position -> {
            dismiss();
            if (selectedListener != null) {
                selectedListener.onSelected(beans.get(position).getSoldafenDevice());
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        binding.image.setOnClickListener(v -> dismiss());
        binding.container.setOnClickListener(v -> {
            dismiss();
            if (addLightListener != null) {
                addLightListener.onAddLight();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog and its window exist. A transparent window background leaves only
        // the layout's own background visible, and the full width with bottom gravity pins it to
        // the lower edge.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setOnAddLightListener(OnAddLightListener listener) {
        this.addLightListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(LightDevice2 device);
    }

    public interface OnAddLightListener {
        void onAddLight();
    }
}
