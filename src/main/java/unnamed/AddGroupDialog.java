/*
 * Shows a full-screen dialog over an activity with three tappable areas: one calls back to the
 * caller's listener, and the other two just close the dialog. The four-argument constructor stores
 * the activity and the listener. onCreate then inflates the layout, stretches and offsets the
 * window, and only afterwards calls initView to attach click handlers to the views that now exist.
 */
package unnamed;

import soldafen.nginx.annularlight.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import soldafen.nginx.annularlight.R;

public class AddGroupDialog extends Dialog {
    private Activity activity;
    private OnGroupAddClickListener groupAddListener;
    private RelativeLayout groupAddLayout ;
    private RelativeLayout cancelLayout ;
    private RelativeLayout closeLayout;
    private String groupName = "";
    public boolean forceShow = false;
    private boolean cancelable = false;

    // 构造方法
    public AddGroupDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Tapping outside the dialog cancels it, because canceled-on-touch-outside is turned on here.
     */
    public AddGroupDialog(Activity context, int themeResId, final OnGroupAddClickListener groupAddListener,String groupName) {
        super(context, themeResId);
        this.activity = context;
        this.groupAddListener=groupAddListener;
        this.groupName=groupName;
        this.setCanceledOnTouchOutside(true);

    }

    // 自定义接口
    public interface OnGroupAddClickListener {
        void onGroupAddOnClick();
    }

    private boolean started = false;


    @SuppressLint("ResourceAsColor")
    private void initView() {

        // These lookups search the dialog's content view, so this must run after setContentView;
        // before that, findViewById would return null.
        groupAddLayout = (RelativeLayout) this.findViewById(R.id.rl_group_add);
        cancelLayout = (RelativeLayout) this.findViewById(R.id.rl_cancel_layout);
        closeLayout=(RelativeLayout)this.findViewById(R.id.rl_close_layout);


        //群添加事件
        groupAddLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the callback runs here; the dialog stays open until the caller dismisses
                // it.
                groupAddListener.onGroupAddOnClick();

            }
        });

        //取消事件
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }
    @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 对Window大小进行调整
        setContentView(getLayoutInflater().inflate(2131493077, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = this.getWindow();
        window.setWindowAnimations(2131821641);
        // The attributes object is edited in place and then applied through
        // onWindowAttributesChanged; width and height both match the parent.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y is the height of the activity's display in pixels, for example 1920 on a 1080×1920
        // screen.
        wl.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        wl.gravity = 2;//设置重力
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(wl);
        // This is called last so the inflated views exist when click handlers are attached.
        this.initView();
    }
}
