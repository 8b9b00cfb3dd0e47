package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;

/**
 * Binds the language picker: the image view and each label call their own view model command when
 * clicked.
 */
public class FragmentProductLanguageBinding extends ProductLanguageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slot indexes for views without binding expressions: toolbar 10,
        // tv_language 11, tv_hint 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.tv_language, 11);
        sViewsWithIds.put(R.id.tv_hint, 12);
    }

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    @androidx.annotation.NonNull
    private final android.widget.ImageView mImageView;

    // holder for all flag values set on view
    private long mDirtyFlags = -1;

    public FragmentProductLanguageBinding(
            @androidx.annotation.Nullable final androidx.databinding.DataBindingComponent bindingComponent,

            @androidx.annotation.NonNull final View root) {
        // Thirteen slots (0 to 12): 0 is the root, 1 the image view, and the rest are passed to
        // the base binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentProductLanguageBinding(
            final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 0 means no observable fields are watched; only a new view model triggers rebinding.
        super(bindingComponent, root, 0

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]

                , (android.widget.TextView) bindings[9]

                , (android.widget.TextView) bindings[8]

                , (android.widget.TextView) bindings[2]

                , (android.widget.TextView) bindings[3]

                , (android.widget.TextView) bindings[4]

                , (android.widget.TextView) bindings[6]

                , (android.widget.TextView) bindings[5]

                , (android.widget.TextView) bindings[12]

                , (android.widget.TextView) bindings[11]

                , (android.widget.TextView) bindings[7]

        );

        this.mRoot = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);

        this.mRoot.setTag(null);

        this.mImageView = ((android.widget.ImageView) bindings[1]);

        this.mImageView.setTag(null);

        this.label1.setTag(null);

        this.label2.setTag(null);

        this.label3.setTag(null);

        this.label4.setTag(null);

        this.label5.setTag(null);

        this.label6.setTag(null);

        this.label7.setTag(null);

        this.tvRussian.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 (0x2) marks a full rebind; with flag 0 it forms the 0x3 mask used in
            // executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 22 is accepted, as the view model; other ids return false.
        if (22 == variableId) {
            setViewModel((soldafen.nginx.annularlight.viewmodel.ProductLanguageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final soldafen.nginx.annularlight.viewmodel.ProductLanguageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Flag 0 marks the view model replaced.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        soldafen.nginx.annularlight.viewmodel.ProductLanguageViewModel viewModel = this.viewModel;
        BindingCommand changeLanguageCommand = null;
        BindingCommand changeEnglishCommand = null;
        BindingCommand changeJapaneseCommand = null;
        BindingCommand changeFrenchCommand = null;
        BindingCommand changeItalianCommand = null;
        BindingCommand buttonClickCommand = null;
        BindingCommand changeGermanCommand = null;
        BindingCommand changeDutchCommand = null;
        BindingCommand changeChineseCommand = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null view model leaves every command null, so all click handlers are bound to
            // null.
            if (viewModel != null) {
                changeLanguageCommand = viewModel.changeLanguageCommand;
                changeEnglishCommand = viewModel.changeEnglishCommand;
                changeJapaneseCommand = viewModel.changeJapaneseCommand;
                changeFrenchCommand = viewModel.changeFrenchCommand;
                changeItalianCommand = viewModel.changeItalianCommand;
                buttonClickCommand = viewModel.buttonClickCommand;
                changeGermanCommand = viewModel.changeGermanCommand;
                changeDutchCommand = viewModel.changeDutchCommand;
                changeChineseCommand = viewModel.changeChineseCommand;
            } else {
                changeEnglishCommand = null;
                buttonClickCommand = null;
                changeFrenchCommand = null;
                changeGermanCommand = null;
                changeJapaneseCommand = null;
                changeItalianCommand = null;
                changeLanguageCommand = null;
                changeChineseCommand = null;
                changeDutchCommand = null;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Label-to-command pairing as bound here: label1 Chinese, label2 Dutch, label3
            // English, label4 French, label5 German, label6 Italian, label7 Japanese, tvRussian
            // changeLanguageCommand, image view buttonClickCommand.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mImageView, buttonClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.label1, changeChineseCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.label2, changeDutchCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.label3, changeEnglishCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.label4, changeFrenchCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.label5, changeGermanCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.label6, changeItalianCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.label7, changeJapaneseCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRussian, changeLanguageCommand, false);
        }

    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
