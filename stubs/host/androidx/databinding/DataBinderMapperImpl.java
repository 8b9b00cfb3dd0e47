// Test-only stand-in for the app's data binder mapper while soldafen.nginx.annularlight.DataBinderMapperImpl waits out of the build (delete this file when it builds).
package androidx.databinding;

import android.view.View;

/** Finds a layout's binding by the layout's name: activity_set_language gives unnamed.ActivitySetLanguageBinding. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    StringBuilder name = new StringBuilder("unnamed.");
    for (String part : view.getResources().getResourceEntryName(layoutId).split("_")) {
      name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    try {
      return (ViewDataBinding) Class.forName(name.append("Binding").toString())
          .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("no binding " + name + " for layout " + layoutId, e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
