/*
 * Builds a full-screen overlay that shows one saved light setting read-only, and places it over an
 * activity's window when asked. The constructor runs initView, which first layers a background
 * image and a dimmed frame holding the inflated binding. It then wires the header buttons, sets
 * row visibility from the setting's type, and fills in the values; each later step reads fields
 * the earlier ones assign. The setting's type number decides which JSON string is parsed and which
 * rows and labels appear. show adds the widget to the decor view and plays a scale animation whose
 * start triggers the row-wrapping and height-trimming passes, and hide removes it. Button and
 * outside taps go to an OnSelectListener, and a ViewPager lists the target devices three per page
 * with dot indicators that the page-change callback keeps in step.
 */
package soldafen.nginx.annularlight.ui.bn_Touch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.EffectLight;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.LightSourceLibBean;
import soldafen.nginx.annularlight.entity.Pixel12EffectType;
import soldafen.nginx.annularlight.entity.Pixel12Model;
import soldafen.nginx.annularlight.entity.PixelEffectColor;
import soldafen.nginx.annularlight.entity.PixelEffectType;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.datasync.DIYModel;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel10Model;
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel1Model;
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel2Model;
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel3Model;
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel4Model;
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel5Model;
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel6Model;
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel7Model;
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel8Model;
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel9Model;
import soldafen.nginx.annularlight.fragment.DIYEffectControlFragment;

import unnamed.ColorTemperatureConverter;
import unnamed.ColorUtils;
import unnamed.DensityUtils;
import unnamed.EffectLightAdapter;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.HomeBinding2;
import unnamed.JsonUtils;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.PanelColorUtil;
import unnamed.TimeFormatUtil;
import unnamed.UserLightEffect;
import unnamed.ViewListPagerAdapter;
import unnamed.ViewTouchUtil;

/**
 * 用于显示我保存的灯光收藏选中后上层的常显页面
 */
