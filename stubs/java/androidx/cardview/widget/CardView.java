// Stand-in for androidx.cardview.widget.CardView (AndroidX cardview): a frame with a rounded, colourable background.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    /**
     * Uses a GradientDrawable background, unlike the real CardView's rounded drawable; TablesTest
     * casts to it.
     */
    private final GradientDrawable background = new GradientDrawable();

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        background.setCornerRadius(4 * dp);
        background.setColor(Color.WHITE);
        setBackground(background);
        setElevation(2 * dp);
    }

    public void setCardBackgroundColor(int color) { background.setColor(color); }
}
