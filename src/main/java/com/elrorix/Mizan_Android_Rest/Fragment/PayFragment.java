/*
 * Shows a payment screen for a visit: for each pay type stored in ObjectBox it builds a
 * PosPayHelper row, pre-filled from matching payments of the visit's first PosHead, and gives the
 * rows to PayAdapter in a RecyclerView. The adapter reports paid and refunded totals back through
 * the ChangeParentPriceTotalAndRefuned callbacks, which update the labels. Accept copies the
 * edited rows into the first PosHead, creating it when the visit has none. Cancel clears the
 * visit's pay-demand flags. Both then return to the visit screen through MainActivity.openFragment
 * with the same rstVisit.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrorix.Mizan_Android_Rest.Adapter.PayAdapter;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.PosPay;
import com.elrorix.Mizan_Android_Rest.Model.PosTypePayType;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.NumberString;
import com.elrorix.Mizan_Android_Rest.helper.PosPayHelper;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PayFragment extends Fragment implements PayAdapter.ChangeParentPriceTotalAndRefuned {
    private View v;
    /**
     * Set from the "rstVisit" Serializable argument; the rest of onCreateView requires it to be
     * present.
     */
    private rstVisit vrstVisit;
    private Button aceept;
    private Button cancel;
    TextView textOrderPrice;
    TextView textTotalPaid;
    TextView textTotalRefunded;
    private List<PosTypePayType> listPosTypePayType;

    /**
     * Holds one helper per pay type, in the order ObjectBox returns the types; filled in
     * onCreateView and replaced by the adapter's list on accept.
     */
    private List<PosPayHelper> listPosPayHelper = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            vrstVisit = (rstVisit) bundle.getSerializable("rstVisit");
        }

        ((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.PosPay));
        v = inflater.inflate(R.layout.fragment_pay, container, false);

        aceept = v.findViewById(R.id.AceeptPay);
        cancel = v.findViewById(R.id.CancelPay);

        textOrderPrice = v.findViewById(R.id.OrderPriceValue);
        textTotalPaid = v.findViewById(R.id.TotalPaidValue);
        textTotalRefunded = v.findViewById(R.id.TotalRefundedValue);


        BoxStore boxStore = ((MyApplication) getActivity().getApplication()).getBoxStore();
        Box<PosTypePayType> PosTypePayTypeBox = boxStore.boxFor(PosTypePayType.class);


        // Loads every pay type, so each type gets a row even when the visit has no payment of that
        // type.
        listPosTypePayType =  PosTypePayTypeBox.getAll();


        // Copy data from head pos pay to the same list in Pos Pay Helper
        for(int i=0; i < listPosTypePayType.size(); i++){
            PosPayHelper posPayHelper = new PosPayHelper();
            posPayHelper.setPosTypePayType(listPosTypePayType.get(i));

            // Only the first PosHead is used; a visit without heads gets an empty list, leaving
            // each helper at its defaults.
            List<PosPay> listPosPay = vrstVisit.getPosHeads().size() > 0
                    ? vrstVisit.getPosHeads().get(0).getPosPays()
                    : new ArrayList<PosPay>();
            for(int j = 0; j < listPosPay.size(); j++){

                // If several payments share this type ID, the last one's values overwrite the
                // earlier ones.
                if(listPosPay.get(j).getPosPayType_ID().equals(listPosTypePayType.get(i).getID())){

                    posPayHelper.setAmount(listPosPay.get(j).getAmount());
                    posPayHelper.setRefundAmount(listPosPay.get(j).getRefundAmount());
                    posPayHelper.setCurRate(listPosPay.get(j).getCurRate());
                    posPayHelper.setRemarks(listPosPay.get(j).getRemarks());

                }

            }


            listPosPayHelper.add(posPayHelper);
        }


        RecyclerView rv = v.findViewById(R.id.rvPayorder);

        // The adapter receives this fragment as its callback, so edits in the rows drive
        // changeTotalPrice and changeRefunedPrice.
        final PayAdapter adapter = new PayAdapter(getActivity(), listPosPayHelper,vrstVisit,  this);
        rv.setAdapter(adapter);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(lm);


        // Without a head the order price label keeps the text from the layout.
        if(vrstVisit.getPosHeads().size() > 0){
            double posHeadTotal = vrstVisit.getPosHeads().get(0).getTotalWithDiscItemAndDiscHeadAndVat();
            textOrderPrice.setText( NumberString.ToString(posHeadTotal));
        }



        aceept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Takes the rows as the adapter now holds them, including the user's edits.
                listPosPayHelper = adapter.getListPosPayHelper();

                if(vrstVisit.getPosHeads().size() <= 0){
                    // A visit without heads gets a new PosHead tied to the visit's ID, so the
                    // payments have a head to attach to.
                    vrstVisit.getPosHeads().add(new PosHead());

                    vrstVisit.getPosHeads().get(0).setRstVisit_ID(vrstVisit.getID());

                }



                // Replaces the head's payments with ones built from the helper rows; the loop then
                // gives each payment the head's ID.
                PosHead.add_PosPay_List_With_Clear(vrstVisit.getPosHeads().get(0),listPosPayHelper,getContext());
                for(PosPay item : vrstVisit.getPosHeads().get(0).getPosPays()){

                    item.setPosHead_ID(vrstVisit.getPosHeads().get(0).getID());

                }

                // The order is marked as no longer on hold once payment is accepted.
                vrstVisit.getPosHeads().get(0).setOnHold(false);



                ((MainActivity) getActivity()).openFragment("VisitFromPay", "content1", null, vrstVisit);



            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel leaves the payments as they were and only clears both demand flags before
                // returning.
                vrstVisit.setDemandPayAndSend(false);
                vrstVisit.setDemandPayAndClose(false);


                ((MainActivity) getActivity()).openFragment("VisitFromPay", "content1", null, vrstVisit);



            }
        });


        return v;
    }





    /**
     * Called by PayAdapter with the sum of the collected amounts.
     */
    @Override
    public void changeTotalPrice(double pCollectedTotal) {

        // A zero total updates the label too, so clearing every amount shows "0.00". Only a
        // negative total leaves the previous text.
        // Locale.ENGLISH keeps a dot separator: 12.5 shows as "12.50".
        if(pCollectedTotal >= 0){
            textTotalPaid.setText(String.format(Locale.ENGLISH, "%.02f", pCollectedTotal));
        }



    }


    @Override
    public void changeRefunedPrice(double pRefunedTotal) {

        // As with the paid total, only a negative refund leaves the label unchanged.
        if(pRefunedTotal >= 0){
            textTotalRefunded.setText( String.format(Locale.ENGLISH, "%.02f", pRefunedTotal));
        }


    }
}
