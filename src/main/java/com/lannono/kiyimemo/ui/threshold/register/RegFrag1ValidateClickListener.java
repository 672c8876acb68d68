/*
 * Click listener that runs its Saripaar validator through RegFrag1.validateForm. The validator
 * then calls its listener, so sign-up starts from onValidationSucceeded rather than from the click
 * itself.
 */
package com.lannono.kiyimemo.ui.threshold.register;

import android.view.View;

import com.mobsandgeeks.saripaar.Validator;

final class RegFrag1ValidateClickListener implements View.OnClickListener {


    public static View.OnClickListener create(Validator validator) {
        return new RegFrag1ValidateClickListener(validator);
    }

    private final Validator validator;

    private RegFrag1ValidateClickListener(Validator validator) {
        this.validator = validator;
    }

    @Override
    public void onClick(View view) {
        RegFrag1.validateForm(validator, view);
    }
}
