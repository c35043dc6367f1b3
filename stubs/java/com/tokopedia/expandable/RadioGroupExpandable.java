// Stand-in for com.tokopedia.expandable.RadioGroupExpandable: a column of ExpandableOptionRadio of which one is checked.
package com.tokopedia.expandable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RadioGroupExpandable extends LinearLayout {

    public RadioGroupExpandable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private static void collect(ViewGroup g, List<ExpandableOptionRadio> out) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof ExpandableOptionRadio) out.add((ExpandableOptionRadio) c);
            else if (c instanceof ViewGroup) collect((ViewGroup) c, out);
        }
    }

    private List<ExpandableOptionRadio> options() {
        List<ExpandableOptionRadio> out = new ArrayList<>();
        collect(this, out);
        return out;
    }

    /** The id of the checked option, or View.NO_ID. */
    public int getCheckedRadioButtonId() {
        for (ExpandableOptionRadio o : options()) if (o.isChecked()) return o.getId();
        return NO_ID;
    }

    void uncheckOthers(ExpandableOptionRadio checked) {
        for (ExpandableOptionRadio o : options()) if (o != checked && o.isChecked()) o.setChecked(false);
    }
}
