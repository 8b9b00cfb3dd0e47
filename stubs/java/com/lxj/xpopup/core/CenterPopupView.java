// Stand-in for XPopup's CenterPopupView: a popup whose getImplLayoutId() content sits in the centre.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        View content = createImplView();
        if (content != null) addView(content, contentParams(content));
    }

    protected View createImplView() {
        return getImplLayoutId() == 0 ? null : LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }
}
