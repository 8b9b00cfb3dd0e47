/*
 * Collects every saved effect of three types whose MAC matches the one in the intent. Each effect
 * string is parsed with Gson into a ShootingHistory, and the records are shown one at a time with
 * previous and next buttons. histories and times are filled in parallel, so one index selects both
 * a record and its fallback time. details is the adapter's backing list and is refilled in place
 * on each show.
 */
package soldafen.nginx.annularlight.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.ShootingDetail;
import soldafen.nginx.annularlight.entity.ShootingHistory;
import soldafen.nginx.annularlight.viewmodel.DL200ShootingHistoryViewModel;
import unnamed.ActivityDl200ShootingHistoryBinding;
import unnamed.LightDataHelper;
import unnamed.ShootingDetailAdapter;
import unnamed.UserLightEffect;

/**
 * The accessory's timelapse shooting records (opened from its settings with its MAC,
 * "current_mac"): the records the timelapse run-over screen saved for it (effect types 23 DL200,
 * 43 DL300, 48 DL400), newest first, one at a time, each with its shot counts and details.
 */
public class DL200ShootingHistoryActivity extends BaseActivity<ActivityDl200ShootingHistoryBinding, DL200ShootingHistoryViewModel> {

    /**
     * histories[i] and times[i] always come from the same saved effect.
     */
    private final List<ShootingHistory> histories = new ArrayList<>();
    private final List<String> times = new ArrayList<>();
    /**
     * This is the same list object the adapter holds, so it is cleared and refilled rather than
     * replaced.
     */
    private final List<ShootingDetail> details = new ArrayList<>();
    private ShootingDetailAdapter adapter;
    /**
     * The index of the record on screen; it stays 0 when there are no records.
     */
    private int current;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dl200_shooting_history;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra gives null, which matches no effect, so only the empty text is shown.
        String mac = getIntent().getStringExtra("current_mac");
        // Record order is all matches of type 23 first, then 43, then 48, each in the order
        // getAllEffects returns them.
        for (int type : new int[]{23, 43, 48}) {
            for (UserLightEffect effect : LightDataHelper.getAllEffects(type)) {
                if (mac != null && mac.equals(effect.getDevicesMac())) {
                    histories.add(new Gson().fromJson(effect.getEffectString(), ShootingHistory.class));
                    // The collect name is kept as the time shown when the parsed record has no
                    // create time.
                    times.add(effect.getCollectName());
                }
            }
        }
        adapter = new ShootingDetailAdapter(this, details);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.backImage.setOnClickListener(v -> finish());
        // show ignores indexes out of range, so previous on the first record and next on the last
        // do nothing.
        binding.previousButton.setOnClickListener(v -> show(current - 1));
        binding.nextButton.setOnClickListener(v -> show(current + 1));
        // Shows the first record, or only the empty text when nothing matched.
        show(0);
    }

    private void show(int index) {
        boolean empty = histories.isEmpty();
        // The empty text is updated before the range check, so it is correct even when the index
        // is rejected.
        binding.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty || index < 0 || index >= histories.size()) {
            return;
        }
        // current changes only when the index is valid.
        current = index;
        ShootingHistory history = histories.get(index);
        // The title counts from 1: index 0 of 3 records is shown as record 1 of 3.
        binding.recordTitleText.setText(getString(R.string.dl200_shooting_record, index + 1, histories.size()));
        binding.recordTimeText.setText(history.getEffectCreateTime() != null ? history.getEffectCreateTime() : times.get(index));
        // The counts fill the string in this order: total, then sport, then point.
        binding.countText.setText(getString(R.string.dl200_shooting_counts, history.getTotalNum(), history.getSportNum(), history.getPointNum()));
        // The previous record's rows are removed before this record's details are added.
        details.clear();
        details.addAll(history.getShootingDetails());
        adapter.notifyDataSetChanged();
    }
}
