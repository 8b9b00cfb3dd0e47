// Placeholder for the bindings part's mapper, built only while the real one is out of the build: maps the layouts of the start route.
package androidx.databinding;

import android.view.View;

import soldafen.nginx.annularlight.R;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                if (layoutId == R.layout.activity_statement) {
                    return new unnamed.ActivityStatementBinding(component, view);
                }
                if (layoutId == R.layout.activity_login_main) {
                    return new unnamed.MainLoginBinding(component, view);
                }
                if (layoutId == R.layout.activity_registry) {
                    return new unnamed.RegisterPageBinding(component, view);
                }
                if (layoutId == R.layout.fragment_verify_not_received) {
                    return new unnamed.FragmentVerifyNotReceivedBinding(component, view);
                }
                return null;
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
        });
    }
}
