/*
 * Concrete binding that ties a GLTestViewModel to seven buttons and three labels. setViewModel and
 * the three observable level fields set bits in dirtyFlags; executeBindings snapshots and clears
 * those bits, then refreshes only what they cover. Bit 1 stands for levelThree, bit 2 for
 * levelTwo, bit 4 for levelOne, bit 8 for the view model and bit 16 for a full invalidation.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.GLTestViewModel;

public class FragmentGltestBinding extends GLTestBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static
    {
        // The three listed views take slots 11 to 13, which the private constructor casts to
        // SeekBars; slots 0 to 10 are not listed in this table.
        sViewsWithIds.put(2131296367, 11);
        sViewsWithIds.put(2131296368, 12);
        sViewsWithIds.put(2131296369, 13);
    }

    public FragmentGltestBinding(@Nullable DataBindingComponent component, @NonNull View view)
    {
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 0, which executeBindings registers to model.levelThree. Field id 0 means
     * the whole observable changed, so only that id sets bit 1 and asks for a rebind; any other id
     * returns false.
     */
    private boolean onChangeViewModelMBlue(ObservableInt observableInt, int i)
    {
        if (i != 0)
            return false;
        synchronized (this)
        {
            dirtyFlags |= 1L;
            return true;
        }
    }

    /**
     * Same pattern for local field 1, registered to levelTwo, which sets bit 2.
     */
    private boolean onChangeViewModelMGreen(ObservableInt observableInt, int i)
    {
        if (i != 0)
            return false;
        synchronized (this)
        {
            dirtyFlags |= 2L;
            return true;
        }
    }

    /**
     * Same pattern for local field 2, registered to levelOne, which sets bit 4.
     */
    private boolean onChangeViewModelMRed(ObservableInt observableInt, int i)
    {
        if (i != 0)
            return false;
        synchronized (this)
        {
            dirtyFlags |= 4L;
            return true;
        }
    }

    @Override
    protected void executeBindings()
    {
        String label1;
        String label2;
        String label3;
        long l1;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being set adds new bits and triggers another pass instead of being lost.
        synchronized (this)
        {
            l1 = dirtyFlags;
            dirtyFlags = 0L;
        }
        String label4 = null;
        BindingCommand decreaseLevelTwoCommand , increaseLevelThreeCommand,
                decreaseLevelThreeCommand, sendTestCommand, decreaseLevelOneCommand,
                increaseLevelOneCommand, increaseLevelTwoCommand;
        increaseLevelOneCommand = increaseLevelTwoCommand = decreaseLevelTwoCommand =
                                  increaseLevelThreeCommand = sendTestCommand = decreaseLevelOneCommand = decreaseLevelThreeCommand = null;
        GLTestViewModel model = this.mViewModel;
        if ((0x1fL & l1) != 0)
        {
            // 0x19 is bits 1, 8 and 16: levelThree, the model or a full refresh. Example: if only
            // levelTwo changed, the flags are 2, so this branch and the levelOne branch are
            // skipped and only labelTwo is rewritten.
            if ((l1 & 0x19L) != 0)
            {
                ObservableInt levelThree = model != null ? model.levelThree : null;
                // Points slot 0 at the current levelThree, so its later changes come back through
                // onFieldChange with local id 0.
                updateRegistration(0, levelThree);
                // A null model or a null field shows "0", not an empty label.
                label2 = "" + (levelThree != null ? levelThree.get() : 0);
            } else
                label2 = null;
            // Commands are read only when the model itself changed or everything was invalidated
            // (bits 8 and 16); with a null model they stay null.
            if ((l1 & 0x18L) != 0)
            {
                if (model != null)
                {
                    decreaseLevelTwoCommand = model.decreaseLevelTwoCommand;
                    increaseLevelThreeCommand = model.increaseLevelThreeCommand;
                    decreaseLevelThreeCommand = model.decreaseLevelThreeCommand;
                    sendTestCommand = model.sendTestCommand;
                    decreaseLevelOneCommand = model.decreaseLevelOneCommand;
                    increaseLevelOneCommand = model.increaseLevelOneCommand;
                    increaseLevelTwoCommand = model.increaseLevelTwoCommand;
                }
            }
            if ((l1 & 0x1aL) != 0)
            {
                ObservableInt levelTwo = model != null ? model.levelTwo : null;
                updateRegistration(1, levelTwo);
                label3 = "" + (levelTwo != null ? levelTwo.get() : 0);
            } else
                label3 = null;
            if ((l1 & 0x1cL) != 0)
            {
                ObservableInt levelOne = model != null ? model.levelOne : null;
                updateRegistration(2, levelOne);
                String label5 = "" + (levelOne != null ? levelOne.get() : 0);
                label4 = label5;
            }
            // label4 is filled only when the levelOne branch ran; otherwise label1 is null, but it
            // is then never used, because setText below checks the same mask.
            label1 = label4;
        } else
        {
            label1 = label2 = label3 = null;
        }
        if ((l1 & 0x18L) != 0)
        {
            // buttonOne passes false as the adapter's boolean argument, while the other six pass
            // true via safeUnbox.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(buttonOne, sendTestCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(buttonTwo, decreaseLevelOneCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(buttonThree, decreaseLevelTwoCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(buttonFour, decreaseLevelThreeCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(buttonFive, increaseLevelThreeCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(buttonSix, increaseLevelTwoCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(buttonSeven, increaseLevelOneCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
        }
        // Each label is rewritten only under the mask that computed its text: labelOne from
        // levelOne, labelTwo from levelTwo, labelThree from levelThree.
        if ((0x1cL & l1) != 0)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelOne, label1);
        if ((0x1aL & l1) != 0)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelTwo, label3);
        if ((l1 & 0x19L) != 0)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelThree, label2);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns bit 16 rather than OR-ing it in; every mask in executeBindings includes that
            // bit, so the next pass recomputes all labels and commands.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i1)
    {
        // Local ids 0 to 2 match the three updateRegistration slots and the field count 3 given to
        // the super constructor.
        switch (i)
        {
            case 0:
                return onChangeViewModelMBlue((ObservableInt) obj, i1);

            case 1:
                return onChangeViewModelMGreen((ObservableInt) obj, i1);

            case 2:
                return onChangeViewModelMRed((ObservableInt) obj, i1);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GLTestViewModel model)
    {
        this.mViewModel = model;
        synchronized (this)
        {
            dirtyFlags |= 8L;
        }
        // 22 is the same variable id that setVariable accepts.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        if (22 == i)
        {
            setViewModel((GLTestViewModel) obj);
            return true;
        } else
        {
            return false;
        }
    }

    private FragmentGltestBinding(DataBindingComponent component, View view, Object bindings[])
    {
        // Slots 11 to 13 come from the id table above; the order of the remaining casts must match
        // GLTestBinding's constructor parameters.
        super(component, view, 3, (SeekBar) bindings[11], (SeekBar) bindings[12], (SeekBar) bindings[13], (Button) bindings[1], (Button) bindings[2], (Button) bindings[5], (Button) bindings[8], (Button) bindings[10], (Button) bindings[7], (Button) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[9]);
        dirtyFlags = -1L;
        buttonOne.setTag(null);
        buttonTwo.setTag(null);
        buttonThree.setTag(null);
        buttonFour.setTag(null);
        buttonFive.setTag(null);
        buttonSix.setTag(null);
        buttonSeven.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        labelOne.setTag(null);
        labelTwo.setTag(null);
        labelThree.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
