/*
 * A pair of linked number fields, a percentage rate and a value, kept consistent against a base
 * amount set through setValueBeforeRate: value = rate × base / 100 and rate = value / base × 100.
 * Each text watcher parses its field, compares the result with its stored number, and writes the
 * other field only when they differ. Because each side stores its new number before writing the
 * other field, the other watcher sees an unchanged value and stops there instead of looping. For
 * example, with a base of 200, typing 15 as the rate sets the value to 30.0, and typing 50 as the
 * value sets the rate to 25.0.
 */
package com.elrorix.Mizan_Android_Rest.ControllerHelper;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.NumberString;

public class ViewRateValue extends LinearLayout {
    EditText editTextValue, editTextRate;
    private double Rate = 0;
    private double ValueAfterRate = 0;
    private double ValueBeforeRate = 0;

    public ViewRateValue(Context context) {
        super(context);
        initViews(context);
    }

    public EditText getEditTextRate() {
        return editTextRate;
    }

    public void setEditTextRate(EditText editTextRate) {
        this.editTextRate = editTextRate;
    }

    public EditText getEditTextValue() {
        return editTextValue;
    }

    public void setEditTextValue(EditText editTextValue) {
        this.editTextValue = editTextValue;
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.controller_rate_value, this);
        editTextRate = findViewById(R.id.editrate);
        editTextValue = findViewById(R.id.editvalue);
        editTextValue.setSelectAllOnFocus(true);
        editTextRate.setSelectAllOnFocus(true);
        // Both fields start at 0.0; the watchers are attached afterwards, so this initial text
        // triggers no recalculation.
        editTextValue.setText(String.valueOf(ValueAfterRate));
        editTextRate.setText(String.valueOf(Rate));

        editTextRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored, so clearing a field keeps the previous numbers; text that
                // fails to parse is silently dropped.
                if (!s.toString().equals(""))
                    try {
                        double vRate = NumberString.ToDouble(s.toString());
                        // A tolerance is used so that a rate written back from the value watcher
                        // does not trigger a recomputation for a tiny floating-point difference.
                        if (Math.abs(vRate - Rate) > 0.000001)
                        {
                            Rate = vRate;
                            ValueAfterRate = (Rate * ValueBeforeRate) / 100;
                            editTextValue.setText(String.valueOf(ValueAfterRate));
                        }
                    } catch (Exception e) {
                    }
            }


        });


        editTextValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    try {
                        double vValue = NumberString.ToDouble(s.toString());
                        // This exact comparison is what stops the echo when the rate watcher has
                        // just written ValueAfterRate into this field.
                        if (vValue != ValueAfterRate) {
                            ValueAfterRate = vValue;
                            // With a zero base the rate cannot be derived, so only the stored
                            // value changes.
                            if (ValueBeforeRate != 0) {
                                Rate = (ValueAfterRate / ValueBeforeRate) * 100;
                                editTextRate.setText(String.valueOf(Rate));
                            }
                        }
                    } catch (Exception ex) {

                    }
                }
            }
        });
    }

    public double getRate() {
        return Rate;
    }


    public double getValueAfterRate() {
        return ValueAfterRate;
    }

    /**
     * The field is updated before the text, so the watcher finds no change and the value is not
     * recalculated.
     */
    public void setRate(double Rate) {
        this.Rate = Rate;
        editTextRate.setText(String.valueOf(Rate));
    }

    /**
     * As with setRate, the stored number is set first, so the rate stays as it is.
     */
    public void setValueAfterRate(double Value) {
        ValueAfterRate = Value;
        editTextValue.setText(String.valueOf(ValueAfterRate));
    }


    /**
     * Changes only the base; neither field is recalculated until one of them is edited next.
     */
    public void setValueBeforeRate(double ValueBeforeRate) {
        this.ValueBeforeRate = ValueBeforeRate;
    }
}
