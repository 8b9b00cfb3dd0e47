// Placeholder for GroupModeViewModel (the group-mode screen's model), built only while the real one is out of the build: the android:src binding adapter the group-mode dialog's binding calls.
package soldafen.nginx.annularlight.viewmodel;

import android.widget.ImageView;

public class GroupModeViewModel {
    public static void setSrc(ImageView imageview, int id) {
        imageview.setImageResource(id);
    }
}
