/*
 * Shows one product's details with a toolbar and a cart action, copying the product id, title,
 * price and one more string from the fragment arguments into the view model before asking it to
 * fetch data. After layout, the screen positions of the price view and of the cart action view are
 * stored in the shared position arrays. Each add-to-cart event from the view model makes a
 * temporary copy of the price view's left drawable fly along a curve between those two points
 * while it shrinks. Only when that flight ends does the view model's realAddToCart run and the
 * temporary image get removed.
 */
package soldafen.nginx.annularlight.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ProductDetailsViewModel;

import unnamed.ProductDetailsBaseBinding;

public class ProductDetailsFragment extends PortraitBaseFragment<ProductDetailsBaseBinding, ProductDetailsViewModel> {

    /**
     * Screen x and y of the price view, written by a posted task in initData, and used as the
     * start of the flight curve.
     */
    int[] startPosition = new int[2];
    /**
     * Screen position of the cart action view, used as the end of the curve.
     */
    int[] endPosition = new int[2];
    /**
     * Bend point of the curve; its y is derived from startPosition, so it uses whatever
     * startPosition holds when that task runs.
     */
    int[] controlPosition = new int[2];
    /**
     * Reused buffer that getPosTan fills with the image's x and y on every frame.
     */
    float[] currentPosition = new float[2];

    /**
     * Bundle keys a caller uses to pass the product into this fragment.
     */
    public static final String EXTRAS_PRODUCT_ID = "product_id";
    public static final String EXTRAS_PRODUCT_TITLE = "product_title";
    public static final String EXTRAS_PRODUCT_IMAGE_URL = "product_image_url";
    public static final String EXTRAS_PRODUCT_PRICE = "product_price";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.image_gallery;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();

        String productTitle = "";

        // Without arguments the title stays empty and the view model's fields keep their previous
        // values.
        if(getArguments() != null) {
            productTitle = getArguments().getString(EXTRAS_PRODUCT_TITLE);
            viewModel.subtitle.set(getArguments().getString(EXTRAS_PRODUCT_IMAGE_URL));
            viewModel.price = getArguments().getDouble(EXTRAS_PRODUCT_PRICE);
            viewModel.productId = getArguments().getString(EXTRAS_PRODUCT_ID);
        }

        // Required for onCreateOptionsMenu to be called, and that is where the end and control
        // points are captured.
        setHasOptionsMenu(true);
        ((AppCompatActivity)getActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(productTitle);

        viewModel.onFetchData();

        // Posting defers the read until the price view has been laid out, when its on-screen
        // location is final.
        binding.price.post(() -> {
            binding.price.getLocationOnScreen(startPosition);
        });

    }

    @Override
    public void initViewObservable() {

        // Each event starts its own animation with its own temporary image, so quick repeated
        // events overlap.
        viewModel.addToCartEvent.observe(this, avoid -> {
            startAddToCartAnimator();
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_shop, menu);

        // Curve control point: above the cart icon, halfway down to the start point
        menu.findItem(R.id.cart).getActionView().post(() -> {
            // Posted for the same reason as the start point, so the action view has a real
            // position.
            menu.findItem(R.id.cart).getActionView().getLocationOnScreen(endPosition);
            controlPosition[0] = endPosition[0];
            // Example: with start y 1600 and cart y 100, the control point is at the cart's x and
            // y 850, so the curve swings over toward the cart's column before rising into it.
            controlPosition[1] = (startPosition[1] + endPosition[1]) / 2 ;
        });

        menu.findItem(R.id.cart).getActionView().setOnClickListener(view -> {
            startContainerActivity(CartPayFragment.class.getCanonicalName());
        });

    }

    /**
     * Start add to cart animation
     */
    private void startAddToCartAnimator(){


        // The array holds the left, top, right and bottom drawables, and index 0 is the one that
        // flies. If no left drawable is set, the image is empty.
        Drawable[] drawables = binding.price.getCompoundDrawables();

        final ImageView cartImage = new ImageView(getActivity());

        // The view must be added before its layout params are touched, because a new ImageView has
        // none until a parent assigns them.
        binding.container.addView(cartImage);
        cartImage.setImageDrawable(drawables[0]);
        cartImage.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        cartImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        cartImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cartImage.setX(startPosition[0]);
        cartImage.setY(startPosition[1]);

        Path path = new Path();
        path.moveTo(startPosition[0], startPosition[1]);
        path.quadTo(controlPosition[0], controlPosition[1], endPosition[0], endPosition[1]);

        PathMeasure pathMeasure = new PathMeasure();
        // false measures the open curve only, with no closing segment back to the start.
        pathMeasure.setPath(path, false);

        // Animates distance along the curve rather than time. Example: for a 1500 px curve, linear
        // timing puts the value at 750 halfway through, which is the curve's midpoint by length,
        // so the speed is constant.
        ValueAnimator animator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            // The tangent is not needed, so null is passed for it.
            pathMeasure.getPosTan(value, currentPosition, null);
            cartImage.setX(currentPosition[0]);
            cartImage.setY(currentPosition[1]);
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation  ) {

                // The cart is updated only after the image reaches the cart icon.
                viewModel.realAddToCart();

                // Removes the temporary image so repeated adds do not leave copies behind in the
                // container.
                binding.container.removeView(cartImage);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Shrink the image while it flies toward the cart
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(cartImage, "scaleX", 1.3f, 0.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(cartImage, "scaleY", 1.3f, 0.5f);
        // Accelerating makes the shrink slow at first and fast near the cart.
        scaleX.setInterpolator(new AccelerateInterpolator());
        scaleY.setInterpolator(new AccelerateInterpolator());

        AnimatorSet set = new AnimatorSet();
        set.play(animator).with(scaleY).with(scaleX);
        // The set's duration is applied to all three children, including the scale animators that
        // set none of their own.
        set.setDuration(1000);
        set.start();
    }

}