public class FavoriteTouchWidget extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * Receives button codes and hide requests. It stays null until setTouchListener is called; the
     * outside-tap handler and the four button handlers check it for null before calling it.
     */
    private OnSelectListener listener;
    /**
     * Bottom-most child added in initView, beneath the dimmed menu frame. It shows nothing until
     * setBackgroundView supplies a bitmap.
     */
    private ImageView bgImage;
    /**
     * 根视图
     */
    private View rootView;
    /**
     * 是否正在显示
     */
    private boolean shown = false;
    /**
     * 是否处于编辑模式来呈现当前视图
     */
    private boolean editMode = false;

    /**
     * The null check covers widgets built through the inflation constructors, which never run
     * initView and so never create bgImage.
     */
    public void setBackgroundView(Bitmap bitmap) {
        if (bgImage == null) return;
        bgImage.setImageBitmap(bitmap);
    }


    /**
     * Stores the display options before initView, because initVisible and initData read editMode,
     * decimalEnabled and the interval fields while they build the content. intervalMode, together
     * with the two flags, decides whether a pixel-interval setting shows two colors or four.
     */
    public FavoriteTouchWidget(UserLightEffect item, boolean editMode, Context context,
                               boolean isSupportDecimal, int intervalMode, boolean intervalPickingA, boolean intervalPickingB) {
        super(context);
        this.editMode = editMode;
        this.context = context;
        this.decimalEnabled = isSupportDecimal;
        this.intervalMode = intervalMode;
        this.intervalFlagA = intervalPickingA;
        this.intervalFlagB = intervalPickingB;
        // Both name arrays must be loaded before initView runs: the type-16 branch of initData
        // indexes them by the saved gel position.
        gelCtbNames = context.getResources().getStringArray(2130903053);
        gelCtoNames = context.getResources().getStringArray(2130903055);
        // Builds and fills the whole view tree here, so the widget is complete before show is ever
        // called.
        initView(item);
    }

    /**
     * The inflation constructors only give the interval fields their defaults. initView is not
     * run, so binding, rootView and the child views stay null, and show finds no menu frame to
     * animate.
     */
    public FavoriteTouchWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        intervalMode = -1;
        intervalFlagA = false;
        intervalFlagB = false;
    }

    /**
     * Same defaults as the two-argument inflation constructor; no content is built.
     */
    public FavoriteTouchWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intervalMode = -1;
        intervalFlagA = false;
        intervalFlagB = false;
    }

    /**
     * Turns true on the first frame of the opening animation. It goes back to false only when
     * disAttachActivity removes the widget.
     */
    public boolean isShowing() {
        return shown;
    }

    /**
     * Never intercepts, so child views such as the buttons and the pager get touches first. Only
     * touches they leave unhandled reach onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * 所有滑页
     */
    private ViewPager viewPager;
    /**
     * 下方导航栏分页点
     */
    private LinearLayout dotLayout;
    /**
     * 布局文件绑定
     */
    private HomeBinding2 binding;

    /**
     * 动画菜单的Frame视图
     */
    private FrameLayout menuFrame;
    /**
     * Assigned in initVisible and later shown or hidden again by initData. initVisible must
     * therefore run first, or initData's GM, dimming and fan-mode updates find null fields.
     */
    private LinearLayout gmLayout, dimmingLayout, fanModeLayout;

    /**
     * 设置菜单栏点击事件回调
     */
    public void setTouchListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the widget onto the activity's decor view at full size, so it covers the whole window.
     */
    private void attachActivity(Activity context) {
        ViewParent parent = getParent();
        // A view can have only one parent, and addView throws if it already has one. Any previous
        // parent is therefore detached first, which lets show be called again after the widget was
        // placed elsewhere.
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        ((FrameLayout) context.getWindow().getDecorView()).addView(this,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * After 200 ms, feeds two synthetic events at point (0,0). First an ACTION_UP goes to the
     * activity, ending whatever touch sequence its views were tracking. Then a fresh ACTION_DOWN
     * goes to the decor view, whose most recently added child is this widget. The delay equals the
     * animation's start delay in animMenu.
     */
    private void transferTouchEvent(Activity context) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity's dispatchTouchEvent routes the event through its window, so views
                // still tracking an earlier press see it end.
                context.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP, 0f, 0f, 0));
                // The new DOWN is dispatched straight to the decor view. At (0,0) it reaches this
                // overlay unless a child of rootView covers that corner.
                context.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0));
            }
        }, 200L);
    }

    /**
     * Returns early when the widget was never attached or was already removed, so calling hide
     * twice does nothing extra. The cast assumes the decor view is a FrameLayout, as
     * attachActivity does. If removal throws, the exception is printed and shown keeps its value.
     */
    private void disAttachActivity(Activity context) {
        if (!isAttachedToWindow()) return;
        try {
            ((FrameLayout) context.getWindow().getDecorView()).removeView(this);
            shown = false;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * 显示菜单
     *
     * @param context
     */
    public void show(Activity context) {
        //添加当前view到rootContainer中
        attachActivity(context);
        // The widget is attached first, so the synthetic events and the animation both act on a
        // view that is already in the window.
        transferTouchEvent(context);
        //播放展开动画
        animMenu();
    }

    /**
     * 隐藏菜单
     *
     * @param context
     */
    public void hide(Activity context) {
        // Only removes the view and does not call the listener's hide(), so routing
        // listener.hide() back to this method does not loop.
        disAttachActivity(context);
    }


    //触屏：点击内容区域以外时隐藏
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial DOWN is checked: a press that starts outside rootView while the overlay
        // is showing asks the listener to hide it. Before the first animation frame shown is
        // false, so such presses are ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShowing() && !ViewTouchUtil.isInView(rootView, event.getX(), event.getY())) {
                // Copied into a local before the null check.
                OnSelectListener listener = this.listener;
                if (listener != null) {
                    listener.hide();
                }
            }
        }
        // Returning true consumes every touch that reaches the overlay, so views beneath it in the
        // activity receive none while it is attached.
        return true;
    }


    /**
     * 缩放菜单栏以产生弹性动画
     */
    private void animMenu() {
        // menuFrame is null only when initView never ran, as with the inflation constructors. The
        // overlay is then attached without an animation, and shown never becomes true.
        if (menuFrame == null)
            return;
        // The pivot sits at the frame's top-left corner, so the menu grows out of that corner
        // rather than from its center.
        menuFrame.setPivotX(0);
        menuFrame.setPivotY(0);
        // Starts at zero scale, so nothing shows during the 200 ms start delay.
        menuFrame.setScaleX(0f);
        menuFrame.setScaleY(0f);

        // Four keyframes over 400 ms with a linear interpolator give roughly 133 ms per segment.
        // The scale runs 0 to 1, overshoots to 1.2, then settles back at 1, giving a springy pop.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f);
        valueAnimator.setDuration(400);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            menuFrame.setScaleX(value);
            menuFrame.setScaleY(value);
            // Set on every frame. The first frame flips the flag that onTouchEvent checks, so
            // outside taps dismiss only once the menu has begun to appear.
            shown = true;
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Both passes read getWidth and getHeight, which stay 0 until the views have been
                // laid out. They run from the animator's start callback, after attachment, rather
                // than from initView.
                checkColorValueTooLong();
                changeContentHeight();
            }
        });
        // Equals the 200 ms delay used in transferTouchEvent.
        valueAnimator.setStartDelay(200);
        valueAnimator.start();
    }

    /**
     * 内容布局高度小于占位布局时，按差值收缩占位及相关布局
     */
    private void changeContentHeight() {
        // Shrinks the placeholder to the body's height and takes the same difference off the
        // content and toolbar layouts. Example: a 600 px body and an 800 px placeholder give a
        // diff of 200. The placeholder becomes 600, and a 1000 px content layout and a 900 px
        // toolbar become 800 and 700. When the body is as tall as the placeholder or taller,
        // nothing changes.
        if (binding.bodyLayout.getHeight() < binding.contentPlaceholder.getHeight()) {
            int diff = binding.contentPlaceholder.getHeight() - binding.bodyLayout.getHeight();
            ViewGroup.LayoutParams placeholderParams = binding.contentPlaceholder.getLayoutParams();
            placeholderParams.height = binding.bodyLayout.getHeight();
            binding.contentPlaceholder.setLayoutParams(placeholderParams);
            // The content layout must have ConstraintLayout parameters, or this cast throws
            // ClassCastException. Likewise the toolbar must have FrameLayout parameters.
            ViewGroup.MarginLayoutParams contentParams = (ConstraintLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            contentParams.height = binding.contentLayout.getHeight() - diff;
            binding.contentLayout.setLayoutParams(contentParams);
            FrameLayout.LayoutParams toolbarParams = (FrameLayout.LayoutParams) binding.toolbarLayout.getLayoutParams();
            toolbarParams.height = binding.toolbarLayout.getHeight() - diff;
            // After the toolbar is trimmed, the anchor's bottomToBottom constraint is set to -1,
            // the unset value, so the anchor no longer pins to a bottom edge.
            binding.toolbarLayout.setLayoutParams(toolbarParams);
            ((ConstraintLayout.LayoutParams) binding.anchorLayout.getLayoutParams()).bottomToBottom = -1;
        }
    }


    /**
     * 检测灯具数据MultiColorValue数据上屏时是否节点过多
     * 需要显示在多行中
     */
    private void checkColorValueTooLong() {
        // The color-value rows whose text may overflow. Each row is checked independently.
        LinearLayout[] containgers = new LinearLayout[]{binding.rowLayout17, binding.rowLayout2, binding.rowLayout26,
                binding.rowLayout27, binding.rowLayout28, binding.rowLayout29, binding.rowLayout30, binding.rowLayout31,
                binding.rowLayout32, binding.rowLayout33
        };
        for (LinearLayout container : containgers) {
            checkValueTooLongItem(container);
        }
    }


    /**
     * 检测指定的这个LinearLayout的子视图排列后，是否超过了父元素的宽度
     *
     * @param containerValue
     */
    private void checkValueTooLongItem(LinearLayout containerValue) {
        //检测容器的宽度
        int containerWidth = containerValue.getWidth();
        //获取所有子视图的总长度
        int childCount = containerValue.getChildCount();
        // An int accumulator: each compound += narrows the float sum back to int, so the fraction
        // is dropped at every step.
        int sum = 0;
        for (int i = 0; i < childCount; i++) {
            try {
                // Assumes each child is a TextView. A child of another type throws
                // ClassCastException, which is logged and skipped, so the other children still
                // count.
                TextView childAt = (TextView) containerValue.getChildAt(i);
                Paint paint = childAt.getPaint();
                //计算长度
                String string = childAt.getText().toString();
                float log = paint.measureText(string);
                sum += log;
            } catch (Exception exception) {
                LogUtils.e(exception);
            }
        }

        //总长度是否大于容器
        if (sum > containerWidth) {
            // Example: a 300 px container whose texts measure 120, 150 and 100 px sums to 370 >
            // 300, so its children are stacked vertically. The change is one-way; nothing here
            // sets the orientation back to horizontal.
            containerValue.setOrientation(LinearLayout.VERTICAL);
        }
    }


    /**
     * Gel name lists loaded in the constructor. initData's type-16 branch picks one entry by the
     * saved CTB or CTO position.
     */
    private String[] gelCtoNames, gelCtbNames;


    /**
     * 初始化视图
     *
     * @param item
     */
    private void initView(UserLightEffect item) {
        // Added first, so it is drawn beneath everything else.
        this.bgImage = new ImageView(getContext());
        addView(bgImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));


        this.menuFrame = new FrameLayout(getContext());
        // The color #80303030 has alpha 0x80, so the dark gray frame is about half transparent and
        // lets the background image show through.
        menuFrame.setBackgroundColor(Color.parseColor("#80303030"));
        addView(menuFrame, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
        // Inflated with attachToParent false, then added explicitly below, so the layout's root
        // becomes a direct child of menuFrame.
        binding = HomeBinding2.inflate(LayoutInflater.from(getContext()), menuFrame, false);
        rootView = binding.getRoot();

        // The null checks keep the page listener from being registered twice. initView itself runs
        // once per widget.
        if (viewPager == null) {
            viewPager = rootView.findViewById(2131297411);
            // This widget is the page listener, and onPageSelected moves the dot highlight.
            viewPager.addOnPageChangeListener(this);
        }
        //下方导航栏的分页点
        if (dotLayout == null)
            dotLayout = rootView.findViewById(2131297866);
        // The next three calls must run in this order. elementOps finds the views the other two
        // write into. initVisible finds gmLayout, dimmingLayout and fanModeLayout. initData then
        // overrides some visibilities with values from the data.
        menuFrame.addView(rootView);
        elementOps();
        initVisible(item);
        initData(item);
    }


    /**
     * Light-source library entries, filled only by isHaveLib in the type-14 path and empty
     * otherwise.
     */
    private List<LightSourceLibBean> libList = new ArrayList<>();


    /**
     * Finds the drawable for a library type by comparing it, ignoring case, against each entry's
     * type; the first match wins. It returns null when isHaveLib has not filled the list or no
     * type matches, and setting that null as the icon background leaves the icon without a
     * background.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private Drawable getLibIndex(String libtype) {
        if (libList != null && libList.size() > 0) {
            for (int i = 0; i < libList.size(); i++) {
                if (libtype.equalsIgnoreCase(libList.get(i).getType())) {
                    return context.getDrawable(libList.get(i).getRes());
                }
            }

        }
        return null;
    }

    /**
     * Appends the fixed catalog of library entries. Each call appends again, so it is called once,
     * just before getLibIndex in the type-14 path.
     */
    private void isHaveLib() {
        libList.add(new LightSourceLibBean("WARM_WHITE_HALOGEN_LAMP", context.getString(2131756070), 2131231279, 2131625091));
        libList.add(new LightSourceLibBean("TUNGSTEN_LAMP", context.getString(2131756076), 2131231299, 2131625162));
        libList.add(new LightSourceLibBean("STUDIO_LIGHT_LAMP", context.getString(2131756073), 2131231300, 2131625168));
        libList.add(new LightSourceLibBean("MODELLING_LAMP", context.getString(2131756071), 2131231301, 2131625174));
        libList.add(new LightSourceLibBean("WHITE_HALOGEN_LAMP", context.getString(2131756078), 2131231260, 2131623985));
        libList.add(new LightSourceLibBean("HORIZON_LAMP", context.getString(2131756067), 2131231266, 2131624111));
        libList.add(new LightSourceLibBean("WRITE_DAY", context.getString(2131756077), 2131231261, 2131623987));
        libList.add(new LightSourceLibBean("5600_DYSPROSIUM_LAMP", context.getString(2131756064), 2131231265, 2131624066));
        libList.add(new LightSourceLibBean("DYSPROSIUM_DAYLIGHT_LAMP", context.getString(2131756066), 2131231296, 2131625091));
        libList.add(new LightSourceLibBean("XENON_SHORT_LAMP", context.getString(2131756072), 2131231267, 2131624115));
        libList.add(new LightSourceLibBean("SUNLIGHT_LAMP", context.getString(2131756074), 2131231297, 2131625095));
        libList.add(new LightSourceLibBean("MOONBEAMS_LAMP", context.getString(2131756080), 2131231280, 2131625091));
        libList.add(new LightSourceLibBean("OVERCAST_SKY_LAMP", context.getString(2131756079), 2131231282, 2131625091));
        libList.add(new LightSourceLibBean("BLUE_SKY_LAMP", context.getString(2131756069), 2131231278, 2131625091));
        libList.add(new LightSourceLibBean("CAND_LELIGHT", context.getString(2131756065), 2131231276, 2131625091));
        libList.add(new LightSourceLibBean("SUNRISE_SET", context.getString(2131756075), 2131231281, 2131625091));
        libList.add(new LightSourceLibBean("HIGH_PRESSURESODIUM_LAMP", context.getString(2131756068), 2131231277, 2131625091));
    }

    /**
     * Shows rows for a DIY setting. The first color row is always shown, plus one row per extra
     * color up to eight, and detail rows are chosen by the DIY index. Example: three colors show
     * rowLayout26 to rowLayout28. Rows are only ever made visible here; rows past the count keep
     * their layout visibility.
     */
    private void changeVisibleByDIY(UserLightEffect item) {
        DIYModel pixelModel = JsonUtils.convertDiyModelStringToBean(item.getEffectString());
        // colorArray must be non-null; its size alone decides the color rows.
        int colorNum = pixelModel.getColorArray().size();
        binding.rowLayout26.setVisibility(View.VISIBLE);
        if (colorNum >= 2) binding.rowLayout27.setVisibility(View.VISIBLE);
        if (colorNum >= 3) binding.rowLayout28.setVisibility(View.VISIBLE);
        if (colorNum >= 4) binding.rowLayout29.setVisibility(View.VISIBLE);
        if (colorNum >= 5) binding.rowLayout30.setVisibility(View.VISIBLE);
        if (colorNum >= 6) binding.rowLayout31.setVisibility(View.VISIBLE);
        if (colorNum >= 7) binding.rowLayout32.setVisibility(View.VISIBLE);
        if (colorNum >= 8) binding.rowLayout33.setVisibility(View.VISIBLE);
        // Index 0 shows four detail rows, indexes 1 to 3 show three, and 4 to 7 show one; any
        // other index shows none. fillDIYData fills labels in the same three index groups.
        switch (pixelModel.getIndex()) {
            case 0: {
                binding.rowLayout8.setVisibility(View.VISIBLE);
                binding.rowLayout37.setVisibility(View.VISIBLE);
                binding.rowLayout43.setVisibility(View.VISIBLE);
                binding.rowLayout18.setVisibility(View.VISIBLE);
            }
            break;
            case 1:
            case 2:
            case 3: {
                binding.rowLayout8.setVisibility(View.VISIBLE);
                binding.rowLayout37.setVisibility(View.VISIBLE);
                binding.rowLayout43.setVisibility(View.VISIBLE);
            }
            break;
            case 4:
            case 5:
            case 6:
            case 7: {
                binding.rowLayout8.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    /**
     * Shows rows for a legacy pixel effect. pixelIdx is used directly as an ordinal of
     * PixelEffectType, so it must lie within the enum's range. The matching sub-model is then
     * read, and when it is null no rows change.
     */
    private void changeVisibleByPixel(UserLightEffect item) {
        PixelEffectJson pixelEffectJson = JsonUtils.convertPixelEffectJsonToBean(item.getEffectString());
        PixelEffectType pixelEffectType = PixelEffectType.values()[pixelEffectJson.getPixelIdx()];
        switch (pixelEffectType) {
            // The first two color rows are always shown. A color count of 3 adds rowLayout28, and
            // each further count adds one more row, up to rowLayout33 at 8.
            case ColorReplacement: {
                Pixel1Model pixelModel = pixelEffectJson.getPixel1Model();
                if (pixelModel != null) {
                    binding.rowLayout8.setVisibility(View.VISIBLE);
                    binding.rowLayout37.setVisibility(View.VISIBLE);
                    binding.rowLayout43.setVisibility(View.VISIBLE);
                    binding.rowLayout15.setVisibility(View.VISIBLE);
                    binding.rowLayout26.setVisibility(View.VISIBLE);
                    binding.rowLayout27.setVisibility(View.VISIBLE);
                    if (pixelModel.getColorNumber() >= 3) {
                        binding.rowLayout28.setVisibility(View.VISIBLE);
                    }
                    if (pixelModel.getColorNumber() >= 4) {
                        binding.rowLayout29.setVisibility(View.VISIBLE);
                    }
                    if (pixelModel.getColorNumber() >= 5) {
                        binding.rowLayout30.setVisibility(View.VISIBLE);
                    }
                    if (pixelModel.getColorNumber() >= 6) {
                        binding.rowLayout31.setVisibility(View.VISIBLE);
                    }
                    if (pixelModel.getColorNumber() >= 7) {
                        binding.rowLayout32.setVisibility(View.VISIBLE);
                    }
                    if (pixelModel.getColorNumber() >= 8) {
                        binding.rowLayout33.setVisibility(View.VISIBLE);
                    }
                }
            }
            break;
            // All eight color rows are shown whatever the stored list size. fillPixelData fills
            // their labels only when the list has at least eight entries.
            case ColorAlternate: {
                Pixel2Model pixelModel = pixelEffectJson.getPixel2Model();
                if (pixelModel != null) {
                    binding.rowLayout8.setVisibility(View.VISIBLE);
                    binding.rowLayout43.setVisibility(View.VISIBLE);
                    binding.rowLayout15.setVisibility(View.VISIBLE);
                    binding.rowLayout44.setVisibility(View.VISIBLE);//过渡模式
                    binding.rowLayout26.setVisibility(View.VISIBLE);
                    binding.rowLayout27.setVisibility(View.VISIBLE);
                    binding.rowLayout28.setVisibility(View.VISIBLE);
                    binding.rowLayout29.setVisibility(View.VISIBLE);
                    binding.rowLayout30.setVisibility(View.VISIBLE);
                    binding.rowLayout31.setVisibility(View.VISIBLE);
                    binding.rowLayout32.setVisibility(View.VISIBLE);
                    binding.rowLayout33.setVisibility(View.VISIBLE);
                }
            }
            break;
            // A way of 1 adds a second color row; any other value shows one. The same way value
            // picks between two strings in fillPixelData.
            case SingleColorMoving: {
                Pixel3Model pixelModel = pixelEffectJson.getPixel3Model();
                if (pixelModel != null) {
                    binding.rowLayout8.setVisibility(View.VISIBLE);
                    binding.rowLayout1.setVisibility(View.VISIBLE);
                    binding.rowLayout47.setVisibility(View.VISIBLE);
                    binding.rowLayout43.setVisibility(View.VISIBLE);
                    binding.rowLayout15.setVisibility(View.VISIBLE);
                    binding.rowLayout25.setVisibility(View.VISIBLE);
                    binding.rowLayout2.setVisibility(View.VISIBLE);
                    binding.rowLayout26.setVisibility(View.VISIBLE);
                    if (pixelModel.getWay() == 1) binding.rowLayout27.setVisibility(View.VISIBLE);
                }
            }
            break;
            // Two color rows are always shown, and way 1 adds two more for the right-hand list.
            // fillPixelData reads the left and right lists the same way.
            case TwoColorMoving: {
                Pixel4Model pixelModel = pixelEffectJson.getPixel4Model();
                if (pixelModel != null) {
                    binding.rowLayout8.setVisibility(View.VISIBLE);
                    binding.rowLayout1.setVisibility(View.VISIBLE);
                    binding.rowLayout47.setVisibility(View.VISIBLE);
                    binding.rowLayout43.setVisibility(View.VISIBLE);
                    binding.rowLayout15.setVisibility(View.VISIBLE);
                    binding.rowLayout25.setVisibility(View.VISIBLE);
                    binding.rowLayout2.setVisibility(View.VISIBLE);
                    binding.rowLayout26.setVisibility(View.VISIBLE);
                    binding.rowLayout27.setVisibility(View.VISIBLE);
                    if (pixelModel.getWay() == 1) {
                        binding.rowLayout28.setVisibility(View.VISIBLE);
                        binding.rowLayout29.setVisibility(View.VISIBLE);
                    }
                }
            }
            break;
            // Three color rows are always shown, and way 1 adds three more, giving six.
            case ThreeColorMoving: {
                Pixel5Model pixelModel = pixelEffectJson.getPixel5Model();
                if (pixelModel != null) {
                    binding.rowLayout8.setVisibility(View.VISIBLE);
                    binding.rowLayout1.setVisibility(View.VISIBLE);
                    binding.rowLayout47.setVisibility(View.VISIBLE);
                    binding.rowLayout43.setVisibility(View.VISIBLE);
                    binding.rowLayout15.setVisibility(View.VISIBLE);
                    binding.rowLayout25.setVisibility(View.VISIBLE);
                    binding.rowLayout2.setVisibility(View.VISIBLE);
                    binding.rowLayout26.setVisibility(View.VISIBLE);
                    binding.rowLayout27.setVisibility(View.VISIBLE);
                    binding.rowLayout28.setVisibility(View.VISIBLE);
                    if (pixelModel.getWay() == 1) {
                        binding.rowLayout29.setVisibility(View.VISIBLE);
                        binding.rowLayout30.setVisibility(View.VISIBLE);
                        binding.rowLayout31.setVisibility(View.VISIBLE);
                    }
                }
            }
            break;
            // As with ColorAlternate, all eight color rows are shown.
            case Colorful: {
                Pixel6Model pixelModel = pixelEffectJson.getPixel6Model();
                if (pixelModel != null) {
                    binding.rowLayout8.setVisibility(View.VISIBLE);
                    binding.rowLayout43.setVisibility(View.VISIBLE);
                    binding.rowLayout15.setVisibility(View.VISIBLE);
                    binding.rowLayout26.setVisibility(View.VISIBLE);
                    binding.rowLayout27.setVisibility(View.VISIBLE);
                    binding.rowLayout28.setVisibility(View.VISIBLE);
                    binding.rowLayout29.setVisibility(View.VISIBLE);
                    binding.rowLayout30.setVisibility(View.VISIBLE);
                    binding.rowLayout31.setVisibility(View.VISIBLE);
                    binding.rowLayout32.setVisibility(View.VISIBLE);
                    binding.rowLayout33.setVisibility(View.VISIBLE);
                }
            }
            break;
            // Fire shows none of the numbered color rows.
            case Fire: {
                Pixel7Model pixelModel = pixelEffectJson.getPixel7Model();
                if (pixelModel != null) {
                    binding.rowLayout8.setVisibility(View.VISIBLE);
                    binding.rowLayout1.setVisibility(View.VISIBLE);
                    binding.rowLayout43.setVisibility(View.VISIBLE);
                    binding.rowLayout34.setVisibility(View.VISIBLE);
                    binding.rowLayout2.setVisibility(View.VISIBLE);
                    binding.rowLayout17.setVisibility(View.VISIBLE);
                }
            }
            break;
            // Same count-driven color rows as ColorReplacement, plus rowLayout42.
            case ColorGradient: {
                Pixel8Model pixelModel = pixelEffectJson.getPixel8Model();
                if (pixelModel != null) {
                    binding.rowLayout8.setVisibility(View.VISIBLE);
                    binding.rowLayout37.setVisibility(View.VISIBLE);
                    binding.rowLayout43.setVisibility(View.VISIBLE);
                    binding.rowLayout15.setVisibility(View.VISIBLE);
                    binding.rowLayout42.setVisibility(View.VISIBLE);
                    binding.rowLayout26.setVisibility(View.VISIBLE);
                    binding.rowLayout27.setVisibility(View.VISIBLE);
                    if (pixelModel.getColorNumber() >= 3) {
                        binding.rowLayout28.setVisibility(View.VISIBLE);
                    }
                    if (pixelModel.getColorNumber() >= 4) {
                        binding.rowLayout29.setVisibility(View.VISIBLE);
                    }
                    if (pixelModel.getColorNumber() >= 5) {
                        binding.rowLayout30.setVisibility(View.VISIBLE);
                    }
                    if (pixelModel.getColorNumber() >= 6) {
                        binding.rowLayout31.setVisibility(View.VISIBLE);
                    }
                    if (pixelModel.getColorNumber() >= 7) {
                        binding.rowLayout32.setVisibility(View.VISIBLE);
                    }
                    if (pixelModel.getColorNumber() >= 8) {
                        binding.rowLayout33.setVisibility(View.VISIBLE);
                    }
                }
            }
            break;
            // Same count-driven color rows, plus rowLayout39.
            case Trail: {
                Pixel9Model pixelModel = pixelEffectJson.getPixel9Model();
                if (pixelModel != null) {
                    binding.rowLayout8.setVisibility(View.VISIBLE);
                    binding.rowLayout37.setVisibility(View.VISIBLE);
                    binding.rowLayout43.setVisibility(View.VISIBLE);
                    binding.rowLayout15.setVisibility(View.VISIBLE);
                    binding.rowLayout39.setVisibility(View.VISIBLE);
                    binding.rowLayout26.setVisibility(View.VISIBLE);
                    binding.rowLayout27.setVisibility(View.VISIBLE);
                    if (pixelModel.getColorNumber() >= 3) {
                        binding.rowLayout28.setVisibility(View.VISIBLE);
                    }
                    if (pixelModel.getColorNumber() >= 4) {
                        binding.rowLayout29.setVisibility(View.VISIBLE);
                    }
                    if (pixelModel.getColorNumber() >= 5) {
                        binding.rowLayout30.setVisibility(View.VISIBLE);
                    }
                    if (pixelModel.getColorNumber() >= 6) {
                        binding.rowLayout31.setVisibility(View.VISIBLE);
                    }
                    if (pixelModel.getColorNumber() >= 7) {
                        binding.rowLayout32.setVisibility(View.VISIBLE);
                    }
                    if (pixelModel.getColorNumber() >= 8) {
                        binding.rowLayout33.setVisibility(View.VISIBLE);
                    }
                }
            }
            break;
            // Same count-driven color rows, with no extra detail row.
            case ColorShift: {
                Pixel10Model pixelModel = pixelEffectJson.getPixel10Model();
                if (pixelModel != null) {
                    binding.rowLayout8.setVisibility(View.VISIBLE);
                    binding.rowLayout37.setVisibility(View.VISIBLE);
                    binding.rowLayout43.setVisibility(View.VISIBLE);
                    binding.rowLayout15.setVisibility(View.VISIBLE);
                    binding.rowLayout26.setVisibility(View.VISIBLE);
                    binding.rowLayout27.setVisibility(View.VISIBLE);
                    if (pixelModel.getColorNumber() >= 3) {
                        binding.rowLayout28.setVisibility(View.VISIBLE);
                    }
                    if (pixelModel.getColorNumber() >= 4) {
                        binding.rowLayout29.setVisibility(View.VISIBLE);
                    }
                    if (pixelModel.getColorNumber() >= 5) {
                        binding.rowLayout30.setVisibility(View.VISIBLE);
                    }
                    if (pixelModel.getColorNumber() >= 6) {
                        binding.rowLayout31.setVisibility(View.VISIBLE);
                    }
                    if (pixelModel.getColorNumber() >= 7) {
                        binding.rowLayout32.setVisibility(View.VISIBLE);
                    }
                    if (pixelModel.getColorNumber() >= 8) {
                        binding.rowLayout33.setVisibility(View.VISIBLE);
                    }
                }
            }
            break;
        }
    }

    /**
     * Shows rows for a pixel-12 setting. The stored index is one-based, so it is reduced by one
     * and used as an ordinal of Pixel12EffectType; anything outside the enum falls back to the
     * first constant. Example: index 3 selects ordinal 2, while index 0, or one past the enum's
     * size, selects ordinal 0. fillPixel12Data applies the same clamp, so rows and labels pick the
     * same effect.
     */
    private void changeVisibleByPixel12(UserLightEffect item) {
        Pixel12Model pixel12Model = JsonUtils.convertPixel12ModelToBean(item.getEffectString());
        int modelIndex = pixel12Model.getIndex() - 1;
        Pixel12EffectType[] pixel12EffectTypes = Pixel12EffectType.values();
        Pixel12EffectType pixelEffectType = pixel12EffectTypes[modelIndex < 0 || modelIndex >= pixel12EffectTypes.length ? 0 : modelIndex];
        switch (pixelEffectType) {
            // ColorGradient2 shares ColorReplacement's rows.
            case ColorGradient2:
            case ColorReplacement: {
                binding.rowLayout8.setVisibility(View.VISIBLE);
                binding.rowLayout37.setVisibility(View.VISIBLE);
                binding.rowLayout43.setVisibility(View.VISIBLE);
                binding.rowLayout15.setVisibility(View.VISIBLE);
                // This loop both shows and hides: rows within the color count become visible and
                // the rest gone. Example: five colors show the first five rows and hide the last
                // three. A list longer than eight is capped by the loop bound.
                int colorNum = pixel12Model.getArrColorEdit().size();
                View[] colorRows = new View[]{binding.rowLayout26, binding.rowLayout27, binding.rowLayout28, binding.rowLayout29,
                        binding.rowLayout30, binding.rowLayout31, binding.rowLayout32, binding.rowLayout33};
                for (int i = 0; i < 8; i++) {
                    colorRows[i].setVisibility(i < colorNum ? View.VISIBLE : View.GONE);
                }
            }
            break;
            case ColorAlternate: {
                binding.rowLayout8.setVisibility(View.VISIBLE);
                binding.rowLayout43.setVisibility(View.VISIBLE);
                binding.rowLayout15.setVisibility(View.VISIBLE);
                binding.rowLayout44.setVisibility(View.VISIBLE);
                binding.rowLayout42.setVisibility(View.VISIBLE);
                int colorNum = pixel12Model.getArrColorEdit().size();
                View[] colorRows = new View[]{binding.rowLayout26, binding.rowLayout27, binding.rowLayout28, binding.rowLayout29,
                        binding.rowLayout30, binding.rowLayout31, binding.rowLayout32, binding.rowLayout33};
                for (int i = 0; i < 8; i++) {
                    colorRows[i].setVisibility(i < colorNum ? View.VISIBLE : View.GONE);
                }
            }
            break;
            // runWay 1 adds a second color row. The same flag picks the way text in
            // fillPixel12Data.
            case SingleColorMoving: {
                binding.rowLayout8.setVisibility(View.VISIBLE);
                binding.rowLayout1.setVisibility(View.VISIBLE);
                binding.rowLayout47.setVisibility(View.VISIBLE);
                binding.rowLayout43.setVisibility(View.VISIBLE);
                binding.rowLayout15.setVisibility(View.VISIBLE);
                binding.rowLayout25.setVisibility(View.VISIBLE);
                binding.rowLayout2.setVisibility(View.VISIBLE);
                binding.rowLayout26.setVisibility(View.VISIBLE);
                if (pixel12Model.getRunWay() == 1) {
                    binding.rowLayout27.setVisibility(View.VISIBLE);
                }
            }
            break;
            // runWay 1 adds two more color rows. fillPixel12Data later hides rowLayout25 for this
            // same case.
            case TwoColorMoving: {
                binding.rowLayout8.setVisibility(View.VISIBLE);
                binding.rowLayout1.setVisibility(View.VISIBLE);
                binding.rowLayout47.setVisibility(View.VISIBLE);
                binding.rowLayout43.setVisibility(View.VISIBLE);
                binding.rowLayout15.setVisibility(View.VISIBLE);
                binding.rowLayout25.setVisibility(View.VISIBLE);
                binding.rowLayout2.setVisibility(View.VISIBLE);
                binding.rowLayout26.setVisibility(View.VISIBLE);
                binding.rowLayout27.setVisibility(View.VISIBLE);
                if (pixel12Model.getRunWay() == 1) {
                    binding.rowLayout28.setVisibility(View.VISIBLE);
                    binding.rowLayout29.setVisibility(View.VISIBLE);
                }
            }
            break;
            // Unlike the one- and two-color moving cases, rowLayout25 is not shown here.
            case ThreeColorMoving: {
                binding.rowLayout8.setVisibility(View.VISIBLE);
                binding.rowLayout1.setVisibility(View.VISIBLE);
                binding.rowLayout47.setVisibility(View.VISIBLE);
                binding.rowLayout43.setVisibility(View.VISIBLE);
                binding.rowLayout15.setVisibility(View.VISIBLE);
                binding.rowLayout2.setVisibility(View.VISIBLE);
                binding.rowLayout26.setVisibility(View.VISIBLE);
                binding.rowLayout27.setVisibility(View.VISIBLE);
                binding.rowLayout28.setVisibility(View.VISIBLE);
                if (pixel12Model.getRunWay() == 1) {
                    binding.rowLayout29.setVisibility(View.VISIBLE);
                    binding.rowLayout30.setVisibility(View.VISIBLE);
                    binding.rowLayout31.setVisibility(View.VISIBLE);
                }
            }
            break;
            case Colorful: {
                binding.rowLayout8.setVisibility(View.VISIBLE);
                binding.rowLayout43.setVisibility(View.VISIBLE);
                binding.rowLayout15.setVisibility(View.VISIBLE);
                int colorNum = pixel12Model.getArrColorEdit().size();
                View[] colorRows = new View[]{binding.rowLayout26, binding.rowLayout27, binding.rowLayout28, binding.rowLayout29,
                        binding.rowLayout30, binding.rowLayout31, binding.rowLayout32, binding.rowLayout33};
                for (int i = 0; i < 8; i++) {
                    colorRows[i].setVisibility(i < colorNum ? View.VISIBLE : View.GONE);
                }
            }
            break;
            // Like the legacy Fire case, no numbered color rows are shown.
            case Fire: {
                binding.rowLayout8.setVisibility(View.VISIBLE);
                binding.rowLayout1.setVisibility(View.VISIBLE);
                binding.rowLayout34.setVisibility(View.VISIBLE);
                binding.rowLayout2.setVisibility(View.VISIBLE);
                binding.rowLayout17.setVisibility(View.VISIBLE);
            }
            break;
            // Color rows follow the list size here, but fillPixel12Data writes at most four color
            // labels for this effect.
            case ColorStacking: {
                binding.rowLayout8.setVisibility(View.VISIBLE);
                binding.rowLayout1.setVisibility(View.VISIBLE);
                binding.rowLayout2.setVisibility(View.VISIBLE);
                binding.rowLayout43.setVisibility(View.VISIBLE);
                binding.rowLayout15.setVisibility(View.VISIBLE);
                int colorNum = pixel12Model.getArrColorEdit().size();
                View[] colorRows = new View[]{binding.rowLayout26, binding.rowLayout27, binding.rowLayout28, binding.rowLayout29,
                        binding.rowLayout30, binding.rowLayout31, binding.rowLayout32, binding.rowLayout33};
                for (int i = 0; i < 8; i++) {
                    colorRows[i].setVisibility(i < colorNum ? View.VISIBLE : View.GONE);
                }
            }
            break;
            // When limited is true, only the first two color rows are touched, and rows three to
            // eight keep their existing visibility. When intervalMode is not -1, intervalFlagA
            // decides the limit; otherwise intervalFlagB does. Example: intervalMode 2 with
            // intervalFlagA false gives limited, so four colors show just two rows.
            case PixelInterval: {
                binding.rowLayout8.setVisibility(View.VISIBLE);
                binding.rowLayout1.setVisibility(View.VISIBLE);
                binding.rowLayout2.setVisibility(View.VISIBLE);
                binding.rowLayout43.setVisibility(View.VISIBLE);
                binding.rowLayout15.setVisibility(View.VISIBLE);
                int colorNum = pixel12Model.getArrColorEdit().size();
                View[] colorRows = new View[]{binding.rowLayout26, binding.rowLayout27, binding.rowLayout28, binding.rowLayout29,
                        binding.rowLayout30, binding.rowLayout31, binding.rowLayout32, binding.rowLayout33};
                //受限的灯具只处理前两个颜色行
                boolean limited = intervalMode != -1 ? !intervalFlagA : !intervalFlagB;
                for (int i = 0; i < 8; i++) {
                    if (!limited || i < 2) {
                        colorRows[i].setVisibility(i < colorNum ? View.VISIBLE : View.GONE);
                    }
                }
            }
            break;
            case ColorGradient: {
                binding.rowLayout8.setVisibility(View.VISIBLE);
                binding.rowLayout37.setVisibility(View.VISIBLE);
                binding.rowLayout43.setVisibility(View.VISIBLE);
                binding.rowLayout15.setVisibility(View.VISIBLE);
                binding.rowLayout42.setVisibility(View.VISIBLE);
                int colorNum = pixel12Model.getArrColorEdit().size();
                View[] colorRows = new View[]{binding.rowLayout26, binding.rowLayout27, binding.rowLayout28, binding.rowLayout29,
                        binding.rowLayout30, binding.rowLayout31, binding.rowLayout32, binding.rowLayout33};
                for (int i = 0; i < 8; i++) {
                    colorRows[i].setVisibility(i < colorNum ? View.VISIBLE : View.GONE);
                }
            }
            break;
            case ColorTailing: {
                binding.rowLayout8.setVisibility(View.VISIBLE);
                binding.rowLayout37.setVisibility(View.VISIBLE);
                binding.rowLayout43.setVisibility(View.VISIBLE);
                binding.rowLayout15.setVisibility(View.VISIBLE);
                binding.rowLayout39.setVisibility(View.VISIBLE);
                int colorNum = pixel12Model.getArrColorEdit().size();
                View[] colorRows = new View[]{binding.rowLayout26, binding.rowLayout27, binding.rowLayout28, binding.rowLayout29,
                        binding.rowLayout30, binding.rowLayout31, binding.rowLayout32, binding.rowLayout33};
                for (int i = 0; i < 8; i++) {
                    colorRows[i].setVisibility(i < colorNum ? View.VISIBLE : View.GONE);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * 通过初始化的数据列表，内部对应数据模型UserLightEffect，根据type进行视图的可见度处理
     *
     * @param item
     */
    private void initVisible(UserLightEffect item) {
        ScrollView containers = rootView.findViewById(2131298321);
        LinearLayout deviceListLayout = rootView.findViewById(2131297611);
        LinearLayout spareLayout = rootView.findViewById(2131297648);
        LinearLayout brightnessLayout = rootView.findViewById(2131297561);
        LinearLayout colorTypeLayout = rootView.findViewById(2131297509);
        LinearLayout modeLayout = rootView.findViewById(2131297569);
        LinearLayout cctLayout = rootView.findViewById(2131297500);
        // Kept in a field because initData hides it for CCT settings whose GM is negative, or
        // outside 0 to 100 for types 14 and 15.
        gmLayout = rootView.findViewById(2131297551);
        LinearLayout hueLayout = rootView.findViewById(2131297558);
        LinearLayout satLayout = rootView.findViewById(2131297610);
        LinearLayout rateLayout = rootView.findViewById(2131297597);
        LinearLayout emberLayout = rootView.findViewById(2131297544);
        LinearLayout redLayout = rootView.findViewById(2131297598);
        LinearLayout greenLayout = rootView.findViewById(2131297552);
        LinearLayout blueLayout = rootView.findViewById(2131297487);
        LinearLayout coldLayout = rootView.findViewById(2131297505);
        LinearLayout warmLayout = rootView.findViewById(2131297653);
        LinearLayout brandLayout = rootView.findViewById(2131297494);
        LinearLayout numberLayout = rootView.findViewById(2131297512);
        LinearLayout nameLayout = rootView.findViewById(2131297511);
        LinearLayout reserveLayout = rootView.findViewById(2131297436);
        LinearLayout channelLayout = rootView.findViewById(2131297606);
        // The dimming and fan-mode rows start hidden for every type. initData shows them only when
        // the parsed data carries a nonzero dimming curve or fan mode.
        dimmingLayout = rootView.findViewById(2131297529);
        dimmingLayout.setVisibility(View.GONE);
        fanModeLayout = rootView.findViewById(2131297548);
        fanModeLayout.setVisibility(View.GONE);
        // Looks up the same id as fanModeLayout, so both names refer to one view. Setting it
        // visible for type 30 is undone by initData when the fan mode is 0.
        LinearLayout fanModeRow = rootView.findViewById(2131297548);
        LinearLayout xCoordLayout = rootView.findViewById(2131297657);
        LinearLayout yCoordLayout = rootView.findViewById(2131297659);
        //处于编辑页时要求重置一些视图的可见性
        if (editMode) {
            // Edit mode hides the device list and shows the done text in place of the close icon.
            // initData likewise skips building the device pages in edit mode.
            deviceListLayout.setVisibility(View.GONE);
            doneText.setVisibility(View.VISIBLE);
            closeImage.setVisibility(View.GONE);
        } else {
            deviceListLayout.setVisibility(View.VISIBLE);
            doneText.setVisibility(View.GONE);
            closeImage.setVisibility(View.VISIBLE);
        }

        // Types 1 and 18 show only hue and saturation among the core rows. Each branch below sets
        // its core rows explicitly; rows a branch does not name keep the layout's visibility.
        if (item.getType() == 1 || item.getType() == 18) {
            colorTypeLayout.setVisibility(View.GONE);
            modeLayout.setVisibility(View.GONE);
            cctLayout.setVisibility(View.GONE);
            gmLayout.setVisibility(View.GONE);
            rateLayout.setVisibility(View.GONE);
            emberLayout.setVisibility(View.GONE);
            hueLayout.setVisibility(View.VISIBLE);
            satLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 2 || item.getType() == 4) {
            colorTypeLayout.setVisibility(View.GONE);
            modeLayout.setVisibility(View.GONE);
            cctLayout.setVisibility(View.VISIBLE);
            gmLayout.setVisibility(View.VISIBLE);
            rateLayout.setVisibility(View.GONE);
            emberLayout.setVisibility(View.GONE);
            hueLayout.setVisibility(View.GONE);
            satLayout.setVisibility(View.GONE);
        } else if (item.getType() == 3) {
            SceneDataBean sceneDataBean = JsonUtils.getSceneDataJsonToBean(item.getColorEffect());
            if (sceneDataBean != null && sceneDataBean.getEFFECT_TYPE() == -1 && sceneDataBean.getOLD_EFFECT_TYPE() != -1) {
                colorTypeLayout.setVisibility(View.GONE);
                modeLayout.setVisibility(View.VISIBLE);
                cctLayout.setVisibility(View.GONE);
                gmLayout.setVisibility(View.GONE);
                rateLayout.setVisibility(View.GONE);
                emberLayout.setVisibility(View.GONE);
                hueLayout.setVisibility(View.GONE);
                satLayout.setVisibility(View.GONE);
            } else if (sceneDataBean != null && sceneDataBean.getEFFECT_TYPE() != -1) {

                // Classes 2 and 3 move effect types into the 10000-based numbering: a stored 1
                // becomes 10000 and 4 becomes 10003. Values of 1000 or more are used as stored.
                if (sceneDataBean.getSCENE_CLASSIFY() == 2 || sceneDataBean.getSCENE_CLASSIFY() == 3) {
                    //小于1000的场景类型需要加上9999的偏移
                    int effectType = sceneDataBean.getEFFECT_TYPE();
                    if (effectType < 1000) {
                        effectType += 9999;
                    }
                    switch (effectType) {
                        // Each case group sets the eight core rows to a fixed pattern, here CCT
                        // and rate. Types outside the listed values fall to default and change
                        // nothing.
                        case 10000:
                        case 10012:
                            colorTypeLayout.setVisibility(View.GONE);
                            modeLayout.setVisibility(View.GONE);
                            cctLayout.setVisibility(View.VISIBLE);
                            gmLayout.setVisibility(View.GONE);
                            rateLayout.setVisibility(View.VISIBLE);
                            emberLayout.setVisibility(View.GONE);
                            hueLayout.setVisibility(View.GONE);
                            satLayout.setVisibility(View.GONE);
                            break;
                        case 10001:
                        case 10002:
                        case 10004:
                        case 10005:
                        case 10007:
                        case 10014:
                            colorTypeLayout.setVisibility(View.GONE);
                            modeLayout.setVisibility(View.GONE);
                            cctLayout.setVisibility(View.VISIBLE);
                            gmLayout.setVisibility(View.VISIBLE);
                            rateLayout.setVisibility(View.VISIBLE);
                            emberLayout.setVisibility(View.GONE);
                            hueLayout.setVisibility(View.GONE);
                            satLayout.setVisibility(View.GONE);
                            break;
                        case 10003:
                        case 10010:
                            colorTypeLayout.setVisibility(View.GONE);
                            modeLayout.setVisibility(View.GONE);
                            cctLayout.setVisibility(View.VISIBLE);
                            gmLayout.setVisibility(View.VISIBLE);
                            rateLayout.setVisibility(View.VISIBLE);
                            emberLayout.setVisibility(View.VISIBLE);
                            hueLayout.setVisibility(View.GONE);
                            satLayout.setVisibility(View.GONE);
                            break;
                        case 10006:
                        case 10008:
                            colorTypeLayout.setVisibility(View.GONE);
                            modeLayout.setVisibility(View.GONE);
                            cctLayout.setVisibility(View.GONE);
                            gmLayout.setVisibility(View.GONE);
                            rateLayout.setVisibility(View.VISIBLE);
                            emberLayout.setVisibility(View.GONE);
                            hueLayout.setVisibility(View.VISIBLE);
                            satLayout.setVisibility(View.VISIBLE);
                            break;
                        case 10009:
                            colorTypeLayout.setVisibility(View.VISIBLE);
                            modeLayout.setVisibility(View.GONE);
                            cctLayout.setVisibility(View.GONE);
                            gmLayout.setVisibility(View.GONE);
                            rateLayout.setVisibility(View.VISIBLE);
                            emberLayout.setVisibility(View.GONE);
                            hueLayout.setVisibility(View.GONE);
                            satLayout.setVisibility(View.GONE);
                            break;
                        case 10011:
                            colorTypeLayout.setVisibility(View.GONE);
                            modeLayout.setVisibility(View.GONE);
                            cctLayout.setVisibility(View.GONE);
                            gmLayout.setVisibility(View.GONE);
                            rateLayout.setVisibility(View.VISIBLE);
                            emberLayout.setVisibility(View.GONE);
                            hueLayout.setVisibility(View.VISIBLE);
                            satLayout.setVisibility(View.GONE);
                            break;
                        // 10013 chooses between hue and CCT by CCT_HSI_NUM: 1 shows hue, 0 shows
                        // CCT, and any other value logs an error and leaves both rows as they
                        // were.
                        case 10013:
                            colorTypeLayout.setVisibility(View.GONE);
                            modeLayout.setVisibility(View.GONE);
                            gmLayout.setVisibility(View.GONE);
                            rateLayout.setVisibility(View.VISIBLE);
                            emberLayout.setVisibility(View.GONE);
                            satLayout.setVisibility(View.GONE);
                            if (sceneDataBean.getCCT_HSI_NUM() == 1) {
                                hueLayout.setVisibility(View.VISIBLE);
                                cctLayout.setVisibility(View.GONE);
                            } else if (sceneDataBean.getCCT_HSI_NUM() == 0) {
                                hueLayout.setVisibility(View.GONE);
                                cctLayout.setVisibility(View.VISIBLE);
                            } else {
                                Log.e("TAG", "数据有误---");
                            }
                            break;
                        // 10015 and 10016 both show the mode row; only 10015 adds ember.
                        case 10015:
                            colorTypeLayout.setVisibility(View.GONE);
                            modeLayout.setVisibility(View.VISIBLE);
                            cctLayout.setVisibility(View.GONE);
                            gmLayout.setVisibility(View.GONE);
                            rateLayout.setVisibility(View.VISIBLE);
                            emberLayout.setVisibility(View.VISIBLE);
                            hueLayout.setVisibility(View.GONE);
                            satLayout.setVisibility(View.GONE);
                            break;
                        case 10016:
                            colorTypeLayout.setVisibility(View.GONE);
                            modeLayout.setVisibility(View.VISIBLE);
                            cctLayout.setVisibility(View.GONE);
                            gmLayout.setVisibility(View.GONE);
                            rateLayout.setVisibility(View.VISIBLE);
                            emberLayout.setVisibility(View.GONE);
                            hueLayout.setVisibility(View.GONE);
                            satLayout.setVisibility(View.GONE);
                            break;
                        // 10017 hides all eight core rows.
                        case 10017:
                            colorTypeLayout.setVisibility(View.GONE);
                            modeLayout.setVisibility(View.GONE);
                            cctLayout.setVisibility(View.GONE);
                            gmLayout.setVisibility(View.GONE);
                            rateLayout.setVisibility(View.GONE);
                            emberLayout.setVisibility(View.GONE);
                            hueLayout.setVisibility(View.GONE);
                            satLayout.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }

                } else if (sceneDataBean.getSCENE_CLASSIFY() == 4) {

                    // Class 4 adds 9999 with no threshold, so stored types are expected in the
                    // small range. A stored 1 maps to 10000, while a stored 10000 becomes 19999
                    // and matches no case.
                    switch (sceneDataBean.getEFFECT_TYPE() + 9999) {
                        case 10000:
                        case 10001:
                        case 10002:
                        case 10004:
                        case 10005:
                        case 10007:
                        case 10013:
                        case 10014:
                            colorTypeLayout.setVisibility(View.GONE);
                            modeLayout.setVisibility(View.GONE);
                            cctLayout.setVisibility(View.GONE);
                            gmLayout.setVisibility(View.GONE);
                            rateLayout.setVisibility(View.VISIBLE);
                            emberLayout.setVisibility(View.GONE);
                            hueLayout.setVisibility(View.GONE);
                            satLayout.setVisibility(View.GONE);
                            break;
                        case 10003:
                        case 10015:
                            colorTypeLayout.setVisibility(View.GONE);
                            modeLayout.setVisibility(View.GONE);
                            cctLayout.setVisibility(View.GONE);
                            gmLayout.setVisibility(View.GONE);
                            rateLayout.setVisibility(View.VISIBLE);
                            emberLayout.setVisibility(View.VISIBLE);
                            hueLayout.setVisibility(View.GONE);
                            satLayout.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                } else if (sceneDataBean.getSCENE_CLASSIFY() == 5 || sceneDataBean.getSCENE_CLASSIFY() == 6) {
                    // Classes 5 and 6 use the same unconditional offset; for example a stored 13
                    // maps to 10012 and shows CCT and rate. GM stays hidden in every listed case.
                    switch (sceneDataBean.getEFFECT_TYPE() + 9999) {
                        case 10000:
                        case 10001:
                        case 10002:
                        case 10004:
                        case 10005:
                        case 10007:
                        case 10012:
                        case 10013:
                        case 10014:
                            colorTypeLayout.setVisibility(View.GONE);
                            modeLayout.setVisibility(View.GONE);
                            cctLayout.setVisibility(View.VISIBLE);
                            gmLayout.setVisibility(View.GONE);
                            rateLayout.setVisibility(View.VISIBLE);
                            emberLayout.setVisibility(View.GONE);
                            hueLayout.setVisibility(View.GONE);
                            satLayout.setVisibility(View.GONE);
                            break;
                        case 10003:
                        case 10010:
                            colorTypeLayout.setVisibility(View.GONE);
                            modeLayout.setVisibility(View.GONE);
                            cctLayout.setVisibility(View.VISIBLE);
                            gmLayout.setVisibility(View.GONE);
                            rateLayout.setVisibility(View.VISIBLE);
                            emberLayout.setVisibility(View.VISIBLE);
                            hueLayout.setVisibility(View.GONE);
                            satLayout.setVisibility(View.GONE);
                            break;
                        case 10015:
                            colorTypeLayout.setVisibility(View.GONE);
                            modeLayout.setVisibility(View.GONE);
                            cctLayout.setVisibility(View.GONE);
                            gmLayout.setVisibility(View.GONE);
                            rateLayout.setVisibility(View.VISIBLE);
                            emberLayout.setVisibility(View.VISIBLE);
                            hueLayout.setVisibility(View.GONE);
                            satLayout.setVisibility(View.GONE);
                            break;
                        case 10017:
                            colorTypeLayout.setVisibility(View.GONE);
                            modeLayout.setVisibility(View.GONE);
                            cctLayout.setVisibility(View.GONE);
                            gmLayout.setVisibility(View.GONE);
                            rateLayout.setVisibility(View.GONE);
                            emberLayout.setVisibility(View.GONE);
                            hueLayout.setVisibility(View.GONE);
                            satLayout.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
            } else if (sceneDataBean != null && sceneDataBean.getEFFECT_TYPE() != -1) {
                sceneDataBean.getOLD_EFFECT_TYPE();
            }
        } else if (item.getType() == 5) {
            colorTypeLayout.setVisibility(View.GONE);
            modeLayout.setVisibility(View.GONE);
            cctLayout.setVisibility(View.GONE);
            gmLayout.setVisibility(View.GONE);
            hueLayout.setVisibility(View.GONE);
            satLayout.setVisibility(View.GONE);
            rateLayout.setVisibility(View.GONE);
            emberLayout.setVisibility(View.GONE);
            redLayout.setVisibility(View.VISIBLE);
            greenLayout.setVisibility(View.VISIBLE);
            blueLayout.setVisibility(View.VISIBLE);
            coldLayout.setVisibility(View.VISIBLE);
            warmLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 27) {
            colorTypeLayout.setVisibility(View.GONE);
            modeLayout.setVisibility(View.GONE);
            cctLayout.setVisibility(View.GONE);
            gmLayout.setVisibility(View.GONE);
            hueLayout.setVisibility(View.GONE);
            satLayout.setVisibility(View.GONE);
            rateLayout.setVisibility(View.GONE);
            emberLayout.setVisibility(View.GONE);
            redLayout.setVisibility(View.GONE);
            greenLayout.setVisibility(View.GONE);
            blueLayout.setVisibility(View.GONE);
            coldLayout.setVisibility(View.GONE);
            warmLayout.setVisibility(View.GONE);
            channelLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 6) {
            colorTypeLayout.setVisibility(View.GONE);
            modeLayout.setVisibility(View.GONE);
            cctLayout.setVisibility(View.GONE);
            gmLayout.setVisibility(View.GONE);
            hueLayout.setVisibility(View.GONE);
            satLayout.setVisibility(View.GONE);
            rateLayout.setVisibility(View.GONE);
            emberLayout.setVisibility(View.GONE);
            brandLayout.setVisibility(View.VISIBLE);
            numberLayout.setVisibility(View.VISIBLE);
            nameLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 1007) {
            brightnessLayout.setVisibility(View.GONE);
            colorTypeLayout.setVisibility(View.GONE);
            modeLayout.setVisibility(View.VISIBLE);
            cctLayout.setVisibility(View.GONE);
            gmLayout.setVisibility(View.GONE);
            hueLayout.setVisibility(View.GONE);
            satLayout.setVisibility(View.GONE);
            rateLayout.setVisibility(View.GONE);
            emberLayout.setVisibility(View.GONE);
            changeVisibleByPixel(item);
        } else if (item.getType() == 26) {
            brightnessLayout.setVisibility(View.GONE);
            colorTypeLayout.setVisibility(View.GONE);
            modeLayout.setVisibility(View.VISIBLE);
            cctLayout.setVisibility(View.GONE);
            gmLayout.setVisibility(View.GONE);
            hueLayout.setVisibility(View.GONE);
            satLayout.setVisibility(View.GONE);
            rateLayout.setVisibility(View.GONE);
            emberLayout.setVisibility(View.GONE);
            changeVisibleByDIY(item);
        } else if (item.getType() == 25) {
            brightnessLayout.setVisibility(View.GONE);
            colorTypeLayout.setVisibility(View.GONE);
            modeLayout.setVisibility(View.VISIBLE);
            cctLayout.setVisibility(View.GONE);
            gmLayout.setVisibility(View.GONE);
            hueLayout.setVisibility(View.GONE);
            satLayout.setVisibility(View.GONE);
            rateLayout.setVisibility(View.GONE);
            emberLayout.setVisibility(View.GONE);
            changeVisibleByPixel12(item);
        } else if (item.getType() == 14) {
            colorTypeLayout.setVisibility(View.GONE);
            modeLayout.setVisibility(View.GONE);
            cctLayout.setVisibility(View.VISIBLE);
            gmLayout.setVisibility(View.VISIBLE);
            rateLayout.setVisibility(View.GONE);
            emberLayout.setVisibility(View.GONE);
            hueLayout.setVisibility(View.GONE);
            satLayout.setVisibility(View.GONE);
        } else if (item.getType() == 15) {
            colorTypeLayout.setVisibility(View.GONE);
            modeLayout.setVisibility(View.GONE);
            cctLayout.setVisibility(View.VISIBLE);
            gmLayout.setVisibility(View.VISIBLE);
            rateLayout.setVisibility(View.GONE);
            emberLayout.setVisibility(View.GONE);
            hueLayout.setVisibility(View.GONE);
            satLayout.setVisibility(View.GONE);
        } else if (item.getType() == 16) {
            cctLayout.setVisibility(View.VISIBLE);
            colorTypeLayout.setVisibility(View.GONE);
            modeLayout.setVisibility(View.GONE);
            gmLayout.setVisibility(View.GONE);
            rateLayout.setVisibility(View.GONE);
            emberLayout.setVisibility(View.GONE);
            hueLayout.setVisibility(View.GONE);
            satLayout.setVisibility(View.GONE);
            binding.rowLayout13.setVisibility(View.VISIBLE);
        } else if (item.getType() == 17) {
            brightnessLayout.setVisibility(View.GONE);
            colorTypeLayout.setVisibility(View.GONE);
            modeLayout.setVisibility(View.GONE);
            cctLayout.setVisibility(View.GONE);
            gmLayout.setVisibility(View.GONE);
            rateLayout.setVisibility(View.GONE);
            emberLayout.setVisibility(View.GONE);
            hueLayout.setVisibility(View.GONE);
            satLayout.setVisibility(View.GONE);
            binding.rowLayout36.setVisibility(View.VISIBLE);
            binding.rowLayout21.setVisibility(View.VISIBLE);
            binding.rowLayout3.setVisibility(View.VISIBLE);
        } else if (item.getType() == 19) {
            brightnessLayout.setVisibility(View.GONE);
            colorTypeLayout.setVisibility(View.GONE);
            modeLayout.setVisibility(View.GONE);
            cctLayout.setVisibility(View.GONE);
            gmLayout.setVisibility(View.GONE);
            rateLayout.setVisibility(View.GONE);
            emberLayout.setVisibility(View.GONE);
            hueLayout.setVisibility(View.GONE);
            satLayout.setVisibility(View.GONE);
        } else if (item.getType() == 30) {
            colorTypeLayout.setVisibility(View.GONE);
            modeLayout.setVisibility(View.GONE);
            cctLayout.setVisibility(View.GONE);
            gmLayout.setVisibility(View.GONE);
            hueLayout.setVisibility(View.GONE);
            satLayout.setVisibility(View.GONE);
            rateLayout.setVisibility(View.GONE);
            emberLayout.setVisibility(View.GONE);
            fanModeRow.setVisibility(View.VISIBLE);
            xCoordLayout.setVisibility(View.VISIBLE);
            yCoordLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 亮度是否显示小数位
     */
    boolean decimalEnabled = false;

    /**
     * Time of the last accepted close tap, from System.currentTimeMillis. Its initial 0 lets the
     * first tap through.
     */
    private long lastClickTime = 0L;

    /**
     * Formats a DIY color. Mode 1 gives hue and saturation, such as "120° 80%". Modes 0 and 2 give
     * the same fixed string, and any other mode gives an empty string.
     */
    private String createDIYEffectColorString(PixelEffectColor color) {
        StringBuilder builder = new StringBuilder();
        int mode = color.getMode();
        if (mode == 0) {
            builder.append(getResources().getString(2131756557));
        } else if (mode == 1) {
            builder.append(color.getHue());
            builder.append("°");
            builder.append(" ");
            builder.append(color.getSaturation());
            builder.append("%");
        } else if (mode == 2) {
            builder.append(getResources().getString(2131756557));
        }
        return builder.toString();
    }

    /**
     * Formats a pixel-effect color for a label. Mode 0 gives a label, the CCT times 100 with K (32
     * becomes 3200K), and the GM through getGmNum (53 becomes +3). Mode 1 gives labeled raw hue
     * and saturation. Mode 2 gives a fixed string, and other modes an empty string.
     */
    private String createPixelEffectColorString(PixelEffectColor color) {
        StringBuilder builder = new StringBuilder();
        int mode = color.getMode();
        if (mode == 0) {
            builder.append(getResources().getString(2131756559));
            builder.append(" ");
            builder.append(getResources().getString(2131755363));
            builder.append(" ");
            // The stored CCT is in hundreds of kelvin, the same scale initData uses for the CCT
            // rows.
            builder.append(color.getCct() * 100);
            builder.append("K");
            builder.append(" ");
            builder.append(getResources().getString(2131755309));
            builder.append(" ");
            builder.append(getGmNum(color.getGm()));
        } else if (mode == 1) {
            builder.append(getResources().getString(2131756560));
            builder.append(" ");
            builder.append(getResources().getString(2131755953));
            builder.append(" ");
            builder.append(color.getHue());
            builder.append(" ");
            builder.append(getResources().getString(2131756631));
            builder.append(" ");
            builder.append(color.getSaturation());
        } else if (mode == 2) {
            builder.append(getResources().getString(2131756557));
        }
        return builder.toString();
    }

    /**
     * Fills the labels for a pixel-12 setting. Each case writes its brightness, speed and
     * direction labels. It then formats colors into the slots labelText52, 54 and so on in steps
     * of two, one slot per color row. The chosen title and icon are applied after the switch; a
     * case that leaves either at 0 keeps the existing one.
     */
    private void fillPixel12Data(UserLightEffect item) {
        Pixel12Model pixel12Model = JsonUtils.convertPixel12ModelToBean(item.getEffectString());
        int modelIndext = pixel12Model.getIndex() - 1;
        Log.e("FavoriteTouchWidget", "fillPixel12Data: mPixelModel.getIndex() = " + pixel12Model.getIndex() + " =index= " + modelIndext + "  ");
        Pixel12EffectType[] pixel12EffectTypes = Pixel12EffectType.values();
        // Same clamp as changeVisibleByPixel12: a one-based index outside the enum becomes ordinal
        // 0.
        if (modelIndext < 0 || modelIndext >= pixel12EffectTypes.length) {
            modelIndext = 0;
        }
        Pixel12EffectType pixelEffectType = pixel12EffectTypes[modelIndext];
        Log.e("FavoriteTouchWidget", "fillPixel12Data:safeIndex = " + modelIndext + " TYPE " + pixelEffectType.getType());
        int resId = 0;
        int titileString = 0;
        switch (pixelEffectType) {
            case ColorGradient2: {
                resId = 2131624584;
                titileString = 2131755343;
                // Passes an empty format argument, so any placeholder in the string resource is
                // filled with nothing.
                binding.labelText12.setText(getResources().getString(2131755289, ""));
                binding.labelText13.setText(String.valueOf(pixel12Model.getBrightness()));
                binding.labelText72.setText(getResources().getString(2131755294, ""));
                binding.labelText73.setText(String.valueOf(pixel12Model.getArrColorEdit().size()));
                binding.labelText81.setText(getResources().getString(2131755337, ""));
                binding.labelText82.setText(String.valueOf(pixel12Model.getSpeed()));
                // Direction 0 picks one string; any other value picks the other.
                binding.labelText24.setText(pixel12Model.getDirection() == 0 ? 2131756556 : 2131756565);
                ArrayList<PixelEffectColor> colorsEdit = pixel12Model.getArrColorEdit();
                // The first two colors are read without a size check, so this effect expects at
                // least two. Later slots are filled only as far as the list reaches, and unused
                // slots keep their old text.
                binding.labelText52.setText(createPixelEffectColorString(colorsEdit.get(0)));
                binding.labelText54.setText(createPixelEffectColorString(colorsEdit.get(1)));
                if (colorsEdit.size() >= 3) {
                    binding.labelText56.setText(createPixelEffectColorString(colorsEdit.get(2)));
                }
                if (colorsEdit.size() >= 4) {
                    binding.labelText58.setText(createPixelEffectColorString(colorsEdit.get(3)));
                }
                if (colorsEdit.size() >= 5) {
                    binding.labelText60.setText(createPixelEffectColorString(colorsEdit.get(4)));
                }
                if (colorsEdit.size() >= 6) {
                    binding.labelText62.setText(createPixelEffectColorString(colorsEdit.get(5)));
                }
                if (colorsEdit.size() >= 7) {
                    binding.labelText64.setText(createPixelEffectColorString(colorsEdit.get(6)));
                }
                if (colorsEdit.size() >= 8) {
                    binding.labelText66.setText(createPixelEffectColorString(colorsEdit.get(7)));
                }
            }
            break;
            case ColorReplacement: {
                resId = 2131624596;
                titileString = 2131755347;
                binding.labelText12.setText(getResources().getString(2131755289, ""));
                binding.labelText13.setText(String.valueOf(pixel12Model.getBrightness()));
                binding.labelText72.setText(getResources().getString(2131755294, ""));
                binding.labelText73.setText(String.valueOf(pixel12Model.getArrColorEdit().size()));
                binding.labelText81.setText(getResources().getString(2131755337, ""));
                binding.labelText82.setText(String.valueOf(pixel12Model.getSpeed()));
                binding.labelText24.setText(pixel12Model.getDirection() == 0 ? 2131756556 : 2131756565);
                ArrayList<PixelEffectColor> colorsEdit = pixel12Model.getArrColorEdit();
                // Unused slots are cleared here: a list of three fills three labels and blanks the
                // other five.
                TextView[] textViews = new TextView[]{binding.labelText52, binding.labelText54, binding.labelText56, binding.labelText58, binding.labelText60, binding.labelText62, binding.labelText64, binding.labelText66};
                List<TextView> textViewList = Arrays.asList(textViews);
                for (int i = 0; i < textViewList.size(); i++) {
                    if (i < colorsEdit.size()) {
                        textViewList.get(i).setText(createPixelEffectColorString(colorsEdit.get(i)));
                    } else {
                        textViewList.get(i).setText("");
                    }
                }
            }
            break;
            case ColorAlternate: {
                resId = 2131624594;
                titileString = 2131755346;
                binding.labelText12.setText(getResources().getString(2131755289, ""));
                binding.labelText13.setText(String.valueOf(pixel12Model.getBrightness()));
                binding.labelText81.setText(getResources().getString(2131755337, ""));
                binding.labelText82.setText(String.valueOf(pixel12Model.getSpeed()));
                binding.labelText24.setText(pixel12Model.getDirection() == 0 ? 2131756556 : 2131756565);
                // runCurve and sectionType each choose between two strings, 0 against any other
                // value, like direction.
                binding.labelText85.setText(pixel12Model.getRunCurve() == 0 ? 2131756567 : 2131756563);
                binding.labelText80.setText(pixel12Model.getSectionType() == 0 ? 2131756540 : 2131756566);
                ArrayList<PixelEffectColor> colorsEdit = pixel12Model.getArrColorEdit();
                if (colorsEdit == null || colorsEdit.isEmpty()) return;
                TextView[] textViews = new TextView[]{binding.labelText52, binding.labelText54, binding.labelText56, binding.labelText58, binding.labelText60, binding.labelText62, binding.labelText64, binding.labelText66};
                List<TextView> textViewList = Arrays.asList(textViews);
                for (int i = 0; i < textViewList.size(); i++) {
                    // A null entry is blanked, the same as a missing one.
                    if (i < colorsEdit.size() && colorsEdit.get(i) != null) {
                        textViewList.get(i).setText(createPixelEffectColorString(colorsEdit.get(i)));
                    } else {
                        textViewList.get(i).setText("");
                    }
                }
            }
            break;
            case SingleColorMoving: {
                resId = 2131624625;
                titileString = 2131755350;
                binding.labelText12.setText(getResources().getString(2131755289, ""));
                binding.labelText13.setText(String.valueOf(pixel12Model.getBrightness()));
                // Moving effects also show the background brightness and the background color.
                binding.labelText28.setText(getResources().getString(2131755280, ""));
                binding.labelText2.setText(String.valueOf(pixel12Model.getBrightnessBg()));
                // runWay 0 against any other value chooses the way text. runWay 1 also fills a
                // color from the right-hand list.
                binding.labelText90.setText(pixel12Model.getRunWay() == 0 ? 2131756561 : 2131756569);
                binding.labelText81.setText(getResources().getString(2131755337, ""));
                binding.labelText82.setText(String.valueOf(pixel12Model.getSpeed()));
                binding.labelText24.setText(pixel12Model.getDirection() == 0 ? 2131756556 : 2131756565);
                binding.labelText50.setText(pixel12Model.getRunStyle() == 0 ? 2131756564 : 2131756568);
                binding.labelText4.setText(createPixelEffectColorString(pixel12Model.getBackgroundColor()));
                // Single-color moving shows only the first left color. An empty list leaves the
                // slot untouched.
                if (!pixel12Model.getLeftColorList().isEmpty())
                    binding.labelText52.setText(createPixelEffectColorString(pixel12Model.getLeftColorList().get(0)));
                if (pixel12Model.getRunWay() == 1) {
                    ArrayList<PixelEffectColor> rightList = pixel12Model.getRightColorList();
                    if (rightList != null && !rightList.isEmpty()) {
                        binding.labelText54.setText(createPixelEffectColorString(rightList.get(0)));
                    }
                }
            }
            break;
            case TwoColorMoving: {
                resId = 2131624629;
                titileString = 2131755352;
                binding.labelText12.setText(getResources().getString(2131755289, ""));
                binding.labelText13.setText(String.valueOf(pixel12Model.getBrightness()));
                binding.labelText28.setText(getResources().getString(2131755280, ""));
                binding.labelText2.setText(String.valueOf(pixel12Model.getBrightnessBg()));
                binding.labelText90.setText(pixel12Model.getRunWay() == 0 ? 2131756561 : 2131756569);
                binding.labelText81.setText(getResources().getString(2131755337, ""));
                binding.labelText82.setText(String.valueOf(pixel12Model.getSpeed()));
                binding.labelText24.setText(pixel12Model.getDirection() == 0 ? 2131756556 : 2131756565);
                binding.labelText50.setText(pixel12Model.getRunStyle() == 0 ? 2131756564 : 2131756568);
                binding.labelText4.setText(createPixelEffectColorString(pixel12Model.getBackgroundColor()));
                ArrayList<PixelEffectColor> leftColorList = pixel12Model.getLeftColorList();
                // Both left colors are written only when at least two are present; with fewer,
                // nothing is written. The right-hand colors go into slots three and four.
                if (leftColorList.size() >= 2) {
                    binding.labelText52.setText(createPixelEffectColorString(leftColorList.get(0)));
                    binding.labelText54.setText(createPixelEffectColorString(leftColorList.get(1)));
                }
                if (pixel12Model.getRunWay() == 1) {
                    ArrayList<PixelEffectColor> rightColorList = pixel12Model.getRightColorList();
                    if (rightColorList != null && rightColorList.size() >= 2) {
                        binding.labelText56.setText(createPixelEffectColorString(rightColorList.get(0)));
                        binding.labelText58.setText(createPixelEffectColorString(rightColorList.get(1)));
                    }
                    // Runs after initVisible, so it hides a row that changeVisibleByPixel12 just
                    // showed for this same case.
                    binding.rowLayout25.setVisibility(View.GONE);
                }
            }
            break;
            case ThreeColorMoving: {
                resId = 2131624627;
                titileString = 2131755351;
                binding.labelText12.setText(getResources().getString(2131755289, ""));
                binding.labelText13.setText(String.valueOf(pixel12Model.getBrightness()));
                binding.labelText28.setText(getResources().getString(2131755280, ""));
                binding.labelText2.setText(String.valueOf(pixel12Model.getBrightnessBg()));
                binding.labelText90.setText(pixel12Model.getRunWay() == 0 ? 2131756561 : 2131756569);
                binding.labelText81.setText(getResources().getString(2131755337, ""));
                binding.labelText82.setText(String.valueOf(pixel12Model.getSpeed()));
                binding.labelText24.setText(pixel12Model.getDirection() == 0 ? 2131756556 : 2131756565);
                binding.labelText4.setText(createPixelEffectColorString(pixel12Model.getBackgroundColor()));
                ArrayList<PixelEffectColor> leftColorList = pixel12Model.getLeftColorList();
                // Left colors take slots one to three and right colors slots four to six. Each
                // list is written only as a full set of three.
                if (leftColorList.size() >= 3) {
                    binding.labelText52.setText(createPixelEffectColorString(leftColorList.get(0)));
                    binding.labelText54.setText(createPixelEffectColorString(leftColorList.get(1)));
                    binding.labelText56.setText(createPixelEffectColorString(leftColorList.get(2)));
                }
                if (pixel12Model.getRunWay() == 1) {
                    ArrayList<PixelEffectColor> rightColorList = pixel12Model.getRightColorList();
                    if (rightColorList != null && rightColorList.size() >= 3) {
                        binding.labelText58.setText(createPixelEffectColorString(rightColorList.get(0)));
                        binding.labelText60.setText(createPixelEffectColorString(rightColorList.get(1)));
                        binding.labelText62.setText(createPixelEffectColorString(rightColorList.get(2)));
                    }
                }
            }
            break;
            case Colorful: {
                binding.labelText12.setText(getResources().getString(2131755289, ""));
                binding.labelText13.setText(String.valueOf(pixel12Model.getBrightness()));
                binding.labelText81.setText(getResources().getString(2131755337, ""));
                binding.labelText82.setText(String.valueOf(pixel12Model.getSpeed()));
                binding.labelText24.setText(pixel12Model.getDirection() == 0 ? 2131756556 : 2131756565);
                ArrayList<PixelEffectColor> colorsEdit = pixel12Model.getArrColorEdit();
                // Colors are written only when the list holds two to eight entries; otherwise no
                // color label changes.
                if (colorsEdit.size() <= 8 && colorsEdit.size() >= 2) {
                    binding.labelText52.setText(createPixelEffectColorString(colorsEdit.get(0)));
                    binding.labelText54.setText(createPixelEffectColorString(colorsEdit.get(1)));
                    if (colorsEdit.size() >= 3) {
                        binding.labelText56.setText(createPixelEffectColorString(colorsEdit.get(2)));
                    }
                    if (colorsEdit.size() >= 4) {
                        binding.labelText58.setText(createPixelEffectColorString(colorsEdit.get(3)));
                    }
                    if (colorsEdit.size() >= 5) {
                        binding.labelText60.setText(createPixelEffectColorString(colorsEdit.get(4)));
                    }
                    if (colorsEdit.size() >= 6) {
                        binding.labelText62.setText(createPixelEffectColorString(colorsEdit.get(5)));
                    }
                    if (colorsEdit.size() >= 7) {
                        binding.labelText64.setText(createPixelEffectColorString(colorsEdit.get(6)));
                    }
                    if (colorsEdit.size() >= 8) {
                        binding.labelText66.setText(createPixelEffectColorString(colorsEdit.get(7)));
                    }
                }
                titileString = 2131755348;
                resId = 2131624598;
            }
            break;
            case Fire: {
                resId = 2131624623;
                binding.labelText12.setText(getResources().getString(2131755308));
                // The fire brightness is a two-element range shown as "min-max"; for example [20,
                // 80] gives "20-80". The array needs at least two entries.
                binding.labelText13.setText(pixel12Model.getFireBrightness()[0] + "-" + pixel12Model.getFireBrightness()[1]);
                binding.labelText28.setText(getResources().getString(2131755280, ""));
                binding.labelText2.setText(String.valueOf(pixel12Model.getBrightnessBg()));
                // Fire direction 0 against any other value picks one of two strings.
                binding.labelText68.setText(pixel12Model.getFireDirection() == 0 ? 2131756555 : 2131756570);
                String backgroundColorText = createPixelEffectColorString(pixel12Model.getBackgroundColor());
                binding.labelText4.setText(backgroundColorText);
                String fireColorText = createPixelEffectColorString(pixel12Model.getFireColor());
                binding.fireColorText.setText(fireColorText);
                titileString = 2131755349;
            }
            break;
            case ColorStacking: {
                resId = 2131624590;
                titileString = 2131755344;
                binding.labelText12.setText(getResources().getString(2131755289, ""));
                binding.labelText13.setText(String.valueOf(pixel12Model.getBrightness()));
                binding.labelText28.setText(getResources().getString(2131755280, ""));
                binding.labelText2.setText(String.valueOf(pixel12Model.getBrightnessBg()));
                binding.labelText81.setText(getResources().getString(2131755337, ""));
                binding.labelText82.setText(String.valueOf(pixel12Model.getSpeed()));
                binding.labelText24.setText(pixel12Model.getDirection() == 0 ? 2131756556 : 2131756565);
                binding.labelText4.setText(createPixelEffectColorString(pixel12Model.getBackgroundColor()));
                // Only the first four colors are shown; the else-if chain skips any later entries.
                for (int i = 0; i < pixel12Model.getArrColorEdit().size(); i++) {
                    if (i == 0) {
                        binding.labelText52.setText(createPixelEffectColorString(pixel12Model.getArrColorEdit().get(i)));
                    } else if (i == 1) {
                        binding.labelText54.setText(createPixelEffectColorString(pixel12Model.getArrColorEdit().get(i)));
                    } else if (i == 2) {
                        binding.labelText56.setText(createPixelEffectColorString(pixel12Model.getArrColorEdit().get(i)));
                    } else if (i == 3) {
                        binding.labelText58.setText(createPixelEffectColorString(pixel12Model.getArrColorEdit().get(i)));
                    }
                }
            }
            break;
            case PixelInterval: {
                resId = 2131624592;
                binding.labelText12.setText(getResources().getString(2131755289, ""));
                binding.labelText13.setText(String.valueOf(pixel12Model.getBrightness()));
                binding.labelText28.setText(getResources().getString(2131755280, ""));
                binding.labelText2.setText(String.valueOf(pixel12Model.getBrightnessBg()));
                binding.labelText81.setText(getResources().getString(2131755337, ""));
                binding.labelText82.setText(String.valueOf(pixel12Model.getSpeed()));
                binding.labelText24.setText(pixel12Model.getDirection() == 0 ? 2131756556 : 2131756565);
                binding.labelText4.setText(createPixelEffectColorString(pixel12Model.getBackgroundColor()));

                //根据不同灯具决定显示2个或4个间隔颜色
                int intervalColor = (intervalMode != -1 ? !intervalFlagA : !intervalFlagB) ? 2 : 4;

                ArrayList<PixelEffectColor> colorsEdit = pixel12Model.getArrColorEdit();
                // Two colors when the fixture is limited, otherwise four, by the same intervalMode
                // and flag test as changeVisibleByPixel12. Example: intervalMode -1 with
                // intervalFlagB true gives four, and a three-color list then fills slots one to
                // three through Math.min.
                int validColorCount = Math.min(intervalColor, colorsEdit.size());
                for (int i = 0; i < validColorCount; i++) {
                    String colorText = createPixelEffectColorString(colorsEdit.get(i));
                    switch (i) {
                        case 0:
                            binding.labelText52.setText(colorText);
                            break;
                        case 1:
                            binding.labelText54.setText(colorText);
                            break;
                        case 2:
                            binding.labelText56.setText(colorText);
                            break;
                        case 3:
                            binding.labelText58.setText(colorText);
                            break;
                    }
                }
                titileString = 2131755345;
            }
            break;
            case ColorGradient: {
                binding.labelText12.setText(getResources().getString(2131755289, ""));
                binding.labelText13.setText(String.valueOf(pixel12Model.getBrightness()));
                binding.labelText72.setText(getResources().getString(2131755294, ""));
                binding.labelText73.setText(String.valueOf(pixel12Model.getArrColorEdit().size()));
                binding.labelText81.setText(getResources().getString(2131755337, ""));
                binding.labelText82.setText(String.valueOf(pixel12Model.getSpeed()));
                binding.labelText24.setText(pixel12Model.getDirection() == 0 ? 2131756556 : 2131756565);
                binding.labelText80.setText(pixel12Model.getSectionType() == 0 ? 2131756540 : 2131756566);
                ArrayList<PixelEffectColor> colorsEdit = pixel12Model.getArrColorEdit();
                binding.labelText52.setText(createPixelEffectColorString(colorsEdit.get(0)));
                binding.labelText54.setText(createPixelEffectColorString(colorsEdit.get(1)));
                if (colorsEdit.size() >= 3) {
                    binding.labelText56.setText(createPixelEffectColorString(colorsEdit.get(2)));
                }
                if (colorsEdit.size() >= 4) {
                    binding.labelText58.setText(createPixelEffectColorString(colorsEdit.get(3)));
                }
                if (colorsEdit.size() >= 5) {
                    binding.labelText60.setText(createPixelEffectColorString(colorsEdit.get(4)));
                }
                if (colorsEdit.size() >= 6) {
                    binding.labelText62.setText(createPixelEffectColorString(colorsEdit.get(5)));
                }
                if (colorsEdit.size() >= 7) {
                    binding.labelText64.setText(createPixelEffectColorString(colorsEdit.get(6)));
                }
                if (colorsEdit.size() >= 8) {
                    binding.labelText66.setText(createPixelEffectColorString(colorsEdit.get(7)));
                }
                resId = 2131624580;
                titileString = 2131755341;
            }
            break;
            case ColorTailing: {
                binding.labelText12.setText(getResources().getString(2131755289, ""));
                binding.labelText13.setText(String.valueOf(pixel12Model.getBrightness()));
                binding.labelText72.setText(getResources().getString(2131755294, ""));
                binding.labelText73.setText(String.valueOf(pixel12Model.getArrColorEdit().size()));
                binding.labelText81.setText(getResources().getString(2131755337, ""));
                binding.labelText82.setText(String.valueOf(pixel12Model.getSpeed()));
                binding.labelText24.setText(pixel12Model.getDirection() == 0 ? 2131756556 : 2131756565);
                // brightnessSatType 0 against any other value chooses between two label strings.
                binding.labelText77.setText(pixel12Model.getBrightnessSatType() == 0 ? 2131755314 : 2131756631);
                ArrayList<PixelEffectColor> colorsEdit = pixel12Model.getArrColorEdit();
                binding.labelText52.setText(createPixelEffectColorString(colorsEdit.get(0)));
                binding.labelText54.setText(createPixelEffectColorString(colorsEdit.get(1)));
                if (colorsEdit.size() >= 3) {
                    binding.labelText56.setText(createPixelEffectColorString(colorsEdit.get(2)));
                }
                if (colorsEdit.size() >= 4) {
                    binding.labelText58.setText(createPixelEffectColorString(colorsEdit.get(3)));
                }
                if (colorsEdit.size() >= 5) {
                    binding.labelText60.setText(createPixelEffectColorString(colorsEdit.get(4)));
                }
                if (colorsEdit.size() >= 6) {
                    binding.labelText62.setText(createPixelEffectColorString(colorsEdit.get(5)));
                }
                if (colorsEdit.size() >= 7) {
                    binding.labelText64.setText(createPixelEffectColorString(colorsEdit.get(6)));
                }
                if (colorsEdit.size() >= 8) {
                    binding.labelText66.setText(createPixelEffectColorString(colorsEdit.get(7)));
                }
                titileString = 2131755342;
                resId = 2131624582;
            }
            break;
            default:
                break;
        }

        // The title resource is applied only when a case set one.
        if (titileString != 0) {
            binding.labelText48.setText(titileString);
        }
        if (resId != 0) {
            final int imageId = resId;
            // The icon is set through post, so it is queued and runs later rather than during this
            // setup pass.
            iconView.post(() -> {
                iconView.setImageResource(imageId);
            });
        }
    }

    /**
     * Fills the labels for a DIY setting. The DIY index selects the icon and title from
     * DIYEffectControlFragment's companion arrays, so it must be a valid index into both. Colors
     * are formatted with createDIYEffectColorString.
     */
    private void fillDIYData(UserLightEffect item) {
        DIYModel pixel3Model = JsonUtils.convertDiyModelStringToBean(item.getEffectString());
        int resId = DIYEffectControlFragment.Companion.getDIY_IMAGES()[pixel3Model.getIndex()];
        int titleId = DIYEffectControlFragment.Companion.getDIY_TITLE_NAME()[pixel3Model.getIndex()];
        List<PixelEffectColor> newColorArray = pixel3Model.getColorArray();

        // The first color is read unconditionally, so the list must not be empty. Slots up to
        // eight are filled as far as the list allows.
        binding.labelText52.setText(createDIYEffectColorString(newColorArray.get(0)));
        if (newColorArray.size() >= 2)
            binding.labelText54.setText(createDIYEffectColorString(newColorArray.get(1)));
        if (newColorArray.size() >= 3)
            binding.labelText56.setText(createDIYEffectColorString(newColorArray.get(2)));
        if (newColorArray.size() >= 4)
            binding.labelText58.setText(createDIYEffectColorString(newColorArray.get(3)));
        if (newColorArray.size() >= 5)
            binding.labelText60.setText(createDIYEffectColorString(newColorArray.get(4)));
        if (newColorArray.size() >= 6)
            binding.labelText62.setText(createDIYEffectColorString(newColorArray.get(5)));
        if (newColorArray.size() >= 7)
            binding.labelText64.setText(createDIYEffectColorString(newColorArray.get(6)));
        if (newColorArray.size() >= 8)
            binding.labelText66.setText(createDIYEffectColorString(newColorArray.get(7)));

        // Uses the same index groups as changeVisibleByDIY. Index 0 adds the flashes count, 1 to 3
        // add color count and speed, and 4 to 7 show only brightness.
        switch (pixel3Model.getIndex()) {
            case 0: {
                binding.labelText12.setText(getResources().getString(2131755289, ""));
                binding.labelText13.setText(String.valueOf(pixel3Model.getBrightness()));
                binding.labelText72.setText(getResources().getString(2131755294, ""));
                binding.labelText73.setText(String.valueOf(pixel3Model.getColorArray().size()));
                binding.labelText81.setText(getResources().getString(2131755498, ""));
                binding.labelText82.setText(String.valueOf(pixel3Model.getSpeed()));
                binding.labelText29.setText(getResources().getString(2131755492, ""));
                binding.labelText30.setText(String.valueOf(pixel3Model.getFlashesCount()));
            }
            break;
            case 1:
            case 2:
            case 3: {
                binding.labelText12.setText(getResources().getString(2131755289, ""));
                //index 3 显示亮度区间
                if (pixel3Model.getIndex() == 3) {
                    // Index 3 shows a two-element brightness range, such as "30-70", instead of a
                    // single value.
                    binding.labelText13.setText(String.valueOf(pixel3Model.getDoubleBrightness()[0]) + "-" + String.valueOf(pixel3Model.getDoubleBrightness()[1]));
                } else {
                    binding.labelText13.setText(String.valueOf(pixel3Model.getBrightness()));
                }
                binding.labelText72.setText(getResources().getString(2131755294, ""));
                binding.labelText73.setText(String.valueOf(pixel3Model.getColorArray().size()));
                binding.labelText81.setText(getResources().getString(2131755498, ""));
                binding.labelText82.setText(String.valueOf(pixel3Model.getSpeed()));
            }
            break;
            case 4:
            case 5:
            case 6:
            case 7: {
                binding.labelText12.setText(getResources().getString(2131755289, ""));
                binding.labelText13.setText(String.valueOf(pixel3Model.getBrightness()));
            }
            break;
        }

        if (titleId != 0) {
            binding.labelText48.setText(titleId);
        }
        if (resId != 0) {
            final int imageId = resId;
            iconView.post(() -> {
                iconView.setImageResource(imageId);
                // Unlike the pixel paths, the icon is also marked selected.
                iconView.setSelected(true);
            });
        }
    }

    /**
     * Fills the labels for a legacy pixel effect, using pixelIdx as an ordinal just as
     * changeVisibleByPixel does. Each case reads its own sub-model; when that is null, the case
     * only assigns the title and icon.
     */
    private void fillPixelData(UserLightEffect item) {
        PixelEffectJson pixelEffectJson = JsonUtils.convertPixelEffectJsonToBean(item.getEffectString());
        PixelEffectType pixelEffectType = PixelEffectType.values()[pixelEffectJson.getPixelIdx()];
        int resId = 0;
        int titileString = 0;
        switch (pixelEffectType) {
            case ColorReplacement: {
                resId = 2131624596;
                titileString = 2131755347;
                Pixel1Model pixelModel = pixelEffectJson.getPixel1Model();
                if (pixelModel != null) {
                    binding.labelText12.setText(getResources().getString(2131755289, ""));
                    binding.labelText13.setText(String.valueOf(pixelModel.getBrightness()));
                    binding.labelText72.setText(getResources().getString(2131755294, ""));
                    binding.labelText73.setText(String.valueOf(pixelModel.getColorNumber()));
                    binding.labelText81.setText(getResources().getString(2131755337, ""));
                    // A stored speed of 0 is rewritten to 1 on the parsed model before display, so
                    // the label reads 1.
                    if (pixelModel.getSpeed() == 0) pixelModel.setSpeed(1);
                    binding.labelText82.setText(String.valueOf(pixelModel.getSpeed()));
                    binding.labelText24.setText(pixelModel.getDirection() == 0 ? 2131756556 : 2131756565);
                    ArrayList<PixelEffectColor> colorList = pixelModel.getColorList();
                    // Colors one and two are read unconditionally; slots three to eight follow the
                    // list size.
                    binding.labelText52.setText(createPixelEffectColorString(colorList.get(0)));
                    binding.labelText54.setText(createPixelEffectColorString(colorList.get(1)));
                    if (colorList.size() >= 3) {
                        binding.labelText56.setText(createPixelEffectColorString(colorList.get(2)));
                    }
                    if (colorList.size() >= 4) {
                        binding.labelText58.setText(createPixelEffectColorString(colorList.get(3)));
                    }
                    if (colorList.size() >= 5) {
                        binding.labelText60.setText(createPixelEffectColorString(colorList.get(4)));
                    }
                    if (colorList.size() >= 6) {
                        binding.labelText62.setText(createPixelEffectColorString(colorList.get(5)));
                    }
                    if (colorList.size() >= 7) {
                        binding.labelText64.setText(createPixelEffectColorString(colorList.get(6)));
                    }
                    if (colorList.size() >= 8) {
                        binding.labelText66.setText(createPixelEffectColorString(colorList.get(7)));
                    }
                }
            }
            break;
            case ColorAlternate: {
                resId = 2131624594;
                titileString = 2131755346;
                Pixel2Model pixelModel = pixelEffectJson.getPixel2Model();
                if (pixelModel != null) {
                    binding.labelText12.setText(getResources().getString(2131755289, ""));
                    binding.labelText13.setText(String.valueOf(pixelModel.getBrightness()));
                    binding.labelText81.setText(getResources().getString(2131755337, ""));
                    if (pixelModel.getSpeed() == 0) pixelModel.setSpeed(1);
                    binding.labelText82.setText(String.valueOf(pixelModel.getSpeed()));
                    binding.labelText24.setText(pixelModel.getDirection() == 0 ? 2131756556 : 2131756565);
                    binding.labelText85.setText(pixelModel.getTransition() == 0 ? 2131756567 : 2131756563);
                    ArrayList<PixelEffectColor> colorList = pixelModel.getColorList();
                    // All eight colors are written only when the list holds at least eight; with
                    // fewer, no color label is touched.
                    if (colorList.size() >= 8) {
                        binding.labelText52.setText(createPixelEffectColorString(colorList.get(0)));
                        binding.labelText54.setText(createPixelEffectColorString(colorList.get(1)));
                        binding.labelText56.setText(createPixelEffectColorString(colorList.get(2)));
                        binding.labelText58.setText(createPixelEffectColorString(colorList.get(3)));
                        binding.labelText60.setText(createPixelEffectColorString(colorList.get(4)));
                        binding.labelText62.setText(createPixelEffectColorString(colorList.get(5)));
                        binding.labelText64.setText(createPixelEffectColorString(colorList.get(6)));
                        binding.labelText66.setText(createPixelEffectColorString(colorList.get(7)));
                    }
                }
            }
            break;
            case SingleColorMoving: {
                resId = 2131624625;
                titileString = 2131755350;
                Pixel3Model pixelModel = pixelEffectJson.getPixel3Model();
                if (pixelModel != null) {
                    binding.labelText12.setText(getResources().getString(2131755289, ""));
                    // Moving effects use getColorBrightness for the main brightness and show the
                    // background brightness separately.
                    binding.labelText13.setText(String.valueOf(pixelModel.getColorBrightness()));
                    binding.labelText28.setText(getResources().getString(2131755280, ""));
                    binding.labelText2.setText(String.valueOf(pixelModel.getBackgroundBrightness()));
                    binding.labelText90.setText(pixelModel.getWay() == 0 ? 2131756561 : 2131756569);
                    binding.labelText81.setText(getResources().getString(2131755337, ""));
                    if (pixelModel.getSpeed() == 0) pixelModel.setSpeed(1);
                    binding.labelText82.setText(String.valueOf(pixelModel.getSpeed()));
                    binding.labelText24.setText(pixelModel.getDirection() == 0 ? 2131756556 : 2131756565);
                    binding.labelText50.setText(pixelModel.getMovement() == 0 ? 2131756564 : 2131756568);
                    binding.labelText4.setText(createPixelEffectColorString(pixelModel.getBackgroundColor()));
                    if (!pixelModel.getLeftColorList().isEmpty())
                        binding.labelText52.setText(createPixelEffectColorString(pixelModel.getLeftColorList().get(0)));
                    if (pixelModel.getWay() == 1) {
                        ArrayList<PixelEffectColor> rightList = pixelModel.getRightColorList();
                        if (rightList != null && !rightList.isEmpty()) {
                            binding.labelText54.setText(createPixelEffectColorString(rightList.get(0)));
                        }
                    }
                }
            }
            break;
            case TwoColorMoving: {
                resId = 2131624629;
                titileString = 2131755352;
                Pixel4Model pixelModel = pixelEffectJson.getPixel4Model();
                if (pixelModel != null) {
                    binding.labelText12.setText(getResources().getString(2131755289, ""));
                    binding.labelText13.setText(String.valueOf(pixelModel.getColorBrightness()));
                    binding.labelText28.setText(getResources().getString(2131755280, ""));
                    binding.labelText2.setText(String.valueOf(pixelModel.getBackgroundBrightness()));
                    binding.labelText90.setText(pixelModel.getWay() == 0 ? 2131756561 : 2131756569);
                    binding.labelText81.setText(getResources().getString(2131755337, ""));
                    if (pixelModel.getSpeed() == 0) pixelModel.setSpeed(1);
                    binding.labelText82.setText(String.valueOf(pixelModel.getSpeed()));
                    binding.labelText24.setText(pixelModel.getDirection() == 0 ? 2131756556 : 2131756565);
                    binding.labelText50.setText(pixelModel.getMovement() == 0 ? 2131756564 : 2131756568);
                    binding.labelText4.setText(createPixelEffectColorString(pixelModel.getBackgroundColor()));
                    ArrayList<PixelEffectColor> leftColorList = pixelModel.getLeftColorList();
                    if (leftColorList.size() >= 2) {
                        binding.labelText52.setText(createPixelEffectColorString(leftColorList.get(0)));
                        binding.labelText54.setText(createPixelEffectColorString(leftColorList.get(1)));
                    }
                    if (pixelModel.getWay() == 1) {
                        ArrayList<PixelEffectColor> rightColorList = pixelModel.getRightColorList();
                        if (rightColorList != null && rightColorList.size() >= 2) {
                            binding.labelText56.setText(createPixelEffectColorString(rightColorList.get(0)));
                            binding.labelText58.setText(createPixelEffectColorString(rightColorList.get(1)));
                        }
                    }
                }
            }
            break;
            case ThreeColorMoving: {
                resId = 2131624627;
                titileString = 2131755351;
                Pixel5Model pixelModel = pixelEffectJson.getPixel5Model();
                if (pixelModel != null) {
                    binding.labelText12.setText(getResources().getString(2131755289, ""));
                    binding.labelText13.setText(String.valueOf(pixelModel.getColorBrightness()));
                    binding.labelText28.setText(getResources().getString(2131755280, ""));
                    binding.labelText2.setText(String.valueOf(pixelModel.getBackgroundBrightness()));
                    binding.labelText90.setText(pixelModel.getWay() == 0 ? 2131756561 : 2131756569);
                    binding.labelText81.setText(getResources().getString(2131755337, ""));
                    if (pixelModel.getSpeed() == 0) pixelModel.setSpeed(1);
                    binding.labelText82.setText(String.valueOf(pixelModel.getSpeed()));
                    binding.labelText24.setText(pixelModel.getDirection() == 0 ? 2131756556 : 2131756565);
                    binding.labelText50.setText(pixelModel.getMovement() == 0 ? 2131756564 : 2131756568);
                    binding.labelText4.setText(createPixelEffectColorString(pixelModel.getBackgroundColor()));
                    ArrayList<PixelEffectColor> leftColorList = pixelModel.getLeftColorList();
                    if (leftColorList.size() >= 3) {
                        binding.labelText52.setText(createPixelEffectColorString(leftColorList.get(0)));
                        binding.labelText54.setText(createPixelEffectColorString(leftColorList.get(1)));
                        binding.labelText56.setText(createPixelEffectColorString(leftColorList.get(2)));
                    }
                    if (pixelModel.getWay() == 1) {
                        ArrayList<PixelEffectColor> rightColorList = pixelModel.getRightColorList();
                        if (rightColorList != null && rightColorList.size() >= 3) {
                            binding.labelText58.setText(createPixelEffectColorString(rightColorList.get(0)));
                            binding.labelText60.setText(createPixelEffectColorString(rightColorList.get(1)));
                            binding.labelText62.setText(createPixelEffectColorString(rightColorList.get(2)));
                        }
                    }
                }
            }
            break;
            case Colorful: {
                resId = 2131624598;
                titileString = 2131755348;
                Pixel6Model pixelModel = pixelEffectJson.getPixel6Model();
                if (pixelModel != null) {
                    binding.labelText12.setText(getResources().getString(2131755289, ""));
                    binding.labelText13.setText(String.valueOf(pixelModel.getBrightness()));
                    binding.labelText81.setText(getResources().getString(2131755337, ""));
                    if (pixelModel.getSpeed() == 0) pixelModel.setSpeed(1);
                    binding.labelText82.setText(String.valueOf(pixelModel.getSpeed()));
                    binding.labelText24.setText(pixelModel.getDirection() == 0 ? 2131756556 : 2131756565);
                    ArrayList<PixelEffectColor> colorList = pixelModel.getColorList();
                    if (colorList.size() >= 8) {
                        binding.labelText52.setText(createPixelEffectColorString(colorList.get(0)));
                        binding.labelText54.setText(createPixelEffectColorString(colorList.get(1)));
                        binding.labelText56.setText(createPixelEffectColorString(colorList.get(2)));
                        binding.labelText58.setText(createPixelEffectColorString(colorList.get(3)));
                        binding.labelText60.setText(createPixelEffectColorString(colorList.get(4)));
                        binding.labelText62.setText(createPixelEffectColorString(colorList.get(5)));
                        binding.labelText64.setText(createPixelEffectColorString(colorList.get(6)));
                        binding.labelText66.setText(createPixelEffectColorString(colorList.get(7)));
                    }
                }
            }
            break;
            case Fire: {
                resId = 2131624623;
                titileString = 2131755349;
                Pixel7Model pixelModel = pixelEffectJson.getPixel7Model();
                if (pixelModel != null) {
                    binding.labelText12.setText(getResources().getString(2131755308));
                    // The brightness range arrives as ready-made text and is shown as is.
                    binding.labelText13.setText(pixelModel.getBrightnessRange());
                    binding.labelText28.setText(getResources().getString(2131755280, ""));
                    binding.labelText2.setText(String.valueOf(pixelModel.getBackgroundBrightness()));
                    // Orientation 0 against any other value picks one of two strings.
                    binding.labelText68.setText(pixelModel.getOrientation() == 0 ? 2131756555 : 2131756570);
                    binding.labelText81.setText(getResources().getString(2131755337, ""));
                    if (pixelModel.getSpeed() == 0) pixelModel.setSpeed(1);
                    binding.labelText82.setText(String.valueOf(pixelModel.getSpeed()));
                    String backgroundColorText = createPixelEffectColorString(pixelModel.getBackgroundColor());
                    binding.labelText4.setText(backgroundColorText);
                    String fireColorText = createPixelEffectColorString(pixelModel.getFireColor());
                    binding.fireColorText.setText(fireColorText);
                }
            }
            break;
            case ColorGradient: {
                resId = 2131624580;
                titileString = 2131755341;
                Pixel8Model pixelModel = pixelEffectJson.getPixel8Model();
                if (pixelModel != null) {
                    binding.labelText12.setText(getResources().getString(2131755289, ""));
                    binding.labelText13.setText(String.valueOf(pixelModel.getBrightness()));
                    binding.labelText72.setText(getResources().getString(2131755294, ""));
                    binding.labelText73.setText(String.valueOf(pixelModel.getColorNumber()));
                    binding.labelText81.setText(getResources().getString(2131755337, ""));
                    if (pixelModel.getSpeed() == 0) pixelModel.setSpeed(1);
                    binding.labelText82.setText(String.valueOf(pixelModel.getSpeed()));
                    binding.labelText24.setText(pixelModel.getDirection() == 0 ? 2131756556 : 2131756565);
                    binding.labelText80.setText(pixelModel.getSectionType() == 0 ? 2131756540 : 2131756566);
                    ArrayList<PixelEffectColor> colorList = pixelModel.getColorList();
                    binding.labelText52.setText(createPixelEffectColorString(colorList.get(0)));
                    binding.labelText54.setText(createPixelEffectColorString(colorList.get(1)));
                    if (colorList.size() >= 3) {
                        binding.labelText56.setText(createPixelEffectColorString(colorList.get(2)));
                    }
                    if (colorList.size() >= 4) {
                        binding.labelText58.setText(createPixelEffectColorString(colorList.get(3)));
                    }
                    if (colorList.size() >= 5) {
                        binding.labelText60.setText(createPixelEffectColorString(colorList.get(4)));
                    }
                    if (colorList.size() >= 6) {
                        binding.labelText62.setText(createPixelEffectColorString(colorList.get(5)));
                    }
                    if (colorList.size() >= 7) {
                        binding.labelText64.setText(createPixelEffectColorString(colorList.get(6)));
                    }
                    if (colorList.size() >= 8) {
                        binding.labelText66.setText(createPixelEffectColorString(colorList.get(7)));
                    }
                }
            }
            break;
            case Trail: {
                resId = 2131624582;
                titileString = 2131755342;
                Pixel9Model pixelModel = pixelEffectJson.getPixel9Model();
                if (pixelModel != null) {
                    binding.labelText12.setText(getResources().getString(2131755289, ""));
                    binding.labelText13.setText(String.valueOf(pixelModel.getBrightness()));
                    binding.labelText72.setText(getResources().getString(2131755294, ""));
                    binding.labelText73.setText(String.valueOf(pixelModel.getColorNumber()));
                    binding.labelText81.setText(getResources().getString(2131755337, ""));
                    if (pixelModel.getSpeed() == 0) pixelModel.setSpeed(1);
                    binding.labelText82.setText(String.valueOf(pixelModel.getSpeed()));
                    binding.labelText24.setText(pixelModel.getDirection() == 0 ? 2131756556 : 2131756565);
                    binding.labelText77.setText(pixelModel.getBrightnessSatType() == 0 ? 2131755314 : 2131756631);
                    ArrayList<PixelEffectColor> colorList = pixelModel.getColorList();
                    binding.labelText52.setText(createPixelEffectColorString(colorList.get(0)));
                    binding.labelText54.setText(createPixelEffectColorString(colorList.get(1)));
                    if (colorList.size() >= 3) {
                        binding.labelText56.setText(createPixelEffectColorString(colorList.get(2)));
                    }
                    if (colorList.size() >= 4) {
                        binding.labelText58.setText(createPixelEffectColorString(colorList.get(3)));
                    }
                    if (colorList.size() >= 5) {
                        binding.labelText60.setText(createPixelEffectColorString(colorList.get(4)));
                    }
                    if (colorList.size() >= 6) {
                        binding.labelText62.setText(createPixelEffectColorString(colorList.get(5)));
                    }
                    if (colorList.size() >= 7) {
                        binding.labelText64.setText(createPixelEffectColorString(colorList.get(6)));
                    }
                    if (colorList.size() >= 8) {
                        binding.labelText66.setText(createPixelEffectColorString(colorList.get(7)));
                    }
                }
            }
            break;
            case ColorShift: {
                resId = 2131624584;
                titileString = 2131755343;
                Pixel10Model pixelModel = pixelEffectJson.getPixel10Model();
                if (pixelModel != null) {
                    binding.labelText12.setText(getResources().getString(2131755289, ""));
                    binding.labelText13.setText(String.valueOf(pixelModel.getBrightness()));
                    binding.labelText72.setText(getResources().getString(2131755294, ""));
                    binding.labelText73.setText(String.valueOf(pixelModel.getColorNumber()));
                    binding.labelText81.setText(getResources().getString(2131755337, ""));
                    if (pixelModel.getSpeed() == 0) pixelModel.setSpeed(1);
                    binding.labelText82.setText(String.valueOf(pixelModel.getSpeed()));
                    binding.labelText24.setText(pixelModel.getDirection() == 0 ? 2131756556 : 2131756565);
                    ArrayList<PixelEffectColor> colorList = pixelModel.getColorList();
                    binding.labelText52.setText(createPixelEffectColorString(colorList.get(0)));
                    binding.labelText54.setText(createPixelEffectColorString(colorList.get(1)));
                    if (colorList.size() >= 3) {
                        binding.labelText56.setText(createPixelEffectColorString(colorList.get(2)));
                    }
                    if (colorList.size() >= 4) {
                        binding.labelText58.setText(createPixelEffectColorString(colorList.get(3)));
                    }
                    if (colorList.size() >= 5) {
                        binding.labelText60.setText(createPixelEffectColorString(colorList.get(4)));
                    }
                    if (colorList.size() >= 6) {
                        binding.labelText62.setText(createPixelEffectColorString(colorList.get(5)));
                    }
                    if (colorList.size() >= 7) {
                        binding.labelText64.setText(createPixelEffectColorString(colorList.get(6)));
                    }
                    if (colorList.size() >= 8) {
                        binding.labelText66.setText(createPixelEffectColorString(colorList.get(7)));
                    }
                }
            }
            break;
            default:
                break;
        }
        if (titileString != 0) {
            binding.labelText48.setText(titileString);
        }
        if (resId != 0) {
            final int imageId = resId;
            iconView.post(() -> {
                iconView.setImageResource(imageId);
            });
        }
    }


    private TextView collectNameText, timeText, doneText;
    private TextView gmText, cctText, dimmingText, gelTypeText, fanModeText;
    private TextView valueText, titleText, colorTypeText, modeText, hueText, satView, rateView, emberView, xCoordView, yCoordView;
    private TextView redView, greenView, blueView, coldView, warmView, channelLabel, channelValue;
    private TextView brandView, numberView, nameView;
    /**
     * iconView gets a background drawable, an image resource or a library drawable depending on
     * the type. extraIcon is set only for type 5.
     */
    private ImageView iconView, extraIcon, searchImage, closeImage, menuImage;
    private Context context;
    /**
     * An intervalMode of -1 means intervalFlagB decides the pixel-interval limit; any other value
     * means intervalFlagA decides it.
     */
    private int intervalMode;
    private boolean intervalFlagA, intervalFlagB;


    /**
     * 查找元素并设置点击回调
     */
    private void elementOps() {
        // Looks up the text and image views that initVisible and initData write into, so it must
        // run before both.
        collectNameText = rootView.findViewById(2131298771);
        valueText = rootView.findViewById(2131298858);
        titleText = rootView.findViewById(2131299185);
        colorTypeText = rootView.findViewById(2131298685);
        modeText = rootView.findViewById(2131298896);
        cctText = rootView.findViewById(2131298661);
        gmText = rootView.findViewById(2131298804);
        dimmingText = rootView.findViewById(2131298722);
        fanModeText = rootView.findViewById(2131298792);
        hueText = rootView.findViewById(2131298841);
        satView = rootView.findViewById(2131299042);
        rateView = rootView.findViewById(2131298997);
        emberView = rootView.findViewById(2131298760);
        redView = rootView.findViewById(2131299001);
        greenView = rootView.findViewById(2131298815);
        blueView = rootView.findViewById(2131298635);
        coldView = rootView.findViewById(2131298678);
        warmView = rootView.findViewById(2131299219);
        brandView = rootView.findViewById(2131298638);
        numberView = rootView.findViewById(2131298694);
        nameView = rootView.findViewById(2131298691);
        iconView = rootView.findViewById(2131297355);
        extraIcon = rootView.findViewById(2131297348);
        menuImage = rootView.findViewById(2131297188);
        searchImage = rootView.findViewById(2131297312);
        closeImage = rootView.findViewById(2131297303);
        doneText = rootView.findViewById(2131296467);
        timeText = rootView.findViewById(2131298718);
        gelTypeText = rootView.findViewById(2131298523);
        channelLabel = rootView.findViewById(2131299018);
        channelValue = rootView.findViewById(2131299019);

        // Through onSelect, the menu button reports 0, close 1, search 2 and done 3.
        menuImage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelect(0);
            }
        });
        //500ms内的重复点击忽略
        closeImage.setOnClickListener(v -> {
            // Example: taps at 1000, 1300 and 1600 ms fire, are skipped, and fire. lastClickTime
            // moves only on an accepted tap, so the third tap is measured from 1000.
            long now = System.currentTimeMillis();
            if (now - lastClickTime >= 500L) {
                if (listener != null) {
                    listener.onSelect(1);
                }
                lastClickTime = now;
            }
        });
        searchImage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelect(2);
            }
        });
        doneText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelect(3);
            }
        });
        // Tapping the toolbar area calls hide() on the listener directly.
        binding.toolbarLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.hide();
            }
        });

        // The coordinate views are found after the click handlers; only type 30 writes them.
        xCoordView = rootView.findViewById(2131299228);
        yCoordView = rootView.findViewById(2131299231);
    }

    /**
     * One indicator per device page, built by initSenceView. onPageSelected reads it, and it is
     * filled only when the device pages were built, which happens outside edit mode.
     */
    private ImageView[] dots;

    /**
     * 初始化子页面布局
     *
     * @param item
     */
    private void initSenceView(UserLightEffect item) {
        // Builds the device pages: it matches the saved MAC list against all known devices, then
        // inflates one grid page and one dot per group of three devices.
        Log.e("FavoriteTouchWidget", "initSenceView: ------");
        ArrayList<View> views = new ArrayList<>();
        List<String> listSelected_devices_mac = new ArrayList<>();
        if (item.getDevicesMac() != null) {
            // The MACs are stored as one comma-separated string. A null string leaves the list
            // empty, and no device pages are built.
            listSelected_devices_mac = Arrays.asList(item.getDevicesMac().split(","));
        }
        List<LightDevice2> devices = new ArrayList<>();
        List<LightDevice2> soldafenDevices = LightDataHelper.getAllDevice();

        Log.e("FavoriteTouchWidget", "initSenceView: soldafenDevices.size = " + soldafenDevices.size());
        Log.e("FavoriteTouchWidget", "initSenceView: macsOriginal.size = " + listSelected_devices_mac.size());
        // The outer loop runs over all known devices, so pages follow LightDataHelper's order
        // rather than the saved MAC order. A MAC listed twice adds its device twice.
        if (soldafenDevices.size() > 0) {
            for (LightDevice2 elem : soldafenDevices) {
                for (String mac : listSelected_devices_mac) {
                    if (mac.equals(elem.getDeviceMac())) {
                        Log.e("FavoriteTouchWidget", "initSenceView: 添加-->" + elem.getDeviceNickName());
                        devices.add(elem);
                    }
                }
            }
        }
        Log.e("FavoriteTouchWidget", "initSenceView: devices.size -> " + devices.size());
        //每页显示3个设备
        int pageSize = (int) Math.ceil((devices.size() / 3.0f));
        // Example: 7 devices give ceil(7/3.0) = 3 pages and a modSize of 1, so the last page holds
        // only device 6. 6 devices give two full pages. 0 devices give no pages and an empty dot
        // array.
        int modSize = (devices.size() % 3);
        dots = new ImageView[pageSize];
        for (int i = 0; i < pageSize; i++) {
            View view = LayoutInflater.from(getContext()).inflate(2131493110, null);
            GridView gradView = (GridView) view.findViewById(2131296919);
            List<EffectLight> effectLights = new ArrayList<>();
            // The last page takes one or two devices when there is a remainder; every other page
            // takes exactly three.
            if (i == pageSize - 1 && modSize != 0) { //最后一页，且有余数
                // The label is the modified name when one is set, otherwise the nickname.
                effectLights.add(new EffectLight(
                        devices.get((i * 3) + 0).getModifiedName() == null ? devices.get((i * 3) + 0).getDeviceNickName() : devices.get((i * 3) + 0).getModifiedName()
                        , devices.get((i * 3) + 0).getDeviceMac()));
                if (modSize != 1) {
                    effectLights.add(new EffectLight(devices.get((i * 3) + 1).getModifiedName() == null ? devices.get((i * 3) + 1).getDeviceNickName() : devices.get((i * 3) + 1).getModifiedName()
                            , devices.get((i * 3) + 1).getDeviceMac()));
                }
            } else {
                effectLights.add(new EffectLight(
                        devices.get((i * 3) + 0).getModifiedName() == null ? devices.get((i * 3) + 0).getDeviceNickName() : devices.get((i * 3) + 0).getModifiedName()
                        , devices.get((i * 3) + 0).getDeviceMac()));
                effectLights.add(new EffectLight(devices.get((i * 3) + 1).getModifiedName() == null ? devices.get((i * 3) + 1).getDeviceNickName() : devices.get((i * 3) + 1).getModifiedName()
                        , devices.get((i * 3) + 1).getDeviceMac()));
                effectLights.add(new EffectLight(devices.get((i * 3) + 2).getModifiedName() == null ? devices.get((i * 3) + 2).getDeviceNickName() : devices.get((i * 3) + 2).getModifiedName()
                        , devices.get((i * 3) + 2).getDeviceMac()));
            }
            gradView.setAdapter(new EffectLightAdapter(getContext(), effectLights));
            views.add(view);
            ImageView mImageView = new ImageView(getContext());
            // Each dot is an 8 dp square with weight 1 and 10 px margins on each side inside
            // dotLayout.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(8.0f), ConvertUtils.dp2px(8.0f));
            linearParams.gravity = Gravity.CENTER_VERTICAL;
            linearParams.weight = 1;
            linearParams.leftMargin = 10;
            linearParams.rightMargin = 10;
            mImageView.setLayoutParams(linearParams);
            // The first page starts selected, so its dot gets the highlighted image.
            if (i == 0) {
                mImageView.setImageResource(2131231642);
            } else {
                mImageView.setImageResource(2131231554);
            }
            dots[i] = mImageView;
            dotLayout.addView(mImageView);
        }
        // The adapter is set after all pages are built, so the pager's page count equals the
        // number of dots.
        viewPager.setAdapter(new ViewListPagerAdapter(views));
    }



    /**
     * 初始化显示数据
     *
     * @param item
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void initData(UserLightEffect item) {
        // Writes the saved name and time and builds the device pages unless editing. It then
        // parses the JSON that matches the type and fills the rows initVisible made visible; most
        // branches also set the icon through post.
        collectNameText.setText(item.getCollectName());
        //日期
        timeText.setText(TimeFormatUtil.getTimeMillis(item.getDataTime()));
        if (!editMode) {
            //初始化子页面布局
            initSenceView(item);
        }
        Log.e("FavoriteTouchWidget", "initData: data.getType=" + item.getType());
        Log.e("FavoriteTouchWidget", "initData: data.getColorCct()=" + item.getColorCct());
        switch (item.getType()) {
            case 1: {
                // A missing JSON string returns at once, leaving this type's values blank.
                if (item.getColorHsv() == null) return;
                HsvDataBean hsvDataBean = JsonUtils.getHsvDataJsonToBean(item.getColorHsv());
                titleText.setText(getResources().getString(2131755369));
                // With decimals on, the integer and fractional parts are joined as text: INT_NUM
                // 45 with INT_NUM_1000 5 gives "45.5%". Without decimals it gives "45%".
                valueText.setText(decimalEnabled ? (hsvDataBean.getINT_NUM() + "." + hsvDataBean.getINT_NUM_1000() + "%") : hsvDataBean.getINT_NUM() + "%");
                hueText.setText(hsvDataBean.getHUE_NUM() + "°");
                satView.setText("" + hsvDataBean.getSAT_NUM());
                setFavoriteFanModeStr(hsvDataBean.getFanMode());
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(DensityUtils.dp2px(8.0f));
                // The icon color is built from the stored hue, saturation and intensity.
                int color = ColorUtils.HSVToColor(hsvDataBean.getHUE_NUM(), hsvDataBean.getSAT_NUM(), hsvDataBean.getINT_NUM());
                drawable.setColor(color);
                iconView.post(() -> iconView.setBackground(drawable));
            }
            break;
            case 2:
            case 4: {
                if (item.getColorCct() == null) return;
                CctDataBean cctDataBean = JsonUtils.getCctDataJsonToBean(item.getColorCct());
                titleText.setText(getResources().getString(2131755363));
                valueText.setText(decimalEnabled ? (cctDataBean.getINT_NUM() + "." + cctDataBean.getINT_UNIT_NUM() + "%") : cctDataBean.getINT_NUM() + "%");
                // CCT is stored in hundreds, so 56 is shown as 5600K.
                cctText.setText(cctDataBean.getCCT_NUM() * 100 + "K");
                Log.e("FavoriteTouchWidget", "initData: -->" + cctDataBean.getGM_NUM());
                // A negative GM hides the GM row. Otherwise the GM is shown as an offset from 50
                // through getGmNum.
                if (cctDataBean.getGM_NUM() < 0) {
                    gmLayout.setVisibility(View.GONE);
                } else {
                    gmLayout.setVisibility(View.VISIBLE);
                    gmText.setText(getGmNum(cctDataBean.getGM_NUM()));
                }
                // A curve type of 0 keeps the dimming row hidden; other values show text from
                // getDcStr.
                if (cctDataBean.getDimmingCurveType() == 0) {
                    dimmingLayout.setVisibility(View.GONE);
                } else {
                    dimmingLayout.setVisibility(View.VISIBLE);
                    dimmingText.setText(getDcStr(cctDataBean.getDimmingCurveType()));
                }
                setFavoriteFanModeStr(cctDataBean.getFanMode());
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(DensityUtils.dp2px(8.0f));
                drawable.setColor(ColorUtils.CCTToColor(cctDataBean.getCCT_NUM() * 100));
                iconView.post(() -> iconView.setBackground(drawable));
            }
            break;
            case 3: {
                if (item.getColorEffect() == null) return;
                SceneDataBean sceneDataBean = JsonUtils.getSceneDataJsonToBean(item.getColorEffect());
                Log.e("FavoriteTouchWidget", "sceneDataBean----->" + sceneDataBean.toString());
                setSceneContentView(sceneDataBean);
                int resIndex = 0;
                // Old-style scene effects map OLD_EFFECT_TYPE 0, 1 and 2 to icons. New effects
                // first remove the 9999 offset, so 10000 becomes 1 and 10005 becomes 6, while
                // values up to 9999 are used as they are. Unmatched types leave resIndex at 0.
                if (sceneDataBean.getEFFECT_TYPE() == -1 && sceneDataBean.getOLD_EFFECT_MODE() != -1) {
                    switch (sceneDataBean.getOLD_EFFECT_TYPE()) {
                        case 0:
                            resIndex = 2131624134;
                            break;
                        case 1:
                            resIndex = 2131624141;
                            break;
                        case 2:
                            resIndex = 2131624133;
                            break;
                    }
                } else if (sceneDataBean.getEFFECT_TYPE() != -1) {
                    int index = sceneDataBean.getEFFECT_TYPE();
                    if (index > 9999) {
                        index -= 9999;
                    }
                    switch (index) {
                        case 1:
                            resIndex = 2131624133;
                            break;
                        case 2:
                            resIndex = 2131624143;
                            break;
                        case 3:
                            resIndex = 2131624144;
                            break;
                        case 4:
                            resIndex = 2131624145;
                            break;
                        case 5:
                            resIndex = 2131624146;
                            break;
                        case 6:
                            resIndex = 2131624147;
                            break;
                        case 7:
                            resIndex = 2131624148;
                            break;
                        case 8:
                            resIndex = 2131624149;
                            break;
                        case 9:
                            resIndex = 2131624150;
                            break;
                        case 10:
                            resIndex = 2131624134;
                            break;
                        case 11:
                            resIndex = 2131624135;
                            break;
                        case 12:
                            resIndex = 2131624136;
                            break;
                        case 13:
                            resIndex = 2131624137;
                            break;
                        case 14:
                            resIndex = 2131624138;
                            break;
                        case 15:
                            resIndex = 2131624139;
                            break;
                        case 16:
                            resIndex = 2131624140;
                            break;
                        case 17:
                            resIndex = 2131624141;
                            break;
                        case 18:
                            resIndex = 2131624142;
                            break;
                    }
                }
                setFavoriteFanModeStr(sceneDataBean.getFanMode());
                int resId = resIndex;
                iconView.post(() -> iconView.setImageResource(resId));
            }
            break;
            case 5: {
                RGBCWDataBean rgbcwDataBean = JsonUtils.getRGBCWDataJsonToBean(item.getRgbcwString());
                titleText.setText(getResources().getString(2131756831));
                // Example: brightness 45 with decimal 3 gives "45.3%". The default locale affects
                // only how the digits are rendered.
                if (decimalEnabled) {
                    valueText.setText(String.format(Locale.getDefault(), "%d.%d%%", rgbcwDataBean.getBrightness(), rgbcwDataBean.getDecimalBrightness()));
                } else {
                    valueText.setText(String.format(Locale.getDefault(), "%d%%", rgbcwDataBean.getBrightness()));
                }
                redView.setText(String.valueOf(rgbcwDataBean.getRed()));
                greenView.setText(String.valueOf(rgbcwDataBean.getGreen()));
                blueView.setText(String.valueOf(rgbcwDataBean.getBlue()));
                coldView.setText(String.valueOf(rgbcwDataBean.getCold()));
                warmView.setText(String.valueOf(rgbcwDataBean.getWarm()));
                setFavoriteFanModeStr(rgbcwDataBean.getFanMode());
                GradientDrawable drawable = new GradientDrawable();
                // The RGBCW, GELS and coordinate icons use a 34 dp corner radius; the others use 8
                // dp.
                drawable.setCornerRadius(DensityUtils.dp2px(34.0f));
                // The swatch color comes from PanelColorUtil's calculator, which combines all five
                // channels.
                drawable.setColor(PanelColorUtil.calculator.calculatePanelColor(rgbcwDataBean.getRed(), rgbcwDataBean.getGreen(), rgbcwDataBean.getBlue(), rgbcwDataBean.getCold(), rgbcwDataBean.getWarm()));
                extraIcon.post(() -> extraIcon.setBackgroundResource(2131624657));
                iconView.post(() -> iconView.setBackground(drawable));
            }
            break;
            case 6: {
                GELSJson gelsJson = JsonUtils.convertGELSJsonToBean(item.getEffectString());
                titleText.setText(getResources().getString(2131756828));
                if (decimalEnabled) {
                    valueText.setText(String.format(Locale.getDefault(), "%d.%d%%", gelsJson.getBrightness(), gelsJson.getDecimalBrightness()));
                } else {
                    valueText.setText(String.format(Locale.getDefault(), "%d%%", gelsJson.getBrightness()));
                }
                brandView.setText(gelsJson.getBrand());
                numberView.setText(gelsJson.getNumber());
                nameView.setText(gelsJson.getName());
                setFavoriteFanModeStr(gelsJson.getFanMode());
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(DensityUtils.dp2px(34.0f));
                drawable.setColor(ColorUtils.HSVToColor(gelsJson.getHue(), gelsJson.getSaturation()));
                iconView.post(() -> iconView.setBackground(drawable));
            }
            break;
            case 14: {
                if (item.getColorCct() == null) return;
                // The library list is filled here, just before getLibIndex looks up the saved
                // library type.
                isHaveLib();
                titleText.setText(getResources().getString(2131756063));
                CctDataBean cctDataBean = JsonUtils.getCctDataJsonToBean(item.getColorCct());
                valueText.setText(decimalEnabled ? (cctDataBean.getINT_NUM() + "." + cctDataBean.getINT_UNIT_NUM() + "%") : cctDataBean.getINT_NUM() + "%");
                cctText.setText(cctDataBean.getCCT_NUM() * 100 + "K");
                Log.e("FavoriteTouchWidget", "initData: -->" + cctDataBean.toString());
                // GM is shown only when it lies within 0 to 100; any other value hides the row.
                if (cctDataBean.getGM_NUM() >= 0 && cctDataBean.getGM_NUM() <= 100) {
                    gmLayout.setVisibility(View.VISIBLE);
                    gmText.setText(getGmNum(cctDataBean.getGM_NUM()));
                } else {
                    gmLayout.setVisibility(View.GONE);
                }
                iconView.setSelected(true);
                setFavoriteFanModeStr(cctDataBean.getFanMode());
                Drawable drawable = getLibIndex(cctDataBean.getLibType());
                iconView.post(() -> iconView.setBackground(drawable));
            }
            break;
            case 15: {
                if (item.getColorCct() == null) return;
                titleText.setText(getResources().getString(2131756081));
                CctDataBean cctDataBean = JsonUtils.getCctDataJsonToBean(item.getColorCct());
                valueText.setText(decimalEnabled ? (cctDataBean.getINT_NUM() + "." + cctDataBean.getINT_UNIT_NUM() + "%") : cctDataBean.getINT_NUM() + "%");
                cctText.setText(cctDataBean.getCCT_NUM() * 100 + "K");
                Log.e("FavoriteTouchWidget", "initData: -->" + cctDataBean.toString());
                if (cctDataBean.getGM_NUM() >= 0 && cctDataBean.getGM_NUM() <= 100) {
                    gmLayout.setVisibility(View.VISIBLE);
                    gmText.setText(getGmNum(cctDataBean.getGM_NUM()));
                } else {
                    gmLayout.setVisibility(View.GONE);
                }
                setFavoriteFanModeStr(cctDataBean.getFanMode());
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(DensityUtils.dp2px(8.0f));
                drawable.setColor(ColorUtils.CCTToColor(cctDataBean.getCCT_NUM() * 100));
                iconView.post(() -> iconView.setBackground(drawable));
            }
            break;
            case 16: {
                Log.e("FavoriteTouchWidget", "initData: -->TYPE_CTO_OR_CTB" + item.getColorCct());
                if (item.getColorCct() == null) return;
                titleText.setText(getResources().getString(2131756016));
                CctDataBean cctDataBean = JsonUtils.getCctDataJsonToBean(item.getColorCct());
                // A CtoOrctbType of 0 picks a CTB name by getGelCtbTypePosition; any other value
                // picks a CTO name by getGelCtoTypePosition. The position must be inside the array
                // loaded in the constructor. The title set just above is replaced in both
                // branches.
                if (cctDataBean.getCtoOrctbType() == 0) {
                    titleText.setText(getResources().getString(2131756076));
                    gelTypeText.setText(gelCtbNames[cctDataBean.getGelCtbTypePosition()]);
                } else {
                    titleText.setText(getResources().getString(2131756285));
                    gelTypeText.setText(gelCtoNames[cctDataBean.getGelCtoTypePosition()]);
                }
                valueText.setText(decimalEnabled ? (cctDataBean.getINT_NUM() + "." + cctDataBean.getINT_UNIT_NUM() + "%") : cctDataBean.getINT_NUM() + "%");
                cctText.setText(cctDataBean.getCCT_NUM() * 100 + "K");
                Log.e("FavoriteTouchWidget", "initData: -->" + cctDataBean.toString());
                setFavoriteFanModeStr(cctDataBean.getFanMode());
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(DensityUtils.dp2px(8.0f));
                drawable.setColor(ColorUtils.CCTToColor(cctDataBean.getCCT_NUM() * 100));
                iconView.post(() -> iconView.setBackground(drawable));
            }
            break;
            case 17: {
                if (item.getColorHsv() == null) return;
                HsvDataBean hsvDate = JsonUtils.getHsvDataJsonToBean(item.getColorHsv());
                Log.e("FavoriteTouchWidget", "hsvDate: -->" + hsvDate.toString());
                titleText.setText(getResources().getString(2131756139));
                List<Integer> rgb = new ArrayList<>();
                // An empty hex string falls back to converting the stored HSV; otherwise the hex
                // is parsed. Either way the list must yield at least three values for red, green
                // and blue.
                if (hsvDate.getRGB_HEX().isEmpty()) {
                    rgb.addAll(ColorTemperatureConverter.INSTANCE.hsvToRgb2(hsvDate.getHUE_NUM(), hsvDate.getSAT_NUM(), hsvDate.getINT_NUM()));
                } else {
                    rgb.addAll(ColorTemperatureConverter.INSTANCE.hexToRgb(hsvDate.getRGB_HEX()));
                }
                redView.setText(rgb.get(0).toString());
                greenView.setText(rgb.get(1).toString());
                blueView.setText(rgb.get(2).toString());
                setFavoriteFanModeStr(hsvDate.getFanMode());
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(DensityUtils.dp2px(8.0f));
                drawable.setColor(ColorUtils.HSVToColor(hsvDate.getHUE_NUM(), hsvDate.getSAT_NUM(), hsvDate.getINT_NUM()));
                iconView.post(() -> iconView.setBackground(drawable));
            }
            break;
            case 18: {
                if (item.getColorHsv() == null) return;
                HsvDataBean hsvDataBean = JsonUtils.getHsvDataJsonToBean(item.getColorHsv());
                titleText.setText(getResources().getString(2131756142));
                valueText.setText(decimalEnabled ? (hsvDataBean.getINT_NUM() + "." + hsvDataBean.getINT_NUM_1000() + "%") : hsvDataBean.getINT_NUM() + "%");
                hueText.setText(hsvDataBean.getHUE_NUM() + "°");
                satView.setText("" + hsvDataBean.getSAT_NUM());
                setFavoriteFanModeStr(hsvDataBean.getFanMode());
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(DensityUtils.dp2px(8.0f));
                drawable.setColor(ColorUtils.HSVToColor(hsvDataBean.getHUE_NUM(), hsvDataBean.getSAT_NUM(), hsvDataBean.getINT_NUM()));
                iconView.post(() -> iconView.setBackground(drawable));
            }
            break;
            case 19: {
                titleText.setText(getResources().getString(2131756145));
                iconView.post(() -> iconView.setBackgroundResource(2131624416));
            }
            break;
            case 25: {
                titleText.setText(getResources().getString(2131756830));
                fillPixel12Data(item);
            }
            break;
            case 26: {//DIY
                titleText.setText(getResources().getString(2131755499));
                fillDIYData(item);
            }
            break;
            case 27: {
                RGBWJson rgbwJson = JsonUtils.getRGBWJsonToBean(item.getEffectString());
                titleText.setText(getResources().getString(2131756832));
                valueText.setText(String.valueOf(rgbwJson.getBrightness()) + "%");
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(DensityUtils.dp2px(8.0f));
                int mode = rgbwJson.getColorIndex();
                // Each channel index maps to a fixed label, value text and swatch color. Unknown
                // indexes are shown as the red channel.
                switch (mode) {
                    case 0: //R
                        channelLabel.setText("R: ");
                        channelValue.setText("0");
                        drawable.setColor(Color.parseColor("#FF0000"));
                        break;
                    case 1: //G
                        channelLabel.setText("G: ");
                        channelValue.setText("120");
                        drawable.setColor(Color.parseColor("#00FF00"));
                        break;
                    case 2: //B
                        channelLabel.setText("B: ");
                        channelValue.setText("240");
                        drawable.setColor(Color.parseColor("#0000FE"));
                        break;
                    case 3: //W
                        channelLabel.setText("W: ");
                        channelValue.setText("2700K");
                        drawable.setColor(Color.parseColor("#FFD6AA"));
                        break;
                    default:
                        channelLabel.setText("R: ");
                        channelValue.setText("0");
                        drawable.setColor(Color.parseColor("#FF0000"));
                        break;
                }
                iconView.post(() -> iconView.setBackground(drawable));
            }
            break;
            case 30: {
                ColorCoordinateDataBean colorCoordinateDataBean = JsonUtils.getColorCoordinateDataJsonToBean(item.getEffectString());
                titleText.setText(getResources().getString(2131756143));
                if (decimalEnabled) {
                    valueText.setText(String.format(Locale.getDefault(), "%d.%d%%", colorCoordinateDataBean.getBrightness(), colorCoordinateDataBean.getDecimalBrightness()));
                } else {
                    valueText.setText(String.format(Locale.getDefault(), "%d%%", colorCoordinateDataBean.getBrightness()));
                }
                setFavoriteFanModeStr(colorCoordinateDataBean.getFanMode());
                // The stored coordinates are shown as plain text.
                xCoordView.setText("" + colorCoordinateDataBean.getXCoordinate());
                yCoordView.setText("" + colorCoordinateDataBean.getYCoordinate());
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(DensityUtils.dp2px(34.0f));
                drawable.setColor(colorCoordinateDataBean.getColor());
                iconView.post(() -> iconView.setBackground(drawable));
            }
            break;
            case 1007: {
                titleText.setText(getResources().getString(2131756830));
                fillPixelData(item);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Sets the color-type text for COLOR_NUM 0 to 4; other values leave the text unchanged.
     */
    private void getColorType(int colorNum) {
        switch (colorNum) {
            case 0:
                colorTypeText.setText(getResources().getString(2131755296));
                break;
            case 1:
                colorTypeText.setText(getResources().getString(2131755287));
                break;
            case 2:
                colorTypeText.setText(getResources().getString(2131755298));
                break;
            case 3:
                colorTypeText.setText(getResources().getString(2131755302));
                break;
            case 4:
                colorTypeText.setText(getResources().getString(2131755300));
                break;
            default:
                break;
        }
    }

    private void getModeType(SceneDataBean bean) {
        // Old-style effects pick a string by OLD_EFFECT_TYPE 0, 1 or 2 and then by OLD_EFFECT_MODE
        // 1, 2 or anything else. New effects pick by MODE_NUM: 0 and 1 also depend on whether the
        // effect is 10016, and 2 has a single string.
        if (bean.getEFFECT_TYPE() == -1 && bean.getOLD_EFFECT_TYPE() != -1 && bean.getOLD_EFFECT_MODE() != -1) {
            int oldEffectType = bean.getOLD_EFFECT_TYPE();
            if (oldEffectType == 0) {
                if (bean.getOLD_EFFECT_MODE() == 1) {
                    modeText.setText(getResources().getString(2131755020));
                } else if (bean.getOLD_EFFECT_MODE() == 2) {
                    modeText.setText(getResources().getString(2131755008));
                } else {
                    modeText.setText(getResources().getString(2131755011));
                }
            } else if (oldEffectType == 1) {
                if (bean.getOLD_EFFECT_MODE() == 1) {
                    modeText.setText(getResources().getString(2131755012));
                } else if (bean.getOLD_EFFECT_MODE() == 2) {
                    modeText.setText(getResources().getString(2131755019));
                } else {
                    modeText.setText(getResources().getString(2131755009));
                }
            } else if (oldEffectType == 2) {
                if (bean.getOLD_EFFECT_MODE() == 1) {
                    modeText.setText(getResources().getString(2131755014));
                } else if (bean.getOLD_EFFECT_MODE() == 2) {
                    modeText.setText(getResources().getString(2131755018));
                } else {
                    modeText.setText(getResources().getString(2131755021));
                }
            }
        } else if (bean.getEFFECT_TYPE() != -1) {
            int modeNum = bean.getMODE_NUM();
            if (modeNum == 0) {
                // The offset is added with no threshold, so this matches a stored EFFECT_TYPE of
                // 17 (17 + 9999 = 10016).
                if (bean.getEFFECT_TYPE() + 9999 == 10016) {
                    modeText.setText(getResources().getString(2131755333));
                } else {
                    modeText.setText(getResources().getString(2131755334));
                }
            } else if (modeNum == 1) {
                if (bean.getEFFECT_TYPE() + 9999 == 10016) {
                    modeText.setText(getResources().getString(2131755332));
                } else {
                    modeText.setText(getResources().getString(2131755331));
                }
            } else if (modeNum == 2) {
                modeText.setText(getResources().getString(2131755330));
            }
        }
    }

    /**
     * Fills the scene rows. Old-style effects get only intensity and mode. New effects have the
     * 9999 offset removed (10013 becomes 14), and some types show ranges instead of single values.
     */
    @SuppressLint("SetTextI18n")
    private void setSceneContentView(SceneDataBean bean) {
        if (bean == null) {
            return;
        }
        titleText.setText(getResources().getString(2131755379));
        if (bean.getOLD_EFFECT_TYPE() != -1 && bean.getEFFECT_TYPE() == -1) {
            valueText.setText(bean.getINT_NUM() + "%");
            getModeType(bean);
        } else if (bean.getEFFECT_TYPE() != -1) {
            //大于9999的场景类型需要减去偏移
            int effectType = bean.getEFFECT_TYPE();
            if (effectType > 9999) {
                effectType -= 9999;
            }
            // Types 5, 11, 14 and 15 show an intensity range joined by "&"; for example [10, 90]
            // gives "10&90%".
            if (effectType != 5 && effectType != 11 && effectType != 14 && effectType != 15) {
                valueText.setText(bean.getINT_NUM() + "%");
            } else {
                valueText.setText(bean.getIntMinAndMAX()[0] + "&" + bean.getIntMinAndMAX()[1] + "%");
            }
            // Type 13 shows a CCT range in hundreds; for example [30, 56] gives "3000&5600K".
            if (effectType == 13) {
                cctText.setText(bean.getCctMinAndMAX()[0] * 100 + "&" + bean.getCctMinAndMAX()[1] * 100 + "K");
            } else {
                cctText.setText(bean.getCCT_NUM() * 100 + "K");
            }
            // Type 12 shows a hue range, such as "0&180°". Other types show the single hue without
            // a degree sign.
            if (effectType == 12) {
                hueText.setText(bean.getHuesMinAndMAX()[0] + "&" + bean.getHuesMinAndMAX()[1] + "°");
            } else {
                hueText.setText("" + bean.getHUE_NUM());
            }
            gmText.setText(getGmNum(bean.getGM_NUM()));
            satView.setText("" + bean.getSAT_NUM());
            rateView.setText("" + bean.getRATE_NUM());
            emberView.setText("" + bean.getEMBER_NUM());
            getColorType(bean.getCOLOR_NUM());
            getModeType(bean);
        }
    }

    /**
     * Looks up the title, value, CCT and GM views by id on each call rather than using the fields.
     */
    @SuppressLint("DefaultLocale")
    private void setCctContentView(CctDataBean bean) {
        ((TextView) rootView.findViewById(2131299185)).setText(2131755283);
        ((TextView) rootView.findViewById(2131298858)).setText(String.format("%s%%", bean.getINT_NUM()));
        ((TextView) rootView.findViewById(2131298661)).setText(String.format("%dk", bean.getCCT_NUM() * 1000));
        // A GM of -1 leaves the GM text unchanged.
        if (bean.getGM_NUM() != -1) {
            ((TextView) rootView.findViewById(2131298804)).setText("" + bean.getGM_NUM());
        }
    }

    /**
     * Writes the title, intensity with "%" and hue with "°" into views found by id.
     */
    private void setHsiContentView(HsvDataBean bean) {
        TextView titleView = rootView.findViewById(2131299185);
        TextView intView = rootView.findViewById(2131298858);
        TextView hueView = rootView.findViewById(2131298841);
        TextView satTextView = rootView.findViewById(2131298841);
        titleView.setText(getResources().getString(2131755369));
        intView.setText(bean.getINT_NUM() + "%");
        hueView.setText(bean.getHUE_NUM() + "°");
        satTextView.setText("" + bean.getSAT_NUM());
    }

    /**
     * A fan mode of 0 hides the fan row. Any other value shows the row with getFanModeStr's text,
     * which is empty for values outside 1 to 5.
     */
    private void setFavoriteFanModeStr(int fanMode) {
        if (fanMode == 0) {
            fanModeLayout.setVisibility(View.GONE);
        } else {
            fanModeLayout.setVisibility(View.VISIBLE);
            fanModeText.setText(getFanModeStr(fanMode));
        }
    }

    /**
     * Maps modes 1 to 5 to strings; anything else yields "".
     */
    private String getFanModeStr(int fanMode) {
        switch (fanMode) {
            case 1:
                return getResources().getString(2131755392);
            case 2:
                return getResources().getString(2131755385);
            case 3:
                return getResources().getString(2131755390);
            case 4:
                return getResources().getString(2131755388);
            case 5:
                return getResources().getString(2131755386);
            default:
                return "";
        }
    }

    /**
     * GM值以50为0点，正数带"+"
     */
    private String getGmNum(int gm) {
        // Examples: 53 gives "+3", 50 gives "0" and 40 gives "-10".
        int value = gm - 50;
        return value > 0 ? "+" + value : value == 0 ? "0" : "" + value;
    }

    /**
     * Curve types 1 to 3 have their own strings, and every other value, 0 included, gets the
     * default. initData never asks for 0.
     */
    private String getDcStr(int dcType) {
        String tip;
        switch (dcType) {
            case 1:
                tip = getResources().getString(2131755479);
                break;
            case 2:
                tip = getResources().getString(2131755481);
                break;
            case 3:
                tip = getResources().getString(2131755484);
                break;
            default:
                tip = getResources().getString(2131755480);
                break;
        }
        return tip;
    }


    /**
     * Callback for the overlay's owner. onSelect receives 0 for menu, 1 for close, 2 for search
     * and 3 for done. hide is requested by outside taps and toolbar taps.
     */
    public interface OnSelectListener {
        void onSelect(int type);

        void hide();

    }

    /**
     * Required by ViewPager.OnPageChangeListener; scrolling progress is not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Resets every dot to the plain image, then highlights the selected page's dot. The pages
        // and the dots come from the same loop, so their counts match.
        for (int i = 0; i < dots.length; i++) {
            dots[i].setImageResource(2131231554);
        }
        dots[position].setImageResource(2131231642);

    }

    /**
     * Required by the interface; the scroll state is not used.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
