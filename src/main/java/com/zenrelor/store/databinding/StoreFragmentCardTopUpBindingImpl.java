/*
 * Keeps the two card text fields in two-way sync with the view model. Values flow from the model's
 * card number and card code LiveData into the EditTexts, and user edits flow back through two
 * inverse listeners. setVm, the LiveData observers (through onFieldChange) and invalidateAll
 * record changes as bits in mDirtyFlags. requestRebind later runs executeBindings, which reads and
 * clears those bits and refreshes only the views they affect. Each LiveData is registered in a
 * numbered slot, so a change in it reaches the matching onChange method.
 */
package com.zenrelor.store.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrelor.store.R;

import binding.BR;

public class StoreFragmentCardTopUpBindingImpl extends StoreFragmentCardTopUpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to positions in the array that mapBindings fills. Positions 0 to 2 are not
     * listed here; the constructor clears the tags of those three views after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id._rl_topup_card, 3);
        sViewsWithIds.put(R.id._tv_topup_card_title, 4);
        sViewsWithIds.put(R.id._tv_topup_card_ipoint, 5);
        sViewsWithIds.put(R.id._tv_topup_card_expire_date, 6);
        sViewsWithIds.put(R.id._ail_card_number, 7);
        sViewsWithIds.put(R.id._iv_scan, 8);
        sViewsWithIds.put(R.id._ail_card_code, 9);
        sViewsWithIds.put(R.id._btn_top_up, 10);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener EtCardCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher installed in executeBindings after each edit. If the model or
        // its LiveData is null, the edit is dropped and the EditText holds text the model never
        // sees.
        @Override
        public void onChange() {
            // Writes the edited text back into mVm.cardCodeLiveData
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EtCardCode);
            // mVm.cardCodeLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> mVmCardCodeLiveData = null;
            // mVm
            com.zenrelor.store.view.topup.card.CardTopUpViewModel mVm = StoreFragmentCardTopUpBindingImpl.this.mVm;
            // mVm != null
            boolean mVmJavaLangObjectNull = false;
            // mVm.cardCodeLiveData != null
            boolean mVmCardCodeLiveDataJavaLangObjectNull = false;

            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {

                mVmCardCodeLiveData = mVm.getCardCode();

                mVmCardCodeLiveDataJavaLangObjectNull = (mVmCardCodeLiveData) != (null);
                if (mVmCardCodeLiveDataJavaLangObjectNull) {

                    // setValue notifies the observer registered in slot 1, so executeBindings runs
                    // again and writes the same text back; the adapter's setText leaves the field
                    // alone when the text is unchanged, which stops the round trip from looping.
                    mVmCardCodeLiveData.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener EtCardNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into mVm.cardNumberLiveData
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EtCardNumber);
            // mVm.cardNumberLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> mVmCardNumberLiveData = null;
            // mVm
            com.zenrelor.store.view.topup.card.CardTopUpViewModel mVm = StoreFragmentCardTopUpBindingImpl.this.mVm;
            // mVm != null
            boolean mVmJavaLangObjectNull = false;
            // mVm.cardNumberLiveData != null
            boolean mVmCardNumberLiveDataJavaLangObjectNull1 = false;

            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {

                mVmCardNumberLiveData = mVm.getCardNumber();

                mVmCardNumberLiveDataJavaLangObjectNull1 = (mVmCardNumberLiveData) != (null);
                if (mVmCardNumberLiveDataJavaLangObjectNull1) {

                    // The same round trip as the card code listener, this time through slot 0 and
                    // dirty bit 0x1.
                    mVmCardNumberLiveData.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    // 0x1: card number, 0x2: card code, 0x4: vm, 0x8: rebind everything
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root tree once and fills an array of 11 views, placed at the positions
     * listed in sViewsWithIds and at the tagged positions.
     */
    public StoreFragmentCardTopUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private StoreFragmentCardTopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots in use: 0 for card number and 1 for card code. The
        // array indices must match the view order the parent constructor expects, for example
        // bindings[0] is the NestedScrollView root.
        super(bindingComponent, root, 2
            , (com.zenrelor.common.widget.input.AppInputLayout) bindings[9]
            , (com.zenrelor.common.widget.input.AppInputLayout) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.EtCardCode.setTag(null);
        this.EtCardNumber.setTag(null);
        this.NsvContent.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings sets the texts, the max
        // lengths and the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because every section of executeBindings
                // tests a mask that includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a change and the next executeBindings,
            // which resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the variable whose id is BR.vm is accepted; any other id returns
        // false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.zenrelor.store.view.topup.card.CardTopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zenrelor.store.view.topup.card.CardTopUpViewModel Vm) {
        // Bit 0x4 alone reruns the number, code and max length sections, which also moves both
        // LiveData registrations over to the new model's LiveData.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCardNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCardCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCardNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VmCardNumber, int fieldId) {
        // Only a change reported with the BR._all field id marks the number dirty;
        // any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCardCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCardCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mVmCardNumberLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mVmCardCodeLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mVmCardNumberLiveData = null;
        java.lang.String mVmCardCodeLiveDataGetValue = null;
        int mVmCodeMaxLength = 0;
        com.zenrelor.store.view.topup.card.CardTopUpViewModel mVm = this.mVm;
        int mVmNumberMaxLength = 0;

        // 0xd covers card number (0x1), vm (0x4) and full rebind (0x8). For example, a card code
        // change sets only 0x2, and 0x2 & 0xd is 0, so the card number is neither re-read nor
        // re-set.
        if ((dirtyFlags & 0xdL) != 0) {

                if (mVm != null) {
                    // read mVm.cardNumberLiveData
                    mVmCardNumberLiveData = mVm.getCardNumber();
                }
                // This runs even when the LiveData is null: registering null in slot 0 removes the
                // observer on a previous model's LiveData, so the old model can no longer mark
                // this binding dirty.
                updateLiveDataRegistration(0, mVmCardNumberLiveData);

                if (mVmCardNumberLiveData != null) {
                    // read mVm.cardNumberLiveData.getValue()
                    mVmCardNumberLiveDataGetValue = mVmCardNumberLiveData.getValue();
                }
        }
        // The max lengths depend only on the model and not on any LiveData, so they are read again
        // only for 0x4 or 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

                if (mVm != null) {
                    // read mVm.getCodeMaxLength()
                    mVmCodeMaxLength = mVm.getCardCodeLength();
                    // read mVm.getNumberMaxLength()
                    mVmNumberMaxLength = mVm.getCardNumberLength();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (mVm != null) {
                    // read mVm.cardCodeLiveData
                    mVmCardCodeLiveData = mVm.getCardCode();
                }
                updateLiveDataRegistration(1, mVmCardCodeLiveData);

                if (mVmCardCodeLiveData != null) {
                    // read mVm.cardCodeLiveData.getValue()
                    mVmCardCodeLiveDataGetValue = mVmCardCodeLiveData.getValue();
                }
        }
        // Max lengths are applied before the texts below, so a text longer than the new limit is
        // cut by the length filter when it is set.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.EtCardCode, mVmCodeMaxLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.EtCardNumber, mVmNumberMaxLength);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtCardCode, mVmCardCodeLiveDataGetValue);
        }
        // Watchers are installed only on a full rebind; they read mVm each time they fire, so a
        // new model needs no new watcher.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtCardCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtCardCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtCardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtCardNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtCardNumber, mVmCardNumberLiveDataGetValue);
        }
    }
}
