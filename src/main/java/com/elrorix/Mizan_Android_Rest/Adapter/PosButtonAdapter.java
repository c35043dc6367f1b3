/*
 * Fills a grid of PosButton cards and turns taps on group buttons into navigation. Each bind
 * converts size_PosButton from dp to pixels for the card, scales the label text from the same
 * value, and shows the localized name and an optional image decoded from bytes. Navigation goes
 * through the activity cast to ReplaceFragment and passes the button's sub-group ID and the visit
 * being edited, so the next screen keeps adding to the same visit. updateList swaps in a copy of a
 * new list and redraws everything.
 */
package com.elrorix.Mizan_Android_Rest.Adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.PosButton;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.ReplaceFragment;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import java.util.ArrayList;
import java.util.List;

/**
 * The category grid: one square card per button, size_posbutton dp wide and high. A group button
 * (Kind other than 1) opens its sub-group in a new PosButtonFragment with the same visit.
 */
public class PosButtonAdapter extends RecyclerView.Adapter<PosButtonAdapter.PosButtonViewHolder> {

    List<PosButton> listPosButton;
    Activity activity;
    rstVisit vrstVisit;
    /**
     * Button edge length in dp. It sets both the card height and the label size.
     */
    float size_PosButton;
    ReplaceFragment replaceFragment;

    public PosButtonAdapter(List<PosButton> listPosButton, Activity activity, rstVisit prstVisit, Float size_PosButton) {
        super();
        this.listPosButton = listPosButton;
        this.activity = activity;
        // As in TableAdapter, the activity must be the MainActivity.
        replaceFragment = (MainActivity) activity;
        this.vrstVisit = prstVisit;
        this.size_PosButton = size_PosButton;
    }

    @Override
    public PosButtonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pos_button, viewGroup, false);
        return new PosButtonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final PosButtonViewHolder holder, final int position) {
        final PosButton posButton = listPosButton.get(position);
        float scale = activity.getResources().getDisplayMetrics().density;
        // Converts dp to pixels, rounded to the nearest pixel: 120 dp at density 2.0 gives 240.5,
        // which the cast turns into 240 px.
        int size_pix = (int) (size_PosButton * scale + 0.5f);
        holder.cv.getLayoutParams().height = size_pix;
        // Only the height is changed in code. requestLayout makes the new height apply to a card
        // that may already have been laid out with another size.
        holder.cv.requestLayout();
        // The label is a sixth of the button size in sp, so a 120 dp button gets 20 sp text.
        holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, size_PosButton / 6);
        holder.name.setText(localization.SwitchStrings(posButton.getNameA(), posButton.getNameE()));
        if (posButton.getImage() != null) {
            byte[] image = posButton.getImage();
            holder.image.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        } else {
            // The image is cleared so that a recycled card does not keep the previous button's
            // picture.
            holder.image.setImageDrawable(null);
        }
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Buttons of Kind 1 do nothing when tapped in this adapter.
                if (posButton.getKind() != 1) {
                    replaceFragment.openFragment("PosButton", "content", posButton.getSubPosButtonGroup_ID(), vrstVisit);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (listPosButton == null)
            return 0;
        return listPosButton.size();
    }

    public void updateList(List<PosButton> pListPosButton) {
        // The adapter keeps its own copy of the list, so later changes to the caller's list are
        // not shown until updateList is called again.
        listPosButton = new ArrayList<>();
        listPosButton.addAll(pListPosButton);
        notifyDataSetChanged();
    }

    public static class PosButtonViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView name;
        ImageView image;

        PosButtonViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cardviewPosButton);
            name = itemView.findViewById(R.id.PosButton_Name);
            image = itemView.findViewById(R.id.PosButton_Image);
        }
    }
}
