/*
 * Shows a list of effect items as RecyclerView rows, each with an effect name, a thumbnail and an
 * overlay for download state. On each bind, the adapter decides whether the effect is already
 * downloaded. A path starting with /storage/emulated/ is checked on disk, and an https URL is
 * reduced to a file name and checked through EffectFileUtils. That result, together with the
 * item's collectStatus, sets the overlay, the action icon and the progress circle. Clicks go to
 * one EffectItemListener registered with setOnItemClickListener.
 */
package unnamed;

import com.blankj.utilcode.util.StringUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.view.CircleProgressView;

public class DMXEffectAdapter extends RecyclerView.Adapter<DMXEffectAdapter.EffectViewHolder> {
    private final Context context;
    /**
     * The constructor replaces this default with the caller's list by assignment, so binding and
     * getItemCount read that same list object.
     */
    private List<DMXEffectItem> effects = new ArrayList<>();
    private List<File> effectFiles = new ArrayList<>();
    private int mode;

    public DMXEffectAdapter(Context context, List<DMXEffectItem> effects, int mode) {
        this.context = context;
        this.effects = effects;
        this.mode = mode;
    }


    @Override
    public void onBindViewHolder(@NonNull EffectViewHolder holder, int position) {
        // The effect string is either a local file path or a remote URL, and only those two
        // prefixes are recognised below.
        String effectString = effects.get(position).getEffect().getEffectString();
        Log.e("DMXRecycleViewEffectAda", "onBindViewHolder: name-->" + effects.get(position).getEffect().getCollectName());
        // Stays false for any string matching neither prefix, so such effects are shown as not
        // downloaded.
        boolean isDownload = false;
        if (effectString.startsWith("/storage/emulated/")) {
            isDownload = com.blankj.utilcode.util.FileUtils.isFileExists(effectString);

        } else if (effectString.startsWith("https:")) {
            // A remote effect counts as downloaded when a file named after the last part of its
            // URL already exists locally.
            String fileNameFromUrl = EffectFileUtils.getFileNameByUrl(effectString);
            isDownload = EffectFileUtils.isExist(context, fileNameFromUrl);
        }
        // 设置效果名称
        holder.nameView.setText(effects.get(position).getEffect().getCollectName());
        // The lambda below can only capture an effectively final local, so the computed flag is
        // copied here.
        boolean finalIsDownload = isDownload;
        holder.clickArea.setOnClickListener(v -> {
            if (onEffectClickListener != null) {
                // Item clicks are forwarded only for downloaded effects whose collectStatus is 0.
                // In any other state a tap on the row does nothing.
                if (finalIsDownload && effects.get(position).getCollectStatus() == 0) {
                    onEffectClickListener.onOnItemClick(holder.clickArea, position);
                }
            }
        });
        // A download listener is attached to the action icon only in this branch, so a downloaded
        // effect gets no new download handler.
        if (!isDownload) {
            //  覆计层显示
            holder.actionIcon.setImageResource(R.drawable.download_icon);
            holder.overlay.setVisibility(View.VISIBLE);
            holder.actionIcon.setOnClickListener(v -> {
                if (onEffectClickListener != null) {
                    onEffectClickListener.onDownloadClick(holder.actionIcon, position);
                }
            });
        } else {
            holder.overlay.setVisibility(View.GONE);
        }
        // Status 0 stops the progress circle and lets the overlay follow the download flag. Status
        // 1 shows the download icon with a spinning circle. Status 2 shows the downloaded icon
        // with a spinning circle. Any other value leaves the views as set above.
        if (effects.get(position).getCollectStatus() == 0) {
            holder.progressView.setStartPlaying(false);
            if (!isDownload) {
                holder.overlay.setVisibility(View.VISIBLE);
            } else {
                holder.overlay.setVisibility(View.GONE);
            }
        } else if (effects.get(position).getCollectStatus() == 1) {
            holder.overlay.setVisibility(View.VISIBLE);
            holder.actionIcon.setImageResource(R.drawable.download_icon);
            holder.progressView.setInfinityCircle(true);
            holder.progressView.setStartPlaying(true);
        } else if (effects.get(position).getCollectStatus() == 2) {
            holder.overlay.setVisibility(View.VISIBLE);
            holder.actionIcon.setImageResource(R.drawable.downloaded);
            holder.progressView.setInfinityCircle(true);
            holder.progressView.setStartPlaying(true);
        }
        String thumbnailPath = effects.get(position).getEffect().getFirstFrameImage();
        // An empty thumbnail falls back to the bundled placeholder image.
        if (StringUtils.isEmpty(thumbnailPath)) {
            holder.thumbnail.setImageResource(R.drawable.effect_placeholder);
        } else {
            // Strings starting with https are loaded by Glide, with the placeholder shown until
            // the image arrives. Any other value is treated as base64 image data and decoded by
            // BitmapUtils.
            if (thumbnailPath.startsWith("https")) {
                ((RequestBuilder) Glide.with(context)
                        .load(thumbnailPath)
                        .placeholder(R.drawable.effect_placeholder))
                        .into(holder.thumbnail);
            } else {
                Bitmap bitmap = BitmapUtils.INSTANCE.base64ToImage(thumbnailPath);
                holder.thumbnail.setImageBitmap(bitmap);
            }
        }
    }


    @NonNull
    @Override
    public EffectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.effect_item, parent, false);
        return new EffectViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return effects.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so rebinding does not search the view
     * tree again.
     */
    static class EffectViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail, actionIcon;
        TextView nameView;
        RelativeLayout overlay, clickArea;
        CircleProgressView progressView;

        public EffectViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.effect_item_img);
            nameView = itemView.findViewById(R.id.effect_item_name);
            overlay = itemView.findViewById(R.id.effect_item_download_rl);
            actionIcon = itemView.findViewById(R.id.effect_item_download_icon);
            clickArea = itemView.findViewById(R.id.effect_item_area);
            progressView = itemView.findViewById(R.id.effect_item_download_circle);
        }
    }


    /**
     * Null until setOnItemClickListener is called. Every click handler checks for null, so clicks
     * before registration are dropped.
     */
    private EffectItemListener onEffectClickListener;

    public void setOnItemClickListener(EffectItemListener listener) {
        onEffectClickListener = listener;
    }

    /**
     * The index passed to both callbacks is the adapter position captured when the row was bound.
     */
    public interface EffectItemListener {
        void onOnItemClick(RelativeLayout view, int index);

        void onDownloadClick(ImageView view, int index);
    }
}
