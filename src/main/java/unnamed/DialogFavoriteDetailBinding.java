/*
 * Connects the views of the dialog_favorite_detail layout to typed references for HomeBinding2,
 * with no bound variables or expressions. The public constructor asks the data binding library's
 * mapBindings to walk the inflated tree and fill a 157-slot array, using sViewsWithIds to decide
 * which slot each view with an id lands in. The private constructor then casts each slot and hands
 * them to the superclass in slot order. The only shared state is mDirtyFlags, guarded by the
 * instance lock: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether a rebind is still outstanding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding implementation for the dialog_favorite_detail layout (views and variables from HomeBinding2).
 */
public class DialogFavoriteDetailBinding extends HomeBinding2 {

  /**
   * Null because the layout pulls in no other layouts through include tags, so mapBindings has no
   * nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Lookup from view resource id to slot index in the bindings array; slot 0 is never listed here
   * because mapBindings always puts the root view there.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Filled once when the class loads; every instance shares this one table and only reads it
    // afterwards.
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers run without gaps from 1 to 156, and each must match the position at which the
    // private constructor reads and casts that slot; for example titleText goes to slot 1 and
    // reaches the superclass as its first view argument, cast to TextView.
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.rootLayout, 2);
    sViewsWithIds.put(R.id.toolbarLayout, 3);
    sViewsWithIds.put(R.id.logoImage, 4);
    sViewsWithIds.put(R.id.backImage, 5);
    sViewsWithIds.put(R.id.closeImage, 6);
    sViewsWithIds.put(R.id.searchImage, 7);
    sViewsWithIds.put(R.id.menuImage, 8);
    // The pager sits in slot 9, which the private constructor casts to ViewPager; moving it to
    // another slot without moving that cast would raise a ClassCastException during construction.
    sViewsWithIds.put(R.id.pager, 9);
    // The row layouts take one contiguous run, rowLayout1 to rowLayout51 in slots 10 to 60, so
    // rowLayoutN always lands in slot N + 9; rowLayout20, for instance, is slot 29.
    sViewsWithIds.put(R.id.rowLayout1, 10);
    sViewsWithIds.put(R.id.rowLayout2, 11);
    sViewsWithIds.put(R.id.rowLayout3, 12);
    sViewsWithIds.put(R.id.rowLayout4, 13);
    sViewsWithIds.put(R.id.rowLayout5, 14);
    sViewsWithIds.put(R.id.rowLayout6, 15);
    sViewsWithIds.put(R.id.rowLayout7, 16);
    sViewsWithIds.put(R.id.rowLayout8, 17);
    sViewsWithIds.put(R.id.rowLayout9, 18);
    sViewsWithIds.put(R.id.rowLayout10, 19);
    sViewsWithIds.put(R.id.rowLayout11, 20);
    sViewsWithIds.put(R.id.rowLayout12, 21);
    sViewsWithIds.put(R.id.rowLayout13, 22);
    sViewsWithIds.put(R.id.rowLayout14, 23);
    sViewsWithIds.put(R.id.rowLayout15, 24);
    sViewsWithIds.put(R.id.rowLayout16, 25);
    sViewsWithIds.put(R.id.rowLayout17, 26);
    sViewsWithIds.put(R.id.rowLayout18, 27);
    sViewsWithIds.put(R.id.rowLayout19, 28);
    sViewsWithIds.put(R.id.rowLayout20, 29);
    sViewsWithIds.put(R.id.rowLayout21, 30);
    sViewsWithIds.put(R.id.rowLayout22, 31);
    sViewsWithIds.put(R.id.rowLayout23, 32);
    sViewsWithIds.put(R.id.rowLayout24, 33);
    sViewsWithIds.put(R.id.rowLayout25, 34);
    sViewsWithIds.put(R.id.rowLayout26, 35);
    sViewsWithIds.put(R.id.rowLayout27, 36);
    sViewsWithIds.put(R.id.rowLayout28, 37);
    sViewsWithIds.put(R.id.rowLayout29, 38);
    sViewsWithIds.put(R.id.rowLayout30, 39);
    sViewsWithIds.put(R.id.rowLayout31, 40);
    sViewsWithIds.put(R.id.rowLayout32, 41);
    sViewsWithIds.put(R.id.rowLayout33, 42);
    sViewsWithIds.put(R.id.rowLayout34, 43);
    sViewsWithIds.put(R.id.rowLayout35, 44);
    sViewsWithIds.put(R.id.rowLayout36, 45);
    sViewsWithIds.put(R.id.rowLayout37, 46);
    sViewsWithIds.put(R.id.rowLayout38, 47);
    sViewsWithIds.put(R.id.rowLayout39, 48);
    sViewsWithIds.put(R.id.rowLayout40, 49);
    sViewsWithIds.put(R.id.rowLayout41, 50);
    sViewsWithIds.put(R.id.rowLayout42, 51);
    sViewsWithIds.put(R.id.rowLayout43, 52);
    sViewsWithIds.put(R.id.rowLayout44, 53);
    sViewsWithIds.put(R.id.rowLayout45, 54);
    sViewsWithIds.put(R.id.rowLayout46, 55);
    sViewsWithIds.put(R.id.rowLayout47, 56);
    sViewsWithIds.put(R.id.rowLayout48, 57);
    sViewsWithIds.put(R.id.rowLayout49, 58);
    sViewsWithIds.put(R.id.rowLayout50, 59);
    sViewsWithIds.put(R.id.rowLayout51, 60);
    // contentScroll sits alone between the rows and the labels, at slot 61, and is read back as a
    // ScrollView.
    sViewsWithIds.put(R.id.contentScroll, 61);
    // Labels fill slots 62 to 155, so labelTextN lands in slot N + 61; labelText94 is the last, at
    // 94 + 61 = 155.
    sViewsWithIds.put(R.id.labelText1, 62);
    sViewsWithIds.put(R.id.labelText2, 63);
    sViewsWithIds.put(R.id.labelText3, 64);
    sViewsWithIds.put(R.id.labelText4, 65);
    sViewsWithIds.put(R.id.labelText5, 66);
    sViewsWithIds.put(R.id.labelText6, 67);
    sViewsWithIds.put(R.id.labelText7, 68);
    sViewsWithIds.put(R.id.labelText8, 69);
    sViewsWithIds.put(R.id.labelText9, 70);
    sViewsWithIds.put(R.id.labelText10, 71);
    sViewsWithIds.put(R.id.labelText11, 72);
    sViewsWithIds.put(R.id.labelText12, 73);
    sViewsWithIds.put(R.id.labelText13, 74);
    sViewsWithIds.put(R.id.labelText14, 75);
    sViewsWithIds.put(R.id.labelText15, 76);
    sViewsWithIds.put(R.id.labelText16, 77);
    sViewsWithIds.put(R.id.labelText17, 78);
    sViewsWithIds.put(R.id.labelText18, 79);
    sViewsWithIds.put(R.id.labelText19, 80);
    sViewsWithIds.put(R.id.labelText20, 81);
    sViewsWithIds.put(R.id.labelText21, 82);
    sViewsWithIds.put(R.id.labelText22, 83);
    sViewsWithIds.put(R.id.labelText23, 84);
    sViewsWithIds.put(R.id.labelText24, 85);
    sViewsWithIds.put(R.id.labelText25, 86);
    sViewsWithIds.put(R.id.labelText26, 87);
    sViewsWithIds.put(R.id.labelText27, 88);
    sViewsWithIds.put(R.id.labelText28, 89);
    sViewsWithIds.put(R.id.labelText29, 90);
    sViewsWithIds.put(R.id.labelText30, 91);
    sViewsWithIds.put(R.id.labelText31, 92);
    sViewsWithIds.put(R.id.labelText32, 93);
    sViewsWithIds.put(R.id.labelText33, 94);
    sViewsWithIds.put(R.id.labelText34, 95);
    sViewsWithIds.put(R.id.labelText35, 96);
    sViewsWithIds.put(R.id.labelText36, 97);
    sViewsWithIds.put(R.id.labelText37, 98);
    sViewsWithIds.put(R.id.labelText38, 99);
    sViewsWithIds.put(R.id.labelText39, 100);
    sViewsWithIds.put(R.id.labelText40, 101);
    sViewsWithIds.put(R.id.labelText41, 102);
    sViewsWithIds.put(R.id.labelText42, 103);
    sViewsWithIds.put(R.id.labelText43, 104);
    sViewsWithIds.put(R.id.labelText44, 105);
    sViewsWithIds.put(R.id.labelText45, 106);
    sViewsWithIds.put(R.id.labelText46, 107);
    sViewsWithIds.put(R.id.labelText47, 108);
    sViewsWithIds.put(R.id.labelText48, 109);
    sViewsWithIds.put(R.id.labelText49, 110);
    sViewsWithIds.put(R.id.labelText50, 111);
    sViewsWithIds.put(R.id.labelText51, 112);
    sViewsWithIds.put(R.id.labelText52, 113);
    sViewsWithIds.put(R.id.labelText53, 114);
    sViewsWithIds.put(R.id.labelText54, 115);
    sViewsWithIds.put(R.id.labelText55, 116);
    sViewsWithIds.put(R.id.labelText56, 117);
    sViewsWithIds.put(R.id.labelText57, 118);
    sViewsWithIds.put(R.id.labelText58, 119);
    sViewsWithIds.put(R.id.labelText59, 120);
    sViewsWithIds.put(R.id.labelText60, 121);
    sViewsWithIds.put(R.id.labelText61, 122);
    sViewsWithIds.put(R.id.labelText62, 123);
    sViewsWithIds.put(R.id.labelText63, 124);
    sViewsWithIds.put(R.id.labelText64, 125);
    sViewsWithIds.put(R.id.labelText65, 126);
    sViewsWithIds.put(R.id.labelText66, 127);
    sViewsWithIds.put(R.id.labelText67, 128);
    sViewsWithIds.put(R.id.labelText68, 129);
    sViewsWithIds.put(R.id.labelText69, 130);
    sViewsWithIds.put(R.id.labelText70, 131);
    sViewsWithIds.put(R.id.labelText71, 132);
    sViewsWithIds.put(R.id.labelText72, 133);
    sViewsWithIds.put(R.id.labelText73, 134);
    sViewsWithIds.put(R.id.labelText74, 135);
    sViewsWithIds.put(R.id.labelText75, 136);
    sViewsWithIds.put(R.id.labelText76, 137);
    sViewsWithIds.put(R.id.labelText77, 138);
    sViewsWithIds.put(R.id.labelText78, 139);
    sViewsWithIds.put(R.id.labelText79, 140);
    sViewsWithIds.put(R.id.labelText80, 141);
    sViewsWithIds.put(R.id.labelText81, 142);
    sViewsWithIds.put(R.id.labelText82, 143);
    sViewsWithIds.put(R.id.labelText83, 144);
    sViewsWithIds.put(R.id.labelText84, 145);
    sViewsWithIds.put(R.id.labelText85, 146);
    sViewsWithIds.put(R.id.labelText86, 147);
    sViewsWithIds.put(R.id.labelText87, 148);
    sViewsWithIds.put(R.id.labelText88, 149);
    sViewsWithIds.put(R.id.labelText89, 150);
    sViewsWithIds.put(R.id.labelText90, 151);
    sViewsWithIds.put(R.id.labelText91, 152);
    sViewsWithIds.put(R.id.labelText92, 153);
    sViewsWithIds.put(R.id.labelText93, 154);
    sViewsWithIds.put(R.id.labelText94, 155);
    // Highest slot in the table; with the root at slot 0 this accounts for the 157 entries the
    // public constructor asks mapBindings for.
    sViewsWithIds.put(R.id.dividerView, 156);
  }

  /**
   * The root view of the inflated layout, read from slot 0.
   */
  @NonNull
  private final View mboundView0;
  /**
   * Bit 0 is the only flag this class sets; starting at -1L sets every bit, so hasPendingBindings
   * already reports true before the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  /**
   * Entry point when the layout is inflated or bound: the view tree under root is scanned once
   * here, and the resulting array goes straight to the private constructor.
   */
  public DialogFavoriteDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 157 must exceed the largest slot in sViewsWithIds by at least one; with a smaller
    // count later views would have no slot in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 157, sIncludes, sViewsWithIds));
  }

  /**
   * Receives the filled slot array; a slot for which no view was found arrives as null, and
   * casting null does not throw, so the superclass would simply receive null for that view.
   */
  private DialogFavoriteDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells ViewDataBinding there are no observable local fields to track, which is why
    // onFieldChange never has a real field to handle; the arguments after it follow slot order 1
    // to 156, each slot cast to one specific view type.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (RelativeLayout) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ViewPager) bindings[9]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[18]
        , (LinearLayout) bindings[19]
        , (LinearLayout) bindings[20]
        , (LinearLayout) bindings[21]
        , (LinearLayout) bindings[22]
        , (LinearLayout) bindings[23]
        , (LinearLayout) bindings[24]
        , (LinearLayout) bindings[25]
        , (LinearLayout) bindings[26]
        , (LinearLayout) bindings[27]
        , (LinearLayout) bindings[28]
        , (LinearLayout) bindings[29]
        , (LinearLayout) bindings[30]
        , (LinearLayout) bindings[31]
        , (LinearLayout) bindings[32]
        , (LinearLayout) bindings[33]
        , (LinearLayout) bindings[34]
        , (LinearLayout) bindings[35]
        , (LinearLayout) bindings[36]
        , (LinearLayout) bindings[37]
        , (LinearLayout) bindings[38]
        , (LinearLayout) bindings[39]
        , (LinearLayout) bindings[40]
        , (LinearLayout) bindings[41]
        , (LinearLayout) bindings[42]
        , (LinearLayout) bindings[43]
        , (LinearLayout) bindings[44]
        , (LinearLayout) bindings[45]
        , (LinearLayout) bindings[46]
        , (LinearLayout) bindings[47]
        , (LinearLayout) bindings[48]
        , (LinearLayout) bindings[49]
        , (LinearLayout) bindings[50]
        , (LinearLayout) bindings[51]
        , (LinearLayout) bindings[52]
        , (LinearLayout) bindings[53]
        , (LinearLayout) bindings[54]
        , (LinearLayout) bindings[55]
        , (LinearLayout) bindings[56]
        , (LinearLayout) bindings[57]
        , (LinearLayout) bindings[58]
        , (LinearLayout) bindings[59]
        , (LinearLayout) bindings[60]
        , (ScrollView) bindings[61]
        , (TextView) bindings[62]
        , (TextView) bindings[63]
        , (TextView) bindings[64]
        , (TextView) bindings[65]
        , (TextView) bindings[66]
        , (TextView) bindings[67]
        , (TextView) bindings[68]
        , (TextView) bindings[69]
        , (TextView) bindings[70]
        , (TextView) bindings[71]
        , (TextView) bindings[72]
        , (TextView) bindings[73]
        , (TextView) bindings[74]
        , (TextView) bindings[75]
        , (TextView) bindings[76]
        , (TextView) bindings[77]
        , (TextView) bindings[78]
        , (TextView) bindings[79]
        , (TextView) bindings[80]
        , (TextView) bindings[81]
        , (TextView) bindings[82]
        , (TextView) bindings[83]
        , (TextView) bindings[84]
        , (TextView) bindings[85]
        , (TextView) bindings[86]
        , (TextView) bindings[87]
        , (TextView) bindings[88]
        , (TextView) bindings[89]
        , (TextView) bindings[90]
        , (TextView) bindings[91]
        , (TextView) bindings[92]
        , (TextView) bindings[93]
        , (TextView) bindings[94]
        , (TextView) bindings[95]
        , (TextView) bindings[96]
        , (TextView) bindings[97]
        , (TextView) bindings[98]
        , (TextView) bindings[99]
        , (TextView) bindings[100]
        , (TextView) bindings[101]
        , (TextView) bindings[102]
        , (TextView) bindings[103]
        , (TextView) bindings[104]
        , (TextView) bindings[105]
        , (TextView) bindings[106]
        , (TextView) bindings[107]
        , (TextView) bindings[108]
        , (TextView) bindings[109]
        , (TextView) bindings[110]
        , (TextView) bindings[111]
        , (TextView) bindings[112]
        , (TextView) bindings[113]
        , (TextView) bindings[114]
        , (TextView) bindings[115]
        , (TextView) bindings[116]
        , (TextView) bindings[117]
        , (TextView) bindings[118]
        , (TextView) bindings[119]
        , (TextView) bindings[120]
        , (TextView) bindings[121]
        , (TextView) bindings[122]
        , (TextView) bindings[123]
        , (TextView) bindings[124]
        , (TextView) bindings[125]
        , (TextView) bindings[126]
        , (TextView) bindings[127]
        , (TextView) bindings[128]
        , (TextView) bindings[129]
        , (TextView) bindings[130]
        , (TextView) bindings[131]
        , (TextView) bindings[132]
        , (TextView) bindings[133]
        , (TextView) bindings[134]
        , (TextView) bindings[135]
        , (TextView) bindings[136]
        , (TextView) bindings[137]
        , (TextView) bindings[138]
        , (TextView) bindings[139]
        , (TextView) bindings[140]
        , (TextView) bindings[141]
        , (TextView) bindings[142]
        , (TextView) bindings[143]
        , (TextView) bindings[144]
        , (TextView) bindings[145]
        , (TextView) bindings[146]
        , (TextView) bindings[147]
        , (TextView) bindings[148]
        , (TextView) bindings[149]
        , (TextView) bindings[150]
        , (TextView) bindings[151]
        , (TextView) bindings[152]
        , (TextView) bindings[153]
        , (TextView) bindings[154]
        , (TextView) bindings[155]
        , (View) bindings[156]);
    // Slot 0 always holds the root view that mapBindings was given.
    this.mboundView0 = (View) bindings[0];
    // Clears the root's tag, which mapping has already used; setRootTag on the next line then
    // records this binding against root so that a later bind or DataBindingUtil.getBinding on the
    // same view can return it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs only after every view reference has been passed on; it marks the binding dirty and
    // queues the first pass of executeBindings.
    invalidateAll();
  }

  /**
   * Marks the whole binding as needing a rebind and queues it; with no variables here, that rebind
   * only clears the flag.
   */
  @Override
  public void invalidateAll() {
    // This lock pairs with the ones in hasPendingBindings and executeBindings, so a flag set on
    // one thread is seen when another thread checks or clears it.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Called outside the lock; requestRebind schedules executeBindings instead of running it at
    // once, so repeated calls before that pass runs lead to a single pass.
    requestRebind();
  }

  /**
   * True from construction until executeBindings has run once, and again after each invalidateAll
   * until the next pass.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value counts, so the starting value -1L also reads as pending.
      return mDirtyFlags != 0;
    }
  }

  /**
   * The layout declares no variables, so there is no id this binding accepts.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      default:
        // Returning false tells the caller that this binding has no variable with that id and that
        // nothing was stored.
        return false;
    }
  }

  /**
   * No observable fields were registered in the constructor, so there is never a change to report
   * and no rebind is triggered from here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Runs on the scheduled rebind; with no expressions to evaluate, its only effect is to clear the
   * dirty bits so that hasPendingBindings returns false until the next invalidateAll.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared inside the lock, so an invalidateAll on another thread either lands before this
      // clear and is covered by this pass, or lands after it and leaves the flag set for the next
      // pass.
      mDirtyFlags = 0;
    }
  }
}
