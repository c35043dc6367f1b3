// Stand-in for com.tokopedia.expandable.ExpandableOptionRadio: a radio button titled by android:text, followed by the
// option's own child views, which show only while the option is checked (android:checked gives the start state).
package com.tokopedia.expandable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class ExpandableOptionRadio extends LinearLayout {
    private final RadioButton header;

    public ExpandableOptionRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.checked, android.R.attr.text});
        header = new RadioButton(context);
        header.setChecked(a.getBoolean(0, false));
        header.setText(a.getText(1));
        a.recycle();
        header.setOnClickListener(v -> setChecked(true));
        addView(header);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showContent();
    }

    public boolean isChecked() { return header.isChecked(); }

    public void setChecked(boolean checked) {
        header.setChecked(checked);
        header.jumpDrawablesToCurrentState();
        showContent();
        if (!checked) return;
        for (ViewParent p = getParent(); p != null; p = p.getParent())
            if (p instanceof RadioGroupExpandable) { ((RadioGroupExpandable) p).uncheckOthers(this); break; }
    }

    private void showContent() {
        for (int i = 1; i < getChildCount(); i++) getChildAt(i).setVisibility(isChecked() ? VISIBLE : GONE);
    }
}
