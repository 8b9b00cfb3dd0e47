/*
 * Dialog offering rename, edit and delete actions for an item, with a title label and three
 * controls that only close it. onCreate inflates the layout, applies a window animation, stretches
 * the window to full width and height, sets its position, and then calls initView. initView must
 * run after setContentView, because it looks up views in that layout. Rename, edit and delete
 * clicks go to the ItemActionListener given to the constructor, and onCancelClick is never called
 * here.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import soldafen.nginx.annularlight.R;

public class ItemActionDialog extends Dialog {

    private RelativeLayout renameLayout,editLayout,deleteLayout;
    private RelativeLayout cancelLayout;
    private RelativeLayout dismissLayout;
    private RelativeLayout closeLayout;
    private View divider;
    private Activity activity;

    private TextView titleText;

    private boolean cancelable = false;
    private boolean dismissOnTouch = false;
    public boolean dismissOnTouchOutside = false;


    private String title = "";

    /**
     * Receives the three action clicks; the dialog does not dismiss itself after them, so the
     * listener decides whether to close it.
     */
    private ItemActionListener listener;

    public interface ItemActionListener{
        void onEditlick();
        void onDeleteClick();
        void onRenameClick();
        void onCancelClick(View view);
    }

    public ItemActionDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The activity is kept because onCreate reads its display height for the window position; the
     * title is applied later in initView.
     */
    public ItemActionDialog(Activity activity, int dialogStyle,ItemActionListener listener,String title)
    {
        //一个参数的是默认样式 两个参数是传入样式
        super(activity, dialogStyle);
        this.activity = activity;
        this.listener = listener;
        this.title = title;
        //设置点击外部的时候是否消失
        this.setCanceledOnTouchOutside(true);
    }

    @SuppressLint("ResourceAsColor")
    private void initView(){
        cancelLayout = findViewById(R.id.action_cancel);
        renameLayout = findViewById(R.id.action_rename);
        editLayout = findViewById(R.id.action_edit);
        deleteLayout = findViewById(R.id.action_delete);
        titleText = findViewById(R.id.title);
        divider = findViewById(R.id.divider);
        dismissLayout = findViewById(R.id.action_dismiss);
        closeLayout = findViewById(R.id.action_close);

        renameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRenameClick();
            }
        });

        editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEditlick();
            }
        });

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick();
            }
        });



        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemActionDialog.this.dismiss();
            }
        });

        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemActionDialog.this.dismiss();
            }
        });

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemActionDialog.this.dismiss();
            }
        });

        // Set here and not in the constructor, because the label only exists once the content view
        // is in place.
        titleText.setText(title);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //指定布局
        this.setContentView(getLayoutInflater().inflate(R.layout.layout_item_menu, null),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Window window = this.getWindow(); // 得到窗口

        // The BottomDialog style supplies the show and hide animations for this window.
        window.setWindowAnimations(R.style.BottomDialog); // 添加动画

        WindowManager.LayoutParams wl = window.getAttributes();
        // x is set to 0 and y to the full display height; together with the gravity set below,
        // these place the window.
        wl.x = 0;

        //此处进行弹出对话框的高度修改
        wl.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        // 设置显示位置
        wl.gravity = 2;
        // Width and height both fill the screen, so the inflated layout, which is also given
        // MATCH_PARENT params, covers the whole window.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;

        // Applies the edited attributes to the dialog's window.
        this.onWindowAttributesChanged(wl);

        // Runs last, once the layout is set, because findViewById returns null before
        // setContentView.
        initView();
    }
}
