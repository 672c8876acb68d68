/*
 * Click listener that validates the registration form by passing its validator to
 * RegisterActivity.validateForm. RegisterActivity creates two instances, both holding the same
 * validator.
 */
package com.lannono.kiyimemo.ui.threshold.register;

import android.view.View;

import com.mobsandgeeks.saripaar.Validator;

final class RegisterActivityValidateClickListener implements View.OnClickListener {
    
    public static View.OnClickListener create(Validator validator) {
        return new RegisterActivityValidateClickListener(validator);
    }

    private final Validator validator;
    private RegisterActivityValidateClickListener(Validator validator) {
        this.validator = validator;
    }

    @Override
    public void onClick(View view) {
        RegisterActivity.validateForm(validator, view);
    }
}
