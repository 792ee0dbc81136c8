/*
 * Binds the credit-card payment screen to a CreditCardPayViewModel: the card number, CVV, month
 * and year LiveData values are pushed into the views, and edits to the card-number and CVV fields
 * are written back into the model. Pending work is kept as bits in mDirtyFlags (card number 0x1,
 * year 0x2, cvv 0x4, month 0x8, view model 0x10, full invalidation 0x20). setVm, LiveData
 * callbacks through onFieldChange, and invalidateAll set these bits and request a rebind, and
 * executeBindings later consumes them. Every read or write of the flags is synchronized on this,
 * so bits set from other threads are not lost. The constructor must end with invalidateAll,
 * because only the 0x20 bit makes the first pass attach the text watchers.
 */
package com.zenrelor.store.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import com.zenrelor.store.R;

public class StoreActivityCreditCardPayBindingImpl extends StoreActivityCreditCardPayBinding  {

    /**
     * No included layout is bound as a child binding; the toolbar include is instead reached as a
     * plain view through its id at slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is paired with the bindings-array index the constructor reads it from, for
        // example _ail_card_number at 6, which becomes the first AppInputLayout argument; changing
        // one side without the other casts the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 5);
        sViewsWithIds.put(R.id._ail_card_number, 6);
        sViewsWithIds.put(R.id.tv_credit_card_date_title, 7);
        sViewsWithIds.put(R.id.view_line_credit_card_year, 8);
        sViewsWithIds.put(R.id.view_line_credit_card_month, 9);
        sViewsWithIds.put(R.id._ail_credit_card_cvv, 10);
        sViewsWithIds.put(R.id._cbox_service_agreement, 11);
        sViewsWithIds.put(R.id._btn_confirm_payment, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener EtCardNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way path for the card-number field: on each text change the current text is copied
        // into vm.cardNumber, and the edit is dropped silently when no view model is set or its
        // cardNumber LiveData is null.
        @Override
        public void onChange() {
            // Inverse of vm.cardNumber
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EtCardNumber);
            // localize variables for thread safety
            // vm
            com.zenrelor.store.view.topup.pay.CreditCardPayViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.cardNumber != null
            boolean vmCardNumberJavaLangObjectNull = false;
            // vm.cardNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCardNumber = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCardNumber = vm.getCardNumber();

                vmCardNumberJavaLangObjectNull = (vmCardNumber) != (null);
                if (vmCardNumberJavaLangObjectNull) {




                    // setValue must run on the main thread, which holds here because the
                    // text-watcher callback comes from the view.
                    vmCardNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the CVV field into vm.cvv, with the same silent drop when vm or vm.cvv
     * is null.
     */
    private androidx.databinding.InverseBindingListener EtCreditCardCvvandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.cvv
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EtCreditCardCvv);
            // localize variables for thread safety
            // vm
            com.zenrelor.store.view.topup.pay.CreditCardPayViewModel vm = mVm;
            // vm.cvv
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCvv = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.cvv != null
            boolean vmCvvJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCvv = vm.getCvv();

                vmCvvJavaLangObjectNull = (vmCvv) != (null);
                if (vmCvvJavaLangObjectNull) {




                    vmCvv.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Of Generated Inverse Binding Code Handlers
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills an array of 13 slots, indices 0 to 12: the root and four bound views at 0
     * to 4, and the eight id-mapped views from sViewsWithIds at 5 to 12.
     */
    public StoreActivityCreditCardPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private StoreActivityCreditCardPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots this binding observes, matching cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.zenrelor.common.widget.input.AppInputLayout) bindings[6]
            , (com.zenrelor.common.widget.input.AppInputLayout) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (com.coorchice.library.SuperTextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            );
        // Clears the tags on the bound views once they have been collected; setRootTag then ties
        // this binding to the root view.
        this.EtCardNumber.setTag(null);
        this.EtCreditCardCvv.setTag(null);
        this.StvCreditCardMonth.setTag(null);
        this.StvCreditCardYear.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind; without this call the text watchers
        // would never be attached.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x20 rather than ORing it in; executeBindings treats 0x20 as part
     * of every per-field mask (0x31, 0x32, 0x34, 0x38), so all four values are re-read and the
     * watchers are reinstalled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the BR.vm id is accepted; any other id changes nothing and returns false,
     * while a non-null value of another type under that id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.zenrelor.store.view.topup.pay.CreditCardPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, in which case the next pass reads no LiveData and sets all four texts to null.
     * Bit 0x10 lies inside every per-field mask, so the pass re-reads and re-registers all four
     * LiveData from the new model.
     */
    @Override
    public void setVm(@Nullable com.zenrelor.store.view.topup.pay.CreditCardPayViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Routes LiveData callbacks by the slot each was registered under in executeBindings (0 card
     * number, 1 year, 2 cvv, 3 month); returning true marks the binding dirty and leads to a
     * rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCardNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmYear((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCvv((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmMonth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId BR._all; other ids report no change. Because of
     * 0x1, the next pass matches only mask 0x31 and refreshes EtCardNumber alone.
     */
    private boolean onChangeVmCardNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VmCardNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Year uses bit 0x2, which only mask 0x32 matches, so only StvCreditCardYear is refreshed.
     */
    private boolean onChangeVmYear(androidx.lifecycle.MutableLiveData<java.lang.String> VmYear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * CVV uses bit 0x4, which only mask 0x34 matches, so only EtCreditCardCvv is refreshed.
     */
    private boolean onChangeVmCvv(androidx.lifecycle.MutableLiveData<java.lang.String> VmCvv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Month uses bit 0x8, which only mask 0x38 matches, so only StvCreditCardMonth is refreshed.
     */
    private boolean onChangeVmMonth(androidx.lifecycle.MutableLiveData<java.lang.String> VmMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCardNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmYear = null;
        java.lang.String vmYearGetValue = null;
        java.lang.String vmMonthGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMonth = null;
        java.lang.String vmCvvGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCardNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCvv = null;
        // vm is read once, so all four reads in this pass use the same model even if setVm runs
        // meanwhile.
        com.zenrelor.store.view.topup.pay.CreditCardPayViewModel vm = mVm;

        // 0x3f covers all six bits, so this test only skips the reads on a pass where nothing is
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.cardNumber
                        vmCardNumber = vm.getCardNumber();
                    }
                    // Registration runs even when vmCardNumber is null, so slot 0 always reflects
                    // the current model's LiveData or nothing.
                    updateLiveDataRegistration(0, vmCardNumber);


                    if (vmCardNumber != null) {
                        // read vm.cardNumber.getValue()
                        vmCardNumberGetValue = vmCardNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.year
                        vmYear = vm.getYear();
                    }
                    updateLiveDataRegistration(1, vmYear);


                    if (vmYear != null) {
                        // read vm.year.getValue()
                        vmYearGetValue = vmYear.getValue();
                    }
            }
             if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.cvv
                        vmCvv = vm.getCvv();
                    }
                    updateLiveDataRegistration(2, vmCvv);


                    if (vmCvv != null) {
                        // read vm.cvv.getValue()
                        vmCvvGetValue = vmCvv.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.month
                        vmMonth = vm.getMonth();
                    }
                    updateLiveDataRegistration(3, vmMonth);


                    if (vmMonth != null) {
                        // read vm.month.getValue()
                        vmMonthGetValue = vmMonth.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtCardNumber, vmCardNumberGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Reached only on bit 0x20, that is after invalidateAll, and not after setVm or value
            // changes; only the final listener argument is used, and the before, on and after
            // callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtCardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtCardNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtCreditCardCvv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtCreditCardCvvandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtCreditCardCvv, vmCvvGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Month and year are one-way: they are written into the SuperTextViews, but no inverse
            // listener exists for them, so their values change only through the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.StvCreditCardMonth, vmMonthGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.StvCreditCardYear, vmYearGetValue);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.cardNumber
        flag 1 (0x2L): vm.year
        flag 2 (0x4L): vm.cvv
        flag 3 (0x8L): vm.month
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
