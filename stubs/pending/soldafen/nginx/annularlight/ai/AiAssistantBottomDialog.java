// Placeholder for AiAssistantBottomDialog (the AI assistant's web chat sheet), built only while the real one (ai/AiAssistantBottomDialog.java) is out of the build: shows nothing.
package soldafen.nginx.annularlight.ai;

import android.app.Activity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import java.util.List;
import unnamed.UserLightEffect;

public class AiAssistantBottomDialog extends DialogFragment {
    public AiAssistantBottomDialog(Activity activity, int dialogHeight, String currentPageParams) {
    }

    public void preloadView() {
    }

    public void customShow(FragmentManager manager, String tag) {
    }

    public void dismiss(boolean animate) {
    }

    public interface OnDataCallback {
        void onCreateGroup(String data);

        void onDirectCallBack(UserLightEffect userLightEffect);

        void onDirectBack(String data);

        void onReturnLogin();

        void onSaveScene();

        void onSaveConfigurationBack(String data);

        void onWebLoadComplete();

        void onAiFloatingShow(boolean isShow);
    }

    public interface OnDismissCallback {
        void onDismiss();
    }

    public interface OnDisplayCallback {
        void onPictureCallBack(String data);

        void onVideoCallBack(String data);
    }

    public interface OnFeedbackListener {
        void goToFeed();
    }

    public void setOnDataCallback(OnDataCallback onDataCallback) {
    }

    public void setOnDismissCallback(OnDismissCallback onDismissCallback) {
    }

    public void setOnDisplayCallback(OnDisplayCallback onDisplayCallback) {
    }

    public void setOnFeedbackListener(OnFeedbackListener onFeedbackListener) {
    }

    public void notifyLightOnlineStatus() {
    }

    public void notifyGroupStatus() {
    }

    public void setRgbMainFragment(soldafen.nginx.annularlight.fragment.RgbMainContrlFragment rgbMainControlFragment) {
    }

    public void sendUserMsg(AiSendUserMessage messageData) {
    }

    public void sendLightControlResultReturn(List<AiLightControlResultDevice> beanList) {
    }
}
