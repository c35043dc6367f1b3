/*
 * Shows one editable payment row per PosPayHelper and keeps the parent's collected and refunded
 * totals current. Text watchers are attached once per holder in onCreateViewHolder and find their
 * row through the holder's index, which onBindViewHolder sets before it fills the fields. Each
 * amount or refund edit updates the helper in place and calls changeTotals, which reports both
 * sums through ChangeParentPriceTotalAndRefuned. The caller reads the edited rows back through
 * getListPosPayHelper.
 */
package com.elrorix.Mizan_Android_Rest.Adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.NumberString;
import com.elrorix.Mizan_Android_Rest.helper.PosPayHelper;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import java.util.List;

/**
 * One row per pay type with its amount, refund and remarks. Every edit is written to the row's
 * PosPayHelper, and the paid and refunded totals, converted to the bill's currency, go to the
 * parent.
 */
public class PayAdapter extends RecyclerView.Adapter<PayAdapter.PayViewHolder> {

    Activity activity;
    /**
     * Rows are edited in place. The same list is handed back by getListPosPayHelper, so the caller
     * sees every edit without copying.
     */
    List<PosPayHelper> listPosPayHelper;
    ChangeParentPriceTotalAndRefuned changeParent;

    public PayAdapter(Activity activity, List<PosPayHelper> listPosPayHelper, rstVisit prstVisit, ChangeParentPriceTotalAndRefuned pChangeParent) {
        super();
        this.activity = activity;
        this.listPosPayHelper = listPosPayHelper;
        this.changeParent = pChangeParent;
    }

    @Override
    public PayViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pay, viewGroup, false);
        final PayViewHolder holder = new PayViewHolder(v);
        // The watchers are added once per holder and write to the row the holder is bound to.
        holder.amount.addTextChangedListener(new PayWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                listPosPayHelper.get(holder.index).setAmount(NumberString.ToDouble(editable.toString()));
                changeTotals();
            }
        });
        holder.refund.addTextChangedListener(new PayWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                listPosPayHelper.get(holder.index).setRefundAmount(NumberString.ToDouble(editable.toString()));
                changeTotals();
            }
        });
        holder.remarks.addTextChangedListener(new PayWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Remarks do not affect money, so this watcher does not call changeTotals.
                listPosPayHelper.get(holder.index).setRemarks(editable.toString());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(PayViewHolder holder, int position) {
        PosPayHelper item = listPosPayHelper.get(position);
        // The index must be set before the setText calls below. Those calls fire the watchers, and
        // the watchers write into listPosPayHelper.get(index), so a stale index would write this
        // row's values into another row.
        holder.index = position;
        holder.payType.setText(localization.SwitchStrings(item.getPosTypePayType().getNameA(), item.getPosTypePayType().getNameE()));
        // A zero amount is shown as an empty field rather than as 0, so the user types into a
        // blank field.
        holder.amount.setText(item.getAmount() != 0 ? NumberString.ToString(item.getAmount()) : "");
        holder.refund.setText(item.getRefundAmount() != 0 ? NumberString.ToString(item.getRefundAmount()) : "");
        // A refund can be entered only on pay types that allow returns.
        holder.refund.setEnabled(item.getPosTypePayType().isAllowReturn());
        // Remarks are set last. Its watcher only stores the text and does not recompute totals.
        holder.remarks.setText(item.getRemarks());
    }

    /**
     * Sums amount and refund of every row, each times its rate relative to the bill currency.
     */
    public void changeTotals() {
        // Both sums start from zero on each call and are rebuilt from every row, so the result
        // never depends on earlier calls.
        double vTotal = 0;
        double vRefuned = 0;
        for (PosPayHelper item : listPosPayHelper) {
            // Rows with nothing paid and nothing refunded are skipped, so their currency rate is
            // never looked up.
            if (item.getAmount() == 0 && item.getRefundAmount() == 0) continue;
            double vRate = item.getCurRateByBill(activity);
            // For example, 50 paid in a currency whose rate to the bill is 3.75 adds 187.5 to the
            // total.
            vTotal += item.getAmount() * vRate;
            vRefuned += item.getRefundAmount() * vRate;
        }
        // Both totals are reported on every call, even when only one of them changed.
        changeParent.changeTotalPrice(vTotal);
        changeParent.changeRefunedPrice(vRefuned);
    }

    @Override
    public int getItemCount() {
        if (listPosPayHelper == null)
            return 0;
        return listPosPayHelper.size();
    }

    public List<PosPayHelper> getListPosPayHelper() {
        return listPosPayHelper;
    }

    public interface ChangeParentPriceTotalAndRefuned {
        void changeTotalPrice(double pCollectedTotal);

        void changeRefunedPrice(double pRefunedTotal);
    }

    /**
     * Empty before and on handlers let the watchers above override only afterTextChanged.
     */
    abstract static class PayWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    public static class PayViewHolder extends RecyclerView.ViewHolder {
        /**
         * Adapter position of the row last bound to this holder. The watchers created in
         * onCreateViewHolder read it on every edit.
         */
        int index;
        TextView payType;
        EditText amount;
        EditText refund;
        EditText remarks;

        PayViewHolder(View itemView) {
            super(itemView);
            payType = itemView.findViewById(R.id.PayTypeName);
            amount = itemView.findViewById(R.id.PayAmount);
            refund = itemView.findViewById(R.id.PayRefund);
            remarks = itemView.findViewById(R.id.PayRemarks);
        }
    }
}
