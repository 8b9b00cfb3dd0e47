/*
 * Packs the page number and the track's tag code into extras for ERFavoritesActivity. On return,
 * it turns the extra_param_name string into a favourite by looking it up through LightDataHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.activity.ERFavoritesActivity;
import soldafen.nginx.annularlight.entity.ERTrack;

/**
 * Opens the slider's favourites on a page (0 realtime, 1 timelapse) for a track; its result is
 * the favourite the user invoked there, or null when the screen was left without one.
 */
public class FavoritesContract extends ActivityResultContract<Pair<Integer, ERTrack>, UserLightEffect> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Pair<Integer, ERTrack> input) {
        return new Intent(context, ERFavoritesActivity.class)
                .putExtra("extra_page_number", input.first)
                .putExtra("extra_track_tag_code", input.second.getTagCode());
    }

    @Override
    public UserLightEffect parseResult(int resultCode, @Nullable Intent intent) {
        // A result other than OK, or one without data, yields null before any lookup is made.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        // If the extra is missing, getStringExtra returns null, and that null name is passed on to
        // the lookup.
        return LightDataHelper.getEffectByName(intent.getStringExtra("extra_param_name"));
    }
}
